package academy;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    public StringValueCallback() {
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The cast throws ClassCastException if the value is not a String or null.
        String text = (String) value;
    }
}
