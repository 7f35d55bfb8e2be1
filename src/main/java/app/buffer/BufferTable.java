/*
 * Reads 16-bit values from a ByteBuffer window that starts at offset. Each construction makes sure
 * the shared holder exists.
 */
package app.buffer;

import java.nio.ByteBuffer;

public class BufferTable {
    public ByteBuffer buffer;
    public int offset;
    public int length;
    public int position;

    public BufferTable() {
        if(SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder(); // Singleton
        }
    }

    public final int readShort(int index) {
        // Any index at or past length returns 0 without touching the buffer.
        if (index < this.length) {
            return this.buffer.getShort(this.offset + index);
        } else {
            return 0;
        }
    }
}
