/*
 * Turns a JSON value into the enum constant whose name matches its string, ignoring case, so "img"
 * or "Img" both give IMG. A null element or an empty string yields null rather than an error.
 */
package co.selnenia.blisskeyboard.data.repository.search.model

import java.lang.reflect.Type
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class ItemTypeEnumDeserializer<T : Enum<T>> : JsonDeserializer<T> {
    override fun deserialize(
        value: JsonElement?,
        targetType: Type,
        context: JsonDeserializationContext
    ): T? {
        if (value == null) {
            return null
        }

        val string = value.asString

        if (string == null || string.isNullOrEmpty()) {
            return null
        }

        // The target must be a plain Class that is an enum; any other Type, or a non-enum class,
        // returns null.
        val enumConstants = (targetType as? Class<*>)?.enumConstants ?: return null

        // Throws when no constant matches the given name
        return enumConstants
            .first { (it as Enum<*>).name.equals(other = string, ignoreCase = true) }
                    as T
    }
}
