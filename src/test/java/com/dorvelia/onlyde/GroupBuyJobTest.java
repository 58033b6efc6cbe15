/*
 * Drives the group-buy flow end to end against the in-process shop server. It sorts the group
 * list, opens a group and buys a share through the quantity dialog and the order screens. It then
 * checks that order on the my-group-buys tabs and its detail page. A second test pays for an order
 * in another group and expects the ended tab to show a refund. Each test first logs in and adds an
 * address, because the confirm and detail screens are checked for that consignee.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvelia.onlyde.activity.common.ConfirmOrderActivity;
import com.dorvelia.onlyde.activity.common.OrderPayActivity;
import com.dorvelia.onlyde.activity.home.GroupBuyingDetailsActivity;
import com.dorvelia.onlyde.activity.home.GroupPurchaseActivity;
import com.dorvelia.onlyde.activity.my.GroupOrderDetailActivity;
import com.dorvelia.onlyde.activity.my.MyGroupBuyActivity;
import com.dorvelia.onlyde.dialog.ShoppingNumberDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Group buying: the list, a group buy's page, a share bought within the cap, my group buys.
 */
public class GroupBuyJobTest extends JobTestBase {

    @Test
    public void buyAShareWithinTheCapAndSeeItInMyGroupBuys() throws Exception {
        login("13800000000", "123456");
        addAddress("王五", "13811112222", "城南路5号");

        GroupPurchaseActivity groups = open(GroupPurchaseActivity.class, new Intent());
        final RecyclerView list = groups.findViewById(R.id.lv_group_purchase);
        // Four groups must load before the sort tabs are used. Each of the two clicks below
        // reorders the list, which is checked by the group name that the row at adapter position 1
        // shows.
        await(() -> list.getAdapter().getItemCount() == 4);
        groups.findViewById(R.id.ll_time).performClick();
        await(() -> texts(rowOnTop(list, 1)).contains("团购电饭煲"));
        groups.findViewById(R.id.tv_new).performClick();
        await(() -> texts(rowOnTop(list, 1)).contains("团购按摩椅"));
        tapRow(list, 1);
        GroupBuyingDetailsActivity detail = next(groups, GroupBuyingDetailsActivity.class);
        await(() -> texts(detail.getWindow().getDecorView()).contains("团购按摩椅"));
        // Lets pending main-looper work, such as the click debounce left by the row tap, run out,
        // so that the next click is not dropped.
        settle();
        detail.findViewById(R.id.tv_select_number).performClick();
        ShoppingNumberDialog dialog = (ShoppingNumberDialog) ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.et_num);
        // Nine is more than the dialog allows for this group, so it toasts insufficient stock and
        // sets the field back to 8, the most it accepts.
        number.setText("9");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("8", number.getText().toString());
        number.setText("2");
        dialog.findViewById(R.id.tv_add).performClick();
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        await(() -> texts(confirm.getWindow().getDecorView()).contains("收货人：王五"));
        await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_order_sn).startsWith("订单号:SN"));
        confirm.findViewById(R.id.tv_commit).performClick();
        // The order is submitted over HTTP, and the pay screen starts only when that answer
        // arrives. peekNext ignores implicit intents, so only a real next screen ends the wait.
        await(() -> peekNext(confirm) != null);
        next(confirm, OrderPayActivity.class);
        // The order saved on the server must name group 1, the group that was opened from the
        // list.
        assertEquals("1", server.orders.get(0).get("activity_id"));

        MyGroupBuyActivity mine = open(MyGroupBuyActivity.class, new Intent());
        final RecyclerView rows = mine.findViewById(R.id.recyclerView);
        // The adapter may still be null before the first load answers, so it is checked before its
        // count.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("待付款"));
        // An unpaid group order shows its pay button and hides its review button.
        assertEquals(android.view.View.VISIBLE, rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_pay).getVisibility());
        assertTrue(!rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_evaluate).isShown());
        // The ended tab holds no rows for this order. Switching back to the all tab brings the row
        // back before it is tapped.
        mine.findViewById(R.id.rb_end).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
        settle();
        mine.findViewById(R.id.rb_all).performClick();
        await(() -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        GroupOrderDetailActivity detailPage = next(mine, GroupOrderDetailActivity.class);
        await(() -> texts(detailPage.getWindow().getDecorView()).contains("收货人：王五"));
        assertTrue(texts(detailPage.getWindow().getDecorView()).contains("团购价：3999.00金豆"));
        assertEquals(android.view.View.VISIBLE, detailPage.findViewById(R.id.ll_join).getVisibility());
        assertEquals(android.view.View.GONE, detailPage.findViewById(R.id.ll_no_pay).getVisibility());

        // Group 2 has ended, so its select button reads as ended. A real touch goes through the
        // view's own touch handling, unlike performClick. An unchanged count of shown dialogs
        // therefore proves that no quantity dialog opened.
        GroupBuyingDetailsActivity full = open(GroupBuyingDetailsActivity.class, new Intent().putExtra("activityId", "2"));
        await(() -> "团购已结束".equals(text(full.getWindow().getDecorView(), R.id.tv_select_number)));
        int shown = ShadowDialog.getShownDialogs().size();
        tapView(full.findViewById(R.id.tv_select_number), 50);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anEndedGroupRefundsWhatWasPaidAboveItsFinalPrice() throws Exception {
        login("13800000000", "123456");
        addAddress("王五", "13811112222", "城南路5号");
        GroupBuyingDetailsActivity detail = open(GroupBuyingDetailsActivity.class, new Intent().putExtra("activityId", "3"));
        await(() -> texts(detail.getWindow().getDecorView()).contains("团购电饭煲"));
        settle();
        detail.findViewById(R.id.tv_select_number).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText("2");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_order_sn).startsWith("订单号:SN"));
        confirm.findViewById(R.id.tv_commit).performClick();
        await(() -> peekNext(confirm) != null);
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        settle();
        // The pay dialog is filled with the pay password and confirmed. Waiting for a next screen
        // means waiting for the payment answer.
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etPayPassword)).setText("654321");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> peekNext(pay) != null);

        MyGroupBuyActivity mine = open(MyGroupBuyActivity.class, new Intent());
        final RecyclerView rows = mine.findViewById(R.id.recyclerView);
        // Only the ended tab is opened, and its single row must show 200.00 gold beans due back.
        mine.findViewById(R.id.rb_end).performClick();
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("应退回：200.00金豆"));
    }
}
