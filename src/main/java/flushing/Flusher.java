/*
 * A Sink that can also be told to flush.
 */
package flushing;

public interface Flusher extends Sink {
    void flush();
}
