package com.gartavo.qiudai;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a constant
 * expression. Readers get the number copied into their own compiled classes. Editing a value here
 * does not reach a class that is not recompiled; that class keeps the old number.
 */
public final class R2 {

    /**
     * The values in this class run from 13672 to 13855 without a gap. That is 13855 - 13672 + 1 =
     * 184 numbers for 184 fields, and each value appears once.
     */
    public static final class style {


        /**
         * This is the lowest value in the class. Code that checks whether a number falls within
         * this class's range would use 13672 as the lower bound.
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
         * avoid reusing a number, and it must stay below 13672 to remain outside the style range.
         */
        public static final int fgh_text_loading = 9928;

    }

}
