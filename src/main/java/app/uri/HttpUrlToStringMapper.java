package app.uri;

import okhttp3.HttpUrl;

public final class HttpUrlToStringMapper implements UriMapper<HttpUrl, String> {
    public HttpUrlToStringMapper() {
    }

    @Override // app.uri.UriMapper
    public final String convert(HttpUrl httpUrl, coil.request.Options request) {
        // Returns the URL as text unchanged. The request argument is not read.
        return httpUrl.toString();
    }
}
