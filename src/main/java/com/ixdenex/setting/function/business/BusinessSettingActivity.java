/*
 * Shows a screen of business-setting switches and keeps each switch, its stored value and the rest
 * of the app in step. updateView paints every switch from BaseApp's setting lookups or from
 * SharedPreferences. setStyleByStatus marks the view selected and stores the same boolean in its
 * tag; click later reads that tag as the current state and writes the opposite. A toggle is saved
 * in one of three ways. Local switches go through updateBusinessSetting (in-memory map, then
 * database on an IO thread, then EventBus notices). Two switches live only in SharedPreferences.
 * Cloud switches first go to the server through modifyCloudSetting or setWaiMaiStatus and change
 * locally only after the server call and a detail refetch succeed.
 */
package com.ixdenex.setting.function.business;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.setting.module.widget.MessageDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.api.transformer.MachineDetailTransformer;
import com.ixdenex.tablet.api.transformer.ShopperDetailTransformer;
import com.ixdenex.tablet.base.app.SuperApplication;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.service.UsbOtgService;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

import static com.ixdenex.base.common.utils.BusinessSettingHelp.BusinessSettingEnum.*;

/**
 * 业务设置
 */

public class BusinessSettingActivity extends BaseActivity {

    /**
     * Every view in the click list must carry a Boolean tag before it is tapped, because click
     * unboxes view.getTag() for all ids, including the back button and the rows that only open
     * other screens.
     */
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_erase_set)
    RelativeLayout layoutEraseSet;
    @BindView(R.id.tv_goods_prices_change)
    TextView tv_goods_prices_change;//	售卖价修改开关
    @BindView(R.id.tv_good_temporary)
    TextView tv_good_temporary;
    @BindView(R.id.tv_sort_setting)
    TextView tv_sort_setting;
    @BindView(R.id.layout_sort_show)
    RelativeLayout layout_sort_show;
    @BindView(R.id.layout_weight_goods_show)
    RelativeLayout layout_weight_goods_show;
    @BindView(R.id.tv_weight_gooods_setting)
    TextView tv_weight_gooods_setting;//称重商品取整设置
    @BindView(R.id.tv_brand_num_switch)
    TextView tv_brand_num_switch;
    @BindView(R.id.tv_force_brand_num_switch)
    TextView tv_force_brand_num_switch;//强制收取桌台费开关
    @BindView(R.id.tv_open_handover)
    TextView tvOpenHandover;//开启交班
    @BindView(R.id.tv_open_lock_table)
    TextView tv_open_lock_table;//预订单锁台
    @BindView(R.id.tv_open_sync_lock)
    TextView tv_open_sync_lock;//是否开启微信点餐加锁
    @BindView(R.id.tv_open_safety_card)
    TextView tv_open_safety_card;//是否开启保险卡绑定
    @BindView(R.id.tv_open_sync_printer)
    TextView tv_open_sync_printer;//允许微信加锁上传打印机
    @BindView(R.id.tv_mix_pay)
    TextView tvMixPay;//开启混合支付
    @BindView(R.id.tv_back_reason)
    TextView tv_back_reason;//退单是否有理由
    @BindView(R.id.tv_back_password)
    TextView tv_back_password;//退单是否需要密码
    @BindView(R.id.tv_shuxing_dazhe)
    TextView tv_shuxing_dazhe;//属性打折
    @BindView(R.id.tv_has_shipping_fee)
    TextView tv_has_shipping_fee;//	是否有配送费
    @BindView(R.id.tv_printer_single_splite)
    TextView tv_printer_single_splite;//开启拒餐单打印是否拆分单独打印
    @BindView(R.id.tv_enable_choose_table_opener)
    TextView tvEnableChooseTableOpener;
    @BindView(R.id.tv_enable_choose_diancanyuan)
    TextView tvEnableChooseDiancanyuan;
    @BindView(R.id.rl_discount_set)
    RelativeLayout rlDiscountSet;
    @BindView(R.id.tv_open_finance_adjustment)
    TextView tv_open_finance_adjustment;//是否开启财务调账
    @BindView(R.id.tv_goods_image_model)
    TextView tvGoodsImageModel;//菜品图模式
    @BindView(R.id.tv_call_num_model)
    TextView tvCallNumModel;//商品叫号
    @BindView(R.id.tv_enable_show_machine)
    TextView tv_enable_show_machine;
    @BindView(R.id.tv_otg)
    TextView tvOtg;
    @BindView(R.id.tv_cloud_calc)
    TextView tv_cloud_calc;//云端计算（是指单品结账，是否需要先从云端计算完价格，再进行结账）
    @BindView(R.id.tv_meituan)
    TextView mTvMeituan;
    @BindView(R.id.tv_eleme)
    TextView mTvEleme;
    /**
     * Holds whichever loading dialog was created last; each server request replaces it and hands
     * the new one to its subscriber.
     */
    private Dialog mLoadingDialog;
    /**
     * Read once when the activity object is built; supplies the shopper and machine ids for the
     * detail refetches and the second-screen refresh.
     */
    private ConfigXml configXml = BaseApp.getInstance().getConfigXml();//配置文件
    /**
     * Created lazily by showDialog and kept, so later calls reuse the same instance.
     */
    MessageDialog messageDialog = null;
    /**
     * Assigned in updateView and read by the sort and weight label methods and by
     * updateBusinessSetting, so updateView must run before any of them.
     */
    private Map<String, BusinessSetting> businessSettingMap;

    /**
     * Runs the setting lookups one by one and paints each switch; rows without an on/off state get
     * a true tag only so that click can unbox their tag.
     */
    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.business_setting));
        // The back row is a click target too; without this tag, click would unbox null and throw
        // before reaching finish.
        llActivityBack.setTag(true);
        // Must come before setTvSortSetting and setTvWeightGoodsSetting below, which both read
        // this map.
        businessSettingMap = BaseApp.getInstance().getBusinessSettingMap();

        boolean businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(SHOW_CHANGE_PRICE.getValue());
        setStyleByStatus(tv_goods_prices_change, businessSettingIsOpen);

        // These two rows only open other screens, but click still casts their tag to boolean, so
        // they need a non-null tag.
        layoutEraseSet.setTag(true);
        rlDiscountSet.setTag(true);
        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(GOOD_TEMPORARY.getValue());
        setStyleByStatus(tv_good_temporary, businessSettingIsOpen);
        setTvSortSetting();
        setTvWeightGoodsSetting();

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(OFFLINE_TABLENUM_SWITCH.getValue());
        setStyleByStatus(tv_brand_num_switch, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(OFFLINE_TABLENUM_ISOPEN.getValue());
        setStyleByStatus(tv_force_brand_num_switch, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_OPEN_HANDOVER.getValue());
        setStyleByStatus(tvOpenHandover, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(PRE_ORDER_LOCK_TABLE.getValue());
        setStyleByStatus(tv_open_lock_table, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(FINANCE_ADJUSTMENT_SWITCH.getValue());
        setStyleByStatus(tv_open_finance_adjustment, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_OPEN_ORDER_LOCK.getValue());
        setStyleByStatus(tv_open_sync_lock, businessSettingIsOpen);

        // The safety-card switch lives only in SharedPreferences under this literal key, defaults
        // to off, and never goes through the business-setting map.
        boolean isSafetyCardOpen = SpUtil.getBoolean("is_open_safety_card", false);
        setStyleByStatus(tv_open_safety_card, isSafetyCardOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_OPEN_PRINTER_UPLOAD.getValue());
        setStyleByStatus(tv_open_sync_printer, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_OPEN_MIX_PAY.getValue());
        setStyleByStatus(tvMixPay, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(CTR_HAS_BACK_REASON.getValue());
        setStyleByStatus(tv_back_reason, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(CTR_IS_BILL_PAY_PWD.getValue());
        setStyleByStatus(tv_back_password, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_GOODS_PROP_DISCOUNT.getValue());
        setStyleByStatus(tv_shuxing_dazhe, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(OFFLINE_HAS_SHIPPING_FEE.getValue());
        setStyleByStatus(tv_has_shipping_fee, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue());
        setStyleByStatus(tv_printer_single_splite, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_ENABLE_SHOW_NORMAL_MACHINE_DATA.getValue());
        setStyleByStatus(tv_enable_show_machine, businessSettingIsOpen);

        // 云端计算开关保存在本地SP中，不走业务设置
        boolean isCloudCalcOpen = SpUtil.getBoolean(IS_OPEN_CLOUD_CALC.getValue(), false);
        setStyleByStatus(tv_cloud_calc, isCloudCalcOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_ENABLE_CHOOSE_TABLE_OPENER.getValue());
        setStyleByStatus(tvEnableChooseTableOpener, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_ENABLE_CHOOSE_DIANCANYUAN.getValue());
        setStyleByStatus(tvEnableChooseDiancanyuan, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_GOODS_IMAGE_MODEL.getValue());
        setStyleByStatus(tvGoodsImageModel, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_CALL_NUM_MODEL.getValue());
        setStyleByStatus(tvCallNumModel, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(IS_OPEN_OTG.getValue());
        setStyleByStatus(tvOtg, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(UI_IS_MT_TAKEOUT.getValue());
        setStyleByStatus(mTvMeituan, businessSettingIsOpen);

        businessSettingIsOpen = BaseApp.getInstance().getBusinessSettingIsOpen(UI_IS_ELM_TAKEOUT.getValue());
        setStyleByStatus(mTvEleme, businessSettingIsOpen);
    }

    /**
     * Chooses the sort label from the stored state number. A missing entry counts as state 0, and
     * any state matching neither constant shows the combined first-and-second-level label.
     */
    private void setTvSortSetting() {
        BusinessSetting businessSetting = businessSettingMap.get(SHOW_SORT_SETTING.getValue());
        int settingState = businessSetting != null ? businessSetting.getSettingState() : 0;

        if (settingState == Constants.SHOW_FIRST_SORT) {
            //一级分类
            tv_sort_setting.setText(com.ixdenex.base.R.string.show_first_sort);
        } else if (settingState == Constants.SHOW_SECOND_SORT) {
            //二级分类
            tv_sort_setting.setText(com.ixdenex.base.R.string.show_second_sort);
        } else {
            //一二级分类
            tv_sort_setting.setText(com.ixdenex.base.R.string.show_finrst_second_sort);
        }
        // The layout's tag set next is the one click reads when the sort row is tapped.
        tv_sort_setting.setTag(true);
        layout_sort_show.setTag(true);
    }

    /**
     * Maps the stored rounding state to its label. 0 or a missing entry gives the no-rounding
     * text, 1 and 2 their own texts, and any other value, for example 3, the multiply text.
     */
    private void setTvWeightGoodsSetting() {
        BusinessSetting businessSetting = businessSettingMap.get(SHOW_WEIGHT_GOODS_SETTING.getValue());
        int settingState = businessSetting != null ? businessSetting.getSettingState() : 0;

        if (settingState == 0) {
            //不取整
            tv_weight_gooods_setting.setText(com.ixdenex.base.R.string.text_weight_rounding);
        } else if (settingState == 1) {
            //开启除按钮
            tv_weight_gooods_setting.setText(com.ixdenex.base.R.string.text_weight_rounding_KaiQi);
        } else if (settingState == 2) {
            //开启去尾按钮
            tv_weight_gooods_setting.setText(com.ixdenex.base.R.string.text_weight_rounding_entry);
        } else {
            //键盘乘按钮
            tv_weight_gooods_setting.setText(com.ixdenex.base.R.string.text_weight_rounding_multiply);
        }
        // Needed because click casts this row's tag to boolean before opening the rounding screen.
        layout_weight_goods_show.setTag(true);
    }

    /**
     * 根据状态显示样式
     *
     * @param tv       TextView
     * @param isSelect 是否开启
     */
    private void setStyleByStatus(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
        // The tag, not the selected state, is what click reads as the current value, so both are
        // always set together here.
        tv.setTag(isSelect);
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.tv_goods_prices_change, R.id.rl_erase_set, R.id.rl_discount_set, R.id.tv_good_temporary, R.id.layout_sort_show, R.id.layout_weight_goods_show,
            R.id.tv_brand_num_switch, R.id.tv_force_brand_num_switch, R.id.tv_open_handover, R.id.tv_open_lock_table, R.id.tv_open_safety_card, R.id.tv_open_finance_adjustment,
            R.id.tv_open_sync_lock, R.id.tv_open_sync_printer, R.id.tv_mix_pay, R.id.tv_back_reason, R.id.tv_back_password, R.id.tv_shuxing_dazhe, R.id.tv_has_shipping_fee,
            R.id.tv_printer_single_splite, R.id.tv_enable_choose_table_opener, R.id.tv_enable_choose_diancanyuan, R.id.tv_goods_image_model, R.id.tv_call_num_model,
            R.id.tv_otg, R.id.tv_cloud_calc, R.id.tv_meituan, R.id.tv_eleme, R.id.tv_enable_show_machine})
    public void click(View view) {
        // The tag holds the state last painted by setStyleByStatus. So isOpen is the value before
        // this tap and !isOpen is the value being switched to; for example, a tag of false saves
        // true.
        int id = view.getId();
        //是否开启
        boolean isOpen = (boolean) view.getTag();
        switch (id) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();//返回
                break;
            case R.id.rl_erase_set:
                startActivity(new Intent(BusinessSettingActivity.this, EraseSetActivity.class));
                break;
            case R.id.rl_discount_set://快捷折扣设置
                startActivity(new Intent(BusinessSettingActivity.this, FunctionSettingSubFastDiscountActivity.class));
                break;
            case R.id.tv_goods_prices_change://	售卖价修改开关
                // Local switches save and then repaint at once; the repaint does not wait for the
                // background database write.
                updateBusinessSetting(SHOW_CHANGE_PRICE.getValue(), !isOpen);
                setStyleByStatus(tv_goods_prices_change, !isOpen);
                break;
            case R.id.tv_good_temporary://临时商品列表
                updateBusinessSetting(GOOD_TEMPORARY.getValue(), !isOpen);
                setStyleByStatus(tv_good_temporary, !isOpen);
                break;
            case R.id.layout_sort_show://商品排序
                Intent sortIntent = new Intent(this, SortSettingActivity.class);
                // Request code 1 matches the case in onActivityResult that refreshes the sort
                // label.
                startActivityForResult(sortIntent, 1);
                break;
            case R.id.layout_weight_goods_show://称重商品
                Intent weightIntent = new Intent(this, WeightGoodsRoundingSettingActivity.class);
                // Request code 2 matches the weight-rounding refresh in onActivityResult.
                startActivityForResult(weightIntent, 2);
                break;
            case R.id.tv_brand_num_switch://牌号开关
                updateBusinessSetting(OFFLINE_TABLENUM_SWITCH.getValue(), !isOpen);
                // Only when turning the switch off (isOpen true) is the forced table-fee switch
                // also saved off and repainted; turning it on leaves that switch as it was.
                if (isOpen) {//关闭牌号开关时，强制收取桌台费开关也一并关闭
                    updateBusinessSetting(OFFLINE_TABLENUM_ISOPEN.getValue(), false);
                    setStyleByStatus(tv_force_brand_num_switch, false);
                }
                setStyleByStatus(tv_brand_num_switch, !isOpen);
                break;
            case R.id.tv_force_brand_num_switch://强制收取桌台费开关
                // Turning the forced fee on neither checks nor changes the table-number switch.
                updateBusinessSetting(OFFLINE_TABLENUM_ISOPEN.getValue(), !isOpen);
                setStyleByStatus(tv_force_brand_num_switch, !isOpen);
                break;
            case R.id.tv_open_handover://开启交班开关
                // Cloud switches pass the current state plus the new value as a string, "1" for on
                // and "0" for off. For example, tapping an open handover switch sends "0" with
                // module "0", and the view changes only if the server path succeeds.
                modifyCloudSetting(IS_OPEN_HANDOVER.getValue(), tvOpenHandover, isOpen, "IS_OPEN_HANDOVER", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_open_lock_table://预定单边锁(预订单锁台)
                updateBusinessSetting(PRE_ORDER_LOCK_TABLE.getValue(), !isOpen);
                setStyleByStatus(tv_open_lock_table, !isOpen);
                // The explanation dialog appears only when the lock is being switched on, after
                // the setting is already saved.
                if (!isOpen) {
                    // 弹框说明此功能
                    new DefaultDialog(this)
                            .hideCancel()
                            .setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_i_see))
                            .setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pre_order_lock_table_tip))
                            .show();
                }
                break;
            case R.id.tv_open_finance_adjustment:
                modifyCloudSetting(FINANCE_ADJUSTMENT_SWITCH.getValue(), tv_open_finance_adjustment, isOpen, "FINANCE_ADJUSTEMENT_SWITCH", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_open_sync_lock://是否开启微信点餐锁台
                modifyCloudSetting(IS_OPEN_ORDER_LOCK.getValue(), tv_open_sync_lock, isOpen, "IS_OPEN_ORDER_LOCK", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_open_safety_card://保险卡
                // Saved only to SharedPreferences; no business-setting entry, database write or
                // event is involved.
                SpUtil.putBoolean("is_open_safety_card", !isOpen);
                setStyleByStatus(tv_open_safety_card, !isOpen);
                break;
            case R.id.tv_open_sync_printer://是否允许微信加锁上传打印机
                modifyCloudSetting(IS_OPEN_PRINTER_UPLOAD.getValue(), tv_open_sync_printer, isOpen, "IS_OPEN_PRINTER_UPLOAD", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_mix_pay://开启混合支付
                modifyCloudSetting(IS_OPEN_MIX_PAY.getValue(), tvMixPay, isOpen, "IS_OPEN_MIX_PAY", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_back_reason://退单是否有理由
                modifyCloudSetting(CTR_HAS_BACK_REASON.getValue(), tv_back_reason, isOpen, "CTR_HAS_BACK_REASON", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_back_password://退单是否需要密码
                modifyCloudSetting(CTR_IS_BILL_PAY_PWD.getValue(), tv_back_password, isOpen, "CTR_IS_BILL_PAY_PWD", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_shuxing_dazhe://属性打折
                modifyCloudSetting(IS_GOODS_PROP_DISCOUNT.getValue(), tv_shuxing_dazhe, isOpen, "IS_GOODS_PROP_DISCOUNT", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_has_shipping_fee://	是否有配送费
                updateBusinessSetting(OFFLINE_HAS_SHIPPING_FEE.getValue(), !isOpen);
                setStyleByStatus(tv_has_shipping_fee, !isOpen);
                break;
            case R.id.tv_printer_single_splite://	开启拒餐单打印是否拆分单独打印
                modifyCloudSetting(IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue(), tv_printer_single_splite, isOpen, "IS_OPEN_PRINT_ORDERSPLIT_SINGLE", isOpen ? "0" : "1", "0");
                break;
            case R.id.tv_enable_show_machine:
                updateBusinessSetting(IS_ENABLE_SHOW_NORMAL_MACHINE_DATA.getValue(), !isOpen);
                setStyleByStatus(tv_enable_show_machine, !isOpen);
                break;
            case R.id.tv_cloud_calc:
                // Uses the enum's string value as a SharedPreferences key instead of the
                // business-setting map, matching how updateView reads this switch.
                SpUtil.putBoolean(IS_OPEN_CLOUD_CALC.getValue(), !isOpen);
                setStyleByStatus(tv_cloud_calc, !isOpen);
                break;
            case R.id.tv_enable_choose_table_opener:
                updateBusinessSetting(IS_ENABLE_CHOOSE_TABLE_OPENER.getValue(), !isOpen);
                setStyleByStatus(tvEnableChooseTableOpener, !isOpen);
                break;
            case R.id.tv_enable_choose_diancanyuan:
                updateBusinessSetting(IS_ENABLE_CHOOSE_DIANCANYUAN.getValue(), !isOpen);
                setStyleByStatus(tvEnableChooseDiancanyuan, !isOpen);
                // Switching the order-taker choice on while the table-opener choice is off also
                // switches the table opener on. Switching the order-taker choice off never changes
                // the table opener.
                if (!isOpen && !(boolean) tvEnableChooseTableOpener.getTag()) {
                    // 【启用服务员选择和启用点餐员选择】可同时开启，但【启用点餐员选择】 开启时，【启用服务员选择】必须默认开启
                    updateBusinessSetting(IS_ENABLE_CHOOSE_TABLE_OPENER.getValue(), true);
                    setStyleByStatus(tvEnableChooseTableOpener, true);
                }
                break;
            case R.id.tv_goods_image_model:
                updateBusinessSetting(IS_GOODS_IMAGE_MODEL.getValue(), !isOpen);
                setStyleByStatus(tvGoodsImageModel, !isOpen);
                // Posted on every toggle, in both directions, and the payload is always true, so
                // it carries no on/off value.
                EventBus.getDefault().post(true, "MARK_GOODS_IMAGE_MODEL");

                break;
            case R.id.tv_call_num_model:
                updateBusinessSetting(IS_CALL_NUM_MODEL.getValue(), !isOpen);
                setStyleByStatus(tvCallNumModel, !isOpen);
                break;
            case R.id.tv_otg://otg开关
                // The setting is saved before the service is started or stopped.
                updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_OTG.getValue(), !isOpen);
                setStyleByStatus(tvOtg, !isOpen);
                // Turning on starts UsbOtgService with the extra flag "attach"; turning off stops
                // the same service with a plain intent.
                if (!isOpen) {//开启otg
                    Intent intent = new Intent(BusinessSettingActivity.this, UsbOtgService.class);
                    intent.putExtra("flag", "attach");
                    startService(intent);
                } else {//关闭otg,停止otg服务
                    Intent intent = new Intent(BusinessSettingActivity.this, UsbOtgService.class);
                    stopService(intent);
                }
                break;
            case R.id.tv_meituan:
                // Takeout switches go through setWaiMaiStatus with module "1" and the same "1"/"0"
                // value rule as the cloud switches.
                setWaiMaiStatus(mTvMeituan, isOpen, UI_IS_MT_TAKEOUT.getValue(), isOpen ? "0" : "1", "1");
                break;
            case R.id.tv_eleme:
                setWaiMaiStatus(mTvEleme, isOpen, UI_IS_ELM_TAKEOUT.getValue(), isOpen ? "0" : "1", "1");
                break;
        }
    }

    /**
     * Expects nameType to already be a key in businessSettingMap, because the entry is changed in
     * place. The map change happens on the calling thread before the database write is scheduled,
     * so later reads of this map see the new value.
     */
    private void updateBusinessSetting(final String nameType, final boolean isOpen) {
        //先更新Map中的数据
        businessSettingMap.get(nameType).setIsOpen(isOpen);
        //再更新数据库
        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                // Runs on an IO thread. The third argument is 1 only for the split-printing key
                // and 0 for every other key, and the last argument is always an empty string.
                IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                        .updateBusinessSetting(nameType, isOpen, nameType.equals(IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue()) ? 1 : 0, "");
            }
        });

        // Runs for every saved change, including those confirmed by the server first.
        noticeChangeUi(nameType);
    }

    /**
     * 修改业务设置之后，如果开启副屏（并且是主屏的话）刷新副屏数据
     */
    private void updateViceBusinessSetting(String nameType) {
        // Sends a refresh only when the second screen is on and this device is the main one;
        // otherwise nothing is sent.
        if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopperId", configXml.getShopperId());
            params.put("machineId", configXml.getMachineId());
            // classCode is put as an Integer, while the ids and nameType are put as they come.
            params.put("classCode", 40000);
            params.put("nameType", nameType);

            RefreshServer.getInstance().vicePosRefresh(params);
        }
    }

    /**
     * 通知界面更新数据
     */
    private void noticeChangeUi(String nameType) {
        // Only the temporary-goods, table-number and finance-adjustment keys post an event, each
        // with its own tag and a fixed string payload; all other keys post nothing.
        if (GOOD_TEMPORARY.getValue().equals(nameType)) {//临时商品列表
            EventBus.getDefault().post("temporary", "temporary_is_open");
        } else if (OFFLINE_TABLENUM_SWITCH.getValue().equals(nameType)) {//牌号开关
            EventBus.getDefault().post("brandNum", "event_bus_key_brand_num_switch");
        } else if (FINANCE_ADJUSTMENT_SWITCH.getValue().equals(nameType)) {
            EventBus.getDefault().post("finance_adjustment", "finance_adjustment_is_open");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_business_setting;
    }

    /**
     * Creates the restart dialog once and reuses it; confirming calls SuperApplication.appExit.
     */
    public void showDialog() {
        if (messageDialog == null) {
            messageDialog = MessageDialog.newInstance();
            messageDialog.setIConfirmRestart(new MessageDialog.IConfirmRestart() {
                @Override
                public void clickRestart() {
                    // 直接退出应用
                    SuperApplication.appExit();
                }
            });
        }
        // Shown with the same tag on every call.
        messageDialog.show(getSupportFragmentManager(), "messageDialog");
    }

    /**
     * 向服务器请求相关信息，成功之后修改视图与业务设置数据库
     */
    private void modifyCloudSetting(String nameType, final TextView v, final boolean isOpen, String propName
            , String propValue, String moudle) {

        // The loading dialog is shown before the request starts and is passed to the subscriber
        // below.
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(BusinessSettingActivity.this
                , StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));

        // 修改完后向服务器请求最新数据
        Map<String, Object> params = getParams(propName, propValue, moudle);

        // Two calls run in sequence. The property change is posted first, and only if its reply
        // reports success is the shopper detail fetched again. The transformer turns that fetch
        // into the Boolean the subscriber receives.
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(UploadApiService.class)
                .getPayMent(params)
                .flatMap(new Func1<AreeOrderMsg, Observable<ShopperDetail>>() {
                    @Override
                    public Observable<ShopperDetail> call(AreeOrderMsg areeOrderMsg) {
                        // Throwing here ends the chain, so the detail fetch is skipped and the
                        // server message reaches the subscriber as an error.
                        if (!areeOrderMsg.isSuccess()) {
                            throw new ApiException(areeOrderMsg.getMsg());
                        }
                        return ServiceFactory.findApiService(SyncApiService.class)
                                .getShopperDetail(configXml.getShopperId(), configXml.getMachineId());
                    }
                })
                .compose(new ShopperDetailTransformer()), new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // On a false result nothing changes and no message is shown, so the switch keeps
                // its old look and value.
                if (aBoolean) {
                    setStyleByStatus(v, !isOpen);
                    // nameType is the local key, separate from propName, which names the same
                    // setting on the server.
                    updateBusinessSetting(nameType, !isOpen);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Shows the failure text handed to the subscriber, such as the server message
                // thrown above.
                ToastUtil.showShort(msg);
            }
        });

    }

    /**
     * 美团(饿了么)外卖开关
     *
     * @param textView TextView
     * @param isOpen   Boolean
     * @param propName String
     * @param propValue String
     * @param module String
     */
    private void setWaiMaiStatus(final TextView textView, final boolean isOpen
            , final String propName, final String propValue, String module){
        // Unlike modifyCloudSetting, propName here is both the server property name and the local
        // business-setting key, the UI_IS_MT_TAKEOUT or UI_IS_ELM_TAKEOUT value passed from click.
        Map<String, Object> params = getParams(propName, propValue, module);
        mLoadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(BusinessSettingActivity.this
                , StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // 请求参数，参数需要ui为对照模块来修改
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(UploadApiService.class)
                .getPayMent(params)
                .flatMap(new Func1<AreeOrderMsg, Observable<MachineDetail>>() {
                    @Override
                    public Observable<MachineDetail> call(AreeOrderMsg areeOrderMsg) {
                        if (!areeOrderMsg.isSuccess()) {
                            throw new ApiException(areeOrderMsg.getMsg());
                        }
                        // Takeout switches refetch the machine detail rather than the shopper
                        // detail.
                        return ServiceFactory.findApiService(SyncApiService.class)
                                .getMachineDetail(configXml.getShopperId(), configXml.getMachineId());
                    }
                })
                .compose(new MachineDetailTransformer()), new RxSubscriber<Boolean>(mLoadingDialog) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    setStyleByStatus(textView, !isOpen);
                    updateBusinessSetting(propName, !isOpen);

                } else {
                    // Unlike modifyCloudSetting, a false result here shows a toast saying the
                    // settings update failed, and the switch keeps its old value.
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_update_setting_file_failed));

                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Builds the signed request body shared by both server calls.
     */
    private Map<String, Object> getParams(String propName, String propValue, String module) {
        // The shopper id comes from BaseApp's shopper detail while the machine id comes from
        // configXml, so both must be loaded before any cloud or takeout switch is tapped.
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = configXml.getMachineId();
        Map<String, Object> params = new HashMap<>();

        // The signature is the MD5 of three AppConfig values with the shopper id placed after the
        // first, so changing the order or the shopper id changes the signature.
        String sign = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE);

        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        params.put("propName", propName);
        params.put("propValue", propValue);
        params.put("sign", sign);
        params.put("module", module);
        return params;
    }

    /**
     * Re-reads the labels for request codes 1 and 2 whatever the result code, so leaving the
     * sub-screen in any way still refreshes from the current map; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //排序设置
                setTvSortSetting();
                break;
            case 2:
                //称重商品
                setTvWeightGoodsSetting();
                break;
            default:
                break;
        }
    }

}
