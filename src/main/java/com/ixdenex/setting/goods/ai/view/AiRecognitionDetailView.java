/*
 * Callbacks a screen implements to receive an image list or a failure message, show and hide a
 * loading dialog, supply its current AiRecognitionGoodsModle, and clear its single and multi
 * selection modes.
 */
package com.ixdenex.setting.goods.ai.view;

import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;

import calsavel.bean.AiRecognitionImageModel;

import java.util.List;

public interface AiRecognitionDetailView {

    void onLoadGoodsImageList(List<AiRecognitionImageModel> aiRecognitionImageModelList);

    void onLoadFail(String message);

    void showLoadingDialog(String msg);

    void hideLoadingDialog();

    AiRecognitionGoodsModle getAiRecognitionGoodsModle();

    void cancleSingleSelectModle();
    void cancleMultiSelectModel();

}
