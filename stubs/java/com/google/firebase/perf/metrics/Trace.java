// Stand-in for the unserved firebase-perf library: a named trace with metrics, logged on stop.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startedAt;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void stop() {
        // The real library uploads each trace, but this stop only logs it, timed from boot if
        // start was never called.
        Log.d("FirebasePerformance", "trace " + name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + metrics);
    }
}
