/*
 * Shows one print task's error text and a rendered image of its print content in a fixed-size
 * dialog fragment. The caller must pass the task through printTask before the view is created,
 * since onCreateView and initData both read it. initData gets the printer's paper width on an io
 * thread, parses the task's JSON data source into PrintContent and formats its lines. On the main
 * thread it then draws them with MyCanvas into a bitmap that becomes the background of the preview
 * ImageView. paperWidth carries the width from the background step to the drawing step.
 */
package com.ixdenex.message;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class DialogPrintDetail2 extends BaseDialogFragment {

    @BindView(com.ixdenex.tablet.R.id.tv_print_error_msg)
    TextView tvErrorMsg;
    /**
     * An ImageView whose background receives the rendered print bitmap.
     */
    @BindView(com.ixdenex.tablet.R.id.rv_print_detail)
    ImageView rv_print_detail;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.sv_content)
    NestedScrollView sv_content;

    private BoxPrintTask task;
    /**
     * Starts at 80 and is overwritten from the printer record before onNext runs; only the value
     * 57 changes the drawing width.
     */
    int paperWidth = 80;

    public static DialogPrintDetail2 newInstance() {
        DialogPrintDetail2 fragment = new DialogPrintDetail2();
        return fragment;
    }

    public void printTask(BoxPrintTask task) {
        this.task = task;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_print_detail2, container, false);
        ButterKnife.bind(this, view);

        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_details));
        if (task != null) {
            String errorTitle = BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_error_msg);
            String no_error = BaseApp.getInstance().getString(com.ixdenex.base.R.string.text_error_msg_default);
            String msg = task.getErrorInfo();
            // A null error info falls back to the default error message.
            if(msg == null){
                msg = no_error;
            }
            msg = "<font color=\"#332410\">" + errorTitle + "</font><font color=\"#f48512\">" + msg + "</font>";
            tvErrorMsg.setText(Html.fromHtml(msg));
        }

        initData();
        return view;
    }

    private void initData() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Emits the paper width text once; exceptions thrown here or in the maps reach
                // onError, which only prints them, so the preview gets no bitmap.
                subscriber.onNext(IManager.ManagerFactory.getService(BoxPrintPrinterBiz.class).findPrinterByName(task.getCustomPrinterName()).getPaperWidth());
            }
        }).map(new Func1<String, List<TextPrintFormat>>() {
                    @Override
                    public List<TextPrintFormat> call(String string) {
                        PrintContent printContent = JSON.parseObject(task.getDataSource(), new TypeReference<PrintContent>() {
                        });
                        // Integer.valueOf turns the width text into an int, so "57" gives 57;
                        // non-integer text throws and ends in onError.
                        paperWidth = Integer.valueOf(string);
                        List<String> printFormarts = printContent.getNewPrintFormatList();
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
                        MyCanvas mc = new MyCanvas(getContext());
                        // The width passed to initData is size1 times 32 when the paper width is
                        // 57, or times 48 for any other width, then halved with integer division.
                        // With size1 at 20 that gives 20 * 32 / 2 = 320, or 20 * 48 / 2 = 480 for
                        // the default 80.
                        mc.initData(txpflist, mc.size1 * (paperWidth == 57 ? 32 : 48) / 2);
                        Bitmap bitmap = mc.createPrintView();
                        // A null bitmap leaves the ImageView as it was.
                        if(bitmap != null){
                            rv_print_detail.setBackground(new BitmapDrawable(bitmap));
                            rv_print_detail.setFocusable(false);
                        }
                    }
                });
    }

    /**
     * Bound to the close icon; the switch matches the id of the clicked view that the binder
     * passes in.
     */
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
        // Sizes the dialog window from dimension resources on each resume, truncated to whole
        // pixels by getDimensionPixelOffset, before calling super.
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1200);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

}
