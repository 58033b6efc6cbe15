/*
 * Collects a recommendation of a person or a product: a name, a mobile number, a type, a reason
 * and one uploaded photo. Tapping the camera image opens a two-choice picker, either directly or
 * after getPermission on Android M and later. The cropped image is uploaded at once and its URL is
 * kept in pic. onBtPay checks the fields in order and stops at the first problem with a toast,
 * then posts them through ApiDao and closes the screen on success.
 */
package com.dorvelia.onlyde.activity.my;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.SelectPicDialog;
import com.dorvelia.fz_tools.dialog.listener.OnOpenItemClickL;
import com.dorvelia.fz_tools.net.JsonData;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.fz_tools.ui.BasePhotoActivity;
import com.dorvelia.fz_tools.utils.StrUtil;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.dao.ApiDao;
import com.dorvelia.onlyde.entity.UpLoadEntity;
import com.dorvelia.onlyde.net.UserMethod;
import com.dorvelia.onlyde.view.AddPopupWindow;
import com.bumptech.glide.Glide;

import java.util.HashMap;

public class RecommendFormActivity extends BasePhotoActivity implements View.OnClickListener {
    @BindView(R.id.activity_recommend_form)
    LinearLayout activityRecommendForm;
    @BindView(R.id.et_recommendPerson)
    EditText etRecommendPerson;
    @BindView(R.id.et_recommendNum)
    EditText etRecommendNum;
    @BindView(R.id.tv_recommend_type)
    TextView tvRecommendType;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.bt_pay)
    Button btPay;
    /**
     * Picker dialog: position 0 starts the camera and position 1 picks from the gallery; either
     * choice dismisses it.
     */
    private SelectPicDialog dialog;
    /**
     * URL of the uploaded photo. It stays null until an upload succeeds, and onBtPay refuses to
     * submit while it is empty.
     */
    private String pic;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_recommend_form);
        setTitle("推荐商品或人才");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        initDialog();
        ivCamera.setOnClickListener(this);
    }

    private void initDialog() {
        dialog = new SelectPicDialog(this);
        dialog.setOnOpenItemClick(new OnOpenItemClickL() {
            @Override
            public void onOpenItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        useCameraBig(true);
                        dialog.dismiss();
                        break;
                    case 1:
                        selectPhotoBig(true);
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.bt_pay)
    public void onBtPay() {
        // All four texts are trimmed, so input of only spaces counts as empty.
        String recommendUser = etRecommendPerson.getText().toString().trim();
        String mobile = etRecommendNum.getText().toString().trim();
        String recommendType = tvRecommendType.getText().toString().trim();
        String content = tvContent.getText().toString().trim();
        if (TextUtils.isEmpty(recommendUser)) {
            ShowToast("请输入推荐者姓名！");
            return;
        }
        // The mobile number must be non-empty and also pass StrUtil.isMobileNO.
        if (TextUtils.isEmpty(mobile) || !StrUtil.isMobileNO(mobile)) {
            ShowToast("请输入正确的手机号码！");
            return;
        }
        if (TextUtils.isEmpty(recommendType)) {
            ShowToast("请输入选择推荐类型！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ShowToast("请输入推荐理由！");
            return;
        }
        if (TextUtils.isEmpty(pic)) {
            ShowToast("请上传照片！");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", App.getInstance().getUser_id());
        map.put("recommend_user", recommendUser);
        map.put("picture", pic);
        map.put("mobile", mobile);
        // Maps the shown text "人才" to "user" and "商品" to "product"; any other non-empty type text
        // is sent without a "revomemnd_type" entry.
        if ("人才".equals(recommendType)) {
            map.put("revomemnd_type", "user");
        } else if ("商品".equals(recommendType)) {
            map.put("revomemnd_type", "product");
        }
        map.put("content", content);
        // On success the server's message is shown and the form closes; no success leaves the form
        // open with its input.
        ApiDao.getInstance().getRecommend(activity, map, new ResultCallBack() {
            @Override
            public void onSuccess(JsonData data) {
                ShowToast(data.getMessage());
                finish();
            }
        });
    }

    @OnClick(R.id.tv_recommend_type)
    public void onRecommendType() {
        // The popup is made as wide as the type field it drops down from.
        int width = tvRecommendType.getWidth();
        AddPopupWindow addPopupWindow = new AddPopupWindow(this, width);
        addPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_hot));
        addPopupWindow.showPopupWindow(tvRecommendType);
    }

    @Override
    public void onSucceed(int requestCode) {
        // Opens the same picker dialog that the camera click shows directly below Android M.
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera:
                //选择照片
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermission();
                } else {
                    dialog.show();
                }
                break;
        }

    }

    @Override
    protected void onCrop(Bitmap bitmap, String path) {
        super.onCrop(bitmap, path);
        // Uploads the cropped file under the "recommmend_apply" category. On success the
        // original-image URL becomes pic and is shown in ivCamera, with img_huiyuan as the
        // fallback if loading fails.
        UserMethod.getInstance().upLoadImg("recommmend_apply", path, new ProgressSubscriber<UpLoadEntity>(activity) {
            @Override
            public void onNext(UpLoadEntity upLoadEntity) {
                pic = upLoadEntity.getOriImgUrl();
                Glide.with(activity).load(pic).error(R.mipmap.img_huiyuan).into(ivCamera);
            }
        });
    }
}
