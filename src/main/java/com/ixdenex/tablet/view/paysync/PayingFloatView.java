/*
 * Shows a floating pay indicator: an image, a count badge and a circle beside which an order-info
 * panel can appear on the left or right. All child views come from one inflated layout and are
 * looked up once in initView, which every constructor calls. showDetail(gravity, stoke) first asks
 * hidenDetail to slide away whichever panel is open, and expands the requested side only when none
 * was open, so repeated calls alternate between opening and closing. The circle is moved to the
 * side of the chosen panel by swapping RelativeLayout alignment rules.
 */
package com.ixdenex.tablet.view.paysync;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.tablet.R;

public class PayingFloatView extends RelativeLayout {
    /**
     * Returned by getIv_img so code outside this view can change the picture.
     */
    private ImageView iv_img;

    public ImageView getIv_img() {
        return iv_img;
    }

    private TextView tv_counts;
    private LinearLayout ll_infos_left;
    private LinearLayout ll_infos_right;
    private LinearLayout ll_left;
    private LinearLayout ll_right;
    /**
     * Circle container whose alignment rules are swapped to sit on the side of the panel being
     * shown.
     */
    private RelativeLayout rl_circle;
    private RelativeLayout rl_main;

    public PayingFloatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PayingFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayingFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the findViewById lookups below search the inflated
        // children and must run after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_paying_float_view, this);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        tv_counts = (TextView) findViewById(R.id.tv_counts);
        ll_infos_left = (LinearLayout) findViewById(R.id.ll_infos_left);
        ll_infos_right = (LinearLayout) findViewById(R.id.ll_infos_right);

        ll_left = (LinearLayout) findViewById(R.id.ll_left);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        rl_circle = (RelativeLayout) findViewById(R.id.rl_circle);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);

    }

    /**
     * 显示详细的订单信息.展开的动画
     *
     * @param gravity
     */

    public void showDetail(int gravity) {
        // Toggles a panel without sliding: gravity 1 flips the right panel between VISIBLE and
        // GONE, and any other value flips the left one and also grows its width. Each branch
        // anchors the circle to one edge of rl_main and clears the opposite edge rule, since a
        // child holding both ALIGN_LEFT and ALIGN_RIGHT would be stretched between them.
        if (1 == gravity) {
            //添加状态改变的显示和隐藏
            ll_infos_right.setVisibility(ll_infos_right.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_circle.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_LEFT, rl_main.getId());
            params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
            rl_circle.setLayoutParams(params);

        } else {
/**
 * 通过用属性动画对订单的信息进行一个扩展的动画
 */

            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fraction runs from 0 to 1 over 500 ms and sets the left panel's width in
                    // pixels; halfway through, 200 * 0.5 gives 100.
                    float currentValue = (float) animation.getAnimatedValue();

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_infos_left.getLayoutParams();
                    layoutParams.width = (int) (200 * currentValue);
                    ll_infos_left.setLayoutParams(layoutParams);

                }
            });
            animator.start();


            //添加状态改变的显示和隐藏
            ll_infos_left.setVisibility(ll_infos_left.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_circle.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_RIGHT, rl_main.getId());
            params.addRule(RelativeLayout.ALIGN_LEFT, 0);
            rl_circle.setLayoutParams(params);

        }
    }

    /**
     * 展开详情的平移动画；若已有详情显示则先将其收起
     *
     * @param gravity
     * @param stoke
     */
    public void showDetail(int gravity, int stoke) {
        // hidenDetail returns true after it starts collapsing an open panel, and in that case
        // nothing is expanded, so a call while a panel is open only closes it. A panel that is
        // still sliding in is INVISIBLE rather than VISIBLE, so hidenDetail does not treat it as
        // open until its animation ends.
        boolean hidenDetail = hidenDetail();
        if (!hidenDetail) {
            TranslateAnimation translateAnimation = null;
            View animationView = null;
            if (1 == gravity) {
                // The right panel starts one panel-width to the left and slides into place; if it
                // has never been laid out, its width is 0 and there is no offset.
                translateAnimation = new TranslateAnimation(-ll_infos_right.getWidth(), 0, 0, 0);
                animationView = ll_infos_right;
                // INVISIBLE rather than GONE keeps the panel's space in the layout while it
                // slides; onAnimationEnd makes it VISIBLE.
                animationView.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_circle.getLayoutParams();
                // The opposite parent alignment is cleared, so after both sides have been shown
                // the circle carries only one rule.
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rl_circle.setLayoutParams(params);

            } else {
                // Mirror of the right-panel branch: the left panel starts one panel-width to the
                // right.
                translateAnimation = new TranslateAnimation(ll_infos_left.getWidth(), 0, 0, 0);
                animationView = ll_infos_left;
                animationView.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_circle.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                rl_circle.setLayoutParams(params);

            }

            translateAnimation.setDuration(1000);
            final View finalAnimationView = animationView;
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    finalAnimationView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            // The panel stays INVISIBLE for the full 1000 ms, so a second call during that time
            // expands it again instead of collapsing it.
            animationView.startAnimation(translateAnimation);
        }
    }

    /**
     * Slides out the open panel and returns whether one was open. The left panel is checked first,
     * so when both are visible only the left one collapses. The panel stays VISIBLE until
     * onAnimationEnd sets it GONE 1000 ms later, so a call during that time starts the collapse
     * again.
     */
    public boolean hidenDetail() {
        TranslateAnimation translateAnimation = null;
        View animationView = null;
        if (View.VISIBLE == ll_infos_left.getVisibility()) {
            // The exit direction mirrors the entry: the left panel leaves to the right and the
            // right panel to the left, each by its own width.
            translateAnimation = new TranslateAnimation(0, ll_infos_left.getWidth(), 0, 0);
            animationView = ll_infos_left;
        } else if (View.VISIBLE == ll_infos_right.getVisibility()) {
            translateAnimation = new TranslateAnimation(0, -ll_infos_right.getWidth(), 0, 0);
            animationView = ll_infos_right;
        }
        if (translateAnimation != null) {
            translateAnimation.setDuration(1000);
            final View finalAnimationView = animationView;
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finalAnimationView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animationView.startAnimation(translateAnimation);

            return true;
        }
        return false;
    }

    /**
     * Counts up to 99 are shown as the number, for example 42 gives "42", while 100 or more gives
     * "...".
     */
    public void setCounts(long counts) {
        if (counts > 99) {
            tv_counts.setText("...");
        } else {
            tv_counts.setText(String.valueOf(counts));
        }
    }
}
