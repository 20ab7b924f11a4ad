/*
 * Hosts the multi-step ViperConnect installation flow in one frame and keeps its own stack of
 * fragments for moving forward and back. On create it copies launch extras into the injected
 * installation model and builds the first step from a class-name extra. It then shows that step
 * and checks the Bluetooth and fine-location permissions behind a blocking overlay. Steps advance
 * with navigateTo and return with popFragment. Navigation requested after onStop is held and
 * replayed in onPostResume, so no transaction is committed while the activity is stopped. Back
 * presses are handed to the current fragment.
 */
package com.melrotro.viper.activity.viperConnect

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.annotation.Nullable
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import com.melrotro.viper.R
import com.melrotro.viper.dependencies.component.ViperConnectInstallationComponent
import com.melrotro.viper.fragment.FragmentInjector
import com.melrotro.viper.fragment.viperconnect.AirIdInfoInfoFragment
import com.melrotro.viper.fragment.viperconnect.BaseViperConnectInstallationFragment
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage

import javax.inject.Inject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

import timber.log.Timber

class ViperConnectInstallationActivity : ViperConnectBaseActivity(), EasyPermissions.PermissionCallbacks, FragmentInjector<ViperConnectInstallationComponent> {

    override fun getContentView(): Int = R.layout.activity_viper_connect_installation

    @Inject
    lateinit var installation: ViperConnectInstallationModel

    /**
     * These fields are filled from intent extras by the generated extra injector and stay null, or
     * false, when the extra was absent.
     */
    @JvmField
    @Nullable
    var firstFragment: String? = null
    @JvmField
    @Nullable
    var viperConnectDeviceId: String? = null
    @JvmField
    @Nullable
    var ds4DeviceId: String? = null
    @JvmField
    @Nullable
    var usage: ViperConnectUsage? = null
    @JvmField
    @Nullable
    var ds4MacAddress: String? = null
    @JvmField
    @Nullable
    var ds4Name: String? = null
    @JvmField
    @Nullable
    var ds4UnlinkedDevices: Array<String>? = null
    @JvmField
    @Nullable
    var isNewConnectionFromVehicleSettings = false

    /**
     * The fragment now shown, which also receives back presses; it is set in onCreate before any
     * other use.
     */
    private lateinit var currentViperConnectInstallationFragment: BaseViperConnectInstallationFragment<*, *>

    /**
     * Navigation history with the shown fragment last. It is kept apart from the FragmentManager
     * back stack because every transition uses replace without addToBackStack.
     */
    private val fragmentStack = mutableListOf<Fragment>()
    /**
     * Holds at most one navigation requested while the activity is stopped; a later request
     * overwrites an earlier one.
     */
    private var deferredFragment: BaseViperConnectInstallationFragment<*, *>? = null

    private val _permissions = arrayOf(
            Manifest.permission.BLUETOOTH,
            ACCESS_FINE_LOCATION)

    /**
     * True from onStop until the next onStart; while it is set, navigateTo defers instead of
     * committing.
     */
    private var deferFragmentTransaction = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs injection, so installation is set before getFirstFragment uses
        // it.
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        currentViperConnectInstallationFragment = getFirstFragment()
        fragmentStack.add(currentViperConnectInstallationFragment)

        // commitNow attaches the first fragment synchronously, before the permission check runs.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, currentViperConnectInstallationFragment).commitNow()

        if (isNewConnectionFromVehicleSettings) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        validatePermissions()
    }

    override fun inject(viperConnectInstallationComponent: ViperConnectInstallationComponent) {
        viperConnectInstallationComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        deferFragmentTransaction = false
    }

    override fun onPostResume() {
        super.onPostResume()
        // deferFragmentTransaction is already false from onStart, so navigateTo commits the
        // deferred fragment immediately.
        deferredFragment?.let(this::navigateTo)
        deferredFragment = null
    }

    override fun onStop() {
        super.onStop()
        deferFragmentTransaction = true
    }

    override fun onDestroy() {
        viperConnectInstallationComponent = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When allowBack returns false the press is ignored; super.onBackPressed is never called,
        // so the activity is not finished from here.
        if (currentViperConnectInstallationFragment.allowBack()) {
            currentViperConnectInstallationFragment.backPressed()
        }
    }

    /**
     * Drops the top fragment. If fragmentClass is given, it keeps popping until a fragment whose
     * class name matches, ignoring case, is on top. It finishes the activity when the stack held
     * one entry or when no match is left. Example: with stack [A, B, C] and A's class name, it
     * removes C, then B, and shows A with the backward animation.
     */
    fun popFragment(fragmentClass: String? = null) {
        if (fragmentStack.size <= 1) {
            finish()
            return
        }

        fragmentStack.removeAt(fragmentStack.size - 1)

        if (!fragmentClass.isNullOrBlank()) {
            while(fragmentStack.isNotEmpty()) {
                val lastFragment = fragmentStack.last()
                if (!lastFragment::class.java.name.equals(fragmentClass, true)) {
                    fragmentStack.removeAt(fragmentStack.size - 1)
                } else {
                    break
                }
            }

            if (fragmentStack.isEmpty()) {
                finish()
                return
            }
        }

        currentViperConnectInstallationFragment = fragmentStack.last() as BaseViperConnectInstallationFragment<*,*>

        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.frameLayout, currentViperConnectInstallationFragment).commitNow()
    }

    /**
     * Shows the loading overlay and hides it only when both permissions are held; otherwise it
     * requests them and leaves the overlay up. The annotation makes EasyPermissions call this
     * method again once the request code is fully granted, which hides the overlay.
     */
    @AfterPermissionGranted(BLUETOOTH_PERMISSION)
    fun validatePermissions() {
        val loadingBlockingLayout = findViewById<ConstraintLayout>(R.id.loadingBlockingLayout)
        loadingBlockingLayout.visibility = View.VISIBLE
        if (EasyPermissions.hasPermissions(this, *_permissions)) {
            val loadingBlockingLayout = findViewById<ConstraintLayout>(R.id.loadingBlockingLayout)
            loadingBlockingLayout.visibility = View.GONE
        } else {
            EasyPermissions.requestPermissions(
                    PermissionRequest.Builder(this, BLUETOOTH_PERMISSION,
                            *_permissions)
                            .setRationale(R.string.bluetooth_permission_rationale)
                            .setPositiveButtonText(R.string.ok)
                            .setNegativeButtonText(R.string.cancel)
                            .build())
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial leaves the
        // loading overlay showing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                    .setRequestCode(BLUETOOTH_PERMISSION)
                    .setTitle(R.string.permission_required)
                    .setRationale(R.string.bluetooth_permission_dont_ask_again)
                    .setPositiveButton(R.string.go_to_settings)
                    .setNegativeButton(R.string.cancel)
                    .build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result for the settings dialog's request code ends the flow.
        if (requestCode == BLUETOOTH_PERMISSION && resultCode == Activity.RESULT_CANCELED) {
            finish()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the system result to EasyPermissions, which calls the granted or denied callback
        // and runs the AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Empties the history without changing the shown fragment, so after one navigateTo the next
     * popFragment finishes the activity.
     */
    fun clearFragmentStack() {
        fragmentStack.clear()
    }

    fun navigateTo(newViperConnectInstallationFragment: BaseViperConnectInstallationFragment<*, *>) {
        // While stopped, the target is only remembered and is not pushed onto the stack until
        // onPostResume replays it.
        if (deferFragmentTransaction) {
            deferredFragment = newViperConnectInstallationFragment
        } else {
            fragmentStack.add(newViperConnectInstallationFragment)
            currentViperConnectInstallationFragment = newViperConnectInstallationFragment
            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.frameLayout, newViperConnectInstallationFragment).commitNow()
        }
    }

    /**
     * Copies each present extra into the shared installation model, always overwriting
     * isNewConnectionFromVehicleSettings. It then creates the fragment named by firstFragment
     * through its no-argument constructor, using reflection.
     */
    private fun getFirstFragment(): BaseViperConnectInstallationFragment<*, *> {
        viperConnectDeviceId?.let {
            installation.viperConnectDeviceId = it
        }
        ds4DeviceId?.let {
            installation.ds4DeviceId = it
        }
        ds4MacAddress?.let {
            installation.ds4MacAddress = it
        }
        ds4Name?.let {
            installation.ds4Name = it
        }
        ds4UnlinkedDevices?.let {
            installation.ds4UnlinkedDevices = it
        }
        usage?.let {
            installation.usage = it
        }
        installation.isNewConnectionFromVehicleSettings = isNewConnectionFromVehicleSettings

        try {
            // A missing class, a failed instantiation or a class that is not a
            // BaseViperConnectInstallationFragment is logged here; a null firstFragment skips this
            // step entirely.
            firstFragment?.let { return Class.forName(it).newInstance() as BaseViperConnectInstallationFragment<*, *> }
        } catch (e: Exception) {
            Timber.e(e, "Error instantiating first fragment")
        }
        // Falls back to the info screen when no valid fragment class was passed
        return AirIdInfoInfoFragment()
    }

    companion object {

        /**
         * One request code is shared by the permission request, the AfterPermissionGranted hook
         * and the settings dialog result check.
         */
        private const val BLUETOOTH_PERMISSION = 3321
    }
}
