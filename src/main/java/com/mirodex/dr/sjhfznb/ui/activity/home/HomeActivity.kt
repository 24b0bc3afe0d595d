/*
 * Fills the whole content view with a new Home1Fragment, replacing any fragment already held
 * there.
 */
package com.mirodex.dr.sjhfznb.ui.activity.home

import android.app.Activity
import android.os.Bundle

class HomeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentManager.beginTransaction().replace(android.R.id.content, Home1Fragment.newInstance()).commit()
    }
}
