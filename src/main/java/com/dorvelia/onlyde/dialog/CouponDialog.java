/*
 * Bottom-anchored dialog that offers a coupon in exchange for points and shows the user's balance.
 * The constructor inflates and binds the layout, setUiData fills in the coupon and wires the
 * exchange button to a server request, and setUi fills in the balance. A successful exchange shows
 * the server's message and closes the dialog.
 */
package com.dorvelia.onlyde.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvelia.fz_tools.dialog.bottom.BaseDialog;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.CouponsEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.utils.LoadImg;
import com.dorvelia.onlyde.utils.ToastUtils;
import com.bumptech.glide.Glide;

import org.json.JSONObject;

public class CouponDialog extends BaseDialog implements View.OnClickListener {

    View view;
    Context mContext;

    public CouponDialog(Context context) {
        super(context);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_coupon_dialog, null);
        // Binding in the constructor means every annotated field below is set before any setter
        // can be called.
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView() {
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the container to the whole window and pushes its content to the bottom, and
        // the window itself also uses bottom gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mLlTop.setLayoutParams(params);
        mLlTop.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setUiBeforShow() {
        // A View holds one click listener, so whichever runs last, this or setUiData, decides what
        // the exchange button does.
        btnExchange.setOnClickListener(this);
        btnDetail.setOnClickListener(this);
    }
    @BindView(R.id.Tv_yu_e)
    TextView mTvBalance;
    @BindView(R.id.mTv_jin_e)
    TextView mTvMoney;
    @BindView(R.id.mTv_msg)
    TextView mTvMsg;
    @BindView(R.id.mTv_xianzhi)
    TextView mTvLimit;
    @BindView(R.id.mTv_img)
    ImageView mIvImage;
    @BindView(R.id.btn_detil)
    Button btnDetail;
    @BindView(R.id.Btn_duihuan)
    Button btnExchange;


    @SuppressLint("SetTextI18n")
    public void setUiData(final CouponsEntity couponsEntity) {
        btnExchange.setText("用"+couponsEntity.getIntegration()+"福气兑换");
        mTvMoney.setText(couponsEntity.getMoney()+"元");
        mTvLimit.setText("满"+couponsEntity.getStart_money()+"元可用");
        mTvMsg.setText(couponsEntity.getDescription());
        Glide.with(mContext).load(LoadImg.addHttps(couponsEntity.getImage())).into(mIvImage);
        // Replaces the listener from setUiBeforShow on the same button, so the exchange request is
        // what runs on tap once this has been called.
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the coupon template id with its integration cost; on success the JSON
                // field message is shown as a toast, empty if absent, then the dialog closes.
                ApiDao.getInstance().getCoupon(mContext, couponsEntity.getCoupon_tpl_id(),couponsEntity.getIntegration(), new ResultCallBack() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        String message = json.optString("message");
                        ToastUtils.ShowToastUtilsNo(mContext,message);
                        dismiss();
                    }

                    @Override
                    public void onSuccess(JsonData jsonData) {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
switch (v.getId()){
}


    }
    @SuppressLint("SetTextI18n")
    public void setUi(UserInfoEntity userInfoEntity) {
        mTvBalance.setText("您的账户余额还有"+userInfoEntity.getFuqi()+"福气");
    }
}
