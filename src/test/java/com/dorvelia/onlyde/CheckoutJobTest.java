/*
 * Walks one purchase end to end: login, two addresses, two units added from the goods page, the
 * cart settled, the second address picked on the confirm screen, and payment with the wallet
 * password. The address pick is done by hand. The intent the confirm screen starts for a result
 * opens AddressActivity, and that activity's result intent is fed back through receiveResult. The
 * server's order record is checked at the end.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvelia.onlyde.activity.MainActivity;
import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.activity.common.OrderPayActivity;
import com.dorvelia.onlyde.activity.common.PaySucceedsActivity;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.activity.my.AddressActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dialog.ShoppingNumberDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Add a product to the cart, settle it, confirm the order and pay it from the wallet.
 */
public class CheckoutJobTest extends JobTestBase {

    @Test
    public void addToCartCheckOutAndPay() throws Exception {
        login("13800000000", "123456");
        // The first address added is the one the confirm screen shows at first (王五); the second is
        // picked later.
        addAddress("王五", "13811112222", "城南路5号");
        addAddress("赵六", "13833334444", "城北路6号");

        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "2").putExtra("type", 1));
        await(() -> texts(goods.getWindow().getDecorView()).contains("强化复合地板"));
        goods.findViewById(R.id.tv_add_cart).performClick();
        // The quantity dialog is read from the activity's field; 2 entered and confirmed gives the
        // add-to-cart success toast.
        ShoppingNumberDialog dialog = goods.mShoppingNumberDialog;
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_num)).setText("2");
        dialog.findViewById(R.id.tv_confirm).performClick();
        awaitToast("加入购物车成功");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_cart).performClick();
        settle();
        final RecyclerView cart = main.findViewById(R.id.rv_cart);
        await(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() == 1);
        main.findViewById(R.id.cart_checkBox).performClick();
        settle();
        main.findViewById(R.id.tv_settlement).performClick();
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_order_sn).startsWith("订单号:SN"));
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("收货人：王五"));
        confirm.findViewById(R.id.ll_address).performClick();
        // Taken from the for-result queue and used to build AddressActivity with that same intent,
        // so the result handed back is matched to this request.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // Emptying the plain started-activity queue here means the peekNext and next calls below
        // only see activities started after this point.
        while (shadowOf(confirm).getNextStartedActivity() != null) {
            // the address list, started for its result, is taken above
        }
        AddressActivity addresses = open(AddressActivity.class, pick);
        RecyclerView rows = addresses.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // The second row is 赵六; tapping it sets AddressActivity's result, which is delivered to
        // the confirm screen as RESULT_OK.
        tapRow(rows, 1);
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("收货人：赵六"));
        settle();
        confirm.findViewById(R.id.tv_commit).performClick();
        await(() -> peekNext(confirm) != null);
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        settle();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.etPayPassword);
        // The wallet password for this user; a successful payment leads on to PaySucceedsActivity.
        password.setText("654321");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> peekNext(pay) != null);
        next(pay, PaySucceedsActivity.class);

        Map<String, Object> order = server.orders.get(0);
        assertEquals("stay_shipping", order.get("order_type"));
        assertEquals("赵六", order.get("consignee"));
        // The remaining balance plus the silver beans used must equal 10000 − 240. The order's 240
        // may be split between money and beans in any proportion.
        assertEquals(10000 - 240, Double.parseDouble(String.valueOf(server.userById(App.getInstance().getUser_id()).get("user_money"))) + (Double) order.get("cost_yindou"), 0.001);
    }
}
