/*
 * Formats an SMS body from a template and a numeric code, then posts it with the phone number to
 * the SMS endpoint. The reply goes to the callback.
 */
package com.dorvelia.onlyde.dao;

import android.content.Context;

import com.dorvelia.fz_tools.net.LoadDataUtil;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.model.UrlConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the verification code by SMS through the gateway; its raw answer carries "code" ("2" = sent)
 * and "msg".
 */
public class VerifyDao {

    private static final VerifyDao INSTANCE = new VerifyDao();

    public static VerifyDao getInstance() {
        return INSTANCE;
    }

    public void sendVer(Context context, String phone, int code, String template, ResultCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // The template needs a placeholder that takes an int; for example "code %d" with 1234
        // gives "code 1234". A placeholder such as %f throws IllegalFormatConversionException.
        params.put("content", String.format(template, code));
        // Asks the gateway for a JSON reply.
        params.put("format", "json");
        LoadDataUtil.getInstance().loadData(context, UrlConstants.SMS, params, null, callBack);
    }
}
