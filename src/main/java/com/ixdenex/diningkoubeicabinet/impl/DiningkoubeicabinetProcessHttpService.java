/*
 * Handles the KouBei cupboard requests that arrive by path, relays each to the remote cupboard API
 * and turns the reply into a BaseResponseModel whose code is 10000 on success and 40002 otherwise.
 * It also decides whether the shop supports the cupboard and pushes that answer to a kitchen
 * display through the UDP client list. That decision lives in two shared BaseApp fields.
 * HAS_DININGKOUBEICABINET stays null until the probe in init_Koubei_DiningCabinetCode settles it,
 * and initDiningkoubeicabinet marks that a probe has started. setIsKouBeiCupboardToKds starts the
 * probe, waits for it or sends at once, and each of these paths ends in setKouBeiCupboardToKds.
 */
package com.ixdenex.diningkoubeicabinet.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.kds.main.koubei.BindKouBeiCupboardByCodeRequestModel;
import com.norlarix.remote.kds.main.koubei.BindKouBeiCupboardByCountRequestModel;
import com.norlarix.remote.kds.main.koubei.CancelKouBeiCupboardRequestModel;
import com.norlarix.remote.kds.main.koubei.KouBeiCupboardDetailResponseModel;
import com.norlarix.remote.kds.main.koubei.SetKouBeiCupboardRequestModel;
import com.ixdenex.base.bean.KouBeiCupboardByCountDetailResponse;
import com.ixdenex.base.bean.KoubeiCupBoardCancleDetailResponse;
import com.ixdenex.base.bean.KoubeiCupboardDetailResponse;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.DiningkoubeicabinetApiService;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kds.impl.KdsKitchenProcessHttpService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;

import java.util.ArrayList;

import rx.functions.Action1;

public class DiningkoubeicabinetProcessHttpService {

    /**
     * Picks a branch by substring match on path and, for the bind and cancel branches, parses data
     * as JSON. It returns the model built by the callbacks. If no path matches, nothing fills the
     * slot and the result is null.
     */
    public static BaseResponseModel receiveHttpKdsKitchenData(String path, String data, String filePath, int port) {
        // A one-element array lets the anonymous callbacks store the result, since they can only
        // capture effectively final locals. The value returned is whatever a callback stored
        // before doNetworkRequestByCurrentThread returned.
        final BaseResponseModel[] baseResponseModel = { null };
        //--------------------------口碑柜：业务类接口--------------------------
        if (path.contains("/api/kds/getKouBeiCupboardDetail")) {
            // Lists the dispensers for the current shopper_id. The callbacks below turn the reply
            // into the local cupboard model.
            RxjavaHelper.doNetworkRequestByCurrentThread(ServiceFactory.findApiService(DiningkoubeicabinetApiService.class).getKBDispensersByStoreId(BaseApp.getInstance().shopper_id), new Action1<KoubeiCupboardDetailResponse>() {
                @Override
                public void call(KoubeiCupboardDetailResponse koubeiCupboardDetailResponse) {
                    baseResponseModel[0] = new BaseResponseModel();
                    // Starts as failure and is raised to 10000 only when the remote code is 10000
                    // and at least one dispenser comes back. An empty cupboard list is therefore
                    // reported as 40002.
                    baseResponseModel[0].code = 40002;
                    if (koubeiCupboardDetailResponse.code == 10000) {
                        KoubeiCupboardDetailResponse.KoubeiCupboardDetail pageData = koubeiCupboardDetailResponse.data;
                        if (pageData != null && pageData.dispensers != null && pageData.dispensers.size() > 0) {
                            baseResponseModel[0].code = 10000;
                            baseResponseModel[0].data = new KouBeiCupboardDetailResponseModel();
                            ((KouBeiCupboardDetailResponseModel) baseResponseModel[0].data).deviceId = pageData.device_id;
                            ((KouBeiCupboardDetailResponseModel) baseResponseModel[0].data).kouBeiCupboardModelList = new ArrayList<>();
                            for (KoubeiCupboardDetailResponse.KoubeiCupboardDetail.KouBeiCupboard dispenser : pageData.dispensers) {
                                KouBeiCupboardDetailResponseModel.KouBeiCupboardModel kouBeiCupboardModel = new KouBeiCupboardDetailResponseModel.KouBeiCupboardModel();
                                kouBeiCupboardModel.code = dispenser.cell_code;
                                kouBeiCupboardModel.column_no = dispenser.column_no;
                                kouBeiCupboardModel.name = dispenser.cell_name;
                                // IDLE maps to status 1, while FREEZE and OCCUPIED both map to 2,
                                // so callers only see free versus unavailable. Any other
                                // biz_status leaves status unassigned by this loop.
                                kouBeiCupboardModel.row_no = dispenser.row_no;
                                //口碑柜状态:IDLE、FREEZE、OCCUPIED
                                if (dispenser.biz_status.equals("IDLE")) {
                                    //空闲中
                                    kouBeiCupboardModel.status = 1;
                                } else if (dispenser.biz_status.equals("FREEZE")) {
                                    //冻结
                                    kouBeiCupboardModel.status = 2;
                                } else if (dispenser.biz_status.equals("OCCUPIED")) {
                                    //占用中
                                    kouBeiCupboardModel.status = 2;
                                }
                                ((KouBeiCupboardDetailResponseModel) baseResponseModel[0].data).kouBeiCupboardModelList.add(kouBeiCupboardModel);
                            }
                        }
                    }
                }
            }, new Action1<String>() {
                @Override
                public void call(String s) {
                    baseResponseModel[0] = new BaseResponseModel();
                    // A failed request gets the same 40002 as an empty or rejected reply, so
                    // callers cannot tell the two apart.
                    baseResponseModel[0].code = 40002;
                }
            });
        } else if (path.contains("/api/kds/bindKouBeiCupboardByCount")) {
            // The body is parsed into the generic request wrapper. The order number, device id and
            // count sent below come straight from its data part.
            BaseRequestModel<BindKouBeiCupboardByCountRequestModel> requestModel = DBAppication.gson.fromJson(data, new TypeToken<BaseRequestModel<BindKouBeiCupboardByCountRequestModel>>() {
            }.getType());
            // Count-based binding passes 1 as the last argument, where the code-based branch
            // passes 2.
            RxjavaHelper.doNetworkRequestByCurrentThread(ServiceFactory.findApiService(DiningkoubeicabinetApiService.class).bindKouBeiCupboardByCount(BaseApp.getInstance().shopper_id, requestModel.data.orderNum, requestModel.data.deviceId, requestModel.data.count, 1), new Action1<KouBeiCupboardByCountDetailResponse>() {
                @Override
                public void call(KouBeiCupboardByCountDetailResponse bindResponse) {
                    baseResponseModel[0] = new BaseResponseModel();
                    baseResponseModel[0].code = 40002;
                    if (bindResponse.code == 10000) {
                        KouBeiCupboardByCountDetailResponse.KouBeiCupboardByCountDetail pageData = bindResponse.data;
                        // Same rule as the detail branch: success needs remote code 10000 and a
                        // non-empty dispenser list.
                        if (pageData != null && pageData.dispensers != null && pageData.dispensers.size() > 0) {
                            baseResponseModel[0].code = 10000;
                            baseResponseModel[0].data = new KouBeiCupboardDetailResponseModel();
                            ((KouBeiCupboardDetailResponseModel) baseResponseModel[0].data).kouBeiCupboardModelList = new ArrayList<>();
                            // deviceId is not filled here. Each returned carrier becomes an entry
                            // named by its carrier_sub_no, with status 1.
                            for (KouBeiCupboardByCountDetailResponse.KouBeiCupboardByCountDetail.KouBeiCarrier kouBeiCarrier : pageData.dispensers) {
                                KouBeiCupboardDetailResponseModel.KouBeiCupboardModel kouBeiCupboardModel = new KouBeiCupboardDetailResponseModel.KouBeiCupboardModel();
                                kouBeiCupboardModel.name = kouBeiCarrier.carrier_sub_no;
                                kouBeiCupboardModel.status = 1;
                                ((KouBeiCupboardDetailResponseModel) baseResponseModel[0].data).kouBeiCupboardModelList.add(kouBeiCupboardModel);
                            }
                        }
                    }
                }
            }, new Action1<String>() {
                @Override
                public void call(String s) {
                    baseResponseModel[0] = new BaseResponseModel();
                    baseResponseModel[0].code = 40002;
                }
            });
        } else if (path.contains("/api/kds/bindKouBeiCupboardByCode")) {
            BaseRequestModel<BindKouBeiCupboardByCodeRequestModel> requestModel = DBAppication.gson.fromJson(data, new TypeToken<BaseRequestModel<BindKouBeiCupboardByCodeRequestModel>>() {
            }.getType());
            // Binding by code needs a non-empty list, which keeps the trailing-comma trim below
            // from running on an empty string. Otherwise 40002 is returned without any network
            // call.
            if (requestModel.data != null && requestModel.data.kouBeiCupboardModelList != null && requestModel.data.kouBeiCupboardModelList.size() > 0) {
                String codeStr = "";
                for (KouBeiCupboardDetailResponseModel.KouBeiCupboardModel kouBeiCupboardModel : requestModel.data.kouBeiCupboardModelList) {
                    // Joins the codes with commas: codes A1 and B2 build "A1,B2,", and
                    // substring(0, length - 1) below drops the last comma to send "A1,B2".
                    codeStr += kouBeiCupboardModel.code + ",";
                }
                RxjavaHelper.doNetworkRequestByCurrentThread(ServiceFactory.findApiService(DiningkoubeicabinetApiService.class).bindKouBeiCupboardByCode(BaseApp.getInstance().shopper_id, requestModel.data.orderNum, requestModel.data.deviceId, codeStr.substring(0, codeStr.length() - 1), 2), new Action1<KouBeiCupboardByCountDetailResponse>() {
                    @Override
                    public void call(KouBeiCupboardByCountDetailResponse bindResponse) {
                        // Only the remote code decides the result. No cupboard data is copied back
                        // for code binding.
                        baseResponseModel[0] = new BaseResponseModel();
                        baseResponseModel[0].code = 40002;
                        if (bindResponse.code == 10000) {
                            baseResponseModel[0].code = 10000;
                        }
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        baseResponseModel[0] = new BaseResponseModel();
                        baseResponseModel[0].code = 40002;
                    }
                });
            } else {
                baseResponseModel[0] = new BaseResponseModel();
                baseResponseModel[0].code = 40002;
            }
        } else if (path.contains("/api/kds/CancelBindKouBeiCupboard")) {
            BaseRequestModel<CancelKouBeiCupboardRequestModel> requestModel = DBAppication.gson.fromJson(data, new TypeToken<BaseRequestModel<CancelKouBeiCupboardRequestModel>>() {
            }.getType());
            // Cancelling requires a non-empty orderNum and sends an empty string as the third
            // argument. A missing or empty order number yields 40002 with no request made.
            if (requestModel.data != null && !TextUtils.isEmpty(requestModel.data.orderNum)) {
                RxjavaHelper.doNetworkRequestByCurrentThread(ServiceFactory.findApiService(DiningkoubeicabinetApiService.class).cancelBindKouBeiCupboard(BaseApp.getInstance().shopper_id, requestModel.data.orderNum, ""), new Action1<KoubeiCupBoardCancleDetailResponse>() {
                    @Override
                    public void call(KoubeiCupBoardCancleDetailResponse cancelResponse) {
                        baseResponseModel[0] = new BaseResponseModel();
                        baseResponseModel[0].code = 40002;
                        if (cancelResponse.code == 10000) {
                            baseResponseModel[0].code = 10000;
                        }
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        baseResponseModel[0] = new BaseResponseModel();
                        baseResponseModel[0].code = 40002;
                    }
                });
            } else {
                baseResponseModel[0] = new BaseResponseModel();
                baseResponseModel[0].code = 40002;
            }
        }
        // Null only when path matched none of the four routes.
        return baseResponseModel[0];
    }

    /**
     * 通知kds当前口碑柜能不能用
     */
    public static void setIsKouBeiCupboardToKds(final String deviceNum) {
        // Checking and setting initDiningkoubeicabinet inside this block keeps two callers from
        // both starting the probe.
        synchronized (BaseApp.getInstance().initDiningkoubeicabinet) {
            // Null means support is not known yet. A true or false value skips straight to the
            // notification.
            if (BaseApp.getInstance().HAS_DININGKOUBEICABINET == null) {
                // The first caller marks the probe as started and begins it with retry count 0.
                if (!BaseApp.getInstance().initDiningkoubeicabinet) {
                    BaseApp.getInstance().initDiningkoubeicabinet = true;
                    init_Koubei_DiningCabinetCode(deviceNum, 0);
                } else {
                    // A probe is already running, so this checks again after 5000 ms on the main
                    // looper. The re-entry takes the lock again and repeats until the flag is set.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setIsKouBeiCupboardToKds(deviceNum);
                        }
                    }, 5000);
                }
            } else {
                setKouBeiCupboardToKds(deviceNum);
            }
        }
    }

    /**
     * 初始化口碑柜柜机编码
     *
     * @param deviceNum kds设备号
     * @param retry     已重试次数
     */
    public static void init_Koubei_DiningCabinetCode(final String deviceNum, final int retry) {
        // Probes support by fetching the shop's dispensers. Its callbacks go through
        // BaseApp.networkBackgroundRequest rather than running on the current thread.
        BaseApp.networkBackgroundRequest(ServiceFactory.findApiService(DiningkoubeicabinetApiService.class).getKBDispensersByStoreId(BaseApp.getInstance().shopper_id), new Action1<KoubeiCupboardDetailResponse>() {
            @Override
            public void call(KoubeiCupboardDetailResponse koubeiCupboardDetailResponse) {
                // Code 10000 records support and 40004 records no support; both settle the flag
                // and notify the display. Any other code, or a request error, goes to retry.
                if (koubeiCupboardDetailResponse.code == 10000) {
                    //获取口碑柜成功 表示支持口碑柜
                    BaseApp.getInstance().HAS_DININGKOUBEICABINET = true;
                    setKouBeiCupboardToKds(deviceNum);
                } else if (koubeiCupboardDetailResponse.code == 40004) {
                    //不支持口碑柜
                    BaseApp.getInstance().HAS_DININGKOUBEICABINET = false;
                    setKouBeiCupboardToKds(deviceNum);
                } else {
                    //其他错误，重试
                    retryInit_Koubei_DiningCabinetCode(deviceNum, retry);
                }
            }
        }, new Action1<String>() {
            @Override
            public void call(String errorMsg) {
                retryInit_Koubei_DiningCabinetCode(deviceNum, retry);
            }
        });
    }

    /**
     * Either gives up or runs the probe again with the count raised by one.
     */
    private static void retryInit_Koubei_DiningCabinetCode(final String deviceNum, int retry) {
        // The first call passes retry 0, and failed attempts pass 1, 2 and then 3 on. The failure
        // at retry 3 stops here, so at most four requests are made before support is recorded as
        // false.
        if (retry >= 3) {
            //不支持口碑柜
            BaseApp.getInstance().HAS_DININGKOUBEICABINET = false;
            setKouBeiCupboardToKds(deviceNum);
        } else {
            init_Koubei_DiningCabinetCode(deviceNum, retry + 1);
        }
    }


    /**
     * 设置kds口碑柜
     *
     * @param deviceNum kds设备号
     */
    private static void setKouBeiCupboardToKds(String deviceNum) {
        SetKouBeiCupboardRequestModel setKouBeiCupboardRequestModel = new SetKouBeiCupboardRequestModel();
        // Every caller sets HAS_DININGKOUBEICABINET first, so unboxing it here sees a value. 1
        // tells the display the cupboard is usable and 2 that it is not.
        setKouBeiCupboardRequestModel.status = BaseApp.getInstance().HAS_DININGKOUBEICABINET ? 1 : 2;
        // The target is looked up by deviceNum in the UDP service's map of live kitchen clients.
        KdsKitchenProcessHttpService.sendDataToKds(UDPService.udpService.allAliveKdsKitchenClient.get(deviceNum), setKouBeiCupboardRequestModel, null, 0);
    }
}
