/*
 * Shows the main page of a group-buying goods: gallery banner, name, deposit, end time,
 * participant and price-ladder progress bars, and a quantity button. GroupBuyingDetailsActivity
 * passes a GroupBuyingDetailsEntity to setUiData. That call also stores the purchase limit and
 * disables the quantity button when the limit is 0 or already reached. A strong pull-up on the
 * scroll view makes the activity switch to its detail page, and a tap on the enabled quantity
 * button asks it to show its quantity dialog.
 */
package com.dorvelia.onlyde.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.fz_tools.view.SuperScrollView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.home.GroupBuyingDetailsActivity;
import com.dorvelia.onlyde.entity.GroupBuyingDetailsEntity;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;

public class GroupBuyingGoodsFragment extends BaseGroupBuyingDetailsFragment implements RBannerView.onLoadUiData<String> {
    @BindView(R.id.sl_root)
    SuperScrollView mSlRoot;
    @BindView(R.id.banner)
    RBannerView<String> mBanner;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_participate_number)
    TextView mTvParticipateNumber;
    @BindView(R.id.pb_participate_number)
    ProgressBar mPbParticipateNumber;
    @BindView(R.id.tv_price_ladder)
    TextView mTvPriceLadder;
    @BindView(R.id.pb_price_ladder)
    ProgressBar mPbPriceLadder;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;

    /**
     * Purchase limit from the entity; 0 turns quantity selection off.
     */
    private int amount;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_buying_goods, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // Set before any data arrives, so the banner can call loopLoadUiData for every image.
        mBanner.setOnLoadUiData(this);
    }

    @Override
    protected void initData() {
        super.initData();

        // Pull-ups below -300, e.g. -350, switch to the detail page. Every release restarts the
        // banner, which is paused while moving.
        mSlRoot.setOnPullUpListener(new SuperScrollView.OnPullUpListener() {
            @Override
            public void OnPullUp(int Distance) {
                if (Distance < -300) {
                    ((GroupBuyingDetailsActivity) getActivity()).SwitchDetailPage();
                }
                mBanner.Start();
            }

            @Override
            public void OnPullMove() {
                mBanner.StopPlay();
            }
        });
    }

    @Override
    public void setUiData(GroupBuyingDetailsEntity detailsEntity) {
        mBanner.setData(detailsEntity.getGoodsGallery());

        mTvName.setText(detailsEntity.getGoodsName());
        String deposit = detailsEntity.getDeposit() + "金豆";
        // The span runs from the first '.' to the end, so it covers the suffix too; e.g. "12.50金豆"
        // gives 2 to 7. With no '.', indexOf returns -1.
        int first = deposit.indexOf(".");
        mTvMoney.setText(TextViewUtil.getSizeSpanSpToPx(mContext, deposit, first, deposit.length(), 15));
        // End time is in seconds, times 1000 for milliseconds.
        mTvEndTime.setText(TimeUtil.getFormatTime(Long.valueOf(detailsEntity.getEndTime()) * 1000, "yyyy-MM-dd HH:mm"));
        mTvNumber.setText(detailsEntity.getParticipateNumber() + "件已购买");
        mTvParticipateNumber.setText("人数(" + detailsEntity.getParticipateNumber() + "人次)");

        // A rate of 0.375 becomes 37 on the bar's 0 to 100 scale, because the cast truncates.
        int peopleRate = (int) (detailsEntity.getPeopleRate() * 100.0);
        int currLadder = detailsEntity.getCurrLadder();
        amount = detailsEntity.getRestrictAmount();
        // A restrict amount of 0 disables quantity selection, and so does a group with no share left.
        if (amount == 0) {
            tvSelectNumber.setEnabled(false);
        } else if (detailsEntity.getParticipateNumber() >= amount) {
            tvSelectNumber.setText("团购已结束");
            tvSelectNumber.setEnabled(false);
        }

        mTvPriceLadder.setText("价格(" + detailsEntity.getShopPrice() + "金豆)");
        mPbParticipateNumber.setMax(100);
        mPbParticipateNumber.setProgress(peopleRate);

        if (detailsEntity.getPriceLadder() != null) {
            // The ladder bar fills as the current step drops: 4 steps give a max of 3, and step 1
            // shows 2 of 3. A null ladder leaves the bar untouched.
            int max = detailsEntity.getPriceLadder().size() - 1;
            mPbPriceLadder.setMax(max);
            mPbPriceLadder.setProgress(max - currLadder);
        }
    }

    @OnClick({R.id.tv_select_number})
    public void onClick() {
        ((GroupBuyingDetailsActivity) getActivity()).showShoppingNumberDialog();
    }

    @Override
    public void loopLoadUiData(Context context, String data, ImageView imageView) {
        Glide.with(context).load(data).error(R.mipmap.img_shangpin).into(imageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBanner.StopPlay();
    }
}
