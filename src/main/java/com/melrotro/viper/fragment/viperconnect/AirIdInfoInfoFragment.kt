/*
 * Gets a device's Air ID information by scanning a QR code with the camera, or clears the stored
 * device info and moves on to manual entry. A scan tap checks the camera permission through
 * EasyPermissions. If the permission is missing, it asks for it, and the annotated method runs
 * again once it is granted. The scan itself runs through IntentIntegrator with BarCodeActivity,
 * and its text comes back in onActivityResult under QR_CODE_REQUEST_CODE. That text is parsed into
 * a ViperConnectInfoModel. A valid model goes to the presenter together with apiManager and the
 * installation model, and an invalid one gets an error dialog.
 */
package com.melrotro.viper.fragment.viperconnect

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.OnClick

import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import com.melrotro.viper.R
import com.melrotro.viper.activity.BarCodeActivity
import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.viperconnect.presenter.AirIdInfoPresenter
import com.melrotro.viper.fragment.viperconnect.view.AirIdInfoView
import com.melrotro.viper.model.ViperConnectInfoModel
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.mvp.PerActivity

import javax.inject.Inject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class AirIdInfoInfoFragment : BaseAirIdInfoFragment<AirIdInfoView, AirIdInfoPresenter>(), AirIdInfoView, EasyPermissions.PermissionCallbacks {

    @Inject
    lateinit var apiManager: ApiManager

    /**
     * Installation model for this screen: its deviceInfo is blanked before manual entry, and it is
     * passed to the presenter along with scanned data for validation.
     */
    @PerActivity
    @Inject
    lateinit var installation: ViperConnectInstallationModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_air_id_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() already works here because onCreateView has returned the inflated layout;
        // this only turns off all-caps on the title view.
        val toolbarTitle: TextView = requireView().findViewById(R.id.toolbar_title)
        toolbarTitle.isAllCaps = false

        super.onViewCreated(view, savedInstanceState)
    }

    override fun createPresenter(): AirIdInfoPresenter {
        return AirIdInfoPresenter()
    }

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override val toolbarTitleText: String get() {
        return getString(R.string.scan_air_id_title)
    }

    @OnClick(R.id.scanQrCodeButton)
    fun scanQRCodeClicked() {
        validateCameraPermissionAndStartScanning()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted/onPermissionsDenied and rerun
        // the method annotated with the matching request code, which then starts the scan.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // do nothing here
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        val fragment: Fragment = this
        // Only a permanent denial ("don't ask again") leads to the settings dialog; after an
        // ordinary denial nothing is shown, and tapping scan asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(fragment, perms)) {
            AppSettingsDialog.Builder(fragment)
                    .setTitle(R.string.permission_required)
                    .setRationale(R.string.camera_permission_qr_code_dont_ask_again)
                    .setPositiveButton(R.string.go_to_settings)
                    .setNegativeButton(R.string.cancel)
                    .build().show()
        }
    }

    @OnClick(R.id.enterManuallyButton)
    fun enterManuallyClicked() {
        // Blanks all three ids so the manual form, which loads these values in its onResume,
        // starts with empty fields instead of earlier data.
        installation.deviceInfo.apply {
            airId = ""
            imei = ""
            iccid = ""
        }

        navigateTo(AirIdInfoManuallyFragment())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with data for this fragment's own scan request is handled; a
        // cancelled scan or any other request code goes to super.
        if (requestCode == QR_CODE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val qrCodeContent = data.getStringExtra(Intents.Scan.RESULT)
            // A blank scan result is dropped silently, with no loader and no error dialog.
            if (qrCodeContent.isNotBlank()) {
                validateAirId(qrCodeContent)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The annotation's code must equal the request code given to PermissionRequest below, or the
     * method is not rerun after the grant.
     */
    @AfterPermissionGranted(CAMERA_PERMISSION)
    private fun validateCameraPermissionAndStartScanning() {
        val cameraPermission = arrayOf(Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(requireContext(), *cameraPermission)) {
            val integrator = IntentIntegrator.forSupportFragment(this)
            integrator.apply {
                setRequestCode(QR_CODE_REQUEST_CODE)
                setCaptureActivity(BarCodeActivity::class.java)
                // Accepts only QR codes, locks orientation, shows no prompt text and does not
                // beep; the result returns through onActivityResult.
                setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                setPrompt("")
                setOrientationLocked(true)
                setBarcodeImageEnabled(true)
                setBeepEnabled(false)
                initiateScan()
            }
        } else {
            // Asks with a rationale dialog; the answer comes back through
            // onRequestPermissionsResult under CAMERA_PERMISSION.
            EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(
                            this,
                            CAMERA_PERMISSION,
                            *cameraPermission
                    )
                        .setRationale(R.string.camera_permission_qr_code_rationale)
                        .setPositiveButtonText(R.string.ok)
                        .setNegativeButtonText(R.string.cancel)
                        .build()
            )
        }
    }

    private fun validateAirId(result: String) {
        // The loader goes up before parsing; only the invalid branch below hides it again in this
        // method.
        showBlockingLoading()
        val scannedData = ViperConnectInfoModel(result)
        // Validity is judged by ViperConnectInfoModel itself; only data it accepts is sent to the
        // presenter for server validation.
        if (scannedData.isValid()) {
            presenter.validateViperConnectInformation(apiManager, scannedData, installation)
        } else {
            hideBlockingLoading()
            showInvalidQRCode()
        }
    }

    private fun showInvalidQRCode() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.vc_invalid_qr_code)
            .setPositiveButton(R.string.error_dismiss_ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    companion object {
        /**
         * Both constants are request codes, not permission names, and must differ so permission
         * results and scan results stay apart.
         */
        private const val CAMERA_PERMISSION = 33290
        private const val QR_CODE_REQUEST_CODE = 3325
    }
}
