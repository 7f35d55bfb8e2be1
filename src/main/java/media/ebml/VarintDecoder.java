/*
 * Reads a variable-length integer whose byte count is the position of the highest set bit in its
 * first byte, from 1 for 0x80 up to 8 for 0x01. readVarint reads that byte, finds the length
 * through LENGTH_MASKS, reads the rest into scratch, and hands it to decodeVarint, which joins the
 * bytes big-endian.
 */
package media.ebml;

import extractor.StreamInput;

@Deprecated
public final class VarintDecoder {

  public static final long[] LENGTH_MASKS =
      new long[] {
          0x80L,
          0x40L,
          0x20L,
          0x10L,
          0x08L,
          0x04L,
          0x02L,
          0x01L
      };

  public final byte[] scratch = new byte[8];

  public int state;
  public int length;

  /**
   * Returns the decoded value, -1 if the first byte could not be read, or -2 if the length exceeds
   * {@code maxLength}.
   */
  public final long readVarint(
    StreamInput input, boolean resetOnNeedMoreData, boolean removeLengthMask, int maxLength) {
    if (state == 0) {
      if (!input.tryReadFully(scratch, 0, 1, resetOnNeedMoreData)) {
        return -1L;
      }
      length = -1;
      int firstByte = scratch[0] & 0xFF;
      for (int i = 0; i < LENGTH_MASKS.length; i++) {
        long mask = LENGTH_MASKS[i];
        if ((firstByte & mask) != 0) {
          // ++i turns the zero-based mask index into the byte count: first byte 0x41 matches 0x40
          // at index 1, so length is 2.
          length = ++i;
          break;
        }
      }
      if (length == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      state = 1;
    }
    if (length > maxLength) {
      state = 0;
      // Only the first byte has been consumed; state goes back to 0 so the next call reads a fresh
      // first byte.
      return -2L;
    }
    if (length != 1) {
      input.readFully(scratch, 1, length - 1);
    }

    state = 0;
    return decodeVarint(length, removeLengthMask, scratch);
  }

  public static long decodeVarint(int length, boolean removeLengthMask, byte[] scratch) {
    long varint = scratch[0] & 0xFF;
    if (removeLengthMask) {
      // Clearing the marker makes bytes 0x41 0x02 decode to 258 rather than 16642.
      varint &= ~LENGTH_MASKS[length - 1];
    }
    for (int i = 1; i < length; i++) {
      varint <<= 8;
      varint |= (scratch[i] & 0xFF);
    }
    return varint;
  }
}
