/*
 * Walks one account's orders through each status using the in-process shop server. It checks which
 * footer buttons each status shows in the list and on the detail page. Two orders are created; one
 * is paid and the other cancelled. The paid order is moved to awaiting receipt by editing the
 * server's data directly, then received, reviewed and deleted. The private helpers place an order,
 * open the order list for a status, fetch a laid-out row and answer confirmation dialogs.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.activity.common.EvaluateActivity;
import com.dorvelia.onlyde.activity.common.OrderDetailActivity;
import com.dorvelia.onlyde.activity.common.OrderPayActivity;
import com.dorvelia.onlyde.activity.my.OrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * My orders: the footer for each status, cancel, confirm receipt, review, delete.
 */
public class OrderJobTest extends JobTestBase {

    /**
     * Buys one unit of the goods option straight from the confirm screen, opened with type 1011.
     * It waits for the generated order number and the consignee to show before committing. It then
     * waits for the next screen, which starts once the server has answered.
     */
    private void buyNow(String goodsId, String productId) throws Exception {
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, new Intent().putExtra("number", "1").putExtra("type", 1011)
                .putExtra("goods_id", goodsId).putExtra("product_id", productId));
        await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_order_sn).startsWith("订单号:SN"));
        await(() -> texts(confirm.getWindow().getDecorView()).contains("收货人：王五"));
        confirm.findViewById(R.id.tv_commit).performClick();
        await(() -> peekNext(confirm) != null);
    }

    /**
     * Opens the order list filtered by the status key and waits until exactly count rows have
     * loaded. A list that never reaches count fails the wait after ten seconds.
     */
    private OrderActivity orders(String type, int count) throws Exception {
        OrderActivity list = open(OrderActivity.class, new Intent().putExtra("title", "我的订单").putExtra("type", type));
        final RecyclerView rows = list.findViewById(R.id.rl_order);
        await(() -> rows.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * Returns null for a row that is not laid out, so callers only ask for rows already on screen.
     */
    private static View row(OrderActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.rl_order)).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Checks the latest alert's message before clicking its positive button, so a wrong dialog
     * fails here rather than being confirmed.
     */
    private static void confirmDialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(message, org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cancelConfirmReceiptReviewAndDelete() throws Exception {
        login("13800000000", "123456");
        addAddress("王五", "13811112222", "城南路5号");
        buyNow("2", "2001");
        buyNow("4", "4001");

        OrderActivity unpaid = orders("stay_pay", 2);
        assertEquals(View.VISIBLE, row(unpaid, 0).findViewById(R.id.ll_no_pay).getVisibility());
        assertEquals("待付款", text(row(unpaid, 0), R.id.tv_type));
        // The second saved order is opened directly by its id. Its detail page must offer paying
        // but not reviewing.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("order_id", (String) server.orders.get(1).get("order_id")));
        await(() -> "待付款".equals(text(detail.getWindow().getDecorView(), R.id.tv_type)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_no_pay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_no_evaluate).getVisibility());
        detail.findViewById(R.id.pay).performClick();
        // Paying is started for a result. The pay screen is built from that intent, and its
        // outcome is handed back below.
        Intent payIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        OrderPayActivity pay = open(OrderPayActivity.class, payIntent);
        settle();
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPayPassword)).setText("654321");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> peekNext(pay) != null);
        // The pay screen runs as a separate activity here, so RESULT_OK is handed to the detail
        // page by hand. The page must then reload and show the order as awaiting shipment.
        shadowOf(detail).receiveResult(payIntent, Activity.RESULT_OK, null);
        await(() -> "待发货".equals(text(detail.getWindow().getDecorView(), R.id.tv_type)));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_no_pay).getVisibility());

        // The list still shows both rows as first loaded. Cancelling row 0 deletes that order on
        // the server. The reloaded unpaid list is empty because the other order is now paid.
        row(unpaid, 0).findViewById(R.id.tv_payDelete).performClick();
        confirmDialog("是否取消该订单？");
        await(() -> server.orders.size() == 1);
        final RecyclerView unpaidRows = unpaid.findViewById(R.id.rl_order);
        await(() -> unpaidRows.getAdapter().getItemCount() == 0);

        // Shipping is not driven through the app, so the remaining order is moved to awaiting
        // receipt on the server directly.
        server.orders.get(0).put("order_type", "stay_receive");
        OrderActivity receiving = orders("stay_receive", 1);
        // In this list the pay footer is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(receiving, 0).findViewById(R.id.ll_no_pay).getVisibility());
        row(receiving, 0).findViewById(R.id.ll_no_delivery).performClick();
        confirmDialog("确认收货？");
        await(() -> "have_receive".equals(server.orders.get(0).get("order_type")));

        Map<String, Object> item = ((List<Map<String, Object>>) server.orders.get(0).get("goods_list")).get(0);
        EvaluateActivity review = open(EvaluateActivity.class, new Intent().putExtra("imageUrl", "").putExtra("orderGoodsId", (String) item.get("order_goods_id")));
        // Submitting with no comment is refused with a toast.
        review.findViewById(R.id.bt_login).performClick();
        assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        type(review, R.id.et_comment_content, "很好吃");
        // Lets the earlier click's debounce run out, so the second submit is handled.
        settle();
        review.findViewById(R.id.bt_login).performClick();
        await(review::isFinishing);
        // Reviewing the order's only goods marks it as commented and moves the whole order to
        // finished.
        assertEquals(1, ((Number) item.get("is_comment")).intValue());
        assertEquals("finished", server.orders.get(0).get("order_type"));

        OrderActivity finished = orders("finished", 1);
        assertEquals(View.VISIBLE, row(finished, 0).findViewById(R.id.ll_all).getVisibility());
        row(finished, 0).findViewById(R.id.tv_allDelete).performClick();
        confirmDialog("是否删除订单信息？");
        // Deleting from the finished list removes the order from the server.
        await(server.orders::isEmpty);
    }
}
