/*
 * Collects a temporary dish in one of three modes chosen in rgGoodsType (set meal, single item,
 * weighed item), checks the inputs in verify, builds an Item, hands it to the
 * ITemporaryDishListener and closes the dialog. Choosing weighed mode reads the connection
 * settings in initDzc, creates mHandler in initItemData, then connects a scale either over USB
 * through the UsbSerialPortTopIO singleton or over a serial port polled by ReadThread. Both paths
 * end in mHandler, which parses each reading and writes it into etNumWeight. Set-meal contents
 * come from TemporaryDishAddGoodsDialog, and printer choices come from PrinterPopup over the
 * printers loaded in initData.
 */
package com.ixdenex.dish.inner.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android_serialport_api.SerialPort;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.PriceTextWatcher;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.dish.inner.listener.ITemporaryDishGoodsAddConfirmListener;
import com.ixdenex.dish.inner.listener.ITemporaryDishListener;
import com.ixdenex.dish.inner.utils.USBDzcUtil;
import com.ixdenex.dish.inner.widget.dzc.ConnectListener;
import com.ixdenex.dish.inner.widget.dzc.TopDataIOListener;
import com.ixdenex.dish.inner.widget.dzc.UsbSerialPortTopIO;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.BusinessSetting;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView. Bound fields are
 * usable only between those two calls.
 */
public class TemporaryDishDialog extends BaseDialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rb_single)
    RadioButton rbSingle;
    @BindView(R.id.et_dish_name)
    EditText etDishName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_taoc_unit)
    EditText etTaocUnit;
    @BindView(R.id.btn_goods_add)
    Button btnGoodsAdd;
    @BindView(R.id.tv_goods_select_info)
    TextView tvGoodsSelectInfo;
    @BindView(R.id.ll_goods_set_meal)
    LinearLayout llGoodsSetMeal;
    @BindView(R.id.layout_remark)
    RelativeLayout layoutRemark;
    @BindView(R.id.et_remark_info)
    EditText etRemarkInfo;
    @BindView(R.id.tv_weight_print_type)
    TextView tvWeightPrintType;
    @BindView(R.id.ll_weight_print_type)
    LinearLayout llWeightPrintType;
    @BindView(R.id.et_weight_unit)
    EditText etWeightUnit;
    @BindView(R.id.et_weight_price)
    EditText etWeightPrice;
    @BindView(R.id.et_weight_remak)
    EditText etWeightRemark;
    @BindView(R.id.ll_weight_signle)
    LinearLayout llWeightSignle;
    @BindView(R.id.rb_set_meal)
    RadioButton rbSetMeal;
    @BindView(R.id.rb_set_weight)
    RadioButton rbSetWeight;
    @BindView(R.id.et_num_weight)
    EditText etNumWeight;
    @BindView(R.id.et_dish_name_weight)
    EditText etDishNameWeight;
    @BindView(R.id.rg_goods_type)
    RadioGroup rgGoodsType;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    /**
     * Both streams are taken from mSerialPort in startSerial. read() asks the port for its input
     * stream again instead of using mInputStream.
     */
    protected OutputStream mOutputStream;
    private InputStream mInputStream;
    private ReadThread mReadThread;
    private boolean usbOrserial;//true表示连接usb 否则连接串口
    private String serial;//串口号
    private String usbCom;//usb选项
    private String bps;//波特率
    private Unbinder unbinder;
    private TemporaryDishAddGoodsDialog addGoodsDialog;
    private ITemporaryDishListener temporaryDishListener;
    private PrinterPopup printerPopup;
    /**
     * Becomes true when mHandler receives any scale message. The USB disconnect callbacks set it
     * back to false. While it is true, resetDataAndView keeps the scale value in etNumWeight.
     */
    private boolean isConnect=false;
    /**
     * Command frame for the scale. startSerial writes it followed by a newline; mConnectListener
     * sends it without one once USB connects.
     */
    byte[] SEND_EOT_STX_31h_38h_ETX = new byte[]{0x04, 0x02, 0x31, 0x30, 0x03};// STX 开始符 ETX 结束符
    // 称重类商品显示配置
    private int WEIGHT_GOODS_CONFIG = 0;

    /**
     * Last value parsed by mHandler, taken before any config scaling. A new reading equal to it is
     * dropped, so an unchanged scale does not rewrite the field.
     */
    private double lastNum = 0d;
    /**
     * Refilled by initData. When it is empty, tapping the print-type row shows a toast instead of
     * the popup.
     */
    private List<BoxPrintPrinter> printTypeList = new ArrayList<>();

    public static TemporaryDishDialog newInstance() {
        return new TemporaryDishDialog();
    }

    /**
     * Must be set before the user saves, because verify calls this listener without a null check.
     */
    public void setITemporaryDishListener(ITemporaryDishListener temporaryDishListener) {
        this.temporaryDishListener = temporaryDishListener;
    }

    /**
     * Set-meal components last confirmed in the add-goods dialog. Each confirm replaces them,
     * resetDataAndView clears them, and verify requires at least one in set-meal mode.
     */
    private List<GroupPackageItem> setMealGoods = new ArrayList<>();
    private List<Assortment> sortList = new ArrayList<>();
    private LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();

    /**
     * Stores the categories and the LongSparseArray of promotion lists that are passed to
     * TemporaryDishAddGoodsDialog. That dialog is created once and receives them only then, so
     * calls made after the first goods-add tap do not reach it.
     */
    public void bindData(List<Assortment> assortments, LongSparseArray<List<CurrentPromotion>> allDishList) {
        this.sortList = assortments;
        this.goodsMap = allDishList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_temporary_dish, container);
        // Binding has to come before initEvent and initData, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initEvent();
        initData();
        return view;
    }

    private void initData() {
        printTypeList.clear();
        // Loads the printers with receipt type "1". A null or empty result leaves printTypeList
        // empty.
        List<BoxPrintPrinter> printerList = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("1");
        if (printerList!=null&&printerList.size()>0){
            printTypeList.addAll(printerList);
        }
    }

    private void initEvent() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_add_temporary_dish));
        etWeightPrice.addTextChangedListener(new PriceTextWatcher(etWeightPrice));
        etPrice.addTextChangedListener(new PriceTextWatcher(etPrice));
        etNumWeight.addTextChangedListener(new PriceTextWatcher(etNumWeight));
        MatcherUtil.emojiVerify(etDishName);
        MatcherUtil.emojiVerify(etDishNameWeight);
        MatcherUtil.emojiVerify(etWeightUnit);
        MatcherUtil.exceptEmojiVerify(etRemarkInfo, 50);
        MatcherUtil.exceptEmojiVerify(etWeightRemark, 50);
        // Each mode switch shows that mode's panel, hides the soft keyboard and the custom input
        // window, and resets every field. Single and weighed modes share the llWeightSignle panel,
        // so verify reads the same name, price, unit and quantity fields for both.
        rgGoodsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_set_meal:
                        llGoodsSetMeal.setVisibility(View.VISIBLE);
                        llWeightSignle.setVisibility(View.GONE);
                        layoutRemark.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_single:
                        llGoodsSetMeal.setVisibility(View.GONE);
                        llWeightSignle.setVisibility(View.VISIBLE);
                        layoutRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rb_set_weight:
                        llWeightSignle.setVisibility(View.VISIBLE);
                        llGoodsSetMeal.setVisibility(View.GONE);
                        layoutRemark.setVisibility(View.GONE);
                        // Choosing weighed mode again repeats the whole setup. Settings are
                        // reread, mHandler is replaced, and the serial reader is restarted,
                        // because startSerial stops the previous thread first.
                        initDzc();
                        initItemData();
                        // usbOrserial is read from preferences by initDzc just above, so initDzc
                        // must run before this branch.
                        if (usbOrserial) {
                            USBDzcUtil.scanUsb(usbCom, getContext());
                        } else {
                            startSerial();//串口
                        }
                        break;
                    default:
                        break;
                }
                InputMethodUtil.hideSoftInput(getActivity());
                MyWindowManager.getInstanse().removeInputWindow();
                // In weighed mode, resetDataAndView leaves etNumWeight alone if earlier readings
                // already set isConnect.
                resetDataAndView();
            }
        });
        // The same pattern applies to each text field below. Gaining focus removes the app's own
        // input window; losing focus hides the system soft keyboard.
        etDishName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 隐藏虚拟键盘
                if (hasFocus){
                    MyWindowManager.getInstanse().removeInputWindow();
                }else {
                    InputMethodUtil.hideSoftInput(etDishName);
                }
            }
        });
        etRemarkInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    MyWindowManager.getInstanse().removeInputWindow();
                }else {
                    InputMethodUtil.hideSoftInput(etRemarkInfo);
                }
            }
        });
        etDishNameWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 隐藏虚拟键盘
                if (hasFocus){
                    MyWindowManager.getInstanse().removeInputWindow();
                }else {
                    InputMethodUtil.hideSoftInput(etDishNameWeight);
                }
            }
        });
        etWeightRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 隐藏虚拟键盘
                if (hasFocus){
                    MyWindowManager.getInstanse().removeInputWindow();
                }else {
                    InputMethodUtil.hideSoftInput(etWeightRemark);
                }
            }
        });
        etWeightUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 隐藏虚拟键盘
                if (hasFocus){
                    MyWindowManager.getInstanse().removeInputWindow();
                }else {
                    InputMethodUtil.hideSoftInput(etWeightUnit);
                }
            }
        });
    }

    /**
     * Takes the first port of the first USB serial driver found and connects it through the
     * UsbSerialPortTopIO singleton. The result of the connect arrives through mConnectListener,
     * which initDzc registers. If no driver is found, only a toast is shown.
     */
    private void scanUsb() {
        UsbManager usbManager = (UsbManager) getContext().getSystemService(Context.USB_SERVICE);
        List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (drivers.size() > 0) {
            UsbSerialPortTopIO.GetInstance().SetUsbSerialPort(getContext(), (UsbSerialPort) drivers.get(0).getPorts().get(0));
            UsbSerialPortTopIO.GetInstance().Connect();
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.un_find_remote_input));
        }
    }

    /**
     * Obtained from BaseApp in startSerial. read() returns null while it is unset.
     */
    private SerialPort mSerialPort;
    /**
     * Created only in initItemData. Both updateReceivedData (USB) and getStrObyte (serial) post
     * readings to it.
     */
    private Handler mHandler;

    private void startSerial() {
        // Flags any reader left from an earlier selection before a new one is started.
        stopReadThread();
        try {

            try {
                mSerialPort = ((BaseApp) getContext().getApplicationContext()).getSerialPort(serial, bps);
            } catch (UnsatisfiedLinkError ue) {
                ue.printStackTrace();
            }
            if (mSerialPort == null) {
                return;
            }
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            // Writes the command frame and a newline, then starts ReadThread. The data it reads
            // reaches mHandler through getStrObyte.
            byte[] curSerial = SEND_EOT_STX_31h_38h_ETX;
            mOutputStream.write(curSerial);
            mOutputStream.write('\n');
            mReadThread = new ReadThread();
            mReadThread.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initDzc() {

        // USB is the default when the preference is absent. usbCom is read only in USB mode, while
        // the serial name and baud rate are read in either mode, with "-1" as the baud default.
        usbOrserial = SpUtil.getBoolean("SerialOrUSB", true);
        if (usbOrserial) {
            usbCom = SpUtil.getString("USB_WEIGHT_COM", "");
        }
        // Registered on the shared UsbSerialPortTopIO singleton each time weighed mode is chosen.
        UsbSerialPortTopIO.GetInstance().RegConnectListener(mConnectListener);
        UsbSerialPortTopIO.GetInstance().RegIOListener(topDataIOListener);
        serial = SpUtil.getString("SerialOfSerial", "");
        bps = SpUtil.getString("SerialOfBPS", "-1");

        usbOrserial = SpUtil.getBoolean("SerialOrUSB", true);
        // If the business setting is missing, WEIGHT_GOODS_CONFIG keeps its previous value, which
        // starts at 0. mHandler uses it to scale readings.
        BusinessSetting settingBean = BaseApp.getInstance().getBusinessSettingMap().get(
                BusinessSettingHelp.BusinessSettingEnum.SHOW_WEIGHT_GOODS_SETTING.getValue());
        if (settingBean != null) {
            WEIGHT_GOODS_CONFIG = settingBean.getSettingState();
        }

    }

    /**
     * Receives raw USB bytes from UsbSerialPortTopIO and passes them to updateReceivedData for
     * tokenizing.
     */
    private TopDataIOListener topDataIOListener = new TopDataIOListener() {
        @Override
        public void OnIOCallBack(int nLen, byte[] pBuf) {
            updateReceivedData(nLen, pBuf);
        }
    };

    @Override
    public void onResume() {
        // On each resume, sets the dialog window to a fixed width taken from the y1658 dimension,
        // with the height wrapping its content.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y1658);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    /**
     * Holds the current token across USB callbacks, so a reading split between two chunks is
     * joined. It is set to null at each delimiter and recreated on the next byte.
     */
    private StringBuilder sb = new StringBuilder();

    private void updateReceivedData(int nLen, byte[] pBuf) {

        // A chunk longer than 10 bytes is dropped whole. The loop below walks the entire pBuf
        // array, not only its first nLen bytes.
        if (nLen > 10) {
            return;
        }
        for (byte aPBuf : pBuf) {
            if (sb == null) {
                sb = new StringBuilder();
            }
            // Line feed, carriage return and space each end a token. Only tokens of 4 or 5
            // characters are posted, and only in USB mode. For example, the bytes
            // '1','.','2','5',CR post "1.25", while a 2-character token such as "kg" is discarded.
            if (aPBuf == 10 || aPBuf == 13 || aPBuf == 32) {
                if ((sb.length() == 4 || sb.length() == 5) && usbOrserial) {
                    Message msg = mHandler.obtainMessage();
                    msg.obj = sb.toString().trim();
                    mHandler.sendMessage(msg);
                }
                sb = null;
            } else {
                sb.append(new String(new byte[]{aPBuf}));
            }
        }
    }

    /**
     * On connect, sends the command frame without a newline. isConnect is never set true here;
     * only mHandler sets it true.
     */
    private ConnectListener mConnectListener = new ConnectListener() {
        @Override
        public void OnConnectStatusCallBack(boolean bConnected) {
            if (bConnected == true) {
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

    @SuppressLint("HandlerLeak")
    private void initItemData() {
        // Handler() binds to the looper of the thread that calls initItemData, which here is the
        // main thread inside the radio callback. That is why handleMessage can write to
        // etNumWeight.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any message marks the scale as connected, even one that is rejected below.
                isConnect = true;
                String data = msg.obj.toString().trim();
                if (data != null) {
                    // Strips a "kg" suffix and a leading U or S marker from longer text. For
                    // example, "S 1.250kg" becomes "1.250". replace removes every U and S in the
                    // text, not only the leading one. A result shorter than 5 characters is
                    // dropped.
                    if (data.contains("kg") && data.length() > 6) {
                        data = data.split("kg")[0].trim();
                        if (data.startsWith("U") || data.startsWith("S")) {
                            data = data.replace("U", "").trim().replace("S", "").trim();
                        }
                        if (data.length() < 5) {
                            return;
                        }
                    }
                    // Text longer than 18 characters that contains a space keeps only the part
                    // before the first space.
                    if (data.contains(" ") && data.length() > 18) {
                        data = data.substring(0, data.indexOf(" "));
                    }
                }
                // Only values of 4 to 6 characters without k or g are used. A value with no
                // decimal point is read as thousandths by getSt; for example, "01250" becomes
                // "01.25" and parses to 1.25.
                if (!TextUtils.isEmpty(data)
                        && (data.length() == 4 || data.length() == 5 || data.length() == 6)
                        && !data.contains("k") && !data.contains("g")) {
                    // etNumWeight is null once the views are unbound, so a late message then
                    // changes nothing.
                    if (etNumWeight != null) {
                        double goodsNum;
                        if (data.contains(".")) {
                            goodsNum = NumberUtil.parseDouble(data);
                        } else {
                            data = getSt(data);
                            goodsNum = NumberUtil.parseDouble(data);
                        }
                        // An equal reading is skipped, though a repeated zero still forces the
                        // field to "0.00". lastNum is updated before the negative check, so a
                        // negative reading shows its toast once and a repeat of it is then
                        // ignored.
                        if (lastNum == goodsNum) {
                            if (goodsNum == 0) {
                                etNumWeight.setText("0.00");
                            }
                            return;
                        }
                        lastNum = goodsNum;
                        if (goodsNum < 0) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_weight_cannot_less_zero));
                            etNumWeight.setText("0.00");
                            return;
                        }
                        // Config 3 multiplies the value by 10 before DoubleUtil.maybeByConfig
                        // applies its config-dependent conversion; for example, 1.25 becomes 12.5
                        // first.
                        if (WEIGHT_GOODS_CONFIG == 3) {
                            goodsNum = goodsNum * 10;
                        }
                        goodsNum = DoubleUtil.maybeByConfig(goodsNum, WEIGHT_GOODS_CONFIG);
                        // Writes only when the text would change, so an identical reading does not
                        // fire the field's text watchers again.
                        if (!String.valueOf(goodsNum).equals(etNumWeight.getText().toString())) {
                            etNumWeight.setText(String.valueOf(goodsNum));
                        }
                    }
                }
            }
        };
    }

    /**
     * Inserts a decimal point three digits from the right, then trims up to three trailing zeros.
     * For example, "1000" becomes "1.000", then "1.00", then "1.0"; because the first digit is not
     * 0, the last two characters go, giving "1". By contrast, "0000" stops at "0.0". Callers pass
     * at least 4 characters, so the insert index is at least 1.
     */
    private String getSt(String data) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(data);
        stringBuffer.insert(data.length() - 3, ".");
        String lastNum = stringBuffer.substring(stringBuffer.length() - 1, stringBuffer.length());
        if (lastNum.equals("0")) {
            lastNum = stringBuffer.substring(0, stringBuffer.length() - 1);
            stringBuffer.setLength(0);
            stringBuffer.append(lastNum);
            lastNum = stringBuffer.substring(stringBuffer.length() - 1, stringBuffer.length());
            if (lastNum.equals("0")) {
                lastNum = stringBuffer.substring(0, stringBuffer.length() - 1);
                stringBuffer.setLength(0);
                stringBuffer.append(lastNum);
                lastNum = stringBuffer.substring(stringBuffer.length() - 1, stringBuffer.length());
                if (lastNum.equals("0")) {
                    if (!stringBuffer.substring(0, 1).equals("0")) {
                        lastNum = stringBuffer.substring(0, stringBuffer.length() - 2);
                        stringBuffer.setLength(0);
                        stringBuffer.append(lastNum);
                    }
                }
            }
        }
        // A decimal point left at the end after trimming is removed.
        lastNum = stringBuffer.substring(stringBuffer.length() - 1, stringBuffer.length());
        if (lastNum.equals(".")) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString().trim();
    }

    private void resetDataAndView() {
        etDishName.setText("");
        etPrice.setText("");
        etRemarkInfo.setText("");
        //套餐商品
        CharSequence selectTextInfo =
                Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_goods_selected, 0));
        // Resets the selected-goods label to a count of 0, to match the cleared setMealGoods.
        tvGoodsSelectInfo.setText(selectTextInfo);
        setMealGoods.clear();
        //称重商品
        etWeightPrice.setText("");
        etWeightUnit.setText("");
        etWeightRemark.setText("");
        // etNumWeight becomes "1" in every mode except weighed mode with isConnect true, where the
        // scale value stays.
        if (rbSetWeight.isChecked() && !isConnect) {
            etNumWeight.setText("1");
        }
        if (rbSetWeight.isChecked()){
        }else {
            etNumWeight.setText("1");
        }
        //单品商品
        etTaocUnit.setText("1");
        etDishNameWeight.setText("");
        // Only the label is cleared here; deviceTypePrinter keeps the last popup choice.
        tvWeightPrintType.setText("");
    }
    /**
     * Set by the popup's selection callback. In verify, its device number replaces the print type
     * when its device type is 1.
     */
    private BoxPrintPrinter deviceTypePrinter = null;
    /**
     * The popup is built once, using the row's width at that moment. The selection listener is set
     * again on each show.
     */
    private void initPopupView() {
        if (printerPopup == null) {
            printerPopup = new PrinterPopup(getContext(), llWeightPrintType.getWidth(), printTypeList);
        }
        printerPopup.showAsDropDown(llWeightPrintType);
        printerPopup.setNameListener(new PrinterPopup.INameListener() {
            @Override
            public void selectName(BoxPrintPrinter printer) {
                deviceTypePrinter = printer;
                tvWeightPrintType.setText(printer.getCustomPrintName());
            }
        });
    }

    private void verify() {
        // Set-meal mode is the case where neither flag is set. Single and weighed modes read the
        // shared llWeightSignle fields; set-meal mode reads its own name, price, quantity and
        // remark fields.
        boolean isSingle = false;
        boolean isWeght = false;
        if (rbSingle.isChecked()) {
            isSingle = true;
        }
        if (rbSetWeight.isChecked()) {
            isWeght = true;
        }
        String dishName = "";
        if (isSingle) {
            dishName = etDishNameWeight.getText().toString().trim();
        } else if (isWeght) {
            dishName = etDishNameWeight.getText().toString().trim();
        } else {
            dishName = etDishName.getText().toString().trim();
        }
        if (TextUtils.isEmpty(dishName)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_meal_name));
            return;
        }
        String dishPrice = "";
        if (isSingle) {
            dishPrice = etWeightPrice.getText().toString().trim();
        } else if (isWeght) {
            dishPrice = etWeightPrice.getText().toString().trim();
        } else {
            dishPrice = etPrice.getText().toString().trim();
        }
        if (TextUtils.isEmpty(dishPrice)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_input_price));
            return;
        }
        double price = NumberUtil.parseDouble(dishPrice);
        // The price text must parse to a value above 0.
        if (price <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_price_more_than_zero));
            return;
        }
        if (isWeght || isSingle) {
            if (DataUtil.isEmpty(etNumWeight.getText().toString().trim())) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.please_input_good_num));
                return;
            }
        } else {
            if (DataUtil.isEmpty(etTaocUnit.getText().toString().trim())) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.please_input_good_num));
                return;

            }
        }
        // Set-meal mode needs at least one confirmed component. Weighed mode is excluded by the
        // isWeght check.
        if (!isSingle) {
            //判断套餐
            if (setMealGoods.size()<=0&&!isWeght){
                ToastUtil.showShort(
                        StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_hint_select_goods));
                return;
            }
        }
        // Defaults to 1. Non-empty quantity text is parsed with Double.valueOf.
        double buyCount = 1;
        if (!isWeght && !isSingle) {
            if (!DataUtil.isEmpty(etTaocUnit.getText().toString().trim())) {
                buyCount = Double.valueOf(etTaocUnit.getText().toString().trim());
            }
        } else {
            if (!DataUtil.isEmpty(etNumWeight.getText().toString().trim())) {
                buyCount = Double.valueOf(etNumWeight.getText().toString().trim());
            }
        }
        String unitName = "";
        // The unit and the print-type label apply only in single and weighed modes.
        if (isWeght || isSingle) {
            unitName = etWeightUnit.getText().toString().trim();
        }
        String printType = "";
        if (isWeght || isSingle) {
            printType = tvWeightPrintType.getText().toString().trim();
        }

        String remark = "";
        if (!isWeght && !isSingle) {
            remark = etRemarkInfo.getText().toString().trim();
        } else {
            remark = etWeightRemark.getText().toString().trim();
        }
        // Builds the item with the fixed type "tmpgoods" and a fixed goods id. isPackageGoods is 0
        // for single and 3 otherwise, isWeight is 1 only in weighed mode, and the entered price is
        // used as both buy and original price.
        Item tmpItem = new Item();
        tmpItem.setType("tmpgoods");
        tmpItem.setGoodsId(70778948);
        tmpItem.setGoodsName(dishName);
        tmpItem.setIsPackageGoods(isSingle ? 0 : 3);
        tmpItem.setBuyPrice(price);
        tmpItem.setOriginalPrice(price);
        tmpItem.setIsWeight(isWeght ? 1 : 0);
        tmpItem.setBuyConut(buyCount);
        tmpItem.setSortId(0L);
        if (!TextUtils.isEmpty(unitName)) {
            tmpItem.setUnit_name(unitName);
        }
        if (!StringUtils.isBlank(remark)) {
            tmpItem.setGoodsRemark(remark);
        }
        if (!StringUtils.isBlank(printType)) {
            tmpItem.setPrintType(printType);
        }
        // Weighed and set-meal items both carry setMealGoods as their details. Switching into
        // weighed mode clears that list.
        if (!isSingle) {
            tmpItem.setIsPackageGoods(3);
            tmpItem.setItemDetails(setMealGoods);
        }
        // A popup choice whose device type is 1 replaces the label text with that printer's device
        // number.
        if(deviceTypePrinter!=null&&deviceTypePrinter.getDeviceType().intValue()==1){
            tmpItem.setPrintType(deviceTypePrinter.getDeviceNum());
        }
        tmpItem.setCreateTime(System.currentTimeMillis());
        // The listener receives the finished item, then the dialog closes.
        temporaryDishListener.onLoadTemporaryDish(tmpItem);
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the serial reader and closes the popup when the fragment is destroyed.
        stopReadThread();
        if (printerPopup!=null&&printerPopup.isShowing()){
            printerPopup.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closes the printer popup along with the dialog so it is not left showing.
        if (printerPopup!=null&&printerPopup.isShowing()){
            printerPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyWindowManager.getInstanse().removeInputWindow();
        InputMethodUtil.hideSoftInput(getActivity());
        // Releases the ButterKnife bindings, after which the bound view fields are cleared.
        unbinder.unbind();
    }

    /**
     * Handles save, the goods-add button, the print-type row, and both cancel and close, which
     * share one branch.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.btn_goods_add, R.id.ll_weight_print_type, com.ixdenex.base.R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_save:
                verify();
                break;
            case R.id.btn_goods_add:
                // The add-goods dialog is created lazily on the first tap, and sortList and
                // goodsMap are bound to it only at that point.
                if (addGoodsDialog == null) {
                    addGoodsDialog = TemporaryDishAddGoodsDialog.newInstance();
                    addGoodsDialog.bindData(sortList, goodsMap);
                    addGoodsDialog
                            .setOnSetMealGoodsAddConfirmListener(new ITemporaryDishGoodsAddConfirmListener() {
                                @Override
                                public void onGoodsAddConfirm(List<GroupPackageItem> item) {
                                    CharSequence selectTextInfo =
                                            Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_goods_selected, item.size()));
                                    tvGoodsSelectInfo.setText(selectTextInfo);
                                    setMealGoods.clear();
                                    setMealGoods.addAll(item);
                                }
                            });
                }
                // Showing a fragment that is already added would fail, so a tap while it is open
                // does nothing.
                if (!addGoodsDialog.isAdded()) {
                    MyWindowManager.getInstanse().removeInputWindow();
                    InputMethodUtil.hideSoftInput(getActivity());
                    // Passes whether the current selection is empty.
                    addGoodsDialog.resetGoodsInfo(setMealGoods.size() <= 0);
                    addGoodsDialog.show(getChildFragmentManager(), "TemporaryDishAddGoodsDialog");
                }
                break;
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:

                dismissDialog();
                break;
            case R.id.ll_weight_print_type:
                // With no printers loaded, shows a toast instead of opening the popup.
                if (printTypeList != null && printTypeList.size() > 0) {
                    initPopupView();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_printer_kitchen));
                }
                break;
            default:
                break;
        }
    }

    /**
     * One poll: reads whatever the port returns, hands any data to getStrObyte, then sleeps 100
     * ms. It returns true only when an exception was caught; ReadThread ignores the result and
     * keeps looping until stopped. An interrupt from stopReadThread cuts the sleep short.
     */
    public boolean receive() {
        try {
            byte[] recvBuff = read();
            if (recvBuff != null && recvBuff.length > 0) {
                getStrObyte(recvBuff);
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
     * Reads up to 1024 bytes from the port's input stream, blocking as that stream's read does,
     * and returns a copy trimmed to the count read. It returns null when there is no port, when
     * zero bytes or end of stream is read, or on a read error.
     */
    private byte[] read() {
        if (mSerialPort == null) {
            return null;
        }
        try {
            InputStream reader = mSerialPort.getInputStream();
            byte[] b = new byte[1024];
            int i = reader.read(b);
            if (i > 0) {
                return Arrays.copyOfRange(b, 0, i);
            }
        } catch (Exception e) {
            Log.d("#ERROR#", "[COM]Read Faild: " + e.getMessage(), e);
            return null;
        }
        return null;
    }

    /**
     * Sets the flag, interrupts the thread to break its sleep, and drops the reference. The loop
     * exits at its next check of stopped.
     */
    private void stopReadThread() {
        if (mReadThread != null) {
            mReadThread.stopped = true;
            mReadThread.interrupt();
            mReadThread = null;
        }
    }

    /**
     * Polls until stopReadThread is called, which happens before a new start and at destroy.
     */
    private class ReadThread extends Thread {
        /**
         * Volatile so the loop sees the flag written from the main thread.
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


    /**
     * Used on the serial path only; in USB mode each chunk is ignored. The whole chunk is decoded
     * with the platform default charset and posted to mHandler, which does its own trimming and
     * filtering. mHandler exists here because initItemData runs before startSerial.
     */
    private void getStrObyte(byte[] pBuf) {
        if (usbOrserial) {
            return;
        }
        String strr = new String(pBuf);
        Message msg = mHandler.obtainMessage();
        msg.obj = strr;
        mHandler.sendMessage(msg);
    }

}
