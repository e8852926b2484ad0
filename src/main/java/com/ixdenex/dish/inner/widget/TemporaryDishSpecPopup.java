/*
 * Shows a popup grid of SizePromotion specs next to an anchor view and reports the one the user
 * taps through ISaveSpec. The constructor inflates the layout, wires clicks and creates a
 * GoodsSpecAdapter over the shared datList. setSpecList refills that list and sizes the grid to 2,
 * 3 or 4 columns. showAtBottom then measures the content and places the window above or below the
 * anchor, with an arrow pointing at it. A tap on a spec highlights it, calls the listener and
 * closes the window 100 ms later.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixdenex.base.R;
import com.ixdenex.base.common.view.MyGridView;
import com.ixdenex.dish.inner.adapter.GoodsSpecAdapter;

import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品规格
 */
public class TemporaryDishSpecPopup extends PopupWindow {

    /**
     * The same list object is handed to GoodsSpecAdapter in updateView, and setSpecList refills it
     * in place rather than replacing it.
     */
    private List<SizePromotion> datList = new ArrayList<>();
    private Context context;

    /** 窗口view */
    private View rootView;
    private RelativeLayout layoutRoot;
    private MyGridView gvSpec;
    private View topTriangle;
    private View bottomTriangle;
    /**
     * Read from dimension resources in initView and used to centre the arrow and to overlap the
     * anchor vertically.
     */
    private int triangleWidth;
    private int offSetY;

    /**
     * Widest column count of the spec grid.
     */
    private final int NUM_COLUMNS = 4;

    /**
     * Column count assumed for the grid the anchor sits in; showAtBottom uses it to tell
     * first-column and last-column anchors from the rest.
     */
    private final int ANCHOR_NUM_COLUMNS = 4;

    private GoodsSpecAdapter goodsSpecAdapter;
    private ISaveSpec saveSpec;

    /**
     * initView has to run before updateView because the adapter is attached to gvSpec, which
     * initView looks up; the adapter starts over an empty list.
     */
    public TemporaryDishSpecPopup(Context context) {
        this.context = context;
        initView();
        initEvent();
        updateView();
    }

    public void setISaveSpec(ISaveSpec saveSpec) {
        this.saveSpec = saveSpec;
    }

    /**
     * Measures the first item view from the adapter to get one cell's width, so the list must not
     * be null and the adapter must be able to build position 0.
     */
    public void setSpecList(List<SizePromotion> list) {
        datList.clear();
        datList.addAll(list);
        View temp = goodsSpecAdapter.getView(0, null, gvSpec);
        temp.measure(0, 0);
        int itemWidth = temp.getMeasuredWidth();
        int totalWidth = 0;
        int numColumns = NUM_COLUMNS;
        // Four or more specs give 4 columns; for example 5 specs make 5/4+1 = 2 rows, so the width
        // is 4 cells plus 3 gaps of the x19 dimension.
        if (list.size() / NUM_COLUMNS + 1 > 1 || list.size() % NUM_COLUMNS > 3) { //行数超过1行 或者在第二行居中情况
            totalWidth = itemWidth * NUM_COLUMNS + context.getResources().getDimensionPixelOffset(R.dimen.x19) * (NUM_COLUMNS - 1);
        } else {
            // Up to 2 specs use 2 columns and exactly 3 use 3; for example 3 specs give 3 cells
            // plus 2 gaps.
            if (list.size() % NUM_COLUMNS < 3) {
                numColumns = 2;
            } else {
                numColumns = 3;
            }
            totalWidth = itemWidth * numColumns + context.getResources().getDimensionPixelOffset(R.dimen.x19) * (numColumns - 1);
        }
        ViewGroup.LayoutParams layoutParamsG = gvSpec.getLayoutParams();
        layoutParamsG.width = totalWidth;
        gvSpec.setLayoutParams(layoutParamsG);
        gvSpec.setNumColumns(numColumns);
        // Clears any earlier highlight so no spec appears preselected when the list changes.
        goodsSpecAdapter.setSelectIndex(-1);
        goodsSpecAdapter.notifyDataSetChanged();

        // Setting the content again with wrap sizes lets the window pick up the new grid width.
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.temporary_dish_popup_goods_spec, null);
        layoutRoot = (RelativeLayout) rootView.findViewById(com.ixdenex.tablet.R.id.layout_root);
        gvSpec = (MyGridView) rootView.findViewById(com.ixdenex.tablet.R.id.gv_spec);
        topTriangle = rootView.findViewById(com.ixdenex.tablet.R.id.view_top_triangle);
        bottomTriangle = rootView.findViewById(com.ixdenex.tablet.R.id.view_bottom_triangle);
        triangleWidth = context.getResources().getDimensionPixelOffset(R.dimen.x46);
        offSetY = context.getResources().getDimensionPixelOffset(R.dimen.x40);

        setContentView(rootView);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own shapes are
        // drawn.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initEvent() {
        // Clicks that reach the root layout without being taken by the grid close the window.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        gvSpec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions past the end of datList, so the get below cannot go out of
                // range.
                if (position >= datList.size()) {
                    return;
                }

                goodsSpecAdapter.setSelectIndex(position);
                goodsSpecAdapter.notifyDataSetChanged();

                SizePromotion sizePromotion = datList.get(position);
                // setISaveSpec has to have been called before the user can pick a spec.
                saveSpec.onLoadSpec(sizePromotion);
                delayDismiss();
            }
        });
    }

    private void delayDismiss() {
        // The window stays open 100 ms after the highlight is refreshed, posted on the grid's
        // handler.
        gvSpec.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);
    }

    private void updateView() {
        goodsSpecAdapter = new GoodsSpecAdapter(context, datList);
        gvSpec.setAdapter(goodsSpecAdapter);
    }

    /**
     * show底部
     */
    public void showAtBottom(View anchor, int index) {
        //获取弹窗尺寸
        rootView.measure(0, 0);
        // Unconstrained measure, so this is the content's natural size before any height cap.
        int width = rootView.getMeasuredWidth();
        int height = rootView.getMeasuredHeight();

        int sourceWidth = anchor.getWidth(); //锚点宽度
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        // Space above is measured down to the x90 dimension, and space below up to the fixed x1082
        // dimension rather than the window height.
        int topSpaceWidth = rect.top - context.getResources().getDimensionPixelSize(R.dimen.x90); //头部空间
        int bottom = context.getResources().getDimensionPixelSize(R.dimen.x1082); //底部位置
        int bottomSpaceWidth = bottom - rect.bottom; //底部空间

        int popHeight = context.getResources().getDimensionPixelSize(R.dimen.x448);

        if (height > popHeight) { //当前popHeight有大小，如果size大于当前高度，则popWindow可以滑动，反之是固定的
            setHeight(popHeight);
            height = popHeight;
        }

        int startX;

        boolean isTop = false;
        int startY;
        RelativeLayout.LayoutParams layoutParamsTop = (RelativeLayout.LayoutParams) topTriangle.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsBottom = (RelativeLayout.LayoutParams) bottomTriangle.getLayoutParams();

        // Example with width 400, anchor width 100, left 500 and arrow width 40: in the first
        // column the window starts at 500 with the arrow margin at 30; in the last it starts at
        // 200 with margin 330; otherwise it starts at 350 with margin 180.
        if (index % ANCHOR_NUM_COLUMNS == 0) { //第1个
            layoutParamsTop.leftMargin = sourceWidth / 2 - triangleWidth / 2;
            layoutParamsBottom.leftMargin = sourceWidth / 2 - triangleWidth / 2;
            startX = rect.left;
        } else if (index % ANCHOR_NUM_COLUMNS == ANCHOR_NUM_COLUMNS - 1) { //最后一个
            layoutParamsTop.leftMargin = width - sourceWidth / 2 - triangleWidth / 2;
            layoutParamsBottom.leftMargin = width - sourceWidth / 2 - triangleWidth / 2;
            startX = rect.left + (sourceWidth - width);
        } else {
            layoutParamsTop.leftMargin = (width - triangleWidth) / 2;
            layoutParamsBottom.leftMargin = (width - triangleWidth) / 2;
            startX = -(width - sourceWidth) / 2 + rect.left;
        }

        // Above wins whenever it fits. For example, top 600 with 500 space above, offSetY 40 and
        // height 300 gives 540 > 300, so startY = 600 - 300 + 40 = 340, overlapping the anchor by
        // offSetY.
        if (topSpaceWidth + offSetY > height) { //头部空间大于height
            startY = rect.top - height + offSetY;
            isTop = true;
        } else {
            startY = rect.bottom - offSetY;
            // Below the anchor, a window that would not fit is cut to the space left plus the
            // overlap.
            if (bottomSpaceWidth + offSetY < height) { //底部空间小于height
                height = bottomSpaceWidth + offSetY;
            } else { //底部空间大于height 显示在底部
                isTop = false;
            }
        }

        // Applies the capped or cut height, which can be smaller than the content's measured
        // height.
        setHeight(height);
        showTriangle(isTop);
        showAtLocation(anchor, Gravity.NO_GRAVITY, startX, startY);
    }

    /**
     * A window above the anchor shows its bottom arrow and one below shows its top arrow, so the
     * arrow always points at the anchor.
     */
    private void showTriangle(boolean isTop) {
        topTriangle.setVisibility(isTop ? View.GONE : View.VISIBLE);
        bottomTriangle.setVisibility(isTop ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the spec the user picked; called once per tap, before the window closes.
     */
    public interface ISaveSpec {
        void onLoadSpec(SizePromotion sizePromotion);
    }
}
