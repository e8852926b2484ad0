/*
 * Shows a list of member accounts passed in the arguments and lets the user pick one before
 * confirming. ButterKnife binds the title and list in onCreateView and unbinds them in
 * onDestroyView. The title's back action, cancel and sure all go to onClick. Tapping a row records
 * it as the selected member and tells the adapter which index to highlight. Sure hands that member
 * to IConfirm, and every click path ends by dismissing the dialog.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.adapter.OnItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.member.inner.widget.adapter.MemberInfoAdapter;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.tablet.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectMemberInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(com.ixdenex.base.R.id.title)
    TitleDialogLayout title;
    @BindView(R.id.rv_member_info)
    RecyclerView rvMemberInfo;

    private Unbinder unbinder;
    private List<MemberInfoEty> memberList=new ArrayList<>();
    private MemberInfoEty selectMember;

    private IConfirm iConfirm;
    private MemberInfoAdapter memberInfoAdapter;

    public static SelectMemberInfoDialog newInstance(List<MemberInfoEty> dataList) {
        SelectMemberInfoDialog dialog=new SelectMemberInfoDialog();
        Bundle bundle=new Bundle();
        // The cast requires the list passed in to be Serializable, such as an ArrayList;
        // updateView reads it back under the same key.
        bundle.putSerializable("dataList", (Serializable) dataList);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIConfirm(IConfirm iConfirm){
        this.iConfirm=iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.dialog_select_member_info,container,false);
        unbinder = ButterKnife.bind(this, view);
        title.setBackListener(this);

        updateView();
        return view;
    }

    private void updateView(){
        Bundle arguments=getArguments();
        // Without arguments there is no member list, so a toast is shown and the dialog closes
        // before the list is set up.
        if(arguments==null){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_account_info_exception));
            dismissDialog();
            return;
        }
        memberList= (List<MemberInfoEty>) arguments.getSerializable("dataList");
        rvMemberInfo.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        rvMemberInfo.setNestedScrollingEnabled(false);
        memberInfoAdapter=new MemberInfoAdapter(mContext,memberList);
        memberInfoAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectMember=memberList.get(pos);
                memberInfoAdapter.setIndex(pos);
            }
        });
        rvMemberInfo.setAdapter(memberInfoAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sure) {
            if(iConfirm!=null){
                // If no row was tapped, selectMember is still null and null is passed to the
                // callback.
                iConfirm.onClickConfirm(selectMember);
            }
        }
        // Runs for every id, so cancel, the title's back action and sure all close the dialog.
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public interface IConfirm{
        void onClickConfirm(MemberInfoEty memberInfo);
    }
}
