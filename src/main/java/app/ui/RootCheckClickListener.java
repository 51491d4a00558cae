package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.ralverel.app.MainActivity;

import app.listeners.StringDecryptor;

import app.color.ShellUtils;

import message.MessageBuilder;

public final class RootCheckClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public RootCheckClickListener(Context context, int kind) {
        this.kind = kind;
        this.target = context;
    }

    public RootCheckClickListener(MainActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Context context = (Context) target;
                ListView listView = ((AlertDialog) dialog).getListView();
                int k = listView.getCheckedItemPosition();
                if (k != -1) {
                    if (ShellUtils.checkRootPermission()) {
                        if (k == 0) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (k == 1) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (k == 2) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (k == 3) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (k == 4) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (k == 5) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                    } else {
                        MessageBuilder builder = MessageBuilder.create((Activity) context);
                        builder.setTitle(R.string.无Root权限);
                        builder.setMessage(R.string.没有Root权限);
                        builder.setColor(context.getResources().getColor(R.color.error));
                        builder.show();
                    }
                }
                return;
            case 1:
                Context context2 = (Context) target;
                ListView listView2 = ((AlertDialog) dialog).getListView();
                int j = listView2.getCheckedItemPosition();
                if (j != -1) {
                    if (ShellUtils.checkRootPermission()) {
                        if (j == 0) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (j == 1) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (j == 2) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                        if (j == 3) {
                            ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                        }
                    } else {
                        MessageBuilder builder = MessageBuilder.create((Activity) context2);
                        builder.setTitle(R.string.无Root权限);
                        builder.setMessage(R.string.没有Root权限);
                        builder.setColor(context2.getResources().getColor(R.color.error));
                        builder.show();
                    }
                }
                return;
            default:
                MainActivity.dismissDialog((MainActivity) target, dialog, which);
        }
    }
}
