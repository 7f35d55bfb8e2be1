/*
 * Builds the "app_content_edit" event from a required action and an optional link shortcut.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ContentEditEvent extends AnalyticsEvent {
    public ContentEditEvent(
            @NotNull String action,
            String linkShortcut
    ) {
        super("app_content_edit", buildParams(action, linkShortcut));
    }

    /**
     * Action is inserted first into a LinkedHashMap, so it keeps first place in iteration order;
     * linkShortcut is then handed to putIfNotBlank under the "link_shortcut" key.
     */
    private static LinkedHashMap buildParams(String action, String linkShortcut) {
        Pair actionPair = PairFactory.makePair(action, "action", "action", action);
        LinkedHashMap params = MapsKt.linkedMapOf(actionPair);
        MapExtensionsKt.putIfNotBlank(params, "link_shortcut", linkShortcut);
        kotlin.Unit unit = Unit.INSTANCE;
        return params;
    }
}
