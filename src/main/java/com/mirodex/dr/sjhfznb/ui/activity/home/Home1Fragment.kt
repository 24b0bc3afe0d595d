/*
 * A home tab that gates its buttons on a stored login token and, when none is stored, offers a
 * dialog that logs the device in. The token in SaveUtil is checked on resume, when the tab becomes
 * visible and on each button click. toLogin shows the dialog, and its confirm button calls
 * loginUserAccount, which posts device and build details and stores the returned access token.
 * With a token, the top button opens the engineer list and buttons 5 to 8 open VideoActivity with
 * a "file" extra naming the video source.
 */
package com.mirodex.dr.sjhfznb.ui.activity.home

import android.content.Intent
import android.text.TextUtils
import com.mirodex.dr.sjhfznb.R
import com.mirodex.dr.sjhfznb.base.BaseFragment
import com.mirodex.dr.sjhfznb.bean.LoginResponse
import com.mirodex.dr.sjhfznb.bean.PublicBean
import com.mirodex.dr.sjhfznb.constant.ApiConfig
import com.mirodex.dr.sjhfznb.ui.activity.engineer.EngineerListActivity
import com.mirodex.dr.sjhfznb.ui.activity.file.VideoActivity
import com.mirodex.dr.sjhfznb.ui.adapter.FunctionAdapter
import com.mirodex.dr.sjhfznb.utils.APKVersionCodeUtils
import com.mirodex.dr.sjhfznb.utils.Logger
import com.mirodex.dr.sjhfznb.utils.OkHttpUtils
import com.mirodex.dr.sjhfznb.utils.SaveUtil
import com.mirodex.dr.sjhfznb.utils.click
import com.google.gson.Gson
import com.mumu.dialog.MMAlertDialog
import com.rain.crow.PhotoPick
import com.ut.device.UTDevice
import kotlinx.android.synthetic.main.layout_home_1.*
import org.json.JSONObject

class Home1Fragment : BaseFragment() {

    private var intent: Intent?=null
    private var num:Int=0

    companion object {
        fun newInstance(): Home1Fragment = Home1Fragment()
    }
    private val recommendList: MutableList<PublicBean> = arrayListOf()
    private val otherList: MutableList<PublicBean> = arrayListOf()
    private val pdfList: MutableList<PublicBean> = arrayListOf()
    private val fileList: MutableList<PublicBean> = arrayListOf()
    private val ImgList: MutableList<PublicBean> = arrayListOf()
    private val CadList: MutableList<PublicBean> = arrayListOf()
    private val bookList: MutableList<PublicBean> = arrayListOf()
    private val compressList: MutableList<PublicBean> = arrayListOf()
    private val list: MutableList<PublicBean> = arrayListOf()
    private var recommendAdapter= FunctionAdapter()
    private var path=""

    override fun onResume() {
        // The check runs on every resume, so coming back from another screen while still logged
        // out shows the prompt again.
        super.onResume()
        //判断是否登录
        if(TextUtils.isEmpty(SaveUtil.token)){
            toLogin()
        }
    }

    private fun toLogin(){
        // The guard is repeated here so any caller can call toLogin directly; when a token exists
        // it does nothing.
        if(TextUtils.isEmpty(SaveUtil.token)){
            // Cancel only dismisses, leaving the user logged out. Confirm starts the login request
            // and closes the dialog at once, without waiting for the response.
            MMAlertDialog.showDialog(activity, "提示", "没有登录，是否登录？", "取消", "确定", false,  { di, i ->
                di.dismiss()
            }, { di, i ->
                loginUserAccount()
                di.dismiss()
            })
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun layoutId(): Int = R.layout.layout_home_1

    override fun initView() {

        // This handler builds the same dialog as toLogin inline instead of calling it, so a change
        // to the prompt text must be made in both places.
        home1_top.click {
            //判断是否登录
            if(TextUtils.isEmpty(SaveUtil.token)){
                MMAlertDialog.showDialog(activity, "提示", "没有登录，是否登录？", "取消", "确定", false,  { di, i ->
                    di.dismiss()
                }, { di, i ->
                    loginUserAccount()
                    di.dismiss()
                })
            }else{
                val params:HashMap<String, String> = HashMap()
                params["name"] = "工程师"
                val intent = Intent(activity, EngineerListActivity::class.java)
                startActivity(intent)
            }
        }

        home_bt5.click {
            //判断是否登录
            if(TextUtils.isEmpty(SaveUtil.token)){
                toLogin()
            }else{
                val params:HashMap<String, String> = HashMap()
                params["name"] = "微信视频"
                val intent = Intent(activity, VideoActivity::class.java)
                // The "file" extra picks the source VideoActivity lists: wxVideo, qqVideo and
                // ddVideo for buttons 5 to 7, and video for button 8.
                intent.putExtra("file","wxVideo")
                startActivity(intent)
            }

        }
        home_bt6.click {
            //判断是否登录
            if(TextUtils.isEmpty(SaveUtil.token)){
                toLogin()
            }else{
                val params:HashMap<String, String> = HashMap()
                params["name"] = "QQ视频"
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtra("file","qqVideo")
                startActivity(intent)
            }
        }

        home_bt7.click {
            //判断是否登录
            if(TextUtils.isEmpty(SaveUtil.token)){
                toLogin()
            }else{
                val params:HashMap<String, String> = HashMap()
                params["name"] = "钉钉视频"
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtra("file","ddVideo")
                startActivity(intent)
            }
        }
        home_bt8.click {
            //判断是否登录
            if(TextUtils.isEmpty(SaveUtil.token)){
                toLogin()
            }else{
                val params:HashMap<String, String> = HashMap()
                params["name"] = "其他视频"
                val intent = Intent(activity, VideoActivity::class.java)
                intent.putExtra("file","video")
                startActivity(intent)
            }
        }

    }

    fun loginUserAccount(){
        // The loading dialog shown here is hidden on every callback path: code 500, any other
        // response, and a request error.
        showLoading(context, "登录中...")
        val json =  JSONObject()
        // The login sends no user credentials. It identifies the caller by the UT device id,
        // together with a fixed appId of 25, the client name and the build flavor as the channel.
        var utdid = UTDevice.getUtdid(context)
        json.put("appId", 25)
        json.put("deviceId", utdid)
        json.put("client", "android")
        json.put("channel", APKVersionCodeUtils.getFlavor())
        Logger.d("登录","请求验证码登录 json:" + json)
        OkHttpUtils.getInstance().postJson(ApiConfig.requestLoginValidation, json.toString(), null, object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "请求验证码登录++++++++++++++++ data:" + data)
                var loginBean = Gson().fromJson(data.toString(), LoginResponse::class.java)
                // A code of 500 shows the server message as a toast and returns before any token
                // handling.
                if(loginBean.code==500){
                    PhotoPick.toast(loginBean.msg)
                    hideLoading()
                    return
                }
                // The token is stored only when data status is 1. Anything else still dismisses
                // the loading dialog but leaves the user logged out, so the next resume or tab
                // switch prompts again.
                if (loginBean.getData()?.getStatus() == 1) {
                    // The !! holds because the status check above has already seen non-null data.
                    SaveUtil.token = loginBean.getData()!!.getAccessToken()
                }
                hideLoading()
            }

            // A failed request is only logged. No message is shown, and the token stays empty, so
            // the next check prompts again.
            override fun onError(msg: String?) {
                Logger.d("test", "请求登录 msg:" + msg)
                hideLoading()
            }
        })
    }

    override fun initData() {

    }

    override fun start() {

    }

    /**
     * This fires when a pager or parent switches tabs. Only the switch to visible checks the
     * token, so moving to this tab while logged out shows the prompt.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser) {
            if(TextUtils.isEmpty(SaveUtil.token)){
                toLogin()
            }
        }
    }
}
