package com.ixdenex.tablet;

import androidx.annotation.LayoutRes;

/**
 * Holds only int constants named after layout resources. Each field is static final with a literal
 * initializer, so it is a compile-time constant. That lets it appear in annotation attributes and
 * switch case labels, where a field without a constant value would not compile. javac copies the
 * literal into every class that reads it, so a changed value only reaches those classes once they
 * are recompiled.
 */
public final class R2 {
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

}
