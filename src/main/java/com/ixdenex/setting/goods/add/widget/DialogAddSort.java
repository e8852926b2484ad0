/*
 * Collects a new dish category: its name, a sequence number and whether it is first-level or
 * second-level. Checking the second-level radio button reveals a parent row, and tapping that row
 * opens a PopupGoodsSort dropdown of first-level categories only. The dropdown's callback updates
 * the parent `sort` and `postion`, the same state that the radio listener and `verify` read.
 * Before the dialog is shown, the caller supplies the category list, the default parent, its
 * position and an `ISaveListener`. On confirm, `verify` checks the inputs and passes them to that
 * listener.
 */
package com.ixdenex.setting.goods.add.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 新增菜品分类弹框
 */
public class DialogAddSort extends BaseDialogFragment implements View.OnClickListener {

    private View rootView;
    private TextView tvTitle;
    private ImageView ivClose;
    private RadioButton sortType;
    private RadioButton secondSortType;
    private TextView tvParentName;
    private Button btnCancel;
    private Button btnAdmit;
    private EditText etName;
    private EditText etSeq;
    private RelativeLayout llParentName;

    /**
     * Supplied by the caller and handed unchanged to the dropdown as its first-level list.
     */
    private List<Assortment> sorts;//一级分类集合
    /**
     * Current parent: set by `setSort` and replaced whenever the dropdown reports a selection;
     * null means no parent is chosen yet.
     */
    private Assortment sort;//一级分类
    /**
     * Index of the parent in `sorts`; it seeds the dropdown highlight and is passed on to `save`.
     */
    private int postion;//一级分类的位置

    private ISaveListener saveListener;
    /**
     * Created on the first tap of the parent row and reused afterwards.
     */
    private PopupGoodsSort popupGoodsSort;
    private Long categoryId;
    private String categoryName;


    /**
     * 设置某个分类
     *
     * @param sort
     */
    public void setSort(Assortment sort) {
        this.sort = sort;
    }

    /**
     * 设置分类集合
     *
     * @param sorts
     */
    public void setSorts(List<Assortment> sorts) {
        this.sorts = sorts;
    }

    // 设置选中的一级分类位置
    public void setSelectPosition(int postion) {
        this.postion = postion;
    }

    public void setSaveListener(ISaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public static DialogAddSort newInstance() {
        return new DialogAddSort();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_goods_sort_add, container);
        initView();
        return rootView;
    }

    private void initView() {
        tvTitle = (TextView) rootView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) rootView.findViewById(com.ixdenex.base.R.id.iv_close);
        etName = (EditText) rootView.findViewById(R.id.et_name);
        etSeq = (EditText) rootView.findViewById(R.id.et_seq);
        llParentName = (RelativeLayout) rootView.findViewById(R.id.ll_parent_name);
        llParentName.setOnClickListener(this);
        sortType = (RadioButton) rootView.findViewById(R.id.rb_parent_sort_type);
        secondSortType = (RadioButton) rootView.findViewById(R.id.rb_secend_sort_type);
        tvParentName = (TextView) rootView.findViewById(R.id.tv_parent_name);
        // Only the second-level choice shows the parent row, and it is pre-filled with the current
        // parent's name if there is one.
        secondSortType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    llParentName.setVisibility(View.VISIBLE);
                    if (sort != null){
                        tvParentName.setText(sort.getName());
                    }
                }else {
                    llParentName.setVisibility(View.GONE);
                }
            }
        });
        btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        btnAdmit = (Button) rootView.findViewById(R.id.btn_admit);
        // Emoji are filtered only from the name field; the sequence field is not filtered.
        MatcherUtil.emojiVerify(etName);//过滤输入的emoji
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInput(getActivity());
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInput(getActivity());
                dismiss();
            }
        });
        btnAdmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        // The title is set in code, so the layout's own title text is always replaced.
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.add_sort));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the fixed width and height are reapplied whenever the dialog
        // comes back to the foreground.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x750);
        getDialog().getWindow().setLayout(width, height);
    }

    //菜品分类验证规则
    private void verify() {
       // Both inputs are trimmed, so text made only of spaces counts as empty.
       final String name = etName.getText().toString().trim();
       final String seq = etSeq.getText().toString().trim();

       // Checks run in order and stop at the first failure: empty name, then empty sequence, then
       // a sequence that is not positive.
       if (TextUtils.isEmpty(name)){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sort_name_cannot_empty));
            return;
        }
       if (TextUtils.isEmpty(seq)){
           ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_list_num_cannot_empty));
           return;
       }
       // A sequence such as "0" or "-3" is rejected here; only values of 1 or more pass.
       if (NumberUtil.parseInt(seq) <= 0){
           ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_list_num_cannot_less_than_zero));
           return;
       }
        // The keyboard is hidden only after the text checks pass, so a failed check leaves it open
        // for correction.
        InputMethodUtil.hideSoftInput(getActivity());
        //sortType 类型：1一级分类 2二级分类
        final int sortTypes;
        // Any state other than the first-level button being checked counts as second-level,
        // including neither button being checked.
        if (sortType.isChecked()){
            sortTypes = 1;
        }else {
            sortTypes = 2;
        }
        // 二级分类必须先选择所属的一级分类
        if (sortTypes == 2 && sort == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.choose_sub_sort));
            return;
        }
        // The Long id is narrowed to int, and 0 is sent when no parent exists; a first-level
        // category with a parent set still sends that parent's id.
        final int categoryId = sort != null ? sort.getId().intValue() : 0;
        // The dialog does not dismiss itself here; closing it is left to the listener.
        saveListener.save(name,seq,sortTypes,categoryId,postion);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_parent_name){
            showGoodsSortPopup();
        }
    }

    private void showGoodsSortPopup() {
        // The first open uses addType 0, so only first-level categories are listed. Later opens
        // only move the highlight to the stored position.
        if (popupGoodsSort == null){
            //默认一级分类，不需要二级了
            popupGoodsSort = new PopupGoodsSort(getContext(),tvParentName.getWidth(),sorts,sort, postion, 0);
        }else {
            popupGoodsSort.setInitData(postion);
        }
        popupGoodsSort.showAsDropDown(tvParentName);
        // The listener is replaced on every open so that it always writes into this dialog's
        // current state.
        popupGoodsSort.setSortListener(new PopupGoodsSort.IParentSortListener() {
            @Override
            public void selectSort(Assortment sort,int selectedPosition) {
                // A position of -1 leaves the current parent and label unchanged; any other
                // position updates the label, the id, the name, `postion` and `sort` together.
                if (selectedPosition != -1){
                    categoryId = sort.getId();
                    categoryName = sort.getName();
                    tvParentName.setText(categoryName);
                    postion = selectedPosition;
                    DialogAddSort.this.sort = sort;//选择的父分类
                }
                popupGoodsSort.dismiss();
            }
        });
    }


    /**
     * `sort` carries 1 for first-level or 2 for second-level, and `categoryId` is the parent id or
     * 0.
     */
    public interface ISaveListener {
        void save(String name, String seq, int sort, int categoryId, int postion);
    }

}
