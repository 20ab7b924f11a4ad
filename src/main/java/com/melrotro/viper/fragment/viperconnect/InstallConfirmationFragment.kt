/*
 * Shows the final page of the installation flow. It inflates its layout, plays a 500 ms Tada
 * animation on the check image once, blocks going back, and opens the usage page when continue is
 * tapped. The animation is posted from onResume, and any pending run is removed in onStop.
 */
package com.melrotro.viper.fragment.viperconnect

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.OnClick

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.melrotro.viper.R
import com.melrotro.viper.fragment.viperconnect.presenter.EmptyPresenter
import com.melrotro.viper.fragment.viperconnect.view.EmptyView

/**
 * Install confirmation page
 */
class InstallConfirmationFragment : ViperConnectInstallationFragment<EmptyView, EmptyPresenter>() {
    private var animationHandler: Handler? = null
    /**
     * This flag is set on the first resume and never cleared, so later resumes do not schedule the
     * animation again.
     */
    private var animationPlayed = false

    override fun createPresenter() = EmptyPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_viper_connect_install_confirmation, container, false)
    }

    override fun onResume() {
        super.onResume()

        if(!animationPlayed) {
            animationPlayed = true
            // Any earlier handler's pending task is removed before a new handler replaces it.
            animationHandler?.removeCallbacksAndMessages(null)
            animationHandler = Handler()
            // The animation runs 200 ms after resume. view!! needs the view to exist when the task
            // fires, and onStop removes the task before the page stops.
            animationHandler?.postDelayed({
                YoYo.with(Techniques.Tada)
                        .duration(500)
                        .playOn(view!!.findViewById<AppCompatImageView>(R.id.checkImageView))
            }, 200L)
        }
    }

    override fun onStop() {
        animationHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override val toolbarTitleText: String get() = getString(R.string.viper_connect_installation_complete_title)
    
    /**
     * Returning false keeps the user from going back from the completed installation.
     */
    override fun allowBack() = false

    @OnClick(R.id.continueButton)
    fun nextButtonClick() {
        navigateTo(UsageFragment())
    }
}
