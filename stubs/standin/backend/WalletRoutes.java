// Stand-in for the app's HTTP backend (the server behind RequestClient): the wallet (diamonds, gold coins,
// recharge, withdrawal), companion orders, coupons and the guild (paths wallet/*, order/*, coupon/* and
// guild/*). Payment orders (WeChat, Alipay) are created but never reported paid.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.State.o;

final class WalletRoutes {

    /** Gold coins a receiver gets per 100 given (getGoldRate), and per 100 diamonds of received gifts exchanged. */
    static final int GOLD_RATE = 90;

    /** How many orders a buyer may cancel, and a god refuse, a day. */
    static final int CANCELS_A_DAY = 3;

    private WalletRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("wallet/getAllDiamond", r -> wallet(r.me));
        s.on("wallet/getAllGoldCoin", r -> wallet(r.me));
        s.on("wallet/getMyWallet", r -> {
            String key = "GOLD_COIN".equals(r.p("type")) ? "goldAmount" : "diamondAmount";
            JSONArray details = new JSONArray();
            for (Object item : "GIFT".equals(r.p("type")) ? received(st, r.me) : r.me.getJSONArray("walletLog")) {
                if (!"0".equals(((JSONObject) item).getString(key))) {
                    details.add(item);
                }
            }
            JSONObject wallet = wallet(r.me);
            wallet.put("withdrawDetailList", State.page(details, r.i("page"), r.i("pageSize")));
            return wallet;
        });
        s.on("wallet/recharge", r -> r.d("amount") <= 0 ? fail(400, "Enter an amount")
                : payOrder(st, r.me, r.d("amount"), r.i("payWay"), "recharge"));
        s.on("wallet/getActDetail", r -> o("actType", r.p("actType"), "configs", State.arr(
                o("rechargeSectionMin", 6.0, "rechargeSectionMax", 98.0, "giveRate", 0),
                o("rechargeSectionMin", 98.0, "rechargeSectionMax", 648.0, "giveRate", 5))));
        s.on("wallet/getGoldRate", r -> String.valueOf(GOLD_RATE));
        s.on("wallet/giveGold", r -> {
            JSONObject to = st.user(r.p("targetUid"));
            int coins = r.i("goldCoin");
            if (to == null || to == r.me || coins <= 0) {
                return fail(400, "Choose someone else and an amount");
            }
            if (r.me.getIntValue("goldAmount") < coins) {
                return fail(400, "Not enough gold coins");
            }
            st.addGold(r.me, -coins, "gold given");
            st.addGold(to, coins * GOLD_RATE / 100, "gold received");
            return ok("Gold coins sent", null);
        });
        s.on("wallet/goldConvertDiamond", r -> {
            int coins = r.i("value");
            if (coins <= 0 || r.me.getIntValue("goldAmount") < coins) {
                return fail(400, "Not enough gold coins");
            }
            st.addGold(r.me, -coins, "exchanged for diamonds");
            st.addDiamonds(r.me, coins, "exchanged from gold coins");
            return ok("Exchanged", null);
        });
        s.on("wallet/checkWithdraw", r -> {
            double money = r.d("money");
            if (money <= 0 || money * 100 > r.me.getIntValue("goldAmount")) {
                return fail(400, "Not enough gold coins");
            }
            return o("poundage", String.valueOf(Math.round(money * 5) / 100.0), "remark", "A 5% fee is taken from each withdrawal.");
        });
        s.on("wallet/extractWithdrawCash", r -> {
            double money = r.d("money");
            JSONObject account = account(r.me, r.p("withdrawId"));
            if (account == null) {
                return fail(400, "Choose an account");
            }
            // The code went to the phone kept with the account.
            account = account.getJSONObject("withdrawSetVo");
            if (!code(st, account.getString("phone"), r.p("code"))) {
                return fail(400, "Wrong or expired code");
            }
            if (money <= 0 || money * 100 > r.me.getIntValue("goldAmount")) {
                return fail(400, "Not enough gold coins");
            }
            st.addGold(r.me, -(int) Math.round(money * 100), "withdrawal to " + account.getString("accountNo"));
            r.me.put("withdrawCount", r.me.getIntValue("withdrawCount") + 1);
            return ok("Withdrawal submitted", null);
        });
        s.on("wallet/getWithdrawExtract", r -> r.me.getJSONArray("accounts"));
        s.on("wallet/setWithdrawExtract", r -> addAccount(st, r, r.p("phone"), r.i("accountType"), r.p("no")));
        s.on("wallet/unSetWithdrawCash", r -> {
            JSONObject account = account(r.me, r.p("withdrawId"));
            if (account == null) {
                return fail(400, "No such account");
            }
            r.me.getJSONArray("accounts").remove(account);
            return ok("Removed", null);
        });
        s.on("wallet/bindBankCard", r -> addAccount(st, r, r.p("phone"), r.i("type"), r.p("bankCardNo")));

        s.on("order/addOrder", r -> {
            JSONObject category = category(st, r.p("godUid"), r.p("categoryId"));
            return addOrder(st, r, category == null ? 0 : category.getDoubleValue("price"), r.i("count"), r.i("count"), r.p("couponId"), false);
        });
        s.on("order/addFullSendOrder", r -> {
            JSONObject category = category(st, r.p("godUid"), r.p("categoryId"));
            // Buy two, get one free: every third unit is not charged.
            return addOrder(st, r, category == null ? 0 : category.getDoubleValue("price"), r.i("count"),
                    r.i("count") - r.i("count") / 3, "", true);
        });
        s.on("order/fullGiveStatus", r -> {
            for (JSONObject order : st.orders.values()) {
                if (order.getString("uid").equals(r.me.getString("uid")) && order.getBooleanValue("fullSend")) {
                    return true;
                }
            }
            return false;
        });
        s.on("order/getGodCategoryDetailed", r -> {
            JSONObject god = st.user(r.p("godUid"));
            JSONObject category = category(st, r.p("godUid"), r.p("categoryId"));
            if (god == null || category == null) {
                return fail(400, "No such service");
            }
            JSONObject detail = (JSONObject) category.clone();
            detail.putAll(o("uid", god.getString("uid"), "nickName", god.getString("nickname"), "headPic", god.getString("avatar"),
                    "godCategoryList", st.categories(god)));
            return detail;
        });
        s.on("order/getOrderDetail", r -> {
            JSONObject order = st.orders.get(r.p("orderId"));
            return order == null || !party(order, r.me) ? fail(400, "No such order") : orderDetail(st, order);
        });
        s.on("order/getMessageOrder", r -> {
            // The latest order between the signed-in user and the other party, in either role.
            String other = State.uidOf(r.p("godId").equals(r.me.getString("uid")) ? r.p("otherUid") : r.p("godId"));
            JSONObject latest = null;
            for (JSONObject order : st.orders.values()) {
                if (party(order, r.me) && (order.getString("uid").equals(other) || order.getString("godUid").equals(other))) {
                    latest = order;
                }
            }
            return latest == null ? null : orderDetail(st, latest);
        });
        s.on("order/getDashenOrder", r -> orders(st, r, "godUid"));
        s.on("order/getUserOrder", r -> orders(st, r, "uid"));
        s.on("order/modifyOrder", r -> modifyOrder(st, r.me, st.orders.get(r.p("orderId")), r.i("orderStatus"), r.p("cancelReason")));
        s.on("order/modifyOrderStatus", r -> modifyOrder(st, r.me, st.orders.get(r.p("orderId")), r.i("orderStatus"), ""));
        s.on("order/comment", r -> {
            JSONObject order = st.orders.get(r.p("orderId"));
            if (order == null || !order.getString("uid").equals(r.me.getString("uid"))) {
                return fail(400, "No such order");
            }
            if (order.containsKey("comment")) {
                return fail(400, "This order has a review already");
            }
            order.put("comment", o("content", r.p("text"), "star", r.i("count"), "commentTime", System.currentTimeMillis(),
                    "nickname", r.me.getString("nickname"), "avatar", r.me.getString("avatar")));
            return ok("Thanks for the review", null);
        });

        s.on("coupon/couponList", r -> {
            JSONArray list = new JSONArray();
            for (Object item : r.me.getJSONArray("coupons")) {
                if (r.p("type").isEmpty() || ((JSONObject) item).getIntValue("useStatus") == r.i("type")) {
                    list.add(item);
                }
            }
            return o("list", State.page(list, r.i("pageIndex"), 20));
        });
        s.on("coupon/exchangeCDK", r -> {
            JSONObject template = st.cdks.remove(r.p("code").trim());
            if (template == null) {
                return fail(400, "This code is not valid");
            }
            JSONObject coupon = (JSONObject) template.clone();
            coupon.putAll(o("id", st.newId(), "validEtime", System.currentTimeMillis() + 30L * 86400000,
                    "endTime", System.currentTimeMillis() + 30L * 86400000));
            coupon.put("couponNo", "C" + coupon.getString("id"));
            r.me.getJSONArray("coupons").add(coupon);
            return coupon;
        });
        s.on("coupon/getCoupon", r -> {
            JSONArray packets = new JSONArray();
            for (Object item : r.me.getJSONArray("coupons")) {
                if (((JSONObject) item).getBooleanValue("packet")) {
                    packets.add(item);
                }
            }
            return packets;
        });
        s.on("coupon/getCouponAmount", r -> {
            // The welcome red packet, handed out once; it ends a week on (timeType 2: a dated end, which the app shows).
            if (r.me.getBooleanValue("packetGiven")) {
                return new JSONArray();
            }
            r.me.put("packetGiven", true);
            JSONObject coupon = o("id", st.newId(), "name", "Welcome red packet", "packet", true, "couponType", 1, "discountType", 1,
                    "discountLimit", 0, "discountSub", 3, "discountPrice", 3.0f, "goodName", "Orders", "goodsType", 1, "categoryType", 0,
                    "timeType", 2, "useStatus", 0, "validEtime", System.currentTimeMillis() + 7L * 86400000,
                    "endTime", System.currentTimeMillis() + 7L * 86400000);
            coupon.put("couponNo", "C" + coupon.getString("id"));
            r.me.getJSONArray("coupons").add(coupon);
            return State.arr(coupon);
        });
        s.on("coupon/getCouponV2", r -> {
            JSONArray list = new JSONArray();
            for (Object item : r.me.getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) item;
                if (coupon.getIntValue("goodsType") == 1 && coupon.getIntValue("useStatus") == 0
                        && coupon.getDoubleValue("discountLimit") <= r.d("totalAmount")) {
                    JSONObject choice = (JSONObject) coupon.clone();
                    choice.put("selected", false);
                    list.add(choice);
                }
            }
            return list;
        });

        // A guild membership's status, as the Mine tab reads it: 1 applied (under review), 2 member, 3 refused.
        s.on("guild/applySociaty", r -> {
            JSONObject guild = st.guilds.get(r.p("sociatyId").trim());
            if (guild == null) {
                return fail(400, "No such guild");
            }
            JSONObject sociaty = r.me.getJSONObject("sociaty");
            if (sociaty != null && sociaty.getIntValue("status") != 3) {
                return fail(400, "You are in a guild or have applied to one already");
            }
            // No guild manager answers here, so the application stays under review.
            r.me.put("sociaty", o("id", guild.getString("id"), "name", guild.getString("name"), "status", 1, "statusText", "Under review"));
            return ok("Application sent", null);
        });
        s.on("guild/cancelUserSociaty", r -> {
            JSONObject sociaty = r.me.getJSONObject("sociaty");
            if (sociaty == null || !sociaty.getString("id").equals(r.p("id"))) {
                return fail(400, "You are not in this guild");
            }
            // The guild's request to end the contract (status 4): type "1" agrees and leaves, any other keeps the membership.
            if (!"1".equals(r.p("type"))) {
                sociaty.putAll(o("status", 2, "statusText", "Member"));
                return ok("You stay in the guild", null);
            }
            r.me.remove("sociaty");
            return ok("You have left the guild", null);
        });
        s.on("guild/godApplyQuit", r -> {
            JSONObject sociaty = r.me.getJSONObject("sociaty");
            if (sociaty == null) {
                return fail(400, "You are not in a guild");
            }
            // Type "1" leaves at once against the exit fee; any other type asks the guild (status 1).
            String applyId = st.newId();
            sociaty.put("quitApplyId", applyId);
            sociaty.put("statusText", "1".equals(r.p("type")) ? "Waiting for the exit fee" : "Exit requested");
            return o("applayId", applyId, "applayPrice", "1".equals(r.p("type")) ? "50" : "0", "status", "1".equals(r.p("type")) ? "25" : "1",
                    "sociatyName", sociaty.getString("name"), "procedureFee", "5", "serviceFee", "45");
        });
        s.on("guild/guildPay", r -> {
            JSONObject sociaty = r.me.getJSONObject("sociaty");
            if (sociaty == null || !r.p("applayId").equals(sociaty.getString("quitApplyId"))) {
                return fail(400, "No such exit request");
            }
            if (r.i("payType") == 3 || r.i("payType") == 6) {
                return payOrder(st, r.me, 50, r.i("payType"), "guild exit " + r.p("applayId"));
            }
            // Any other pay type settles the 50 yuan fee from diamonds.
            if (r.me.getIntValue("diamondAmount") < 5000) {
                return fail(2, GiftRoutes.NOT_ENOUGH_DIAMONDS);
            }
            st.addDiamonds(r.me, -5000, "guild exit fee");
            r.me.remove("sociaty");
            return o("id", r.p("applayId"));
        });
    }

    static JSONObject wallet(JSONObject u) {
        return o("diamondAmount", u.getIntValue("diamondAmount"), "goldAmount", u.getIntValue("goldAmount"),
                "giftAmount", u.getJSONObject("giftPool").values().stream().mapToInt(count -> (Integer) count).sum(),
                "wealthAmount", u.getString("wealthAmount"), "glamourAmount", u.getString("glamourAmount"), "goldKey", goldKey(u),
                "withdrawCount", u.getIntValue("withdrawCount"), "rmb", u.getIntValue("goldAmount") / 100f);
    }

    /** 1 when the user may give gold coins: while they hold some. */
    static int goldKey(JSONObject u) {
        return u.getIntValue("goldAmount") > 0 ? 1 : 0;
    }

    /** The gift wallet's records: the gifts the user received, at their value in diamonds, latest first. */
    private static JSONArray received(State st, JSONObject u) {
        JSONArray list = new JSONArray();
        for (Object item : st.giftLog) {
            JSONObject gift = (JSONObject) item;
            JSONObject from = st.users.get(gift.getString("from"));
            if (gift.getString("to").equals(u.getString("uid")) && from != null) {
                list.add(0, o("diamondAmount", gift.getString("amount"), "goldAmount", "0", "status", 1, "createTime", gift.getString("time"),
                        "remark", st.gift(gift.getIntValue("giftId")).getString("giftName") + " x" + gift.getIntValue("count")
                                + " from " + from.getString("nickname")));
            }
        }
        return list;
    }

    /**
     * A payment order for WeChat (6) or Alipay (3): what the payment SDK needs to start paying. No
     * payment ever reports back, so the order stays unpaid (status 1).
     */
    private static Object payOrder(State st, JSONObject me, double amount, int payWay, String subject) {
        if (payWay != 3 && payWay != 6) {
            return fail(400, "Choose WeChat or Alipay");
        }
        String id = st.newId();
        st.recharges.put(id, o("id", id, "uid", me.getString("uid"), "amount", amount, "payWay", payWay, "subject", subject, "status", 1));
        String nonce = Long.toHexString(st.random.nextLong());
        // The Alipay string has no app id or sign field, and the WeChat sign is just the nonce.
        // The real WeChat and Alipay SDKs check a signature made with the merchant's key, so they
        // would refuse these requests, whereas a working backend must return signed order data.
        return o("id", id, "payCode", payWay == 3 ? "out_trade_no=" + id + "&total_amount=" + amount + "&subject=" + subject : null,
                "payRes", payWay == 6 ? o("appid", "standin", "partnerid", "standin", "prepayid", id, "packageExt", "Sign=WXPay",
                        "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", nonce) : null);
    }

    private static JSONObject account(JSONObject u, String withdrawId) {
        for (Object item : u.getJSONArray("accounts")) {
            if (((JSONObject) item).getJSONObject("withdrawSetVo").getString("withdrawId").equals(withdrawId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private static Object addAccount(State st, BackendServer.Req r, String phone, int accountType, String no) {
        if (no.trim().isEmpty()) {
            return fail(400, "Enter the account number");
        }
        if (!code(st, phone, r.p("code"))) {
            return fail(400, "Wrong or expired code");
        }
        r.me.getJSONArray("accounts").add(o("accountType", accountType, "withdrawSetVo",
                o("withdrawId", st.newId(), "accountNo", no.trim(), "phone", phone)));
        return ok("Account saved", null);
    }

    private static boolean code(State st, String phone, String code) {
        if (phone == null || code.isEmpty() || !code.equals(st.smsCodes.get(phone))) {
            return false;
        }
        st.smsCodes.remove(phone);
        return true;
    }

    private static JSONObject category(State st, String godUid, String categoryId) {
        JSONObject god = st.user(godUid);
        for (Object item : god == null ? new JSONArray() : st.categories(god)) {
            if (((JSONObject) item).getString("categoryId").equals(categoryId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** A page of the orders whose field (godUid: taken, uid: placed) is the signed-in user, newest first. */
    private static Object orders(State st, BackendServer.Req r, String field) {
        JSONArray list = new JSONArray();
        for (JSONObject order : st.orders.values()) {
            if (order.getString(field).equals(r.me.getString("uid"))) {
                list.add(0, orderDetail(st, order));
            }
        }
        return State.page(list, r.i("page"), r.i("size"));
    }

    private static boolean party(JSONObject order, JSONObject u) {
        return order.getString("uid").equals(u.getString("uid")) || order.getString("godUid").equals(u.getString("uid"));
    }

    /** Places an order paid from diamonds (100 per yuan); status 2 is paid. */
    private static Object addOrder(State st, BackendServer.Req r, double price, int count, int charged, String couponId, boolean fullSend) {
        if (r.me.getString("phone") == null || r.me.getString("phone").isEmpty()) {
            return fail(3, "Bind a phone number first");
        }
        JSONObject god = st.user(r.p("godUid"));
        JSONObject category = category(st, r.p("godUid"), r.p("categoryId"));
        if (god == null || category == null || count <= 0) {
            return fail(400, "No such service");
        }
        if (god == r.me) {
            return fail(400, "You can't order from yourself");
        }
        JSONObject coupon = null;
        for (Object item : r.me.getJSONArray("coupons")) {
            if (((JSONObject) item).getString("id").equals(couponId) && ((JSONObject) item).getIntValue("useStatus") == 0
                    && ((JSONObject) item).getDoubleValue("discountLimit") <= price * charged) {
                coupon = (JSONObject) item;
            }
        }
        int cost = (int) Math.round(price * charged * 100) - (coupon == null ? 0 : Math.round(coupon.getFloatValue("discountPrice") * 100));
        cost = Math.max(cost, 0);
        if (r.me.getIntValue("diamondAmount") < cost) {
            return fail(2, GiftRoutes.NOT_ENOUGH_DIAMONDS);
        }
        if (coupon != null) {
            coupon.put("useStatus", 1);
        }
        st.addDiamonds(r.me, -cost, "order " + category.getString("categoryName"));
        st.addWealth(r.me, cost);
        String id = st.newId();
        st.orders.put(id, o("orderId", id, "uid", r.me.getString("uid"), "godUid", god.getString("uid"),
                "categoryId", category.getString("categoryId"), "categoryName", category.getString("categoryName"), "price", price,
                "num", count, "unit", category.getString("unit"), "cost", cost, "orderStatus", 2, "fullSend", fullSend,
                "orderBeginTime", System.currentTimeMillis(), "createTime", r.p("createTime")));
        notice(r.me, god, st.orders.get(id), "New order: " + category.getString("categoryName") + " x" + count);
        return ok("Order placed", o("orderId", id));
    }

    /**
     * Order status changes: 15 the buyer cancels, 16 the god refuses (both refund), 6 the buyer asks
     * for a refund, 8 the god refuses it; other statuses come from the god (4 completes the order and
     * pays the god in gold coins).
     */
    private static Object modifyOrder(State st, JSONObject me, JSONObject order, int status, String reason) {
        if (order == null || !party(order, me)) {
            return fail(400, "No such order");
        }
        boolean buyer = order.getString("uid").equals(me.getString("uid"));
        boolean allowed = status == 15 || status == 6 ? buyer : !buyer;
        int current = order.getIntValue("orderStatus");
        if (!allowed || current == 15 || current == 16 || current == 4) {
            return fail(400, "This order can't be changed now");
        }
        if ((status == 15 || status == 16) && cancelsToday(st, me.getString("uid"), status) >= CANCELS_A_DAY) {
            return fail(400, "You can cancel " + CANCELS_A_DAY + " orders a day");
        }
        order.put("orderStatus", status);
        order.put("reason", reason);
        JSONObject buyerUser = st.users.get(order.getString("uid"));
        JSONObject god = st.users.get(order.getString("godUid"));
        if (status == 15 || status == 16) {
            if (buyerUser != null) {
                st.addDiamonds(buyerUser, order.getIntValue("cost"), "order refund");
            }
            order.put("cancelTime", State.now());
        } else if (status == 4 && god != null) {
            st.addGold(god, order.getIntValue("cost"), "order income");
        }
        notice(me, buyer ? god : buyerUser, order, "Order update: " + order.getString("categoryName"));
        return ok("Done", null);
    }

    /**
     * Tells the order's other party over the IM that the order came or changed: action "status-1"
     * (2-1 a new order, 16-1 refused ...), which the app's message_code.json turns into text.
     */
    private static void notice(JSONObject from, JSONObject to, JSONObject order, String content) {
        if (to == null) {
            return;
        }
        Map<String, Object> extension = new HashMap<>();
        extension.put("action", order.getIntValue("orderStatus") + "-1");
        extension.put("orderId", order.getString("orderId"));
        State.imMessage(from, to, content, extension);
    }

    static JSONObject orderDetail(State st, JSONObject order) {
        JSONObject detail = (JSONObject) order.clone();
        JSONObject god = st.users.get(order.getString("godUid"));
        int orders = 0;
        for (JSONObject other : st.orders.values()) {
            orders += other.getString("uid").equals(order.getString("uid")) ? 1 : 0;
        }
        // The cancel counts as the order dialogs read them: the daily limit, and how many were used today.
        detail.putAll(o("godInfo", god == null ? null : o("avatar", god.getString("avatar"), "nickname", god.getString("nickname")),
                "playCancelCount", CANCELS_A_DAY, "playCurrentCount", cancelsToday(st, order.getString("uid"), 15),
                "gadCancelCount", CANCELS_A_DAY, "gadCurrentCount", cancelsToday(st, order.getString("godUid"), 16), "newUser", orders <= 1));
        return detail;
    }

    /** The orders the buyer cancelled (15), or the god refused (16), today. */
    private static int cancelsToday(State st, String uid, int status) {
        int count = 0;
        for (JSONObject order : st.orders.values()) {
            String party = order.getString(status == 15 ? "uid" : "godUid");
            count += order.getIntValue("orderStatus") == status && party.equals(uid)
                    && order.getString("cancelTime").startsWith(State.now().substring(0, 10)) ? 1 : 0;
        }
        return count;
    }
}
