package app.listeners;

import android.graphics.Bitmap;

import com.ralverel.app.PictureNineActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import functions.BackgroundTask;
import functions.IoFunction;

/**
 * One class serves two roles chosen by constructor: the title form is used as an IoFunction, the
 * list form as a BackgroundTask.
 */
public final class NineImageTask implements BackgroundTask, IoFunction {

    public final PictureNineActivity activity;
    public final File file;
    public final Object data;

    public NineImageTask(PictureNineActivity activity, File file, String title) {
        this.activity = activity;
        this.file = file;
        this.data = title;
    }

    @Override
    public Object apply(Object bitmap) throws IOException {

        // Only valid on an instance built with a title; on a list-built one the String cast throws
        // ClassCastException.
        return PictureNineActivity.saveImage(activity, file, (String) data, (Bitmap) bitmap);
    }

    public NineImageTask(PictureNineActivity activity, File file, ArrayList levels) {
        this.activity = activity;
        this.file = file;
        this.data = levels;
    }

    @Override
    public void run() {
        // Only valid on an instance built with a list; a title-built one fails the ArrayList cast.
        PictureNineActivity.onImagesSaved(activity, file, (ArrayList) data);
    }
}
