/*
 * Feeds a ViewPager one page per prepared SimpleDraweeView, adding each view to the pager when its
 * page is built and removing it when the page is destroyed.
 */
package com.norretro.menmenbao.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 首页广告轮播,一个广告一页
 */
public class BannerViewPagerAdapter extends PagerAdapter {
    private List<SimpleDraweeView> mImageViews;

    /**
     * Only the view list is kept, and the page count follows its size, so later changes to the
     * list need notifyDataSetChanged.
     */
    public BannerViewPagerAdapter(Context context, List<SimpleDraweeView> imageViews, List<String> urls) {
        mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        return mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The view itself is the page key that isViewFromObject compares by identity; it must have no
     * parent when added, which destroyItem ensures by removing it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mImageViews.get(position));
        return mImageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
