/*
 * ViewPager adapter over a fixed list of views, with optional endless looping. In loop mode it
 * reports a near-infinite page count and maps each position back onto the list by modulo. Because
 * views are reused, instantiateItem detaches a view from the container before re-adding it.
 */
package com.renravan.renravan.utils.navigation.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PageViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private boolean isCanLoop;

    public PageViewPagerAdapter(List<View> viewList,boolean isCanLoop){
        mViewList = viewList;
        this.isCanLoop = isCanLoop;
        if (mViewList==null){
            mViewList = new ArrayList<>();
        }
    }

    /**
     * isCanLoop keeps its default of false, so this adapter never loops.
     */
    public PageViewPagerAdapter(List<View> viewList){
        mViewList = viewList;
        if (mViewList==null){
            mViewList = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // An empty list yields zero pages in either mode; looping reports Integer.MAX_VALUE pages.
        return (mViewList.isEmpty() ? 0 : isCanLoop ? Integer.MAX_VALUE : mViewList.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    /**
     * Views are left in the container here; instantiateItem removes and re-adds them when they
     * come back.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Wraps the position onto the list, e.g. with 5 views position 7 shows view 2.
        View view = mViewList.get(position%mViewList.size());
        // Detaching first lets the same view be added again without a parent conflict.
        if (container.equals(view.getParent())) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }
}
