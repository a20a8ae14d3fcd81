/*
 * Reports every finger lift as a tap, with its position given as fractions of the view's size.
 */
package com.android.looedu.homework_lib.widget.photoView;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An ImageView for a full-screen photo that reports taps on it.
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher.OnPhotoTapListener mTapListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts, including the end of a drag.
        if (event.getAction() == MotionEvent.ACTION_UP && mTapListener != null) {
            // Max with 1 avoids dividing by zero before layout; a lift at 540 in a 1080-wide view
            // gives 0.5.
            mTapListener.onPhotoTap(this, event.getX() / Math.max(1, getWidth()), event.getY() / Math.max(1, getHeight()));
        }
        // Returning true claims the whole gesture so that the UP arrives; super is not called, so
        // ordinary click listeners do not fire.
        return true;
    }
}
