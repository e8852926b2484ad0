/*
 * Shows stored printers in a RecyclerView with, per row, a custom name, a connection-kind label,
 * an open/close toggle and a live connection state. replaceData resets and recomputes per-printer
 * flags that group network printers sharing one IP. bindData then calls startConnect, which picks
 * a background probe from the '~'-separated printer name: USB device scan, socket to port 9100,
 * serial port lookup or Bluetooth state read. Each probe answers through a Handler message whose
 * what is 1 for connected and -1 otherwise, and changePrintState turns that into text, colour and
 * the toggle's enabled state.
 */
package com.ixdenex.print.inner.printersetting;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android_serialport_api.SerialPortEntity;
import android_serialport_api.SerialPortFinder;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintPrinter;

import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 打印设置适配器类
 */

public class PrintSettingRecylerAdapterV2 extends BaseRecyclerAdapter<BoxPrintPrinter,PrintSettingRecylerAdapterV2.ViewHolder> {

    /**
     * Read by startConnect and refreshViews to decide whether the delete view shows; change it
     * through setEdit so the rows are notified.
     */
    public boolean isEdit = false;// 编辑状态
    /**
     * -1 matches no row, so refreshViews shows no delete view until a position is set; setting it
     * does not notify the adapter by itself.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Marks every row as changed, with dataLists as the payload, so each row is bound again
        // under the new edit state.
        notifyItemRangeChanged(0, getItemCount(), dataLists);
    }

    public PrintSettingRecylerAdapterV2(Context mcontext, OnRecyclerItemClickListener itemClickListener) {
        super(mcontext, itemClickListener);
    }

    /**
     * Returns null instead of throwing when position is at or past the end; a negative position
     * still reaches dataLists.get.
     */
    public BoxPrintPrinter getItem(int position) {
        if (position < dataLists.size()) {
            return dataLists.get(position);
        }
        return null;
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied
        // at this point.
        View view = inflater.inflate(R.layout.printer_setting_item_v2, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void replaceData(List<BoxPrintPrinter> datas) {
        // Cleared before adding so a null argument leaves an empty list rather than stale rows.
        dataLists.clear();
        if (datas != null) {
            dataLists.addAll(datas);
        }
        int size = datas == null ? 0 : datas.size();
        // Resets the grouping flags on every incoming printer first, so flags from an earlier call
        // cannot carry over into this one.
        for (int i = 0; i < size; i++) {
            BoxPrintPrinter printer = datas.get(i);
            printer.hasSameLanPrint = false;
            printer.firstViewPosition = 0;
            printer.hasConnected = false;
        }
        //同一个IP的网口打印机都标记出来，并记录第一个的位置，后面的打印机沿用第一个的连接状态
        for (int i = 0; i < size; i++) {
            BoxPrintPrinter printer = datas.get(i);
            String printerName = printer.getPrinterName();
            if (!TextUtils.isEmpty(printerName)) {
                String[] printNameSplit = printerName.split("~");
                if (printNameSplit.length > 2) {
                    // A printer already marked by an earlier one is not used as a head, which
                    // keeps firstViewPosition at the lowest index of its group.
                    if (!printer.hasSameLanPrint) {
                        //网口添加判断如果一个IP的网口与其他的重复了，就将第一个网口的状态与其保持一致
                        if ("LAN".equals(printNameSplit[1]) || "TSLAN".equals(printNameSplit[1])) {
                            String lanIp = printNameSplit[2];
                            //循环判断后面的状态
                            for (int j = i + 1; j < size; j++) {
                                BoxPrintPrinter printerNext = datas.get(j);
                                String printerNameNext = printerNext.getPrinterName();
                                if (!TextUtils.isEmpty(printerNameNext)) {
                                    String[] printNameSplitNext = printerNameNext.split("~");
                                    if (printNameSplitNext.length > 2 && ("LAN".equals(printNameSplitNext[1])
                                            || "TSLAN".equals(printNameSplitNext[1]))) {
                                        String lanIpNext = printNameSplitNext[2];
                                        // Both ends of a match get the head's index i; the head is
                                        // only marked when some later printer shares its IP, so a
                                        // lone LAN printer keeps hasSameLanPrint false.
                                        if (lanIp.equals(lanIpNext)) {
                                            printer.hasSameLanPrint = true;
                                            printer.firstViewPosition = i;
                                            printerNext.hasSameLanPrint = true;
                                            printerNext.firstViewPosition = i;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // One full refresh after all flags are set, so no row binds against half-computed groups.
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(ViewHolder viewHolder, BoxPrintPrinter printer, final int position) {
        final ViewHolder vh = viewHolder;
        // Each listener captures the position of this bind. Row, delete icon and toggle all report
        // the same position, so the clicked view passed along is what tells them apart.
        vh.rl_printer_itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRecyclerItemClick(position, v);
            }
        });
        vh.rl_printer_itemview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemClickListener.onRecyclerLongItemClick(position);
                // Returning true consumes the long press, so no plain click is delivered after it.
                return true;
            }
        });

        vh.rl_printer_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRecyclerItemClick(position, v);
            }
        });

        // Concatenating with an empty string turns a null custom name into the text "null" rather
        // than throwing.
        vh.tv_print_name.setText("" + printer.getCustomPrintName());
        if (!TextUtils.isEmpty(printer.getPrinterName())) {
            // These are substring tests in a fixed order: a name holding the TSLAN token shows the
            // LAN label because LAN is tested before TS, and a TSSERIAL name shows the serial
            // label for the same reason.
            if (printer.getPrinterName().contains("USB")) {
                vh.tv_printer_type.setText("USB");
            } else if (printer.getPrinterName().contains("LAN")) {
                vh.tv_printer_type.setText(com.ixdenex.base.R.string.string_print_lan);
            } else if (printer.getPrinterName().contains("SERIAL")) {
                vh.tv_printer_type.setText(com.ixdenex.base.R.string.string_print_serial);
            } else if (printer.getPrinterName().contains("BlueTooth")) {
                vh.tv_printer_type.setText(com.ixdenex.base.R.string.string_print_bluetooth);
            } else if (printer.getPrinterName().contains("TS")) {
                vh.tv_printer_type.setText("USB");
            }
        }

        // The value "1" shows the close label in one colour; any other value shows the enable
        // label in the other.
        if (printer.getPrinterIsOpen().equals("1")) {
            vh.startUse.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_close));
            vh.startUse.setTextColor(mContext.getResources().getColor(R.color.color_5f5245));
        } else {
            vh.startUse.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.setting_use));
            vh.startUse.setTextColor(mContext.getResources().getColor(R.color.color_fa6a28));
        }

        vh.startUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onRecyclerItemClick(position, view);
            }
        });

        // Each call to bindData starts a fresh probe for the row, on top of the static fields set
        // above.
        startConnect(vh.rl_printer_deleteview, vh.tv_printer_linkstate, printer, position, vh.startUse);
    }


    @Override
    protected void refreshViews(ViewHolder viewHolder, BoxPrintPrinter data, int position) {
        // The delete view shows only on the one selected row while editing, whereas startConnect
        // shows it on every row whenever isEdit is true.
        if (isEdit && selectPosition == position) {
            viewHolder.rl_printer_deleteview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rl_printer_deleteview.setVisibility(View.GONE);
        }
        // Only non-head members of a same-IP group copy the head's hasConnected here; heads and
        // ungrouped printers keep what their own probe last set.
        if (data.hasSameLanPrint && data.firstViewPosition != position) {
            // firstViewPosition is an index into dataLists computed by the last replaceData, so it
            // matches the list only as long as the list is changed through replaceData.
            if (dataLists.get(data.firstViewPosition).hasConnected) {
                viewHolder.tv_printer_linkstate.setText(com.ixdenex.base.R.string.string_print_already_connect);
                viewHolder.startUse.setEnabled(true);
                viewHolder.tv_printer_linkstate.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_7fb277));
            } else {
                viewHolder.tv_printer_linkstate.setText(com.ixdenex.base.R.string.break_print_connect);
                viewHolder.startUse.setEnabled(false);
                viewHolder.tv_printer_linkstate.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
            }
        }
    }

    protected void delete(int position) {
    }

    class ViewHolder extends BaseViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }

        @BindView(R.id.tv_print_name)
        TextView tv_print_name;
        @BindView(R.id.tv_printer_type)
        TextView tv_printer_type;
        @BindView(R.id.rl_printer_delete)
        ImageView rl_printer_delete;
        @BindView(R.id.rl_printer_itemview)
        RelativeLayout rl_printer_itemview;
        @BindView(R.id.rl_printer_deleteview)
        RelativeLayout rl_printer_deleteview;

        @BindView(R.id.tv_printer_linkstate)
        TextView tv_printer_linkstate;
        @BindView(R.id.start_use)
        TextView startUse;
    }

    private void startConnect(RelativeLayout rl_edit_view, TextView tv_conn, BoxPrintPrinter boxPrinterBean, final int positon, TextView startUse) {
        if (isEdit) {
            rl_edit_view.setVisibility(View.VISIBLE);
        } else {
            rl_edit_view.setVisibility(View.GONE);
        }
        String printer_name = boxPrinterBean.getPrinterName();
        if (!TextUtils.isEmpty(printer_name)) {
            String[] printNameSplit = printer_name.split("~");
            // USB and TS names hand the first token to UsbState, which reads the device ids out of
            // it.
            if ("USB".equals(printNameSplit[1]) || "TS".equals(printNameSplit[1])) {
                ThreadPoolProxy.getThreadPollProxy().execute(new UsbState(tv_conn, printNameSplit[0], startUse));
            } else if ("LAN".equals(printNameSplit[1]) || "TSLAN".equals(printNameSplit[1])) {
                if (printNameSplit.length > 2) {
                    // Only a group head, or a LAN printer with no same-IP partner, opens a socket;
                    // followers take the head's current hasConnected at once and pick up later
                    // changes when the head's probe notifies the adapter.
                    if (!boxPrinterBean.hasSameLanPrint || boxPrinterBean.firstViewPosition == positon)
                        ThreadPoolProxy.getThreadPollProxy().execute(new LanConn(tv_conn, printNameSplit[2], boxPrinterBean, startUse));
                    else {
                        if (dataLists.get(boxPrinterBean.firstViewPosition).hasConnected) {
                            startUse.setEnabled(true);
                            tv_conn.setText(com.ixdenex.base.R.string.string_print_already_connect);
                            tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_7fb277));
                        } else {
                            startUse.setEnabled(false);
                            tv_conn.setText(com.ixdenex.base.R.string.break_print_connect);
                            tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
                        }
                    }
                }
            } else if ("SERIAL".equals(printNameSplit[1]) || "TSSERIAL".equals(printNameSplit[1])) {
                ThreadPoolProxy.getThreadPollProxy().execute(new SerialConn(tv_conn, printNameSplit[0], startUse));
            } else {
                // Any other token is treated as Bluetooth when a third token exists; with fewer
                // tokens no probe starts and tv_conn is left as it was.
                if (printNameSplit.length > 2) {
                    ThreadPoolProxy.getThreadPollProxy().execute(new BluetoothConn(tv_conn, printNameSplit[2]));
                }
            }
        }
    }


    /**
     * Shows disconnected from the constructor, then checks PrintServer.blueToothState on the main
     * thread: a stored value of 3 for the third name token counts as connected, and any other
     * value or a missing entry as disconnected. Unlike the other probes it enables or disables the
     * state label itself and leaves the toggle alone.
     */
    class BluetoothConn extends ThreadPoolRunnable {
        TextView tv_conn;
        String print_url;

        BluetoothConn(TextView tv_conn, String print_url) {
            this.tv_conn = tv_conn;
            this.print_url = print_url;
            tv_conn.setText(com.ixdenex.base.R.string.break_print_connect);
            tv_conn.setEnabled(false);
            tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
        }

        @Override
        public void runOnThreadPool() {
            // The pool thread does no work itself; it only posts an empty message so the map
            // lookup runs in the handler on the main looper.
            Message msg = new Message();
            hander.sendMessage(msg);
        }

        /**
         * Bound explicitly to the main looper, whereas the other probes' handlers take the looper
         * of the thread that constructs them.
         */
        Handler hander = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An absent key returns null and falls to the disconnected branch before the
                // comparison with 3 would unbox it.
                if (PrintServer.blueToothState.get(print_url) != null && 3 == PrintServer.blueToothState.get(print_url)) {
                    tv_conn.setText(com.ixdenex.base.R.string.string_print_already_connect);
                    tv_conn.setEnabled(true);
                    tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_7fb277));
                } else {
                    tv_conn.setText(com.ixdenex.base.R.string.break_print_connect);
                    tv_conn.setEnabled(false);
                    tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
                }
            }
        };
    }

    /**
     * Probes a network printer by opening a TCP connection to port 9100 on the IP token. It stores
     * the outcome on the shared BoxPrintPrinter so same-IP followers can mirror it.
     */
    class LanConn extends ThreadPoolRunnable {
        TextView tv_conn;
        BoxPrintPrinter printer;
        String print_ip;
        TextView tv_use;
        int retryCount = 0;

        LanConn(TextView tv_conn, String print_ip, BoxPrintPrinter printer, TextView tvuse) {
            this.tv_conn = tv_conn;
            this.printer = printer;
            this.print_ip = print_ip;
            this.tv_use = tvuse;
            // The toggle stays disabled until the probe reports success.
            tvuse.setEnabled(false);
            tv_conn.setText(com.ixdenex.base.R.string.break_print_connect);
            tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
        }

        @Override
        public void runOnThreadPool() {
            try {
                // The Socket constructor blocks until it connects or throws, so a returned socket
                // already counts as reachable; it is closed at once because only reachability is
                // used.
                Socket socket = new Socket(print_ip, 9100);
                if (socket.isConnected()) {
                    socket.close();
                    sendConnectState(hander, true);
                } else {
                    sendConnectState(hander, false);
                }
            } catch (Exception e) {
                // A retry happens only when the message mentions a refused connection and
                // retryCount is already above 1; it then waits two seconds, counts the attempt and
                // re-enters run() on the current thread. Every other failure reports disconnected.
                if (e.getMessage().contains("Connection refused") && retryCount > 1) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    //Connection refused  拒绝连接的问题要重新连接
                    retryCount++;
                    run();
                } else {
                    sendConnectState(hander, false);
                }
            }
        }

        /**
         * The no-argument Handler attaches to the looper of the thread that creates this LanConn,
         * which is the thread that ran bindData.
         */
        Handler hander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                changePrintState(tv_conn, msg, tv_use);
                // A what of 1 sets hasConnected and -1 clears it; the whole list is then notified
                // so rows copying this printer's flag are bound again with it.
                printer.hasConnected = msg.what == 1;
                notifyItemRangeChanged(0, getItemCount(), dataLists);
            }
        };
    }

    /**
     * Reports connected when the first name token equals the port of any entry SerialPortFinder
     * lists; no match or a lookup failure reports disconnected.
     */
    class SerialConn extends ThreadPoolRunnable {
        TextView tv_conn;
        String print_name;
        TextView tv_use;

        SerialConn(TextView tv_conn, String print_name, TextView startUse) {
            this.tv_conn = tv_conn;
            this.tv_use = startUse;
            this.print_name = print_name;
            tv_conn.setText(com.ixdenex.base.R.string.break_print_connect);
            tv_use.setEnabled(false);
            tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
        }

        @Override
        public void runOnThreadPool() {
            try {
                SerialPortFinder serialPortFinder = new SerialPortFinder();
                List<SerialPortEntity> allDevicesAndPath = serialPortFinder.getAllDevicesAndPath();
                boolean hasNotPrint = true;
                for (SerialPortEntity serialPortEntity : allDevicesAndPath) {
                    String port = serialPortEntity.getPort();
                    // Returns on the first match, so at most one message is sent per probe.
                    if (port.equals(print_name)) {
                        hasNotPrint = false;
                        sendConnectState(hander, true);
                        return;
                    }
                }
                if (hasNotPrint) {
                    sendConnectState(hander, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                sendConnectState(hander, false);
            }

        }

        Handler hander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                changePrintState(tv_conn, msg, tv_use);
            }
        };
    }

    /**
     * Expects the first name token in the form x_product_vendor: splitting X_1234_5678 on '_'
     * gives productId 1234 and vendorId 5678. A missing part or a non-number throws and is
     * reported as disconnected.
     */
    class UsbState extends ThreadPoolRunnable {
        TextView tv_conn;
        String print_name;
        TextView tvUse;

        public UsbState(TextView tv_conn, String print_name, TextView tvUse) {
            this.tv_conn = tv_conn;
            this.print_name = print_name;
            this.tvUse = tvUse;
            tv_conn.setText(com.ixdenex.base.R.string.break_print_connect);
            tvUse.setEnabled(false);
            tv_conn.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
        }

        @Override
        public void runOnThreadPool() {
            try {
                String[] split = print_name.split("_");
                int productId = Integer.valueOf(split[1]);
                int vendorId = Integer.valueOf(split[2]);
                boolean enumerateDevice = enumerateDevice(vendorId, productId);
                sendConnectState(hander, enumerateDevice);
            } catch (Exception e) {
                e.printStackTrace();
                sendConnectState(hander, false);
            }
        }

        Handler hander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                changePrintState(tv_conn, msg, tvUse);
            }
        };
    }

    /**
     * 发送连接连接状态
     */
    private void sendConnectState(Handler handler, boolean isConn) {
        // Message.obtain takes a pooled message; 1 means connected and -1 not, and
        // changePrintState treats any value other than 1 as disconnected.
        Message msg = Message.obtain();
        if (isConn) {
            msg.what = 1;
        } else {
            msg.what = -1;
        }
        handler.sendMessage(msg);
    }

    /**
     * 设置开启/关闭按钮的样式
     */
    private void setPrintLink(String isLink, TextView textView) {
        // Only the exact string "true" selects the close label with ff0000 text; null or any other
        // string selects the open label on the btn_red background.
        if ("true".equals(isLink)) {
            textView.setText(com.ixdenex.base.R.string.text_close);
            textView.setBackgroundResource(com.ixdenex.base.R.drawable.more_pay_bg_selector_p_print);
            textView.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ff0000));
        } else {
            textView.setText(com.ixdenex.base.R.string.text_open);
            textView.setBackgroundResource(com.ixdenex.base.R.drawable.btn_red);
            textView.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ffffff));
        }
    }

    /**
     * 改变打印机连接状态标志
     */
    private void changePrintState(TextView textView, Message msg, TextView tvUse) {
        // The toggle's enabled state follows the probe result, and a disabled view does not
        // deliver its click listener, so the toggle only responds while connected.
        if (msg.what == 1) {
            tvUse.setEnabled(true);
            textView.setText(com.ixdenex.base.R.string.string_print_already_connect);
            textView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_7fb277));
        } else {
            tvUse.setEnabled(false);
            textView.setText(com.ixdenex.base.R.string.break_print_connect);
            textView.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
        }
    }

    /**
     * Scans the attached USB devices in turn and returns true on the first one whose vendor and
     * product ids both match; an empty device list returns false.
     */
    boolean enumerateDevice(int vendorId, int productId) {
        boolean hasDevice = false;
        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (!deviceList.isEmpty()) {
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                int vendor_id = device.getVendorId();
                int product_id = device.getProductId();
                if (vendor_id == vendorId && product_id == productId) {
                    hasDevice = true;
                    break;
                }

            }
        }
        return hasDevice;
    }
}
