/*
 * Popup fragment that builds a combined set meal from an Item passed in its arguments. updateView
 * reads the item and asks the presenter to load the goods that can be chosen. Those goods arrive
 * in onLoadSetMeal and fill setMealList, a list the adapter also reads. Tapping a row selects it,
 * opens a property panel whose result rewrites that row's property text, price and props, and ties
 * the remark box to that row. Confirm runs verify, which rejects locked or estimated goods and
 * category counts outside their min/max range. If every check passes, it puts the chosen rows on
 * the item, hands it to ISaveSetMeal and dismisses.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.dish.inner.widget.DishOperatePopFragment;
import com.ixdenex.dish.inner.widget.PropertyPopupView;
import com.ixdenex.dish.inner.widget.setmeal.combine.adapter.CombineSetMealAdapter;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.dish.inner.widget.setmeal.combine.presenter.CombineSetMealPresenter;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.PropertyHelper;
import com.ixdenex.dish.inner.widget.setmeal.combine.view.ICombineSetMealView;
import com.ixdenex.dish.inner.widget.setmeal.combine.widget.SetMealTipsDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombineSetMealPopupView extends DishOperatePopFragment implements View.OnClickListener, ICombineSetMealView {


    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.layout_attribute)
    LinearLayout layoutAttribute;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * The adapter holds this same list object, so it is always refilled in place and never
     * reassigned.
     */
    private List<SetMealEty> setMealList=new ArrayList<>();
    private CombineSetMealAdapter setMealAdapter;
    private CombineSetMealPresenter setMealPresenter;

    /**
     * Row whose remark and properties are being edited; null until the first tap, so remark edits
     * before then are ignored.
     */
    private SetMealEty selectSetMeal;

    /**
     * onLoadItem calls this with no check, so it must be set before the user can confirm.
     */
    private ISaveSetMeal saveSetMeal;

    public CombineSetMealPopupView() {
    }

    /**
     * The item travels in the arguments under "data", where updateView reads it back.
     */
    public static CombineSetMealPopupView newInstance(Item item) {
        CombineSetMealPopupView instance=new CombineSetMealPopupView();
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",item);
        instance.setArguments(bundle);
        return instance;
    }

    public void setISaveSetMeal(ISaveSetMeal saveSetMeal) {
        this.saveSetMeal = saveSetMeal;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.popup_dish_combine_set_meal;
    }

    @Override
    protected void initView() {
        rvFood.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        rvFood.setNestedScrollingEnabled(false);
        // itemClick is a field initializer, so it already exists when initView builds the adapter.
        setMealAdapter=new CombineSetMealAdapter(mContext,setMealList,itemClick);
        rvFood.setAdapter(setMealAdapter);
    }

    @Override
    public void initEvent() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the trimmed text on the selected row, so each row keeps its own remark.
                if(selectSetMeal!=null){
                    selectSetMeal.setRemark(editable.toString().trim());
                }
            }
        });
    }

    @Override
    public void updateView() {
        // A missing item shows a toast and dismisses without creating the presenter, so no goods
        // are loaded.
        item = (Item) getArguments().getSerializable("data");
        if (item == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_text));
            dismiss();
        } else {
            tvTitle.setText(item.getGoodsNameAndSpec());
            tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_single_text,String.valueOf(item.getBuyPrice())));
            setMealPresenter=new CombineSetMealPresenter(mContext,this);
            setMealPresenter.querySetMealGoodsList(item);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and cancel both dismiss without calling the save callback.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            verify();
        }
    }

    OnRecyclerItemClickListener itemClick=new OnRecyclerItemClickListener() {
        @Override
        public void onRecyclerItemClick(int position) {
            // Marks the row as selected and redraws the list before opening that row's property
            // panel.
            setMealAdapter.setSelectIndex(position);
            setMealAdapter.notifyDataSetChanged();

            selectProperty(position);
        }

        @Override
        public void onRecyclerItemClick(int position, View view) {

        }

        @Override
        public void onRecyclerLongItemClick(int position) {

        }
    };

    /**
     * 选择属性
     */
    private void selectProperty(int position){
        // selectSetMeal changes even when the conversion yields null and the method returns early,
        // without opening a panel.
        selectSetMeal = setMealList.get(position);
        Item item=ObjConvertUtil.setMealConvertByItem(selectSetMeal);
        if (item == null) return;
        PropertyPopupView fragment = PropertyPopupView.newInstance(1, item);
        fragment.setISaveProperty(new PropertyPopupView.ISaveProperty() {
            @Override
            public void onClickClose() {
                layoutAttribute.setVisibility(View.GONE);
            }

            @Override
            public void onLoadProperty(Item item) {
                // With no properties chosen, the row is reset to an empty description, zero extra
                // price and an empty list, so it shows no extras.
                if(DataUtil.isEmpty(item.getItemProps())){
                    selectSetMeal.setPropTotalDesc("");
                    selectSetMeal.setPropTotalPrice(0);
                    selectSetMeal.setItemProps(new ArrayList<GroupPackageItemProp>());
                }else{
                    // Converts the chosen properties, then stores a description joined with "+",
                    // the price from PropertyHelper and the converted list on the row.
                    List<GroupPackageItemProp> itemProps = ObjConvertUtil.itemPropConvertByPackageItemProp(item.getItemProps());
                    selectSetMeal.setPropTotalDesc(PropertyHelper.getItemPropDecs(itemProps,"+"));
                    selectSetMeal.setPropTotalPrice(PropertyHelper.getItemPropPrice(itemProps));
                    selectSetMeal.setItemProps(itemProps);
                }
                setMealAdapter.notifyDataSetChanged();
            }
        });
        layoutAttribute.setVisibility(View.VISIBLE);
        // setText fires the remark watcher, which writes the trimmed text back to the newly
        // selected row.
        etRemark.setText(selectSetMeal.getRemark());
        // replace keeps a single property panel in layout_operate_pop and drops the panel of the
        // previously tapped row.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_operate_pop,fragment).commit();
    }

    /**
     * 数据校验
     */
    private void verify(){
        // 有效的商品
        List<SetMealEty> efficientFoods=new ArrayList<>();
        // Only rows with a selected count above zero are kept for checking and saving.
        for (SetMealEty setMeal:setMealList){
            //剔除未选中的商品
            if (setMeal.getGoodsSelectNum()>0) efficientFoods.add(setMeal);
        }
        if (DataUtil.isEmpty(efficientFoods)){
            showSetMealTipDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_make_order_fail),StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_mix_tc));
            return;
        }
        Map<Long,Integer[]> sortMap=new HashMap<>(setMealList.size());
        Map<Long,String> sortNameMap=new HashMap<>(setMealList.size());
        //分类组装
        for (SetMealEty setMeal:setMealList){
            // Only category header rows with sortState 0 add a min/max range, so categories in
            // other states are never range-checked.
            if (setMeal.isSortTitle() && setMeal.getSortState()==0){
                Integer[] stepRangeArr = new Integer[2];
                stepRangeArr[0] = setMeal.getSortMinNum();
                stepRangeArr[1] = setMeal.getSortMaxNum();
                sortNameMap.put(setMeal.getSortId(), setMeal.getSortName());
                sortMap.put(setMeal.getSortId(),stepRangeArr);
            }
        }
        Map<Long,Integer> selectMap=new HashMap<>(setMealList.size());
        for (SetMealEty setMeal:efficientFoods){
            // Counts are summed per goodsSortId, the same key the header rows use as sortId. For
            // example, rows with counts 2 and 1 in sort 5 give selectMap {5: 3}.
            long sortId = setMeal.getGoodsSortId();
            int selectNum= selectMap.get(sortId)==null?0:selectMap.get(sortId);
            if(setMeal.getSortState()==0){
                if("1".equals(setMeal.getIf_lock_food()) || setMeal.getEstimateStatus() == 1){
                    showSetMealTipDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_make_order_fail),StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_mix));
                    return;
                }
            }else if(setMeal.getSortState()==1){
                // The plus price is set here before the range checks, so it stays changed even
                // when a later check fails.
                setMeal.setPlusPrice(setMeal.getPresentPrice());
            }
            selectMap.put(sortId,selectNum+setMeal.getGoodsSelectNum());
        }
        String selectFailTitle=StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_make_order_fail);
        //校验分类商品数量
        boolean isOk = true;
        // Stops at the first failing category. HashMap order decides which category is reported
        // first. For example, min 1 and max 2 with 3 chosen shows the max message, and 0 chosen
        // shows the min message.
        for (Long key : sortMap.keySet()) {
            Integer[] stepArr = sortMap.get(key);
            String sortName = sortNameMap.get(key);
            // A category that has a header but no chosen goods counts as 0 and fails whenever its
            // min is above 0.
            int select = selectMap.get(key)==null?0:selectMap.get(key);
            int min = stepArr[0];
            int max = stepArr[1];
            if (select < min) {
                String errorTips = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_product_num_and_name,String.valueOf(min),String.valueOf(max),sortName);
                showSetMealTipDialog(selectFailTitle, errorTips);
                isOk = false;
                break;
            }
            if (select > max) {
                String errorTips = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_name_select_max_num,sortName,String.valueOf(max));
                showSetMealTipDialog(selectFailTitle, errorTips);
                isOk = false;
                break;
            }
        }
        if (isOk) {
            onLoadItem(efficientFoods);
        }
    }

    private void onLoadItem(List<SetMealEty> efficientFoods) {
        // Each chosen row becomes one GroupPackageItem in list order, replacing the item's details
        // before the callback runs.
        List<GroupPackageItem> itemDetails=new ArrayList<>();
        for (SetMealEty setMeal:efficientFoods){
            itemDetails.add(ObjConvertUtil.setMealConvertByPackageItem(setMeal));
        }
        item.setItemDetails(itemDetails);
        saveSetMeal.onLoadItem(item);
        dismiss();
    }
    /**
     * 显示套餐校验失败弹窗
     */
    private void showSetMealTipDialog(String title,String content){
        //提示
        SetMealTipsDialog tipsDialog=SetMealTipsDialog.newInstance(title,content);
        // The tip dialog opens on the parent fragment manager and the popup stays open, so the
        // user can correct the selection.
        tipsDialog.show(getFragmentManager(),"tipsDialog");
    }


    /**  ICombineSetMealView   **/

    @Override
    public void onLoadSetMeal(List<SetMealEty> setMealEties) {
        // Clear and addAll keep the list object the adapter shares.
        setMealList.clear();
        setMealList.addAll(setMealEties);
        setMealAdapter.notifyDataSetChanged();
    }



    /**  interface  **/

    public interface ISaveSetMeal{
        /**
         * Receives the same Item from the arguments, now carrying the chosen goods as item
         * details.
         */
        void onLoadItem(Item item);
    }
}
