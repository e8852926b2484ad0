/*
 * Shows a popup where a weight for the current item is typed on a custom number keyboard or filled
 * in from a scale linked by USB or by serial port. initView reads the connection settings and
 * creates mHandler on its own thread. It then opens either the USB link through UsbSerialPortTopIO
 * or the serial port with a polling ReadThread. Both paths turn incoming bytes into text and post
 * it to mHandler, which parses a weight and writes it into etDzc. Every text change in etDzc,
 * typed or from the scale, goes through setChangeNum, which reports it to the IChangeNum callback;
 * dismiss and onDetach close the links.
 */
package com.ixdenex.dish.inner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbManager;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android_serialport_api.SerialPort;

import butterknife.BindView;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.utils.USBDzcUtil;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.dish.inner.widget.dzc.ConnectListener;
import com.ixdenex.dish.inner.widget.dzc.TopDataIOListener;
import com.ixdenex.dish.inner.widget.dzc.UsbSerialPortTopIO;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BusinessSetting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

public class ChangeWeightPopupView extends DishOperatePopFragment implements View.OnClickListener{

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_dzc_zl)
    EditText etDzc;
    @BindView(R.id.et_dzc_unit)
    TextView etUnit;
    @BindView(R.id.iv_dzc_icon)
    ImageView ivDzcIcon;
    @BindView(R.id.tv_dzc_tips)
    TextView tvDzcTips;
    @BindView(R.id.kv_change)
    KeyboardView kvChange;
    @BindView(R.id.tv_confirm)
    TextView btnConfirm;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;

    /**
     * Receives each value that setChangeNum accepts; while null, changes are only shown and not
     * reported.
     */
    private IChangeNum changeNum;

    private SerialPort mSerialPort;// 串口连接管理;
    protected OutputStream mOutputStream;// 输出流;
    private InputStream mInputStream;// 输入流;
    private ReadThread mReadThread;// 读取线程;

    /**
     * Created in initItemData and used by both reader paths to move scale text onto the thread
     * that owns the views; it must exist before either reader starts, since both call
     * mHandler.obtainMessage.
     */
    private Handler mHandler;

    /**
     * Set true by any message reaching mHandler and false by the USB connect listener; setVisible
     * reads it to choose the icon and tip text.
     */
    private boolean isConnect = false;

    private String serial;
    private String bps;
    private String usbCom;
    /**
     * True selects the USB path and false the serial path; initDzc reads it with true as the
     * default. updateReceivedData and getStrObyte check it again, so only the active path posts
     * readings.
     */
    private boolean usbOrserial;

    /**
     * Sent to the scale once a link opens: written straight to the serial stream in startSerial,
     * or passed to SendData when the USB connect callback reports success.
     */
    byte[] SEND_EOT_STX_31h_38h_ETX = {0x04, 0x02, 0x31, 0x30, 0x03};

    /**
     * Last parsed scale weight; readings equal to it are skipped. Because it starts at 0, a first
     * reading of 0 counts as unchanged and only shows "0.00".
     */
    private double lastNum = 0;

    /**
     * State of the weight goods business setting, left at 0 when that setting is missing; value 3
     * multiplies readings by ten, and every value is passed to DoubleUtil.maybeByConfig.
     */
    private int WEIGHT_GOODS_CONFIG = 0;

    public static ChangeWeightPopupView newInstance() {
        return new ChangeWeightPopupView();
    }

    public void setIChangeNum(IChangeNum iChangeNum){
        this.changeNum = iChangeNum;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.popup_dish_weight_change_num;
    }

    @Override
    protected void initView() {
        // Order matters: initDzc sets usbOrserial and the port settings that the branch below
        // needs, and initItemData creates mHandler before any reader can post to it.
        changeKeyboardFocus();
        initDzc();
        initItemData();
        if(usbOrserial){
            USBDzcUtil.scanUsb(usbCom,getContext());
        }else {
            startSerial();
        }
    }

    @Override
    public void initEvent() {
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // On API 21 and later the system soft keyboard stays hidden when etDzc gains focus, so
        // input comes from the KeyboardView in kvChange.
        if (Build.VERSION.SDK_INT >= 21) {
            etDzc.setShowSoftInputOnFocus(false);
        }

        etDzc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus a lone "0" is cleared so typing starts from empty, and the number
                // keyboard is attached to etDzc again.
                if (hasFocus) {
                    String strEdit = etDzc.getText().toString();
                    if ("0".equals(strEdit)){
                        etDzc.setText("");
                    }
                    changeKeyboardFocus();
                }
            }
        });

        etDzc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for typed input and for every setText in this class, including scale
                // readings and the pre-fill in updateView, so each of them is reported through
                // setChangeNum.
                setChangeNum();
            }
        });

        layout_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //无意义拦截掉点击穿透事件
            }
        });
    }

    @Override
    public void updateView() {
        if (item == null){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_text));
            return;
        }

        tvTitle.setText(item.getGoodsNameAndSpec());
        etUnit.setText(item.getUnit_name());
        // 判断是否有数量
        if (item.getBuyConut() <= 0){
            etDzc.setText("");
        }else {
            String s = String.valueOf(item.getBuyConut());
            etDzc.setFocusableInTouchMode(true);
            etDzc.setFocusable(true);
            etDzc.requestFocus();
            etDzc.setText(s);
            etDzc.selectAll();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and confirm both only dismiss; the value has already been reported by the text
        // watcher, so confirming adds no extra step.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_confirm) {
            dismiss();
        }
    }

    private void changeKeyboardFocus() {
        NumberKeyBoardUtil.getInstance().initKeyBoard(kvChange,getContext(),etDzc).showKeyboard();
    }

    private void initDzc() {

        // All connection settings come from SpUtil: the mode flag, the USB device name used in USB
        // mode, and the two strings passed to BaseApp.getSerialPort in serial mode.
        usbOrserial = SpUtil.getBoolean("SerialOrUSB",true);

        if(usbOrserial){
            usbCom = SpUtil.getString("USB_WEIGHT_COM","");
        }

        // The listeners go on the shared UsbSerialPortTopIO instance in both modes; in serial mode
        // updateReceivedData posts nothing from what they deliver.
        UsbSerialPortTopIO.GetInstance().RegConnectListener(mConnectListener);
        UsbSerialPortTopIO.GetInstance().RegIOListener(topDataIOListener);

        serial = SpUtil.getString("SerialOfSerial","");
        bps =  SpUtil.getString("SerialOfBPS","-1");

        BusinessSetting setting = BaseApp.getInstance().getBusinessSettingMap()
                .get(BusinessSettingHelp.BusinessSettingEnum.SHOW_WEIGHT_GOODS_SETTING.getValue());

        if (setting != null){
            WEIGHT_GOODS_CONFIG = setting.getSettingState();
        }
    }

    @SuppressLint("HandlerLeak")
    private void initItemData(){
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Any message counts as a live link, so the icon switches to connected even when
                // the text is rejected below.
                isConnect = true;
                setVisible();
                String result=null;

                result = msg.obj.toString().trim();
                // Text carrying "kg" keeps only what comes before it, with U and S letters
                // stripped; for example "U 1.250 kg" becomes "1.250". Results shorter than five
                // characters are dropped.
                if(result!=null&&result.contains("kg")&&result.length()>6) {
                    result = result.split("kg")[0].trim();
                    if(result.startsWith("U")||result.startsWith("S")) {
                        result = result.replace("U", "").trim().replace("S", "").trim();
                    }
                    if(result.length()<5) {
                        return;
                    }
                }
                // Text longer than 18 characters that contains a space keeps only what precedes
                // the first space.
                if(result.contains(" ")&&result.length()>18){
                    result = result.substring(0,result.indexOf(" "));
                }
                // Only results of 4 to 6 characters without k or g go on; anything else is treated
                // as an invalid weight and ignored.
                if(TextUtils.isEmpty(result)||result.length()!=4&&result.length()!=5 &&result.length()!=6 || result.contains("k")||result.contains("g")) {
                    // 重量不合法
                    return;
                }
                if (etDzc != null) {
                    double number;
                    if (result.contains(".")) {
                        number = NumberUtil.parseDouble(result);
                    } else {
                        number = NumberUtil.parseDouble(getSt(result));
                    }

                    // 重量不变
                    if (lastNum == number){
                        // A repeated zero rewrites "0.00"; other repeats leave etDzc untouched, so
                        // nothing is reported again.
                        if (number == 0){
                            etDzc.setText("0.00");
                        }
                        return;
                    }

                    //判断重量变化
                    lastNum = number;

                    if (number < 0){
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_weight_cannot_less_zero));
                        etDzc.setText("0.00");
                        return;
                    }

                    // With config 3 the reading is multiplied by ten, so 1.25 becomes 12.5, before
                    // it passes through DoubleUtil.maybeByConfig with the same config.
                    if (WEIGHT_GOODS_CONFIG == 3){
                        number = number * 10;
                    }

                    double changeResult = DoubleUtil.maybeByConfig(number,WEIGHT_GOODS_CONFIG);

                    // Writing only when the text differs keeps an identical result from firing the
                    // watcher and reporting the same value twice.
                    if (!String.valueOf(changeResult).equals(etDzc.getText().toString())){
                        etDzc.setText(String.valueOf(changeResult));
                    }
                }
            }
        };
    }

    /**
     * The close listener gets item first; the fragment is then hidden, not removed, so its views
     * and fields stay until onDetach.
     */
    @Override
    public void dismiss(){
        disconnect();
        if (closeListener != null){
            closeListener.onCloseClick(item);
        }

        getFragmentManager().beginTransaction().hide(this).commit();
    }

    /**
     * Closes only the link of the active mode.
     */
    private void disconnect(){
        if(usbOrserial){
            UsbSerialPortTopIO.GetInstance().DisConnect();
        }else {
            cancelD();
        }
    }


    /**
     * With a stored device name, it connects the first port of the driver whose device name
     * matches, and does nothing if none matches. With no name, it connects the first port of the
     * first driver. With no drivers at all, it shows a toast.
     */
    private void scanUsb(String comInUse) {
        UsbManager usbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        // Find all available drivers from attached devices.
        List<UsbSerialDriver> listDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (listDrivers != null && listDrivers.size() > 0 && !TextUtils.isEmpty(comInUse)) {
            for (UsbSerialDriver drivers : listDrivers) {
                if (TextUtils.equals(comInUse,drivers.getDevice().getDeviceName())) {
                    UsbSerialPort port = drivers.getPorts().get(0);
                    UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(getContext(),port);
                    UsbSerialPortTopIO.GetInstance().Connect();
                    return;
                }
            }
        }else if (listDrivers != null && listDrivers.size() > 0){
            UsbSerialDriver drivers = listDrivers.get(0);
            UsbSerialPort port = drivers.getPorts().get(0);
            UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(getContext(),port);
            UsbSerialPortTopIO.GetInstance().Connect();
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_find_remote));
        }

    }


    /**
     * Opens the serial port through BaseApp; a missing native library (UnsatisfiedLinkError) or a
     * null port ends quietly with no reader. Otherwise it writes the command bytes and a newline,
     * then starts ReadThread, which polls until cancelD.
     */
    private void startSerial(){

        try {
            try {
                mSerialPort = ((BaseApp) mContext.getApplicationContext()).getSerialPort(serial,bps);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }

            if (null == mSerialPort){
                return;
            }

            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            mOutputStream.write(SEND_EOT_STX_31h_38h_ETX);
            mOutputStream.write('\n');
            // 初始化接收线程
            mReadThread = new ReadThread();
            mReadThread.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * base needs at least three characters, because the point is inserted at length minus three.
     * Up to two trailing zeros are removed; a third goes, together with the point, only if the
     * text does not start with "0". For example "12000" gives "12.000", "12.00", "12.0" and then
     * "12", while "02000" stops at "02.0".
     */
    private String getSt(String base) {

        StringBuffer sb = new StringBuffer();
        sb.append(base);
        // 在倒数第三位前插入小数点
        String str1 = sb.insert(base.length()-3,".").toString();

        sb.setLength(0);
        sb.append(str1);
        String weight = sb.substring(sb.length()-1,sb.length());
        if (weight.equals("0")){
            str1 = sb.substring(0,sb.length()-1);
            sb.setLength(0);
            sb.append(str1);
            weight = sb.substring(sb.length()-1,sb.length());
            if (weight.equals("0")){
                str1 = sb.substring(0,sb.length()-1);
                sb.setLength(0);
                sb.append(str1);
                weight = sb.substring(sb.length()-1,sb.length());
                if (weight.equals("0") && !sb.substring(0,1).equals("0")){
                    str1 = sb.substring(0,sb.length()-2);
                    sb.setLength(0);
                    sb.append(str1);
                }
            }
        }
        weight = sb.substring(sb.length()-1,sb.length());
        if (weight.equals(".")){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString().trim();
    }


    private void setVisible() {

        if (isConnect) {
            ivDzcIcon.setImageResource(R.mipmap.connectok);
            tvDzcTips.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_electronic_scale_connection_success));
        } else {
            ivDzcIcon.setImageResource(R.mipmap.connecterro);
            tvDzcTips.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_electronic_scale_connection_failed));
        }
    }

    /**
     * A value of 1000 or more is replaced with "999" and a toast is shown. That setText re-enters
     * this method through the watcher and reports 999, and the outer call then returns without
     * reporting.
     */
    private void setChangeNum(){
        if (etDzc == null) {
            return;
        }
        String number = etDzc.getText().toString().trim();
        double numDouble = NumberUtil.parseDouble(number);

        if (numDouble >= 1000){
            etDzc.setText(String.valueOf(999));
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_too_big_by_input));
            return;
        }

        double changeResult = DoubleUtil.maybeByConfig(numDouble,WEIGHT_GOODS_CONFIG);

        if (changeNum != null){
            changeNum.onChangeNum(changeResult);
        }
    }

    /**
     * Collects bytes from USB callbacks until a separator. It persists across calls, so a reading
     * split over two chunks is joined; it is null after each separator until the next byte creates
     * a new one.
     */
    private StringBuilder sb = new StringBuilder();
    private void updateReceivedData(int size,byte[] buffer) {

        // Chunks reported as larger than ten bytes are discarded whole.
        if(size>10) {
            return;
        }

        for (byte b : buffer) {
            if (sb == null) {
                sb = new StringBuilder();
            }
            // Newline, carriage return and space end a token. Only tokens of 4 or 5 characters are
            // posted, and only in USB mode; every other byte is appended as a one-character
            // String.
            if (b == 0x0A || b == 0x0D || b == 32){
                String result = sb.toString().trim();
                if (sb.length() == 4 || sb.length() == 5){
                    if(usbOrserial){
                        Message msg= mHandler.obtainMessage();
                        msg.obj=result;
                        mHandler.sendMessage(msg);
                    }
                }
                sb = null;
            }else {
                String s = new String(new byte[]{b});
                sb.append(s);
            }
        }
    }

    /**
     * Closes both links whatever the mode, drops queued readings and nulls item and etDzc; the
     * null checks in handleMessage and setChangeNum then skip any reading that still arrives.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        UsbSerialPortTopIO.GetInstance().DisConnect();
        // 关闭串口
        cancelD();

        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        item = null;
        etDzc = null;
    }

    private void cancelD() {
        if (mSerialPort != null){
            mSerialPort.close();
            mSerialPort = null;
        }
        if (mReadThread != null) {
            // The flag ends the loop in ReadThread; interrupt cuts the current sleep short.
            mReadThread.stopped = true;
            mReadThread.interrupt();
        }
    }

    /**
     * One poll step of ReadThread: read, post any bytes, then sleep 100 ms. It returns true only
     * when reading or posting threw. An interrupt from cancelD during the sleep is caught, and the
     * loop then rechecks stopped.
     */
    public boolean receive()
    {
        try
        {
            byte[] rxtx = read();
            if (rxtx != null && rxtx.length > 0)
            {
                getStrObyte(rxtx);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            return true;
        }
        try
        {
            Thread.sleep(100);
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads up to 1024 bytes and returns a copy cut to the bytes read; it returns null when the
     * port is gone, nothing was read or the read failed.
     */
    private byte[] read()
    {
        if (mSerialPort == null)
        {
            return null;
        }
        try
        {
            InputStream mInputStream = mSerialPort.getInputStream();
            byte[] buff = new byte[1024];
            int len = mInputStream.read(buff);

            if (len > 0)
            {
                byte[] bs = Arrays.copyOfRange(buff, 0, len);
                return bs;
            }
        } catch (Exception e)
        {
            Log.d("#ERROR#", "[COM]Read Faild: " + e.getMessage(), e);
        }

        return null;
    }

    /**
     * Posts the whole chunk as one string, so handleMessage must find the weight inside it; in USB
     * mode it posts nothing.
     */
    private void getStrObyte(byte[] byteArray)
    {

        if(!usbOrserial){
            String result = new String(byteArray);
            Message msg= mHandler.obtainMessage();
            msg.obj=result;
            mHandler.sendMessage(msg);
        }

    }


    /**
     * A successful USB connect sends the command bytes. A failed connect or a disconnect clears
     * isConnect, but the icon changes only when setVisible runs again.
     */
    private ConnectListener mConnectListener = new ConnectListener() {
        @Override
        public void OnConnectStatusCallBack(boolean conn) {
            if (conn){
                UsbSerialPortTopIO.GetInstance().SendData(SEND_EOT_STX_31h_38h_ETX.length, SEND_EOT_STX_31h_38h_ETX);
            }else {
                isConnect = false;
            }
        }
        @Override
        public void OnDisConnectCallBack() {
            isConnect = false;
        }
    };


    private class ReadThread extends Thread {
        /**
         * Volatile, so the write from cancelD on another thread is seen by the loop.
         */
        private volatile boolean stopped;

        @Override
        public void run() {
            super.run();
            // Runs until cancelD, which closes the port and stops the loop.
            while (!stopped) {
                receive();
            }
        }
    }

    /**
     * Passes each USB chunk and its reported size to updateReceivedData.
     */
    private TopDataIOListener topDataIOListener = new TopDataIOListener() {
        @Override
        public void OnIOCallBack(int size, byte[] buff) {
            updateReceivedData(size,buff);
        }
    };

    /**
     * Implemented by the popup's owner; receives each value that setChangeNum accepts, after
     * DoubleUtil.maybeByConfig.
     */
    public interface IChangeNum{
        void onChangeNum(double num);
    }
}
