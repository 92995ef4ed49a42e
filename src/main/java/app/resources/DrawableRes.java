/*
 * Publishes named int constants in the same way as the dimension table, using a later number
 * range. Of its fields, 46 are blank finals assigned in the static initializer, so they are read
 * from this class at run time. The rest are constant expressions that the compiler copies into any
 * code that reads them. The two kinds are interleaved in declaration order and together keep the
 * values rising strictly from top to bottom, with no value repeated.
 */
package app.resources;

/**
 * Final and without methods, the class acts only as a namespace for these constants.
 */
public final class DrawableRes {
    /**
     * The abc_ group covers 2131230763 through 2131230848 with no gap, 86 fields for 86 numbers.
     * This first field is a blank final whose value, 2131230763, is given in the static block.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131230764;
    /**
     * Three blank finals in a row take 2131230765, 2131230766 and 2131230767 from the static
     * block, between the inline 2131230764 above and 2131230768 below.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
    /**
     * Four consecutive blank finals, set to 2131230770 through 2131230773, fill the span before
     * the inline abc_btn_radio_to_on_mtrl_000 at 2131230774.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
    /**
     * Block-assigned 2131230778 to 2131230780, sitting between the inline 2131230777 above and
     * 2131230781 below.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230781;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    /**
     * Gets 2131230784 from the static block; the next two fields continue inline at 2131230785 and
     * 2131230786.
     */
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;
    public static final int abc_ic_clear_material = 2131230786;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230788;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230791;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230795;
    public static final int abc_ic_star_black_16dp = 2131230796;
    public static final int abc_ic_star_black_36dp = 2131230797;
    public static final int abc_ic_star_black_48dp = 2131230798;
    public static final int abc_ic_star_half_black_16dp = 2131230799;
    public static final int abc_ic_star_half_black_36dp = 2131230800;
    public static final int abc_ic_star_half_black_48dp = 2131230801;
    public static final int abc_ic_voice_search_api_material = 2131230802;
    public static final int abc_item_background_holo_dark = 2131230803;
    public static final int abc_item_background_holo_light = 2131230804;
    public static final int abc_list_divider_material = 2131230805;
    /**
     * A lone blank final holding 2131230806, between the inline 2131230805 and 2131230807. Moving
     * its value into the declaration would make it a constant expression, so compiled callers
     * would no longer pick up later edits without recompiling.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230807;
    public static final int abc_list_longpressed_holo = 2131230808;
    public static final int abc_list_pressed_holo_dark = 2131230809;
    public static final int abc_list_pressed_holo_light = 2131230810;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230811;
    public static final int abc_list_selector_background_transition_holo_light = 2131230812;
    public static final int abc_list_selector_disabled_holo_dark = 2131230813;
    public static final int abc_list_selector_disabled_holo_light = 2131230814;
    public static final int abc_list_selector_holo_dark = 2131230815;
    public static final int abc_list_selector_holo_light = 2131230816;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230822;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230824;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230825;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230826;
    /**
     * The longest mixed stretch. Values 2131230827 to 2131230834 come from the static block and
     * 2131230835 is inline on abc_tab_indicator_mtrl_alpha. Then 2131230836 to 2131230847 return
     * to the block before abc_vector_test closes the group inline at 2131230848.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230835;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131230848;
    /**
     * After the abc_ group the runs are inline only and separated by gaps: 2131230869 to
     * 2131230876 for the btn_ fields, 2131231052 to 2131231063 for the notification fields, and
     * 2131231085 to 2131231086 for the tooltip fields.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230869;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230870;
    public static final int btn_checkbox_unchecked_mtrl = 2131230871;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230872;
    public static final int btn_radio_off_mtrl = 2131230873;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230874;
    public static final int btn_radio_on_mtrl = 2131230875;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230876;
    public static final int notification_action_background = 2131231052;
    public static final int notification_bg = 2131231053;
    public static final int notification_bg_low = 2131231054;
    public static final int notification_bg_low_normal = 2131231055;
    public static final int notification_bg_low_pressed = 2131231056;
    public static final int notification_bg_normal = 2131231057;
    public static final int notification_bg_normal_pressed = 2131231058;
    public static final int notification_icon_background = 2131231059;
    public static final int notification_template_icon_bg = 2131231060;
    public static final int notification_template_icon_low_bg = 2131231061;
    public static final int notification_tile_bg = 2131231062;
    public static final int notify_panel_notification_icon_bg = 2131231063;
    public static final int tooltip_frame_dark = 2131231085;
    public static final int tooltip_frame_light = 2131231086;

    static {
        // Runs once during class initialization. Each line assigns exactly one of the 46 blank
        // finals declared above, and the compiler rejects the class if any is left unassigned here
        // or assigned twice. Since these are not constant expressions, none of them can appear as
        // a switch case label or annotation element value.
        abc_ab_share_pack_mtrl_alpha = 2131230763;
        abc_btn_borderless_material = 2131230765;
        abc_btn_check_material = 2131230766;
        abc_btn_check_material_anim = 2131230767;
        abc_btn_colored_material = 2131230770;
        abc_btn_default_mtrl_shape = 2131230771;
        abc_btn_radio_material = 2131230772;
        abc_btn_radio_material_anim = 2131230773;
        abc_cab_background_internal_bg = 2131230778;
        abc_cab_background_top_material = 2131230779;
        abc_cab_background_top_mtrl_alpha = 2131230780;
        abc_dialog_material_background = 2131230782;
        abc_edit_text_material = 2131230783;
        abc_ic_ab_back_material = 2131230784;
        abc_ic_commit_search_api_mtrl_alpha = 2131230787;
        // The menu icon fields take 2131230789, 2131230790 and then 2131230792 to 2131230794,
        // skipping 2131230791, which abc_ic_menu_overflow_material holds inline.
        abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
        abc_ic_menu_cut_mtrl_alpha = 2131230790;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
        abc_ic_menu_selectall_mtrl_alpha = 2131230793;
        abc_ic_menu_share_mtrl_alpha = 2131230794;
        abc_list_divider_mtrl_alpha = 2131230806;
        abc_menu_hardkey_panel_mtrl_mult = 2131230817;
        abc_popup_background_mtrl_mult = 2131230818;
        abc_ratingbar_indicator_material = 2131230819;
        abc_ratingbar_material = 2131230820;
        abc_ratingbar_small_material = 2131230821;
        abc_seekbar_thumb_material = 2131230827;
        abc_seekbar_tick_mark_material = 2131230828;
        abc_seekbar_track_material = 2131230829;
        abc_spinner_mtrl_am_alpha = 2131230830;
        abc_spinner_textfield_background_material = 2131230831;
        abc_switch_thumb_material = 2131230832;
        abc_switch_track_mtrl_alpha = 2131230833;
        abc_tab_indicator_material = 2131230834;
        abc_text_cursor_material = 2131230836;
        // The six selection handle fields take consecutive values 2131230837 to 2131230842 in
        // declaration order: left, middle and right, each as dark then light.
        abc_text_select_handle_left_mtrl_dark = 2131230837;
        abc_text_select_handle_left_mtrl_light = 2131230838;
        abc_text_select_handle_middle_mtrl_dark = 2131230839;
        abc_text_select_handle_middle_mtrl_light = 2131230840;
        abc_text_select_handle_right_mtrl_dark = 2131230841;
        abc_text_select_handle_right_mtrl_light = 2131230842;
        abc_textfield_activated_mtrl_alpha = 2131230843;
        abc_textfield_default_mtrl_alpha = 2131230844;
        abc_textfield_search_activated_mtrl_alpha = 2131230845;
        abc_textfield_search_default_mtrl_alpha = 2131230846;
        // Last assignment in the block. Its value, 2131230847, is one below abc_vector_test's
        // inline 2131230848, which ends the contiguous abc_ run.
        abc_textfield_search_material = 2131230847;
    }
}
