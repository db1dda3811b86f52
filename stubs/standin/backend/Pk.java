// Stand-in for the app's HTTP backend (the server behind RequestClient): the course of a room PK, told
// to the rooms through the IM stand-in's chat rooms as the app's server does (ChatRoomServer).
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static standin.backend.State.o;

/**
 * A challenge between two rooms (a record of State.pkRecords) and a team PK in one room (the
 * room's "teamPk") run alike: a running PK ("start", "end" in ms) scores the glamour of the gifts
 * sent in its room(s) during it, by side ("scores", "senders"), and ends when its time is up.
 * Each step is a room message whose remote extension has the "action": pk_request (sdata: the
 * challenge as ReceivePkRequestBean reads it), pk_refuse and pk_start (the challenge's fields),
 * pk_score (pk: the state as RoomPkBean reads it) and pk_end (both).
 */
final class Pk {
    static final int PK_INNER = 8;
    static final int PK_OUTER = 9;

    private static final Timer TIMER = new Timer("pk-ends", true);

    private Pk() {
    }

    static void request(State st, JSONObject pk) {
        tell(st, pk, o("action", "pk_request", "sdata", JSON.toJSONString(challenge(st, pk))));
    }

    static void answer(State st, JSONObject pk, boolean accepted) {
        if (!accepted) {
            JSONObject ext = challenge(st, pk);
            ext.put("action", "pk_refuse");
            tell(st, pk, ext);
            return;
        }
        start(st, pk, pk.getIntValue("pkTime") * 60L);
        JSONObject ext = challenge(st, pk);
        ext.putAll(o("action", "pk_start", "pk", state(st, pk)));
        tell(st, pk, ext);
    }

    static void startTeam(State st, JSONObject room) {
        JSONObject pk = room.getJSONObject("teamPk");
        pk.putAll(o("id", st.newId(), "roomid", room.getString("roomid")));
        st.teamPks.add(pk);
        start(st, pk, pk.getIntValue("minute") * 60L);
        tell(st, pk, o("action", "pk_score", "pk", state(st, pk)));
    }

    /** A gift sent in a room: it scores in the PK running there, for the side that gets it. */
    static void gift(State st, String roomid, JSONObject from, JSONObject to, int amount) {
        for (JSONObject pk : running(st)) {
            String side = null;
            if (pk.containsKey("sendRoomid") && (roomid.equals(pk.getString("sendRoomid")) || roomid.equals(pk.getString("recRoomid")))) {
                side = roomid;
            } else if (roomid.equals(pk.getString("roomid"))) {
                JSONObject teams = JSON.parseObject(pk.getString("args"));
                for (String team : new String[]{"0", "1"}) {
                    side = teams != null && teams.getJSONArray(team) != null && teams.getJSONArray(team).contains(to.getString("uid")) ? team : side;
                }
            }
            if (side != null) {
                pk.getJSONObject("scores").put(side, pk.getJSONObject("scores").getIntValue(side) + amount);
                JSONObject senders = pk.getJSONObject("senders");
                senders.put(side + "," + from.getString("uid"), senders.getIntValue(side + "," + from.getString("uid")) + amount);
                tell(st, pk, o("action", "pk_score", "pk", state(st, pk)));
            }
        }
    }

    /** Ends every running PK now, as their time running out does. */
    static void endAll(State st) {
        for (JSONObject pk : running(st)) {
            end(st, pk);
        }
    }

    /** The ended team PKs the user was in: {won, played}. */
    static int[] teamRecord(State st, String uid) {
        int[] record = new int[2];
        for (Object item : st.teamPks) {
            JSONObject pk = (JSONObject) item;
            JSONObject teams = pk.getBooleanValue("ended") ? JSON.parseObject(pk.getString("args")) : null;
            for (String team : new String[]{"0", "1"}) {
                if (teams != null && teams.getJSONArray(team) != null && teams.getJSONArray(team).contains(uid)) {
                    record[0] += won(pk, team) ? 1 : 0;
                    record[1]++;
                }
            }
        }
        return record;
    }

    /** Whether the room won the ended PK. */
    static boolean won(JSONObject pk, String side) {
        if (pk == null || !pk.getBooleanValue("ended")) {
            return false;
        }
        String other = null;
        for (String key : pk.getJSONObject("scores").keySet()) {
            other = key.equals(side) ? other : key;
        }
        return other != null && pk.getJSONObject("scores").getIntValue(side) > pk.getJSONObject("scores").getIntValue(other);
    }

    private static void start(State st, JSONObject pk, long seconds) {
        long now = System.currentTimeMillis();
        JSONObject scores = new JSONObject();
        for (String side : sides(pk)) {
            scores.put(side, 0);
        }
        pk.putAll(o("start", now, "end", now + seconds * 1000, "scores", scores, "senders", new JSONObject(), "ended", false));
        TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (st) {
                    if (!pk.getBooleanValue("ended")) {
                        end(st, pk);
                    }
                }
            }
        }, seconds * 1000);
    }

    private static void end(State st, JSONObject pk) {
        pk.put("ended", true);
        if (pk.containsKey("sendRoomid")) {
            pk.put("finalScore", pk.getJSONObject("scores").getIntValue(pk.getString("sendRoomid")) + " vs "
                    + pk.getJSONObject("scores").getIntValue(pk.getString("recRoomid")));
        }
        JSONObject ext = pk.containsKey("sendRoomid") ? challenge(st, pk) : new JSONObject();
        ext.putAll(o("action", "pk_end", "pk", state(st, pk)));
        tell(st, pk, ext);
    }

    private static List<JSONObject> running(State st) {
        List<JSONObject> running = new ArrayList<>();
        for (Object pk : st.pkRecords) {
            if (((JSONObject) pk).containsKey("start") && !((JSONObject) pk).getBooleanValue("ended")) {
                running.add((JSONObject) pk);
            }
        }
        for (JSONObject room : st.rooms.values()) {
            JSONObject pk = room.getJSONObject("teamPk");
            if (pk != null && pk.containsKey("start") && !pk.getBooleanValue("ended")) {
                pk.put("roomid", room.getString("roomid"));
                running.add(pk);
            }
        }
        return running;
    }

    private static String[] sides(JSONObject pk) {
        return pk.containsKey("sendRoomid") ? new String[]{pk.getString("sendRoomid"), pk.getString("recRoomid")} : new String[]{"0", "1"};
    }

    /** The challenge as ReceivePkRequestBean reads it, with the scores so far. */
    private static JSONObject challenge(State st, JSONObject pk) {
        JSONObject ext = new JSONObject();
        for (String prefix : new String[]{"send", "rec"}) {
            JSONObject room = st.rooms.get(pk.getString(prefix + "Roomid"));
            JSONObject owner = st.users.get(room.getString("owner"));
            int played = 0;
            int won = 0;
            for (Object item : st.pkRecords) {
                JSONObject other = (JSONObject) item;
                if (other.getBooleanValue("ended") && other.getJSONObject("scores").containsKey(room.getString("roomid"))) {
                    played++;
                    won += won(other, room.getString("roomid")) ? 1 : 0;
                }
            }
            ext.putAll(o(prefix + "Roomid", room.getString("roomid"), prefix + "RoomName", room.getString("name"),
                    prefix + "RoomPic", room.getString("icon"), prefix + "Hosterid", owner.getString("uid"),
                    prefix + "HosterPic", owner.getString("avatar"), prefix + "HosterNickName", owner.getString("nickname"),
                    prefix + "RoomAllNum", String.valueOf(played), prefix + "RoomWinNum", String.valueOf(won),
                    prefix + "RoomWinRate", String.valueOf(played == 0 ? 0 : won * 100 / played),
                    prefix + "GlamourAmount", pk.getJSONObject("scores") == null ? 0
                            : pk.getJSONObject("scores").getIntValue(room.getString("roomid"))));
        }
        ext.put("pkTime", pk.getIntValue("pkTime"));
        return ext;
    }

    /** The PK as RoomPkBean reads it: each side's glamour, its senders (most first) and members. */
    private static JSONObject state(State st, JSONObject pk) {
        JSONObject teams = new JSONObject();
        JSONObject args = pk.containsKey("sendRoomid") ? null : JSON.parseObject(pk.getString("args"));
        for (String side : sides(pk)) {
            List<Map.Entry<String, Object>> senders = new ArrayList<>();
            for (Map.Entry<String, Object> sender : pk.getJSONObject("senders").entrySet()) {
                if (sender.getKey().startsWith(side + ",")) {
                    senders.add(sender);
                }
            }
            senders.sort((a, b) -> (Integer) b.getValue() - (Integer) a.getValue());
            JSONArray sendDetail = new JSONArray();
            for (Map.Entry<String, Object> sender : senders) {
                sendDetail.add(member(st.users.get(sender.getKey().substring(side.length() + 1)), side, (Integer) sender.getValue()));
            }
            Map<Integer, JSONObject> members = new HashMap<>();
            JSONArray uids = args == null ? null : args.getJSONArray(side);
            for (int i = 0; uids != null && i < uids.size(); i++) {
                int[] record = teamRecord(st, uids.getString(i));
                JSONObject member = member(st.users.get(uids.getString(i)), side, 0);
                member.putAll(o("winNums", record[0], "winRate", record[1] == 0 ? 0 : record[0] * 100 / record[1]));
                members.put(i, member);
            }
            JSONObject room = st.rooms.get(side);
            teams.put(side, o("name", room == null ? side : room.getString("name"), "roomid", room == null ? "" : side,
                    "glamourAmount", pk.getJSONObject("scores").getIntValue(side), "sendDetail", sendDetail, "memberDetail", members));
        }
        return o("id", pk.getIntValue("id"), "pkStatus", pk.getBooleanValue("ended") ? 2 : 1, "createTime", pk.getLongValue("start"),
                "endTime", pk.getLongValue("end"), "pkTime", pk.containsKey("sendRoomid") ? pk.getIntValue("pkTime") : pk.getIntValue("minute"),
                "rmode", pk.containsKey("sendRoomid") ? PK_OUTER : PK_INNER, "sendRoomId", pk.getString("sendRoomid"),
                "recRoomId", pk.getString("recRoomid"), "roomTeamData", teams);
    }

    private static JSONObject member(JSONObject u, String side, int amount) {
        return u == null ? o("teamId", side, "glamourAmount", amount) : o("uid", u.getString("uid"), "teamId", side,
                "nickname", u.getString("nickname"), "avatar", u.getString("avatar"), "glamourAmount", amount);
    }

    /** Sends the message to the PK's room(s), in the name of each room's owner. */
    private static void tell(State st, JSONObject pk, JSONObject ext) {
        List<String> rooms = new ArrayList<>();
        if (pk.containsKey("sendRoomid")) {
            rooms.add(pk.getString("sendRoomid"));
            rooms.add(pk.getString("recRoomid"));
        } else {
            rooms.add(pk.getString("roomid"));
        }
        for (String roomid : rooms) {
            ChatRoomServer.send(roomid, State.IM_HEAD + st.rooms.get(roomid).getString("owner"), new HashMap<>(ext));
        }
    }
}
