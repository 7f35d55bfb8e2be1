/*
 * Wraps a board list so callers can read it as a plain Iterable of items.
 */
package app.boards.main;

import java.util.List;

public final class BoardListHolder {
    public final Iterable items;

    public BoardListHolder(List list) {
        this.items = list;
    }
}
