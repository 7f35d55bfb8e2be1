/*
 * Builds the "app_first_content_edit" event, whose only possible parameter is board_id.
 */
package app.analytics2;

import java.util.LinkedHashMap;

import app.map.MapExtensionsKt;
import kotlin.Unit;

public final class FirstContentEditEvent extends AnalyticsEvent {
    public FirstContentEditEvent(String boardId) {
        super("app_first_content_edit", buildParams(boardId));
    }

    /**
     * Starts from an empty LinkedHashMap; board_id is its only candidate entry, and it is offered
     * through putIfNotBlank.
     */
    private static LinkedHashMap<String, String> buildParams(String boardId) {
        LinkedHashMap<String, String> params = new LinkedHashMap();
        MapExtensionsKt.putIfNotBlank(params, "board_id", boardId);
        kotlin.Unit unit = Unit.INSTANCE;
        return params;
    }
}
