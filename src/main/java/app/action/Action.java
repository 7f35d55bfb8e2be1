/*
 * Declares a single callback contract with no arguments and no result.
 */
package app.action;

public interface Action {
    void invoke();
}
