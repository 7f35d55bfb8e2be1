/*
 * Task group that adds an integer id to a bulk overlay continuation.
 */
package app.flow

class IdentifiedTaskGroup(val id: Int, label: Int, tasks: ArrayList<Any>) :
	BulkOverlayContinuation(label, tasks)
