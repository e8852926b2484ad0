package com.ixdenex.tablet;
import androidx.annotation.StringRes;

/**
 * Holder for string resource ids as plain int constants. Each field is static final and set from a
 * literal, so it is a compile-time constant. The compiler copies the number into every class that
 * reads it. A changed value only reaches callers once they are recompiled. Being constant
 * expressions, these fields can also appear in annotation elements and in switch case labels.
 */
public final class R2 {

    /**
     * The nested class is named for the resource type, so callers write R2.string.name. The names
     * and values below must stay unique within this class. If two names shared one value, both
     * would resolve to the same text.
     */
    public static final class string {

        // Localized text resources.

        @StringRes
        public static final int string_save_pay_detail_fail = 0x3870;

        @StringRes
        public static final int string_scan_invoice = 0x3871;

        @StringRes
        public static final int string_select_back_up_file = 0x3872;

        @StringRes
        public static final int string_select_print_client_type = 0x3873;

        @StringRes
        public static final int string_serial = 0x3874;

        @StringRes
        public static final int string_shop_rest = 0x3875;

        @StringRes
        public static final int string_space_package = 0x3876;

        @StringRes
        public static final int string_start_cannt_bingger_end = 0x3877;

        @StringRes
        public static final int string_storage_not_enough = 0x3878;

        @StringRes
        public static final int string_sync_data_time = 0x3879;

        @StringRes
        public static final int string_sync_data_type = 0x387a;

        @StringRes
        public static final int string_sync_failed = 0x387b;

        @StringRes
        public static final int string_sync_failed_tips = 0x387c;

        @StringRes
        public static final int string_sync_other = 0x387d;

        @StringRes
        public static final int string_sync_tips = 0x387e;

        @StringRes
        public static final int string_table = 0x387f;

        /**
         * The count carries across the low byte with no gap. 0x387f + 1 = 0x3880, so ordering by
         * value still matches ordering by name.
         */
        @StringRes
        public static final int string_table_location = 0x3880;

        @StringRes
        public static final int string_take_reproduction = 0x3881;

        @StringRes
        public static final int string_text_lenght = 0x3882;

        @StringRes
        public static final int string_to_dengji = 0x3883;

        @StringRes
        public static final int string_too_much_orders = 0x3884;

        @StringRes
        public static final int string_total = 0x3885;

        @StringRes
        public static final int string_two_days_beyond_31 = 0x3886;

        @StringRes
        public static final int string_two_days_beyond_7 = 0x3887;

        @StringRes
        public static final int string_un_delivery = 0x3888;

        @StringRes
        public static final int string_unattended = 0x3889;

        @StringRes
        public static final int string_unknow_space = 0x388a;

        @StringRes
        public static final int string_unkonw_error = 0x388b;

        @StringRes
        public static final int string_upload_image = 0x388c;

        @StringRes
        public static final int string_upload_printer_data = 0x388d;

        @StringRes
        public static final int string_upload_printer_data_error = 0x388e;

        @StringRes
        public static final int string_wait_accept_order = 0x388f;

        @StringRes
        public static final int string_wait_delivery = 0x3890;

        @StringRes
        public static final int string_wait_delivery_accept_order = 0x3891;

        @StringRes
        public static final int string_zbfpscg = 0x3892;

        @StringRes
        public static final int string_zbpsdjxfcg = 0x3893;

        @StringRes
        public static final int string_zbpsqrxdcg = 0x3894;

        @StringRes
        public static final int string_zbpsyxdcg = 0x3895;

        @StringRes
        public static final int string_zjdsh = 0x3896;

        /**
         * The prefix change keeps the character order. "string_" sorts before "submit_" because
         * 't' comes before 'u'. So 0x3896 is followed by 0x3897.
         */
        @StringRes
        public static final int submit_apply = 0x3897;

        @StringRes
        public static final int submit_fail = 0x3898;

        @StringRes
        public static final int submit_success = 0x3899;

        /**
         * A name that is a prefix of another sorts first. sum is 0x389a and sum_coupon_order
         * follows at 0x389b.
         */
        @StringRes
        public static final int sum = 0x389a;

        @StringRes
        public static final int sum_coupon_order = 0x389b;

        @StringRes
        public static final int sum_money = 0x389c;

        @StringRes
        public static final int sure_to_cancle_reserve = 0x389d;

        @StringRes
        public static final int sweep_order = 0x389e;

        @StringRes
        public static final int sweep_order_des = 0x389f;

        @StringRes
        public static final int sweep_order_desc_text = 0x38a0;

        @StringRes
        public static final int sy_tip_info = 0x38a1;

        @StringRes
        public static final int sy_tip_info1 = 0x38a2;

        @StringRes
        public static final int sync_data_now = 0x38a3;

        @StringRes
        public static final int system_item = 0x38a4;

        @StringRes
        public static final int system_setting = 0x38a5;

        @StringRes
        public static final int syzds_with_num = 0x38a6;

        /**
         * The bare name table (0x38a7) sits before every table_ name for the same prefix rule. It
         * is a separate id from table_appoint.
         */
        @StringRes
        public static final int table = 0x38a7;

        @StringRes
        public static final int table_appoint = 0x38a8;

        @StringRes
        public static final int table_area_name = 0x38a9;

        @StringRes
        public static final int table_area_name_new = 0x38aa;

        @StringRes
        public static final int table_clear_operate = 0x38ab;

        @StringRes
        public static final int table_contains = 0x38ac;

        @StringRes
        public static final int table_create_num = 0x38ad;

        @StringRes
        public static final int table_data_error_for_clear = 0x38ae;

        @StringRes
        public static final int table_detail = 0x38af;

        @StringRes
        public static final int table_head = 0x38b0;

        @StringRes
        public static final int table_hint_appoint = 0x38b1;

        @StringRes
        public static final int table_hint_area_name = 0x38b2;

        @StringRes
        public static final int table_hint_contains = 0x38b3;

        @StringRes
        public static final int table_hint_create_num = 0x38b4;

        @StringRes
        public static final int table_hint_head = 0x38b5;

        @StringRes
        public static final int table_hint_peo_num = 0x38b6;

        @StringRes
        public static final int table_integrate_operate = 0x38b7;

        @StringRes
        public static final int table_manager = 0x38b8;

        @StringRes
        public static final int table_num = 0x38b9;

        /**
         * The names are ordered by raw character code, not by any word or number meaning. '3'
         * (0x33) sorts below '_' (0x5F), so table_number3 (0x38ba) comes before table_number_new
         * (0x38bb).
         */
        @StringRes
        public static final int table_number3 = 0x38ba;

        @StringRes
        public static final int table_number_new = 0x38bb;

        @StringRes
        public static final int table_open_fail = 0x38bc;

        @StringRes
        public static final int table_opener_with_name = 0x38bd;

        @StringRes
        public static final int table_operate_error_retry = 0x38be;

        @StringRes
        public static final int table_payid_already = 0x38bf;

        @StringRes
        public static final int table_peo_num = 0x38c0;

        @StringRes
        public static final int table_person_num_zero = 0x38c1;

        @StringRes
        public static final int table_remove_operate = 0x38c2;

        @StringRes
        public static final int table_square_account_error = 0x38c3;

        @StringRes
        public static final int table_sync_koubei_alert = 0x38c4;

        @StringRes
        public static final int table_sync_koubei_loading = 0x38c5;

        @StringRes
        public static final int table_sync_koubei_title = 0x38c6;

        @StringRes
        public static final int table_tip_appoint = 0x38c7;

        @StringRes
        public static final int table_tip_contains = 0x38c8;

        @StringRes
        public static final int table_tip_head = 0x38c9;

        @StringRes
        public static final int table_total_price = 0x38ca;

        @StringRes
        public static final int table_total_size_price = 0x38cb;

        @StringRes
        public static final int table_turn_on = 0x38cc;

        @StringRes
        public static final int table_upload_return_data_fail = 0x38cd;

        @StringRes
        public static final int table_upload_return_data_success = 0x38ce;

        @StringRes
        public static final int take_out_food_setting = 0x38cf;

        @StringRes
        public static final int takecode_off = 0x38d0;

        @StringRes
        public static final int takecode_on = 0x38d1;

        @StringRes
        public static final int takecode_setting_box = 0x38d2;

        @StringRes
        public static final int takecode_setting_eatin = 0x38d3;

        @StringRes
        public static final int takecode_setting_koubei = 0x38d4;

        @StringRes
        public static final int takecode_setting_tip = 0x38d5;

        @StringRes
        public static final int takecode_setting_ts = 0x38d6;

        @StringRes
        public static final int takecode_setting_ts_bar_code = 0x38d7;

        @StringRes
        public static final int takecode_setting_ts_qr_code = 0x38d8;

        @StringRes
        public static final int takecode_tip = 0x38d9;

        @StringRes
        public static final int takecode_tip_on_off = 0x38da;

        @StringRes
        public static final int takeout_binding = 0x38db;

        @StringRes
        public static final int takeout_get_orders = 0x38dc;

        @StringRes
        public static final int takeout_nick = 0x38dd;

        @StringRes
        public static final int takeout_order_number = 0x38de;

        @StringRes
        public static final int takeout_order_sep = 0x38df;

        @StringRes
        public static final int takeout_order_state = 0x38e0;

        @StringRes
        public static final int takeout_order_time = 0x38e1;

        @StringRes
        public static final int takeout_pay_time = 0x38e2;

        @StringRes
        public static final int takeout_phone = 0x38e3;

        @StringRes
        public static final int takeout_refund_order_number = 0x38e4;

        @StringRes
        public static final int takeout_refuse_orders = 0x38e5;

        @StringRes
        public static final int takeout_send_status = 0x38e6;

        @StringRes
        public static final int telephone = 0x38e7;

        @StringRes
        public static final int temporary_change_rice = 0x38e8;

        @StringRes
        public static final int temporary_deletion_btn = 0x38e9;

        @StringRes
        public static final int text_account_already_exists = 0x38ea;

        @StringRes
        public static final int text_account_bind_phone_reset_desc = 0x38eb;

        @StringRes
        public static final int text_account_desc = 0x38ec;

        @StringRes
        public static final int text_account_hint = 0x38ed;

        @StringRes
        public static final int text_account_no_exist = 0x38ee;

        @StringRes
        public static final int text_add = 0x38ef;

        @StringRes
        public static final int text_add_confirm = 0x38f0;

        @StringRes
        public static final int text_add_member = 0x38f1;

        @StringRes
        public static final int text_add_temporary_dish = 0x38f2;

        @StringRes
        public static final int text_admin_recharge = 0x38f3;

        @StringRes
        public static final int text_adopt = 0x38f4;

        @StringRes
        public static final int text_affirm = 0x38f5;

        @StringRes
        public static final int text_affirm_complete = 0x38f6;

        @StringRes
        public static final int text_affirm_modify = 0x38f7;

        @StringRes
        public static final int text_affirm_password = 0x38f8;

        @StringRes
        public static final int text_align_center = 0x38f9;

        @StringRes
        public static final int text_align_left = 0x38fa;

        @StringRes
        public static final int text_align_right = 0x38fb;

        @StringRes
        public static final int text_alipay_account = 0x38fc;

        @StringRes
        public static final int text_alipay_pid = 0x38fd;

        @StringRes
        public static final int text_alipay_uid = 0x38fe;

        @StringRes
        public static final int text_all = 0x38ff;

        /**
         * The sequence crosses a byte boundary without a gap. 0x38ff + 1 = 0x3900.
         */
        @StringRes
        public static final int text_already_num = 0x3900;

        @StringRes
        public static final int text_already_payment = 0x3901;

        @StringRes
        public static final int text_already_payment_content = 0x3902;

        @StringRes
        public static final int text_already_payment_title = 0x3903;

        /**
         * A trailing digit sorts after the shorter name. text_already_pre_order is 0x3904 and
         * text_already_pre_order2 is 0x3905. The two are separate ids, and either can change
         * independently.
         */
        @StringRes
        public static final int text_already_pre_order = 0x3904;

        @StringRes
        public static final int text_already_pre_order2 = 0x3905;

        @StringRes
        public static final int text_already_refund = 0x3906;

        @StringRes
        public static final int text_already_verify = 0x3907;

        @StringRes
        public static final int text_already_verify_record = 0x3908;

        @StringRes
        public static final int text_apply_for_refund = 0x3909;

        @StringRes
        public static final int text_attribute = 0x390a;

        @StringRes
        public static final int text_automatic_erase = 0x390b;

        @StringRes
        public static final int text_automatic_erase_digit = 0x390c;

        @StringRes
        public static final int text_back_amount = 0x390d;

        @StringRes
        public static final int text_back_failure = 0x390e;

        @StringRes
        public static final int text_back_money = 0x390f;

        @StringRes
        public static final int text_back_msg = 0x3910;

        @StringRes
        public static final int text_back_pwd = 0x3911;

        @StringRes
        public static final int text_back_pwd_hint = 0x3912;

        @StringRes
        public static final int text_back_reason_hint = 0x3913;

        @StringRes
        public static final int text_back_state = 0x3914;

        @StringRes
        public static final int text_back_success = 0x3915;

        @StringRes
        public static final int text_backspace = 0x3916;

        @StringRes
        public static final int text_balance_yuan = 0x3917;

        @StringRes
        public static final int text_bank_pay = 0x3918;

        @StringRes
        public static final int text_batch_order_taking = 0x3919;

        @StringRes
        public static final int text_big = 0x391a;

        @StringRes
        public static final int text_big_image = 0x391b;

        @StringRes
        public static final int text_brand_num_desc = 0x391c;

        @StringRes
        public static final int text_brand_num_title = 0x391d;

        @StringRes
        public static final int text_cancel = 0x391e;

        @StringRes
        public static final int text_cancel_revoke = 0x391f;

        @StringRes
        public static final int text_canteen_mode = 0x3920;

        @StringRes
        public static final int text_card_balance = 0x3921;

        @StringRes
        public static final int text_card_cost = 0x3922;

        @StringRes
        public static final int text_card_no = 0x3923;

        @StringRes
        public static final int text_card_num = 0x3924;

        @StringRes
        public static final int text_card_num2 = 0x3925;

        @StringRes
        public static final int text_cash_pay = 0x3926;

        @StringRes
        public static final int text_cate_mode = 0x3927;

        @StringRes
        public static final int text_cate_mode2 = 0x3928;

        @StringRes
        public static final int text_change_goods_title = 0x3929;

        @StringRes
        public static final int text_change_remark = 0x392a;

        @StringRes
        public static final int text_check_charge_records = 0x392b;

        @StringRes
        public static final int text_check_failed_order_num_is_null = 0x392c;

        @StringRes
        public static final int text_check_ing = 0x392d;

        @StringRes
        public static final int text_check_order_details = 0x392e;

        @StringRes
        public static final int text_checkout_time = 0x392f;

        @StringRes
        public static final int text_choose_refund_reason = 0x3930;

        @StringRes
        public static final int text_clear = 0x3931;

        @StringRes
        public static final int text_clear_credit_time = 0x3932;

        @StringRes
        public static final int text_clear_food = 0x3933;

        @StringRes
        public static final int text_clear_order = 0x3934;

        @StringRes
        public static final int text_clear_table = 0x3935;

        @StringRes
        public static final int text_close = 0x3936;

        @StringRes
        public static final int text_cloud_ticket = 0x3937;

        @StringRes
        public static final int text_cloud_ticket_tip = 0x3938;

        @StringRes
        public static final int text_confirm = 0x3939;

        @StringRes
        public static final int text_confirm_bind = 0x393a;

        @StringRes
        public static final int text_confirm_cancel_order = 0x393b;

        @StringRes
        public static final int text_confirm_change_item = 0x393c;

        @StringRes
        public static final int text_confirm_verify = 0x393d;

        @StringRes
        public static final int text_consumption_amount = 0x393e;

        @StringRes
        public static final int text_contact_us = 0x393f;

        @StringRes
        public static final int text_cook = 0x3940;

        @StringRes
        public static final int text_cooking = 0x3941;

        @StringRes
        public static final int text_coupon_name = 0x3942;

        @StringRes
        public static final int text_cun = 0x3943;

        @StringRes
        public static final int text_custom_reason = 0x3944;

        @StringRes
        public static final int text_customer_pay_fail = 0x3945;

        @StringRes
        public static final int text_customer_pay_success = 0x3946;

        @StringRes
        public static final int text_customer_service_and_complaint_phone = 0x3947;

        @StringRes
        public static final int text_date = 0x3948;

        @StringRes
        public static final int text_day = 0x3949;

        @StringRes
        public static final int text_day2 = 0x394a;

        @StringRes
        public static final int text_dcy = 0x394b;

        @StringRes
        public static final int text_default_sort = 0x394c;

        @StringRes
        public static final int text_delete = 0x394d;

        @StringRes
        public static final int text_delete_goods = 0x394e;

        @StringRes
        public static final int text_delete_pay_model_msg = 0x394f;

        @StringRes
        public static final int text_delete_pay_model_msg_hint = 0x3950;

        @StringRes
        public static final int text_delete_tips = 0x3951;

        @StringRes
        public static final int text_delivery_order = 0x3952;

        @StringRes
        public static final int text_delivery_person = 0x3953;

        @StringRes
        public static final int text_delivery_person2 = 0x3954;

        @StringRes
        public static final int text_delivery_state_updated = 0x3955;

        @StringRes
        public static final int text_details = 0x3956;

        @StringRes
        public static final int text_dg_takeout_tip1 = 0x3957;

        @StringRes
        public static final int text_discount = 0x3958;

        @StringRes
        public static final int text_discount2 = 0x3959;

        @StringRes
        public static final int text_discount_action = 0x395a;

        @StringRes
        public static final int text_discount_goods_tips = 0x395b;

        @StringRes
        public static final int text_discount_num = 0x395c;

        @StringRes
        public static final int text_discount_price_zero = 0x395d;

        @StringRes
        public static final int text_discount_quota = 0x395e;

        @StringRes
        public static final int text_discount_reason = 0x395f;

        @StringRes
        public static final int text_discount_reason2 = 0x3960;

        @StringRes
        public static final int text_discount_sale = 0x3961;

        @StringRes
        public static final int text_dish_change_empower = 0x3962;

        @StringRes
        public static final int text_dish_discount_empower = 0x3963;

        @StringRes
        public static final int text_dish_discount_empower2 = 0x3964;

        @StringRes
        public static final int text_dish_in_store = 0x3965;

        @StringRes
        public static final int text_dish_moling_empower = 0x3966;

        @StringRes
        public static final int text_dish_return_empower = 0x3967;

        @StringRes
        public static final int text_dish_return_item_empower = 0x3968;

        @StringRes
        public static final int text_doing = 0x3969;

        @StringRes
        public static final int text_drink_mode = 0x396a;

        @StringRes
        public static final int text_electronic_amount = 0x396b;

        @StringRes
        public static final int text_electronic_detail = 0x396c;

        @StringRes
        public static final int text_electronic_num = 0x396d;

        @StringRes
        public static final int text_electronic_pay = 0x396e;

        @StringRes
        public static final int text_electronic_pay_not_0_yuan_please_select_other_model = 0x396f;

        @StringRes
        public static final int text_electronic_scale_connection_failed = 0x3970;

        @StringRes
        public static final int text_electronic_scale_connection_success = 0x3971;

        @StringRes
        public static final int text_electronic_time = 0x3972;

        @StringRes
        public static final int text_employee_account = 0x3973;

        @StringRes
        public static final int text_employee_account_input_hint = 0x3974;

        @StringRes
        public static final int text_employee_content = 0x3975;

        @StringRes
        public static final int text_employee_error_passport_confirm_tips = 0x3976;

        @StringRes
        public static final int text_employee_job_num_input_hint = 0x3977;

        @StringRes
        public static final int text_employee_name = 0x3978;

        @StringRes
        public static final int text_employee_name_input_hint = 0x3979;

        @StringRes
        public static final int text_employee_passport_confirm = 0x397a;

        @StringRes
        public static final int text_employee_passport_confirm_input_hint = 0x397b;

        @StringRes
        public static final int text_employee_passport_input_hint = 0x397c;

        @StringRes
        public static final int text_employee_role = 0x397d;

        @StringRes
        public static final int text_employee_role_select_hint = 0x397e;

        @StringRes
        public static final int text_employee_sex = 0x397f;

        @StringRes
        public static final int text_employee_sex_female = 0x3980;

        @StringRes
        public static final int text_employee_sex_male = 0x3981;

        @StringRes
        public static final int text_employee_telephone = 0x3982;

        @StringRes
        public static final int text_employee_telephone_input_hint = 0x3983;

        @StringRes
        public static final int text_employee_title = 0x3984;

        @StringRes
        public static final int text_empower_affirm = 0x3985;

        @StringRes
        public static final int text_empower_retire_item = 0x3986;

        @StringRes
        public static final int text_empower_retire_order = 0x3987;

        @StringRes
        public static final int text_enable_choose_diancanyuan = 0x3988;

        @StringRes
        public static final int text_enable_choose_diancanyuan_des = 0x3989;

        @StringRes
        public static final int text_enable_choose_table_opener = 0x398a;

        @StringRes
        public static final int text_enable_choose_table_opener_des = 0x398b;

        @StringRes
        public static final int text_enable_show_normal_machine_data = 0x398c;

        @StringRes
        public static final int text_enable_show_normal_machine_data_des = 0x398d;

        @StringRes
        public static final int text_enjoy_gift_discount = 0x398e;

        @StringRes
        public static final int text_equal_call = 0x398f;

        @StringRes
        public static final int text_equal_call2 = 0x3990;

        @StringRes
        public static final int text_equal_call3 = 0x3991;

        @StringRes
        public static final int text_erase_act_title = 0x3992;

        @StringRes
        public static final int text_erase_cent = 0x3993;

        @StringRes
        public static final int text_erase_decimal = 0x3994;

        @StringRes
        public static final int text_erase_desc = 0x3995;

        @StringRes
        public static final int text_erase_instructions = 0x3996;

        @StringRes
        public static final int text_erase_title = 0x3997;

        @StringRes
        public static final int text_erase_unit = 0x3998;

        @StringRes
        public static final int text_error_msg = 0x3999;

        @StringRes
        public static final int text_error_msg_default = 0x399a;

        @StringRes
        public static final int text_expire_voucher = 0x399b;

        @StringRes
        public static final int text_fen = 0x399c;

        @StringRes
        public static final int text_font_bold = 0x399d;

        @StringRes
        public static final int text_food_price = 0x399e;

        @StringRes
        public static final int text_force_brand_num_desc = 0x399f;

        @StringRes
        public static final int text_force_brand_num_title = 0x39a0;

        @StringRes
        public static final int text_free_register = 0x39a1;

        @StringRes
        public static final int text_friday = 0x39a2;

        @StringRes
        public static final int text_full_gift_goods_tips = 0x39a3;

        @StringRes
        public static final int text_get_sms_code = 0x39a4;

        @StringRes
        public static final int text_gift_balance = 0x39a5;

        @StringRes
        public static final int text_gift_detail = 0x39a6;

        @StringRes
        public static final int text_gift_name = 0x39a7;

        @StringRes
        public static final int text_gift_quota = 0x39a8;

        @StringRes
        public static final int text_give_goods = 0x39a9;

        @StringRes
        public static final int text_give_money = 0x39aa;

        @StringRes
        public static final int text_go_pre_order = 0x39ab;

        @StringRes
        public static final int text_go_register = 0x39ac;

        @StringRes
        public static final int text_go_to_register_tip = 0x39ad;

        @StringRes
        public static final int text_goods = 0x39ae;

        @StringRes
        public static final int text_goods_cook = 0x39af;

        @StringRes
        public static final int text_goods_name = 0x39b0;

        @StringRes
        public static final int text_goods_name2 = 0x39b1;

        @StringRes
        public static final int text_goods_name3 = 0x39b2;

        @StringRes
        public static final int text_goods_type = 0x39b3;

        @StringRes
        public static final int text_has_check_out = 0x39b4;

        /**
         * The double underscore is part of the identifier, and callers must use it exactly as
         * written. '_' (0x5F) is below every lowercase letter, so this name sorts before
         * text_hint_alipay_account. That gives 0x39b5 here against 0x39b7 two entries later.
         */
        @StringRes
        public static final int text_hint__input_cart_location_no = 0x39b5;

        @StringRes
        public static final int text_hint__input_cart_no = 0x39b6;

        @StringRes
        public static final int text_hint_alipay_account = 0x39b7;

        @StringRes
        public static final int text_hint_alipay_pid = 0x39b8;

        @StringRes
        public static final int text_hint_alipay_uid = 0x39b9;

        @StringRes
        public static final int text_hint_discount_quota = 0x39ba;

        @StringRes
        public static final int text_hint_discount_sale = 0x39bb;

        @StringRes
        public static final int text_hint_gong_lian_voucher_verify = 0x39bc;

        @StringRes
        public static final int text_hint_input = 0x39bd;

        @StringRes
        public static final int text_hint_input_coupon_num = 0x39be;

        @StringRes
        public static final int text_hour = 0x39bf;

        @StringRes
        public static final int text_i_see = 0x39c0;

        @StringRes
        public static final int text_ignore_not_printed = 0x39c1;

        @StringRes
        public static final int text_info_close_table_hint = 0x39c2;

        @StringRes
        public static final int text_info_hint = 0x39c3;

        @StringRes
        public static final int text_info_tips_title = 0x39c4;

        @StringRes
        public static final int text_input_cart_location_no = 0x39c5;

        @StringRes
        public static final int text_input_cart_no = 0x39c6;

        @StringRes
        public static final int text_input_coupon_num = 0x39c7;

        @StringRes
        public static final int text_input_goods_weight = 0x39c8;

        @StringRes
        public static final int text_input_phone = 0x39c9;

        @StringRes
        public static final int text_input_refund_password = 0x39ca;

        @StringRes
        public static final int text_input_remark_content = 0x39cb;

        @StringRes
        public static final int text_is_confirm_quit_cate_model = 0x39cc;

        @StringRes
        public static final int text_kg = 0x39cd;

        @StringRes
        public static final int text_koubei_order_refund_empower = 0x39ce;

        @StringRes
        public static final int text_last_visit_with_time = 0x39cf;

        @StringRes
        public static final int text_leave_pay_content = 0x39d0;

        @StringRes
        public static final int text_leave_pay_desc = 0x39d1;

        @StringRes
        public static final int text_little_image = 0x39d2;

        @StringRes
        public static final int text_loading = 0x39d3;

        @StringRes
        public static final int text_logout_elec_msg = 0x39d4;

        @StringRes
        public static final int text_logout_msg = 0x39d5;

        @StringRes
        public static final int text_logout_state = 0x39d6;

        @StringRes
        public static final int text_main_sphj = 0x39d7;

        /**
         * This is the last constant. From 0x3870 to 0x39d8 the difference is 0x168 = 360, which
         * makes 361 consecutive ids in this class. A new name placed in order would land among
         * these values rather than after this one.
         */
        @StringRes
        public static final int text_man = 0x39d8;

    }
}
