/*
 * Exposes vehicle data queries and control messages as Rx observables over one BLE connection.
 * Each single-value query goes through a chain of private request overloads. The four-argument
 * form adds the 5-second default timeout. The six-argument form runs a D2DRequestStateMachine
 * through toObservable. It then turns the raw response into Optional: absent when isUnsupported
 * matches the given marker byte, otherwise the converter's result. The VIN is read as six chunk
 * requests run strictly in order, with the timeout applied to the joined byte stream. Control
 * messages use a D2dControlStateMachine and report true per response.
 */
package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.d2d.D2DRequest;
import co.renrorio.directardware.ngmm.d2d.D2DRequestStateMachine;
import co.renrorio.directardware.ngmm.d2d.D2dControlStateMachine;
import co.renrorio.directardware.ngmm.d2d.TirePressureSensorStatus;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.protocol.d2d.D2DMessageType;
import co.renrorio.directardware.protocol.d2d.D2DRequestMessageType;
import co.renrorio.directardware.protocol.d2d.D2DResponseMessageType;
import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directardware.status.InputStatus;

import com.google.common.base.Optional;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

import static co.renrorio.directardware.helper.Timeout.INFINITE_UNIT;
import static co.renrorio.directardware.protocol.d2d.D2DRequestMessageType.*;
import static co.renrorio.directardware.protocol.d2d.D2DResponseMessageType.*;
import static com.google.common.base.Optional.absent;
import static com.google.common.base.Optional.of;
import static java.lang.Long.MAX_VALUE;
import static java.util.concurrent.TimeUnit.SECONDS;

public class D2dOperations extends AbstractNgmmDeviceOperations {

    /**
     * Marker bytes handed to isUnsupported. Only the extended status and input status queries use
     * 0x00; every other query, the VIN included, uses 0xFF.
     */
    private static final byte UNSUPPORTED_VIA_MIN = (byte) 0x00;
    private static final byte UNSUPPORTED_VIA_MAX = (byte) 0xFF;
    /**
     * Fuel readings above this are clamped to it rather than rejected.
     */
    private static final int MAX_FUEL_PERCENTAGE = 100;
    /**
     * Cap for the trouble code count, 0x0F being 15; larger raw values are clamped to it.
     */
    private static final int MAX_PRESENT_DTC_CODE = 0x0F;
    private static final int DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS = 5;
    /**
     * Larger than the 5-second default because the VIN takes six request and response round trips.
     */
    private static final int VIN_REQUEST_TIMEOUT_IN_SECONDS = 50;

    D2dOperations(
            final Context context,
            final RxBleDevice bleDevice,
            final RxBleConnection bleConnection) {
        super(context, bleDevice, bleConnection);
    }

    public Observable<Optional<Integer>> requestBattery() {
        return request(
                REQ_BAT_VOLT,
                SET_BAT_VOLT,
                UNSUPPORTED_VIA_MAX,
                r -> convertBatteryByteValueToVolt(r[0])
        );
    }

    public Observable<Optional<Integer>> requestCabinTemperature() {
        return request(
                REQ_INT_TEMP,
                SET_INT_TEMP,
                UNSUPPORTED_VIA_MAX,
                r -> convertTemperatureByteValueToCelsius(r[0])
        );
    }

    /**
     * Bytes::asInt receives the whole response array rather than only its first byte, unlike the
     * temperature, battery and fuel converters.
     */
    public Observable<Optional<Integer>> requestEngineRunTimeInMinutes() {
        return request(
                REQ_RUNTIME,
                SET_RUNTIME,
                UNSUPPORTED_VIA_MAX,
                Bytes::asInt
        );
    }

    public Observable<Optional<Integer>> requestEngineTemperature() {
        return request(
                REQ_ENG_TEMP,
                SET_ENG_TEMP,
                UNSUPPORTED_VIA_MAX,
                r -> convertTemperatureByteValueToCelsius(r[0])
        );
    }

    public Observable<Optional<Integer>> requestSensorTemperature() {
        return request(
                REQ_SENS_TEMP,
                SET_SENS_TEMP,
                UNSUPPORTED_VIA_MAX,
                r -> convertTemperatureByteValueToCelsius(r[0])
        );
    }

    public Observable<Optional<ExtendedStatus>> requestExtendedStatus() {
        return request(
                REQ_EXTENDED_STATUS,
                SET_EXTENDED_STATUS,
                UNSUPPORTED_VIA_MIN,
                ExtendedStatus::from
        );
    }

    public Observable<Optional<Integer>> requestFuel() {
        return request(
                REQ_FUEL_LEVEL,
                SET_FUEL_LEVEL,
                UNSUPPORTED_VIA_MAX,
                r -> convertFuelByteValueToPercentage(r[0])
        );
    }

    public Observable<Optional<InputStatus>> requestInputStatus() {
        return request(
                REQ_INPUT_STATUS,
                SET_STATUS,
                UNSUPPORTED_VIA_MIN,
                InputStatus::from
        );
    }

    public Observable<Optional<Integer>> requestDiagnosticTroubleCodeCount() {
        return request(
                REQ_DTC,
                SET_DTC,
                UNSUPPORTED_VIA_MAX,
                r -> convertDiagnosticTroubleCodeByteValue(r[0])
        );
    }

    public Observable<Optional<Void>> requestClearDiagnosticTroubleCode() {
        return request(
                REQ_CLR_DTC,
                SET_CLR_DTC,
                UNSUPPORTED_VIA_MAX,
                r -> null
        );
    }

    public Observable<Optional<Integer>> requestOdometer() {
        return request(
                REQ_ODO,
                SET_ODO,
                UNSUPPORTED_VIA_MAX,
                Bytes::asInt
        );
    }

    public Observable<Optional<Integer>> requestRpm() {
        return request(
                REQ_RPM,
                SET_RPM,
                UNSUPPORTED_VIA_MAX,
                Bytes::asInt
        );
    }

    /**
     * Issues an RPM request only for its side effect and replaces each result with null, so
     * callers learn only that a response came back or that an error occurred.
     */
    public Observable<Void> requestOperationalMode() {
        return requestRpm().map(rpm -> null);
    }

    public Observable<Optional<Integer>> requestSpeed() {
        return request(
                REQ_SPEED,
                SET_SPEED,
                UNSUPPORTED_VIA_MAX,
                Bytes::asInt
        );
    }

    public Observable<Optional<TirePressureSensorStatus>> requestTirePressureSensorStatus() {
        // Only the unsigned first byte matters: 0x00 gives HEALTHY, and any other value, e.g.
        // 0x03, gives ERROR.
        return request(
                REQ_TPMS,
                SET_TPMS,
                UNSUPPORTED_VIA_MAX,
                r -> (r[0] & 0xff) == 0 ?
                        TirePressureSensorStatus.HEALTHY :
                        TirePressureSensorStatus.ERROR
        );
    }

    public Observable<Optional<String>> requestVin() {
        return requestVin(VIN_REQUEST_TIMEOUT_IN_SECONDS, SECONDS);
    }

    /**
     * concat subscribes to each chunk only after the previous one completes, so bytes arrive in
     * VIN_1 to VIN_6 order. The chunks themselves carry no finite timeout. RxJava's timeout here
     * limits the wait before the first byte and between each pair of successive bytes, not the
     * total duration.
     */
    public Observable<Optional<String>> requestVin(final long timeout, final TimeUnit timeoutUnit) {
        return Observable
                .concat(
                        requestVinChunk(REQ_VIN_1, SET_VIN_1),
                        requestVinChunk(REQ_VIN_2, SET_VIN_2),
                        requestVinChunk(REQ_VIN_3, SET_VIN_3),
                        requestVinChunk(REQ_VIN_4, SET_VIN_4),
                        requestVinChunk(REQ_VIN_5, SET_VIN_5),
                        requestVinChunk(REQ_VIN_6, SET_VIN_6)
                )
                .timeout(timeout, timeoutUnit)
                .onErrorResumeNext((throwable) -> {
                    // Rewraps the operator's TimeoutException so callers see the same exception
                    // type as a state machine timeout, carrying the caller's timeout and unit;
                    // every other error passes through unchanged.
                    if (throwable instanceof TimeoutException) {
                        return Observable.error(new NgmmStateMachineTimeoutException(timeout, timeoutUnit));
                    }
                    return Observable.error(throwable);
                })
                .toList()
                .map(bytes -> {
                    if (isUnsupported(bytes, UNSUPPORTED_VIA_MAX)) {
                        Timber.d("Device says the extracting VIN from vehicle is unsupported, returning absent.");
                        return absent();
                    } else {
                        return of(Bytes.toString(bytes));
                    }
                });
    }

    private Observable<Byte> requestVinChunk(
            final D2DRequestMessageType requestMessageType,
            final D2DResponseMessageType responseMessageType) {
        // Each chunk runs with MAX_VALUE and INFINITE_UNIT, so only the outer timeout in
        // requestVin bounds it. flatMap splits the response array into single Byte items so concat
        // and toList can join the chunks.
        return request(requestMessageType, responseMessageType, MAX_VALUE, INFINITE_UNIT)
                .flatMap(r -> Observable.from(Bytes.asList(r)));
    }

    public Observable<Boolean> sendControlMessage(D2DControlMessageType messageType) {
        return sendControlMessage(messageType, DEFAULT_TIMEOUT_IN_SECONDS, SECONDS);
    }

    /**
     * Each response item from the control state machine is mapped to true; failures and timeouts
     * arrive as errors, never as false.
     */
    public Observable<Boolean> sendControlMessage(
            final D2DControlMessageType messageType, long timeout, TimeUnit timeUnit) {
        return toObservable(
                new D2dControlStateMachine(
                        new D2DRequest(messageType),
                        getConnection(),
                        timeout,
                        timeUnit
                )
        ).map(bytes -> true);
    }

    /**
     * Reads the byte as unsigned before comparing. 0x40 gives 64, while 0x96 gives 150, which is
     * logged and returned as 100.
     */
    private int convertFuelByteValueToPercentage(final byte value) {
        final int percent = value & 0xFF;
        if (percent > MAX_FUEL_PERCENTAGE) {
            Timber.e("Fuel percentage received from the device is [%d] which is greater than 100%%", percent);
            return MAX_FUEL_PERCENTAGE;
        }
        return percent;
    }

    /**
     * Lowest-level request: pairs the outgoing D2DRequest with the response type the state machine
     * waits for and emits the raw response bytes.
     */
    private Observable<byte[]> request(
            final D2DMessageType requestMessage,
            final D2DResponseMessageType responseMessage,
            final long timeout,
            final TimeUnit timeoutUnit) {
        return toObservable(
                new D2DRequestStateMachine(
                        new D2DRequest(requestMessage),
                        responseMessage,
                        getConnection(),
                        timeout,
                        timeoutUnit
                )
        );
    }

    /**
     * Applies DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS, i.e. 5 seconds, to every single-value query.
     */
    private <T> Observable<Optional<T>> request(
            final D2DMessageType requestMessage,
            final D2DResponseMessageType responseMessage,
            final byte unsupportedByte,
            final Func1<byte[], T> resultConverter) {
        return request(
                requestMessage,
                responseMessage,
                DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS,
                SECONDS,
                unsupportedByte,
                resultConverter);
    }

    /**
     * Same unsigned clamp as fuel: 0x03 gives 3, while 0x14 gives 20, which is logged and returned
     * as 15.
     */
    private int convertDiagnosticTroubleCodeByteValue(final byte value) {
        final int result = value & 0xFF;
        if (result > MAX_PRESENT_DTC_CODE) {
            Timber.e(
                    "Number of Diagnostic Trouble Code received from the device is [%d] " +
                            "which is greater than 15.", result
            );
            return MAX_PRESENT_DTC_CODE;
        }
        return result;
    }

    private <T> Observable<Optional<T>> request(
            final D2DMessageType requestMessage,
            final D2DResponseMessageType responseMessage,
            long timeout,
            final TimeUnit timeoutUnit,
            final byte unsupportedByte,
            final Func1<byte[], T> resultConverter) {
        // The unsupported check runs before the converter, so a converter is called only for
        // responses that did not match the marker. The log names the request type that was
        // refused.
        return request(requestMessage, responseMessage, timeout, timeoutUnit)
                .map(results -> {
                    if (isUnsupported(results, unsupportedByte)) {
                        Timber.d("The device responded that [%s] is unsupported, returning absent.", requestMessage);
                        return absent();
                    } else {
                        return of(resultConverter.call(results));
                    }
                });
    }

    /**
     * The volt value is the raw unsigned byte with no scaling, so 0xC8 gives 200.
     */
    private int convertBatteryByteValueToVolt(final byte value) {
        return value & 0xFF;
    }

    /**
     * Masking first keeps bytes above 0x7F positive. 0x64 (100) gives 60, 0x00 gives -40 and 0xC8
     * (200) gives 160.
     */
    private int convertTemperatureByteValueToCelsius(final byte value) {
        // The raw unsigned value is offset by 40 degrees
        return (value & 0xFF) - 40;
    }

}
