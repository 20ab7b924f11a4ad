/*
 * State-machine failure with the INSTALLER_NOT_ALLOWED code and a fixed message, for the device
 * dropping the connection during the installer ping step.
 */
package co.renrorio.directardware.exception.installer;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;

public class InstallerNotAllowedException extends NgmmDeviceStateMachineException {
    public InstallerNotAllowedException() {
        super(DirectedErrorCodes.INSTALLER_NOT_ALLOWED,
                "The device disconnected us when doing installer ping, probably installer not " +
                        "allowed.");
    }
}
