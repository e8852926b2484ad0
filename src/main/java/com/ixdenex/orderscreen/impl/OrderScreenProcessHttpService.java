/*
 * Links server-side events and switch changes to order-screen clients through
 * UDPService.udpService's client maps. sendDataToScreenProcess forwards only a fixed set of event
 * codes, and only to alive clients whose isOpen is true. updateOrderScreenState applies
 * ip-to-status switches to both the alive map and the DB-cache map, and reports each alive
 * client's new state through RefreshServer.
 */
package com.ixdenex.orderscreen.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.kds.UpdateKdsTypeConstant;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 点餐屏 service处理类
 */
public class OrderScreenProcessHttpService {

  /**
   * 发送服务端事件给点餐屏客户端
   *
   * @param map 事件数据，classCode 为事件码
   */
  public static void sendDataToScreenProcess(Map<String, Object> map) {
    if (map == null || map.isEmpty()) {
      return;
    }
    int classCode = 0;
    // The code is read through its string form, so a number or numeric string both work; a missing
    // key leaves 0, which matches no case, so nothing is sent, and a non-numeric value throws
    // NumberFormatException.
    if (map.containsKey("classCode")) {
      classCode = Integer.valueOf(map.get("classCode") + "");
    }

    // 只转发以下事件码给已开启的客户端
    switch (classCode) {
      case 14000:
      case 14001:
      case 6009:
      case 13003:
      case 14003:
      case 14005:
        Collection<DeviceModel> deviceModels = UDPService.udpService.allAliveOrderScreenClient.values();
        for (DeviceModel deviceModel : deviceModels) {
          if (deviceModel != null && deviceModel.isOpen) {
            RefreshServer.requestPos(map, deviceModel);
          }
        }
        break;
    }

  }

  /**
   * 更新点餐屏客户端状态
   */
  public static void updateOrderScreenState(int state, String data) {
    // Only order-screen state updates are handled; other state types are ignored.
    if (state != UpdateKdsTypeConstant.ORDER_SCREEN_STATE) {
      return;
    }
    // data is a JSON object from ip to status, e.g. {"<ip>":"1"}; "1" means open and any other
    // value means closed.
    Map<String, String> devicesStatus = JSON.parseObject(data, new TypeReference<Map<String, String>>() {
    });
    Set<String> ips = devicesStatus.keySet();
    for (String ip : ips) {
      String status = devicesStatus.get(ip);
      boolean flag = false;
      if (status.equals("1")) {
        flag = true;
      }

      DeviceModel deviceModel = UDPService.udpService.allAliveOrderScreenClient.get(ip);

      if (deviceModel != null) {
        deviceModel.isOpen = flag;
        // The state is reported only for clients that are currently alive.
        RefreshServer.sendDeviceStateToKds(deviceModel, 1,
                UDPService.getMainViceState().getMashineNum(), "主机", flag);
      }
      // The DB-cache copy gets the same flag so both maps agree the next time either is read.
      deviceModel = UDPService.udpService.allDbCacheOrderScreenClient.get(ip);
      if (deviceModel != null) {
        deviceModel.isOpen = flag;
      }

    }

  }


}
