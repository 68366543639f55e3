/*
 * Follows the AsyncTask sequence: onPreExecute tells the callback the copy has started, and
 * doInBackground streams the content into a temp file while publishing percent progress.
 * onPostExecute then reports either the path or a failure. The callback methods run on the main
 * thread, as AsyncTask invokes these hooks there.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Copies a picked content Uri into the app's cache and returns the path of the copy
 */
public class CopyFileAsyncTask extends AsyncTask<Void, Integer, String> {

    private Uri uri;
    private Context context;
    private CallBackTask callback;
    /**
     * Failure message read by onPostExecute; it stays empty on success.
     */
    private String reason = "";

    public CopyFileAsyncTask(Uri uri, Context context, CallBackTask callback) {
        this.uri = uri;
        // The application context keeps the task from holding on to an activity while it runs.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onCopyPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            if (descriptor == null) {
                reason = "Unable to open the file.";
                return null;
            }
            // The length can be unknown (negative); then no progress is published, though the copy
            // still completes.
            long size = descriptor.getLength();
            File file = File.createTempFile("document", null, context.getCacheDir());
            try (InputStream in = descriptor.createInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long copied = 0;
                int n;
                while ((n = in.read(buffer)) > 0 && !isCancelled()) {
                    out.write(buffer, 0, n);
                    copied += n;
                    // Computed in long before the cast, so large files cannot overflow. For
                    // example, 4096 of 16384 bytes copied gives 25.
                    if (size > 0) publishProgress((int) (copied * 100 / size));
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Timber.e(e);
            reason = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.onCopyProgressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        // Failure is reported as an empty path and false. The reason is the exception message,
        // which may be null.
        callback.onCopyPostExecute(path != null ? path : "", path != null, reason);
    }

    public interface CallBackTask {
        void onCopyPreExecute();

        void onCopyProgressUpdate(int percent);

        void onCopyPostExecute(String resultPath, boolean wasSuccessful, String reason);
    }
}
