/*
 * Shows goods for AI image recognition, grouped by category, and lets the user search them, filter
 * them by status and pay for them one at a time or in bulk. Loading runs through the presenter:
 * picking a category calls getAiCookBookImagesAndOrderInfo, and the results come back through
 * onLoadGoodsSort and onLoadGoods. The goods are held in several lists. allGoodsList holds the
 * category's full result, currentTypeGoodsList holds the status-filtered subset that search runs
 * over, and goodsList holds what the single-select adapter shows. The goods list swaps between two
 * adapters, one for single items and one for multi-select payment, and each adapter switch also
 * relabels the shared buttons.
 */
package com.ixdenex.setting.goods.ai;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.dish.inner.adapter.DishSecondSortAdapter;
import com.ixdenex.setting.goods.ai.activity.AiHistoryOrderActivity;
import com.ixdenex.setting.goods.ai.activity.AiRecognitionDetailActivity;
import com.ixdenex.setting.goods.ai.adapter.AiRecognitionAdapter;
import com.ixdenex.setting.goods.ai.adapter.AiRecognitionSelectAdapter;
import com.ixdenex.setting.goods.ai.presenter.AiRecognitionPresenter;
import com.ixdenex.setting.goods.ai.view.AiRecognitionView;
import com.ixdenex.setting.goods.ai.widget.PayDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class AiRecognitionActivity extends MVPActivity<AiRecognitionView, AiRecognitionPresenter> implements AiRecognitionView {
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_sort)
    RecyclerView lvSort;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_explain)
    ImageView ivExplain;
    @BindView(R.id.bt_bulk_payment)
    Button btBulkPayment;
    @BindView(R.id.fl_pay_mode)
    FrameLayout flPayMode;
    @BindView(R.id.et_key_search)
    CustomInputEditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.btn_history_order)
    Button btnHistoryOrder;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_goods_title)
    LinearLayout layoutTitle;
    @BindView(R.id.layout_select_title)
    LinearLayout layoutSelectTitle;
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.select_counts_tv)
    TextView selectCountsTv;
    @BindView(R.id.tv_pay_mode_title)
    TextView tvPayModeTitle;
    private ArrayList<Assortment> sortList = new ArrayList<>();
    private DishSecondSortAdapter sortAdapter;
    /**
     * Backing list of aiRecognitionAdapter, which is built over it, so it is always changed in
     * place (clear and addAll) and never reassigned.
     */
    private List<AiRecognitionGoodsModle> goodsList = new ArrayList<>();
    /**
     * Base list for keyword search. It holds either the whole category or the goods that match the
     * chosen status filter.
     */
    private List<AiRecognitionGoodsModle> currentTypeGoodsList = new ArrayList<>();
    /**所有商品*/
    private List<AiRecognitionGoodsModle> allGoodsList = new ArrayList<>();
    /**
     * Backing list of aiRecognitionSelectAdapter, rebuilt each time the multi-select page opens.
     */
    private List<AiRecognitionGoodsModle> selectGoodsList = new ArrayList<>();

    private AiRecognitionAdapter aiRecognitionAdapter;
    private AiRecognitionSelectAdapter aiRecognitionSelectAdapter;
    private Dialog loadingDialog;
    Context context;
    /**
     * Category whose goods are on screen. It stays null until the first category list arrives, and
     * refreshCurrentAssortmentData does nothing while it is null.
     */
    Assortment currentAssortment;
    @Override
    protected void initView(){
        // Created once and reused. showLoadingDialog only changes its tip text and shows it if
        // hidden.
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "");

        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_recognition_add));
        context=this;
        lvSort.setLayoutManager(new LinearLayoutManager(context));
        sortAdapter = new DishSecondSortAdapter(this);
        sortAdapter.setData(sortList);
        lvSort.setAdapter(sortAdapter);
        sortAdapter.setOnItemClick(new DishSecondSortAdapter.OnItemClickListener() {
            @Override
            public void onHeaderItemClick(int pos) {
                onSortChanged(pos);
            }

            @Override
            public void onItemClick(int position, int pos) {
                onSecondSortChanged(position, pos);
            }
        });
        lvGoods.setLayoutManager(new LinearLayoutManager(context));
        aiRecognitionAdapter = new AiRecognitionAdapter(goodsList, listener);
        lvGoods.setAdapter(aiRecognitionAdapter);

        // The checkbox is visible only on the multi-select page, and aiRecognitionSelectAdapter is
        // created when that page first opens, so this forwarding only runs after the adapter
        // exists.
        selectAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aiRecognitionSelectAdapter.selectOrCancelAll(selectAllCb.isChecked());
            }
        });
        etSearch.setFull(true);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter, and the extra key code -80000, both run the search on key-down and
                // consume the event. Other keys pass through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    doSearchWithKeyword(etSearch.getText().toString());
                    return true;
                }else if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == -80000){
                    doSearchWithKeyword(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Filters currentTypeGoodsList into goodsList by plain, case-sensitive substring match on
     * jane_search, inCode or barCode. For example, the key "12" matches a barCode of "6901234". An
     * empty key restores the full current list, so clearing the box undoes the search.
     */
    public void doSearchWithKeyword(String key){
        goodsList.clear();
        if(TextUtils.isEmpty(key)){
            goodsList.addAll(currentTypeGoodsList);
        }else{
            for (AiRecognitionGoodsModle modle : currentTypeGoodsList) {
                if (modle.jane_search.indexOf(key)>=0||  modle.inCode.indexOf(key)>=0 || modle.barCode.indexOf(key)>=0 ) {
                    goodsList.add(modle);
                }
            }
        }
        aiRecognitionAdapter.notifyDataSetChanged();
    }

    AiRecognitionAdapter.OnAiRecognitionListener listener = new AiRecognitionAdapter.OnAiRecognitionListener() {
        @Override
        public void onPayClick(AiRecognitionGoodsModle modle) {
            // A goods item without an order number has no order yet, so a pay order is uploaded
            // for it alone. An item that already has an order goes straight to the pay dialog.
            if(TextUtils.isEmpty(modle.orderNum)){
                List<AiRecognitionGoodsModle> goodsModles = new ArrayList<>();
                goodsModles.add(modle);
                presenter.selfCheckoutPayOrderUpload(goodsModles);
            }else{
                showPayDialogFragment(modle);
            }
        }

        @Override
        public void onViewDetail(AiRecognitionGoodsModle modle) {
            AiRecognitionDetailActivity.startActivity(context,modle);
        }

        @Override
        public void onSelectPhotos(AiRecognitionGoodsModle modle) {
            AiRecognitionPresenter.selectphotos(context,modle);
        }

        @Override
        public void onUpdatePhotos(AiRecognitionGoodsModle modle) {
            ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.upload_tip));
            uploadAiImage(modle);
        }

        @Override
        public void onRefreshCurrentAssortmentData() {
            refreshCurrentAssortmentData();
        }
    };

    /**
     * Starts the image upload for the item's order. When the upload finishes, the current category
     * is reloaded, and that reload replaces the list with fresh statuses. The notify call right
     * after only redraws the current rows, because the upload has only been started at that point.
     */
    private void uploadAiImage(AiRecognitionGoodsModle modle){
        AiRecognitionPresenter.uploadAiImage(modle.orderNum, new AiRecognitionPresenter.OnUploadImageListener() {
            @Override
            public void onFinishUploadImage() {
                listener.onRefreshCurrentAssortmentData();
            }
        });
        aiRecognitionAdapter.notifyDataSetChanged();
    }

    /**
     * A top-level category becomes the current one and its goods are requested. The adapter is
     * told about the new selected index first, so the highlight moves before the data arrives.
     */
    private void onSortChanged(int position){
        sortAdapter.isSectionHeaderPosition(position);
        sortAdapter.setSelectIndex(position);
        sortAdapter.notifyDataSetChanged();
        currentAssortment = sortList.get(position);
        presenter.getAiCookBookImagesAndOrderInfo(currentAssortment);
    }

    /**
     * A second-level entry has no Assortment of its own, so one is built from the sub-item's id,
     * name and category depth and used as the current category for the request.
     */
    private void onSecondSortChanged(int position, int pos){
        sortAdapter.isSectionHeaderPosition(pos);
        sortAdapter.notifyDataSetChanged();
        Assortment.SubListBean subListBean = sortList.get(position).getSubList().get(pos);
        currentAssortment = new Assortment();
        Long id = subListBean.getId();
        currentAssortment.setId(id);
        currentAssortment.setName(subListBean.getName());
        currentAssortment.setCategoryDeep(subListBean.getCategoryDeep());
        presenter.getAiCookBookImagesAndOrderInfo(currentAssortment);
    }


    @Override
    protected AiRecognitionPresenter createPresenter() {
        return new AiRecognitionPresenter();
    }

    @Override
    public void onLoadGoodsSort(List<Assortment> sort) {
        if(DataUtil.isEmpty(sort)){
            return;
        }
        sortList.clear();
        sortList.addAll(sort);
        sortAdapter.notifyDataSetChanged();
        //开始的时候默认选择第一个分类
        currentAssortment=sort.get(0);
        presenter.getAiCookBookImagesAndOrderInfo(sort.get(0));
    }

    @Override
    public void onLoadGoods(List<AiRecognitionGoodsModle> goods) {
        // An empty or null result is treated as an empty list, so the previous goods are cleared
        // and the empty state is shown.
        if(DataUtil.isEmpty(goods)){
            goods = new ArrayList<>();
        }
        tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // New data always resets the status filter label to the first entry (all) and clears the
        // search box, because the filtered lists are rebuilt from the full result below.
        tvPayMode.setText(stringLocalShowStatus[0]);

        goodsList.clear();
        goodsList.addAll(goods);
        etSearch.setText("");
        currentTypeGoodsList.clear();
        currentTypeGoodsList.addAll(goods);
        // allGoodsList refers to the list object passed in, or to the new empty one, and is not
        // copied.
        this.allGoodsList = goods;
        aiRecognitionAdapter.notifyDataSetChanged();
        // Whichever page is open is entered again, so on the multi-select page the selectable
        // subset and the select-all state are rebuilt from the new goods.
        if (lvGoods.getAdapter() == aiRecognitionSelectAdapter) {
            toMuSelectPage();
        }else{
            toSingleSelectPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCurrentAssortmentData();
    }

    @Override
    public void showPayDialogFragment(AiRecognitionGoodsModle modle) {
        // On payment success a toast is shown and then the item's images are uploaded, and that
        // upload ends in a reload of the category.
        PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(modle,new PayDialogFragment.OnPaySuccessListener() {
            @Override
            public void paySuccess(AiRecognitionGoodsModle modle) {
                ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.pay_success_tip));
                uploadAiImage(modle);
            }
        });
        payDialogFragment.show(getSupportFragmentManager(), "ChangeDiningNumberDialog");
    }

    @Override
    public void refreshCurrentAssortmentData() {
        // Before the first category arrives there is nothing to reload. If the presenter is gone,
        // the activity is closed.
        if(currentAssortment!=null){
            if(presenter!=null){
                presenter.getAiCookBookImagesAndOrderInfo(currentAssortment);
            }else{
                finish();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ai_recognition;
    }

    @Override
    public void showLoadingDialog(String msg) {
        TextView tip = loadingDialog.findViewById(R.id.tip);
        tip.setText(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadFail(String msg) {
        ToastUtil.showShort(msg);
    }

    @OnClick({R.id.btn_history_order, R.id.fl_pay_mode, com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.bt_bulk_payment, R.id.layout_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_explain:
                showExplainPopu(view);
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.fl_pay_mode:
                showPayMode();
                break;
            case R.id.btn_history_order:
                //点击取消
                if(lvGoods.getAdapter()==aiRecognitionSelectAdapter){
                    toSingleSelectPage();
                }else{
                    startActivity(new Intent(this,AiHistoryOrderActivity.class));
                }
                break;
            case R.id.bt_bulk_payment:
                //点击多选
                if (lvGoods.getAdapter() == aiRecognitionAdapter) {
                    toMuSelectPage();
                } else {
                    //点击去支付
                    ArrayList<AiRecognitionGoodsModle> modles = aiRecognitionSelectAdapter.getSelectedAiRecognitionGoodsModle();
                    // Payment is requested only if at least one item is selected. An empty
                    // selection does nothing.
                    if (modles.size() > 0) {
                        presenter.selfCheckoutPayOrderUpload(modles);
                    }
                }
                break;
        }
    }

    /**
     * The drop-down is filled from stringLocalShowStatus in order, so the index it reports is also
     * an index into that array. Index 0 means all goods. Any other index is shifted down by one
     * into idLocalShowStatus. For example, index 2 picks idLocalShowStatus[1], pending review, the
     * same status as the label stringLocalShowStatus[2].
     */
    private void showPayMode() {
        CommonDropDown commonDropDown = new CommonDropDown(this, new NotifyT<Integer>() {
            @Override
            public void notify(Integer info) {
                tvPayMode.setText(stringLocalShowStatus[info]);//切换完成之后，将按钮的名字换成选中的按钮
                if(info==0){
                    // Showing all goods restores both working lists from allGoodsList and clears
                    // the search box, so a later search covers the whole category again.
                    goodsList.clear();
                    goodsList.addAll(allGoodsList);
                    currentTypeGoodsList.clear();
                    currentTypeGoodsList.addAll(allGoodsList);
                    etSearch.setText("");
                    aiRecognitionAdapter.notifyDataSetChanged();
                }else{
                    seachForState(idLocalShowStatus[info-1]);
                }
            }
        });
        ArrayList<String> list = new ArrayList<>();
        for (String item : stringLocalShowStatus) {
            list.add(item);
        }
        commonDropDown.showBelow(flPayMode, list);
    }

    /**
     * Keeps only the goods of allGoodsList whose showStatus is the given enum constant. It also
     * resets currentTypeGoodsList and clears the search box, so later searches look only inside
     * this status.
     */
    private void seachForState(AiRecognitionGoodsModle.LocalShowStatus state){
        goodsList.clear();
        for (AiRecognitionGoodsModle modle : allGoodsList) {
            if (modle.showStatus==state) {
                goodsList.add(modle);
            }
        }
        currentTypeGoodsList.clear();
        currentTypeGoodsList.addAll(goodsList);
        etSearch.setText("");
        aiRecognitionAdapter.notifyDataSetChanged();
    }

    /**
     * 切换到单选页
     */
    private void toSingleSelectPage() {
        btnHistoryOrder.setText(com.ixdenex.base.R.string.string_history_order);
        btBulkPayment.setText(com.ixdenex.base.R.string.bulk_payment);
        flPayMode.setVisibility(View.VISIBLE);
        tvPayModeTitle.setVisibility(View.VISIBLE);
        layoutSearch.setVisibility(View.VISIBLE);
        selectAllCb.setVisibility(View.GONE);
        selectCountsTv.setVisibility(View.GONE);
        layoutSelectTitle.setVisibility(View.GONE);
        layoutTitle.setVisibility(View.VISIBLE);
        // Putting the single-select adapter back is also the signal that onLoadGoods and
        // onViewClicked check, by comparing the current adapter, to tell which page is open.
        lvGoods.setAdapter(aiRecognitionAdapter);
    }

    /**
     * 切换到多选页
     */
    private void toMuSelectPage() {
        btnHistoryOrder.setText(com.ixdenex.base.R.string.text_cancel);
        btBulkPayment.setText(com.ixdenex.base.R.string.pay);
        flPayMode.setVisibility(View.GONE);
        tvPayModeTitle.setVisibility(View.GONE);
        layoutSearch.setVisibility(View.GONE);
        selectAllCb.setVisibility(View.VISIBLE);
        selectCountsTv.setVisibility(View.VISIBLE);
        layoutSelectTitle.setVisibility(View.VISIBLE);
        layoutTitle.setVisibility(View.GONE);
        if (aiRecognitionSelectAdapter == null) {
            // The adapter is created on first entry and kept. Its callbacks keep the select-all
            // box and the count text in step with what the user picks.
            aiRecognitionSelectAdapter = new AiRecognitionSelectAdapter(selectGoodsList, new AiRecognitionSelectAdapter.OnSelectListener() {
                @Override
                public void onSelectAll() {
                    selectAllCb.setChecked(true);
                }

                @Override
                public void onCancelSelect() {
                    selectAllCb.setChecked(false);
                }

                @Override
                public void onSelectCount(int count) {
                    // The total is the selected count times the shop's per-item price, followed by
                    // the currency text. For example, 3 selected items at a price of 2 show 6. The
                    // template is rendered as HTML.
                    selectCountsTv.setText(Html.fromHtml(String.format(getString(com.ixdenex.base.R.string.text_selected_pay), count + "", (count * BaseApp.getInstance().getShopperDetail().getCTR_AI_GOODS_PRICE()) + getString(com.ixdenex.base.R.string.text_yuan))));
                }
            });
        }
        // Only goods that are shown now, not mixed data, and have at least minPhoneCount local
        // images can be paid in bulk. The search and status filters therefore limit what can be
        // selected.
        selectGoodsList.clear();
        aiRecognitionSelectAdapter.clear();
        for (AiRecognitionGoodsModle modle : goodsList) {
            if (!modle.mixedData && modle.localImageCount>=AiRecognitionAdapter.minPhoneCount) {
                selectGoodsList.add(modle);
            }
        }
        lvGoods.setAdapter(aiRecognitionSelectAdapter);
        // Every eligible item starts selected, and the checkbox is set to match.
        selectAllCb.setChecked(true);
        aiRecognitionSelectAdapter.selectOrCancelAll(true);
    }


    /**
     * Shows the explanation text in a popup of fixed size just below the tapped view, lifted by
     * the y20 dimension. The transparent background, together with outside-touchable and
     * focusable, lets a tap outside or the close icon dismiss it.
     */
    private void showExplainPopu(View parent){
        View view = LayoutInflater.from(context).inflate(R.layout.popu_ai_explain, null);
        final PopupWindow window = new PopupWindow();
        window.setContentView(view);
        window.setWidth((int) context.getResources().getDimension(com.ixdenex.base.R.dimen.x800));
        window.setHeight((int) context.getResources().getDimension(com.ixdenex.base.R.dimen.x400));
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        window.setBackgroundDrawable(colorDrawable);

        ImageView close = view.findViewById(com.ixdenex.base.R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(context.getResources().getString(com.ixdenex.base.R.string.explain_ai_tips));


        // The content is measured before it is shown, with unspecified size limits.
        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        window.showAsDropDown(parent,0,-(int)getResources().getDimension(com.ixdenex.base.R.dimen.y20));
    }

    /**
     * Labels for the status drop-down, read from application resources when the activity is built.
     * Index 0 means all goods, and each later index lines up with idLocalShowStatus at that index
     * minus one.
     */
    public String[] stringLocalShowStatus = {
            BaseApp.getInstance().getResources().getString(R.string.text_all),
            BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_pending_payment),
            BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_pending_review),
            BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_audit_failure),
            BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_audit_success),
            BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_picture_change),
            BaseApp.getInstance().getResources().getString(com.ixdenex.base.R.string.string_lack_of_picture)};
    /**
     * Status values in the same order as the labels from index 1 onward. Any change here must move
     * stringLocalShowStatus with it, or the filter will pick the wrong status.
     */
    public AiRecognitionGoodsModle.LocalShowStatus[] idLocalShowStatus = {
            AiRecognitionGoodsModle.LocalShowStatus.string_pending_payment,
            AiRecognitionGoodsModle.LocalShowStatus.string_pending_review,
            AiRecognitionGoodsModle.LocalShowStatus.string_audit_failure,
            AiRecognitionGoodsModle.LocalShowStatus.string_audit_success,
            AiRecognitionGoodsModle.LocalShowStatus.string_picture_change,
            AiRecognitionGoodsModle.LocalShowStatus.string_lack_of_picture};

    @Override
    protected void onDestroy() {
        // Removes the input window held by MyWindowManager before the activity is torn down.
        MyWindowManager.getInstanse().removeInputWindow();
        super.onDestroy();
    }
}
