/*
 * Drives the password-recovery screen. It validates the form, shows a loading dialog and calls
 * RetrievePwdPresenter, which answers through the IRetrievePwdView callbacks below. Each callback
 * first closes the dialog, then shows msg when data is null, or sub_msg when code is not the
 * string 10000. An image code is fetched in updateView and on every tap of the image, and its
 * request timestamp is stored and sent again with the SMS request. A successful SMS request starts
 * a countdown on the send button, and a successful reset finishes the activity.
 */
package com.ixdenex.tablet.ui.launch.retrieve

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.ScrollView
import com.google.gson.JsonObject
import com.ixdenex.base.bean.HttpResult
import com.ixdenex.base.common.utils.InputMethodUtil
import com.ixdenex.base.common.utils.LoadingDialogUtil
import com.ixdenex.base.common.utils.MatcherUtil
import com.ixdenex.base.common.utils.StringXmlUtil
import com.ixdenex.base.common.utils.TimeCount
import com.ixdenex.base.common.utils.ToastUtil
import com.ixdenex.dish.inner.utils.ImageLoader
import com.ixdenex.kotlin.framework.KtBaseActivity
import com.ixdenex.tablet.R
import com.ixdenex.tablet.ui.launch.retrieve.presenter.RetrievePwdPresenter
import com.ixdenex.tablet.ui.launch.retrieve.view.IRetrievePwdView
import kotlinx.android.synthetic.main.activity_retrieve_pwd.*

/**
 * @desc 找回密码 界面交互
 */
class RetrievePwdActivity : KtBaseActivity(), IRetrievePwdView {

    // Lazy, so the presenter is built on first use with this activity as its view.
    private val retrievePwdPresenter: RetrievePwdPresenter by lazy { RetrievePwdPresenter(this) }
    // Created on the first successful SMS request and reused after that.
    private var timeCount: TimeCount? = null
    private var loadingDialog: Dialog? = null
    // Timestamp of the latest image-code request. It stays zero until queryImageCode runs.
    private var time: Long = 0  // 当前时间

    override fun setLayoutId(): Int {
        return R.layout.activity_retrieve_pwd
    }

    override fun initEvent() {
        ll_activity_back.setOnClickListener {
            finish()
        }
        btn_send_message.setOnClickListener {
            getSmsCode()
        }
        btn_affirm.setOnClickListener {
            retrievePwd()
        }
        iv_verify_code.setOnClickListener {
            queryImageCode()
        }
        // Scrolls sv_register to its bottom 200 ms after the listeners are set.
        Handler().postDelayed({
            sv_register.fullScroll(ScrollView.FOCUS_DOWN)
        }, 200)
    }

    override fun updateView() {
        tv_title.text = StringXmlUtil.getInstance().getString(R.string.text_retrieve_password)
        tv_reset_desc.text = StringXmlUtil.getInstance().getString(R.string.text_account_bind_phone_reset_desc, getString(R.string.string_auto_create_fwsj_phone))
        queryImageCode()
    }


    /**
     * 查询图形验证码
     */
    private fun queryImageCode() {
        showLoadingDialog(getString(R.string.text_loading))
        // Each refresh takes a new timestamp, so a later SMS request carries the timestamp of the
        // most recently requested image.
        time = System.currentTimeMillis()
        retrievePwdPresenter.queryImageCode(time)
    }

    /**
     * 获取短信验证码
     */
    private fun getSmsCode() {
        var phone = et_phone.text.toString().trim()
        var imageCode = et_verify_code.text.toString().trim()
        // Checks run in order and stop at the first failure: empty phone, then empty image code,
        // then phone format via MatcherUtil.isMobile.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity as Context, getString(R.string.hint_userphone))
            return
        }
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtil.show(mActivity as Context, getString(R.string.member_input_code))
            return
        }
        if (!MatcherUtil.isMobile(phone)) {
            ToastUtil.show(mActivity as Context, getString(R.string.text_phone_format_incorrect))
            return
        }
        showLoadingDialog(getString(R.string.text_loading))
        retrievePwdPresenter.sendMsgCode(phone, imageCode, time)
    }

    /**
     * 找回密码
     */
    private fun retrievePwd() {
        var account = et_account.text.toString().trim()
        var phone = et_phone.text.toString().trim()
        var smsCode = et_sms_code.text.toString().trim()
        var newPwd = et_new_password.text.toString().trim()
        var affirmPwd = et_affirm_password.text.toString().trim()
        // Every field must be non-empty before the passwords are compared. The first empty field
        // shows its hint and stops.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(mActivity as Context, getString(R.string.text_employee_account_input_hint))
            return
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(mActivity as Context, getString(R.string.hint_userphone))
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show(mActivity as Context, getString(R.string.member_input_code))
            return
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(mActivity as Context, getString(R.string.main_input_pwd))
            return
        }
        if (TextUtils.isEmpty(affirmPwd)) {
            ToastUtil.show(mActivity as Context, getString(R.string.main_input_pwd))
            return
        }
        // 若两次用户密码输入不一致 则提示一致
        if (!TextUtils.equals(newPwd, affirmPwd)) {
            ToastUtil.show(mActivity as Context, getString(R.string.text_new_affirm_pwd_atypism))
            // Only the confirmation field is cleared on a mismatch. The new password is kept, so
            // the user retypes only the confirmation.
            et_affirm_password.setText("")
            return
        }
        showLoadingDialog(getString(R.string.text_loading))
        retrievePwdPresenter.retrievePwd(account, phone, smsCode, newPwd)
    }

    /**
     * 加载图形验证码 回调
     */
    override fun onLoadImageCode(msg: String, data: HttpResult<JsonObject>?) {
        hideLoadingDialog()
        if (data == null) {
            ToastUtil.showShort(msg)
            return
        }
        // Any code other than 10000 is shown through sub_msg, and the current image is left in
        // place.
        if (!TextUtils.equals(data.code, "10000")) {
            ToastUtil.showShort(data.sub_msg)
            return
        }

        // img_str from the data object is passed as a string to ImageLoader.loadBase64Url. It
        // draws into the same view that refreshes the code when tapped.
        val imageStr = data.data.get("img_str")
        ImageLoader.loadBase64Url(iv_verify_code, imageStr.asString)
    }

    /**
     * 加载短信验证码 回调
     */
    override fun onLoadSmsCode(msg: String, data: HttpResult<String>?) {
        hideLoadingDialog()
        if (data == null) {
            ToastUtil.showShort(msg)
            return
        }
        if (!TextUtils.equals(data.code, "10000")) {
            ToastUtil.showShort(data.sub_msg)
            return
        }
        ToastUtil.showShort(getString(R.string.member_get_code_success))
        // The countdown starts only after the response passes both checks, not when the button is
        // tapped.
        startTimer()
    }

    /**
     * 找回密码 回调
     */
    override fun onLoadRetrievePwdResult(msg: String, data: HttpResult<String>?) {
        hideLoadingDialog()
        if (data == null) {
            ToastUtil.showShort(msg)
            return
        }
        // Uses ==, which compares Kotlin strings by content, just as TextUtils.equals does in the
        // other callbacks.
        if (data.code != "10000") {
            ToastUtil.showShort(data.sub_msg)
            return
        }
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_sth_success))
        finish()
    }

    /**
     *  开启倒计时 60秒
     */
    private fun startTimer() {
        if (timeCount == null) {
            // Total is 1000 * 60 = 60000 ms with a 1000 ms tick, bound to btn_send_message. Later
            // calls invoke start() on this same instance.
            timeCount = TimeCount(((1000 * 60).toLong()), 1000, btn_send_message)
        }
        timeCount?.start()

    }

    /**
     * 显示加载框
     */
    private fun showLoadingDialog(tips: String) {
        // The dialog is kept so that hideLoadingDialog can pass it to
        // LoadingDialogUtil.closeDialog from any callback.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, tips)
    }

    /**
     * 关闭加载框
     */
    private fun hideLoadingDialog() {
        LoadingDialogUtil.closeDialog(loadingDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        InputMethodUtil.hideSoftInput(mActivity)
    }

}
