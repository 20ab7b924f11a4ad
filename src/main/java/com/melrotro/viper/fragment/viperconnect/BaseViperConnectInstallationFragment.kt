/*
 * Base for the screens of the installation flow. It ties together dependency injection, the
 * presenter's lifecycle, ButterKnife view binding, a blocking loading overlay, and navigation
 * handed to the hosting ViperConnectInstallationActivity. Injection happens in onAttach before
 * super. The presenter is built in onCreate and gets this view in onViewCreated. onDestroy unbinds
 * views and clears subscriptions. The navigation helpers cast the host activity, so they work only
 * while attached to that activity type.
 */
package com.melrotro.viper.fragment.viperconnect

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.norlera.android.viper.R
import com.melrotro.viper.activity.viperConnect.ViperConnectInstallationActivity
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.BaseFragment
import com.melrotro.viper.fragment.FragmentInjector
import com.melrotro.viper.fragment.viperconnect.presenter.BaseViperConnectInstallationPresenter
import com.melrotro.viper.fragment.viperconnect.view.BaseViperConnectInstallationView

import kotlin.jvm.JvmField

import rx.subscriptions.CompositeSubscription

abstract class BaseViperConnectInstallationFragment<V : BaseViperConnectInstallationView, P : BaseViperConnectInstallationPresenter<V>> : BaseFragment(), BaseViperConnectInstallationView {
    protected var unbinder: Unbinder? = null

    var currentAlertDialog: AlertDialog? = null
    private var uiSubscriptions = CompositeSubscription()

    override fun onAttach(context: Context?) {
        // If the host doesn't supply a ViperConnectInstallationComponent, inject is skipped
        // without error and subclass @Inject fields stay unset.
        if (context is FragmentInjector<*>) {
            context.injector()?.let {
                if (it is ViperConnectInstallationComponent) {
                    inject(it)
                }
            }
        }

        super.onAttach(context)
    }

    lateinit var presenter: P

    /**
     * Subclasses override this to inject themselves. The default injects nothing.
     */
    protected open fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so reading it before onCreate throws.
        presenter = createPresenter()
    }

    abstract fun createPresenter(): P

    @BindView(R.id.loadingBlockingLayout)
    @JvmField
    var loadingLayout: ConstraintLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained instance survives configuration changes, so the presenter and its state are
        // kept and onDestroy doesn't run on rotation.
        retainInstance = true
        unbinder = ButterKnife.bind(this, view)
        loadingLayout?.visibility = View.GONE
        // The cast holds only if each concrete subclass implements V.
        @Suppress("UNCHECKED_CAST")
        presenter.onViewCreated(this as V)
    }

    /**
     * Throws if the fragment is detached or the host is a different activity.
     */
    val installationActivity: ViperConnectInstallationActivity
        get() = requireActivity() as ViperConnectInstallationActivity

    /**
     * Support library 28 has no Fragment.requireView(), which the steps call.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    override fun onDestroy() {
        unbinder?.unbind()
        // Both the presenter's subscriptions and this fragment's own are cleared so nothing
        // updates the UI after destruction.
        presenter.uiSubscription.clear()
        uiSubscriptions.clear()
        super.onDestroy()
    }

    /**
     * Subclasses can override this. By default it pops the current screen from the activity's
     * stack.
     */
    open fun backPressed() {
        installationActivity.popFragment()
    }

    fun clearFragmentStack() {
        installationActivity.clearFragmentStack()
    }

    fun popTo(screenName: String) {
        installationActivity.popFragment(screenName)
    }

    fun <NV : BaseViperConnectInstallationView, NP : BaseViperConnectInstallationPresenter<NV>> navigateTo(newViperConnectInstallationFragment: BaseViperConnectInstallationFragment<NV, NP>) {
        installationActivity.navigateTo(newViperConnectInstallationFragment)
    }

    /**
     * A null bundle leaves the current arguments unchanged. A non-null one is cloned, so later
     * changes to the source's own mappings don't reach this fragment.
     */
    open fun cloneArgumentsFrom(arguments: Bundle?) {
        arguments?.let { bundle ->
            this.arguments = bundle.clone() as Bundle
        }
    }

    /**
     * Does nothing while loadingLayout is unbound, for example before onViewCreated.
     */
    override fun showBlockingLoading() {
        loadingLayout?.visibility = View.VISIBLE
    }

    override fun hideBlockingLoading() {
        loadingLayout?.visibility = View.GONE
    }

    open fun allowBack(): Boolean {
        return true
    }
}
