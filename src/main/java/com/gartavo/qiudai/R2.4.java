package com.gartavo.qiudai;

// Holds the nested styleable class with resource identifier constants for custom view attributes.
public final class R2 {
  /**
   * Every constant in this class has its own value, from 15125 through 15464. That is 340 names
   * and 340 numbers, with no gaps and no repeats. Names are grouped by the text before their first
   * underscore, and each group takes one unbroken run of numbers. Hand-editing one value can give
   * two names the same number, and then lookups by number can no longer tell them apart.
   */
  public static final class styleable {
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
  }
}
