/*
 * Shows toasts with a custom layout (plain, success, error or icon-typed) stretched across the
 * screen width, and a plain centered toast. Before each show(), it swaps the toast's internal
 * handler for a wrapper that drops exceptions thrown while its messages are dispatched. The static
 * block looks up the hidden fields once. hook() then reads each toast's inner object and handler
 * through them and installs SafelyHandlerWarpper around the old handler. Each show method stores
 * its toast in mToast, and showCenterToast later reuses it.
 */
package com.ixdenex.base.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdenex.base.R;

import java.lang.reflect.Field;

/**
 * @Description: Toast工具类，通过反射替换Toast内部的Handler
 */
public class ToastCompat{  
    /**
     * Handle on Toast's private inner-object field. It stays null if the lookup fails, and hook()
     * then leaves the toast unwrapped because its catch absorbs the error.
     */
    private static Field tnField;  
    /**
     * Resolved from tnField's declared type, so it names the handler field on whatever class that
     * inner object has.
     */
    private static Field tnHandlerField;  
    /**
     * The last toast built by any show method. Only showCenterToast reads it back, so what it
     * reuses depends on which method ran before.
     */
    private Toast mToast;  
  
    static {  
        // Any failure, such as a field not existing on the running platform, is ignored and leaves
        // both handles null.
        try {
            tnField = Toast.class.getDeclaredField("mTN");  
            tnField.setAccessible(true);  
            tnHandlerField = tnField.getType().getDeclaredField("mHandler");  
            tnHandlerField.setAccessible(true);  
        } catch (Exception e) { 
        }  
    }  
  
    /** 
     * 包装原Handler，吞掉消息分发时抛出的异常
     */  
    public static class SafelyHandlerWarpper extends Handler {  
        private Handler impl;  
  
        /**
         * Built with Handler's no-argument constructor, so the wrapper binds to the calling
         * thread's Looper and must be created on a thread that has one, as Toast.makeText also
         * requires.
         */
        public SafelyHandlerWarpper(Handler impl) {  
            this.impl = impl;  
        }  
  
        @Override  
        public void dispatchMessage(Message msg) {  
            try {  
                super.dispatchMessage(msg);  
            } catch (Exception e) {  
            }  
        }  
  
        @Override  
        public void handleMessage(Message msg) {  
            // Keeps the wrapper from delegating to itself, which would recurse without end.
            if (impl != this) {  
                impl.handleMessage(msg);  
            }  
        }  
    }  
  
    /**
     * Must run before show() so the messages show() posts reach the wrapper.
     */
    protected static void hook(Toast toast) {  
        try {  
            Object tn = tnField.get(toast);  
            Handler preHandler = (Handler) tnHandlerField.get(tn);  
            tnHandlerField.set(tn, new SafelyHandlerWarpper(preHandler));  
        } catch (Exception e) {  
        }  
    }

    /**
     * 普通Toast
     *
     * @param context Context
     * @param text    文字内容
     */
    protected void showToast(final Context context, final CharSequence text, final int duration) {
        mToast = Toast.makeText(context, text, duration);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_toast_msg, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_msg);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_msg_icon);
        // The trimmed text goes into the custom TextView. The text given to makeText is not
        // displayed, because setView replaces the default view.
        String temp = text.toString().trim();
        tv.setText(temp);
        imageView.setVisibility(View.GONE);

        mToast.setView(v);

        hook(mToast);  
        mToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        mToast.show();
    }

    /**
     * 给Toast包含的文字内容前，加入正确的样式，暂定错误提示和成功提示
     *
     * @param context Context
     * @param text    文字内容
     */
    protected void showToastSuccess(final Context context, final CharSequence text, final int duration) {
        mToast = Toast.makeText(context, text, duration);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_toast_msg, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_msg);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_msg_icon);
        String temp =  text.toString().trim();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.pay_success);
        tv.setText(temp);

        mToast.setView(v);

        hook(mToast);  
        mToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        mToast.show();
    }

    /**
     * 给Toast包含的文字内容前，加入正确的样式，暂定错误提示和成功提示
     *
     * @param context Context
     * @param text    文字内容
     */
    protected void showToastError(final Context context, final CharSequence text, final int duration) {
        mToast = Toast.makeText(context, text, duration);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_toast_msg, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_msg);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_msg_icon);
        String temp =text.toString().trim();
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.ic_error);
        tv.setText(temp);

        mToast.setView(v);

        hook(mToast);  
        mToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        mToast.show();
    }

    /**
     * @param context  Context
     * @param text     文字内容
     * @param iconType 1:success 2:failure 3:tip
     */
    protected void showToastWithImg(final Context context, final CharSequence text, final int duration, final
    int iconType) {
        mToast = Toast.makeText(context, text, duration);
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.layout_toast_msg, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast_msg);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_msg_icon);
        String temp =  text.toString().trim();
        imageView.setVisibility(View.VISIBLE);

        // Example: iconType 3 shows ic_tip. Any other value than 1, 2 or 3 leaves the icon visible
        // with whatever image the layout itself sets.
        switch (iconType) {
            case 1:
                imageView.setImageResource(R.mipmap.pay_success);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.ic_error);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.ic_tip);
                break;
            default:
                break;
        }
        tv.setText(temp);

        mToast.setView(v);

        hook(mToast);  
        mToast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        mToast.show();
    }

    /**
     * 将 toast 统一设定为屏幕的正中央，并且可以接连弹出
     */
    protected void showCenterToast(final Context context, final CharSequence text, final int duration) {
        // Reuses the stored toast so repeated calls change one toast's text rather than queueing
        // new ones. If setText throws on it, a fresh toast is made instead.
        if (mToast == null) {
            mToast = Toast.makeText(context, text, duration);
        } else {
            try {
                mToast.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
                mToast = Toast.makeText(context, text, duration);
            }

        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        // Runs on every call, so a reused toast whose handler is already wrapped gets a wrapper
        // around the earlier wrapper.
        hook(mToast);  
        mToast.show();
    }
}
