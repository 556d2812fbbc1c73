/*
 * Binds a list of Anime entries to rows inflated from item_app, reusing FavouriteAdapter's
 * ViewHolder, so that layout must hold views with the ids thumbnail and name. The list is read at
 * each bind, so a caller that adds to it later must notify the adapter, as FragmentCategory does.
 */
package com.zalnezo.wallpapers.wallipop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.adapter.FavouriteAdapter.ViewHolder;
import com.zalnezo.wallpapers.wallipop.helper.Helper;
import com.zalnezo.wallpapers.wallipop.models.Anime;

import java.util.List;

/**
 * One row for each entry: its image and its name.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    /**
     * The caller's own list, kept as given; FragmentCategory fills this same list after the
     * adapter is built.
     */
    private final List<Anime> data;

    public RecyclerViewAdapter(Context context, List<Anime> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getName());
        // Images go through Helper's single ImageLoader, so every row shares its cache of fifty
        // bitmaps.
        holder.thumbnail.setImageUrl(data.get(position).getImage_url(), Helper.imageLoader(context));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
