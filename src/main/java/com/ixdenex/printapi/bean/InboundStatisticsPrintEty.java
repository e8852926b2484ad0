/*
 * Statistics print payload that adds a list of InboundBean records, held in the field
 * propertiesInfo, to the inherited StatisticsPrintEty fields.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.report.inbound.InboundBean;

import java.util.List;

public class InboundStatisticsPrintEty extends StatisticsPrintEty {

    private List<InboundBean> propertiesInfo;

    public List<InboundBean> getPropertiesInfo() {
        return propertiesInfo;
    }

    public void setPropertiesInfo(List<InboundBean> propertiesInfo) {
        this.propertiesInfo = propertiesInfo;
    }
}
