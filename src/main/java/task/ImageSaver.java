package task;

/**
 * What to download and where to: the address, the folder and the file name (PRDownloader's
 * DownloadRequestBuilder). A DownloadTask is made from it.
 */
public class ImageSaver {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public ImageSaver(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
