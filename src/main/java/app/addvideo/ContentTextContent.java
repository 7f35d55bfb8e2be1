/*
 * Holds a title, a URL and change flags so that a composer can later render
 * AddVideoScreen.VideoPreview with them through this two-argument function.
 */
package app.addvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import recompose.ChangedFlagsUtil;

import androidx.compose.runtime.Composer;

// Content composers

public final class ContentTextContent implements Function2 {
    /**
     * The first argument is stored as title.
     */
    public ContentTextContent(String str, String url, int flags) {
        this.title = str;
        this.url = url;
        this.flags = flags;
    }

    public final String title;
    public final String url;
    public final int flags;

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;
        // The stored flags are OR'd with 0x01, so for example flags 0 becomes 0x01 before going to
        // ChangedFlagsUtil.
        int i = ChangedFlagsUtil.updateChangedFlags(flags | 0x01);
        AddVideoScreen.VideoPreview(title, url, composer, i);
        return Unit.INSTANCE;
    }
}
