// Stand-in for the shop's HTTP API, which can't be had here: a small working server on the JDK's
// HttpServer, with its state in memory, seeded from shop-data.json beside it. It answers the app's
// paths whatever the host (case-insensitive, "App//festival" too), takes form-encoded POSTs and
// answers {"code":1,"message":..,"data":..}, or {"code":0,"status":N,"message":..} on a failure.
// It also stands in for the SMS gateway (keeping each text sent) and the version check.
package com.dorvelia.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class ShopServer {

    /** A failure envelope: its status and message. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A success with a message of its own. */
    static class Ok {
        final Object data;
        final String message;

        Ok(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    interface Handler {
        Object handle(Map<String, String> p);
    }

    private final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, type, context) ->
                    d == Math.rint(d) && !d.isInfinite() ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d))
            .create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject seed;
    private HttpServer server;
    private int nextId = 1000;

    final List<Map<String, Object>> users = new ArrayList<>();
    final List<Map<String, Object>> goods = new ArrayList<>();
    final List<Map<String, Object>> addresses = new ArrayList<>();
    final List<Map<String, Object>> cart = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    public final List<Map<String, Object>> players = new ArrayList<>();
    final List<Map<String, Object>> playerComments = new ArrayList<>();
    final List<Map<String, Object>> groupBuys = new ArrayList<>();
    public final List<Map<String, Object>> couponTemplates = new ArrayList<>();
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final List<Map<String, Object>> finance = new ArrayList<>();
    public final List<Map<String, Object>> records = new ArrayList<>();
    public final List<Map<String, Object>> rechargeOrders = new ArrayList<>();
    public final Map<String, List<String>> smsSent = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> diggs = new HashMap<>();

    public ShopServer() {
        seed = gson.fromJson(new InputStreamReader(ShopServer.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            Map<String, Object> user = newUser(o.get("mobile").getAsString(), md5(o.get("password").getAsString()));
            user.put("user_name", o.get("user_name").getAsString());
            user.put("user_money", o.get("user_money").getAsDouble());
            user.put("pay_points", o.get("pay_points").getAsDouble());
            user.put("fuqi", o.get("fuqi").getAsDouble());
            user.put("user_commission_rank", o.get("user_commission_rank").getAsInt());
            if (o.has("pay_password")) {
                user.put("pay_password", md5(o.get("pay_password").getAsString()));
            }
            user.put("merchant", o.has("merchant") && o.get("merchant").getAsBoolean());
            if (o.has("invited_by")) {
                user.put("invited_by", find(users, "mobile_phone", o.get("invited_by").getAsString(), "用户").get("user_id"));
                user.put("total_spent", o.get("total_spent").getAsDouble());
            }
        }
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            goods.add(map(g));
        }
        for (JsonElement c : seed.getAsJsonArray("comments")) {
            comments.add(map(c));
        }
        for (JsonElement g : seed.getAsJsonArray("players")) {
            players.add(map(g));
        }
        for (JsonElement g : seed.getAsJsonArray("group_buys")) {
            groupBuys.add(map(g));
        }
        for (JsonElement g : seed.getAsJsonArray("coupon_templates")) {
            couponTemplates.add(map(g));
        }
        routes();
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(JsonElement e) {
        return gson.fromJson(e, LinkedHashMap.class);
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String id() {
        return String.valueOf(++nextId);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    static double num(Object o) {
        if (o == null || String.valueOf(o).isEmpty()) {
            return 0;
        }
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Fail(0, "缺少参数" + key);
        }
        return v;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int size = p.containsKey("pagesize") ? Integer.parseInt(p.get("pagesize")) : 20;
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> list, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (test.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value, String what) {
        for (Map<String, Object> m : list) {
            if (str(m.get(key)).equals(value)) {
                return m;
            }
        }
        throw new Fail(0, what + "不存在");
    }

    private Map<String, Object> newUser(String mobile, String pwdMd5) {
        Map<String, Object> u = obj("user_id", id(), "mobile_phone", mobile, "pwd_md5", pwdMd5, "user_name", mobile,
                "avatar", "", "user_money", 0.0, "pay_points", 0.0, "fuqi", 0.0, "user_commission_rank", 1, "flag", 0,
                "pay_password", null, "last_sign", "", "merchant", false, "invited_by", null, "total_spent", 0.0);
        users.add(u);
        for (String type : new String[]{"order", "system", "finance", "friend_rebate"}) {
            u.put("read_" + type, true);
        }
        message(u, "system", "欢迎加入", "欢迎使用示例商城", "");
        return u;
    }

    public List<Map<String, Object>> cart() {
        return cart;
    }

    public List<Map<String, Object>> goods() {
        return goods;
    }

    public Map<String, Object> userById(String id) {
        return find(users, "user_id", id, "用户");
    }

    private Map<String, Object> user(Map<String, String> p) {
        String uid = p.get("user_id");
        if (uid == null || uid.isEmpty()) {
            throw new Fail(0, "请先登录");
        }
        return find(users, "user_id", uid, "用户");
    }

    private Map<String, Object> userView(Map<String, Object> u) {
        return obj("user_id", u.get("user_id"), "user_name", u.get("user_name"), "avatar", u.get("avatar"),
                "mobile_phone", u.get("mobile_phone"), "user_money", money(num(u.get("user_money"))),
                "pay_points", money(num(u.get("pay_points"))), "fuqi", str(u.get("fuqi")),
                "user_commission_rank", u.get("user_commission_rank"), "flag", u.get("flag"),
                "password_type", u.get("pay_password") == null ? 0 : 1);
    }

    private void message(Map<String, Object> u, String type, String title, String content, String thumb) {
        messages.add(0, obj("user_id", u.get("user_id"), "type", type, "title", title, "content", content, "goods_thumb", thumb,
                "create_time", time()));
        u.put("read_" + type, false);
    }

    private void record(Map<String, Object> u, String type, String typeName, double increase, double decrease) {
        finance.add(0, obj("user_id", u.get("user_id"), "type", type, "type_name", typeName,
                "increase", money(increase), "decrease", money(decrease), "create_time", time()));
        message(u, "finance", typeName, increase > 0 ? "收入" + str(increase) : "支出" + str(decrease), "");
    }

    private String thumb(String kind, Object id) {
        return "http://shop.example/uploads/" + kind + "_" + id + ".png";
    }

    private Map<String, Object> goodsById(String id) {
        return find(goods, "goods_id", id, "商品");
    }

    private Map<String, Object> product(Map<String, Object> g, String productId) {
        for (Object o : (List<?>) g.get("products")) {
            @SuppressWarnings("unchecked") Map<String, Object> pr = (Map<String, Object>) o;
            if (str(pr.get("product_id")).equals(productId)) {
                return pr;
            }
        }
        throw new Fail(0, "商品规格不存在");
    }

    private String attrsText(Map<String, Object> g, Map<String, Object> product) {
        StringBuilder text = new StringBuilder();
        for (String attrId : str(product.get("goods_attr")).split("\\|")) {
            for (Object a : (List<?>) g.get("attributes")) {
                for (Object v : (List<?>) ((Map<?, ?>) a).get("attr_list")) {
                    if (str(((Map<?, ?>) v).get("goods_attr_id")).equals(attrId)) {
                        text.append(text.length() == 0 ? "" : " ").append(((Map<?, ?>) v).get("attr_value"));
                    }
                }
            }
        }
        return text.toString();
    }

    private Map<String, Object> listGoods(Map<String, Object> g) {
        String id = str(g.get("goods_id"));
        return obj("goods_id", id, "goods_name", g.get("goods_name"), "goods_thumb", thumb("goods", id),
                "shop_price", money(num(g.get("shop_price"))), "sales", str(g.get("sales")), "digg", str(g.get("digg")));
    }

    private List<Map<String, Object>> zone(String zone, String sort) {
        List<Map<String, Object>> list = where(goods, g -> zone.equals(g.get("zone")));
        sortGoods(list, sort);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list) {
            out.add(listGoods(g));
        }
        return out;
    }

    /** price_up puts the highest price first, price_down the lowest; is_popular the best sellers, else the newest. */
    private static void sortGoods(List<Map<String, Object>> list, String sort) {
        Comparator<Map<String, Object>> by;
        if ("price_up".equals(sort)) {
            by = Comparator.comparingDouble(g -> -num(g.get("shop_price")));
        } else if ("price_down".equals(sort)) {
            by = Comparator.comparingDouble(g -> num(g.get("shop_price")));
        } else if ("is_popular".equals(sort)) {
            by = Comparator.comparingDouble(g -> -num(g.get("sales")));
        } else {
            by = Comparator.comparingDouble(g -> -num(g.get("is_new")));
        }
        list.sort(by);
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    @SuppressWarnings("unchecked")
    private void routes() {
        // accounts
        on("users/register", p -> {
            String mobile = need(p, "mobile");
            for (Map<String, Object> u : users) {
                if (mobile.equals(u.get("mobile_phone"))) {
                    throw new Fail(0, "该手机号已注册");
                }
            }
            return new Ok(userView(newUser(mobile, need(p, "pwd_md5"))), "注册成功");
        });
        on("users/login", p -> {
            for (Map<String, Object> u : users) {
                if (u.get("mobile_phone").equals(p.get("mobile"))) {
                    if (!u.get("pwd_md5").equals(p.get("pwd_md5"))) {
                        throw new Fail(0, "密码错误");
                    }
                    return new Ok(userView(u), "登录成功");
                }
            }
            throw new Fail(0, "用户不存在");
        });
        on("users/user_info", p -> userView(user(p)));
        on("users/edit_info", p -> {
            Map<String, Object> u = user(p);
            for (String key : new String[]{"user_name", "avatar"}) {
                if (p.containsKey(key)) {
                    u.put(key, p.get(key));
                }
            }
            return new Ok(userView(u), "修改成功");
        });
        on("users/daily_sign", p -> {
            Map<String, Object> u = user(p);
            if (today().equals(u.get("last_sign"))) {
                throw new Fail(0, "今天已经签到过了");
            }
            u.put("last_sign", today());
            int reward = 5;
            u.put("fuqi", num(u.get("fuqi")) + reward);
            record(u, "fuqi", "每日签到", reward, 0);
            return new Ok(obj("reward_fuqi", reward), "签到成功");
        });
        on("users/callback_password", p -> {
            Map<String, Object> u = find(users, "mobile_phone", need(p, "mobile"), "用户");
            u.put("pwd_md5", need(p, "pwd_md5"));
            return new Ok(null, "密码修改成功");
        });
        on("users/set_pay_password", p -> {
            user(p).put("pay_password", need(p, "pay_password"));
            return new Ok(null, "支付密码设置成功");
        });
        on("users/check_password", p -> {
            Map<String, Object> u = user(p);
            if (u.get("pay_password") == null || !u.get("pay_password").equals(p.get("pay_password"))) {
                throw new Fail(0, "支付密码错误");
            }
            return new Ok(null, "验证成功");
        });
        on("users/user_balance", p -> {
            Map<String, Object> u = user(p);
            return obj("user_money", money(num(u.get("user_money"))), "pay_points", money(num(u.get("pay_points"))));
        });
        on("users/user_rank", p -> {
            Map<String, Object> u = user(p);
            return obj("totalprice", num(u.get("total_spent")), "member", "1%", "business", "3%", "agent", "5%", "commerce", "8%");
        });
        on("users/apply_join", p -> {
            Map<String, Object> u = user(p);
            if (num(u.get("total_spent")) < 2000) {
                throw new Fail(0, "消费金额不够");
            }
            u.put("flag", 1);
            return new Ok(null, "申请已提交，等待审核");
        });
        on("merchant/ismerchant", p -> {
            if (!Boolean.TRUE.equals(user(p).get("merchant"))) {
                throw new Fail(0, "您还不是商家");
            }
            return null;
        });
        on("upload/image_upload", p -> {
            byte[] bytes = Base64.getDecoder().decode(need(p, "img"));
            String name = "uploads/" + need(p, "type") + "_" + id() + ".jpg";
            uploads.put(name, bytes);
            return obj("ori_img", name, "ori_img_url", "http://shop.example/" + name);
        });
        // addresses
        on("users/address_list", p -> where(addresses, a -> a.get("user_id").equals(user(p).get("user_id"))));
        on("users/add_address", p -> {
            Map<String, Object> u = user(p);
            List<Map<String, Object>> mine = where(addresses, a -> a.get("user_id").equals(u.get("user_id")));
            boolean isDefault = "1".equals(p.get("is_default")) || mine.isEmpty();
            if (isDefault) {
                for (Map<String, Object> a : mine) {
                    a.put("is_default", 0);
                }
            }
            addresses.add(obj("address_id", id(), "user_id", u.get("user_id"), "consignee", need(p, "consignee"),
                    "mobile", need(p, "mobile"), "address", need(p, "address"), "is_default", isDefault ? 1 : 0));
            return new Ok(null, "添加成功");
        });
        on("users/edit_address", p -> {
            Map<String, Object> a = myAddress(p);
            a.put("consignee", need(p, "consignee"));
            a.put("mobile", need(p, "mobile"));
            a.put("address", need(p, "address"));
            return new Ok(null, "修改成功");
        });
        on("users/delete_address", p -> {
            Map<String, Object> a = myAddress(p);
            addresses.remove(a);
            List<Map<String, Object>> mine = where(addresses, x -> x.get("user_id").equals(a.get("user_id")));
            if (num(a.get("is_default")) == 1 && !mine.isEmpty()) {
                mine.get(0).put("is_default", 1);
            }
            return new Ok(null, "删除成功");
        });
        on("users/set_default_address", p -> {
            Map<String, Object> a = myAddress(p);
            for (Map<String, Object> x : where(addresses, x -> x.get("user_id").equals(a.get("user_id")))) {
                x.put("is_default", x == a ? 1 : 0);
            }
            return new Ok(null, "设置成功");
        });
        // catalogue
        on("public/index_goods", p -> {
            Map<String, Object> home = obj();
            List<Map<String, Object>> stores = new ArrayList<>();
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                stores.add(store(s.getAsJsonObject()));
            }
            home.put("experience_store", stores);
            List<Map<String, Object>> votes = new ArrayList<>();
            for (Map<String, Object> pl : players) {
                votes.add(obj("picture", thumb("player", pl.get("player_id"))));
            }
            home.put("activity", votes);
            for (String zone : new String[]{"festival", "promotron", "building_material", "super_market", "cultural", "cellar", "local_city"}) {
                home.put(zone, zone(zone, "is_new"));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> gb : groupBuys) {
                groups.add(obj("activity_id", gb.get("activity_id"), "goods_name", gb.get("goods_name"), "goods_thumb", thumb("group", gb.get("activity_id")),
                        "curr_price", money(currPrice(gb)), "shop_price", money(num(gb.get("shop_price"))), "digg", "0", "sales", str(gb.get("participate_number"))));
            }
            home.put("group_buying", groups);
            return home;
        });
        on("public/banner_list", p -> {
            String position = need(p, "position");
            List<Map<String, Object>> banners = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                banners.add(obj("picture", thumb("banner_" + position, i)));
            }
            return banners;
        });
        String[][] zones = {{"buildingmaterialsmall", "building_material"}, {"supermarket", "super_market"}, {"culture", "cultural"},
                {"festival", "festival"}, {"cellar", "cellar"}, {"happyshop", "promotron"}, {"localcityservice", "local_city"}};
        for (String[] z : zones) {
            Handler list = p -> page(zone(z[1], p.get("type")), p);
            on(z[0] + ("happyshop".equals(z[0]) ? "/goodslist" : "/goods_list"), list);
            on(z[0] + "/category_list", p -> {
                List<Map<String, Object>> out = new ArrayList<>();
                for (JsonElement c : seed.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("zone").getAsString().equals(z[1])) {
                        Map<String, Object> cat = map(c);
                        for (Object child : (List<?>) cat.get("childs")) {
                            ((Map<String, Object>) child).put("category_thumb", thumb("category", ((Map<?, ?>) child).get("category_id")));
                        }
                        out.add(cat);
                    }
                }
                return out;
            });
        }
        Handler detail = p -> {
            Map<String, Object> g = goodsById(need(p, "goods_id"));
            Map<String, Object> d = new LinkedHashMap<>(listGoods(g));
            d.put("goods_gallery", Collections.singletonList(thumb("goods", g.get("goods_id"))));
            int stock = 0;
            for (Object pr : (List<?>) g.get("products")) {
                stock += (int) num(((Map<?, ?>) pr).get("product_number"));
            }
            d.put("goods_number", String.valueOf(stock));
            d.put("goods_rebate", str(g.get("goods_rebate")));
            d.put("integral", str(g.get("integral")));
            d.put("is_digg", diggs.containsKey(g.get("goods_id") + "/" + p.get("user_id")));
            d.put("digg", (int) num(g.get("digg")));
            d.put("attributes", g.get("attributes"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (Object pr : (List<?>) g.get("products")) {
                Map<?, ?> m = (Map<?, ?>) pr;
                products.add(obj("goods_attr", m.get("goods_attr"), "product_id", m.get("product_id"),
                        "product_price", money(num(m.get("product_price"))), "product_number", str(m.get("product_number"))));
            }
            d.put("products", products);
            d.put("goods_desc", g.get("goods_desc"));
            return d;
        };
        on("goods/goods_detail", detail);
        on("localcityservice/goods_detail", detail);
        on("goods/digg_goods", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> g = goodsById(need(p, "goods_id"));
            if (diggs.put(g.get("goods_id") + "/" + u.get("user_id"), "") != null) {
                throw new Fail(0, "您已经赞过了");
            }
            g.put("digg", num(g.get("digg")) + 1);
            return new Ok(null, "点赞成功");
        });
        on("comment/goods_latest_one_comment", p -> {
            List<Map<String, Object>> list = where(comments, c -> c.get("goods_id").equals(p.get("goods_id")));
            if (list.isEmpty()) {
                throw new Fail(0, "暂无评论");
            }
            return list.get(0);
        });
        on("comment/goods_comment_list", p -> page(where(comments, c -> c.get("goods_id").equals(p.get("goods_id"))
                && str(c.get("comment_rank")).equals(p.get("rank"))), p));
        on("public/hot_keywords", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement k : seed.getAsJsonArray("hot_keywords")) {
                out.add(obj("keyword", k.getAsString()));
            }
            return out;
        });
        on("goods/goods_search", p -> {
            String zone = "local_city_service".equals(p.get("category_type")) ? "local_city" : null;
            List<Map<String, Object>> list = where(goods, g -> {
                if (zone != null ? !zone.equals(g.get("zone")) : "local_city".equals(g.get("zone"))) return false;
                if (p.containsKey("category_id") && !p.get("category_id").equals(g.get("category_id"))) return false;
                if (p.containsKey("keyword") && !str(g.get("goods_name")).contains(p.get("keyword"))) return false;
                if ("1".equals(p.get("is_new")) && num(g.get("is_new")) != 1) return false;
                if ("1".equals(p.get("is_popular")) && num(g.get("is_popular")) != 1) return false;
                if (p.containsKey("price_range")) {
                    String[] r = p.get("price_range").split("-", -1);
                    double price = num(g.get("shop_price"));
                    if (price < num(r[0]) || (r.length > 1 && !r[1].isEmpty() && price > num(r[1]))) return false;
                }
                return true;
            });
            if ("asc".equals(p.get("price_sort"))) sortGoods(list, "price_down");
            if ("desc".equals(p.get("price_sort"))) sortGoods(list, "price_up");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : list) out.add(listGoods(g));
            return page(out, p);
        });
        // experience stores
        on("experiencestore/store_list", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement s : seed.getAsJsonArray("stores")) out.add(store(s.getAsJsonObject()));
            return page(out, p);
        });
        on("experiencestore/detail", p -> {
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                if (s.getAsJsonObject().get("store_id").getAsString().equals(p.get("store_id"))) {
                    return Collections.singletonList(store(s.getAsJsonObject()));
                }
            }
            throw new Fail(0, "体验店不存在");
        });
        on("experiencestore/store_search", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                if (s.getAsJsonObject().get("title").getAsString().contains(need(p, "keyword"))) out.add(store(s.getAsJsonObject()));
            }
            return page(out, p);
        });
        on("goods/experience_store_goods", p -> {
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                if (s.getAsJsonObject().get("store_id").getAsString().equals(p.get("store_id"))) {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (JsonElement id : s.getAsJsonObject().getAsJsonArray("goods")) out.add(listGoods(goodsById(id.getAsString())));
                    return page(out, p);
                }
            }
            throw new Fail(0, "体验店不存在");
        });
        // cart
        on("cart/add_cart", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> g = goodsById(need(p, "goods_id"));
            Map<String, Object> pr = product(g, need(p, "product_id"));
            int number = Integer.parseInt(need(p, "number"));
            if (num(pr.get("product_number")) < number) {
                throw new Fail(1, "库存不足");
            }
            for (Map<String, Object> row : cart) {
                if (row.get("user_id").equals(u.get("user_id")) && row.get("product_id").equals(pr.get("product_id")) && !Boolean.TRUE.equals(row.get("direct"))) {
                    row.put("number", (int) num(row.get("number")) + number);
                    return new Ok(null, "加入购物车成功");
                }
            }
            cart.add(obj("cart_id", id(), "user_id", u.get("user_id"), "goods_id", g.get("goods_id"), "product_id", pr.get("product_id"), "number", number, "direct", false));
            return new Ok(null, "加入购物车成功");
        });
        on("cart/cart_list", p -> {
            Map<String, Object> u = user(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : where(cart, r -> r.get("user_id").equals(u.get("user_id")) && !Boolean.TRUE.equals(r.get("direct")))) {
                out.add(cartView(row));
            }
            return page(out, p);
        });
        on("cart/modify_number", p -> {
            Map<String, Object> row = myCart(p, need(p, "cart_id"));
            int number = Integer.parseInt(need(p, "number"));
            if (number < 1) throw new Fail(0, "数量不能小于1");
            row.put("number", number);
            return cartView(row);
        });
        on("cart/del_cart", p -> {
            for (String id : need(p, "cart_ids").split(",")) cart.remove(myCart(p, id));
            return new Ok(null, "删除成功");
        });
        // orders
        on("order/cart_order_review", p -> review(user(p), rows(p, need(p, "cart_ids"))));
        on("order/goods_order_review", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> g = goodsById(need(p, "goods_id"));
            Map<String, Object> pr = product(g, need(p, "product_id"));
            if (num(pr.get("product_number")) < Integer.parseInt(need(p, "number"))) throw new Fail(0, "库存不足");
            Map<String, Object> row = obj("cart_id", id(), "user_id", u.get("user_id"), "goods_id", g.get("goods_id"), "product_id", pr.get("product_id"),
                    "number", Integer.parseInt(p.get("number")), "direct", true);
            cart.add(row);
            return review(u, Collections.singletonList(row));
        });
        on("order/groupbuy_order_review", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> gb = find(groupBuys, "activity_id", need(p, "activity_id"), "团购");
            int number = Integer.parseInt(need(p, "number"));
            if (num(gb.get("participate_number")) + number > num(gb.get("restrict_amount"))) throw new Fail(0, "库存不足");
            Map<String, Object> row = obj("cart_id", id(), "user_id", u.get("user_id"), "activity_id", gb.get("activity_id"), "number", number, "direct", true);
            cart.add(row);
            return review(u, Collections.singletonList(row));
        });
        on("order/create_order", p -> createOrder(user(p), rows(p, need(p, "cart_ids")), p, num(p.get("pay_point_discount")), null));
        on("order/create_groupbuy_order", p -> createOrder(user(p), rows(p, need(p, "cart_id")), p, num(p.get("integral")), need(p, "activity_id")));
        on("order/order_settlement_review", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> o = myOrder(p);
            if (!"stay_pay".equals(o.get("order_type"))) throw new Fail(2, "订单已支付");
            return obj("user_id", Integer.parseInt(str(u.get("user_id"))),
                    "order_info", obj("order_id", o.get("order_id"), "order_sn", o.get("order_sn"), "total_amount", money(num(o.get("total_price"))),
                            "jindou_deduct", money(num(o.get("cost_jindou"))), "yindou_deduct", money(num(o.get("cost_yindou"))), "add_time", str(o.get("add_time"))),
                    "user_info", obj("jindou_balance", money(num(u.get("user_money"))), "yindou_balance", money(num(u.get("pay_points")))));
        });
        on("order/order_settlement", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> o = myOrder(p);
            if (!"stay_pay".equals(o.get("order_type"))) throw new Fail(2, "订单已支付");
            double gold = num(o.get("cost_jindou")), silver = num(o.get("cost_yindou"));
            if (num(u.get("user_money")) < gold) throw new Fail(0, "金豆余额不足");
            if (num(u.get("pay_points")) < silver) throw new Fail(0, "银豆余额不足");
            u.put("user_money", num(u.get("user_money")) - gold);
            u.put("pay_points", num(u.get("pay_points")) - silver);
            u.put("total_spent", num(u.get("total_spent")) + gold);
            o.put("order_type", "stay_shipping");
            if (o.get("activity_id") != null) {
                Map<String, Object> gb = find(groupBuys, "activity_id", str(o.get("activity_id")), "团购");
                gb.put("participate_number", num(gb.get("participate_number")) + num(o.get("number")));
            }
            record(u, "order", "订单支付", 0, gold);
            message(u, "order", "订单支付成功", "订单" + o.get("order_sn") + "已支付", "");
            return new Ok(null, "支付成功");
        });
        on("order/order_list", p -> {
            Map<String, Object> u = user(p);
            String type = p.get("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : where(orders, o -> o.get("user_id").equals(u.get("user_id")) && o.get("activity_id") == null)) {
                if (type == null || type.equals("all") || type.equals(o.get("order_type")) || ("stay_comment".equals(type) && "have_receive".equals(o.get("order_type")))) {
                    out.add(orderView(o));
                }
            }
            return page(out, p);
        });
        on("order/order_detail", p -> orderView(myOrder(p)));
        on("order/order_count", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> out = obj();
            for (String t : new String[]{"stay_pay", "stay_shipping", "stay_receive", "have_receive"}) {
                out.put("have_receive".equals(t) ? "stay_comment" : t, String.valueOf(where(orders, o -> o.get("user_id").equals(u.get("user_id")) && t.equals(o.get("order_type"))).size()));
            }
            return out;
        });
        on("order/cancel_order", p -> {
            Map<String, Object> o = myOrder(p);
            if (!"stay_pay".equals(o.get("order_type"))) throw new Fail(0, "只能取消待付款的订单");
            orders.remove(o);
            return new Ok(null, "订单已取消");
        });
        on("order/delete_order", p -> {
            orders.remove(myOrder(p));
            return new Ok(null, "订单已删除");
        });
        on("order/confirm_receipt", p -> {
            Map<String, Object> o = myOrder(p);
            if (!"stay_receive".equals(o.get("order_type"))) throw new Fail(0, "订单还未发货");
            o.put("order_type", "have_receive");
            return new Ok(null, "确认收货成功");
        });
        on("comment/comment_order_goods", p -> {
            Map<String, Object> u = user(p);
            for (Map<String, Object> o : where(orders, o -> o.get("user_id").equals(u.get("user_id")))) {
                for (Map<String, Object> item : (List<Map<String, Object>>) o.get("goods_list")) {
                    if (str(item.get("order_goods_id")).equals(p.get("order_goods_id")) || (o.get("activity_id") != null && str(o.get("order_id")).equals(p.get("order_goods_id")))) {
                        if (num(item.get("is_comment")) == 1) throw new Fail(0, "已评价");
                        item.put("is_comment", 1);
                        comments.add(0, obj("goods_id", item.get("goods_id"), "user_name", u.get("user_name"), "content", need(p, "content"),
                                "add_time", String.valueOf(now()), "comment_rank", String.valueOf((int) num(need(p, "rank")))));
                        boolean all = true;
                        for (Map<String, Object> i : (List<Map<String, Object>>) o.get("goods_list")) all &= num(i.get("is_comment")) == 1;
                        if (all && "have_receive".equals(o.get("order_type"))) o.put("order_type", "finished");
                        return new Ok(null, "评价成功");
                    }
                }
            }
            throw new Fail(0, "订单商品不存在");
        });
        // group buying
        on("groupbuying/goods_list", p -> {
            List<Map<String, Object>> list = new ArrayList<>(groupBuys);
            String t = p.get("type");
            if ("price_up".equals(t)) list.sort(Comparator.comparingDouble(g -> -currPrice(g)));
            if ("price_down".equals(t)) list.sort(Comparator.comparingDouble(this::currPrice));
            if ("is_popular".equals(t)) list.sort(Comparator.comparingDouble(g -> -num(g.get("participate_number"))));
            if ("is_new".equals(t)) list.sort(Comparator.comparingDouble(g -> -num(g.get("start_time"))));
            if ("end_time".equals(t)) list.sort(Comparator.comparingDouble(g -> num(g.get("end_time"))));
            if ("start_time".equals(t)) list.sort(Comparator.comparingDouble(g -> -num(g.get("start_time"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> gb : list) {
                out.add(obj("activity_id", gb.get("activity_id"), "goods_name", gb.get("goods_name"), "goods_thumb", thumb("group", gb.get("activity_id")), "curr_price", money(currPrice(gb))));
            }
            return page(out, p);
        });
        on("groupbuying/goods_detail", p -> {
            Map<String, Object> gb = find(groupBuys, "activity_id", need(p, "activity_id"), "团购");
            double rate = num(gb.get("participate_number")) / Math.max(1, num(gb.get("restrict_amount")));
            return obj("activity_id", gb.get("activity_id"), "goods_name", gb.get("goods_name"), "goods_thumb", thumb("group", gb.get("activity_id")),
                    "goods_gallery", Collections.singletonList(thumb("group", gb.get("activity_id"))), "deposit", num(gb.get("deposit")),
                    "shop_price", money(num(gb.get("shop_price"))), "participate_number", (int) num(gb.get("participate_number")),
                    "restrict_amount", (int) num(gb.get("restrict_amount")), "people_rate", Math.min(1, rate), "end_time", str(gb.get("end_time")),
                    "curr_ladder", ladder(gb), "price_ladder", gb.get("price_ladder"), "goods_desc_url", "http://app.shop.example/App/GroupBuying/desc?id=" + gb.get("activity_id"));
        });
        on("order/groupbuy_order_list", p -> {
            Map<String, Object> u = user(p);
            String type = p.get("type");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : where(orders, o -> o.get("user_id").equals(u.get("user_id")) && o.get("activity_id") != null)) {
                boolean finished = groupFinished(o);
                if ("all".equals(type) || ("finished".equals(type) == finished)) {
                    Map<String, Object> v = groupView(o);
                    v.put("is_finished", finished ? 1 : 0);
                    out.add(v);
                }
            }
            return page(out, p);
        });
        on("order/groupbuy_order_detail", p -> {
            Map<String, Object> o = myOrder(p);
            Map<String, Object> v = groupView(o);
            v.put("is_finished", groupFinished(o));
            return v;
        });
        // voting
        on("flagcompetitor/playerlist", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pl : players) out.add(playerView(pl));
            return page(out, p);
        });
        on("flagcompetitor/searchplayer", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pl : players) {
                if (str(pl.get("name")).contains(need(p, "keyword")) || str(pl.get("number")).contains(p.get("keyword"))) out.add(playerView(pl));
            }
            return page(out, p);
        });
        on("flagcompetitor/playerdetail", p -> {
            Map<String, Object> v = playerView(find(players, "player_id", need(p, "player_id"), "选手"));
            v.put("id", v.get("player_id"));
            return v;
        });
        on("flagcomment/commentlist", p -> page(where(playerComments, c -> c.get("player_id").equals(p.get("player_id"))), p));
        on("flagcomment/addcomment", p -> {
            Map<String, Object> u = user(p);
            find(players, "player_id", need(p, "player_id"), "选手");
            playerComments.add(0, obj("player_id", p.get("player_id"), "user_name", u.get("user_name"), "content", need(p, "content"), "add_time", String.valueOf(now())));
            return new Ok(null, "评论成功");
        });
        on("flagdigg/diggplayer", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> pl = find(players, "player_id", need(p, "player_id"), "选手");
            if (diggs.put("player" + pl.get("player_id") + "/" + u.get("user_id") + "/" + today(), "") != null) throw new Fail(0, "今天已经投过票了");
            pl.put("digg_number", num(pl.get("digg_number")) + 1);
            return new Ok(playerView(pl), "投票成功");
        });
        // coupons and merchant
        Handler templates = p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : couponTemplates) {
                Map<String, Object> v = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : t.entrySet()) v.put(e.getKey(), str(e.getValue()));
                v.put("image", thumb("coupon", t.get("coupon_tpl_id")));
                out.add(v);
            }
            return page(out, p);
        };
        on("coupon/couponlist", p -> page(where((List<Map<String, Object>>) templates.handle(allRows()), t -> num(t.get("integration")) == 0), p));
        on("coupon/couponexchangedlist", p -> page(where((List<Map<String, Object>>) templates.handle(allRows()), t -> num(t.get("integration")) > 0), p));
        Handler getCoupon = p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> t = find(couponTemplates, "coupon_tpl_id", need(p, "coupon_tpl_id"), "优惠券");
            if (num(t.get("received_amount")) >= num(t.get("total_amount"))) throw new Fail(0, "优惠券已领完");
            double cost = num(t.get("integration"));
            if (num(u.get("fuqi")) < cost) throw new Fail(0, "福气不足");
            u.put("fuqi", num(u.get("fuqi")) - cost);
            if (cost > 0) record(u, "fuqi", "兑换优惠券", 0, cost);
            t.put("received_amount", num(t.get("received_amount")) + 1);
            coupons.add(obj("serial_number", "C" + id(), "user_id", u.get("user_id"), "coupon_tpl_id", t.get("coupon_tpl_id"), "status", "0"));
            return new Ok(null, cost > 0 ? "兑换成功" : "领取成功");
        };
        on("coupon/getcoupon", getCoupon);
        on("coupon/getcouponshop", getCoupon);
        on("users/getcouponlist", p -> {
            Map<String, Object> u = user(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where(coupons, c -> c.get("user_id").equals(u.get("user_id")) && c.get("status").equals(p.get("status")) && couponView(c).get("expired").equals(p.get("expired")))) {
                out.add(couponView(c));
            }
            return out;
        });
        on("merchant/getmerinfo", p -> {
            Map<String, Object> u = find(users, "user_id", need(p, "product_id"), "商家");
            double total = 0;
            for (Map<String, Object> c : where(coupons, c -> str(u.get("user_id")).equals(c.get("merchant_id")))) total += num(couponView(c).get("money"));
            return obj("status", Boolean.TRUE.equals(u.get("merchant")) ? "1" : "0", "total_amount", money(total));
        });
        on("merchant/getcoupons", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where(coupons, c -> need(p, "product_id").equals(c.get("merchant_id")))) out.add(couponView(c));
            return out;
        });
        on("merchant/scan", p -> {
            Map<String, Object> u = user(p);
            if (!Boolean.TRUE.equals(u.get("merchant"))) throw new Fail(0, "您还不是商家");
            Map<String, Object> c;
            try {
                c = find(coupons, "serial_number", need(p, "serial_number"), "优惠券");
            } catch (Fail f) {
                throw new Fail(1, "无效的优惠券");
            }
            if (!"0".equals(c.get("status"))) throw new Fail(1, "该优惠券已使用");
            c.put("status", "1");
            c.put("merchant_id", u.get("user_id"));
            return couponView(c);
        });
        // wallet
        on("finance/user_wallet", p -> {
            Map<String, Object> u = user(p);
            return obj("user_money", money(num(u.get("user_money"))), "pay_points", money(num(u.get("pay_points"))), "fuqi", str(u.get("fuqi")));
        });
        on("finance/exchange_yindou_review", p -> {
            Map<String, Object> u = user(p);
            return obj("fuqi_balance", str(u.get("fuqi")), "exchange_pay_points", (int) num(u.get("fuqi")) / 10 * 5, "exchange_rule", obj("fuqi", 10, "pay_points", 5));
        });
        on("finance/exchange_yindou", p -> {
            Map<String, Object> u = user(p);
            int fuqi = Integer.parseInt(need(p, "fuqi_number"));
            if (fuqi < 10) throw new Fail(0, "请兑换大于10的福气");
            if (num(u.get("fuqi")) < fuqi) throw new Fail(0, "福气不足");
            double points = fuqi / 10 * 5;
            u.put("fuqi", num(u.get("fuqi")) - fuqi / 10 * 10);
            u.put("pay_points", num(u.get("pay_points")) + points);
            record(u, "yindou", "福气兑换银豆", points, 0);
            return new Ok(null, "兑换成功");
        });
        on("finance/drawcash_review", p -> {
            Map<String, Object> u = user(p);
            return obj("user_money_balance", str(u.get("user_money")), "exchange_rmb", (int) (num(u.get("user_money")) / 10), "exchange_rule", obj("user_money", 10, "rmb", 1));
        });
        on("finance/apply_drawcash", p -> {
            Map<String, Object> u = user(p);
            double amount = num(need(p, "amount"));
            if (amount <= 0) throw new Fail(0, "请输入正确的金额");
            if (!uploads.containsKey(need(p, "qcode_img"))) throw new Fail(0, "请上传您的二维码");
            if (num(u.get("user_money")) < amount) throw new Fail(0, "金豆余额不足");
            u.put("user_money", num(u.get("user_money")) - amount);
            records.add(obj("kind", "drawcash", "user_id", u.get("user_id"), "amount", amount, "qcode_img", p.get("qcode_img")));
            record(u, "drawcash", "申请提现", 0, amount);
            return new Ok(null, "提现申请已提交");
        });
        on("finance/user_income_cost", p -> page(where(finance, f -> f.get("user_id").equals(user(p).get("user_id"))), p));
        on("recharge/create_recharge_order", p -> {
            Map<String, Object> u = user(p);
            // An amount is a whole number of fen.
            if (!need(p, "amount").matches("[0-9]+")) throw new Fail(0, "请输入正确的金额");
            double fen = num(p.get("amount"));
            if (fen <= 0) throw new Fail(0, "请输入正确的金额");
            String prepay = "wx" + id();
            rechargeOrders.add(obj("user_id", u.get("user_id"), "amount_fen", fen, "pay_type", p.get("pay_type"), "prepayid", prepay, "paid", false));
            return obj("appid", "YOUR_WX_APP_ID", "partnerid", "1900000000", "prepayid", prepay, "package", "Sign=WXPay",
                    "noncestr", md5(prepay).substring(0, 16), "timestamp", String.valueOf(now()), "sign", md5(prepay + now()).toUpperCase());
        });
        // messages, news, invites, records
        on("public/top_message", p -> {
            Map<String, Object> u = user(p);
            Map<String, Object> out = obj();
            Map<String, Object> read = obj();
            for (String type : new String[]{"order", "system", "finance", "friend_rebate"}) {
                List<Map<String, Object>> list = where(messages, m -> m.get("user_id").equals(u.get("user_id")) && type.equals(m.get("type")));
                out.put(type, list.isEmpty() ? new ArrayList<>() : Collections.singletonList(obj("content", list.get(0).get("content"))));
                read.put(type, Boolean.TRUE.equals(u.get("read_" + type)));
            }
            out.put("is_read", read);
            return out;
        });
        on("public/read_top_message", p -> {
            user(p).put("read_" + need(p, "type"), true);
            return new Ok(null, "已读");
        });
        on("public/message_list", p -> page(where(messages, m -> m.get("user_id").equals(user(p).get("user_id")) && m.get("type").equals(p.get("type"))), p));
        on("article/category_list", p -> {
            Map<String, Object> out = map(seed.get("news_categories"));
            for (Object c : out.values()) ((Map<String, Object>) c).put("category_thumb", thumb("news", ((Map<?, ?>) c).get("category_id")));
            return out;
        });
        on("article/article_list", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            int i = 0;
            for (JsonElement a : seed.getAsJsonArray("articles")) {
                i++;
                if (a.getAsJsonObject().get("category_id").getAsString().equals(p.get("category_id"))) {
                    out.add(obj("title", a.getAsJsonObject().get("title").getAsString(), "url", "http://app.shop.example/App/Article/show?id=" + i));
                }
            }
            return page(out, p);
        });
        on("public/invite_friend_count", p -> {
            Map<String, Object> u = user(p);
            List<Map<String, Object>> invited = where(users, x -> str(u.get("user_id")).equals(x.get("invited_by")));
            double total = 0;
            int consumed = 0;
            for (Map<String, Object> x : invited) {
                total += num(x.get("total_spent"));
                consumed += num(x.get("total_spent")) > 0 ? 1 : 0;
            }
            return obj("invitee_number", invited.size(), "invitee_consume_number", consumed, "total_amount", total, "users_info", new ArrayList<>());
        });
        on("public/invite_friend_infos", p -> {
            Map<String, Object> u = user(p);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : where(users, x -> str(u.get("user_id")).equals(x.get("invited_by")))) {
                out.add(obj("consignee", x.get("user_name"), "mobile_phone", x.get("mobile_phone"), "total_amount", money(num(x.get("total_spent")))));
            }
            return page(out, p);
        });
        on("public/recommmend_apply", p -> store("recommend", p, "recommend_user", "mobile", "revomemnd_type", "content", "picture"));
        on("public/feedback", p -> store("feedback", p, "content"));
        on("reporter/add", p -> store("report", p, "name", "address", "content"));
    }

    private Map<String, String> allRows() {
        Map<String, String> all = new HashMap<>();
        all.put("pagesize", "1000");
        return all;
    }

    private Ok store(String kind, Map<String, String> p, String... keys) {
        Map<String, Object> u = user(p);
        Map<String, Object> r = obj("kind", kind, "user_id", u.get("user_id"));
        for (String k : keys) r.put(k, need(p, k));
        records.add(r);
        return new Ok(null, "提交成功");
    }

    private Map<String, Object> store(JsonObject s) {
        String id = s.get("store_id").getAsString();
        return obj("store_id", id, "title", s.get("title").getAsString(), "thumb", thumb("store", id), "address", s.get("address").getAsString(),
                "url", "http://app.shop.example/App/ExperienceStore/show?id=" + id, "latitude", s.get("latitude").getAsString(), "longitude", s.get("longitude").getAsString());
    }

    private Map<String, Object> myAddress(Map<String, String> p) {
        Map<String, Object> a = find(addresses, "address_id", need(p, "address_id"), "地址");
        if (!a.get("user_id").equals(user(p).get("user_id"))) throw new Fail(0, "地址不存在");
        return a;
    }

    private Map<String, Object> myCart(Map<String, String> p, String id) {
        Map<String, Object> row = find(cart, "cart_id", id, "购物车商品");
        if (!row.get("user_id").equals(user(p).get("user_id"))) throw new Fail(0, "购物车商品不存在");
        return row;
    }

    private Map<String, Object> myOrder(Map<String, String> p) {
        Map<String, Object> o = find(orders, "order_id", need(p, "order_id"), "订单");
        if (!o.get("user_id").equals(user(p).get("user_id"))) throw new Fail(0, "订单不存在");
        return o;
    }

    private List<Map<String, Object>> rows(Map<String, String> p, String ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids.split(",")) rows.add(myCart(p, id));
        return rows;
    }

    /** A cart row as the list and the review show it: goods, product, price, stock. */
    private Map<String, Object> cartView(Map<String, Object> row) {
        int number = (int) num(row.get("number"));
        if (row.get("activity_id") != null) {
            Map<String, Object> gb = find(groupBuys, "activity_id", str(row.get("activity_id")), "团购");
            double price = num(gb.get("deposit"));
            return obj("cart_id", row.get("cart_id"), "goods_id", "", "goods_name", gb.get("goods_name"), "goods_thumb", thumb("group", gb.get("activity_id")),
                    "product_price", price, "product_attrs", "定金", "goods_number", number, "isunderstock", "0", "subtotal", price * number, "deduction_yindou", 0, "integral", 0.0);
        }
        Map<String, Object> g = goodsById(str(row.get("goods_id")));
        Map<String, Object> pr = product(g, str(row.get("product_id")));
        double price = num(pr.get("product_price"));
        double silver = Math.min(num(g.get("integral")) * number, price * number);
        return obj("cart_id", row.get("cart_id"), "goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"), "goods_thumb", thumb("goods", g.get("goods_id")),
                "product_price", price, "product_attrs", attrsText(g, pr), "goods_number", number,
                "isunderstock", num(pr.get("product_number")) < number ? "1" : "0", "subtotal", price * number, "deduction_yindou", silver, "integral", silver);
    }

    /** The confirm screen's order: goods, total, the silver-bean cap and a new order number. */
    private Map<String, Object> review(Map<String, Object> u, List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0, cap = 0;
        for (Map<String, Object> row : rows) {
            Map<String, Object> v = cartView(row);
            if ("1".equals(v.get("isunderstock"))) throw new Fail(0, "所选商品库存不足");
            total += num(v.get("subtotal"));
            cap += num(v.get("integral"));
            v.put("goods_number", str(v.get("goods_number")));
            v.put("product_price", money(num(v.get("product_price"))));
            list.add(v);
        }
        cap = Math.min(cap, num(u.get("pay_points")));
        return obj("goods_list", list, "user_info", obj("pay_points", money(num(u.get("pay_points"))), "user_money", money(num(u.get("user_money")))),
                "pay_point_discount", cap, "total_price", total, "order_sn", "SN" + now() + id());
    }

    @SuppressWarnings("unchecked")
    private Ok createOrder(Map<String, Object> u, List<Map<String, Object>> rows, Map<String, String> p, double silver, String activityId) {
        Map<String, Object> review = review(u, rows);
        Map<String, Object> address = find(addresses, "address_id", need(p, "address_id"), "收货地址");
        if (silver > num(review.get("pay_point_discount"))) throw new Fail(0, "最多使用" + str(review.get("pay_point_discount")) + "个银豆");
        double total = num(review.get("total_price"));
        List<Map<String, Object>> items = new ArrayList<>();
        int number = 0;
        for (Map<String, Object> row : rows) {
            Map<String, Object> v = cartView(row);
            number += (int) num(row.get("number"));
            items.add(obj("order_goods_id", id(), "goods_id", v.get("goods_id"), "product_id", row.get("product_id"), "goods_name", v.get("goods_name"),
                    "goods_thumb", v.get("goods_thumb"), "product_attrs", v.get("product_attrs"), "product_price", money(num(v.get("product_price"))),
                    "goods_number", str(row.get("number")), "is_comment", 0));
            cart.remove(row);
        }
        Map<String, Object> order = obj("order_id", id(), "order_sn", need(p, "order_sn"), "user_id", u.get("user_id"), "order_type", "stay_pay",
                "goods_list", items, "total_price", total, "cost_yindou", silver, "cost_jindou", total - silver, "number", number,
                "consignee", address.get("consignee"), "mobile", address.get("mobile"), "address", address.get("address"),
                "message", p.get("message"), "add_time", now(), "activity_id", activityId);
        orders.add(0, order);
        return new Ok(obj("order_id", order.get("order_id")), "下单成功");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> orderView(Map<String, Object> o) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) o.get("goods_list")) {
            Map<String, Object> v = new LinkedHashMap<>(item);
            String stock = "0";
            if (!str(item.get("goods_id")).isEmpty()) {
                Map<String, Object> pr = product(goodsById(str(item.get("goods_id"))), str(item.get("product_id")));
                stock = num(pr.get("product_number")) < num(item.get("goods_number")) ? "1" : "0";
            }
            v.put("isunderstock", stock);
            items.add(v);
        }
        return obj("order_id", o.get("order_id"), "order_sn", o.get("order_sn"), "order_type", o.get("order_type"), "total_price", money(num(o.get("total_price"))),
                "cost_jindou", money(num(o.get("cost_jindou"))), "cost_yindou", money(num(o.get("cost_yindou"))),
                "consignee", o.get("consignee"), "mobile", o.get("mobile"), "address", o.get("address"), "goods_list", items);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> groupView(Map<String, Object> o) {
        Map<String, Object> gb = find(groupBuys, "activity_id", str(o.get("activity_id")), "团购");
        Map<String, Object> v = orderView(o);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) v.get("goods_list")) {
            items.add(obj("goods_name", item.get("goods_name"), "goods_thumb", item.get("goods_thumb"), "goods_number", item.get("goods_number"),
                    "goods_attr", item.get("product_attrs"), "goods_price", item.get("product_price"), "is_comment", item.get("is_comment"), "order_goods_id", item.get("order_goods_id")));
        }
        v.put("goods_list", items);
        double curr = currPrice(gb);
        v.put("curr_price", money(curr));
        v.put("restitute_money", money(Math.max(0, num(o.get("total_price")) - curr * num(o.get("number")))));
        return v;
    }

    private boolean groupFinished(Map<String, Object> o) {
        Map<String, Object> gb = find(groupBuys, "activity_id", str(o.get("activity_id")), "团购");
        return num(gb.get("participate_number")) >= num(gb.get("restrict_amount")) || num(gb.get("end_time")) < now();
    }

    /** The price ladder's step: one step down for each third of the limit that has been bought. */
    private int ladder(Map<String, Object> gb) {
        List<?> ladder = (List<?>) gb.get("price_ladder");
        int step = (int) (num(gb.get("participate_number")) * 3 / Math.max(1, num(gb.get("restrict_amount"))));
        return Math.min(ladder.size() - 1, step);
    }

    private double currPrice(Map<String, Object> gb) {
        return num(((List<?>) gb.get("price_ladder")).get(ladder(gb)));
    }

    private Map<String, Object> playerView(Map<String, Object> pl) {
        return obj("player_id", pl.get("player_id"), "avatar", thumb("player", pl.get("player_id")), "name", pl.get("name"), "number", pl.get("number"),
                "digg_number", str(pl.get("digg_number")), "declaration", pl.get("declaration"));
    }

    private Map<String, Object> couponView(Map<String, Object> c) {
        Map<String, Object> t = find(couponTemplates, "coupon_tpl_id", str(c.get("coupon_tpl_id")), "优惠券");
        return obj("serial_number", c.get("serial_number"), "coupon_name", t.get("coupon_name"), "money", str(t.get("money")), "start_money", str(t.get("start_money")),
                "description", t.get("description"), "start_time", str(t.get("start_time")), "end_time", str(t.get("end_time")), "status", c.get("status"), "expired", num(t.get("end_time")) < now() ? "1" : "0");
    }

    // ---------------------------------------------------------------- HTTP

    /** Starts on 127.0.0.1 at the port (0 picks a free one) and returns its base, http://127.0.0.1:PORT. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (body == null || body.isEmpty()) return p;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            p.put(k, v);
        }
        return p;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        Map<String, String> p = parseForm(body.toString("UTF-8"));
        if (ex.getRequestURI().getRawQuery() != null) p.putAll(parseForm(ex.getRequestURI().getRawQuery()));
        String key = path.startsWith("/app/") ? path.substring(5) : path.substring(1);
        if (path.endsWith("/webservice/sms.php")) {
            // Each text sent to the SMS gateway path is only stored in smsSent under its mobile
            // number; no message reaches a phone, as it would through a real SMS gateway.
            smsSent.computeIfAbsent(p.getOrDefault("mobile", ""), k -> Collections.synchronizedList(new ArrayList<>())).add(p.getOrDefault("content", ""));
            reply(ex, 200, "application/json", gson.toJson(obj("code", "2", "msg", "提交成功")));
            return;
        }
        if (path.endsWith("/index.php/app/android/index")) {
            reply(ex, 200, "application/json", gson.toJson(obj("code", 1, "message", "ok", "data", map(seed.get("version")))));
            return;
        }
        byte[] upload = uploads.get(key);
        if (upload != null) {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, upload.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(upload);
            }
            return;
        }
        Handler handler = routes.get(key);
        if (handler == null) {
            if ("GET".equals(ex.getRequestMethod())) {
                reply(ex, 200, "text/html; charset=utf-8", "<html><body><h3>" + key + "</h3></body></html>");
            } else {
                reply(ex, 404, "application/json", gson.toJson(obj("code", 0, "status", 0, "message", "接口不存在")));
            }
            return;
        }
        Object result;
        try {
            Object data = handler.handle(p);
            String message = "ok";
            if (data instanceof Ok) {
                message = ((Ok) data).message;
                data = ((Ok) data).data;
            }
            result = "users/apply_join".equals(key) ? obj("message", message) : obj("code", 1, "message", message, "data", data);
        } catch (Fail f) {
            result = "users/apply_join".equals(key) ? obj("message", f.getMessage()) : obj("code", 0, "status", f.status, "message", f.getMessage());
        } catch (RuntimeException e) {
            result = obj("code", 0, "status", 0, "message", "参数错误");
        }
        reply(ex, 200, "application/json; charset=utf-8", gson.toJson(result));
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        String base = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("shop server on " + base);
    }
}
