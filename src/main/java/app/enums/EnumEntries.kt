package app.enums

/**
 * The list of an enum class's constants in declaration order, as enumEntries and
 * EnumEntriesList give it.
 */
interface EnumEntries<E : Enum<E>> : List<E>
