package com.ixdenex.tablet.bean;

/**
 * 格子柜推送消息（PushEvent 携带；目前的推送均不带此内容）
 */
public class BoxCupMsg {
}
