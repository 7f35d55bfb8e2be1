/*
 * Receiver for a picker state; ReactionSelectionHandler pushes its state through it.
 */
package app.reactions.picker;

public interface ReactionStateSink {
    void setState(ReactionPickerState state);
}
