package gesture;

/**
 * The press gesture that the reaction picker's state keeps (ReactionPickerState.setGesture /
 * getGesture); nothing reads any member of it.
 */
public interface ReactionGesture {
}
