package com.dorvelia.onlyde.base;

import android.app.Application;

import com.dorvelia.fz_net.http.RetrofitFactory;
import com.dorvelia.fz_tools.utils.SPUtil;
import com.dorvelia.onlyde.entity.UserInfoEntity;
import com.dorvelia.onlyde.model.UrlConstants;
import com.google.gson.Gson;

/**
 * The application: sets up the shop's Retrofit base and keeps the logged-in user, which lasts across
 * a restart as the is_login preference does.
 */
public class App extends Application {

    private static final String KEY_USER = "user_info";
    private static final String KEY_LOGIN = "is_login";

    private static App instance;
    private UserInfoEntity userInfoEntity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RetrofitFactory.init(UrlConstants.BASE_URL);
        String saved = SPUtil.getInstance(this).read(KEY_USER, null);
        if (saved != null && SPUtil.getInstance(this).read(KEY_LOGIN, false)) {
            userInfoEntity = new Gson().fromJson(saved, UserInfoEntity.class);
        }
    }

    public String getUser_id() {
        return userInfoEntity == null ? "" : userInfoEntity.getUser_id();
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
        SPUtil.getInstance(this).save(KEY_USER, new Gson().toJson(userInfoEntity));
    }

    /** Logs out: forgets the user and clears the is_login preference. */
    public void deleteUserInfo() {
        userInfoEntity = null;
        SPUtil.getInstance(this).remove(KEY_USER);
        SPUtil.getInstance(this).save(KEY_LOGIN, false);
    }
}
