/*
 * Drives a full firmware flash as a sequence of request and reply packets. The sequence is: reset
 * the CPU, open flash, execute, upload the firmware lines when the device asks for more data,
 * confirm the upload, wait for flashing to complete, then reset the CPU again and finish. Each
 * reply moves the machine to the next state and sends the next request. The upload's progress
 * events are emitted along the way. The connection is switched to high priority at the start and
 * back to balanced priority in tearDown. A stopwatch measures the whole run for the final log
 * line.
 */
package co.renrorio.directardware.ngmm.flashing;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.BleConnections;
import co.renrorio.directardware.ngmm.NgmmStateMachine;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;

import com.google.common.base.Stopwatch;
import com.polidea.rxandroidble.RxBleConnection;

import java.util.concurrent.TimeUnit;

public class FlashFirmwareStateMachine extends NgmmStateMachine<FlashFirmwareProgressEvent, FlashFirmwareStateMachine.FlashFirmwareState> {

    /**
     * The states follow the order of the flashing sequence. RESET_CPU_DONE is read as
     * START_RESET_DONE or FLASH_COMPLETE_RESET_DONE depending on whether the machine is in START
     * or FLASH_COMPLETE.
     */
    public enum FlashFirmwareState {START, START_RESET_DONE, FLASH_ACK_RECEIVED, FLASH_PROGRESS, FLASH_PROGRESS_DONE, FLASH_COMPLETE, FLASH_COMPLETE_RESET_DONE}

    private Stopwatch mStopwatch;
    private FirmwareBlob mFirmwareBlob;

    public FlashFirmwareStateMachine(FirmwareBlob firmwareBlob, RxBleConnection bleConnection, long timeout, TimeUnit timeoutTimeUnit) {
        super(bleConnection, timeout, timeoutTimeUnit);
        mFirmwareBlob = firmwareBlob;
    }

    @Override
    protected void start() {
        states(FlashFirmwareState.values());
        // Started before the first request so that the logged duration covers the whole sequence.
        mStopwatch = Stopwatch.createStarted();

        requestHighPriority();

        // The first step is a CPU reset. Everything else waits for the RESET_CPU_DONE reply.
        writePacket(new FlashResetCpuRequest().getPacket());
    }

    private void requestHighPriority() {
        BleConnections.requestHighPriority(getBleConnection());
        try {
            // The calling thread blocks for 100 ms after the priority request, before the first
            // packet is written. An interrupt ends the wait early and is swallowed.
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    protected void processPacket(XklPacketDecoder decoder) throws XklPacketException {
        XklPacketType packetType = decoder.readResponseType();

        // The same reset-done packet type arrives twice in the sequence. The current state tells
        // the initial reset apart from the final one, and in any other state it is ignored.
        if (packetType == XklPacketType.RESET_CPU_DONE && getCurrentState() == FlashFirmwareState.START) {
            processStartResetDone();
        } else if (packetType == XklPacketType.FLASH_OPEN_AKN) {
            processFlashOpenAck();
        } else if (packetType == XklPacketType.FLASH_REQUEST_MORE_DATA) {
            processFlashProgress();
        } else if (packetType == XklPacketType.FLASH_MORE_DATA_DONE_ACK) {
            processFlashProgressDone();
        } else if (packetType == XklPacketType.FLASH_BOOT_FLASHING_COMPLETE) {
            processFlashComplete();
        } else if (packetType == XklPacketType.RESET_CPU_DONE && getCurrentState() == FlashFirmwareState.FLASH_COMPLETE) {
            processFlashResetDone();
        }
    }

    private void processStartResetDone() {
        transitionTo(FlashFirmwareState.START_RESET_DONE);

        if (isFinished()) return;

        writePacket(new FlashOpenRequest().getPacket());
    }

    private void processFlashOpenAck() {
        transitionTo(FlashFirmwareState.FLASH_ACK_RECEIVED);

        if (isFinished()) return;

        writePacket(new FlashExecuteRequest().getPacket());
    }

    private void processFlashProgress() {
        // Once the device has acknowledged the end of the upload, further more-data requests do
        // not start another upload.
        if (getCurrentState() == FlashFirmwareState.FLASH_PROGRESS_DONE) return;

        transitionTo(FlashFirmwareState.FLASH_PROGRESS);

        if (isFinished()) return;

        uploadFirmware();
    }

    private void uploadFirmware() {
        // Each progress event from the queued radio operation is passed on through emitEvent, and
        // an error fails the machine. Only when all lines have been written is the confirmation
        // packet sent, always with chunk number 1.
        getWriteCharacteristic()
                .flatMap(characteristic -> getBleConnection().queue(new FlashFirmwareRadioOperation(characteristic, mFirmwareBlob)))
                .subscribe(
                        this::emitEvent,
                        t -> onError(t),
                        () -> writePacket(new FlashWriteChunkConfirmationRequest(1).getPacket()));
    }

    private void processFlashProgressDone() {
        // This is the state that makes later FLASH_REQUEST_MORE_DATA packets be ignored.
        transitionTo(FlashFirmwareState.FLASH_PROGRESS_DONE);
    }

    private void processFlashComplete() {
        transitionTo(FlashFirmwareState.FLASH_COMPLETE);

        if (isFinished()) return;

        // A second CPU reset follows flashing. Its done reply is matched only while in
        // FLASH_COMPLETE.
        writePacket(new FlashResetCpuRequest().getPacket());
    }

    private void processFlashResetDone() {
        transitionTo(FlashFirmwareState.FLASH_COMPLETE_RESET_DONE);

        if (isFinished()) return;
        // A successful flash finishes with a null result, since progress was already delivered as
        // events.
        finishWithResult(null);

        // The log line comes after the result, so it reports the time through the final reset.
        timber().i("Took [%d ms] to execute.", mStopwatch.elapsed(TimeUnit.MILLISECONDS));
    }

    @Override
    protected void tearDown() {
        // Restoring balanced priority is attempted in every teardown. Any failure is swallowed so
        // that super.tearDown still runs.
        try {
            BleConnections.requestBalancedPriority(getBleConnection());
        } catch (Throwable ignored) {
        }
        super.tearDown();
    }

}
