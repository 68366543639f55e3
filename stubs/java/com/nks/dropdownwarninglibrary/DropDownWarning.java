/*
 * Small stand-in for the DropDownWarning library (com.nks.dropdownwarninglibrary), which no registry serves.
 * It has only the members the app calls: a warning bar that slides in at the top of the given ViewGroup.
 */
package com.nks.dropdownwarninglibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DropDownWarning extends TextView {

    private final ViewGroup parent;
    private final Interpolator interpolatorIn;
    private final Interpolator interpolatorOut;
    private final int animationLength;
    private final int textHeight;
    private boolean shown = false;

    private DropDownWarning(Builder builder) {
        super(builder.context);
        parent = builder.viewGroup;
        interpolatorIn = builder.interpolatorIn;
        interpolatorOut = builder.interpolatorOut;
        animationLength = builder.animationLength;
        textHeight = builder.textHeight;
        setText(builder.message);
        setTextColor(builder.foregroundColor);
        setBackgroundColor(builder.backgroundColor);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setElevation(100f);
    }

    public void show() {
        if (shown) return;
        shown = true;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, textHeight);
        parent.addView(this, parent instanceof LinearLayout ? 0 : -1, params);
        setTranslationY(-textHeight);
        animate().translationY(0).setDuration(animationLength).setInterpolator(interpolatorIn).start();
    }

    public void hide() {
        if (!shown) return;
        shown = false;
        animate().translationY(-textHeight).setDuration(animationLength).setInterpolator(interpolatorOut)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(DropDownWarning.this);
                    }
                }).start();
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup viewGroup;
        private Interpolator interpolatorIn;
        private Interpolator interpolatorOut;
        private int animationLength = 300;
        private int textHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private String message = "";
        private int foregroundColor = 0xFFFFFFFF;
        private int backgroundColor = 0xFFD32F2F;

        public Builder(Context context, ViewGroup viewGroup) {
            this.context = context;
            this.viewGroup = viewGroup;
        }

        public Builder interpolatorIn(Interpolator interpolator) {
            interpolatorIn = interpolator;
            return this;
        }

        public Builder interpolatorOut(Interpolator interpolator) {
            interpolatorOut = interpolator;
            return this;
        }

        public Builder animationLength(int millis) {
            animationLength = millis;
            return this;
        }

        public Builder textHeight(int height) {
            textHeight = height;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder foregroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public DropDownWarning build() {
            return new DropDownWarning(this);
        }
    }
}
