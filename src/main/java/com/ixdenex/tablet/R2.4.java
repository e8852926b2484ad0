package com.ixdenex.tablet;
import androidx.annotation.StyleRes;

/**
 * Every field below is static final with a literal initializer, so each one is a compile-time
 * constant. That lets it appear in annotation arguments and as a switch case label. The Java
 * compiler also copies its value into every class that reads it, so changing a number here reaches
 * already-compiled callers only after they are rebuilt as well.
 */
public final class R2 {

    public static final class style {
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
    }
}
