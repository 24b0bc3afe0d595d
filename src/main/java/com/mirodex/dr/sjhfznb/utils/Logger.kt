/*
 * Forwards debug messages to Android's Log.d under the given tag.
 */
package com.mirodex.dr.sjhfznb.utils

import android.util.Log

object Logger {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
}
