/*
 * Loads and deletes the images attached to one goods record for the detail view, merging images
 * from the local store with those from the server. qryAiRecognitionImageModelList builds one list
 * with optional header rows and hands it to the view. deleteMultiSelectAiImage splits a selection
 * into local and remote parts and chains deleteAiImage calls, each of which reloads the list when
 * it finishes. The goods record is read from the view in initData and its image counts change
 * while loading, so initData must run before any other call.
 */
package com.ixdenex.setting.goods.ai.presenter;

import com.ixdenex.base.bean.ai.AiImageModelList;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.AiRecognitionImageModelBiz;
import com.ixdenex.setting.goods.ai.adapter.AiRecognitionDetailAdapter;
import com.ixdenex.setting.goods.ai.model.AiRecognitionDetailModel;
import com.ixdenex.setting.goods.ai.view.AiRecognitionDetailView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.AiRecognitionImageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 商品详情 presenter
 */

public class AiRecognitionDetailPresenter extends MVPPresenter<AiRecognitionDetailView, AiRecognitionDetailModel> {

    /**
     * This goods record is shared by every method here. Its localImageCount and imageCount decide
     * which sources are queried, and each is set to 0 when its source turns out empty.
     */
    AiRecognitionGoodsModle aiRecognitionGoodsModle;

    @Override
    protected AiRecognitionDetailModel createModel() {
        return new AiRecognitionDetailModel();
    }

    @Override
    protected void initData() {
        // The record is taken from the view once, so the view must already hold its goods record
        // when the presenter initializes.
        aiRecognitionGoodsModle = view.getAiRecognitionGoodsModle();
    }

    //获取列表
    public void qryAiRecognitionImageModelList() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        // The whole merge runs inside map on a single emitted value, so the local store query and
        // the list building run on the thread where addSubscription subscribes.
        addSubscription(Observable.just(true)
                .map(new Func1<Boolean, List<AiRecognitionImageModel>>() {
                    @Override
                    public List<AiRecognitionImageModel> call(Boolean aBoolean) {

                        List<AiRecognitionImageModel> localList = new ArrayList<>();
                        List<AiRecognitionImageModel> remoteList = new ArrayList<>();

                        //查询本地
                        if (aiRecognitionGoodsModle.localImageCount > 0) {
                            localList = IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).findImageInfoListByGoodId(aiRecognitionGoodsModle.goodsId);
                            // An empty local result resets the count so that no header rows are
                            // added below.
                            if (localList.size() == 0) {
                                aiRecognitionGoodsModle.localImageCount = 0;
                            }
                        }
                        //查询远程
                        if (aiRecognitionGoodsModle.imageCount > 0) {
                            Observable<AiImageModelList> observable = Observable.just(true)
                                    .flatMap(new Func1<Boolean, Observable<AiImageModelList>>() {
                                        @Override
                                        public Observable<AiImageModelList> call(Boolean aBoolean) {

                                            Map<String, String> params = new HashMap<>();
                                            params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
                                            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                                            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                                            params.put("source", "1301");
                                            params.put("goodsId", "" + aiRecognitionGoodsModle.goodsId);

                                            return model.getAiCookBookImagesInfoByGood(params);
                                        }
                                    });
                            // remoteList is read right after this subscribe returns, so it holds
                            // server rows only when the service observable emits before subscribe
                            // returns. This subscription is not tracked by addSubscription.
                            observable.subscribe(new Action1<AiImageModelList>() {
                                @Override
                                public void call(AiImageModelList aiImageModelList) {
                                    if (aiImageModelList.success) {
                                        if (aiImageModelList.imageList != null && aiImageModelList.imageList.size() > 0) {
                                            ArrayList<AiRecognitionImageModel> notLoadList = new ArrayList<>();
                                            for (AiRecognitionImageModel imageModel : aiImageModelList.imageList) {
                                                imageModel.orderNum = aiRecognitionGoodsModle.orderNum;
                                                imageModel.goodsId = aiRecognitionGoodsModle.goodsId;
                                                // Relative paths get a fixed host prefix and URLs
                                                // already starting with http are kept, so
                                                // deleteAiImage later sends these images to the
                                                // server.
                                                if (!imageModel.imageUrl.startsWith("http")){
                                                    imageModel.imageUrl = "http://img.imagehost.example/" + imageModel.imageUrl;
                                                }
                                                if (imageModel.status == 5) {
                                                    notLoadList.add(imageModel);
                                                } else {
                                                    remoteList.add(imageModel);
                                                }
                                            }
                                            //将status为5的添加到最前端
                                            remoteList.addAll(0, notLoadList);
                                        } else {
                                            // A successful reply with no images resets the count,
                                            // which suppresses the header rows.
                                            aiRecognitionGoodsModle.imageCount = 0;
                                        }
                                    } else {
                                        // A failed reply and an error both only print a stack
                                        // trace. The local rows are still returned, without any
                                        // remote ones.
                                        try {
                                            throw new Exception(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_loading_fail));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    try {
                                        throw new Exception(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_loading_fail));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                        // Header rows appear only when both sources have images. With 2 local and
                        // 3 remote images the result is [local header, L1, L2, remote header, R1,
                        // R2, R3].
                        if (aiRecognitionGoodsModle.localImageCount > 0 && aiRecognitionGoodsModle.imageCount > 0) {
                            AiRecognitionImageModel localTitle = new AiRecognitionImageModel();
                            localTitle.status = AiRecognitionDetailAdapter.loclaTitleType;
                            localList.add(0, localTitle);

                            AiRecognitionImageModel remoteTitle = new AiRecognitionImageModel();
                            remoteTitle.status = AiRecognitionDetailAdapter.remoteTitleType;
                            localList.add(remoteTitle);
                        }

                        // Remote rows go after the local rows and the remote header, or stand
                        // alone when there are no local images.
                        localList.addAll(remoteList);

                        return localList;
                    }
                }), new RxSubscriber<List<AiRecognitionImageModel>>() {
            @Override
            protected void onSuccess(List<AiRecognitionImageModel> orderModles) {
                // Every reload ends here or in onFailure, and both hide the loading dialog shown
                // at the start.
                view.hideLoadingDialog();
                if (orderModles != null) {
                    view.onLoadGoodsImageList(orderModles);
                } else {
                    view.onLoadFail(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_loading_fail));
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.hideLoadingDialog();
                view.onLoadFail(msg);
            }
        });

    }

    /**
     * 删除
     */
    public void deleteMultiSelectAiImage(ArrayList<ArrayList<AiRecognitionImageModel>> mMultiSelectModel) {

        // Index 0 holds the local selection and index 1 the remote selection. Both lists must be
        // present, even when empty.
        final ArrayList<AiRecognitionImageModel> mMultiLoaclSelectModel = mMultiSelectModel.get(0);
        final ArrayList<AiRecognitionImageModel> mMultiRemoteSelectModel = mMultiSelectModel.get(1);

        int localCount = mMultiLoaclSelectModel.size();
        int remoteCount = mMultiRemoteSelectModel.size();

        if (remoteCount == 0 && localCount == 0) {
            return;
        }

        // With both kinds selected, the local delete runs first and the remote delete starts only
        // from its success callback, so a failed local delete leaves remote images untouched. The
        // second call gets no listener because multi-select is already cancelled.
        if (localCount > 0 && remoteCount > 0) {
            //local
            deleteAiImage(mMultiLoaclSelectModel, new OnSuccessListener() {
                @Override
                public void onSuccess() {
                    //remote
                    view.cancleMultiSelectModel();
                    deleteAiImage(mMultiRemoteSelectModel, null);
                }
            });
        } else if (localCount > 0) {
            deleteAiImage(mMultiLoaclSelectModel, new OnSuccessListener() {
                @Override
                public void onSuccess() {
                    view.cancleMultiSelectModel();
                }
            });
        } else {
            deleteAiImage(mMultiRemoteSelectModel, new OnSuccessListener() {
                @Override
                public void onSuccess() {
                    view.cancleMultiSelectModel();
                }
            });
        }
    }


    /**
     * 删除ai 图片
     */
    public void deleteAiImage(final ArrayList<AiRecognitionImageModel> list, final OnSuccessListener onSuccessListener) {

        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_image_delete_ing));

        // Only the first item's URL picks the path: a URL starting with http goes to the server
        // and anything else to the local store. A list must therefore be non-empty and hold one
        // kind only.
        if (list.get(0).imageUrl.startsWith("http")){
            addSubscription(Observable.just(list)
                    .flatMap(new Func1<ArrayList<AiRecognitionImageModel>, Observable<String>>() {
                        @Override
                        public Observable<String> call(ArrayList<AiRecognitionImageModel> list) {
                            return model.deleteAiImage(list);
                        }
                    }), new RxSubscriber<String>() {
                @Override
                protected void onSuccess(String s) {
                    // The dialog is hidden before parsing, and a success then reloads the list,
                    // which shows its own dialog.
                    view.hideLoadingDialog();

                    try {
                        JSONObject object = new JSONObject(s);
                        boolean success = object.getBoolean("success");
                        if (success) {

                            // The listener runs before the reload, so in a combined delete the
                            // remote delete is started before this reload begins.
                            if (onSuccessListener != null) {
                                onSuccessListener.onSuccess();
                            }

                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_image_delete_success));
                            qryAiRecognitionImageModelList();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This is reached when success is false or the reply is not valid JSON. The
                    // list is left as it is and is not reloaded.
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_image_delete_failed));

                }

                @Override
                protected void onFailure(String msg) {
                    view.hideLoadingDialog();
                    // A failed request hides the dialog and hands msg to the view without
                    // reloading.
                    view.onLoadFail(msg);
                }
            });
        } else {
            addSubscription(Observable.just(list).map(new Func1<ArrayList<AiRecognitionImageModel>, Boolean>() {
                @Override
                public Boolean call(ArrayList<AiRecognitionImageModel> list) {
                    // The local store reports whether the rows were deleted, and false leads to
                    // the failure toast.
                    return IManager.ManagerFactory.getService(AiRecognitionImageModelBiz.class).deleteImageModelList(list);
                }
            }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean s) {

                    // This branch never hides the dialog itself. It relies on the reload that
                    // every outcome starts to hide the dialog when that reload finishes.
                    if (s) {
                        if(onSuccessListener != null){
                            onSuccessListener.onSuccess();
                        }
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_image_delete_success));
                        qryAiRecognitionImageModelList();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_image_delete_failed));
                        qryAiRecognitionImageModelList();
                    }
                }

                @Override
                protected void onFailure(String msg) {
                    // Even after an error the list is reloaded before the error is shown.
                    qryAiRecognitionImageModelList();
                    view.onLoadFail(msg);
                }
            });
        }


    }

    /**
     * This is called after a successful delete and before the list is reloaded.
     * deleteMultiSelectAiImage uses it to cancel multi-select and to chain the remote delete.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }

}
