/*
 * Runs a two-pane menu editor: a category list of top-level categories, each with optional
 * sub-categories, sits beside the goods of the selected category. initView wires both adapters and
 * the click listeners, then init checks the add permission and calls the presenter; results come
 * back through the GoodsSettingView callbacks. sortId, assortment, headPostion and
 * selectSeciondPosition hold the current selection, and every selection change sets sortId and
 * calls presenter.qrySortGoods, whose result replaces goodsList. The add dialogs read the shared
 * sortLists and assortment, and an EventBus subscriber swaps the sync button for a progress bar
 * while syncing.
 */
package com.ixdenex.setting.goods.add;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.goods.add.adapter.GoodsManageSortAdapter;
import com.ixdenex.setting.goods.add.adapter.SortGoodsAdapter;
import com.ixdenex.setting.goods.add.listener.IGoodsListener;
import com.ixdenex.setting.goods.add.presenter.GoodSettingPresenter;
import com.ixdenex.setting.goods.add.view.GoodsSettingView;
import com.ixdenex.setting.goods.add.widget.DialogAddGoods;
import com.ixdenex.setting.goods.add.widget.DialogAddSort;
import com.ixdenex.setting.goods.add.widget.DialogTip;
import com.ixdenex.setting.goods.add.widget.SyncGoodsDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description 菜单管理
 */
public class GoodsManageActivity extends MVPActivity<GoodsSettingView, GoodSettingPresenter> implements View.OnClickListener , GoodsSettingView ,
        GoodsManageSortAdapter.OnItemClickListener {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.list_sort)
    RecyclerView listSort;
    @BindView(R.id.lv_goods)
    ListView lvGoods;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.pb_rl)
    RelativeLayout layoutPb;
    @BindView(R.id.btn_sync_to_koubei)
    Button btnSyncToKouBei;
    @BindView(R.id.btn_sync_to_koubei1)
    Button btnSyncToKouBei1;
    @BindView(R.id.goods_sync_progressBar)
    ProgressBar progressBar;
    /**
     * Top-level category currently selected; the add-category and add-goods dialogs both receive
     * it.
     */
    private Assortment assortment;
    private Dialog loadingDialog;
    /**
     * Id of the category whose goods are listed: a sub-category id when the chosen top-level
     * category has sub-categories, otherwise the top-level id; onLoadAddGoods re-queries it.
     */
    private long sortId;
    /**
     * Backing list of sortGoodsAdapter; its contents are replaced in place so the adapter keeps
     * seeing the same instance.
     */
    private List<GoodInfo.GoodBean> goodsList = new ArrayList<GoodInfo.GoodBean>();
    private DialogTip dialogTip;
    /**
     * Index into sortLists of the selected top-level category, handed to DialogAddSort as its
     * select position.
     */
    private int headPostion;
    /**
     * Index of the selected sub-category inside the top-level sub list, or -1 when the top-level
     * category itself is selected.
     */
    private int selectSeciondPosition;
    /**
     * Specification names collected in onLoadGoodsSpecification and handed to the add-goods
     * dialog.
     */
    private List<String> nameList=new ArrayList<>();
    private DialogAddGoods dialogAddGoods;
    private DialogAddSort dialogAddSort;
    private SyncGoodsDialog syncDialog;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * The same instance is given to mAdapter in initView, so it is only changed in place (clear,
     * addAll, add) and never reassigned.
     */
    private ArrayList<Assortment> sortLists = new ArrayList<>();
    private List<GoodsSpecificationEty> mGoodsSpecificationEtyList = new ArrayList<>();
    private GoodsManageSortAdapter mAdapter;
    private SortGoodsAdapter sortGoodsAdapter ;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_setting;
    }

    @Override
    protected GoodSettingPresenter createPresenter() {
        return new GoodSettingPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_manage));
        layoutPb.setVisibility(View.VISIBLE);
        tvOne.setVisibility(View.VISIBLE);
        tvTwo.setVisibility(View.VISIBLE);
        // Registration lets changeBtnStatus receive the sync-state events.
        eventBus.register(this);
        llActivityBack.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvOne.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.btn_good_add));
        btnSyncToKouBei.setOnClickListener(this);
         mAdapter = new GoodsManageSortAdapter(this);
        mAdapter.setData(sortLists);
        mAdapter.setOnItemClick(this);
        listSort.setAdapter(mAdapter);
        sortGoodsAdapter = new SortGoodsAdapter(this, goodsList);
        // Row buttons report their list position; the handlers index goodsList with it.
        sortGoodsAdapter.setIGoodsListener(new IGoodsListener() {
            @Override
            public void onClickChangePrice(int position) {
                updateGoodsPrice(position);
            }

            @Override
            public void onClickLockFood(int position) {
                updateGoodsLockState(position);
            }

            @Override
            public void onClickShelfFood(int position) {
                updateGoodsShelfState(position);
            }
        });
        lvGoods.setAdapter(sortGoodsAdapter);
        // Runs after both adapters exist, since the callbacks it leads to call
        // notifyDataSetChanged on them.
        init();
    }

    private void init() {
        // The add buttons stay visible only when shopper detail exists and its add-goods
        // permission flag is 1; otherwise this hides what initView just showed.
        if (BaseApp.getInstance().getShopperDetail()!=null&&BaseApp.getInstance().getShopperDetail().getUI_ADD_GOODS_PERMISSION()==1) {
            tvTwo.setVisibility(View.VISIBLE);
            tvOne.setVisibility(View.VISIBLE);
        } else {
            tvTwo.setVisibility(View.GONE);
            tvOne.setVisibility(View.GONE);
        }
        presenter.getKoubeiAuthInfo();
    }

    @Override
    public void onLoadGoodsSort(List<Assortment> sortList) {
        // An empty result leaves the previous categories and selection as they were.
        if(DataUtil.isEmpty(sortList)){
            return;
        }
        // Ascending by id, so ids 7, 3, 5 become 3, 5, 7.
        Collections.sort(sortList,new Comparator<Assortment>() {
            @Override
            public int compare(Assortment o1, Assortment o2) {
                return (int) (o1.getId()-o2.getId());
            }
        });
        sortLists.clear();
        sortLists.addAll(sortList);
        mAdapter.notifyDataSetChanged();
        // The first category becomes the default: with no sub-categories its own id is queried and
        // it is marked selected in the adapter; otherwise its first sub-category id is queried.
        if(sortLists.get(0).getSubList()==null||sortLists.get(0).getSubList().size()==0){
            sortId=sortLists.get(0).getId();
            mAdapter.isSectionHeaderPosition(0);
            mAdapter.setSelectIndex(0);
        }else {
            sortId=sortLists.get(0).getSubList().get(0).getId();
        }
        assortment=sortLists.get(0);
        presenter.qrySortGoods(sortId);

    }

    @Override
    public void onLoadSortGoods(List<GoodInfo.GoodBean> sortGoodList) {
        // With no goods only the visibility switches to the empty view; goodsList keeps its
        // earlier rows.
        if(DataUtil.isEmpty(sortGoodList)){
            llEmpty.setVisibility(View.VISIBLE);
            lvGoods.setVisibility(View.GONE);
        }else {
            lvGoods.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            goodsList.clear();
            goodsList.addAll(sortGoodList);
            sortGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadAddSort(Assortment.SubListBean sort, Assortment sort2, int selectPosition) {
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_add_sort_success_sync));
        if(sort!=null){
            if (sortLists.get(selectPosition).getSubList() == null) {
                sortLists.get(selectPosition).setSubList(new ArrayList<Assortment.SubListBean>());
            }
            sortLists.get(selectPosition).getSubList().add(sort);
            Collections.sort(sortLists.get(selectPosition).getSubList());
        }else {
            sortLists.add(sort2);
        }
        Collections.sort(sortLists);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadAddGoods(GoodInfo.GoodBean goods) {
        sortGoodsAdapter.notifyDataSetChanged();
        if(dialogAddGoods!=null) {
            dialogAddGoods.dismiss();
        }
        presenter.qrySortGoods(sortId);
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_add_success_and_sync));
    }

    @Override
    public void onLoadUpdateGoods(GoodInfo.GoodBean goods) {
        // Refreshes the goods' own category id, not sortId.
        if(goods!=null) {
            ToastUtil.showToast(BaseApp.getInstance().getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_please_sync_data));
            presenter.qrySortGoods(goods.getCategoryId());
        }else {
            ToastUtil.showToast(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_get_product_failed));
        }


    }

    @Override
    public void onLoadLockFoodStatus(int position) {
        // Mirrors the toggle in updateGoodsLockState on the local row: locked or sold out clears
        // both flags, otherwise sets the lock. Example: isLock 0 and isSellOut 1 become 0 and 0.
        GoodInfo.GoodBean goods=goodsList.get(position);
        if(goods==null){
            ToastUtil.showToast(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_get_product_failed));
            return;
        }
        if(goods.getIsLock()==1||goods.getIsSellOut()==1){
            goods.setIsLock(0);
            goods.setIsSellOut(0);
        }else {
            goods.setIsLock(1);
        }
        hideLoadingDialog();
        sortGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFail(String message) {
        // On any failure the add dialog and the loading dialog close before the message shows.
        if(dialogAddGoods!=null){
            dialogAddGoods.dismiss();
        }
        hideLoadingDialog();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Built once on first use; later calls reuse it, so msg only takes effect the first time.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, msg);

        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null&&loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == llActivityBack) {
            this.finish();
        } else if (v == tvTwo) {
            showAddSortDialog();
        } else if (v == tvOne) {
            showAddGoodsDialog();
        }else if (v == btnSyncToKouBei){
            // BaseApp.isSyncing stops a second sync dialog from opening while a sync runs;
            // onDestroy resets it.
            if(BaseApp.isSyncing){
                ToastUtil.show(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sync_product_ing_wait));
            } else {
                syncDialog = SyncGoodsDialog.newInstance();
                syncDialog.show(getSupportFragmentManager(), "SyncGoodsDialog");
            }
        }
    }

    @Override
    public void showSyncButton() {
        layoutPb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadGoodsSpecification(List<GoodsSpecificationEty> goodSpecificationList) {
        // Keeps the list for the add-goods dialog and appends each specification name to nameList.
        mGoodsSpecificationEtyList = goodSpecificationList;
        for (GoodsSpecificationEty mGoodsSpecificationEty : goodSpecificationList){
            nameList.add(mGoodsSpecificationEty.getSpecification_name());
        }
    }

    /**
     * 添加分类
     */
    private void showAddSortDialog() {
        // A new dialog each time, seeded with the current assortment, the full sortLists and
        // headPostion.
        dialogAddSort = DialogAddSort.newInstance();
        dialogAddSort.setSort(assortment);
        dialogAddSort.setSorts(sortLists);
        dialogAddSort.setSelectPosition(headPostion);
        dialogAddSort.setSaveListener(new DialogAddSort.ISaveListener() {
            @Override
            public void save(String sortName, String parentUuid, int categoryType, int selectPosition, int count) {
                // userId stays 0 when there is no shopper detail or its shopper id is blank; a
                // non-numeric id makes Integer.valueOf throw NumberFormatException.
                int userId = 0;
                if (BaseApp.getInstance().getShopperDetail() != null && !StringUtils.isBlank(BaseApp.getInstance().getShopperDetail().getShopper_id())) {
                    userId = Integer.valueOf(BaseApp.getInstance().getShopperDetail().getShopper_id());
                }
                presenter.addGoodsSort(sortName,parentUuid,userId,categoryType,selectPosition,count);

                dialogAddSort.dismiss();
            }
        });
        dialogAddSort.show(getSupportFragmentManager(), "DialogAddSort");
    }

    /**
     * 添加商品
     */
    private void showAddGoodsDialog() {
        // selectSeciondPosition is -1 when the top-level category itself is selected.
        dialogAddGoods = DialogAddGoods.getInstance(assortment, selectSeciondPosition);
        dialogAddGoods.setNameTypeList(nameList);
        dialogAddGoods.setGoodSpecificationList(mGoodsSpecificationEtyList);
        dialogAddGoods.setSortList(sortLists);
        dialogAddGoods.show(getSupportFragmentManager(), "DialogAddGoods");
        dialogAddGoods.setGoodsListener(new DialogAddGoods.IGoodsListener() {
            @Override
            public void callbackGoods(GoodInfo.GoodBean goods) {
                saveGoods(goods);

            }
        });
    }


    /**
     * 保存商品
     */
    private void saveGoods(final GoodInfo.GoodBean data) {
        // Hides the soft keyboard before a possible confirmation dialog appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
        // Duplicates are checked only against the goods of the current category, by exact,
        // case-sensitive name; a match asks for confirmation through DialogTip, otherwise the
        // goods is saved at once.
        for (GoodInfo.GoodBean foodInfo : goodsList) {
            if (foodInfo.getName().equals(data.getName())) {
                showDialogTip(data);
                return;
            }
        }
        presenter.saveGoods(data);
    }

    /**
     * 提示弹出框
     */
    private void showDialogTip(final GoodInfo.GoodBean data) {
        // Created once and reused; the listener is replaced on each call so confirming saves the
        // latest data.
        if (dialogTip == null) {
            dialogTip = new DialogTip(this, getString(com.ixdenex.base.R.string.tip_good_add));
        }
        dialogTip.show();
        dialogTip.setSaveListener(new DialogTip.ISaveListener() {
            @Override
            public void callbackSave() {
                presenter.saveGoods(data);
            }
        });
    }

    @Override
    public void onHeaderItemClick(int headPostion,boolean mTempChangeMapping) {

        // With mTempChangeMapping true or no sub-categories, the top-level id is queried and
        // selectSeciondPosition is -1; otherwise the first sub-category (index 0) is selected and
        // queried.
        mAdapter.isSectionHeaderPosition(headPostion);
        mAdapter.setSelectIndex(headPostion);
        this.headPostion=headPostion;
        assortment = sortLists.get(headPostion);
        if (mTempChangeMapping || sortLists.get(headPostion).getSubList() == null || sortLists.get(headPostion).getSubList().size() == 0) {
            sortId = sortLists.get(headPostion).getId();
            selectSeciondPosition=-1;
        }else {
            mAdapter.setSecondBooleanMapPosition();
            sortId = sortLists.get(headPostion).getSubList().get(0).getId();
            selectSeciondPosition=0;
        }
        presenter.qrySortGoods(sortId);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int headPostion, int selectSeciondPosition) {
        // Sub-category click: sortId comes from sub list entry selectSeciondPosition of
        // sortLists[headPostion]; the headPostion field and assortment are left unchanged here.
        mAdapter.isSectionHeaderPosition(selectSeciondPosition);
        mAdapter.notifyDataSetChanged();
        this.selectSeciondPosition=selectSeciondPosition;
        sortId = sortLists.get(headPostion).getSubList().get(selectSeciondPosition).getId();
        presenter.qrySortGoods(sortId);
    }

    public void updateGoodsPrice(int position) {
        GoodInfo.GoodBean data = goodsList.get(position);
        if (data == null) {
            ToastUtil.showToast(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_get_product_failed));
            return;
        }
        // Price and shelf actions share presenter.updateGoodsShelfState and differ only in the
        // first argument: 3 here, 2 for the shelf action.
        presenter.updateGoodsShelfState(3,data);
    }

    public void updateGoodsLockState(int position) {
        GoodInfo.GoodBean data = goodsList.get(position);
        if (data == null) {
            ToastUtil.showToast(this,StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_get_product_failed));
            return;
        }
        String lockState;
        //菜品之前是已锁定或者已估清，点击按钮为解锁
        if (data.getIsLock() != 0 || data.getIsSellOut() != 0) {
            lockState = "0";
        } else {
            lockState = "1";
        }
        // The position goes along so that onLoadLockFoodStatus can flip the same row once the
        // presenter answers.
        presenter.saveLockFood(position,data, lockState);
    }

    public void updateGoodsShelfState(int position) {
        GoodInfo.GoodBean data = goodsList.get(position);
        if (data == null) {
            ToastUtil.showToast(this,StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_get_product_failed));
            return;
        }

        presenter.updateGoodsShelfState(2,data);
    }

    /**
     * A flag of true means a sync is running: the alternate button and the progress bar show
     * instead of the sync button, and false restores it.
     */
    @Subscriber(tag = "sync_goods_to_koubei_status")
    private void changeBtnStatus(boolean flag) {
        //根据同步状态切换同步按钮和进度条的显示
        if(flag){
            btnSyncToKouBei.setVisibility(View.GONE);
            btnSyncToKouBei1.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            btnSyncToKouBei1.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            btnSyncToKouBei.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁Activity 同步中断
        BaseApp.isSyncing = false;
    }
}
