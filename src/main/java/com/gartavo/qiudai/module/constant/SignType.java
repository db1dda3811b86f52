/*
 * Lists the five ways of signing in as enum constants with no fields.
 */
package com.gartavo.qiudai.module.constant;

/**
 * How the user signed in or signed up, as reported to analytics.
 */
public enum SignType {
    PHONE_CODE, PASSWORD, QQ, WE_CHAT, ONE_KEY
}
