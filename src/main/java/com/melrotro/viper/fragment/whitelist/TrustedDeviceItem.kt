/*
 * Row model for the whitelist adapter: the device, its action state and whether it is this phone.
 */
package com.melrotro.viper.fragment.whitelist

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice

interface TrustedDeviceItem {
    val trustedDevice : TrustedDevice
    val isActionEnabled : Boolean
    val isCurrentPhone : Boolean
}
