// Stand-in for the app's HTTP backend (the server behind RequestClient): sign-in, verification codes,
// passwords, the account and the user's own profile (paths user/*).
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static standin.backend.BackendServer.fail;
import static standin.backend.BackendServer.ok;
import static standin.backend.State.o;

final class AccountRoutes {

    // Label catalogues offered by the profile editor: id -> name.
    static final JSONObject USER_LABELS = o("1", "Cheerful", "2", "Night owl", "3", "Gamer", "4", "Music lover");
    static final JSONObject GAME_LABELS = o("1", "MOBA", "2", "Shooter", "3", "Board games");
    static final JSONObject SOUND_LABELS = o("1", "Warm", "2", "Clear", "3", "Deep");

    private AccountRoutes() {
    }

    static void register(BackendServer s, State st) {
        s.open("user/sendCode", r -> {
            String code = st.captcha(r.p("sessionId"));
            if (code == null || !code.equalsIgnoreCase(r.p("picCode").trim())) {
                return fail(400, "Wrong picture code");
            }
            return sendSms(st, r.p("phone"));
        });
        s.open("user/sendOtherCode", r -> sendSms(st, r.p("phone")));
        s.open("user/login", r -> {
            if (!checkSms(st, r.p("phone"), r.p("code"))) {
                return fail(400, "Wrong or expired code");
            }
            JSONObject u = st.userByPhone(r.p("phone"));
            return signIn(st, u == null ? st.register(r.p("phone")) : u);
        });
        s.open("user/loginByPwd", r -> {
            JSONObject u = st.userByPhone(r.p("phone"));
            if (u == null || u.getString("password") == null || !u.getString("password").equals(r.p("password"))) {
                return fail(400, "Wrong phone number or password");
            }
            return signIn(st, u);
        });
        s.on("user/getIMAccount", r -> o("username", State.IM_HEAD + r.me.getString("uid"), "password", r.me.getString("imToken"),
                "nickname", r.me.getString("nickname")));
        s.on("user/getToken", r -> st.userBean(r.me));
        // A token of its own for the partner game page, so the session token never leaves the app.
        s.on("user/getThirdToken", r -> {
            if (r.me.getString("thirdToken") == null) {
                r.me.put("thirdToken", st.newId() + Long.toHexString(st.random.nextLong()));
            }
            return r.me.getString("thirdToken");
        });
        s.on("user/bindPhone", r -> {
            JSONObject other = st.userByPhone(r.p("phone"));
            if (other != null && other != r.me) {
                return fail(400, "This phone number is bound to another account");
            }
            if (!checkSms(st, r.p("phone"), r.p("code"))) {
                return fail(400, "Wrong or expired code");
            }
            r.me.put("phone", r.p("phone"));
            return ok("Phone number bound", null);
        });
        s.on("user/phoneCodeVerify", r -> checkSms(st, r.me.getString("phone"), r.p("code")) ? null : fail(400, "Wrong or expired code"));
        s.on("user/setPassword", r -> setPassword(r.me, r.p("password")));
        s.on("user/resetPassword", r -> checkSms(st, r.me.getString("phone"), r.p("code"))
                ? setPassword(r.me, r.p("password")) : fail(400, "Wrong or expired code"));
        s.on("user/accountOut", r -> {
            if (!checkSms(st, r.me.getString("phone"), r.p("code"))) {
                return fail(400, "Wrong or expired code");
            }
            st.users.remove(r.me.getString("uid"));
            return ok("Account closed", null);
        });

        s.on("user/getUserCenterInfoV4", r -> centerInfo(st, r.me));
        s.on("user/getUserCenterInfo", r -> o("userPassInfoVo", infoDetail(st, r.me)));
        s.on("user/getUserCategory", r -> {
            JSONObject detail = infoDetail(st, r.me);
            detail.putAll(o("ifOrder", r.me.getIntValue("ifOrder"), "ifGreet", r.me.getIntValue("ifGreet"),
                    "ifRecommend", r.me.getIntValue("ifRecommend"), "godCategoryVoList", st.categories(r.me)));
            return detail;
        });
        s.on("user/editUserInfoForApp", r -> {
            edit(r.me, r, "nickName", "nickname", "sex", "sex", "birthday", "birthday", "province", "province", "city", "city",
                    "phone", "phone", "qq", "qq", "signature", "sign", "headImage", "avatar");
            return ok("Saved", null);
        });
        s.on("user/updateUserInfo", r -> {
            if (r.p("nickName").trim().isEmpty()) {
                return fail(400, "The nickname can't be empty");
            }
            edit(r.me, r, "nickName", "nickname", "sex", "sex", "birthday", "birthday", "province", "province", "city", "city",
                    "qq", "qq", "sign", "sign");
            return ok("Saved", null);
        });
        s.on("user/updateUserAvatar", r -> {
            edit(r.me, r, "url", "avatar");
            return ok("Saved", null);
        });
        s.on("user/editUserTags", r -> labels(r.me, "userLabelIds", r.p("ids")));
        s.on("user/updateUserLoveGame", r -> labels(r.me, "gameLabelIds", r.p("ids")));
        s.on("user/saveUpdateUserLikeSound", r -> labels(r.me, "soundLabelIds", r.p("ids")));
        s.on("user/perfectUserInfo", r -> {
            edit(r.me, r, "nickName", "nickname", "sex", "sex", "birthday", "birthday", "province", "province", "city", "city",
                    "qq", "qq", "sign", "sign", "headUrl", "avatar");
            return wallPics(r.me, r.p("photo"));
        });
        s.on("user/editPicWall", r -> wallPics(r.me, r.p("photo")));
        s.on("user/getAllDataInfo", r -> o("avatar", r.me.getString("avatar"), "nickName", r.me.getString("nickname"),
                "avatarAuditStatus", 2, "auditAvatarDays", 0, "playType", r.me.getJSONArray("playType")));
        s.on("user/updateStepOne", r -> {
            edit(r.me, r, "avatarUrl", "avatar", "name", "nickname");
            return ok("Saved", null);
        });
        s.on("user/updateStepFour", r -> {
            r.me.put("playType", State.arr((Object[]) r.p("settings").split(",")));
            return ok("Saved", null);
        });
        // Youth mode: turning it on (1) sets its password, turning it off (2) takes that password.
        s.on("user/setYouthModel", r -> {
            if (r.i("status") == 2 && !r.p("password").equals(r.me.getString("youthPassword"))) {
                return fail(400, "Wrong password");
            }
            if (r.i("status") == 1) {
                r.me.put("youthPassword", r.p("password"));
            }
            r.me.put("youthStatus", r.i("status"));
            return ok("Saved", null);
        });
        s.on("user/getUserRules", r -> o("ifDnd", r.me.getIntValue("ifDnd")));
        s.on("user/setUserRules", r -> {
            if (r.i("dbnVal") == 1 && r.me.getIntValue("ifGod") == 1 && takesOrders(st, r.me)) {
                return fail(400, "Close your order services first");
            }
            r.me.put("ifDnd", r.i("dbnVal"));
            return ok("Saved", null);
        });
        s.on("user/updateMessageSet", r -> {
            r.me.put(r.i("type") == 2 ? "ifGreet" : "ifOrder", r.i("status"));
            return ok("Saved", null);
        });
        s.on("user/updateRecommendState", r -> {
            r.me.put("ifRecommend", r.i("code"));
            return ok("Saved", null);
        });
        s.on("user/uploadPic", r -> upload(st, r));
        s.on("user/uploadFile", r -> upload(st, r));
        s.on("user/uploadVideo", r -> upload(st, r));
        s.on("user/videoAuth", r -> {
            edit(r.me, r, "videoUrl", "videoUrl", "videoPic", "videoPic");
            // There is no reviewer here: a new video stays under review (1).
            r.me.put("videoStatus", 1);
            return ok("Saved", null);
        });
        s.on("user/report", r -> {
            if (r.p("toReportId").isEmpty() || r.p("content").trim().isEmpty()) {
                return fail(400, "Say whom you report and why");
            }
            st.reports.add(o("fromUid", r.me.getString("uid"), "toReportId", r.p("toReportId"), "toReportType", r.p("toReportType"),
                    "content", r.p("content").trim(), "createTime", State.now()));
            return ok("Report received", null);
        });
    }

    /** A god still serving: a category taking orders, the square recommendation, or an order not ended. */
    private static boolean takesOrders(State st, JSONObject god) {
        boolean serving = god.getIntValue("ifRecommend") == 1;
        for (Object category : st.categories(god)) {
            serving |= ((JSONObject) category).getIntValue("status") == 1;
        }
        for (JSONObject order : st.orders.values()) {
            int status = order.getIntValue("orderStatus");
            serving |= god.getString("uid").equals(order.getString("godUid")) && status != 4 && status != 15 && status != 16;
        }
        return serving;
    }

    private static Object sendSms(State st, String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "Enter a valid phone number");
        }
        String code = String.valueOf(100000 + st.random.nextInt(900000));
        st.smsCodes.put(phone, code);
        // No SMS gateway here: whoever runs the app reads the code from the server's output.
        System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
        return ok("The code has been sent", null);
    }

    /** True when the code is the one last sent to the phone; a code serves once. */
    private static boolean checkSms(State st, String phone, String code) {
        if (phone == null || code.isEmpty() || !code.equals(st.smsCodes.get(phone))) {
            return false;
        }
        st.smsCodes.remove(phone);
        return true;
    }

    /**
     * The answer to a sign-in. isDayYouthOpen is 1 on the user's first sign-in of the day: the day's
     * youth-mode tip is due.
     */
    static Object signIn(State st, JSONObject u) {
        JSONObject bean = st.userBean(u);
        String today = java.time.LocalDate.now().toString();
        bean.put("isDayYouthOpen", today.equals(u.getString("youthTipDay")) ? 0 : 1);
        u.put("youthTipDay", today);
        u.put("isNew", false);
        return bean;
    }

    private static Object setPassword(JSONObject me, String password) {
        if (password.length() < 6) {
            return fail(400, "The password needs at least 6 characters");
        }
        me.put("password", password);
        return ok("Password saved", null);
    }

    /**
     * Copies the non-empty parameters to the user's fields: parameter, field, parameter, field ...;
     * the IM server gets the name and avatar as they now stand.
     */
    static void edit(JSONObject u, BackendServer.Req r, String... paramField) {
        for (int i = 0; i < paramField.length; i += 2) {
            String value = r.p(paramField[i]);
            if (!value.isEmpty()) {
                u.put(paramField[i + 1], paramField[i + 1].equals("sex") ? (Object) r.i(paramField[i]) : value);
            }
        }
        State.toIm(u);
    }

    private static Object labels(JSONObject me, String field, String ids) {
        me.put(field, ids);
        return ok("Saved", null);
    }

    private static JSONArray labelList(JSONObject catalogue, String ids) {
        JSONArray list = new JSONArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (catalogue.containsKey(id.trim())) {
                list.add(o("labelName", catalogue.getString(id.trim())));
            }
        }
        return list;
    }

    private static Object wallPics(JSONObject me, String photos) {
        JSONArray wall = new JSONArray();
        for (String photo : photos.split(",")) {
            if (!photo.trim().isEmpty()) {
                wall.add(photo.trim());
            }
        }
        me.put("wallPic", wall);
        return ok("Saved", null);
    }

    private static Object upload(State st, BackendServer.Req r) {
        if (!r.files.containsKey("file")) {
            return fail(400, "No file received");
        }
        String path = "/files/" + st.newId() + "-" + r.p("file.filename").replaceAll("[^A-Za-z0-9._-]", "");
        st.files.put(path, r.files.get("file"));
        return o("default", st.url(path), "center", st.url(path));
    }

    /** The profile as UserInfoDetail and UserInfoV2Detail read it. */
    static JSONObject infoDetail(State st, JSONObject u) {
        JSONObject detail = st.profile(u);
        detail.putAll(o("wallPic", String.join(",", u.getJSONArray("wallPic").toJavaList(String.class)), "qq", u.getString("qq"),
                "phone", u.getString("phone"), "realName", u.getString("realName"), "certNo", u.getString("certNo"),
                "certFrontPic", u.getString("certFrontPic"), "certReversePic", u.getString("certReversePic"),
                "certHandPic", u.getString("certHandPic")));
        JSONObject account = u.getJSONArray("accounts").isEmpty() ? null : u.getJSONArray("accounts").getJSONObject(0).getJSONObject("withdrawSetVo");
        if (account != null) {
            detail.putAll(o("accountPhone", account.getString("phone"), "accountNo", account.getString("accountNo")));
        }
        return detail;
    }

    /**
     * UserCenterInfo: the profile in its review groups (2 means approved); register is how the
     * account was made: 1 WeChat, 2 QQ, 3 phone.
     */
    static JSONObject centerInfo(State st, JSONObject u) {
        String wall = String.join(",", u.getJSONArray("wallPic").toJavaList(String.class));
        JSONObject sociaty = u.getJSONObject("sociaty");
        return o("noName", u.getString("noName"), "noLevel", u.getString("noLevel"),
                "userAvatarVo", o("avatar", u.getString("avatar"), "avatarStatus", 2, "nextAvatarApplyDay", 0),
                "userBaseInfoVo", o("avatar", u.getString("avatar"), "nickName", u.getString("nickname"), "sex", u.getIntValue("sex"),
                        "birthday", u.getString("birthday"), "province", u.getString("province"), "city", u.getString("city"),
                        "qq", u.getString("qq"), "sign", u.getString("sign"), "ifGod", u.getIntValue("ifGod"), "goldKey", WalletRoutes.goldKey(u),
                        "register", u.containsKey("wxUnionId") ? 1 : u.containsKey("qqUnionId") ? 2 : 3, "ifSetPwd", u.getString("password") == null ? 0 : 1,
                        "userLabel", USER_LABELS.toJSONString(), "gameLabel", GAME_LABELS.toJSONString(),
                        "soundLabel", SOUND_LABELS.toJSONString(),
                        "userLabelList", labelList(USER_LABELS, u.getString("userLabelIds")),
                        "gameLabelList", labelList(GAME_LABELS, u.getString("gameLabelIds")),
                        "soundList", labelList(SOUND_LABELS, u.getString("soundLabelIds"))),
                "userWallPicVo", o("wallPic", wall, "wallPicStatus", 2),
                "userBindPhoneVo", o("phone", u.getString("phone"), "phoneStatus", u.getString("phone") == null ? 0 : 2),
                "userCertVo", o("certNo", u.getString("certNo"), "certStatus", u.getIntValue("certStatus"), "realName", u.getString("realName"),
                        "certFrontPic", u.getString("certFrontPic"), "certReversePic", u.getString("certReversePic"),
                        "certHandPic", u.getString("certHandPic")),
                "userVideoVo", u.getString("videoUrl") == null ? null : o("videoUrl", u.getString("videoUrl"), "videoStatus", u.getIntValue("videoStatus")),
                "userSociatyVo", sociaty == null ? null : o("sociatyId", sociaty.getString("id"), "sociatyName", sociaty.getString("name"),
                        "sociatyStatus", sociaty.getIntValue("status"), "sociatyApplyStatusString", sociaty.getString("statusText")));
    }
}
