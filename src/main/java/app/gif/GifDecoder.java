package app.gif;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.listeners.StringDecryptor;

import app.model.style.FrameRenderer;
import app.model.style.GifHeader;
import app.model.style.GifReader;
import app.model.style.ThemeMarker;
import app.model.style.ThemeStyleConfig;

public class GifDecoder {

    public static class FrameSink implements ThemeMarker {
        public FrameSink() {
        }
    }

    /**
     * Gets the frames from the provided input stream.
     *
     * @param inputStream The input stream containing the GIF data.
     * @return A list of Bitmaps representing the GIF frames.
     * @throws IOException If an I/O error occurs.
     */
    public List<Bitmap> decode(InputStream inputStream) throws IOException {
        List<Bitmap> frames = new ArrayList<>();

        // Read the whole stream into memory before parsing.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data_gif = new byte[1024];
        try {
            while ((nRead = inputStream.read(data_gif)) != -1) {
                buffer.write(data_gif, 0, nRead);
            }
        } finally {
            inputStream.close();
        }

        byte[] data = buffer.toByteArray();

        // Create a sink which will handle frame rendering callbacks.
        FrameSink sink = new FrameSink();

        // Parse the GIF data into our header representation.
        GifReader reader = new GifReader();
        if (data != null) {
            ByteBuffer wrapped = ByteBuffer.wrap(data);
            reader.buffer = null;
            Arrays.fill(reader.block, (byte) 0);
            reader.header = new GifHeader();
            reader.blockSize = 0;
            ((Buffer) (reader.buffer = wrapped.asReadOnlyBuffer())).position(0);
            reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
        } else {
            reader.buffer = null;
            reader.header.status = 2;
        }
        if (reader.buffer == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        if (!reader.hasError()) {
            // Signature and version.
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                id.append((char) reader.read());
            }
            if (!id.toString().startsWith(StringDecryptor.decrypt(""))) {
                reader.header.status = 1;
            } else {
                // Logical screen descriptor.
                reader.header.width = reader.readShort();
                reader.header.height = reader.readShort();
                int packed = reader.read();
                GifHeader header = reader.header;
                header.hasGlobalColorTable = (packed & 0x80) != 0;
                header.globalColorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                reader.header.backgroundIndex = reader.read();
                GifHeader screenHeader = reader.header;
                // Pixel aspect ratio, not used.
                reader.read();
                Objects.requireNonNull(screenHeader);
                if (reader.header.hasGlobalColorTable && !reader.hasError()) {
                    GifHeader tableHeader = reader.header;
                    tableHeader.globalColorTable = reader.readColorTable(tableHeader.globalColorTableSize);
                    GifHeader colorHeader = reader.header;
                    colorHeader.backgroundColor = colorHeader.globalColorTable[colorHeader.backgroundIndex];
                }
            }
            if (!reader.hasError()) {
                boolean done = false;
                while (!done && !reader.hasError() && reader.header.frameCount <= Integer.MAX_VALUE) {
                    int code = reader.read();
                    switch (code) {
                        case 44: {
                            // Image descriptor.
                            GifHeader current = reader.header;
                            if (current.currentFrame == null) {
                                current.currentFrame = new ThemeStyleConfig();
                            }
                            current.currentFrame.x = reader.readShort();
                            reader.header.currentFrame.y = reader.readShort();
                            reader.header.currentFrame.width = reader.readShort();
                            reader.header.currentFrame.height = reader.readShort();
                            int packed = reader.read();
                            boolean hasLocalTable = (packed & 0x80) != 0;
                            int tableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                            ThemeStyleConfig frame = reader.header.currentFrame;
                            frame.interlaced = (packed & 0x40) != 0;
                            if (hasLocalTable) {
                                frame.localColorTable = reader.readColorTable(tableSize);
                            } else {
                                frame.localColorTable = null;
                            }
                            reader.header.currentFrame.dataStart = reader.buffer.position();
                            // Skip the LZW minimum code size and the image data.
                            reader.read();
                            reader.skip();
                            if (!reader.hasError()) {
                                GifHeader parsed = reader.header;
                                parsed.frameCount++;
                                parsed.frames.add(parsed.currentFrame);
                            }
                            break;
                        }
                        case 33: {
                            // Extension block.
                            int label = reader.read();
                            if (label == 249) {
                                // Graphics control extension.
                                reader.header.currentFrame = new ThemeStyleConfig();
                                reader.read();
                                int packed = reader.read();
                                ThemeStyleConfig frame = reader.header.currentFrame;
                                if ((frame.disposal = (packed & 0x1c) >> 2) == 0) {
                                    frame.disposal = 1;
                                }
                                frame.transparent = (packed & 1) != 0;
                                // Delay time, not used.
                                reader.readShort();
                                Objects.requireNonNull(reader.header.currentFrame);
                                reader.header.currentFrame.transparentIndex = reader.read();
                                reader.read();
                            } else if (label == 255) {
                                // Application extension.
                                reader.readBlock();
                                StringBuilder appId = new StringBuilder();
                                for (int j = 0; j < 11; j++) {
                                    appId.append((char) reader.block[j]);
                                }
                                if (appId.toString().equals(StringDecryptor.decrypt(""))) {
                                    do {
                                        reader.readBlock();
                                        byte[] block = reader.block;
                                        if (block[0] == 1) {
                                            byte low = block[1];
                                            byte high = block[2];
                                            Objects.requireNonNull(reader.header);
                                        }
                                    } while (reader.blockSize > 0 && !reader.hasError());
                                } else {
                                    reader.skip();
                                }
                            } else {
                                reader.skip();
                            }
                            break;
                        }
                        case 59:
                            // Trailer.
                            done = true;
                            break;
                        default:
                            reader.header.status = 1;
                            break;
                    }
                }
                GifHeader result = reader.header;
                if (result.frameCount < 0) {
                    result.status = 1;
                }
            }
        }

        // Render frames using the renderer.
        GifHeader header = reader.header;
        FrameRenderer renderer = new FrameRenderer(sink);
        synchronized (renderer) {
            ByteBuffer frameData = ByteBuffer.wrap(data);
            synchronized (renderer) {
                renderer.load(header, frameData, 1);
            }
        }

        // Loop through all available frames and convert them to Bitmaps.
        int frameCount = renderer.header.frameCount;
        for (int i = 0; i < frameCount; i++) {
            renderer.framePointer = (renderer.framePointer + 1) % renderer.header.frameCount;
            Bitmap bitmap = null;
            synchronized (renderer) {
                if (renderer.header.frameCount <= 0 || renderer.framePointer < 0) {
                    if (Log.isLoggable("", 3)) {
                        Log.d("",
                                StringDecryptor.decrypt("")
                                + renderer.header.frameCount + StringDecryptor.decrypt("") + renderer.framePointer);
                    }
                    renderer.status = 1;
                }
                int status = renderer.status;
                if (status != 1 && status != 2) {
                    renderer.status = 0;
                    if (renderer.block == null) {
                        Objects.requireNonNull((FrameSink) renderer.provider);
                        renderer.block = new byte[255];
                    }
                    ThemeStyleConfig frame = renderer.header.frames.get(renderer.framePointer);
                    int previousIndex = renderer.framePointer - 1;
                    ThemeStyleConfig previousFrame = previousIndex >= 0 ? renderer.header.frames.get(previousIndex) : null;
                    int[] colorTable = frame.localColorTable;
                    if (colorTable == null) {
                        colorTable = renderer.header.globalColorTable;
                    }
                    renderer.activeColorTable = colorTable;
                    if (colorTable != null) {
                        if (frame.transparent) {
                            // Use a copy of the table with the transparent entry cleared.
                            System.arraycopy(colorTable, 0, renderer.colorTableCopy, 0, colorTable.length);
                            renderer.activeColorTable = renderer.colorTableCopy;
                            renderer.activeColorTable[frame.transparentIndex] = 0;
                            if (frame.disposal == 2 && renderer.framePointer == 0) {
                                renderer.firstFrameTransparent = Boolean.TRUE;
                            }
                        }
                        bitmap = renderer.renderFrame(frame, previousFrame);
                    } else {
                        if (Log.isLoggable("", 3)) {
                            Log.d("",
                                    StringDecryptor.decrypt("")
                                    + renderer.framePointer);
                        }
                        renderer.status = 1;
                    }
                } else if (Log.isLoggable("", 3)) {
                    Log.d("",
                            StringDecryptor.decrypt("") + renderer.status);
                }
            }
            frames.add(bitmap);
        }

        return frames;
    }
}
