/*
 * Shares one replacement server across the whole test run and gives tests a polling wait that
 * drives Robolectric's main looper until the server's asynchronous answers have been delivered.
 * start records the server's base URL in the aunt.server system property; await is used after each
 * action that sends a request.
 */
package com.jaldevik.aunt.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import aunt.server.AuntServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the replacement server once, points the app at it, and waits for its answers. */
public final class TestServer {

    /**
     * Null until the first start call, then kept for every later test in the same JVM.
     */
    private static AuntServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that two callers cannot both see null and start two servers.
     */
    public static synchronized AuntServer start() throws java.io.IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, so baseUrl reports the port actually bound.
            server = AuntServer.start(0);
            System.setProperty("aunt.server", server.baseUrl());
            SmsInbox.listen();
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, letting the server's answers arrive; the
     * clock moves 10 ms a turn, as Volley's image answers are posted with a delay.
     */
    public static void await(BooleanSupplier condition) {
        // A ten-second wall-clock budget. Each turn waits at least 10 ms of real time, so the loop
        // runs for no more than about a thousand turns.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // idleFor only moves the fake clock, so a real sleep gives the server thread time
                // to answer.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
