// Stand-in for the PhotoPick library's toast: a plain Toast.
package com.rain.crow

import android.widget.Toast
import com.mirodex.dr.sjhfznb.App

object PhotoPick {
    fun toast(msg: String?) = Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
}
