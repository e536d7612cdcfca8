package com.renravan.renravan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavik.model.response.member.LoginResponseParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.base.BaseActivity;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.ui.activity.MainActivity;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.http.SaveUserTool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's side of the Robolectric tests: the server runs in the test (TestServer) and the app reaches it over
 * HTTP through the api.url setting.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the server and points the app at it, unless api.url names a running one; call before the first
     * activity is built.
     */
    public static void startServer() throws Exception {
        for (ActivityController<MainActivity> home : homes) {
            forget(home.get()); // its late answers and events would land in this test
        }
        homes.clear();
        String url = TestServer.start();
        if (System.getProperty("api.url") == null) {
            System.setProperty("api.url", url);
        }
        enableTaps();
    }

    /** Runs the main looper until {@code condition} holds (the HTTP answers arrive from worker threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Lays the view out on a phone-sized screen so lists bind their rows. */
    public static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The texts of every TextView under {@code root}, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Stores {@code member} as the logged-in user, as LoginActivity does after a 1001 login. */
    public static void logIn(Members member) {
        LoginResponseParam user = new LoginResponseParam();
        user.setMemberId(member.memberId);
        user.setToken(member.token);
        MyApplication.setUser(user);
        SaveUserTool.saveObject(user);
        MyApplication.setUserPhone(member.phone);
    }

    /** The text of the latest toast (BaseActivity.showToast shows it in its own view), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** Waits for the next screen that {@code activity} starts and returns its intent. */
    public static Intent started(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types {@code text} into the EditText {@code id} of {@code activity}. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Adds {@code n} approved schools named {@code name} 01..n, recommended in 广州市天河区; returns their ids. */
    public static List<String> addSchools(String name, int n) throws Exception {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            String id = java.util.UUID.randomUUID().toString();
            TestServer.query("INSERT INTO merchant (id, name, latitude, longitude, applystatus, status, createdate)"
                    + " VALUES (?, ?, '23.13', '113.33', '1', '1', '2024-01-02 10:00:00')", id, name + String.format("%02d", i));
            TestServer.query("INSERT INTO merchant_recommend (id, merchantid, showaddress, areaid, isrecommend, sortnum)"
                    + " VALUES (?, ?, '2', 'area0000-0000-0000-0000-000000440106', '1', ?)", id, id, i);
            ids.add(id);
        }
        return ids;
    }

    /** Deletes the schools of addSchools. */
    public static void removeSchools(List<String> ids) throws Exception {
        for (String id : ids) {
            TestServer.query("DELETE FROM merchant_recommend WHERE merchantid = ?", id);
            TestServer.query("DELETE FROM merchant WHERE id = ?", id);
        }
    }

    /** Taps {@code view} as a user does, a moment after the previous tap (see enableTaps). */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        enableTaps();
        view.performClick();
        enableTaps();
    }

    /**
     * ButterKnife's @OnClick ignores every tap until the main looper has run the re-enabling task that the previous
     * tap posted; a test ends before that and the looper is reset, so the next test's taps would all be ignored.
     * Runs that task.
     */
    private static void enableTaps() {
        try {
            Field enableAgain = DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
            enableAgain.setAccessible(true);
            ((Runnable) enableAgain.get(null)).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Pulls {@code layout} down as a finger does. The widget then calls its refresh listener when its spinner's
     * animation ends, which takes drawn frames that Robolectric does not draw: that call is made here.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1200; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1200, 0));
        if (!layout.isRefreshing()) {
            fail("the pull did not start a refresh");
        }
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the home screen of a user who has allowed the permissions it asks for when they are missing. */
    public static MainActivity openHome(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return buildHome(intent).setup().get();
    }

    /** The home screens built by the tests; each test starts by forgetting those of the earlier ones. */
    private static final List<ActivityController<MainActivity>> homes = new ArrayList<>();

    public static ActivityController<MainActivity> buildHome(Intent intent) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent);
        homes.add(home);
        return home;
    }

    /** Stops a home screen of an earlier test from taking events and answers, as its onDestroy would. */
    private static void forget(MainActivity home) throws Exception {
        if (EventBus.getDefault().isRegistered(home)) {
            EventBus.getDefault().unregister(home);
        }
        Field http = BaseActivity.class.getDeclaredField("httpTool");
        http.setAccessible(true);
        ((HttpTool) http.get(home)).clear();
    }
}
