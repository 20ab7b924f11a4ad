package co.renrorio.directardware.ngmm;

import java.util.UUID;

/**
 * The GATT service of an NGMM device and its characteristics.
 * <p>
 * The phone writes packets to {@link #CONTROL_TO}, the device answers by notifications on
 * {@link #ACK_FROM}, {@link #CONTROL_FROM} and {@link #DATA_FROM}, and pairing reads and writes
 * {@link #SECURITY_BIDIRECTIONAL} directly. The service is advertised, its service data holding
 * the advertising flags.
 */
public final class NgmmCharacteristics {

    public static final UUID SERVICE = UUID.fromString("7d1e0001-5a4c-4f2e-9b8e-3c6a1f0b2d40");

    public static final UUID CONTROL_TO = UUID.fromString("7d1e0002-5a4c-4f2e-9b8e-3c6a1f0b2d40");

    public static final UUID ACK_FROM = UUID.fromString("7d1e0003-5a4c-4f2e-9b8e-3c6a1f0b2d40");

    public static final UUID CONTROL_FROM = UUID.fromString("7d1e0004-5a4c-4f2e-9b8e-3c6a1f0b2d40");

    public static final UUID DATA_FROM = UUID.fromString("7d1e0005-5a4c-4f2e-9b8e-3c6a1f0b2d40");

    public static final UUID SECURITY_BIDIRECTIONAL = UUID.fromString("7d1e0006-5a4c-4f2e-9b8e-3c6a1f0b2d40");

    /**
     * Bit of the first service data byte set while the device lets new phones pair.
     */
    public static final int ADVERTISING_FLAG_PAIRING_ALLOWED = 0x01;

    private NgmmCharacteristics() {
    }
}
