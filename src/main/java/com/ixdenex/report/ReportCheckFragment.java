/*
 * Shows a report screen: a list of 21 report names and a container, fl_content, into which the
 * page for the chosen row is swapped. Lazy loading runs only after a permission check; it builds
 * the list, applies an optional "position" argument and then checks for orders still waiting to
 * upload. If such orders exist, an upload dialog opens and the default payment-method page appears
 * only after an "upload_success" event; otherwise that page appears at once. Row clicks pick a
 * page type by position, each gated by its own permission, and replace or hide the container. The
 * print, detail and checkbox controls act on whichever page baseReportCheckFragment holds, while
 * index and currentTabIndex together decide whether a click swaps, reuses or hides that page.
 */
package com.ixdenex.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.report.backfood.BackFoodRecordActivity;
import com.ixdenex.report.backorder.BackOrderRecordActivity;
import com.ixdenex.report.batch.BatchActivity;
import com.ixdenex.report.category.CategoryActivity;
import com.ixdenex.report.clear_credit.ClearCreditFragment;
import com.ixdenex.report.collect.CollectActivity;
import com.ixdenex.report.coupon.CouponStatisticsActivity;
import com.ixdenex.report.credit.CreditStatisticsFragment;
import com.ixdenex.report.electronic.ElectronicVerifyRecordActivity;
import com.ixdenex.report.estimate.EstimateStatisticsActivity;
import com.ixdenex.report.give.GiveItemActivity;
import com.ixdenex.report.inbound.InboundStatisticsActivity;
import com.ixdenex.report.inventory.InventoryStatisticsActivity;
import com.ixdenex.report.item.ItemStatisticsActivity;
import com.ixdenex.report.koubei.KoubeiVerifyRecordActivity;
import com.ixdenex.report.latch.LatchStatisticsActivity;
import com.ixdenex.report.property.PropStatisticsActivity;
import com.ixdenex.report.specification.SpecificationStatisticsActivity;
import com.ixdenex.report.takeout.TakeOutStatisticsActivity;
import com.ixdenex.report.temporaray.TemporaryActivity;
import com.ixdenex.report.time.TimeStatisticsActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.Event;

import calsavel.bean.OrderExtend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Listens to its own checkbox so the ticked state can be passed on to the page currently held in
 * baseReportCheckFragment.
 */
public class ReportCheckFragment extends MVPFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_show_detail)
    TextView tv_show_detail;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_data)
    ListView lv_data;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.remember_layout)
    LinearLayout rememberLayout;
    /**
     * Row whose outcome fl_content currently reflects: either the page last committed, or a denied
     * row (in which case the container is hidden). It starts at 0, matching the payment-method
     * page that showCollectPage puts in place.
     */
    private int currentTabIndex;
    /**
     * Position of the page picked by the latest click. It moves only when that row's permission
     * passes; rows 19 and 20 have no permission check. The click handler returns early when index
     * equals the clicked position.
     */
    private int index;

    /**
     * Page shown in fl_content, or about to be shown there. It is null until showCollectPage runs
     * or a click is granted, and print, detail and the checkboxes call straight into it.
     */
    private BaseReportCheckFragment baseReportCheckFragment;
    private ReportCheckListAdapter reportCheckListAdapter;
    /**
     * Row labels in display order. A row's position in this list is its case number in the click
     * switch, and its label becomes the title.
     */
    private List<String> datas;
    /**
     * Created on first need in checkOrder and reused by later checks and by refreshData.
     */
    private UploadOrderDialog mDialog;

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy, so refreshData can receive
        // "upload_success" for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // init() and initDatas() run only when the "ReportCheckActivity" permission passes.
        // Without it the list has no adapter, and clicks on print or detail find no page and do
        // nothing.
        if (JurisdictionService.getInstance().checkPermission("ReportCheckActivity", true)) {
            init();
            // Must follow init(), because it calls setSelect on the adapter that init() creates.
            initDatas();
        }
    }


    /**
     * 接收传过来的值
     */
    private void initDatas(){
        // Both counters reset to 0 because row 0 is the page showCollectPage puts in place.
        currentTabIndex = 0;
        index = 0;
        Bundle bundle = getArguments();
        if(bundle != null){
            // The -1 default means no position was passed, and only values above -1 move the
            // highlight. For example, position 5 highlights row 5 and index then returns to 0, so
            // a later click on row 5 passes the index == position check and loads that page.
            int position = bundle.getInt("position",-1);
            if(position > -1){
                index = position;
            }
            reportCheckListAdapter.setSelect(index);
            // The shown page is still the one at currentTabIndex, so index follows it.
            index = currentTabIndex;
        }
    }

    private void init() {
        // Registered before any page exists, and onCheckedChanged calls into
        // baseReportCheckFragment directly.
        cbRemember.setOnCheckedChangeListener(this);
        datas = new ArrayList<String>(Arrays.asList(
                new String[]{
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_paymodel),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_single),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_categories),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byTime),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byOutOrder),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byProp),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_bySpecification),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byGive),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byBackFood),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byBackOrder),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byEstimate),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byLatch),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_credit),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.clear_order),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byInventory),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byInbound),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_byGoodTemporary),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_koubei_verify),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.electronic),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.coupon_tj),
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_record_note)
                }
        ));

        reportCheckListAdapter = new ReportCheckListAdapter(getActivity(), datas);
        lv_data.setAdapter(reportCheckListAdapter);
        // Row 0 is highlighted and titled up front to match the page that checkOrder shows now or
        // that refreshData shows after an upload.
        reportCheckListAdapter.setSelect(0);
        tvTitle.setText(datas.get(0));
        // 检查是否有未上传的订单
        checkOrder();
        // Each click first updates the title, the detail button and the credit checkbox row. It
        // then stops if the row's page is already chosen; otherwise it picks a page by position
        // and either swaps it into fl_content or hides the container.
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 支付方式统计显示详情按钮 其它隐藏
                if (position == 0) {
                    tv_show_detail.setVisibility(View.VISIBLE);
                } else {
                    tv_show_detail.setVisibility(View.GONE);
                }
                // Matched by label text rather than by position, so only the row labelled
                // collect_credit shows the remember checkbox.
                if (StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.collect_credit).equals(datas.get(position))) {
                    rememberLayout.setVisibility(View.VISIBLE);
                } else {
                    // This runs before the switch picks a new page. If the box was ticked,
                    // CompoundButton fires onCheckedChanged, and creditUnitRemember(false) reaches
                    // the page that is still current; if the box was already clear, nothing fires.
                    cbRemember.setChecked(false);
                    rememberLayout.setVisibility(View.GONE);
                }
                // The title follows the clicked row even when that row's permission is then denied
                // or the click returns early.
                tvTitle.setText(datas.get(position));

                // Example: at start index is 0, so clicking row 0 only refreshes the title and
                // controls, and the payment-method page already in fl_content stays as it is.
                if (index == position) {
                    return;
                }

                // Each gated case reuses the held page only if it is already of the target class;
                // otherwise it creates a new one. index moves to position only when
                // checkPermission passes, and the block below uses that to tell a granted row from
                // a denied one.
                switch (position) {
                    case 0://结账:支付方式统计
                        if (JurisdictionService.getInstance().checkPermission("CollectActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof CollectActivity)) {
                                baseReportCheckFragment = new CollectActivity();
                            }
                            index = position;
                        }
                        break;
                    case 1://结账:商品查询
                        if (JurisdictionService.getInstance().checkPermission("ItemStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof ItemStatisticsActivity)) {
                                baseReportCheckFragment = new ItemStatisticsActivity();
                            }
                            index = position;
                        }

                        break;
                    case 2://结账:商品类别统计
                        if (JurisdictionService.getInstance().checkPermission("CategoryActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof CategoryActivity)) {
                                baseReportCheckFragment = new CategoryActivity();
                            }
                            index = position;
                        }
                        break;
                    case 3://结账:时段统计
                        if (JurisdictionService.getInstance().checkPermission("TimeStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof TimeStatisticsActivity)) {
                                baseReportCheckFragment = new TimeStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 4://外卖区域统计
                        if (JurisdictionService.getInstance().checkPermission("TakeOutStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof TakeOutStatisticsActivity)) {
                                baseReportCheckFragment = new TakeOutStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 5://结账:付账统计(按付账属性统计)
                        if (JurisdictionService.getInstance().checkPermission("PropStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof PropStatisticsActivity)) {
                                baseReportCheckFragment = new PropStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 6://结账:商品口味统计
                        if (JurisdictionService.getInstance().checkPermission("SpecificationStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof SpecificationStatisticsActivity)) {
                                baseReportCheckFragment = new SpecificationStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 7://结账:赠送统计
                        if (JurisdictionService.getInstance().checkPermission("GiveItemActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof GiveItemActivity)) {
                                baseReportCheckFragment = new GiveItemActivity();
                            }
                            index = position;
                        }
                        break;
                    case 8://结账:退菜记录
                        if (JurisdictionService.getInstance().checkPermission("BackFoodRecordActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof BackFoodRecordActivity)) {
                                baseReportCheckFragment = new BackFoodRecordActivity();
                            }
                            index = position;
                        }
                        break;
                    case 9://结账:退货记录
                        if (JurisdictionService.getInstance().checkPermission("BackOrderRecordActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof BackOrderRecordActivity)) {
                                baseReportCheckFragment = new BackOrderRecordActivity();
                            }
                            index = position;
                        }
                        break;
                    case 10://结账:预估总收
                        if (JurisdictionService.getInstance().checkPermission("EstimateStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof EstimateStatisticsActivity)) {
                                baseReportCheckFragment = new EstimateStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 11://结账:锁台记录
                        if (JurisdictionService.getInstance().checkPermission("LatchStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof LatchStatisticsActivity)) {
                                baseReportCheckFragment = new LatchStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 12://结账:挂单付账
                        if (JurisdictionService.getInstance().checkPermission("CreditStatisticsFragment", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof CreditStatisticsFragment)) {
                                baseReportCheckFragment = new CreditStatisticsFragment();
                            }
                            index = position;
                        }
                        break;
                    case 13://结账:清帐
                        if (JurisdictionService.getInstance().checkPermission("ClearCreditFragment", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof ClearCreditFragment)) {
                                baseReportCheckFragment = new ClearCreditFragment();
                            }
                            index = position;
                        }
                        break;
                    case 14://库存明细表
                        if (JurisdictionService.getInstance().checkPermission("InventoryStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof InventoryStatisticsActivity)) {
                                baseReportCheckFragment = new InventoryStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 15://结账:入库明细
                        if (JurisdictionService.getInstance().checkPermission("InboundStatisticsActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof InboundStatisticsActivity)) {
                                baseReportCheckFragment = new InboundStatisticsActivity();
                            }
                            index = position;
                        }
                        break;
                    case 16: // 时售便笺记录
                        if (JurisdictionService.getInstance().checkPermission("TemporaryActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof TemporaryActivity)) {
                                baseReportCheckFragment = new TemporaryActivity();
                            }
                            index = position;
                        }
                        break;
                    case 17: // 口碑核销记录
                        if (JurisdictionService.getInstance().checkPermission("KoubeiVerifyRecordActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof KoubeiVerifyRecordActivity)) {
                                baseReportCheckFragment = new KoubeiVerifyRecordActivity();
                            }
                            index = position;
                        }
                        break;
                    case 18: // 电子券销售统计
                        if (JurisdictionService.getInstance().checkPermission("ElectronicVerifyRecordActivity", true)) {
                            if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof ElectronicVerifyRecordActivity)) {
                                baseReportCheckFragment = new ElectronicVerifyRecordActivity();
                            }
                            index = position;
                        }
                        break;
                    case 19: //结账:优惠券统计
                        // Rows 19 and 20 have no permission check, so they always set index and
                        // load their page.
                        if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof CouponStatisticsActivity)) {
                            baseReportCheckFragment = new CouponStatisticsActivity();
                        }
                        index = position;
                        break;
                    case 20: //结账 会员储值流水统计
                        if (baseReportCheckFragment == null || !(baseReportCheckFragment instanceof MemberRecordCollectActivity)) {
                            baseReportCheckFragment = new MemberRecordCollectActivity();
                        }
                        index = position;
                        break;
                }

                // The highlight moves to the clicked row whether or not access was granted.
                reportCheckListAdapter.setSelect(position);
                // Granted path, worked through: on row 0, a granted click on row 3 sets index to
                // 3; since 0 != 3, TimeStatisticsActivity replaces the content and currentTabIndex
                // becomes 3.
                if (currentTabIndex != index) {

                    // fl_content is looked up on the hosting activity, not on this fragment's
                    // layout. It is made visible first because the denied path may have hidden it.
                    getActivity().findViewById(R.id.fl_content).setVisibility(View.VISIBLE);
                    FragmentTransaction transaction = getFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.fl_content, baseReportCheckFragment);
                    // commitAllowingStateLoss lets the swap go through even after the host's state
                    // has been saved, though the change may then be lost if the state is restored.
                    transaction.commitAllowingStateLoss();
                    currentTabIndex = index;
                } else {
                    // Denied path: index kept its old value, which equals currentTabIndex.
                    // Example: on row 3, a denied click on row 5 sets both counters to 5 and hides
                    // fl_content. Clicking row 5 again then returns early. Clicking row 3 reuses
                    // the held TimeStatisticsActivity, because 3 != 5 it is swapped back in, and
                    // the container is shown again.
                    currentTabIndex = position;
                    index = position;
                    getActivity().findViewById(R.id.fl_content).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Receives clicks on the three views that ReportCheckFragment_ViewBinding wires to this
     * method.
     */
    @OnClick({R.id.tv_print, R.id.tv_show_detail, R.id.tv_print_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_print:
                // The throttle is keyed by R.id.tv_operation, not tv_print, with 1000 as the
                // interval. A repeat press inside that interval shows a toast and prints nothing.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                    return;
                }
                // Nothing is printed without a page in place. baseReportCheckFragment is null until
                // showCollectPage() or a list click sets it, for example while the upload dialog
                // is still open.
                if (baseReportCheckFragment != null) {
                    baseReportCheckFragment.print();
                }
                break;
            case R.id.tv_show_detail://显示支付方式统计详情
                // The detail button is visible only while row 0 is selected, but the call goes to
                // whatever page is held.
                if (baseReportCheckFragment != null) {
                    baseReportCheckFragment.showDetail();
                }
                break;
            case R.id.tv_print_batch://批量打印
                // Opens BatchActivity with no extras, whichever report page is selected.
                startActivity(new Intent(getActivity(), BatchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 判断订单是否需要上传 如有还未上传的订单 提示手动上传
     */
    public void checkOrder() {
        // A non-null, non-empty result from findOrderExtend counts as orders still to upload. A
        // null or empty result shows the default page at once.
        List<OrderExtend> orderExtends = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtend();

        if (orderExtends != null && orderExtends.size() > 0) {
            // "upload_hand" is posted before the dialog opens. Only "upload_success" brings
            // control back here, through refreshData.
            EventBus.getDefault().post(new Event(), "upload_hand");
            if (mDialog == null) {
                mDialog = new UploadOrderDialog();
            }

            // The same dialog instance is shown on each check that finds orders.
            mDialog.show(getFragmentManager(), "UploadOrderDialog");
        } else {
            showCollectPage();
        }
    }

    @Subscriber(tag = "upload_success")
    public void refreshData(Event event) {
        // Only when isVice is false is the dialog dismissed and the default page shown. Otherwise
        // this event leaves both the dialog and fl_content unchanged.
        if (!BaseApp.getInstance().isVice) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            showCollectPage();
        }
    }

    /**
     * 默认显示支付方式统计页面
     */
    public void showCollectPage() {
        // Always builds a new CollectActivity and drops any earlier page. It leaves index,
        // currentTabIndex and the visibility of fl_content as they are.
        baseReportCheckFragment = new CollectActivity();
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();

        transaction.replace(R.id.fl_content, baseReportCheckFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only cbRemember is registered in init(). Both branches call into baseReportCheckFragment
        // without a null check.
        switch (buttonView.getId()) {
            case R.id.cb_remember:
                baseReportCheckFragment.creditUnitRemember(isChecked);
                break;
            case R.id.cb_order:
                baseReportCheckFragment.checkWithOrderSource(isChecked);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call, "upload_success" no longer reaches refreshData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every view ID that ReportCheckFragment_ViewBinding requires.
        return R.layout.activity_reportcheck;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // No presenter is created; the fragment drives its report pages itself.
        return null;
    }

}
