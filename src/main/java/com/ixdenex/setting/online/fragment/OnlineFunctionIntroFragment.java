/*
 * Shows an introduction page whose button switches the host activity's container to a second
 * fragment. The host must first hand over that fragment and its radio group through the two
 * setters, since the click handler uses both without checking. On click it hides this fragment,
 * shows or adds the other one in fl_container, then restyles two radio buttons looked up in the
 * activity.
 */
package com.ixdenex.setting.online.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.tablet.R;

public class OnlineFunctionIntroFragment extends BaseFragment {

    Fragment mFragment;
    RadioGroup mRadioGroup;

    @OnClick({R.id.go_to_subscrible_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_to_subscrible_btn:
                mRadioGroup.check(R.id.go_to_subscrible_btn);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.hide(OnlineFunctionIntroFragment.this);
                transaction.show(mFragment);
                // isAdded decides between show and add, so repeated clicks reuse the fragment
                // already in the container instead of adding it again.
                if (mFragment != null && mFragment.isAdded()) {
                    transaction.show(mFragment);
                } else {
                    transaction.add(R.id.fl_container,mFragment);
                }
                transaction.commit();

                // These buttons are found through the activity, so its layout must hold
                // rb_check_msg and rb_check_subscribe.
                RadioButton rb_check_msg = getActivity().findViewById(R.id.rb_check_msg);
                RadioButton rb_check_subscribe = getActivity().findViewById(R.id.rb_check_subscribe);

                rb_check_msg.setBackgroundColor(ContextCompat.getColor(getActivity(),com.ixdenex.base.R.color.color_e6dfcf));
                rb_check_subscribe.setBackground(ContextCompat.getDrawable(getActivity(),com.ixdenex.base.R.drawable.round_6_dec0a7_dec0a7_bg));

                break;
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_online_function_intro;
    }


    @Override
    protected void updateView() {

    }

    public void setmFragmentTwo(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setmRadioGroup(RadioGroup mRadioGroup) {
        this.mRadioGroup = mRadioGroup;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
