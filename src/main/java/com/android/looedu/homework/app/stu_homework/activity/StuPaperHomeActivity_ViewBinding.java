/*
 * Wires the views of StuPaperHomeActivity from a root view into its package-private fields by
 * resource id, and hooks the upload and back views to uploadClick and backClick. unbind reverses
 * this, nulling every field and removing both listeners, and may run only once.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.looedu.homework.app.stu_homework.R;

/**
 * T lets the binding serve StuPaperHomeActivity or a subclass of it; the fields it writes must
 * stay non-private in the activity.
 */
public class StuPaperHomeActivity_ViewBinding<T extends com.android.looedu.homework.app.stu_homework.activity.StuPaperHomeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listeners attached in the constructor.
     */
    private View mIdUploadBtnView;
    private View mIdBackImgView;

    @UiThread
    public StuPaperHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has the
        // wrong type, so a layout change fails at bind time, not at first use.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_txt, "field 'titleTxt'", TextView.class);
        target.pageGrid = Utils.findRequiredViewAsType(source, R.id.id_page_grid, "field 'pageGrid'", RecyclerView.class);
        target.cameraView = Utils.findRequiredViewAsType(source, R.id.id_camera_view, "field 'cameraView'", FrameLayout.class);
        // The upload view is looked up once and used for both the field and the click handler;
        // castView then checks that it is a TextView.
        mIdUploadBtnView = Utils.findRequiredView(source, R.id.id_upload_btn, "field 'uploadBtn' and method 'uploadClick'");
        target.uploadBtn = Utils.castView(mIdUploadBtnView, R.id.id_upload_btn, "field 'uploadBtn'", TextView.class);
        // The debouncing listener lets a quick double tap call uploadClick only once.
        mIdUploadBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadClick();
            }
        });
        target.photoBtn = Utils.findRequiredViewAsType(source, R.id.id_photo_btn, "field 'photoBtn'", ImageButton.class);
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.id_photo_layout, "field 'photoLayout'", LinearLayout.class);
        target.paperLayout = Utils.findRequiredViewAsType(source, R.id.id_page_layout, "field 'paperLayout'", LinearLayout.class);
        target.paperTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_paper_title_txt, "field 'paperTitleTxt'", TextView.class);
        target.paperPageTxt = Utils.findRequiredViewAsType(source, R.id.id_paper_page_txt, "field 'paperPageTxt'", TextView.class);
        // The back image has no field in the activity; only its click handler is bound.
        mIdBackImgView = Utils.findRequiredView(source, R.id.id_back_img, "method 'backClick'");
        mIdBackImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields keeps the activity from holding references to views that are no
        // longer bound.
        target.titleTxt = null;
        target.pageGrid = null;
        target.cameraView = null;
        target.uploadBtn = null;
        target.photoBtn = null;
        target.photoLayout = null;
        target.paperLayout = null;
        target.paperTitleTxt = null;
        target.paperPageTxt = null;

        mIdUploadBtnView.setOnClickListener(null);
        mIdUploadBtnView = null;
        mIdBackImgView.setOnClickListener(null);
        mIdBackImgView = null;

        this.target = null;
    }
}
