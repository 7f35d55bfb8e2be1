/*
 * Reads a variable-length integer whose first byte's leading zero bits give the count of extra
 * bytes. It clears the marker bit, joins the bytes big-endian, and adds each call's consumed
 * length to bytesRead.
 */
package media.ebml;

import bytes.ByteArrayBuffer;

import extractor.ByteInput;

/** Reads variable-length integers from a {@link ByteInput}. */
@Deprecated
public final class VarintLengthReader {

  public final ByteArrayBuffer buffer;

  public int bytesRead;

  public VarintLengthReader() {
    buffer = new ByteArrayBuffer(8);
  }

  public final long readVarint(ByteInput input) {
    input.readBytes(buffer.data, 0, 1, false);

    int firstByte = buffer.data[0] & 0xFF;
    // A zero first byte carries no length marker.
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    int mask = 0x80;
    int varintLength = 0;
    // Counts leading zeros: 0x41 stops at mask 0x40 with one extra byte, so 0x41 0x02 yields 258
    // and adds 2 to bytesRead.
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      varintLength++;
    }
    firstByte &= ~mask;

    input.readBytes(buffer.data, 1, varintLength, false);
    long varint = firstByte;
    for (int i = 0; i < varintLength; i++) {
      varint = (varint << 8) + (buffer.data[i + 1] & 0xFF);
    }

    bytesRead += 1 + varintLength;

    return varint;
  }
}
