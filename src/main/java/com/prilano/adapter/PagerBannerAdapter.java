package com.prilano.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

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
        return BannerFragment.newInstance(banners.get(position).getImage());
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
