/*
 * Shows the favourites stored in the local database as a two-column grid. Theme and font styles
 * are applied before the layout is inflated, and the AMOLED option then recolours backgrounds and
 * system bars. Sixteen parallel lists, one per database column, are shared with a
 * FavouriteAdapter. onStart replaces them with empty lists, hands them to a new adapter and then
 * fills them from a database cursor through storeDataInArreys, so each return to the screen shows
 * the current rows.
 */
package com.zalnezo.wallpapers.wallipop.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.adapter.FavouriteAdapter;
import com.zalnezo.wallpapers.wallipop.helper.DatabaseHelper;
import com.zalnezo.wallpapers.wallipop.helper.Helper;
import com.zalnezo.wallpapers.wallipop.helper.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class ActivityFavorite extends AppCompatActivity {

    DatabaseHelper myDB;
    /**
     * Parallel lists: index i in every list describes the same database row.
     */
    ArrayList<String> image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views;

    SharedPref sharedPref;
    MaterialToolbar materialToolbar;

    /**
     * Clears the translucent flags first, because bar colours set with setStatusBarColor and
     * setNavigationBarColor have no visible effect while those flags are on. Night mode paints
     * both bars with the dark shadow colour. Otherwise they get the light background, and
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches the status bar icons to dark so they stay readable.
     */
    public static void amoledStatusBarNavigation(Activity activity) {
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        SharedPref sharedPref = new SharedPref(activity);
        if (sharedPref.loadNightModeState()){
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.md_theme_dark_shadow));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_dark_shadow));
        } else {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.md_theme_light_background));
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_light_background));
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Sets or clears bits on a copy of the window attributes, then writes them back; without
     * setAttributes the change does not apply. Example: flags 0b0110, bits 0b0010, on false gives
     * 0b0110 & ~0b0010 = 0b0100.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Helper.transparentStatusBarNavigation(this);

        // The theme and font must be set before the layout is inflated to reach its views.
        sharedPref = new SharedPref(ActivityFavorite.this);
        if (sharedPref.loadAmoled()){
            setTheme(R.style.amoled_theme);
        }
        // Only these six values select a font style; any other value leaves the theme as it was.
        if (sharedPref.getFont().equals("unisans")) {
            setTheme(R.style.uni_sans);
        } else if (sharedPref.getFont().equals("helvetica")) {
            setTheme(R.style.helvetica);
        } else if (sharedPref.getFont().equals("lato")) {
            setTheme(R.style.lato);
        } else if (sharedPref.getFont().equals("manrope")) {
            setTheme(R.style.manrope);
        } else if (sharedPref.getFont().equals("titillium")) {
            setTheme(R.style.titleium);
        }else if (sharedPref.getFont().equals("nothing")) {
            setTheme(R.style.nothing);
        }


        setContentView(R.layout.fragment_favourite);

        materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Runs after inflation because it recolours inflated views. Calling
        // amoledStatusBarNavigation here overrides the bar settings made by
        // Helper.transparentStatusBarNavigation above.
        if (sharedPref.loadAmoled()){
            findViewById(R.id.constraint_bg).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            amoledStatusBarNavigation(this);

        }


        ImageButton refresh_button = findViewById(R.id.img_vert);
        refresh_button.setVisibility(View.GONE);


        // These lists are replaced again in onStart, which runs after onCreate.
        myDB = new DatabaseHelper(ActivityFavorite.this);
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();


        storeDataInArreys();


    }

    /**
     * Reads every row from readAllData. An empty cursor shows the "not found" text and animation.
     * Otherwise it hides them and appends columns 0 to 15 of each row to the list in the same
     * order, so the query's column order must match these indexes. Example: three rows leave every
     * list with three entries, and image_url.get(2) holds column 4 of the third row. It appends
     * rather than clears, so calling it twice on the same lists duplicates entries. The cursor and
     * the helper are closed in both branches.
     */
    void storeDataInArreys() {
        Cursor cursor = myDB.readAllData();
        if (cursor.getCount() == 0) {
            MaterialTextView textView = findViewById(R.id.no_found);
            textView.setVisibility(View.VISIBLE);
            LottieAnimationView r = findViewById(R.id.no_found_anim);
            r.setVisibility(View.VISIBLE);
        } else {
            MaterialTextView textView = findViewById(R.id.no_found);
            textView.setVisibility(View.GONE);
            LottieAnimationView r = findViewById(R.id.no_found_anim);
            r.setVisibility(View.GONE);


            // A fresh cursor sits before the first row, so the first moveToNext lands on row one
            // and returns false after the last.
            while (cursor.moveToNext()) {
                image_id_local.add(cursor.getString(0));
                image_id.add(cursor.getString(1));
                image_name.add(cursor.getString(2));
                image_upload.add(cursor.getString(3));
                image_url.add(cursor.getString(4));
                thumb_url.add(cursor.getString(5));
                type.add(cursor.getString(6));
                resolution.add(cursor.getString(7));
                size.add(cursor.getString(8));
                mime.add(cursor.getString(9));
                downloads.add(cursor.getString(10));
                featured.add(cursor.getString(11));
                tags.add(cursor.getString(12));
                category_id.add(cursor.getString(13));
                category_name.add(cursor.getString(14));
                views.add(cursor.getString(15));
            }

        }
        cursor.close();
        myDB.close();
    }

    @Override
    protected void onStart() {
        // Fresh empty lists keep a repeat visit from stacking rows on top of the previous load.
        // The adapter receives these same list objects before storeDataInArreys fills them, and
        // the helper is recreated because storeDataInArreys closes it.
        myDB = new DatabaseHelper(ActivityFavorite.this);
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();

        FavouriteAdapter customAdapter = new FavouriteAdapter(ActivityFavorite.this, image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(customAdapter);
        // Two columns per row; setHasFixedSize tells the RecyclerView its own size does not depend
        // on the adapter's contents.
        recyclerView.setLayoutManager(new GridLayoutManager(ActivityFavorite.this, 2));
        recyclerView.setHasFixedSize(true);
        storeDataInArreys();
        super.onStart();
    }

    int position;
    @Override
    protected void onResume() {

        FavouriteAdapter customAdapter = new FavouriteAdapter(ActivityFavorite.this, image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views);
        customAdapter.notifyItemRemoved(position);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition is called right after finish so the slide animations replace
        // the default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
