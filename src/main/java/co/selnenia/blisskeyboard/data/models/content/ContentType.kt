/*
 * Lists content kinds, each carrying a string name in typeName.
 */
package co.selnenia.blisskeyboard.data.models.content

enum class ContentType(val typeName: String) {
    FOLDER("folder"),
    TEXT("text"),
    /**
     * Names need not match constants: IMAGE maps to photo.
     */
    IMAGE("photo"),
    LINK("link"),
    VIDEO("video"),
    PDF("pdf"),
    HEADER("header"),
    PAGE("page"),
    PROFILE("profile"),
    FORM("form"),
    VOICE("voice"),
    VIDEO_UPLOAD("video_hosted"),
    SELECTION("selection"),
    UNSUPPORTED("unsupported")
}
