/*
 * Holds integer ids for dimension resources as public static final int fields that other code
 * reads by name, with no methods or logic. Most fields are compile-time constants, so the Java
 * compiler copies their values into every class that reads them, and a changed value here reaches
 * those classes only after they are recompiled. The six mr_ fields are instead blank finals set in
 * the static initializer at the end, so they are read from this class at run time and cannot serve
 * as switch case labels. No two fields share a value.
 */
package app.res.dimen;

// Resource ids of dimension values.
public final class DimenIds {
    /**
     * Declared without an initializer, each of these must be assigned exactly once in the static
     * block below, or the class does not compile. Their values, 2131099771 through 2131099776, sit
     * just below notification_action_icon_size at 2131099777, even though they are declared first.
     */
    public static final int mr_controller_volume_group_list_item_height;
    public static final int mr_controller_volume_group_list_item_icon_size;
    public static final int mr_controller_volume_group_list_max_height;
    public static final int mr_controller_volume_group_list_padding_top;
    public static final int mr_dialog_fixed_width_major;
    public static final int mr_dialog_fixed_width_minor;
    /**
     * The notification ids rise by one per field in declaration order, from 2131099777 here to
     * 2131099791 at notification_top_pad_large_text.
     */
    public static final int notification_action_icon_size = 2131099777;
    public static final int notification_action_text_size = 2131099778;
    public static final int notification_big_circle_margin = 2131099779;
    public static final int notification_content_margin_start = 2131099780;
    public static final int notification_large_icon_height = 2131099781;
    public static final int notification_large_icon_width = 2131099782;
    public static final int notification_main_column_padding_top = 2131099783;
    public static final int notification_media_narrow_margin = 2131099784;
    public static final int notification_right_icon_size = 2131099785;
    public static final int notification_right_side_padding_top = 2131099786;
    public static final int notification_small_icon_background_padding = 2131099787;
    public static final int notification_small_icon_size_as_large = 2131099788;
    public static final int notification_subtext_size = 2131099789;
    public static final int notification_top_pad = 2131099790;
    public static final int notification_top_pad_large_text = 2131099791;
    /**
     * The abc_ ids start at 2131099648, the lowest value in the class. They rise by one per field
     * through abc_text_size_title_material_toolbar at 2131099721, continuing unbroken across the
     * blank-line groupings below.
     */
    public static final int abc_action_bar_content_inset_material = 2131099648;
    public static final int abc_action_bar_content_inset_with_nav = 2131099649;
    public static final int abc_action_bar_default_height_material = 2131099650;
    public static final int abc_action_bar_default_padding_end_material = 2131099651;
    public static final int abc_action_bar_default_padding_start_material = 2131099652;
    public static final int abc_action_bar_elevation_material = 2131099653;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099654;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099655;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099656;
    public static final int abc_action_bar_progress_bar_size = 2131099657;
    public static final int abc_action_bar_stacked_max_height = 2131099658;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099659;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
    public static final int abc_action_button_min_height_material = 2131099662;
    public static final int abc_action_button_min_width_material = 2131099663;
    public static final int abc_action_button_min_width_overflow_material = 2131099664;

    /**
     * This id is 2131099665, one above abc_action_button_min_width_overflow_material, so the blank
     * line before it is only visual.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131099665;
    public static final int abc_button_inset_horizontal_material = 2131099666;
    public static final int abc_button_inset_vertical_material = 2131099667;
    public static final int abc_button_padding_horizontal_material = 2131099668;
    public static final int abc_button_padding_vertical_material = 2131099669;
    public static final int abc_cascading_menus_min_smallest_width = 2131099670;
    public static final int abc_config_prefDialogWidth = 2131099671;
    
    /**
     * The control and dialog sizing ids run from 2131099672 here to 2131099685 at
     * abc_dialog_title_divider_material without a skipped value.
     */
    public static final int abc_control_corner_material = 2131099672;
    public static final int abc_control_inset_material = 2131099673;
    public static final int abc_control_padding_material = 2131099674;
    public static final int abc_dialog_fixed_height_major = 2131099675;
    public static final int abc_dialog_fixed_height_minor = 2131099676;
    public static final int abc_dialog_fixed_width_major = 2131099677;
    public static final int abc_dialog_fixed_width_minor = 2131099678;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099679;

    public static final int abc_dialog_list_padding_top_no_title = 2131099680;

    public static final int abc_dialog_min_width_major = 2131099681;
    public static final int abc_dialog_min_width_minor = 2131099682;

    public static final int abc_dialog_padding_material = 2131099683;
    public static final int abc_dialog_padding_top_material = 2131099684;
    public static final int abc_dialog_title_divider_material = 2131099685;
    /**
     * Like every field here, these hold an int id, not an alpha or size value, so code needs a
     * resource lookup to obtain the actual dimension.
     */
    public static final int abc_disabled_alpha_material_dark = 2131099686;
    public static final int abc_disabled_alpha_material_light = 2131099687;
    public static final int abc_dropdownitem_icon_width = 2131099688;
    public static final int abc_dropdownitem_text_padding_left = 2131099689;
    public static final int abc_dropdownitem_text_padding_right = 2131099690;
    public static final int abc_edit_text_inset_bottom_material = 2131099691;
    public static final int abc_edit_text_inset_horizontal_material = 2131099692;
    public static final int abc_edit_text_inset_top_material = 2131099693;
    public static final int abc_floating_window_z = 2131099694;
    public static final int abc_list_item_padding_horizontal_material = 2131099695;
    public static final int abc_panel_menu_list_width = 2131099696;
    public static final int abc_progress_bar_height_material = 2131099697;


    public static final int abc_search_view_preferred_height = 2131099698;
    public static final int abc_search_view_preferred_width = 2131099699;

    public static final int abc_seekbar_track_background_height_material = 2131099700;
    public static final int abc_seekbar_track_progress_height_material = 2131099701;
    public static final int abc_select_dialog_padding_start_material = 2131099702;


    public static final int abc_switch_padding = 2131099703;

    /**
     * The text size ids run consecutively from 2131099704 here to 2131099721 at
     * abc_text_size_title_material_toolbar, which ends the abc_ sequence.
     */
    public static final int abc_text_size_body_1_material = 2131099704;
    public static final int abc_text_size_body_2_material = 2131099705;
    public static final int abc_text_size_button_material = 2131099706;
    public static final int abc_text_size_caption_material = 2131099707;
    public static final int abc_text_size_display_1_material = 2131099708;
    public static final int abc_text_size_display_2_material = 2131099709;
    public static final int abc_text_size_display_3_material = 2131099710;
    public static final int abc_text_size_display_4_material = 2131099711;

    public static final int abc_text_size_headline_material = 2131099712;
    public static final int abc_text_size_large_material = 2131099713;
    public static final int abc_text_size_medium_material = 2131099714;
    public static final int abc_text_size_menu_header_material = 2131099715;
    public static final int abc_text_size_menu_material = 2131099716;
    public static final int abc_text_size_small_material = 2131099717;
    public static final int abc_text_size_subhead_material = 2131099718;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099719;
    public static final int abc_text_size_title_material = 2131099720;
    public static final int abc_text_size_title_material_toolbar = 2131099721;
    /**
     * The compat_ ids are 2131099751 to 2131099755, and the sequence continues directly into
     * disabled_alpha_material_dark at 2131099756.
     */
    public static final int compat_button_inset_horizontal_material = 2131099751;
    public static final int compat_button_inset_vertical_material = 2131099752;
    public static final int compat_button_padding_horizontal_material = 2131099753;
    public static final int compat_button_padding_vertical_material = 2131099754;
    public static final int compat_control_corner_material = 2131099755;
    public static final int disabled_alpha_material_dark = 2131099756;
    public static final int disabled_alpha_material_light = 2131099757;
    /**
     * The highlight_ and hint_ ids form one consecutive run, from 2131099761 here to 2131099767 at
     * hint_pressed_alpha_material_light.
     */
    public static final int highlight_alpha_material_colored = 2131099761;
    public static final int highlight_alpha_material_dark = 2131099762;
    public static final int highlight_alpha_material_light = 2131099763;
    public static final int hint_alpha_material_dark = 2131099764;
    public static final int hint_alpha_material_light = 2131099765;
    public static final int hint_pressed_alpha_material_dark = 2131099766;
    public static final int hint_pressed_alpha_material_light = 2131099767;

    /**
     * The tooltip ids are consecutive from 2131099805 to 2131099812, the highest value in the
     * class. Any id added here must not reuse a value already assigned in this class.
     */
    public static final int tooltip_corner_radius = 2131099805;
    public static final int tooltip_horizontal_padding = 2131099806;
    public static final int tooltip_margin = 2131099807;
    public static final int tooltip_precise_anchor_extra_offset = 2131099808;
    public static final int tooltip_precise_anchor_threshold = 2131099809;
    public static final int tooltip_vertical_padding = 2131099810;
    public static final int tooltip_y_offset_non_touch = 2131099811;
    public static final int tooltip_y_offset_touch = 2131099812;

    static {
        // This block runs once, when the class is initialized. Reads of the constant fields are
        // inlined and do not load this class, so in practice that happens on the first read of an
        // mr_ field. The order of these assignments does not matter, but deleting one leaves a
        // blank final unassigned and breaks compilation.
        mr_controller_volume_group_list_item_height = 2131099771;
        mr_controller_volume_group_list_item_icon_size = 2131099772;
        mr_controller_volume_group_list_max_height = 2131099773;
        mr_controller_volume_group_list_padding_top = 2131099774;
        mr_dialog_fixed_width_major = 2131099775;
        mr_dialog_fixed_width_minor = 2131099776;
    }
}
