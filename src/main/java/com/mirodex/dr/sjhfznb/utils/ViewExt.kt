/*
 * Adds a click shortcut that runs a no-argument lambda when the view is clicked.
 */
package com.mirodex.dr.sjhfznb.utils

import android.view.View

fun View.click(action: () -> Unit) = setOnClickListener { action() }
