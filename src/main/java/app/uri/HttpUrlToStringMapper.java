package app.uri;

import okhttp3.HttpUrl;

public final class HttpUrlToStringMapper implements UriMapper<HttpUrl, String> {
    public HttpUrlToStringMapper() {
    }

    @Override // app.uri.UriMapper
    public final String convert(HttpUrl httpUrl, g8.k_2 request) {
        // Returns httpUrl.i unchanged. The request argument is not read.
        return httpUrl.i;
    }
}
