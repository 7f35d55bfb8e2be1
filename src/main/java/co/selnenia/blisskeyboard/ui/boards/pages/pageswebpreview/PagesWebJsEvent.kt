/*
 * Lists the events a web preview can emit: a shadow toggle, a load-status change, a click and an
 * analytic event name.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

sealed class PagesWebJsEvent {
    object ShadowToggleEvent : PagesWebJsEvent()
    class LoadStatusUpdatedEvent(val status: WebPagesLoadState) : PagesWebJsEvent()
    class ClickEvent(val clickEvent: PagesWebClickEvent) : PagesWebJsEvent()
    class AnalyticEvent(val analyticEventName: PagesWebAnalyticEvent) : PagesWebJsEvent()
}
