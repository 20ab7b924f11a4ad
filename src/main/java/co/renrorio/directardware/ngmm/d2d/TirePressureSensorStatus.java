/*
 * Two-valued health status for a tire pressure sensor.
 */
package co.renrorio.directardware.ngmm.d2d;

public enum TirePressureSensorStatus {
    HEALTHY, ERROR
}
