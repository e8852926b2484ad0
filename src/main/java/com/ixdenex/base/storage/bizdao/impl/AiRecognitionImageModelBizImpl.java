/*
 * Keeps AI recognition images, one row per picture, in the DAO session from DBAppication and reads
 * them back by goods, category or order number. The two count queries pass their rows to
 * countByGoods, which folds them into one summary per goods id. After an order upload,
 * bindOrderNumToImageModel writes the returned order number onto the images of the listed goods.
 * Each method catches its exceptions, prints them and returns an empty map or list, false, or
 * nothing.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.storage.bizdao.AiRecognitionImageModelBiz;

import calsavel.bean.AiRecognitionImageModel;

import greendao.dao.AiRecognitionImageModelDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地 AI 识别图片：按商品保存所选图片，上传下单后把订单号绑定到图片上。
 */
public class AiRecognitionImageModelBizImpl implements AiRecognitionImageModelBiz {
    /**
     * Lazily created single instance, guarded by the synchronized getInstanse.
     */
    private static AiRecognitionImageModelBizImpl aiRecognitionImageModelBizImpl;

    private AiRecognitionImageModelBizImpl() {
    }

    protected static synchronized AiRecognitionImageModelBizImpl getInstanse() {
        if (aiRecognitionImageModelBizImpl == null) {
            aiRecognitionImageModelBizImpl = new AiRecognitionImageModelBizImpl();
        }
        return aiRecognitionImageModelBizImpl;
    }

    /**
     * 把上传返回的订单号写到列表中各商品的本地图片上（已绑定订单号的图片不变）。
     */
    @Override
    public void bindOrderNumToImageModel(List<AiRecognitionGoodsModle> mImageAiList, AiRecognitionGoodsModle aiRecognitionGoodsModle, int type) {
        // Nothing is written when the list or the result is null, or when the result carries no
        // order number.
        if (mImageAiList == null || aiRecognitionGoodsModle == null || TextUtils.isEmpty(aiRecognitionGoodsModle.orderNum)) {
            return;
        }
        try {
            AiRecognitionImageModelDao dao = DBAppication.getDaoSession().getAiRecognitionImageModelDao();
            // Only images that actually change are gathered here, so the later update touches just
            // those rows.
            List<AiRecognitionImageModel> changed = new ArrayList<>();
            for (AiRecognitionGoodsModle goods : mImageAiList) {
                // One query per goods in the list, matching every stored image of that goods id.
                List<AiRecognitionImageModel> images = dao.queryBuilder()
                        .where(AiRecognitionImageModelDao.Properties.GoodsId.eq(goods.goodsId)).list();
                for (AiRecognitionImageModel image : images) {
                    // An image already bound to an earlier order keeps its number; only unbound
                    // images take the new one.
                    if (TextUtils.isEmpty(image.orderNum)) {
                        image.orderNum = aiRecognitionGoodsModle.orderNum;
                        changed.add(image);
                    }
                }
                // The in-memory goods entry is stamped even when none of its images changed; if a
                // later query throws, earlier entries stay stamped while the database gets no
                // update.
                goods.orderNum = aiRecognitionGoodsModle.orderNum;
            }
            // All changed images are written in one transaction, and the write is skipped when
            // nothing changed.
            if (!changed.isEmpty()) {
                dao.updateInTx(changed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<Long, AiRecognitionGoodsModle> findImageCountListByGoodId() {
        try {
            // Counts over the whole table, so every goods with at least one stored image appears
            // in the map.
            return countByGoods(DBAppication.getDaoSession().getAiRecognitionImageModelDao().queryBuilder().list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    /**
     * @param categoryId 分类 id，多个以逗号分隔
     */
    @Override
    public Map<Long, AiRecognitionGoodsModle> findImageCountListByCategoryId(String categoryId) {
        try {
            // An empty or null id string gives an empty map without touching the database.
            if (TextUtils.isEmpty(categoryId)) {
                return new HashMap<>();
            }
            // Example: "3,8" gives ["3","8"]; pieces are not trimmed, so each is matched against
            // CategoryId exactly as written.
            List<String> ids = Arrays.asList(categoryId.split(","));
            return countByGoods(DBAppication.getDaoSession().getAiRecognitionImageModelDao().queryBuilder()
                    .where(AiRecognitionImageModelDao.Properties.CategoryId.in(ids)).list());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    /**
     * Each image adds one to localImageCount of its goods entry, so images with goods ids 5, 5 and
     * 7 add two to goods 5 and one to goods 7. The category id is copied from the first image seen
     * for each goods.
     */
    private Map<Long, AiRecognitionGoodsModle> countByGoods(List<AiRecognitionImageModel> images) {
        Map<Long, AiRecognitionGoodsModle> map = new HashMap<>();
        for (AiRecognitionImageModel image : images) {
            AiRecognitionGoodsModle modle = map.get(image.goodsId);
            if (modle == null) {
                modle = new AiRecognitionGoodsModle();
                modle.goodsId = image.goodsId;
                modle.categoryId = image.categoryId;
                map.put(image.goodsId, modle);
            }
            modle.localImageCount++;
        }
        return map;
    }

    @Override
    public List<AiRecognitionImageModel> findImageInfoListByGoodId(long goodId) {
        try {
            // Returns all images of one goods, or an empty list on failure.
            return DBAppication.getDaoSession().getAiRecognitionImageModelDao().queryBuilder()
                    .where(AiRecognitionImageModelDao.Properties.GoodsId.eq(goodId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteImageModel(AiRecognitionImageModel imageModel) {
        try {
            // Deletes by the entity's key; false only when the DAO throws.
            DBAppication.getDaoSession().getAiRecognitionImageModelDao().delete(imageModel);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveImageModelByGoodId(List<AiRecognitionImageModel> imageModels) {
        try {
            // Plain insert in one transaction; a failing row rolls back the whole batch and the
            // method returns false.
            DBAppication.getDaoSession().getAiRecognitionImageModelDao().insertInTx(imageModels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<AiRecognitionImageModel> getImageModelsByOrderNum(String orderNum) {
        try {
            // Finds the images that bindOrderNumToImageModel tied to this order number.
            return DBAppication.getDaoSession().getAiRecognitionImageModelDao().queryBuilder()
                    .where(AiRecognitionImageModelDao.Properties.OrderNum.eq(orderNum)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteImageModelList(ArrayList<AiRecognitionImageModel> imageModels) {
        try {
            // Deletes the given images in one transaction; false when the DAO throws.
            DBAppication.getDaoSession().getAiRecognitionImageModelDao().deleteInTx(imageModels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
