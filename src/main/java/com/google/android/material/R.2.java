package com.google.android.material;

/**
 * Wrapper for Android resources in the com.google.android.material namespace
 * that map to the same Android resource in the sdk package.
 */
public final class R {

    public static final class styleable {
        private styleable() { }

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
    }
}
