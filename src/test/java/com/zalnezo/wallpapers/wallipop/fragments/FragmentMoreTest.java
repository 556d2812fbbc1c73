/*
 * Tests the More screen reached from MainActivity's drawer. It writes a small JSON list and an
 * image under target/json-host, then checks three things: well-formed entries are listed with
 * their images, the more-apps and request links start view intents with their addresses, and
 * rating shows the rated snackbar. Play's review manager is replaced through a Robolectric shadow,
 * so the rating flow runs without the Play Store.
 */
package com.zalnezo.wallpapers.wallipop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.Start;
import com.zalnezo.wallpapers.wallipop.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentMoreTest.ShadowReviewManagerFactory.class)
public class FragmentMoreTest {

    /**
     * The Play Store is absent here: Play core's own fake answers the review request.
     */
    @Implements(ReviewManagerFactory.class)
    public static class ShadowReviewManagerFactory {
        @Implementation
        public static ReviewManager create(Context context) {
            // Every ReviewManagerFactory.create call made during these tests returns Play core's
            // testing FakeReviewManager.
            return new FakeReviewManager(context);
        }
    }

    private MainActivity showMore() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_more, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void click(MainActivity activity, int ripple) {
        ((ViewGroup) activity.findViewById(ripple)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageView image(RecyclerView list) {
        return list.getChildAt(0).findViewById(R.id.thumbnail);
    }

    @Test
    public void listsTheServedAppsAndSkipsAMalformedOne() throws Exception {
        Path served = Paths.get("target/json-host/www/Wallipop/wallipop_more.json");
        Files.createDirectories(served.getParent());
        // The image is copied next to the JSON, so the first entry's img address points at a file
        // that exists.
        Files.copy(Paths.get("src/main/res/drawable/square.png"), served.resolveSibling("clock.png"), StandardCopyOption.REPLACE_EXISTING);
        // Three entries: one with a name and image, one with no img key, and one with an empty
        // img. The expected list is Clock and Notes, so only the entry without an img key is left
        // out.
        Files.write(served, "[{\"name\": \"Clock\", \"img\": \"https://json-host.example/Wallipop/clock.png\"}, {\"name\": \"Broken\"}, {\"name\": \"Notes\", \"img\": \"\"}]".getBytes());
        MainActivity activity = showMore();
        RecyclerView list = activity.findViewById(R.id.recyclerviewid);
        // The request and the image load finish off the main thread, so the loop alternates
        // advancing the looper and real sleeps. It runs at most 200 rounds of 50 ms, about ten
        // seconds, until a first row exists with a drawable.
        for (int i = 0; i < 200 && (list.getChildCount() == 0 || image(list).getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList("Clock", "Notes"), Start.texts(list));
        // A drawable on the first row shows Clock's image was really fetched and set.
        assertNotNull(image(list).getDrawable());
    }

    @Test
    public void linksOpenTheirAddresses() throws Exception {
        MainActivity activity = showMore();
        click(activity, R.id.more_apps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The more-apps address comes from the play_more_apps string resource.
        assertEquals(activity.getString(R.string.play_more_apps), intent.getDataString());
        click(activity, R.id.request_submit);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The request link opens a fixed form address, compared exactly as written.
        assertEquals("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform", intent.getDataString());
    }

    @Test
    public void rateShowsTheSnackbar() throws Exception {
        MainActivity activity = showMore();
        click(activity, R.id.rate_app_btn);
        // The rated_app text among the window's shown texts shows the fake review flow ran to its
        // end and the snackbar appeared.
        assertTrue(Start.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.rated_app)));
    }
}
