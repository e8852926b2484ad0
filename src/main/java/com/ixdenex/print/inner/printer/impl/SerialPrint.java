/*
 * Sends receipt and label jobs to a printer over a serial port that the constructor opens once. A
 * worker loop takes jobs from the inherited queue. Type-1 jobs go to stickerPrint as label bytes
 * built by StickerPrintFormatV3, and all other jobs go to print. After each job the loop records
 * success (1) or failure (-1) with updatePrintStatus and pauses before the next one. A receipt is
 * built from a list of rule strings passed to the format parser, or, when that list is empty, from
 * PrintFormat lines whose size and alignment setFontSize and setContent turn into command calls.
 */
package com.ixdenex.print.inner.printer.impl;

import android.text.TextUtils;

import android_serialport_api.SerialPort;

import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.print.format.parse.FormatParseFactory;
import com.ixdenex.base.common.utils.PrintFormatUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.StickerPrintFormatV3;
import com.ixdenex.print.inner.printer.BasePrint;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.service.SerialEscCommand;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * 串口打印：打印票据 及 标签打印
 */
public class SerialPrint extends BasePrint {
    /**
     * Null when opening the port threw in the constructor; print and stickerPrint check it before
     * building any command.
     */
    private SerialPort serialPort;

    /**
     * 打开串口
     * @param addressCom 串口地址
     * @param buadRate 波特率
     */
    public SerialPrint(String addressCom, String buadRate) {
        try {
            // Any exception is only printed, so the object is still built and later jobs fail
            // through the null-port checks rather than here.
            serialPort = BaseApp.getInstance().getSerialPort(addressCom, buadRate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印线程
     */
    @Override
    protected void printThreadRun() {
        while (isRunning) {
            try {
                // Waits up to 12 hours for a job; a timeout returns null, which skips the body and
                // lets the loop test isRunning again.
                PrintContent printContent = queue.poll(12, TimeUnit.HOURS);
                if (null != printContent) {
                    boolean isSuccess = false;
                    // Print type 1 marks a label job; every other value is printed as a receipt.
                    if (1 == printContent.getPrintType()) {
                        StickerPrintEntity stickerPrintEntity = printContent.getStickerPrintEntity();
                        isSuccess = stickerPrint(new StickerPrintFormatV3().getFormat(stickerPrintEntity));
                    } else {
                        isSuccess = print(printContent);
                    }
                    //更新打印状态
                    if (isSuccess) {
                        // Status 1 records success and -1 failure; the task id and the rule list
                        // are passed in both cases.
                        updatePrintStatus(printContent.getPrintTaskId(), 1, printContent.getNewPrintFormatList());
                    } else {
                        updatePrintStatus(printContent.getPrintTaskId(), -1, printContent.getNewPrintFormatList());
                    }
                    try {
                        // Pause between jobs, read as seconds from the "print_time_span" setting
                        // (default 2, so 2000 ms). An interrupt here re-sets the flag, so the next
                        // poll throws and the loop ends.
                        Thread.sleep(SpUtil.getInt("print_time_span", 2) * 1000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        // Restore interrupted state...
                        Thread.currentThread().interrupt();
                    }
                }
            } catch (InterruptedException e) {
                // Reached when the poll is interrupted; the flag is restored and the loop is left,
                // so the worker ends even while isRunning is still true.
                NorlaRixLogger.getLogger().logService("串口打印异常",  e.getLocalizedMessage());
                // Restore interrupted state...
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /**
     * 打印票据
     * @param printContent 打印内容
     * @return 打印是否成功
     */
    @Override
    public boolean print(PrintContent printContent) {
        // Without an open port nothing is sent and the job counts as failed.
        if (null == serialPort) {
            return false;
        }
        SerialEscCommand escCommand = new SerialEscCommand(serialPort);
        List<String> ruleList = printContent.getNewPrintFormatList();
        if (null != ruleList && ruleList.size() > 0) {
            // The beep rule is appended to the list the getter returned, after the job's own
            // rules, so it comes last in the parsed output.
            if (printContent.isNeedBeep()) {
                ruleList.add("^{^BEEP}");
            }
            // The parser turns the rules into raw bytes for the paper width; a null result adds
            // nothing, and the method still returns true.
            byte[] data = FormatParseFactory.getFormatParse(false, printContent.getPaperWidth(),null).format(ruleList);
            if (null != data) {
                escCommand.addArrayToCommand(data);
            }
        } else {
            // With no rule list the fallback layout is used: ESCInit and ESCJn(20) first, then
            // each PrintFormat gets its font, its laid-out text and a line feed, and ESCdn(5) plus
            // a cut close the receipt.
            escCommand.ESCInit();
            escCommand.ESCJn(20);
            List<PrintFormat> formatList = printContent.getPrintFormatList();
            for (PrintFormat format : formatList) {
                int fontWidth = setFontSize(escCommand, format.getFontSize(), format.isBold());
                setContent(escCommand, format, printContent.getPaperWidth(), fontWidth);
                escCommand.ESCLF();
            }
            escCommand.ESCdn(5);
            escCommand.cutPaper();
        }
        // Reached whenever the port is open, whichever branch ran.
        return true;
    }

    /**
     * 打印标签
     * @param data 标签打印命令
     * @return 打印是否成功
     */
    @Override
    public boolean stickerPrint(Vector<Byte> data) {
        // A null label command counts as success with nothing sent, so the task is marked done.
        if (null == data) {
            return true;
        }
        if (null == serialPort) {
            return false;
        }
        SerialEscCommand escCommand = new SerialEscCommand(serialPort);
        // The Vector is unboxed into a byte array first; an empty vector reaches sendTsData as
        // null.
        escCommand.sendTsData(writeDataImmediately(data));
        return true;
    }

    /**
     * 打开钱箱
     * @return 操作是否成功
     */
    @Override
    public boolean openCashDawer() {
        // retStr gets the success token only after both commands return without throwing; any
        // exception leaves the failure token, so the result reduces to whether the calls threw.
        String retStr = "";
        try {
            SerialEscCommand serialEscCommand = new SerialEscCommand(serialPort);
            serialEscCommand.ESCInit();
            serialEscCommand.openBox();
            retStr = "ERROR_02012";
        } catch (Exception e) {
            e.printStackTrace();
            retStr = "ERROR_02013";
        }
        return TextUtils.equals(retStr, "ERROR_02012");
    }

    /**
     * 字节列表转字节数组
     * @param datas 字节列表
     * @return 字节数组，列表为空时返回 null
     */
    private byte[] writeDataImmediately(Vector<Byte> datas) {
        // Copies each Byte into a new array in order, e.g. a Vector holding 0x1B and 0x40 gives a
        // two-byte array; a null or empty vector yields null.
        byte[] sendData = null;
        if (null != datas && datas.size() > 0) {
            sendData = new byte[datas.size()];
            for (int i = 0; i < datas.size(); i++) {
                sendData[i] = datas.get(i);
            }
        }
        return sendData;
    }

    /**
     * 设置字体
     * @param mSerialEscCommand 串口打印命令
     * @param size 字体大小
     * @param isBold 是否加粗
     * @return 字体宽度倍数
     */
    private int setFontSize(SerialEscCommand mSerialEscCommand, int size, boolean isBold) {
        int fontWidth;
        // Sizes 33 and 34 return width factor 2, while 18, 17 and any other value return 1; the
        // bold flag only picks the bold variant of each command and never changes the factor.
        switch (size) {
            case 33:
                if (isBold) {
                    mSerialEscCommand.ESCnTypeWB();
                } else {
                    mSerialEscCommand.ESCnTypeW();
                }
                fontWidth = 2;
                break;
            case 34:
                if (isBold) {
                    mSerialEscCommand.ESCnTypeWHB();
                } else {
                    mSerialEscCommand.ESCnTypeWH();
                }
                fontWidth = 2;
                break;
            case 18:
                if (isBold) {
                    mSerialEscCommand.ESCnTypeHB();
                } else {
                    mSerialEscCommand.ESCnTypeH();
                }
                fontWidth = 1;
                break;
            case 17:
                if (isBold) {
                    mSerialEscCommand.ESCnTypeB();
                } else {
                    mSerialEscCommand.ESCnType();
                }
                fontWidth = 1;
                break;
            // Unknown sizes are handled exactly like 17.
            default:
                if (isBold) {
                    mSerialEscCommand.ESCnTypeB();
                } else {
                    mSerialEscCommand.ESCnType();
                }
                fontWidth = 1;
                break;
        }
        return fontWidth;
    }

    /**
     * 根据对齐方式将打印内容按一定格式放入打印命令
     * @param mSerialEscCommand 打印命令
     * @param printFormat 打印内容
     * @param paperWidth 纸张宽度
     * @param fontWidth 字体宽度
     */
    private void setContent(SerialEscCommand mSerialEscCommand, PrintFormat printFormat, int paperWidth, int fontWidth) {
        // Style codes: 0 and unknown values send the text as is, 1 to 4 and 8 pad text to the
        // paper width through PrintFormatUtil, 5 fills a line with the patch character, 6 sends
        // nothing and 7 cuts the paper; no newline is added here because print sends ESCLF after
        // each format.
        switch (printFormat.getPrintStyle()) {
            case 0:
                mSerialEscCommand.sendData(printFormat.getContent());
                break;
            case 1:
                mSerialEscCommand.sendData(PrintFormatUtil.alignCenter4PaperWidth(paperWidth, fontWidth, printFormat.getContent(),printFormat.getPatchChar()));
                break;
            case 2:
                mSerialEscCommand.sendData(PrintFormatUtil.alignRight4PaperWidth(paperWidth, fontWidth, printFormat.getContent()));
                break;

            case 3:
                mSerialEscCommand.sendData(PrintFormatUtil.alignLeftAndRight4PaperWidth(paperWidth, fontWidth, printFormat.getContent(), printFormat.getRightContent()));
                break;
            case 4:
                // The three- and four-column layouts get no font width, so their padding depends
                // on the paper width alone.
                mSerialEscCommand.sendData(PrintFormatUtil.alignLeftMiddleAndRight4Paper(paperWidth, printFormat.getContent(), printFormat.getMiddleContent(), printFormat.getRightContent()));
                break;
            case 6:
                break;
            case 7:
                mSerialEscCommand.cutPaper();
                break;
            case 5:
                mSerialEscCommand.sendData(PrintFormatUtil.fullLine(paperWidth, fontWidth, printFormat.getPatchChar()));
                break;
            case 8:
                mSerialEscCommand.sendData(PrintFormatUtil.alignFourth4Paper(paperWidth, printFormat.getContent(), printFormat.getMiddleContent(), printFormat.getRightContent(),printFormat.getFourth()));
                break;
            default:
                mSerialEscCommand.sendData(printFormat.getContent());
                break;
        }
    }
}
