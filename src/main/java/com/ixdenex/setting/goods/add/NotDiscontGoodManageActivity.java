/*
 * Lets the user mark the goods of one category as discountable or not. The presenter delivers
 * categories to onLoadGoodsSort, which sorts them by id, selects the first category (or its first
 * subcategory) and asks for that category's goods. onLoadSortGoods then fills goodsList after
 * setting each good's flag from its current promotion found through CurrentPromotionBiz. Clicks in
 * the category list update sortId, sortName, assortment and selectSeciondPosition, reset the
 * check-all control and query again. Single switches and the batch dialog both go through
 * presenter.refresh, and setDiscountSuccess writes the result back to the saved promotions and to
 * the matching rows of goodsList.
 */
package com.ixdenex.setting.goods.add;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.setting.goods.add.adapter.GoodsManageSortAdapter;
import com.ixdenex.setting.goods.add.adapter.SortGoodsNotDiscountAdapter;
import com.ixdenex.setting.goods.add.presenter.GoodDiscountSettingPresenter;
import com.ixdenex.setting.goods.add.view.GoodsDiscountSettingView;
import com.ixdenex.setting.goods.add.widget.DialogGoodsDiscount;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves as the presenter's view, as the click listener for the back, batch and check-all
 * controls, and as the category adapter's listener for header and sub-item clicks.
 */
public class NotDiscontGoodManageActivity extends MVPActivity<GoodsDiscountSettingView, GoodDiscountSettingPresenter> implements View.OnClickListener, GoodsDiscountSettingView, GoodsManageSortAdapter.OnItemClickListener {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.list_sort)
    RecyclerView listSort;
    @BindView(R.id.lv_goods)
    ListView lvGoods;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.cb_checkall)
    ImageView cbCheckall;
    @BindView(R.id.tv_checkall)
    TextView tv_checkall;
    /**
     * Handed to sortGoodsAdapter at construction and afterwards only cleared and refilled in
     * place, never reassigned, so notifyDataSetChanged shows the new contents.
     */
    private List<GoodInfo.GoodBean> goodsList = new ArrayList<GoodInfo.GoodBean>();
    private List<String> nameList = new ArrayList<String>();
    private SortGoodsNotDiscountAdapter sortGoodsAdapter;
    private DialogGoodsDiscount dialogGoodsDiscount;
    private Dialog loadingDialog;
    private EventBus eventBus = EventBus.getDefault();
    private GoodsManageSortAdapter mAdapter;
    /**
     * Id of the selected category or subcategory; every qrySortGoods and refresh call sends it.
     */
    private long sortId;
    /**
     * Handed to mAdapter through setData and refilled in place by onLoadGoodsSort.
     */
    private ArrayList<Assortment> sortLists = new ArrayList<>();
    private List<GoodsSpecificationEty> mGoodsSpecificationEtyList;
    /**
     * Top-level category of the current selection, handed to the batch dialog together with
     * selectSeciondPosition.
     */
    private Assortment assortment;
    private String sortName;
    /**
     * Index of the selected subcategory inside assortment: 0 after a header click that opens a
     * sublist, -1 when a header without subcategories is chosen, and the clicked index after
     * onItemClick.
     */
    private int selectSeciondPosition;

    @Override
    protected GoodDiscountSettingPresenter createPresenter() {
        return new GoodDiscountSettingPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.not_discont_goods_manager));
        tvOne.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.process_all_setting));
        tvOne.setVisibility(View.VISIBLE);
        eventBus.register(this);
        llActivityBack.setOnClickListener(this);
        mAdapter = new GoodsManageSortAdapter(this);
        mAdapter.setData(this.sortLists);
        mAdapter.setOnItemClick(this);
        listSort.setAdapter(mAdapter);
        sortGoodsAdapter = new SortGoodsNotDiscountAdapter(this, goodsList, new SortGoodsNotDiscountAdapter.SelectListsoner() {
            @Override
            public void isSelectAll(boolean code) {
                // The tag holds the check-all state as a Boolean that onClick reads back later,
                // and the two drawables show the two states.
                if (code) {
                    cbCheckall.setTag(code);
                    cbCheckall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_hui);
                } else {
                    cbCheckall.setTag(code);
                    cbCheckall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
                }
            }

            @Override
            public void switchClick(boolean checked, GoodInfo.GoodBean goodBean) {
                // A single switch is wrapped in a one-element list and sent with the check-all
                // argument false, so it takes the same refresh path as the batch dialog.
                List<GoodInfo.GoodBean> list = new ArrayList<>();
                list.add(goodBean);
                presenter.refresh(list, checked, false, sortId);
            }
        });
        sortGoodsAdapter.setEventBus(eventBus);
        lvGoods.setAdapter(sortGoodsAdapter);
        init();
    }

    private void init() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_not_discount_setting;
    }

    @Override
    public void onLoadGoodsSort(List<Assortment> sortList) {
        // An empty result returns before sortLists is touched, so the earlier categories and
        // selection stay as they were.
        if (DataUtil.isEmpty(sortList)) {
            return;
        }
        // Sorts ascending by id using the difference cast to int. For example, ids 5 and 3 give 2,
        // so 3 comes first.
        Collections.sort(sortList, new Comparator<Assortment>() {
            @Override
            public int compare(Assortment assortment, Assortment t1) {
                return (int) (assortment.getId() - t1.getId());
            }
        });
        sortLists.clear();
        sortLists.addAll(sortList);
        mAdapter.notifyDataSetChanged();
        // If the first category has no subcategories, that category is selected and highlighted at
        // index 0. Otherwise its first subcategory supplies the id and name, and the adapter's
        // selection calls are skipped.
        if (sortLists.get(0).getSubList() == null || sortLists.get(0).getSubList().size() == 0) {
            sortId = sortLists.get(0).getId();
            sortName = sortLists.get(0).getName();
            mAdapter.isSectionHeaderPosition(0);
            mAdapter.setSelectIndex(0);
        } else {
            sortId = sortLists.get(0).getSubList().get(0).getId();
            sortName = sortLists.get(0).getSubList().get(0).getName();
        }
        assortment = sortLists.get(0);
        // The reply arrives in onLoadSortGoods.
        presenter.qrySortGoods(sortId);
    }

    @Override
    public void onLoadSortGoods(List<GoodInfo.GoodBean> goods) {
        // On an empty result goodsList is cleared, so the check-all and batch actions have no
        // goods from the previous category to act on.
        if (DataUtil.isEmpty(goods)) {
            goodsList.clear();
            sortGoodsAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.VISIBLE);
            lvGoods.setVisibility(View.GONE);
        } else {
            lvGoods.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            goodsList.clear();
            // Flags are set before addAll, so the adapter never shows these goods without their
            // discount state.
            setIsNotDiscount(goods);
            goodsList.addAll(goods);
            sortGoodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A good becomes not-discount true only when its promotion's is_discount equals 1. Null or any
     * other value gives false. Goods with no promotion keep the flag they already had. Example:
     * is_discount 1 gives true, while 0 or null gives false.
     */
    private void setIsNotDiscount(List<GoodInfo.GoodBean> goods) {
        for (GoodInfo.GoodBean good : goods) {
            CurrentPromotion promotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(good.getId());
            if (promotion != null) {
                good.setIsNotDiscount(!(promotion.getIs_discount() == null || (promotion.getIs_discount()) != 1));
            }
        }
    }

    @Override
    public void onLoadFail(String batchLoadFail1) {
        if (dialogGoodsDiscount != null) {
            dialogGoodsDiscount.dismiss();
        }
        hideLoadingDialog();
        ToastUtil.showToast(this, batchLoadFail1);
    }

    @Override
    public void showLoadingDialog(String loadingMessage) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, loadingMessage);
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setDiscountSuccess(boolean isDiscount, List<GoodInfo.GoodBean> selectGoodList) {
        if (dialogGoodsDiscount != null) {
            dialogGoodsDiscount.dismiss();
        }
        for (GoodInfo.GoodBean good : selectGoodList) {
            CurrentPromotion promotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(good.getId());
            if (promotion != null) {
                promotion.setIs_discount(isDiscount ? 1 : 0);
                IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(promotion);
            }
        }
        // Updates the rows of goodsList whose id matches a selected good, in an O(n·m) double
        // loop. Selection flags are left set.
        for (GoodInfo.GoodBean good : goodsList) {
            for (GoodInfo.GoodBean selectGood : selectGoodList) {
                if (good.getId() == selectGood.getId()) {
                    good.setIsNotDiscount(isDiscount);
                }
            }
        }
        sortGoodsAdapter.notifyDataSetChanged();
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.tv_one, R.id.tv_checkall, R.id.cb_checkall})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cb_checkall:
            case R.id.tv_checkall:
                // With no goods loaded, a check-all click changes neither the tag nor the image.
                if (goodsList.size() == 0) {
                    return;
                }
                // The tag is null until first set, which counts as unchecked. Each click flips the
                // state and applies it to every loaded good.
                boolean isSelect = (boolean) (cbCheckall.getTag() == null ? false : cbCheckall.getTag());
                if (isSelect) {
                    cbCheckall.setTag(false);
                    cbCheckall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
                    isSelect = false;
                } else {
                    cbCheckall.setTag(true);
                    cbCheckall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_hui);
                    isSelect = true;
                }
                for (GoodInfo.GoodBean goodsData : goodsList) {
                    goodsData.setSelect(isSelect);
                }
                sortGoodsAdapter.notifyDataSetChanged();
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.tv_one:
                // The batch action needs at least one selected good.
                if (!isItemCheckOneAbove()) {
                    ToastUtil.showShort("请选择商品再进行此操作~");
                    return;
                }
                // Read once here. The dialog callback sends this captured value, not the tag's
                // state at the time of confirmation.
                boolean checkall = (boolean) (cbCheckall.getTag() == null ? false : cbCheckall.getTag());
                String goodsName = goodsName();
                String name = sortName;
                int countCouponNumber = selectCount();
                String tvTips = "";
                int start = 0;
                int end = 0;
                // Example: sortName "Drinks" with 3 selected gives "Drinks(3个)" inside the tip,
                // and the span covers the first occurrence of "Drinks".
                if (checkall) {
                    String nameCount = name + "(" + countCouponNumber + "个)";
                    tvTips = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_discount_tips_cid, nameCount);
                    // highlight only the category name
                    start = tvTips.indexOf(name);
                    end = start + name.length();
                } else {
                    // Without check-all, only the count goes into the template and the selected
                    // names follow after a blank line. With A and B selected, goodsName is "A、B"
                    // and the span covers those 3 characters.
                    name = "(" + countCouponNumber + "个)";
                    tvTips = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_discount_tips_goodsId, name) + "\n\n" + goodsName;
                    start = tvTips.indexOf(goodsName);
                    end = start + goodsName.length();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(tvTips);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fa6a28)), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A new dialog is created on each click and kept in the field so that onLoadFail
                // and setDiscountSuccess can dismiss it.
                dialogGoodsDiscount = DialogGoodsDiscount.getInstance(assortment, selectSeciondPosition);
                dialogGoodsDiscount.setTvTips(builder);
                dialogGoodsDiscount.setGoodsListener(new DialogGoodsDiscount.IGoodsListener() {

                    @Override
                    public void callbackSetting(boolean isSwitched) {
                        // getSelectList runs when the user confirms, not when the dialog opens.
                        presenter.refresh(getSelectList(), isSwitched, checkall, sortId);
                    }
                });
                dialogGoodsDiscount.show(getSupportFragmentManager(), "DialogGoodsDiscount");
                break;
        }
    }

    /**
     * Joins the names of the selected goods with "、", skipping empty names. Example: A, B and C
     * selected give "A、B、C". The isSelect test always holds here, because getSelectList returns
     * only selected goods.
     */
    private String goodsName() {
        List<GoodInfo.GoodBean> goodsBeanList = getSelectList();
        String tails = "";
        for (int i = 0; i < goodsBeanList.size(); i++) {
            String goodName = goodsBeanList.get(i).getName();
            boolean isSelect = goodsBeanList.get(i).isSelect();
            if (!TextUtils.isEmpty(goodName) && isSelect) {
                if (i == goodsBeanList.size() - 1) {
                    tails = tails + goodName;
                } else {
                    tails = tails + goodName + "、";
                }
            }
        }
        return tails;
    }

    /**
     * Returns the same objects in goodsList order inside a new list, so changes to them also
     * change goodsList.
     */
    private List<GoodInfo.GoodBean> getSelectList() {
        List<GoodInfo.GoodBean> select = new ArrayList<>();
        for (GoodInfo.GoodBean goodsData : goodsList) {
            if (goodsData.isSelect()) {
                select.add(goodsData);
            }
        }
        return select;
    }

    /**
     * Always equal to getSelectList().size(), counted without building a list.
     */
    private int selectCount() {
        int count = 0;
        for (GoodInfo.GoodBean goodsData : goodsList) {
            if (goodsData.isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Stops at the first selected good, so the result is true as soon as any good is selected.
     */
    private boolean isItemCheckOneAbove() {
        int count = 0;
        for (GoodInfo.GoodBean goodsData : goodsList) {
            if (goodsData.isSelect()) {
                count = 1;
                break;
            }
        }
        return count == 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHeaderItemClick(int pos, boolean isfailse) {
        mAdapter.isSectionHeaderPosition(pos);
        mAdapter.setSelectIndex(pos);
        // Only the check-all control is reset. The goods' own select flags stay until the next
        // load replaces the list.
        resetCbCheckedAll();
        assortment = sortLists.get(pos);
        if (!isfailse && sortLists.get(pos).getSubList() != null && sortLists.get(pos).getSubList().size() != 0) {
            mAdapter.setSecondBooleanMapPosition();
            sortId = sortLists.get(pos).getSubList().get(0).getId();
            sortName = sortLists.get(pos).getSubList().get(0).getName();
            selectSeciondPosition = 0;
        } else {
            sortId = sortLists.get(pos).getId();
            sortName = sortLists.get(pos).getName();
            selectSeciondPosition = -1;
        }
        presenter.qrySortGoods(sortId);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int headerPos, int itemPos) {
        resetCbCheckedAll();
        mAdapter.isSectionHeaderPosition(itemPos);
        mAdapter.notifyDataSetChanged();
        selectSeciondPosition = itemPos;
        sortId = sortLists.get(headerPos).getSubList().get(itemPos).getId();
        sortName = sortLists.get(headerPos).getSubList().get(itemPos).getName();
        presenter.qrySortGoods(sortId);
    }

    /**
     * Resets the tag to false along with the image, so the next check-all click selects all.
     */
    private void resetCbCheckedAll() {
        cbCheckall.setTag(false);
        cbCheckall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
    }
}
