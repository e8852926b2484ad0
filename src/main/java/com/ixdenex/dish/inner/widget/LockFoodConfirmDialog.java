/*
 * Asks the user to confirm locking or unlocking a menu item, and offers a grid of its
 * specifications when it has any. getInstance packs the item and its list position into the
 * arguments, and onCreateView reads them back before initView builds the spec list and sizes the
 * grid. Tapping a spec toggles its selection. Confirming sets or clears GoodsLockEty objects on
 * the selected specs or on the item itself, then passes the item, position and selection to the
 * callback and dismisses.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.MyGridView;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.adapter.LookFoodConfirmAdapter;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockFoodConfirmDialog extends BaseDialogFragment implements View.OnClickListener {
    /** 当前商品 */
    public static final String CURRENTPROMOTION = "CurrentPromotion";
    /**
     * Argument key for the item's list position, which is handed back unchanged to the callback.
     */
    public static final String POSITION  = "position";
    /**
     * setGvSpec's width formula caps the grid at this many columns.
     */
    private static final int NUM_COLUMNS = 4;
    private View vRoot;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivClose;
    private Button btnCancel;
    private Button btnAdmit;
    /** 规格网格 */
    private MyGridView gvSpec;
    /**
     * Filled from the item's specs in initView; the grid adapter and the click handler both index
     * into this same list.
     */
    private List<SizePromotion> specList = new ArrayList<>();
    private LookFoodConfirmAdapter goodsSpecAdapter;
    private LockFoodConfirmCallback callback;

    private CurrentPromotion goods;
    private int position;

    /**
     * Stores the item as Serializable and the position under the two keys that onCreateView reads
     * back.
     */
    public static LockFoodConfirmDialog getInstance(CurrentPromotion goods, int position) {
        LockFoodConfirmDialog lockFoodConfirmDialog = new LockFoodConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENTPROMOTION, goods);
        bundle.putInt(POSITION, position);
        lockFoodConfirmDialog.setArguments(bundle);
        return lockFoodConfirmDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lock_food_confirm, container);
        ButterKnife.bind(this, view);
        // Arguments are read after binding and before initView, which needs goods.
        goods = (CurrentPromotion) getArguments().getSerializable(CURRENTPROMOTION);
        position = getArguments().getInt(POSITION);
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is resized on every resume; the x660 dimension is applied as height and y950
        // as width.
        int heightPx = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);
        int widthPx = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        getDialog().getWindow().setLayout(widthPx, heightPx);
    }

    /**
     * Without a callback, confirming still applies the lock changes to the objects and dismisses.
     */
    public void setCallback(LockFoodConfirmCallback callback) {
        this.callback = callback;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        // This text is only a default; both branches below overwrite it.
        if ("1".equals(goods.getIf_lock_food())) {
            tvContent.setText(com.ixdenex.base.R.string.dish_submit_unlock_meal);
        } else {
            tvContent.setText(com.ixdenex.base.R.string.dish_submit_locked_meal);
        }
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnAdmit = view.findViewById(R.id.btn_admit);
        gvSpec = view.findViewById(R.id.gv_spec);
        specList.clear();
        specList.addAll(getSizeList(goods));
        // With specs, the grid shows and the message asks for a choice. Without specs, the message
        // follows whether the item already holds a GoodsLockEty.
        if (!DataUtil.isEmpty(specList)) {
            tvContent.setText(com.ixdenex.base.R.string.dish_submit_locked_meal_size);
            gvSpec.setVisibility(View.VISIBLE);
            goodsSpecAdapter = new LookFoodConfirmAdapter(mContext, specList);
            gvSpec.setAdapter(goodsSpecAdapter);
            setGvSpec();
        } else {
            gvSpec.setVisibility(View.GONE);
            if (goods.getGoodsLock() != null) {
                tvContent.setText(com.ixdenex.base.R.string.dish_submit_unlock_meal);
            } else {
                tvContent.setText(com.ixdenex.base.R.string.dish_submit_locked_meal);
            }
        }
    }

    private void setGvSpec() {
        int listSize = specList.size();
        // One measured item stands for all items. specList is non-empty here because setGvSpec
        // runs only in the branch that has specs.
        View listItem = goodsSpecAdapter.getView(0, null, gvSpec);
        listItem.measure(0, 0);
        int itemWidth = listItem.getMeasuredWidth();
        int totalWidth = 0;
        int colNum = NUM_COLUMNS;
        // Four or more items use four columns plus three x19 gaps; fewer use one column per item
        // with one gap fewer than the columns. With item width 100 and gap 10, 3 items give
        // 3*100+2*10 = 320 and 6 items give 4*100+3*10 = 430.
        if (((listSize / NUM_COLUMNS) + 1) > 1 || (listSize % NUM_COLUMNS) > 3) {
            totalWidth = itemWidth * NUM_COLUMNS
                    + mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x19) * 3;
        } else {
            if (listSize > NUM_COLUMNS) {
                colNum = NUM_COLUMNS;
            } else {
                colNum = listSize;
            }
            totalWidth =  itemWidth * colNum;
            if (colNum > 1) {
                totalWidth = totalWidth +
                        (colNum - 1) * mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x19);
            }
        }

        gvSpec.setNumColumns(colNum);
        ViewGroup.LayoutParams params = gvSpec.getLayoutParams();
        params.width = totalWidth;
        gvSpec.setLayoutParams(params);
    }

    private void initListener() {
        btnCancel.setOnClickListener(this);
        btnAdmit.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        gvSpec.setOnItemClickListener((parent, view123, position, id) -> {
            // Taps past the end of the list are ignored.
            if (position >= specList.size()) {
                return;
            }
            SizePromotion sizeEty = specList.get(position);
            //预估开启 && 是预估商品 && 预估剩余数量 == 0
            boolean isEstimateSell = (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS() == 1
                    && sizeEty.isHasEstimate() && sizeEty.getEstimateSurplusNum() == 0)
                    ? true : false;
            if (isEstimateSell) { //预估售罄
                return;
            }
            // Other taps toggle the selection and refresh the grid so the adapter redraws the new
            // state.
            boolean select = sizeEty.isSelect();
            sizeEty.setSelect(!select);
            goodsSpecAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_cancel || viewId == com.ixdenex.base.R.id.iv_close) { //取消
            dismissDialog();
        } else if (viewId == R.id.btn_admit) { //确定
            verify();
        }
    }

    /**
     * Two paths: a non-package item with specs works on the selected specs, and anything else
     * works on the item's own lock. In both, the callback gets goods, position and the selected
     * list, which is empty on the item path, before the dialog closes.
     */
    private void verify() {
        List<SizePromotion> selectSizeList = new ArrayList<>();
        boolean isLock = false;
        if (!DataUtil.isEmpty(specList)
                && (goods.getIs_package() == PackageEnum.NOT.getValue())) { //有规格 非套餐
            for (SizePromotion sizePromotion : specList) {
                if (sizePromotion.isSelect()) {
                    selectSizeList.add(sizePromotion);
                }
            }
            if (DataUtil.isEmpty(selectSizeList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_select_goods_size));
                return;
            }
            //判断是否需要锁定还是解锁 selectSizeList只要有一个没有锁，就需要锁
            for (SizePromotion sizePromotion : selectSizeList) {
                if (sizePromotion.getGoodsLock() == null) {
                    isLock = true;
                    break;
                }
            }
            // Mixed selections are locked: with A locked and B unlocked, isLock is true, B gets a
            // new type 1 lock and A keeps its own. Only when every selected spec is already locked
            // are all their locks cleared.
            for (SizePromotion sizePromotion : selectSizeList) {
                if (isLock) { //需要锁定选中规格
                    if (sizePromotion.getGoodsLock() == null) {
                        GoodsLockEty goodsLockEty = new GoodsLockEty();
                        goodsLockEty.setGoodsId(sizePromotion.getGid());
                        goodsLockEty.setSizeId(sizePromotion.getId());
                        goodsLockEty.setType(1);
                        sizePromotion.setGoodsLock(goodsLockEty);
                    }
                } else { //需要解锁选中规格
                    sizePromotion.setGoodsLock(null);
                }
            }
        } else { //无规格 要不然就是套餐
            // Type 0 marks an item-level lock, while specs use type 1. An existing lock is kept
            // and set back unchanged, so this path never clears a lock.
            GoodsLockEty goodsLockEty = goods.getGoodsLock();
            if (goodsLockEty == null) {
                goodsLockEty = new GoodsLockEty();
                goodsLockEty.setGoodsId(goods.getId());
                goodsLockEty.setSizeId(goods.getSid());
                goodsLockEty.setType(0);
            }
            goods.setGoodsLock(goodsLockEty);
        }
        if (callback != null) {
            callback.lockFoodClick(goods, position, selectSizeList);
        }
        dismissDialog();
    }

    /**
     * 获取规格预估列表
     */
    private List<SizePromotion> getSizeList(CurrentPromotion currentPromotion) {
        //获取预估数量
        List<SizePromotion> sizeList = currentPromotion.getSpecList();
        // Estimates are matched to specs by id as a string key. With no estimate list, the specs'
        // estimate flags are left as they were.
        if (currentPromotion.getEstimateEtyList() != null && currentPromotion.getEstimateEtyList().size() > 0) {
            Map<String, GoodsEstimateEty> estimateEtyMap = new HashMap<>();
            for (GoodsEstimateEty etitmateEty : currentPromotion.getEstimateEtyList()) {
                estimateEtyMap.put(etitmateEty.getSizeId() + "", etitmateEty);
            }
            for(SizePromotion sizeEty : sizeList) {
                GoodsEstimateEty etitmateEty = estimateEtyMap.get("" + sizeEty.getId());
                if (etitmateEty != null) {
                    sizeEty.setHasEstimate(true);
                    sizeEty.setEstimateSurplusNum(etitmateEty.getSurplusNum()); //设置预估剩余数量
                } else {
                    sizeEty.setHasEstimate(false);
                }
            }
        }

        // Selection is cleared on every call, so the dialog opens with no spec chosen.
        for(SizePromotion si : sizeList) {
            si.setSelect(false);
        }
        return sizeList;
    }

    public interface LockFoodConfirmCallback {
        /**
         * 执行锁餐、解锁操作
         *
         * @param goods 商品
         * @param position 商品所在的位置
         * @param selectSizeList 选中的规格
         */
        void lockFoodClick(CurrentPromotion goods, int position, List<SizePromotion> selectSizeList);
    }
}
