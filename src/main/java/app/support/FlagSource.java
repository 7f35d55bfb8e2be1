/*
 * A single boolean query; JsonValueReader implements it and always answers false.
 */
package app.support;

public interface FlagSource {
    boolean isEnabled();
}
