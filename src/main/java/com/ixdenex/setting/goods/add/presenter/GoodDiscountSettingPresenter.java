/*
 * Drives a goods discount settings screen: on init it loads the shop's categories, on request it
 * loads the goods of one category, and it sends discount on/off changes for chosen goods or for a
 * whole category. Each request goes through GoodSettingModel and is registered with
 * addSubscription, with a loading dialog shown first and hidden in both the success and failure
 * callbacks. Goods of a category are expanded into one entry per size, and unshelved entries are
 * dropped before the view gets them. A discount reply counts as success only when its code is
 * "10000"; other codes surface the server message in a toast.
 */
package com.ixdenex.setting.goods.add.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.GoodsDiscountInfo;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.setting.goods.add.model.GoodSettingModel;
import com.ixdenex.setting.goods.add.view.GoodsDiscountSettingView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.view.PwdKeyUtil;

import calsavel.bean.ConfigXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodDiscountSettingPresenter extends MVPPresenter<GoodsDiscountSettingView, GoodSettingModel> {

    @Override
    protected GoodSettingModel createModel() {
        return new GoodSettingModel();
    }

    /**
     * Runs qryGoodsSort, so the category list is requested as soon as data init happens.
     */
    @Override
    protected void initData() {
        qryGoodsSort();
    }

    public void qryGoodsSort() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        Map<String, Object> map = new HashMap<>();
        // Credentials and the shop and machine ids come from the stored config; the saved password
        // is decrypted before it is sent.
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        map.put("username", configXml.getWorkerNum());
        map.put("password", PwdKeyUtil.getInstanse().decrypt(configXml.getUserPwd()));
        map.put("shopperId", configXml.getShopperId());
        map.put("machineId", configXml.getMachineId());
        // On success the dialog closes and the category list goes to the view unchanged; on
        // failure the error string goes to onLoadFail.
        addSubscription(model.findAllCategoryRef(map), new RxSubscriber<List<Assortment>>() {
            @Override
            protected void onSuccess(List<Assortment> assortments) {
                view.hideLoadingDialog();
                view.onLoadGoodsSort(assortments);
            }

            @Override
            protected void onFailure(String e) {
                view.hideLoadingDialog();
                view.onLoadFail(e);
            }
        });
    }

    public void qrySortGoods(final long categoryId) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        Map<String, Object> paramsMap = new HashMap<>();
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The sign is the MD5 of commonCode, the shopper id, publicKey and specialCode
        // concatenated in that order; changing the order or any part changes the sign.
        paramsMap.put("sign", MD5.md5crypt(AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode));
        paramsMap.put("shopperId", shopperId);
        paramsMap.put("categoryId", categoryId);
        BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        addSubscription(model.listGoodsSize(paramsMap), new RxSubscriber<GoodInfo>() {
            @Override
            protected void onSuccess(GoodInfo goodInfo) {
                // A null reply or an empty data list sends null to the view, not an empty list. A
                // non-empty reply can still yield an empty list once sizeless and unshelved goods
                // are removed.
                if (goodInfo!=null && !DataUtil.isEmpty(goodInfo.getData())) {
//                    为每个规格生成一个商品
                    List<GoodInfo.GoodBean> multilGoodsData = parseSize(categoryId,goodInfo.getData());
                    // Removal goes through the iterator so the list can shrink while it is walked;
                    // entries whose isShelf is 0 are dropped.
                    for (Iterator<GoodInfo.GoodBean> iterator = multilGoodsData.iterator(); iterator.hasNext();) {
                        if (iterator.next().getIsShelf() == 0) {
                            iterator.remove();
                        }
                    }
                    view.onLoadSortGoods(multilGoodsData);
                }else{
                    view.onLoadSortGoods(null);
                }
                // In both branches the dialog is closed only after the view has its result.
                view.hideLoadingDialog();

            }

            @Override
            protected void onFailure(String e) {
                view.hideLoadingDialog();
                view.onLoadFail(e);
            }
        });
    }

    /**
     * Turns each good into one clone per size, copying that size's price, type, default flag and
     * id, and overwriting categoryId with the requested one. For example, a good with sizes priced
     * 10 and 12 becomes two entries priced 10 and 12. A good with a null or empty size list
     * produces no entry at all, and a size whose clone throws is skipped after its stack trace is
     * printed.
     */
    private List<GoodInfo.GoodBean> parseSize(long categoryId,List<GoodInfo.GoodBean> goodsData) {
        List<GoodInfo.GoodBean> multilGoodsData = new ArrayList<>();
        for (GoodInfo.GoodBean good : goodsData) {
            List<GoodInfo.GoodBean.SizesBean> sizes = good.getSizes();
            if (sizes==null || sizes.size() ==0) {
                continue;
            }
            for (GoodInfo.GoodBean.SizesBean size : sizes) {
                try {
                    GoodInfo.GoodBean goodMultil = good.clone();
                    goodMultil.setCategoryId(categoryId);
                    goodMultil.setPrice(size.getPrice());
                    goodMultil.setType(size.getType());
                    goodMultil.setDefault(size.isIsDefault());
                    goodMultil.setSizaId(size.getId());
                    multilGoodsData.add(goodMultil);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return multilGoodsData;
    }

    /**
     * Wraps any value as a text part with media type form-data; null becomes the empty string, and
     * any other value is sent as its String.valueOf text.
     */
    private RequestBody getParamsRequestBody(Object value) {
        if (value == null) {
            value = "";
        }
        return  RequestBody.create(MediaType.parse("form-data"),
                String.valueOf(value));
    }

    /**
     * Appends paramsMap to sb as a JSON-like object, writing every scalar value as a quoted string
     * and null as empty quotes, so a map of a=1 becomes {"a":"1"}.
     */
    private void parseParams(StringBuffer sb, Map<String, Object> paramsMap) {
        sb.append("{");
        int i = 0;
        for (Map.Entry<String, Object> stringObjectEntry : paramsMap.entrySet()) {
            sb.append( "\"" + stringObjectEntry.getKey()+"\"" + ":");

            Object value = stringObjectEntry.getValue();
            // i counts the entries seen so far; a scalar gets a trailing comma unless it is the
            // last entry of this map.
            i++;
            // Only HashMap values recurse. A non-empty one is written as [ followed by its own
            // braces and then ], an empty one as [], and each is followed by a comma whatever its
            // position; other map types fall to the toString branch.
            if (value instanceof HashMap) {
                @SuppressWarnings("unchecked")
                HashMap<String,Object> newMap = (HashMap<String, Object>) value;
                if (newMap.size() == 0) {
                    sb.append("[],");
                    continue;
                }
                sb.append("[");
                parseParams(sb,newMap);
                sb.append("],");
            }else{
                sb.append("\"" + (value == null ? "" : value.toString()) + "\""
                                + (i >= paramsMap.entrySet().size() ? "" : ",")
                );
            }
        }
        sb.append("}");
    }

    /**
     * @param isNotDiscount 写入is_discount, true为1, false为0
     * @param goodsList
     * @param isBySort  是否按分类
     * @param categoryId  菜品分类ID
     */
    public void refresh(final List<GoodInfo.GoodBean> goodsList, final boolean isNotDiscount, boolean isBySort, long categoryId) {
        // The id and name list is built on every call, but only the per-goods request below sends
        // it.
        List<GoodsDiscountInfo.GoodsListBean> goods = new ArrayList<>();
        for (GoodInfo.GoodBean goodBean : goodsList) {
            GoodsDiscountInfo.GoodsListBean goodsListBean = new GoodsDiscountInfo.GoodsListBean();
            goodsListBean.setGoods_id(goodBean.getId());
            goodsListBean.setGoods_name(goodBean.getName());
            goods.add(goodsListBean);
        }
        GoodsDiscountInfo infos = new GoodsDiscountInfo();
        // A by-category request carries just the one categoryId, as a string in category_ids,
        // instead of the goods list.
        if (isBySort) {
            List<String> modelIds = new ArrayList<>();
            modelIds.add(String.valueOf(categoryId));
            infos.setCategory_ids(modelIds);
        }else{
            infos.setGoods_list(goods);
        }
        // true is written as 1 and false as 0.
        infos.setIs_discount(isNotDiscount?1:0);
        // shopper_id takes the shop id, while store_id and the single-element store_ids take the
        // shopper id.
        infos.setShopper_id(BaseApp.getInstance().getShopperDetail().getShop_id());
        infos.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
        List<String> shopperIds = new ArrayList<>();
        shopperIds.add(BaseApp.getInstance().getShopperDetail().getShopper_id());
        infos.setStore_ids(shopperIds);
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        // fastjson serializes the bean into the JSON request body; the invoke_source header is
        // fixed at 9999 for both endpoints.
        String str = JSONObject.toJSONString(infos);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str);
        Map<String, String> map = new HashMap<>();
        map.put("invoke_source", "9999");
        // The flag picks the category endpoint or the goods endpoint; apart from that, the two
        // callbacks below are the same.
        if (isBySort) {
            addSubscription(model.updateGoodsSortStatus(body, map), new RxSubscriber<HttpResult>() {
                @Override
                protected void onSuccess(HttpResult result) {
                    view.hideLoadingDialog();
                    // Only code 10000 counts as success, and the view then gets back the same flag
                    // and the goodsList passed in. Any other code shows msg, or sub_msg when msg
                    // is empty.
                    if (TextUtils.equals("10000", result.getCode())) {
                        view.setDiscountSuccess(isNotDiscount, goodsList);
                        ToastUtil.showShort("设置成功");
                    } else {
                        ToastUtil.showShort(TextUtils.isEmpty(result.getMsg()) ? result.getSub_msg() : result.getMsg());
                    }
                }

                @Override
                protected void onFailure(String e) {
                    view.hideLoadingDialog();
                    view.onLoadFail(e);
                }
            });
        } else {
            addSubscription(model.updateGoodsStatus(body, map), new RxSubscriber<HttpResult>() {
                @Override
                protected void onSuccess(HttpResult result) {
                    view.hideLoadingDialog();
                    // Uses the same success rule and fallback message as the category branch.
                    if (TextUtils.equals("10000", result.getCode())) {
                        view.setDiscountSuccess(isNotDiscount, goodsList);
                        ToastUtil.showShort("设置成功");
                    } else {
                        ToastUtil.showShort(TextUtils.isEmpty(result.getMsg()) ? result.getSub_msg() : result.getMsg());
                    }
                }

                @Override
                protected void onFailure(String e) {
                    view.hideLoadingDialog();
                    view.onLoadFail(e);
                }
            });
        }
    }
}
