/*
 * Two string properties with getters and setters and no logic; certifyId has to be kept from the
 * start of a verification until its result is asked for.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * What the server hands out to start an Alipay face verification: the certify id, which is
 * sent back when the result is queried, and the url the verification page opens.
 */
public class AuthenticationBean implements Serializable {

    private String certifyId;
    private String url;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
