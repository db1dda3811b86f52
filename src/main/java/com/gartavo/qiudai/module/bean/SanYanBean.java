/*
 * Has only a getter, so the token is filled by reflection during parsing.
 */
package com.gartavo.qiudai.module.bean;

/**
 * The one-key login result, read with Gson: the token to sign in with.
 */
public class SanYanBean {

    private String token;

    public String getToken() {
        return token;
    }
}
