/*
 * Shows a focusable popup list of printers for the user to pick from. The constructor keeps the
 * caller's list and appends a stored printer record for each alive KDS kitchen client found
 * through PrinterBiz. It then binds the list to a PrinterAdapter. Tapping a row hands that entry
 * to the INameListener and closes the popup. The constructor order matters: initView creates
 * lvType before initEvent and updateView use it, and the kitchen entries are appended before the
 * adapter is built so they are listed.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.dish.inner.adapter.PrinterAdapter;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;

import java.util.List;

public class PrinterPopup extends PopupWindow {
    private Context context;
    private INameListener nameListener;
    private int width;
    private PrinterAdapter printerAdapter;
    private ListView lvType;
    /**
     * This is the caller's own list object. Kitchen entries are added to it in place, so it must
     * support add, and the caller sees the added entries.
     */
    private List<BoxPrintPrinter> nameList;

    public PrinterPopup(@Nullable Context context, int width, List<BoxPrintPrinter> nameList) {
        this.context = context;
        this.width = width;
        this.nameList = nameList;
        initView();
        getKdsKitchenList();
        initEvent();
        updateView();
    }

    /**
     * <p>下挂厨显到打印类型列表<p/>
     *
     */
    private void getKdsKitchenList() {
        // Iterates the app-wide map of alive kitchen clients. A client without a stored record is
        // skipped rather than added as null.
        for (DeviceModel kitchenData : BaseApp.getInstance().appAllAliveKdsKitchenClient.values()) {
            BoxPrintPrinter baseInfo = baseInfoGet(kitchenData);
            if (baseInfo != null) {
                nameList.add(baseInfo);
            }
        }
    }

    /**
     * The stored record is looked up by deviceNum alone. The result may be null when PrinterBiz
     * has no KDS entry for that number.
     */
    private BoxPrintPrinter baseInfoGet(DeviceModel kdsKitchenModel){
        KdsDevicesModel devicesModel = new KdsDevicesModel();
        devicesModel.setDevcieName(kdsKitchenModel.deviceName);
        String code = kdsKitchenModel.deviceNum;
        devicesModel.setDeviceNum(code);
        devicesModel.setDeviceType(kdsKitchenModel.getDeviceType());
        return IManager.ManagerFactory.getService(PrinterBiz.class).findKDSWithDeviceId(code);
    }

    public void setNameListener(INameListener nameListener) {
        this.nameListener = nameListener;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_type_p_dish, null);
        // lvType must be set here before initEvent and updateView dereference it.
        lvType = view.findViewById(R.id.lv_type);
        setContentView(view);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null transparent background, together with outside touches enabled, lets a tap
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void initEvent() {
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes nameList directly, which is the same list the adapter
                // displays.
                BoxPrintPrinter devicesModel = nameList.get(i);
                if (devicesModel != null)
                nameListener.selectName(devicesModel);
                // The popup closes after any tap, including when the entry is null.
                dismiss();
            }
        });
    }

    private void updateView() {
        // The adapter is created on the first call. Later calls only refresh it against the same
        // list.
        if (printerAdapter == null) {
            printerAdapter = new PrinterAdapter(context, nameList);
            lvType.setAdapter(printerAdapter);
        } else {
            printerAdapter.notifyDataSetChanged();
        }
    }

    public interface INameListener {
        void selectName(BoxPrintPrinter devicesModel);
    }
}
