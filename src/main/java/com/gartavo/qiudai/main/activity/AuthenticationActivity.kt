/*
 * Collects a real name and ID card number, asks the server for a certify ID and URL, hands them to
 * the ServiceFactory verification service, and then asks the server for the final result. Control
 * runs from the next button through checkData, openZFBAuthentication, startZhiFuBaoAuthentication
 * and queryAuthentication to updateVerifyState, which swaps the form area for a result area.
 * mAuBean and mUserBean carry the server's certify data and the current user between these
 * callbacks. mShouldQuery lets onResume query again when the service returns without a settled
 * answer. mVerifyState records the shown outcome, so finish() can send a failed user back to the
 * form through resetLayout instead of closing.
 */
package com.gartavo.qiudai.main.activity

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.AuthenticationBean
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.extend.setDrawableTop
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class AuthenticationActivity: BaseActivity(), View.OnClickListener {
    /**
     * Server answer holding certifyId and url; startZhiFuBaoAuthentication and queryAuthentication
     * do nothing while it is null.
     */
    private var mAuBean: AuthenticationBean? = null
    /**
     * When true, onResume calls queryAuthentication; the service callback sets it, and checkData
     * and resetLayout clear it.
     */
    private var mShouldQuery = false
    private  var mUserBean: UserBean? = null
    /**
     * lateinit and created in initView, so checkData and the request callbacks depend on initView
     * having run first.
     */
    private lateinit var mTipDialog: QMUITipDialog
    /**
     * null means the form is showing, true or false is the last result shown; finish() reads it to
     * decide between closing and resetting.
     */
    private var mVerifyState: Boolean? = null
    override fun layoutId(): Int {
        return R.layout.activity_authentication
    }

    override fun initView() {
        //android 状态栏背景颜色修改
        QMUIStatusBarHelper.translucent(this)

        initListener()

        initBar()

        // Loading dialog that checkData shows and that both callbacks of the openCertify request
        // dismiss.
        mTipDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create()

        //设置文字加下划线
        findViewById<TextView>(R.id.human_verify).paint.flags = Paint.UNDERLINE_TEXT_FLAG // 下划线
        findViewById<TextView>(R.id.human_verify).paint.isAntiAlias = true // 抗锯齿

    }

    private fun initBar() {
        super.initTopBarHeight()
        findViewById<View>(R.id.bar).findViewById<QMUITopBar>(R.id.topbar).apply {
            setTitle(getString(R.string.msg_res_god_auth_real_name))
            // The back button goes through the overridden finish(), so after a failed result it
            // returns to the form rather than closing.
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }
    }

    override fun initData() {

    }

    private fun initListener() {
        findViewById<TextView>(R.id.next).setOnClickListener(this)
        findViewById<TextView>(R.id.human_verify).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy_xieyi).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_xieyi).setOnClickListener(this)
    }

    private fun checkData() {
        val name = findViewById<EditText>(R.id.etName).text.toString().trim()
        val card = findViewById<EditText>(R.id.etCard).text.toString().trim()
        // trim() runs first, so a field holding only spaces counts as empty and stops here with a
        // toast before any request or dialog.
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.msg_code_please_enter_real_name))
            return
        }
        if (TextUtils.isEmpty(card)) {
            showToast(getString(R.string.msg_res_card_no_hint))
            return
        }
        // Cleared so that a flag left over from an earlier attempt does not make onResume query
        // while the new request is still running.
        mShouldQuery = false
        mTipDialog.show()
        openZFBAuthentication(name, card)
    }

    /**
     * 获取 支付宝官方需要的认证信息ID
     */
    private fun openZFBAuthentication(name: String, card: String) {
        mUserBean = Preferences.getUser()
        // The request is sent only when a user is stored; its uid goes to the server with the
        // trimmed name and card.
        mUserBean?.let {
            var imgUrl = ""
            RequestClient.openCertify(it.uid, name, card, imgUrl, object: StringCallback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                    mTipDialog.dismiss()
                }

                override fun onResponse(response: String, id: Int) {
                    mTipDialog.dismiss()
                    Log.e("zmz", "获取支付包认证需要的信息：$response")
                    val stResponse = STResponse.init<Any>(response)
                    // Only code 200 parses the body into AuthenticationBean and launches
                    // verification; other codes show the server's message instead.
                    if(stResponse.code == 200){
                        mAuBean = stResponse.getObject(AuthenticationBean::class.java)
                        Log.e("zmz", "mAuBean=$mAuBean")
                        mAuBean?.let {
                            startZhiFuBaoAuthentication()
                        }
                    }else{
                        showToast(stResponse.message)
                    }
                }

            })
        }
    }

    /**
     * 拉起支付包认证页面
     */
    private fun startZhiFuBaoAuthentication() {
        mAuBean?.let {
            // The bizCode is fetched from the service for this context and sent together with the
            // server's url and certifyId in one JSON parameter map.
            val bizCode: String = ServiceFactory.build().getBizCode(this)
            Log.e("zmz", "获取的BizCode="+bizCode)
            Log.e("zmz", "certifyId="+it.certifyId)
            Log.e("zmz", "url="+it.url)
            val param = JSONObject()
            param["url"] = it.url
            param["certifyId"] = it.certifyId
            param["bizCode"] = bizCode
            ServiceFactory.build().startService(this, param) { map ->
                val responseCode = map["resultStatus"]
                Log.e("zmz", "responseCode="+responseCode)
                // Traced by status: 9000 queries at once and leaves the flag false from checkData;
                // 4000 sets the flag and queries now, so onResume queries again; 9001, any other
                // status or a missing one only set the flag and leave the query to onResume.
                if ("9001" == responseCode) {
                    mShouldQuery = true
                }
                if (responseCode != null) {
                    when(responseCode){
                        "9000" -> {
                            Log.e("zmz", "支付宝认证Code:"+responseCode)
                            queryAuthentication()
                        }
                        "4000" -> {
                            mShouldQuery = true
                            queryAuthentication()
                        }
                        else -> {
                            //其余结果在回到页面时查询最终认证结果
                            mShouldQuery = true
                        }
                    }
                }else{
                    mShouldQuery = true
                }
                Log.e("zmz", "认证消息:$map")
            }
        }
    }

    /**
     * Reads queryResult from the incoming URI and only logs it; the result view is driven by the
     * query in onResume, not by this value.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Log.e("zmz", "onNewIntent")

        intent.let {
            val mData = it?.data
            mData?.let {
                val queryResult = mData.getQueryParameter("queryResult")
                Log.e("zmz", "queryResult:"+queryResult)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("zmz", "onResume:" + mShouldQuery)
        // onResume also runs on first start, but the flag is false then, so the first query only
        // happens after the service callback sets it.
        if(mShouldQuery){
            queryAuthentication()
        }
    }

    /**
     * 查询认证结果
     */
    private fun queryAuthentication() {
        mAuBean?.let {
            // Uses mUserBean as stored by openZFBAuthentication together with the certifyId from
            // mAuBean.
            RequestClient.queryAuthenticationResult(mUserBean!!.uid, it.certifyId, object: StringCallback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                    updateVerifyState(false)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.e("zmz", "认证结果："+response)
                    val stResponse = STResponse.init<Any>(response)
                    // data goes through parseBoolean, so only the text true, in any case, counts
                    // as verified; any other text or null shows the failure view.
                    if(stResponse.isSuccess){
                        updateVerifyState(java.lang.Boolean.parseBoolean(stResponse.data))
                    }else{
                        updateVerifyState(false)
                        showToast(stResponse.message)
                    }

                }
            })
        }
    }

    /**
     * isHumanVerify defaults to false, so only onActivityResult reaches the
     * submitted-for-manual-review view.
     */
    private fun updateVerifyState(success: Boolean, isHumanVerify: Boolean = false) {
        Log.e("zmz", "updateVerifyState:" + success)
        mVerifyState = success

        findViewById<Group>(R.id.mVerifyStateArea).visibility = View.VISIBLE
        findViewById<Group>(R.id.mAuthenticationArea).visibility = View.GONE

        // Re-anchors the name row below tv_title for the result layout; resetLayout points it back
        // below tip.
        var params = findViewById<LinearLayout>(R.id.name).layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = R.id.tv_title
        findViewById<LinearLayout>(R.id.name).layoutParams = params
        if(success){
            findViewById<TextView>(R.id.tip_faild).visibility = View.GONE

            if(isHumanVerify){ //人工认证
                findViewById<LinearLayout>(R.id.name).visibility = View.GONE
                findViewById<LinearLayout>(R.id.card).visibility = View.GONE
                setDrawableTop(findViewById<TextView>(R.id.verifyStatus), R.drawable.icon_win)
                findViewById<TextView>(R.id.verifyStatus).text = getString(R.string.msg_res_submit_success)
                findViewById<TextView>(R.id.human_tip).visibility = View.VISIBLE
            }else{  //支付宝认证
                findViewById<LinearLayout>(R.id.name).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.card).visibility = View.VISIBLE
                setDrawableTop(findViewById<TextView>(R.id.verifyStatus), R.drawable.zfb_verify_success)
                findViewById<TextView>(R.id.verifyStatus).text = getString(R.string.real_name_verify_success)

                //隐藏用户名、身份证部分内容
                var name = findViewById<EditText>(R.id.etName).text.toString()
                var card = findViewById<EditText>(R.id.etCard).text.toString()
                // Masks the shown values: a name "abc" becomes "ab*", and for an 18-character card
                // the characters at index 6 to 11 become six asterisks while the first six and the
                // last six stay.
                name = name.removeRange(name.length - 1, name.length).toString() + "*"
                card = card.replaceRange(6, 12, "******").toString()
                findViewById<EditText>(R.id.etName).setText(name)
                findViewById<EditText>(R.id.etCard).setText(card)
                // Both fields are then disabled, so the masked values stay read-only.
                findViewById<EditText>(R.id.etName).isEnabled = false
                findViewById<EditText>(R.id.etCard).isEnabled = false
            }
        }else{
            // A failed result hides both rows and shows tip_faild; mVerifyState is false now, so
            // the next finish() resets the layout.
            findViewById<LinearLayout>(R.id.name).visibility = View.GONE
            findViewById<LinearLayout>(R.id.card).visibility = View.GONE
            findViewById<TextView>(R.id.tip_faild).visibility = View.VISIBLE
            setDrawableTop(findViewById<TextView>(R.id.verifyStatus), R.drawable.zfb_verify_success)
            findViewById<TextView>(R.id.verifyStatus).text = getString(R.string.real_name_verify_failed)
        }
    }

    private fun resetLayout() {
        // Back to null so the next finish() closes the screen; the fields keep the text that was
        // entered.
        mVerifyState = null;
        findViewById<Group>(R.id.mVerifyStateArea).visibility = View.GONE
        findViewById<Group>(R.id.mAuthenticationArea).visibility = View.VISIBLE

        var params = findViewById<LinearLayout>(R.id.name).layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = R.id.tip
        findViewById<LinearLayout>(R.id.name).layoutParams = params
        findViewById<LinearLayout>(R.id.name).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.card).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tip_faild).visibility = View.GONE
        findViewById<EditText>(R.id.etName).isEnabled = true
        findViewById<EditText>(R.id.etCard).isEnabled = true

        mShouldQuery = false
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_xieyi -> {
                startActivity(Intent(this, H5CommonActivity::class.java)
                        .putExtra("url", StaticData.appagreementUrl).putExtra("title", getString(R.string.msg_code_app_user_xieyi)))
            }
            R.id.tv_privacy_xieyi -> {
                startActivity(Intent(this, H5CommonActivity::class.java)
                        .putExtra("url", StaticData.appagreementPrivacyUrl).putExtra("title", getString(R.string.msg_code_app_yinsi_xieyi)))
            }
            R.id.human_verify -> {
                // Request code 1 is matched in onActivityResult, where only RESULT_OK shows the
                // manual-review result.
                startActivityForResult(Intent(this, UserCertificationActivity::class.java), 1)

            }
            R.id.next -> {
                checkData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK){
            if(requestCode == 1){
                updateVerifyState(true, true)
            }
        }
    }

    override fun finish() {
        // With no result or a success the screen closes; after a failure the first call only runs
        // resetLayout, which sets mVerifyState to null, so a second call closes.
        if(mVerifyState == null || mVerifyState == true){
            super.finish()
        }else if(mVerifyState == false){
            resetLayout()
        }
    }
}
