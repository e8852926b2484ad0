/*
 * Shows toasts through one shared Toast built lazily from the application context, so a new
 * message replaces the current text instead of queuing another toast. Every overload ends in
 * showToast(text, duration), which applies the update on the main thread.
 */
package com.ixdenex.kotlin.utils

import android.view.Gravity
import android.widget.Toast
import com.ixdenex.base.BaseAppication
import io.reactivex.functions.Action

/**
 * Toast 工具类
 */
class ToastUtil private constructor() {

    companion object {

        /**
         * The SYNCHRONIZED lazy builds a single Toast even if the first calls come from several
         * threads at once.
         */
        private val mToast: Toast by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Toast.makeText(BaseAppication.baseApp, "", Toast.LENGTH_SHORT)
        }

        @JvmStatic
        fun showToast(resourceInt: Int) {
            val string = BaseAppication.baseApp.resources.getString(resourceInt)
            showToast(string)
        }

        @JvmStatic
        fun showToast(text: String) {
            showToast(text, Toast.LENGTH_SHORT)
        }

        @JvmStatic
        fun showToast(text: String, duration: Int) {
            RxJavaUtil.switchThreadToMain(Action {
                mToast.run {
                    setGravity(Gravity.CENTER, 0, 0)
                    setDuration(duration)
                    setText(text)
                    show()
                }
            })
        }
    }

}
