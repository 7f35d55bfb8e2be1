/*
 * An o_2 whose message names the index, e.g. 3 gives "An unknown field for index 3".
 */
package th;

public final class r_2 extends o_2 {
    public r_2(int index) {
        super("An unknown field for index " + index);
    }
}
