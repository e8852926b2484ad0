/*
 * Callback that receives each ping result for a url together with that url's running delay record.
 */
package com.ixdenex.ping;

import com.ixdenex.ping.grade.INetGrade;

/**
 * 一次 ping 的结果回调：url 和它的时延情况（时延 0 表示不通）。
 */
public interface IPingListener {

    void onPingResult(String url, INetGrade grade);
}
