/*
 * Turns a JSON message from the page's JavaScript into a typed PagesWebJsEvent for the preview
 * screen. onCallbackHandle parses the string with Gson into PagesWebJsCallbackData and maps its
 * event, element and info type strings onto the nested enums. It then chooses the event to return
 * by the event kind. Each enum's fromString falls back to a default on an unknown or null string,
 * so unrecognised input is treated as text, a click or a node rather than failing.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import com.google.gson.Gson

class PagesJsCallbackHandler {
    enum class PagesInfoType(val type: String) {
        PDF("pdf"),
        VIDEO("video"),
        VIDEO_STREAMING("video_streaming"),
        IMAGE("image"),
        TEXT("text"),
        LINK("link"),
        AUDIO("audio"),
        FORM("form"),
        CHECKOUT("checkout");

        companion object {
            /**
             * Example: "video" gives VIDEO, while null or "gif" gives TEXT.
             */
            fun fromString(value: String?): PagesInfoType =
                entries.firstOrNull { it.type == value } ?: TEXT
        }
    }

    enum class PagesEvent(val type: String) {
        TOP_SHADOW_TOGGLE("onShadowToggle"),
        CLICK("onClick"),
        SUBMIT("onSubmit"),
        START_LOADING("onPageStartLoading"),
        DATA_RECEIVED("onDataReceived"),
        ERROR("onError");

        companion object {
            /**
             * An unknown or missing event name counts as CLICK. It then goes through the click
             * branch, which returns null when info has no id.
             */
            fun fromString(value: String?): PagesEvent =
                entries.firstOrNull { it.type == value } ?: CLICK
        }
    }

    enum class PagesElement(val type: String) {
        NODE("node"),
        BANNER("banner");

        companion object {
            /**
             * Any value other than "banner", including null, is treated as NODE.
             */
            fun fromString(value: String?): PagesElement =
                entries.firstOrNull { it.type == value } ?: NODE
        }
    }

    /**
     * Shape that Gson fills from the JSON keys event, element and info, where info holds id, type
     * and errorType.
     */
    data class PagesWebJsCallbackData(
        val event: String,
        val element: String,
        val info: PagesInfo?,
    )

    data class PagesInfo(
        val id: String?,
        val type: String?,
        val errorType: String?,
    )

    /**
     * Malformed JSON makes Gson throw, so the caller sees an exception rather than a null result.
     */
    fun onCallbackHandle(data: String): PagesWebJsEvent? {
        val callbackData = Gson().fromJson(data, PagesWebJsCallbackData::class.java)
        val pageEvent = PagesEvent.fromString(callbackData.event)
        val element = PagesElement.fromString(callbackData.element)
        val info = callbackData.info
        val infoType = PagesInfoType.fromString(info?.type)
        val nodeId = info?.id

        /**
         * The when covers every PagesEvent entry, so it needs no else branch, and adding an entry
         * forces a new branch here.
         */
        return when (pageEvent) {
            PagesEvent.DATA_RECEIVED -> PagesWebJsEvent.LoadStatusUpdatedEvent(
                status = WebPagesLoadState.PAGE_DATA_RECEIVED
            )

            PagesEvent.TOP_SHADOW_TOGGLE -> PagesWebJsEvent.ShadowToggleEvent

            PagesEvent.START_LOADING -> PagesWebJsEvent.LoadStatusUpdatedEvent(
                WebPagesLoadState.PAGE_READY_TO_LOAD
            )

            PagesEvent.ERROR -> {
                if (info?.type == PagesInfoType.CHECKOUT.type) {
                    PagesWebJsEvent.AnalyticEvent(
                        analyticEventName = PagesWebAnalyticEvent
                            .FormEvent("app_form_submit_error")
                    )
                } else {
                    PagesWebJsEvent.AnalyticEvent(
                        analyticEventName = PagesWebAnalyticEvent
                            .FormEvent("app_form_submit_error")
                    )
                }
            }

            PagesEvent.SUBMIT -> {
                // This compares the raw info type string, not the parsed enum. For example,
                // {"event":"onSubmit","info":{"type":"checkout"}} gives app_checkout_submit, and
                // any other or missing type gives app_form_submit.
                if (info?.type == PagesInfoType.CHECKOUT.type) {
                    PagesWebJsEvent.AnalyticEvent(
                        analyticEventName = PagesWebAnalyticEvent.FormEvent("app_checkout_submit")
                    )
                } else {
                    PagesWebJsEvent.AnalyticEvent(
                        analyticEventName = PagesWebAnalyticEvent.FormEvent("app_form_submit")
                    )
                }
            }

            PagesEvent.CLICK -> {
                // Banner clicks are checked before nodeId because they carry no id.
                if (element == PagesElement.BANNER) {
                    PagesWebJsEvent.ClickEvent(
                        clickEvent = PagesWebClickEvent.BannerClickEvent
                    )
                } else {
                    // A node click without an id produces no event at all.
                    if (nodeId == null) {
                        null
                    } else {
                        if (infoType == PagesInfoType.LINK) {
                            PagesWebJsEvent.ClickEvent(
                                clickEvent = PagesWebClickEvent.LinkClickEvent(buttonId = nodeId)
                            )
                        } else if (infoType == PagesInfoType.PDF) {
                            PagesWebJsEvent.ClickEvent(
                                clickEvent = PagesWebClickEvent.PdfClickEvent(buttonId = nodeId)
                            )
                        } else {
                            // Example: id "n1" with type "video" gives ContentClickEvent("n1",
                            // "video"). An unrecognised type is reported as "text" because
                            // infoType defaults to TEXT.
                            PagesWebJsEvent.AnalyticEvent(
                                analyticEventName = PagesWebAnalyticEvent.ContentClickEvent(
                                    id = nodeId,
                                    type = infoType.type
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
