package com.ixdenex.base;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds resource identifiers as static final int fields with literal values, so they are
 * compile-time constants. Unlike a field read at run time, they can appear in annotation arguments
 * and switch case labels. The compiler also copies each value into every class that uses it, so
 * after a number changes, those classes must be recompiled or they keep the old value.
 */
public final class R2 {

    /**
     * Style identifiers, named by the usual Android rule that a dot in a resource name becomes an
     * underscore. For example, AlertDialog.AppCompat becomes AlertDialog_AppCompat. The lowercase
     * class name follows the same resource-type naming as the platform R class, so keep it as it
     * is.
     */
    public final static class style {
        /**
         * StyleRes is a lint hint. It flags an int passed where a style is expected when that int
         * does not come from a style field. It has no effect at run time.
         */
        @StyleRes
        public final static int AlertDialog_AppCompat = 10662;
        @StyleRes
        public final static int AlertDialog_AppCompat_Light = 10663;
        @StyleRes
        public final static int Animation_AppCompat_Dialog = 10664;
        @StyleRes
        public final static int Animation_AppCompat_DropDownUp = 10665;
        @StyleRes
        public final static int Animation_AppCompat_Tooltip = 10666;
        @StyleRes
        public final static int Animation_Design_BottomSheetDialog = 10667;
        @StyleRes
        public final static int Base_AlertDialog_AppCompat = 10668;
        @StyleRes
        public final static int Base_AlertDialog_AppCompat_Light = 10669;
        @StyleRes
        public final static int Base_Animation_AppCompat_Dialog = 10670;
        @StyleRes
        public final static int Base_Animation_AppCompat_DropDownUp = 10671;
        @StyleRes
        public final static int Base_Animation_AppCompat_Tooltip = 10672;
        @StyleRes
        public final static int Base_DialogWindowTitleBackground_AppCompat = 10673;
        @StyleRes
        public final static int Base_DialogWindowTitle_AppCompat = 10674;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat = 10675;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Body1 = 10676;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Body2 = 10677;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Button = 10678;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Caption = 10679;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display1 = 10680;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display2 = 10681;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display3 = 10682;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display4 = 10683;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Headline = 10684;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Inverse = 10685;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Large = 10686;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Large_Inverse = 10687;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10688;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10689;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Medium = 10690;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 10691;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Menu = 10692;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_SearchResult = 10693;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 10694;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 10695;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Small = 10696;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Small_Inverse = 10697;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Subhead = 10698;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 10699;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Title = 10700;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Title_Inverse = 10701;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Tooltip = 10702;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 10703;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10704;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10705;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 10706;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10707;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10708;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 10709;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button = 10710;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10711;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 10712;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 10713;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 10714;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 10715;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 10716;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 10717;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Switch = 10718;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10719;
        @StyleRes
        public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10720;
        @StyleRes
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10721;
        @StyleRes
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 10722;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat = 10723;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_ActionBar = 10724;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dark = 10725;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 10726;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dialog = 10727;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 10728;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Light = 10729;
        /**
         * Base_Theme entries come after the Base_ThemeOverlay entries, so the order is by name
         * rather than by kind. Because every number is fixed by position, inserting a field in the
         * middle shifts nothing automatically. Any new entry needs its own unused value.
         */
        @StyleRes
        public final static int Base_Theme_AppCompat = 10730;
        @StyleRes
        public final static int Base_Theme_AppCompat_CompactMenu = 10731;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog = 10732;
        @StyleRes
        public final static int Base_Theme_AppCompat_DialogWhenLarge = 10733;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog_Alert = 10734;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog_FixedSize = 10735;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog_MinWidth = 10736;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light = 10737;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_DarkActionBar = 10738;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog = 10739;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 10740;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 10741;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 10742;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 10743;
        /**
         * The V14, V21, V22, V23, V26 and V7 parts are part of the resource name as it stands. The
         * number after V is not read anywhere in this class. Each variant is a separate constant
         * with its own value.
         */
        @StyleRes
        public final static int Base_V14_Widget_Design_AppBarLayout = 10744;
        @StyleRes
        public final static int Base_V21_ThemeOverlay_AppCompat_Dialog = 10745;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat = 10746;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat_Dialog = 10747;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat_Light = 10748;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat_Light_Dialog = 10749;
        @StyleRes
        public final static int Base_V21_Widget_Design_AppBarLayout = 10750;
        @StyleRes
        public final static int Base_V22_Theme_AppCompat = 10751;
        @StyleRes
        public final static int Base_V22_Theme_AppCompat_Light = 10752;
        @StyleRes
        public final static int Base_V23_Theme_AppCompat = 10753;
        @StyleRes
        public final static int Base_V23_Theme_AppCompat_Light = 10754;
        @StyleRes
        public final static int Base_V26_Theme_AppCompat = 10755;
        @StyleRes
        public final static int Base_V26_Theme_AppCompat_Light = 10756;
        @StyleRes
        public final static int Base_V26_Widget_AppCompat_Toolbar = 10757;
        @StyleRes
        public final static int Base_V26_Widget_Design_AppBarLayout = 10758;
        @StyleRes
        public final static int Base_V7_ThemeOverlay_AppCompat_Dialog = 10759;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat = 10760;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat_Dialog = 10761;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat_Light = 10762;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat_Light_Dialog = 10763;
        @StyleRes
        public final static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 10764;
        @StyleRes
        public final static int Base_V7_Widget_AppCompat_EditText = 10765;
        @StyleRes
        public final static int Base_V7_Widget_AppCompat_Toolbar = 10766;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar = 10767;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_Solid = 10768;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_TabBar = 10769;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_TabText = 10770;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_TabView = 10771;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionButton = 10772;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionButton_CloseMode = 10773;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionButton_Overflow = 10774;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionMode = 10775;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActivityChooserView = 10776;
        @StyleRes
        public final static int Base_Widget_AppCompat_AutoCompleteTextView = 10777;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button = 10778;
        @StyleRes
        public final static int Base_Widget_AppCompat_ButtonBar = 10779;
        @StyleRes
        public final static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 10780;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Borderless = 10781;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Borderless_Colored = 10782;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 10783;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Colored = 10784;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Small = 10785;
        @StyleRes
        public final static int Base_Widget_AppCompat_CompoundButton_CheckBox = 10786;
        @StyleRes
        public final static int Base_Widget_AppCompat_CompoundButton_RadioButton = 10787;
        @StyleRes
        public final static int Base_Widget_AppCompat_CompoundButton_Switch = 10788;
        @StyleRes
        public final static int Base_Widget_AppCompat_DrawerArrowToggle = 10789;
        @StyleRes
        public final static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 10790;
        @StyleRes
        public final static int Base_Widget_AppCompat_DropDownItem_Spinner = 10791;
        @StyleRes
        public final static int Base_Widget_AppCompat_EditText = 10792;
        @StyleRes
        public final static int Base_Widget_AppCompat_ImageButton = 10793;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar = 10794;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_Solid = 10795;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 10796;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabText = 10797;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10798;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabView = 10799;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_PopupMenu = 10800;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 10801;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListMenuView = 10802;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListPopupWindow = 10803;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListView = 10804;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListView_DropDown = 10805;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListView_Menu = 10806;
        @StyleRes
        public final static int Base_Widget_AppCompat_PopupMenu = 10807;
        @StyleRes
        public final static int Base_Widget_AppCompat_PopupMenu_Overflow = 10808;
        @StyleRes
        public final static int Base_Widget_AppCompat_PopupWindow = 10809;
        @StyleRes
        public final static int Base_Widget_AppCompat_ProgressBar = 10810;
        @StyleRes
        public final static int Base_Widget_AppCompat_ProgressBar_Horizontal = 10811;
        @StyleRes
        public final static int Base_Widget_AppCompat_RatingBar = 10812;
        @StyleRes
        public final static int Base_Widget_AppCompat_RatingBar_Indicator = 10813;
        @StyleRes
        public final static int Base_Widget_AppCompat_RatingBar_Small = 10814;
        @StyleRes
        public final static int Base_Widget_AppCompat_SearchView = 10815;
        @StyleRes
        public final static int Base_Widget_AppCompat_SearchView_ActionBar = 10816;
        @StyleRes
        public final static int Base_Widget_AppCompat_SeekBar = 10817;
        @StyleRes
        public final static int Base_Widget_AppCompat_SeekBar_Discrete = 10818;
    }

    /**
     * Styleable identifiers cover the range 11794 to 11875. That range does not overlap the style
     * range above, so no style constant equals a styleable constant in this file.
     */
    public final static class styleable {
        /**
         * StyleableRes is a lint hint for ints used as styleable references. Like StyleRes, it is
         * not checked when the app runs.
         */
        @StyleableRes
        public final static int TabLayout_tabTextColor = 11794;
        @StyleableRes
        public final static int TextAppearance_android_fontFamily = 11795;
        @StyleableRes
        public final static int TextAppearance_android_shadowColor = 11796;
        @StyleableRes
        public final static int TextAppearance_android_shadowDx = 11797;
        @StyleableRes
        public final static int TextAppearance_android_shadowDy = 11798;
        @StyleableRes
        public final static int TextAppearance_android_shadowRadius = 11799;
        @StyleableRes
        public final static int TextAppearance_android_textColor = 11800;
        @StyleableRes
        public final static int TextAppearance_android_textColorHint = 11801;
        @StyleableRes
        public final static int TextAppearance_android_textColorLink = 11802;
        @StyleableRes
        public final static int TextAppearance_android_textSize = 11803;
        @StyleableRes
        public final static int TextAppearance_android_textStyle = 11804;
        @StyleableRes
        public final static int TextAppearance_android_typeface = 11805;
        @StyleableRes
        public final static int TextAppearance_fontFamily = 11806;
        @StyleableRes
        public final static int TextAppearance_textAllCaps = 11807;
        @StyleableRes
        public final static int TextInputLayout_android_hint = 11808;
        @StyleableRes
        public final static int TextInputLayout_android_textColorHint = 11809;
        @StyleableRes
        public final static int TextInputLayout_counterEnabled = 11810;
        @StyleableRes
        public final static int TextInputLayout_counterMaxLength = 11811;
        @StyleableRes
        public final static int TextInputLayout_counterOverflowTextAppearance = 11812;
        @StyleableRes
        public final static int TextInputLayout_counterTextAppearance = 11813;
        @StyleableRes
        public final static int TextInputLayout_errorEnabled = 11814;
        @StyleableRes
        public final static int TextInputLayout_errorTextAppearance = 11815;
        @StyleableRes
        public final static int TextInputLayout_hintAnimationEnabled = 11816;
        @StyleableRes
        public final static int TextInputLayout_hintEnabled = 11817;
        @StyleableRes
        public final static int TextInputLayout_hintTextAppearance = 11818;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleContentDescription = 11819;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleDrawable = 11820;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleEnabled = 11821;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleTint = 11822;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleTintMode = 11823;
        @StyleableRes
        public final static int TitleDialogLayout_dialog_title = 11824;
        @StyleableRes
        public final static int TitleLayout_title = 11825;
        @StyleableRes
        public final static int Toolbar_android_gravity = 11826;
        @StyleableRes
        public final static int Toolbar_android_minHeight = 11827;
        @StyleableRes
        public final static int Toolbar_buttonGravity = 11828;
        @StyleableRes
        public final static int Toolbar_collapseContentDescription = 11829;
        @StyleableRes
        public final static int Toolbar_collapseIcon = 11830;
        @StyleableRes
        public final static int Toolbar_contentInsetEnd = 11831;
        @StyleableRes
        public final static int Toolbar_contentInsetEndWithActions = 11832;
        @StyleableRes
        public final static int Toolbar_contentInsetLeft = 11833;
        @StyleableRes
        public final static int Toolbar_contentInsetRight = 11834;
        @StyleableRes
        public final static int Toolbar_contentInsetStart = 11835;
        @StyleableRes
        public final static int Toolbar_contentInsetStartWithNavigation = 11836;
        @StyleableRes
        public final static int Toolbar_logo = 11837;
        @StyleableRes
        public final static int Toolbar_logoDescription = 11838;
        @StyleableRes
        public final static int Toolbar_maxButtonHeight = 11839;
        @StyleableRes
        public final static int Toolbar_navigationContentDescription = 11840;
        @StyleableRes
        public final static int Toolbar_navigationIcon = 11841;
        @StyleableRes
        public final static int Toolbar_popupTheme = 11842;
        @StyleableRes
        public final static int Toolbar_subtitle = 11843;
        @StyleableRes
        public final static int Toolbar_subtitleTextAppearance = 11844;
        @StyleableRes
        public final static int Toolbar_subtitleTextColor = 11845;
        @StyleableRes
        public final static int Toolbar_title = 11846;
        @StyleableRes
        public final static int Toolbar_titleMargin = 11847;
        @StyleableRes
        public final static int Toolbar_titleMarginBottom = 11848;
        @StyleableRes
        public final static int Toolbar_titleMarginEnd = 11849;
        @StyleableRes
        public final static int Toolbar_titleMarginStart = 11850;
        @StyleableRes
        public final static int Toolbar_titleMarginTop = 11851;
        @StyleableRes
        public final static int Toolbar_titleMargins = 11852;
        @StyleableRes
        public final static int Toolbar_titleTextAppearance = 11853;
        @StyleableRes
        public final static int Toolbar_titleTextColor = 11854;
        @StyleableRes
        public final static int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11855;
        @StyleableRes
        public final static int TwoLevelHeader_srlEnableRefresh = 11856;
        @StyleableRes
        public final static int TwoLevelHeader_srlEnableTwoLevel = 11857;
        @StyleableRes
        public final static int TwoLevelHeader_srlFloorDuration = 11858;
        @StyleableRes
        public final static int TwoLevelHeader_srlFloorRage = 11859;
        @StyleableRes
        public final static int TwoLevelHeader_srlFloorRate = 11860;
        @StyleableRes
        public final static int TwoLevelHeader_srlMaxRage = 11861;
        @StyleableRes
        public final static int TwoLevelHeader_srlMaxRate = 11862;
        @StyleableRes
        public final static int TwoLevelHeader_srlRefreshRage = 11863;
        @StyleableRes
        public final static int TwoLevelHeader_srlRefreshRate = 11864;
        @StyleableRes
        public final static int View_android_focusable = 11865;
        @StyleableRes
        public final static int View_android_theme = 11866;
        @StyleableRes
        public final static int View_paddingEnd = 11867;
        @StyleableRes
        public final static int View_paddingStart = 11868;
        @StyleableRes
        public final static int View_theme = 11869;
        @StyleableRes
        public final static int ViewBackgroundHelper_android_background = 11870;
        @StyleableRes
        public final static int ViewBackgroundHelper_backgroundTint = 11871;
        @StyleableRes
        public final static int ViewBackgroundHelper_backgroundTintMode = 11872;
        @StyleableRes
        public final static int ViewStubCompat_android_id = 11873;
        @StyleableRes
        public final static int ViewStubCompat_android_inflatedId = 11874;
        @StyleableRes
        public final static int ViewStubCompat_android_layout = 11875;
    }
}
