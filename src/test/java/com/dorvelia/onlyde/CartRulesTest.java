/*
 * Checks the rules behind the cart, order confirmation and payment. It mixes direct calls to the
 * goods API, taps on MainActivity's cart tab, and edits to the test server's data between screen
 * loads. Carts are filled through addToCart, then cartTab builds a fresh main screen so the cart
 * is read from the server again. Changing stock, cart rows or user balances on the server before
 * such a reload is how each refusal is provoked, and the toast text is compared right after the
 * click that should raise it.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.activity.common.OrderPayActivity;
import com.dorvelia.onlyde.entity.CreateOrderEntity;
import com.dorvelia.onlyde.net.GoodsMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The rules that the cart, the confirm screen and the payment rest on.
 */
public class CartRulesTest extends JobTestBase {

    /**
     * Adds to the signed-in user's cart through GoodsMethod directly instead of the goods screen.
     * The one-element array is a flag the anonymous subscriber can set, and the wait ends only
     * once onNext has run; a request that never reaches onNext never sets it.
     */
    private void addToCart(String goodsId, String productId, String number) throws Exception {
        final boolean[] done = {false};
        GoodsMethod.getInstance().addShoppingCar(goodsId, number, null, productId, new ProgressSubscriber<BaseHttpResult>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onNext(BaseHttpResult result) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    /**
     * Builds a new MainActivity on each call and switches it to the cart tab, so the list reflects
     * what the server holds at that moment.
     */
    private MainActivity cartTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_cart).performClick();
        settle();
        return main;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cartSelectionTotalsNumbersDeleteAndStock() throws Exception {
        // Two cart lines: two units of goods 2 and one unit of goods 4.
        login("13800000000", "123456");
        addToCart("2", "2001", "2");
        addToCart("4", "4001", "1");
        MainActivity main = cartTab();
        final RecyclerView cart = main.findViewById(R.id.rv_cart);
        await(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() == 2);

        // Settling with nothing selected is refused with the "请选择商品！" toast.
        main.findViewById(R.id.tv_settlement).performClick();
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast());
        settle();
        main.findViewById(R.id.cart_checkBox).performClick();
        assertEquals("共2件，合计：299.00", text(main.getWindow().getDecorView(), R.id.tv_cart_total));
        settle();
        tapChild(cart, 0, R.id.iv_count_add);
        await(() -> ((Number) server.cart().get(0).get("number")).intValue() == 3);
        assertEquals("共2件，合计：419.00", text(main.getWindow().getDecorView(), R.id.tv_cart_total));

        ((Map<String, Object>) ((List<Object>) server.goods().get(3).get("products")).get(0)).put("product_number", 0);
        MainActivity again = cartTab();
        final RecyclerView reloaded = again.findViewById(R.id.rv_cart);
        await(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() == 2);
        again.findViewById(R.id.cart_checkBox).performClick();
        settle();
        again.findViewById(R.id.tv_settlement).performClick();
        assertEquals("所选商品库存不足，请重新选择。", ShadowToast.getTextOfLatestToast());
        settle();

        // After iv_del, delete with the checkbox toggled off is refused. Toggled on again and
        // confirmed through the dialog's positive button, delete empties the server cart.
        again.findViewById(R.id.iv_del).performClick();
        settle();
        again.findViewById(R.id.cart_checkBox).performClick();
        settle();
        again.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        settle();
        again.findViewById(R.id.cart_checkBox).performClick();
        settle();
        again.findViewById(R.id.tv_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.cart().isEmpty());
    }

    @Test
    public void confirmRefusesNoAddressAndTooManySilverBeansAndPaymentChecksThePassword() throws Exception {
        // A second user buys one unit of goods 4 directly with type 1011 rather than through the
        // cart; committing before any address exists is refused.
        login("13900000000", "123456");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("number", "1").putExtra("type", 1011)
                .putExtra("goods_id", "4").putExtra("product_id", "4001"));
        // The order number appearing marks the confirm screen as loaded, so the commit click is
        // not made too early.
        await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_order_sn).startsWith("订单号:SN"));
        confirm.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        settle();

        addAddress("钱八", "13899990000", "城中路9号");
        // With an address added and 30.0 pay_points set on the server user, a fresh confirm screen
        // shows the consignee. Once iv_add is tapped, it offers 10.0 silver beans.
        server.userById(com.dorvelia.onlyde.base.App.getInstance().getUser_id()).put("pay_points", 30.0);
        ConfirmOrderActivity second = open(ConfirmOrderActivity.class, new Intent().putExtra("number", "1").putExtra("type", 1011)
                .putExtra("goods_id", "4").putExtra("product_id", "4001"));
        await(() -> texts(second.getWindow().getDecorView()).contains("收货人：钱八"));
        await(() -> text(second.getWindow().getDecorView(), R.id.tv_order_sn).startsWith("订单号:SN"));
        second.findViewById(R.id.iv_add).performClick();
        await(() -> texts(second.getWindow().getDecorView()).contains("(可用10.0银豆)"));
        ((EditText) second.findViewById(R.id.et_silver)).setText("11");
        second.findViewById(R.id.tv_commit).performClick();
        assertEquals("最多使用10.0个银豆", ShadowToast.getTextOfLatestToast());
        settle();
        ((EditText) second.findViewById(R.id.et_silver)).setText("10");
        second.findViewById(R.id.tv_commit).performClick();
        await(() -> peekNext(second) != null);
        OrderPayActivity pay = next(second, OrderPayActivity.class);
        CreateOrderEntity order = pay.getIntent().getParcelableExtra("data");
        assertEquals(server.orders.get(0).get("order_id"), order.getOrderId());
        settle();

        // With no payment password on the user, the pay button opens a dialog asking to set one.
        // Setting the type locally and an MD5 of the password on the server then brings up the
        // password dialog instead.
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请设置支付密码！"));
        ShadowDialog.getLatestDialog().dismiss();
        com.dorvelia.onlyde.base.App.getInstance().getUserInfoEntity().setPassword_type(1);
        server.userById(com.dorvelia.onlyde.base.App.getInstance().getUser_id()).put("pay_password", com.dorvelia.fz_tools.utils.Md5Util.getStringMD5("135790"));
        settle();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks run in this order: empty input; "123" in the wrong format; a well-formed but
        // wrong "000000" rejected by the server; and the right password, which still fails on the
        // gold bean balance and leaves the order in stay_pay.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etPayPassword)).setText("123");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etPayPassword)).setText("000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitToast("支付密码错误");
        ((EditText) dialog.findViewById(R.id.etPayPassword)).setText("135790");
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitToast("金豆余额不足");
        assertEquals("stay_pay", server.orders.get(0).get("order_type"));
    }

    @Test
    public void aCartThatComesBackChangedStartsUnselected() throws Exception {
        login("13800000000", "123456");
        addToCart("2", "2001", "2");
        addToCart("4", "4001", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_cart).performClick();
        settle();
        final RecyclerView cart = main.findViewById(R.id.rv_cart);
        await(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() == 2);
        tapChild(cart, 0, R.id.ll_select);
        assertTrue(text(main.getWindow().getDecorView(), R.id.tv_cart_total).startsWith("共1件"));

        // Removes a line on the server, then pauses and resumes the screen to reload the cart.
        // With one line left, the total reads zero items and 0.00, so the earlier selection is not
        // carried over.
        server.cart().remove(0);
        controller.pause().resume();
        await(() -> cart.getAdapter().getItemCount() == 1);
        assertEquals("共0件，合计：0.00", text(main.getWindow().getDecorView(), R.id.tv_cart_total));
    }
}
