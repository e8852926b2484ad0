/*
 * Shows a dialog where the user picks a size, a cooking method and properties for one order Item,
 * then writes those choices back onto that Item. The Item arrives through newInstance's arguments.
 * onViewCreated binds the views, builds the property list and presenter, loads size and cook
 * options from storage services, and asks the presenter for the property lists after the first
 * layout pass. The presenter answers through the IDishPropertyView methods setData,
 * refreshPropsMenu and showToast. Pressing OK recalculates prices if the size changed, applies a
 * tapped cook, lets the presenter confirm, and passes mItem to the ISaveProperty callback.
 */
package com.ixdenex.dish.inner.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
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
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * 点菜属性的popwindows
 *
 */

public class DishPropertyDialogFragment extends BaseDialogFragment implements IDishPropertyView {


    @BindView(R.id.layout_specs)
    LinearLayout layoutSpecs;
    @BindView(R.id.rv_specs)
    RecyclerView specsRecyclerView;

    @BindView(R.id.layout_cook)
    LinearLayout layoutCook;
    @BindView(R.id.rv_cook)
    RecyclerView cookRecyclerView;

    @BindView(R.id.tv_private_property)
    TextView tvPrivateProperty;
    @BindView(R.id.tv_public_property)
    TextView tvPublicProperty;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.recyclerView)
    RecyclerView rvProperty;//点菜属性列表

    @BindView(R.id.line_select)
    View lineSelect;

    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.bt_ok)
    TextView btOk;

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;


    private DishPropertyPresenter propertyPresenter;
    private DishPropertyAdapter mPropertyAdapter;

    /**
     * Item being edited; the OK handler mutates this object and hands this same reference to
     * saveProperty.
     */
    private Item mItem;

    private ISaveProperty saveProperty;//保存属性的回调

    /**
     * 私有属性列表，判断有的没有
     */
    private List<GoodsPropEty> privatePromotionList = new ArrayList<>();
    /**
     * 共有属性列表，判断有的没有
     */
    private List<GoodsPropEty> publicPromotionList = new ArrayList<>();

    private Unbinder unbinder;

    /**
     * 0 means the public tab and 1 the private tab; starting at -1 keeps the first changeTab call
     * from returning early.
     */
    private int selectTab = -1;

    private List<SizePromotion> sizeList;

    private List<GoodsCookingEty> cookList;
    /**
     * Set only when the user taps a cook in this dialog; while it stays null, OK leaves the item's
     * existing cook untouched.
     */
    private GoodsCookingEty selectGoodsCook;

    /**
     * Size that matched the item's type when the dialog opened; OK compares it by reference with
     * selectSizePromotion to detect a size change.
     */
    private SizePromotion oldSelectSizePromotion;
    private SizePromotion selectSizePromotion;

    /**
     * Stores the item under "send_item", which onCreateView reads back, so the fragment must be
     * built here or getArguments() is null there.
     */
    public static DishPropertyDialogFragment newInstance(Item goodsEty) {
        DishPropertyDialogFragment dishPropertyPopFragment = new DishPropertyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("send_item", goodsEty);
        dishPropertyPopFragment.setArguments(bundle);
        return dishPropertyPopFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mItem = (Item) getArguments().getSerializable("send_item");
        return inflater.inflate(R.layout.fragment_pop_dish_property, container);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first: initPropertyView sets listeners on bound views and creates the
        // presenter that the layout listener below calls.
        unbinder = ButterKnife.bind(this, view);
        initPropertyView();
        tvTitle.setText(mItem.getGoodsNameAndSpec());

        // Loads the property lists only once the views have been laid out, then unregisters itself
        // so later layout passes do not reload them.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                propertyPresenter.initPropsList(true, true);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });

        initSizeView();
        initCookView();
    }

    /**
     * Hides the size row for zero or one sizes; otherwise shows a horizontal list with the size
     * matching the item's type preselected.
     */
    private void initSizeView() {
        sizeList = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(mItem.getGoodsId());
        if (sizeList == null || sizeList.size() <= 1) {
            layoutSpecs.setVisibility(View.GONE);
            return;
        }

        layoutSpecs.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        specsRecyclerView.setLayoutManager(layoutManager);
        PropertySizeAdapter propertySizeAdapter = new PropertySizeAdapter(getContext(), sizeList, mItem, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // A tap only updates the title and selection; prices are recalculated in the OK
                // handler, so cancelling leaves the item untouched.
                SizePromotion sizePromotion = sizeList.get(position);
                String nameStringWhitSize = ItemHelper.getNameStringWhitSize(mItem, sizePromotion);
                tvTitle.setText(nameStringWhitSize);
                selectSizePromotion = sizePromotion;
                specsRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onRecyclerItemClick(int position, View v) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        // getSelectIndex also fills both size fields, so after this line old and current selection
        // are the same object until the user taps another size.
        propertySizeAdapter.setSelectIndex(getSelectIndex(sizeList));
        specsRecyclerView.setAdapter(propertySizeAdapter);

        int space = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y18);
        specsRecyclerView.addItemDecoration(new SpaceItemDecoration(space));

    }

    /**
     * Mirrors initSizeView for cooking methods: the row shows only with two or more options, and
     * the item's current cook is preselected.
     */
    private void initCookView() {
        cookList = IManager.ManagerFactory.getService(GoodsCookingBiz.class).queryGoodsCookingByGoodsId(mItem.getGoodsId());
        // Cleared on every call so a cook tapped in an earlier view lifetime is not applied on OK.
        selectGoodsCook = null;
        if (cookList == null || cookList.size() <= 1) {
            layoutCook.setVisibility(View.GONE);
            return;
        }

        layoutCook.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cookRecyclerView.setLayoutManager(layoutManager);
        PropertyCookAdapter propertyCookAdapter = new PropertyCookAdapter(getContext(), cookList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                selectGoodsCook = cookList.get(position);
                cookRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onRecyclerItemClick(int position, View v) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        propertyCookAdapter.setSelectIndex(getSelectCookIndex(cookList));
        cookRecyclerView.setAdapter(propertyCookAdapter);
        int space = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y18);
        cookRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
    }

    /**
     * Returns the index of the first size whose type equals the item's type, e.g. types A, B, C
     * with item type B gives 1; with no match it returns -1 and both size fields stay null.
     */
    private int getSelectIndex(List<SizePromotion> sizeList) {
        for (int i = 0; i < sizeList.size(); i++) {
            SizePromotion sizePromotion = sizeList.get(i);
            if (mItem.getType().equals(sizePromotion.getType())) {
                selectSizePromotion = sizePromotion;
                oldSelectSizePromotion = sizePromotion;
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first cooking option whose name equals the item's current cook name; -1 means no
     * preselection.
     */
    private int getSelectCookIndex(List<GoodsCookingEty> cookList) {
        if (mItem.getItemCook() == null) {
            return -1;
        }
        for (int i = 0; i < cookList.size(); i++) {
            GoodsCookingEty goodsCookingEty = cookList.get(i);
            // An item without an ItemCook has no selection. A null cook name throws
            // here.
            if (mItem.getItemCook().getCook_name().equals(goodsCookingEty.getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroyView() {
        // Detaches and drops the presenter so a recreated view gets a fresh one from
        // initPropertyView; unbind then nulls every bound view field.
        super.onDestroyView();
        if (propertyPresenter != null) {
            propertyPresenter.detachView();
            propertyPresenter = null;
        }
        if (null != unbinder) {
            unbinder.unbind();
        }

    }

    public void setSaveProperty(ISaveProperty saveProperty) {
        this.saveProperty = saveProperty;
    }

    /**
     * One listener handles every button by view id; the property list uses a flexbox row layout so
     * chips wrap left to right.
     */
    private void initPropertyView() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_private_property://客人自定义
                        changeTab(1);
                        // The adapter's data is swapped to whichever list the tab represents; the
                        // presenter learns the mode through changeTab.
                        mPropertyAdapter.replaceData(privatePromotionList, rvProperty);
                        break;
                    case R.id.tv_public_property://系统自带
                        changeTab(0);
                        mPropertyAdapter.replaceData(publicPromotionList, rvProperty);
                        break;
                    case R.id.tv_clear:
                        // Clearing is left to the presenter, which reports back through
                        // refreshPropsMenu.
                        propertyPresenter.clearAllProps();
                        break;

                    case com.ixdenex.base.R.id.iv_close:
                    case R.id.bt_cancel:
                        dismiss();
                        break;

                    case R.id.bt_ok:

                        //如果规格有改变重算当前项目金额
                        if (oldSelectSizePromotion != selectSizePromotion) {
                            double selectSizeBackPrice = ObjConvertHelper.getSizePromotionBackPrice(selectSizePromotion);
                            ItemPriceHelper.calcItemRelevantAmount(mItem, selectSizePromotion, selectSizeBackPrice);
                            // Promotion records are rebuilt only when the item carries a prop
                            // list, using the new size id, prop list id and the item's promotion
                            // price.
                            if (mItem.getPropList() != null) {
                                Double itemPromotionPrice = mItem.getItemPromotionPrice();
                                String promotionRecordsJson = ObjConvertHelper.getPromotionRecordsJson(selectSizePromotion.getId(), mItem.getPropList().getId(), itemPromotionPrice);
                                mItem.setPromotion_records_json(promotionRecordsJson);
                            }
                        }
                        if (selectGoodsCook != null) {
                            ItemCookEty itemCookEty = ObjConvertHelper.goodsCookToItemCook(selectGoodsCook);
                            mItem.setItemCook(itemCookEty);
                        }

                        // Runs after size and cook are written and before the callback, so
                        // saveProperty receives the item after the presenter has confirmed the
                        // property choice.
                        propertyPresenter.confirmChoice();
                        if (saveProperty != null) {
                            saveProperty.onLoadProperty(mItem);
                        }

                        dismiss();
                        break;
                }
            }
        };
        tvPrivateProperty.setOnClickListener(clickListener);
        tvPublicProperty.setOnClickListener(clickListener);
        tvClear.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
        btCancel.setOnClickListener(clickListener);
        btOk.setOnClickListener(clickListener);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Pool caps of 50 and 30 cached views for adapter view types 1 and 2, which this pool
        // shares with rvProperty only.
        recycledViewPool.setMaxRecycledViews(1, 50);
        recycledViewPool.setMaxRecycledViews(2, 30);
        rvProperty.setRecycledViewPool(recycledViewPool);
        rvProperty.setLayoutManager(manager);
        mPropertyAdapter = new DishPropertyAdapter(getContext(), true, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int position, View v) {
                // Only the position-and-view click variant is forwarded; the presenter decides the
                // selection and calls refreshPropsMenu.
                propertyPresenter.onRecyclerItemClick(position, v);
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        rvProperty.setAdapter(mPropertyAdapter);
        // Creates the presenter once per view lifetime; onDestroyView nulls it so the next view
        // builds a new one.
        if (propertyPresenter == null) {
            propertyPresenter = new DishPropertyPresenter();
            propertyPresenter.attachView(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public Item getItem() {
        return mItem;
    }


    /**
     * 保存属性的回调
     *
     */
    public interface ISaveProperty {
        void onLoadProperty(Item item);
    }


    @Override
    public void setData(List<GoodsPropEty> privatePromotionList, List<GoodsPropEty> publicPromotionList) {
        // Shows the public list first and hides the private tab when its list is null or empty.
        // changeTab is not called, so selectTab, tab colours and the underline keep their previous
        // state while the presenter is set to public mode.
        this.privatePromotionList = privatePromotionList;
        this.publicPromotionList = publicPromotionList;
        mPropertyAdapter.replaceData(this.publicPromotionList, rvProperty);

        if (privatePromotionList == null || privatePromotionList.size() == 0) {
            tvPrivateProperty.setVisibility(View.GONE);
        } else {
            tvPrivateProperty.setVisibility(View.VISIBLE);
        }

        propertyPresenter.setIsPrivate(false);
    }

    @Override
    public void refreshPropsMenu(int position) {
        // Ignores refreshes that arrive before an item or adapter exists.
        if (mItem == null) {
            return;
        }
        if (null == mPropertyAdapter) {
            return;
        }
        // -1 asks for a full redraw; any other position is redrawn with the "refreshPropsMenu"
        // payload so the adapter can do a partial bind.
        if (position != -1) {
            mPropertyAdapter.notifyItemChanged(position, "refreshPropsMenu");
        } else {
            mPropertyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtil.show(getContext(), content);
    }


    /**
     * 改变属性tab的状态
     *
     * @param selectTab 选中的tab
     */
    private void changeTab(int selectTab) {
        // Repeated taps on the active tab do nothing, which also avoids restarting the underline
        // animation.
        if (this.selectTab == selectTab) {
            return;
        }
        this.selectTab = selectTab;
        boolean isPrivate = 1 == selectTab;
        propertyPresenter.setIsPrivate(isPrivate);
        float from, to;
        if (isPrivate) {
            from = 0;
            to = tvPrivateProperty.getX();
            tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
            tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
        } else {
            // When the private list is empty the private tab is hidden, so the underline is taken
            // to start at 0 instead of that tab's x.
            from = DataUtil.isEmpty(privatePromotionList) ? 0 : tvPrivateProperty.getX();
            to = 0;
            tvPrivateProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_5f5245));
            tvPublicProperty.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fa6a28));
        }
        // Offsets are relative to the underline's layout position; e.g. a private tab at x=200
        // slides it 0→200 over 300 ms, and fillAfter keeps it there afterwards.
        TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(300);
        lineSelect.startAnimation(animation);
    }
}
