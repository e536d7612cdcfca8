/*
 * Adds three cities to the static city list the screen reads and checks their pinyin order, then
 * removes them. A fresh screen is then checked for its current-city label, the A-Z bar jump, the
 * search filter and the result a tap returns. The helpers read each row's title through the
 * adapter and turn a letter into a touch point on the side bar. The shared list is restored in a
 * finally block before the second screen is built, so later checks see only 北京市, 广州市 and 上海市.
 */
package com.renravan.renravan.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.model.response.areas.CityListResponseParam;
import com.evlavik.support.Members;
import com.evlavik.system.init.business.CityLoadInit;
import com.renravan.renravan.R;
import com.renravan.renravan.utils.citylist.SideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The city picker: the cities of 1026 in pinyin order, the A-Z bar, the search box and the pick it returns. */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    @Test
    public void citiesAreSortedByPinyinFilteredAndPicked() throws Exception {
        startServer();
        logIn(Members.register());
        List<CityListResponseParam> added = Arrays.asList(city("长沙市"), city("重庆市"), city("成都市"));
        // CityLoadInit.paramList is static and outlives this test, so anything added here has to
        // come out again in the finally below.
        CityLoadInit.paramList.addAll(added);
        CityListActivity screen;
        try {
            screen = Robolectric.buildActivity(CityListActivity.class).setup().get();
            ListView all = screen.findViewById(R.id.list_view);
            // The list fills later, so the test waits; 6 is the three base cities plus the three
            // added ones.
            waitFor(() -> all.getAdapter().getCount() == 6);
            // Pinyin order puts 长沙 (chang), 成都 (cheng) and 重庆 (chong) together between 北京 and 广州,
            // which is what the sort is checked on.
            assertEquals(Arrays.asList("北京市", "长沙市", "成都市", "重庆市", "广州市", "上海市"), names(all));
        } finally {
            CityLoadInit.paramList.removeAll(added);
        }
        screen = Robolectric.buildActivity(CityListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("北京市", "广州市", "上海市"), names(list));
        assertEquals("当前城市：北京市", ((TextView) screen.findViewById(R.id.now_city)).getText().toString());

        SideBar bar = screen.findViewById(R.id.sidrbar);
        touch(bar, "S");
        // 上海市 is the first S city and sits at position 2, after 北京市 and 广州市.
        assertEquals(2, list.getSelectedItemPosition());
        assertEquals("S", ((TextView) screen.findViewById(R.id.dialog)).getText().toString());

        TextView search = screen.findViewById(R.id.search_bar);
        // A Latin letter and a Chinese character each narrow the list to one city; clearing the
        // box brings back all three rows.
        search.setText("g");
        assertEquals(Arrays.asList("广州市"), names(list));
        search.setText("上");
        assertEquals(Arrays.asList("上海市"), names(list));
        search.setText("");
        assertEquals(3, list.getAdapter().getCount());

        // "SH" leaves only 上海市, so tapping row 0 picks it and the screen sets RESULT_OK with its
        // name and code.
        search.setText("SH");
        list.performItemClick(null, 0, 0);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("上海市", result.getStringExtra("cityName"));
        assertEquals("310100", result.getStringExtra("cityCode"));
    }

    private static CityListResponseParam city(String name) {
        CityListResponseParam city = new CityListResponseParam();
        city.setCityName(name);
        return city;
    }

    /**
     * Rows are built with getView instead of read from the ListView's children, so every adapter
     * item is read even when nothing has been laid out.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    private static void touch(SideBar bar, String letter) {
        // The bar is split into 27 equal bands, A to Z then '#', and the touch lands in the middle
        // of the letter's band. For "S" (index 18) on a 540-pixel bar: (18 + 0.5) * 540 / 27 =
        // 370.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * bar.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the bar's horizontal centre with meta state 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
    }
}
