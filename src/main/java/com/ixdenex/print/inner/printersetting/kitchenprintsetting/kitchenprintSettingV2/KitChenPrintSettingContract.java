/*
 * Declares the three roles of the kitchen print settings screen: IModel for stored printer and
 * config records, IView for the form state and callbacks the activity provides, and IPresenter for
 * the user actions the activity forwards.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import android.content.Context;

import com.ixdenex.base.bean.Goods;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class KitChenPrintSettingContract {

    interface IModel {

        List<BoxPrintConfig> findBoxPrintConfigsByName(String name);

        boolean deleteBoxPrintConfigs(String printName);

        /**
         * Saves the printer and its config list in one call; the boolean carries the storage
         * result.
         */
        boolean savePrintConfig(BoxPrintPrinter bean,List<BoxPrintConfig> beans);
    }

    interface IView {

        int getType();

        void setTextSize(int size);

        String getPrintName();

        String getPrintWidth();

        //是否为标签打印
        boolean isLabel();

        boolean isMorePrint();

        boolean isSeparate();

        boolean isSingle();

        boolean isLabelPrice();

        void finishActivity();

        Context getContext();

    }

    interface IPresenter {

        void selectSize(Context context);

        void showSelectClassifcationDialog(Context context, String printname,int type);

        void addGoodsList(List<Goods> goodsList);

        void saveData(PrintSettingInfo data, BoxPrintPrinter bean);

        void testPrint(int type);
    }
}
