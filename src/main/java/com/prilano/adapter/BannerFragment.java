package com.prilano.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * A page of PagerBannerAdapter: the banner's image.
 */
public class BannerFragment extends Fragment {

    static BannerFragment newInstance(String image) {
        Bundle args = new Bundle();
        args.putString("KEY_BUNDLE_IMAGE", image);
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(requireArguments().getString("KEY_BUNDLE_IMAGE")).into(imageView);
        return imageView;
    }
}
