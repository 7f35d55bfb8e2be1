package addbutton

class FirstPageItemKey : (F.y_2) -> Any {
    /**
     * Same body as the other page item keys. Keep them in step.
     */
    override fun invoke(item: F.y_2): Any {
        val span = F.T_2.a(item.a())
        return F.d_2(span)
    }
}
