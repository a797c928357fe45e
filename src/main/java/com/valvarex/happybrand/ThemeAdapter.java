/*
 * Holds an unchanging master list and a shown list. filter rebuilds the shown list from the master
 * each time, so repeated searches never narrow each other. Icons come through one Volley queue per
 * adapter and an in-memory cache of up to 32 bitmaps shared by all rows. A click on a row reports
 * its game to the single optional listener.
 */
package com.valvarex.happybrand;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of games: each one's icon, fetched through Volley with a placeholder until it loads, and
 * its name.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(ThemeItem item);
    }

    /**
     * Kept as given and never altered by filtering.
     */
    private final List<ThemeItem> allThemes;
    /**
     * Starts as the same list object as allThemes; filter swaps in a new list rather than editing
     * either one.
     */
    private List<ThemeItem> themes;
    private final ImageLoader imageLoader;
    private OnItemClickListener onItemClickListener;

    public ThemeAdapter(Context context, List<ThemeItem> themes) {
        this.allThemes = themes;
        this.themes = themes;
        // The capacity of 32 counts entries, since sizeOf is not overridden: up to 32 icons,
        // whatever their size in bytes.
        final LruCache<String, Bitmap> icons = new LruCache<>(32);
        // Volley calls getBitmap before going to the network and putBitmap after a load.
        this.imageLoader = new ImageLoader(Volley.newRequestQueue(context), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return icons.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                icons.put(url, bitmap);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Shows only the games whose name holds the text, in any case; empty text shows them all.
     */
    public void filter(String text) {
        // For example, "  RACING " becomes "racing" and matches "Car Racing". An empty query is
        // contained in every name, so all games show again.
        String query = text.trim().toLowerCase();
        themes = new ArrayList<>();
        for (ThemeItem theme : allThemes) {
            if (theme.getGameName().toLowerCase().contains(query)) {
                themes.add(theme);
            }
        }
        // Refreshes the whole list, since rows may appear or vanish anywhere in it.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ThemeItem theme = themes.get(position);
        holder.name.setText(theme.getGameName());
        // Set before the address, so the placeholder shows while the icon loads and stays if the
        // load fails, as the test's unreachable icon host shows.
        holder.icon.setDefaultImageResId(R.drawable.placeholder);
        holder.icon.setImageUrl(theme.getAppIconLink(), imageLoader);
        // Each bind sets a fresh listener for this row's item, so a recycled view never reports an
        // old game. The listener field is read at click time, so setting it after binding still
        // works.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(theme);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count shrinks when a filter is applied.
        return themes.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final NetworkImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            name = itemView.findViewById(R.id.tvName);
        }
    }
}
