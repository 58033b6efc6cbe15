/*
 * Runs the message center screen, which shows one row for each of four message categories: order,
 * system, finance and friend_rebate. Each time initData runs, and again on every onResume, it
 * fetches a summary through ApiDao.getMessageTop. It writes the newest content of each category
 * into that category's row and shows or hides the row's unread marker from the is_read flags.
 * Tapping a row opens that category's list activity and sends getMassgeDatil with the category
 * key. Only a successful reply hides the marker for that row. Returning to this screen runs the
 * fetch again, so all four markers then reflect the server's latest state.
 */
package com.dorvelia.onlyde.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.MessageTopEntity;

import java.util.List;

/**
 * Description : 消息中心
 */
public class MyMessageActivity extends BaseActivity {
    /**
     * Latest order message text; the other three TextViews below play the same role for their
     * categories.
     */
    @BindView(R.id.order_message)
    TextView orderMessage;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;
    @BindView(R.id.tv_finance_message)
    TextView tvFinanceMessage;
    @BindView(R.id.tv_friend_rebate)
    TextView tvFriendRebate;
    /**
     * Unread marker for the order row: visible while is_read reports the order category as unread,
     * and gone otherwise.
     */
    @BindView(R.id.order_tx)
    TextView orderTx;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.system_tx)
    TextView systemTx;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.finance_tx)
    TextView financeTx;
    @BindView(R.id.ll_finance)
    LinearLayout llFinance;
    @BindView(R.id.friend_tx)
    TextView friendTx;
    @BindView(R.id.ll_friend_rebate)
    LinearLayout llFriendRebate;
    /**
     * Summary from the most recent getMessageTop reply; each fetch replaces it, and only that
     * fetch's callback reads it.
     */
    private MessageTopEntity dataBean;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_my_message);
        setTitle("我的消息");
    }

    @Override
    public void initView() {
        super.initView();
        // The bound fields are null until this runs, and every network callback in this class
        // writes to them, so binding must come before any request.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        ApiDao.getInstance().getMessageTop(this, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // The reply fields are read straight from this bean with no null check on the bean
                // or on is_read.
                dataBean = data.getBean(MessageTopEntity.class);
                List<MessageTopEntity.OrderBean> order = dataBean.getOrder(); // 订单
                List<MessageTopEntity.SystemBean> system = dataBean.getSystem(); // 通知
                List<MessageTopEntity.OrderBean> finance = dataBean.getFinance(); // 金融
                List<MessageTopEntity.OrderBean> friend_rebate = dataBean.getFriend_rebate(); // 好友团购
                MessageTopEntity.OrderDetail is_read = dataBean.getIs_read();
                // Only element 0 is shown, e.g. a three-item order list puts the first item's
                // content in the row. A null or empty list leaves the text as it was, either the
                // layout's default or the previous fetch's value.
                if (order != null && order.size() > 0) {
                    orderMessage.setText(order.get(0).getContent());
                }
                if (system != null && system.size() > 0) {
                    tvSystemMessage.setText(system.get(0).getContent());
                }
                if (friend_rebate != null && friend_rebate.size() > 0) {
                    tvFriendRebate.setText(friend_rebate.get(0).getContent());
                }
                if (finance != null && finance.size() > 0) {
                    tvFinanceMessage.setText(finance.get(0).getContent());
                }

                // Each flag is checked on its own: false shows the marker (VISIBLE) and true
                // removes it (GONE), so any mix of the four can be shown.
                if (!is_read.isOrder()) {
                    orderTx.setVisibility(View.VISIBLE);
                } else {
                    orderTx.setVisibility(View.GONE);
                }
                if (!is_read.isSystem()) {
                    systemTx.setVisibility(View.VISIBLE);
                } else {
                    systemTx.setVisibility(View.GONE);
                }
                if (!is_read.isFriend_rebate()) {
                    friendTx.setVisibility(View.VISIBLE);
                }else {
                    friendTx.setVisibility(View.GONE);
                }
                if (!is_read.isFinance()) {
                    financeTx.setVisibility(View.VISIBLE);
                }else {
                    financeTx.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves all four row containers; the view id picks the branch.
     */
    @OnClick({R.id.ll_friend_rebate, R.id.ll_finance, R.id.ll_notification, R.id.ll_order})
    public void onClick(View view) {
        switch (view.getId()) {
            // 点击订单消息
            case R.id.ll_order:
                // The list screen opens at once while the mark-as-read request runs alongside it.
                // If the request does not succeed, the marker is left showing until the next
                // refresh.
                showActivity(OrderMessageActivity.class);
                // 点击消息，已读
                ApiDao.getInstance().getMassgeDatil(this, App.getInstance().getUser_id(), "order",new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        orderTx.setVisibility(View.GONE);
                    }
                });
                break;
            // 点击通知消息
            case R.id.ll_notification:
                showActivity(SystemMessageActivity.class);
                // 点击消息，已读
                ApiDao.getInstance().getMassgeDatil(this, App.getInstance().getUser_id(), "system",new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        systemTx.setVisibility(View.GONE);
                    }
                });
                break;

            // 点击金融消息
            case R.id.ll_finance:
                showActivity(FinanceMessageActivity.class);
                // 点击消息，已读
                ApiDao.getInstance().getMassgeDatil(this, App.getInstance().getUser_id(), "finance",new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        financeTx.setVisibility(View.GONE);
                    }
                });
                break;
            // 点击好友团购
            case R.id.ll_friend_rebate:
                showActivity(FriendRebateMessageActivity.class);
                // 点击消息，已读
                ApiDao.getInstance().getMassgeDatil(this, App.getInstance().getUser_id(), "friend_rebate",new ResultCallBack() {
                    @Override
                    public void onSuccess(JsonData data) {
                        friendTx.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * Fetches the summary again on every return to the screen, so markers reflect reads done
     * inside the list activities.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
