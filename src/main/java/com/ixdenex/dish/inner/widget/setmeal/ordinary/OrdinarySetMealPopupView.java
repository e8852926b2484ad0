/*
 * Edits the components of an ordinary set meal in a popup before they are written back to the
 * ordered item. updateView reads the item from the arguments and loads copies of its details into
 * packageItemList, which the row adapter displays. Clicking a row opens a property panel inside
 * flContainer. Clicking a row's change button asks the presenter for substitutes, which appear in
 * a grid panel where a quantity is chosen and the row is replaced or split. Confirm stores the
 * edited list on the item and passes the item to the ISaveSetMeal callback, which must be set
 * beforehand.
 */
package com.ixdenex.dish.inner.widget.setmeal.ordinary;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.dish.inner.widget.DashlineItemDivider;
import com.ixdenex.dish.inner.widget.DishOperatePopFragment;
import com.ixdenex.dish.inner.widget.PropertyPopupView;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.PropertyHelper;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.adapter.GoodsReplaceAdapter;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.adapter.OrdinarySetMealAdapter;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.presenter.OrdinarySetMealPresenter;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.view.IOrdinarySetMealView;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

import java.util.ArrayList;
import java.util.List;

public class OrdinarySetMealPopupView extends DishOperatePopFragment<IOrdinarySetMealView, OrdinarySetMealPresenter> implements IOrdinarySetMealView {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.ll_change_goods)
    LinearLayout llChangeGoods;
    @BindView(R.id.tv_change_confirm)
    TextView tvChangeConfirm;
    @BindView(R.id.tv_change_cancel)
    TextView tvChangeCancel;
    @BindView(R.id.gv_change_goods)
    GridView gvChangeGoods;
    @BindView(R.id.tv_replace_empty_tips)
    TextView TvReplaceEmptyTips;

    @BindView(R.id.layout_attribute)
    LinearLayout layoutAttribute;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;

    @BindView(R.id.et_num)
    EditText etNum;
    private OrdinarySetMealAdapter setMealAdapter;

    private ISaveSetMeal saveSetMeal;

    /**
     * Working copies of the set-meal components; the same list instance backs setMealAdapter, so
     * changing it and calling notifyDataSetChanged refreshes the rows.
     */
    private List<GroupPackageItem> packageItemList = new ArrayList<>();

    /**
     * Substitute candidates for the row at changeGoodsPosition; the list is shared with
     * goodsReplaceAdapter and refilled in place by findReplaceGoodsSuccess.
     */
    private List<GroupPackageItem> replaceGoodsList = new ArrayList<>();

    private Dialog loadingDialog;

    /**
     * 当前被选中的单品
     */
    private GroupPackageItem selectItem;

    /**
     * 当前被更换的商品位置
     */
    private int changeGoodsPosition = -1;
    private GoodsReplaceAdapter goodsReplaceAdapter;

    /**
     * Row whose property panel was last built, or -1 before any panel has opened; together with
     * selectItem it lets selectProperty skip rebuilding the panel for the same row.
     */
    private int propertyGoodsPosition = -1;
    /**
     * Kept as a field so the quantity filter on etNum stays reachable; it starts in whole-number
     * mode with a change number of 0.
     */
    private ChangeNumTextWatcher changeNumTextWatcher;


    public static OrdinarySetMealPopupView newInstance(Item item) {
        OrdinarySetMealPopupView view = new OrdinarySetMealPopupView();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        view.setArguments(bundle);
        return view;
    }

    /**
     * Must be called before the user confirms, because verify calls this callback without a null
     * check.
     */
    public void setISaveSetMeal(ISaveSetMeal saveSetMeal) {
        this.saveSetMeal = saveSetMeal;
    }

    @Override
    protected void initView() {
        rvFood.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        rvFood.setNestedScrollingEnabled(false);
        setMealAdapter = new OrdinarySetMealAdapter(mContext, packageItemList, itemClick);
        rvFood.setAdapter(setMealAdapter);
        rvFood.addItemDecoration(new DashlineItemDivider());

        goodsReplaceAdapter = new GoodsReplaceAdapter(mContext, replaceGoodsList);
        gvChangeGoods.setAdapter(goodsReplaceAdapter);

        // Picking a substitute only marks it as checked and resets the quantity; the row itself
        // changes only when tv_change_confirm is pressed.
        gvChangeGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupPackageItem item = replaceGoodsList.get(position);
                if (item.isSoldOut()
                        || item.isLocked()) {
                    // 售罄、沽清、锁定商品无论如何都不能选择
                    return;
                }

                // 去掉软键盘
                MyWindowManager.getInstanse().removeInputWindow();
                etNum.clearFocus();

                goodsReplaceAdapter.setChecked(position);

                // 设置默认的购买数量
                GroupPackageItem packageItem = packageItemList.get(changeGoodsPosition);
                // Resets the quantity to the full count of the row being replaced, so confirming
                // without editing replaces the whole row.
                etNum.setText("" + packageItem.getBuyConut());
            }
        });
    }

    @Override
    public void initEvent() {
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remarks are written only to the row whose property panel is open; text typed
                // before any row is chosen is not stored.
                if (selectItem != null) {
                    selectItem.setRemark(editable.toString().trim());

                    // 刷新界面
                    setMealAdapter.notifyDataSetChanged();
                }
            }
        });

        // 数量修改监听事件
        changeNumTextWatcher = new ChangeNumTextWatcher(etNum, 0);
        etNum.addTextChangedListener(changeNumTextWatcher);
        etNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Re-setting the same text and selecting all of it when the finger lifts lets
                    // the next keystroke replace the whole quantity; returning false leaves normal
                    // touch handling, such as focus and the keyboard, to the EditText.
                    etNum.setText(etNum.getText());
                    etNum.selectAll();
                }
                return false;
            }
        });
    }


    /**
     * Row callbacks from OrdinarySetMealAdapter: a plain click opens the property panel for that
     * row, and a click on the change button starts the substitute search.
     */
    OnRecyclerItemClickListener itemClick = new OnRecyclerItemClickListener() {
        @Override
        public void onRecyclerItemClick(int position) {


            // 显示属性
            flContainer.setVisibility(View.VISIBLE);
            layoutAttribute.setVisibility(View.VISIBLE);
            llChangeGoods.setVisibility(View.GONE);

            // 刷新界面
            setMealAdapter.setSelectIndex(position);
            setMealAdapter.notifyDataSetChanged();



            selectProperty(position);
        }

        @Override
        public void onRecyclerItemClick(int position, View view) {
            if (view.getId() == R.id.btn_change_goods) {
                // Remembered for the grid click and tv_change_confirm, which both read
                // packageItemList at this index.
                changeGoodsPosition = position;
                GroupPackageItem packageItem = packageItemList.get(changeGoodsPosition);

                // 显示更换商品布局
                tvGoodsTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.replace_item_title, packageItem.getGoodsName()));
                etNum.setText("" + packageItem.getBuyConut());
                // This only requests the substitutes; the panel opens when findReplaceGoodsSuccess
                // or showReplaceGoodsEmptyView runs.
                presenter.findReplaceGoods(item.getGoodsId(), packageItem);
            }
        }

        @Override
        public void onRecyclerLongItemClick(int position) {

        }
    };

    @Override
    protected OrdinarySetMealPresenter createPresenter() {
        return new OrdinarySetMealPresenter();
    }

    @Override
    public void updateView() {
        // The item lands in the inherited item field that the change button and verify read later;
        // a missing item shows a toast and closes the popup before any view is filled.
        item = (Item) getArguments().getSerializable("data");
        if (item == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_text));
            dismiss();
            return;
        }
        tvTitle.setText(item.getGoodsNameAndSpec());
        tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_single_text, String.valueOf(item.getBuyPrice())));
        onLoadSetMeal(item.getItemDetails());
    }


    /**
     * packageItemList is rebuilt from deepClone results, so edits in this popup act on those
     * copies until verify sets the list on the item; any exception, a null list included, is
     * printed and leaves whatever was copied so far.
     */
    public void onLoadSetMeal(List<GroupPackageItem> list) {
        try {
            packageItemList.clear();
            for (GroupPackageItem packageItem : list) {
                packageItemList.add(packageItem.deepClone());
            }
            setMealAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadDialog(String msg) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void hideLoadDialog() {
        LoadingDialogUtil.closeDialog(loadingDialog);
    }

    @Override
    public void findReplaceGoodsSuccess(List<GroupPackageItem> list) {
        // 显示更换商品布局
        flContainer.setVisibility(View.VISIBLE);
        layoutAttribute.setVisibility(View.GONE);
        llChangeGoods.setVisibility(View.VISIBLE);

        gvChangeGoods.setVisibility(View.VISIBLE);
        TvReplaceEmptyTips.setVisibility(View.GONE);
        tvChangeConfirm.setEnabled(true);
        replaceGoodsList.clear();
        replaceGoodsList.addAll(list);
        // Clears the earlier check, since an old index would otherwise point into the new list.
        goodsReplaceAdapter.resetChecked();
    }

    @Override
    public void findReplaceGoodsFail() {

    }

    @Override
    public void showReplaceGoodsEmptyView() {
        // 显示更换商品布局
        flContainer.setVisibility(View.VISIBLE);
        layoutAttribute.setVisibility(View.GONE);
        llChangeGoods.setVisibility(View.VISIBLE);

        // With no substitutes the grid is hidden and confirm is disabled, so tv_change_confirm
        // cannot run against an empty list.
        gvChangeGoods.setVisibility(View.GONE);
        TvReplaceEmptyTips.setVisibility(View.VISIBLE);
        tvChangeConfirm.setEnabled(false);
    }

    private void verify() {
        // Hands over the edited working list itself, including any split or replaced rows, then
        // closes the popup.
        item.setItemDetails(packageItemList);
        saveSetMeal.onLoadItem(item);
        dismiss();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.popup_dish_ordinary_set_meal;
    }


    // 选择属性
    private void selectProperty(int position) {
        // 显示属性
        flContainer.setVisibility(View.VISIBLE);
        layoutAttribute.setVisibility(View.VISIBLE);
        llChangeGoods.setVisibility(View.GONE);
        // The same position and the same object mean the panel already shows this row; comparing
        // the object as well makes a row replaced in place get a fresh panel.
        if (propertyGoodsPosition != -1 && position == propertyGoodsPosition
                && selectItem == packageItemList.get(position)) {
            // 还是点击的同一个单品，则不做刷新处理
            return;
        }
        GroupPackageItem targetItem = packageItemList.get(position);
        // If the item cannot be converted there is no property panel, and propertyGoodsPosition
        // and selectItem stay on the previous item.
        Item item = ObjConvertUtil.setPackageItemConvertByItem(targetItem);

        if (item == null) {
            // 不做点击处理
            return;
        }
        // Both are updated only after conversion succeeded, so the skip check above matches the
        // panel that was last built.
        propertyGoodsPosition = position;
        selectItem = targetItem;
        PropertyPopupView fragment = PropertyPopupView.newInstance(1, item);
        // Property edits come back through this callback and are applied to selectItem, the row
        // that opened the panel.
        fragment.setISaveProperty(new PropertyPopupView.ISaveProperty() {
            @Override
            public void onClickClose() {
                flContainer.setVisibility(View.GONE);
                layoutAttribute.setVisibility(View.GONE);
                llChangeGoods.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProperty(Item item) {
                List<ItemProp> itemProps = item.getItemProps();
                if (DataUtil.isEmpty(itemProps)) {
                    // With no properties left, the description, extra price and property list are
                    // cleared, so the row shows the plain item.
                    selectItem.setPropTotalDesc("");
                    selectItem.setPropTotalPrice(0.0);
                    selectItem.setItemProps(new ArrayList<GroupPackageItemProp>());
                } else {
                    List<GroupPackageItemProp> groupPackageItemProps = ObjConvertUtil.itemPropConvertByPackageItemProp(itemProps);
                    // Property descriptions are joined with "+" and the same text is stored as
                    // propNames, next to the price that PropertyHelper derives from the converted
                    // properties.
                    selectItem.setPropTotalDesc(PropertyHelper.getItemPropDecs(groupPackageItemProps, "+"));
                    selectItem.setPropNames(selectItem.getPropTotalDesc());
                    selectItem.setPropTotalPrice(PropertyHelper.getItemPropPrice(groupPackageItemProps));
                    selectItem.setItemProps(groupPackageItemProps);
                }

                // 刷新界面
                setMealAdapter.notifyDataSetChanged();
            }
        });
        // selectItem is assigned before this setText because the remark watcher writes the text
        // back to selectItem; in the other order the previous row's remark would be overwritten
        // with this row's remark.
        etRemark.setText(selectItem.getRemark());

        // replace swaps out any earlier property panel in layout_operate_pop, so only one panel is
        // hosted at a time.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_operate_pop, fragment).commit();
    }


    @OnClick({R.id.tv_confirm, R.id.tv_cancel, R.id.tv_change_confirm, R.id.tv_change_cancel, com.ixdenex.base.R.id.iv_close, R.id.iv_change_close, R.id.ib_plus, R.id.ib_reduce})
    public void onViewClicked(View view) {
        // Every case returns; the close icon and cancel dismiss the whole popup, while the change
        // close and change cancel only hide the substitute panel.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                // 关闭
                dismiss();
                return;
            case R.id.ib_plus:
                changeBuyCount(true);
                return;
            case R.id.ib_reduce:
                changeBuyCount(false);
                return;

            case R.id.tv_change_confirm:
                // 先获取更换的商品信息
                int position = goodsReplaceAdapter.getLastCheckedPosition();
                if (position == -1) {
                    // 提示更新商品
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_replace_meal));
                    return;
                }
                GroupPackageItem goods = replaceGoodsList.get(position);

                // 需要被更换的商品信息
                GroupPackageItem packageItem = packageItemList.get(changeGoodsPosition);

                // The quantity must be above 0 and at most the row's current count; for example,
                // for a row of 3, entering 0 or 4 is rejected with a toast.
                double buyConut = NumberUtil.parseDouble(etNum.getText().toString().trim());
                if (buyConut <= 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_num_cannot_zero));
                    return;
                }
                if (buyConut > packageItem.getBuyConut()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_again_for_bigger_num));
                    return;
                }

                // Source tracking keeps the first original of a chain: the first replacement
                // records the row itself, a later replacement passes that earliest source on, and
                // swapping back to an item equal to the source clears it.
                if (packageItem.getSourceGroupPackageItem() == null) {
                    // 即：没有被更换过
                    goods.setSourceGroupPackageItem(packageItem);
                } else {
                    if (!goods.equals(packageItem.getSourceGroupPackageItem())) {
                        // 被更换过，但是要更换的单位不一样了
                        goods.setSourceGroupPackageItem(packageItem.getSourceGroupPackageItem());
                    } else {
                        // 被更换过，但是要被更换的单品和来源单品一致了
                        goods.setSourceGroupPackageItem(null);
                    }
                }

                // Example with a row of 3: entering 3 leaves 0, so the substitute takes the row's
                // place with count 3; entering 1 leaves 2, so the row keeps 2 and the substitute
                // is appended at the end of the list with count 1.
                double cutBuyCount = DoubleUtil.maybe(packageItem.getBuyConut() - buyConut);
                if (cutBuyCount <= 0) {
                    // 如果是减后的数量是小于等于0，即：不做缩减，替换原来的位置
                    goods.setBuyConut(buyConut);
                    packageItemList.set(changeGoodsPosition, goods);
                } else {
                    // 被更换的单品做缩减动作
                    packageItem.setBuyConut(cutBuyCount);

                    // 新增一条更换了的单品
                    goods.setBuyConut(buyConut);
                    packageItemList.add(goods);
                }

                // 刷新界面
                setMealAdapter.notifyDataSetChanged();
                goodsReplaceAdapter.notifyDataSetChanged();

                // 关闭
                closeChangeGoodsView();


                return;
            case R.id.iv_change_close:
            case R.id.tv_change_cancel:
                closeChangeGoodsView();
                return;

            case R.id.tv_confirm:
                verify();
                return;
        }
    }

    /**
     * Steps the quantity by one, but only once a substitute is checked. For example, "2" with plus
     * gives 3.0, which ChangeNumTextWatcher trims to "3", while minus on "0" does nothing.
     */
    private void changeBuyCount(boolean plus) {
        int position = goodsReplaceAdapter.getLastCheckedPosition();
        if (position == -1) {
            return;
        }
        double count = NumberUtil.parseDouble(etNum.getText().toString().trim());
        if (plus) {
            count += 1;
        } else {
            if (count <= 0) {
                return;
            }
            count -= 1;
        }
        etNum.setText("" + count);
    }

    /**
     * Hides both panels and their container and removes the keyboard; the list and the checked
     * substitute stay as they are.
     */
    private void closeChangeGoodsView() {
        // 关闭
        flContainer.setVisibility(View.GONE);
        layoutAttribute.setVisibility(View.GONE);
        llChangeGoods.setVisibility(View.GONE);

        MyWindowManager.getInstanse().removeInputWindow();
    }

    public interface ISaveSetMeal {
        void onLoadItem(Item item);
    }


    /**
     * Filters the quantity text as it changes, and each setText it makes re-enters onTextChanged
     * with the shortened text. isWeight starts false, which selects whole-number rules; weight
     * mode allows up to two decimals.
     */
    class ChangeNumTextWatcher implements TextWatcher {
        private double changNum;
        private boolean isWeight = false;
        private EditText editText;

        ChangeNumTextWatcher(EditText editText, double changeNum) {
            this.editText = editText;
            this.changNum = changeNum;
        }

        void setChangeNum(double changNum, boolean isWeight) {
            this.changNum = changNum;
            this.isWeight = isWeight;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                if (".".equals(s.toString().trim())) {
                    // A lone dot becomes "0." in weight mode, or otherwise the integer part of
                    // changNum, which is "0" with the initial value of 0.
                    String numStr = isWeight ? "0" + s : (int) changNum + "";
                    editText.setText(numStr);
                    editText.setSelection(editText.length());
                } else if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    //0开头情况 例如01.2或02 、010    只保留第一位
                    if (!isWeight) {
                        editText.setText("0");
                        editText.setSelection(editText.length());
                    }
                } else if (isWeight) {
                    // 存在 . 符号的情况 说明可输入小数
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        // 数值仅保留两位
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(editText.length());
                    }
                } else {
                    // 不可输入小数
                    if (s.length() - s.toString().indexOf(".") >= 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf("."));
                        editText.setText(s);
                        editText.setSelection(editText.length());
                    }
                }
            } else {
                // Text without a dot that starts with 0 and is longer than one character, such as
                // "05", becomes "0", which then passes through the nested call unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    //0开头情况 例如01或02或010 只保留第一位
                    editText.setText("0");
                    editText.setSelection(editText.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
