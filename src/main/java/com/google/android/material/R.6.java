package com.google.android.material;

public final class R {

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

    public static final class attr {
        private attr() {}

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
}
