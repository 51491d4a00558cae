/*
 * Looks up a named child directory in a document tree and checks whether a fixed tree URI is
 * writable.
 */
package app.color;

import android.app.Activity;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.listeners.StringDecryptor;

public class FolderFinder {

	public Activity activity;
	public int requestCode = 11;

	public FolderFinder(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	public final DocumentFile findDirectory(DocumentFile parent, String directoryName) {
		if (parent == null) {
			return null;
		}

		try {
			// Returns the first child whose name equals directoryName and that is a directory; any
			// exception while listing or comparing is printed and treated as not found.
			DocumentFile[] files = parent.listFiles();

			for (int i = 0; i < files.length; i++) {
				if (files[i].getName().equals(directoryName) && files[i].isDirectory()) {
					// found it
					return files[i];
				}
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}


		return null;
	}



	// 返回：是否可写入
	public boolean canWriteToTree() {
		Uri treeUri = Uri.parse(StringDecryptor.decrypt(
				"DwYPGhwCHVtBVg8GDEAYAg0TARAIRwQWDQkbDw8VHx0OHBgLDE8KFg" +
				"8cDAsXGBpOGgsJDE4eCwUEABwASVogLxcIGw4HHUlbJwoYGAg="));
		DocumentFile mRootDir = DocumentFile.fromTreeUri(activity, treeUri);
		// A null root from fromTreeUri counts as not writable.
		if (mRootDir == null) {
			return false;
		} else {
			return mRootDir.canWrite();
		}
	}

}
