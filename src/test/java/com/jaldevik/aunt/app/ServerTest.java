/*
 * Base for tests run against TestServer. The server is started once per test class before any
 * test, and placePhone sets a fake location through system properties. After every test the
 * location properties, the current city and ServerConfig.pathType are reset, so no test inherits
 * another's place or server path.
 */
package com.jaldevik.aunt.app;

import com.jaldevik.aunt.app.config.ServerConfig;

import org.junit.After;
import org.junit.BeforeClass;

/** A test of the app against the replacement server. */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** Puts the phone at lat,lng in city, as the start command's aunt.location settings do. */
    protected static void placePhone(String lat, String lng, String city) {
        System.setProperty("aunt.location.lat", lat);
        System.setProperty("aunt.location.lng", lng);
        System.setProperty("aunt.location.city", city);
    }

    @After
    public void noLocation() {
        System.clearProperty("aunt.location.lat");
        System.clearProperty("aunt.location.lng");
        System.clearProperty("aunt.location.city");
        AuntApplication.currentCity = null;
        ServerConfig.pathType = 1;
    }
}
