/*
 * IllegalArgumentException subtype, built from a message with an optional cause.
 */
package th;

public class o_2 extends IllegalArgumentException {
    public o_2(String message) {
        super(message);
    }

    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
