/*
 * A dialog for editing one set-meal order item. The caller passes the Item through bindData and
 * the save callback through setISaveOrdinarySetMeal before the view is created. The view then
 * deep-clones the item's package sub-items into packageItemList and makes every edit on that copy.
 * Tapping a sub-item row binds it to the property panel, whose callbacks (onLoadProperty,
 * refreshRemarkInfo) write back onto that row and refresh the cart price. The change-goods button
 * asks the presenter for replacements, which come back through findReplaceGoodsSuccess or
 * showReplaceGoodsEmptyView. Save writes the copy back into the Item and passes it to onConfirm.
 */
package com.ixdenex.dish.cate.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.dish.cate.listener.ISetMealPropertyListener;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.PropertyHelper;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.adapter.GoodsReplaceAdapter;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.adapter.OrdinarySetMealAdapter;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.presenter.OrdinarySetMealPresenter;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.view.IOrdinarySetMealView;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通套餐弹窗
 */
public class OrdinarySetMealDialog extends DialogFragment implements ISetMealPropertyListener, IOrdinarySetMealView {
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.cv_cart)
    OrdinarySetMealCartView cvCart;
    @BindView(R.id.pv_property)
    SetMealPropertyView pvProperty;
    @BindView(R.id.ll_change_goods)
    LinearLayout llChangeGoods;
    @BindView(R.id.gv_change_goods)
    GridView gvChangeGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.et_num)
    CustomInputEditText etNum;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cb_pack)
    CheckBox cbPack;
    @BindView(R.id.cb_call)
    CheckBox cbCall;
    @BindView(R.id.tv_replace_empty_tips)
    TextView tvReplaceEmptyTips;
    @BindView(R.id.tv_change_confirm)
    TextView tvChangeConfirm;
    @BindView(R.id.tv_change_cancel)
    TextView tvChangeCancel;
    @BindView(R.id.tv_no_selected_tips)
    TextView tvNoSelectedTips;
    @BindView(R.id.tv_group_mandatory)
    TextView tvGroupMandatory;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    // 是否更新价格
    @BindView(R.id.tv_update_price)
    TextView tvUpdatePrice;

    /**
     * 套餐子品列表
     */
    private List<GroupPackageItem> packageItemList = new ArrayList<>();
    /**
     * 替换品列表
     */
    private List<GroupPackageItem> replaceGoodsList = new ArrayList<>();
    /**
     * 选择子品数据
     */
    private GroupPackageItem selectItem;
    /**
     * Index in packageItemList of the row whose change-goods button was pressed, or -1 until then.
     * It is set before the presenter lookup that fills the replacement grid, so the grid click and
     * confirm handlers read a valid row.
     */
    private int changeGoodsPosition = -1;
    /**
     * Index of the row shown in the property panel, or -1 when none is selected. refreshRemarkInfo
     * ignores remarks while it is -1.
     */
    private int propertyGoodsPosition = -1;

    private OrdinarySetMealAdapter setMealAdapter;
    private GoodsReplaceAdapter goodsReplaceAdapter;

    /**
     * The same Item object the caller passed in. Saving writes details, pack description and
     * standby flag straight into it.
     */
    private Item item;
    private ISaveOrdinarySetMeal iSaveOrdinarySetMeal;
    private Unbinder unbinder;
    private OrdinarySetMealPresenter presenter;
    private Dialog loadingDialog;

    public static OrdinarySetMealDialog newInstance() {
        return new OrdinarySetMealDialog();
    }

    public void setISaveOrdinarySetMeal(ISaveOrdinarySetMeal iSaveOrdinarySetMeal) {
        this.iSaveOrdinarySetMeal = iSaveOrdinarySetMeal;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ordinary_set_meal, container);
        unbinder = ButterKnife.bind(this, view);
        // initData dismisses the dialog and leaves item null when nothing was bound, so the check
        // below stops the views from being set up.
        initData();
        // 没有商品数据时弹窗已关闭，不再初始化界面
        if (item == null) {
            return view;
        }
        initView();
        initEvent();
        return view;
    }

    private void initData() {
        if (item == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_text));
            dismissDialog();
            return;
        }

        // The sub-items are deep-cloned so that edits do not touch the item's own details until
        // save. The list is cleared first, so if getItemDetails or a clone throws, the list keeps
        // only the clones made before the failure.
        try {
            List<GroupPackageItem> list = item.getItemDetails();
            packageItemList.clear();
            for (GroupPackageItem goods : list) {
                packageItemList.add(goods.deepClone());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The presenter reports back to this fragment through the IOrdinarySetMealView methods
        // below, and onDestroyView releases it.
        presenter = new OrdinarySetMealPresenter();
        presenter.setIOrdinarySetMealListener(this);
    }

    private void initView() {
        pvProperty.setVisibility(View.GONE);
        llChangeGoods.setVisibility(View.GONE);
        tvNoSelectedTips.setVisibility(View.VISIBLE);
        tvName.setText(item.getGoodsNameAndSpec());
        tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_single_text, String.valueOf(item.getBuyPrice())));
        rvFood.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        rvFood.setNestedScrollingEnabled(false);
        setMealAdapter = new OrdinarySetMealAdapter(getContext(), packageItemList, itemClick);
        rvFood.setAdapter(setMealAdapter);
        goodsReplaceAdapter = new GoodsReplaceAdapter(getContext(), replaceGoodsList);
        gvChangeGoods.setAdapter(goodsReplaceAdapter);
        //添加子品属性监听
        pvProperty.setIPropertyListener(this);
        //设置初始值
        cvCart.setGoodsPrice(presenter.getSetMealPrice(item, packageItemList));
        cvCart.bindDataAndRefresh(packageItemList);
        // If this changes the checkbox state, the bound onCheckedChanged also pushes the value to
        // the cart view. The item fields themselves only change on save.
        cbPack.setChecked(ItemHelper.isPackItem(item));
        cbCall.setChecked(item.getStandBy() == 1);
    }

    private void initEvent() {
        gvChangeGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupPackageItem replaceGoods = replaceGoodsList.get(position);
                // Sold-out or locked replacements cannot be picked. Tapping one leaves the
                // previous choice and quantity unchanged.
                if (replaceGoods.isSoldOut() || replaceGoods.isLocked()) {
                    return;
                }
                MyWindowManager.getInstanse().removeInputWindow();
                etNum.clearFocus();
                goodsReplaceAdapter.setChecked(position);
                // The quantity resets to the full count of the row being replaced, so by default
                // the replacement takes over the whole row.
                GroupPackageItem changeGoods = packageItemList.get(changeGoodsPosition);
                etNum.setText("" + changeGoods.getBuyConut());
            }
        });

        //设置购买数量
        etNum.addTextChangedListener(new ChangeNumTextWatcher(etNum, 0d));
        etNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up the text is set again and fully selected, so the next keystroke
                // overwrites the number. Returning false lets the EditText still handle the touch
                // normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    etNum.setText(etNum.getText());
                    etNum.selectAll();
                }
                return false;
            }
        });
    }

    /**
     * 编辑状态：传递Item
     */
    public void bindData(Item item) {
        this.item = item;
    }

    /**
     * Checked: an existing description is kept, and only an empty one is set to the package text.
     * Unchecked: the whole description is cleared, including any text that was not the package
     * label.
     */
    private void setPack() {
        boolean isCheck = cbPack.isChecked();
        if (isCheck) {
            if (!DataUtil.isEmpty(item.getGoodsDesc())) {
                return;
            }
            item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.text_package));
        } else {
            item.setGoodsDesc("");
        }
    }

    private void setWaitCall() {
        boolean isCheck = cbCall.isChecked();
        if (isCheck) {
            // Standby is stored as 1 when the call box is checked and 0 otherwise.
            if (item.getStandBy() == 1) {
                return;
            }
            item.setStandBy(1);
        } else {
            item.setStandBy(0);
        }
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.tv_save, R.id.ib_plus, R.id.ib_reduce, R.id.tv_change_confirm, R.id.tv_change_cancel, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                dismissDialog();
                break;
            // Leaves the replacement panel without changing any row and returns to the property
            // panel.
            case R.id.tv_change_cancel:
                pvProperty.setVisibility(View.VISIBLE);
                llChangeGoods.setVisibility(View.GONE);
                break;
            case R.id.tv_change_confirm:
                changeGoodsConfirm();
                break;
            case R.id.ib_reduce:
                changeBuyCount(false);
                break;
            case R.id.ib_plus:
                changeBuyCount(true);
                break;
            case R.id.tv_save:
                if (iSaveOrdinarySetMeal != null) {
                    // The working list itself becomes the item's details, and the pack and call
                    // flags are applied before onConfirm, so the callback sees the final state.
                    // Without a listener nothing is written, yet the dialog still closes.
                    item.setItemDetails(packageItemList);
                    setPack();
                    setWaitCall();
                    iSaveOrdinarySetMeal.onConfirm(item);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_pack, R.id.cb_call})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // These only update the cart display. The item's own fields are written in setPack and
        // setWaitCall at save time.
        switch (compoundButton.getId()) {
            case R.id.cb_pack:
                cvCart.setPack(isChecked);
                break;
            case R.id.cb_call:
                cvCart.setEqualCall(isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * 点击列表事件处理类
     */
    OnRecyclerItemClickListener itemClick = new OnRecyclerItemClickListener() {
        @Override
        public void onRecyclerItemClick(int position) {
            // The panels switch even when the same row is tapped again. Only the reselection and
            // property rebinding are skipped for that row.
            pvProperty.setVisibility(View.VISIBLE);
            llChangeGoods.setVisibility(View.GONE);
            tvNoSelectedTips.setVisibility(View.GONE);
            if (propertyGoodsPosition != -1 && position == propertyGoodsPosition) {
                return;
            }
            propertyGoodsPosition = position;
            selectItem = packageItemList.get(position);
            setMealAdapter.setSelectIndex(position);
            setMealAdapter.notifyDataSetChanged();
            // The row is converted to Item form for the property view. Its property and remark
            // edits come back through onLoadProperty and refreshRemarkInfo.
            pvProperty.bindDataAndRefresh(ObjConvertUtil.setPackageItemConvertByItem(selectItem));
        }

        @Override
        public void onRecyclerItemClick(int position, View view) {
            switch (view.getId()) {
                case R.id.btn_change_goods:
                    // The row is recorded and the quantity prefilled before the lookup, because
                    // the replacement callbacks and changeGoodsConfirm read changeGoodsPosition.
                    changeGoodsPosition = position;
                    GroupPackageItem changeGoods = packageItemList.get(changeGoodsPosition);
                    tvGoodsTitle.setText(Html.fromHtml
                            (StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_change_goods_title, changeGoods.getGoodsName())));
                    etNum.setText("" + changeGoods.getBuyConut());
                    presenter.findReplaceGoods(item.getGoodsId(), changeGoods);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRecyclerLongItemClick(int position) {

        }
    };

    /**
     * 修改购买数量
     */
    private void changeBuyCount(boolean increase) {
        // The plus and minus buttons do nothing until a replacement is chosen in the grid.
        if (goodsReplaceAdapter.getLastCheckedPosition() == -1) {
            return;
        }

        // 替换品的数量
        double buyCount = 0d;

        // 数字输入框上的数
        double editBuyCount = NumberUtil.parseDouble(etNum.getText().toString().trim());
        // Example: "3" plus one gives the double 4.0. setText writes "4.0", which the watcher
        // trims to "4". At "0", minus returns without change, so the count never goes below zero.
        if (increase) {
            // 计算出改变后的数量
            buyCount = editBuyCount + 1;
        } else {
            // 判断数量是否为0
            if (editBuyCount <= 0) {
                return;
            }
            buyCount = editBuyCount - 1;
        }
        etNum.setText("" + buyCount);
    }

    /**
     * 替换商品确认
     */
    private void changeGoodsConfirm() {
        // A replacement is applied only if one is chosen, its quantity is above zero and it is not
        // more than the old row's count. Each failure shows a toast and leaves the lists
        // untouched.
        int position = goodsReplaceAdapter.getLastCheckedPosition();
        if (position == -1) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_replace_meal));
            return;
        }
        GroupPackageItem newGoods = replaceGoodsList.get(position);
        GroupPackageItem oldGoods = packageItemList.get(changeGoodsPosition);
        double replaceGoodsNum = NumberUtil.parseDouble(etNum.getText().toString().trim());
        if (replaceGoodsNum <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_num_cannot_zero));
            return;
        }
        if (replaceGoodsNum > oldGoods.getBuyConut()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_again_for_bigger_num));
            return;
        }
        // The source field links a replacement to the original sub-item it stands in for. A
        // replaced row passes on its original source. Choosing that original again clears the
        // link, turning the row back into an ordinary sub-item.
        if (oldGoods.getSourceGroupPackageItem() == null) {
            // 如果当前退菜为非替换菜
            newGoods.setSourceGroupPackageItem(oldGoods);
        } else {
            // 若上次选择的替换菜与当前退菜不一致
            if (!newGoods.equals(oldGoods.getSourceGroupPackageItem())) {
                newGoods.setSourceGroupPackageItem(oldGoods.getSourceGroupPackageItem());
            } else {
                // 若上次选择的替换菜与当前退菜一致,相当于转为普通子品
                newGoods.setSourceGroupPackageItem(null);
            }
        }
        // Example: old count 3, replace 1 leaves a remainder of 2. The old row keeps 2 and the
        // replacement is appended at the end with 1. Replacing all 3 leaves 0, so the replacement
        // takes the old row's position. The grid object itself is placed in the list, not a copy.
        double remainder = DoubleUtil.maybe(oldGoods.getBuyConut() - replaceGoodsNum);
        if (remainder > 0) {
            oldGoods.setBuyConut(remainder);
            newGoods.setBuyConut(replaceGoodsNum);
            packageItemList.add(newGoods);
        } else {
            newGoods.setBuyConut(replaceGoodsNum);
            packageItemList.set(changeGoodsPosition, newGoods);
        }
        setMealAdapter.notifyDataSetChanged();
        goodsReplaceAdapter.notifyDataSetChanged();

        cvCart.bindDataAndRefresh(packageItemList);
        cvCart.setGoodsPrice(presenter.getSetMealPrice(item, packageItemList));
        pvProperty.setVisibility(View.VISIBLE);
        llChangeGoods.setVisibility(View.GONE);
        tvNoSelectedTips.setVisibility(View.GONE);
        // The row at changeGoodsPosition is reselected. After a split this is the old row with its
        // remainder. After a full swap it is the new goods.
        propertyGoodsPosition = changeGoodsPosition;
        selectItem = packageItemList.get(changeGoodsPosition);
        setMealAdapter.setSelectIndex(changeGoodsPosition);
        setMealAdapter.notifyDataSetChanged();
        pvProperty.bindDataAndRefresh(ObjConvertUtil.setPackageItemConvertByItem(selectItem));
    }

    /**
     * 数字输入格式限制类
     */
    class ChangeNumTextWatcher implements TextWatcher {
        //当前数字文本框
        private EditText editText;
        //改变值
        private double changNum;

        ChangeNumTextWatcher(EditText editText, double changNum) {
            this.editText = editText;
            this.changNum = changNum;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        /**
         * The text is reset from inside this callback, which runs the watcher again on the new
         * text. That text has no "." and no leading zero followed by more digits, so the chain
         * stops. Examples: "2.5" becomes "2", "0.5" becomes "0", "05" becomes "0".
         */
        @Override
        public void onTextChanged(CharSequence letter, int start, int before, int count) {
            //存在小数点
            if (letter.toString().contains(".")) {
                //只有"."
                if (".".equals(letter.toString().trim())) {
                    String newString = (int) changNum + "";
                    editText.setText(newString);
                    editText.setSelection(editText.length());
                } else if (letter.toString().startsWith("0")
                        && letter.toString().trim().length() > 1) {
                    //以"0"开头时重置为"0"
                    editText.setText("0");
                    editText.setSelection(editText.length());
                } else {
                    //去掉小数点及其后的内容
                    if (letter.length() - letter.toString().indexOf(".") >= 1) {
                        CharSequence newchangNum = letter.toString().subSequence(0, letter.toString().indexOf("."));
                        editText.setText(newchangNum);
                        editText.setSelection(editText.length());
                    }
                }
            } else {
                //没有小数点则要求不能以"0"开头
                //0开头且0后面有数字
                if (letter.toString().startsWith("0")
                        && letter.toString().trim().length() > 1) {
                    editText.setText("0");
                    editText.setSelection(editText.length());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MyWindowManager.getInstanse().removeInputWindow();
        if (presenter != null) {
            presenter.onDestroy();
        }
        hideLoadDialog();
    }

    @Override
    public void onLoadProperty(Item item) {
        List<ItemProp> itemProps = item.getItemProps();
        if (DataUtil.isEmpty(itemProps)) {
            selectItem.setPropTotalDesc("");
            selectItem.setPropNames("");
            selectItem.setPropTotalPrice(0d);
            selectItem.setItemProps(new ArrayList<>());
        } else {
            //itemProp -> PackageItemProp
            List<GroupPackageItemProp> goodsPropList = ObjConvertUtil.itemPropConvertByPackageItemProp(itemProps);
            selectItem.setPropTotalDesc(PropertyHelper.getItemPropDecs(goodsPropList, "+"));
            selectItem.setPropNames(selectItem.getPropTotalDesc());
            selectItem.setPropTotalPrice(PropertyHelper.getItemPropPrice(goodsPropList));
            selectItem.setItemProps(goodsPropList);
        }
        // 更新价格
        cvCart.setGoodsPrice(presenter.getSetMealPrice(this.item, packageItemList));
        cvCart.bindDataAndRefresh(packageItemList);
    }

    @Override
    public void refreshRemarkInfo(String remark) {
        // Remarks arriving before any row is selected are dropped, because selectItem would not
        // point at a row yet.
        if (propertyGoodsPosition == -1) {
            return;
        }
        selectItem.setRemark(TextUtils.isEmpty(remark) ? "" : remark);
        cvCart.notifyData();
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Dismissal allowing state loss lets this run from onCreateView or after the state is
        // saved. It is skipped once the activity is gone or finishing. Save uses plain dismiss
        // instead.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    //**********************************view层实现***************************************************
    @Override
    public void showLoadDialog(String message) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), message);
    }

    @Override
    public void hideLoadDialog() {
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    @Override
    public void findReplaceGoodsSuccess(List<GroupPackageItem> list) {
        pvProperty.setVisibility(View.GONE);
        llChangeGoods.setVisibility(View.VISIBLE);
        gvChangeGoods.setVisibility(View.VISIBLE);
        tvReplaceEmptyTips.setVisibility(View.GONE);
        tvChangeConfirm.setEnabled(true);
        replaceGoodsList.clear();
        this.replaceGoodsList.addAll(list);
        goodsReplaceAdapter.resetChecked();
    }

    @Override
    public void findReplaceGoodsFail() {

    }

    @Override
    public void showReplaceGoodsEmptyView() {
        pvProperty.setVisibility(View.GONE);
        llChangeGoods.setVisibility(View.VISIBLE);
        gvChangeGoods.setVisibility(View.GONE);
        tvReplaceEmptyTips.setVisibility(View.VISIBLE);
        tvChangeConfirm.setEnabled(false);
    }

    //**************************************接口******************************************************

    /**
     * 保存刷新数据回调
     */
    public interface ISaveOrdinarySetMeal {
        /**
         * Receives the same Item that was passed to bindData, after the edited sub-items, pack
         * description and standby flag have been written into it.
         */
        void onConfirm(Item item);
    }
}
