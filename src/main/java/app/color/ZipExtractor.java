package app.color;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.listeners.StringDecryptor;

public class ZipExtractor {
    public static final String TAG = StringDecryptor.decrypt("");

    public static void unzip(String zipFile, String directoryPath) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        while (true) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            if (zipEntry == null) {
                zipInputStream.close();
                return;
            }
            String name = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // directory entry names end with a separator, which is dropped
                resolveEntry(directoryPath, name.substring(0, name.length() - 1)).mkdirs();
            } else {
                Log.e(
                        TAG,
                        androidx.appcompat.widget.BuilderStart.of(directoryPath)
                                .append(File.separator)
                                .append(name)
                                .toString());
                File file = resolveEntry(directoryPath, name);
                if (!file.exists()) {
                    Log.e(
                            TAG,
                            StringDecryptor.decrypt("")
                                    + directoryPath
                                    + File.separator
                                    + name);

                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] bArr = new byte[1024];
                while (true) {
                    int length = zipInputStream.read(bArr);
                    if (length != -1) {
                        fileOutputStream.write(bArr, 0, length);
                        fileOutputStream.flush();
                    } else {
                        fileOutputStream.close();
                        break;
                    }
                }
            }
        }
    }

    private static File resolveEntry(String directoryPath, String entryPath) throws IOException {
        String base = new File(directoryPath + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        File file = new File(directoryPath + File.separator + entryPath);
        if (!(file.getCanonicalPath() + File.separator).startsWith(base)) {
            throw new IOException("Zip entry is outside the target directory: " + entryPath);
        }
        return file;
    }
}
