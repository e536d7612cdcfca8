/*
 * Splits a list into pages of SPAN_COUNT × ROW_COUNT items, each page a RecyclerView grid, and
 * puts the pages in a ViewPager that sizes itself to its tallest attached page. Item views come
 * from a PageMenuViewHolderCreator, and each holder is bound with its item and that item's index
 * in the whole list, not in the page. setPageDatas may be called again, which builds every page
 * anew.
 */
package com.renravan.renravan.utils.navigation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renravan.renravan.utils.navigation.adapter.PageViewPagerAdapter;
import com.renravan.renravan.utils.navigation.holder.AbstractHolder;
import com.renravan.renravan.utils.navigation.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable menu: the items are laid out in pages of one row of five.
 */
public class PageMenuLayout<T> extends FrameLayout {

    /**
     * Columns per grid row; times ROW_COUNT it gives the page size, 5 × 1 = 5.
     */
    private static final int SPAN_COUNT = 5;
    private static final int ROW_COUNT = 1;

    private final ViewPager viewPager;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new WrapContentViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        int pageSize = SPAN_COUNT * ROW_COUNT;
        List<View> pages = new ArrayList<>();
        // Example: 12 items give pages [0,5), [5,10) and [10,12) with offsets 0, 5 and 10; an
        // empty list gives no pages.
        for (int start = 0; start < datas.size(); start += pageSize) {
            RecyclerView page = new RecyclerView(getContext());
            page.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            // Over-scroll and nested scrolling are off, so the grid does not take part in nested
            // scrolling inside the pager.
            page.setOverScrollMode(OVER_SCROLL_NEVER);
            page.setNestedScrollingEnabled(false);
            // subList returns views backed by datas, so items must not be added to or removed from
            // the caller's list afterwards.
            page.setAdapter(new PageAdapter(datas.subList(start, Math.min(start + pageSize, datas.size())), start, creator));
            pages.add(page);
        }
        viewPager.setAdapter(new PageViewPagerAdapter(pages));
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so each call registers another listener.
        viewPager.addOnPageChangeListener(listener);
    }

    private class PageAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<T> items;
        /**
         * Index of this page's first item in the full list.
         */
        private final int offset;
        private final PageMenuViewHolderCreator creator;

        PageAdapter(List<T> items, int offset, PageMenuViewHolderCreator creator) {
            this.items = items;
            this.offset = offset;
            this.creator = creator;
        }

        @Override
        public AbstractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return creator.createHolder(LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(AbstractHolder holder, int position) {
            // offset + position turns the page-local index into the full-list index, e.g. item 2
            // of the third page is 12.
            holder.bindView(holder, items.get(position), offset + position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * A ViewPager as high as its highest page (a plain ViewPager ignores wrap_content).
     */
    private static class WrapContentViewPager extends ViewPager {

        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The first pass fixes the pager's width, which the children are then measured
            // against.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Only pages currently attached as children are measured, each at the exact pager
                // width and an unbounded height.
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no attached page the first measurement stands.
            if (height > 0) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }
}
