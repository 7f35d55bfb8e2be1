package addbutton

class ThirdPageItemKey : (F.y_2) -> Any {
    override fun invoke(item: F.y_2): Any {
        // Same body as the other page item keys. Keep them in step.
        val span = F.T_2.a(item.a())
        return F.d_2(span)
    }
}
