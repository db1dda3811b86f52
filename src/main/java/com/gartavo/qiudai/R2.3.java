package com.gartavo.qiudai;

// Nested styleable constants for the attributes of custom views.
public final class R2 {
  /**
   * All 280 constants in this class take distinct values forming one unbroken run from 0x39fd to
   * 0x3b14 (0x3b14 - 0x39fd + 1 = 280). Any new entry should keep both the uniqueness and the run.
   * Two equal values would make the same number mean two attributes, and would stop both from
   * serving as case labels in one switch.
   */
  public static final class styleable {
    /**
     * Each field is a static final int set from a literal, so Java copies the number into every
     * class that reads it. A changed value reaches those classes only when they are recompiled,
     * and the constants can be used as switch case labels and annotation arguments.
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x000039fd;

    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x000039fe;

    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x000039ff;

    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x00003a00;

    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00003a01;

    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00003a02;

    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x00003a03;

    public static final int PagerSlidingTabStrip_pstsUncheckedTextColor = 0x00003a04;

    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00003a05;

    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00003a06;

    public static final int PaletteImageView_paletteOffsetX = 0x00003a07;

    public static final int PaletteImageView_paletteOffsetY = 0x00003a08;

    public static final int PaletteImageView_palettePadding = 0x00003a09;

    public static final int PaletteImageView_paletteRadius = 0x00003a0a;

    public static final int PaletteImageView_paletteShadowRadius = 0x00003a0b;

    public static final int PaletteImageView_paletteSrc = 0x00003a0c;

    public static final int PhoenixHeader_phAccentColor = 0x00003a0d;

    public static final int PhoenixHeader_phPrimaryColor = 0x00003a0e;

    /**
     * Declarations are sorted by name, and 'B' sorts before '_', so this entry comes ahead of the
     * PopupWindow_ group. Its value, 0x3a12, follows that group's values instead. Nothing that
     * iterates or compares these fields should assume declaration order matches numeric order.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00003a12;

    /**
     * Within a prefix group the values are contiguous but not in name order. Here popupBackground
     * is 0x3a0f, popupAnimationStyle 0x3a10 and overlapAnchor 0x3a11.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 0x00003a10;

    public static final int PopupWindow_android_popupBackground = 0x00003a0f;

    public static final int PopupWindow_overlapAnchor = 0x00003a11;

    public static final int PrivilegeItemView_level_title = 0x00003a13;

    public static final int PrivilegeItemView_sub_title = 0x00003a14;

    public static final int PrivilegeItemView_vIcon = 0x00003a15;

    public static final int PrivilegeItemView_vIsChecked = 0x00003a16;

    public static final int PrivilegeItemView_vTitle = 0x00003a17;

    public static final int PswInputView_bgColor = 0x00003a18;

    public static final int PswInputView_bgCorner = 0x00003a19;

    public static final int PswInputView_bgSize = 0x00003a1a;

    public static final int PswInputView_divisionLineColor = 0x00003a1b;

    public static final int PswInputView_divisionLineSize = 0x00003a1c;

    public static final int PswInputView_passwordColor = 0x00003a1d;

    public static final int PswInputView_passwordNumber = 0x00003a1e;

    public static final int PswInputView_passwordRadius = 0x00003a1f;

    /**
     * The _Layout_ group sorts ahead of the plain QMUICollapsingTopBarLayout_ group, yet its
     * values, 0x3a30 and 0x3a31, come after that group's range of 0x3a20 to 0x3a2f. The two groups
     * are separate prefixes and do not share values.
     */
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 0x00003a30;

    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 0x00003a31;

    /**
     * This group holds the sixteen values from 0x3a20 to 0x3a2f, one per qmui_ attribute listed
     * below.
     */
    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 0x00003a20;

    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 0x00003a21;

    public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 0x00003a22;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 0x00003a23;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 0x00003a24;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 0x00003a25;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 0x00003a26;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 0x00003a27;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 0x00003a28;

    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 0x00003a29;

    public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 0x00003a2a;

    public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 0x00003a2b;

    public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 0x00003a2c;

    public static final int QMUICollapsingTopBarLayout_qmui_title = 0x00003a2d;

    public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 0x00003a2e;

    public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 0x00003a2f;

    public static final int QMUICommonListItemView_qmui_accessory_type = 0x00003a32;

    public static final int QMUICommonListItemView_qmui_commonList_detailColor = 0x00003a33;

    public static final int QMUICommonListItemView_qmui_commonList_titleColor = 0x00003a34;

    public static final int QMUICommonListItemView_qmui_orientation = 0x00003a35;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 0x00003a36;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 0x00003a37;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 0x00003a38;

    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 0x00003a39;

    /**
     * The android_ entries of this group are numbered in a different order than they are listed.
     * textSize is 0x3a3a, textStyle 0x3a3b, textColor 0x3a3c, gravity 0x3a3d, background 0x3a3e
     * and minWidth 0x3a3f. The qmui_ entries then continue from 0x3a40.
     */
    public static final int QMUIDialogActionStyleDef_android_background = 0x00003a3e;

    public static final int QMUIDialogActionStyleDef_android_gravity = 0x00003a3d;

    public static final int QMUIDialogActionStyleDef_android_minWidth = 0x00003a3f;

    public static final int QMUIDialogActionStyleDef_android_textColor = 0x00003a3c;

    public static final int QMUIDialogActionStyleDef_android_textSize = 0x00003a3a;

    public static final int QMUIDialogActionStyleDef_android_textStyle = 0x00003a3b;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 0x00003a40;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 0x00003a41;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 0x00003a42;

    public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 0x00003a43;

    /**
     * The same attribute suffix appears under QMUIDialogMenuMarkDef as well, at 0x3a4c rather than
     * 0x3a45. A constant is only valid for the group named in its prefix, so the two cannot stand
     * in for each other.
     */
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 0x00003a44;

    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x00003a45;

    /**
     * paddingTop is 0x3a46 and paddingBottom 0x3a47, the reverse of their listed order.
     */
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 0x00003a47;

    public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 0x00003a46;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 0x00003a48;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 0x00003a49;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 0x00003a4a;

    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 0x00003a4b;

    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x00003a4c;

    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 0x00003a4d;

    public static final int QMUIDialogMenuTextStyleDef_android_gravity = 0x00003a50;

    public static final int QMUIDialogMenuTextStyleDef_android_textColor = 0x00003a4f;

    public static final int QMUIDialogMenuTextStyleDef_android_textSize = 0x00003a4e;

    public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 0x00003a51;

    public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 0x00003a52;

    public static final int QMUIEmptyView_qmui_btn_text = 0x00003a53;

    public static final int QMUIEmptyView_qmui_detail_text = 0x00003a54;

    public static final int QMUIEmptyView_qmui_show_loading = 0x00003a55;

    public static final int QMUIEmptyView_qmui_title_text = 0x00003a56;

    public static final int QMUIFloatLayout_android_gravity = 0x00003a57;

    public static final int QMUIFloatLayout_android_maxLines = 0x00003a58;

    public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 0x00003a59;

    public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 0x00003a5a;

    public static final int QMUIFloatLayout_qmui_maxNumber = 0x00003a5b;

    public static final int QMUIFontFitTextView_qmui_maxTextSize = 0x00003a5c;

    public static final int QMUIFontFitTextView_qmui_minTextSize = 0x00003a5d;

    public static final int QMUIGroupListView_separatorStyle = 0x00003a5e;

    /**
     * In this 34-entry group, which runs from 0x3a5f to 0x3a80, maxWidth takes the lowest value
     * and minHeight 0x3a62. The listed order is maxHeight, maxWidth, minHeight, minWidth, which
     * does not match.
     */
    public static final int QMUILayout_android_maxHeight = 0x00003a60;

    public static final int QMUILayout_android_maxWidth = 0x00003a5f;

    public static final int QMUILayout_android_minHeight = 0x00003a62;

    public static final int QMUILayout_android_minWidth = 0x00003a61;

    public static final int QMUILayout_qmui_borderColor = 0x00003a63;

    public static final int QMUILayout_qmui_borderWidth = 0x00003a64;

    public static final int QMUILayout_qmui_bottomDividerColor = 0x00003a65;

    public static final int QMUILayout_qmui_bottomDividerHeight = 0x00003a66;

    public static final int QMUILayout_qmui_bottomDividerInsetLeft = 0x00003a67;

    public static final int QMUILayout_qmui_bottomDividerInsetRight = 0x00003a68;

    public static final int QMUILayout_qmui_hideRadiusSide = 0x00003a69;

    public static final int QMUILayout_qmui_leftDividerColor = 0x00003a6a;

    public static final int QMUILayout_qmui_leftDividerInsetBottom = 0x00003a6b;

    public static final int QMUILayout_qmui_leftDividerInsetTop = 0x00003a6c;

    public static final int QMUILayout_qmui_leftDividerWidth = 0x00003a6d;

    public static final int QMUILayout_qmui_outerNormalColor = 0x00003a6e;

    public static final int QMUILayout_qmui_outlineExcludePadding = 0x00003a6f;

    public static final int QMUILayout_qmui_outlineInsetBottom = 0x00003a70;

    public static final int QMUILayout_qmui_outlineInsetLeft = 0x00003a71;

    public static final int QMUILayout_qmui_outlineInsetRight = 0x00003a72;

    public static final int QMUILayout_qmui_outlineInsetTop = 0x00003a73;

    /**
     * QMUIRoundButton, QMUIRoundFrameLayout, QMUIRoundLinearLayout and QMUIRoundRelativeLayout
     * each declare their own qmui_radius, at 0x3aaf, 0x3ab8, 0x3ac1 and 0x3aca. This one, at
     * 0x3a74, is used only with QMUILayout.
     */
    public static final int QMUILayout_qmui_radius = 0x00003a74;

    public static final int QMUILayout_qmui_rightDividerColor = 0x00003a75;

    public static final int QMUILayout_qmui_rightDividerInsetBottom = 0x00003a76;

    public static final int QMUILayout_qmui_rightDividerInsetTop = 0x00003a77;

    public static final int QMUILayout_qmui_rightDividerWidth = 0x00003a78;

    public static final int QMUILayout_qmui_shadowAlpha = 0x00003a79;

    public static final int QMUILayout_qmui_shadowElevation = 0x00003a7a;

    public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 0x00003a7b;

    public static final int QMUILayout_qmui_topDividerColor = 0x00003a7c;

    public static final int QMUILayout_qmui_topDividerHeight = 0x00003a7d;

    public static final int QMUILayout_qmui_topDividerInsetLeft = 0x00003a7e;

    public static final int QMUILayout_qmui_topDividerInsetRight = 0x00003a7f;

    public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 0x00003a80;

    public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0x00003a81;

    public static final int QMUILinkTextView_qmui_linkTextColor = 0x00003a82;

    public static final int QMUILoadingView_android_color = 0x00003a83;

    public static final int QMUILoadingView_qmui_loading_view_size = 0x00003a84;

    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 0x00003a85;

    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 0x00003a86;

    public static final int QMUIProgressBar_android_textColor = 0x00003a88;

    public static final int QMUIProgressBar_android_textSize = 0x00003a87;

    public static final int QMUIProgressBar_qmui_background_color = 0x00003a89;

    public static final int QMUIProgressBar_qmui_max_value = 0x00003a8a;

    public static final int QMUIProgressBar_qmui_progress_color = 0x00003a8b;

    public static final int QMUIProgressBar_qmui_stroke_round_cap = 0x00003a8c;

    public static final int QMUIProgressBar_qmui_stroke_width = 0x00003a8d;

    public static final int QMUIProgressBar_qmui_type = 0x00003a8e;

    public static final int QMUIProgressBar_qmui_value = 0x00003a8f;

    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 0x00003a90;

    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 0x00003a91;

    public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 0x00003a92;

    public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 0x00003a93;

    public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 0x00003a94;

    public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 0x00003a95;

    public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 0x00003a96;

    /**
     * The android_ entries here are numbered textSize 0x3a97, textColor 0x3a98, ellipsize 0x3a99,
     * maxWidth 0x3a9a, text 0x3a9b, maxLines 0x3a9c, singleLine 0x3a9d and lineSpacingExtra
     * 0x3a9e. The qmui_ entries start at 0x3a9f.
     */
    public static final int QMUIQQFaceView_android_ellipsize = 0x00003a99;

    public static final int QMUIQQFaceView_android_lineSpacingExtra = 0x00003a9e;

    public static final int QMUIQQFaceView_android_maxLines = 0x00003a9c;

    public static final int QMUIQQFaceView_android_maxWidth = 0x00003a9a;

    public static final int QMUIQQFaceView_android_singleLine = 0x00003a9d;

    public static final int QMUIQQFaceView_android_text = 0x00003a9b;

    public static final int QMUIQQFaceView_android_textColor = 0x00003a98;

    public static final int QMUIQQFaceView_android_textSize = 0x00003a97;

    public static final int QMUIQQFaceView_qmui_more_action_color = 0x00003a9f;

    public static final int QMUIQQFaceView_qmui_more_action_text = 0x00003aa0;

    public static final int QMUIQQFaceView_qmui_special_drawable_padding = 0x00003aa1;

    public static final int QMUIRadiusImageView_qmui_border_color = 0x00003aa2;

    public static final int QMUIRadiusImageView_qmui_border_width = 0x00003aa3;

    public static final int QMUIRadiusImageView_qmui_corner_radius = 0x00003aa4;

    public static final int QMUIRadiusImageView_qmui_is_circle = 0x00003aa5;

    public static final int QMUIRadiusImageView_qmui_is_oval = 0x00003aa6;

    public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 0x00003aa7;

    public static final int QMUIRadiusImageView_qmui_selected_border_color = 0x00003aa8;

    public static final int QMUIRadiusImageView_qmui_selected_border_width = 0x00003aa9;

    public static final int QMUIRadiusImageView_qmui_selected_mask_color = 0x00003aaa;

    /**
     * The four QMUIRound groups each declare the same nine attribute names in the same order, nine
     * values apart. For example, backgroundColor is 0x3aab here, then 0x3ab4, 0x3abd and 0x3ac6.
     * Adding an attribute to one group shifts every later value by one.
     */
    public static final int QMUIRoundButton_qmui_backgroundColor = 0x00003aab;

    public static final int QMUIRoundButton_qmui_borderColor = 0x00003aac;

    public static final int QMUIRoundButton_qmui_borderWidth = 0x00003aad;

    public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 0x00003aae;

    public static final int QMUIRoundButton_qmui_radius = 0x00003aaf;

    public static final int QMUIRoundButton_qmui_radiusBottomLeft = 0x00003ab0;

    public static final int QMUIRoundButton_qmui_radiusBottomRight = 0x00003ab1;

    public static final int QMUIRoundButton_qmui_radiusTopLeft = 0x00003ab2;

    public static final int QMUIRoundButton_qmui_radiusTopRight = 0x00003ab3;

    public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 0x00003ab4;

    public static final int QMUIRoundFrameLayout_qmui_borderColor = 0x00003ab5;

    public static final int QMUIRoundFrameLayout_qmui_borderWidth = 0x00003ab6;

    public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 0x00003ab7;

    public static final int QMUIRoundFrameLayout_qmui_radius = 0x00003ab8;

    public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 0x00003ab9;

    public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 0x00003aba;

    public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 0x00003abb;

    public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 0x00003abc;

    public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 0x00003abd;

    public static final int QMUIRoundLinearLayout_qmui_borderColor = 0x00003abe;

    public static final int QMUIRoundLinearLayout_qmui_borderWidth = 0x00003abf;

    public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 0x00003ac0;

    public static final int QMUIRoundLinearLayout_qmui_radius = 0x00003ac1;

    public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 0x00003ac2;

    public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 0x00003ac3;

    public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 0x00003ac4;

    public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 0x00003ac5;

    public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 0x00003ac6;

    public static final int QMUIRoundRelativeLayout_qmui_borderColor = 0x00003ac7;

    public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 0x00003ac8;

    public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 0x00003ac9;

    public static final int QMUIRoundRelativeLayout_qmui_radius = 0x00003aca;

    public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 0x00003acb;

    public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 0x00003acc;

    public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 0x00003acd;

    public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 0x00003ace;

    public static final int QMUITabSegment_android_textSize = 0x00003acf;

    public static final int QMUITabSegment_qmui_tab_has_indicator = 0x00003ad0;

    public static final int QMUITabSegment_qmui_tab_icon_position = 0x00003ad1;

    public static final int QMUITabSegment_qmui_tab_indicator_height = 0x00003ad2;

    public static final int QMUITabSegment_qmui_tab_indicator_top = 0x00003ad3;

    public static final int QMUITabSegment_qmui_tab_mode = 0x00003ad4;

    public static final int QMUITabSegment_qmui_tab_space = 0x00003ad5;

    public static final int QMUITabSegment_qmui_tab_typeface_provider = 0x00003ad6;

    /**
     * This group spans 0x3ad7 to 0x3ae0. textSize, typeface and textStyle take the first three
     * values, even though the shadow entries are listed first.
     */
    public static final int QMUITextAppearance_android_shadowColor = 0x00003adc;

    public static final int QMUITextAppearance_android_shadowDx = 0x00003add;

    public static final int QMUITextAppearance_android_shadowDy = 0x00003ade;

    public static final int QMUITextAppearance_android_shadowRadius = 0x00003adf;

    public static final int QMUITextAppearance_android_textColor = 0x00003ada;

    public static final int QMUITextAppearance_android_textColorHint = 0x00003adb;

    public static final int QMUITextAppearance_android_textSize = 0x00003ad7;

    public static final int QMUITextAppearance_android_textStyle = 0x00003ad9;

    public static final int QMUITextAppearance_android_typeface = 0x00003ad8;

    public static final int QMUITextAppearance_textAllCaps = 0x00003ae0;

    /**
     * This group spans 0x3ae1 to 0x3aef in an order unrelated to the listing. For example,
     * textSize is 0x3ae1 and lineSpacingExtra 0x3aef.
     */
    public static final int QMUITextCommonStyleDef_android_background = 0x00003ae7;

    public static final int QMUITextCommonStyleDef_android_drawablePadding = 0x00003aee;

    public static final int QMUITextCommonStyleDef_android_ellipsize = 0x00003ae5;

    public static final int QMUITextCommonStyleDef_android_gravity = 0x00003ae6;

    public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 0x00003aef;

    public static final int QMUITextCommonStyleDef_android_maxLines = 0x00003aec;

    public static final int QMUITextCommonStyleDef_android_paddingBottom = 0x00003aeb;

    public static final int QMUITextCommonStyleDef_android_paddingLeft = 0x00003ae8;

    public static final int QMUITextCommonStyleDef_android_paddingRight = 0x00003aea;

    public static final int QMUITextCommonStyleDef_android_paddingTop = 0x00003ae9;

    public static final int QMUITextCommonStyleDef_android_singleLine = 0x00003aed;

    public static final int QMUITextCommonStyleDef_android_textColor = 0x00003ae3;

    public static final int QMUITextCommonStyleDef_android_textColorHint = 0x00003ae4;

    public static final int QMUITextCommonStyleDef_android_textSize = 0x00003ae1;

    public static final int QMUITextCommonStyleDef_android_textStyle = 0x00003ae2;

    public static final int QMUITopBar_qmui_topbar_bg_color = 0x00003af0;

    public static final int QMUITopBar_qmui_topbar_image_btn_height = 0x00003af1;

    public static final int QMUITopBar_qmui_topbar_image_btn_width = 0x00003af2;

    public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 0x00003af3;

    public static final int QMUITopBar_qmui_topbar_need_separator = 0x00003af4;

    public static final int QMUITopBar_qmui_topbar_separator_color = 0x00003af5;

    public static final int QMUITopBar_qmui_topbar_separator_height = 0x00003af6;

    public static final int QMUITopBar_qmui_topbar_subtitle_color = 0x00003af7;

    public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 0x00003af8;

    public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 0x00003af9;

    public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 0x00003afa;

    public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 0x00003afb;

    public static final int QMUITopBar_qmui_topbar_title_color = 0x00003afc;

    public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 0x00003afd;

    public static final int QMUITopBar_qmui_topbar_title_gravity = 0x00003afe;

    public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 0x00003aff;

    public static final int QMUITopBar_qmui_topbar_title_text_size = 0x00003b00;

    public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 0x00003b01;

    /**
     * The RangeSeekBar group holds the last nineteen values, 0x3b02 to 0x3b14.
     */
    public static final int RangeSeekBar_rsb_gravity = 0x00003b02;

    public static final int RangeSeekBar_rsb_indicator_arrow_size = 0x00003b03;

    public static final int RangeSeekBar_rsb_indicator_background_color = 0x00003b04;

    public static final int RangeSeekBar_rsb_indicator_drawable = 0x00003b05;

    public static final int RangeSeekBar_rsb_indicator_height = 0x00003b06;

    public static final int RangeSeekBar_rsb_indicator_margin = 0x00003b07;

    public static final int RangeSeekBar_rsb_indicator_padding_bottom = 0x00003b08;

    public static final int RangeSeekBar_rsb_indicator_padding_left = 0x00003b09;

    public static final int RangeSeekBar_rsb_indicator_padding_right = 0x00003b0a;

    public static final int RangeSeekBar_rsb_indicator_padding_top = 0x00003b0b;

    public static final int RangeSeekBar_rsb_indicator_radius = 0x00003b0c;

    public static final int RangeSeekBar_rsb_indicator_show_mode = 0x00003b0d;

    public static final int RangeSeekBar_rsb_indicator_text_color = 0x00003b0e;

    public static final int RangeSeekBar_rsb_indicator_text_size = 0x00003b0f;

    public static final int RangeSeekBar_rsb_indicator_width = 0x00003b10;

    public static final int RangeSeekBar_rsb_max = 0x00003b11;

    public static final int RangeSeekBar_rsb_min = 0x00003b12;

    public static final int RangeSeekBar_rsb_min_interval = 0x00003b13;

    /**
     * This is the highest value in the class. A new constant placed after it would take 0x3b15 to
     * keep the run unbroken.
     */
    public static final int RangeSeekBar_rsb_mode = 0x00003b14;
  }
}
