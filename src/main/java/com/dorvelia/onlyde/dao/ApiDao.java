/*
 * Builds form parameters for each shop endpoint and posts them through LoadDataUtil with the
 * caller's context and callback. Most calls start from params(), which puts the stored user's id
 * under user_id, then add their own fields. The list calls go through page() to add page and
 * pagesize. Results reach the caller only through the ResultCallBack; nothing is returned or
 * cached here.
 */
package com.dorvelia.onlyde.dao;

import android.content.Context;

import com.dorvelia.fz_tools.net.LoadDataUtil;
import com.dorvelia.fz_tools.net.ResultCallBack;
import com.dorvelia.onlyde.base.App;
import com.dorvelia.onlyde.model.UrlConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The shop requests that go through LoadDataUtil; each one carries the logged-in user's id.
 */
public class ApiDao {

    /**
     * The one shared instance; the class keeps no other state, so every screen can use it.
     */
    private static final ApiDao INSTANCE = new ApiDao();

    public static ApiDao getInstance() {
        return INSTANCE;
    }

    /**
     * A new map per call, so one request's fields never carry into another. With no user stored,
     * user_id is the empty string App returns.
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", App.getInstance().getUser_id());
        return params;
    }

    /**
     * Every request in this class goes out through this single call.
     */
    private void post(Context context, String url, Map<String, Object> params, ResultCallBack callBack) {
        LoadDataUtil.getInstance().loadData(context, url, params, null, callBack);
    }

    /**
     * Adds paging to the user map; for example page(2, 10) gives user_id, page=2 and pagesize=10.
     * The key is the lower-case pagesize.
     */
    private Map<String, Object> page(int page, int pageSize) {
        Map<String, Object> params = params();
        params.put("page", page);
        params.put("pagesize", pageSize);
        return params;
    }

    public void getCoupon(Context context, String couponTplId, String integration, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("coupon_tpl_id", couponTplId);
        params.put("integration", integration);
        post(context, UrlConstants.GETCOUPON, params, callBack);
    }

    public void getCouponsShop(Context context, String couponTplId, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("coupon_tpl_id", couponTplId);
        post(context, UrlConstants.COUPONS_SHOP, params, callBack);
    }

    /**
     * The userId argument overwrites the id params() put in, so the caller's value is what is
     * sent.
     */
    public void getWxpay(Context context, String amount, String userId, String payType, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("user_id", userId);
        params.put("amount", amount);
        params.put("pay_type", payType);
        post(context, UrlConstants.CREATE_RECHARGE_ORDER, params, callBack);
    }

    /**
     * Sends the caller's map unchanged; no user_id is added by this class.
     */
    public void getRecommend(Context context, HashMap<String, Object> map, ResultCallBack callBack) {
        post(context, UrlConstants.RECOMMMEND_APPLY, map, callBack);
    }

    /**
     * The text is sent as given, with no trimming or empty check here.
     */
    public void getFeedBack(Context context, String content, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("content", content);
        post(context, UrlConstants.PUBLIC_FEEDBACK, params, callBack);
    }

    public void getReport(Context context, String name, String address, String content, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("name", name);
        params.put("address", address);
        params.put("content", content);
        post(context, UrlConstants.REPORTERME, params, callBack);
    }

    /**
     * This call and the delete and confirm-receipt calls below all send only user_id and order_id;
     * they differ only in endpoint.
     */
    public void getCancelOrder(Context context, String orderId, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("order_id", orderId);
        post(context, UrlConstants.CANCEL_ORDER, params, callBack);
    }

    public void getDeleteOrder(Context context, String orderId, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("order_id", orderId);
        post(context, UrlConstants.DELETE_ORDER, params, callBack);
    }

    public void getConfirmReceipt(Context context, String orderId, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("order_id", orderId);
        post(context, UrlConstants.CONFIRM_RECEIPT, params, callBack);
    }

    /**
     * Keyed by order_goods_id rather than order_id, with rank and content sent as strings.
     */
    public void getCommentOrderGoods(Context context, String orderGoodsId, String rank, String content, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("order_goods_id", orderGoodsId);
        params.put("rank", rank);
        params.put("content", content);
        post(context, UrlConstants.COMMENT_ORDER_GOODS, params, callBack);
    }

    /**
     * Sends only the user's id; getMessageTop and getTopicNewsCategoryList do the same.
     */
    public void getOrderCount(Context context, ResultCallBack callBack) {
        post(context, UrlConstants.ORDER_ORDER_COUNT, params(), callBack);
    }

    /**
     * As in getWxpay, the passed userId replaces the stored one.
     */
    public void getInviteFriendCount(Context context, String userId, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("user_id", userId);
        post(context, UrlConstants.INVITE_FRIEND_COUNT, params, callBack);
    }

    public void getMessageTop(Context context, ResultCallBack callBack) {
        post(context, UrlConstants.PUBLIC_TOP_MESSAGE, params(), callBack);
    }

    /**
     * The passed userId replaces the stored one, and type is sent alongside it.
     */
    public void getMassgeDatil(Context context, String userId, String type, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("user_id", userId);
        params.put("type", type);
        post(context, UrlConstants.MSGFALES, params, callBack);
    }

    /**
     * The resulting map holds user_id, page, pagesize and type.
     */
    public void getMessageList(Context context, int page, int pageSize, String type, ResultCallBack callBack) {
        Map<String, Object> params = page(page, pageSize);
        params.put("type", type);
        post(context, UrlConstants.PULIC_MESSAGE_LIST, params, callBack);
    }

    public void getTopicNewsCategoryList(Context context, ResultCallBack callBack) {
        post(context, UrlConstants.NEWS_CATEGORY, params(), callBack);
    }

    /**
     * category_id picks which category's articles are paged.
     */
    public void getArticleList(Context context, int page, int pageSize, String categoryId, ResultCallBack callBack) {
        Map<String, Object> params = page(page, pageSize);
        params.put("category_id", categoryId);
        post(context, UrlConstants.ARTICLE_LIST, params, callBack);
    }

    public void getHotKeyWords(Context context, String type, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("type", type);
        post(context, UrlConstants.PUBLIC_HOT_KEYWORDS, params, callBack);
    }

    /**
     * Like getRecommend, sends the caller's map unchanged.
     */
    public void getBuildingMaterialsGoodsSearch(Context context, Map<String, Object> params, ResultCallBack callBack) {
        post(context, UrlConstants.BUILDING_MATERIALS_GOODS_SEARCH, params, callBack);
    }

    /**
     * Paged keyword search; the keyword is sent exactly as passed.
     */
    public void getStoreSearch(Context context, String keyword, int page, int pageSize, ResultCallBack callBack) {
        Map<String, Object> params = page(page, pageSize);
        params.put("keyword", keyword);
        post(context, UrlConstants.EXPERIENCESTORE_STORE_SEARCH, params, callBack);
    }

    /**
     * The comment is tied to player_id and sent with the user's id.
     */
    public void getAddComment(Context context, String playerId, String content, ResultCallBack callBack) {
        Map<String, Object> params = params();
        params.put("player_id", playerId);
        params.put("content", content);
        post(context, UrlConstants.ADDCOMMENT, params, callBack);
    }

    /**
     * Same map as getStoreSearch, posted to the vote search endpoint instead.
     */
    public void getVoteList(Context context, String keyword, int page, int pageSize, ResultCallBack callBack) {
        Map<String, Object> params = page(page, pageSize);
        params.put("keyword", keyword);
        post(context, UrlConstants.VOTE_SEARCH, params, callBack);
    }
}
