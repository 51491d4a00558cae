package tasks;

import android.graphics.drawable.PictureDrawable;

import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.app.IconSearchActivity;

/**
 * Saves an icon rendered from SVG off the main thread, through the icon list's adapter: the
 * folder and the file name are the dialog's two fields.
 */
public final class SaveImageTask implements Runnable {
    public final IconSearchActivity.Recyclerview1Adapter adapter;
    public final PictureDrawable drawable;
    public final TextInputEditText folderEdit;
    public final TextInputEditText nameEdit;

    public SaveImageTask(IconSearchActivity.Recyclerview1Adapter adapter, PictureDrawable drawable,
                         TextInputEditText folderEdit, TextInputEditText nameEdit) {
        this.adapter = adapter;
        this.drawable = drawable;
        this.folderEdit = folderEdit;
        this.nameEdit = nameEdit;
    }

    @Override
    public void run() {
        adapter.saveDrawableAsImage(drawable, folderEdit, nameEdit);
    }
}
