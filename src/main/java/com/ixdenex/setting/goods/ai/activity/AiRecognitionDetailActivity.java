/*
 * Shows the training photos of one AI-recognition goods item in a seven-column grid. The user can
 * add photos, delete one photo, or switch to a multi-select mode for batch deletion. The goods
 * model arrives as the "data" extra and is handed to the presenter through
 * getAiRecognitionGoodsModle. The image list is queried again in every onResume, so the grid
 * refreshes when the user returns from the picture viewer or from picking photos. The presenter
 * answers through onLoadGoodsImageList, the loading-dialog methods and the cancel callbacks, and
 * the adapter reports selection changes back through its OnSelectListener.
 */
package com.ixdenex.setting.goods.ai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.goods.ai.adapter.AiRecognitionDetailAdapter;
import com.ixdenex.setting.goods.ai.presenter.AiRecognitionDetailPresenter;
import com.ixdenex.setting.goods.ai.presenter.AiRecognitionPresenter;
import com.ixdenex.setting.goods.ai.view.AiRecognitionDetailView;
import com.ixdenex.setting.goods.ai.widget.DialogDeleteOperation;
import com.ixdenex.tablet.R;

import calsavel.bean.AiRecognitionImageModel;

import java.util.ArrayList;
import java.util.List;

public class AiRecognitionDetailActivity extends MVPActivity<AiRecognitionDetailView, AiRecognitionDetailPresenter> implements AiRecognitionDetailView{

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_table_delete)
    Button btnTableDelete;
    @BindView(R.id.btn_photo_trainin)
    Button btnPhotoTrainin;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.total_counts_tv)
    TextView totalCountsTv;
    @BindView(R.id.select_counts_tv)
    TextView selectCountsTv;
    @BindView(R.id.ai_title_tip_icon)
    TextView aiTitleTipIcon;
    @BindView(R.id.ai_title_tip)
    TextView aiTitleTip;
    /**
     * Created in initView and reused by showLoadingDialog and hideLoadingDialog, so any presenter
     * call that shows it must come after initView.
     */
    private Dialog loadingDialog;

    AiRecognitionDetailAdapter aiRecognitionDetailAdapter;
    AiRecognitionGoodsModle aiRecognitionGoodsModle;

    /**
     * Backing list shared with the adapter; onLoadGoodsImageList refills it in place so the
     * adapter keeps holding the same reference.
     */
    ArrayList<AiRecognitionImageModel> list = new ArrayList<>();
    /**
     * True only while the failed-image tip is shown for a remote list; setMulti reads it to hide
     * the tip in multi-select mode and show it again on leaving that mode.
     */
    boolean showWarnIcon;

    @Override
    protected void initView() {
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "");
        // Seven spans per row; the divider decoration below also works in steps of seven, so the
        // two must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title view types fill a whole row and every other item takes one cell.
                int nowViewType = aiRecognitionDetailAdapter.getItemViewType(position);
                if (nowViewType == AiRecognitionDetailAdapter.loclaTitleType || nowViewType == AiRecognitionDetailAdapter.remoteTitleType) {
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        rvPhotoList.setLayoutManager(gridLayoutManager);
        // The activity needs this extra because it is dereferenced right away with no null check,
        // so it must be launched through startActivity below or with an equivalent "data" extra.
        aiRecognitionGoodsModle = getIntent().getParcelableExtra("data");
        tvTitle.setText(aiRecognitionGoodsModle.goodsName + "");
        // The span lookup above refers to this adapter, which is safe because the lookup is only
        // called once the adapter is attached at the end of initView.
        aiRecognitionDetailAdapter = new AiRecognitionDetailAdapter(list,new AiRecognitionDetailAdapter.OnSelectListener() {
            @Override
            public void onSelectAll() {
                selectAllCb.setChecked(true);
            }

            @Override
            public void onCancelSelect() {
                selectAllCb.setChecked(false);
            }

            @Override
            public void onSelectCount(int selectCount) {
                // The count is passed as a string, so the format resource must use a string
                // placeholder for it.
                selectCountsTv.setText(String.format(getString(com.ixdenex.base.R.string.text_selected),""+selectCount));
            }

            @Override
            public void onDelete(AiRecognitionImageModel aiRecognitionImageModel) {
                // Single delete after confirmation; the local list shadows the field and holds
                // only the tapped image, and on success only the single selection is cleared here.
                showImageDeleteWarnDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<AiRecognitionImageModel> list = new ArrayList<>();
                        list.add(aiRecognitionImageModel);
                        presenter.deleteAiImage(list, new AiRecognitionDetailPresenter.OnSuccessListener() {
                            @Override
                            public void onSuccess() {
                                cancleSingleSelectModle();
                            }
                        });
                    }
                });
            }

            @Override
            public void bigPicture(ArrayList<AiRecognitionImageModel> data,int localImageIndex) {
                Intent intent = new Intent(AiRecognitionDetailActivity.this,BigPictureActivity.class);
                intent.putExtra("IMAGES_POSITON",localImageIndex);
                intent.putExtra("IMAGES_MODEL",data);
                startActivity(intent);
            }
        });
        selectAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state after the click decides between selecting every item and
                // clearing every item.
                aiRecognitionDetailAdapter.selectOrCancelAll(selectAllCb.isChecked());
            }
        });
        rvPhotoList.setAdapter(aiRecognitionDetailAdapter);
        rvPhotoList.addItemDecoration(new DividerItemDecoration(this));
    }

    /**
     * Spaces grid cells by adapter position modulo seven, counting title rows too. The first
     * column gets only a right gap, the seventh only a left gap, and the columns between get both;
     * every cell gets a bottom gap. For example, position 13 gives 13 % 7 = 6 and so a left and a
     * bottom gap. All lines use the color_00000000 resource.
     */
    private class DividerItemDecoration extends Y_DividerItemDecoration{

        /**
         * @param context 上下文。
         */
        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            Y_Divider divider;
            int rightPosition = itemPosition % 7;
            switch (rightPosition){
                case 0:
                    divider = new Y_DividerBuilder()
                            .setRightSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 5.0f, 0f, 0f)
                            .setBottomSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 10f, 0, 0f)
                            .create();
                    break;
                case 6:
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 5f, 0, 0f)
                            .setBottomSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 10f, 0, 0f)
                            .create();
                    break;
                default:
                    divider = new Y_DividerBuilder()
                            .setRightSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 5.0f, 0f, 0f)
                            .setBottomSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 10f, 0, 0f)
                            .setLeftSideLine(true, getResources().getColor(com.ixdenex.base.R.color.color_00000000), 5f, 0, 0f)
                            .create();
                    break;
            }
            return divider;
        }
    }

    @Override
    protected AiRecognitionDetailPresenter createPresenter() {
        return new AiRecognitionDetailPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ai_recognition_detail;
    }

    /**
     * Shows the delete confirmation and runs the given listener when the dialog reports a
     * deletion; the listener receives a null view, so callers must not use its argument.
     */
    private void showImageDeleteWarnDialog(View.OnClickListener onClickListener){
        DialogDeleteOperation dialog = DialogDeleteOperation.newInstance();
        dialog.deleteImsg(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(null);
            }
        });
        dialog.show(getSupportFragmentManager(),"delete");
    }

    @Override
    public AiRecognitionGoodsModle getAiRecognitionGoodsModle() {
        return aiRecognitionGoodsModle;
    }

    /**
     * The back row id comes from a different R class than the two buttons.
     */
    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_table_delete, R.id.btn_photo_trainin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            // Toggles multi-select mode, entering it when off and cancelling it when on, which
            // matches the cancel label setMulti gives this button.
            case R.id.btn_table_delete:
                if(!aiRecognitionDetailAdapter.isMulti()){
                    setMulti(true);
                }else {
                    setMulti(false);
                }
                break;
            // The same button means add photos outside multi-select mode and confirm batch
            // deletion inside it, matching the text setMulti gives it.
            case R.id.btn_photo_trainin:
                if(!aiRecognitionDetailAdapter.isMulti()){
                    // Clears any single selection before leaving to pick photos.
                    cancleSingleSelectModle();
                    AiRecognitionPresenter.selectphotos(this,aiRecognitionGoodsModle);
                }else {
                    presenter.deleteMultiSelectAiImage(aiRecognitionDetailAdapter.getMultiSelectModel());
                }
                break;
        }
    }

    @Override
    public void cancleSingleSelectModle() {
        aiRecognitionDetailAdapter.clearSingleSelectIndex();
    }

    @Override
    public void cancleMultiSelectModel() {
        setMulti(false);
    }

    /**
     * Switches the adapter and footer between modes. Multi-select shows the select-all box,
     * unchecked, and the selected count instead of the total, relabels the buttons cancel and
     * affirm, and hides the failed-image tip if it is shown. Leaving restores the total, the
     * labels and the tip.
     */
    private void setMulti(boolean isMulti){
        if(isMulti){
            aiRecognitionDetailAdapter.setMulti(true);
            selectAllCb.setVisibility(View.VISIBLE);
            selectAllCb.setChecked(false);
            selectCountsTv.setVisibility(View.VISIBLE);
            totalCountsTv.setVisibility(View.GONE);

            if(showWarnIcon){
                aiTitleTip.setVisibility(View.GONE);
                aiTitleTipIcon.setVisibility(View.GONE);
            }

            btnTableDelete.setText(getString(com.ixdenex.base.R.string.text_cancel));
            btnPhotoTrainin.setText(getString(com.ixdenex.base.R.string.text_affirm));
        }else {
            aiRecognitionDetailAdapter.setMulti(false);
            selectAllCb.setVisibility(View.GONE);
            selectCountsTv.setVisibility(View.GONE);
            totalCountsTv.setVisibility(View.VISIBLE);

            btnTableDelete.setText(getString(com.ixdenex.base.R.string.batch_deletion));
            btnPhotoTrainin.setText(getString(com.ixdenex.base.R.string.photo_add));

            if(showWarnIcon){
                aiTitleTip.setVisibility(View.VISIBLE);
                aiTitleTipIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so changes made in other screens appear
        // when coming back.
        presenter.qryAiRecognitionImageModelList();
    }

    @Override
    public void onLoadGoodsImageList(List<AiRecognitionImageModel> aiRecognitionImageModelList) {
        // Replaces the list contents, recomputes the tip and total, then refreshes the adapter;
        // the tip is reset first so a reload without failures hides it.
        list.clear();
        list.addAll(aiRecognitionImageModelList);
        int localStart=0;
        showWarnIcon = false;
        aiTitleTipIcon.setVisibility(View.GONE);
        aiTitleTip.setVisibility(View.GONE);
        if(aiRecognitionImageModelList.size() > 0){
            AiRecognitionImageModel firsFailImageModel = aiRecognitionImageModelList.get(0);
            // When the first entry's status equals the local-title type, localStart becomes 2 and
            // the shown total drops by two; for example, 12 entries give a total of 10.
            if(firsFailImageModel.status == AiRecognitionDetailAdapter.loclaTitleType){
                localStart = 2;
            }else if(firsFailImageModel.imageUrl.startsWith("http")){
                if(aiRecognitionGoodsModle.failImageCount>0){
                    showWarnIcon = true;
                    aiTitleTipIcon.setVisibility(View.VISIBLE);
                    aiTitleTip.setVisibility(View.VISIBLE);
                    aiTitleTip.setText(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.ai_title_tip),aiRecognitionGoodsModle.failImageCount));
                }
            }
        }
        // For a list without the local-title start, localStart stays 0, so for example 9 entries
        // show a total of 9.
        totalCountsTv.setText(String.format(getString(com.ixdenex.base.R.string.text_total),""+(list.size()-localStart)));
        aiRecognitionDetailAdapter.setFailCount(aiRecognitionGoodsModle.failImageCount);
        aiRecognitionDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog(String tips) {
        ((TextView) loadingDialog.findViewById(R.id.tip)).setText(tips);
        // Only the tip text changes if the dialog is already showing, so repeated calls do not
        // stack dialogs.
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
    public void onLoadFail(String needToShowErrorMsg) {
        ToastUtil.showShort(needToShowErrorMsg);
    }

    /**
     * Entry point that packs the goods model as the "data" extra read in initView.
     */
    public static void startActivity(Context context, AiRecognitionGoodsModle aiRecognitionGoodsModle){
        Intent intent = new Intent(context,AiRecognitionDetailActivity.class);
        intent.putExtra("data",aiRecognitionGoodsModle);
        context.startActivity(intent);
    }
}
