/*
 * Subclass of an androidx.recyclerview base type that adds no members of its own.
 */
package app.content.adapter;

public final class BoardDiffCallback extends androidx.recyclerview.widget.n_2.b_2 {}
