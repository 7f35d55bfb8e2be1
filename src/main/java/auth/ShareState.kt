package auth

/**
 * State of the keyboard's share flow held by ShareViewModel. Nothing reads a member of it yet.
 */
class ShareState
