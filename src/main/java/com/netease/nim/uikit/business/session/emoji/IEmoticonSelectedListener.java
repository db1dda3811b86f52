/*
 * Called once per tap, with the key that identifies the picked cell.
 */
package com.netease.nim.uikit.business.session.emoji;

/**
 * Told which emoticon was picked: the markup of a magic emoticon, or "category/file" of a
 * sticker.
 */
public interface IEmoticonSelectedListener {

    void onEmojiSelected(String key);
}
