/*
 * Shows a settings screen whose menu entries each swap one page into a shared container.
 * updateView first checks the screen-level permission and leaves if it fails. Otherwise it shows
 * or hides entries from machine and shopper flags, and addFragment builds the id-to-page map from
 * the same flags. It then restricts entries by permission and may open a page named by the
 * intent's "tag" extra. Real taps and performClick calls both reach onViewClicked, which moves the
 * selection highlight and has switchFragment replace the container's content with the mapped page.
 * onStart opens the Alipay page when no page is attached yet, while the WeChat page joins the map
 * later, when its network request answers.
 */
package com.ixdenex.setting;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.WechartSetting;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.alipay.AliPaySettingFragment;
import com.ixdenex.setting.checkout.SelfCheckOutSettingFragment;
import com.ixdenex.setting.credit.CreditManageFragment;
import com.ixdenex.setting.function.FunctionSettingFragment;
import com.ixdenex.setting.goods.GoodsManagerFragment;
import com.ixdenex.setting.goods.add.GoodsManageActivity;
import com.ixdenex.setting.koubei.KebeiSettingFragment;
import com.ixdenex.setting.module.ModuleSettingFragment;
import com.ixdenex.setting.online.OnlineSettingFragment;
import com.ixdenex.setting.pay.PayModelSettingFragment;
import com.ixdenex.setting.permission.PermissionManageFragment;
import com.ixdenex.setting.print.PrintPeripheralFragment;
import com.ixdenex.setting.smart.SmartFoodFragment;
import com.ixdenex.setting.table.TableManageFragment;
import com.ixdenex.setting.takeout.TakeOutSettingFragment;
import com.ixdenex.setting.wechat.WechartSettingBindedDataFragment;
import com.ixdenex.setting.wechat.WechartSettingFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ShopperDetail;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPageActivity extends BaseActivity {

    /**
     * Menu entries filled in by the binding class; each entry's id also keys its page in
     * fragments, unless addFragment leaves that page out.
     */
    @BindView(R.id.rb_alipay_setting)
    ViewGroup rb_alipay_setting;
    @BindView(R.id.rb_wechart_setting_parent)
    ViewGroup rb_wechart_setting_parent;
    @BindView(R.id.rb_take_out_setting)
    ViewGroup rb_take_out_setting;
    @BindView(R.id.rb_kebei_setting)
    ViewGroup rb_kebei_setting;
    @BindView(R.id.rb_scan_order_setting)
    ViewGroup rb_scan_order_setting;
    @BindView(R.id.rb_goods_manage)
    ViewGroup rb_goods_manage;
    @BindView(R.id.rb_tables_manage)
    ViewGroup rb_tables_manage;

    @BindView(R.id.rb_module_setting)
    ViewGroup rb_module_setting;
    @BindView(R.id.rb_function_setting)
    ViewGroup rb_function_setting;
    @BindView(R.id.rb_pay_model_setting)
    ViewGroup rb_pay_model_setting;
    @BindView(R.id.rb_self_checkout)
    ViewGroup rb_self_checkout;

    @BindView(R.id.rb_print_and_peripherals)
    ViewGroup rb_print_and_peripherals;
    @BindView(R.id.rb_smart_food)
    ViewGroup rb_smart_food;

    /**
     * Maps an entry's view id to the page it opens, keyed by int id in ascending order; only
     * updateView creates it. An id missing here makes a click on that entry move the highlight but
     * leave the shown page unchanged.
     */
    private Map<Integer, Fragment> fragments;

    /**
     * The entry currently highlighted, null until the first click; onViewClicked moves the
     * selected state from it to the new entry.
     */
    private View selected;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void updateView() {
        // Screen-level check by page name; when it fails the activity finishes at once and
        // fragments is never created.
        if (JurisdictionService.getInstance().checkPermission("SettingPageActivity", true)) {
            // The WeChat entry shows only when the flag is exactly 1, so 0 or 2 both hide it;
            // addFragment tests the same flag, so a hidden entry never gets its page requested.
            if (BaseApp.getInstance().getMachineDetail().getUI_WECHAT_PAY_SHOW() == 1) {
                rb_wechart_setting_parent.setVisibility(View.VISIBLE);
            } else {
                rb_wechart_setting_parent.setVisibility(View.GONE);
            }
            ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
            // The shopper detail is null-checked here and in addFragment, so a null shopper detail
            // hides the entry and registers no page for it.
            if (shopperDetail != null && shopperDetail.getCTR_ONLINE_PRE_ORDER() == 1) {
                rb_kebei_setting.setVisibility(View.VISIBLE);
            } else {
                rb_kebei_setting.setVisibility(View.GONE);
            }

            // Self-checkout needs both the machine's AI checkout flag and the vice-screen setting;
            // the same pair decides in addFragment whether its page is registered.
            if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout() && AppConfig.isViceScreenShow) {
                rb_self_checkout.setVisibility(View.VISIBLE);
            } else {
                rb_self_checkout.setVisibility(View.GONE);
            }
            // Follows CTR_OPEN_INTELLIGENCE_CABINET == 1 with the same null guard, and addFragment
            // repeats this test for the smart food page.
            if (shopperDetail != null && shopperDetail.getCTR_OPEN_INTELLIGENCE_CABINET() == 1) {
                rb_smart_food.setVisibility(View.VISIBLE);
            } else {
                rb_smart_food.setVisibility(View.GONE);
            }
            // Built after the visibility rules so addFragment reads the same flags; a new map on
            // each call drops pages put by an earlier call.
            fragments = new TreeMap<>();
            addFragment();
            ((LinearLayout) findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SettingPageActivity.this.finish();
                }
            });
            // These per-entry checks run before the tag-driven clicks below, so a page opened by
            // tag goes through an entry that is already restricted here.
            JurisdictionService.getInstance().checkPermission(rb_alipay_setting, "AlipaySettingFragment");
            JurisdictionService.getInstance().checkPermission(rb_take_out_setting, "TakeOutSettingFragment");
            JurisdictionService.getInstance().checkPermission(rb_kebei_setting, "KebeiSettingFragment");
            JurisdictionService.getInstance().checkPermission(rb_scan_order_setting, "ScanCodeOrderSettingFragment");
            JurisdictionService.getInstance().checkPermission(rb_goods_manage, "GoodsManagerFragment");
            JurisdictionService.getInstance().checkPermission(rb_tables_manage, "TableManageFragment");
            JurisdictionService.getInstance().checkPermission(rb_module_setting, "ModuleSettingFragment");
            JurisdictionService.getInstance().checkPermission(rb_function_setting, "FunctionSettingFragment");
            JurisdictionService.getInstance().checkPermission(rb_pay_model_setting, "PayModelNewSettingFragment");
            JurisdictionService.getInstance().checkPermission(findViewById(R.id.rb_credit_manage), "CreditManageFragment");
            JurisdictionService.getInstance().checkPermission(findViewById(R.id.rb_permission_manage), "PermissionManageFragment");
            JurisdictionService.getInstance().checkPermission(findViewById(R.id.rb_print_and_peripherals), "PrintPerpheralsFragment");
            // Only one tag is acted on; a blank, missing or unknown tag clicks nothing, which
            // leaves onStart to open the Alipay page.
            if (getIntent() != null) {
                String tag = this.getIntent().getStringExtra("tag");
                if (!StringUtils.isBlank(tag) && tag.equals("NotOpenFragment")) {
                    rb_module_setting.performClick();
                } else if (!StringUtils.isBlank(tag) && tag.equals("otherPay")) {
                    rb_pay_model_setting.performClick();
                } else if (!StringUtils.isBlank(tag) && tag.equals("smartFoodSetting")) {
                    rb_smart_food.performClick();
                } else if (!StringUtils.isBlank(tag) && tag.equals("OpenDiningAreaManager")) {
                    rb_tables_manage.performClick();
                } else if (!StringUtils.isBlank(tag) && tag.equals("OpenGoodsManager")) {
                    // Selects the goods page underneath, then starts GoodsManageActivity on top of
                    // this screen.
                    rb_goods_manage.performClick();
                    startActivity(new Intent(this, GoodsManageActivity.class));
                }
            }
        } else {
            finish();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both null and an empty list count as no page attached, so a page already in the
        // container from an earlier start is kept on a later onStart.
        if (getSupportFragmentManager().getFragments() == null ||
                getSupportFragmentManager().getFragments().size() == 0) {
            checkForAli();
        }

    }


    @OnClick({R.id.rb_alipay_setting, R.id.rb_wechart_setting_parent, R.id.rb_take_out_setting,
            R.id.rb_kebei_setting, R.id.rb_scan_order_setting, R.id.rb_goods_manage, R.id.rb_tables_manage, R.id.rb_module_setting,
            R.id.rb_pay_model_setting, R.id.rb_self_checkout, R.id.rb_function_setting, R.id.rb_print_and_peripherals, R.id.rb_smart_food,
            R.id.rb_credit_manage,R.id.rb_permission_manage})
    public void onViewClicked(View view) {
        // The highlight moves before switchFragment checks the map, so an entry with no mapped
        // page still becomes selected.
        if (selected != null) {
            selected.setSelected(false);
        }
        view.setSelected(true);
        selected = view;
        switchFragment(view.getId());
    }


    /**
     * Opens the default page through the same click path as a tap, so highlight and shown page
     * stay in step.
     */
    public void checkForAli() {
        rb_alipay_setting.performClick();
    }

    /**
     * Registers one page per entry, with conditional entries using the same tests as updateView.
     * For example, with CTR_ONLINE_PRE_ORDER = 0 the Koubei entry is hidden and its id has no
     * page, so switchFragment ignores it. Putting an id again replaces its page.
     */
    private void addFragment() {
        fragments.put(R.id.rb_alipay_setting, new AliPaySettingFragment());
        if (BaseApp.getInstance().getMachineDetail().getUI_WECHAT_PAY_SHOW() == 1) {
            // The WeChat page is not put here but when the request started by addWechatFragment
            // answers; until then its id is absent and a click on it shows nothing new.
            addWechatFragment();
        }
        //外卖设置
        fragments.put(R.id.rb_take_out_setting, new TakeOutSettingFragment());
        // Keys are entry ids, so the page class need not match the entry's name: the scan-order
        // entry opens OnlineSettingFragment.
        fragments.put(R.id.rb_scan_order_setting, new OnlineSettingFragment());
        if (BaseApp.getInstance().getShopperDetail() != null && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1) {
            fragments.put(R.id.rb_kebei_setting, new KebeiSettingFragment());
        }
        fragments.put(R.id.rb_goods_manage, new GoodsManagerFragment());
        fragments.put(R.id.rb_tables_manage, new TableManageFragment());

        fragments.put(R.id.rb_module_setting, new ModuleSettingFragment());
        fragments.put(R.id.rb_function_setting, new FunctionSettingFragment());
        fragments.put(R.id.rb_pay_model_setting, new PayModelSettingFragment());
        fragments.put(R.id.rb_credit_manage, new CreditManageFragment());
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout() && AppConfig.isViceScreenShow) {
            fragments.put(R.id.rb_self_checkout, new SelfCheckOutSettingFragment());
        }
        fragments.put(R.id.rb_permission_manage, new PermissionManageFragment());
        fragments.put(R.id.rb_print_and_peripherals, new PrintPeripheralFragment());
        if (BaseApp.getInstance().getShopperDetail() != null && BaseApp.getInstance().getShopperDetail().getCTR_OPEN_INTELLIGENCE_CABINET() == 1) {
            fragments.put(R.id.rb_smart_food, new SmartFoodFragment());
        }
    }

    /**
     * The map keeps each page between switches, so the same fragment instance is shown again
     * whenever its entry is picked.
     */
    public void switchFragment(int id) {
        if (!fragments.containsKey(id)) {
            return;
        }

        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever page is in the container before adding the chosen one.
        transaction.replace(R.id.fragment_container, fragments.get(id));
        // Commits even after the activity's state has been saved, at the cost that such a change
        // can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void addWechatFragment() {
        // A null shopper detail gives a null id, so no request is sent and no WeChat page is ever
        // registered.
        String shopperid = BaseApp.getInstance().getShopperDetail() == null ? null : BaseApp.getInstance().getShopperDetail().getShopper_id();
        if (shopperid != null && !TextUtils.isEmpty(shopperid)) {
            getWechartSetting(shopperid);
        }
    }

    // Registers the WeChat page asynchronously: the bound-data page if any setting is present, otherwise the setup page
    private void getWechartSetting(String shopperid) {
        // The request runs on a new thread and its result is delivered on the main thread, so the
        // fragments map is only written from the main thread.
        ServiceFactory.findApiService(SyncApiService.class).doGetWechartSetting(shopperid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechartSetting>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request leaves no WeChat page registered.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WechartSetting wechartSetting) {
                        // Only a reply whose success text equals "true" and that carries data
                        // changes the map; any other reply leaves it as it was.
                        if (wechartSetting != null && wechartSetting.getData() != null && wechartSetting.getSuccess().equals("true")) {
                            String subid = wechartSetting.getData().getWeixinSubMchid();
                            String refund = wechartSetting.getData().getWeixinRefund();
                            String key = wechartSetting.getData().getWeixinKey();
                            String secret = wechartSetting.getData().getWeixinSecret();
                            String mchid = wechartSetting.getData().getWeixinMchid();
                            String appid = wechartSetting.getData().getWeixinAppid();
                            // Any one of the six values being non-empty is enough: with only appid
                            // set the bound-data page is chosen, and with all six empty the setup
                            // page is chosen.
                            if (!TextUtils.isEmpty(subid) || !TextUtils.isEmpty(refund) || !TextUtils.isEmpty(key) ||
                                    !TextUtils.isEmpty(secret) || !TextUtils.isEmpty(mchid) || !TextUtils.isEmpty(appid)) {
                                WechartSettingBindedDataFragment   binded = new WechartSettingBindedDataFragment();
                                // The bound page receives the whole reply object, not just the six
                                // values read above.
                                binded.setWechartSetting(wechartSetting);
                                fragments.put(R.id.rb_wechart_setting_parent, binded);
                            } else {
                                SettingPageActivity.this.fragments.put(R.id.rb_wechart_setting_parent, new WechartSettingFragment());
                            }
                        }
                    }
                });
    }
}
