/*
 * Extends HttpResult with a trade_status string carried next to the inherited generic result
 * fields.
 */
package com.ixdenex.base.bean.statistics;

import com.ixdenex.base.bean.HttpResult;

public class PayResult<T> extends HttpResult<T> {
    private String trade_status;

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }
}
