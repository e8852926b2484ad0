package com.ixdenex.tablet.service;

/**
 * Callbacks a service uses to update its view: toasts, counts, order events, audio.
 */
public interface ServerServiceIView {
    void  showToast(String msg);
    void refreshPayErrorCounts(long count);
    void autoGetNetOrderSuccess(int orderId,int num);
    void audioPlay(int source);
    void newOnlineOrder();
}
