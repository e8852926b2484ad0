/*
 * Shows one of four kinds of message list in a RecyclerView at a time: print-failure tasks,
 * reservation messages, system notices or refund messages. Each setter stores its list, records
 * the active kind in the single viewType field and calls notifyDataSetChanged, so every row
 * reports the same view type and getItemCount reads only the active list. onCreateViewHolder
 * inflates the layout for that kind, and onBindViewHolder picks the fill-in code by the holder's
 * class, wiring buttons to a MessageItemCallback that must be set before the user can tap.
 * Reservation rows also share checkedMap with callers for a delete mode with per-row check boxes
 * and select all.
 */
package com.ixdenex.message;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintTask;
import calsavel.bean.Notice;
import calsavel.bean.Order;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.RefundMessageEty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The lists start as immutable empty lists, so getItemCount returns 0 before any setter runs;
     * these three later hold the caller's list by reference.
     */
    private List<BoxPrintTask> data = Collections.emptyList();
    private List<Notice> dataSystem = Collections.emptyList();
    private List<OrderReserveTableMessage> dataReserve = Collections.emptyList();
    /**
     * Unlike the other lists, this one is owned by the adapter: setRefundData copies into it, so
     * changes to the caller's list are not seen.
     */
    private List<RefundMessageEty> refundList = new ArrayList<>();

    /**
     * The kind currently shown; getItemViewType returns it for every position, so rows of
     * different kinds are never mixed.
     */
    private int viewType = 0;
    /**
     * These values reach onCreateViewHolder as its viewType; TYPE_LIST has no data list and always
     * counts zero rows.
     */
    private final int TYPE_CHUDA = 0;
    private final int TYPE_RESERVE = 1;
    private final int TYPE_LIST = 2;
    private final int TYPE_SYSTEM = 3;
    private final int TYPE_REFUND = 4;

    /**
     * Every row click goes to this without a null check, so setCallback must run before rows can
     * be tapped.
     */
    private MessageItemCallback callback;

    public MessageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private Context mContext;
    private boolean isDeleteMode = false;
    /**
     * Check state for reservation rows, keyed by the message object, so HashMap lookups use that
     * class's equals and hashCode; messages that compare equal share one entry.
     */
    private HashMap<OrderReserveTableMessage, Boolean> checkedMap = new HashMap<>();

    /**
     * Returns the live map, so callers read and change the same checks the rows show.
     */
    public HashMap<OrderReserveTableMessage, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Rows bound later read the new map; in delete mode each bound reservation row unboxes its
     * entry, so the map needs one entry for every message in dataReserve.
     */
    public void setCheckedMap(HashMap<OrderReserveTableMessage, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    /**
     * Does not refresh; visible rows keep their old check box visibility until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public void setData(List<BoxPrintTask> data) {
        this.data = data;
        this.viewType = TYPE_CHUDA;
        notifyDataSetChanged();
    }

    public void setSystemData(List<Notice> data) {
        this.dataSystem = data;
        this.viewType = TYPE_SYSTEM;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds checkedMap with a false entry for every message, so each row starts unchecked and
     * the all-checked count in the row listener compares against this list's size.
     */
    public void setReserveData(List<OrderReserveTableMessage> data) {
        this.dataReserve = data;
        this.viewType = TYPE_RESERVE;
        checkedMap.clear();
        for (OrderReserveTableMessage table : dataReserve) {
            checkedMap.put(table, false);
        }
        notifyDataSetChanged();
    }

    /**
     * data must be non-null, since addAll on a null collection throws NullPointerException.
     */
    public void setRefundData(List<RefundMessageEty> data) {
        this.viewType = TYPE_REFUND;
        refundList.clear();
        refundList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Sets every reservation to the same check state; the refresh is posted to the calling
     * thread's Looper so it runs after the current call returns rather than inside it, which means
     * this must be called on a thread with a Looper.
     */
    public void selectAllData(boolean isSelect) {
        for (OrderReserveTableMessage table : dataReserve) {
            checkedMap.put(table, isSelect);
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setCallback(MessageItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share the active kind, so RecyclerView only recycles holders of that kind.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Counts only the list of the active kind; a kind outside the five constants counts zero.
        if (viewType == TYPE_CHUDA) {
            return data.size();
        } else if (viewType == TYPE_RESERVE) {
            return dataReserve.size();
        } else if (viewType == TYPE_LIST) {
            return 0;
        } else if (viewType == TYPE_SYSTEM) {
            return dataSystem.size();
        } else if (viewType == TYPE_REFUND) {
            return refundList.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each kind inflates its own item layout, not attached to the parent, and wraps it in the
        // matching holder.
        if (viewType == TYPE_CHUDA) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_printer_error_message, parent, false);
            return new ChudaHolder(view);
        } else if (viewType == TYPE_RESERVE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_reserve_message, parent, false);
            return new ReserveHolder(view);
        } else if (viewType == TYPE_LIST) {
            return null;
        } else if (viewType == TYPE_SYSTEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);
            return new SystemHolder(view);
        } else if (TYPE_REFUND == viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund_message, parent, false);
            return new RefundHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on viewType, so each branch reads the list
        // that matches its holder.
        if (holder instanceof ChudaHolder) {
            final ChudaHolder chudaHolder = (ChudaHolder) holder;
            final BoxPrintTask boxPrintTask = data.get(position);
            // A task with no error text shows a generic printer-exception reason instead.
            if (boxPrintTask.getErrorInfo() != null) {
                chudaHolder.printerName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_reason_with_brackets, boxPrintTask.getErrorInfo()));
            } else {
                chudaHolder.printerName.setText(com.ixdenex.base.R.string.message_reason_printer_exception);
            }
            // Only a non-empty custom printer name is written into the printer type view.
            if (!TextUtils.isEmpty(boxPrintTask.getCustomPrinterName())) {
                chudaHolder.tvPrinterType.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_print_failed_with_name, boxPrintTask.getCustomPrinterName()));
            }
            chudaHolder.createTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_make_order_time_with_time, MyUtil.formatter_time.format(boxPrintTask.getCreateTime())));
            // Listeners are set on every bind so a recycled row reports the task it now shows.
            chudaHolder.ignore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onTaskIgnored(boxPrintTask);
                }
            });
            chudaHolder.sendPrinter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onTaskSendPrinter(boxPrintTask);
                }
            });

            // The order is looked up on every bind; when none is found the bind stops here, after
            // the ignore and resend listeners but before the table label and the detail button are
            // set.
            Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderById(boxPrintTask.getOrderId());
            if (order == null) {
                return;
            }
            // A row with a table number shows it under the table label; otherwise it shows the
            // order sequence number under the order label.
            if (order.getTableNum() != null) {
                chudaHolder.tableNumLable.setText(com.ixdenex.base.R.string.message_table_num_with_two_point);
                chudaHolder.tableNum.setText(String.format(order.getTableNum()));
            } else {
                chudaHolder.tableNumLable.setText(com.ixdenex.base.R.string.message_order_num);
                chudaHolder.tableNum.setText(String.format("" + order.getOrderSeq()));
            }

            // The position is stored as a tag keyed by the button's id and read back on click, so
            // the click indexes data with the position from the latest bind.
            chudaHolder.btn_detial.setTag(R.id.btn_detial, position);
            chudaHolder.btn_detial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer index = (Integer) chudaHolder.btn_detial.getTag(R.id.btn_detial);
                    callback.onClickDetail(data.get(index));
                }
            });
        } else if (holder instanceof ReserveHolder) {
            ReserveHolder reserveHolder = (ReserveHolder) holder;
            OrderReserveTableMessage table = dataReserve.get(position);
            // table is captured by the know and check box listeners below, so they act on the
            // message bound to this row.
            reserveHolder.name.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_contact_with_name, table.getContact()));
            reserveHolder.phone.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_telephone_with_num, table.getContactPhone()));
            reserveHolder.time.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_time_with_food, dateToString(table.getReserveTime()))));
            reserveHolder.num.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_pre_order_num_with_name, table.getReserveNum()));
            reserveHolder.count.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_num_have_food, String.valueOf(table.getReservePeoplenumber())));
            // A table type of 1 or 2 appends a different suffix to the type label; for any other
            // value the type text is not set here.
            if (table.getTableType().intValue() == 1) {
                reserveHolder.type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_resercve_type) + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_only_box));
            } else if (table.getTableType().intValue() == 2) {
                reserveHolder.type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_resercve_type) + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_box_first));
            }

            reserveHolder.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onReserveSend();
                }
            });
            reserveHolder.know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status change is made on the message object only; the row's buttons
                    // change once the row is bound again and reads status 6.
                    table.setStatus(6);
                    callback.onReserveKnow();
                }
            });
            // Status 6 shows the read label, hides know while keeping its space and removes send;
            // status 7 hides both buttons and removes the label; any other status shows both
            // buttons without the label.
            if (table.getStatus() == 6) {
                reserveHolder.read.setVisibility(View.VISIBLE);
                reserveHolder.know.setVisibility(View.INVISIBLE);
                reserveHolder.send.setVisibility(View.GONE);
            } else if (table.getStatus() == 7) {
                reserveHolder.read.setVisibility(View.GONE);
                reserveHolder.know.setVisibility(View.INVISIBLE);
                reserveHolder.send.setVisibility(View.INVISIBLE);
            } else {
                reserveHolder.read.setVisibility(View.GONE);
                reserveHolder.know.setVisibility(View.VISIBLE);
                reserveHolder.send.setVisibility(View.VISIBLE);
            }
            reserveHolder.checkBox.setOnCheckedChangeListener(null);
            if (isDeleteMode) {
                reserveHolder.checkBox.setVisibility(View.VISIBLE);
                // Unboxes the map entry, which setReserveData and selectAllData create for each
                // message in dataReserve.
                if (checkedMap.get(table)) {
                    reserveHolder.checkBox.setChecked(true);
                } else {
                    reserveHolder.checkBox.setChecked(false);
                }
            } else {
                reserveHolder.checkBox.setVisibility(View.GONE);
            }
            // The old listener is cleared before setChecked and the new one is set after, so the
            // setChecked calls above do not fire the listener left over from an earlier bind.
            reserveHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                    // Checking a row counts the true entries; when that equals the map size every
                    // row is checked, e.g. with three messages, checking the third after two gives
                    // 3 == 3 and onReserveAllCheck fires.
                    if (isCheck) {
                        checkedMap.put(table, true);
                        int i = 0;
                        for (Map.Entry<OrderReserveTableMessage, Boolean> entry : checkedMap.entrySet()) {
                            if (entry.getValue()) {
                                i++;
                            }
                        }
                        if (i == checkedMap.size()) {
                            callback.onReserveAllCheck();
                        }
                    } else {
                        // Unchecking always reports not-all-checked, whatever the state was
                        // before.
                        checkedMap.put(table, false);
                        callback.onReserveUnAllCheck();
                    }
                }
            });

        } else if (holder instanceof RefundHolder) {
            RefundHolder refundHolder = (RefundHolder) holder;
            RefundMessageEty ety = refundList.get(position);
            // An isRead of 0 gets the darker title and description colors; any other value shows
            // both in the same lighter color.
            if (ety.getIsRead() == 0) {
                refundHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_332410));
                refundHolder.tvDesc.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_897250));
            } else {
                refundHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
                refundHolder.tvDesc.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
            }
            int applyStatus = ety.getApplyStatus();
            // The title uses the adopt text unless applyStatus is 2, which uses the refuse text.
            String statusText = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_adopt);
            if (applyStatus == 2) {
                statusText = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_refuse);
            }
            refundHolder.tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_refund_apply, statusText));

            // The description is the order number, a fixed refund text, then a status word and a
            // closing section.
            StringBuffer sb = new StringBuffer();
            sb.append(ety.getOrderNum()).append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_order_refund_apply));
            String status = "";
            String section = "";
            // Only applyStatus 1 counts as adopted here; any other value gives the rejected word
            // followed by a full stop.
            if (applyStatus == 1) {
                status = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_adopt);
                // A payType of 1 adds a manual-refund prompt; any other pay type adds the
                // amount-returned text.
                if (ety.getPayType() == 1) {
                    section = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_manual_refund);
                } else {
                    section = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_order_pay_amount_already_return);
                }
            } else {
                status = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_rejected);
                section = "。";
            }
            StringBuffer buffer = sb.append(status).append(section);
            refundHolder.tvDesc.setText(buffer.toString());

            // Shows creation time to the second.
            refundHolder.tvTime.setText(DateUtils.formatDate(ety.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            refundHolder.tvCheckOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the order number, not the message, so the callback finds the order
                    // itself.
                    callback.onClickOrderDetail(ety.getOrderNum());
                }
            });
        } else if (holder instanceof SystemHolder) {
            SystemHolder systemHolder = (SystemHolder) holder;
            final Notice notice = dataSystem.get(position);
            String title = notice.getTitle();

            // Notices of type 10010 have their title parsed as HTML; other types set it as plain
            // text.
            if (notice.getType() == 10010) {
                systemHolder.title.setText(Html.fromHtml(title));
                systemHolder.time.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_time_to_time,
                        getDate(notice.getStart_time()), getDate(notice.getStart_time())));
            } else {
                systemHolder.title.setText(title);
                // Other types show the range from the notice's start time to its end time.
                systemHolder.time.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_time_to_time,
                        getDate(notice.getStart_time()), getDate(notice.getEnd_time())));
            }

            // The listener sits on the whole row layout, so tapping anywhere on the row opens the
            // notice.
            systemHolder.sendPrinter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSystemItemOnClick(notice);
                }
            });
        }
    }

    /**
     * Formats as yyyy-MM-dd HH:mm; for today's dates the space between date and time is replaced
     * by a colored today text, which the reserve bind renders through Html.fromHtml.
     */
    private String dateToString(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (isToday(date)) {
            return format.format(date).replace(" ", StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.message_today_text_with_color));
        } else {
            return format.format(date);
        }
    }

    /**
     * Treats start_time as epoch milliseconds and formats it in the device's default time zone as
     * yyyy-MM-dd HH:mm.
     */
    private String getDate(long start_time) {
        Date dates = new Date(start_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(dates);
    }

    /**
     * Compares year, month and day of both dates in the default time zone, ignoring the time of
     * day; adding one to both months does not change the result.
     */
    public static boolean isToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        if (year == nowYear && month == nowMonth && day == nowDay) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打印失败
     */
    class ChudaHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once in the constructor and reused on each bind.
         */
        TextView printerName;
        TextView tableNumLable;
        TextView tableNum;
        TextView createTime;
        Button ignore;
        Button sendPrinter;

        TextView tvPrinterType;

        Button btn_detial;

        ChudaHolder(View itemView) {
            super(itemView);
            printerName = (TextView) itemView.findViewById(R.id.printer_name);
            tableNumLable = (TextView) itemView.findViewById(R.id.table_num_lable);
            tableNum = (TextView) itemView.findViewById(R.id.table_num);
            createTime = (TextView) itemView.findViewById(R.id.create_time);
            ignore = (Button) itemView.findViewById(R.id.ignore);
            sendPrinter = (Button) itemView.findViewById(R.id.send_printer);
            tvPrinterType = (TextView) itemView.findViewById(R.id.printer_type);
            btn_detial = (Button) itemView.findViewById(R.id.btn_detial);
        }
    }

    /**
     * 订位
     */
    class ReserveHolder extends RecyclerView.ViewHolder {

        /**
         * send and know are the row's two action buttons; read is the label shown in their place
         * for status 6.
         */
        TextView name;
        TextView time;
        TextView phone;
        TextView num;
        TextView count;
        TextView type;

        Button send;
        Button know;

        TextView read;
        CheckBox checkBox;

        ReserveHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_reserve_name);
            time = (TextView) itemView.findViewById(R.id.tv_reserve_time);
            phone = (TextView) itemView.findViewById(R.id.tv_reserve_phone);
            num = (TextView) itemView.findViewById(R.id.tv_reserve_num);
            count = (TextView) itemView.findViewById(R.id.tv_reserve_count);
            type = (TextView) itemView.findViewById(R.id.tv_reserve_type);
            send = (Button) itemView.findViewById(R.id.bt_reserve_send);
            know = (Button) itemView.findViewById(R.id.bt_reserve_konw);
            read = (TextView) itemView.findViewById(R.id.bt_reserve_read);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_reserve_check);
        }
    }

    class SystemHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView time;
        /**
         * Holds the row's whole layout, used as the click target for the notice.
         */
        LinearLayout sendPrinter;

        SystemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_system_title);
            time = (TextView) itemView.findViewById(R.id.tv_system_time);
            sendPrinter = (LinearLayout) itemView.findViewById(R.id.ll_system_item);
        }
    }

    class RefundHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvDesc;
        TextView tvTime;
        TextView tvCheckOrder;

        public RefundHolder(View itemView) {
            super(itemView);
            // The title id comes from a different R class than the other three ids in this holder.
            tvTitle = (TextView) itemView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvCheckOrder = (TextView) itemView.findViewById(R.id.tv_check_order);
        }
    }
}
