/*
 * Drives the user centre through the running app, logged in as a buyer or as a service centre, and
 * reads the me tab, the profile and the screens its entries open. Screens are found with opened
 * and their texts flattened with the private texts helper. Where a tap should start another
 * activity, started drains the recorded started intents and keeps the newest one with a component.
 * Profile changes are checked twice: against the server through userInfo, and after restart
 * relaunches the app. Pictures are written as one-colour PNG files for the camera or the album to
 * return, and the uploaded picture is fetched back and its centre pixel compared; MediaScanner
 * answers the media store call a camera request makes.
 */
package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.AccountTestSupport.type;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.launch;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static com.velbelix.agricul.UserSteps.backTo;
import static com.velbelix.agricul.UserSteps.dialog;
import static com.velbelix.agricul.UserSteps.idle;
import static com.velbelix.agricul.UserSteps.tap;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.entries;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.meTab;
import static com.velbelix.agricul.activity.ucenter.MeTabSupport.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.velbelix.agricul.R;
import com.velbelix.agricul.Screens;
import com.velbelix.agricul.ShopTestSupport.ShopServerRule;
import com.velbelix.agricul.activity.IntegralMallActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.UploadProductActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.view.wheel.LoopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryPickerActivity;

/**
 * The user centre from the app's start against the shop's stand-in server: the me tab (who is
 * logged in, points, order counts, the entries of the user's role), the profile (picture from the
 * camera and the album, gender, nickname, region, kept over a restart), About and the teaching
 * videos, feedback with photos, and a station's location report.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * Login names. BUYER's user id on the server is u1001, which the feedback test reads back.
     */
    private static final String BUYER = "13800000001";
    /**
     * The service centre; the location test reads its station as c01 on the server.
     */
    private static final String CENTRE = "13800000015";

    /**
     * Its shadow records started activities, popup windows and granted permissions for every
     * screen of the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void theBuyersMeTabShowsTheUserAndTheOrderCountsAndOpensEachEntry() {
        MainActivity main = meTab(startLoggedIn(BUYER, "123456"));
        // The counts and the user name come in separate answers, so both are waited on; the
        // parent's text joins the label and its count.
        waitFor(() -> texts(main.findViewById(R.id.uc_order_waitget).getParent()).equals("待收货3")
                && texts(main.findViewById(R.id.user_name)).length() > 0);
        assertEquals("农资小店13800000001", texts(main.findViewById(R.id.userhead).getParent()));
        // two unpaid orders and three shipped; none to ship: its badge stays hidden
        assertEquals("待付款2", texts(main.findViewById(R.id.uc_order_waitpay).getParent()));
        // A zero count leaves only the label, with no digits after it.
        assertEquals("待发货", texts(main.findViewById(R.id.uc_order_waitsend).getParent()));
        // a shop member: the entries for everyone and the member card, none of a station's
        assertEquals(Arrays.asList("我的钱包", "收货地址", "会员卡", "问题反馈"), entries(main));
        assertEquals(View.GONE, main.findViewById(R.id.uc_order_service).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.item_mejf).getVisibility());

        // opens taps the entry and drains the started intents, so each check sees only what its
        // own tap started.
        assertEquals(Uc_WalletActivity.class, opens(main, "我的钱包"));
        assertEquals(Uc_AdrListActivity.class, opens(main, "收货地址"));
        assertEquals(Uc_Vip_MainActivity.class, opens(main, "会员卡"));
        assertEquals(Uc_AdviceActivity.class, opens(main, "问题反馈"));
        tap(main, R.id.btn_setting);
        // started also drains every recorded intent, so the loop below reads only the intents of
        // the order entries.
        assertEquals(Uc_SettingActivity.class, started());
        // the order entries open my orders at their tab (page) and list kind (order_type)
        int[][] orderEntries = {{R.id.uc_order_my, 0, 0}, {R.id.uc_order_waitpay, 1, 0}, {R.id.uc_order_waitsend, 2, 0},
                {R.id.uc_order_waitget, 3, 0}, {R.id.uc_order_done, 4, 0}, {R.id.uc_order_refund, 0, 1}, {R.id.uc_order_after_sales, 0, 2}};
        // Each row is {view id, expected page, expected order_type}; the default of -1 makes a
        // missing extra fail instead of matching 0.
        for (int[] entry : orderEntries) {
            tap(main, entry[0]);
            // One intent is taken per tap, so each step reads only its own entry's intent.
            Intent orders = shadowOf(app).getNextStartedActivity();
            assertEquals(Uc_MyOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(entry[1], orders.getIntExtra("page", -1));
            assertEquals(entry[2], orders.getIntExtra("order_type", -1));
        }
    }

    @Test
    public void aServiceCentreSeesItsPointsAndTheEntriesOfItsRole() throws Exception {
        MainActivity main = meTab(startLoggedIn(CENTRE, "123456"));
        TextView points = (TextView) main.findViewById(R.id.row_jf_text);
        // The points load after the tab shows; an empty text means they have not arrived yet.
        waitFor(() -> points.length() > 0);
        assertEquals("186", points.getText().toString());
        assertEquals(Arrays.asList("我的钱包", "收货地址", "推荐新农宝", "视频教学", "推荐新农宝掌柜", "上报定位", "最新上架", "问题反馈", "积分商城"),
                entries(main));
        assertEquals(Uc_LearnVideoActivity.class, opens(main, "视频教学"));
        assertEquals(Uc_UploadLocActivity.class, opens(main, "上报定位"));
        assertEquals(UploadProductActivity.class, opens(main, "最新上架"));
        assertEquals(IntegralMallActivity.class, opens(main, "积分商城"));
        // no area manager: the service centre's own row moves up beside the points, coupons and gift cards
        assertEquals(View.GONE, main.findViewById(R.id.row_3).getVisibility());
        // For this role the service row's text is just its label, with no count.
        assertEquals("售后服务中心", texts(main.findViewById(R.id.uc_order_service).getParent()));
        // row_2 runs its texts together: the points count, then the three labels.
        assertEquals("186我的积分现金券礼券", texts(main.findViewById(R.id.row_2)));
        tap(main, R.id.uc_order_service);
        assertEquals(Uc_MeActivity.class, started());
        tap(main, R.id.item_cashcoupon);
        assertEquals(Uc_MeJfActivity.class, started());
        tap(main, R.id.item_lq);
        assertEquals(Uc_GiftCardMainActivity.class, started());

        // recommending the shop shares a page that names who recommends it, through the share sheet
        tapEntry(main, "推荐新农宝");
        // The share sheet is a popup window; polling for any popup waits until it is shown.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("推荐店铺", ((TextView) sheet.findViewById(R.id.share_qr_code)).getText().toString());
        GridView targets = (GridView) sheet.findViewById(R.id.share_gridview);
        // The first target is clicked without a view; what starts is a chooser, whose wrapped
        // intent under EXTRA_INTENT carries the subject and the text.
        targets.performItemClick(null, 0, 0);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("城关服务中心推荐您使用新农宝", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text holds a slogan line and a link line; the page read from the link must name the
        // recommending centre.
        String[] text = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals("农资直供到村，扫码注册即可下单", text[0]);
        assertTrue(Screens.read(text[1]).contains("城关服务中心推荐您使用新农宝"));
        tapEntry(main, "推荐新农宝掌柜");
        // The second entry shows a new popup; comparing content views tells it apart from the
        // first sheet.
        waitFor(() -> shadowOf(app).getLatestPopupWindow().getContentView() != sheet);
        assertEquals("推荐店主", ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_qr_code)).getText().toString());
    }

    @Test
    public void aNewPictureFromTheCameraAndFromTheAlbumIsUploadedAndShownAfterARestart() throws Exception {
        // Granted up front, so no permission request stands between the choice and the camera
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers MediaScanner under the media store authority, so a call made there during the
        // camera request gets a file URI back.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        MainActivity main = meTab(startLoggedIn(CENTRE, "123456"));
        // 拍照: the camera writes the photo where the profile asks it to
        Uc_MeActivity me = profile(main);
        pictureFrom(me, 0);
        // The profile started the camera for a result, and the intent names the file to write
        // under EXTRA_OUTPUT.
        Intent camera = shadowOf(me).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test plays the camera: it writes a 64 by 48 one-colour PNG at that path, then
        // returns RESULT_OK with no data, as a camera does when given an output file.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 0xE53935);
        shadowOf(me).receiveResult(camera, Activity.RESULT_OK, null);
        // The profile finishes once the upload is answered; after that the toast and the server's
        // logo URL are checked.
        waitFor(me::isFinishing);
        assertEquals("更新成功", lastToast());
        // The served logo's centre pixel must match the colour written, which ties the server's
        // picture to this very file.
        assertColour(0xE53935, logoUrl());
        // 从相册选择: the album hands its picture to the picker
        Uc_MeActivity again = profile(main);
        pictureFrom(again, 1);
        // Choosing the album opens the gallery picker, which itself starts another screen for a
        // result.
        GalleryPickerActivity picker = opened(GalleryPickerActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // a large square one: it goes up scaled down
        File album = picture(new File(app.getCacheDir(), "album.png"), 0x1E88E5, 1000, 1000);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
        waitFor(again::isFinishing);
        String url = logoUrl();
        assertColour(0x1E88E5, url);
        assertEquals(500, ImageIO.read(new URL(url)).getWidth());

        // restart relaunches the app; the new main screen and profile must show the same URL's
        // picture.
        MainActivity restarted = restart();
        tap(restarted, R.id.home_tab_personal);
        idle();
        // Polls until the head image holds a bitmap the image loader cached for this URL.
        waitFor(() -> shows((ImageView) restarted.findViewById(R.id.userhead), url));
        Uc_MeActivity shown = profile(restarted);
        waitFor(() -> shows((ImageView) shown.findViewById(R.id.row_1_headimg), url));
    }

    @Test
    public void genderNicknameAndRegionAreKeptAndShownAfterARestart() throws Exception {
        Uc_MeActivity me = profile(meTab(startLoggedIn(CENTRE, "123456")));
        // The profile fills asynchronously; an empty nickname means not loaded yet.
        waitFor(() -> texts(me.findViewById(R.id.nickname)).length() > 0);
        // The profile's rows read as one string: the back mark, the title, then each label
        // followed by its value.
        assertEquals("<个人信息头像昵称城关服务中心性别女所在地区城关镇", texts(me.findViewById(R.id.headimg).getParent()));
        tap(me, R.id.row_1);
        tap(dialog().getWindow().getDecorView(), "男");
        // The change is checked on the server, not on the screen.
        waitFor(() -> userInfo().getGender().equals("男"));

        tap(me, R.id.title_setting);
        Uc_ModifyMeActivity modify = opened(Uc_ModifyMeActivity.class);
        // no nickname typed: the screen says so and stays
        tap(modify, R.id.btn_save);
        assertEquals("请输入昵称", lastToast());
        assertFalse(modify.isFinishing());
        type(modify, R.id.inputcontent, "城关第二服务中心");
        tap(modify, R.id.btn_save);
        waitFor(modify::isFinishing);
        // backTo returns to the profile so its nickname row can be read after the edit screen
        // closes.
        backTo(me);
        waitFor(() -> texts(me.findViewById(R.id.title_setting)).equals("昵称城关第二服务中心"));

        // the region: the first of each level until the user picks; province, then the street
        tap(me, R.id.title_refresh);
        Dialog region = dialog();
        // The four levels of the region dialog read as one string: province, city, county and
        // street.
        waitFor(() -> texts(region.findViewById(R.id.province_parent).getParent()).equals("河南省郑州市中牟县城关镇"));
        // Turning the province by one item resets city, county and street to the first of each
        // level.
        pick(region, R.id.province_parent, 1);
        waitFor(() -> texts(region.findViewById(R.id.province_parent).getParent()).equals("山东省济南市平阴县平阴镇"));
        // Turning the street alone changes only the street.
        pick(region, R.id.street_parent, 1);
        assertEquals("山东省济南市平阴县东阿镇", texts(region.findViewById(R.id.province_parent).getParent()));
        region.findViewById(R.id.btn_confirm).performClick();
        // the profile reloads half a second after the server has answered that it delivers there
        waitFor(() -> {
            // The paused main looper's clock moves only when idled, so each poll advances it by
            // 100 ms; the half-second delay passes after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return texts(me.findViewById(R.id.title_refresh)).equals("所在地区东阿镇");
        });

        MainActivity restarted = restart();
        tap(restarted, R.id.home_tab_personal);
        idle();
        // The me tab takes the name from the server's profile, so the new nickname here shows it
        // was kept there.
        waitFor(() -> texts(restarted.findViewById(R.id.user_name)).equals("城关第二服务中心"));
        Uc_MeActivity shown = profile(restarted);
        waitFor(() -> texts(shown.findViewById(R.id.nickname)).length() > 0);
        assertEquals("<个人信息头像昵称城关第二服务中心性别男所在地区东阿镇", texts(shown.findViewById(R.id.headimg).getParent()));
    }

    @Test
    public void aboutShowsTheVersionAndATeachingVideoOpensFromTheList() throws Exception {
        MainActivity main = meTab(startLoggedIn(CENTRE, "123456"));
        tap(main, R.id.btn_setting);
        tap(opened(Uc_SettingActivity.class), R.id.row_about);
        Uc_AboutActivity about = opened(Uc_AboutActivity.class);
        // Back mark, title, the update row and the current version read together.
        assertEquals("<关于农资商城检测更新 当前版本:1.1.0", texts(about.findViewById(R.id.row_update).getParent()));

        tapEntry(main, "视频教学");
        Uc_LearnVideoActivity videos = opened(Uc_LearnVideoActivity.class);
        ListView list = (ListView) videos.findViewById(R.id.listview);
        // More than two modules must be listed; only the first two are read.
        waitFor(() -> list.getAdapter().getCount() > 2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Rows are built from the adapter with no recycled view, so each is complete even when
            // it is not laid out.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        assertEquals(Arrays.asList("种植技术 密码:2026小麦冬季管理玉米病虫害防治", "店铺经营 密码:8899新农宝下单演示"), rows);
        // A fresh view of row 0: its child_area holds the module's videos, and child 1 is the
        // second of them.
        ViewGroup firstModule = (ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.child_area);
        firstModule.getChildAt(1).performClick();
        Uc_WebViewActivity video = opened(Uc_WebViewActivity.class);
        String page = shadowOf((WebView) video.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page at the web view's last loaded URL must hold the chosen video's title.
        assertTrue(Screens.read(page).contains("玉米病虫害防治"));
    }

    @Test
    public void feedbackWithTextAndUpToThreePhotosIsKept() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        tapEntry(meTab(startLoggedIn(BUYER, "123456")), "问题反馈");
        Uc_AdviceActivity advice = opened(Uc_AdviceActivity.class);
        // no text yet: the screen says so, stays and sends nothing
        tap(advice, R.id.btn_submit);
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(advice.isFinishing());

        type(advice, R.id.content, "希望增加玉米种子的品种");
        // The grid counts the photos plus one more tile, which is why an empty form shows a count
        // of 1.
        GridView photos = (GridView) advice.findViewById(R.id.uploadlist);
        int[] colours = {0xE53935, 0x43A047, 0x1E88E5};
        for (int i = 0; i < colours.length; i++) {
            // Position 0 is clicked in every round to add a photo.
            photos.performItemClick(null, 0, 0);
            // The first two photos come from the album and the third from the camera, covering
            // both ways in.
            if (i < 2) {
                tap(dialog().getWindow().getDecorView(), "打开相册");
                GalleryPickerActivity picker = opened(GalleryPickerActivity.class);
                Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
                File album = picture(new File(app.getCacheDir(), "album" + i + ".png"), colours[i]);
                shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
            } else {
                tap(dialog().getWindow().getDecorView(), "拍照");
                Intent camera = shadowOf(advice).getNextStartedActivityForResult().intent;
                picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), colours[i]);
                shadowOf(advice).receiveResult(camera, Activity.RESULT_OK, null);
            }
            // A final copy for the lambda: after photo i the grid holds i + 1 photos and one more
            // tile, so for i = 0 the count is 2.
            int tiles = i + 2;
            waitFor(() -> photos.getAdapter().getCount() == tiles);
        }
        // a fourth photo is refused
        photos.performItemClick(null, 0, 0);
        assertEquals("最多只能上传3张照片", lastToast());

        tap(advice, R.id.btn_submit);
        // The server keeps feedback per user id, and u1001 is BUYER's.
        waitFor(() -> server.feedback("u1001").size() == 1);
        // The kept feedback is JSON with the text under content and the photo URLs under photos.
        JsonObject kept = JsonParser.parseString(server.feedback("u1001").get(0)).getAsJsonObject();
        assertEquals("希望增加玉米种子的品种", kept.get("content").getAsString());
        assertEquals(3, kept.getAsJsonArray("photos").size());
        // The photos keep the order they were added in: each URL's centre pixel matches the colour
        // written for it.
        for (int i = 0; i < colours.length; i++) {
            assertColour(colours[i], kept.getAsJsonArray("photos").get(i).getAsString());
        }
        waitFor(() -> "提交成功,谢谢你宝贵的意见".equals(lastToast()));
        // After success the form is cleared: no text, and the grid back to a count of 1.
        assertEquals("", texts(advice.findViewById(R.id.content)));
        assertEquals(1, photos.getAdapter().getCount());
    }

    @Test
    public void aStationReportsItsLocationOnlyWithThePermission() {
        MainActivity main = meTab(startLoggedIn(CENTRE, "123456"));
        tapEntry(main, "上报定位");
        Uc_UploadLocActivity report = opened(Uc_UploadLocActivity.class);
        // A network fix set as the last known location; once allowed, the report must send exactly
        // these coordinates.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(34.7466);
        here.setLongitude(113.6253);
        here.setTime(System.currentTimeMillis());
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        device.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        // not allowed to locate yet: the screen asks for the permission and reports nothing
        tap(report, R.id.btn_upload);
        tap(dialog().getWindow().getDecorView(), "立即上报");
        Intent ask = shadowOf(app).getNextStartedActivity();
        // The permission request is recorded as a started activity with this action, and the
        // requested names are in this extra.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // Two seconds of main-looper time pass with nothing reported, so a delayed report would
        // also have shown up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(server.stationLocation("c01"));

        // With coarse location granted, the same two taps report.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(report, R.id.btn_upload);
        tap(dialog().getWindow().getDecorView(), "立即上报");
        waitFor(() -> server.stationLocation("c01") != null);
        // Stored as latitude and longitude joined by a comma.
        assertEquals("34.7466,113.6253", server.stationLocation("c01"));
        waitFor(() -> "上报成功".equals(lastToast()));
    }

    /**
     * The device's media store, as far as a camera request needs it: the app targets an SDK before
     * 30, so Android has a photo's file URI scanned and hands the camera the URI the scan answers.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // Every call is answered the same way, whatever the method: the file URI of the given
            // path under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The tests need no query, type, insert, delete or update, so these answer null or 0.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- what a user does, and what the screens show

    /** The app starts again as on a later start (the token stored): the main screen. */
    private MainActivity restart() {
        launch();
        // The main screen this launch leads to.
        return opened(MainActivity.class);
    }

    /** The me tab's 服务中心 opens the profile. */
    private static Uc_MeActivity profile(MainActivity main) {
        tap(main, R.id.uc_order_service);
        return opened(Uc_MeActivity.class);
    }

    /** Taps 头像 and picks 拍照 (0) or 从相册选择 (1). */
    private static void pictureFrom(Uc_MeActivity me, int which) {
        tap(me, R.id.headimg);
        // The picture choice is an AlertDialog list.
        ListView choices = ((AlertDialog) dialog()).getListView();
        // Clicks the laid-out row at that position; which serves as both the position and the id.
        choices.performItemClick(choices.getChildAt(which), which, which);
        // Idles so the chosen action has started before the caller reads its intent.
        idle();
    }

    /** In the region dialog: taps a level, turns its wheel down by some items and confirms. */
    private static void pick(Dialog region, int level, int items) throws Exception {
        // The dialog shown before the tap, kept so the wait can tell when the wheel dialog has
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        region.findViewById(level).performClick();
        // Half a second of looper time lets the wheel dialog open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog wheelDialog = dialog();
        // a user looks at the wheel a while: the levels below, reloaded as it opened, have come
        long looked = System.currentTimeMillis() + 1500;
        // Waits on the wall clock, 1.5 seconds from now.
        waitFor(() -> System.currentTimeMillis() > looked);
        LoopView wheel = (LoopView) ((ViewGroup) wheelDialog.findViewById(R.id.layout_wheel)).getChildAt(0);
        // itemHeight is private in LoopView and read by reflection, so the drag covers exactly
        // whole items.
        Field itemHeight = LoopView.class.getDeclaredField("itemHeight");
        itemHeight.setAccessible(true);
        // dragged slowly by whole items, so that the wheel rests where it is let go
        float[] ys = {500, 500 - items * itemHeight.getInt(wheel), 500 - items * itemHeight.getInt(wheel)};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Event times are 0, 1000 and 2000 ms, a second apart.
            MotionEvent event = MotionEvent.obtain(0, i * 1000L, actions[i], 50, ys[i], 0);
            wheel.dispatchTouchEvent(event);
            event.recycle();
        }
        wheelDialog.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    /** What the server answers the logged-in user's info with. */
    private static Uc_Userinfo userInfo() {
        // A one-element holder the callback fills; only onSuccess is overridden.
        final Uc_Userinfo[] info = {null};
        ApiService.fetchUserInfo(new ResponseCallback<Uc_Userinfo>() {
            @Override
            public void onSuccess(Uc_Userinfo result, String msg) {
                info[0] = result;
            }
        });
        waitFor(() -> info[0] != null);
        return info[0];
    }

    private static String logoUrl() {
        return userInfo().getLogoUrl();
    }

    /** Writes a picture of one colour (the camera's or the album's). */
    static File picture(File file, int rgb) throws Exception {
        // A default size of 64 by 48, for pictures whose size is not checked.
        return picture(file, rgb, 64, 48);
    }

    static File picture(File file, int rgb, int width, int height) throws Exception {
        // Every pixel is set to rgb; TYPE_INT_RGB keeps no alpha.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        // Creates the parent folder, which the output path or the cache folder may not have yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The picture served at the URL is of this colour (as near as a JPEG keeps it). */
    private static void assertColour(int rgb, String url) throws Exception {
        BufferedImage image;
        try (InputStream in = new URL(url).openStream()) {
            image = ImageIO.read(in);
        }
        // The centre pixel is sampled.
        int served = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        // Shifts 0, 8 and 16 take the blue, green and red bytes, each allowed to differ by at most
        // 7. Example: written 0xE53935, served 0xE33A36 passes with differences 2, 1 and 1.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(url, Math.abs((served >> shift & 0xff) - (rgb >> shift & 0xff)) < 8);
        }
    }

    /** The view shows the picture loaded from the URL. */
    private static boolean shows(ImageView view, String url) {
        // Every bitmap the image loader's memory cache holds for this URL, at whatever size.
        List<Bitmap> loaded = MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache());
        // The drawable must be a bitmap, and its bitmap must be among those the loader cached for
        // the URL.
        return view.getDrawable() instanceof BitmapDrawable && loaded.contains(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /** Taps the grid entry with the title: the class of the screen it opens (null: none). */
    private Class<?> opens(MainActivity main, String title) {
        tapEntry(main, title);
        return started();
    }

    /** The class of the screen the app started last (null: none), as Android is asked to start it. */
    private Class<?> started() {
        // Idles first so the tap's start has been recorded.
        idle();
        Intent newest = null;
        // Robolectric hands the started screens back newest first
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Keeps the first intent that names a component, which is the newest; intents without
            // one are skipped, and all are drained so the next call starts fresh.
            newest = newest == null && next.getComponent() != null ? next : newest;
        }
        try {
            // null when nothing naming a component was started.
            return newest == null ? null : Class.forName(newest.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a view shows (Screens.texts), run together. */
    private static String texts(Object view) {
        // Joined with no separator, so the texts of neighbouring views run together, as a label
        // and its count do.
        return String.join("", Screens.texts((View) view));
    }
}
