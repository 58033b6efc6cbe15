/*
 * Shows the main page of a goods detail screen: gallery banner, title, price, silver-bean and
 * rebate hints, a single comment and a praise count. The host activity passes a
 * BuildingMallDetailEntity to setUiData. That call stores the goods id and stock count that later
 * clicks rely on, and starts a separate request for one comment. Pulling the scroll view far
 * enough up asks the activity to switch to its detail page. The praise button posts a like and
 * bumps the locally held count. The host must be a GoodsDetailsActivity, since several paths cast
 * getActivity() to it.
 */
package com.dorvelia.onlyde.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_net.http.HttpMethod;
import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.fz_tools.utils.TimeUtil;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.fz_tools.view.RBannerView;
import com.dorvelia.fz_tools.view.SuperScrollView;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.activity.home.GoodsDetailsActivity;
import com.dorvelia.onlyde.api.HomeServiceApi;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.BuildingMallDetailEntity;
import com.dorvelia.onlyde.entity.CommentGoodsEntity;
import com.dorvelia.onlyde.entity.ProductsEntity;
import com.dorvelia.onlyde.net.GoodsMethod;
import com.dorvelia.onlyde.utils.TextViewUtil;
import com.bumptech.glide.Glide;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class GoodsFragment extends BaseGoodsFragment implements RBannerView.onLoadUiData<String> {
    @BindView(R.id.sl_root)
    SuperScrollView mSlRoot;
    @BindView(R.id.tv_up)
    TextView mTvUp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_silver_hint)
    TextView mTvSilverHint;
    @BindView(R.id.tv_rebate_hint)
    TextView mTvRebateHint;
    @BindView(R.id.banner_goods)
    RBannerView<String> mBanner;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_comment)
    RelativeLayout mLlComment;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rb_rank)
    RatingBar mRbRank;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_praise)
    ImageView mIvPraise;
    @BindView(R.id.tv_praise)
    TextView mTvPraise;

    private List<ProductsEntity> productsEntities;
    /**
     * Stock count kept as a string and set in setUiData; the select button treats exactly "0" as
     * out of stock.
     */
    private String goodsNumber;
    /**
     * Goods id from setUiData, sent with the praise request.
     */
    private String mGoodsId;
    private Subscription mSubscribe;
    /**
     * Praise count shown in mTvPraise; set from the entity and incremented locally after each
     * successful praise.
     */
    private int mDigg;


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // A pull-up below -300 hands over to the detail page, e.g. -350 switches and -200 does
        // not. In either case the banner autoplay restarts, since it is stopped while the finger
        // moves.
        mSlRoot.setOnPullUpListener(new SuperScrollView.OnPullUpListener() {
            @Override
            public void OnPullUp(int distance) {
                if (distance < -300) {
                    ((GoodsDetailsActivity) getActivity()).SwitchDetailPage();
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
    protected void initData() {
        super.initData();
    }

    private void getOneGoodsCommentData(String goodsId) {
        // Fills the comment block from one comment of this goods. mLlComment is only made visible
        // here, so if the request errors, onError does nothing and the block keeps the visibility
        // the layout gave it.
        GoodsMethod.getInstance().getOneGoodsComment(goodsId, new ProgressSubscriber<CommentGoodsEntity>(mContext, false) {
            @Override
            public void onNext(CommentGoodsEntity commentGoodsEntity) {
                mLlComment.setVisibility(View.VISIBLE);
                mTvName.setText(StrUtil.encryptUserName(commentGoodsEntity.getUserName()));
                mTvContent.setText(commentGoodsEntity.getContent());
                // addTime is in seconds; multiplying by 1000 gives the milliseconds the formatter
                // takes. Long.valueOf and Float.valueOf throw NumberFormatException on a
                // non-numeric string.
                mTvTime.setText(TimeUtil.getFormatTime(Long.valueOf(commentGoodsEntity.getAddTime()) * 1000, "yyyy-MM-dd HH:mm"));
                mRbRank.setRating(Float.valueOf(commentGoodsEntity.getCommentRank()));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void setUiData(BuildingMallDetailEntity detailEntity) {
        // Id, stock and the comment request come before the attribute check. So a goods with no
        // attributes still gets its comment loaded and its praise id set, while banner, title,
        // price and praise state stay unfilled after the toast.
        mGoodsId = detailEntity.getGoodsId();
        goodsNumber = detailEntity.getGoodsNumber();
        // Rebate is parsed once and used both for the hint text and to hide it; e.g. "5" becomes
        // 5.0f and %s%% prints "5.0%".
        float rebate = Float.valueOf(detailEntity.getGoodsRebate());
        mTvSilverHint.setText(String.format("可用%s银豆抵扣%s金豆", detailEntity.getIntegral(), detailEntity.getIntegral()));
        mTvRebateHint.setText(String.format("此产品购买后可返%s%%银豆", rebate));
        getOneGoodsCommentData(detailEntity.getGoodsId());

        if (detailEntity.getAttributes().isEmpty()) {
            Toast.makeText(mContext, "此商品未设置正确，请联系客服", Toast.LENGTH_SHORT).show();
            return;
        }
        // Type 0 hides the silver-bean hint; a rebate of exactly 0 hides the rebate hint.
        if (detailEntity.getType() == 0) {
            mTvSilverHint.setVisibility(View.GONE);
        }
        if (rebate == 0) {
            mTvRebateHint.setVisibility(View.GONE);
        }

        //banner
        List<String> images = detailEntity.getGoodsGallery();
        mBanner.setData(images);
        // The banner calls back into loopLoadUiData to draw each image URL.
        mBanner.setOnLoadUiData(this);

        mTvTitle.setText(detailEntity.getGoodsName());
        String goodsMoney = detailEntity.getShopPrice() + "金豆";
        mTvMoney.setText(TextViewUtil.getSizeSpanSpToPx(mContext, goodsMoney, 15));
        // icon_praise marks an already praised goods; clickPraise switches to the same icon on
        // success.
        if (detailEntity.getIsDigg()) {
            //宝贝已赞
            mIvPraise.setImageResource(R.mipmap.icon_praise);
        } else {
            mIvPraise.setImageResource(R.mipmap.icon_praise_pre);
        }

        mDigg = detailEntity.getDigg();
        mTvPraise.setText(String.format("%s人已赞", mDigg));
    }

    @OnClick({R.id.tv_all_evaluate, R.id.tv_select, R.id.iv_praise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_evaluate:
                ((GoodsDetailsActivity) getActivity()).SwitchEvaluate();
                break;
            case R.id.tv_select:
                // Compares strings, so only exactly "0" blocks the quantity dialog and shows the
                // out-of-stock toast.
                if (goodsNumber.equals("0")) {
                    ToastUtil.showToast(getContext(), "库存不足");
                    return;
                }
                ((GoodsDetailsActivity) getActivity()).mShoppingNumberDialog.show();
                break;
            case R.id.iv_praise:
                clickPraise();
                break;
        }
    }

    private void clickPraise() {
        // When not logged in (a missing flag counts as false) the tap does nothing, with no
        // prompt.
        if (!SPUtil.getInstance(mContext).read("is_login", false)) {
            return;
        }
        Observable<BaseHttpResult> observable =
                RetrofitFactory.createRetrofit(HomeServiceApi.class).clickPraise(mGoodsId, App.getInstance().getUser_id());
        // On success the server message is toasted and the count rises by one locally rather than
        // being reloaded, e.g. 12 becomes "13人已赞". The same handler runs on every tap, whatever
        // the current praise state.
        HttpMethod.getInstance().getNetData(observable, new ProgressSubscriber<BaseHttpResult>(mContext) {
            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                Toast.makeText(mContext, baseHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                mDigg++;
                mTvPraise.setText(String.format("%s人已赞", mDigg));
                mIvPraise.setImageResource(R.mipmap.icon_praise);
            }
        });
    }

    @Override
    public void loopLoadUiData(Context context, String data, ImageView imageView) {
        // Glide shows img_shangpin if the URL fails to load.
        Glide.with(context).load(data).error(R.mipmap.img_shangpin).into(imageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mSubscribe is unsubscribed only when set; the banner's play is stopped along with the
        // fragment.
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        mBanner.StopPlay();
    }
}
