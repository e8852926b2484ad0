/*
 * Lets the user describe a new serial or LAN printer and hands the result to the rest of the app
 * through EventBus. The intent extra printType picks the form: 1 shows port and baud-rate pickers,
 * 2 shows an address field. Picks are held in fields, sort for the port and brate for the rate,
 * while ip is read from the field only on commit. Commit builds a PrintSettingInfo, posts it under
 * the tag add_printer and finishes. The serial list is rebuilt from the scanned ports or the
 * device-model list each time the port dialog opens.
 */
package com.ixdenex.print.inner.printersetting;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.setting.print.electronic.SelectBaudRecyclerAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.system.printandperipheral.guestsetting.GuestSettingDailog;
import com.ixdenex.tablet.view.PrintSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
* 类描述：打印机添加界面
*/
public class PrintAddActivity extends BaseActivity  implements GuestSettingDailog.PrintSetSearchItemListener{
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type_print)
    TextView tv_type_print;
    @BindView(R.id.tv_number_serial_or_internet)
    TextView tv_number_serial_or_internet;
    @BindView(R.id.tv_serial_port)
    TextView tv_serial_port;
    @BindView(R.id.et_internet_port)
    EditText et_internet_port;
    @BindView(R.id.ll_selector_baud)
    LinearLayout ll_selector_baud;
    @BindView(R.id.ll_selector_number)
    LinearLayout ll_selector_number;
    @BindView(R.id.tv_baud_rate)
    TextView tv_baud_rate;
    @BindView(R.id.ll_internet_port)
    LinearLayout ll_internet_port;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_commit)
    Button btn_commit;


    /**
     * Filled from the address field only when commit is pressed.
     */
    private String ip;
    private int printType;
    //选择编号、串口和网口 的弹框
    private Dialog selector_number_dialog;
    /**
     * Port names for the current device model, loaded in initData; left as this empty list when no
     * serial device is found.
     */
    private List<String> listEquipment=new ArrayList<>();
    private List<String> listSerialPort=new ArrayList<>();  //获取串口 根据订好的数据获取
    private List<String> listSerialPortAll=new ArrayList<>();   //获取所有的串口
    /**
     * Counts touches on the address field; the listener in updateView resets it on every second
     * touch.
     */
    int touch_flag = 0;
    /**
     * Sent as the baud rate when the user never changes it in the baud dialog.
     */
    private String brate = "9600";
    /**
     * Chosen serial port; stays null until one is picked, and a serial commit is refused while it
     * is null.
     */
    private String sort=null;
    private boolean isMore=true;
    private GuestSettingDailog guestSettingDailog = null;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_print_add_v2;
    }

    @Override
    protected void updateView() {
        // Runs first so the port lists are filled before any dialog can open.
        initData();
        guestSettingDailog = GuestSettingDailog.getInstance(this, this);
        // With no extra the type is -1, so neither layout branch below runs and commit then takes
        // the LAN path.
        printType=getIntent().getIntExtra("printType",-1);
        if (printType==1){
            tv_title.setText(com.ixdenex.base.R.string.string_print_add_serial_port);
            tv_type_print.setText(com.ixdenex.base.R.string.string_print_serial);   //打印机类型
            ll_selector_baud.setVisibility(View.VISIBLE);
            ll_internet_port.setVisibility(View.GONE);
            ll_selector_number.setVisibility(View.VISIBLE);
        }else if (printType==2){
            tv_title.setText(com.ixdenex.base.R.string.string_print_add_lan_port);
            tv_type_print.setText(com.ixdenex.base.R.string.string_print_lan);   //打印机类型
            ll_selector_baud.setVisibility(View.GONE);
            ll_internet_port.setVisibility(View.VISIBLE);
            ll_selector_number.setVisibility(View.GONE);
        }
        btn_cancel.setBackgroundResource(com.ixdenex.base.R.drawable.common_gradient_gray_btn_selector);
        btn_commit.setBackgroundResource(com.ixdenex.base.R.drawable.common_gradient_btn_selector);
        btn_cancel.setTextColor(getResources().getColor(R.color.color_5f5245));
        btn_cancel.setVisibility(View.VISIBLE);
        btn_commit.setVisibility(View.VISIBLE);

        et_internet_port.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A tap delivers at least a down and an up event, so focus is requested on every
                // second event and the count returns to 0. Returning false leaves the event to the
                // EditText's own handling.
                touch_flag++;
                if(touch_flag==2){
                    touch_flag=0;
                    et_internet_port.setFocusableInTouchMode(true);
                    et_internet_port.setFocusable(true);
                    et_internet_port.requestFocus();
                }
                return false;
            }
        });


    }

    /**
     * Turns every scanned port into a string. The device-model list is looked up only when at
     * least one port exists; otherwise listEquipment keeps its empty initial value.
     */
    private void initData(){
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        List<SerialPortEntity> listDevicesAndPath=serialPortFinder.getAllDevicesAndPath();
        if (listDevicesAndPath!=null && listDevicesAndPath.size()>0){
            for (SerialPortEntity s:listDevicesAndPath) {
                listSerialPortAll.add(s.getPort()+"");
            }
            listEquipment=DeviceUtil.resultEquipment(DeviceUtil.getEquipmentModel());
        }
    }


    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_cancel, R.id.btn_commit, R.id.ll_selector_number,R.id.ll_selector_baud})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both hide the keyboard and close without posting anything.
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                InputMethodUtil.hideSoftInput(et_internet_port);
                finish();
                break;
            case R.id.btn_cancel:
                InputMethodUtil.hideSoftInput(et_internet_port);
                finish();
                break;
            case R.id.btn_commit: // 提交
                InputMethodUtil.hideSoftInput(et_internet_port);
                PrintSettingInfo printSettingInfo=new PrintSettingInfo();

                //打印机名称
                String printer="";
                // For a port named A and the default rate, the printer string is A~SERIAL~9600.
                if (printType==1){
                    if(sort==null){
                        ToastUtil.showToast(this,StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_choose_serial));
                        return;
                    }
                    printer=sort+"~SERIAL~"+brate;
                    printSettingInfo.setPrintType("SERIAL");
                }else {
                    // Any type other than 1 uses this branch. The trimmed text must be non-empty
                    // and is used both before and after ~LAN~.
                    ip=et_internet_port.getText().toString().trim();
                    if (TextUtils.isEmpty(ip)){
                        ToastUtil.showToast(this,StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_choose_lan));
                        return;
                    }
                    printer=ip+"~LAN~"+ip;
                    printSettingInfo.setPrintType("LAN");
                }

                // Both branches return early on missing input, so an info is posted only with a
                // filled printer string.
                printSettingInfo.setPrinter(printer);
                printSettingInfo.setIsPrint("true");
                printSettingInfo.setType(2);
                // Subscribers registered for the add_printer tag receive the info; the activity
                // finishes right after posting.
                EventBus.getDefault().post(printSettingInfo,"add_printer");
                finish();
                break;
            case R.id.ll_selector_number:
                showDialogSelector(1);
                break;
            case R.id.ll_selector_baud:
                //波特率
                showDialogSelector(4);
                break;
        }
    }

    // 单选部分
    private void showDialogSelector(int type){
        // 选择串口弹框
        if (type == 1){
            // Refills listSerialPort from the current lists just before the dialog reads it.
            selectEquipmentData();
            // The dialog shows listSerialPort, and the chosen index is read from the same list.
            PrintSelectDialog.showDialog(this, new NotifyT<Integer>() {
                @Override
                public void notify(Integer integer) {
                    sort=listSerialPort.get(integer);
                    tv_serial_port.setText(listSerialPort.get(integer));
                    tv_serial_port.setTextColor(getResources().getColor(R.color.color_332410));
                }
            }, listSerialPort, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_choose_serial_2), tv_serial_port.getText().toString().trim());
        }
        // 选择纸宽弹框
        else if(type == 3){
            // The dialog size comes from dimension resources, and its two width buttons and close
            // area each only dismiss it.
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_selecte_paper_width, null);
            selector_number_dialog =new Dialog(this, R.style.loading_dialog);
            selector_number_dialog.setContentView(inflate);
            selector_number_dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams=selector_number_dialog.getWindow().getAttributes();
            layoutParams.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x880);
            layoutParams.height = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x380);
            selector_number_dialog.getWindow().getAttributes();//获取对话框当前的参数值
            selector_number_dialog.getWindow().setAttributes(layoutParams);
            Button btn_first_width = inflate.findViewById(R.id.btn_first_width);
            btn_first_width.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector_number_dialog.dismiss();
                }
            });
            Button btn_second_width = inflate.findViewById(R.id.btn_second_width);
            btn_second_width.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector_number_dialog.dismiss();
                }
            });
            LinearLayout ll_close_dialog = inflate.findViewById(R.id.ll_close_dialog);
            ll_close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selector_number_dialog.dismiss();
                }
            });
            selector_number_dialog.show();
        }
        //波特率
        else if(type == 4){
            // The baud dialog offers a preset list, a custom entry hidden until cb_custom is
            // tapped, and a cancel that leaves brate unchanged.
            final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_selecte_print_baud_rate_v2, null);
            // Each opening replaces selector_number_dialog with a new Dialog, and the listeners
            // dismiss whichever dialog the field holds when they run.
            selector_number_dialog =new Dialog(this, R.style.common_one_text_dialog);
            selector_number_dialog.setContentView(inflate);
            selector_number_dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams=selector_number_dialog.getWindow().getAttributes();
            layoutParams.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x700);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Window dialogWindow = selector_number_dialog.getWindow();
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setGravity(Gravity.CENTER);
            final EditText et_baud_rate = inflate.findViewById(R.id.et_baud_rate);
            TextView btn_commit = inflate.findViewById(R.id.btn_commit);
            btn_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A custom rate is taken as typed after trimming; empty text shows a hint and
                    // keeps the dialog open.
                    if (!TextUtils.isEmpty(et_baud_rate.getText().toString().trim())){
                        brate=et_baud_rate.getText().toString().trim();
                        tv_baud_rate.setText(et_baud_rate.getText().toString().trim());
                        InputMethodUtil.hideSoftInput(et_baud_rate);
                        selector_number_dialog.dismiss();
                    }else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_input_baud));
                    }
                }
            });
            RecyclerView rv_baud_rate = inflate.findViewById(R.id.rv_baud_rate);
            // The chosen preset string is stored as brate directly, the same form a custom entry
            // takes.
            final List<String> baudList = new ArrayList<>();
            baudList.add("2400");
            baudList.add("4800");
            baudList.add("9600");
            baudList.add("19200");
            baudList.add("38400");
            baudList.add("57600");
            rv_baud_rate.setLayoutManager(new LinearLayoutManager(mContext));
            rv_baud_rate.setAdapter(new SelectBaudRecyclerAdapter(mContext, baudList, new OnRecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position) {
                    // Picking a preset updates both brate and the label.
                    brate=baudList.get(position);
                    tv_baud_rate.setText(baudList.get(position));
                    InputMethodUtil.hideSoftInput(et_baud_rate);
                    selector_number_dialog.dismiss();
                }

                @Override
                public void onRecyclerItemClick(int position, View view) {

                }

                @Override
                public void onRecyclerLongItemClick(int position) {

                }
            }));
            final LinearLayout layout_input = inflate.findViewById(R.id.layout_input);
            final TextView cb_custom = inflate.findViewById(R.id.cb_custom);
            cb_custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Swaps the custom button for the input row, and nothing in this dialog
                        // hides the row again.
                        cb_custom.setVisibility(View.GONE);
                        layout_input.setVisibility(View.VISIBLE);
                }
            });
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodUtil.hideSoftInput(et_baud_rate);
                    selector_number_dialog.dismiss();
                }
            });
            selector_number_dialog.show();
        }
    }

    //准备给用户显示的串口列表
    private void selectEquipmentData(){
        // Cleared first so repeated openings do not pile up duplicates. An empty device-model
        // list, which initData leaves when no ports were found, gives an empty picker rather than
        // the full port list.
        listSerialPort.clear();
        if (listEquipment==null){  //如果是null 显示所有的串口
            listSerialPort.addAll(listSerialPortAll);
            isMore=false;
        }else{  //选择编号
            listSerialPort.addAll(listEquipment);
            isMore=true;
        }
    }


    /**
     * Callback of the guest-setting dialog's listener, which this activity registers in
     * updateView; it ignores every result.
     */
    @Override
    public void resutlSelectSerial(int showResult, String nameValue) {

    }
}
