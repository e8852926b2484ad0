/*
 * Bluetooth backend that writes print commands over a BluetoothService. A handler on the main
 * looper receives that service's connection events. The worker prints only while the link state is
 * 3 (connected). Otherwise it parks each job in printArray and starts a connect, unless one is
 * already in progress. When the handler sees state 3 it moves the parked jobs back into the queue.
 * When it sees a failed or lost connection it marks them failed with a reason. The worker thread
 * and the main-thread handler both touch printArray, always under synchronized on this printer.
 * Receipts are either formatted by the shared parser or built from legacy PrintFormat lines as raw
 * command bytes.
 */
package com.ixdenex.print.inner.printer.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.print.format.parse.FormatParseFactory;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.BluetoothService;
import com.ixdenex.base.common.utils.PrintFormatUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.StickerPrintFormatV3;
import com.ixdenex.print.inner.printer.BasePrint;
import com.ixdenex.tablet.utils.PrintPic;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class BluetoothPrint extends BasePrint {
    private BluetoothService mService = null;
    private BluetoothDevice con_dev = null;
    /**
     * Key for this printer in PrintServer.blueToothState and the prefix of its error log entries.
     */
    private String btAddress="";
    /**
     * The handler given to BluetoothService is reached again through this reference in close(), to
     * drop its pending messages.
     */
    private WeakReference<MyHandler> softReference;
    /**
     * Guarded by synchronized(this): the worker adds to it and the handler drains or fails it on
     * the main thread.
     */
    private List<PrintContent> printArray;//未连接时暂存的打印任务

    public BluetoothPrint(Context context, String btAdress) {
        this.btAddress=btAdress;
        this.softReference= new WeakReference<MyHandler>(new MyHandler(Looper.getMainLooper()));
        this.printArray = new ArrayList<>();
        mService = new BluetoothService(context,softReference.get());
        // 未连接时按地址连接设备
        if (mService.getState() != 3) {
            // con_dev is kept so the worker and openCashDawer reconnect to the same device later.
            // When the service already reports state 3 it stays null.
            con_dev = mService.getDevByMac(btAdress);
            mService.connect(con_dev);
        }
    }

    @Override
    protected void printThreadRun() {
        while (isRunning) {
            try {
                // The 12-hour poll returns null on timeout and the loop re-checks isRunning. An
                // interrupt from close() or open() throws here instead and is caught below.
                PrintContent printContent = queue.poll(12, TimeUnit.HOURS);
                if (printContent != null) {
                    // 3=已连接，2=连接中
                    if (mService.getState() != 3) {
                        synchronized (this) {
                            printArray.add(printContent);
                        }
                        // A second connect is not started while state 2 (connecting) is reported.
                        // The parked job waits for the handler's state-3 event.
                        if (mService.getState() != 2) {
                            mService.connect(con_dev);
                        }
                        // Parked jobs skip the status update. They are resolved later by
                        // requeueing on connect or by printFaildUpdateStatus on failure.
                        continue;
                    }
                    if(1==printContent.getPrintType()){
                        StickerPrintEntity stickerPrintEntity = printContent.getStickerPrintEntity();
                        Vector<Byte> stickerCommand = new StickerPrintFormatV3().getFormat(stickerPrintEntity);
                        stickerPrint(stickerCommand);
                    }else{
                        print(printContent);
                    }
                    // Status 1 is recorded once the write calls return. An exception thrown while
                    // printing jumps to the catch below and skips this update.
                    updatePrintStatus(printContent.getPrintTaskId(), 1, printContent.getNewPrintFormatList());
                    try {
                        // Pauses between jobs for print_time_span seconds, default 2, giving 2000
                        // ms.
                        Thread.sleep(SpUtil.getInt("print_time_span", 2) * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Re-setting the flag makes the next poll throw at once. The catch below
                        // then clears the flag, and the loop ends if isRunning is false.
                        Thread.currentThread().interrupt();
                    }
                }
            } catch (Exception e) {
                NorlaRixLogger.getLogger().logService(btAddress+"打印异常", e.getLocalizedMessage());
                // Any failure clears the interrupt flag on the worker thread.
                Thread.interrupted();
            }
        }
    }

    /**
     * 打印失败 更新失败状态和原因
     */
    private void printFaildUpdateStatus(){
        // Uses the same lock as the worker and the connected-state branch of the handler, so no
        // job is added while the list is being failed.
        synchronized(this){
            if(printArray.size()!=0){
                try {
                    for(PrintContent printContent:printArray){
                        String reason = "打印机连接断开";
                        IManager.ManagerFactory.getService(PrintTaskBiz.class).updateErrorInfo(reason, printContent.getPrintTaskId());
                        // Each parked job gets the disconnect reason and status -1. An exception
                        // midway skips clear(), so the remaining jobs stay parked.
                        updatePrintStatus(printContent.getPrintTaskId(), -1, printContent.getNewPrintFormatList());
                    }
                    printArray.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main looper. what 1 carries the new link state in arg1, and 5 and 6 report a
     * lost or failed connection.
     */
    class MyHandler extends Handler {
        public MyHandler(Looper looper){
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 连接状态变化
                    switch (msg.arg1) {
                        case 3:// 已连接
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_print_connect_success));
                            synchronized (BluetoothPrint.this) {
                                if(printArray.size()>0){
                                    // Parked jobs go back into the queue in their original order.
                                    // addAll throws if the 100-slot queue overflows.
                                    queue.addAll(printArray);
                                    printArray.clear();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Every state change, not only a successful connect, is published under this
                    // printer's address.
                    PrintServer.blueToothState.put(btAddress, msg.arg1);
                    break;
                case 6:// 无法连接设备
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_print_unable_conncet));
                    printFaildUpdateStatus();
                    break;
                case 5:// 断开连接
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_print_connection_lost));
                    printFaildUpdateStatus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void close() {
        super.close();
        // Pending connection messages are dropped, so a late state-3 event cannot requeue jobs
        // into a closed printer.
        softReference.get().removeCallbacksAndMessages(null);
        // The print server drops a closed printer, so its Bluetooth link is closed here.
        mService.stop();
        printArray.clear();
    }

    @Override
    public boolean print(PrintContent printContent) {
        List<String> newPrintFormatList = printContent.getNewPrintFormatList();
        if (null != newPrintFormatList && newPrintFormatList.size() > 0) {
            if (printContent.isNeedBeep()) {
                // The beep marker is appended to the content's own list, which is then parsed with
                // it.
                newPrintFormatList.add("^{^BEEP}");
            }

            // Lines are turned into bytes for the content's paper width. A null result sends
            // nothing, but the method still returns true.
            byte[] bufferBytes = FormatParseFactory.getFormatParse(false, printContent.getPaperWidth(), null).format(newPrintFormatList);
            if (null != bufferBytes) {
                mService.writeV2(bufferBytes);
            }

        } else {
            //旧格式
            byte[] command = new byte[3];
            // Legacy path: the printer is reset to normal text first, matching the starting state
            // lastBold=false and lastFontSize=17 set below.
            command = commonWord(command);
            mService.write(command);

            mService.sendMessage("\r", "GBK");
            boolean changeBold;
            // These fields outlive a job, so they are reset at the start of each one to match the
            // reset command just sent.
            lastBold = false;
            lastFontSize = 17;
            for (PrintFormat format : printContent.getPrintFormatList()) {
                changeBold = false;
                if (lastBold != format.isBold()) {
                    lastBold = format.isBold();
                    setBold(command, format.isBold());
                    changeBold = true;
                }
                // Size is re-sent after any bold change because setBold(false) sends the
                // commonWord command, which clears the format flags including size.
                if (lastFontSize != format.getFontSize() || changeBold) {
                    lastFontSize = format.getFontSize();
                    // lastFontSizeInt is the width factor 1 or 2 that the alignment helpers use to
                    // fit text to the paper.
                    lastFontSizeInt = setFontSize(command, format.getFontSize());
                }

                setContent(command, format, printContent.getPaperWidth(), lastFontSizeInt);
            }
            // Four blank lines feed the paper before the cut command.
            mService.sendMessage(" ", "GBK");
            mService.sendMessage(" ", "GBK");
            mService.sendMessage(" ", "GBK");
            mService.sendMessage(" ", "GBK");
            command = cutPaper(command);
            mService.write(command);
        }
        return true;
    }

    @Override
    public boolean openCashDawer() {
        byte[] command = new byte[5];
        command[0] = (byte) 27;
        command[1] = (byte) 112;
        command[2] = (byte) 0x00;
        command[3] = (byte) 100;// 脉冲时长
        command[4] = (byte) 127;

        // A connect is started when the link is not in state 3, and the command is written right
        // after it either way.
        if (null != mService && mService.getState() != 3) {
            mService.connect(con_dev);
        }
        if (null != mService) {
            mService.write(command);
        }
        return true;
    }

    /**
     * Width factor from the last setFontSize: 2 for the size codes 34 and 33, otherwise 1.
     */
    private int lastFontSizeInt;//上一个字体大小 记录宽字打印一半
    private int lastFontSize;//上一个字体大小
    private boolean lastBold;//记录上一个是否是粗体

    /**
     * 普通字体
     *
     * @param command
     * @return
     */
    private byte[] commonWord(byte[] command) {
        command[0] = 0x1B;
        command[1] = 0x21;// 向打印机发送字句格式大小指令
        // AND with zero always leaves the third byte at 0, whatever the shared buffer held before.
        command[2] &= 0x00;// 把标志位清除
        return command;
    }

    /**
     * 放大字体，字体宽高都为2倍
     */
    private byte[] biggerWordWH(byte[] command) {
        command[0] = 0x1D;
        command[1] = 0x21;// 向打印机发送字句格式大小指令
        command[2] = 17;
        return command;
    }

    /**
     * 放大字体，字体高为2倍
     */
    private byte[] biggerWordH(byte[] command) {
        command[0] = 0x1B;
        command[1] = 0x21; // 向打印机发送字句格式大小指令
        command[2] = 16;
        return command;
    }

    /**
     * 宽字体指令（GS !），字体宽为2倍
     */
    private byte[] biggerWordW(byte[] command) {
        command[0] = 0x1D;
        command[1] = 0x21;// 向打印机发送字句格式大小指令
        command[2] = 16;
        return command;
    }

    /**
     * 半切
     *
     * @param command
     * @return
     */
    private byte[] cutPaper(byte[] command) {
        command[0] = 0x1D;
        command[1] = 0x56;// 切纸指令
        // Keeps only the low bit of whatever the last command left in the buffer. After commonWord
        // it is 0, and after biggerWordWH, with 17, it is 1.
        command[2] &= 0x01;
        return command;
    }

    /**
     * 文本黑体
     *
     * @param command
     * @return
     */
    private byte[] blackWord(byte[] command) {
        command[0] = 27;
        command[1] = 69;// 加粗指令
        command[2] = 1;
        return command;
    }

    /**
     * 设置是否粗体
     *
     * @param command
     * @param bold
     */
    private void setBold(byte[] command, boolean bold) {
        byte[] bufferBytes;
        if (bold) {
            bufferBytes = blackWord(command);
            mService.write(bufferBytes);
        } else {
            bufferBytes = commonWord(command);
            mService.write(bufferBytes);
        }
    }

    /**
     * 设置字体大小
     *
     * @param command
     * @param fontSize
     * @return
     */
    private int setFontSize(byte[] command, int fontSize) {
        // Maps the size code to a command and a width factor: 17 gives normal with 1, 34 and 33
        // give 2, 18 gives 1, and any other code falls back to normal with 1.
        int fontSizeInt = 1;

        byte[] bufferBytes;
        switch (fontSize) {
            case 17: //普通字体
                bufferBytes = commonWord(command);
                mService.write(bufferBytes);
                fontSizeInt = 1;
                break;

            case 34://字体宽高都放大
                bufferBytes = biggerWordWH(command);
                mService.write(bufferBytes);
                fontSizeInt = 2;
                break;

            case 33://字体宽放大
                bufferBytes = biggerWordW(command);
                mService.write(bufferBytes);
                fontSizeInt = 2;
                break;

            case 18://字体高放大
                bufferBytes = biggerWordH(command);
                mService.write(bufferBytes);
                fontSizeInt = 1;
                break;
            default:
                fontSizeInt = 1;
                bufferBytes = commonWord(command);
                mService.write(bufferBytes);
                break;
        }

        return fontSizeInt;
    }

    private void setContent(byte[] command, PrintFormat format, int paperWidth, int fontSizeLevel) {
        // Style 7 and unknown styles print the content unaligned, as with style 0.
        switch (format.getPrintStyle()) {
            case 0://正常打印
                mService.sendMessage(format.getContent(), "GBK");
                break;
            case 1://局中打印
                mService.sendMessage(PrintFormatUtil.alignCenter4PaperWidth(paperWidth, fontSizeLevel, format.getContent(), format.getPatchChar()), "GBK");
                break;
            case 2://局右打印
                mService.sendMessage(PrintFormatUtil.alignRight4PaperWidth(paperWidth, fontSizeLevel, format.getContent()), "GBK");
                break;
            case 3://局右局左
                mService.sendMessage(PrintFormatUtil.alignLeftAndRight4PaperWidth(paperWidth, fontSizeLevel, format.getContent(), format.getRightContent()), "GBK");
                break;
            case 4://左，中，右对齐
                mService.sendMessage(PrintFormatUtil.alignLeftMiddleAndRight4Paper(paperWidth, format.getContent(), format.getMiddleContent(), format.getRightContent()), "GBK");
                break;
            case 5://横线
                mService.sendMessage(PrintFormatUtil.fullLine(paperWidth, fontSizeLevel, format.getPatchChar()), "GBK");
                break;
            case 6://打印图片
                printImage(command, format, paperWidth, fontSizeLevel);
                break;
            case 8://四列打印
                mService.sendMessage(PrintFormatUtil.alignFourth4Paper(paperWidth, format.getContent(), format.getMiddleContent(), format.getRightContent(), format.getFourth()), "GBK");
                break;
            default:
                mService.sendMessage(format.getContent(), "GBK");
                break;
        }
    }

    private void printImage(byte[] cmd, PrintFormat format, int paperwidth, int fontSizeLevel) {
        // An empty path prints nothing for this line, not even its caption.
        if (TextUtils.isEmpty(format.getImage())) return;
        try {
            File i = new File(format.getImage());
            if (i.exists()) {
                mService.sendMessage(" ", "GBK");

                // If decoding fails, the null bitmap throws on getWidth and the catch below skips
                // the rest of the line.
                Bitmap bitmap = BitmapFactory.decodeFile(format.getImage());
                int MWidth = bitmap.getWidth();
                PrintPic pg = new PrintPic();
                // The image is centred within a span of 560 for 80 paper width, otherwise 360. For
                // example, a 400-wide image on 80 gets left = 80 and a 480-wide canvas.
                if (80 == paperwidth) {
                    int xwidth = 560;
                    int left = (xwidth - MWidth) / 2;
                    pg.initCanvas(MWidth + left);
                    pg.initPaint();
                    pg.drawImage(left, 0, bitmap);
                } else {
                    int xwidth = 360;
                    int left = (xwidth - MWidth) / 2;
                    pg.initCanvas(MWidth + left);
                    pg.initPaint();
                    pg.drawImage(left, 0, bitmap);
                }

                byte[] bufferBytes = pg.printDraw();// 打印图片
                mService.write(bufferBytes);
                mService.sendMessage(" ", "GBK");

                // Resets to normal text after the image. The same reset is sent again after the
                // centred caption.
                bufferBytes = commonWord(cmd);
                mService.write(bufferBytes);
                if (!TextUtils.isEmpty(format.getContent())) {
                    mService.sendMessage(PrintFormatUtil.alignCenter4PaperWidth(paperwidth, fontSizeLevel, format.getContent(), format.getPatchChar()), "GBK");
                    mService.write(bufferBytes);
                }
                // Image files are deleted after printing unless the path contains norlarix_img.png.
                if (!format.getImage().contains("norlarix_img.png")) {//非本地图片
                    i.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean stickerPrint(Vector<Byte> stickerCommand) {
        return true;//蓝牙标签打印未实现，直接返回成功
    }
}
