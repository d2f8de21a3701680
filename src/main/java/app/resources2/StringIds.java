/*
 * Maps each name to a public static int id that callers read directly, and nothing here computes
 * or looks anything up. Names are declared in alphabetical order and their values strictly
 * increase with that order, so every value in the class is distinct. The sequence has gaps, so
 * neighbouring names are not reliably one apart, and no id may be derived from another by
 * arithmetic. Every field is non-final, so an assignment anywhere changes what all readers see.
 */
package app.resources2;

/**
 * Abstract with no declared constructor, so it cannot be instantiated directly and serves as a
 * namespace for its statics. Because no field is final, none is a compile-time constant, and none
 * can appear as a switch case label or an annotation argument.
 */
public abstract class StringIds {
    /**
     * Lowest value in the class. Every later field is larger, up to watermark_session_id_template
     * at 2131886722, a span of 615.
     */
    public static int account_fullname_first_last = 2131886107;

    public static int account_initials_first_last = 2131886108;

    public static int account_location_state_country = 2131886109;

    public static int account_screen_delete_account = 2131886110;

    public static int account_screen_sign_out = 2131886111;

    public static int account_screen_switch_profiles = 2131886112;

    public static int account_screen_title = 2131886113;

    public static int account_signed_in_as = 2131886114;

    public static int action_bar_pif = 2131886115;

    public static int action_close = 2131886116;

    public static int action_done = 2131886117;

    public static int action_ok = 2131886118;

    public static int action_previous = 2131886119;

    public static int ad_badge_text = 2131886120;

    public static int ad_button_skip = 2131886121;

    public static int ad_button_take_action = 2131886122;

    public static int added_to_favorites = 2131886123;

    public static int admin_profile_subtitle = 2131886124;

    /**
     * The value 2131886126 is absent between this field and app_name, the first gap in the class,
     * so adding 1 to 2131886125 yields no declared id.
     */
    public static int all_livestreams = 2131886125;

    /**
     * app_name and app_name_debug are adjacent at 2131886127 and 2131886128, but 2131886129 is
     * absent before attribution_details, so their neighbours are not evenly spaced.
     */
    public static int app_name = 2131886127;

    public static int app_name_debug = 2131886128;

    public static int attribution_details = 2131886130;

    public static int attribution_details_short = 2131886131;

    public static int audio_default = 2131886132;

    public static int audio_label = 2131886133;

    /**
     * The auth_ names occupy the unbroken run 2131886134 to 2131886164, one value per name, ending
     * at auth_wall_sign_in_btn_txt.
     */
    public static int auth_button_continue = 2131886134;

    public static int auth_error_invalid_email = 2131886135;

    public static int auth_error_invalid_password = 2131886136;

    public static int auth_error_sign_in = 2131886137;

    public static int auth_sign_in_blurb = 2131886138;

    public static int auth_sign_in_error = 2131886139;

    public static int auth_sign_in_love_scene_subtitle = 2131886140;

    public static int auth_sign_in_love_scene_title = 2131886141;

    public static int auth_sign_in_title = 2131886142;

    public static int auth_wall_account_created = 2131886143;

    public static int auth_wall_account_created_instructions = 2131886144;

    public static int auth_wall_create_account = 2131886145;

    public static int auth_wall_create_account_btn_txt = 2131886146;

    public static int auth_wall_create_account_creating_account = 2131886147;

    public static int auth_wall_create_account_error_email_exists = 2131886148;

    public static int auth_wall_create_account_error_email_invalid = 2131886149;

    public static int auth_wall_create_account_error_first_name_invalid = 2131886150;

    public static int auth_wall_create_account_error_last_name_invalid = 2131886151;

    public static int auth_wall_create_account_error_password_length = 2131886152;

    public static int auth_wall_create_account_error_title = 2131886153;

    public static int auth_wall_hint_email = 2131886154;

    public static int auth_wall_hint_email_address = 2131886155;

    public static int auth_wall_hint_first_name = 2131886156;

    public static int auth_wall_hint_last_name = 2131886157;

    public static int auth_wall_hint_password = 2131886158;

    public static int auth_wall_password_reset_confirmation = 2131886159;

    public static int auth_wall_password_reset_confirmation_done = 2131886160;

    public static int auth_wall_password_reset_confirmation_instructions = 2131886161;

    public static int auth_wall_reset_password = 2131886162;

    public static int auth_wall_sign_in = 2131886163;

    public static int auth_wall_sign_in_btn_txt = 2131886164;

    public static int available_to_you = 2131886165;

    /**
     * The value 2131886166 is absent before this field and 2131886168 to 2131886173 after it, so
     * bouncer_action_back starts at 2131886174.
     */
    public static int bonus_content_grouping_extras = 2131886167;

    public static int bouncer_action_back = 2131886174;

    public static int bouncer_action_try_again = 2131886175;

    public static int bouncer_unable_to_connect_message = 2131886176;

    public static int bouncer_unable_to_connect_title = 2131886177;

    /**
     * This field sits between two gaps: 2131886178 to 2131886184 before it and 2131886186 to
     * 2131886209 after it, the latter 24 values wide.
     */
    public static int cast_overlay_casting_to = 2131886185;

    /**
     * The content_desc_ names run unbroken from 2131886210 to 2131886220, and
     * content_ratings_footer continues straight on at 2131886221.
     */
    public static int content_desc_angel_logo = 2131886210;

    public static int content_desc_avatar_default = 2131886211;

    public static int content_desc_closed_captions = 2131886212;

    public static int content_desc_favorite_a_sceen = 2131886213;

    public static int content_desc_ff_thirty_seconds = 2131886214;

    public static int content_desc_full_screen = 2131886215;

    public static int content_desc_play_from_beginning = 2131886216;

    public static int content_desc_play_pause_video = 2131886217;

    public static int content_desc_replay_thirty_seconds = 2131886218;

    public static int content_desc_selected_item_checkmark = 2131886219;

    public static int content_desc_skip_intro = 2131886220;

    public static int content_ratings_footer = 2131886221;

    public static int content_ratings_subtitle = 2131886222;

    public static int content_ratings_subtitle_all = 2131886223;

    public static int content_ratings_subtitle_lowest = 2131886224;

    public static int content_ratings_title = 2131886225;

    public static int continue_watching_episode_title = 2131886226;

    public static int continue_watching_time_left = 2131886227;

    /**
     * days_label is at 2131886239, leaving 2131886228 to 2131886238 unassigned, and
     * default_profile_name follows at 2131886242 after 2131886240 and 2131886241 are passed over.
     */
    public static int days_label = 2131886239;

    public static int default_profile_name = 2131886242;

    public static int default_web_client_id = 2131886243;

    /**
     * The delete_account_ names fill 2131886244 to 2131886251, and discover takes the very next
     * value, 2131886252.
     */
    public static int delete_account_button_cancel = 2131886244;

    public static int delete_account_button_delete = 2131886245;

    public static int delete_account_button_done = 2131886246;

    public static int delete_account_confirmation_message = 2131886247;

    public static int delete_account_confirmation_title = 2131886248;

    public static int delete_account_error = 2131886249;

    public static int delete_account_initial_message = 2131886250;

    public static int delete_account_initial_title = 2131886251;

    /**
     * discover through discovery_screen_livestream_replay form one unbroken run from 2131886252 to
     * 2131886267, with 2131886268 absent before duration_minutes_seconds.
     */
    public static int discover = 2131886252;

    public static int discover_continue_watching = 2131886253;

    public static int discover_continue_watching_label = 2131886254;

    public static int discover_continue_watching_upnext_template = 2131886255;

    public static int discover_section_angel_originals = 2131886256;

    public static int discover_section_comedy = 2131886257;

    public static int discover_section_for_your_consideration = 2131886258;

    public static int discover_section_inspirational = 2131886259;

    public static int discover_section_kids = 2131886260;

    public static int discover_section_livestreams = 2131886261;

    public static int discover_section_upcoming_shows = 2131886262;

    public static int discover_watch_again = 2131886263;

    public static int discover_watch_again_episode_template = 2131886264;

    public static int discovery_screen_live_now = 2131886265;

    public static int discovery_screen_livestream = 2131886266;

    public static int discovery_screen_livestream_replay = 2131886267;

    public static int duration_minutes_seconds = 2131886269;

    public static int edit_admin_profile_avatar_image = 2131886270;

    public static int edit_admin_profile_content_rating = 2131886271;

    public static int edit_admin_profile_field_updated = 2131886272;

    public static int edit_admin_profile_first_name = 2131886273;

    public static int edit_admin_profile_last_name = 2131886274;

    public static int edit_admin_profile_title = 2131886275;

    public static int edit_profile_instructions = 2131886276;

    public static int education_pop_up_description = 2131886277;

    public static int education_pop_up_tagline = 2131886278;

    public static int education_pop_up_template_text = 2131886279;

    public static int education_pop_up_title = 2131886280;

    public static int empty = 2131886281;

    public static int end_of_asset_up_next_subtitle = 2131886282;

    public static int end_of_asset_up_next_title = 2131886283;

    public static int episodes = 2131886284;

    /**
     * The values 2131886285 to 2131886288 are absent between episodes and this field.
     */
    public static int error_playing_video = 2131886289;

    public static int error_screen_button = 2131886290;

    public static int error_screen_message = 2131886291;

    public static int error_screen_title = 2131886292;

    public static int exclusive_content_title = 2131886293;

    public static int exit_confirmation = 2131886294;

    public static int exit_no = 2131886295;

    public static int exit_yes = 2131886296;

    /**
     * From exit_yes at 2131886296 the sequence jumps to 2131886359 here, leaving 62 values
     * unassigned.
     */
    public static int favorite = 2131886359;

    /**
     * From favorite through help_screen_title the values form one unbroken run of 63, from
     * 2131886359 to 2131886421, covering every frux_ and guild_ name.
     */
    public static int frux_body_default = 2131886360;

    public static int frux_cta_default = 2131886361;

    public static int frux_headline_default = 2131886362;

    public static int frux_sign_in_cta_default = 2131886363;

    public static int frux_sign_in_get_help = 2131886364;

    public static int frux_sign_in_help_paragraph = 2131886365;

    public static int frux_sign_in_refresh_qr_code = 2131886366;

    public static int frux_sign_in_visit_us_on_website = 2131886367;

    public static int frux_sign_in_with_remote = 2131886368;

    public static int frux_sign_up_with_remote = 2131886369;

    public static int frux_v2_cta_default = 2131886370;

    public static int frux_v2_enter_code = 2131886371;

    public static int frux_v2_manual_login_text = 2131886372;

    public static int full_movie_available = 2131886373;

    public static int gcm_defaultSenderId = 2131886374;

    public static int google_api_key = 2131886375;

    public static int google_app_id = 2131886376;

    public static int google_crash_reporting_api_key = 2131886377;

    public static int google_storage_bucket = 2131886378;

    public static int guild_about = 2131886379;

    public static int guild_cast_your_vote = 2131886380;

    public static int guild_description_header = 2131886381;

    public static int guild_early_access_description = 2131886382;

    public static int guild_early_access_description_blurb_fallback = 2131886383;

    public static int guild_early_access_price_tagline_fallback = 2131886384;

    public static int guild_early_access_sign_up_at = 2131886385;

    public static int guild_early_access_subtitle = 2131886386;

    public static int guild_early_access_title = 2131886387;

    public static int guild_early_access_toast_fallback = 2131886388;

    public static int guild_early_access_toast_template = 2131886389;

    public static int guild_exclusive = 2131886390;

    public static int guild_genre_template = 2131886391;

    public static int guild_intro_body = 2131886392;

    public static int guild_intro_title = 2131886393;

    public static int guild_invite_kids_modal_body = 2131886394;

    public static int guild_invite_kids_modal_title = 2131886395;

    public static int guild_multi_select_submit = 2131886396;

    public static int guild_next_video = 2131886397;

    public static int guild_pie_chart_not_pass = 2131886398;

    public static int guild_pie_chart_pass = 2131886399;

    public static int guild_pie_chart_pass_streaming = 2131886400;

    public static int guild_pie_chart_pass_theatrical = 2131886401;

    public static int guild_production_template = 2131886402;

    public static int guild_results_title = 2131886403;

    public static int guild_skip_video = 2131886404;

    public static int guild_up_next = 2131886405;

    public static int guild_view_results = 2131886406;

    /**
     * This field shares a prefix with DrawableIds.guild_vote_submitted, but that field holds
     * 2131230962. Reading the field from the wrong class therefore gives an unrelated number.
     */
    public static int guild_vote_submitted_body = 2131886407;

    public static int guild_vote_submitted_text = 2131886408;

    public static int guild_voting_complete_modal_body = 2131886409;

    public static int guild_voting_complete_modal_title = 2131886410;

    public static int guild_voting_progress_subtitle = 2131886411;

    public static int guild_voting_progress_title = 2131886412;

    public static int guild_watch_and_vote = 2131886413;

    public static int guild_watch_later = 2131886414;

    public static int guild_watch_later_films = 2131886415;

    public static int guild_watch_later_kids_films = 2131886416;

    public static int guild_watch_later_kids_torches = 2131886417;

    public static int guild_watch_later_torches = 2131886418;

    public static int guild_watch_now = 2131886419;

    public static int help_ids = 2131886420;

    public static int help_screen_title = 2131886421;

    /**
     * The value 2131886422 is absent before this field, 2131886426 to 2131886428 before
     * in_theaters_now, and 2131886431 and 2131886432 before jump_to_scene.
     */
    public static int hrs_label = 2131886423;

    public static int iap_price_suffix_month = 2131886424;

    public static int iap_price_suffix_year = 2131886425;

    public static int in_theaters_now = 2131886429;

    public static int in_theaters_template = 2131886430;

    public static int jump_to_scene = 2131886433;

    public static int learn_more = 2131886434;

    public static int limited_profile_create = 2131886435;

    public static int limited_profile_edit = 2131886436;

    public static int limited_profile_subtitle = 2131886437;

    public static int limited_profile_title_create = 2131886438;

    public static int limited_profile_title_edit = 2131886439;

    public static int live_ended = 2131886440;

    public static int livestream_aired_on_date = 2131886441;

    public static int livestream_ended_replay = 2131886442;

    public static int livestream_imminent = 2131886443;

    public static int livestream_live_on_date_time = 2131886444;

    public static int livestream_month_day_at_hour = 2131886445;

    public static int livestream_replay = 2131886446;

    public static int livestreams_tab_date_time_only = 2131886447;

    public static int livestreams_tab_featured = 2131886448;

    public static int livestreams_tab_recent = 2131886449;

    public static int livestreams_tab_scheduled_for = 2131886450;

    public static int livestreams_tab_streamed_on = 2131886451;

    public static int livestreams_tab_upcoming = 2131886452;

    public static int loading_information = 2131886453;

    public static int loading_your_profile = 2131886454;

    /**
     * love_toast_msg_template and its two part_2 variants take 2131886455 to 2131886457. The run
     * then breaks until made_free_for_you_by at 2131886474, leaving 16 values unassigned.
     */
    public static int love_toast_msg_template = 2131886455;

    public static int love_toast_msg_template_part_2 = 2131886456;

    public static int love_toast_msg_template_part_2_plural = 2131886457;

    public static int made_free_for_you_by = 2131886474;

    public static int maintenance_message = 2131886475;

    public static int maintenance_title = 2131886476;

    /**
     * days_label, hrs_label, mns_label and secs_label sit at 2131886239, 2131886423, 2131886499
     * and 2131886669. Code needing all four must name each field rather than step between them.
     */
    public static int mns_label = 2131886499;

    public static int movie_status_coming_soon = 2131886500;

    public static int movie_status_early_access = 2131886501;

    public static int movie_status_in_theaters = 2131886502;

    /**
     * The jump from movie_status_in_theaters at 2131886502 to 2131886599 leaves 96 values
     * unassigned, the widest gap in the class.
     */
    public static int nav_account = 2131886599;

    public static int nav_coming_soon = 2131886600;

    public static int nav_discover = 2131886601;

    public static int nav_guild = 2131886602;

    public static int nav_help = 2131886603;

    public static int nav_live_badge = 2131886604;

    public static int nav_livestreams = 2131886605;

    /**
     * The value 2131886606 is absent between nav_livestreams and this field.
     */
    public static int network_unavailable_instructions = 2131886607;

    public static int network_unavailable_title = 2131886608;

    public static int next_episode = 2131886609;

    public static int no_livestreams_profile_label = 2131886610;

    /**
     * This field is preceded by the absent values 2131886611 to 2131886614 and followed by
     * 2131886616 to 2131886620, so pif_attribution_name_fallback lands on 2131886621.
     */
    public static int or = 2131886615;

    /**
     * The pif_, placeholder_episode_ and player_ names run unbroken from 2131886621 to 2131886642,
     * then 2131886643 is absent before profiles_intro_screen_cta_label.
     */
    public static int pif_attribution_name_fallback = 2131886621;

    public static int pif_attribution_toast_pt1 = 2131886622;

    public static int pif_attribution_toast_pt2 = 2131886623;

    public static int pif_blurb = 2131886624;

    public static int pif_cta = 2131886625;

    public static int pif_footer = 2131886626;

    public static int pif_header_basic = 2131886627;

    public static int pif_header_column = 2131886628;

    public static int pif_screen_title_basic = 2131886629;

    public static int pif_screen_title_column = 2131886630;

    public static int pif_screen_title_generic = 2131886631;

    public static int placeholder_episode_coming_soon_description = 2131886632;

    public static int placeholder_episode_coming_soon_on_angel = 2131886633;

    public static int placeholder_episode_coming_soon_title = 2131886634;

    public static int placeholder_episode_cta_blurb = 2131886635;

    public static int placeholder_episode_description = 2131886636;

    public static int placeholder_episode_description_early_access = 2131886637;

    public static int placeholder_episode_detail_blurb = 2131886638;

    public static int placeholder_episode_watch_episode_on = 2131886639;

    public static int placeholder_episode_watch_on = 2131886640;

    public static int player_header_extras = 2131886641;

    public static int player_help_button = 2131886642;

    public static int profiles_intro_screen_cta_label = 2131886644;

    public static int profiles_intro_screen_subtitle = 2131886645;

    public static int profiles_intro_screen_title = 2131886646;

    public static int profiles_selection_add = 2131886647;

    public static int profiles_selection_admin = 2131886648;

    public static int profiles_selection_limited = 2131886649;

    public static int profiles_selection_subtitle_no_limited_profiles = 2131886650;

    public static int profiles_selection_title = 2131886651;

    public static int profiles_selection_title_no_limited_profiles = 2131886652;

    /**
     * The profiles_selection_ names end at 2131886652, and this field, project_type_movie and
     * project_type_series continue the run to 2131886655.
     */
    public static int project_id = 2131886653;

    public static int project_type_movie = 2131886654;

    public static int project_type_series = 2131886655;

    /**
     * The values 2131886656 and 2131886657 are absent before this field, and 2131886665 to
     * 2131886668 before secs_label.
     */
    public static int required_update_upgrade_now = 2131886658;

    public static int scan_qr_code_basic = 2131886659;

    public static int scan_qr_code_column_pt1 = 2131886660;

    public static int scan_qr_code_column_pt2 = 2131886661;

    public static int scan_this_qrcode = 2131886662;

    public static int scenes = 2131886663;

    public static int search_hint = 2131886664;

    public static int secs_label = 2131886669;

    public static int select_avatar_footer = 2131886670;

    public static int select_avatar_subtitle = 2131886671;

    public static int select_avatar_title = 2131886672;

    public static int selected = 2131886673;

    public static int settings_description = 2131886674;

    /**
     * The values 2131886675 and 2131886676 are absent before this field, and 2131886678 before
     * stories, so stories and stories_new sit at 2131886679 and 2131886680.
     */
    public static int starting_soon = 2131886677;

    public static int stories = 2131886679;

    public static int stories_new = 2131886680;

    public static int subtitles_label = 2131886681;

    /**
     * The values 2131886682 to 2131886685 are absent before this field, which opens an unbroken
     * run of theater_ names and today ending at 2131886705.
     */
    public static int theater_header_badge_guild_early_access = 2131886686;

    public static int theater_header_cc = 2131886687;

    /**
     * The eleven content rating fields take the consecutive values 2131886688 to 2131886698 in
     * alphabetical order, so pg_13 follows pg and tv_y7 ends the run. Any choice among them must
     * name each field.
     */
    public static int theater_header_content_rating_g = 2131886688;

    public static int theater_header_content_rating_nc_17 = 2131886689;

    public static int theater_header_content_rating_pg = 2131886690;

    public static int theater_header_content_rating_pg_13 = 2131886691;

    public static int theater_header_content_rating_r = 2131886692;

    public static int theater_header_content_rating_tv_14 = 2131886693;

    public static int theater_header_content_rating_tv_g = 2131886694;

    public static int theater_header_content_rating_tv_ma = 2131886695;

    public static int theater_header_content_rating_tv_pg = 2131886696;

    public static int theater_header_content_rating_tv_y = 2131886697;

    public static int theater_header_content_rating_tv_y7 = 2131886698;

    public static int theater_header_seasons = 2131886699;

    public static int theater_header_seasons_plural = 2131886700;

    public static int theater_screen_continue_watching_template = 2131886701;

    public static int theater_screen_pif = 2131886702;

    public static int theater_screen_start_watching = 2131886703;

    public static int theater_screen_watch_template = 2131886704;

    public static int today = 2131886705;

    /**
     * The values 2131886706 and 2131886707 are absent before the tv_ names, which fill 2131886708
     * to 2131886712.
     */
    public static int tv_auth_browse_to = 2131886708;

    public static int tv_auth_continue_with_email = 2131886709;

    public static int tv_auth_enter_code = 2131886710;

    public static int tv_replay_livestream = 2131886711;

    public static int upcoming_livestream = 2131886712;

    /**
     * The values 2131886713 and 2131886714 are absent here, and from this field on the values run
     * unbroken to the end of the class.
     */
    public static int video_carousel_continue_watching = 2131886715;

    public static int video_carousel_watch_next_episode = 2131886716;

    public static int view_all = 2131886717;

    /**
     * This field holds 2131886718, while the similarly named DrawableIds.ic_views holds
     * 2131231162, so the two are not interchangeable.
     */
    public static int views = 2131886718;

    public static int views_counter_description = 2131886719;

    public static int watch_credits = 2131886720;

    public static int watermark_angel_guild_use_only = 2131886721;

    /**
     * Highest value in the class. ThemeIds.appTheme at 2131952232 lies above it and every
     * DrawableIds value lies below 2131886107, so the three classes' ranges do not overlap. All of
     * these values stay below Integer.MAX_VALUE, 2147483647, so each fits in an int as a positive
     * number.
     */
    public static int watermark_session_id_template = 2131886722;
}
