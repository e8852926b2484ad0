/*
 * Shows a four-column grid of goods and lets the user add one as a temporary dish. A tap goes
 * through addToSelectedGoods, which either picks the only spec directly or opens a reused spec
 * popup. selectItemAndAdd then marks the item checked, refreshes its cell and passes a converted
 * GroupPackageItem to the add listener. refreshOnGoodsRemove clears the check mark when the owner
 * reports a removal, and bindSearchList swaps in search results.
 */
package com.ixdenex.dish.inner.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.dish.inner.adapter.TemporaryDishGoodsByTypeAdapter;
import com.ixdenex.dish.inner.listener.ITemporaryDishAddGoodsListener;
import com.ixdenex.dish.inner.widget.TemporaryDishSpecPopup;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.List;

public class TemporaryDishGoodsFragment extends MVPFragment {
    @BindView(R.id.rv_all_goods)
    RecyclerView rvAllGoods;

    /**
     * The adapter receives this list in initView; bindSearchList refills this same instance in
     * place instead of replacing the reference.
     */
    private List<CurrentPromotion> goodsList = new ArrayList<>();
    private TemporaryDishGoodsByTypeAdapter temporaryDishGoodsByTypeAdapter;
    /**
     * Created on the first tap of an item with several specs and reused for later taps.
     */
    private TemporaryDishSpecPopup specPopup;
    /**
     * Must be set before any item is selected, because selectItemAndAdd calls it without a null
     * check.
     */
    private ITemporaryDishAddGoodsListener temporaryDishAddGoodsListener;

    public void setTemporaryDishAddGoodsListener(ITemporaryDishAddGoodsListener temporaryDishAddGoodsListener) {
        this.temporaryDishAddGoodsListener = temporaryDishAddGoodsListener;
    }

    public void setGoodsList(List<CurrentPromotion> goodsList) {
        this.goodsList = goodsList;
    }

    public static TemporaryDishGoodsFragment newInstance() {
        return new TemporaryDishGoodsFragment();
    }

    /**
     * Clears and refills the existing list, then redraws the whole grid; it must run after
     * initView, because the adapter is created there.
     */
    public void bindSearchList(List<CurrentPromotion> searchResultList) {
        goodsList.clear();
        goodsList.addAll(searchResultList);
        temporaryDishGoodsByTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_temporary_dish_goods;
    }

    @Override
    protected void initView() {

        // A shared pool of up to 60 views of type 0 and a 60-view cache keep scrolling from
        // re-inflating cells. Animations are off, so notify calls redraw cells without animating.
        final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 60);
        rvAllGoods.setItemViewCacheSize(60);
        rvAllGoods.setRecycledViewPool(pool);
        rvAllGoods.setHasFixedSize(true);
        rvAllGoods.setItemAnimator(null);

        rvAllGoods.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The spacing decoration uses the same 4 columns as the layout manager.
        rvAllGoods.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y20), false));
        temporaryDishGoodsByTypeAdapter = new TemporaryDishGoodsByTypeAdapter(getContext(), goodsList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {
                // Taps that ButtonUtils.isDoubleClick flags as repeats are dropped, so one quick
                // double tap cannot add twice or reopen the popup.
                if (ButtonUtils.isDoubleClick(-1)) {
                    return;
                }
                addToSelectedGoods(position, view);
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        rvAllGoods.setAdapter(temporaryDishGoodsByTypeAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until initView runs, and the visibility hint can arrive before that.
        if (isVisibleToUser && temporaryDishGoodsByTypeAdapter != null) {
            temporaryDishGoodsByTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early on an out-of-range position or a null item, and shows a price error when the
     * item has no specs. Only non-package items (is_package 0) are handled; a package item gets no
     * action. Any exception is swallowed, so a failure leaves the grid unchanged.
     */
    private void addToSelectedGoods(final int position, View view) {
        if (goodsList == null || goodsList.size() <= position) {
            return;
        }
        try {
            final CurrentPromotion cp = goodsList.get(position);
            if (cp == null) {
                return;
            }

            final List<SizePromotion> sizePromotionList = cp.getSpecList();
            if (DataUtil.isEmpty(sizePromotionList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_price));
                return;
            }
            if (cp.getIs_package() == 0) {
                if (sizePromotionList.size() > 1) {
                    if (specPopup == null) {
                        specPopup = new TemporaryDishSpecPopup(mContext);
                    }
                    // A tap while the popup is open only closes it, so the popup acts as a toggle.
                    if (specPopup.isShowing()) {
                        specPopup.dismiss();
                        return;
                    }
                    specPopup.setISaveSpec(new TemporaryDishSpecPopup.ISaveSpec() {
                        @Override
                        public void onLoadSpec(SizePromotion sizePromotion) {
                            // Adds the spec the popup passes back.
                            TemporaryDishGoodsFragment.this.selectItemAndAdd(cp, sizePromotion, position);
                        }
                    });
                    // The popup offers at most the first 10 specs; with 12 specs, specs 11 and 12
                    // are not shown.
                    if (sizePromotionList.size() > 10) {
                        specPopup.setSpecList(sizePromotionList.subList(0, 10));
                    } else {
                        specPopup.setSpecList(sizePromotionList);
                    }
                    specPopup.showAtBottom(view, position);
                } else {
                    // An item with exactly one spec is added directly, without the popup.
                    selectItemAndAdd(cp, sizePromotionList.get(0), position);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 标记为选中并加入已选菜品
     *
     * @param result 产品
     */
    private void selectItemAndAdd(CurrentPromotion result, SizePromotion spec, int position) {
        // An item that is already checked is not added again, so each product is added once until
        // refreshOnGoodsRemove clears its flag.
        if (result.isChecked()) {
            return;
        }
        result.setChecked(true);
        temporaryDishGoodsByTypeAdapter.notifyItemChanged(position);
        GroupPackageItem item = ObjConvertHelper.goods2GroupPackageItem(result, spec);
        // The converted item is marked temporary before the listener receives it.
        item.setTemporary(true);
        temporaryDishAddGoodsListener.onGoodsAdd(item);
    }

    /**
     * Unchecks the first item whose id matches and rebinds that cell with payload 0. If no id
     * matches, no flag changes and position 0 is rebound.
     */
    public void refreshOnGoodsRemove(long goodsId) {
        int pos = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            CurrentPromotion cp = goodsList.get(i);
            if (goodsId == cp.getId()) {
                pos = i;
                cp.setChecked(false);
                break;
            }
        }
        temporaryDishGoodsByTypeAdapter.notifyItemChanged(pos, 0);
    }


}
