/*
 * Shows the last step of setup as either a success or a failure screen, picked by a boolean passed
 * in the fragment arguments. onCreate reads the flag, and onViewCreated uses it to fill the icon,
 * the message and the retry controls. onResume plays a one-time bounce on the success icon through
 * a delayed Handler post, which onStop cancels. The next button passes the flag to the presenter.
 * The view callbacks goToNextScreen and showErrorNotAbleToSaveInstallType each clear the blocking
 * loader shown before that call.
 */
package com.melrotro.viper.fragment.viperconnect

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.OnClick

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.ViperConnectInstallResultPresenter
import com.melrotro.viper.fragment.viperconnect.view.ViperConnectInstallResultView
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage
import com.melrotro.viper.navigation.Henson

import javax.inject.Inject

import timber.log.Timber

class ViperConnectInstallResultFragment : ViperConnectInstallationFragment<ViperConnectInstallResultView, ViperConnectInstallResultPresenter>(), ViperConnectInstallResultView {

    companion object {

        /**
         * Stores the flag in the arguments bundle so onCreate can read it back. For example,
         * newInstance(false) gives the warning icon, the failure message and the retry link.
         */
        fun newInstance(success: Boolean): ViperConnectInstallResultFragment {
            val f = ViperConnectInstallResultFragment()
            val b = Bundle()
            b.putBoolean(EXTRA_SUCCESS, success)
            f.arguments = b
            return f
        }

        const val EXTRA_SUCCESS = "extra_success"
    }

    @Inject
    lateinit var installation: ViperConnectInstallationModel
    @Inject
    lateinit var viperConnectInstallResultPresenter: ViperConnectInstallResultPresenter
    /**
     * Stays false when the fragment has no arguments; otherwise it is set in onCreate, before the
     * view is built.
     */
    private var success: Boolean = false
    private var animationHandler: Handler? = null
    /**
     * Lets onResume schedule the success animation only once per instance, even across repeated
     * resumes.
     */
    private var checkAnimationPlayed: Boolean = false

    override val toolbarTitleText: String
        get() = getString(R.string.setup_title)

    /**
     * Because this returns false, the base setupToolbar adds no back icon or navigation listener.
     */
    override fun allowBack(): Boolean {
        return false
    }

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments

        if (args != null) {
            // The default of true applies only when arguments exist but lack the key. With no
            // arguments at all, success keeps its initial false.
            success = args.getBoolean(EXTRA_SUCCESS, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_viper_connect_install_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeText()
    }

    override fun onResume() {
        super.onResume()

        // The flag is set before the post runs. If onStop cancels the post within its 200 ms
        // delay, the animation is not tried again on the next resume.
        if (success && !checkAnimationPlayed) {
            checkAnimationPlayed = true

            // Clears any earlier pending post before replacing the handler, so at most one delayed
            // animation is queued. The new Handler is created in onResume, so its post runs on
            // that thread.
            animationHandler?.removeCallbacksAndMessages(null)
            animationHandler = Handler()
            animationHandler?.postDelayed({
                YoYo.with(Techniques.Tada)
                    .duration(500)
                    .playOn(view!!.findViewById<AppCompatImageView>(R.id.installResultImageView))
            }, 200)
        }
    }

    override fun onStop() {
        // Drops a pending animation so it does not run against the view after the fragment stops.
        animationHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Called from onViewCreated after the base toolbar setup. Does nothing if the fragment has no
     * context.
     */
    private fun initializeText() {

        val context = context

        if (context != null) {

            if (success) {
                // Stand-alone usage gets its own success message; every other usage value gets the
                // paired message.
                val messageResId = if (installation.usage == ViperConnectUsage.STAND_ALONE)
                    R.string.viper_connect_pairing_success_standalone_bottom_message
                else
                    R.string.viper_connect_pairing_success_paired_bottom_message

                view!!.findViewById<AppCompatImageView>(R.id.installResultImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check))
                view!!.findViewById<AppCompatImageView>(R.id.installResultImageView).setColorFilter(ContextCompat.getColor(requireActivity(), R.color.accent_color))
                view!!.findViewById<TextView>(R.id.topMessageTextView).text = getString(messageResId)
                view!!.findViewById<TextView>(R.id.orTextView).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.retryTextView).visibility = View.GONE
            } else {
                view!!.findViewById<AppCompatImageView>(R.id.installResultImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning))
                // Removes the accent tint set on the success path, so the warning icon keeps its
                // own colors.
                view!!.findViewById<AppCompatImageView>(R.id.installResultImageView).colorFilter = null
                view!!.findViewById<TextView>(R.id.topMessageTextView).text = getString(R.string.viper_connect_pairing_success_standalone_pairing_failed_bottom_message)
                view!!.findViewById<TextView>(R.id.orTextView).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.retryTextView).visibility = View.VISIBLE
                // Retry calls popTo with the class name of UsageDs4ModeSelectionFragment.
                view!!.findViewById<TextView>(R.id.retryTextView).setOnClickListener { popTo(UsageDs4ModeSelectionFragment::class.java.name) }
                view!!.findViewById<TextView>(R.id.retryTextView).visibility = View.VISIBLE
            }
        }
    }

    override fun createPresenter(): ViperConnectInstallResultPresenter {
        return viperConnectInstallResultPresenter
    }

    @OnClick(R.id.nextButton)
    fun nextButtonClick() {
        // The loader stays up until goToNextScreen or showErrorNotAbleToSaveInstallType hides it.
        showBlockingLoading()
        viperConnectInstallResultPresenter.saveInstallTypeAndGoToNextScreen(installation.isNewConnectionFromVehicleSettings, success)
    }

    override fun goToNextScreen() {
        Timber.d("CNC :: Going to next screen")
        hideBlockingLoading()

        val activity = activity
        if (activity != null) {
            // Go back to vehicle settings if we came from there
            if (installation.isNewConnectionFromVehicleSettings) {
                // The caller gets RESULT_OK only for a successful install and RESULT_CANCELED
                // otherwise, then this activity finishes.
                activity.setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                activity.finish()
            } else {
                // On the other path, opens vehicle settings for the installed device id with
                // action 2. This activity is not finished here.
                startActivity(Henson.with(activity)
                    .gotoVehicleSettingsActivity()
                    .deviceId(installation.viperConnectDeviceId)
                    .action(2).build())
            }
        }
    }

    override fun showErrorNotAbleToSaveInstallType() {
        hideBlockingLoading()

        // Skips the dialog when the fragment is detached, since the builder needs a context.
        if (context != null) {
            AlertDialog.Builder(context!!)
                .setTitle(R.string.warning)
                .setMessage(R.string.vc_error_unable_to_save_install_type)
                .setPositiveButton(R.string.error_dismiss_ok) { dialog, _ -> dialog.dismiss() }.create()
                .show()
        }
    }
}
