package com.gartavo.qiudai;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant. The
 * compiler copies the number into each class that reads it instead of looking it up at run time.
 * If a value here changes, any class compiled against the old value keeps the old number until it
 * is recompiled too. Being constants, these fields can also be used as case labels in a switch.
 */
public final class R2 {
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
