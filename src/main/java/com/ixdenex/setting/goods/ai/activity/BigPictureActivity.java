/*
 * Shows one training image at a time, full size, from the list and index passed by the detail
 * screen. Left and right buttons page through the list, and a delete button appears for deletable
 * images. The detail presenter is reused only to delete one image, so most view callbacks are left
 * empty and getAiRecognitionGoodsModle returns a new empty model. A deletion edits the local list
 * and index, then redraws through setImageView, which also resets the paging buttons.
 */
package com.ixdenex.setting.goods.ai.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.goods.ai.presenter.AiRecognitionDetailPresenter;
import com.ixdenex.setting.goods.ai.view.AiRecognitionDetailView;
import com.ixdenex.setting.goods.ai.widget.DialogDeleteOperation;
import com.ixdenex.tablet.R;

import calsavel.bean.AiRecognitionImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BigPictureActivity extends MVPActivity<AiRecognitionDetailView, AiRecognitionDetailPresenter> implements AiRecognitionDetailView {
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_btn_left)
    ImageButton iv_btn_left;
    @BindView(R.id.iv_btn_right)
    ImageButton iv_btn_right;
    @BindView(R.id.state_failed)
    TextView stateFailed;
    @BindView(R.id.tv_show_num)
    TextView tv_show_num;

    /**
     * The received list and current index; every redraw reads imgs.get(positon), so positon must
     * stay inside the list.
     */
    private List<AiRecognitionImageModel> imgs;
    private int positon;
    private Dialog loadingDialog;



    @Override
    protected AiRecognitionDetailPresenter createPresenter() {
        return new AiRecognitionDetailPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_big_picture;
    }

    @Override
    protected void initView() {
        loadingDialog = LoadingDialogUtil.createLoadingDialog(this, "");
        // These keys must match the ones the detail activity writes; an index missing from the
        // intent defaults to the first image.
        imgs = (ArrayList<AiRecognitionImageModel>) getIntent().getSerializableExtra("IMAGES_MODEL");
        positon = getIntent().getIntExtra("IMAGES_POSITON", 0);
        setImageView();
    }

    private void showBtnView() {
        // When positon is 0 the right button is shown only if a next image exists. With a single
        // image both buttons are hidden.
        if (positon == 0) {
            iv_btn_left.setVisibility(View.INVISIBLE);
            iv_btn_right.setVisibility(imgs.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        } else if (positon > 0 && positon >= imgs.size() - 1) {
            iv_btn_left.setVisibility(View.VISIBLE);
            iv_btn_right.setVisibility(View.INVISIBLE);
        } else if (positon > 0 && positon < imgs.size() - 1) {
            iv_btn_left.setVisibility(View.VISIBLE);
            iv_btn_right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AiRecognitionGoodsModle getAiRecognitionGoodsModle() {
        return new AiRecognitionGoodsModle();
    }

    @Override
    public void onLoadGoodsImageList(List<AiRecognitionImageModel> aiRecognitionImageModelList) {

    }

    @Override
    public void showLoadingDialog(String tips) {
        ((TextView) loadingDialog.findViewById(R.id.tip)).setText(tips);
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

    }

    @Override
    public void cancleSingleSelectModle() {

    }

    @Override
    public void cancleMultiSelectModel() {

    }

    @OnClick({R.id.btn_delete, R.id.iv_btn_left, R.id.iv_btn_right,com.ixdenex.base.R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_left:
                // The buttons are hidden at each end, so stepping left or right stays within the
                // list.
                positon--;
                setImageView();
                break;
            case R.id.iv_btn_right:
                positon++;
                setImageView();
                break;
            case com.ixdenex.base.R.id.iv_close:
                finish();
                break;
            case R.id.btn_delete:
                DialogDeleteOperation dialog = DialogDeleteOperation.newInstance();
                dialog.deleteImsg(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The image is read when deletion is confirmed, using the index at that
                        // moment.
                        AiRecognitionImageModel model = imgs.get(positon);
                        ArrayList<AiRecognitionImageModel> list = new ArrayList<>();
                        list.add(model);
                        presenter.deleteAiImage(list, new AiRecognitionDetailPresenter.OnSuccessListener() {
                            @Override
                            public void onSuccess() {
                                // Deleting the only image closes the viewer. Otherwise the image
                                // is removed, and the index steps back if the image was the last
                                // one. For example, size 3 at positon 2 leaves positon 1 showing
                                // "2/2", while positon 0 stays 0 and shows the next image moved
                                // into its place.
                                int size = imgs.size();
                                if (size == 1) {
                                    finish();
                                } else {
                                    imgs.remove(positon);
                                    if (positon == size - 1) {
                                        positon--;
                                    }
                                    setImageView();
                                }

                            }
                        });
                    }
                });

                dialog.show(getSupportFragmentManager(), "delete");
                break;
        }
    }

    private void setImageView() {
        // The buttons are set first from positon and the list size, then the image is loaded.
        showBtnView();
        AiRecognitionImageModel model = imgs.get(positon);
        stateFailed.setVisibility(View.GONE);
        // Status 5 and 0 allow deletion, and status 5 also shows the failed label; other statuses
        // hide the delete button but keep its space in the layout.
        if (model.status == 5 || model.status == 0 ) {

            btn_delete.setVisibility(View.VISIBLE);
            if (model.status == 5){
                stateFailed.setVisibility(View.VISIBLE);
            }
        }else {
            btn_delete.setVisibility(View.INVISIBLE);
        }

        RequestCreator picasso;
        // Remote URLs load over the network, and any other path is read as a local file.
        if (model.imageUrl.startsWith("http")) {
            picasso = Picasso.with(this).load(model.imageUrl);

        } else {
            picasso = Picasso.with(this).load(new File((model.imageUrl)));
        }

        // RGB_565 uses two bytes per pixel, and the memory policies skip the memory cache for both
        // lookup and storage, so every display decodes the image again.
        picasso.config(Bitmap.Config.RGB_565).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).error(R.mipmap.ic_error_place_holder).into(iv_picture);
        // Shows the 1-based position; for example, positon 2 of 5 images reads "3/5".
        tv_show_num.setText(positon + 1 + "/"+ imgs.size());
    }


}
