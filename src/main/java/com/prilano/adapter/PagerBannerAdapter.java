/*
 * Feeds a ViewPager one fragment per banner. getItem puts the banner's image URL into the
 * fragment's arguments under KEY_BUNDLE_IMAGE, and BannerFragment reads it back in onCreateView.
 * It then loads the image with Glide into a center-cropped ImageView built in code. As a
 * FragmentStatePagerAdapter, it may destroy off-screen pages and recreate them, and the URL
 * survives this because it lives in the arguments, which the fragment manager restores.
 */
package com.prilano.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.prilano.services.model.Banner;

import java.util.ArrayList;

/**
 * One page per banner, each showing the banner's image.
 */
public class PagerBannerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Banner> banners;

    public PagerBannerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<Banner> banners) {
        super(fm, behavior);
        this.banners = banners;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // This key must match the one BannerFragment reads in onCreateView.
        args.putString("KEY_BUNDLE_IMAGE", banners.get(position).getImage());
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Public, static and with an implicit no-argument constructor, so the framework can recreate
     * it from saved state.
     */
    public static class BannerFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // requireArguments throws if the fragment was made without arguments. Glide is tied to
            // this fragment, so the load stops when the fragment is destroyed.
            Glide.with(this).load(requireArguments().getString("KEY_BUNDLE_IMAGE")).into(imageView);
            return imageView;
        }
    }
}
