/*
 * Runs a customer-facing Presentation on a secondary display that shows an idle image carousel,
 * and swaps in an item list with totals beside a smaller picture when a cart or order arrives,
 * plus payment-state, member-balance and invoice overlays. Pool threads find the images (a folder
 * scan, the first item's picture, or bundled defaults copied into app storage), store the path
 * list in map under a type key, set imageType, and send that key to handler as the message code.
 * The handler starts or stops the SliderLayout. Its single slider view is pointed at the next path
 * of imageType's list each time onPageSelected fires. Tagged EventBus events drive every update,
 * and the instance is a lazily created static singleton.
 */
package com.ixdenex.tablet.ui.vicescreen;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.squareup.picasso.Picasso;
import com.ixdenex.base.bean.ShoppingCar;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.ScrimUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.order.inner.adapter.OrderItemAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.MyDefaultSliderView;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Needs API 17, the level at which Presentation and Display.getRealSize first exist.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class ViceScreenSplashActivity extends Presentation {

    private Context mContext;
    /**
     * The one instance that getInstance returns and that the open and close event handlers show or
     * dismiss.
     */
    private static ViceScreenSplashActivity vSSA;
    @BindView(R.id.sl_menu_image)
    SliderLayout sl_menu_image;
    @BindView(R.id.lv_pay_list)
    ListView lv_payList;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.view__shade_level)
    View view__shade_level;
    @BindView(R.id.im_pay_state)
    ImageView im_pay_state;
    @BindView(R.id.tv_pay_state)
    TextView tv_pay_state;
    @BindView(R.id.ll_promotion)
    LinearLayout layoutPromotion;
    @BindView(R.id.ll_receipts)
    LinearLayout layoutReceipts;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_receipts)
    TextView tvReceipts;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.layout_invoice)
    LinearLayout layoutInvoice;
    @BindView(R.id.rl_pay_state)
    RelativeLayout rl_pay_state;
    @BindView(R.id.rl_ordershow)
    LinearLayout rl_ordershow;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_vice_screen)
    RelativeLayout rl_vice_screen;
    @BindView(R.id.ll_contain)
    LinearLayout layoutPosContent;
    @BindView(R.id.ll_member_info)
    LinearLayout layoutMemberInfo;
    @BindView(R.id.tv_card_balance)
    TextView tvCardBalance;
    private EventBus eventBus = EventBus.getDefault();
    private OrderItemAdapter payListAdapter;
    /**
     * The adapter holds this same list object, so updates clear and refill it in place and then
     * notify the adapter rather than replacing the reference.
     */
    private List<Item> shopperCarList=new ArrayList<>();
    /**
     * The slider holds only this one view, and the page listener keeps changing its image instead
     * of adding pages.
     */
    private MyDefaultSliderView defaultSliderView;
    /**
     * Image path lists keyed by the type constants below; pool threads write it while the page
     * listener reads it.
     */
    private Map<Integer,List<String>> map=new ConcurrentHashMap<>();
    /**
     * Index into the current list of the next path to show; it wraps to 0 once it passes the end.
     */
    private int pageSelectedPosition;//pageSelected记录
    /**
     * These codes serve both as Handler message codes and as map keys. FAILURE is never used as a
     * map key, so a lookup under it finds nothing.
     */
    private final int FAILURE = 0;
    private final int GOODS_IMAGES = 1;
    private final int USERDEFINED_IMAGES = 2;
    private final int DEFAULT_BIG = 3;
    private final int DEFAULT_SMALL = 4;
    private final int CURRENT_GOOD_IMAGE = 5;
    /**
     * Selects which map list the page listener reads; each loader sets it before it sends its
     * message.
     */
    private int imageType;//图片类型
    private final Point point;
    /**
     * Receives the loaders' messages so that slider changes happen on this Handler's thread rather
     * than on the pool thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case FAILURE:
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_get_picture_failed));
                    break;
                // A single current-good picture is not cycled; one step triggers onPageSelected,
                // which puts it on screen.
                case CURRENT_GOOD_IMAGE:
                    sliderShow(false);
                    break;
                case GOODS_IMAGES:
                case USERDEFINED_IMAGES:
                case DEFAULT_BIG:
                case DEFAULT_SMALL:
                    sliderShow(true);
                    break;
                default:break;
            }
            // Returning false lets Handler.handleMessage run as well, and it does nothing for a
            // plain Handler.
            return false;
        }
    });

    public ViceScreenSplashActivity(Context outerContext, Display display) {
        super(outerContext, display);
        mContext = outerContext;
        point = new Point();
        // Records the display's full pixel size, including any area taken by system decorations.
        display.getRealSize(point);
    }

    /**
     * Later calls return the existing instance and ignore their context and display arguments, but
     * every call sets the first-show flag.
     */
    public static ViceScreenSplashActivity getInstance(Context outerContext, Display display) {
        if (vSSA == null) {
            vSSA = new ViceScreenSplashActivity(outerContext, display);
        }
        AppConfig.isViceScreenShowFirst = true;
        return vSSA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);
        eventBus.register(this);
        // Binding must come before initView and initData, because both use the bound views
        // straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData also ran in onCreate. This second pass reloads images each time the
        // presentation restarts while the show flag is set.
        if (AppConfig.isViceScreenShow) {
            initData();
        }
    }

    /**
     * 初始化各种界面
     */
    private void initView() {
        sl_menu_image.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        int screenHeight = AppConfig.FU_HEIGHT;
        int screenWidth = AppConfig.FU_WIDTH;
        // The cast assumes the root view sits in a FrameLayout. The size comes from AppConfig
        // rather than from the measured display.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rl_vice_screen.getLayoutParams();
        lp.height = screenHeight;
        lp.width = screenWidth;
        rl_vice_screen.setLayoutParams(lp);
        // The adapter shares shopperCarList, which is why later updates only mutate that list.
        payListAdapter=new OrderItemAdapter(mContext, PayOrderUtil.OrderModel.NORMAL_ORDER,shopperCarList);
        lv_payList.setAdapter(payListAdapter);
        // View.setBackground exists only from API 16, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view__shade_level.setBackground(ScrimUtil.makeCubicGradientScrimDrawable(getResources().getColor(R.color.color_20111111),8, Gravity.LEFT));
        sliderChangeListener();
    }

    /**
     * Returns to the idle state by hiding the order panel and shade, then reloading the carousel
     * images picked by the setting.
     */
    private void initData() {
        rl_ordershow.setVisibility(View.GONE);
        view__shade_level.setVisibility(View.GONE);
        // Settings 1 and 3 read the goods folder under key 1 (GOODS_IMAGES), settings 2 and 4 read
        // the user-defined folder under key 2 (USERDEFINED_IMAGES). Any other value leaves the
        // slider as it was.
        switch (AppConfig.viceScreenSetting) {
            case 1:
            case 3:
                getImageFromSD(Environment.getExternalStorageDirectory().toString()+ File.separator+"winboxcash/picturegoods", 1);
                break;
            case 2:
            case 4:
                getImageFromSD(Environment.getExternalStorageDirectory().toString()+ File.separator+"winboxcash/pictureuserdefined", 2);
                break;
        }
    }

    /**
     * 从SD 卡取照片
     * @param filePath 图片路径
     * @param imageTypeFlag 图片类型标识
     */
    private void getImageFromSD(final String filePath, final int imageTypeFlag) {
        // The folder scan runs off the calling thread, and the result reaches the UI only through
        // the handler message.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                List<String> list = FileUtil.getImagePathFromSD(filePath, true);
                if (list != null && list.size() > 0) {
                    // imageType is set before the message is sent, so the next page selection
                    // reads this list.
                    imageType = imageTypeFlag;
                    map.put(imageTypeFlag,list);
                    handler.sendEmptyMessage(imageTypeFlag);
                } else {
                    // Still on the pool thread here, where obtainBigDefault does its own file work
                    // directly.
                    obtainBigDefault();//没有就取默认的
                }
            }
        });
    }

    /**
     * 轮播器显示
     * @param isAutoCycle  是否轮播
     */
    private void sliderShow(boolean isAutoCycle) {
        // Created on the first message only. Later calls reuse the view and just change the
        // cycling mode.
        if (defaultSliderView == null) {
            defaultSliderView = new MyDefaultSliderView(mContext);
            defaultSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            sl_menu_image.addSlider(defaultSliderView);
        }
        if (isAutoCycle) {
            sl_menu_image.startAutoCycle();
        } else {
            sl_menu_image.stopAutoCycle();
            // Steps the pager once so onPageSelected shows the current good's picture.
            sl_menu_image.moveNextPosition();
        }
    }

    /**
     *  设置滑动监听
     */
    private void sliderChangeListener() {
        ViewPagerEx.OnPageChangeListener pageChangeListener = new ViewPagerEx.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int positio) {
                // Each page change shows the next path from the list stored for imageType on the
                // one slider view, or loads defaults when no list exists.
                List<String> imagePaths = map.get(imageType);
                if (imagePaths != null && imagePaths.size() > 0) {
                    // With a two-path list, successive selections show index 0, then 1; the index
                    // then reaches 2, which is past the end, so it resets and shows index 0 again.
                    if (pageSelectedPosition > imagePaths.size() - 1) {
                        pageSelectedPosition = 0;
                    }
                    String imagePath = imagePaths.get(pageSelectedPosition);
                    // While the order panel is visible the image shares the screen, so it is
                    // fitted inside rather than stretched to fill.
                    if (rl_ordershow.getVisibility() == View.VISIBLE) {//当有订单显示的时候,执行以下操作
                        defaultSliderView.setScaleType(BaseSliderView.ScaleType.CenterInside);//改变图片为CenterInside模式
                    } else {
                        defaultSliderView.setScaleType(BaseSliderView.ScaleType.Fit);//改变图片为Fit模式
                    }
                    if (!TextUtils.isEmpty(imagePath)) {//有图片路径
                        defaultSliderView.image(new File(imagePath)); //显示图片
                        // The index moves on only after a non-empty path has been shown.
                        pageSelectedPosition++;
                    }
                } else {
                    // With no list for imageType, an open order gets the small defaults and an
                    // idle screen gets the big ones.
                    if (rl_ordershow.getVisibility() == View.VISIBLE) {
                        obtainSmallDefault();//有订单, 取小默认图
                    }else { //都没有的情况
                        // Pushed to the pool because obtainBigDefault reads and copies files on
                        // its caller's thread, while obtainSmallDefault dispatches itself.
                        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
                            @Override
                            public void runOnThreadPool() {
                                obtainBigDefault();//默认大图
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        sl_menu_image.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 处理购物车变化,显示副屏信息
     *
     * @param shoppingCar 购物车类
     */
    @Subscriber(tag = "ViceScreenShow")
    private void viceScreenShow(ShoppingCar shoppingCar) {
        // An empty cart sends the screen back to the idle carousel.
        List<Item> payList = shoppingCar.getPayList();
        if (DataUtil.isEmpty(payList)) {
            initData();//购物车为空
            return;
        }
        shopperCarList.clear();
        // A cart shows only the item list and total; promotion, receipts and member balance belong
        // to the order and payment views.
        layoutPromotion.setVisibility(View.GONE);
        layoutReceipts.setVisibility(View.GONE);
        layoutMemberInfo.setVisibility(View.GONE);
        rl_ordershow.setVisibility(View.VISIBLE);
        view__shade_level.setVisibility(View.VISIBLE);
        shopperCarList.addAll(shoppingCar.getPayList());
        payListAdapter.notifyDataSetChanged();
        if (!StringUtils.isBlank(shoppingCar.getTotalMoney()))
            tv_money.setText(StringXmlUtil.getInstance().getString(R.string.sum_money,shoppingCar.getTotalMoney()));
        // Setting 1 shows the first item's own picture. Otherwise the full-size defaults are
        // swapped for the small ones so they fit beside the list, and any other image type is
        // kept.
        if (AppConfig.viceScreenSetting == 1) {
            showCurrentGoodImg(payList);
        }else if (imageType == DEFAULT_BIG) {
            obtainSmallDefault();//显示小图
        }
    }

    @Subscriber(tag = "REFRESH_VICE_SCREEN_ORDER")
    private void refreshViceScreen(Order order){
        List<Item> items = order.getItems();
        if(DataUtil.isEmpty(items)){
            initData();
            return;
        }
        layoutMemberInfo.setVisibility(View.GONE);
        layoutPromotion.setVisibility(View.VISIBLE);
        layoutReceipts.setVisibility(View.VISIBLE);
        rl_ordershow.setVisibility(View.VISIBLE);
        view__shade_level.setVisibility(View.VISIBLE);
        shopperCarList.clear();
        shopperCarList.addAll(items);
        payListAdapter.notifyDataSetChanged();
        tv_money.setText(StringXmlUtil.getInstance().getString(R.string.sum_money,order.getOriginalPrice()));
        tvPromotion.setText(StringXmlUtil.getInstance().getString(R.string.sum_money,DoubleUtil.subExtend(order.getOriginalPrice(),order.getOriginalTotalPrice())));
        tvReceipts.setText(StringXmlUtil.getInstance().getString(R.string.sum_money,order.getOriginalTotalPrice()));

        if (AppConfig.viceScreenSetting == 1) {
            showCurrentGoodImg(items);
        }else if (imageType == DEFAULT_BIG) {
            obtainSmallDefault();//显示小图
        }
    }

    /**
     * 显示默认大图
     */
    private void obtainBigDefault() {
        // Reuses images already copied into the app's "big" folder before falling back to copying
        // the bundled resources.
        List<String> bigList = FileUtil.getImagePathFromSD(mContext.getFilesDir().getAbsolutePath() + File.separator + "big", true);
        if (bigList != null && bigList.size() > 0) {
            imageType = DEFAULT_BIG;
          map.put(imageType, bigList);
            handler.sendEmptyMessage(DEFAULT_BIG);
        }else {
            // Both bundled images are written into app storage so the slider can load them as
            // files like any other path.
            String path1 = FileUtil.saveRes(mContext, R.mipmap.default1_big, "big/default1");
            String path2 = FileUtil.saveRes(mContext, R.mipmap.default2_big, "big/default2");
            // Either copy returning a blank path counts as failure, and then the list is not
            // stored at all.
            if (!StringUtils.isBlank(path1) && !StringUtils.isBlank(path2)) {
                List<String> list = new ArrayList<>();
                list.add(path1);
                list.add(path2);
                imageType = DEFAULT_BIG;
                map.put(imageType, list);
                handler.sendEmptyMessage(DEFAULT_BIG);
            } else {
                // Only a toast is shown. No list exists under key 0, so a later page selection
                // falls back to the defaults again.
                imageType = FAILURE;
                handler.sendEmptyMessage(FAILURE);
            }
        }

    }

    /**
     * 显示默认的小图
     */
    private void obtainSmallDefault() {
        // Same steps as obtainBigDefault, but with the "small" folder and its own resources, and
        // it always dispatches itself to the pool.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                List<String> smallList = FileUtil.getImagePathFromSD(mContext.getFilesDir().getAbsolutePath() + File.separator + "small", true);
                if (smallList != null && smallList.size() > 0) {
                    imageType = DEFAULT_SMALL;
                    map.put(imageType, smallList);
                    handler.sendEmptyMessage(DEFAULT_SMALL);
                } else {
                    String path1 = FileUtil.saveRes(mContext, R.mipmap.default4_big, "small/default3");
                    String path2 = FileUtil.saveRes(mContext, R.mipmap.default5_big, "small/default4");
                    if (!StringUtils.isBlank(path1) && !StringUtils.isBlank(path2)) {
                        List<String> list = new ArrayList<>();
                        list.add(path1);
                        list.add(path2);
                        imageType = DEFAULT_SMALL;
                        map.put(imageType, list);
                        handler.sendEmptyMessage(DEFAULT_SMALL);
                    } else {
                        imageType = FAILURE;
                        handler.sendEmptyMessage(FAILURE);
                    }
                }
            }
        });
    }
    /**
     * 显示当前商品
     * @param payList 商品信息
     */
    private void showCurrentGoodImg(final List<Item> payList) {
        // Shows only the first item's picture, named by its goods image field inside the goods
        // picture folder. A missing file falls back to the small defaults, and an empty list to
        // the big ones.
        ThreadPoolProxy.getTimeConsumingThread().execute(new ThreadPoolRunnable() {
            @Override
            public void runOnThreadPool() {
                if (payList != null && payList.size() > 0) {
                    List<String> imgPathList = new ArrayList<>();
                    // A path without a leading slash, so it is resolved against the process
                    // working directory.
                    String imgPath="mnt/sdcard/winboxcash/picturegoods/";
                    try {
                        // Any exception while reading the item is swallowed, which leaves imgPath
                        // as the bare folder path.
                        Item item = payList.get(0);
                        if (item != null) {
                            String goodsImg = item.getGoodsImg();
                            imgPath = imgPath+goodsImg;
                        }
                    } catch (Exception e) {

                    }
                    File file = new File(imgPath);
                    if (file.exists()) {
                        imgPathList.add(imgPath);
                        // A one-element list, so the page listener keeps showing this single
                        // picture.
                        imageType = CURRENT_GOOD_IMAGE;
                        map.put(imageType,imgPathList);
                        handler.sendEmptyMessage(CURRENT_GOOD_IMAGE);
                    } else {
                        obtainSmallDefault();//默认图片小图
                    }
                } else {
                    obtainBigDefault();//默认图片大图
                }
            }
        });
    }

    /**
     * 显示会员余额信息
     *
     * @param payMsgBean new PayMsgBean
     */
    @Subscriber(tag = "event_show_member_balance")
    private void showMemberBalance(PayMsgBean payMsgBean) {
        // A null event is ignored and the member panel stays as it was.
        if (payMsgBean == null) {
            return;
        }
        layoutMemberInfo.setVisibility(View.VISIBLE);
        tvCardBalance.setText("￥"+payMsgBean.getBalance());
    }

    /**
     * 当前订单显示的时候刷新图片
     */
    @Subscriber(tag = "ViceScreenRefresh")
    private void screenReFresh(List<Item> payList) {
        // Other settings do not follow the current good, so the refresh is ignored for them.
        if (AppConfig.viceScreenSetting == 1) {
            showCurrentGoodImg(payList);
        }
    }

    /**
     * 订单支付完成
     */
    @Subscriber(tag = "OrderPayFinished")
    private void orderPayFinished(String str) {
        // Clearing the lists means any page selection before initData finishes falls back to the
        // defaults.
        map.clear();
        if (TextUtils.equals(str, "cate_pay_finish")) {
            // For "cate_pay_finish" the order view stays up for 4 seconds before the screen
            // returns to idle; any other value resets at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 4000);
        }else {//其他情况都直接进行
            initData();
        }
    }

    /**
     * 显示副屏
     */
    @Subscriber(tag = "OpenViceScreenShow")
    public void openViceScreenShow(String msg) {
        // An existing instance is dismissed and shown again. Without one, BaseApp is asked to set
        // up the secondary screen before show is called on vSSA.
        if (vSSA != null) {
            vSSA.dismiss();
        } else {
            BaseApp.getInstance().initViceeScreen();
        }
        vSSA.show();

    }

    /**
     * 让副屏消失
     */
    @Subscriber(tag = "CloseViceScreenShow")
    public void closeViceScreenShow(String msg) {
        // The cached image lists are dropped, so the next show reloads them through initData.
        map.clear();
        if (vSSA != null) {
            vSSA.dismiss();
        }
    }

    /**
     * 显示正在支付中..
     */
    @Subscriber(tag = "ShowPaying")
    public void showPaying(String msg) {
        // Opens the overlay with a spinner and no result icon; payingSuccess or payingFail
        // replaces it, and setPayStateGone hides it after 3 seconds.
        rl_pay_state.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        im_pay_state.setVisibility(View.GONE);
        tv_pay_state.setText(R.string.main_paying_with_three_point);
    }

    /**
     * 显示支付成功
     */
    @Subscriber(tag = "PayingSuccess")
    public void payingSuccess(String msg) {
        progressBar.setVisibility(View.GONE);
        im_pay_state.setVisibility(View.VISIBLE);
        im_pay_state.setImageResource(R.mipmap.icon_pay_success);
        tv_pay_state.setText(R.string.text_pay_success);
        setPayStateGone();
    }

    /**
     * 显示支付失败
     */
    @Subscriber(tag = "PayingFail")
    public void payingFail(String msg) {
        progressBar.setVisibility(View.GONE);
        im_pay_state.setVisibility(View.VISIBLE);
        im_pay_state.setImageResource(R.mipmap.icon_pay_fail);
        tv_pay_state.setText(R.string.main_pay_failed_retry);
        setPayStateGone();
    }

    /**
     * 显示发票二维码..
     */
    @Subscriber(tag = "event_show_invoice")
    public void showInvoiceQrCode(String msg) {
        layoutInvoice.setVisibility(View.VISIBLE);
        // A fixed file path, and the file is read again on every event.
        File file = new File("mnt/sdcard/winboxcyb/invoice_img.png");
        // Removes Picasso's cached copy of this file first, so a rewritten QR image is not shown
        // from the old cache.
        Picasso.with(mContext).invalidate(file);
        Picasso.with(mContext).load(file).into(ivInvoice);
    }

    /**
     * 隐藏发票二维码..
     */
    @Subscriber(tag = "event_hide_invoice")
    public void hideInvoiceQrCode(String msg) {
        // The invoice code stays visible for 10 more seconds after the hide event.
        layoutInvoice.postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutInvoice.setVisibility(View.GONE);
            }
        }, 10000);
    }

    /**
     * Hides the whole payment-state overlay 3 seconds after a success or failure result.
     */
    private void setPayStateGone() {
        tv_pay_state.postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_pay_state.setVisibility(View.GONE);
            }
        }, 3000);
    }


}
