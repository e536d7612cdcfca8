/*
 * Builds the web screen from an intent whose extras hold a title, a show type of 1 and a page
 * address. It then checks two things: the title bar shows that title, and the web view loads the
 * address unchanged. The screen is built and resumed in one step, so both checks run at once.
 */
package com.renravan.renravan.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renravan.renravan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void aUrlPageLoadsTheUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "活动详情").putExtra("showType", 1)
                .putExtra("content", "http://127.0.0.1:8088/arthall/page/spring.html");
        // setup() takes the activity through create, start and resume, so the title and the page
        // load have to be in place by the time it returns.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("活动详情", ((TextView) web.findViewById(R.id.title_tv_message)).getText().toString());
        assertEquals("http://127.0.0.1:8088/arthall/page/spring.html",
                shadowOf((WebView) web.findViewById(R.id.aw_web)).getLastLoadedUrl());
    }
}
