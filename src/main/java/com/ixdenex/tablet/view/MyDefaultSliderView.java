/*
 * Builds each slide from the slider library's default render layout and leaves binding to the base
 * class.
 */
package com.ixdenex.tablet.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * 副屏轮播用的单图页：只显示图片，不显示描述
 */
public class MyDefaultSliderView extends BaseSliderView {

    public MyDefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // bindEventAndShow from BaseSliderView receives the whole slide and its image view, and
        // the base class loads the image into that target.
        View v = LayoutInflater.from(getContext()).inflate(com.daimajia.slider.library.R.layout.render_type_default, null);
        ImageView target = (ImageView) v.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_image);
        bindEventAndShow(v, target);
        return v;
    }
}
