/*
 * Drives a payment terminal over USB by building hex command frames, sending them, and polling on
 * a thread pool for a framed reply. Each command is a hex prefix, some fields and a closing "03",
 * followed by an XOR checksum from getXorString. The string goes through hexToByte, is wrapped in
 * a USBCommand and is sent through the static HZBankPayUsb. pay, payQuery, refund, refundQuery and
 * hands then read repeatedly from the "client" connection, add the bytes to a buffer, look for a
 * complete frame and report to their listener. hands is the only method that calls initUSBPrint on
 * the USB object.
 */
package com.ixdenex.tablet.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.util.Log;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.dish.inner.listener.PayCallBackListener;
import com.ixdenex.tablet.bean.USBCommand;
import com.ixdenex.tablet.service.HZBankPayUsb;

import calsavel.bean.OrderPayHZUnitedBank;

import java.util.ArrayList;
import java.util.List;

/**
 * The TargetApi level matches android.icu.text.DecimalFormat, which the amount and serial padding
 * relies on.
 */
@TargetApi(Build.VERSION_CODES.N)
public class HZBankPayUtil {

    private static final String LOG_TAG = "PAY_HZ_BANK";

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static HZBankPayUtil instance;
    /**
     * Every send and receive uses this static field. Polling loops read it on each pass, so
     * replacing it in getInstance also changes which object loops that are already running read
     * from.
     */
    private static HZBankPayUsb usb;

    /**
     * Returns the shared instance but builds a new HZBankPayUsb from the given context on every
     * call, so the last caller's context decides which USB object later commands use.
     */
    public static HZBankPayUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HZBankPayUtil();
        }
        usb = new HZBankPayUsb(context);
        return instance;
    }

    /**
     * Attempt counter for pay's polling loop. Because it is an instance field, each pay call
     * resets it, and any pay loop still running reads the same value.
     */
    private int mTryCount = 0;
    /**
     * pay counts up before sleeping and stops on reaching this value. That allows 49 sleeps of 100
     * ms before it gives up with status 3.
     */
    private int MAX_TRY_COUNT = 50;

    /**
     * Pads a whole number to at least eight digits without truncating longer values. An amount of
     * 25.5 becomes 2550.0 after the ×100 and is written as 00002550.
     */
    private DecimalFormat df_eight_lent = new DecimalFormat("#00000000"); //8位进制输出
    /**
     * Pads to at least four digits for createNum, so 7 becomes 0007.
     */
    private DecimalFormat df_four_lenth = new DecimalFormat("#0000"); //4位进制输出

    /**
     * 握手
     */
    private final String handsCommand = "020100030099039A";
    /**
     * 支付
     */
    private final String payCommand1 = "0201000E000100";     //支付前面部分代码
    /**
     * 支付查询
     */
    private final String payQueryCommand1 = "020100090004";
    /**
     * 退款
     */
    private final String refundCommand1 = "020100200005";     //退款
    /**
     * 退款查询
     */
    private final String refundQueryCommand1 = "0201001B0006";     //退款查询
    /**
     * 取消
     */
    private final String cancelCommand1 = "020100030055";
    /**
     * 复位
     */
    private final String resetCommand1 = "020100200066";
    /**
     * Prefix that createNum puts in front of every generated serial.
     */
    private final String payCommand2 = "ABEE";     //支付交易号 位置标识
    /**
     * Closing byte appended after the fields of pay, payQuery, refundQuery and cancel, just before
     * the checksum. refund appends the same literal directly.
     */
    private final String command3 = "03";     //支付后面部分代码

    /**
     * 支付
     *
     * @param bank
     * @param listener
     */
    public void pay(final OrderPayHZUnitedBank bank,
                    final PayCallBackListener.Pay listener) {
        // One-element arrays let the anonymous runnable change the stop flag and hold the command,
        // because captured locals must be final.
        final boolean[] mRelease = {false};
        // Resets the shared attempt counter before this call's polling starts.
        mTryCount = 0;
        final byte[][] bytes = new byte[1][];
        final StringBuilder[] stringBuilder = {new StringBuilder()};
        stringBuilder[0].append(payCommand1);
        // The price is multiplied by 100 and then padded to eight digits by df_eight_lent.
        double real_price = bank.getPrice() * 100;
        String price_code = df_eight_lent.format(real_price);
        stringBuilder[0].append(price_code);
        // The serial is appended unchanged. The reply check later compares it with an uppercased
        // hex slice, so a serial holding lowercase letters never matches and leads to status 5.
        String up_id = bank.getUp_serial();
        stringBuilder[0].append(up_id);
        stringBuilder[0].append(command3);

        // Frame layout: prefix, eight-digit amount, serial, 03, then two hex characters holding
        // the XOR of all preceding bytes.
        String payCommand = stringBuilder[0].toString().trim();
        payCommand = payCommand + getXorString(payCommand);
        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "Cmd：" + payCommand);
        // hexToByte reads character pairs, so an odd-length string loses its last character, and a
        // non-hex character throws on the caller's thread.
        bytes[0] = hexToByte(payCommand);
        USBCommand cmd = new USBCommand();
        cmd.addArrayToCommand(bytes[0]);
        // The command is sent on the calling thread; only waiting for the reply moves to the
        // thread pool.
        usb.sendData(cmd.getCommand());
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {
                    List<Byte> res = new ArrayList<Byte>();
                    // Each pass counts an attempt first, so passes that read nothing still use up
                    // attempts.
                    while (!mRelease[0]) {
                        mTryCount++;
                        // When the limit is reached, status 3 is reported and the loop ends
                        // without another sleep.
                        if (mTryCount >= MAX_TRY_COUNT) {//5秒钟
                            mRelease[0] = true;
                            bank.setPay_status(3);
                            listener.payBack(bank);
                            return;
                        }
                        Thread.sleep(100);
                        // Bytes from each read are appended to res, so a reply split over several
                        // reads is joined before the frame check runs.
                        ArrayList<Byte> list = usb.receiveMessageFromPoint(usb.conn_map.get("client"));
                        if (list == null) {
                            continue;
                        }
                        for (int k = 0; k < list.size(); k++) {
                            res.add(list.get(k));
                        }
                        String v1 = byteToHex(res);
                        Log.e(LOG_TAG, bank.getOrder_num() + "支付结果：" + v1);
                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "支付结果：" + v1);
                        for (int i = 0; i < res.size(); i++) {
                            // A frame is found when a 0x02 byte at i is followed, at i+3, by a
                            // byte equal to the buffer length minus five. The test i < size-3
                            // keeps i+3 in range. For a 20-byte buffer starting with 02, the byte
                            // at index 3 must be 15.
                            if (res.get(i) == 2 && res.size() - 3 > i && res.get(i + 3) == res.size() - 5) {
                                // The status bytes are read at indexes 6 and 7 from the start of
                                // the buffer, not relative to i. Both must be 0x30 for success.
                                if (res.get(6) == 0x30 && res.get(7) == 0x30) {
                                    // Index 12 holds the pay model, which getPayName turns into a
                                    // name. Codes it does not know give a null name.
                                    Byte pay_model = res.get(12);
                                    String pay_name = getPayName(pay_model);
                                    // Hex offsets are twice the byte offsets, so characters 26–38
                                    // are bytes 13–18. They are uppercased because byteToHex
                                    // writes lowercase.
                                    String up_serial = v1.substring(26, 38).toUpperCase();
                                    if (bank.getUp_serial().equals(up_serial)) {
                                        // Characters 38–74 are bytes 19–36, kept as hex text.
                                        String trade_no = v1.substring(38, 74);
                                        // Characters 16–24 (bytes 8–11) are parsed as a decimal
                                        // number, so bytes 00 00 25 50 give "00002550" and then
                                        // 25.5. A hex letter there throws NumberFormatException,
                                        // which the catch turns into status 6.
                                        Double total_prices = Double.valueOf(v1.substring(16, 24)) / 100;
                                        bank.setTrade_no(trade_no);
                                        bank.setPay_model(pay_model);
                                        bank.setPay_name(pay_name);
                                        bank.setPay_status(1);
                                        bank.setTotal_prices(total_prices);
                                        listener.payBack(bank);
                                        Log.e(LOG_TAG, bank.getOrder_num() + "交易成功：" + v1);
                                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "交易成功：" + v1);
                                    } else {
                                        // Status 5 is a well-formed success frame whose echoed
                                        // serial differs from the one sent.
                                        bank.setPay_status(5);
                                        listener.payBack(bank);
                                        Log.e(LOG_TAG, bank.getOrder_num() + "订单号不匹配：" + v1);
                                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "订单号不匹配：" + v1);
                                    }
                                } else {
                                    // Status 4 is a complete frame whose status bytes are not both
                                    // 0x30.
                                    bank.setPay_status(4);
                                    listener.payBack(bank);
                                    Log.e(LOG_TAG, bank.getOrder_num() + "交易失败：" + v1);
                                    NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "交易失败：" + v1);
                                }
                                // Clearing res ends the inner loop at once because its bound is
                                // res.size(); the flag then ends the outer loop.
                                res.clear();
                                mRelease[0] = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including an index error when a short frame lacks byte 12 or
                    // enough hex characters, reports status 6.
                    bank.setPay_status(6);
                    listener.payBack(bank);
                }
            }
        });
    }

    /**
     * 支付查询
     *
     * @param bank
     * @param listener
     */
    public void payQuery(final OrderPayHZUnitedBank bank, final PayCallBackListener.PayQuery listener) {
        // Same stop-flag pattern as pay, but with a local counter, so a query does not share pay's
        // attempt count.
        final boolean[] release = {false};
        final int[] pay_count = {0};
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(payQueryCommand1);
        String up_id = bank.getUp_serial();
        stringBuilder.append(up_id);
        stringBuilder.append(command3);
        // Frame: prefix, serial, 03, checksum, with no amount field.
        String payCommand = stringBuilder.toString().trim();
        payCommand = payCommand + getXorString(payCommand);
        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "Cmd：" + payCommand);
        byte[] mPayCmd = hexToByte(payCommand);
        USBCommand cmd = new USBCommand();
        cmd.addArrayToCommand(mPayCmd);
        usb.sendData(cmd.getCommand());
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {
                    List<Byte> res = new ArrayList<Byte>();
                    while (!release[0]) {
                        pay_count[0]++;
                        // The count reaches 5 after four 200 ms sleeps, so about 0.8 s of waiting
                        // comes before status 3.
                        if (pay_count[0] >= 5) {//1秒钟
                            release[0] = true;
                            bank.setPay_status(3);
                            listener.queryBack(bank);
                            return;
                        }
                        Thread.sleep(200);
                        ArrayList<Byte> list = usb.receiveMessageFromPoint(usb.conn_map.get("client"));
                        if (list == null) {
                            continue;
                        }
                        for (int k = 0; k < list.size(); k++) {
                            res.add(list.get(k));
                        }
                        String v1 = byteToHex(res);
                        Log.e(LOG_TAG, bank.getOrder_num() + "支付结果：" + v1);
                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "支付结果：" + v1);
                        for (int i = 0; i < res.size(); i++) {
                            // Same frame test, field offsets and status codes as pay, reported
                            // through queryBack.
                            if (res.get(i) == 2 && res.size() - 3 > i && res.get(i + 3) == res.size() - 5) {
                                if (res.get(6) == 0x30 && res.get(7) == 0x30) {
                                    Byte pay_model = res.get(12);
                                    String pay_name = getPayName(pay_model);
                                    String up_serial = v1.substring(26, 38).toUpperCase();
                                    if (bank.getUp_serial().equals(up_serial)) {
                                        String trade_no = v1.substring(38, 74);
                                        Double total_prices = Double.valueOf(v1.substring(16, 24)) / 100;
                                        bank.setTrade_no(trade_no);
                                        bank.setPay_model(pay_model);
                                        bank.setPay_name(pay_name);
                                        bank.setPay_status(1);
                                        bank.setTotal_prices(total_prices);
                                        listener.queryBack(bank);
                                        Log.e(LOG_TAG, bank.getOrder_num() + "交易成功：" + v1);
                                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "交易成功：" + v1);
                                    } else {
                                        Log.e(LOG_TAG, bank.getOrder_num() + "订单号不匹配：" + v1);
                                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "订单号不匹配：" + v1);
                                        bank.setPay_status(5);
                                        listener.queryBack(bank);
                                    }
                                } else {
                                    Log.e(LOG_TAG, bank.getOrder_num() + "交易失败：" + v1);
                                    NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "交易失败：" + v1);
                                    bank.setPay_status(4);
                                    listener.queryBack(bank);
                                }
                                res.clear();
                                release[0] = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bank.setPay_status(6);
                    listener.queryBack(bank);
                }
            }
        });
    }

    /**
     * 退款
     *
     * @param pay_price
     * @param trade_no
     * @param order_num
     * @param up_serial
     * @param listener
     */
    public void refund(final double pay_price,
                       final String trade_no,
                       final String order_num,
                       final String up_serial,
                       final PayCallBackListener.Refund listener) {
        // Local stop flag and counter, captured by the runnable through one-element arrays.
        final boolean[] release = {false};
        final int[] pay_count = {0};
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(refundCommand1);
        // Same ×100 and eight-digit padding as pay.
        double real_pay_price = pay_price * 100;
        String price_code = df_eight_lent.format(real_pay_price);
        stringBuilder.append(price_code);
        // After the amount come the trade number, serial and order number, each treated as hex
        // text. A non-hex character makes hexToByte throw on the caller's thread, before anything
        // is sent.
        stringBuilder.append(trade_no);
        stringBuilder.append(up_serial);
        stringBuilder.append(order_num);
        stringBuilder.append("03");
        String refundCmd = stringBuilder.toString();
        // Unlike pay, the string is not trimmed before the checksum is computed.
        refundCmd = refundCmd + getXorString(refundCmd);
        NorlaRixLogger.getLogger().logService(LOG_TAG, order_num + "Cmd：" + refundCmd);
        byte[] mRefundCmd = hexToByte(refundCmd);
        USBCommand cmd = new USBCommand();
        cmd.addArrayToCommand(mRefundCmd);
        usb.sendData(cmd.getCommand());
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {
                    List<Byte> res = new ArrayList<Byte>();
                    while (!release[0]) {
                        pay_count[0]++;
                        // Allows 49 sleeps of 200 ms before refundBack(false) is called.
                        if (50 <= pay_count[0]) {//10秒钟
                            Log.i(LOG_TAG, "尝试多次查询未返回结果，已取消查询，请确认顾客是否支付");
                            NorlaRixLogger.getLogger().logService(LOG_TAG, order_num + "退款结果：尝试多次查询未返回结果，已取消查询，请确认顾客是否退款");
                            release[0] = true;
                            listener.refundBack(false);
                            return;
                        }
                        Thread.sleep(200);
                        ArrayList<Byte> list = usb.receiveMessageFromPoint(usb.conn_map.get("client"));
                        if (list == null) {
                            continue;
                        }
                        for (int k = 0; k < list.size(); k++) {
                            res.add(list.get(k));
                        }
                        String v1 = byteToHex(res);
                        NorlaRixLogger.getLogger().logService(LOG_TAG, order_num + "退款结果：" + v1);
                        for (int i = 0; i < res.size(); i++) {
                            // Same frame test as pay; only the outcome is reported, with no fields
                            // parsed.
                            if (res.get(i) == 2 && res.size() - 3 > i && res.get(i + 3) == res.size() - 5) {
                                // Success is the refund code 05 followed by two 0x30 status bytes,
                                // read at fixed offsets like pay.
                                if (res.get(5) == 0x05 && res.get(6) == 0x30 && res.get(7) == 0x30) {
                                    listener.refundBack(true);
                                } else {
                                    listener.refundBack(false);
                                }
                                res.clear();
                                release[0] = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.refundBack(false);
                }
            }
        });
    }

    /**
     * 退款查询
     *
     * @param bank
     * @param listener
     */
    public void refundQuery(final OrderPayHZUnitedBank bank, final PayCallBackListener.RefundQuery listener) {
        final boolean[] release = {false};
        // Counter local to this call, so it does not interfere with the other operations.
        final int[] pay_count = {0};
        final StringBuilder stringBuilder = new StringBuilder();
        // Frame: prefix, trade number stored on the bank object, serial, 03, checksum.
        stringBuilder.append(refundQueryCommand1);
        String trade_no = bank.getTrade_no();
        stringBuilder.append(trade_no);
        String up_id = bank.getUp_serial();
        stringBuilder.append(up_id);
        stringBuilder.append(command3);
        String payCommand = stringBuilder.toString().trim();
        payCommand = payCommand + getXorString(payCommand);
        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "Cmd：" + payCommand);
        byte[] mPayCmd = hexToByte(payCommand);
        USBCommand cmd = new USBCommand();
        cmd.addArrayToCommand(mPayCmd);
        usb.sendData(cmd.getCommand());
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                try {
                    List<Byte> res = new ArrayList<Byte>();
                    while (!release[0]) {
                        pay_count[0]++;
                        // The limit of 5 allows four 200 ms sleeps before queryBack(false) is
                        // called.
                        if (pay_count[0] >= 5) {//1秒钟
                            Log.i(LOG_TAG, "尝试多次查询未返回结果，已取消查询，请确认顾客是否支付");
                            NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "退款结果：尝试多次查询未返回结果，已取消查询，请确认顾客是否退款");
                            release[0] = true;
                            listener.queryBack(false);
                            return;
                        }
                        Thread.sleep(200);
                        ArrayList<Byte> list = usb.receiveMessageFromPoint(usb.conn_map.get("client"));
                        if (list == null) {
                            continue;
                        }
                        for (int k = 0; k < list.size(); k++) {
                            res.add(list.get(k));
                        }
                        String v1 = byteToHex(res);
                        // Parsing waits until at least 60 hex characters (30 bytes) have arrived.
                        // Shorter buffers keep growing, but those passes still count as attempts.
                        if (v1.length() < 60) {
                            continue;
                        }
                        NorlaRixLogger.getLogger().logService(LOG_TAG, bank.getOrder_num() + "退款结果：" + v1);
                        for (int i = 0; i < res.size(); i++) {
                            if (res.get(i) == 2 && res.size() - 3 > i && res.get(i + 3) == res.size() - 5) {
                                // Success is the query code 06 followed by two 0x30 status bytes,
                                // read at fixed offsets like pay.
                                if (res.get(5) == 0x06 && res.get(6) == 0x30 && res.get(7) == 0x30) {
                                    listener.queryBack(true);
                                } else {
                                    listener.queryBack(false);
                                }
                                res.clear();
                                release[0] = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.queryBack(false);
                }
            }
        });
    }

    /**
     * Sends the cancel frame (prefix, 03, checksum) once. No reply is read and the Cancel listener
     * is not called here; errors while building or sending are printed and swallowed.
     */
    public void cancel(final PayCallBackListener.Cancel cancel) {
        try {
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append(cancelCommand1);
            stringBuilder1.append(command3);
            String cancel_str = stringBuilder1.toString();
            cancel_str = cancel_str + getXorString(cancel_str);
            byte[] command = hexToByte(cancel_str);
            USBCommand cmd = new USBCommand();
            cmd.addArrayToCommand(command);
            usb.sendData(cmd.getCommand());
            NorlaRixLogger.getLogger().logService(LOG_TAG, "取消Cmd：" + cancel_str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 握手
     */
    public void hands(final PayCallBackListener.Hand listener) {
        final boolean[] release = {false};
        final int[] pay_count = {0};
        // The handshake frame is sent exactly as stored, with no checksum appended here, unlike
        // the other commands.
        final byte[][] mPayCmd = {hexToByte(handsCommand)};
        USBCommand cmd = new USBCommand();
        cmd.addArrayToCommand(mPayCmd[0]);
        // Initialises the USB link with these two values before the send on the next line.
        usb.initUSBPrint(0x2303, 0x067b);
        usb.sendData(cmd.getCommand());
        NorlaRixLogger.getLogger().logService(LOG_TAG, "取消Cmd：" + handsCommand);
        ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                List<Byte> res = new ArrayList<Byte>();
                try {
                    while (!release[0]) {
                        // Here the sleep comes before the read, and the attempt count is taken
                        // only after the frame check.
                        Thread.sleep(200);
                        ArrayList<Byte> list = usb.receiveMessageFromPoint(usb.conn_map.get("client"));
                        // When a read returns null, the handshake ends here and the listener is
                        // told it failed.
                        if (list == null) {
                            Log.i(LOG_TAG, "握手失败");
                            listener.hand(false);//握手失败
                            release[0] = true;
                            return;
                        }
                        // Incoming bytes are added to res so that a frame split across reads can
                        // still be matched.
                        res.addAll(list);
                        Log.i(LOG_TAG, list.toString());
                        for (int i = 0; i < res.size(); i++) {
                            // Same frame test as pay; the hex string is built only once a frame is
                            // found.
                            if (res.get(i) == 2 && res.size() - 3 > i && res.get(i + 3) == res.size() - 5) {
                                String v1 = byteToHex(res);
                                // Any complete frame that does not contain "993030" ends the
                                // handshake with a failed callback.
                                if (v1.contains("993030")) {
                                    res.clear();
                                    listener.hand(true);//握手成功
                                    release[0] = true;
                                    return;
                                } else {
                                    listener.hand(false);//握手失败
                                    release[0] = true;
                                    return;
                                }
                            }
                        }
                        // Ten passes with a 200 ms sleep each give about two seconds before the
                        // handshake is reported as failed.
                        pay_count[0]++;
                        if (pay_count[0] >= 10) {//2秒钟
                            Log.i(LOG_TAG, "尝试多次查询未返回结果，已取消查询，请确认顾客是否支付");
                            listener.hand(false);//握手失败
                            release[0] = true;
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Drops any partial frame before reporting failure.
                    res.clear();
                    listener.hand(false);//握手失败
                    release[0] = true;
                }
            }
        });
    }

    /**
     * 16进制转换成byte
     *
     * @param hex
     * @return
     */
    public byte[] hexToByte(String hex) {
        // Each pair of hex characters becomes one byte. "9A" decodes to 154 and the cast stores
        // -102. Integer.decode accepts upper and lower case, and any other character throws
        // NumberFormatException.
        byte[] output = new byte[hex.length() / 2];
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (Integer.decode(
                    "0x" + hex.substring(2 * i, 2 * i + 1) + hex.substring(2 * i + 1, 2 * i + 2)) & 0xff);
        }
        return output;
    }

    /**
     * 把byte[] 转换成16进制
     *
     * @param msg
     * @return
     */
    public String byteToHex(byte... msg) {
        // Boxes each byte into a list and delegates, so both overloads produce the same format.
        List<Byte> b = new ArrayList<>();
        for (byte bb :
                msg) {
            b.add(bb);
        }
        return byteToHex(b);
    }

    /**
     * 把byte[] 转换成16进制
     *
     * @param msg
     * @return
     */
    public String byteToHex(List<Byte> msg) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < msg.size(); i++) {
            // Masking with 0xFF maps negative bytes into 0–255, so -102 prints as "9a". Single
            // digits get a leading zero, so every byte gives exactly two lowercase characters.
            String v = Integer.toHexString(msg.get(i) & 0xFF);
            if (v.length() == 1) {
                v = "0" + v;
            }
            stringBuilder.append(v);
        }
        return stringBuilder.toString().trim();
    }

    /**
     * 10进制转16进制的获取异或校验码
     *
     * @return 返回16进制的校验码字符串。
     */
    public String getXorString(String str) {
        // Converts the hex text to bytes and XORs them all. For "0201" that is 02 ^ 01 = 03,
        // returned as "03" in lowercase.
        byte[] hex2 = hexToByte(str);
        return getXor(hex2);
    }

    /**
     * 10进制的获取异或校验码
     *
     * @return 按位异或校验码的字符串。
     */
    public String getXor(byte[] arg) {
        // Starts from the first byte, so an empty array throws ArrayIndexOutOfBoundsException and
        // a single byte is returned unchanged.
        byte result = arg[0];
        for (int i = 1; i < arg.length; i++) {
            result = (byte) (result ^ arg[i]);
        }
        return byteToHex(result);
    }

    /**
     * 根据返回数据判断支付方式
     * @param pay_model
     * @return
     */
    private String getPayName(Byte pay_model) {
        // The Byte is unboxed for the switch. Codes outside 1–8 leave the name null, which pay and
        // payQuery then store on the bank object.
        String pay_name = null;
        switch (pay_model) {
            case 0x01:
                pay_name = "银行卡支付";
                break;
            case 0x02:
            case 0x03:
                pay_name = "微信支付";
                break;
            case 0x04:
            case 0x05:
                pay_name = "支付宝";
                break;
            case 0x06:
            case 0x07:
                pay_name = "丰收互联";
                break;
            case 0x08:
                pay_name = "银联支付";
                break;
            default:
                break;
        }
        return pay_name;
    }

    /**
     * 生成交易订单号
     *
     * @param num
     * @return
     */
    public String createNum(int num) {
        // n starts at 0, so the loop runs at least once and redraws until the value is at least
        // 1000. n therefore always ends with four digits, from 1000 to 9999.
        long n = 0;
        String b = df_four_lenth.format(num);
        while (n < 1000) {
            n = (long) (Math.random() * 10000);
        }
        // With num 7 and a draw of 4821 the result is "ABEE48210007"; a num of 10000 or more adds
        // more digits.
        return new StringBuffer().append(payCommand2).append(n).append(b).toString();
    }

    /**
     * 对照付款方式
     * @param pay_mode
     */
    public String getPayType(int pay_mode){
        // Maps a pay model to a two-character type: 2 and 3 give 01, 6 and 7 give 03, and
        // everything else, including 1, 4, 5 and 8, gives 02.
        String pay_type = "02";
        switch (pay_mode) {
            case 2:
            case 3:
                pay_type = "01";
                break;
            case 4:
            case 5:
                pay_type = "02";
                break;
            case 6:
            case 7:
                pay_type = "03";
                break;
            default:
                break;
        }
        return pay_type;
    }
}
