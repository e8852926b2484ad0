/*
 * Stand-in for the Alipay IoT buddy-app client (com.alipay.arome.aromecli), which talks to the
 * Alipay IoT app of an IoT device and is not served by Maven Central: a message for a buddy tiny app.
 */
package com.alipay.arome.aromecli.requst;

import java.util.Map;

public class AromeBuddyMessageRequest {
    public String appId;
    public String pageUrl;
    public Map<String, Object> message;
}
