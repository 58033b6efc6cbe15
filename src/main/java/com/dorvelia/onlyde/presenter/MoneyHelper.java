/*
 * Runs the wallet requests: wallet details, the two exchange-review screens, the two exchange
 * submissions, paged income/expense details and paged invite-friend info. Every request carries
 * the current user id from App and goes through the shared LoadDataUtil with the caller's tag.
 * Results go to whichever view field matches the request. Constructors fill one of three of these
 * fields and setters fill the other two, and a success callback whose view is null drops the
 * result. Two views are shared: the review view receives both exchangeSilverReview and
 * drawCashReview, and the success view receives both exchangeSilver and exchangeRmb.
 */
package com.dorvelia.onlyde.presenter;

import android.content.Context;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.LoadDataUtil;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.ExchangeSliverReviewEntity;
import com.dorvelia.onlyde.entity.FinanceDetail;
import com.dorvelia.onlyde.entity.MyWalletEntity;
import com.dorvelia.onlyde.entity.UsersInfoEntity;
import com.dorvelia.onlyde.presenter.interfaceview.ICommonView;
import com.dorvelia.onlyde.presenter.interfaceview.IFinanceDetailView;
import com.dorvelia.onlyde.presenter.interfaceview.ISuccessView;
import com.dorvelia.onlyde.presenter.interfaceview.IinviteFriend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包业务逻辑类
 */

public class MoneyHelper extends Presenter {
    /**
     * Context passed to every LoadDataUtil call.
     */
    private Context mContext;
    private ICommonView<MyWalletEntity> walletDetailView;
    private ICommonView<ExchangeSliverReviewEntity> exchangeSliverReviewEntityView;
    private ISuccessView exchangeSilverView;
    private IFinanceDetailView iFinanceDetailView;
    private IinviteFriend iInviteFriend;

    /**
     * Overloads are picked by the static type of the second argument, and each fills at most one
     * view; the others stay null until a setter runs.
     */
    public MoneyHelper(Context mContext, IinviteFriend iInviteFriend) {
        this.mContext = mContext;
        this.iInviteFriend = iInviteFriend;
    }

    /**
     * Leaves every view null; results arrive only for views later given through the two setters.
     */
    public MoneyHelper(Context mContext) {
        this.mContext = mContext;
    }

    public MoneyHelper(Context mContext, IFinanceDetailView iFinanceDetailView) {
        this.mContext = mContext;
        this.iFinanceDetailView = iFinanceDetailView;
    }

    public MoneyHelper(Context mContext, ICommonView<MyWalletEntity> walletDetailView) {
        this.mContext = mContext;
        this.walletDetailView = walletDetailView;
    }

    /**
     * Must be called before exchangeSilverReview or drawCashReview, or their results are
     * discarded.
     */
    public void setExchangeSliverReviewEntityView(ICommonView<ExchangeSliverReviewEntity> exchangeSliverReviewEntityView) {
        this.exchangeSliverReviewEntityView = exchangeSliverReviewEntityView;
    }

    /**
     * Must be set before exchangeSilver or exchangeRmb for either to report success.
     */
    public void setExchangeSilverView(ISuccessView exchangeSilverView) {
        this.exchangeSilverView = exchangeSilverView;
    }

    //    获取用户钱包详情
    public void userWallet(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Finance/user_wallet", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (walletDetailView != null) {
                    // The reply's data is read as a single MyWalletEntity object.
                    walletDetailView.SuccessView(data.getBean(MyWalletEntity.class));
                }
            }
        });
    }

    //   获取兑换银豆页面信息
    public void exchangeSilverReview(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Finance/exchange_yindou_review", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (exchangeSliverReviewEntityView != null) {
                    exchangeSliverReviewEntityView.SuccessView(data.getBean(ExchangeSliverReviewEntity.class));
                }
            }
        });
    }

    //   兑换银豆
    public void exchangeSilver(String fuqi_number, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        // The amount is passed as the given string; no parsing or range check happens here.
        params.put("fuqi_number", fuqi_number);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Finance/exchange_yindou", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (exchangeSilverView != null) {
                    exchangeSilverView.SuccessView();
                }
            }
        });
    }

    //   兑换人民币页面
    public void drawCashReview(String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Finance/drawcash_review", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // Uses the same view as exchangeSilverReview, but this reply has different keys,
                // so the entity is built by hand instead of via getBean.
                if (exchangeSliverReviewEntityView != null) {
                    try {
                        JSONObject jsonObject = data.getData();
                        ExchangeSliverReviewEntity exchangeSliverReviewEntity = new ExchangeSliverReviewEntity();
                        // Field mapping: user_money_balance goes to fuqiBalance and exchange_rmb
                        // to exchangePayPoints; inside exchange_rule, user_money goes to fuqi and
                        // rmb to payPoints.
                        exchangeSliverReviewEntity.setFuqiBalance(jsonObject.getString("user_money_balance"));
                        exchangeSliverReviewEntity.setExchangePayPoints(jsonObject.getInt("exchange_rmb"));
                        ExchangeSliverReviewEntity.ExchangeRuleBean exchangeRuleBean = new ExchangeSliverReviewEntity.ExchangeRuleBean();
                        JSONObject object = jsonObject.getJSONObject("exchange_rule");
                        exchangeRuleBean.setFuqi(object.getInt("user_money"));
                        exchangeRuleBean.setPayPoints(object.getInt("rmb"));
                        exchangeSliverReviewEntity.setExchangeRule(exchangeRuleBean);
                        exchangeSliverReviewEntityView.SuccessView(exchangeSliverReviewEntity);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    //   申请提现
    public void exchangeRmb(String amount, String qcode_img, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        params.put("amount", amount);
        params.put("qcode_img", qcode_img);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Finance/apply_drawcash", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // Shares the success view with exchangeSilver, so a screen using both cannot tell
                // from the callback alone which request succeeded.
                if (exchangeSilverView != null) {
                    exchangeSilverView.SuccessView();
                }
            }
        });
    }

    //    获取收入支出明细
    public void getFinanceDetail(String tag, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        params.put("page", page);
        // Fixed at 20 rows per page; page is passed as given.
        params.put("pagesize", 20);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/Finance/user_income_cost", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (iFinanceDetailView != null) {
                    List<FinanceDetail> detailLists = data.getList(FinanceDetail.class);
                    // An empty page is reported as an error rather than an empty success. For
                    // example, with 40 rows in all, asking for page 3 yields an empty list and
                    // onError.
                    if (detailLists.isEmpty()) {
                        iFinanceDetailView.onError();
                    } else {
                        iFinanceDetailView.onFinanceSuccessView(data.getList(FinanceDetail.class));
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // After the base handling, the view is told of the failure the same way as for an
                // empty page.
                super.onError(msg);
                iFinanceDetailView.onError();
            }
        });
    }

    //    获取邀请好友信息
    public void getInviteFriend(String tag, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        params.put("page", page);
        params.put("pagesize", 20);
        LoadDataUtil.getInstance().loadData(mContext, "https://app.shop.example/App/public/invite_friend_infos", params, tag, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                if (iInviteFriend != null) {
                    List<UsersInfoEntity> usersInfoEntities = data.getList(UsersInfoEntity.class);
                    // As with finance details, an empty list is routed to onError instead of a
                    // success with no rows.
                    if (usersInfoEntities.isEmpty()) {
                        iInviteFriend.onError();
                    } else {
                        iInviteFriend.onInviteFriendSuccessView(data.getList(UsersInfoEntity.class));
                    }
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (iInviteFriend != null) {
                    iInviteFriend.onError();
                }
            }
        });
    }

    /**
     * Clears the wallet and review views so that later callbacks aimed at them do nothing.
     */
    @Override
    public void onDestroy() {
        if (walletDetailView != null) {
            walletDetailView = null;
        }
        if (exchangeSliverReviewEntityView != null) {
            exchangeSliverReviewEntityView = null;
        }
    }
}
