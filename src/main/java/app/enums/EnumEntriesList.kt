package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    /**
     * Возвращает `true`, если данное значение [enum] содержится в списке.
     */
    public override fun contains(element: T): Boolean {
        // Constant time: an element counts as present only if the slot at its ordinal holds that
        // same constant.
        return entries.getOrNull(element.ordinal) === element
    }

    /** Возвращает перечислимое значение по указанному [индексу](index) в списке. */
    public override operator fun get(index: Int): T {
        // Бросает IndexOutOfBoundsException при выходе [index] за пределы списка
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    /**
     * Возвращает индекс данного значения [enum] или `-1`, если список не содержит такого элемента.
     */
    public override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // Enum constants are unique, so the first index is also the last, and lastIndexOf reuses
        // this.
        if (entries.getOrNull(ordinal) == element) {
            return ordinal
        }
        return -1
    }

    /**
     * Возвращает индекс данного значения [enum] или "-1", если список не содержит такого элемента.
     */
    public override fun lastIndexOf(element: T): Int = indexOf(element)

    // сериализация
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
