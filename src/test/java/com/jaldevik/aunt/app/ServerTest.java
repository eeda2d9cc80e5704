package com.jaldevik.aunt.app;

import org.junit.BeforeClass;

/** A test of the app against the replacement server. */
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }
}
