/*
 * Asks an ordered list of image header parsers, one after another, for an image type or
 * orientation. It returns the first answer that is not the unknown marker, which is UNKNOWN for
 * type and -1 for orientation. Between parsers the input is moved back to its start, so each
 * parser sees the same bytes: a ByteBuffer has its position reset, and a stream uses mark and
 * reset. A stream that cannot mark is wrapped in a RecyclableBufferedInputStream that draws on the
 * given ArrayPool. A null buffer or stream, or an empty parser list, yields the unknown result.
 */
package com.bumptech.glide.load;

import recycle.ArrayPool;

import bitmap.RecyclableBufferedInputStream;

import util.ByteBufferUtil;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageHeaderParserUtils {

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            // The rewind sits in finally, so the buffer position is reset even when a parser
            // throws; the exception still propagates and ends the loop.
            try {
                type = parser.getType(buffer);
            } finally {
                // Rewind the buffer so the next parser reads from the start
                AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
                ByteBuffer rewound = (ByteBuffer) ((Buffer) buffer).position(0);
            }
            // List order sets priority: the first parser that recognizes the format wins, and
            // later parsers are never asked.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, InputStream stream,
            @NonNull ArrayPool arrayPool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // The loop below depends on mark and reset, so a stream without mark support is wrapped in
        // one that buffers into arrays taken from the pool.
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // Mark so that every parser can start reading from the beginning
        stream.mark(5242880);
        // The mark argument is a read limit; once a parser reads more bytes than that, InputStream
        // does not guarantee that reset returns to the marked start.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(stream);
            } finally {
                // Resetting in finally puts the stream back at the mark whether the parser returns
                // or throws.
                stream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, InputStream stream,
            @NonNull ArrayPool arrayPool) throws IOException {
        // -1 is the "not found" result, returned when no parser gives an orientation and also for
        // a null stream.
        int orientation = -1;
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // Mark so that every parser can start reading from the beginning
        stream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result;
            try {
                result = parser.getOrientation(stream, arrayPool);
            } finally {
                stream.reset();
            }
            // Example: with parsers [A, B], where A returns -1 and B returns 6, the stream is
            // reset after each call and 6 is returned; a third parser would not be asked.
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }
}
