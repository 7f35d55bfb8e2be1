/*
 * Decides whether a board message counts as active.
 */
package app.galvonex;

public final class SharingStates {
    /**
     * True only for a Message or MessageFeed whose getAllowShowInBoard is true; any other subtype,
     * or null, gives false.
     */
    public static final boolean isActiveState(BoardMessage boardMessage) {
        if ((boardMessage instanceof BoardMessage.Message) && ((BoardMessage.Message) boardMessage).getAllowShowInBoard()) {
            return true;
        }
        if ((boardMessage instanceof BoardMessage.MessageFeed) && ((BoardMessage.MessageFeed) boardMessage).getAllowShowInBoard()) {
            return true;
        }
        return false;
    }
}
