package com.ixdenex.resource;

public final class R {
    public final static class string {

        public final static int vip_give = 0x7f0f1251;

        public final static int vip_refund = 0x7f0f1252;

        public final static int voice_tip = 0x7f0f1253;

        public final static int voice_tip_des = 0x7f0f1254;

        public final static int waimai = 0x7f0f1255;

        public final static int waimai_delivery_type = 0x7f0f1256;

        public final static int waimai_take_time = 0x7f0f1257;

        public final static int waimai_tips = 0x7f0f1258;

        public final static int warning_check = 0x7f0f1259;

        public final static int warning_reserve_support = 0x7f0f125a;

        public final static int wechat_setting = 0x7f0f125b;

        public final static int week = 0x7f0f125c;

        public final static int weight_code_hint = 0x7f0f125d;

        public final static int weight_code_hint_unit = 0x7f0f125e;

        public final static int wm_pingtai_choucheng = 0x7f0f125f;

        public final static int yesterday = 0x7f0f1260;

        public final static int yxq_to_time = 0x7f0f1261;

        public final static int yxq_with_days = 0x7f0f1262;

        public final static int zb_money_coupon_order = 0x7f0f1263;

        public final static int zb_sum_coupon_order = 0x7f0f1264;

        public final static int zhongbao_send = 0x7f0f1265;

        private string() {
        }
    }

    public final static class mipmap {
        public final static int btn_delete_printer = 0x7f0d0019;

        public final static int btn_delete_printer_pressed = 0x7f0d001a;

        public final static int btn_printer_add = 0x7f0d001d;

        public final static int btn_printer_add_perssed = 0x7f0d001e;

        public final static int cb_checked = 0x7f0d0021;

        public final static int cb_uncheck = 0x7f0d0022;

        public final static int ic_item_add = 0x7f0d006b;

        public final static int ic_item_add_disable = 0x7f0d006c;

        public final static int ic_item_reduce = 0x7f0d006f;

        public final static int ic_item_reduce_disable = 0x7f0d0070;

        public final static int icon_checkbox_checked = 0x7f0d00b0;

        public final static int icon_checkbox_unchecked = 0x7f0d00b1;

        public final static int icon_checked = 0x7f0d00b2;

        public final static int icon_dish_back_table = 0x7f0d00cc;

        public final static int icon_dish_back_table_pre = 0x7f0d00cd;

        public final static int icon_dish_clear = 0x7f0d00ce;

        public final static int icon_dish_clear_enable = 0x7f0d00cf;

        public final static int icon_dish_item_selected = 0x7f0d00d3;

        public final static int icon_dish_item_unselected = 0x7f0d00d4;

        public final static int icon_dish_plus = 0x7f0d00d5;

        public final static int icon_dish_plus_unable = 0x7f0d00d6;

        public final static int icon_dish_reduce = 0x7f0d00d7;

        public final static int icon_dish_reduce_unable = 0x7f0d00d8;

        public final static int icon_gou_bai = 0x7f0d00eb;

        public final static int icon_gou_bai_un = 0x7f0d00ec;

        public final static int icon_gou_hui = 0x7f0d00ee;

        public final static int icon_gou_hui_un = 0x7f0d00ef;

        public final static int icon_line_item = 0x7f0d00f7;

        public final static int icon_radio_selected = 0x7f0d012c;

        public final static int icon_radio_unselected = 0x7f0d012d;

        public final static int icon_recharge_sale_left_select = 0x7f0d0133;

        public final static int icon_recharge_sale_left_unselect = 0x7f0d0134;

        public final static int icon_recharge_sale_right_select = 0x7f0d0135;

        public final static int icon_recharge_sale_right_unselect = 0x7f0d0136;

        public final static int icon_recognition = 0x7f0d0137;

        public final static int icon_switch_close = 0x7f0d0156;

        public final static int icon_switch_hide = 0x7f0d0157;

        public final static int icon_switch_open = 0x7f0d0158;

        public final static int icon_switch_show = 0x7f0d0159;

        public final static int icon_unchecked = 0x7f0d0161;

        public final static int img_member_voucher_bottom_select = 0x7f0d018f;

        public final static int img_member_voucher_bottom_unselect = 0x7f0d0190;

        public final static int img_member_voucher_top_select = 0x7f0d0191;

        public final static int img_member_voucher_top_unselect = 0x7f0d0192;

        public final static int img_paying_loading = 0x7f0d0195;

        public final static int queue_icon_call_normal = 0x7f0d01bd;

        public final static int queue_icon_call_pre = 0x7f0d01be;

        public final static int queue_icon_close = 0x7f0d01c0;

        public final static int queue_icon_open = 0x7f0d01c1;

        public final static int queue_icon_pass_normal = 0x7f0d01c2;

        public final static int queue_icon_pass_pre = 0x7f0d01c3;

        public final static int queue_icon_revoke_normal = 0x7f0d01c5;

        public final static int queue_icon_revoke_pre = 0x7f0d01c6;

        public final static int queue_icon_seat_normal = 0x7f0d01c7;

        public final static int queue_icon_seat_pre = 0x7f0d01c8;

        public final static int splash_animdraw2 = 0x7f0d01dc;

        private mipmap() {
        }
    }

    public final static class layout {
        public final static int activity_resource = 0x7f0b006e;

        private layout() {
        }
    }

    public final static class drawable {
        public final static int animin_progress_self = 0x7f08005d;

        public final static int bg_dash_line_p_res = 0x7f08006a;

        public final static int bg_edit_refund_count = 0x7f08006d;

        public final static int bg_line_item = 0x7f080077;

        public final static int bg_printer_add = 0x7f08007c;

        public final static int bg_printer_delete = 0x7f08007d;

        public final static int bg_printer_select_bai = 0x7f08007e;

        public final static int bg_printer_select_hui = 0x7f08007f;

        public final static int bg_printer_start_use = 0x7f080080;

        public final static int btn_white_p_res = 0x7f0800a0;

        public final static int cb_background_p_dish = 0x7f0800a4;

        public final static int cb_self_checkout_p_print = 0x7f0800a9;

        public final static int circle_red_p_res = 0x7f0800ae;

        public final static int color_00000000 = 0x7f0800b0;

        public final static int color_cusrsor = 0x7f0800b2;

        public final static int dialog_loading_recognition = 0x7f0800cc;

        public final static int dish_size_pop_bg = 0x7f0800cd;

        public final static int dish_size_pop_bottom_bg = 0x7f0800ce;

        public final static int gradient_0_fa6a28_f57e07_bg = 0x7f0800da;

        public final static int gradient_10_fa6a28_f57e07_bg = 0x7f0800db;

        public final static int gradient_5_fa6a28_f57e07_bg = 0x7f0800dc;

        public final static int gradient_6_d2d2d2_f0f0f0_d1d1d1_bg = 0x7f0800de;

        public final static int gradient_6_fa6a28_f57e07_bg = 0x7f0800df;

        public final static int gradient_6_fa9568_f7a353_bg = 0x7f0800e0;

        public final static int gradient_8_d2d2d2_f0f0f0_c7bfa1_bg = 0x7f0800e1;

        public final static int gradient_8_dea543_e8b050_c7bfa1_bg = 0x7f0800e2;

        public final static int gradient_8_fa6a28_f57e07_bg = 0x7f0800e3;

        public final static int gradient_8_fa6a28_f57e07_c7bfa1_bg = 0x7f0800e4;

        public final static int gradient_8_fa9568_f7a353_c7bfa1_bg = 0x7f0800e5;

        public final static int layer_0_right_left_d8d2bd_fffdf7_bg = 0x7f0800f6;

        public final static int layer_0_top_bottom_967864_fffdf7_bg = 0x7f0800f7;

        public final static int layer_0_top_bottom_c7bfa1_fffdf7_bg = 0x7f0800f8;

        public final static int layer_0_top_right_c7bfa1_f0ece1_bg = 0x7f0800f9;

        public final static int layer_2_left_right_c7bfa1_fffdf7_bg = 0x7f0800fa;

        public final static int layer_6_top_top_bottom_c7bfa1_fffdf7_bg = 0x7f0800fb;

        public final static int more_pay_bg_press = 0x7f08010a;

        public final static int more_pay_bg_press_p_res = 0x7f08010b;

        public final static int more_pay_bg_selector_p_print = 0x7f08010d;

        public final static int print_set_search = 0x7f08011d;

        public final static int printer_8_f28614_bg = 0x7f08011e;

        public final static int printer_bg_item = 0x7f08011f;

        public final static int printer_bg_select_printer = 0x7f080121;

        public final static int printer_bg_switch = 0x7f080122;

        public final static int printer_btn_bottom_corner = 0x7f080123;

        public final static int printer_btn_detail = 0x7f080125;

        public final static int printer_btn_edit = 0x7f080126;

        public final static int printer_check_box = 0x7f080127;

        public final static int progressbar_bg = 0x7f080128;

        public final static int queue_selector_operate_call = 0x7f080129;

        public final static int queue_selector_operate_open = 0x7f08012a;

        public final static int queue_selector_operate_pass = 0x7f08012b;

        public final static int queue_selector_operate_revoke = 0x7f08012c;

        public final static int queue_selector_operate_seat = 0x7f08012d;

        public final static int radio_checked_style = 0x7f080132;

        public final static int radio_enabled_style = 0x7f080133;

        public final static int radio_group_selector_p_res = 0x7f080135;

        public final static int radio_off_style = 0x7f080136;

        public final static int radio_on_style = 0x7f080137;

        public final static int radio_unchecked_style = 0x7f080138;

        public final static int radio_unchecked_style_p_res = 0x7f080139;

        public final static int recharge_type_bg = 0x7f08013f;

        public final static int red_round_8 = 0x7f080140;

        public final static int round_00000000_00000000_bg = 0x7f080141;

        public final static int round_0_00000000_00000000_bg = 0x7f080142;

        public final static int round_0_00000000_067d8b_bg = 0x7f080143;

        public final static int round_0_00000000_c7bfa1_bg = 0x7f080144;

        public final static int round_0_00000000_cccccc_bg = 0x7f080145;

        public final static int round_0_00000000_dcdcdc_bg = 0x7f080146;

        public final static int round_0_00000000_f8f8f8_bg = 0x7f080147;

        public final static int round_0_00000000_ffffff_bg = 0x7f080148;

        public final static int round_0_a77341_a77341_bg = 0x7f080149;

        public final static int round_0_c3996c_c3996c_bg = 0x7f08014a;

        public final static int round_0_c7bfa1_c7bfa1_bg = 0x7f08014b;

        public final static int round_0_d9caa7_d9caa7_bg = 0x7f08014c;

        public final static int round_0_d9d9d9_ffffff_bg = 0x7f08014d;

        public final static int round_0_e6dfcf_e6dfcf_bg = 0x7f08014e;

        public final static int round_0_eae4d7_c7bfa1_bg = 0x7f08014f;

        public final static int round_0_eae4d7_eae4d7_bg = 0x7f080150;

        public final static int round_0_ec432e_ec432e_bg = 0x7f080151;

        public final static int round_0_f0ece1_c7bfa1_bg = 0x7f080152;

        public final static int round_0_f7f7f7_d1d1d1_bg = 0x7f080153;

        public final static int round_0_f8f8f8_f8f8f8_bg = 0x7f080154;

        public final static int round_0_fa6b27_fa6b27_bg = 0x7f080155;

        public final static int round_0_ffffff_d1d1d1_bg = 0x7f080156;

        public final static int round_0_ffffff_fff58512_bg = 0x7f080157;

        public final static int round_10_103c8d_103c8d_bg = 0x7f080158;

        public final static int round_10_bottom_e6dfcf_e6dfcf_bg = 0x7f080159;

        public final static int round_10_bottom_f0ece1_f0ece1_bg = 0x7f08015a;

        public final static int round_10_bottom_right_e6dfcf_e6dfcf_bg = 0x7f08015b;

        public final static int round_10_c7bfa1_c7bfa1_bg = 0x7f08015c;

        public final static int round_10_e6dfcf_c7bfa1_bg = 0x7f08015d;

        public final static int round_10_e6dfcf_fa6a28_bg = 0x7f08015e;

        public final static int round_10_eae4d7_c7bfa1_bg = 0x7f08015f;

        public final static int round_10_f0ece1_7fcff4_bg = 0x7f080160;

        public final static int round_10_f0ece1_c7bfa1_bg = 0x7f080161;

        public final static int round_10_f0ece1_f0ece1_bg = 0x7f080162;

        public final static int round_10_fffdf7_c7bfa1_bg = 0x7f080163;

        public final static int round_10_fffdf7_fffdf7_bg = 0x7f080164;

        public final static int round_10_ffffff_cccccc_bg = 0x7f080165;

        public final static int round_10_ffffff_d9d9d9_bg = 0x7f080166;

        public final static int round_10_top_e6dfcf_e6dfcf_bg = 0x7f080167;

        public final static int round_10_top_e6e0cf_e6e0cf_bg = 0x7f080168;

        public final static int round_12_666666_666666_bg = 0x7f080169;

        public final static int round_12_f0ece1_c7bfa1_bg = 0x7f08016a;

        public final static int round_14_f0ece1_f0ece1_bg = 0x7f08016b;

        public final static int round_15_ac9d88_ac9d88_bg = 0x7f08016c;

        public final static int round_15_ec432e_ec432e_bg = 0x7f08016d;

        public final static int round_15_fa6a28_fa6a28_bg = 0x7f08016e;

        public final static int round_18_c5976c_c5976c_bg = 0x7f08016f;

        public final static int round_18_ec432e_ec432e_bg = 0x7f080170;

        public final static int round_1_bottom_e6d0bc_fa6b27_bg_ = 0x7f080171;

        public final static int round_20_top_e6dfcf_e6dfcf_bg = 0x7f080172;

        public final static int round_21_fa6a28_fa6a28_bg = 0x7f080173;

        public final static int round_21_fd5d0e_fd5d0e_bg = 0x7f080174;

        public final static int round_22_f24e3e_f24e3e_bg = 0x7f080175;

        public final static int round_2_a77341_a77341_bg = 0x7f080176;

        public final static int round_2_fffdf7_4d5f5245_bg = 0x7f080177;

        public final static int round_2_fffdf7_fffdf7_bg = 0x7f080178;

        public final static int round_3_e6dfcf_b3ab91_bg = 0x7f080179;

        public final static int round_3_f1eee4_cfc8ad_bg = 0x7f08017a;

        public final static int round_3_ffffff_c8c7cc_bg = 0x7f08017b;

        public final static int round_3_left_f0ece1_f0ece1_bg = 0x7f08017c;

        public final static int round_3_right_f0ece1_f0ece1_bg = 0x7f08017d;

        public final static int round_40_1092f2_1092f2_bg = 0x7f08017e;

        public final static int round_40_f0ece1_c7bfa1_bg = 0x7f08017f;

        public final static int round_40_f0ece1_fa6b27_bg = 0x7f080180;

        public final static int round_45_f0ece1_c7bfa1_bg = 0x7f080181;

        public final static int round_45_f0ece1_fa6a28_bg = 0x7f080182;

        public final static int round_4_00000000_8a7350_bg = 0x7f080183;

        public final static int round_4_00000000_fa6a28_bg = 0x7f080184;

        public final static int round_4_00000000_fd5d0e_bg = 0x7f080185;

        public final static int round_4_666666_666666_bg = 0x7f080186;

        public final static int round_4_7fb276_7fb276_bg = 0x7f080187;

        public final static int round_4_999999_999999_bg = 0x7f080188;

        public final static int round_4_a7734e_a7734e_bg = 0x7f080189;

        public final static int round_4_bf2b19_bf2b19_bg = 0x7f08018a;

        public final static int round_4_c5976c_c5976c_bg = 0x7f08018b;

        public final static int round_4_c9bfaf_c9bfaf_bg = 0x7f08018c;

        public final static int round_4_cac8c8_c8c7cc_bg = 0x7f08018d;

        public final static int round_4_ded9ce_c6bfa2_bg = 0x7f08018e;

        public final static int round_4_e5dfce_c7bfa1_bg = 0x7f08018f;

        public final static int round_4_e5dfce_f6780c_bg = 0x7f080190;

        public final static int round_4_e6dfcf_c7bfa1_bg = 0x7f080191;

        public final static int round_4_e6dfcf_fa6a28_bg = 0x7f080192;

        public final static int round_4_e8470b_e8470b_bg = 0x7f080193;

        public final static int round_4_f0ece1_c7bfa1_bg = 0x7f080194;

        public final static int round_4_f3a646_f3a646_bg = 0x7f080195;

        public final static int round_4_f48512_f48512_bg = 0x7f080196;

        public final static int round_4_f6f6f5_dddddd_bg = 0x7f080197;

        public final static int round_4_f7a353_d9d9d9_bg = 0x7f080198;

        public final static int round_4_fa6a28_fa6a28_bg = 0x7f080199;

        public final static int round_4_ff9930_ff9930_bg = 0x7f08019a;

        public final static int round_4_fff58512_fff58512_bg = 0x7f08019b;

        public final static int round_4_fffdf8_52402c_bg = 0x7f08019c;

        public final static int round_4_ffffff_999999_bg = 0x7f08019d;

        public final static int round_4_ffffff_c8c7cc_bg = 0x7f08019e;

        public final static int round_4_ffffff_ec432e_bg = 0x7f08019f;

        public final static int round_4_ffffff_fa5041_bg = 0x7f0801a0;

        public final static int round_60_fa7814_fa7814_bg = 0x7f0801a1;

        public final static int round_60_fcba85_fcba85_bg = 0x7f0801a2;

        public final static int round_6_00000000_b0aeae_bg = 0x7f0801a3;

        public final static int round_6_00000000_bababa_bg = 0x7f0801a4;

        public final static int round_6_00000000_fa6a28_bg = 0x7f0801a5;

        public final static int round_6_332410_332410_bg = 0x7f0801a6;

        public final static int round_6_80e6dfcf_80b2ab91_bg = 0x7f0801a7;

        public final static int round_6_a7734e_c7bfa1_bg = 0x7f0801a8;

        public final static int round_6_b3b1b1_b3b1b1_bg = 0x7f0801a9;

        public final static int round_6_c3986d_c3986d_bg = 0x7f0801aa;

        public final static int round_6_c7bfa1_c7bfa1_bg = 0x7f0801ab;

        public final static int round_6_d1d1d6_d1d1d6_bg = 0x7f0801ac;

        public final static int round_6_db520d_db520d_bg = 0x7f0801ad;

        public final static int round_6_dec0a7_dec0a7_bg = 0x7f0801ae;

        public final static int round_6_e6dfcf_b2ab91_bg = 0x7f0801af;

        public final static int round_6_e6dfcf_bfab91_bg = 0x7f0801b0;

        public final static int round_6_e6dfcf_c7bfa1_bg = 0x7f0801b1;

        public final static int round_6_e6e6df_e6e6df_bg = 0x7f0801b2;

        public final static int round_6_e8470b_e8470b_bg = 0x7f0801b3;

        public final static int round_6_eae4d6_b3ab91_bg = 0x7f0801b4;

        public final static int round_6_eae4d7_c7bfa1_bg = 0x7f0801b5;

        public final static int round_6_ef5b48_ef5b48_bg = 0x7f0801b6;

        public final static int round_6_efe0cf_b3ab91_bg = 0x7f0801b7;

        public final static int round_6_f0ece1_a77341_bg = 0x7f0801b8;

        public final static int round_6_f0ece1_baa478_bg = 0x7f0801b9;

        public final static int round_6_f0ece1_c7bfa1_bg = 0x7f0801ba;

        public final static int round_6_f0ece1_c7bfa1_bg2 = 0x7f0801bb;

        public final static int round_6_f0ece1_d8d2bd_bg = 0x7f0801bc;

        public final static int round_6_f0ece1_d8d2bd_bg2 = 0x7f0801bd;

        public final static int round_6_f0ece1_f8721a_bg = 0x7f0801be;

        public final static int round_6_f0ece1_fa6a28_bg = 0x7f0801bf;

        public final static int round_6_f0f0f0_d1d1d1_bg = 0x7f0801c0;

        public final static int round_6_f57d09_f57d09_bg = 0x7f0801c1;

        public final static int round_6_f57e07_f57e07_bg = 0x7f0801c2;

        public final static int round_6_f57e07_fa6a28__fa6a28_bg = 0x7f0801c3;

        public final static int round_6_fa6a28_fa6a28_bg = 0x7f0801c4;

        public final static int round_6_fd5d0e_fd5d0e_bg = 0x7f0801c5;

        public final static int round_6_fffdf7_967864_bg = 0x7f0801c6;

        public final static int round_6_fffdf7_c7bfa1_bg = 0x7f0801c7;

        public final static int round_6_fffdf7_ec432e_bg = 0x7f0801c8;

        public final static int round_6_fffdf7_fffdf7_bg = 0x7f0801c9;

        public final static int round_6_ffffff_967864_bg = 0x7f0801ca;

        public final static int round_6_ffffff_a6a6a6_bg = 0x7f0801cb;

        public final static int round_6_ffffff_c8c8c8_bg = 0x7f0801cc;

        public final static int round_6_ffffff_d1d1d1_bg = 0x7f0801cd;

        public final static int round_6_ffffff_d9d9d9_bg = 0x7f0801ce;

        public final static int round_6_ffffff_ffffff_bg = 0x7f0801cf;

        public final static int round_6_left_a77341_a77341_bg = 0x7f0801d0;

        public final static int round_6_left_f0ece1_c7bfa1_bg = 0x7f0801d1;

        public final static int round_6_left_fd5d0e_fd5d0e_bg = 0x7f0801d2;

        public final static int round_6_right_a77341_a77341_bg = 0x7f0801d3;

        public final static int round_6_right_f0ece1_c7bfa1_bg = 0x7f0801d4;

        public final static int round_6_right_fd5d0e_fd5d0e_bg = 0x7f0801d5;

        public final static int round_6_top_e8e8e8_e8e8e8_bg = 0x7f0801d6;

        public final static int round_7_top_e8e8e8_e8e8e8_bg = 0x7f0801d7;

        public final static int round_8_00000000_535353_bg = 0x7f0801d8;

        public final static int round_8_00000000_a7734e_bg = 0x7f0801d9;

        public final static int round_8_00000000_ffffff_bg = 0x7f0801da;

        public final static int round_8_00a0ea_00a0ea_bg = 0x7f0801db;

        public final static int round_8_0a151b_0bb7b9_bg = 0x7f0801dc;

        public final static int round_8_0a151b_9da1a4_bg = 0x7f0801dd;

        public final static int round_8_2007e6ed_8007e6ed_bg = 0x7f0801de;

        public final static int round_8_22ac78_22ac78_bg = 0x7f0801df;

        public final static int round_8_25282b_545c60_bg = 0x7f0801e0;

        public final static int round_8_66154d7a_1077a8_bg = 0x7f0801e1;

        public final static int round_8_7fb276_7fb276_bg = 0x7f0801e2;

        public final static int round_8_88000000_88000000_bg = 0x7f0801e3;

        public final static int round_8_9470b8_9470b8_bg = 0x7f0801e4;

        public final static int round_8_9c825b_9c825b_bg = 0x7f0801e5;

        public final static int round_8_a7734e_a7734e_bg = 0x7f0801e6;

        public final static int round_8_b3ab91_fffdf7_bg = 0x7f0801e7;

        public final static int round_8_b9b9b9_b9b9b9_bg = 0x7f0801e8;

        public final static int round_8_c3986d_c3986d_bg = 0x7f0801e9;

        public final static int round_8_c7bfa1_e6dfcf_bg = 0x7f0801ea;

        public final static int round_8_d3bea4_bg = 0x7f0801eb;

        public final static int round_8_dcdcdc_dcdcdc_bg = 0x7f0801ec;

        public final static int round_8_e5dfce_c7bfa1_bg = 0x7f0801ed;

        public final static int round_8_e5dfce_fa6a28_bg = 0x7f0801ee;

        public final static int round_8_e6dfcf_b3ab91_bg = 0x7f0801ef;

        public final static int round_8_e6dfcf_c7bfa1_bg = 0x7f0801f0;

        public final static int round_8_e6dfcf_d1cab0_bg = 0x7f0801f1;

        public final static int round_8_e6dfcf_d9d9d9_bg = 0x7f0801f2;

        public final static int round_8_e6dfcf_e6dfcf_bg = 0x7f0801f3;

        public final static int round_8_e6dfcf_ef6a59_bg = 0x7f0801f4;

        public final static int round_8_e6dfcf_fa6a28_bg = 0x7f0801f5;

        public final static int round_8_e7e7e7_d1d1d1_bg = 0x7f0801f6;

        public final static int round_8_e9e8e8_b0aeae_bg = 0x7f0801f7;

        public final static int round_8_e9e8e8_d1d1d1_bg = 0x7f0801f8;

        public final static int round_8_eae6dd_c7bfa1_bg = 0x7f0801f9;

        public final static int round_8_edede8_c7bfa1_bg = 0x7f0801fa;

        public final static int round_8_f0ece1_6a6a6a_bg = 0x7f0801fb;

        public final static int round_8_f0ece1_baa478_bg = 0x7f0801fc;

        public final static int round_8_f0ece1_c7bfa1_bg = 0x7f0801fd;

        public final static int round_8_f0ece1_c8c0a2_bg = 0x7f0801fe;

        public final static int round_8_f0ece1_f0ece1_bg = 0x7f0801ff;

        public final static int round_8_f0ece1_fa6b27_bg = 0x7f080200;

        public final static int round_8_f0f0f0_cac8c8_bg = 0x7f080201;

        public final static int round_8_f0f0f0_d9d9d9_bg = 0x7f080202;
    }
}
