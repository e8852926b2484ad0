/*
 * Shows a dialog for entering a goods item's weight, either by hand on a custom number keyboard or
 * from a scale read over USB serial or a native serial port, and shows the running total price.
 * onCreateView binds the views, reads the port settings, registers listeners on the
 * UsbSerialPortTopIO singleton and starts the chosen port before it fills the fields from the
 * item. Readings from either port end up as strings posted to mHandler, which turns them into a
 * number and writes it into the weight field, whose watcher recomputes the total. Confirm reports
 * the rounded weight through IGoodsWeight, and every dismissal disconnects the port. bindData has
 * to be called before the dialog is shown, because both set-up steps read the item.
 */
package com.ixdenex.dish.cate.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.usb.UsbManager;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android_serialport_api.SerialPort;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DecimalTextWatcher;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.utils.USBDzcUtil;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.dish.inner.widget.dzc.ConnectListener;
import com.ixdenex.dish.inner.widget.dzc.TopDataIOListener;
import com.ixdenex.dish.inner.widget.dzc.UsbSerialPortTopIO;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 重量dialog
 */
public class GoodsWeightDialog extends BaseDialogFragment {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_dzc_connect)
    ImageView ivDzcConnect;
    @BindView(R.id.tv_dzc_goods_danjia)
    TextView tvDzcGoodsDanjia;
    @BindView(R.id.et_dzc_zl)
    EditText etDzcZl;
    @BindView(R.id.tv_dzc_unit)
    TextView tvDzcUnit;
    @BindView(R.id.tv_dzc_goods_zongjia)
    TextView tvDzcGoodsZongjia;
    @BindView(R.id.kv_change)
    KeyboardView kvChange;
    @BindView(R.id.bt_dzc_delete)
    Button btDzcDelete;
    @BindView(R.id.tv_confirm)
    Button tvConfirm;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * May stay null; each call on it is guarded.
     */
    private IGoodsWeight iGoodsWeight;

    private Item item;

    /**
     * Opened by startSerial and closed and set to null by cancelD; read() returns null while it is
     * null, so the read thread idles.
     */
    private SerialPort mSerialPort;
    protected OutputStream mOutputStream;
    private InputStream mInputStream;
    private ReadThread mReadThread;
    /**
     * BPS
     */
    private String bps;
    private String serial;//串口号
    private boolean usbOrserial;//USB和串口切换
    private Handler mHandler;//处理串口的handler
    /**
     * 连接标识
     */
    private boolean isConnect = false;
    /**
     * Saved USB device name, read only in USB mode.
     */
    private String usbCom;

    /**
     * 点击退格提交按钮事件
     */
    public interface IGoodsWeight {
        /**
         * Called before the dialog closes when the delete button is pressed.
         */
        void onDeleteGoods();
        /**
         * Receives the confirmed weight, below 1000 and passed through DoubleUtil.maybe3.
         */
        void onChangeNum(double weightValue);
    }

    public static GoodsWeightDialog newInstance() {
        return new GoodsWeightDialog();
    }

    public void setIGoodsWeight(IGoodsWeight iGoodsWeight) {
        this.iGoodsWeight = iGoodsWeight;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_goods_weight, container);
        unbinder = ButterKnife.bind(this, root);

        // Back press and outside taps can't close the dialog, so it only closes through
        // dismissDialog, which also disconnects the scale.
        setCancelable(false);

        // initData runs first, so the unit price is shown and the scale is already starting before
        // initView fills the title and weight.
        initData();
        initView();
        return root;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initDzc();
        // The handler must exist before startSerial runs, because the read thread it starts posts
        // to mHandler.
        initItemData();
        // USB mode hands the saved device name to USBDzcUtil; serial mode opens the native port
        // and starts the read thread.
        if (usbOrserial) {
            USBDzcUtil.scanUsb(usbCom,getContext());
        } else {
            startSerial();
        }
    }

    private void initView() {
        // Without a bound item the dialog shows a toast and closes at once.
        if(null == item) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_text));
            dismissDialog();
            return;
        }
        tvTitle.setText(item.getGoodsNameAndSpec());
        tvDzcUnit.setText(item.getType());

        // The system input method is suppressed so that only the keyboard defined by
        // R.xml.weight_keyboard edits the field.
        InputMethodUtil.disableShowInput(etDzcZl);
        NumberKeyBoardUtil.getInstance().initKeyBoard(R.xml.weight_keyboard, kvChange, getContext(), etDzcZl).showKeyboard();

        // The watcher is added before setText, so the first value already produces a total; 3 is
        // passed to DecimalTextWatcher as the decimal-digit count.
        etDzcZl.addTextChangedListener(new WeightTextWatcher(etDzcZl, 3));

        // A count of zero or less leaves the field empty, and the watcher then shows a total of
        // 0.00.
        etDzcZl.setText(item.getBuyConut() <= 0 ? "" : String.valueOf(item.getBuyConut()));
        etDzcZl.setSelection(etDzcZl.length());
    }

    public void bindData(Item item) {
        this.item = item;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window size from dimension resources each time the dialog starts.
        Window window = getDialog().getWindow();
        if (window != null) {
            int width = getContext().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y1200);
            int height = getContext().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x988);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.bt_dzc_delete, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Close only dismisses; delete notifies the callback first; confirm runs setChangeNum and
        // dismisses even when setChangeNum rejected the value and sent nothing.
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismissDialog();
                break;
            case R.id.bt_dzc_delete:
                if(null != iGoodsWeight) {
                    iGoodsWeight.onDeleteGoods();
                }
                dismissDialog();
                break;
            case R.id.tv_confirm:
                setChangeNum();
                dismissDialog();
                break;
        }
    }

    /**
     * 在倒数第三位插入小数点，并去掉末尾的0
     */
    private String getSt(String filterStr) {

        StringBuffer buffer = new StringBuffer();
        buffer.append(filterStr);
        buffer.insert(filterStr.length() - 3, ".");

        String str = buffer.substring(buffer.length() - 1, buffer.length());
        if (str.equals("0")) {
            String st = buffer.substring(0, buffer.length() - 1);
            buffer.setLength(0);
            buffer.append(st);

            String str1 = buffer.substring(buffer.length() - 1, buffer.length());
            if (str1.equals("0")) {
                String st1 = buffer.substring(0, buffer.length() - 1);
                buffer.setLength(0);
                buffer.append(st1);

                String str2 = buffer.substring(buffer.length() - 1, buffer.length());
                if (str2.equals("0") && !buffer.substring(0, 1).equals("0")) {
                    String st2 = buffer.substring(0, buffer.length() - 2);
                    buffer.setLength(0);
                    buffer.append(st2);
                }
            }
        }

        // Removes a decimal point left at the end.
        if (buffer.substring(buffer.length() - 1, buffer.length()).equals(".")) {
            StringBuffer stringBuffer = buffer.deleteCharAt(buffer.length() - 1);
            return stringBuffer.toString().trim();
        } else {
            StringBuffer stringBuffer = buffer;
            return stringBuffer.toString().trim();
        }
    }

    private class WeightTextWatcher extends DecimalTextWatcher {
        WeightTextWatcher(EditText editText, int decimalDigits) {
            super(editText, decimalDigits);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The parent runs first so that the decimal-digit rule applies before the value is
            // read.
            super.afterTextChanged(editable);

            String value = etDzcZl.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                double dValue = NumberUtil.parseDouble(value);
                // Values over 1000 are replaced by "1000"; that setText fires this watcher again,
                // and the total is then computed for 1000.
                if (dValue > 1000) {
                    etDzcZl.setText("1000");
                    etDzcZl.setSelection(etDzcZl.length());
                    return;
                }
                // Total is unit price times weight, so a price of 12.5 and a weight of 0.4 pass
                // 5.0 to DoubleUtil.maybe3.
                tvDzcGoodsZongjia.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, DoubleUtil.maybe3(PriceHelper.getItemCalculatePrice(item) * dValue)));
            } else {
                tvDzcGoodsZongjia.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, "0.00"));
            }
        }
    }

    /**
     * 条件初始化
     */
    private void initDzc() {
        // The mode defaults to USB (true) when no setting is stored, and the device name is read
        // only in that mode.
        usbOrserial = SpUtil.getBoolean("SerialOrUSB", true);
        if (usbOrserial) {
            usbCom = SpUtil.getString("USB_WEIGHT_COM", "");
        }
        // Both listeners go to a shared singleton, so USB status and data reach this dialog until
        // DisConnect runs.
        UsbSerialPortTopIO.GetInstance().RegConnectListener(mConnectListener);
        UsbSerialPortTopIO.GetInstance().RegIOListener(topDataIOListener);
        serial = SpUtil.getString("SerialOfSerial", "");
        // Serial port name and baud rate default to "" and "-1".
        bps = SpUtil.getString("SerialOfBPS", "-1");
        usbOrserial = SpUtil.getBoolean("SerialOrUSB", true);
        tvDzcGoodsDanjia.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, PriceHelper.getItemCalculatePrice(item)));

    }

    @SuppressLint("HandlerLeak")
    private void initItemData() {
        // Created on the UI thread, so handleMessage can touch the views while the read thread and
        // USB callbacks post to it. A serial chunk such as "S  1.250kg" is cut at "kg", loses its
        // "S" and becomes "1.250" (5 characters), which is parsed as 1.25. A USB token such as
        // "1250" has no point and goes through getSt, giving 1.25.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any message counts as a sign of connection, even one that is then rejected.
                isConnect = true;
                // 更新界面
                String st = msg.obj.toString().trim();
                if (!TextUtils.isEmpty(st) && st.contains("kg") && st.length() > 6) {
                    st = st.split("kg")[0].trim();
                    if (st.startsWith("U") || st.startsWith("S")) {
                        st = st.replace("U", "").trim();
                        st = st.replace("S", "").trim();
                    }
                    // After "kg" is cut, fewer than 5 characters is treated as incomplete and
                    // dropped.
                    if (st.length() < 5) {
                        return;
                    }
                }
                if (TextUtils.isEmpty(st)) {
                    return;
                }
                // Only 4 to 6 characters are accepted, which also keeps getSt's three-character
                // minimum.
                if (st.length() != 4 && st.length() != 5 && st.length() != 6) {
                    return;
                }
                if (st.contains("k") || st.contains("g")) {
                    return;

                }
                // Null once onDetach has run, so late messages do nothing.
                if (null != etDzcZl) {
                    double val = 0;
                    if (st.contains(".")) {
                        val = NumberUtil.parseDouble(st);
                    } else {
                        val = NumberUtil.parseDouble(getSt(st));
                    }
                    // A negative reading is shown as "0.00" along with a toast.
                    if (val < 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_weight_cannot_less_zero));
                        etDzcZl.setText("0.00");
                        etDzcZl.setSelection(etDzcZl.length());
                        return;
                    }
                    // The field is rewritten only when the reading changed, so repeated identical
                    // readings don't reset the cursor or fire the watcher again.
                    if (!String.valueOf(val).equals(etDzcZl.getText().toString())) {
                        etDzcZl.setText(String.valueOf(val));
                        etDzcZl.setSelection(etDzcZl.length());
                    }
                    setVisible();
                }
            }
        };
    }

    /**
     * 连接状态监听
     */
    private ConnectListener mConnectListener = new ConnectListener() {

        @Override
        public void OnConnectStatusCallBack(boolean status) {
            // On connection the request bytes go to the scale through the singleton; a failed
            // connection or a disconnect clears isConnect.
            if (status) {
                UsbSerialPortTopIO.GetInstance().SendData(SEND_EOT_STX_31h_38h_ETX.length, SEND_EOT_STX_31h_38h_ETX);
            } else {
                isConnect = false;
            }
        }

        @Override
        public void OnDisConnectCallBack() {
            isConnect = false;
        }
    };
    /**
     * Closes only the port used in the current mode.
     */
    private void disconnect() {
        if (usbOrserial) {
            UsbSerialPortTopIO.GetInstance().DisConnect();
        } else {
            cancelD();
        }
    }

    /**
     * With a saved name, connects the first port of the driver whose device name matches, and does
     * nothing if none matches. With no name, takes the first port of the first driver. With no
     * drivers, shows a toast.
     */
    private void scanUsb(String comPort) {
        List<UsbSerialDriver> drivers;
        final List<UsbSerialPort> result;
        UsbManager manager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        drivers = UsbSerialProber.getDefaultProber().findAllDrivers(manager);
        if (drivers != null && drivers.size() > 0 && (!TextUtils.isEmpty(comPort))) {
            for (UsbSerialDriver driver : drivers) {
                if (TextUtils.equals(comPort,driver.getDevice().getDeviceName())) {
                    result = driver.getPorts();
                    UsbSerialPort port;
                    port = result.get(0);
                    UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(getContext(), port);
                    UsbSerialPortTopIO.GetInstance().Connect();
                    return;
                }
            }

        } else if (drivers != null && drivers.size() > 0) {
            UsbSerialPort port;
            result = drivers.get((0)).getPorts();
            port = result.get(0);
            UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(getContext(), port);
            UsbSerialPortTopIO.GetInstance().Connect();
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_find_remote));
        }
    }

    /**
     * Request written to the scale by both connection paths; the serial path writes 0x0A after it
     * as a separate write.
     */
    byte[] SEND_EOT_STX_31h_38h_ETX = new byte[]{0x04, 0x02, 0x31, 0x30, 0x03};

    /**
     * 启动串口
     */
    private void startSerial() {
        try {
            try {
                // UnsatisfiedLinkError is caught so that failing to load the native serial library
                // leaves mSerialPort null and the method returns without starting a read thread.
                mSerialPort = ((BaseApp) getContext().getApplicationContext()).getSerialPort(serial, bps);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
            if (mSerialPort == null) {
                return;
            }

            // 发送请求
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            mOutputStream.write(SEND_EOT_STX_31h_38h_ETX);
            mOutputStream.write(0x0A);

            // 启动读线程
            mReadThread = new ReadThread();
            mReadThread.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each USB chunk goes to updateReceivedData.
     */
    private TopDataIOListener topDataIOListener = new TopDataIOListener() {

        @Override
        public void OnIOCallBack(int len, byte[] data) {
            updateReceivedData(len, data);
        }
    };


    private void setVisible() {
        if (isConnect) {
            // Null after unbind, so a late update skips the icon.
            if (null != ivDzcConnect) {
                ivDzcConnect.setImageDrawable(null);
                ivDzcConnect.setImageResource(R.mipmap.icon_weigt_connect);
            }
        } else {
            if (null != ivDzcConnect) {
                ivDzcConnect.setImageDrawable(null);
                ivDzcConnect.setImageResource(R.mipmap.icon_weigt_unconnect);
            }
        }
    }

    private void setChangeNum() {
        // Null after onDetach.
        if (null == etDzcZl) {
            return;
        }
        double change = NumberUtil.parseDouble(etDzcZl.getText().toString().trim());
        // The field can hold 1000, but confirming 1000 or more resets it to 999, shows a toast and
        // calls no callback.
        if (change >= 1000) {
            etDzcZl.setText(String.valueOf(999));
            etDzcZl.setSelection(etDzcZl.length());
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_too_big_by_input));
            return;
        }
        change = DoubleUtil.maybe3(change);
        if (null != iGoodsWeight) {
            iGoodsWeight.onChangeNum(change);
        }
    }

    /**
     * Collects one USB token across callbacks; it is set to null at each delimiter and created
     * again on the next byte.
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * 串口回调
     */
    private void updateReceivedData(int len, byte[] data) {
        // Chunks over 10 bytes are ignored.
        if (len > 10) {
            return;
        }

        for (byte aData : data) {
            if (sb == null) {
                sb = new StringBuilder();
            }
            // A line feed, carriage return or space ends a token; in USB mode a token of 4 or 5
            // characters is posted, so the bytes "1250\r" post "1250".
            if (aData == '\n' || aData == '\r' || aData == ' ') {
                if (((sb.length() == 4) || (sb.length() == 5)) && usbOrserial) {
                    Message message = mHandler.obtainMessage();
                    message.obj = sb.toString().trim();
                    mHandler.sendMessage(message);
                }
                sb = null;
            } else {
                // Each byte becomes its own one-character String in the default charset.
                sb.append(new String(new byte[]{aData}));
            }
        }
    }
    /**
     * Loops until cancelD stops it. receive() swallows exceptions and sleeps 100 ms between reads.
     */
    private class ReadThread extends Thread {
        /**
         * Volatile so the loop sees the stop flag cancelD sets from another thread.
         */
        private volatile boolean stopped;

        @Override
        public void run() {
            super.run();
            while (!stopped) {
                receive();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Both paths are shut down whatever the mode, and pending handler messages are dropped so
        // none reach the dialog after detach.
        UsbSerialPortTopIO.GetInstance().DisConnect();
        cancelD();

        if(null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Clearing these makes late handler messages and setChangeNum return early.
        item = null;
        etDzcZl = null;
    }

    private void cancelD() {
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
        if (mReadThread != null) {
            // The flag ends the loop after the current receive() call; interrupt cuts the 100 ms
            // sleep short.
            mReadThread.stopped = true;
            mReadThread.interrupt();
        }
    }

    /**
     * Returns true when reading or dispatching threw, which skips the sleep.
     */
    public boolean receive() {
        try {
            final byte[] toReturn = read();
            if (toReturn != null && toReturn.length > 0) {
                getStrObyte(toReturn);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads up to 1024 bytes and returns a copy of just the bytes read; read failures are logged
     * and give null.
     */
    private byte[] read() {
        if (mSerialPort == null) {
            return null;
        }
        try {
            final InputStream is = mSerialPort.getInputStream();
            byte[] buffer = new byte[1024];
            int len = is.read(buffer);
            return len > 0 ? Arrays.copyOfRange(buffer, 0, len) : null;
        } catch (Exception ex) {
            Log.d("#ERROR#", "[COM]Read Faild: " + ex.getMessage(), ex);
            return null;
        }
    }

    private void getStrObyte(byte[] re) {
        // Only in serial mode is the whole chunk posted as one string, and the handler does the
        // "kg" parsing.
        if (!usbOrserial) {
            String str = new String(re);
            Message message = mHandler.obtainMessage();
            message.obj = str;
            mHandler.sendMessage(message);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the click listeners.
        unbinder.unbind();
    }

    @Override
    public void dismissDialog() {
        // Disconnects before the dialog is dismissed, so each close path releases the port.
        disconnect();
        super.dismissDialog();
    }
}
