package com.ixdenex.base;

/**
 * Holds resource ids as static final int fields, grouped by resource type in nested classes.
 * Because every field is a compile-time constant, javac copies the number into each class that
 * reads it. Code compiled against an older copy keeps the old number until it is rebuilt. The
 * constants are also legal as switch case labels and annotation arguments.
 */
public final class R2 {

    /**
     * Style ids. They run without gaps from 10819 to 11058: 11058 - 10819 + 1 = 240 fields, one
     * per entry below. The ids follow the field names in plain character order, so inserting a
     * name moves the id of every field after it.
     */
    public static final class style {

        /**
         * The StyleRes annotation lets lint flag a field from this group passed where a different
         * resource type is expected, such as a string id. It does not change the value or how it
         * behaves at run time.
         */
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 10819;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 10820;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 10821;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 10822;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 10823;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_AppBarLayout = 10824;

        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_TabLayout = 10825;

        /**
         * This field sits between the Base_ and Platform_ names only because of character order
         * ('M' sorts between 'B' and 'P'). It takes 10826, the next id after
         * Base_Widget_Design_TabLayout.
         */
        @androidx.annotation.StyleRes
        public static final int MyDialogStyle = 10826;

        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat = 10827;

        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat_Light = 10828;

        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 10829;

        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 10830;

        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 10831;

        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat = 10832;

        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat_Light = 10833;

        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat = 10834;

        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat_Light = 10835;

        @androidx.annotation.StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 10836;

        @androidx.annotation.StyleRes
        public static final int PopWindowAnimStyle = 10837;

        /**
         * In these names RtlOverlay sorts before RtlUnderlay ('O' before 'U'). That is why the
         * overlay styles take 10838 to 10849 and the underlay styles take 10850 and 10851.
         */
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 10838;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 10839;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 10840;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 10841;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 10842;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 10843;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 10844;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 10845;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 10846;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 10847;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 10848;

        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 10849;

        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 10850;

        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 10851;

        /**
         * TabLayoutTextStyle falls between the RtlUnderlay_ names and the TextAppearance_ names
         * ('a' sorts before 'e' after the shared 'T'), so it takes 10852.
         */
        @androidx.annotation.StyleRes
        public static final int TabLayoutTextStyle = 10852;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat = 10853;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 10854;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 10855;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Button = 10856;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Caption = 10857;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 10858;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 10859;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 10860;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 10861;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Headline = 10862;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 10863;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large = 10864;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 10865;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 10866;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 10867;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10868;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10869;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium = 10870;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 10871;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Menu = 10872;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10873;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 10874;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small = 10875;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 10876;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 10877;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 10878;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title = 10879;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 10880;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 10881;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10882;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10883;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10884;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10885;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10886;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10887;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 10888;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10889;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 10890;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 10891;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10892;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10893;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10894;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10895;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10896;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10897;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10898;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 10899;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10900;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification = 10901;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 10902;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 10903;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 10904;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 10905;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 10906;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 10907;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 10908;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 10909;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 10910;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10911;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Counter = 10912;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 10913;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Error = 10914;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Hint = 10915;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 10916;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Tab = 10917;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10918;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10919;

        @androidx.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 10920;

        /**
         * ThemeOverlay_ names come before Theme_ names because 'O' (79) sorts before '_' (95).
         * ThemeOverlay_AppCompat_Light takes 10927, and Theme_AppCompat follows at 10928.
         */
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat = 10921;

        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 10922;

        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 10923;

        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 10924;

        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 10925;

        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 10926;

        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 10927;

        /**
         * Theme_AppCompat_DayNight_DialogWhenLarge (10933) comes before
         * Theme_AppCompat_DayNight_Dialog_Alert (10934). The comparison falls on 'W' (87) against
         * '_' (95), so the ids follow plain character codes, not word boundaries.
         */
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat = 10928;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_CompactMenu = 10929;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight = 10930;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 10931;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 10932;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 10933;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 10934;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 10935;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 10936;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Dialog = 10937;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 10938;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 10939;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 10940;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light = 10941;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 10942;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 10943;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 10944;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 10945;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 10946;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 10947;

        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_NoActionBar = 10948;

        @androidx.annotation.StyleRes
        public static final int Theme_Design = 10949;

        @androidx.annotation.StyleRes
        public static final int Theme_Design_BottomSheetDialog = 10950;

        @androidx.annotation.StyleRes
        public static final int Theme_Design_Light = 10951;

        @androidx.annotation.StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 10952;

        @androidx.annotation.StyleRes
        public static final int Theme_Design_Light_NoActionBar = 10953;

        @androidx.annotation.StyleRes
        public static final int Theme_Design_NoActionBar = 10954;

        /**
         * Transparent sits between the Theme_ names and the Widget_ names because 'r' sorts after
         * 'h' and before 'W' only in this case-sensitive order, giving it 10955.
         */
        @androidx.annotation.StyleRes
        public static final int Transparent = 10955;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar = 10956;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 10957;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 10958;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 10959;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 10960;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionButton = 10961;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 10962;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 10963;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionMode = 10964;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 10965;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 10966;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button = 10967;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ButtonBar = 10968;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 10969;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 10970;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 10971;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 10972;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Colored = 10973;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Small = 10974;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 10975;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 10976;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 10977;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 10978;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10979;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_EditText = 10980;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ImageButton = 10981;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 10982;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10983;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10984;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10985;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10986;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10987;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10988;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10989;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10990;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 10991;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10992;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10993;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10994;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10995;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10996;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10997;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10998;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10999;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 11000;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 11001;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 11002;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 11003;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListMenuView = 11004;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 11005;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListView = 11006;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 11007;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 11008;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_PopupMenu = 11009;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 11010;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_PopupWindow = 11011;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ProgressBar = 11012;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 11013;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_RatingBar = 11014;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 11015;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 11016;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SearchView = 11017;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 11018;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SeekBar = 11019;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 11020;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner = 11021;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 11022;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 11023;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 11024;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 11025;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Toolbar = 11026;

        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 11027;

        @androidx.annotation.StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 11028;

        @androidx.annotation.StyleRes
        public static final int Widget_Compat_NotificationActionText = 11029;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_AppBarLayout = 11030;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_BottomNavigationView = 11031;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 11032;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_CollapsingToolbar = 11033;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_CoordinatorLayout = 11034;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_FloatingActionButton = 11035;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_NavigationView = 11036;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 11037;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_Snackbar = 11038;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_TabLayout = 11039;

        @androidx.annotation.StyleRes
        public static final int Widget_Design_TextInputLayout = 11040;

        @androidx.annotation.StyleRes
        public static final int Widget_Support_CoordinatorLayout = 11041;

        /**
         * Names that start with a lowercase letter sort after every uppercase name. This lowercase
         * group therefore starts at 11042, one past Widget_Support_CoordinatorLayout at 11041.
         */
        @androidx.annotation.StyleRes
        public static final int base_back_text = 11042;

        @androidx.annotation.StyleRes
        public static final int base_bg_dialog_title = 11043;

        @androidx.annotation.StyleRes
        public static final int base_bg_title = 11044;

        @androidx.annotation.StyleRes
        public static final int base_dialog_payback = 11045;

        @androidx.annotation.StyleRes
        public static final int base_grey_btn = 11046;

        @androidx.annotation.StyleRes
        public static final int base_text_32 = 11047;

        @androidx.annotation.StyleRes
        public static final int base_text_34 = 11048;

        @androidx.annotation.StyleRes
        public static final int base_text_36 = 11049;

        @androidx.annotation.StyleRes
        public static final int base_title_text = 11050;

        @androidx.annotation.StyleRes
        public static final int base_yellow_btn = 11051;

        @androidx.annotation.StyleRes
        public static final int common_choose_input = 11052;

        @androidx.annotation.StyleRes
        public static final int common_one_text_dialog = 11053;

        @androidx.annotation.StyleRes
        public static final int dialog_black = 11054;

        @androidx.annotation.StyleRes
        public static final int dialog_text = 11055;

        @androidx.annotation.StyleRes
        public static final int login_dialog = 11056;

        @androidx.annotation.StyleRes
        public static final int login_dialog_base = 11057;

        /**
         * This is the last style id, 11058. A style added after it in character order would take
         * 11059 only if that number is not in use elsewhere in this class.
         */
        @androidx.annotation.StyleRes
        public static final int reserve_num_keyboard_base = 11058;

    }

    /**
     * String ids use a separate range from styles. Here it is 5979 to 5983, five fields, so a
     * value from this group never matches a style id above.
     */
    public static final class string {

        /**
         * The StringRes annotation lets lint check that these ids reach APIs that expect a string
         * resource and not a style or other int.
         */
        @androidx.annotation.StringRes
        public static final int abc_action_bar_home_description = 5979;

        @androidx.annotation.StringRes
        public static final int abc_action_bar_up_description = 5980;

        @androidx.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 5981;

        @androidx.annotation.StringRes
        public static final int abc_action_mode_done = 5982;

        /**
         * This is the last string id, 5983 = 5979 + 4, which matches five consecutive fields in
         * name order.
         */
        @androidx.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 5983;

    }

}
