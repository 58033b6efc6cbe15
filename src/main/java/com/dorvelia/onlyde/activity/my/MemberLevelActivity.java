/*
 * Shows the signed-in user's name, avatar and membership tier, with four circular progress bars
 * for the tier thresholds, and lets a low-tier user apply to move up. initData reads the cached
 * user entity from App, chooses the label and bar maximum from the commission rank, and then
 * requests rank data from the server. The response fills the bars and the commission text and
 * stores the spending total in totalprice. The apply button checks the review flag, the rank and
 * totalprice before calling the join endpoint, so totalprice stays 0 until the rank request has
 * returned.
 */
package com.dorvelia.onlyde.activity.my;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.http.ApiException;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.HttpResultFunc;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.view.CircleImageView;
import com.dorvelia.fz_tools.view.RateTextCircularProgressBar;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.api.UserApiService;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.ApplyJoinEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.entity.UserRankEntity;
import com.bumptech.glide.Glide;

import rx.Observable;

/**
 * 会员等级
 */

public class MemberLevelActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.pb_vip1)
    RateTextCircularProgressBar mPbVip1;
    @BindView(R.id.pb_vip2)
    RateTextCircularProgressBar mPbVip2;
    @BindView(R.id.pb_vip3)
    RateTextCircularProgressBar mPbVip3;
    @BindView(R.id.pb_vip4)
    RateTextCircularProgressBar mPbVip4;
    /**
     * Spending total from the rank response; it is 0 until that response arrives, and applyJoin
     * compares it with the 2000 threshold.
     */
    private double totalprice;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_member_level);
        setTitle("会员级别");
    }

    @Override
    public void initView() {
        super.initView();
        // The bound view fields stay null until this runs, and initData uses them.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The user entity comes from the App singleton, not from this request, so a user must
        // already be stored there; a null entity would throw on the next line.
        UserInfoEntity userInfoEntity = App.getInstance().getUserInfoEntity();
        mTvName.setText(userInfoEntity.getUserName());
        // The error drawable is shown when the avatar URL fails to load.
        Glide.with(activity)
                .load(userInfoEntity.getAvatar())
                .error(R.mipmap.img_huiyuan)
                .into(mIvHead);
        // Only the bar for the current rank gets an explicit maximum, matching its label below
        // (rank 2 gives 10000, labelled 1W); a rank outside 1..4 sets neither label nor maximum.
        switch (userInfoEntity.getUserCommissionRank()) {
            case 1:
                mTvLevel.setText("Lv.会员");
                mPbVip1.setMax(2000);
                break;
            case 2:
                mTvLevel.setText("Lv.加盟");
                mPbVip2.setMax(10000);
                break;
            case 3:
                mTvLevel.setText("Lv.代理商");
                mPbVip3.setMax(60000);
                break;
            case 4:
                mTvLevel.setText("Lv.商会会员");
                mPbVip4.setMax(150000);
                break;
        }
        // Threshold labels are set for every rank, so all four bars show them even though only one
        // bar was given a maximum.
        mPbVip1.setText("2K");
        mPbVip2.setText("1W");
        mPbVip3.setText("6W");
        mPbVip4.setText("15W");
        getNetData();
    }

    private void getNetData() {
        // HttpResultFunc unwraps the server result into UserRankEntity before it reaches the
        // subscriber.
        Observable userRank = RetrofitFactory.createRetrofit(UserApiService.class)
                .getUserRank(App.getInstance().getUser_id())
                .map(new HttpResultFunc<UserRankEntity>());
        HttpMethod.getInstance().getNetData(userRank, new ProgressSubscriber<UserRankEntity>(activity, true) {
            @Override
            public void onNext(UserRankEntity entity) {
                totalprice = entity.getTotalprice();
                // The rank is read again from App when the response arrives; bars below the
                // current tier are set to 100, and the current tier's bar gets the total truncated
                // to int (2345.8 becomes 2345).
                switch (App.getInstance().getUserInfoEntity().getUserCommissionRank()) {
                    case 1:
                        mPbVip1.setProgress((int) totalprice);
                        break;
                    case 2:
                        mPbVip1.setProgress(100);
                        mPbVip2.setProgress((int) totalprice);
                        break;
                    case 3:
                        mPbVip1.setProgress(100);
                        mPbVip2.setProgress(100);
                        mPbVip3.setProgress((int) totalprice);
                        break;
                    case 4:
                        mPbVip1.setProgress(100);
                        mPbVip2.setProgress(100);
                        mPbVip3.setProgress(100);
                        mPbVip4.setProgress((int) totalprice);
                        break;
                }

                // The four commission values from the response are inserted as they are into one
                // description, one line per tier.
                mTvInfo.setText("会员：将得到所销售产品" + entity.getMember() + "的佣金\n"
                        + "加盟：将得到所销售产品" + entity.getBusiness() + "的佣金\n"
                        + "代理：将得到所销售产品" + entity.getAgent() + "的佣金\n"
                        + "商盟：将得到所销售产品" + entity.getCommerce() + "的佣金,享受商会资金及人力资源支持");
            }
        });
    }

    @OnClick(R.id.bt_apply)
    public void onClick() {
        // flag comes from the cached user entity: 1 shows the under-review toast, 2 the approved
        // toast, and any other value starts a new application.
        int flag = App.getInstance().getUserInfoEntity().getFlag();
        if (flag == 1) {
            ShowToast("审核中");
        } else if (flag == 2) {
            ShowToast("审核已通过");
        } else {
            applyJoin();
        }
    }

    private void applyJoin() {
        // Only users below rank 2 who have spent at least 2000 may apply; rank 1 with totalprice
        // 1999.5 gets the not-enough-spending toast, and rank 2 or higher gets the level toast.
        if (App.getInstance().getUserInfoEntity().getUserCommissionRank() < 2) {
            if (totalprice >= 2000) {
                // No HttpResultFunc map is applied to this request, so the subscriber receives
                // ApplyJoinEntity directly and shows its message.
                Observable applyJoin = RetrofitFactory.createRetrofit(UserApiService.class)
                        .getApplyJoin(App.getInstance().getUser_id());
                HttpMethod.getInstance().getNetData(applyJoin, new ProgressSubscriber<ApplyJoinEntity>(activity) {

                    @Override
                    public void onApiError(ApiException e) {
                        // API errors are shown as a toast carrying the exception message.
                        ShowToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApplyJoinEntity entity) {
                        ShowToast(entity.getMessage());
                    }
                });
            } else {
                ShowToast("消费金额不够");
            }
        } else {
            ShowToast("等级不够");
        }
    }
}
