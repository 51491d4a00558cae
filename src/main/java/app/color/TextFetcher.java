package app.color;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralverel.app.TransactionActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.listeners.StringDecryptor;

import org.json.JSONArray;

public class TextFetcher {
    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static String buildRequestUrl(String fromLanguage, String toLanguage, String text) {
        String query;
        try {
            query =
                    StringDecryptor.decrypt("")
                            + fromLanguage
                            + StringDecryptor.decrypt("")
                            + toLanguage
                            + StringDecryptor.decrypt("")
                            + URLEncoder.encode(text, StringDecryptor.decrypt(""));
        } catch (Exception ex) {
            query =
                    StringDecryptor.decrypt("")
                            + fromLanguage
                            + StringDecryptor.decrypt("")
                            + toLanguage
                            + StringDecryptor.decrypt("")
                            + text;
        }
        return query;
    }

    public interface FetchCallback {}

    public class FetchTask extends AsyncTask<Void, Void, String> {
        public String sourceText;
        public FetchCallback callback;
        public String fromLang;
        public String toLang;

        public FetchTask(
                Context context,
                String fromBullet0,
                String toBullet0,
                String textBullet0,
                FetchCallback fetchCallbackBullet0) {
            sourceText = textBullet0;
            callback = fetchCallbackBullet0;
            fromLang = fromBullet0;
            toLang = toBullet0;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {

            String out = "";
            if ((sourceText == null) || (sourceText.equals(""))) {
                return out;
            }

            try {
                URL url = new URL(buildRequestUrl(fromLang, toLang, sourceText));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setUseCaches(false);

                conn.setRequestMethod(StringDecryptor.decrypt(""));
                conn.setRequestProperty(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(
                                ""));

                conn.connect();
                String result = "";
                if (conn.getResponseCode() == 200) {
                    InputStream inStream = conn.getInputStream();
                    result = null;
                    try {
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = inStream.read(buffer)) != -1) {
                            outStream.write(buffer, 0, len);
                        }
                        outStream.close();
                        inStream.close();
                        byte[] data = outStream.toByteArray();
                        result = new String(data);
                    } catch (Exception ignored) {
                        // a failed read leaves result null; parsing below then fails and is caught
                    }
                }
                conn.disconnect();
                JSONArray jSONArray = new JSONArray(result);
                JSONArray jSONArray2 = jSONArray.getJSONArray(0);
                String translateResult = "";
                for (int j = 0; j < jSONArray2.length(); j++) {
                    translateResult += jSONArray2.getJSONArray(j).getString(0);
                }
                out = translateResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("") + out);

            return out;
        }

        @Override
        public void onPostExecute(String result) {
            if (callback != null) {
                // the callback holds the activity that receives the fetched text
                TransactionActivity.onTextFetched(
                        (TransactionActivity)
                                ((androidx.core.view.inputmethod.SharedCallbacks) callback).owner,
                        result);
            }

            super.onPostExecute(result);
        }
    }
}
