package app.paywall

// Content type of a list item: the item is looked up, the type is always null
class ItemIndexGetter(val itemUidList: List<Any?>) : Function1<Int, Any?> {
    /**
     * The lookup still throws for an out-of-range index before null is returned.
     */
    override fun invoke(index: Int): Any? {
        itemUidList.get(index)
        return null
    }
}
