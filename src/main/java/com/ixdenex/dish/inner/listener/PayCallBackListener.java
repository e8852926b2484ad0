/*
 * Groups callbacks for a bank payment flow: cancel, reset, hand, refund and refund query report a
 * boolean, while pay and pay query return an OrderPayHZUnitedBank.
 */
package com.ixdenex.dish.inner.listener;

import calsavel.bean.OrderPayHZUnitedBank;

public interface PayCallBackListener {

    interface Cancel {
        void cancelBack(boolean isSuccess);
    }

    interface Reset {
        void reset(boolean isSuccess);
    }

    interface PayQuery {
        void queryBack(OrderPayHZUnitedBank order);
    }

    interface RefundQuery {
        void queryBack(boolean isSuccess);
    }

    interface Hand {
        void hand(boolean isSuccess);
    }


    interface Refund {
        void refundBack(boolean isSuccess);
    }

    interface Pay {
        void payBack(OrderPayHZUnitedBank hzPayResult);
    }
}
