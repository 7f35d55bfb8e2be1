/*
 * Sorts BoardFolderInfo items by their isPagesFolder flag alone, with no other tie-break.
 */
package app.slidermenu.ui;

import java.util.Comparator;

import app.boardinfo.BoardFolderInfo;
import app.boardinfo.BoardFolderInfoKt;

import kotlin.comparisons.ComparisonsKt;

public final class PositionComparator<T> implements Comparator {
    // Descending order of the folder key
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so pages folders come first: a pages folder first and a plain
        // one second gives compareValues(false, true), which is negative, and equal flags give 0.
        return ComparisonsKt.compareValues(BoardFolderInfoKt.isPagesFolder((BoardFolderInfo) second), BoardFolderInfoKt.isPagesFolder((BoardFolderInfo) first));
    }
}
