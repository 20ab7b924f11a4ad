/*
 * Abstract base for the setup screens that sets up the shared toolbar. Once the view exists,
 * onViewCreated calls setupToolbar, which hides the brand logo, blanks the Toolbar's own title and
 * writes the subclass title into a centered TextView. Subclasses supply toolbarTitleText, may
 * raise maxNumberOfLines, and decide through allowBack whether a back icon appears.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norlera.android.viper.R
import com.melrotro.viper.fragment.viperconnect.presenter.BaseViperConnectInstallationPresenter
import com.melrotro.viper.fragment.viperconnect.view.BaseViperConnectInstallationView

abstract class ViperConnectInstallationFragment<V : BaseViperConnectInstallationView, P : BaseViperConnectInstallationPresenter<V>> : BaseViperConnectInstallationFragment<V, P>(), BaseViperConnectInstallationView {

    @BindView(R.id.toolbar_default_viper)
    lateinit var toolbar: Toolbar
    @BindView(com.melrotro.viper.R.id.toolbar_brand_logo_image_view)
    lateinit var toolbarBrandLogoImageView: ImageView
    @BindView(R.id.toolbar_title)
    lateinit var toolbarTitle: TextView

    abstract val toolbarTitleText: String

    /**
     * Defaults to one line; subclasses can override it to let the title use more lines.
     */
    open val maxNumberOfLines: Int
        get() = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    protected open fun setupToolbar() {
        toolbarBrandLogoImageView.visibility = View.GONE

        // Emptied so that only toolbarTitle shows text, not the Toolbar's built-in title.
        toolbar.title = ""

        toolbarTitle.text = toolbarTitleText
        toolbarTitle.maxLines = maxNumberOfLines
        toolbarTitle.gravity = Gravity.CENTER_HORIZONTAL

        // The toolbar gets the branded back icon, whose click calls backPressed, only when
        // allowBack returns true.
        if (allowBack()) {
            toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded)
            toolbar.setNavigationOnClickListener { backPressed() }
        }
    }
}
