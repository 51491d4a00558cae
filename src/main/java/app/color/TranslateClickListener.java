package app.color;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.DownloadButtonHolder;

public final class TranslateClickListener implements View.OnClickListener {
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final Context context;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final String fileDir;
    public final String path;
    public final AlertDialog dialog;

    public TranslateClickListener(
            TextInputEditText editText,
            TextInputLayout textInputLayout,
            Context context,
            MaterialButton materialButton,
            ProgressBar progressBar,
            String dir,
            String path_name,
            AlertDialog alertDialog) {
        this.input = editText;
        this.inputLayout = textInputLayout;
        this.context = context;
        this.button = materialButton;
        this.progressBar = progressBar;
        this.fileDir = dir;
        this.path = path_name;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {

        TextInputEditText editText = this.input;

        TextInputLayout textInputLayout = this.inputLayout;

        Context context = this.context;
        MaterialButton materialButton = this.button;
        ProgressBar progressBar2 = this.progressBar;
        String rootDir = this.fileDir;
        String str2 = this.path;
        AlertDialog alertDialog = this.dialog;
        if (TextUtils.isEmpty(editText.getText())) {
            textInputLayout.setError(context.getString(R.string.请输入文件名称));
            textInputLayout.setErrorEnabled(true);
        } else {
            materialButton.setText(R.string.请稍等);
            progressBar2.setVisibility(View.VISIBLE);

            if (!FileUtils.exists(FileUtils.getRootPath().concat(rootDir))) {
                FileUtils.createDir(FileUtils.getRootPath().concat(rootDir));
            }
            String folder = FileUtils.getRootPath().concat(rootDir);
            String text = String.valueOf(editText.getText());

            task.ImageSaver fileInfo = new task.ImageSaver(str2, folder, text);
            task.DownloadTask runnable = new task.DownloadTask(fileInfo);
            runnable.completionListener = androidx.constraintlayout.core.state.IgnoreCompletion.INSTANCE;
            runnable.cancelListener = androidx.constraintlayout.core.state.IgnoreCancel.INSTANCE;
            runnable.progressListener = new DownloadButtonHolder(materialButton, progressBar2, 1);

            runnable.start(
                    new ImageSaveCallback(progressBar2, alertDialog, context, rootDir, editText));
        }
    }
}
