/*
 * Callbacks a screen implements to receive goods and goods sorts, report failures, toggle a
 * loading dialog, open payment for one goods item, and refresh the current assortment.
 */
package com.ixdenex.setting.goods.ai.view;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;

import java.util.List;

public interface AiRecognitionView {

    void onLoadGoods(List<AiRecognitionGoodsModle> aiRecognitionGoodsModleList);

    void onLoadFail(String message);

    void showLoadingDialog(String msg);

    void hideLoadingDialog();

    void showPayDialogFragment(AiRecognitionGoodsModle modle);

    void refreshCurrentAssortmentData();

    void onLoadGoodsSort(List<Assortment> assortments);
}
