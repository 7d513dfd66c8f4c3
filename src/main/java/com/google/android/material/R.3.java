package com.google.android.material;

/**
 * Style and string resource identifiers of the material package, forwarded to the matching entries
 * in the third-party line library.
 */
public final class R {

    public static final class string {
        public static int abc_action_bar_home_description = com.dalvevo.third.line.R.string.abc_action_bar_home_description;

        public static int abc_action_bar_up_description = com.dalvevo.third.line.R.string.abc_action_bar_up_description;

        public static int abc_action_menu_overflow_description = com.dalvevo.third.line.R.string.abc_action_menu_overflow_description;

        public static int abc_action_mode_done = com.dalvevo.third.line.R.string.abc_action_mode_done;

        public static int abc_activity_chooser_view_see_all = com.dalvevo.third.line.R.string.abc_activity_chooser_view_see_all;

        public static int abc_activitychooserview_choose_application = com.dalvevo.third.line.R.string.abc_activitychooserview_choose_application;

        public static int abc_capital_off = com.dalvevo.third.line.R.string.abc_capital_off;

        public static int abc_capital_on = com.dalvevo.third.line.R.string.abc_capital_on;

        public static int abc_font_family_body_1_material = com.dalvevo.third.line.R.string.abc_font_family_body_1_material;

        public static int abc_font_family_body_2_material = com.dalvevo.third.line.R.string.abc_font_family_body_2_material;

        public static int abc_font_family_button_material = com.dalvevo.third.line.R.string.abc_font_family_button_material;

        public static int abc_font_family_caption_material = com.dalvevo.third.line.R.string.abc_font_family_caption_material;

        public static int abc_font_family_display_1_material = com.dalvevo.third.line.R.string.abc_font_family_display_1_material;

        public static int abc_font_family_display_2_material = com.dalvevo.third.line.R.string.abc_font_family_display_2_material;

        public static int abc_font_family_display_3_material = com.dalvevo.third.line.R.string.abc_font_family_display_3_material;

        public static int abc_font_family_display_4_material = com.dalvevo.third.line.R.string.abc_font_family_display_4_material;

        public static int abc_font_family_headline_material = com.dalvevo.third.line.R.string.abc_font_family_headline_material;

        public static int abc_font_family_menu_material = com.dalvevo.third.line.R.string.abc_font_family_menu_material;

        public static int abc_font_family_subhead_material = com.dalvevo.third.line.R.string.abc_font_family_subhead_material;

        public static int abc_font_family_title_material = com.dalvevo.third.line.R.string.abc_font_family_title_material;

        public static int abc_menu_alt_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_alt_shortcut_label;

        public static int abc_menu_ctrl_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_ctrl_shortcut_label;

        public static int abc_menu_delete_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_delete_shortcut_label;

        public static int abc_menu_enter_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_enter_shortcut_label;

        public static int abc_menu_function_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_function_shortcut_label;

        public static int abc_menu_meta_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_meta_shortcut_label;

        public static int abc_menu_shift_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_shift_shortcut_label;

        public static int abc_menu_space_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_space_shortcut_label;

        public static int abc_menu_sym_shortcut_label = com.dalvevo.third.line.R.string.abc_menu_sym_shortcut_label;

        public static int abc_prepend_shortcut_label = com.dalvevo.third.line.R.string.abc_prepend_shortcut_label;

        public static int abc_search_hint = com.dalvevo.third.line.R.string.abc_search_hint;

        public static int abc_searchview_description_clear = com.dalvevo.third.line.R.string.abc_searchview_description_clear;

        public static int abc_searchview_description_query = com.dalvevo.third.line.R.string.abc_searchview_description_query;

        public static int abc_searchview_description_search = com.dalvevo.third.line.R.string.abc_searchview_description_search;

        public static int abc_searchview_description_submit = com.dalvevo.third.line.R.string.abc_searchview_description_submit;

        public static int abc_searchview_description_voice = com.dalvevo.third.line.R.string.abc_searchview_description_voice;

        public static int abc_shareactionprovider_share_with = com.dalvevo.third.line.R.string.abc_shareactionprovider_share_with;

        public static int abc_shareactionprovider_share_with_application = com.dalvevo.third.line.R.string.abc_shareactionprovider_share_with_application;

        public static int abc_toolbar_collapse_description = com.dalvevo.third.line.R.string.abc_toolbar_collapse_description;

        public static int appbar_scrolling_view_behavior = com.dalvevo.third.line.R.string.appbar_scrolling_view_behavior;

        public static int bottom_sheet_behavior = com.dalvevo.third.line.R.string.bottom_sheet_behavior;

        public static int character_counter_content_description = com.dalvevo.third.line.R.string.character_counter_content_description;

        public static int character_counter_pattern = com.dalvevo.third.line.R.string.character_counter_pattern;

        public static int fab_transformation_scrim_behavior = com.dalvevo.third.line.R.string.fab_transformation_scrim_behavior;

        public static int fab_transformation_sheet_behavior = com.dalvevo.third.line.R.string.fab_transformation_sheet_behavior;

        public static int hide_bottom_view_on_scroll_behavior = com.dalvevo.third.line.R.string.hide_bottom_view_on_scroll_behavior;

        public static int mtrl_chip_close_icon_content_description = com.dalvevo.third.line.R.string.mtrl_chip_close_icon_content_description;

        public static int password_toggle_content_description = com.dalvevo.third.line.R.string.password_toggle_content_description;

        public static int path_password_eye = com.dalvevo.third.line.R.string.path_password_eye;

        public static int path_password_eye_mask_strike_through = com.dalvevo.third.line.R.string.path_password_eye_mask_strike_through;

        public static int path_password_eye_mask_visible = com.dalvevo.third.line.R.string.path_password_eye_mask_visible;

        public static int path_password_strike_through = com.dalvevo.third.line.R.string.path_password_strike_through;

        public static int search_menu_title = com.dalvevo.third.line.R.string.search_menu_title;

        public static int status_bar_notification_info_overflow = com.dalvevo.third.line.R.string.status_bar_notification_info_overflow;

        private string() {}
    }

    public static final class style {
        public static int Widget_AppCompat_ButtonBar_AlertDialog = com.dalvevo.third.line.R.style.Widget_AppCompat_ButtonBar_AlertDialog;

        public static int Widget_AppCompat_Button_Borderless = com.dalvevo.third.line.R.style.Widget_AppCompat_Button_Borderless;

        public static int Widget_AppCompat_Button_Borderless_Colored = com.dalvevo.third.line.R.style.Widget_AppCompat_Button_Borderless_Colored;

        public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.dalvevo.third.line.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog;

        public static int Widget_AppCompat_Button_Colored = com.dalvevo.third.line.R.style.Widget_AppCompat_Button_Colored;

        public static int Widget_AppCompat_Button_Small = com.dalvevo.third.line.R.style.Widget_AppCompat_Button_Small;

        public static int Widget_AppCompat_CompoundButton_CheckBox = com.dalvevo.third.line.R.style.Widget_AppCompat_CompoundButton_CheckBox;

        public static int Widget_AppCompat_CompoundButton_RadioButton = com.dalvevo.third.line.R.style.Widget_AppCompat_CompoundButton_RadioButton;

        public static int Widget_AppCompat_CompoundButton_Switch = com.dalvevo.third.line.R.style.Widget_AppCompat_CompoundButton_Switch;

        public static int Widget_AppCompat_DrawerArrowToggle = com.dalvevo.third.line.R.style.Widget_AppCompat_DrawerArrowToggle;

        public static int Widget_AppCompat_DropDownItem_Spinner = com.dalvevo.third.line.R.style.Widget_AppCompat_DropDownItem_Spinner;

        public static int Widget_AppCompat_EditText = com.dalvevo.third.line.R.style.Widget_AppCompat_EditText;

        public static int Widget_AppCompat_ImageButton = com.dalvevo.third.line.R.style.Widget_AppCompat_ImageButton;

        public static int Widget_AppCompat_Light_ActionBar = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar;

        public static int Widget_AppCompat_Light_ActionBar_Solid = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_Solid;

        public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;

        public static int Widget_AppCompat_Light_ActionBar_TabBar = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_TabBar;

        public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;

        public static int Widget_AppCompat_Light_ActionBar_TabText = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_TabText;

        public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;

        public static int Widget_AppCompat_Light_ActionBar_TabView = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_TabView;

        public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;

        public static int Widget_AppCompat_Light_ActionButton = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionButton;

        public static int Widget_AppCompat_Light_ActionButton_CloseMode = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionButton_CloseMode;

        public static int Widget_AppCompat_Light_ActionButton_Overflow = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionButton_Overflow;

        public static int Widget_AppCompat_Light_ActionMode_Inverse = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActionMode_Inverse;

        public static int Widget_AppCompat_Light_ActivityChooserView = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ActivityChooserView;

        public static int Widget_AppCompat_Light_AutoCompleteTextView = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_AutoCompleteTextView;

        public static int Widget_AppCompat_Light_DropDownItem_Spinner = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_DropDownItem_Spinner;

        public static int Widget_AppCompat_Light_ListPopupWindow = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ListPopupWindow;

        public static int Widget_AppCompat_Light_ListView_DropDown = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_ListView_DropDown;

        public static int Widget_AppCompat_Light_PopupMenu = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_PopupMenu;

        public static int Widget_AppCompat_Light_PopupMenu_Overflow = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;

        public static int Widget_AppCompat_Light_SearchView = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_SearchView;

        public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.dalvevo.third.line.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;

        public static int Widget_AppCompat_ListMenuView = com.dalvevo.third.line.R.style.Widget_AppCompat_ListMenuView;

        public static int Widget_AppCompat_ListPopupWindow = com.dalvevo.third.line.R.style.Widget_AppCompat_ListPopupWindow;

        public static int Widget_AppCompat_ListView = com.dalvevo.third.line.R.style.Widget_AppCompat_ListView;

        public static int Widget_AppCompat_ListView_DropDown = com.dalvevo.third.line.R.style.Widget_AppCompat_ListView_DropDown;

        public static int Widget_AppCompat_ListView_Menu = com.dalvevo.third.line.R.style.Widget_AppCompat_ListView_Menu;

        public static int Widget_AppCompat_PopupMenu = com.dalvevo.third.line.R.style.Widget_AppCompat_PopupMenu;

        public static int Widget_AppCompat_PopupMenu_Overflow = com.dalvevo.third.line.R.style.Widget_AppCompat_PopupMenu_Overflow;

        public static int Widget_AppCompat_PopupWindow = com.dalvevo.third.line.R.style.Widget_AppCompat_PopupWindow;

        public static int Widget_AppCompat_ProgressBar = com.dalvevo.third.line.R.style.Widget_AppCompat_ProgressBar;

        public static int Widget_AppCompat_ProgressBar_Horizontal = com.dalvevo.third.line.R.style.Widget_AppCompat_ProgressBar_Horizontal;

        public static int Widget_AppCompat_RatingBar = com.dalvevo.third.line.R.style.Widget_AppCompat_RatingBar;

        public static int Widget_AppCompat_RatingBar_Indicator = com.dalvevo.third.line.R.style.Widget_AppCompat_RatingBar_Indicator;

        public static int Widget_AppCompat_RatingBar_Small = com.dalvevo.third.line.R.style.Widget_AppCompat_RatingBar_Small;

        public static int Widget_AppCompat_SearchView = com.dalvevo.third.line.R.style.Widget_AppCompat_SearchView;

        public static int Widget_AppCompat_SearchView_ActionBar = com.dalvevo.third.line.R.style.Widget_AppCompat_SearchView_ActionBar;

        public static int Widget_AppCompat_SeekBar = com.dalvevo.third.line.R.style.Widget_AppCompat_SeekBar;

        public static int Widget_AppCompat_SeekBar_Discrete = com.dalvevo.third.line.R.style.Widget_AppCompat_SeekBar_Discrete;

        public static int Widget_AppCompat_Spinner = com.dalvevo.third.line.R.style.Widget_AppCompat_Spinner;

        public static int Widget_AppCompat_Spinner_DropDown = com.dalvevo.third.line.R.style.Widget_AppCompat_Spinner_DropDown;

        public static int Widget_AppCompat_Spinner_DropDown_ActionBar = com.dalvevo.third.line.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar;

        public static int Widget_AppCompat_Spinner_Underlined = com.dalvevo.third.line.R.style.Widget_AppCompat_Spinner_Underlined;

        public static int Widget_AppCompat_TextView_SpinnerItem = com.dalvevo.third.line.R.style.Widget_AppCompat_TextView_SpinnerItem;

        public static int Widget_AppCompat_Toolbar = com.dalvevo.third.line.R.style.Widget_AppCompat_Toolbar;

        public static int Widget_AppCompat_Toolbar_Button_Navigation = com.dalvevo.third.line.R.style.Widget_AppCompat_Toolbar_Button_Navigation;

        public static int Widget_Compat_NotificationActionContainer = com.dalvevo.third.line.R.style.Widget_Compat_NotificationActionContainer;

        public static int Widget_Compat_NotificationActionText = com.dalvevo.third.line.R.style.Widget_Compat_NotificationActionText;

        public static int Widget_Design_AppBarLayout = com.dalvevo.third.line.R.style.Widget_Design_AppBarLayout;

        public static int Widget_Design_BottomNavigationView = com.dalvevo.third.line.R.style.Widget_Design_BottomNavigationView;

        public static int Widget_Design_BottomSheet_Modal = com.dalvevo.third.line.R.style.Widget_Design_BottomSheet_Modal;

        public static int Widget_Design_CollapsingToolbar = com.dalvevo.third.line.R.style.Widget_Design_CollapsingToolbar;

        public static int Widget_Design_FloatingActionButton = com.dalvevo.third.line.R.style.Widget_Design_FloatingActionButton;

        public static int Widget_Design_NavigationView = com.dalvevo.third.line.R.style.Widget_Design_NavigationView;

        public static int Widget_Design_ScrimInsetsFrameLayout = com.dalvevo.third.line.R.style.Widget_Design_ScrimInsetsFrameLayout;

        public static int Widget_Design_Snackbar = com.dalvevo.third.line.R.style.Widget_Design_Snackbar;

        public static int Widget_Design_TabLayout = com.dalvevo.third.line.R.style.Widget_Design_TabLayout;

        public static int Widget_Design_TextInputLayout = com.dalvevo.third.line.R.style.Widget_Design_TextInputLayout;

        public static int Widget_MaterialComponents_BottomAppBar = com.dalvevo.third.line.R.style.Widget_MaterialComponents_BottomAppBar;

        public static int Widget_MaterialComponents_BottomAppBar_Colored = com.dalvevo.third.line.R.style.Widget_MaterialComponents_BottomAppBar_Colored;

        public static int Widget_MaterialComponents_BottomNavigationView = com.dalvevo.third.line.R.style.Widget_MaterialComponents_BottomNavigationView;

        public static int Widget_MaterialComponents_BottomNavigationView_Colored = com.dalvevo.third.line.R.style.Widget_MaterialComponents_BottomNavigationView_Colored;

        public static int Widget_MaterialComponents_BottomSheet_Modal = com.dalvevo.third.line.R.style.Widget_MaterialComponents_BottomSheet_Modal;

        public static int Widget_MaterialComponents_Button = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button;

        public static int Widget_MaterialComponents_Button_Icon = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_Icon;

        public static int Widget_MaterialComponents_Button_OutlinedButton = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_OutlinedButton;

        public static int Widget_MaterialComponents_Button_OutlinedButton_Icon = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_OutlinedButton_Icon;

        public static int Widget_MaterialComponents_Button_TextButton = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_TextButton;

        public static int Widget_MaterialComponents_Button_TextButton_Dialog = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_TextButton_Dialog;

        public static int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_TextButton_Dialog_Icon;

        public static int Widget_MaterialComponents_Button_TextButton_Icon = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_TextButton_Icon;

        public static int Widget_MaterialComponents_Button_UnelevatedButton = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_UnelevatedButton;

        public static int Widget_MaterialComponents_Button_UnelevatedButton_Icon = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Button_UnelevatedButton_Icon;

        public static int Widget_MaterialComponents_CardView = com.dalvevo.third.line.R.style.Widget_MaterialComponents_CardView;

        public static int Widget_MaterialComponents_ChipGroup = com.dalvevo.third.line.R.style.Widget_MaterialComponents_ChipGroup;

        public static int Widget_MaterialComponents_Chip_Action = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Chip_Action;

        public static int Widget_MaterialComponents_Chip_Choice = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Chip_Choice;

        public static int Widget_MaterialComponents_Chip_Entry = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Chip_Entry;

        public static int Widget_MaterialComponents_Chip_Filter = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Chip_Filter;

        public static int Widget_MaterialComponents_FloatingActionButton = com.dalvevo.third.line.R.style.Widget_MaterialComponents_FloatingActionButton;

        public static int Widget_MaterialComponents_NavigationView = com.dalvevo.third.line.R.style.Widget_MaterialComponents_NavigationView;

        public static int Widget_MaterialComponents_Snackbar = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Snackbar;

        public static int Widget_MaterialComponents_Snackbar_FullWidth = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Snackbar_FullWidth;

        public static int Widget_MaterialComponents_TabLayout = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TabLayout;

        public static int Widget_MaterialComponents_TabLayout_Colored = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TabLayout_Colored;

        public static int Widget_MaterialComponents_TextInputEditText_FilledBox = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputEditText_FilledBox;

        public static int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;

        public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputEditText_OutlinedBox;

        public static int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;

        public static int Widget_MaterialComponents_TextInputLayout_FilledBox = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox;

        public static int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;

        public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;

        public static int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = com.dalvevo.third.line.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;

        public static int Widget_MaterialComponents_Toolbar = com.dalvevo.third.line.R.style.Widget_MaterialComponents_Toolbar;

        public static int Widget_Support_CoordinatorLayout = com.dalvevo.third.line.R.style.Widget_Support_CoordinatorLayout;

        private style() {}
    }
}
