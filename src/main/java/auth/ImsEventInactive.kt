package auth

/**
 * Keyboard dialog events (inactive board, board limit); payload is the event name that
 * ShareViewModel.logEvent sends.
 */
enum class ImsEventInactive(val payload: String) {
    KEYBOARD_INACTIVE_BOARD_VIEW("keyboard_inactive_board_view"),
    KEYBOARD_INACTIVE_BOARD_CLICK("keyboard_inactive_board_click"),
    KEYBOARD_BOARD_LIMIT_UPDATE_VIEW("keyboard_board_limit_update_view"),
    KEYBOARD_BOARD_LIMIT_UPDATE_CLICK("keyboard_board_limit_update_click"),
}
