/*
 * Shows the current user's invitation counts and lets them share an invite web link through a
 * bottom popup with three share targets. initView builds one UMWeb link from the app's user id,
 * and onStart fetches the counts each time the screen becomes visible and writes them into the
 * bound views. Tapping the invite button opens the popup, and each icon click runs a ShareAction
 * with that link and shareListener. shareListener shows the progress dialog when sharing starts
 * and closes it on success, error or cancel. onActivityResult passes results back to the share SDK
 * so those callbacks can fire.
 */
package com.dorvelia.onlyde.activity.my;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.permission.SuperPermission;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.money.TotalAmountActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.InviteFriendEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.invitee_number)
    TextView inviteeNumber;
    @BindView(R.id.invitee_consume_number)
    TextView inviteeConsumeNumber;
    @BindView(R.id.ll_holder)
    LinearLayout llHolder;
    @BindView(R.id.invitee)
    Button invitee;
    @BindView(R.id.activity_invite_friend)
    RelativeLayout activityInviteFriend;

    @BindView(R.id.total_as)
    TextView totalAmount;

    /**
     * Null until the invite button is first tapped, so onClick and onDestroy check for null before
     * touching it; a new window is built on each tap made while none is showing.
     */
    private PopupWindow mPopupShareWindow;
    private InviteFriendEntity dataBean;
    /**
     * Created in initView; shareListener shows it when a share starts and closes it when the share
     * ends.
     */
    private ProgressDialog dialog;
    /**
     * Built once in initView and reused by all three share targets, so initView must run before
     * any share click.
     */
    private UMWeb web;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_invite_friend);
        setTitle("邀请好友");
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before any use of the annotated views, including the writes in the
        // onStart callback.
        ButterKnife.bind(this);
        dialog = new ProgressDialog(this);

        // The link carries the user id as read at this moment.
        String path = "http://app.inviteshare.example/App/Public/invite_friend_share?user_id=" + App.getInstance().getUser_id();
        web = new UMWeb(path);
        web.setTitle("示例应用");//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图
        web.setDescription("一个好用的app");//描述

        // Storage permission is requested at run time only from API 23 (M) on, with request code
        // 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SuperPermission.with(this).requestCode(101).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Because this runs in onStart, the counts reload whenever the user comes back, for
        // example from TotalAmountActivity.
        ApiDao.getInstance().getInviteFriendCount(activity, App.getInstance().getUser_id(), new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                dataBean = data.getBean(InviteFriendEntity.class);
                inviteeNumber.setText(dataBean.getInvitee_number() + "");
                inviteeConsumeNumber.setText(dataBean.getInvitee_consume_number() + "");
                // %S prints the total's string form in upper case, which leaves a plain number
                // such as 120 unchanged.
                totalAmount.setText(String.format("好友消费总金额：%S金豆", dataBean.getTotal_amount()));
            }
        });
    }

    /**
     * Opens the total-amount screen; it takes a View so it fits a click-handler signature.
     */
    public void totalass(View view) {
        showActivity(TotalAmountActivity.class);
    }

    @OnClick(R.id.invitee)
    public void showShare(View view) {
        // The else branch inflates a fresh layout and window each time no popup is showing.
        if (mPopupShareWindow != null && mPopupShareWindow.isShowing()) {
            mPopupShareWindow.showAtLocation(invitee, Gravity.BOTTOM, 0, 0);
        } else {
            // 加载popupWindow的布局文件
            View popupView = LayoutInflater.from(this).inflate(R.layout.layout_shape_dialog, null);
            // Full screen width, and height sized to the share icons. The background drawable
            // together with setFocusable(true) lets a tap outside the popup or the back key
            // dismiss it.
            mPopupShareWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置半透明背景
            mPopupShareWindow.setBackgroundDrawable(new ColorDrawable(0x50000000));
            //设置获得焦点
            mPopupShareWindow.setFocusable(true);
            mPopupShareWindow.showAtLocation(invitee, Gravity.BOTTOM, 0, 0);
            ImageView shareQq = popupView.findViewById(R.id.image_live_share_qq);
            ImageView shareWechat = popupView.findViewById(R.id.image_live_share_wechat);
            ImageView shareMoments = popupView.findViewById(R.id.image_live_share_quan);

            // The activity itself handles these clicks in onClick, which picks the platform by
            // view id.
            shareMoments.setOnClickListener(this);
            shareQq.setOnClickListener(this);
            shareWechat.setOnClickListener(this);

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_live_share_qq:
                new ShareAction(this).withText("this is title").withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                break;
            case R.id.image_live_share_wechat:
                new ShareAction(this).withText("this is title").withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case R.id.image_live_share_quan:
                new ShareAction(this).withText("this is title").withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;

        }
        // Runs after every click routed here, so choosing a target also closes the popup.
        if (mPopupShareWindow != null && mPopupShareWindow.isShowing()) {
            mPopupShareWindow.dismiss();
        }
    }

    /**
     * Callbacks from the share SDK for any platform. Each end state (result, error, cancel) closes
     * the dialog that onStart opened.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(InviteFriendActivity.this, "成功了", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(dialog);

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(InviteFriendActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(InviteFriendActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ and WeChat report back through this activity result; without forwarding it,
        // shareListener would never get its end callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the share popup and frees the share SDK's resources held for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup exists only if the invite button was tapped.
        if (mPopupShareWindow != null) {
            mPopupShareWindow.dismiss();
        }
        UMShareAPI.get(this).release();
    }
}
