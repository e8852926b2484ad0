/*
 * Shows a shop's name and its machines in a three-column grid and lets the user pick one machine.
 * Tapping a machine marks it checked and clears the others, and the next button hands the picked
 * entry to a callback. setShopName and setMachineList must be called before the view is built,
 * because initView reads the name, the adapter wraps the list, and both buttons call the listener
 * given with the list.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.adapter.SelectMachineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择机器界面
 */
public class SelectMachienFragment extends MVPFragment {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_machine)
    RecyclerView rvMachine;

    private String shopName;//保存商铺的名称

    private SelectMachineAdapter adapter;
    //每一个商铺中的机器列表
    private List<BindShopperInfo.MachineListBean> machineListBeanList = new ArrayList<>();

    /**
     * Null until a row is tapped; the next button refuses to go on while it is null.
     */
    private BindShopperInfo.MachineListBean selectMachineBean;

    private DialogListener mListener;

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_select_machine;
    }

    @Override
    protected void initView() {
        // Reads the name passed in through setShopName, so that call must come before the view is
        // created.
        tvShopName.setText(shopName);
        rvMachine.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The spacing decoration is given the same column count, 3, as the grid layout manager;
        // the gap comes from the y25 dimension.
        rvMachine.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.y25), false));
        // The adapter is built on machineListBeanList itself, so later changes to that list reach
        // the grid.
        adapter = new SelectMachineAdapter(getActivity(), machineListBeanList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // Selection is matched by name: every entry whose name equals the tapped entry's
                // name is checked, and every other entry is unchecked. The fragment itself keeps
                // only the tapped entry.
                selectMachineBean = machineListBeanList.get(position);
                for (BindShopperInfo.MachineListBean bean : machineListBeanList) {
                    if (bean.getName().equals(selectMachineBean.getName())) {
                        bean.setChecked(true);
                    } else {
                        bean.setChecked(false);
                    }
                }
                // All rows are redrawn, because the previously checked entry changed as well.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRecyclerItemClick(int position, View v) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });

        rvMachine.setAdapter(adapter);
    }

    /**
     * DialogListener 选择完成后的回调
     */
    public interface DialogListener {
        void back();

        void next(BindShopperInfo.MachineListBean machineListBean);
    }


    /**
     * @param machineListBeanList 需要展示的机器列表
     * @param dialogListener      回调
     */
    public void setMachineList(List<BindShopperInfo.MachineListBean> machineListBeanList, DialogListener dialogListener) {
        this.mListener = dialogListener;
        // The existing list is cleared and refilled rather than replaced, so an adapter already
        // built on it sees the new items. The adapter is not notified here.
        this.machineListBeanList.clear();
        this.machineListBeanList.addAll(machineListBeanList);
    }


    @OnClick({R.id.tv_back, R.id.tv_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                mListener.back();
                break;
            case R.id.tv_next:
                // Without a pick, a toast asks the user to select one, and the callback is not
                // called.
                if (selectMachineBean == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_select_deliver));
                }else {
                    mListener.next(selectMachineBean);
                }
                break;
        }
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
