/*
 * Runs a customer-facing self-checkout screen on a second display: a camera preview, a count and
 * price readout, and payment panels. It repeatedly captures frames and compares each one with a
 * stored empty-table image and with recent frames, so it can tell when a new, steady set of items
 * is on the table. An accepted frame goes to one of three recognition paths: a BaiduApi request, a
 * HuaWeiApi multipart upload, or the host's local DetectListener. The results are then drawn over
 * the preview and totalled. The isStartScan flag gates the capture loop, which mRunnable re-enters
 * through a background handler, while mBitmap, diningAreaRequestModel and map hold the current
 * recognition state. EventBus tags reset the cart or switch between the pay-choice and paying
 * panels.
 */
package com.ixdenex.selfcheckout;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.RequiresApi;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlarix.common.log.LogUtil;
import com.ixdenex.base.bean.BaiduResult;
import com.ixdenex.base.bean.HuaWeiResult;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.BaiduApi;
import com.ixdenex.base.net.httpapi.HuaWeiApi;
import com.ixdenex.camera.CameraListener;
import com.ixdenex.dish.inner.listener.ISelfPayListener;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.util.BitmapUtil;
import com.ixdenex.util.ImageHelper;
import com.ixdenex.util.ImageHelper.LocalImage;
import com.ixdenex.view.PreviewView;
import com.ixdenex.view.ResultMaskView;
import com.ixdenex.view.model.DetectResultModel;

import calsavel.bean.CurrentPromotion;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 自助模式副屏展示购物车页面
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ViceSelfCheckOutActivity extends Presentation implements View.OnClickListener {
    private Context mContext;
    /**
     * Filled with the real pixel size of the target display in the constructor.
     */
    private final Point point;
    private PreviewView mPreviewView;
    private ResultMaskView mResultMaskView;
    private TextView tv_count;
    private TextView tv_price;
    private TextView tv_electronic_des;
    private TextView tv_member_des;
    private ImageView iv_member;
    private ImageView iv_wechat;
    private ImageView iv_alipay;
    private LinearLayout ll_pay_model;
    private LinearLayout ll_smile_pay;
    /**
     * Width and height of the most recent captured bitmap, passed to
     * mResultMaskView.setRectListInfo along with the detection rectangles; they start at 1, not 0.
     */
    private int sizeWidth = 1;
    private int sizeHeight = 1;
    /**
     * Latest recognition result; null or empty means nothing is shown, which is what
     * startAutoTakePictureProcess tests before it starts scanning.
     */
    private List<DetectResultModel> diningAreaRequestModel;

    /**
     * Buffer of up to three frames that differ from the empty table; checkGoodsImage accepts a new
     * frame only when it matches every buffered one.
     */
    private List<ImageHelper.LocalImage> mLocalImages = new ArrayList<>();
    /**
     * Signature of the last accepted or manually taken frame; a new frame similar to it is
     * rejected, so an unchanged scene is not recognized twice.
     */
    private LocalImage mLastImage;
    /**
     * Empty-table reference; while it is null, checkGoodsImage rejects every frame and auto
     * scanning never accepts anything.
     */
    private LocalImage mTableImage;

    /**
     * Every non-empty result passed to resolveDetectResult, keyed 1, 2, 3 and so on in arrival
     * order, because each key is the current size plus one.
     */
    private Map<Integer, List<DetectResultModel>> map = new HashMap<>();
    /**
     * Set to true and not reassigned in this class, so an empty result restarts scanning whenever
     * the saved cb_auto_take_photo flag is on.
     */
    private boolean isAutoDetectModel = true;

    private StartLoadingListener mStartLoadingListener;
    private DetectListener mDetectListener;

    /**
     * Bound to the outer context's main looper; results from the local detection path are posted
     * here because resolveDetectResult updates views.
     */
    private Handler uiHandler;
    private EventBus eventBus = EventBus.getDefault();

    public boolean electronicUseChecked;
    public boolean memberUseChecked;
    public boolean smileUseChecked;
    private File mFile;
    /**
     * Thread and handler that carry the delayed mRunnable steps of the scan loop and, in
     * takePicture, the local detection call.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private Bitmap mBitmap;
    private LinearLayout ll_paying_view;
    private LinearLayout ll_pay_model_view;
    private ISelfPayListener selfPayListener;
    /**
     * Delay in milliseconds before the next capture after checkGoodsImage rejects a frame.
     */
    private static final int SCAN_TIME = 300;
    /**
     * Retry limit for callHuaweiApi: retryCount starts at 0 and a retry is skipped once it exceeds
     * 3, so failures 1 to 3 each trigger another request and the fourth stops.
     */
    private static final int KEY_ONCE_MAX_COUNT = 3;
    /**
     * Static and public, so it is shared by every instance; only callHuaweiApi's failure handler
     * changes it here.
     */
    public static int retryCount = 0;
    /**
     * Set to the wall-clock milliseconds of each successful response in getResultByHuaWei and
     * callHuaweiApi.
     */
    public static long callHuaweiApiTime;//上次请求华为的时间
    /**
     * Checked at the start of setAutoTakePictureProcess, in mRunnable and inside the capture
     * callback, so clearing it also stops a capture that is already in flight.
     */
    private boolean isStartScan;
    /**
     * Written once, on the first successful getResultByHuaWei response of this instance;
     * callHuaweiApi reads the same path to resend that image.
     */
    private File mCallFile;

    /**
     * Must be set before ll_smile_pay is clicked, because onClick calls it without a null check.
     */
    public void setSelfPayListener(ISelfPayListener selfPayListener) {
        this.selfPayListener = selfPayListener;
    }

    /**
     * Starts the background thread here, so mBackgroundHandler exists before onCreate and before
     * any scan call.
     */
    public ViceSelfCheckOutActivity(Context outerContext, Display display) {
        super(outerContext, display);
        mContext = outerContext;
        point = new Point();
        uiHandler = new Handler(outerContext.getMainLooper());
        startBackgroundThread();
        Display display1 = getDisplay();
        display1.getRealSize(point);
    }

    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * quitSafely lets messages that are already due run before the looper ends, and join waits for
     * the thread to finish; the handlers are then nulled, so the null checks elsewhere skip any
     * later scheduling.
     */
    private void stopBackgroundThread() {
        try {
            mBackgroundThread.quitSafely();
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single shared instance, created by getInstance.
     */
    private static ViceSelfCheckOutActivity vSSA;

    /**
     * The context and display are used only on the first call; later calls return the existing
     * instance whatever display they pass, and each call sets AppConfig.isViceScreenShowFirst.
     */
    public static ViceSelfCheckOutActivity getInstance(Context ctx, Display display) {
        if (vSSA == null) {
            vSSA = new ViceSelfCheckOutActivity(ctx, display);
        }
        AppConfig.isViceScreenShowFirst = true;
        return vSSA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vice_self_checkout_v2);
        eventBus.register(this);
        initView();
        mFile = new File(getContext().getExternalFilesDir(null), "table.jpg");
        if (mFile.exists()) {
            Bitmap bitmapFromFilePath = BitmapUtil.getBitmapFromFilePath(mFile.getAbsolutePath());
            mTableImage = ImageHelper.createLocalImage(bitmapFromFilePath);
            BitmapUtil.recycleBitmap(bitmapFromFilePath);
        }
    }

    /**
     * Starts the camera preview right away and hides the result mask until the first non-empty
     * result arrives.
     */
    private void initView() {
        ll_pay_model_view = (LinearLayout) findViewById(R.id.ll_pay_model_view);
        ll_paying_view = (LinearLayout) findViewById(R.id.ll_paying_view);
        ll_pay_model = (LinearLayout) findViewById(R.id.ll_pay_model);
        ll_smile_pay = (LinearLayout) findViewById(R.id.ll_smile_pay);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_electronic_des = (TextView) findViewById(R.id.tv_electronic_des);
        tv_member_des = (TextView) findViewById(R.id.tv_member_des);
        iv_member = (ImageView) findViewById(R.id.iv_member);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        ll_smile_pay.setOnClickListener(this);
        mPreviewView = (PreviewView) findViewById(R.id.preview_view);
        mPreviewView.start();
        mResultMaskView = (ResultMaskView) findViewById(R.id.rmv_result);
        mResultMaskView.setHandler(uiHandler);
        mResultMaskView.setVisibility(View.GONE);
        setPayModel();
    }

    /**
     * Reads three saved flags and sets the payment views for each of the eight combinations. The
     * smile-pay button shows exactly when the smile flag is on. The WeChat and Alipay icons show
     * whenever the electronic flag is on. For example, with electronic off, member on and smile
     * off, only tv_member_des is shown, holding string_member_pay.
     */
    private void setPayModel() {
        electronicUseChecked = SpUtil.getBoolean("cb_electronic_use_checked", false);
        memberUseChecked = SpUtil.getBoolean("cb_member_use_checked", false);
        smileUseChecked = SpUtil.getBoolean("cb_smile_use_checked", false);
        if (electronicUseChecked && memberUseChecked && smileUseChecked) {
            setPayModelVisible(true);
            ll_pay_model.setVisibility(View.VISIBLE);
            iv_member.setVisibility(View.VISIBLE);
            tv_electronic_des.setVisibility(View.VISIBLE);
            tv_member_des.setVisibility(View.GONE);
            iv_alipay.setVisibility(View.VISIBLE);
            iv_wechat.setVisibility(View.VISIBLE);
        } else if (electronicUseChecked && memberUseChecked && !smileUseChecked) {
            setPayModelVisible(false);
            ll_pay_model.setVisibility(View.VISIBLE);
            iv_member.setVisibility(View.VISIBLE);
            tv_electronic_des.setVisibility(View.VISIBLE);
            tv_member_des.setVisibility(View.GONE);
            iv_alipay.setVisibility(View.VISIBLE);
            iv_wechat.setVisibility(View.VISIBLE);
        } else if (!electronicUseChecked && memberUseChecked && smileUseChecked) {
            setPayModelVisible(true);
            iv_member.setVisibility(View.VISIBLE);
            ll_pay_model.setVisibility(View.VISIBLE);
            tv_electronic_des.setVisibility(View.VISIBLE);
            tv_member_des.setVisibility(View.GONE);
            iv_alipay.setVisibility(View.GONE);
            iv_wechat.setVisibility(View.GONE);
        } else if (electronicUseChecked && !memberUseChecked && smileUseChecked) {
            setPayModelVisible(true);
            iv_member.setVisibility(View.GONE);
            tv_electronic_des.setVisibility(View.VISIBLE);
            tv_member_des.setVisibility(View.GONE);
            ll_pay_model.setVisibility(View.VISIBLE);
            iv_alipay.setVisibility(View.VISIBLE);
            iv_wechat.setVisibility(View.VISIBLE);
        } else if (!electronicUseChecked && !memberUseChecked && smileUseChecked) {
            setPayModelVisible(true);
            iv_member.setVisibility(View.GONE);
            tv_electronic_des.setVisibility(View.GONE);
            tv_member_des.setVisibility(View.GONE);
            ll_pay_model.setVisibility(View.GONE);
            iv_alipay.setVisibility(View.GONE);
            iv_wechat.setVisibility(View.GONE);
        } else if (electronicUseChecked && !memberUseChecked && !smileUseChecked) {
            setPayModelVisible(false);
            ll_pay_model.setVisibility(View.VISIBLE);
            iv_member.setVisibility(View.GONE);
            iv_alipay.setVisibility(View.VISIBLE);
            iv_wechat.setVisibility(View.VISIBLE);
            tv_electronic_des.setVisibility(View.VISIBLE);
            tv_member_des.setVisibility(View.GONE);
        } else if (!electronicUseChecked && memberUseChecked && !smileUseChecked) {
            setPayModelVisible(false);
            ll_pay_model.setVisibility(View.GONE);
            iv_member.setVisibility(View.GONE);
            iv_alipay.setVisibility(View.GONE);
            iv_wechat.setVisibility(View.GONE);
            tv_electronic_des.setVisibility(View.GONE);
            tv_member_des.setVisibility(View.VISIBLE);
            tv_member_des.setText(com.ixdenex.base.R.string.string_member_pay);
        } else if (!electronicUseChecked && !memberUseChecked && !smileUseChecked) {
            setPayModelVisible(false);
            iv_member.setVisibility(View.GONE);
            ll_pay_model.setVisibility(View.GONE);
            tv_electronic_des.setVisibility(View.GONE);
            tv_member_des.setVisibility(View.VISIBLE);
            iv_alipay.setVisibility(View.GONE);
            iv_wechat.setVisibility(View.GONE);
            tv_member_des.setText(com.ixdenex.base.R.string.string_config_pay_type);
        }
    }


    private void setPayModelVisible(boolean visible) {
        ll_smile_pay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Clears the button's selected state before handing the smile payment to selfPayListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_smile_pay:
                ll_smile_pay.setSelected(false);
                selfPayListener.smilePay();
                break;
        }
    }

    /**
     * Re-reads the saved pay flags; call it after those settings change so the panels match.
     */
    public void refreshView() {
        setPayModel();
    }

    public void setStartScan(boolean scan) {
        this.isStartScan = scan;
    }

    public void setDetectListener(DetectListener detectListener) {
        mDetectListener = detectListener;
    }

    public void setStartLoadingListener(StartLoadingListener startLoadingListener) {
        mStartLoadingListener = startLoadingListener;
    }

    /**
     * Scanning starts only when no result is shown; if a result is present, the flag is cleared
     * instead, so the displayed cart is left in place.
     */
    public void startAutoTakePictureProcess() {
        if (diningAreaRequestModel == null || diningAreaRequestModel.isEmpty()) {
            setStartScan(true);
            setAutoTakePictureProcess();
        } else {
            setStartScan(false);
        }
    }

    /**
     * Removes any pending loop step and clears the flag; a capture already under way sees the
     * cleared flag in its callback and recycles its bitmap.
     */
    public void stopAutoTakePictureProcess() {
        if (mBackgroundHandler != null)
            mBackgroundHandler.removeCallbacks(mRunnable);
        setStartScan(false);
    }

    /**
     * Runs on the background thread when a delayed loop step comes due; it checks the flag again
     * because scanning may have stopped after it was posted.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("isStartScan = " + isStartScan);
            if (!isStartScan) {
                return;
            }
            setAutoTakePictureProcess();
        }
    };

    /**
     * True only when an empty-table reference has been loaded or taken, which auto scanning needs
     * before it can accept a frame.
     */
    public boolean hasTableImage() {
        return mFile != null && mTableImage != null;
    }


    /**
     * Captures the current frame as the empty-table reference and saves it to table.jpg, so
     * onCreate reloads it next time. It then runs a scan step, which does nothing unless
     * isStartScan is already true.
     */
    public void takeTableImageAndStartAutoTakePictureProcess() {
        boolean takePictureResult = mPreviewView.takePicture(new CameraListener.TakePictureListener() {
            @Override
            public void onTakenPicture(Bitmap bitmap) {
                if (mFile == null) {
                    mFile = new File(getContext().getExternalFilesDir(null), "table.jpg");
                }
                BitmapUtil.saveBitMap(bitmap, mFile);
                mTableImage = ImageHelper.createLocalImage(bitmap);
                BitmapUtil.recycleBitmap(bitmap);
                setAutoTakePictureProcess();
            }
        });
        if (!takePictureResult)
            StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_check_camera);
    }

    /**
     * Performs one capture-and-check step of the auto scan loop. The pending mRunnable is removed
     * first, so at most one delayed step stays queued.
     */
    private void setAutoTakePictureProcess() {
        LogUtil.i("isStartScan = " + isStartScan);
        if (!isStartScan) return;
        if (mBackgroundHandler != null)
            mBackgroundHandler.removeCallbacks(mRunnable);
        boolean takePictureResult = mPreviewView.takePicture(new CameraListener.TakePictureListener() {
            @Override
            public void onTakenPicture(Bitmap bitmap) {
                LogUtil.e("isStartScan" + isStartScan, null);
                // Scanning may have been stopped while the camera was busy, so the frame is
                // dropped here.
                if (!isStartScan) {
                    BitmapUtil.recycleBitmap(bitmap);
                    return;
                }
                sizeWidth = bitmap.getWidth();
                sizeHeight = bitmap.getHeight();
                LogUtil.e("onTakenPicture", null);
                LocalImage localImage = ImageHelper.createLocalImage(bitmap);
                boolean checkStatus = checkGoodsImage(localImage);
                // A rejected frame is recycled and the loop is rescheduled after SCAN_TIME, which
                // is 300 ms. An accepted frame leaves the loop, and only resolveDetectResult
                // restarts it, on an empty result.
                if (checkStatus) {
                    if (mDetectListener != null) {
                        LogUtil.e("recycleBitmap1", null);
                        // The previous accepted frame is recycled and replaced, so mBitmap and
                        // getBitmap always refer to the latest accepted capture.
                        BitmapUtil.recycleBitmap(mBitmap);
                        mBitmap = bitmap;
                        if (mStartLoadingListener != null && !SpUtil.getBoolean("is_create_model", false))
                            mStartLoadingListener.startLoading();
                        setStartScan(false);
                        // In model-creation mode, the frame is only saved as a compressed JPEG
                        // with a random UUID name and the host is told to refresh, with no
                        // recognition and no loading indicator.
                        if (SpUtil.getBoolean("is_create_model", false)) {
                            BitmapUtil.saveCompressBitMap(bitmap, new File(getContext().getExternalFilesDir(null), "iamge" + UUID.randomUUID() + ".jpg"));
                            ToastUtil.showShortSuccess(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_jm_picture_success));
                            mDetectListener.refreshBitmap();
                        } else if (BaseApp.getInstance().getShopperDetail().isBaiDuOnline() && BaseApp.getInstance().getShopperDetail().isBaiduApi()) {//百度线上识别
                            getResultByBaiDu(bitmap, true);
                        } else if (!BaseApp.getInstance().getShopperDetail().isBaiduApi()) {//华为识别
                            getResultByHuaWei(bitmap, true);
                        } else {//离线识别
                            // Local detection results may come back on a non-UI thread, so they
                            // are posted to uiHandler before resolveDetectResult touches views.
                            mDetectListener.detectBitMapGoods(bitmap, new DetectListener.ResultListener() {
                                @Override
                                public void onResult(final List<DetectResultModel> diningAreaRequestModel) {
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            resolveDetectResult(diningAreaRequestModel);
                                        }
                                    });
                                }
                            });
                        }
                    }
                } else {
                    BitmapUtil.recycleBitmap(bitmap);
                    LogUtil.e("recycleBitmap2", null);
                    if (mBackgroundHandler != null)
                        mBackgroundHandler.postDelayed(mRunnable, SCAN_TIME);
                }
            }
        });
        LogUtil.e("auto:" + takePictureResult, null);
        // If the camera could not start a capture, the loop retries after 2000 ms instead of
        // SCAN_TIME.
        if (!takePictureResult) {
            if (mBackgroundHandler != null)
                mBackgroundHandler.postDelayed(mRunnable, 2000);
        }
    }

    /**
     * Incremented for each empty or unchanged frame and wrapped back to 0 after passing 6, so it
     * stays in the range 0 to 6; an acceptance also resets it.
     */
    private int emptyTableCount = 0;

    /**
     * Accepts a frame only after the scene has stayed steady. For example, if frames A, B and C
     * each differ from the empty table and from mLastImage, each is buffered and rejected. A
     * fourth frame D is then compared with A, B and C. If D matches all three, C becomes
     * mLastImage, the buffer empties and true is returned. If D misses any one of them, the buffer
     * is cleared and D itself is not kept, so a new run of three begins with the next frame.
     */
    private boolean checkGoodsImage(LocalImage image) {
        if (mTableImage == null) {
            return false;
        }

        if (ImageHelper.similarCondition(mTableImage, image)) {
            LogUtil.d("camera checkGoodsImage 空的");
            emptyTableCount++;
            if (emptyTableCount > 6) {
                emptyTableCount = 0;
            }
            return false;
        }

        if (mLastImage != null && ImageHelper.similarCondition(mLastImage, image)) {
            LogUtil.d("camera mLastImage 空的");
            emptyTableCount++;
            if (emptyTableCount > 6) {
                emptyTableCount = 0;
            }
            return false;
        }

        if (mLocalImages.size() < 3) {
            LogUtil.d("camera checkGoodsImage 不够");
            mLocalImages.add(image);
            return false;
        } else {
            // Buffered frames are compared only with the new frame, not with each other.
            for (LocalImage localImage : mLocalImages) {
                boolean similarCondition = ImageHelper.similarCondition(localImage, image);

                if (!similarCondition) {
                    LogUtil.d("camera checkGoodsImage 重新识别");
                    mLocalImages.clear();
                    return false;
                }
            }
            emptyTableCount = 0;
            mLastImage = mLocalImages.get(mLocalImages.size() - 1);
            mLocalImages.clear();
            LogUtil.d("camera checkGoodsImage OK了");
            return true;
        }
    }

    /**
     * Manual capture that skips checkGoodsImage. It stores the frame as mLastImage, so a later
     * auto scan will not re-accept the same scene, and it passes isClearOrder on to the online
     * recognition paths. Here local detection is posted to the background thread, and the loading
     * indicator starts after the model-creation check returns.
     */
    public void takePicture(boolean isClearOrder) {
        LogUtil.i("start auto take picture ");
        boolean takePictureResult = mPreviewView.takePicture(new CameraListener.TakePictureListener() {
            @Override
            public void onTakenPicture(final Bitmap bitmap) {
                mLastImage = ImageHelper.createLocalImage(bitmap);
                sizeWidth = bitmap.getWidth();
                sizeHeight = bitmap.getHeight();
                LogUtil.i("auto picture has processed");
                if (mDetectListener != null) {
                    BitmapUtil.recycleBitmap(mBitmap);
                    mBitmap = bitmap;
                    setStartScan(false);
                    if (SpUtil.getBoolean("is_create_model", false)) {
                        BitmapUtil.saveCompressBitMap(bitmap, new File(getContext().getExternalFilesDir(null), "iamge" + UUID.randomUUID() + ".jpg"));
                        ToastUtil.showShortSuccess(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_jm_picture_success));
                        mDetectListener.refreshBitmap();
                        return;
                    }
                    if (mStartLoadingListener != null)
                        mStartLoadingListener.startLoading();
                    if (BaseApp.getInstance().getShopperDetail().isBaiDuOnline() && BaseApp.getInstance().getShopperDetail().isBaiduApi()) {//百度线上识别
                        getResultByBaiDu(bitmap, isClearOrder);
                    } else if (!BaseApp.getInstance().getShopperDetail().isBaiduApi()) {//华为识别
                        getResultByHuaWei(bitmap, isClearOrder);
                    } else {
                        mBackgroundHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDetectListener.detectBitMapGoods(bitmap, new DetectListener.ResultListener() {
                                    @Override
                                    public void onResult(final List<DetectResultModel> model) {
                                        uiHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                resolveDetectResult(model);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

        // If the capture could not start, a cameraOpenFail event is posted and an error toast is
        // shown.
        if (!takePictureResult) {
            EventBus.getDefault().post("", "cameraOpenFail");
            ToastUtil.showShortError(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_check_camera));
        }
    }


    /**
     * Builds one model per result entry; a null result or a null result list gives an empty list.
     */
    public List<DetectResultModel> getDetectResults(BaiduResult baiduResult) {
        if (baiduResult == null || baiduResult.getResults() == null)
            return new ArrayList<>();
        List<DetectResultModel> detectResultModels = new ArrayList<>();
        for (BaiduResult.ResultsBean resultsBean : baiduResult.getResults()) {
            detectResultModels.add(new DetectResultModel(resultsBean));
        }
        return detectResultModels;
    }


    /**
     * Reads the id, confidence and rectangle at each index up to the size of detection_classes, so
     * those per-index accessors must cover at least that many entries.
     */
    public List<DetectResultModel> getDetectResults(HuaWeiResult result) {
        if (result == null)
            return new ArrayList<>();
        List<DetectResultModel> detectResultModels = new ArrayList<>();
        for (int i = 0; i < result.getDetection_classes().size(); i++) {
            detectResultModels.add(new DetectResultModel(i,
                    result.getDetectionId(i),
                    result.getDetectionConfidence(i), result.getDetectionRect(i)));
        }
        return detectResultModels;
    }

    /**
     * 百度识别
     */
    private void getResultByBaiDu(Bitmap bitmap, final boolean isClearOrder) {
        // The bitmap is shrunk and Base64-encoded, and the request URL carries
        // MainActivity.baiduToken as access_token. The Rx chain does the network work on the io
        // scheduler and delivers onSuccess and onFailure on the main thread.
        String base64 = BitmapUtil.bitmap2Base64(BitmapUtil.zipBitMap(bitmap));
        String url = BaseApp.getInstance().getShopperDetail().getCTR_AI_MODULE_URL() + "?access_token=" + MainActivity.baiduToken;
        ServiceFactory.findApiService(BaiduApi.class).getGoodsList(url, new BaiduApi.BaiduImageRequestModel(base64, 0.3)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).subscribe(new RxSubscriber<BaiduResult>() {
            @Override
            protected void onSuccess(BaiduResult t) {
                // A non-empty response is reduced by fillterModel before detectOnline; an empty
                // one is routed to the same failure handling as a network error.
                if (t != null && t.getResults() != null && t.getResults().size() > 0) {
                    List<DetectResultModel> detectResultModels = getDetectResults(t);
                    mDetectListener.detectOnline(isClearOrder, fillterModel(detectResultModels), new DetectListener.ResultListener() {
                        @Override
                        public void onResult(List<DetectResultModel> resultList) {
                            resolveDetectResult(resultList);
                        }
                    });
                } else {
                    onFailure("");
                }
            }

            @Override
            protected void onFailure(String message) {
                getModelsFail();
            }
        });
    }

    /**
     * Keeps each model that isBestResultModel ranks ahead of every other model. A model that loses
     * any comparison is removed and stops being compared further. With a single model the inner
     * loop never runs, so that model is kept. The order of the returned list follows the HashMap
     * and not the input order.
     */
    private List<DetectResultModel> fillterModel(List<DetectResultModel> detectResultModels) {
        Map<DetectResultModel, Boolean> detectResultModelsMap = new HashMap<>();
        for (int i = 0; i < detectResultModels.size(); i++) {
            DetectResultModel detectResultModel = detectResultModels.get(i);
            detectResultModelsMap.put(detectResultModel, true);
            for (int j = 0; j < detectResultModels.size(); j++) {
                if (i == j) continue;
                if (!detectResultModel.isBestResultModel(detectResultModels.get(j))) {
                    detectResultModelsMap.remove(detectResultModel);
                    break;
                } else {
                    detectResultModelsMap.put(detectResultModel, true);
                }
            }
        }
        return new ArrayList<>(detectResultModelsMap.keySet());
    }

    /**
     * 华为识别
     */
    private void getResultByHuaWei(final Bitmap bitmap, final boolean isClearOrder) {
        // A null bitmap fails immediately, with no request made.
        if (bitmap == null) {
            getModelsFail();//无图片
            return;
        }
        // The image is sent as a multipart part named images, read from the file that
        // compressImage wrote, with MainActivity.huaweiToken passed to getGoodsList.
        File fileFormBitmap = compressImage(bitmap);
        RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), fileFormBitmap);
        MultipartBody.Part part = MultipartBody.Part.createFormData("images", fileFormBitmap.getName(), fbody);
        ServiceFactory.findApiService(HuaWeiApi.class).
                getGoodsList(BaseApp.getInstance().getShopperDetail().getCTR_AI_MODULE_URL(), MainActivity.huaweiToken, part).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                unsubscribeOn(Schedulers.io()).subscribe(new RxSubscriber<HuaWeiResult>() {
            @Override
            protected void onSuccess(HuaWeiResult t) {
                if (mCallFile == null) {
                    mCallFile = new File(getContext().getExternalFilesDir(null), "call_huawei.jpg");
                    BitmapUtil.saveBitMap(bitmap, mCallFile);
                }
                callHuaweiApiTime = System.currentTimeMillis();
                // Unlike the BaiduApi path, these results go to detectOnline without fillterModel.
                List<DetectResultModel> detectResultModels = getDetectResults(t);
                if (detectResultModels == null || detectResultModels.size() <= 0) {
                    getModelsFail();
                    return;
                }
                mDetectListener.detectOnline(isClearOrder, detectResultModels, new DetectListener.ResultListener() {
                    @Override
                    public void onResult(List<DetectResultModel> resultList) {
                        resolveDetectResult(resultList);
                    }
                });
            }

            @Override
            protected void onFailure(String message) {
                getModelsFail();
            }
        });
    }

    /**
     * Stops the loading indicator and clears the result, which may restart scanning, before it
     * tells the host through getOnlineFailure; mDetectListener must be set.
     */
    private void getModelsFail() {
        if (mStartLoadingListener != null)
            mStartLoadingListener.stopLoading();
        resolveDetectResult(null);
        mDetectListener.getOnlineFailure();
    }

    /**
     * 压缩图片
     */
    public static File compressImage(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), "huawei.jpg");
        try {
            BitmapUtil.saveCompressBitMap(bitmap, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Returns the last accepted frame, which is recycled when the next frame is accepted and set
     * to null after a payment finishes.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * An empty or null result clears the current list and may restart scanning. A non-empty one is
     * recorded in map, and the original prices of items that have a promotion are summed. For
     * example, 12.5 plus 3.0 gives 15.5, shown as "15.5" with a count of "2"; items without a
     * promotion add nothing to the total. Call this on the UI thread, because it updates views.
     */
    public void resolveDetectResult(List<DetectResultModel> diningAreaRequestModel) {
        this.diningAreaRequestModel = diningAreaRequestModel;
        if (this.diningAreaRequestModel == null || this.diningAreaRequestModel.size() == 0) {
            if (isAutoDetectModel) {
                if (SpUtil.getBoolean("cb_auto_take_photo", false)) {
                    setStartScan(true);
                    setAutoTakePictureProcess();
                }
            }
            return;
        }
        // Keys follow arrival order: the first result after a clear gets 1, the next gets 2.
        map.put(map.size() + 1, diningAreaRequestModel);
        double allTotalPrice = 0;
        for (DetectResultModel model1 : diningAreaRequestModel) {
            CurrentPromotion promotion = model1.getCurrentPromotion();
            if (promotion != null) {
                allTotalPrice = DoubleUtil.add(allTotalPrice, promotion.getOriginalPrice());
            }
        }

        String bd_area_price_all = StringUtils.doubleToString(allTotalPrice, "#.##").replace(" ", "");
        tv_count.setText("" + diningAreaRequestModel.size());
        tv_price.setText("" + bd_area_price_all);
        mResultMaskView.setRectListInfo(diningAreaRequestModel, sizeWidth, sizeHeight, true);
        mResultMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * Full reset after a payment: totals are zeroed, the frame and results are dropped, the mask
     * is hidden, and the pay-choice panel replaces the paying panel.
     */
    @Subscriber(tag = "SELFOrderPayFinished")
    private void orderPayFinished(String result) {
        tv_count.setText("0");
        tv_price.setText("0");
        BitmapUtil.recycleBitmap(mBitmap);
        mBitmap = null;
        diningAreaRequestModel = null;
        map.clear();
        mResultMaskView.clear();
        mResultMaskView.setVisibility(View.GONE);
        ll_smile_pay.setSelected(false);
        setPayingVisble(false);
    }

    /**
     * Zeroes the totals and drops the results, but leaves the mask visibility and the current
     * payment panel as they are.
     */
    @Subscriber(tag = "self_clear")
    private void orderclear(String result) {
        tv_count.setText("0");
        tv_price.setText("0");
        map.clear();
        BitmapUtil.recycleBitmap(mBitmap);
        diningAreaRequestModel = null;
        mResultMaskView.clear();
    }

    /**
     * The paying panel and the pay-choice panel are never shown together.
     */
    private void setPayingVisble(boolean visible) {
        ll_paying_view.setVisibility(visible ? View.VISIBLE : View.GONE);
        ll_pay_model_view.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the live map itself, so changes made by the caller affect this screen's state.
     */
    public Map<Integer, List<DetectResultModel>> getModelsMap() {
        return map;
    }

    public List<DetectResultModel> getModels() {
        return diningAreaRequestModel;
    }

    public void clearMap() {
        map.clear();
    }

    @Subscriber(tag = "self_pay_fail")
    private void orderPayFailed(String result) {
        ll_smile_pay.setSelected(false);
        setPayingVisble(false);
    }

    /**
     * True only when all three saved pay flags are off, the same case as the last branch of
     * setPayModel.
     */
    public boolean isNotSelectPayModle() {
        return !electronicUseChecked && !memberUseChecked && !smileUseChecked;
    }

    @Subscriber(tag = "self_code")
    private void orderStartPay(String result) {
        setPayingVisble(true);
    }


    /**
     * Recomputes the count and the total from the current list after its items change elsewhere;
     * diningAreaRequestModel must be non-null here, because the loop iterates it directly.
     */
    public void refreshMaskView() {
        mResultMaskView.postInvalidate();
        double allTotalPrice = 0;
        for (DetectResultModel model1 : diningAreaRequestModel) {
            CurrentPromotion promotion = model1.getCurrentPromotion();
            if (promotion != null) {
                allTotalPrice = DoubleUtil.add(allTotalPrice, promotion.getOriginalPrice());
            }
        }

        String bd_area_price_all = StringUtils.doubleToString(allTotalPrice, "#.##").replace(" ", "");
        tv_count.setText("" + diningAreaRequestModel.size());
        tv_price.setText("" + bd_area_price_all);
    }

    /**
     * Scanning is stopped while mBackgroundHandler still exists, then the thread is joined, and
     * the camera is released last.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopAutoTakePictureProcess();
        stopBackgroundThread();
        mPreviewView.stopPreview();
        mPreviewView.destory();
    }

    /**
     * Resends the saved call_huawei.jpg. A success only updates callHuaweiApiTime, while a failure
     * increments the shared retryCount and calls this method again until the limit is passed. The
     * decoded bitmap is recycled right after subscribing, since the upload reads the file that
     * compressImage has already written.
     */
    @Subscriber(tag = "call_huawei")
    private void callHuaweiApi(String message) {
        //取出本地保存的 call_huawei.jpg 重新请求
        File Huaweifile = new File(getContext().getExternalFilesDir(null), "call_huawei.jpg");
        if (Huaweifile.exists()) {
            Bitmap bitmapFromFilePath = BitmapUtil.getBitmapFromFilePath(Huaweifile.getAbsolutePath());
            File fileFormBitmap = compressImage(bitmapFromFilePath);
            RequestBody fbody = RequestBody.create(MediaType.parse("image/jpeg"), fileFormBitmap);
            MultipartBody.Part part = MultipartBody.Part.createFormData("images", fileFormBitmap.getName(), fbody);
            ServiceFactory.findApiService(HuaWeiApi.class).
                    getGoodsList(BaseApp.getInstance().getShopperDetail().getCTR_AI_MODULE_URL(), MainActivity.huaweiToken, part).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    unsubscribeOn(Schedulers.io()).subscribe(new RxSubscriber<HuaWeiResult>() {
                @Override
                protected void onSuccess(HuaWeiResult t) {
                    callHuaweiApiTime = System.currentTimeMillis();
                }

                @Override
                protected void onFailure(String message) {
                    retryCount++;
                    if (retryCount > KEY_ONCE_MAX_COUNT)
                        return;
                    callHuaweiApi("call");
                }
            });
            BitmapUtil.recycleBitmap(bitmapFromFilePath);
        }
    }

    /**
     * Callbacks to the host. detectBitMapGoods runs local detection, detectOnline post-processes
     * online results, refreshBitmap follows a model-creation save, and getOnlineFailure follows
     * any failed online recognition.
     */
    public interface DetectListener {

        void detectBitMapGoods(Bitmap bitmap, ResultListener resultListener);

        void detectOnline(boolean isClearOrder, List<DetectResultModel> detectResultModels, ResultListener resultListener);

        void refreshBitmap();

        void getOnlineFailure();

        void createModelBitMapGoods(Bitmap bitmap);

        interface ResultListener {
            void onResult(List<DetectResultModel> resultList);
        }
    }

    /**
     * startLoading is called before recognition, unless the app is in model-creation mode; in this
     * class stopLoading is called only from getModelsFail.
     */
    public interface StartLoadingListener {
        void startLoading();

        void stopLoading();
    }
}
