/*
 * Encodes an XklPacket with a type, raw data and a string, checks the exact framed bytes, and
 * decodes them back in the same order. A second test checks that incomplete or unframed byte
 * arrays are refused.
 */
package co.renrorio.directardware.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.renrorio.directardware.exception.XklPacketException;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XklPacketTest {

    @Test
    public void framingEscapesSpecialBytesAndDecodesBack() throws Exception {
        byte[] data = {0x01, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC, 0x02};
        XklPacket packet = XklPacket.encoder()
                .writeType(XklPacketType.D2D_OPEN)
                .writeData(data)
                .writeString("KIT")
                .encode();

        // Each 0xAA, 0xBB and 0xCC in the data is preceded by 0xCC, so the five data bytes take
        // eight, between the leading 0xAA and the closing 0xBB; the string ends with a zero byte.
        byte[] expected = {(byte) 0xAA, 0x01, 0x02, 0x00, 0x05,
                0x01, (byte) 0xCC, (byte) 0xAA, (byte) 0xCC, (byte) 0xBB, (byte) 0xCC, (byte) 0xCC, 0x02,
                'K', 'I', 'T', 0x00, (byte) 0xBB};
        assertArrayEquals(expected, packet.getPayload());
        assertTrue(XklPacket.isCompletePacket(packet.getPayload()));

        // Reads must follow the order of the writes; the decoder is empty once all three are read.
        XklPacketDecoder decoder = XklPacket.decoder(packet.getPayload());
        assertEquals(XklPacketType.D2D_OPEN, decoder.readRequestType());
        assertArrayEquals(data, decoder.readData());
        assertEquals("KIT", decoder.readString());
        assertTrue(decoder.isEmpty());
    }

    @Test
    public void incompleteOrUnframedPayloadsAreRefused() {
        // One array ends in an escaped 0xBB and the other has no leading 0xAA; neither counts as
        // complete, and decoding an array without a start byte throws.
        assertFalse(XklPacket.isCompletePacket(new byte[] {(byte) 0xAA, (byte) 0xCC, (byte) 0xBB}));
        assertFalse(XklPacket.isCompletePacket(new byte[] {0x01, (byte) 0xBB}));
        try {
            XklPacket.decoder(new byte[] {0x01, 0x02, (byte) 0xBB});
            throw new AssertionError("a payload without start byte was decoded");
        } catch (XklPacketException expected) {
            // refused as the decoder checks
        }
    }
}
