/*
 * Contract between the receipt line editor screen and ReceiptDetailPresenter. Presenter takes the
 * view's own line list plus a selected index and edits that list in place. View receives the
 * edited list back together with the index to select.
 */
package com.ixdenex.setting.function.receipt.old.view;

import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.List;

public interface IReceiptDetailView {
    interface View{
        /**
         * pos is the index the presenter passes after an edit, such as a moved line's new index;
         * after a delete, LoadDataAndRight is called instead.
         */
        void LoadData(List<ReceiptLineBean> list, int pos);  //加载数据
        void LoadDataAndRight(List<ReceiptLineBean> list, int pos);  //加载数据
        void LoadItem(ReceiptLineBean bean, int pos);  //加载单条数据
        void LoadRightSetting(List<ReceiptLineBean> list);   //加载右边设置
        void LoadMidSetting(ReceiptLineBean bean);   //加载中间设置词条
    }

    interface Presenter{
        void SaveData(ReceiptGvBean receiptGvBean);
        void RestoreData(int type);   //恢复数据
        void up(int position,List<ReceiptLineBean> list);   //上移
        void down(int position,List<ReceiptLineBean> list);   //下移
        void addupdash(int position,List<ReceiptLineBean> list);   //上增虚线
        void adddash(int position,List<ReceiptLineBean> list);   //下增虚线
        void addupback(int position,List<ReceiptLineBean> list);   //上增空白
        void addback(int position,List<ReceiptLineBean> list);  //下增空白
        void Delete(int position,List<ReceiptLineBean> list);  //删除数据
        void LoadItemSetting(ReceiptLineBean receiptLineBean);  //加载条目设置
    }
}
