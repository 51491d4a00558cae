/*
 * Empty interface; ProgressHandler stores a Target and casts it to DownloadButtonHolder.
 */
package app.download;

public interface Target {

}
