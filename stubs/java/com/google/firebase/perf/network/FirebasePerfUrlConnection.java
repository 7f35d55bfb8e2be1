// Stand-in for the unserved firebase-perf library: hands the connection back unmeasured.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static java.io.InputStream openStream(java.net.URL url) throws java.io.IOException {
        return url.openStream();
    }
}
