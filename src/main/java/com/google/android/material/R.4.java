package com.google.android.material;

public final class R {

    public static final class id {
        private id() {
        }

        public static int action_container = com.dalvevo.third.line.R.id.action_container;
        public static int action_divider = com.dalvevo.third.line.R.id.action_divider;
        public static int action_image = com.dalvevo.third.line.R.id.action_image;
        public static int action_text = com.dalvevo.third.line.R.id.action_text;
        public static int actions = com.dalvevo.third.line.R.id.actions;
        public static int bottom = com.dalvevo.third.line.R.id.bottom;
        public static int chronometer = com.dalvevo.third.line.R.id.chronometer;
        public static int end = com.dalvevo.third.line.R.id.end;
        public static int fill = com.dalvevo.third.line.R.id.fill;
        public static int forever = com.dalvevo.third.line.R.id.forever;
        public static int ghost_view = com.dalvevo.third.line.R.id.ghost_view;
        public static int icon = com.dalvevo.third.line.R.id.icon;
        public static int icon_group = com.dalvevo.third.line.R.id.icon_group;
        public static int info = com.dalvevo.third.line.R.id.info;
        public static int italic = com.dalvevo.third.line.R.id.italic;
        public static int left = com.dalvevo.third.line.R.id.left;
        public static int line1 = com.dalvevo.third.line.R.id.line1;
        public static int line3 = com.dalvevo.third.line.R.id.line3;
        public static int normal = com.dalvevo.third.line.R.id.normal;
        public static int notification_background = com.dalvevo.third.line.R.id.notification_background;
        public static int notification_main_column = com.dalvevo.third.line.R.id.notification_main_column;
        public static int notification_main_column_container = com.dalvevo.third.line.R.id.notification_main_column_container;
        public static int parent_matrix = com.dalvevo.third.line.R.id.parent_matrix;
        public static int right = com.dalvevo.third.line.R.id.right;
        public static int right_icon = com.dalvevo.third.line.R.id.right_icon;
        public static int right_side = com.dalvevo.third.line.R.id.right_side;
        public static int save_image_matrix = com.dalvevo.third.line.R.id.save_image_matrix;
        public static int save_non_transition_alpha = com.dalvevo.third.line.R.id.save_non_transition_alpha;
        public static int save_scale_type = com.dalvevo.third.line.R.id.save_scale_type;
        public static int screen = com.dalvevo.third.line.R.id.screen;
        public static int src_atop = com.dalvevo.third.line.R.id.src_atop;
        public static int src_in = com.dalvevo.third.line.R.id.src_in;
        public static int src_over = com.dalvevo.third.line.R.id.src_over;
        public static int start = com.dalvevo.third.line.R.id.start;
        public static int tag_transition_group = com.dalvevo.third.line.R.id.tag_transition_group;
        public static int tag_unhandled_key_event_manager = com.dalvevo.third.line.R.id.tag_unhandled_key_event_manager;
        public static int tag_unhandled_key_listeners = com.dalvevo.third.line.R.id.tag_unhandled_key_listeners;
        public static int text = com.dalvevo.third.line.R.id.text;
        public static int text2 = com.dalvevo.third.line.R.id.text2;
        public static int time = com.dalvevo.third.line.R.id.time;
        public static int title = com.dalvevo.third.line.R.id.title;
        public static int top = com.dalvevo.third.line.R.id.top;
        public static int transition_current_scene = com.dalvevo.third.line.R.id.transition_current_scene;
        public static int transition_layout_save = com.dalvevo.third.line.R.id.transition_layout_save;
        public static int transition_position = com.dalvevo.third.line.R.id.transition_position;
        public static int transition_scene_layoutid_cache = com.dalvevo.third.line.R.id.transition_scene_layoutid_cache;
        public static int transition_transform = com.dalvevo.third.line.R.id.transition_transform;
        public static int view_offset_helper = com.dalvevo.third.line.R.id.view_offset_helper;
        public static int visible = com.dalvevo.third.line.R.id.visible;
        public static int action_bar_spinner = com.dalvevo.third.line.R.id.action_bar_spinner;
        public static int action_mode_bar_stub = com.dalvevo.third.line.R.id.action_mode_bar_stub;
        public static int edit_query = com.dalvevo.third.line.R.id.edit_query;
        public static int search_badge = com.dalvevo.third.line.R.id.search_badge;
        public static int search_bar = com.dalvevo.third.line.R.id.search_bar;
        public static int search_button = com.dalvevo.third.line.R.id.search_button;
        public static int search_close_btn = com.dalvevo.third.line.R.id.search_close_btn;
        public static int search_edit_frame = com.dalvevo.third.line.R.id.search_edit_frame;
        public static int search_go_btn = com.dalvevo.third.line.R.id.search_go_btn;
        public static int search_mag_icon = com.dalvevo.third.line.R.id.search_mag_icon;
        public static int search_plate = com.dalvevo.third.line.R.id.search_plate;
        public static int search_src_text = com.dalvevo.third.line.R.id.search_src_text;
        public static int search_voice_btn = com.dalvevo.third.line.R.id.search_voice_btn;
        public static int shortcut = com.dalvevo.third.line.R.id.shortcut;
        public static int submit_area = com.dalvevo.third.line.R.id.submit_area;
        public static int navigation_header_container = com.dalvevo.third.line.R.id.navigation_header_container;
        public static int smallLabel = com.dalvevo.third.line.R.id.smallLabel;
        public static int checkbox = com.dalvevo.third.line.R.id.checkbox;
        public static int radio = com.dalvevo.third.line.R.id.radio;
        public static int submenuarrow = com.dalvevo.third.line.R.id.submenuarrow;
        public static int default_activity_button = com.dalvevo.third.line.R.id.default_activity_button;
        public static int expand_activities_button = com.dalvevo.third.line.R.id.expand_activities_button;
        public static int image = com.dalvevo.third.line.R.id.image;
        public static int activity_chooser_view_content = com.dalvevo.third.line.R.id.activity_chooser_view_content;
        public static int expanded_menu = com.dalvevo.third.line.R.id.expanded_menu;
        public static int mini = com.dalvevo.third.line.R.id.mini;
        public static int largeLabel = com.dalvevo.third.line.R.id.largeLabel;
        public static int item_touch_helper_previous_elevation = com.dalvevo.third.line.R.id.item_touch_helper_previous_elevation;
        public static int coordinator = com.dalvevo.third.line.R.id.coordinator;
        public static int tabMode = com.dalvevo.third.line.R.id.tabMode;
        public static int fixed = com.dalvevo.third.line.R.id.fixed;
        public static int scrollable = com.dalvevo.third.line.R.id.scrollable;
        public static int scrollIndicatorDown = com.dalvevo.third.line.R.id.scrollIndicatorDown;
        public static int scrollIndicatorUp = com.dalvevo.third.line.R.id.scrollIndicatorUp;
        public static int scrollView = com.dalvevo.third.line.R.id.scrollView;
        public static int snackbar_action = com.dalvevo.third.line.R.id.snackbar_action;
        public static int snackbar_text = com.dalvevo.third.line.R.id.snackbar_text;
        public static int touch_outside = com.dalvevo.third.line.R.id.touch_outside;
        public static int design_bottom_sheet = com.dalvevo.third.line.R.id.design_bottom_sheet;
        public static int design_menu_item_action_area_stub = com.dalvevo.third.line.R.id.design_menu_item_action_area_stub;
        public static int design_menu_item_action_area = com.dalvevo.third.line.R.id.design_menu_item_action_area;
        public static int design_menu_item_text = com.dalvevo.third.line.R.id.design_menu_item_text;
        public static int design_navigation_view = com.dalvevo.third.line.R.id.design_navigation_view;
        public static int parentPanel = com.dalvevo.third.line.R.id.parentPanel;
        public static int topPanel = com.dalvevo.third.line.R.id.topPanel;
        public static int title_template = com.dalvevo.third.line.R.id.title_template;
        public static int titleDividerNoCustom = com.dalvevo.third.line.R.id.titleDividerNoCustom;
        public static int alertTitle = com.dalvevo.third.line.R.id.alertTitle;
        public static int contentPanel = com.dalvevo.third.line.R.id.contentPanel;
        public static int content = com.dalvevo.third.line.R.id.content;
        public static int listMode = com.dalvevo.third.line.R.id.listMode;
        public static int textSpacerNoButtons = com.dalvevo.third.line.R.id.textSpacerNoButtons;
        public static int buttonPanel = com.dalvevo.third.line.R.id.buttonPanel;
        public static int spacer = com.dalvevo.third.line.R.id.spacer;
        public static int customPanel = com.dalvevo.third.line.R.id.customPanel;
        public static int custom = com.dalvevo.third.line.R.id.custom;
        public static int textSpacerNoTitle = com.dalvevo.third.line.R.id.textSpacerNoTitle;
        public static int select_dialog_listview = com.dalvevo.third.line.R.id.select_dialog_listview;
        public static int action_bar_activity_content = com.dalvevo.third.line.R.id.action_bar_activity_content;
        public static int decor_content_parent = com.dalvevo.third.line.R.id.decor_content_parent;
        public static int action_bar_container = com.dalvevo.third.line.R.id.action_bar_container;
        public static int action_bar_root = com.dalvevo.third.line.R.id.action_bar_root;
        public static int action_bar = com.dalvevo.third.line.R.id.action_bar;
        public static int action_context_bar = com.dalvevo.third.line.R.id.action_context_bar;
        public static int action_bar_subtitle = com.dalvevo.third.line.R.id.action_bar_subtitle;
        public static int action_bar_title = com.dalvevo.third.line.R.id.action_bar_title;
        public static int action_menu_divider = com.dalvevo.third.line.R.id.action_menu_divider;
        public static int action_menu_presenter = com.dalvevo.third.line.R.id.action_menu_presenter;
        public static int action_mode_bar = com.dalvevo.third.line.R.id.action_mode_bar;
        public static int action_mode_close_button = com.dalvevo.third.line.R.id.action_mode_close_button;
        public static int home = com.dalvevo.third.line.R.id.home;
        public static int up = com.dalvevo.third.line.R.id.up;
        public static int split_action_bar = com.dalvevo.third.line.R.id.split_action_bar;
        public static int group_divider = com.dalvevo.third.line.R.id.group_divider;
        public static int multiply = com.dalvevo.third.line.R.id.multiply;
        public static int masked = com.dalvevo.third.line.R.id.masked;
        public static int add = com.dalvevo.third.line.R.id.add;
        public static int outline = com.dalvevo.third.line.R.id.outline;
        public static int filled = com.dalvevo.third.line.R.id.filled;
        public static int auto = com.dalvevo.third.line.R.id.auto;
        public static int unlabeled = com.dalvevo.third.line.R.id.unlabeled;
        public static int labeled = com.dalvevo.third.line.R.id.labeled;
        public static int selected = com.dalvevo.third.line.R.id.selected;
        public static int center = com.dalvevo.third.line.R.id.center;
        public static int uniform = com.dalvevo.third.line.R.id.uniform;
        public static int none = com.dalvevo.third.line.R.id.none;
        public static int stretch = com.dalvevo.third.line.R.id.stretch;
        public static int wrap_content = com.dalvevo.third.line.R.id.wrap_content;
        public static int mtrl_internal_children_alpha_tag = com.dalvevo.third.line.R.id.mtrl_internal_children_alpha_tag;
        public static int progress_circular = com.dalvevo.third.line.R.id.progress_circular;
        public static int progress_horizontal = com.dalvevo.third.line.R.id.progress_horizontal;
        public static int message = com.dalvevo.third.line.R.id.message;
        public static int container = com.dalvevo.third.line.R.id.container;
        public static int async = com.dalvevo.third.line.R.id.async;
        public static int blocking = com.dalvevo.third.line.R.id.blocking;
        public static int parallax = com.dalvevo.third.line.R.id.parallax;
        public static int pin = com.dalvevo.third.line.R.id.pin;
        public static int textinput_counter = com.dalvevo.third.line.R.id.textinput_counter;
        public static int textinput_error = com.dalvevo.third.line.R.id.textinput_error;
        public static int textinput_helper_text = com.dalvevo.third.line.R.id.textinput_helper_text;
        public static int text_input_password_toggle = com.dalvevo.third.line.R.id.text_input_password_toggle;
        public static int list_item = com.dalvevo.third.line.R.id.list_item;

        public static int mtrl_child_content_container = com.dalvevo.third.line.R.id.mtrl_child_content_container;
    }

    public static final class integer {
        private integer() {
        }

        public static int status_bar_notification_info_maxnum = com.dalvevo.third.line.R.integer.status_bar_notification_info_maxnum;
        public static int abc_config_activityDefaultDur = com.dalvevo.third.line.R.integer.abc_config_activityDefaultDur;
        public static int abc_config_activityShortDur = com.dalvevo.third.line.R.integer.abc_config_activityShortDur;
        public static int app_bar_elevation_anim_duration = com.dalvevo.third.line.R.integer.app_bar_elevation_anim_duration;
        public static int bottom_sheet_slide_duration = com.dalvevo.third.line.R.integer.bottom_sheet_slide_duration;
        public static int cancel_button_image_alpha = com.dalvevo.third.line.R.integer.cancel_button_image_alpha;
        public static int config_tooltipAnimTime = com.dalvevo.third.line.R.integer.config_tooltipAnimTime;
        public static int design_snackbar_text_max_lines = com.dalvevo.third.line.R.integer.design_snackbar_text_max_lines;
        public static int design_tab_indicator_anim_duration_ms = com.dalvevo.third.line.R.integer.design_tab_indicator_anim_duration_ms;
        public static int hide_password_duration = com.dalvevo.third.line.R.integer.hide_password_duration;
        public static int mtrl_btn_anim_delay_ms = com.dalvevo.third.line.R.integer.mtrl_btn_anim_delay_ms;
        public static int mtrl_btn_anim_duration_ms = com.dalvevo.third.line.R.integer.mtrl_btn_anim_duration_ms;
        public static int mtrl_chip_anim_duration = com.dalvevo.third.line.R.integer.mtrl_chip_anim_duration;
        public static int mtrl_tab_indicator_anim_duration_ms = com.dalvevo.third.line.R.integer.mtrl_tab_indicator_anim_duration_ms;
        public static int show_password_duration = com.dalvevo.third.line.R.integer.show_password_duration;

    }

    public static final class interpolator {
        private interpolator() {
        }

        public static int mtrl_linear = com.dalvevo.third.line.R.interpolator.mtrl_linear;
        public static int mtrl_linear_out_slow_in = com.dalvevo.third.line.R.interpolator.mtrl_linear_out_slow_in;
        public static int mtrl_fast_out_linear_in = com.dalvevo.third.line.R.interpolator.mtrl_fast_out_linear_in;
        public static int mtrl_fast_out_slow_in = com.dalvevo.third.line.R.interpolator.mtrl_fast_out_slow_in;
    }

    public static final class layout {
        private layout() {
        }

        public static int notification_action_tombstone = com.dalvevo.third.line.R.layout.notification_action_tombstone;
        public static int notification_template_custom_big = com.dalvevo.third.line.R.layout.notification_template_custom_big;
        public static int notification_action = com.dalvevo.third.line.R.layout.notification_action;
        public static int notification_template_part_chronometer = com.dalvevo.third.line.R.layout.notification_template_part_chronometer;
        public static int notification_template_part_time = com.dalvevo.third.line.R.layout.notification_template_part_time;
        public static int mtrl_layout_snackbar_include = com.dalvevo.third.line.R.layout.mtrl_layout_snackbar_include;
        public static int mtrl_layout_snackbar = com.dalvevo.third.line.R.layout.mtrl_layout_snackbar;
        public static int abc_dialog_title_material = com.dalvevo.third.line.R.layout.abc_dialog_title_material;
        public static int design_navigation_menu_item = com.dalvevo.third.line.R.layout.design_navigation_menu_item;
        public static int design_text_input_password_icon = com.dalvevo.third.line.R.layout.design_text_input_password_icon;
        public static int design_layout_tab_text = com.dalvevo.third.line.R.layout.design_layout_tab_text;
        public static int support_simple_spinner_dropdown_item = com.dalvevo.third.line.R.layout.support_simple_spinner_dropdown_item;
        public static int abc_action_mode_close_item_material = com.dalvevo.third.line.R.layout.abc_action_mode_close_item_material;
        public static int abc_action_bar_title_item = com.dalvevo.third.line.R.layout.abc_action_bar_title_item;
        public static int abc_action_bar_up_container = com.dalvevo.third.line.R.layout.abc_action_bar_up_container;
        public static int abc_action_menu_item_layout = com.dalvevo.third.line.R.layout.abc_action_menu_item_layout;
        public static int abc_action_menu_layout = com.dalvevo.third.line.R.layout.abc_action_menu_layout;
        public static int abc_action_mode_bar = com.dalvevo.third.line.R.layout.abc_action_mode_bar;
        public static int abc_activity_chooser_view = com.dalvevo.third.line.R.layout.abc_activity_chooser_view;
        public static int abc_activity_chooser_view_list_item = com.dalvevo.third.line.R.layout.abc_activity_chooser_view_list_item;
        public static int abc_alert_dialog_button_bar_material = com.dalvevo.third.line.R.layout.abc_alert_dialog_button_bar_material;
        public static int abc_alert_dialog_material = com.dalvevo.third.line.R.layout.abc_alert_dialog_material;
        public static int abc_alert_dialog_title_material = com.dalvevo.third.line.R.layout.abc_alert_dialog_title_material;
        public static int abc_cascading_menu_item_layout = com.dalvevo.third.line.R.layout.abc_cascading_menu_item_layout;
        public static int abc_expanded_menu_layout = com.dalvevo.third.line.R.layout.abc_expanded_menu_layout;
        public static int abc_list_menu_item_checkbox = com.dalvevo.third.line.R.layout.abc_list_menu_item_checkbox;
        public static int abc_list_menu_item_icon = com.dalvevo.third.line.R.layout.abc_list_menu_item_icon;
        public static int abc_list_menu_item_layout = com.dalvevo.third.line.R.layout.abc_list_menu_item_layout;
        public static int abc_list_menu_item_radio = com.dalvevo.third.line.R.layout.abc_list_menu_item_radio;
        public static int abc_popup_menu_header_item_layout = com.dalvevo.third.line.R.layout.abc_popup_menu_header_item_layout;
        public static int abc_popup_menu_item_layout = com.dalvevo.third.line.R.layout.abc_popup_menu_item_layout;
        public static int abc_screen_content_include = com.dalvevo.third.line.R.layout.abc_screen_content_include;
        public static int abc_screen_simple = com.dalvevo.third.line.R.layout.abc_screen_simple;
        public static int abc_screen_simple_overlay_action_mode = com.dalvevo.third.line.R.layout.abc_screen_simple_overlay_action_mode;
        public static int abc_screen_toolbar = com.dalvevo.third.line.R.layout.abc_screen_toolbar;
        public static int abc_search_dropdown_item_icons_2line = com.dalvevo.third.line.R.layout.abc_search_dropdown_item_icons_2line;
        public static int abc_search_view = com.dalvevo.third.line.R.layout.abc_search_view;
        public static int abc_select_dialog_material = com.dalvevo.third.line.R.layout.abc_select_dialog_material;
        public static int abc_tooltip = com.dalvevo.third.line.R.layout.abc_tooltip;
        public static int design_bottom_navigation_item = com.dalvevo.third.line.R.layout.design_bottom_navigation_item;
        public static int design_bottom_sheet_dialog = com.dalvevo.third.line.R.layout.design_bottom_sheet_dialog;
        public static int design_layout_snackbar = com.dalvevo.third.line.R.layout.design_layout_snackbar;
        public static int design_layout_snackbar_include = com.dalvevo.third.line.R.layout.design_layout_snackbar_include;
        public static int design_layout_tab_icon = com.dalvevo.third.line.R.layout.design_layout_tab_icon;
        public static int design_menu_item_action_area = com.dalvevo.third.line.R.layout.design_menu_item_action_area;
        public static int design_navigation_item = com.dalvevo.third.line.R.layout.design_navigation_item;
        public static int design_navigation_item_header = com.dalvevo.third.line.R.layout.design_navigation_item_header;
        public static int design_navigation_item_separator = com.dalvevo.third.line.R.layout.design_navigation_item_separator;
        public static int design_navigation_item_subheader = com.dalvevo.third.line.R.layout.design_navigation_item_subheader;
        public static int design_navigation_menu = com.dalvevo.third.line.R.layout.design_navigation_menu;
        public static int notification_template_icon_group = com.dalvevo.third.line.R.layout.notification_template_icon_group;
        public static int select_dialog_item_material = com.dalvevo.third.line.R.layout.select_dialog_item_material;
        public static int select_dialog_multichoice_material = com.dalvevo.third.line.R.layout.select_dialog_multichoice_material;
        public static int select_dialog_singlechoice_material = com.dalvevo.third.line.R.layout.select_dialog_singlechoice_material;

    }
}
