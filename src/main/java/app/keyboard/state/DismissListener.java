package app.keyboard.state;

import java.util.List;

import app.boardinfo.BoardFolderInfo;

/**
 * Gets folder results, or a dismissal, which carries no results.
 */
public interface DismissListener {
	void onResults(List<BoardFolderInfo> results);
	void onDismiss();
}
