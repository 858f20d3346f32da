/*
 * Backs the home rows and the full lists with one card type. Each item's title goes into a
 * TextView, Glide loads its image, and a tap hands the position and item to the listener if one is
 * set. EbookAdapter, NewsAdapter and VideoAdapter only fix T; the list activities choose the
 * adapter and wire the listener after each fetch.
 */
package com.prilano.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ilovelibrary.v3.patch1.technicchan2.R;
import com.prilano.services.model.News;

import java.util.ArrayList;

/**
 * Cards of a news, e-book or video list, each the item's image and title. orientation is that of
 * the list (RecyclerView.HORIZONTAL for a home row): in a vertical list a card fills the width.
 */
public class CardAdapter<T extends News> extends RecyclerView.Adapter<CardAdapter.CardHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    private final Context context;
    private final ArrayList<T> items;
    private final int orientation;
    /**
     * Optional, and may be set after the adapter is attached, because each click reads this field
     * only when it happens.
     */
    private OnItemClickListener<T> itemClickListener;

    public CardAdapter(Context context, ArrayList<T> items, int orientation) {
        this.context = context;
        this.items = items;
        this.orientation = orientation;
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        // A horizontal row keeps item_card's own width, while a vertical list widens it to
        // MATCH_PARENT. This relies on inflating with a parent, which gives the view non-null
        // layout params.
        if (orientation == RecyclerView.VERTICAL) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        T item = items.get(position);
        holder.textTitle.setText(item.getTitle());
        // Glide is bound to the application context, so the load is not tied to any activity's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(item.getImage()).into(holder.imageItem);
        // Every bind sets a new listener that captures this bind's position and item.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the card's image and title once per view, so rebinding reuses them.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView imageItem;
        final TextView textTitle;

        CardHolder(View view) {
            super(view);
            imageItem = view.findViewById(R.id.imageItem);
            textTitle = view.findViewById(R.id.textTitle);
        }
    }
}
