package com.ixdenex.resource;

/**
 * 资源表
 */
public final class R {

	/**
	 * 文字
	 */
	public final static class string {

		public static final int string_auto_create_xpfs_32138 = 2131692470;
		public static final int string_auto_create_xpmkx_60793 = 2131692471;
		public static final int string_auto_create_xpsjm_23261 = 2131692472;

		public static final int string_auto_create_xpysb_62174 = 2131692473;
		public static final int string_auto_create_xrxxt_92371 = 2131692474;

		public static final int string_auto_create_xsbfc_99159 = 2131692475;

		public static final int string_auto_create_xsdc_16659 = 2131692476;

		public static final int string_auto_create_xsje_07883 = 2131692477;
		public static final int string_auto_create_xsje_51512 = 2131692478;
		public static final int string_auto_create_xssyc_38728 = 2131692479;
		public static final int string_auto_create_xtxx_01461 = 2131692480;
		public static final int string_auto_create_xtyxb_27105 = 2131692481;
		public static final int string_auto_create_xw_92464 = 2131692482;
		public static final int string_auto_create_xx_35624 = 2131692483;

		public static final int string_auto_create_xxyz_66297 = 2131692484;
		public static final int string_auto_create_xy_02924 = 2131692485;

		public static final int string_auto_create_xy_68469 = 2131692486;

		public static final int string_auto_create_xycg_61785 = 2131692487;
		public static final int string_auto_create_xydd_18291 = 2131692488;

		public static final int string_auto_create_xyjs_89759 = 2131692489;

		public static final int string_auto_create_xz1_31005 = 2131692490;

		public static final int string_auto_create_xz_45448 = 2131692491;
		public static final int string_auto_create_xz_67197 = 2131692492;

		public static final int string_auto_create_xzdyj_28179 = 2131692493;
		public static final int string_auto_create_xzdyz_23886 = 2131692494;

		public static final int string_auto_create_xzgw_11514 = 2131692495;

		public static final int string_auto_create_xzgx_43371 = 2131692496;

		public static final int string_auto_create_xzhsr_51013 = 2131692497;

		public static final int string_auto_create_xzkbm_10087 = 2131692498;

		public static final int string_auto_create_xzmlf_52980 = 2131692499;

		public static final int string_auto_create_xzqxd_13652 = 2131692500;

		public static final int string_auto_create_xzqy_04003 = 2131692501;

		public static final int string_auto_create_xzszs_91475 = 2131692502;
		public static final int string_auto_create_xzyg = 2131692503;
		public static final int string_auto_create_xzyg_89428 = 2131692504;
		public static final int string_auto_create_xzyth_60853 = 2131692505;
		public static final int string_auto_create_xzz_87973 = 2131692506;
		public static final int string_auto_create_xzztq_40210 = 2131692507;
		public static final int string_auto_create_ybdel_16983 = 2131692508;
		public static final int string_auto_create_ybdmt_54865 = 2131692509;

		public static final int string_auto_create_ybxh_60323 = 2131692510;

		public static final int string_auto_create_ycd_70652 = 2131692511;
		public static final int string_auto_create_ycdd_26108 = 2131692512;

		public static final int string_auto_create_ycrs_26251 = 2131692513;
		public static final int string_auto_create_ycrs_92488 = 2131692514;

		public static final int string_auto_create_ycsj_59108 = 2131692515;

		public static final int string_auto_create_ycsj_89039 = 2131692516;

		public static final int string_auto_create_yd10f_26313 = 2131692517;

		public static final int string_auto_create_ydc_63909 = 2131692518;

		public static final int string_auto_create_yddzf_78958 = 2131692519;
		public static final int string_auto_create_ydh2_95579 = 2131692520;
		public static final int string_auto_create_ydh_25511 = 2131692521;

		public static final int string_auto_create_ydhj_81156 = 2131692522;
		public static final int string_auto_create_ydq_29386 = 2131692523;
		public static final int string_auto_create_ydxx_09090 = 2131692524;
		public static final int string_auto_create_ye10_18233 = 2131692525;
		public static final int string_auto_create_ye10_84808 = 2131692526;
		public static final int string_auto_create_ye_95771 = 2131692527;

		public static final int string_auto_create_yfje_09908 = 2131692528;
		public static final int string_auto_create_yfje_45068 = 2131692529;

		public static final int string_auto_create_yg = 2131692530;

		public static final int string_auto_create_yggh = 2131692531;

		public static final int string_auto_create_yhbcz_41387 = 2131692532;

		public static final int string_auto_create_yhbz_24166 = 2131692533;
		public static final int string_auto_create_yhhd_33265 = 2131692534;

		public static final int string_auto_create_yhm_52429 = 2131692535;

		public static final int string_auto_create_yhsfj_10808 = 2131692536;
		public static final int string_auto_create_yhwyj_73118 = 2131692537;

		public static final int string_auto_create_yhze_50712 = 2131692538;

		public static final int string_auto_create_yhze_82130 = 2131692539;

		public static final int string_auto_create_yhzz_81432 = 2131692540;
		public static final int string_auto_create_yj1_52287 = 2131692541;
		public static final int string_auto_create_yjkg_95061 = 2131692542;
		public static final int string_auto_create_yjkqs_56034 = 2131692543;
		public static final int string_auto_create_yktkb_87106 = 2131692544;
		public static final int string_auto_create_yljcf_65560 = 2131692545;

		public static final int string_auto_create_yljs_37375 = 2131692546;
		public static final int string_auto_create_ymnnc_47372 = 2131692547;

		public static final int string_auto_create_yqyws_88950 = 2131692548;
		public static final int string_auto_create_ys18_38545 = 2131692549;

		public static final int string_auto_create_yszxb_75490 = 2131692550;
		public static final int string_auto_create_yszxb_81254 = 2131692551;

		public static final int string_auto_create_ywxx_31214 = 2131692552;

		public static final int string_auto_create_yx0f_36981 = 2131692553;
		public static final int string_auto_create_yx19_24495 = 2131692554;
		public static final int string_auto_create_yx_96418 = 2131692555;
		public static final int string_auto_create_yxcp_51252 = 2131692556;

		public static final int string_auto_create_yxtcc_92591 = 2131692557;
		public static final int string_auto_create_yy_55988 = 2131692558;
		public static final int string_auto_create_yyey_74954 = 2131692559;
		public static final int string_auto_create_yyh_50740 = 2131692560;
		public static final int string_auto_create_yykb_62846 = 2131692561;
		public static final int string_auto_create_yysj_16859 = 2131692562;

		public static final int string_auto_create_yysj_61678 = 2131692563;

		public static final int string_auto_create_yyxq_85648 = 2131692564;

		public static final int string_auto_create_z_70107 = 2131692565;

		public static final int string_auto_create_zb_07765 = 2131692566;
		public static final int string_auto_create_zblz_49452 = 2131692567;
		public static final int string_auto_create_zc_32823 = 2131692568;

		public static final int string_auto_create_zdcp_53732 = 2131692569;

		public static final int string_auto_create_zdml_25791 = 2131692570;
		public static final int string_auto_create_zdml_46158 = 2131692571;

		public static final int string_auto_create_zdq_60285 = 2131692572;

		public static final int string_auto_create_zdy_72609 = 2131692573;

		public static final int string_auto_create_zdyh_66138 = 2131692574;
		public static final int string_auto_create_zdzk_96783 = 2131692575;
		public static final int string_auto_create_zdzk_97790 = 2131692576;

		public static final int string_auto_create_zfbAP_98159 = 2131692577;
		public static final int string_auto_create_zfbID_13834 = 2131692578;
		public static final int string_auto_create_zfbUI_90917 = 2131692579;

		public static final int string_auto_create_zfbsh_38809 = 2131692580;

		public static final int string_auto_create_zfbsy_82013 = 2131692581;
		public static final int string_auto_create_zfbzh_08485 = 2131692582;
		public static final int string_auto_create_zfbzh_97772 = 2131692583;
		public static final int string_auto_create_zffs_09115 = 2131692584;
		public static final int string_auto_create_zffs_76671 = 2131692585;
		public static final int string_auto_create_zfmm_03304 = 2131692586;
		public static final int string_auto_create_zfmx_87787 = 2131692587;
		public static final int string_auto_create_zfts_20485 = 2131692588;

		public static final int string_auto_create_zfxx_70644 = 2131692589;

		public static final int string_auto_create_zfzq_23039 = 2131692590;

		public static final int string_auto_create_zgds_82713 = 2131692591;
		public static final int string_auto_create_zgdsz_12728 = 2131692592;
		public static final int string_auto_create_zh15_40067 = 2131692593;
		public static final int string_auto_create_zhj_58815 = 2131692594;
		public static final int string_auto_create_zhm_34222 = 2131692595;
		public static final int string_auto_create_zje_56336 = 2131692596;

		public static final int string_auto_create_zje_66698 = 2131692597;

		public static final int string_auto_create_zje_76945 = 2131692598;

		public static final int string_auto_create_zjey_38294 = 2131692599;

		public static final int string_auto_create_zk9_29428 = 2131692600;
		public static final int string_auto_create_zk9_94863 = 2131692601;
		public static final int string_auto_create_zkje_88186 = 2131692602;
		public static final int string_auto_create_zkz_82658 = 2131692603;
		public static final int string_auto_create_zl0_52832 = 2131692604;

		public static final int string_auto_create_zlje_49326 = 2131692605;

		public static final int string_auto_create_zp_56720 = 2131692606;

		public static final int string_auto_create_zph_53968 = 2131692607;
		public static final int string_auto_create_zphe_30656 = 2131692608;
		public static final int string_auto_create_zphe_71091 = 2131692609;

		public static final int string_auto_create_zpjh_60754 = 2131692610;

		public static final int string_auto_create_zps_14703 = 2131692611;

		public static final int string_auto_create_zpyh_82860 = 2131692612;

		public static final int string_auto_create_zs_14223 = 2131692613;

		public static final int string_auto_create_zs_32979 = 2131692614;

		public static final int string_auto_create_zs_41121 = 2131692615;

		public static final int string_auto_create_zshh_66835 = 2131692616;
		public static final int string_auto_create_zshh_96945 = 2131692617;

		public static final int string_auto_create_zshmy_24807 = 2131692618;
		public static final int string_auto_create_zsjp_10026 = 2131692619;

		public static final int string_auto_create_zsl_93507 = 2131692620;
		public static final int string_auto_create_zslf_88468 = 2131692621;
		public static final int string_auto_create_zsxq_20276 = 2131692622;
		public static final int string_auto_create_zsyx8_23957 = 2131692623;
		public static final int string_auto_create_ztAsq_44511 = 2131692624;
		public static final int string_auto_create_ztAtc_21708 = 2131692625;

		public static final int string_auto_create_zt_26943 = 2131692626;

		public static final int string_auto_create_ztdxs_02544 = 2131692627;
		public static final int string_auto_create_ztf_91070 = 2131692628;
		public static final int string_auto_create_zth_38630 = 2131692629;
		public static final int string_auto_create_zth_43638 = 2131692630;

		public static final int string_auto_create_ztjc_86224 = 2131692631;

		public static final int string_auto_create_ztmsz_21716 = 2131692632;

		public static final int string_auto_create_ztzy_04860 = 2131692633;
		public static final int string_auto_create_zwgzq_06426 = 2131692634;

		public static final int string_auto_create_zwjl_62486 = 2131692635;

		public static final int string_auto_create_zwljx_71582 = 2131692636;

		public static final int string_auto_create_zwmc_90977 = 2131692637;

		public static final int string_auto_create_zwnr_87128 = 2131692638;
		public static final int string_auto_create_zwnr_yg_87128 = 2131692639;
		public static final int string_auto_create_zwpdx_15306 = 2131692640;
		public static final int string_auto_create_zwsj_79695 = 2131692641;
		public static final int string_auto_create_zwsp_79696 = 2131692642;
		public static final int string_auto_create_zwtjc_87815 = 2131692643;
		public static final int string_auto_create_zwxx_08676 = 2131692644;
		public static final int string_auto_create_zwzt_79696 = 2131692645;
		public static final int string_auto_create_zxjd3_60626 = 2131692646;
		public static final int string_auto_create_zxx_91952 = 2131692647;
		public static final int string_auto_create_zyh_28072 = 2131692648;
		public static final int string_auto_create_zyhje_09054 = 2131692649;
		public static final int string_auto_create_zzjzp_09658 = 2131692650;

		public static final int string_auto_create_zzsyd_70066 = 2131692651;
		public static final int string_auto_create_zzz_02309 = 2131692652;
		public static final int string_auto_customer_service = 2131692653;
		public static final int string_bluetooth = 2131692654;

		public static final int string_book_online = 2131692655;

		public static final int string_business_cancel = 2131692656;
		public static final int string_business_finish = 2131692657;

		public static final int string_cancel_delivery = 2131692658;

		public static final int string_cancel_order = 2131692659;
		public static final int string_cancel_order_fail = 2131692660;
		public static final int string_cannt_get_shoper_delivery_type = 2131692661;
		public static final int string_check_camera = 2131692662;

		public static final int string_check_success = 2131692663;

		public static final int string_checking_out = 2131692664;
		public static final int string_choose = 2131692665;
		public static final int string_choose_book_diningarea_time = 2131692666;
		public static final int string_choose_cancel_reason = 2131692667;
		public static final int string_choose_delivery_type = 2131692668;
		public static final int string_choose_diningarea_time = 2131692669;

		public static final int string_choose_one = 2131692670;
		public static final int string_choose_pay_type = 2131692671;
		public static final int string_choose_reason = 2131692672;
		public static final int string_choose_reject_reason = 2131692673;
		public static final int string_choose_table_type = 2131692674;
		public static final int string_choose_time_beyond_now = 2131692675;

		public static final int string_click_too_often = 2131692676;
		public static final int string_combined = 2131692677;
		public static final int string_config_pay_type = 2131692678;
		public static final int string_connect_fail = 2131692679;
		public static final int string_connect_shoper = 2131692680;

		public static final int string_connect_type = 2131692681;

		public static final int string_contact = 2131692682;
		public static final int string_custom_pick = 2131692683;
		public static final int string_data_error_reaccept_order = 2131692684;
		public static final int string_data_format_error = 2131692685;

		public static final int string_data_is_null = 2131692686;

		public static final int string_data_sync_BarCounter = 2131692687;
		public static final int string_data_sync_Location_goods = 2131692688;
		public static final int string_data_sync_box_printer = 2131692689;
		public static final int string_data_sync_box_printer_areas = 2131692690;
		public static final int string_data_sync_box_printer_goods = 2131692691;
		public static final int string_data_sync_box_printer_model = 2131692692;
		public static final int string_data_sync_discount_goods = 2131692693;
		public static final int string_data_sync_discount_rule = 2131692694;
		public static final int string_data_sync_discountgoods = 2131692695;
		public static final int string_data_sync_goodDefaultRequire = 2131692696;
		public static final int string_data_sync_goods = 2131692697;
		public static final int string_data_sync_goods_lock = 2131692698;
		public static final int string_data_sync_goods_mid = 2131692699;
		public static final int string_data_sync_goods_sort = 2131692700;
		public static final int string_data_sync_group_goods = 2131692701;
		public static final int string_data_sync_hot_goods = 2131692702;
		public static final int string_data_sync_paymodel = 2131692703;
		public static final int string_data_sync_paymodel_accounts = 2131692704;
		public static final int string_data_sync_paymodel_code = 2131692705;
		public static final int string_data_sync_paymodel_regular = 2131692706;
		public static final int string_data_sync_prop = 2131692707;

		public static final int string_data_sync_prop_bind = 2131692708;
		public static final int string_data_sync_prop_sort = 2131692709;
		public static final int string_data_sync_prop_type = 2131692710;
		public static final int string_data_sync_replace_goods = 2131692711;
		public static final int string_data_sync_rule_shopper_time = 2131692712;
		public static final int string_data_sync_service_fee = 2131692713;
		public static final int string_data_sync_shopper_detail = 2131692714;
		public static final int string_data_sync_shopper_machine = 2131692715;
		public static final int string_data_sync_shopper_machine_tips = 2131692716;
		public static final int string_data_sync_size = 2131692717;
		public static final int string_data_sync_sort = 2131692718;
		public static final int string_data_sync_sort2 = 2131692719;
		public static final int string_data_sync_system_goods = 2131692720;
		public static final int string_data_sync_table_config = 2131692721;
		public static final int string_data_sync_table_mid = 2131692722;
		public static final int string_data_sync_table_reserve = 2131692723;
		public static final int string_data_sync_type_discount = 2131692724;
		public static final int string_data_sync_type_goods = 2131692725;
		public static final int string_data_sync_type_jurisdiction = 2131692726;
		public static final int string_data_sync_type_prop = 2131692727;
		public static final int string_data_sync_type_shopper_config = 2131692728;
		public static final int string_data_sync_type_ticket_template = 2131692729;
		public static final int string_data_sync_type_user = 2131692730;
		public static final int string_data_sync_user_employee = 2131692731;

		public static final int string_db_operate_fail = 2131692732;
		public static final int string_db_un_exist = 2131692733;
		public static final int string_delete_pay_detail_fail = 2131692734;
		public static final int string_delivery_by_fnzp = 2131692735;
		public static final int string_delivery_by_self = 2131692736;
		public static final int string_delivery_by_shoper = 2131692737;
		public static final int string_delivery_finish = 2131692738;
		public static final int string_delivery_success = 2131692739;
		public static final int string_deliveryed = 2131692740;
		public static final int string_deliverying = 2131692741;
		public static final int string_didnot_config_waimai_info = 2131692742;

		public static final int string_diliveryman_accept_order = 2131692743;

		public static final int string_diliveryman_get_thing = 2131692744;

		public static final int string_dine_in = 2131692745;
		public static final int string_dining_area = 2131692746;
		public static final int string_dining_area_already_has_order = 2131692747;

		public static final int string_dining_area_already_has_order_notice = 2131692748;
		public static final int string_dining_area_already_open = 2131692749;
		public static final int string_dining_area_empty = 2131692750;
		public static final int string_dining_area_not_match_order = 2131692751;
		public static final int string_dining_area_opeart_success = 2131692752;
		public static final int string_dining_area_sync_main = 2131692753;
		public static final int string_dining_area_un_check_out = 2131692754;
		public static final int string_dining_area_unexist = 2131692755;
		public static final int string_dining_area_unfind = 2131692756;
		public static final int string_diningarea_change = 2131692757;
		public static final int string_diningarea_clash = 2131692758;

		public static final int string_diningarea_founding = 2131692759;
		public static final int string_diningarea_payed = 2131692760;
		public static final int string_discern_goods = 2131692761;
		public static final int string_distributor_diningarea = 2131692762;
		public static final int string_donate = 2131692763;
		public static final int string_dont_notice = 2131692764;
		public static final int string_edit = 2131692765;
		public static final int string_edit_order = 2131692766;
		public static final int string_edit_order_exception = 2131692767;
		public static final int string_empty_report = 2131692768;
		public static final int string_ethernet = 2131692769;

		public static final int string_exchange = 2131692770;
		public static final int string_find_back_up_error = 2131692771;
		public static final int string_foods_change = 2131692772;
		public static final int string_free = 2131692773;
		public static final int string_go_found_goods = 2131692774;

		public static final int string_goods_already_in_cook = 2131692775;
		public static final int string_goods_count_sync = 2131692776;
		public static final int string_goods_price_change_tip = 2131692777;
		public static final int string_goods_search = 2131692778;
		public static final int string_half_price_tip = 2131692779;
		public static final int string_have_account = 2131692780;
		public static final int string_history_order = 2131692781;
		public static final int string_input_correct_phone = 2131692782;
		public static final int string_input_correct_phone_num = 2131692783;
		public static final int string_input_delivery_name = 2131692784;

		public static final int string_input_delivery_phone = 2131692785;

		public static final int string_input_phone_num = 2131692786;

		public static final int string_input_reason_20 = 2131692787;
		public static final int string_lack_of_picture = 2131692788;

		public static final int string_main_thread_operate_db = 2131692789;

		public static final int string_maybe_foods_change = 2131692790;
		public static final int string_meituan_already_cancel = 2131692791;
		public static final int string_meituan_buy_time = 2131692792;
		public static final int string_meituan_cancel_choose_count = 2131692793;
		public static final int string_meituan_cancel_confirm = 2131692794;
		public static final int string_meituan_cancel_in_20_min = 2131692795;
		public static final int string_meituan_cancel_ing = 2131692796;
		public static final int string_meituan_cancel_notice = 2131692797;
		public static final int string_meituan_cancel_notice_long = 2131692798;
		public static final int string_meituan_cancel_out_20_min = 2131692799;

		public static final int string_meituan_choose_count_beyond = 2131692800;
		public static final int string_meituan_choose_count_less = 2131692801;
		public static final int string_meituan_code_error = 2131692802;
		public static final int string_meituan_confirm_cant_cost_notice = 2131692803;
		public static final int string_meituan_confirm_cost = 2131692804;
		public static final int string_meituan_confirm_cost_notice = 2131692805;
		public static final int string_meituan_consume_success = 2131692806;
		public static final int string_meituan_continue_query = 2131692807;
		public static final int string_meituan_continue_verify = 2131692808;
		public static final int string_meituan_delivery = 2131692809;

		public static final int string_meituan_finish = 2131692810;
		public static final int string_meituan_group_title = 2131692811;
		public static final int string_meituan_input_code = 2131692812;
		public static final int string_meituan_price = 2131692813;
		public static final int string_meituan_query_result = 2131692814;
		public static final int string_meituan_query_timeout_fail = 2131692815;
		public static final int string_meituan_timeout_fail = 2131692816;
		public static final int string_meituan_timeout_fail_toast = 2131692817;
		public static final int string_meituan_timeout_fail_toast_long = 2131692818;
		public static final int string_meituan_timeout_notice = 2131692819;
		public static final int string_meituan_usable_count = 2131692820;
		public static final int string_meituan_verify = 2131692821;
		public static final int string_member_card = 2131692822;

		public static final int string_member_gift = 2131692823;
		public static final int string_member_pay = 2131692824;
		public static final int string_mix_pay_delete_success = 2131692825;
		public static final int string_msg_norlarix_server = 2131692826;
		public static final int string_name_cannt_empty = 2131692827;
		public static final int string_network_error = 2131692828;
		public static final int string_new_order = 2131692829;
		public static final int string_next_dish = 2131692830;
		public static final int string_not_exist = 2131692831;

		public static final int string_not_found_goods = 2131692832;
		public static final int string_not_have_account = 2131692833;
		public static final int string_notice = 2131692834;
		public static final int string_open_support_switch = 2131692835;
		public static final int string_open_vice_screen = 2131692836;
		public static final int string_operate_error = 2131692837;
		public static final int string_operate_fail = 2131692838;
		public static final int string_operate_success = 2131692839;
		public static final int string_order_accept_refund_by_shoper = 2131692840;
		public static final int string_order_add_dish = 2131692841;

	}

}
