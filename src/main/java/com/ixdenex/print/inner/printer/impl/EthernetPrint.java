/*
 * Network backend that opens a new EthernetPrinterUtil connection to PRINT_IP on port 9100 for
 * each receipt, sticker or cash-drawer call and closes it afterwards. The worker takes jobs from
 * the queue and sends type 1 as stickers and all others as receipts. It logs them when
 * PRINT_KITCHEN_LOG is on. Each job's status is set from the print call's return value: 1 for
 * success, -1 for failure. A SocketTimeoutException or IOException during a receipt also stores a
 * disconnect reason on the task.
 */
package com.ixdenex.print.inner.printer.impl;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.print.format.parse.FormatParseFactory;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.format.StickerPrintFormatV3;
import com.ixdenex.print.inner.printer.BasePrint;
import com.ixdenex.print.inner.printer.util.EthernetPrinterUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class EthernetPrint extends BasePrint {

    private String PRINT_IP;
    private int PRINT_PORT = 9100;

    public EthernetPrint(String szipAddress) {
        PRINT_IP = szipAddress;

    }

    @Override
    protected void printThreadRun() {
        while (isRunning) {
            try {
                // On timeout poll returns null and the loop re-checks isRunning.
                PrintContent printContent = queue.poll(12, TimeUnit.HOURS);
                if (printContent != null) {
                    // The pause length is read before printing, so a change to print_time_span
                    // takes effect from the next job.
                    int time = SpUtil.getInt("print_time_span", 2) * 1000;
                    if(1==printContent.getPrintType()){


                        StickerPrintEntity stickerPrintEntity = printContent.getStickerPrintEntity();
                        Vector<Byte> stickerCommand = new StickerPrintFormatV3().getFormat(stickerPrintEntity);
                        boolean sucess = stickerPrint(stickerCommand);

                        if(SpUtil.getBoolean("PRINT_KITCHEN_LOG", false)){
                            //log:日志保存成功或者失败
                            NorlaRixLogger.getLogger().logService(PRINT_IP+"sucess"+sucess+">>标签后厨打印：" + printContent.getPrintTaskId(), JSON.toJSONString(stickerPrintEntity));
                        }

                        // The boolean captured by the lambda decides between status 1 and -1 for
                        // the sticker task.
                        RxjavaHelper.switchThreadToIo(() -> {
                            if(sucess) {
                                updatePrintStatus(printContent.getPrintTaskId(), 1, printContent.getNewPrintFormatList());
                            }else{
                                updatePrintStatus(printContent.getPrintTaskId(), -1, printContent.getNewPrintFormatList());
                            }
                        });
                    }else{
                        boolean sucess = print(printContent);

                        // Prefix built from the host and the result, for example host plus
                        // "sucesstrue".
                        Object printLog= PRINT_IP+"sucess"+sucess;
                        if(SpUtil.getBoolean("PRINT_KITCHEN_LOG", false)){
                            //log:日志保存成功或者失败
                            NorlaRixLogger.getLogger().logService(printLog+">>后厨打印：" + printContent.getPrintTaskId(), JSON.toJSONString(printContent));
                        }

                        RxjavaHelper.switchThreadToIo(() -> {
                            if(sucess) {
                                updatePrintStatus(printContent.getPrintTaskId(), 1, printContent.getNewPrintFormatList());
                            }else{
                                updatePrintStatus(printContent.getPrintTaskId(), -1, printContent.getNewPrintFormatList());
                            }
                        });
                    }

                    try {
                        // With the default print_time_span of 2, the worker waits 2000 ms after
                        // each job.
                        Thread.sleep(time);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // The restored flag makes the next poll throw InterruptedException at
                        // once, which is handled below.
                        Thread.currentThread().interrupt();
                    }
                }
            } catch (InterruptedException e) {
                NorlaRixLogger.getLogger().logService(PRINT_IP + "打印异常", e.getLocalizedMessage());
                Thread.currentThread().interrupt();
                // Any interrupt ends the loop even while isRunning is true. The next enQueue
                // restarts the worker through open().
                break;
            }
        }
    }

    @Override
    public boolean print(PrintContent printContent) {
        // Nothing is reused between jobs, so a printer that was off for one job can succeed on the
        // next.
        try {//每次打印新建连接
            EthernetPrinterUtil mIPPrinter = new EthernetPrinterUtil(PRINT_IP, PRINT_PORT);
            List<String> newPrintFormatList = printContent.getNewPrintFormatList();
            if(null != newPrintFormatList && newPrintFormatList.size() > 0){
                if (printContent.isNeedBeep()) {
                    // As in the Bluetooth backend, the beep marker is added to the content's own
                    // list before parsing.
                    newPrintFormatList.add("^{^BEEP}");
                }
                byte[] buffer = FormatParseFactory.getFormatParse(false, printContent.getPaperWidth(), null).format(newPrintFormatList);
                if(null != buffer){
                    mIPPrinter.print(buffer);
                }
            }else {
                // Legacy content gets six free lines before the cut, and the beep comes after the
                // cut.
                mIPPrinter.addPrintContent2EscCommand(printContent);
                mIPPrinter.addFreeLines(6);
                mIPPrinter.cutPaper();
                if (printContent.isNeedBeep()) {
                    mIPPrinter.beef();
                }
                mIPPrinter.printEscCommand();
            }
            mIPPrinter.close();
            return true;
        } catch (SocketTimeoutException e) {
            String reason = "打印机连接断开" + e.getMessage();
            IManager.ManagerFactory.getService(PrintTaskBiz.class).updateErrorInfo(reason, printContent.getPrintTaskId());
        } catch (IOException e) {
            String reason = "打印机连接断开" + e.getMessage();
            IManager.ManagerFactory.getService(PrintTaskBiz.class).updateErrorInfo(reason, printContent.getPrintTaskId());
        }
        return false;
    }

    @Override
    public boolean stickerPrint(Vector<Byte> stickerCommand) {
        try {//每次打印新建连接
            EthernetPrinterUtil mIPPrinter = new EthernetPrinterUtil(PRINT_IP, PRINT_PORT);
            // Sticker bytes are sent as built by StickerPrintFormatV3. An IOException only prints
            // and returns false.
            mIPPrinter.print(stickerCommand);
            mIPPrinter.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean openCashDawer() {
        try {
            EthernetPrinterUtil mIPPrinter = new EthernetPrinterUtil(PRINT_IP, PRINT_PORT);
            // The drawer command uses the same connection pattern, with a new socket for each
            // call.
            mIPPrinter.openCashDawer();
            mIPPrinter.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
