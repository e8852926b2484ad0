/*
 * Callers obtain the guide for their screen, add targets with a tip layout, a position callback
 * and a shape, then call show or next. show measures every target against the activity's content
 * view and lets each callback turn that rectangle into tip margins. It then adds a full-screen
 * HightLightView that shares the same info list. When clicks are intercepted, a click on the mask
 * runs the click callback and can remove the guide. In next mode the view steps through the list
 * and reports each step back through sendNextMessage.
 */
package com.ixdenex.tablet.view.hightlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：在页面上盖一层遮罩，挖出要高亮的控件，并在旁边显示提示布局。
 * 每个页面（Context）同时只有一个引导，getHighLight 取得它；release 后再取得的是新的引导。
 * enableNext 模式下一次只显示一个高亮，next() 依次前进，最后一个之后自动移除。
 */
public class HighLight {

    /**
     * 一个高亮：目标控件、提示布局及其位置、形状
     */
    static class ViewPosInfo {
        View view;
        int layoutId;
        /**
         * rectF and marginInfo stay null until show runs computePositions, and HightLightView
         * reads both.
         */
        RectF rectF;
        OnBaseCallback onPosCallback;
        LightShape lightShape;
        OnBaseCallback.MarginInfo marginInfo;
    }

    /**
     * One shared guide, replaced whenever a different context asks. The replacement does not
     * remove the old guide's overlay from its screen.
     */
    private static HighLight sHighLight;

    private final Context context;
    private final List<ViewPosInfo> viewPosInfos = new ArrayList<>();
    private boolean autoRemove = true;
    /**
     * When false, no click listener is set on the mask, so it is not clickable and touches fall
     * through to the views below.
     */
    private boolean intercept = true;
    private boolean isNext = false;
    private int maskColor = 0xCC000000;
    private boolean showing = false;
    private HightLightView hightLightView;
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnNextCallback onNextCallback;

    private HighLight(Context context) {
        this.context = context;
    }

    public static synchronized HighLight getHighLight(Context context) {
        // Contexts are compared by identity, so the same activity keeps its guide and every
        // highlight already added.
        if (sHighLight == null || sHighLight.context != context) {
            sHighLight = new HighLight(context);
        }
        return sHighLight;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight enableNext() {
        this.isNext = true;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback) {
        // The default shape is a zero-radius, zero-padding rectangle lying exactly over the view's
        // bounds.
        return addHighLight(view, decorLayoutId, onPosCallback, new RectLightShape(0, 0));
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnBaseCallback onPosCallback, LightShape lightShape) {
        ViewPosInfo info = new ViewPosInfo();
        info.view = view;
        info.layoutId = decorLayoutId;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        viewPosInfos.add(info);
        return this;
    }

    public void setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setOnNextCallback(HighLightInterface.OnNextCallback onNextCallback) {
        this.onNextCallback = onNextCallback;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 显示引导；next 模式下显示第一个高亮
     */
    public HighLight show() {
        // Does nothing when already showing, when no highlights were added, or when the context is
        // not an Activity, since the overlay must go into an activity's content view.
        if (showing || viewPosInfos.isEmpty() || !(context instanceof Activity)) {
            return this;
        }
        ViewGroup anchor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        // Positions must be computed before the overlay is built, because tip placement and
        // drawing read rectF and marginInfo. The anchor should already be laid out, because its
        // width and height feed the margins.
        computePositions(anchor);
        hightLightView = new HightLightView(context, this, maskColor, viewPosInfos, isNext);
        anchor.addView(hightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (intercept) {
            hightLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                    if (autoRemove) {
                        remove();
                    }
                }
            });
        }
        // Marked as showing before tips are added. A next callback that calls next() again
        // therefore advances the view instead of starting a second show.
        showing = true;
        hightLightView.addViewForTip();
        return this;
    }

    /**
     * 下一个高亮；还未显示时先显示（即第一个），最后一个之后移除引导
     */
    public HighLight next() {
        if (!showing) {
            return show();
        }
        hightLightView.next();
        return this;
    }

    public HighLight remove() {
        if (hightLightView != null && hightLightView.getParent() != null) {
            ((ViewGroup) hightLightView.getParent()).removeView(hightLightView);
        }
        hightLightView = null;
        showing = false;
        return this;
    }

    /**
     * 释放：清空高亮并让 getHighLight 下次返回新的引导
     */
    public void release() {
        remove();
        viewPosInfos.clear();
        clickCallback = null;
        onNextCallback = null;
        // Takes the class lock, the same one getHighLight holds, and clears the shared guide only
        // if it is still this one.
        synchronized (HighLight.class) {
            if (sHighLight == this) {
                sHighLight = null;
            }
        }
    }

    void sendNextMessage(View targetView, View tipView) {
        if (onNextCallback != null) {
            onNextCallback.onNext(hightLightView, targetView, tipView);
        }
    }

    private void computePositions(ViewGroup anchor) {
        for (ViewPosInfo info : viewPosInfos) {
            info.rectF = ViewUtils.getLocationInView(anchor, info.view);
            info.marginInfo = new OnBaseCallback.MarginInfo();
            // For example, an anchor 1000 wide and a target right edge at 700 give rightMargin
            // 300; the bottom distance is worked out the same way from heights.
            info.onPosCallback.getPos(anchor.getWidth() - info.rectF.right, anchor.getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
        }
    }
}
