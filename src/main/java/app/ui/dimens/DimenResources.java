/*
 * Holds a fixed table of named int constants, grouped by name prefix, with no methods or other
 * state; callers read the fields directly. Within each prefix group the values rise by one per
 * name in the order listed, for example 2131165995 to 2131165997 for the three fastscroll names.
 */
package app.ui.dimens;

/**
 * Declared final so the table cannot be subclassed, and every member is a static field.
 */
public final class DimenResources {
    public static final int compat_button_inset_horizontal_material = 2131165931;
    public static final int compat_button_inset_vertical_material = 2131165932;
    public static final int compat_button_padding_horizontal_material = 2131165933;
    public static final int compat_button_padding_vertical_material = 2131165934;
    public static final int compat_control_corner_material = 2131165935;
    public static final int compat_notification_large_icon_max_height = 2131165936;
    public static final int compat_notification_large_icon_max_width = 2131165937;
    /**
     * These three are blank finals set in the static block, so unlike the initialized fields they
     * are not compile-time constants: other classes read them at run time instead of inlining
     * them, and they cannot serve as switch case labels.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166013;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166014;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166015;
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

    static {
        // Runs once when the class is initialized. Each blank final must be assigned exactly once
        // here, or compilation fails.
        fastscroll_default_thickness = 2131165995;
        fastscroll_margin = 2131165996;
        fastscroll_minimum_range = 2131165997;
    }
}
