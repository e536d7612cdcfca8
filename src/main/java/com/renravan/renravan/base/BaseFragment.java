/*
 * A base fragment that inflates the subclass's layout and, once the view exists, creates a fresh
 * HttpTool before calling initViewsAndEvents. When the view is torn down it clears that HttpTool.
 * Its loading and toast helpers forward to the host activity only when the host is a BaseActivity.
 */
package com.renravan.renravan.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.renravan.utils.http.HttpTool;

/**
 * Subclasses bind their views in onCreateView (after calling super); initViewsAndEvents runs
 * after that, from onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null until onViewCreated, and replaced each time the view is recreated.
     */
    protected HttpTool httpTool;

    protected abstract int getContentViewLayout();

    protected abstract void initViewsAndEvents();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initViewsAndEvents, so subclass setup can issue requests right away.
        httpTool = HttpTool.newInstance(getActivity());
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        // replies that arrive after this are dropped (the views are unbound)
        if (httpTool != null) {
            httpTool.clear();
        }
        super.onDestroyView();
    }

    protected void showLoading() {
        // Under any other host activity, these helpers do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    protected void showToast(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(message);
        }
    }
}
