/*
 * Turns a stored permission string back into its BoardAccessPermission constant, and returns null
 * for null or unknown input.
 */
package co.selnenia.blisskeyboard.data.models.content

fun getAccessPermissionFromString(permission: String?): BoardAccessPermission? {
    return when (permission) {
        BoardAccessPermission.READ_AND_SHARE.permission -> BoardAccessPermission.READ_AND_SHARE
        BoardAccessPermission.WRITE.permission -> BoardAccessPermission.WRITE
        else -> null
    }
}
