package com.jalreria.android.app;

public final class R {
    public static final class drawable {

        public static int ic_action_edit_black=0x7f080194;

        public static int add_channel_member_item_background=0x7f0800ac;

        public static int background_border=0x7f0800ba;

        public static int background_capsule_black_solid_24=0x7f0800bb;

        public static int background_capsule_gray_solid_24=0x7f0800bc;

        public static int background_circle_black_80=0x7f0800bd;

        public static int background_circle_white=0x7f0800be;

        public static int background_curved_black_24_solid=0x7f0800bf;

        public static int background_curved_gray_18_white=0x7f0800c0;

        public static int background_curved_gray_24_white=0x7f0800c1;

        public static int background_curved_gray_80_white=0x7f0800c2;

        public static int background_curved_gray_8_solid=0x7f0800c3;

        public static int background_dialog_mo_space_share=0x7f0800c4;

        public static int background_mini_mo_space_user_card=0x7f0800c5;

        public static int background_replay_btn=0x7f0800c6;

        public static int background_round_grey=0x7f0800c7;

        public static int background_round_profile_completion_bar=0x7f0800c8;

        public static int background_rounded_button_white=0x7f0800c9;

        public static int background_rounded_button_white_solid=0x7f0800ca;

        public static int background_rounded_corner_for_dialog=0x7f0800cb;

        public static int background_rounded_corner_gray_24=0x7f0800cc;

        public static int background_square_black_top=0x7f0800cd;

        public static int background_square_blue_border_only=0x7f0800ce;

        public static int background_square_grey_top=0x7f0800cf;

        public static int base_dynamic_filter=0x7f0800d1;

        public static int bg_underline=0x7f0800d2;

        public static int bg_underline_red=0x7f0800d3;

        public static int btn_background=0x7f0800d4;

        public static int btn_background_dark=0x7f0800d5;

        public static int btn_border=0x7f0800d6;

        public static int btn_border_extra_light=0x7f0800d7;

        public static int btn_border_light=0x7f0800d8;

        public static int btn_border_light_white=0x7f0800d9;

        public static int button_foreground_selector=0x7f0800e2;

        public static int button_pressed=0x7f0800e3;

        public static int button_square_default=0x7f0800e4;

        public static int button_square_pressed=0x7f0800e5;

        public static int camera_button_selector=0x7f0800e6;

        public static int checkbox_selector=0x7f0800ea;

        public static int cheveron=0x7f0800ec;

        public static int cursor_drawable=0x7f080118;

        public static int cursor_white=0x7f080119;

        public static int custom_cursor=0x7f08011a;

        public static int custom_radio_button=0x7f08011b;

        public static int dialog_bg=0x7f080121;

        public static int dialog_bg_light=0x7f080122;

        public static int divider_registration=0x7f080123;

        public static int ed_border=0x7f080124;

        public static int edittext_rounded_29=0x7f080125;

        public static int empty_chats=0x7f080126;

        public static int empty_shared_files=0x7f080127;

        public static int empty_user_search=0x7f080128;

        public static int fund_raising_target=0x7f08017a;

        public static int graphic_message=0x7f08017f;

        public static int grid_item_background=0x7f080180;

        public static int grid_item_background_selected=0x7f080181;

        public static int grid_item_background_selector=0x7f080182;

        public static int ic_ab_back_material=0x7f080192;

        public static int ic_account=0x7f080193;

        public static int ic_action_edit_black_bordered=0x7f080195;

        public static int ic_action_search=0x7f080196;

        public static int ic_action_send=0x7f080197;

        public static int ic_action_send_disabled=0x7f080198;

        public static int ic_arrow_down=0x7f08019b;

        public static int ic_arrow_right_new=0x7f08019c;

        public static int ic_arrow_right_no_padding=0x7f08019d;

        public static int ic_arrow_right_settings=0x7f08019e;

        public static int ic_arrow_up=0x7f08019f;

        public static int ic_back=0x7f0801a0;

        public static int ic_bg_circle=0x7f0801a1;

        public static int ic_black_white_filter=0x7f0801a2;

        public static int ic_block=0x7f0801a3;

        public static int ic_bottom_arrow_gray=0x7f0801a4;

        public static int ic_bubble=0x7f0801a5;

        public static int ic_bullet=0x7f0801a6;

        public static int ic_calendar=0x7f0801a7;

        public static int ic_camera=0x7f0801ae;

        public static int ic_camera_bg=0x7f0801af;

        public static int ic_camera_bin_small=0x7f0801b0;

        public static int ic_camera_crop_off=0x7f0801b1;

        public static int ic_camera_crop_on=0x7f0801b2;

        public static int ic_camera_light=0x7f0801b3;

        public static int ic_camera_next=0x7f0801b4;

        public static int ic_camera_view_blocker=0x7f0801b5;

        public static int ic_cancel=0x7f0801b6;

        public static int ic_cancel_black=0x7f0801b7;

        public static int ic_cancel_round=0x7f0801b8;

        public static int ic_chat=0x7f0801b9;

        public static int ic_chat_notification=0x7f0801ba;

        public static int ic_chats=0x7f0801bb;

        public static int ic_check=0x7f0801bc;

        public static int ic_check_filled=0x7f0801bd;

        public static int ic_check_off=0x7f0801be;

        public static int ic_check_on=0x7f0801bf;

        public static int ic_check_on_dark=0x7f0801c0;

        public static int ic_chevron_right=0x7f0801c1;

        public static int ic_circle_capture=0x7f0801c2;

        public static int ic_circular_fund=0x7f0801c3;

        public static int ic_close=0x7f0801c6;

        public static int ic_close_action_bar=0x7f0801c7;

        public static int ic_close_black=0x7f0801c8;

        public static int ic_close_search=0x7f0801c9;

        public static int ic_colour_filter=0x7f0801ca;

        public static int ic_comment_drop_shadow=0x7f0801cb;

        public static int ic_copy_mo_space_link=0x7f0801cc;

        public static int ic_copy_text=0x7f0801cd;

        public static int ic_create_fundraising_target=0x7f0801ce;

        public static int ic_create_group=0x7f0801cf;

        public static int ic_create_menu=0x7f0801d0;

        public static int ic_create_mogress_update=0x7f0801d1;

        public static int ic_create_motivation=0x7f0801d2;

        public static int ic_create_onboard=0x7f0801d3;

        public static int ic_create_option_mogress_update=0x7f0801d4;

        public static int ic_create_option_profile_image=0x7f0801d5;

        public static int ic_create_option_progress=0x7f0801d6;

        public static int ic_create_option_social_post=0x7f0801d7;

        public static int ic_create_option_square_post=0x7f0801d8;

        public static int ic_create_option_story=0x7f0801d9;

        public static int ic_create_option_team_space_image=0x7f0801da;

        public static int ic_create_option_text_post=0x7f0801db;

        public static int ic_create_option_update=0x7f0801dc;

        public static int ic_create_post_photo_video=0x7f0801dd;

        public static int ic_create_post_text=0x7f0801de;

        public static int ic_create_poster_image=0x7f0801df;

        public static int ic_create_profile_image=0x7f0801e0;

        public static int ic_create_progress_update=0x7f0801e1;

        public static int ic_dashed_bg=0x7f0801e2;

        public static int ic_dashed_bg_4_dp=0x7f0801e3;

        public static int ic_dashed_bg_solid_transparent=0x7f0801e4;

        public static int ic_delete=0x7f0801e5;

        public static int ic_delete_bin_black=0x7f0801e6;

        public static int ic_delete_feed=0x7f0801e7;

        public static int ic_dialog_indicator=0x7f0801e8;

        public static int ic_dialog_light_indicator=0x7f0801e9;

        public static int ic_divider_black_60=0x7f0801ea;

        public static int ic_divider_extra_light=0x7f0801eb;

        public static int ic_divider_light=0x7f0801ec;

        public static int ic_divider_white_5=0x7f0801ed;

        public static int ic_donation_heart=0x7f0801ee;

        public static int ic_down=0x7f0801ef;

        public static int ic_down_arrow_long=0x7f0801f0;

        public static int ic_down_arrow_small_white_filled=0x7f0801f1;

        public static int ic_download_media=0x7f0801f2;

        public static int ic_dynamic_filter_day_of_jalreria=0x7f0801f3;

        public static int ic_dynamic_filter_day_to_jalreria=0x7f0801f4;

        public static int ic_dynamic_filter_fundraising_goal=0x7f0801f5;

        public static int ic_dynamic_filter_funds_raised=0x7f0801f6;

        public static int ic_dynamic_filter_moves=0x7f0801f7;

        public static int ic_dynamic_filter_years=0x7f0801f8;

        public static int ic_edit=0x7f0801f9;

        public static int ic_edit_pencil_underline=0x7f0801fa;

        public static int ic_edit_pencil_white=0x7f0801fb;

        public static int ic_edit_sticker_download=0x7f0801fc;

        public static int ic_email=0x7f0801fd;

        public static int ic_empty_circle=0x7f0801fe;

        public static int ic_empty_shared_media=0x7f0801ff;

        public static int ic_eye_off=0x7f080202;

        public static int ic_eye_off_with_padding=0x7f080203;

        public static int ic_eye_on=0x7f080204;

        public static int ic_eye_on_with_padding=0x7f080205;

        public static int ic_facebook=0x7f080206;

        public static int ic_facebook_fundraiser_icon=0x7f080207;

        public static int ic_facebook_white=0x7f080208;

        public static int ic_fb_fundraiser=0x7f080209;

        public static int ic_feed_common_bg=0x7f08020a;

        public static int ic_feed_more=0x7f08020b;

        public static int ic_feed_onboard=0x7f08020c;

        public static int ic_files=0x7f08020d;

        public static int ic_filter=0x7f08020e;

        public static int ic_filter_off=0x7f08020f;

        public static int ic_filter_on=0x7f080210;

        public static int ic_fitbit=0x7f080211;

        public static int ic_flag=0x7f080212;

        public static int ic_flash_off=0x7f080213;

        public static int ic_flash_off_disabled=0x7f080214;

        public static int ic_flash_on=0x7f080215;

        public static int ic_flash_on_disabled=0x7f080216;

        public static int ic_flip=0x7f080217;

        public static int ic_follow=0x7f080219;

        public static int ic_following=0x7f08021a;

        public static int ic_forward_black=0x7f08021b;

        public static int ic_gallery=0x7f08021c;

        public static int ic_garmin=0x7f08021d;

        public static int ic_gear=0x7f08021e;

        public static int ic_google=0x7f08021f;

        public static int ic_graphic_logo=0x7f080220;

        public static int ic_heart_icon=0x7f080221;

        public static int ic_icon_down=0x7f080222;

        public static int ic_icon_everything_active=0x7f080223;

        public static int ic_icon_everything_default=0x7f080224;

        public static int ic_icon_left=0x7f080225;

        public static int ic_icon_my_post_active=0x7f080226;

        public static int ic_icon_my_post_default=0x7f080227;

        public static int ic_icon_right=0x7f080228;

        public static int ic_icon_tab_selected=0x7f080229;

        public static int ic_icon_team_post_active=0x7f08022a;

        public static int ic_icon_team_post_default=0x7f08022b;

        public static int ic_image_add=0x7f08022c;

        public static int ic_instagram_white=0x7f08022d;

        public static int ic_item_social_post=0x7f08022e;

        public static int ic_item_square_post=0x7f08022f;

        public static int ic_item_story=0x7f080230;

        public static int ic_launcher_background=0x7f080232;

        public static int ic_launcher_foreground=0x7f080233;

        public static int ic_leave_group=0x7f080234;

        public static int ic_left_arrow_white_curved=0x7f080235;

        public static int ic_like=0x7f080236;

        public static int ic_like_red=0x7f080237;

        public static int ic_link=0x7f080238;

        public static int ic_logo=0x7f080239;

        public static int ic_logo_with_name=0x7f08023a;

        public static int ic_media=0x7f08023e;

        public static int ic_member=0x7f08023f;

        public static int ic_member_add=0x7f080240;

        public static int ic_member_placeholder=0x7f080241;

        public static int ic_menu=0x7f080242;

        public static int ic_menu_dot=0x7f080243;

        public static int ic_mo=0x7f080244;

        public static int ic_mo_icon_only_small_white=0x7f080245;

        public static int ic_mo_moustache=0x7f080246;

        public static int ic_mo_notification=0x7f080247;

        public static int ic_mo_off=0x7f080248;

        public static int ic_mo_on=0x7f080249;

        public static int ic_mo_share=0x7f08024a;

        public static int ic_more_dot=0x7f08024b;

        public static int ic_more_menu=0x7f08024c;

        public static int ic_more_onboard=0x7f08024d;

        public static int ic_mospace_active=0x7f08024e;

        public static int ic_mospace_inactive=0x7f08024f;

        public static int ic_mute=0x7f080255;

        public static int ic_myow_dropdown=0x7f080256;

        public static int ic_myow_tick_on=0x7f080257;

        public static int ic_myow_tile=0x7f080258;

        public static int ic_nav_cancel=0x7f080259;

        public static int ic_nav_open=0x7f08025a;

        public static int ic_navigate_create_poster=0x7f08025b;

        public static int ic_navigate_facebook_event=0x7f08025c;

        public static int ic_navigate_fund_raise_target=0x7f08025d;

        public static int ic_navigate_share_mospace=0x7f08025e;

        public static int ic_navigate_take_photo=0x7f08025f;

        public static int ic_navigate_to_create_gif=0x7f080260;

        public static int ic_new_group=0x7f080261;

        public static int ic_new_mospace=0x7f080262;

        public static int ic_new_newsfeed=0x7f080263;

        public static int ic_new_notification=0x7f080264;

        public static int ic_new_notification_dot=0x7f080265;

        public static int ic_new_share=0x7f080266;

        public static int ic_new_team=0x7f080267;

        public static int ic_newsfeed_off=0x7f080268;

        public static int ic_newsfeed_on=0x7f080269;

        public static int ic_next=0x7f08026a;

        public static int ic_next_button=0x7f08026b;

        public static int ic_next_chevron_black=0x7f08026c;

        public static int ic_no_notification=0x7f08026d;

        public static int ic_notick=0x7f08026e;

        public static int ic_notifications_off=0x7f08026f;

        public static int ic_notifications_on=0x7f080270;

        public static int ic_pen=0x7f080274;

        public static int ic_people_black_24dp=0x7f080275;

        public static int ic_people_blue_24dp=0x7f080276;

        public static int ic_photo_camera=0x7f080277;

        public static int ic_play_arrow=0x7f080278;

        public static int ic_plus_icon=0x7f080279;

        public static int ic_popup_bg=0x7f08027a;

        public static int ic_popup_bg_black=0x7f08027b;

        public static int ic_poster_logo_white=0x7f08027c;

        public static int ic_profile=0x7f08027d;

        public static int ic_profile_off=0x7f08027e;

        public static int ic_profile_on=0x7f08027f;

        public static int ic_quest=0x7f080280;

        public static int ic_quest_with_padding=0x7f080281;

        public static int ic_quote=0x7f080282;

        public static int ic_reaction_chat_empty=0x7f080283;

        public static int ic_reaction_empty=0x7f080284;

        public static int ic_reaction_filled=0x7f080285;

        public static int ic_rect_circle=0x7f080286;

        public static int ic_rect_circle_black=0x7f080287;

        public static int ic_rect_circle_dark=0x7f080288;

        public static int ic_rect_round=0x7f080289;

        public static int ic_rect_round_black=0x7f08028a;

        public static int ic_rect_round_black_curved=0x7f08028b;

        public static int ic_rect_round_black_curved_dark=0x7f08028c;

        public static int ic_red_dot=0x7f08028d;

        public static int ic_report_comment=0x7f08028e;

        public static int ic_right_arrow_black=0x7f08028f;

        public static int ic_right_arrow_black_sharp=0x7f080290;

        public static int ic_right_arrow_camera_next=0x7f080291;

        public static int ic_right_arrow_small_share=0x7f080292;

        public static int ic_right_arrow_white_curved=0x7f080293;

        public static int ic_ring_blue=0x7f080294;

        public static int ic_scale_off=0x7f080297;

        public static int ic_scale_on=0x7f080298;

        public static int ic_search_org=0x7f08029a;

        public static int ic_settings_info=0x7f08029b;

        public static int ic_share=0x7f08029c;

        public static int ic_share_button_icon=0x7f08029d;

        public static int ic_share_media=0x7f08029e;

        public static int ic_social_media_shared_tick_gray=0x7f08029f;

        public static int ic_splash_bg=0x7f0802a0;

        public static int ic_sticker=0x7f0802a1;

        public static int ic_strava=0x7f0802a2;

        public static int ic_tab_badges=0x7f0802a3;

        public static int ic_tab_fundraising=0x7f0802a4;

        public static int ic_tab_posts=0x7f0802a5;

        public static int ic_take_photo=0x7f0802a6;

        public static int ic_team_default_icon=0x7f0802a7;

        public static int ic_team_onboard=0x7f0802a8;

        public static int ic_team_profile=0x7f0802a9;

        public static int ic_team_settings=0x7f0802aa;

        public static int ic_teams_off=0x7f0802ab;

        public static int ic_teams_on=0x7f0802ac;

        public static int ic_tick=0x7f0802ad;

        public static int ic_toggle=0x7f0802ae;

        public static int ic_toggle_off=0x7f0802af;

        public static int ic_toggle_on=0x7f0802b0;

        public static int ic_toggle_on_green=0x7f0802b1;

        public static int ic_toolbox=0x7f0802b2;

        public static int ic_toolbox_onboard=0x7f0802b3;

        public static int ic_try_app_mo_space=0x7f0802b4;

        public static int ic_union=0x7f0802b5;

        public static int ic_unmute=0x7f0802b6;

        public static int ic_url_link=0x7f0802b7;

        public static int ic_video_pause=0x7f0802b8;

        public static int ic_video_play=0x7f0802b9;

        public static int ic_volume_off=0x7f0802ba;

        public static int ic_volume_on=0x7f0802bb;

        public static int icon_camera_button_selected=0x7f0802bc;

        public static int icon_gallery_selected=0x7f0802bd;

        public static int icon_save=0x7f0802be;

        public static int icon_save_selected=0x7f0802bf;

        public static int icon_share=0x7f0802c0;

        public static int icon_share_selected=0x7f0802c1;

        public static int image_no_team=0x7f0802c2;

        public static int image_space=0x7f0802c3;

        public static int img_find_team=0x7f0802c4;

        public static int img_team=0x7f0802c5;

        public static int indicator_read=0x7f0802c6;

        public static int item_ripple=0x7f0802c7;

        public static int launch_img=0x7f0802c8;

        public static int leaderboard_selector=0x7f0802c9;

        public static int listitem_default=0x7f0802cb;

        public static int listitem_default_inverse=0x7f0802cc;

        public static int listitem_selected=0x7f0802cd;

        public static int listitem_selected_inverse=0x7f0802ce;

        public static int listitem_selector=0x7f0802cf;

        public static int listitem_selector_inverse=0x7f0802d0;

        public static int login_gradient=0x7f0802d2;

        public static int mo_bro=0x7f0802f2;

        public static int mo_logo_only=0x7f0802f3;

        public static int jalreria_profile=0x7f0802f4;

        public static int online_indicator=0x7f080328;

        public static int profile_loader=0x7f08033e;

        public static int profile_loader_background=0x7f08033f;

        public static int profile_picture_mobro=0x7f080340;

        public static int progressbar_tab_fundraising=0x7f080341;

        public static int radio_checked=0x7f080346;

        public static int radio_selector_everything=0x7f080347;

        public static int radio_selector_my_post=0x7f080348;

        public static int radio_selector_team_post=0x7f080349;

        public static int radio_unchecked=0x7f08034a;

        public static int radiobutton_square_selector=0x7f08034b;

        public static int ripple_blue=0x7f080350;

        public static int selectable_item_background_light=0x7f080352;

        public static int selected_post_like_image=0x7f080353;

        public static int selector_color_filter=0x7f080354;

        public static int selector_feed_reaction=0x7f080355;

        public static int selector_myow_tick=0x7f080356;

        public static int send_button_selector=0x7f080357;

        public static int shadow=0x7f080358;

        public static int shape_circle_white=0x7f080359;

        public static int shape_circle_white_snow=0x7f08035a;

        public static int shape_shimmer=0x7f08035b;

        public static int share_button_selector=0x7f08035c;

        public static int share_new=0x7f08035d;

        public static int spinner_background=0x7f08035e;

        public static int spinner_bg=0x7f08035f;

        public static int spinner_myow_background=0x7f080360;

        public static int splash_background=0x7f080361;

        public static int splash_background_overlay=0x7f080362;

        public static int splash_bg=0x7f080363;

        public static int splash_bg_no_logo=0x7f080364;

        public static int sticker_background=0x7f080365;

        public static int story_bg=0x7f080366;

        public static int text_selector_inverse=0x7f080401;

        public static int transparent=0x7f080404;

        public static int vpi__tab_indicator=0x7f080406;

        public static int vpi__tab_selected_focused_holo=0x7f080407;

        public static int vpi__tab_selected_holo=0x7f080408;

        public static int vpi__tab_selected_pressed_holo=0x7f080409;

        public static int vpi__tab_unselected_focused_holo=0x7f08040a;

        public static int vpi__tab_unselected_holo=0x7f08040b;

        public static int vpi__tab_unselected_pressed_holo=0x7f08040c;

        public static int walkthrough_pager_indicator_dot=0x7f08040d;

        public static int walkthrough_pager_indicator_dot_selected=0x7f08040e;

        public static int walkthrough_pager_indicator_selector=0x7f08040f;

        private drawable() {}

    }

    public static final class font {
        public static int anton_regular = 0x7f090000;
        public static int inder = 0x7f09000d;
        public static int lora_regular = 0x7f09000e;
        public static int overpass = 0x7f09000f;
        public static int overpass_black = 0x7f090010;
        public static int overpass_blackitalic = 0x7f090011;
        public static int overpass_bold = 0x7f090012;
        public static int overpass_bolditalic = 0x7f090013;
        public static int overpass_extrabold = 0x7f090014;
        public static int overpass_extrabolditalic = 0x7f090015;
        public static int overpass_extralight = 0x7f090016;
        public static int overpass_extralightitalic = 0x7f090017;
        public static int overpass_light = 0x7f090018;
        public static int overpass_lightitalic = 0x7f090019;
        public static int overpass_regular = 0x7f09001a;
        public static int overpass_regularitalic = 0x7f09001b;
        public static int overpass_semibold = 0x7f09001c;
        public static int overpass_semibolditalic = 0x7f09001d;
        public static int overpass_thin = 0x7f09001e;
        public static int overpass_thinitalic = 0x7f09001f;

        private font() {}

    }

    public static final class id {

        public static int actionButtons=0x7f0b00e8;

        public static int action_ChatFragment_to_homeFragment=0x7f0b00ec;

        public static int action_addChannelFragment_to_addGroupChannelFragment=0x7f0b00ed;

        public static int action_addGroupChannelFragment_to_addGroupChannelSelectNameFragment=0x7f0b00ee;

        public static int action_allPhysicalChallengeFragment_to_setActivityFragment=0x7f0b00ef;

        public static int action_captainJoinOrLeaveFragment_to_teamSearchFragment=0x7f0b00f7;

        public static int action_chatFragment_to_chatInfoFragment=0x7f0b00f8;

        public static int action_chatFragment_to_groupChatInfoFragment=0x7f0b00f9;

        public static int action_chatInfoFragment_to_chatInfoSharedFilesFragment=0x7f0b00fa;

        public static int action_chatInfoFragment_to_chatInfoSharedGroupsFragment=0x7f0b00fb;

        public static int action_chatInfoFragment_to_chatInfoSharedMediaFragment=0x7f0b00fc;

        public static int action_chatInfoFragment_to_pinnedMessageListFragment=0x7f0b00fd;

        public static int action_checkYourInfoFragment_to_productSelectionFragment=0x7f0b00fe;

        public static int action_chooseActivityFragment_to_dareGiveUpFragment=0x7f0b00ff;

        public static int action_chooseActivityFragment_to_setPhysicalFragment=0x7f0b0100;

        public static int action_connectFitnessTrackerSignupFragmentForLogin_to_findTeamFragment=0x7f0b0101;

        public static int action_connectFitnessTrackerSignupFragmentForLogin_to_joinTeamFragment=0x7f0b0102;

        public static int action_createFragment_to_fundraisingGenFragment=0x7f0b0105;

        public static int action_createFragment_to_posterFragment=0x7f0b0106;

        public static int action_createFragment_to_text_post_create=0x7f0b0107;

        public static int action_createFragment_to_watch_mo=0x7f0b0108;

        public static int action_createOrganizationFragment_to_goodiesFragment=0x7f0b0109;

        public static int action_createOrganizationFragment_to_organizationTypeSelectionFragment=0x7f0b010a;

        public static int action_createOrganizationFragment_to_productSelectionFragment=0x7f0b010b;

        public static int action_createTeamFragment_to_teamFundraisingCategorySelectFragment=0x7f0b010c;

        public static int action_dareGiveUpFragment_to_chooseActivityFragment=0x7f0b010e;

    }
}
