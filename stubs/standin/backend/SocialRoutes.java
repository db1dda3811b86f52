// Stand-in for the app's HTTP backend (the server behind RequestClient): follows, fans, visitors, the black
// list, medals, privileges and dress (mic frames, chat bubbles, entry shows) (paths follow/*, medal/*,
// privilege/* and dress/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.State.o;

final class SocialRoutes {

    private SocialRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.on("follow/setFollower", r -> follow(st, r.me, r.p("targetUid")));
        // A request to the target to follow the asker back; the asker follows the target, as the chat shows.
        s.on("follow/requestFocus", r -> {
            JSONObject u = st.user(r.p("targetUid"));
            if (u == null || u == r.me) {
                return fail(400, "You can't ask this user");
            }
            if (!State.list(u, "focusRequests").contains(r.me.getString("uid"))) {
                State.list(u, "focusRequests").add(r.me.getString("uid"));
            }
            follow(st, r.me, r.p("targetUid"));
            return ok("Request sent", null);
        });
        s.on("follow/cancelFollower", r -> {
            r.me.getJSONArray("follows").remove(State.uidOf(r.p("targetUid")));
            return ok("Unfollowed", null);
        });
        s.on("follow/ifAttition", r -> r.me.getJSONArray("follows").contains(State.uidOf(r.p("targetUid"))) ? 1 : 0);
        s.on("follow/ifFocusedEach", r -> {
            JSONObject other = st.user(r.p("targetUid"));
            if (other == null) {
                return fail(400, "No such user");
            }
            return o("meToOther", r.me.getJSONArray("follows").contains(other.getString("uid")) ? 1 : 0,
                    "otherToMe", other.getJSONArray("follows").contains(r.me.getString("uid")) ? 1 : 0,
                    "otherIfDnd", other.getIntValue("ifDnd"));
        });
        s.on("follow/myFocusedIds", r -> r.me.getJSONArray("follows"));
        s.on("follow/getFollower", r -> {
            JSONArray content = new JSONArray();
            for (Object uid : r.me.getJSONArray("follows")) {
                JSONObject u = st.users.get(uid);
                if (u != null) {
                    content.add(followEntry(st, u, r.me, 1));
                }
            }
            return o("content", State.page(content, r.i("page"), 20));
        });
        s.on("follow/getMyFans", r -> {
            JSONArray content = new JSONArray();
            for (JSONObject fan : fans(st, r.me)) {
                content.add(followEntry(st, fan, r.me, r.me.getJSONArray("fansRead").contains(fan.getString("uid")) ? 1 : 0));
            }
            return o("content", State.page(content, r.i("page"), 20));
        });
        s.on("follow/getNewFansCount", r -> {
            int unread = 0;
            for (JSONObject fan : fans(st, r.me)) {
                unread += r.me.getJSONArray("fansRead").contains(fan.getString("uid")) ? 0 : 1;
            }
            return unread;
        });
        s.on("follow/setFanRead", r -> {
            JSONArray read = r.me.getJSONArray("fansRead");
            for (JSONObject fan : fans(st, r.me)) {
                if (("-1".equals(r.p("fanUid")) || fan.getString("uid").equals(State.uidOf(r.p("fanUid")))) && !read.contains(fan.getString("uid"))) {
                    read.add(fan.getString("uid"));
                }
            }
            return ok("Done", null);
        });
        s.on("follow/lookAtMeList", r -> {
            JSONArray list = new JSONArray();
            int today = 0;
            long dayStart = System.currentTimeMillis() - System.currentTimeMillis() % 86400000L;
            for (Object item : r.me.getJSONArray("visitors")) {
                JSONObject visit = (JSONObject) item;
                JSONObject u = st.users.get(visit.getString("fromUid"));
                if (u != null) {
                    JSONObject entry = st.profile(u);
                    entry.putAll(o("fromUid", u.getString("uid"), "time", visit.getLongValue("time")));
                    list.add(entry);
                    today += visit.getLongValue("time") >= dayStart ? 1 : 0;
                }
            }
            return o("page", o("list", State.page(list, r.i("pageIndex"), 20)), "totalCount", list.size(), "todayCount", today);
        });
        // The app keeps the black list with the IM service; the server reads it from there.
        s.on("follow/getBlackList", r -> {
            JSONArray list = new JSONArray();
            for (String account : NIMClient.getService(FriendService.class).blackListOf(State.IM_HEAD + r.me.getString("uid"))) {
                if (st.user(account) != null) {
                    list.add(st.profile(st.user(account)));
                }
            }
            return list;
        });

        s.on("medal/medalView", r -> {
            // No target: the page of the user who asks.
            JSONObject u = r.p("targetUid").isEmpty() ? r.me : st.user(r.p("targetUid"));
            if (u == null) {
                return fail(400, "No such user");
            }
            JSONArray owned = medals(st, u, r.me, null);
            owned.removeIf(medal -> ((JSONObject) medal).getIntValue("status") != 1);
            JSONArray dressed = new JSONArray();
            for (Object medal : owned) {
                if (((JSONObject) medal).getIntValue("dressStatus") == 1) {
                    dressed.add(medal);
                }
            }
            return o("info", o("uid", u.getString("uid"), "medalCount", st.medals.size(), "medalNum", owned.size(),
                    "renown", owned.size() * 10), "medalList", owned, "dressList", dressed);
        });
        s.on("medal/medalAllByType", r -> {
            JSONObject u = r.p("otherUid").isEmpty() ? r.me : st.user(r.p("otherUid"));
            return u == null ? fail(400, "No such user") : medals(st, u, r.me, r.p("type"));
        });
        s.on("medal/updateDressStatus", r -> {
            for (Object item : r.me.getJSONArray("medals")) {
                if (((JSONObject) item).getString("medalId").equals(r.p("medalId"))) {
                    ((JSONObject) item).put("dressStatus", r.i("dressStatus"));
                    return ok("Saved", null);
                }
            }
            return fail(400, "You don't have this medal");
        });

        s.on("privilege/getPrivilege", r -> {
            JSONObject config = (JSONObject) r.me.getJSONObject("privilege").clone();
            config.putAll(o("uid", r.me.getString("uid"), "levelKeep", levelKeep(st, r.me)));
            return config;
        });
        s.on("privilege/privilegeUpdate", r -> {
            JSONObject privilege = r.me.getJSONObject("privilege");
            if (!privilege.containsKey(r.p("type"))) {
                return fail(400, "No such privilege");
            }
            // Hiding the room entrance takes wealth level 5, hiding charm or wealth level 6 (the app's privilege tables).
            if ("1".equals(r.p("val")) && State.levelOf(r.me.getString("wealthLevel")) < o("enterRoom", 5, "charm", 6, "wealth", 6).getIntValue(r.p("type"))) {
                return fail(400, "Your wealth level is not high enough");
            }
            privilege.put(r.p("type"), "1".equals(r.p("val")) ? "1" : "0");
            return ok("Saved", null);
        });

        s.on("dress/getMicInfo", r -> dressInfo(st, r.me, "mic", "micDress"));
        s.on("dress/getBubbleInfo", r -> dressInfo(st, r.me, "bubble", "bubbleDress"));
        s.on("dress/getShowInfo", r -> dressInfo(st, r.me, "show", "showDress"));
        s.on("dress/getMicVipInfo", r -> {
            JSONArray vip = new JSONArray();
            for (Object child : children(st, "mic", r.me)) {
                if (((JSONObject) child).getIntValue("maxVipId") != -1) {
                    vip.add(child);
                }
            }
            return vip;
        });
        s.on("dress/getMicShowInfo", r -> {
            JSONObject worn = r.me.getJSONObject("micDress");
            for (Object child : children(st, "mic", r.me)) {
                if (((JSONObject) child).getIntValue("mcid") == worn.getIntValue("mcid")
                        && ((JSONObject) child).getIntValue("level") == worn.getIntValue("level")) {
                    return child;
                }
            }
            return null;
        });
        s.on("dress/setMicInfo", r -> setDress(st, r, "mic", "micDress"));
        s.on("dress/setDressBubbleInfo", r -> setDress(st, r, "bubble", "bubbleDress"));
        s.on("dress/setDressShowInfo", r -> setDress(st, r, "show", "showDress"));
    }

    /**
     * Keeping the top wealth level, null below it: first 25,000,000 diamonds spent past its threshold
     * (stage 0), then 20,000,000 diamonds of gifts sent each calendar month (stage 1).
     */
    private static JSONObject levelKeep(State st, JSONObject u) {
        long top = State.LEVELS[State.LEVELS.length - 1];
        long wealth = u.getIntValue("wealthAmount");
        if (wealth < top) {
            return null;
        }
        if (wealth < top + 25000000L) {
            return o("consumeAmount", wealth - top, "requirementAmount", 25000000L, "stage", 0);
        }
        java.time.LocalDate month = java.time.LocalDate.now().withDayOfMonth(1);
        long sent = 0;
        for (Object item : st.giftLog) {
            JSONObject gift = (JSONObject) item;
            sent += gift.getString("from").equals(u.getString("uid")) && gift.getString("time").compareTo(month.toString()) >= 0
                    ? gift.getIntValue("amount") : 0;
        }
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        return o("consumeAmount", sent, "requirementAmount", 20000000L, "stage", 1,
                "startTime", month.atStartOfDay(zone).toInstant().toEpochMilli(),
                "endTime", month.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli());
    }

    private static Object follow(State st, JSONObject me, String target) {
        JSONObject u = st.user(target);
        if (u == null || u == me) {
            return fail(400, "You can't follow this user");
        }
        if (!me.getJSONArray("follows").contains(u.getString("uid"))) {
            me.getJSONArray("follows").add(u.getString("uid"));
        }
        return ok("Followed", null);
    }

    private static java.util.List<JSONObject> fans(State st, JSONObject me) {
        java.util.List<JSONObject> fans = new java.util.ArrayList<>();
        for (JSONObject u : st.users.values()) {
            if (u.getJSONArray("follows").contains(me.getString("uid"))) {
                fans.add(u);
            }
        }
        return fans;
    }

    private static JSONObject followEntry(State st, JSONObject u, JSONObject me, int readed) {
        JSONObject entry = st.profile(u);
        String roomid = st.roomOf(u);
        entry.putAll(o("readed", readed, "roomid", roomid, "roomName", roomid.isEmpty() ? "" : st.rooms.get(roomid).getString("name"),
                "ifFriend", me.getJSONArray("follows").contains(u.getString("uid")) && u.getJSONArray("follows").contains(me.getString("uid")) ? 1 : 0));
        return entry;
    }

    /** The medal catalogue (of one type, or all) as MedalBean, status 1 where the user has the medal. */
    private static JSONArray medals(State st, JSONObject u, JSONObject me, String type) {
        JSONArray list = new JSONArray();
        for (Object item : st.medals) {
            JSONObject medal = (JSONObject) ((JSONObject) item).clone();
            if (type != null && !type.isEmpty() && !type.equals(medal.getString("type"))) {
                continue;
            }
            int owners = 0;
            for (JSONObject other : st.users.values()) {
                for (Object got : other.getJSONArray("medals")) {
                    owners += ((JSONObject) got).getString("medalId").equals(medal.getString("medalId")) ? 1 : 0;
                }
            }
            medal.putAll(o("status", 0, "dressStatus", 0, "me", u == me, "medalCount", owners, "expireTime", "", "expireDays", 0));
            for (Object got : u.getJSONArray("medals")) {
                if (((JSONObject) got).getString("medalId").equals(medal.getString("medalId"))) {
                    medal.putAll(o("status", 1, "dressStatus", ((JSONObject) got).getIntValue("dressStatus"),
                            "createTime", ((JSONObject) got).getString("createTime")));
                }
            }
            list.add(medal);
        }
        return list;
    }

    /** The items of one dress kind as ChildBean; the ones without a VIP level are the user's (isOwn 1). */
    private static JSONArray children(State st, String kind, JSONObject me) {
        JSONArray children = new JSONArray();
        for (Object item : st.dress) {
            if (((JSONObject) item).getString("kind").equals(kind)) {
                children.addAll(owned((JSONObject) item));
            }
        }
        return children;
    }

    private static JSONArray owned(JSONObject group) {
        JSONArray children = new JSONArray();
        for (Object child : group.getJSONArray("child")) {
            JSONObject copy = (JSONObject) ((JSONObject) child).clone();
            copy.putAll(o("isOwn", copy.getIntValue("maxVipId") == -1 ? 1 : 0, "validDaysUser", copy.getIntValue("maxVipId") == -1 ? "7" : "0"));
            children.add(copy);
        }
        return children;
    }

    /**
     * The groups of one dress kind; the bubble and entrance pages take the VIP group first (they
     * offer no setting for it), the mic page asks for its VIP items apart (getMicVipInfo).
     */
    private static Object dressInfo(State st, JSONObject me, String kind, String field) {
        JSONObject worn = me.getJSONObject(field);
        JSONArray groups = new JSONArray();
        for (Object item : st.dress) {
            JSONObject group = (JSONObject) item;
            if (group.getString("kind").equals(kind) && !("mic".equals(kind) && group.getBooleanValue("vip"))) {
                JSONObject copy = (JSONObject) group.clone();
                copy.put("child", owned(group));
                groups.add(copy);
            }
        }
        return o("maxVipId", 0, "show", worn, "micShow", worn, "data", groups);
    }

    /** The picture of a worn dress item, or null. */
    static String dressPic(State st, JSONObject worn) {
        for (Object item : st.dress) {
            for (Object child : ((JSONObject) item).getJSONArray("child")) {
                if (((JSONObject) child).getIntValue("mcid") == worn.getIntValue("mcid")
                        && ((JSONObject) child).getIntValue("level") == worn.getIntValue("level")) {
                    return ((JSONObject) child).getString("pic");
                }
            }
        }
        return null;
    }

    /** Puts an item on, or takes the worn one off (status "2"). */
    private static Object setDress(State st, BackendServer.Req r, String kind, String field) {
        if ("2".equals(r.p("status"))) {
            r.me.put(field, o("mcid", 0, "level", 0));
            return ok("Taken off", null);
        }
        for (Object child : children(st, kind, r.me)) {
            JSONObject item = (JSONObject) child;
            if (item.getString("mcid").equals(r.p("mcid")) && item.getString("level").equals(r.p("level"))) {
                if (item.getIntValue("isOwn") != 1) {
                    return fail(400, "You don't own this item");
                }
                r.me.put(field, o("mcid", r.i("mcid"), "level", r.i("level")));
                return ok("Put on", null);
            }
        }
        return fail(400, "No such item");
    }
}
