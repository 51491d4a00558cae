/*
 * Robolectric tests drive QqVoiceActivity through its microphone-permission gate, its recording
 * dialog and the long-press actions on a saved recording. start() builds the screen from an
 * explicit Intent and runs it to the resumed, visible state. dialog() reads whichever dialog was
 * shown last, so each test calls it right after the click that opened the dialog it wants. The
 * second test writes its files before start(), so they are on disk when the screen first lists
 * them. LedActivityTest.shows and WifiActivityTest.row are shared helpers from other test classes.
 */
package com.ralverel.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class QqVoiceActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and click
     * listeners are in place when the test touches them.
     */
    static QqVoiceActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QqVoiceActivity.class);
        return Robolectric.buildActivity(QqVoiceActivity.class, intent).setup().get();
    }

    /**
     * The cast assumes the latest dialog is an AlertDialog; the result is null if no dialog has
     * been shown yet.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void recordingNeedsTheMicrophoneAndStopsIntoTheVoiceFolder() {
        QqVoiceActivity activity = start();
        // A fresh Robolectric application holds no RECORD_AUDIO grant, so the permission card
        // starts out visible.
        assertEquals(View.VISIBLE, activity.qx_card.getVisibility());
        activity.fab.performClick(); // no microphone permission yet
        // Without the permission, the record button shows a message instead of opening the
        // recording dialog.
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.请授予相关权限后才能够使用)));

        activity.qx.performClick(); // ask for it
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The shadow only records the request and never answers it, so the test grants the
        // permission and then delivers the callback itself; skipping either step leaves the screen
        // in its unpermitted state.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(QqVoiceActivity.REQUEST_PERMISSION,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the grant arrives, the permission card hides and the second card takes its place.
        assertEquals(View.GONE, activity.qx_card.getVisibility());
        assertEquals(View.VISIBLE, activity.qx_card1.getVisibility());

        activity.fab.performClick();
        AlertDialog voice = dialog();
        TextView state = voice.findViewById(R.id.textView);
        // Stopping before any start leaves the dialog open and only shows a hint in its state
        // text.
        voice.findViewById(R.id.button2).performClick(); // stop before start
        assertEquals(activity.getString(R.string.请先开始录音), state.getText().toString());
        voice.findViewById(R.id.button1).performClick();
        assertEquals(activity.getString(R.string.正在录音), state.getText().toString());
        // The recorder field is set only while a recording runs, and the shadow reports its state.
        ShadowMediaRecorder recorder = shadowOf(activity.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(activity.voiceDir(), new File(recorder.getOutputPath()).getParentFile());
        voice.findViewById(R.id.button2).performClick();
        // Stopping releases the recorder, sets the field back to null and closes the dialog.
        assertNull(activity.recorder);
        assertFalse(voice.isShowing());
    }

    @Test
    public void aRecordingPlaysSavesAndLooksForTheAccountsQqVoices() throws Exception {
        // The files go under filesDir/voice, the folder this screen lists.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice");
        dir.mkdirs();
        File older = new File(dir, "older.amr");
        File newer = new File(dir, "newer.amr");
        try (FileOutputStream out = new FileOutputStream(older)) {
            out.write(new byte[]{1, 2});
        }
        try (FileOutputStream out = new FileOutputStream(newer)) {
            out.write(new byte[]{3, 4});
        }
        // The later timestamp goes to newer.amr, so a newest-first list puts it in row 0.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        // ShadowMediaPlayer can only prepare a source that has registered media info;
        // MediaInfo(1000, 0) means a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newer.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        QqVoiceActivity activity = start();

        View first = WifiActivityTest.row(activity.rv, 0);
        assertEquals("newer.amr", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // A long press opens the actions dialog; its button1, button2 and button3 play, send and
        // save the recording.
        first.performLongClick();
        AlertDialog actions = dialog();
        actions.findViewById(R.id.button1).performClick(); // play
        assertTrue(activity.player.isPlaying());

        // Sending with no account number set shows a message and leaves the actions dialog open,
        // so the test can reuse it further down.
        actions.findViewById(R.id.button2).performClick(); // send: no QQ account yet
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.请先设置QQ号)));
        activity.qqzh.performClick();
        AlertDialog account = dialog();
        TextInputLayout layout = account.findViewById(R.id.textInputLayout);
        // Confirming an empty field puts the error on the layout and keeps the account dialog
        // open.
        account.findViewById(R.id.button2).performClick(); // nothing typed
        assertEquals(activity.getString(R.string.请输入QQ号), String.valueOf(layout.getError()));
        ((TextInputEditText) account.findViewById(R.id.textInputEditText)).setText("123456");
        account.findViewById(R.id.button2).performClick();
        // A number that is accepted is shown on the qqzh view.
        assertEquals("123456", activity.qqzh.getText().toString());
        // QQ's folder is a hidden string: the code looks for a folder named 123456 in the storage root
        actions.findViewById(R.id.button2).performClick();
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.未找到QQ语音)));

        // Save copies the recording into the public Music directory under the same file name.
        actions.findViewById(R.id.button3).performClick(); // save
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "newer.amr");
        // Two bytes is the size of newer.amr's content {3, 4}, which shows the newest file was the
        // one copied.
        assertEquals(2, saved.length());
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.已保存到) + saved.getPath()));
        // A successful save closes the actions dialog.
        assertFalse(actions.isShowing());
    }
}
