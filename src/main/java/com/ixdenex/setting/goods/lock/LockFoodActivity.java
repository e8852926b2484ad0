/*
 * Shows goods that are locked and lets the user search them and unlock single items, with the work
 * done by LockGoodsPresenter. The user picks a search type from a popup and enters text. The
 * search button then sends that type and text to the presenter. The presenter answers through
 * loadLockGoods, onLoadLockFoodStatus or onLoadFail. goodsList is shared with lockGoodsAdapter,
 * and clicking an item sends an unlock request for that row. The header, list and empty layout are
 * switched between so that either the rows or the empty state is visible.
 */
package com.ixdenex.setting.goods.lock;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.listener.IOnItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.goods.add.GoodsManageActivity;
import com.ixdenex.setting.goods.lock.adapter.LockGoodsAdapter;
import com.ixdenex.setting.goods.lock.presenter.LockGoodsPresenter;
import com.ixdenex.setting.goods.lock.view.ILockGoodsView;
import com.ixdenex.setting.goods.lock.widget.PopupTypeSearch;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsLockEty;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Serves both as the view the presenter reports to and as the click listener for the back, search
 * and go controls.
 */
public class LockFoodActivity extends MVPActivity<ILockGoodsView, LockGoodsPresenter> implements View.OnClickListener, ILockGoodsView {
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.lv_goods_lock)
    ListView lvLockGoods;
    @BindView(R.id.ll_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.item_good_lock_header)
    LinearLayout mItemGoodLockHeader;

    private PopupTypeSearch popupTypeSearch;
    /**
     * Backing list held by lockGoodsAdapter. It is refilled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<GoodsLockEty> goodsList = new ArrayList<>();
    private Dialog loadDialog;
    private LockGoodsAdapter lockGoodsAdapter;

    /**
     * Search mode passed to qryLockGoods. It starts at 1 and is replaced by the type chosen in the
     * search-type popup.
     */
    private int searchType = 1;


    @Override
    protected void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_lock_title));
        llSearch.setVisibility(View.VISIBLE);
        initEvent();
        // eventBus is already set here, because field initializers run when the activity is
        // constructed, even though the field is declared further down.
        eventBus.register(this);
        lockGoodsAdapter = new LockGoodsAdapter(this,goodsList);
        // An item click reported by the adapter unlocks the goods at that row index.
        lockGoodsAdapter.setOnItemClick(new IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                cancelLockGoods(position);
            }
        });
        lvLockGoods.setAdapter(lockGoodsAdapter);
    }
    //初始化点击事件
    private void initEvent(){
        llActivityBack.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        // Forces uppercase character input and turns off suggestions.
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    protected LockGoodsPresenter createPresenter() {
        return new LockGoodsPresenter();
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity to choose the action.
        if(view == llActivityBack){
            finish();
        }else if(view == etSearch){
            initKeyBoard();
        }else if(view == ivSearch){
            showPopupWin();
        }else if(view == btnSearch){
            searchGoods();
        }else if(view == btnGo){
            // Finishing right after starting GoodsManageActivity takes this screen off the back
            // stack.
            Intent intent = new Intent(this, GoodsManageActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 搜索商品
     */
    private void searchGoods(){
        // The text is trimmed, so input of only spaces counts as empty and shows a toast without
        // querying; input of "  AB " is sent as "AB".
        String goodName = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(goodName)){
            ToastUtil.showToast(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_content_to_search));
            return;
        }
        presenter.qryLockGoods(searchType,goodName);
    }


    @Override
    public void loadLockGoods(List<GoodsLockEty> goods) {
        // Every presenter result first closes any loading dialog.
        hideLoadDialog();
        // An empty result hides the header and list and shows the empty layout; goodsList and the
        // adapter are left unchanged in this case.
        if(DataUtil.isEmpty(goods)){
            mItemGoodLockHeader.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            lvLockGoods.setVisibility(View.GONE);
        }else{
            mItemGoodLockHeader.setVisibility(View.VISIBLE);
            lvLockGoods.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            // Clearing and then adding keeps the same list instance that the adapter holds.
            goodsList.clear();
            goodsList.addAll(goods);
            lockGoodsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadLockFoodStatus(int position) {
        // position must index goodsList as it stood when the row was clicked, and remove throws if
        // it is out of range. For example, with 3 rows and position 1, the middle row is removed
        // and 2 rows remain.
        goodsList.remove(position);
        lockGoodsAdapter.notifyDataSetChanged();
        // Once the last row is removed, the screen switches to the empty layout.
        if(DataUtil.isEmpty(goodsList)){
            mItemGoodLockHeader.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            lvLockGoods.setVisibility(View.GONE);
        }else{
            mItemGoodLockHeader.setVisibility(View.VISIBLE);
            lvLockGoods.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFail(String error) {
        hideLoadDialog();
        ToastUtil.showToast(this,error);
    }

    @Override
    public void showLoadDialog(String msg) {
        // Each call replaces loadDialog with a newly shown dialog, so hideLoadDialog dismisses
        // only the most recent one.
        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, msg);
    }

    @Override
    public void hideLoadDialog() {
        // The null and isShowing checks let this be called when no dialog was ever shown or it is
        // already closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * 解锁商品
     */
    private void cancelLockGoods(int position){
        // get throws for an out-of-range position before the null check is reached. A null entry
        // shows a toast instead of sending a request.
        GoodsLockEty goodsLock = goodsList.get(position);
        hideLoadDialog();
        if(goodsLock==null){
            ToastUtil.showToast(this,StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_product_exception));
            return;
        }
        // Both the row index and the entry go to the presenter, and onLoadLockFoodStatus later
        // removes the row by that index.
        presenter.goodsSelloutAjax(position, goodsLock);
    }
    /**
     * 初始化系统键盘
     */
    private void initKeyBoard(){
        MyWindowManager.getInstanse().createInputWindow(this,etSearch,false);
    }

    /**
     * 显示搜索类型选择弹窗
     */
    private void showPopupWin(){
        // The popup is created once and then reused; its item listener is set again each time it
        // is shown.
        if(popupTypeSearch==null){
            popupTypeSearch = new PopupTypeSearch(this);
        }
        popupTypeSearch.showAsDropDown(etSearch);
        popupTypeSearch.setClickItemListener(new PopupTypeSearch.ClickItemListener() {
            @Override
            public void itemClick(int type, String hint) {
                // Choosing a type clears the search text and shows that type's hint, so the next
                // search uses the new type.
                searchType = type;
                etSearch.setText("");
                etSearch.setHint(hint);
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_lockfoot;
    }

    private EventBus eventBus = EventBus.getDefault();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from eventBus and removes the input window that initKeyBoard may have
        // created, so neither outlives the activity.
        eventBus.unregister(this);
        MyWindowManager.getInstanse().removeInputWindow();
    }

}
