/*
 * Prepares and stores the receipt-template fields edited on the details screen. getTicketFiled
 * flattens a template's fields into one display list grouped by area, each group introduced by a
 * header row from addTitle, and expands business-area fields into one entry per column.
 * restoreReceiptField reloads a stored template by uuid and hands it to the view; saveReceiptField
 * rewrites the local rows for the template and uploads the same fields as JSON, reporting success
 * or failure and closing the loading dialog through the view. Every result goes back through the
 * ITicketStyleDetailsView given to the constructor.
 */
package com.ixdenex.setting.function.receipt.ticket.presenter;

import android.text.TextUtils;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.TicketTemplateRequestBean;
import com.ixdenex.base.bean.TicketTemplateResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BasePresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptFieldBiz;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsColumnBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.setting.function.receipt.ticket.view.ITicketStyleDetailsView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 功能：小票详情
 *
 */
public class TicketStyleDetailsPresenter extends BasePresenter {

    private ITicketStyleDetailsView mView;

    public TicketStyleDetailsPresenter(ITicketStyleDetailsView mView) {
        this.mView = mView;
    }

    /**
     * 获取小票字段
     * @param mList
     * @return
     */
    public  List<ReceiptField> getTicketFiled(List<ReceiptField> mList){
        // Builds the editor list: header 1, area-1 fields, header 2, area-2 fields, header 3,
        // expanded area-3 columns, header 4, area-4 fields, header 5, then fixed strings, comma
        // fields and images, each group in input order.
        List<ReceiptField> mSortList = new ArrayList<>();
        // This is the caller's list, not a copy, so the setArea calls below change the caller's
        // field objects.
        List<ReceiptField> mAllList = mList;
        List<ReceiptField> mOneList = new ArrayList<>();
        List<ReceiptField> mTwoList = new ArrayList<>();
        List<ReceiptField> mThreeList = new ArrayList<>();
        List<ReceiptField> mFourList = new ArrayList<>();
        List<ReceiptField> mDefaultStringList = new ArrayList<>();
        List<ReceiptField> mDefaultCommaList = new ArrayList<>();
        List<ReceiptField> mImageList = new ArrayList<>();
        for (ReceiptField receiptField : mAllList){
            // Fixed-string and image fields are forced into area 5 whatever area they had, so they
            // always end up under the last header.
            if (ReceiptFieldNameEnum.DEFAULT_STRING.getName().equals(receiptField.getName())){
                receiptField.setArea(5);
                mDefaultStringList.add(receiptField);
            }else  if (ReceiptFieldNameEnum.FIELD_IMAGE.getName().equals(receiptField.getName())){
                receiptField.setArea(5);
                mImageList.add(receiptField);
            }else {
                // Any name containing a comma is also moved to area 5; the name must not be null
                // at this point, because contains would throw NullPointerException.
                if (receiptField.getName().contains(",")){
                    receiptField.setArea(5);
                    mDefaultCommaList.add(receiptField);
                }else {
                    // Fields whose area is not 1 to 4 match no case and are left out of the result
                    // entirely.
                    switch (receiptField.getArea()){
                        case 1:
                            mOneList.add(receiptField);
                            break;
                        case 2:
                            mTwoList.add(receiptField);
                            break;
                        case 3:
                            mThreeList.add(receiptField);
                            break;
                        case 4:
                            //打印数量 不加在这里
                            if (!ReceiptFieldNameEnum.PRINT_COUNT.getName().equals(receiptField.getName())){
                                mFourList.add(receiptField);
                            }

                            break;

                    }
                }
            }
        }

        //业务信息需要展开 创建receiptField数据
        List<ReceiptField> columnFiledList = new ArrayList<>();
        // Each area-3 field must have a non-null column list; every column becomes its own
        // synthetic field, whether hidden or not.
        for (ReceiptField field : mThreeList){
            //展开
            List<ReceiptGoodsColumn> receiptGoodsColumns = field.getColumn_list();
            for (ReceiptGoodsColumn receiptGoodsColumn : receiptGoodsColumns){
                ReceiptField receiptField = new ReceiptField();
                receiptField.setLevel(1);//设置字段级别，区分三级字段
                // Visibility is inverted into is_default: is_hide 0 gives 1 and any other value
                // gives 0, so a field with three columns, one hidden, yields entries with
                // is_default 1, 1 and 0.
                int isDefault = receiptGoodsColumn.getIs_hide() == 0 ? 1 : 0;
                receiptField.setIs_default(isDefault);
                receiptField.setName(receiptGoodsColumn.getColumn_code());
                // Column codes can repeat across different list fields, so the parent name is
                // stored to tell which list a column belongs to; level 1 marks these entries as
                // columns.
                receiptField.setParentName(field.getName());//设置父级的名称,用来区分
                receiptField.setDisplay_name(receiptGoodsColumn.getColumn_name());
                receiptField.setIs_bold(field.getIs_bold());
                receiptField.setFont_size(field.getFont_size());
                columnFiledList.add(receiptField);
            }

            //列表类字段只显示展开后的列，本身不加入
            if (!TextUtils.equals(field.getName() , ReceiptFieldNameEnum.NC_ITEMS.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.NMC_ITEMS.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.PRODUCT_TABLE.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.FREE_GOODS_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.TEMP_GOODS_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.CONTENT_INFO.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.PROP_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.CASH_COUPON_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.CLASS_TABLE.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.TOTAL_AMOUNT_PAY_TYPES.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.PAY_TYPES.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.PROMETION_TYPES.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.REFUNDS.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.WAIMAI_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.MEMBER_CHARGES_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.PAY_TYPE_LIST.getName())&&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.CASH_INFO_LIST.getName()) &&
                    !TextUtils.equals(field.getName() , ReceiptFieldNameEnum.MEMERBER_RECHARG_TABLE.getName()) &&
                    !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.GOODS_SPEC_LIST.getName())&&
                    !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.REFUND_GOODS_LIST.getName())&&
                    !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.INVENTORY_LIST.getName())&&
                    !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.CREDIT_DETAIL_INFO.getName())&&
                    !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.ORDER_TABLE.getName())&&
                    !TextUtils.equals(field.getName(), ReceiptFieldNameEnum.TRUN_GOODS_LIST.getName())
            ) {
                columnFiledList.add(field);
            }

        }


        // Each header is a synthetic field with isHeader 1, inserted even when its group is empty.
        mSortList.add(addTitle(1));//标题
        mSortList.addAll(mOneList);
        mSortList.add(addTitle(2));//基础信息
        mSortList.addAll(mTwoList);
        mSortList.add(addTitle(3));//业务信息
        mSortList.addAll(columnFiledList);
        mSortList.add(addTitle(4));//底栏
        mSortList.addAll(mFourList);
        //自定义
        mSortList.add(addTitle(5));//自定义
        mSortList.addAll(mDefaultStringList);//固定字符串
        mSortList.addAll(mDefaultCommaList);//逗号符
        mSortList.addAll(mImageList);//图片
        return mSortList;
    }

    /**
     * Creates a header field whose name is the area label; only areas 1 to 5 are passed in, and
     * any other value would leave the name empty.
     */
    private ReceiptField addTitle(int area){
        ReceiptField titleReceiptField = new ReceiptField();
        titleReceiptField.setIsHeader(1);
        String areaName = "";
        switch (area){
            case 1:
                //标题
                areaName = "标题";
                break;
            case 2:
                //基础信息
                areaName = "基础信息";
                break;
            case 3:
                areaName = "业务信息";
                break;
            case 4:
                //底栏
                areaName = "底栏";
                break;
            case 5:
                //自定义
                areaName = "自定义";
                break;
        }
        titleReceiptField.setName(areaName);
        return titleReceiptField;
    }


    /**
     * 恢复默认
     */
    public void restoreReceiptField(String uuid){

        // The template lookup by uuid runs inside map, so it executes when the subscription is
        // made rather than when this method builds the Observable.
        Observable<ReceiptTemplateEty> mObservable = Observable.just(true).map(new Func1<Boolean, ReceiptTemplateEty>() {
            @Override
            public ReceiptTemplateEty call(Boolean aBoolean) {
                ReceiptTemplateEty receiptTemplateEty = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtyByUuid(uuid);
                return receiptTemplateEty;
            }
        });

        SubscriptionManager.getInstance().addSubscription(mObservable, new RxSubscriber<ReceiptTemplateEty>() {
            @Override
            protected void onSuccess(ReceiptTemplateEty receiptTemplateEty) {
                // The freshly loaded template is handed to the view, which is expected to replace
                // the edited fields with it.
                mView.restoreReceiptFiled(receiptTemplateEty);

            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }

    public  void saveReceiptField(int type,ReceiptTemplateEty receiptTemplateEty){
        // The loading dialog opened here is closed only in onCompleted of the upload subscriber
        // below.
        mView.showLoadDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));

        RxjavaHelper.switchThreadToIo(new Action0() {
            @Override
            public void call() {
                // The stored field rows for this uuid are deleted before the current list is
                // saved, so the store mirrors the edited list instead of merging with older rows.
                IManager.ManagerFactory.getService(ReceiptFieldBiz.class).deleteReceiptFieldByUuid(receiptTemplateEty.getUuid());
                for (ReceiptField receiptField:receiptTemplateEty.getReceiptFields()) {
                    // Column rows are saved only for fields whose column list is not empty.
                    if(!DataUtil.isEmpty(receiptField.getColumn_list())){
                        IManager.ManagerFactory.getService(ReceiptGoodsColumnBiz.class).saveReceiptGoodsColumnList(receiptField.getColumn_list());
                    }
                }
                // Fields are saved after their columns and the template last.
                IManager.ManagerFactory.getService(ReceiptFieldBiz.class).saveReceiptFieldList(receiptTemplateEty.getReceiptFields());
                IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).saveReceiptTemplateEty(receiptTemplateEty);
                //保存到本地后重置ReceiptField
                receiptTemplateEty.resetReceiptFields();

            }
        });

        //上传服务器
        TicketTemplateRequestBean requestBean = new TicketTemplateRequestBean();
        requestBean.setShopId(BaseApp.getInstance().getConfigXml().getShopperId());
        requestBean.setStoreId(BaseApp.getInstance().getShopperDetail().getShopper_id());
        requestBean.setUuid(receiptTemplateEty.getUuid());
        // The upload carries the template's current field list together with shop, store, staff
        // and machine identifiers from the app configuration.
        requestBean.setFields( receiptTemplateEty.getReceiptFields());
        requestBean.setSource(String.valueOf(1301));
        requestBean.setJobNum(BaseApp.getInstance().getConfigXml().getJobNum());
        requestBean.setMachineId(BaseApp.getInstance().getConfigXml().getMachineId());
        requestBean.setNote("小票修改");

        String requestJson = DBAppication.gson.toJson(requestBean);
        // The request object is serialized with the shared Gson instance and sent as a UTF-8 JSON
        // body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestJson);
        Observable<HttpResult<TicketTemplateResult>> mSyncRewardObservable = ServiceFactory
                .findApiService(UploadApiService.class, GsonConverterFactory.create(), "ReceiptTemplateResponse")
                .saveTicketTemplate(requestBody);
        SubscriptionManager.getInstance().addSubscription(mSyncRewardObservable, new RxSubscriber<HttpResult<TicketTemplateResult>>() {
            @Override
            protected void onSuccess(HttpResult<TicketTemplateResult> result) {

                // Only the result code "10000" counts as success; any other code reports failure
                // with the server's sub_msg appended to the message.
                if ("10000".equals(result.getCode())) {
                    mView.saveReceiptFiled();
                } else {
                    mView.saveReceiptFiledFailed(type,"保存失败" + result.getSub_msg());
                }

            }

            @Override
            protected void onFailure(String errorMsg) {
                // A network or transport error goes through the same failure callback, with the
                // caller's type passed back unchanged so the view can tell which save failed.
                mView.saveReceiptFiledFailed(type,errorMsg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is hidden on completion, which follows both success and server-side
                // failure responses.
                if (mView != null) {
                    mView.hideLoadDialog();
                }
            }
        });


    }


    }
