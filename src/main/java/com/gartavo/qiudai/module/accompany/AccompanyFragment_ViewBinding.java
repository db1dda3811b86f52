/*
 * Ties the view fields of AccompanyFragment to views found under a given root view. The
 * constructor looks up each id under source with ButterKnife's Utils.findRequiredViewAsType,
 * checks its type and stores it in the matching field. If a view is missing or has the wrong type,
 * the lookup fails with the quoted field description. unbind later sets the same nine fields to
 * null, so it may run only once and only after the constructor.
 */
package com.gartavo.qiudai.module.accompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

public class AccompanyFragment_ViewBinding implements Unbinder {
  private AccompanyFragment target;

  public AccompanyFragment_ViewBinding(AccompanyFragment target, View source) {
    this.target = target;

    target.tabAccompany = Utils.findRequiredViewAsType(source, R.id.tabAccompany, "field 'tabAccompany'", TabLayout.class);
    target.vpAccompany = Utils.findRequiredViewAsType(source, R.id.vpAccompany, "field 'vpAccompany'", ViewPager.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.tvFilterAll = Utils.findRequiredViewAsType(source, R.id.tvFilterAll, "field 'tvFilterAll'", TextView.class);
    target.tvFilterOnline = Utils.findRequiredViewAsType(source, R.id.tvFilterOnline, "field 'tvFilterOnline'", TextView.class);
    target.tvFilterNew = Utils.findRequiredViewAsType(source, R.id.tvFilterNew, "field 'tvFilterNew'", TextView.class);
    target.tvFilterCity = Utils.findRequiredViewAsType(source, R.id.tvFilterCity, "field 'tvFilterCity'", TextView.class);
    target.tvFilterLv = Utils.findRequiredViewAsType(source, R.id.tvFilterLv, "field 'tvFilterLv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccompanyFragment target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so after this point it no longer holds the
    // fragment.
    this.target = null;

    target.tabAccompany = null;
    target.vpAccompany = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.tvFilterAll = null;
    target.tvFilterOnline = null;
    target.tvFilterNew = null;
    target.tvFilterCity = null;
    target.tvFilterLv = null;
  }
}
