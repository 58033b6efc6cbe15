/*
 * Follows coupons from both ends. A user claims a free coupon and exchanges fortune points for
 * another, then views them with a QR code. After signing out, a second user scans the first
 * coupon's serial, which marks it used on the server, and the merchant screen totals the coupon
 * amount. The scan goes through startActivityForResult: the scanner is built from that intent, fed
 * the serial by hand, and its result handed back to MainActivity.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.home.WebViewActivity;
import com.dorvelia.onlyde.activity.my.ConponShopActivity;
import com.dorvelia.onlyde.activity.my.CouponDetailActivity;
import com.dorvelia.onlyde.activity.my.CouponReceiveActivity;
import com.dorvelia.onlyde.activity.my.MerchantActivity;
import com.dorvelia.onlyde.activity.my.MyCouponActivity;
import com.dorvelia.onlyde.base.App;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Coupons: claim one, exchange fortune points for one, see them unused with a QR code; a merchant
 * scans one, which marks it used.
 */
public class CouponJobTest extends JobTestBase {

    /**
     * Holds until the list has an adapter with exactly count rows, checking for null first, then
     * returns the list.
     */
    private static RecyclerView awaitRows(Activity activity, int id, int count) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void claimExchangeUseAndScan() throws Exception {
        login("13800000000", "123456");
        Map<String, Object> user = server.userById(App.getInstance().getUser_id());
        CouponReceiveActivity receive = open(CouponReceiveActivity.class, new Intent());
        RecyclerView free = awaitRows(receive, R.id.rl_shop, 1);
        // Tapping the head of the one free coupon claims it.
        tapChild(free, 0, R.id.ll_head);
        awaitToast("领取成功");
        // a coupon with no total amount
        server.couponTemplates.get(0).put("total_amount", 0.0);
        awaitRows(open(CouponReceiveActivity.class, new Intent()), R.id.rl_shop, 1);
        settle();

        ConponShopActivity shop = open(ConponShopActivity.class, new Intent());
        RecyclerView market = awaitRows(shop, R.id.rl_shop, 1);
        tapChild(market, 0, R.id.ll_head);
        // The exchange dialog's button names a cost of 100 fortune points; after exchanging, the
        // user's fuqi reads 200.0.
        assertEquals("用100福气兑换", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.Btn_duihuan));
        ShadowDialog.getLatestDialog().findViewById(R.id.Btn_duihuan).performClick();
        awaitToast("兑换成功");
        assertEquals(200.0, (Double) user.get("fuqi"), 0.001);

        MyCouponActivity mine = open(MyCouponActivity.class, new Intent());
        // Two unused coupons, the claimed one and the exchanged one. The first one's detail shows
        // a QR bitmap 320 pixels wide and its serial, which is kept for the scan.
        RecyclerView unused = awaitRows(mine, R.id.recyclerView, 2);
        tapChild(unused, 0, R.id.btn_detil);
        CouponDetailActivity detail = next(mine, CouponDetailActivity.class);
        ImageView qr = detail.findViewById(R.id.coupon_code);
        assertEquals(320, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        String serial = detail.getIntent().getStringExtra("serial_number");
        assertEquals("满100金豆可用", text(detail.getWindow().getDecorView(), R.id.coupon_restrict));
        // After template 1's end_time changes, the all tab lists a single row containing the 500
        // threshold text.
        server.couponTemplates.get(1).put("end_time", 1700000001.0);
        mine.findViewById(R.id.rb_all).performClick();
        await(() -> unused.getAdapter().getItemCount() == 1 && texts(unused).contains("500金豆可用"));

        // The first user is signed out so the scan is made from another account.
        App.getInstance().deleteUserInfo();
        login("13900000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapView(main.findViewById(R.id.iv_home_search), 50);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner screen's first child under the content frame is the EditText that takes the
        // serial. "确定" confirms it, and the scanner's result intent is returned to the main
        // screen.
        ViewGroup scannerScreen = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) scannerScreen.getChildAt(0)).setText(serial);
        clickText(scannerScreen, "确定");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        WebViewActivity scanned = next(main, WebViewActivity.class);
        await(() -> "满100减10".equals(text(scanned.getWindow().getDecorView(), R.id.coupon_name)));
        // The scanned coupon opens the web view screen with its name, and its server status
        // becomes "1".
        assertEquals("1", server.coupons.get(0).get("status"));

        // An unknown code, C0, is reported as an invalid coupon.
        WebViewActivity unknown = open(WebViewActivity.class, new Intent().putExtra("result", "C0"));
        await(() -> "无效的优惠券".equals(text(unknown.getWindow().getDecorView(), R.id.btn_down)));

        ActivityController<MerchantActivity> screen = Robolectric.buildActivity(MerchantActivity.class).setup();
        MerchantActivity merchant = screen.get();
        await(() -> "卡券总金额为10.00元".equals(text(merchant.getWindow().getDecorView(), R.id.mTv_totle)));
        awaitRows(merchant, R.id.rl_shop, 1);
        // After a full stop and restart, no dialog may still be showing, and the list again holds
        // its one row.
        screen.pause().stop().restart().start().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        awaitRows(merchant, R.id.rl_shop, 1);
    }
}
