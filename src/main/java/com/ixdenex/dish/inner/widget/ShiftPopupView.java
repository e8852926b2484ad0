/*
 * Popup for moving ordered items from the current table to another open table. It opens with the
 * tapped item, and more items can be added or dropped through updateItem while it is open; each
 * added item starts with its full bought count. updateView lists this machine's open tables except
 * the current one, and a grid tap stores the target. Confirm checks that there are items and a
 * target, then hands them to ShiftPresenter. Its result arrives in onLoadShift, which forwards the
 * items to ISaveShift and closes the popup.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.dish.inner.adapter.ShiftGoodsAdapter;
import com.ixdenex.dish.inner.presenter.ShiftPresenter;
import com.ixdenex.dish.inner.view.IShiftView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 转菜：把当前桌台已下单的商品 (可选数量) 转到另一张已开台的桌台，由 ShiftPresenter 执行
 */
public class ShiftPopupView extends DishOperatePopFragment implements View.OnClickListener, IShiftView {

    /**
     * 桌台状态：已开台
     */
    private static final int TABLE_STATE_OPEN = 2;

    private DiningArea diningArea;
    /**
     * Shared by reference with goodsAdapter, so changes here show after notifyDataSetChanged.
     */
    private final List<Item> shiftItems = new ArrayList<>();
    /**
     * Kept in step with the grid rows: grid position i is tableList.get(i).
     */
    private final List<DiningArea> tableList = new ArrayList<>();
    /**
     * Set only by a grid tap and null until the user picks a table.
     */
    private DiningArea selectedTable;

    private ListView lvGoods;
    private GridView gvTable;
    private ShiftGoodsAdapter goodsAdapter;
    private ShiftPresenter shiftPresenter;
    private ISaveShift saveShift;

    public interface ISaveShift {
        void onLoadShift(List<Item> shiftItemList);
    }

    public static ShiftPopupView newInstance(Item item, DiningArea diningArea) {
        ShiftPopupView shiftPopupView = new ShiftPopupView();
        shiftPopupView.diningArea = diningArea;
        // The item is both set on the base fragment and added to the shift list, so the popup
        // opens with one entry.
        shiftPopupView.setItem(item);
        shiftPopupView.addItem(item);
        return shiftPopupView;
    }

    public void setISaveShift(ISaveShift saveShift) {
        this.saveShift = saveShift;
    }

    /**
     * 在弹窗打开时再点购物车里的商品，加入 (或移出) 转菜列表
     */
    public void updateItem(Item item) {
        if (item == null) {
            return;
        }
        // A second tap on the same item removes it, so updateItem toggles; contains relies on
        // Item's equals.
        if (shiftItems.contains(item)) {
            shiftItems.remove(item);
        } else {
            addItem(item);
        }
        // Null before initView runs; in that case the change shows once the adapter is built over
        // this same list.
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private void addItem(Item item) {
        if (item == null) {
            return;
        }
        // 默认整份转出
        item.setShiftNum(item.getBuyConut());
        shiftItems.add(item);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.popup_shift;
    }

    @Override
    protected void initView() {
        // Creates the presenter, views and adapter that updateView, initEvent and onClick use.
        shiftPresenter = new ShiftPresenter(mContext, this);
        lvGoods = (ListView) rootView.findViewById(R.id.lv_shift_goods);
        gvTable = (GridView) rootView.findViewById(R.id.gv_table);
        goodsAdapter = new ShiftGoodsAdapter(mContext, shiftItems);
        lvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void initEvent() {
        rootView.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        gvTable.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gvTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedTable = tableList.get(position);
            }
        });
    }

    @Override
    public void updateView() {
        // Rebuilt from scratch on every call, so the grid rows and tableList stay aligned.
        tableList.clear();
        List<DiningArea> openTables = IManager.ManagerFactory.getService(DiningTableBiz.class)
                .findAllTableByState(TABLE_STATE_OPEN, BaseApp.getInstance().getConfigXml().getMachineId());
        List<String> names = new ArrayList<>();
        if (!DataUtil.isEmpty(openTables)) {
            for (DiningArea table : openTables) {
                // The current table is skipped by uid. A table with a null uid is always kept, and
                // with no current table nothing is skipped.
                if (diningArea != null && table.getUid() != null && table.getUid().equals(diningArea.getUid())) {
                    continue;
                }
                tableList.add(table);
                names.add(table.getName());
            }
        }
        // A new adapter resets the grid, so any earlier checked row is no longer shown as checked.
        gvTable.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (DataUtil.isEmpty(shiftItems)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_shift_goods));
                return;
            }
            // A null diningArea also blocks confirm, since the presenter is given the current
            // table as the source.
            if (selectedTable == null || diningArea == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_shift_table));
                return;
            }
            // The popup stays open here; it closes in onLoadShift once the presenter reports back.
            shiftPresenter.confirmShift(shiftItems, selectedTable, diningArea);
        } else {
            // Close and cancel dismiss without telling ISaveShift.
            dismiss();
        }
    }

    @Override
    public void onLoadShift(List<Item> items) {
        if (saveShift != null) {
            saveShift.onLoadShift(items);
        }
        dismiss();
    }
}
