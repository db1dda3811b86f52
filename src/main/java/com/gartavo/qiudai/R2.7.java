package com.gartavo.qiudai;

/**
 * Resource-id holders; this section maps layout resource names to their integer ids.
 */
public final class R2 {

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
}
