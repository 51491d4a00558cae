/*
 * Appends to output the file that FileUtils.fromUri makes from a clip item's URI, and returns
 * index + size; for example, index 4 and size 1 give 5.
 */
package app.listeners;

import android.content.ClipData;
import android.content.Context;

import java.util.ArrayList;

import app.color.FileUtils;

public final class ClipItemUriCollector {
    public static int addClipItemUri(ClipData.Item item, Context context, ArrayList output, int index, int size) {
        output.add(FileUtils.fromUri(context, item.getUri()));
        return index + size;
    }
}
