/*
 * Sends account requests for the current app user: register, login, profile fetch and edit,
 * password reset, daily sign-in, pay password and image upload. Most methods hand an mApiService
 * Observable, usually mapped with HttpResultFunc, to the inherited toSubscribe; upLoadImg instead
 * builds its own chain that reads and Base64-encodes a file before the request. Every password
 * argument passes through Md5Util.getStringMD5 before it reaches mApiService. The instance is
 * created lazily with the same double-checked locking as GoodsMethod.
 */
package com.dorvelia.onlyde.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dorvelia.fz_net.entity.BaseHttpResult;
import com.dorvelia.fz_tools.utils.LogUtil;
import com.dorvelia.fz_tools.utils.Md5Util;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.entity.SignEntity;
import com.dorvelia.onlyde.entity.UpLoadEntity;
import com.dorvelia.onlyde.entity.UserInfoEntity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserMethod extends BaseHttpMethod {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile UserMethod defaultHttpMethod;

    private static final int DEFAULT_TIMEOUT = 5;

    public static UserMethod getInstance() {
        UserMethod httpMethod = defaultHttpMethod;
        if (httpMethod == null) {
            synchronized (UserMethod.class) {
                // Re-read under the lock so two threads racing past the first check do not both
                // construct an instance.
                httpMethod = defaultHttpMethod;
                if (httpMethod == null) {
                    httpMethod = new UserMethod();
                    defaultHttpMethod = httpMethod;
                }
            }
        }
        return httpMethod;
    }


    /**
     * 注册
     */
    public void getRegister(String pass, String phone, Subscriber<UserInfoEntity> subscriber) {
        toSubscribe(mApiService.getRegister(Md5Util.getStringMD5(pass), phone)
                .map(new HttpResultFunc<UserInfoEntity>()), subscriber);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String uid, Subscriber<UserInfoEntity> subscriber) {
        toSubscribe(mApiService.getUserInfo(uid)
                .map(new HttpResultFunc<UserInfoEntity>()), subscriber);
    }

    public void upLoadImg(final String type, final String path, Subscriber<UpLoadEntity> subscriber) {
         // The file read, JPEG re-encoding and Base64 step run inside the chain, so
         // subscribeOn(Schedulers.io()) moves them off the caller's thread together with the
         // request, and observeOn delivers results on the main thread. NO_WRAP keeps the Base64
         // text on one line. An exception thrown in getBytes reaches the subscriber as onError.
         Observable.just(path)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String imagePath) {
                        // 图片编码为 Base64
                        return Base64.encodeToString(getBytes(imagePath), Base64.NO_WRAP);
                    }
                })
                .last()
                .flatMap(new Func1<String, Observable<UpLoadEntity>>() {
                    @Override
                    public Observable<UpLoadEntity> call(String img) {
                        return mApiService.upLoad(type, img)
                                .map(new HttpResultFunc<UpLoadEntity>());
                    }
                })
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }


    private byte[] getBytes(String filePath) {
        // decodeFile returns null for a missing or undecodable file; the compress call then
        // throws, and inside upLoadImg's map that becomes onError.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes at JPEG quality 100 whatever the source format, so the bytes sent are always
        // JPEG and may be larger than the file on disk.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] buffer = baos.toByteArray();
        LogUtil.i("size==" + buffer.length);
        return buffer;
    }

    /**
     * 编辑用户信息
     */
    public void editUserInfo(Map<String, Object> map, Subscriber<UserInfoEntity> subscriber) {
        toSubscribe(mApiService.editInfo(map)
                .map(new HttpResultFunc<UserInfoEntity>()), subscriber);
    }

    /**
     * 登录
     */
    public void getLogin(String pass, String account, Subscriber<UserInfoEntity> subscriber) {
        toSubscribe(mApiService.getLogin(Md5Util.getStringMD5(pass), account)
                .map(new HttpResultFunc<UserInfoEntity>()), subscriber);
    }

    /**
     * 回调密码 保存
     */
    public void getCallbackPassword(String pass, String mobile, Subscriber<BaseHttpResult> subscriber) {
        toSubscribe(mApiService.getCallbackPassword(Md5Util.getStringMD5(pass), mobile), subscriber);
    }


    /**
     * The user id is read from App at call time rather than passed in by the caller.
     */
    public void getDailySign(Subscriber<SignEntity> subscriber) {
        toSubscribe(mApiService.dailySign(App.getInstance().getUser_id())
                .map(new HttpResultFunc<SignEntity>()), subscriber);
    }


    /**
     * 设置支付密码
     */
    public void getPayPassword(String pass, Subscriber<BaseHttpResult> subscriber) {

        // Like register, login and reset, the pay password is hashed with getStringMD5 before
        // sending, paired with the current user id from App.
        toSubscribe(mApiService.getPayPassword(App.getInstance().getUser_id(), Md5Util.getStringMD5(pass)), subscriber);
    }




}
