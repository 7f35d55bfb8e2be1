package app.ime

import app.content.adapter.FolderItemState

class ImeSwitchCallback(
	private val kind: Int,
) : (Any?) -> Unit  {
	// Both variants only require a value of the expected type and do nothing else.
	override fun invoke(value: Any?) {
		// Kind 0 takes a String and any other kind takes a FolderItemState. A null or other type
		// throws.
		when (kind) {
			0 -> {
				val componentName = value as String
			}
			else -> {
				val sectionFolder = value as FolderItemState
			}
		}
	}
}
