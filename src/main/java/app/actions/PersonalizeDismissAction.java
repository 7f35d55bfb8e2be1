/*
 * Deferred callback that either dismisses a ModalCallbackDelegate or closes the personalize
 * template on a PagesViewModel and records an analytics event for that dismissal. The kind code
 * chosen at construction decides which branch runs and how holder is cast. On the view model
 * branch the template is hidden first, and logging only happens when a board identifier can be
 * derived.
 */
package app.actions;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.content.ModalCallbackDelegate;

import app.map.MapExtensionsKt;

import app.analytics2.AnalyticsEvent;

import app.pages.PagesViewModel;

import app.video.UrlTextKt;

import analytics2.AnalyticsHelper;

public final class PersonalizeDismissAction implements Function0 {
    public PersonalizeDismissAction(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    public final int kind;   // 0 -> ModalCallbackDelegate.onDismiss, otherwise -> hide the personalize template and log its dismissal
    public final Object holder;

    @Override
    public Object invoke() {
        // holder must match kind: kind 0 needs a ModalCallbackDelegate and any other kind a
        // PagesViewModel, or the cast throws ClassCastException.
        switch (kind) {
            case 0: ((ModalCallbackDelegate)holder).onDismiss(); break;
            default: PagesViewModel vm =((PagesViewModel)holder);
                // The template is hidden before any analytics checks, so it closes even when no
                // event is logged.
                vm.personalizeTemplateVisible.setValue(false);
                String boardId = vm.boardId;
                // With no boardId, or when getSecondSegment returns null for it, the method
                // returns without logging.
                if (boardId != null) {
                    String oid = UrlTextKt.getSecondSegment(boardId);
                    if (oid != null) {
                        AnalyticsHelper instance = AnalyticsHelper.INSTANCE;

                        // All fields are read from the view model at dismissal time, so the event
                        // reflects current state, including the shortcut MutableState's present
                        // value.
                        String pageShortcut = vm.pageShortcut;
                        String shortcut = vm.shortcut.getValue();
                        String pageId = vm.pageId;
                        String templateCategoryName = vm.templateCategoryName;
                        String templateName = vm.templateName;

                        // LinkedHashMap keeps insertion order, so board_id is always the first
                        // entry and is added without any check.
                        LinkedHashMap map = new LinkedHashMap(); map.put("board_id", oid);

                        // The remaining five fields go through putIfNotBlank rather than a plain
                        // put.
                        MapExtensionsKt.putIfNotBlank(map, "key_id", pageShortcut);
                        MapExtensionsKt.putIfNotBlank(map, "link_shortcut", shortcut);
                        MapExtensionsKt.putIfNotBlank(map, "page_id", pageId);
                        MapExtensionsKt.putIfNotBlank(map, "template_category_name", templateCategoryName);
                        MapExtensionsKt.putIfNotBlank(map, "template_name", templateName);

                        Unit unit = Unit.INSTANCE;

                        AnalyticsEvent p = new AnalyticsEvent("app_page_personalize_template_dismiss", map);

                        // Logged as app_page_personalize_template_dismiss with false as the second
                        // logAnalyticsEvent argument.
                        instance.logAnalyticsEvent(p,false);
                    }
                }
            break;
        };

        return Unit.INSTANCE;
    }
}
