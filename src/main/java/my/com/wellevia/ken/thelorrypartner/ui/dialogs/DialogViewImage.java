/*
 * Shows one image in a dialog with a transparent window background. It draws a Bitmap passed in
 * directly, or else loads the image from a URL. The URL travels in the arguments bundle, so it is
 * still available when the fragment is recreated. The Bitmap and the dismiss callback live only in
 * fields set by the constructor, so an instance rebuilt through the empty constructor falls back
 * to loading the URL.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.com.wellevia.ken.thelorrypartner.R;
import my.com.wellevia.ken.thelorrypartner.utils.ImageUtils;

public class DialogViewImage extends BaseDialogFragment {

    private Bitmap bitmap;
    private String url;
    private DialogViewImageDismissCallback callback;
    private static final String ARG_URL = "url";

    /**
     * The system uses this empty constructor when it recreates the fragment, which leaves bitmap
     * and callback null.
     */
    public DialogViewImage() {
    }

    /**
     * Stores the Bitmap and callback directly and only the URL in the arguments. onCreate reads
     * the URL back from the arguments, not from this parameter.
     */
    public DialogViewImage(Bitmap bitmap, String url, DialogViewImageDismissCallback callback) {
        this.bitmap = bitmap;
        this.callback = callback;
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        setArguments(args);
    }

    public static DialogViewImage newInstance(Bitmap bitmap, String url, DialogViewImageDismissCallback callback) {
        return new DialogViewImage(bitmap, url, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
        url = requireArguments().getString(ARG_URL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window background is cleared so only the inflated layout is visible. getDialog can
        // be null when the fragment is not hosted as a dialog, hence the guard.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View rootView = inflater.inflate(R.layout.dialog_view_image, container, false);

        ImageView ivImage = rootView.findViewById(R.id.iv_image);
        // A Bitmap takes priority over the URL. With neither a Bitmap nor a non-empty URL, the
        // ImageView keeps whatever the layout gives it.
        if (bitmap != null) {
            ivImage.setImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(url)) {
            ImageUtils.loadImages(requireActivity(), ivImage, url);
        }

        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs after the base dismissal and is skipped when none was passed,
        // including after recreation.
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }

    public interface DialogViewImageDismissCallback {
        void onDismiss();
    }
}
