package app.taskqueue

import app.json.stringOrNull
import app.logging.LogSink
import app.serialization.JsonAdapter
import app.storage.FileRequest
import app.storage.FileStorage
import org.json.JSONArray
import org.json.JSONObject

class FileTaskStore constructor(
    val fileStorage: FileStorage,
    jsonAdapter: JsonAdapter,
    val logger: LogSink,
) : TaskStore {
    @Synchronized override fun getTaskJson(taskStorageId: String): JSONObject? {
        // Missing or malformed data yields null, not an exception.
        return fileStorage.read(FileRequest.TaskRequest(taskStorageId))?.let { data ->
            try {
                JSONObject(data)
            } catch (t: Throwable) {
                null
            }
        }
    }

    @Synchronized override fun removeTask(taskStorageId: String): Boolean {
        // Filters a copy of the stored list; the copy is not written back.
        getAllTasks().toMutableList().removeAll { it.stringOrNull("taskPersistedId") == taskStorageId }
        // The result depends only on this file delete. A failed delete is logged and returns
        // false.
        val wasDeleted =
            fileStorage.delete(
                FileRequest.TaskRequest(taskStorageId),
            )

        if (!wasDeleted) {
            logger.error(
                "error trying to delete task with storage id: $taskStorageId" +
                    " from queue",
            )
            return false
        }

        return true
    }

    @Synchronized override fun getAllTasks(): List<JSONObject> {
        val allTasksArray: JSONArray? =
            fileStorage.read(FileRequest.AllTasksRequest())?.let { data ->
                try {
                    JSONArray(data)
                } catch (t: Throwable) {
                    null
                }
            }

        // Missing or malformed data gives an empty list.
        return allTasksArray?.run {
            val allTasksList = mutableListOf<JSONObject>()
            for (i in 0 until this.length()) {
                // optJSONObject is null for entries that are not objects. Those are skipped
                // instead of failing the whole list.
                val json = this.optJSONObject(i)
                if (json != null) {
                    allTasksList.add(json)
                }
            }
            allTasksList
        } ?: emptyList()
    }
}
