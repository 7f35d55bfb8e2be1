/*
 * Builds PageTemplateData from a callable result: headers supply the cache lifetime, payload
 * supplies the language and the categories, and the current time stamps the cache entry.
 * Categories are converted by writing the raw value back to JSON with the service's gson and
 * parsing that JSON as an array of PageTemplateCategory.
 */
package app.garvetix

import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateCacheData
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateCategory
import co.selnenia.blisskeyboard.ui.boards.pagestemplates.model.PageTemplateData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult

class PageTemplateParser(private val service: GarveTixImpl) : Continuation<HttpsCallableResult, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<HttpsCallableResult>): Any? {
        // The 'headers' map holds the cache max age in seconds
        val data = task.result.getData() as? HashMap<String, *>
        val headersMap = data?.get("headers") as? HashMap<*, *>
        val cacheMaxAge = headersMap?.get("cache_max_age") as? Int
        // Seconds become milliseconds, so 300 gives 300000; a missing or non-Int value gives 0.
        val cacheTimeout = (cacheMaxAge ?: 0) * 1000L

        // Get response payload
        val payload = data?.get("payload") as? HashMap<*, *>

        val language = payload?.get("language") as? String
        val templateLanguage = language ?: "en" // Default to English templates if missing

        val cacheData = PageTemplateCacheData(
            cacheAgeMillis = cacheTimeout,
            cachedTimeMillis = System.currentTimeMillis()
        )
        // A missing categories value serializes to the JSON null, which Gson parses back to null,
        // so the list ends up empty.
        val categories = with(service) { gson.fromJson(gson.toJson(payload?.get("categories")), Array<PageTemplateCategory>::class.java) }?.asList() ?: emptyList()

        return PageTemplateData(
            language = templateLanguage,
            cacheSaveData = cacheData,
            categories = categories
        )
    }

}
