/*
 * Base for overlay panels whose subclass layout is wrapped in a translucent, full-size container,
 * where a tap on the background closes the panel. onCreateView builds that wrapper, runs the
 * subclass hooks initEvent and then updateView, and adds a thin divider. dismiss hides the
 * keyboard, tells the optional ICloseListener and removes the fragment itself. Callers close the
 * panel through dismiss or through the background tap.
 */
package com.ixdenex.diningarea.inner.widget;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ixdenex.base.R;
import com.ixdenex.base.common.listener.ICloseListener;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;

import java.lang.reflect.Method;

public abstract class TableOperatePopFragment<V, P extends MVPPresenter> extends MVPFragment<V, P> {
    /**
     * Set by setICloseRetire; it receives onCloseClick(null) on every dismiss.
     */
    protected ICloseListener closeListener;

    public void setICloseRetire(ICloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected abstract int setLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //半透明背景的容器
        FrameLayout flContainer = new FrameLayout(getContext());
        flContainer.setBackgroundResource(R.color.color_99000000);
        flContainer.setOnClickListener(new View.OnClickListener() {
            //点击背景关闭并隐藏键盘
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The main view comes from the base class before the hooks run, so initEvent and
        // updateView can reach the views inside it.
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        flContainer.addView(mainView);
        //初始化事件并更新视图
        initEvent();
        updateView();
        //布局加载完成分割线
        View divideView = new View(getContext());
        divideView.setBackgroundColor(getResources().getColor(R.color.color_c7bfa1));
        // One pixel wide and full height; it is added after mainView, so it is drawn on top of it
        // along the container's left edge.
        divideView.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        flContainer.addView(divideView);
        return flContainer;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * 更新视图信息
     */
    public abstract void updateView();

    /**
     * 初始化事件
     */
    public abstract void initEvent();

    /**
     * 不保存界面状态
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 禁止EditText弹出软键盘，光标依然正常显示。
     */
    public void disableShowInput(EditText editText) {
        // The branch is chosen by API level. Below 14 the input type is set to none. From 16
        // setShowSoftInputOnFocus(false) is called by reflection. Levels 14 and 15 use
        // setSoftInputShownOnFocus instead. A failed reflective call is only printed, which leaves
        // the keyboard behaviour unchanged.
        if (Build.VERSION.SDK_INT < 14) {//4.0
            editText.setInputType(InputType.TYPE_NULL);
        } else if (Build.VERSION.SDK_INT >= 16) {//4.1 (API16)以上
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//4.0 - 4.1 之间
            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss() {
        // The keyboard is hidden first, while the fragment still has its activity, before the
        // listener runs and the fragment is removed.
        InputMethodUtil.hideSoftInput(getActivity());
        if (closeListener != null) {
            closeListener.onCloseClick(null);
        }
        // Skipped when no fragment manager is available; commit schedules the removal rather than
        // running it at once.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    protected P createPresenter() {
        return null;
    }
}
