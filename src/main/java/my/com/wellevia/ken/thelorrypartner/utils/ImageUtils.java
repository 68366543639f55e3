/*
 * Starts camera capture or image picking from either fragment type and keeps a temporary photo
 * folder on external storage. It also shrinks bitmaps in the background until their JPEG form is
 * under 400 KB, encodes bitmaps as Base64 text, and loads pictures through Glide. The fields
 * fileDirs and file are shared: getCameraIntent(Fragment, Context) creates the folder and a new
 * file inside it, and deleteFiles empties that folder. Results reach the fragment's
 * onActivityResult with RECEIPT_CAMERA or RECEIPT_GALLERY as the request code.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import my.com.wellevia.ken.thelorrypartner.R;
import timber.log.Timber;

public class ImageUtils {
    /**
     * These request codes let onActivityResult tell a camera result from a gallery result.
     */
    public final static int RECEIPT_CAMERA = 0;
    public final static int RECEIPT_GALLERY = 1;
    /**
     * The trailing "tlo_" is a path segment, so this names a folder rather than a file prefix.
     */
    private File fileDirs = new File(Environment.getExternalStorageDirectory() + "/" + "wellevia/temp/" + "tlo_");
    /**
     * The name uses epoch seconds, so names made within the same second are identical.
     */
    private File file = new File(Environment.getExternalStorageDirectory() + "/" + "wellevia/temp/" + "tlo_", "t002_" + System.currentTimeMillis() / 1000 + ".jpeg");

    /**
     * True when the folder already exists or mkdirs succeeds.
     */
    public boolean createDirectory() {
        boolean isCreated = true;
        if (!fileDirs.exists()) {
            isCreated = fileDirs.mkdirs();
        }
        return isCreated;
    }

    /**
     * Starts the camera; the result arrives in onActivityResult() with {@link #RECEIPT_CAMERA}.
     *
     * @return Uri for saving image
     */
    public Uri getCameraIntent(Fragment fragment, Context cxt) {
        Timber.d("getCameraIntent");

        Uri cameraUri = null;
        try {
            // A second call within the same second produces the same name. createNewFile then
            // returns false, so a toast is shown and null is returned.
            file = new File(fileDirs, "t002_" + System.currentTimeMillis() / 1000 + ".jpeg");
            if (createDirectory() && file.createNewFile()) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The authority must match the app's declared FileProvider, or getUriForFile
                // throws. The camera app writes the full-size JPEG to this content Uri, so the
                // caller keeps it to read the photo once RECEIPT_CAMERA returns.
                cameraUri = FileProvider.getUriForFile(fragment.getActivity(), "my.com.wellevia.ken.thelorrypartner.fileprovider", file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                fragment.startActivityForResult(cameraIntent, RECEIPT_CAMERA);
            } else {
                showToast(cxt, "Failed to create direction for store photos, please check your permission for this app.");
                return null;
            }
        } catch (IOException e) {
            // On an IOException the method falls through and returns null, because cameraUri was
            // never assigned.
            e.printStackTrace();
            showToast(cxt, "Failed to create direction for store photos, please check your permission for this app.");
        }
        return cameraUri;
    }

    /**
     * Opens the image picker; the result arrives in onActivityResult() with {@link #RECEIPT_GALLERY}.
     */
    public void getGalleryIntent(final Fragment activity) {
        Timber.d("getGalleryIntent");

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, RECEIPT_GALLERY);
    }

    /**
     * Returns null when no camera app can handle the intent or the photo file cannot be created;
     * in each of these cases a toast is shown and no activity is started.
     */
    public Uri getCameraIntent(androidx.fragment.app.Fragment fragment) {
        Timber.e("getCameraIntent");
        Uri uri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // Create an image file name
                photoFile = Utils.createFile(fragment.getActivity(), Utils.FILE_EXTENSION.JPG, "JPEG_");
            } catch (IOException e) {
                e.printStackTrace();
                showToast(fragment.getContext(), "Failed to create direction for store photos, please check your permission for this app.");
                return uri;
            }
            // Continue only if the File was successfully created
            if (photoFile != null)  {
                uri = FileProvider.getUriForFile(fragment.getActivity(), "my.com.wellevia.ken.thelorrypartner.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                fragment.startActivityForResult(intent, RECEIPT_CAMERA);
            } else {
                showToast(fragment.getContext(), "Failed to create direction for store photos, please check your permission for this app.");
            }
        } else {
            showToast(fragment.getContext(), "Failed to create direction for store photos, please check your permission for this app.");
        }

        return uri;
    }


    /**
     * The androidx fragment version of the picker. The chosen image's Uri arrives as the data of
     * the result intent.
     */
    public void getGalleryIntent(final androidx.fragment.app.Fragment activity) {
        Timber.d("getGalleryIntent");

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent, RECEIPT_GALLERY);
    }

    private static void showToast(Context cxt, String mesage) {
        Timber.d("showToast %s", mesage);
        Toast toast = Utils.getToast(cxt.getApplicationContext(), mesage, Toast.LENGTH_LONG);
        toast.show();
    }


    /**
     * Verify if the image passed in is resized, i.e. its JPEG size is below 400KB.
     */
    private static boolean isImageResized(Bitmap image) {
        Timber.d("isImageResized");

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 measures the largest JPEG this bitmap produces, the same setting
        // encodeBitmap uses.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        byte[] byteArrayImage = bos.toByteArray();

        // Integer division rounds down, so 409,599 bytes counts as 399 KB and passes; the limit is
        // reached at 409,600 bytes.
        long byteArrayImageKB = byteArrayImage.length / 1024;

        return byteArrayImageKB < 400;
    }

    public void deleteFiles() {
        Timber.e("deleteFiles");
        try {
            // Only direct children are deleted, and delete on a non-empty subfolder fails
            // silently. Any exception, such as one from a null listing, is caught and logged.
            if (fileDirs.isDirectory()) {
                String[] children = fileDirs.list();
                for (int i = 0; i < children.length; i++) {
                    new File(fileDirs, children[i]).delete();
                    Timber.e("Delete item.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width and height are scaled separately, so the aspect ratio can change. Scaling 1000x500 to
     * 200x200 gives ratios 0.2 and 0.4.
     */
    private static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        Timber.e("getResizedBitmap");

        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        float ratioX = newWidth / (float) bitmap.getWidth();
        float ratioY = newHeight / (float) bitmap.getHeight();

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, 0, 0);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

    public static String encodeBitmap(Bitmap bitmap) {
        Timber.d("encodeBitmap");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Base64.DEFAULT inserts line breaks into the output text.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Shrinks the bitmap off the main thread and passes the result to the callback in
     * onPostExecute, on the main thread.
     */
    public static class resizeImageTask extends AsyncTask<Void, Void, Bitmap> {

        private Bitmap bitmap;
        private ResizeImageCallback callback;

        public resizeImageTask(Bitmap bitmap, ResizeImageCallback callback) {
            super();
            this.bitmap = bitmap;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... args) {
            // The AsyncTask worker thread may have no Looper, so one is prepared before the loop
            // runs.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            // Shrink the image by 20% until it is below 400KB
            while (!isImageResized(bitmap)) {
                // Each pass keeps 80% of each side, about 64% of the pixels: 4000x3000 becomes
                // 3200x2400, then 2560x1920, and the JPEG size is checked again after each pass. A
                // bitmap already under 400 KB is returned as it was given.
                int smallerHeight = (int) (bitmap.getHeight() * 0.8F);
                int smallerWidth = (int) (bitmap.getWidth() * 0.8F);
                bitmap = Bitmap.createScaledBitmap(bitmap, smallerWidth, smallerHeight, true);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap smallerBitmap) {
            // Delivers the final bitmap on the main thread.
            callback.onReturn(smallerBitmap);
        }
    }

    public interface ResizeImageCallback {
        void onReturn(Bitmap smallerBitmap);
    }

    /**
     * Glide loads the URL or file path string, shows the default avatar while loading, and crops
     * the result to a circle.
     */
    public static void setProfilePicture(Context context, ImageView profileIV, String imageUrlOrFile) {
        Glide.with(context)
                .load(imageUrlOrFile)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_driver_avatar_default)
                .into(profileIV);
    }

    /**
     * Gives the same circular avatar display for an in-memory bitmap.
     */
    public static void setProfilePicture(Context context, ImageView profileIV, Bitmap bitmap) {
        Glide.with(context)
                .load(bitmap)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_driver_avatar_default)
                .into(profileIV);
    }

    /**
     * Uses submit() with a listener instead of into(), so the drawable is put on the view from
     * onResourceReady through runOnUiThread.
     */
    public static void loadImages(final Activity context, final ImageView targetIv, final String imageUrl) {
        Glide.with(context)
                .load(imageUrl)
                .optionalFitCenter()
                .placeholder(R.drawable.loading_animation)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.e("onLoadFailed");
                        e.printStackTrace();
                        // Returning false leaves the failure to Glide's normal handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Timber.d("onResourceReady");
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                targetIv.setImageDrawable(resource);
                            }
                        });
                        // Returning false lets Glide also deliver the resource to its own target.
                        return false;
                    }
                })
                .submit();
    }
}
