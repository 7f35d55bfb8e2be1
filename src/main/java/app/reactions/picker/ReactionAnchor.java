/*
 * Immutable holder for a single int anchor value passed to picker composables.
 */
package app.reactions.picker;

public final class ReactionAnchor {
    public final int anchorValue;

    public ReactionAnchor(int anchorValue) {
        this.anchorValue = anchorValue;
    }
}
