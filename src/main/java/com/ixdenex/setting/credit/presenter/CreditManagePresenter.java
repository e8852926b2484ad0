/*
 * Drives the credit management screen. loadCreditList reads the local accounts and debtors through
 * CreditAccountBiz and hands them to the view. addCredit builds a new account, or reuses a company
 * with the same name, adds a debtor for companies, and submits; updateCredit submits an existing
 * row. submit posts the bean's data as JSON to UploadApiService.addCredit and, only when the
 * server returns an account, stores the returned account and debtor locally before updating the
 * view. Local storage is therefore written from server results, not from what was sent.
 */
package com.ixdenex.setting.credit.presenter;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.CreditAddBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.setting.credit.view.CreditManageView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * 挂账管理：本地的挂账单位/个人和挂账人列表；新增、启用/停用先提交到云端，成功后存到本地。
 * 账户类型：1 企业（下挂挂账人），2 个人。
 */
public class CreditManagePresenter extends MVPPresenter<CreditManageView, Object> {

    private static final String TYPE_COMPANY = "1";
    private static final String TYPE_PERSON = "2";

    @Override
    protected Object createModel() {
        // There is no model; data goes through CreditAccountBiz and the API.
        return null;
    }

    @Override
    protected void initData() {
    }

    /**
     * 读本地的挂账账户（含停用的）和挂账人。
     */
    public void loadCreditList() {
        addSubscription(Observable.fromCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() {
                CreditAccountBiz biz = IManager.ManagerFactory.getService(CreditAccountBiz.class);
                // Accounts and debtors come back together in a two-slot array, accounts in slot 0
                // and debtors in slot 1, and onSuccess casts them back.
                return new Object[]{biz.findCreditAccount2(), biz.findCreditDebtor2()};
            }
        }), new RxSubscriber<Object[]>() {
            @Override
            protected void onSuccess(Object[] data) {
                // The view may be detached by the time the read finishes, in which case the
                // results are dropped.
                if (view != null) {
                    view.setData((List<CreditAccount>) data[0], (List<CreditDebtor>) data[1]);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onFailure();
                }
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * 新增挂账：isCompany 为企业挂账（name 为单位名，person 为挂账人），否则为个人挂账（name 为姓名）。
     * 单位已存在时只新增挂账人。
     */
    public void addCredit(boolean isCompany, String name, String person) {
        CreditAccount account = null;
        // Only companies are matched by name, and only against type "1" accounts, with the first
        // match winning. Person accounts always get a new account, even when the name repeats.
        if (isCompany) {
            List<CreditAccount> accounts = IManager.ManagerFactory.getService(CreditAccountBiz.class).findCreditAccount2();
            if (accounts != null) {
                for (CreditAccount a : accounts) {
                    // name is dereferenced here, so a company add needs a non-null name.
                    if (TYPE_COMPANY.equals(a.getType()) && name.equals(a.getCompany_name())) {
                        account = a;
                        break;
                    }
                }
            }
        }
        if (account == null) {
            // A new account starts with status "1" and enabled, tied to the current shop and
            // shopper.
            account = new CreditAccount(name);
            account.setCompany_name(name);
            account.setType(isCompany ? TYPE_COMPANY : TYPE_PERSON);
            account.setStatus("1");
            account.setIs_valid("1");
            account.setShop_id(BaseApp.getInstance().getShopperDetail().getShop_id());
            account.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
        }
        CreditAddBean bean = new CreditAddBean();
        CreditAddBean.DataBean data = new CreditAddBean.DataBean();
        data.setOnAccountTarget(account);
        if (isCompany) {
            CreditDebtor debtor = new CreditDebtor();
            debtor.setUsername(person);
            // The debtor links to its account by uuid, so for a reused company it joins the
            // existing account.
            debtor.setOn_account_target_uuid(account.getUuid());
            debtor.setStatus("1");
            debtor.setIs_valid("1");
            debtor.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
            data.setCompanydebtor(debtor);
        }
        bean.setData(data);
        if (view != null) {
            view.showDialog();
        }
        submit(bean, true);
    }

    /**
     * 修改（启用/停用）一条挂账。
     */
    public void updateCredit(CreditAddBean bean) {
        submit(bean, false);
    }

    private void submit(final CreditAddBean bean, final boolean isAdd) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        // Only the data part of the bean is sent, serialized with fastjson.
        map.put("jsonData", JSON.toJSONString(bean.getData()));
        addSubscription(ServiceFactory.findApiService(UploadApiService.class).addCredit(map), new RxSubscriber<CreditAddBean>() {
            @Override
            protected void onSuccess(CreditAddBean result) {
                // A response without an account is handled as a failure, through this subscriber's
                // own onFailure with the save-failed text.
                CreditAddBean.DataBean saved = result == null ? null : result.getData();
                if (saved == null || saved.getOnAccountTarget() == null) {
                    onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_save_fail));
                    return;
                }
                CreditAccountBiz biz = IManager.ManagerFactory.getService(CreditAccountBiz.class);
                CreditAccount account = saved.getOnAccountTarget();
                CreditDebtor debtor = saved.getCompanydebtor();
                // The server's copies are the ones saved, so local records match what the server
                // returned rather than what was sent.
                biz.saveAccount(account);
                if (debtor != null) {
                    biz.saveDebtor(debtor);
                }
                if (view == null) {
                    return;
                }
                view.onFailure();
                // An add passes the new records to the view's closeDialog, with a flag for whether
                // a debtor came back; an update reloads the whole list from local storage.
                if (isAdd) {
                    view.closeDialog(debtor != null, account, debtor);
                } else {
                    loadCreditList();
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.onFailure();
                }
                ToastUtil.showShort(message);
            }
        });
    }
}
