/*
 * Turns JSON messages posted by the web page into calls on abstract hooks that an implementer
 * supplies. onCallbackHandle reads the message with Gson into PagesWebJsCallbackData. It then maps
 * the raw event, element and info type strings onto enums, each of which falls back to a default
 * on an unknown or missing value. Depending on the event, it calls one loading hook, one click
 * hook or one of the logging hooks.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import com.google.gson.Gson

interface PagesWebJsCallbackHelper {
    fun onPremiumBannerClick()
    fun onLinkButtonClick(buttonId: String)
    fun onPdfClick(buttonId: String)
    fun onPageLoadFailed()
    fun onPageLoadStarted()
    fun onDataReceived()
    fun onStartLoading()

    fun contentClickedEventLog(id: String)

    fun formEventLog(event: String)

    /**
     * Example: {"event":"onClick","element":"node","info":{"id":"b1","type":"pdf"}} calls
     * onPdfClick("b1") and then contentClickedEventLog("b1"). The same message with element
     * "banner" calls onPremiumBannerClick() instead.
     */
    fun onCallbackHandle(data: String) {
        val callbackData = Gson().fromJson(data, PagesWebJsCallbackData::class.java)
        val event = PagesEvent.fromString(callbackData.event)
        val element = PagesElement.fromString(callbackData.element)
        val infoType = PagesInfoType.fromString(callbackData.info?.type)
        val infoId = callbackData.info?.id

        when (event) {
            PagesEvent.DATA_RECEIVED -> onDataReceived()
            PagesEvent.START_LOADING -> onStartLoading()
            PagesEvent.ERROR -> {
                if (callbackData.info?.type == PagesInfoType.CHECKOUT.type)
                    formEventLog("app_form_submit_error")
                else
                    formEventLog("app_form_submit_error")
            }

            PagesEvent.SUBMIT -> {
                // This compares the raw info type string rather than the parsed enum, so a missing
                // info block logs app_form_submit.
                if (callbackData.info?.type == PagesInfoType.CHECKOUT.type)
                    formEventLog("app_checkout_submit")
                else
                    formEventLog("app_form_submit")
            }

            PagesEvent.CLICK -> {
                // A banner click ignores the info type, but it still logs the content click below
                // if an id is present.
                if (element == PagesElement.BANNER) {
                    onPremiumBannerClick()
                } else {
                    // This returns from the whole method, so a non-banner click without an id gets
                    // no content-click log. Types other than link and pdf do nothing here but are
                    // still logged.
                    if (infoId == null) return
                    if (infoType == PagesInfoType.LINK) onLinkButtonClick(infoId)
                    else if (infoType == PagesInfoType.PDF) onPdfClick(infoId)
                }

                if (infoId != null)
                    contentClickedEventLog(infoId)
            }
        }
    }

    data class PagesWebJsCallbackData(
        val event: String,
        val element: String,
        val info: PagesInfo?
    )

    data class PagesInfo(
        val id: String?,
        val type: String?,
        val errorType: String?
    )

    enum class PagesEvent(val type: String) {
        CLICK("onClick"),
        SUBMIT("onSubmit"),
        START_LOADING("onPageStartLoading"),
        DATA_RECEIVED("onDataReceived"),
        ERROR("onError");

        companion object {
            fun fromString(value: String?): PagesEvent {
                // An unknown or absent event counts as a click.
                return entries.firstOrNull { it.type == value } ?: CLICK
            }
        }
    }

    enum class PagesElement(val type: String) {
        NODE("node"), BANNER("banner");

        companion object {
            fun fromString(value: String?): PagesElement {
                // Any element other than "banner", or a null one, counts as NODE.
                return entries.firstOrNull { it.type == value } ?: NODE
            }
        }
    }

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
            fun fromString(value: String?): PagesInfoType {
                // A null or unrecognised type becomes TEXT, so it never matches LINK or PDF.
                return entries.firstOrNull { it.type == value } ?: TEXT
            }
        }
    }
}
