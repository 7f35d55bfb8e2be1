package app.menu

/**
 * The kind of a page item, as the page editor adds, selects and edits it. The settings check in
 * app.form.ui.SwitchedFunction matches kinds by ordinal (5, 6, 9 and 10), so entries keep this
 * order.
 */
enum class BoardItemKind {
    HEADLINE,
    PARAGRAPH,
    TEXT,
    IMAGE,
    BUTTON,
    FORM,
    CHECKOUT,
    PDF,
    VIDEO,
    VIDEO_UPLOAD,
    PROFILE,
    CARD,
    INSERTCONTENT,
}
