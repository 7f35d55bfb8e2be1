/*
 * Turns an Android resource id into an android.resource URI for the request's package, or returns
 * null when the id names no resource.
 */
package app.uri;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceIdMapper implements UriMapper<Integer, Uri> {
    public ResourceIdMapper() {
    }

    @Override // app.uri.UriMapper
    public final Uri convert(Integer num, coil.request.Options request) {
        int resId = num.intValue();
        Context context = request.getContext();
        try {
            if (context.getResources().getResourceEntryName(resId) == null) {
                return null;
            }
        } catch (Resources.NotFoundException unused) {
            return null;
        }
        return Uri.parse("android.resource://" + context.getPackageName() + '/' + resId);
    }
}
