/*
 * Drives the main-screen side of a self-checkout: it reads the photo and detected goods produced
 * by the secondary-screen ViceSelfCheckOutActivity presentation, shows them as a grouped list with
 * an item count and price total, and hands a scanned or member code to payment through EventBus.
 * initView binds views and listeners and then calls initCreate, which runs again on each new
 * intent to rebuild the list from the presentation's models map. Tapping a detected item opens a
 * change panel whose candidates come from saved wrong-to-right correction records or a keyword
 * search; choosing one posts the correction, updates its count and recomputes the totals. The
 * flags isTaking and isPaying are shared by the click, key and EventBus handlers to block a second
 * capture or payment while one is running, and the tagged subscribers reset them.
 */
package com.ixdenex.selfcheckout;

import android.app.Presentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlarix.common.log.LogUtil;
import com.ixdenex.adapter.ChangeGoodsAdapter;
import com.ixdenex.adapter.SelfGoodsAdapter;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ChangeGoodsAiBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.dish.inner.listener.IConfirmMemberListener;
import com.ixdenex.dish.inner.model.DishGoodsModel;
import com.ixdenex.dish.inner.widget.SelfCheckoutPayingDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.view.InputMemberCodeDialog;
import com.ixdenex.view.ResultMaskView;
import com.ixdenex.view.model.DetectResultModel;

import calsavel.bean.ChangeGoodsAi;
import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements OnKeyListener only for et_code, which receives scanner input; et_search has its own
 * anonymous key listener.
 */
public class SelfCheckOutMainActivity extends MVPActivity implements View.OnKeyListener {

    private LinearLayout ll_paying_view, ll_pay_model_view, ll_take_photo, ll_auto_take_photo, ll_change,
            ll_next, ll_member, ll_go_search, ll_change_foods, ll_item_layout;
    private TextView tvCountAndPrice, tv_go_search, tv_people_state, tv_tip;
    private EditText et_code,et_code2;
    private ImageView mImageView, im_people, iv_clear, iv_close;
    private ResultMaskView mResultMaskView;
    /**
     * Detection results last read from the presentation in initCreate; null or empty means nothing
     * was detected, which makes the member button show a prompt instead of the code dialog and
     * skips the mask update after a correction.
     */
    private List<DetectResultModel> diningAreaRequestModel;
    private SelfGoodsAdapter adapter;
    private ViceSelfCheckOutActivity checkOutActivity;
    private RecyclerView rv_goods_item, rv_change_goods;
    /**
     * Rows for the goods list: each group's detected items plus one header model built from the
     * group key, reversed so the highest key is on top. Both initCreate and
     * saveOrUpdateChangeGoods total it.
     */
    private List<DetectResultModel> list;
    /**
     * Group keys from the presentation's models map; its size is the number of header rows,
     * subtracted from list.size() to get the item count.
     */
    private Set<Integer> keySet;
    /**
     * isPaying is set once a non-empty code is posted and cleared by the pay-finished or
     * pay-failed events, so Enter on et_code cannot start a second payment. isTaking blocks the
     * capture buttons until stopLoading, cameraOpenFail or initCreate clears it. isAotu is read
     * once in initView and only picks the attended or unattended label and icon.
     */
    private boolean isPaying, isTaking, isAotu;
    private SelfCheckoutPayingDialog recognitionDialog;
    private List<CurrentPromotion> allCurrentPromotion;
    private DishGoodsModel model;
    private CustomInputEditText et_search;
    private RelativeLayout rl_search;
    private ChangeGoodsAdapter changeGoodsAdapter;
    /**
     * Candidates shown in the change panel; showChangePop replaces it with a new list, searchGoods
     * and clearChangeGoodsList refill or empty it in place, and saveOrUpdateChangeGoods indexes it
     * by the clicked position.
     */
    private List<CurrentPromotion> currentPromotionList;
    /**
     * wrong is the promotion on the tapped detection, right the one picked as its replacement;
     * both are sent in the next_goods map and together key the stored correction count.
     */
    private CurrentPromotion wrongCurrentPromotion, rightCurrentPromotion;
    private View view_close;
    /**
     * Detection tapped on the mask view; saveOrUpdateChangeGoods swaps its promotion for the
     * chosen one.
     */
    private DetectResultModel clickModel;
    private Animation animBottomIn, animBottomOut;
    private InputMemberCodeDialog inputMemberCodeDialog;
    @Override
    protected void onNewIntent(Intent intent) {
        // Reruns initCreate so a fresh capture on the secondary screen replaces the list, photo
        // and totals without recreating the activity.
        super.onNewIntent(intent);
        initCreate(intent);
    }



    public boolean isTaking() {
        return isTaking;
    }

    public void setTaking(boolean taking) {
        isTaking = taking;
    }

    /**
     * Rebuilds the screen from the presentation's current capture. It first resets both flags and
     * any open recognition dialog, then stops early in stages: before initView has bound the
     * views, when no presentation exists, in model-creation mode where only the photo is shown,
     * and when no goods were detected. Otherwise it fills list, totals the prices, draws the
     * detection rectangles and focuses et_code for the scanner.
     */
    private void initCreate(Intent intent) {
        if(recognitionDialog!=null){
            recognitionDialog.dismissDialog();
        }
        isPaying = false;
        setTaking(false);
        // mImageView is assigned in initView; until then there are no views to fill or listeners
        // to attach.
        if (mImageView == null) {
            return;
        }
        Presentation presentation = BaseApp.getInstance().mPresentation;
        if (presentation == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_open_vice_screen));
            return;
        }
        // When the presentation has another type, the secondary screen is switched first. The
        // loading callbacks are then attached to the current presentation.
        if (!(presentation instanceof ViceSelfCheckOutActivity)) {
            // mPresentation is read again after this call instead of reusing the local
            // presentation, so the cast applies to whatever the switch installed.
            BaseApp.getInstance().changeViceScreen();
        }
        checkOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        // The listener is set on every run; startLoading shows the recognition dialog, and
        // stopLoading clears isTaking and dismisses it, which is what re-enables the capture
        // buttons after a picture.
        checkOutActivity.setStartLoadingListener(new ViceSelfCheckOutActivity.StartLoadingListener() {
            @Override
            public void startLoading() {
                showRecognitionDialog();
            }

            @Override
            public void stopLoading() {
                setTaking(false);
                if (recognitionDialog != null) {
                    recognitionDialog.dismissDialog();
                }
            }
        });

        if (mResultMaskView == null) {
            return;
        }
        mResultMaskView.clear();
        mResultMaskView.setVisibility(View.GONE);
        // With the is_create_model preference on, only the captured photo is shown: no list,
        // totals or rectangles are built.
        boolean isModel = SpUtil.getBoolean("is_create_model", false);
        if (isModel) {
            Bitmap bitmap = checkOutActivity.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                mImageView.setImageBitmap(bitmap);
            }
            return;
        }
        diningAreaRequestModel = checkOutActivity.getModels();
        // An empty capture leaves the prompt text and returns before et_code is focused, so on the
        // first run et_code stays disabled as initView left it.
        if (diningAreaRequestModel == null || diningAreaRequestModel.size() == 0) {
            tvCountAndPrice.setText(R.string.string_put_the_table_in_the_scan_area);
            return;
        }

        Bitmap bitmap = checkOutActivity.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            mImageView.setImageBitmap(bitmap);
        }

        // The old list is emptied before a new one is assigned; setData below hands the new list
        // to the adapter.
        list.clear();
        list = new ArrayList<>();

        Map<Integer, List<DetectResultModel>> map = checkOutActivity.getModelsMap();
        keySet = map.keySet();

        // Keys are read as 1..n by loop position, not taken from keySet. Example: map {1: [a, b],
        // 2: [c]} gives a, b, H1, c, H2, where H is the header model for that key.
        for (int i=0; i < keySet.size(); i++) {
            list.addAll(map.get(i + 1));
            list.add(new DetectResultModel(i + 1));
        }
        //倒序
        Collections.reverse(list);
        // Only rows that carry a promotion add to the total, summed by DoubleUtil.add on the
        // original price; for example items at 8 and 4.5 give 12.5.
        double price = 0;
        for (DetectResultModel detectResultModel : list) {
            CurrentPromotion currentPromotion = detectResultModel.getCurrentPromotion();
            if (currentPromotion != null) {
                price = DoubleUtil.add(price, currentPromotion.getOriginalPrice());
            }
        }

        adapter.setData(list);
        String countPrice = StringUtils.doubleToString(price, "#.##").replace(" ", "");
        // In the example, 5 rows minus 2 header rows gives a count of 3.
        int count = list.size() - keySet.size();
        // The count is wrapped in a white font tag and the price in a yellow one, and
        // Html.fromHtml renders both inside the localized total text.
        tvCountAndPrice.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.string_total)
                + "<font color='#ffffff'>" + count + " </font>" + StringXmlUtil.getInstance().getString(R.string.text_fen)
                + "，" + StringXmlUtil.getInstance().getString(R.string.string_combined)
                + "<font color='#ffff00'> " + countPrice + " </font>" + StringXmlUtil.getInstance().getString(R.string.text_yuan)));

        // The bitmap's width and height are passed so the mask view can relate the detection
        // rectangles to the photo's size.
        if (bitmap != null) {
            mResultMaskView.setRectListInfo(diningAreaRequestModel, bitmap.getWidth(), bitmap.getHeight());
            mResultMaskView.setVisibility(View.VISIBLE);
        }
        // Enabling and focusing et_code here is what lets the scanner's keystrokes reach onKey.
        getEditTextFocus(et_code);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        isPaying = false;
        currentPromotionList = new ArrayList<>();
        // Registers the tagged @Subscriber methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ll_take_photo = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_take_photo);
        ll_pay_model_view = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_pay_model_view);
        ll_paying_view = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_paying_view);
        ll_change = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_change);
        ll_member = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_member);
        et_search = (CustomInputEditText) findViewById(com.ixdenex.tablet.R.id.et_search);
        im_people = (ImageView) findViewById(com.ixdenex.tablet.R.id.im_people);
        iv_clear = (ImageView) findViewById(com.ixdenex.tablet.R.id.iv_clear);
        tv_people_state = (TextView) findViewById(com.ixdenex.tablet.R.id.tv_people_state);
        et_code = (EditText) findViewById(com.ixdenex.tablet.R.id.et_code);
        et_code2 = (EditText) findViewById(com.ixdenex.tablet.R.id.et_code2);
        ll_auto_take_photo = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_auto_take_photo);
        ll_next = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_next);
        tvCountAndPrice = (TextView) findViewById(com.ixdenex.tablet.R.id.tv_count_and_price);
        rv_goods_item = (RecyclerView) findViewById(com.ixdenex.tablet.R.id.rv_goods_item);
        rv_change_goods = (RecyclerView) findViewById(com.ixdenex.tablet.R.id.rv_change_goods);
        ll_go_search = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_go_search);
        tv_go_search = (TextView) findViewById(com.ixdenex.tablet.R.id.tv_go_search);
        rl_search = (RelativeLayout) findViewById(com.ixdenex.tablet.R.id.rl_search);
        tv_tip = (TextView) findViewById(com.ixdenex.tablet.R.id.tv_tip);
        view_close = findViewById(com.ixdenex.tablet.R.id.view_close);
        ll_change_foods = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_change_foods);
        ll_item_layout = (LinearLayout) findViewById(com.ixdenex.tablet.R.id.ll_item_layout);

        //动画
        animBottomOut = AnimationUtils.loadAnimation(this, com.ixdenex.tablet.R.anim.right_out);
        // Both panel animations run for 240 ms and are played on ll_item_layout by openChangePop
        // and closeChangePop.
        animBottomOut.setDuration(240);
        animBottomIn = AnimationUtils.loadAnimation(this, com.ixdenex.tablet.R.anim.right_in);
        animBottomIn.setDuration(240);

        iv_close = (ImageView) findViewById(R.id.iv_close);


        adapter = new SelfGoodsAdapter(list, this);
        rv_goods_item.setLayoutManager(new LinearLayoutManager(this));
        rv_goods_item.setAdapter(adapter);


        changeGoodsAdapter = new ChangeGoodsAdapter(currentPromotionList, this);
        rv_change_goods.setLayoutManager(new LinearLayoutManager(this));
        rv_change_goods.setAdapter(changeGoodsAdapter);

        mImageView = (ImageView) findViewById(com.ixdenex.tablet.R.id.iv_bitmap);
        mResultMaskView = (ResultMaskView) findViewById(com.ixdenex.tablet.R.id.rmv_result);
        mResultMaskView.setHandler(new Handler(getMainLooper()));
        mResultMaskView.setVisibility(View.GONE);


        et_search.setFull(true);
        // Read once here; onResume and orderPayFinished query cb_auto_take_photo again, so a later
        // change affects them but not this label.
        isAotu = SpUtil.getBoolean("cb_auto_take_photo", false);
        ll_member.setVisibility(SpUtil.getBoolean("cb_member_use_checked", false) ? View.VISIBLE : View.GONE);
        tv_people_state.setText(isAotu ? R.string.string_unattended : R.string.string_attended);
        im_people.setImageResource(isAotu ? com.ixdenex.tablet.R.mipmap.icon_no_people : com.ixdenex.tablet.R.mipmap.icon_have_people);

        ll_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A capture already in progress ignores further taps until isTaking is cleared.
                if (isTaking()) {
                    return;
                }
                // A new photo starts from scratch: the presentation's models map and the shown
                // list, photo and rectangles are cleared before takePicture(true).
                clearMap();
                orderclear("");
                setTaking(true);
                ViceSelfCheckOutActivity viceSelfCheckOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
                if (null != viceSelfCheckOutActivity) {
                    viceSelfCheckOutActivity.takePicture(true);
                } else {
                    // Without a presentation no loading callback will arrive, so the flag is reset
                    // here to keep the button usable.
                    setTaking(false);
                    ToastUtil.showShortError(StringXmlUtil.getInstance().getString(R.string.string_check_camera));
                }
            }
        });

        // All promotions for this machine are loaded once and used both to set up the search model
        // and as the pool that searchGoods filters.
        allCurrentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class)
                .findALLCurrentPromotion(BaseApp.getInstance().getConfigXml().getMachineId());
        model = new DishGoodsModel();
        model.initSearchModel(allCurrentPromotion);
        ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMap();
                Intent intent = new Intent();
                // The caller gets RESULT_OK with reset set to true, after the presentation's map
                // has been cleared.
                intent.putExtra("reset", true);
                setResult(RESULT_OK, intent);
                SelfCheckOutMainActivity.this.finish();
            }
        });

        et_code.setOnKeyListener(this);
        et_code.setFocusable(true);
        // et_code starts disabled and is enabled only through getEditTextFocus, so scanner input
        // is accepted once initCreate has goods or a payment fails.
        et_code.setEnabled(false);
        initCreate(getIntent());
        // the scanned code is not logged
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Unlike take-photo, this keeps the current map and posts an empty map under next_goods
        // before takePicture(false); the same tag carries a wrong/right pair from
        // saveOrUpdateChangeGoods.
        ll_next.setOnClickListener(v -> {
            if (isTaking()) {
                return;
            }
            setTaking(true);
            ViceSelfCheckOutActivity viceSelfCheckOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
            if (null != viceSelfCheckOutActivity) {
                EventBus.getDefault().post(new HashMap(), "next_goods");
                viceSelfCheckOutActivity.takePicture(false);

            }
        });

        ll_member.setOnClickListener(view -> {
            // A member code can be entered only after goods are detected; the confirmed code goes
            // through the same goToPay path as a scanned code.
            if (diningAreaRequestModel == null || diningAreaRequestModel.size() == 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_discern_goods));
            }else {
                showInputMemberCodeDialog(new IConfirmMemberListener() {
                    @Override
                    public void onConfirmClick(String code) {
                        if (inputMemberCodeDialog != null) {
                            inputMemberCodeDialog.dismiss();
                        }
                        goToPay(code);
                    }
                });
            }

        });

        // Tapping a rectangle on the photo opens the change panel for that detection.
        mResultMaskView.setClickGoodsListener(new ResultMaskView.ClickGoodsListener() {
            @Override
            public void getClickGoods(DetectResultModel detectResultModel) {
                showChangePop(detectResultModel);
            }
        });

        changeGoodsAdapter.setOnItemClickListener(new ChangeGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                saveOrUpdateChangeGoods(position);
            }
        });

        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeChangePop();
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeChangePop();
            }
        });

        // Switches the panel from the suggestion list to the search box and empties the current
        // candidates.
        tv_go_search.setOnClickListener(v -> {
            clearChangeGoodsList();
            ll_go_search.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            rl_search.setVisibility(View.VISIBLE);
        });

        //清除所有文字
        iv_clear.setOnClickListener(v -> {
            //清除所有文字
            et_search.getText().clear();
            clearChangeGoodsList();
        });

        et_search.setFull(true);
        et_search.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Every key-down reaching et_search runs a search over the trimmed text and is
                // consumed; key-up events pass through.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    searchGoods();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Null-safe call that empties the presentation's models map, used before a new photo, on a
     * reset and after a finished payment.
     */
    private void clearMap() {
        ViceSelfCheckOutActivity viceSelfCheckOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        if (viceSelfCheckOutActivity != null) {
            viceSelfCheckOutActivity.clearMap();
        }
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.layout_self_checkout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        LogUtil.d(event.toString());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_code.getWindowToken(), 0);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                event.getAction() == KeyEvent.ACTION_UP) {
            if (!isPaying) {
                // isNotSelectPayModle being false means a pay mode is selected on the secondary
                // screen.
                if(checkOutActivity != null && !checkOutActivity.isNotSelectPayModle()){
                    goToPay(et_code.getText().toString().trim());
                    return true;
                }else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_choose_pay_type));
                    et_code.getText().clear();
                }
            }
        }
        return false;
    }

    /**
     * Posts the code under self_code and switches to the paying view. Focus moves to et_code2
     * first so further scanner keystrokes land there instead of in et_code; an empty code puts
     * focus back on et_code and leaves isPaying false. et_code is cleared in both cases.
     */
    private void goToPay(String payType) {
        getEditTextFocus(et_code2);
        if (!TextUtils.isEmpty(payType)) {
            EventBus.getDefault().post(payType, "self_code");
            isPaying = true;
            setPayingVisble(true);
        }else {
            getEditTextFocus(et_code);
            isPaying = false;
        }
        et_code.getText().clear();
    }

    private void showInputMemberCodeDialog(IConfirmMemberListener confirmListener) {
        // The dialog instance is reused; its listener is set again on each call so it forwards to
        // the latest confirmListener.
        if (inputMemberCodeDialog == null) {
            inputMemberCodeDialog = InputMemberCodeDialog.newInstance();
        }
        inputMemberCodeDialog.setIConfirmListener(new InputMemberCodeDialog.IConfirmListener() {
            @Override
            public void onLoadContent(String code) {
                confirmListener.onConfirmClick(code);
            }
        });
        inputMemberCodeDialog.show(getSupportFragmentManager(), "cartNoDialog");
    }

    public void getEditTextFocus(EditText editView) {
        // Null-safe; it enables the field as well as focusing it, which is what reopens et_code
        // after initView disabled it.
        if(editView == null){
            return;
        }
        editView.setFocusable(true);
        editView.setEnabled(true);
        editView.setFocusableInTouchMode(true);
        editView.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkOutActivity == null) {
            checkOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        }
        if (checkOutActivity == null) {
            return;
        }

        if (checkOutActivity.hasTableImage()) {
            if (SpUtil.getBoolean("cb_auto_take_photo")) {
                checkOutActivity.startAutoTakePictureProcess();
            }
        } else {
            CommonOneTextDialog dialog = new CommonOneTextDialog(this);
            dialog.setName(StringXmlUtil.getInstance().getString(R.string.string_notice));
            dialog.hiddenCancel();//隐藏取消按钮
            dialog.hiddenColse();//隐藏关闭按钮
            dialog.setDescribtion(StringXmlUtil.getInstance().getString(R.string.string_take_reproduction));
            dialog.setmTvConfirmOnClickListener(new CommonOneTextDialog.TvConfirmOnClickListener() {
                @Override
                public void onConfirmClick() {
                    dialog.cancel();
                    checkOutActivity.takeTableImageAndStartAutoTakePictureProcess();
                }
            });
            dialog.setmTvCancelOnClickListener(new CommonOneTextDialog.TvCancelOnClickListener() {
                @Override
                public void onCancelClick() {
                    dialog.cancel();
                }
            });
            dialog.setmTvCloseOnClickListener(new CommonOneTextDialog.TvCloseOnClickListener() {
                @Override
                public void onCloseClick() {
                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    @Subscriber(tag = "SELFOrderPayFinished")
    private void orderPayFinished(String str) {
        tvCountAndPrice.setText(R.string.string_put_the_table_in_the_scan_area);
        mImageView.setImageBitmap(null);
        clearMap();
        adapter.clearList();
        isPaying = false;
        setPayingVisble(false);
        mResultMaskView.setVisibility(View.GONE);//隐藏检测到的菜品信息
        if (SpUtil.getBoolean("cb_auto_take_photo")) {
            ViceSelfCheckOutActivity checkOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
            if (checkOutActivity != null) {
                tvCountAndPrice.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkOutActivity.startAutoTakePictureProcess();
                    }
                }, 2 * 1000);
            }
        }
    }

    @Subscriber(tag = "self_pay_fail")
    private void orderPayFailed(String str) {
        isPaying = false;
        setPayingVisble(false);
        getEditTextFocus(et_code);
    }


    @Subscriber(tag = "cameraOpenFail")
    private void openCamera(String str) {
        setTaking(false);
    }

    /**
     * Exactly one of the paying view and the pay-mode view is visible at a time.
     */
    private void setPayingVisble(boolean visble) {
        ll_paying_view.setVisibility(visble ? View.VISIBLE : View.GONE);
        ll_pay_model_view.setVisibility(visble ? View.GONE : View.VISIBLE);
    }

    @Subscriber(tag = "self_clear")
    private void orderclear(String str) {
        tvCountAndPrice.setText(R.string.string_put_the_table_in_the_scan_area);
        mImageView.setImageBitmap(null);
        mResultMaskView.setVisibility(View.GONE);//隐藏检测到的菜品信息
        adapter.clearList();
    }

    /**
     * Reuses one dialog instance; tapping it dismisses it, as do stopLoading and the next
     * initCreate.
     */
    public void showRecognitionDialog() {
        if (null == recognitionDialog) {
            recognitionDialog = SelfCheckoutPayingDialog.newInstance();//正在识别别
        }
        recognitionDialog.setIPaying(new SelfCheckoutPayingDialog.IPaying() {
            @Override
            public void onClick() {
                recognitionDialog.dismissDialog();
            }
        });
        recognitionDialog.show(getSupportFragmentManager(), "payingDialog");
    }

    @Override
    protected void onDestroy() {
        // Stops automatic capture on the presentation and unregisters from EventBus, pairing with
        // the registration in initView.
        super.onDestroy();
        ViceSelfCheckOutActivity checkOutActivity = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        if (checkOutActivity != null) {
            checkOutActivity.stopAutoTakePictureProcess();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records the tapped detection and lists promotions from ChangeGoodsAi records looked up by
     * its promotion's id as the wrong id, each resolved by its right id; records whose right
     * promotion is not found are skipped. A detection without a promotion opens nothing, though
     * clickModel is still updated.
     */
    private void showChangePop(DetectResultModel model) {
        clickModel = model;
        wrongCurrentPromotion = model.getCurrentPromotion();
        if (wrongCurrentPromotion == null) {
            return;
        }
        currentPromotionList = new ArrayList<>();
        List<ChangeGoodsAi> changeGoodsAis = IManager.ManagerFactory.getService(ChangeGoodsAiBiz.class).findChangeGoodsAi(wrongCurrentPromotion.getId());
        if (changeGoodsAis != null && changeGoodsAis.size() > 0) {
            for (int i = 0; i < changeGoodsAis.size(); i++) {
                CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(changeGoodsAis.get(i).getRightId());
                if (currentPromotion != null) {
                    currentPromotionList.add(currentPromotion);
                }
            }
        }
        changeGoodsAdapter.setListData(currentPromotionList);
        openChangePop();
    }

    /**
     * Applies the candidate at position: posts the wrong/right pair under next_goods and bumps the
     * stored correction count for that pair, creating it with count 1 on first use, so it appears
     * in showChangePop next time. It then closes the panel, swaps the clicked detection's
     * promotion, redraws the mask, asks the presentation to refresh its mask view and recomputes
     * the totals over list as initCreate does.
     */
    private void saveOrUpdateChangeGoods(int position) {
        if (currentPromotionList != null && currentPromotionList.size() > 0) {
            rightCurrentPromotion = currentPromotionList.get(position);
            HashMap<String, CurrentPromotion> map = new HashMap<>();
            map.put("wrong", wrongCurrentPromotion);
            map.put("right", rightCurrentPromotion);
            EventBus.getDefault().post(map, "next_goods");
            ChangeGoodsAi changeGoodsAi = IManager.ManagerFactory.getService(ChangeGoodsAiBiz.class).findRightChangeGoodsAi(wrongCurrentPromotion.getId(), rightCurrentPromotion.getId());
            if (changeGoodsAi != null) {
                // Example: a pair stored with count 2 is saved back with count 3.
                changeGoodsAi.setChangeCount(changeGoodsAi.getChangeCount() + 1);
                IManager.ManagerFactory.getService(ChangeGoodsAiBiz.class).saveChangeGoodsAi(changeGoodsAi);
            } else {
                changeGoodsAi = new ChangeGoodsAi();
                changeGoodsAi.setRightId(rightCurrentPromotion.getId());
                changeGoodsAi.setWrongId(wrongCurrentPromotion.getId());
                changeGoodsAi.setChangeCount(1);
                IManager.ManagerFactory.getService(ChangeGoodsAiBiz.class).saveChangeGoodsAi(changeGoodsAi);
            }
        }
        clearChangeGoodsVIew();
        closeChangePop();
        // The promotion swap and redraw happen only when a photo and detections exist; the list
        // refresh and totals below run regardless.
        if(checkOutActivity.getBitmap() != null){
            if (diningAreaRequestModel != null && diningAreaRequestModel.size() > 0) {
                // The swap is applied only while the clicked detection still carries the promotion
                // that was shown as wrong.
                if (wrongCurrentPromotion != null && clickModel != null && clickModel.getCurrentPromotion() != null && wrongCurrentPromotion.getId() == clickModel.getCurrentPromotion().getId()) {
                    clickModel.setCurrentPromotion(rightCurrentPromotion);
                }
                mResultMaskView.postInvalidate();

                if (checkOutActivity != null) {
                    checkOutActivity.refreshMaskView();
                }
            }
        }
        adapter.notifyDataSetChanged();
        double price = 0;
        for (DetectResultModel detectResultModel : list) {
            CurrentPromotion currentPromotion = detectResultModel.getCurrentPromotion();
            if (currentPromotion != null) {
                price = DoubleUtil.add(price, currentPromotion.getOriginalPrice());
            }
        }
        // The count is list size minus header rows, so a swap leaves the item count unchanged and
        // only the price total moves.
        int count = list.size() - keySet.size();
        String countPrice = StringUtils.doubleToString(price, "#.##").replace(" ", "");
        tvCountAndPrice.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(R.string.string_total)
                + "<font color='#ffffff'>" + count + " </font>" + StringXmlUtil.getInstance().getString(R.string.text_fen)
                + "，" + StringXmlUtil.getInstance().getString(R.string.string_combined)
                + "<font color='#ffff00'> " + countPrice + " </font>" + StringXmlUtil.getInstance().getString(R.string.text_yuan)));
    }


    /**
     * Runs the keyword search over allCurrentPromotion through the search model; a non-null result
     * replaces the candidates in place, a failure leaves the previous ones shown, and an empty
     * query just clears them.
     */
    private void searchGoods() {
        String searchStr = et_search.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
            addSubscription(model.doSearchWithKeyword(searchStr, allCurrentPromotion, null), new RxSubscriber<List<CurrentPromotion>>() {
                @Override
                protected void onSuccess(List<CurrentPromotion> list) {
                    if (list != null) {
                        currentPromotionList.clear();
                        currentPromotionList.addAll(list);
                        changeGoodsAdapter.setListData(currentPromotionList);
                    }
                }

                @Override
                protected void onFailure(String msg) {
                }
            });
        } else {
            clearChangeGoodsList();
        }
    }

    private void clearChangeGoodsList() {
        currentPromotionList.clear();
        changeGoodsAdapter.setListData(currentPromotionList);
    }

    /**
     * Returns the panel to its starting state: tip and search entry shown, search box hidden and
     * its text cleared.
     */
    private void clearChangeGoodsVIew() {
        tv_tip.setVisibility(View.VISIBLE);
        ll_go_search.setVisibility(View.VISIBLE);
        rl_search.setVisibility(View.GONE);
        et_search.getText().clear();
    }

    /**
     * Resets the panel, hides it, plays the slide-out animation on the item layout and removes the
     * input window kept by MyWindowManager.
     */
    private void closeChangePop() {
        clearChangeGoodsVIew();
        ll_change_foods.setVisibility(View.GONE);
        ll_item_layout.startAnimation(animBottomOut);
        MyWindowManager.getInstanse().removeInputWindow();
    }

    private void openChangePop() {
        // The panel is made visible before the slide-in animation starts on its item layout.
        ll_change_foods.setVisibility(View.VISIBLE);
        ll_item_layout.startAnimation(animBottomIn);
    }

}
