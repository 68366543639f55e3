/*
 * Runs short fade animations on views, all timed by the platform's short animation duration, which
 * is read once in the constructor. Each method first cancels the view's running animation, so a
 * new fade starts from a known state rather than racing an older one.
 */
package my.com.wellevia.ken.thelorrypartner.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class AnimationUtils {

    private final long duration;

    public AnimationUtils(Context context) {
        this.duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void fadeInView(final View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration);
    }

    public void fadeOutView(final View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                // Alpha goes back to 1 after hiding, so a later plain setVisibility(VISIBLE) shows
                // the view fully opaque.
                view.setAlpha(1f);
            }
        });
    }

    public void fadeView(final TextView textView, final String text) {
        textView.animate().cancel();
        // Cross-fade: the new text is set only while the view is fully transparent, and then it
        // fades back in.
        textView.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
                textView.animate().alpha(1f).setDuration(duration);
            }
        });
    }
}
