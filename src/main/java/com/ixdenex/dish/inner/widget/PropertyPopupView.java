/*
 * Shows a popup for editing one order item's properties: property options split into a private and
 * a public tab, plus optional size and cooking-method pickers. The arguments carry a source type
 * and the item, and they are read before the view is built; the item's props and discount are
 * saved at that point so that cancel can restore them. Clicks in the property list go to the
 * presenter, which sends lists back through setData and refreshes through refreshPropsMenu, while
 * size and cooking picks change the item directly. After each change the item is handed to the
 * ISaveProperty callback, and closing by confirm or by an outside tap first checks that every
 * mandatory private property class has a selection.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.SpaceItemDecoration;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsCookingBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.dish.inner.adapter.DishPropertyAdapter;
import com.ixdenex.dish.inner.adapter.PropertyCookAdapter;
import com.ixdenex.dish.inner.adapter.PropertySizeAdapter;
import com.ixdenex.dish.inner.presenter.DishPropertyPresenter;
import com.ixdenex.dish.inner.view.IDishPropertyView;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemProp;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves both as the fragment and as the presenter's view. When sourceType is 1, the size and
 * cooking sections stay hidden and the panel fills the full width with its own background colour.
 */
public class PropertyPopupView extends DishOperatePopFragment<IDishPropertyView, DishPropertyPresenter> implements View
        .OnClickListener, IDishPropertyView {
    /**
     * Passing this to refreshPropsMenu also redraws the size list; any other value redraws only
     * the property list.
     */
    public static final int REFRESH_ALL_TASTE_TYPE = -1;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.layout_content)
    public RelativeLayout layoutContent;
    @BindView(R.id.tv_private_property)
    public TextView tvPrivateProperty;
    @BindView(R.id.tv_public_property)
    public  TextView tvPublicProperty;
    @BindView(R.id.tv_clear) public TextView tvClear;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.line_select)
    View lineSelect;
    @BindView(R.id.layout_specs) LinearLayout layoutSpecs;
    @BindView(R.id.rv_specs) RecyclerView specsRecyclerView;
    @BindView(R.id.layout_cook) LinearLayout layoutCook;
    @BindView(R.id.rv_cook) RecyclerView cookRecyclerView;
    @BindView(R.id.btn_cancel) Button btnCancel;
    @BindView(R.id.btn_sure) Button btnSure;
    /**
     * These lists start empty and are replaced by setData. While the private list is empty, verify
     * passes at once and the tab marker goes back to x 0 when the public tab is chosen.
     */
    List<GoodsPropEty> privatePromotionList = new ArrayList<>();
    List<GoodsPropEty> publicPromotionList = new ArrayList<>();
    /**
     * Read from the arguments. The value 1 gives the full-width layout and keeps the size and
     * cooking pickers hidden.
     */
    private int sourceType;
    private ISaveProperty saveProperty;
    private DishPropertyAdapter mPropertyAdapter;
    private PropertySizeAdapter sizeAdapter;
    private List<SizePromotion> sizeList;
    private PropertyCookAdapter cookAdapter;
    private List<GoodsCookingEty> cookList;
    /**
     * Snapshot of the item's discount and prop list, taken in initData. Close and cancel write it
     * back to undo the edits made in the popup.
     */
    private Double tempDiscount;
    private List<ItemProp> tempItemProps;

    /**
     * Stores the source type and the item under the keys that initData reads back.
     */
    public static PropertyPopupView newInstance(int sourceType, Item item) {
        PropertyPopupView popupView = new PropertyPopupView();
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);
        bundle.putSerializable("send_item", item);
        popupView.setArguments(bundle);
        return popupView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Runs before the superclass builds the view, so sourceType and item are already set for
        // any setup that reads them.
        initData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both pickers query by item.getGoodsId(), so they depend on initData having filled item
        // first.
        initSizeView();
        initCookView();//初始化做法
    }

    /**
     * Only the position-plus-view variant is forwarded, to the presenter; plain clicks and long
     * clicks are ignored.
     */
    OnRecyclerItemClickListener onItemClickListener = new OnRecyclerItemClickListener() {
        @Override
        public void onRecyclerItemClick(int position) {
        }

        @Override
        public void onRecyclerItemClick(int position, View view) {
            presenter.onRecyclerItemClick(position, view);
        }

        @Override
        public void onRecyclerLongItemClick(int position) {
        }
    };

    //进行规格的展示
    private void initSizeView() {
        // The section appears only when there are at least two sizes, since a single size leaves
        // nothing to choose; with sourceType 1 it is always hidden.
        sizeList = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(item.getGoodsId());
        if (sizeList.size() > 1 && sourceType != 1) {
            layoutSpecs.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式
            FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(getContext());
            itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);//设置flexItem的分割线
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.round_00000000_00000000_bg));
            specsRecyclerView.setLayoutManager(layoutManager);
            specsRecyclerView.addItemDecoration(itemDecoration);
            sizeAdapter = new PropertySizeAdapter(getContext(), sizeList, item, new OnRecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position) {
                    SizePromotion sizePromotion = sizeList.get(position);
                    specsRecyclerView.getAdapter().notifyDataSetChanged();
                    //需要刷新金额的时候都调一下
                    double sizePrice = ObjConvertHelper.getSizePromotionBackPrice(sizePromotion);
                    ItemPriceHelper.calcItemRelevantAmount(item, sizePromotion, sizePrice);
                    //重新存promotion_records_json
                    if (item.getPropList() != null) {
                        long sizePromotionId = sizePromotion.getId();
                        Double sizeAmount = item.getItemPromotionPrice();
                        String record_json = ObjConvertHelper.getPromotionRecordsJson(sizePromotionId, item.getPropList().getId(), sizeAmount);
                        item.setPromotion_records_json(record_json);
                    }
                    // Refreshes the item's property description so that the callback receives text
                    // matching the new size.
                    ItemHelper.getStrPropDesc(item);
                    saveProperty.onLoadProperty(item);
                }

                @Override
                public void onRecyclerItemClick(int position, View view) {

                }

                @Override
                public void onRecyclerLongItemClick(int position) {

                }
            });
            // Preselects the size whose type equals the item's type, or -1 when none matches.
            sizeAdapter.setSelectIndex(getSelectIndex(sizeList));
            specsRecyclerView.setAdapter(sizeAdapter);
            int size = getResources().getDimensionPixelSize(R.dimen.y18);
            // Adds spacing of the y18 dimension on top of the flexbox divider decoration.
            specsRecyclerView.addItemDecoration(new SpaceItemDecoration(size));
        } else {
            layoutSpecs.setVisibility(View.GONE);
            // With the size section hidden, the clear button gets a y100 end margin; the cooking
            // section's else branch sets the same margin.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvClear.getLayoutParams();
            params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.y100));
        }
    }

    private void initCookView() {
        cookList = IManager.ManagerFactory.getService(GoodsCookingBiz.class).queryGoodsCookingByGoodsId(item.getGoodsId());
        // Same visibility rule as for sizes: more than one cooking method, and sourceType not 1.
        if (cookList.size() > 1 && sourceType != 1) {
            layoutCook.setVisibility(View.VISIBLE);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式
            FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(getContext());
            itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);//设置flexItem的分割线
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.round_00000000_00000000_bg));
            cookRecyclerView.setLayoutManager(layoutManager);
            cookRecyclerView.addItemDecoration(itemDecoration);
            cookAdapter = new PropertyCookAdapter(getContext(), cookList, new OnRecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position) {
                    GoodsCookingEty cookingEty = cookList.get(position);
                    cookAdapter.notifyDataSetChanged();
                    // If the conversion gives null, the item keeps its current cooking method, but
                    // the callback still fires.
                    ItemCookEty cookEty = ObjConvertHelper.goodsCookToItemCook(cookingEty);
                    if (cookEty != null) {
                        item.setItemCook(cookEty);
                    }
                    saveProperty.onLoadProperty(item);
                }

                @Override
                public void onRecyclerItemClick(int position, View view) {

                }

                @Override
                public void onRecyclerLongItemClick(int position) {

                }
            });
            // Preselects the entry whose name equals the item's cook name.
            cookAdapter.setSelectIndex(getSelectCookIndex(cookList));
            cookRecyclerView.setAdapter(cookAdapter);
            int size = getResources().getDimensionPixelSize(R.dimen.y18);
            cookRecyclerView.addItemDecoration(new SpaceItemDecoration(size));
        } else {
            layoutCook.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvClear.getLayoutParams();
            params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.y100));
        }
    }

    /**
     * Scans in order and returns the first index whose type equals the item's type. If a null
     * entry, a null entry type, or a null item or item type is reached before a match, the scan
     * ends with -1. For example, types [null, A] with item type A give -1, while [A, B] with item
     * type B give 1.
     */
    private int getSelectIndex(List<SizePromotion> sizePromotionList) {
        for (int i = 0; i < sizePromotionList.size(); i++) {
            SizePromotion sizePromotion = sizePromotionList.get(i);
            if (sizePromotion != null) {
                if (sizePromotion.getType() != null) {
                    if (item != null && item.getType() != null) {
                        if (sizePromotion.getType().equals(item.getType())) {
                            return i;
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns the first index whose name equals the item's cook name. Reaching a null entry, a
     * null item, or an item with no cooking method before a match returns -1, and an empty list
     * also returns -1.
     */
    private int getSelectCookIndex(List<GoodsCookingEty> cookList) {
        for (int i = 0; i < cookList.size(); i++) {
            GoodsCookingEty goodsCookingEty = cookList.get(i);
            if (goodsCookingEty != null) {
                if (item != null) {
                    if (item.getItemCook() != null) {
                        if (goodsCookingEty.getName().equals(item.getItemCook().getCook_name())) {
                            return i;
                        }
                    } else {
                        return -1;
                    }
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.popup_dish_property;
    }

    public void setISaveProperty(ISaveProperty saveProperty) {
        this.saveProperty = saveProperty;
    }

    @Override
    public void initView() {
        // The panel is twice the x557 dimension wide, unless sourceType is 1, where it fills the
        // parent.
        int w = getContext().getResources().getDimensionPixelOffset(R.dimen.x557) * 2;
        if (sourceType == 1) {
            layoutContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d9cfb4));
            w = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams
                .MATCH_PARENT);
        layoutContent.setLayoutParams(params);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴对齐方式

        // A dedicated pool keeps up to 50 recycled views of type 1 and 30 of type 2 for the
        // property list.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(1, 50);
        recycledViewPool.setMaxRecycledViews(2, 30);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setLayoutManager(layoutManager);
        // Property rows are filled later through replaceData, called from setData and from the tab
        // clicks.
        mPropertyAdapter = new DishPropertyAdapter(getContext(), onItemClickListener);
        recyclerView.setAdapter(mPropertyAdapter);

        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    /**
     * Reads the arguments written by newInstance. The props and discount snapshot is skipped when
     * no item was passed.
     */
    private void initData() {
        Bundle bundle = getArguments();
        sourceType = bundle.getInt("sourceType");
        item = (Item) bundle.getSerializable("send_item");
        if (item != null) {
            tempDiscount = item.getDiscount();
            tempItemProps = item.getItemProps();
        }
    }

    @Override
    public void initEvent() {
        // Taps on the content panel match no case in onClick, so they do nothing.
        layoutContent.setOnClickListener(this);
        tvPrivateProperty.setOnClickListener(this);
        tvPublicProperty.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Tapping outside the panel closes it only when verify passes, so missing mandatory
        // properties block this exit too.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verify()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void updateView() {
        // Rebuilds the property lists through the presenter, with both flags false.
        presenter.initPropsList(false, false);
    }

    @Override
    protected DishPropertyPresenter createPresenter() {
        return new DishPropertyPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                // Close and cancel discard the edits. The saved props and discount go back on the
                // item, the lists, description and prop price are rebuilt from them, and the
                // callback gets the restored item before the popup closes.
                item.setItemProps(tempItemProps);
                item.setDiscount(tempDiscount);
                presenter.initPropsList(false, false);
                ItemHelper.getStrPropDesc(item);
                ItemPriceHelper.calcPropPrice2(item);
                saveProperty.onLoadProperty(item);
                dismiss();
                break;
            case R.id.btn_sure:
                // Confirm notifies the callback before validation, so onClickClose runs even when
                // verify then keeps the popup open.
                if (saveProperty != null) {
                    saveProperty.onClickClose();
                }
                if (verify()) {
                    dismiss();
                }
                break;
            case R.id.tv_private_property:
                // A tab switch animates the marker, tells the presenter which side later clicks
                // apply to, and swaps the adapter's rows to that list.
                changeTab(0);
                presenter.setIsPrivate(true);
                mPropertyAdapter.replaceData(privatePromotionList, recyclerView);
                break;
            case R.id.tv_public_property:
                changeTab(1);
                presenter.setIsPrivate(false);
                mPropertyAdapter.replaceData(publicPromotionList, recyclerView);
                break;
            case R.id.tv_clear:
                presenter.clearAllProps();
                break;
        }
    }

    /**
     * Starts at 1 (public), so the first changeTab(0), called from setData, animates the marker
     * toward the private tab.
     */
    private int selectPropTab = 1;

    /**
     * Does nothing when the tab is already selected. Moving to private slides the marker from the
     * public tab's x to 0. Moving to public slides it from 0 to that x, or keeps it at 0 when the
     * private list is empty and that tab is hidden. setFillAfter keeps the marker where the 300 ms
     * animation ends.
     */
    private void changeTab(int position) {
        if (selectPropTab == position) {
            return;
        }
        selectPropTab = position;
        boolean isPrivate = position == 0;
        float start = 0;
        float end = 0;

        if (isPrivate) {
            start = tvPublicProperty.getX();
            end = 0;
            tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
        } else {
            start = 0;
            end = DataUtil.isEmpty(privatePromotionList) ? 0 : tvPublicProperty.getX();
            tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
        }
        Animation animation = new TranslateAnimation(start, end, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        lineSelect.startAnimation(animation);
    }

    /**
     * Passes at once when there is no private list or when the private-prop preference is off (it
     * defaults to on). Otherwise, every class id flagged with is_must_option == 1 must appear
     * among the class ids of the item's props. For example, mandatory classes {3, 7} with props of
     * classes 3 and 5 fail on 7: the mandatory-prop toast shows and the method returns false.
     */
    private boolean verify() {
        if (DataUtil.isEmpty(privatePromotionList)
                || !SpUtil.getBoolean(Constants.IS_OPEN_PRIVATE_PROP, true)) {
            return true;
        }
        Set<Long> mustClassIds = new HashSet<>();
        for (GoodsPropEty request : privatePromotionList) {
            if (request.getIs_must_option() == 1) {
                mustClassIds.add(request.getClass_id());
            }
        }
        if (DataUtil.isEmpty(mustClassIds)) {
            return true;
        }

        List<ItemProp> itemProps = item.getItemProps();
        if (DataUtil.isEmpty(itemProps)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_select_mandatory_prop));
            return false;
        }
        // Indexed by class id, so several props of one class collapse into one entry; only
        // presence is tested.
        LongSparseArray<ItemProp> longSparseArray = new LongSparseArray<>();
        for (ItemProp prop : itemProps) {
            longSparseArray.put(prop.getPropClassId(), prop);
        }
        for (Long classId : mustClassIds) {
            ItemProp prop = longSparseArray.get(classId);
            if (prop == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.text_select_mandatory_prop));
                return false;
            }
        }
        return true;
    }

    @Override
    public Item getItem() {
        return item;
    }

    /**
     * Three cases. With no public list, only the private tab is hidden, and neither the list
     * fields nor the adapter change. With a public list but no private list, the public rows are
     * shown and the presenter is set to public. With both, both lists are stored, the private rows
     * are shown and the marker moves to the private tab.
     */
    @Override
    public void setData(List<GoodsPropEty> privatePromotionList, List<GoodsPropEty> publicPromotionList) {
        if (publicPromotionList.size() == 0) {
            //不存在public数据时只隐藏private选项
            tvPrivateProperty.setVisibility(View.GONE);
        } else if (privatePromotionList.size() == 0) {
            //不存在private数据，隐藏private选项，刷新数据
            tvPrivateProperty.setVisibility(View.GONE);
            this.publicPromotionList = publicPromotionList;
            mPropertyAdapter.replaceData(publicPromotionList, recyclerView);
            presenter.setIsPrivate(false);
        } else {
            this.privatePromotionList = privatePromotionList;
            this.publicPromotionList = publicPromotionList;
            tvPrivateProperty.setVisibility(View.VISIBLE);
            mPropertyAdapter.replaceData(privatePromotionList, recyclerView);
            presenter.setIsPrivate(true);
            changeTab(0);
        }
    }

    /**
     * The presenter confirms the current choice first, even before the adapter is built. Then the
     * property list is redrawn, plus the size list for REFRESH_ALL_TASTE_TYPE, and the item is
     * passed to the callback if one is set.
     */
    @Override
    public void refreshPropsMenu(int type) {
        presenter.confirmChoice();
        if (mPropertyAdapter == null) {
            return;
        }
        if (type != REFRESH_ALL_TASTE_TYPE) {
            mPropertyAdapter.notifyDataSetChanged();
        } else {
            mPropertyAdapter.notifyDataSetChanged();
            if (sizeAdapter != null) {
                sizeAdapter.notifyDataSetChanged();
            }
        }
        if (saveProperty != null) {
            saveProperty.onLoadProperty(item);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * Receives the item after each edit, and a signal when confirm is pressed.
     */
    public interface ISaveProperty {
        void onLoadProperty(Item item);

        void onClickClose();
    }
}
