/*
 * Groups the interfaces that link the printer search presenter, its view and the search widget's
 * item listener. View receives the configured printer list. PrintSetSearchView adds failure
 * reporting and a Context used to build the searchers. PrintSetSearchItemImp is what the widget
 * calls on item taps and on search toggles.
 */
package com.ixdenex.setting.print.printer.view;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ixdenex.print.inner.printersetting.PrintSettingInfo;

import java.util.List;

public class PrintSetSearchContract {

    public interface PrintSetSearchItemImp extends PrintSetSearchItemListener {

        /**扫描模式**/
        void isSearch(boolean isSearch);

        /**
         * The widget calls this with -1 when its add item is tapped.
         */
        void printAddType(int itme);

        /**
         * The ipPort value is the kind of value that Presenter.autoSearch takes.
         */
        void resultPrintType(int ipPort);
    }

    public interface PrintSetSearchItemListener{
        void onPrintSetSearchItemClick(PrintSettingInfo print);
    }

    public interface View{
        void resultPrintSet(List<PrintSettingInfo> list);
    }



    public interface PrintSetSearchView extends View{
        void onFailure(String errorMsg);


        Context getViewContext();
    }

    public interface Presenter{

        void initData();

        void autoSearch(int ipPort);

        void autoSearchUSB(int ipPort);

        void stopSearch();

        void detachViewAndModel();

        /**
         *  蓝牙打印机重复添加
         */
        List<PrintSettingInfo> blueDataConversion(List<PrintSettingInfo> list);

        PrintSettingInfo blueDataConversion(BluetoothDevice device);
    }

}
