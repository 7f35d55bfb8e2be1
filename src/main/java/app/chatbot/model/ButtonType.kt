package app.chatbot.model

/**
 * What a message of the keyboard-use simulator shows: the avatar header, the avatar's bubbles, the
 * user's bubbles and buttons, and dividers. ChatItemRenderer picks the row by ordinal, so the order
 * is fixed.
 */
enum class ButtonType {
    AVATAR_PHOTO,
    AVATAR_NAME,
    AVATAR_ROLE,
    AVATAR_TYPING_BUBBLE,
    AVATAR_TEXT_BUBBLE,
    AVATAR_TEXT_BUBBLE_WITH_KEYBOARD_SWITCHER,
    AVATAR_TEXT_BUBBLE_WITH_SPACE_SWITCHER,
    AVATAR_TEXT_BUBBLE_WITH_GO_TO_SUPPORT,
    AVATAR_TEXT_BUBBLE_WITH_TAP_THE_ICON,
    AVATAR_TEXT_BUBBLE_WITH_ONE_TAP,
    AVATAR_TEXT_BUBBLE_WITH_MESSENGER_ICONS,
    USER_TEXT_BUBBLE,
    USER_BUTTON,
    USER_TWO_BUTTONS,
    USER_IMAGE,
    USER_VOICE,
    USER_PDF,
    USER_VIDEO,
    DIVIDER_SIMPLE,
    DIVIDER_WITH_TEXT,
}
