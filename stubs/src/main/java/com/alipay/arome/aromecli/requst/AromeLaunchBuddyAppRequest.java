/*
 * Stand-in for the Alipay IoT buddy-app client (com.alipay.arome.aromecli), which talks to the
 * Alipay IoT app of an IoT device and is not served by Maven Central: the request to start a buddy
 * tiny app.
 */
package com.alipay.arome.aromecli.requst;

public class AromeLaunchBuddyAppRequest {
    public String appId;
    public String pageUrl;
}
