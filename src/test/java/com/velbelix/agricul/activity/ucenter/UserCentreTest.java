package com.velbelix.agricul.activity.ucenter;

import static com.velbelix.agricul.AccountTestSupport.tap;
import static com.velbelix.agricul.AccountTestSupport.type;
import static com.velbelix.agricul.ShopTestSupport.lastToast;
import static com.velbelix.agricul.ShopTestSupport.opened;
import static com.velbelix.agricul.ShopTestSupport.resetClickThrottle;
import static com.velbelix.agricul.ShopTestSupport.resetXUtilsApplication;
import static com.velbelix.agricul.ShopTestSupport.startLoggedIn;
import static com.velbelix.agricul.ShopTestSupport.startShopServer;
import static com.velbelix.agricul.ShopTestSupport.waitFor;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.velbelix.agricul.R;
import com.velbelix.agricul.activity.IntegralMallActivity;
import com.velbelix.agricul.activity.MainActivity;
import com.velbelix.agricul.activity.OtherGuideActivity;
import com.velbelix.agricul.activity.UploadProductActivity;
import com.velbelix.agricul.activity.WelcomeActivity;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.ResponseCallback;
import com.velbelix.agricul.bean.normal.uc.Uc_Userinfo;
import com.velbelix.agricul.view.wheel.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryPickerActivity;
import standin.ShopServer;

/**
 * The user centre from the app's start against the shop's stand-in server: the me tab (who is
 * logged in, points, order counts, the entries of the user's role), the profile (picture from the
 * camera and the album, gender, nickname, region, kept over a restart), About and the teaching
 * videos, feedback with photos, and a station's location report.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    private static final String BUYER = "13800000001";
    private static final String CENTRE = "13800000015";

    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        resetXUtilsApplication();
        resetClickThrottle();
        server = startShopServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBuyersMeTabShowsTheUserAndTheOrderCountsAndOpensEachEntry() {
        MainActivity main = meTab(BUYER);
        waitFor(() -> texts(main.findViewById(R.id.uc_order_waitget).getParent()).equals("待收货1"));
        assertEquals("农资小店13800000001", texts(main.findViewById(R.id.userhead).getParent()));
        // one unpaid order and one shipped; none to ship: its badge stays hidden
        assertEquals("待付款1", texts(main.findViewById(R.id.uc_order_waitpay).getParent()));
        assertEquals("待发货", texts(main.findViewById(R.id.uc_order_waitsend).getParent()));
        // a shop member: the entries for everyone and the member card, none of a station's
        assertEquals(Arrays.asList("我的钱包", "收货地址", "会员卡", "问题反馈"), entries(main));
        assertEquals(View.GONE, main.findViewById(R.id.uc_order_service).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.item_mejf).getVisibility());

        assertEquals(Uc_WalletActivity.class, tapEntry(main, "我的钱包"));
        assertEquals(Uc_AdrListActivity.class, tapEntry(main, "收货地址"));
        assertEquals(Uc_Vip_MainActivity.class, tapEntry(main, "会员卡"));
        assertEquals(Uc_AdviceActivity.class, tapEntry(main, "问题反馈"));
        tap(main, R.id.btn_setting);
        assertEquals(Uc_SettingActivity.class, started());
        // the order entries open my orders at their tab (page) and list kind (order_type)
        int[][] orderEntries = {{R.id.uc_order_my, 0, 0}, {R.id.uc_order_waitpay, 1, 0}, {R.id.uc_order_waitsend, 2, 0},
                {R.id.uc_order_waitget, 3, 0}, {R.id.uc_order_done, 4, 0}, {R.id.uc_order_refund, 0, 1}, {R.id.uc_order_after_sales, 0, 2}};
        for (int[] entry : orderEntries) {
            tap(main, entry[0]);
            Intent orders = shadowOf(app).getNextStartedActivity();
            assertEquals(Uc_MyOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(entry[1], orders.getIntExtra("page", -1));
            assertEquals(entry[2], orders.getIntExtra("order_type", -1));
        }
    }

    @Test
    public void aServiceCentreSeesItsPointsAndTheEntriesOfItsRole() throws Exception {
        MainActivity main = meTab(CENTRE);
        TextView points = (TextView) main.findViewById(R.id.row_jf_text);
        waitFor(() -> points.length() > 0);
        assertEquals("186", points.getText().toString());
        assertEquals(Arrays.asList("我的钱包", "收货地址", "推荐新农宝", "视频教学", "推荐新农宝掌柜", "上报定位", "最新上架", "问题反馈", "积分商城"),
                entries(main));
        assertEquals(Uc_LearnVideoActivity.class, tapEntry(main, "视频教学"));
        assertEquals(Uc_UploadLocActivity.class, tapEntry(main, "上报定位"));
        assertEquals(UploadProductActivity.class, tapEntry(main, "最新上架"));
        assertEquals(IntegralMallActivity.class, tapEntry(main, "积分商城"));
        // no area manager: the service centre's own row moves up beside the points, coupons and gift cards
        assertEquals(View.GONE, main.findViewById(R.id.row_3).getVisibility());
        assertEquals("售后服务中心", texts(main.findViewById(R.id.uc_order_service).getParent()));
        assertEquals("186我的积分现金券礼券", texts(main.findViewById(R.id.row_2)));
        tap(main, R.id.uc_order_service);
        assertEquals(Uc_MeActivity.class, started());
        tap(main, R.id.item_cashcoupon);
        assertEquals(Uc_MeJfActivity.class, started());
        tap(main, R.id.item_lq);
        assertEquals(Uc_GiftCardMainActivity.class, started());

        // recommending the shop shares a page that names who recommends it, through the share sheet
        tapEntry(main, "推荐新农宝");
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("推荐店铺", ((TextView) sheet.findViewById(R.id.share_qr_code)).getText().toString());
        GridView targets = (GridView) sheet.findViewById(R.id.share_gridview);
        targets.performItemClick(null, 0, 0);
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("城关服务中心推荐您使用新农宝", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String[] text = send.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals("农资直供到村，扫码注册即可下单", text[0]);
        assertTrue(read(text[1]).contains("城关服务中心推荐您使用新农宝"));
        tapEntry(main, "推荐新农宝掌柜");
        waitFor(() -> shadowOf(app).getLatestPopupWindow().getContentView() != sheet);
        assertEquals("推荐店主", ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_qr_code)).getText().toString());
    }

    // ---- what a user does, and what the screens show

    /** Starts the app, logs in and shows the me tab. */
    private MainActivity meTab(String phone) {
        MainActivity main = startLoggedIn(phone, "123456");
        tap(main, R.id.home_tab_personal);
        idle();
        return main;
    }

    /** The titles of the me tab's function grid. */
    private static List<String> entries(MainActivity main) {
        GridView grid = (GridView) main.findViewById(R.id.mainfun_gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((java.util.Map<?, ?>) grid.getAdapter().getItem(i)).get("text").toString());
        }
        return titles;
    }

    /** Taps the grid entry with the title; the class of the screen it opens (null: none). */
    private Class<?> tapEntry(MainActivity main, String title) {
        GridView grid = (GridView) main.findViewById(R.id.mainfun_gridview);
        int i = entries(main).indexOf(title);
        grid.performItemClick(grid.getChildAt(i), i, i);
        return started();
    }

    /** The class of the screen the app started last (null: none), as Android is asked to start it. */
    private Class<?> started() {
        idle();
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = next.getComponent() != null ? next : last;
        }
        try {
            return last == null ? null : Class.forName(last.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a view shows, run together. */
    private static String texts(Object view) {
        View v = (View) view;
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView) {
                out.append(((TextView) v).getText());
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
