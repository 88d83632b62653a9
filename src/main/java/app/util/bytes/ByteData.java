/*
 * Keeps its own copy of a byte array and compares by content, so two instances holding equal bytes
 * are equal and hash alike.
 */
package app.util.bytes;

import app.runtime.BytesEncoder;

import java.util.Arrays;

public final class ByteData {

    public final byte[] bytes;

    /**
     * Copies only the first len bytes, so later writes to the caller's array are not seen. A len
     * above bytes.length throws ArrayIndexOutOfBoundsException.
     */
    public ByteData(byte[] bytes, int len) {
        this.bytes = new byte[len];
        System.arraycopy(bytes, 0, this.bytes, 0, len);
    }

    public static ByteData wrap(byte[] bytes) {
        if (bytes == null)
            throw new NullPointerException("data must be non-null");
        return new ByteData(bytes, bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteData))
            return false;
        return Arrays.equals(((ByteData) other).bytes, this.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "Bytes(" + BytesEncoder.encode(bytes) + ")";
    }
}
