/*
 * Routes each incoming push message (a ReceiverBean) to the rest of the app according to its type
 * string. Most types are re-posted on the EventBus, mostly as a PushEvent with a numeric code
 * under the "push_all" tag. Some types also change local storage through QueryDbUtil or the Biz
 * services, and several order types are recorded in the message center table by saveMsgToDb, which
 * stores one row per msgCode. Stock pushes of type "SCM" with pushFlag 1 go through
 * updateGoodsStock, which adjusts or creates goods estimate rows and posts them grouped by
 * category, and are then confirmed to the server through PushMsgUtils. The whole dispatch runs
 * inside one try block, so an exception in any branch ends handling of that message and is only
 * printed.
 */
package com.ixdenex.tablet.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.takeout.UpdateGoodsStockBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PingUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.MessageCenterBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.koubei.util.KoubeiHelper;
import com.ixdenex.message.util.RefundMessageHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.common.presenter.UpdateLockPresenter;
import com.ixdenex.tablet.event.PushEvent;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.MessageCenter;
import calsavel.bean.RefundMessageEty;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PushJsonParseUtils {
    private PushJsonParseUtils() {
    }

    private static PushJsonParseUtils jsonUtil;

    /**
     * Single shared instance, created on the first getInstanse call and returned by every later
     * call.
     */
    public static PushJsonParseUtils getInstanse() {
        if (jsonUtil == null) {
            jsonUtil = new PushJsonParseUtils();
        }
        return jsonUtil;
    }

    /**
     * 处理各页面推送的消息对象
     */
    public void distributePushMsg(ReceiverBean receiverBean) {

        try {
            // A message is dropped without any event if the bean, its msg text or its type is
            // null. msg must be non-null even for types whose branch never reads it.
            if (receiverBean == null || receiverBean.getMsg() == null || receiverBean.getType() == null) return;
            if ("hexiao".equals(receiverBean.getType())) {// 格子柜发送消息（扫码核销后，下发消息处理
                // The call is made only when orderNums is non-empty, and the whole string is
                // passed to updateWebOrderState11 as one value.
                if (receiverBean.getOrderNums() != null && receiverBean.getOrderNums().length() > 0) {
                    QueryDbUtil.getInstanse().updateWebOrderState11(receiverBean.getOrderNums());
                }

            } else if ("order".equals(receiverBean.getType())) {// 接收订单到bean

                // Table data is updated first, then the event is posted, then the message is
                // recorded. If updateTableData throws, the outer catch skips both later steps.
                QueryDbUtil.getInstanse().updateTableData(receiverBean);
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 2), "push_all");
                saveMsgToDb(receiverBean);

            } else if ("service".equals(receiverBean.getType())) {// 接收呼叫服务

                NoticeUtils.getInstanse().saveServiceMsgToDb(receiverBean.getTableNo(), receiverBean.getMsg().trim());
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 1), "push_all");

            } else if ("pay".equals(receiverBean.getType())) {//接收到付款推送广播
                // A payment event is forwarded only when an order number is present and the app's
                // isMain flag is set. Otherwise the push is ignored.
                if (receiverBean.getOrderNum() != null && BaseApp.getInstance().isMain) {
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 3), "push_all");
                }

            } else if ("alipay-order".equals(receiverBean.getType())) {//接收到支付宝下单
                // Both Alipay order types need an order number; without one nothing is posted or
                // saved.
                if (receiverBean.getOrderNum() != null) {
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 4), "push_all");
                    saveMsgToDb(receiverBean);
                }

            } else if ("alipay-order-hexiao".equals(receiverBean.getType())) {//接收到支付宝核销
                if (receiverBean.getOrderNum() != null) {
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 4), "push_all");
                    saveMsgToDb(receiverBean);
                }

            } else if ("meituan_newOrder".equals(receiverBean.getType())) {//接收到美团新订单
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 5), "push_all");
                saveMsgToDb(receiverBean);

            } else if ("meituan_refundOrder".equals(receiverBean.getType())) {//美团退款

                EventBus.getDefault().post(new PushEvent(receiverBean, null, 6), "push_all");
                QueryDbUtil.getInstanse().updateMeituanRefund(receiverBean.getOrderNum());

            } else if ("meituan_cancelRefund".equals(receiverBean.getType())) {//撤销美团退款
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 9), "push_all");

                QueryDbUtil.getInstanse().updateCancelMeituanRefund(receiverBean.getOrderNum());

            } else if ("eleme_newOrder".equals(receiverBean.getType())) {//饿了么新订单
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 7), "push_all");
                saveMsgToDb(receiverBean);

            } else if ("eleme_invalidOrder".equals(receiverBean.getType())) {//饿了么无效订单
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 11), "push_all");

            } else if ("meituan_cancelOrder".equals(receiverBean.getType())) {//美团取消订单
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 12), "push_all");

            } else if ("emp_login".equals(receiverBean.getType())) {//storeapp登录
                EventBus.getDefault().post(receiverBean, "staff_login");


            } else if ("reserveTable".equals(receiverBean.getType())) {

                EventBus.getDefault().post(new PushEvent(receiverBean, null, 20), "push_all");
            } else if ("reserveTable_cancel".equals(receiverBean.getType())) {

                EventBus.getDefault().post(receiverBean, "reserve_cancle_order");
                // After the cancel is posted, the reservation row is deleted using the order
                // number as the reserve number.
                IManager.ManagerFactory.getService(OrderReserveBiz.class).deleteByReservenum(receiverBean.getOrderNum());
            } else if ("deliveryStatusChange".equals(receiverBean.getType())) {//配送单状态改变后会发送该类型消息
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 30), "push_all");

            } else if ("alipay-order-waimai".equals(receiverBean.getType())) {// 支付宝外卖接单
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 31), "push_all");
                saveMsgToDb(receiverBean);

            } else if (TextUtils.equals(receiverBean.getType(), "ali_service_order")) {//蚂蚁服务信息授权同步
                // A fixed string, not the bean, is posted under "UpDateServiceInfo".
                EventBus.getDefault().post("收到授权成功消息", "UpDateServiceInfo");

            } else if (TextUtils.equals(receiverBean.getType(), "wisdom")) {//活动挂单，自助点餐
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 34), "push_all");

            } else if (TextUtils.equals(receiverBean.getType(), "koubei-order") || TextUtils.equals(receiverBean.getType(), "koubei-order-hexiao")) {//口碑到店接单
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 40), "push_all");
                saveMsgToDb(receiverBean);

            } else if (TextUtils.equals(receiverBean.getType(), "koubei-order-apply-refund")) {//口碑订单申请退款
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 41), "push_all");

            } else if (TextUtils.equals(receiverBean.getType(), "order-apply-refund")) {//下单时退款
                // This type only plays a sound and posts no event. The Uri is built by appending
                // the raw resource id to MyPlayer.url.
                MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(MyPlayer.url + R.raw.refund));

            } else if (TextUtils.equals(receiverBean.getType(), "koubei-order-change")) {//口碑订单修改

                // If the order is already in KoubeiHelper's list, the change is consumed by
                // removing it from that list and no event is posted. Only orders not in the list
                // raise event 42.
                if (!KoubeiHelper.isOrderInList(receiverBean.getOrderNum())) {

                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 42), "push_all");
                } else {

                    KoubeiHelper.removeFromKoubeiList(receiverBean.getOrderNum());
                }

            } else if (TextUtils.equals(receiverBean.getType(), "koubei-order-close")) {//口碑订单关闭
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 43), "push_all");

            } else if (TextUtils.equals(receiverBean.getType(), "koubei-order-notify")) {//口碑订单新增
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 44), "push_all");
                saveMsgToDb(receiverBean);

            } else if (TextUtils.equals(receiverBean.getType(), "koubei-order-payNotify")) {//修改口碑订单状态

                EventBus.getDefault().post(new PushEvent(receiverBean, null, 45), "push_all");

            } else if (TextUtils.equals(receiverBean.getType(), "Silverbox_CMD")) {//云盒子指令

                // getValue() is dereferenced for every comparison, so a Silverbox_CMD push without
                // a value throws into the outer catch. Unknown CMD types do nothing.
                if (TextUtils.equals(receiverBean.getValue().getCMDType(), "orderVerification")) {//核销诊断
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 46), "push_all");

                } else if (TextUtils.equals(receiverBean.getValue().getCMDType(), "executesql")) {//执行sql
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 47), "push_all");

                } else if (TextUtils.equals(receiverBean.getValue().getCMDType(), "getlocallogs")) {//日志上传
                    // Feedback is sent over MQTT before the upload is started.
                    MQTT.getInstanse().MessageFeedback("日志开始上传", "", "");
                    NorlaRixLogger.getLogger().uploadLog();

                } else if (TextUtils.equals(receiverBean.getValue().getCMDType(), "getPing")) {
                    //Ping服务开关

                    PingUtil.setIsPing(!PingUtil.getIsPing());
                    // The flag is flipped first and then read back, so each getPing push
                    // alternates: from off it starts pinging and reports that, and from on it
                    // reports and then stops.
                    if (PingUtil.getIsPing()) {
                        PingUtil.startPing();
                        MQTT.getInstanse().MessageFeedback("开启ping服务", "", "");
                    } else {
                        MQTT.getInstanse().MessageFeedback("关闭ping服务", "", "");
                        PingUtil.stopPing();
                    }
                }
            } else if (TextUtils.equals(receiverBean.getType(), "scan_pay_success_order")) { //接收支付成功回调结果
                EventBus.getDefault().post(receiverBean, "scan_pay_success_order");

            } else if (TextUtils.equals(receiverBean.getType(), "scan_pay_upload_order")) { //上传流水信息
                EventBus.getDefault().post(receiverBean, "scan_pay_upload_order");

            } else if (TextUtils.equals(receiverBean.getType(), "sweep_uploadOrder")) { //云食堂上传订单
                // A new UpdateLockPresenter is created for each message and sets lock state 1 on
                // the pushed order number.
                new UpdateLockPresenter().updateOrderLockState(receiverBean.getOrderNum(), 1);

            } else if (TextUtils.equals(receiverBean.getType(), "APPLYORDERREFUND")) { //退款单消息
                // The refund payload is the bean's message string, parsed as fastjson into a
                // RefundMessageEty. It is saved only when parsing yields an object, and a parse
                // exception lands in the outer catch.
                RefundMessageEty refundMessageEty = JSON.parseObject(receiverBean.getMessage(), RefundMessageEty.class);
                if (refundMessageEty != null) {
                    RefundMessageHelper.saveRefundMessage(refundMessageEty, receiverBean);
                }

            } else if (TextUtils.equals(receiverBean.getType(), "sms_yj_0")) {//接收密码登录消息
                EventBus.getDefault().post(receiverBean, "sms_yj_0");

            } else if (TextUtils.equals("handPosSettleAccounts", receiverBean.getType())){//手持pos机连接signpay结算
                // Settlement details are fetched only while the "is_open_otg" preference is false;
                // with OTG enabled this push is ignored.
                if (!SpUtil.getBoolean("is_open_otg")){//判断是否开启了 otg 功能
                    // 将订单核销
                    OrderUpdateUtil.getUpdateUtil().getOrderAndPayDetailByOrderNumV2(receiverBean.getOrderNum());
                }
            } else if (TextUtils.equals(receiverBean.getType(), "sms-charge")) {//接收充值消息
                EventBus.getDefault().post(receiverBean, "sms-charge");
            } else if ("LOCKGOODS".equals(receiverBean.getType())) {//商品上架
                 // A lock push needs a message body. This branch and SHELVESGOODS both reuse code
                 // 5 but post under their own tags, so "push_all" listeners never see them.
                 if (receiverBean.getMessage() != null) {
                     EventBus.getDefault().post(new PushEvent(receiverBean, null, 5), "push_goods_lock");
                 }
            } else if ("SHELVESGOODS".equals(receiverBean.getType())) {//商品下架
                EventBus.getDefault().post(new PushEvent(receiverBean, null, 5), "sync_goods_tip");
            } else if (TextUtils.equals("SCM", receiverBean.getType())) { //库存推送消息    都走webscoketMsgCode     1:商品库存  2:预估   3:提示
                // Stock changes (pushFlag 1) update storage without any UI event. confirmMsg runs
                // only after updateGoodsStock returns, so if the update throws the message is not
                // confirmed to the server. Other SCM pushes raise event 48 only when isChange is
                // "1".
                if (1 == receiverBean.getPushFlag()) {//商品库存变动不做任何界面更新
                    updateGoodsStock(receiverBean);
                    PushMsgUtils.getInstanse().confirmMsg(receiverBean.getMsgCode());
                } else if ("1".equals(receiverBean.getIsChange())) {
                    // 发送广播通知区域改变
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 48), "push_all");
                }
            } else if (TextUtils.equals(receiverBean.getType(), "delivery_order_status")) {//餐盒宝配送中展示收银端二维码
                EventBus.getDefault().post(receiverBean ,"box_delivery_state");

            } else if (TextUtils.equals(receiverBean.getType(), "meituan_waimaibook")) {//美团外卖订单预约
                EventBus.getDefault().post(receiverBean ,"event_meituan_takeout_service");

            } else {
                // Types not matched by any earlier branch are checked here; anything still
                // unmatched is ignored without logging.
                String type = receiverBean.getType();
                if ("eleme_restaurantOpen".equals(type) || "eleme_restaurantclose".equals(type)) {//维持营业/停业 状态修改
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 10), "push_all");

                } else if ("eleme_refundOrder".equals(type)) {//饿了么退货状态修改
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 801), "push_all");

                } else if ("eleme_completeOrder".equals(type)) {//饿了么订单完成
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 802), "push_all");

                } else if ("eleme_invalidOrder".equals(type) || "eleme_refundInvalidOrder".equals(type)//饿了么验证反馈回调
                        || "eleme_deliverOrder".equals(type) || "eleme_deliverCancelOrder".equals(type)
                        || "eleme_deliverExceptionOrder".equals(type)) {
                    EventBus.getDefault().post(new PushEvent(receiverBean, null, 8), "push_all");
                }
            }

        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal that handling stopped.
            e.printStackTrace();
        }
    }

    /**
     * 更新商品库存
     */
    private void updateGoodsStock(ReceiverBean bean) {
        // goods must be non-null or the loop throws into the caller's catch. An empty list still
        // posts an empty map.
        final List<UpdateGoodsStockBean> goods = bean.getGoods();
        String status = bean.getStatus();
        GoodsEstimateEty estimateEty;
        Map<Long, List<GoodsEstimateEty>> mapDatas = new HashMap<>();
        for (UpdateGoodsStockBean goodsStockBean : goods) {
            // Look up by size id when a size id other than "0" is given, otherwise by goods id.
            if (goodsStockBean.getSizeId() != null && !"0".equals(goodsStockBean.getSizeId())) {
                estimateEty = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateBySizeId(NumberUtil.parseLong(goodsStockBean.getSizeId()));
            } else {
                estimateEty = IManager.ManagerFactory.getService(GoodsEstimateBiz.class).queryEstimateById(NumberUtil.parseLong(goodsStockBean.getGoodsId()));
            }
            if (estimateEty != null) {
                // For an existing estimate, the pushed number changes surplusNum according to
                // status. With surplus 10 and number "3", status "1" gives 13, "2" gives 7, "3"
                // gives 3, and any other status leaves 10. A null status throws here.
                switch (status) {
                    case "1"://新增
                        estimateEty.setSurplusNum(estimateEty.getSurplusNum() + NumberUtil.parseDouble(goodsStockBean.getNumber()));
                        break;
                    case "2"://扣除
                        estimateEty.setSurplusNum(estimateEty.getSurplusNum() - NumberUtil.parseDouble(goodsStockBean.getNumber()));
                        break;
                    case "3"://替换
                        estimateEty.setSurplusNum(NumberUtil.parseDouble(goodsStockBean.getNumber()));
                        break;
                    default:
                        break;
                }
            } else {
                // No estimate exists yet, so a new one starts with sell and surplus both set to
                // the pushed number and warnNum 0.
                estimateEty = new GoodsEstimateEty();
                estimateEty.setGoodsId(NumberUtil.parseLong(goodsStockBean.getGoodsId()));
                estimateEty.setSellNum(NumberUtil.parseDouble(goodsStockBean.getNumber()));
                estimateEty.setSurplusNum(NumberUtil.parseDouble(goodsStockBean.getNumber()));
                estimateEty.setWarnNum(0d);
                long starttime = System.currentTimeMillis();
                String date = DateUtils.formatDate(starttime, "yyyy-MM-dd");
                // The end time is today's date string plus " 23:59". For example, a push at 14:05
                // yields an estimate that runs from 14:05 until 23:59 the same day.
                long endtime = DateUtils.strToDate(date + " 23:59", "yyyy-MM-dd HH:mm").getTime();
                estimateEty.setStartTime(starttime);
                estimateEty.setEndTime(endtime);
                CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(NumberUtil.parseLong(goodsStockBean.getGoodsId()));
                SizePromotion sizePromotion = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionBySid(NumberUtil.parseLong(goodsStockBean.getSizeId()));
                // currentPromotion and sizePromotion may be missing; their fields are then left
                // unset.
                if (currentPromotion != null) {
                    // Without a current promotion, the category and name stay unset, and the
                    // estimate is grouped under whatever getCategoryId then returns.
                    estimateEty.setCategoryId(currentPromotion.getSecondCid());
                    estimateEty.setGoodsName(currentPromotion.getName());
                }
                // Every newly created estimate is marked as on shelf.
                estimateEty.setIsShelf(1);
                estimateEty.setSizeId(NumberUtil.parseLong(goodsStockBean.getSizeId()));
                if (sizePromotion != null) {
                    estimateEty.setSizeType(sizePromotion.getType());
                }
            }
            //更新预估商品
            IManager.ManagerFactory.getService(GoodsEstimateBiz.class).saveOrUpdateEstimate(estimateEty);

            // isCanCle is changed after saveOrUpdateEstimate has been called, on the same object
            // that is put into the posted map.
            estimateEty.setIsCanCle(false);
            // Estimates are grouped by category id. A list is created the first time a category
            // appears and put back each time, so two goods in category 7 end up in one list under
            // key 7.
            List<GoodsEstimateEty> estimateEtys = mapDatas.get(estimateEty.getCategoryId());
            if (estimateEtys == null) {
                estimateEtys = new ArrayList<>();
            }
            estimateEtys.add(estimateEty);
            mapDatas.put(estimateEty.getCategoryId(), estimateEtys);

        }
        //发送通知更新预估信息
        EventBus.getDefault().post(mapDatas, "event_goods_estimate");
    }

    private void saveMsgToDb(ReceiverBean receiverBean) {
        // Only messages with pushFlag 0 are recorded; any other flag skips storage.
        if (receiverBean.getPushFlag() == 0) {
            // Observable.just with no scheduler runs this chain on the calling thread when
            // subscribe is called at the end. Without that subscribe, nothing in the chain would
            // execute.
            Observable.just(receiverBean).filter(new Func1<ReceiverBean, Boolean>() {
                @Override
                public Boolean call(ReceiverBean receiverBean) {
                    String msgCode = receiverBean.getMsgCode();

                    // If a row for this msgCode already exists, the message is not stored again,
                    // so a repeated push leaves one row.
                    if (IManager.ManagerFactory.getService(MessageCenterBiz.class).findMessageCenterByMsgCode(msgCode) != null) {//订单存在消息中心
                        return true;
                    }

                    MessageCenter messageCenter = new MessageCenter();
                    messageCenter.setOrderNum(receiverBean.getOrderNum());
                    messageCenter.setMsgType(receiverBean.getType());
                    messageCenter.setMsgCode(msgCode);
                    messageCenter.setShopId(BaseApp.getInstance().shop_id);
                    messageCenter.setStoreId(BaseApp.getInstance().shopper_id);
                    // The whole bean is kept as fastjson text, together with the order number,
                    // type, code, shop and store ids, and creation time.
                    messageCenter.setMsgjosn(JSON.toJSONString(receiverBean));
                    messageCenter.setCreate_time(System.currentTimeMillis());

                    // The filter passes on the save result. The map and empty-code filter that
                    // follow only feed an empty subscriber, so the stored row is the only effect.
                    return IManager.ManagerFactory.getService(MessageCenterBiz.class).saveMessageCenter(messageCenter);

                }
            }).map(new Func1<ReceiverBean, String>() {
                @Override
                public String call(ReceiverBean receiverBean) {
                    return receiverBean.getMsgCode();
                }
            }).filter(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {
                    return !NullUtil.isEmpty(s);
                }
            }).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                }
            });


        }


    }


}
