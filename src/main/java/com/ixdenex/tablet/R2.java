package com.ixdenex.tablet;
import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StringRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.DimenRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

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
        /**
         * The annotation lets lint flag places where a plain int or another resource type is
         * passed where a styleable index is expected. It does not change the value. The run starts
         * at 0x3e8b, and each following constant is exactly one higher than the one before it.
         */

        @StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 0x00003e8b;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 0x00003e8c;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 0x00003e8d;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 0x00003e8e;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 0x00003e8f;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 0x00003e90;
        @StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 0x00003e91;
        @StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 0x00003e92;
        /**
         * Numbering does not restart for a new prefix. ClassicsHeader_srlTextUpdate is 0x3e92, and
         * this first CollapsingToolbarLayout entry continues at 0x3e93. Each group is therefore
         * one contiguous run, and inserting or removing a name shifts the value of everything
         * after it.
         */

        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00003e93;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00003e94;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 0x00003e95;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00003e96;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00003e97;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00003e98;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00003e99;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00003e9a;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00003e9b;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00003e9c;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x00003e9d;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x00003e9e;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 0x00003e9f;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 0x00003ea0;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 0x00003ea1;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 0x00003ea2;
        /**
         * CollapsingToolbarLayout_Layout is its own prefix, separate from CollapsingToolbarLayout.
         * It follows the 15 CollapsingToolbarLayout entries, 0x3e93 through 0x3ea2, and these two
         * start at 0x3ea3.
         */

        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00003ea3;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00003ea4;
        /**
         * The entries of a group are not in alphabetical order, so re-sorting them would reassign
         * values.
         */

        @StyleableRes
        public static final int ColorStateListItem_android_color = 0x00003ea5;
        /**
         * ColorStateListItem_android_alpha at 0x3ea6 and ColorStateListItem_alpha at 0x3ea7 are
         * separate constants that differ only by the android_ prefix. Reading one in place of the
         * other reads a different slot.
         */

        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 0x00003ea6;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 0x00003ea7;
        /**
         * The CommonTabLayout group holds 37 entries, from 0x3ea8 through 0x3ecc. Every name keeps
         * the tl_ segment after the group prefix.
         */

        @StyleableRes
        public static final int CommonTabLayout_tl_background_normal = 0x00003ea8;
        @StyleableRes
        public static final int CommonTabLayout_tl_background_select = 0x00003ea9;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_color = 0x00003eaa;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_padding = 0x00003eab;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_width = 0x00003eac;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconGravity = 0x00003ead;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconHeight = 0x00003eae;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconMargin = 0x00003eaf;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconVisible = 0x00003eb0;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconWidth = 0x00003eb1;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_duration = 0x00003eb2;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_enable = 0x00003eb3;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 0x00003eb4;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_color = 0x00003eb5;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_corner_radius = 0x00003eb6;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_gravity = 0x00003eb7;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_height = 0x00003eb8;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 0x00003eb9;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_left = 0x00003eba;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_right = 0x00003ebb;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_top = 0x00003ebc;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_width = 0x00003ebd;
        /**
         * Names are case-sensitive and used as they stand. tl_mMsgUnSelectColor at 0x3ebe and
         * tl_msgColor at 0x3ebf are distinct constants.
         */

        @StyleableRes
        public static final int CommonTabLayout_tl_mMsgUnSelectColor = 0x00003ebe;
        @StyleableRes
        public static final int CommonTabLayout_tl_msgColor = 0x00003ebf;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_divider = 0x00003ec0;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_padding = 0x00003ec1;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_space_equal = 0x00003ec2;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_width = 0x00003ec3;
        @StyleableRes
        public static final int CommonTabLayout_tl_textAllCaps = 0x00003ec4;
        @StyleableRes
        public static final int CommonTabLayout_tl_textBold = 0x00003ec5;
        @StyleableRes
        public static final int CommonTabLayout_tl_textMarginBottom = 0x00003ec6;
        @StyleableRes
        public static final int CommonTabLayout_tl_textSelectColor = 0x00003ec7;
        @StyleableRes
        public static final int CommonTabLayout_tl_textUnselectColor = 0x00003ec8;
        @StyleableRes
        public static final int CommonTabLayout_tl_textsize = 0x00003ec9;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_color = 0x00003eca;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_gravity = 0x00003ecb;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_height = 0x00003ecc;
        @StyleableRes
        public static final int CompoundButton_android_button = 0x00003ecd;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 0x00003ece;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 0x00003ecf;
        /**
         * These android_ entries come before the rest of the group and are not alphabetical:
         * orientation, maxWidth, maxHeight, minWidth, minHeight. Sorting them would move every
         * later value in the group.
         */

        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 0x00003ed0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 0x00003ed1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 0x00003ed2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 0x00003ed3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 0x00003ed4;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00003ed5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 0x00003ed6;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x00003ed7;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 0x00003ed8;
        /**
         * This name has no layout_ segment, unlike its neighbours, so a lookup that builds names
         * with layout_ in front will not find it.
         */

        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00003ed9;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00003eda;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00003edb;
        /**
         * Each side has both a _creator constant and one or more _to...Of constants with their own
         * values. For the baseline side these are 0x3edc and 0x3edd.
         */

        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x00003edc;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x00003edd;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x00003ede;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x00003edf;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00003ee0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x00003ee1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00003ee2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00003ee3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00003ee4;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00003ee5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00003ee6;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00003ee7;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00003ee8;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00003ee9;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00003eea;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00003eeb;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00003eec;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00003eed;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00003eee;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00003eef;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00003ef0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00003ef1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00003ef2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00003ef3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00003ef4;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00003ef5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00003ef6;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00003ef7;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00003ef8;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00003ef9;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00003efa;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00003efb;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00003efc;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00003efd;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00003efe;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00003eff;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00003f00;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00003f01;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00003f02;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00003f03;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00003f04;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00003f05;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00003f06;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00003f07;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00003f08;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00003f09;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00003f0a;
        /**
         * This is the last of the 60 ConstraintLayout_Layout entries, which run from 0x3ed0
         * through 0x3f0b.
         */

        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00003f0b;
        /**
         * The placeholder prefix forms its own two-entry group, 0x3f0c and 0x3f0d, between
         * ConstraintLayout_Layout and ConstraintSet.
         */

        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 0x00003f0c;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00003f0d;
        /**
         * ConstraintSet repeats many suffixes from ConstraintLayout_Layout but has its own values.
         * For example, ConstraintLayout_Layout_layout_constrainedHeight is 0x3eda, while
         * ConstraintSet_layout_constrainedHeight is 0x3f25. Constants with matching suffixes are
         * not interchangeable. This group holds 72 entries, from 0x3f0e through 0x3f55.
         */

        @StyleableRes
        public static final int ConstraintSet_android_orientation = 0x00003f0e;
        /**
         * Each android_orientation constant belongs to its own group.
         * ConstraintSet_android_orientation is 0x3f0e, and
         * ConstraintLayout_Layout_android_orientation is 0x3ed0.
         */

        @StyleableRes
        public static final int ConstraintSet_android_id = 0x00003f0f;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 0x00003f10;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 0x00003f11;
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 0x00003f12;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 0x00003f13;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 0x00003f14;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 0x00003f15;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 0x00003f16;
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 0x00003f17;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 0x00003f18;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 0x00003f19;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 0x00003f1a;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 0x00003f1b;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 0x00003f1c;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 0x00003f1d;
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 0x00003f1e;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 0x00003f1f;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 0x00003f20;
        /**
         * marginStart and marginEnd sit after rotationY, not beside the other margins. Moving them
         * next to marginLeft would shift the values of everything after them.
         */

        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 0x00003f21;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 0x00003f22;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 0x00003f23;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 0x00003f24;
        /**
         * In ConstraintSet the names go straight from the group prefix to layout_, with no second
         * Layout segment. This differs from the ConstraintLayout_Layout_layout_ form above.
         */

        @StyleableRes
        public static final int ConstraintSet_layout_constrainedHeight = 0x00003f25;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedWidth = 0x00003f26;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00003f27;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00003f28;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x00003f29;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00003f2a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00003f2b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircle = 0x00003f2c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x00003f2d;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x00003f2e;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00003f2f;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00003f30;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00003f31;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00003f32;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_end = 0x00003f33;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00003f34;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_default = 0x00003f35;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_max = 0x00003f36;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_min = 0x00003f37;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00003f38;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00003f39;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00003f3a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00003f3b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x00003f3c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00003f3d;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00003f3e;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_creator = 0x00003f3f;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00003f40;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00003f41;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00003f42;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00003f43;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 0x00003f44;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00003f45;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00003f46;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00003f47;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00003f48;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x00003f49;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 0x00003f4a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 0x00003f4b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 0x00003f4c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x00003f4d;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 0x00003f4e;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 0x00003f4f;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 0x00003f50;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 0x00003f51;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 0x00003f52;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 0x00003f53;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 0x00003f54;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 0x00003f55;
        /**
         * CoordinatorLayout has two entries, and CoordinatorLayout_Layout follows with seven, from
         * 0x3f58 through 0x3f5e.
         */

        @StyleableRes
        public static final int CoordinatorLayout_keylines = 0x00003f56;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 0x00003f57;
        /**
         * Within one group, layout_gravity carries the android_ prefix while layout_anchorGravity
         * does not. The prefix is part of the name and must be kept when the constant is
         * referenced.
         */

        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00003f58;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00003f59;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00003f5a;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00003f5b;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00003f5c;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00003f5d;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00003f5e;
        @StyleableRes
        public static final int CustomInputEditText_isClickRight = 0x00003f5f;
        @StyleableRes
        public static final int CustomInputEditText_isShowIcon = 0x00003f60;
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 0x00003f61;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 0x00003f62;
        @StyleableRes
        public static final int DesignTheme_textColorError = 0x00003f63;
        /**
         * This unprefixed orientation, 0x3f64, is a different constant from every
         * android_orientation entry above.
         */

        @StyleableRes
        public static final int DrawableCenterTextView_orientation = 0x00003f64;
        /**
         * DrawableSizeEditView uses edit_drawable_* names. DrawableSizeTextView below uses
         * drawable* names with the same five roles and different values. For example, the sizes
         * entry is 0x3f68 here and 0x3f6d there.
         */

        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_bottom = 0x00003f65;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_left = 0x00003f66;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_right = 0x00003f67;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_sizes = 0x00003f68;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_top = 0x00003f69;
        /**
         * Several groups share attribute suffixes such as drawableLeft, orientation and alpha, but
         * each constant is tied to its own group prefix and value.
         */

        @StyleableRes
        public static final int DrawableSizeTextView_drawableBottom = 0x00003f6a;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableLeft = 0x00003f6b;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableRight = 0x00003f6c;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableSizes = 0x00003f6d;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableTop = 0x00003f6e;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00003f6f;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00003f70;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 0x00003f71;
        /**
         * This is the last entry of the run. From 0x3e8b through 0x3f72 there are 232 constants
         * with no gap and no repeat. A constant added at the end would take 0x3f73 to keep the run
         * unbroken.
         */

        @StyleableRes
        public static final int DrawerArrowToggle_color = 0x00003f72;
        /**
         * Each styleable field is named after its owner, then an underscore, then the attribute. A
         * name like SmartRefreshLayout_srlHeaderInsetStart belongs to the SmartRefreshLayout
         * group. The StyleableRes annotation lets lint flag a style or other non-styleable int
         * passed where one of these is expected.
         */

        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 16499;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 16500;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 16501;
        @StyleableRes
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 16502;
        @StyleableRes
        public static final int SmartRefreshLayout_srlPrimaryColor = 16503;
        @StyleableRes
        public static final int SmartRefreshLayout_srlReboundDuration = 16504;
        /**
         * Values run upward across owner groups: SmartRefreshLayout ends at 16504 and
         * SnackbarLayout starts at 16507. Any new or moved field needs a number no other field in
         * this class uses, because equal values cannot be told apart in a switch or lookup.
         */

        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 16507;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 16508;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 16509;
        /**
         * The Spinner numbers do not follow the order written here. dropDownWidth is 16513, but
         * entries, popupBackground and prompt take 16510 to 16512, and popupTheme is 16514. Code
         * must read the values, not infer them from where the line sits. Sorting these lines
         * changes nothing, and renumbering them changes meaning.
         */

        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 16513;
        @StyleableRes
        public static final int Spinner_android_entries = 16510;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 16511;
        @StyleableRes
        public static final int Spinner_android_prompt = 16512;
        @StyleableRes
        public static final int Spinner_popupTheme = 16514;
        /**
         * In SwitchCompat, textOn is 16515 and comes before textOff at 16516. The group covers
         * 16515 through 16528, fourteen fields. Fields with the android_ prefix take the lowest
         * numbers in the group, and the unprefixed ones follow.
         */

        @StyleableRes
        public static final int SwitchCompat_android_textOff = 16516;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 16515;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 16517;
        @StyleableRes
        public static final int SwitchCompat_showText = 16518;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 16519;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 16520;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 16521;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 16522;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 16523;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 16524;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 16525;
        @StyleableRes
        public static final int SwitchCompat_track = 16526;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 16527;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 16528;
        @StyleableRes
        public static final int TabItem_android_icon = 16529;
        @StyleableRes
        public static final int TabItem_android_layout = 16530;
        @StyleableRes
        public static final int TabItem_android_text = 16531;
        @StyleableRes
        public static final int TabLayout_tabBackground = 16532;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 16533;
        @StyleableRes
        public static final int TabLayout_tabGravity = 16534;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 16535;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 16536;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 16537;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 16538;
        @StyleableRes
        public static final int TabLayout_tabMode = 16539;
        @StyleableRes
        public static final int TabLayout_tabPadding = 16540;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 16541;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 16542;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 16543;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 16544;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 16545;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 16546;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 16547;
        /**
         * The TextAppearance group spans 16548 to 16560, thirteen fields. The numbers follow
         * neither the written order nor the alphabet. For example, textSize is 16548, typeface is
         * 16549 and textStyle is 16550, while fontFamily is 16558.
         */

        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 16558;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 16554;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 16555;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 16556;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 16557;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 16551;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 16552;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 16553;
        /**
         * android_textSize holds the lowest number in its group, 16548, although it is listed
         * ninth.
         */

        @StyleableRes
        public static final int TextAppearance_android_textSize = 16548;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 16550;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 16549;
        /**
         * fontFamily (16559) and android_fontFamily (16558) are separate fields one apart. The
         * android_ prefix is part of the name and marks a different attribute, so treating them as
         * the same field would read the wrong entry.
         */

        @StyleableRes
        public static final int TextAppearance_fontFamily = 16559;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 16560;
        /**
         * TextInputLayout's android_textColorHint is 16561 and android_hint is 16562. As in the
         * other groups, the prefixed attributes come first, and the remaining fields count up from
         * 16563 to 16576.
         */

        @StyleableRes
        public static final int TextInputLayout_android_hint = 16562;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 16561;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 16563;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 16564;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 16565;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 16566;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 16567;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 16568;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 16569;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 16570;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 16571;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 16572;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 16573;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 16574;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 16575;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 16576;
        /**
         * Themes_PagerIndicatorStyle and Themes_SliderStyle are one apart, at 16577 and 16578.
         * These names are kept exactly as they stand, since any code that references them compiles
         * against these exact identifiers.
         */

        @StyleableRes
        public static final int Themes_PagerIndicatorStyle = 16577;
        @StyleableRes
        public static final int Themes_SliderStyle = 16578;
        @StyleableRes
        public static final int TitleDialogLayout_dialog_title = 16579;
        @StyleableRes
        public static final int TitleLayout_title = 16580;
        /**
         * The Toolbar group covers 16581 to 16609, twenty-nine fields in a row. Only its two
         * android_ attributes, gravity and minHeight, open the range. Everything after them
         * follows the written order.
         */

        @StyleableRes
        public static final int Toolbar_android_gravity = 16581;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 16582;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 16583;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 16584;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 16585;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 16586;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 16587;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 16588;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 16589;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 16590;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 16591;
        @StyleableRes
        public static final int Toolbar_logo = 16592;
        @StyleableRes
        public static final int Toolbar_logoDescription = 16593;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 16594;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 16595;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 16596;
        @StyleableRes
        public static final int Toolbar_popupTheme = 16597;
        @StyleableRes
        public static final int Toolbar_subtitle = 16598;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 16599;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 16600;
        @StyleableRes
        public static final int Toolbar_title = 16601;
        @StyleableRes
        public static final int Toolbar_titleMargin = 16602;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 16603;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 16604;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 16605;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 16606;
        @StyleableRes
        public static final int Toolbar_titleMargins = 16607;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 16608;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 16609;
        /**
         * TwoLevelHeader counts from 16610 to 16619, and here the numbers do follow the written
         * order.
         */

        @StyleableRes
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 16610;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableRefresh = 16611;
        @StyleableRes
        public static final int TwoLevelHeader_srlEnableTwoLevel = 16612;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorDuration = 16613;
        /**
         * srlFloorRage (16614) and srlFloorRate (16615) are two separate fields with adjacent
         * values. The same goes for srlMaxRage and srlMaxRate, and for srlRefreshRage and
         * srlRefreshRate. Renaming one of a pair to match the other would cause a duplicate-field
         * compile error.
         */

        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRage = 16614;
        @StyleableRes
        public static final int TwoLevelHeader_srlFloorRate = 16615;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRage = 16616;
        @StyleableRes
        public static final int TwoLevelHeader_srlMaxRate = 16617;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRage = 16618;
        @StyleableRes
        public static final int TwoLevelHeader_srlRefreshRate = 16619;
        @StyleableRes
        public static final int VerticalTabLayout_indicator_color = 16620;
        @StyleableRes
        public static final int VerticalTabLayout_indicator_corners = 16621;
        @StyleableRes
        public static final int VerticalTabLayout_indicator_gravity = 16622;
        @StyleableRes
        public static final int VerticalTabLayout_indicator_width = 16623;
        @StyleableRes
        public static final int VerticalTabLayout_tab_height = 16624;
        @StyleableRes
        public static final int VerticalTabLayout_tab_margin = 16625;
        @StyleableRes
        public static final int VerticalTabLayout_tab_mode = 16626;
        /**
         * In the View group, android_theme is 16627 and sits below android_focusable at 16628.
         * paddingEnd, paddingStart and theme then follow at 16629 to 16631. View_theme and
         * View_android_theme are separate fields.
         */

        @StyleableRes
        public static final int View_android_focusable = 16628;
        @StyleableRes
        public static final int View_android_theme = 16627;
        @StyleableRes
        public static final int View_paddingEnd = 16629;
        @StyleableRes
        public static final int View_paddingStart = 16630;
        @StyleableRes
        public static final int View_theme = 16631;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 16632;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 16633;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 16634;
        /**
         * In ViewStubCompat, android_layout is 16636 and comes before android_inflatedId at 16637,
         * although the written order is reversed.
         */

        @StyleableRes
        public static final int ViewStubCompat_android_id = 16635;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 16637;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 16636;
        /**
         * The ucrop fields keep their lowercase prefix exactly as written, because callers refer
         * to them by these full names. They take the highest numbers in this class, 16638 to
         * 16653.
         */

        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 16638;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 16639;
        @StyleableRes
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 16640;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 16641;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 16642;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 16643;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_dimmed_color = 16644;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_color = 16645;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 16646;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_color = 16647;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_column_count = 16648;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_row_count = 16649;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 16650;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_frame = 16651;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_grid = 16652;
        @StyleableRes
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 16653;
    }

    /**
     * Resource style identifiers.
     */

    public static final class style {
        /**
         * Style fields follow the same rules as the styleable ones: they are literal constants
         * copied into callers, with one number per name. The StyleRes annotation lets lint catch a
         * styleable or other int passed where a style is expected. The numbers shown here run from
         * 15293 to 15388.
         */

        @StyleRes
        public static final int AlertDialog_AppCompat = 15293;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 15294;
        @StyleRes
        public static final int AndroidImageSlider_Attractive_Rect_Blue = 15295;
        @StyleRes
        public static final int AndroidImageSlider_Corner_Oval_Orange = 15296;
        @StyleRes
        public static final int AndroidImageSlider_Magnifier_Oval_Black = 15297;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 15298;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 15299;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 15300;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 15301;
        /**
         * AppTheme (15302) and AppTheme_NoBar (15303) are the only style names here without a
         * library-style prefix.
         */

        @StyleRes
        public static final int AppTheme = 15302;
        @StyleRes
        public static final int AppTheme_NoBar = 15303;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 15304;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 15305;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 15306;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 15307;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 15308;
        /**
         * Base_DialogWindowTitleBackground_AppCompat is 15310, one above
         * Base_DialogWindowTitle_AppCompat at 15309, even though it is listed first.
         */

        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 15310;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 15309;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 15311;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 15312;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 15313;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 15314;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 15315;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 15316;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 15317;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 15318;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 15319;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 15320;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 15321;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 15322;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 15323;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 15324;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 15325;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 15326;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 15327;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 15328;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 15329;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 15330;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 15331;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 15332;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 15333;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 15334;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 15335;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 15336;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 15337;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 15338;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 15339;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 15340;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 15341;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 15342;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 15343;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 15344;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 15345;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 15346;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 15347;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 15348;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 15349;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 15350;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 15351;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 15352;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 15353;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 15354;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 15355;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 15356;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 15357;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 15358;
        @StyleRes
        public static final int Base_Theme_AppCompat = 15359;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 15360;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 15361;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge is 15365, after the three Dialog_ variants at 15362
         * to 15364, even though it is listed before them. Base_Theme_AppCompat_Dialog itself stays
         * at 15361.
         */

        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 15365;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 15362;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 15363;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 15364;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 15366;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 15367;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 15368;
        /**
         * The Light variant repeats the same pattern. Base_Theme_AppCompat_Light_DialogWhenLarge
         * is 15372, after Light_Dialog_Alert, Light_Dialog_FixedSize and Light_Dialog_MinWidth at
         * 15369 to 15371.
         */

        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 15372;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 15369;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 15370;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 15371;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 15373;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 15374;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 15375;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 15376;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 15377;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 15378;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 15379;
        @StyleRes
        public static final int Base_V14_Widget_Design_AppBarLayout = 15380;
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 15385 and comes after the four Base_V21_Theme
         * entries (15381 to 15384). Base_V21_Widget_Design_AppBarLayout follows at 15386.
         */

        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 15385;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 15381;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 15382;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 15383;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 15384;
        @StyleRes
        public static final int Base_V21_Widget_Design_AppBarLayout = 15386;
        /**
         * The two Base_V22 entries, 15387 and 15388, are the highest style numbers in this class.
         */

        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 15387;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 15388;
        /**
         * This is the lowest value in the block; everything else counts up from it.
         */

        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 15389;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 15390;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 15391;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 15392;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 15393;
        @StyleRes
        public static final int Base_V26_Widget_Design_AppBarLayout = 15394;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 15395;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 15396;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 15397;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 15398;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 15399;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 15400;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 15401;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 15402;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 15403;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 15404;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 15405;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 15406;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 15407;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 15408;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 15409;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 15410;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 15411;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 15412;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 15413;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 15414;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 15415;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 15416;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 15417;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 15418;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 15419;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 15420;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 15421;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 15422;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 15423;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 15424;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 15425;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 15426;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 15427;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 15428;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 15429;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 15430;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 15431;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 15432;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 15433;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 15434;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 15435;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 15436;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 15437;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 15438;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 15439;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 15440;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 15441;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 15442;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 15443;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 15444;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 15445;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 15446;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 15447;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 15448;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 15449;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 15450;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 15451;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 15452;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 15453;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 15454;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 15455;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 15456;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 15457;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 15458;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 15459;
        @StyleRes
        public static final int Base_Widget_Design_AppBarLayout = 15460;
        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 15461;
        /**
         * CallMsgRbStyle starts a run of names that differ in form from the Base_ entries above.
         * The numbering still continues without a break, so the value sequence does not depend on
         * the naming scheme.
         */

        @StyleRes
        public static final int CallMsgRbStyle = 15462;
        @StyleRes
        public static final int CheckBox = 15463;
        @StyleRes
        public static final int DialogTheme = 15464;
        @StyleRes
        public static final int HeadTakeOutRadioButtonStyle2 = 15465;
        @StyleRes
        public static final int HeadTakeOutRadioButtonStyleLeft = 15466;
        @StyleRes
        public static final int HeadTakeOutRadioButtonStyleMiddle = 15467;
        @StyleRes
        public static final int HeadTakeOutRadioButtonStyleRight = 15468;
        @StyleRes
        public static final int Loading = 15469;
        @StyleRes
        public static final int MyDialogStyle = 15470;
        @StyleRes
        public static final int MyDialogTheme = 15471;
        @StyleRes
        public static final int NormalTabTextAppearance = 15472;
        @StyleRes
        public static final int Platform_AppCompat = 15473;
        @StyleRes
        public static final int Platform_AppCompat_Light = 15474;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 15475;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 15476;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 15477;
        @StyleRes
        public static final int Platform_V21_AppCompat = 15478;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 15479;
        @StyleRes
        public static final int Platform_V25_AppCompat = 15480;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 15481;
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 15482;
        @StyleRes
        public static final int PopWindowAnimStyle = 15483;
        @StyleRes
        public static final int RefundDialogTheme = 15484;
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 15485;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 15486;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 15487;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 15488;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 15489;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 15490;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 15491;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 15492;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 15493;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 15494;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 15495;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 15496;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 15497;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 15498;
        @StyleRes
        public static final int SettingRadioButtonStyle2 = 15499;
        @StyleRes
        public static final int SplashTheme = 15500;
        @StyleRes
        public static final int StateTextStyle = 15501;
        @StyleRes
        public static final int TabLayoutTextStyle = 15502;
        @StyleRes
        public static final int TextAppearance_AppCompat = 15503;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 15504;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 15505;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 15506;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 15507;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 15508;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 15509;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 15510;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 15511;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 15512;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 15513;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 15514;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 15515;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 15516;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 15517;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 15518;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 15519;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 15520;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 15521;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 15522;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 15523;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 15524;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 15525;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 15526;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 15527;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 15528;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 15529;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 15530;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 15531;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 15532;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 15533;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 15534;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 15535;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 15536;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 15537;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 15538;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 15539;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 15540;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 15541;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 15542;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 15543;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 15544;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 15545;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 15546;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 15547;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 15548;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 15549;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 15550;
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 15551;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 15552;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 15553;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 15554;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 15555;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 15556;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 15557;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 15558;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 15559;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 15560;
        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 15561;
        @StyleRes
        public static final int TextAppearance_Design_Counter = 15562;
        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 15563;
        @StyleRes
        public static final int TextAppearance_Design_Error = 15564;
        @StyleRes
        public static final int TextAppearance_Design_Hint = 15565;
        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 15566;
        @StyleRes
        public static final int TextAppearance_Design_Tab = 15567;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 15568;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 15569;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 15570;
        /**
         * Theme_ entries come before ThemeOverlay_ entries even though 'O' sorts before '_' in
         * ASCII. The order of the fields is therefore not a plain character sort, so do not rely
         * on one when locating a name.
         */

        @StyleRes
        public static final int Theme_AppCompat = 15571;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 15572;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 15573;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 15574;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 15575;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 15576;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 15577;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 15578;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 15579;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 15580;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 15581;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 15582;
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 15583;
        @StyleRes
        public static final int Theme_AppCompat_Light = 15584;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 15585;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 15586;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 15587;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 15588;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 15589;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 15590;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 15591;
        @StyleRes
        public static final int Theme_Design = 15592;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 15593;
        @StyleRes
        public static final int Theme_Design_Light = 15594;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 15595;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 15596;
        @StyleRes
        public static final int Theme_Design_NoActionBar = 15597;
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 15598;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 15599;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 15600;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 15601;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 15602;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 15603;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 15604;
        @StyleRes
        public static final int Transparent = 15605;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 15606;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 15607;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 15608;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 15609;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 15610;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 15611;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 15612;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 15613;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 15614;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 15615;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 15616;
        @StyleRes
        public static final int Widget_AppCompat_Button = 15617;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 15618;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 15619;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 15620;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 15621;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 15622;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 15623;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 15624;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 15625;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 15626;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 15627;
        /**
         * This is the highest value in the block. Any added entry needs a number not already used
         * above; reusing one would make two names compare equal.
         */

        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 15628;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 15629;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 15630;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 15631;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 15632;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 15633;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 15634;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 15635;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 15636;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 15637;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 15638;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 15639;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 15640;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 15641;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 15642;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 15643;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 15644;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 15645;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 15646;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 15647;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 15648;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 15649;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 15650;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 15651;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 15652;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 15653;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 15654;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 15655;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 15656;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 15657;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 15658;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 15659;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 15660;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 15661;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 15662;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 15663;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 15664;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 15665;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 15666;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 15667;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 15668;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 15669;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 15670;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 15671;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 15672;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 15673;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 15674;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 15675;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 15676;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 15677;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 15678;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 15679;
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 15680;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 15681;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 15682;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 15683;
        @StyleRes
        public static final int Widget_Design_CoordinatorLayout = 15684;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 15685;
        @StyleRes
        public static final int Widget_Design_NavigationView = 15686;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 15687;
        @StyleRes
        public static final int Widget_Design_Snackbar = 15688;
        @StyleRes
        public static final int Widget_Design_TabLayout = 15689;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 15690;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 15691;
        /**
         * The lower-case names start here, at 15692, right after Widget_Support_CoordinatorLayout
         * at 15691. In ASCII every upper-case initial sorts before every lower-case one, so all
         * Widget_ fields come first.
         */

        @StyleRes
        public static final int addRadioButtonStyle = 15692;
        @StyleRes
        public static final int bar_group = 15693;
        @StyleRes
        public static final int base_back_text = 15694;
        @StyleRes
        public static final int base_bg_dialog_title = 15695;
        @StyleRes
        public static final int base_bg_title = 15696;
        @StyleRes
        public static final int base_dialog_payback = 15697;
        @StyleRes
        public static final int base_grey_btn = 15698;
        @StyleRes
        public static final int base_text_32 = 15699;
        @StyleRes
        public static final int base_text_34 = 15700;
        @StyleRes
        public static final int base_text_36 = 15701;
        @StyleRes
        public static final int base_title_text = 15702;
        @StyleRes
        public static final int base_yellow_btn = 15703;
        @StyleRes
        public static final int btn_reserve_top = 15704;
        @StyleRes
        public static final int common_choose_input = 15705;
        @StyleRes
        public static final int common_dialog = 15706;
        @StyleRes
        public static final int common_one_text_dialog = 15707;
        @StyleRes
        public static final int dialog = 15708;
        @StyleRes
        public static final int dialog_black = 15709;
        @StyleRes
        public static final int dialog_payback = 15710;
        @StyleRes
        public static final int dialog_text = 15711;
        @StyleRes
        public static final int dish_pay_keyboard_item = 15712;
        @StyleRes
        public static final int divider_h = 15713;
        @StyleRes
        public static final int goods_manger_title = 15714;
        @StyleRes
        public static final int koubei_detail_lrtext = 15715;
        @StyleRes
        public static final int koubei_detail_lrtext2 = 15716;
        @StyleRes
        public static final int koubei_order_list_lrtext = 15717;
        @StyleRes
        public static final int loading_dialog = 15718;
        @StyleRes
        public static final int login_dialog = 15719;
        @StyleRes
        public static final int login_dialog_base = 15720;
        @StyleRes
        public static final int member_bing_et_small = 15721;
        @StyleRes
        public static final int member_checkbox = 15722;
        @StyleRes
        public static final int member_et = 15723;
        @StyleRes
        public static final int report_check_bigtext = 15724;
        @StyleRes
        public static final int reserve_fix_item = 15725;
        @StyleRes
        public static final int reserve_fix_item_RadioGroup = 15726;
        @StyleRes
        public static final int reserve_fix_item_edittext = 15727;
        @StyleRes
        public static final int reserve_fix_item_text = 15728;
        @StyleRes
        public static final int reserve_fix_item_text_common = 15729;
        @StyleRes
        public static final int reserve_history_item_text = 15730;
        @StyleRes
        public static final int reserve_list_text = 15731;
        @StyleRes
        public static final int reserve_list_text_helper = 15732;
        @StyleRes
        public static final int reserve_list_text_notes = 15733;
        @StyleRes
        public static final int reserve_num_keyboard = 15734;
        @StyleRes
        public static final int reserve_num_keyboard_base = 15735;
        @StyleRes
        public static final int reserve_text = 15736;
        @StyleRes
        public static final int reserve_text_common = 15737;
        @StyleRes
        public static final int reserve_text_p12 = 15738;
        /**
         * search_Login_styles sorts after reserve_text_p12 and before search_keyboard_key. The
         * capital 'L' in the second word sorts before 'k', which places it first among the search_
         * fields.
         */

        @StyleRes
        public static final int search_Login_styles = 15739;
        @StyleRes
        public static final int search_keyboard_key = 15740;
        @StyleRes
        public static final int search_keyboard_key_sub = 15741;
        @StyleRes
        public static final int search_keyboard_line_horizontal = 15742;
        @StyleRes
        public static final int search_keyboard_line_vertical = 15743;
        @StyleRes
        public static final int shift_item = 15744;
        @StyleRes
        public static final int statistic_list_text = 15745;
        @StyleRes
        public static final int stock_bar_text = 15746;
        @StyleRes
        public static final int table_operation_text = 15747;
        @StyleRes
        public static final int text_yes_no = 15748;
        @StyleRes
        public static final int transcutestyle = 15749;
        @StyleRes
        public static final int turn_on = 15750;
        @StyleRes
        public static final int turn_on_or_off = 15751;
        @StyleRes
        public static final int turn_on_or_off_txt = 15752;
        @StyleRes
        public static final int ucrop_ImageViewWidgetIcon = 15753;
        @StyleRes
        public static final int ucrop_TextViewCropAspectRatio = 15754;
        @StyleRes
        public static final int ucrop_TextViewWidgetText = 15755;
        @StyleRes
        public static final int ucrop_WrapperIconState = 15756;
        @StyleRes
        public static final int ucrop_WrapperRotateButton = 15757;
        @StyleRes
        public static final int updateDialogStyle = 15758;
        /**
         * Last style constant. Adding a field anywhere except at the end of its ASCII position
         * shifts the values of every field after it. Any class holding the old inlined numbers
         * then has to be recompiled to stay in step.
         */

        @StyleRes
        public static final int view_null_h = 15759;
    }

    /**
     * 199 string constants run from 10583 to 10781 (10781 - 10583 + 1 = 199). Each value is one
     * more than the one above, so there are no gaps and no two fields share a number. Keep that
     * run intact when adding or removing a field.
     */

    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 10583;
        @StringRes
        public static final int abc_action_bar_up_description = 10584;
        @StringRes
        public static final int abc_action_menu_overflow_description = 10585;
        @StringRes
        public static final int abc_action_mode_done = 10586;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 10587;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 10588;
        @StringRes
        public static final int abc_capital_off = 10589;
        @StringRes
        public static final int abc_capital_on = 10590;
        @StringRes
        public static final int abc_font_family_body_1_material = 10591;
        @StringRes
        public static final int abc_font_family_body_2_material = 10592;
        @StringRes
        public static final int abc_font_family_button_material = 10593;
        @StringRes
        public static final int abc_font_family_caption_material = 10594;
        @StringRes
        public static final int abc_font_family_display_1_material = 10595;
        @StringRes
        public static final int abc_font_family_display_2_material = 10596;
        @StringRes
        public static final int abc_font_family_display_3_material = 10597;
        @StringRes
        public static final int abc_font_family_display_4_material = 10598;
        @StringRes
        public static final int abc_font_family_headline_material = 10599;
        @StringRes
        public static final int abc_font_family_menu_material = 10600;
        @StringRes
        public static final int abc_font_family_subhead_material = 10601;
        @StringRes
        public static final int abc_font_family_title_material = 10602;
        @StringRes
        public static final int abc_search_hint = 10603;
        @StringRes
        public static final int abc_searchview_description_clear = 10604;
        @StringRes
        public static final int abc_searchview_description_query = 10605;
        @StringRes
        public static final int abc_searchview_description_search = 10606;
        @StringRes
        public static final int abc_searchview_description_submit = 10607;
        @StringRes
        public static final int abc_searchview_description_voice = 10608;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 10609;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 10610;
        @StringRes
        public static final int abc_toolbar_collapse_description = 10611;
        @StringRes
        public static final int about_URL = 10612;
        @StringRes
        public static final int about_address = 10613;
        @StringRes
        public static final int about_text = 10614;
        @StringRes
        public static final int about_textone = 10615;
        @StringRes
        public static final int about_texttwo = 10616;
        @StringRes
        public static final int about_us_alipay = 10617;
        @StringRes
        public static final int about_us_appdown = 10618;
        @StringRes
        public static final int about_us_taobao = 10619;
        @StringRes
        public static final int about_us_weixin = 10620;
        @StringRes
        public static final int account_info = 10621;
        @StringRes
        public static final int account_with_num = 10622;
        @StringRes
        public static final int accounts_manager = 10623;
        /**
         * Values rise in the ASCII order of the field names, not in case-insensitive order.
         * addPromotion (10624) and addPromotion_attribute (10625) come before add_goods (10626)
         * because 'P' (0x50) sorts before '_' (0x5F). A new field has to follow the same ordering
         * for the values to stay ascending by name.
         */

        @StringRes
        public static final int addPromotion = 10624;
        @StringRes
        public static final int addPromotion_attribute = 10625;
        @StringRes
        public static final int add_goods = 10626;
        @StringRes
        public static final int add_goods_code_rule = 10627;
        @StringRes
        public static final int add_property_sort = 10628;
        @StringRes
        public static final int add_sort = 10629;
        @StringRes
        public static final int add_stock = 10630;
        @StringRes
        public static final int additional_tips = 10631;
        @StringRes
        public static final int address_not_delivery = 10632;
        @StringRes
        public static final int agree = 10633;
        @StringRes
        public static final int agreeandpush = 10634;
        @StringRes
        public static final int ai_delete_img_tips = 10635;
        @StringRes
        public static final int ai_image_delete_cancel = 10636;
        @StringRes
        public static final int ai_image_delete_failed = 10637;
        @StringRes
        public static final int ai_image_delete_ing = 10638;
        @StringRes
        public static final int ai_image_delete_success = 10639;
        @StringRes
        public static final int ai_order_paytime_title = 10640;
        @StringRes
        public static final int ai_recognition_about = 10641;
        @StringRes
        public static final int ai_recognition_add = 10642;
        @StringRes
        public static final int ai_title_tip = 10643;
        @StringRes
        public static final int alipay_setting = 10644;
        @StringRes
        public static final int all_batch = 10645;
        @StringRes
        public static final int all_goods = 10646;
        @StringRes
        public static final int already_reserved = 10647;
        @StringRes
        public static final int already_reserved_by_person = 10648;
        @StringRes
        public static final int already_rush_food = 10649;
        @StringRes
        public static final int already_serve_order = 10650;
        @StringRes
        public static final int android_animations_lib_name = 10651;
        @StringRes
        public static final int app_exit = 10652;
        @StringRes
        public static final int app_name = 10653;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 10654;
        @StringRes
        public static final int apply_for_buy = 10655;
        @StringRes
        public static final int async = 10656;
        @StringRes
        public static final int attribute_count = 10657;
        @StringRes
        public static final int attribute_hint = 10658;
        @StringRes
        public static final int attribute_name = 10659;
        @StringRes
        public static final int attribute_sort = 10660;
        @StringRes
        public static final int auto_clear_table_fail = 10661;
        @StringRes
        public static final int auto_clear_table_success = 10662;
        @StringRes
        public static final int back_money = 10663;
        @StringRes
        public static final int back_password = 10664;
        @StringRes
        public static final int back_password_des = 10665;
        @StringRes
        public static final int back_reason = 10666;
        @StringRes
        public static final int back_reason_des = 10667;
        @StringRes
        public static final int back_ticket = 10668;
        @StringRes
        public static final int backup = 10669;
        @StringRes
        public static final int base_main_deliver = 10670;
        @StringRes
        public static final int base_no_network = 10671;
        @StringRes
        public static final int base_open_scan_success = 10672;
        @StringRes
        public static final int base_sd_card_un_use = 10673;
        @StringRes
        public static final int batch_deletion = 10674;
        @StringRes
        public static final int batch_num = 10675;
        @StringRes
        public static final int batch_replace = 10676;
        @StringRes
        public static final int bind_agreement = 10677;
        @StringRes
        public static final int bind_fws_with_name = 10678;
        @StringRes
        public static final int bind_table_people_num = 10679;
        @StringRes
        public static final int bind_table_sure = 10680;
        @StringRes
        public static final int blendpay_bar = 10681;
        @StringRes
        public static final int bonus = 10682;
        @StringRes
        public static final int bottom_sheet_behavior = 10683;
        @StringRes
        public static final int box_price1 = 10684;
        @StringRes
        public static final int break_print_connect = 10685;
        @StringRes
        public static final int btn_async = 10686;
        @StringRes
        public static final int btn_get_order = 10687;
        @StringRes
        public static final int btn_get_print = 10688;
        @StringRes
        public static final int btn_good_add = 10689;
        @StringRes
        public static final int btn_no = 10690;
        @StringRes
        public static final int btn_property_sort = 10691;
        @StringRes
        public static final int btn_refuse = 10692;
        @StringRes
        public static final int btn_sort_add = 10693;
        @StringRes
        public static final int btn_sync_to_koubei = 10694;
        @StringRes
        public static final int btn_upload_downgraded = 10695;
        @StringRes
        public static final int btn_yes = 10696;
        @StringRes
        public static final int bulk_payment = 10697;
        @StringRes
        public static final int business_setting = 10698;
        @StringRes
        public static final int buy_now = 10699;
        @StringRes
        public static final int buy_type = 10700;
        @StringRes
        public static final int buy_xlh_title = 10701;
        @StringRes
        public static final int calcu_type = 10702;
        @StringRes
        public static final int calcu_weight = 10703;
        @StringRes
        public static final int can_not_copy_empty = 10704;
        @StringRes
        public static final int can_not_integrate_table = 10705;
        @StringRes
        public static final int can_not_null_for_reason = 10706;
        @StringRes
        public static final int can_use_num = 10707;
        @StringRes
        public static final int cancel = 10708;
        @StringRes
        public static final int cancel_batch = 10709;
        @StringRes
        public static final int cancel_member = 10710;
        @StringRes
        public static final int cancel_member_failed = 10711;
        @StringRes
        public static final int cancel_member_success = 10712;
        @StringRes
        public static final int cancel_order_failed = 10713;
        @StringRes
        public static final int cancel_order_failed_tip = 10714;
        @StringRes
        public static final int cancel_order_stat = 10715;
        @StringRes
        public static final int cancel_order_success_tip = 10716;
        /**
         * This field and cancel_order_success_tip above it are two separate constants with
         * different values, 10717 and 10716. The one spelled "success_tip" sorts first because 'c'
         * precedes 'e' at the fourth letter of the last word. Callers must use the exact spelling
         * of the field they mean, since the name is the only way to reach it.
         */

        @StringRes
        public static final int cancel_order_sucess = 10717;
        @StringRes
        public static final int cancel_order_tip = 10718;
        @StringRes
        public static final int cancel_order_warn_tip = 10719;
        @StringRes
        public static final int cash = 10720;
        @StringRes
        public static final int cashier = 10721;
        @StringRes
        public static final int change_discount = 10722;
        @StringRes
        public static final int change_end_date = 10723;
        @StringRes
        public static final int change_shifts = 10724;
        @StringRes
        public static final int change_shifts_des = 10725;
        @StringRes
        public static final int change_start_date = 10726;
        @StringRes
        public static final int character_counter_pattern = 10727;
        @StringRes
        public static final int charge = 10728;
        @StringRes
        public static final int charge_info_single = 10729;
        @StringRes
        public static final int charge_money = 10730;
        @StringRes
        public static final int charge_name = 10731;
        @StringRes
        public static final int charge_number = 10732;
        @StringRes
        public static final int charge_price = 10733;
        @StringRes
        public static final int charge_time = 10734;
        @StringRes
        public static final int charge_tip = 10735;
        @StringRes
        public static final int charge_type = 10736;
        @StringRes
        public static final int check = 10737;
        /**
         * Names like check_code_in_lenght_tips and check_code_lenght_tips are spelled as shown,
         * and every reference must match that spelling. Renaming a field breaks every source file
         * that names it. Classes compiled earlier still hold the inlined number, so they are not
         * affected.
         */

        @StringRes
        public static final int check_code_in_lenght_tips = 10738;
        @StringRes
        public static final int check_code_lenght_tips = 10739;
        @StringRes
        public static final int check_pay_state = 10740;
        @StringRes
        public static final int check_pay_state_cancel = 10741;
        @StringRes
        public static final int check_pay_state_tips = 10742;
        @StringRes
        public static final int choose_add_sort = 10743;
        @StringRes
        public static final int choose_add_sort_prop = 10744;
        @StringRes
        public static final int choose_goods_code_lenght_tips = 10745;
        @StringRes
        public static final int choose_goods_code_rule_tips = 10746;
        @StringRes
        public static final int choose_goods_price_unit_tips = 10747;
        @StringRes
        public static final int choose_goods_type_code_rule_tips = 10748;
        @StringRes
        public static final int choose_none = 10749;
        @StringRes
        public static final int choose_price_code_lenght_tips = 10750;
        @StringRes
        public static final int choose_sort = 10751;
        @StringRes
        public static final int choose_sub_sort = 10752;
        @StringRes
        public static final int clear_credit_detail = 10753;
        @StringRes
        public static final int clear_order = 10754;
        @StringRes
        public static final int clear_table_success = 10755;
        @StringRes
        public static final int click_user = 10756;
        @StringRes
        public static final int close_tip = 10757;
        @StringRes
        public static final int code = 10758;
        @StringRes
        public static final int collect_back_good = 10759;
        @StringRes
        public static final int collect_back_order = 10760;
        @StringRes
        public static final int collect_byBackFood = 10761;
        @StringRes
        public static final int collect_byBackOrder = 10762;
        @StringRes
        public static final int collect_byEstimate = 10763;
        @StringRes
        public static final int collect_byGive = 10764;
        @StringRes
        public static final int collect_byGoodTemporary = 10765;
        @StringRes
        public static final int collect_byInbound = 10766;
        @StringRes
        public static final int collect_byInbound_allCount = 10767;
        @StringRes
        public static final int collect_byInventory = 10768;
        @StringRes
        public static final int collect_byInventory_dqCount = 10769;
        @StringRes
        public static final int collect_byInventory_rkCount = 10770;
        @StringRes
        public static final int collect_byInventory_xsCount = 10771;
        @StringRes
        public static final int collect_byInventory_ykCount = 10772;
        @StringRes
        public static final int collect_byLatch = 10773;
        @StringRes
        public static final int collect_byLatch_goods = 10774;
        @StringRes
        public static final int collect_byLatch_stye = 10775;
        @StringRes
        public static final int collect_byOutOrder = 10776;
        @StringRes
        public static final int collect_byProp = 10777;
        @StringRes
        public static final int collect_bySpecification = 10778;
        @StringRes
        public static final int collect_byTime = 10779;
        @StringRes
        public static final int collect_categories = 10780;
        /**
         * Last string constant. The next free number after it would be 10782, which stays well
         * below the first style value at 15629, so the two nested classes cannot share a number.
         */

        @StringRes
        public static final int collect_credit = 10781;
        /**
         * Because callers get the number inlined, changing a value here does not reach already
         * compiled classes until they are rebuilt. A caller compiled against the old number keeps
         * using the old number. The StringRes annotation marks the int as a string resource id, so
         * Android lint can report it when it is passed where another resource type is expected.
         */

        @StringRes
        public static final int string_auto_create_slzb_40636 = 13480;
        @StringRes
        public static final int string_auto_create_slzf_92046 = 13481;
        @StringRes
        public static final int string_auto_create_smdcd_86207 = 13482;
        @StringRes
        public static final int string_auto_create_spgg_99214 = 13483;
        @StringRes
        public static final int string_auto_create_spjg_97200 = 13484;
        @StringRes
        public static final int string_auto_create_sppx_15138 = 13485;
        @StringRes
        public static final int string_auto_create_spqzn_36550 = 13486;
        @StringRes
        public static final int string_auto_create_spxj_80666 = 13487;
        @StringRes
        public static final int string_auto_create_spxl_42631 = 13488;
        @StringRes
        public static final int string_auto_create_spyj_98164 = 13489;
        @StringRes
        public static final int string_auto_create_spzs_01133 = 13490;
        @StringRes
        public static final int string_auto_create_spztd_93975 = 13491;
        @StringRes
        public static final int string_auto_create_sqhqd_56755 = 13492;
        @StringRes
        public static final int string_auto_create_srbtl_94446 = 13493;
        @StringRes
        public static final int string_auto_create_srddh_21510 = 13494;
        @StringRes
        public static final int string_auto_create_srdjq_52395 = 13495;
        /**
         * This field ends in the same digits as string_auto_create_srddh_21510, yet the two hold
         * 13496 and 13494. They are separate constants and are not interchangeable.
         */

        @StringRes
        public static final int string_auto_create_srghj_21510 = 13496;
        @StringRes
        public static final int string_auto_create_srhyz_61944 = 13497;
        @StringRes
        public static final int string_auto_create_srjzs_63595 = 13498;
        @StringRes
        public static final int string_auto_create_srqss_56150 = 13499;
        @StringRes
        public static final int string_auto_create_srspj_55666 = 13500;
        @StringRes
        public static final int string_auto_create_srspz_44174 = 13501;
        @StringRes
        public static final int string_auto_create_srsyy_26643 = 13502;
        @StringRes
        public static final int string_auto_create_ssfl_81256 = 13503;
        @StringRes
        public static final int string_auto_create_ssje_17076 = 13504;
        @StringRes
        public static final int string_auto_create_ssyye_40530 = 13505;
        @StringRes
        public static final int string_auto_create_sszje_35393 = 13506;
        @StringRes
        public static final int string_auto_create_sxjg_67657 = 13507;
        @StringRes
        public static final int string_auto_create_sxp_15596 = 13508;
        @StringRes
        public static final int string_auto_create_sxzdx_87653 = 13509;
        @StringRes
        public static final int string_auto_create_sxzt_30410 = 13510;
        @StringRes
        public static final int string_auto_create_sy5f_68669 = 13511;
        /**
         * Three fields share the sy prefix and differ only in their trailing digits. They map to
         * 13512, 13513 and 13514, so choosing the wrong one yields a different id.
         */

        @StringRes
        public static final int string_auto_create_sy_21535 = 13512;
        @StringRes
        public static final int string_auto_create_sy_48589 = 13513;
        @StringRes
        public static final int string_auto_create_sy_74422 = 13514;
        @StringRes
        public static final int string_auto_create_syb_85996 = 13515;
        @StringRes
        public static final int string_auto_create_syjf_97968 = 13516;
        @StringRes
        public static final int string_auto_create_sypz_82347 = 13517;
        @StringRes
        public static final int string_auto_create_sysjz_20932 = 13518;
        @StringRes
        public static final int string_auto_create_sysl_89748 = 13519;
        @StringRes
        public static final int string_auto_create_sysm_32871 = 13520;
        @StringRes
        public static final int string_auto_create_syxy_74093 = 13521;
        @StringRes
        public static final int string_auto_create_syy_42828 = 13522;
        @StringRes
        public static final int string_auto_create_syy_52077 = 13523;
        @StringRes
        public static final int string_auto_create_syy_63961 = 13524;
        @StringRes
        public static final int string_auto_create_syzs_71416 = 13525;
        @StringRes
        public static final int string_auto_create_szzh_66827 = 13526;
        @StringRes
        public static final int string_auto_create_tbkf_82358 = 13527;
        @StringRes
        public static final int string_auto_create_tbsj_73550 = 13528;
        @StringRes
        public static final int string_auto_create_tbspz_31330 = 13529;
        @StringRes
        public static final int string_auto_create_tbztz_78145 = 13530;
        @StringRes
        public static final int string_auto_create_tcbcx_64081 = 13531;
        @StringRes
        public static final int string_auto_create_tcsfx_57722 = 13532;
        @StringRes
        public static final int string_auto_create_tcsl_49664 = 13533;
        @StringRes
        public static final int string_auto_create_tcts_83803 = 13534;
        @StringRes
        public static final int string_auto_create_tcxwc_06400 = 13535;
        @StringRes
        public static final int string_auto_create_tcze_40539 = 13536;
        @StringRes
        public static final int string_auto_create_tczs_13316 = 13537;
        @StringRes
        public static final int string_auto_create_tdze_23772 = 13538;
        @StringRes
        public static final int string_auto_create_tdzs_10316 = 13539;
        @StringRes
        public static final int string_auto_create_tips_84444 = 13540;
        @StringRes
        public static final int string_auto_create_tj_74336 = 13541;
        @StringRes
        public static final int string_auto_create_tjcp_65272 = 13542;
        @StringRes
        public static final int string_auto_create_tjdyj_86099 = 13543;
        /**
         * This is one of the few names without a numeric suffix. It still takes the next value in
         * the sequence, 13544.
         */

        @StringRes
        public static final int string_auto_create_tkly = 13544;
        @StringRes
        public static final int string_auto_create_tkzs_50363 = 13545;
        @StringRes
        public static final int string_auto_create_tkzs_56355 = 13546;
        @StringRes
        public static final int string_auto_create_tx_28444 = 13547;
        @StringRes
        public static final int string_auto_create_ty_19181 = 13548;
        @StringRes
        public static final int string_auto_create_wa_22349 = 13549;
        @StringRes
        public static final int string_auto_create_wcxdg_02536 = 13550;
        @StringRes
        public static final int string_auto_create_wk_77549 = 13551;
        @StringRes
        public static final int string_auto_create_wkh_89963 = 13552;
        @StringRes
        public static final int string_auto_create_wktkb_45586 = 13553;
        @StringRes
        public static final int string_auto_create_wlj_30999 = 13554;
        @StringRes
        public static final int string_auto_create_wlwx_14280 = 13555;
        @StringRes
        public static final int string_auto_create_wlwx_67174 = 13556;
        @StringRes
        public static final int string_auto_create_wm_80034 = 13557;
        @StringRes
        public static final int string_auto_create_wmxp_09808 = 13558;
        @StringRes
        public static final int string_auto_create_wps_37088 = 13559;
        @StringRes
        public static final int string_auto_create_wts_11252 = 13560;
        @StringRes
        public static final int string_auto_create_wyhmx_26208 = 13561;
        @StringRes
        public static final int string_auto_create_wzdny_14427 = 13562;
        @StringRes
        public static final int string_auto_create_xbzz1_59254 = 13563;
        @StringRes
        public static final int string_auto_create_xcgx_12619 = 13564;
        @StringRes
        public static final int string_auto_create_xdsb_33698 = 13565;
        @StringRes
        public static final int string_auto_create_xfcrf_18814 = 13566;
        @StringRes
        public static final int string_auto_create_xfcrk_04802 = 13567;
        @StringRes
        public static final int string_auto_create_xfjf_00779 = 13568;
        @StringRes
        public static final int string_auto_create_xghjg_06061 = 13569;
        @StringRes
        public static final int string_auto_create_xgyl_61019 = 13570;
        @StringRes
        public static final int string_auto_create_xgzt_41307 = 13571;
        /**
         * This name has no numeric suffix and is a separate field from string_auto_create_xh_05996
         * just below. The two hold 13572 and 13573.
         */

        @StringRes
        public static final int string_auto_create_xh = 13572;
        @StringRes
        public static final int string_auto_create_xh_05996 = 13573;
        @StringRes
        public static final int string_auto_create_xhs_93277 = 13574;
        @StringRes
        public static final int string_auto_create_xj_88623 = 13575;
        @StringRes
        public static final int string_auto_create_xjsy_34034 = 13576;
        @StringRes
        public static final int string_auto_create_xm_85697 = 13577;
        @StringRes
        public static final int string_auto_create_xmlx_30364 = 13578;
        @StringRes
        public static final int string_auto_create_xmmc_70825 = 13579;
        @StringRes
        public static final int string_auto_create_xmyx_36521 = 13580;
        @StringRes
        public static final int string_auto_create_xpfs_32138 = 13581;
        @StringRes
        public static final int string_auto_create_xpmkx_60793 = 13582;
        @StringRes
        public static final int string_auto_create_xpsjm_23261 = 13583;
        @StringRes
        public static final int string_auto_create_xpysb_62174 = 13584;
        @StringRes
        public static final int string_auto_create_xrxxt_92371 = 13585;
        @StringRes
        public static final int string_auto_create_xsbfc_99159 = 13586;
        @StringRes
        public static final int string_auto_create_xsdc_16659 = 13587;
        @StringRes
        public static final int string_auto_create_xsje_07883 = 13588;
        @StringRes
        public static final int string_auto_create_xsje_51512 = 13589;
        @StringRes
        public static final int string_auto_create_xssyc_38728 = 13590;
        @StringRes
        public static final int string_auto_create_xtxx_01461 = 13591;
        @StringRes
        public static final int string_auto_create_xtyxb_27105 = 13592;
        @StringRes
        public static final int string_auto_create_xw_92464 = 13593;
        @StringRes
        public static final int string_auto_create_xx_35624 = 13594;
        @StringRes
        public static final int string_auto_create_xxyz_66297 = 13595;
        @StringRes
        public static final int string_auto_create_xy_02924 = 13596;
        @StringRes
        public static final int string_auto_create_xy_68469 = 13597;
        @StringRes
        public static final int string_auto_create_xycg_61785 = 13598;
        @StringRes
        public static final int string_auto_create_xydd_18291 = 13599;
        @StringRes
        public static final int string_auto_create_xyjs_89759 = 13600;
        @StringRes
        public static final int string_auto_create_xz1_31005 = 13601;
        @StringRes
        public static final int string_auto_create_xz_45448 = 13602;
        @StringRes
        public static final int string_auto_create_xz_67197 = 13603;
        @StringRes
        public static final int string_auto_create_xzdyj_28179 = 13604;
        @StringRes
        public static final int string_auto_create_xzdyz_23886 = 13605;
        @StringRes
        public static final int string_auto_create_xzgw_11514 = 13606;
        @StringRes
        public static final int string_auto_create_xzgx_43371 = 13607;
        @StringRes
        public static final int string_auto_create_xzhsr_51013 = 13608;
        @StringRes
        public static final int string_auto_create_xzkbm_10087 = 13609;
        @StringRes
        public static final int string_auto_create_xzmlf_52980 = 13610;
        @StringRes
        public static final int string_auto_create_xzqxd_13652 = 13611;
        @StringRes
        public static final int string_auto_create_xzqy_04003 = 13612;
        @StringRes
        public static final int string_auto_create_xzszs_91475 = 13613;
        /**
         * Like string_auto_create_xh, this unsuffixed name sits next to a suffixed one with the
         * same prefix. Here 13614 is the bare name and 13615 is string_auto_create_xzyg_89428.
         */

        @StringRes
        public static final int string_auto_create_xzyg = 13614;
        @StringRes
        public static final int string_auto_create_xzyg_89428 = 13615;
        @StringRes
        public static final int string_auto_create_xzyth_60853 = 13616;
        @StringRes
        public static final int string_auto_create_xzz_87973 = 13617;
        @StringRes
        public static final int string_auto_create_xzztq_40210 = 13618;
        @StringRes
        public static final int string_auto_create_ybdel_16983 = 13619;
        @StringRes
        public static final int string_auto_create_ybdmt_54865 = 13620;
        @StringRes
        public static final int string_auto_create_ybxh_60323 = 13621;
        @StringRes
        public static final int string_auto_create_ycd_70652 = 13622;
        @StringRes
        public static final int string_auto_create_ycdd_26108 = 13623;
        @StringRes
        public static final int string_auto_create_ycrs_26251 = 13624;
        @StringRes
        public static final int string_auto_create_ycrs_92488 = 13625;
        @StringRes
        public static final int string_auto_create_ycsj_59108 = 13626;
        @StringRes
        public static final int string_auto_create_ycsj_89039 = 13627;
        @StringRes
        public static final int string_auto_create_yd10f_26313 = 13628;
        @StringRes
        public static final int string_auto_create_ydc_63909 = 13629;
        @StringRes
        public static final int string_auto_create_yddzf_78958 = 13630;
        @StringRes
        public static final int string_auto_create_ydh2_95579 = 13631;
        @StringRes
        public static final int string_auto_create_ydh_25511 = 13632;
        @StringRes
        public static final int string_auto_create_ydhj_81156 = 13633;
        @StringRes
        public static final int string_auto_create_ydq_29386 = 13634;
        @StringRes
        public static final int string_auto_create_ydxx_09090 = 13635;
        @StringRes
        public static final int string_auto_create_ye10_18233 = 13636;
        @StringRes
        public static final int string_auto_create_ye10_84808 = 13637;
        @StringRes
        public static final int string_auto_create_ye_95771 = 13638;
        @StringRes
        public static final int string_auto_create_yfje_09908 = 13639;
        @StringRes
        public static final int string_auto_create_yfje_45068 = 13640;
        /**
         * This field and the one below carry no suffix and take 13641 and 13642. The entries that
         * follow return to the suffixed form at 13643.
         */

        @StringRes
        public static final int string_auto_create_yg = 13641;
        @StringRes
        public static final int string_auto_create_yggh = 13642;
        @StringRes
        public static final int string_auto_create_yhbcz_41387 = 13643;
        @StringRes
        public static final int string_auto_create_yhbz_24166 = 13644;
        @StringRes
        public static final int string_auto_create_yhhd_33265 = 13645;
        @StringRes
        public static final int string_auto_create_yhm_52429 = 13646;
        @StringRes
        public static final int string_auto_create_yhsfj_10808 = 13647;
        @StringRes
        public static final int string_auto_create_yhwyj_73118 = 13648;
        @StringRes
        public static final int string_auto_create_yhze_50712 = 13649;
        @StringRes
        public static final int string_auto_create_yhze_82130 = 13650;
        @StringRes
        public static final int string_auto_create_yhzz_81432 = 13651;
        @StringRes
        public static final int string_auto_create_yj1_52287 = 13652;
        @StringRes
        public static final int string_auto_create_yjkg_95061 = 13653;
        @StringRes
        public static final int string_auto_create_yjkqs_56034 = 13654;
        @StringRes
        public static final int string_auto_create_yktkb_87106 = 13655;
        @StringRes
        public static final int string_auto_create_yljcf_65560 = 13656;
        @StringRes
        public static final int string_auto_create_yljs_37375 = 13657;
        @StringRes
        public static final int string_auto_create_ymnnc_47372 = 13658;
        @StringRes
        public static final int string_auto_create_yqyws_88950 = 13659;
        @StringRes
        public static final int string_auto_create_ys18_38545 = 13660;
        @StringRes
        public static final int string_auto_create_yszxb_75490 = 13661;
        @StringRes
        public static final int string_auto_create_yszxb_81254 = 13662;
        @StringRes
        public static final int string_auto_create_ywxx_31214 = 13663;
        @StringRes
        public static final int string_auto_create_yx0f_36981 = 13664;
        @StringRes
        public static final int string_auto_create_yx19_24495 = 13665;
        @StringRes
        public static final int string_auto_create_yx_96418 = 13666;
        @StringRes
        public static final int string_auto_create_yxcp_51252 = 13667;
        @StringRes
        public static final int string_auto_create_yxtcc_92591 = 13668;
        @StringRes
        public static final int string_auto_create_yy_55988 = 13669;
        @StringRes
        public static final int string_auto_create_yyey_74954 = 13670;
        @StringRes
        public static final int string_auto_create_yyh_50740 = 13671;
        @StringRes
        public static final int string_auto_create_yykb_62846 = 13672;
        @StringRes
        public static final int string_auto_create_yysj_16859 = 13673;
        @StringRes
        public static final int string_auto_create_yysj_61678 = 13674;
        @StringRes
        public static final int string_auto_create_yyxq_85648 = 13675;
        @StringRes
        public static final int string_auto_create_z_70107 = 13676;
        @StringRes
        public static final int string_auto_create_zb_07765 = 13677;
        @StringRes
        public static final int string_auto_create_zblz_49452 = 13678;
        @StringRes
        public static final int string_auto_create_zc_32823 = 13679;
        @StringRes
        public static final int string_auto_create_zdcp_53732 = 13680;
        @StringRes
        public static final int string_auto_create_zdml_25791 = 13681;
        @StringRes
        public static final int string_auto_create_zdml_46158 = 13682;
        @StringRes
        public static final int string_auto_create_zdq_60285 = 13683;
        @StringRes
        public static final int string_auto_create_zdy_72609 = 13684;
        @StringRes
        public static final int string_auto_create_zdyh_66138 = 13685;
        @StringRes
        public static final int string_auto_create_zdzk_96783 = 13686;
        @StringRes
        public static final int string_auto_create_zdzk_97790 = 13687;
        /**
         * Names here keep mixed upper and lower case, and Java identifiers are case sensitive. A
         * reference must match the capitalization exactly or it will not compile.
         */

        @StringRes
        public static final int string_auto_create_zfbAP_98159 = 13688;
        @StringRes
        public static final int string_auto_create_zfbID_13834 = 13689;
        @StringRes
        public static final int string_auto_create_zfbUI_90917 = 13690;
        @StringRes
        public static final int string_auto_create_zfbsh_38809 = 13691;
        @StringRes
        public static final int string_auto_create_zfbsy_82013 = 13692;
        @StringRes
        public static final int string_auto_create_zfbzh_08485 = 13693;
        @StringRes
        public static final int string_auto_create_zfbzh_97772 = 13694;
        @StringRes
        public static final int string_auto_create_zffs_09115 = 13695;
        @StringRes
        public static final int string_auto_create_zffs_76671 = 13696;
        @StringRes
        public static final int string_auto_create_zfmm_03304 = 13697;
        @StringRes
        public static final int string_auto_create_zfmx_87787 = 13698;
        @StringRes
        public static final int string_auto_create_zfts_20485 = 13699;
        @StringRes
        public static final int string_auto_create_zfxx_70644 = 13700;
        @StringRes
        public static final int string_auto_create_zfzq_23039 = 13701;
        @StringRes
        public static final int string_auto_create_zgds_82713 = 13702;
        @StringRes
        public static final int string_auto_create_zgdsz_12728 = 13703;
        @StringRes
        public static final int string_auto_create_zh15_40067 = 13704;
        @StringRes
        public static final int string_auto_create_zhj_58815 = 13705;
        @StringRes
        public static final int string_auto_create_zhm_34222 = 13706;
        /**
         * Three fields share the zje prefix with different trailing digits, holding 13707, 13708
         * and 13709.
         */

        @StringRes
        public static final int string_auto_create_zje_56336 = 13707;
        @StringRes
        public static final int string_auto_create_zje_66698 = 13708;
        @StringRes
        public static final int string_auto_create_zje_76945 = 13709;
        @StringRes
        public static final int string_auto_create_zjey_38294 = 13710;
        @StringRes
        public static final int string_auto_create_zk9_29428 = 13711;
        @StringRes
        public static final int string_auto_create_zk9_94863 = 13712;
        @StringRes
        public static final int string_auto_create_zkje_88186 = 13713;
        @StringRes
        public static final int string_auto_create_zkz_82658 = 13714;
        @StringRes
        public static final int string_auto_create_zl0_52832 = 13715;
        @StringRes
        public static final int string_auto_create_zlje_49326 = 13716;
        @StringRes
        public static final int string_auto_create_zp_56720 = 13717;
        @StringRes
        public static final int string_auto_create_zph_53968 = 13718;
        @StringRes
        public static final int string_auto_create_zphe_30656 = 13719;
        @StringRes
        public static final int string_auto_create_zphe_71091 = 13720;
        @StringRes
        public static final int string_auto_create_zpjh_60754 = 13721;
        @StringRes
        public static final int string_auto_create_zps_14703 = 13722;
        @StringRes
        public static final int string_auto_create_zpyh_82860 = 13723;
        /**
         * Three fields share the zs prefix and map to 13724, 13725 and 13726. Only the trailing
         * digits tell them apart in source.
         */

        @StringRes
        public static final int string_auto_create_zs_14223 = 13724;
        @StringRes
        public static final int string_auto_create_zs_32979 = 13725;
        @StringRes
        public static final int string_auto_create_zs_41121 = 13726;
        @StringRes
        public static final int string_auto_create_zshh_66835 = 13727;
        @StringRes
        public static final int string_auto_create_zshh_96945 = 13728;
        @StringRes
        public static final int string_auto_create_zshmy_24807 = 13729;
        @StringRes
        public static final int string_auto_create_zsjp_10026 = 13730;
        @StringRes
        public static final int string_auto_create_zsl_93507 = 13731;
        @StringRes
        public static final int string_auto_create_zslf_88468 = 13732;
        @StringRes
        public static final int string_auto_create_zsxq_20276 = 13733;
        @StringRes
        public static final int string_auto_create_zsyx8_23957 = 13734;
        @StringRes
        public static final int string_auto_create_ztAsq_44511 = 13735;
        @StringRes
        public static final int string_auto_create_ztAtc_21708 = 13736;
        @StringRes
        public static final int string_auto_create_zt_26943 = 13737;
        @StringRes
        public static final int string_auto_create_ztdxs_02544 = 13738;
        @StringRes
        public static final int string_auto_create_ztf_91070 = 13739;
        @StringRes
        public static final int string_auto_create_zth_38630 = 13740;
        @StringRes
        public static final int string_auto_create_zth_43638 = 13741;
        @StringRes
        public static final int string_auto_create_ztjc_86224 = 13742;
        @StringRes
        public static final int string_auto_create_ztmsz_21716 = 13743;
        @StringRes
        public static final int string_auto_create_ztzy_04860 = 13744;
        @StringRes
        public static final int string_auto_create_zwgzq_06426 = 13745;
        @StringRes
        public static final int string_auto_create_zwjl_62486 = 13746;
        @StringRes
        public static final int string_auto_create_zwljx_71582 = 13747;
        @StringRes
        public static final int string_auto_create_zwmc_90977 = 13748;
        @StringRes
        public static final int string_auto_create_zwnr_87128 = 13749;
        /**
         * This field shares its trailing digits with the field above, but its value is 13750 and
         * the one above is 13749. The whole field name identifies the entry, not the digits after
         * the last underscore.
         */

        @StringRes
        public static final int string_auto_create_zwnr_yg_87128 = 13750;
        @StringRes
        public static final int string_auto_create_zwpdx_15306 = 13751;
        @StringRes
        public static final int string_auto_create_zwsj_79695 = 13752;
        @StringRes
        public static final int string_auto_create_zwsp_79696 = 13753;
        @StringRes
        public static final int string_auto_create_zwtjc_87815 = 13754;
        @StringRes
        public static final int string_auto_create_zwxx_08676 = 13755;
        @StringRes
        public static final int string_auto_create_zwzt_79696 = 13756;
        @StringRes
        public static final int string_auto_create_zxjd3_60626 = 13757;
        @StringRes
        public static final int string_auto_create_zxx_91952 = 13758;
        @StringRes
        public static final int string_auto_create_zyh_28072 = 13759;
        @StringRes
        public static final int string_auto_create_zyhje_09054 = 13760;
        @StringRes
        public static final int string_auto_create_zzjzp_09658 = 13761;
        @StringRes
        public static final int string_auto_create_zzsyd_70066 = 13762;
        @StringRes
        public static final int string_auto_create_zzz_02309 = 13763;
        /**
         * Entries from here on drop the auto_create segment but continue the same sequence,
         * starting at 13764. Code that relies on the run staying contiguous sees no break at this
         * point.
         */

        @StringRes
        public static final int string_auto_customer_service = 13764;
        /**
         * The last three fields follow the same pattern as the rest: a StringRes annotation, then
         * a constant continuing the sequence from 13765 to 13767. A new entry appended after them
         * would take 13768 to keep the run unbroken.
         */

        @StringRes
        public static final int string_bluetooth = 13765;
        @StringRes
        public static final int string_book_online = 13766;
        @StringRes
        public static final int string_business_cancel = 13767;
        // Localized text resources.


        @StringRes
        public static final int string_save_pay_detail_fail = 0x3870;
        @StringRes
        public static final int string_scan_invoice = 0x3871;
        @StringRes
        public static final int string_select_back_up_file = 0x3872;
        @StringRes
        public static final int string_select_print_client_type = 0x3873;
        @StringRes
        public static final int string_serial = 0x3874;
        @StringRes
        public static final int string_shop_rest = 0x3875;
        @StringRes
        public static final int string_space_package = 0x3876;
        @StringRes
        public static final int string_start_cannt_bingger_end = 0x3877;
        @StringRes
        public static final int string_storage_not_enough = 0x3878;
        @StringRes
        public static final int string_sync_data_time = 0x3879;
        @StringRes
        public static final int string_sync_data_type = 0x387a;
        @StringRes
        public static final int string_sync_failed = 0x387b;
        @StringRes
        public static final int string_sync_failed_tips = 0x387c;
        @StringRes
        public static final int string_sync_other = 0x387d;
        @StringRes
        public static final int string_sync_tips = 0x387e;
        @StringRes
        public static final int string_table = 0x387f;
        /**
         * The count carries across the low byte with no gap. 0x387f + 1 = 0x3880, so ordering by
         * value still matches ordering by name.
         */

        @StringRes
        public static final int string_table_location = 0x3880;
        @StringRes
        public static final int string_take_reproduction = 0x3881;
        @StringRes
        public static final int string_text_lenght = 0x3882;
        @StringRes
        public static final int string_to_dengji = 0x3883;
        @StringRes
        public static final int string_too_much_orders = 0x3884;
        @StringRes
        public static final int string_total = 0x3885;
        @StringRes
        public static final int string_two_days_beyond_31 = 0x3886;
        @StringRes
        public static final int string_two_days_beyond_7 = 0x3887;
        @StringRes
        public static final int string_un_delivery = 0x3888;
        @StringRes
        public static final int string_unattended = 0x3889;
        @StringRes
        public static final int string_unknow_space = 0x388a;
        @StringRes
        public static final int string_unkonw_error = 0x388b;
        @StringRes
        public static final int string_upload_image = 0x388c;
        @StringRes
        public static final int string_upload_printer_data = 0x388d;
        @StringRes
        public static final int string_upload_printer_data_error = 0x388e;
        @StringRes
        public static final int string_wait_accept_order = 0x388f;
        @StringRes
        public static final int string_wait_delivery = 0x3890;
        @StringRes
        public static final int string_wait_delivery_accept_order = 0x3891;
        @StringRes
        public static final int string_zbfpscg = 0x3892;
        @StringRes
        public static final int string_zbpsdjxfcg = 0x3893;
        @StringRes
        public static final int string_zbpsqrxdcg = 0x3894;
        @StringRes
        public static final int string_zbpsyxdcg = 0x3895;
        @StringRes
        public static final int string_zjdsh = 0x3896;
        /**
         * The prefix change keeps the character order. "string_" sorts before "submit_" because
         * 't' comes before 'u'. So 0x3896 is followed by 0x3897.
         */

        @StringRes
        public static final int submit_apply = 0x3897;
        @StringRes
        public static final int submit_fail = 0x3898;
        @StringRes
        public static final int submit_success = 0x3899;
        /**
         * A name that is a prefix of another sorts first. sum is 0x389a and sum_coupon_order
         * follows at 0x389b.
         */

        @StringRes
        public static final int sum = 0x389a;
        @StringRes
        public static final int sum_coupon_order = 0x389b;
        @StringRes
        public static final int sum_money = 0x389c;
        @StringRes
        public static final int sure_to_cancle_reserve = 0x389d;
        @StringRes
        public static final int sweep_order = 0x389e;
        @StringRes
        public static final int sweep_order_des = 0x389f;
        @StringRes
        public static final int sweep_order_desc_text = 0x38a0;
        @StringRes
        public static final int sy_tip_info = 0x38a1;
        @StringRes
        public static final int sy_tip_info1 = 0x38a2;
        @StringRes
        public static final int sync_data_now = 0x38a3;
        @StringRes
        public static final int system_item = 0x38a4;
        @StringRes
        public static final int system_setting = 0x38a5;
        @StringRes
        public static final int syzds_with_num = 0x38a6;
        /**
         * The bare name table (0x38a7) sits before every table_ name for the same prefix rule. It
         * is a separate id from table_appoint.
         */

        @StringRes
        public static final int table = 0x38a7;
        @StringRes
        public static final int table_appoint = 0x38a8;
        @StringRes
        public static final int table_area_name = 0x38a9;
        @StringRes
        public static final int table_area_name_new = 0x38aa;
        @StringRes
        public static final int table_clear_operate = 0x38ab;
        @StringRes
        public static final int table_contains = 0x38ac;
        @StringRes
        public static final int table_create_num = 0x38ad;
        @StringRes
        public static final int table_data_error_for_clear = 0x38ae;
        @StringRes
        public static final int table_detail = 0x38af;
        @StringRes
        public static final int table_head = 0x38b0;
        @StringRes
        public static final int table_hint_appoint = 0x38b1;
        @StringRes
        public static final int table_hint_area_name = 0x38b2;
        @StringRes
        public static final int table_hint_contains = 0x38b3;
        @StringRes
        public static final int table_hint_create_num = 0x38b4;
        @StringRes
        public static final int table_hint_head = 0x38b5;
        @StringRes
        public static final int table_hint_peo_num = 0x38b6;
        @StringRes
        public static final int table_integrate_operate = 0x38b7;
        @StringRes
        public static final int table_manager = 0x38b8;
        @StringRes
        public static final int table_num = 0x38b9;
        /**
         * The names are ordered by raw character code, not by any word or number meaning. '3'
         * (0x33) sorts below '_' (0x5F), so table_number3 (0x38ba) comes before table_number_new
         * (0x38bb).
         */

        @StringRes
        public static final int table_number3 = 0x38ba;
        @StringRes
        public static final int table_number_new = 0x38bb;
        @StringRes
        public static final int table_open_fail = 0x38bc;
        @StringRes
        public static final int table_opener_with_name = 0x38bd;
        @StringRes
        public static final int table_operate_error_retry = 0x38be;
        @StringRes
        public static final int table_payid_already = 0x38bf;
        @StringRes
        public static final int table_peo_num = 0x38c0;
        @StringRes
        public static final int table_person_num_zero = 0x38c1;
        @StringRes
        public static final int table_remove_operate = 0x38c2;
        @StringRes
        public static final int table_square_account_error = 0x38c3;
        @StringRes
        public static final int table_sync_koubei_alert = 0x38c4;
        @StringRes
        public static final int table_sync_koubei_loading = 0x38c5;
        @StringRes
        public static final int table_sync_koubei_title = 0x38c6;
        @StringRes
        public static final int table_tip_appoint = 0x38c7;
        @StringRes
        public static final int table_tip_contains = 0x38c8;
        @StringRes
        public static final int table_tip_head = 0x38c9;
        @StringRes
        public static final int table_total_price = 0x38ca;
        @StringRes
        public static final int table_total_size_price = 0x38cb;
        @StringRes
        public static final int table_turn_on = 0x38cc;
        @StringRes
        public static final int table_upload_return_data_fail = 0x38cd;
        @StringRes
        public static final int table_upload_return_data_success = 0x38ce;
        @StringRes
        public static final int take_out_food_setting = 0x38cf;
        @StringRes
        public static final int takecode_off = 0x38d0;
        @StringRes
        public static final int takecode_on = 0x38d1;
        @StringRes
        public static final int takecode_setting_box = 0x38d2;
        @StringRes
        public static final int takecode_setting_eatin = 0x38d3;
        @StringRes
        public static final int takecode_setting_koubei = 0x38d4;
        @StringRes
        public static final int takecode_setting_tip = 0x38d5;
        @StringRes
        public static final int takecode_setting_ts = 0x38d6;
        @StringRes
        public static final int takecode_setting_ts_bar_code = 0x38d7;
        @StringRes
        public static final int takecode_setting_ts_qr_code = 0x38d8;
        @StringRes
        public static final int takecode_tip = 0x38d9;
        @StringRes
        public static final int takecode_tip_on_off = 0x38da;
        @StringRes
        public static final int takeout_binding = 0x38db;
        @StringRes
        public static final int takeout_get_orders = 0x38dc;
        @StringRes
        public static final int takeout_nick = 0x38dd;
        @StringRes
        public static final int takeout_order_number = 0x38de;
        @StringRes
        public static final int takeout_order_sep = 0x38df;
        @StringRes
        public static final int takeout_order_state = 0x38e0;
        @StringRes
        public static final int takeout_order_time = 0x38e1;
        @StringRes
        public static final int takeout_pay_time = 0x38e2;
        @StringRes
        public static final int takeout_phone = 0x38e3;
        @StringRes
        public static final int takeout_refund_order_number = 0x38e4;
        @StringRes
        public static final int takeout_refuse_orders = 0x38e5;
        @StringRes
        public static final int takeout_send_status = 0x38e6;
        @StringRes
        public static final int telephone = 0x38e7;
        @StringRes
        public static final int temporary_change_rice = 0x38e8;
        @StringRes
        public static final int temporary_deletion_btn = 0x38e9;
        @StringRes
        public static final int text_account_already_exists = 0x38ea;
        @StringRes
        public static final int text_account_bind_phone_reset_desc = 0x38eb;
        @StringRes
        public static final int text_account_desc = 0x38ec;
        @StringRes
        public static final int text_account_hint = 0x38ed;
        @StringRes
        public static final int text_account_no_exist = 0x38ee;
        @StringRes
        public static final int text_add = 0x38ef;
        @StringRes
        public static final int text_add_confirm = 0x38f0;
        @StringRes
        public static final int text_add_member = 0x38f1;
        @StringRes
        public static final int text_add_temporary_dish = 0x38f2;
        @StringRes
        public static final int text_admin_recharge = 0x38f3;
        @StringRes
        public static final int text_adopt = 0x38f4;
        @StringRes
        public static final int text_affirm = 0x38f5;
        @StringRes
        public static final int text_affirm_complete = 0x38f6;
        @StringRes
        public static final int text_affirm_modify = 0x38f7;
        @StringRes
        public static final int text_affirm_password = 0x38f8;
        @StringRes
        public static final int text_align_center = 0x38f9;
        @StringRes
        public static final int text_align_left = 0x38fa;
        @StringRes
        public static final int text_align_right = 0x38fb;
        @StringRes
        public static final int text_alipay_account = 0x38fc;
        @StringRes
        public static final int text_alipay_pid = 0x38fd;
        @StringRes
        public static final int text_alipay_uid = 0x38fe;
        @StringRes
        public static final int text_all = 0x38ff;
        /**
         * The sequence crosses a byte boundary without a gap. 0x38ff + 1 = 0x3900.
         */

        @StringRes
        public static final int text_already_num = 0x3900;
        @StringRes
        public static final int text_already_payment = 0x3901;
        @StringRes
        public static final int text_already_payment_content = 0x3902;
        @StringRes
        public static final int text_already_payment_title = 0x3903;
        /**
         * A trailing digit sorts after the shorter name. text_already_pre_order is 0x3904 and
         * text_already_pre_order2 is 0x3905. The two are separate ids, and either can change
         * independently.
         */

        @StringRes
        public static final int text_already_pre_order = 0x3904;
        @StringRes
        public static final int text_already_pre_order2 = 0x3905;
        @StringRes
        public static final int text_already_refund = 0x3906;
        @StringRes
        public static final int text_already_verify = 0x3907;
        @StringRes
        public static final int text_already_verify_record = 0x3908;
        @StringRes
        public static final int text_apply_for_refund = 0x3909;
        @StringRes
        public static final int text_attribute = 0x390a;
        @StringRes
        public static final int text_automatic_erase = 0x390b;
        @StringRes
        public static final int text_automatic_erase_digit = 0x390c;
        @StringRes
        public static final int text_back_amount = 0x390d;
        @StringRes
        public static final int text_back_failure = 0x390e;
        @StringRes
        public static final int text_back_money = 0x390f;
        @StringRes
        public static final int text_back_msg = 0x3910;
        @StringRes
        public static final int text_back_pwd = 0x3911;
        @StringRes
        public static final int text_back_pwd_hint = 0x3912;
        @StringRes
        public static final int text_back_reason_hint = 0x3913;
        @StringRes
        public static final int text_back_state = 0x3914;
        @StringRes
        public static final int text_back_success = 0x3915;
        @StringRes
        public static final int text_backspace = 0x3916;
        @StringRes
        public static final int text_balance_yuan = 0x3917;
        @StringRes
        public static final int text_bank_pay = 0x3918;
        @StringRes
        public static final int text_batch_order_taking = 0x3919;
        @StringRes
        public static final int text_big = 0x391a;
        @StringRes
        public static final int text_big_image = 0x391b;
        @StringRes
        public static final int text_brand_num_desc = 0x391c;
        @StringRes
        public static final int text_brand_num_title = 0x391d;
        @StringRes
        public static final int text_cancel = 0x391e;
        @StringRes
        public static final int text_cancel_revoke = 0x391f;
        @StringRes
        public static final int text_canteen_mode = 0x3920;
        @StringRes
        public static final int text_card_balance = 0x3921;
        @StringRes
        public static final int text_card_cost = 0x3922;
        @StringRes
        public static final int text_card_no = 0x3923;
        @StringRes
        public static final int text_card_num = 0x3924;
        @StringRes
        public static final int text_card_num2 = 0x3925;
        @StringRes
        public static final int text_cash_pay = 0x3926;
        @StringRes
        public static final int text_cate_mode = 0x3927;
        @StringRes
        public static final int text_cate_mode2 = 0x3928;
        @StringRes
        public static final int text_change_goods_title = 0x3929;
        @StringRes
        public static final int text_change_remark = 0x392a;
        @StringRes
        public static final int text_check_charge_records = 0x392b;
        @StringRes
        public static final int text_check_failed_order_num_is_null = 0x392c;
        @StringRes
        public static final int text_check_ing = 0x392d;
        @StringRes
        public static final int text_check_order_details = 0x392e;
        @StringRes
        public static final int text_checkout_time = 0x392f;
        @StringRes
        public static final int text_choose_refund_reason = 0x3930;
        @StringRes
        public static final int text_clear = 0x3931;
        @StringRes
        public static final int text_clear_credit_time = 0x3932;
        @StringRes
        public static final int text_clear_food = 0x3933;
        @StringRes
        public static final int text_clear_order = 0x3934;
        @StringRes
        public static final int text_clear_table = 0x3935;
        @StringRes
        public static final int text_close = 0x3936;
        @StringRes
        public static final int text_cloud_ticket = 0x3937;
        @StringRes
        public static final int text_cloud_ticket_tip = 0x3938;
        @StringRes
        public static final int text_confirm = 0x3939;
        @StringRes
        public static final int text_confirm_bind = 0x393a;
        @StringRes
        public static final int text_confirm_cancel_order = 0x393b;
        @StringRes
        public static final int text_confirm_change_item = 0x393c;
        @StringRes
        public static final int text_confirm_verify = 0x393d;
        @StringRes
        public static final int text_consumption_amount = 0x393e;
        @StringRes
        public static final int text_contact_us = 0x393f;
        @StringRes
        public static final int text_cook = 0x3940;
        @StringRes
        public static final int text_cooking = 0x3941;
        @StringRes
        public static final int text_coupon_name = 0x3942;
        @StringRes
        public static final int text_cun = 0x3943;
        @StringRes
        public static final int text_custom_reason = 0x3944;
        @StringRes
        public static final int text_customer_pay_fail = 0x3945;
        @StringRes
        public static final int text_customer_pay_success = 0x3946;
        @StringRes
        public static final int text_customer_service_and_complaint_phone = 0x3947;
        @StringRes
        public static final int text_date = 0x3948;
        @StringRes
        public static final int text_day = 0x3949;
        @StringRes
        public static final int text_day2 = 0x394a;
        @StringRes
        public static final int text_dcy = 0x394b;
        @StringRes
        public static final int text_default_sort = 0x394c;
        @StringRes
        public static final int text_delete = 0x394d;
        @StringRes
        public static final int text_delete_goods = 0x394e;
        @StringRes
        public static final int text_delete_pay_model_msg = 0x394f;
        @StringRes
        public static final int text_delete_pay_model_msg_hint = 0x3950;
        @StringRes
        public static final int text_delete_tips = 0x3951;
        @StringRes
        public static final int text_delivery_order = 0x3952;
        @StringRes
        public static final int text_delivery_person = 0x3953;
        @StringRes
        public static final int text_delivery_person2 = 0x3954;
        @StringRes
        public static final int text_delivery_state_updated = 0x3955;
        @StringRes
        public static final int text_details = 0x3956;
        @StringRes
        public static final int text_dg_takeout_tip1 = 0x3957;
        @StringRes
        public static final int text_discount = 0x3958;
        @StringRes
        public static final int text_discount2 = 0x3959;
        @StringRes
        public static final int text_discount_action = 0x395a;
        @StringRes
        public static final int text_discount_goods_tips = 0x395b;
        @StringRes
        public static final int text_discount_num = 0x395c;
        @StringRes
        public static final int text_discount_price_zero = 0x395d;
        @StringRes
        public static final int text_discount_quota = 0x395e;
        @StringRes
        public static final int text_discount_reason = 0x395f;
        @StringRes
        public static final int text_discount_reason2 = 0x3960;
        @StringRes
        public static final int text_discount_sale = 0x3961;
        @StringRes
        public static final int text_dish_change_empower = 0x3962;
        @StringRes
        public static final int text_dish_discount_empower = 0x3963;
        @StringRes
        public static final int text_dish_discount_empower2 = 0x3964;
        @StringRes
        public static final int text_dish_in_store = 0x3965;
        @StringRes
        public static final int text_dish_moling_empower = 0x3966;
        @StringRes
        public static final int text_dish_return_empower = 0x3967;
        @StringRes
        public static final int text_dish_return_item_empower = 0x3968;
        @StringRes
        public static final int text_doing = 0x3969;
        @StringRes
        public static final int text_drink_mode = 0x396a;
        @StringRes
        public static final int text_electronic_amount = 0x396b;
        @StringRes
        public static final int text_electronic_detail = 0x396c;
        @StringRes
        public static final int text_electronic_num = 0x396d;
        @StringRes
        public static final int text_electronic_pay = 0x396e;
        @StringRes
        public static final int text_electronic_pay_not_0_yuan_please_select_other_model = 0x396f;
        @StringRes
        public static final int text_electronic_scale_connection_failed = 0x3970;
        @StringRes
        public static final int text_electronic_scale_connection_success = 0x3971;
        @StringRes
        public static final int text_electronic_time = 0x3972;
        @StringRes
        public static final int text_employee_account = 0x3973;
        @StringRes
        public static final int text_employee_account_input_hint = 0x3974;
        @StringRes
        public static final int text_employee_content = 0x3975;
        @StringRes
        public static final int text_employee_error_passport_confirm_tips = 0x3976;
        @StringRes
        public static final int text_employee_job_num_input_hint = 0x3977;
        @StringRes
        public static final int text_employee_name = 0x3978;
        @StringRes
        public static final int text_employee_name_input_hint = 0x3979;
        @StringRes
        public static final int text_employee_passport_confirm = 0x397a;
        @StringRes
        public static final int text_employee_passport_confirm_input_hint = 0x397b;
        @StringRes
        public static final int text_employee_passport_input_hint = 0x397c;
        @StringRes
        public static final int text_employee_role = 0x397d;
        @StringRes
        public static final int text_employee_role_select_hint = 0x397e;
        @StringRes
        public static final int text_employee_sex = 0x397f;
        @StringRes
        public static final int text_employee_sex_female = 0x3980;
        @StringRes
        public static final int text_employee_sex_male = 0x3981;
        @StringRes
        public static final int text_employee_telephone = 0x3982;
        @StringRes
        public static final int text_employee_telephone_input_hint = 0x3983;
        @StringRes
        public static final int text_employee_title = 0x3984;
        @StringRes
        public static final int text_empower_affirm = 0x3985;
        @StringRes
        public static final int text_empower_retire_item = 0x3986;
        @StringRes
        public static final int text_empower_retire_order = 0x3987;
        @StringRes
        public static final int text_enable_choose_diancanyuan = 0x3988;
        @StringRes
        public static final int text_enable_choose_diancanyuan_des = 0x3989;
        @StringRes
        public static final int text_enable_choose_table_opener = 0x398a;
        @StringRes
        public static final int text_enable_choose_table_opener_des = 0x398b;
        @StringRes
        public static final int text_enable_show_normal_machine_data = 0x398c;
        @StringRes
        public static final int text_enable_show_normal_machine_data_des = 0x398d;
        @StringRes
        public static final int text_enjoy_gift_discount = 0x398e;
        @StringRes
        public static final int text_equal_call = 0x398f;
        @StringRes
        public static final int text_equal_call2 = 0x3990;
        @StringRes
        public static final int text_equal_call3 = 0x3991;
        @StringRes
        public static final int text_erase_act_title = 0x3992;
        @StringRes
        public static final int text_erase_cent = 0x3993;
        @StringRes
        public static final int text_erase_decimal = 0x3994;
        @StringRes
        public static final int text_erase_desc = 0x3995;
        @StringRes
        public static final int text_erase_instructions = 0x3996;
        @StringRes
        public static final int text_erase_title = 0x3997;
        @StringRes
        public static final int text_erase_unit = 0x3998;
        @StringRes
        public static final int text_error_msg = 0x3999;
        @StringRes
        public static final int text_error_msg_default = 0x399a;
        @StringRes
        public static final int text_expire_voucher = 0x399b;
        @StringRes
        public static final int text_fen = 0x399c;
        @StringRes
        public static final int text_font_bold = 0x399d;
        @StringRes
        public static final int text_food_price = 0x399e;
        @StringRes
        public static final int text_force_brand_num_desc = 0x399f;
        @StringRes
        public static final int text_force_brand_num_title = 0x39a0;
        @StringRes
        public static final int text_free_register = 0x39a1;
        @StringRes
        public static final int text_friday = 0x39a2;
        @StringRes
        public static final int text_full_gift_goods_tips = 0x39a3;
        @StringRes
        public static final int text_get_sms_code = 0x39a4;
        @StringRes
        public static final int text_gift_balance = 0x39a5;
        @StringRes
        public static final int text_gift_detail = 0x39a6;
        @StringRes
        public static final int text_gift_name = 0x39a7;
        @StringRes
        public static final int text_gift_quota = 0x39a8;
        @StringRes
        public static final int text_give_goods = 0x39a9;
        @StringRes
        public static final int text_give_money = 0x39aa;
        @StringRes
        public static final int text_go_pre_order = 0x39ab;
        @StringRes
        public static final int text_go_register = 0x39ac;
        @StringRes
        public static final int text_go_to_register_tip = 0x39ad;
        @StringRes
        public static final int text_goods = 0x39ae;
        @StringRes
        public static final int text_goods_cook = 0x39af;
        @StringRes
        public static final int text_goods_name = 0x39b0;
        @StringRes
        public static final int text_goods_name2 = 0x39b1;
        @StringRes
        public static final int text_goods_name3 = 0x39b2;
        @StringRes
        public static final int text_goods_type = 0x39b3;
        @StringRes
        public static final int text_has_check_out = 0x39b4;
        /**
         * The double underscore is part of the identifier, and callers must use it exactly as
         * written. '_' (0x5F) is below every lowercase letter, so this name sorts before
         * text_hint_alipay_account. That gives 0x39b5 here against 0x39b7 two entries later.
         */

        @StringRes
        public static final int text_hint__input_cart_location_no = 0x39b5;
        @StringRes
        public static final int text_hint__input_cart_no = 0x39b6;
        @StringRes
        public static final int text_hint_alipay_account = 0x39b7;
        @StringRes
        public static final int text_hint_alipay_pid = 0x39b8;
        @StringRes
        public static final int text_hint_alipay_uid = 0x39b9;
        @StringRes
        public static final int text_hint_discount_quota = 0x39ba;
        @StringRes
        public static final int text_hint_discount_sale = 0x39bb;
        @StringRes
        public static final int text_hint_gong_lian_voucher_verify = 0x39bc;
        @StringRes
        public static final int text_hint_input = 0x39bd;
        @StringRes
        public static final int text_hint_input_coupon_num = 0x39be;
        @StringRes
        public static final int text_hour = 0x39bf;
        @StringRes
        public static final int text_i_see = 0x39c0;
        @StringRes
        public static final int text_ignore_not_printed = 0x39c1;
        @StringRes
        public static final int text_info_close_table_hint = 0x39c2;
        @StringRes
        public static final int text_info_hint = 0x39c3;
        @StringRes
        public static final int text_info_tips_title = 0x39c4;
        @StringRes
        public static final int text_input_cart_location_no = 0x39c5;
        @StringRes
        public static final int text_input_cart_no = 0x39c6;
        @StringRes
        public static final int text_input_coupon_num = 0x39c7;
        @StringRes
        public static final int text_input_goods_weight = 0x39c8;
        @StringRes
        public static final int text_input_phone = 0x39c9;
        @StringRes
        public static final int text_input_refund_password = 0x39ca;
        @StringRes
        public static final int text_input_remark_content = 0x39cb;
        @StringRes
        public static final int text_is_confirm_quit_cate_model = 0x39cc;
        @StringRes
        public static final int text_kg = 0x39cd;
        @StringRes
        public static final int text_koubei_order_refund_empower = 0x39ce;
        @StringRes
        public static final int text_last_visit_with_time = 0x39cf;
        @StringRes
        public static final int text_leave_pay_content = 0x39d0;
        @StringRes
        public static final int text_leave_pay_desc = 0x39d1;
        @StringRes
        public static final int text_little_image = 0x39d2;
        @StringRes
        public static final int text_loading = 0x39d3;
        @StringRes
        public static final int text_logout_elec_msg = 0x39d4;
        @StringRes
        public static final int text_logout_msg = 0x39d5;
        @StringRes
        public static final int text_logout_state = 0x39d6;
        @StringRes
        public static final int text_main_sphj = 0x39d7;
        /**
         * This is the last constant. From 0x3870 to 0x39d8 the difference is 0x168 = 360, which
         * makes 361 consecutive ids in this class. A new name placed in order would land among
         * these values rather than after this one.
         */

        @StringRes
        public static final int text_man = 0x39d8;
    }

    /**
     * Groups the ids under the resource type, read as R2.layout.name. The values run from 9909 to
     * 10223, each exactly one above the previous, in the sorted order of the field names. No two
     * names share a value, so a value maps back to a single name within this class. The whole
     * range is far below Integer.MAX_VALUE, so no value is close to overflowing an int.
     */

    public final static class layout {
        @LayoutRes
        public final static int dialog_discount = 9909;
        @LayoutRes
        public final static int dialog_discount_reason = 9910;
        @LayoutRes
        public final static int dialog_discount_sale = 9911;
        @LayoutRes
        public final static int dialog_electroni_verify_details = 9912;
        @LayoutRes
        public final static int dialog_erase = 9913;
        @LayoutRes
        public final static int dialog_export_way = 9914;
        /**
         * Prefix names come first, so the three dialog_export_way entries sit together in length
         * order: 9914, 9915, 9916.
         */

        @LayoutRes
        public final static int dialog_export_way_mail = 9915;
        @LayoutRes
        public final static int dialog_export_way_mail_last = 9916;
        @LayoutRes
        public final static int dialog_finance_adjustment = 9917;
        @LayoutRes
        public final static int dialog_goods_add = 9918;
        @LayoutRes
        public final static int dialog_goods_discount_setting = 9919;
        @LayoutRes
        public final static int dialog_goods_estimate = 9920;
        @LayoutRes
        public final static int dialog_goods_sort_add = 9921;
        @LayoutRes
        public final static int dialog_goods_weight = 9922;
        @LayoutRes
        public final static int dialog_handover_detail = 9923;
        @LayoutRes
        public final static int dialog_input_menber_code = 9924;
        @LayoutRes
        public final static int dialog_jihuo_zs = 9925;
        @LayoutRes
        public final static int dialog_kds_notice = 9926;
        @LayoutRes
        public final static int dialog_kds_retire_confirm = 9927;
        @LayoutRes
        public final static int dialog_kds_retire_result = 9928;
        @LayoutRes
        public final static int dialog_koubei_auto_alert = 9929;
        @LayoutRes
        public final static int dialog_koubei_down_table = 9930;
        @LayoutRes
        public final static int dialog_koubei_order_wait = 9931;
        @LayoutRes
        public final static int dialog_koubei_tuikuan = 9932;
        @LayoutRes
        public final static int dialog_koubei_voucher_verify = 9933;
        @LayoutRes
        public final static int dialog_leave_pay = 9934;
        @LayoutRes
        public final static int dialog_loading = 9935;
        @LayoutRes
        public final static int dialog_loading_white = 9936;
        @LayoutRes
        public final static int dialog_lock_food_confirm = 9937;
        @LayoutRes
        public final static int dialog_login = 9938;
        @LayoutRes
        public final static int dialog_loginset_layout = 9939;
        @LayoutRes
        public final static int dialog_make_invoice = 9940;
        @LayoutRes
        public final static int dialog_meituan_cancel = 9941;
        @LayoutRes
        public final static int dialog_meituan_voucher_verify = 9942;
        @LayoutRes
        public final static int dialog_member_discount = 9943;
        @LayoutRes
        public final static int dialog_member_gift_info = 9944;
        @LayoutRes
        public final static int dialog_member_info = 9945;
        @LayoutRes
        public final static int dialog_member_logout = 9946;
        @LayoutRes
        public final static int dialog_member_message = 9947;
        @LayoutRes
        public final static int dialog_member_pay_check = 9948;
        @LayoutRes
        public final static int dialog_member_pay_pwd = 9949;
        @LayoutRes
        public final static int dialog_member_points_pay = 9950;
        @LayoutRes
        public final static int dialog_member_query = 9951;
        @LayoutRes
        public final static int dialog_member_recharge = 9952;
        @LayoutRes
        public final static int dialog_member_recharge_tips = 9953;
        @LayoutRes
        public final static int dialog_mixed_pay = 9954;
        @LayoutRes
        public final static int dialog_modify_copywritting = 9955;
        @LayoutRes
        public final static int dialog_modify_imprest = 9956;
        @LayoutRes
        public final static int dialog_modify_price = 9957;
        @LayoutRes
        public final static int dialog_not_operable_message = 9958;
        @LayoutRes
        public final static int dialog_notice = 9959;
        @LayoutRes
        public final static int dialog_open_table_alert = 9960;
        @LayoutRes
        public final static int dialog_operate_empower = 9961;
        @LayoutRes
        public final static int dialog_order_collect = 9962;
        @LayoutRes
        public final static int dialog_order_details = 9963;
        @LayoutRes
        public final static int dialog_order_refund = 9964;
        @LayoutRes
        public final static int dialog_ordinary_set_meal = 9965;
        @LayoutRes
        public final static int dialog_out_default = 9966;
        @LayoutRes
        public final static int dialog_pay = 9967;
        @LayoutRes
        public final static int dialog_pay_loading = 9968;
        @LayoutRes
        public final static int dialog_pay_mode = 9969;
        @LayoutRes
        public final static int dialog_pay_mode_p_member = 9970;
        @LayoutRes
        public final static int dialog_pay_state_loading = 9971;
        @LayoutRes
        public final static int dialog_pay_timeout = 9972;
        @LayoutRes
        public final static int dialog_permission_manage_add = 9973;
        @LayoutRes
        public final static int dialog_permission_manage_add_base = 9974;
        @LayoutRes
        public final static int dialog_permission_manage_add_role = 9975;
        @LayoutRes
        public final static int dialog_permission_manage_add_role_item = 9976;
        @LayoutRes
        public final static int dialog_permission_manage_update = 9977;
        @LayoutRes
        public final static int dialog_picture_choose = 9978;
        @LayoutRes
        public final static int dialog_prefect_userinfo = 9979;
        @LayoutRes
        public final static int dialog_preferentail_amount_tips = 9980;
        @LayoutRes
        public final static int dialog_print_back_up_restore = 9981;
        /**
         * dialog_print_detail (9982) sorts before dialog_print_detail2 (9983) because a name that
         * is a prefix of another comes first. The same rule puts fragment_imprest (10091) before
         * fragment_imprest2 (10092) and group_item (10160) before group_item_v2 (10161).
         */

        @LayoutRes
        public final static int dialog_print_detail = 9982;
        @LayoutRes
        public final static int dialog_print_detail2 = 9983;
        @LayoutRes
        public final static int dialog_print_error = 9984;
        @LayoutRes
        public final static int dialog_print_restore_have_in_hand = 9985;
        @LayoutRes
        public final static int dialog_print_ticket = 9986;
        /**
         * dialog_printer_result (9987) follows dialog_print_ticket (9986) even though "printer"
         * reads as the longer word. The ordering compares characters one by one, and '_' (0x5F)
         * sorts below 'e' (0x65), so "print_" comes before "printe".
         */

        @LayoutRes
        public final static int dialog_printer_result = 9987;
        @LayoutRes
        public final static int dialog_printer_result_p_message = 9988;
        @LayoutRes
        public final static int dialog_progress_base = 9989;
        @LayoutRes
        public final static int dialog_promotion_detail = 9990;
        @LayoutRes
        public final static int dialog_prompt = 9991;
        @LayoutRes
        public final static int dialog_push_kitchen = 9992;
        @LayoutRes
        public final static int dialog_queue_operate = 9993;
        @LayoutRes
        public final static int dialog_recharge_refund = 9994;
        @LayoutRes
        public final static int dialog_recognition = 9995;
        @LayoutRes
        public final static int dialog_recover_voucher = 9996;
        @LayoutRes
        public final static int dialog_refund_pay = 9997;
        @LayoutRes
        public final static int dialog_refuse_order = 9998;
        @LayoutRes
        public final static int dialog_register_tip = 9999;
        /**
         * Reaching 10000 here has no meaning of its own. The value just continues the one-step
         * sequence from dialog_register_tip at 9999.
         */

        @LayoutRes
        public final static int dialog_replace_pay_model = 10000;
        @LayoutRes
        public final static int dialog_reserve_order = 10001;
        @LayoutRes
        public final static int dialog_reserve_relative_table = 10002;
        @LayoutRes
        public final static int dialog_restart = 10003;
        @LayoutRes
        public final static int dialog_retire_dish = 10004;
        @LayoutRes
        public final static int dialog_retire_dish_result = 10005;
        @LayoutRes
        public final static int dialog_retire_order = 10006;
        @LayoutRes
        public final static int dialog_reverse_checkout = 10007;
        @LayoutRes
        public final static int dialog_reverse_checkout_tips = 10008;
        @LayoutRes
        public final static int dialog_safety_card = 10009;
        @LayoutRes
        public final static int dialog_select_member_info = 10010;
        @LayoutRes
        public final static int dialog_selecte_area_v2 = 10011;
        @LayoutRes
        public final static int dialog_selecte_paper_width = 10012;
        @LayoutRes
        public final static int dialog_selecte_paper_width_v2 = 10013;
        @LayoutRes
        public final static int dialog_selecte_print_baud_rate = 10014;
        @LayoutRes
        public final static int dialog_selecte_print_baud_rate_v2 = 10015;
        @LayoutRes
        public final static int dialog_selecte_print_type_v2 = 10016;
        /**
         * The _p_reserve variant follows dialog_selecte_print_type_v2 (10016) at 10017 under the
         * prefix-first rule, as with the other _v2 pairs above it.
         */

        @LayoutRes
        public final static int dialog_selecte_print_type_v2_p_reserve = 10017;
        @LayoutRes
        public final static int dialog_service_expiration = 10018;
        @LayoutRes
        public final static int dialog_set_meal_tips = 10019;
        @LayoutRes
        public final static int dialog_setting_goods_code_rule = 10020;
        @LayoutRes
        public final static int dialog_setting_message = 10021;
        @LayoutRes
        public final static int dialog_shop_info = 10022;
        @LayoutRes
        public final static int dialog_sms_not_enough = 10023;
        @LayoutRes
        public final static int dialog_sort_pay_model = 10024;
        @LayoutRes
        public final static int dialog_status_layout = 10025;
        @LayoutRes
        public final static int dialog_store_item_discount = 10026;
        @LayoutRes
        public final static int dialog_store_order_discount = 10027;
        @LayoutRes
        public final static int dialog_store_settlement = 10028;
        @LayoutRes
        public final static int dialog_submit_tip = 10029;
        @LayoutRes
        public final static int dialog_sync_goods = 10030;
        @LayoutRes
        public final static int dialog_sync_tip = 10031;
        @LayoutRes
        public final static int dialog_table_add_area = 10032;
        @LayoutRes
        public final static int dialog_table_query = 10033;
        @LayoutRes
        public final static int dialog_table_sync_koubei = 10034;
        @LayoutRes
        public final static int dialog_take_order = 10035;
        @LayoutRes
        public final static int dialog_takeout_service_tip = 10036;
        @LayoutRes
        public final static int dialog_temporary_dish = 10037;
        @LayoutRes
        public final static int dialog_temporary_dish_add_goods = 10038;
        @LayoutRes
        public final static int dialog_third_member_voucher_verify = 10039;
        @LayoutRes
        public final static int dialog_third_member_voucher_verify_cancel = 10040;
        @LayoutRes
        public final static int dialog_tip = 10041;
        @LayoutRes
        public final static int dialog_updata = 10042;
        @LayoutRes
        public final static int dialog_update_order_seq = 10043;
        @LayoutRes
        public final static int dialog_urge_kitchen = 10044;
        @LayoutRes
        public final static int dialog_user_agreement = 10045;
        @LayoutRes
        public final static int dialog_verify_details = 10046;
        /**
         * The dialog_ block ends here and the sequence carries straight on. dining_ follows
         * dialog_ because 'n' sorts after 'a' at the third character, giving 10046 for
         * dialog_verify_details and 10047 here.
         */

        @LayoutRes
        public final static int dining_info_known1 = 10047;
        @LayoutRes
        public final static int dining_info_known2 = 10048;
        @LayoutRes
        public final static int dish_info_known = 10049;
        @LayoutRes
        public final static int dish_info_known2 = 10050;
        @LayoutRes
        public final static int dish_info_known3 = 10051;
        @LayoutRes
        public final static int dish_info_known4 = 10052;
        @LayoutRes
        public final static int dish_info_known5 = 10053;
        @LayoutRes
        public final static int dish_info_known6 = 10054;
        @LayoutRes
        public final static int float_full_window = 10055;
        @LayoutRes
        public final static int fragment_alipay_setting = 10056;
        @LayoutRes
        public final static int fragment_backfood = 10057;
        @LayoutRes
        public final static int fragment_backorder = 10058;
        @LayoutRes
        public final static int fragment_bar_add = 10059;
        @LayoutRes
        public final static int fragment_bar_check = 10060;
        @LayoutRes
        public final static int fragment_bar_main = 10061;
        @LayoutRes
        public final static int fragment_bind_table = 10062;
        @LayoutRes
        public final static int fragment_box_takeout = 10063;
        @LayoutRes
        public final static int fragment_cate_dish = 10064;
        @LayoutRes
        public final static int fragment_cate_dish_cart = 10065;
        @LayoutRes
        public final static int fragment_cate_dish_goods = 10066;
        @LayoutRes
        public final static int fragment_category = 10067;
        @LayoutRes
        public final static int fragment_clear_credit = 10068;
        @LayoutRes
        public final static int fragment_collect = 10069;
        @LayoutRes
        public final static int fragment_consume_record = 10070;
        @LayoutRes
        public final static int fragment_coupon_statistics = 10071;
        @LayoutRes
        public final static int fragment_credit = 10072;
        @LayoutRes
        public final static int fragment_credit_manage = 10073;
        @LayoutRes
        public final static int fragment_delivery_order = 10074;
        @LayoutRes
        public final static int fragment_devicestatisticsv2 = 10075;
        @LayoutRes
        public final static int fragment_diningarea = 10076;
        @LayoutRes
        public final static int fragment_diningarea_refund = 10077;
        @LayoutRes
        public final static int fragment_dish = 10078;
        @LayoutRes
        public final static int fragment_dish_cart = 10079;
        @LayoutRes
        public final static int fragment_dish_goods = 10080;
        @LayoutRes
        public final static int fragment_dish_pay = 10081;
        @LayoutRes
        public final static int fragment_eleme = 10082;
        @LayoutRes
        public final static int fragment_function_setting = 10083;
        @LayoutRes
        public final static int fragment_goods_estimate = 10084;
        @LayoutRes
        public final static int fragment_goods_manage = 10085;
        @LayoutRes
        public final static int fragment_guest_setting = 10086;
        @LayoutRes
        public final static int fragment_handover_detail = 10087;
        @LayoutRes
        public final static int fragment_handover_record = 10088;
        @LayoutRes
        public final static int fragment_history_dialog = 10089;
        @LayoutRes
        public final static int fragment_history_reserve = 10090;
        @LayoutRes
        public final static int fragment_imprest = 10091;
        @LayoutRes
        public final static int fragment_imprest2 = 10092;
        @LayoutRes
        public final static int fragment_item_statistics = 10093;
        @LayoutRes
        public final static int fragment_kebei_setting = 10094;
        @LayoutRes
        public final static int fragment_koubei_order = 10095;
        @LayoutRes
        public final static int fragment_koubei_order_detail = 10096;
        @LayoutRes
        public final static int fragment_meituan = 10097;
        @LayoutRes
        public final static int fragment_member = 10098;
        @LayoutRes
        public final static int fragment_member_discount = 10099;
        @LayoutRes
        public final static int fragment_member_discount_info = 10100;
        @LayoutRes
        public final static int fragment_member_discount_query = 10101;
        @LayoutRes
        public final static int fragment_member_main = 10102;
        @LayoutRes
        public final static int fragment_member_recharge = 10103;
        @LayoutRes
        public final static int fragment_member_register = 10104;
        @LayoutRes
        public final static int fragment_member_voucher = 10105;
        @LayoutRes
        public final static int fragment_member_voucher_verify = 10106;
        @LayoutRes
        public final static int fragment_member_voucher_verify_record = 10107;
        @LayoutRes
        public final static int fragment_module_setting = 10108;
        @LayoutRes
        public final static int fragment_more = 10109;
        @LayoutRes
        public final static int fragment_not_open = 10110;
        @LayoutRes
        public final static int fragment_online_function_intro = 10111;
        @LayoutRes
        public final static int fragment_online_ordered = 10112;
        @LayoutRes
        public final static int fragment_online_setting = 10113;
        @LayoutRes
        public final static int fragment_online_table_code = 10114;
        @LayoutRes
        public final static int fragment_order = 10115;
        @LayoutRes
        public final static int fragment_pad_dish_cart = 10116;
        @LayoutRes
        public final static int fragment_pad_dish_goods = 10117;
        @LayoutRes
        public final static int fragment_pay_model_setting = 10118;
        @LayoutRes
        public final static int fragment_permission_manage = 10119;
        @LayoutRes
        public final static int fragment_pop_dish_property = 10120;
        @LayoutRes
        public final static int fragment_print_peripheral = 10121;
        @LayoutRes
        public final static int fragment_print_setting_product = 10122;
        @LayoutRes
        public final static int fragment_printer_setting = 10123;
        @LayoutRes
        public final static int fragment_proerty = 10124;
        @LayoutRes
        public final static int fragment_queue_expert = 10125;
        @LayoutRes
        public final static int fragment_queue_simple = 10126;
        @LayoutRes
        public final static int fragment_real_time = 10127;
        @LayoutRes
        public final static int fragment_recharge_sale_goods = 10128;
        @LayoutRes
        public final static int fragment_recharge_sale_goods_record = 10129;
        @LayoutRes
        public final static int fragment_rechargerecord = 10130;
        @LayoutRes
        public final static int fragment_reserve = 10131;
        @LayoutRes
        public final static int fragment_reserve_detail = 10132;
        @LayoutRes
        public final static int fragment_reserve_untreated = 10133;
        @LayoutRes
        public final static int fragment_reserve_valid = 10134;
        @LayoutRes
        public final static int fragment_scan_order = 10135;
        @LayoutRes
        public final static int fragment_select_machine = 10136;
        @LayoutRes
        public final static int fragment_self_checkout_setting = 10137;
        @LayoutRes
        public final static int fragment_service_mark_fragment = 10138;
        @LayoutRes
        public final static int fragment_setting_dish_model = 10139;
        @LayoutRes
        public final static int fragment_setting_down = 10140;
        @LayoutRes
        public final static int fragment_setting_mian_frame = 10141;
        @LayoutRes
        public final static int fragment_shifts_duty = 10142;
        @LayoutRes
        public final static int fragment_smart_manage = 10143;
        @LayoutRes
        public final static int fragment_summary_order = 10144;
        @LayoutRes
        public final static int fragment_table_manage = 10145;
        @LayoutRes
        public final static int fragment_takeawaystatisticsv2 = 10146;
        @LayoutRes
        public final static int fragment_takeout = 10147;
        @LayoutRes
        public final static int fragment_takeout_setting = 10148;
        @LayoutRes
        public final static int fragment_time_statistics = 10149;
        @LayoutRes
        public final static int fragment_vicescreen_setting = 10150;
        @LayoutRes
        public final static int fragment_wechart_setting = 10151;
        @LayoutRes
        public final static int fragment_wechat_setting_binded_data = 10152;
        @LayoutRes
        public final static int gallery_activity_media = 10153;
        @LayoutRes
        public final static int gallery_adapter_bucket_item = 10154;
        @LayoutRes
        public final static int gallery_fragment_media_grid = 10155;
        @LayoutRes
        public final static int gallery_fragment_media_page = 10156;
        @LayoutRes
        public final static int gallery_fragment_media_preview = 10157;
        @LayoutRes
        public final static int gallery_loading_view_final_footer_default = 10158;
        @LayoutRes
        public final static int gallery_media_image_preview_item = 10159;
        @LayoutRes
        public final static int group_item = 10160;
        @LayoutRes
        public final static int group_item_v2 = 10161;
        @LayoutRes
        public final static int guide_order_info_known = 10162;
        @LayoutRes
        public final static int include_num_keyboard_base = 10163;
        @LayoutRes
        public final static int include_queue_expert_operate = 10164;
        @LayoutRes
        public final static int indicator_layout = 10165;
        /**
         * This name has a double underscore and still sorts before item_add_dish_category (10167).
         * The sixth character '_' (0x5F) is lower than 'a' (0x61), so 10166 lands here. Renaming
         * this entry to a single underscore would move it after item_already_verify, breaking the
         * sorted order.
         */

        @LayoutRes
        public final static int item__bind_table_koubei_gridview = 10166;
        @LayoutRes
        public final static int item_add_dish_category = 10167;
        @LayoutRes
        public final static int item_ai_history_order = 10168;
        @LayoutRes
        public final static int item_ai_photo = 10169;
        @LayoutRes
        public final static int item_ai_recognition = 10170;
        @LayoutRes
        public final static int item_ai_recognition_pay = 10171;
        @LayoutRes
        public final static int item_ai_title = 10172;
        @LayoutRes
        public final static int item_aiorder_item = 10173;
        @LayoutRes
        public final static int item_allocate_table_in_gridview = 10174;
        @LayoutRes
        public final static int item_already_verify = 10175;
        @LayoutRes
        public final static int item_backfood_record = 10176;
        @LayoutRes
        public final static int item_bar_check = 10177;
        @LayoutRes
        public final static int item_bar_main = 10178;
        @LayoutRes
        public final static int item_bar_stock = 10179;
        @LayoutRes
        public final static int item_batchtype = 10180;
        @LayoutRes
        public final static int item_baud_layout = 10181;
        @LayoutRes
        public final static int item_bind_table = 10182;
        @LayoutRes
        public final static int item_binding_table_for_koubei = 10183;
        @LayoutRes
        public final static int item_blean_keyboard = 10184;
        @LayoutRes
        public final static int item_book_detail_koubei_list = 10185;
        @LayoutRes
        public final static int item_cart_detail = 10186;
        @LayoutRes
        public final static int item_cate_dish_cart = 10187;
        @LayoutRes
        public final static int item_cate_dish_goods = 10188;
        @LayoutRes
        public final static int item_cate_dish_search = 10189;
        @LayoutRes
        public final static int item_cate_dish_temporary = 10190;
        @LayoutRes
        public final static int item_change_order = 10191;
        @LayoutRes
        public final static int item_classificationstatistic = 10192;
        @LayoutRes
        public final static int item_clear_credit_order = 10193;
        @LayoutRes
        public final static int item_clear_credit_statistic = 10194;
        @LayoutRes
        public final static int item_codel_rule_list = 10195;
        @LayoutRes
        public final static int item_collect_popu_proptype = 10196;
        @LayoutRes
        public final static int item_config_machine = 10197;
        @LayoutRes
        public final static int item_consume = 10198;
        @LayoutRes
        public final static int item_coupon = 10199;
        @LayoutRes
        public final static int item_credit_detail = 10200;
        @LayoutRes
        public final static int item_credit_manage = 10201;
        @LayoutRes
        public final static int item_credit_statistic = 10202;
        @LayoutRes
        public final static int item_delivery_order = 10203;
        @LayoutRes
        public final static int item_devicestatistics = 10204;
        @LayoutRes
        public final static int item_dialog_pay_mode = 10205;
        @LayoutRes
        public final static int item_dialog_print_ticket = 10206;
        @LayoutRes
        public final static int item_diningarea = 10207;
        @LayoutRes
        public final static int item_diningarea_classfy_new = 10208;
        @LayoutRes
        public final static int item_diningarea_orderdetail = 10209;
        @LayoutRes
        public final static int item_diningarea_refund = 10210;
        /**
         * The _p_kds entry (10211) directly follows item_diningarea_refund (10210), the name it
         * extends. The same pairing appears for item_dish_cart_package_child at 10219 and 10220,
         * and for dialog_pay_mode with its _p_member form at 9969 and 9970.
         */

        @LayoutRes
        public final static int item_diningarea_refund_p_kds = 10211;
        @LayoutRes
        public final static int item_diningarea_reserver = 10212;
        @LayoutRes
        public final static int item_diningarea_table_choice = 10213;
        @LayoutRes
        public final static int item_diningarea_table_new = 10214;
        @LayoutRes
        public final static int item_diningarea_table_normal = 10215;
        @LayoutRes
        public final static int item_discount_sale_dialog = 10216;
        @LayoutRes
        public final static int item_discouts_type = 10217;
        @LayoutRes
        public final static int item_dish_cart = 10218;
        @LayoutRes
        public final static int item_dish_cart_package_child = 10219;
        @LayoutRes
        public final static int item_dish_cart_package_child_p_order = 10220;
        @LayoutRes
        public final static int item_dish_combine_set_meal_goods = 10221;
        @LayoutRes
        public final static int item_dish_combine_set_meal_sort = 10222;
        /**
         * This is the highest value in the class, 10223. The count from 9909 to here is 10223 −
         * 9909 + 1 = 315 layout ids.
         */

        @LayoutRes
        public final static int item_dish_goods = 10223;
    }

    public static final class dimen {
        /**
         * The entries rise by exactly one from line to line, starting at 0x106a, which is 4202
         * (0x1000 is 4096, plus 0x6a which is 106). Each trailing comment gives the decimal form
         * of the hex literal on its line. If the hex changes, the decimal comment must change with
         * it, or the two will disagree. No two entries in this holder share a value, so any one
         * can be used as a distinct key.
         */

        @DimenRes public static final int y2297 = 0x106a;
        // 4202

        @DimenRes public static final int y2298 = 0x106b;
        // 4203

        @DimenRes public static final int y2299 = 0x106c;
        // 4204
        /**
         * The names are sorted as strings, not as numbers, and the values follow that order. That
         * is why y23 sits between y2299 and y230 and takes 0x106d (4205), one above y2299 at 4204
         * and one below y230 at 4206. Inserting a name anywhere but the end shifts the value of
         * every entry after it by one. Any user compiled against the old numbers would then point
         * at a different entry.
         */

        @DimenRes public static final int y23 = 0x106d;
        // 4205

        @DimenRes public static final int y230 = 0x106e;
        // 4206

        @DimenRes public static final int y2300 = 0x106f;
        // 4207

        @DimenRes public static final int y2301 = 0x1070;
        // 4208

        @DimenRes public static final int y2302 = 0x1071;
        // 4209

        @DimenRes public static final int y2303 = 0x1072;
        // 4210

        @DimenRes public static final int y2304 = 0x1073;
        // 4211

        @DimenRes public static final int y2305 = 0x1074;
        // 4212

        @DimenRes public static final int y2306 = 0x1075;
        // 4213

        @DimenRes public static final int y2307 = 0x1076;
        // 4214

        @DimenRes public static final int y2308 = 0x1077;
        // 4215

        @DimenRes public static final int y2309 = 0x1078;
        // 4216

        @DimenRes public static final int y231 = 0x1079;
        // 4217

        @DimenRes public static final int y2310 = 0x107a;
        // 4218

        @DimenRes public static final int y2311 = 0x107b;
        // 4219

        @DimenRes public static final int y2312 = 0x107c;
        // 4220

        @DimenRes public static final int y2313 = 0x107d;
        // 4221

        @DimenRes public static final int y2314 = 0x107e;
        // 4222

        @DimenRes public static final int y2315 = 0x107f;
        // 4223

        @DimenRes public static final int y2316 = 0x1080;
        // 4224

        @DimenRes public static final int y2317 = 0x1081;
        // 4225

        @DimenRes public static final int y2318 = 0x1082;
        // 4226

        @DimenRes public static final int y2319 = 0x1083;
        // 4227
        /**
         * String order again: y232 comes after y2319 and before y2320 because "232" sorts below
         * "2320". It takes 0x1084 (4228), between 4227 and 4229.
         */

        @DimenRes public static final int y232 = 0x1084;
        // 4228

        @DimenRes public static final int y2320 = 0x1085;
        // 4229

        @DimenRes public static final int y2321 = 0x1086;
        // 4230

        @DimenRes public static final int y2322 = 0x1087;
        // 4231

        @DimenRes public static final int y2323 = 0x1088;
        // 4232

        @DimenRes public static final int y2324 = 0x1089;
        // 4233

        @DimenRes public static final int y2325 = 0x108a;
        // 4234

        @DimenRes public static final int y2326 = 0x108b;
        // 4235

        @DimenRes public static final int y2327 = 0x108c;
        // 4236

        @DimenRes public static final int y2328 = 0x108d;
        // 4237

        @DimenRes public static final int y2329 = 0x108e;
        // 4238

        @DimenRes public static final int y233 = 0x108f;
        // 4239

        @DimenRes public static final int y2330 = 0x1090;
        // 4240

        @DimenRes public static final int y2331 = 0x1091;
        // 4241

        @DimenRes public static final int y2332 = 0x1092;
        // 4242

        @DimenRes public static final int y2333 = 0x1093;
        // 4243

        @DimenRes public static final int y2334 = 0x1094;
        // 4244

        @DimenRes public static final int y2335 = 0x1095;
        // 4245

        @DimenRes public static final int y2336 = 0x1096;
        // 4246

        @DimenRes public static final int y2337 = 0x1097;
        // 4247

        @DimenRes public static final int y2338 = 0x1098;
        // 4248

        @DimenRes public static final int y2339 = 0x1099;
        // 4249

        @DimenRes public static final int y234 = 0x109a;
        // 4250

        @DimenRes public static final int y2340 = 0x109b;
        // 4251

        @DimenRes public static final int y2341 = 0x109c;
        // 4252

        @DimenRes public static final int y2342 = 0x109d;
        // 4253

        @DimenRes public static final int y2343 = 0x109e;
        // 4254

        @DimenRes public static final int y2344 = 0x109f;
        // 4255

        @DimenRes public static final int y2345 = 0x10a0;
        // 4256

        @DimenRes public static final int y2346 = 0x10a1;
        // 4257

        @DimenRes public static final int y2347 = 0x10a2;
        // 4258

        @DimenRes public static final int y2348 = 0x10a3;
        // 4259

        @DimenRes public static final int y2349 = 0x10a4;
        // 4260

        @DimenRes public static final int y235 = 0x10a5;
        // 4261

        @DimenRes public static final int y2350 = 0x10a6;
        // 4262

        @DimenRes public static final int y2351 = 0x10a7;
        // 4263

        @DimenRes public static final int y2352 = 0x10a8;
        // 4264

        @DimenRes public static final int y2353 = 0x10a9;
        // 4265

        @DimenRes public static final int y2354 = 0x10aa;
        // 4266

        @DimenRes public static final int y2355 = 0x10ab;
        // 4267

        @DimenRes public static final int y2356 = 0x10ac;
        // 4268

        @DimenRes public static final int y2357 = 0x10ad;
        // 4269

        @DimenRes public static final int y2358 = 0x10ae;
        // 4270

        @DimenRes public static final int y2359 = 0x10af;
        // 4271

        @DimenRes public static final int y236 = 0x10b0;
        // 4272

        @DimenRes public static final int y2360 = 0x10b1;
        // 4273

        @DimenRes public static final int y2361 = 0x10b2;
        // 4274

        @DimenRes public static final int y2362 = 0x10b3;
        // 4275

        @DimenRes public static final int y2363 = 0x10b4;
        // 4276

        @DimenRes public static final int y2364 = 0x10b5;
        // 4277

        @DimenRes public static final int y2365 = 0x10b6;
        // 4278

        @DimenRes public static final int y2366 = 0x10b7;
        // 4279

        @DimenRes public static final int y2367 = 0x10b8;
        // 4280

        @DimenRes public static final int y2368 = 0x10b9;
        // 4281

        @DimenRes public static final int y2369 = 0x10ba;
        // 4282

        @DimenRes public static final int y237 = 0x10bb;
        // 4283

        @DimenRes public static final int y2370 = 0x10bc;
        // 4284

        @DimenRes public static final int y2371 = 0x10bd;
        // 4285

        @DimenRes public static final int y2372 = 0x10be;
        // 4286

        @DimenRes public static final int y2373 = 0x10bf;
        // 4287

        @DimenRes public static final int y2374 = 0x10c0;
        // 4288

        @DimenRes public static final int y2375 = 0x10c1;
        // 4289

        @DimenRes public static final int y2376 = 0x10c2;
        // 4290

        @DimenRes public static final int y2377 = 0x10c3;
        // 4291

        @DimenRes public static final int y2378 = 0x10c4;
        // 4292

        @DimenRes public static final int y2379 = 0x10c5;
        // 4293

        @DimenRes public static final int y238 = 0x10c6;
        // 4294

        @DimenRes public static final int y2380 = 0x10c7;
        // 4295

        @DimenRes public static final int y2381 = 0x10c8;
        // 4296

        @DimenRes public static final int y2382 = 0x10c9;
        // 4297

        @DimenRes public static final int y2383 = 0x10ca;
        // 4298

        @DimenRes public static final int y2384 = 0x10cb;
        // 4299

        @DimenRes public static final int y2385 = 0x10cc;
        // 4300

        @DimenRes public static final int y2386 = 0x10cd;
        // 4301

        @DimenRes public static final int y2387 = 0x10ce;
        // 4302

        @DimenRes public static final int y2388 = 0x10cf;
        // 4303

        @DimenRes public static final int y2389 = 0x10d0;
        // 4304

        @DimenRes public static final int y239 = 0x10d1;
        // 4305

        @DimenRes public static final int y2390 = 0x10d2;
        // 4306

        @DimenRes public static final int y2391 = 0x10d3;
        // 4307

        @DimenRes public static final int y2392 = 0x10d4;
        // 4308

        @DimenRes public static final int y2393 = 0x10d5;
        // 4309

        @DimenRes public static final int y2394 = 0x10d6;
        // 4310

        @DimenRes public static final int y2395 = 0x10d7;
        // 4311

        @DimenRes public static final int y2396 = 0x10d8;
        // 4312

        @DimenRes public static final int y2397 = 0x10d9;
        // 4313

        @DimenRes public static final int y2398 = 0x10da;
        // 4314

        @DimenRes public static final int y2399 = 0x10db;
        // 4315
        /**
         * y24 follows y2399 and comes before y240, at 0x10dc (4316). The four-digit y23xx run ends
         * here, and the y24xx run begins with y240, y2400, y2401.
         */

        @DimenRes public static final int y24 = 0x10dc;
        // 4316

        @DimenRes public static final int y240 = 0x10dd;
        // 4317

        @DimenRes public static final int y2400 = 0x10de;
        // 4318

        @DimenRes public static final int y2401 = 0x10df;
        // 4319

        @DimenRes public static final int y2402 = 0x10e0;
        // 4320

        @DimenRes public static final int y2403 = 0x10e1;
        // 4321

        @DimenRes public static final int y2404 = 0x10e2;
        // 4322

        @DimenRes public static final int y2405 = 0x10e3;
        // 4323

        @DimenRes public static final int y2406 = 0x10e4;
        // 4324

        @DimenRes public static final int y2407 = 0x10e5;
        // 4325

        @DimenRes public static final int y2408 = 0x10e6;
        // 4326

        @DimenRes public static final int y2409 = 0x10e7;
        // 4327

        @DimenRes public static final int y241 = 0x10e8;
        // 4328

        @DimenRes public static final int y2410 = 0x10e9;
        // 4329

        @DimenRes public static final int y2411 = 0x10ea;
        // 4330

        @DimenRes public static final int y2412 = 0x10eb;
        // 4331

        @DimenRes public static final int y2413 = 0x10ec;
        // 4332

        @DimenRes public static final int y2414 = 0x10ed;
        // 4333

        @DimenRes public static final int y2415 = 0x10ee;
        // 4334

        @DimenRes public static final int y2416 = 0x10ef;
        // 4335

        @DimenRes public static final int y2417 = 0x10f0;
        // 4336

        @DimenRes public static final int y2418 = 0x10f1;
        // 4337

        @DimenRes public static final int y2419 = 0x10f2;
        // 4338

        @DimenRes public static final int y242 = 0x10f3;
        // 4339

        @DimenRes public static final int y2420 = 0x10f4;
        // 4340

        @DimenRes public static final int y2421 = 0x10f5;
        // 4341

        @DimenRes public static final int y2422 = 0x10f6;
        // 4342

        @DimenRes public static final int y2423 = 0x10f7;
        // 4343

        @DimenRes public static final int y2424 = 0x10f8;
        // 4344

        @DimenRes public static final int y2425 = 0x10f9;
        // 4345

        @DimenRes public static final int y2426 = 0x10fa;
        // 4346

        @DimenRes public static final int y2427 = 0x10fb;
        // 4347

        @DimenRes public static final int y2428 = 0x10fc;
        // 4348

        @DimenRes public static final int y2429 = 0x10fd;
        // 4349

        @DimenRes public static final int y243 = 0x10fe;
        // 4350

        @DimenRes public static final int y2430 = 0x10ff;
        // 4351

        @DimenRes public static final int y2431 = 0x1100;
        // 4352

        @DimenRes public static final int y2432 = 0x1101;
        // 4353

        @DimenRes public static final int y2433 = 0x1102;
        // 4354

        @DimenRes public static final int y2434 = 0x1103;
        // 4355

        @DimenRes public static final int y2435 = 0x1104;
        // 4356

        @DimenRes public static final int y2436 = 0x1105;
        // 4357

        @DimenRes public static final int y2437 = 0x1106;
        // 4358

        @DimenRes public static final int y2438 = 0x1107;
        // 4359

        @DimenRes public static final int y2439 = 0x1108;
        // 4360

        @DimenRes public static final int y244 = 0x1109;
        // 4361

        @DimenRes public static final int y2440 = 0x110a;
        // 4362

        @DimenRes public static final int y2441 = 0x110b;
        // 4363

        @DimenRes public static final int y2442 = 0x110c;
        // 4364

        @DimenRes public static final int y2443 = 0x110d;
        // 4365

        @DimenRes public static final int y2444 = 0x110e;
        // 4366

        @DimenRes public static final int y2445 = 0x110f;
        // 4367

        @DimenRes public static final int y2446 = 0x1110;
        // 4368

        @DimenRes public static final int y2447 = 0x1111;
        // 4369

        @DimenRes public static final int y2448 = 0x1112;
        // 4370

        @DimenRes public static final int y2449 = 0x1113;
        // 4371

        @DimenRes public static final int y245 = 0x1114;
        // 4372

        @DimenRes public static final int y2450 = 0x1115;
        // 4373

        @DimenRes public static final int y2451 = 0x1116;
        // 4374

        @DimenRes public static final int y2452 = 0x1117;
        // 4375

        @DimenRes public static final int y2453 = 0x1118;
        // 4376

        @DimenRes public static final int y2454 = 0x1119;
        // 4377

        @DimenRes public static final int y2455 = 0x111a;
        // 4378

        @DimenRes public static final int y2456 = 0x111b;
        // 4379

        @DimenRes public static final int y2457 = 0x111c;
        // 4380

        @DimenRes public static final int y2458 = 0x111d;
        // 4381

        @DimenRes public static final int y2459 = 0x111e;
        // 4382

        @DimenRes public static final int y246 = 0x111f;
        // 4383

        @DimenRes public static final int y2460 = 0x1120;
        // 4384

        @DimenRes public static final int y2461 = 0x1121;
        // 4385

        @DimenRes public static final int y2462 = 0x1122;
        // 4386

        @DimenRes public static final int y2463 = 0x1123;
        // 4387

        @DimenRes public static final int y2464 = 0x1124;
        // 4388

        @DimenRes public static final int y2465 = 0x1125;
        // 4389

        @DimenRes public static final int y2466 = 0x1126;
        // 4390

        @DimenRes public static final int y2467 = 0x1127;
        // 4391

        @DimenRes public static final int y2468 = 0x1128;
        // 4392

        @DimenRes public static final int y2469 = 0x1129;
        // 4393

        @DimenRes public static final int y247 = 0x112a;
        // 4394

        @DimenRes public static final int y2470 = 0x112b;
        // 4395

        @DimenRes public static final int y2471 = 0x112c;
        // 4396

        @DimenRes public static final int y2472 = 0x112d;
        // 4397

        @DimenRes public static final int y2473 = 0x112e;
        // 4398

        @DimenRes public static final int y2474 = 0x112f;
        // 4399

        @DimenRes public static final int y2475 = 0x1130;
        // 4400

        @DimenRes public static final int y2476 = 0x1131;
        // 4401

        @DimenRes public static final int y2477 = 0x1132;
        // 4402

        @DimenRes public static final int y2478 = 0x1133;
        // 4403

        @DimenRes public static final int y2479 = 0x1134;
        // 4404

        @DimenRes public static final int y248 = 0x1135;
        // 4405

        @DimenRes public static final int y2480 = 0x1136;
        // 4406

        @DimenRes public static final int y2481 = 0x1137;
        // 4407

        @DimenRes public static final int y2482 = 0x1138;
        // 4408

        @DimenRes public static final int y2483 = 0x1139;
        // 4409

        @DimenRes public static final int y2484 = 0x113a;
        // 4410

        @DimenRes public static final int y2485 = 0x113b;
        // 4411

        @DimenRes public static final int y2486 = 0x113c;
        // 4412

        @DimenRes public static final int y2487 = 0x113d;
        // 4413

        @DimenRes public static final int y2488 = 0x113e;
        // 4414

        @DimenRes public static final int y2489 = 0x113f;
        // 4415

        @DimenRes public static final int y249 = 0x1140;
        // 4416

        @DimenRes public static final int y2490 = 0x1141;
        // 4417

        @DimenRes public static final int y2491 = 0x1142;
        // 4418

        @DimenRes public static final int y2492 = 0x1143;
        // 4419

        @DimenRes public static final int y2493 = 0x1144;
        // 4420

        @DimenRes public static final int y2494 = 0x1145;
        // 4421

        @DimenRes public static final int y2495 = 0x1146;
        // 4422

        @DimenRes public static final int y2496 = 0x1147;
        // 4423

        @DimenRes public static final int y2497 = 0x1148;
        // 4424

        @DimenRes public static final int y2498 = 0x1149;
        // 4425

        @DimenRes public static final int y2499 = 0x114a;
        // 4426
        /**
         * y25 falls after y2499 at 0x114b (4427). From here the y25xx names continue to y2560,
         * mixed with the three-digit y25x names in string order.
         */

        @DimenRes public static final int y25 = 0x114b;
        // 4427

        @DimenRes public static final int y250 = 0x114c;
        // 4428

        @DimenRes public static final int y2500 = 0x114d;
        // 4429

        @DimenRes public static final int y2501 = 0x114e;
        // 4430

        @DimenRes public static final int y2502 = 0x114f;
        // 4431

        @DimenRes public static final int y2503 = 0x1150;
        // 4432

        @DimenRes public static final int y2504 = 0x1151;
        // 4433

        @DimenRes public static final int y2505 = 0x1152;
        // 4434

        @DimenRes public static final int y2506 = 0x1153;
        // 4435

        @DimenRes public static final int y2507 = 0x1154;
        // 4436

        @DimenRes public static final int y2508 = 0x1155;
        // 4437

        @DimenRes public static final int y2509 = 0x1156;
        // 4438

        @DimenRes public static final int y251 = 0x1157;
        // 4439

        @DimenRes public static final int y2510 = 0x1158;
        // 4440

        @DimenRes public static final int y2511 = 0x1159;
        // 4441

        @DimenRes public static final int y2512 = 0x115a;
        // 4442

        @DimenRes public static final int y2513 = 0x115b;
        // 4443

        @DimenRes public static final int y2514 = 0x115c;
        // 4444

        @DimenRes public static final int y2515 = 0x115d;
        // 4445

        @DimenRes public static final int y2516 = 0x115e;
        // 4446

        @DimenRes public static final int y2517 = 0x115f;
        // 4447

        @DimenRes public static final int y2518 = 0x1160;
        // 4448

        @DimenRes public static final int y2519 = 0x1161;
        // 4449

        @DimenRes public static final int y252 = 0x1162;
        // 4450

        @DimenRes public static final int y2520 = 0x1163;
        // 4451

        @DimenRes public static final int y2521 = 0x1164;
        // 4452

        @DimenRes public static final int y2522 = 0x1165;
        // 4453

        @DimenRes public static final int y2523 = 0x1166;
        // 4454

        @DimenRes public static final int y2524 = 0x1167;
        // 4455

        @DimenRes public static final int y2525 = 0x1168;
        // 4456

        @DimenRes public static final int y2526 = 0x1169;
        // 4457

        @DimenRes public static final int y2527 = 0x116a;
        // 4458

        @DimenRes public static final int y2528 = 0x116b;
        // 4459

        @DimenRes public static final int y2529 = 0x116c;
        // 4460

        @DimenRes public static final int y253 = 0x116d;
        // 4461

        @DimenRes public static final int y2530 = 0x116e;
        // 4462

        @DimenRes public static final int y2531 = 0x116f;
        // 4463

        @DimenRes public static final int y2532 = 0x1170;
        // 4464

        @DimenRes public static final int y2533 = 0x1171;
        // 4465

        @DimenRes public static final int y2534 = 0x1172;
        // 4466

        @DimenRes public static final int y2535 = 0x1173;
        // 4467

        @DimenRes public static final int y2536 = 0x1174;
        // 4468

        @DimenRes public static final int y2537 = 0x1175;
        // 4469

        @DimenRes public static final int y2538 = 0x1176;
        // 4470

        @DimenRes public static final int y2539 = 0x1177;
        // 4471

        @DimenRes public static final int y254 = 0x1178;
        // 4472

        @DimenRes public static final int y2540 = 0x1179;
        // 4473

        @DimenRes public static final int y2541 = 0x117a;
        // 4474

        @DimenRes public static final int y2542 = 0x117b;
        // 4475

        @DimenRes public static final int y2543 = 0x117c;
        // 4476

        @DimenRes public static final int y2544 = 0x117d;
        // 4477

        @DimenRes public static final int y2545 = 0x117e;
        // 4478

        @DimenRes public static final int y2546 = 0x117f;
        // 4479

        @DimenRes public static final int y2547 = 0x1180;
        // 4480

        @DimenRes public static final int y2548 = 0x1181;
        // 4481

        @DimenRes public static final int y2549 = 0x1182;
        // 4482

        @DimenRes public static final int y255 = 0x1183;
        // 4483

        @DimenRes public static final int y2550 = 0x1184;
        // 4484

        @DimenRes public static final int y2551 = 0x1185;
        // 4485

        @DimenRes public static final int y2552 = 0x1186;
        // 4486

        @DimenRes public static final int y2553 = 0x1187;
        // 4487

        @DimenRes public static final int y2554 = 0x1188;
        // 4488

        @DimenRes public static final int y2555 = 0x1189;
        // 4489

        @DimenRes public static final int y2556 = 0x118a;
        // 4490

        @DimenRes public static final int y2557 = 0x118b;
        // 4491

        @DimenRes public static final int y2558 = 0x118c;
        // 4492

        @DimenRes public static final int y2559 = 0x118d;
        // 4493

        @DimenRes public static final int y256 = 0x118e;
        // 4494
        /**
         * y2560 is the last four-digit name in this holder, at 0x118f (4495). After it only
         * three-digit and shorter names follow, so entries from y257 onward step through y257 to
         * y259, then y26, then y260 and so on, still one value apart.
         */

        @DimenRes public static final int y2560 = 0x118f;
        // 4495

        @DimenRes public static final int y257 = 0x1190;
        // 4496

        @DimenRes public static final int y258 = 0x1191;
        // 4497

        @DimenRes public static final int y259 = 0x1192;
        // 4498
        /**
         * y26 takes 0x1193 (4499). Below y299 there are no four-digit neighbours, so each
         * two-digit name is followed directly by its ten three-digit names. For example, y26 is
         * followed by y260 through y269 before y27.
         */

        @DimenRes public static final int y26 = 0x1193;
        // 4499

        @DimenRes public static final int y260 = 0x1194;
        // 4500

        @DimenRes public static final int y261 = 0x1195;
        // 4501

        @DimenRes public static final int y262 = 0x1196;
        // 4502

        @DimenRes public static final int y263 = 0x1197;
        // 4503

        @DimenRes public static final int y264 = 0x1198;
        // 4504

        @DimenRes public static final int y265 = 0x1199;
        // 4505

        @DimenRes public static final int y266 = 0x119a;
        // 4506

        @DimenRes public static final int y267 = 0x119b;
        // 4507

        @DimenRes public static final int y268 = 0x119c;
        // 4508

        @DimenRes public static final int y269 = 0x119d;
        // 4509

        @DimenRes public static final int y27 = 0x119e;
        // 4510

        @DimenRes public static final int y270 = 0x119f;
        // 4511

        @DimenRes public static final int y271 = 0x11a0;
        // 4512

        @DimenRes public static final int y272 = 0x11a1;
        // 4513

        @DimenRes public static final int y273 = 0x11a2;
        // 4514

        @DimenRes public static final int y274 = 0x11a3;
        // 4515

        @DimenRes public static final int y275 = 0x11a4;
        // 4516

        @DimenRes public static final int y276 = 0x11a5;
        // 4517

        @DimenRes public static final int y277 = 0x11a6;
        // 4518

        @DimenRes public static final int y278 = 0x11a7;
        // 4519

        @DimenRes public static final int y279 = 0x11a8;
        // 4520

        @DimenRes public static final int y28 = 0x11a9;
        // 4521

        @DimenRes public static final int y280 = 0x11aa;
        // 4522

        @DimenRes public static final int y281 = 0x11ab;
        // 4523

        @DimenRes public static final int y282 = 0x11ac;
        // 4524

        @DimenRes public static final int y283 = 0x11ad;
        // 4525

        @DimenRes public static final int y284 = 0x11ae;
        // 4526

        @DimenRes public static final int y285 = 0x11af;
        // 4527

        @DimenRes public static final int y286 = 0x11b0;
        // 4528

        @DimenRes public static final int y287 = 0x11b1;
        // 4529

        @DimenRes public static final int y288 = 0x11b2;
        // 4530

        @DimenRes public static final int y289 = 0x11b3;
        // 4531

        @DimenRes public static final int y29 = 0x11b4;
        // 4532

        @DimenRes public static final int y290 = 0x11b5;
        // 4533

        @DimenRes public static final int y291 = 0x11b6;
        // 4534

        @DimenRes public static final int y292 = 0x11b7;
        // 4535

        @DimenRes public static final int y293 = 0x11b8;
        // 4536

        @DimenRes public static final int y294 = 0x11b9;
        // 4537

        @DimenRes public static final int y295 = 0x11ba;
        // 4538

        @DimenRes public static final int y296 = 0x11bb;
        // 4539

        @DimenRes public static final int y297 = 0x11bc;
        // 4540

        @DimenRes public static final int y298 = 0x11bd;
        // 4541

        @DimenRes public static final int y299 = 0x11be;
        // 4542
        /**
         * y3 comes after y299 and before y30, because "3" sorts below "30" but above every name
         * starting with "2". Its value 0x11bf (4543) follows y299 at 4542.
         */

        @DimenRes public static final int y3 = 0x11bf;
        // 4543
        /**
         * y30 starts a block of ten: y300 to y309 follow before y31. The same pattern repeats for
         * each two-digit name to the end of the holder.
         */

        @DimenRes public static final int y30 = 0x11c0;
        // 4544

        @DimenRes public static final int y300 = 0x11c1;
        // 4545

        @DimenRes public static final int y301 = 0x11c2;
        // 4546

        @DimenRes public static final int y302 = 0x11c3;
        // 4547

        @DimenRes public static final int y303 = 0x11c4;
        // 4548

        @DimenRes public static final int y304 = 0x11c5;
        // 4549

        @DimenRes public static final int y305 = 0x11c6;
        // 4550

        @DimenRes public static final int y306 = 0x11c7;
        // 4551

        @DimenRes public static final int y307 = 0x11c8;
        // 4552

        @DimenRes public static final int y308 = 0x11c9;
        // 4553

        @DimenRes public static final int y309 = 0x11ca;
        // 4554

        @DimenRes public static final int y31 = 0x11cb;
        // 4555

        @DimenRes public static final int y310 = 0x11cc;
        // 4556

        @DimenRes public static final int y311 = 0x11cd;
        // 4557

        @DimenRes public static final int y312 = 0x11ce;
        // 4558

        @DimenRes public static final int y313 = 0x11cf;
        // 4559

        @DimenRes public static final int y314 = 0x11d0;
        // 4560

        @DimenRes public static final int y315 = 0x11d1;
        // 4561

        @DimenRes public static final int y316 = 0x11d2;
        // 4562

        @DimenRes public static final int y317 = 0x11d3;
        // 4563

        @DimenRes public static final int y318 = 0x11d4;
        // 4564

        @DimenRes public static final int y319 = 0x11d5;
        // 4565

        @DimenRes public static final int y32 = 0x11d6;
        // 4566

        @DimenRes public static final int y320 = 0x11d7;
        // 4567

        @DimenRes public static final int y321 = 0x11d8;
        // 4568

        @DimenRes public static final int y322 = 0x11d9;
        // 4569

        @DimenRes public static final int y323 = 0x11da;
        // 4570

        @DimenRes public static final int y324 = 0x11db;
        // 4571

        @DimenRes public static final int y325 = 0x11dc;
        // 4572

        @DimenRes public static final int y326 = 0x11dd;
        // 4573

        @DimenRes public static final int y327 = 0x11de;
        // 4574

        @DimenRes public static final int y328 = 0x11df;
        // 4575

        @DimenRes public static final int y329 = 0x11e0;
        // 4576

        @DimenRes public static final int y33 = 0x11e1;
        // 4577

        @DimenRes public static final int y330 = 0x11e2;
        // 4578

        @DimenRes public static final int y331 = 0x11e3;
        // 4579

        @DimenRes public static final int y332 = 0x11e4;
        // 4580

        @DimenRes public static final int y333 = 0x11e5;
        // 4581

        @DimenRes public static final int y334 = 0x11e6;
        // 4582

        @DimenRes public static final int y335 = 0x11e7;
        // 4583

        @DimenRes public static final int y336 = 0x11e8;
        // 4584

        @DimenRes public static final int y337 = 0x11e9;
        // 4585

        @DimenRes public static final int y338 = 0x11ea;
        // 4586

        @DimenRes public static final int y339 = 0x11eb;
        // 4587

        @DimenRes public static final int y34 = 0x11ec;
        // 4588

        @DimenRes public static final int y340 = 0x11ed;
        // 4589

        @DimenRes public static final int y341 = 0x11ee;
        // 4590

        @DimenRes public static final int y342 = 0x11ef;
        // 4591

        @DimenRes public static final int y343 = 0x11f0;
        // 4592

        @DimenRes public static final int y344 = 0x11f1;
        // 4593

        @DimenRes public static final int y345 = 0x11f2;
        // 4594

        @DimenRes public static final int y346 = 0x11f3;
        // 4595

        @DimenRes public static final int y347 = 0x11f4;
        // 4596

        @DimenRes public static final int y348 = 0x11f5;
        // 4597

        @DimenRes public static final int y349 = 0x11f6;
        // 4598

        @DimenRes public static final int y35 = 0x11f7;
        // 4599

        @DimenRes public static final int y350 = 0x11f8;
        // 4600

        @DimenRes public static final int y351 = 0x11f9;
        // 4601

        @DimenRes public static final int y352 = 0x11fa;
        // 4602

        @DimenRes public static final int y353 = 0x11fb;
        // 4603

        @DimenRes public static final int y354 = 0x11fc;
        // 4604

        @DimenRes public static final int y355 = 0x11fd;
        // 4605

        @DimenRes public static final int y356 = 0x11fe;
        // 4606

        @DimenRes public static final int y357 = 0x11ff;
        // 4607

        @DimenRes public static final int y358 = 0x1200;
        // 4608

        @DimenRes public static final int y359 = 0x1201;
        // 4609

        @DimenRes public static final int y36 = 0x1202;
        // 4610

        @DimenRes public static final int y360 = 0x1203;
        // 4611
        /**
         * y361 is the last entry, at 0x1204 (4612). From 4202 to 4612 inclusive that is 411
         * consecutive values, one per line, with no gaps. A new name that sorts after y361 can
         * take the next value without moving any existing entry. Placed anywhere else, it
         * renumbers everything below it.
         */

        @DimenRes public static final int y361 = 0x1204;
    }

    /**
     * Attribute IDs run without a gap from 28 for PagerIndicatorStyle to 66 for
     * alertDialogCenterButtons and alertDialogStyle's neighbour, which is 39 entries. The numbers
     * follow the alphabetical order of the names in this block. Adding a name in the middle and
     * renumbering the rest would change every later ID. Every compiled use of those later IDs
     * would then be stale.
     */

    public static final class attr {
        @AttrRes
        public static final int PagerIndicatorStyle = 28;
        @AttrRes
        public static final int SliderStyle = 29;
        @AttrRes
        public static final int actionBarDivider = 30;
        @AttrRes
        public static final int actionBarItemBackground = 31;
        @AttrRes
        public static final int actionBarPopupTheme = 32;
        @AttrRes
        public static final int actionBarSize = 33;
        @AttrRes
        public static final int actionBarSplitStyle = 34;
        @AttrRes
        public static final int actionBarStyle = 35;
        @AttrRes
        public static final int actionBarTabBarStyle = 36;
        @AttrRes
        public static final int actionBarTabStyle = 37;
        @AttrRes
        public static final int actionBarTabTextStyle = 38;
        @AttrRes
        public static final int actionBarTheme = 39;
        @AttrRes
        public static final int actionBarWidgetTheme = 40;
        @AttrRes
        public static final int actionButtonStyle = 41;
        @AttrRes
        public static final int actionDropDownStyle = 42;
        @AttrRes
        public static final int actionLayout = 43;
        @AttrRes
        public static final int actionMenuTextAppearance = 44;
        @AttrRes
        public static final int actionMenuTextColor = 45;
        @AttrRes
        public static final int actionModeBackground = 46;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 47;
        @AttrRes
        public static final int actionModeCloseDrawable = 48;
        @AttrRes
        public static final int actionModeCopyDrawable = 49;
        @AttrRes
        public static final int actionModeCutDrawable = 50;
        @AttrRes
        public static final int actionModeFindDrawable = 51;
        @AttrRes
        public static final int actionModePasteDrawable = 52;
        @AttrRes
        public static final int actionModePopupWindowStyle = 53;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 54;
        @AttrRes
        public static final int actionModeShareDrawable = 55;
        @AttrRes
        public static final int actionModeSplitBackground = 56;
        @AttrRes
        public static final int actionModeStyle = 57;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 58;
        @AttrRes
        public static final int actionOverflowButtonStyle = 59;
        @AttrRes
        public static final int actionOverflowMenuStyle = 60;
        @AttrRes
        public static final int actionProviderClass = 61;
        @AttrRes
        public static final int actionViewClass = 62;
        @AttrRes
        public static final int activityChooserViewStyle = 63;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 64;
        @AttrRes
        public static final int alertDialogCenterButtons = 65;
        /**
         * This is the highest attr value in this block. The colour and bool blocks start at 852
         * and 729, so the three blocks do not overlap. Any value added here must stay clear of
         * those ranges if IDs from different blocks are ever compared or switched on together.
         */

        @AttrRes
        public static final int alertDialogStyle = 66;
        /**
         * No value in this file is used twice, across anim, array and attr. Keep it that way when
         * adding a constant: two constants with the same number could not both label cases in one
         * switch, because Java rejects duplicate case labels at compile time.
         */

        @androidx.annotation.AttrRes
        public static final int mask_color = 406;
        @androidx.annotation.AttrRes
        public static final int maxActionInlineWidth = 407;
        @androidx.annotation.AttrRes
        public static final int maxButtonHeight = 408;
        @androidx.annotation.AttrRes
        public static final int maxLine = 409;
        @androidx.annotation.AttrRes
        public static final int measureWithLargestChild = 410;
        @androidx.annotation.AttrRes
        public static final int menu = 411;
        @androidx.annotation.AttrRes
        public static final int multiChoiceItemLayout = 412;
        @androidx.annotation.AttrRes
        public static final int mv_backgroundColor = 413;
        @androidx.annotation.AttrRes
        public static final int mv_cornerRadius = 414;
        @androidx.annotation.AttrRes
        public static final int mv_isRadiusHalfHeight = 415;
        @androidx.annotation.AttrRes
        public static final int mv_isWidthHeightEqual = 416;
        @androidx.annotation.AttrRes
        public static final int mv_strokeColor = 417;
        @androidx.annotation.AttrRes
        public static final int mv_strokeWidth = 418;
        @androidx.annotation.AttrRes
        public static final int name = 419;
        @androidx.annotation.AttrRes
        public static final int navigationContentDescription = 420;
        @androidx.annotation.AttrRes
        public static final int navigationIcon = 421;
        @androidx.annotation.AttrRes
        public static final int navigationMode = 422;
        @androidx.annotation.AttrRes
        public static final int numericModifiers = 423;
        @androidx.annotation.AttrRes
        public static final int orientation = 424;
        @androidx.annotation.AttrRes
        public static final int overlapAnchor = 425;
        @androidx.annotation.AttrRes
        public static final int paddingBottomNoButtons = 426;
        @androidx.annotation.AttrRes
        public static final int paddingEnd = 427;
        @androidx.annotation.AttrRes
        public static final int paddingStart = 428;
        @androidx.annotation.AttrRes
        public static final int paddingTopNoTitle = 429;
        @androidx.annotation.AttrRes
        public static final int padding_bottom = 430;
        @androidx.annotation.AttrRes
        public static final int padding_left = 431;
        @androidx.annotation.AttrRes
        public static final int padding_right = 432;
        @androidx.annotation.AttrRes
        public static final int padding_top = 433;
        @androidx.annotation.AttrRes
        public static final int pager_animation = 434;
        @androidx.annotation.AttrRes
        public static final int pager_animation_span = 435;
        @androidx.annotation.AttrRes
        public static final int panelBackground = 436;
        @androidx.annotation.AttrRes
        public static final int panelMenuListTheme = 437;
        @androidx.annotation.AttrRes
        public static final int panelMenuListWidth = 438;
        @androidx.annotation.AttrRes
        public static final int passwordToggleContentDescription = 439;
        @androidx.annotation.AttrRes
        public static final int passwordToggleDrawable = 440;
        @androidx.annotation.AttrRes
        public static final int passwordToggleEnabled = 441;
        @androidx.annotation.AttrRes
        public static final int passwordToggleTint = 442;
        @androidx.annotation.AttrRes
        public static final int passwordToggleTintMode = 443;
        @androidx.annotation.AttrRes
        public static final int popupMenuStyle = 444;
        @androidx.annotation.AttrRes
        public static final int popupTheme = 445;
        @androidx.annotation.AttrRes
        public static final int popupWindowStyle = 446;
        @androidx.annotation.AttrRes
        public static final int preserveIconSpacing = 447;
        @androidx.annotation.AttrRes
        public static final int pressedTranslationZ = 448;
        @androidx.annotation.AttrRes
        public static final int progressBarPadding = 449;
        @androidx.annotation.AttrRes
        public static final int progressBarStyle = 450;
        @androidx.annotation.AttrRes
        public static final int queryBackground = 451;
        @androidx.annotation.AttrRes
        public static final int queryHint = 452;
        @androidx.annotation.AttrRes
        public static final int radioButtonStyle = 453;
        @androidx.annotation.AttrRes
        public static final int radius = 454;
        @androidx.annotation.AttrRes
        public static final int ratingBarStyle = 455;
        @androidx.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 456;
        @androidx.annotation.AttrRes
        public static final int ratingBarStyleSmall = 457;
        @androidx.annotation.AttrRes
        public static final int reverseLayout = 458;
        @androidx.annotation.AttrRes
        public static final int right_bottom_radius = 459;
        @androidx.annotation.AttrRes
        public static final int right_top_radius = 460;
        @androidx.annotation.AttrRes
        public static final int rippleColor = 461;
        @androidx.annotation.AttrRes
        public static final int rotateToCenter = 462;
        @androidx.annotation.AttrRes
        public static final int scrimAnimationDuration = 463;
        @androidx.annotation.AttrRes
        public static final int scrimVisibleHeightTrigger = 464;
        @androidx.annotation.AttrRes
        public static final int searchHintIcon = 465;
        @androidx.annotation.AttrRes
        public static final int searchIcon = 466;
        @androidx.annotation.AttrRes
        public static final int searchViewStyle = 467;
        @androidx.annotation.AttrRes
        public static final int seekBarStyle = 468;
        @androidx.annotation.AttrRes
        public static final int selectableItemBackground = 469;
        @androidx.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 470;
        /**
         * The selected_* group (471 to 478) and the unselected_* group (706 to 713) use the same
         * suffixes in the same order. Each pair differs by 235, for example selected_color 471 and
         * unselected_color 706. That gap comes only from alphabetical placement, so it changes if
         * a name that sorts between the two groups is added.
         */

        @androidx.annotation.AttrRes
        public static final int selected_color = 471;
        @androidx.annotation.AttrRes
        public static final int selected_drawable = 472;
        @androidx.annotation.AttrRes
        public static final int selected_height = 473;
        @androidx.annotation.AttrRes
        public static final int selected_padding_bottom = 474;
        @androidx.annotation.AttrRes
        public static final int selected_padding_left = 475;
        @androidx.annotation.AttrRes
        public static final int selected_padding_right = 476;
        @androidx.annotation.AttrRes
        public static final int selected_padding_top = 477;
        @androidx.annotation.AttrRes
        public static final int selected_width = 478;
        @androidx.annotation.AttrRes
        public static final int shape = 479;
        @androidx.annotation.AttrRes
        public static final int showAsAction = 480;
        @androidx.annotation.AttrRes
        public static final int showDivider = 481;
        @androidx.annotation.AttrRes
        public static final int showDividerHorizontal = 482;
        @androidx.annotation.AttrRes
        public static final int showDividerVertical = 483;
        @androidx.annotation.AttrRes
        public static final int showDividers = 484;
        @androidx.annotation.AttrRes
        public static final int showText = 485;
        @androidx.annotation.AttrRes
        public static final int showTitle = 486;
        @androidx.annotation.AttrRes
        public static final int singleChoiceItemLayout = 487;
        @androidx.annotation.AttrRes
        public static final int sl_cornerRadius = 488;
        @androidx.annotation.AttrRes
        public static final int sl_dx = 489;
        @androidx.annotation.AttrRes
        public static final int sl_dy = 490;
        @androidx.annotation.AttrRes
        public static final int sl_left = 491;
        @androidx.annotation.AttrRes
        public static final int sl_shadowColor = 492;
        @androidx.annotation.AttrRes
        public static final int sl_shadowRadius = 493;
        @androidx.annotation.AttrRes
        public static final int sl_top = 494;
        @androidx.annotation.AttrRes
        public static final int spanCount = 495;
        @androidx.annotation.AttrRes
        public static final int spinBars = 496;
        @androidx.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 497;
        @androidx.annotation.AttrRes
        public static final int spinnerStyle = 498;
        @androidx.annotation.AttrRes
        public static final int splitTrack = 499;
        @androidx.annotation.AttrRes
        public static final int srcCompat = 500;
        @androidx.annotation.AttrRes
        public static final int srlAccentColor = 501;
        @androidx.annotation.AttrRes
        public static final int srlAnimatingColor = 502;
        @androidx.annotation.AttrRes
        public static final int srlClassicsSpinnerStyle = 503;
        @androidx.annotation.AttrRes
        public static final int srlDisableContentWhenLoading = 504;
        @androidx.annotation.AttrRes
        public static final int srlDisableContentWhenRefresh = 505;
        @androidx.annotation.AttrRes
        public static final int srlDragRate = 506;
        @androidx.annotation.AttrRes
        public static final int srlDrawableArrow = 507;
        @androidx.annotation.AttrRes
        public static final int srlDrawableArrowSize = 508;
        @androidx.annotation.AttrRes
        public static final int srlDrawableMarginRight = 509;
        @androidx.annotation.AttrRes
        public static final int srlDrawableProgress = 510;
        @androidx.annotation.AttrRes
        public static final int srlDrawableProgressSize = 511;
        @androidx.annotation.AttrRes
        public static final int srlDrawableSize = 512;
        @androidx.annotation.AttrRes
        public static final int srlEnableAutoLoadMore = 513;
        @androidx.annotation.AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 514;
        @androidx.annotation.AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 515;
        @androidx.annotation.AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 516;
        @androidx.annotation.AttrRes
        public static final int srlEnableFooterFollowWhenNoMoreData = 517;
        @androidx.annotation.AttrRes
        public static final int srlEnableFooterTranslationContent = 518;
        @androidx.annotation.AttrRes
        public static final int srlEnableHeaderTranslationContent = 519;
        @androidx.annotation.AttrRes
        public static final int srlEnableHorizontalDrag = 520;
        @androidx.annotation.AttrRes
        public static final int srlEnableLastTime = 521;
        @androidx.annotation.AttrRes
        public static final int srlEnableLoadMore = 522;
        @androidx.annotation.AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 523;
        @androidx.annotation.AttrRes
        public static final int srlEnableNestedScrolling = 524;
        @androidx.annotation.AttrRes
        public static final int srlEnableOverScrollBounce = 525;
        @androidx.annotation.AttrRes
        public static final int srlEnableOverScrollDrag = 526;
        @androidx.annotation.AttrRes
        public static final int srlEnablePreviewInEditMode = 527;
        @androidx.annotation.AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 528;
        @androidx.annotation.AttrRes
        public static final int srlEnablePureScrollMode = 529;
        @androidx.annotation.AttrRes
        public static final int srlEnableRefresh = 530;
        @androidx.annotation.AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 531;
        @androidx.annotation.AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 532;
        @androidx.annotation.AttrRes
        public static final int srlEnableTwoLevel = 533;
        @androidx.annotation.AttrRes
        public static final int srlFinishDuration = 534;
        @androidx.annotation.AttrRes
        public static final int srlFixedFooterViewId = 535;
        @androidx.annotation.AttrRes
        public static final int srlFixedHeaderViewId = 536;
        @androidx.annotation.AttrRes
        public static final int srlFloorDuration = 537;
        /**
         * srlFloorRage and srlFloorRate are separate constants with separate values (538 and 539),
         * so one cannot stand in for the other. The same holds for srlMaxRage and srlMaxRate (550,
         * 551) and for srlRefreshRage and srlRefreshRate (555, 556).
         */

        @androidx.annotation.AttrRes
        public static final int srlFloorRage = 538;
        @androidx.annotation.AttrRes
        public static final int srlFloorRate = 539;
        @androidx.annotation.AttrRes
        public static final int srlFooterHeight = 540;
        @androidx.annotation.AttrRes
        public static final int srlFooterInsetStart = 541;
        @androidx.annotation.AttrRes
        public static final int srlFooterMaxDragRate = 542;
        @androidx.annotation.AttrRes
        public static final int srlFooterTranslationViewId = 543;
        @androidx.annotation.AttrRes
        public static final int srlFooterTriggerRate = 544;
        @androidx.annotation.AttrRes
        public static final int srlHeaderHeight = 545;
        @androidx.annotation.AttrRes
        public static final int srlHeaderInsetStart = 546;
        @androidx.annotation.AttrRes
        public static final int srlHeaderMaxDragRate = 547;
        @androidx.annotation.AttrRes
        public static final int srlHeaderTranslationViewId = 548;
        @androidx.annotation.AttrRes
        public static final int srlHeaderTriggerRate = 549;
        @androidx.annotation.AttrRes
        public static final int srlMaxRage = 550;
        @androidx.annotation.AttrRes
        public static final int srlMaxRate = 551;
        @androidx.annotation.AttrRes
        public static final int srlNormalColor = 552;
        @androidx.annotation.AttrRes
        public static final int srlPrimaryColor = 553;
        @androidx.annotation.AttrRes
        public static final int srlReboundDuration = 554;
        @androidx.annotation.AttrRes
        public static final int srlRefreshRage = 555;
        @androidx.annotation.AttrRes
        public static final int srlRefreshRate = 556;
        @androidx.annotation.AttrRes
        public static final int srlTextFailed = 557;
        @androidx.annotation.AttrRes
        public static final int srlTextFinish = 558;
        @androidx.annotation.AttrRes
        public static final int srlTextLoading = 559;
        @androidx.annotation.AttrRes
        public static final int srlTextNothing = 560;
        @androidx.annotation.AttrRes
        public static final int srlTextPulling = 561;
        @androidx.annotation.AttrRes
        public static final int srlTextRefreshing = 562;
        @androidx.annotation.AttrRes
        public static final int srlTextRelease = 563;
        @androidx.annotation.AttrRes
        public static final int srlTextSecondary = 564;
        @androidx.annotation.AttrRes
        public static final int srlTextSizeTime = 565;
        @androidx.annotation.AttrRes
        public static final int srlTextSizeTitle = 566;
        @androidx.annotation.AttrRes
        public static final int srlTextTimeMarginTop = 567;
        @androidx.annotation.AttrRes
        public static final int srlTextUpdate = 568;
        @androidx.annotation.AttrRes
        public static final int stackFromEnd = 569;
        @androidx.annotation.AttrRes
        public static final int state_above_anchor = 570;
        @androidx.annotation.AttrRes
        public static final int state_collapsed = 571;
        @androidx.annotation.AttrRes
        public static final int state_collapsible = 572;
        @androidx.annotation.AttrRes
        public static final int statusBarBackground = 573;
        @androidx.annotation.AttrRes
        public static final int statusBarScrim = 574;
        @androidx.annotation.AttrRes
        public static final int strokeWidth = 575;
        @androidx.annotation.AttrRes
        public static final int subMenuArrow = 576;
        @androidx.annotation.AttrRes
        public static final int submitBackground = 577;
        @androidx.annotation.AttrRes
        public static final int subtitle = 578;
        @androidx.annotation.AttrRes
        public static final int subtitleTextAppearance = 579;
        @androidx.annotation.AttrRes
        public static final int subtitleTextColor = 580;
        @androidx.annotation.AttrRes
        public static final int subtitleTextStyle = 581;
        @androidx.annotation.AttrRes
        public static final int suggestionRowLayout = 582;
        @androidx.annotation.AttrRes
        public static final int switchMinWidth = 583;
        @androidx.annotation.AttrRes
        public static final int switchPadding = 584;
        @androidx.annotation.AttrRes
        public static final int switchStyle = 585;
        @androidx.annotation.AttrRes
        public static final int switchTextAppearance = 586;
        @androidx.annotation.AttrRes
        public static final int tabBackground = 587;
        @androidx.annotation.AttrRes
        public static final int tabContentStart = 588;
        @androidx.annotation.AttrRes
        public static final int tabGravity = 589;
        @androidx.annotation.AttrRes
        public static final int tabIndicatorColor = 590;
        @androidx.annotation.AttrRes
        public static final int tabIndicatorHeight = 591;
        @androidx.annotation.AttrRes
        public static final int tabMaxWidth = 592;
        @androidx.annotation.AttrRes
        public static final int tabMinWidth = 593;
        @androidx.annotation.AttrRes
        public static final int tabMode = 594;
        @androidx.annotation.AttrRes
        public static final int tabPadding = 595;
        @androidx.annotation.AttrRes
        public static final int tabPaddingBottom = 596;
        @androidx.annotation.AttrRes
        public static final int tabPaddingEnd = 597;
        @androidx.annotation.AttrRes
        public static final int tabPaddingStart = 598;
        @androidx.annotation.AttrRes
        public static final int tabPaddingTop = 599;
        @androidx.annotation.AttrRes
        public static final int tabSelectedTextColor = 600;
        @androidx.annotation.AttrRes
        public static final int tabTextAppearance = 601;
        @androidx.annotation.AttrRes
        public static final int tabTextColor = 602;
        @androidx.annotation.AttrRes
        public static final int tab_height = 603;
        @androidx.annotation.AttrRes
        public static final int tab_margin = 604;
        @androidx.annotation.AttrRes
        public static final int tab_mode = 605;
        @androidx.annotation.AttrRes
        public static final int text = 606;
        @androidx.annotation.AttrRes
        public static final int textAllCaps = 607;
        @androidx.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 608;
        @androidx.annotation.AttrRes
        public static final int textAppearanceListItem = 609;
        @androidx.annotation.AttrRes
        public static final int textAppearanceListItemSecondary = 610;
        @androidx.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 611;
        @androidx.annotation.AttrRes
        public static final int textAppearancePopupMenuHeader = 612;
        @androidx.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 613;
        @androidx.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 614;
        @androidx.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 615;
        @androidx.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 616;
        @androidx.annotation.AttrRes
        public static final int textColorError = 617;
        @androidx.annotation.AttrRes
        public static final int textColorSearchUrl = 618;
        @androidx.annotation.AttrRes
        public static final int textColor_normal = 619;
        @androidx.annotation.AttrRes
        public static final int textColor_select = 620;
        @androidx.annotation.AttrRes
        public static final int textSize = 621;
        @androidx.annotation.AttrRes
        public static final int theme = 622;
        @androidx.annotation.AttrRes
        public static final int thickness = 623;
        @androidx.annotation.AttrRes
        public static final int thumbTextPadding = 624;
        @androidx.annotation.AttrRes
        public static final int thumbTint = 625;
        @androidx.annotation.AttrRes
        public static final int thumbTintMode = 626;
        @androidx.annotation.AttrRes
        public static final int tickMark = 627;
        @androidx.annotation.AttrRes
        public static final int tickMarkTint = 628;
        @androidx.annotation.AttrRes
        public static final int tickMarkTintMode = 629;
        @androidx.annotation.AttrRes
        public static final int tint = 630;
        @androidx.annotation.AttrRes
        public static final int tintMode = 631;
        @androidx.annotation.AttrRes
        public static final int title = 632;
        @androidx.annotation.AttrRes
        public static final int titleEnabled = 633;
        @androidx.annotation.AttrRes
        public static final int titleMargin = 634;
        @androidx.annotation.AttrRes
        public static final int titleMarginBottom = 635;
        @androidx.annotation.AttrRes
        public static final int titleMarginEnd = 636;
        @androidx.annotation.AttrRes
        public static final int titleMarginStart = 637;
        @androidx.annotation.AttrRes
        public static final int titleMarginTop = 638;
        @androidx.annotation.AttrRes
        public static final int titleMargins = 639;
        @androidx.annotation.AttrRes
        public static final int titleTextAppearance = 640;
        @androidx.annotation.AttrRes
        public static final int titleTextColor = 641;
        @androidx.annotation.AttrRes
        public static final int titleTextStyle = 642;
        @androidx.annotation.AttrRes
        public static final int tl_background_normal = 643;
        @androidx.annotation.AttrRes
        public static final int tl_background_select = 644;
        @androidx.annotation.AttrRes
        public static final int tl_divider_color = 645;
        @androidx.annotation.AttrRes
        public static final int tl_divider_padding = 646;
        @androidx.annotation.AttrRes
        public static final int tl_divider_width = 647;
        @androidx.annotation.AttrRes
        public static final int tl_iconGravity = 648;
        @androidx.annotation.AttrRes
        public static final int tl_iconHeight = 649;
        @androidx.annotation.AttrRes
        public static final int tl_iconMargin = 650;
        @androidx.annotation.AttrRes
        public static final int tl_iconVisible = 651;
        @androidx.annotation.AttrRes
        public static final int tl_iconWidth = 652;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_anim_duration = 653;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_anim_enable = 654;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_bounce_enable = 655;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_color = 656;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_corner_radius = 657;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_gravity = 658;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_height = 659;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_bottom = 660;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_left = 661;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_right = 662;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_top = 663;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_width = 664;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_width_equal_title = 665;
        @androidx.annotation.AttrRes
        public static final int tl_mMsgUnSelectColor = 666;
        @androidx.annotation.AttrRes
        public static final int tl_msgColor = 667;
        @androidx.annotation.AttrRes
        public static final int tl_tab_divider = 668;
        @androidx.annotation.AttrRes
        public static final int tl_tab_padding = 669;
        @androidx.annotation.AttrRes
        public static final int tl_tab_space_equal = 670;
        @androidx.annotation.AttrRes
        public static final int tl_tab_width = 671;
        @androidx.annotation.AttrRes
        public static final int tl_textAllCaps = 672;
        @androidx.annotation.AttrRes
        public static final int tl_textBold = 673;
        @androidx.annotation.AttrRes
        public static final int tl_textMarginBottom = 674;
        @androidx.annotation.AttrRes
        public static final int tl_textSelectColor = 675;
        @androidx.annotation.AttrRes
        public static final int tl_textUnselectColor = 676;
        @androidx.annotation.AttrRes
        public static final int tl_textsize = 677;
        @androidx.annotation.AttrRes
        public static final int tl_underline_color = 678;
        @androidx.annotation.AttrRes
        public static final int tl_underline_gravity = 679;
        @androidx.annotation.AttrRes
        public static final int tl_underline_height = 680;
        @androidx.annotation.AttrRes
        public static final int toolbarId = 681;
        @androidx.annotation.AttrRes
        public static final int toolbarNavigationButtonStyle = 682;
        @androidx.annotation.AttrRes
        public static final int toolbarStyle = 683;
        @androidx.annotation.AttrRes
        public static final int tooltipForegroundColor = 684;
        @androidx.annotation.AttrRes
        public static final int tooltipFrameBackground = 685;
        @androidx.annotation.AttrRes
        public static final int tooltipText = 686;
        @androidx.annotation.AttrRes
        public static final int track = 687;
        @androidx.annotation.AttrRes
        public static final int trackTint = 688;
        @androidx.annotation.AttrRes
        public static final int trackTintMode = 689;
        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_title = 690;
        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_x = 691;
        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_y = 692;
        @androidx.annotation.AttrRes
        public static final int ucrop_aspect_ratio_x = 693;
        @androidx.annotation.AttrRes
        public static final int ucrop_aspect_ratio_y = 694;
        @androidx.annotation.AttrRes
        public static final int ucrop_circle_dimmed_layer = 695;
        @androidx.annotation.AttrRes
        public static final int ucrop_dimmed_color = 696;
        @androidx.annotation.AttrRes
        public static final int ucrop_frame_color = 697;
        @androidx.annotation.AttrRes
        public static final int ucrop_frame_stroke_size = 698;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_color = 699;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_column_count = 700;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_row_count = 701;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_stroke_size = 702;
        @androidx.annotation.AttrRes
        public static final int ucrop_show_frame = 703;
        @androidx.annotation.AttrRes
        public static final int ucrop_show_grid = 704;
        @androidx.annotation.AttrRes
        public static final int ucrop_show_oval_crop_frame = 705;
        @androidx.annotation.AttrRes
        public static final int unselected_color = 706;
        @androidx.annotation.AttrRes
        public static final int unselected_drawable = 707;
        @androidx.annotation.AttrRes
        public static final int unselected_height = 708;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_bottom = 709;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_left = 710;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_right = 711;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_top = 712;
        @androidx.annotation.AttrRes
        public static final int unselected_width = 713;
        @androidx.annotation.AttrRes
        public static final int useCompatPadding = 714;
        @androidx.annotation.AttrRes
        public static final int viewInflaterClass = 715;
        @androidx.annotation.AttrRes
        public static final int visibility = 716;
        @androidx.annotation.AttrRes
        public static final int voiceIcon = 717;
        @androidx.annotation.AttrRes
        public static final int width = 718;
        @androidx.annotation.AttrRes
        public static final int windowActionBar = 719;
        @androidx.annotation.AttrRes
        public static final int windowActionBarOverlay = 720;
        @androidx.annotation.AttrRes
        public static final int windowActionModeOverlay = 721;
        @androidx.annotation.AttrRes
        public static final int windowFixedHeightMajor = 722;
        @androidx.annotation.AttrRes
        public static final int windowFixedHeightMinor = 723;
        @androidx.annotation.AttrRes
        public static final int windowFixedWidthMajor = 724;
        @androidx.annotation.AttrRes
        public static final int windowFixedWidthMinor = 725;
        @androidx.annotation.AttrRes
        public static final int windowMinWidthMajor = 726;
        @androidx.annotation.AttrRes
        public static final int windowMinWidthMinor = 727;
        @androidx.annotation.AttrRes
        public static final int windowNoTitle = 728;
    }

    /**
     * Colour IDs run without a gap from 852 to 1133, which is 282 entries. Each one is one higher
     * than the line before. Case labels in one switch must be distinct, so two colour names must
     * never share a number if both can appear in the same switch. The compiler rejects a duplicate
     * label but says nothing about a duplicate field value.
     */

    public static final class color {
        /**
         * Names in this block are used exactly as written. The hex-like suffix is part of the
         * identifier and is not read as a value by any code here. Renaming a field breaks every
         * reference by name, even when the number stays the same.
         */

        @ColorRes
        public static final int color_99000000 = 852;
        @ColorRes
        public static final int color_990efcff = 853;
        @ColorRes
        public static final int color_99242324 = 854;
        @ColorRes
        public static final int color_999999 = 855;
        @ColorRes
        public static final int color_9c825b = 856;
        @ColorRes
        public static final int color_9c866e = 857;
        @ColorRes
        public static final int color_9da1a4 = 858;
        @ColorRes
        public static final int color_a77341 = 859;
        @ColorRes
        public static final int color_a7734e = 860;
        @ColorRes
        public static final int color_a7a7a7 = 861;
        @ColorRes
        public static final int color_aaa5a0 = 862;
        @ColorRes
        public static final int color_aba497 = 863;
        @ColorRes
        public static final int color_ac7c4c = 864;
        @ColorRes
        public static final int color_ac9d88 = 865;
        @ColorRes
        public static final int color_acacac = 866;
        @ColorRes
        public static final int color_b0aeae = 867;
        @ColorRes
        public static final int color_b1b1b1 = 868;
        @ColorRes
        public static final int color_b2ab91 = 869;
        @ColorRes
        public static final int color_b3ab91 = 870;
        @ColorRes
        public static final int color_b3aca0 = 871;
        @ColorRes
        public static final int color_b3b1b1 = 872;
        @ColorRes
        public static final int color_b9b9b9 = 873;
        @ColorRes
        public static final int color_baa478 = 874;
        @ColorRes
        public static final int color_bababa = 875;
        @ColorRes
        public static final int color_bdb76b = 876;
        @ColorRes
        public static final int color_bdbdbd = 877;
        @ColorRes
        public static final int color_bf2b19 = 878;
        @ColorRes
        public static final int color_c3986d = 879;
        @ColorRes
        public static final int color_c3996c = 880;
        @ColorRes
        public static final int color_c3996d = 881;
        @ColorRes
        public static final int color_c5976c = 882;
        @ColorRes
        public static final int color_c6bfa2 = 883;
        @ColorRes
        public static final int color_c7bfa1 = 884;
        @ColorRes
        public static final int color_c7c1ad = 885;
        @ColorRes
        public static final int color_c8bfa2 = 886;
        @ColorRes
        public static final int color_c8c0a2 = 887;
        @ColorRes
        public static final int color_c8c7cc = 888;
        @ColorRes
        public static final int color_c8c8c8 = 889;
        @ColorRes
        public static final int color_c9bfaf = 890;
        @ColorRes
        public static final int color_cac8c8 = 891;
        @ColorRes
        public static final int color_cccccc = 892;
        @ColorRes
        public static final int color_cfc8ad = 893;
        @ColorRes
        public static final int color_d1cab0 = 894;
        @ColorRes
        public static final int color_d1d1d1 = 895;
        @ColorRes
        public static final int color_d1d1d6 = 896;
        @ColorRes
        public static final int color_d2d1d7 = 897;
        @ColorRes
        public static final int color_d2d2d2 = 898;
        @ColorRes
        public static final int color_d3bea4 = 899;
        @ColorRes
        public static final int color_d4d3d3 = 900;
        @ColorRes
        public static final int color_d8d2bd = 901;
        @ColorRes
        public static final int color_d8d8d8 = 902;
        @ColorRes
        public static final int color_d9c9aa = 903;
        @ColorRes
        public static final int color_d9caa7 = 904;
        @ColorRes
        public static final int color_d9cfb4 = 905;
        @ColorRes
        public static final int color_d9d9d9 = 906;
        @ColorRes
        public static final int color_dadada = 907;
        @ColorRes
        public static final int color_db520d = 908;
        @ColorRes
        public static final int color_dcb95f = 909;
        @ColorRes
        public static final int color_dcdcdc = 910;
        @ColorRes
        public static final int color_dddddd = 911;
        @ColorRes
        public static final int color_dea543 = 912;
        @ColorRes
        public static final int color_dec0a7 = 913;
        @ColorRes
        public static final int color_ded9ce = 914;
        @ColorRes
        public static final int color_e3e3e3 = 915;
        @ColorRes
        public static final int color_e4e4e4 = 916;
        @ColorRes
        public static final int color_e5dfce = 917;
        @ColorRes
        public static final int color_e5dfd0 = 918;
        @ColorRes
        public static final int color_e6d0bc = 919;
        @ColorRes
        public static final int color_e6dcc8 = 920;
        @ColorRes
        public static final int color_e6dfcf = 921;
        @ColorRes
        public static final int color_e6e0cf = 922;
        @ColorRes
        public static final int color_e6e6df = 923;
        @ColorRes
        public static final int color_e6e6e6 = 924;
        @ColorRes
        public static final int color_e75d4b = 925;
        @ColorRes
        public static final int color_e7e7e7 = 926;
        @ColorRes
        public static final int color_e8470b = 927;
        @ColorRes
        public static final int color_e8b050 = 928;
        @ColorRes
        public static final int color_e8e8e8 = 929;
        @ColorRes
        public static final int color_e9e8e8 = 930;
        @ColorRes
        public static final int color_eae4d6 = 931;
        @ColorRes
        public static final int color_eae4d7 = 932;
        @ColorRes
        public static final int color_eae6dd = 933;
        @ColorRes
        public static final int color_ebebeb = 934;
        @ColorRes
        public static final int color_ec4321 = 935;
        @ColorRes
        public static final int color_ec432e = 936;
        @ColorRes
        public static final int color_edebeb = 937;
        @ColorRes
        public static final int color_edede8 = 938;
        @ColorRes
        public static final int color_eeeeee = 939;
        @ColorRes
        public static final int color_ef5b48 = 940;
        @ColorRes
        public static final int color_ef6a59 = 941;
        @ColorRes
        public static final int color_f0a075 = 942;
        @ColorRes
        public static final int color_f0ece1 = 943;
        @ColorRes
        public static final int color_f0f0f0 = 944;
        @ColorRes
        public static final int color_f1ead9 = 945;
        @ColorRes
        public static final int color_f1eee4 = 946;
        @ColorRes
        public static final int color_f24e3e = 947;
        @ColorRes
        public static final int color_f28614 = 948;
        @ColorRes
        public static final int color_f38512 = 949;
        @ColorRes
        public static final int color_f3a646 = 950;
        @ColorRes
        public static final int color_f48512 = 951;
        @ColorRes
        public static final int color_f57861 = 952;
        @ColorRes
        public static final int color_f57d09 = 953;
        @ColorRes
        public static final int color_f57e07 = 954;
        @ColorRes
        public static final int color_f58c61 = 955;
        @ColorRes
        public static final int color_f5f2ea = 956;
        @ColorRes
        public static final int color_f5f5f5 = 957;
        @ColorRes
        public static final int color_f6770c = 958;
        @ColorRes
        public static final int color_f6780c = 959;
        @ColorRes
        public static final int color_f67812 = 960;
        @ColorRes
        public static final int color_f6790f = 961;
        @ColorRes
        public static final int color_f6f6f5 = 962;
        @ColorRes
        public static final int color_f7a353 = 963;
        @ColorRes
        public static final int color_f7f7f7 = 964;
        @ColorRes
        public static final int color_f8711c = 965;
        @ColorRes
        public static final int color_f8721a = 966;
        @ColorRes
        public static final int color_f8f8f8 = 967;
        @ColorRes
        public static final int color_f9513f = 968;
        @ColorRes
        public static final int color_f96929 = 969;
        @ColorRes
        public static final int color_f96b25 = 970;
        @ColorRes
        public static final int color_f96b26 = 971;
        @ColorRes
        public static final int color_f96d23 = 972;
        @ColorRes
        public static final int color_f99567 = 973;
        @ColorRes
        public static final int color_fa5041 = 974;
        @ColorRes
        public static final int color_fa6a27 = 975;
        @ColorRes
        public static final int color_fa6a28 = 976;
        @ColorRes
        public static final int color_fa6b27 = 977;
        @ColorRes
        public static final int color_fa6c25 = 978;
        @ColorRes
        public static final int color_fa7814 = 979;
        @ColorRes
        public static final int color_fa9568 = 980;
        @ColorRes
        public static final int color_fbfbfb = 981;
        @ColorRes
        public static final int color_fc4545 = 982;
        @ColorRes
        public static final int color_fcba85 = 983;
        @ColorRes
        public static final int color_fce4d6 = 984;
        @ColorRes
        public static final int color_fd5d0e = 985;
        @ColorRes
        public static final int color_fde7d0 = 986;
        @ColorRes
        public static final int color_fde8d0 = 987;
        @ColorRes
        public static final int color_fedcd9 = 988;
        @ColorRes
        public static final int color_fef9f1 = 989;
        @ColorRes
        public static final int color_fefefe = 990;
        @ColorRes
        public static final int color_ff0000 = 991;
        @ColorRes
        public static final int color_ff4500 = 992;
        @ColorRes
        public static final int color_ff5152 = 993;
        @ColorRes
        public static final int color_ff5c30 = 994;
        @ColorRes
        public static final int color_ff6359 = 995;
        /**
         * This name carries eight characters after the prefix where most of its neighbours carry
         * six. It still sorts by plain string order among the others, which is why it sits between
         * color_ff6359 and color_ff8259.
         */

        @ColorRes
        public static final int color_ff757677 = 996;
        @ColorRes
        public static final int color_ff8259 = 997;
        @ColorRes
        public static final int color_ff8d1f = 998;
        @ColorRes
        public static final int color_ff9930 = 999;
        /**
         * Like color_ff757677, this name has a longer suffix. Its place is still fixed by string
         * order, so it comes after color_ff9930 and takes 1000.
         */

        @ColorRes
        public static final int color_fff58512 = 1000;
        @ColorRes
        public static final int color_fffdf7 = 1001;
        @ColorRes
        public static final int color_fffdf8 = 1002;
        @ColorRes
        public static final int color_ffff00 = 1003;
        @ColorRes
        public static final int color_ffffff = 1004;
        /**
         * From here the names drop the color_ prefix. They keep the same single running sequence,
         * carrying on from 1004 to 1005, so there is no separate range per name prefix.
         */

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 1005;
        @ColorRes
        public static final int design_error = 1006;
        @ColorRes
        public static final int design_fab_shadow_end_color = 1007;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 1008;
        @ColorRes
        public static final int design_fab_shadow_start_color = 1009;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 1010;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 1011;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 1012;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 1013;
        @ColorRes
        public static final int design_snackbar_background_color = 1014;
        @ColorRes
        public static final int design_tint_password_toggle = 1015;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 1016;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 1017;
        @ColorRes
        public static final int dim_foreground_material_dark = 1018;
        @ColorRes
        public static final int dim_foreground_material_light = 1019;
        @ColorRes
        public static final int error_color_material = 1020;
        @ColorRes
        public static final int foreground_material_dark = 1021;
        @ColorRes
        public static final int foreground_material_light = 1022;
        /**
         * The gallery_ names take 1023 to 1053 in one unbroken run. Moving one of them elsewhere
         * in the block without renumbering would break the one-step increase that the rest of the
         * block keeps.
         */

        @ColorRes
        public static final int gallery_bucket_list_decoration_color = 1023;
        @ColorRes
        public static final int gallery_bucket_list_item_normal_color = 1024;
        @ColorRes
        public static final int gallery_bucket_list_item_pressed_color = 1025;
        @ColorRes
        public static final int gallery_default_camera_bg_color = 1026;
        @ColorRes
        public static final int gallery_default_checkbox_button_tint_color = 1027;
        @ColorRes
        public static final int gallery_default_checkbox_text_color = 1028;
        @ColorRes
        public static final int gallery_default_color_statusbar = 1029;
        @ColorRes
        public static final int gallery_default_color_toolbar_bg = 1030;
        @ColorRes
        public static final int gallery_default_color_toolbar_icon = 1031;
        @ColorRes
        public static final int gallery_default_color_toolbar_text = 1032;
        @ColorRes
        public static final int gallery_default_page_bg = 1033;
        @ColorRes
        public static final int gallery_default_take_image_text_color = 1034;
        @ColorRes
        public static final int gallery_default_toolbar_divider_bg = 1035;
        @ColorRes
        public static final int gallery_default_toolbar_over_button_normal_color = 1036;
        @ColorRes
        public static final int gallery_default_toolbar_over_button_pressed_color = 1037;
        @ColorRes
        public static final int gallery_default_toolbar_over_button_text_color = 1038;
        @ColorRes
        public static final int gallery_default_toolbar_text_color = 1039;
        @ColorRes
        public static final int gallery_default_toolbar_widget_color = 1040;
        @ColorRes
        public static final int gallery_default_ucrop_color_crop_background = 1041;
        @ColorRes
        public static final int gallery_default_ucrop_color_default_crop_frame = 1042;
        @ColorRes
        public static final int gallery_default_ucrop_color_default_crop_grid = 1043;
        @ColorRes
        public static final int gallery_default_ucrop_color_default_dimmed = 1044;
        @ColorRes
        public static final int gallery_default_ucrop_color_default_logo = 1045;
        @ColorRes
        public static final int gallery_default_ucrop_color_progress_wheel_line = 1046;
        @ColorRes
        public static final int gallery_default_ucrop_color_widget = 1047;
        @ColorRes
        public static final int gallery_default_ucrop_color_widget_active = 1048;
        @ColorRes
        public static final int gallery_default_ucrop_color_widget_background = 1049;
        @ColorRes
        public static final int gallery_default_ucrop_color_widget_text = 1050;
        @ColorRes
        public static final int gallery_media_grid_block_color = 1051;
        @ColorRes
        public static final int gallery_take_image_item_bg = 1052;
        @ColorRes
        public static final int gallery_text_color_selector = 1053;
        @ColorRes
        public static final int highlighted_text_material_dark = 1054;
        @ColorRes
        public static final int highlighted_text_material_light = 1055;
        @ColorRes
        public static final int material_blue_grey_800 = 1056;
        @ColorRes
        public static final int material_blue_grey_900 = 1057;
        @ColorRes
        public static final int material_blue_grey_950 = 1058;
        @ColorRes
        public static final int material_deep_teal_200 = 1059;
        @ColorRes
        public static final int material_deep_teal_500 = 1060;
        @ColorRes
        public static final int material_grey_100 = 1061;
        @ColorRes
        public static final int material_grey_300 = 1062;
        @ColorRes
        public static final int material_grey_50 = 1063;
        @ColorRes
        public static final int material_grey_600 = 1064;
        @ColorRes
        public static final int material_grey_800 = 1065;
        @ColorRes
        public static final int material_grey_850 = 1066;
        @ColorRes
        public static final int material_grey_900 = 1067;
        @ColorRes
        public static final int notification_action_color_filter = 1068;
        @ColorRes
        public static final int notification_icon_bg_color = 1069;
        @ColorRes
        public static final int notification_material_background_media_default_color = 1070;
        @ColorRes
        public static final int primary_dark_material_dark = 1071;
        @ColorRes
        public static final int primary_dark_material_light = 1072;
        @ColorRes
        public static final int primary_material_dark = 1073;
        @ColorRes
        public static final int primary_material_light = 1074;
        @ColorRes
        public static final int primary_text_default_material_dark = 1075;
        @ColorRes
        public static final int primary_text_default_material_light = 1076;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 1077;
        @ColorRes
        public static final int primary_text_disabled_material_light = 1078;
        @ColorRes
        public static final int ripple_material_dark = 1079;
        @ColorRes
        public static final int ripple_material_light = 1080;
        @ColorRes
        public static final int secondary_text_default_material_dark = 1081;
        @ColorRes
        public static final int secondary_text_default_material_light = 1082;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1083;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 1084;
        @ColorRes
        public static final int selector_222222_ec432e_text = 1085;
        @ColorRes
        public static final int selector_222222_ffffff_text = 1086;
        @ColorRes
        public static final int selector_332410_ac9d88_text = 1087;
        @ColorRes
        public static final int selector_332410_fa6a28_text = 1088;
        @ColorRes
        public static final int selector_332410_fa7814_text = 1089;
        @ColorRes
        public static final int selector_37220d_ffffff_text = 1090;
        @ColorRes
        public static final int selector_5f5245_aaa5a0_text = 1091;
        @ColorRes
        public static final int selector_5f5245_ac9d88_text = 1092;
        @ColorRes
        public static final int selector_5f5245_b3aca0_text = 1093;
        @ColorRes
        public static final int selector_5f5245_f96d23_text = 1094;
        @ColorRes
        public static final int selector_5f5245_fa6a27_text = 1095;
        @ColorRes
        public static final int selector_5f5245_fa6a28_text = 1096;
        @ColorRes
        public static final int selector_5f5245_fa6b27_text = 1097;
        @ColorRes
        public static final int selector_5f5245_ffffff_b3aca0_text = 1098;
        @ColorRes
        public static final int selector_5f5245_ffffff_text = 1099;
        @ColorRes
        public static final int selector_666666_999999_text = 1100;
        @ColorRes
        public static final int selector_666666_ffffff_text = 1101;
        @ColorRes
        public static final int selector_aaa5a0_5f5245_text = 1102;
        @ColorRes
        public static final int selector_fd5d0e_666666_text = 1103;
        /**
         * This name is kept exactly as it stands. It still follows string order, after
         * selector_fd5d0e_666666_text and before selector_ffffff_332410_text.
         */

        @ColorRes
        public static final int selector_fffdf7_e6dbc_text = 1104;
        @ColorRes
        public static final int selector_ffffff_332410_text = 1105;
        @ColorRes
        public static final int selector_ffffff_60543b_text = 1106;
        @ColorRes
        public static final int selector_ffffff_666666_text = 1107;
        @ColorRes
        public static final int selector_ffffff_ac9d88_332410_text = 1108;
        @ColorRes
        public static final int selector_ffffff_ec432e_text = 1109;
        @ColorRes
        public static final int selector_ffffff_fce4d6_text = 1110;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1111;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1112;
        @ColorRes
        public static final int switch_thumb_material_dark = 1113;
        @ColorRes
        public static final int switch_thumb_material_light = 1114;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1115;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 1116;
        @ColorRes
        public static final int tooltip_background_dark = 1117;
        @ColorRes
        public static final int tooltip_background_light = 1118;
        @ColorRes
        public static final int translucent_background = 1119;
        /**
         * The ucrop_ names, 1120 to 1133, are separate fields from the gallery_default_ucrop_
         * names, 1041 to 1050. They have different numbers, so swapping one for the other changes
         * which ID is passed.
         */

        @ColorRes
        public static final int ucrop_color_crop_background = 1120;
        @ColorRes
        public static final int ucrop_color_default_crop_frame = 1121;
        @ColorRes
        public static final int ucrop_color_default_crop_grid = 1122;
        @ColorRes
        public static final int ucrop_color_default_dimmed = 1123;
        @ColorRes
        public static final int ucrop_color_default_logo = 1124;
        @ColorRes
        public static final int ucrop_color_progress_wheel_line = 1125;
        @ColorRes
        public static final int ucrop_color_statusbar = 1126;
        @ColorRes
        public static final int ucrop_color_toolbar = 1127;
        @ColorRes
        public static final int ucrop_color_toolbar_widget = 1128;
        @ColorRes
        public static final int ucrop_color_widget = 1129;
        @ColorRes
        public static final int ucrop_color_widget_active = 1130;
        @ColorRes
        public static final int ucrop_color_widget_background = 1131;
        @ColorRes
        public static final int ucrop_color_widget_text = 1132;
        /**
         * 1133 is the highest colour value here. The next free number after the block is 1134.
         */

        @ColorRes
        public static final int ucrop_scale_text_view_selector = 1133;
    }

    /**
     * Bool IDs run from 729 to 734, which is six entries. They fall below the colour range
     * starting at 852 and above the attr range ending at 66.
     */

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 729;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 730;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 731;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 732;
        /**
         * These two gallery_default_ucrop_ flags take 733 and 734 and end the bool sequence. A new
         * bool that sorts after them would take 735.
         */

        @BoolRes
        public static final int gallery_default_ucrop_show_crop_frame = 733;
        @BoolRes
        public static final int gallery_default_ucrop_show_crop_grid = 734;
    }

    /**
     * Animation constants. Values run from 1 to 26 in the same order as the names, one apart, so
     * each number here matches exactly one name.
     */

    public static final class anim {
        @androidx.annotation.AnimRes
        public static final int abc_fade_in = 1;
        @androidx.annotation.AnimRes
        public static final int abc_fade_out = 2;
        @androidx.annotation.AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @androidx.annotation.AnimRes
        public static final int abc_popup_enter = 4;
        @androidx.annotation.AnimRes
        public static final int abc_popup_exit = 5;
        @androidx.annotation.AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @androidx.annotation.AnimRes
        public static final int abc_slide_in_bottom = 7;
        @androidx.annotation.AnimRes
        public static final int abc_slide_in_top = 8;
        @androidx.annotation.AnimRes
        public static final int abc_slide_out_bottom = 9;
        @androidx.annotation.AnimRes
        public static final int abc_slide_out_top = 10;
        @androidx.annotation.AnimRes
        public static final int abc_tooltip_enter = 11;
        @androidx.annotation.AnimRes
        public static final int abc_tooltip_exit = 12;
        @androidx.annotation.AnimRes
        public static final int anim_right_in = 13;
        @androidx.annotation.AnimRes
        public static final int anim_right_out = 14;
        @androidx.annotation.AnimRes
        public static final int animdraw2 = 15;
        @androidx.annotation.AnimRes
        public static final int design_bottom_sheet_slide_in = 16;
        @androidx.annotation.AnimRes
        public static final int design_bottom_sheet_slide_out = 17;
        @androidx.annotation.AnimRes
        public static final int design_snackbar_in = 18;
        @androidx.annotation.AnimRes
        public static final int design_snackbar_out = 19;
        @androidx.annotation.AnimRes
        public static final int dialog_enter = 20;
        @androidx.annotation.AnimRes
        public static final int dialog_exit = 21;
        @androidx.annotation.AnimRes
        public static final int print_search_img = 22;
        @androidx.annotation.AnimRes
        public static final int right_in = 23;
        @androidx.annotation.AnimRes
        public static final int right_out = 24;
        @androidx.annotation.AnimRes
        public static final int ucrop_loader_circle_path = 25;
        @androidx.annotation.AnimRes
        public static final int ucrop_loader_circle_scale = 26;
    }

    /**
     * This class holds a single constant. Its value, 27, follows straight on from the last
     * animation constant (26), so it does not clash with anything in anim.
     */

    public static final class array {
        @androidx.annotation.ArrayRes
        public static final int checkout_member_refund_reason = 27;
    }
}
