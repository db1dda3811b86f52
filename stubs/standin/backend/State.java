// Stand-in for the app's HTTP backend (the server behind RequestClient): its in-memory state, seeded at
// start with a few users, rooms, gifts, boxes, coupons, medals, a guild and dictionaries. Nothing is kept
// on disk.
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Entities are fastjson objects whose keys are the JSON field names the app's model classes read,
 * so an answer is mostly a copy or a selection of them. Requests run one at a time (the server has
 * a single dispatcher thread), so nothing here needs locking.
 */
public final class State {

    /** The IM account of a user is this prefix + uid, as StaticData.getIMHead() builds it. */
    static final String IM_HEAD = "wp_";

    final String base;
    final Random random = new Random();
    private int nextId = 30000;

    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, JSONObject> rooms = new LinkedHashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> recharges = new LinkedHashMap<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, JSONObject> cdks = new LinkedHashMap<>();
    final Map<String, JSONObject> guilds = new LinkedHashMap<>();
    final JSONArray games = new JSONArray();
    final JSONArray skillCategories = new JSONArray();
    final JSONArray giftTabs = new JSONArray();
    final JSONArray boxes = new JSONArray();
    final JSONArray bottles = new JSONArray();
    final JSONArray medals = new JSONArray();
    final JSONArray dress = new JSONArray();
    final JSONArray backgrounds = new JSONArray();
    final JSONArray activities = new JSONArray();
    final JSONArray boxDraws = new JSONArray();
    final JSONArray giftLog = new JSONArray();
    final JSONArray pkRecords = new JSONArray();
    final JSONArray teamPks = new JSONArray();
    final JSONArray reports = new JSONArray();
    final JSONObject dic = new JSONObject();
    // What the sign-in services' stand-ins (SignInRoutes) issued: one-key tokens for a phone number,
    // the QQ account of each device, WeChat codes and the QQ and WeChat access tokens, each for an
    // account (openType 4 QQ or 2 WeChat, openid, unionid).
    final Map<String, String> oneKeyTokens = new LinkedHashMap<>();
    final Map<String, JSONObject> qqAccounts = new LinkedHashMap<>();
    final Map<String, JSONObject> weChatCodes = new LinkedHashMap<>();
    final Map<String, JSONObject> accessTokens = new LinkedHashMap<>();

    State(String base) {
        this.base = base;
        seed();
    }

    // ---- what a test (and only a test) may read or do directly ----

    /** The SMS code last sent to the phone number, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of the picture code shown for the session id, or null. */
    public String captcha(String sessionId) {
        return captchas.get(sessionId);
    }

    /**
     * The one-time code WeChat hands the app when the WeChat account (a name of the test's own)
     * agrees to sign in to it; the WeChat app is not here, so only a test can ask for one.
     */
    public String weChatCode(String account) {
        String code = newId() + Long.toHexString(random.nextLong());
        weChatCodes.put(code, o("openType", 2, "openid", "wx-" + account, "unionid", "wxu-" + account));
        return code;
    }

    /** The user's access token, or null for an unknown uid. */
    public String token(String uid) {
        JSONObject u = users.get(uid);
        return u == null ? null : u.getString("accessToken");
    }

    /** The user's balance under its key ("diamondAmount", "goldAmount"). */
    public int balance(String uid, String key) {
        return users.get(uid).getIntValue(key);
    }

    /** The user's latest payment order (id, amount, payWay, subject, status: 1 unpaid, 2 paid), or null. */
    public JSONObject lastPayment(String uid) {
        JSONObject last = null;
        for (JSONObject pay : recharges.values()) {
            last = pay.getString("uid").equals(uid) ? pay : last;
        }
        return last;
    }

    /**
     * Marks a payment order paid: a recharge credits its diamonds (100 per yuan), a guild exit fee
     * ends the guild membership. Payments never report back here, so only a test's own call can
     * do this.
     */
    public void setPaid(String payId) {
        JSONObject pay = recharges.get(payId);
        JSONObject u = pay == null ? null : users.get(pay.getString("uid"));
        if (u != null && pay.getIntValue("status") != 2) {
            pay.put("status", 2);
            if ("recharge".equals(pay.getString("subject"))) {
                addDiamonds(u, (int) Math.round(pay.getDoubleValue("amount") * 100), "recharge");
            } else {
                u.remove("sociaty");
            }
        }
    }

    /**
     * The user's guild asks them to end their contract (status 4); the Mine tab's guild row lets them
     * agree or not. Guild managers work outside the app, so only a test's own call can do this.
     */
    public void endGuildContract(String uid) {
        users.get(uid).getJSONObject("sociaty").putAll(o("status", 4, "statusText", "Asked to leave"));
    }

    /** Ends the running PKs now, as their time running out would: a PK runs for minutes. */
    public void endPks() {
        Pk.endAll(this);
    }

    // ---- helpers shared by the routes ----

    String newId() {
        return String.valueOf(nextId++);
    }

    String url(String path) {
        return base + path;
    }

    static JSONObject o(Object... kv) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            object.put((String) kv[i], kv[i + 1]);
        }
        return object;
    }

    static JSONArray arr(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.add(item);
        }
        return array;
    }

    /** A uid from a uid or an IM account ("wp_10002" and "10002" both give "10002"). */
    static String uidOf(String idOrAccount) {
        if (idOrAccount == null) {
            return "";
        }
        return idOrAccount.substring(idOrAccount.lastIndexOf('_') + 1);
    }

    JSONObject user(String idOrAccount) {
        return users.get(uidOf(idOrAccount));
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject u : users.values()) {
            if (phone != null && phone.equals(u.getString("phone"))) {
                return u;
            }
        }
        return null;
    }

    /** The user the uid and token name, or null when they don't match a session. */
    JSONObject signedIn(String uid, String token) {
        JSONObject u = users.get(uid);
        if (u == null || token == null || token.isEmpty() || !token.equals(u.getString("accessToken"))) {
            return null;
        }
        return u;
    }

    JSONObject register(String phone) {
        String uid = newId();
        JSONObject u = newUser(uid, phone, "User" + uid, 1, "1999-01-01", 0);
        u.put("isNew", true);
        users.put(uid, u);
        return u;
    }

    /** Hands the user's nickname and avatar to the IM server, whose user info the app reads. */
    static void toIm(JSONObject u) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(UserInfoFieldEnum.Name, u.getString("nickname"));
        fields.put(UserInfoFieldEnum.AVATAR, u.getString("avatar"));
        NIMClient.getService(UserService.class).writeUserInfo(IM_HEAD + u.getString("uid"), fields);
    }

    /**
     * Sends a P2P message through the IM server from one user to another: its text, and the
     * remote extension the app reads (nested maps as HashMaps, which the app casts them to).
     */
    static void imMessage(JSONObject from, JSONObject to, String content, Map<String, Object> extension) {
        IMMessage message = new IMMessage(IM_HEAD + to.getString("uid"), SessionTypeEnum.P2P, MsgTypeEnum.text,
                IM_HEAD + from.getString("uid"), from.getString("nickname"), content, null);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendServerMessage(IM_HEAD + to.getString("uid"), message);
    }

    /** The page (from 1) of a list. */
    static JSONArray page(List<?> list, int page, int size) {
        JSONArray result = new JSONArray();
        if (size <= 0) {
            size = 20;
        }
        for (int i = Math.max(page - 1, 0) * size; i < list.size() && result.size() < size; i++) {
            result.add(list.get(i));
        }
        return result;
    }

    static JSONArray list(JSONObject object, String key) {
        JSONArray array = object.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            object.put(key, array);
        }
        return array;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Moves diamonds and records the move in the user's wallet detail. */
    void addDiamonds(JSONObject u, int amount, String remark) {
        u.put("diamondAmount", u.getIntValue("diamondAmount") + amount);
        list(u, "walletLog").add(0, o("diamondAmount", String.valueOf(amount), "goldAmount", "0", "status", amount >= 0 ? 1 : 2,
                "remark", remark, "createTime", now()));
    }

    void addGold(JSONObject u, int amount, String remark) {
        u.put("goldAmount", u.getIntValue("goldAmount") + amount);
        list(u, "walletLog").add(0, o("diamondAmount", "0", "goldAmount", String.valueOf(amount), "status", amount >= 0 ? 1 : 2,
                "remark", remark, "createTime", now()));
    }

    /** The amounts at which levels 1 to 11 begin, as the app's privilege page lists them. */
    static final int[] LEVELS = {1, 10000, 100000, 1000000, 2000000, 5000000, 10000000, 20000000, 50000000, 100000000, 200000000};

    /** A level as the app reads it, "level_star": stars 1 to 4 by the way to the next level, "0_0" before the first. */
    static String level(int amount) {
        int level = 0;
        while (level < LEVELS.length && amount >= LEVELS[level]) {
            level++;
        }
        if (level == 0) {
            return "0_0";
        }
        int low = LEVELS[level - 1];
        int star = level == LEVELS.length ? 1 : 1 + (int) (4L * (amount - low) / (LEVELS[level] - low));
        return level + "_" + star;
    }

    /** The level part of a "level_star" value. */
    static int levelOf(String levelStar) {
        return Integer.parseInt(levelStar.split("_")[0]);
    }

    /** Spending raises wealth, receiving raises glamour. */
    void addWealth(JSONObject u, int amount) {
        u.put("wealthAmount", u.getIntValue("wealthAmount") + amount);
        u.put("wealthLevel", level(u.getIntValue("wealthAmount")));
    }

    void addGlamour(JSONObject u, int amount) {
        u.put("glamourAmount", u.getIntValue("glamourAmount") + amount);
        u.put("glamourLevel", level(u.getIntValue("glamourAmount")));
    }

    /** Whole years since the birthday ("yyyy-MM-dd"), 0 when there is none. */
    static int age(JSONObject u) {
        try {
            return java.time.Period.between(java.time.LocalDate.parse(u.getString("birthday").substring(0, 10)), java.time.LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The sign of the zodiac the birthday falls in, null when there is none. */
    static String constellation(JSONObject u) {
        String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
                "Scorpio", "Sagittarius", "Capricorn"};
        int[] starts = {120, 219, 321, 420, 521, 621, 723, 823, 923, 1023, 1122, 1222};
        try {
            java.time.LocalDate day = java.time.LocalDate.parse(u.getString("birthday").substring(0, 10));
            int sign = 0;
            while (sign < starts.length && day.getMonthValue() * 100 + day.getDayOfMonth() >= starts[sign]) {
                sign++;
            }
            return signs[sign];
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True while the user, as a god, has an order that is not ended (completed 4, cancelled 15, refused 16). */
    boolean serving(JSONObject u) {
        for (JSONObject order : orders.values()) {
            int status = order.getIntValue("orderStatus");
            if (u.getString("uid").equals(order.getString("godUid")) && status != 4 && status != 15 && status != 16) {
                return true;
            }
        }
        return false;
    }

    /** 2 while serving an order, 1 while signed in to the IM, else 0 (offline). */
    int online(JSONObject u) {
        return serving(u) ? 2 : (IM_HEAD + u.getString("uid")).equals(LocalServer.account()) ? 1 : 0;
    }

    /** The room the user is in, from the seat they hold, or "". */
    String roomOf(JSONObject u) {
        for (JSONObject room : rooms.values()) {
            for (Object seat : room.getJSONArray("seats")) {
                if (u.getString("uid").equals(((JSONObject) seat).getString("uid"))) {
                    return room.getString("roomid");
                }
            }
        }
        return "";
    }

    /** The fields the app's many user cards read (RecommendPlayer, HomeCategoryBean, BlackListBean ...). */
    JSONObject profile(JSONObject u) {
        String roomid = roomOf(u);
        return o("uid", u.getString("uid"), "nickname", u.getString("nickname"), "nickName", u.getString("nickname"),
                "avatar", u.getString("avatar"), "headPic", u.getString("avatar"), "sex", u.getIntValue("sex"),
                "age", age(u), "birthday", u.getString("birthday"), "province", u.getString("province"),
                "city", u.getString("city"), "sign", u.getString("sign"), "specificSign", u.getString("sign"),
                "ifGod", u.getIntValue("ifGod"), "wealthLevel", u.getString("wealthLevel"), "glamourLevel", u.getString("glamourLevel"),
                "noName", u.getString("noName"), "noLevel", u.getString("noLevel"), "ifOnline", online(u), "isOnline", online(u),
                "voiceUrl", u.getString("voiceUrl"), "voiceLength", 8, "ifVideo", u.getString("videoUrl") == null ? 0 : 1,
                "ifVoice", 1, "roomid", roomid, "userStatus", o("inChatRoom", !roomid.isEmpty(), "isInChatRoom", !roomid.isEmpty(),
                        "roomInfo", o("roomid", roomid)));
    }

    /** The signed-in user as UserBean reads it, with the IM account and its token. */
    JSONObject userBean(JSONObject u) {
        boolean bound = u.getString("phone") != null && !u.getString("phone").isEmpty();
        return o("uid", u.getString("uid"), "accessToken", u.getString("accessToken"), "nickname", u.getString("nickname"),
                "avatar", u.getString("avatar"), "phone", u.getString("phone"), "bindPhone", u.getString("phone"),
                "isBindPhone", bound ? 1 : 0, "cityCode", u.getString("cityCode"), "ifGod", u.getIntValue("ifGod"),
                "wealthAmount", u.getIntValue("wealthAmount"), "wealthLevel", u.getString("wealthLevel"),
                "glamourLevel", u.getString("glamourLevel"), "sex", u.getIntValue("sex"), "sign", u.getString("sign"),
                "userType", 0, "risk", false, "new", u.getBooleanValue("isNew"),
                "imUsername", IM_HEAD + u.getString("uid"), "impassword", u.getString("imToken"),
                "youthStatus", u.getIntValue("youthStatus"), "isSetYouth", u.getString("youthPassword") == null ? 0 : 1,
                "sysYouth", 1, "isDayYouthOpen", 0,
                // What a room member's card shows besides: charm, special number, VIP, hidden values, worn medals.
                "glamourAmount", u.getIntValue("glamourAmount"), "noName", u.getString("noName"), "noLevel", u.getString("noLevel"),
                "vipId", u.getIntValue("vipId"), "wealthHide", u.getJSONObject("privilege").getString("wealth"),
                "charmHide", u.getJSONObject("privilege").getString("charm"), "userMedal", o("dressList", wornMedals(u),
                        "medalNum", u.getJSONArray("medals").size()));
    }

    /** The pictures of the medals the user wears. */
    JSONArray wornMedals(JSONObject u) {
        JSONArray pics = new JSONArray();
        for (Object item : u.getJSONArray("medals")) {
            for (Object medal : medals) {
                if (((JSONObject) item).getIntValue("dressStatus") == 1
                        && ((JSONObject) medal).getString("medalId").equals(((JSONObject) item).getString("medalId"))) {
                    pics.add(((JSONObject) medal).getString("staticPicLuxury"));
                }
            }
        }
        return pics;
    }

    /** A god's service categories (GodCategory), each carrying the god's uid. */
    JSONArray categories(JSONObject u) {
        return list(u, "categories");
    }

    JSONObject game(String categoryId) {
        for (Object game : games) {
            if (((JSONObject) game).getString("categoryId").equals(categoryId)) {
                return (JSONObject) game;
            }
        }
        return null;
    }

    JSONObject gift(int giftId) {
        for (Object tab : giftTabs) {
            for (Object gift : ((JSONObject) tab).getJSONArray("giftWebVoList")) {
                if (((JSONObject) gift).getIntValue("giftId") == giftId) {
                    return (JSONObject) gift;
                }
            }
        }
        for (Object box : boxes) {
            for (Object gift : ((JSONObject) box).getJSONArray("boxGiftVoList")) {
                if (((JSONObject) gift).getIntValue("giftId") == giftId) {
                    return (JSONObject) gift;
                }
            }
        }
        return null;
    }

    /** A room as RoomDetail, RoomListBean.ContentBean and BlackRoomBean read it. */
    JSONObject roomView(JSONObject room) {
        JSONObject view = (JSONObject) room.clone();
        for (String internal : new String[]{"seats", "log", "roles", "muted", "blindStates", "dispatches", "packets", "teamPk", "password"}) {
            view.remove(internal);
        }
        JSONObject owner = users.get(room.getString("owner"));
        int online = 0;
        JSONArray hots = new JSONArray();
        for (Object seat : room.getJSONArray("seats")) {
            JSONObject holder = users.get(((JSONObject) seat).getString("uid"));
            if (holder != null) {
                online++;
                hots.add(o("avatar", holder.getString("avatar"), "uid", holder.getString("uid")));
            }
        }
        view.put("onlineCount", String.valueOf(online));
        view.put("vipCount", String.valueOf(online));
        view.put("hots", hots);
        view.put("dynamicInfo", o("pv", String.valueOf(room.getIntValue("pv")), "hostessInfo", owner == null ? null
                : o("nickName", owner.getString("nickname"), "nickname", owner.getString("nickname"), "avatar", owner.getString("avatar"))));
        view.put("owners", arr(IM_HEAD + room.getString("owner")));
        JSONArray supers = new JSONArray();
        for (Map.Entry<String, Object> role : room.getJSONObject("roles").entrySet()) {
            if (Integer.valueOf(2).equals(role.getValue())) {
                supers.add(IM_HEAD + role.getKey());
            }
        }
        view.put("superManagers", supers);
        return view;
    }

    /** The user's role in a room: 1 owner, 2 super manager, 3 manager, 0 none. */
    int roleIn(JSONObject room, String uid) {
        if (room.getString("owner").equals(uid)) {
            return 1;
        }
        return room.getJSONObject("roles").getIntValue(uid);
    }

    /** A room role's title from the dictionary's role list, "" for none. */
    String roleTitle(int roleId) {
        for (Object role : dic.getJSONArray("roleList")) {
            if (((JSONObject) role).getIntValue("roleId") == roleId) {
                return ((JSONObject) role).getString("title");
            }
        }
        return "";
    }

    void log(JSONObject room, JSONObject from, int operationType, JSONObject to, String remark) {
        list(room, "log").add(0, o("createTime", System.currentTimeMillis(), "fromNickName", from.getString("nickname"),
                "operFromRole", roleTitle(roleIn(room, from.getString("uid"))), "operationType", operationType,
                "toNickName", to == null ? null : to.getString("nickname"), "remark", remark));
    }

    // ---- seed ----

    private JSONObject newUser(String uid, String phone, String nickname, int sex, String birthday, int diamonds) {
        JSONObject u = o("uid", uid, "phone", phone, "nickname", nickname, "sex", sex, "birthday", birthday,
                "avatar", url("/img/avatar" + uid + ".png"),
                "province", "Guangdong", "city", "Shenzhen", "cityCode", "440300", "qq", "", "sign", "Hello",
                "ifGod", 0, "diamondAmount", diamonds, "goldAmount", 0, "wealthAmount", 0, "glamourAmount", 0,
                "wealthLevel", "0_0", "glamourLevel", "0_0", "noName", uid, "noLevel", "1", "isNew", false,
                "accessToken", UUID.randomUUID().toString().replace("-", ""), "imToken", UUID.randomUUID().toString().replace("-", ""),
                "ifDnd", 0, "ifOrder", 1, "ifGreet", 1, "ifRecommend", 1, "certStatus", 0, "godApplyStatus", 0,
                "playType", new JSONArray(),
                "privilege", o("charm", "0", "chat", "0", "enterRoom", "0", "stateHide", "0", "wealth", "0"),
                "micDress", o("mcid", 0, "level", 0), "bubbleDress", o("mcid", 0, "level", 0), "showDress", o("mcid", 0, "level", 0),
                "bag", new JSONObject(), "wallPic", new JSONArray(), "categories", new JSONArray(), "skills", new JSONArray(),
                "follows", new JSONArray(), "fansRead", new JSONArray(), "visitors", new JSONArray(),
                "accounts", new JSONArray(), "walletLog", new JSONArray(), "coupons", new JSONArray(), "medals", new JSONArray(),
                "greeted", new JSONArray(), "wishes", new JSONObject(), "received", new JSONObject(), "giftPool", new JSONObject());
        // Seeded media are empty files.
        u.put("voiceUrl", url("/files/voice" + uid + ".aac"));
        files.put("/files/voice" + uid + ".aac", new byte[0]);
        toIm(u);
        return u;
    }

    private void seed() {
        games.add(o("categoryId", "1", "name", "MOBA", "type", 1, "icon", url("/img/game1.png"), "pic", url("/img/game1b.png"),
                "level", "Bronze,Silver,Gold,Diamond", "prices", "10,20,30", "explain", "Team battles, 5 v 5"));
        games.add(o("categoryId", "2", "name", "Shooter", "type", 1, "icon", url("/img/game2.png"), "pic", url("/img/game2b.png"),
                "level", "Rookie,Veteran,Ace", "prices", "15,25", "explain", "Squad up and survive"));
        games.add(o("categoryId", "3", "name", "Voice chat", "type", 2, "icon", url("/img/game3.png"), "pic", url("/img/game3b.png"),
                "level", "", "prices", "5,10", "explain", "Company and a talk"));
        games.add(o("categoryId", "4", "name", "Singing", "type", 2, "icon", url("/img/game4.png"), "pic", url("/img/game4b.png"),
                "level", "", "prices", "8,16", "explain", "Songs on request"));
        for (int i = 1; i <= 2; i++) {
            JSONObject game = (JSONObject) games.get(i - 1);
            skillCategories.add(o("categoryId", i, "name", game.getString("name"), "icon", game.getString("icon"),
                    "roomShowPic", game.getString("pic"), "onlineCount", "0", "svrs", "QQ,WeChat", "level", game.getString("level")));
        }

        JSONObject xiaoyu = newUser("10001", "13800000001", "Xiaoyu", 1, "1998-05-01", 5000);
        JSONObject ajie = newUser("10002", "13800000002", "Ajie", 0, "1996-08-12", 800);
        JSONObject momo = newUser("10003", "13800000003", "Momo", 1, "2000-02-20", 300);
        JSONObject dawei = newUser("10004", "13800000004", "Dawei", 0, "1995-11-03", 1000);
        for (JSONObject u : new JSONObject[]{xiaoyu, ajie, momo, dawei}) {
            users.put(u.getString("uid"), u);
            u.put("password", "secret123");
            u.put("playType", arr("1", "3"));
        }
        for (JSONObject god : new JSONObject[]{ajie, momo}) {
            god.put("ifGod", 1);
            god.put("certStatus", 2);
            god.put("certNo", "44030019960812001X");
            god.put("realName", god.getString("nickname"));
            god.put("godApplyStatus", 2);
            god.put("videoUrl", url("/files/video" + god.getString("uid") + ".mp4"));
            god.put("videoStatus", 2);
            files.put("/files/video" + god.getString("uid") + ".mp4", new byte[0]);
            god.put("videoPic", url("/img/video" + god.getString("uid") + ".png"));
            god.getJSONArray("wallPic").add(url("/img/wall" + god.getString("uid") + ".png"));
        }
        // Ajie's voice appraisal: the timbres it found, strongest first.
        ajie.put("timbre", arr(o("label", "Warm", "percent", "60%"), o("label", "Clear", "percent", "40%")));
        addCategory(ajie, "1", "20", "Gold");
        addCategory(ajie, "3", "10", "");
        addCategory(momo, "2", "25", "Ace");
        addCategory(momo, "4", "16", "");
        // Ajie's earnings so far, and the Alipay account he withdraws them to.
        addGold(ajie, 25000, "order income");
        ajie.getJSONArray("accounts").add(o("accountType", 1, "withdrawSetVo",
                o("withdrawId", "6001", "accountNo", "ajie@example.com", "phone", "13900000002")));
        ajie.getJSONArray("skills").add(o("categoryId", 1, "gameName", "Ajie", "svr", "QQ", "level", "Gold", "name", "MOBA",
                "icon", url("/img/game1.png")));
        // Dawei brought Xiaoyu and Momo in with his invitation.
        xiaoyu.put("invitedBy", "10004");
        momo.put("invitedBy", "10004");
        xiaoyu.getJSONArray("follows").add("10002");
        dawei.getJSONArray("follows").add("10002");
        momo.getJSONArray("follows").add("10001");
        xiaoyu.getJSONObject("bag").put("101", 3);
        xiaoyu.getJSONArray("coupons").add(o("id", "5001", "couponNo", "C5001", "name", "5 off orders", "couponType", 2, "discountType", 1,
                "discountLimit", 10, "discountSub", 5, "discountPrice", 5.0f, "goodName", "Orders", "goodsType", 1, "categoryType", 0,
                "timeType", 2, "validEtime", System.currentTimeMillis() + 30L * 86400000, "endTime", System.currentTimeMillis() + 30L * 86400000,
                "useStatus", 0));
        xiaoyu.getJSONArray("coupons").add(o("id", "5002", "couponNo", "C5002", "name", "Box voucher", "couponType", 2, "discountType", 1,
                "discountLimit", 0, "discountSub", 20, "discountPrice", 0.2f, "goodName", "Luck box", "goodsType", 2, "categoryType", 1,
                "openType", 1, "timeType", 1, "validEtime", System.currentTimeMillis() + 7L * 86400000,
                "endTime", System.currentTimeMillis() + 7L * 86400000, "useStatus", 0));
        xiaoyu.getJSONArray("coupons").add(o("id", "5003", "couponNo", "C5003", "name", "Crown voucher", "couponType", 3, "discountType", 1,
                "discountLimit", 0, "discountSub", 100, "discountPrice", 1.0f, "goodName", "Crown", "goodsType", 3, "giftId", "3",
                "categoryType", 0, "timeType", 1, "validEtime", System.currentTimeMillis() + 7L * 86400000,
                "endTime", System.currentTimeMillis() + 7L * 86400000, "useStatus", 0));
        guilds.put("1", o("id", "1", "name", "Star guild"));
        ajie.put("sociaty", o("id", "1", "name", "Star guild", "status", 2, "statusText", "Member"));
        cdks.put("WELCOME2024", o("name", "Welcome coupon", "couponType", 1, "discountType", 1, "discountLimit", 20, "discountSub", 8,
                "discountPrice", 8.0f, "goodName", "Orders", "goodsType", 1, "categoryType", 0, "timeType", 1, "useStatus", 0));

        addRoom("20001", ajie, "Late night chat", 1);
        addRoom("20002", momo, "Sing with Momo", 2);
        addRoom("20003", xiaoyu, "Xiaoyu's corner", 100);
        rooms.get("20001").getJSONObject("roles").put("10001", 2);
        rooms.get("20001").getJSONArray("seats").getJSONObject(0).put("uid", "10002");
        rooms.get("20002").getJSONArray("seats").getJSONObject(0).put("uid", "10003");
        // Momo's room plays team PKs (room mode 8).
        rooms.get("20002").getJSONObject("extInfo").put("rmode", Pk.PK_INNER);

        dic.putAll(o("roomType", arr(o("id", 1, "text", "Chat", "parentId", 1), o("id", 2, "text", "Radio", "parentId", 1),
                        o("id", 100, "text", "Team up", "parentId", 100), o("id", 101, "text", "MOBA team", "parentId", 100),
                        o("id", 102, "text", "Shooter team", "parentId", 100), o("id", 103, "text", "Board games", "parentId", 100),
                        o("id", 200, "text", "Team up", "parentId", 200), o("id", 201, "text", "Looking for teammates", "parentId", 200),
                        o("id", 202, "text", "Casual team-up", "parentId", 200)),
                "roleList", arr(o("roleId", 1, "title", "Owner", "roleFunList", arr(o("fid", 5, "code", "5", "title", "Super manager"),
                                o("fid", 6, "code", "6", "title", "Remove super manager"), o("fid", 7, "code", "7", "title", "Manager"),
                                o("fid", 8, "code", "8", "title", "Remove manager"), o("fid", 9, "code", "9", "title", "Mute"),
                                o("fid", 10, "code", "10", "title", "Unmute"), o("fid", 11, "code", "11", "title", "Kick out"))),
                        o("roleId", 2, "title", "Super manager", "roleFunList", arr(o("fid", 7, "code", "7", "title", "Manager"),
                                o("fid", 8, "code", "8", "title", "Remove manager"), o("fid", 9, "code", "9", "title", "Mute"),
                                o("fid", 10, "code", "10", "title", "Unmute"), o("fid", 11, "code", "11", "title", "Kick out"))),
                        o("roleId", 3, "title", "Manager", "roleFunList", arr(o("fid", 9, "code", "9", "title", "Mute"),
                                o("fid", 10, "code", "10", "title", "Unmute"), o("fid", 11, "code", "11", "title", "Kick out")))),
                "barrageConfig", new JSONArray(), "blackList", new JSONArray(), "roomModeList", new JSONArray(),
                "gameList", arr(o("gameName", "Dice", "icon2", url("/img/roomgame1.png"), "url", url("/games/dice.html")),
                        o("gameName", "Draw and guess", "icon2", url("/img/roomgame2.png"), "url", url("/games/draw.html"))),
                "userChatLimit", 0, "systemTime", System.currentTimeMillis()));

        JSONArray hot = new JSONArray();
        hot.add(giftItem(1, "Rose", 1));
        hot.add(giftItem(2, "Heart", 10));
        hot.add(giftItem(3, "Crown", 520));
        JSONArray more = new JSONArray();
        more.add(giftItem(4, "Star", 66));
        more.add(giftItem(5, "Rocket", 1314));
        // A box among the gifts: its giftType is the box's id, and a tap on it opens that box.
        JSONObject silverBox = giftItem(6, "Silver box", 20);
        silverBox.put("giftType", 1);
        more.add(silverBox);
        // A gift that carries a lucky bottle (typeStyle 5): the sender buys its prop first.
        JSONObject bottleGift = giftItem(7, "Wishing bottle", 10);
        bottleGift.put("typeStyle", 5);
        more.add(bottleGift);
        giftTabs.add(o("giftTypeId", 0, "giftTypeName", "Hot", "giftTypeStatus", 0, "giftWebVoList", hot));
        giftTabs.add(o("giftTypeId", 1, "giftTypeName", "Gifts", "giftTypeStatus", 0, "giftWebVoList", more));

        boxes.add(box(1, "Silver box", 20, new int[]{101, 102, 103}, new String[]{"Candy", "Balloon", "Silver ring"}, new int[]{5, 20, 100}));
        boxes.add(box(2, "Gold box", 100, new int[]{104, 105, 106}, new String[]{"Teddy", "Gold ring", "Castle"}, new int[]{50, 200, 1000}));
        // One box already opened, so the luck ranking has an entry.
        boxDraws.add(o("roomid", "20001", "roomName", "Late night chat", "avatar", ajie.getString("avatar"), "nickName", "Ajie",
                "nickname", "Ajie", "openType", "1", "boxName", "Silver box", "giftName", "Silver ring", "giftPic", url("/img/gift103.png"),
                "iconUrl", url("/img/gift103.png"), "isBig", 1, "createTime", System.currentTimeMillis(), "wealthLevel", "0",
                "glamourLevel", "0", "wealthHide", "0", "charmHide", "0"));
        // A bottle's own prizes, its featured one (prize) among them.
        bottles.add(o("id", 1, "giftId", 7, "bottleName", "Lucky bottle", "onceDiamond", 10, "luxuryPic", url("/img/bottle1.png"),
                "prize", o("giftTitle", "Balloon", "giftPic", url("/img/gift102.png"), "endDate", System.currentTimeMillis() + 86400000L),
                "pool", arr(o("giftId", 102, "giftTitle", "Balloon", "giftPic", url("/img/gift102.png")),
                        o("giftId", 104, "giftTitle", "Teddy", "giftPic", url("/img/gift104.png")),
                        o("giftId", 4, "giftTitle", "Star", "giftPic", url("/img/gift4.png")))));

        medals.add(o("medalId", "1", "name", "Newcomer", "typeStyle", "1", "introduction", "Joined the app", "taskDesc", "Sign up",
                "staticPicLuxury", url("/img/medal1.png"), "getUrl", "medal/1", "type", "1"));
        medals.add(o("medalId", "2", "name", "Generous", "typeStyle", "2", "introduction", "Sent 1000 diamonds of gifts",
                "taskDesc", "Send gifts", "staticPicLuxury", url("/img/medal2.png"), "getUrl", "medal/2", "type", "2"));
        xiaoyu.getJSONArray("medals").add(o("medalId", "1", "dressStatus", 1, "createTime", now()));
        ajie.getJSONArray("medals").add(o("medalId", "1", "dressStatus", 0, "createTime", now()));

        // Each kind in two groups: the VIP item (VIP level 1 unlocks it), then the items everyone owns.
        String[] kinds = {"mic", "bubble", "show"};
        for (int k = 0; k < kinds.length; k++) {
            JSONArray vip = new JSONArray();
            JSONArray child = new JSONArray();
            for (int level = 1; level <= 3; level++) {
                (level == 3 ? vip : child).add(o("id", k * 10 + level, "mcid", k + 1, "level", level, "pic", url("/img/" + kinds[k] + level + ".png"),
                        "remark", kinds[k] + " " + level, "validDays", 7, "maxVipId", level == 3 ? 1 : -1));
            }
            dress.add(o("kind", kinds[k], "vip", true, "mcid", k + 1, "title", "VIP " + kinds[k], "validDays", 7, "child", vip));
            dress.add(o("kind", kinds[k], "mcid", k + 1, "title", kinds[k], "validDays", 7, "child", child));
        }

        for (int i = 1; i <= 3; i++) {
            backgrounds.add(o("id", (long) i, "name", "Background " + i, "categoryId", i == 3 ? 1 : 0,
                    "androidTitlePic", url("/img/bg" + i + ".png"), "pic", url("/img/bg" + i + ".png")));
            activities.add(o("id", String.valueOf(i), "position", 2, "pic", url("/img/banner" + i + ".png"), "url", url("/share/index.html?act=" + i)));
        }
        // The rooms tab's activity icon.
        activities.add(o("id", "4", "position", 3, "pic", url("/img/activity4.png"), "url", url("/share/index.html?act=4")));
    }

    private void addCategory(JSONObject god, String categoryId, String price, String level) {
        JSONObject game = game(categoryId);
        god.getJSONArray("categories").add(o("categoryId", categoryId, "categoryName", game.getString("name"), "price", price,
                "unit", "game", "uid", god.getString("uid"), "icon", game.getString("icon"), "level", level,
                "fullGiveStutas", 0, "eightStutas", 0, "status", 1, "auditStatus", 2, "orderRemark", ""));
    }

    JSONObject addRoom(String roomid, JSONObject owner, String name, int ctype) {
        JSONArray seats = new JSONArray();
        for (int i = 0; i < 9; i++) {
            seats.add(o("index", i, "uid", "", "ustatus", 0, "countDown", 0));
        }
        rooms.put(roomid, o("roomid", roomid, "name", name, "owner", owner.getString("uid"), "creator", IM_HEAD + owner.getString("uid"),
                "extInfo", o("ctype", ctype, "ptype", 1, "rmode", 1, "gameId", 0, "cseq", 0, "icon", url("/img/room" + roomid + ".png"),
                        "notice", "Welcome to " + name + "! Be kind to each other.",
                        "background", o("b_name", "Background 1")),
                "icon", url("/img/room" + roomid + ".png"), "lockStatus", 0, "isNew", 0, "pv", 0, "bgId", 1L,
                "mobileBackgroundPic", url("/img/bg1.png"), "roomMarker", o("androidPic", url("/img/marker.png")),
                "roomYearActivityMarker", o("rewardLevel", 0), "blackTeamRoomInfo", o("svr", "QQ", "level", "Gold", "people", "5",
                        "lockStatus", 0, "appCategoryPic", url("/img/game1.png"), "categoryName", ctype >= 100 ? "MOBA" : ""),
                "seats", seats, "roles", new JSONObject(), "log", new JSONArray(), "ownedBgs", arr(1L)));
        return rooms.get(roomid);
    }

    private JSONObject giftItem(int giftId, String name, int diamonds) {
        return o("giftId", giftId, "giftName", name, "giftPrice", diamonds / 100.0, "diamondAmount", diamonds,
                "glamourAmount", diamonds, "wealthAmount", diamonds, "giftIcon", url("/img/gift" + giftId + ".png"),
                "briefPic", url("/img/gift" + giftId + ".png"), "luxuryPic", url("/img/gift" + giftId + ".png"),
                "giftType", 0, "bagType", 0, "typeStyle", 0, "giftAmount", 0, "status", 1);
    }

    private JSONObject box(int id, String name, int onceDiamond, int[] giftIds, String[] titles, int[] prices) {
        JSONArray gifts = new JSONArray();
        for (int i = 0; i < giftIds.length; i++) {
            gifts.add(o("giftId", giftIds[i], "giftTitle", titles[i], "giftName", titles[i], "giftPic", url("/img/gift" + giftIds[i] + ".png"),
                    "giftIcon", url("/img/gift" + giftIds[i] + ".png"), "giftPrice", String.valueOf(prices[i]),
                    "diamondAmount", String.valueOf(prices[i]), "boxId", String.valueOf(id), "boxName", name,
                    "isBig", i == giftIds.length - 1 ? 1 : 0, "isNew", 0, "isWish", 0, "showOddNew", new String[]{"60%", "30%", "10%"}[i]));
        }
        return o("id", id, "boxName", name, "onceDiamond", onceDiamond, "tenDiamond", onceDiamond * 10,
                "briefPic", url("/img/box" + id + ".png"), "luxuryPic", url("/img/box" + id + ".png"), "privateIndex", id,
                "boxGiftVoList", gifts);
    }
}
