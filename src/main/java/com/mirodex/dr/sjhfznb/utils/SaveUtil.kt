package com.mirodex.dr.sjhfznb.utils

import com.mirodex.dr.sjhfznb.App

object SaveUtil {
    private val prefs get() = App.context.getSharedPreferences("save", 0)

    var token: String?
        get() = prefs.getString("token", "")
        set(value) = prefs.edit().putString("token", value).apply()
}
