/*
 * A dialog fragment that lists the goods handed to `newInstance` and cannot be cancelled.
 * `newInstance` serialises the goods to JSON in the arguments. `onCreateView` inflates the layout,
 * wires the close and confirm views, then parses the JSON back and turns each good into an `Item`
 * for a `KdsNoticeAdapter`. Both the close icon and the confirm button call `dismissDialog`.
 */
package com.ixdenex.kds.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlarix.remote.kds.main.PushOrderRequestModel;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kds.KDSModelHelper;
import com.ixdenex.kds.view.adapter.KdsNoticeAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 后厨通知
 */
public class KdsNoticeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Root view from `onCreateView`; the init methods look up their children from it, so it must
     * be set first.
     */
    private View view;
    private ImageView ivClose;
    private TextView tvTitle;
    private RecyclerView recycler_view;
    private TextView btnISee;//我知道了

    public static KdsNoticeDialog newInstance(List<PushOrderRequestModel.Good> goods) {
        KdsNoticeDialog kdsNoticeDialog = new KdsNoticeDialog();
        Bundle bundle = new Bundle();
        // Not cancellable: back and outside touches are ignored, so only the two buttons close the
        // dialog.
        kdsNoticeDialog.setCancelable(false);
        // Stored as a JSON string because fragment arguments must fit in a `Bundle`; the arguments
        // are kept when the fragment is recreated.
        bundle.putString("content", JSON.toJSONString(goods));
        kdsNoticeDialog.setArguments(bundle);
        return kdsNoticeDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_kds_notice, container);
        // This order is required: `initView` fills the fields that `initEvent` and `updateView`
        // use.
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        btnISee = (TextView) view.findViewById(R.id.btn_confirm);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnISee.setOnClickListener(this);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.kds_text_notice_hint));
    }

    private void updateView() {
        // Reads the JSON written by `newInstance`; an empty list gives an empty adapter.
        String content = getArguments().getString("content");
        List<PushOrderRequestModel.Good> goods = JSON.parseArray(content, PushOrderRequestModel.Good.class);
        KdsNoticeAdapter kdsNoticeAdapter = new KdsNoticeAdapter();
        List<Item> itemList = new ArrayList<>();
        for (PushOrderRequestModel.Good good : goods) {
            // Each good is mapped one-to-one to an `Item`, and the order is kept.
            Item item = KDSModelHelper.good2Item(good);
            itemList.add(item);
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setAdapter(kdsNoticeAdapter);
        // The layout manager and adapter are attached before the data is supplied, and
        // `replaseData` then triggers the redraw.
        kdsNoticeAdapter.replaseData(itemList);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, and both ids lead to the same dismissal.
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            dismissDialog();
        } else if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        }
    }
}
