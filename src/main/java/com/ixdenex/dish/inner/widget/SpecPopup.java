/*
 * Shows a popup of two item grids, one of size options and one of cooking options, and reports the
 * chosen pair through an ISaveSpec callback. The constructor inflates the layout, wires the click
 * handlers and creates the adapters; these adapters share the specList and cookList instances, so
 * setSpecAndCookList or setSpecList refill those same lists, pick a column count and resize the
 * grids. A click on either grid records the selection and calls confirm(), which fires the
 * callback and dismisses only once each list with more than one option has a selection.
 * showAtBottom measures the content, aligns the popup and a pointer triangle to the anchor's
 * column, and chooses a vertical offset.
 */
package com.ixdenex.dish.inner.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.MyGridView;
import com.ixdenex.dish.inner.adapter.GoodsCookAdapter;
import com.ixdenex.dish.inner.adapter.GoodsSpecAdapter;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.GoodsCookingEty;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.List;

public class SpecPopup extends PopupWindow {
    /**
     * Largest column count; lists of four or more items use it, while shorter ones use two or
     * three columns.
     */
    private static final int NUM_COLUMNS = 4;
    private Context context;
    private RelativeLayout layoutRoot;
    private TextView tvSpec;
    private MyGridView gvSpec;
    private TextView tvCook;
    private MyGridView gvCook;
    private View topTriangle, bottomTriangle;
    private View rootView;
    /**
     * Handed to GoodsSpecAdapter in updateView and only ever cleared and refilled, so the adapter
     * keeps seeing the current items.
     */
    private List<SizePromotion> specList = new ArrayList<>();
    private List<GoodsCookingEty> cookList = new ArrayList<>();
    private GoodsSpecAdapter goodsSpecAdapter;
    private GoodsCookAdapter goodsCookAdapter;
    private ISaveSpec saveSpec;
    /**
     * Width of the pointer triangle in pixels, used to centre it over the anchor.
     */
    private int triangleWidth;
    /**
     * Vertical offset in pixels that showAtBottom uses in both directions when placing the popup.
     */
    private int offSetY;
    /**
     * Current selections; setSpecAndCookList resets both to null, and confirm() reads them.
     */
    private SizePromotion spec;
    private GoodsCookingEty cook;

    /**
     * Order matters: initEvent needs the views found by initView, and the adapters from updateView
     * must exist before a list setter measures an item.
     */
    public SpecPopup(Context context) {
        this.context = context;
        initView();
        initEvent();
        updateView();
    }

    public void setISaveSpec(ISaveSpec saveSpec) {
        this.saveSpec = saveSpec;
    }

    /**
     * Both selections are cleared first, so items picked in an earlier showing never carry over
     * into the next confirm().
     */
    public void setSpecAndCookList(List<SizePromotion> specList, List<GoodsCookingEty> cookList) {
        spec = null;
        cook = null;
        this.specList.clear();
        this.specList.addAll(specList);
        this.cookList.clear();
        this.cookList.addAll(cookList);
        setLayoutParams();
        //以较长的列表决定列数和宽度
        List<? extends Object> list = specList.size() > cookList.size() ? specList : cookList;
        int size = list.size();
        // One spec cell is built and measured unconstrained to get the pixel width of a single
        // grid cell.
        View item = goodsSpecAdapter.getView(0, null, gvSpec);
        item.measure(0, 0);
        int itemWidth = item.getMeasuredWidth();
        int gvWidth;
        int column = NUM_COLUMNS;
        // The condition is true only when size is below four. For size 0 to 2 this gives two
        // columns, for 3 it gives three and for four or more it gives four. For example, with size
        // 3, a cell width of 100 px and a spacing of 19 px, the width is 3*100 + 2*19 = 338.
        if ((size / NUM_COLUMNS + 1) <= 1 && (size%NUM_COLUMNS) <= 3) {
            if (size%NUM_COLUMNS < 3) {
                column = 2;
            } else {
                column = 3;
            }
            gvWidth = itemWidth * column + (column - 1) * context.getResources().getDimensionPixelOffset(R.dimen.x19);
        } else {
            gvWidth = itemWidth * NUM_COLUMNS + context.getResources().getDimensionPixelOffset(R.dimen.x19) * (NUM_COLUMNS - 1);
        }
        ViewGroup.LayoutParams layoutParams = gvSpec.getLayoutParams();
        layoutParams.width = gvWidth;
        gvSpec.setLayoutParams(layoutParams);
        // The cook grid gets the same width as the spec grid, so the two grids line up.
        ViewGroup.LayoutParams cookLayoutParams = gvCook.getLayoutParams();
        cookLayoutParams.width = gvWidth;
        gvCook.setLayoutParams(layoutParams);
        gvSpec.setNumColumns(column);
        // An index of -1 clears any highlighted cell left from a previous list.
        goodsSpecAdapter.setSelectIndex(-1);
        goodsSpecAdapter.notifyDataSetChanged();
        gvCook.setNumColumns(column);
        goodsCookAdapter.setSelectIndex(-1);
        goodsCookAdapter.notifyDataSetChanged();
        // The content view is set again and sized to wrap its content, so the window follows the
        // new grid widths.
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * A section is shown only when it offers a real choice, that is two or more items. The cook
     * title gets a top margin from the x48 dimension only when the spec section above it is
     * visible; otherwise its margin is 0.
     */
    private void setLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int marginTop = 0;
        if (specList.size() <= 1) {
            tvSpec.setVisibility(View.GONE);
            gvSpec.setVisibility(View.GONE);
            marginTop = 0;
        } else {
            tvSpec.setVisibility(View.VISIBLE);
            gvSpec.setVisibility(View.VISIBLE);
            marginTop = context.getResources().getDimensionPixelOffset(R.dimen.x48);
        }
        layoutParams.setMargins(0,marginTop,0,0);
        tvCook.setLayoutParams(layoutParams);
        if (cookList.size() <= 1) {
            tvCook.setVisibility(View.GONE);
            gvCook.setVisibility(View.GONE);
        } else {
            tvCook.setVisibility(View.VISIBLE);
            gvCook.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same column rule as setSpecAndCookList, but only to the spec grid. It leaves the
     * cook list, the section visibility and the stored selections untouched.
     */
    public void setSpecList(List<SizePromotion> specList) {
        this.specList.clear();
        this.specList.addAll(specList);
        View item = goodsSpecAdapter.getView(0, null, gvSpec);
        item.measure(0, 0);
        int itemWidth = item.getMeasuredWidth();
        int gvWidth;
        int column = NUM_COLUMNS;
        if ((specList.size() / NUM_COLUMNS + 1) <= 1 && (specList.size()%NUM_COLUMNS) <= 3) {
            if (specList.size()%NUM_COLUMNS < 3) {
                column = 2;
            } else {
                column = 3;
            }
            gvWidth = itemWidth * column + (column - 1) * context.getResources().getDimensionPixelOffset(R.dimen.x19);
        } else {
            gvWidth = itemWidth * NUM_COLUMNS + context.getResources().getDimensionPixelOffset(R.dimen.x19) * (NUM_COLUMNS - 1);
        }
        ViewGroup.LayoutParams layoutParams = gvSpec.getLayoutParams();
        layoutParams.width = gvWidth;
        gvSpec.setLayoutParams(layoutParams);
        gvSpec.setNumColumns(column);
        goodsSpecAdapter.setSelectIndex(-1);
        goodsSpecAdapter.notifyDataSetChanged();
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        // With a null parent, the inflated root keeps no layout params from a parent; the
        // PopupWindow becomes its container.
        rootView = LayoutInflater.from(context).inflate(com.ixdenex.tablet.R.layout.popup_goods_spec, null);
        layoutRoot = rootView.findViewById(com.ixdenex.tablet.R.id.layout_root);
        tvSpec = rootView.findViewById(com.ixdenex.tablet.R.id.tv_spec);
        gvSpec = rootView.findViewById(com.ixdenex.tablet.R.id.gv_spec);
        tvCook = rootView.findViewById(com.ixdenex.tablet.R.id.tv_cook);
        gvCook = rootView.findViewById(com.ixdenex.tablet.R.id.gv_cook);
        topTriangle = rootView.findViewById(com.ixdenex.tablet.R.id.view_top_triangle);
        bottomTriangle = rootView.findViewById(com.ixdenex.tablet.R.id.view_bottom_triangle);
        triangleWidth = context.getResources().getDimensionPixelOffset(R.dimen.x46);
        offSetY = context.getResources().getDimensionPixelOffset(R.dimen.x40);
        setContentView(rootView);
        setFocusable(true);
        setTouchable(true);
        // The popup is focusable but does not close on outside touches; closing happens through a
        // click on layoutRoot or through confirm().
        setOutsideTouchable(false);
        // A transparent ColorDrawable is set as the window background.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initEvent() {
        layoutRoot.setOnClickListener(v -> dismiss());
        gvSpec.setOnItemClickListener((parent, view, position, id) -> {
            // Clicks past the end of the list are ignored.
            if (position >= specList.size()) {
                return;
            }
            //控估规格
            boolean isNonEstimate = false;
            SizePromotion sizePromotion = specList.get(position);
            // When the shop flag equals 1, a spec that tracks an estimate and has zero remaining
            // is refused with a toast instead of being selected.
            if(1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() && sizePromotion.isHasEstimate() && sizePromotion.getEstimateSurplusNum() == 0){
                isNonEstimate = true;
            }
            if(isNonEstimate){
                ToastUtil.show(BaseApp.getInstance().getApplicationContext(), StringXmlUtil.getInstance().getString(R.string.dish_set_num_again));
                return;
            }

            // 点击时，先那判断sizePro是否被加锁，加锁不做处理
            if (specList.get(position).getGoodsLock() != null) {
                return;
            }
            // The highlight is updated before confirm(), so it stays visible while confirm() waits
            // for a cook selection.
            goodsSpecAdapter.setSelectIndex(position);
            goodsSpecAdapter.notifyDataSetChanged();
            spec = specList.get(position);
            confirm();
        });
        gvCook.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= cookList.size()) {
                return;
            }
            // When there are two or more cook options, this click may complete the pair; otherwise
            // confirm() keeps waiting for a spec.
            goodsCookAdapter.setSelectIndex(position);
            goodsCookAdapter.notifyDataSetChanged();
            cook = cookList.get(position);
            confirm();
        });
    }

    private void updateView() {
        goodsSpecAdapter = new GoodsSpecAdapter(context, specList);
        gvSpec.setAdapter(goodsSpecAdapter);
        goodsCookAdapter = new GoodsCookAdapter(context, cookList);
        gvCook.setAdapter(goodsCookAdapter);
    }

    /**
     * A list with more than one option needs an explicit click. For example, with 2 specs and 3
     * cooks, the first click returns early and the second click, in the other grid, fires the
     * callback. setISaveSpec must have been called before that second click.
     */
    private void confirm() {
        if (specList.size() > 1) {
            if (spec == null) {
                return;
            }
        }
        if (cookList.size() > 1) {
            if (cook == null) {
                return;
            }
        }
        if (spec == null && !specList.isEmpty()) {
            // With one spec the first entry is used, and with none spec stays null;
            // cook may stay null when there are zero or one cook options.
            spec = specList.get(0);
        }
        saveSpec.onLoadSpec(spec, cook);
        dismiss();
    }

    /**
     * The content is measured unconstrained to get its size before the window is shown. The
     * remainder of the index modulo Constants.PAGE_SIZE_COLUMN is the anchor's column. The first
     * column aligns left edges, the last column aligns right edges and the others centre the
     * popup; the triangle margin always puts the triangle under the anchor's centre. For example,
     * in the last column with an anchor 200 wide, content 600 wide and a triangle 46 wide: x =
     * -400 and the margin is 477, so the triangle centre is at 500, which is the anchor's centre.
     */
    public void showAtBottom(View view, int position) {
        //必须先测量高度，才能获取正确的
        rootView.measure(0,0);
        int contentViewWidth = rootView.getMeasuredWidth();
        RelativeLayout.LayoutParams triangleParams = (RelativeLayout.LayoutParams) topTriangle.getLayoutParams();
        RelativeLayout.LayoutParams bottomTriangleParams = (RelativeLayout.LayoutParams) bottomTriangle.getLayoutParams();
        int width = view.getWidth();
        int x = 0;
        if (position%Constants.PAGE_SIZE_COLUMN == 0) {
            //在左侧
            x = 0;
            triangleParams.leftMargin = width / 2 - triangleWidth / 2;
            bottomTriangleParams.leftMargin = width / 2 - triangleWidth / 2;
        } else if (position%Constants.PAGE_SIZE_COLUMN == Constants.PAGE_SIZE_COLUMN - 1) {
            x = width - contentViewWidth;
            triangleParams.leftMargin = contentViewWidth - width / 2 - triangleWidth / 2 ;
            bottomTriangleParams.leftMargin = contentViewWidth - width / 2 - triangleWidth / 2;
        } else {
            //在中间
            x = -(contentViewWidth - width) / 2;
            triangleParams.leftMargin = (contentViewWidth - triangleWidth) / 2;
            bottomTriangleParams.leftMargin = (contentViewWidth - triangleWidth) / 2;
        }
        int y = -offSetY;
        boolean isShowTopTriangle = true;
        Rect outRect = new Rect();
        view.getGlobalVisibleRect(outRect);
        int heightPixels = view.getResources().getDisplayMetrics().heightPixels;
        int bottom = outRect.bottom;
        int top = outRect.top;
        // Three cases follow. If the space below and the space above are both too small for the
        // content less offSetY, the window height is fixed and the top triangle is kept. If only
        // the space below is short, the height is fixed and, on N or later, y becomes +offSetY
        // with the bottom triangle. For example, with a screen 1200 tall, an anchor bottom at 900,
        // content 400 tall and offSetY 40, 300 falls short of 400, so the second case applies.
        if (heightPixels - bottom < rootView.getMeasuredHeight() - offSetY && top < rootView.getMeasuredHeight() - offSetY) {
            setHeight(rootView.getMeasuredHeight());
            y = - offSetY;
        } else if (heightPixels - bottom < rootView.getMeasuredHeight()) {
            setHeight(rootView.getMeasuredHeight());
            // Before N, a space below larger than the content less offSetY still keeps the top
            // triangle with y = -offSetY.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (heightPixels - bottom > rootView.getMeasuredHeight() - offSetY) {
                    y = - offSetY;
                } else {
                    y = offSetY;
                    isShowTopTriangle = false;
                }
            } else {
                y = offSetY;
                isShowTopTriangle = false;
            }
        } else {
            y = - offSetY;
        }
        showTriangle(isShowTopTriangle);
        showAsDropDown(view, x, y);
    }

    /**
     * Exactly one of the two triangles is visible at a time.
     */
    private void showTriangle(boolean isShowTopTriangle) {
        topTriangle.setVisibility(isShowTopTriangle ? View.VISIBLE : View.GONE);
        bottomTriangle.setVisibility(isShowTopTriangle ? View.GONE : View.VISIBLE);
    }

    /**
     * The callback receives a null spec when the spec list is empty. It receives a null cook when
     * there is at most one cook option, because that section stays hidden and is never clicked.
     */
    public interface ISaveSpec {
        void onLoadSpec(SizePromotion spec, GoodsCookingEty cook);
    }
}
