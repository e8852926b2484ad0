/*
 * Shows a left-hand menu of five print and peripheral entries. The first two entries swap a child
 * fragment into the right-hand container, and the other three start their own activities. Menu
 * positions map to actions through constants that follow the order in which titles are added.
 * initView opens the printer page by default. The permission check runs on attach, before any of
 * this.
 */
package com.ixdenex.setting.print;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.goods.GoodsManageAdapter;
import com.ixdenex.setting.print.guest.GuestSettingActivity;
import com.ixdenex.setting.print.mainvice.MainViceSettingActivity;
import com.ixdenex.setting.print.printer.fragment.PrintProductSettingFragment;
import com.ixdenex.setting.print.printer.fragment.PrinterSettingFragment;
import com.ixdenex.setting.print.screen.ViceScreenSettingActivity;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置中心“打印与外设”：打印机设置、打印商品设置在右侧切换显示；客显、主副机、副屏设置打开各自界面。
 */
public class PrintPeripheralFragment extends MVPFragment {

    /**
     * These values are list positions and must follow the order of list.add in initView; inserting
     * or moving a title means renumbering them.
     */
    private static final int MENU_PRINTER = 0;
    private static final int MENU_PRINT_PRODUCT = 1;
    private static final int MENU_GUEST = 2;
    private static final int MENU_MAIN_VICE = 3;
    private static final int MENU_VICE_SCREEN = 4;

    private PrinterSettingFragment printerSettingFragment;
    private PrintProductSettingFragment printProductSettingFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_print_peripheral;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected void initView() {
        ListView lvMenu = rootView.findViewById(R.id.lv_sort);
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(com.ixdenex.base.R.string.printer_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.print_product_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.guest_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.main_vice_setting));
        list.add(getResources().getString(com.ixdenex.base.R.string.vice_screen_setting));
        // GoodsManageAdapter is reused here to render a plain list of titles.
        lvMenu.setAdapter(new GoodsManageAdapter(getActivity(), list));
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case MENU_PRINTER:
                        // Each page fragment is created on first use and reused afterwards.
                        // Because replace removed it earlier, the same instance is attached again
                        // on each later tap.
                        if (printerSettingFragment == null) {
                            printerSettingFragment = new PrinterSettingFragment();
                        }
                        show(printerSettingFragment);
                        break;
                    case MENU_PRINT_PRODUCT:
                        if (printProductSettingFragment == null) {
                            printProductSettingFragment = new PrintProductSettingFragment();
                        }
                        show(printProductSettingFragment);
                        break;
                    case MENU_GUEST:
                        // These three entries open separate screens and leave the right-hand page
                        // as it was.
                        startActivity(new Intent(getActivity(), GuestSettingActivity.class));
                        break;
                    case MENU_MAIN_VICE:
                        startActivity(new Intent(getActivity(), MainViceSettingActivity.class));
                        break;
                    case MENU_VICE_SCREEN:
                        startActivity(new Intent(getActivity(), ViceScreenSettingActivity.class));
                        break;
                    // Positions past the five entries are ignored.
                    default:
                        break;
                }
            }
        });
        // Opens the printer page by default. The instance is stored in the field, so a later tap
        // on the first entry reuses it instead of building another.
        printerSettingFragment = new PrinterSettingFragment();
        show(printerSettingFragment);
    }

    /**
     * replace removes whatever child is in the container, so at most one of the two pages is
     * attached at a time. commitAllowingStateLoss lets the change run even after the state has
     * been saved.
     */
    private void show(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_print_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on attach, before the layout is built; what the check does is up to
        // JurisdictionService.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
