/*
 * Crashlytics JSON object parser that hands each read to CrashlyticsReportJsonTransform.d, and
 * also a FlagSource whose isEnabled is always false.
 */
package app.support;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;

public final class JsonValueReader implements FlagSource, CrashlyticsReportJsonTransform.ObjectParser {
    @Override
    public Object parse(JsonReader reader) throws IOException {
        return CrashlyticsReportJsonTransform.d(reader);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
