/*
 * A base screen that fixes the order of setup in onCreate. It reads the launching intent's extras,
 * may register with the default EventBus, inflates the layout and binds ButterKnife views. Then it
 * sets the title and calls initHttp, onNavigateClick and initViewsAndEvents, in that order.
 * Subclasses must supply the layout and view setup. Extras, EventBus, a title bar and a closing
 * animation are opt-in hooks that default to off. The go and goForResult helpers start another
 * screen through an explicit Intent.
 */
package com.renravan.renravan.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * How a screen animates when it closes (only when isOverridePendingTransition() is true).
     */
    public enum TransitionMode {
        RIGHT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras. The hook is then skipped
        // rather than handed an empty bundle.
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        setContentView(getContentViewLayoutID());
        // Binding must follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        if (hasTitleBar()) {
            // the title bar shows the screen's label from the manifest
            setCustomTitle(getTitle());
        }
        // These hooks run after binding, so they can use the bound views.
        initHttp();
        onNavigateClick();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // This must return the same answer it gave in onCreate. Otherwise the bus would unregister
        // a screen that never registered, or keep a destroyed one registered.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // getTransitionMode defaults to null, so a subclass must override both hooks to get the
        // slide-right close.
        if (isOverridePendingTransition() && getTransitionMode() == TransitionMode.RIGHT) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getBundleExtras(Bundle extras) {
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void initHttp() {
    }

    protected boolean hasTitleBar() {
        return false;
    }

    protected void setCustomTitle(CharSequence title) {
        setTitle(title);
    }

    protected boolean isOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getTransitionMode() {
        return null;
    }

    protected void onNavigateClick() {
    }

    protected void go(Class<?> clazz) {
        go(clazz, null);
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        startActivity(intent(clazz, bundle));
    }

    protected void goForResult(Class<?> clazz, int requestCode) {
        goForResult(clazz, null, requestCode);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(intent(clazz, bundle), requestCode);
    }

    private Intent intent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle, no extras are attached, so go(clazz) starts the target with a bare
        // intent.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
