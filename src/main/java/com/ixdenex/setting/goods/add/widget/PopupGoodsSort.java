/*
 * Dropdown for picking a dish category, with a first-level list and an optional second-level list.
 * With addType 0 only the first-level list is used, and a tap reports the category and its index
 * through `IParentSortListener`. With addType 1, a first-level tap either reports that category,
 * when it has no subcategories, or expands its subcategories and reports the first one through
 * `ISortListener`. A second-level tap reports the chosen subcategory and closes the popup. The
 * fields `assortment`, `subListBeans` and `selectPosition` hold the shared selection state, and
 * `setInitData` re-syncs it when the popup is reused.
 */
package com.ixdenex.setting.goods.add.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.setting.goods.add.adapter.GoodsSortAdapter;
import com.ixdenex.tablet.R;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品分类下拉弹框
 */
public class PopupGoodsSort extends PopupWindow {

    private Context context;
    private ListView lvType;
    private ListView lvSecond;

    private List<Assortment> sortList;
    private int width;
    private GoodsSortAdapter typeAdapter;
    private Assortment assortment;
    private int selectPosition;
    private SecondSortAdapter secondSortAdapter;
    /**
     * This exact list instance is given to SecondSortAdapter, so clearing and refilling it then
     * notifying the adapter changes the rows in place.
     */
    private List<Assortment.SubListBean> subListBeans = new ArrayList<>();

    private ISortListener sortListener;

    //获取菜品的一级分类，需要的值称为上级菜品类型
    public void setSortListener(IParentSortListener sortParentListener) {
        this.sortParentListener = sortParentListener;
    }

    private IParentSortListener sortParentListener;


    private String categoryName;
    /**
     * Fixed for the popup's lifetime; it decides whether `secondSortAdapter` is ever created and
     * which click path runs.
     */
    private final int addType;

    /**
     * 初始化
     *
     * @param context
     * @param sortList
     * @param assortment
     * @param selectPosition 二级分类默认选中的位置，-1时不显示二级分类
     *
     * addType:增加时的类型：0：不显示二级分类  1：显示二级分类
     */
    public PopupGoodsSort(@Nullable Context context, int width, List<Assortment> sortList, Assortment assortment, int selectPosition, int addType) {
        this.context = context;
        this.width = width;
        this.sortList = sortList;
        this.assortment = assortment;
        this.addType = addType;
        this.selectPosition = selectPosition;
        // `initView` must run first because the click listeners attach to the lists it finds.
        initView();
        initEvent();
    }

    /**
     * Only the highlight position changes on reuse; the category list and the current parent stay
     * as they are.
     */
    public void setInitData(int postion) {
        this.selectPosition = postion;
        getInitData();
    }

    public void setSortListener(ISortListener sortListener) {
        this.sortListener = sortListener;
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_select_type, null);
        lvType = (ListView) rootView.findViewById(R.id.lv_type);
        lvSecond = (ListView) rootView.findViewById(R.id.lv_second);
        // Adapters are created before `getInitData`, which calls into both of them.
        updateView();
        getInitData();
        setContentView(rootView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // `ColorDrawable(0)` is a fully transparent background, used with the focusable and
        // outside-touchable settings above.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void getInitData() {
        //如果没有默认数据，则显示一级分类，不显示二级分类
        if (addType == 1 && selectPosition != -1){
            lvSecond.setVisibility(View.VISIBLE);
            subListBeans.clear();
            if (assortment != null){
                // Subcategories come from the current parent; with no parent the second list stays
                // empty while still visible.
                subListBeans.addAll(assortment.getSubList());
            }
            secondSortAdapter.setSelectPosition(selectPosition);
            secondSortAdapter.notifyDataSetChanged();
        }else {
            lvSecond.setVisibility(View.GONE);
        }
        if (assortment != null){
            // The match uses `Assortment.equals`; a parent that is not in `sortList` gives -1 as
            // the check index.
            int indexOf = sortList.indexOf(assortment);
            typeAdapter.setCheckIndex(indexOf);
        }
    }

    private void initEvent() {
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // addType = 0因为只需要一级分类，所以处理的事情跟下面逻辑不一样
                if (addType == 0){
                    lvSecond.setVisibility(View.GONE);
                    // First-level-only mode: the tapped category becomes current, is reported with
                    // its index, and the popup closes.
                    assortment = sortList.get(position);
                    if (assortment != null){
                        //父分类的接口回调
                       sortParentListener.selectSort(assortment,position);
                    }
                    dismiss();
                }else {
                    assortment = sortList.get(position);
                    categoryName = assortment.getName();
                    // The tapped row is highlighted before deciding whether to expand it.
                    typeAdapter.setCheckIndex(position);
                    typeAdapter.notifyDataSetChanged();
                    List list = assortment.getSubList();
                    // A category with no subcategories (null or empty list) is reported with its
                    // own id, its name as the full name, and position 0; then the popup closes.
                    if (list == null || list.size() == 0) {
                        //如果不存在二级分类，则不显示二级分类
                        lvSecond.setVisibility(View.GONE);
                        // 不存在二级分类
                        assortment = sortList.get(position);
                        if (assortment != null){
                            sortListener.selectSort(assortment.getId(),assortment.getName(), categoryName, 0);
                        }
                        dismiss();
                    } else {
                        // 显示二级分类
                        lvSecond.setVisibility(View.VISIBLE);
                        //更新二级数据
                        subListBeans.clear();
                        subListBeans.addAll(assortment.getSubList());
                        // The first subcategory is selected and reported at once without closing,
                        // so the user can still pick another. For example, parent "Drinks" with
                        // first child "Tea" reports the full name "Drinks/Tea".
                        secondSortAdapter.setSelectPosition(0);
                        secondSortAdapter.notifyDataSetChanged();
                        //手动第一个二级数据选中
                        Assortment.SubListBean subListBean = subListBeans.get(0);
                        categoryName = assortment.getName() + "/" + subListBean.getName();
                        sortListener.selectSort(subListBean.getId(), subListBean.getName(), categoryName, 0);
                    }
                }
            }
        });
        lvSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Assortment.SubListBean subListBean = subListBeans.get(position);
                // The full name joins the last tapped first-level name and the subcategory name
                // with "/"; the reported position is the subcategory's index.
                categoryName = assortment.getName() + "/" + subListBean.getName();
                if (subListBean != null) {
                    sortListener.selectSort(subListBean.getId(), subListBean.getName(), categoryName, position);
                }
                dismiss();
            }
        });
    }

    public interface ISortListener {
        void selectSort(Long categoryId, String categoryName,String fullName, int SecondCategoryPosition);
    }

    private void updateView() {
        // Adapters are built on the first call and only refreshed afterwards; the second-level
        // adapter exists only for addType 1.
        if (typeAdapter == null) {
            typeAdapter = new GoodsSortAdapter(context, sortList, addType);
            lvType.setAdapter(typeAdapter);
        } else {
            typeAdapter.notifyDataSetChanged();
        }
        // addType = 0因为只需要一级分类，所以不走后面的逻辑了
        if (addType == 1){
            if (secondSortAdapter == null) {
                secondSortAdapter = new SecondSortAdapter(context, subListBeans);
                lvSecond.setAdapter(secondSortAdapter);
            } else {
                secondSortAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     *  获取菜品的一级分类回调
     *
     */
    public interface IParentSortListener {
        void selectSort(Assortment assortment,int postion);
    }

}
