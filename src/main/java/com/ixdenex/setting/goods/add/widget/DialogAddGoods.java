/*
 * Dialog for entering a new goods item: it shows the preselected category, lets the user pick
 * another category from a popup, choose piece or weight goods and a name type with its
 * specification, and on confirm validates the inputs and hands a filled GoodInfo.GoodBean to the
 * IGoodsListener. The caller builds it with getInstance and supplies the name-type list,
 * specification list, sort list and listener through setters before the view is created, because
 * onCreateView reads the name-type list at once. Category id and name, name type and size code are
 * fields shared by the popups, radio buttons and confirm handler.
 */
package com.ixdenex.setting.goods.add.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PinyinUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class DialogAddGoods extends BaseDialogFragment implements View.OnClickListener {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rb_piece)
    RadioButton rbPiece;
    @BindView(R.id.rb_weight)
    RadioButton rbWeight;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout layoutSort;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_spell)
    EditText etSpell;
    /**
     * Despite its name this is a LinearLayout whose first child is a TextView showing the chosen
     * name type; it is hidden when weight is checked and shown again for piece goods.
     */
    @BindView(R.id.tv_name)
    LinearLayout tvName;
    @BindView(R.id.et_price)
    MoneyEditText etPrice;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_sort)
    EditText etSort;
    @BindView(R.id.et_barCode)
    EditText etBarCode;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_admit)
    Button btnAdmit;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    Unbinder unbinder;
    private View view;
    private IGoodsListener goodsListener;
    private List<Assortment> sortList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private CommonDropDown dropDown;
    private PopupGoodsSort popupGoodsSort;

    /**
     * Index of the chosen second-level category in sort's sub list, or -1 when none was given;
     * passed to the sort popup and updated from its selection.
     */
    private int selectSecondPosition;

    /**
     * Category id and display name sent with the goods; verify rejects an id of 0 or less, which
     * covers the case where no category was resolved.
     */
    private long categoryId;
    private String categoryName;
    private String goodsName;
    private String goodsSpell;
    private String goodsCode;
    private String goodsPrice;
    private String goodSort;
    private String goodsBarcode;

    private Assortment sort;
    /**
     * Goods type sent through setType: starts as this literal, becomes "kg" when weight is
     * checked, and takes an entry of nameList for piece goods.
     */
    private String nameType = "大";
    /**
     * Specification code taken from the entry at the same index as the chosen name; stays null
     * until the name drop-down is used.
     */
    private String sizeCode;

    /**
     * Read at the same index as nameList in the name drop-down, so its entries must line up with
     * nameList.
     */
    private List<GoodsSpecificationEty> mGoodsSpecificationEtyList = new ArrayList<>();

    /**
     * Packs the category and second-level position into the fragment arguments so onCreateView can
     * read them back; a position of -1 makes updateView fall back to the first sub category.
     */
    public static DialogAddGoods getInstance(Assortment sort, int position) {
        DialogAddGoods dialog = new DialogAddGoods();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sort", sort);
        bundle.putInt("position", position);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the arguments are read and the init steps run, since each step
        // touches bound fields; updateView runs last so tvSort shows the resolved category.
        view = inflater.inflate(R.layout.dialog_goods_add, container);
        unbinder = ButterKnife.bind(this, view);
        sort = (Assortment) getArguments().getSerializable("sort");
        selectSecondPosition = getArguments().getInt("position");
        initView();
        initEvent();
        updateView();
        return view;
    }

    public void setGoodsListener(IGoodsListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    public void setSortList(List<Assortment> sortList) {
        this.sortList = sortList;
    }

    public void setNameTypeList(List<String> nameList) {
        this.nameList = nameList;
    }

    public void setGoodSpecificationList(List<GoodsSpecificationEty> goodsSpecificationEtyList) {
        this.mGoodsSpecificationEtyList = goodsSpecificationEtyList;
    }

    /**
     * Shows the first name type, provided the list was set before the view was created.
     */
    private void initView() {
        if (!NullUtil.isEmpty(nameList)) {
            ((TextView) tvName.getChildAt(0)).setText(nameList.get(0));
        }
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        tvName.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAdmit.setOnClickListener(this);
        rbPiece.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvName.setVisibility(View.VISIBLE);
                    // Before any drop-down choice sizeCode is null, so the first name type is
                    // used; once a choice was made, the text already shown in tvName is kept.
                    nameType = sizeCode == null ? nameList.get(0) : ((TextView) tvName.getChildAt(0)).getText().toString();
                }
            }
        });
        rbWeight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvName.setVisibility(View.GONE);
                    nameType = "kg";
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the spell field before each name edit and refilling it afterwards keeps
                // the spell following the name; a hand-typed spell is replaced whenever the name
                // changes.
                etSpell.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole trimmed name, not only the changed span.
                String firstSpell = PinyinUtil.getFirstSpell(etName.getText().toString().trim());
                etSpell.setText(firstSpell);
            }
        });

        MatcherUtil.emojiVerify(etName);
    }

    /**
     * Resolves the category shown and saved. Example: sort "Drinks" id 3 with subs Tea id 7 and
     * Juice id 8; position 1 gives id 8 and "Drinks/Juice", position -1 gives id 7 and
     * "Drinks/Tea", and position 5 is out of range so id 3 and "Drinks" stay. A null sort leaves
     * id 0, which verify rejects.
     */
    private void updateView() {
        if (sort != null) {
            categoryId = sort.getId();
            categoryName = sort.getName();
        }
        if (selectSecondPosition != -1) {
            if (sort != null && sort.getSubList() != null && sort.getSubList().size() > selectSecondPosition) {
                categoryId = sort.getSubList().get(selectSecondPosition).getId();
                categoryName += "/" + sort.getSubList().get(selectSecondPosition).getName();
            }
        } else {
            if (sort != null && sort.getSubList() != null && sort.getSubList().size() > 0) {
                categoryId = sort.getSubList().get(0).getId();
                categoryName += "/" + sort.getSubList().get(0).getName();
            }
        }
        tvSort.setText(null == categoryName ? "" : categoryName);
    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            dismiss();
        } else if (v == layoutSort) {
            showGoodsSortPopup();
        } else if (v == tvName) {
            showGoodsNamePopup();
        } else if (v == btnCancel) {
            dismiss();
        } else if (v == btnAdmit) {
            verify();
        }
    }

    /**
     * 校验
     */
    private void verify() {
        // Inputs are read fresh on each confirm; the checks then run in order, and the first
        // failure shows its toast and returns without calling the listener.
        goodsName = etName.getText().toString().trim();
        goodsSpell = etSpell.getText().toString().trim();
        goodsCode = etCode.getText().toString().trim();
        goodsPrice = etPrice.getText().toString().trim();
        goodSort = etSort.getText().toString().trim();
        goodsBarcode = etBarCode.getText().toString().trim();

        if (categoryId <= 0) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_select_product_sort));
            return;
        }
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_product_name));
            return;
        }
        if (TextUtils.isEmpty(goodsSpell)) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_product_sample_bing));
            return;
        }
        if (TextUtils.isEmpty(goodsPrice)) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_input_goods_price));
            return;
        }
        // A NumberFormatException from parsing becomes the wrong-price toast instead of escaping;
        // for example "12.5" yields 12.5.
        double price = 0;
        try {
            price = NumberUtil.parseDouble(goodsPrice);
        } catch (NumberFormatException e) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_product_price_wrong));
            return;
        }

        if (TextUtils.isEmpty(goodSort)) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_product_list_num));
            return;
        }
        // The list order number is parsed as an int and widened to long for setSortCode;
        // unparsable text shows the wrong-order toast.
        long sortCode = 0;
        try {
            sortCode = NumberUtil.parseInt(goodSort);
        } catch (NumberFormatException e) {
            ToastUtil.showToast(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_product_list_num_wrong));
            return;
        }
        // The barcode is optional, so an empty one is sent as an empty string; the code field is
        // not checked at all.
        if (TextUtils.isEmpty(goodsBarcode)) {
            goodsBarcode = "";
        }

        GoodInfo.GoodBean goodsBean = new GoodInfo.GoodBean();
        goodsBean.setCategoryId(categoryId);
        goodsBean.setCategoryName(categoryName);
        goodsBean.setType(nameType);
        goodsBean.setName(goodsName);
        goodsBean.setJaneSearch(goodsSpell);
        goodsBean.setInCode(goodsCode);
        goodsBean.setPrice(price);
        goodsBean.setSortCode(sortCode);
        goodsBean.setBarCode(goodsBarcode);
        // New goods from this dialog are created with shelf flag 1.
        goodsBean.setIsShelf(1);
        goodsBean.setSizeCode(sizeCode);

        // The dialog stays open after the callback, leaving dismissal to the listener; a listener
        // must have been set before confirm is pressed.
        goodsListener.callbackGoods(goodsBean);
    }

    /**
     * The popup is built once with the sort list and category held at that moment; later opens
     * only pass the current second-level position.
     */
    private void showGoodsSortPopup() {
        if (popupGoodsSort == null) {
            popupGoodsSort = new PopupGoodsSort(getContext(), layoutSort.getWidth() * 2, sortList, sort, selectSecondPosition, 1);
        } else {
            popupGoodsSort.setInitData(selectSecondPosition);
        }
        popupGoodsSort.showAsDropDown(layoutSort);
        // The listener is registered again on every open; a selection whose second position is -1
        // is ignored, so only a second-level choice updates id, name and label.
        popupGoodsSort.setSortListener(new PopupGoodsSort.ISortListener() {
            @Override
            public void selectSort(Long id, String name, String sortText, int secondPosition) {
                if (secondPosition != -1) {
                    categoryId = id;
                    categoryName = name;
                    tvSort.setText(sortText);
                    if (secondPosition != -1) {
                        selectSecondPosition = secondPosition;
                    }
                }
            }
        });
    }

    /**
     * The drop-down is created once and reused; each open shows the current nameList.
     */
    private void showGoodsNamePopup() {
        if (dropDown == null) {
            dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
                @Override
                public void notify(Integer integer) {
                    // The chosen index picks both the name type and the specification code, which
                    // is why both lists need the same order.
                    nameType = nameList.get(integer);
                    sizeCode = mGoodsSpecificationEtyList.get(integer).getSpecification_code();
                    ((TextView) tvName.getChildAt(0)).setText(nameType);
                }
            });
        }

        dropDown.showBelow(tvName, nameList);
    }

    /**
     * Closing goes through the base class's dismissDialog for both the close icon and the cancel
     * button.
     */
    @Override
    public void dismiss() {
        super.dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown clears the bound view fields; it may run only once per
        // bind.
        unbinder.unbind();
    }

    public interface IGoodsListener {
        /**
         * 回调
         *
         * @param goodsBean 商品信息
         */
        void callbackGoods(GoodInfo.GoodBean goodsBean);
    }
}
