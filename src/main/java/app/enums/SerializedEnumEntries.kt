/*
 * Serialized form of enum entries: it stores only the element class and rebuilds the list from
 * that class's constants when read back.
 */
package app.enums

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass = entries::class.java.componentType as Class<E>

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
