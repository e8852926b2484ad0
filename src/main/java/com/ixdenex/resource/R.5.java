package com.ixdenex.resource;

public final class R {

    public static final class drawable {

        public static final int round_8_f1ead9_c7bfa1_bg = 0x7f080203;

        public static final int round_8_f1eee4_cfc8ad_bg = 0x7f080204;

        public static final int round_8_f3a646_f3a646_bg = 0x7f080205;

        public static final int round_8_f57861_f57861_bg = 0x7f080206;

        public static final int round_8_f6770c_f6770c_bg = 0x7f080207;

        public static final int round_8_f7f7f7_999999_bg = 0x7f080208;

        public static final int round_8_f7f7f7_cac8c8_bg = 0x7f080209;

        public static final int round_8_f7f7f7_d1d1d1_bg = 0x7f08020a;

        public static final int round_8_fbfbfb_d1d1d1_bg = 0x7f08020b;

        public static final int round_8_fd5d0e_fd5d0e_bg = 0x7f08020c;

        public static final int round_8_fde7d0_fa6a28_bg = 0x7f08020d;

        public static final int round_8_fffdf7_967864_bg = 0x7f08020e;

        public static final int round_8_fffdf7_c7bfa1_bg = 0x7f08020f;

        public static final int round_8_fffdf7_c8c0a2_bg = 0x7f080210;

        public static final int round_8_fffdf7_edede8_bg = 0x7f080211;

        public static final int round_8_fffdf8_fffdf8_bg = 0x7f080212;

        public static final int round_8_ffffff_c7bfa1_bg = 0x7f080213;

        public static final int round_8_ffffff_ffffff_bg = 0x7f080214;

        public static final int round_8_left_f0f0f0_f0f0f0_bg = 0x7f080215;

        public static final int round_8_right_f0f0f0_f0f0f0_bg = 0x7f080216;

        public static final int round_8_top_d9c9aa_d9c9aa_bg = 0x7f080217;

        public static final int round_8_top_e6dfcf_e6dfcf_bg = 0x7f080218;

        public static final int round_8_top_e6efcf_e6efcf_bg = 0x7f080219;

        public static final int round_bottomleft_topleft_6_e9e8e8_d9d9d9_bg = 0x7f08021a;

        public static final int round_bottomright_topright_6_e9e8e8_d9d9d9_bg = 0x7f08021b;

        public static final int round_select_level_bg = 0x7f08021c;

        public static final int round_unselect_level_bg = 0x7f08021d;

        public static final int scan_state = 0x7f08021e;

        public static final int select_34_f0ece1_fa6b27_f0ece1_c7bfa1_bg = 0x7f08021f;

        public static final int selector_00000000_c3996c_bg = 0x7f080222;

        public static final int selector_0_00000000_c7bfa1_eae4d7_c7bfa1_bg = 0x7f080223;

        public static final int selector_10_f0ece1_c7bfa1_ffffff_cccccc_bg = 0x7f080224;

        public static final int selector_2_e6dfcf_c7bfa1_eae4d7_00000000_bg = 0x7f080225;

        public static final int selector_332410_ffffff_bg = 0x7f080226;

        public static final int selector_40_f0ece1_c7bfa1_f0ece1_fa6b27_bg = 0x7f080227;

        public static final int selector_40_f0ece1_fa6b27_f0ece1_c7bfa1_bg = 0x7f080228;

        public static final int selector_4_cac8c8_c8c7cc_ffffff_c8c7cc_bg = 0x7f080229;

        public static final int selector_5f5245_ffffff_aaa5a0_text = 0x7f08022a;

        public static final int selector_6_a7734e_c7bfa1_a7734e_c7bfa1_f0ece1_d8d2bd_f0ece1_d8d2bd_bg = 0x7f08022b;

        public static final int selector_6_c3986d_c3986d_f0ece1_d8d2bd_f0ece1_c7bfa1_bg = 0x7f08022c;

        public static final int selector_6_db520d_db520d_b3b1b1_b3b1b1_fd5d0e_fd5d0e_bg = 0x7f08022d;

        public static final int selector_6_e6dfcf_c7bfa1_eae4d7_c7bfa1_bg = 0x7f08022e;

        public static final int selector_6_efe0cf_b3ab91_eae4d6_b3ab91_bg = 0x7f08022f;

        public static final int selector_6_f7f7f7_b0aeae_b0aeae_b0aeae = 0x7f080230;

        public static final int selector_6_fd5d0e_bf2b19 = 0x7f080231;

        public static final int selector_8_00a0ea_00a0ea_e6dfcf_d1cab0_bg = 0x7f080232;

        public static final int selector_8_22ac78_22ac78_e6dfcf_d1cab0_bg = 0x7f080233;

        public static final int selector_8_c3986d_c3986d_e6dfcf_b3ab91_bg = 0x7f080234;

        public static final int selector_8_d2d2d2_f0f0f0_fa6a28_f57e07_bg = 0x7f080235;

        public static final int selector_8_e7e7e7_d1d1d1_fbfbfb_d1d1d1_bg = 0x7f080236;

        public static final int selector_8_e9e8e8_b0aeae_b9b9b9_b0aeae_bg = 0x7f080237;

        public static final int selector_8_f0ece1_fa6b27_f0ece1_fa6b27_f0ece1_c7bfa1_bg = 0x7f080238;

        public static final int selector_8_f5f2ea_e6dfcf_bg = 0x7f080239;

        public static final int selector_8_f6770c_f6770c_e6dfcf_d1cab0_bg = 0x7f08023a;

        public static final int selector_8_f7f7f7_999999_f7f7f7_cac8c8_bg = 0x7f08023b;

        public static final int selector_8_fd5d0e_bf2b19 = 0x7f08023c;

        public static final int selector_8_rightbottom_f0f0f0_cccccc = 0x7f08023d;

        public static final int selector_bg_reserve_current = 0x7f080242;

        public static final int selector_bg_reserve_p_reserve = 0x7f080243;

        public static final int selector_bottom_fd5d0e_f7f7f7 = 0x7f080244;

        public static final int selector_bottomleft_topleft_6_e9e8e8_fd5d0e = 0x7f080245;

        public static final int selector_bottomright_topright_6_e9e8e8_fd5d0e = 0x7f080246;

        public static final int selector_c3996c_c3996c_00000000_bg = 0x7f080247;

        public static final int selector_cart_back_table_bg = 0x7f080248;

        public static final int selector_cart_item_add_bg = 0x7f080249;

        public static final int selector_cart_item_back_bg = 0x7f08024a;

        public static final int selector_cart_multi_check_bg = 0x7f08024b;

        public static final int selector_dish_clear = 0x7f08024d;

        public static final int selector_e6d0bc_fffdf7_bg = 0x7f080250;

        public static final int selector_edittext_member = 0x7f080251;

        public static final int selector_f0f0f0_cccccc_bg = 0x7f080252;

        public static final int selector_fffdf7_e6d0bc_bg = 0x7f080253;

        public static final int selector_ffffff_fde7d0_bg = 0x7f080254;

        public static final int selector_item_add = 0x7f080255;

        public static final int selector_item_reduce = 0x7f080256;

        public static final int selector_meituan_circle = 0x7f080258;

        public static final int selector_member_voucher_bottom_bg = 0x7f080259;

        public static final int selector_member_voucher_top_bg = 0x7f08025a;

        public static final int selector_multi_check_bg = 0x7f08025b;

        public static final int selector_operate_add_button = 0x7f08025d;

        public static final int selector_operate_reduce_button = 0x7f08025e;

        public static final int selector_pay_erase_radio_bg_p_res = 0x7f080260;

        public static final int selector_promotion_set_discount = 0x7f080261;

        public static final int selector_radio_bg_p_print = 0x7f080263;

        public static final int selector_recharge_level_bg = 0x7f080264;

        public static final int selector_recharge_sale_left_bg = 0x7f080265;

        public static final int selector_recharge_sale_right_bg = 0x7f080266;

        public static final int selector_remember_p_res = 0x7f080269;

        public static final int selector_replace_item = 0x7f08026a;

        public static final int selector_setting_p_print = 0x7f08026e;

        public static final int selector_setting_secondary_p_dish = 0x7f080270;

        public static final int self_boder_right = 0x7f080274;

        public static final int self_oval_bg = 0x7f080275;

        public static final int self_oval_bg_change = 0x7f080276;

        public static final int self_oval_bg_member = 0x7f080277;

        public static final int shape_bg_corners_blue = 0x7f080278;

        public static final int shape_bg_corners_face = 0x7f080279;

        public static final int shape_bg_corners_green = 0x7f08027a;

        public static final int shape_bg_corners_red_p_res = 0x7f08027c;

        public static final int shape_bg_corners_white_p_dish = 0x7f08027e;

        public static final int shape_bg_corners_yellow = 0x7f08027f;

        private drawable() {}
    }

    public static final class dimen {

        public static final int x1 = 0x7f0700ba;

        public static final int x10 = 0x7f0700bb;

        public static final int x100 = 0x7f0700bc;

        public static final int x1000 = 0x7f0700bd;

        public static final int x1001 = 0x7f0700be;

        public static final int x1002 = 0x7f0700bf;

        public static final int x1003 = 0x7f0700c0;

        public static final int x1004 = 0x7f0700c1;

        public static final int x1005 = 0x7f0700c2;

        public static final int x1006 = 0x7f0700c3;

        public static final int x1007 = 0x7f0700c4;

        public static final int x1008 = 0x7f0700c5;

        public static final int x1009 = 0x7f0700c6;

        public static final int x101 = 0x7f0700c7;

        public static final int x1010 = 0x7f0700c8;

        public static final int x1011 = 0x7f0700c9;

        public static final int x1012 = 0x7f0700ca;

        public static final int x1013 = 0x7f0700cb;

        public static final int x1014 = 0x7f0700cc;

        public static final int x1015 = 0x7f0700cd;

        public static final int x1016 = 0x7f0700ce;

        public static final int x1017 = 0x7f0700cf;

        public static final int x1018 = 0x7f0700d0;

        public static final int x1019 = 0x7f0700d1;

        public static final int x102 = 0x7f0700d2;

        public static final int x1020 = 0x7f0700d3;

        public static final int x1021 = 0x7f0700d4;

        public static final int x1022 = 0x7f0700d5;

        public static final int x1023 = 0x7f0700d6;

        public static final int x1024 = 0x7f0700d7;

        public static final int x1025 = 0x7f0700d8;

        public static final int x1026 = 0x7f0700d9;

        public static final int x1027 = 0x7f0700da;

        public static final int x1028 = 0x7f0700db;

        public static final int x1029 = 0x7f0700dc;

        public static final int x103 = 0x7f0700dd;

        public static final int x1030 = 0x7f0700de;

        public static final int x1031 = 0x7f0700df;

        public static final int x1032 = 0x7f0700e0;

        public static final int x1033 = 0x7f0700e1;

        public static final int x1034 = 0x7f0700e2;

        public static final int x1035 = 0x7f0700e3;

        public static final int x1036 = 0x7f0700e4;

        public static final int x1037 = 0x7f0700e5;

        public static final int x1038 = 0x7f0700e6;

        public static final int x1039 = 0x7f0700e7;

        public static final int x104 = 0x7f0700e8;

        public static final int x1040 = 0x7f0700e9;

        public static final int x1041 = 0x7f0700ea;

        public static final int x1042 = 0x7f0700eb;

        public static final int x1043 = 0x7f0700ec;

        public static final int x1044 = 0x7f0700ed;

        public static final int x1045 = 0x7f0700ee;

        public static final int x1046 = 0x7f0700ef;

        public static final int x1047 = 0x7f0700f0;

        public static final int x1048 = 0x7f0700f1;

        public static final int x1049 = 0x7f0700f2;

        public static final int x105 = 0x7f0700f3;

        public static final int x1050 = 0x7f0700f4;

        public static final int x1051 = 0x7f0700f5;

        public static final int x1052 = 0x7f0700f6;

        public static final int x1053 = 0x7f0700f7;

        public static final int x1054 = 0x7f0700f8;

        public static final int x1055 = 0x7f0700f9;

        public static final int x1056 = 0x7f0700fa;

        public static final int x1057 = 0x7f0700fb;

        public static final int x1058 = 0x7f0700fc;

        public static final int x1059 = 0x7f0700fd;

        public static final int x106 = 0x7f0700fe;

        public static final int x1060 = 0x7f0700ff;

        public static final int x1061 = 0x7f070100;

        public static final int x1062 = 0x7f070101;

        public static final int x1063 = 0x7f070102;

        public static final int x1064 = 0x7f070103;

        public static final int x1065 = 0x7f070104;

        public static final int x1066 = 0x7f070105;

        public static final int x1067 = 0x7f070106;

        public static final int x1068 = 0x7f070107;

        public static final int x1069 = 0x7f070108;

        public static final int x107 = 0x7f070109;

        public static final int x1070 = 0x7f07010a;

        public static final int x1071 = 0x7f07010b;

        public static final int x1072 = 0x7f07010c;

        public static final int x1073 = 0x7f07010d;

        public static final int x1074 = 0x7f07010e;

        public static final int x1075 = 0x7f07010f;

        public static final int x1076 = 0x7f070110;

        public static final int x1077 = 0x7f070111;

        public static final int x1078 = 0x7f070112;

        public static final int x1079 = 0x7f070113;

        public static final int x108 = 0x7f070114;

        public static final int x1080 = 0x7f070115;

        public static final int x1081 = 0x7f070116;

        public static final int x1082 = 0x7f070117;

        public static final int x1083 = 0x7f070118;

        public static final int x1084 = 0x7f070119;

        public static final int x1085 = 0x7f07011a;

        public static final int x1086 = 0x7f07011b;

        public static final int x1087 = 0x7f07011c;

        public static final int x1088 = 0x7f07011d;

        public static final int x1089 = 0x7f07011e;

        public static final int x109 = 0x7f07011f;

        public static final int x1090 = 0x7f070120;

        public static final int x1091 = 0x7f070121;

        public static final int x1092 = 0x7f070122;

        public static final int x1093 = 0x7f070123;

        public static final int x1094 = 0x7f070124;

        public static final int x1095 = 0x7f070125;

        public static final int x1096 = 0x7f070126;

        public static final int x1097 = 0x7f070127;

        public static final int x1098 = 0x7f070128;

        public static final int x1099 = 0x7f070129;

        public static final int x11 = 0x7f07012a;

        public static final int x110 = 0x7f07012b;

        public static final int x1100 = 0x7f07012c;

        public static final int x1101 = 0x7f07012d;

        public static final int x1102 = 0x7f07012e;

        public static final int x1103 = 0x7f07012f;

        public static final int x1104 = 0x7f070130;

        public static final int x1105 = 0x7f070131;

        public static final int x1106 = 0x7f070132;

        public static final int x1107 = 0x7f070133;

        public static final int x1108 = 0x7f070134;

        public static final int x1109 = 0x7f070135;

        public static final int x111 = 0x7f070136;

        public static final int x1110 = 0x7f070137;

        public static final int x1111 = 0x7f070138;

        public static final int x1112 = 0x7f070139;

        public static final int x1113 = 0x7f07013a;

        public static final int x1114 = 0x7f07013b;

        public static final int x1115 = 0x7f07013c;

        public static final int x1116 = 0x7f07013d;

        public static final int x1117 = 0x7f07013e;

        public static final int x1118 = 0x7f07013f;

        public static final int x1119 = 0x7f070140;

        public static final int x112 = 0x7f070141;

        public static final int x1120 = 0x7f070142;

        public static final int x1121 = 0x7f070143;

        public static final int x1122 = 0x7f070144;

        public static final int x1123 = 0x7f070145;

        public static final int x1124 = 0x7f070146;

        public static final int x1125 = 0x7f070147;

        public static final int x1126 = 0x7f070148;

        public static final int x1127 = 0x7f070149;

        public static final int x1128 = 0x7f07014a;

        public static final int x1129 = 0x7f07014b;

        public static final int x113 = 0x7f07014c;

        public static final int x1130 = 0x7f07014d;

        public static final int x1131 = 0x7f07014e;

        public static final int x1132 = 0x7f07014f;

        public static final int x1133 = 0x7f070150;

        public static final int x1134 = 0x7f070151;

        public static final int x1135 = 0x7f070152;

        public static final int x1136 = 0x7f070153;

        public static final int x1137 = 0x7f070154;

        public static final int x1138 = 0x7f070155;

        public static final int x1139 = 0x7f070156;

        public static final int x114 = 0x7f070157;

        public static final int x1140 = 0x7f070158;

        public static final int x1141 = 0x7f070159;

        public static final int x1142 = 0x7f07015a;

        public static final int x1143 = 0x7f07015b;

        public static final int x1144 = 0x7f07015c;

        public static final int x1145 = 0x7f07015d;

        public static final int x1146 = 0x7f07015e;

        public static final int x1147 = 0x7f07015f;

        public static final int x1148 = 0x7f070160;

        public static final int x1149 = 0x7f070161;

        public static final int x115 = 0x7f070162;

        public static final int x1150 = 0x7f070163;

        public static final int x1151 = 0x7f070164;

        public static final int x1152 = 0x7f070165;

        public static final int x1153 = 0x7f070166;

        public static final int x1154 = 0x7f070167;

        public static final int x1155 = 0x7f070168;

        public static final int x1156 = 0x7f070169;

        public static final int x1157 = 0x7f07016a;

        public static final int x1158 = 0x7f07016b;

        public static final int x1159 = 0x7f07016c;

        public static final int x116 = 0x7f07016d;

        public static final int x1160 = 0x7f07016e;

        public static final int x1161 = 0x7f07016f;

        public static final int x1162 = 0x7f070170;

        public static final int x1163 = 0x7f070171;

        public static final int x1164 = 0x7f070172;

        public static final int x1165 = 0x7f070173;

        public static final int x1166 = 0x7f070174;

        public static final int x1167 = 0x7f070175;

        public static final int x1168 = 0x7f070176;

        public static final int x1169 = 0x7f070177;

        public static final int x117 = 0x7f070178;

        public static final int x1170 = 0x7f070179;

        public static final int x1171 = 0x7f07017a;

        public static final int x1172 = 0x7f07017b;

        public static final int x1173 = 0x7f07017c;

        public static final int x1174 = 0x7f07017d;

        public static final int x1175 = 0x7f07017e;

        public static final int x1176 = 0x7f07017f;

        public static final int x1177 = 0x7f070180;

        public static final int x1178 = 0x7f070181;

        public static final int x1179 = 0x7f070182;

        public static final int x118 = 0x7f070183;

        public static final int x1180 = 0x7f070184;

        public static final int x1181 = 0x7f070185;

        public static final int x1182 = 0x7f070186;

        public static final int x1183 = 0x7f070187;

        public static final int x1184 = 0x7f070188;

        public static final int x1185 = 0x7f070189;

        public static final int x1186 = 0x7f07018a;

        public static final int x1187 = 0x7f07018b;

        public static final int x1188 = 0x7f07018c;

        public static final int x1189 = 0x7f07018d;

        public static final int x119 = 0x7f07018e;

        public static final int x1190 = 0x7f07018f;

        public static final int x1191 = 0x7f070190;

        public static final int x1192 = 0x7f070191;

        public static final int x1193 = 0x7f070192;

        public static final int x1194 = 0x7f070193;

        public static final int x1195 = 0x7f070194;

        public static final int x1196 = 0x7f070195;

        public static final int x1197 = 0x7f070196;

        public static final int x1198 = 0x7f070197;

        public static final int x1199 = 0x7f070198;

        public static final int x12 = 0x7f070199;

        public static final int x120 = 0x7f07019a;

        public static final int x1200 = 0x7f07019b;

        public static final int x1201 = 0x7f07019c;

        public static final int x1202 = 0x7f07019d;

        public static final int x1203 = 0x7f07019e;

        public static final int x1204 = 0x7f07019f;

        public static final int x1205 = 0x7f0701a0;

        public static final int x1206 = 0x7f0701a1;

        public static final int x1207 = 0x7f0701a2;

        public static final int x1208 = 0x7f0701a3;

        public static final int x1209 = 0x7f0701a4;

        public static final int x121 = 0x7f0701a5;

        public static final int x1210 = 0x7f0701a6;

        public static final int x1211 = 0x7f0701a7;

        public static final int x1212 = 0x7f0701a8;

        public static final int x1213 = 0x7f0701a9;

        public static final int x1214 = 0x7f0701aa;

        public static final int x1215 = 0x7f0701ab;

        public static final int x1216 = 0x7f0701ac;

        public static final int x1217 = 0x7f0701ad;

        public static final int x1218 = 0x7f0701ae;

        public static final int x1219 = 0x7f0701af;

        public static final int x122 = 0x7f0701b0;

        public static final int x1220 = 0x7f0701b1;

        public static final int x1221 = 0x7f0701b2;

        public static final int x1222 = 0x7f0701b3;

        public static final int x1223 = 0x7f0701b4;

        public static final int x1224 = 0x7f0701b5;

        public static final int x1225 = 0x7f0701b6;

        public static final int x1226 = 0x7f0701b7;

        public static final int x1227 = 0x7f0701b8;

        public static final int x1228 = 0x7f0701b9;

        public static final int x1229 = 0x7f0701ba;

        public static final int x123 = 0x7f0701bb;

        public static final int x1230 = 0x7f0701bc;

        public static final int x1231 = 0x7f0701bd;

        public static final int x1232 = 0x7f0701be;

        public static final int x1233 = 0x7f0701bf;

        public static final int x1234 = 0x7f0701c0;

        public static final int x1235 = 0x7f0701c1;

        public static final int x1236 = 0x7f0701c2;

        public static final int x1237 = 0x7f0701c3;

        public static final int x1238 = 0x7f0701c4;

        public static final int x1239 = 0x7f0701c5;

        public static final int x124 = 0x7f0701c6;

        public static final int x1240 = 0x7f0701c7;

        public static final int x1241 = 0x7f0701c8;

        public static final int x1242 = 0x7f0701c9;

        public static final int x1243 = 0x7f0701ca;

        public static final int x1244 = 0x7f0701cb;

        public static final int x1245 = 0x7f0701cc;

        public static final int x1246 = 0x7f0701cd;

        public static final int x1247 = 0x7f0701ce;

        public static final int x1248 = 0x7f0701cf;

        public static final int x1249 = 0x7f0701d0;

        public static final int x125 = 0x7f0701d1;

        public static final int x1250 = 0x7f0701d2;

        public static final int x1251 = 0x7f0701d3;

        public static final int x1252 = 0x7f0701d4;

        public static final int x1253 = 0x7f0701d5;

        public static final int x1254 = 0x7f0701d6;

        public static final int x1255 = 0x7f0701d7;

        public static final int x1256 = 0x7f0701d8;

        public static final int x1257 = 0x7f0701d9;

        public static final int x1258 = 0x7f0701da;

        public static final int x1259 = 0x7f0701db;

        public static final int x126 = 0x7f0701dc;

        public static final int x1260 = 0x7f0701dd;

        public static final int x1261 = 0x7f0701de;

        public static final int x1262 = 0x7f0701df;

        public static final int x1263 = 0x7f0701e0;

        public static final int x1264 = 0x7f0701e1;

        public static final int x1265 = 0x7f0701e2;

        public static final int x1266 = 0x7f0701e3;

        public static final int x1267 = 0x7f0701e4;

        public static final int x1268 = 0x7f0701e5;

        public static final int x1269 = 0x7f0701e6;

        public static final int x127 = 0x7f0701e7;

        public static final int x1270 = 0x7f0701e8;

        public static final int x1271 = 0x7f0701e9;

        public static final int x1272 = 0x7f0701ea;

        public static final int x1273 = 0x7f0701eb;

        public static final int x1274 = 0x7f0701ec;

        public static final int x1275 = 0x7f0701ed;

        public static final int x1276 = 0x7f0701ee;

        public static final int x1277 = 0x7f0701ef;

        public static final int x1278 = 0x7f0701f0;

        public static final int x1279 = 0x7f0701f1;

        public static final int x128 = 0x7f0701f2;

        public static final int x1280 = 0x7f0701f3;

        public static final int x1281 = 0x7f0701f4;

        public static final int x1282 = 0x7f0701f5;

        public static final int x1283 = 0x7f0701f6;

        public static final int x1284 = 0x7f0701f7;

        public static final int x1285 = 0x7f0701f8;

        public static final int x1286 = 0x7f0701f9;

        public static final int x1287 = 0x7f0701fa;

        public static final int x1288 = 0x7f0701fb;

        public static final int x1289 = 0x7f0701fc;

        public static final int x129 = 0x7f0701fd;

        public static final int x1290 = 0x7f0701fe;

        public static final int x1291 = 0x7f0701ff;

        public static final int x1292 = 0x7f070200;

        public static final int x1293 = 0x7f070201;

        public static final int x1294 = 0x7f070202;

        public static final int x1295 = 0x7f070203;

        public static final int x1296 = 0x7f070204;

        public static final int x1297 = 0x7f070205;

        public static final int x1298 = 0x7f070206;

        public static final int x1299 = 0x7f070207;

        public static final int x13 = 0x7f070208;

        public static final int x130 = 0x7f070209;

        public static final int x1300 = 0x7f07020a;

        public static final int x1301 = 0x7f07020b;

        public static final int x1302 = 0x7f07020c;

        public static final int x1303 = 0x7f07020d;

        public static final int x1304 = 0x7f07020e;

        public static final int x1305 = 0x7f07020f;

        public static final int x1306 = 0x7f070210;

        public static final int x1307 = 0x7f070211;

        public static final int x1308 = 0x7f070212;

        public static final int x1309 = 0x7f070213;

        public static final int x131 = 0x7f070214;

        public static final int x1310 = 0x7f070215;

        public static final int x1311 = 0x7f070216;

        public static final int x1312 = 0x7f070217;

        public static final int x1313 = 0x7f070218;

        public static final int x1314 = 0x7f070219;

        public static final int x1315 = 0x7f07021a;

        public static final int x1316 = 0x7f07021b;

        public static final int x1317 = 0x7f07021c;

        public static final int x1318 = 0x7f07021d;

        public static final int x1319 = 0x7f07021e;

        public static final int x132 = 0x7f07021f;

        public static final int x1320 = 0x7f070220;
    }
}
