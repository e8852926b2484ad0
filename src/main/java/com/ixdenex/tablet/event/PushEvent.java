/*
 * Mutable holder that bundles a ReceiverBean, a BoxCupMsg and an integer mark into one object. All
 * three are set together through the constructor and can be replaced later through the setters.
 */
package com.ixdenex.tablet.event;

import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.tablet.bean.BoxCupMsg;

public class PushEvent {

    /**
     * An integer tag carried alongside the two payloads; this class gives it no fixed meaning.
     */
    private int mark;

    private ReceiverBean bean;

    private BoxCupMsg boxCupMsg;

    public PushEvent(ReceiverBean bean, BoxCupMsg boxCupMsg, int mark) {
        this.bean = bean;
        this.mark = mark;
        this.boxCupMsg = boxCupMsg;
    }

    public ReceiverBean getBean() {
        return bean;
    }

    public void setBean(ReceiverBean bean) {
        this.bean = bean;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public BoxCupMsg getBoxCupMsg() {
        return boxCupMsg;
    }

    public void setBoxCupMsg(BoxCupMsg boxCupMsg) {
        this.boxCupMsg = boxCupMsg;
    }
}
