package app.model.style;

import java.nio.ByteBuffer;

/**
 * Reads the little-endian fields and data blocks of a GIF for app.gif.GifDecoder; a read past the
 * end marks the header with status 1.
 */
public class GifReader {
    public ByteBuffer buffer;
    public final byte[] block = new byte[256];
    public int blockSize;
    public GifHeader header;

    public boolean hasError() {
        return header.status != 0;
    }

    public int read() {
        try {
            return buffer.get() & 0xFF;
        } catch (Exception e) {
            header.status = 1;
            return 0;
        }
    }

    public int readShort() {
        try {
            return buffer.getShort() & 0xFFFF;
        } catch (Exception e) {
            header.status = 1;
            return 0;
        }
    }

    /** Reads {@code size} RGB entries as opaque colours. */
    public int[] readColorTable(int size) {
        byte[] rgb = new byte[3 * size];
        try {
            buffer.get(rgb);
        } catch (Exception e) {
            header.status = 1;
            return null;
        }
        int[] table = new int[256];
        for (int i = 0, j = 0; i < size; i++) {
            int r = rgb[j++] & 0xFF;
            int g = rgb[j++] & 0xFF;
            int b = rgb[j++] & 0xFF;
            table[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        return table;
    }

    /** Skips data sub-blocks up to and including the block terminator. */
    public void skip() {
        int size;
        do {
            size = read();
            buffer.position(Math.min(buffer.position() + size, buffer.limit()));
        } while (size > 0 && !hasError());
    }

    /** Reads the next data sub-block into {@link #block}. */
    public void readBlock() {
        blockSize = read();
        int n = 0;
        if (blockSize > 0) {
            try {
                while (n < blockSize) {
                    int count = blockSize - n;
                    buffer.get(block, n, count);
                    n += count;
                }
            } catch (Exception e) {
                header.status = 1;
            }
        }
    }
}
