/*
 * Shows one print task's error text and a line-by-line preview of its print content in a
 * fixed-size dialog fragment. The caller must pass the task through printTask before the view is
 * created, because onCreateView reads it for the error header and initData reads it for the
 * preview. initData looks up the task's printer to get its paper width, parses the task's JSON
 * data source into PrintContent, formats the lines for that width and hands them to a RecyclerView
 * adapter. The paperWidth field carries the width from the background step to the main-thread
 * step.
 */
package com.ixdenex.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.norlarix.print.format.TextPrintFormat;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxPrintPrinterBiz;
import com.ixdenex.print.inner.PrintContent;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintTask;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DialogPrintDetail extends BaseDialogFragment {

    @BindView(com.ixdenex.tablet.R.id.tv_print_error_msg)
    TextView tvErrorMsg;
    @BindView(com.ixdenex.tablet.R.id.rv_print_detail)
    RecyclerView rv_print_detail;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    private BoxPrintTask task;
    /**
     * Defaults to 80 and is replaced by the printer's width in the first map; onNext reads it
     * afterward, so the adapter sees the parsed width.
     */
    int paperWidth = 80;

    public static DialogPrintDetail newInstance() {
        DialogPrintDetail fragment = new DialogPrintDetail();
        return fragment;
    }

    public void printTask(BoxPrintTask task) {
        this.task = task;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_print_detail, container, false);
        ButterKnife.bind(this, view);

        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_details));
        if (task != null) {
            String errorTitle = BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_error_msg);
            String no_error = BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_error_msg_default);
            String msg = task.getErrorInfo();
            // A null error info falls back to the default message text.
            if(msg == null){
                msg = no_error;
            }
            // The label and the message get two different font colors; Html.fromHtml turns the
            // tags into styled spans for the TextView.
            msg = "<font color=\"#332410\">" + errorTitle + "</font><font color=\"#f48512\">" + msg + "</font>";
            tvErrorMsg.setText(Html.fromHtml(msg));
        }
        initData();
        return view;
    }

    private void initData() {

        // The lookup and the parsing run on Schedulers.io() and the result arrives on the main
        // thread, so only onNext touches views.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits the printer's paper width string once; an exception thrown here or in the
                // maps reaches onError, which only prints the stack trace and leaves the
                // RecyclerView without an adapter.
                subscriber.onNext(IManager.ManagerFactory.getService(BoxPrintPrinterBiz.class).findPrinterByName(task.getCustomPrinterName()).getPaperWidth());
            }
        }).map(new Func1<String, List<TextPrintFormat>>() {
                    @Override
                    public List<TextPrintFormat> call(String string) {
                        PrintContent printContent = JSON.parseObject(task.getDataSource(), new TypeReference<PrintContent>() {
                        });
                        // Integer.valueOf parses the width text, so "80" gives 80; text that is
                        // not a plain integer throws NumberFormatException and ends in onError.
                        paperWidth = Integer.valueOf(string);
                        List<String> printFormarts = printContent.getNewPrintFormatList();
                        // The formatter receives the width so that lines are laid out for that
                        // paper size.
                        ParsePrintFormartUtil printFormartUtil = new ParsePrintFormartUtil(paperWidth);
                        List<TextPrintFormat> list = printFormartUtil.printformat(printFormarts);
                        return list;
                    }
                })
                .map(new Func1<List<TextPrintFormat>, List<TextPrintFormat>>() {
                    @Override
                    public List<TextPrintFormat> call(List<TextPrintFormat> txpflist) {
                        return txpflist;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<TextPrintFormat>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<TextPrintFormat> txpflist) {
                        // Each emission builds a fresh adapter and layout manager; setData
                        // receives the width together with the lines.
                        PrintFormartListAdapter adapter = new PrintFormartListAdapter(getContext());
                        rv_print_detail.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_print_detail.setAdapter(adapter);
                        adapter.setData(txpflist, paperWidth);
                    }
                });
    }

    @OnClick(com.ixdenex.base.R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        // The pixel sizes come from dimension resources, truncated to whole pixels by
        // getDimensionPixelOffset, and are applied to the dialog window on every resume before
        // super runs.
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1200);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

}
