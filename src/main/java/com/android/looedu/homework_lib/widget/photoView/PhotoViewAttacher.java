/*
 * Holds the tap callback type that PhotoView calls with the tap position as fractions of its size.
 */
package com.android.looedu.homework_lib.widget.photoView;

import android.view.View;

/**
 * The listeners of a PhotoView.
 */
public class PhotoViewAttacher {

    /** A tap on the photo; x and y are fractions of the view's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
