package co.renrorio.directardware.ngmm.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.renrorio.directardware.ngmm.NgmmDeviceScanner;
import co.renrorio.directardware.ngmm.security.PhoneId;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Subscription;
import rx.subjects.ReplaySubject;
import standin.ngmm.NgmmStandInDevice;
import standin.ngmm.NgmmStandInHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NgmmDeviceConnectionTest {

    private static final PhoneId PHONE = PhoneId.from("0A0B0C0D0E0F");

    private NgmmStandInDevice device;
    private RxBleClient client;
    private Subscription link;

    @Before
    public void setUp() {
        device = NgmmStandInHost.install(new NgmmStandInDevice("00:11:22:33:44:55", 1234567));
        device.setPairingAllowed(true);
        client = RxBleClient.create(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (link != null) {
            link.unsubscribe();
        }
    }

    @Test
    public void pairsThenAuthorizes() {
        NgmmDeviceConnection connection = connect();
        byte[] key = await(connection.security().pair(PHONE));
        assertEquals(16, key.length);
        assertFalse(device.isPairingAllowed());
        assertEquals("", device.getTrustedPhoneNames()[1]);
    }

    private NgmmDeviceConnection connect() {
        NgmmDeviceScanner.Result found = await(new NgmmDeviceScanner(client).scan(NgmmDeviceScanner::distinctMacAddress));
        assertTrue(found.isPairingAllowed());
        RxBleDevice bleDevice = found.getBleDevice();
        ReplaySubject<RxBleConnection> connection = ReplaySubject.create();
        link = bleDevice.establishConnection(false).subscribe(connection::onNext, connection::onError);
        return new NgmmDeviceConnection(RuntimeEnvironment.getApplication(), bleDevice, await(connection));
    }

    private static <T> T await(Observable<T> observable) {
        return observable.timeout(20, TimeUnit.SECONDS).toBlocking().first();
    }
}
