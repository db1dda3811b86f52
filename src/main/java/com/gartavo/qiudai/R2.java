package com.gartavo.qiudai;

// Styleable constants that map attribute names to resource identifiers.
public final class R2 {
  /**
   * The values in this class run from 13856 to 14185 with no gaps and no repeats, so each of the
   * 330 constants has its own number. A new constant needs a value outside that range, or some
   * other value has to move.
   */
  public static final class styleable {
    /**
     * Every constant here is a compile-time constant int, so javac copies its value into any class
     * that reads it. After a value changes, every class that uses it must be recompiled or it
     * keeps the old number.
     */
    public static final int AVLoadingIndicatorView_indicatorColor = 13856;

    public static final int AVLoadingIndicatorView_indicatorName = 13857;

    public static final int AVLoadingIndicatorView_maxHeight = 13858;

    public static final int AVLoadingIndicatorView_maxWidth = 13859;

    public static final int AVLoadingIndicatorView_minHeight = 13860;

    public static final int AVLoadingIndicatorView_minWidth = 13861;

    /**
     * This is declared after the ActionBar_ entries but numbered 13891, one past
     * ActionBar_titleTextStyle at 13890. The numbers follow the prefix groups, not the order of
     * the names in the file.
     */
    public static final int ActionBarLayout_android_layout_gravity = 13891;

    /**
     * The ActionBar group takes 13862 to 13890, 29 consecutive entries. Within it the numbers do
     * follow the order of the names.
     */
    public static final int ActionBar_background = 13862;

    public static final int ActionBar_backgroundSplit = 13863;

    public static final int ActionBar_backgroundStacked = 13864;

    public static final int ActionBar_contentInsetEnd = 13865;

    public static final int ActionBar_contentInsetEndWithActions = 13866;

    public static final int ActionBar_contentInsetLeft = 13867;

    public static final int ActionBar_contentInsetRight = 13868;

    public static final int ActionBar_contentInsetStart = 13869;

    public static final int ActionBar_contentInsetStartWithNavigation = 13870;

    public static final int ActionBar_customNavigationLayout = 13871;

    public static final int ActionBar_displayOptions = 13872;

    public static final int ActionBar_divider = 13873;

    public static final int ActionBar_elevation = 13874;

    public static final int ActionBar_height = 13875;

    public static final int ActionBar_hideOnContentScroll = 13876;

    public static final int ActionBar_homeAsUpIndicator = 13877;

    public static final int ActionBar_homeLayout = 13878;

    public static final int ActionBar_icon = 13879;

    public static final int ActionBar_indeterminateProgressStyle = 13880;

    public static final int ActionBar_itemPadding = 13881;

    public static final int ActionBar_logo = 13882;

    public static final int ActionBar_navigationMode = 13883;

    public static final int ActionBar_popupTheme = 13884;

    public static final int ActionBar_progressBarPadding = 13885;

    public static final int ActionBar_progressBarStyle = 13886;

    public static final int ActionBar_subtitle = 13887;

    public static final int ActionBar_subtitleTextStyle = 13888;

    public static final int ActionBar_title = 13889;

    public static final int ActionBar_titleTextStyle = 13890;

    /**
     * This single-entry group sits at 13892, between ActionBarLayout at 13891 and the ActionMode
     * block at 13893 to 13898.
     */
    public static final int ActionMenuItemView_android_minWidth = 13892;

    public static final int ActionMode_background = 13893;

    public static final int ActionMode_backgroundSplit = 13894;

    public static final int ActionMode_closeItemLayout = 13895;

    public static final int ActionMode_height = 13896;

    public static final int ActionMode_subtitleTextStyle = 13897;

    public static final int ActionMode_titleTextStyle = 13898;

    public static final int ActionSheet_actionSheetBackground = 13899;

    public static final int ActionSheet_actionSheetPadding = 13900;

    public static final int ActionSheet_actionSheetTextSize = 13901;

    public static final int ActionSheet_cancelButtonBackground = 13902;

    public static final int ActionSheet_cancelButtonMarginTop = 13903;

    public static final int ActionSheet_cancelButtonTextColor = 13904;

    public static final int ActionSheet_otherButtonBottomBackground = 13905;

    public static final int ActionSheet_otherButtonMiddleBackground = 13906;

    public static final int ActionSheet_otherButtonSingleBackground = 13907;

    public static final int ActionSheet_otherButtonSpacing = 13908;

    public static final int ActionSheet_otherButtonTextColor = 13909;

    public static final int ActionSheet_otherButtonTopBackground = 13910;

    /**
     * ActionSheets holds one value, 13911, directly after the twelve ActionSheet entries at 13899
     * to 13910. The two prefixes differ only by the trailing s.
     */
    public static final int ActionSheets_actionSheetStyle = 13911;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 13912;

    public static final int ActivityChooserView_initialActivityCount = 13913;

    public static final int AlertDialog_android_layout = 13914;

    public static final int AlertDialog_buttonIconDimen = 13915;

    public static final int AlertDialog_buttonPanelSideLayout = 13916;

    public static final int AlertDialog_listItemLayout = 13917;

    public static final int AlertDialog_listLayout = 13918;

    public static final int AlertDialog_multiChoiceItemLayout = 13919;

    public static final int AlertDialog_showTitle = 13920;

    public static final int AlertDialog_singleChoiceItemLayout = 13921;

    /**
     * The numbers in this group do not follow name order: dither is 13922, visible 13923,
     * variablePadding 13924, constantSize 13925, then the two fade durations 13926 and 13927. A
     * new entry here cannot be numbered from its alphabetical neighbour.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 13925;

    public static final int AnimatedStateListDrawableCompat_android_dither = 13922;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 13926;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 13927;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 13924;

    public static final int AnimatedStateListDrawableCompat_android_visible = 13923;

    /**
     * The id entry is 13928 and the drawable entry is 13929, the reverse of their declaration
     * order.
     */
    public static final int AnimatedStateListDrawableItem_android_drawable = 13929;

    public static final int AnimatedStateListDrawableItem_android_id = 13928;

    /**
     * The numbers run drawable 13930, toId 13931, fromId 13932, reversible 13933, which is not the
     * order in which they are declared.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 13930;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 13932;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 13933;

    public static final int AnimatedStateListDrawableTransition_android_toId = 13931;

    /**
     * These four entries hold 13942 to 13945, between the plain AppBarLayout entries and the
     * AppBarLayout_Layout pair at 13946 and 13947.
     */
    public static final int AppBarLayoutStates_state_collapsed = 13942;

    public static final int AppBarLayoutStates_state_collapsible = 13943;

    public static final int AppBarLayoutStates_state_liftable = 13944;

    public static final int AppBarLayoutStates_state_lifted = 13945;

    /**
     * The AppBarLayout_Layout pair is numbered 13946 and 13947, after the AppBarLayoutStates
     * block, although it shares a prefix with the AppBarLayout_android_ entries below.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 13946;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 13947;

    /**
     * The AppBarLayout group holds 13934 to 13941 and starts with its three android_ entries.
     * AppBarLayoutStates, declared above, follows with 13942 to 13945, so declaration order again
     * differs from numeric order.
     */
    public static final int AppBarLayout_android_background = 13934;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 13936;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 13935;

    public static final int AppBarLayout_elevation = 13937;

    public static final int AppBarLayout_expanded = 13938;

    public static final int AppBarLayout_liftOnScroll = 13939;

    public static final int AppBarLayout_liftOnScrollTargetViewId = 13940;

    public static final int AppBarLayout_statusBarForeground = 13941;

    public static final int AppCompatImageView_android_src = 13948;

    public static final int AppCompatImageView_srcCompat = 13949;

    public static final int AppCompatImageView_tint = 13950;

    public static final int AppCompatImageView_tintMode = 13951;

    public static final int AppCompatSeekBar_android_thumb = 13952;

    public static final int AppCompatSeekBar_tickMark = 13953;

    public static final int AppCompatSeekBar_tickMarkTint = 13954;

    public static final int AppCompatSeekBar_tickMarkTintMode = 13955;

    /**
     * The drawable entries here are numbered in the order top 13957, bottom 13958, left 13959,
     * right 13960, start 13961, end 13962, not alphabetically. textAppearance comes first at
     * 13956.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 13958;

    public static final int AppCompatTextHelper_android_drawableEnd = 13962;

    public static final int AppCompatTextHelper_android_drawableLeft = 13959;

    public static final int AppCompatTextHelper_android_drawableRight = 13960;

    public static final int AppCompatTextHelper_android_drawableStart = 13961;

    public static final int AppCompatTextHelper_android_drawableTop = 13957;

    public static final int AppCompatTextHelper_android_textAppearance = 13956;

    /**
     * The AppCompatTextView group runs from 13963 to 13983, 21 entries. Its android_textAppearance
     * entry comes first, as in the helper group above.
     */
    public static final int AppCompatTextView_android_textAppearance = 13963;

    public static final int AppCompatTextView_autoSizeMaxTextSize = 13964;

    public static final int AppCompatTextView_autoSizeMinTextSize = 13965;

    public static final int AppCompatTextView_autoSizePresetSizes = 13966;

    public static final int AppCompatTextView_autoSizeStepGranularity = 13967;

    public static final int AppCompatTextView_autoSizeTextType = 13968;

    public static final int AppCompatTextView_drawableBottomCompat = 13969;

    public static final int AppCompatTextView_drawableEndCompat = 13970;

    public static final int AppCompatTextView_drawableLeftCompat = 13971;

    public static final int AppCompatTextView_drawableRightCompat = 13972;

    public static final int AppCompatTextView_drawableStartCompat = 13973;

    public static final int AppCompatTextView_drawableTint = 13974;

    public static final int AppCompatTextView_drawableTintMode = 13975;

    public static final int AppCompatTextView_drawableTopCompat = 13976;

    public static final int AppCompatTextView_firstBaselineToTopHeight = 13977;

    public static final int AppCompatTextView_fontFamily = 13978;

    public static final int AppCompatTextView_fontVariationSettings = 13979;

    public static final int AppCompatTextView_lastBaselineToBottomHeight = 13980;

    public static final int AppCompatTextView_lineHeight = 13981;

    public static final int AppCompatTextView_textAllCaps = 13982;

    public static final int AppCompatTextView_textLocale = 13983;

    /**
     * The AppCompatTheme group is the largest here, 125 entries from 13984 to 14108. Its two
     * android_ entries take 13984 and 13985, and actionBarDivider starts the rest at 13986.
     */
    public static final int AppCompatTheme_actionBarDivider = 13986;

    public static final int AppCompatTheme_actionBarItemBackground = 13987;

    public static final int AppCompatTheme_actionBarPopupTheme = 13988;

    public static final int AppCompatTheme_actionBarSize = 13989;

    public static final int AppCompatTheme_actionBarSplitStyle = 13990;

    public static final int AppCompatTheme_actionBarStyle = 13991;

    public static final int AppCompatTheme_actionBarTabBarStyle = 13992;

    public static final int AppCompatTheme_actionBarTabStyle = 13993;

    public static final int AppCompatTheme_actionBarTabTextStyle = 13994;

    public static final int AppCompatTheme_actionBarTheme = 13995;

    public static final int AppCompatTheme_actionBarWidgetTheme = 13996;

    public static final int AppCompatTheme_actionButtonStyle = 13997;

    public static final int AppCompatTheme_actionDropDownStyle = 13998;

    public static final int AppCompatTheme_actionMenuTextAppearance = 13999;

    public static final int AppCompatTheme_actionMenuTextColor = 14000;

    public static final int AppCompatTheme_actionModeBackground = 14001;

    public static final int AppCompatTheme_actionModeCloseButtonStyle = 14002;

    public static final int AppCompatTheme_actionModeCloseDrawable = 14003;

    public static final int AppCompatTheme_actionModeCopyDrawable = 14004;

    public static final int AppCompatTheme_actionModeCutDrawable = 14005;

    public static final int AppCompatTheme_actionModeFindDrawable = 14006;

    public static final int AppCompatTheme_actionModePasteDrawable = 14007;

    public static final int AppCompatTheme_actionModePopupWindowStyle = 14008;

    public static final int AppCompatTheme_actionModeSelectAllDrawable = 14009;

    public static final int AppCompatTheme_actionModeShareDrawable = 14010;

    public static final int AppCompatTheme_actionModeSplitBackground = 14011;

    public static final int AppCompatTheme_actionModeStyle = 14012;

    public static final int AppCompatTheme_actionModeWebSearchDrawable = 14013;

    public static final int AppCompatTheme_actionOverflowButtonStyle = 14014;

    public static final int AppCompatTheme_actionOverflowMenuStyle = 14015;

    public static final int AppCompatTheme_activityChooserViewStyle = 14016;

    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 14017;

    public static final int AppCompatTheme_alertDialogCenterButtons = 14018;

    public static final int AppCompatTheme_alertDialogStyle = 14019;

    public static final int AppCompatTheme_alertDialogTheme = 14020;

    /**
     * This is 13985, lower than AppCompatTheme_actionBarDivider at 13986, although it is declared
     * later. Within a group the android_ entries take the lowest numbers, here 13984 and 13985,
     * before the rest.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = 13985;

    public static final int AppCompatTheme_android_windowIsFloating = 13984;

    public static final int AppCompatTheme_autoCompleteTextViewStyle = 14021;

    public static final int AppCompatTheme_borderlessButtonStyle = 14022;

    public static final int AppCompatTheme_buttonBarButtonStyle = 14023;

    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 14024;

    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 14025;

    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 14026;

    public static final int AppCompatTheme_buttonBarStyle = 14027;

    public static final int AppCompatTheme_buttonStyle = 14028;

    public static final int AppCompatTheme_buttonStyleSmall = 14029;

    public static final int AppCompatTheme_checkboxStyle = 14030;

    public static final int AppCompatTheme_checkedTextViewStyle = 14031;

    public static final int AppCompatTheme_colorAccent = 14032;

    public static final int AppCompatTheme_colorBackgroundFloating = 14033;

    public static final int AppCompatTheme_colorButtonNormal = 14034;

    public static final int AppCompatTheme_colorControlActivated = 14035;

    public static final int AppCompatTheme_colorControlHighlight = 14036;

    public static final int AppCompatTheme_colorControlNormal = 14037;

    public static final int AppCompatTheme_colorError = 14038;

    public static final int AppCompatTheme_colorPrimary = 14039;

    public static final int AppCompatTheme_colorPrimaryDark = 14040;

    public static final int AppCompatTheme_colorSwitchThumbNormal = 14041;

    public static final int AppCompatTheme_controlBackground = 14042;

    public static final int AppCompatTheme_dialogCornerRadius = 14043;

    public static final int AppCompatTheme_dialogPreferredPadding = 14044;

    public static final int AppCompatTheme_dialogTheme = 14045;

    public static final int AppCompatTheme_dividerHorizontal = 14046;

    public static final int AppCompatTheme_dividerVertical = 14047;

    public static final int AppCompatTheme_dropDownListViewStyle = 14048;

    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 14049;

    public static final int AppCompatTheme_editTextBackground = 14050;

    public static final int AppCompatTheme_editTextColor = 14051;

    public static final int AppCompatTheme_editTextStyle = 14052;

    public static final int AppCompatTheme_homeAsUpIndicator = 14053;

    public static final int AppCompatTheme_imageButtonStyle = 14054;

    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 14055;

    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 14056;

    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 14057;

    public static final int AppCompatTheme_listDividerAlertDialog = 14058;

    public static final int AppCompatTheme_listMenuViewStyle = 14059;

    public static final int AppCompatTheme_listPopupWindowStyle = 14060;

    public static final int AppCompatTheme_listPreferredItemHeight = 14061;

    public static final int AppCompatTheme_listPreferredItemHeightLarge = 14062;

    public static final int AppCompatTheme_listPreferredItemHeightSmall = 14063;

    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 14064;

    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 14065;

    public static final int AppCompatTheme_listPreferredItemPaddingRight = 14066;

    public static final int AppCompatTheme_listPreferredItemPaddingStart = 14067;

    public static final int AppCompatTheme_panelBackground = 14068;

    public static final int AppCompatTheme_panelMenuListTheme = 14069;

    public static final int AppCompatTheme_panelMenuListWidth = 14070;

    public static final int AppCompatTheme_popupMenuStyle = 14071;

    public static final int AppCompatTheme_popupWindowStyle = 14072;

    public static final int AppCompatTheme_radioButtonStyle = 14073;

    public static final int AppCompatTheme_ratingBarStyle = 14074;

    public static final int AppCompatTheme_ratingBarStyleIndicator = 14075;

    public static final int AppCompatTheme_ratingBarStyleSmall = 14076;

    public static final int AppCompatTheme_searchViewStyle = 14077;

    public static final int AppCompatTheme_seekBarStyle = 14078;

    public static final int AppCompatTheme_selectableItemBackground = 14079;

    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 14080;

    public static final int AppCompatTheme_spinnerDropDownItemStyle = 14081;

    public static final int AppCompatTheme_spinnerStyle = 14082;

    public static final int AppCompatTheme_switchStyle = 14083;

    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 14084;

    public static final int AppCompatTheme_textAppearanceListItem = 14085;

    public static final int AppCompatTheme_textAppearanceListItemSecondary = 14086;

    public static final int AppCompatTheme_textAppearanceListItemSmall = 14087;

    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 14088;

    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 14089;

    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 14090;

    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 14091;

    public static final int AppCompatTheme_textColorAlertDialogListItem = 14092;

    public static final int AppCompatTheme_textColorSearchUrl = 14093;

    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 14094;

    public static final int AppCompatTheme_toolbarStyle = 14095;

    public static final int AppCompatTheme_tooltipForegroundColor = 14096;

    public static final int AppCompatTheme_tooltipFrameBackground = 14097;

    public static final int AppCompatTheme_viewInflaterClass = 14098;

    public static final int AppCompatTheme_windowActionBar = 14099;

    public static final int AppCompatTheme_windowActionBarOverlay = 14100;

    public static final int AppCompatTheme_windowActionModeOverlay = 14101;

    public static final int AppCompatTheme_windowFixedHeightMajor = 14102;

    public static final int AppCompatTheme_windowFixedHeightMinor = 14103;

    public static final int AppCompatTheme_windowFixedWidthMajor = 14104;

    public static final int AppCompatTheme_windowFixedWidthMinor = 14105;

    public static final int AppCompatTheme_windowMinWidthMajor = 14106;

    public static final int AppCompatTheme_windowMinWidthMinor = 14107;

    public static final int AppCompatTheme_windowNoTitle = 14108;

    /**
     * The Badge group holds 14109 to 14115. BadgeButton and BadgeViewPro follow with their own
     * blocks, 14116 to 14119 and 14120 to 14124.
     */
    public static final int Badge_backgroundColor = 14109;

    public static final int Badge_badgeGravity = 14110;

    public static final int Badge_badgeTextColor = 14111;

    public static final int Badge_horizontalOffset = 14112;

    public static final int Badge_maxCharacterCount = 14113;

    public static final int Badge_number = 14114;

    public static final int Badge_verticalOffset = 14115;

    public static final int BadgeButton_btnBadgeColor = 14116;

    public static final int BadgeButton_btnBadgeHeight = 14117;

    public static final int BadgeButton_btnBadgeText = 14118;

    public static final int BadgeButton_btnBadgeVisible = 14119;

    public static final int BadgeViewPro_bgColor = 14120;

    /**
     * shape at 14121 and shape_type at 14122 are two separate constants with adjacent values.
     */
    public static final int BadgeViewPro_shape = 14121;

    public static final int BadgeViewPro_shape_type = 14122;

    public static final int BadgeViewPro_textColor = 14123;

    public static final int BadgeViewPro_textSize = 14124;

    public static final int BallPulseFooter_srlAnimatingColor = 14125;

    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 14126;

    public static final int BallPulseFooter_srlNormalColor = 14127;

    public static final int Banner_banner_default_image = 14128;

    public static final int Banner_banner_layout = 14129;

    public static final int Banner_delay_time = 14130;

    public static final int Banner_image_scale_type = 14131;

    public static final int Banner_indicator_drawable_selected = 14132;

    public static final int Banner_indicator_drawable_unselected = 14133;

    public static final int Banner_indicator_height = 14134;

    public static final int Banner_indicator_margin = 14135;

    public static final int Banner_indicator_width = 14136;

    public static final int Banner_is_auto_play = 14137;

    public static final int Banner_scroll_time = 14138;

    public static final int Banner_title_background = 14139;

    public static final int Banner_title_height = 14140;

    public static final int Banner_title_textcolor = 14141;

    public static final int Banner_title_textsize = 14142;

    /**
     * The names are used as they are spelled, so selectedRaduis and unSelectedRaduis must be
     * referenced exactly like this.
     */
    public static final int BezierBannerView_selectedColor = 14143;

    public static final int BezierBannerView_selectedRaduis = 14144;

    public static final int BezierBannerView_spacing = 14145;

    public static final int BezierBannerView_unSelectedColor = 14146;

    public static final int BezierBannerView_unSelectedRaduis = 14147;

    public static final int BezierRadarHeader_srlAccentColor = 14148;

    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 14149;

    public static final int BezierRadarHeader_srlPrimaryColor = 14150;

    public static final int BottomAppBar_backgroundTint = 14151;

    public static final int BottomAppBar_elevation = 14152;

    public static final int BottomAppBar_fabAlignmentMode = 14153;

    public static final int BottomAppBar_fabAnimationMode = 14154;

    public static final int BottomAppBar_fabCradleMargin = 14155;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 14156;

    public static final int BottomAppBar_fabCradleVerticalOffset = 14157;

    public static final int BottomAppBar_hideOnScroll = 14158;

    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 14159;

    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 14160;

    public static final int BottomAppBar_paddingRightSystemWindowInsets = 14161;

    public static final int BottomBar_bottomBgColor = 14162;

    public static final int BottomBar_bottomSelectColor = 14163;

    public static final int BottomBar_selectColor = 14164;

    public static final int BottomBar_unSelectColor = 14165;

    public static final int BottomNavigationView_backgroundTint = 14166;

    public static final int BottomNavigationView_elevation = 14167;

    public static final int BottomNavigationView_itemBackground = 14168;

    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 14169;

    public static final int BottomNavigationView_itemIconSize = 14170;

    public static final int BottomNavigationView_itemIconTint = 14171;

    public static final int BottomNavigationView_itemRippleColor = 14172;

    public static final int BottomNavigationView_itemTextAppearanceActive = 14173;

    public static final int BottomNavigationView_itemTextAppearanceInactive = 14174;

    public static final int BottomNavigationView_itemTextColor = 14175;

    public static final int BottomNavigationView_labelVisibilityMode = 14176;

    public static final int BottomNavigationView_menu = 14177;

    /**
     * The android_ entry here also comes first, at 14178. The group then runs through
     * behavior_peekHeight at 14185, the highest value in the class.
     */
    public static final int BottomSheetBehavior_Layout_android_elevation = 14178;

    public static final int BottomSheetBehavior_Layout_backgroundTint = 14179;

    public static final int BottomSheetBehavior_Layout_behavior_draggable = 14180;

    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 14181;

    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 14182;

    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 14183;

    public static final int BottomSheetBehavior_Layout_behavior_hideable = 14184;

    /**
     * This is the top of the contiguous range. A constant appended after it would follow at 14186
     * only if the numbering keeps the same pattern.
     */
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 14185;
  }
}
