package com.zalnezo.wallpapers.wallipop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.helper.Helper;

import java.util.ArrayList;

/**
 * A grid cell for each wallpaper: its thumbnail and its name. The lists are the parallel lists of
 * ActivityFavorite and are read as they are when each cell is shown.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> image_name, thumb_url;

    public FavouriteAdapter(Context context, ArrayList<String> image_id_local, ArrayList<String> image_id, ArrayList<String> image_name, ArrayList<String> image_upload, ArrayList<String> image_url, ArrayList<String> thumb_url, ArrayList<String> type, ArrayList<String> resolution, ArrayList<String> size, ArrayList<String> mime, ArrayList<String> downloads, ArrayList<String> featured, ArrayList<String> tags, ArrayList<String> category_id, ArrayList<String> category_name, ArrayList<String> views) {
        this.context = context;
        this.image_name = image_name;
        this.thumb_url = thumb_url;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(image_name.get(position));
        holder.thumbnail.setImageUrl(thumb_url.get(position), Helper.imageLoader(context));
    }

    @Override
    public int getItemCount() {
        return image_name.size();
    }

    /**
     * A cell or row with an image "thumbnail" and a text "name"; RecyclerViewAdapter uses it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final NetworkImageView thumbnail;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            name = itemView.findViewById(R.id.name);
        }
    }
}
