/*
 * Shows a shop's dish property categories in a list and lets the user add a new category or a
 * property inside one. initView registers with the default EventBus and binds the adapter to
 * propertyList. It shows the add-category button only when the shopper permission flag equals 1.
 * The add-category dialog sends the name to the presenter; on success propSortAddSuccess appends
 * the result and posts "updateItemProp". A "propAdd" event opens the property dialog, which asks
 * the presenter for types, fills one shared CommonDropDown through getPropTypeSuccess or
 * getPropTypeFailue, and records the picked type in propType. onDestroy closes every dialog and
 * unregisters from the bus.
 */
package com.ixdenex.setting.goods.property;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.setting.goods.property.adapter.PropSettingAdapter;
import com.ixdenex.setting.goods.property.presenter.PropertyPresenter;
import com.ixdenex.setting.goods.property.view.PropertyContract;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.PropCategroes;
import calsavel.bean.PropType;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 菜品属性,如辣度，份量等
 */
public class PropertyActivity extends MVPActivity<PropertyContract, PropertyPresenter> implements PropertyContract {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.btn_property_sort_add)
    Button btnPropertySortAdd;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * tvTitle and llActivityBack take their IDs from the com.ixdenex.yhz.dinner R class, while the
     * other bound views use the tablet R class.
     */
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.lv_prop)
    ListView lvProp;
    @BindView(R.id.image_view)
    ImageView imageView;
    /**
     * The adapter is built over propertyList itself, so every change to that list must be followed
     * by notifyDataSetChanged.
     */
    private PropSettingAdapter adapter;
    /**
     * The dialogs are kept in fields so presenter callbacks can dismiss them and onDestroy can
     * close them. Each time a dialog opens, the field is overwritten with the new instance.
     */
    private Dialog loadingDialog, propAddDialog, propSortAddDialog;
    /**
     * Registration in initView lets the private propAdd method receive "propAdd" events.
     */
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Each property dialog reassigns this field. The dropdown callback, created only once, reads
     * the field when it fires, so it writes into the dialog opened last.
     */
    private TextView etPropType;
    private CommonDropDown dropDown;

    private RelativeLayout rlPropType;
    /**
     * This is the same list instance the adapter holds; it is cleared and refilled but never
     * replaced.
     */
    private List<PropCategroes> propertyList = new ArrayList<>();
    /**
     * The dropdown shows names in this list's order, so an index it reports maps straight to
     * proppypes.get(index).
     */
    private List<PropType> proppypes = new ArrayList<>();
    /**
     * Holds the type picked in the current property dialog; it stays null until the user picks
     * one.
     */
    private PropType propType;

    @Override
    protected void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.property_add));
        tvOne.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.btn_property_sort));
        tvOne.setVisibility(View.VISIBLE);
        // Paired with eventBus.unregister in onDestroy.
        eventBus.register(this);
        //初始化属性列表数据
        propertyList.clear();
        adapter = new PropSettingAdapter(this, propertyList);
        lvProp.setAdapter(adapter);

        // A null shopper detail and any flag value other than 1 both hide the button.
        if (BaseApp.getInstance().getShopperDetail() != null) {
            if (BaseApp.getInstance().getShopperDetail().getUI_ADD_GOODS_PERMISSION() == 1) {
                btnPropertySortAdd.setVisibility(View.VISIBLE);
            } else {
                btnPropertySortAdd.setVisibility(View.GONE);
            }
        } else {
            btnPropertySortAdd.setVisibility(View.GONE);
        }

    }

    @Override
    protected PropertyPresenter createPresenter() {
        return new PropertyPresenter();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_proerty;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing runs even for dialogs that were never opened, so the field may still be null
        // here.
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        LoadingDialogUtil.closeDialog(propAddDialog);
        LoadingDialogUtil.closeDialog(propSortAddDialog);
        // dropDown is created lazily on the first "propAdd" event, so it can still be null.
        if (dropDown != null) {
            dropDown.destroy();
        }
        eventBus.unregister(this);
    }

    @Override
    public void showLoadingDialog(String s) {
        // Replaces the stored reference; closeLoadingDialog only closes the dialog created most
        // recently.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(PropertyActivity.this, s);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    @Override
    public void tips(String s) {
        ToastUtil.showShort(s);
    }

    @OnClick({R.id.back, R.id.btn_property_sort_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_property_sort_add:
                showPropSortAddDialog();
                break;
        }

    }

    /**
     * 菜品添加新属性类型 如 甜度，最终数据：甜度类型，选项：[勿糖，少糖，无糖]
     */
    private void showPropSortAddDialog() {
        // Inflated with a null parent because the view becomes the dialog's root content.
        @SuppressLint("InflateParams")
        View viewTasteAdd = LayoutInflater.from(this).inflate(R.layout.activity_property_sort_add, null);
        propSortAddDialog = new Dialog(this, R.style.dialog_payback);
        propSortAddDialog.setContentView(viewTasteAdd);
        propSortAddDialog.setCanceledOnTouchOutside(false);
        propSortAddDialog.getWindow().setGravity(Gravity.CENTER);


        RelativeLayout rlBack = viewTasteAdd.findViewById(R.id.rl_back);
        EditText etAddtaste = viewTasteAdd.findViewById(R.id.et_addtaste);
        Button btnCancel = viewTasteAdd.findViewById(R.id.btn_cancel);
        Button btnAdmit = viewTasteAdd.findViewById(R.id.btn_admit);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propSortAddDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propSortAddDialog.dismiss();
            }
        });


        MatcherUtil.emojiVerify(etAddtaste);

        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is sent as typed, without the trim the property dialog applies.
                String sortName = etAddtaste.getText().toString();
                if (!StringUtils.isBlank(sortName)) {
                    //添加属性类型
                    presenter.propSortAddDialog(sortName);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.choose_sort));
                }
            }
        });

        // Uses the activity's decor view token to hide any keyboard left open by the dialog's
        // input field.
        propSortAddDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) PropertyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(PropertyActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        propSortAddDialog.show();
    }

    @Override
    public void propSortAddSuccess(PropCategroes propCategroes) {
        // Appends the new category at the end and scrolls to the last row; with 5 rows,
        // setSelection gets position 4. The empty-payload post tagged "updateItemProp" notifies
        // other subscribers.
        propSortAddDialog.dismiss();
        propertyList.add(propCategroes);
        adapter.notifyDataSetChanged();
        lvProp.setSelection(adapter.getCount() - 1);
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_add_success_single_text));
        EventBus.getDefault().post("", "updateItemProp");
    }

    @Subscriber(tag = "propAdd")
    private void propAdd(PropCategroes propCategroes) {
        @SuppressLint("InflateParams")
        View viewTasteAdd = LayoutInflater.from(this).inflate(R.layout.dialog_add_property, null);
        propAddDialog = new Dialog(this, R.style.dialog_payback);
        propAddDialog.setContentView(viewTasteAdd);
        propAddDialog.setCanceledOnTouchOutside(false);
        propAddDialog.getWindow().setGravity(Gravity.CENTER);


        TextView tvDialogTitle = (TextView) viewTasteAdd.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        View rlBack = viewTasteAdd.findViewById(R.id.rl_back);
        final EditText etAddpropName = viewTasteAdd.findViewById(R.id.et_addprop_name);
        etPropType = viewTasteAdd.findViewById(R.id.et_prop_type);
        final EditText etValue = viewTasteAdd.findViewById(R.id.et_value);
        Button btnCancel = viewTasteAdd.findViewById(R.id.btn_cancel);
        Button btnAdmit = viewTasteAdd.findViewById(R.id.btn_admit);
        rlPropType = viewTasteAdd.findViewById(R.id.rl_prop_type);

        MatcherUtil.emojiVerify(etAddpropName);
        propType = null;

        // The dropdown and its callback are built once and reused across dialogs. The callback
        // reads proppypes and etPropType when it fires, so it always sees the latest list and
        // dialog.
        if (dropDown == null) {
            dropDown = new CommonDropDown(this, new NotifyT<Integer>() {
                @Override
                public void notify(Integer index) {
                    // For example, index 2 selects the third loaded type and shows its name in the
                    // type field.
                    propType = proppypes.get(index);
                    etPropType.setText(propType.getName());
                }
            });
        }
        // Types are requested on every open; the answer arrives in getPropTypeSuccess or
        // getPropTypeFailue, which refresh the dropdown created just above.
        presenter.initPropType();

        // When the category or its name is null, the title keeps its layout default.
        if (propCategroes != null && propCategroes.getName() != null) {
            tvDialogTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_add_attribute_success, propCategroes.getName()));
        }


        propAddDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) PropertyActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(PropertyActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propAddDialog.dismiss();
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propAddDialog.dismiss();
            }
        });

        rlPropType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown gets a fresh name list built from the current proppypes.
                dropDown.showBelow(rlPropType, changeData());
            }
        });

        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard is keyed by the button ID, so it is shared by every
                // dialog's confirm button with that ID.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_admit)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_dont_click_series));
                    return;
                }
                String propName = etAddpropName.getText().toString().trim();//属性名称
                String propValue = etValue.getText().toString().trim();//属性详情
                if (StringUtils.isBlank(propName)) {
                    ToastUtil.show(getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_attribute_name_cannot_empty));
                    return;
                }

                // propType is a field and is reset when each dialog opens, so only a type picked
                // in this dialog counts here.
                if (propType == null) {
                    ToastUtil.show(getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_attribute_type_cannot_empty));
                    return;
                }
                long propTypeId = propType.getId();
                String propTypeName = propType.getName();

                // 类型 4 的值须在 0 到 10 之间
                if (propType.getId() == 4) {
                    double dis = NumberUtil.parseDouble(propValue);
                    // Both bounds are excluded: 8.5 passes, while 0 and 10 are rejected.
                    if (dis >= 10 || dis <= 0) {
                        ToastUtil.show(getApplicationContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_discount_between_0_to_10));
                        return;
                    }
                }
                // The dialog is not dismissed here; propAddSuccess does that.
                presenter.propAdd(propName, propValue, propTypeId, propTypeName, propCategroes);
            }
        });

        propAddDialog.show();
    }

    @Override
    public void getPropTypeSuccess(List<PropType> proppypes) {
        // Copies into the existing list so the dropdown callback, which reads this field, sees the
        // new types.
        this.proppypes.clear();
        this.proppypes.addAll(proppypes);
        dropDown.notifyDataChanged(changeData());
    }

    /**
     * Builds the names in proppypes order so dropdown positions line up with list indices. It
     * returns an empty list when no types are loaded.
     */
    public List<String> changeData() {
        List<String> datas = new ArrayList<>();
        for (PropType propType : proppypes) {
            datas.add(propType.getName());
        }
        return datas;
    }

    @Override
    public void getPropTypeFailue(String msg) {
        // Clearing on failure stops types from an earlier load from being picked.
        this.proppypes.clear();
        dropDown.notifyDataChanged(changeData());
        ToastUtil.showShort(msg);
    }

    @Override
    public void propAddSuccess() {
        // Refreshes the adapter without changing propertyList here, and posts "updateItemProp"
        // like propSortAddSuccess.
        propAddDialog.dismiss();
        adapter.notifyDataSetChanged();
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_add_success_single_text));
        EventBus.getDefault().post("", "updateItemProp");
    }

    @Override
    public void getPropertySuccess(List<PropCategroes> propCategroes) {
        // Replaces the contents of the shared list instead of assigning a new one, which keeps the
        // adapter pointed at the data.
        propertyList.clear();
        propertyList.addAll(propCategroes);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getPropertyFailue() {
        // Only shows a message; the list keeps whatever it held before.
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_temporary_no_attribute));
    }

}
