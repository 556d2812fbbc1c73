/*
 * Checks ActivityFavorite against rows written straight into the DatabaseHelper table. Stored rows
 * appear in insert order, with each column in its own list. An empty table shows the not-found
 * views, and back finishes the activity with slide animations. Stored font and AMOLED preferences
 * change the screen. Each test opens the activity through open, which lets the looper run for a
 * second so posted work is done before the checks.
 */
package com.zalnezo.wallpapers.wallipop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.wallpapers.wallipop.Config;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.Start;
import com.zalnezo.wallpapers.wallipop.helper.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityFavoriteTest {

    private ActivityFavorite open() {
        ActivityFavorite activity = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void showsTheStoredRowsInOrder() {
        // The helper is built on the test application, the same context the activity uses, so the
        // rows land in the database it reads.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String name : new String[]{"Sea", "Sky"}) {
            ContentValues row = new ContentValues();
            // Starting at 1 leaves image_id_local to AUTOINCREMENT. Every other column gets its
            // own name plus the row's name, for example "tags of Sky", so a value that reaches the
            // wrong list fails the checks below.
            for (int c = 1; c < DatabaseHelper.COLUMNS.length; c++) {
                row.put(DatabaseHelper.COLUMNS[c], DatabaseHelper.COLUMNS[c] + " of " + name);
            }
            db.insert(DatabaseHelper.TABLE, null, row);
        }
        ActivityFavorite activity = open();
        assertEquals(Arrays.asList("image_name of Sea", "image_name of Sky"), Start.texts(activity.findViewById(R.id.recyclerView)));
        assertEquals(View.GONE, activity.findViewById(R.id.no_found).getVisibility());
        // Each column reaches its own list.
        List<List<String>> lists = Arrays.asList(activity.image_id_local, activity.image_id, activity.image_name, activity.image_upload, activity.image_url, activity.thumb_url, activity.type, activity.resolution, activity.size, activity.mime, activity.downloads, activity.featured, activity.tags, activity.category_id, activity.category_name, activity.views);
        // Sea is inserted before Sky, so the automatic keys come back as 1 then 2, read as
        // strings.
        assertEquals(Arrays.asList("1", "2"), lists.get(0));
        for (int c = 1; c < lists.size(); c++) {
            assertEquals(Arrays.asList(DatabaseHelper.COLUMNS[c] + " of Sea", DatabaseHelper.COLUMNS[c] + " of Sky"), lists.get(c));
        }
    }

    @Test
    public void nothingFoundWhenEmptyAndBackCloses() {
        ActivityFavorite activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_found).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_found_anim).getVisibility());
        // No rows gives an adapter with zero items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void chosenFontAndAmoledThemeReachTheScreen() {
        // commit writes the values at once, before open creates the activity that reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.PREF_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean("Amoled", true).putString("font", "nothing").commit();
        ActivityFavorite activity = open();
        // The stored value "nothing" shows up on the not-found text as the monospace typeface.
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), ((TextView) activity.findViewById(R.id.no_found)).getTypeface());
        // With AMOLED on, the window background becomes a plain md_theme_dark_shadow colour.
        assertEquals(activity.getColor(R.color.md_theme_dark_shadow), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
    }
}
