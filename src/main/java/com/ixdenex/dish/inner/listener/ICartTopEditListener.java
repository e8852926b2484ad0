package com.ixdenex.dish.inner.listener;

import android.widget.EditText;

/**
 * description ： 购物车头编使能文字变化监听
 */
public interface ICartTopEditListener {

    /**
     * EditText 变化
     */
    void onTopViewEditChange(EditText paramEdit, String paramCurrentEdit);

}
