/*
 * Dialog for composing a combined set meal from one Item. The caller binds the item with bindData
 * and sets an ICallbackCart before showing it. On creation a SetMealPresenter loads the mandatory
 * and optional rows, which arrive in onLoadSetMeal and fill setMealList, the one list the row
 * adapter shows and the two radio tabs swap. Tapping a row stores it as selectSetMeal and opens
 * the property panel, whose property and remark callbacks write back into that row and refresh the
 * cart and total. Save runs verify, which checks selections against each sort's range before
 * turning them into the item's details and handing the item back.
 */
package com.ixdenex.dish.cate.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.dish.cate.listener.ICartListener;
import com.ixdenex.dish.cate.listener.IGoodsListener;
import com.ixdenex.dish.cate.listener.ISetMealPropertyListener;
import com.ixdenex.dish.cate.presenter.SetMealPresenter;
import com.ixdenex.dish.cate.view.ISetMealView;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.dish.inner.widget.setmeal.combine.adapter.CombineSetMealAdapter;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.PropertyHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombineSetMealDialog extends DialogFragment implements
        ISetMealView, IGoodsListener, ISetMealPropertyListener, ICartListener {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_mandatory)
    RadioButton rbMandatory;
    @BindView(R.id.rb_optional)
    RadioButton rbOptional;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.pv_property)
    SetMealPropertyView propertyView;

    @BindView(R.id.tv_no_selected_tips)
    TextView tvNoSelectedTips;
    @BindView(R.id.tv_update_price)
    TextView tvUpdatePrice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.cv_cart)
    CartView cartView;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;

    private Unbinder unbinder;
    private SetMealPresenter presenter;
    private Item item;
    /**
     * The list shown by setMealAdapter. It holds only the current tab's rows and is refilled in
     * place by switchType and onLoadSetMeal.
     */
    private List<SetMealEty> setMealList = new ArrayList<>();
    private CombineSetMealAdapter setMealAdapter;
    /**
     * The row last tapped. onLoadProperty and refreshRemarkInfo write into it, so a row must be
     * tapped before those callbacks arrive.
     */
    private SetMealEty selectSetMeal;
    /**
     * Created once and reused for later price edits.
     */
    private ModifyPriceDialog modifyPriceDialog;

    public interface ICallbackCart{
        void onLoadItem(Item item);
    }

    private ICallbackCart callbackCart;

    public void setICallbackCart(ICallbackCart callback){
        callbackCart = callback;
    }

    public static CombineSetMealDialog newInstance(){
        return new CombineSetMealDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_combine_set_meal, container);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // initView runs only with a bound item, since initData dismisses the dialog and creates no
        // presenter when item is null.
        if (item != null) initView();
        return view;
    }

    private void initData() {
        // A missing item dismisses the dialog, and initView is then skipped.
        if (item == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_error));
            dismissDialog();
            return;
        }
        // The presenter gets this dialog as its ISetMealView, so its results come back through
        // onLoadSetMeal and showTipsDialog.
        presenter = new SetMealPresenter(this);
    }

    private void initView() {
        // The property panel stays hidden and the no-selection hint stays shown until a row is
        // tapped.
        propertyView.setVisibility(View.GONE);
        tvNoSelectedTips.setVisibility(View.VISIBLE);
        tvName.setText(item.getGoodsNameAndSpec());
        String price = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, String.valueOf(item.getBuyPrice()));
        tvPrice.setText(price);
        tvUpdatePrice.setVisibility(View.GONE);
        rvFood.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        rvFood.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to setMealList, which is why that list is only ever
        // cleared and refilled.
        setMealAdapter = new CombineSetMealAdapter(getContext(), setMealList, itemClick);
        rvFood.setAdapter(setMealAdapter);
        propertyView.setIPropertyListener(this);
        cartView.setListener(this);
        // Switching tabs reloads setMealList from the presenter's mandatory or optional list and
        // clears the row selection.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_mandatory:
                        switchType(presenter.getMandatoryList());
                        break;
                    case R.id.rb_optional:
                        switchType(presenter.getOptionalList());
                        break;
                }
            }
        });
        // Started last, after the adapter, listeners and cart exist, because onLoadSetMeal uses
        // setMealAdapter and cartView.
        presenter.querySetMealGoodsList(item);
    }

    public void bindData(Item item){
        this.item = item;
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            dismissDialog();
        } else if (id == R.id.tv_save) {
            verify();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Callback
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onLoadSetMeal(List<SetMealEty> mandatoryList, List<SetMealEty> optionalList, List<SetMealEty> oldSelectList) {
        // The mandatory rows are shown first, matching the default tab.
        setMealList.clear();
        setMealList.addAll(mandatoryList);
        setMealAdapter.notifyDataSetChanged();
        switchType(mandatoryList);
        // The total and cart start from the previously selected rows, so reopening an item shows
        // its earlier picks.
        double total = presenter.getSetMealPrice(item, oldSelectList);
        cartView.setGoodsPrice(total);
        cartView.bindDataAndRefresh(oldSelectList);
    }

    @Override
    public void showTipsDialog(String title, String description) {
        showDialog(title, description);
    }

    @Override
    public void onClickPack(boolean isPack) {
        cartView.setPack(isPack);
    }

    @Override
    public void onClickEqualCall(boolean isEqualCall) {
        cartView.setEqualCall(isEqualCall);
    }

    @Override
    public void onClickModifyPrice() {
        // The listener is reattached on every open, so the latest callback updates both the cart
        // total and the header price.
        if (modifyPriceDialog == null) modifyPriceDialog = ModifyPriceDialog.newInstance();
        modifyPriceDialog.setIConfirmListener(new ModifyPriceDialog.IConfirmListener() {
            @Override
            public void onLoadPrice(double price) {
                cartView.setGoodsPrice(price);
                String totalPrice = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money,
                        String.valueOf(DoubleUtil.maybe(price)));
                tvPrice.setText(totalPrice);
            }
        });
        modifyPriceDialog.show(getChildFragmentManager(), "modifyPriceDialog");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Item Click
    ///////////////////////////////////////////////////////////////////////////
    OnRecyclerItemClickListener itemClick = new OnRecyclerItemClickListener() {
        @Override
        public void onRecyclerItemClick(int position) {
            propertyView.setVisibility(View.VISIBLE);
            tvNoSelectedTips.setVisibility(View.GONE);
            setMealAdapter.setSelectIndex(position);
            setMealAdapter.notifyDataSetChanged();
            selectSetMeal = setMealList.get(position);
            Item item = ObjConvertUtil.setMealConvertByItem(selectSetMeal);
            if (item == null) return;
            propertyView.bindDataAndRefresh(item);
        }

        @Override
        public void onRecyclerLongItemClick(int position) {
        }

        @Override
        public void onRecyclerItemClick(int position, View view) {
            onRecyclerItemClick(position);
            cartView.bindDataAndRefresh(presenter.classifySelectedList());
        }
    };

    /**
     * Hides the property panel and sets the select index to -1, so no row stays highlighted after
     * the list changes.
     */
    private void switchType(List<SetMealEty> typeList) {
        propertyView.setVisibility(View.GONE);
        tvNoSelectedTips.setVisibility(View.VISIBLE);
        setMealList.clear();
        setMealList.addAll(typeList);
        setMealAdapter.setSelectIndex(-1);
        setMealAdapter.notifyDataSetChanged();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Verify
    ///////////////////////////////////////////////////////////////////////////
    private void verify() {
        // Both tabs are checked, because setMealList holds the current tab's list alone.
        List<SetMealEty> allList = new ArrayList<>(presenter.getMandatoryList());
        allList.addAll(presenter.getOptionalList());
        List<SetMealEty> selectedList = new ArrayList<>();
        for (SetMealEty setMalEty : allList) {
            if (setMalEty.getGoodsSelectNum() > 0) {
                selectedList.add(setMalEty);
            }
        }
        if (DataUtil.isEmpty(selectedList)) {
            String title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_make_order_fail);
            String description = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_mix_tc);
            showTipsDialog(title, description);
            return;
        }
        // Only sort title rows with sortState 0 get a [min, max] range, keyed by sort id. Title
        // rows in any other state are not range-checked.
        Map<Long, Integer[]> sortRangeMap = new HashMap<>(setMealList.size());
        Map<Long, String> sortNameMap = new HashMap<>(setMealList.size());
        for (SetMealEty setMeal : allList) {
            if (setMeal.isSortTitle() && setMeal.getSortState() == 0) {
                Integer[] ints = new Integer[]{setMeal.getSortMinNum(), setMeal.getSortMaxNum()};
                sortNameMap.put(setMeal.getSortId(), setMeal.getSortName());
                sortRangeMap.put(setMeal.getSortId(), ints);
            }
        }
        Map<Long, Integer> goodsNumMap = new HashMap<>(setMealList.size());
        // Sums selected counts per goods sort id. Any selected row in sortState 0 whose lock flag
        // is "1" or whose estimate status is 1 aborts the save with a tip. Rows in sortState 1 get
        // their plus price set to their present price as they pass.
        for (SetMealEty setMealEty : selectedList) {
            long sortId = setMealEty.getGoodsSortId();
            Integer selectNum = goodsNumMap.get(sortId);
            if (setMealEty.getSortState() == 0
                    && ("1".equals(setMealEty.getIf_lock_food()) || setMealEty.getEstimateStatus() == 1)) {
                String title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_make_order_fail);
                String description = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_mix);
                showTipsDialog(title, description);
                return;
            }
            if (setMealEty.getSortState() == 1) {
                setMealEty.setPlusPrice(setMealEty.getPresentPrice());
            }
            if (selectNum == null) selectNum = 0;
            goodsNumMap.put(sortId, selectNum + setMealEty.getGoodsSelectNum());
        }
        boolean isVerified = true;
        String title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_make_order_fail);
        // Stops at the first failing sort. The order of HashMap keys is not defined, so with
        // several failing sorts the one reported can vary. For example, with range [1, 2] and
        // selected rows of counts 2 and 1 in that sort, the total is 3 > 2 and the max message is
        // shown. A sort with no selections counts as 0 and fails a min of 1.
        for (Long sortId : sortRangeMap.keySet()) {
            Integer[] ints = sortRangeMap.get(sortId);
            String goodsName = sortNameMap.get(sortId);
            Integer goodsSize = goodsNumMap.get(sortId);
            int min = ints[0];
            int max = ints[1];
            if (goodsSize == null) goodsSize = 0;
            if (goodsSize < min) {
                String description = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_product_num_and_name,
                        String.valueOf(min),
                        String.valueOf(max),
                        goodsName);
                showTipsDialog(title, description);
                isVerified = false;
                break;
            } else if (goodsSize > max) {
                String description = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_name_select_max_num,
                        goodsName,
                        String.valueOf(max));
                showTipsDialog(title, description);
                isVerified = false;
                break;
            }
        }
        if (isVerified) {
            onLoadItem(selectedList);
        }
    }

    /**
     * Replaces the item's details with one converted package item per selected row. It then passes
     * the item to callbackCart, which must already be set, and closes the dialog.
     */
    private void onLoadItem(List<SetMealEty> selectedList) {
        List<GroupPackageItem> itemDetails = new ArrayList<>();
        for (SetMealEty etyItem : selectedList) {
            GroupPackageItem packageItem = ObjConvertUtil.setMealConvertByPackageItem(etyItem);
            itemDetails.add(packageItem);
        }
        item.setItemDetails(itemDetails);
        callbackCart.onLoadItem(item);
        this.dismiss();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dialog
    ///////////////////////////////////////////////////////////////////////////
    private void showDialog(String title, String description) {
        // A one-button notice: cancel is hidden and both callbacks just close it. Only the
        // description is displayed.
        final DefaultDialog defaultDialog = new DefaultDialog(getContext());
        defaultDialog.setContent(description);
        defaultDialog.setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_i_see));
        defaultDialog.hideCancel();
        defaultDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                defaultDialog.dismiss();
            }

            @Override
            public void confirm() {
                defaultDialog.dismiss();
            }
        });
        defaultDialog.show();
    }

    @Override
    public void clearCart() {
        final DefaultDialog defaultDialog = new DefaultDialog(getContext());
        defaultDialog.setTitle(com.ixdenex.base.R.string.dish_clear_product);
        defaultDialog.setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_conform_clear_product));
        defaultDialog.setConfirmText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_affirm));
        defaultDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                defaultDialog.dismiss();
            }

            // Resets all goods in the presenter and redraws the rows and cart. It then returns to
            // the mandatory tab, but RadioGroup.check fires no change if that tab is already
            // checked, so the property panel and hint are reset explicitly here.
            @Override
            public void confirm() {
                presenter.resetGoods();
                setMealAdapter.notifyDataSetChanged();
                cartView.bindDataAndRefresh(presenter.classifySelectedList());
                radioGroup.check(R.id.rb_mandatory);
                propertyView.setVisibility(View.GONE);
                tvNoSelectedTips.setVisibility(View.VISIBLE);
            }
        });
        defaultDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    public void dismissDialog() {
        // Skips dismissal once the activity is gone or finishing. dismissAllowingStateLoss lets it
        // run even after state has been saved.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    /**  处理属性回调   */
    @Override
    public void onLoadProperty(Item item) {
        List<ItemProp> itemProps = item.getItemProps();
        if (DataUtil.isEmpty(itemProps)) {
            selectSetMeal.setPropTotalDesc("");
            selectSetMeal.setPropTotalPrice(0d);
            selectSetMeal.setItemProps(new ArrayList<GroupPackageItemProp>());
        } else {
            List<GroupPackageItemProp> packageItemProps = ObjConvertUtil.itemPropConvertByPackageItemProp(itemProps);
            String propDecs = PropertyHelper.getItemPropDecs(packageItemProps, "+");
            double propPrice = PropertyHelper.getItemPropPrice(packageItemProps);
            selectSetMeal.setPropTotalDesc(propDecs);
            selectSetMeal.setPropTotalPrice(propPrice);
            selectSetMeal.setItemProps(packageItemProps);
        }
        setMealAdapter.notifyDataSetChanged();
        double total = presenter.getSetMealPrice(this.item, presenter.getSelectedList());
        cartView.setGoodsPrice(total);
        cartView.bindDataAndRefresh(presenter.getSelectedList());
    }

    @Override
    public void refreshRemarkInfo(String remark) {
        // The remark is stored on the selected row, and the cart is only redrawn, not rebound to a
        // new list.
        selectSetMeal.setRemark(remark);
        cartView.notifyData();
    }
}
