/*
 * Names fixed int values for text and related entries so other code can refer to them by name
 * rather than by number. All are static final int literals, which Java inlines into every class
 * that uses them at compile time, so after a value changes each user must be recompiled to see it.
 * Nothing here ties a value to its text, so a wrong number is not detected by this class. Each
 * constant currently has a distinct value.
 */
package app.res;

public final class StringIds {

	/**
	 * 无网络时Toast提示语
	 */
	public static final int base_network_not_available 				= 2131624018;

	/**
	 * 正在加载条目字符串
	 */
	public static final int base_default_load_more_footer_loading 	= 2131624016;

	/**
	 * 已经加载完成字符串
	 */
	public static final int base_default_load_more_footer_done 		= 2131624015;

	/**
	 * 服务器出来错误
	 */
	public static final int base_server_exception					= 2131624028;

	/**
	 * 顶部Activity为空
	 */
	public static final int base_top_activity_is_null                = 2131624029;

	/**
	 * 列表更新错误
	 */
	public static final int base_list_update_error                   = 2131624017;

	/**
	 * app_name and the three price format entries below carry no doc comment; their values fall
	 * inside the same numeric run as the base_ entries above, from 2131624012 to 2131624031.
	 */
	public static final int app_name                                 = 2131624012;

    /**
     * 空元素
     */
    public static final int base_none_item                           = 2131624019;

	/**
	 * 拷贝成功
	 */
	public static final int base_copy_toast							 = 2131624014;

	/**
	 * 万 单位
	 */
	public static final int base_wan_unit							 = 2131624031;

	public static final int base_price_minus_format 				= 2131624021;

	public static final int base_price_plus_format 					= 2131624022;

	/**
	 * 未知错误信息
	 */
	public static final int base_unknown_exception 					= 2131624030;

	public static final int base_price_format 						= 2131624020;

	/**
	 * Entries for the wxapi share flow plus one common server data error; together they take
	 * 2131624036 to 2131624043, though the declared order differs from numeric order.
	 */
	public static final int common_wxapi_share_error_code_success 		 = 2131624039;
	public static final int common_wxapi_share_error_code_cancel 	 	 = 2131624037;
	public static final int common_wxapi_share_error_code_deny 			 = 2131624038;
	public static final int common_wxapi_share_error_code_unknown 		 = 2131624040;
	public static final int common_wxapi_share_error_code_unsupported	 = 2131624041;
	public static final int common_server_result_data_error				 = 2131624036;
	public static final int common_wxapi_wx_version_low_error			 = 2131624043;
	public static final int common_wxapi_wx_uninstall					 = 2131624042;

	/**
	 * mtrl_chip_close_icon_content_description sits one below the password_ entries further down,
	 * and status_bar_notification_info_overflow is one above search_menu_title.
	 */
	public static final int mtrl_chip_close_icon_content_description = 2131624069;

	public static final int status_bar_notification_info_overflow = 2131624276;

	/**
	 * The abc_ entries form one unbroken run: each is one more than the previous, from 2131623936
	 * here to 2131623974 at abc_toolbar_collapse_description, so the 39 values have no gaps.
	 */
	public static final int abc_action_bar_home_description = 2131623936;
	public static final int abc_action_bar_up_description = 2131623937;
	public static final int abc_action_menu_overflow_description = 2131623938;
	public static final int abc_action_mode_done = 2131623939;
	public static final int abc_activity_chooser_view_see_all = 2131623940;
	public static final int abc_activitychooserview_choose_application = 2131623941;
	public static final int abc_capital_off = 2131623942;
	public static final int abc_capital_on = 2131623943;
	public static final int abc_font_family_body_1_material = 2131623944;
	public static final int abc_font_family_body_2_material = 2131623945;
	public static final int abc_font_family_button_material = 2131623946;
	public static final int abc_font_family_caption_material = 2131623947;
	public static final int abc_font_family_display_1_material = 2131623948;
	public static final int abc_font_family_display_2_material = 2131623949;
	public static final int abc_font_family_display_3_material = 2131623950;
	public static final int abc_font_family_display_4_material = 2131623951;
	public static final int abc_font_family_headline_material = 2131623952;
	public static final int abc_font_family_menu_material = 2131623953;
	public static final int abc_font_family_subhead_material = 2131623954;
	public static final int abc_font_family_title_material = 2131623955;
	public static final int abc_menu_alt_shortcut_label = 2131623956;
	public static final int abc_menu_ctrl_shortcut_label = 2131623957;
	public static final int abc_menu_delete_shortcut_label = 2131623958;
	public static final int abc_menu_enter_shortcut_label = 2131623959;
	public static final int abc_menu_function_shortcut_label = 2131623960;
	public static final int abc_menu_meta_shortcut_label = 2131623961;
	public static final int abc_menu_shift_shortcut_label = 2131623962;
	public static final int abc_menu_space_shortcut_label = 2131623963;
	public static final int abc_menu_sym_shortcut_label = 2131623964;
	public static final int abc_prepend_shortcut_label = 2131623965;
	public static final int abc_search_hint = 2131623966;
	public static final int abc_searchview_description_clear = 2131623967;
	public static final int abc_searchview_description_query = 2131623968;
	public static final int abc_searchview_description_search = 2131623969;
	public static final int abc_searchview_description_submit = 2131623970;
	public static final int abc_searchview_description_voice = 2131623971;
	public static final int abc_shareactionprovider_share_with = 2131623972;
	public static final int abc_shareactionprovider_share_with_application = 2131623973;
	public static final int abc_toolbar_collapse_description = 2131623974;
	/**
	 * The entries through hide_bottom_view_on_scroll_behavior are listed by name rather than by
	 * value; for example password_toggle_content_description through path_password_strike_through
	 * run consecutively from 2131624070 to 2131624074.
	 */
	public static final int search_menu_title = 2131624275;
	public static final int appbar_scrolling_view_behavior = 2131624013;
	public static final int bottom_sheet_behavior = 2131624032;
	public static final int character_counter_content_description = 2131624033;
	public static final int character_counter_pattern = 2131624034;
	public static final int password_toggle_content_description = 2131624070;
	public static final int path_password_eye = 2131624071;
	public static final int path_password_eye_mask_strike_through = 2131624072;
	public static final int path_password_eye_mask_visible = 2131624073;
	public static final int path_password_strike_through = 2131624074;
	public static final int fab_transformation_scrim_behavior = 2131624053;
	public static final int fab_transformation_sheet_behavior = 2131624054;
	public static final int hide_bottom_view_on_scroll_behavior = 2131624068;

    /**
     * The cube_ptr_ entries are declared in an order unrelated to their values, which run
     * consecutively from 2131624044 (cube_ptr_hours_ago) to 2131624052 (cube_ptr_seconds_ago).
     */
    public static final int cube_ptr_release_to_refresh = 2131624051;
    public static final int cube_ptr_pull_down_to_refresh = 2131624048;
    public static final int cube_ptr_pull_down = 2131624047;
    public static final int cube_ptr_refreshing = 2131624050;
    public static final int cube_ptr_refresh_complete = 2131624049;
    public static final int cube_ptr_seconds_ago = 2131624052;
    public static final int cube_ptr_minutes_ago = 2131624046;
    public static final int cube_ptr_hours_ago = 2131624044;
    public static final int cube_ptr_last_update = 2131624045;
    /**
     * The base_refresh_loading_ entries likewise take 2131624023 to 2131624027 in an order other
     * than declared, between the price format entries and base_server_exception.
     */
    public static final int base_refresh_loading_pull_down = 2131624023;
    public static final int base_refresh_loading_pull_down_to_refresh = 2131624024;
    public static final int base_refresh_loading_release_to_refresh = 2131624027;
    public static final int base_refresh_loading_refreshing = 2131624026;
    public static final int base_refresh_loading_refresh_complete = 2131624025;
}
