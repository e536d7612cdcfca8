/*
 * Drives the merchant path from the home screen's side menu for a freshly registered, logged-in
 * owner, across three application states: none, approved and rejected. The applied helper posts an
 * application through 1023 and then sets its status, reason and browse counts in the database, so
 * a test starts from a chosen state. merchantEntry opens a new home screen and taps the entry each
 * time. open checks that an intent targets the expected screen before building it. The last two
 * tests drive the map picker on its own, once with a normal fix and once with a failed one.
 */
package com.renravan.renravan.ui.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.evlavik.model.request.merchant.MerchantAddRequestObject;
import com.evlavik.model.request.merchant.MerchantAddRequestParam;
import com.evlavik.support.Members;
import com.evlavik.support.TestServer;
import com.renravan.renravan.R;
import com.renravan.renravan.ui.activity.MainActivity;
import com.renravan.renravan.ui.activity.home.TradingAreaActivity;
import com.renravan.renravan.utils.flow.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.evlavik.support.Members.assertOk;
import static com.renravan.renravan.AppTestSupport.click;
import static com.renravan.renravan.AppTestSupport.layout;
import static com.renravan.renravan.AppTestSupport.logIn;
import static com.renravan.renravan.AppTestSupport.openHome;
import static com.renravan.renravan.AppTestSupport.startServer;
import static com.renravan.renravan.AppTestSupport.started;
import static com.renravan.renravan.AppTestSupport.texts;
import static com.renravan.renravan.AppTestSupport.toast;
import static com.renravan.renravan.AppTestSupport.type;
import static com.renravan.renravan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu's merchant entry (1019) in each application state, the merchant centre, and the map picker. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPathTest {

    /**
     * The member who applies; a new one is registered and logged in before each test.
     */
    private Members owner;

    @Before
    public void loggedIn() throws Exception {
        startServer();
        owner = Members.register();
        logIn(owner);
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when no popup has been shown yet, which lets callers poll until one appears.
        return popup == null ? null : popup.getContentView();
    }

    /** Taps the side menu's merchant entry on a new home screen. */
    private static MainActivity merchantEntry() {
        MainActivity home = openHome(null);
        click(home, R.id.actionbar_mine);
        click(popup().findViewById(R.id.user_shopper));
        return home;
    }

    /**
     * Checking the target first makes a wrong navigation fail here, not later as a missing view.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** An application sent through 1023 for 广州市天河区 and 珠江新城, then given {@code status} as an admin would. */
    private String applied(String status, String reason) throws Exception {
        MerchantAddRequestParam param = new MerchantAddRequestParam();
        param.setType("0");
        param.setRecordId(owner.memberId);
        param.setName("天河琴行");
        param.setPhone(owner.phone);
        param.setAddress("天河路1号");
        param.setAreaId("area0000-0000-0000-0000-000000440106");
        param.setBusinessId("busi0000-0000-0000-0000-000000000008");
        param.setLatitude("23.13");
        param.setLongitude("113.33");
        param.setCourseList(Arrays.asList("clas0000-0000-0000-0000-000000000101"));
        MerchantAddRequestObject request = owner.auth(new MerchantAddRequestObject());
        request.setParam(param);
        assertOk(TestServer.post("1023", request));
        // Status and reason are written as an admin would set them; 3 and 40 are the browse counts
        // the merchant centre is later checked against.
        TestServer.query("UPDATE merchant SET applystatus = ?, reason = ?, todaybrowse = 3, totalbrowse = 40"
                + " WHERE memberid = ?", status, reason, owner.memberId);
        // Returns the id of this member's merchant row, used for the pupil's sign-up and for
        // checking that a resubmission keeps the same row.
        return TestServer.query("SELECT id FROM merchant WHERE memberid = ?", owner.memberId).get(0);
    }

    /** Picks the first province, city and district of 1033 in the picker the address field opens. */
    private static void pickArea(ToShopperActivity form) throws Exception {
        click(form, R.id.shopper_address);
        // The picker popup is there only once its data has loaded, so the test waits for the
        // confirm button inside it.
        waitFor(() -> popup() != null && popup().findViewById(R.id.picker_confirm) != null);
        click(popup().findViewById(R.id.picker_confirm));
        // Confirming at once takes the first entry at each level, and the field shows the three
        // names joined with no separator.
        assertEquals("北京市北京市东城区", ((TextView) form.findViewById(R.id.shopper_address)).getText().toString());
    }

    @Test
    public void withoutAShopTheMemberReadsTheNoticeAppliesAndThenSeesThePendingPage() throws Exception {
        MainActivity home = merchantEntry();
        ApplyToShopperActivity notice = open(ApplyToShopperActivity.class, started(home));
        WebView page = notice.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("affiche_apply.jpg"));
        click(notice, R.id.now_apply);

        ToShopperActivity form = open(ToShopperActivity.class, started(notice));
        TagFlowLayout courses = form.findViewById(R.id.lesson_type);
        // More than one course tag must be shown, since two are tapped.
        waitFor(() -> courses.getChildCount() > 1);
        type(form, R.id.shopper_name, "东城琴行");
        type(form, R.id.shopper_phone, owner.phone);
        type(form, R.id.address_detail, "东长安街1号");
        click(courses.getChildAt(0));
        click(courses.getChildAt(1));
        pickArea(form);
        click(form, R.id.trading_area);
        Intent forArea = started(form);
        TradingAreaActivity areas = open(TradingAreaActivity.class, forArea);
        RecyclerView list = areas.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("王府井", "东直门"), texts(layout(list)));
        click(list.getChildAt(1));
        // The area screen and the form are built separately, so the area's result code and intent
        // are handed to the form by hand, as the system would when the area screen finishes.
        shadowOf(form).receiveResult(forArea, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("东直门", ((TextView) form.findViewById(R.id.trading_area)).getText().toString());

        click(form, R.id.now_apply);
        assertEquals(ApplyEndingActivity.class.getName(), started(form).getComponent().getClassName());
        // The row is saved with applystatus 0, which the next merchantEntry turns into the pending
        // page.
        assertEquals(Arrays.asList("东城琴行|0|39.9087"), TestServer.query("SELECT CONCAT(name, '|', applystatus, '|', latitude)"
                + " FROM merchant WHERE memberid = ?", owner.memberId));
        // Both tapped course tags are stored, one merchant_course row each.
        assertEquals("2", TestServer.query("SELECT COUNT(*) FROM merchant_course mc JOIN merchant m ON m.id = mc.merchantid"
                + " WHERE m.memberid = ?", owner.memberId).get(0));

        // With a pending application the entry goes straight to the pending page instead of the
        // notice.
        assertEquals(ApplyEndingActivity.class.getName(), started(merchantEntry()).getComponent().getClassName());
    }

    @Test
    public void anApprovedMerchantSeesItsCentreNoticeSignUpsAndWritesOffCoupons() throws Exception {
        // Status 1 means approved; the pupil's sign-up gives the centre one row to show.
        String shop = applied("1", null);
        Members pupil = Members.register();
        pupil.signUp(shop, "小红");

        UserShopperActivity centre = open(UserShopperActivity.class, started(merchantEntry()));
        assertEquals("天河琴行", ((TextView) centre.findViewById(R.id.shopper_name)).getText().toString());
        // 3 and 40 are the browse counts written by applied.
        assertEquals("3", ((TextView) centre.findViewById(R.id.see_today)).getText().toString());
        assertEquals("40", ((TextView) centre.findViewById(R.id.see_history)).getText().toString());

        click(centre, R.id.shopper_know);
        WebView notice = open(ShopperKnowActivity.class, started(centre)).findViewById(R.id.web_view);
        waitFor(() -> shadowOf(notice).getLastLoadedUrl() != null);
        assertTrue(shadowOf(notice).getLastLoadedUrl().endsWith("affiche_notice.jpg"));

        click(centre, R.id.sign_message);
        SignMessageActivity signs = open(SignMessageActivity.class, started(centre));
        RecyclerView rows = signs.findViewById(R.id.sign_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        List<String> row = texts(layout(rows).getChildAt(0));
        // The row's texts are passed as the assertion message, so a failure shows what the row
        // held.
        assertTrue(row.toString(), row.contains("小红") && row.contains(pupil.phone));
        click(rows.getChildAt(0).findViewById(R.id.sign_phone));
        // Tapping the phone starts a dial intent whose data is a tel: URI of the pupil's phone.
        assertEquals("tel:" + pupil.phone, shadowOf(signs).getNextStartedActivity().getData().toString());

        // The pupil's sign-up leaves discount codes; at least three are needed, since three are
        // read below.
        List<String> codes = TestServer.query("SELECT code FROM member_discount WHERE memberid = ?", pupil.memberId);
        click(centre, R.id.write_off);
        Intent writeOffIntent = started(centre);
        WriteOffActivity writeOff = open(WriteOffActivity.class, writeOffIntent);
        ListView inputs = writeOff.findViewById(R.id.add_list);
        // Each tap on the title's right icon adds one input row, so two taps give three rows in
        // all.
        click(writeOff, R.id.title_iv_right);
        click(writeOff, R.id.title_iv_right);
        layout(inputs);
        ((TextView) inputs.getChildAt(0).findViewById(R.id.edit_code)).setText(codes.get(0));
        ((TextView) inputs.getChildAt(1).findViewById(R.id.edit_code)).setText(codes.get(1));
        ((TextView) inputs.getChildAt(2).findViewById(R.id.edit_code)).setText(codes.get(2));
        ((TextView) inputs.getChildAt(2).findViewById(R.id.edit_code)).setText("");
        // The third row was filled and then cleared, so only the first two codes go out; two
        // status 1 rows for this owner are expected, not three.
        click(writeOff, R.id.sure_add);
        waitFor(() -> "核销成功".equals(toast()));
        // The screen closes itself after a successful write-off.
        assertTrue(writeOff.isFinishing());
        assertEquals(Arrays.asList("1", "1"), TestServer.query(
                "SELECT status FROM member_discount WHERE memberid = ? AND cancelmemberid = ?", pupil.memberId, owner.memberId));

        // Reopening with the same intent and entering an already used code must be refused with a
        // message that names the code.
        WriteOffActivity again = open(WriteOffActivity.class, writeOffIntent);
        ((TextView) layout((ListView) again.findViewById(R.id.add_list)).getChildAt(0).findViewById(R.id.edit_code))
                .setText(codes.get(0));
        click(again, R.id.sure_add);
        waitFor(() -> ("您好," + codes.get(0) + "核销码已使用,请重新输入").equals(toast()));
    }

    @Test
    public void aRejectedMerchantSeesTheReasonAndAppliesAgain() throws Exception {
        // Status 2 means rejected, with the reason the dialog must show.
        String shop = applied("2", "营业执照不清晰");
        MainActivity home = merchantEntry();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("营业执照不清晰", shadowOf(dialog).getMessage().toString());
        // Confirming the dialog starts the form for a new application.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        ToShopperActivity form = open(ToShopperActivity.class, started(home));
        // Once loaded, the form is filled from the existing application: name, trading area and
        // street address.
        waitFor(() -> "天河琴行".equals(((TextView) form.findViewById(R.id.shopper_name)).getText().toString()));
        assertEquals("珠江新城", ((TextView) form.findViewById(R.id.trading_area)).getText().toString());
        assertEquals("天河路1号", ((TextView) form.findViewById(R.id.address_detail)).getText().toString());
        type(form, R.id.shopper_name, "天河钢琴学校");
        type(form, R.id.shopper_phone, owner.phone);
        pickArea(form);
        click(form, R.id.now_apply);
        assertEquals(ApplyEndingActivity.class.getName(), started(form).getComponent().getClassName());
        // Resubmitting updates the same merchant row, keeping its id, with the new name and the
        // status back at 0.
        assertEquals(Arrays.asList(shop + "|天河钢琴学校|0"), TestServer.query(
                "SELECT CONCAT(id, '|', name, '|', applystatus) FROM merchant WHERE memberid = ?", owner.memberId));
    }

    @Test
    public void theMapPickerStartedAsAndroidWouldReturnsThePickedPlace() throws Exception {
        // Started with an explicit intent and no extras, as the system would start it.
        ChooseAddressActivity picker = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class)).setup().get();
        ListView nearby = picker.findViewById(R.id.address_list);
        // The location fix fills the current city and one nearby place.
        waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 1);
        assertEquals("北京市", ((TextView) picker.findViewById(R.id.address_now)).getText().toString());

        type(picker, R.id.address_search, "天安门广场");
        ListView found = picker.findViewById(R.id.search_address);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        // A search shows its result list over the nearby list, and tapping a result hides it
        // again.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals("天安门广场", texts(found.getAdapter().getView(0, null, found)).get(0));
        found.performItemClick(null, 0, 0);
        assertEquals(View.GONE, found.getVisibility());

        // Waits for the nearby list to hold one row again before tapping it.
        waitFor(() -> nearby.getAdapter().getCount() == 1);
        nearby.performItemClick(null, 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the place's coordinates, its address, the city text as the field
        // shows it, and its numeric area code, all checked against fixed values.
        assertEquals(39.9087, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.3975, result.getDoubleExtra("longitude", 0), 1e-6);
        assertEquals("北京市东城区东长安街", result.getStringExtra("address"));
        assertEquals("北京市北京市东城区", result.getStringExtra("cityName"));
        assertEquals(110101, result.getIntExtra("areaCode", 0));
    }

    /** A failed fix leaves the picker as it was; a search's places do not stand in for the nearby rows. */
    @Test
    public void theMapPickerIgnoresAFailedFixAndReturnsTheTappedNearbyRow() throws Exception {
        // An empty city makes the location fix fail; the property is cleared right after setup so
        // other tests get a normal fix.
        System.setProperty("location.city", "");
        ChooseAddressActivity picker;
        try {
            picker = Robolectric.buildActivity(ChooseAddressActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class)).setup().get();
            // Runs all pending main-looper work so the failed fix is fully handled before the
            // label is checked.
            ShadowLooper.idleMainLooper();
        } finally {
            System.clearProperty("location.city");
        }
        // After a failed fix the label keeps its default text.
        assertEquals("选择城市", ((TextView) picker.findViewById(R.id.address_now)).getText().toString());

        // Tapping the current-address button loads nearby places anyway, giving one row.
        click(picker, R.id.now_address);
        ListView nearby = picker.findViewById(R.id.address_list);
        waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getCount() == 1);
        // A map tap at a new point replaces the nearby row with one at that point, which the wait
        // checks by latitude.
        picker.onMapClick(new LatLng(39.95, 116.45));
        waitFor(() -> ((PoiInfo) nearby.getAdapter().getItem(0)).location.latitude == 39.95);
        type(picker, R.id.address_search, "天安门广场");
        ListView found = picker.findViewById(R.id.search_address);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        // The search results are still open, but a tap on the nearby list returns the map-tapped
        // point, not the searched place.
        nearby.performItemClick(null, 0, 0);
        assertEquals(39.95, shadowOf(picker).getResultIntent().getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.45, shadowOf(picker).getResultIntent().getDoubleExtra("longitude", 0), 1e-6);
    }
}
