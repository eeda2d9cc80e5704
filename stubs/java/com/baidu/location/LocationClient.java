package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location client. start() delivers one fix, posted to the main looper,
 * to every registered listener. The fix comes from the system properties
 * {@code aunt.location.lat}, {@code aunt.location.lng} and {@code aunt.location.city}; without
 * lat and lng it is a failed fix.
 */
public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The options are ignored in this stub, so a scan span gives no repeated fixes, unlike the
     * Baidu client, which locates again at that interval.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private void deliver() {
        String lat = System.getProperty("aunt.location.lat");
        String lng = System.getProperty("aunt.location.lng");
        BDLocation location = lat == null || lng == null ? new BDLocation(0, 0, null)
                : new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                        System.getProperty("aunt.location.city"));
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
