package com.ixdenex.tablet;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. It can appear in annotation arguments and switch case labels, and its value is copied
 * into each class that reads it. After changing any number here, recompile every class that uses
 * it, or that class keeps the old number.
 */
public final class R2  {

    /**
     * Attributes for a styleable resource.
     */
    public static final class styleable {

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
    }
}
