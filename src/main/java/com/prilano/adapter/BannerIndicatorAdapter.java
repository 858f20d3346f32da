/*
 * Fills a RecyclerView with plain ImageViews built in code, with no layout file. selected is fixed
 * at construction, so moving the highlight means building a new adapter with the new index.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

/**
 * One dot per banner; the dot of the selected page is highlighted.
 */
public class BannerIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final ArrayList<Banner> banners;
    /**
     * Index of the highlighted dot; if it lies outside 0 to size minus 1, every dot is drawn with
     * the normal drawable.
     */
    private final int selected;

    public BannerIndicatorAdapter(Context context, ArrayList<Banner> banners, int selected) {
        this.context = context;
        this.banners = banners;
        this.selected = selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView dot = new ImageView(context);
        // The padding is in raw pixels, not dp, so the space around each dot looks smaller on
        // denser screens.
        dot.setPadding(4, 4, 4, 4);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(position == selected ? R.drawable.dot_selected : R.drawable.dot_normal);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }
}
