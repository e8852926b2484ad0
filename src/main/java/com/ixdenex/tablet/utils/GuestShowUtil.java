/*
 * Drives customer-facing amount displays on several kinds of POS hardware, with one show method
 * and one clear method per device family. Callers pass a string array holding either one total or
 * four values: total, receivable, refund and change. The serial-port variants pick one value to
 * send, while the line-based displays write each value that is not "0.0" on its own line. The
 * serial variants share one SerialPort that the first call opens with its path and baud rate and
 * later calls reuse, and each call refetches the output stream into a field. Failures are printed,
 * and only the Posin path also reports them to the user through a toast.
 */
package com.ixdenex.tablet.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import android_serialport_api.SerialPort;

import com.priralor.Digital;
import com.posin.device.CustomerDisplay;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @Description: 客显
 */
public class GuestShowUtil {
    /**
     * Opened lazily by whichever serial method runs first and never closed or replaced here, so
     * later calls with a different devicePath or deviceBaud keep using the first port.
     */
    private SerialPort serial_Port;
    /**
     * Reassigned from serial_Port on each serial call before any write, so it carries nothing
     * between calls beyond that.
     */
    private FileOutputStream mOutputStream;

    /**
     * @Description:客显Posin mini
     * @Param:strings
     */
    public void showGuestPosinMini(final String[] strings) {
        // Declared outside the try so the finally block can close the display even when a write
        // throws; a new instance is opened and closed on every call.
        CustomerDisplay cd = null;
        try {
            cd = CustomerDisplay.newInstance();
            cd.reset();
            // A null array, or a length other than 1 or 4, leaves the display reset but blank.
            if (strings != null) {
                if (strings.length == 1) {
                    // With one value only the formatted total is written, at whatever position
                    // reset leaves the cursor.
                    cd.write(StringXmlUtil.getInstance().getString(R.string.main_xf_total, strings[0]));
                }
                if (strings.length == 4) {
                    cd.setCursorPos(0, 0);//第一行
                    cd.write(StringXmlUtil.getInstance().getString(R.string.main_xf_total, strings[0]));
                    // Values equal to the exact text "0.0" are skipped, so that line stays empty;
                    // "0" or "0.00" would still be shown.
                    if (!"0.0".equals(strings[1])) {
                        cd.setCursorPos(1, 0);//第2行
                        cd.write(StringXmlUtil.getInstance().getString(R.string.receivable_money) + strings[1]);
                    }
                    if (!"0.0".equals(strings[2])) {
                        cd.setCursorPos(2, 0);
                        cd.write(StringXmlUtil.getInstance().getString(R.string.refund_received) + strings[2]);
                    }
                    if (!"0.0".equals(strings[3])) {
                        cd.setCursorPos(3, 0);
                        cd.write(StringXmlUtil.getInstance().getString(R.string.main_zlje) + strings[3]);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            showError(e.getMessage());
        } finally {
            if (cd != null) {
                cd.close();
            }
        }
    }

    /**
     * The display object belongs to the caller: it is neither opened nor closed here, and failures
     * are only printed.
     */
    public void showGuestQpos(com.gprinter.io.CustomerDisplay display, final String[] strings) {
        try {
            display.setBacklight(true);
            display.clear();
            if (strings != null) {
                if (strings.length == 1) {
                    display.setTextCurrentCursor(StringXmlUtil.getInstance().getString(R.string.main_xf_total, strings[0]));
                }
                if (strings.length == 4) {
                    display.setCursorPosition(0, 0);//第一行
                    display.setTextCurrentCursor(StringXmlUtil.getInstance().getString(R.string.main_xf_total, strings[0]));
                    if (!"0.0".equals(strings[1])) {
                        // The second cursor argument steps by 2 for each of the four lines (0, 2,
                        // 4, 6), unlike the Posin path, which steps the first argument by 1.
                        display.setCursorPosition(0, 2);//第2行
                        display.setTextCurrentCursor(StringXmlUtil.getInstance().getString(R.string.receivable_money) + strings[1]);
                    }
                    if (!"0.0".equals(strings[2])) {
                        display.setCursorPosition(0, 4);
                        display.setTextCurrentCursor(StringXmlUtil.getInstance().getString(R.string.refund_received) + strings[2]);
                    }
                    if (!"0.0".equals(strings[3])) {
                        display.setCursorPosition(0, 6);
                        display.setTextCurrentCursor(StringXmlUtil.getInstance().getString(R.string.main_zlje) + strings[3]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one amount over the serial port: a three-byte prefix command, the value text, a
     * one-byte terminator, then a three-byte command whose last byte depends on which value was
     * sent. Nothing is sent unless enable is exactly "true", the path is non-null and the baud
     * parses to a non-zero number.
     */
    public void showGuesPos70(String devicePath, String deviceBaud, String enable, final String[] strings, boolean isSend) {
        try {
            int mBaudrate = NumberUtil.parseInt(deviceBaud);
            if ("true".equals(enable) && devicePath != null && mBaudrate != 0) {
                if (serial_Port == null)
                    serial_Port = new SerialPort(new File(devicePath), mBaudrate);
                // Here a null array sends nothing at all, unlike showGuesOther, which writes its
                // leading byte before this check.
                if (strings != null) {
                    mOutputStream = serial_Port.getOutputStream();
                    char[] data = new char[3];
                    data[0] = 0x1b;
                    data[1] = 0x51;
                    data[2] = 0x41;
                    String ss = new String(data);
                    // Command bytes are encoded as GB2312, while the amount text below uses the
                    // platform default charset.
                    mOutputStream.write(ss.getBytes("GB2312"));
                    mOutputStream.flush();
                    if (strings.length == 1) {
                        mOutputStream.write(strings[0].getBytes());
                    } else {
                        if (isSend) {//找零
                            mOutputStream.write(strings[3].getBytes());
                        } else {
                            if (!"0.0".equals(strings[2])) {//退款
                                mOutputStream.write(strings[2].getBytes());
                            } else if (!"0.0".equals(strings[1])) {//应收款
                                mOutputStream.write(strings[1].getBytes());
                            }
                        }
                    }
                    // Each part is flushed on its own, so prefix, value, terminator and final
                    // command leave as separate writes.
                    mOutputStream.flush();
                    char[] data2 = new char[1];
                    data2[0] = 0x0d;
                    String cpoo = new String(data2);
                    mOutputStream.write(cpoo.getBytes());
                    mOutputStream.flush();
                    // This branch mirrors the value choice above so the final byte matches what
                    // was sent: 0x32 for a single value or receivable, 0x34 for change, 0x33 for
                    // refund. When refund and receivable are both "0.0", no command follows the
                    // terminator.
                    if (strings.length == 1) {
                        char[] show2 = new char[3];
                        show2[0] = 0x1b;
                        show2[1] = 0x73;
                        show2[2] = 0x32;
                        cpoo = new String(show2);
                        mOutputStream.write(cpoo.getBytes("GB2312"));
                    } else {
                        if (isSend) {//找零
                            char[] show4 = new char[3];
                            show4[0] = 0x1b;
                            show4[1] = 0x73;
                            show4[2] = 0x34;
                            cpoo = new String(show4);
                            mOutputStream.write(cpoo.getBytes("GB2312"));
                        } else {
                            if (!"0.0".equals(strings[2])) {//退款
                                char[] data3 = new char[3];
                                data3[0] = 0x1b;
                                data3[1] = 0x73;
                                data3[2] = 0x33;
                                cpoo = new String(data3);
                                mOutputStream.write(cpoo.getBytes("GB2312"));
                            } else if (!"0.0".equals(strings[1])) {//应收款
                                char[] data4 = new char[3];
                                data4[0] = 0x1b;
                                data4[1] = 0x73;
                                data4[2] = 0x32;
                                cpoo = new String(data4);
                                mOutputStream.write(cpoo.getBytes("GB2312"));
                            }
                        }
                    }
                    mOutputStream.flush();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one string on the Digital singleton without closing it; with a four-value array this
     * is the receivable at index 1, and with one value it is the total.
     */
    public void showGuesPeasefulHome(final String[] texts) {
        try {
            Digital mDisplay = Digital.getInstance();
            mDisplay.clear();
            if (texts.length > 1) {
                mDisplay.display(texts[1]);
            } else {
                mDisplay.display(texts[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same value choice as showGuesPos70, but frames it with a leading single byte and a
     * trailing six-byte command instead of the prefix and terminator.
     */
    public void showGuesOther(String devicePath, String deviceBaud, String enable, final String[] strings, boolean isSend) {
        try {
            char[] data = new char[1];
            int mBaudrate = NumberUtil.parseInt(deviceBaud);
            if ("true".equals(enable) && devicePath != null && mBaudrate != 0) {
                if (serial_Port == null)
                    serial_Port = new SerialPort(new File(devicePath), mBaudrate);
                // This byte is written before the null check, so a null array still sends it;
                // clearGuestOtherGuest sends the same byte alone.
                data[0] = 0x0c;
                mOutputStream = serial_Port.getOutputStream();
                String cc = new String(data);
                mOutputStream.write(cc.getBytes("GB2312"));
                mOutputStream.flush();
                if (strings != null) {
                    if (strings.length == 1) {
                        mOutputStream.write(strings[0].getBytes());
                    } else {
                        if (isSend) {//找零
                            mOutputStream.write(strings[3].getBytes());
                        } else {
                            if (!"0.0".equals(strings[2])) {//退款
                                mOutputStream.write(strings[2].getBytes());
                            } else if (!"0.0".equals(strings[1])) {//应收款
                                mOutputStream.write(strings[1].getBytes());
                            }
                        }
                    }
                    mOutputStream.flush();

                    // Only the last four bytes of the command vary: the single-value and
                    // receivable cases share one sequence, while change and refund each have their
                    // own. When refund and receivable are both "0.0", both the value and this
                    // command are omitted.
                    if (strings.length == 1) {
                        char[] moveData = new char[6];
                        moveData[0] = 0x02;
                        moveData[1] = 0x4c;
                        moveData[2] = 0x30;
                        moveData[3] = 0x31;
                        moveData[4] = 0x30;
                        moveData[5] = 0x30;
                        String moveCmd = new String(moveData);
                        mOutputStream.write(moveCmd.getBytes("GB2312"));
                    } else {
                        if (isSend) {//找零
                            char[] moveData2 = new char[6];
                            moveData2[0] = 0x02;
                            moveData2[1] = 0x4c;
                            moveData2[2] = 0x30;
                            moveData2[3] = 0x30;
                            moveData2[4] = 0x30;
                            moveData2[5] = 0x31;
                            String moveCmd2 = new String(moveData2);
                            mOutputStream.write(moveCmd2.getBytes("GB2312"));
                        } else {
                            if (!"0.0".equals(strings[2])) {//退款
                                char[] moveData3 = new char[6];
                                moveData3[0] = 0x02;
                                moveData3[1] = 0x4c;
                                moveData3[2] = 0x30;
                                moveData3[3] = 0x30;
                                moveData3[4] = 0x31;
                                moveData3[5] = 0x30;
                                String moveCmd3 = new String(moveData3);
                                mOutputStream.write(moveCmd3.getBytes("GB2312"));
                            } else if (!"0.0".equals(strings[1])) {//应收款
                                char[] moveData3 = new char[6];
                                moveData3[0] = 0x02;
                                moveData3[1] = 0x4c;
                                moveData3[2] = 0x30;
                                moveData3[3] = 0x31;
                                moveData3[4] = 0x30;
                                moveData3[5] = 0x30;
                                String moveCmd3 = new String(moveData3);
                                mOutputStream.write(moveCmd3.getBytes("GB2312"));
                            }
                        }
                    }
                    mOutputStream.flush();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the leading byte used by showGuesOther, with the same enable, path and baud
     * checks, encoded here with the default charset.
     */
    public void clearGuestOtherGuest(String devicePath, String deviceBaud, String enable) {
        try {
            int mBaudrate = NumberUtil.parseInt(deviceBaud);
            if ("true".equals(enable) && devicePath != null && mBaudrate != 0) {
                if (serial_Port == null)
                    serial_Port = new SerialPort(new File(devicePath), mBaudrate);
                char[] data = new char[1];
                data[0] = 0x0c;
                mOutputStream = serial_Port.getOutputStream();
                String cc = new String(data);
                mOutputStream.write(cc.getBytes());
                mOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays the showGuesPos70 framing with no value between prefix and terminator, then a final
     * command ending in 0x30, a byte none of the show cases use.
     */
    public void clearGuestPos70(String devicePath, String deviceBaud, String enable) {
        try {
            int mBaudrate = NumberUtil.parseInt(deviceBaud);
            if ("true".equals(enable) && devicePath != null && mBaudrate != 0) {
                if (serial_Port == null)
                    serial_Port = new SerialPort(new File(devicePath), mBaudrate);
                mOutputStream = serial_Port.getOutputStream();
                char[] data = new char[3];
                data[0] = 0x1b;
                data[1] = 0x51;
                data[2] = 0x41;
                String ss = new String(data);
                mOutputStream.write(ss.getBytes("GB2312"));
                mOutputStream.flush();
                char[] data2 = new char[1];
                data2[0] = 0x0d;
                String cpoo = new String(data2);
                mOutputStream.write(cpoo.getBytes());
                mOutputStream.flush();
                char[] data3 = new char[3];
                data3[0] = 0x1b;
                data3[1] = 0x73;
                data3[2] = 0x30;
                ss = new String(data3);
                mOutputStream.write(ss.getBytes("GB2312"));
                mOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a fresh display, resets it and closes it in finally; errors go to the toast as in
     * showGuestPosinMini.
     */
    public void clearGuestPosinMini() {
        CustomerDisplay cd = null;
        try {
            cd = CustomerDisplay.newInstance();
            cd.reset();
        } catch (Throwable e) {
            e.printStackTrace();
            showError(e.getMessage());
        } finally {
            if (cd != null) {
                cd.close();
            }
        }
    }

    /**
     * Clears the caller's display without touching the backlight that showGuestQpos switches on.
     */
    public void clearGuestQpos(com.gprinter.io.CustomerDisplay display) {
        try {
            display.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearGuestPeasefulHome() {
        try {
            Digital mDisplay = Digital.getInstance();
            mDisplay.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the exception message under a fixed resource title; exit is always passed as true.
     */
    private void showError(String str) {
        showMsg(StringXmlUtil.getInstance().getString(R.string.main_wrong_single_text), str, true);
    }

    /**
     * The exit flag is not read. The listener does nothing and is not attached. The message is
     * shown as a toast from the application context returned by BaseApp.getInstance(), since no
     * Activity is available here.
     */
    private void showMsg(String title, String info, boolean exit) {
        DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        };
        // Title and the resource-formatted detail are joined by a newline, so the toast shows the
        // title above the device message.
        Toast.makeText(BaseApp.getInstance(), title + "\n"
                + StringXmlUtil.getInstance().getString(R.string.main_kexian_exception, info), Toast.LENGTH_LONG)
                .show();
    }
}
