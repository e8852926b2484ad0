/*
 * Drives a ListView side drawer menu. setListViewData builds the rows, and clicks become callbacks
 * for subclasses. Rows registered as special by position call onSpecCallback with their name and
 * restore the previous check. Any other row calls onCallback with a position that skips the
 * special rows before it. compareShift adds or removes the shift row as a special entry, following
 * a business setting and a permission. While the drawer slides, the content view moves sideways
 * with it.
 */
package com.ixdenex.tablet.ui.main.helper;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ScreenUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Use ListView side slide menu
 */
public abstract class AbstractDrawerHelper implements DrawerLayout.DrawerListener, AdapterView.OnItemClickListener {

    private ListView lvStart;
    private ViewPager viewPager;

    private MainLeftAdapter adapter;

    /**
     * Maps a ListView position to the name of a special row. These positions are left out of the
     * numbering passed to onCallback.
     */
    private final SparseArray<String> specArray = new SparseArray<>();

    private View vContent;

    //设置为false，侧边栏和ViewPager
    private boolean isChanged = false;

    private int widthLeft;
    private int widthScreen;
    /**
     * Last position that went down the onCallback path. Special rows never update it, so it is the
     * row checked again after a special row is clicked.
     */
    private int preItemClick;

    public AbstractDrawerHelper(View root, View rootMenu, View vContent) {
        this.lvStart = rootMenu.findViewById(R.id.lv);
        this.vContent = vContent;

        lvStart.setOnItemClickListener(this);
        this.widthScreen = ScreenUtil.getScreenWidth(root.getContext());
        this.widthLeft = root.getContext().getResources().getDimensionPixelOffset(R.dimen.x150);
    }

    /**
     * 设置ViewPager, 用于改变其宽度
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }


    /**
     * 设置左侧导航栏和图片
     */
    public void setListViewData(List<String> listName, List<Integer> listImg) {
        // A null or empty name list leaves the menu unchanged. listImg is read at the same index
        // as each name, so it must have at least as many entries.
        if (listName == null || listName.size() <= 0) {
            return;
        }

        List<Map<String, Object>> list = new LinkedList<>();

        int index = 0;
        for (String name : listName) {
            Map<String, Object> map = new HashMap<>(3);
            map.put(MainLeftAdapter.KEY_TITLE, name);
            map.put(MainLeftAdapter.KEY_IMG, listImg.get(index));
            map.put(MainLeftAdapter.KEY_SHOW_DOT, false);
            list.add(map);
            index++;
        }
        // A new adapter replaces any earlier one, so rows added by compareShift and any dots shown
        // are dropped.
        adapter = new MainLeftAdapter(lvStart.getContext(), list);
        lvStart.setAdapter(adapter);

        //Select the tab of the first page
        lvStart.setItemChecked(0, true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example with special rows at 2 and 5: a click at 6 is past both, so onCallback gets 4. A
        // click at 5 calls onSpecCallback instead and checks preItemClick again.
        int posReal = position;
        int size = specArray.size();

        for(int index = 0; index < size; index++){
            if(position == specArray.keyAt(index)){
                //回归之前的选择
                lvStart.setItemChecked(preItemClick, true);
                onSpecCallback(specArray.valueAt(index));
                return;
            }else if(position > specArray.keyAt(index)){
                posReal -= 1;
            }
        }
         preItemClick = position;
        onCallback(posReal);
    }

    public int getPreItemClickPosition() {
        return preItemClick;
    }

    public void addSpec(String specName, int position) {
        specArray.put(position, specName);
    }

    public void resetSpec() {
        specArray.clear();
    }


    public void compareShift() {
        // bo tells whether the handover setting is on. The index below becomes the shift row's
        // position if that row is currently special; otherwise it stays -1.
        boolean bo = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());

        String name = TabDataEnum.Shift.getTitle();

        int index = -1;

        int size = specArray.size();

        for(int j = 0; j < size; j++){
            if(name.equals(specArray.valueAt(j))){
                index = specArray.keyAt(j);
                break;
            }
        }

        // Acts only when the setting and the presence of the row disagree, so repeated calls in
        // the same state change nothing. It needs the adapter made by setListViewData.
        if(bo != (index != -1)){
            boolean shiftJur = JurisdictionService.getInstance().checkPermission("ShiftingDutyDialog",false);
            if(bo && shiftJur){
                Map<String, Object> map = new HashMap<>(3);
                map.put(MainLeftAdapter.KEY_TITLE, name);
                map.put(MainLeftAdapter.KEY_IMG, TabDataEnum.Shift.getImgResId());
                map.put(MainLeftAdapter.KEY_SHOW_DOT, false);
                // count - 1 puts the new row just before the current last row, and it is
                // registered as special at that position.
                int realIndex = adapter.getCount() - 1;
                adapter.addData(map, realIndex);
                specArray.put(realIndex, name);
            }else {
                // Reached when the setting is off and the row exists, or when the setting is on
                // but permission is denied. In the second case index is -1, which removeData
                // ignores and which removes no key from specArray.
                adapter.removeData(index);
                specArray.remove(index);
            }
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setMenuPosition(Math.min(1f, Math.max(0, slideOffset)));

        // In the default branch the content follows the drawer edge: a 300 px drawer at offset 0.5
        // moves it 150 px.
        float offsetX = drawerView.getWidth() * slideOffset;
        if(isChanged){
            vContent.setScaleX((-widthLeft * slideOffset + widthScreen) / widthScreen);
            vContent.setTranslationX(widthLeft / 2.0f * slideOffset);
        }else{
            vContent.setTranslationX(offsetX);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {}

    @Override
    public void onDrawerClosed(View drawerView) {
        if(isChanged){
            isChanged = false;
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if(isChanged) {
            if(newState == 2){
                viewPager.getLayoutParams().width = widthScreen;
                viewPager.requestLayout();
                vContent.setScaleX((widthScreen - widthLeft) / (widthScreen + 0.0f));
                vContent.setTranslationX(widthLeft / 2.0f);
            }
        }
    }

    private void setMenuPosition(float offset) {}

    protected abstract void onCallback(int position);

    protected abstract void onSpecCallback(String ident);

    public void gotoPosition(int position){
        if(lvStart != null){
            lvStart.setItemChecked(position, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the dot flag in that row's map. The redraw then lets MainLeftAdapter hide the tip
     * icon.
     */
    public void dismissDot(int position){
        adapter.getItem(position).put(MainLeftAdapter.KEY_SHOW_DOT, false);
        adapter.notifyDataSetChanged();
    }

    public void showDot(int position) {
        adapter.getItem(position).put(MainLeftAdapter.KEY_SHOW_DOT, true);
        adapter.notifyDataSetChanged();
    }


    /**
     * getChildCount counts only the row views currently laid out, so this returns the last visible
     * row, not necessarily the adapter's last item.
     */
    public View getMoreButton(){
        int count = lvStart.getChildCount();
        int position = count - 1;
        lvStart.setSelection(position);
        return lvStart.getChildAt(position);
    }

    public void setItemChecked(int position){
        if(lvStart != null){
            lvStart.setItemChecked(position, true);
        }
    }



}
