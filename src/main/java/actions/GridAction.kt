package actions

/**
 * The three items of the messaging-app toggle grid (emojigrid.ToggleRow), in the order the grid
 * shows them; boardId is the platform name a click reports to analytics.
 */
enum class GridAction(val boardId: String) {
    AddCard("whatsapp"),
    ComingSoon("messenger"),
    Onboarding("telegram"),
}
