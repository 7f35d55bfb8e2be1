package dorvotro

/**
 * Single function object that returns null for any argument.
 */
object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(selectedItem: Any?) = null
}
