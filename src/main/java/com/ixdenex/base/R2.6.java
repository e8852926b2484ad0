package com.ixdenex.base;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds the dimension and color resource identifier constants.
 */
public final class R2 {
    
    /**
     * Color identifiers run from 604 to 878 in name order with no gaps, 275 entries in all. The
     * nested class is named after the resource type, so callers write R2.color followed by the
     * field name.
     */
    public static final class color {
        /**
         * Every field here is static final with a literal initializer, so it is a compile-time
         * constant. That lets it appear in annotation attributes and switch case labels. It also
         * means javac copies the number into each class that reads it, so a changed value has no
         * effect on compiled callers until they are rebuilt.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=604;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=605;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=606;
        @ColorRes
        public static final int abc_btn_colored_text_material=607;
        @ColorRes
        public static final int abc_color_highlight_material=608;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=609;
        @ColorRes
        public static final int abc_hint_foreground_material_light=610;
        @ColorRes
        public static final int abc_input_method_navigation_guard=611;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=612;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=613;
        @ColorRes
        public static final int abc_primary_text_material_dark=614;
        @ColorRes
        public static final int abc_primary_text_material_light=615;
        @ColorRes
        public static final int abc_search_url_text=616;
        @ColorRes
        public static final int abc_search_url_text_normal=617;
        @ColorRes
        public static final int abc_search_url_text_pressed=618;
        @ColorRes
        public static final int abc_search_url_text_selected=619;
        @ColorRes
        public static final int abc_secondary_text_material_dark=620;
        @ColorRes
        public static final int abc_secondary_text_material_light=621;
        @ColorRes
        public static final int abc_tint_btn_checkable=622;
        @ColorRes
        public static final int abc_tint_default=623;
        @ColorRes
        public static final int abc_tint_edittext=624;
        @ColorRes
        public static final int abc_tint_seek_thumb=625;
        @ColorRes
        public static final int abc_tint_spinner=626;
        @ColorRes
        public static final int abc_tint_switch_track=627;
        /**
         * Names without a color_ prefix are sorted into the same single run, so
         * accent_material_dark takes 628, directly after the last abc_ entry at 627.
         */
        @ColorRes
        public static final int accent_material_dark=628;
        @ColorRes
        public static final int accent_material_light=629;
        @ColorRes
        public static final int background_floating_material_dark=630;
        @ColorRes
        public static final int background_floating_material_light=631;
        @ColorRes
        public static final int background_material_dark=632;
        @ColorRes
        public static final int background_material_light=633;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=634;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=635;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=636;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=637;
        @ColorRes
        public static final int bright_foreground_material_dark=638;
        @ColorRes
        public static final int bright_foreground_material_light=639;
        @ColorRes
        public static final int button_material_dark=640;
        @ColorRes
        public static final int button_material_light=641;
        @ColorRes
        public static final int color_000000=642;
        @ColorRes
        public static final int color_00000000=643;
        /**
         * Names that share a prefix but differ in length still follow plain string order.
         * color_0037220d sorts between color_00000000 and color_00a0e9 and takes 644.
         */
        @ColorRes
        public static final int color_0037220d=644;
        @ColorRes
        public static final int color_00a0e9=645;
        @ColorRes
        public static final int color_00a0ea=646;
        @ColorRes
        public static final int color_00a2ff=647;
        @ColorRes
        public static final int color_067d8b=648;
        @ColorRes
        public static final int color_07373e=649;
        @ColorRes
        public static final int color_0a151b=650;
        @ColorRes
        public static final int color_0a96ff=651;
        @ColorRes
        public static final int color_0bb7b9=652;
        @ColorRes
        public static final int color_103c8d=653;
        @ColorRes
        public static final int color_1077a8=654;
        @ColorRes
        public static final int color_1092f2=655;
        @ColorRes
        public static final int color_111111=656;
        @ColorRes
        public static final int color_1a1a1a=657;
        @ColorRes
        public static final int color_2007e6ed=658;
        @ColorRes
        public static final int color_20111111=659;
        @ColorRes
        public static final int color_222222=660;
        @ColorRes
        public static final int color_22ac78=661;
        @ColorRes
        public static final int color_242324=662;
        @ColorRes
        public static final int color_25282b=663;
        @ColorRes
        public static final int color_332410=664;
        @ColorRes
        public static final int color_333333=665;
        @ColorRes
        public static final int color_339fee=666;
        @ColorRes
        public static final int color_37220d=667;
        @ColorRes
        public static final int color_383135=668;
        @ColorRes
        public static final int color_38a5f5=669;
        @ColorRes
        public static final int color_3d3a36=670;
        @ColorRes
        public static final int color_40000000=671;
        @ColorRes
        public static final int color_44cecece=672;
        @ColorRes
        public static final int color_4d37220d=673;
        @ColorRes
        public static final int color_4d5f5245=674;
        @ColorRes
        public static final int color_50ffffff=675;
        @ColorRes
        public static final int color_52402c=676;
        @ColorRes
        public static final int color_535353=677;
        @ColorRes
        public static final int color_543d4d=678;
        @ColorRes
        public static final int color_545454=679;
        @ColorRes
        public static final int color_545c60=680;
        @ColorRes
        public static final int color_55000000=681;
        @ColorRes
        public static final int color_575757=682;
        @ColorRes
        public static final int color_57b446=683;
        @ColorRes
        public static final int color_585858=684;
        @ColorRes
        public static final int color_5a2d14=685;
        @ColorRes
        public static final int color_5f5144=686;
        @ColorRes
        public static final int color_5f5245=687;
        @ColorRes
        public static final int color_60543b=688;
        @ColorRes
        public static final int color_626262=689;
        @ColorRes
        public static final int color_66000000=690;
        @ColorRes
        public static final int color_66154d7a=691;
        @ColorRes
        public static final int color_666666=692;
        @ColorRes
        public static final int color_6a6a6a=693;
        @ColorRes
        public static final int color_6c6c6c=694;
        @ColorRes
        public static final int color_6cb71e=695;
        @ColorRes
        public static final int color_6d6d6d=696;
        @ColorRes
        public static final int color_7f000000=697;
        @ColorRes
        public static final int color_7fb276=698;
        @ColorRes
        public static final int color_7fb277=699;
        @ColorRes
        public static final int color_7fcff4=700;
        @ColorRes
        public static final int color_8007e6ed=701;
        @ColorRes
        public static final int color_806a4a=702;
        @ColorRes
        public static final int color_808080=703;
        @ColorRes
        public static final int color_80a26919=704;
        @ColorRes
        public static final int color_80b2ab91=705;
        @ColorRes
        public static final int color_80e6dfcf=706;
        @ColorRes
        public static final int color_816a4a=707;
        @ColorRes
        public static final int color_88000000=708;
        @ColorRes
        public static final int color_887253=709;
        @ColorRes
        public static final int color_897250=710;
        @ColorRes
        public static final int color_8a7350=711;
        @ColorRes
        public static final int color_8a7d67=712;
        @ColorRes
        public static final int color_8d8375=713;
        @ColorRes
        public static final int color_90111111=714;
        @ColorRes
        public static final int color_9470b8=715;
        @ColorRes
        public static final int color_967864=716;
        @ColorRes
        public static final int color_96c7bfa1=717;
        @ColorRes
        public static final int color_99000000=718;
        @ColorRes
        public static final int color_990efcff=719;
        @ColorRes
        public static final int color_99242324=720;
        @ColorRes
        public static final int color_999999=721;
        @ColorRes
        public static final int color_9c825b=722;
        @ColorRes
        public static final int color_9c866e=723;
        @ColorRes
        public static final int color_9da1a4=724;
        @ColorRes
        public static final int color_a77341=725;
        @ColorRes
        public static final int color_a7734e=726;
        @ColorRes
        public static final int color_a7a7a7=727;
        @ColorRes
        public static final int color_aaa5a0=728;
        @ColorRes
        public static final int color_aba497=729;
        @ColorRes
        public static final int color_ac7c4c=730;
        @ColorRes
        public static final int color_ac9d88=731;
        @ColorRes
        public static final int color_acacac=732;
        @ColorRes
        public static final int color_b0aeae=733;
        @ColorRes
        public static final int color_b1b1b1=734;
        @ColorRes
        public static final int color_b2ab91=735;
        @ColorRes
        public static final int color_b3ab91=736;
        @ColorRes
        public static final int color_b3aca0=737;
        @ColorRes
        public static final int color_b3b1b1=738;
        @ColorRes
        public static final int color_b9b9b9=739;
        @ColorRes
        public static final int color_baa478=740;
        @ColorRes
        public static final int color_bababa=741;
        @ColorRes
        public static final int color_bdb76b=742;
        @ColorRes
        public static final int color_bdbdbd=743;
        @ColorRes
        public static final int color_bf2b19=744;
        @ColorRes
        public static final int color_c3986d=745;
        @ColorRes
        public static final int color_c3996c=746;
        @ColorRes
        public static final int color_c3996d=747;
        @ColorRes
        public static final int color_c5976c=748;
        @ColorRes
        public static final int color_c6bfa2=749;
        @ColorRes
        public static final int color_c7bfa1=750;
        @ColorRes
        public static final int color_c7c1ad=751;
        @ColorRes
        public static final int color_c8bfa2=752;
        @ColorRes
        public static final int color_c8c0a2=753;
        @ColorRes
        public static final int color_c8c7cc=754;
        @ColorRes
        public static final int color_c8c8c8=755;
        @ColorRes
        public static final int color_c9bfaf=756;
        @ColorRes
        public static final int color_cac8c8=757;
        @ColorRes
        public static final int color_cccccc=758;
        @ColorRes
        public static final int color_cfc8ad=759;
        @ColorRes
        public static final int color_d1cab0=760;
        @ColorRes
        public static final int color_d1d1d1=761;
        @ColorRes
        public static final int color_d1d1d6=762;
        @ColorRes
        public static final int color_d2d1d7=763;
        @ColorRes
        public static final int color_d2d2d2=764;
        @ColorRes
        public static final int color_d3bea4=765;
        @ColorRes
        public static final int color_d4d3d3=766;
        @ColorRes
        public static final int color_d8d2bd=767;
        @ColorRes
        public static final int color_d8d8d8=768;
        @ColorRes
        public static final int color_d9c9aa=769;
        @ColorRes
        public static final int color_d9caa7=770;
        @ColorRes
        public static final int color_d9cfb4=771;
        @ColorRes
        public static final int color_d9d9d9=772;
        @ColorRes
        public static final int color_dadada=773;
        @ColorRes
        public static final int color_db520d=774;
        @ColorRes
        public static final int color_dcb95f=775;
        @ColorRes
        public static final int color_dcdcdc=776;
        @ColorRes
        public static final int color_dddddd=777;
        @ColorRes
        public static final int color_dea543=778;
        @ColorRes
        public static final int color_dec0a7=779;
        @ColorRes
        public static final int color_ded9ce=780;
        @ColorRes
        public static final int color_e3e3e3=781;
        @ColorRes
        public static final int color_e4e4e4=782;
        @ColorRes
        public static final int color_e5dfce=783;
        @ColorRes
        public static final int color_e5dfd0=784;
        @ColorRes
        public static final int color_e6d0bc=785;
        @ColorRes
        public static final int color_e6dcc8=786;
        @ColorRes
        public static final int color_e6dfcf=787;
        @ColorRes
        public static final int color_e6e0cf=788;
        @ColorRes
        public static final int color_e6e6df=789;
        @ColorRes
        public static final int color_e6e6e6=790;
        @ColorRes
        public static final int color_e75d4b=791;
        @ColorRes
        public static final int color_e7e7e7=792;
        @ColorRes
        public static final int color_e8470b=793;
        @ColorRes
        public static final int color_e8b050=794;
        @ColorRes
        public static final int color_e8e8e8=795;
        @ColorRes
        public static final int color_e9e8e8=796;
        @ColorRes
        public static final int color_eae4d6=797;
        @ColorRes
        public static final int color_eae4d7=798;
        @ColorRes
        public static final int color_eae6dd=799;
        @ColorRes
        public static final int color_ebebeb=800;
        @ColorRes
        public static final int color_ec4321=801;
        @ColorRes
        public static final int color_ec432e=802;
        @ColorRes
        public static final int color_edebeb=803;
        @ColorRes
        public static final int color_edede8=804;
        @ColorRes
        public static final int color_eeeeee=805;
        @ColorRes
        public static final int color_ef5b48=806;
        @ColorRes
        public static final int color_ef6a59=807;
        @ColorRes
        public static final int color_f0a075=808;
        @ColorRes
        public static final int color_f0ece1=809;
        @ColorRes
        public static final int color_f0f0f0=810;
        @ColorRes
        public static final int color_f1ead9=811;
        @ColorRes
        public static final int color_f1eee4=812;
        @ColorRes
        public static final int color_f24e3e=813;
        @ColorRes
        public static final int color_f28614=814;
        @ColorRes
        public static final int color_f38512=815;
        @ColorRes
        public static final int color_f3a646=816;
        @ColorRes
        public static final int color_f48512=817;
        @ColorRes
        public static final int color_f57861=818;
        @ColorRes
        public static final int color_f57d09=819;
        @ColorRes
        public static final int color_f57e07=820;
        @ColorRes
        public static final int color_f58c61=821;
        @ColorRes
        public static final int color_f5f2ea=822;
        @ColorRes
        public static final int color_f5f5f5=823;
        @ColorRes
        public static final int color_f6770c=824;
        @ColorRes
        public static final int color_f6780c=825;
        @ColorRes
        public static final int color_f67812=826;
        @ColorRes
        public static final int color_f6790f=827;
        @ColorRes
        public static final int color_f6f6f5=828;
        @ColorRes
        public static final int color_f7a353=829;
        @ColorRes
        public static final int color_f7f7f7=830;
        @ColorRes
        public static final int color_f8711c=831;
        @ColorRes
        public static final int color_f8721a=832;
        @ColorRes
        public static final int color_f8f8f8=833;
        @ColorRes
        public static final int color_f9513f=834;
        @ColorRes
        public static final int color_f96929=835;
        @ColorRes
        public static final int color_f96b25=836;
        @ColorRes
        public static final int color_f96b26=837;
        @ColorRes
        public static final int color_f96d23=838;
        @ColorRes
        public static final int color_f99567=839;
        @ColorRes
        public static final int color_fa5041=840;
        @ColorRes
        public static final int color_fa6a27=841;
        @ColorRes
        public static final int color_fa6a28=842;
        @ColorRes
        public static final int color_fa6b27=843;
        @ColorRes
        public static final int color_fa6c25=844;
        @ColorRes
        public static final int color_fa7814=845;
        @ColorRes
        public static final int color_fa9568=846;
        @ColorRes
        public static final int color_fbfbfb=847;
        @ColorRes
        public static final int color_fc4545=848;
        @ColorRes
        public static final int color_fcba85=849;
        @ColorRes
        public static final int color_fce4d6=850;
        @ColorRes
        public static final int color_fd5d0e=851;
        @ColorRes
        public static final int color_fde7d0=852;
        @ColorRes
        public static final int color_fde8d0=853;
        @ColorRes
        public static final int color_fedcd9=854;
        @ColorRes
        public static final int color_fef9f1=855;
        @ColorRes
        public static final int color_fefefe=856;
        @ColorRes
        public static final int color_ff0000=857;
        @ColorRes
        public static final int color_ff4500=858;
        @ColorRes
        public static final int color_ff5152=859;
        @ColorRes
        public static final int color_ff5c30=860;
        @ColorRes
        public static final int color_ff6359=861;
        @ColorRes
        public static final int color_ff757677=862;
        @ColorRes
        public static final int color_ff8259=863;
        @ColorRes
        public static final int color_ff8d1f=864;
        @ColorRes
        public static final int color_ff9930=865;
        @ColorRes
        public static final int color_fff58512=866;
        @ColorRes
        public static final int color_fffdf7=867;
        @ColorRes
        public static final int color_fffdf8=868;
        @ColorRes
        public static final int color_ffff00=869;
        @ColorRes
        public static final int color_ffffff=870;
        /**
         * After the color_ entries, alphabetical order continues with the design_ names, and the
         * count carries on from 870 to 871 without a gap.
         */
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=871;
        @ColorRes
        public static final int design_error=872;
        @ColorRes
        public static final int design_fab_shadow_end_color=873;
        @ColorRes
        public static final int design_fab_shadow_mid_color=874;
        @ColorRes
        public static final int design_fab_shadow_start_color=875;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=876;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=877;
        /**
         * This is the last color entry, at 878. A name that sorts after it would take 879. A name
         * that sorts earlier would shift every later value up by one, and callers compiled against
         * the old numbers would then point at different resources.
         */
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=878;
    }
    
    /**
     * Dimension identifiers run from 5015 to 5110 with no gaps, 96 entries in all. They do not
     * overlap the color range of 604 to 878. Any new value must stay unique across both nested
     * classes, because two names with one value would denote the same resource.
     */
    public static final class dimen {
        @DimenRes
        public static final int y912=5015;
        @DimenRes
        public static final int y913=5016;
        @DimenRes
        public static final int y914=5017;
        @DimenRes
        public static final int y915=5018;
        @DimenRes
        public static final int y916=5019;
        @DimenRes
        public static final int y917=5020;
        @DimenRes
        public static final int y918=5021;
        @DimenRes
        public static final int y919=5022;
        /**
         * Entries are sorted by comparing names as strings, not by the number inside them. So y92
         * sits between y919 and y920, and its value follows theirs: y919=5022, y92=5023,
         * y920=5024. A new name placed in numeric order would break the rule that each value is
         * one above the entry before it.
         */
        @DimenRes
        public static final int y92=5023;
        @DimenRes
        public static final int y920=5024;
        @DimenRes
        public static final int y921=5025;
        @DimenRes
        public static final int y922=5026;
        @DimenRes
        public static final int y923=5027;
        @DimenRes
        public static final int y924=5028;
        @DimenRes
        public static final int y925=5029;
        @DimenRes
        public static final int y926=5030;
        @DimenRes
        public static final int y927=5031;
        @DimenRes
        public static final int y928=5032;
        @DimenRes
        public static final int y929=5033;
        @DimenRes
        public static final int y93=5034;
        @DimenRes
        public static final int y930=5035;
        @DimenRes
        public static final int y931=5036;
        @DimenRes
        public static final int y932=5037;
        @DimenRes
        public static final int y933=5038;
        @DimenRes
        public static final int y934=5039;
        @DimenRes
        public static final int y935=5040;
        @DimenRes
        public static final int y936=5041;
        @DimenRes
        public static final int y937=5042;
        @DimenRes
        public static final int y938=5043;
        @DimenRes
        public static final int y939=5044;
        @DimenRes
        public static final int y94=5045;
        @DimenRes
        public static final int y940=5046;
        @DimenRes
        public static final int y941=5047;
        @DimenRes
        public static final int y942=5048;
        @DimenRes
        public static final int y943=5049;
        @DimenRes
        public static final int y944=5050;
        @DimenRes
        public static final int y945=5051;
        @DimenRes
        public static final int y946=5052;
        @DimenRes
        public static final int y947=5053;
        @DimenRes
        public static final int y948=5054;
        @DimenRes
        public static final int y949=5055;
        @DimenRes
        public static final int y95=5056;
        @DimenRes
        public static final int y950=5057;
        @DimenRes
        public static final int y951=5058;
        @DimenRes
        public static final int y952=5059;
        @DimenRes
        public static final int y953=5060;
        @DimenRes
        public static final int y954=5061;
        @DimenRes
        public static final int y955=5062;
        @DimenRes
        public static final int y956=5063;
        @DimenRes
        public static final int y957=5064;
        @DimenRes
        public static final int y958=5065;
        @DimenRes
        public static final int y959=5066;
        @DimenRes
        public static final int y96=5067;
        @DimenRes
        public static final int y960=5068;
        @DimenRes
        public static final int y961=5069;
        @DimenRes
        public static final int y962=5070;
        @DimenRes
        public static final int y963=5071;
        @DimenRes
        public static final int y964=5072;
        @DimenRes
        public static final int y965=5073;
        @DimenRes
        public static final int y966=5074;
        @DimenRes
        public static final int y967=5075;
        @DimenRes
        public static final int y968=5076;
        @DimenRes
        public static final int y969=5077;
        @DimenRes
        public static final int y97=5078;
        @DimenRes
        public static final int y970=5079;
        @DimenRes
        public static final int y971=5080;
        @DimenRes
        public static final int y972=5081;
        @DimenRes
        public static final int y973=5082;
        @DimenRes
        public static final int y974=5083;
        @DimenRes
        public static final int y975=5084;
        @DimenRes
        public static final int y976=5085;
        @DimenRes
        public static final int y977=5086;
        @DimenRes
        public static final int y978=5087;
        @DimenRes
        public static final int y979=5088;
        @DimenRes
        public static final int y98=5089;
        @DimenRes
        public static final int y980=5090;
        @DimenRes
        public static final int y981=5091;
        @DimenRes
        public static final int y982=5092;
        @DimenRes
        public static final int y983=5093;
        @DimenRes
        public static final int y984=5094;
        @DimenRes
        public static final int y985=5095;
        @DimenRes
        public static final int y986=5096;
        @DimenRes
        public static final int y987=5097;
        @DimenRes
        public static final int y988=5098;
        @DimenRes
        public static final int y989=5099;
        @DimenRes
        public static final int y99=5100;
        @DimenRes
        public static final int y990=5101;
        @DimenRes
        public static final int y991=5102;
        @DimenRes
        public static final int y992=5103;
        @DimenRes
        public static final int y993=5104;
        @DimenRes
        public static final int y994=5105;
        @DimenRes
        public static final int y995=5106;
        @DimenRes
        public static final int y996=5107;
        @DimenRes
        public static final int y997=5108;
        @DimenRes
        public static final int y998=5109;
        /**
         * Each dimension value equals 5015 plus the entry's zero-based position in this list. y999
         * is the 96th entry, so its value is 5015 plus 95, which is 5110.
         */
        @DimenRes
        public static final int y999=5110;
    }
}
