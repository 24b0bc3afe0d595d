// Stand-in for the UTDID SDK: a random id, made once per install and kept.
package com.ut.device

import android.content.Context
import java.util.UUID

object UTDevice {
    fun getUtdid(context: Context?): String {
        val prefs = context!!.getSharedPreferences("utdid", Context.MODE_PRIVATE)
        return prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
    }
}
