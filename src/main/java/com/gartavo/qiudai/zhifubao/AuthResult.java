/*
 * Parses the raw map from an Alipay authorization into three strings, each left null when the map,
 * the result text or the matching pair is missing. The constructor does all the work, and the
 * getters only return what it found.
 */
package com.gartavo.qiudai.zhifubao;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of an Alipay authorization, read from the map the auth task returns. Its result is a
 * text of key=value pairs joined by "&", from which result_code ("200" when authorized) and
 * auth_code are taken. With removeBrackets the quotes around each value are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: result_code="200"&auth_code="abc" with removeBrackets gives resultCode 200 and
        // authCode abc; without removeBrackets the quotes stay in the values.
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '='. Pairs without '=' are
            // skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Only a value quoted at both ends is stripped; a single quote character stays as it
            // is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, eq);
            // Other keys are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
