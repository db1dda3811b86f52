// Stand-in for the sign-in services outside the app (the carrier's one-key number check behind ShanYan,
// QQ Connect and WeChat's sign-in), served beside the backend stand-in under /standin/, and the backend's
// one-key and third-party sign-in (user/onKeyLogin, user/thridLogin), which accepts only what they issued.
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import static standin.backend.BackendServer.fail;
import static standin.backend.State.o;

final class SignInRoutes {

    private SignInRoutes() {
    }

    static void register(BackendServer s, State st) {
        // The carrier: a one-time token for the line number of the SIM the request comes from.
        s.outside("standin/shanyan/token", r -> {
            // The number comes from the request's phone parameter, with a leading 86 dropped,
            // whereas a carrier's one-key check reads it from the mobile network the SIM is on and
            // takes no number from the app.
            String phone = r.p("phone").replaceAll("\\D", "").replaceFirst("^86(1\\d{10})$", "$1");
            if (!phone.matches("1\\d{10}")) {
                return null;
            }
            String token = st.newId() + Long.toHexString(st.random.nextLong());
            st.oneKeyTokens.put(token, phone);
            return o("token", token);
        });
        // QQ: the QQ account of the device (made on its first sign-in) signs in to the app.
        s.outside("standin/qq/authorize", r -> {
            if (r.p("device").isEmpty()) {
                return null;
            }
            JSONObject account = st.qqAccounts.computeIfAbsent(r.p("device"), device -> o("openType", 4,
                    "openid", "qq-" + st.newId(), "unionid", "qqu-" + Long.toHexString(st.random.nextLong())));
            return o("ret", 0, "openid", account.getString("openid"), "access_token", accessToken(st, account), "expires_in", "7776000");
        });
        s.outside("standin/qq/unionid", r -> {
            JSONObject account = st.accessTokens.get(r.p("access_token"));
            return account == null || account.getIntValue("openType") != 4 ? null : o("unionid", account.getString("unionid"));
        });
        // WeChat: the code WeChat handed the app, once, for the account's token.
        s.outside("standin/wechat/access_token", r -> {
            JSONObject account = st.weChatCodes.remove(r.p("code"));
            // WeChat's answer for a code also carries refresh_token and scope; this one leaves
            // both out.
            return account == null ? null : o("openid", account.getString("openid"), "unionid", account.getString("unionid"),
                    "access_token", accessToken(st, account), "expires_in", 7200);
        });

        s.open("user/onKeyLogin", r -> {
            String phone = st.oneKeyTokens.remove(r.p("token"));
            if (phone == null) {
                return fail(400, "This sign-in could not be verified");
            }
            JSONObject u = st.userByPhone(phone);
            return AccountRoutes.signIn(st, u == null ? st.register(phone) : u);
        });
        // openType 4 is QQ, 2 WeChat; the token must be one the service issued for that openid and unionid.
        s.open("user/thridLogin", r -> {
            JSONObject account = st.accessTokens.get(r.p("actoken"));
            if (account == null || account.getIntValue("openType") != r.i("openType")
                    || !account.getString("openid").equals(r.p("openid")) || !account.getString("unionid").equals(r.p("uniId"))) {
                return fail(400, "This sign-in could not be verified");
            }
            String key = r.i("openType") == 4 ? "qqUnionId" : "wxUnionId";
            for (JSONObject u : st.users.values()) {
                if (r.p("uniId").equals(u.getString(key))) {
                    return AccountRoutes.signIn(st, u);
                }
            }
            JSONObject u = st.register(null);
            u.put(key, r.p("uniId"));
            return AccountRoutes.signIn(st, u);
        });
    }

    private static String accessToken(State st, JSONObject account) {
        String token = st.newId() + Long.toHexString(st.random.nextLong());
        st.accessTokens.put(token, account);
        return token;
    }
}
