package analytics

/**
 * The e-mail and notification switches of the preferences screen, by the name their analytics
 * events carry.
 */
enum class PreferenceType(val analyticsName: String) {
    Offers("offers"),
    Tips("tips"),
    Product("product"),
    MessageReactions("message_reactions"),
}
