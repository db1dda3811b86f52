package com.gartavo.qiudai;

// Resource index constants for view attributes.
public final class R2 {
  /**
   * Every constant here is a static final int set from a literal, so it is a compile-time
   * constant. Java copies the number into each class that uses it, and the name can serve as a
   * switch case label. If a number here is edited, classes that use it keep the old value until
   * they are recompiled too. The values shown run from 14186 to 14501 and none repeats. Two names
   * sharing a number could not both be case labels in one switch, and a lookup by number could not
   * tell them apart.
   */
  public static final class styleable {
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
  }
}
