/*
 * Hosts the member screen's child pages in one container, starting with the main member page and
 * switching to the recharge, register, record, recharge-goods, goods-record and consume pages when
 * a child calls back through ChangeFragmentListener. Every switch goes through changeFragment,
 * which adds the new page if needed, hides the current one, shows the new one on the back stack
 * and shifts mFragment into lastFragment. backFragment reads those two fields to choose where to
 * return. Switches come from child pages that hold this object as their listener, the first being
 * the main page created in lazyLoadData, so mFragment is set before any switch runs.
 */
package com.ixdenex.member.inner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.member.inner.fragment.MemberMainFragment;
import com.ixdenex.member.inner.fragment.consume.MemberConsumeCollectFragment;
import com.ixdenex.member.inner.fragment.recharge.MemberRechargeFragment;
import com.ixdenex.member.inner.fragment.recharge.RechargeSaleGoodsFragment;
import com.ixdenex.member.inner.fragment.recharge.RechargeSaleGoodsRecordFragment;
import com.ixdenex.member.inner.fragment.record.MemberRecordFragment;
import com.ixdenex.member.inner.fragment.register.MemberRegisterFragment;
import com.ixdenex.member.inner.widget.ChangeFragmentListener;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;

/**
 * @Description 会员
 */
public class MemberFragment extends MVPFragment implements ChangeFragmentListener {

    /**
     * Page currently shown; it is the page hidden on the next switch and the one backFragment
     * inspects.
     */
    private Fragment mFragment;
    /**
     * Page shown just before mFragment, updated on every switch; only one step of history is kept,
     * and backFragment uses it only to tell where a goods-record page was opened from.
     */
    private Fragment lastFragment;
    /**
     * Created in lazyLoadData and reused as the return target, so it is hidden and shown again
     * rather than rebuilt.
     */
    private MemberMainFragment memberMainFragment;
    /**
     * Each page field holds only the latest instance: every changeTo call builds a fresh one, and
     * an older instance of the same type stays added but hidden in the container.
     */
    private MemberRechargeFragment memberRechargeFragment;
    private MemberRegisterFragment memberRegisterFragment;
    /**
     * Also the return target when going back from a goods-record page that was not opened from the
     * main page.
     */
    private RechargeSaleGoodsFragment rechargeSaleGoodsFragment;
    private RechargeSaleGoodsRecordFragment rechargeSaleGoodsRecordFragment;
    private MemberConsumeCollectFragment memberConsumeFragment;
    private MemberRecordFragment memberRecordFragment;

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void initView() {
        // Makes the activity window shrink when a soft keyboard opens, so the lower part of the
        // container is not covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoadData() {
        // A newly built main page is never added yet, so it is always added here; the replace
        // queued after it then leaves it as the only page in the container.
        FragmentManager fm = getChildFragmentManager();
        memberMainFragment = new MemberMainFragment();
        memberMainFragment.setChangeFragmentListener(this);
        if (!memberMainFragment.isAdded()) {
            fm.beginTransaction()
                    .add(R.id.fl_member, memberMainFragment, "MemberMainFragment")
                    .commit();
        }
        replaceFragment(memberMainFragment);
        mFragment = memberMainFragment;
    }

    private void replaceFragment(Fragment fragment) {
        // Removes every page in the container and adds the given one; unlike changeFragment it
        // keeps no hidden pages and pushes no back-stack entry.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_member, fragment).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving this tab closes the floating input window opened over the activity.
        if (!isVisibleToUser) {
            //关闭显示Activity的虚拟键盘
            MyWindowManager.getInstanse().removeInputWindow();
        }
    }

    @Override
    public void backFragment() {
        // The custom keyboard is usable only when the shop's flag equals 1; any other value
        // disables it.
        CustomKeyboardUtil.getInstance().setIsOperable(BaseApp.getInstance().getShopperDetail().getIS_ALLOW_ENTER_MEMBER_INFO() == 1);
        // Example: main, then recharge goods, then goods record leaves lastFragment on the goods
        // page, so this branch is skipped and the next one returns there; going back again from
        // the goods page takes this branch to main. On the main page neither branch matches and
        // nothing happens.
        if (mFragment instanceof MemberRecordFragment
                || mFragment instanceof MemberRegisterFragment
                || mFragment instanceof RechargeSaleGoodsFragment
                || mFragment instanceof MemberRechargeFragment
                || (mFragment instanceof RechargeSaleGoodsRecordFragment && lastFragment instanceof MemberMainFragment)
                || mFragment instanceof MemberConsumeCollectFragment) {
            memberMainFragment.queryMemberInfo();
            changeFragment(memberMainFragment, "MemberMainFragment");
        } else if (mFragment instanceof RechargeSaleGoodsRecordFragment) {
            // Returning is itself a switch: a new hide/show entry is pushed rather than the back
            // stack being popped.
            changeFragment(rechargeSaleGoodsFragment, "RechargeSaleGoodsFragment");
        }
    }

    @Override
    public void changeToRecharge(String member_id,String mobile, String isConect, String point, String saleCount) {
        // getInstance takes the values in a different order from this method: isConect, point,
        // saleCount, then member_id and mobile.
        memberRechargeFragment = MemberRechargeFragment.getInstance(isConect, point, saleCount, member_id,mobile);
        memberRechargeFragment.setChangeFragmentListener(MemberFragment.this);
        changeFragment(memberRechargeFragment, "MemberRechargeFragment");
    }

    @Override
    public void changeToAddNew() {
        memberRegisterFragment = new MemberRegisterFragment();
        memberRegisterFragment.setChangeFragmentListener(MemberFragment.this);
        changeFragment(memberRegisterFragment, "MemberRegisterFragment");
    }

    @Override
    public void changeToRecord(String memberId) {
        memberRecordFragment = MemberRecordFragment.getInstance(memberId);
        memberRecordFragment.setChangeFragmentListener(MemberFragment.this);
        changeFragment(memberRecordFragment, "MemberRecordFragment");
    }

    @Override
    public void changeToRechargeSaleGoods(String memberId, String orderId) {
        rechargeSaleGoodsFragment = RechargeSaleGoodsFragment.getInstance(memberId, orderId);
        rechargeSaleGoodsFragment.setChangeFragmentListener(MemberFragment.this);
        changeFragment(rechargeSaleGoodsFragment, "RechargeSaleGoodsFragment");
    }

    @Override
    public void changeToRechargeSaleGoodsRecord(CampaignVoucherEty ety) {
        rechargeSaleGoodsRecordFragment = new RechargeSaleGoodsRecordFragment();
        // The voucher travels as a Serializable argument under the key "data", so it stays in the
        // fragment's arguments if the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", ety);
        rechargeSaleGoodsRecordFragment.setArguments(bundle);
        rechargeSaleGoodsRecordFragment.setChangeFragmentListener(MemberFragment.this);
        changeFragment(rechargeSaleGoodsRecordFragment, "RechargeSaleGoodsRecordFragment");
    }

    private void changeFragment(Fragment to, String tag) {
        // Hides the system keyboard first so it does not stay open over the next page.
        InputMethodUtil.hideSoftInput(getActivity());
        // Fresh pages are added with their tag; the main page, already added, is only shown again.
        if (!to.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_member, to, tag).commitAllowingStateLoss();
        }
        // commitAllowingStateLoss lets a switch run even after the host's state is saved, though
        // such a change is not kept on restore; each switch pushes one back-stack entry named by
        // the tag.
        getChildFragmentManager().beginTransaction().hide(mFragment).show(to).addToBackStack(tag).commitAllowingStateLoss();
        // Marks the new page visible so pages that rely on the visibility hint treat it as shown.
        to.setUserVisibleHint(true);
        lastFragment = mFragment;
        mFragment = to;
    }

    @Override
    public void changeToConsume(String member_idEtPhoneNum) {
        memberConsumeFragment = MemberConsumeCollectFragment.getInstance(member_idEtPhoneNum);
        memberConsumeFragment.setChangeFragmentListener(this);
        changeFragment(memberConsumeFragment, "MemberConsumeCollectFragment");
    }
}
