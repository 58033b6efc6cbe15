package com.dorvelia.fz_tools.net;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.List;

/**
 * A success envelope: its message, and its data read as a bean or a list through fastjson.
 */
public class JsonData {

    private final JSONObject json;

    public JsonData(JSONObject json) {
        this.json = json;
    }

    public String getMessage() {
        return json.optString("message");
    }

    public JSONObject getData() {
        return json.optJSONObject("data");
    }

    public <T> T getBean(Class<T> cls) {
        return JSON.parseObject(json.opt("data").toString(), cls);
    }

    public <T> List<T> getList(Class<T> cls) {
        return JSON.parseArray(json.opt("data").toString(), cls);
    }
}
