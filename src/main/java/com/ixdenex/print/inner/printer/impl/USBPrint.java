/*
 * Sends receipt and label jobs to a USB printer through PrintUsb2, which is set up from a printer
 * name, a type string and a sticker flag. A worker loop takes jobs from the inherited queue and
 * re-runs the USB setup before each one. It sends type-1 jobs as label bytes from
 * StickerPrintFormatV3 and all others through print, optionally logs them, records status 1 or -1
 * and pauses. print builds an EscCommand from rule strings given to the format parser or from
 * PrintFormat lines, then sends it in the mode chosen by type. Only the ERROR_02012 reply counts
 * as success, and any other reply is stored as the task's error text.
 */
package com.ixdenex.print.inner.printer.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.print.format.parse.FormatParseFactory;
import com.ixdenex.base.common.utils.PrintFormatUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.StickerPrintFormatV3;
import com.ixdenex.print.inner.printer.BasePrint;
import com.ixdenex.tablet.bean.EscCommand;
import com.ixdenex.tablet.bean.MyEsc;
import com.ixdenex.tablet.bean.TscCommand;
import com.ixdenex.tablet.service.PrintUsb2;
import com.ixdenex.tablet.utils.PrintPic;

import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * 利用USB打印票据 及 标签打印
 */
public class USBPrint extends BasePrint {
    /**
     * Holds the USB connection; the constructor sets it up, and so does the loop before every
     * queued job, using the three values below.
     */
    private PrintUsb2 printUsb;
    private String printerName;
    /**
     * Only "0", "1" and "2" select a send mode in print; any other value sends nothing and the job
     * fails.
     */
    private String type;
    /**
     * Kept as a string; the sticker flag given to PrintUsb2 is true only when it equals "true"
     * exactly.
     */
    private String isSticker;
    private Context context;

    /**
     * 初始化USB打印
     * @param context 上下文
     * @param printerName 打印机名称
     * @param type 打印类型
     * @param isSticker 打印机类型：是否标签打印机
     */
    public USBPrint(Context context, String printerName, String type, String isSticker) {
        this.context = context;
        printUsb = new PrintUsb2(context);
        this.printerName = printerName;
        this.type = type;
        this.isSticker = isSticker;
        printUsb.initUSBPrint(printerName, type, TextUtils.equals("true", isSticker));
    }

    /**
     * 打印线程
     */
    @Override
    protected void printThreadRun() {
        while (isRunning) {
            // Declared before the try so the catch can still reach the job being handled.
            PrintContent printContent = null;
            try {
                // A 12-hour wait that times out returns null and just loops back to the isRunning
                // check.
                printContent = queue.poll(12, TimeUnit.HOURS);
                if (null != printContent) {
                    // USB setup is repeated before every job with the values saved by the
                    // constructor.
                    printUsb.initUSBPrint(printerName, type, TextUtils.equals("true", isSticker));
                    boolean isSuccess = false;
                    if (1 == printContent.getPrintType()) {
                        NorlaRixLogger.getLogger().logService("devuser", "标签打印开始"+printContent.getPrintTaskId());
                        StickerPrintEntity stickerPrintEntity = printContent.getStickerPrintEntity();
                        isSuccess = stickerPrint(new StickerPrintFormatV3().getFormat(stickerPrintEntity));
                        // Job details are logged as JSON only when the PRINT_KITCHEN_LOG setting
                        // is true, which defaults to false.
                        if (SpUtil.getBoolean("PRINT_KITCHEN_LOG",false)) {
                            NorlaRixLogger.getLogger().logService(printerName + "sucess" + isSuccess + ">>标签后厨打印：" + printContent.getPrintTaskId() , JSON.toJSONString(stickerPrintEntity));
                        }
                    } else {
                        isSuccess = print(printContent);
                        if (SpUtil.getBoolean("PRINT_KITCHEN_LOG",false)) {
                            NorlaRixLogger.getLogger().logService(printerName + "sucess" + isSuccess + ">>后厨打印：" + printContent.getPrintTaskId() , JSON.toJSONString(printContent));
                        }
                    }
                    //更新打印状态
                    if (isSuccess) {
                        updatePrintStatus(printContent.getPrintTaskId(), 1, printContent.getNewPrintFormatList());
                    } else {
                        updatePrintStatus(printContent.getPrintTaskId(), -1, printContent.getNewPrintFormatList());
                    }
                    // Pause of print_time_span seconds, default 3, so 3000 ms; this sleep is
                    // inside the try, so an interrupt during it reaches the catch below and the
                    // job just finished is updated again with -1.
                    Thread.sleep(SpUtil.getInt("print_time_span", 3) * 1000);
                }
            } catch (InterruptedException e) {
                // An interrupt during poll leaves printContent null and no status is written; in
                // every case the flag is restored and the loop ends.
                if (null != printContent) {
                    updatePrintStatus(printContent.getPrintTaskId(), -1, printContent.getNewPrintFormatList());
                }
                NorlaRixLogger.getLogger().logService(printerName + "打印异常",  e.getLocalizedMessage());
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
        // Calls to print on the same object run one at a time, so two receipts are never built and
        // sent at once.
        synchronized (this) {
            EscCommand escCommand = new EscCommand();
            List<String> ruleList = printContent.getNewPrintFormatList();
            if (null != ruleList && ruleList.size() > 0) {
                //使用自定义打印规则
                if (printContent.isNeedBeep()) {
                    // The beep rule goes at the end of the list the getter returned, after the
                    // job's own rules.
                    ruleList.add("^{^BEEP}");
                }
                byte[] data = FormatParseFactory.getFormatParse(false, printContent.getPaperWidth(), null).format(ruleList);
                if (null != data) {
                    escCommand.addArrayToCommand(data);
                }
            } else {
                //使用默认打印规则
                escCommand.addInitializePrinter();
                // Default header: reset, feed 2 lines, emphasis off, normal size and kanji spacing
                // of 3 on each side.
                escCommand.addPrintAndFeedLines((byte) 0x02);
                escCommand.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF,true);
                escCommand.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1,true);
                escCommand.addSetKanjiLefttandRightSpace((byte) 0x03, (byte) 0x03);

                List<PrintFormat> formatList = printContent.getPrintFormatList();
                for (PrintFormat format : formatList) {
                    // The printer init comes before setBold, so the emphasis just set is kept.
                    escCommand.addInitializePrinter();
                    setBold(escCommand, format.isBold());
                    int fontWidth = setFontSize(escCommand, format.getFontSize());
                    // Each format takes its own bold and size settings; no line feed is added here
                    // because setContent appends a newline to every text line.
                    setContent(escCommand, format, printContent.getPaperWidth(), fontWidth, format.getImage());
                }
                // Feeds 5 lines and cuts once, after the last format.
                escCommand.addPrintAndFeedLines((byte) 0x05);
                escCommand.addCutPaper();
            }
            String result = "";
            // type picks the mode passed to goPrint; for any other value result stays empty, which
            // is not the success token and is saved as an empty error text.
            if (TextUtils.equals(type,"0")) {
                result = printUsb.goPrint(escCommand.getCommand(),0);
            } else if (TextUtils.equals(type,"1")) {
                result = printUsb.goPrint(escCommand.getCommand(),1);
            } else if (TextUtils.equals(type,"2")) {
                result = printUsb.goPrint(escCommand.getCommand(),2);
            }
            // ERROR_02012 is the success reply here, as it is in stickerPrint and openCashDawer.
            if (result.equals("ERROR_02012")) {
                return true;
            } else {
                // Known failure codes are replaced by readable text before saving; any other reply
                // is saved as received.
                if (result.equals("ERROR_02001")) {
                    result = "未找到设备";
                } else if (result.equals("ERROR_02011")) {
                    result = "未连接成功";
                } else if (result.equals("ERROR_02008")) {
                    result = "USB管理器为空";
                } else if (result.equals("ERROR_02013")) {
                    result = "打印失败";
                } else if (result.equals("ERROR_02014")) {
                    result = "打印空";
                }
                // The error text is stored against the task before false is returned, separately
                // from the -1 status the worker writes.
                IManager.ManagerFactory.getService(PrintTaskBiz.class).updateErrorInfo(result,printContent.getPrintTaskId());
            }
            // Logged only for type "0", and only on failure, since success has already returned.
            if (TextUtils.equals(type,"0")) {
                NorlaRixLogger.getLogger().logService("USBPrint","result = " + result);
            }
        }
        return false;
    }

    /**
     * 打印标签
     * @param data 标签打印命令
     * @return 打印是否成功
     */
    @Override
    public boolean stickerPrint(Vector<Byte> data) {
        // Unlike SerialPrint, null data leaves retStr empty and counts as failure.
        String retStr = "";
        if (null != data) {
            retStr = printUsb.onPrintTsc(data);
        }
        if (!retStr.equals("ERROR_02012")) {
            return false;
        }
        return true;
    }

    /**
     * 打开钱箱
     * @return 操作是否成功
     */
    @Override
    public boolean openCashDawer() {
        EscCommand escCommand = new EscCommand();
        escCommand.addInitializePrinter();
        // A reset plus the drawer command on pin F2 with the two byte values shown; it goes
        // through clientOnPrint rather than goPrint, so type has no effect here.
        escCommand.addOpenCashDawer(TscCommand.FOOT.F2, (byte) 0x64, (byte) 0xc8);
        String msg = printUsb.clientOnPrint(escCommand.getCommand());
        return TextUtils.equals("ERROR_02012", msg);
    }


    /**
     * 设置加粗
     * @param mEscCommand 打印命令
     * @param isBold 是否加粗
     */
    private void setBold(EscCommand mEscCommand, boolean isBold) {
        // Writes the emphasis command in both cases, not only when bold.
        if (isBold) {
            mEscCommand.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON, true);
        } else {
            mEscCommand.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF, true);
        }
    }

    /**
     * 设置字体
     * @param mEscCommand 打印命令
     * @param size 字体大小
     * @return 字体宽度倍数
     */
    private int setFontSize(EscCommand mEscCommand, int size) {
        int fontWidth;
        // 33 doubles the width, 34 doubles width and height, 18 doubles the height only, and 17
        // and all other values keep normal size; the returned width factor, 2 for 33 and 34 and 1
        // otherwise, is passed on to the alignment helpers.
        switch (size) {
            case 33:
                mEscCommand.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_1,true);
                fontWidth = 2;
                break;
            case 34:
                mEscCommand.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, MyEsc.HEIGHT_ZOOM.MUL_2,true);
                fontWidth = 2;
                break;
            case 18:
                mEscCommand.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_2,true);
                fontWidth = 1;
                break;
            case 17:
                mEscCommand.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1,true);
                fontWidth = 1;
                break;
            default:
                mEscCommand.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, MyEsc.HEIGHT_ZOOM.MUL_1,true);
                fontWidth = 1;
                break;
        }
        return fontWidth;
    }

    /**
     * 根据对齐方式将打印内容按一定格式放入打印命令
     * @param printFormat 打印内容
     * @param paperWidth 纸张宽度
     * @param fontWidth 字体宽度
     */
    private void setContent(EscCommand mEscCommand, PrintFormat printFormat, int paperWidth, int fontWidth, String image) {
        // Same style codes as the serial printer, except that 6 prints an image and every text
        // style appends its own newline.
        switch (printFormat.getPrintStyle()) {
            case 0:
                mEscCommand.addText(printFormat.getContent() + "\n");
                break;
            case 5:
                mEscCommand.addText(PrintFormatUtil.fullLine(paperWidth, fontWidth, printFormat.getPatchChar()) + "\n");
                break;
            case 1:
                mEscCommand.addText(PrintFormatUtil.alignCenter4PaperWidth(paperWidth, fontWidth, printFormat.getContent(),printFormat.getPatchChar()) + "\n");
                break;
            case 2:
                mEscCommand.addText(PrintFormatUtil.alignRight4PaperWidth(paperWidth, fontWidth, printFormat.getContent()) + "\n");
                break;
            case 3:
                mEscCommand.addText(PrintFormatUtil.alignLeftAndRight4PaperWidth(paperWidth, fontWidth, printFormat.getContent(), printFormat.getRightContent()) + "\n");
                break;
            case 6:
                printImage(mEscCommand,printFormat,paperWidth,fontWidth);
                break;
            case 7:
                mEscCommand.addCutPaper();
                break;
            case 4:
                mEscCommand.addText(PrintFormatUtil.alignLeftMiddleAndRight4Paper(paperWidth,printFormat.getContent(), printFormat.getMiddleContent(), printFormat.getRightContent()) + "\n");
                break;
            case 8:
                mEscCommand.addText(PrintFormatUtil.alignFourth4Paper(paperWidth,printFormat.getContent(), printFormat.getMiddleContent(), printFormat.getRightContent(), printFormat.getFourth()) + "\n");
                break;
            default:
                mEscCommand.addText(printFormat.getContent() + "\n");
                break;
        }
    }

    /**
     * 打印图片
     * @param printFormat 打印内容
     * @param paperWidth 纸张宽度
     * @param fontWidth 字体宽度
     */
    private void printImage(EscCommand mEscCommand, PrintFormat printFormat, int paperWidth, int fontWidth) {
        // No path means no output at all, not even a blank line.
        if (TextUtils.isEmpty(printFormat.getImage())) {
            return;
        }
        try {
            File it = new File(printFormat.getImage());
            // A missing file is skipped silently; a later exception, such as a null Bitmap when
            // decodeFile cannot read the file, is caught after the leading blank line has already
            // been added.
            if (it.exists()) {
                mEscCommand.addText("\n");
                Bitmap mBitmap = BitmapFactory.decodeFile(printFormat.getImage());
                int mWidth = mBitmap.getWidth();
                PrintPic pg = new PrintPic();
                // Centers by shifting the image right by half the free width: on 80 paper a
                // 400-pixel image gives (560 - 400) / 2 = 80, a 480-pixel canvas and the image
                // drawn at x = 80; other widths use 360, so a 200-pixel image also gets 80, on a
                // 280-pixel canvas.
                if (80 == paperWidth) {
                    //80的打印纸按 560 像素居中
                    int marginRight = (560 - mWidth)/2;
                    pg.initCanvas(mWidth + marginRight);
                    pg.initPaint();
                    pg.drawImage(marginRight, 0, mBitmap);
                } else {
                    //其他纸宽按 360 像素居中
                    int marginRight = (360 - mWidth)/2;
                    pg.initCanvas(mWidth + marginRight);
                    pg.initPaint();
                    pg.drawImage(marginRight, 0, mBitmap);
                }
                // The rendered bytes from printDraw are added as raw command data between two
                // blank lines.
                mEscCommand.addArrayToCommand(pg.printDraw());
                mEscCommand.addText("\n");
                // Non-empty content is printed as a centered caption below the image.
                if (!TextUtils.isEmpty(printFormat.getContent())) {
                    mEscCommand.addText(PrintFormatUtil.alignCenter4PaperWidth(paperWidth, fontWidth, printFormat.getContent(),printFormat.getPatchChar()) + "\n");
                }
                // The image file is deleted after printing unless its path contains
                // "norlarix_img.png", so that shared image stays for later jobs.
                if (!printFormat.getImage().contains("norlarix_img.png")) {
                    //不是默认那图片的话需要删除
                    it.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
