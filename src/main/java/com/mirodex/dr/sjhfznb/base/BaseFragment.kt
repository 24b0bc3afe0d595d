/*
 * Base for fragments that inflate a layout named by the subclass, then run initView, initData and
 * start in that order once the view exists.
 */
package com.mirodex.dr.sjhfznb.base

import android.app.Fragment
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.*

abstract class BaseFragment : Fragment() {
    private var loading: ProgressDialog? = null

    abstract fun layoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun start()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initData()
        start()
    }

    // Only the latest dialog is kept, so after two calls hideLoading dismisses just the second
    // one.
    fun showLoading(context: Context?, msg: String) {
        loading = ProgressDialog.show(context, null, msg)
    }

    fun hideLoading() {
        loading?.dismiss()
    }
}
