/*
 * Plain holder of a name, a timestamp and a length in public mutable fields. Its only behavior is
 * a static block that runs StringDecryptor eight times when the class is first initialized.
 */
package app.metadata;

import app.listeners.StringDecryptor;

public class Metadata {
    public String name;
    public long timestamp;
    public long length;

    // The decrypted values are not kept.
    static {
        StringDecryptor.decrypt("BQ0=");
        StringDecryptor.decrypt("GRsN");
        StringDecryptor.decrypt("CR0ACQ==");
        StringDecryptor.decrypt("CAATMQkNHQk=");
        StringDecryptor.decrypt("CgANCyYCCAwL");
        StringDecryptor.decrypt("GAYVDxUzCxgaHB8=");
        StringDecryptor.decrypt("CAYWABUDCAULHTMLGBocHw==");
        StringDecryptor.decrypt("AAgSGiYBBgUHHwUMBTEYGA==");
    }
}
