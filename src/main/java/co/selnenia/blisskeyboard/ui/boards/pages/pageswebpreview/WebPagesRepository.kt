/*
 * Builds the JSON payload that the web page preview renders, from two sources: local folder items
 * (FolderItem) and template content (NIFolderContent plus NIFolderUrls). Each item becomes a plain
 * map keyed by the node type the page expects, such as "video_streaming", "link", "form" or
 * "checkout". Items that can't be mapped are dropped. getPageJson and getTemplatesPageJson wrap
 * the resulting node list with page properties, platform, screen and locale, then serialise it
 * with Gson. Themes come from the Firestore "themes" collection and are kept in themesMap, which
 * both getTemplateTheme and loadTemplateThemes fill and read.
 */
package co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview

import app.video.CacheKeys
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.ContentType
import co.selnenia.blisskeyboard.data.models.content.FormField
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import co.selnenia.blisskeyboard.data.models.content.hasMissingInfo
import co.selnenia.blisskeyboard.data.models.newinfra.NIContentProperty
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderContent
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolderUrls
import co.selnenia.blisskeyboard.data.models.newinfra.NIFormField
import co.selnenia.blisskeyboard.data.models.newinfra.NIUrlProperty
import com.google.firebase.Firebase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.firestore
import com.google.gson.Gson
import environment.EnvironmentRepository
import java.util.Locale
import kotlinx.coroutines.tasks.await
import logging.Logger

class WebPagesRepository(
    private val environmentRepository: EnvironmentRepository,
    private val gson: Gson,
) {

    /**
     * Created on first use, so Firestore is not reached until a theme is actually requested.
     */
    private val firebaseStorage: FirebaseFirestore by lazy(WebPagesSupplier() as () -> FirebaseFirestore)
    /**
     * Maps a theme id to its fields. A null value records a theme that was fetched but gave no
     * usable data, and it still counts as loaded.
     */
    private val themesMap = mutableMapOf<String, HashMap<String, Any?>?>()

    /**
     * Maps one template content entry to a node map by its short type code. It returns null when
     * the id or the content is missing, and the caller's mapNotNull then drops it. When urlsData
     * is present, it supplies the processed thumbnail and size for videos and the thumbnail for
     * PDFs.
     */
    private fun convertContentProperty(
        id: String?,
        contentData: NIContentProperty?,
        urlsData: NIUrlProperty?,
    ): Map<String, Any?>? {
        return if (id != null && contentData != null) {
            when (contentData.type) {
                "vst" -> {
                    // Starts with the content's own thumbnail and marks the video as not
                    // processing. A matching URL property then overrides the thumbnail and adds
                    // width and height as strings, e.g. a w of 1280 becomes "1280".
                    mapOf(
                        "title" to contentData.title,
                        "id" to id,
                        "src" to contentData.text,
                        "type" to "video_streaming",
                        "thumbnail" to contentData.thumbnail,
                        "isProcessing" to false,
                    )
                        .toMutableMap()
                        .apply {
                            if (urlsData != null) {
                                set("thumbnail", urlsData.i)
                                set("width", urlsData.w.toString())
                                set("height", urlsData.h.toString())
                            }
                        }
                        .toMap()
                }

                "video" -> {
                    // fixYoutubeLink rewrites share links into embed form; a null text stays null.
                    mapOf(
                        "title" to contentData.title,
                        "id" to id,
                        "src" to contentData.text?.let { fixYoutubeLink(link = it) },
                        "type" to "video",
                    )
                }

                "pdf" -> {
                    mapOf(
                        "title" to contentData.title,
                        "id" to id,
                        "text" to contentData.text,
                        "type" to "pdf",
                    )
                        .toMutableMap()
                        .apply {
                            // A PDF's thumbnail comes only from the URL property, so without one
                            // the node has no thumbnail key.
                            if (urlsData != null) {
                                set("thumbnail", urlsData.i)
                            }
                        }
                        .toMap()
                }

                "img", "image" -> {
                    // Both "img" and "image" codes produce an image node whose thumbnail is the
                    // content text itself.
                    mapOf(
                        "title" to contentData.title,
                        "id" to id,
                        "thumbnail" to contentData.text,
                        "type" to "image",
                    )
                }

                "lnk", "url" -> {
                    // The link text serves as both text and src, for both the "lnk" and "url"
                    // codes.
                    mapOf(
                        "title" to contentData.title,
                        "id" to id,
                        "text" to contentData.text,
                        "src" to contentData.text,
                        "type" to "link",
                    )
                }

                "prf" -> {
                    // Profile fields are copied one by one, so a null profile still produces a
                    // nested map of nulls rather than dropping the key.
                    mapOf(
                        "type" to "prf",
                        "id" to id,
                        "profile" to
                            mapOf(
                                "name" to contentData.profile?.name,
                                "title" to contentData.profile?.title,
                                "image" to contentData.profile?.image,
                                "company" to contentData.profile?.company,
                                "variation" to contentData.profile?.variation,
                            ),
                    )
                }

                "frm" -> {
                    // Checkout forms carry shipping fee, currency and minimum order. Any other
                    // form type, including a null form, falls to the plain form branch. Template
                    // forms are always marked valid.
                    if (contentData.form?.type == "checkout") {
                        mapOf(
                            "id" to id,
                            "type" to "checkout",
                            "isValid" to true,
                            "countryCode" to Locale.getDefault().country,
                            "form" to
                                mapOf(
                                    "shippingFee" to contentData.form?.shippingFee,
                                    "currency" to contentData.form?.currency,
                                    "minOrder" to contentData.form?.minOrder,
                                    "action" to contentData.form?.action,
                                    "version" to contentData.form?.version,
                                    "fields" to contentData.form?.fields?.map { field -> field.toWebPageCheckoutItem() },
                                ),
                        )
                    } else {
                        // Plain template form fields keep only id, type, required, label and
                        // multiple, so choices on an NIFormField are not passed on.
                        mapOf(
                            "title" to contentData.title,
                            "id" to id,
                            "type" to "form",
                            "isValid" to true,
                            "countryCode" to Locale.getDefault().country,
                            "form" to
                                mapOf(
                                    "action" to contentData.form?.action,
                                    "response" to contentData.form?.response,
                                    "version" to contentData.form?.version,
                                    "fields" to contentData.form?.fields?.map { field -> field.toWebPageFormItem() },
                                ),
                        )
                    }
                }

                else -> {
                    // Any unrecognised or null type code falls back to a text node.
                    mapOf(
                        "title" to contentData.title,
                        "id" to id,
                        "text" to contentData.text,
                        "type" to "text",
                    )
                }
            }
        } else {
            null
        }
    }

    // Turns Vimeo and YouTube share links into embeddable player links.
    private fun fixYoutubeLink(link: String): String {
        return if (link.contains("vimeo.com")) {
            link.replace("vimeo.com", "player.vimeo.com/video")
        } else if (link.contains("youtu.be")) {
            link.replace("youtu.be", "youtube.com/embed")
        } else if (link.contains("watch?")) {
            link.replace("watch?v=", "embed/")
        } else {
            link
        }
    }

    /**
     * Quantity and price are converted with toString, and null stays null.
     */
    private fun NIFormField.toWebPageCheckoutItem(): Map<String, Any?> {
        return mapOf(
            "maxQuantity" to this.maxQuantity?.toString(),
            "price" to this.price?.toString(),
            "description" to this.description,
            "id" to this.id,
            "label" to this.label,
            "type" to this.type,
            "required" to this.required,
            "multiple" to this.multiple,
            "choices" to this.choices,
        )
    }

    private fun NIFormField.toWebPageFormItem(): Map<String, Any?> {
        return mapOf(
            "id" to this.id,
            "type" to this.type,
            "required" to this.required,
            "label" to this.label,
            "multiple" to this.multiple,
        )
    }

    /**
     * The FormField type is sent through stringValue. Unlike the NIFormField form mapping, choices
     * are included.
     */
    private fun FormField.toWebPageFormItem(): Map<String, Any?> {
        return mapOf(
            "id" to this.id,
            "type" to this.type.stringValue,
            "required" to this.required,
            "label" to this.label,
            "multiple" to this.isMultiple,
            "choices" to this.choices,
        )
    }

    private fun FormField.toWebPageCheckoutItem(): Map<String, Any?> {
        return mapOf(
            "maxQuantity" to this.maxQuantity?.toString(),
            "price" to this.price?.toString(),
            "description" to this.description,
            "id" to this.id,
            "label" to this.label,
            "type" to this.type.stringValue,
            "required" to this.required,
            "multiple" to this.isMultiple,
            "choices" to this.choices,
        )
    }

    /**
     * Maps a local folder item to a node map, or returns null for content types that have no
     * mapping. ignoreFormValidity forces isValid to true for forms. thumbnail is used only for
     * PDFs and is supplied by the caller from thumbnailMap.
     */
    private fun FolderItem.toPageWebItemConvert(
        ignoreFormValidity: Boolean,
        thumbnail: String?,
    ): Map<String, Any?>? {
        val item =
            when (this.type) {
                ContentType.VIDEO_UPLOAD -> {
                    // A null itemThumbnail marks the upload as still processing and adds the
                    // localized processing label. duration is divided by 1000, so 2500 becomes
                    // "2.5" and a missing duration becomes "0.0".
                    mapOf(
                        "title" to this.title,
                        "id" to this.id,
                        "src" to this.text,
                        "type" to "video_streaming",
                        "thumbnail" to this.itemThumbnail,
                        "isProcessing" to (this.itemThumbnail == null),
                        "processingLabel" to (BoardsApp.appContext.getString(R.string.video_processing)),
                        "width" to this.imageWidth?.toString(),
                        "height" to this.imageHeight?.toString(),
                        "duration" to ((this.duration?.toDouble() ?: 0.0) / 1000).toString(),
                    )
                }

                ContentType.VIDEO -> {
                    mapOf(
                        "title" to this.title,
                        "id" to this.id,
                        "src" to this.text?.let { fixYoutubeLink(link = it) },
                        "type" to "video",
                    )
                }

                // The thumbnail is the caller's value, which is null if thumbnailMap has no entry
                // for this id.
                ContentType.PDF -> {
                    mapOf(
                        "title" to this.title,
                        "id" to this.id,
                        "text" to this.text,
                        "type" to "pdf",
                        "thumbnail" to thumbnail,
                    )
                }

                // Unlike the template path, local images also send width and height.
                ContentType.IMAGE -> {
                    mapOf(
                        "title" to this.title,
                        "id" to this.id,
                        "thumbnail" to this.image,
                        "width" to this.imageWidth?.toString(),
                        "height" to this.imageHeight?.toString(),
                        "type" to "image",
                    )
                }

                ContentType.LINK -> {
                    mapOf(
                        "title" to this.title,
                        "id" to this.id,
                        "text" to this.text,
                        "src" to this.text,
                        "type" to "link",
                    )
                }

                ContentType.FORM -> {
                    // When ignoreFormValidity is false, isValid is false for a null form.
                    // Otherwise it is true only when hasMissingInfo reports nothing missing.
                    if (this.form?.type == "checkout") {
                        mapOf(
                            "title" to this.title,
                            "id" to this.id,
                            "type" to "checkout",
                            "isValid" to
                                (
                                    ignoreFormValidity || this.form?.let { !it.hasMissingInfo() }
                                        ?: false
                                ),
                            "countryCode" to Locale.getDefault().country.toString(),
                            "form" to
                                mapOf(
                                    "shippingFee" to this.form?.shippingFee,
                                    "currency" to this.form?.currency,
                                    "minOrder" to this.form?.minOrder,
                                    "action" to this.form?.action,
                                    "fields" to this.form?.fields?.map { field -> field.toWebPageCheckoutItem() },
                                ),
                        )
                    } else {
                        // Plain local form fields include choices, unlike the template form
                        // branch.
                        mapOf(
                            "title" to this.title,
                            "id" to this.id,
                            "type" to "form",
                            "isValid" to
                                (
                                    ignoreFormValidity || this.form?.let { !it.hasMissingInfo() }
                                        ?: false
                                ),
                            "countryCode" to Locale.getDefault().country,
                            "form" to
                                mapOf(
                                    "action" to this.form?.action,
                                    "response" to this.form?.response,
                                    "fields" to this.form?.fields?.map { field -> field.toWebPageFormItem() },
                                ),
                        )
                    }
                }

                ContentType.TEXT -> {
                    mapOf(
                        "title" to this.title,
                        "id" to this.id,
                        "text" to this.text,
                        "type" to "text",
                    )
                }

                ContentType.PROFILE -> {
                    mapOf(
                        "type" to "prf",
                        "id" to this.id,
                        "profile" to
                            mapOf(
                                "name" to this.profile?.name,
                                "title" to this.profile?.title,
                                "image" to this.profile?.image,
                                "company" to this.profile?.company,
                                "variation" to this.profile?.variation,
                            ),
                    )
                }

                else -> {
                    // This return exits the whole function, so unmapped types never reach toMap
                    // and getPageJson's mapNotNull drops them.
                    return null
                }
            }
        return item.toMap()
    }

    /**
     * Nodes keep the order of items, minus any unmapped ones. They sit beside the unbranded flag
     * and title, together with platform, a fixed version string, the screen type and the device
     * language.
     */
    fun getPageJson(
        title: String?,
        screen: PagesWebPreviewScreen,
        unbranded: Boolean,
        ignoreFormValidity: Boolean,
        items: List<FolderItem>,
        thumbnailMap: Map<String, String>,
        theme: Map<String, Any?>? = null,
    ): String {
        val pageData =
            items.mapNotNull {
                it.toPageWebItemConvert(
                    ignoreFormValidity,
                    thumbnailMap[it.id],
                )
            }
        // The shape is {"data":{"nodes":[...],"pageProperties":{"unbranded":...,"title":...}}},
        // placed under the "page" key.
        val data = mapOf("data" to mapOf("nodes" to pageData, "pageProperties" to mapOf("unbranded" to unbranded, "title" to title)))
        val json =
            mutableMapOf<String, Any?>(
                "platform" to "Android",
                "version" to "3.0.0",
                "screen" to screen.type,
                "locale" to Locale.getDefault().language,
                "page" to data,
            )

        // The "theme" key is added only when a theme is given; otherwise the payload has no theme
        // key at all.
        theme?.let {
            json["theme"] = it
        }

        return gson.toJson(json)
    }

    fun getPagesWebPreviewUrl(): String {
        environmentRepository.getCurrentPagesPreviewEnvironment()
        return "https://pages.example/a/preview"
    }

    /**
     * Returns the cached entry whenever the id has been stored, even as null, so an empty theme is
     * not fetched again. Otherwise it reads the document once and caches the result. If the read
     * fails, await throws and nothing is cached.
     */
    suspend fun getTemplateTheme(themeId: String): HashMap<String, Any?>? {
        return if (themesMap.containsKey(themeId)) {
            Logger.tag("templateThemes")
            Logger.log("Theme $themeId already loaded, returning cached data")
            themesMap[themeId]
        } else {
            Logger.tag("templateThemes")
            Logger.log("Loading theme $themeId from Firestore")
            val ref = firebaseStorage.collection("themes").document(themeId)
            // The cast yields null when the document has no data or its data is not a HashMap.
            val theme = ref.get().await().data as? HashMap<String, Any?>
            themesMap[themeId] = theme
            theme
        }
    }

    /**
     * Builds the preview JSON for template content, always unbranded and on the viewer preview
     * screen. Nodes follow the order of content.ids, and ids without properties are dropped. A
     * null content gives a null node list. A given language overrides the device language.
     */
    suspend fun getTemplatesPageJson(
        title: String?,
        content: NIFolderContent?,
        urls: NIFolderUrls?,
        language: String? = null,
        themeId: String? = null,
    ): String {
        // A null themeId skips the Firestore read entirely.
        val theme = themeId?.let { getTemplateTheme(themeId = it) }

        val items =
            content?.ids?.mapNotNull {
                val contentProperty = content.properties?.get(it)
                // URL properties are keyed by a cache key derived from the content text.
                val urlProperty =
                    urls?.properties?.get(
                        CacheKeys.sha256Base62(
                            str = contentProperty?.text ?: "",
                        ),
                    )
                convertContentProperty(id = it, contentData = contentProperty, urlsData = urlProperty)
            }

        val data = mapOf("data" to mapOf("nodes" to items, "pageProperties" to mapOf("unbranded" to true, "title" to title)))
        val json =
            mutableMapOf<String, Any?>(
                "platform" to "Android",
                "version" to "3.0.0",
                "screen" to PagesWebPreviewScreen.VIEWER_PREVIEW.type,
                "locale" to (language ?: Locale.getDefault().language),
                "page" to data,
            )

        theme?.let {
            json["theme"] = it
        }

        return gson.toJson(json)
    }

    /**
     * Reads the whole themes collection in one query and merges every document into themesMap,
     * overwriting any entries with the same id. The returned map is the live cache itself, not a
     * copy.
     */
    suspend fun loadTemplateThemes(): Map<String, HashMap<String, Any?>?> {
        val ref = firebaseStorage.collection("themes").get().await()
        ref.documents.forEach { document ->
            themesMap[document.id] = document.data as? HashMap<String, Any?>
        }
        return themesMap
    }

    companion object {
        /** The Firestore instance the repository reads themes from (WebPagesSupplier, its lazy initializer). */
        @JvmStatic
        fun getFirestore(): FirebaseFirestore = Firebase.firestore
    }
}
