/*
 * start must run first in each test. It answers the advert, bound-community and weather paths,
 * then builds MainActivity from the intent that LoginActivity starts at once for the stored user.
 * It waits until the banner, the header and, when there is a community answer, the weather are
 * filled in. The helpers read views of mMain, which start sets, and started takes MainActivity's
 * next started intent, giving null once none is left. touch, brightness and release check that a
 * shortcut darkens while pressed, and scan feeds CaptureActivity a rendered QR frame.
 */
package com.norretro.menmenbao.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norretro.menmenbao.Backend;
import com.norretro.menmenbao.R;
import com.norretro.menmenbao.android.CaptureActivity;
import com.norretro.menmenbao.constant.Url;
import com.norretro.menmenbao.ui.activity.*;
import com.norretro.menmenbao.utils.XUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import chat.ChatActivity;

/**
 * Home as the app starts it (LoginActivity with a stored user, MainActivity, HomeFragment) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String ADVERTS = "{'advertList':[{'img':'img/a.jpg','url':'http://service.example/a'},"
            + "{'img':'/img/b.jpg'},{'img':'img/c.jpg'}]}";
    /**
     * Of the two bindings only the second is the default (isdefaultFlag Y), and only it has a
     * city, a community key and a house number.
     */
    private static final String BOUND = "{'bindingList':[{'baseInfo':{'isdefaultFlag':'N'},'sysCommunity':"
            + "{'communityName':'Park'}},{'baseInfo':{'isdefaultFlag':'Y'},'sysCommunity':{'communityName':'Lake',"
            + "'cityName':'Chengdu','communityPkno':'C2'},'sysHouseOwner':{'houseNo':'5-1-802'}}]}";
    /**
     * Turning the only Y into N leaves no default binding.
     */
    private static final String UNBOUND = BOUND.replace("'Y'", "'N'");

    @Rule
    public Backend backend = new Backend();
    private MainActivity mMain;

    /**
     * The answers are registered before the activities are built, so they are in place for the
     * start-up requests. Calling start again rebuilds mMain with the new answers.
     */
    private void start(String adverts, String bindings) throws Exception {
        backend.answer(Url.GET_HOME_ADVERT, adverts);
        backend.answer(Url.GET_BIND_AREA, bindings);
        backend.answer(Url.GET_WEATHER_FROM_LOCATION, "{'humidity':'68','temperature':'21','info':'Cloudy','power':'NE3'}");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        mMain = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The requests finish asynchronously, so this polls. An empty bindings answer makes the
        // community request fail, and then no weather text is waited for.
        Backend.await(() -> pager().getAdapter() != null && text(R.id.main_title_name).length() > 0
                && (bindings.isEmpty() || text(R.id.weather_temperature).length() > 0));
        // Runs the main-thread work posted while waiting, before any views are read.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager pager() {
        return mMain.findViewById(R.id.id_viewpager_banner);
    }

    private String text(int id) {
        return mMain.<TextView>findViewById(id).getText().toString();
    }

    private Intent started() {
        return shadowOf(mMain).getNextStartedActivity();
    }

    /**
     * The controller's text includes the image URI it loads, which is how each page's image is
     * checked.
     */
    private String image(int page) {
        return ((SimpleDraweeView) pager().getChildAt(page)).getController().toString();
    }

    @Test
    public void advertsGiveOnePageEachThatTurnsEveryTickAndOpensItsUrl() throws Exception {
        start(ADVERTS, BOUND);
        assertEquals(3, pager().getAdapter().getCount());
        assertTrue(image(1), image(1).contains("https://service.example/img/b.jpg"));
        // Page 0 is the advert with a url, and its click opens ServiceActivity with that url,
        // still http, as target.
        pager().getChildAt(0).performClick();
        Intent service = started();
        assertEquals(ServiceActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://service.example/a", service.getStringExtra("target"));

        HomeFragment home = (HomeFragment) mMain.getFragmentManager().findFragmentById(R.id.main_content);
        pager().setCurrentItem(1);
        // task moves the pager one page on and wraps past the last page. From page 1 of 3 it goes
        // to 2, and from 2 it goes back to 0.
        home.task.run();
        idle();
        assertEquals(2, pager().getCurrentItem());
        home.task.run();
        idle();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void noAdvertsOrAFailedRequestGiveTheDefaultBanner() throws Exception {
        // An empty list, an answer without advertList and a body that is not JSON each leave one
        // default page showing Ad.jpg.
        start("{'advertList':[]}", BOUND);
        assertEquals(1, pager().getAdapter().getCount());
        assertTrue(image(0).contains("http://community.example/front/wechat/image/Ad.jpg"));
        start("{}", BOUND);
        assertEquals(1, pager().getAdapter().getCount());
        start("<html>", BOUND);
        assertEquals(1, pager().getAdapter().getCount());
    }

    @Test
    public void defaultCommunityFillsHeaderAndWeatherAndEnablesKeys() throws Exception {
        start(ADVERTS, BOUND);
        assertEquals("M1", backend.received(Url.GET_BIND_AREA).get("memPkno"));
        // The default binding's communityName fills the title, and its houseNo is shown with 房
        // appended.
        assertEquals("Lake 5-1-802房", text(R.id.main_title_name) + " " + text(R.id.main_title_houseNo));
        assertEquals("Chengdu", backend.verified(Url.GET_WEATHER_FROM_LOCATION).get("cityName"));
        // Humidity 68 shows as 68% and temperature 21 shows as 21°C, while power and info show as
        // sent.
        assertEquals("68% NE3 Cloudy 21°C", text(R.id.weather_humidity) + " " + text(R.id.weather_wind) + " "
                + text(R.id.weather_status) + " " + text(R.id.weather_temperature));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.weather_ll).getVisibility());
        assertEquals("C2", XUtil.getCommunityNo());

        mMain.findViewById(R.id.main_keys).performClick();
        // The keys button starts BindAreaListInfoActivity, whose list is the first child of its
        // content view.
        Activity keys = Robolectric.buildActivity(BindAreaListInfoActivity.class, started()).setup().get();
        ListView list = (ListView) ((ViewGroup) keys.findViewById(android.R.id.content)).getChildAt(0);
        // The list holds every binding in answer order, not only the default, and each item is the
        // community name as a String.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Lake", list.getAdapter().getItem(1));
    }

    @Test
    public void defaultCommunityWithoutCityGetsChongqingWeather() throws Exception {
        // When the default binding has no cityName, the weather request falls back to 重庆市 and the
        // weather still shows.
        start(ADVERTS, BOUND.replace("'cityName':'Chengdu',", ""));
        assertEquals("重庆市", backend.received(Url.GET_WEATHER_FROM_LOCATION).get("cityName"));
        assertEquals("68%", text(R.id.weather_humidity));
    }

    @Test
    public void withoutDefaultCommunityKeysAndShortcutsAskToBindUntilOneIsBound() throws Exception {
        start(ADVERTS, UNBOUND);
        assertEquals(mMain.getString(R.string.bind_area), text(R.id.main_title_name));
        assertEquals(View.GONE, mMain.findViewById(R.id.weather_ll).getVisibility());
        mMain.findViewById(R.id.main_keys).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog is dismissed so that the next isShowing check can only pass if the mall
        // shortcut shows a dialog of its own.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The press shading still happens, but no screen opens; the shortcut asks the user to bind
        // instead.
        assertNull(release(R.id.home_mall));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Once a default binding is answered, showing the fragment again fetches the bindings anew
        // and fills in the header and the weather.
        backend.answer(Url.GET_BIND_AREA, BOUND);
        ((HomeFragment) mMain.getFragmentManager().findFragmentById(R.id.main_content)).onHiddenChanged(false);
        Backend.await(() -> text(R.id.main_title_name).equals("Lake"));
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.weather_ll).getVisibility());
    }

    @Test
    public void failedCommunityRequestAsksToBind() throws Exception {
        // An empty body makes the community request fail, which leaves the same bind prompt as
        // having no default binding.
        start(ADVERTS, "");
        assertEquals(mMain.getString(R.string.bind_area), text(R.id.main_title_name));
    }

    private void touch(int id, int action) {
        // The arguments are downTime, eventTime, action, x, y and metaState, and only the action
        // matters here.
        mMain.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private float brightness(int id) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) mMain.<ImageView>findViewById(id).getColorFilter()).getColorMatrix(matrix);
        // Element 4 of the 4x5 colour matrix is the red channel's offset, and only that element is
        // read.
        return matrix.getArray()[4];
    }

    /**
     * Presses and releases the view, checking that the red offset drops to -80 while down and
     * returns to 0 when up. It then gives the next started intent, or null when the click opened
     * nothing.
     */
    private Intent release(int id) {
        touch(id, MotionEvent.ACTION_DOWN);
        assertEquals(-80, brightness(id), 0);
        touch(id, MotionEvent.ACTION_UP);
        assertEquals(0, brightness(id), 0);
        return started();
    }

    @Test
    public void shortcutsDarkenWhilePressedAndOpenTheirScreensWhenBound() throws Exception {
        start(ADVERTS, BOUND);
        assertEquals(ChatActivity.class.getName(), release(R.id.home_chat).getComponent().getClassName());
        assertEquals(RepairActivity.class.getName(), release(R.id.home_repair).getComponent().getClassName());
        assertEquals(MallActivity.class.getName(), release(R.id.home_mall).getComponent().getClassName());
        String notice = release(R.id.home_gonggao).getStringExtra("target");
        // The notice URL carries the device id, a random string with its verify string, and the
        // member key M1.
        assertTrue(notice, notice.matches("https://community.example/front/notice/gotoList.do\\?deviceId=robolectric-device"
                + "&randomStr=\\w+&verifyStr=\\w+&membersPkno=M1"));
        assertTrue(release(R.id.home_tingting).getStringExtra("target")
                .startsWith("https://community.example/front/songPlay/gotoSongPlayMainPage.do?deviceId="));
    }

    @Test
    public void titleOpensTheBindPageAndTopIconsAreInDevelopment() throws Exception {
        start(ADVERTS, BOUND);
        mMain.findViewById(R.id.main_title_name).performClick();
        assertTrue(started().getStringExtra("target").matches(
                "https://community.example/front/address/memberCommunityOwnerLinks.do\\?deviceId=.*&membersPkno=M1"));
        for (int id : new int[]{R.id.home_one, R.id.home_two, R.id.home_three, R.id.home_four}) {
            // Resetting clears the last toast, so each check sees the toast from that icon's
            // click.
            ShadowToast.reset();
            mMain.findViewById(id).performClick();
            assertEquals("正在开发中!", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Scans a camera frame showing text as a QR code and hands the scanner's result back. */
    private void scan(String text) throws Exception {
        mMain.findViewById(R.id.zxing_btn).performClick();
        Intent scanner = started();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        // The frame holds one luminance byte per pixel, and here every byte is 0. In this blank
        // frame decode finds no code, so the scanner stays open.
        byte[] frame = new byte[200 * 200];
        capture.decode(frame, 200, 200);
        assertFalse(capture.isFinishing());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        for (int i = 0; i < frame.length; i++) {
            // Pixel i sits at column i % 200 and row i / 200, so i = 401 is x 1, y 2. A set module
            // becomes dark 0 and every other pixel becomes 255.
            frame[i] = (byte) (code.get(i % 200, i / 200) ? 0 : 255);
        }
        capture.decode(frame, 200, 200);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(mMain).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedHouseCodeOpensQrBindAndOtherCodesAreRefused() throws Exception {
        start(ADVERTS, BOUND);
        scan("http://community.example/house?housePkno=H 123");
        // The space in H 123 reaches the bind URL percent-encoded as %20.
        assertTrue(started().getStringExtra("target").matches(
                "https://community.example/front/qrBindToHouse/gotoQrBind.do\\?deviceId=.*&housePkno=H%20123&memPkno=M1"));
        scan("hello");
        assertNull(started());
        assertEquals("不是有效房屋二维码!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startSignsInToSipAndShowsEveryIcon() throws Exception {
        start(ADVERTS, BOUND);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("menmenbao");
        // The test takes this line under the tag menmenbao as the sign that the SIP sign-in
        // happened.
        assertTrue(logs.stream().anyMatch(item -> item.msg.equals("200------------------->全视通")));
        for (int id : new int[]{R.id.zxing_btn, R.id.home_one, R.id.home_two, R.id.home_three, R.id.home_four,
                R.id.home_chat, R.id.home_repair, R.id.home_mall, R.id.home_gonggao, R.id.home_tingting}) {
            assertNotNull(mMain.<ImageView>findViewById(id).getDrawable());
        }
    }
}
