/*
 * Sets the window title to the intent's file extra when the activity is created.
 */
package com.mirodex.dr.sjhfznb.ui.activity.file

import android.app.Activity
import android.os.Bundle

class VideoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("file")
    }
}
