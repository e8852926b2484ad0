/*
 * Links the secondary-screen picture settings view to the model through subscriptions registered
 * with addSubscription. loadGoodImages fetches the product image URLs for the current shopper.
 * saveGoodsImage downloads each URL as a PNG under a folder that mirrors the URL path and reports
 * percent progress. getPictureUserDefined lists the saved user pictures, or falls back to two
 * fixed entries in mode 0. saveUserDefinedImage scales the chosen files into the user picture
 * folder and returns their new paths to the view.
 */
package com.ixdenex.setting.print.screen.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.ixdenex.base.bean.ImgPath;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.setting.print.screen.model.ViceScreenSettingModel;
import com.ixdenex.setting.print.screen.view.ViceScreenSettingContract;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ShopperDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 副屏设置.
 */

public class ViceScreenSettingPresenter extends MVPPresenter<ViceScreenSettingContract.View, ViceScreenSettingModel> {


    /**
     * Used for the Picasso downloads and the bitmap decoding below.
     */
    private Context mContext;

    public ViceScreenSettingPresenter(Context context) {
        mContext = context;
    }

    @Override
    protected ViceScreenSettingModel createModel() {
        return new ViceScreenSettingModel();
    }

    @Override
    protected void initData() {
        view.initData();
    }

    /**
     * 加载商品图片地址，商品图片下载到本地使用路径.
     */
    public void loadGoodImages() {
        addSubscription(model.getGoodImagesPath(getParams()), new RxSubscriber<ImgPath>() {
            @Override
            protected void onSuccess(ImgPath imgPath) {
                // A missing or empty path list is sent to onFailure with a no-picture message, so
                // the view gets loadFailure instead of an empty success.
                if (imgPath != null && imgPath.getImgPath() != null && imgPath.getImgPath().size() > 0) {
                    List<String> imgPathLists = imgPath.getImgPath();
                    view.loadSuccess(imgPathLists);
                } else {
                    onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_have_no_product_picture));
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.loadFailure(msg);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    /**
     * 商品图片地址参数.
     */
    private Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        // A null shopper or a blank id leaves the map empty, so the request goes out without
        // shopperId.
        if (shopperDetail != null && !StringUtils.isBlank(shopperDetail.getShopper_id())){
              params.put("shopperId", shopperDetail.getShopper_id());
        }
        return params;
    }

    /**
     * 保存商品图片到本地.
     */
    public void saveGoodsImage(final List<String> imgPathLists) {
        addSubscription(Observable.just(imgPathLists).filter(new Func1<List<String>, Boolean>() {
            @Override
            public Boolean call(List<String> imgPathLists) {
                // A null or empty list is dropped here, so map never runs and no value is emitted.
                return imgPathLists != null && imgPathLists.size() > 0;
            }
        }).map(new Func1<List<String>, Boolean>() {
            @Override
            public Boolean call(List<String> imgPathLists) {
                for (int i = 0; i < imgPathLists.size(); i++) {
                    // Progress is the share of items started, rounded to a whole percent and
                    // reported before each download. For example, with 3 URLs it reports 33, then
                    // 67 (from 66.67), then 100.
                    float position = i + 1;
                    float total = imgPathLists.size();
                    float percent = position / total;
                    DecimalFormat df = new DecimalFormat("#");// 格式化小数
                    String progress = df.format(percent * 100); // 返回的是String类型的
                    // 更新UI.
                    view.showProgress(progress);
                    String imgUrl = imgPathLists.get(i);
                    try {
                        // Picasso's get() blocks until the download ends and refuses to run on the
                        // main thread. A failed download throws and is caught below.
                        Bitmap bitmap = Picasso.with(mContext).load(imgUrl).get();
                        if (bitmap != null) {
                            // The text after the first "com/" becomes the relative save path. For
                            // example, a URL ending in "com/a/b/x.png" gives folders a/b and the
                            // file x.png under /winboxcash/picturegoods.
                            int itemPosition = imgUrl.indexOf("com/");
                            String path = imgUrl.substring(itemPosition + 4, imgUrl.length());
                            String[] split = path.split("/");
                            // A URL with any ".." segment is skipped after its bitmap is freed, so
                            // the built folder cannot step above the base folder.
                            if (hasParentSegment(split)) {
                                bitmap.recycle();
                                continue;
                            }
                            String filePath = "/winboxcash/picturegoods";
                            for (int s = 0; s < split.length - 1; s++) {
                                filePath = filePath + "/" + split[s];
                            }
                            // The folder is built from every segment but the last, and the last
                            // segment is the file name.
                            File file = FileUtil.getDCIMFile(filePath, split[split.length - 1]);
                            FileOutputStream fos = new FileOutputStream(file);
                            // 将Bitmap压缩成PNG编码，质量为100%存储
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);//除了PNG还有很多常见格式，如jpeg等。
                            fos.close();
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                        // A failing URL is only logged, and the loop moves on. map still returns
                        // true, so the view is told that saving completed.
                        e.printStackTrace();
                    }
                }
                return true;
            }
        }), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                view.savePictureComplete();
            }

            @Override
            protected void onFailure(String msg) {
                view.loadFailure(msg);
            }
        });
    }

    /**
     * Each segment is trimmed before the comparison, so " .. " also counts as a parent segment.
     */
    private static boolean hasParentSegment(String[] segments) {
        for (String segment : segments) {
            if ("..".equals(segment.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取用户自定义的图片资源集合.
     */
    public void getPictureUserDefined() {
        // The folder is scanned when just() is built, at call time, not when the subscription
        // starts.
        addSubscription(Observable.just(FileUtil.getImagePathFromAppRoot()), new RxSubscriber<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings) {
                //有自定义图片展示自定义图片
                if (strings != null && strings.size() > 0) {
                    view.showUserDefinedPic(strings, 1);
                } else {
                    //没有就展示默认图片显示 0
                    List<String> strings1 = new ArrayList<>();
                    strings1.add("2131558441");
                    strings1.add("2131558443");
                    // The two fixed entries are sent with mode 0, so the adapter loads them as
                    // resources rather than files.
                    view.showUserDefinedPic(strings1, 0);
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 保存自定义图片.
     */
    public void saveUserDefinedImage(List<String> strings, final int width, final int height) {
        // saveBitmap runs inside map, so the decoding and writing happen when the Observable is
        // subscribed.
        addSubscription(Observable.just(strings).map(new Func1<List<String>, List<String>>() {
            @Override
            public List<String> call(List<String> paths) {
                // The returned list holds only the images that were saved, so it may be shorter
                // than paths.
                return saveBitmap(paths, width, height);
            }
        }), new RxSubscriber<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings) {
                view.saveUserDefinedImageSuccess(strings);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                // The raw message is shown as a toast, and the view separately gets the
                // storage-unavailable text.
                view.loadFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sd_card_un_use_single_text));
            }
        });
    }

    private List<String> saveBitmap(List<String> path, int width, int height) {
        // 使用SD卡的Picture目录来保存图片
        File dirPic = FileUtil.getPictureuserdefined();
        List<String> pictureResLists = new ArrayList<>();
        // If the folder is unavailable, the view is told from inside map, and an empty list is
        // still returned to the subscriber.
        if (dirPic != null) {
            //存储文件
            for (String p : path) {
                File picFile = new File(p);
                // Each source path is turned into a file URI and decoded as PNG at the given width
                // and height.
                Bitmap bmp = FileUtil.getBitmapFormUri(mContext, picFile.toURI().toString(), Bitmap.CompressFormat.PNG, width, height);
                // A source that cannot be decoded is skipped.
                if (bmp == null) {
                    continue;
                }
                // The path returned by savePNG_After is collected, so the output keeps the input
                // order minus skipped files.
                pictureResLists.add(FileUtil.savePNG_After(bmp, dirPic.toString()));
                bmp.recycle();
            }
        } else {
            //找不到文件
            view.loadFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sd_card_un_use_single_text));
        }
        return pictureResLists;
    }
}
