/*
 * Shows the category list. onCreateView builds a RecyclerView over the categories list and queues
 * one request for Config.CAT_URL. onResponse turns each JSON object of the answer into an Anime
 * and refreshes the adapter. The fragment and the adapter hold the same list, and it is cleared on
 * each onCreateView so a recreated view does not repeat old rows.
 */
package com.zalnezo.wallpapers.wallipop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zalnezo.wallpapers.wallipop.Config;
import com.zalnezo.wallpapers.wallipop.adapters.RecyclerViewAdapter;
import com.zalnezo.wallpapers.wallipop.helper.Helper;
import com.zalnezo.wallpapers.wallipop.models.Anime;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories from Config.CAT_URL, each with its name and its image from Config.CAT_IMAGE_URL.
 */
public class FragmentCategory extends Fragment implements Response.Listener<JSONArray> {

    private final List<Anime> categories = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categories.clear();
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerViewAdapter(getContext(), categories));
        // Failures are ignored: the list stays empty.
        Helper.requestQueue(getContext()).add(new JsonArrayRequest(Config.CAT_URL, this, error -> {
        }));
        return recyclerView;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            // optJSONObject gives null for an element that is not an object, so such elements are
            // skipped instead of failing the whole list.
            JSONObject category = response.optJSONObject(i);
            if (category != null) {
                Anime anime = new Anime();
                anime.setName(category.optString("category_name"));
                // A missing category_image gives an empty string, so the address is then
                // Config.CAT_IMAGE_URL alone.
                anime.setImage_url(Config.CAT_IMAGE_URL + category.optString("category_image"));
                categories.add(anime);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
