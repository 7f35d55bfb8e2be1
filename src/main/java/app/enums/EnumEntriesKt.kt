/*
 * Wraps an enum's constant array as a read-only EnumEntries list.
 */
package app.enums

fun <T: Enum<T>> enumEntries(entries: Array<T>): EnumEntries<T> = EnumEntriesList(entries)
