/*
 * Builds a WeChat PayReq by copying each field of a server WxPayEntity one to one, then sends it
 * through the given IWXAPI. Only the activity is kept, and only for the toast.
 */
package com.dorvelia.onlyde.pay.wechat;

import android.app.Activity;
import android.widget.Toast;

import com.dorvelia.onlyde.entity.WxPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Hands the server's prepay order to WeChat as a PayReq.
 */
public class Wechat {

    private final Activity activity;

    public Wechat(Activity activity) {
        this.activity = activity;
    }

    public void pay(WxPayEntity entity, IWXAPI api) {
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        // When sendReq returns false, a short toast appears on the activity and nothing else
        // happens.
        if (!api.sendReq(req)) {
            Toast.makeText(activity, "未安装微信，无法支付", Toast.LENGTH_SHORT).show();
        }
    }
}
