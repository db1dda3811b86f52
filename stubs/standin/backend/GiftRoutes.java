// Stand-in for the app's HTTP backend (the server behind RequestClient): gifts, their exchange for gold
// coins, the backpack, gift coupons, lucky bottles, red packets and luck boxes with their wishes (paths
// gift/* and box/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.State.o;

final class GiftRoutes {

    /**
     * The message of the 400 answer to a gift that costs more diamonds than the sender has. The
     * gift panels open the recharge page only when it equals their string msg_code_gift_operate_e.
     */
    static final String NOT_ENOUGH_DIAMONDS = "Insufficient balance";

    private GiftRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("gift/getGiftList", r -> st.giftTabs);
        s.on("gift/sendGift", r -> sendGift(st, r));
        s.on("gift/getGiftCounp", r -> {
            JSONObject map = new JSONObject();
            for (Object item : r.me.getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) item;
                if (coupon.getIntValue("goodsType") == 3 && coupon.getIntValue("useStatus") == 0) {
                    State.list(map, coupon.getString("giftId")).add(o("couponNo", coupon.getString("couponNo"),
                            "couponName", coupon.getString("name"), "couponPrice", coupon.getIntValue("discountSub")));
                }
            }
            return o("giftCouponMap", map);
        });
        s.on("gift/getReward", r -> o("data", State.list(r.me, "rewards")));
        s.on("gift/getUserBoxGift", r -> {
            JSONArray bag = new JSONArray();
            for (Map.Entry<String, Object> item : r.me.getJSONObject("bag").entrySet()) {
                JSONObject gift = st.gift(Integer.parseInt(item.getKey()));
                if (gift != null && (Integer) item.getValue() > 0) {
                    JSONObject entry = (JSONObject) gift.clone();
                    entry.putAll(o("giftAmount", item.getValue(), "bagType", 0, "giftType", 0));
                    bag.add(entry);
                }
            }
            // The lucky bottles of the shop come with the backpack (bagType 1, giftType the bottle id, giftId the
            // gift that carries the bottle, and the bottle's own fields as BottleTypeBean reads them); each
            // opening is paid for with a bought prop.
            for (Object item : st.bottles) {
                JSONObject bottle = (JSONObject) item;
                bag.add(o("giftId", bottle.getIntValue("giftId"), "id", bottle.getIntValue("id"), "bottleName", bottle.getString("bottleName"),
                        "luxuryPic", bottle.getString("luxuryPic"), "giftName", bottle.getString("bottleName"), "bagType", 1,
                        "giftType", bottle.getIntValue("id"), "giftIcon", bottle.getString("luxuryPic"), "briefPic", bottle.getString("luxuryPic"),
                        "onceDiamond", bottle.getIntValue("onceDiamond"), "givePropId", bottle.getIntValue("id"), "givePropName", "Lucky key",
                        "givePropUnit", "key", "givePropPic", bottle.getString("luxuryPic"), "luckCouponName", bottle.getString("bottleName"),
                        "luckCouponPic", bottle.getString("luxuryPic"), "prize", bottle.getJSONObject("prize"), "title", bottle.getString("bottleName")));
            }
            return bag;
        });
        s.on("gift/getUserGift", r -> {
            JSONArray gifts = new JSONArray();
            int total = 0;
            for (Map.Entry<String, Object> item : r.me.getJSONObject("giftPool").entrySet()) {
                JSONObject gift = st.gift(Integer.parseInt(item.getKey()));
                total += (Integer) item.getValue();
                gifts.add(o("giftId", gift.getIntValue("giftId"), "giftName", gift.getString("giftName"),
                        "giftIcon", gift.getString("giftIcon"), "giftNum", item.getValue()));
            }
            return o("giftAmount", total, "giftTotalCount", String.valueOf(total), "glamourAmount", r.me.getString("glamourAmount"),
                    "userGiftVoList", State.page(gifts, r.i("page"), r.i("size")), "userGiftPoolDetailVoList", gifts);
        });
        s.on("gift/getGiftExchangeGoldCoin", r -> {
            int value = poolValue(st, r.me);
            return o("giftDiscountAmount", String.valueOf(value), "goldDiscountAmount", String.valueOf(value * WalletRoutes.GOLD_RATE / 100));
        });
        s.on("gift/giftExchangeGoldCoin", r -> {
            int value = poolValue(st, r.me);
            if (value <= 0) {
                return fail(400, "No gifts to exchange");
            }
            r.me.getJSONObject("giftPool").clear();
            st.addGold(r.me, value * WalletRoutes.GOLD_RATE / 100, "gifts exchanged");
            return ok("Exchanged", null);
        });
        s.on("gift/openBottle", r -> {
            JSONObject bottle = (JSONObject) st.bottles.get(0);
            for (Object item : st.bottles) {
                bottle = ((JSONObject) item).getIntValue("id") == r.i("giftType") ? (JSONObject) item : bottle;
            }
            int num = Math.max(r.i("num"), 1);
            int cost = bottle.getIntValue("onceDiamond") * num;
            if (r.me.getIntValue("diamondAmount") < cost) {
                return fail(2, NOT_ENOUGH_DIAMONDS);
            }
            st.addDiamonds(r.me, -cost, bottle.getString("bottleName"));
            st.addWealth(r.me, cost);
            JSONArray prizes = bottle.getJSONArray("pool");
            JSONArray result = new JSONArray();
            for (int i = 0; i < num; i++) {
                JSONObject prize = prizes.getJSONObject(st.random.nextInt(prizes.size()));
                addToBag(r.me, prize.getIntValue("giftId"), 1);
                result.add(o("giftTitle", prize.getString("giftTitle"), "giftPic", prize.getString("giftPic"), "giftNum", 1, "type", 1));
            }
            return result;
        });
        s.on("gift/addPacket", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            int money = r.i("payMoney");
            if (room == null || money <= 0 || r.i("num") <= 0 || money < r.i("num")) {
                return fail(400, "Check the red packet's amount and count");
            }
            if (r.me.getIntValue("diamondAmount") < money) {
                return fail(2, NOT_ENOUGH_DIAMONDS);
            }
            st.addDiamonds(r.me, -money, "red packet");
            State.list(room, "packets").add(o("id", st.newId(), "from", r.me.getString("uid"), "packageType", r.p("packageType"),
                    "num", r.i("num"), "range", r.p("range"), "time", r.p("time"), "payMoney", money, "rangeMoney", r.p("rangeMoney"),
                    "opensAt", System.currentTimeMillis() + r.i("time") * 1000L, "left", money, "taken", new JSONObject()));
            return ok("Red packet sent", null);
        });
        s.on("gift/receivePacket", r -> receivePacket(st, r));

        s.on("box/getBoxType", r -> st.boxes);
        s.on("box/openBox", r -> openBox(st, r));
        s.on("box/getRecrods", r -> State.page(State.list(r.me, "boxRecords"), r.i("page"), r.i("size")));
        s.on("box/getWinMessage", r -> {
            JSONArray top = new JSONArray();
            for (Object draw : st.boxDraws) {
                if (((JSONObject) draw).getIntValue("isBig") == 1) {
                    top.add(draw);
                }
            }
            return o("winPublicList", State.page(st.boxDraws, 1, 20), "winTopList", State.page(top, 1, 20));
        });
        s.on("box/getGiftCouponV2", r -> {
            JSONArray list = new JSONArray();
            for (Object item : r.me.getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) item;
                if (coupon.getIntValue("goodsType") == 2 && coupon.getIntValue("useStatus") == 0) {
                    list.add(coupon);
                }
            }
            return o("list", list);
        });
        s.on("box/queryUserWish", r -> {
            // Each box takes one wish (wish 1), granted at 10 lucky points; the list gives the points it still needs.
            JSONObject wish = r.me.getJSONObject("wishes").getJSONObject(r.p("id"));
            return o("status", 1, "wishList", State.arr(o("boxId", r.p("id"), "luckyValue", 10 - (wish == null ? 0 : Math.min(wish.getIntValue("luckyValue"), 10)))));
        });
        s.on("box/queryUserWishGift", r -> {
            JSONObject box = box(st, r.i("boxId"));
            if (box == null) {
                return fail(400, "No such box");
            }
            JSONObject wish = r.me.getJSONObject("wishes").getJSONObject(r.p("boxId"));
            JSONArray list = new JSONArray();
            for (Object item : box.getJSONArray("boxGiftVoList")) {
                JSONObject gift = (JSONObject) item;
                boolean chosen = wish != null && wish.getJSONArray("details").contains(gift.getString("giftId"));
                list.add(o("boxId", r.i("boxId"), "ruleId", r.p("boxId"), "ruleDetailId", gift.getIntValue("giftId"),
                        "giftName", gift.getString("giftTitle"), "giftPic", gift.getString("giftPic"), "luckyNum", 1,
                        "luckyValue", 10 - (wish == null ? 0 : Math.min(wish.getIntValue("luckyValue"), 10)), "isUsed", chosen ? 1 : 0, "isGrant", 0));
            }
            return list;
        });
        s.on("box/setUserWishGift", r -> {
            if (box(st, r.i("boxId")) == null) {
                return fail(400, "No such box");
            }
            JSONArray details = new JSONArray();
            for (String id : new String[]{r.p("ruleDetailId1"), r.p("ruleDetailId2"), r.p("ruleDetailId3")}) {
                if (!id.isEmpty()) {
                    details.add(id);
                }
            }
            r.me.getJSONObject("wishes").put(r.p("boxId"), o("ruleId", r.p("ruleId"), "details", details, "luckyValue", 0));
            return ok("Wish saved", null);
        });
    }

    private static JSONObject box(State st, int id) {
        for (Object box : st.boxes) {
            if (((JSONObject) box).getIntValue("id") == id) {
                return (JSONObject) box;
            }
        }
        return null;
    }

    /** What the user's received, not yet exchanged gifts are worth in diamonds. */
    private static int poolValue(State st, JSONObject u) {
        int value = 0;
        for (Map.Entry<String, Object> item : u.getJSONObject("giftPool").entrySet()) {
            value += st.gift(Integer.parseInt(item.getKey())).getIntValue("diamondAmount") * (Integer) item.getValue();
        }
        return value;
    }

    private static void addToBag(JSONObject u, int giftId, int count) {
        JSONObject bag = u.getJSONObject("bag");
        bag.put(String.valueOf(giftId), bag.getIntValue(String.valueOf(giftId)) + count);
    }

    /** An unused coupon of the user with that number, or null. */
    private static JSONObject coupon(JSONObject u, String couponNo) {
        for (Object item : u.getJSONArray("coupons")) {
            JSONObject coupon = (JSONObject) item;
            if (!couponNo.isEmpty() && couponNo.equals(coupon.getString("couponNo")) && coupon.getIntValue("useStatus") == 0) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * Sends one gift to each recipient, paid from diamonds or (type 2) from the backpack. The data is
     * what is left: the diamond balance, or the count of that gift in the backpack.
     */
    private static Object sendGift(State st, BackendServer.Req r) {
        if (r.me.getString("phone") == null || r.me.getString("phone").isEmpty()) {
            return fail(3, "Bind a phone number first");
        }
        JSONObject gift = st.gift(r.i("giftId"));
        int count = r.i("count");
        JSONArray to = new JSONArray();
        for (String id : r.p("recipientIdArr").split(",")) {
            if (st.user(id.trim()) != null) {
                to.add(st.user(id.trim()));
            }
        }
        if (gift == null || count <= 0 || to.isEmpty()) {
            return fail(400, "Choose a gift, a count and someone to send it to");
        }
        int each = Integer.parseInt(gift.getString("diamondAmount"));
        String left;
        if (r.i("type") == 2) {
            int have = r.me.getJSONObject("bag").getIntValue(r.p("giftId"));
            if (have < count * to.size()) {
                return fail(400, "Not enough of this gift in your backpack");
            }
            addToBag(r.me, r.i("giftId"), -count * to.size());
            left = String.valueOf(have - count * to.size());
        } else {
            int cost = each * count * to.size();
            JSONObject coupon = coupon(r.me, r.p("couponNo"));
            if (coupon != null) {
                cost = Math.max(cost - coupon.getIntValue("discountSub"), 0);
            }
            if (r.me.getIntValue("diamondAmount") < cost) {
                return fail(400, NOT_ENOUGH_DIAMONDS);
            }
            if (coupon != null) {
                coupon.put("useStatus", 1);
            }
            st.addDiamonds(r.me, -cost, "gift " + gift.getString("giftName"));
            st.addWealth(r.me, cost);
            left = String.valueOf(r.me.getIntValue("diamondAmount"));
        }
        for (Object item : to) {
            JSONObject u = (JSONObject) item;
            st.addGlamour(u, each * count);
            // Received gifts wait in the pool until the receiver exchanges them for gold coins.
            JSONObject pool = u.getJSONObject("giftPool");
            pool.put(r.p("giftId"), pool.getIntValue(r.p("giftId")) + count);
            JSONObject received = u.getJSONObject("received");
            received.put(r.p("giftId"), received.getIntValue(r.p("giftId")) + count);
            st.giftLog.add(o("from", r.me.getString("uid"), "to", u.getString("uid"), "giftId", r.i("giftId"), "count", count,
                    "amount", each * count, "roomid", r.p("roomId"), "time", State.now()));
            Pk.gift(st, r.p("roomId"), r.me, u, each * count);
        }
        // The room's chat tells of the gift (MsgViewHolderChatEventGift reads it).
        announce(st, r, o("action", "2-2", "uid", r.me.getString("uid"), "gift_name", gift.getString("giftName"),
                "gift_img", gift.getString("giftIcon"), "gift_num", count * to.size()));
        return o("diamondAmount", left);
    }

    /**
     * Opens the oldest red packet of the room that the user has not opened yet, once its countdown
     * (seconds) has run and when the user is in its range (range 1 or 2: at least rangeMoney
     * diamonds spent). A fixed packet gives each the same share, a lucky one a random share of
     * what is left, at least 1; the share goes to the user's diamonds. A packet already empty
     * answers status 1 and nothing got.
     */
    private static Object receivePacket(State st, BackendServer.Req r) {
        JSONObject room = st.rooms.get(r.p("roomId"));
        String refusal = "There is no red packet to open";
        for (Object item : room == null ? new JSONArray() : State.list(room, "packets")) {
            JSONObject packet = (JSONObject) item;
            JSONObject taken = packet.getJSONObject("taken");
            long wait = packet.getLongValue("opensAt") - System.currentTimeMillis();
            if (taken.containsKey(r.me.getString("uid"))) {
                continue;
            } else if (!"0".equals(packet.getString("range")) && r.me.getIntValue("wealthAmount") < packet.getIntValue("rangeMoney")) {
                refusal = "This red packet is for users who have spent " + packet.getIntValue("rangeMoney") + " diamonds";
                continue;
            } else if (wait > 0) {
                refusal = "The red packet opens in " + (wait + 999) / 1000 + " s";
                continue;
            }
            int count = packet.getIntValue("num") - taken.size();
            int left = packet.getIntValue("left");
            int share = count <= 0 ? 0 : count == 1 ? left : "0".equals(packet.getString("packageType"))
                    ? packet.getIntValue("payMoney") / packet.getIntValue("num")
                    : 1 + st.random.nextInt(Math.max(1, Math.min(left - count + 1, 2 * left / count - 1)));
            taken.put(r.me.getString("uid"), share);
            packet.put("left", left - share);
            JSONObject from = st.users.get(packet.getString("from"));
            if (share > 0) {
                st.addDiamonds(r.me, share, "red packet");
            }
            return o("nickName", from == null ? "" : from.getString("nickname"), "getMoney", share, "status", share > 0 ? 0 : 1);
        }
        return fail(400, refusal);
    }

    /** Opens a box once or ten times (type is the count); prizes go to the backpack. */
    private static Object openBox(State st, BackendServer.Req r) {
        JSONObject box = box(st, r.i("id"));
        int times = r.i("type") == 10 ? 10 : 1;
        if (box == null) {
            return fail(400, "No such box");
        }
        if (r.me.getString("phone") == null || r.me.getString("phone").isEmpty()) {
            return fail(3, "Bind a phone number first");
        }
        int cost = times == 10 ? box.getIntValue("tenDiamond") : box.getIntValue("onceDiamond");
        JSONObject coupon = coupon(r.me, r.p("couponNo"));
        if (coupon != null) {
            cost = Math.max(cost - coupon.getIntValue("discountSub"), 0);
        }
        if (r.me.getIntValue("diamondAmount") < cost) {
            return fail(2, NOT_ENOUGH_DIAMONDS);
        }
        if (coupon != null) {
            coupon.put("useStatus", 1);
        }
        st.addDiamonds(r.me, -cost, box.getString("boxName"));
        st.addWealth(r.me, cost);
        JSONObject wish = r.me.getJSONObject("wishes").getJSONObject(String.valueOf(box.getIntValue("id")));
        JSONArray gifts = box.getJSONArray("boxGiftVoList");
        JSONObject room = st.rooms.get(r.p("roomId"));
        JSONArray result = new JSONArray();
        for (int i = 0; i < times; i++) {
            // Odds 60:30:10 over the box's gifts, cheapest first.
            int roll = st.random.nextInt(100);
            JSONObject prize = gifts.getJSONObject(roll < 60 ? 0 : roll < 90 ? 1 : 2);
            if (wish != null) {
                wish.put("luckyValue", wish.getIntValue("luckyValue") + 1);
                if (wish.getIntValue("luckyValue") >= 10 && !wish.getJSONArray("details").isEmpty()) {
                    // Ten opens fulfil the wish: the first wished gift comes out and the count restarts.
                    prize = st.gift(wish.getJSONArray("details").getIntValue(0));
                    wish.put("luckyValue", 0);
                }
            }
            addToBag(r.me, prize.getIntValue("giftId"), 1);
            result.add(prize);
            State.list(r.me, "boxRecords").add(0, o("createTime", System.currentTimeMillis(), "boxName", box.getString("boxName"),
                    "giftName", prize.getString("giftTitle"), "giftPic", prize.getString("giftPic")));
            st.boxDraws.add(0, o("roomid", r.p("roomId"), "roomName", room == null ? "" : room.getString("name"),
                    "avatar", r.me.getString("avatar"), "nickName", r.me.getString("nickname"), "nickname", r.me.getString("nickname"),
                    "openType", String.valueOf(times), "boxName", box.getString("boxName"), "giftName", prize.getString("giftTitle"),
                    "giftPic", prize.getString("giftPic"), "iconUrl", prize.getString("giftPic"), "isBig", prize.getIntValue("isBig"),
                    "createTime", System.currentTimeMillis(), "wealthLevel", r.me.getString("wealthLevel"),
                    "glamourLevel", r.me.getString("glamourLevel"), "wealthHide", r.me.getJSONObject("privilege").getString("wealth"),
                    "charmHide", r.me.getJSONObject("privilege").getString("charm")));
        }
        // The room's chat tells of each prize and how many came out (MsgViewHolderChatOpenBox reads it).
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Object prize : result) {
            counts.merge(((JSONObject) prize).getIntValue("giftId"), 1, Integer::sum);
        }
        for (Map.Entry<Integer, Integer> prize : counts.entrySet()) {
            JSONObject gift = null;
            for (Object item : result) {
                gift = ((JSONObject) item).getIntValue("giftId") == prize.getKey() ? (JSONObject) item : gift;
            }
            announce(st, r, o("action", "2-6", "from", State.IM_HEAD + r.me.getString("uid"), "boxName", box.getString("boxName"),
                    "boxNum", times, "currentGiftId", prize.getKey(), "giftNumber", prize.getValue(),
                    "giftList", o(String.valueOf(prize.getKey()), o("giftId", prize.getKey(), "giftTitle", gift.getString("giftTitle"),
                            "giftPic", gift.getString("giftPic")))));
        }
        return result;
    }

    /** A message from the user into the chat of the room the request names, as the app's server sends it. */
    private static void announce(State st, BackendServer.Req r, JSONObject extension) {
        if (st.rooms.containsKey(r.p("roomId"))) {
            ChatRoomServer.send(r.p("roomId"), State.IM_HEAD + r.me.getString("uid"), new HashMap<>(extension));
        }
    }
}
