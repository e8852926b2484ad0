/*
 * Collects an employee account, phone number, SMS code and password, checks them locally, and
 * passes valid requests to RegisterPresenter, which replies through onLoadSmsCode and
 * onLoadRegisterResult. Each request shows a loading dialog first, and each callback hides it
 * before reading the result, so the two must stay paired. A response counts as successful only
 * when its code equals "10000"; a null response shows the presenter's msg instead. A successful
 * SMS request starts a countdown on the send button, and a successful registration stores its data
 * on BaseApp and closes the screen.
 */
package com.ixdenex.tablet.ui.launch.register

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v4.widget.NestedScrollView

import com.alibaba.fastjson.JSONObject
import com.ixdenex.base.bean.HttpResult
import com.ixdenex.base.common.utils.InputMethodUtil
import com.ixdenex.base.common.utils.LoadingDialogUtil
import com.ixdenex.base.common.utils.MatcherUtil
import com.ixdenex.base.common.utils.StringXmlUtil
import com.ixdenex.base.common.utils.TimeCount
import com.ixdenex.base.common.utils.ToastUtil
import com.ixdenex.base.common.view.ClearEditText
import com.ixdenex.kotlin.framework.KtBaseActivity
import com.ixdenex.tablet.BaseApp
import com.ixdenex.tablet.R
import com.ixdenex.tablet.ui.launch.register.presenter.RegisterPresenter
import com.ixdenex.tablet.ui.launch.register.view.IRegisterView
import com.ixdenex.tablet.ui.launch.register.widget.UserAgreementDialog

class RegisterActivity : KtBaseActivity(), IRegisterView {

    /**
     * Holds the last dialog returned by showLoadingDialog; a second show before a hide replaces
     * this reference.
     */
    private var loadingDialog: Dialog? = null
    private var timeCount: TimeCount? = null

    /**
     * Mirrors the agreement checkbox and starts false, so registration is refused until the box is
     * ticked.
     */
    private var isCheck: Boolean = false

    /**
     * The presenter is created on first access, which is the first request sent from this screen.
     */
    private val registerPresenter: RegisterPresenter by lazy {
        RegisterPresenter(this)
    }

    override fun initEvent() {
        // 点击返回按钮
        findViewById<LinearLayout>(R.id.ll_activity_back).setOnClickListener { finish() }

        // 点击获取短信验证按钮
        findViewById<Button>(R.id.btn_send_message).setOnClickListener { getSmsCode() }

        // 点击服务协议按钮
        findViewById<TextView>(R.id.tv_agreement).setOnClickListener { showAgreementDialog() }

        // 点击注册按钮
        findViewById<Button>(R.id.btn_register).setOnClickListener { register() }

        // 点击服务协议操作
        findViewById<CheckBox>(R.id.cb_agreement).setOnCheckedChangeListener { _, isChecked -> isCheck = isChecked }

        // 修改服务协议位置
        Handler().postDelayed({
            // Runs 200 ms after initEvent rather than inline, and scrolls the form to its bottom
            // edge.
            findViewById<NestedScrollView>(R.id.sv_register).fullScroll(NestedScrollView.FOCUS_DOWN)
        }, 200)
    }

    override fun updateView() {
        // 修改标题
        findViewById<TextView>(R.id.tv_title).text = StringXmlUtil.getInstance().getString(R.string.text_register_title)
    }

    override fun setLayoutId(): Int = R.layout.activity_register

    // 短信验证码回调
    override fun onLoadSmsCode(msg: String, data: HttpResult<String>?) {
        hideLoadingDialog()
        data ?: run {
            ToastUtil.showShort(msg)
            return@onLoadSmsCode
        }
        // Any code other than "10000" is a failure, and sub_msg holds the text shown for it.
        if (!TextUtils.equals(data.code, "10000")) {
            ToastUtil.showShort(data.sub_msg)
            return
        }

        ToastUtil.showShort(getString(R.string.member_get_code_success))

        // 开始60秒计时
        startTimer()
    }

    // 注册结果回调
    override fun onLoadRegisterResult(msg: String, dataResult: HttpResult<String>?) {
        hideLoadingDialog()
        dataResult ?: run {
            ToastUtil.showShort(msg)
            return@onLoadRegisterResult
        }
        if ("10000" != dataResult.code) {
            ToastUtil.showShort(dataResult.sub_msg)
            return
        }
        ToastUtil.showShort(dataResult.sub_msg)
        // The flag and data are stored on BaseApp before finish, so code that reads BaseApp after
        // this screen closes sees them.
        BaseApp.isRegister = true
        JSONObject()
        JSONObject()
        BaseApp.resultRegister = dataResult.data
        finish()
    }

    /**
     * 弹出服务协议提示框
     */
    private fun showAgreementDialog() {
        val userAgreementDialog = UserAgreementDialog()
        userAgreementDialog.show(supportFragmentManager, "UserAgreementDialog")
    }

    /**
     * 获取短信验证码操作
     */
    private fun getSmsCode() {
        // 先验证手机号码是否正确
        val account = findViewById<ClearEditText>(R.id.et_phone).text.toString().trim()
        // Validation stops at the first failing check, and in that case no request or loading
        // dialog is issued.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(mActivity as Context, getString(R.string.hint_userphone))
            return
        }

        // 验证手机号是否为正确的格式
        if (!MatcherUtil.isMobile(account)) {
            ToastUtil.show(mActivity as Context, getString(R.string.text_phone_format_incorrect))
            return
        }

        showLoadingDialog(getString(R.string.text_loading))
        registerPresenter.sendMsgCode(account)
    }

    /**
     * 注册操作
     * 1.验证输入的内容是否合法
     * 2.统计用户输入的信息
     */
    private fun register() {
        // 获取输入的内容
        val employeeAccount = findViewById<ClearEditText>(R.id.et_account).text.toString().trim()
        val account = findViewById<ClearEditText>(R.id.et_phone).text.toString().trim()
        val smsCode = findViewById<ClearEditText>(R.id.et_sms_code).text.toString().trim()
        val pwd = findViewById<ClearEditText>(R.id.et_password).text.toString().trim()

        // 验证输入内容是否符合要求
        if (TextUtils.isEmpty(employeeAccount)) {
            ToastUtil.show(mActivity as Context, getString(R.string.text_employee_account_input_hint))
            return
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(mActivity as Context, getString(R.string.hint_userphone))
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.show(mActivity as Context, getString(R.string.member_input_code))
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(mActivity as Context, getString(R.string.main_input_pwd))
            return
        }
        // The agreement is checked last, so an empty field is reported before a missing agreement.
        if (!isCheck) {
            ToastUtil.show(mActivity as Context, getString(R.string.text_read_and_accept_agreement))
            return
        }

        showLoadingDialog(getString(R.string.text_loading))
        // The presenter takes its arguments as account, password, phone, code, which differs from
        // the order the fields are read in.
        registerPresenter.register(employeeAccount, pwd, account, smsCode)
    }

    /**
     * 启动计时器，实现60秒获取验证码等待
     */
    private fun startTimer() {
        // One TimeCount is built on the first successful SMS request and reused after that. Its
        // arguments give 60 000 ms in total and 1 000 ms steps, and bind it to the send button.
        if (timeCount == null) {
            timeCount = TimeCount(60 * 1000, 1000, findViewById(R.id.btn_send_message))
        }
        timeCount?.start()
    }

    /**
     * loading框
     */
    private fun showLoadingDialog(tips: String) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, tips)
    }

    /**
     * 隐藏loading框
     */
    private fun hideLoadingDialog() {
        // Closes whichever dialog loadingDialog last referred to; both callbacks call this first.
        LoadingDialogUtil.closeDialog(loadingDialog)
    }


    override fun onDestroy() {
        // Hides the soft keyboard after the base teardown so it does not stay open when the screen
        // closes.
        super.onDestroy()
        // 关闭软键盘
        InputMethodUtil.hideSoftInput(mActivity)
    }

}
