/*
 * Holds language and country lists plus a free-form marketing map, and converts it to and from
 * JSON with Gson. Parsing never throws: any exception is logged and the empty instance is returned
 * instead.
 */
package co.selnenia.blisskeyboard.ui.boards.main.model

import analytics2.CrashLogger2
import com.google.gson.Gson

data class BoardsForTeamCtaData(
    val language: List<String>,
    val country: List<String>,
    val marketing: Map<String, Any>,
) {
    companion object {
        fun emptyData() = BoardsForTeamCtaData(
            language = listOf(),
            country = listOf(),
            marketing = mapOf(),
        )
        fun fromString(stringData: String): BoardsForTeamCtaData {
            return try {
                // parse from Json
                val data = Gson().fromJson(stringData, BoardsForTeamCtaData::class.java)
                // Gson can leave absent fields null despite the non-null types, so each is cast to
                // nullable and defaulted; e.g. {"language":["en"]} gives empty country and
                // marketing.
                BoardsForTeamCtaData(
                    language = (data.language as List<String>?) ?: listOf(),
                    country = (data.country as List<String>?) ?: listOf(),
                    marketing = (data.marketing as Map<String, Any>?) ?: mapOf(),
                )
            } catch (e: Exception) {
                CrashLogger2.logMessage("Failed to parse BoardsForTeamCtaData: ${e.localizedMessage}")
                emptyData()
            }
        }
    }

    fun toJsonString(): String {
        return Gson().toJson(this)
    }
}
