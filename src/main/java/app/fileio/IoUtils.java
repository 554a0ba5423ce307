/*
 * Static helpers for stream handling: closing resources while discarding any failure, copying a
 * byte or character source into a sink in fixed chunks, reading a whole stream into an array or
 * string, checking a stream's leading bytes against a signature, and writing bytes or text. The
 * read methods call copy, which calls copyLarge, so every whole-stream read shares one chunked
 * loop that runs to end of stream. Apart from closeQuietly and closeAllQuietly, no helper closes a
 * stream it is given.
 */
package app.fileio;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public class IoUtils {
    /**
     * The value read() returns at end of stream; copy also returns it when the count does not fit
     * in an int.
     */
    public static final int EOF = -1;
    public static final int BUFFER_SIZE = 4 * 1024; // 4k
    
    private IoUtils(){}

    
    /**
     * Catches Throwable, so even an Error thrown by close is dropped; a null cursor is ignored.
     */
    public static void closeQuietly(@Nullable final Cursor cursor) {
        if (null != cursor) {
            try {
                cursor.close();
            } catch (final Throwable ignored) {
            }
        }
    }

    public static void closeQuietly(@Nullable final Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (final Throwable ignored) {
            }
        }
    }

    /**
     * A null array and null elements are both skipped; elements are closed in order, and a failure
     * on one does not stop the rest.
     */
    public static void closeAllQuietly(@Nullable final Closeable... closeables) {
        if (null != closeables) {
            for (final Closeable closeable : closeables) {
                closeQuietly(closeable);
            }
        }
    }


    /**
     * Returns the byte count only when it fits in an int. Past Integer.MAX_VALUE the data is still
     * copied in full, but the result is EOF, so callers that need exact large counts use
     * copyLarge.
     */
    public static int copy(@NonNull final InputStream source, @NonNull final OutputStream destination) throws IOException {
        final long count = copyLarge(source, destination);
        if (count > Integer.MAX_VALUE) {
            return EOF;
        }
        return (int) count;
    }

    public static int copy(@NonNull final Reader source, @NonNull final Writer destination) throws IOException {
        final long count = copyLarge(source, destination);
        if (count > Integer.MAX_VALUE) {
            return EOF;
        }
        return (int) count;
    }

    public static long copyLarge(@NonNull final InputStream source, @NonNull final OutputStream destination) throws IOException {
        return copyLarge(source, destination, new byte[BUFFER_SIZE]);
    }

    /**
     * Loops until read reports end of stream, writing only the n bytes each read filled; a short
     * final read of 100 bytes into the 4096-byte buffer writes just those 100. A caller-supplied
     * buffer lets repeated copies reuse one array, and its length sets the chunk size.
     */
    public static long copyLarge(@NonNull final InputStream source, @NonNull final OutputStream destination, @NonNull final byte[] buffer)
        throws IOException {
        long count = 0;
        int n;
        while (EOF != (n = source.read(buffer))) {
            destination.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static long copyLarge(@NonNull final Reader source, @NonNull final Writer destination) throws IOException {
        return copyLarge(source, destination, new char[BUFFER_SIZE]);
    }

    public static long copyLarge(@NonNull final Reader reader, @NonNull final Writer writer, @NonNull final char[] buffer)
        throws IOException {
        long count = 0;
        int n;
        while (EOF != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }
        return count;
    }


    /**
     * Reads to end of stream into memory, so the whole content must fit in the heap; the input
     * stream is left open.
     */
    public static byte[] readBytes(@NonNull final InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            copy(inputStream, output);
            return output.toByteArray();
        } finally {
            closeQuietly(output);
        }
    }

    public static char[] readChars(final Reader input) throws IOException {
        CharArrayWriter output = null;
        try {
            output = new CharArrayWriter();
            copy(input, output);
            return output.toCharArray();
        } finally {
            closeQuietly(output);
        }
    }

    /**
     * Decodes with the platform default charset.
     */
    public static String readString(final InputStream input) throws IOException {
        return new String(readBytes(input));
    }

    public static String readString(final InputStream input, final String encoding) throws IOException {
        return new String(readBytes(input), encoding);
    }

    public static String readString(final InputStream input, final Charset encoding) throws IOException {
        return new String(readBytes(input), encoding);
    }

    public static String readString(@NonNull final Reader reader) throws IOException {
        CharArrayWriter writer = null;
        try {
            writer = new CharArrayWriter();
            copy(reader, writer);
            return writer.toString();
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * Consumes one byte of input per signature byte and stops at the first mismatch. Masking with
     * 0xff turns a signed byte such as (byte) 0x89, which is -119, into 137 so it can equal
     * read()'s 0-255 result. End of stream gives -1, which never matches, so a short stream
     * returns false; an empty signature returns true without reading.
     */
    public static boolean matches(@NonNull final InputStream input, final byte[] signature) throws IOException {
        for (final byte s : signature) {
            if (input.read() != (s & 0xff)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null data writes nothing; the stream is neither flushed nor closed.
     */
    public static void write(@Nullable final byte[] data, @NonNull final OutputStream output) throws IOException {
        if (null != data) {
            output.write(data);
        }
    }

    /**
     * Encodes with the platform default charset.
     */
    public static void write(@Nullable final String data, final OutputStream output) throws IOException {
        write(data, output, Charset.defaultCharset());
    }

    public static void write(@Nullable final String data, @NonNull final OutputStream output, @Nullable final String charset) throws IOException {
        if (null != data) {
            output.write(data.getBytes(charset));
        }
    }

    public static void write(@Nullable final String data, @NonNull final OutputStream output, @Nullable final Charset charset) throws IOException {
        if (null != data) {
            output.write(data.getBytes(charset));
        }
    }

    public static void write(@Nullable final String data, final Writer output) throws IOException {
        if (data != null) {
            output.write(data);
        }
    }
}
