/*
 * Shows a popup for entering either a single-item remark or a whole-order remark, starting from
 * the two remark strings passed to newInstance. updateView reads those arguments and picks the
 * item tab when an item remark exists, otherwise the order tab. It then loads property tags
 * through a background query. switchRemarkType alone sets remarkType, tab colors, underline and
 * tag-list visibility and the edit text, so startup and tab clicks share it. Tapping a tag appends
 * its name and a semicolon to the typed text, and confirm hands the trimmed text plus the current
 * remarkType to the ISaveRemark callback before dismissing.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.dish.inner.adapter.RemarkPropertyAdapter;
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;
import com.ixdenex.kotlin.framework.OnItemClickListener;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsPropEty;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.functions.Func1;

/**
 * 功能说明:点菜-整单备注/单品备注
 */
public class RemarkPopupView extends DishOperatePopFragment implements View.OnClickListener {
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(com.ixdenex.base.R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_single_remark)
    public TextView tvSingleRemark;
    @BindView(R.id.line_single)
    public View viewSingle;
    @BindView(R.id.tv_whole_remark)
    public TextView tvWholeRemark;
    @BindView(R.id.line_whole)
    public View viewWhole;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.rv_prop)
    RecyclerView rvProp;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    private RemarkPropertyAdapter remarkPropertyAdapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place on each load, so the
     * adapter reads this same instance.
     */
    private List<GoodsPropEty> propList = new ArrayList<>();

    /**
     * Both come from the arguments in updateView and are never written back from the edit text, so
     * switching tabs drops unsaved typing and shows the original value again.
     */
    private String singleRemark, orderRemark;//单品备注内容，整单备注内容
    /**
     * 0 means item remark and 1 means whole-order remark; the value goes unchanged to
     * ISaveRemark.onLoadRemark.
     */
    private int remarkType;

    /**
     * verify calls this directly, so it has to be set through setISaveRemark before the confirm
     * button is tapped.
     */
    private ISaveRemark saveRemark;

    /**
     * Stores the two remarks under the keys orderRemark and itemRemark, which updateView reads
     * back; either may be null.
     */
    public static RemarkPopupView newInstance(String orderRemark, String remark) {
        RemarkPopupView remarkPopupView = new RemarkPopupView();
        Bundle args = new Bundle();
        args.putString("orderRemark", orderRemark);
        args.putString("itemRemark", remark);
        remarkPopupView.setArguments(args);
        return remarkPopupView;
    }

    /**
     * Receives the chosen tab type (0 item, 1 whole order) and the trimmed edit text when confirm
     * is pressed.
     */
    public interface ISaveRemark {
        void onLoadRemark(int remarkType, String remarkContent);
    }

    public void setISaveRemark(ISaveRemark saveRemark) {
        this.saveRemark = saveRemark;
    }

    @Override
    public int setLayoutId() {
        return R.layout.popup_dish_remark;
    }

    @Override
    public void initEvent() {
        // Taps on the root layout reach onClick, which has no branch for its id, so they do
        // nothing.
        layoutRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSingleRemark.setOnClickListener(this);
        tvWholeRemark.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void updateView() {
        // Runs after views are bound, since switchRemarkType writes into the tab views and the
        // edit text.
        orderRemark = getArguments().getString("orderRemark");
        singleRemark = getArguments().getString("itemRemark");
        if (!TextUtils.isEmpty(singleRemark)) {
            remarkType = 0;
        }
        // For example itemRemark "no ice" selects tab 0 and fills the box with it, while null or
        // "" selects tab 1 and shows orderRemark.
        if (!TextUtils.isEmpty(singleRemark)) {
            switchRemarkType(0);
        } else {
            switchRemarkType(1);
        }
        // The tag query runs whichever tab was chosen; on the item tab the list is filled but
        // stays hidden.
        queryOtherTypeAttribute();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.ixdenex.base.R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_single_remark) {
            switchRemarkType(0);
        } else if (id == R.id.tv_whole_remark) {
            switchRemarkType(1);
        } else if (id == R.id.tv_confirm) {
            verify();
        }
    }

    private void queryOtherTypeAttribute() {
        // The map step looks up properties whose type id is OTHER_TYPE's value; onFailure is
        // empty, so a failed lookup leaves the tag list without an adapter.
        SubscriptionManager.getInstance().addSubscription(Observable.just(true).map(new Func1<Boolean, List<GoodsPropEty>>() {
            @Override
            public List<GoodsPropEty> call(Boolean aBoolean) {
                GoodsPropBiz goodsPropBiz = IManager.ManagerFactory.getService(GoodsPropBiz.class);
                return goodsPropBiz.findGoodsPropByTypeId(PropDiscountEnum.OTHER_TYPE.getValue());
            }
        }), new RxSubscriber<List<GoodsPropEty>>() {
            @Override
            protected void onSuccess(final List<GoodsPropEty> data) {
                initAdapter(data);
            }

            @Override
            protected void onFailure(String message) {
            }
        });
    }

    private void initAdapter(List<GoodsPropEty> data) {
        // Flexbox lays tags in rows from the left and wraps them onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps at most 50 recycled holders for view type 1 and 30 for view type 2.
        recycledViewPool.setMaxRecycledViews(1, 50);
        recycledViewPool.setMaxRecycledViews(2, 30);
        rvProp.setRecycledViewPool(recycledViewPool);
        rvProp.setLayoutManager(flexboxLayoutManager);
        propList.clear();
        propList.addAll(data);
        remarkPropertyAdapter = new RemarkPropertyAdapter(getContext(), propList, new OnItemClickListener() {
            @Override
            public void onItemClick(@Nullable Object item, int position) {
                GoodsPropEty propEty = (GoodsPropEty) item;
                // Existing text is trimmed before appending, so "spicy " plus tag "less salt"
                // becomes "spicyless salt;".
                String content = etContent.getText().toString().trim();
                etContent.setText(content + propEty.getName() + ";");
            }
        });
        rvProp.setAdapter(remarkPropertyAdapter);
    }

    private void switchRemarkType(int type) {
        remarkType = type;
        if (type == 0) {//单品备注
            tvSingleRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            tvWholeRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            viewSingle.setVisibility(View.VISIBLE);
            viewWhole.setVisibility(View.INVISIBLE);
            rvProp.setVisibility(View.GONE);
            // isEmpty covers both null and "", so the box is cleared rather than fed a null
            // remark.
            if (TextUtils.isEmpty(singleRemark)) {
                etContent.setText("");
            } else {
                etContent.setText(singleRemark);
            }
        } else {
            tvSingleRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            tvWholeRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            viewSingle.setVisibility(View.INVISIBLE);
            viewWhole.setVisibility(View.VISIBLE);
            // Only the whole-order tab shows the tag list.
            rvProp.setVisibility(View.VISIBLE);
            etContent.setText(orderRemark);
        }
    }

    private void verify() {
        // The trimmed text may be empty; an empty string is still passed to the callback.
        String s = etContent.getText().toString().trim();

        saveRemark.onLoadRemark(remarkType, s);
        dismiss();
    }
}
