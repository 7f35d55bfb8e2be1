/*
 * Provides one shared "app_upgrade_click" instance with the fixed parameter screen=page; the
 * public constructor also accepts any name and map.
 */
package app.analytics2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class UpgradeClickEvent extends AnalyticsEvent {
    /**
     * Built with linkedMapOf, so the map passed in is a mutable LinkedHashMap, unlike the
     * immutable singletonMap used elsewhere.
     */
    @NotNull
    public static final UpgradeClickEvent upgradeClick =
            new UpgradeClickEvent(
                    "app_upgrade_click",
                    MapsKt.linkedMapOf(
                            new Pair<String, String>("screen", "page")
                    )
            );

    public UpgradeClickEvent(String eventName, Map eventParameters) {
        super(eventName, eventParameters);
    }
}
