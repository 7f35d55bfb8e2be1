/*
 * Bundles optional string fields, each defaulting to null; url and dataType are read-only, and the
 * rest can be reassigned.
 */
package app.boards.main

data class FcmData(val url: String? = null, var folderId: String? = null,
                   var keyId: String? = null,
                   var boardUid: String? = null,
                   var boardId: String? = null,
                   var boardOwnerId: String? = null,
                   val dataType: String? = null)
