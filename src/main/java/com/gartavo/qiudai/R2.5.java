package com.gartavo.qiudai;

/**
 * Every field in this class is a static final int with a constant initializer, so each one is a
 * compile-time constant. Java copies such values into every class that reads them. A changed
 * number here therefore does not reach already-compiled callers until they are recompiled as well.
 * Because the fields are constant expressions, they can also serve as annotation arguments and
 * switch case labels, which a non-final static field could not.
 */
public final class R2 {

    /**
     * Values in this group rise by one in declaration order from 12958, but the run is not
     * unbroken. 13062 is never assigned, and nothing between 13064 and 13082 appears. Code that
     * walks this group must not treat the numbers as contiguous, or take value minus 12958 as a
     * position.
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
    }

    /**
     * Each name joins an owner prefix and an attribute name with an underscore, as in
     * Toolbar_title or WaveSideBar_sidebar_text_size. Owner prefixes such as bio_round_progressBar
     * or ucrop_UCropView contain underscores themselves, so the first underscore is not a reliable
     * place to split a name. The group spans 15465 to 15657 and does not overlap the style group
     * above. Among these fields, one int never stands for both a style entry and a styleable
     * entry. Values do not always follow declaration order, and several runs below are numbered
     * differently from their alphabetical listing.
     */
    public static final class styleable {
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
}
