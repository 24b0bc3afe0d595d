/*
 * Models a login reply: a code and msg, plus optional data holding a status and an access token.
 */
package com.mirodex.dr.sjhfznb.bean

class LoginResponse(val code: Int, val msg: String, private val data: Data?) {
    fun getData() = data

    class Data(private val status: Int, private val accessToken: String) {
        fun getStatus() = status
        fun getAccessToken() = accessToken
    }
}
