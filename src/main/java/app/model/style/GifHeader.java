package app.model.style;

import java.util.ArrayList;
import java.util.List;

/**
 * What app.gif.GifDecoder reads from a GIF's header and frame descriptors. status: 0 fine,
 * 1 format error, 2 could not open.
 */
public class GifHeader {
    public int status;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int[] globalColorTable;
    public int backgroundIndex;
    public int backgroundColor;
    public ThemeStyleConfig currentFrame;
    public int frameCount;
    public List<ThemeStyleConfig> frames = new ArrayList<>();
}
