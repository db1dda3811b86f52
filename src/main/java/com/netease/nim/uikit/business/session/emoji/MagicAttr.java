/*
 * Immutable holder of one matched markup string, made by MoonUtil.containsMagic for each known
 * tag.
 */
package com.netease.nim.uikit.business.session.emoji;

/**
 * A magic emoticon found in a message: its markup, the key of DemoCache.getMagics().
 */
public class MagicAttr {

    private final String content;

    public MagicAttr(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
