/*
 * Orders BoardData2 items by rank: each board's uid is looked up in the rank map, and the two
 * ranks are compared with the wrapped comparator.
 */
package ordering;

import app.boards.BoardData2;
import java.util.Comparator;
import java.util.LinkedHashMap;

public final class KeyOrderComparator<T> implements Comparator {
    public final Comparator comparator;
    public final LinkedHashMap rankMap;

    public KeyOrderComparator(Comparator comparator, LinkedHashMap rankMap) {
        this.comparator = comparator;
        this.rankMap = rankMap;
    }

    @Override
    public final int compare(Object o, Object o2) {
        BoardData2 boardData = (BoardData2) o;
        LinkedHashMap rankMap = this.rankMap;
        // A uid absent from the map gives a null rank, so the wrapped comparator must accept null
        // values.
        Comparable comparable = (Integer) rankMap.get(boardData.getBoardUid());
        Object obj = rankMap.get(((BoardData2) o2).getBoardUid());
        Comparable comparable2 = (Integer) obj;
        Comparator comparator = this.comparator;

        // The result is whatever the wrapped comparator returns for the two ranks. With natural
        // order, ranks 2 and 5 give a negative value, so the first board sorts earlier.
        return comparator.compare(comparable, comparable2);
    }
}
