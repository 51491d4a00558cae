/*
 * Adds a parameter named storeKey to the uploader, with encodedKey decrypted as its value. It then
 * returns encodedValue, decrypted separately.
 */
package app.listeners;

import app.upload.HttpUploader;

public final class StringLookupHelper {
    public static String decodeAndStore(String encodedKey, HttpUploader uploader, String storeKey, String encodedValue) {
        uploader.addParam(storeKey, StringDecryptor.decrypt(encodedKey));
        return StringDecryptor.decrypt(encodedValue);
    }
}
