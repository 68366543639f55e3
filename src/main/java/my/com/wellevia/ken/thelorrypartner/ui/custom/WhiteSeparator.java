/*
 * Paints the separator drawable as a line under every attached RecyclerView child, over the item
 * content, between the list's left and right padding.
 */
package my.com.wellevia.ken.thelorrypartner.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import my.com.wellevia.ken.thelorrypartner.R;

public class WhiteSeparator extends RecyclerView.ItemDecoration {

    /**
     * Fetched once at construction and reused for every child, with its bounds reset each time.
     */
    private Drawable mDivider;

    public WhiteSeparator(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.white_separator);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The top sits under the child plus its bottom margin, and the bottom adds the
            // drawable's intrinsic height. For example, a child bottom of 300, a margin of 8 and a
            // height of 2 give bounds from 308 to 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
