/*
 * Screen where the user rates one ordered goods item and writes a comment about it. startActivity
 * puts the image URL and the order-goods id into the Intent, and setRootView reads them back out.
 * initView shows the image once the views are bound. On the button click, the text is checked and
 * the request is sent through ApiDao. A successful reply shows the server message and closes the
 * screen.
 */
package com.dorvelia.onlyde.activity.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.dao.ApiDao;
import com.bumptech.glide.Glide;

/**
 * @des 订单评价界面
 */

public class EvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_goods_pic)
    ImageView ivGoodsPic;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Picture of the goods being rated, loaded into ivGoodsPic. It is null if the Intent has no
     * extra.
     */
    private String imageUrl;
    /**
     * Id of the order item this comment is for, sent unchanged with the request.
     */
    private String orderGoodsId;


    /**
     * The extras are read here, before initView runs, so imageUrl is already set when Glide loads
     * it.
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_evaluate);
        setTitle("评价");
        imageUrl = getIntent().getStringExtra("imageUrl");
        orderGoodsId = getIntent().getStringExtra("orderGoodsId");

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The view binding has to happen first, or ivGoodsPic is still null. If the image fails to
        // load, the R.mipmap.img_dwy placeholder is shown instead.
        Glide.with(this).load(imageUrl).error(R.mipmap.img_dwy).into(ivGoodsPic);

    }


    /**
     * The extra keys here must match the ones setRootView reads.
     */
    public static void startActivity(Context context, String imageUrl, String orderGoodsId) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("orderGoodsId", orderGoodsId);
        context.startActivity(intent);
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        String content = etCommentContent.getText().toString().trim();
        // Text that is blank after trimming gives a prompt and no request; a comment of only
        // spaces counts as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "说点什么吧！");
            return;
        }
        // The float rating is sent as text, so 4.5 stars becomes "4.5" and 3 becomes "3.0".
        String rating = String.valueOf(ratingBar.getRating());
        ApiDao.getInstance().getCommentOrderGoods(this, orderGoodsId, rating, content, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                // The screen closes only on success; any other outcome is left to the callback's
                // other handlers, so the screen stays open.
                ToastUtil.showToast(EvaluateActivity.this, data.getMessage());
                EvaluateActivity.this.finish();
            }
        });
    }
}
