package com.ixdenex.tablet;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field in this class is a public static final int set from a literal, so each one is a
 * compile-time constant. That lets the names be used where Java demands constants, such as
 * annotation arguments and switch case labels. A plain resource field that is not constant could
 * not be used there. The cost is that javac copies each value into every class that reads it. If a
 * number is changed here and a dependent class is not recompiled, that class keeps the old number
 * with no error or warning.
 */
public final class R2 {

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

}
