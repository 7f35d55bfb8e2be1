package media.ebml;

import java.util.ArrayDeque;

import extractor.StreamInput;

/** State and helpers for reading EBML data. */
@Deprecated
public final class EbmlReader {

  public final byte[] scratch = new byte[8];
  public final ArrayDeque<Element> masterElementStack = new ArrayDeque<>();
  public final VarintDecoder varintReader = new VarintDecoder();

  public int elementId;
  public int elementSize;
  public long position;

  public EbmlParser.Output output;

  /** Reads {@code size} bytes as a big-endian unsigned value. */
  public final long readBytesAsLong(StreamInput input, int size) {
    // size must be at most 8, the scratch length. With size 8 the top bit lands in the sign bit,
    // so the result can be negative.
    input.readFully(scratch, 0, size);
    long value = 0L;
    for (int i = 0; i < size; i++) {
      value = (value << 8) | (scratch[i] & 0xFF);
    }
    return value;
  }

  /**
   * Stores an element id and its size.
   */
  public static final class Element {

    public final int elementId;
    public final long size;

    /**
     * Pairs an element id with its size in bytes.
     */
    public Element(int elementId, long size) {
      this.elementId = elementId;
      this.size = size;
    }
  }
}
