package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.broadcast.BroadcastEvents;
import co.renrorio.directardware.ngmm.broadcast.ReadBroadcastEventsStateMachine;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketDecoder;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.d2d.D2DMessage;
import co.renrorio.directardware.protocol.d2d.D2DMessageDecoder;

import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import timber.log.Timber;

/**
 * Operations related to sending and receiving Broadcast messages from and to connected devices.
 *
 */
public class BroadcastOperations extends AbstractNgmmDeviceOperations {
    // Bytes received so far for the packet being accumulated.
    private ByteArrayOutputStream mAccumulatedBuffer = new ByteArrayOutputStream();

    // Single notification pipeline shared by every subscriber of d2dMessages.
    private Observable<? extends D2DMessage<?>> mD2DMessages;

    /**
     * Package-private, so only code in this package creates it.
     */
    BroadcastOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * Listens to the {@link NgmmCharacteristics#CONTROL_FROM} characteristic and decodes
     * each complete packet received into a D2D message.
     *
     * @return An observable that, when subscribed, keeps emitting the received D2D messages
     *         until unsubscribed.
     */
    public synchronized Observable<? extends D2DMessage<?>> d2dMessages() {
        if (mD2DMessages != null) {
            return mD2DMessages;
        }
        // Notifications can split one packet across several chunks. Chunks are collected in the
        // accumulation buffer until a complete packet is present, then decoded. That buffer
        // belongs to this instance and is shared by every subscription.
        mD2DMessages = getConnection()
            // subscribe to the  characteristic in order to read update from the NGMM device
            .setupNotification(NgmmCharacteristics.CONTROL_FROM)
            // drop partial bytes left over from an earlier notification subscription
            .doOnSubscribe(this::clearAccumulator)
            // because setupNotification returns an Observable<Observable>, we need to flatten it
            // to an observable of bytes
            .flatMap(observable -> observable)
            .map(this::tryDecodeD2DMessage)
            // filter out incomplete packets and anything that is not a D2D message.
            .filter(d2dMessage -> d2dMessage != null)
            // all subscribers share one notification subscription, so each chunk is accumulated once
            .share();
        return mD2DMessages;
    }

    /**
     * Read broadcast events starting at the provided sequence number.
     * Return all the events currently available.
     *
     * @return An observable which, when observed, will read the events stored inside
     *         the NGMM device.
     */
    public Observable<BroadcastEvents> readEvents(int nextSequenceNumber) {
        // Only the machine's own timeout of DEFAULT_TIMEOUT_IN_SECONDS applies here; no outer
        // timeout is added.
        return toObservable(
            new ReadBroadcastEventsStateMachine(
                nextSequenceNumber,
                getConnection(),
                DEFAULT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS))
            .doOnSubscribe(() -> Timber.d("About to read broadcast events starting at sequence number [%d] from device.", nextSequenceNumber));
    }

    /**
     * Read broadcast events starting at the provided sequence number.
     * Only show D2D messages.
     *
     * @return An observable which, when observed, will read the events stored inside
     *         the NGMM device.
     */
    public Observable<? extends D2DMessage<?>> readD2DEvents(int nextSequenceNumber) {
        // Only the events are emitted. The response's next sequence number and timestamp are
        // dropped, so a caller cannot continue from this stream alone.
        return readEvents(nextSequenceNumber)
            // take the one result starting at the defined sequence number.
            // Take ensures it will complete afterward.
            .take(1)
            // Transform the result to event result
            .flatMap(Observable::from)
            // filter only D2D protocol
            .filter(event -> event.getProtocol() == Protocol.D2D)
            .map(event -> D2DMessageDecoder.decode(event.getProtocolData()))
            // filter out all null D2D messages since BroadcastEvent can contain multiple protocols.
            .filter(d2dMessage -> d2dMessage != null);
    }

    /**
     * Returns null for incomplete input, for packets that are not D2D_RECEIVE and for packets that
     * fail to decode. d2dMessages drops all of these.
     */
    private D2DMessage<?> tryDecodeD2DMessage(byte[] bytes) {
        try {
            accumulateBytes(bytes);

            byte[] payload = mAccumulatedBuffer.toByteArray();

            if (!XklPacket.isCompletePacket(payload)) {
                return null;
            }

            Timber.d("About to try to decode broadcast event [%s] into a D2D message.", Bytes.bytesToHex(payload));
            // The buffer is cleared before decoding so that a packet that is not D2D, or fails to
            // decode, is thrown away instead of blocking the packets after it.
            clearAccumulator();

            final XklPacketDecoder decoder = XklPacket.decoder(payload);
            if (decoder.readResponseType() != XklPacketType.D2D_RECEIVE) {
                return null;
            }

            return D2DMessageDecoder.decode(decoder);
        } catch (XklPacketException e) {
            // Only this chunk is logged, not the whole accumulated payload.
            Timber.d(e, "An error occurred while decoding D2D message from payload [%s].", Bytes.bytesToHex(bytes));
        }

        return null;
    }

    private void accumulateBytes(byte[] bytes) {
        try {
            mAccumulatedBuffer.write(bytes);
            // is kind of annoying that we need to put IOException inside ByteArrayOutputStream whereas the
            // implementation never throw any IOExceptions.
        } catch (IOException e) {
            throw new IllegalStateException("Should never happen as we never close the actual buffer.");
        }
    }

    private void clearAccumulator() {
        mAccumulatedBuffer.reset();
    }
}
