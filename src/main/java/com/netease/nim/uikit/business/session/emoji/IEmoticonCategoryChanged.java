/*
 * The index is the tab number, tab 0 being the magic emoticons.
 */
package com.netease.nim.uikit.business.session.emoji;

/**
 * Told which tab (category) the emoticon pager has paged to.
 */
public interface IEmoticonCategoryChanged {

    void onCategoryChanged(int index);
}
