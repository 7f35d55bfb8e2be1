/*
 * Passes the string straight to Uri.parse, with no validation or resource lookup.
 */
package app.uri;

import android.net.Uri;

public final class StringUriMapper implements UriMapper<String, Uri> {
    public StringUriMapper() {
    }

    @Override // app.uri.UriMapper
    public final Uri convert(String str, coil.request.Options request) {
        return Uri.parse(str);
    }
}
