/*
 * Shows the signed-in user's profile, balances and order badges, and opens the account pages from
 * that screen. On each resume it reads a stored login flag. When signed in it paints the cached
 * user info at once, then refreshes the user info and the order counts with two independent
 * requests. When signed out it resets the views to placeholders. Every click routed through
 * onClick first checks the same flag and shows the login dialog instead when it is false. Daily
 * sign-in shows a reward dialog that a Handler closes two seconds later. The async callbacks check
 * bound fields for null so they can return after the view is unbound.
 */
package com.dorvelia.onlyde.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseFragment;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.view.CircleImageView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.login.LoginActivity;
import com.dorvelia.onlyde.activity.money.MyWalletActivity;
import com.dorvelia.onlyde.activity.my.AddressActivity;
import com.dorvelia.onlyde.activity.my.InviteFriendActivity;
import com.dorvelia.onlyde.activity.my.MemberLevelActivity;
import com.dorvelia.onlyde.activity.my.MerchantActivity;
import com.dorvelia.onlyde.activity.my.MyCouponActivity;
import com.dorvelia.onlyde.activity.my.MyGroupBuyActivity;
import com.dorvelia.onlyde.activity.my.OrderActivity;
import com.dorvelia.onlyde.activity.my.RecommendActivity;
import com.dorvelia.onlyde.activity.my.ReportActivity;
import com.dorvelia.onlyde.activity.my.SettingActivity;
import com.dorvelia.onlyde.activity.my.UserDataActivity;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.dialog.LoginDialog;
import com.dorvelia.onlyde.dialog.SignDialog;
import com.dorvelia.onlyde.entity.OrderCountEntity;
import com.dorvelia.onlyde.entity.SignEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.net.UserMethod;
import com.bumptech.glide.Glide;

public class UserFragment extends BaseFragment {

    private Intent couponshop;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gold)
    TextView mTvGold;
    @BindView(R.id.tv_silver)
    TextView mTvSilver;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_good)
    TextView mTvGood;
    @BindView(R.id.tv_no_pay_count)
    TextView tvNoPayCount;
    @BindView(R.id.tv_no_goods_count)
    TextView tvNoGoodsCount;
    @BindView(R.id.tv_delivered_count)
    TextView tvDeliveredCount;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.tl_all_order)
    TableRow tlAllOrder;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.tv_no_goods)
    TextView tvNoGoods;
    @BindView(R.id.tv_delivered)
    TextView tvDelivered;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tl_wallet)
    TableRow tlWallet;
    @BindView(R.id.tl_address)
    TableRow tlAddress;
    @BindView(R.id.tl_group_buying)
    TableRow tlGroupBuying;
    @BindView(R.id.tl_friend)
    TableRow tlFriend;
    @BindView(R.id.tl_set)
    TableRow tlSet;
    @BindView(R.id.tl_apply)
    TableRow tlApply;
    @BindView(R.id.tl_seller_coupons)
    TableRow tlSellerCoupons;
    /**
     * Created in initDialog during initView; the handler, the sign-in callback and onDestroyView
     * all assume it exists.
     */
    private SignDialog signDialog;
    private LoginDialog loginDialog;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (signDialog.isShowing()){
                signDialog.dismiss();
            }
        }
    };
    Unbinder unbinder;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // A single Intent is reused by every order-list click. Each case overwrites the "title"
        // and "type" extras before starting it, so only the extras of the latest click are sent.
        orderIntent = new Intent(mContext, OrderActivity.class);
        initDialog();
        // Unlike the ids in onClick, the level label opens its page without any login check.
        mTvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(MemberLevelActivity.class);
            }
        });
    }

    private void initDialog() {
        signDialog = new SignDialog(mContext);
        loginDialog = new LoginDialog(mContext);
    }

    /**
     * Each listed id passes the login check first. When the flag is false only the login dialog
     * shows, and no page or request is started.
     */
    @OnClick({R.id.fl_head,
            R.id.tv_no_pay, R.id.tv_no_goods, R.id.tv_delivered, R.id.tv_evaluate, R.id.purse, R.id.tl_address, R.id.tl_group_buying, R.id.tl_friend, R.id.tl_all_order, R.id.tl_set, R.id.tl_apply, R.id.tl_seller_coupons, R.id.tv_sign, R.id.tl_my_coupon, R.id.tl_wallet, R.id.tl_report})
    public void onClick(View view) {
        if (!isLogin()) {
            loginDialog.show();
        } else {
            switch (view.getId()) {
                // The four status cases and the all-orders case differ only in their extras, e.g.
                // tv_no_pay sends title 待付款 with type "stay_pay" to the same order list.
                case R.id.tv_evaluate://待评价

                    orderIntent.putExtra("title", "待评价");
                    orderIntent.putExtra("type", "stay_comment");
                    startActivity(orderIntent);
                    break;
                case R.id.tv_delivered://待收货

                    orderIntent.putExtra("title", "待收货");
                    orderIntent.putExtra("type", "stay_receive");
                    startActivity(orderIntent);
                    break;
                case R.id.tv_no_goods://待发货

                    orderIntent.putExtra("title", "待发货");
                    orderIntent.putExtra("type", "stay_shipping");
                    startActivity(orderIntent);
                    break;
                case R.id.tv_no_pay://待付款

                    orderIntent.putExtra("title", "待付款");
                    orderIntent.putExtra("type", "stay_pay");
                    startActivity(orderIntent);
                    break;

                case R.id.fl_head://个人信息

                    showActivity(UserDataActivity.class);
                    break;
                case R.id.tl_address://地址管理

                    showActivity(AddressActivity.class);
                    break;
                case R.id.tl_friend:
                    showActivity(InviteFriendActivity.class);
                    break;
                case R.id.tl_set:
                    showActivity(SettingActivity.class);
                    break;
                case R.id.tl_apply:
                    showActivity(RecommendActivity.class);
                    break;
                case R.id.tl_seller_coupons:
                    showActivity(MerchantActivity.class);
                    break;
                case R.id.tv_sign://每日签到
                    // On success the dialog shows the reward, and the displayed good value is
                    // raised locally without a refetch. The sum is a double turned into a string,
                    // so a shown "12" plus a reward of 5 becomes "17.0".
                    UserMethod.getInstance().getDailySign(new ProgressSubscriber<SignEntity>(mContext) {
                        @Override
                        public void onNext(SignEntity entity) {
                            signDialog.setNum(entity.getReward_fuqi()).show();
                            double stringDouble = Double.valueOf(mTvGood.getText().toString().trim());
                            mTvGood.setText((stringDouble + entity.getReward_fuqi()) + "");

                            // Removing any pending message first restarts the timer, so a second
                            // sign-in within two seconds keeps the dialog open a full 2000 ms from
                            // the latest one.
                            handler.removeMessages(0);
                            handler.sendEmptyMessageDelayed(0, 2000);
                        }
                    });
                    break;
                case R.id.tl_all_order://全部订单

                    orderIntent.putExtra("title", "全部订单");
                    orderIntent.putExtra("type", "all");
                    startActivity(orderIntent);
                    break;
                case R.id.tl_my_coupon://我的优惠券
                    showActivity(MyCouponActivity.class);
                    break;
                // All the wallet entry points share one destination.
                case R.id.purse:
                case R.id.purse1:
                case R.id.purse2:
                case R.id.tl_wallet://我的钱包
                    showActivity(MyWalletActivity.class);

                    break;
                case R.id.tl_group_buying://我的拼团
                    showActivity(MyGroupBuyActivity.class);

                    break;
                case R.id.tl_report://喜报
                    showActivity(ReportActivity.class);
                    break;
            }
        }

    }

    private Intent orderIntent;//订单列表

    /**
     * Login state is a stored boolean under "is_login", read as false when nothing has been saved.
     */
    public boolean isLogin(){
        return SPUtil.getInstance(mContext).read("is_login",false);
    }


    public void getUserData() {//获取个人资料
        // The user info is cached in App even if the view is gone, so the next resume can paint it
        // from the cache.
        UserMethod.getInstance().getUserInfo(App.getInstance().getUser_id(), new ProgressSubscriber<UserInfoEntity>(mContext, false) {
            @Override
            public void onNext(UserInfoEntity entity) {
                App.getInstance().setUserInfoEntity(entity);
                // The view may be gone (unbound) by the time the answer comes.
                if (mTvName != null) {
                    setUserData(entity);
                }
            }
        });
        // This request runs alongside the user-info one, and either may finish first; they share
        // no state.
        ApiDao.getInstance().getOrderCount(getActivity(), new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // One bound field stands in for all four badges, since unbind nulls them together.
                if (tvNoPayCount == null) {
                    return;
                }
                OrderCountEntity countEntity = data.getBean(OrderCountEntity.class);
                String noPay = countEntity.getStay_pay();
                String noComment = countEntity.getStay_comment();
                String noDelivered = countEntity.getStay_receive();
                String noGoods = countEntity.getStay_shipping();
                // Each count arrives as a string and is parsed so it can be compared with 0 and
                // 99.
                int noPayNum = Integer.parseInt(noPay);
                int noCommentNum = Integer.parseInt(noComment);
                int noDeliveredNum = Integer.parseInt(noDelivered);
                int noGoodsNum = Integer.parseInt(noGoods);
                // Badge rule, repeated for all four counts: 0 hides the badge, 1 to 99 shows the
                // server's own text, and anything above 99 shows "99+". So 7 shows "7" and 150
                // shows "99+".
                if (noPayNum == 0) {
                    tvNoPayCount.setVisibility(View.GONE);
                } else {
                    tvNoPayCount.setVisibility(View.VISIBLE);
                    if (noPayNum > 99) {
                        tvNoPayCount.setText("99+");
                    } else {
                        tvNoPayCount.setText(noPay);
                    }
                }
                if (noCommentNum == 0) {
                    tvEvaluateCount.setVisibility(View.GONE);
                } else {
                    tvEvaluateCount.setVisibility(View.VISIBLE);
                    if (noCommentNum > 99) {
                        tvEvaluateCount.setText("99+");
                    } else {
                        tvEvaluateCount.setText(noComment);
                    }
                }


                if (noGoodsNum == 0) {
                    tvNoGoodsCount.setVisibility(View.GONE);
                } else {
                    tvNoGoodsCount.setVisibility(View.VISIBLE);
                    if (noGoodsNum > 99) {
                        tvNoGoodsCount.setText("99+");
                    } else {
                        tvNoGoodsCount.setText(noGoods);
                    }
                }
                if (noDeliveredNum == 0) {
                    tvDeliveredCount.setVisibility(View.GONE);
                } else {
                    tvDeliveredCount.setVisibility(View.VISIBLE);
                    if (noDeliveredNum > 99) {
                        tvDeliveredCount.setText("99+");
                    } else {
                        tvDeliveredCount.setText(noDelivered);
                    }
                }
            }
        });
    }

    /**
     * A null entity means nothing is cached yet. The login page opens instead, and the views keep
     * their current text.
     */
    private void setUserData(UserInfoEntity entity) {
        if (entity == null){
            showActivity(LoginActivity.class);
            return;
        }
        Glide.with(mContext).load(entity.getAvatar()).error(R.mipmap.img_huiyuan).into(mIvHead);
        mTvLevel.setVisibility(View.VISIBLE);
        mTvName.setText(entity.getUserName());
        mTvGold.setText(entity.getUserMoney());
        mTvSilver.setText(entity.getPayPoints());
        mTvGood.setText(entity.getFuqi());
        // Ranks 1 to 4 map to v1 to v4. Any other rank leaves the label text from before while it
        // is still made visible.
        switch (entity.getUserCommissionRank()) {
            case 1:
                mTvLevel.setText("v1");
                break;
            case 2:
                mTvLevel.setText("v2");
                break;
            case 3:
                mTvLevel.setText("v3");
                break;
            case 4:
                mTvLevel.setText("v4");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached entity is painted right away while the refresh is in flight, and the network
        // callback repaints it later. If nothing is cached yet, setUserData opens the login page.
        if (isLogin()) {
            getUserData();
            setUserData(App.getInstance().getUserInfoEntity());
        } else {
            // Signed-out placeholders: default avatar, level hidden, zero balances and all four
            // badges hidden.
            mIvHead.setImageResource(R.mipmap.img_huiyuan);
            mTvLevel.setVisibility(View.GONE);
            mTvName.setText("点击登录");
            mTvGold.setText("0");
            mTvSilver.setText("0");
            mTvGood.setText("0");
            tvNoGoodsCount.setVisibility(View.GONE);
            tvNoPayCount.setVisibility(View.GONE);
            tvEvaluateCount.setVisibility(View.GONE);
            tvDeliveredCount.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept so onDestroyView can null these fields, which the
        // callbacks' null checks rely on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending dismiss message is dropped and the dialog closed before unbinding, so the
        // two-second timer does not fire against a torn-down screen.
        handler.removeMessages(0);
        signDialog.dismiss();
        unbinder.unbind();
    }


}
