package com.netease.nim.uikit;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor makes GlideApp and GlideRequests from it in this package.
 */
@GlideModule
public final class UIKitGlideModule extends AppGlideModule {
}
