// Stand-in for the app's HTTP backend (the server behind RequestClient): companion (god) profiles,
// skills, certification, and the home page's lists and recommendations (paths god/* and home/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.State.o;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("god/getGodDetail", r -> godDetail(st, r.me, r.p("godUid")));
        s.on("god/getGodDetailV4", r -> godDetail(st, r.me, r.p("godUid")));
        s.on("god/getEightGodDetailedV4", r -> godDetail(st, r.me, r.p("godUid")));
        s.on("god/getGodApplyInfo", r -> applyInfo(r.me));
        // Each application step sends its own part; the values it leaves empty keep what was saved.
        s.on("god/saveGodApply", r -> {
            AccountRoutes.edit(r.me, r, "categoryId", "applyCategoryId", "skillPic", "skillPic", "nickname", "godNickname");
            return applyInfo(r.me);
        });
        // There is no reviewer here, so a submitted application stays under review (1).
        s.on("god/submitGodApply", r -> {
            if (r.me.getString("skillPic") == null || r.me.getString("godNickname") == null) {
                return fail(400, "Complete the application first");
            }
            r.me.put("godApplyStatus", 1);
            return applyInfo(r.me);
        });
        s.on("god/getUserGiftWall", r -> {
            JSONObject u = st.user(r.p("godUid"));
            if (u == null) {
                return fail(400, "No such user");
            }
            JSONArray pool = new JSONArray();
            int total = 0;
            for (java.util.Map.Entry<String, Object> received : u.getJSONObject("received").entrySet()) {
                JSONObject gift = st.gift(Integer.parseInt(received.getKey()));
                int count = (Integer) received.getValue();
                total += count;
                pool.add(o("giftId", gift.getIntValue("giftId"), "giftName", gift.getString("giftName"),
                        "giftIcon", gift.getString("giftIcon"), "giftNum", count));
            }
            return o("giftTotalCount", total, "userGiftPoolDetailVoList", State.page(pool, r.i("page"), r.i("size")));
        });
        s.on("god/getUserTechnicalList", r -> {
            JSONObject u = st.user(r.p("targetUid"));
            return u == null ? new JSONArray() : u.getJSONArray("skills");
        });
        s.on("god/getTechnicalCategory", r -> st.skillCategories);
        s.on("god/addUserTechnical", r -> {
            JSONArray skills = r.me.getJSONArray("skills");
            skills.removeIf(skill -> ((JSONObject) skill).getString("categoryId").equals(r.p("categoryId")));
            JSONObject game = st.game(r.p("categoryId"));
            skills.add(o("categoryId", r.i("categoryId"), "gameName", r.p("editName"), "name", r.p("gameName"),
                    "svr", r.p("serverName"), "level", r.p("levelName"), "icon", game == null ? null : game.getString("icon")));
            return ok("Saved", null);
        });
        s.on("god/delUserTechnical", r -> {
            r.me.getJSONArray("skills").removeIf(skill -> ((JSONObject) skill).getString("categoryId").equals(r.p("categoryId")));
            return ok("Deleted", null);
        });
        s.on("god/certification", r -> certify(r));
        s.on("god/certificationV4", r -> {
            Object result = certify(r);
            return ((BackendServer.Reply) result).code != 200 ? result : applyInfo(r.me);
        });
        // Face verification goes through Alipay's service, which never reports back here: the
        // certification is opened but never confirmed.
        s.on("god/openCertify", r -> o("certifyId", st.newId(), "url", st.url("/share/index.html?certify")));
        s.on("god/queryAuthenticationResult", r -> "false");
        s.on("god/updateLimitActivity", r -> {
            for (Object category : st.categories(r.me)) {
                if (((JSONObject) category).getString("categoryId").equals(r.p("categoryId"))) {
                    ((JSONObject) category).put("1".equals(r.p("activityKind")) ? "eightStutas" : "fullGiveStutas", r.i("status"));
                    return ok("Saved", null);
                }
            }
            return fail(400, "No such category");
        });

        s.on("home/getAllCategory", r -> st.games);
        s.on("home/getHomeConfig", r -> {
            // The activities shown at that place of the home page (2: the banner, 3: the rooms tab's activity icon).
            JSONArray list = new JSONArray();
            for (Object activity : st.activities) {
                if (((JSONObject) activity).getIntValue("position") == r.i("position")) {
                    list.add(activity);
                }
            }
            return list;
        });
        s.on("home/getHomeRecommend", r -> {
            JSONArray favour = cards(st, r.me, null, u -> r.me.getJSONArray("follows").contains(u.getString("uid")));
            JSONArray actual = cards(st, r.me, null, u -> true);
            return o("favourGodShowList", State.page(favour, 1, r.i("favourSize")),
                    "actualGodShowList", State.page(actual, 1, r.i("recommendSize")));
        });
        // The ranking "city" lists the gods of the asker's city, any other ("all") every god.
        s.on("home/getRecommendById", r -> State.page(cards(st, r.me, r.p("categoryId"),
                u -> !"city".equals(r.p("rankType")) || r.p("cityCode").equals(u.getString("cityCode"))), r.i("pageIndex"), r.i("pageSize")));
        s.on("home/getNewRecommendById", r -> {
            JSONArray cards = cards(st, r.me, r.p("categoryId"),
                    u -> !"city".equals(r.p("rankType")) || r.p("cityCode").equals(u.getString("cityCode")));
            cards.removeIf(card -> !r.p("level").isEmpty() && !r.p("level").equals(((JSONObject) card).getString("level")));
            return State.page(cards, r.i("pageIndex"), r.i("pageSize"));
        });
        s.on("home/newRecommend", r -> State.page(cards(st, r.me, null, u -> true), r.i("pageIndex"), r.i("pageSize")));
        s.on("home/newHomeRecommend", r -> State.page(cards(st, r.me, null, u -> true), r.i("pageIndex"), r.i("pageSize")));
        // The zones list every service in their activity, several of one god included.
        s.on("home/fullGiveRecommend", r -> {
            JSONArray cards = cards(st, r.me, "", u -> true);
            cards.removeIf(card -> ((JSONObject) card).getIntValue("fullGiveStutas") != 1);
            return State.page(cards, r.i("pageIndex"), r.i("pageSize"));
        });
        s.on("home/getEightRecommend", r -> {
            JSONArray cards = cards(st, r.me, "", u -> true);
            cards.removeIf(card -> ((JSONObject) card).getIntValue("eightStutas") != 1);
            return State.page(cards, r.i("pageIndex"), r.i("pageSize"));
        });
        s.on("home/videoRecommend", r -> State.page(cards(st, r.me, null, u -> u.getString("videoUrl") != null),
                r.i("pageIndex"), r.i("pageSize")));
        s.on("home/getNearbyList", r -> State.page(people(st, r, "1".equals(r.p("ifGod"))), r.i("pageIndex"), 20));
        s.on("home/getPlayList", r -> State.page(people(st, r, true), r.i("pageIndex"), 20));
        // Users recommended to follow (new users get them on the home); those who turned their recommendation off are left out.
        s.on("home/getRecommendUser", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : st.users.values()) {
                boolean followed = r.me.getJSONArray("follows").contains(u.getString("uid"));
                if (u != r.me && u.getIntValue("ifRecommend") != 0 && !("1".equals(r.p("type")) && followed)) {
                    JSONObject card = st.profile(u);
                    card.put("ifFocused", followed ? 1 : 0);
                    list.add(card);
                }
            }
            return State.page(list, r.i("page"), r.i("size"));
        });
        s.on("home/getNewBargain", r -> {
            boolean ordered = false;
            for (JSONObject order : st.orders.values()) {
                ordered |= order.getString("uid").equals(r.me.getString("uid"));
            }
            int invited = 0;
            for (JSONObject u : st.users.values()) {
                invited += r.me.getString("uid").equals(u.getString("invitedBy")) ? 1 : 0;
            }
            return o("isOrder", ordered ? 1 : 0, "pullNum", invited);
        });
        s.on("home/queryUserOnlineData", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject u : st.users.values()) {
                list.add(o("uid", u.getString("uid"), "avatar", u.getString("avatar")));
            }
            return o("userList", list);
        });
        s.on("home/sayHelloUser", r -> {
            JSONObject u = st.user(r.p("targetUid"));
            if (u == null) {
                return fail(400, "No such user");
            }
            if (u.getIntValue("ifGreet") == 0) {
                return fail(400, "This user doesn't take greetings");
            }
            State.list(u, "greeted").add(r.me.getString("uid"));
            return ok("Greeting sent", null);
        });
        // The users and rooms whose id or name holds the key (SearchResultBean).
        s.on("home/search", r -> {
            String key = r.p("key").trim().toLowerCase();
            JSONArray users = new JSONArray();
            for (JSONObject u : st.users.values()) {
                if (!key.isEmpty() && (u.getString("uid").contains(key) || u.getString("nickname").toLowerCase().contains(key))) {
                    JSONObject card = st.profile(u);
                    card.putAll(o("userType", u.getIntValue("ifGod"), "distance", "", "dateDiff", "",
                            "userBeautifulNo", o("noId", u.getString("uid"), "noLevel", u.getString("noLevel"), "noName", u.getString("noName"))));
                    card.getJSONObject("userStatus").putAll(o("ifOnline", st.online(u) == 0 ? 0 : 1, "ifService", st.serving(u) ? 1 : 0));
                    users.add(card);
                }
            }
            JSONArray rooms = new JSONArray();
            for (JSONObject room : st.rooms.values()) {
                if (!key.isEmpty() && (room.getString("roomid").contains(key) || room.getString("name").toLowerCase().contains(key))) {
                    rooms.add(st.roomView(room));
                }
            }
            return o("godShows", users, "rooms", rooms);
        });
    }

    static Object godDetail(State st, JSONObject me, String godUid) {
        JSONObject u = st.user(godUid);
        if (u == null) {
            return fail(400, "No such user");
        }
        JSONObject detail = st.profile(u);
        int fans = 0;
        for (JSONObject other : st.users.values()) {
            fans += other.getJSONArray("follows").contains(u.getString("uid")) ? 1 : 0;
        }
        JSONObject mic = u.getJSONObject("micDress");
        JSONObject privilege = u.getJSONObject("privilege");
        JSONObject center = AccountRoutes.centerInfo(st, u).getJSONObject("userBaseInfoVo");
        detail.putAll(o("ifCertAuth", u.getIntValue("certStatus") == 2 ? 1 : 0, "constellationName", State.constellation(u),
                "ifFollow", me.getJSONArray("follows").contains(u.getString("uid")) ? 1 : 0, "fansNum", fans,
                "mainTimbreJson", u.getJSONArray("timbre"),
                "wealthHide", privilege.getString("wealth"), "charmHide", privilege.getString("charm"),
                "micShow", mic.getIntValue("mcid") == 0 ? null : o("pic", o("2", SocialRoutes.dressPic(st, mic))),
                "wallPic", u.getJSONArray("wallPic"), "videoUrl", u.getString("videoUrl"), "videoPic", u.getString("videoPic"),
                "roomId", st.roomOf(u), "godCategoryList", st.categories(u), "userSkillCardList", u.getJSONArray("skills"),
                "userLabelList", center.get("userLabelList"), "gameLabelList", center.get("gameLabelList"),
                "soundList", center.get("soundList")));
        // A look at someone else's profile counts as a visit (lookAtMeList).
        if (me != u) {
            State.list(u, "visitors").add(0, o("fromUid", me.getString("uid"), "time", System.currentTimeMillis()));
        }
        return detail;
    }

    /** The god application as GodApplyInfoBean reads it; its nickname is the one step 3 saves, not the profile's. */
    static JSONObject applyInfo(JSONObject u) {
        return o("status", u.getIntValue("godApplyStatus"), "nickname", u.getString("godNickname"), "realName", u.getString("realName"),
                "certNo", u.getString("certNo"), "certFrontPic", u.getString("certFrontPic"),
                "certReversePic", u.getString("certReversePic"), "skillPic", u.getString("skillPic"));
    }

    /** Stores an identity certification; there is no reviewer here, so it stays under review (1). */
    private static Object certify(BackendServer.Req r) {
        if (r.p("name").trim().isEmpty() || !r.p("idCard").matches("\\d{17}[\\dXx]")) {
            return fail(400, "Check the name and the ID card number");
        }
        r.me.putAll(o("realName", r.p("name"), "certNo", r.p("idCard"), "certFrontPic", r.p("frontUrl"),
                "certReversePic", r.p("backUrl"), "certHandPic", r.p("handUrl"), "certStatus", 1));
        return ok("Submitted for review", null);
    }

    /**
     * One card per god and service category (of the given category, every one for "", or each god's
     * first for null); gods who turned their recommendation off are left out, but for "" (the activity
     * zones, which a god joins on her own).
     */
    private static JSONArray cards(State st, JSONObject me, String categoryId, Predicate<JSONObject> filter) {
        JSONArray cards = new JSONArray();
        for (JSONObject u : st.users.values()) {
            if (u.getIntValue("ifGod") != 1 || (u.getIntValue("ifRecommend") == 0 && !"".equals(categoryId)) || u == me || !filter.test(u)) {
                continue;
            }
            for (Object item : st.categories(u)) {
                JSONObject category = (JSONObject) item;
                if (categoryId == null || categoryId.isEmpty() || categoryId.equals(category.getString("categoryId"))) {
                    JSONObject card = st.profile(u);
                    card.putAll(category);
                    cards.add(card);
                    if (categoryId == null) {
                        break;
                    }
                }
            }
        }
        return cards;
    }

    /** Users for the nearby and play lists, filtered as the list's filter asks; a top age of 40 (the filter's "40+") is open-ended. */
    private static JSONArray people(State st, BackendServer.Req r, boolean godsOnly) {
        JSONArray list = new JSONArray();
        for (JSONObject u : st.users.values()) {
            int age = State.age(u);
            if (u == r.me || (godsOnly && u.getIntValue("ifGod") != 1)
                    || (!r.p("sex").isEmpty() && r.i("sex") != u.getIntValue("sex"))
                    || (r.i("minAge") > 0 && age < r.i("minAge")) || (r.i("maxAge") > 0 && r.i("maxAge") < 40 && age > r.i("maxAge"))
                    || ("1".equals(r.p("ifVideo")) && u.getString("videoUrl") == null)) {
                continue;
            }
            list.add(st.profile(u));
        }
        return list;
    }
}
