/*
 * Report event for a specification report. It holds the shopper name and a list of specification
 * entries, both set through setters and null until then.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.bean.SpecificationInfoNew;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class SpecificationPrintEvent extends BaseReportEvent {
    private String shopperName;
    private List<SpecificationInfoNew> specificationInfo;

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public List<SpecificationInfoNew> getSpecificationInfo() {
        return specificationInfo;
    }

    public void setSpecificationInfo(List<SpecificationInfoNew> specificationInfo) {
        this.specificationInfo = specificationInfo;
    }

    /**
     * The printer is ignored, so nothing here depends on printer settings.
     */
    @Override
    public void setPrinter(BoxPrintPrinter printer) {

    }
}
