/*
 * Copies resultStatus and result out of the raw map from an Alipay payment. Both stay null when
 * the map is null or lacks the key, and no parsing or checking happens here.
 */
package com.gartavo.qiudai.zhifubao;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map the pay task returns. resultStatus "9000"
 * means paid; result is the signed text to be checked.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
