/*
 * Covers voting screens and the recommend, report and invite flows for a signed-in user. Each form
 * is first submitted with missing or bad fields, checking the toast each rule raises, then
 * completed. A finishing activity and a new entry in the server's records list mark success.
 * Server data is also changed before screens load, so the lists show what was planted there.
 */
package com.dorvelia.onlyde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorvelia.onlyde.activity.home.VoteDetailActivity;
import com.dorvelia.onlyde.activity.home.VoteShopActivity;
import com.dorvelia.onlyde.activity.money.TotalAmountActivity;
import com.dorvelia.onlyde.activity.my.InviteFriendActivity;
import com.dorvelia.onlyde.activity.my.RecommendActivity;
import com.dorvelia.onlyde.activity.my.RecommendFormActivity;
import com.dorvelia.onlyde.activity.my.ReportActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.shadows.ShadowToast;


/**
 * Voting and player comments, recommending, reporting a merchant, inviting friends.
 */
public class CommunityJobTest extends JobTestBase {

    @Test
    public void voteSearchAndComment() throws Exception {
        login("13800000000", "123456");
        // A name containing a percent sign must be shown as is in the player list.
        server.players.get(0).put("name", "张小明100%");
        VoteShopActivity shop = open(VoteShopActivity.class, new Intent());
        final RecyclerView players = shop.findViewById(R.id.rl_shop);
        await(() -> players.getAdapter().getItemCount() == 2);
        settle();
        assertTrue(texts(players).contains("张小明100%"));
        // Voting for the first player raises its digg_number on the server to 11.0.
        tapChild(players, 0, R.id.digbtn);
        awaitToast("投票成功");
        assertEquals(11.0, (Double) server.players.get(0).get("digg_number"), 0.001);
        // the browse list asks for its next page, as at the end of the list
        shop.onLoadMoreRequested();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle();

        clickTitleRight(shop);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.search_et)).setText(" ");
        search.findViewById(R.id.search_cancel_btn).performClick();
        assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_et)).setText("李小红");
        search.findViewById(R.id.search_cancel_btn).performClick();
        await(() -> players.getAdapter().getItemCount() == 1);

        // Player 2's page is opened directly. An empty comment is refused, and the posted comment
        // shows on a freshly opened page for the same player.
        VoteDetailActivity detail = open(VoteDetailActivity.class, new Intent().putExtra("player_id", "2").putExtra("type", 1));
        await(() -> texts(detail.getWindow().getDecorView()).contains("李小红"));
        detail.findViewById(R.id.tv_buy).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        comment.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入您的评论!!", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("加油");
        comment.findViewById(R.id.tv_send).performClick();
        awaitToast("评论成功");
        VoteDetailActivity again = open(VoteDetailActivity.class, new Intent().putExtra("player_id", "2").putExtra("type", 1));
        await(() -> texts(again.getWindow().getDecorView()).contains("加油"));
    }

    @Test
    public void recommendReportAndInvite() throws Exception {
        login("13800000000", "123456");
        RecommendActivity intro = open(RecommendActivity.class, new Intent());
        intro.findViewById(R.id.tv_form).performClick();
        RecommendFormActivity form = next(intro, RecommendFormActivity.class);
        // The form checks the name first, then the phone (seven digits refused, eleven accepted),
        // then a photo. The type chosen from the popup is stored on the server as "product".
        form.findViewById(R.id.bt_pay).performClick();
        assertEquals("请输入推荐者姓名！", ShadowToast.getTextOfLatestToast());
        settle();
        type(form, R.id.et_recommendPerson, "孙七");
        type(form, R.id.et_recommendNum, "1380000");
        form.findViewById(R.id.bt_pay).performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        settle();
        type(form, R.id.et_recommendNum, "13855556666");
        form.findViewById(R.id.tv_recommend_type).performClick();
        // The popup is fetched from the application shadow as the latest one shown; its "商品" entry
        // sets the type text.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), "商品");
        assertEquals("商品", text(form.getWindow().getDecorView(), R.id.tv_recommend_type));
        type(form, R.id.tv_content, "好用的地板");
        settle();
        form.findViewById(R.id.bt_pay).performClick();
        assertEquals("请上传照片！", ShadowToast.getTextOfLatestToast());
        settle();
        // A picture is supplied for the iv_camera slot; only after that does submitting finish the
        // form.
        pickPicture(form, R.id.iv_camera);
        settle();
        form.findViewById(R.id.bt_pay).performClick();
        await(form::isFinishing);
        assertEquals("product", server.records.get(0).get("revomemnd_type"));

        ReportActivity report = open(ReportActivity.class, new Intent());
        // Report checks the merchant name first, then the content once name and address are
        // filled. Success adds a second record, of kind "report".
        report.findViewById(R.id.btn_jubao).performClick();
        assertEquals("请输入您要举报的商家名称", ShadowToast.getTextOfLatestToast());
        settle();
        type(report, R.id.ev_merchant_name, "某商家");
        type(report, R.id.ev_merchant_address, "某路1号");
        report.findViewById(R.id.btn_jubao).performClick();
        assertEquals("请输入您要举报的商家内容", ShadowToast.getTextOfLatestToast());
        settle();
        type(report, R.id.ev_merchant_msg, "以次充好");
        report.findViewById(R.id.btn_jubao).performClick();
        await(report::isFinishing);
        assertEquals("report", server.records.get(1).get("kind"));

        InviteFriendActivity invite = open(InviteFriendActivity.class, new Intent());
        // The invitee count and the consuming-invitee count both read 1 from the server.
        await(() -> "1".equals(text(invite.getWindow().getDecorView(), R.id.invitee_number)));
        assertEquals("1", text(invite.getWindow().getDecorView(), R.id.invitee_consume_number));
        invite.findViewById(R.id.invitee).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The WeChat share starts a chooser; the wrapped intent's text carries the invite link
        // with the user_id parameter.
        share.getContentView().findViewById(R.id.image_live_share_wechat).performClick();
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("invite_friend_share?user_id="));
        // total_as opens the friends list, which has one row for the invited user.
        invite.findViewById(R.id.total_as).performClick();
        TotalAmountActivity friends = next(invite, TotalAmountActivity.class);
        RecyclerView rows = friends.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("好友姓名：受邀用户"));
    }
}
