package app.quota

/**
 * An action whose use the quota resolver checks. [key] names its entry in the client
 * configuration's action permissions (ActionResolverPermissions.data).
 */
enum class ActionSpec(val key: String) {
    ActivateBoard("activateBoard"),
    AddEditors("addEditors"),
    CopyFromBoard("copyFromBoard"),
    DeleteContent("deleteContent"),
    DownloadContent("downloadContent"),
    EditBoardProperties("editBoardProperties"),
    EditContent("editContent"),
    GoogleSheetsIntegration("googleSheetsIntegration"),
    MoveContent("moveContent"),
    PaypalIntegration("paypalIntegration"),
    PostMessage("postMessage"),
    ShareContent("shareContent"),
    ShareFolder("shareFolder"),
    TakeScreenshots("takeScreenshots"),
    ViewContent("viewContent"),
    ViewMessageCount("viewMessageCount"),
}
