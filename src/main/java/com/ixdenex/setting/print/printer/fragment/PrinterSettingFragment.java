/*
 * Manages the printer settings screen. It lists saved printers from PrinterBiz in a six-column
 * grid where each can be opened, switched on or off, or deleted, and it shows printers found by
 * Bluetooth, USB and auto-search. Search results build up in mdataPrinters, and bindData shows the
 * first four in printSetSearchView and pages the rest, six at a time, into print_search_layout.
 * Results arrive through EventBus subscriber tags and a Bluetooth broadcast receiver, which are
 * registered in initView and released in onDestroy. Tapping a found printer either opens the
 * kitchen screen directly or asks for a receipt type through PrintSettingSelectDialog before
 * launching the activity from mClass.
 */
package com.ixdenex.setting.print.printer.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.BluetoothService;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.print.inner.printersetting.PrintAddActivity;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.PrintSettingRecylerAdapterV2;
import com.ixdenex.print.inner.printersetting.clientprintsetting.ClientPrintSettingItemActivity;
import com.ixdenex.print.inner.printersetting.kitchenprintsetting.KitchenPrintItemActivityV2;
import com.ixdenex.print.inner.printersetting.network.IPrinterClientView;
import com.ixdenex.print.inner.printersetting.waimaiprintsetting.WaimaiPrintSettingItemActivity;
import com.ixdenex.print.inner.printersetting.widget.PrintSetSearchItem;
import com.ixdenex.setting.print.printer.presenter.PublicSetSearchPresenter;
import com.ixdenex.setting.print.printer.view.PrintSetSearchContract;
import com.ixdenex.setting.print.printer.widget.PrintSetSearchView;
import com.ixdenex.setting.print.printer.widget.PrintSettingSelectDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;

import calsavel.bean.BoxPrintPrinter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PrinterSettingFragment  extends MVPFragment implements OnRecyclerItemClickListener, PrintSetSearchContract.PrintSetSearchView
        , PrintSetSearchContract.PrintSetSearchItemImp, View.OnClickListener, IPrinterClientView {

    @BindView(R.id.printSetSearchView)
    PrintSetSearchView printSetSearchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.print_setting_numtv)
    TextView print_setting_numtv;
    @BindView(R.id.printer_setting_edit)
    TextView set_Edit;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.print_search_layout)
    LinearLayout print_search_layout;
    @BindView(R.id.tv_tip_delete)
    TextView tvTipDelete;

    /**
     * Indexed by receipt type 0–3 in startIntent; types 1 and 2 open the same kitchen activity and
     * are told apart by the KitOrTran extra.
     */
    private Class[]  mClass=new Class[]{ClientPrintSettingItemActivity.class, KitchenPrintItemActivityV2.class, KitchenPrintItemActivityV2.class,WaimaiPrintSettingItemActivity.class};
    /**
     * Saved printers shown in the grid; adapter click positions index into this list, so it must
     * stay in the same order as the adapter's data.
     */
    private List<BoxPrintPrinter> adapterList = new ArrayList<BoxPrintPrinter>();
    /**
     * Found printers from every search source; each addition is run through blueDataConversion
     * before display.
     */
    private List<PrintSettingInfo> mdataPrinters = new ArrayList<PrintSettingInfo>();
    /**
     * Last found printer the user tapped; startIntent passes it to the launched activity.
     */
    private PrintSettingInfo info = null;

    private PublicSetSearchPresenter searchPresenter = null;
    private BluetoothService mBluetoothService = null;
    private BluetoothAdapter bluetoothAdapter = null;
    private PrintSettingSelectDialog printSettingSelectDialog = null;
    private PrintSettingRecylerAdapterV2 adapter = null;
    private boolean isEdit = false;
    /**
     * Set only when the Bluetooth receiver was registered, so onDestroy unregisters only in that
     * case.
     */
    private boolean hasRegistReceiver = false;

    public static PrinterSettingFragment newInstance() {
        return new PrinterSettingFragment();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_printer_setting;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        // The printer client presenter is a static field on MainActivity and may be null, so it is
        // attached only when present.
        if(MainActivity.printerClientPresenter!=null) {
            MainActivity.printerClientPresenter.attachView(this);
        }
        // Needed before any subscriber method below can receive its tagged events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        adapter = new PrintSettingRecylerAdapterV2(mContext, this);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, 20, false));
        // At this point adapterList is still empty; onResume fills it from the database.
        adapter.replaceData(adapterList);
        recyclerView.setAdapter(adapter);

        initPrintSearch();

        printSetSearchView.setItemClickListener(this);

        // The guard keeps one presenter and one type dialog across repeated initView calls; both
        // come from getInstance factories and the dialog reports back to this fragment.
        if (searchPresenter == null) {
            searchPresenter = PublicSetSearchPresenter.getInstance(this);
            printSettingSelectDialog = PrintSettingSelectDialog.getInstance(mContext);
            printSettingSelectDialog.setItemClickListener(this);
        }
        searchPresenter.initData();

    }

    private void initPrintSearch() {
        mBluetoothService = new BluetoothService(mContext, null);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no usable Bluetooth service or no adapter on the device, the user gets a message,
        // no receiver is registered and hasRegistReceiver stays false.
        if (!(mBluetoothService.isAvailable() && bluetoothAdapter != null)) {
            onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_unsupport_bluetooth));
        } else {
            IntentFilter filter = new IntentFilter();
            // 相当于Intent中的action
            // 搜索到蓝牙设备发出的广播
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            // 蓝牙搜索完成发出的广播
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            // 注册广播接收者
            mContext.registerReceiver(mReceiver, filter);
            hasRegistReceiver = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made in the add, edit and type activities once
        // the user comes back.
        initData();
        if(MainActivity.printerClientPresenter!=null) {
            MainActivity.printerClientPresenter.changeView(this);
        }
    }

    private void initData() {
        // Cleared first so a repeated reload does not duplicate entries.
        adapterList.clear();
        List<BoxPrintPrinter> list = new ArrayList<BoxPrintPrinter>();
        // If the query throws, list stays as an empty list and the empty state is shown.
        try {
            list = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            tv_empty.setVisibility(View.GONE);

            set_Edit.setVisibility(View.GONE);
            tvTipDelete.setVisibility(View.VISIBLE);
            adapterList.addAll(list);
            adapter.replaceData(list);
            print_setting_numtv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_in_use,
                    adapterList.size()));
            // A reload always takes the grid out of edit mode.
            adapter.setEdit(false);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            set_Edit.setVisibility(View.GONE);
            tvTipDelete.setVisibility(View.GONE);
            // adapterList is empty here, so the grid is cleared.
            adapter.replaceData(adapterList);
        }
    }

    @OnClick({R.id.printer_setting_edit})
    @Override
    public void onClick(View v) {
        // Each tap flips edit mode using the current isEdit value.
        if (R.id.printer_setting_edit == v.getId()) {
            setPrinterSettingEdit(!isEdit);
        }
    }

    @Subscriber(tag = "atuo_search_printer")
    public void resultEquipment(List<PrintSettingInfo> list) {
        // A null or empty auto-search result is ignored and leaves the shown results as they are.
        if (list != null && list.size() > 0) {
            mdataPrinters.addAll(list);
            bindData();
        }
    }

    @Subscriber(tag = "stop_search_printer")
    public void stopSearch(boolean stop) {
        // A false value is ignored; true stops Bluetooth discovery and the presenter's search and
        // resets the search view style with 1.
        if (stop) {
            mBluetoothService.cancelDiscovery();
            searchPresenter.stopSearch();
            printSetSearchView.stopSearchStyle(1);
        }
    }

    @Subscriber(tag = "add_printer")
    public void addPrinter(PrintSettingInfo settingInfo) {
        if (settingInfo != null) {
            mdataPrinters.add(settingInfo);
            // The whole accumulated list is converted again before bindData, which converts it
            // once more.
            mdataPrinters = searchPresenter.blueDataConversion(mdataPrinters);
            bindData();
        }
    }

    @Subscriber(tag = "add_USB_printer")
    public void addUSBPrinter(List<PrintSettingInfo> list) {
        if (list != null && list.size() > 0) {
            mdataPrinters.addAll(list);
            mdataPrinters = searchPresenter.blueDataConversion(mdataPrinters);
            bindData();
        } else {
            // Unlike the other result handlers, an empty USB search shows the user a message.
            ToastUtil.show(mContext.getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R
                    .string.string_print_search_empty_usb));
        }
    }

    private void buletoothDataResult(BluetoothDevice mBluetoothDevice) {
        // A single Bluetooth device is converted into one PrintSettingInfo and appended.
        mdataPrinters.add(searchPresenter.blueDataConversion(mBluetoothDevice));
        bindData();
    }

    // 绑定打印数据
    private void bindData() {
        mdataPrinters = searchPresenter.blueDataConversion(mdataPrinters);
        // Four results fit in the search view itself; for example, with 15 results the first 4 go
        // there and the other 11 go into pages.
        if (mdataPrinters.size() > 4) {
            printSetSearchView.setData(mdataPrinters.subList(0, 4));
            setPageBindData();
        } else {
            printSetSearchView.setData(mdataPrinters);
        }
    }

    //设置分页数据
    private void setPageBindData() {
        int page = 0;
        // The page count is the remainder after the first four, divided by six and rounded up:
        // with 15 results, 11 / 6 = 1 remainder 5, so there are 2 pages.
        int mod = (mdataPrinters.size() - 4) / 6;
        int mods = (mdataPrinters.size() - 4) % 6;
        if (mods == 0)
            page = mod;
        else
            page = mod + 1;

        List<PrintSettingInfo> currentdata = mdataPrinters.subList(4, mdataPrinters.size());
        // Rebinding rebuilds every page from the full list instead of adding to the old ones.
        print_search_layout.removeAllViews();
        for (int i = 0; i < page; ++i) {
            PrintSetSearchItem item = new PrintSetSearchItem(mContext);
            item.setItemClickListener(this);
            //递交数据
            int current = i * 6;
            if (current > currentdata.size()) {
                item.setData(currentdata.subList(current, currentdata.size()));
            } else {
                // Each page takes up to six items from current; with 11 items, page 0 gets 0–6 and
                // page 1 gets 6–11, which is a short last slice.
                if (current + 6 > currentdata.size()) {
                    item.setData(currentdata.subList(current, currentdata.size()));
                } else {
                    item.setData(currentdata.subList(current, current + 6));
                }
            }
            print_search_layout.addView(item);
        }
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    private void setPrinterSettingEdit(boolean isEdit) {
        // The parameter shadows the field, so the field is set explicitly before the label and the
        // adapter mode change.
        this.isEdit = isEdit;

        set_Edit.setText(isEdit ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_finish) :
                StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.edit));
        adapter.setEdit(isEdit);
    }

    @Override
    public void onRecyclerItemClick(int position) {
    }

    @Override
    public void onRecyclerItemClick(int position, View view) {
        // The same callback serves three click targets, told apart by the clicked view's id.
        if (view.getId() == R.id.rl_printer_delete) {
            showDialogDeletePrinter(position);
        } else if (view.getId() == R.id.rl_printer_itemview) {
            // receiptType is stored as a string: "0" opens the customer screen, "3" opens the
            // takeaway screen, and any other value opens the kitchen screen with KitOrTran 1 for
            // "1" and 2 otherwise.
            if (adapterList.get(position).getReceiptType().equals(0 + "")) {
                Intent clientIntent = new Intent(mContext, ClientPrintSettingItemActivity.class);
                clientIntent.putExtra("addOrEdit", true);
                clientIntent.putExtra("printName", adapterList.get(position).getCustomPrintName());
                startActivity(clientIntent);
            } else if (adapterList.get(position).getReceiptType().equals(3 + "")){
                Intent intent = new Intent(mContext, WaimaiPrintSettingItemActivity.class);
                intent.putExtra("addOrEdit", true);
                intent.putExtra("printName", adapterList.get(position).getCustomPrintName());
                startActivity(intent);
            }
            else {
                String type = adapterList.get(position).getReceiptType();
                Intent intent = new Intent(mContext, KitchenPrintItemActivityV2.class);
                if ("1".equals(type)) {
                    intent.putExtra("KitOrTran", 1);
                } else {
                    intent.putExtra("KitOrTran", 2);
                }
                intent.putExtra("moreprint", adapterList.get(position).getIsMorePrint());
                intent.putExtra("addOrEdit", true);
                intent.putExtra("printName", adapterList.get(position).getCustomPrintName());
                startActivity(intent);
            }
            // Opening a saved printer stops any running search and resets the search view with
            // style 0.
            searchPresenter.stopSearch();
            printSetSearchView.stopSearchStyle(0);
        } else if (view.getId() == R.id.start_use) {
            // Any value other than "1" is switched to "1", so the flag always ends up either "0"
            // or "1".
            if (adapterList.get(position).getPrinterIsOpen().equals("1")) {
                adapterList.get(position).setPrinterIsOpen("0");
            } else {
                adapterList.get(position).setPrinterIsOpen("1");
            }
            try {
                // A failed update is only logged, while the grid still shows the new state.
                IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(adapterList.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.notifyItemChanged(position);
            // The "printer_init" event tells other subscribers that the printer setup changed.
            EventBus.getDefault().post("", "printer_init");
        }
    }

    @Override
    public void onRecyclerLongItemClick(int position) {
        showDialogDeletePrinter(position);
    }

    @Override
    public void resultPrintSet(List<PrintSettingInfo> list) {
    }

    @Override
    public void onFailure(String string) {
        ToastUtil.showToast(mContext, string);
    }

    private void scanBlueTooth() {
        if (mBluetoothService.isDiscovering()) {
            mBluetoothService.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    private CommonOneTextDialog deleteDialog;
    private BoxPrintPrinter deletePrinter = null;
    private int deletePosition = 0;

    /**
     * 删除打印机
     */
    private void showDialogDeletePrinter(final int position) {
        // A new dialog is built on each call; the field keeps it so deletePrinterFormDb can
        // dismiss it.
        deleteDialog = new CommonOneTextDialog(mContext);
        deleteDialog.setName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_delete));
        deleteDialog.getTv_confirm().setText(com.ixdenex.base.R.string.text_affirm);
        deleteDialog.getTv_cancel().setText(com.ixdenex.base.R.string.text_cancel);
        deleteDialog.setDescribtion(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_confirm_delete));
        deleteDialog.setmTvConfirmOnClickListener(new CommonOneTextDialog.TvConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                // The item is read from the adapter when the user confirms, using the position
                // captured when the dialog opened.
                deletePrinter = adapter.getItem(position);
                deletePosition = position;
                deletePrinterFormDb();
                // The remote delete runs only when the printer has a non-empty guid and BaseApp's
                // isVice flag is false.
                if(!DataUtil.isEmpty(deletePrinter.getGuid())&&!BaseApp.getInstance().isVice){
                    MainActivity.printerClientPresenter.deletePrinter(deletePrinter.getGuid());
                }
            }
        });
        deleteDialog.show();
    }

    private void deletePrinterFormDb(){
        // The printer row and its print config, looked up by custom print name, are deleted before
        // the list changes, and "printer_init" is posted right after.
        if (deletePrinter != null) {
            try {
                IManager.ManagerFactory.getService(PrinterBiz.class).deletePrinter(deletePrinter);
                IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteBoxPrintConfig(deletePrinter.getCustomPrintName());
                EventBus.getDefault().post("", "printer_init");
                // 刷新列表
                if (deletePosition < adapterList.size()) {
                    adapterList.remove(deletePosition);
                }
                adapter.replaceData(adapterList);
                print_setting_numtv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_in_use,
                        adapterList.size()));
                if (adapterList.size() == 0) {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Whether or not deletion succeeded, edit mode is turned off and the dialog closes.
        adapter.setEdit(false);
        deleteDialog.dismiss();
    }

    @Override
    public void isSearch(boolean isCheck) {
        // 蓝牙搜索
        if (isCheck) {
            // 实现搜索机制
            searchPresenter.autoSearch(0);
            // 检测蓝牙状态
            if (mBluetoothService.isAvailable() && bluetoothAdapter != null) {
                if (mBluetoothService.isBTopen()) {
                    scanBlueTooth();
                } else {
                    // 启动蓝牙
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 34);
                }
            }
        } else {
            mBluetoothService.cancelDiscovery();
            searchPresenter.stopSearch();
        }
    }

    @Override
    public void printAddType(int type) {
        // -1 opens the type chooser, 0 and 2 open the add screen with printType 1 and 2, and 1
        // starts the presenter's USB search with 1; other values do nothing.
        switch (type) {
            case -1:
                // 添加
                printSettingSelectDialog.showSelectePrintType();
                break;
            case 0:
                addPrint(1);
                break;
            case 1:// 搜索USB打印机
                searchPresenter.autoSearchUSB(1);
                break;
            case 2:
                addPrint(2);
                break;
        }
    }

    @Override
    public void resultPrintType(int printType) {
        // Values outside 0–3 do nothing, which keeps startIntent within the bounds of mClass.
        switch (printType) {
            case 0:
                // 客单打印机
                startIntent(0);
                break;
            case 1:
                // 厨房打印机
                startIntent(1);
                break;
            case 2:
                // 传菜机
                startIntent(2);
                break;
            case 3:
                // 外卖小票机
                startIntent(3);
                break;
        }
    }

    private void startIntent(int type) {
        // type must be 0–3 or indexing mClass throws.
        Intent intent = new Intent(mContext, mClass[type]);
        // 根据不同的打印机类型进入到不同的页面
        intent.putExtra("KitOrTran", type);
        intent.putExtra("PrintSettingInfo", info);
        startActivity(intent);
    }



    @Override
    public void onPrintSetSearchItemClick(PrintSettingInfo printSettingInfo) {
        this.info = printSettingInfo;
        // A found printer whose getPrinter value contains "TS" goes straight to the kitchen screen
        // as type 1; otherwise the user picks a type in the dialog.
        if (info != null && info.getPrinter().contains("TS")) {
            startIntent(1);
        } else {
            printSettingSelectDialog.showDialog();
        }
    }

    private void addPrint(int type) {
        Intent intent = new Intent(mContext, PrintAddActivity.class);
        intent.putExtra("printType", type);
        intent.putExtra("printtingType", 0);
        startActivity(intent);
    }

    /**
     * 蓝牙打印机搜索的广播
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only devices with a non-empty name are added; the discovery-finished broadcast is
            // accepted but nothing is done with it.
            String action = intent.getAction();
            // 发现设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 从intent中获取设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 过滤搜到的有名字的蓝牙设备
                if (device != null && !TextUtils.isEmpty(device.getName())) {
                    buletoothDataResult(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // 蓝牙设备搜索完成之后的广播
            }
        }

    };

    @Override
    public void onDestroy() {
        // Matches the register call in initView so this fragment stops getting tagged events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        // Nulling the presenter after detaching means a later initView call creates a new one.
        if (searchPresenter != null) {
            searchPresenter.detachViewAndModel();
            searchPresenter = null;
        }

        if (printSettingSelectDialog != null) {
            printSettingSelectDialog.hideDailog();
        }
        // Unregisters only if initPrintSearch actually registered the receiver.
        if (hasRegistReceiver) {
            getActivity().unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 34 matches the enable-Bluetooth request sent from isSearch; when the user accepts,
        // scanning starts right away.
        if (34 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 成功打开蓝牙
                onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_bluetooth_success));
                scanBlueTooth();
            } else {
                // 未打开蓝牙
                onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_bluetooth_fail));
            }
        }
    }

    @Override
    public void deleteSuccess() {
    }
}
