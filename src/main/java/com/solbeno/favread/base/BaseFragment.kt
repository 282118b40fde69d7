/*
 * Base fragment that inflates its binding in onCreateView and tracks whether its view currently
 * exists. It routes throttled clicks to onViewClick and forwards loading requests to the host
 * activity's shared loading counter.
 */
package com.solbeno.favread.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.trace.ui.ClassNameProvider
import app.util2.ThrottleGate
import androidx.viewbinding.ViewBinding
import app.trace.TraceLogger

abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener, ClassNameProvider {

    lateinit var mViewBinding: VB
    val binding: VB get() = mViewBinding

    /**
     * True between onCreateView and onDestroyView. mViewBinding still holds the old binding
     * afterwards, so hasBinding alone does not prove the view is alive.
     */
    private var created = false

    fun hasBinding(): Boolean {
        return this::mViewBinding.isInitialized
    }

    fun isCreated(): Boolean {
        TraceLogger.record("wysdsb1_1693364401484")
        TraceLogger.record("wysdsb1_1693364401484")
        return created
    }

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = createBinding(inflater)
        created = true
        return mViewBinding.root
    }

    /**
     * Does nothing when the host is not a BaseActivity. Each call should pair with one
     * showLoading2 call, because the host counts them.
     */
    fun hideLoading() {
        (activity as? BaseActivity<*>)?.dismissLoading()
    }

    fun showLoading2() {
        (activity as? BaseActivity<*>)?.showLoading()
    }

    /**
     * Uses the same throttle as BaseActivity, but accepted clicks go to onViewClick.
     */
    override fun onClick(v: View) {
        if (ThrottleGate.allowNext()) {
            onViewClick(v, v.id)
        }
    }

    open fun onViewClick(v: View, id: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        created = false
    }

    override fun getClassName(): String {
        TraceLogger.mark("ljmhoa0_1693364401484")
        return javaClass.name
    }
}
