/*
 * Renders HTML into a TextView. Html.fromHtml asks an ImageGetter for each img; the getter returns
 * a placeholder at once and has Glide fill it when the bitmap arrives. After parsing, each image
 * span gets a clickable span over the same range. A tap reports the tapped address, all the
 * addresses and its index to the listener.
 */
package com.android.looedu.homework_lib.widget.richTextView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows HTML with its pictures, each fitted within the given width and height caps; a tap on a
 * picture goes to the ImageClickListener.
 */
public class RichTextView extends AppCompatTextView {

    public interface ImageClickListener {
        void onImageClick(String imageUrl, String[] imageUrls, int position);
    }

    private ImageClickListener mImageClickListener;

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        mImageClickListener = listener;
    }

    public void setHtml(String html, final int maxWidth, final int maxHeight, int textSize) {
        // textSize is taken in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // At level 0 this LevelListDrawable draws nothing; setting its bounds to the caps
                // makes the text reserve that space until the load finishes.
                final LevelListDrawable holder = new LevelListDrawable();
                holder.setBounds(0, 0, maxWidth, maxHeight);
                // The target size asks Glide for a bitmap within the caps.
                Glide.with(getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>(maxWidth, maxHeight) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        // Fits the bitmap into the caps with its proportions kept, enlarging small
                        // ones too: 1512×800 in 756×378 gives a scale of 0.4725 and a size of
                        // 714×378.
                        float scale = Math.min(1f * maxWidth / bitmap.getWidth(), 1f * maxHeight / bitmap.getHeight());
                        holder.addLevel(1, 1, new BitmapDrawable(getResources(), bitmap));
                        holder.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
                        holder.setLevel(1);
                        // Setting the same text again makes the view lay out with the new bounds.
                        setText(getText());
                    }
                });
                return holder;
            }
        }, null));
        final ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final String[] urls = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            // getSource is the address taken from the img src.
            urls[i] = images[i].getSource();
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mImageClickListener != null) {
                        mImageClickListener.onImageClick(urls[position], urls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what lets clickable spans receive taps; without images none is
        // set.
        setMovementMethod(images.length > 0 ? LinkMovementMethod.getInstance() : null);
        setText(text);
    }
}
