/*
 * Shows one full-screen dialog whose content depends on the type passed to create(): a
 * payment-method guide (type 7) or the details of a package item (type 8). create() builds the
 * private Builder, and the Builder's constructor inflates the chosen layout, sets it as the dialog
 * content and wires the click handlers. All handlers reach the dialog through mDialog and close it
 * with dismiss(). The dialog registers itself with the default EventBus in onCreate. create() has
 * to run before show(), or the dialog has no content.
 */
package com.ixdenex.tablet.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.TitleDialogLayout;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.setting.SettingPageActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.adapter.PackGoodsItemsAdapter;
import com.ixdenex.tablet.view.adapter.PayModelStyleAdapter;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 统一的对话款
 */
public class BaseDialog_update extends Dialog {
    // 7: 付款方式说明 8: 套餐商品详情

    private Dialog mDialog;
    /**
     * Set only by create(); building it is what fills the dialog, since the Builder does all its
     * view work in its constructor.
     */
    private Builder mBuilder;
    private Context mContext;
    /**
     * Read only by type 8, which calls methods on it and its detail list directly, so it must be
     * non-null for that type.
     */
    private Item mItem;
    /**
     * Selects the branch in Builder.initView; any value other than 7 or 8 makes initView set no
     * content at all.
     */
    private int type;
    /**
     * 创建广播
     */
    EventBus eventBus = EventBus.getDefault();

    /**
     * 说明是不是预览的支付方法
     */
    private boolean mPreViewFlag = false;

    public BaseDialog_update(Context context, Item item) {
        super(context, R.style.dialog_payback);
        // A named reference to this dialog, so that the inner Builder and its anonymous listeners
        // can set content on it and dismiss it.
        this.mDialog = this;
        this.mContext = context;
        this.mItem = item;
    }


    /**
     * Runs when the dialog is first shown, after create() has already set the content view. The
     * window is stretched to match the parent in both directions and centred.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus.register(this);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Returns this so the calls can be chained, for example new BaseDialog_update(context,
     * item).create(8).show(). Calling it again with another type builds a new Builder and replaces
     * the content view.
     */
    public BaseDialog_update create(int type) {
        this.type = type;
        initBuilder();
        return this;
    }

    /**
     * Read by type 7 in the Builder; it starts as an empty list, so type 7 shows the blank layout
     * unless entries are added before create(7).
     */
    private List myList = new ArrayList();


    private void initBuilder() {
        mBuilder = new Builder();
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }

    /**
     * Holds the layout inflated for the current type and is what initView returns. It stays null
     * when the type is neither 7 nor 8.
     */
    private View contentView;

    private class Builder {
        private ListView lv_details;

        private Builder() {
            initView();
        }

        /**
         * Inflates the layout for the stored type and installs it with setContentView. It then
         * finds the child views and attaches adapters and listeners, so it must run after type has
         * been set.
         */
        private View initView() {
            switch
            // 7: 付款方式说明, 8:套餐商品详情
                    (type) {
                case 7:
                    contentView = LayoutInflater.from(mContext).inflate(R.layout.item_paymodel_style_guide, null);
                    mDialog.setContentView(contentView);
                    mDialog.getWindow().setGravity(Gravity.CENTER);

                    //GridView展示付款方式
                    GridView gvPay= contentView.findViewById(R.id.gv_paymodel);
                    //空白布局
                    RelativeLayout rlBlank = contentView.findViewById(R.id.rl_empty);
                    //去设置按钮
                    Button btGoToSetting = contentView.findViewById(R.id.goto_setting);
                    //外部背景
                    RelativeLayout rlbg = contentView.findViewById(R.id.rl_bg_guide);
                    //我知道了 按钮
                    ImageView ivKnow = contentView.findViewById(R.id.i_know);

                    // The flag starts false, so the default path clears the outer background and
                    // hides the confirm image. When the flag is true, the background image and
                    // confirm image are shown and the go-to-settings button is hidden.
                    if (mPreViewFlag){
                        rlbg.setBackgroundResource(R.mipmap.pay_model_bg);
                        ivKnow.setVisibility(View.VISIBLE);
                        btGoToSetting.setVisibility(View.GONE);
                    }else {
                        rlbg.setBackground(null);
                        ivKnow.setVisibility(View.GONE);
                    }
                    ivKnow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });

                    //判断付款方式是否非空
                    if (!myList.isEmpty()){
                        // Only one of the two views is visible at a time: the grid when the list
                        // has entries, the blank layout when it is empty.
                        rlBlank.setVisibility(View.GONE);
                        gvPay.setVisibility(View.VISIBLE);
                    }else {
                        rlBlank.setVisibility(View.VISIBLE);
                        gvPay.setVisibility(View.GONE);
                    }
                    //去设置按钮的操作
                    btGoToSetting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the settings screen with the extra "tag" set to "otherPay",
                            // then closes the dialog.
                            Intent intent = new Intent(mContext, SettingPageActivity.class);
                            intent.putExtra("tag", "otherPay");
                            mContext.startActivity(intent);
                            mDialog.dismiss();
                        }
                    });
                    // Both the adapter and the visibility check above read myList, so the grid and
                    // the blank layout stay consistent for the same list.
                    final PayModelStyleAdapter adapter = new PayModelStyleAdapter(BaseApp.context, myList);
                    TitleDialogLayout titleDialogLayout = contentView.findViewById(R.id.title);
                    titleDialogLayout.setBackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });

                    gvPay.setAdapter(adapter);
                    gvPay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Any tap on a grid cell refreshes the adapter and closes the dialog;
                            // the position of the tapped cell is not used.
                            adapter.notifyDataSetChanged();
                            mDialog.dismiss();
                        }
                    });


                    break;
                //套餐商品详情
                case 8:
                    // Fills the header from mItem: the name, the buy price, the total quantity,
                    // the property price and the single-item total. All amounts are formatted
                    // through the sum_money string.
                    contentView = LayoutInflater.from(mContext).inflate(R.layout.item_packgood, null);
                    mDialog.setContentView(contentView);
                    mDialog.getWindow().setGravity(Gravity.CENTER);

                    contentView.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });

                    lv_details = contentView.findViewById(R.id.lv_details);
                    TextView tv_item_name = contentView.findViewById(R.id.tv_item_names);
                    TextView tv_item_price = contentView.findViewById(R.id.tv_item_prices);
                    TextView tv_item_counts = contentView.findViewById(R.id.tv_item_counts);
                    TextView tv_item_prop_price = contentView.findViewById(R.id.tv_item_prop_price);
                    TextView tv_item_count_prices = contentView.findViewById(R.id.tv_item_count_prices);
                    tv_item_name.setText(mItem.getGoodsName());
                    tv_item_price.setText(StringXmlUtil.getInstance().getString(R.string.sum_money, String.valueOf(ItemPriceHelper.calcItemBuyPrice(mItem))));
                    // The quantity is the sum of getBuyConut over all detail entries. For example,
                    // entries of 2 and 1.5 give 3.5. With no entries, the text view keeps its text
                    // from the layout.
                    if (mItem.getItemDetails().size() > 0) {
                        double sum = 0;
                        for (GroupPackageItem detail : mItem.getItemDetails()) {
                            sum += detail.getBuyConut();
                        }
                        tv_item_counts.setText(StringXmlUtil.getInstance().getString(R.string.sum_money, sum));
                    }
                    tv_item_prop_price.setText(StringXmlUtil.getInstance().getString(R.string.sum_money, String.valueOf(DoubleUtil.maybe(mItem.getPropPrice()))));
                    //单个商品合计价格
                    tv_item_count_prices.setText(StringXmlUtil.getInstance().getString(R.string.sum_money, String.valueOf(ItemPriceHelper.calcSingleItemPrice(mItem))));
                    // The list shows the same detail entries that were summed above.
                    PackGoodsItemsAdapter adapter2 = new PackGoodsItemsAdapter(BaseApp.context, mItem.getItemDetails());
                    lv_details.setAdapter(adapter2);
                    break;
                default:
                    break;
            }
            return contentView;
        }
    }

}
