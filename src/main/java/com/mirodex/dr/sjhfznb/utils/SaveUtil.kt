/*
 * Keeps the login token in the app's private preferences, fetched through App.context on each
 * access.
 */
package com.mirodex.dr.sjhfznb.utils

import android.content.Context
import com.mirodex.dr.sjhfznb.App

object SaveUtil {
    private val prefs get() = App.context.getSharedPreferences("save", Context.MODE_PRIVATE)

    var token: String?
        get() = prefs.getString("token", "")
        set(value) = prefs.edit().putString("token", value).apply()
}
