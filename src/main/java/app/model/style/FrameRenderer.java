/*
 * Builds each GIF frame on one full-canvas ARGB buffer that persists between calls. renderFrame
 * first undoes the previous frame as its disposal asks, then has decodeBitmapData LZW-decode the
 * frame's colour indices into mainPixels, and paints them through activeColorTable. load must run
 * first, and the caller must set block and activeColorTable, which are read here but never filled.
 * Frames should arrive in display order, since the canvas and the saved snapshot carry each result
 * into the next call.
 */
package app.model.style;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Turns the frames that app.gif.GifDecoder found into whole pictures: decodes each frame's LZW
 * data, lays it over what the earlier frames left, as their disposal says. status: 0 fine,
 * 1 format error, 2 could not open, 3 partly decoded.
 */
public class FrameRenderer {
    /**
     * Size of the code table, the 12-bit code limit; the table stops growing once it reaches this
     * size.
     */
    private static final int MAX_STACK_SIZE = 4096;
    /**
     * Marks that no code has been read since the start or the last clear code.
     */
    private static final int NULL_CODE = -1;

    public GifHeader header;
    public int framePointer;
    public int status;
    public byte[] block;
    public final ThemeMarker provider;
    public int[] activeColorTable;
    public final int[] colorTableCopy = new int[256];
    /**
     * Stays null until a pixel of the first frame maps to colour 0; it is then set to TRUE and
     * never reset here.
     */
    public Boolean firstFrameTransparent;

    private ByteBuffer rawData;
    private byte[] mainPixels;
    private int[] mainScratch;
    private int[] previousImage;
    private short[] prefix;
    private byte[] suffix;
    private byte[] pixelStack;

    public FrameRenderer(ThemeMarker provider) {
        this.provider = provider;
    }

    public synchronized void load(GifHeader header, ByteBuffer buffer, int sampleSize) {
        this.status = 0;
        this.header = header;
        this.framePointer = -1;
        this.firstFrameTransparent = null;
        this.previousImage = null;
        this.rawData = buffer.asReadOnlyBuffer();
        this.rawData.position(0);
        this.rawData.order(ByteOrder.LITTLE_ENDIAN);
        // Math.max keeps a negative width*height from reaching the allocation; the pixel and code
        // tables are kept and reused across loads.
        this.mainScratch = new int[Math.max(0, header.width * header.height)];
    }

    /** The picture shown while {@code current} is the frame on screen. */
    public Bitmap renderFrame(ThemeStyleConfig current, ThemeStyleConfig previous) {
        int width = header.width;
        int height = header.height;
        int[] dest = mainScratch;
        // With no previous frame, the canvas starts fully transparent and any old snapshot is
        // dropped.
        if (previous == null) {
            previousImage = null;
            Arrays.fill(dest, 0);
        }
        // Disposal 3 with nothing saved falls back to a transparent canvas.
        if (previous != null && previous.disposal == 3 && previousImage == null) {
            Arrays.fill(dest, 0);
        }
        if (previous != null && previous.disposal > 0) {
            if (previous.disposal == 2) {
                int color = 0;
                // The cleared area gets the background colour only under an opaque frame, and 0
                // when a local table is used and the background index equals the transparent
                // index.
                if (!current.transparent) {
                    color = header.backgroundColor;
                    if (current.localColorTable != null && header.backgroundIndex == current.transparentIndex) {
                        color = 0;
                    }
                }
                // Clipped to the canvas: with width 10, height 3 and a previous frame at x 8, y 1,
                // size 5 by 2, top is 10 and bottom 30, so only p 18..19 and 28..29 are cleared.
                int top = previous.y * width;
                int bottom = Math.min(previous.y + previous.height, height) * width;
                for (int line = top; line < bottom; line += width) {
                    int end = Math.min(line + previous.x + previous.width, line + width);
                    for (int p = line + previous.x; p < end; p++) {
                        dest[p] = color;
                    }
                }
            } else if (previous.disposal == 3 && previousImage != null) {
                // Restores the whole canvas saved by the last frame whose disposal was 0 or 1.
                System.arraycopy(previousImage, 0, dest, 0, dest.length);
            }
        }

        decodeBitmapData(current);

        int[] act = activeColorTable;
        boolean isFirstFrame = framePointer == 0;
        // Interlaced rows come in four passes: from 0 by 8, from 4 by 8, from 2 by 4, then from 1
        // by 2. A 10-row frame fills rows 0,8,4,2,6,1,3,5,7,9.
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < current.height; i++) {
            int line = i;
            if (current.interlaced) {
                if (iline >= current.height) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            line += current.y;
            if (line < height) {
                int k = line * width;
                int dx = k + current.x;
                int dlim = Math.min(dx + current.width, k + width);
                int sx = i * current.width;
                while (dx < dlim) {
                    int color = act[mainPixels[sx] & 0xFF];
                    // A colour of 0 counts as see-through and leaves the canvas pixel as it was.
                    if (color != 0) {
                        dest[dx] = color;
                    } else if (isFirstFrame && firstFrameTransparent == null) {
                        firstFrameTransparent = Boolean.TRUE;
                    }
                    sx++;
                    dx++;
                }
            }
        }

        // Only disposal 0 and 1 update the snapshot, so a later disposal-3 frame returns to the
        // last kept state.
        if (current.disposal == 0 || current.disposal == 1) {
            previousImage = dest.clone();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(dest, 0, width, 0, 0, width, height);
        return result;
    }

    private void decodeBitmapData(ThemeStyleConfig frame) {
        rawData.position(frame.dataStart);
        int npix = frame.width * frame.height;
        if (mainPixels == null || mainPixels.length < npix) {
            mainPixels = new byte[npix];
        }
        if (prefix == null) {
            prefix = new short[MAX_STACK_SIZE];
            suffix = new byte[MAX_STACK_SIZE];
            pixelStack = new byte[MAX_STACK_SIZE + 1];
        }
        // The first byte at dataStart is the minimum code size; for 2, clear is 4, end is 5 and
        // the first free code is 6, with codes 3 bits wide.
        int dataSize = readByte();
        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int oldCode = NULL_CODE;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        for (int code = 0; code < clear && code < MAX_STACK_SIZE; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }
        int bits = 0;
        int count = 0;
        int datum = 0;
        int first = 0;
        int top = 0;
        int pi = 0;
        int bi = 0;
        decode:
        while (pi < npix) {
            if (count == 0) {
                count = readBlock();
                // A zero-size block ends the data early; status 3 marks the frame as partial, and
                // the rest is padded with index 0 below.
                if (count <= 0) {
                    status = 3;
                    break;
                }
                bi = 0;
            }
            datum += (block[bi] & 0xFF) << bits;
            bits += 8;
            bi++;
            count--;
            while (bits >= codeSize) {
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = NULL_CODE;
                    continue;
                } else if (code == endOfInformation) {
                    break decode;
                } else if (oldCode == NULL_CODE) {
                    mainPixels[pi++] = suffix[code];
                    oldCode = code;
                    first = code;
                    if (pi >= npix) {
                        break decode;
                    }
                    continue;
                }
                int inCode = code;
                // A code not yet in the table stands for the previous string plus that string's
                // first index, so that index is pushed and oldCode's chain is walked.
                if (code >= available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                while (code >= clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xFF;
                mainPixels[pi++] = (byte) first;
                while (top > 0 && pi < npix) {
                    mainPixels[pi++] = pixelStack[--top];
                }
                top = 0;
                if (available < MAX_STACK_SIZE) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = (byte) first;
                    available++;
                    // Code width grows when the next free code reaches a power of two: at width 3,
                    // available 8 gives 8&7 = 0, so width becomes 4 and the mask 15.
                    if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                oldCode = inCode;
                if (pi >= npix) {
                    break decode;
                }
            }
        }
        Arrays.fill(mainPixels, pi, npix, (byte) 0);
    }

    private int readByte() {
        return rawData.get() & 0xFF;
    }

    private int readBlock() {
        int blockSize = readByte();
        if (blockSize > 0) {
            // block must hold at least 255 bytes; the size byte is returned even if fewer bytes
            // remained to copy.
            rawData.get(block, 0, Math.min(blockSize, rawData.remaining()));
        }
        return blockSize;
    }
}
