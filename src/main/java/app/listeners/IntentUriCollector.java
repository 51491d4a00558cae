/*
 * Appends to output the file that FileUtils.fromUri builds from the data URI of an Intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.color.FileUtils;

public final class IntentUriCollector {
    public static void addUriFromIntent(Intent data, Context context, ArrayList output) {
        output.add(FileUtils.fromUri(context, data.getData()));
    }
}
