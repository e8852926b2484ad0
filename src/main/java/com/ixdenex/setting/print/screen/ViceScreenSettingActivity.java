/*
 * Settings screen for the second display. Three radio groups choose whether the second screen is
 * on, whether orders are shown on it and whether it runs a carousel, and a grid holds custom
 * pictures. initView wires the listeners and the picture adapter, and initData applies the stored
 * AppConfig values to the buttons and to visibility. Picked photos go to the presenter, which
 * answers through saveUserDefinedImageSuccess, showProgress and the load callbacks. saveData
 * writes the choices to AppConfig and SpUtil, posts an open or close event, and deletes files the
 * adapter queued for removal.
 */
package com.ixdenex.setting.print.screen;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.ixdenex.base.bean.PictureUserDefined;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.print.screen.adapter.PictureUserDefinedAdapter;
import com.ixdenex.setting.print.screen.details.ShowDetailsPicActivity;
import com.ixdenex.setting.print.screen.presenter.ViceScreenSettingPresenter;
import com.ixdenex.setting.print.screen.view.ViceScreenSettingContract;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 描述：副屏设置
 */

public class ViceScreenSettingActivity extends MVPActivity<ViceScreenSettingContract.View, ViceScreenSettingPresenter> implements ViceScreenSettingContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_start_vicescreen)
    RadioGroup rgStartVicescreen;
    @BindView(R.id.rg_order_show)
    RadioGroup rgOrderShow;
    @BindView(R.id.rg_slider)
    RadioGroup rgSlider;
    @BindView(R.id.gv_picture)
    GridView gvPicture;
    @BindView(R.id.rb_slider_yes)
    RadioButton rbSliderYes;
    @BindView(R.id.rb_slider_no)
    RadioButton rbSliderNo;
    @BindView(R.id.rb_start_vicescreen_yes)
    RadioButton rbStartVicescreenYes;
    @BindView(R.id.rb_start_vicescreen_no)
    RadioButton rbStartVicescreenNo;
    @BindView(R.id.rb_rg_order_show_yes)
    RadioButton rbRgOrderShowYes;
    @BindView(R.id.rb_rg_order_show_no)
    RadioButton rbRgOrderShowNo;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Starts empty and is handed to the adapter in initView.
     */
    List<PictureUserDefined> pictureUserDefinedList = new ArrayList<>();

    private PictureUserDefinedAdapter pictureUserDefinedAdapter;
    private Dialog dialog;
    private Dialog loadingDialog;
    /**
     * Fallback screen size in pixels. initView overwrites both with the real display metrics, and
     * selectphotos passes them to saveUserDefinedImage.
     */
    private int heightPixels = 800;
    private int widthPixels = 400;
    /**
     * Message code that marks progress updates for the handler below.
     */
    private final int PROGRESS = 7;
    private ViceScreenSettingPresenter presenter;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * The Handler is created together with the activity, so handleMessage runs on that thread's
     * looper. showProgress routes through it so the loading dialog text is updated there,
     * whichever thread reports progress.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == PROGRESS) {
                // obj carries the string set by showProgress; for example "42" is shown as "42 ％".
                String progress = (String) msg.obj;
                LoadingDialogUtil.setTextAndShowDialog(loadingDialog, progress+" ％");
            }
            return false;
        }
    });


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_vicescreen_setting;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        eventBus.register(this);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.setting_vice_screen));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        heightPixels = dm.heightPixels;
        widthPixels = dm.widthPixels;
        rgStartVicescreen.setOnCheckedChangeListener(this);
        rgOrderShow.setOnCheckedChangeListener(this);
        rgSlider.setOnCheckedChangeListener(this);
        // The adapter starts empty with picture type 0. setData later swaps in loaded pictures
        // with their type, or the saved ones with type 1.
        pictureUserDefinedAdapter = new PictureUserDefinedAdapter(this, pictureUserDefinedList, new ArrayList<>(), 0);
        pictureUserDefinedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
        gvPicture.setAdapter(pictureUserDefinedAdapter);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell acts as the add entry and opens the photo chooser dialog. Any
                // other cell opens the detail screen for that picture, passing its path and the
                // adapter's current picture type.
                if (position == gvPicture.getAdapter().getCount() - 1) {
                    View dialogView= LayoutInflater.from(ViceScreenSettingActivity.this).inflate(R.layout.dialog_picture_choose,null);
                    // Kept in a field so onDestroy can close it if it is still showing.
                    dialog=new Dialog(ViceScreenSettingActivity.this,R.style.loading_dialog);
                    dialog.setContentView(dialogView);
                    TextView tvTakePhotos=dialogView.findViewById(R.id.photos);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    tvTakePhotos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectphotos();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    Intent intent = new Intent(ViceScreenSettingActivity.this, ShowDetailsPicActivity.class);
                    intent.putExtra("url", pictureUserDefinedAdapter.getData().get(position));
                    intent.putExtra("type", pictureUserDefinedAdapter.getPicResType());
                    startActivity(intent);
                }
            }
        });
        // Global listener on the gallery library. Only the over-limit callback is used, to tell
        // the user the maximum set in selectphotos.
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object item, boolean isChecked) {

            }

            @Override
            public void selectedImgMax(Object item, boolean isChecked, int maxSize) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_max_select_num, String.valueOf(maxSize)));
            }
        });
    }

    @Override
    protected ViceScreenSettingPresenter createPresenter() {
        // Kept in a field so this class can call the presenter directly from its callbacks.
        presenter = new ViceScreenSettingPresenter(this);
        return presenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One listener serves all three groups and tells them apart by group id.
        switch (group.getId()) {
            case R.id.rg_start_vicescreen://是否启动第二屏展示
                switch (checkedId) {
                    case R.id.rb_start_vicescreen_yes:
                        rgOrderShow.setVisibility(View.VISIBLE);
                        rgSlider.setVisibility(View.VISIBLE);
                        // The grid comes back only when the carousel is off, because carousel mode
                        // keeps it hidden.
                        if (rbSliderNo.isChecked()) {
                            gvPicture.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_start_vicescreen_no:
                        rgOrderShow.setVisibility(View.GONE);
                        rgSlider.setVisibility(View.GONE);
                        gvPicture.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.rg_order_show://订单展示
                // The order choice changes no visibility; it only matters for the code saveData
                // stores.
                switch (checkedId) {
                    case R.id.rb_rg_order_show_yes:
                        break;
                    case R.id.rb_rg_order_show_no:
                        break;
                }
                break;
            case R.id.rg_slider://是否轮播
                switch (checkedId) {
                    case R.id.rb_slider_yes:
                        gvPicture.setVisibility(View.GONE);
                        break;
                    case R.id.rb_slider_no://第二屏页面展示自定义图片
                        gvPicture.setVisibility(View.VISIBLE);
                        // Custom pictures are fetched only while the adapter holds three cells or
                        // fewer, so toggling back to this option does not reload a grid that
                        // already has pictures.
                        if (null != pictureUserDefinedAdapter && pictureUserDefinedAdapter.getCount() <= 3) {//加载自定义图片
                            presenter.getPictureUserDefined();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Bound to the save button and the back area. Back just finishes the screen without saving.
     */
    @OnClick({R.id.bt_save, com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ixdenex.yhz.dinner.R.id.ll_activity_back) {
            finish();
        } else if (id == R.id.bt_save) {
            saveData();
        }
    }

    public void selectphotos() {
        // Collects the original paths from the gallery result. They are sent to the presenter
        // together with the screen size.
        List<String> list = new ArrayList<>();
        RxGalleryFinal
                .with(this)
                .image()
                .multiple()
                .maxSize(8)
                .imageLoader(ImageLoaderType.PICASSO)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                            list.add(mediaBean.getOriginalPath().toString());
                        }
                        // This loading dialog is closed by saveUserDefinedImageSuccess or
                        // loadFailure, and showProgress updates its text in the meantime.
                        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(ViceScreenSettingActivity.this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
                        presenter.saveUserDefinedImage(list, heightPixels, widthPixels);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }).openGallery();
    }


    @Override
    public void loadSuccess(List<String> picList) {
        // Second stage of a carousel save: the pictures loaded after saveData are handed back to
        // the presenter for saving. savePictureComplete is the matching end point that closes the
        // dialog and shows the toast.
        presenter.saveGoodsImage(picList);
    }

    @Override
    public void loadFailure(String errorMessage) {
        // A failed load also closes the loading dialog, so the screen is not left blocked.
        ToastUtil.showShort(errorMessage);
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void showProgress(String progress) {
        Message message = new Message();
        message.obj = progress;
        message.what = PROGRESS;
        handler.sendMessage(message);
    }

    @Override
    public void savePictureComplete() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        // isViceScreenShowFirst picks between a first-save message and an edit-success message.
        // saveData makes the same choice for saves that skip the presenter.
        if (AppConfig.isViceScreenShowFirst) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_edit_sth_success));
        }
    }

    @Override
    public void showUserDefinedPic(List<String> picLists, int type) {
        // The adapter keeps type, and a grid click later sends it to the detail screen.
        pictureUserDefinedAdapter.setData(picLists,type);
    }

    /**
     * A non-empty result replaces the grid data with type 1. On an empty or null result only a
     * toast is shown and loadingDialog is closed.
     */
    @Override
    public void saveUserDefinedImageSuccess(List<String> picPath) {
        if (null != picPath && picPath.size() > 0) {
            pictureUserDefinedAdapter.setData(picPath, 1);
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_picture_failed));
            LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        }
    }

    @Override
    public void initData() {
        // Decodes the stored combination: 1 is order shown with carousel, 2 is order shown with
        // custom pictures, 3 is no order with carousel and 4 is no order with custom pictures. Any
        // other value leaves these buttons unchanged.
        switch (AppConfig.viceScreenSetting) {
            case 1:
                rbRgOrderShowYes.setChecked(true);
                rbSliderYes.setChecked(true);
                break;
            case 2:
                rbRgOrderShowYes.setChecked(true);
                rbSliderNo.setChecked(true);
                break;
            case 3:
                rbRgOrderShowNo.setChecked(true);
                rbSliderYes.setChecked(true);
                break;
            case 4:
                rbRgOrderShowNo.setChecked(true);
                rbSliderNo.setChecked(true);
                break;
        }
        if (AppConfig.isViceScreenShow) {//打开第二屏展示
            rbStartVicescreenYes.setChecked(true);
            rgOrderShow.setVisibility(View.VISIBLE);
            rgSlider.setVisibility(View.VISIBLE);
            if (rbSliderNo.isChecked()) {
                gvPicture.setVisibility(View.VISIBLE);
            }
            // This second check sets the grid's final state, so with neither slider button checked
            // the grid ends up visible.
            if (rbSliderYes.isChecked()) {//第二屏页面轮播
                gvPicture.setVisibility(View.GONE);
            } else {
                gvPicture.setVisibility(View.VISIBLE);
            }
        } else {
            rbStartVicescreenNo.setChecked(true);
            rgOrderShow.setVisibility(View.GONE);
            rgSlider.setVisibility(View.GONE);
            gvPicture.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open and drops pending progress messages, so none reach a dialog
        // after the activity is gone.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        LoadingDialogUtil.closeDialog(dialog);
        eventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    public void saveData() {
        // Only carousel mode with the second screen on needs the presenter to load goods images
        // first. In every other case the success toast is shown at once.
        if (rbStartVicescreenYes.isChecked() && rbSliderYes.isChecked()) {
            loadingDialog = LoadingDialogUtil.createLoadingDialogWhite(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_ing));
            presenter.loadGoodImages();
        } else {
            if (AppConfig.isViceScreenShowFirst) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text));
            } else {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_edit_sth_success));
            }
        }
        // These writes run right away and do not wait for loadSuccess or savePictureComplete.
        if (rbStartVicescreenYes.isChecked()) {
            AppConfig.isViceScreenShow = true;
        }
        if (rbStartVicescreenNo.isChecked()) {
            AppConfig.isViceScreenShow = false;
        }
        // Encodes the two choices into one code that matches initData; for example, order shown
        // with carousel off gives 2. Exactly one branch matches when each group has a checked
        // button.
        if (rbRgOrderShowYes.isChecked() && rbSliderYes.isChecked()) {
            AppConfig.viceScreenSetting = 1;
        }
        if (rbRgOrderShowYes.isChecked() && rbSliderNo.isChecked()) {
            AppConfig.viceScreenSetting = 2;
        }
        if (rbRgOrderShowNo.isChecked() && rbSliderYes.isChecked()) {
            AppConfig.viceScreenSetting = 3;
        }
        if (rbRgOrderShowNo.isChecked() && rbSliderNo.isChecked()) {
            AppConfig.viceScreenSetting = 4;
        }
        // The same values are stored under two pairs of keys, and both pairs are written on each
        // save.
        SpUtil.putBoolean("isViceScreenShow", AppConfig.isViceScreenShow);
        SpUtil.putInt("ViceScreenSetting", AppConfig.viceScreenSetting);
        //控制副屏显隐
        SpUtil.putBoolean("VICE_SCREEN_SHOW", AppConfig.isViceScreenShow);
        SpUtil.putInt("VICE_SCREEN_SHOW_CONTENT", AppConfig.viceScreenSetting);
        // Subscribers tell open from close by the event tag; the payload is the string "s" in both
        // cases.
        if (AppConfig.isViceScreenShow) {
            eventBus.post("s","OpenViceScreenShow");
        } else {
            eventBus.post("s","CloseViceScreenShow");
        }
        // 处理删除图片
        List<String> deleteUrls = pictureUserDefinedAdapter.getDeleteFileLists();
        // Files are deleted only here on save. Removals queued in the grid and then left by
        // pressing back keep their files on disk.
        if(deleteUrls != null) {
            for (String deleteUrl : deleteUrls) {
                FileUtil.deleteFile(deleteUrl);
            }
        }
    }
}
