/*
 * Checks the goods details page for goods 1 against the shop server. It covers the login prompt
 * when logged out, a page whose data never loaded, and the hints, latest comment and likes. It
 * also covers comments filtered by stars, the description, the support button, and the quantity
 * dialog's stock and input limits.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.dialog.ShoppingNumberDialog;
import com.dorvelia.onlyde.view.FlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The goods page: its hints, latest comment and likes, comments by stars, the description, options
 * with their stock, support without QQ, and the login prompt for a logged-out user.
 */
public class ProductJobTest extends JobTestBase {

    /**
     * Waits for this goods name, so callers only use it for goods that carry that name.
     */
    private static GoodsDetailsActivity goods(String id) throws Exception {
        GoodsDetailsActivity goods = open(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", id).putExtra("type", 1));
        await(() -> texts(goods.getWindow().getDecorView()).contains("橡木实木地板"));
        return goods;
    }

    @Test
    public void detailsLikeCommentsDescriptionAndOptions() throws Exception {
        GoodsDetailsActivity loggedOut = goods("1");
        loggedOut.findViewById(R.id.tv_add_cart).performClick();
        assertEquals("您还没有登录，请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        settle();

        login("13800000000", "123456");
        network(false);
        // When opened with the server unreachable, the page never gets its goods, so buying must
        // not show the quantity dialog.
        GoodsDetailsActivity unloaded = open(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "1").putExtra("type", 1));
        settle();
        unloaded.findViewById(R.id.tv_buy).performClick();
        assertTrue(!unloaded.mShoppingNumberDialog.isShowing());
        network(true);
        GoodsDetailsActivity goods = goods("1");
        View page = goods.getWindow().getDecorView();
        await(() -> texts(page).contains("地板很结实"));
        assertTrue(texts(page).contains("可用20银豆抵扣20金豆"));
        assertTrue(texts(page).contains("此产品购买后可返5.0%银豆"));
        assertTrue(texts(page).contains("12人已赞"));
        goods.findViewById(R.id.iv_praise).performClick();
        awaitToast("点赞成功");
        // A like raises the count from 12 to 13, both on the page and in the server's data.
        assertTrue(texts(page).contains("13人已赞"));
        assertEquals(13.0, (Double) server.goods().get(0).get("digg"), 0.001);

        final RecyclerView comments = goods.findViewById(R.id.rl_evaluate);
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        ((RadioButton) goods.findViewById(R.id.rb_three)).setChecked(true);
        // The three-star filter also returns two comments, so the wait also needs the comment text
        // that this filter's answer holds.
        await(() -> comments.getAdapter().getItemCount() == 2 && texts(comments).contains("颜色一般"));

        WebView description = goods.findViewById(R.id.wb_detail);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("A级橡木"));

        goods.findViewById(R.id.tv_service).performClick();
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        settle();

        goods.findViewById(R.id.tv_add_cart).performClick();
        ShoppingNumberDialog dialog = goods.mShoppingNumberDialog;
        settle();
        assertEquals("库存剩余50件", text(dialog.getWindow().getDecorView(), R.id.tv_amount));
        EditText number = dialog.findViewById(R.id.et_num);
        // Twelve digits are cut to the first nine, so the field never holds more than nine
        // characters.
        number.setText("123456789012");
        assertEquals("123456789", number.getText().toString());
        FlowLayout colours = dialog.findViewById(R.id.flowLayout);
        // The option at index 1 has no stock. Choosing it toasts insufficient stock, and the
        // remaining count drops from 50 to 0.
        colours.getChildAt(1).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("库存剩余0件", text(dialog.getWindow().getDecorView(), R.id.tv_amount));
    }
}
