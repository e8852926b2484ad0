/*
 * Shows the selected category's goods in a grid and the current estimate entries in a list, and
 * edits them through SortGoodsPresenter. setCategoryId stores the id and asks for both the goods
 * and the estimate list; results return through onLoadSortGoods and onLoadEstimateGoods. A grid
 * tap, or the edit action on an entry, opens DialogGoodsEstimate, whose callback saves the
 * estimate. After a save both lists reload; after a cancel the entry is removed locally and only
 * the grid reloads.
 */
package com.ixdenex.setting.goods.estimate;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.setting.goods.estimate.adapter.EstimateAdapter;
import com.ixdenex.setting.goods.estimate.adapter.SortGoodsAdapter;
import com.ixdenex.setting.goods.estimate.listener.EstimateListener;
import com.ixdenex.setting.goods.estimate.presenter.SortGoodsPresenter;
import com.ixdenex.setting.goods.estimate.view.ISortGoodsView;
import com.ixdenex.setting.goods.estimate.widget.DialogGoodsEstimate;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsEstimateEty;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @explain 估清列表
 */

public class EstimateFragment extends MVPFragment<ISortGoodsView, SortGoodsPresenter> implements ISortGoodsView {

    @BindView(R.id.gv_goods)
    GridView gvGoods;
    @BindView(R.id.tv_empty)
    View tvEmpty;
    @BindView(R.id.lv_goods_estimate)
    ListView lvEstimate;
    @BindView(R.id.lv_estimate_tip)
    TextView tvEstimateTip;

    private EstimateAdapter estimateAdapter;
    private List<GoodsEstimateEty> estimateList = new ArrayList<>();

    private SortGoodsAdapter sortGoodsAdapter;
    private List<GoodInfo.GoodBean> goodsList = new ArrayList<>();

    private DialogGoodsEstimate dialogGoodsEstimate;

    private EventBus eventBus = EventBus.getDefault();

    /**
     * The last id passed to setCategoryId, reused for reloads after a save or cancel and set on
     * each saved estimate; zero until a category is set.
     */
    private long clickCategoryId;
    private Dialog loadDialog;

    /**
     * @explain 设置栏目id
     */
    public void setCategoryId(long categoryId) {
        // Both queries run on every selection, so the estimate list is refreshed whenever the
        // category changes.
        clickCategoryId = categoryId;

        presenter.qryGoods(clickCategoryId);
        presenter.queryEstimateGoods();
    }

    public static EstimateFragment newInstance() {
        return new EstimateFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_estimate;
    }

    @Override
    protected void initView() {
        eventBus.register(mContext);

        sortGoodsAdapter = new SortGoodsAdapter(mContext, goodsList);
        gvGoods.setAdapter(sortGoodsAdapter);

        estimateAdapter = new EstimateAdapter(mContext, estimateList);
        lvEstimate.setAdapter(estimateAdapter);

        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // goodsList is the adapter's own list, so grid position i picks the tapped good.
                GoodInfo.GoodBean goodBean = goodsList.get(i);
                if (goodBean != null) {
                    // The good is passed together with its current estimate record from
                    // getGoodsEstimate.
                    showDialog(goodBean, goodBean.getGoodsEstimate());
                }
            }
        });

        lvEstimate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A row tap only moves the adapter's checked row; edit and cancel come through the
                // listener.
                estimateAdapter.setCheckIndex(i);
                estimateAdapter.notifyDataSetChanged();
            }
        });

        estimateAdapter.setEstimateListener(listener);
    }

    /**
     * Type 1 edits the entry at position and any other type cancels it; for example, (1, 2) opens
     * the dialog for estimateList item 2, while (0, 2) cancels that item.
     */
    private EstimateListener listener = new EstimateListener() {
        @Override
        public void onEditEstimate(int type, int position) {
            if (type == 1) {
                updateEstimate(position);
            } else {
                cancelEstimate(position);
            }
        }
    };

    @Override
    protected SortGoodsPresenter createPresenter() {
        return new SortGoodsPresenter();
    }

    @Override
    public void onLoadSortGoods(List<GoodInfo.GoodBean> goodsList) {
        // On an empty result the grid is hidden and the empty view shown, while goodsList keeps
        // its old contents.
        if (DataUtil.isEmpty(goodsList)) {
            tvEmpty.setVisibility(View.VISIBLE);
            gvGoods.setVisibility(View.GONE);
        } else {
            gvGoods.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            sortGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadEstimateGoods(List<GoodsEstimateEty> estimateGoods) {
        // An empty result returns early, so the old entries stay and tvEstimateTip keeps its
        // current visibility.
        if (DataUtil.isEmpty(estimateGoods)) {
            return;
        }

        // The tip is hidden once any entries arrive; nothing in this class shows it again.
        tvEstimateTip.setVisibility(View.GONE);
        estimateList.clear();
        estimateList.addAll(estimateGoods);
        estimateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSaveEstimate(GoodsEstimateEty estimateGoods) {
        ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));

        // Both lists reload because a save changes the good's estimate in the grid as well as in
        // the list.
        presenter.qryGoods(clickCategoryId);
        presenter.queryEstimateGoods();
    }

    @Override
    public void onLoadCancelEstimate(GoodsEstimateEty estimateGoods) {
        // The list is not queried again; List.remove uses equals, so the returned object must
        // equal the stored entry for the row to go away.
        estimateList.remove(estimateGoods);
        estimateAdapter.notifyDataSetChanged();

        presenter.qryGoods(clickCategoryId);
    }

    @Override
    public void onLoadFail(String error) {
        hideLoadDialog();
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public void showLoadDialog(String msg) {
        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, msg);
    }

    @Override
    public void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog and replaces the field.
     */
    private void showDialog(GoodInfo.GoodBean goods, GoodsEstimateEty estimateGoods) {
        dialogGoodsEstimate = new DialogGoodsEstimate(mContext, new IGoodsEstimateListener() {
            @Override
            public void callbackEstimate(GoodsEstimateEty estimate) {
                // Before saving, the estimate is tied to the current category and given isShelf 1.
                estimate.setCategoryId(clickCategoryId);
                estimate.setIsShelf(1);
                presenter.saveEstimateGoods(estimate);
            }
        }, goods, estimateGoods);
        dialogGoodsEstimate.show();
    }

    /**
     * @explain 修改估清商品
     */
    public void updateEstimate(int i) {
        // get throws for an index outside the list; the null check only covers a null element.
        GoodsEstimateEty goodsEstimate = estimateList.get(i);
        if (goodsEstimate == null) {
            return;
        }

        // A bare GoodBean with only the id and name lets an edit go through the same dialog path
        // as a grid tap.
        GoodInfo.GoodBean goods = new GoodInfo.GoodBean();
        goods.setId(goodsEstimate.getGoodsId());
        goods.setName(goodsEstimate.getGoodsName());
        showDialog(goods, goodsEstimate);
    }

    /**
     * @explain 取消估清商品
     */
    public void cancelEstimate(int i) {
        GoodsEstimateEty goodsEstimate = estimateList.get(i);
        if (goodsEstimate == null) {
            return;
        }

        presenter.cancelEstimateGoods(goodsEstimate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(mContext);
    }

    /**
     * Used by DialogGoodsEstimate to hand back the estimate it built.
     */
    public interface IGoodsEstimateListener {
        public void callbackEstimate(GoodsEstimateEty estimate);
    }
}
