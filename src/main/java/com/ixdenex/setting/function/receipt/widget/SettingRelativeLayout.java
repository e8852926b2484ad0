/*
 * Compound view that inflates setting_relativelayout into itself and binds a label, an indicator
 * icon and an inner clickable layout with ButterKnife. Callers set the label text, an int tag and
 * a listener. Tapping the inner layout hands that tag to the listener, which lets several of these
 * views share one handler. isShow switches between the selected style (icon visible, filled
 * background, accent stroke) and the unselected style.
 */
package com.ixdenex.setting.function.receipt.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.tablet.R;

public class SettingRelativeLayout extends RelativeLayout {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_pitchup)
    ImageView ivPitchup;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    RlclickListener rlclickListener;

    public SettingRelativeLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once on
        // every path.
        this(context,null);
    }

    public SettingRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SettingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the layout's views become children of this view.
        // Binding afterwards is what makes the annotated fields non-null.
        View settingSelectView = LayoutInflater.from(context).inflate(R.layout.setting_relativelayout, this, true);
        ButterKnife.bind(this,settingSelectView);
    }


    public void setTvText(String text){
        tvText.setText(text);
    }

    /**
     * 传入ture时为选中，传入false时为取消选中
     * @param isSelect
     */
    public void isShow(boolean isSelect){
        //样式修改
        if(isSelect){
            ivPitchup.setVisibility(VISIBLE);

            // The background must be a GradientDrawable or the cast throws; it is mutated
            // first, so views sharing the same drawable state do not change together.
            GradientDrawable myGrad = (GradientDrawable)rlSetting.getBackground().mutate();
            myGrad.setColor(getResources().getColor(com.ixdenex.base.R.color.color_fde7d0));
            // The stroke width of 1 is in pixels, and colors come from two different resource
            // sets, as in the unselected branch.
            myGrad.setStroke(1,getResources().getColor(R.color.color_fa6a28));
        }else {
            GradientDrawable myGrad = (GradientDrawable)rlSetting.getBackground().mutate();
            myGrad.setColor(getResources().getColor(R.color.color_fffdf7));
            myGrad.setStroke(1,getResources().getColor(com.ixdenex.base.R.color.color_c7bfa1));
            ivPitchup.setVisibility(GONE);
        }
    }

    /**
     * The int is boxed and stored on the inner layout, then handed back as an Object on click.
     */
    public void setRlTag(int tag){
        rlSetting.setTag(tag);
    }

    @OnClick(R.id.rl_setting)
    public void onViewClicked() {
        // Needs a listener set before the first tap. If setRlTag was never called, the listener
        // receives null.
        rlclickListener.getTag(rlSetting.getTag());
    }

    public void setListener(RlclickListener listener){
        this.rlclickListener = listener;
    }
    public interface RlclickListener{
        void getTag(Object tag);
    }
}
