/*
 * Publishes a fixed table of named int constants that callers read as static fields; nothing here
 * is computed or changed at run time. Most fields carry their value in the declaration, while
 * twelve are declared blank and get their value in the static initializer at the end of the class.
 * Under Java's rules the two kinds behave differently for callers. Declaration-initialized fields
 * are constant expressions that the compiler copies into the code reading them. The block-assigned
 * ones are loaded from this class when read, which first initializes it.
 */
package app.resources;

/**
 * The class is final and declares no methods, so it serves only as a namespace for the constants
 * below. Values rise strictly in declaration order, so no two fields share a value.
 */
public final class DimenRes {
    /**
     * The abc_ group runs without a gap from 2131165844 here to 2131165921 on
     * abc_text_size_title_material_toolbar, one value per field. Its 78 entries therefore account
     * for every number in that span, including the ones assigned in the static block.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    /**
     * Declared without a value, so this is a blank final that the static initializer must assign
     * exactly once; the compiler rejects the class if that assignment is removed or repeated. Its
     * value, 2131165853, fills the gap between 2131165852 above and 2131165855 below, and the next
     * field's 2131165854 does the same.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    /**
     * Another blank final pair, set in the static block to 2131165866 and 2131165867, the two
     * numbers skipped between 2131165865 and 2131165868. Because they are not constant
     * expressions, they cannot serve as switch case labels or annotation values, unlike their
     * inline neighbours.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    public static final int abc_dialog_corner_radius_material = 2131165871;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    /**
     * Blank finals assigned 2131165885 and 2131165886 in the static block; the following inline
     * field continues the run at 2131165887.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_list_item_height_large_material = 2131165892;
    public static final int abc_list_item_height_material = 2131165893;
    public static final int abc_list_item_height_small_material = 2131165894;
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    /**
     * Same pattern: the static block supplies 2131165898 and 2131165899, and the run resumes
     * inline at 2131165900.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    public static final int abc_switch_padding = 2131165903;
    public static final int abc_text_size_body_1_material = 2131165904;
    public static final int abc_text_size_body_2_material = 2131165905;
    public static final int abc_text_size_button_material = 2131165906;
    public static final int abc_text_size_caption_material = 2131165907;
    public static final int abc_text_size_display_1_material = 2131165908;
    public static final int abc_text_size_display_2_material = 2131165909;
    public static final int abc_text_size_display_3_material = 2131165910;
    public static final int abc_text_size_display_4_material = 2131165911;
    public static final int abc_text_size_headline_material = 2131165912;
    public static final int abc_text_size_large_material = 2131165913;
    public static final int abc_text_size_medium_material = 2131165914;
    public static final int abc_text_size_menu_header_material = 2131165915;
    public static final int abc_text_size_menu_material = 2131165916;
    public static final int abc_text_size_small_material = 2131165917;
    public static final int abc_text_size_subhead_material = 2131165918;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
    public static final int abc_text_size_title_material = 2131165920;
    public static final int abc_text_size_title_material_toolbar = 2131165921;
    /**
     * A second run begins here at 2131165931 and continues to 2131165937; no field in this class
     * uses the values between 2131165921 and 2131165931.
     */
    public static final int compat_button_inset_horizontal_material = 2131165931;
    public static final int compat_button_inset_vertical_material = 2131165932;
    public static final int compat_button_padding_horizontal_material = 2131165933;
    public static final int compat_button_padding_vertical_material = 2131165934;
    public static final int compat_control_corner_material = 2131165935;
    public static final int compat_notification_large_icon_max_height = 2131165936;
    public static final int compat_notification_large_icon_max_width = 2131165937;
    /**
     * From here the groups are short separate runs with gaps between them: 2131165991 to
     * 2131165992, then 2131166006 to 2131166012 across the highlight and hint fields, then
     * 2131166166 to 2131166180 for the notification fields.
     */
    public static final int disabled_alpha_material_dark = 2131165991;
    public static final int disabled_alpha_material_light = 2131165992;
    public static final int highlight_alpha_material_colored = 2131166006;
    public static final int highlight_alpha_material_dark = 2131166007;
    public static final int highlight_alpha_material_light = 2131166008;
    public static final int hint_alpha_material_dark = 2131166009;
    public static final int hint_alpha_material_light = 2131166010;
    public static final int hint_pressed_alpha_material_dark = 2131166011;
    public static final int hint_pressed_alpha_material_light = 2131166012;
    public static final int notification_action_icon_size = 2131166166;
    public static final int notification_action_text_size = 2131166167;
    public static final int notification_big_circle_margin = 2131166168;
    public static final int notification_content_margin_start = 2131166169;
    public static final int notification_large_icon_height = 2131166170;
    public static final int notification_large_icon_width = 2131166171;
    public static final int notification_main_column_padding_top = 2131166172;
    public static final int notification_media_narrow_margin = 2131166173;
    public static final int notification_right_icon_size = 2131166174;
    public static final int notification_right_side_padding_top = 2131166175;
    public static final int notification_small_icon_background_padding = 2131166176;
    public static final int notification_small_icon_size_as_large = 2131166177;
    public static final int notification_subtext_size = 2131166178;
    public static final int notification_top_pad = 2131166179;
    public static final int notification_top_pad_large_text = 2131166180;
    /**
     * The tooltip group spans 2131166194 to 2131166201 with no gap; four of its eight fields are
     * blank finals filled in by the static block.
     */
    public static final int tooltip_corner_radius = 2131166194;
    public static final int tooltip_horizontal_padding = 2131166195;
    public static final int tooltip_margin = 2131166196;
    /**
     * These two are read from the class at run time rather than copied into callers. Changing
     * their values in the static block therefore reaches already compiled callers, while changing
     * an inline value such as tooltip_margin only does so once those callers are recompiled.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131166199;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once during class initialization, before any of the twelve blank finals above can
        // be read normally. Each assignment here pairs with exactly one of those fields, and that
        // pairing must hold for the class to compile.
        abc_action_bar_stacked_max_height = 2131165853;
        abc_action_bar_stacked_tab_max_width = 2131165854;
        abc_cascading_menus_min_smallest_width = 2131165866;
        abc_config_prefDialogWidth = 2131165867;
        abc_dropdownitem_icon_width = 2131165885;
        abc_dropdownitem_text_padding_left = 2131165886;
        abc_search_view_preferred_height = 2131165898;
        abc_search_view_preferred_width = 2131165899;
        // These four complete the tooltip run: 2131166197 and 2131166198 sit between
        // tooltip_margin and tooltip_vertical_padding, and 2131166200 and 2131166201 follow
        // tooltip_vertical_padding.
        tooltip_precise_anchor_extra_offset = 2131166197;
        tooltip_precise_anchor_threshold = 2131166198;
        tooltip_y_offset_non_touch = 2131166200;
        tooltip_y_offset_touch = 2131166201;
    }
}
