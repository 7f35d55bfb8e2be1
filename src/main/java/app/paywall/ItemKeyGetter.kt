package app.paywall

// Content type of a list item: the item is looked up, the type is always null
class ItemKeyGetter(val itemUidList: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(obj: Int): Any? {
        itemUidList.get(obj)
        return null
    }
}
