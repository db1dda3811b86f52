/*
 * Both link implementations return type 0 and a null shareView(), so a caller must check type()
 * before it uses shareView().
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.view.View;

import com.gartavo.qiudai.module.widget.share.ShareItemBean;

import java.util.List;

/**
 * What the share dialog shares: type 0 a web link (icon, url, title, description), type 1 a
 * poster, the view shareView() draws; platforms() lists the dialog's entries.
 */
public interface IShareStrategy {

    String getShareIcon();

    String getShareUrl();

    String getShareTitle();

    String getShareDescription();

    List<ShareItemBean> platforms();

    View shareView();

    int type();
}
