/*
 * Sits between a printer search view and PrintSetSearchModel. initData asks the model to build the
 * configured printer list from the app's config, and the model calls back resultPrintSet, which
 * forwards the list to the view or reports a failure. It also starts USB and Ethernet searches,
 * each created lazily with the view's context and then reused, and it turns Bluetooth devices into
 * list entries. detachViewAndModel drops the view, searchers and model, so methods that use them
 * must not be called after it.
 */
package com.ixdenex.setting.print.printer.presenter;

import android.bluetooth.BluetoothDevice;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.widget.imp.EthernetSearch;
import com.ixdenex.print.inner.printersetting.widget.imp.UsbSearch;
import com.ixdenex.setting.print.printer.model.PrintSetSearchModel;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**有效打印机**/
public class PublicSetSearchPresenter implements PrintSetSearchContract.Presenter,
        PrintSetSearchContract.View{
    private PrintSetSearchContract.PrintSetSearchView view = null;
    private UsbSearch usbSearch = null;
    private EthernetSearch ethernetSearch = null;
    private PrintSetSearchModel model = null;

    public PublicSetSearchPresenter(PrintSetSearchContract.PrintSetSearchView view) {
        this.view = view;
        // model is always null during construction, so each presenter gets its own model with
        // itself as the callback.
        if(model == null){
            model = PrintSetSearchModel.getInstance(this);
        }
    }

    public static PublicSetSearchPresenter getInstance(PrintSetSearchContract.PrintSetSearchView view){
        return new PublicSetSearchPresenter(view);
    }
    @Override
    public void initData() {
        model.resultPrintSet(BaseApp.getInstance().getConfigXml());
    }

    @Override
    public void resultPrintSet(List<PrintSettingInfo> list) {
        // Only a null list produces the failure message; an empty list is still passed to the
        // view.
        if(list != null){
            view.resultPrintSet(list);
        }else {
            view.onFailure(StringXmlUtil.getInstance().getString(R.string.string_print_no_usefull));
        }
    }

    @Override
    public void autoSearch(int ipPort) {
        if(usbSearch == null){
            usbSearch = new UsbSearch(view.getViewContext());
        }
        usbSearch.asyncTask(ipPort);

        // The Ethernet scan starts right after the USB task without waiting for it.
        if(ethernetSearch == null){
            ethernetSearch = new EthernetSearch(view.getViewContext());
        }
        ethernetSearch.scan();
    }

    @Override
    public void autoSearchUSB(int type) {
        if(usbSearch == null){
            usbSearch = new UsbSearch(view.getViewContext());
        }
        usbSearch.asyncTask(1);
    }

    @Override
    public List<PrintSettingInfo> blueDataConversion(List<PrintSettingInfo> list) {
        // Keeps the first entry for each printer string, using the fact that HashSet.add returns
        // false for a repeat; example: [X, Y, X] becomes [X, Y].
        HashSet<String> set = new HashSet<String>();
        List<PrintSettingInfo> printSettingInfos = new ArrayList<PrintSettingInfo>();
        for(PrintSettingInfo item : list){
            if(set.add(item.getPrinter())){
                printSettingInfos.add(item);
            }
        }
        return printSettingInfos;
    }

    @Override
    public PrintSettingInfo blueDataConversion(BluetoothDevice bluetoothDevice) {
        if(bluetoothDevice != null){
            PrintSettingInfo info = new PrintSettingInfo();
            info.setType(2);
            info.setPrintType("BlueTooth");
            // The device name comes before the first "~", so PrintSetSearchView.setData displays
            // only the name for this entry.
            info.setPrinter(bluetoothDevice.getName() + "~BlueTooth~" + bluetoothDevice.getAddress());
            // New Bluetooth entries start with isPrint "false".
            info.setIsPrint("false");
            return info;
        }
        return null;
    }

    @Override
    public void stopSearch() {
        // Only the Ethernet search is stopped here; the USB searcher is left as it is.
        if(ethernetSearch != null){
            ethernetSearch.stopExecutorService();
        }
    }

    @Override
    public void detachViewAndModel() {
        view = null;
        if(usbSearch != null){
            usbSearch = null;
        }

        if(ethernetSearch != null){
            // The executor is stopped before the reference is dropped, so the scan does not keep
            // running after detach.
            ethernetSearch.stopExecutorService();
            ethernetSearch = null;
        }

        if(model != null){
            model = null;
        }
        view = null;
    }
}
