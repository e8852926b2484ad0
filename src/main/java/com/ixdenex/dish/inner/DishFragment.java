/*
 * Runs the order-taking screen. It hosts a goods panel, a cart, a pay page and one slot for
 * line-operation pop-ups as child fragments, and passes edits between them. Clicks from the goods
 * and cart panels arrive through the listener interfaces and open a pop-up through
 * showOperateView. The pop-up's save callback writes the change back into cartFragment, and its
 * close callback clears the cart's selected operation button. Table, non-table, take-out, scan-pay
 * and IoT payment events feed the same cart, and event-bus tags trigger resets that unlock and
 * clear the current order. On self-checkout machines it also binds a remote detection service,
 * sends camera bitmaps to it, and turns the returned goods ids into cart lines.
 */
package com.ixdenex.dish.inner;

import android.app.Activity;
import android.app.Presentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.norlarix.common.log.LogUtil;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.GuestShowEvent;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.statistics.PayResultBean;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.listener.ICloseListener;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.bean.IotPayResultEty;
import com.ixdenex.dish.inner.fragment.DishCartFragment;
import com.ixdenex.dish.inner.fragment.DishGoodsFragment;
import com.ixdenex.dish.inner.fragment.DishPropertyDialogFragment;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.dish.inner.listener.IClickCartListener;
import com.ixdenex.dish.inner.listener.IClickGoodsListener;
import com.ixdenex.dish.inner.listener.IClickPayListener;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.dish.inner.listener.IDishPayCloseListener;
import com.ixdenex.dish.inner.listener.IIotPayListener;
import com.ixdenex.dish.inner.listener.ILoadOderListener;
import com.ixdenex.dish.inner.listener.ILoadResult;
import com.ixdenex.dish.inner.listener.ISelfPayListener;
import com.ixdenex.dish.inner.listener.ITakeOrderListener;
import com.ixdenex.dish.inner.model.DishPropertyModel;
import com.ixdenex.dish.inner.presenter.DishPresenter;
import com.ixdenex.dish.inner.utils.IotApiManage;
import com.ixdenex.dish.inner.utils.MainSweepHelper;
import com.ixdenex.dish.inner.view.IDishView;
import com.ixdenex.dish.inner.widget.AlreadyPaymentDialog;
import com.ixdenex.dish.inner.widget.ChangeNumPopupView;
import com.ixdenex.dish.inner.widget.ChangeWeightPopupView;
import com.ixdenex.dish.inner.widget.DishOperatePopFragment;
import com.ixdenex.dish.inner.widget.PackPopupView;
import com.ixdenex.dish.inner.widget.PropertyPopupView;
import com.ixdenex.dish.inner.widget.RemarkPopupView;
import com.ixdenex.dish.inner.widget.RetirePopupView;
import com.ixdenex.dish.inner.widget.ShiftPopupView;
import com.ixdenex.dish.inner.widget.SingleDiscountPopupView;
import com.ixdenex.dish.inner.widget.TakeOrderDialog;
import com.ixdenex.dish.inner.widget.WaitCallPopupView;
import com.ixdenex.dish.inner.widget.setmeal.combine.CombineSetMealPopupView;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.OrdinarySetMealPopupView;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.selfcheckout.SelfCheckOutMainActivity;
import com.ixdenex.selfcheckout.ViceSelfCheckOutActivity;
import com.ixdenex.selfsheckoutserver.IDetectAidlCallBackListener;
import com.ixdenex.selfsheckoutserver.ISelfCheckOutAidlInterface;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.IAppService;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdLockFood;
import com.ixdenex.view.model.DetectResultModel;

import calsavel.bean.BoxShopCause;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * 点单界面
 */
public class DishFragment extends MVPFragment<IDishView, DishPresenter>
        implements IDishView, IClickGoodsListener, IClickCartListener, ITakeOrderListener, ISelfPayListener, IClickPayListener,
        NanoHttpdLockFood.NanaHttpEvent,IIotPayListener {
    /**
     * This action and SERVICE_PACKAGE form the explicit intent in bindService, and that one intent
     * is both started and bound.
     */
    private static final String SERVICE_ACTION = "com.ixdenex.selfsheckoutserver.MainService";
    /**
     * Sent as the "tag" extra when the add-goods button opens the settings activity.
     */
    public static final String TAG_NAME = "OpenGoodsManager";
    private static final String SERVICE_PACKAGE = "com.ixdenex.selfsheckoutserver";
    /**
     * Score threshold passed to the remote detectBitMapGoods call with every bitmap.
     */
    private static final float confidence = 0.3f;// 识别阈值
    private EventBus eventBus = EventBus.getDefault();
    @BindView(com.ixdenex.tablet.R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(com.ixdenex.tablet.R.id.layout_pay)
    FrameLayout layoutPay;//收银支付页面

    private DishGoodsFragment goodsFragment;//商品显示区域
    public DishCartFragment cartFragment;// 购物车
    public DishPayFragment payFragment;//结账支付页面
    private DishOperatePopFragment mDishOperatePopFragment;//操作界面

    private ShiftPopupView shiftPopupView;
    private RetirePopupView retirePopupView;
    /**
     * Stays 0 until a "drink_model_change" event reads it from preferences. The branches below
     * test it against 2 and 3, so before that event neither model-specific branch runs.
     */
    private int dishModel;
    /**
     * Remote self-checkout interface. It is set in onServiceConnected, is null until then, and is
     * cleared only in onDestroy.
     */
    private ISelfCheckOutAidlInterface manager;
    /**
     * Holds the result of initEasyDL; setReset retries initialisation only while it is false.
     */
    private boolean isInitSelfCheckOut = false;

    /**
     * Runs when the remote service's binder dies. It removes the old death link and binds again,
     * and onServiceConnected then links the new binder to this same recipient.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            LogUtil.e("enter Service binderDied ", null);
            if (manager != null) {
                manager.asBinder().unlinkToDeath(mDeathRecipient, 0);
                bindService();
            }
        }
    };

    public static DishFragment newInstance() {
        return new DishFragment();
    }

    @Override
    protected void initView() {
        eventBus.register(this);
        // Both child panels are created here, and most methods below use cartFragment and
        // goodsFragment without null checks, so they rely on initView having run first.
        cartFragment = DishCartFragment.newInstance();
        cartFragment.setIClickCartListener(this);
        getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_cart, cartFragment).commit();
        goodsFragment = DishGoodsFragment.newInstance();
        goodsFragment.setIClickGoodsListener(this);
        getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_goods, goodsFragment).commit();
        // The listener set here is cleared again in onDestroyView.
        NanoHttpdLockFood.getInstanse().setNanoHttpdLockFoodUpdateListener(this);
        // On self-checkout machines one of two setups is chosen. If the shopper detail's first API
        // flag is false or its online flag is true, the vice screen is switched and the camera
        // view is wired right away. Otherwise the service is bound, and onServiceConnected does
        // the same wiring after initEasyDL. In both cases the self-checkout main activity is then
        // started with request code 2.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            if (!BaseApp.getInstance().getShopperDetail().isBaiduApi() ||
                    BaseApp.getInstance().getShopperDetail().isBaiDuOnline()) {
                BaseApp.getInstance().changeViceScreen();
                bindCameraView();
            } else {
                bindService();
            }
            startActivityForResult(new Intent(getActivity(), SelfCheckOutMainActivity.class), 2);
        }
        /* 初始化绑定设备 */
        initBindIot();
        //设置iot监听
        BaseApp.getInstance().setIotPayListener(this);
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.fragment_dish;
    }

    @Override
    protected DishPresenter createPresenter() {
        return new DishPresenter();
    }

    @OnClick(com.ixdenex.tablet.R.id.bt_go_add)
    public void click(View view) {
        // If no IAppService is registered, the click does nothing.
        if (view.getId() == com.ixdenex.tablet.R.id.bt_go_add) {
            //跳转新增商品界面
            IAppService service = IManager.ManagerFactory.getService(IAppService.class);
            if (service == null) {
                return;
            }
            Intent intent = new Intent(mContext, service.getSettingActivicy());
            intent.putExtra("tag", TAG_NAME);
            startActivity(intent);
        }
    }

    /**
     * iot 初始化绑定设备
     */
    private void initBindIot(){
        IotApiManage.getInstance();//初始化
        //绑定小程序
        IotApiManage.bindApplets(BaseApp.getInstance().aromeBuddyAppCallback);
    }

    /**
     * 商品点击(加单到购物车)
     */
    @Override
    public boolean onLoadItem(Item item) {
        // The cart decides whether the item was added, and follow-up pop-ups open only on success.
        // A weighed item (isWeight 1) opens the weight pop-up unless its type is "tmpgoods" or it
        // is priced by goods-code rule (isGoodsCodeRule 1). The null key means no cart button is
        // cleared when that pop-up closes.
        if (item == null) return false;
        boolean isAddSuccess = cartFragment.addNewItem(item);
        if (isAddSuccess) {//成功添加到购物车后
            if (item.getIsWeight() == 1) {//称重商品
                if (!item.getType().equals("tmpgoods") && item.getIsGoodsCodeRule() != 1) {
                    onChangeWeighClick(item, null);
                }
            } else {//非称重商品-> 属性
                // A non-weighed item can take private props only if its private prop list is
                // non-empty and the preference is on; the preference defaults to true. The dialog
                // opens only in dishModel 3 when this is false, for example when the list is
                // empty.
                boolean isAddPrivateProps = !DataUtil.isEmpty(item.getPrivatePropList()) &&
                        SpUtil.getBoolean(Constants.IS_OPEN_PRIVATE_PROP, true);
                //无法添加专有属性的属性菜品,弹出属性选择框
                if (!isAddPrivateProps && dishModel == 3) {
                    onPropertyPopShow(item);
                }
            }
        }
        return isAddSuccess;
    }

    /**
     * 加载有动态套餐组(已选菜单刷新)
     */
    @Override
    public void onLoadCombineSetMeal(boolean isEdit, Item item, int currentPosition) {
        // The same combine pop-up serves both adding and editing. Its save callback picks
        // addNewItem or onRefreshSetMeal from isEdit.
        CombineSetMealPopupView combineSetMealPopupView = CombineSetMealPopupView.newInstance(item);
        combineSetMealPopupView.setISaveSetMeal(setMeal -> {
            if (!isEdit) {//加单
                cartFragment.addNewItem(setMeal);
            } else {
                cartFragment.onRefreshSetMeal(setMeal);
            }
        });
        showOperateView(combineSetMealPopupView);
    }

    /**
     * 加载无动态套餐组(已选菜单刷新)
     */
    @Override
    public void onLoadOrdinarySetMeal(boolean isEdit, Item item, int currentPosition) {
        // Adding an ordinary set meal skips the pop-up and puts the item straight into the cart.
        // Only editing opens the pop-up, whose save refreshes the meal in place.
        if (isEdit) {
            OrdinarySetMealPopupView ordinaryPopupView = OrdinarySetMealPopupView.newInstance(item);
            ordinaryPopupView.setISaveSetMeal(restSetMeal -> {
                cartFragment.onRefreshSetMeal(restSetMeal);
            });
            showOperateView(ordinaryPopupView);
        } else {
            cartFragment.addNewItem(item);
        }
    }

    /**
     * 加载属性
     */
    @Override
    public void onLoadProperty(Item item) {
        // Both property pop-up paths end in this same cart call.
        this.cartFragment.onPropertyOperated(item);
    }

    /**
     * 获取当前订单
     */
    @Override
    public Order getCurrentOrder() {
        // Returns the cart's intentOrder, or null before initView has created the cart.
        if (cartFragment != null) {
            return cartFragment.intentOrder;
        }
        return null;
    }

    @Override
    public List<Item> getShoppingCartItem() {
        // A null list from the cart becomes an empty list, so callers can iterate without a check;
        // cartFragment itself must already exist.
        List<Item> list = cartFragment.getShoppingCartItem();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 空页面
     */
    @Override
    public void showEmptyView() {
        flEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 外卖接单
     */
    @Override
    public void onClickTakeOrder() {
        TakeOrderDialog takeOrderDialog = TakeOrderDialog.newInstance();
        takeOrderDialog.setITakeOrderListener(this);
        takeOrderDialog.show(getFragmentManager(), "takeOrder");
    }

    @Override
    public void onClickItem(Item item) {
        if (item == null) return;
        // Only in dishModel 2 is a cart-line tap forwarded to the goods panel; other models ignore
        // it.
        if (dishModel == 2) {
            goodsFragment.setItem(item);
        }
    }

    private void onPropertyPopShow(Item item) {
        // This dialog is shown on the activity's fragment manager rather than in the operate slot,
        // so closeOperateView does not remove it.
        DishPropertyDialogFragment dishPropertyDialogFragment = DishPropertyDialogFragment.newInstance(item);
        dishPropertyDialogFragment.setSaveProperty(new DishPropertyDialogFragment.ISaveProperty() {
            @Override
            public void onLoadProperty(Item item) {
                DishFragment.this.cartFragment.onPropertyOperated(item);
            }
        });
        dishPropertyDialogFragment.show(getActivity().getSupportFragmentManager(), "DishPropertyDialogFragment");
    }

    @Override
    public void onClickClear() {
        goodsFragment.refreshCartClear();
    }

    /**
     * 改数量点击事件
     */
    @Override
    public void onChangeNumClick(Item item, String key) {
        // Lines whose property description contains either of the two discount-reason strings
        // cannot have their quantity changed. A toast is shown and no pop-up opens.
        if (!NullUtil.isEmpty(item.getPropdesc()) &&
                (item.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_discount_reason2)) || item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.dish_discount_reason_single_quan)))) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_cannot_edit));
            return;
        }
        ChangeNumPopupView changeNumPopupView = ChangeNumPopupView.newInstance(item);
        changeNumPopupView.setNumEditText(cartFragment.getGoodsNumView());
        // The one-element array lets the anonymous callbacks change a value from the enclosing
        // method. It starts as the current quantity, so closing without saving puts, for example,
        // 2.0 back in the cart's number view. After saving 3.0, closing shows 3.0.
        final double[] mNum = new double[]{0};
        mNum[0] = item.getBuyConut();
        changeNumPopupView.setISaveNumber(new ChangeNumPopupView.ISaveNumber() {
            @Override
            public void onLoadNum(double num) {
                mNum[0] = num;
                cartFragment.changeItemNum(num);
            }
        });
        changeNumPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item object) {
                cartFragment.setOperationButtonSelected(key, false);
                cartFragment.setGoodsNumAndBackground(mNum[0], R.drawable.layer_0_top_bottom_c7bfa1_fffdf7_bg);
            }
        });
        showOperateView(changeNumPopupView);
    }

    /**
     * 改称重点击事件
     */
    @Override
    public void onChangeWeighClick(Item item, String key) {
        ChangeWeightPopupView changeWeightPopupView = ChangeWeightPopupView.newInstance();
        changeWeightPopupView.setItem(item);
        // Same pattern for weight. The close callback writes the last value back as text, so 0.5
        // becomes "0.5".
        final double[] mNum = new double[]{0};
        mNum[0] = item.getBuyConut();
        changeWeightPopupView.setIChangeNum(new ChangeWeightPopupView.IChangeNum() {
            @Override
            public void onChangeNum(double num) {
                mNum[0] = num;
                cartFragment.setWeightChanged(num);
            }
        });
        changeWeightPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item object) {
                cartFragment.setOperationButtonSelected(key, false);
                cartFragment.setWeightNumAndBackground(String.valueOf(mNum[0]), R.drawable.layer_0_top_bottom_c7bfa1_fffdf7_bg);
            }
        });
        showOperateView(changeWeightPopupView);
    }

    /**
     * 属性点击事件
     */
    @Override
    public void onPropertyClick(Item item, String key) {
        // In dishModel 3 the button is deselected at once and the dialog-style picker is used. Any
        // other model uses the slot pop-up, whose close callback does the deselecting.
        if (dishModel == 3) {
            cartFragment.setOperationButtonSelected(key, false);
            onPropertyPopShow(item);
        } else {
            PropertyPopupView propertyPopupView = PropertyPopupView.newInstance(0, item);
            propertyPopupView.setISaveProperty(new PropertyPopupView.ISaveProperty() {
                @Override
                public void onLoadProperty(Item item) {
                    DishFragment.this.cartFragment.onPropertyOperated(item);
                    //刷新商品属性特殊标志
                    if (dishModel == 2) {
                        // The goods panel's property marks are refreshed, with -1 as the argument,
                        // only in dishModel 2.
                        goodsFragment.refreshPropsMenu(-1);
                    }
                }

                @Override
                public void onClickClose() {
                }
            });
            propertyPopupView.setICloseRetire(new ICloseListener<Item>() {
                @Override
                public void onCloseClick(Item item) {
                    // A non-null item given to the close callback is deleted from the cart before
                    // the button is deselected; a null item only deselects.
                    if (item != null) {
                        cartFragment.deleteItem(item);
                    }
                    //清除选中状态
                    cartFragment.setOperationButtonSelected(key, false);
                }
            });
            showOperateView(propertyPopupView);
        }
    }

    /**
     * 单品优惠点击事件
     */
    @Override
    public void onSingleDiscountClick(Item item, String key) {
        SingleDiscountPopupView singleDiscountPopupView = new SingleDiscountPopupView();
        Bundle bundle = new Bundle();
        // Whether the line already counts as a discount item is put in the "isShowDiscount"
        // argument before the pop-up is created or shown.
        boolean isDiscountItem = ItemHelper.isDiscountItem(item);
        bundle.putBoolean("isShowDiscount", isDiscountItem);
        singleDiscountPopupView.setArguments(bundle);

        singleDiscountPopupView.setItem(item);
        singleDiscountPopupView.setISaveSingleDiscount(new SingleDiscountPopupView.ISaveSingleDiscount() {
            @Override
            public void onSetSingleDiscount(double payPrice, String reason) {
                // A discount with a reason and a direct price change are routed to two different
                // cart operations.
                cartFragment.onDiscountOperated(payPrice, reason);
            }

            @Override
            public void onChangeSinglePrice(double newPrice) {
                cartFragment.onChangePriceOperated(newPrice);
            }
        });
        singleDiscountPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item item) {
                cartFragment.setOperationButtonSelected(key, false);
            }
        });
        showOperateView(singleDiscountPopupView);
    }

    /**
     * 打包点击事件
     */
    @Override
    public void onPackClick(Item item, boolean wholeOrder, String key) {
        PackPopupView packPopupView = new PackPopupView();
        // The whole-order flag is set before showing. Save reports the pack count together with
        // that flag, and the item is filled in only after the pop-up has been queued into the
        // slot.
        packPopupView.setWholePack(wholeOrder);
        packPopupView.setISavePack(new PackPopupView.ISavePack() {
            @Override
            public void onLoadPack(int packNum, boolean wholePack) {
                cartFragment.onPackOperated(packNum, wholePack);
            }
        });
        packPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item item) {
                cartFragment.setOperationButtonSelected(key, false);
            }
        });
        showOperateView(packPopupView);
        //填充数据
        packPopupView.setItem(item);
    }

    /**
     * 等叫点击事件
     */
    @Override
    public void onWaitCallClick(Item item, boolean wholeOrder, String key) {
        WaitCallPopupView waitCallPopupView = new WaitCallPopupView();
        // Same flow as packing, with wait minutes instead of a pack count.
        waitCallPopupView.setWholeWait(wholeOrder);
        waitCallPopupView.setISaveWaitCall(new WaitCallPopupView.ISaveWaitCall() {
            @Override
            public void onLoadWaitCall(int waitMinutes, boolean wholeWait) {
                cartFragment.onWaitCallOperated(waitMinutes, wholeWait);
            }
        });
        waitCallPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item item) {
                cartFragment.setOperationButtonSelected(key, false);
            }
        });
        showOperateView(waitCallPopupView);
        //填充数据
        waitCallPopupView.setItem(item);
    }

    /**
     * 商品备注点击事件
     */
    @Override
    public void onRemarkClick(Item item, String type, String key) {
        // The pop-up starts from the given type and the line's current remark text; save returns
        // the remark type and the new text.
        RemarkPopupView remarkPopupView = RemarkPopupView.newInstance(type, item.getGoodsRemark());
        remarkPopupView.setISaveRemark(new RemarkPopupView.ISaveRemark() {
            @Override
            public void onLoadRemark(int remarkType, String remark) {
                cartFragment.onRemarkOperated(remarkType, remark);
            }
        });
        remarkPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item item) {
                cartFragment.setOperationButtonSelected(key, false);
            }
        });
        showOperateView(remarkPopupView);
    }


    /**
     * 退菜点击事件
     */
    @Override
    public void onRetireClick(Order order, Item item, ArrayList<Item> itemList, String key) {
        // Kept in a field because onLoadRetireItem later updates this same pop-up, so that method
        // needs a retire pop-up to have been opened first.
        retirePopupView = RetirePopupView.newInstance(order, item, itemList);
        retirePopupView.setISaveRetire(new RetirePopupView.ISaveRetire() {

            @Override
            public void onLoadRetire(List<Item> retireGoodsItem, BoxShopCause rule,List<Item> backBoxItem
                    ,List<RequestBodyParams.CancelVerifyVoucher> voucherList) {
                // Retired items, the reason rule, pack-box items and vouchers to cancel reach the
                // cart in one call.
                cartFragment.onRetireOperated(retireGoodsItem, rule,backBoxItem,voucherList);
            }

            @Override
            public void onPackBoxAutoChange(List<Item> temporaryItems, List<Item> packBoxItems) {
                cartFragment.onPackBoxAutoChange(temporaryItems, packBoxItems);
            }
        });
        retirePopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item item) {
                // Closing resets the cart's operate view and refreshes the cart with mode 1. The
                // shift close below passes mode 2.
                cartFragment.resetOperateView();
                cartFragment.retireReOrShiftFreshCart(null, 1, false);
                //刷新购物车
            }
        });
        showOperateView(retirePopupView);
    }

    /**
     * 转台(加菜)点击事件
     */
    @Override
    public void onShiftClick(Item item, String key, DiningArea diningArea) {
        // Kept in a field for onLoadShiftItem, which needs this pop-up to exist.
        shiftPopupView = ShiftPopupView.newInstance(item, diningArea);
        shiftPopupView.setISaveShift(new ShiftPopupView.ISaveShift() {
            @Override
            public void onLoadShift(List<Item> shiftItemList) {
                cartFragment.shiftHideView(false);//显示操作视图
                cartFragment.shiftNewItemRefresh(shiftItemList);
            }
        });
        shiftPopupView.setICloseRetire(new ICloseListener<Item>() {
            @Override
            public void onCloseClick(Item item) {
                cartFragment.resetOperateView();
                cartFragment.shiftHideView(false);
                cartFragment.retireReOrShiftFreshCart(null, 2, false);
                //刷新购物车
            }
        });
        showOperateView(shiftPopupView);
        // The cart's operation view is hidden after the pop-up is queued. It is shown again on
        // either save or close.
        cartFragment.shiftHideView(true);//隐藏操作视图
    }

    /**
     * 全量刷新当前订单项目
     */
    @Override
    public void onAllChangeItemCount(List<Item> dishList) {
        // The goods panel uses this list to show how many of each goods the current order already
        // holds.
        goodsFragment.setDiningAreaOrderInfo(dishList);
    }

    /**
     * 退菜数量加载(Item)
     */
    @Override
    public void onLoadRetireItem(Item item) {
        retirePopupView.updateItem(item);
    }

    /**
     * 转台(加菜)数量加载(Item)
     */
    @Override
    public void onLoadShiftItem(Item item) {
        shiftPopupView.updateItem(item);
    }

    /**
     * 加载收银页面信息(是否显示)
     */
    @Override
    public void onLoadCashier(boolean isShow, Bundle bundle) {
        // The cashier flag, the operate view and the cart's top view are updated for both showing
        // and hiding, before the pay page itself is handled.
        cartFragment.isOpenCashier(isShow);
        //改变购物车隐藏
        cartFragment.changeOperate();
        cartFragment.changeCartTopViewOnLoadCashier(isShow);
        //更改支付界面
        if (isShow) {//显示
            // An existing pay page is reused. Its arguments are cleared and refilled from the new
            // bundle before it is shown, so keys from a previous order do not carry over. Only the
            // first show creates and adds the page. commitAllowingStateLoss lets these
            // transactions run even after the host state is saved.
            if (payFragment != null) {
                payFragment.getArguments().clear();
                payFragment.getArguments().putAll(bundle);
                getChildFragmentManager().beginTransaction().show(payFragment).commitAllowingStateLoss();
            } else {
                payFragment = DishPayFragment.newInstance();
                payFragment.setArguments(bundle);
                payFragment.setIClickPayListener(this);
                getChildFragmentManager().beginTransaction().add(com.ixdenex.tablet.R.id.layout_pay, payFragment).commitAllowingStateLoss();
            }
            layoutPay.setVisibility(View.VISIBLE);
            cartFragment.changePayTypeView(4);
        } else {
            // The bundle is read only in the show branch, so callers that hide pass null. Hiding
            // before any pay page exists does nothing.
            if (payFragment != null) {
                layoutPay.setVisibility(View.GONE);
                payFragment.hide();
                getChildFragmentManager().beginTransaction().hide(payFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 打印预结单
     */
    @Override
    public void printPreOrder(boolean prePrint) {
        // Nothing is printed when prePrint is false or before the pay page exists.
        if (prePrint) {//打印预结单
            if (payFragment != null) {
                payFragment.printPreOrder();
            }
        }
    }

    /**
     * 关闭操作视图
     */
    @Override
    public void closeOperateView() {
        // The tracked pop-up is removed from the slot, and a property pop-up is also dismissed.
        // Clearing the field makes a second call do nothing.
        if (mDishOperatePopFragment != null) {
            getChildFragmentManager().beginTransaction().remove(mDishOperatePopFragment).commitAllowingStateLoss();
            if (mDishOperatePopFragment instanceof PropertyPopupView) {
                mDishOperatePopFragment.dismiss();
            }
            mDishOperatePopFragment = null;
        }
    }

    @Override
    public void onLoadSetMeal(boolean isEdit, Item item, int currentPosition) {//加载套餐数据
        // The ordinary and temporary package values take the ordinary path, and every other value
        // is handled as a dynamic set meal.
        if (item.getIsPackageGoods() == PackageEnum.ORDINARY.getValue()
                || item.getIsPackageGoods() == PackageEnum.TEMPORARY.getValue()) {
            onLoadOrdinarySetMeal(isEdit, item, currentPosition);
        } else {//动态套餐
            onLoadCombineSetMeal(isEdit, item, currentPosition);
        }
    }

    /**
     * 关闭支付页面
     */
    @Override
    public void notifyClosePayFragmentForSaveOrder(IDishPayCloseListener listener, boolean fastFoodStyle) {
        // Not null-checked: this expects the pay page created by onLoadCashier(true, ...).
        // sendMemberInfoToPayFragment below has the same precondition.
        payFragment.closeForPlaceOrder(listener, fastFoodStyle);
    }

    /**
     * 发送会员信息到支付界面
     */
    @Override
    public void sendMemberInfoToPayFragment(PayMsgBean payMsgBean, List<Item> items) {
        payFragment.obtainMemberInfoAndSaveOrder(payMsgBean, items);
    }

    /**
     * 移除 支付方式接口
     */
    @Override
    public void removeDishPayCloseListener() {
        if (payFragment != null) {
            payFragment.removeDishPayCloseListener();
        }
    }


    @Override
    public void goBackSelfListener() {//刷空就返回自助收银
        // First checks out the current cart, if it has lines, then starts the self-checkout main
        // activity again with request code 2.
        goToSelfCheckOutPayFragment();
        startActivityForResult(new Intent(getActivity(), SelfCheckOutMainActivity.class), 2);
    }

    private void goToSelfCheckOutPayFragment() {
        // An empty cart skips the pay call.
        if (cartFragment.getItemListCount() == 0)
            return;
        cartFragment.onPayClick(1, 15,"",true);
    }

    private void refSelfMainView() {
        try {
            // Any exception from starting the activity is printed and swallowed.
            Intent intent = new Intent(getActivity(), SelfCheckOutMainActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载外卖接单
     */
    @Override
    public void onLoadTakeOrder(Order order) {//外卖接单
        // When the table-number switch is on, the area type is 3, otherwise 1. A take-out order
        // always enters with mode 1.
        int baseTableMode = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue()) ? 3 : 1;
        comeToNonTableMode(baseTableMode, 1, order);
    }

    /**
     * 加载支付订单
     */
    @Override
    public void onLoadPayOrder(Order order) {//加载支付订单
        cartFragment.changePayItems(order);
    }

    /**
     * 支付完成关闭视图
     */
    @Override
    public void onClosePayPage() {
        cartFragment.closePayFragment();
    }

    /**
     * 支付完成关闭视图异常处理
     */
    @Override
    public void onAbnormalClosePayPage() {
        cartFragment.abnormalClosePayFragment();
    }

    /**
     * 改变操作视图
     */
    @Override
    public void onChangeOperate() {
        cartFragment.changeOperate();
    }

    /**
     * 通知购物车 订单注册成功
     */
    @Override
    public void notifyRegisterOrderToDishCart() {
        // Fired when order registration succeeds; the cart handles it as a top-bar click with
        // arguments 0 and 3.
        cartFragment.onTopClick(0, 3);
    }

    /**
     * 支付详情变化时刷新订单
     */
    @Override
    public void refreshOrderFromPayFragment(Order order) {
        cartFragment.refreshOrderOnPayDetailChange(order);
    }

    /**
     * 清空购物车
     */
    @Override
    public void clearDishCart() {
        // Uses the same reset path as the bus events, and the empty string is not read.
        clearPaylistAllGoods("");
    }

    /**
     * 取消会员
     */
    @Override
    public void cancelMember() {
        cartFragment.cancelMember();
    }

    /**
     * 打印预结
     */
    @Override
    public void printPrePay(Order order) {
        if (cartFragment != null) {
            cartFragment.printPrePayOrder(order);
        }
    }

    /**
     * 重置价格
     */
    @Override
    public void resetItemPrice() {
        if (cartFragment != null) {
            cartFragment.resetItemPrice();
        }
    }

    /**
     * 显示操作界面
     */
    private void showOperateView(DishOperatePopFragment dishOperatePopFragment) {
        // replace keeps at most one operate pop-up in the slot. The field records which pop-up is
        // there so closeOperateView can remove it.
        mDishOperatePopFragment = dishOperatePopFragment;
        getChildFragmentManager().beginTransaction().
                replace(com.ixdenex.tablet.R.id.layout_operate_pop, mDishOperatePopFragment).
                commitAllowingStateLoss();
    }

    /**
     * 进入非桌模式
     */
    public void comeToNonTableMode(int nonTableAreaType, int mode, Order order) {
        // A null order leaves the cart and goods panel unchanged.
        if (order != null) {
            cartFragment.setNonTableInfo(nonTableAreaType, mode, order);
            // 加载刷新点单界面已选数量
            goodsFragment.setDiningAreaOrderInfo(order.getItems());
        }
    }

    /**
     * 直接进入非桌模式收银
     */
    public void comeToNonTablePayMode(Order order, int nonTableAreaType, int mode, Bundle bundle) {
        // Also requires the cart to exist. The cashier opens with the bundle only after the cart
        // holds the order.
        if (order != null && cartFragment != null) {
            cartFragment.setNonTableInfo(nonTableAreaType, mode, order);
            // 加载刷新点单界面已选数量
            goodsFragment.setDiningAreaOrderInfo(order.getItems());
            this.onLoadCashier(true, bundle);
        }
    }

    /**
     * 进入桌位
     */
    public void comeToYesTableMode(DiningArea currentDiningArea, String tableName, String tableUid, int personCount, Order order, Employee emp) {
        // Without an order, the presenter builds default required goods for the table
        // asynchronously. The callback wraps them in a new Order that carries only items, table
        // uid and table number, then loads it like an existing order. personCount goes only to the
        // presenter.
        if (order == null) {//默认生成菜品
            presenter.addDefaultRequireGoodToCart(tableUid, tableName, personCount, new Action1<List<Item>>() {
                @Override
                public void call(List<Item> items) {
                    Order tmpOrder = new Order();
                    tmpOrder.setItems(items);
                    tmpOrder.setTableUid(tableUid);
                    tmpOrder.setTableNum(tableName);
                    cartFragment.setTableInfo(currentDiningArea, tmpOrder, emp);
                    goodsFragment.setDiningAreaOrderInfo(tmpOrder.getItems());
                }
            });
        } else {
            cartFragment.setTableInfo(currentDiningArea, order, emp);
            goodsFragment.setDiningAreaOrderInfo(order.getItems());
        }
    }

    /**
     * 直接进入桌位收银
     */
    public void comeToYesTablePayMode(DiningArea currentDiningArea, Order order, Bundle bundle, Employee emp) {
        if (order != null && cartFragment != null) {
            cartFragment.setTableInfo(currentDiningArea, order, emp);
            goodsFragment.setDiningAreaOrderInfo(order.getItems());
            this.onLoadCashier(true, bundle);
        }
    }

    /**
     * 通过手机号或卡号获取会员用户详细信息
     */
    public void queryMemberInfo(String code) {
        // The value "1" returns before any member lookup.
        if (TextUtils.equals(code, "1")) {//code=1为点击的扫描枪获取会员码操作
            return;
        }
        IMemberService memberService = IManager.ManagerFactory.getService(IMemberService.class);
        Observable<PayMsgBean> observable = memberService.queryMemberInfoByCode(code);
        // The result may arrive off the UI thread, so success is posted to the activity's UI
        // thread and dropped if the fragment is detached. On failure the message is shown as a
        // toast.
        SubscriptionManager.getInstance().addSubscriptionThreadPoolProxyTop(observable, new RxSubscriber<PayMsgBean>() {
            @Override
            protected void onSuccess(PayMsgBean result) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cartFragment.getUserInfoByUidSuccess(result);
                    }
                });
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 判断是否是当前订单
     */
    public boolean isCurrentOrder(String orderNum) {
        // True only when an intent order exists and its order number equals orderNum.
        // TextUtils.equals treats two nulls as equal, so a null orderNum matches an intent order
        // whose number is also null.
        if (cartFragment.intentOrder != null && TextUtils.equals(orderNum, cartFragment.intentOrder.getOrderNum())) {
            return true;
        }
        return false;
    }

    /**
     * 数据初始化
     */
    public void goDinnerAreaClearData() {
        // The lock sync receives intentOrder, with state 0, before clearOrder runs.
        cartFragment.syncOrderLockStatus(cartFragment.intentOrder, 0);//解锁当前桌位
        cartFragment.clearOrder();
    }

    /*************************************************** Dish Lock Update  Start ***************************************************/

    @Override
    public void updateFood(final long foodId) {
        // A lock change pushed for one goods id refreshes just that goods in the panel.
        goodsFragment.refreshDishLockFood(foodId);
    }

    /*************************************************** Dish Lock Update End ***************************************************/


    @Override
    public void firstShow() {
        // Taste data is initialised once, when the screen is first shown, with a null argument.
        super.firstShow();
        //初始化菜品口味数据
        DishPropertyModel.getInstance().initTasteList(null);
    }

    /**
     * 麻利、优雅模型变化
     */
    @Subscriber(tag = "drink_model_change")
    public void onDrinkModelChanged(String variety) {
        // Ignored until the cart exists, so dishModel only changes after initView.
        if (null != cartFragment) {
            dishModel = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
            cartFragment.onDrinkModelChanged(dishModel);
        }
    }

    /**
     * 菜品估清
     */
    @Subscriber(tag = "event_goods_estimate")
    public void refreshGoodsEstimate(Map<Long, List<GoodsEstimateEty>> varietyMap) {
        // The map passed to the goods panel is keyed by goods id.
        goodsFragment.refreshDishEstimate(varietyMap);
    }

    /**
     * 接收页面离开指令
     */
    @Subscriber(tag = "leave_dish_page")
    public void leaveDishPage(String obj) {
        //购物车清空
        cartFragment.syncOrderLockStatus(cartFragment.intentOrder, 0);
        // Beyond what changeTopAndPayView does, leaving also hides the cashier, shows the cart's
        // operation view again, resets the goods page, sends the poster with false and posts a
        // guest display of "0.0".
        cartFragment.clearOrder();
        cartFragment.shiftHideView(false);
        //点餐页面正常显示
        int mode = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue()) ? 3 : 1;
        boolean isOpenSelfCheckOut = BaseApp.getInstance().getMachineDetail().isSelfAiCheckout();
        // Self-checkout machines use pay list 5 and others use 1. For example, a self-checkout
        // machine with the table-number switch on gets mode 3 and pay list 5, and a plain machine
        // with the switch off gets 1 and 1.
        int payList = isOpenSelfCheckOut ? 5 : 1;
        onLoadCashier(false, null);
        cartFragment.changeTopAndPayView(mode, payList);
        goodsFragment.resetPageState();
        //设置扫码下单图片
        IotApiManage.getInstance().sendPoster(false);
        //删除显示副屏上
        EventBus.getDefault().post(new GuestShowEvent(true, new String[]{"0.0"},false), "guest_show");
    }

    /**
     * 清除点单列表项目
     */
    public void clearPaylistAllGoods(String obj) {
        //购物车清空
        cartFragment.syncOrderLockStatus(cartFragment.intentOrder, 0);
        // changeTopAndPayView then runs the unlock and clear again before resetting the top and
        // pay views. The String argument is never read.
        cartFragment.clearOrder();
        //点餐页面正常显示
        changeTopAndPayView("");
    }

    /**
     * 接收刷新桌位视图指令
     */
    @Subscriber(tag = "event_bus_key_brand_num_switch")
    public void changeTopAndPayView(String obj) {
        //购物车清空
        cartFragment.syncOrderLockStatus(cartFragment.intentOrder, 0);
        // Also reached directly from the "event_bus_key_brand_num_switch" event, with the same
        // unlock, clear and view reset.
        cartFragment.clearOrder();
        //点餐页面正常显示
        int mode = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue()) ? 3 : 1;
        boolean isOpenSelfCheckOut = BaseApp.getInstance().getMachineDetail().isSelfAiCheckout();
        int payList = isOpenSelfCheckOut ? 5 : 1;
        cartFragment.changeTopAndPayView(mode, payList);
    }

    @Subscriber(tag = "refresh_take_order_num")
    public void refreshTakeOrderNum(String obj) {
        // Reloads the cart's count of pending take-out orders.
        cartFragment.queryPreOrderNum();
    }

    @Subscriber(tag = "temporary_is_open")
    public void refreshTemporarySwitch(String obj) {
        // Makes the goods panel re-read the temporary-goods switch.
        goodsFragment.setTemporarySwitch();
    }

    @Subscriber(tag = "finance_adjustment_is_open")
    public void refreshFinanceAdjustmentSwitch(String obj) {
        // Makes the goods panel re-read the finance-adjustment switch.
        goodsFragment.setFinanceAdjustmentSwitch();
    }


    /**
     * The only handler here that declares ThreadMode.MAIN, so the goods panel refresh is delivered
     * on the main thread.
     */
    @Subscriber(tag = "event_goods_lock", mode = ThreadMode.MAIN)
    public void refreshLockDish(Long goodsId) {
        goodsFragment.refreshDishLockFood(goodsId);
    }

    /**
     * iot二维码支付成功
     */
    @Subscriber(tag = "ispay")
    public void showAlreadyPayment(String empty) {
        // On confirm, the cashier is closed first and then all cart data is cleared.
        AlreadyPaymentDialog alreadyPaymentDialog = AlreadyPaymentDialog.newInstance();
        alreadyPaymentDialog.setIConfirmListener(new IConfirmListener() {
            @Override
            public void onConfirmClick(Map<String, Object> map) {
                //关闭收银页面
                onLoadCashier(false, null);
                //清除所有点单数据
                clearPaylistAllGoods("");
            }
        });
        alreadyPaymentDialog.show(getChildFragmentManager(), "paymentDialog");
    }


    /**
     * 扫码枪检查订单完成
     * 执行上传
     */
    @Subscriber(tag = "scan_pay_upload_order")
    public void scanPayUploadOrderToH5(ReceiverBean originatorUid) {
        // A null bean is ignored. Otherwise the order is looked up by number and then uploaded.
        if (originatorUid == null) return;
        String orderNum = originatorUid.getOrderNum();
        presenter.queryOrderByNum(orderNum, new ILoadOderListener() {
            @Override
            public void onLoadOrder(Order order) {
                MainSweepHelper.uploadOrderToH5(order, null);
            }
        });
    }

    /**
     * 扫码枪 支付结果
     * 完成订单刷新
     */
    @Subscriber(tag = "scan_pay_success_order")
    public void scanPaySuccessOrder(ReceiverBean receiverBean) {
        if (receiverBean == null) return;
        // Nothing happens if the payment detail is empty or fastjson parses it to null.
        String trade_pay_detail = receiverBean.getTrade_pay_detail();
        if (TextUtils.isEmpty(trade_pay_detail)) return;
        final PayResultBean payEty = JSON.parseObject(trade_pay_detail, PayResultBean.class);
        if (payEty == null) return;
        String orderNum = payEty.getOrder_num();
        // Three steps are chained: look up the order, update it with the payment result, and then,
        // in onLoadResult, clean up, print and reset the screen.
        presenter.queryOrderByNum(orderNum, new ILoadOderListener() {
            @Override
            public void onLoadOrder(Order orderEty) {
                presenter.scanPayUpdateOrder(orderEty, payEty, new ILoadResult() {
                    @Override
                    public void onLoadResult(String desc) {
                        //删除本地缓存信息
                        SpUtil.putString(orderEty.getOrderNum(), "");
                        //执行订单打印
                        presenter.printOrder(orderEty);
                        // The current-order check runs before the cart is cleared. The clear that
                        // follows runs whether or not the paid order was the one on screen.
                        if (isCurrentOrder(orderEty.getOrderNum())) {//是当前订单的话(下单)
                            cartFragment.closePayFragment();
                        }
                        if (null != cartFragment) {
                            cartFragment.queryPreOrderNum();
                        }
                        //清空购物车
                        clearPaylistAllGoods("");
                        // Only orders with a table uid post "0" with the "diningareaname" tag.
                        if (!TextUtils.isEmpty(orderEty.getTableUid())) {
                            EventBus.getDefault().post("0", "diningareaname");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility is passed down to both panels, and the cart's retire view and the goods
        // panel's spec pop-up are handled first.
        super.setUserVisibleHint(isVisibleToUser);
        if (cartFragment != null) {
            cartFragment.setRetireHidden();
            cartFragment.setUserVisibleHint(isVisibleToUser);
        }

        if (null != goodsFragment) {
            goodsFragment.setSpecPopup();
            goodsFragment.setUserVisibleHint(isVisibleToUser);
        }
        // When the screen becomes hidden, any open input window is removed.
        if (!isVisibleToUser) {
            // 防止键盘弹出界面没有关闭
            MyWindowManager.getInstanse().removeInputWindow();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the lock-food listener set in initView, so that instance no longer refers to this
        // fragment.
        NanoHttpdLockFood.getInstanse().setNanoHttpdLockFoodUpdateListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        try {
            // Releases the remote model, then the service binding is undone below.
            if (manager != null) {
                manager.releaseEasyDL();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        try {
            // Unbinds through the application context, the same context bindService used. Android
            // throws IllegalArgumentException when this connection was never bound, which happens
            // when the service path in initView did not run; that exception is caught here.
            getActivity().getApplicationContext().unbindService(connection);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // After this, setReset and the detection calls see no manager.
        manager = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is forwarded to the pay page only when data is present. Request 1227 clears
        // the cart, and any other code, including 2, is ignored.
        if (requestCode == 1) {
            if (data != null && payFragment != null) {
                payFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (requestCode == 1227) {
            if (cartFragment != null) {
                cartFragment.clearOrder();
            }
        }
    }

    public void refreshTakeOrderOnPadModelExit() {
        // Clears the cart and refreshes the take-out count; nothing happens if the cart was never
        // created.
        if (cartFragment != null) {
            cartFragment.clearOrder();
            cartFragment.refreshTakeOrderNumOnPadExit();
        }
    }

    /**
     * 权限校验
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission check runs when the fragment attaches, before initView.
        JurisdictionService.getInstance().checkPermission(this);
    }

    ////////////////////////////////////////////////-自助收银相关-////////////////////////////////////////////////

    private void initSelfCheckOutService() throws Exception {
        // Remote failures propagate to the caller, and every caller catches Exception. The vice
        // screen switch depends on the machine flag, but bindCameraView runs even when initEasyDL
        // returns false.
        isInitSelfCheckOut = manager.initEasyDL();
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            BaseApp.getInstance().changeViceScreen();
        }
        bindCameraView();
    }

    private void mainToast(String toastInfo) {
        // Needs an attached activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(toastInfo);
            }
        });
    }

    private void bindCameraView() {
        Presentation mPresentation = BaseApp.getInstance().mPresentation;
        // Nothing is wired without a presentation, or when it is not the self-checkout vice
        // screen.
        if (mPresentation == null) return;
        if (mPresentation instanceof ViceSelfCheckOutActivity) {
            ViceSelfCheckOutActivity viceSelfCheckOutActivity = (ViceSelfCheckOutActivity) mPresentation;
            // Registering this fragment lets the vice screen call smilePay.
            viceSelfCheckOutActivity.setSelfPayListener(this);
            viceSelfCheckOutActivity.setDetectListener(new ViceSelfCheckOutActivity.DetectListener() {
                @Override
                public void refreshBitmap() {
                    refSelfMainView();
                }

                @Override
                public void detectBitMapGoods(Bitmap bitmap, final ViceSelfCheckOutActivity.DetectListener.ResultListener mResultListener) {
                    // The previous order is queued for clearing on the UI thread before the bitmap
                    // goes to the remote service.
                    selfCheckOutClearOrder();
                    onDetectBitmap(bitmap, mResultListener);
                }

                @Override
                public void detectOnline(boolean isReset, List<DetectResultModel> listInfo, ViceSelfCheckOutActivity.DetectListener.ResultListener resultListener) {
                    // When isReset is true the order is cleared first. The cart update is queued
                    // to the UI thread, while the result listener and the main-view refresh are
                    // called directly on the current thread.
                    if (isReset) {
                        selfCheckOutClearOrder();
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addGoodsToCart(listInfo);
                        }
                    });
                    resultListener.onResult(listInfo);
                    refSelfMainView();
                }

                @Override
                public void createModelBitMapGoods(Bitmap bitmap) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShortSuccess(StringXmlUtil.getInstance().getString(R.string.dish_jm_picture_success));
                        }
                    });
                }

                @Override
                public void getOnlineFailure() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShortError(StringXmlUtil.getInstance().getString(R.string.dish_discern_failed_retry));
                        }
                    });
                }
            });
        }
    }

    private void selfCheckOutClearOrder() {
        // All three steps run together on the UI thread: unlock with state 0, call onPayClick with
        // 1, 18 and an empty string, then clear the order.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cartFragment.syncOrderLockStatus(cartFragment.intentOrder, 0);
                cartFragment.onPayClick(1, 18,"");
                cartFragment.clearOrder();
            }
        });
    }

    public void onDetectBitmap(Bitmap bitmap, final ViceSelfCheckOutActivity.DetectListener.ResultListener listener) {
        try {
            // Detection runs in the remote self-checkout service with the 0.3 confidence
            // threshold. The callback arrives on a binder thread, so the cart update is posted to
            // the UI thread. The listener and the main-view refresh run on the UI thread after
            // the cart has changed. Throws if manager has not been bound yet; the
            // catch turns that into a toast.
            manager.detectBitMapGoods(bitmap, confidence, new IDetectAidlCallBackListener.Stub() {
                @Override
                public void onDetectBitmapResult(String string) {
                    // Parsing and filtering happen on the binder thread, before the post.
                    final List<DetectResultModel> ll_json_str = fillDetectionResultModel(string);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addGoodsToCart(ll_json_str);
                            listener.onResult(ll_json_str);
                            refSelfMainView();
                        }
                    });
                }
            });
        } catch (Exception e) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_server_ex));
            e.printStackTrace();
        }
    }

    private void addGoodsToCart(List<DetectResultModel> ll_json_str) {
        // A null or empty detection list shows the retry toast and leaves the cart unchanged.
        if (ll_json_str == null || ll_json_str.size() == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_discern_failed_retry));
        } else {
            for (int i = 0; i < ll_json_str.size(); i++) {
                try {
                    // Each model's name is parsed as a goods id. The goods panel adds that goods
                    // and returns its promotion, which is stored back on the model. A parse
                    // failure shows a toast for that model only, and the loop continues; the cart
                    // is refreshed once after the loop.
                    Long e = Long.valueOf(ll_json_str.get(i).getName());
                    CurrentPromotion currentPromotion = goodsFragment.selfCheckoutAddCart(e);
                    ll_json_str.get(i).setCurrentPromotion(currentPromotion);
                    LogUtil.i(ll_json_str.get(i).getName());
                } catch (Exception e) {
                    ToastUtil.showShort("数据转换异常，请重试～");
                    LogUtil.e("数据转换异常，请重试～", null);
                }
            }
            cartFragment.refreshCart(true);
        }
    }

    private List<DetectResultModel> fillDetectionResultModel(String result) {
        List<DetectResultModel> list = new ArrayList<>();
        // Gson turns the JSON into models. Only models whose name is all digits and whose bounds
        // are marked useful are kept, so "1024" passes and "a12" is dropped.
        List<DetectResultModel> detectResultModels = DBAppication.gson.fromJson(result, new TypeToken<List<DetectResultModel>>() {
        }.getType());
        for (DetectResultModel resultModel : detectResultModels) {
            if (isNumeric(resultModel.getName()) && resultModel.isUsefulBounds()) {
                list.add(resultModel);
            }
        }
        return list;
    }

    public boolean isNumeric(String str) {
        // Scans from the last character backwards. It returns true once the index drops below 0
        // and false at the first non-digit. For "12" it checks '2' and '1', then returns true; for
        // "" it returns true at once.
        int i = str.length();

        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));
        return false;
    }

    public void bindService() {

        Intent mIntent = new Intent();
        mIntent.setPackage(SERVICE_PACKAGE);
        mIntent.setAction(SERVICE_ACTION);

        // The service is started before binding, and both calls go through the application
        // context, which onDestroy also uses to unbind.
        getActivity().getApplicationContext().startService(mIntent);
        getActivity().getApplicationContext().bindService(mIntent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void smilePay() {
        // Without a pay page the user is asked to run recognition again.
        if (payFragment == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_please_discern_again));
            return;
        }
        payFragment.selfSmilePay();
    }

    /**
     * iot支付结果
     */
    @Override
    public void onLoadIotPay(IotPayResultEty entity) {
        // IoT payment results are ignored until the pay page exists.
        if (payFragment!=null) {
            payFragment.iotPay(entity);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setReset() {

        // Works only when the cart has lines. If detection has not been initialised and the
        // service is bound with permission, initialisation is retried first; then the pay call
        // runs with 1, 18 and an empty string.
        if (cartFragment != null && cartFragment.getItemListCount() != 0) {
            if (!isInitSelfCheckOut) {
                if (manager != null) {
                    try {
                        if (manager.hasPermission()) {
                            initSelfCheckOutService();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            cartFragment.onPayClick(1, 18,"");
        }
    }

    @Subscriber(tag = "next_goods")
    public void newGoods(HashMap<String, CurrentPromotion> map) {
        setReset();
        if (map != null && map.size() > 0) {
            // The map holds the wrongly detected goods under "wrong" and the replacement under
            // "right". After the swap, the goods counts and the cart are refreshed.
            CurrentPromotion oldCurrentPromotion = map.get("wrong");
            CurrentPromotion newCurrentPromotion = map.get("right");
            cartFragment.changeGoods(oldCurrentPromotion, newCurrentPromotion);
            goodsFragment.setDiningAreaOrderInfo(cartFragment.getShoppingCartItem());
            cartFragment.refreshCart(true);
        }

    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Links the new binder to the death recipient so that a service crash leads to
            // rebinding. Initialisation runs only if the binder is alive and the service grants
            // permission; any failure is printed.
            manager = ISelfCheckOutAidlInterface.Stub.asInterface(binder);
            try {
                binder.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                if (manager != null && manager.asBinder().isBinderAlive()) {
                    if (manager.hasPermission()) {
                        initSelfCheckOutService();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only shows a toast; manager keeps its last value.
            mainToast(StringXmlUtil.getInstance().getString(R.string.dish_init_sdk_failed));
        }
    };

    /**
     * 绑定iot设备
     */
    @Subscriber(tag = "event_iot_bind")
    public void bindIot(String obj) {
        // Repeats the IoT binding that initView performs, when the "event_iot_bind" event arrives.
        initBindIot();
    }
}
