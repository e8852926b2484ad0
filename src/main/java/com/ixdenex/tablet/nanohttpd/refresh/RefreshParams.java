package com.ixdenex.tablet.nanohttpd.refresh;

import com.ixdenex.base.bean.NanoHttpdParmsInfo;

/**
 * 主机推给副机的刷新通知（1000 刷新桌台，3000 刷新线上订单）
 */
public class RefreshParams extends NanoHttpdParmsInfo {
}
