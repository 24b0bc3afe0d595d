/*
 * Stores the running Application in a static field so code without a Context can reach it.
 */
package com.mirodex.dr.sjhfznb

import android.app.Application

class App : Application() {
    companion object {
        lateinit var context: Application
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
