/*
 * Lets the user choose and order the payment tiles on the cashier screen, then save that order.
 * updateView sets up the grid, fills cashierPayModels from stored cashier positions or from a
 * built-in default set, and fills allObjects with every selectable mode. Tapping a tile's replace
 * or add area opens ReplacePayModelDialog with allObjects, and the dialog calls back clickReplace
 * or clickAdd. The delete area opens a confirm dialog instead. Each edit changes cashierPayModels
 * and then notifies the adapter, and save resets all stored positions before it writes back the
 * sort of each real tile.
 */
package com.ixdenex.setting.pay.shortcut;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.itemtouchhelper.SimpleItemTouchHelperCallback;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.kotlin.utils.RxJavaUtil;
import com.ixdenex.setting.pay.shortcut.adapter.DefaultPayModelSettingAdapter;
import com.ixdenex.setting.pay.shortcut.bean.PayModelSettingBean;
import com.ixdenex.setting.pay.shortcut.widget.ReplacePayModelDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class DefaultPayModelSettingActivity extends BaseActivity implements ReplacePayModelDialog.IConfirmReplace {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rv_cashier)
    RecyclerView rvCashier;
    /**
     * Candidate modes offered by the replace dialog. initAllPayModels fills this in the
     * background, and it stays empty when the stored query returns nothing.
     */
    ArrayList<PayModelSettingBean> allObjects = new ArrayList<>();
    private DefaultPayModelSettingAdapter cashierAdapter;
    /**
     * Tiles shown in the grid, in display order. The adapter is built on this list, and each
     * change here is followed by notifyDataSetChanged. A placeholder with show type 2 stands for
     * the add tile.
     */
    private List<PayModelSettingBean> cashierPayModels = new ArrayList<>();
    @Override
    protected void updateView() {
        tvTitle.setText(com.ixdenex.base.R.string.default_pay_model_setting);
        btnCancel.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
        btnCommit.setText("保存");
        // The adapter must exist before initCurrentPayModels notifies it.
        initRecyclerView();
        initCurrentPayModels();//初始化现有收银支付方式
        initAllPayModels();
    }
    //初始化收银支付方式列表及拖拽排序
    private void initRecyclerView() {
        cashierAdapter = new DefaultPayModelSettingAdapter(this, cashierPayModels);
        rvCashier.setLayoutManager(new GridLayoutManager(this, 4));
        rvCashier.setAdapter(cashierAdapter);
        rvCashier.setHasFixedSize(true);
        cashierAdapter.setmOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
                // position indexes the same list the adapter displays. The add area and the
                // replace area both open the same dialog, with the tapped bean as the old bean.
                PayModelSettingBean data = cashierPayModels.get(position);
                switch (view.getId()) {
                    case R.id.pay_model_replace:
                    case R.id.layout_add:
                        showReplacePayModelDialog(data);
                        break;
                    case R.id.pay_model_delete:
                        showDeletePayModelDialog(data);
                        break;
                }
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(cashierAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvCashier);
    }
    //初始化收银机的支付方式集合
    private void initCurrentPayModels() {
        // The list is built inside the map step of a stream composed with SwitchSchedulers. The
        // adapter is refreshed only in onSuccess, and a thrown query error ends in the failure
        // toast instead.
        Observable.just(true)
                .map(bEmpty -> {
                    createCashierPayModels();
                    return true;
                })
                .compose(new SwitchSchedulers<>())
                .subscribe(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        cashierAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_query_failed_single_text));
                    }
                });
    }
    //活动开始的时候初始化收银支付方式集合
    private void createCashierPayModels() {
        //分开初始化
        List<PayModeEty> list = IManager.ManagerFactory.getService(PayModeBiz.class).findListCashier();
        // Stored cashier positions exist, so each stored mode becomes a tile with its stored
        // position as its sort.
        if (list != null && list.size() > 0) {
            PayModelSettingBean bean;
            for (PayModeEty ety : list) {
                if (ety.getProp_value() == 9) {
                    if (PayOrderUtil.isCashPayModel() == false) {//后台没有开启现金支付方式,则隐藏现金支付
                        continue;
                    }
                }
                // A mode skipped by the cash check above still counts toward the size check below.
                bean = initPayModel(ety, ety.getCashierPosition(), 1);
                cashierPayModels.add(bean);
            }
            // The add tile is appended when the query returned fewer than five rows. For example,
            // 4 rows give 4 tiles plus the add tile, and 5 rows give no add tile.
            if (list.size() < 5) {
                bean = initAddPayModel();
                cashierPayModels.add(bean);
            }
        } else {
            // No stored positions, so a default set is built and sort counts the tiles added so
            // far.
            int sort = 0;
            PayModelSettingBean bean;
            PayModeEty payModeEtyCash = PayModelUtil.getInstanse().initCashPayModel();
            if (PayOrderUtil.isCashPayModel()) {//后台没有开启现金支付方式,则隐藏现金支付
                bean = initPayModel(payModeEtyCash, sort, 1);
                cashierPayModels.add(bean);
                sort++;
            }
            PayModeEty payModeEtyEle = PayModelUtil.getInstanse().initElePayModel();
            bean = initPayModel(payModeEtyEle, sort, 1);
            cashierPayModels.add(bean);
            sort++;
            //会员支付
            PayModeEty payModeEtyMember = PayModelUtil.getInstanse().initMemberPayModel();
            bean = initPayModel(payModeEtyMember, sort, 1);
            cashierPayModels.add(bean);
            sort++;
            //口碑
            PayModeEty payModeEtyKoubei = PayModelUtil.getInstanse().initKoubeiPayModel();
            bean = initPayModel(payModeEtyKoubei, sort, 1);
            cashierPayModels.add(bean);
            sort++;
            //其他支付方式
            bean = initPayModel(PayModelUtil.getInstanse().initOtherPayModel(), sort, 1);
            cashierPayModels.add(bean);
            sort++;
            // With cash included, cash, Ele, member, Koubei and other take sorts 0 to 4 and sort
            // ends at 5, so there is no add tile. Without cash, the other four take sorts 0 to 3
            // and the add tile follows.
            if (sort < 5) {
                bean = initAddPayModel();
                cashierPayModels.add(bean);
            }
        }
    }
    private void showReplacePayModelDialog(PayModelSettingBean oldBean) {
        ReplacePayModelDialog replacePayModelDialog = ReplacePayModelDialog.newInstance();
        replacePayModelDialog.setIConfirmReplace(this);
        replacePayModelDialog.setData(allObjects);
        replacePayModelDialog.setOldBean(oldBean);
        replacePayModelDialog.show(getSupportFragmentManager(), "replaceDialog");
    }
    /**
     * Placeholder tile. Show type 2 is what marks it as the add slot and what save skips. Pay
     * model 0 and sort 100 are fixed values.
     */
    private PayModelSettingBean initAddPayModel() {
        PayModelSettingBean bean = new PayModelSettingBean();
        bean.setPayCode("addpaycode");
        bean.setPayModel(0);
        bean.setPayName(getString(com.ixdenex.base.R.string.text_add));
        bean.setSort(100);
        bean.setShowType(2);
        return bean;
    }
    /**
     * Maps a stored mode to a visible tile whose sort is the given position, and the show type is
     * always set to 1. A mode with pay model 0 is relabelled with the other-pay string in place of
     * its stored module name.
     */
    private PayModelSettingBean initPayModel(PayModeEty ety, Integer position, int showType) {
        PayModelSettingBean bean = new PayModelSettingBean();
        bean.setPayCode(ety.getPay_code());
        bean.setPayModel(ety.getProp_value());
        bean.setPayName(ety.getModule_name());
        bean.setSort(position);
        bean.setShowType(1);
        if(bean.getPayModel()==0){
            bean.setPayName(getString(com.ixdenex.base.R.string.text_other_pay));
        }
        return bean;
    }

    //在异步线程初始化所有支付方式
    private void initAllPayModels() {
        RxJavaUtil.switchThreadToIo(() -> {
            // Only modes that pass PayOrderUtil.canSelectPayMode are offered, in the order
            // findAllPayModeBySort returns them. The sort set here is the mode's own sort, not a
            // cashier position.
            List<PayModeEty> list = IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayModeBySort();
            PayModelSettingBean bean;
            if (list != null && list.size() > 0) {
                for (PayModeEty ety : list) {
                    if (PayOrderUtil.canSelectPayMode(ety)) {//判断能否选择该支付方式
                        bean = new PayModelSettingBean();
                        bean.setPayCode(ety.getPay_code());
                        bean.setPayModel(ety.getProp_value());
                        bean.setPayName(ety.getModule_name());
                        bean.setSort(ety.getSort());
                        allObjects.add(bean);
                    }
                }
                //加入其他支付方式
                PayModeEty ety=PayModelUtil.getInstanse().initOtherPayModel();
                bean = new PayModelSettingBean();
                bean.setPayCode(ety.getPay_code());
                bean.setPayModel(ety.getProp_value());
                bean.setPayName(ety.getModule_name());
                bean.setSort(ety.getSort());
                allObjects.add(bean);
            }
        });
    }
    @OnClick({R.id.btn_cancel,R.id.btn_commit,com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void click(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_commit:
                save();
                break;
        }
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_default_pay_model_setting;
    }

    private void save() {
        Observable.just(true)
                .map(bSuccess -> {
                    //清空所有支付方式的位置
                    IManager.ManagerFactory.getService(BasicManager.class).execNonQuery("update com_ixdenex_tablet_bean_CustomPayMode set shopping_cart_position=-1 ,cashier_position=-1");
                    IManager.ManagerFactory.getService(PayModeBiz.class).detachAll();
                    PayModeEty ety;
                    PayModelSettingBean bean;
                    // The stored position is each bean's sort field, not its index in the list, so
                    // a new order persists only if it is reflected in sort.
                    for (int i = 0; i < cashierPayModels.size(); i++) {
                        bean = cashierPayModels.get(i);
                        // Placeholders and beans without a pay code are skipped. Each remaining
                        // code is looked up and its row is rewritten with the new cashier
                        // position.
                        if (!TextUtils.isEmpty(bean.getPayCode()) && bean.getShowType() != 2) {
                            ety = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPayCode(bean.getPayCode());
                            ety.setCashierPosition(bean.getSort());
                            IManager.ManagerFactory.getService(PayModeBiz.class).insertOrReplace(ety);
                        }
                    }
                    // Runs after all writes, inside the same map step, so a failure here also ends
                    // in the failure toast.
                    PayModelUtil.getInstanse().initPayModel();
                    return true;
                })
                .compose(new SwitchSchedulers<>())
                .subscribe(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
                        finish();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_request_failed));
                    }
                });

    }

    @Override
    public void clickReplace(PayModelSettingBean oldBean, PayModelSettingBean newBean) {
        // The duplicate guard uses List.contains, so it depends on PayModelSettingBean's equals. A
        // duplicate is refused with a toast and the list stays unchanged.
        if (cashierPayModels.contains(newBean)) {
            ToastUtil.showShort("" + getString(com.ixdenex.base.R.string.pay_model_can_not_replace));
            return;
        }
        if (cashierPayModels.contains(oldBean)) {
            int index = cashierPayModels.indexOf(oldBean);
            // The new bean takes over the old slot's show type and sort, so its saved position
            // matches the slot it replaced.
            newBean.setShowType(oldBean.getShowType());
            newBean.setSort(oldBean.getSort());
            cashierPayModels.set(index, newBean);
            cashierAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clickAdd(PayModelSettingBean anchorBean, PayModelSettingBean addBean) {
        if (cashierPayModels.contains(addBean)) {
            ToastUtil.showShort("" + getString(com.ixdenex.base.R.string.pay_model_can_not_add));
            return;
        }
        addBean.setShowType(1);
        // indexOf gives the anchor's slot, which is -1 if the anchor is not in the list.
        int index = cashierPayModels.indexOf(anchorBean);
        //列表中只剩添加按钮时从0开始排序
        addBean.setSort(index > 0 ? cashierPayModels.get(index - 1).getSort() + 1 : 0);
        // Below slot 4, the new mode is inserted before the anchor, which pushes the add tile
        // right. At slot 4, it overwrites the anchor, so the fifth mode takes the add tile's place
        // and no add tile remains.
        if (index < 4) {
            cashierPayModels.add(index, addBean);
        } else {
            cashierPayModels.set(index, addBean);
        }
        cashierAdapter.notifyDataSetChanged();
    }
    /**
     * Cancel only dismisses the dialog. Confirm removes the tile and makes sure an add tile
     * exists.
     */
    private void showDeletePayModelDialog(final PayModelSettingBean data) {
        final DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_info_hint))
                .setContent(getString(com.ixdenex.base.R.string.text_delete_pay_model_msg))
                .setContent2(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_delete_pay_model_msg_hint))
                .setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.temporary_deletion_btn))
                .setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_delete))
                .setListener(new DefaultDialog.IDefaultDialogListener() {
                    @Override
                    public void cancel() {
                        defaultDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        if (cashierPayModels.contains(data)) {
                            cashierPayModels.remove(data);
                            PayModelSettingBean addBean = initAddPayModel();
                            // The contains check on a freshly built placeholder relies on
                            // PayModelSettingBean's equals to detect an existing add tile. When
                            // none is found, a new one gets sort 4 and goes to the end.
                            if (!cashierPayModels.contains(addBean)) {
                                addBean.setSort(4);
                                cashierPayModels.add(addBean);
                            }
                            cashierAdapter.notifyDataSetChanged();
                        }
                    }
                }).show();
    }
}
