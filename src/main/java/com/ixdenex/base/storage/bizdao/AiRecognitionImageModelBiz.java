/*
 * Storage contract for AI recognition image records. It saves lists, deletes one record or a list,
 * and reads records by good id or order number. Two lookups return maps from a Long key to
 * AiRecognitionGoodsModle, one over all rows and one narrowed by a category id string.
 */
package com.ixdenex.base.storage.bizdao;

import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;

import calsavel.bean.AiRecognitionImageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface AiRecognitionImageModelBiz {
    /**
     * Takes the whole list, the single model to bind and an int type that selects the mode.
     */
    void bindOrderNumToImageModel(List<AiRecognitionGoodsModle> mImageAiList, AiRecognitionGoodsModle aiRecognitionGoodsModle, int type);

    Map<Long, AiRecognitionGoodsModle> findImageCountListByGoodId();

    Map<Long, AiRecognitionGoodsModle> findImageCountListByCategoryId(String categoryId);

    List<AiRecognitionImageModel> findImageInfoListByGoodId(long goodId);

    boolean deleteImageModel(AiRecognitionImageModel imageModel);

    boolean saveImageModelByGoodId(List<AiRecognitionImageModel> imageModels);

    List<AiRecognitionImageModel> getImageModelsByOrderNum(String orderNum);

    boolean deleteImageModelList(ArrayList<AiRecognitionImageModel> imageModels);
}
