/*
 * Lets the user confirm a withdrawal of the amount passed in the "money" extra, but only after
 * uploading a QR code image. Tapping the upload area calls getPermission on API 23 and up, and
 * onSucceed then shows the picture dialog; on older versions the dialog opens directly. In the
 * dialog, item 0 takes a photo and item 1 picks one, and onCrop uploads the cropped file and
 * stores the returned path in pic. The finish button sends money and pic through
 * MoneyHelper.exchangeRmb. SuccessView, the callback this activity registers with MoneyHelper,
 * opens the withdrawal success page and closes this screen.
 */
package com.dorvelia.onlyde.activity.money;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.SelectPicDialog;
import com.dorvelia.fz_tools.dialog.listener.OnOpenItemClickL;
import com.dorvelia.fz_tools.ui.BasePhotoActivity;
import com.dorvelia.fz_tools.utils.ToastUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.entity.UpLoadEntity;
import com.dorvelia.onlyde.net.UserMethod;
import com.dorvelia.onlyde.presenter.MoneyHelper;
import com.dorvelia.onlyde.presenter.interfaceview.ISuccessView;
import com.bumptech.glide.Glide;

public class ConfirmRechageActivity extends BasePhotoActivity implements ISuccessView, OnOpenItemClickL {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.iv_qrCode)
    ImageView mIvQrCode;
    private MoneyHelper moneyHelper;
    /**
     * Raw amount from the intent extra, shown with a fixed ".00" suffix; it is null when the extra
     * is absent.
     */
    private String money;
    private SelectPicDialog mSelectPicDialog;
    /**
     * Server path of the uploaded QR image; stays null until an upload's onNext sets it, which
     * blocks submission in onClick.
     */
    private String pic;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_confirm_rechage);
        setTitle("确认提现");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        // The amount is treated as a whole number, so "50" is shown as "￥50.00".
        mTvMoney.setText("申请提现金额：￥" + money + ".00");
        moneyHelper = new MoneyHelper(this);
        // Registers this activity as the ISuccessView that MoneyHelper reports to for exchangeRmb.
        moneyHelper.setExchangeSilverView(this);
        initDialog();
    }

    private void initDialog() {
        mSelectPicDialog = new SelectPicDialog(activity);
        mSelectPicDialog.setOnOpenItemClick(this);
    }

    @OnClick({R.id.bt_finish, R.id.uploadCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                // Choosing a photo alone is not enough: pic is set only after the upload succeeds.
                if (TextUtils.isEmpty(pic)) {
                    ToastUtil.showToast(this, "请上传您的二维码");
                    return;
                }
                moneyHelper.exchangeRmb(money, pic,"提现中");
                break;
            case R.id.uploadCode:
                // API 23 brought runtime permissions, so on those versions the dialog waits for
                // getPermission and is shown from onSucceed.
                if (Build.VERSION.SDK_INT >= 23) {
                    getPermission();
                } else {
                    mSelectPicDialog.show();
                }
                break;
        }
    }

    @Override
    public void SuccessView() {
        Bundle bundle = new Bundle();
        // Selects the withdrawal variant of the success page.
        // finish() keeps Back from returning to this finished request.
        bundle.putInt("type", PaySuccessActivity.WITHDRAW);
        showActivity(PaySuccessActivity.class, bundle);
        finish();
    }

    @Override
    public void onSucceed(int code) {
        mSelectPicDialog.show();
    }

    @Override
    public void ErrorView() {

    }

    @Override
    public void onOpenItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the dialog's item order, 0 for camera and 1 for gallery; any other
        // position does nothing.
        switch (position) {
            case 0:
                useCamera(true);
                break;
            case 1:
                selectPhoto(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCrop(Bitmap bitmap, String stringPath) {
        super.onCrop(bitmap, stringPath);
        // Uploads the cropped file under the "draw_cash" category; ProgressSubscriber is bound to
        // this activity while the request runs.
        UserMethod.getInstance().upLoadImg("draw_cash", stringPath, new ProgressSubscriber<UpLoadEntity>(activity) {
            @Override
            public void onNext(UpLoadEntity upLoadEntity) {
                // Keeps the original-image path for exchangeRmb and previews it; if the load
                // fails, the placeholder drawable is shown.
                pic = upLoadEntity.getOriImg();
                Glide.with(activity)
                        .load("http://app.example/" + pic)
                        .error(R.mipmap.img_fenleixiao)
                        .into(mIvQrCode);
            }
        });
    }

}
