/*
 * Lists permission groups as PermissionManageAddRoleItemView rows so a role can be created or
 * edited, and passes its three buttons to a click listener supplied by the host. initData loads
 * all permissions through JurisdictionService. Without arguments, every row starts with an empty
 * selection. With a "roleBean" argument, it also loads that role's permissions and gives each row
 * the matching group's children as its current selection. getSelectLocalPermissionBeanList reads
 * each row's selection back, pairs it by index with the group in datas, and builds new beans from
 * them.
 */
package com.ixdenex.setting.permission.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.PermissionManageAddRoleItemView;

import calsavel.bean.LocalPermissionBean;
import calsavel.bean.PermissionBean;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.List;

public class PermissionManageAddRoleDialog  extends Fragment {


    @BindView(R.id.scrollview_body)
    LinearLayout scrollviewBody;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.btn_revious)
    Button btnRevious;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Receives the cancel, confirm and previous clicks. Only the one-argument constructor sets it,
     * so it must be supplied that way before any button is pressed.
     */
    View.OnClickListener onClickListener;

    /**
     * One row per top-level group, in the same order as datas. getSelectLocalPermissionBeanList
     * depends on the row at index i matching datas.get(i).
     */
    List<PermissionManageAddRoleItemView> role_items= new ArrayList<>();

    /**
     * No-argument constructor. It leaves onClickListener null.
     */
    public PermissionManageAddRoleDialog() {
    }


    //由于dialogfragment默认的反射调用function
    //所以当参数不为空时，默认反射可能为空，导致bug
    @SuppressLint("ValidFragment")
    public PermissionManageAddRoleDialog(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * 创建View
     *
     * @param inflater
     *            inflater
     * @param container
     *            container
     * @param bundle
     *            bundle
     * @return 返回被创建的View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // Inflated with a null parent. The view is returned to the fragment framework, which
        // attaches it itself.
        View view = inflater.inflate(R.layout.dialog_permission_manage_add_role, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        scrollviewBody.requestFocus();
    }


    /**
     * 获取权限内容控制布局
     * @return
     */
    public LinearLayout getScrollviewBody(){
        // Exposes the container that holds the permission rows.
        return scrollviewBody;
    }
    /**
     * All permission groups from the load. This stays null until the load succeeds, and
     * getSelectLocalPermissionBeanList needs it to be set.
     */
    List<LocalPermissionBean> datas;
    /**
     * The role being edited, read from the "roleBean" argument. It stays null when adding a role.
     */
    RoleBean roleBean;
    private void initData() {
        //有参数时为修改角色
        if (getArguments()!=null){
            // Arguments mean edit mode, so the previous button is hidden.
            btnRevious.setVisibility(View.GONE);
        }
        JurisdictionService.getInstance().getAllPermission(new IActionResultListener<IActionResultListener.ActionResult<List<LocalPermissionBean>>>() {
            @Override
            public void onMainThread(ActionResult<List<LocalPermissionBean>> result) {
                // The null check on scrollviewBody skips building rows when the callback arrives
                // after unbind has cleared the view fields.
                if(result.isSuccess() && scrollviewBody != null){
                    datas = result.getData();
                    Bundle bundle = getArguments();
                    if(bundle!=null){//编辑角色
                        roleBean = bundle.getParcelable("roleBean");
                        JurisdictionService.getInstance().getRoleAllPermission(roleBean, new IActionResultListener<ActionResult<List<PermissionBean>>>() {
                            @Override
                            public void onMainThread(ActionResult<List<PermissionBean>> result_2) {
                                if(result_2.isSuccess() && scrollviewBody != null){
                                    List<PermissionBean> roleAllData = result_2.getData();
                                    // For each group, scans the role's permissions for the first
                                    // entry with the same menu code and uses that entry's children
                                    // as the row's selection. A group with no match gets null. For
                                    // example, five groups and a role holding two of them gives
                                    // three rows built with null.
                                    int size = datas.size();
                                    for(int i=0;i<size;i++){
                                        LocalPermissionBean localPermissionBean = datas.get(i);
                                        List<PermissionBean> child = null;
                                        //查找权限，若查到则将改权限设为子类传入view
                                        for(PermissionBean p : roleAllData){
                                            if(p.getMenuCode().equals(localPermissionBean.getMenuCode())){
                                                child = p.getChild();
                                                break;
                                            }
                                        }
                                        PermissionManageAddRoleItemView itemView = new PermissionManageAddRoleItemView(
                                                getContext(),localPermissionBean.getChild(),child,
                                                 i==size-1);
                                        role_items.add(itemView);
                                        scrollviewBody.addView(itemView);
                                    }
                                }
                            }

                            @Override
                            public void onOtherThread(ActionResult<List<PermissionBean>> result_3) {
                            }

                            @Override
                            public boolean isNotNeedOtherThread() {
                                return true;
                            }
                        });
                    }
                    else{//新增角色
                        // In add mode, each row gets its group's children and an empty selection
                        // list.
                        int size = datas.size();
                        for(int i=0;i<size;i++){
                            LocalPermissionBean localPermissionBean = datas.get(i);
                            List<LocalPermissionBean> child = localPermissionBean.getChild();
                            PermissionManageAddRoleItemView itemView = new PermissionManageAddRoleItemView(
                                    getContext(),child, new ArrayList<PermissionBean>(),i==size-1);
                            role_items.add(itemView);
                            scrollviewBody.addView(itemView);
                        }
                    }
                }
            }

            @Override
            public void onOtherThread(ActionResult<List<LocalPermissionBean>> result) {
            }

            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }
        });
    }


    /**
     * 获取选中数据
     * @return
     */
    public List<LocalPermissionBean> getSelectLocalPermissionBeanList(){
        // Walks datas by index and reads role_items at the same index, so a row must exist for
        // every group. Groups with nothing selected are left out of the result.
        List<LocalPermissionBean> list = new ArrayList<>();
        int size = datas.size();
        for(int i=0;i<size;i++){
            List<LocalPermissionBean> child = role_items.get(i).getSelectLocalPermissionBean();
            if(child.size()>0){
                LocalPermissionBean origin = datas.get(i);
                LocalPermissionBean localPermissionBean = new LocalPermissionBean();
                //必须选满才算选中
                localPermissionBean.setIsCheckAll(child.size()==origin.getChild().size());
                // The group's fields are copied onto a new bean, so the entry in datas is not
                // changed. Its child list is replaced by the selection.
                localPermissionBean.setAutoid(origin.getAutoid());
                localPermissionBean.setAttribute(origin.getAttribute());
                localPermissionBean.setControlCode(origin.getControlCode());
                localPermissionBean.setControlName(origin.getControlName());
                localPermissionBean.setControl_id(origin.getControl_id());
                localPermissionBean.setGuCode(origin.getGuCode());
                localPermissionBean.setIsLeaf(origin.getIsLeaf());
                localPermissionBean.setIsRoot(origin.getIsRoot());
                localPermissionBean.setMenuCode(origin.getMenuCode());
                localPermissionBean.setMenuId(origin.getMenuId());
                localPermissionBean.setMenuLevel(origin.getMenuLevel());
                localPermissionBean.setMenuName(origin.getMenuName());
                localPermissionBean.setOld_menu_id(origin.getOld_menu_id());
                localPermissionBean.setOld_role_id(origin.getOld_role_id());
                localPermissionBean.setParentGuCode(origin.getParentGuCode());
                localPermissionBean.setParentId(origin.getParentId());
                localPermissionBean.setPosition(origin.getPosition());
                localPermissionBean.setPostId(origin.getPostId());
                localPermissionBean.setPostName(origin.getPostName());
                localPermissionBean.setSort(origin.getSort());
                localPermissionBean.setUrl(origin.getUrl());
                localPermissionBean.setChild(child);
                list.add(localPermissionBean);
            }
        }
        return list;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * All three buttons forward to the same listener, which tells them apart by the clicked view's
     * id.
     */
    @OnClick({R.id.btn_cancle, R.id.btn_confirm, R.id.btn_revious})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                onClickListener.onClick(view);
                break;
            case R.id.btn_confirm:
                onClickListener.onClick(view);
                break;
            case R.id.btn_revious:
                onClickListener.onClick(view);
                break;
        }
    }

}
