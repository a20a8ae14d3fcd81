/*
 * An image view that, once started, draws a red horizontal line sweeping from the top to the
 * bottom of the view every 1.5 seconds, repeating until stopped.
 */
package com.android.looedu.homework.app.stu_homework.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows the photo that failed, with a scan line sweeping over it while the animation runs.
 */
public class ErrorPaperImageView extends AppCompatImageView {

    private final Paint mLinePaint = new Paint();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * The line's position as a fraction of the view height, from 0 to 1; -1 means no line is
     * drawn.
     */
    private float mLine = -1f;
    private boolean mAnimating;

    public ErrorPaperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.RED);
        mLinePaint.setStrokeWidth(4f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, a value of 0.5 on a view 800 px tall draws the line at y = 400.
                mLine = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void startAnmi() {
        mAnimating = true;
        mAnimator.start();
    }

    public void stopAnmi() {
        mAnimating = false;
        mAnimator.cancel();
        // Reset to -1 so that the redraw after stopping shows the image without a line.
        mLine = -1f;
        invalidate();
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLine >= 0) {
            float y = mLine * getHeight();
            canvas.drawLine(0, y, getWidth(), y, mLinePaint);
        }
    }
}
