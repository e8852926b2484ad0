/*
 * Base for the dish operation panels: it wraps the subclass layout in a dimmed full-size
 * FrameLayout that closes the panel when tapped, and adds a 1 px divider line. Subclasses supply
 * the layout id, initEvent and updateView, which run after the layout exists. On dismiss the
 * keyboard is hidden, and the close listener receives the item only when checkItemProp passes,
 * otherwise null. The fragment is then removed from its manager.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdenex.base.R;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.listener.ICloseListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;

import calsavel.bean.GoodsPrivatePropEty;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

/**
 * describe: 点菜-操作弹窗类
 */
public abstract class DishOperatePopFragment<V, P extends MVPPresenter> extends MVPFragment<V, P> {

    protected FrameLayout frameLayout;
    protected ICloseListener closeListener;
    protected Item item;

    /**
     * Set before the panel is shown; dismiss passes this item back through checkItemProp.
     */
    public void setItem(Item item) {
        this.item = item;
    }

    public void setICloseRetire(ICloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        frameLayout = new FrameLayout(getContext());
        frameLayout.setBackgroundResource(R.color.color_99000000);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Created before initEvent and updateView so subclasses can look up its views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        frameLayout.addView(rootView);

        initEvent();

        updateView();

        //添加一个竖线
        View vertical = new View(getContext());
        // Added last, so the 1 px wide, full-height line draws above the content at the top-left
        // edge.
        vertical.setBackgroundColor(getResources().getColor(R.color.color_c7bfa1));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        vertical.setLayoutParams(params);
        frameLayout.addView(vertical);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void dismiss() {
        if (getActivity() != null) {
            InputMethodUtil.hideSoftInput(getActivity());
        }

        if (closeListener != null) {
            // The item is returned only when it passes the spec check; otherwise the listener
            // still fires, with null.
            if (checkItemProp(item)) {
                closeListener.onCloseClick(item);
            } else {
                closeListener.onCloseClick(null);
            }
        }

        if (getFragmentManager() != null) {
            // Removing through a transaction closes the panel whether dismiss came from the
            // background tap or from a subclass.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }


    /**
     * 商品规格检查
     */
    private boolean checkItemProp(Item item) {
        // Returns true only when the item has private specs, the private-spec setting is on
        // (default true), and none of those specs' prop ids is already among the item's props. For
        // example, private ids {5, 7} with props {3} give true, while props {7} give false.
        if (item == null) {
            return false;
        }

        LongSparseArray<ItemProp> longSparseArray = null;

        // Indexes the item's props by prop id; the array stays null when the item has none.
        if (!DataUtil.isEmpty(item.getItemProps())) {
            longSparseArray = new LongSparseArray<>();
            for (ItemProp itemProp : item.getItemProps()) {
                longSparseArray.put(itemProp.getPropId(), itemProp);
            }
        }

        if (DataUtil.isEmpty(item.getPrivatePropList()) || !SpUtil.getBoolean(Constants.IS_OPEN_PRIVATE_PROP, true)) {
            return false;
        }
        if(DataUtil.isEmpty(longSparseArray)){
            // With no existing props there can be no conflict, so the item passes.
            return true;
        }
        for (GoodsPrivatePropEty privatePropEty : item.getPrivatePropList()) {
            ItemProp prop = longSparseArray.get(NumberUtil.parseLong(privatePropEty.getProp_id()));
            if (prop != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected P createPresenter() {
        // No presenter by default; subclasses that need one override this.
        return null;
    }

    @Override
    protected abstract int setLayoutId();

    /**
     * Writes nothing into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    abstract public void initEvent();

    abstract public void updateView();
}
