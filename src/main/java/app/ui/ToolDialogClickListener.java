package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.activity.ScreenJob;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.RootCommandJob;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

import app.color.ShellUtils;
import app.color.UiUtils;

import message.MessageBuilder;

public final class ToolDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    public ToolDialogClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Context context = this.context;
                ListView listView = ((AlertDialog) dialog).getListView();
                int checkedItemPosition = listView.getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    if (!ShellUtils.checkRootPermission()) {
                        MessageBuilder builder = MessageBuilder.create((Activity) context);
                        builder.setTitle(R.string.无Root权限);
                        builder.setMessage(R.string.没有Root权限);
                        builder.setColor(context.getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    if (checkedItemPosition == 0) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                    }
                    if (checkedItemPosition == 1) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                    }
                    if (checkedItemPosition == 2) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                    }
                    if (checkedItemPosition == 3) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                    }
                    if (checkedItemPosition == 4) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                    }
                    if (checkedItemPosition == 5) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                    }
                    if (checkedItemPosition == 6) {
                        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Context context2 = this.context;
                if (!ShellUtils.checkRootPermission()) {
                    MessageBuilder builder2 = MessageBuilder.create((Activity) context2);
                    builder2.setTitle(R.string.无Root权限);
                    builder2.setMessage(R.string.没有Root权限);
                    builder2.setColor(context2.getResources().getColor(R.color.error));
                    builder2.show();
                    return;
                }
                ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                return;
            default:
                Context context3 = this.context;
                ListView listView2 = ((AlertDialog) dialog).getListView();
                int checkedItemPosition2 = listView2.getCheckedItemPosition();
                if (checkedItemPosition2 != -1) {
                    UiUtils.showLoading(context3);
                    if (checkedItemPosition2 == 0) {
                        try {
                            new Thread(new RootCommandJob(context3, 1)).start();
                        } catch (Exception e) {
                            UiUtils.loadingDialog.dismiss();
                        }
                    }
                    if (checkedItemPosition2 == 1) {
                        try {
                            new Thread(new ScreenJob(context3)).start();
                        } catch (Exception e) {
                            UiUtils.loadingDialog.dismiss();
                        }
                    }
                }
                break;
        }
    }
}
