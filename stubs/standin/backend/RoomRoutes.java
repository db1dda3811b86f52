// Stand-in for the app's HTTP backend (the server behind RequestClient): the room dictionary, room lists,
// room settings, seats, rankings, room roles and room PKs (paths room/*, role/* and pk/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.State.o;

final class RoomRoutes {

    private RoomRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.open("room/getLiveDic", r -> st.dic);
        s.on("room/getRoomList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject room : st.rooms.values()) {
                if (r.i("roomCtype") == 0 || room.getJSONObject("extInfo").getIntValue("ctype") == r.i("roomCtype")) {
                    list.add(st.roomView(room));
                }
            }
            return State.page(list, r.i("page"), r.i("size"));
        });
        s.on("room/getRooms", r -> {
            JSONArray content = new JSONArray();
            for (JSONObject room : st.rooms.values()) {
                if (st.roleIn(room, r.me.getString("uid")) > 0) {
                    content.add(st.roomView(room));
                }
            }
            return o("content", content);
        });
        // The caller's own gang-up room, with its password, which the owner's form starts from.
        s.on("room/getMyRoom", r -> {
            JSONObject room = teamRoom(st, r.me);
            return room == null ? fail(408, "You have no room yet") : st.roomView(room).fluentPut("password", room.getString("password"));
        });
        // One gang-up room per user: a user who owns none may create one.
        s.on("room/ifCreateRoom", r -> o("ifCreateRoom", teamRoom(st, r.me) == null));
        s.on("room/roomModify", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null || st.roleIn(room, r.me.getString("uid")) == 0 || st.roleIn(room, r.me.getString("uid")) > 2) {
                return fail(400, "Only the owner or a super manager can change the room");
            }
            if (!r.p("roomName").trim().isEmpty()) {
                room.put("name", r.p("roomName").trim());
            }
            if (!r.p("icon").isEmpty()) {
                room.put("icon", r.p("icon"));
                room.getJSONObject("extInfo").put("icon", r.p("icon"));
            }
            room.getJSONObject("extInfo").put("ptype", r.i("ptype"));
            room.getJSONObject("extInfo").put("ctype", r.i("ctype"));
            return ok("Saved", null);
        });
        // A gang-up room's game, team and name; without a roomId the caller's own room, created
        // when they have none. A password locks the room.
        s.on("room/updateBlackRoom", r -> {
            JSONObject room = r.p("roomId").isEmpty() ? teamRoom(st, r.me) : st.rooms.get(r.p("roomId"));
            if (r.p("name").trim().isEmpty()) {
                return fail(400, "Enter a room name");
            }
            if (room == null && r.p("roomId").isEmpty()) {
                room = st.addRoom(st.newId(), r.me, r.p("name").trim(), r.i("ctype"));
            } else if (room == null || st.roleIn(room, r.me.getString("uid")) == 0 || st.roleIn(room, r.me.getString("uid")) > 2) {
                return fail(400, "Only the owner or a super manager can change the room");
            }
            JSONObject game = st.game(r.p("categoryId"));
            int lockStatus = r.p("password").isEmpty() ? 0 : 1;
            room.putAll(o("name", r.p("name").trim(), "password", r.p("password"), "lockStatus", lockStatus,
                    "ifRecommend", r.i("ifRecommend")));
            room.getJSONObject("extInfo").putAll(o("ctype", r.i("ctype"), "gameId", r.i("categoryId")));
            room.getJSONObject("blackTeamRoomInfo").putAll(o("svr", r.p("svr"), "level", r.p("level"), "people", r.p("people"),
                    "lockStatus", lockStatus, "categoryId", r.i("categoryId"), "categoryName", game == null ? "" : game.getString("name"),
                    "appCategoryPic", game == null ? "" : game.getString("icon")));
            return st.roomView(room);
        });
        // A locked room lets in its owner and managers, and whoever gives its password.
        s.on("room/checkRoomPassword", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null) {
                return fail(400, "No such room");
            }
            if (room.getIntValue("lockStatus") == 1 && st.roleIn(room, r.me.getString("uid")) == 0
                    && !r.p("password").equals(room.getString("password"))) {
                return fail(400, "Wrong room password");
            }
            return ok("Welcome", null);
        });
        s.on("room/getFolloweRoom", r -> {
            // The rooms of the users one follows.
            JSONArray content = new JSONArray();
            for (JSONObject room : st.rooms.values()) {
                if (r.me.getJSONArray("follows").contains(room.getString("owner"))) {
                    content.add(st.roomView(room));
                }
            }
            return o("content", State.page(content, r.i("page"), 20));
        });
        s.on("room/getRoomBgTypeList", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            long inUse = room == null ? 1L : room.getLongValue("bgId");
            JSONArray list = new JSONArray();
            JSONObject used = null;
            for (Object item : st.backgrounds) {
                JSONObject bg = (JSONObject) ((JSONObject) item).clone();
                bg.put("use", bg.getLongValue("id") == inUse);
                used = bg.getBooleanValue("use") ? bg : used;
                // Flag 1 asks for the room's own backgrounds, else the catalogue (of one category, or all for 0).
                if (r.i("flag") == 1 ? room != null && State.list(room, "ownedBgs").contains(bg.getLongValue("id"))
                        : r.i("categoryId") == 0 || bg.getIntValue("categoryId") == r.i("categoryId")) {
                    list.add(bg);
                }
            }
            return o("isUse", used, "list", State.page(list, r.i("page"), r.i("size")));
        });
        s.on("room/useRoomBg", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null || st.roleIn(room, r.me.getString("uid")) == 0 || st.roleIn(room, r.me.getString("uid")) > 2) {
                return fail(400, "Only the owner or a super manager can change the room");
            }
            for (Object item : st.backgrounds) {
                JSONObject bg = (JSONObject) item;
                if (bg.getLongValue("id") == r.i("bgId")) {
                    // A background taken from the catalogue is the room's own from then on.
                    if (!State.list(room, "ownedBgs").contains(bg.getLongValue("id"))) {
                        State.list(room, "ownedBgs").add(bg.getLongValue("id"));
                    }
                    room.putAll(o("bgId", bg.getLongValue("id"), "mobileBackgroundPic", bg.getString("pic")));
                    room.getJSONObject("extInfo").put("background", o("b_name", bg.getString("name")));
                    return ok("Background changed", null);
                }
            }
            return fail(400, "No such background");
        });
        s.on("room/setRoomBlindState", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null) {
                return fail(400, "No such room");
            }
            JSONObject states = room.getJSONObject("blindStates");
            if (states == null) {
                states = new JSONObject();
                room.put("blindStates", states);
            }
            states.put(r.me.getString("uid"), r.i("status"));
            return o("ustatus", r.i("status"));
        });
        s.on("room/startCountDow", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null || r.i("index") < 0 || r.i("index") >= room.getJSONArray("seats").size()) {
                return fail(400, "No such seat");
            }
            room.getJSONArray("seats").getJSONObject(r.i("index")).put("countDown", r.i("time"));
            // The room is told, so that every seat view counts the seat's time down.
            ChatRoomServer.send(r.p("roomId"), State.IM_HEAD + r.me.getString("uid"),
                    new HashMap<>(o("action", "mic_countdown", "index", r.i("index"), "time", r.i("time"))));
            return ok("Countdown started", null);
        });
        s.on("room/dispatch", r -> {
            // A dispatched order is offered to the gods of that category, as an order card over the IM
            // (action 100-1, the card under "cardInfo", the sender under "fromInfo"); the offer is kept with the room.
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null || r.p("categoryId").isEmpty()) {
                return fail(400, "Choose a room and a game");
            }
            JSONObject dispatch = o("categoryId", r.p("categoryId"), "categoryName", r.p("gameName"),
                    "level", r.p("level"), "content", r.p("jiedanTip"), "sex", r.p("sex"), "price", r.p("price"),
                    "roomid", room.getString("roomid"), "roomName", room.getString("name"), "from", r.me.getString("uid"));
            State.list(room, "dispatches").add(dispatch);
            Map<String, Object> card = new HashMap<>();
            card.put("action", "100-1");
            card.put("cardInfo", new HashMap<>(dispatch));
            card.put("fromInfo", new HashMap<>(o("nickanme", r.me.getString("nickname"))));
            for (JSONObject god : st.users.values()) {
                boolean serves = false;
                for (Object category : st.categories(god)) {
                    serves |= ((JSONObject) category).getString("categoryId").equals(r.p("categoryId"));
                }
                if (serves && god != r.me) {
                    State.imMessage(r.me, god, "[Order] " + r.p("gameName"), card);
                }
            }
            return ok("The order has been dispatched", null);
        });
        s.on("room/getTop", r -> ranking(st, st.rooms.get(r.p("roomId")), r.i("type") == 2, r.i("index") == 1));
        s.on("room/getVips", r -> {
            // The users in the room's chat room now, as the IM service has them.
            JSONObject room = st.rooms.get(r.p("roomId"));
            JSONArray vips = new JSONArray();
            for (String account : room == null ? new ArrayList<String>() : ChatRoomServer.accounts(r.p("roomId"))) {
                JSONObject u = st.users.get(account.substring(State.IM_HEAD.length()));
                if (u != null) {
                    vips.add(topEntry(st, u, room, 0, 0));
                }
            }
            return State.page(vips, r.i("page"), r.i("size"));
        });
        s.on("room/getWealthRankMessage", r -> o("wealthWeeekList", usersBy(st, "wealthAmount")));
        s.on("room/getGlamourRankMessage", r -> o("glamourWeeekList", usersBy(st, "glamourAmount")));
        s.on("room/getLoveRankMesage", r -> {
            Map<String, Integer> pairs = new LinkedHashMap<>();
            for (Object item : st.giftLog) {
                JSONObject gift = (JSONObject) item;
                pairs.merge(gift.getString("from") + "," + gift.getString("to"), gift.getIntValue("amount"), Integer::sum);
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(pairs.entrySet());
            sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Integer> pair : sorted) {
                JSONObject from = st.users.get(pair.getKey().split(",")[0]);
                JSONObject to = st.users.get(pair.getKey().split(",")[1]);
                if (from != null && to != null) {
                    list.add(o("avatar", from.getString("avatar"), "recipientAvatar", to.getString("avatar"), "amount", pair.getValue()));
                }
            }
            return list;
        });
        s.on("room/getLuckRankMessage", r -> State.page(st.boxDraws, 1, 20));

        s.on("role/setManager", r -> roleChange(st, r.me, st.rooms.get(r.p("roomId")), r.p("account"),
                Boolean.parseBoolean(r.p("isManger")) ? 7 : 8));
        s.on("role/operationRoomRole", r -> roleChange(st, r.me, st.rooms.get(r.p("roomId")), r.p("targetDdid"), r.i("operationType")));
        s.on("role/queryRoleManage", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null) {
                return fail(400, "No such room");
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Object> role : room.getJSONObject("roles").entrySet()) {
                JSONObject u = st.users.get(role.getKey());
                if (u != null && role.getKey().contains(r.p("searchId").trim())) {
                    list.add(o("uid", u.getString("uid"), "avatar", u.getString("avatar"), "userName", u.getString("nickname"),
                            "roleName", String.valueOf(role.getValue()), "myRoleId", st.roleIn(room, r.me.getString("uid"))));
                }
            }
            return o("list", State.page(list, r.i("pageIndex"), 20));
        });
        s.on("role/queryRoomOperateLog", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            return room == null ? fail(400, "No such room") : o("list", State.page(State.list(room, "log"), r.i("page"), 20));
        });
        s.on("role/queryUserBan", r -> {
            JSONObject u = st.user(r.p("account").trim());
            if (u == null) {
                return fail(400, "No such user");
            }
            // Within the rooms the asker runs: 2 muted there (banned), 3 holding a role there already, else 1.
            int status = 1;
            for (JSONObject room : st.rooms.values()) {
                int mine = st.roleIn(room, r.me.getString("uid"));
                JSONArray muted = room.getJSONArray("muted");
                if ((mine == 1 || mine == 2) && muted != null && muted.contains(u.getString("uid"))) {
                    status = 2;
                } else if ((mine == 1 || mine == 2) && status == 1 && st.roleIn(room, u.getString("uid")) > 0) {
                    status = 3;
                }
            }
            return o("uid", u.getString("uid"), "avatar", u.getString("avatar"), "nickName", u.getString("nickname"), "status", status);
        });
        s.on("role/queryUserRoomRole", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            return room == null ? fail(400, "No such room") : o("level", st.roleIn(room, r.me.getString("uid")));
        });

        s.on("pk/sendPkReq", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            JSONObject target = st.rooms.get(r.p("targetRoomId"));
            if (room == null || target == null || room == target) {
                return fail(400, "Choose another room");
            }
            JSONObject pk = o("id", st.newId(), "sendRoomid", room.getString("roomid"), "recRoomid", target.getString("roomid"),
                    "pkTime", r.i("pkTime"), "status", 0, "createTime", State.now(), "finalScore", "0 vs 0");
            st.pkRecords.add(pk);
            Pk.request(st, pk);
            return ok("PK request sent", null);
        });
        s.on("pk/dealPkReq", r -> {
            for (int i = st.pkRecords.size() - 1; i >= 0; i--) {
                JSONObject pk = st.pkRecords.getJSONObject(i);
                if (pk.getIntValue("status") == 0 && pk.getString("sendRoomid").equals(r.p("sendRoomid"))
                        && pk.getString("recRoomid").equals(r.p("recRoomid"))) {
                    pk.put("status", r.i("accept") == 1 ? 1 : 2);
                    pk.put("pkTimeSecond", r.i("pkTime"));
                    Pk.answer(st, pk, r.i("accept") == 1);
                    return ok(r.i("accept") == 1 ? "PK accepted" : "PK declined", null);
                }
            }
            return fail(400, "The PK request has expired");
        });
        s.on("pk/startTeamPk", r -> {
            JSONObject room = st.rooms.get(r.p("roomId"));
            if (room == null) {
                return fail(400, "No such room");
            }
            room.put("teamPk", o("roomMode", r.i("roomMode"), "minute", r.i("minute"), "args", r.p("args")));
            Pk.startTeam(st, room);
            return ok("PK started", null);
        });
        s.on("pk/getPKRoomList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject room : st.rooms.values()) {
                if (!room.getString("roomid").equals(r.p("roomId"))) {
                    list.add(o("roomid", room.getString("roomid"), "name", room.getString("name"), "icon", room.getString("icon")));
                }
            }
            return list;
        });
        s.on("pk/queryPKList", r -> {
            JSONArray records = new JSONArray();
            for (Object item : st.pkRecords) {
                JSONObject pk = (JSONObject) item;
                String other = pk.getString("sendRoomid").equals(r.p("roomId")) ? pk.getString("recRoomid")
                        : pk.getString("recRoomid").equals(r.p("roomId")) ? pk.getString("sendRoomid") : null;
                if (other != null && pk.getIntValue("status") == 1) {
                    JSONObject room = st.rooms.get(other);
                    // The score reads sender vs receiver; the status is this room's result (0 lost, 1 won, 2 draw).
                    String[] score = pk.getString("finalScore").split("vs");
                    boolean sent = other.equals(pk.getString("recRoomid"));
                    int mine = Integer.parseInt(score[sent ? 0 : 1].trim());
                    int theirs = Integer.parseInt(score[sent ? 1 : 0].trim());
                    records.add(o("pkRoomName", room.getString("name"), "pkRoomAvatar", room.getString("icon"),
                            "finalScore", pk.getString("finalScore"), "pkTimeSecond", pk.getIntValue("pkTimeSecond"),
                            "status", mine > theirs ? 1 : mine < theirs ? 0 : 2, "createTime", pk.getString("createTime")));
                }
            }
            int size = Math.max(r.i("size"), 1);
            return o("roomPkListData", o("records", State.page(records, r.i("page"), size), "pages", (records.size() + size - 1) / size));
        });
        s.on("pk/queryPKRankList", r -> {
            // Rooms by the room PKs they won, users by the team PKs their team won; a PK counts once ended.
            JSONArray rank = new JSONArray();
            for (JSONObject room : st.rooms.values()) {
                int wins = 0;
                for (Object pk : st.pkRecords) {
                    wins += Pk.won((JSONObject) pk, room.getString("roomid")) ? 1 : 0;
                }
                JSONObject owner = st.users.get(room.getString("owner"));
                rank.add(o("id", room.getString("roomid"), "nickname", room.getString("name"), "avatar", room.getString("icon"),
                        "winNums", wins, "age", State.age(owner), "sex", owner.getIntValue("sex"),
                        "fans", State.arr(o("avatar", owner.getString("avatar")))));
            }
            rank.sort(Comparator.comparingInt(item -> -((JSONObject) item).getIntValue("winNums")));
            JSONArray people = new JSONArray();
            for (JSONObject u : st.users.values()) {
                int wins = Pk.teamRecord(st, u.getString("uid"))[0];
                if (wins > 0) {
                    people.add(o("id", u.getString("uid"), "nickname", u.getString("nickname"), "avatar", u.getString("avatar"),
                            "winNums", wins, "age", State.age(u), "sex", u.getIntValue("sex"), "fans", new JSONArray()));
                }
            }
            people.sort(Comparator.comparingInt(item -> -((JSONObject) item).getIntValue("winNums")));
            // "<rank>_<wins the one above has more>", "0_<wins needed>" when not ranked; "<rank>_0" for the first.
            int place = 0;
            int mine = 0;
            for (int i = 0; i < people.size(); i++) {
                if (people.getJSONObject(i).getString("id").equals(r.me.getString("uid"))) {
                    place = i + 1;
                    mine = people.getJSONObject(i).getIntValue("winNums");
                }
            }
            String rankLevel = place == 0 ? "0_1" : place == 1 ? "1_0"
                    : place + "_" + (people.getJSONObject(place - 2).getIntValue("winNums") - mine + 1);
            return o("roomPkRank", o("rankList", rank), "teamPkRank", o("rankList", people, "avatar", r.me.getString("avatar"),
                    "rankLevel", rankLevel, "winNums", mine));
        });
    }

    /** The user's own gang-up room (room type 100 and up), or null; their chat rooms are not one. */
    static JSONObject teamRoom(State st, JSONObject me) {
        for (JSONObject room : st.rooms.values()) {
            if (room.getString("owner").equals(me.getString("uid")) && room.getJSONObject("extInfo").getIntValue("ctype") >= 100) {
                return room;
            }
        }
        return null;
    }

    static JSONObject ownRoom(State st, JSONObject me) {
        for (JSONObject room : st.rooms.values()) {
            if (room.getString("owner").equals(me.getString("uid"))) {
                return room;
            }
        }
        return null;
    }

    /** The room's gift senders (wealth) or receivers (glamour), today or overall, as UserTopBean. */
    private static JSONArray ranking(State st, JSONObject room, boolean glamour, boolean today) {
        Map<String, Integer> scores = new LinkedHashMap<>();
        String day = State.now().substring(0, 10);
        for (Object item : st.giftLog) {
            JSONObject gift = (JSONObject) item;
            if (room != null && room.getString("roomid").equals(gift.getString("roomid"))
                    && (!today || gift.getString("time").startsWith(day))) {
                scores.merge(gift.getString(glamour ? "to" : "from"), gift.getIntValue("amount"), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Integer> score : sorted) {
            JSONObject u = st.users.get(score.getKey());
            if (u != null) {
                list.add(topEntry(st, u, room, glamour ? 0 : score.getValue(), glamour ? score.getValue() : 0));
            }
        }
        return list;
    }

    private static JSONObject topEntry(State st, JSONObject u, JSONObject room, int out, int in) {
        JSONObject privilege = u.getJSONObject("privilege");
        return o("uid", u.getString("uid"), "id", u.getString("uid"), "avatar", u.getString("avatar"), "nickname", u.getString("nickname"),
                "roomid", room == null ? "" : room.getString("roomid"), "sex", u.getIntValue("sex"), "vipId", 0, "otime", System.currentTimeMillis(),
                "giftOutScore", String.valueOf(out), "giftInScore", String.valueOf(in),
                "extInfo", o("wealthHide", privilege.getString("wealth"), "charmHide", privilege.getString("charm"),
                        "weathInfo", u.getString("wealthLevel"), "glamourInfo", u.getString("glamourLevel")));
    }

    private static JSONArray usersBy(State st, String field) {
        List<JSONObject> list = new ArrayList<>(st.users.values());
        list.sort(Comparator.comparingInt(u -> -u.getIntValue(field)));
        JSONArray ranked = new JSONArray();
        for (JSONObject u : list) {
            ranked.add(o("uid", u.getString("uid"), "avatar", u.getString("avatar"), "nickname", u.getString("nickname"),
                    field, u.getIntValue(field)));
        }
        return ranked;
    }

    /**
     * A role operation (OperationType): 5/6 give or take super manager (owner only), 7/8 manager
     * (owner or super manager), 9/10 mute or unmute, 11 kick out (managers up, on lower roles).
     * As the app's server does, it keeps the member's role in the room's chat room up to date, and
     * an unmute lifts the member's mute there (the app mutes in the chat room itself).
     */
    private static Object roleChange(State st, JSONObject me, JSONObject room, String target, int operation) {
        JSONObject to = st.user(target);
        if (room == null || to == null) {
            return fail(400, "No such room or user");
        }
        int mine = st.roleIn(room, me.getString("uid"));
        int theirs = st.roleIn(room, to.getString("uid"));
        boolean allowed = operation <= 6 ? mine == 1 : mine > 0 && (theirs == 0 || mine < theirs);
        if (!allowed || operation < 5 || operation > 11 || theirs == 1) {
            return fail(400, "You have no right to do this");
        }
        JSONObject roles = room.getJSONObject("roles");
        String uid = to.getString("uid");
        String account = State.IM_HEAD + uid;
        switch (operation) {
            case 5:
                roles.put(uid, 2);
                break;
            case 7:
                roles.put(uid, 3);
                break;
            case 6:
            case 8:
                roles.remove(uid);
                break;
            case 9:
                State.list(room, "muted").add(uid);
                break;
            case 10:
                State.list(room, "muted").remove(uid);
                ChatRoomServer.tempMute(room.getString("roomid"), account, 0);
                break;
            default:
                for (Object seat : room.getJSONArray("seats")) {
                    if (uid.equals(((JSONObject) seat).getString("uid"))) {
                        ((JSONObject) seat).put("uid", "");
                    }
                }
                break;
        }
        if (operation <= 8) {
            ChatRoomServer.updateMemberExtension(room.getString("roomid"), account, "roleId", st.roleIn(room, uid));
        }
        st.log(room, me, operation, to, "");
        return ok("Done", null);
    }
}
