package com.google.android.material;

/**
 * Resource holder whose nested styleable class copies attribute index constants
 * and arrays from another library's resources.
 */
public final class R {

    public static final class styleable {
        private styleable() { }
        public static int[] NavigationView = com.dalvevo.third.line.R.styleable.NavigationView;
        public static int NavigationView_itemIconTint = com.dalvevo.third.line.R.styleable.NavigationView_itemIconTint;
        public static int NavigationView_itemTextColor = com.dalvevo.third.line.R.styleable.NavigationView_itemTextColor;
        public static int[] PopupWindow = com.dalvevo.third.line.R.styleable.PopupWindow;
        public static int PopupWindow_android_popupAnimationStyle = com.dalvevo.third.line.R.styleable.PopupWindow_android_popupAnimationStyle;
        public static int PopupWindow_android_popupBackground = com.dalvevo.third.line.R.styleable.PopupWindow_android_popupBackground;
        public static int PopupWindow_overlapAnchor = com.dalvevo.third.line.R.styleable.PopupWindow_overlapAnchor;
        public static int[] PopupWindowBackgroundState = com.dalvevo.third.line.R.styleable.PopupWindowBackgroundState;
        public static int[] RecycleListView = com.dalvevo.third.line.R.styleable.RecycleListView;
        public static int[] RecyclerView = com.dalvevo.third.line.R.styleable.RecyclerView;
        public static int[] ScrimInsetsFrameLayout = com.dalvevo.third.line.R.styleable.ScrimInsetsFrameLayout;
        public static int[] ScrollingViewBehavior_Layout = com.dalvevo.third.line.R.styleable.ScrollingViewBehavior_Layout;
        public static int[] Snackbar = com.dalvevo.third.line.R.styleable.Snackbar;
        public static int[] SnackbarLayout = com.dalvevo.third.line.R.styleable.SnackbarLayout;
        public static int[] Spinner = com.dalvevo.third.line.R.styleable.Spinner;
        public static int Spinner_android_popupBackground = com.dalvevo.third.line.R.styleable.Spinner_android_popupBackground;
        public static int[] SwitchCompat = com.dalvevo.third.line.R.styleable.SwitchCompat;
        public static int SwitchCompat_android_textOff = com.dalvevo.third.line.R.styleable.SwitchCompat_android_textOff;
        public static int SwitchCompat_android_textOn = com.dalvevo.third.line.R.styleable.SwitchCompat_android_textOn;
        public static int SwitchCompat_android_thumb = com.dalvevo.third.line.R.styleable.SwitchCompat_android_thumb;
        public static int SwitchCompat_track = com.dalvevo.third.line.R.styleable.SwitchCompat_track;
        public static int[] TabItem = com.dalvevo.third.line.R.styleable.TabItem;
        public static int TabItem_android_icon = com.dalvevo.third.line.R.styleable.TabItem_android_icon;
        public static int TabItem_android_layout = com.dalvevo.third.line.R.styleable.TabItem_android_layout;
        public static int TabItem_android_text = com.dalvevo.third.line.R.styleable.TabItem_android_text;
        public static int[] TextAppearance = com.dalvevo.third.line.R.styleable.TextAppearance;
        public static int TextAppearance_android_fontFamily = com.dalvevo.third.line.R.styleable.TextAppearance_android_fontFamily;
        public static int TextAppearance_android_typeface = com.dalvevo.third.line.R.styleable.TextAppearance_android_typeface;
        public static int TextAppearance_fontFamily = com.dalvevo.third.line.R.styleable.TextAppearance_fontFamily;
        public static int[] TextInputLayout = com.dalvevo.third.line.R.styleable.TextInputLayout;
        public static int TextInputLayout_android_hint = com.dalvevo.third.line.R.styleable.TextInputLayout_android_hint;
        public static int TextInputLayout_android_textColorHint = com.dalvevo.third.line.R.styleable.TextInputLayout_android_textColorHint;
        public static int TextInputLayout_boxBackgroundColor = com.dalvevo.third.line.R.styleable.TextInputLayout_boxBackgroundColor;
        public static int TextInputLayout_boxBackgroundMode = com.dalvevo.third.line.R.styleable.TextInputLayout_boxBackgroundMode;
        public static int TextInputLayout_boxCollapsedPaddingTop = com.dalvevo.third.line.R.styleable.TextInputLayout_boxCollapsedPaddingTop;
        public static int TextInputLayout_boxCornerRadiusBottomEnd = com.dalvevo.third.line.R.styleable.TextInputLayout_boxCornerRadiusBottomEnd;
        public static int TextInputLayout_boxCornerRadiusBottomStart = com.dalvevo.third.line.R.styleable.TextInputLayout_boxCornerRadiusBottomStart;
        public static int TextInputLayout_boxCornerRadiusTopEnd = com.dalvevo.third.line.R.styleable.TextInputLayout_boxCornerRadiusTopEnd;
        public static int TextInputLayout_boxCornerRadiusTopStart = com.dalvevo.third.line.R.styleable.TextInputLayout_boxCornerRadiusTopStart;
        public static int TextInputLayout_boxStrokeColor = com.dalvevo.third.line.R.styleable.TextInputLayout_boxStrokeColor;
        public static int TextInputLayout_boxStrokeWidth = com.dalvevo.third.line.R.styleable.TextInputLayout_boxStrokeWidth;
        public static int TextInputLayout_counterEnabled = com.dalvevo.third.line.R.styleable.TextInputLayout_counterEnabled;
        public static int TextInputLayout_counterMaxLength = com.dalvevo.third.line.R.styleable.TextInputLayout_counterMaxLength;
        public static int TextInputLayout_counterOverflowTextAppearance = com.dalvevo.third.line.R.styleable.TextInputLayout_counterOverflowTextAppearance;
        public static int TextInputLayout_counterTextAppearance = com.dalvevo.third.line.R.styleable.TextInputLayout_counterTextAppearance;
        public static int TextInputLayout_errorEnabled = com.dalvevo.third.line.R.styleable.TextInputLayout_errorEnabled;
        public static int TextInputLayout_errorTextAppearance = com.dalvevo.third.line.R.styleable.TextInputLayout_errorTextAppearance;
        public static int TextInputLayout_helperText = com.dalvevo.third.line.R.styleable.TextInputLayout_helperText;
        public static int TextInputLayout_helperTextEnabled = com.dalvevo.third.line.R.styleable.TextInputLayout_helperTextEnabled;
        public static int TextInputLayout_helperTextTextAppearance = com.dalvevo.third.line.R.styleable.TextInputLayout_helperTextTextAppearance;
        public static int TextInputLayout_hintAnimationEnabled = com.dalvevo.third.line.R.styleable.TextInputLayout_hintAnimationEnabled;
        public static int TextInputLayout_hintEnabled = com.dalvevo.third.line.R.styleable.TextInputLayout_hintEnabled;
        public static int PopupWindowBackgroundState_state_above_anchor = com.dalvevo.third.line.R.styleable.PopupWindowBackgroundState_state_above_anchor;
        public static int RecyclerView_android_descendantFocusability = com.dalvevo.third.line.R.styleable.RecyclerView_android_descendantFocusability;
        public static int RecyclerView_android_orientation = com.dalvevo.third.line.R.styleable.RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled = com.dalvevo.third.line.R.styleable.RecyclerView_fastScrollEnabled;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = com.dalvevo.third.line.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = com.dalvevo.third.line.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = com.dalvevo.third.line.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = com.dalvevo.third.line.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable;
        public static int RecyclerView_layoutManager = com.dalvevo.third.line.R.styleable.RecyclerView_layoutManager;
        public static int RecyclerView_reverseLayout = com.dalvevo.third.line.R.styleable.RecyclerView_reverseLayout;
        public static int RecyclerView_spanCount = com.dalvevo.third.line.R.styleable.RecyclerView_spanCount;
        public static int RecyclerView_stackFromEnd = com.dalvevo.third.line.R.styleable.RecyclerView_stackFromEnd;
        public static int RecycleListView_paddingBottomNoButtons = com.dalvevo.third.line.R.styleable.RecycleListView_paddingBottomNoButtons;
        public static int RecycleListView_paddingTopNoTitle = com.dalvevo.third.line.R.styleable.RecycleListView_paddingTopNoTitle;
        public static int ScrimInsetsFrameLayout_insetForeground = com.dalvevo.third.line.R.styleable.ScrimInsetsFrameLayout_insetForeground;
        public static int ScrollingViewBehavior_Layout_behavior_overlapTop = com.dalvevo.third.line.R.styleable.ScrollingViewBehavior_Layout_behavior_overlapTop;
        public static int[] SearchView = com.dalvevo.third.line.R.styleable.SearchView;
        public static int SearchView_android_focusable = com.dalvevo.third.line.R.styleable.SearchView_android_focusable;
        public static int SearchView_android_imeOptions = com.dalvevo.third.line.R.styleable.SearchView_android_imeOptions;
        public static int SearchView_android_inputType = com.dalvevo.third.line.R.styleable.SearchView_android_inputType;
        public static int SearchView_android_maxWidth = com.dalvevo.third.line.R.styleable.SearchView_android_maxWidth;
        public static int SearchView_closeIcon = com.dalvevo.third.line.R.styleable.SearchView_closeIcon;
        public static int SearchView_commitIcon = com.dalvevo.third.line.R.styleable.SearchView_commitIcon;
        public static int SearchView_defaultQueryHint = com.dalvevo.third.line.R.styleable.SearchView_defaultQueryHint;
        public static int SearchView_goIcon = com.dalvevo.third.line.R.styleable.SearchView_goIcon;
        public static int SearchView_iconifiedByDefault = com.dalvevo.third.line.R.styleable.SearchView_iconifiedByDefault;
        public static int SearchView_layout = com.dalvevo.third.line.R.styleable.SearchView_layout;
        public static int SearchView_queryBackground = com.dalvevo.third.line.R.styleable.SearchView_queryBackground;
        public static int SearchView_queryHint = com.dalvevo.third.line.R.styleable.SearchView_queryHint;
        public static int SearchView_searchHintIcon = com.dalvevo.third.line.R.styleable.SearchView_searchHintIcon;
        public static int SearchView_searchIcon = com.dalvevo.third.line.R.styleable.SearchView_searchIcon;
        public static int SearchView_submitBackground = com.dalvevo.third.line.R.styleable.SearchView_submitBackground;
        public static int SearchView_suggestionRowLayout = com.dalvevo.third.line.R.styleable.SearchView_suggestionRowLayout;
        public static int SearchView_voiceIcon = com.dalvevo.third.line.R.styleable.SearchView_voiceIcon;
        public static int SnackbarLayout_android_maxWidth = com.dalvevo.third.line.R.styleable.SnackbarLayout_android_maxWidth;
        public static int SnackbarLayout_elevation = com.dalvevo.third.line.R.styleable.SnackbarLayout_elevation;
        public static int SnackbarLayout_maxActionInlineWidth = com.dalvevo.third.line.R.styleable.SnackbarLayout_maxActionInlineWidth;
        public static int Snackbar_snackbarStyle = com.dalvevo.third.line.R.styleable.Snackbar_snackbarStyle;
        public static int Snackbar_snackbarButtonStyle = com.dalvevo.third.line.R.styleable.Snackbar_snackbarButtonStyle;
        public static int Spinner_android_dropDownWidth = com.dalvevo.third.line.R.styleable.Spinner_android_dropDownWidth;
        public static int Spinner_android_entries = com.dalvevo.third.line.R.styleable.Spinner_android_entries;
        public static int Spinner_android_prompt = com.dalvevo.third.line.R.styleable.Spinner_android_prompt;
        public static int Spinner_popupTheme = com.dalvevo.third.line.R.styleable.Spinner_popupTheme;
        public static int SwitchCompat_switchMinWidth = com.dalvevo.third.line.R.styleable.SwitchCompat_switchMinWidth;
        public static int SwitchCompat_switchPadding = com.dalvevo.third.line.R.styleable.SwitchCompat_switchPadding;
        public static int SwitchCompat_splitTrack = com.dalvevo.third.line.R.styleable.SwitchCompat_splitTrack;
        public static int SwitchCompat_thumbTextPadding = com.dalvevo.third.line.R.styleable.SwitchCompat_thumbTextPadding;
        public static int SwitchCompat_switchTextAppearance = com.dalvevo.third.line.R.styleable.SwitchCompat_switchTextAppearance;
        public static int SwitchCompat_thumbTint = com.dalvevo.third.line.R.styleable.SwitchCompat_thumbTint;
        public static int SwitchCompat_thumbTintMode = com.dalvevo.third.line.R.styleable.SwitchCompat_thumbTintMode;
        public static int SwitchCompat_showText = com.dalvevo.third.line.R.styleable.SwitchCompat_showText;
        public static int SwitchCompat_trackTint = com.dalvevo.third.line.R.styleable.SwitchCompat_trackTint;
        public static int SwitchCompat_trackTintMode = com.dalvevo.third.line.R.styleable.SwitchCompat_trackTintMode;
        public static int TextAppearance_android_textSize = com.dalvevo.third.line.R.styleable.TextAppearance_android_textSize;
        public static int TextAppearance_android_textStyle = com.dalvevo.third.line.R.styleable.TextAppearance_android_textStyle;
        public static int TextAppearance_android_textColor = com.dalvevo.third.line.R.styleable.TextAppearance_android_textColor;
        public static int TextAppearance_android_textColorHint = com.dalvevo.third.line.R.styleable.TextAppearance_android_textColorHint;
        public static int TextAppearance_android_textColorLink = com.dalvevo.third.line.R.styleable.TextAppearance_android_textColorLink;
        public static int TextAppearance_android_shadowColor = com.dalvevo.third.line.R.styleable.TextAppearance_android_shadowColor;
        public static int TextAppearance_android_shadowDx = com.dalvevo.third.line.R.styleable.TextAppearance_android_shadowDx;
        public static int TextAppearance_android_shadowDy = com.dalvevo.third.line.R.styleable.TextAppearance_android_shadowDy;
        public static int TextAppearance_android_shadowRadius = com.dalvevo.third.line.R.styleable.TextAppearance_android_shadowRadius;
        public static int TextAppearance_textAllCaps = com.dalvevo.third.line.R.styleable.TextAppearance_textAllCaps;
        public static int TextAppearance_fontVariationSettings = com.dalvevo.third.line.R.styleable.TextAppearance_fontVariationSettings;
        public static int TextAppearance_textLocale = com.dalvevo.third.line.R.styleable.TextAppearance_textLocale;
        public static int TextAppearance_android_textFontWeight = com.dalvevo.third.line.R.styleable.TextAppearance_android_textFontWeight;
        public static int NavigationView_menu = com.dalvevo.third.line.R.styleable.NavigationView_menu;
        public static int NavigationView_headerLayout = com.dalvevo.third.line.R.styleable.NavigationView_headerLayout;
        public static int NavigationView_itemTextAppearance = com.dalvevo.third.line.R.styleable.NavigationView_itemTextAppearance;
        public static int NavigationView_itemBackground = com.dalvevo.third.line.R.styleable.NavigationView_itemBackground;
        public static int NavigationView_itemHorizontalPadding = com.dalvevo.third.line.R.styleable.NavigationView_itemHorizontalPadding;
        public static int NavigationView_itemIconPadding = com.dalvevo.third.line.R.styleable.NavigationView_itemIconPadding;
        public static int NavigationView_elevation = com.dalvevo.third.line.R.styleable.NavigationView_elevation;
        public static int NavigationView_android_maxWidth = com.dalvevo.third.line.R.styleable.NavigationView_android_maxWidth;
        public static int NavigationView_android_background = com.dalvevo.third.line.R.styleable.NavigationView_android_background;
        public static int NavigationView_android_fitsSystemWindows = com.dalvevo.third.line.R.styleable.NavigationView_android_fitsSystemWindows;
        public static int[] TabLayout = com.dalvevo.third.line.R.styleable.TabLayout;
        public static int TabLayout_tabPaddingTop = com.dalvevo.third.line.R.styleable.TabLayout_tabPaddingTop;
        public static int TabLayout_tabSelectedTextColor = com.dalvevo.third.line.R.styleable.TabLayout_tabSelectedTextColor;
        public static int TabLayout_tabPaddingBottom = com.dalvevo.third.line.R.styleable.TabLayout_tabPaddingBottom;
        public static int TabLayout_tabPaddingStart = com.dalvevo.third.line.R.styleable.TabLayout_tabPaddingStart;
        public static int TabLayout_tabPadding = com.dalvevo.third.line.R.styleable.TabLayout_tabPadding;
        public static int TabLayout_tabPaddingEnd = com.dalvevo.third.line.R.styleable.TabLayout_tabPaddingEnd;
        public static int TabLayout_tabInlineLabel = com.dalvevo.third.line.R.styleable.TabLayout_tabInlineLabel;
        public static int TabLayout_tabUnboundedRipple = com.dalvevo.third.line.R.styleable.TabLayout_tabUnboundedRipple;
        public static int TabLayout_tabBackground = com.dalvevo.third.line.R.styleable.TabLayout_tabBackground;
        public static int TabLayout_tabContentStart = com.dalvevo.third.line.R.styleable.TabLayout_tabContentStart;
        public static int TabLayout_tabRippleColor = com.dalvevo.third.line.R.styleable.TabLayout_tabRippleColor;
        public static int TabLayout_tabIconTintMode = com.dalvevo.third.line.R.styleable.TabLayout_tabIconTintMode;
        public static int TabLayout_tabIconTint = com.dalvevo.third.line.R.styleable.TabLayout_tabIconTint;
        public static int TabLayout_tabTextAppearance = com.dalvevo.third.line.R.styleable.TabLayout_tabTextAppearance;
        public static int TabLayout_tabTextColor = com.dalvevo.third.line.R.styleable.TabLayout_tabTextColor;
        public static int TabLayout_tabMode = com.dalvevo.third.line.R.styleable.TabLayout_tabMode;
        public static int TabLayout_tabGravity = com.dalvevo.third.line.R.styleable.TabLayout_tabGravity;
        public static int TabLayout_tabMinWidth = com.dalvevo.third.line.R.styleable.TabLayout_tabMinWidth;
        public static int TabLayout_tabMaxWidth = com.dalvevo.third.line.R.styleable.TabLayout_tabMaxWidth;
        public static int TabLayout_tabIndicator = com.dalvevo.third.line.R.styleable.TabLayout_tabIndicator;
        public static int TabLayout_tabIndicatorGravity = com.dalvevo.third.line.R.styleable.TabLayout_tabIndicatorGravity;
        public static int TabLayout_tabIndicatorAnimationDuration = com.dalvevo.third.line.R.styleable.TabLayout_tabIndicatorAnimationDuration;
        public static int TabLayout_tabIndicatorFullWidth = com.dalvevo.third.line.R.styleable.TabLayout_tabIndicatorFullWidth;
        public static int TabLayout_tabIndicatorHeight = com.dalvevo.third.line.R.styleable.TabLayout_tabIndicatorHeight;
        public static int TabLayout_tabIndicatorColor = com.dalvevo.third.line.R.styleable.TabLayout_tabIndicatorColor;
        public static int MenuView_android_itemTextAppearance = com.dalvevo.third.line.R.styleable.MenuView_android_itemTextAppearance;
        public static int MenuView_preserveIconSpacing = com.dalvevo.third.line.R.styleable.MenuView_preserveIconSpacing;
        public static int MenuView_subMenuArrow = com.dalvevo.third.line.R.styleable.MenuView_subMenuArrow;
        public static int MenuView_android_windowAnimationStyle = com.dalvevo.third.line.R.styleable.MenuView_android_windowAnimationStyle;
        public static int MenuView_android_itemBackground = com.dalvevo.third.line.R.styleable.MenuView_android_itemBackground;
        public static int MenuView_android_itemIconDisabledAlpha = com.dalvevo.third.line.R.styleable.MenuView_android_itemIconDisabledAlpha;
        public static int MenuView_android_horizontalDivider = com.dalvevo.third.line.R.styleable.MenuView_android_horizontalDivider;
        public static int MenuView_android_verticalDivider = com.dalvevo.third.line.R.styleable.MenuView_android_verticalDivider;
        public static int MenuView_android_headerBackground = com.dalvevo.third.line.R.styleable.MenuView_android_headerBackground;
        public static int MenuItem_android_onClick = com.dalvevo.third.line.R.styleable.MenuItem_android_onClick;
        public static int MenuItem_android_visible = com.dalvevo.third.line.R.styleable.MenuItem_android_visible;
        public static int MenuItem_android_enabled = com.dalvevo.third.line.R.styleable.MenuItem_android_enabled;
        public static int MenuItem_android_id = com.dalvevo.third.line.R.styleable.MenuItem_android_id;
        public static int MenuItem_android_menuCategory = com.dalvevo.third.line.R.styleable.MenuItem_android_menuCategory;
        public static int MenuItem_android_orderInCategory = com.dalvevo.third.line.R.styleable.MenuItem_android_orderInCategory;
        public static int MenuItem_android_title = com.dalvevo.third.line.R.styleable.MenuItem_android_title;
        public static int MenuItem_android_titleCondensed = com.dalvevo.third.line.R.styleable.MenuItem_android_titleCondensed;
        public static int MenuItem_android_alphabeticShortcut = com.dalvevo.third.line.R.styleable.MenuItem_android_alphabeticShortcut;
        public static int MenuItem_contentDescription = com.dalvevo.third.line.R.styleable.MenuItem_contentDescription;
        public static int MenuItem_tooltipText = com.dalvevo.third.line.R.styleable.MenuItem_tooltipText;
        public static int MenuItem_android_icon = com.dalvevo.third.line.R.styleable.MenuItem_android_icon;
        public static int MenuItem_iconTintMode = com.dalvevo.third.line.R.styleable.MenuItem_iconTintMode;
        public static int MenuItem_numericModifiers = com.dalvevo.third.line.R.styleable.MenuItem_numericModifiers;
        public static int MenuItem_showAsAction = com.dalvevo.third.line.R.styleable.MenuItem_showAsAction;
        public static int MenuItem_android_numericShortcut = com.dalvevo.third.line.R.styleable.MenuItem_android_numericShortcut;
        public static int MenuItem_iconTint = com.dalvevo.third.line.R.styleable.MenuItem_iconTint;
        public static int MenuItem_android_checkable = com.dalvevo.third.line.R.styleable.MenuItem_android_checkable;
        public static int MenuItem_android_checked = com.dalvevo.third.line.R.styleable.MenuItem_android_checked;
        public static int[] MenuView = com.dalvevo.third.line.R.styleable.MenuView;
        /**
         *  Text hint color and appearance for the hint.
         * @see #TextInputLayout_hintTextAppearance
         */
        public static int TextInputLayout_hintTextAppearance = com.dalvevo.third.line.R.styleable.TextInputLayout_hintTextAppearance;
        /**
         *  Text to set as the content description for the toggle button.
         * @see #TextInputLayout_passwordToggleContentDescription
         */
        public static int TextInputLayout_passwordToggleContentDescription = com.dalvevo.third.line.R.styleable.TextInputLayout_passwordToggleContentDescription;
        /**
         *  Drawable to use as the toggle button.
         * @see #TextInputLayout_passwordToggleDrawable
         */
        public static int TextInputLayout_passwordToggleDrawable = com.dalvevo.third.line.R.styleable.TextInputLayout_passwordToggleDrawable;
        /**
         *  Whether the password visibility toggle functionality should be enabled.
         * @see #TextInputLayout_passwordToggleEnabled
         */
        public static int TextInputLayout_passwordToggleEnabled = com.dalvevo.third.line.R.styleable.TextInputLayout_passwordToggleEnabled;
        /**
         *  Tint for the password toggle drawable.
         * @see #TextInputLayout_passwordToggleTint
         */
        public static int TextInputLayout_passwordToggleTint = com.dalvevo.third.line.R.styleable.TextInputLayout_passwordToggleTint;
        /**
         *  Tint mode for the password toggle drawable.
         * @see #TextInputLayout_passwordToggleTintMode
         */
        public static int TextInputLayout_passwordToggleTintMode = com.dalvevo.third.line.R.styleable.TextInputLayout_passwordToggleTintMode;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.material.R.attr#enforceMaterialTheme}
         * attribute's value can be found in the {@link #ThemeEnforcement} array.
         *
         * <p><strong>Must</strong> be a boolean value, either
         * "<code>true</code>" or "<code>false</code>".
         * @see #ThemeEnforcement_enforceMaterialTheme
         */
        public static int ThemeEnforcement_enforceMaterialTheme = com.dalvevo.third.line.R.styleable.ThemeEnforcement_enforceMaterialTheme;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.material.R.attr#enforceTextAppearance}
         * attribute's value can be found in the {@link #ThemeEnforcement} array.
         *
         * <p><strong>Must</strong> be a boolean value, either
         * "<code>true</code>" or "<code>false</code>".
         * @see #ThemeEnforcement_enforceTextAppearance
         */
        public static int ThemeEnforcement_enforceTextAppearance = com.dalvevo.third.line.R.styleable.ThemeEnforcement_enforceTextAppearance;
        /**
         * Offset of android:textAppearance in the {@link #ThemeEnforcement} array.
         * @see #ThemeEnforcement_android_textAppearance
         */
        public static int ThemeEnforcement_android_textAppearance = com.dalvevo.third.line.R.styleable.ThemeEnforcement_android_textAppearance;
        /**
         * Attribute array of ThemeEnforcement.
         * @see #ThemeEnforcement_enforceMaterialTheme
         * @see #ThemeEnforcement_enforceTextAppearance
         * @see #ThemeEnforcement_android_textAppearance
         */
        public static int[] ThemeEnforcement = com.dalvevo.third.line.R.styleable.ThemeEnforcement;
        /**
         *  Default gravity for the content of the Toolbar container.
         * @see #Toolbar_android_gravity
         */
        public static int Toolbar_android_gravity = com.dalvevo.third.line.R.styleable.Toolbar_android_gravity;
        /**
         *  Minimum height for the Toolbar container.
         * @see #Toolbar_android_minHeight
         */
        public static int Toolbar_android_minHeight = com.dalvevo.third.line.R.styleable.Toolbar_android_minHeight;
        /**
         *  Vertical gravity used to align the Toolbar's buttons vertically.
         * @see #Toolbar_buttonGravity
         */
        public static int Toolbar_buttonGravity = com.dalvevo.third.line.R.styleable.Toolbar_buttonGravity;
        /**
         *  A content description string to describe the appearance and/or function of the collapse
         * button, if present.
         * @see #Toolbar_collapseContentDescription
         */
        public static int Toolbar_collapseContentDescription = com.dalvevo.third.line.R.styleable.Toolbar_collapseContentDescription;
        /**
         *  A drawable which should be used as the collapse button, if present.
         * @see #Toolbar_collapseIcon
         */
        public static int Toolbar_collapseIcon = com.dalvevo.third.line.R.styleable.Toolbar_collapseIcon;
        /**
         *  Minimum size for the inset at the end of the content inset for the end.
         * @see #Toolbar_contentInsetEnd
         */
        public static int Toolbar_contentInsetEnd = com.dalvevo.third.line.R.styleable.Toolbar_contentInsetEnd;
        /**
         *  Minimum size for the inset at the end of the content inset when menu items are present.
         * @see #Toolbar_contentInsetEndWithActions
         */
        public static int Toolbar_contentInsetEndWithActions = com.dalvevo.third.line.R.styleable.Toolbar_contentInsetEndWithActions;
        /**
         *  Minimum size for the inset at the beginning of the content inset for the left.
         * @see #Toolbar_contentInsetLeft
         */
        public static int Toolbar_contentInsetLeft = com.dalvevo.third.line.R.styleable.Toolbar_contentInsetLeft;
        /**
         *  Minimum size for the inset at the beginning of the content inset for the right.
         * @see #Toolbar_contentInsetRight
         */
        public static int Toolbar_contentInsetRight = com.dalvevo.third.line.R.styleable.Toolbar_contentInsetRight;
        /**
         *  Minimum size for the inset at the beginning of the content inset for the start.
         * @see #Toolbar_contentInsetStart
         */
        public static int Toolbar_contentInsetStart = com.dalvevo.third.line.R.styleable.Toolbar_contentInsetStart;
        /**
         *  Minimum size for the inset at the beginning of the content inset when the new navigation
         * button is present.
         * @see #Toolbar_contentInsetStartWithNavigation
         */
        public static int Toolbar_contentInsetStartWithNavigation = com.dalvevo.third.line.R.styleable.Toolbar_contentInsetStartWithNavigation;
        /**
         *  A drawable to use as the logo.
         * @see #Toolbar_logo
         */
        public static int Toolbar_logo = com.dalvevo.third.line.R.styleable.Toolbar_logo;
        /**
         *  Text to set as the logo's description.
         * @see #Toolbar_logoDescription
         */
        public static int Toolbar_logoDescription = com.dalvevo.third.line.R.styleable.Toolbar_logoDescription;
        /**
         *  Specifies the maximum height for the buttons.
         * @see #Toolbar_maxButtonHeight
         */
        public static int Toolbar_maxButtonHeight = com.dalvevo.third.line.R.styleable.Toolbar_maxButtonHeight;
        /**
         *  A reference to a menu resource that should be expanded into the contents of the Toolbar.
         * @see #Toolbar_menu
         */
        public static int Toolbar_menu = com.dalvevo.third.line.R.styleable.Toolbar_menu;
        /**
         *  A content description string to describe the appearance and/or function
         * of the navigation button, if present.
         * @see #Toolbar_navigationContentDescription
         */
        public static int Toolbar_navigationContentDescription = com.dalvevo.third.line.R.styleable.Toolbar_navigationContentDescription;
        /**
         *  A drawable to set as the navigation icon.
         * @see #Toolbar_navigationIcon
         */
        public static int Toolbar_navigationIcon = com.dalvevo.third.line.R.styleable.Toolbar_navigationIcon;
        /**
         *  Reference to a theme that should be used to inflate popups shown by widgets in
         * the toolbar.
         * @see #Toolbar_popupTheme
         */
        public static int Toolbar_popupTheme = com.dalvevo.third.line.R.styleable.Toolbar_popupTheme;
        /**
         *  The Toolbar's secondary title.
         * @see #Toolbar_subtitle
         */
        public static int Toolbar_subtitle = com.dalvevo.third.line.R.styleable.Toolbar_subtitle;
        /**
         *  TextAppearance appearance for the subtitle.
         * @see #Toolbar_subtitleTextAppearance
         */
        public static int Toolbar_subtitleTextAppearance = com.dalvevo.third.line.R.styleable.Toolbar_subtitleTextAppearance;
        /**
         *  The text color of the subtitle.
         * @see #Toolbar_subtitleTextColor
         */
        public static int Toolbar_subtitleTextColor = com.dalvevo.third.line.R.styleable.Toolbar_subtitleTextColor;
        /**
         *  The Toolbar's primary title.
         * @see #Toolbar_title
         */
        public static int Toolbar_title = com.dalvevo.third.line.R.styleable.Toolbar_title;
        /**
         *  Overrides the default margins on the Toolbar, providing a consistent value for all margins.
         * @see #Toolbar_titleMargin
         */
        public static int Toolbar_titleMargin = com.dalvevo.third.line.R.styleable.Toolbar_titleMargin;
        /**
         *  The margin at the bottom of the Toolbar's title.
         * @see #Toolbar_titleMarginBottom
         */
        public static int Toolbar_titleMarginBottom = com.dalvevo.third.line.R.styleable.Toolbar_titleMarginBottom;
        /**
         *  The margin at the end of the Toolbar's title.
         * @see #Toolbar_titleMarginEnd
         */
        public static int Toolbar_titleMarginEnd = com.dalvevo.third.line.R.styleable.Toolbar_titleMarginEnd;
        /**
         *  The margin at the start of the Toolbar's title.
         * @see #Toolbar_titleMarginStart
         */
        public static int Toolbar_titleMarginStart = com.dalvevo.third.line.R.styleable.Toolbar_titleMarginStart;
        /**
         *  The margin at the top of the Toolbar's title.
         * @see #Toolbar_titleMarginTop
         */
        public static int Toolbar_titleMarginTop = com.dalvevo.third.line.R.styleable.Toolbar_titleMarginTop;
        /**
         *  The margins around the Toolbar's title.
         * @see #Toolbar_titleMargins
         */
        public static int Toolbar_titleMargins = com.dalvevo.third.line.R.styleable.Toolbar_titleMargins;
        /**
         *  TextAppearance appearance for the title.
         * @see #Toolbar_titleTextAppearance
         */
        public static int Toolbar_titleTextAppearance = com.dalvevo.third.line.R.styleable.Toolbar_titleTextAppearance;
        /**
         *  The text color of the title.
         * @see #Toolbar_titleTextColor
         */
        public static int Toolbar_titleTextColor = com.dalvevo.third.line.R.styleable.Toolbar_titleTextColor;
        /**
         * Attribute array of Toolbar.
         * @see #Toolbar_android_gravity
         * @see #Toolbar_android_minHeight
         * @see #Toolbar_collapseContentDescription
         * @see #Toolbar_collapseIcon
         * @see #Toolbar_contentInsetEnd
         * @see #Toolbar_contentInsetEndWithActions
         * @see #Toolbar_contentInsetLeft
         * @see #Toolbar_contentInsetRight
         * @see #Toolbar_contentInsetStart
         * @see #Toolbar_contentInsetStartWithNavigation
         * @see #Toolbar_logo
         * @see #Toolbar_logoDescription
         * @see #Toolbar_maxButtonHeight
         * @see #Toolbar_menu
         * @see #Toolbar_navigationContentDescription
         * @see #Toolbar_navigationIcon
         * @see #Toolbar_popupTheme
         * @see #Toolbar_subtitle
         * @see #Toolbar_subtitleTextAppearance
         * @see #Toolbar_subtitleTextColor
         * @see #Toolbar_title
         * @see #Toolbar_titleMargin
         * @see #Toolbar_titleMarginBottom
         * @see #Toolbar_titleMarginEnd
         * @see #Toolbar_titleMarginStart
         * @see #Toolbar_titleMarginTop
         * @see #Toolbar_titleMargins
         * @see #Toolbar_titleTextAppearance
         * @see #Toolbar_titleTextColor
         * @see #Toolbar_buttonGravity
         */
        public static int[] Toolbar = com.dalvevo.third.line.R.styleable.Toolbar;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.material.R.attr#paddingStart}
         * attribute's value can be found in the {@link #View} array.
         *
         * <p>May be an integer value, such as "<code>100</code>".
         * @see #View_paddingStart
         */
        public static int View_paddingStart = com.dalvevo.third.line.R.styleable.View_paddingStart;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.material.R.attr#paddingEnd}
         * attribute's value can be found in the {@link #View} array.
         *
         * <p>May be an integer value, such as "<code>100</code>".
         * @see #View_paddingEnd
         */
        public static int View_paddingEnd = com.dalvevo.third.line.R.styleable.View_paddingEnd;
        /**
         * <p>This symbol is the offset where the {@link com.google.android.material.R.attr#theme}
         * attribute's value can be found in the {@link #View} array.
         *
         * <p><strong>Must</strong> be a(n) {@link android.content.res.Resources.Theme} reference.
         * @see #View_theme
         */
        public static int View_theme = com.dalvevo.third.line.R.styleable.View_theme;
        /**
         * Offset of android:theme in the {@link #View} array.
         * @see #View_android_theme
         */
        public static int View_android_theme = com.dalvevo.third.line.R.styleable.View_android_theme;
        /**
         * Offset of android:focusable in the {@link #View} array.
         * @see #View_android_focusable
         */
        public static int View_android_focusable = com.dalvevo.third.line.R.styleable.View_android_focusable;
        /**
         * Attribute array of View.
         * @see #View_paddingStart
         * @see #View_paddingEnd
         * @see #View_theme
         * @see #View_android_theme
         * @see #View_android_focusable
         */
        public static int[] View = com.dalvevo.third.line.R.styleable.View;
        /**
         *  A Drawable to set as the background of this view. This can be an RGB color, or a
         * reference to a Drawable object or color state list.
         * @see #ViewBackgroundHelper_android_background
         */
        public static int ViewBackgroundHelper_android_background = com.dalvevo.third.line.R.styleable.ViewBackgroundHelper_android_background;
        /**
         *  Tint to apply to the background.
         * @see #ViewBackgroundHelper_backgroundTint
         */
        public static int ViewBackgroundHelper_backgroundTint = com.dalvevo.third.line.R.styleable.ViewBackgroundHelper_backgroundTint;
        /**
         *  Blending mode used to apply the background tint.
         * @see #ViewBackgroundHelper_backgroundTintMode
         */
        public static int ViewBackgroundHelper_backgroundTintMode = com.dalvevo.third.line.R.styleable.ViewBackgroundHelper_backgroundTintMode;
        /**
         * Attribute array of ViewBackgroundHelper.
         * @see #ViewBackgroundHelper_android_background
         * @see #ViewBackgroundHelper_backgroundTint
         * @see #ViewBackgroundHelper_backgroundTintMode
         */
        public static int[] ViewBackgroundHelper = com.dalvevo.third.line.R.styleable.ViewBackgroundHelper;
        /**
         *  Identifier for this view.
         * @see #ViewStubCompat_android_id
         */
        public static int ViewStubCompat_android_id = com.dalvevo.third.line.R.styleable.ViewStubCompat_android_id;
        /**
         *  The layout to inflate.
         * @see #ViewStubCompat_android_layout
         */
        public static int ViewStubCompat_android_layout = com.dalvevo.third.line.R.styleable.ViewStubCompat_android_layout;
        /**
         *  Overrides ViewStubCompat_android_id when this view is inflated.
         * @see #ViewStubCompat_android_inflatedId
         */
        public static int ViewStubCompat_android_inflatedId = com.dalvevo.third.line.R.styleable.ViewStubCompat_android_inflatedId;
        /**
         * Attribute array of ViewStubCompat.
         * @see #ViewStubCompat_android_id
         * @see #ViewStubCompat_android_layout
         * @see #ViewStubCompat_android_inflatedId
         */
        public static int[] ViewStubCompat = com.dalvevo.third.line.R.styleable.ViewStubCompat;
    }

    public static final class style {
        private style() {}
        /** Variant of {@link #Theme_AppCompat} that has a light background. */
        public static int Base_Theme_AppCompat_Light = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light;
        /** Variant of {@link #Theme_AppCompat_Dialog} that has a light theme. */
        public static int Base_Theme_AppCompat_Light_Dialog = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light_Dialog;
        /** Variant of {@link #Theme_AppCompat_DialogWhenLarge} that has a light background. */
        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge;
        public static int AlertDialog_AppCompat = com.dalvevo.third.line.R.style.AlertDialog_AppCompat;
        /** Variant of {@link #AlertDialog_AppCompat} that has a light background. */
        public static int AlertDialog_AppCompat_Light = com.dalvevo.third.line.R.style.AlertDialog_AppCompat_Light;
        public static int Base_Theme_AppCompat_DialogWhenLarge = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_DialogWhenLarge;
        public static int Base_DialogWindowTitleBackground_AppCompat = com.dalvevo.third.line.R.style.Base_DialogWindowTitleBackground_AppCompat;
        public static int Base_CardView = com.dalvevo.third.line.R.style.Base_CardView;
        /** Animation used for tool-tips. */
        public static int Base_Animation_AppCompat_Tooltip = com.dalvevo.third.line.R.style.Base_Animation_AppCompat_Tooltip;
        public static int Base_Animation_AppCompat_DropDownUp = com.dalvevo.third.line.R.style.Base_Animation_AppCompat_DropDownUp;
        public static int Base_Animation_AppCompat_Dialog = com.dalvevo.third.line.R.style.Base_Animation_AppCompat_Dialog;
        public static int Animation_Design_BottomSheetDialog = com.dalvevo.third.line.R.style.Animation_Design_BottomSheetDialog;
        public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static int Animation_AppCompat_DropDownUp = com.dalvevo.third.line.R.style.Animation_AppCompat_DropDownUp;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static int Base_TextAppearance_AppCompat_SearchResult = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_SearchResult;
        public static int Base_TextAppearance_AppCompat_SearchResult_Title = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
        public static int Base_AlertDialog_AppCompat = com.dalvevo.third.line.R.style.Base_AlertDialog_AppCompat;
        public static int Base_AlertDialog_AppCompat_Light = com.dalvevo.third.line.R.style.Base_AlertDialog_AppCompat_Light;
        public static int Animation_AppCompat_Dialog = com.dalvevo.third.line.R.style.Animation_AppCompat_Dialog;
        public static int Animation_AppCompat_Tooltip = com.dalvevo.third.line.R.style.Animation_AppCompat_Tooltip;
        public static int Base_DialogWindowTitle_AppCompat = com.dalvevo.third.line.R.style.Base_DialogWindowTitle_AppCompat;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static int Base_TextAppearance_AppCompat_Widget_Switch = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_Switch;
        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        /**
         * Default appearance for the menu items shown in an expanded menu view, such as the default
         * appearance of list items used by {@link com.android.internal.view.menu.ListMenuItemView}.
         */
        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.dalvevo.third.line.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        /**
         * Platform default action bar title style.
         *
         * @see android.R.style#TextAppearance_Widget_ActionBar_Title
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
        /**
         * Variant of {@link #Base_TextAppearance_AppCompat_Widget_ActionBar_Title} specific for dark action bar theme.
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        /**
         * Platform default action bar subtitle style.
         *
         * @see android.R.style#TextAppearance_Widget_ActionBar_Subtitle
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        /**
         * Variant of {@link #Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle} specific for dark action bar theme.
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        /**
         * Platform default action bar menu item text style.
         *
         * @see android.R.style#TextAppearance_Widget_ActionBar_Menu
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
        /**
         * Default ActionMode title style.
         *
         * @see android.R.style#TextAppearance_Holo_Widget_ActionMode_Title
         */
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static int Base_TextAppearance_AppCompat_Title = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Title;
        public static int Base_TextAppearance_AppCompat_Title_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Title_Inverse;
        public static int Base_TextAppearance_AppCompat_Subhead = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Subhead;
        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;
        public static int Base_TextAppearance_AppCompat_Display4 = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Display4;
        public static int Base_TextAppearance_AppCompat_Display3 = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Display3;
        public static int Base_TextAppearance_AppCompat_Display2 = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Display2;
        public static int Base_TextAppearance_AppCompat_Display1 = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Display1;
        public static int Base_TextAppearance_AppCompat_Headline = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Headline;
        /**
         * Default TextAppearance style.
         */
        public static int Base_TextAppearance_AppCompat = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat;
        public static int Base_TextAppearance_AppCompat_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Inverse;
        /**
         * Default TextAppearance.Large style.
         *
         * @see android.R.style#TextAppearance_Holo_Large
         */
        public static int Base_TextAppearance_AppCompat_Large = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Large;
        public static int Base_TextAppearance_AppCompat_Large_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
        public static int Base_TextAppearance_AppCompat_Medium = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Medium;
        public static int Base_TextAppearance_AppCompat_Medium_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;
        /**
         * Default TextAppearance.Small style.
         *
         * @see android.R.style#TextAppearance_Holo_Small
         */
        public static int Base_TextAppearance_AppCompat_Small = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Small;
        public static int Base_TextAppearance_AppCompat_Small_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Small_Inverse;
        public static int Base_TextAppearance_AppCompat_Menu = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Menu;
        public static int Base_TextAppearance_AppCompat_Body1 = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Body1;
        public static int Base_TextAppearance_AppCompat_Widget_Button = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_Button;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static int Base_TextAppearance_AppCompat_Widget_Button_Colored = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        public static int Base_TextAppearance_AppCompat_Caption = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Caption;
        public static int Base_TextAppearance_AppCompat_Tooltip = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Tooltip;
        public static int Base_TextAppearance_AppCompat_Button = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Button;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.dalvevo.third.line.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static int Base_TextAppearance_AppCompat_Body2 = com.dalvevo.third.line.R.style.Base_TextAppearance_AppCompat_Body2;
        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.dalvevo.third.line.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static int Base_ThemeOverlay_AppCompat_Dialog = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat_Dialog;
        public static int Base_ThemeOverlay_AppCompat = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat;
        /**
         * Forces activity UI to be displayed with dark theme attributes, regardless of
         * the activity's parent.
         */
        public static int Base_ThemeOverlay_AppCompat_Dark = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat_Dark;
        public static int Base_ThemeOverlay_AppCompat_Dialog_Alert = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        /**
         * Default dialog theme.
         */
        public static int Base_Theme_AppCompat_Dialog = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Dialog;
        public static int Base_ThemeOverlay_AppCompat_Light = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat_Light;
        public static int Base_Theme_AppCompat = com.dalvevo.third.line.R.style.Base_Theme_AppCompat;
        /**
         * Used as an action bar-specific overlay to theme primary-colored action bars with light
         * colors.
         */
        public static int Base_ThemeOverlay_AppCompat_ActionBar = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat_ActionBar;
        public static int Base_Theme_AppCompat_Dialog_Alert = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Dialog_Alert;
        public static int Base_Theme_AppCompat_CompactMenu = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_CompactMenu;
        /**
         * Used as a dark action bar-specific overlay to theme dark action bars with light colors.
         */
        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.dalvevo.third.line.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        public static int Base_Theme_AppCompat_Dialog_FixedSize = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Dialog_FixedSize;
        public static int Base_Theme_AppCompat_Light_DarkActionBar = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light_DarkActionBar;
        public static int Base_Theme_AppCompat_Dialog_MinWidth = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Dialog_MinWidth;
        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
        public static int Base_Theme_AppCompat_Light_Dialog_Alert = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
        public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.dalvevo.third.line.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
        public static int Base_Theme_MaterialComponents = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents;
        public static int Base_Theme_MaterialComponents_CompactMenu = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_CompactMenu;
        public static int Base_Theme_MaterialComponents_DialogWhenLarge = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_DialogWhenLarge;
        public static int Base_Theme_MaterialComponents_Dialog = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Dialog;
        public static int Base_Theme_MaterialComponents_Bridge = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Bridge;
        public static int Base_Theme_MaterialComponents_Dialog_Alert = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Dialog_Alert;
        public static int Base_Theme_MaterialComponents_Dialog_MinWidth = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Dialog_MinWidth;
        public static int Base_Theme_MaterialComponents_Dialog_FixedSize = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Dialog_FixedSize;
        public static int Base_Theme_MaterialComponents_Light = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Light;
        public static int Base_Theme_MaterialComponents_Light_Bridge = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Light_Bridge;
        public static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static int Base_Theme_MaterialComponents_Light_DarkActionBar = com.dalvevo.third.line.R.style.Base_Theme_MaterialComponents_Light_DarkActionBar;
        public static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = com.dalvevo.third.line.R.style.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static int Base_ThemeOverlay_MaterialComponents_Dialog = com.dalvevo.third.line.R.style.Base_ThemeOverlay_MaterialComponents_Dialog;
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
    }

    public static final class string {
        private string() {}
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
    }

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

    public static final class attr {
        private attr() {}
        public static int actionBarDivider = com.dalvevo.third.line.R.attr.actionBarDivider;
        public static int actionBarItemBackground = com.dalvevo.third.line.R.attr.actionBarItemBackground;
        public static int actionBarPopupTheme = com.dalvevo.third.line.R.attr.actionBarPopupTheme;
        public static int actionBarSize = com.dalvevo.third.line.R.attr.actionBarSize;
        public static int actionBarSplitStyle = com.dalvevo.third.line.R.attr.actionBarSplitStyle;
        public static int actionBarStyle = com.dalvevo.third.line.R.attr.actionBarStyle;
        public static int actionBarTabBarStyle = com.dalvevo.third.line.R.attr.actionBarTabBarStyle;
        public static int actionBarTabStyle = com.dalvevo.third.line.R.attr.actionBarTabStyle;
        public static int actionBarTabTextStyle = com.dalvevo.third.line.R.attr.actionBarTabTextStyle;
        public static int actionBarTheme = com.dalvevo.third.line.R.attr.actionBarTheme;
        public static int actionBarWidgetTheme = com.dalvevo.third.line.R.attr.actionBarWidgetTheme;
        public static int actionButtonStyle = com.dalvevo.third.line.R.attr.actionButtonStyle;
        public static int actionDropDownStyle = com.dalvevo.third.line.R.attr.actionDropDownStyle;
        public static int actionLayout = com.dalvevo.third.line.R.attr.actionLayout;
        public static int actionMenuTextAppearance = com.dalvevo.third.line.R.attr.actionMenuTextAppearance;
        public static int actionMenuTextColor = com.dalvevo.third.line.R.attr.actionMenuTextColor;
        public static int actionModeBackground = com.dalvevo.third.line.R.attr.actionModeBackground;
        public static int actionModeCloseButtonStyle = com.dalvevo.third.line.R.attr.actionModeCloseButtonStyle;
        public static int actionModeCloseDrawable = com.dalvevo.third.line.R.attr.actionModeCloseDrawable;
        public static int actionModeCopyDrawable = com.dalvevo.third.line.R.attr.actionModeCopyDrawable;
        public static int actionModeCutDrawable = com.dalvevo.third.line.R.attr.actionModeCutDrawable;
        public static int actionModeFindDrawable = com.dalvevo.third.line.R.attr.actionModeFindDrawable;
        public static int actionModePasteDrawable = com.dalvevo.third.line.R.attr.actionModePasteDrawable;
        public static int actionModePopupWindowStyle = com.dalvevo.third.line.R.attr.actionModePopupWindowStyle;
        public static int actionModeSelectAllDrawable = com.dalvevo.third.line.R.attr.actionModeSelectAllDrawable;
        public static int actionModeShareDrawable = com.dalvevo.third.line.R.attr.actionModeShareDrawable;
        public static int actionModeSplitBackground = com.dalvevo.third.line.R.attr.actionModeSplitBackground;
        public static int actionModeStyle = com.dalvevo.third.line.R.attr.actionModeStyle;
        public static int actionModeWebSearchDrawable = com.dalvevo.third.line.R.attr.actionModeWebSearchDrawable;
        public static int actionOverflowButtonStyle = com.dalvevo.third.line.R.attr.actionOverflowButtonStyle;
        public static int actionOverflowMenuStyle = com.dalvevo.third.line.R.attr.actionOverflowMenuStyle;
        public static int actionProviderClass = com.dalvevo.third.line.R.attr.actionProviderClass;
        public static int actionViewClass = com.dalvevo.third.line.R.attr.actionViewClass;
        public static int activityChooserViewStyle = com.dalvevo.third.line.R.attr.activityChooserViewStyle;
        public static int alertDialogButtonGroupStyle = com.dalvevo.third.line.R.attr.alertDialogButtonGroupStyle;
        public static int alertDialogCenterButtons = com.dalvevo.third.line.R.attr.alertDialogCenterButtons;
        public static int alertDialogStyle = com.dalvevo.third.line.R.attr.alertDialogStyle;
        public static int alertDialogTheme = com.dalvevo.third.line.R.attr.alertDialogTheme;
        public static int allowStacking = com.dalvevo.third.line.R.attr.allowStacking;
        public static int alpha = com.dalvevo.third.line.R.attr.alpha;
        public static int alphabeticModifiers = com.dalvevo.third.line.R.attr.alphabeticModifiers;
        public static int arrowHeadLength = com.dalvevo.third.line.R.attr.arrowHeadLength;
        public static int arrowShaftLength = com.dalvevo.third.line.R.attr.arrowShaftLength;
        public static int autoCompleteTextViewStyle = com.dalvevo.third.line.R.attr.autoCompleteTextViewStyle;
        public static int autoSizeMaxTextSize = com.dalvevo.third.line.R.attr.autoSizeMaxTextSize;
        public static int autoSizeMinTextSize = com.dalvevo.third.line.R.attr.autoSizeMinTextSize;
        public static int autoSizePresetSizes = com.dalvevo.third.line.R.attr.autoSizePresetSizes;
        public static int autoSizeStepGranularity = com.dalvevo.third.line.R.attr.autoSizeStepGranularity;
        public static int autoSizeTextType = com.dalvevo.third.line.R.attr.autoSizeTextType;
        public static int background = com.dalvevo.third.line.R.attr.background;
        public static int backgroundSplit = com.dalvevo.third.line.R.attr.backgroundSplit;
        public static int backgroundStacked = com.dalvevo.third.line.R.attr.backgroundStacked;
        public static int backgroundTint = com.dalvevo.third.line.R.attr.backgroundTint;
        public static int backgroundTintMode = com.dalvevo.third.line.R.attr.backgroundTintMode;
        public static int barLength = com.dalvevo.third.line.R.attr.barLength;
        public static int behavior_autoHide = com.dalvevo.third.line.R.attr.behavior_autoHide;
        public static int behavior_fitToContents = com.dalvevo.third.line.R.attr.behavior_fitToContents;
        public static int behavior_hideable = com.dalvevo.third.line.R.attr.behavior_hideable;
        public static int behavior_overlapTop = com.dalvevo.third.line.R.attr.behavior_overlapTop;
        public static int behavior_peekHeight = com.dalvevo.third.line.R.attr.behavior_peekHeight;
        public static int behavior_skipCollapsed = com.dalvevo.third.line.R.attr.behavior_skipCollapsed;
        public static int borderWidth = com.dalvevo.third.line.R.attr.borderWidth;
        public static int borderlessButtonStyle = com.dalvevo.third.line.R.attr.borderlessButtonStyle;
        public static int bottomAppBarStyle = com.dalvevo.third.line.R.attr.bottomAppBarStyle;
        public static int bottomNavigationStyle = com.dalvevo.third.line.R.attr.bottomNavigationStyle;
        public static int bottomSheetDialogTheme = com.dalvevo.third.line.R.attr.bottomSheetDialogTheme;
        public static int bottomSheetStyle = com.dalvevo.third.line.R.attr.bottomSheetStyle;
        public static int boxBackgroundColor = com.dalvevo.third.line.R.attr.boxBackgroundColor;
        public static int boxBackgroundMode = com.dalvevo.third.line.R.attr.boxBackgroundMode;
        public static int boxCollapsedPaddingTop = com.dalvevo.third.line.R.attr.boxCollapsedPaddingTop;
        public static int boxCornerRadiusBottomEnd = com.dalvevo.third.line.R.attr.boxCornerRadiusBottomEnd;
        public static int boxCornerRadiusBottomStart = com.dalvevo.third.line.R.attr.boxCornerRadiusBottomStart;
        public static int boxCornerRadiusTopEnd = com.dalvevo.third.line.R.attr.boxCornerRadiusTopEnd;
        public static int boxCornerRadiusTopStart = com.dalvevo.third.line.R.attr.boxCornerRadiusTopStart;
        public static int boxStrokeColor = com.dalvevo.third.line.R.attr.boxStrokeColor;
        public static int boxStrokeWidth = com.dalvevo.third.line.R.attr.boxStrokeWidth;
        public static int buttonBarButtonStyle = com.dalvevo.third.line.R.attr.buttonBarButtonStyle;
        public static int buttonBarNegativeButtonStyle = com.dalvevo.third.line.R.attr.buttonBarNegativeButtonStyle;
        public static int passwordToggleEnabled = com.dalvevo.third.line.R.attr.passwordToggleEnabled;
        public static int passwordToggleTint = com.dalvevo.third.line.R.attr.passwordToggleTint;
        public static int passwordToggleTintMode = com.dalvevo.third.line.R.attr.passwordToggleTintMode;
        public static int popupMenuStyle = com.dalvevo.third.line.R.attr.popupMenuStyle;
        public static int popupTheme = com.dalvevo.third.line.R.attr.popupTheme;
        public static int popupWindowStyle = com.dalvevo.third.line.R.attr.popupWindowStyle;
        public static int preserveIconSpacing = com.dalvevo.third.line.R.attr.preserveIconSpacing;
        public static int pressedTranslationZ = com.dalvevo.third.line.R.attr.pressedTranslationZ;
        public static int progressBarPadding = com.dalvevo.third.line.R.attr.progressBarPadding;
        public static int progressBarStyle = com.dalvevo.third.line.R.attr.progressBarStyle;
        public static int queryBackground = com.dalvevo.third.line.R.attr.queryBackground;
        public static int queryHint = com.dalvevo.third.line.R.attr.queryHint;
        public static int radioButtonStyle = com.dalvevo.third.line.R.attr.radioButtonStyle;
        public static int ratingBarStyle = com.dalvevo.third.line.R.attr.ratingBarStyle;
        public static int ratingBarStyleIndicator = com.dalvevo.third.line.R.attr.ratingBarStyleIndicator;
        public static int ratingBarStyleSmall = com.dalvevo.third.line.R.attr.ratingBarStyleSmall;
        public static int reverseLayout = com.dalvevo.third.line.R.attr.reverseLayout;
        public static int rippleColor = com.dalvevo.third.line.R.attr.rippleColor;
        public static int scrimAnimationDuration = com.dalvevo.third.line.R.attr.scrimAnimationDuration;
        public static int scrimBackground = com.dalvevo.third.line.R.attr.scrimBackground;
        public static int scrimVisibleHeightTrigger = com.dalvevo.third.line.R.attr.scrimVisibleHeightTrigger;
        public static int searchHintIcon = com.dalvevo.third.line.R.attr.searchHintIcon;
        public static int searchIcon = com.dalvevo.third.line.R.attr.searchIcon;
        public static int searchViewStyle = com.dalvevo.third.line.R.attr.searchViewStyle;
        public static int seekBarStyle = com.dalvevo.third.line.R.attr.seekBarStyle;
        public static int selectableItemBackground = com.dalvevo.third.line.R.attr.selectableItemBackground;
        public static int selectableItemBackgroundBorderless = com.dalvevo.third.line.R.attr.selectableItemBackgroundBorderless;
        public static int showAsAction = com.dalvevo.third.line.R.attr.showAsAction;
        public static int showDividers = com.dalvevo.third.line.R.attr.showDividers;
        public static int showMotionSpec = com.dalvevo.third.line.R.attr.showMotionSpec;
        public static int showText = com.dalvevo.third.line.R.attr.showText;
        public static int showTitle = com.dalvevo.third.line.R.attr.showTitle;
        public static int singleChoiceItemLayout = com.dalvevo.third.line.R.attr.singleChoiceItemLayout;
        public static int singleLine = com.dalvevo.third.line.R.attr.singleLine;
        public static int singleSelection = com.dalvevo.third.line.R.attr.singleSelection;
        public static int snackbarButtonStyle = com.dalvevo.third.line.R.attr.snackbarButtonStyle;
        public static int snackbarStyle = com.dalvevo.third.line.R.attr.snackbarStyle;
        public static int spanCount = com.dalvevo.third.line.R.attr.spanCount;
        public static int spinBars = com.dalvevo.third.line.R.attr.spinBars;
        public static int spinnerDropDownItemStyle = com.dalvevo.third.line.R.attr.spinnerDropDownItemStyle;
        public static int spinnerStyle = com.dalvevo.third.line.R.attr.spinnerStyle;
        public static int splitTrack = com.dalvevo.third.line.R.attr.splitTrack;
        public static int srcCompat = com.dalvevo.third.line.R.attr.srcCompat;
        public static int stackFromEnd = com.dalvevo.third.line.R.attr.stackFromEnd;
        public static int state_above_anchor = com.dalvevo.third.line.R.attr.state_above_anchor;
        public static int state_collapsed = com.dalvevo.third.line.R.attr.state_collapsed;
        public static int state_collapsible = com.dalvevo.third.line.R.attr.state_collapsible;
        public static int state_liftable = com.dalvevo.third.line.R.attr.state_liftable;
        public static int state_lifted = com.dalvevo.third.line.R.attr.state_lifted;
        public static int statusBarBackground = com.dalvevo.third.line.R.attr.statusBarBackground;
        public static int statusBarScrim = com.dalvevo.third.line.R.attr.statusBarScrim;
        public static int strokeColor = com.dalvevo.third.line.R.attr.strokeColor;
        public static int strokeWidth = com.dalvevo.third.line.R.attr.strokeWidth;
        public static int subMenuArrow = com.dalvevo.third.line.R.attr.subMenuArrow;
        public static int submitBackground = com.dalvevo.third.line.R.attr.submitBackground;
        public static int subtitle = com.dalvevo.third.line.R.attr.subtitle;
        public static int subtitleTextAppearance = com.dalvevo.third.line.R.attr.subtitleTextAppearance;
        public static int subtitleTextColor = com.dalvevo.third.line.R.attr.subtitleTextColor;
        public static int subtitleTextStyle = com.dalvevo.third.line.R.attr.subtitleTextStyle;
        public static int suggestionRowLayout = com.dalvevo.third.line.R.attr.suggestionRowLayout;
        public static int switchMinWidth = com.dalvevo.third.line.R.attr.switchMinWidth;
        public static int switchPadding = com.dalvevo.third.line.R.attr.switchPadding;
        public static int switchStyle = com.dalvevo.third.line.R.attr.switchStyle;
        public static int switchTextAppearance = com.dalvevo.third.line.R.attr.switchTextAppearance;
        public static int tabBackground = com.dalvevo.third.line.R.attr.tabBackground;
        public static int tabContentStart = com.dalvevo.third.line.R.attr.tabContentStart;
        public static int tabGravity = com.dalvevo.third.line.R.attr.tabGravity;
        public static int tabIconTint = com.dalvevo.third.line.R.attr.tabIconTint;
        public static int tabIconTintMode = com.dalvevo.third.line.R.attr.tabIconTintMode;
        public static int tabIndicator = com.dalvevo.third.line.R.attr.tabIndicator;
        public static int tabIndicatorAnimationDuration = com.dalvevo.third.line.R.attr.tabIndicatorAnimationDuration;
        public static int tabIndicatorColor = com.dalvevo.third.line.R.attr.tabIndicatorColor;
        public static int tabIndicatorFullWidth = com.dalvevo.third.line.R.attr.tabIndicatorFullWidth;
        public static int tabIndicatorGravity = com.dalvevo.third.line.R.attr.tabIndicatorGravity;
        public static int tabIndicatorHeight = com.dalvevo.third.line.R.attr.tabIndicatorHeight;
        public static int tabInlineLabel = com.dalvevo.third.line.R.attr.tabInlineLabel;
        public static int tabMaxWidth = com.dalvevo.third.line.R.attr.tabMaxWidth;
        public static int tabMinWidth = com.dalvevo.third.line.R.attr.tabMinWidth;
        public static int tabMode = com.dalvevo.third.line.R.attr.tabMode;
        public static int tabPadding = com.dalvevo.third.line.R.attr.tabPadding;
        public static int tabPaddingBottom = com.dalvevo.third.line.R.attr.tabPaddingBottom;
        public static int tabPaddingEnd = com.dalvevo.third.line.R.attr.tabPaddingEnd;
        public static int tabPaddingStart = com.dalvevo.third.line.R.attr.tabPaddingStart;
        public static int tabPaddingTop = com.dalvevo.third.line.R.attr.tabPaddingTop;
        public static int tabRippleColor = com.dalvevo.third.line.R.attr.tabRippleColor;
        public static int tabSelectedTextColor = com.dalvevo.third.line.R.attr.tabSelectedTextColor;
        public static int tabStyle = com.dalvevo.third.line.R.attr.tabStyle;
        public static int tabTextAppearance = com.dalvevo.third.line.R.attr.tabTextAppearance;
        public static int tabTextColor = com.dalvevo.third.line.R.attr.tabTextColor;
        public static int tabUnboundedRipple = com.dalvevo.third.line.R.attr.tabUnboundedRipple;
        public static int textAllCaps = com.dalvevo.third.line.R.attr.textAllCaps;
        public static int textAppearanceBody1 = com.dalvevo.third.line.R.attr.textAppearanceBody1;
        public static int textAppearanceBody2 = com.dalvevo.third.line.R.attr.textAppearanceBody2;
        public static int textAppearanceButton = com.dalvevo.third.line.R.attr.textAppearanceButton;
        public static int textAppearanceCaption = com.dalvevo.third.line.R.attr.textAppearanceCaption;
        public static int textAppearanceHeadline1 = com.dalvevo.third.line.R.attr.textAppearanceHeadline1;
        public static int textAppearanceHeadline2 = com.dalvevo.third.line.R.attr.textAppearanceHeadline2;
        public static int textAppearanceHeadline3 = com.dalvevo.third.line.R.attr.textAppearanceHeadline3;
        public static int textAppearanceHeadline4 = com.dalvevo.third.line.R.attr.textAppearanceHeadline4;
        public static int textAppearanceHeadline5 = com.dalvevo.third.line.R.attr.textAppearanceHeadline5;
        public static int textAppearanceHeadline6 = com.dalvevo.third.line.R.attr.textAppearanceHeadline6;
        public static int textAppearanceLargePopupMenu = com.dalvevo.third.line.R.attr.textAppearanceLargePopupMenu;
        public static int textAppearanceListItem = com.dalvevo.third.line.R.attr.textAppearanceListItem;
        public static int textAppearanceListItemSecondary = com.dalvevo.third.line.R.attr.textAppearanceListItemSecondary;
        public static int textAppearanceListItemSmall = com.dalvevo.third.line.R.attr.textAppearanceListItemSmall;
        public static int textAppearanceOverline = com.dalvevo.third.line.R.attr.textAppearanceOverline;
        public static int textAppearancePopupMenuHeader = com.dalvevo.third.line.R.attr.textAppearancePopupMenuHeader;
        public static int textAppearanceSearchResultSubtitle = com.dalvevo.third.line.R.attr.textAppearanceSearchResultSubtitle;
        public static int textAppearanceSearchResultTitle = com.dalvevo.third.line.R.attr.textAppearanceSearchResultTitle;
        public static int textAppearanceSmallPopupMenu = com.dalvevo.third.line.R.attr.textAppearanceSmallPopupMenu;
        public static int textAppearanceSubtitle1 = com.dalvevo.third.line.R.attr.textAppearanceSubtitle1;
        public static int textAppearanceSubtitle2 = com.dalvevo.third.line.R.attr.textAppearanceSubtitle2;
        public static int textColorAlertDialogListItem = com.dalvevo.third.line.R.attr.textColorAlertDialogListItem;
        public static int textColorSearchUrl = com.dalvevo.third.line.R.attr.textColorSearchUrl;
        public static int textEndPadding = com.dalvevo.third.line.R.attr.textEndPadding;
        public static int textInputStyle = com.dalvevo.third.line.R.attr.textInputStyle;
        public static int textStartPadding = com.dalvevo.third.line.R.attr.textStartPadding;
        public static int theme = com.dalvevo.third.line.R.attr.theme;
        public static int thickness = com.dalvevo.third.line.R.attr.thickness;
        public static int thumbTextPadding = com.dalvevo.third.line.R.attr.thumbTextPadding;
        public static int thumbTint = com.dalvevo.third.line.R.attr.thumbTint;
        public static int thumbTintMode = com.dalvevo.third.line.R.attr.thumbTintMode;
        public static int tickMark = com.dalvevo.third.line.R.attr.tickMark;
        public static int tickMarkTint = com.dalvevo.third.line.R.attr.tickMarkTint;
        public static int tickMarkTintMode = com.dalvevo.third.line.R.attr.tickMarkTintMode;
        public static int tint = com.dalvevo.third.line.R.attr.tint;
        public static int tintMode = com.dalvevo.third.line.R.attr.tintMode;
        public static int title = com.dalvevo.third.line.R.attr.title;
        public static int titleEnabled = com.dalvevo.third.line.R.attr.titleEnabled;
        public static int titleMargin = com.dalvevo.third.line.R.attr.titleMargin;
        public static int titleMarginBottom = com.dalvevo.third.line.R.attr.titleMarginBottom;
        public static int titleMarginEnd = com.dalvevo.third.line.R.attr.titleMarginEnd;
        public static int titleMarginStart = com.dalvevo.third.line.R.attr.titleMarginStart;
        public static int titleMarginTop = com.dalvevo.third.line.R.attr.titleMarginTop;
        public static int titleMargins = com.dalvevo.third.line.R.attr.titleMargins;
        public static int titleTextAppearance = com.dalvevo.third.line.R.attr.titleTextAppearance;
        public static int titleTextColor = com.dalvevo.third.line.R.attr.titleTextColor;
        public static int titleTextStyle = com.dalvevo.third.line.R.attr.titleTextStyle;
        public static int toolbarId = com.dalvevo.third.line.R.attr.toolbarId;
        public static int toolbarNavigationButtonStyle = com.dalvevo.third.line.R.attr.toolbarNavigationButtonStyle;
        public static int toolbarStyle = com.dalvevo.third.line.R.attr.toolbarStyle;
        public static int tooltipForegroundColor = com.dalvevo.third.line.R.attr.tooltipForegroundColor;
        public static int tooltipFrameBackground = com.dalvevo.third.line.R.attr.tooltipFrameBackground;
        public static int tooltipText = com.dalvevo.third.line.R.attr.tooltipText;
        public static int track = com.dalvevo.third.line.R.attr.track;
        public static int trackTint = com.dalvevo.third.line.R.attr.trackTint;
        public static int trackTintMode = com.dalvevo.third.line.R.attr.trackTintMode;
        public static int ttcIndex = com.dalvevo.third.line.R.attr.ttcIndex;
        public static int useCompatPadding = com.dalvevo.third.line.R.attr.useCompatPadding;
        public static int viewInflaterClass = com.dalvevo.third.line.R.attr.viewInflaterClass;
        public static int voiceIcon = com.dalvevo.third.line.R.attr.voiceIcon;
        public static int windowActionBar = com.dalvevo.third.line.R.attr.windowActionBar;
        public static int windowActionBarOverlay = com.dalvevo.third.line.R.attr.windowActionBarOverlay;
        public static int windowActionModeOverlay = com.dalvevo.third.line.R.attr.windowActionModeOverlay;
        public static int windowFixedHeightMajor = com.dalvevo.third.line.R.attr.windowFixedHeightMajor;
        public static int windowFixedHeightMinor = com.dalvevo.third.line.R.attr.windowFixedHeightMinor;
        public static int windowFixedWidthMajor = com.dalvevo.third.line.R.attr.windowFixedWidthMajor;
        public static int windowFixedWidthMinor = com.dalvevo.third.line.R.attr.windowFixedWidthMinor;
        public static int windowMinWidthMajor = com.dalvevo.third.line.R.attr.windowMinWidthMajor;
        public static int windowMinWidthMinor = com.dalvevo.third.line.R.attr.windowMinWidthMinor;
        public static int windowNoTitle = com.dalvevo.third.line.R.attr.windowNoTitle;
    }

    public static final class bool {
        private bool() {}
        public static int abc_action_bar_embed_tabs = com.dalvevo.third.line.R.bool.abc_action_bar_embed_tabs;
        public static int abc_allow_stacked_button_bar = com.dalvevo.third.line.R.bool.abc_allow_stacked_button_bar;
        public static int abc_config_actionMenuItemAllCaps = com.dalvevo.third.line.R.bool.abc_config_actionMenuItemAllCaps;
        public static int mtrl_btn_textappearance_all_caps = com.dalvevo.third.line.R.bool.mtrl_btn_textappearance_all_caps;
    }

    public static final class color {
        private color() {}
        public static int abc_background_cache_hint_selector_material_dark = com.dalvevo.third.line.R.color.abc_background_cache_hint_selector_material_dark;
        public static int abc_background_cache_hint_selector_material_light = com.dalvevo.third.line.R.color.abc_background_cache_hint_selector_material_light;
        public static int abc_btn_colored_borderless_text_material = com.dalvevo.third.line.R.color.abc_btn_colored_borderless_text_material;
        public static int abc_btn_colored_text_material = com.dalvevo.third.line.R.color.abc_btn_colored_text_material;
        public static int abc_color_highlight_material = com.dalvevo.third.line.R.color.abc_color_highlight_material;
        public static int abc_hint_foreground_material_dark = com.dalvevo.third.line.R.color.abc_hint_foreground_material_dark;
        public static int abc_hint_foreground_material_light = com.dalvevo.third.line.R.color.abc_hint_foreground_material_light;
        public static int abc_input_method_navigation_guard = com.dalvevo.third.line.R.color.abc_input_method_navigation_guard;
        public static int abc_primary_text_disable_only_material_dark = com.dalvevo.third.line.R.color.abc_primary_text_disable_only_material_dark;
        public static int abc_primary_text_disable_only_material_light = com.dalvevo.third.line.R.color.abc_primary_text_disable_only_material_light;
        public static int abc_primary_text_material_dark = com.dalvevo.third.line.R.color.abc_primary_text_material_dark;
        public static int abc_primary_text_material_light = com.dalvevo.third.line.R.color.abc_primary_text_material_light;
        public static int abc_search_url_text = com.dalvevo.third.line.R.color.abc_search_url_text;
        public static int abc_search_url_text_normal = com.dalvevo.third.line.R.color.abc_search_url_text_normal;
        public static int abc_search_url_text_pressed = com.dalvevo.third.line.R.color.abc_search_url_text_pressed;
        public static int abc_search_url_text_selected = com.dalvevo.third.line.R.color.abc_search_url_text_selected;
        public static int abc_secondary_text_material_dark = com.dalvevo.third.line.R.color.abc_secondary_text_material_dark;
        public static int abc_secondary_text_material_light = com.dalvevo.third.line.R.color.abc_secondary_text_material_light;
        public static int abc_tint_btn_checkable = com.dalvevo.third.line.R.color.abc_tint_btn_checkable;
        public static int abc_tint_default = com.dalvevo.third.line.R.color.abc_tint_default;
        public static int abc_tint_edittext = com.dalvevo.third.line.R.color.abc_tint_edittext;
        public static int abc_tint_seek_thumb = com.dalvevo.third.line.R.color.abc_tint_seek_thumb;
        public static int abc_tint_spinner = com.dalvevo.third.line.R.color.abc_tint_spinner;
        public static int abc_tint_switch_track = com.dalvevo.third.line.R.color.abc_tint_switch_track;
        public static int accent_material_dark = com.dalvevo.third.line.R.color.accent_material_dark;
        public static int accent_material_light = com.dalvevo.third.line.R.color.accent_material_light;
        public static int background_floating_material_dark = com.dalvevo.third.line.R.color.background_floating_material_dark;
        public static int background_floating_material_light = com.dalvevo.third.line.R.color.background_floating_material_light;
        public static int background_material_dark = com.dalvevo.third.line.R.color.background_material_dark;
        public static int background_material_light = com.dalvevo.third.line.R.color.background_material_light;
        public static int bright_foreground_disabled_material_dark = com.dalvevo.third.line.R.color.bright_foreground_disabled_material_dark;
        public static int bright_foreground_disabled_material_light = com.dalvevo.third.line.R.color.bright_foreground_disabled_material_light;
        public static int bright_foreground_inverse_material_dark = com.dalvevo.third.line.R.color.bright_foreground_inverse_material_dark;
        public static int bright_foreground_inverse_material_light = com.dalvevo.third.line.R.color.bright_foreground_inverse_material_light;
        public static int bright_foreground_material_dark = com.dalvevo.third.line.R.color.bright_foreground_material_dark;
        public static int bright_foreground_material_light = com.dalvevo.third.line.R.color.bright_foreground_material_light;
        public static int button_material_dark = com.dalvevo.third.line.R.color.button_material_dark;
        public static int button_material_light = com.dalvevo.third.line.R.color.button_material_light;
        public static int cardview_dark_background = com.dalvevo.third.line.R.color.cardview_dark_background;
        public static int cardview_light_background = com.dalvevo.third.line.R.color.cardview_light_background;
        public static int cardview_shadow_end_color = com.dalvevo.third.line.R.color.cardview_shadow_end_color;
        public static int cardview_shadow_start_color = com.dalvevo.third.line.R.color.cardview_shadow_start_color;
        public static int design_bottom_navigation_shadow_color = com.dalvevo.third.line.R.color.design_bottom_navigation_shadow_color;
        public static int design_default_color_primary = com.dalvevo.third.line.R.color.design_default_color_primary;
        public static int design_default_color_primary_dark = com.dalvevo.third.line.R.color.design_default_color_primary_dark;
        public static int design_error = com.dalvevo.third.line.R.color.design_error;
        public static int design_fab_shadow_end_color = com.dalvevo.third.line.R.color.design_fab_shadow_end_color;
        public static int design_fab_shadow_mid_color = com.dalvevo.third.line.R.color.design_fab_shadow_mid_color;
        public static int design_fab_shadow_start_color = com.dalvevo.third.line.R.color.design_fab_shadow_start_color;
        public static int design_fab_stroke_end_inner_color = com.dalvevo.third.line.R.color.design_fab_stroke_end_inner_color;
        public static int design_fab_stroke_end_outer_color = com.dalvevo.third.line.R.color.design_fab_stroke_end_outer_color;
        public static int design_fab_stroke_top_inner_color = com.dalvevo.third.line.R.color.design_fab_stroke_top_inner_color;
        public static int design_fab_stroke_top_outer_color = com.dalvevo.third.line.R.color.design_fab_stroke_top_outer_color;
        public static int design_snackbar_background_color = com.dalvevo.third.line.R.color.design_snackbar_background_color;
        public static int design_tint_password_toggle = com.dalvevo.third.line.R.color.design_tint_password_toggle;
        public static int dim_foreground_disabled_material_dark = com.dalvevo.third.line.R.color.dim_foreground_disabled_material_dark;
        public static int dim_foreground_disabled_material_light = com.dalvevo.third.line.R.color.dim_foreground_disabled_material_light;
        public static int dim_foreground_material_dark = com.dalvevo.third.line.R.color.dim_foreground_material_dark;
        public static int dim_foreground_material_light = com.dalvevo.third.line.R.color.dim_foreground_material_light;
        public static int error_color_material_dark = com.dalvevo.third.line.R.color.error_color_material_dark;
        public static int error_color_material_light = com.dalvevo.third.line.R.color.error_color_material_light;
        public static int foreground_material_dark = com.dalvevo.third.line.R.color.foreground_material_dark;
        public static int foreground_material_light = com.dalvevo.third.line.R.color.foreground_material_light;
        public static int highlighted_text_material_dark = com.dalvevo.third.line.R.color.highlighted_text_material_dark;
        public static int highlighted_text_material_light = com.dalvevo.third.line.R.color.highlighted_text_material_light;
        public static int material_blue_grey_800 = com.dalvevo.third.line.R.color.material_blue_grey_800;
        public static int material_blue_grey_900 = com.dalvevo.third.line.R.color.material_blue_grey_900;
        public static int material_blue_grey_950 = com.dalvevo.third.line.R.color.material_blue_grey_950;
        public static int material_deep_teal_200 = com.dalvevo.third.line.R.color.material_deep_teal_200;
        public static int material_deep_teal_500 = com.dalvevo.third.line.R.color.material_deep_teal_500;
        public static int material_grey_100 = com.dalvevo.third.line.R.color.material_grey_100;
        public static int material_grey_300 = com.dalvevo.third.line.R.color.material_grey_300;
        public static int material_grey_50 = com.dalvevo.third.line.R.color.material_grey_50;
        public static int material_grey_600 = com.dalvevo.third.line.R.color.material_grey_600;
        public static int material_grey_800 = com.dalvevo.third.line.R.color.material_grey_800;
        public static int material_grey_850 = com.dalvevo.third.line.R.color.material_grey_850;
        public static int material_grey_900 = com.dalvevo.third.line.R.color.material_grey_900;
        public static int mtrl_bottom_nav_colored_item_tint = com.dalvevo.third.line.R.color.mtrl_bottom_nav_colored_item_tint;
        public static int mtrl_bottom_nav_item_tint = com.dalvevo.third.line.R.color.mtrl_bottom_nav_item_tint;
        public static int mtrl_btn_bg_color_disabled = com.dalvevo.third.line.R.color.mtrl_btn_bg_color_disabled;
        public static int mtrl_btn_bg_color_selector = com.dalvevo.third.line.R.color.mtrl_btn_bg_color_selector;
        public static int mtrl_btn_ripple_color = com.dalvevo.third.line.R.color.mtrl_btn_ripple_color;
        public static int mtrl_btn_stroke_color_selector = com.dalvevo.third.line.R.color.mtrl_btn_stroke_color_selector;
        public static int mtrl_btn_text_btn_ripple_color = com.dalvevo.third.line.R.color.mtrl_btn_text_btn_ripple_color;
        public static int mtrl_btn_text_color_disabled = com.dalvevo.third.line.R.color.mtrl_btn_text_color_disabled;
        public static int mtrl_btn_text_color_selector = com.dalvevo.third.line.R.color.mtrl_btn_text_color_selector;
        public static int mtrl_btn_transparent_bg_color = com.dalvevo.third.line.R.color.mtrl_btn_transparent_bg_color;
        public static int mtrl_chip_background_color = com.dalvevo.third.line.R.color.mtrl_chip_background_color;
        public static int mtrl_chip_close_icon_tint = com.dalvevo.third.line.R.color.mtrl_chip_close_icon_tint;
        public static int mtrl_chip_ripple_color = com.dalvevo.third.line.R.color.mtrl_chip_ripple_color;
        public static int mtrl_chip_text_color = com.dalvevo.third.line.R.color.mtrl_chip_text_color;
        public static int mtrl_fab_ripple_color = com.dalvevo.third.line.R.color.mtrl_fab_ripple_color;
        public static int mtrl_scrim_color = com.dalvevo.third.line.R.color.mtrl_scrim_color;
        public static int mtrl_tabs_colored_ripple_color = com.dalvevo.third.line.R.color.mtrl_tabs_colored_ripple_color;
        public static int mtrl_tabs_icon_color_selector = com.dalvevo.third.line.R.color.mtrl_tabs_icon_color_selector;
        public static int mtrl_tabs_icon_color_selector_colored = com.dalvevo.third.line.R.color.mtrl_tabs_icon_color_selector_colored;
        public static int mtrl_tabs_legacy_text_color_selector = com.dalvevo.third.line.R.color.mtrl_tabs_legacy_text_color_selector;
        public static int mtrl_tabs_ripple_color = com.dalvevo.third.line.R.color.mtrl_tabs_ripple_color;
        public static int mtrl_text_btn_text_color_selector = com.dalvevo.third.line.R.color.mtrl_text_btn_text_color_selector;
        public static int mtrl_textinput_default_box_stroke_color = com.dalvevo.third.line.R.color.mtrl_textinput_default_box_stroke_color;
        public static int mtrl_textinput_disabled_color = com.dalvevo.third.line.R.color.mtrl_textinput_disabled_color;
        public static int mtrl_textinput_filled_box_default_background_color = com.dalvevo.third.line.R.color.mtrl_textinput_filled_box_default_background_color;
        public static int mtrl_textinput_hovered_box_stroke_color = com.dalvevo.third.line.R.color.mtrl_textinput_hovered_box_stroke_color;
        public static int notification_action_color_filter = com.dalvevo.third.line.R.color.notification_action_color_filter;
        public static int notification_icon_bg_color = com.dalvevo.third.line.R.color.notification_icon_bg_color;
        public static int primary_dark_material_dark = com.dalvevo.third.line.R.color.primary_dark_material_dark;
        public static int primary_dark_material_light = com.dalvevo.third.line.R.color.primary_dark_material_light;
        public static int primary_material_dark = com.dalvevo.third.line.R.color.primary_material_dark;
        public static int primary_material_light = com.dalvevo.third.line.R.color.primary_material_light;
        public static int primary_text_default_material_dark = com.dalvevo.third.line.R.color.primary_text_default_material_dark;
        public static int primary_text_default_material_light = com.dalvevo.third.line.R.color.primary_text_default_material_light;
        public static int primary_text_disabled_material_dark = com.dalvevo.third.line.R.color.primary_text_disabled_material_dark;
        public static int primary_text_disabled_material_light = com.dalvevo.third.line.R.color.primary_text_disabled_material_light;
        public static int ripple_material_dark = com.dalvevo.third.line.R.color.ripple_material_dark;
        public static int ripple_material_light = com.dalvevo.third.line.R.color.ripple_material_light;
        public static int secondary_text_default_material_dark = com.dalvevo.third.line.R.color.secondary_text_default_material_dark;
        public static int secondary_text_default_material_light = com.dalvevo.third.line.R.color.secondary_text_default_material_light;
        public static int secondary_text_disabled_material_dark = com.dalvevo.third.line.R.color.secondary_text_disabled_material_dark;
        public static int secondary_text_disabled_material_light = com.dalvevo.third.line.R.color.secondary_text_disabled_material_light;
        public static int switch_thumb_disabled_material_dark = com.dalvevo.third.line.R.color.switch_thumb_disabled_material_dark;
        public static int switch_thumb_disabled_material_light = com.dalvevo.third.line.R.color.switch_thumb_disabled_material_light;
        public static int switch_thumb_material_dark = com.dalvevo.third.line.R.color.switch_thumb_material_dark;
        public static int switch_thumb_material_light = com.dalvevo.third.line.R.color.switch_thumb_material_light;
        public static int switch_thumb_normal_material_dark = com.dalvevo.third.line.R.color.switch_thumb_normal_material_dark;
        public static int switch_thumb_normal_material_light = com.dalvevo.third.line.R.color.switch_thumb_normal_material_light;
        public static int tooltip_background_dark = com.dalvevo.third.line.R.color.tooltip_background_dark;
        public static int tooltip_background_light = com.dalvevo.third.line.R.color.tooltip_background_light;
    }

    public static final class anim {
        private anim() {}
        public static int abc_fade_in = com.dalvevo.third.line.R.anim.abc_fade_in;
        public static int abc_fade_out = com.dalvevo.third.line.R.anim.abc_fade_out;
        public static int abc_grow_fade_in_from_bottom = com.dalvevo.third.line.R.anim.abc_grow_fade_in_from_bottom;
        public static int abc_popup_enter = com.dalvevo.third.line.R.anim.abc_popup_enter;
        public static int abc_popup_exit = com.dalvevo.third.line.R.anim.abc_popup_exit;
        public static int abc_shrink_fade_out_from_bottom = com.dalvevo.third.line.R.anim.abc_shrink_fade_out_from_bottom;
        public static int abc_slide_in_bottom = com.dalvevo.third.line.R.anim.abc_slide_in_bottom;
        public static int abc_slide_in_top = com.dalvevo.third.line.R.anim.abc_slide_in_top;
        public static int abc_slide_out_bottom = com.dalvevo.third.line.R.anim.abc_slide_out_bottom;
        public static int abc_slide_out_top = com.dalvevo.third.line.R.anim.abc_slide_out_top;
        public static int abc_tooltip_enter = com.dalvevo.third.line.R.anim.abc_tooltip_enter;
        public static int abc_tooltip_exit = com.dalvevo.third.line.R.anim.abc_tooltip_exit;
        public static int design_bottom_sheet_slide_in = com.dalvevo.third.line.R.anim.design_bottom_sheet_slide_in;
        public static int design_bottom_sheet_slide_out = com.dalvevo.third.line.R.anim.design_bottom_sheet_slide_out;
        public static int design_snackbar_in = com.dalvevo.third.line.R.anim.design_snackbar_in;
        public static int design_snackbar_out = com.dalvevo.third.line.R.anim.design_snackbar_out;
    }

    public static final class animator {
        private animator() {}
        public static int design_appbar_state_list_animator = com.dalvevo.third.line.R.animator.design_appbar_state_list_animator;
        public static int design_fab_hide_motion_spec = com.dalvevo.third.line.R.animator.design_fab_hide_motion_spec;
        public static int design_fab_show_motion_spec = com.dalvevo.third.line.R.animator.design_fab_show_motion_spec;
        public static int mtrl_btn_state_list_anim = com.dalvevo.third.line.R.animator.mtrl_btn_state_list_anim;
        public static int mtrl_btn_unelevated_state_list_anim = com.dalvevo.third.line.R.animator.mtrl_btn_unelevated_state_list_anim;
        public static int mtrl_chip_state_list_anim = com.dalvevo.third.line.R.animator.mtrl_chip_state_list_anim;
        public static int mtrl_fab_hide_motion_spec = com.dalvevo.third.line.R.animator.mtrl_fab_hide_motion_spec;
        public static int mtrl_fab_show_motion_spec = com.dalvevo.third.line.R.animator.mtrl_fab_show_motion_spec;
        public static int mtrl_fab_transformation_sheet_collapse_spec = com.dalvevo.third.line.R.animator.mtrl_fab_transformation_sheet_collapse_spec;
        public static int mtrl_fab_transformation_sheet_expand_spec = com.dalvevo.third.line.R.animator.mtrl_fab_transformation_sheet_expand_spec;
    }
}
