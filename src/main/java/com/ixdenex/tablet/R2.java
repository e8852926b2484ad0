package com.ixdenex.tablet;
import androidx.annotation.StyleableRes;

/**
 * Every value in this class is a compile-time constant, so javac copies it into each class that
 * reads it. Changing a value here does nothing for callers until they are recompiled as well.
 * Because the values are constant, they can serve as annotation arguments and as switch case
 * labels.
 */
public final class R2 {
    /**
     * Each value in this nested class is distinct. A switch over several of them therefore never
     * gets two case labels with the same value, which would not compile. Keep new entries distinct
     * for the same reason.
     */
    public static final class styleable {
        /**
         * This entry comes first in the source, but its value, 15789, sits between
         * ActionBar_titleTextStyle (15788) and ActionMenuItemView_android_minWidth (15790). Source
         * order and value order are not the same here. Code that needs the order should compare
         * the values, not where the fields sit in the class.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 15789;
        /**
         * The same attribute name gets a separate value under each group. ActionBar_background is
         * 15760 and ActionMode_background is 15791, so one cannot stand in for the other.
         */
        @StyleableRes
        public static final int ActionBar_background = 15760;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 15761;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 15762;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 15763;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 15764;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 15765;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 15766;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 15767;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 15768;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 15769;
        @StyleableRes
        public static final int ActionBar_displayOptions = 15770;
        @StyleableRes
        public static final int ActionBar_divider = 15771;
        /**
         * Elevation appears under three groups with three values: ActionBar 15772, AppBarLayout
         * 15810 and BottomNavigationView 15965. Use the constant whose prefix matches the group
         * being read.
         */
        @StyleableRes
        public static final int ActionBar_elevation = 15772;
        @StyleableRes
        public static final int ActionBar_height = 15773;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 15774;
        /**
         * ActionBar_homeAsUpIndicator (15775) and AppCompatTheme_homeAsUpIndicator (15907) share a
         * suffix but are different constants.
         */
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 15775;
        @StyleableRes
        public static final int ActionBar_homeLayout = 15776;
        @StyleableRes
        public static final int ActionBar_icon = 15777;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 15778;
        @StyleableRes
        public static final int ActionBar_itemPadding = 15779;
        @StyleableRes
        public static final int ActionBar_logo = 15780;
        @StyleableRes
        public static final int ActionBar_navigationMode = 15781;
        @StyleableRes
        public static final int ActionBar_popupTheme = 15782;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 15783;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 15784;
        @StyleableRes
        public static final int ActionBar_subtitle = 15785;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 15786;
        @StyleableRes
        public static final int ActionBar_title = 15787;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 15788;
        /**
         * Taken by value, this continues straight after ActionBarLayout_android_layout_gravity:
         * 15789, then 15790. The next group picks up at 15791.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 15790;
        /**
         * This equals ActionBar_background plus 31 (15760 + 31 = 15791). The two are separate
         * entries, not aliases.
         */
        @StyleableRes
        public static final int ActionMode_background = 15791;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 15792;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 15793;
        @StyleableRes
        public static final int ActionMode_height = 15794;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 15795;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 15796;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 15797;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 15798;
        @StyleableRes
        public static final int AlertDialog_android_layout = 15799;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 15800;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 15801;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 15802;
        @StyleableRes
        public static final int AlertDialog_listLayout = 15803;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 15804;
        @StyleableRes
        public static final int AlertDialog_showTitle = 15805;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 15806;
        @StyleableRes
        public static final int AppBarLayout_android_background = 15807;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 15808;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 15809;
        @StyleableRes
        public static final int AppBarLayout_elevation = 15810;
        @StyleableRes
        public static final int AppBarLayout_expanded = 15811;
        /**
         * Values run across three name prefixes without a gap. AppBarLayout_expanded is 15811,
         * AppBarLayoutStates starts at 15812, and AppBarLayout_Layout starts at 15814. A range
         * check on the AppBarLayout_ prefix alone would take in the States entries too.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 15812;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 15813;
        /**
         * Both AppBarLayout_Layout entries follow the two AppBarLayoutStates values, so they are
         * 15814 and 15815.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 15814;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 15815;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 15816;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 15817;
        @StyleableRes
        public static final int AppCompatImageView_tint = 15818;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 15819;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 15820;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 15821;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 15822;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 15823;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 15824;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 15825;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 15826;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 15827;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 15828;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 15829;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 15830;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 15831;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 15832;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 15833;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 15834;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 15835;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 15836;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 15837;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 15838;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 15839;
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 15840;
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 15841;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 15842;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 15843;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 15844;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 15845;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 15846;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 15847;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 15848;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 15849;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 15850;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 15851;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 15852;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 15853;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 15854;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 15855;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 15856;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 15857;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 15858;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 15859;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 15860;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 15861;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 15862;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 15863;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 15864;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 15865;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 15866;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 15867;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 15868;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 15869;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 15870;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 15871;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 15872;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 15873;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 15874;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 15875;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 15876;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 15877;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 15878;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 15879;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 15880;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 15881;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 15882;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 15883;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 15884;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 15885;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 15886;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 15887;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 15888;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 15889;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 15890;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 15891;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 15892;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 15893;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 15894;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 15895;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 15896;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 15897;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 15898;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 15899;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 15900;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 15901;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 15902;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 15903;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 15904;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 15905;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 15906;
        /**
         * This shares its suffix with ActionBar_homeAsUpIndicator (15775) but is a different
         * constant, 15907.
         */
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 15907;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 15908;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 15909;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 15910;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 15911;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 15912;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 15913;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 15914;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 15915;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 15916;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 15917;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 15918;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 15919;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 15920;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 15921;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 15922;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 15923;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 15924;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 15925;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 15926;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 15927;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 15928;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 15929;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 15930;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 15931;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 15932;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 15933;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 15934;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 15935;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 15936;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 15937;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 15938;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 15939;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 15940;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 15941;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 15942;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 15943;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 15944;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 15945;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 15946;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 15947;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 15948;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 15949;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 15950;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 15951;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 15952;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 15953;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 15954;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 15955;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 15956;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 15957;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 15958;
        /**
         * srlClassicsSpinnerStyle appears under three groups with three values: BallPulseFooter
         * 15960, ClassicsFooter 15980 and ClassicsHeader 15998.
         */
        @StyleableRes
        public static final int BallPulseFooter_srlAnimatingColor = 15959;
        @StyleableRes
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 15960;
        @StyleableRes
        public static final int BallPulseFooter_srlNormalColor = 15961;
        /**
         * BezierRadarHeader_srlAccentColor (15962) and BezierRadarHeader_srlPrimaryColor (15964)
         * differ from the ClassicsFooter and ClassicsHeader constants with the same suffix.
         */
        @StyleableRes
        public static final int BezierRadarHeader_srlAccentColor = 15962;
        @StyleableRes
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 15963;
        @StyleableRes
        public static final int BezierRadarHeader_srlPrimaryColor = 15964;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 15965;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 15966;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 15967;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 15968;
        @StyleableRes
        public static final int BottomNavigationView_menu = 15969;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 15970;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 15971;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 15972;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 15973;
        /**
         * The Circle group has four consecutive values, 15974 to 15977. CircleImageView_name
         * follows at 15978 under its own prefix.
         */
        @StyleableRes
        public static final int Circle_circleBackground = 15974;
        @StyleableRes
        public static final int Circle_firstChildPosition = 15975;
        @StyleableRes
        public static final int Circle_isRotating = 15976;
        @StyleableRes
        public static final int Circle_rotateToCenter = 15977;
        @StyleableRes
        public static final int CircleImageView_name = 15978;
        /**
         * The ClassicsFooter group runs from 15979 to 15996, eighteen values in a row.
         */
        @StyleableRes
        public static final int ClassicsFooter_srlAccentColor = 15979;
        @StyleableRes
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 15980;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrow = 15981;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableArrowSize = 15982;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableMarginRight = 15983;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgress = 15984;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableProgressSize = 15985;
        @StyleableRes
        public static final int ClassicsFooter_srlDrawableSize = 15986;
        @StyleableRes
        public static final int ClassicsFooter_srlFinishDuration = 15987;
        @StyleableRes
        public static final int ClassicsFooter_srlPrimaryColor = 15988;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFailed = 15989;
        @StyleableRes
        public static final int ClassicsFooter_srlTextFinish = 15990;
        @StyleableRes
        public static final int ClassicsFooter_srlTextLoading = 15991;
        @StyleableRes
        public static final int ClassicsFooter_srlTextNothing = 15992;
        @StyleableRes
        public static final int ClassicsFooter_srlTextPulling = 15993;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRefreshing = 15994;
        @StyleableRes
        public static final int ClassicsFooter_srlTextRelease = 15995;
        @StyleableRes
        public static final int ClassicsFooter_srlTextSizeTitle = 15996;
        /**
         * The ClassicsHeader entries are not at a fixed offset from the ClassicsFooter ones.
         * srlAccentColor differs by 18 (15997 − 15979). srlFinishDuration differs by 19 (16006 −
         * 15987), because ClassicsHeader_srlEnableLastTime is placed before it. The header value
         * cannot be worked out from the footer value.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlAccentColor = 15997;
        @StyleableRes
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 15998;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrow = 15999;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableArrowSize = 16000;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableMarginRight = 16001;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgress = 16002;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableProgressSize = 16003;
        @StyleableRes
        public static final int ClassicsHeader_srlDrawableSize = 16004;
        /**
         * Of the two Classics groups, only ClassicsHeader has an srlEnableLastTime entry. Its
         * value, 16005, pushes each later header entry one higher than its footer counterpart's
         * offset would suggest.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlEnableLastTime = 16005;
        /**
         * This equals ClassicsHeader_srlAccentColor plus 9 (15997 + 9 = 16006). In the footer
         * group the same pair differs by 8 (15979 + 8 = 15987).
         */
        @StyleableRes
        public static final int ClassicsHeader_srlFinishDuration = 16006;
        @StyleableRes
        public static final int ClassicsHeader_srlPrimaryColor = 16007;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFailed = 16008;
        @StyleableRes
        public static final int ClassicsHeader_srlTextFinish = 16009;
        /**
         * The ClassicsHeader entries shown end with srlTextLoading at 16010. That is
         * ClassicsFooter_srlTextLoading (15991) plus 19, the same shift that applies after
         * srlEnableLastTime.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlTextLoading = 16010;
    }
}
