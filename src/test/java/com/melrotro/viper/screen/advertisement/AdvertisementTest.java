package com.melrotro.viper.screen.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.screen.webview.WebViewActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ad the cloud has for the user is fetched when the app comes to the foreground, shown at the next
 * screen's start, and then dropped; its button opens the offer. The ad's image is a real PNG file: the host
 * decodes it natively.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvertisementTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theCloudsAdIsShownOnceAndOpensTheOffer() {
        AdvertisementActivity ad = adShownToTheReturningUser();
        assertEquals("See the offer", ((TextView) ad.findViewById(R.id.advertisementButton)).getText().toString());
        assertNotNull(((ImageView) ad.findViewById(R.id.background)).getDrawable());
        assertEquals(0, storedAds());

        app.click(ad.findViewById(R.id.advertisementButton));
        assertEquals("https://www.vehicle-portal.example/products/",
                shadowOf((WebView) app.next(WebViewActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theAdClosesAfterThePhoneTurns() {
        // The phone turns: the screen is made again and loads the ad afresh, which it dropped once shown.
        AdvertisementActivity turned = app.controller(adShownToTheReturningUser()).recreate().get();

        app.click(turned.findViewById(R.id.closeButton));
        assertTrue(turned.isFinishing());
    }

    /** The user comes back later: the app, in the foreground again, fetches the ad; the next screen shows it. */
    private AdvertisementActivity adShownToTheReturningUser() {
        app.logIn();
        app.leave();
        app.launch();
        app.waitFor(() -> storedAds() == 1);
        app.launch();
        AdvertisementActivity[] ad = new AdvertisementActivity[1];
        app.waitFor(() -> (ad[0] = app.next(AdvertisementActivity.class)) != null);
        return ad[0];
    }

    /** The ads the app keeps in its database. */
    private static long storedAds() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("smartstart");
        if (!file.exists()) {
            return 0;
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(database, "Advertisement");
        } catch (SQLiteException stillBeingMade) {
            return 0; // the app has made the file but not yet its tables
        }
    }
}
