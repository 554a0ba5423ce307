/*
 * Static helpers for java.io streams: closing resources while discarding any exception, copying
 * bytes or chars through a 4096-element buffer, and reading whole streams into arrays or strings.
 * The read and readString methods drain the source through copy into an in-memory
 * ByteArrayOutputStream or CharArrayWriter and return its contents. copy narrows the long count
 * produced by copyLarge. None of the read or copy methods close the source or target they are
 * given; only the in-memory buffers they create are closed, and the write methods do nothing for
 * null data.
 */
package com.alibaba.digitalexpo.base.utils.io;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public class IOUtil {

    /**
     * Private constructor: the class only holds static members.
     */
    private IOUtil() {
    }

    /**
     * Unconditionally close an <code>Closeable</code>.
     *
     * @param closeable the resource to release
     */
    public static void closeQuietly(Closeable closeable) {
        // Catches Throwable, not just IOException, so even runtime errors from close are
        // swallowed; a null argument is a no-op.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        // A null array does nothing; each element is closed in order, and one failing close does
        // not stop the rest.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Default buffer size.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    /**
     * Represents the end-of-file (or stream).
     */
    public static final int EOF = -1;


    /**
     * Reads exactly one byte per element of sub and compares it with the element taken as
     * unsigned, so byte -1 matches a read of 255. At end of stream read gives -1, which never
     * equals a value in 0..255, so the result is false. The bytes read are consumed from the
     * stream, and an empty sub returns true without reading.
     */
    public static boolean startsWith(InputStream input, byte[] sub) throws IOException {
        for (byte b : sub) {
            if (input.read() != (b & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream does not discard its data; the input stream is left
            // open for the caller.
            closeQuietly(out);
        }
    }

    public static void write(byte[] data, OutputStream output) throws IOException {
        if (data == null) {
            return;
        }
        output.write(data);
    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // A count above Integer.MAX_VALUE cannot fit an int, so -1 is returned after the copy has
        // already finished; copyLarge gives the exact long count.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static int copy(Reader input, Writer output) throws IOException {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        return copyLarge(input, output, new byte[DEFAULT_BUFFER_SIZE]);
    }

    public static long copyLarge(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        long count = 0;
        int n = 0;
        // Loops until read returns EOF; each chunk reuses the same buffer, and only the n bytes
        // actually read are written.
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static char[] read(Reader reader) throws IOException {
        CharArrayWriter writer = null;
        try {
            writer = new CharArrayWriter();
            copy(reader, writer);
            return writer.toCharArray();
        } finally {
            closeQuietly(writer);
        }
    }

    public static long copyLarge(Reader input, Writer output) throws IOException {
        return copyLarge(input, output, new char[DEFAULT_BUFFER_SIZE]);
    }


    /**
     * Same chunked loop as the byte version, counting chars instead of bytes.
     */
    public static long copyLarge(Reader input, Writer output, char[] buffer) throws IOException {
        long count = 0;
        int n = 0;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static String readString(InputStream in) throws IOException {
        byte[] data = read(in);
        // new String(byte[]) decodes with the platform default charset.
        return new String(data);
    }

    public static String readString(InputStream in, Charset charset) throws IOException {
        byte[] data = read(in);
        return new String(data, charset);
    }

    public static String readString(InputStream in, String charset) throws IOException {
        byte[] data = read(in);
        // An unknown charset name throws UnsupportedEncodingException only after the stream has
        // already been read to the end.
        return new String(data, charset);
    }

    public static void writeString(String data, OutputStream output, Charset charset) throws IOException {
        if (data == null) {
            return;
        }
        output.write(data.getBytes(charset));
    }

    public static void writeString(String data, OutputStream output, String charset) throws IOException {
        if (data == null) {
            return;
        }
        output.write(data.getBytes(charset));
    }

    public static void writeString(String text, OutputStream output) throws IOException {
        // Encodes with the platform default charset, matching the decoding of
        // readString(InputStream).
        writeString(text, output, Charset.defaultCharset());
    }

    public static String readString(Reader input) throws IOException {
        CharArrayWriter writer = null;
        try {
            writer = new CharArrayWriter();
            copy(input, writer);
            // toString is taken before the finally block closes the writer.
            return writer.toString();
        } finally {
            closeQuietly(writer);
        }
    }

    public static void writeString(String data, Writer output) throws IOException {
        if (data == null) {
            return;
        }
        output.write(data);
    }

}
