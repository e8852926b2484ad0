/*
 * Fetches a goods item's image list from ScanApiService and asks UploadApiService to delete
 * selected images. The delete request is built from app-wide shop, store and machine settings plus
 * the selected items.
 */
package com.ixdenex.setting.goods.ai.model;

import com.ixdenex.base.bean.ai.AiImageModelList;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.AiRecognitionImageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 商品详情 model
 */

public class AiRecognitionDetailModel {

    public AiRecognitionDetailModel() {
    }

    //商品详情
    public Observable<AiImageModelList> getAiCookBookImagesInfoByGood(Map<String, String> params) {
        return ServiceFactory.findApiService(ScanApiService.class).getAiCookBookImagesInfoByGood(params);
    }

    /**
     * 删除图片
     */
    public Observable<String> deleteAiImage(ArrayList<AiRecognitionImageModel> list) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("source", "1301");
        // goodsId and orderNum come only from the first item, so the list must be non-empty and
        // every item should share the same goods and order.
        params.put("goodsId", "" + list.get(0).goodsId);
        params.put("orderNum", "" + list.get(0).orderNum);

        StringBuilder idString = new StringBuilder();
        for (AiRecognitionImageModel model : list) {
            idString.append(model.aICookbookImageId + ",");
        }
        // Ids are joined with commas and the trailing comma is cut off: for ids 7 and 9 the
        // builder holds "7,9," and "7,9" is sent.
        params.put("aiCookbookImageIds", idString.substring(0, idString.length() - 1));

        return ServiceFactory.findApiService(UploadApiService.class).deleteAiImage(params);
    }
}
