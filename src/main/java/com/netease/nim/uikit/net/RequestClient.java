/*
 * Builds each request statically: get() or post() from RequestBaseClient, one addParams per value,
 * then build().execute(callback), after which the method returns at once with nothing. Numbers and
 * booleans become text with "" + value, e.g. 3 becomes "3" and true becomes "true", and enums
 * become their names through String.valueOf. No value is checked, trimmed or defaulted here, so
 * what a caller passes is what is sent. The only shared state is the base address: url() reads it
 * on each call, while the two share bases are fixed when the class initializes.
 */
package com.netease.nim.uikit.net;

import com.netease.nim.uikit.mode.GiftType;
import com.netease.nim.uikit.mode.WalletStatus;
import com.netease.nim.uikit.mode.WalletType;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

/**
 * Every call to the app's backend. Each method sends its arguments, under the names its callers
 * give them, to one path under {@link #getIp()} + "/web/api/", with the user's credentials and the
 * client parameters that RequestBaseClient adds, and reports the answer to the callback on the main
 * thread; STResponse parses it. Reads go as GET, changes as POST.
 */
public class RequestClient extends RequestBaseClient {

    /**
     * System property that holds the backend's base URL; without it the app talks to the stand-in
     * server on this machine (stubs/standin/backend).
     */
    public static final String SERVER_PROPERTY = "qiudai.server";
    /**
     * The fallback getIp returns while no value is set for SERVER_PROPERTY; it carries no path, so
     * url() puts "/web/api/" straight after the port.
     */
    public static final String SERVER_DEFAULT = "http://127.0.0.1:18089";

    /**
     * False: the release H5 pages, game categories, IM account form and share links apply. A
     * constant, so reading it does not load this class (and RequestBaseClient's version lookup).
     */
    public static final boolean isTest = false;

    // Share-page bases; a shared link is the base + "?dsid=" + uid or "?roomid=" + room id.
    public static String SERVER_URL_RELEASE = getIp() + "/share/index.html";
    /**
     * Both share bases are worked out once, when this class initializes, from getIp() at that
     * moment; later changes to the property reach url() but not these, and since they are not
     * final any code can reassign them. As written the two hold the same text.
     */
    public static String SERVER_URL_TEST_SHARE = getIp() + "/share/index.html";

    /**
     * Reads the system property on every call instead of caching it, so setting the property
     * before a request changes where that request and every later url() result point.
     */
    public static String getIp() {
        return System.getProperty(SERVER_PROPERTY, SERVER_DEFAULT);
    }

    private static String url(String path) {
        // Plain concatenation with no slash handling: base B and path "user/login" give B +
        // "/web/api/user/login", so a base that ends in "/" or a path that starts with one
        // produces a doubled slash.
        return getIp() + "/web/api/" + path;
    }

    // Sign-in, account and verification codes

    public static void sendCode(String phone, int codeType, String picCodeTime, String picCode, StringCallback callback) {
        // Only the sign-in and code calls, this one, login, loginByPwd, thridLogin and onKeyLogin,
        // pass their builder through appendDevInfoPostBuilder before adding their own values.
        // picCodeTime goes out under the key sessionId beside picCode, the same pair bindPhone,
        // phoneCodeVerify, setWithdrawExtract and bindBankCard send, and codeType becomes text,
        // e.g. 2 as "2".
        appendDevInfoPostBuilder(post(url("user/sendCode")))
                .addParams("phone", phone)
                .addParams("codeType", "" + codeType)
                .addParams("sessionId", picCodeTime)
                .addParams("picCode", picCode)
                .build().execute(callback);
    }

    /**
     * Sends to a different path than sendCode, with no picture-code pair and without
     * appendDevInfoPostBuilder; phoneNumber travels under the key phone.
     */
    public static void sendOtherCode(String phoneNumber, int codeType, StringCallback callback) {
        post(url("user/sendOtherCode"))
                .addParams("phone", phoneNumber)
                .addParams("codeType", "" + codeType)
                .build().execute(callback);
    }

    /**
     * phone and code go out unchanged; no format or emptiness check happens here, so whatever the
     * form holds reaches the server.
     */
    public static void login(String phone, String code, StringCallback callback) {
        appendDevInfoPostBuilder(post(url("user/login")))
                .addParams("phone", phone)
                .addParams("code", code)
                .build().execute(callback);
    }

    /**
     * pwd is added as an ordinary form value under the key password; nothing in this method hashes
     * or encodes it.
     */
    public static void loginByPwd(String phone, String pwd, StringCallback callback) {
        appendDevInfoPostBuilder(post(url("user/loginByPwd")))
                .addParams("phone", phone)
                .addParams("password", pwd)
                .build().execute(callback);
    }

    /**
     * openType is the only number and is sent as text; the path keeps the spelling thridLogin, so
     * renaming this method must leave the path string alone.
     */
    public static void thridLogin(String openid, String uniId, int openType, String actoken, String appKey, StringCallback callback) {
        appendDevInfoPostBuilder(post(url("user/thridLogin")))
                .addParams("openid", openid)
                .addParams("uniId", uniId)
                .addParams("openType", "" + openType)
                .addParams("actoken", actoken)
                .addParams("appKey", appKey)
                .build().execute(callback);
    }

    /**
     * token and extra go out under their own names, added after appendDevInfoPostBuilder has
     * prepared the builder.
     */
    public static void onKeyLogin(String token, String extra, StringCallback callback) {
        appendDevInfoPostBuilder(post(url("user/onKeyLogin")))
                .addParams("token", token)
                .addParams("extra", extra)
                .build().execute(callback);
    }

    /**
     * Passes uid and accessToken as explicit query values on top of anything the base client adds,
     * so the caller chooses which account is asked about.
     */
    public static void getIMAccount(String uid, String accessToken, StringCallback callback) {
        get(url("user/getIMAccount"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * Sends the same two query values as getIMAccount to a different path.
     */
    public static void getToken(String uid, String accessToken, StringCallback callback) {
        get(url("user/getToken"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * status becomes text, e.g. 1 as "1"; password is added unchanged.
     */
    public static void setYouthModel(String password, int status, StringCallback callback) {
        post(url("user/setYouthModel"))
                .addParams("password", password)
                .addParams("status", "" + status)
                .build().execute(callback);
    }

    /**
     * Names the account by uid alone, with no accessToken parameter.
     */
    public static void getThirdToken(String uid, StringCallback callback) {
        get(url("user/getThirdToken"))
                .addParams("uid", uid)
                .build().execute(callback);
    }

    /**
     * flag becomes text and picCodeTime goes as sessionId; uid and accessToken are explicit here,
     * so the values passed decide the account, not only what the base client adds.
     */
    public static void bindPhone(String uid, String accessToken, String phone, String code, int flag, String picCodeTime, String picCode, StringCallback callback) {
        post(url("user/bindPhone"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("flag", "" + flag)
                .addParams("sessionId", picCodeTime)
                .addParams("picCode", picCode)
                .build().execute(callback);
    }

    /**
     * Carries the code with the picture-code pair but no phone number, unlike bindPhone.
     */
    public static void phoneCodeVerify(String uid, String accessToken, String code, String picCodeTime, String picCode, StringCallback callback) {
        post(url("user/phoneCodeVerify"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("code", code)
                .addParams("sessionId", picCodeTime)
                .addParams("picCode", picCode)
                .build().execute(callback);
    }

    /**
     * Sends only the new password and names no account itself.
     */
    public static void setPassword(String pwd, StringCallback callback) {
        post(url("user/setPassword"))
                .addParams("password", pwd)
                .build().execute(callback);
    }

    /**
     * Sends the code and the new password; the code is not checked in this method.
     */
    public static void resetPassword(String code, String pwd, StringCallback callback) {
        post(url("user/resetPassword"))
                .addParams("code", code)
                .addParams("password", pwd)
                .build().execute(callback);
    }

    /**
     * The code is the only value this call adds.
     */
    public static void accountOut(String code, StringCallback callback) {
        post(url("user/accountOut"))
                .addParams("code", code)
                .build().execute(callback);
    }


    // User profile and uploads

    public static void getUserCenterInfoV4(StringCallback callback) {
        get(url("user/getUserCenterInfoV4"))
                .build().execute(callback);
    }

    /**
     * Takes explicit uid and accessToken, whereas getUserCenterInfoV4 adds no parameters of its
     * own.
     */
    public static void getUserCenterInfo(String uid, String accessToken, StringCallback callback) {
        get(url("user/getUserCenterInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * flag is a boolean and goes out as "true" or "false" through "" + flag.
     */
    public static void getUserCategory(String uid, String accessToken, boolean flag, StringCallback callback) {
        get(url("user/getUserCategory"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("flag", "" + flag)
                .build().execute(callback);
    }

    /**
     * Twelve values with sex the only number; the signature text travels under signature here,
     * while updateUserInfo sends the same kind of text under sign.
     */
    public static void editUserInfoForApp(String uid, String accessToken, String nickName, int sex, String birthday, String province, String city, String phone, String qq, String headImage, String signature, String useIconUrl, StringCallback callback) {
        post(url("user/editUserInfoForApp"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("nickName", nickName)
                .addParams("sex", "" + sex)
                .addParams("birthday", birthday)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("phone", phone)
                .addParams("qq", qq)
                .addParams("headImage", headImage)
                .addParams("signature", signature)
                .addParams("useIconUrl", useIconUrl)
                .build().execute(callback);
    }

    /**
     * Adds no uid, token, phone or avatar values of its own, unlike editUserInfoForApp; sex
     * becomes text, e.g. 2 as "2".
     */
    public static void updateUserInfo(String nickName, int sex, String birthday, String province, String city, String qq, String sign, StringCallback callback) {
        post(url("user/updateUserInfo"))
                .addParams("nickName", nickName)
                .addParams("sex", "" + sex)
                .addParams("birthday", birthday)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("qq", qq)
                .addParams("sign", sign)
                .build().execute(callback);
    }

    /**
     * The String parameter url and the private url(String) method do not clash: Java resolves
     * url(...) as the method call and a bare url as the argument, so the avatar address is sent
     * under the key url.
     */
    public static void updateUserAvatar(String uid, String accessToken, String url, StringCallback callback) {
        post(url("user/updateUserAvatar"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("url", url)
                .build().execute(callback);
    }

    /**
     * ids is a single string; how several ids are joined is left to the caller and passed through
     * untouched.
     */
    public static void editUserTags(String ids, StringCallback callback) {
        post(url("user/editUserTags"))
                .addParams("ids", ids)
                .build().execute(callback);
    }

    /**
     * idsStr goes under the key ids, the same key editUserTags and saveUpdateUserLikeSound use,
     * each on its own path.
     */
    public static void updateUserLoveGame(String idsStr, StringCallback callback) {
        post(url("user/updateUserLoveGame"))
                .addParams("ids", idsStr)
                .build().execute(callback);
    }

    /**
     * Same shape as updateUserLoveGame: one string of ids under the key ids.
     */
    public static void saveUpdateUserLikeSound(String idsStr, StringCallback callback) {
        post(url("user/saveUpdateUserLikeSound"))
                .addParams("ids", idsStr)
                .build().execute(callback);
    }

    /**
     * Sends the fields of updateUserInfo plus uid, accessToken, headUrl and photo; the argument
     * order differs from editUserInfoForApp and most are Strings, so a swapped argument still
     * compiles.
     */
    public static void perfectUserInfo(String uid, String accessToken, String nickName, int sex, String birthday, String province, String city, String qq, String sign, String headUrl, String photo, StringCallback callback) {
        post(url("user/perfectUserInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("nickName", nickName)
                .addParams("sex", "" + sex)
                .addParams("birthday", birthday)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("qq", qq)
                .addParams("sign", sign)
                .addParams("headUrl", headUrl)
                .addParams("photo", photo)
                .build().execute(callback);
    }

    /**
     * photo is one string for the whole wall; any split into single pictures is the caller's.
     */
    public static void editPicWall(String uid, String accessToken, String photo, StringCallback callback) {
        post(url("user/editPicWall"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("photo", photo)
                .build().execute(callback);
    }

    /**
     * ImproveDataUtil hands over the token of the user who just signed in (its invitationCode),
     * before that user is kept for the headers.
     */
    public static void getAllDataInfo(String uid, String accessToken, StringCallback callback) {
        get(url("user/getAllDataInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * The account is named by id here rather than uid.
     */
    public static void updateStepOne(String id, String avatarUrl, String name, StringCallback callback) {
        post(url("user/updateStepOne"))
                .addParams("id", id)
                .addParams("avatarUrl", avatarUrl)
                .addParams("name", name)
                .build().execute(callback);
    }

    /**
     * settings is one string sent as given.
     */
    public static void updateStepFour(String uid, String settings, StringCallback callback) {
        post(url("user/updateStepFour"))
                .addParams("uid", uid)
                .addParams("settings", settings)
                .build().execute(callback);
    }

    /**
     * A read keyed by uid, with no accessToken parameter of its own.
     */
    public static void getUserRules(String uid, StringCallback callback) {
        get(url("user/getUserRules"))
                .addParams("uid", uid)
                .build().execute(callback);
    }

    /**
     * dbnVal becomes text, e.g. 0 as "0".
     */
    public static void setUserRules(int dbnVal, StringCallback callback) {
        post(url("user/setUserRules"))
                .addParams("dbnVal", "" + dbnVal)
                .build().execute(callback);
    }

    /**
     * type and status are both ints and become text, e.g. type 2 with status 0 sends "2" and "0".
     */
    public static void updateMessageSet(String uid, String accessToken, int type, int status, StringCallback callback) {
        post(url("user/updateMessageSet"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("type", "" + type)
                .addParams("status", "" + status)
                .build().execute(callback);
    }

    /**
     * code is an int here, sent as text, unlike the string codes of the sign-in calls.
     */
    public static void updateRecommendState(String uid, String accessToken, int code, StringCallback callback) {
        post(url("user/updateRecommendState"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("code", "" + code)
                .build().execute(callback);
    }

    /**
     * file.getName() runs while the request is built, so a null file throws NullPointerException
     * in this method before anything is sent; the part is named file and carries the file's own
     * name.
     */
    public static void uploadPic(String uid, String accessToken, File file, StringCallback callback) {
        post(url("user/uploadPic"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addFile("file", file.getName(), file)
                .build().execute(callback);
    }

    /**
     * Same multipart shape as uploadPic, sent to a different path.
     */
    public static void uploadFile(String uid, String accessToken, File recordFile, StringCallback callback) {
        post(url("user/uploadFile"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addFile("file", recordFile.getName(), recordFile)
                .build().execute(callback);
    }

    /**
     * Same shape again; the video goes as the part named file.
     */
    public static void uploadVideo(String uid, String accessToken, File videoFile, StringCallback callback) {
        post(url("user/uploadVideo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addFile("file", videoFile.getName(), videoFile)
                .build().execute(callback);
    }

    /**
     * Sends two strings and attaches no file, unlike uploadVideo.
     */
    public static void videoAuth(String uid, String accessToken, String videoUrl, String videoPic, StringCallback callback) {
        post(url("user/videoAuth"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("videoUrl", videoUrl)
                .addParams("videoPic", videoPic)
                .build().execute(callback);
    }

    /**
     * toReportType is a string, so any type code passes through as text.
     */
    public static void report(String toReportId, String toReportType, String content, StringCallback callback) {
        post(url("user/report"))
                .addParams("toReportId", toReportId)
                .addParams("toReportType", toReportType)
                .addParams("content", content)
                .build().execute(callback);
    }


    // Companion (god) profiles, applications, skills and certification

    public static void getGodDetail(String godUid, StringCallback callback) {
        get(url("god/getGodDetail"))
                .addParams("godUid", godUid)
                .build().execute(callback);
    }

    /**
     * Sends the same single godUid value as getGodDetail, on the V4 path.
     */
    public static void getGodDetailV4(String godUid, StringCallback callback) {
        get(url("god/getGodDetailV4"))
                .addParams("godUid", godUid)
                .build().execute(callback);
    }

    /**
     * Also keyed by godUid alone.
     */
    public static void getEightGodDetailedV4(String godUid, StringCallback callback) {
        get(url("god/getEightGodDetailedV4"))
                .addParams("godUid", godUid)
                .build().execute(callback);
    }

    /**
     * A read with no parameters of its own.
     */
    public static void getGodApplyInfo(StringCallback callback) {
        get(url("god/getGodApplyInfo"))
                .build().execute(callback);
    }

    /**
     * categoryId is a string here; skillPic and nickname go out unchanged.
     */
    public static void saveGodApply(String categoryId, String skillPic, String nickname, StringCallback callback) {
        post(url("god/saveGodApply"))
                .addParams("categoryId", categoryId)
                .addParams("skillPic", skillPic)
                .addParams("nickname", nickname)
                .build().execute(callback);
    }

    /**
     * Adds no values; it only posts to its path.
     */
    public static void submitGodApply(StringCallback callback) {
        post(url("god/submitGodApply"))
                .build().execute(callback);
    }

    /**
     * page and size become text, e.g. page 1 and size 20 send "1" and "20".
     */
    public static void getUserGiftWall(String godUid, int page, int size, StringCallback callback) {
        get(url("god/getUserGiftWall"))
                .addParams("godUid", godUid)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * The uid argument travels under the key targetUid.
     */
    public static void getUserTechnicalList(String uid, StringCallback callback) {
        get(url("god/getUserTechnicalList"))
                .addParams("targetUid", uid)
                .build().execute(callback);
    }

    /**
     * A read with no parameters of its own.
     */
    public static void getTechnicalCategory(StringCallback callback) {
        get(url("god/getTechnicalCategory"))
                .build().execute(callback);
    }

    /**
     * categoryId is a String, so a caller holding UserTechnicalListBean's int id converts it
     * first, e.g. 12 to "12"; the four names go out unchanged.
     */
    public static void addUserTechnical(String categoryId, String editName, String serverName, String levelName, String gameName, StringCallback callback) {
        post(url("god/addUserTechnical"))
                .addParams("categoryId", categoryId)
                .addParams("editName", editName)
                .addParams("serverName", serverName)
                .addParams("levelName", levelName)
                .addParams("gameName", gameName)
                .build().execute(callback);
    }

    /**
     * Names the skill by categoryId alone.
     */
    public static void delUserTechnical(String categoryId, StringCallback callback) {
        post(url("god/delUserTechnical"))
                .addParams("categoryId", categoryId)
                .build().execute(callback);
    }

    /**
     * Eight values with flag the only number; certificationV4 sends the same ones except
     * accessToken.
     */
    public static void certification(String uid, String accessToken, String name, String idCard, String frontUrl, String backUrl, String handUrl, int flag, StringCallback callback) {
        post(url("god/certification"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("name", name)
                .addParams("idCard", idCard)
                .addParams("frontUrl", frontUrl)
                .addParams("backUrl", backUrl)
                .addParams("handUrl", handUrl)
                .addParams("flag", "" + flag)
                .build().execute(callback);
    }

    /**
     * Sends the same fields as certification without accessToken, on the V4 path.
     */
    public static void certificationV4(String uid, String name, String idCard, String frontUrl, String backUrl, String handUrl, int flag, StringCallback callback) {
        post(url("god/certificationV4"))
                .addParams("uid", uid)
                .addParams("name", name)
                .addParams("idCard", idCard)
                .addParams("frontUrl", frontUrl)
                .addParams("backUrl", backUrl)
                .addParams("handUrl", handUrl)
                .addParams("flag", "" + flag)
                .build().execute(callback);
    }

    /**
     * Sends the identity fields and one image address; queryAuthenticationResult asks about a
     * certifyId, which this call does not send.
     */
    public static void openCertify(String uid, String name, String idCardNo, String imgUrl, StringCallback callback) {
        post(url("god/openCertify"))
                .addParams("uid", uid)
                .addParams("name", name)
                .addParams("idCardNo", idCardNo)
                .addParams("imgUrl", imgUrl)
                .build().execute(callback);
    }

    /**
     * A read keyed by uid and certifyId.
     */
    public static void queryAuthenticationResult(String uid, String certifyId, StringCallback callback) {
        get(url("god/queryAuthenticationResult"))
                .addParams("uid", uid)
                .addParams("certifyId", certifyId)
                .build().execute(callback);
    }

    /**
     * status becomes text; categoryId and activityKind are strings passed as given.
     */
    public static void updateLimitActivity(String uid, String accessToken, String categoryId, int status, String activityKind, StringCallback callback) {
        post(url("god/updateLimitActivity"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("categoryId", categoryId)
                .addParams("status", "" + status)
                .addParams("activityKind", activityKind)
                .build().execute(callback);
    }


    // Home, discovery and recommendations

    public static void getAllCategory(StringCallback callback) {
        get(url("home/getAllCategory"))
                .build().execute(callback);
    }

    /**
     * position is an int and becomes text.
     */
    public static void getHomeConfig(String uid, String accessToken, int position, StringCallback callback) {
        get(url("home/getHomeConfig"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("position", "" + position)
                .build().execute(callback);
    }

    /**
     * Two sizes in one request, each sent as text.
     */
    public static void getHomeRecommend(int favourSize, int recommendSize, StringCallback callback) {
        get(url("home/getHomeRecommend"))
                .addParams("favourSize", "" + favourSize)
                .addParams("recommendSize", "" + recommendSize)
                .build().execute(callback);
    }

    /**
     * type is the only int; categoryId, rankType and cityCode are strings passed through as given.
     */
    public static void getRecommendById(int pageIndex, int pageSize, String categoryId, String rankType, String cityCode, int type, StringCallback callback) {
        get(url("home/getRecommendById"))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .addParams("categoryId", categoryId)
                .addParams("rankType", rankType)
                .addParams("cityCode", cityCode)
                .addParams("type", "" + type)
                .build().execute(callback);
    }

    /**
     * Adds level to getRecommendById's values and sends its int category selector under the key
     * categoryType.
     */
    public static void getNewRecommendById(int pageIndex, int pageSize, String categoryId, String rankType, String level, String cityCode, int categoryType, StringCallback callback) {
        get(url("home/getNewRecommendById"))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .addParams("categoryId", categoryId)
                .addParams("rankType", rankType)
                .addParams("level", level)
                .addParams("cityCode", cityCode)
                .addParams("categoryType", "" + categoryType)
                .build().execute(callback);
    }

    /**
     * This and the next three home lists share the keys pageIndex and pageSize and differ only by
     * path.
     */
    public static void newRecommend(int pageIndex, int pageSize, StringCallback callback) {
        get(url("home/newRecommend"))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .build().execute(callback);
    }

    public static void newHomeRecommend(int pageIndex, int pageSize, StringCallback callback) {
        get(url("home/newHomeRecommend"))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .build().execute(callback);
    }

    public static void fullGiveRecommend(int pageIndex, int pageSize, StringCallback callback) {
        get(url("home/fullGiveRecommend"))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .build().execute(callback);
    }

    public static void getEightRecommend(int pageIndex, int pageSize, StringCallback callback) {
        get(url("home/getEightRecommend"))
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + pageSize)
                .build().execute(callback);
    }

    /**
     * page and size go out as pageIndex and pageSize, the keys the other home lists use.
     */
    public static void videoRecommend(int page, int size, StringCallback callback) {
        get(url("home/videoRecommend"))
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "" + size)
                .build().execute(callback);
    }

    /**
     * Every filter, pageIndex included, is a string; getPlayList sends the same set without ifGod.
     */
    public static void getNearbyList(String pageIndex, String sex, String minAge, String maxAge, String ifGod, String ifVideo, StringCallback callback) {
        get(url("home/getNearbyList"))
                .addParams("pageIndex", pageIndex)
                .addParams("sex", sex)
                .addParams("minAge", minAge)
                .addParams("maxAge", maxAge)
                .addParams("ifGod", ifGod)
                .addParams("ifVideo", ifVideo)
                .build().execute(callback);
    }

    /**
     * The filters of getNearbyList without ifGod.
     */
    public static void getPlayList(String pageIndex, String sex, String minAge, String maxAge, String ifVideo, StringCallback callback) {
        get(url("home/getPlayList"))
                .addParams("pageIndex", pageIndex)
                .addParams("sex", sex)
                .addParams("minAge", minAge)
                .addParams("maxAge", maxAge)
                .addParams("ifVideo", ifVideo)
                .build().execute(callback);
    }

    /**
     * Uses the keys page and size, not pageIndex and pageSize; all three values are strings.
     */
    public static void getRecommendUser(String page, String size, String type, StringCallback callback) {
        get(url("home/getRecommendUser"))
                .addParams("page", page)
                .addParams("size", size)
                .addParams("type", type)
                .build().execute(callback);
    }

    /**
     * A read with no values of its own.
     */
    public static void getNewBargain(StringCallback callback) {
        get(url("home/getNewBargain"))
                .build().execute(callback);
    }

    /**
     * extra is sent as given.
     */
    public static void queryUserOnlineData(String extra, StringCallback callback) {
        get(url("home/queryUserOnlineData"))
                .addParams("extra", extra)
                .build().execute(callback);
    }

    /**
     * The uid argument travels under the key targetUid.
     */
    public static void sayHelloUser(String uid, StringCallback callback) {
        post(url("home/sayHelloUser"))
                .addParams("targetUid", uid)
                .build().execute(callback);
    }

    /**
     * key is the search text, sent unchanged.
     */
    public static void search(String key, StringCallback callback) {
        get(url("home/search"))
                .addParams("key", key)
                .build().execute(callback);
    }


    // Rooms

    public static void getLiveDic(StringCallback callback) {
        get(url("room/getLiveDic"))
                .build().execute(callback);
    }

    /**
     * Four-value form; the overload below sends the same values plus roomCtype to the same path.
     */
    public static void getRoomList(String uid, String accessToken, int page, int size, StringCallback callback) {
        get(url("room/getRoomList"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * Adds roomCtype as text to the values of the shorter overload.
     */
    public static void getRoomList(String uid, String accessToken, int page, int size, int roomCtype, StringCallback callback) {
        get(url("room/getRoomList"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .addParams("roomCtype", "" + roomCtype)
                .build().execute(callback);
    }

    /**
     * This and the next two room reads add no values of their own.
     */
    public static void getRooms(StringCallback callback) {
        get(url("room/getRooms"))
                .build().execute(callback);
    }

    public static void getMyRoom(StringCallback callback) {
        get(url("room/getMyRoom"))
                .build().execute(callback);
    }

    public static void ifCreateRoom(StringCallback callback) {
        get(url("room/ifCreateRoom"))
                .build().execute(callback);
    }

    /**
     * ptype and ctype are strings here, while updateBlackRoom takes ctype as an int.
     */
    public static void roomModify(String roomId, String roomName, String icon, String ptype, String ctype, StringCallback callback) {
        post(url("room/roomModify"))
                .addParams("roomId", roomId)
                .addParams("roomName", roomName)
                .addParams("icon", icon)
                .addParams("ptype", ptype)
                .addParams("ctype", ctype)
                .build().execute(callback);
    }

    /**
     * ctype and ifRecommend are ints sent as text; password and the rest go out unchanged.
     */
    public static void updateBlackRoom(String roomId, String categoryId, String name, String svr, String level, String people, int ctype, String password, int ifRecommend, StringCallback callback) {
        post(url("room/updateBlackRoom"))
                .addParams("roomId", roomId)
                .addParams("categoryId", categoryId)
                .addParams("name", name)
                .addParams("svr", svr)
                .addParams("level", level)
                .addParams("people", people)
                .addParams("ctype", "" + ctype)
                .addParams("password", password)
                .addParams("ifRecommend", "" + ifRecommend)
                .build().execute(callback);
    }

    /**
     * roomId and password go out unchanged.
     */
    public static void checkRoomPassword(String roomId, String password, StringCallback callback) {
        post(url("room/checkRoomPassword"))
                .addParams("roomId", roomId)
                .addParams("password", password)
                .build().execute(callback);
    }

    /**
     * page is a string; the path is spelled getFolloweRoom.
     */
    public static void getFolloweRoom(String page, StringCallback callback) {
        get(url("room/getFolloweRoom"))
                .addParams("page", page)
                .build().execute(callback);
    }

    /**
     * categoryId, page, size and flag are ints, and each becomes text.
     */
    public static void getRoomBgTypeList(String roomId, int categoryId, int page, int size, int flag, StringCallback callback) {
        get(url("room/getRoomBgTypeList"))
                .addParams("roomId", roomId)
                .addParams("categoryId", "" + categoryId)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .addParams("flag", "" + flag)
                .build().execute(callback);
    }

    /**
     * bgId is a long and becomes its decimal text, e.g. 10001 as "10001".
     */
    public static void useRoomBg(String roomId, long bgId, StringCallback callback) {
        post(url("room/useRoomBg"))
                .addParams("roomId", roomId)
                .addParams("bgId", "" + bgId)
                .build().execute(callback);
    }

    /**
     * status becomes text; accessToken goes with uid as explicit values.
     */
    public static void setRoomBlindState(String roomId, String uid, int status, String accessToken, StringCallback callback) {
        post(url("room/setRoomBlindState"))
                .addParams("roomId", roomId)
                .addParams("uid", uid)
                .addParams("status", "" + status)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * time and index are ints sent as text; the path is spelled startCountDow.
     */
    public static void startCountDow(int time, int index, String roomId, StringCallback callback) {
        post(url("room/startCountDow"))
                .addParams("time", "" + time)
                .addParams("index", "" + index)
                .addParams("roomId", roomId)
                .build().execute(callback);
    }

    /**
     * All seven values are strings passed through as given, sex and price included.
     */
    public static void dispatch(String gameName, String level, String jiedanTip, String roomId, String categoryId, String sex, String price, StringCallback callback) {
        post(url("room/dispatch"))
                .addParams("gameName", gameName)
                .addParams("level", level)
                .addParams("jiedanTip", jiedanTip)
                .addParams("roomId", roomId)
                .addParams("categoryId", categoryId)
                .addParams("sex", sex)
                .addParams("price", price)
                .build().execute(callback);
    }

    /**
     * type and index are ints sent as text, alongside the room and the explicit credentials.
     */
    public static void getTop(String uid, String accessToken, String roomId, int type, int index, StringCallback callback) {
        get(url("room/getTop"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("roomId", roomId)
                .addParams("type", "" + type)
                .addParams("index", "" + index)
                .build().execute(callback);
    }

    /**
     * page and size become text.
     */
    public static void getVips(String uid, String accessToken, String roomId, int page, int size, StringCallback callback) {
        get(url("room/getVips"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("roomId", roomId)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * This and the three rank reads below send the same uid and accessToken and differ only by
     * path.
     */
    public static void getWealthRankMessage(String uid, String accessToken, StringCallback callback) {
        get(url("room/getWealthRankMessage"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void getGlamourRankMessage(String uid, String accessToken, StringCallback callback) {
        get(url("room/getGlamourRankMessage"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * The path is spelled getLoveRankMesage.
     */
    public static void getLoveRankMesage(String uid, String accessToken, StringCallback callback) {
        get(url("room/getLoveRankMesage"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void getLuckRankMessage(String uid, String accessToken, StringCallback callback) {
        get(url("room/getLuckRankMessage"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }


    // Room roles and management

    public static void setManager(String uid, String accessToken, String roomId, String account, boolean isManager, StringCallback callback) {
        // isManager goes out under the key isManger as "true" or "false" through "" + isManager.
        post(url("role/setManager"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("roomId", roomId)
                .addParams("account", account)
                .addParams("isManger", "" + isManager)
                .build().execute(callback);
    }

    /**
     * phoneBrand and versionName come from the caller, not from this class; operationType is the
     * only number.
     */
    public static void operationRoomRole(String imAccount, int operationType, String roomId, String targetDdid, String phoneBrand, String versionName, String extra1, String extra2, StringCallback callback) {
        post(url("role/operationRoomRole"))
                .addParams("imAccount", imAccount)
                .addParams("operationType", "" + operationType)
                .addParams("roomId", roomId)
                .addParams("targetDdid", targetDdid)
                .addParams("phoneBrand", phoneBrand)
                .addParams("versionName", versionName)
                .addParams("extra1", extra1)
                .addParams("extra2", extra2)
                .build().execute(callback);
    }

    /**
     * All four values are strings, pageIndex included.
     */
    public static void queryRoleManage(String pageIndex, String roomId, String searchId, String extra, StringCallback callback) {
        get(url("role/queryRoleManage"))
                .addParams("pageIndex", pageIndex)
                .addParams("roomId", roomId)
                .addParams("searchId", searchId)
                .addParams("extra", extra)
                .build().execute(callback);
    }

    /**
     * page is a string here.
     */
    public static void queryRoomOperateLog(String roomId, String page, StringCallback callback) {
        get(url("role/queryRoomOperateLog"))
                .addParams("roomId", roomId)
                .addParams("page", page)
                .build().execute(callback);
    }

    /**
     * A read keyed by account.
     */
    public static void queryUserBan(String account, StringCallback callback) {
        get(url("role/queryUserBan"))
                .addParams("account", account)
                .build().execute(callback);
    }

    /**
     * A read keyed by roomId alone.
     */
    public static void queryUserRoomRole(String roomId, StringCallback callback) {
        get(url("role/queryUserRoomRole"))
                .addParams("roomId", roomId)
                .build().execute(callback);
    }


    // Gifts, bottles and red packets

    public static void getGiftList(StringCallback callback) {
        get(url("gift/getGiftList"))
                .build().execute(callback);
    }

    /**
     * recipientIdArr is one string for all recipients; this form carries accessToken and none of
     * the coupon, mode or PK values.
     */
    public static void sendGift(String uid, String accessToken, String recipientIdArr, String hostDdid, int giftId, int count, String roomId, int type, StringCallback callback) {
        post(url("gift/sendGift"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("recipientIdArr", recipientIdArr)
                .addParams("hostDdid", hostDdid)
                .addParams("giftId", "" + giftId)
                .addParams("count", "" + count)
                .addParams("roomId", roomId)
                .addParams("type", "" + type)
                .build().execute(callback);
    }

    /**
     * Same path as the overload above but without accessToken; roomMode and pkId are ints sent as
     * text, while couponNo, pkArg and propCostType are strings.
     */
    public static void sendGift(String uid, String recipientIdArr, String hostDdid, int giftId, int count, String roomId, int type, String couponNo, int roomMode, int pkId, String pkArg, String propCostType, StringCallback callback) {
        post(url("gift/sendGift"))
                .addParams("uid", uid)
                .addParams("recipientIdArr", recipientIdArr)
                .addParams("hostDdid", hostDdid)
                .addParams("giftId", "" + giftId)
                .addParams("count", "" + count)
                .addParams("roomId", roomId)
                .addParams("type", "" + type)
                .addParams("couponNo", couponNo)
                .addParams("roomMode", "" + roomMode)
                .addParams("pkId", "" + pkId)
                .addParams("pkArg", pkArg)
                .addParams("propCostType", propCostType)
                .build().execute(callback);
    }

    /**
     * A read with no values of its own; the path is spelled getGiftCounp.
     */
    public static void getGiftCounp(StringCallback callback) {
        get(url("gift/getGiftCounp"))
                .build().execute(callback);
    }

    /**
     * Explicit uid and accessToken only.
     */
    public static void getReward(String uid, String accessToken, StringCallback callback) {
        get(url("gift/getReward"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * Sends the same two values as getReward on its own path.
     */
    public static void getUserBoxGift(String uid, String accessToken, StringCallback callback) {
        get(url("gift/getUserBoxGift"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * giftType goes through String.valueOf, so a null giftType is sent as the text "null"; page
     * and size become text.
     */
    public static void getUserGift(String uid, String accessToken, GiftType giftType, int page, int size, StringCallback callback) {
        get(url("gift/getUserGift"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("giftType", String.valueOf(giftType))
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * A read with no values; giftExchangeGoldCoin below posts to the matching change path, also
     * with none.
     */
    public static void getGiftExchangeGoldCoin(StringCallback callback) {
        get(url("gift/getGiftExchangeGoldCoin"))
                .build().execute(callback);
    }

    public static void giftExchangeGoldCoin(StringCallback callback) {
        post(url("gift/giftExchangeGoldCoin"))
                .build().execute(callback);
    }

    /**
     * roomid travels under roomId; giftType is an int sent as text and num a string.
     */
    public static void openBottle(String roomid, int giftType, String num, StringCallback callback) {
        post(url("gift/openBottle"))
                .addParams("roomId", roomid)
                .addParams("giftType", "" + giftType)
                .addParams("num", num)
                .build().execute(callback);
    }

    /**
     * All seven values are strings, e.g. num "10", sent unchanged.
     */
    public static void addPacket(String roomId, String packageType, String num, String range, String time, String payMoney, String rangeMoney, StringCallback callback) {
        post(url("gift/addPacket"))
                .addParams("roomId", roomId)
                .addParams("packageType", packageType)
                .addParams("num", num)
                .addParams("range", range)
                .addParams("time", time)
                .addParams("payMoney", payMoney)
                .addParams("rangeMoney", rangeMoney)
                .build().execute(callback);
    }

    /**
     * Names the room only.
     */
    public static void receivePacket(String roomId, StringCallback callback) {
        post(url("gift/receivePacket"))
                .addParams("roomId", roomId)
                .build().execute(callback);
    }


    // Luck boxes

    public static void getBoxType(String accessToken, StringCallback callback) {
        get(url("box/getBoxType"))
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * Form without couponNo; the overload below adds it on the same path.
     */
    public static void openBox(String uid, String accessToken, int id, int type, String roomId, StringCallback callback) {
        post(url("box/openBox"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("id", "" + id)
                .addParams("type", "" + type)
                .addParams("roomId", roomId)
                .build().execute(callback);
    }

    /**
     * Adds couponNo to the values of the shorter form; id and type are ints sent as text.
     */
    public static void openBox(String uid, String accessToken, int id, int type, String roomId, String couponNo, StringCallback callback) {
        post(url("box/openBox"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("id", "" + id)
                .addParams("type", "" + type)
                .addParams("roomId", roomId)
                .addParams("couponNo", couponNo)
                .build().execute(callback);
    }

    /**
     * page and size become text; the path is spelled getRecrods.
     */
    public static void getRecrods(String uid, String accessToken, int page, int size, StringCallback callback) {
        get(url("box/getRecrods"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * accessToken is the only value.
     */
    public static void getWinMessage(String accessToken, StringCallback callback) {
        get(url("box/getWinMessage"))
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void getGiftCouponV2(StringCallback callback) {
        get(url("box/getGiftCouponV2"))
                .build().execute(callback);
    }

    /**
     * Keyed by id here, while queryUserWishGift uses boxId.
     */
    public static void queryUserWish(String id, StringCallback callback) {
        get(url("box/queryUserWish"))
                .addParams("id", id)
                .build().execute(callback);
    }

    /**
     * A read keyed by boxId.
     */
    public static void queryUserWishGift(String boxId, StringCallback callback) {
        get(url("box/queryUserWishGift"))
                .addParams("boxId", boxId)
                .build().execute(callback);
    }

    /**
     * Five strings; the three rule detail ids go out in fixed slots.
     */
    public static void setUserWishGift(String boxId, String ruleId, String ruleDetailId1, String ruleDetailId2, String ruleDetailId3, StringCallback callback) {
        post(url("box/setUserWishGift"))
                .addParams("boxId", boxId)
                .addParams("ruleId", ruleId)
                .addParams("ruleDetailId1", ruleDetailId1)
                .addParams("ruleDetailId2", ruleDetailId2)
                .addParams("ruleDetailId3", ruleDetailId3)
                .build().execute(callback);
    }


    // Room PK

    public static void sendPkReq(int pkTime, String targetRoomId, String roomid, StringCallback callback) {
        // pkTime becomes text and roomid travels under roomId, beside targetRoomId.
        post(url("pk/sendPkReq"))
                .addParams("pkTime", "" + pkTime)
                .addParams("targetRoomId", targetRoomId)
                .addParams("roomId", roomid)
                .build().execute(callback);
    }

    /**
     * pkTime and accept are ints sent as text; recRoomid and sendRoomid go unchanged.
     */
    public static void dealPkReq(int pkTime, String recRoomid, String sendRoomid, int accept, StringCallback callback) {
        post(url("pk/dealPkReq"))
                .addParams("pkTime", "" + pkTime)
                .addParams("recRoomid", recRoomid)
                .addParams("sendRoomid", sendRoomid)
                .addParams("accept", "" + accept)
                .build().execute(callback);
    }

    /**
     * roomMode and minute are ints sent as text; args is one string.
     */
    public static void startTeamPk(int roomMode, String roomId, int minute, String args, StringCallback callback) {
        post(url("pk/startTeamPk"))
                .addParams("roomMode", "" + roomMode)
                .addParams("roomId", roomId)
                .addParams("minute", "" + minute)
                .addParams("args", args)
                .build().execute(callback);
    }

    /**
     * A read keyed by roomId.
     */
    public static void getPKRoomList(String roomId, StringCallback callback) {
        get(url("pk/getPKRoomList"))
                .addParams("roomId", roomId)
                .build().execute(callback);
    }

    /**
     * page and size become text; accessToken comes last.
     */
    public static void queryPKList(String roomId, int page, int size, String accessToken, StringCallback callback) {
        get(url("pk/queryPKList"))
                .addParams("roomId", roomId)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * A read keyed by uid.
     */
    public static void queryPKRankList(String uid, StringCallback callback) {
        get(url("pk/queryPKRankList"))
                .addParams("uid", uid)
                .build().execute(callback);
    }


    // Wallet, recharge and withdrawal

    public static void getAllDiamond(String uid, String accessToken, StringCallback callback) {
        get(url("wallet/getAllDiamond"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * Sends the same explicit uid and accessToken as getAllDiamond, on its own path.
     */
    public static void getAllGoldCoin(String uid, String accessToken, StringCallback callback) {
        get(url("wallet/getAllGoldCoin"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * type and status go through String.valueOf, so WalletType.GOLD_COIN is sent as "GOLD_COIN"
     * and a null enum as "null"; the page size travels under pageSize, not size.
     */
    public static void getMyWallet(String uid, String accessToken, WalletType type, WalletStatus status, int page, int pageSize, StringCallback callback) {
        get(url("wallet/getMyWallet"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("type", String.valueOf(type))
                .addParams("status", String.valueOf(status))
                .addParams("page", "" + page)
                .addParams("pageSize", "" + pageSize)
                .build().execute(callback);
    }

    /**
     * amount is a string; payWay and flag are ints sent as text.
     */
    public static void recharge(String uid, String accessToken, String amount, int payWay, int flag, StringCallback callback) {
        post(url("wallet/recharge"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("amount", amount)
                .addParams("payWay", "" + payWay)
                .addParams("flag", "" + flag)
                .build().execute(callback);
    }

    /**
     * actType is a string.
     */
    public static void getActDetail(String actType, StringCallback callback) {
        get(url("wallet/getActDetail"))
                .addParams("actType", actType)
                .build().execute(callback);
    }

    public static void getGoldRate(StringCallback callback) {
        get(url("wallet/getGoldRate"))
                .build().execute(callback);
    }

    /**
     * goldCoin becomes text and the uid argument travels under targetUid.
     */
    public static void giveGold(int goldCoin, String uid, StringCallback callback) {
        post(url("wallet/giveGold"))
                .addParams("goldCoin", "" + goldCoin)
                .addParams("targetUid", uid)
                .build().execute(callback);
    }

    /**
     * Three strings sent under their own names.
     */
    public static void goldConvertDiamond(String uid, String unused, String value, StringCallback callback) {
        post(url("wallet/goldConvertDiamond"))
                .addParams("uid", uid)
                .addParams("unused", unused)
                .addParams("value", value)
                .build().execute(callback);
    }

    /**
     * A read carrying money as a string.
     */
    public static void checkWithdraw(String uid, String accessToken, String money, StringCallback callback) {
        get(url("wallet/checkWithdraw"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("money", money)
                .build().execute(callback);
    }

    /**
     * Adds no accessToken value of its own; money, code and withdrawId are strings.
     */
    public static void extractWithdrawCash(String uid, String money, String code, String withdrawId, StringCallback callback) {
        post(url("wallet/extractWithdrawCash"))
                .addParams("uid", uid)
                .addParams("money", money)
                .addParams("code", code)
                .addParams("withdrawId", withdrawId)
                .build().execute(callback);
    }

    public static void getWithdrawExtract(String uid, StringCallback callback) {
        get(url("wallet/getWithdrawExtract"))
                .addParams("uid", uid)
                .build().execute(callback);
    }

    /**
     * accountType becomes text and picCodeTime goes as sessionId.
     */
    public static void setWithdrawExtract(String uid, String phone, String code, int accountType, String no, String picCodeTime, String picCode, StringCallback callback) {
        post(url("wallet/setWithdrawExtract"))
                .addParams("uid", uid)
                .addParams("phone", phone)
                .addParams("code", code)
                .addParams("accountType", "" + accountType)
                .addParams("no", no)
                .addParams("sessionId", picCodeTime)
                .addParams("picCode", picCode)
                .build().execute(callback);
    }

    /**
     * Names the record by withdrawId together with uid.
     */
    public static void unSetWithdrawCash(String uid, String withdrawId, StringCallback callback) {
        post(url("wallet/unSetWithdrawCash"))
                .addParams("uid", uid)
                .addParams("withdrawId", withdrawId)
                .build().execute(callback);
    }

    /**
     * phoneNo travels under phone, flag becomes text and picCodeTime goes as sessionId; type and
     * bankCardNo are strings.
     */
    public static void bindBankCard(String uid, String accessToken, String phoneNo, String code, String type, String bankCardNo, int flag, String picCodeTime, String picCode, StringCallback callback) {
        post(url("wallet/bindBankCard"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("phone", phoneNo)
                .addParams("code", code)
                .addParams("type", type)
                .addParams("bankCardNo", bankCardNo)
                .addParams("flag", "" + flag)
                .addParams("sessionId", picCodeTime)
                .addParams("picCode", picCode)
                .build().execute(callback);
    }


    // Companion orders

    public static void addOrder(String uid, String accessToken, String categoryId, String godUid, String price, int count, String unit, String createTime, String couponId, boolean isEightEnter, StringCallback callback) {
        // count becomes text and isEightEnter goes as "true" or "false"; price, createTime and
        // couponId are strings passed unchanged.
        post(url("order/addOrder"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("categoryId", categoryId)
                .addParams("godUid", godUid)
                .addParams("price", price)
                .addParams("count", "" + count)
                .addParams("unit", unit)
                .addParams("createTime", createTime)
                .addParams("couponId", couponId)
                .addParams("isEightEnter", "" + isEightEnter)
                .build().execute(callback);
    }

    /**
     * No price, unit or coupon values, unlike addOrder; count becomes text.
     */
    public static void addFullSendOrder(String uid, String accessToken, String categoryId, String godUid, int count, StringCallback callback) {
        post(url("order/addFullSendOrder"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("categoryId", categoryId)
                .addParams("godUid", godUid)
                .addParams("count", "" + count)
                .build().execute(callback);
    }

    public static void fullGiveStatus(StringCallback callback) {
        get(url("order/fullGiveStatus"))
                .build().execute(callback);
    }

    /**
     * page and size become text; godUid and categoryId are strings.
     */
    public static void getGodCategoryDetailed(String godUid, String categoryId, int page, int size, StringCallback callback) {
        get(url("order/getGodCategoryDetailed"))
                .addParams("godUid", godUid)
                .addParams("categoryId", categoryId)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * Explicit uid and accessToken with the orderId.
     */
    public static void getOrderDetail(String uid, String accessToken, String orderId, StringCallback callback) {
        get(url("order/getOrderDetail"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("orderId", orderId)
                .build().execute(callback);
    }

    /**
     * The uid argument travels under otherUid, beside godId.
     */
    public static void getMessageOrder(String godId, String uid, StringCallback callback) {
        get(url("order/getMessageOrder"))
                .addParams("godId", godId)
                .addParams("otherUid", uid)
                .build().execute(callback);
    }

    /** The orders the user took as a God, or else those the user placed. */
    public static void getDashenOrder(boolean isGod, String uid, String accessToken, int page, int size, StringCallback callback) {
        get(url(isGod ? "order/getDashenOrder" : "order/getUserOrder"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("page", "" + page)
                .addParams("size", "" + size)
                .build().execute(callback);
    }

    /**
     * Sends no uid or accessToken of its own but carries cancelReason; orderStatus becomes text.
     */
    public static void modifyOrder(String orderId, int orderStatus, String cancelReason, StringCallback callback) {
        post(url("order/modifyOrder"))
                .addParams("orderId", orderId)
                .addParams("orderStatus", "" + orderStatus)
                .addParams("cancelReason", cancelReason)
                .build().execute(callback);
    }

    /**
     * Carries uid and accessToken but no reason, unlike modifyOrder; orderStatus becomes text.
     */
    public static void modifyOrderStatus(String uid, String orderId, int orderStatus, String accessToken, StringCallback callback) {
        post(url("order/modifyOrderStatus"))
                .addParams("uid", uid)
                .addParams("orderId", orderId)
                .addParams("orderStatus", "" + orderStatus)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * flag is a boolean sent as "true" or "false" and count an int sent as text.
     */
    public static void comment(boolean flag, String uid, String accessToken, String text, String orderId, int count, StringCallback callback) {
        post(url("order/comment"))
                .addParams("flag", "" + flag)
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("text", text)
                .addParams("orderId", orderId)
                .addParams("count", "" + count)
                .build().execute(callback);
    }


    // Coupons

    public static void couponList(String type, String pageIndex, StringCallback callback) {
        get(url("coupon/couponList"))
                .addParams("type", type)
                .addParams("pageIndex", pageIndex)
                .build().execute(callback);
    }

    /**
     * code is sent unchanged.
     */
    public static void exchangeCDK(String code, StringCallback callback) {
        post(url("coupon/exchangeCDK"))
                .addParams("code", code)
                .build().execute(callback);
    }

    /**
     * Explicit uid and accessToken.
     */
    public static void getCoupon(String uid, String accessToken, StringCallback callback) {
        get(url("coupon/getCoupon"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void getCouponAmount(String uid, String accessToken, StringCallback callback) {
        get(url("coupon/getCouponAmount"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * count and flag are ints sent as text; totalAmount and categoryId are strings.
     */
    public static void getCouponV2(int count, String totalAmount, String categoryId, int flag, StringCallback callback) {
        get(url("coupon/getCouponV2"))
                .addParams("count", "" + count)
                .addParams("totalAmount", totalAmount)
                .addParams("categoryId", categoryId)
                .addParams("flag", "" + flag)
                .build().execute(callback);
    }


    // Medals

    public static void medalView(String uid, String targetUid, StringCallback callback) {
        get(url("medal/medalView"))
                .addParams("uid", uid)
                .addParams("targetUid", targetUid)
                .build().execute(callback);
    }

    public static void medalAllByType(String uid, String otherUid, String type, StringCallback callback) {
        get(url("medal/medalAllByType"))
                .addParams("uid", uid)
                .addParams("otherUid", otherUid)
                .addParams("type", type)
                .build().execute(callback);
    }

    /**
     * Two strings: the dress status and the medal id.
     */
    public static void updateDressStatus(String dressStatus, String medalId, StringCallback callback) {
        post(url("medal/updateDressStatus"))
                .addParams("dressStatus", dressStatus)
                .addParams("medalId", medalId)
                .build().execute(callback);
    }


    // Privileges

    public static void getPrivilege(StringCallback callback) {
        get(url("privilege/getPrivilege"))
                .build().execute(callback);
    }

    /**
     * type and val are strings.
     */
    public static void privilegeUpdate(String type, String val, StringCallback callback) {
        post(url("privilege/privilegeUpdate"))
                .addParams("type", type)
                .addParams("val", val)
                .build().execute(callback);
    }


    // Dress: mic frames, chat bubbles and entry shows

    public static void getMicInfo(String uid, String accessToken, StringCallback callback) {
        get(url("dress/getMicInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * Sends the same explicit uid and accessToken as getMicInfo, on its own path.
     */
    public static void getMicVipInfo(String uid, String accessToken, StringCallback callback) {
        get(url("dress/getMicVipInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void getMicShowInfo(String uid, String accessToken, StringCallback callback) {
        get(url("dress/getMicShowInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    /**
     * status, mcid and level are strings; setDressBubbleInfo and setDressShowInfo send the same
     * five values to their own paths.
     */
    public static void setMicInfo(String uid, String accessToken, String status, String mcid, String level, StringCallback callback) {
        post(url("dress/setMicInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("status", status)
                .addParams("mcid", mcid)
                .addParams("level", level)
                .build().execute(callback);
    }

    public static void getBubbleInfo(String uid, String accessToken, StringCallback callback) {
        get(url("dress/getBubbleInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void setDressBubbleInfo(String uid, String accessToken, String status, String mcid, String level, StringCallback callback) {
        post(url("dress/setDressBubbleInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("status", status)
                .addParams("mcid", mcid)
                .addParams("level", level)
                .build().execute(callback);
    }

    public static void getShowInfo(String uid, String accessToken, StringCallback callback) {
        get(url("dress/getShowInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .build().execute(callback);
    }

    public static void setDressShowInfo(String uid, String accessToken, String status, String mcid, String level, StringCallback callback) {
        post(url("dress/setDressShowInfo"))
                .addParams("uid", uid)
                .addParams("accessToken", accessToken)
                .addParams("status", status)
                .addParams("mcid", mcid)
                .addParams("level", level)
                .build().execute(callback);
    }


    // Guild

    public static void applySociaty(String sociatyId, StringCallback callback) {
        // sociatyId is sent unchanged.
        post(url("guild/applySociaty"))
                .addParams("sociatyId", sociatyId)
                .build().execute(callback);
    }

    /**
     * id and type are strings.
     */
    public static void cancelUserSociaty(String id, String type, StringCallback callback) {
        post(url("guild/cancelUserSociaty"))
                .addParams("id", id)
                .addParams("type", type)
                .build().execute(callback);
    }

    public static void godApplyQuit(String type, StringCallback callback) {
        get(url("guild/godApplyQuit"))
                .addParams("type", type)
                .build().execute(callback);
    }

    /**
     * The second value travels under the key applayId.
     */
    public static void guildPay(String payType, String applayId, StringCallback callback) {
        post(url("guild/guildPay"))
                .addParams("payType", payType)
                .addParams("applayId", applayId)
                .build().execute(callback);
    }


    // Follows, fans, visitors and the black list

    public static void setFollower(String targetUid, StringCallback callback) {
        // targetUid is the only value; cancelFollower and requestFocus send the same key to their
        // own paths.
        post(url("follow/setFollower"))
                .addParams("targetUid", targetUid)
                .build().execute(callback);
    }

    public static void cancelFollower(String targetUid, StringCallback callback) {
        post(url("follow/cancelFollower"))
                .addParams("targetUid", targetUid)
                .build().execute(callback);
    }

    public static void requestFocus(String targetUid, StringCallback callback) {
        post(url("follow/requestFocus"))
                .addParams("targetUid", targetUid)
                .build().execute(callback);
    }

    /**
     * targetType is a string beside targetUid; the path is spelled ifAttition.
     */
    public static void ifAttition(String targetUid, String targetType, StringCallback callback) {
        get(url("follow/ifAttition"))
                .addParams("targetUid", targetUid)
                .addParams("targetType", targetType)
                .build().execute(callback);
    }

    public static void ifFocusedEach(String targetUid, StringCallback callback) {
        get(url("follow/ifFocusedEach"))
                .addParams("targetUid", targetUid)
                .build().execute(callback);
    }

    /**
     * Keyed by targetType only.
     */
    public static void myFocusedIds(String targetType, StringCallback callback) {
        get(url("follow/myFocusedIds"))
                .addParams("targetType", targetType)
                .build().execute(callback);
    }

    /**
     * page is a string; getMyFans takes the same.
     */
    public static void getFollower(String page, StringCallback callback) {
        get(url("follow/getFollower"))
                .addParams("page", page)
                .build().execute(callback);
    }

    public static void getMyFans(String page, StringCallback callback) {
        get(url("follow/getMyFans"))
                .addParams("page", page)
                .build().execute(callback);
    }

    public static void getNewFansCount(StringCallback callback) {
        get(url("follow/getNewFansCount"))
                .build().execute(callback);
    }

    /**
     * The uid argument travels under fanUid.
     */
    public static void setFanRead(String uid, StringCallback callback) {
        post(url("follow/setFanRead"))
                .addParams("fanUid", uid)
                .build().execute(callback);
    }

    /**
     * pageIndex is a string.
     */
    public static void lookAtMeList(String pageIndex, StringCallback callback) {
        get(url("follow/lookAtMeList"))
                .addParams("pageIndex", pageIndex)
                .build().execute(callback);
    }

    /**
     * A read with no values of its own.
     */
    public static void getBlackList(StringCallback callback) {
        get(url("follow/getBlackList"))
                .build().execute(callback);
    }
}
