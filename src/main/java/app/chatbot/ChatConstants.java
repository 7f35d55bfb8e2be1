/*
 * Holds one shared integer constant, a default index equal to zero.
 */
package app.chatbot;

public final class ChatConstants {
    public static final int DEFAULT_INDEX = 0;
}
