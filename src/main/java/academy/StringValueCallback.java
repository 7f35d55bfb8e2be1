package academy;

import android.webkit.ValueCallback;

/**
 * ValueCallback for String results; onReceiveValue takes no action with the value.
 */
public final class StringValueCallback implements ValueCallback<String> {
    public StringValueCallback() {
    }

    @Override
    public final void onReceiveValue(String value) {
        String text = value;
    }
}
