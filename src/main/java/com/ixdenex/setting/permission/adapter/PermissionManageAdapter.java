/*
 * Shows the roles as rows of a RecyclerView, each with alternating background colours, a two-digit
 * index, the role name and its first employee. Tapping the employee area opens a popup that lists
 * every employee when there is more than one. The delete button asks for confirmation, then calls
 * JurisdictionService.deleteRole and reports the result with a toast. The modify button opens a
 * chooser that hands off to PermissionManageAddDialog to edit either the basic data or the role
 * permissions. The caller's onDismissListener is called after a successful delete and is passed on
 * to the edit dialogs, so the caller learns when the list may need reloading.
 */
package com.ixdenex.setting.permission.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.permission.widget.PermissionManageAddDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PopupWindowUtil;

import calsavel.bean.RoleBean;

import java.util.List;

/**
 * 角色列表适配器
 */
public class PermissionManageAdapter extends RecyclerView.Adapter<PermissionManageAdapter.PermissionManageItemHolder>{

    /**
     * Read by position at bind time and again on each click through the view tag, so entries must
     * keep their order while rows are on screen.
     */
    List<RoleBean> datas;
    Context context;
    FragmentManager fragmentManager;
    /**
     * Called with a null dialog after a successful delete, and passed unchanged to both edit
     * dialogs.
     */
    DialogInterface.OnDismissListener onDismissListener;

    public PermissionManageAdapter(FragmentManager fragmentManager, Context context, List<RoleBean> datas, DialogInterface.OnDismissListener onDismissListener) {
        this.datas = datas;
        this.fragmentManager = fragmentManager;
        this.onDismissListener = onDismissListener;
        this.context = context;
    }

    @NonNull
    @Override
    public  PermissionManageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_manage, parent, false);
        return new  PermissionManageItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionManageItemHolder holder, int position) {

        /**偶数行与奇数行使用不同背景色*/
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, R.color.color_f0ece1));
        }
        int roleNum = position + 1;
        RoleBean bean = datas.get(position);

        // Pads the 1-based index to two digits. Position 0 shows "01", position 8 shows "09",
        // position 9 shows "10", and 100 or more is shown unchanged.
        holder.tvRoleNum.setText(roleNum > 9 ? roleNum + "" : ("0" + roleNum));
        holder.tvRoleName.setText(bean.getName());
        // Only the first employee's name is shown. The "more" marker is visible only with two or
        // more employees. A null or empty list shows the text_nothing string and hides the marker.
        if (bean.employees != null && bean.employees.size() != 0) {
            holder.tvRolePople.setText(bean.employees.get(0).getName());
            if (bean.employees.size() > 1) {
                holder.tvRolePopleMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvRolePopleMore.setVisibility(View.GONE);
            }
        } else {
            holder.tvRolePople.setText(com.ixdenex.base.R.string.text_nothing);
            holder.tvRolePopleMore.setVisibility(View.GONE);
        }

        // The click handler reads the row index back from this tag to look up the current entry in
        // datas.
        holder.layoutRolePople.setTag(position);
        holder.layoutRolePople.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List employees = datas.get((Integer) v.getTag()).employees;
                // The popup opens only for two or more employees, so a click on a row with one
                // employee or none does nothing.
                if (employees != null && employees.size() > 1) {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.popwindow_permission_role_more, null);
                    RecyclerView recyList = view1.findViewById(R.id.lv_proptype);
                    recyList.setLayoutManager(new  LinearLayoutManager(context));
                    PermissionRoleMoreAdapter adapter = new  PermissionRoleMoreAdapter<>(employees);
                    int itemCounts = employees.size();
                    // With five or fewer employees, the body keeps its layout height. With six or
                    // more, it is fixed to the x600 dimension and the list scrolls inside it.
                    if (itemCounts > 5) {//超过5条数据时窗口为最大高度
                        LinearLayout body = view1.findViewById(R.id.body);
                        body.getLayoutParams().height =    context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x600);
                    }
                    TextView title = view1.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
                    // The title is formatted with the count and the employee text, so seven
                    // employees pass "7" as the first argument.
                    title.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_role_or_employee_info, String.valueOf(itemCounts),
                            StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_employee_content)));
                    recyList.setAdapter(adapter);
                    // The popup is as wide as the tapped area.
                    // PopupWindowUtil.calculatePopWindowPos works out its screen position from the
                    // anchor view and the content view.
                    final PopupWindow shopDevicePw = new PopupWindow(view1, v.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
                    int[] pos = PopupWindowUtil.calculatePopWindowPos(v, view1);
                    view1.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopDevicePw.dismiss();
                        }
                    });
                    // Being focusable and outside-touchable lets a tap outside the popup or the
                    // back key close it, as well as the rl_back view.
                    shopDevicePw.setFocusable(true);
                    shopDevicePw.setOutsideTouchable(true);
                    shopDevicePw.showAtLocation(v, Gravity.START | Gravity.TOP, pos[0], pos[1]);
                }
            }
        });

        holder.btnTableDelete.setTag(position);
        holder.btnTableModify.setTag(position);

        holder.btnTableDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoleBean roleBean = datas.get((Integer) v.getTag());
                // The deletion request is sent only after the user confirms in the dialog built by
                // permissionManageDelete.
                permissionManageDelete(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The role bean and the code "1301" are passed as they are, and the result
                        // arrives through this listener.
                        JurisdictionService.getInstance().deleteRole(roleBean, "1301", new IActionResultListener<IActionResultListener.ActionResult<RoleBean>>() {
                            @Override
                            public void onMainThread(IActionResultListener.ActionResult<RoleBean> data) {
                                // On success, the caller is told through onDismiss(null) and a
                                // success toast is shown. On failure, the failed message is
                                // formatted with an empty argument.
                                if (data.isSuccess()) {
                                    onDismissListener.onDismiss(null);
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_delete_success));
                                } else {
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_delete_failed, ""));
                                }
                            }
                            @Override
                            public boolean isNotNeedOtherThread() {
                                return true;
                            }

                            // Shows the same failure toast as an unsuccessful result on the main
                            // thread.
                            @Override
                            public void onOtherThread(IActionResultListener.ActionResult<RoleBean> data) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_delete_failed,""));
                            }
                        });
                    }
                });

            }
        });

        holder.btnTableModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoleBean roleBean = datas.get((Integer) v.getTag());
                permissionManageUpdate(roleBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Builds a centred confirmation dialog that a touch outside does not close. Only the confirm
     * button runs onClickListener, and it passes null, so the listener must not use its view
     * argument. Cancel and rl_back only close the dialog.
     */
    private void permissionManageDelete(Context context, final View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_del_table, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_payback);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        TextView reminder_msg = view.findViewById(R.id.popu_reminder_msg);
        TextView title = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        reminder_msg.setText(com.ixdenex.base.R.string.main_submit_delete_user);
        title.setText(com.ixdenex.base.R.string.main_tip_delete_user);

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete callback runs first, and the dialog is dismissed after it has been
                // started.
                onClickListener.onClick(null);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 角色修改
     */
    private void permissionManageUpdate( RoleBean roleBean) {
        // Opens a chooser with two actions. One edits the basic data and the other edits the role
        // permissions. Each opens the matching PermissionManageAddDialog with the same role bean
        // and onDismissListener, then closes the chooser. Cancel only closes it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_manage_update, null);
        final Dialog dialog = new Dialog(context, R.style.dialog_payback);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        TextView tvBase = view.findViewById(R.id.tv_base);
        TextView tvRole = view.findViewById(R.id.tv_role);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow-up dialog is shown through fragmentManager before this chooser is
                // dismissed.
                PermissionManageAddDialog.showDialogUpdateBase(fragmentManager, roleBean, onDismissListener);
                dialog.dismiss();
            }
        });

        tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionManageAddDialog.showDialogUpdateRole(fragmentManager, roleBean, onDismissListener);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The fields are filled by ButterKnife.bind through the holder's binding class. They are
     * package-private so that class can assign them.
     */
    public static class PermissionManageItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_role_num)
        TextView tvRoleNum;
        @BindView(R.id.tv_role_name)
        TextView tvRoleName;
        @BindView(R.id.tv_role_isopen)
        TextView tvRoleIsopen;
        @BindView(R.id.layout_role_pople)
        LinearLayout layoutRolePople;
        @BindView(R.id.tv_role_pople)
        TextView tvRolePople;
        @BindView(R.id.tv_role_pople_more)
        TextView tvRolePopleMore;
        @BindView(R.id.btn_table_delete)
        Button btnTableDelete;
        @BindView(R.id.btn_table_modify)
        Button btnTableModify;
        @BindView(R.id.item_table_area_layout)
        LinearLayout itemTableAreaLayout;

        public PermissionManageItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
