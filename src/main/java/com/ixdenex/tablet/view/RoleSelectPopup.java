/*
 * Popup list of roles in which each tap toggles one role's selected flag and reports the whole
 * list to a listener. The constructor runs initView first so lvRole exists, then initEvent
 * attaches the click handler, then updateView creates the adapter that the handler refreshes. The
 * RoleBean list is the caller's own object and is changed in place, so the caller sees the same
 * flags the callback delivers.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.RoleBean;

import java.util.List;

public class RoleSelectPopup extends PopupWindow {
    private Context context;
    private ListView lvRole;
    private List<RoleBean> roleBeans;
    private int width;
    private SelectRoleAdapter selectRoleAdapter;
    /**
     * Must be set before the first row tap, because the click handler calls it without a null
     * check.
     */
    private OnRoleSelectListener onRoleSelectListener;

    public void setOnRoleSelectListener(OnRoleSelectListener onRoleSelectListener) {
        this.onRoleSelectListener = onRoleSelectListener;
    }

    public RoleSelectPopup(@Nullable Context context, int width, List<RoleBean> roleBeans) {
       this.context = context;
       this.width = width;
       this.roleBeans = roleBeans;
       initView();
       initEvent();
       updateView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_employe, null);
        lvRole = (ListView) view.findViewById(R.id.lv_employee);
        setContentView(view);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Outside touch together with the non-null background below lets a tap outside the list
        // close the popup.
        setOutsideTouchable(true);
        // 000000 is an octal literal for 0, which makes the background a fully transparent color.
        setBackgroundDrawable(new ColorDrawable(000000));
    }
    private void updateView() {
        selectRoleAdapter = new SelectRoleAdapter(context, roleBeans);
        lvRole.setAdapter(selectRoleAdapter);
    }

    private void initEvent() {
        lvRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                RoleBean roleBean = roleBeans.get(i);
                // Any value other than 0 counts as selected and becomes 0, so after a tap the flag
                // is always 0 or 1.
                if(roleBean.getIsSelect() == 0){
                    roleBean.setIsSelect(1);
                }else{
                    roleBean.setIsSelect(0);
                }
                selectRoleAdapter.notifyDataSetChanged();
                // Sends the full list rather than just the tapped role, so the listener reads
                // every flag to learn the current selection.
                onRoleSelectListener.onRoleSelected(roleBeans);
            }
        });
    }

    /**
     * 选中角色接口
     */
    public interface OnRoleSelectListener {

        void onRoleSelected(List<RoleBean> roles);

    }

    /**
     * Renders one role per row from item_select_employee, looking views up through
     * BaseHolderAdapter's get helper.
     */
    private class SelectRoleAdapter extends BaseHolderAdapter<RoleBean>{

        SelectRoleAdapter(Context mContext, List<RoleBean> datas) {
            super(mContext, datas);
        }

        @Override
        public void onInitView(View convertView, int position) {
            ImageView ivSelect = (ImageView) get(convertView,R.id.tv_select );
            TextView tvName = (TextView) get(convertView,R.id.tv_name );
            RoleBean roleBean = getItem(position);
            // Follows the same rule as the toggle: 0 shows the unselected icon, and any other
            // value shows the selected icon and the selected text state.
            if(roleBean.getIsSelect() == 0){
                ivSelect.setBackgroundResource(R.mipmap.icon_single_unselected);
                tvName.setSelected(false);
            }else{
                ivSelect.setBackgroundResource(R.mipmap.icon_dish_selected);
                tvName.setSelected(true);
            }
            tvName.setText(roleBean.getName());
        }

        @Override
        public int getContentView(int index) {
            return R.layout.item_select_employee;
        }
    }
}
