/*
 * Offers two pickers for a serial printer connection and reports each choice through the listener
 * given at creation. Construction scans the device's serial ports once, keeping each port string
 * only once, and reads a device-specific equipment list. showDialogSerial lists the scanned ports
 * and reports the pick with type 0. showDialogPort offers two preset baud rates or a typed one and
 * reports it with type 1. The last port and baud rate picked stay in fields, so a later dialog
 * from the same instance marks them as current.
 */
package com.ixdenex.tablet.ui.system.printandperipheral.guestsetting;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android_serialport_api.SerialPortEntity;
import android_serialport_api.SerialPortFinder;

import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.PrintSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class GuestSettingDailog {
    private Context mContext = null;
    /**
     * Null until the first serial dialog. It is then seeded from the caller and replaced by each
     * pick, so later calls ignore their argument.
     */
    private String selectSerial;//记录当前串口
    /**
     * Null until a baud rate is chosen. It is compared with "2400" and "9600" to mark the matching
     * preset.
     */
    private String selectPort;//记录当前波特率

    private boolean isMore = true;
    private List<String> listEquipment = new ArrayList<>();
    private List<String> listSerialPort = new ArrayList<>();//存放端口选择列表

    /**
     * Holds the port strings from SerialPortFinder with duplicates removed. The serial dialog
     * indexes into this list, so its order must match what was shown.
     */
    private List<String> listSerialPortAll = new ArrayList<>();//存放所有的打印口列表

    private PrintSetSearchItemListener listener = null;

    /**
     * initData runs before the fields are assigned, so it must not use mContext or listener.
     */
    private GuestSettingDailog(Context context, PrintSetSearchItemListener listener) {
        initData();
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Each call builds a new instance and rescans the ports, so selections are not shared between
     * instances.
     */
    public static GuestSettingDailog getInstance(Context context, PrintSetSearchItemListener listener) {
        GuestSettingDailog dialog = new GuestSettingDailog(context, listener);
        return dialog;
    }

    private void initData() {
        SerialPortFinder mSerialPortFinder = new SerialPortFinder();//初始化并获取所有可用串口
        //获取所有可用串口
        List<SerialPortEntity> list = mSerialPortFinder.getAllDevicesAndPath();
        //去重保存所有串口
        for (SerialPortEntity entity : list) {
            // The port is turned into a string so contains compares values; two entries with the
            // same port give one item.
            String key = entity.getPort() + "";
            if (!listSerialPortAll.contains(key)) {
                listSerialPortAll.add(key);
            }
        }

        //获取配置此设备能使用的打印口
        //如果此项值为空，代表需要显示所有打印口供用户选择，此项值不空则需要单独显示可选
        listEquipment = DeviceUtil.resultEquipment(DeviceUtil.getEquipmentModel());
    }

    public void showDialogSerial(String selectPrint) {
        // Refreshes listSerialPort and isMore before showing; the dialog below still receives
        // listSerialPortAll.
        selectEquipmentData();
        // Only the first call takes the caller's value; after that the last pick stays
        // highlighted.
        if (selectSerial == null) {
            selectSerial = selectPrint;
        }

        PrintSelectDialog.showDialog(mContext, new NotifyT<Integer>() {
            @Override
            public void notify(Integer position) {
                // position indexes listSerialPortAll, the same list passed as the options; for
                // example, position 1 of ["0","1"] reports "1".
                String print = listSerialPortAll.get(position);
                listener.resutlSelectSerial(0, print);
                selectSerial = print;
            }
        }, listSerialPortAll, mContext.getResources().getString(R.string.select_serial), selectSerial);
    }

    public void showDialogPort() {
        final Dialog mAlertDialog = new Dialog(mContext, R.style.loading_dialog);
        Window window = mAlertDialog.getWindow();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_selecte_print_baud_rate, null);
        window.setContentView(mView);
        Window dialogWindow = mAlertDialog.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(false);
        lp.width = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y700);//宽高可设置具体大小
        lp.height = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.x515);
        mAlertDialog.getWindow().setAttributes(lp);

        final EditText et_baud_rate = (EditText) mView.findViewById(R.id.et_baud_rate);
        et_baud_rate.setFocusable(true);//设置输入框可聚集
        et_baud_rate.setFocusableInTouchMode(true);//设置触摸聚焦
        Button btn_commit = (Button) mView.findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input gets a toast and the dialog stays open. Any other
                // text is passed on without checking that it is a number.
                String btl = et_baud_rate.getText().toString().trim();
                if (!TextUtils.isEmpty(btl)) {
                    listener.resutlSelectSerial(1, btl);
                    selectPort = btl;
                    // The keyboard is hidden on every dismiss path so it does not outlive the
                    // dialog.
                    InputMethodUtil.disableShowInput(et_baud_rate);//禁用键盘
                    mAlertDialog.dismiss();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_btl));
                }
            }
        });
        final LinearLayout cb_custom = (LinearLayout) mView.findViewById(R.id.cb_custom);
        TextView tv_custom = (TextView) mView.findViewById(R.id.tv_custom);
        tv_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_custom.setVisibility(View.VISIBLE);
                et_baud_rate.requestFocus();
            }
        });
        ViewGroup btn_first_baud_rate = (ViewGroup) mView.findViewById(R.id.btn_first_baud_rate);
        // Child 1 of each preset row is the marker for the current rate. With selectPort "9600",
        // only the second row is marked; with a custom value, neither row is.
        if ("2400".equals(selectPort)) {
            btn_first_baud_rate.getChildAt(1).setVisibility(View.VISIBLE);
        }
        btn_first_baud_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.resutlSelectSerial(1, "2400");
                selectPort = "2400";
                InputMethodUtil.disableShowInput(et_baud_rate);//禁用键盘
                mAlertDialog.dismiss();
            }
        });
        ViewGroup btn_second_baud_rate = (ViewGroup) mView.findViewById(R.id.btn_second_baud_rate);
        if ("9600".equals(selectPort)) {
            btn_second_baud_rate.getChildAt(1).setVisibility(View.VISIBLE);
        }
        btn_second_baud_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.resutlSelectSerial(1, "9600");
                selectPort = "9600";
                InputMethodUtil.disableShowInput(et_baud_rate);//禁用键盘
                mAlertDialog.dismiss();
            }
        });
        // Closing reports nothing and leaves selectPort unchanged.
        mView.findViewById(R.id.ll_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.disableShowInput(et_baud_rate);//禁用键盘
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    private void selectEquipmentData() {
        listSerialPort.clear();
        // A null equipment list means every scanned port is offered, while an empty non-null list
        // gives no entries.
        if (listEquipment == null) {
            listSerialPort.addAll(listSerialPortAll);
            isMore = false;
        } else {
            listSerialPort.addAll(listEquipment);
            isMore = true;
        }
    }

    public interface PrintSetSearchItemListener {
        /**
         * type 0 carries a serial port and type 1 a baud rate, both as strings.
         */
        void resutlSelectSerial(int type, String result);//0代表选择串口号，1代表选择波特率
    }
}
