package com.gartavo.qiudai;

// Styleable constants that map attribute names to resource identifiers.
// Resource index constants for view attributes.
// Nested styleable constants for the attributes of custom views.
// Holds the nested styleable class with resource identifier constants for custom view attributes.
/**
 * Every field in this class is a static final int with a constant initializer, so each one is a
 * compile-time constant. Java copies such values into every class that reads them. A changed
 * number here therefore does not reach already-compiled callers until they are recompiled as well.
 * Because the fields are constant expressions, they can also serve as annotation arguments and
 * switch case labels, which a non-final static field could not.
 */
/**
 * Every field below is a static final int set from a literal, so Java treats it as a constant
 * expression. Readers get the number copied into their own compiled classes. Editing a value here
 * does not reach a class that is not recompiled; that class keeps the old number.
 */
/**
 * Resource-id holders; this section maps layout resource names to their integer ids.
 */
/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant. The
 * compiler copies the number into each class that reads it instead of looking it up at run time.
 * If a value here changes, any class compiled against the old value keeps the old number until it
 * is recompiled too. Being constants, these fields can also be used as case labels in a switch.
 */
public final class R2 {
  /**
   * The values from 13856 to 14185 run with no gaps and no repeats, so each of those
   * 330 constants has its own number. A new constant needs a value outside that range, or some
   * other value has to move.
   */
  /**
   * Every constant here is a static final int set from a literal, so it is a compile-time
   * constant. Java copies the number into each class that uses it, and the name can serve as a
   * switch case label. If a number here is edited, classes that use it keep the old value until
   * they are recompiled too. The values shown run from 14186 to 14501 and none repeats. Two names
   * sharing a number could not both be case labels in one switch, and a lookup by number could not
   * tell them apart.
   */
  /**
   * The 280 constants from 0x39fd to 0x3b14 take distinct values forming one unbroken run
   * (0x3b14 - 0x39fd + 1 = 280). Any new entry should keep both the uniqueness and the run.
   * Two equal values would make the same number mean two attributes, and would stop both from
   * serving as case labels in one switch.
   */
  /**
   * Every constant from 15125 through 15464 has its own value. That is 340 names
   * and 340 numbers, with no gaps and no repeats. Names are grouped by the text before their first
   * underscore, and each group takes one unbroken run of numbers. Hand-editing one value can give
   * two names the same number, and then lookups by number can no longer tell them apart.
   */
    /**
     * Each name joins an owner prefix and an attribute name with an underscore, as in
     * Toolbar_title or WaveSideBar_sidebar_text_size. Owner prefixes such as bio_round_progressBar
     * or ucrop_UCropView contain underscores themselves, so the first underscore is not a reliable
     * place to split a name. The group spans 15465 to 15657 and does not overlap the style group
     * below. Among these fields, one int never stands for both a style entry and a styleable
     * entry. Values do not always follow declaration order, and several runs below are numbered
     * differently from their alphabetical listing.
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
     * behavior_peekHeight at 14185, the highest value of that run.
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

    /**
     * Within each name prefix the numbers are consecutive and rise by one per line. This holds
     * only inside a group, and several groups below are listed out of numeric order.
     */
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 14186;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 14187;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 14188;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 14189;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 14190;
    public static final int ButtonBarLayout_allowStacking = 14191;
    /**
     * The two android_ entries come first, at 14192 and 14193, ahead of the card and content
     * names. The CardView group holds 13 values, 14192 through 14204.
     */
    public static final int CardView_android_minWidth = 14192;
    public static final int CardView_android_minHeight = 14193;
    public static final int CardView_cardBackgroundColor = 14194;
    public static final int CardView_cardCornerRadius = 14195;
    public static final int CardView_cardElevation = 14196;
    public static final int CardView_cardMaxElevation = 14197;
    public static final int CardView_cardPreventCornerOverlap = 14198;
    public static final int CardView_cardUseCompatPadding = 14199;
    public static final int CardView_contentPadding = 14200;
    public static final int CardView_contentPaddingBottom = 14201;
    public static final int CardView_contentPaddingLeft = 14202;
    public static final int CardView_contentPaddingRight = 14203;
    public static final int CardView_contentPaddingTop = 14204;
    /**
     * The android_ entries are not in alphabetical order: textAppearance, textColor, ellipsize,
     * maxWidth, text, checkable. Their numbers still ascend in the listed order. Sorting these
     * lines by name would not change any value, but it would break the rule that each line is one
     * more than the line before. The Chip group holds 41 values, 14205 through 14245.
     */
    public static final int Chip_android_textAppearance = 14205;
    public static final int Chip_android_textColor = 14206;
    public static final int Chip_android_ellipsize = 14207;
    public static final int Chip_android_maxWidth = 14208;
    public static final int Chip_android_text = 14209;
    public static final int Chip_android_checkable = 14210;
    public static final int Chip_checkedIcon = 14211;
    public static final int Chip_checkedIconEnabled = 14212;
    public static final int Chip_checkedIconTint = 14213;
    public static final int Chip_checkedIconVisible = 14214;
    public static final int Chip_chipBackgroundColor = 14215;
    public static final int Chip_chipCornerRadius = 14216;
    public static final int Chip_chipEndPadding = 14217;
    public static final int Chip_chipIcon = 14218;
    public static final int Chip_chipIconEnabled = 14219;
    public static final int Chip_chipIconSize = 14220;
    public static final int Chip_chipIconTint = 14221;
    public static final int Chip_chipIconVisible = 14222;
    public static final int Chip_chipMinHeight = 14223;
    public static final int Chip_chipMinTouchTargetSize = 14224;
    public static final int Chip_chipStartPadding = 14225;
    public static final int Chip_chipStrokeColor = 14226;
    public static final int Chip_chipStrokeWidth = 14227;
    public static final int Chip_chipSurfaceColor = 14228;
    public static final int Chip_closeIcon = 14229;
    public static final int Chip_closeIconEnabled = 14230;
    public static final int Chip_closeIconEndPadding = 14231;
    public static final int Chip_closeIconSize = 14232;
    public static final int Chip_closeIconStartPadding = 14233;
    public static final int Chip_closeIconTint = 14234;
    public static final int Chip_closeIconVisible = 14235;
    public static final int Chip_ensureMinTouchTargetSize = 14236;
    public static final int Chip_hideMotionSpec = 14237;
    public static final int Chip_iconEndPadding = 14238;
    public static final int Chip_iconStartPadding = 14239;
    public static final int Chip_rippleColor = 14240;
    public static final int Chip_shapeAppearance = 14241;
    public static final int Chip_shapeAppearanceOverlay = 14242;
    public static final int Chip_showMotionSpec = 14243;
    public static final int Chip_textEndPadding = 14244;
    public static final int Chip_textStartPadding = 14245;
    /**
     * ChipGroup follows straight on from Chip at 14246 even though the names share a prefix. Chip_
     * and ChipGroup_ are separate groups with separate ranges.
     */
    public static final int ChipGroup_checkedChip = 14246;
    public static final int ChipGroup_chipSpacing = 14247;
    public static final int ChipGroup_chipSpacingHorizontal = 14248;
    public static final int ChipGroup_chipSpacingVertical = 14249;
    public static final int ChipGroup_selectionRequired = 14250;
    public static final int ChipGroup_singleLine = 14251;
    public static final int ChipGroup_singleSelection = 14252;
    public static final int CircleImageView_civ_border_color = 14253;
    public static final int CircleImageView_civ_border_overlay = 14254;
    public static final int CircleImageView_civ_border_width = 14255;
    public static final int CircleImageView_civ_fill_color = 14256;
    public static final int CirclePageIndicator_android_orientation = 14257;
    public static final int CirclePageIndicator_android_background = 14258;
    public static final int CirclePageIndicator_centered = 14259;
    public static final int CirclePageIndicator_circleRadius = 14260;
    public static final int CirclePageIndicator_fillColor = 14261;
    public static final int CirclePageIndicator_pageColor = 14262;
    public static final int CirclePageIndicator_snap = 14263;
    public static final int CirclePageIndicator_strokeColor = 14264;
    public static final int CirclePageIndicator_strokeWidth = 14265;
    public static final int CircleRelativeLayoutLayout_background_alpha = 14266;
    public static final int CircleRelativeLayoutLayout_background_color = 14267;
    public static final int CityPickerView_citypicker_text_cancel_color = 14268;
    public static final int CityPickerView_citypicker_text_confirm_color = 14269;
    public static final int CityPickerView_citypicker_title_action_size = 14270;
    public static final int CityPickerView_citypicker_title_background = 14271;
    public static final int CityPickerView_citypicker_title_text_size = 14272;
    public static final int CityPickerView_citypicker_wheel_color = 14273;
    public static final int CityPickerView_citypicker_wheel_text_color = 14274;
    public static final int CityPickerView_citypicker_wheel_text_size = 14275;
    /**
     * ClassicsFooter and ClassicsHeader use many of the same attribute names, but each group has
     * its own numbers. For example, srlAccentColor is 14276 here and 14287 in ClassicsHeader, so a
     * value from one group cannot stand in for the other. The footer group holds 11 values, 14276
     * through 14286.
     */
    public static final int ClassicsFooter_srlAccentColor = 14276;
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 14277;
    public static final int ClassicsFooter_srlDrawableArrow = 14278;
    public static final int ClassicsFooter_srlDrawableArrowSize = 14279;
    public static final int ClassicsFooter_srlDrawableMarginRight = 14280;
    public static final int ClassicsFooter_srlDrawableProgress = 14281;
    public static final int ClassicsFooter_srlDrawableProgressSize = 14282;
    public static final int ClassicsFooter_srlDrawableSize = 14283;
    public static final int ClassicsFooter_srlFinishDuration = 14284;
    public static final int ClassicsFooter_srlPrimaryColor = 14285;
    public static final int ClassicsFooter_srlTextSizeTitle = 14286;
    /**
     * The header group holds 14 values, 14287 through 14300. It has three names the footer group
     * lacks: srlEnableLastTime, srlTextSizeTime and srlTextTimeMarginTop.
     */
    public static final int ClassicsHeader_srlAccentColor = 14287;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 14288;
    public static final int ClassicsHeader_srlDrawableArrow = 14289;
    public static final int ClassicsHeader_srlDrawableArrowSize = 14290;
    public static final int ClassicsHeader_srlDrawableMarginRight = 14291;
    public static final int ClassicsHeader_srlDrawableProgress = 14292;
    public static final int ClassicsHeader_srlDrawableProgressSize = 14293;
    public static final int ClassicsHeader_srlDrawableSize = 14294;
    public static final int ClassicsHeader_srlEnableLastTime = 14295;
    public static final int ClassicsHeader_srlFinishDuration = 14296;
    public static final int ClassicsHeader_srlPrimaryColor = 14297;
    public static final int ClassicsHeader_srlTextSizeTime = 14298;
    public static final int ClassicsHeader_srlTextSizeTitle = 14299;
    public static final int ClassicsHeader_srlTextTimeMarginTop = 14300;
    /**
     * These two Layout_ entries are listed before the main CollapsingToolbarLayout group but hold
     * the higher numbers 14318 and 14319, just after toolbarId at 14317. Do not work out a value
     * from its neighbouring line here.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14318;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14319;
    /**
     * The main group starts at 14301, one past ClassicsHeader_srlTextTimeMarginTop at 14300, and
     * ends at toolbarId 14317. That makes 17 values.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 14301;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 14302;
    public static final int CollapsingToolbarLayout_contentScrim = 14303;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 14304;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 14305;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 14306;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 14307;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 14308;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 14309;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 14310;
    public static final int CollapsingToolbarLayout_maxLines = 14311;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 14312;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 14313;
    public static final int CollapsingToolbarLayout_statusBarScrim = 14314;
    public static final int CollapsingToolbarLayout_title = 14315;
    public static final int CollapsingToolbarLayout_titleEnabled = 14316;
    public static final int CollapsingToolbarLayout_toolbarId = 14317;
    /**
     * ColorStateListItem_android_alpha at 14321 and ColorStateListItem_alpha at 14322 are separate
     * entries whose names differ only by the android_ part. Mixing them up gives the wrong number.
     */
    public static final int ColorStateListItem_android_color = 14320;
    public static final int ColorStateListItem_android_alpha = 14321;
    public static final int ColorStateListItem_alpha = 14322;
    public static final int CompoundButton_android_button = 14323;
    public static final int CompoundButton_buttonCompat = 14324;
    public static final int CompoundButton_buttonTint = 14325;
    public static final int CompoundButton_buttonTintMode = 14326;
    /**
     * The ConstraintLayout_Layout group covers 14327 through 14386, which is 60 values. The
     * android_ entries lead the group in a non-alphabetical order.
     */
    public static final int ConstraintLayout_Layout_android_orientation = 14327;
    public static final int ConstraintLayout_Layout_android_maxWidth = 14328;
    public static final int ConstraintLayout_Layout_android_maxHeight = 14329;
    public static final int ConstraintLayout_Layout_android_minWidth = 14330;
    public static final int ConstraintLayout_Layout_android_minHeight = 14331;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14332;
    public static final int ConstraintLayout_Layout_barrierDirection = 14333;
    public static final int ConstraintLayout_Layout_chainUseRtl = 14334;
    public static final int ConstraintLayout_Layout_constraintSet = 14335;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14336;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 14337;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 14338;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 14339;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 14340;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 14341;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 14342;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 14343;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 14344;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 14345;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 14346;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 14347;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 14348;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 14349;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 14350;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 14351;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 14352;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 14353;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 14354;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 14355;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 14356;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 14357;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 14358;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 14359;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 14360;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 14361;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 14362;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 14363;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 14364;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 14365;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 14366;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 14367;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 14368;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 14369;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 14370;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 14371;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 14372;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 14373;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 14374;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 14375;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 14376;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 14377;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 14378;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 14379;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 14380;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 14381;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 14382;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 14383;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 14384;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 14385;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 14386;
    /**
     * The placeholder entries carry on from the Layout_ group at 14387 and 14388, although their
     * names do not include Layout_.
     */
    public static final int ConstraintLayout_placeholder_content = 14387;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 14388;
    /**
     * The ConstraintSet group covers 14389 through 14468, which is 80 values. It repeats most of
     * the ConstraintLayout_Layout names without the Layout_ part, but every number is different.
     * For example, layout_constrainedHeight is 14337 in that group and 14420 here.
     */
    public static final int ConstraintSet_android_orientation = 14389;
    /**
     * android_id and android_visibility appear in this group but not in ConstraintLayout_Layout.
     * That is one reason the two groups differ in size.
     */
    public static final int ConstraintSet_android_id = 14390;
    public static final int ConstraintSet_android_visibility = 14391;
    public static final int ConstraintSet_android_layout_width = 14392;
    public static final int ConstraintSet_android_layout_height = 14393;
    public static final int ConstraintSet_android_layout_marginLeft = 14394;
    public static final int ConstraintSet_android_layout_marginTop = 14395;
    public static final int ConstraintSet_android_layout_marginRight = 14396;
    public static final int ConstraintSet_android_layout_marginBottom = 14397;
    public static final int ConstraintSet_android_maxWidth = 14398;
    public static final int ConstraintSet_android_maxHeight = 14399;
    public static final int ConstraintSet_android_minWidth = 14400;
    public static final int ConstraintSet_android_minHeight = 14401;
    public static final int ConstraintSet_android_alpha = 14402;
    public static final int ConstraintSet_android_transformPivotX = 14403;
    public static final int ConstraintSet_android_transformPivotY = 14404;
    public static final int ConstraintSet_android_translationX = 14405;
    public static final int ConstraintSet_android_translationY = 14406;
    public static final int ConstraintSet_android_scaleX = 14407;
    public static final int ConstraintSet_android_scaleY = 14408;
    public static final int ConstraintSet_android_rotation = 14409;
    public static final int ConstraintSet_android_rotationX = 14410;
    public static final int ConstraintSet_android_rotationY = 14411;
    /**
     * android_layout_marginStart and android_layout_marginEnd sit after the rotation entries
     * rather than next to the other margins. Their numbers follow the listed order, 14412 and
     * 14413.
     */
    public static final int ConstraintSet_android_layout_marginStart = 14412;
    public static final int ConstraintSet_android_layout_marginEnd = 14413;
    public static final int ConstraintSet_android_translationZ = 14414;
    public static final int ConstraintSet_android_elevation = 14415;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 14416;
    public static final int ConstraintSet_barrierDirection = 14417;
    public static final int ConstraintSet_chainUseRtl = 14418;
    public static final int ConstraintSet_constraint_referenced_ids = 14419;
    public static final int ConstraintSet_layout_constrainedHeight = 14420;
    public static final int ConstraintSet_layout_constrainedWidth = 14421;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 14422;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 14423;
    public static final int ConstraintSet_layout_constraintBottom_creator = 14424;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 14425;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 14426;
    public static final int ConstraintSet_layout_constraintCircle = 14427;
    public static final int ConstraintSet_layout_constraintCircleAngle = 14428;
    public static final int ConstraintSet_layout_constraintCircleRadius = 14429;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 14430;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 14431;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 14432;
    public static final int ConstraintSet_layout_constraintGuide_begin = 14433;
    public static final int ConstraintSet_layout_constraintGuide_end = 14434;
    public static final int ConstraintSet_layout_constraintGuide_percent = 14435;
    public static final int ConstraintSet_layout_constraintHeight_default = 14436;
    public static final int ConstraintSet_layout_constraintHeight_max = 14437;
    public static final int ConstraintSet_layout_constraintHeight_min = 14438;
    public static final int ConstraintSet_layout_constraintHeight_percent = 14439;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 14440;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 14441;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 14442;
    public static final int ConstraintSet_layout_constraintLeft_creator = 14443;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 14444;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 14445;
    public static final int ConstraintSet_layout_constraintRight_creator = 14446;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 14447;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 14448;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 14449;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 14450;
    public static final int ConstraintSet_layout_constraintTop_creator = 14451;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 14452;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 14453;
    public static final int ConstraintSet_layout_constraintVertical_bias = 14454;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 14455;
    public static final int ConstraintSet_layout_constraintVertical_weight = 14456;
    public static final int ConstraintSet_layout_constraintWidth_default = 14457;
    public static final int ConstraintSet_layout_constraintWidth_max = 14458;
    public static final int ConstraintSet_layout_constraintWidth_min = 14459;
    public static final int ConstraintSet_layout_constraintWidth_percent = 14460;
    public static final int ConstraintSet_layout_editor_absoluteX = 14461;
    public static final int ConstraintSet_layout_editor_absoluteY = 14462;
    public static final int ConstraintSet_layout_goneMarginBottom = 14463;
    public static final int ConstraintSet_layout_goneMarginEnd = 14464;
    public static final int ConstraintSet_layout_goneMarginLeft = 14465;
    public static final int ConstraintSet_layout_goneMarginRight = 14466;
    public static final int ConstraintSet_layout_goneMarginStart = 14467;
    public static final int ConstraintSet_layout_goneMarginTop = 14468;
    /**
     * The CoordinatorLayout_Layout entries, 14471 through 14477, are listed before keylines and
     * statusBarBackground. Those two hold the lower numbers 14469 and 14470.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 14471;
    public static final int CoordinatorLayout_Layout_layout_anchor = 14472;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 14473;
    public static final int CoordinatorLayout_Layout_layout_behavior = 14474;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 14475;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 14476;
    public static final int CoordinatorLayout_Layout_layout_keyline = 14477;
    /**
     * keylines is the lowest number in the CoordinatorLayout family, although it is listed after
     * the Layout_ entries.
     */
    public static final int CoordinatorLayout_keylines = 14469;
    public static final int CoordinatorLayout_statusBarBackground = 14470;
    /**
     * The CustomShapTextView prefix is used exactly as spelled. Any lookup by name must match this
     * spelling.
     */
    public static final int CustomShapTextView_paintNormalColor = 14478;
    public static final int CustomShapTextView_paintSelectColor = 14479;
    public static final int DrawerArrowToggle_arrowHeadLength = 14480;
    public static final int DrawerArrowToggle_arrowShaftLength = 14481;
    public static final int DrawerArrowToggle_barLength = 14482;
    public static final int DrawerArrowToggle_color = 14483;
    public static final int DrawerArrowToggle_drawableSize = 14484;
    public static final int DrawerArrowToggle_gapBetweenBars = 14485;
    public static final int DrawerArrowToggle_spinBars = 14486;
    public static final int DrawerArrowToggle_thickness = 14487;
    /**
     * The three DropBoxHeader drawables are numbered 14488 through 14490, in the same order as
     * their name suffixes.
     */
    public static final int DropBoxHeader_dhDrawable1 = 14488;
    public static final int DropBoxHeader_dhDrawable2 = 14489;
    public static final int DropBoxHeader_dhDrawable3 = 14490;
    /**
     * The EmptyView entries keep their qmui_ prefix as part of the attribute name, at 14491
     * through 14494.
     */
    public static final int EmptyView_qmui_btn_text = 14491;
    public static final int EmptyView_qmui_detail_text = 14492;
    public static final int EmptyView_qmui_show_loading = 14493;
    public static final int EmptyView_qmui_title_text = 14494;
    /**
     * These Behavior_Layout entries hold 14500 and 14501, above the ExtendedFloatingActionButton
     * entries that start at 14495 below them. Listing order again differs from numeric order.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 14500;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 14501;
    /**
     * The main ExtendedFloatingActionButton entries start at 14495, one past
     * EmptyView_qmui_title_text at 14494.
     */
    public static final int ExtendedFloatingActionButton_elevation = 14495;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 14496;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 14497;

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
     * The RangeSeekBar group takes the last nineteen values of this run, 0x3b02 to 0x3b14, and
     * continues from 15125 below.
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
     * This is the highest value of the run from 0x39fd. The constant after it takes 0x3b15
     * (15125), which keeps the run unbroken.
     */
    public static final int RangeSeekBar_rsb_mode = 0x00003b14;

    /**
     * These are compile-time constants, so code that reads them gets the literal number built into
     * it. After any value changes, every user must be recompiled, or it keeps the old number.
     */
    public static final int RangeSeekBar_rsb_progress_color = 15125;
    public static final int RangeSeekBar_rsb_progress_default_color = 15126;
    public static final int RangeSeekBar_rsb_progress_drawable = 15127;
    public static final int RangeSeekBar_rsb_progress_drawable_default = 15128;
    public static final int RangeSeekBar_rsb_progress_height = 15129;
    public static final int RangeSeekBar_rsb_progress_radius = 15130;
    public static final int RangeSeekBar_rsb_step_auto_bonding = 15131;
    public static final int RangeSeekBar_rsb_step_color = 15132;
    public static final int RangeSeekBar_rsb_step_drawable = 15133;
    public static final int RangeSeekBar_rsb_step_height = 15134;
    public static final int RangeSeekBar_rsb_step_radius = 15135;
    public static final int RangeSeekBar_rsb_step_width = 15136;
    public static final int RangeSeekBar_rsb_steps = 15137;
    public static final int RangeSeekBar_rsb_thumb_drawable = 15138;
    public static final int RangeSeekBar_rsb_thumb_height = 15139;
    public static final int RangeSeekBar_rsb_thumb_inactivated_drawable = 15140;
    public static final int RangeSeekBar_rsb_thumb_scale_ratio = 15141;
    public static final int RangeSeekBar_rsb_thumb_width = 15142;
    public static final int RangeSeekBar_rsb_tick_mark_gravity = 15143;
    public static final int RangeSeekBar_rsb_tick_mark_in_range_text_color = 15144;
    public static final int RangeSeekBar_rsb_tick_mark_layout_gravity = 15145;
    public static final int RangeSeekBar_rsb_tick_mark_mode = 15146;
    public static final int RangeSeekBar_rsb_tick_mark_number = 15147;
    public static final int RangeSeekBar_rsb_tick_mark_text_array = 15148;
    public static final int RangeSeekBar_rsb_tick_mark_text_color = 15149;
    public static final int RangeSeekBar_rsb_tick_mark_text_margin = 15150;
    public static final int RangeSeekBar_rsb_tick_mark_text_size = 15151;
    public static final int RangeSlider_values = 15152;
    public static final int RatingBarView_clickable = 15153;
    public static final int RatingBarView_starCount = 15154;
    public static final int RatingBarView_starEmpty = 15155;
    public static final int RatingBarView_starFill = 15156;
    public static final int RatingBarView_starImageSize = 15157;
    public static final int RatingBarView_starMargin = 15158;
    public static final int RechargeItemView_diamond = 15159;
    public static final int RechargeItemView_isSel = 15160;
    public static final int RechargeItemView_money = 15161;
    /**
     * RecycleListView and RecyclerView are different groups with separate runs: 15162–15163 here
     * and 15164–15175 for RecyclerView. The names sort next to each other and differ by only a few
     * letters.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 15162;
    public static final int RecycleListView_paddingTopNoTitle = 15163;
    public static final int RecyclerView_android_clipToPadding = 15165;
    public static final int RecyclerView_android_descendantFocusability = 15166;
    /**
     * Within a group, android-namespace attributes get the lowest numbers, and the group's own
     * attributes follow. So RecyclerView_android_orientation is 15164, offset 0 in the 15164–15175
     * run, even though it is listed after clipToPadding (15165, offset 1) and
     * descendantFocusability (15166, offset 2). Read positions from the values, not from the
     * listing order.
     */
    public static final int RecyclerView_android_orientation = 15164;
    public static final int RecyclerView_fastScrollEnabled = 15167;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 15168;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 15169;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 15170;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 15171;
    public static final int RecyclerView_layoutManager = 15172;
    public static final int RecyclerView_reverseLayout = 15173;
    public static final int RecyclerView_spanCount = 15174;
    public static final int RecyclerView_stackFromEnd = 15175;
    /**
     * android_scaleType opens the RoundedImageView run at 15176. The riv_ attributes follow from
     * 15177 to 15184.
     */
    public static final int RoundedImageView_android_scaleType = 15176;
    public static final int RoundedImageView_riv_border_color = 15177;
    public static final int RoundedImageView_riv_border_width = 15178;
    public static final int RoundedImageView_riv_corner_radius = 15179;
    public static final int RoundedImageView_riv_mutate_background = 15180;
    public static final int RoundedImageView_riv_oval = 15181;
    public static final int RoundedImageView_riv_tile_mode = 15182;
    public static final int RoundedImageView_riv_tile_mode_x = 15183;
    public static final int RoundedImageView_riv_tile_mode_y = 15184;
    public static final int SVGAImageView_antiAlias = 15185;
    public static final int SVGAImageView_autoPlay = 15186;
    public static final int SVGAImageView_clearsAfterStop = 15187;
    public static final int SVGAImageView_fillMode = 15188;
    public static final int SVGAImageView_loopCount = 15189;
    public static final int SVGAImageView_source = 15190;
    public static final int ScrimInsetsFrameLayout_insetForeground = 15191;
    /**
     * This group has one entry, 15192. It falls between ScrimInsetsFrameLayout (15191) and
     * SearchView (15193).
     */
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 15192;
    public static final int SearchView_android_focusable = 15193;
    /**
     * SearchView's android attributes are listed in reverse of their numbers: maxWidth is 15194,
     * inputType 15195 and imeOptions 15196. focusable (15193) starts the run, and closeIcon
     * (15197) is the first non-android entry.
     */
    public static final int SearchView_android_imeOptions = 15196;
    public static final int SearchView_android_inputType = 15195;
    public static final int SearchView_android_maxWidth = 15194;
    public static final int SearchView_closeIcon = 15197;
    public static final int SearchView_commitIcon = 15198;
    public static final int SearchView_defaultQueryHint = 15199;
    public static final int SearchView_goIcon = 15200;
    public static final int SearchView_iconifiedByDefault = 15201;
    public static final int SearchView_layout = 15202;
    public static final int SearchView_queryBackground = 15203;
    public static final int SearchView_queryHint = 15204;
    public static final int SearchView_searchHintIcon = 15205;
    public static final int SearchView_searchIcon = 15206;
    public static final int SearchView_submitBackground = 15207;
    public static final int SearchView_suggestionRowLayout = 15208;
    public static final int SearchView_voiceIcon = 15209;
    public static final int ShadowImageView_shadowColor = 15210;
    public static final int ShadowImageView_shadowRound = 15211;
    public static final int ShadowImageView_shadowSrc = 15212;
    public static final int ShapeAppearance_cornerFamily = 15213;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 15214;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 15215;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 15216;
    public static final int ShapeAppearance_cornerFamilyTopRight = 15217;
    public static final int ShapeAppearance_cornerSize = 15218;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 15219;
    public static final int ShapeAppearance_cornerSizeBottomRight = 15220;
    public static final int ShapeAppearance_cornerSizeTopLeft = 15221;
    public static final int ShapeAppearance_cornerSizeTopRight = 15222;
    /**
     * An attribute name shared across groups gets a separate number in each group. Here
     * shapeAppearance is 15223, but TextInputLayout_shapeAppearance is 15441. A value identifies
     * an attribute within one group only.
     */
    public static final int ShapeableImageView_shapeAppearance = 15223;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 15224;
    public static final int ShapeableImageView_strokeColor = 15225;
    public static final int ShapeableImageView_strokeWidth = 15226;
    public static final int SimpleMarqueeView_smvTextColor = 15227;
    public static final int SimpleMarqueeView_smvTextEllipsize = 15228;
    public static final int SimpleMarqueeView_smvTextGravity = 15229;
    public static final int SimpleMarqueeView_smvTextSingleLine = 15230;
    public static final int SimpleMarqueeView_smvTextSize = 15231;
    public static final int Slider_android_enabled = 15232;
    /**
     * stepSize (15234) is listed before value (15233). The android run goes enabled 15232, value
     * 15233, stepSize 15234, valueFrom 15235, valueTo 15236.
     */
    public static final int Slider_android_stepSize = 15234;
    public static final int Slider_android_value = 15233;
    public static final int Slider_android_valueFrom = 15235;
    public static final int Slider_android_valueTo = 15236;
    public static final int Slider_haloColor = 15237;
    public static final int Slider_haloRadius = 15238;
    public static final int Slider_labelBehavior = 15239;
    public static final int Slider_labelStyle = 15240;
    public static final int Slider_thumbColor = 15241;
    public static final int Slider_thumbElevation = 15242;
    public static final int Slider_thumbRadius = 15243;
    public static final int Slider_tickColor = 15244;
    public static final int Slider_tickColorActive = 15245;
    public static final int Slider_tickColorInactive = 15246;
    public static final int Slider_trackColor = 15247;
    public static final int Slider_trackColorActive = 15248;
    public static final int Slider_trackColorInactive = 15249;
    public static final int Slider_trackHeight = 15250;
    /**
     * These two nested-layout entries are listed at the top of SmartRefreshLayout but numbered
     * last in its run. They come right after srlReboundDuration (15284) as 15285 and 15286, so the
     * group spans 15251–15286.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 15285;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 15286;
    public static final int SmartRefreshLayout_srlAccentColor = 15251;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 15252;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 15253;
    public static final int SmartRefreshLayout_srlDragRate = 15254;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 15255;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 15256;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 15257;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 15258;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 15259;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 15260;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 15261;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 15262;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 15263;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 15264;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 15265;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 15266;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 15267;
    public static final int SmartRefreshLayout_srlEnableRefresh = 15268;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 15269;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 15270;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 15271;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 15272;
    public static final int SmartRefreshLayout_srlFooterHeight = 15273;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 15274;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 15275;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 15276;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 15277;
    public static final int SmartRefreshLayout_srlHeaderHeight = 15278;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 15279;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 15280;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 15281;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 15282;
    public static final int SmartRefreshLayout_srlPrimaryColor = 15283;
    public static final int SmartRefreshLayout_srlReboundDuration = 15284;
    public static final int Snackbar_snackbarButtonStyle = 15287;
    public static final int Snackbar_snackbarStyle = 15288;
    public static final int Snackbar_snackbarTextViewStyle = 15289;
    /**
     * The android attribute takes the first number of the SnackbarLayout run (15290), ahead of the
     * alphabetically earlier actionTextColorAlpha (15291).
     */
    public static final int SnackbarLayout_android_maxWidth = 15290;
    public static final int SnackbarLayout_actionTextColorAlpha = 15291;
    public static final int SnackbarLayout_animationMode = 15292;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 15293;
    public static final int SnackbarLayout_backgroundTint = 15294;
    public static final int SnackbarLayout_backgroundTintMode = 15295;
    public static final int SnackbarLayout_elevation = 15296;
    public static final int SnackbarLayout_maxActionInlineWidth = 15297;
    /**
     * SpEditText is its own two-entry run, 15298–15299. It is unrelated to Spinner, which starts
     * at 15300.
     */
    public static final int SpEditText_react_keys = 15298;
    public static final int SpEditText_sp_mode = 15299;
    /**
     * dropDownWidth is listed first but is the last android attribute in Spinner at 15303.
     * entries, popupBackground and prompt take 15300–15302, and popupTheme follows at 15304.
     */
    public static final int Spinner_android_dropDownWidth = 15303;
    public static final int Spinner_android_entries = 15300;
    public static final int Spinner_android_popupBackground = 15301;
    public static final int Spinner_android_prompt = 15302;
    public static final int Spinner_popupTheme = 15304;
    /**
     * This entry is listed before StateListDrawable but numbered after it. StateListDrawable takes
     * 15305–15310, and this one is 15311, a separate single-entry group.
     */
    public static final int StateListDrawableItem_android_drawable = 15311;
    public static final int StateListDrawable_android_constantSize = 15308;
    public static final int StateListDrawable_android_dither = 15305;
    public static final int StateListDrawable_android_enterFadeDuration = 15309;
    public static final int StateListDrawable_android_exitFadeDuration = 15310;
    public static final int StateListDrawable_android_variablePadding = 15307;
    public static final int StateListDrawable_android_visible = 15306;
    public static final int StoreHouseHeader_shhDropHeight = 15312;
    public static final int StoreHouseHeader_shhEnableFadeAnimation = 15313;
    public static final int StoreHouseHeader_shhLineWidth = 15314;
    public static final int StoreHouseHeader_shhText = 15315;
    public static final int StrokeTextView_borderColor = 15316;
    public static final int SubsamplingScaleImageView_assetName = 15317;
    public static final int SubsamplingScaleImageView_panEnabled = 15318;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 15319;
    public static final int SubsamplingScaleImageView_src = 15320;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 15321;
    public static final int SubsamplingScaleImageView_zoomEnabled = 15322;
    public static final int SwipCardsView_alphaOffsetStep = 15323;
    public static final int SwipCardsView_scaleOffsetStep = 15324;
    public static final int SwipCardsView_yOffsetStep = 15325;
    /**
     * textOff (15327) is listed before textOn (15326), but textOn holds the lower number.
     */
    public static final int SwitchCompat_android_textOff = 15327;
    public static final int SwitchCompat_android_textOn = 15326;
    public static final int SwitchCompat_android_thumb = 15328;
    public static final int SwitchCompat_showText = 15329;
    public static final int SwitchCompat_splitTrack = 15330;
    public static final int SwitchCompat_switchMinWidth = 15331;
    public static final int SwitchCompat_switchPadding = 15332;
    public static final int SwitchCompat_switchTextAppearance = 15333;
    public static final int SwitchCompat_thumbTextPadding = 15334;
    public static final int SwitchCompat_thumbTint = 15335;
    public static final int SwitchCompat_thumbTintMode = 15336;
    public static final int SwitchCompat_track = 15337;
    public static final int SwitchCompat_trackTint = 15338;
    public static final int SwitchCompat_trackTintMode = 15339;
    public static final int SwitchMaterial_useMaterialThemeColors = 15340;
    public static final int TabItem_android_icon = 15341;
    public static final int TabItem_android_layout = 15342;
    public static final int TabItem_android_text = 15343;
    public static final int TabLayout_tabBackground = 15344;
    public static final int TabLayout_tabContentStart = 15345;
    public static final int TabLayout_tabGravity = 15346;
    public static final int TabLayout_tabIconTint = 15347;
    public static final int TabLayout_tabIconTintMode = 15348;
    public static final int TabLayout_tabIndicator = 15349;
    public static final int TabLayout_tabIndicatorAnimationDuration = 15350;
    public static final int TabLayout_tabIndicatorColor = 15351;
    public static final int TabLayout_tabIndicatorFullWidth = 15352;
    public static final int TabLayout_tabIndicatorGravity = 15353;
    public static final int TabLayout_tabIndicatorHeight = 15354;
    public static final int TabLayout_tabInlineLabel = 15355;
    public static final int TabLayout_tabMaxWidth = 15356;
    public static final int TabLayout_tabMinWidth = 15357;
    public static final int TabLayout_tabMode = 15358;
    public static final int TabLayout_tabPadding = 15359;
    public static final int TabLayout_tabPaddingBottom = 15360;
    public static final int TabLayout_tabPaddingEnd = 15361;
    public static final int TabLayout_tabPaddingStart = 15362;
    public static final int TabLayout_tabPaddingTop = 15363;
    public static final int TabLayout_tabRippleColor = 15364;
    public static final int TabLayout_tabSelectedTextColor = 15365;
    public static final int TabLayout_tabTextAppearance = 15366;
    public static final int TabLayout_tabTextColor = 15367;
    public static final int TabLayout_tabUnboundedRipple = 15368;
    public static final int TagFlowLayout_max_select = 15369;
    public static final int TagFlowLayout_tag_gravity = 15370;
    public static final int TaurusHeader_thPrimaryColor = 15371;
    /**
     * The android attributes here take 15372–15383 in an order unrelated to their names. textSize
     * is 15372, typeface 15373 and textStyle 15374, and android_fontFamily (15382) and
     * android_textFontWeight (15383) close that run.
     */
    public static final int TextAppearance_android_fontFamily = 15382;
    public static final int TextAppearance_android_shadowColor = 15378;
    public static final int TextAppearance_android_shadowDx = 15379;
    public static final int TextAppearance_android_shadowDy = 15380;
    public static final int TextAppearance_android_shadowRadius = 15381;
    public static final int TextAppearance_android_textColor = 15375;
    public static final int TextAppearance_android_textColorHint = 15376;
    public static final int TextAppearance_android_textColorLink = 15377;
    public static final int TextAppearance_android_textFontWeight = 15383;
    public static final int TextAppearance_android_textSize = 15372;
    public static final int TextAppearance_android_textStyle = 15374;
    public static final int TextAppearance_android_typeface = 15373;
    /**
     * This differs from TextAppearance_android_fontFamily (15382) only by the android_ part of its
     * name, and it holds a different value (15384). Picking the wrong one of the pair reads a
     * different attribute.
     */
    public static final int TextAppearance_fontFamily = 15384;
    public static final int TextAppearance_fontVariationSettings = 15385;
    public static final int TextAppearance_textAllCaps = 15386;
    public static final int TextAppearance_textLocale = 15387;
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 15388;
    public static final int TextInputLayout_android_enabled = 15389;
    /**
     * hint (15391) is listed before textColorHint (15390) but numbered after it. enabled (15389)
     * is the lowest in the run.
     */
    public static final int TextInputLayout_android_hint = 15391;
    public static final int TextInputLayout_android_textColorHint = 15390;
    public static final int TextInputLayout_boxBackgroundColor = 15392;
    public static final int TextInputLayout_boxBackgroundMode = 15393;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 15394;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 15395;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 15396;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 15397;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 15398;
    public static final int TextInputLayout_boxStrokeColor = 15399;
    public static final int TextInputLayout_boxStrokeErrorColor = 15400;
    public static final int TextInputLayout_boxStrokeWidth = 15401;
    public static final int TextInputLayout_boxStrokeWidthFocused = 15402;
    public static final int TextInputLayout_counterEnabled = 15403;
    public static final int TextInputLayout_counterMaxLength = 15404;
    public static final int TextInputLayout_counterOverflowTextAppearance = 15405;
    public static final int TextInputLayout_counterOverflowTextColor = 15406;
    public static final int TextInputLayout_counterTextAppearance = 15407;
    public static final int TextInputLayout_counterTextColor = 15408;
    public static final int TextInputLayout_endIconCheckable = 15409;
    public static final int TextInputLayout_endIconContentDescription = 15410;
    public static final int TextInputLayout_endIconDrawable = 15411;
    public static final int TextInputLayout_endIconMode = 15412;
    public static final int TextInputLayout_endIconTint = 15413;
    public static final int TextInputLayout_endIconTintMode = 15414;
    public static final int TextInputLayout_errorContentDescription = 15415;
    public static final int TextInputLayout_errorEnabled = 15416;
    public static final int TextInputLayout_errorIconDrawable = 15417;
    public static final int TextInputLayout_errorIconTint = 15418;
    public static final int TextInputLayout_errorIconTintMode = 15419;
    public static final int TextInputLayout_errorTextAppearance = 15420;
    public static final int TextInputLayout_errorTextColor = 15421;
    public static final int TextInputLayout_helperText = 15422;
    public static final int TextInputLayout_helperTextEnabled = 15423;
    public static final int TextInputLayout_helperTextTextAppearance = 15424;
    public static final int TextInputLayout_helperTextTextColor = 15425;
    public static final int TextInputLayout_hintAnimationEnabled = 15426;
    public static final int TextInputLayout_hintEnabled = 15427;
    public static final int TextInputLayout_hintTextAppearance = 15428;
    public static final int TextInputLayout_hintTextColor = 15429;
    public static final int TextInputLayout_passwordToggleContentDescription = 15430;
    public static final int TextInputLayout_passwordToggleDrawable = 15431;
    public static final int TextInputLayout_passwordToggleEnabled = 15432;
    public static final int TextInputLayout_passwordToggleTint = 15433;
    public static final int TextInputLayout_passwordToggleTintMode = 15434;
    public static final int TextInputLayout_placeholderText = 15435;
    public static final int TextInputLayout_placeholderTextAppearance = 15436;
    public static final int TextInputLayout_placeholderTextColor = 15437;
    public static final int TextInputLayout_prefixText = 15438;
    public static final int TextInputLayout_prefixTextAppearance = 15439;
    public static final int TextInputLayout_prefixTextColor = 15440;
    /**
     * Same attribute name as ShapeableImageView_shapeAppearance (15223) but a different value.
     * Constants from one group cannot stand in for another group's.
     */
    public static final int TextInputLayout_shapeAppearance = 15441;
    public static final int TextInputLayout_shapeAppearanceOverlay = 15442;
    public static final int TextInputLayout_startIconCheckable = 15443;
    public static final int TextInputLayout_startIconContentDescription = 15444;
    public static final int TextInputLayout_startIconDrawable = 15445;
    public static final int TextInputLayout_startIconTint = 15446;
    public static final int TextInputLayout_startIconTintMode = 15447;
    public static final int TextInputLayout_suffixText = 15448;
    public static final int TextInputLayout_suffixTextAppearance = 15449;
    public static final int TextInputLayout_suffixTextColor = 15450;
    /**
     * ThemeEnforcement's android attribute is 15451, ahead of its own two attributes at 15452 and
     * 15453.
     */
    public static final int ThemeEnforcement_android_textAppearance = 15451;
    public static final int ThemeEnforcement_enforceMaterialTheme = 15452;
    public static final int ThemeEnforcement_enforceTextAppearance = 15453;
    /**
     * This group is listed in number order, not name order: textSize 15454, textColor 15455,
     * background 15456. Other groups in this class list android attributes by name.
     */
    public static final int TitlePageIndicator_android_textSize = 15454;
    /**
     * The same android attribute name in another group has another value.
     * TextAppearance_android_textColor is 15375, while this one is 15455.
     */
    public static final int TitlePageIndicator_android_textColor = 15455;
    public static final int TitlePageIndicator_android_background = 15456;
    public static final int TitlePageIndicator_clipPadding = 15457;
    public static final int TitlePageIndicator_footerColor = 15458;
    public static final int TitlePageIndicator_footerIndicatorHeight = 15459;
    public static final int TitlePageIndicator_footerIndicatorStyle = 15460;
    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 15461;
    public static final int TitlePageIndicator_footerLineHeight = 15462;
    public static final int TitlePageIndicator_footerPadding = 15463;
    public static final int TitlePageIndicator_linePosition = 15464;

        /**
         * Some attribute names repeat under different owners. For example, selectedColor appears
         * here and under UnderlinePageIndicator, and android_background under
         * UnderlinePageIndicator and ViewBackgroundHelper. Each pairing has its own value, so the
         * owner prefix is part of what identifies an entry.
         */
        public static final int TitlePageIndicator_selectedBold = 15465;
        public static final int TitlePageIndicator_selectedColor = 15466;
        public static final int TitlePageIndicator_titlePadding = 15467;
        public static final int TitlePageIndicator_topPadding = 15468;
        public static final int Toolbar_android_gravity = 15469;
        public static final int Toolbar_android_minHeight = 15470;
        public static final int Toolbar_buttonGravity = 15471;
        public static final int Toolbar_collapseContentDescription = 15472;
        public static final int Toolbar_collapseIcon = 15473;
        public static final int Toolbar_contentInsetEnd = 15474;
        public static final int Toolbar_contentInsetEndWithActions = 15475;
        public static final int Toolbar_contentInsetLeft = 15476;
        public static final int Toolbar_contentInsetRight = 15477;
        public static final int Toolbar_contentInsetStart = 15478;
        public static final int Toolbar_contentInsetStartWithNavigation = 15479;
        public static final int Toolbar_logo = 15480;
        public static final int Toolbar_logoDescription = 15481;
        public static final int Toolbar_maxButtonHeight = 15482;
        public static final int Toolbar_menu = 15483;
        public static final int Toolbar_navigationContentDescription = 15484;
        public static final int Toolbar_navigationIcon = 15485;
        public static final int Toolbar_popupTheme = 15486;
        public static final int Toolbar_subtitle = 15487;
        public static final int Toolbar_subtitleTextAppearance = 15488;
        public static final int Toolbar_subtitleTextColor = 15489;
        public static final int Toolbar_title = 15490;
        public static final int Toolbar_titleMargin = 15491;
        public static final int Toolbar_titleMarginBottom = 15492;
        public static final int Toolbar_titleMarginEnd = 15493;
        public static final int Toolbar_titleMarginStart = 15494;
        public static final int Toolbar_titleMarginTop = 15495;
        public static final int Toolbar_titleMargins = 15496;
        public static final int Toolbar_titleTextAppearance = 15497;
        public static final int Toolbar_titleTextColor = 15498;
        /**
         * Tooltip values do not follow name order. android_textAppearance is 15499,
         * android_padding 15500, android_layout_margin 15501, android_minWidth 15502,
         * android_minHeight 15503 and android_text 15504. Sorting these fields by name and sorting
         * them by value give different sequences.
         */
        public static final int Tooltip_android_layout_margin = 15501;
        public static final int Tooltip_android_minHeight = 15503;
        public static final int Tooltip_android_minWidth = 15502;
        public static final int Tooltip_android_padding = 15500;
        public static final int Tooltip_android_text = 15504;
        public static final int Tooltip_android_textAppearance = 15499;
        public static final int Tooltip_backgroundTint = 15505;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 15506;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 15507;
        public static final int TwoLevelHeader_srlFloorDuration = 15508;
        public static final int TwoLevelHeader_srlFloorRage = 15509;
        public static final int TwoLevelHeader_srlMaxRage = 15510;
        public static final int TwoLevelHeader_srlRefreshRage = 15511;
        public static final int TwoTextView_ttLeftText = 15512;
        public static final int TwoTextView_ttLeftTextColor = 15513;
        public static final int TwoTextView_ttLeftTextSize = 15514;
        public static final int TwoTextView_ttRightText = 15515;
        public static final int TwoTextView_ttRightTextColor = 15516;
        public static final int TwoTextView_ttRightTextSize = 15517;
        public static final int UnderlinePageIndicator_android_background = 15518;
        public static final int UnderlinePageIndicator_fadeDelay = 15519;
        public static final int UnderlinePageIndicator_fadeLength = 15520;
        public static final int UnderlinePageIndicator_fades = 15521;
        public static final int UnderlinePageIndicator_selectedColor = 15522;
        public static final int UpdateAppNumberProgressBar_progress_current = 15523;
        public static final int UpdateAppNumberProgressBar_progress_max = 15524;
        public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 15525;
        public static final int UpdateAppNumberProgressBar_progress_reached_color = 15526;
        public static final int UpdateAppNumberProgressBar_progress_text_color = 15527;
        public static final int UpdateAppNumberProgressBar_progress_text_offset = 15528;
        public static final int UpdateAppNumberProgressBar_progress_text_size = 15529;
        public static final int UpdateAppNumberProgressBar_progress_text_visibility = 15530;
        public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 15531;
        public static final int UpdateAppNumberProgressBar_progress_unreached_color = 15532;
        public static final int UserNoView_unv_content_color = 15533;
        public static final int UserNoView_unv_left_size = 15534;
        public static final int UserNoView_unv_right_size = 15535;
        public static final int VerCodeEditText_bottomLineHeight = 15536;
        public static final int VerCodeEditText_bottomLineNormalColor = 15537;
        public static final int VerCodeEditText_bottomLineSelectedColor = 15538;
        public static final int VerCodeEditText_cursorColor = 15539;
        public static final int VerCodeEditText_cursorDuration = 15540;
        public static final int VerCodeEditText_cursorWidth = 15541;
        public static final int VerCodeEditText_figures = 15542;
        public static final int VerCodeEditText_selectedBackgroundColor = 15543;
        public static final int VerCodeEditText_verCodeMargin = 15544;
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = 15545;
        public static final int VerticalRangeSeekBar_rsb_orientation = 15546;
        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation = 15547;
        /**
         * This group starts at 15553, not 15548, because 15548 through 15552 belong to the View
         * group declared further down. From here on, listing order and value order differ.
         */
        public static final int ViewBackgroundHelper_android_background = 15553;
        public static final int ViewBackgroundHelper_backgroundTint = 15554;
        public static final int ViewBackgroundHelper_backgroundTintMode = 15555;
        public static final int ViewPager2_android_orientation = 15556;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 15557;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 15558;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 15559;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 15560;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 15561;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 15562;
        /**
         * android_inflatedId (15565) is declared after android_id but holds a higher value than
         * android_layout (15564), which is declared below it.
         */
        public static final int ViewStubCompat_android_id = 15563;
        public static final int ViewStubCompat_android_inflatedId = 15565;
        public static final int ViewStubCompat_android_layout = 15564;
        /**
         * The View group holds 15548 to 15552, between VerticalRangeSeekBar (ending at 15547) and
         * ViewBackgroundHelper (starting at 15553), even though it is declared after
         * ViewStubCompat. Within the group, android_theme (15548) comes before android_focusable
         * (15549) by value, the reverse of the listing.
         */
        public static final int View_android_focusable = 15549;
        public static final int View_android_theme = 15548;
        public static final int View_paddingEnd = 15550;
        public static final int View_paddingStart = 15551;
        public static final int View_theme = 15552;
        public static final int WarpLinearLayout_grivate = 15566;
        public static final int WarpLinearLayout_horizontal_Space = 15567;
        public static final int WarpLinearLayout_isFull = 15568;
        public static final int WarpLinearLayout_vertical_Space = 15569;
        public static final int WaveSideBar_sidebar_lazy_respond = 15570;
        public static final int WaveSideBar_sidebar_max_offset = 15571;
        public static final int WaveSideBar_sidebar_position = 15572;
        public static final int WaveSideBar_sidebar_text_alignment = 15573;
        public static final int WaveSideBar_sidebar_text_color = 15574;
        public static final int WaveSideBar_sidebar_text_size = 15575;
        public static final int WaveSwipeHeader_wshAccentColor = 15576;
        public static final int WaveSwipeHeader_wshPrimaryColor = 15577;
        public static final int WaveSwipeHeader_wshShadowColor = 15578;
        public static final int WaveSwipeHeader_wshShadowRadius = 15579;
        public static final int ZzHorizontalProgressBar_zpb_bg_color = 15580;
        public static final int ZzHorizontalProgressBar_zpb_border_color = 15581;
        public static final int ZzHorizontalProgressBar_zpb_border_width = 15582;
        public static final int ZzHorizontalProgressBar_zpb_draw_border = 15583;
        public static final int ZzHorizontalProgressBar_zpb_gradient_from = 15584;
        public static final int ZzHorizontalProgressBar_zpb_gradient_to = 15585;
        public static final int ZzHorizontalProgressBar_zpb_max = 15586;
        public static final int ZzHorizontalProgressBar_zpb_open_gradient = 15587;
        public static final int ZzHorizontalProgressBar_zpb_open_second_gradient = 15588;
        public static final int ZzHorizontalProgressBar_zpb_padding = 15589;
        public static final int ZzHorizontalProgressBar_zpb_pb_color = 15590;
        public static final int ZzHorizontalProgressBar_zpb_progress = 15591;
        public static final int ZzHorizontalProgressBar_zpb_round_rect_radius = 15592;
        public static final int ZzHorizontalProgressBar_zpb_second_gradient_from = 15593;
        public static final int ZzHorizontalProgressBar_zpb_second_gradient_to = 15594;
        public static final int ZzHorizontalProgressBar_zpb_second_pb_color = 15595;
        public static final int ZzHorizontalProgressBar_zpb_second_progress = 15596;
        public static final int ZzHorizontalProgressBar_zpb_show_mode = 15597;
        public static final int ZzHorizontalProgressBar_zpb_show_second_point_shape = 15598;
        public static final int ZzHorizontalProgressBar_zpb_show_second_progress = 15599;
        public static final int ZzHorizontalProgressBar_zpb_show_zero_point = 15600;
        /**
         * Names starting with a lowercase letter are declared after all the capitalized ones, and
         * their values continue upward from 15601 to the last value, 15657.
         */
        public static final int bio_round_progressBar_bio_background_color = 15601;
        public static final int bio_round_progressBar_bio_color_bg_width = 15602;
        public static final int bio_round_progressBar_bio_end_angle = 15603;
        public static final int bio_round_progressBar_bio_max = 15604;
        public static final int bio_round_progressBar_bio_progress_shader = 15605;
        public static final int bio_round_progressBar_bio_round_color = 15606;
        public static final int bio_round_progressBar_bio_round_progress_color = 15607;
        public static final int bio_round_progressBar_bio_round_width = 15608;
        public static final int bio_round_progressBar_bio_start_angle = 15609;
        public static final int bio_round_progressBar_bio_style = 15610;
        public static final int bio_round_progressBar_bio_text_color = 15611;
        public static final int bio_round_progressBar_bio_text_is_displayable = 15612;
        public static final int bio_round_progressBar_bio_text_size = 15613;
        public static final int pickerview_wheelview_dividerColor = 15614;
        public static final int pickerview_wheelview_dividerWidth = 15615;
        public static final int pickerview_wheelview_gravity = 15616;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 15617;
        public static final int pickerview_wheelview_textColorCenter = 15618;
        public static final int pickerview_wheelview_textColorOut = 15619;
        public static final int pickerview_wheelview_textSize = 15620;
        public static final int toyger_titleBar_toyger_leftButtonIcon = 15621;
        public static final int toyger_titleBar_toyger_leftText = 15622;
        public static final int toyger_titleBar_toyger_rightButtonIcon = 15623;
        public static final int toyger_titleBar_toyger_rightText = 15624;
        public static final int toyger_titleBar_toyger_showBackButton = 15625;
        public static final int toyger_titleBar_toyger_showSoundButton = 15626;
        public static final int toyger_titleBar_toyger_titleText = 15627;
        public static final int toyger_titleBar_toyger_title_color = 15628;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 15629;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 15630;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 15631;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 15632;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 15633;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 15634;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 15635;
        public static final int ucrop_UCropView_ucrop_frame_color = 15636;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 15637;
        public static final int ucrop_UCropView_ucrop_grid_color = 15638;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 15639;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 15640;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 15641;
        public static final int ucrop_UCropView_ucrop_show_frame = 15642;
        public static final int ucrop_UCropView_ucrop_show_grid = 15643;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 15644;
        /**
         * This group declares the same thirteen attribute suffixes, in the same order, as
         * bio_round_progressBar above. Each value here is exactly 44 higher than its counterpart
         * there. For example, background_color is 15645 against 15601, and text_size is 15657
         * against 15613.
         */
        public static final int zface_round_progressBar_zface_background_color = 15645;
        public static final int zface_round_progressBar_zface_color_bg_width = 15646;
        public static final int zface_round_progressBar_zface_end_angle = 15647;
        public static final int zface_round_progressBar_zface_max = 15648;
        public static final int zface_round_progressBar_zface_progress_shader = 15649;
        public static final int zface_round_progressBar_zface_round_color = 15650;
        public static final int zface_round_progressBar_zface_round_progress_color = 15651;
        public static final int zface_round_progressBar_zface_round_width = 15652;
        public static final int zface_round_progressBar_zface_start_angle = 15653;
        public static final int zface_round_progressBar_zface_style = 15654;
        public static final int zface_round_progressBar_zface_text_color = 15655;
        public static final int zface_round_progressBar_zface_text_is_displayable = 15656;
        public static final int zface_round_progressBar_zface_text_size = 15657;
  }

    /**
     * Values in this group rise by one in declaration order from 12958, but the run is not
     * unbroken. 13062 is never assigned, and nothing between 13064 and 13082, or between 13095 and
     * 13671, appears. Code that walks this group must not treat the numbers as contiguous, or take
     * value minus 12958 as a position.
     */
    /**
     * The values in this class from 13672 to 13855 run without a gap. That is 13855 - 13672 + 1 =
     * 184 numbers for 184 fields, and each value appears once.
     */
  public static final class style {
        public static final int AVLoadingIndicatorView = 12958;
        public static final int AVLoadingIndicatorView_Large = 12959;
        public static final int AVLoadingIndicatorView_Small = 12960;
        public static final int ActionBarBase = 12961;
        public static final int ActionBarTitleTextBase = 12962;
        public static final int ActionMenuTheme = 12963;
        public static final int ActionSheetStyleIOS7 = 12964;
        public static final int AlertDialog_AppCompat = 12965;
        public static final int AlertDialog_AppCompat_Light = 12966;
        public static final int AndroidThemeColorAccentYellow = 12967;
        public static final int AnimBottom = 12968;
        public static final int Animation_AppCompat_Dialog = 12969;
        public static final int Animation_AppCompat_DropDownUp = 12970;
        public static final int Animation_AppCompat_Tooltip = 12971;
        public static final int Animation_Design_BottomSheetDialog = 12972;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 12973;
        public static final int AppBaseTheme = 12974;
        public static final int AppBaseTheme_Compat = 12975;
        public static final int AppConfigTheme = 12976;
        public static final int AppConfigTheme_Compat = 12977;
        public static final int AppRootTheme = 12978;
        public static final int AppRootTheme_Compat = 12979;
        public static final int AppTheme = 12980;
        public static final int AppTheme_AppBarOverlay = 12981;
        public static final int AppTheme_ChatRoom = 12982;
        public static final int AutoCompleteTextView = 12983;
        public static final int AutoCompleteTextView_Compat = 12984;
        public static final int AutoCompleteTextViewBase = 12985;
        public static final int AutoCompleteTextViewBase_Compat = 12986;
        public static final int Base_AlertDialog_AppCompat = 12987;
        public static final int Base_AlertDialog_AppCompat_Light = 12988;
        public static final int Base_Animation_AppCompat_Dialog = 12989;
        public static final int Base_Animation_AppCompat_DropDownUp = 12990;
        public static final int Base_Animation_AppCompat_Tooltip = 12991;
        public static final int Base_CardView = 12992;
        public static final int Base_DialogWindowTitle_AppCompat = 12993;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 12994;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 12995;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 12996;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 12997;
        public static final int Base_TextAppearance_AppCompat = 12998;
        public static final int Base_TextAppearance_AppCompat_Body1 = 12999;
        public static final int Base_TextAppearance_AppCompat_Body2 = 13000;
        public static final int Base_TextAppearance_AppCompat_Button = 13001;
        public static final int Base_TextAppearance_AppCompat_Caption = 13002;
        public static final int Base_TextAppearance_AppCompat_Display1 = 13003;
        public static final int Base_TextAppearance_AppCompat_Display2 = 13004;
        public static final int Base_TextAppearance_AppCompat_Display3 = 13005;
        public static final int Base_TextAppearance_AppCompat_Display4 = 13006;
        public static final int Base_TextAppearance_AppCompat_Headline = 13007;
        public static final int Base_TextAppearance_AppCompat_Inverse = 13008;
        public static final int Base_TextAppearance_AppCompat_Large = 13009;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 13010;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 13011;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 13012;
        public static final int Base_TextAppearance_AppCompat_Medium = 13013;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 13014;
        public static final int Base_TextAppearance_AppCompat_Menu = 13015;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 13016;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 13017;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 13018;
        public static final int Base_TextAppearance_AppCompat_Small = 13019;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 13020;
        public static final int Base_TextAppearance_AppCompat_Subhead = 13021;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 13022;
        public static final int Base_TextAppearance_AppCompat_Title = 13023;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 13024;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 13025;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 13026;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 13027;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 13028;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 13029;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 13030;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 13031;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 13032;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 13033;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 13034;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 13035;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 13036;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 13037;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 13038;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 13039;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 13040;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 13041;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 13042;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 13043;
        public static final int Base_TextAppearance_MaterialComponents_Button = 13044;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 13045;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 13046;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 13047;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 13048;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 13049;
        public static final int Base_Theme_AppCompat = 13050;
        public static final int Base_Theme_AppCompat_CompactMenu = 13051;
        public static final int Base_Theme_AppCompat_Dialog = 13052;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 13053;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 13054;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 13055;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 13056;
        public static final int Base_Theme_AppCompat_Light = 13057;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 13058;
        public static final int Base_Theme_AppCompat_Light_Dialog = 13059;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 13060;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 13061;
        /**
         * 13062 is skipped here. The previous field holds 13061 and this one holds 13063.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 13063;
        /**
         * Numbering jumps from 13063 to 13083 here. No field in this class holds any value from
         * 13064 through 13082.
         */
        public static final int Base_ThemeOverlay_AppCompat = 13083;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 13084;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 13085;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 13086;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 13087;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 13088;
        public static final int Base_ThemeOverlay_AppCompat_Light = 13089;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 13090;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 13091;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 13092;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 13093;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13094;



        /**
         * Numbering jumps from 13094 to 13672 here. No field in this class holds any value from
         * 13095 through 13671.
         */
        public static final int Widget_AppCompat_Spinner_Underlined = 13672;


        public static final int Widget_AppCompat_TextView = 13673;


        public static final int Widget_AppCompat_TextView_SpinnerItem = 13674;


        public static final int Widget_AppCompat_Toolbar = 13675;


        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 13676;


        public static final int Widget_Compat_NotificationActionContainer = 13677;


        public static final int Widget_Compat_NotificationActionText = 13678;


        public static final int Widget_Design_AppBarLayout = 13679;


        public static final int Widget_Design_BottomNavigationView = 13680;


        public static final int Widget_Design_BottomSheet_Modal = 13681;


        public static final int Widget_Design_CollapsingToolbar = 13682;


        public static final int Widget_Design_FloatingActionButton = 13683;


        public static final int Widget_Design_NavigationView = 13684;


        public static final int Widget_Design_ScrimInsetsFrameLayout = 13685;


        public static final int Widget_Design_Snackbar = 13686;


        public static final int Widget_Design_TabLayout = 13687;


        public static final int Widget_Design_TextInputEditText = 13688;


        public static final int Widget_Design_TextInputLayout = 13689;


        public static final int Widget_IconPageIndicator = 13690;


        public static final int Widget_MaterialComponents_ActionBar_Primary = 13691;


        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 13692;


        public static final int Widget_MaterialComponents_ActionBar_Solid = 13693;


        public static final int Widget_MaterialComponents_ActionBar_Surface = 13694;


        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 13695;


        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 13696;


        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 13697;


        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 13698;


        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 13699;


        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 13700;


        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 13701;


        public static final int Widget_MaterialComponents_Badge = 13702;


        public static final int Widget_MaterialComponents_BottomAppBar = 13703;


        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 13704;


        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 13705;


        public static final int Widget_MaterialComponents_BottomNavigationView = 13706;


        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 13707;


        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 13708;


        public static final int Widget_MaterialComponents_BottomSheet = 13709;


        public static final int Widget_MaterialComponents_BottomSheet_Modal = 13710;


        public static final int Widget_MaterialComponents_Button = 13711;


        public static final int Widget_MaterialComponents_Button_Icon = 13712;


        public static final int Widget_MaterialComponents_Button_OutlinedButton = 13713;


        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 13714;


        public static final int Widget_MaterialComponents_Button_TextButton = 13715;


        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 13716;


        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 13717;


        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 13718;


        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 13719;


        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 13720;


        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 13721;


        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 13722;


        public static final int Widget_MaterialComponents_CardView = 13723;


        public static final int Widget_MaterialComponents_CheckedTextView = 13724;


        public static final int Widget_MaterialComponents_Chip_Action = 13725;


        public static final int Widget_MaterialComponents_Chip_Choice = 13726;


        public static final int Widget_MaterialComponents_Chip_Entry = 13727;


        public static final int Widget_MaterialComponents_Chip_Filter = 13728;


        public static final int Widget_MaterialComponents_ChipGroup = 13729;


        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 13730;


        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 13731;


        public static final int Widget_MaterialComponents_CompoundButton_Switch = 13732;


        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 13733;


        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 13734;


        public static final int Widget_MaterialComponents_FloatingActionButton = 13735;


        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 13736;


        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 13737;


        public static final int Widget_MaterialComponents_MaterialCalendar = 13738;


        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 13739;


        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 13740;


        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 13741;


        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 13742;


        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 13743;


        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 13744;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 13745;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 13746;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 13747;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 13748;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 13749;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 13750;


        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 13751;


        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 13752;


        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 13753;


        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 13754;


        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 13755;


        public static final int Widget_MaterialComponents_NavigationView = 13756;


        public static final int Widget_MaterialComponents_PopupMenu = 13757;


        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 13758;


        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 13759;


        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 13760;


        public static final int Widget_MaterialComponents_ShapeableImageView = 13761;


        public static final int Widget_MaterialComponents_Slider = 13762;


        public static final int Widget_MaterialComponents_Snackbar = 13763;


        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 13764;


        public static final int Widget_MaterialComponents_Snackbar_TextView = 13765;


        public static final int Widget_MaterialComponents_TabLayout = 13766;


        public static final int Widget_MaterialComponents_TabLayout_Colored = 13767;


        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 13768;


        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 13769;


        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 13770;


        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 13771;


        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 13772;


        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 13773;


        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 13774;


        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 13775;


        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 13776;


        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 13777;


        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 13778;


        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 13779;


        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 13780;


        public static final int Widget_MaterialComponents_TextView = 13781;


        public static final int Widget_MaterialComponents_Toolbar = 13782;


        public static final int Widget_MaterialComponents_Toolbar_Primary = 13783;


        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 13784;


        public static final int Widget_MaterialComponents_Toolbar_Surface = 13785;


        public static final int Widget_MaterialComponents_Tooltip = 13786;


        public static final int Widget_Support_CoordinatorLayout = 13787;


        public static final int Widget_TabPageIndicator = 13788;


        /**
         * This entry and the underscore-prefixed one after it take consecutive values, 13789 and
         * 13790. That keeps the run unbroken across the change in naming style.
         */
        public static final int WindowStyle = 13789;


        /**
         * The leading underscore is part of the identifier and is legal in Java. Any reference
         * must include it, as R2.style._XPopup_TransparentDialog.
         */
        public static final int _XPopup_TransparentDialog = 13790;


        public static final int animation_translucent_translate = 13791;


        public static final int animfade = 13792;


        public static final int blue_bottom_line_edit_text_style = 13793;


        public static final int btn_back = 13794;


        public static final int custom_dialog2 = 13795;


        public static final int custom_dialog_message_text_style = 13796;


        public static final int dialogAnim = 13797;


        public static final int dialogStyle = 13798;


        public static final int dialog_button_text_style = 13799;


        public static final int dialog_default_style = 13800;


        public static final int dialog_message_text_style = 13801;


        public static final int dialog_right_button_text_style = 13802;


        public static final int dialog_title_text_style = 13803;


        public static final int easy_dialog_edit_text_style = 13804;


        public static final int easy_dialog_style = 13805;


        public static final int edit_text_style = 13806;


        public static final int foodRatingBar = 13807;


        public static final int fullscreen = 13808;


        public static final int gifDialog = 13809;


        public static final int global_search_bg = 13810;


        public static final int grid_view = 13811;


        public static final int horizontal_deep_thick_divider = 13812;


        public static final int horizontal_light_thin_divider = 13813;


        public static final int list_view = 13814;


        public static final int luckBoxAnim = 13815;


        public static final int myToolbarNavigationButtonStyle = 13816;


        public static final int picker_view_scale_anim = 13817;


        public static final int picker_view_slide_anim = 13818;


        /**
         * The listing order does not follow the numbers here. picture_alert_dialog holds 13820,
         * but picture_white_style, listed after it, holds 13819. Do not derive a value from its
         * neighbour's position; read each field's own literal.
         */
        public static final int picture_alert_dialog = 13820;


        /**
         * This holds 13819 and is one below the entry listed above it. Swapping the two literals
         * would silently swap which name every reader resolves to, with no compile error.
         */
        public static final int picture_white_style = 13819;


        public static final int qmui_dialog_wrap = 13821;


        public static final int qmui_tab_sign_count_view = 13822;


        public static final int qmui_tip_dialog_wrap = 13823;


        public static final int recycler_view = 13824;


        public static final int scroll_view = 13825;


        public static final int sdk_share_dialog = 13826;


        public static final int sobot_AppBaseTheme = 13827;


        public static final int sobot_AppTheme = 13828;


        public static final int sobot_Dialog = 13829;


        public static final int sobot_cb_style = 13830;


        public static final int sobot_center_remind_note = 13831;


        public static final int sobot_center_remind_time = 13832;


        public static final int sobot_chatting_imghead = 13833;


        public static final int sobot_chatting_keyboard_btn = 13834;


        public static final int sobot_chatting_nickname = 13835;


        public static final int sobot_chatting_panel_upload = 13836;


        public static final int sobot_clearHistoryDialogStyle = 13837;


        public static final int sobot_dialog_Progress = 13838;


        public static final int sobot_dialog_dcrc = 13839;


        public static final int sobot_dialog_skill = 13840;


        public static final int sobot_progress_circle = 13841;


        public static final int sobot_rb_style = 13842;


        public static final int sobot_roomRatingBar = 13843;


        public static final int tab = 13844;


        public static final int text_lable = 13845;


        public static final int title_bar_right = 13846;


        public static final int toyger_general_dialog_style = 13847;


        public static final int toyger_text_20 = 13848;


        public static final int toyger_text_28 = 13849;


        public static final int ucrop_ImageViewWidgetIcon = 13850;


        public static final int ucrop_TextViewCropAspectRatio = 13851;


        public static final int ucrop_TextViewWidgetText = 13852;


        public static final int ucrop_WrapperIconState = 13853;


        public static final int ucrop_WrapperRotateButton = 13854;


        /**
         * This is the highest value in the class. A new style entry placed after it would need
         * 13856 or higher to stay unique, and that number also lies outside the string range.
         */
        public static final int upsdkDlDialog = 13855;

  }

    /**
     * The nested class name differs from java.lang.String only by case. Inside R2, "string" refers
     * to this class and "String" still refers to the library type.
     */
  public static final class string {


        /**
         * This is the lowest value in the class. The name starts with a capital letter while its
         * neighbours are lower case, and references must match that case exactly, since Java
         * identifiers are case-sensitive.
         */
        public static final int Playback_failed = 9748;


        public static final int abc_action_bar_home_description = 9749;


        public static final int abc_action_bar_up_description = 9750;


        public static final int abc_action_menu_overflow_description = 9751;


        public static final int abc_action_mode_done = 9752;


        public static final int abc_activity_chooser_view_see_all = 9753;


        public static final int abc_activitychooserview_choose_application = 9754;


        public static final int abc_capital_off = 9755;


        public static final int abc_capital_on = 9756;


        public static final int abc_menu_alt_shortcut_label = 9757;


        public static final int abc_menu_ctrl_shortcut_label = 9758;


        public static final int abc_menu_delete_shortcut_label = 9759;


        public static final int abc_menu_enter_shortcut_label = 9760;


        public static final int abc_menu_function_shortcut_label = 9761;


        public static final int abc_menu_meta_shortcut_label = 9762;


        public static final int abc_menu_shift_shortcut_label = 9763;


        public static final int abc_menu_space_shortcut_label = 9764;


        public static final int abc_menu_sym_shortcut_label = 9765;


        public static final int abc_prepend_shortcut_label = 9766;


        public static final int abc_search_hint = 9767;


        public static final int abc_searchview_description_clear = 9768;


        public static final int abc_searchview_description_query = 9769;


        public static final int abc_searchview_description_search = 9770;


        public static final int abc_searchview_description_submit = 9771;


        public static final int abc_searchview_description_voice = 9772;


        public static final int abc_shareactionprovider_share_with = 9773;


        public static final int abc_shareactionprovider_share_with_application = 9774;


        public static final int abc_toolbar_collapse_description = 9775;


        public static final int about = 9776;


        public static final int about_clear_msg_history = 9777;


        public static final int account_setting = 9778;


        public static final int account_yue = 9779;


        public static final int ack_msg_info = 9780;


        public static final int ack_msg_tip = 9781;


        public static final int add = 9782;


        public static final int add_buddy = 9783;


        public static final int add_friend = 9784;


        public static final int add_friend_self_tip = 9785;


        public static final int add_friend_verify_tip = 9786;


        public static final int add_to_blacklist = 9787;


        public static final int advanced_team = 9788;


        /**
         * These fourteen names carry long hex suffixes that are part of the identifier. A
         * reference must spell the whole name exactly. Their values run consecutively from 9789 to
         * 9802, and the ordinary entries pick up again at 9803.
         */
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 9789;


        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 9790;


        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 9791;


        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 9792;


        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 9793;


        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 9794;


        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 9795;


        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 9796;


        public static final int agc_6C6B3B93A39A541F47CB95B8F08281F4958C96852C1DF3FBF88375A342464B0F = 9797;


        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 9798;


        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 9799;


        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 9800;


        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 9801;


        /**
         * This is the last of the hex-suffixed run at 9802. The next field, agree, continues at
         * 9803, so inserting another entry inside the run would require renumbering everything
         * after it.
         */
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 9802;


        public static final int agree = 9803;


        public static final int agree_protocal = 9804;


        public static final int alias = 9805;


        public static final int all = 9806;


        /**
         * Like every other field, this is a plain int with no link to the text it names. Lookups
         * by this number only work while the number agrees with whatever table the reader
         * consults.
         */
        public static final int app_name = 9807;


        public static final int appbar_scrolling_view_behavior = 9808;


        public static final int attention_user = 9809;


        public static final int audience_client = 9810;


        public static final int audio_applying = 9811;


        public static final int audio_closed = 9812;


        public static final int audio_link = 9813;


        public static final int authentication_fail = 9814;


        public static final int authentication_tip = 9815;


        public static final int back_button_text = 9816;


        public static final int background_music_song_first_pause = 9817;


        public static final int background_music_song_first_play = 9818;


        public static final int background_music_song_second_pause = 9819;


        public static final int background_music_song_second_play = 9820;


        public static final int begin_chat = 9821;


        public static final int birthday = 9822;


        public static final int black_list = 9823;


        public static final int black_list_send_tip = 9824;


        public static final int black_list_tip = 9825;


        public static final int bottom_sheet_behavior = 9826;


        public static final int bottom_tip = 9827;


        public static final int cancel = 9828;


        public static final int cancel_admin = 9829;


        public static final int cancel_muted = 9830;


        public static final int cancel_normal_member = 9831;


        public static final int cancel_silent = 9832;


        public static final int cancel_super_admin = 9833;


        public static final int cancel_team_admin = 9834;


        public static final int capture_video_size_in_kb = 9835;


        public static final int capture_video_size_in_mb = 9836;


        public static final int change_all = 9837;


        public static final int change_diamond_number = 9838;


        public static final int change_gold_coin_number = 9839;


        public static final int change_right_now = 9840;


        public static final int character_counter_content_description = 9841;


        public static final int character_counter_overflowed_content_description = 9842;


        public static final int character_counter_pattern = 9843;


        public static final int chat = 9844;


        public static final int chat_room = 9845;


        public static final int chat_room_announcement = 9846;


        public static final int chat_room_master = 9847;


        public static final int chat_room_message = 9848;


        public static final int chat_room_online_people = 9849;


        public static final int chat_setting = 9850;


        public static final int chatroom_blacklist = 9851;


        public static final int chatroom_fetch_member_failed = 9852;


        public static final int chatroom_kick_member = 9853;


        public static final int chatroom_muted = 9854;


        public static final int chatroom_set_admin = 9855;


        public static final int check_data = 9856;


        public static final int check_rp = 9857;


        public static final int check_update = 9858;


        public static final int children_settings = 9859;


        public static final int chip_text = 9860;


        public static final int choose = 9861;


        public static final int choose_from_photo_album = 9862;


        public static final int city_sxq = 9863;


        public static final int clear_all_success = 9864;


        public static final int clear_catch = 9865;


        public static final int clear_empty = 9866;


        public static final int clear_index = 9867;


        public static final int clear_msg_history_success = 9868;


        public static final int clear_sdk_cache = 9869;


        public static final int clear_text_end_icon_content_description = 9870;


        public static final int click_set = 9871;


        public static final int client_aos = 9872;


        public static final int client_ios = 9873;


        public static final int close = 9874;


        public static final int close_mic = 9875;


        public static final int computer_version = 9876;


        public static final int confirm = 9877;


        public static final int connect_vedio_device_fail = 9878;


        public static final int contact_selector = 9879;


        public static final int copy_has_blank = 9880;


        public static final int copyright = 9881;


        public static final int create = 9882;


        public static final int create_advanced_team = 9883;


        public static final int create_normal_team = 9884;


        public static final int create_team = 9885;


        public static final int create_team_failed = 9886;


        public static final int create_team_success = 9887;


        public static final int crop = 9888;


        public static final int custom_notification = 9889;


        public static final int default_web_client_id = 9890;


        public static final int delete = 9891;


        public static final int delete_has_blank = 9892;


        public static final int delete_success = 9893;


        public static final int delete_system_message = 9894;


        public static final int delete_tip = 9895;


        public static final int delete_voice = 9896;


        public static final int dismiss_team = 9897;


        public static final int dismiss_team_failed = 9898;


        public static final int dismiss_team_success = 9899;


        public static final int done = 9900;


        public static final int download_picture_fail = 9901;


        public static final int download_progress_description = 9902;


        public static final int download_text = 9903;


        public static final int download_video = 9904;


        public static final int download_video_fail = 9905;


        public static final int draw_lots_tip = 9906;


        public static final int edit = 9907;


        public static final int email = 9908;


        public static final int empty = 9909;


        public static final int error_icon_content_description = 9910;


        public static final int exchange_to_gold_coin = 9911;


        public static final int exit_login = 9912;


        public static final int expland_buttom_promt = 9913;


        public static final int expland_eight_campaign_text = 9914;


        public static final int exposed_dropdown_menu_content_description = 9915;


        public static final int fab_transformation_scrim_behavior = 9916;


        public static final int fab_transformation_sheet_behavior = 9917;


        public static final int face_eye_other_auth = 9918;


        public static final int face_eye_other_verify = 9919;


        public static final int face_eye_protocol_left = 9920;


        public static final int face_eye_protocol_left_protocol = 9921;


        public static final int face_eye_protocol_right = 9922;


        public static final int female = 9923;


        public static final int fgh_mask_bottom = 9924;


        public static final int fgh_mask_top_pull = 9925;


        public static final int fgh_mask_top_release = 9926;


        public static final int fgh_text_game_over = 9927;


        /**
         * This is the highest value in the class. A new string entry would need 9929 or above to
         * avoid reusing a number, and it must stay below 12958 to remain outside the style range.
         */
        public static final int fgh_text_loading = 9928;

  }

 /**
  * Holds one int constant per layout name. Each value is one more than the one before it, in the
  * order the names appear. The names run alphabetically from fragment_live_v4 at 0x2343 to
  * send_ack_msg_layout at 0x2503, so the 449 names share 449 distinct values. Adding a name in the
  * middle without renumbering the ones after it would give two names the same value, and code that
  * tells layouts apart by value could then no longer do so. Every field is static final and set by
  * a literal, which makes it a compile-time constant. Java copies such constants into the classes
  * that use them, so a changed value reaches those classes only when they are compiled again. The
  * same property lets these fields serve as case labels in a switch. A switch fails to compile if
  * two of its case labels share a value.
  */
  public static final class layout {
    /**  fragment_live_v4
  */
        public static final int fragment_live_v4=0x00002343;
    /**  fragment_live_vt2
  */
        public static final int fragment_live_vt2=0x00002344;
    /**  fragment_luck_box_gold
  */
        public static final int fragment_luck_box_gold=0x00002345;
    /**  fragment_main
  */
        public static final int fragment_main=0x00002346;
    /**  fragment_master_fun
  */
        public static final int fragment_master_fun=0x00002347;
    /**  fragment_medal_item
  */
        public static final int fragment_medal_item=0x00002348;
    /**  fragment_message
  */
        public static final int fragment_message=0x00002349;
    /**  fragment_mine
  */
        public static final int fragment_mine=0x0000234a;
    /**  fragment_module_accompany
  */
        public static final int fragment_module_accompany=0x0000234b;
    /**  fragment_module_accompany_item
  */
        public static final int fragment_module_accompany_item=0x0000234c;
    /**  fragment_module_home
  */
        public static final int fragment_module_home=0x0000234d;
    /**  fragment_module_home_category
  */
        public static final int fragment_module_home_category=0x0000234e;
    /**  fragment_module_home_v3
  */
        public static final int fragment_module_home_v3=0x0000234f;
    /**  fragment_online_user
  */
        public static final int fragment_online_user=0x00002350;
    /**  fragment_order
  */
        public static final int fragment_order=0x00002351;
    /**  fragment_rank_daren
  */
        public static final int fragment_rank_daren=0x00002352;
    /**  fragment_rank_glamour
  */
        public static final int fragment_rank_glamour=0x00002353;
    /**  fragment_rank_love
  */
        public static final int fragment_rank_love=0x00002354;
    /**  fragment_rank_luck
  */
        public static final int fragment_rank_luck=0x00002355;
    /**  fragment_rank_wealth
  */
        public static final int fragment_rank_wealth=0x00002356;
    /**  fragment_rank_week_star
  */
        public static final int fragment_rank_week_star=0x00002357;
    /**  fragment_room_manager
  */
        public static final int fragment_room_manager=0x00002358;
    /**  fragment_room_rank_wealth
  */
        public static final int fragment_room_rank_wealth=0x00002359;
    /**  fragment_room_rank_wealth_list
  */
        public static final int fragment_room_rank_wealth_list=0x0000235a;
    /**  fragment_search_recommend
  */
        public static final int fragment_search_recommend=0x0000235b;
    /**  fragment_search_result
  */
        public static final int fragment_search_result=0x0000235c;
    /**  fragment_search_result_all
  */
        public static final int fragment_search_result_all=0x0000235d;
    /**  fragment_search_result_room
  */
        public static final int fragment_search_result_room=0x0000235e;
    /**  fragment_search_result_user
  */
        public static final int fragment_search_result_user=0x0000235f;
    /**  fragment_user_base_info
  */
        public static final int fragment_user_base_info=0x00002360;
    /**  fragment_vip_in_room
  */
        public static final int fragment_vip_in_room=0x00002361;
    /**  fragment_wealth
  */
        public static final int fragment_wealth=0x00002362;
    /**  func_contacts_item
  */
        public static final int func_contacts_item=0x00002363;
    /**  gift_item
  */
        public static final int gift_item=0x00002364;
    /**  gift_layout
  */
        public static final int gift_layout=0x00002365;
    /**  global_search_detail
  */
        public static final int global_search_detail=0x00002366;
    /**  global_search_result
  */
        public static final int global_search_result=0x00002367;
    /**  gridview
  */
        public static final int gridview=0x00002368;
    /**  group_list_activity
  */
        public static final int group_list_activity=0x00002369;
    /**  hms_download_progress
  */
        public static final int hms_download_progress=0x0000236a;
    /**  home_live_tablayout_item
  */
        public static final int home_live_tablayout_item=0x0000236b;
    /**  icon_list_item
  */
        public static final int icon_list_item=0x0000236c;
    /**  include_guild_examine_layout
  */
        public static final int include_guild_examine_layout=0x0000236d;
    /**  include_live_enter_with_header_layout
  */
        public static final int include_live_enter_with_header_layout=0x0000236e;
    /**  include_other_login
  */
        public static final int include_other_login=0x0000236f;
    /**  include_other_login_pwd_code
  */
        public static final int include_other_login_pwd_code=0x00002370;
    /**  include_page_empty
  */
        public static final int include_page_empty=0x00002371;
    /**  include_pickerview_topbar
  */
        public static final int include_pickerview_topbar=0x00002372;
    /**  include_set_password_code
  */
        public static final int include_set_password_code=0x00002373;
    /**  include_set_password_two
  */
        public static final int include_set_password_two=0x00002374;
    /**  include_star_accompany_tip
  */
        public static final int include_star_accompany_tip=0x00002375;
    /**  include_star_accompany_tip_userinfo
  */
        public static final int include_star_accompany_tip_userinfo=0x00002376;
    /**  input_activity
  */
        public static final int input_activity=0x00002377;
    /**  interaction_group_layout
  */
        public static final int interaction_group_layout=0x00002378;
    /**  interaction_member_item
  */
        public static final int interaction_member_item=0x00002379;
    /**  interaction_view_layout
  */
        public static final int interaction_view_layout=0x0000237a;
    /**  item_accompany_level_filter
  */
        public static final int item_accompany_level_filter=0x0000237b;
    /**  item_account_manager_view
  */
        public static final int item_account_manager_view=0x0000237c;
    /**  item_acts_award
  */
        public static final int item_acts_award=0x0000237d;
    /**  item_acts_award_more
  */
        public static final int item_acts_award_more=0x0000237e;
    /**  item_acts_award_one
  */
        public static final int item_acts_award_one=0x0000237f;
    /**  item_add_user_technical
  */
        public static final int item_add_user_technical=0x00002380;
    /**  item_area_position
  */
        public static final int item_area_position=0x00002381;
    /**  item_campaign
  */
        public static final int item_campaign=0x00002382;
    /**  item_chat_party
  */
        public static final int item_chat_party=0x00002383;
    /**  item_chat_top_card_banner
  */
        public static final int item_chat_top_card_banner=0x00002384;
    /**  item_city
  */
        public static final int item_city=0x00002385;
    /**  item_citylist
  */
        public static final int item_citylist=0x00002386;
    /**  item_constellation_layout
  */
        public static final int item_constellation_layout=0x00002387;
    /**  item_coupon
  */
        public static final int item_coupon=0x00002388;
    /**  item_custom_notification
  */
        public static final int item_custom_notification=0x00002389;
    /**  item_data_game
  */
        public static final int item_data_game=0x0000238a;
    /**  item_data_hot_recommend
  */
        public static final int item_data_hot_recommend=0x0000238b;
    /**  item_draw_lots
  */
        public static final int item_draw_lots=0x0000238c;
    /**  item_dress_bubble
  */
        public static final int item_dress_bubble=0x0000238d;
    /**  item_dress_bubble_content
  */
        public static final int item_dress_bubble_content=0x0000238e;
    /**  item_dress_mic_content
  */
        public static final int item_dress_mic_content=0x0000238f;
    /**  item_dress_mic_nine
  */
        public static final int item_dress_mic_nine=0x00002390;
    /**  item_dress_mic_title
  */
        public static final int item_dress_mic_title=0x00002391;
    /**  item_dress_show
  */
        public static final int item_dress_show=0x00002392;
    /**  item_dress_show_content
  */
        public static final int item_dress_show_content=0x00002393;
    /**  item_follow_room
  */
        public static final int item_follow_room=0x00002394;
    /**  item_follow_user
  */
        public static final int item_follow_user=0x00002395;
    /**  item_gift
  */
        public static final int item_gift=0x00002396;
    /**  item_gift_counp
  */
        public static final int item_gift_counp=0x00002397;
    /**  item_gift_count_
  */
        public static final int item_gift_count_=0x00002398;
    /**  item_glamour_body
  */
        public static final int item_glamour_body=0x00002399;
    /**  item_glamour_header
  */
        public static final int item_glamour_header=0x0000239a;
    /**  item_glamour_meili_body
  */
        public static final int item_glamour_meili_body=0x0000239b;
    /**  item_glamour_meili_header
  */
        public static final int item_glamour_meili_header=0x0000239c;
    /**  item_god_tag_label
  */
        public static final int item_god_tag_label=0x0000239d;
    /**  item_grid_menu
  */
        public static final int item_grid_menu=0x0000239e;
    /**  item_h
  */
        public static final int item_h=0x0000239f;
    /**  item_hint_popupwindow
  */
        public static final int item_hint_popupwindow=0x000023a0;
    /**  item_home_category
  */
        public static final int item_home_category=0x000023a1;
    /**  item_home_nearby
  */
        public static final int item_home_nearby=0x000023a2;
    /**  item_home_play
  */
        public static final int item_home_play=0x000023a3;
    /**  item_home_play_fast
  */
        public static final int item_home_play_fast=0x000023a4;
    /**  item_home_player
  */
        public static final int item_home_player=0x000023a5;
    /**  item_home_sub_category
  */
        public static final int item_home_sub_category=0x000023a6;
    /**  item_layout_share
  */
        public static final int item_layout_share=0x000023a7;
    /**  item_look_me
  */
        public static final int item_look_me=0x000023a8;
    /**  item_lots_result
  */
        public static final int item_lots_result=0x000023a9;
    /**  item_luck_box_coupon
  */
        public static final int item_luck_box_coupon=0x000023aa;
    /**  item_luck_box_pool
  */
        public static final int item_luck_box_pool=0x000023ab;
    /**  item_luck_box_result
  */
        public static final int item_luck_box_result=0x000023ac;
    /**  item_luck_box_wish
  */
        public static final int item_luck_box_wish=0x000023ad;
    /**  item_medal
  */
        public static final int item_medal=0x000023ae;
    /**  item_message_award_pics
  */
        public static final int item_message_award_pics=0x000023af;
    /**  item_message_category
  */
        public static final int item_message_category=0x000023b0;
    /**  item_module_accompany_category
  */
        public static final int item_module_accompany_category=0x000023b1;
    /**  item_module_home_category
  */
        public static final int item_module_home_category=0x000023b2;
    /**  item_module_home_category_all
  */
        public static final int item_module_home_category_all=0x000023b3;
    /**  item_module_home_chat_room
  */
        public static final int item_module_home_chat_room=0x000023b4;
    /**  item_mx_member
  */
        public static final int item_mx_member=0x000023b5;
    /**  item_order_coupon
  */
        public static final int item_order_coupon=0x000023b6;
    /**  item_pic_wall
  */
        public static final int item_pic_wall=0x000023b7;
    /**  item_pic_wall_add
  */
        public static final int item_pic_wall_add=0x000023b8;
    /**  item_privilege_wealth
  */
        public static final int item_privilege_wealth=0x000023b9;
    /**  item_rank
  */
        public static final int item_rank=0x000023ba;
    /**  item_rank_banner
  */
        public static final int item_rank_banner=0x000023bb;
    /**  item_rank_love_banner
  */
        public static final int item_rank_love_banner=0x000023bc;
    /**  item_recommend_game_room
  */
        public static final int item_recommend_game_room=0x000023bd;
    /**  item_recommend_room
  */
        public static final int item_recommend_room=0x000023be;
    /**  item_role_detail
  */
        public static final int item_role_detail=0x000023bf;
    /**  item_room_manager
  */
        public static final int item_room_manager=0x000023c0;
    /**  item_room_manager_record
  */
        public static final int item_room_manager_record=0x000023c1;
    /**  item_room_role_user
  */
        public static final int item_room_role_user=0x000023c2;
    /**  item_root_hintpopupwindow
  */
        public static final int item_root_hintpopupwindow=0x000023c3;
    /**  item_rule_price
  */
        public static final int item_rule_price=0x000023c4;
    /**  item_search_history
  */
        public static final int item_search_history=0x000023c5;
    /**  item_search_recommend_player
  */
        public static final int item_search_recommend_player=0x000023c6;
    /**  item_search_recommend_room
  */
        public static final int item_search_recommend_room=0x000023c7;
    /**  item_search_result_room
  */
        public static final int item_search_result_room=0x000023c8;
    /**  item_tab_privilege_strategy
  */
        public static final int item_tab_privilege_strategy=0x000023c9;
    /**  item_tequan
  */
        public static final int item_tequan=0x000023ca;
    /**  item_tixian_card
  */
        public static final int item_tixian_card=0x000023cb;
    /**  item_upload_pic
  */
        public static final int item_upload_pic=0x000023cc;
    /**  item_user_info_pic_wall
  */
        public static final int item_user_info_pic_wall=0x000023cd;
    /**  item_user_tag_label
  */
        public static final int item_user_tag_label=0x000023ce;
    /**  item_user_tag_label_readonly
  */
        public static final int item_user_tag_label_readonly=0x000023cf;
    /**  item_user_tag_label_v2
  */
        public static final int item_user_tag_label_v2=0x000023d0;
    /**  item_user_technical
  */
        public static final int item_user_technical=0x000023d1;
    /**  item_userinfo_tag_label
  */
        public static final int item_userinfo_tag_label=0x000023d2;
    /**  item_voice_label
  */
        public static final int item_voice_label=0x000023d3;
    /**  item_wealth_body
  */
        public static final int item_wealth_body=0x000023d4;
    /**  item_wealth_header
  */
        public static final int item_wealth_header=0x000023d5;
    /**  js_bridge_activity
  */
        public static final int js_bridge_activity=0x000023d6;
    /**  layout_anim_jc
  */
        public static final int layout_anim_jc=0x000023d7;
    /**  layout_basepickerview
  */
        public static final int layout_basepickerview=0x000023d8;
    /**  layout_beaut_no
  */
        public static final int layout_beaut_no=0x000023d9;
    /**  layout_center_pop
  */
        public static final int layout_center_pop=0x000023da;
    /**  layout_circle_members_pop
  */
        public static final int layout_circle_members_pop=0x000023db;
    /**  layout_copy_link
  */
        public static final int layout_copy_link=0x000023dc;
    /**  layout_gift_counp_pop
  */
        public static final int layout_gift_counp_pop=0x000023dd;
    /**  layout_gq_rank_user_item
  */
        public static final int layout_gq_rank_user_item=0x000023de;
    /**  layout_hide_explain
  */
        public static final int layout_hide_explain=0x000023df;
    /**  layout_lots_result
  */
        public static final int layout_lots_result=0x000023e0;
    /**  layout_lots_result_ten
  */
        public static final int layout_lots_result_ten=0x000023e1;
    /**  layout_luck_box_pop
  */
        public static final int layout_luck_box_pop=0x000023e2;
    /**  layout_members_pop
  */
        public static final int layout_members_pop=0x000023e3;
    /**  layout_msg_award
  */
        public static final int layout_msg_award=0x000023e4;
    /**  layout_operation_bottom_item
  */
        public static final int layout_operation_bottom_item=0x000023e5;
    /**  layout_operation_item
  */
        public static final int layout_operation_item=0x000023e6;
    /**  layout_order_list
  */
        public static final int layout_order_list=0x000023e7;
    /**  layout_rank_pk
  */
        public static final int layout_rank_pk=0x000023e8;
    /**  layout_recharge
  */
        public static final int layout_recharge=0x000023e9;
    /**  layout_shanyan_dialog_privacy
  */
        public static final int layout_shanyan_dialog_privacy=0x000023ea;
    /**  layout_shanyan_dialog_privacy_land
  */
        public static final int layout_shanyan_dialog_privacy_land=0x000023eb;
    /**  layout_shanyan_loading_item
  */
        public static final int layout_shanyan_loading_item=0x000023ec;
    /**  layout_shanyan_login
  */
        public static final int layout_shanyan_login=0x000023ed;
    /**  layout_shanyan_navigationbar_item
  */
        public static final int layout_shanyan_navigationbar_item=0x000023ee;
    /**  layout_shanyan_privacy
  */
        public static final int layout_shanyan_privacy=0x000023ef;
    /**  layout_shanyan_privacy_item
  */
        public static final int layout_shanyan_privacy_item=0x000023f0;
    /**  layout_test
  */
        public static final int layout_test=0x000023f1;
    /**  lib_update_app_dialog
  */
        public static final int lib_update_app_dialog=0x000023f2;
    /**  live_act_year
  */
        public static final int live_act_year=0x000023f3;
    /**  live_act_year_task_day
  */
        public static final int live_act_year_task_day=0x000023f4;
    /**  live_act_year_task_rank
  */
        public static final int live_act_year_task_rank=0x000023f5;
    /**  live_audio_control_layout
  */
        public static final int live_audio_control_layout=0x000023f6;
    /**  live_bgm_float_view
  */
        public static final int live_bgm_float_view=0x000023f7;
    /**  live_finish_layout
  */
        public static final int live_finish_layout=0x000023f8;
    /**  live_interaction_layout
  */
        public static final int live_interaction_layout=0x000023f9;
    /**  live_message_activity_text_layout
  */
        public static final int live_message_activity_text_layout=0x000023fa;
    /**  live_online_king
  */
        public static final int live_online_king=0x000023fb;
    /**  live_player_activity
  */
        public static final int live_player_activity=0x000023fc;
    /**  live_start_layout
  */
        public static final int live_start_layout=0x000023fd;
    /**  loading_process_dialog
  */
        public static final int loading_process_dialog=0x000023fe;
    /**  login_activity
  */
        public static final int login_activity=0x000023ff;
    /**  login_code_activity
  */
        public static final int login_code_activity=0x00002400;
    /**  main
  */
        public static final int main=0x00002401;
    /**  main_tab_fragment_container
  */
        public static final int main_tab_fragment_container=0x00002402;
    /**  main_v2
  */
        public static final int main_v2=0x00002403;
    /**  map_view_amap_layout
  */
        public static final int map_view_amap_layout=0x00002404;
    /**  map_view_amap_navigation_layout
  */
        public static final int map_view_amap_navigation_layout=0x00002405;
    /**  master_fragment
  */
        public static final int master_fragment=0x00002406;
    /**  message_history_activity
  */
        public static final int message_history_activity=0x00002407;
    /**  message_info_activity
  */
        public static final int message_info_activity=0x00002408;
    /**  message_item_blackroom_enter_room
  */
        public static final int message_item_blackroom_enter_room=0x00002409;
    /**  message_item_eventgift
  */
        public static final int message_item_eventgift=0x0000240a;
    /**  message_item_open_bottle
  */
        public static final int message_item_open_bottle=0x0000240b;
    /**  message_item_openbox
  */
        public static final int message_item_openbox=0x0000240c;
    /**  message_item_send_bottle
  */
        public static final int message_item_send_bottle=0x0000240d;
    /**  message_item_sendbox
  */
        public static final int message_item_sendbox=0x0000240e;
    /**  message_item_text
  */
        public static final int message_item_text=0x0000240f;
    /**  message_item_text_custom
  */
        public static final int message_item_text_custom=0x00002410;
    /**  message_item_text_notification
  */
        public static final int message_item_text_notification=0x00002411;
    /**  message_item_text_v2
  */
        public static final int message_item_text_v2=0x00002412;
    /**  message_item_wish
  */
        public static final int message_item_wish=0x00002413;
    /**  message_search_activity
  */
        public static final int message_search_activity=0x00002414;
    /**  message_search_empty_view
  */
        public static final int message_search_empty_view=0x00002415;
    /**  message_search_list_view_item
  */
        public static final int message_search_list_view_item=0x00002416;
    /**  message_system_notification_view_item
  */
        public static final int message_system_notification_view_item=0x00002417;
    /**  mtrl_alert_dialog
  */
        public static final int mtrl_alert_dialog=0x00002418;
    /**  mtrl_alert_dialog_actions
  */
        public static final int mtrl_alert_dialog_actions=0x00002419;
    /**  mtrl_alert_dialog_title
  */
        public static final int mtrl_alert_dialog_title=0x0000241a;
    /**  mtrl_alert_select_dialog_item
  */
        public static final int mtrl_alert_select_dialog_item=0x0000241b;
    /**  mtrl_alert_select_dialog_multichoice
  */
        public static final int mtrl_alert_select_dialog_multichoice=0x0000241c;
    /**  mtrl_alert_select_dialog_singlechoice
  */
        public static final int mtrl_alert_select_dialog_singlechoice=0x0000241d;
    /**  mtrl_calendar_day
  */
        public static final int mtrl_calendar_day=0x0000241e;
    /**  mtrl_calendar_day_of_week
  */
        public static final int mtrl_calendar_day_of_week=0x0000241f;
    /**  mtrl_calendar_days_of_week
  */
        public static final int mtrl_calendar_days_of_week=0x00002420;
    /**  mtrl_calendar_horizontal
  */
        public static final int mtrl_calendar_horizontal=0x00002421;
    /**  mtrl_calendar_month
  */
        public static final int mtrl_calendar_month=0x00002422;
    /**  mtrl_calendar_month_labeled
  */
        public static final int mtrl_calendar_month_labeled=0x00002423;
    /**  mtrl_calendar_month_navigation
  */
        public static final int mtrl_calendar_month_navigation=0x00002424;
    /**  mtrl_calendar_months
  */
        public static final int mtrl_calendar_months=0x00002425;
    /**  mtrl_calendar_vertical
  */
        public static final int mtrl_calendar_vertical=0x00002426;
    /**  mtrl_calendar_year
  */
        public static final int mtrl_calendar_year=0x00002427;
    /**  mtrl_layout_snackbar
  */
        public static final int mtrl_layout_snackbar=0x00002428;
    /**  mtrl_layout_snackbar_include
  */
        public static final int mtrl_layout_snackbar_include=0x00002429;
    /**  mtrl_picker_actions
  */
        public static final int mtrl_picker_actions=0x0000242a;
    /**  mtrl_picker_dialog
  */
        public static final int mtrl_picker_dialog=0x0000242b;
    /**  mtrl_picker_fullscreen
  */
        public static final int mtrl_picker_fullscreen=0x0000242c;
    /**  mtrl_picker_header_dialog
  */
        public static final int mtrl_picker_header_dialog=0x0000242d;
    /**  mtrl_picker_header_fullscreen
  */
        public static final int mtrl_picker_header_fullscreen=0x0000242e;
    /**  mtrl_picker_header_selection_text
  */
        public static final int mtrl_picker_header_selection_text=0x0000242f;
    /**  mtrl_picker_header_title_text
  */
        public static final int mtrl_picker_header_title_text=0x00002430;
    /**  mtrl_picker_header_toggle
  */
        public static final int mtrl_picker_header_toggle=0x00002431;
    /**  mtrl_picker_text_input_date
  */
        public static final int mtrl_picker_text_input_date=0x00002432;
    /**  mtrl_picker_text_input_date_range
  */
        public static final int mtrl_picker_text_input_date_range=0x00002433;
    /**  multiport_activity
  */
        public static final int multiport_activity=0x00002434;
    /**  multiport_item
  */
        public static final int multiport_item=0x00002435;
    /**  multiport_status_bar
  */
        public static final int multiport_status_bar=0x00002436;
    /**  network_state_layout
  */
        public static final int network_state_layout=0x00002437;
    /**  network_status_bar
  */
        public static final int network_status_bar=0x00002438;
    /**  nim_action_bar_custom_view
  */
        public static final int nim_action_bar_custom_view=0x00002439;
    /**  nim_action_bar_right_clickable_tv
  */
        public static final int nim_action_bar_right_clickable_tv=0x0000243a;
    /**  nim_action_bar_right_picker_preview
  */
        public static final int nim_action_bar_right_picker_preview=0x0000243b;
    /**  nim_actions_item_layout
  */
        public static final int nim_actions_item_layout=0x0000243c;
    /**  nim_advanced_team_announce
  */
        public static final int nim_advanced_team_announce=0x0000243d;
    /**  nim_advanced_team_announce_list_item
  */
        public static final int nim_advanced_team_announce_list_item=0x0000243e;
    /**  nim_advanced_team_create_announce
  */
        public static final int nim_advanced_team_create_announce=0x0000243f;
    /**  nim_advanced_team_create_layout
  */
        public static final int nim_advanced_team_create_layout=0x00002440;
    /**  nim_advanced_team_info_activity
  */
        public static final int nim_advanced_team_info_activity=0x00002441;
    /**  nim_advanced_team_info_divider_item
  */
        public static final int nim_advanced_team_info_divider_item=0x00002442;
    /**  nim_advanced_team_join_activity
  */
        public static final int nim_advanced_team_join_activity=0x00002443;
    /**  nim_advanced_team_member_info_layout
  */
        public static final int nim_advanced_team_member_info_layout=0x00002444;
    /**  nim_advanced_team_nickname_activity
  */
        public static final int nim_advanced_team_nickname_activity=0x00002445;
    /**  nim_advanced_team_search_activity
  */
        public static final int nim_advanced_team_search_activity=0x00002446;
    /**  nim_ait_contact_label_item
  */
        public static final int nim_ait_contact_label_item=0x00002447;
    /**  nim_ait_contact_robot_item
  */
        public static final int nim_ait_contact_robot_item=0x00002448;
    /**  nim_ait_contact_team_member_item
  */
        public static final int nim_ait_contact_team_member_item=0x00002449;
    /**  nim_capture_video_activity
  */
        public static final int nim_capture_video_activity=0x0000244a;
    /**  nim_chat_room_message_fragment
  */
        public static final int nim_chat_room_message_fragment=0x0000244b;
    /**  nim_contact_loading_frame
  */
        public static final int nim_contact_loading_frame=0x0000244c;
    /**  nim_contact_select_area_item
  */
        public static final int nim_contact_select_area_item=0x0000244d;
    /**  nim_contact_text_item
  */
        public static final int nim_contact_text_item=0x0000244e;
    /**  nim_contacts
  */
        public static final int nim_contacts=0x0000244f;
    /**  nim_contacts_abc_item
  */
        public static final int nim_contacts_abc_item=0x00002450;
    /**  nim_contacts_count_item
  */
        public static final int nim_contacts_count_item=0x00002451;
    /**  nim_contacts_item
  */
        public static final int nim_contacts_item=0x00002452;
    /**  nim_contacts_select
  */
        public static final int nim_contacts_select=0x00002453;
    /**  nim_contacts_select_item
  */
        public static final int nim_contacts_select_item=0x00002454;
    /**  nim_crop_image_activity
  */
        public static final int nim_crop_image_activity=0x00002455;
    /**  nim_custom_dialog_list_item
  */
        public static final int nim_custom_dialog_list_item=0x00002456;
    /**  nim_easy_alert_dialog_bottom_button
  */
        public static final int nim_easy_alert_dialog_bottom_button=0x00002457;
    /**  nim_easy_alert_dialog_default_layout
  */
        public static final int nim_easy_alert_dialog_default_layout=0x00002458;
    /**  nim_easy_alert_dialog_title
  */
        public static final int nim_easy_alert_dialog_title=0x00002459;
    /**  nim_easy_alert_dialog_with_edit_text
  */
        public static final int nim_easy_alert_dialog_with_edit_text=0x0000245a;
    /**  nim_easy_alert_dialog_with_listview
  */
        public static final int nim_easy_alert_dialog_with_listview=0x0000245b;
    /**  nim_easy_progress_dialog
  */
        public static final int nim_easy_progress_dialog=0x0000245c;
    /**  nim_emoji_item
  */
        public static final int nim_emoji_item=0x0000245d;
    /**  nim_emoji_layout
  */
        public static final int nim_emoji_layout=0x0000245e;
    /**  nim_image_layout_multi_touch
  */
        public static final int nim_image_layout_multi_touch=0x0000245f;
    /**  nim_list_activity_layout
  */
        public static final int nim_list_activity_layout=0x00002460;
    /**  nim_listview_refresh
  */
        public static final int nim_listview_refresh=0x00002461;
    /**  nim_magic_item
  */
        public static final int nim_magic_item=0x00002462;
    /**  nim_mass_message_activity
  */
        public static final int nim_mass_message_activity=0x00002463;
    /**  nim_media_item_date
  */
        public static final int nim_media_item_date=0x00002464;
    /**  nim_media_item_normal
  */
        public static final int nim_media_item_normal=0x00002465;
    /**  nim_menu_dialog
  */
        public static final int nim_menu_dialog=0x00002466;
    /**  nim_menu_dialog_item
  */
        public static final int nim_menu_dialog_item=0x00002467;
    /**  nim_message_activity
  */
        public static final int nim_message_activity=0x00002468;
    /**  nim_message_activity_actions_layout
  */
        public static final int nim_message_activity_actions_layout=0x00002469;
    /**  nim_message_activity_bottom_layout
  */
        public static final int nim_message_activity_bottom_layout=0x0000246a;
    /**  nim_message_activity_text_layout
  */
        public static final int nim_message_activity_text_layout=0x0000246b;
    /**  nim_message_fragment
  */
        public static final int nim_message_fragment=0x0000246c;
    /**  nim_message_item
  */
        public static final int nim_message_item=0x0000246d;
    /**  nim_message_item_acts_award
  */
        public static final int nim_message_item_acts_award=0x0000246e;
    /**  nim_message_item_attention
  */
        public static final int nim_message_item_attention=0x0000246f;
    /**  nim_message_item_audio
  */
        public static final int nim_message_item_audio=0x00002470;
    /**  nim_message_item_chatroom_text
  */
        public static final int nim_message_item_chatroom_text=0x00002471;
    /**  nim_message_item_file
  */
        public static final int nim_message_item_file=0x00002472;
    /**  nim_message_item_location
  */
        public static final int nim_message_item_location=0x00002473;
    /**  nim_message_item_medal_get
  */
        public static final int nim_message_item_medal_get=0x00002474;
    /**  nim_message_item_name_layout
  */
        public static final int nim_message_item_name_layout=0x00002475;
    /**  nim_message_item_notification
  */
        public static final int nim_message_item_notification=0x00002476;
    /**  nim_message_item_official_notice
  */
        public static final int nim_message_item_official_notice=0x00002477;
    /**  nim_message_item_order
  */
        public static final int nim_message_item_order=0x00002478;
    /**  nim_message_item_picture
  */
        public static final int nim_message_item_picture=0x00002479;
    /**  nim_message_item_qiudai_notification
  */
        public static final int nim_message_item_qiudai_notification=0x0000247a;
    /**  nim_message_item_robot
  */
        public static final int nim_message_item_robot=0x0000247b;
    /**  nim_message_item_rts
  */
        public static final int nim_message_item_rts=0x0000247c;
    /**  nim_message_item_say_hello
  */
        public static final int nim_message_item_say_hello=0x0000247d;
    /**  nim_message_item_security_tip
  */
        public static final int nim_message_item_security_tip=0x0000247e;
    /**  nim_message_item_send_order
  */
        public static final int nim_message_item_send_order=0x0000247f;
    /**  nim_message_item_share_player
  */
        public static final int nim_message_item_share_player=0x00002480;
    /**  nim_message_item_share_room
  */
        public static final int nim_message_item_share_room=0x00002481;
    /**  nim_message_item_snapchat
  */
        public static final int nim_message_item_snapchat=0x00002482;
    /**  nim_message_item_sticker
  */
        public static final int nim_message_item_sticker=0x00002483;
    /**  nim_message_item_text
  */
        public static final int nim_message_item_text=0x00002484;
    /**  nim_message_item_thumb_progress_bar_text
  */
        public static final int nim_message_item_thumb_progress_bar_text=0x00002485;
    /**  nim_message_item_unknown
  */
        public static final int nim_message_item_unknown=0x00002486;
    /**  nim_message_item_video
  */
        public static final int nim_message_item_video=0x00002487;
    /**  nim_message_robot_image
  */
        public static final int nim_message_robot_image=0x00002488;
    /**  nim_message_robot_link
  */
        public static final int nim_message_robot_link=0x00002489;
    /**  nim_message_robot_text
  */
        public static final int nim_message_robot_text=0x0000248a;
    /**  nim_msg_list_fetch_load_more
  */
        public static final int nim_msg_list_fetch_load_more=0x0000248b;
    /**  nim_new_message_tip_layout
  */
        public static final int nim_new_message_tip_layout=0x0000248c;
    /**  nim_pick_image_activity
  */
        public static final int nim_pick_image_activity=0x0000248d;
    /**  nim_picker_album_activity
  */
        public static final int nim_picker_album_activity=0x0000248e;
    /**  nim_picker_image_folder_activity
  */
        public static final int nim_picker_image_folder_activity=0x0000248f;
    /**  nim_picker_image_preview_activity
  */
        public static final int nim_picker_image_preview_activity=0x00002490;
    /**  nim_picker_images_fragment
  */
        public static final int nim_picker_images_fragment=0x00002491;
    /**  nim_picker_photo_grid_item
  */
        public static final int nim_picker_photo_grid_item=0x00002492;
    /**  nim_picker_photofolder_item
  */
        public static final int nim_picker_photofolder_item=0x00002493;
    /**  nim_popup_menu_black_layout
  */
        public static final int nim_popup_menu_black_layout=0x00002494;
    /**  nim_popup_menu_layout
  */
        public static final int nim_popup_menu_layout=0x00002495;
    /**  nim_popup_menu_list_black_item
  */
        public static final int nim_popup_menu_list_black_item=0x00002496;
    /**  nim_popup_menu_list_item
  */
        public static final int nim_popup_menu_list_item=0x00002497;
    /**  nim_preview_image_from_camera_activity
  */
        public static final int nim_preview_image_from_camera_activity=0x00002498;
    /**  nim_preview_image_from_local_activity
  */
        public static final int nim_preview_image_from_local_activity=0x00002499;
    /**  nim_preview_image_layout_multi_touch
  */
        public static final int nim_preview_image_layout_multi_touch=0x0000249a;
    /**  nim_preview_image_layout_zoom_control
  */
        public static final int nim_preview_image_layout_zoom_control=0x0000249b;
    /**  nim_pull_to_refresh_header_custom
  */
        public static final int nim_pull_to_refresh_header_custom=0x0000249c;
    /**  nim_read_recipt_layout
  */
        public static final int nim_read_recipt_layout=0x0000249d;
    /**  nim_recent_contact_list_item
  */
        public static final int nim_recent_contact_list_item=0x0000249e;
    /**  nim_recent_contacts
  */
        public static final int nim_recent_contacts=0x0000249f;
    /**  nim_robot_list_item
  */
        public static final int nim_robot_list_item=0x000024a0;
    /**  nim_round_loading_progress_bar
  */
        public static final int nim_round_loading_progress_bar=0x000024a1;
    /**  nim_simple_load_more
  */
        public static final int nim_simple_load_more=0x000024a2;
    /**  nim_sticker_picker_view
  */
        public static final int nim_sticker_picker_view=0x000024a3;
    /**  nim_team_info_activity
  */
        public static final int nim_team_info_activity=0x000024a4;
    /**  nim_team_info_divider_item
  */
        public static final int nim_team_info_divider_item=0x000024a5;
    /**  nim_team_member_grid_layout
  */
        public static final int nim_team_member_grid_layout=0x000024a6;
    /**  nim_team_member_item
  */
        public static final int nim_team_member_item=0x000024a7;
    /**  nim_team_member_list_item
  */
        public static final int nim_team_member_list_item=0x000024a8;
    /**  nim_team_member_list_layout
  */
        public static final int nim_team_member_list_layout=0x000024a9;
    /**  nim_team_message_activity
  */
        public static final int nim_team_message_activity=0x000024aa;
    /**  nim_team_name_activity
  */
        public static final int nim_team_name_activity=0x000024ab;
    /**  nim_time_text_view_layout
  */
        public static final int nim_time_text_view_layout=0x000024ac;
    /**  nim_user_profile_toggle_item
  */
        public static final int nim_user_profile_toggle_item=0x000024ad;
    /**  nim_voice_trans_layout
  */
        public static final int nim_voice_trans_layout=0x000024ae;
    /**  nim_watch_media_download_progress_layout
  */
        public static final int nim_watch_media_download_progress_layout=0x000024af;
    /**  nim_watch_pic_video_menu_activity
  */
        public static final int nim_watch_pic_video_menu_activity=0x000024b0;
    /**  nim_watch_picture_activity
  */
        public static final int nim_watch_picture_activity=0x000024b1;
    /**  nim_watch_snapchat_activity
  */
        public static final int nim_watch_snapchat_activity=0x000024b2;
    /**  nim_watch_video_activity
  */
        public static final int nim_watch_video_activity=0x000024b3;
    /**  nim_zbra_loading_progress_bar
  */
        public static final int nim_zbra_loading_progress_bar=0x000024b4;
    /**  no_disturb_activity
  */
        public static final int no_disturb_activity=0x000024b5;
    /**  no_disturb_footer
  */
        public static final int no_disturb_footer=0x000024b6;
    /**  notice_item_beautiful_no
  */
        public static final int notice_item_beautiful_no=0x000024b7;
    /**  notice_item_cp_success
  */
        public static final int notice_item_cp_success=0x000024b8;
    /**  notice_item_cp_success_v2
  */
        public static final int notice_item_cp_success_v2=0x000024b9;
    /**  notice_item_open_bottle
  */
        public static final int notice_item_open_bottle=0x000024ba;
    /**  notice_item_openbox
  */
        public static final int notice_item_openbox=0x000024bb;
    /**  notice_item_openbox_v2
  */
        public static final int notice_item_openbox_v2=0x000024bc;
    /**  notice_item_room_red_packet
  */
        public static final int notice_item_room_red_packet=0x000024bd;
    /**  notice_item_send_bottle
  */
        public static final int notice_item_send_bottle=0x000024be;
    /**  notice_item_sendbox
  */
        public static final int notice_item_sendbox=0x000024bf;
    /**  notice_item_sendgift
  */
        public static final int notice_item_sendgift=0x000024c0;
    /**  notification_action
  */
        public static final int notification_action=0x000024c1;
    /**  notification_action_tombstone
  */
        public static final int notification_action_tombstone=0x000024c2;
    /**  notification_media_action
  */
        public static final int notification_media_action=0x000024c3;
    /**  notification_media_cancel_action
  */
        public static final int notification_media_cancel_action=0x000024c4;
    /**  notification_status_bar
  */
        public static final int notification_status_bar=0x000024c5;
    /**  notification_template_big_media
  */
        public static final int notification_template_big_media=0x000024c6;
    /**  notification_template_big_media_custom
  */
        public static final int notification_template_big_media_custom=0x000024c7;
    /**  notification_template_big_media_narrow
  */
        public static final int notification_template_big_media_narrow=0x000024c8;
    /**  notification_template_big_media_narrow_custom
  */
        public static final int notification_template_big_media_narrow_custom=0x000024c9;
    /**  notification_template_custom_big
  */
        public static final int notification_template_custom_big=0x000024ca;
    /**  notification_template_icon_group
  */
        public static final int notification_template_icon_group=0x000024cb;
    /**  notification_template_lines_media
  */
        public static final int notification_template_lines_media=0x000024cc;
    /**  notification_template_media
  */
        public static final int notification_template_media=0x000024cd;
    /**  notification_template_media_custom
  */
        public static final int notification_template_media_custom=0x000024ce;
    /**  notification_template_part_chronometer
  */
        public static final int notification_template_part_chronometer=0x000024cf;
    /**  notification_template_part_time
  */
        public static final int notification_template_part_time=0x000024d0;
    /**  online_people_fragment
  */
        public static final int online_people_fragment=0x000024d1;
    /**  online_people_item
  */
        public static final int online_people_item=0x000024d2;
    /**  pager_navigator_layout
  */
        public static final int pager_navigator_layout=0x000024d3;
    /**  pager_navigator_layout_no_scroll
  */
        public static final int pager_navigator_layout_no_scroll=0x000024d4;
    /**  pickerview_custom_price
  */
        public static final int pickerview_custom_price=0x000024d5;
    /**  pickerview_custom_time
  */
        public static final int pickerview_custom_time=0x000024d6;
    /**  pickerview_options
  */
        public static final int pickerview_options=0x000024d7;
    /**  pickerview_time
  */
        public static final int pickerview_time=0x000024d8;
    /**  picture_activity_external_preview
  */
        public static final int picture_activity_external_preview=0x000024d9;
    /**  picture_activity_video_play
  */
        public static final int picture_activity_video_play=0x000024da;
    /**  picture_album_folder_item
  */
        public static final int picture_album_folder_item=0x000024db;
    /**  picture_alert_dialog
  */
        public static final int picture_alert_dialog=0x000024dc;
    /**  picture_audio_dialog
  */
        public static final int picture_audio_dialog=0x000024dd;
    /**  picture_camera_pop_layout
  */
        public static final int picture_camera_pop_layout=0x000024de;
    /**  picture_empty
  */
        public static final int picture_empty=0x000024df;
    /**  picture_image_grid_item
  */
        public static final int picture_image_grid_item=0x000024e0;
    /**  picture_image_preview
  */
        public static final int picture_image_preview=0x000024e1;
    /**  picture_item_camera
  */
        public static final int picture_item_camera=0x000024e2;
    /**  picture_preview
  */
        public static final int picture_preview=0x000024e3;
    /**  picture_selector
  */
        public static final int picture_selector=0x000024e4;
    /**  picture_title_bar
  */
        public static final int picture_title_bar=0x000024e5;
    /**  picture_wind_base_dialog_xml
  */
        public static final int picture_wind_base_dialog_xml=0x000024e6;
    /**  picture_window_folder
  */
        public static final int picture_window_folder=0x000024e7;
    /**  pop_citypicker
  */
        public static final int pop_citypicker=0x000024e8;
    /**  pop_jdcitypicker
  */
        public static final int pop_jdcitypicker=0x000024e9;
    /**  pop_jdcitypicker_item
  */
        public static final int pop_jdcitypicker_item=0x000024ea;
    /**  push_expandable_big_image_notification
  */
        public static final int push_expandable_big_image_notification=0x000024eb;
    /**  push_expandable_big_text_notification
  */
        public static final int push_expandable_big_text_notification=0x000024ec;
    /**  push_pure_pic_notification
  */
        public static final int push_pure_pic_notification=0x000024ed;
    /**  qmui_bottom_sheet_grid
  */
        public static final int qmui_bottom_sheet_grid=0x000024ee;
    /**  qmui_bottom_sheet_grid_item
  */
        public static final int qmui_bottom_sheet_grid_item=0x000024ef;
    /**  qmui_bottom_sheet_grid_item_subscript
  */
        public static final int qmui_bottom_sheet_grid_item_subscript=0x000024f0;
    /**  qmui_bottom_sheet_list
  */
        public static final int qmui_bottom_sheet_list=0x000024f1;
    /**  qmui_bottom_sheet_list_item
  */
        public static final int qmui_bottom_sheet_list_item=0x000024f2;
    /**  qmui_bottom_sheet_list_item_mark
  */
        public static final int qmui_bottom_sheet_list_item_mark=0x000024f3;
    /**  qmui_common_list_item
  */
        public static final int qmui_common_list_item=0x000024f4;
    /**  qmui_common_list_item_tip_new_layout
  */
        public static final int qmui_common_list_item_tip_new_layout=0x000024f5;
    /**  qmui_dialog_layout
  */
        public static final int qmui_dialog_layout=0x000024f6;
    /**  qmui_empty_view
  */
        public static final int qmui_empty_view=0x000024f7;
    /**  qmui_group_list_section_layout
  */
        public static final int qmui_group_list_section_layout=0x000024f8;
    /**  qmui_popup_layout
  */
        public static final int qmui_popup_layout=0x000024f9;
    /**  qmui_tip_dialog_layout
  */
        public static final int qmui_tip_dialog_layout=0x000024fa;
    /**  receive_gift_layout
  */
        public static final int receive_gift_layout=0x000024fb;
    /**  red_packet_item
  */
        public static final int red_packet_item=0x000024fc;
    /**  red_packet_open_item
  */
        public static final int red_packet_open_item=0x000024fd;
    /**  rock_paper_scissors
  */
        public static final int rock_paper_scissors=0x000024fe;
    /**  rts_control_layout
  */
        public static final int rts_control_layout=0x000024ff;
    /**  select_dialog_item_material
  */
        public static final int select_dialog_item_material=0x00002500;
    /**  select_dialog_multichoice_material
  */
        public static final int select_dialog_multichoice_material=0x00002501;
    /**  select_dialog_singlechoice_material
  */
        public static final int select_dialog_singlechoice_material=0x00002502;
    /**  send_ack_msg_layout
  */
        public static final int send_ack_msg_layout=0x00002503;
  }

    /**
     * This class holds 320 values, running one apart from 3029 to 3348 with no gaps or repeats.
     * They rise in the same order as the field names. The range does not overlap the one in the id
     * class (8534 to 8645), so no number shown here appears in both classes.
     */
  public static final class drawable {
        /**
         * Names may start with an underscore, which Java accepts in an identifier. The underscore
         * sorts before every lowercase letter, so these entries come first and get the lowest
         * values, starting at 3029.
         */
        public static final int _xpopup_loading_bg=3029;
        public static final int _xpopup_round3_bg=3030;
        public static final int _xpopup_round3_dark_bg=3031;
        public static final int _xpopup_round3_top_bg=3032;
        public static final int _xpopup_round3_top_dark_bg=3033;
        public static final int _xpopup_shadow=3034;
        /**
         * The value depends only on a name's place in the sorted list, not on what the name says.
         * Adding a name that sorts anywhere before the end, while keeping the values one apart,
         * would raise every later value by one. For example, a name placed just before this one
         * would push it from 3035 to 3036. Classes compiled against the old numbers would then
         * point at the wrong entry.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=3035;
        public static final int abc_action_bar_item_background_material=3036;
        public static final int abc_btn_borderless_material=3037;
        public static final int abc_btn_check_material=3038;
        public static final int abc_btn_check_material_anim=3039;
        public static final int abc_btn_check_to_on_mtrl_000=3040;
        public static final int abc_btn_check_to_on_mtrl_015=3041;
        public static final int abc_btn_colored_material=3042;
        public static final int abc_btn_default_mtrl_shape=3043;
        public static final int abc_btn_radio_material=3044;
        public static final int abc_btn_radio_material_anim=3045;
        public static final int abc_btn_radio_to_on_mtrl_000=3046;
        public static final int abc_btn_radio_to_on_mtrl_015=3047;
        public static final int abc_btn_switch_to_on_mtrl_00001=3048;
        public static final int abc_btn_switch_to_on_mtrl_00012=3049;
        public static final int abc_cab_background_internal_bg=3050;
        public static final int abc_cab_background_top_material=3051;
        public static final int abc_cab_background_top_mtrl_alpha=3052;
        public static final int abc_control_background_material=3053;
        public static final int abc_dialog_material_background=3054;
        public static final int abc_edit_text_material=3055;
        public static final int abc_ic_ab_back_material=3056;
        public static final int abc_ic_arrow_drop_right_black_24dp=3057;
        public static final int abc_ic_clear_material=3058;
        public static final int abc_ic_commit_search_api_mtrl_alpha=3059;
        public static final int abc_ic_go_search_api_material=3060;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=3061;
        public static final int abc_ic_menu_cut_mtrl_alpha=3062;
        public static final int abc_ic_menu_overflow_material=3063;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=3064;
        public static final int abc_ic_menu_selectall_mtrl_alpha=3065;
        public static final int abc_ic_menu_share_mtrl_alpha=3066;
        public static final int abc_ic_search_api_material=3067;
        public static final int abc_ic_star_black_16dp=3068;
        public static final int abc_ic_star_black_36dp=3069;
        public static final int abc_ic_star_black_48dp=3070;
        public static final int abc_ic_star_half_black_16dp=3071;
        public static final int abc_ic_star_half_black_36dp=3072;
        public static final int abc_ic_star_half_black_48dp=3073;
        public static final int abc_ic_voice_search_api_material=3074;
        public static final int abc_item_background_holo_dark=3075;
        public static final int abc_item_background_holo_light=3076;
        public static final int abc_list_divider_material=3077;
        public static final int abc_list_divider_mtrl_alpha=3078;
        public static final int abc_list_focused_holo=3079;
        public static final int abc_list_longpressed_holo=3080;
        public static final int abc_list_pressed_holo_dark=3081;
        public static final int abc_list_pressed_holo_light=3082;
        public static final int abc_list_selector_background_transition_holo_dark=3083;
        public static final int abc_list_selector_background_transition_holo_light=3084;
        public static final int abc_list_selector_disabled_holo_dark=3085;
        public static final int abc_list_selector_disabled_holo_light=3086;
        public static final int abc_list_selector_holo_dark=3087;
        public static final int abc_list_selector_holo_light=3088;
        public static final int abc_menu_hardkey_panel_mtrl_mult=3089;
        public static final int abc_popup_background_mtrl_mult=3090;
        public static final int abc_ratingbar_indicator_material=3091;
        public static final int abc_ratingbar_material=3092;
        public static final int abc_ratingbar_small_material=3093;
        public static final int abc_scrubber_control_off_mtrl_alpha=3094;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=3095;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=3096;
        public static final int abc_scrubber_primary_mtrl_alpha=3097;
        public static final int abc_scrubber_track_mtrl_alpha=3098;
        public static final int abc_seekbar_thumb_material=3099;
        public static final int abc_seekbar_tick_mark_material=3100;
        public static final int abc_seekbar_track_material=3101;
        public static final int abc_spinner_mtrl_am_alpha=3102;
        public static final int abc_spinner_textfield_background_material=3103;
        public static final int abc_switch_thumb_material=3104;
        public static final int abc_switch_track_mtrl_alpha=3105;
        public static final int abc_tab_indicator_material=3106;
        public static final int abc_tab_indicator_mtrl_alpha=3107;
        public static final int abc_text_cursor_material=3108;
        public static final int abc_text_select_handle_left_mtrl_dark=3109;
        public static final int abc_text_select_handle_left_mtrl_light=3110;
        public static final int abc_text_select_handle_middle_mtrl_dark=3111;
        public static final int abc_text_select_handle_middle_mtrl_light=3112;
        public static final int abc_text_select_handle_right_mtrl_dark=3113;
        public static final int abc_text_select_handle_right_mtrl_light=3114;
        public static final int abc_textfield_activated_mtrl_alpha=3115;
        public static final int abc_textfield_default_mtrl_alpha=3116;
        public static final int abc_textfield_search_activated_mtrl_alpha=3117;
        public static final int abc_textfield_search_default_mtrl_alpha=3118;
        public static final int abc_textfield_search_material=3119;
        public static final int abc_vector_test=3120;
        public static final int accusation_radio_btn_selector=3121;
        public static final int action_bar_black_more_icon=3122;
        public static final int actionbar_dark_back_icon=3123;
        public static final int actionbar_dark_logo=3124;
        public static final int actionbar_dark_logo_icon=3125;
        public static final int actionbar_dropdown_bg=3126;
        public static final int actionbar_white_logo_icon=3127;
        public static final int actionbar_white_logo_space=3128;
        public static final int address=3129;
        public static final int admin_icon=3130;
        public static final int alpha_gray_background=3131;
        public static final int anim_box_bg=3132;
        public static final int anim_follow_room=3133;
        public static final int anim_icon_voice=3134;
        public static final int anim_module_accompany_room_voice=3135;
        public static final int anim_module_home_room_voice=3136;
        public static final int anim_module_home_room_voice_3=3137;
        public static final int anim_module_home_room_voice_in=3138;
        public static final int anim_voice_6=3139;
        public static final int anim_voice_7=3140;
        public static final int anim_voice_8=3141;
        public static final int anim_voice_search=3142;
        public static final int arrow_down=3143;
        public static final int arrow_up=3144;
        public static final int audio_placeholder=3145;
        public static final int avd_hide_password=3146;
        public static final int avd_show_password=3147;
        public static final int back2=3148;
        public static final int background_beauty_iv_selector=3149;
        public static final int background_music_control_pause=3150;
        public static final int background_music_control_play=3151;
        public static final int background_music_control_seekbar_bg=3152;
        public static final int background_music_control_seekbar_thumb_selector=3153;
        public static final int background_music_control_text_color_selector=3154;
        public static final int background_music_selector=3155;
        public static final int background_tab=3156;
        public static final int background_tixian_xieyi_selector=3157;
        public static final int bar_back=3158;
        public static final int bg__welcome_new=3159;
        public static final int bg_accompany_filter_level=3160;
        public static final int bg_accusation_inputbox=3161;
        public static final int bg_all_mic_send_gift=3162;
        public static final int bg_black_category_bottom_shape=3163;
        public static final int bg_black_chatroom_title_category=3164;
        public static final int bg_black_room_filter=3165;
        public static final int bg_black_room_list=3166;
        public static final int bg_black_room_lock=3167;
        public static final int bg_board_choose_color_selector=3168;
        public static final int bg_board_set_back_selector=3169;
        public static final int bg_board_set_clear_selector=3170;
        public static final int bg_board_word_n=3171;
        public static final int bg_board_word_s=3172;
        public static final int bg_board_word_selector=3173;
        public static final int bg_box_dialog_white=3174;
        public static final int bg_box_edite=3175;
        public static final int bg_box_edite_comment=3176;
        public static final int bg_box_guanfang=3177;
        public static final int bg_box_login=3178;
        public static final int bg_box_login_input=3179;
        public static final int bg_box_notice=3180;
        public static final int bg_box_room_type=3181;
        public static final int bg_box_welcom_error_btn=3182;
        public static final int bg_box_winning_notice=3183;
        public static final int bg_btn_box_one=3184;
        public static final int bg_btn_box_ten=3185;
        public static final int bg_btn_diamond_recharge_submit=3186;
        public static final int bg_btn_dress=3187;
        public static final int bg_btn_gift_exchange=3188;
        public static final int bg_btn_gift_exchange_gold_coin=3189;
        public static final int bg_btn_gift_exchange_normal=3190;
        public static final int bg_btn_gift_exchange_unselected=3191;
        public static final int bg_btn_gift_gift=3192;
        public static final int bg_btn_gift_recharge=3193;
        public static final int bg_btn_live_blind_confirm=3194;
        public static final int bg_btn_matching_gangup_room=3195;
        public static final int bg_btn_wallet_diamond=3196;
        public static final int bg_btn_wallet_gift=3197;
        public static final int bg_btn_wallet_gold_coin_left=3198;
        public static final int bg_btn_wallet_gold_coin_left_v2=3199;
        public static final int bg_btn_wallet_gold_coin_right=3200;
        public static final int bg_btn_wallet_gold_coin_right_v2=3201;
        public static final int bg_bubble_single_dog=3202;
        public static final int bg_bubble_spirit_female=3203;
        public static final int bg_bubble_spirit_male=3204;
        public static final int bg_card_medal_shape=3205;
        public static final int bg_cash_phone_valid_box=3206;
        public static final int bg_category_label=3207;
        public static final int bg_cccccc_box=3208;
        public static final int bg_chart=3209;
        public static final int bg_chat_room=3210;
        public static final int bg_chatlist_vip_count=3211;
        public static final int bg_chatroom_black_item_mic_level=3212;
        public static final int bg_chatroom_caifu_box=3213;
        public static final int bg_chatroom_list_item_room_type=3214;
        public static final int bg_chatroom_rank_item=3215;
        public static final int bg_cicle_green=3216;
        public static final int bg_cicle_orange=3217;
        public static final int bg_cicle_red=3218;
        /**
         * Names are sorted as text, not as numbers, so a numeric suffix does not predict the
         * value. Here _1 is 3219 and _10, _11 and _12 follow at 3220 to 3222, ahead of _4 at 3223.
         * Code must use the field names and should not do arithmetic on a suffix to reach a
         * neighbouring entry.
         */
        public static final int bg_constellation_1=3219;
        public static final int bg_constellation_10=3220;
        public static final int bg_constellation_11=3221;
        public static final int bg_constellation_12=3222;
        public static final int bg_constellation_4=3223;
        public static final int bg_constellation_5=3224;
        public static final int bg_constellation_6=3225;
        public static final int bg_constellation_7=3226;
        public static final int bg_constellation_8=3227;
        public static final int bg_constellation_9=3228;
        public static final int bg_constellation_other_1=3229;
        public static final int bg_constellation_other_10=3230;
        public static final int bg_constellation_other_11=3231;
        public static final int bg_constellation_other_12=3232;
        public static final int bg_constellation_other_4=3233;
        public static final int bg_constellation_other_5=3234;
        public static final int bg_constellation_other_6=3235;
        public static final int bg_constellation_other_7=3236;
        public static final int bg_constellation_other_8=3237;
        public static final int bg_constellation_other_9=3238;
        /**
         * The suffixes 0 to 3 happen to match the value order, 3239 to 3242. This holds only
         * because each is a single digit. Adding a _10 would place it between _1 and _2.
         */
        public static final int bg_cp_success_0=3239;
        public static final int bg_cp_success_1=3240;
        public static final int bg_cp_success_2=3241;
        public static final int bg_cp_success_3=3242;
        public static final int bg_cp_sussessed_nick=3243;
        public static final int bg_cp_sussessed_save_image=3244;
        public static final int bg_cp_sussessed_save_image_blue=3245;
        public static final int bg_cp_sussessed_save_image_orange=3246;
        public static final int bg_cp_sussessed_save_image_pink=3247;
        public static final int bg_create_room_attr=3248;
        public static final int bg_create_room_attr_n=3249;
        public static final int bg_create_room_name_edittext=3250;
        public static final int bg_data_hot_recommend=3251;
        public static final int bg_data_nickname_input=3252;
        public static final int bg_data_option1=3253;
        public static final int bg_data_option2=3254;
        public static final int bg_data_option3=3255;
        public static final int bg_dialog_share=3256;
        public static final int bg_diamond_detail_tab=3257;
        public static final int bg_diamond_detail_tab_selected=3258;
        public static final int bg_diamond_detail_tab_unselected=3259;
        public static final int bg_diamond_recharge=3260;
        public static final int bg_draw1=3261;
        public static final int bg_draw13=3262;
        public static final int bg_draw15=3263;
        public static final int bg_dress_bubble_item_bottom_checked=3264;
        public static final int bg_dress_bubble_item_top=3265;
        public static final int bg_dress_bubble_item_top_checked=3266;
        public static final int bg_dress_indicator_red=3267;
        public static final int bg_dress_mic_item_bottom=3268;
        public static final int bg_dress_mic_item_bottom_checked=3269;
        public static final int bg_dress_mic_item_top=3270;
        public static final int bg_dress_mic_item_top_checked=3271;
        public static final int bg_dress_mic_root_checked=3272;
        public static final int bg_dress_term_owner=3273;
        public static final int bg_dress_term_red=3274;
        public static final int bg_dress_term_yellow=3275;
        public static final int bg_e6e6e6_box=3276;
        public static final int bg_edit_god_tag_color_selector=3277;
        public static final int bg_edit_god_tag_normal=3278;
        public static final int bg_edit_god_tag_selector=3279;
        public static final int bg_edit_user_tag_checked=3280;
        public static final int bg_edit_user_tag_color_selector=3281;
        public static final int bg_edit_user_tag_normal=3282;
        public static final int bg_edit_user_tag_selector=3283;
        public static final int bg_eight_area_boy=3284;
        public static final int bg_eight_area_girl=3285;
        public static final int bg_eventgift_chat=3286;
        public static final int bg_fbfbfb_box=3287;
        public static final int bg_game_result_attention=3288;
        public static final int bg_game_result_attentioned=3289;
        public static final int bg_gift_detail_tab=3290;
        public static final int bg_gift_detail_tab_selected=3291;
        public static final int bg_gift_detail_tab_unselected=3292;
        public static final int bg_gift_panel_gift_list=3293;
        public static final int bg_gift_panel_mic_list=3294;
        public static final int bg_gift_send_box=3295;
        public static final int bg_giftlayout=3296;
        public static final int bg_glamour_day_checked=3297;
        public static final int bg_glamour_day_common=3298;
        public static final int bg_glamour_label=3299;
        public static final int bg_glamour_week_checked=3300;
        public static final int bg_glamour_week_common=3301;
        public static final int bg_god_sex_age_boy=3302;
        public static final int bg_god_sex_age_girl=3303;
        public static final int bg_gold_coin_detail_tab=3304;
        public static final int bg_gold_coin_detail_tab_selected=3305;
        public static final int bg_gold_coin_detail_tab_unselected=3306;
        public static final int bg_gradient_exchange_diamond=3307;
        public static final int bg_gradient_line=3308;
        public static final int bg_home_player_list=3309;
        public static final int bg_home_search=3310;
        public static final int bg_home_search_shape=3311;
        public static final int bg_hot_recommend=3312;
        public static final int bg_info_card_tag=3313;
        public static final int bg_input=3314;
        public static final int bg_inputbox=3315;
        public static final int bg_level_boy=3316;
        public static final int bg_level_girl=3317;
        public static final int bg_live_bgm_music_type=3318;
        public static final int bg_live_chat_game_type=3319;
        public static final int bg_live_danmu_tips=3320;
        public static final int bg_live_laba_notice=3321;
        public static final int bg_live_shield_menu=3322;
        public static final int bg_live_top_right_rank=3323;
        public static final int bg_luck_box_coupon=3324;
        public static final int bg_luck_box_gift_new=3325;
        public static final int bg_luck_box_open_record=3326;
        public static final int bg_luck_box_pool=3327;
        public static final int bg_luck_box_pop=3328;
        public static final int bg_luck_box_result=3329;
        public static final int bg_medal_item=3330;
        public static final int bg_medal_top=3331;
        public static final int bg_module_accompany_filter=3332;
        public static final int bg_module_home_message=3333;
        public static final int bg_msg_recommend_box=3334;
        public static final int bg_nobility_selector=3335;
        public static final int bg_normal_no=3336;
        public static final int bg_open_bottle_count=3337;
        public static final int bg_order=3338;
        public static final int bg_order_coupon_list=3339;
        public static final int bg_ordinary_no=3340;
        public static final int bg_p2p_request_focuse=3341;
        public static final int bg_palette=3342;
        public static final int bg_password_edit=3343;
        public static final int bg_pk_dialog_result_close=3344;
        public static final int bg_play_order=3345;
        public static final int bg_player_category=3346;
        public static final int bg_privilege_date=3347;
        public static final int bg_privilege_tip=3348;
  }

    /**
     * This class holds 112 values, running one apart from 8534 to 8645, again in name order with
     * no repeats. As in the drawable class, each value is inlined into the classes that read it.
     * These numbers therefore cannot be changed on their own without recompiling every user.
     */
  public static final class id {
        /**
         * Text ordering puts view22 through view25 (8534 to 8537) before view3 (8538). A higher
         * number in the name does not mean a higher value.
         */
        public static final int view22=8534;
        public static final int view23=8535;
        public static final int view24=8536;
        public static final int view25=8537;
        public static final int view3=8538;
        public static final int view4=8539;
        public static final int view5=8540;
        public static final int view6=8541;
        public static final int view7=8542;
        public static final int view8=8543;
        public static final int view9=8544;
        /**
         * Sorting follows character codes and is case-sensitive. Uppercase letters come before the
         * underscore, which comes before lowercase letters. That is why viewPager (8545) and
         * viewSpace (8547) sit before view_bg (8548), and viewpager (8569) comes much later. Names
         * that differ only in case or underscores, such as viewPager, view_pager_image and
         * viewpager, are separate fields with separate values.
         */
        public static final int viewPager=8545;
        public static final int viewPagerImage=8546;
        public static final int viewSpace=8547;
        public static final int view_bg=8548;
        public static final int view_blank=8549;
        public static final int view_btn_line=8550;
        public static final int view_checked_byzq=8551;
        public static final int view_checked_circle=8552;
        public static final int view_checked_rqpw=8553;
        public static final int view_checked_vedio=8554;
        public static final int view_chose_partner_animation=8555;
        public static final int view_cp_success_layout=8556;
        public static final int view_danmuku=8557;
        public static final int view_eiv=8558;
        public static final int view_epv=8559;
        public static final int view_hearts_animation=8560;
        public static final int view_layout=8561;
        public static final int view_line=8562;
        public static final int view_line_recommend=8563;
        public static final int view_line_zhifubao=8564;
        public static final int view_offset_helper=8565;
        public static final int view_overlay=8566;
        public static final int view_pager_image=8567;
        public static final int view_space=8568;
        /**
         * viewpager and viewpager2 are distinct constants, 8569 and 8570. A name that is a prefix
         * of another always sorts, and is numbered, directly ahead of it here.
         */
        public static final int viewpager=8569;
        public static final int viewpager2=8570;
        public static final int vipCount=8571;
        public static final int visible=8572;
        public static final int voice_trans_layout=8573;
        public static final int voice_trans_text=8574;
        public static final int vpAccompany=8575;
        public static final int vpAct=8576;
        public static final int vpBox=8577;
        public static final int vpCate=8578;
        public static final int vpChatRoom=8579;
        public static final int vpCoupon=8580;
        public static final int vpDress=8581;
        public static final int vpFast=8582;
        public static final int vpFollow=8583;
        public static final int vpGame=8584;
        public static final int vpGift=8585;
        public static final int vpHomeCate=8586;
        public static final int vpMedal=8587;
        public static final int vpMessage=8588;
        public static final int vpPrivilege=8589;
        public static final int vpResult=8590;
        public static final int vpTab=8591;
        public static final int vpWish=8592;
        public static final int vpYearAct=8593;
        /**
         * vp_game (8594) and vpGame (8584) are different fields despite the similar names. Picking
         * the wrong one still compiles, because both are plain ints.
         */
        public static final int vp_game=8594;
        public static final int vp_gift_pager=8595;
        public static final int vp_rank_pager=8596;
        public static final int vs=8597;
        public static final int wallet_item_button_give=8598;
        public static final int wallet_item_button_left=8599;
        public static final int wallet_item_button_long=8600;
        public static final int wallet_item_button_right=8601;
        public static final int wallet_item_button_small_layout=8602;
        public static final int wallet_item_detail=8603;
        public static final int wallet_item_icon=8604;
        public static final int wallet_item_name=8605;
        public static final int wallet_item_num=8606;
        public static final int wallet_root_view=8607;
        public static final int watch_image_view=8608;
        public static final int watch_picture_activity_layout=8609;
        public static final int weak=8610;
        public static final int wealth=8611;
        public static final int wealthLayout=8612;
        public static final int wealthValue=8613;
        public static final int webView=8614;
        public static final int webview_game_container=8615;
        public static final int welcome_container=8616;
        public static final int welcome_menu=8617;
        /**
         * Each of these groups, winNum01 to winNum04 and winRate01 to winRate04, runs in suffix
         * order, 8618 to 8625. The zero padding keeps text order and numeric order the same for
         * these suffixes.
         */
        public static final int winNum01=8618;
        public static final int winNum02=8619;
        public static final int winNum03=8620;
        public static final int winNum04=8621;
        public static final int winRate01=8622;
        public static final int winRate02=8623;
        public static final int winRate03=8624;
        public static final int winRate04=8625;
        public static final int withText=8626;
        public static final int withinBounds=8627;
        public static final int wrap=8628;
        public static final int wrap_content=8629;
        public static final int wrapper_controls=8630;
        public static final int wrapper_reset_rotate=8631;
        public static final int wrapper_rotate_by_angle=8632;
        public static final int wrapper_states=8633;
        public static final int xpopup_divider=8634;
        public static final int xpopup_divider_h=8635;
        public static final int yanzhi=8636;
        public static final int year=8637;
        public static final int yearActivityMark=8638;
        public static final int yixin_profile_buddy_operations=8639;
        public static final int zero_corner_chip=8640;
        public static final int zhanji=8641;
        /**
         * These are the highest values in the class, ending at 8645. A name sorting after them
         * would take the next number. That would leave every existing value unchanged.
         */
        public static final int zoloz_back_progress=8642;
        public static final int zoloz_container=8643;
        public static final int zoloz_progress_container=8644;
        public static final int zoloz_progress_done_container=8645;
  }
}
