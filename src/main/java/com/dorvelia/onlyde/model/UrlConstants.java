/*
 * Holds the server addresses the app calls, as plain string constants with no logic. Entries come
 * in two forms: absolute URLs that already carry scheme, host and path, and relative paths such as
 * "Users/login" with no host, which only reach a server once joined to a base address. BASE_URL
 * ends in "App/", and most absolute entries begin with that same prefix, so moving the server
 * means editing BASE_URL and every absolute entry one by one. A few entries sit on other hosts or
 * paths: VERSION_PATH, SMS, IMG_URL, CROWD_FUNDING_URL and the two "Crowd" addresses.
 */
package com.dorvelia.onlyde.model;

public class UrlConstants {

    /**
     * Absolute address on a separate host, given as a numeric IP with port 82 over plain http. It
     * shares nothing with BASE_URL, so moving the shop server leaves it unchanged and it has to be
     * edited on its own.
     */
    public static final String VERSION_PATH = "http://203.0.113.10:82/index.php/app/android/index";
    /**
     * 基础url
     *
     */
    public static final String BASE_URL = "https://shop.example/App/";
    /**
     * 图片url
     */
    public static final String IMG_URL = "http://shop.example";
    /**
     * 短信域名
     */
    public static final String SMS = "http://106.ihuyi.cn/webservice/sms.php?method=Submit";//短信发送地址
    /**
     * 用户登录
     */
    public static final String LOGIN = "Users/login";
    /**
     * 用户注册
     */
    public static final String REGISTER = "Users/register";
    /**
     * 用户信息
     */
    public static final String USER_INFO = "Users/user_info";
    /**
     * 上传图片
     */
    public static final String UPLOAD_IMG = "Upload/image_upload";
    /**
     * 编辑用户资料
     */
    public static final String EDIT_INFO = "Users/edit_info";
    /**
     * 回调验证码 忘记密码
     */
    public static final String CALLBACK_PASSWORD = "Users/callback_password";
    /**
     * 签到和查询积分
     */
    public static final String DAILY_SIGN = "Users/daily_sign";
    /**
     * 首页主要商品
     */
    public static final String HOME_INDEX = "Public/index_goods";
    /**
     * 商品详情 - 基本信息
     */
    public static final String GOODS_DETAIL = "Goods/goods_detail";
    /**
     * 商品详情 - 评价管理
     */
    public static final String GOODS_COMMENT_LIST = "Comment/goods_comment_list";
    /**
     * 轮播图
     */
    public static final String BANNER_LIST = "Public/banner_list";
    /**
     * 商品详情 - 立即购买 - 商品订单确认
     */
    public static final String GOODS_ORDER_REVIEW = "Order/goods_order_review";
    /**
     * 添加修改购物车
     */
    public static final String ADD_CART = "Cart/add_cart";
    /**
     * 购物车 - 购物车列表
     */
    public static final String CART_LIST = "Cart/cart_list";
    /**
     * 订单列表
     */
    public static final String ORDER_LIST = "https://shop.example/App/Order/order_list";
    /**
     * 购物车 - 修改数量金额
     */
    public static final String MODIFY_NUMBER = "Cart/modify_number";
    /**
     * 购物车 - 订单结算确认
     */
    public static final String ORDER_SETTLEMENT_REVIEW = "Order/order_settlement_review";
    /**
     * 购物车 - 订单结算
     */
    public static final String ORDER_SETTLEMENT = "Order/order_settlement";
    /**
     * 创建商品订单
     */
    public static final String CREATE_ORDER = "Order/create_order";
    /**
     * 商品订单详情
     */
    public static final String GOODS_ORDER_DETAIL = "https://shop.example/App/Order/order_detail";
    /**
     * 点赞
     */
    public static final String DIGG_GOODS = "Goods/digg_goods";
    /**
     * 订单结算/确认
     */
    public static final String CART_ORDER_REVIEW = "Order/cart_order_review";
    /**
     * 地址列表
     */
    public static final String ADDRESS_LIST = "https://shop.example/App/Users/address_list";

    /**
     * 设置默认地址
     */
    public static final String DEFAULT_ADDRESS = "https://shop.example/App/Users/set_default_address";
    /**
     * 删除地址
     */
    public static final String DEL_ADDRESS = "https://shop.example/App/Users/delete_address";
    /**
     * 添加地址
     */
    public static final String CREATE_ADDRESS = "https://shop.example/App/Users/add_address";
    /**
     * 删除购物车
     */
    public static final String DEL_CART = "Cart/del_cart";
    /**
     * 编辑详细地址
     */
    public static final String EDIT_ADDRESS = "https://shop.example/App/Users/edit_address";

    /**
     * 创建充值订单
     */
    public static final String CREATE_RECHARGE_ORDER = "https://shop.example/App/Recharge/create_recharge_order";
    /**
     * 申请会员
     */
    public static final String APPLY_JOIN = "https://shop.example/App/Users/apply_join";
    /**
     * Points under "Crowd/" rather than "App/" on the shop host, so it does not share BASE_URL's
     * prefix and cannot be written as a path relative to it; USER_OBJECT_RECORD below is the only
     * other entry in this form.
     */
    public static final String GOODS_SHOW_ORDER = "https://shop.example/Crowd/GoodsOrder/goods_show_order";
    /**
     * 用户积分兑换记录
     */
    public static final String USER_OBJECT_RECORD = "https://shop.example/Crowd/GreenWay/user_object_record";
    /**
     * 积分兑换验证
     */
    public static final String EXCHANGE_YINDOU_REVIEW = "https://shop.example/App/Finance/exchange_yindou_review";
    /**
     * 积分兑换
     */
    public static final String EXCHANGE_YINDOU = "https://shop.example/App/Finance/exchange_yindou";
    /**
     * 设置支付密码
     */
    public static final String SET_PAY_PASSWORD = "https://shop.example/App/Users/set_pay_password";
    /**
     * 订单结算/确认
     */
    public static final String GROUPBUY_ORDER_REVIEW = "Order/groupbuy_order_review";
    /**
     * 团购购买提交订单
     */
    public static final String CREATE_GROUPBUY_ORDER = "Order/create_groupbuy_order";
    /**
     * 团购订单
     */
    public static final String GROUPBUY_ORDER_LIST = "https://shop.example/App/Order/groupbuy_order_list";
    /**
     * 团购订单
     */
    public static final String GROUPBUY_ORDER_DETAIL = "https://shop.example/App/Order/groupbuy_order_detail";
    /**
     * 身份认证
     */
    public static final String CHECK_PASSWORD = "https://shop.example/App/Users/check_password";
    /**
     * 订单数量
     */
    public static final String ORDER_ORDER_COUNT = "https://shop.example/App/Order/order_count";
    /**
     * 消息中心
     */
    public static final String PULIC_MESSAGE_LIST = "https://shop.example/App/Public/message_list";
    /**
     * 轮播消息
     */
    public static final String PUBLIC_TOP_MESSAGE = "https://shop.example/App/Public/top_message";
    /**
     * 设备反馈
     */
    public static final String PUBLIC_FEEDBACK = "https://shop.example/App/Public/feedback";
    /**
     * 关于
     */
    public static final String PUBLIC_ABOUT_ME = "https://shop.example/App/Public/about_me";

    /**
     * 用户排名
     */
    public static final String USER_RANK = "https://shop.example/App/Users/user_rank";

    /**
     * 推荐申请
     */
    public static final String RECOMMMEND_APPLY = "https://shop.example/App/Public/recommmend_apply";
    /**
     * 帮助与说明
     */
    public static final String HOW_PLAY = "https://shop.example/App/GroupBuying/how_play";
    /**
     * 搜索
     */
    public static final String PUBLIC_HOT_KEYWORDS = "https://shop.example/App/Public/hot_keywords";

    /**
     * 搜索
     */
    public static final String BUILDING_MATERIALS_GOODS_SEARCH = "https://shop.example/App/Goods/goods_search";
    /**
     * 服务类首页
     */
    public static final String LOCAL_CITY_SERVICE_LIST = "LocalCityService/goods_list";
    /**
     * Relative path in the same LocalCityService module as LOCAL_CITY_SERVICE_LIST above. Both are
     * joined to the same base, so the category list and the goods list always move together if
     * that base changes.
     */
    public static final String LOCAL_CITY_SERVICE_CATEGORY_LIST = "LocalCityService/category_list";

    //fuwu
    public static final String LOCALCITY_SERVICE_GOODS_DETAIL = "LocalCityService/goods_detail";//fuwu详细
    /**
     * Absolute, unlike the relative LocalCityService entries around it, so it stays on the host
     * written here even if the base used for relative paths is changed; the two kinds must be
     * updated separately.
     */
    public static final String COMMENT_ORDER_GOODS = "https://shop.example/App/Comment/comment_order_goods";//fuwu评论
    /**
     * 服务类左侧分类点击
     */
    public static final String BUILDING_MATERIALS_CATEGORY_LIST = "BuildingMaterialsMall/category_list";
    /**
     * 建材超市
     */
    public static final String BUILDING_MATERIALS_MALLGOODS_LIST = "BuildingMaterialsMall/goods_list";
    /**
     * MALL 详情
     */
    public static final String BUILDING_DETAIL = "BuildingMaterialsMall/goods_detail";
    /**
     * MALL 详情 最新评论
     */
    public static final String GOODS_LATEST_ONE_COMMENT = "Comment/goods_latest_one_comment";
    /**
     * 团购详情
     */
    public static final String GROUP_BUYING_DETAIL = "GroupBuying/goods_detail";
    /**
     * 团购列表
     */
    public static final String GROUP_BUYING_LIST = "GroupBuying/goods_list";

    /**
     * 满额增券列表
     */
    public static final String COUPONSLIST = "coupon/couponList";
    /**
     * 兑换优惠券列表
     */
    public static final String COUPONSEXCHANGELIST = "coupon/couponExchangedList";
    /**
     * 优惠券列表
     */
    public static final String MYCOUPON = "https://shop.example/App/users/getCouponList";
    /**
     * 商家获取代金券码
     */
    public static final String MERCHANTCODE = "https://shop.example/App/merchant/scan";
    /**
     * 用户获取领取到的代金券
     */
    public static final String MERCHANTLIST = "https://shop.example/App/merchant/getCoupons";
    /**
     * 商家获取自己信息
     */
    public static final String MERCHANTINFO = "https://shop.example/App/merchant/getMerInfo";

    /**
     * 美酒首页非推荐
     */
    public static final String WINECELLARLIST = "https://shop.example/App/cellar/goods_list";
    /**
     * Absolute like WINECELLARLIST; together the two address the cellar module's category list and
     * goods list, and both have to be edited if the host or the "App/" prefix changes.
     */
    public static final String WINECELLARCLASS = "https://shop.example/App/cellar/category_list";

    /**
     * Relative path, so unlike the wine, festival and culture category entries it carries no host
     * of its own and only works once joined to a base address.
     */
    public static final String SUPERMARKETCLASS = "supermarket/category_list";

    /**
     * Goods list paired with SUPERMARKETCLASS. Both are relative and use the lower-case
     * "supermarket/" segment, and the string is sent exactly as written after whatever base it is
     * joined to.
     */
    public static final String SUPERMARKET_LIST = "supermarket/goods_list";
    /**
     * 节日首页非推荐
     */
    public static final String FESTIVALLIST = "https://shop.example/App//festival/goods_list";
    /**
     * Absolute address of the festival module's category list, built from the same prefix as
     * FESTIVALLIST above. The string is used verbatim, so keep the two entries in step when
     * editing either one.
     */
    public static final String FESTIVALCLASS = "https://shop.example/App//festival/category_list";

    /**
     * 文化首页非推荐
     */
    public static final String CULTURELIST = "https://shop.example/App/Culture/goods_list";
    /**
     * Category list for the culture module, paired with CULTURELIST. Both are absolute, and the
     * module segment is written "culture" here but "Culture" there, so a change to one should be
     * checked against the other.
     */
    public static final String CULTURECLASS = "https://shop.example/App/culture/category_list";
    /**
     * 促销图谱
     */
    public static final String PROMOTRON = "happyShop/goodslist";

    /**
     * 投票
     */
    //    评论列表
    public static final String VOTECOMMENT = "https://shop.example/App/FlagComment/commentList";
    //    选手列表
    public static final String PLAYERLIST = "https://shop.example/App/FlagCompetitor/playerList";
    //    选手详情
    public static final String PLAYERDETAIL = "https://shop.example/App/FlagCompetitor/playerDetail";
    //    点赞
    public static final String DIGGPLAYER = "https://shop.example/App/FlagDigg/diggPlayer";
    //    体验店商品
    public static final String EXPERIENCE_STORE_GOODS = "https://shop.example/App/Goods/experience_store_goods";
    //    体验店列表
    public static final String EXPERIENCE_STORE_LIST = "ExperienceStore/store_list";
    //    体验店详情
    public static final String EXPERIENCE_STORE_DETAIL = "ExperienceStore/detail";
    //    体验店搜索
    public static final String EXPERIENCESTORE_STORE_SEARCH = "https://shop.example/App/ExperienceStore/store_search";
    /**
     * 获取优惠券
     */
    public static final String GETCOUPON = "https://shop.example/App/coupon/getCoupon";
    /**
     * 上传给记者说
     */
    public static final String REPORTERME = "https://shop.example/App/reporter/add";
    /**
     * 活动
     */
    public static final String MSGFALES = "https://shop.example/App/public/read_top_message";

    /**
     * 用户现金余额查询
     */
    public static final String USER_BALANCE = "Users/user_balance";
    /**
     * 用户提现申请
     */
    public static final String APPLY_DRAWCASH = "https://shop.example/App/Finance/apply_drawcash";
    /**
     * 用户提现验证接口
     */
    public static final String DRAWCASH_REVIEW = "https://shop.example/App/Finance/drawcash_review";
    /**
     * 用户钱包
     */
    public static final String USER_WALLET = "https://shop.example/App/Finance/user_wallet";
    /**
     * 用户收支记录
     */
    public static final String USER_INCOME_COST = "https://shop.example/App/Finance/user_income_cost";
    /**
     * Root of the shop host over plain http, with a trailing slash and no "App/" segment, so it
     * differs from BASE_URL in both scheme and path; anything built on it addresses the host root
     * rather than the App module.
     */
    public static final String CROWD_FUNDING_URL = "http://shop.example/";
    /**
     * 邀请好友分享
     */
    public static final String INVITE_FRIEND_SHARE = "https://shop.example/App/Public/invite_friend_share";
    /**
     * 邀请好友记录
     */
    public static final String INVITE_FRIEND_COUNT = "https://shop.example/App/Public/invite_friend_count";
    /**
     * 邀请好友信息图文介绍
     */
    public static final String INVITEINFO = "https://shop.example/App/public/invite_friend_infos";
    /**
     * 商家是否认证
     */
    public static final String MERCHANT = "merchant/isMerchant";
    /**
     * 提交评论
     */
    public static final String ADDCOMMENT = "https://shop.example/App/FlagComment/addComment";
    /**
     * 取消订单
     */
    public static final String CANCEL_ORDER = "https://shop.example/App/Order/cancel_order";
    /**
     * 删除订单
     */
    public static final String DELETE_ORDER = "https://shop.example/App/Order/delete_order";
    /**
     * 确认收货
     */
    public static final String CONFIRM_RECEIPT = "https://shop.example/App/Order/confirm_receipt";
    /**
     * 资讯分类
     */
    public static final String NEWS_CATEGORY = "https://shop.example/App/Article/category_list";
    /**
     * 文章列表
     */
    public static final String ARTICLE_LIST = "https://shop.example/App/Article/article_list";
    /**
     * 领取集市优惠券
     */
    public static final String COUPONS_SHOP = "https://shop.example/App/coupon/getCouponShop";
    /**
     * 搜索选手
     */
    public static final String VOTE_SEARCH = "https://shop.example/App/FlagCompetitor/searchPlayer";
}
