package app.taskqueue

import app.logging.LogSink
import org.json.JSONObject

class LoggingTaskSelector constructor(
    val logger: LogSink,
) : TaskSelector {
    override fun nextTask(queue: List<JSONObject>): JSONObject? {
        // An empty queue returns null without logging.
        if (queue.isEmpty()) return null

        logger.log("queue querying next task", null)

        return queue.first()
    }
}
