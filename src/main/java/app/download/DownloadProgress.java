/*
 * Holds a downloaded count and a total as mutable public fields. toString appends a string from
 * StringDecryptor, then the downloaded value through LongAndHidden with a second encoded label,
 * then the total and a closing brace.
 */
package app.download;

import android.support.v4.media.session.LongAndHidden;

import java.io.Serializable;

import app.listeners.StringDecryptor;

public class DownloadProgress implements Serializable {
    public long downloaded;
    public long total;

    public DownloadProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecryptor.decrypt("PBsOCQsJGhIVGhkbEwsXGCsYGhwfVA=="));
        LongAndHidden.append(builder, downloaded, "QEkVAQ0NBSMXDQkaXA==");
        return builder.append(total).append('}').toString();
    }
}
