/*
 * Lets the user pick one device from a list supplied at creation and hands it to IConfigMachine on
 * save. newInstance stores the list as a serializable argument. onCreateView inflates, binds,
 * wires listeners, then reads the list back into an adapter. The current choice defaults to the
 * first entry and changes on each row tap. Saving does not dismiss the dialog.
 */
package com.ixdenex.tablet.ui.launch.login.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.adapter.ConfigMachineAdapter;

import calsavel.bean.ShopDevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置机号弹框
 */
public class ConfigMachineDialog extends BaseDialogFragment implements View.OnClickListener {

    private IConfigMachine configMachine;

    private View view;
    private TextView tvTitle;
    private ImageView ivClose;
    private ListView lvMachine;
    private TextView tvSaveConfig;
    private ConfigMachineAdapter configMachineAdapter;
    /**
     * Current selection. It stays null when the list is empty and no row has been tapped, a case
     * that verify rejects with a toast.
     */
    private ShopDevice device;
    /**
     * This initial empty list is replaced in updateView by the list from the arguments.
     */
    private List<ShopDevice> deviceList = new ArrayList<>();

    public static ConfigMachineDialog newInstance(List<ShopDevice> deviceList) {
        ConfigMachineDialog dialog = new ConfigMachineDialog();
        Bundle bundle = new Bundle();
        // The cast requires a Serializable list such as ArrayList; any other List implementation
        // throws ClassCastException here.
        bundle.putSerializable("deviceList" , (Serializable) deviceList);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIConfigMachine(IConfigMachine iConfigMachine) {
        configMachine = iConfigMachine;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState){
        view = inflater.inflate(R.layout.dialog_config_machine, container);
        initView();
        initEvent();
        // Must follow initView, because it sets the adapter on lvMachine, which initView binds.
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        lvMachine = view.findViewById(R.id.lv_machine);
        tvSaveConfig = view.findViewById(R.id.tv_save);
    }

    private void initEvent(){
        //标题
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.login_text_config_machine));

        ivClose.setOnClickListener(this);
        tvSaveConfig.setOnClickListener(this);

        lvMachine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter is built on this same deviceList, so the tapped position maps
                // directly to the chosen device.
                configMachineAdapter.setSelectIndex(position);
                configMachineAdapter.notifyDataSetChanged();
                device = deviceList.get(position);
            }
        });
    }

    private void updateView(){
        // Unchecked cast back to a list. If DataUtil reports it empty, nothing is preselected and
        // device stays null.
        deviceList = (List<ShopDevice>) getArguments().getSerializable("deviceList");
        if (!DataUtil.isEmpty(deviceList)){
            device = deviceList.get(0);
        }
        configMachineAdapter = new ConfigMachineAdapter(getActivity(),deviceList);
        lvMachine.setAdapter(configMachineAdapter);
    }

    @Override
    public void onResume()
    {
        // Height comes from the x950 dimension and width from y950, both in pixels, and they are
        // applied to the dialog window before super.onResume.
        int dialogHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x950);
        int dialogWidth = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y950);
        getDialog().getWindow().setLayout(dialogWidth,dialogHeight);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        } else if (id == R.id.tv_save) {//保存
            verify();
        }
    }

    private void verify(){
        if (device == null){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_select_deliver_num));
            return;
        }
        // The dialog stays open after this call; the callback runs without a null check, so
        // setIConfigMachine must be called first.
        configMachine.clickSave(device);
    }

    /************************************************************* 配置机号回调 **************************************************************/

    public interface IConfigMachine {
        void clickSave(ShopDevice device);
    }
}
