/*
 * Presents the dining areas as pager tabs so staff can pick a table for an order passed in through
 * the intent, then applies the action chosen by the intent's type code. Table picks arrive as
 * EventBus events that record the selected DiningArea and show or hide the details button. The
 * confirm button then takes one of three paths: it returns a merged order to the caller, it
 * rewrites the stored order and moves the per-table booking counts from the old table to the new
 * one, or it hands the order to KoubeiTableHelper for dinner preparation.
 */
package com.ixdenex.koubei.ui.table;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.koubei.KoubeiTableHelper;
import com.ixdenex.koubei.adapter.BindTablePagerViewAdapter;
import com.ixdenex.koubei.widget.BookDetailKoubeiDialog;
import com.ixdenex.koubeiapi.IBindTableViewKoubei;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderDetailForKoubei;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class KoubeiBindingTableActivity extends AppCompatActivity implements View.OnClickListener, IBindTableViewKoubei {
    EventBus eventBus = EventBus.getDefault();

    private TextView mTitleView;
    private ImageView mBackView;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Button mDetailBtn;
    private Button mCancelBtn;
    private Button mConfirmBtn;

    private BindTablePagerViewAdapter mPagerViewAdapter;
    private BindTableKoubeiPresenter mPresenter;

    /**
     * Type code read from the intent extra "type". It chooses the title text and the confirm
     * action, and is compared as a string, so a null code matches none of the codes.
     */
    private String mType;
    /**
     * Copy of the uid of the last table received by either subscriber. The details dialog, the
     * new-table count increment and dinner preparation read it.
     */
    private String mUid;

    private List<DiningArea> mList = new ArrayList<>();

    /**
     * Stays null until a selection event carries a non-null DiningArea. Every confirm path shows
     * the select-table toast and stops while it is null or has an empty uid.
     */
    private DiningArea mDiningArea = null;
    private OrderDetailForKoubei mDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_binding_table_for_koubei);
        eventBus.register(this);
        // Reads the order under "book_detail_koubei" and the type code before building the views,
        // because updateView reads mType.
        Bundle bundle = getIntent().getExtras();
        mDetailData = (OrderDetailForKoubei) bundle.getSerializable("book_detail_koubei");
        mType = bundle.getString("type");
        initView();
        updateView();
        BaseApp.isHexiao = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mTitleView = findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        mBackView = findViewById(com.ixdenex.base.R.id.iv_close);
        mBackView.setOnClickListener(this);

        mTabLayout = findViewById(R.id.tl_tab);
        mViewPager = findViewById(R.id.vp_fragment);
        mDetailBtn = findViewById(R.id.review_book_detail);
        mDetailBtn.setOnClickListener(this);

        mCancelBtn = findViewById(R.id.cancel);
        mCancelBtn.setOnClickListener(this);

        mConfirmBtn = findViewById(R.id.confirm);
        mConfirmBtn.setOnClickListener(this);
    }

    private void updateView() {
        // Codes "0", "3" and "4" get one title. Every other value, null included, gets the
        // change-table title.
        if (("0").equals(mType) || ("3").equals(mType) || ("4").equals(mType)) {
            mTitleView.setText(com.ixdenex.base.R.string.koubei_fp_table);
        } else {
            mTitleView.setText(com.ixdenex.base.R.string.koubei_change_table_text);
        }
        updateGridView();
    }

    private void updateGridView() {
        // The loaded areas come back through onLoadTable, which refills mList and refreshes
        // mPagerViewAdapter. The adapter here is constructed over that same list object.
        mPresenter = new BindTableKoubeiPresenter(this, this);
        mPresenter.getDiningTableArea();

        mPagerViewAdapter = new BindTablePagerViewAdapter(getSupportFragmentManager(), mList);
        mViewPager.setAdapter(mPagerViewAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * A null area keeps the earlier selection and only makes the details button visible.
     */
    @Subscriber(tag = "showBookDetailBtn")
    private void showBookDetailBtn(DiningArea diningArea) {
        if (diningArea != null) {
            this.mDiningArea = diningArea;
            mUid = mDiningArea.getUid();
        }
        if (mDetailBtn != null) {
            mDetailBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showBookDetailBtn. The selection is still recorded, but the details button is
     * hidden.
     */
    @Subscriber(tag = "unvisibleBookDetailBtn")
    private void unvisibleBookDetailBtn(DiningArea diningArea) {
        if (diningArea != null) {
            this.mDiningArea = diningArea;
            mUid = mDiningArea.getUid();
        }
        if (mDetailBtn != null) {
            mDetailBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close icon and cancel both finish without setting a result.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.cancel) {
            this.finish();
        } else if (id == R.id.review_book_detail) {
            reviewBookDetail();
        } else if (id == R.id.confirm) {
            confirmDeal(mType);
        }
    }

    private void reviewBookDetail() {
        new BookDetailKoubeiDialog(this, mUid).show();
    }

    private void confirmDeal(String type) {
        // Each check is a separate if with no return, so an unknown code does nothing. Code "4"
        // runs the table change first and then dinner preparation.
        if (("0").equals(type)) {
            //收银
            receiptProcess();
        }
        if (("1").equals(type)) {
            //修改桌子
            modifyTable();
        }
        if (("2").equals(type)) {
            //筹备出餐
            prepareForDinnerProcess();
        }
        if (("3").equals(type)) {
            //自动修改桌子
            modifyTableAuto();
        }
        if (("4").equals(type)) {
            //自动修改桌子并筹备出餐
            modifyTableAuto();
            prepareForDinnerProcess();
        }
    }

    /**
     * Builds a new order from the listed fields of the source. The id is not copied, so
     * modifyTable sets it from the stored record. Table uid and name are filled only when an area
     * is given; fields not listed keep their defaults.
     */
    private OrderDetailForKoubei setOrderDetailForKoubei(OrderDetailForKoubei detailForKoubei, DiningArea diningArea) {
        OrderDetailForKoubei bookDetailData = new OrderDetailForKoubei();
        bookDetailData.setOrderNum(detailForKoubei.getOrderNum());
        if (diningArea != null) {
            bookDetailData.setTableUid(diningArea.getUid());
            bookDetailData.setTableName(diningArea.getName());
        }
        bookDetailData.setTelephone(detailForKoubei.getTelephone());
        bookDetailData.setPersonName(detailForKoubei.getPersonName());
        bookDetailData.setCreateDate(detailForKoubei.getCreateDate());
        bookDetailData.setBookDate(detailForKoubei.getBookDate());
        bookDetailData.setPersonNumber(detailForKoubei.getPersonNumber());
        bookDetailData.setDealStatus(detailForKoubei.getDealStatus());
        bookDetailData.setRightNowEat(detailForKoubei.getRightNowEat());
        bookDetailData.setUpdateDate(detailForKoubei.getUpdateDate());
        bookDetailData.setAutoDate(detailForKoubei.getAutoDate());
        return bookDetailData;
    }

    private void receiptProcess() {
        // The order is checked too, because the merge below reads its fields.
        if (mDiningArea == null || TextUtils.isEmpty(mDiningArea.getUid()) || mDetailData == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_select_table));
            return;
        }
        OrderDetailForKoubei bookDetailData = setOrderDetailForKoubei(mDetailData, mDiningArea);
        Intent data = new Intent();
        data.putExtra("book_detail_koubei", bookDetailData);
        // Hands the merged order back to the caller under result code 11, using the same extra key
        // the screen was opened with.
        setResult(11, data);
        finish();
    }

    private void modifyTable() {
        if (mDiningArea == null || TextUtils.isEmpty(mDiningArea.getUid()) || mDetailData == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_select_table));
            return;
        }
        OrderDetailForKoubei bookDetailData = setOrderDetailForKoubei(mDetailData, mDiningArea);
        // Finds the stored order by order number and reuses its id, so the update targets that
        // row. If no stored order is found, nothing is written and the screen still closes.
        OrderDetailForKoubei oldDetailData = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(mDetailData.getOrderNum());
        if (oldDetailData != null) {
            bookDetailData.setId(oldDetailData.getId());
            boolean ret = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).updateOrderDetailForKoubei(bookDetailData);
            // Counts move only after a successful update, from the stored table to the newly
            // selected one. Example: re-picking the same table with count 1 gives 0 and flag 0
            // after the decrement, then flag 1 and count 1 again.
            if (ret) {
                deleteUpdateTable(oldDetailData.getTableUid());
                increaseUpdateTable(mUid);
            }
        }
        this.finish();
    }

    private void modifyTableAuto() {
        if (mDiningArea == null || TextUtils.isEmpty(mDiningArea.getUid()) || mDetailData == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_select_table));
            return;
        }
        OrderDetailForKoubei bookDetailData = setOrderDetailForKoubei(mDetailData, mDiningArea);
        OrderDetailForKoubei oldDetailData = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(mDetailData.getOrderNum());
        if (oldDetailData != null) {
            bookDetailData.setId(oldDetailData.getId());
            boolean ret = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).updateOrderDetailForKoubei(bookDetailData);
            if (ret) {
                deleteUpdateTable(oldDetailData.getTableUid());
                increaseUpdateTable(mUid);
            }
        }
        this.finish();
    }

    /**
     * Marks the table as booked and adds one to its count, treating a null count as zero. Example:
     * null gives 1, and 2 gives 3. An unknown uid changes nothing.
     */
    private void increaseUpdateTable(String tableUid) {
        DiningArea diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        if (diningArea != null) {
            diningArea.setBookForKoubei(1);
            if (diningArea.getBookNumForKoubei() != null) {
                diningArea.setBookNumForKoubei(diningArea.getBookNumForKoubei() + 1);
            } else {
                diningArea.setBookNumForKoubei(1);
            }
            IManager.ManagerFactory.getService(DiningTableBiz.class).updateTable(diningArea);
        }
    }

    /**
     * Subtracts one from the booking count. When the result is not positive, both the flag and the
     * count are reset to 0. Example: 3 gives 2, and 1 gives 0 and clears the flag. A null count is
     * left as is, but the table is still written back.
     */
    private void deleteUpdateTable(String tableUid) {
        DiningArea diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        if (diningArea != null) {
            if (diningArea.getBookNumForKoubei() != null) {
                int tmp = diningArea.getBookNumForKoubei() - 1;
                if (tmp > 0) {
                    diningArea.setBookNumForKoubei(tmp);
                } else {
                    diningArea.setBookForKoubei(0);
                    diningArea.setBookNumForKoubei(0);
                }
            }
            IManager.ManagerFactory.getService(DiningTableBiz.class).updateTable(diningArea);
        }
    }

    private void prepareForDinnerProcess() {
        // Passes the original order and mUid, not the merged copy, to the helper, then closes.
        if (mDetailData == null || mDiningArea == null || TextUtils.isEmpty(mDiningArea.getUid())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_select_table));
            return;
        }
        KoubeiTableHelper.getInstance().prepareForDinnerProcess(this, mDetailData, mUid);
        this.finish();
    }

    @Override
    public void onLoadTable(List<DiningArea> diningAreas) {
        // Up to eight areas fit as fixed tabs, and more scroll. Example: 8 areas give fixed tabs,
        // and 9 give scrollable tabs.
        if (diningAreas.size() <= 8) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Refilled in place, so the list object passed to the adapter's constructor stays the same
        // before notifyDataSetChanged.
        mList.clear();
        mList.addAll(diningAreas);
        mPagerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
