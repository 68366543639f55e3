/*
 * Helpers for attaching a document: they open a picker for PDFs and images, read the picked item's
 * display name, and Base64-encode a file. Name lookup and encoding log their failures; they fall
 * back to the Uri's last segment or return null instead of throwing.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import my.com.wellevia.ken.thelorrypartner.App;

import timber.log.Timber;

public class DocumentHelper {

    /**
     * Let the user pick a PDF or an image; the result comes back to the fragment with request code 1
     */
    public static void getPdfImageIntent(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type plus EXTRA_MIME_TYPES lets the picker offer both PDFs and images,
        // which a single type string cannot express.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, null), 1);
    }

    public static String getFileNameFromURI(Uri uri) {
        String name = null;
        try (Cursor cursor = App.getApp().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Timber.e(e);
        }
        // If the provider gives no name or the query throws, the Uri's last path segment is used
        // instead.
        return name != null ? name : uri.getLastPathSegment();
    }

    public static String convertDocToBase64(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read() may return fewer bytes than asked, so the loop repeats until the buffer is
            // full or the stream ends. Only the bytes actually read are encoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            // Base64.DEFAULT wraps the output with line breaks every 76 characters.
            return Base64.encodeToString(bytes, 0, read, Base64.DEFAULT);
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }
}
