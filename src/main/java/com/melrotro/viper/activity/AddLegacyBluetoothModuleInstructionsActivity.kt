/*
 * Shows instructions for adding a legacy Bluetooth module, under a titled toolbar whose back arrow
 * goes through onBackPressed. Tapping the assign-vehicle button opens AddBluetoothVehicleActivity
 * through the Henson navigator, with isAddingNewNgmmVehicle set to false.
 */
package com.melrotro.viper.activity

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.norlera.android.viper.R
import com.melrotro.viper.navigation.Henson

class AddLegacyBluetoothModuleInstructionsActivity : AbstractSmartstartActivity() {
    override fun getContentView(): Int = com.melrotro.viper.R.layout.activity_add_legacy_bluetooth_module_instructions

    @BindView(R.id.toolbar_default_viper) lateinit var toolbar: Toolbar
    @BindView(R.id.toolbar_title) lateinit var toolbarTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle.text = resources.getString(com.melrotro.viper.R.string.add_bluetooth_module)
        toolbar.setNavigationIcon(com.melrotro.viper.R.drawable.ic_action_back_branded)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    @OnClick(R.id.activity_add_legacy_bluetooth_module_instructions_assign_vehicle_button)
    internal fun onAssignVehicleClick() {
        // This activity is not finished here, so backing out of the vehicle screen returns to
        // these instructions.
        startActivity(Henson.with(this).gotoAddBluetoothVehicleActivity().isAddingNewNgmmVehicle(false).build())
    }
}
