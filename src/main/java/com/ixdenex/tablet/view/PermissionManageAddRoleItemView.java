/*
 * One group in a role-permission picker: a header check box labelled with the first entry's menu
 * name, above a five-column grid of the group's permissions. The grid adapter and the header keep
 * each other in sync. Selecting or clearing every item checks or unchecks the header, and tapping
 * the header selects or clears the whole grid. getSelectLocalPermissionBean reports the group's
 * current choice.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixdenex.setting.permission.adapter.PermissionManageAddRoleAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.LocalPermissionBean;
import calsavel.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageAddRoleItemView extends LinearLayout {

    private Context context;
    /**
     * Shared with the adapter when it is created in initItemRv, so the grid shows exactly these
     * entries.
     */
    public List<LocalPermissionBean> datas = new ArrayList<>();
    public CheckBox itemCb;
    public RecyclerView itemRv;
    PermissionManageAddRoleAdapter orderRvAdapter;
    /**
     * When true, the item_line view is hidden; this is set only through the list-based
     * constructor.
     */
    boolean lastView = false;

    /**
     * Passed to the adapter together with datas when the grid is built.
     */
    public List<PermissionBean> selectData = new ArrayList<>();//全部选择状态

    public PermissionManageAddRoleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public PermissionManageAddRoleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    public PermissionManageAddRoleItemView(Context context, List<LocalPermissionBean> datas, List<PermissionBean> selectData, boolean lastView) {
        super(context);
        this.lastView = lastView;
        this.context = context;
        this.datas = datas;
        this.selectData = selectData;
        initLayout();
    }

    /**
     * datas must hold at least one entry before this runs, because the header label is read from
     * datas.get(0).
     */
    private void initLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_manage_add_role_item, this);
        itemCb = view.findViewById(R.id.item_cb);
        itemCb.setText(datas.get(0).getMenuName());
        itemRv = view.findViewById(R.id.item_rv);
        if (lastView)
            view.findViewById(R.id.item_line).setVisibility(GONE);
        initItemRv();
    }

    public void initItemRv() {
        itemRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        orderRvAdapter = new PermissionManageAddRoleAdapter(datas, selectData, new PermissionManageAddRoleAdapter.OnSelectListener() {
            @Override
            public void onSelectAll() {
                // Called by the adapter once all items are selected, so the header check box shows
                // checked.
                itemCb.setChecked(true);
            }

            @Override
            public void onCancelSelect() {
                itemCb.setChecked(false);
            }
        });
        itemRv.setAdapter(orderRvAdapter);
        itemCb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click listener runs, the check box has already toggled, so its
                // new state decides whether the adapter selects or clears all items.
                orderRvAdapter.selectOrCancelAll(itemCb.isChecked());

            }
        });
    }

    /**
     * A checked header means the whole group is chosen, so the full datas list is returned;
     * otherwise the adapter reports the partial selection.
     */
    public List<LocalPermissionBean> getSelectLocalPermissionBean() {
        if (itemCb.isChecked()) {
            return datas;
        } else
            return orderRvAdapter.getSelectLocalPermissionBean();


    }


}
