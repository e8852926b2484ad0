package com.ixdenex.base;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/*
 * Nested classes that hold resource identifier constants for layouts, integers, ids and drawables.
 */
public final class R2 {
    /**
     * Each field here is a static final int set from a literal, so it is a compile-time constant.
     * That lets it serve as a switch case label or an annotation argument. It also means javac
     * copies the number into every class that reads it, so changing a value here does not reach
     * callers until they are recompiled. The drawable constants run from 5111 to 5124, fourteen
     * values, each one higher than the name before it.
     */
    public static final class drawable {
        /**
         * DrawableRes lets lint flag one of these numbers passed where a layout, id or other
         * resource kind is expected. The matching annotations in the other nested classes do the
         * same for their kinds.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 5111;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 5112;
        @DrawableRes
        public static final int abc_btn_borderless_material = 5113;
        @DrawableRes
        public static final int abc_btn_check_material = 5114;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 5115;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 5116;
        @DrawableRes
        public static final int abc_btn_colored_material = 5117;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 5118;
        @DrawableRes
        public static final int abc_btn_radio_material = 5119;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 5120;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 5121;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 5122;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 5123;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 5124;
    }

    /**
     * The id constants run from 5631 to 5881, which is 251 values. They rise by one in the ASCII
     * order of their names, so every name starting with an uppercase letter comes before action0.
     * Keeping that order means a name added in the middle would shift every later value by one.
     */
    public static final class id {
        /**
         * Java names are case-sensitive, so BOTH, LEFT, RIGHT, TOP, BOTTOM and NONE are separate
         * fields from the lowercase left, right, top, bottom and none below. Each has its own
         * value, for example LEFT is 5635 and left is 5742. Picking the wrong case still compiles
         * but refers to a different id.
         */
        @IdRes
        public static final int BOTH = 5631;
        @IdRes
        public static final int BOTTOM = 5632;
        @IdRes
        public static final int FixedBehind = 5633;
        @IdRes
        public static final int FixedFront = 5634;
        @IdRes
        public static final int LEFT = 5635;
        @IdRes
        public static final int MatchLayout = 5636;
        /**
         * NONE is 5637 and none is 5760. Code that compares against one will not match the other.
         */
        @IdRes
        public static final int NONE = 5637;
        @IdRes
        public static final int RIGHT = 5638;
        @IdRes
        public static final int SELECT = 5639;
        @IdRes
        public static final int Scale = 5640;
        @IdRes
        public static final int TOP = 5641;
        @IdRes
        public static final int Translate = 5642;
        @IdRes
        public static final int action0 = 5643;
        @IdRes
        public static final int action_bar = 5644;
        @IdRes
        public static final int action_bar_activity_content = 5645;
        @IdRes
        public static final int action_bar_container = 5646;
        @IdRes
        public static final int action_bar_root = 5647;
        @IdRes
        public static final int action_bar_spinner = 5648;
        @IdRes
        public static final int action_bar_subtitle = 5649;
        @IdRes
        public static final int action_bar_title = 5650;
        @IdRes
        public static final int action_container = 5651;
        @IdRes
        public static final int action_context_bar = 5652;
        @IdRes
        public static final int action_divider = 5653;
        @IdRes
        public static final int action_image = 5654;
        @IdRes
        public static final int action_menu_divider = 5655;
        @IdRes
        public static final int action_menu_presenter = 5656;
        @IdRes
        public static final int action_mode_bar = 5657;
        @IdRes
        public static final int action_mode_bar_stub = 5658;
        @IdRes
        public static final int action_mode_close_button = 5659;
        @IdRes
        public static final int action_text = 5660;
        @IdRes
        public static final int actions = 5661;
        @IdRes
        public static final int activity_chooser_view_content = 5662;
        @IdRes
        public static final int add = 5663;
        @IdRes
        public static final int alertTitle = 5664;
        @IdRes
        public static final int async = 5665;
        @IdRes
        public static final int auto = 5666;
        @IdRes
        public static final int barrier = 5667;
        @IdRes
        public static final int baseline = 5668;
        @IdRes
        public static final int blocking = 5669;
        @IdRes
        public static final int bottom = 5670;
        /**
         * The ten digit keys are consecutive, so digit d maps to 5671 + d. For example,
         * btn_key_7_base is 5671 + 7 = 5678. This holds only while no other name sorts between
         * btn_key_0_base and btn_key_9_base.
         */
        @IdRes
        public static final int btn_key_0_base = 5671;
        @IdRes
        public static final int btn_key_1_base = 5672;
        @IdRes
        public static final int btn_key_2_base = 5673;
        @IdRes
        public static final int btn_key_3_base = 5674;
        @IdRes
        public static final int btn_key_4_base = 5675;
        @IdRes
        public static final int btn_key_5_base = 5676;
        @IdRes
        public static final int btn_key_6_base = 5677;
        @IdRes
        public static final int btn_key_7_base = 5678;
        @IdRes
        public static final int btn_key_8_base = 5679;
        @IdRes
        public static final int btn_key_9_base = 5680;
        /**
         * The delete and point keys follow the digits directly, at 5681 and 5682. They are not
         * part of the 5671 + d pattern.
         */
        @IdRes
        public static final int btn_key_delete_base = 5681;
        @IdRes
        public static final int btn_key_point_base = 5682;
        @IdRes
        public static final int buttonPanel = 5683;
        @IdRes
        public static final int cancel_action = 5684;
        @IdRes
        public static final int center = 5685;
        @IdRes
        public static final int chains = 5686;
        @IdRes
        public static final int checkbox = 5687;
        @IdRes
        public static final int chronometer = 5688;
        @IdRes
        public static final int column = 5689;
        @IdRes
        public static final int column_reverse = 5690;
        @IdRes
        public static final int container = 5691;
        @IdRes
        public static final int contentPanel = 5692;
        @IdRes
        public static final int coordinator = 5693;
        @IdRes
        public static final int custom = 5694;
        @IdRes
        public static final int customPanel = 5695;
        @IdRes
        public static final int decor_content_parent = 5696;
        @IdRes
        public static final int default_activity_button = 5697;
        @IdRes
        public static final int design_bottom_sheet = 5698;
        /**
         * The same name also exists in layout with the value 5936. Write it as
         * R2.id.design_menu_item_action_area or R2.layout.design_menu_item_action_area so the
         * intended kind is clear, because the two numbers differ.
         */
        @IdRes
        public static final int design_menu_item_action_area = 5699;
        @IdRes
        public static final int design_menu_item_action_area_stub = 5700;
        @IdRes
        public static final int design_menu_item_text = 5701;
        @IdRes
        public static final int design_navigation_view = 5702;
        @IdRes
        public static final int dialog_loading_view = 5703;
        @IdRes
        public static final int dialog_view_bg = 5704;
        @IdRes
        public static final int dialog_window_background = 5705;
        @IdRes
        public static final int dimensions = 5706;
        @IdRes
        public static final int direct = 5707;
        @IdRes
        public static final int edit_query = 5708;
        @IdRes
        public static final int end = 5709;
        @IdRes
        public static final int end_padder = 5710;
        @IdRes
        public static final int expand_activities_button = 5711;
        @IdRes
        public static final int expanded_menu = 5712;
        @IdRes
        public static final int fill = 5713;
        @IdRes
        public static final int fixed = 5714;
        @IdRes
        public static final int flex_end = 5715;
        @IdRes
        public static final int flex_start = 5716;
        @IdRes
        public static final int forever = 5717;
        @IdRes
        public static final int ghost_view = 5718;
        @IdRes
        public static final int gone = 5719;
        @IdRes
        public static final int gv_data = 5720;
        @IdRes
        public static final int home = 5721;
        @IdRes
        public static final int horizontal = 5722;
        @IdRes
        public static final int icon = 5723;
        @IdRes
        public static final int icon_group = 5724;
        @IdRes
        public static final int image = 5725;
        @IdRes
        public static final int imageStatus = 5726;
        @IdRes
        public static final int info = 5727;
        @IdRes
        public static final int invisible = 5728;
        @IdRes
        public static final int italic = 5729;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 5730;
        @IdRes
        public static final int iv_back = 5731;
        @IdRes
        public static final int iv_close = 5732;
        @IdRes
        public static final int iv_left = 5733;
        @IdRes
        public static final int iv_left_double = 5734;
        @IdRes
        public static final int iv_msg_icon = 5735;
        @IdRes
        public static final int iv_right = 5736;
        @IdRes
        public static final int iv_right_double = 5737;
        @IdRes
        public static final int iv_tab_icon = 5738;
        @IdRes
        public static final int iv_tip = 5739;
        @IdRes
        public static final int keyboard_view = 5740;
        @IdRes
        public static final int largeLabel = 5741;
        @IdRes
        public static final int left = 5742;
        @IdRes
        public static final int line = 5743;
        @IdRes
        public static final int line1 = 5744;
        @IdRes
        public static final int line3 = 5745;
        @IdRes
        public static final int listMode = 5746;
        @IdRes
        public static final int list_item = 5747;
        @IdRes
        public static final int ll_close = 5748;
        @IdRes
        public static final int ll_full_small = 5749;
        @IdRes
        public static final int ll_tap = 5750;
        @IdRes
        public static final int ll_top = 5751;
        @IdRes
        public static final int ll_view_line = 5752;
        @IdRes
        public static final int ll_week = 5753;
        @IdRes
        public static final int masked = 5754;
        @IdRes
        public static final int media_actions = 5755;
        @IdRes
        public static final int message = 5756;
        @IdRes
        public static final int mini = 5757;
        @IdRes
        public static final int multiply = 5758;
        @IdRes
        public static final int navigation_header_container = 5759;
        @IdRes
        public static final int none = 5760;
        @IdRes
        public static final int normal = 5761;
        @IdRes
        public static final int notification_background = 5762;
        @IdRes
        public static final int notification_main_column = 5763;
        @IdRes
        public static final int notification_main_column_container = 5764;
        @IdRes
        public static final int nowrap = 5765;
        @IdRes
        public static final int packed = 5766;
        @IdRes
        public static final int parallax = 5767;
        @IdRes
        public static final int parent = 5768;
        @IdRes
        public static final int parentPanel = 5769;
        @IdRes
        public static final int parent_matrix = 5770;
        @IdRes
        public static final int pb_login = 5771;
        @IdRes
        public static final int percent = 5772;
        @IdRes
        public static final int pin = 5773;
        @IdRes
        public static final int progressBar = 5774;
        @IdRes
        public static final int progress_circular = 5775;
        @IdRes
        public static final int progress_horizontal = 5776;
        @IdRes
        public static final int radio = 5777;
        @IdRes
        public static final int recycle_view = 5778;
        @IdRes
        public static final int right = 5779;
        @IdRes
        public static final int right_icon = 5780;
        @IdRes
        public static final int right_side = 5781;
        @IdRes
        public static final int rl_close = 5782;
        @IdRes
        public static final int rl_common = 5783;
        @IdRes
        public static final int rl_right_custom = 5784;
        @IdRes
        public static final int row = 5785;
        @IdRes
        public static final int row_reverse = 5786;
        @IdRes
        public static final int rtv_msg_tip = 5787;
        @IdRes
        public static final int save_image_matrix = 5788;
        @IdRes
        public static final int save_non_transition_alpha = 5789;
        @IdRes
        public static final int save_scale_type = 5790;
        @IdRes
        public static final int screen = 5791;
        @IdRes
        public static final int scrollIndicatorDown = 5792;
        @IdRes
        public static final int scrollIndicatorUp = 5793;
        @IdRes
        public static final int scrollView = 5794;
        @IdRes
        public static final int scrollable = 5795;
        @IdRes
        public static final int search_badge = 5796;
        @IdRes
        public static final int search_bar = 5797;
        @IdRes
        public static final int search_button = 5798;
        @IdRes
        public static final int search_close_btn = 5799;
        @IdRes
        public static final int search_edit_frame = 5800;
        @IdRes
        public static final int search_go_btn = 5801;
        @IdRes
        public static final int search_mag_icon = 5802;
        @IdRes
        public static final int search_plate = 5803;
        @IdRes
        public static final int search_src_text = 5804;
        @IdRes
        public static final int search_voice_btn = 5805;
        @IdRes
        public static final int select_cb = 5806;
        @IdRes
        public static final int select_dialog_listview = 5807;
        @IdRes
        public static final int shortcut = 5808;
        @IdRes
        public static final int smallLabel = 5809;
        @IdRes
        public static final int snackbar_action = 5810;
        @IdRes
        public static final int snackbar_text = 5811;
        @IdRes
        public static final int space_around = 5812;
        @IdRes
        public static final int space_between = 5813;
        @IdRes
        public static final int space_evenly = 5814;
        @IdRes
        public static final int spacer = 5815;
        @IdRes
        public static final int split_action_bar = 5816;
        @IdRes
        public static final int spread = 5817;
        @IdRes
        public static final int spread_inside = 5818;
        @IdRes
        public static final int src_atop = 5819;
        @IdRes
        public static final int src_in = 5820;
        @IdRes
        public static final int src_over = 5821;
        @IdRes
        public static final int srl_classics_arrow = 5822;
        @IdRes
        public static final int srl_classics_center = 5823;
        @IdRes
        public static final int srl_classics_progress = 5824;
        @IdRes
        public static final int srl_classics_title = 5825;
        @IdRes
        public static final int srl_classics_update = 5826;
        @IdRes
        public static final int standard = 5827;
        @IdRes
        public static final int start = 5828;
        @IdRes
        public static final int status_bar_latest_event_content = 5829;
        @IdRes
        public static final int stretch = 5830;
        @IdRes
        public static final int submenuarrow = 5831;
        @IdRes
        public static final int submit_area = 5832;
        @IdRes
        public static final int tabMode = 5833;
        @IdRes
        public static final int table_data_view = 5834;
        @IdRes
        public static final int table_header_view = 5835;
        @IdRes
        public static final int tag_transition_group = 5836;
        @IdRes
        public static final int text = 5837;
        @IdRes
        public static final int text2 = 5838;
        @IdRes
        public static final int textSpacerNoButtons = 5839;
        @IdRes
        public static final int textSpacerNoTitle = 5840;
        @IdRes
        public static final int text_input_password_toggle = 5841;
        @IdRes
        public static final int textinput_counter = 5842;
        @IdRes
        public static final int textinput_error = 5843;
        @IdRes
        public static final int time = 5844;
        @IdRes
        public static final int tip = 5845;
        @IdRes
        public static final int title = 5846;
        @IdRes
        public static final int titleDividerNoCustom = 5847;
        @IdRes
        public static final int title_template = 5848;
        @IdRes
        public static final int tl_title = 5849;
        @IdRes
        public static final int top = 5850;
        @IdRes
        public static final int topPanel = 5851;
        @IdRes
        public static final int touch_outside = 5852;
        @IdRes
        public static final int transition_current_scene = 5853;
        @IdRes
        public static final int transition_layout_save = 5854;
        @IdRes
        public static final int transition_position = 5855;
        @IdRes
        public static final int transition_scene_layoutid_cache = 5856;
        @IdRes
        public static final int transition_transform = 5857;
        @IdRes
        public static final int tv = 5858;
        @IdRes
        public static final int tvShow = 5859;
        @IdRes
        public static final int tv_back_base = 5860;
        @IdRes
        public static final int tv_cancel = 5861;
        @IdRes
        public static final int tv_close = 5862;
        @IdRes
        public static final int tv_confirm = 5863;
        @IdRes
        public static final int tv_describtion = 5864;
        @IdRes
        public static final int tv_full_small = 5865;
        @IdRes
        public static final int tv_name = 5866;
        @IdRes
        public static final int tv_tab_title = 5867;
        @IdRes
        public static final int tv_tell = 5868;
        @IdRes
        public static final int tv_title = 5869;
        @IdRes
        public static final int tv_title_base = 5870;
        @IdRes
        public static final int tv_toast_msg = 5871;
        @IdRes
        public static final int uniform = 5872;
        @IdRes
        public static final int up = 5873;
        @IdRes
        public static final int vertical = 5874;
        @IdRes
        public static final int view_line = 5875;
        @IdRes
        public static final int view_offset_helper = 5876;
        @IdRes
        public static final int visible = 5877;
        @IdRes
        public static final int window_layout = 5878;
        @IdRes
        public static final int wrap = 5879;
        @IdRes
        public static final int wrap_content = 5880;
        @IdRes
        public static final int wrap_reverse = 5881;
    }

    /**
     * The integer constants run from 5882 to 5891, ten values. They start right after the last id
     * value, 5881, so no number here repeats one used in id.
     */
    public static final class integer {
        /**
         * Each field holds the identifier of an integer resource, not the integer itself.
         * abc_config_activityDefaultDur being 5882 says nothing about a duration of 5882. The real
         * value has to be read through the resource system using this identifier.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 5882;
        @IntegerRes
        public static final int abc_config_activityShortDur = 5883;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 5884;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 5885;
        @IntegerRes
        public static final int cancel_button_image_alpha = 5886;
        @IntegerRes
        public static final int config_tooltipAnimTime = 5887;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 5888;
        @IntegerRes
        public static final int hide_password_duration = 5889;
        @IntegerRes
        public static final int show_password_duration = 5890;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 5891;
    }

    /**
     * The layout constants run from 5892 to 5978, which is 87 values. They start right after the
     * last integer value, 5891, and follow the same one-step ASCII name order as the other nested
     * classes.
     */
    public static final class layout {
        @LayoutRes
        public static final int abc_action_bar_title_item = 5892;
        @LayoutRes
        public static final int abc_action_bar_up_container = 5893;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 5894;
        @LayoutRes
        public static final int abc_action_menu_layout = 5895;
        @LayoutRes
        public static final int abc_action_mode_bar = 5896;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 5897;
        @LayoutRes
        public static final int abc_activity_chooser_view = 5898;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 5899;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 5900;
        @LayoutRes
        public static final int abc_alert_dialog_material = 5901;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 5902;
        @LayoutRes
        public static final int abc_dialog_title_material = 5903;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 5904;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 5905;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 5906;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 5907;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 5908;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 5909;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 5910;
        @LayoutRes
        public static final int abc_screen_content_include = 5911;
        @LayoutRes
        public static final int abc_screen_simple = 5912;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 5913;
        @LayoutRes
        public static final int abc_screen_toolbar = 5914;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 5915;
        @LayoutRes
        public static final int abc_search_view = 5916;
        @LayoutRes
        public static final int abc_select_dialog_material = 5917;
        @LayoutRes
        public static final int abc_tooltip = 5918;
        @LayoutRes
        public static final int activity_common = 5919;
        @LayoutRes
        public static final int activity_resource = 5920;
        @LayoutRes
        public static final int activity_transparent = 5921;
        @LayoutRes
        public static final int base_item_date_tv = 5922;
        @LayoutRes
        public static final int base_title_dialog_layout = 5923;
        @LayoutRes
        public static final int base_title_layout = 5924;
        @LayoutRes
        public static final int common_1px_d9d9d9_horizontal_line = 5925;
        @LayoutRes
        public static final int common_1px_horizontal_line = 5926;
        @LayoutRes
        public static final int common_1px_vertical_line = 5927;
        @LayoutRes
        public static final int common_2px_line = 5928;
        @LayoutRes
        public static final int common_drop_down_dialog = 5929;
        @LayoutRes
        public static final int design_bottom_navigation_item = 5930;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 5931;
        @LayoutRes
        public static final int design_layout_snackbar = 5932;
        @LayoutRes
        public static final int design_layout_snackbar_include = 5933;
        @LayoutRes
        public static final int design_layout_tab_icon = 5934;
        @LayoutRes
        public static final int design_layout_tab_text = 5935;
        /**
         * This shares its name with id.design_menu_item_action_area, which is 5699. This one is
         * 5936, so the enclosing class decides which number a reference gets.
         */
        @LayoutRes
        public static final int design_menu_item_action_area = 5936;
        @LayoutRes
        public static final int design_navigation_item = 5937;
        @LayoutRes
        public static final int design_navigation_item_header = 5938;
        @LayoutRes
        public static final int design_navigation_item_separator = 5939;
        @LayoutRes
        public static final int design_navigation_item_subheader = 5940;
        @LayoutRes
        public static final int design_navigation_menu = 5941;
        @LayoutRes
        public static final int design_navigation_menu_item = 5942;
        @LayoutRes
        public static final int design_text_input_password_icon = 5943;
        @LayoutRes
        public static final int dialog_date_pick = 5944;
        @LayoutRes
        public static final int dialog_loading_white = 5945;
        @LayoutRes
        public static final int dialog_login = 5946;
        @LayoutRes
        public static final int dialog_progress_base = 5947;
        @LayoutRes
        public static final int float_full_window = 5948;
        @LayoutRes
        public static final int include_num_keyboard_base = 5949;
        @LayoutRes
        public static final int key_preview_layout = 5950;
        @LayoutRes
        public static final int layout_common_dialog_title = 5951;
        @LayoutRes
        public static final int layout_common_one_text_dialog = 5952;
        @LayoutRes
        public static final int layout_common_select_dialog = 5953;
        @LayoutRes
        public static final int layout_dialog_common_title = 5954;
        @LayoutRes
        public static final int layout_tab_top = 5955;
        @LayoutRes
        public static final int layout_toast_msg = 5956;
        @LayoutRes
        public static final int mn_status_dialog_layout = 5957;
        @LayoutRes
        public static final int notification_action = 5958;
        @LayoutRes
        public static final int notification_action_tombstone = 5959;
        @LayoutRes
        public static final int notification_media_action = 5960;
        @LayoutRes
        public static final int notification_media_cancel_action = 5961;
        @LayoutRes
        public static final int notification_template_big_media = 5962;
        @LayoutRes
        public static final int notification_template_big_media_custom = 5963;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 5964;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 5965;
        @LayoutRes
        public static final int notification_template_custom_big = 5966;
        @LayoutRes
        public static final int notification_template_icon_group = 5967;
        @LayoutRes
        public static final int notification_template_lines_media = 5968;
        @LayoutRes
        public static final int notification_template_media = 5969;
        @LayoutRes
        public static final int notification_template_media_custom = 5970;
        @LayoutRes
        public static final int notification_template_part_chronometer = 5971;
        @LayoutRes
        public static final int notification_template_part_time = 5972;
        @LayoutRes
        public static final int select_dialog_item_material = 5973;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 5974;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 5975;
        @LayoutRes
        public static final int srl_classics_footer = 5976;
        @LayoutRes
        public static final int srl_classics_header = 5977;
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 5978;
    }
}
