/*
 * Sets up a registered member whose coupons are read from the test server, writes one off through
 * the merchant request, then opens the coupon screen. It checks that the unused and used lists
 * fill the two tab pages, that tapping the second tab moves the pager, and that pull-to-refresh
 * reloads each page after another write-off. It ends by closing the screen while a refresh is in
 * flight. The use helper changes server state, page finds a tab's view by fragment class, and rows
 * waits for a page's list to reach a given count before reading its texts.
 */
package com.renravan.renravan.ui.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evlavik.model.request.member.CancelDiscountRequestObject;
import com.evlavik.model.request.member.CancelDiscountRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.ui.fragment.coupon.CouponNotUseFragment;
import com.renravan.renravan.ui.fragment.coupon.CouponUseFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.layout;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.pullToRefresh;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.texts;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserCouponActivityTest {

    /** A merchant writes the coupon off (1020 CANCEL_DISCOUNT). */
    private static void use(Members member, String code) throws Exception {
        CancelDiscountRequestParam param = new CancelDiscountRequestParam();
        // The record id is the member's own id, and the request carries the member's auth;
        // assertOk fails the test if the server refuses the write-off.
        param.setRecordId(member.memberId);
        param.setDiscountCodeList(Collections.singletonList(code));
        CancelDiscountRequestObject request = member.auth(new CancelDiscountRequestObject());
        request.setParam(param);
        Members.assertOk(TestServer.post("1020", request));
    }

    /**
     * Returns the root view of the first attached fragment of the given class; if the screen holds
     * none, the AssertionError names the missing page.
     */
    private static View page(UserCouponActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static List<String> rows(View page, int count) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.list_coupon);
        // The lists load asynchronously, so this waits until the adapter reports exactly the
        // expected count before reading any text.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return texts(layout(list));
    }

    @Test
    public void unusedAndUsedCouponsShowInTwoTabsAndPullToRefreshReloadsThem() throws Exception {
        startServer();
        Members member = Members.register();
        // Ordering by code gives stable indices. The test relies on a new member holding three
        // coupons: two unused and one used after the first write-off.
        List<String> codes = TestServer.query("SELECT code FROM member_discount WHERE memberid = ? ORDER BY code",
                member.memberId);
        // Written off before the screen opens, so the first load already lists this coupon as
        // used.
        use(member, codes.get(0));
        logIn(member);

        ActivityController<UserCouponActivity> screen = Robolectric.buildActivity(UserCouponActivity.class).setup();
        UserCouponActivity coupons = screen.get();
        View notUsed = page(coupons, CouponNotUseFragment.class);
        View used = page(coupons, CouponUseFragment.class);
        List<String> unusedRows = rows(notUsed, 2);
        // Checked with containsAll, because each row also carries other texts such as the spending
        // threshold.
        assertTrue(unusedRows.containsAll(Arrays.asList("优惠券编码:" + codes.get(1), "优惠券编码:" + codes.get(2))));
        assertTrue(unusedRows.contains("满1000.0元可用"));
        List<String> usedRows = rows(used, 1);
        assertTrue(usedRows.contains("优惠券编码:" + codes.get(0)));
        // Only checks that a use date is shown, not its exact value.
        assertTrue(usedRows.stream().anyMatch(text -> text.startsWith("使用日期:20")));

        TabLayout tabs = coupons.findViewById(R.id.tab_layout);
        assertEquals("已使用", tabs.getTabAt(1).getText());
        // The tab strip is the TabLayout's first child, and its second child is the used tab's
        // view; clicking it must move the pager to page 1.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) coupons.findViewById(R.id.view_page)).getCurrentItem());

        // This coupon changes state after the screen has loaded, so both pages show it only after
        // a refresh.
        use(member, codes.get(1));
        pullToRefresh(used.findViewById(R.id.refresh_layout));
        assertTrue(rows(used, 2).contains("优惠券编码:" + codes.get(1)));
        // The spinner must be cleared once the reloaded list has arrived.
        assertFalse(((SwipeRefreshLayout) used.findViewById(R.id.refresh_layout)).isRefreshing());
        pullToRefresh(notUsed.findViewById(R.id.refresh_layout));
        // After the reload only the third coupon is unused; the filter picks its code line out of
        // the row's other texts.
        assertEquals("优惠券编码:" + codes.get(2), rows(notUsed, 1).stream()
                .filter(text -> text.startsWith("优惠券编码:")).findFirst().get());

        // the member leaves while a refresh's reply is on its way to the screen: the reply is dropped
        pullToRefresh(used.findViewById(R.id.refresh_layout));
        // The pause gives the reply time to come back off the main thread before the screen is
        // torn down. idleMainLooper then runs whatever it queued after destroy, and the test
        // passes as long as nothing throws.
        Thread.sleep(1500);
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }
}
