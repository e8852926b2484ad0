/*
 * Drives the goods property settings screen by loading property categories and property types from
 * local storage for the view, and by adding new categories and properties. Each add first checks
 * for a record with the same name, then takes the next id or sort code as an existing record's
 * value plus one. It saves the new record locally and then uploads it through PropertyModel as a
 * Tb_date payload, type 10 for categories and 20 for properties. The upload's success callback
 * tells the view which kind of add finished, based on whether a category was passed along.
 */
package com.ixdenex.setting.goods.property.presenter;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.UpLoadPropertyResult;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.PropCategroesBiz;
import com.ixdenex.base.storage.bizdao.PropTypeBiz;
import com.ixdenex.setting.goods.property.model.PropertyModel;
import com.ixdenex.setting.goods.property.view.PropertyContract;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.PropCategroes;
import calsavel.bean.PropType;
import calsavel.bean.Tb_date;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description：商品属性set presenter
 */
public class PropertyPresenter extends MVPPresenter<PropertyContract, PropertyModel> {

    private String TAG_LOG = PropertyPresenter.class.getSimpleName();

    @Override
    protected PropertyModel createModel() {
        return new PropertyModel();
    }

    @Override
    protected void initData() {
        // The loading dialog is closed in both callbacks, however the subscription ends.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(R.string.text_loading));
        // The store query runs here, before Observable.just is called, so the subscription only
        // delivers a list that has already been read.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(PropCategroesBiz.class).findAllPropCategroes(1)), new RxSubscriber<List<PropCategroes>>() {

            @Override
            protected void onSuccess(List<PropCategroes> t) {
                view.closeLoadingDialog();
                // A null or empty list is reported as a failure rather than passing the view
                // nothing to show.
                if (t != null && t.size() > 0) {
                    view.getPropertySuccess(t);
                } else {
                    view.getPropertyFailue();
                }

            }

            @Override
            protected void onFailure(String error) {
                view.closeLoadingDialog();
            }
        });
    }

    /**
     * 更新商品品类完成后回调
     *
     * @param sortName
     */
    public void propSortAddDialog(final String sortName) {
        try {
            // Duplicate check by name; an existing category stops the add and only shows a tip.
            PropCategroes isPropCgy = IManager.ManagerFactory.getService(PropCategroesBiz.class).findPropCategroesByName(sortName);
            if (isPropCgy == null) {//如果同名不存在；正常增加属性品类

                PropCategroes propCategroesById = IManager.ManagerFactory.getService(PropCategroesBiz.class).findPropCategroesById();
                PropCategroes propCategroesCode = IManager.ManagerFactory.getService(PropCategroesBiz.class).findPropCategroesBySort_code();

                // Both values start at 0, so when both lookups return null the new category gets
                // id 0 and sort code 0.
                long category_id = 0;
                int sortCode=0;

                if (null != propCategroesById) {
                    // Example: if the lookups return a category with id 7 and one with sort code
                    // 4, the new category gets id 8 and sort code 5.
                    category_id = propCategroesById.getId() + 1;

                }

                if (null != propCategroesCode) {
                    sortCode = propCategroesCode.getSort_code() + 1;

                }else {
                    sortCode = 0;
                }

                String guid = Util.getInstanse().getUUId(); //品类添加时分配guid

                final PropCategroes propCategroes = new PropCategroes(category_id, sortName, BaseApp.getInstance().getShopperDetail().getShopper_id(), sortCode, 1, guid);
                // Saved locally before the upload, so the record stays even if the upload fails.
                IManager.ManagerFactory.getService(PropCategroesBiz.class).savePropCategroes(propCategroes);
                // 10: 属性品类上传类型
                Tb_date tb_date = new Tb_date(10, JSON.toJSONString(propCategroes), 0);
                // Passing the category makes the success callback report a category add rather
                // than a property add.
                upLoadPropertyResult(tb_date,propCategroes);

            } else {
                view.tips(StringXmlUtil.getInstance().getString(R.string.main_sort_exist));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPropType() {
        // Uses the same eager query as initData, and the view gets the types or the failure
        // message without any loading dialog.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(PropTypeBiz.class).findAllPropType()), new RxSubscriber<List<PropType>>() {

            @Override
            protected void onSuccess(List<PropType> t) {
                view.getPropTypeSuccess(t);
            }

            @Override
            protected void onFailure(String error) {
                view.getPropTypeFailue(error);
            }
        });

    }

    /**
     * option is the decimal type value as text, and a blank option means 0.0. typeId and typeName
     * label the property's type, and pc is the category it is added to.
     */
    public void propAdd(final String propName, String option, final long typeId, final String typeName, final PropCategroes pc) {
        final GoodsPropEty goodsProp = new GoodsPropEty();

        GoodsPropEty goodsPropByName;

        double valueType = 0;//商品属性小数默认为0
        if (!StringUtils.isBlank(option)){
            valueType = NumberUtil.parseDouble(option);
            goodsProp.setType_value(valueType);
        }else{
            // option is also reset so that the later Double.valueOf call parses "0.0".
            option = "0.0";
            goodsProp.setType_value(0.0);
        }

        goodsProp.setName(propName);
        goodsProp.setType_id(typeId);
        goodsProp.setType_name(typeName);

        try {
            // Looked up by name alone, so a name already used in any category counts as taken.
            goodsPropByName = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropByName(propName);


            int prop_is_radio = 0;//商品属性为多项（0），单项（1）

            // A new property takes its single or multiple setting from the first existing property
            // of the same category, or 0 when the category has none.
            List<GoodsPropEty> list_prop = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropBySortId(pc.getId());
            if (list_prop.size() > 0) {
                GoodsPropEty goodsPropEty = list_prop.get(0);
                prop_is_radio = goodsPropEty.getProp_is_radio();
            }

            if (goodsPropByName != null) {
                view.tips(StringXmlUtil.getInstance().getString(R.string.main_product_attribute_exist));
            } else {

                // Uses the same next-number scheme as categories: the sort code of the returned
                // record plus one, or 0 when none is returned.
                GoodsPropEty goodsProp_one = IManager.ManagerFactory.getService(GoodsPropBiz.class).findGoodsPropBySortCode();
                int sort_code = 0;
                if (goodsProp_one != null) {
                    sort_code = goodsProp_one.getSort_code() + 1;
                }

            // Overwrites the value set above. If option is not a decimal string, Double.valueOf
            // throws NumberFormatException, the catch prints it and shows the add-failed tip, and
            // nothing is saved.
            goodsProp.setType_value(Double.valueOf(option));
            goodsProp.setClass_id(pc.getId());
            goodsProp.setClass_name(pc.getName());
            goodsProp.setProp_is_radio(prop_is_radio);
            goodsProp.setSort_code(sort_code);
            goodsProp.setIs_top(1);
            goodsProp.setGuid(Util.getInstanse().getUUId());

            // Saved locally before the upload, the same way categories are.
            IManager.ManagerFactory.getService(GoodsPropBiz.class).saveGoodsProp(goodsProp);

            String prop_class_guid = "";
            // A null category guid is sent as an empty string in the payload.
            if (pc.getGuid() != null){  //此属性品类guid不为空，则继续正常更新属性
                prop_class_guid = pc.getGuid();
            }

            // Example: a category with id 3 and a null guid gives
            // {"cid":3,"guid":"","goods_prop":{...}}, where the inner object is the serialized
            // property.
            String jsonProp = "{\"cid\":"+pc.getId()+",\"guid\":\""+prop_class_guid+"\",\"goods_prop\":" + JSON.toJSONString(goodsProp) + "}";
            // 20: 商品属性上传类型
            Tb_date tb_date = new Tb_date(20, jsonProp, 0);
            // A null category makes the success callback call propAddSuccess.
            upLoadPropertyResult(tb_date,null);

            }
        } catch (Exception e) {
            // Failures in the lookups, the parsing or the save land here; if the failure comes
            // after the save, the saved property stays in place.
            e.printStackTrace();
            view.tips(StringXmlUtil.getInstance().getString(R.string.main_add_attribute_failed));

        }
    }

    /**
     * Sends one Tb_date record together with the shopper and machine ids from the config, with
     * state and type sent as strings.
     */
    private void upLoadPropertyResult(Tb_date tb_date,final PropCategroes propCategroes){

        Map<String, Object> param = new HashMap<>();
        param.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        param.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        param.put("state", tb_date.getState() + "");
        param.put("type", tb_date.getType() + "");
        param.put("json", tb_date.getJson());

        // The map passes each result through unchanged.
        addSubscription(model.getUpLoadPropertyResult(param).map(new Func1<UpLoadPropertyResult, UpLoadPropertyResult>() {
            @Override
            public UpLoadPropertyResult call(UpLoadPropertyResult upLoadPropertyResult) {
                return upLoadPropertyResult;
            }
        }), new RxSubscriber<UpLoadPropertyResult>() {
            @Override
            protected void onSuccess(UpLoadPropertyResult upLoadPropertyResult) {
                // The view is notified only when the success field equals the string "true"; any
                // other value is ignored without a tip.
                if ("true".equals(upLoadPropertyResult.getSuccess())) {
                    if (propCategroes != null){
                        view.propSortAddSuccess(propCategroes);
                    }else{
                        view.propAddSuccess();
                    }
                }

            }

            @Override
            protected void onFailure(String message) {
                // A failed upload is only logged, so the view gets no message and the local record
                // is kept.
                NorlaRixLogger.getLogger().logService(TAG_LOG, "  上传新增商品属性" + message);
            }
        });


    }




}
