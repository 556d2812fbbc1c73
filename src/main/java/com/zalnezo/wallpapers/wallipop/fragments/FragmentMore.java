/*
 * Builds a "more" screen that lists items fetched as JSON, offers three action rows and colours
 * itself by a saved theme flag. onCreateView inflates the layout, creates lstAnime, finds the
 * RecyclerView and calls jsonrequest. The response callback turns each array element into an Anime
 * with a name and image URL, then hands the list to setuprecyclerview. The action rows open a
 * store page from a string resource, open a web form, or run the in-app review flow. The rate
 * row's click assigns manager, and launchReviewFlow needs it.
 */
package com.zalnezo.wallpapers.wallipop.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.activities.MainActivity;
import com.zalnezo.wallpapers.wallipop.adapters.RecyclerViewAdapter;
import com.zalnezo.wallpapers.wallipop.models.Anime;
import com.zalnezo.wallpapers.wallipop.helper.Helper;
import com.zalnezo.wallpapers.wallipop.helper.SharedPref;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMore extends Fragment {
    /**
     * Ripple wrappers for the three action rows; onCreateView finds each one and then sets its
     * click listener.
     */
    MaterialRippleLayout request_submit, rate_app, more_apps;
    // Volley------------------------------------------------------------------

    private JsonArrayRequest request;
    private RequestQueue requestQueue;
    /**
     * Filled by the response callback; onCreateView creates it before the request is queued, so
     * the callback appends to the current list.
     */
    private List<Anime> lstAnime;
    private RecyclerView recyclerView;
    private View root_view;
    private Toolbar toolbar;
    SharedPref sharedPref;
    // Layout-----------------------------------------------------------------
    private ScrollView scrollView_more;
    RelativeLayout request_layout, more_layout, rate_app_layout;
    TextView request_content, rate_app_txt, more_content, check_title;
    ReviewManager manager;
    /**
     * Queues a request for a JSON array and returns at once. The parsed list reaches the
     * RecyclerView only later, from onResponse.
     */
    private void jsonrequest() {
        request = new JsonArrayRequest("https://json-host.example/Wallipop/wallipop_more.json", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                JSONObject jsonObject = null;
                for (int i = 0; i < response.length(); i++) {
                    // The try sits inside the loop, so a bad element skips only itself. For
                    // example, in a three-element array whose second element lacks "img",
                    // getString throws before add, so the list ends with two items.
                    try {
                        jsonObject = response.getJSONObject(i);

                        Anime anime = new Anime();

                        anime.setName(jsonObject.getString("name"));
                        anime.setImage_url(jsonObject.getString("img"));

                        lstAnime.add(anime);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs once after the whole array is parsed; an empty array gives an adapter over
                // an empty list.
                setuprecyclerview(lstAnime);
            }
        }, new Response.ErrorListener() {
            // The error listener has an empty body, so on failure the list stays empty and no
            // adapter is set.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // The app's one queue, so each onCreateView adds no new worker threads.
        requestQueue = Helper.requestQueue(getContext());
        // Adding to the queue starts the request asynchronously; nothing in this method waits for
        // the result.
        requestQueue.add(request); }

    /**
     * Builds a new adapter over the given list with a vertical LinearLayoutManager each time it is
     * called.
     */
    private void setuprecyclerview(List<Anime> lstAnime) { RecyclerViewAdapter myadapter = new RecyclerViewAdapter(getContext(),lstAnime);recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); recyclerView.setAdapter(myadapter); }

    ImageView fb,gplus,web,insta;
    MaterialRippleLayout wall_blog_layout, miniwall_layout, linex_layout, iconpacks_layout, dove_layout, flora_layout, luxpacks_layout, rate;
    Button donate;
    MainActivity mainActivity;

    ImageView user_profile_photo;

    Context context;


    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so this
     * must stay.
     */
    public FragmentMore() {
    }
    /**
     * Launches the in-app review flow. It reads manager, so it must run after the rate button has
     * assigned it.
     */
    private void launchReviewFlow(FragmentActivity activity, ReviewInfo reviewInfo) {
        // The task only reports that the flow ended. The empty listener therefore has no review
        // outcome to act on.
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnCompleteListener(task -> {
            // Nothing to do once the review flow ends.
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it to the container.
        root_view = inflater.inflate(R.layout.fragment_more, container, false);

        // Both theme checks below read the dark-theme flag from this object.
        sharedPref = new SharedPref(getActivity());

        scrollView_more = root_view.findViewById(R.id.scrollView_more);

        // Both lstAnime and recyclerView must be set before jsonrequest, because the callback uses
        // them.
        lstAnime = new ArrayList<>();
        recyclerView = root_view.findViewById(R.id.recyclerviewid);
        jsonrequest();
        // toolbar---------------------------------------------------

        toolbar = root_view.findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_more_fag));

        toolbar.setNavigationIcon(R.drawable.ic_tab_more);

        // Both branches set the same navigation icon. Only the light branch also sets a light
        // popup theme.
        if (sharedPref.getIsDarkTheme()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));

            toolbar.setNavigationIcon(R.drawable.ic_tab_more);

        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            toolbar.setNavigationIcon(R.drawable.ic_tab_more);

            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
        }
        // Our App Experience-----------------------------------------------------------
        request_layout = root_view.findViewById(R.id.request_layout);
        more_layout = root_view.findViewById(R.id.more_apps_layout);
        rate_app_layout = root_view.findViewById(R.id.rate_app_layout);

        request_content = root_view.findViewById(R.id.request_content);
        rate_app_txt = root_view.findViewById(R.id.rate_app_txt);
        more_content = root_view.findViewById(R.id.more_content);
        check_title = root_view.findViewById(R.id.check_title);

        more_apps = root_view.findViewById(R.id.more_apps);

        // Opens the store URL held in a string resource with an ACTION_VIEW intent, letting the
        // system pick the app.
        more_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = getString(R.string.play_more_apps);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        request_submit = root_view.findViewById(R.id.request_submit);

        // Opens the form URL in whatever app handles ACTION_VIEW for it.
        request_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        rate_app= root_view.findViewById(R.id.rate_app_btn);
        // Each click creates a fresh ReviewManager and asynchronously requests a ReviewInfo. The
        // completion listener then continues the flow.
        rate_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager = ReviewManagerFactory.create(getActivity());
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {

                    // This runs on every completion, before the success check, so the snackbar
                    // appears whether or not the request succeeded.
                    Snackbar.make(getActivity().getWindow().getDecorView(),getResources().getString(R.string.rated_app), Snackbar.LENGTH_LONG).show();

                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        // Only on success is the ReviewInfo passed on. launchReviewFlow reads the
                        // manager assigned a few lines above.
                        launchReviewFlow(getActivity(), reviewInfo);

                    }
                });
            }
        });

        // Dark theme gives the boxes the square_white drawable and font_colour text, with the
        // title in colorBackgroundLight. The light branch swaps those two colours and uses the
        // square drawable.
        if (sharedPref.getIsDarkTheme()) {
            scrollView_more.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
            request_layout.setBackground(getResources().getDrawable(R.drawable.square_white));
            more_layout.setBackground(getResources().getDrawable(R.drawable.square_white));
            rate_app_layout.setBackground(getResources().getDrawable(R.drawable.square_white));
            request_submit.setBackground(getResources().getDrawable(R.drawable.square_white));
            rate_app.setBackground(getResources().getDrawable(R.drawable.square_white));
            more_apps.setBackground(getResources().getDrawable(R.drawable.square_white));
            request_content.setTextColor(getResources().getColor(R.color.font_colour));
            rate_app_txt.setTextColor(getResources().getColor(R.color.font_colour));
            more_content.setTextColor(getResources().getColor(R.color.font_colour));
            check_title.setTextColor(getResources().getColor(R.color.colorBackgroundLight));


        } else {
            scrollView_more.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
            request_layout.setBackground(getResources().getDrawable(R.drawable.square));
            more_layout.setBackground(getResources().getDrawable(R.drawable.square));
            rate_app_layout.setBackground(getResources().getDrawable(R.drawable.square));
            request_submit.setBackground(getResources().getDrawable(R.drawable.square));
            rate_app.setBackground(getResources().getDrawable(R.drawable.square));
            more_apps.setBackground(getResources().getDrawable(R.drawable.square));
            request_content.setTextColor(getResources().getColor(R.color.colorBackgroundLight));
            rate_app_txt.setTextColor(getResources().getColor(R.color.colorBackgroundLight));
            more_content.setTextColor(getResources().getColor(R.color.colorBackgroundLight));
            check_title.setTextColor(getResources().getColor(R.color.font_colour));
        }


        // Hands the inflated, themed view to the framework; the list fills in later when the
        // request answers.
        return root_view;
    }
}
