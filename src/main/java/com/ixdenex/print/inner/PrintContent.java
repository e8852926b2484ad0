/*
 * Holds the settings for one print job: paper width, a beep flag, a task id, and either a list of
 * PrintFormat entries or a sticker entity. The printType field records which payload applies, and
 * the constructors set it to 0 for format-list jobs and 1 for sticker jobs. setPrintType changes
 * the type without touching either payload.
 */
package com.ixdenex.print.inner;

import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.format.PrintFormat;

import java.util.ArrayList;
import java.util.List;

public class PrintContent {
    private List<PrintFormat> printFormatList;
    private int paperWidth;//纸张宽度(dpi)
    private boolean needBeep;//是否蜂鸣
    private int printType;//0:普通打印；1:二维码标签打印；
    private long printTaskId;

    private StickerPrintEntity stickerPrintEntity;//二維碼

    /**
     * No constructor sets this list, so it stays null until setNewPrintFormatList is called.
     */
    private List<String> newPrintFormatList;

    /**
     * Leaves both lists and the sticker entity null, and printType at its default of 0.
     */
    public PrintContent() {
    }

    /**
     * Starts with an empty ArrayList so entries can be added later, and leaves the sticker entity
     * null.
     */
    public PrintContent(int paperWidth, boolean needBeep) {
        this.printFormatList = new ArrayList<>();
        this.paperWidth = paperWidth;
        this.needBeep = needBeep;
        printType = 0;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * job, and a null list stays null.
     */
    public PrintContent(List<PrintFormat> printFormatList, int paperWidth, boolean needBeep) {
        this.printFormatList = printFormatList;
        this.paperWidth = paperWidth;
        this.needBeep = needBeep;
        printType = 0;
    }

    /**
     * Leaves printFormatList null, so readers of a sticker job must not expect a format list.
     */
    public PrintContent(int paperWidth, boolean needBeep, StickerPrintEntity stickerPrintEntity) {
        this.paperWidth = paperWidth;
        this.needBeep = needBeep;
        this.stickerPrintEntity = stickerPrintEntity;
        printType = 1;
    }

    public List<PrintFormat> getPrintFormatList() {
        return printFormatList;
    }
    public void setPrintFormatList(List<PrintFormat> printFormatList) {
        this.printFormatList = printFormatList;
    }

    public int getPaperWidth() {
        return paperWidth;
    }
    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public boolean isNeedBeep() {
        return needBeep;
    }

    public void setNeedBeep(boolean needBeep) {
        this.needBeep = needBeep;
    }

    public int getPrintType() {
        return printType;
    }

    public void setPrintType(int printType) {
        this.printType = printType;
    }

    public long getPrintTaskId() {
        return printTaskId;
    }

    public void setPrintTaskId(long printTaskId) {
        this.printTaskId = printTaskId;
    }

    public StickerPrintEntity getStickerPrintEntity() {
        return stickerPrintEntity;
    }

    public void setStickerPrintEntity(StickerPrintEntity stickerPrintEntity) {
        this.stickerPrintEntity = stickerPrintEntity;
    }

    public List<String> getNewPrintFormatList() {
        return newPrintFormatList;
    }

    public void setNewPrintFormatList(List<String> newPrintFormatList) {
        this.newPrintFormatList = newPrintFormatList;
    }
}
