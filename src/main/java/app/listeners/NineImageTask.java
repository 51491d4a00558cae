package app.listeners;

import android.graphics.Bitmap;

import com.ralverel.app.PictureNineActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

/**
 * One class serves two roles chosen by constructor: the title form is used as an RxJava Function, the
 * list form as an Action.
 */
public final class NineImageTask implements Action, Function<Object, Object> {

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
