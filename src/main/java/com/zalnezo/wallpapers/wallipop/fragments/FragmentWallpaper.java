/*
 * Loads a page of wallpapers into a two-column grid. newInstance stores the order and filter
 * strings as arguments. onCreateView builds one empty list per column, hands them to a
 * FavouriteAdapter and sends order, filter and Config.LOAD_MORE as count in one request.
 * onResponse then appends one value per column for each wallpaper and refreshes the grid. Create
 * the fragment with newInstance, because onCreateView reads both arguments.
 */
package com.zalnezo.wallpapers.wallipop.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zalnezo.wallpapers.wallipop.Config;
import com.zalnezo.wallpapers.wallipop.adapter.FavouriteAdapter;
import com.zalnezo.wallpapers.wallipop.helper.DatabaseHelper;
import com.zalnezo.wallpapers.wallipop.helper.Helper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of wallpapers from Config.SER, picked and ordered by the tab's SQL fragments, in a
 * two-column grid.
 */
public class FragmentWallpaper extends Fragment implements Response.Listener<JSONArray> {

    JsonArrayRequest request;
    /**
     * One list for each of DatabaseHelper.COLUMNS, as FavouriteAdapter takes them.
     */
    private final List<ArrayList<String>> columns = new ArrayList<>();
    private FavouriteAdapter adapter;

    public static FragmentWallpaper newInstance(String order, String filter) {
        Bundle args = new Bundle();
        args.putString("order", order);
        args.putString("filter", filter);
        FragmentWallpaper fragment = new FragmentWallpaper();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lists are rebuilt on every view creation so the new adapter starts empty. The loop
        // must make at least as many lists as the adapter call below reads, indexes 0 to 15.
        columns.clear();
        for (String column : DatabaseHelper.COLUMNS) {
            columns.add(new ArrayList<>());
        }
        adapter = new FavouriteAdapter(getContext(), columns.get(0), columns.get(1), columns.get(2), columns.get(3), columns.get(4), columns.get(5), columns.get(6), columns.get(7), columns.get(8), columns.get(9), columns.get(10), columns.get(11), columns.get(12), columns.get(13), columns.get(14), columns.get(15));
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // appendQueryParameter percent-encodes each value, so order or filter text with spaces or
        // quotes still reaches the server as one parameter.
        String url = Uri.parse(Config.SER).buildUpon()
                .appendQueryParameter("order", getArguments().getString("order"))
                .appendQueryParameter("filter", getArguments().getString("filter"))
                .appendQueryParameter("count", String.valueOf(Config.LOAD_MORE))
                .toString();
        // Failures are ignored: the grid stays empty.
        request = new JsonArrayRequest(url, this, error -> {
        });
        Helper.requestQueue(getContext()).add(request);
        return recyclerView;
    }

    /**
     * Adds each wallpaper of the answer to the grid. A missing key gives an empty value.
     */
    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            JSONObject wallpaper = response.optJSONObject(i);
            if (wallpaper != null) {
                // Walking COLUMNS by index puts each key's value in the list at the same index, so
                // every list grows by one per object and the lists stay parallel. For example, the
                // third key, image_name, fills the list that the adapter shows as the cell's name.
                for (int c = 0; c < columns.size(); c++) {
                    columns.get(c).add(wallpaper.optString(DatabaseHelper.COLUMNS[c]));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
