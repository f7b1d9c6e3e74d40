/*
 * Base for fragments that own a view binding, theme colors and loading-dialog calls. onCreateView
 * stores the binding built by the subclass's getBinding(inflater, container), onDestroyView clears
 * it, and binding throws outside that span. onViewCreated sets both colors, so subclasses read
 * them only after calling super. Loading requests go only to a BaseActivity host, and event-bus
 * registration is opt-in through registerEventBus.
 */
package agc.com.ui.general.base

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import dev.b3nedikt.reword.Reword

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragmentV2<VB : ViewBinding> : Fragment() {

    /**
     * Theme colors as color ints; they stay 0 until onViewCreated fills them.
     */
    protected var colorPrimaryConfig = 0
    protected var colorSecondaryConfig = 0
    /**
     * Pending delayed hide from hideLoadingDialog, kept so that a newer call can cancel it.
     */
    var subscribeLoading: Disposable? = null

    private var _binding: VB? = null
    val binding: VB
        /**
         * JvmName keeps this getter from clashing on the JVM with the explicit getBinding()
         * function below.
         */
        @JvmName("getViewBinding") get() = _binding
            ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    fun getBinding(): VB = binding

    protected fun requireBinding(): VB = requireNotNull(_binding)

    abstract fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the app's resource colors when no theme config is loaded.
        if (GoSellApplication.getInstance().mobileThemeConfig != null) {
            colorPrimaryConfig =
                GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
            colorSecondaryConfig =
                GoSellApplication.getInstance().mobileThemeConfig.colorSecondaryInt
        } else {
            colorPrimaryConfig = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            colorSecondaryConfig = ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        }
    }


    open fun showLoadingDialog() {
        // The dialog is shown only while the fragment is visible and resumed, so a background
        // fragment can't raise it.
        if (activity != null && activity is BaseActivity && isVisible && isResumed) {
            (activity as BaseActivity).showLoadingDialog()
        }

    }

    open fun hideLoadingDialog() {
        if (subscribeLoading != null) {
            if (!subscribeLoading!!.isDisposed) {
                subscribeLoading!!.dispose()
            }
        }

        // Each call cancels any pending hide and waits 300 ms on the main thread, so several calls
        // in a row hide the dialog once, 300 ms after the last.
        subscribeLoading = Completable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                if (activity != null && activity is BaseActivity) {
                    (activity as BaseActivity).hideLoadingDialog()
                }
            }

    }

    fun hideLoadingImmediately() {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideLoadingDialog(0)
        }
    }

    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy, not onDestroyView, so events can still arrive after
        // the view is gone; onChangeLanguageEvent handles that with its null check on _binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onChangeLanguageEvent(event: ChangeLanguageEvent) {
        _binding?.let { Reword.reword(it.root) }
    }
}
