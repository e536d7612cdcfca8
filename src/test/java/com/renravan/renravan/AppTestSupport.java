package com.renravan.renravan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavik.model.response.member.LoginResponseParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.base.MyApplication;
import com.renravan.renravan.utils.http.SaveUserTool;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;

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
        String url = TestServer.start();
        if (System.getProperty("api.url") == null) {
            System.setProperty("api.url", url);
        }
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
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** Waits for the next screen that {@code activity} starts and returns its intent. */
    public static android.content.Intent started(android.app.Activity activity) throws InterruptedException {
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types {@code text} into the EditText {@code id} of {@code activity}. */
    public static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
