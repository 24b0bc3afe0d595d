/*
 * Posts JSON with one shared OkHttp client and delivers each outcome on the main thread through a
 * two-method callback. Network and parsing errors both reach onError with the exception's message,
 * which can be null.
 */
package com.mirodex.dr.sjhfznb.utils

import android.os.Handler
import android.os.Looper
import okhttp3.*
import org.json.JSONObject
import java.io.IOException

object OkHttpUtils {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    interface HttpCallBack {
        fun onSuccess(data: JSONObject)
        fun onError(msg: String?)
    }

    fun getInstance() = this

    fun postJson(url: String, json: String, headers: Map<String, String>?, callBack: HttpCallBack) {
        val request = Request.Builder().url(url).post(RequestBody.create(MediaType.get("application/json"), json)).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = answer(Result.failure(e))
            // Any body that parses as a JSON object succeeds, whatever the HTTP status, so a reply
            // like {"code":500,"msg":"busy"} reaches onSuccess and the caller must read code. A
            // null body fails at !! and reaches onError.
            override fun onResponse(call: Call, response: Response) = answer(runCatching { JSONObject(response.body()!!.string()) })
            fun answer(data: Result<JSONObject>) {
                main.post { data.fold(callBack::onSuccess) { callBack.onError(it.message) } }
            }
        })
    }
}
