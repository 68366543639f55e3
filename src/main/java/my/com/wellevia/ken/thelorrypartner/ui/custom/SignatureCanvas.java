/*
 * Records one finger's strokes into a single path and redraws it after every handled touch event,
 * and clearCanvas wipes it.
 */
package my.com.wellevia.ken.thelorrypartner.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: draws the finger strokes on a white background.
 * The drawn bitmap is read through the drawing cache.
 */
public class SignatureCanvas extends View {

    /**
     * Every stroke accumulates in this path until clearCanvas resets it.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 3 dp converted to pixels; at density 2.0 the stroke is 6 px wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling with white on each draw gives a white background whatever the view's own
        // background is.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture, so vertical strokes are
                // not turned into scrolls.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                // The zero-length segment lets a single tap leave a dot drawn by the round cap.
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE events batch the samples taken since the last event. Adding them keeps fast
                // strokes curved instead of straight chords between events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives touch interception back to the parent once the finger lifts or the gesture
                // is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                // Other actions, such as a second pointer going down, are not consumed and cause
                // no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    public void clearCanvas() {
        path.reset();
        invalidate();
    }
}
