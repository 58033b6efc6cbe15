/*
 * Loads the stored user into the avatar, name and phone views and lets the user replace both the
 * avatar and the name. A tap on the avatar calls getPermission, and onSucceed opens the picture
 * dialog. The cropped photo's file is uploaded, and the returned URL replaces the avatar field. On
 * save, user_id, the trimmed name and whatever avatar holds at that moment go to editUserInfo. A
 * successful reply is stored in App and the screen closes.
 */
package com.dorvelia.onlyde.activity.my;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvelia.fz_net.subscribers.ProgressSubscriber;
import com.dorvelia.fz_tools.dialog.SelectPicDialog;
import com.dorvelia.fz_tools.dialog.listener.OnOpenItemClickL;
import com.dorvelia.fz_tools.ui.BasePhotoActivity;
import com.dorvelia.onlyde.R;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.UpLoadEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.net.UserMethod;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Edits the profile: a new avatar (a photo, uploaded) and a new name are saved on the server and in
 * App.
 */
public class UserDataActivity extends BasePhotoActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    private SelectPicDialog mSelectPicDialog;
    /**
     * URL sent on save. It is seeded from the stored user and replaced after each successful
     * upload. It stays null when there is no user and no upload, and then the save leaves the
     * avatar key out.
     */
    private String avatar;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_user_data);
        setTitle("个人资料");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mSelectPicDialog = new SelectPicDialog(this);
        // Position 0 opens the camera and every other position opens the photo picker; both are
        // called with the same true flag.
        mSelectPicDialog.setOnOpenItemClick(new OnOpenItemClickL() {
            @Override
            public void onOpenItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    useCamera(true);
                } else {
                    selectPhoto(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        UserInfoEntity user = App.getInstance().getUserInfoEntity();
        // With no stored user the views keep their layout defaults and avatar stays null.
        if (user != null) {
            avatar = user.getAvatar();
            // If the image load fails, the img_huiyuan drawable is shown instead.
            Glide.with(this).load(avatar).error(R.mipmap.img_huiyuan).into(mIvAvatar);
            mEtName.setText(user.getUserName());
            mTvPhone.setText(user.getMobilePhone());
        }
    }

    @OnClick({R.id.iv_avatar, R.id.bt_save})
    public void onClick(View view) {
        // The avatar tap only starts the photo flow; every other click bound to this method is the
        // save button.
        if (view.getId() == R.id.iv_avatar) {
            getPermission();
            return;
        }
        // Trimmed, so a name of only spaces counts as empty and is refused with a toast.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ShowToast("请输入昵称");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // getUser_id gives an empty string when App holds no user.
        map.put("user_id", App.getInstance().getUser_id());
        map.put("user_name", name);
        if (avatar != null) {
            map.put("avatar", avatar);
        }
        UserMethod.getInstance().editUserInfo(map, new ProgressSubscriber<UserInfoEntity>(activity) {
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                // The server's reply replaces the cached user, which also writes it to
                // preferences, so other screens see the new name and avatar.
                App.getInstance().setUserInfoEntity(userInfoEntity);
                ShowToast("保存成功");
                finish();
            }
        });
    }

    @Override
    public void onSucceed(int requestCode) {
        // The request code is not checked; any successful permission request shows the dialog.
        mSelectPicDialog.show();
    }

    @Override
    protected void onCrop(Bitmap bitmap, String path) {
        // Only a successful upload changes avatar, so a failed one leaves the previous URL for the
        // next save.
        UserMethod.getInstance().upLoadImg("avatar", path, new ProgressSubscriber<UpLoadEntity>(activity) {
            @Override
            public void onNext(UpLoadEntity upLoadEntity) {
                // Only the field and the image view change here; the profile on the server is not
                // updated until save is pressed.
                avatar = upLoadEntity.getOriImgUrl();
                Glide.with(activity).load(avatar).into(mIvAvatar);
            }
        });
    }
}
