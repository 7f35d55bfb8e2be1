package app.keyboard.state;

import java.util.List;

import app.boardinfo.BoardFolderInfo;

/**
 * Gets the dialog button click with the dialog's boards (null when it has none), or a dismissal.
 */
public interface DismissListener {
	void onButtonClick(List<BoardFolderInfo> boardsInfo);
	void onDismiss();
}
