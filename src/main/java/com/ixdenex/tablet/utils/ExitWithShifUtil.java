/*
 * Decides whether a page may close, checking this machine's orders from the past week and asking
 * the user to confirm, cancel or hand over the shift. checkShift totals each order's price minus
 * its paid amount and passes the order count to showDialog. When there are no orders, the type
 * decides between a handover prompt, an immediate submit, or returning false. Dialog buttons
 * report back through the ExitShiftCallback given to the constructor, or open ShiftingDutyDialog
 * themselves.
 */
package com.ixdenex.tablet.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.ui.shiftduty.widget.ShiftingDutyDialog;

import calsavel.bean.Order;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExitWithShifUtil {

    /**
     * The callback is invoked without a null check, so the constructor must receive a non-null
     * callback.
     */
    private ExitShiftCallback exitShiftCallback;

    public ExitWithShifUtil(ExitShiftCallback exitShiftCallbacks){
        exitShiftCallback = exitShiftCallbacks;
    }
    /**
     * 为true 可以关闭页面
     */
    public boolean checkShift(Context context,int type){
        // The result stays true whenever a dialog is shown or type 1 submits directly; only a type
        // other than 0 or 1 with no orders gives false.
        boolean flog = true;
        Calendar car = Calendar.getInstance();
        int yearNew = car.get(Calendar.YEAR);
        int monthNew = car.get(Calendar.MONTH);
        int dayNew = car.get(Calendar.DATE);
        // The Date constructor rolls an out-of-range day into neighbouring months, so on the 3rd,
        // day -3 lands in the previous month. The window runs from midnight six days ago to
        // midnight tomorrow, seven whole days including today.
        Date startTime = new Date(yearNew-1900,monthNew,dayNew-6);
        Date endTime = new Date(yearNew-1900,monthNew,dayNew+1);
        List<Order> orders  = IManager.ManagerFactory.getService(OrderBiz.class).findAllOrderByTime(BaseApp.getInstance().getConfigXml().getMachineId(),startTime,endTime);
        if (orders != null && orders.size() > 0){
            double unsettledPrice = 0.0d;
            for (Order order : orders){
                // Each order adds its price minus its paid amount; orders of 50/30 and 20/20 give
                // 20.
                unsettledPrice+=order.getTotalPrices()-order.getTotalPay();
            }
            unsettledPrice = DoubleUtil.maybe(unsettledPrice);
            showDialog(context,type,orders.size(),String.valueOf(unsettledPrice));
        }else {
            if (type ==0) {
                // With no orders, type 0 is shown as the type 2 dialog, which offers the handover
                // instead of listing orders.
                showDialog(context,2,0,"");
            }else if (1==type){
                exitShiftCallback.onSubmit();
            }else {
                flog = false;
            }

        }
        return flog;
    }

    private void showDialog(Context context ,int type,int count ,String price){
        if (context instanceof MainActivity){
            // The dialog is skipped when MainActivity is not visible to the user, yet checkShift
            // still returns true in that case.
            if (!((MainActivity) context).isVisibleToUser()){
                return;
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_exit_shift,null);
        Button btnAdmit = view.findViewById(R.id.btn_admit);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnShift = view.findViewById(R.id.btn_shift);
        ImageView iv_close = view.findViewById(com.ixdenex.base.R.id.iv_close);
        TextView popu_title_msg = view.findViewById(R.id.popu_title_msg);
        if (type==0){
            popu_title_msg.setText(getSpannableString(context,count,price));
            // In type 0 the cancel button is relabelled as the handover action, which is why its
            // click opens ShiftingDutyDialog.
            btnCancel.setText(context.getResources().getText(R.string.goto_shift));
            btnShift.setVisibility(View.VISIBLE);
        }else if(type==1){
            popu_title_msg.setText(getSpannableString(context,count,price));
            btnShift.setVisibility(View.VISIBLE);
        }else if(type==2){
            btnShift.setVisibility(View.VISIBLE);
            btnShift.setText(context.getResources().getText(R.string.goto_shift));
            btnCancel.setVisibility(View.VISIBLE);
            popu_title_msg.setText(context.getString(R.string.exit_goto_shift));
        }
        Dialog dialog = new Dialog(context,R.style.dialog_payback);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width and height come from dimension resources on the application's resources, not on
        // the passed context.
        lp.width = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y950);
        lp.height = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y660);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // context is cast to AppCompatActivity here, so type 0 needs an activity context.
                if (type==0){
                    ShiftingDutyDialog.create((AppCompatActivity) context,false);
                }else {
                    exitShiftCallback.onCancel();
                }


            }
        });

        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitShiftCallback.onSubmit();
            }
        });
        btnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handover proceeds only when the handover business setting is open; otherwise
                // a toast is shown and the dialog stays up.
                if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum
                        .IS_OPEN_HANDOVER.getValue())) {
                    dialog.dismiss();
                    // Type 2 opens the handover dialog itself, while the other types leave the
                    // handover to the callback's onShift.
                    if (type==2){
                        ShiftingDutyDialog.create((AppCompatActivity) context,false);
                    }else {
                        exitShiftCallback.onShift();
                    }
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_jjb_closed));
                }
            }
        });
    }
    public SpannableString getSpannableString(Context context,int count ,String price){
        // The message string is formatted with the count.
        String str = context.getString(R.string.exit_shift,count);
        SpannableString styledText = new SpannableString(str);
        int indexCount = String.valueOf(count).length();
        // Colours from character 2 across the count's digits plus one more character; a count of
        // 12 gives indexCount 2 and colours characters 2 to 4. This assumes the count appears at
        // index 2 of the formatted text.
        styledText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fc4545)), 2,2+indexCount+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledText;
    }
    public interface ExitShiftCallback{
        void onSubmit();
        void onCancel();
        void onShift();
    }


}
