package app.paywall

// Builds the key of a list item from its index and the item itself
class IndexedItemMapper(
	val keyFactory: Function2<Int, Any?, Any?>,
	val items: List<Any?>,
) : Function1<Int, Any?> {
	/**
	 * Throws IndexOutOfBoundsException for an index outside items, before the factory runs.
	 */
	override fun invoke(index: Int): Any? {
		val list = items
		return keyFactory.invoke(index, list.get(index))
	}
}
