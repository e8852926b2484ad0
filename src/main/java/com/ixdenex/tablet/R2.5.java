package com.ixdenex.tablet;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Holder of int constants grouped by resource kind in nested classes. Every field is a static
 * final int set from a literal, so each is a constant variable: javac copies its number into every
 * class that reads it. A class compiled against an older number keeps that old number until it is
 * recompiled itself. These fields can also be used as switch case labels and as annotation element
 * values.
 */
public final class R2 {

    /**
     * 199 string constants run from 10583 to 10781 (10781 - 10583 + 1 = 199). Each value is one
     * more than the one above, so there are no gaps and no two fields share a number. Keep that
     * run intact when adding or removing a field.
     */
    public static final class string {

        @StringRes
        public static final int abc_action_bar_home_description = 10583;
        @StringRes
        public static final int abc_action_bar_up_description = 10584;
        @StringRes
        public static final int abc_action_menu_overflow_description = 10585;
        @StringRes
        public static final int abc_action_mode_done = 10586;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 10587;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 10588;
        @StringRes
        public static final int abc_capital_off = 10589;
        @StringRes
        public static final int abc_capital_on = 10590;
        @StringRes
        public static final int abc_font_family_body_1_material = 10591;
        @StringRes
        public static final int abc_font_family_body_2_material = 10592;
        @StringRes
        public static final int abc_font_family_button_material = 10593;
        @StringRes
        public static final int abc_font_family_caption_material = 10594;
        @StringRes
        public static final int abc_font_family_display_1_material = 10595;
        @StringRes
        public static final int abc_font_family_display_2_material = 10596;
        @StringRes
        public static final int abc_font_family_display_3_material = 10597;
        @StringRes
        public static final int abc_font_family_display_4_material = 10598;
        @StringRes
        public static final int abc_font_family_headline_material = 10599;
        @StringRes
        public static final int abc_font_family_menu_material = 10600;
        @StringRes
        public static final int abc_font_family_subhead_material = 10601;
        @StringRes
        public static final int abc_font_family_title_material = 10602;
        @StringRes
        public static final int abc_search_hint = 10603;
        @StringRes
        public static final int abc_searchview_description_clear = 10604;
        @StringRes
        public static final int abc_searchview_description_query = 10605;
        @StringRes
        public static final int abc_searchview_description_search = 10606;
        @StringRes
        public static final int abc_searchview_description_submit = 10607;
        @StringRes
        public static final int abc_searchview_description_voice = 10608;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 10609;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 10610;
        @StringRes
        public static final int abc_toolbar_collapse_description = 10611;
        @StringRes
        public static final int about_URL = 10612;
        @StringRes
        public static final int about_address = 10613;
        @StringRes
        public static final int about_text = 10614;
        @StringRes
        public static final int about_textone = 10615;
        @StringRes
        public static final int about_texttwo = 10616;
        @StringRes
        public static final int about_us_alipay = 10617;
        @StringRes
        public static final int about_us_appdown = 10618;
        @StringRes
        public static final int about_us_taobao = 10619;
        @StringRes
        public static final int about_us_weixin = 10620;
        @StringRes
        public static final int account_info = 10621;
        @StringRes
        public static final int account_with_num = 10622;
        @StringRes
        public static final int accounts_manager = 10623;
        /**
         * Values rise in the ASCII order of the field names, not in case-insensitive order.
         * addPromotion (10624) and addPromotion_attribute (10625) come before add_goods (10626)
         * because 'P' (0x50) sorts before '_' (0x5F). A new field has to follow the same ordering
         * for the values to stay ascending by name.
         */
        @StringRes
        public static final int addPromotion = 10624;
        @StringRes
        public static final int addPromotion_attribute = 10625;
        @StringRes
        public static final int add_goods = 10626;
        @StringRes
        public static final int add_goods_code_rule = 10627;
        @StringRes
        public static final int add_property_sort = 10628;
        @StringRes
        public static final int add_sort = 10629;
        @StringRes
        public static final int add_stock = 10630;
        @StringRes
        public static final int additional_tips = 10631;
        @StringRes
        public static final int address_not_delivery = 10632;
        @StringRes
        public static final int agree = 10633;
        @StringRes
        public static final int agreeandpush = 10634;
        @StringRes
        public static final int ai_delete_img_tips = 10635;
        @StringRes
        public static final int ai_image_delete_cancel = 10636;
        @StringRes
        public static final int ai_image_delete_failed = 10637;
        @StringRes
        public static final int ai_image_delete_ing = 10638;
        @StringRes
        public static final int ai_image_delete_success = 10639;
        @StringRes
        public static final int ai_order_paytime_title = 10640;
        @StringRes
        public static final int ai_recognition_about = 10641;
        @StringRes
        public static final int ai_recognition_add = 10642;
        @StringRes
        public static final int ai_title_tip = 10643;
        @StringRes
        public static final int alipay_setting = 10644;
        @StringRes
        public static final int all_batch = 10645;
        @StringRes
        public static final int all_goods = 10646;
        @StringRes
        public static final int already_reserved = 10647;
        @StringRes
        public static final int already_reserved_by_person = 10648;
        @StringRes
        public static final int already_rush_food = 10649;
        @StringRes
        public static final int already_serve_order = 10650;
        @StringRes
        public static final int android_animations_lib_name = 10651;
        @StringRes
        public static final int app_exit = 10652;
        @StringRes
        public static final int app_name = 10653;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 10654;
        @StringRes
        public static final int apply_for_buy = 10655;
        @StringRes
        public static final int async = 10656;
        @StringRes
        public static final int attribute_count = 10657;
        @StringRes
        public static final int attribute_hint = 10658;
        @StringRes
        public static final int attribute_name = 10659;
        @StringRes
        public static final int attribute_sort = 10660;
        @StringRes
        public static final int auto_clear_table_fail = 10661;
        @StringRes
        public static final int auto_clear_table_success = 10662;
        @StringRes
        public static final int back_money = 10663;
        @StringRes
        public static final int back_password = 10664;
        @StringRes
        public static final int back_password_des = 10665;
        @StringRes
        public static final int back_reason = 10666;
        @StringRes
        public static final int back_reason_des = 10667;
        @StringRes
        public static final int back_ticket = 10668;
        @StringRes
        public static final int backup = 10669;
        @StringRes
        public static final int base_main_deliver = 10670;
        @StringRes
        public static final int base_no_network = 10671;
        @StringRes
        public static final int base_open_scan_success = 10672;
        @StringRes
        public static final int base_sd_card_un_use = 10673;
        @StringRes
        public static final int batch_deletion = 10674;
        @StringRes
        public static final int batch_num = 10675;
        @StringRes
        public static final int batch_replace = 10676;
        @StringRes
        public static final int bind_agreement = 10677;
        @StringRes
        public static final int bind_fws_with_name = 10678;
        @StringRes
        public static final int bind_table_people_num = 10679;
        @StringRes
        public static final int bind_table_sure = 10680;
        @StringRes
        public static final int blendpay_bar = 10681;
        @StringRes
        public static final int bonus = 10682;
        @StringRes
        public static final int bottom_sheet_behavior = 10683;
        @StringRes
        public static final int box_price1 = 10684;
        @StringRes
        public static final int break_print_connect = 10685;
        @StringRes
        public static final int btn_async = 10686;
        @StringRes
        public static final int btn_get_order = 10687;
        @StringRes
        public static final int btn_get_print = 10688;
        @StringRes
        public static final int btn_good_add = 10689;
        @StringRes
        public static final int btn_no = 10690;
        @StringRes
        public static final int btn_property_sort = 10691;
        @StringRes
        public static final int btn_refuse = 10692;
        @StringRes
        public static final int btn_sort_add = 10693;
        @StringRes
        public static final int btn_sync_to_koubei = 10694;
        @StringRes
        public static final int btn_upload_downgraded = 10695;
        @StringRes
        public static final int btn_yes = 10696;
        @StringRes
        public static final int bulk_payment = 10697;
        @StringRes
        public static final int business_setting = 10698;
        @StringRes
        public static final int buy_now = 10699;
        @StringRes
        public static final int buy_type = 10700;
        @StringRes
        public static final int buy_xlh_title = 10701;
        @StringRes
        public static final int calcu_type = 10702;
        @StringRes
        public static final int calcu_weight = 10703;
        @StringRes
        public static final int can_not_copy_empty = 10704;
        @StringRes
        public static final int can_not_integrate_table = 10705;
        @StringRes
        public static final int can_not_null_for_reason = 10706;
        @StringRes
        public static final int can_use_num = 10707;
        @StringRes
        public static final int cancel = 10708;
        @StringRes
        public static final int cancel_batch = 10709;
        @StringRes
        public static final int cancel_member = 10710;
        @StringRes
        public static final int cancel_member_failed = 10711;
        @StringRes
        public static final int cancel_member_success = 10712;
        @StringRes
        public static final int cancel_order_failed = 10713;
        @StringRes
        public static final int cancel_order_failed_tip = 10714;
        @StringRes
        public static final int cancel_order_stat = 10715;
        @StringRes
        public static final int cancel_order_success_tip = 10716;
        /**
         * This field and cancel_order_success_tip above it are two separate constants with
         * different values, 10717 and 10716. The one spelled "success_tip" sorts first because 'c'
         * precedes 'e' at the fourth letter of the last word. Callers must use the exact spelling
         * of the field they mean, since the name is the only way to reach it.
         */
        @StringRes
        public static final int cancel_order_sucess = 10717;
        @StringRes
        public static final int cancel_order_tip = 10718;
        @StringRes
        public static final int cancel_order_warn_tip = 10719;
        @StringRes
        public static final int cash = 10720;
        @StringRes
        public static final int cashier = 10721;
        @StringRes
        public static final int change_discount = 10722;
        @StringRes
        public static final int change_end_date = 10723;
        @StringRes
        public static final int change_shifts = 10724;
        @StringRes
        public static final int change_shifts_des = 10725;
        @StringRes
        public static final int change_start_date = 10726;
        @StringRes
        public static final int character_counter_pattern = 10727;
        @StringRes
        public static final int charge = 10728;
        @StringRes
        public static final int charge_info_single = 10729;
        @StringRes
        public static final int charge_money = 10730;
        @StringRes
        public static final int charge_name = 10731;
        @StringRes
        public static final int charge_number = 10732;
        @StringRes
        public static final int charge_price = 10733;
        @StringRes
        public static final int charge_time = 10734;
        @StringRes
        public static final int charge_tip = 10735;
        @StringRes
        public static final int charge_type = 10736;
        @StringRes
        public static final int check = 10737;
        /**
         * Names like check_code_in_lenght_tips and check_code_lenght_tips are spelled as shown,
         * and every reference must match that spelling. Renaming a field breaks every source file
         * that names it. Classes compiled earlier still hold the inlined number, so they are not
         * affected.
         */
        @StringRes
        public static final int check_code_in_lenght_tips = 10738;
        @StringRes
        public static final int check_code_lenght_tips = 10739;
        @StringRes
        public static final int check_pay_state = 10740;
        @StringRes
        public static final int check_pay_state_cancel = 10741;
        @StringRes
        public static final int check_pay_state_tips = 10742;
        @StringRes
        public static final int choose_add_sort = 10743;
        @StringRes
        public static final int choose_add_sort_prop = 10744;
        @StringRes
        public static final int choose_goods_code_lenght_tips = 10745;
        @StringRes
        public static final int choose_goods_code_rule_tips = 10746;
        @StringRes
        public static final int choose_goods_price_unit_tips = 10747;
        @StringRes
        public static final int choose_goods_type_code_rule_tips = 10748;
        @StringRes
        public static final int choose_none = 10749;
        @StringRes
        public static final int choose_price_code_lenght_tips = 10750;
        @StringRes
        public static final int choose_sort = 10751;
        @StringRes
        public static final int choose_sub_sort = 10752;
        @StringRes
        public static final int clear_credit_detail = 10753;
        @StringRes
        public static final int clear_order = 10754;
        @StringRes
        public static final int clear_table_success = 10755;
        @StringRes
        public static final int click_user = 10756;
        @StringRes
        public static final int close_tip = 10757;
        @StringRes
        public static final int code = 10758;
        @StringRes
        public static final int collect_back_good = 10759;
        @StringRes
        public static final int collect_back_order = 10760;
        @StringRes
        public static final int collect_byBackFood = 10761;
        @StringRes
        public static final int collect_byBackOrder = 10762;
        @StringRes
        public static final int collect_byEstimate = 10763;
        @StringRes
        public static final int collect_byGive = 10764;
        @StringRes
        public static final int collect_byGoodTemporary = 10765;
        @StringRes
        public static final int collect_byInbound = 10766;
        @StringRes
        public static final int collect_byInbound_allCount = 10767;
        @StringRes
        public static final int collect_byInventory = 10768;
        @StringRes
        public static final int collect_byInventory_dqCount = 10769;
        @StringRes
        public static final int collect_byInventory_rkCount = 10770;
        @StringRes
        public static final int collect_byInventory_xsCount = 10771;
        @StringRes
        public static final int collect_byInventory_ykCount = 10772;
        @StringRes
        public static final int collect_byLatch = 10773;
        @StringRes
        public static final int collect_byLatch_goods = 10774;
        @StringRes
        public static final int collect_byLatch_stye = 10775;
        @StringRes
        public static final int collect_byOutOrder = 10776;
        @StringRes
        public static final int collect_byProp = 10777;
        @StringRes
        public static final int collect_bySpecification = 10778;
        @StringRes
        public static final int collect_byTime = 10779;
        @StringRes
        public static final int collect_categories = 10780;
        /**
         * Last string constant. The next free number after it would be 10782, which stays well
         * below the first style value at 15629, so the two nested classes cannot share a number.
         */
        @StringRes
        public static final int collect_credit = 10781;
    }

    /**
     * 131 style constants run from 15629 to 15759 (15759 - 15629 + 1 = 131), also one apart with
     * no gaps or repeats. Their range does not overlap the string range, so an int taken from one
     * class never equals a field of the other.
     */
    public static final class style {

        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 15629;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 15630;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 15631;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 15632;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 15633;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 15634;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 15635;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 15636;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 15637;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 15638;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 15639;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 15640;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 15641;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 15642;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 15643;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 15644;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 15645;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 15646;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 15647;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 15648;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 15649;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 15650;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 15651;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 15652;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 15653;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 15654;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 15655;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 15656;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 15657;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 15658;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 15659;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 15660;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 15661;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 15662;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 15663;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 15664;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 15665;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 15666;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 15667;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 15668;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 15669;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 15670;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 15671;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 15672;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 15673;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 15674;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 15675;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 15676;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 15677;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 15678;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 15679;
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 15680;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 15681;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 15682;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 15683;
        @StyleRes
        public static final int Widget_Design_CoordinatorLayout = 15684;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 15685;
        @StyleRes
        public static final int Widget_Design_NavigationView = 15686;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 15687;
        @StyleRes
        public static final int Widget_Design_Snackbar = 15688;
        @StyleRes
        public static final int Widget_Design_TabLayout = 15689;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 15690;
        @StyleRes
        public static final int Widget_Support_CoordinatorLayout = 15691;
        /**
         * The lower-case names start here, at 15692, right after Widget_Support_CoordinatorLayout
         * at 15691. In ASCII every upper-case initial sorts before every lower-case one, so all
         * Widget_ fields come first.
         */
        @StyleRes
        public static final int addRadioButtonStyle = 15692;
        @StyleRes
        public static final int bar_group = 15693;
        @StyleRes
        public static final int base_back_text = 15694;
        @StyleRes
        public static final int base_bg_dialog_title = 15695;
        @StyleRes
        public static final int base_bg_title = 15696;
        @StyleRes
        public static final int base_dialog_payback = 15697;
        @StyleRes
        public static final int base_grey_btn = 15698;
        @StyleRes
        public static final int base_text_32 = 15699;
        @StyleRes
        public static final int base_text_34 = 15700;
        @StyleRes
        public static final int base_text_36 = 15701;
        @StyleRes
        public static final int base_title_text = 15702;
        @StyleRes
        public static final int base_yellow_btn = 15703;
        @StyleRes
        public static final int btn_reserve_top = 15704;
        @StyleRes
        public static final int common_choose_input = 15705;
        @StyleRes
        public static final int common_dialog = 15706;
        @StyleRes
        public static final int common_one_text_dialog = 15707;
        @StyleRes
        public static final int dialog = 15708;
        @StyleRes
        public static final int dialog_black = 15709;
        @StyleRes
        public static final int dialog_payback = 15710;
        @StyleRes
        public static final int dialog_text = 15711;
        @StyleRes
        public static final int dish_pay_keyboard_item = 15712;
        @StyleRes
        public static final int divider_h = 15713;
        @StyleRes
        public static final int goods_manger_title = 15714;
        @StyleRes
        public static final int koubei_detail_lrtext = 15715;
        @StyleRes
        public static final int koubei_detail_lrtext2 = 15716;
        @StyleRes
        public static final int koubei_order_list_lrtext = 15717;
        @StyleRes
        public static final int loading_dialog = 15718;
        @StyleRes
        public static final int login_dialog = 15719;
        @StyleRes
        public static final int login_dialog_base = 15720;
        @StyleRes
        public static final int member_bing_et_small = 15721;
        @StyleRes
        public static final int member_checkbox = 15722;
        @StyleRes
        public static final int member_et = 15723;
        @StyleRes
        public static final int report_check_bigtext = 15724;
        @StyleRes
        public static final int reserve_fix_item = 15725;
        @StyleRes
        public static final int reserve_fix_item_RadioGroup = 15726;
        @StyleRes
        public static final int reserve_fix_item_edittext = 15727;
        @StyleRes
        public static final int reserve_fix_item_text = 15728;
        @StyleRes
        public static final int reserve_fix_item_text_common = 15729;
        @StyleRes
        public static final int reserve_history_item_text = 15730;
        @StyleRes
        public static final int reserve_list_text = 15731;
        @StyleRes
        public static final int reserve_list_text_helper = 15732;
        @StyleRes
        public static final int reserve_list_text_notes = 15733;
        @StyleRes
        public static final int reserve_num_keyboard = 15734;
        @StyleRes
        public static final int reserve_num_keyboard_base = 15735;
        @StyleRes
        public static final int reserve_text = 15736;
        @StyleRes
        public static final int reserve_text_common = 15737;
        @StyleRes
        public static final int reserve_text_p12 = 15738;
        /**
         * search_Login_styles sorts after reserve_text_p12 and before search_keyboard_key. The
         * capital 'L' in the second word sorts before 'k', which places it first among the search_
         * fields.
         */
        @StyleRes
        public static final int search_Login_styles = 15739;
        @StyleRes
        public static final int search_keyboard_key = 15740;
        @StyleRes
        public static final int search_keyboard_key_sub = 15741;
        @StyleRes
        public static final int search_keyboard_line_horizontal = 15742;
        @StyleRes
        public static final int search_keyboard_line_vertical = 15743;
        @StyleRes
        public static final int shift_item = 15744;
        @StyleRes
        public static final int statistic_list_text = 15745;
        @StyleRes
        public static final int stock_bar_text = 15746;
        @StyleRes
        public static final int table_operation_text = 15747;
        @StyleRes
        public static final int text_yes_no = 15748;
        @StyleRes
        public static final int transcutestyle = 15749;
        @StyleRes
        public static final int turn_on = 15750;
        @StyleRes
        public static final int turn_on_or_off = 15751;
        @StyleRes
        public static final int turn_on_or_off_txt = 15752;
        @StyleRes
        public static final int ucrop_ImageViewWidgetIcon = 15753;
        @StyleRes
        public static final int ucrop_TextViewCropAspectRatio = 15754;
        @StyleRes
        public static final int ucrop_TextViewWidgetText = 15755;
        @StyleRes
        public static final int ucrop_WrapperIconState = 15756;
        @StyleRes
        public static final int ucrop_WrapperRotateButton = 15757;
        @StyleRes
        public static final int updateDialogStyle = 15758;
        /**
         * Last style constant. Adding a field anywhere except at the end of its ASCII position
         * shifts the values of every field after it. Any class holding the old inlined numbers
         * then has to be recompiled to stay in step.
         */
        @StyleRes
        public static final int view_null_h = 15759;
    }
}
