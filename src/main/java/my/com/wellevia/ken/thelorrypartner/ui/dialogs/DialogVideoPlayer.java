/*
 * Streams a video from a URL inside a dialog fragment. newInstance stores the URL in the argument
 * bundle, and onCreateDialog reads it back after building the dialog and wiring a MediaController.
 * The VideoView's prepared and error callbacks both hide the progress bar; the first then starts
 * playback and the second shows a toast instead.
 */
package my.com.wellevia.ken.thelorrypartner.ui.dialogs;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import my.com.wellevia.ken.thelorrypartner.R;

/**
 * Plays a tutorial video from its URL
 */
public class DialogVideoPlayer extends BaseDialogFragment {

    private static final String VIDEO_URL = "url";

    /**
     * The URL lives in the arguments bundle rather than in a field, so it is restored when the
     * framework recreates the fragment and onCreateDialog reads it again through requireArguments.
     */
    public static DialogVideoPlayer newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(VIDEO_URL, url);
        DialogVideoPlayer dialogVideoPlayer = new DialogVideoPlayer();
        dialogVideoPlayer.setArguments(args);
        return dialogVideoPlayer;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.MyDialogTheme);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_video_player, null);
        dialog.setContentView(view);

        VideoView videoView = view.findViewById(R.id.video_view);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());

        MediaController mediaController = new MediaController(requireActivity());
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The progress bar stays visible from the moment the URI is set until preparation
        // finishes, and playback is only started here, once the source is ready.
        videoView.setOnPreparedListener(mp -> {
            progressBar.setVisibility(View.GONE);
            videoView.start();
        });
        // Returning true marks the error as handled, so VideoView shows none of its own error UI
        // and no completion callback follows.
        videoView.setOnErrorListener((mp, what, extra) -> {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(requireActivity(), "Unable to play this video.", Toast.LENGTH_SHORT).show();
            return true;
        });
        // The URI is set last, after both listeners are attached, so preparation and error events
        // always find them in place.
        videoView.setVideoURI(Uri.parse(requireArguments().getString(VIDEO_URL)));
        return dialog;
    }
}
