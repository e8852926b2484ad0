/*
 * Shows a three-column grid of receipt templates, lets the user mark which ones to print, and
 * writes those choices back. onCreateView binds the views, sets the title and attaches the
 * adapter. updateView then starts a background query whose result fills modeList on the main
 * thread. Item taps and the select-all checkbox or label change each template's isNeedPrint flag
 * in modeList, redraw the grid, and keep the checkbox in step with whether any flag is 0. The
 * confirm button saves every flag on an io thread, then dismisses the dialog, shows a toast and
 * calls the registered ReceiptGvBeanListener.
 */
package com.ixdenex.print.inner.printersetting.clientprintsetting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PrintTicketTypeSelectDialog extends BaseDialogFragment {
    @BindView(R.id.rv_select_print_ticket_type)
    RecyclerView rv_select_print_ticket_type;
    @BindView(R.id.cb_all_select)
    CheckBox cb_all_select;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_admit)
    Button btn_admit;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    private View view;
    private SelectPrintTicketTypeAdapter selectPrintTicketTypeAdapter;
    /**
     * Backing rows for the grid. It starts empty, so the grid stays blank until queryPrintMould
     * returns a non-empty result. The query fills it in place with clear and addAll rather than
     * reassigning it.
     */
    private List<ReceiptTemplateEty> modeList = new ArrayList<>();

    /**
     * Used only on the save success path, where onCompleted calls it directly. It must therefore
     * be set through settingReceiptGvBeanListener before the user confirms.
     */
    private ReceiptGvBeanListener listener;

    public static PrintTicketTypeSelectDialog newInstance() {

        return new PrintTicketTypeSelectDialog();
    }

    public void settingReceiptGvBeanListener(ReceiptGvBeanListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_print_ticket, container);
        // Binding must happen before initView and updateView, because both of them read the
        // annotated view fields.
        ButterKnife.bind(this, view);
        initView();
        updateView();
        return view;
    }

    @Override
    public void onResume() {
        // Fixes the window size from the x1300 and x1000 dimension resources each time the dialog
        // resumes, before the superclass call.
        int dialogWidth = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1300);
        int dialogHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1000);
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        super.onResume();
    }

    private void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_select_print_client_type));
    }

    private void updateView() {
        // The adapter is given the modeList field. Only the single-tap callback is acted on, and
        // it routes the tapped position to clickItem.
        selectPrintTicketTypeAdapter = new SelectPrintTicketTypeAdapter(getContext(), modeList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                clickItem(position);
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int position, View view) {

            }
        });
        // Three columns, so seven templates, for example, lay out as rows of 3, 3 and 1.
        rv_select_print_ticket_type.setLayoutManager(new GridLayoutManager(getContext(),3));
        rv_select_print_ticket_type.setAdapter(selectPrintTicketTypeAdapter);
        // The query starts only after the adapter is attached, so its main-thread result has an
        // adapter to notify.
        queryPrintMould();
    }

    @OnClick({R.id.cb_all_select, R.id.tv_all_select, R.id.btn_cancel, R.id.btn_admit, com.ixdenex.base.R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_all_select:
            case R.id.tv_all_select:
                // A tap on the label flips the checkbox here, as a tap on the box already flipped
                // it, so both behave the same; the new state then drives every template's flag.
                if (view.getId() == R.id.tv_all_select) {
                    cb_all_select.setChecked(!cb_all_select.isChecked());
                }
                // Checked sets every flag to 1 and unchecked sets every flag to 0. On an empty
                // modeList the loops do nothing and only the redraw happens.
                if (cb_all_select.isChecked()) {
                    for (ReceiptTemplateEty ety : modeList) {
                        ety.setIsNeedPrint(1);
                    }
                } else {
                    for (ReceiptTemplateEty ety : modeList) {
                        ety.setIsNeedPrint(0);
                    }
                }
                selectPrintTicketTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_cancel:
            case com.ixdenex.base.R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_admit:
                // Saves the current flags. The dialog stays open until the save completes.
                savePrintMould(modeList);
                break;
        }
    }

    /**
     * 查询小票模板
     */
    private void queryPrintMould() {
        Observable.create(new Observable.OnSubscribe<List<ReceiptTemplateEty>>() {
            @Override
            public void call(Subscriber<? super List<ReceiptTemplateEty>> subscriber) {
                // Runs on an io thread because of the subscribeOn below. The fixed arguments 1 and
                // 58 decide which templates are listed.
                List<ReceiptTemplateEty> modeList = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).findReceiptTemplateEtiesByReceiptTypeAndPaperWidth(1, 58);
                subscriber.onNext(modeList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                .subscribe(new Action1<List<ReceiptTemplateEty>>() {
                    @Override
                    public void call(List<ReceiptTemplateEty> modeList) {
                        // A null or empty result leaves the current list, grid and checkbox
                        // untouched. Otherwise the contents are replaced, the grid is redrawn and
                        // the checkbox is recomputed from the new flags.
                        if (modeList != null && modeList.size() > 0) {
                            PrintTicketTypeSelectDialog.this.modeList.clear();
                            PrintTicketTypeSelectDialog.this.modeList.addAll(modeList);
                            selectPrintTicketTypeAdapter.notifyDataSetChanged();
                            isAllSelect();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, and the grid keeps whatever it showed before.
                        NorlaRixLogger.getLogger().logCatch(throwable, throwable.toString());
                    }
                });
    }

    /**
     * 保存小票打印设置
     */
    private void savePrintMould(final List<ReceiptTemplateEty> payModeBeanList
                                ) {
        // With nothing to save, the method returns at once and the dialog is not dismissed.
        if (payModeBeanList == null || payModeBeanList.size() == 0) {
            return;
        }

        Observable.create(new Observable.OnSubscribe<Boolean>() {
        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            for (int i = 0; i < payModeBeanList.size() ; i++) {
                ReceiptTemplateEty ety = payModeBeanList.get(i);
                // Each template is updated by its receipt_name with its current flag: one call per
                // entry, in list order.
                IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).updateReceiptTemplateEtyByName( ety.getReceipt_name(), ety.getIsNeedPrint());
            }
            // Only completion is signalled and no value is emitted, so all success handling lives
            // in onCompleted.
            subscriber.onCompleted();
        }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                // Runs on the main thread, after every update call has returned without throwing.
                dismissDialog();
                ToastUtil.showShort(BaseApp.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
                listener.setSelectValue();
            }
            @Override
            public void onError(Throwable throwable) {

            }
            @Override
            public void onNext(Boolean b) {

            }

        });
    }

    /**
     * 切换选中
     */
    private void clickItem(final int position) {
        ReceiptTemplateEty ety = this.modeList.get(position);
        // Toggles the flag: 1 becomes 0 and any other value becomes 1. The grid and the select-all
        // checkbox are then refreshed.
        ety.setIsNeedPrint(ety.getIsNeedPrint() == 1 ? 0 : 1);
        selectPrintTicketTypeAdapter.notifyDataSetChanged();

        isAllSelect();
    }

    /**
     * Checks the select-all box only when no template has flag 0. For flags 1, 0, 1 it unchecks;
     * after the middle one is tapped, the flags are 1, 1, 1 and it checks. An empty list leaves
     * the box checked.
     */
    private void isAllSelect() {
        boolean isAllSelect = true;
        for (ReceiptTemplateEty ety : this.modeList) {
            if (ety.getIsNeedPrint() == 0) {
                isAllSelect = false;
                break;
            }
        }
        cb_all_select.setChecked(isAllSelect);

    }

    /**
     * Callback for the host, fired once after a successful save.
     */
    public interface ReceiptGvBeanListener {
        void setSelectValue();
    }
}
