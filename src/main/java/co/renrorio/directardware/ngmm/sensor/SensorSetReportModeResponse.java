/*
 * Holds the two report modes carried in a set-report-mode reply: the mode now in effect and the
 * factory mode. equals and hashCode both use the two fields through Guava's null-tolerant helpers,
 * so responses with the same pair of modes compare equal and hash alike.
 */
package co.renrorio.directardware.ngmm.sensor;

import co.renrorio.directardware.protocol.sensor.SensorReportMode;

import com.google.common.base.Objects;

public class SensorSetReportModeResponse {

    private SensorReportMode mReportMode;
    private SensorReportMode mFactoryReportMode;

    public SensorSetReportModeResponse(SensorReportMode reportMode, SensorReportMode factoryReportMode) {
        mReportMode = reportMode;
        mFactoryReportMode = factoryReportMode;
    }

    public SensorReportMode getReportMode() {
        return mReportMode;
    }

    public SensorReportMode getFactoryReportMode() {
        return mFactoryReportMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SensorSetReportModeResponse that = (SensorSetReportModeResponse) o;
        return Objects.equal(mReportMode, that.mReportMode)
                && Objects.equal(mFactoryReportMode, that.mFactoryReportMode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mReportMode, mFactoryReportMode);
    }

}
