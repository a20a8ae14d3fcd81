/*
 * Renders subjective questions, kinds 04 to 07, as one row type of a multi-type question list.
 * convert formats and sizes the question HTML the same way as the objective delegate but shows no
 * option list. Tapping an image in the question opens that image full screen in a focusable popup,
 * which closes when the photo is tapped.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.component.rvhelper.base.ItemViewDelegate;
import com.android.looedu.homework_lib.component.rvhelper.base.ViewHolder;
import com.android.looedu.homework_lib.model.WordQuestionPojo;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.UrlUtils;
import com.android.looedu.homework_lib.widget.photoView.PhotoView;
import com.android.looedu.homework_lib.widget.photoView.PhotoViewAttacher;
import com.android.looedu.homework_lib.widget.richTextView.RichTextView;
import com.bumptech.glide.Glide;

public class PeriodSubjectiveQuestionDelegate implements ItemViewDelegate<WordQuestionPojo> {

    private final String TAG = "PeriodSubjectiveQuestio";

    @Override
    public int getItemViewLayoutId() {
        return R.layout.period_question_subjective_item;
    }

    @Override
    public boolean isForViewType(WordQuestionPojo item, int position) {
        String type = item.getKind();
        // A null kind matches none of the constants and yields false.
        return "04".equals(type) || "05".equals(type) || "06".equals(type) || "07".equals(type);
    }

    @Override
    public void convert(final Context context, ViewHolder holder, WordQuestionPojo wordQuestionPojo, int position) {
        final RichTextView content = holder.getView(R.id.tv_content);
        String questionContent = wordQuestionPojo.getExamination();
        // The HTML is normalised and its image tags rewritten before the image bounds are
        // measured, so the bounds reflect the rewritten markup.
        questionContent = UrlUtils.formateHtmlStr(questionContent);
        questionContent = UrlUtils.dealImageHtmlWithSize(questionContent);
        // Rounds the pixel text size, e.g. 17.4 becomes 17, before it is passed to setHtml.
        int textSize = (int)(content.getTextSize() + 0.5);
        // The width limit is in element 0 and the height limit in element 1.
        int[] showImgSize = UrlUtils.getShowImgSize(context, questionContent);
        Logger.i(TAG, "题目的图片的最宽为：" + showImgSize[0] + "，最高为：" + showImgSize[1]);
        content.setHtml(questionContent, showImgSize[0], showImgSize[1], textSize);

        // The listener is set again on every bind, so a recycled row's listener uses this bind's
        // context.
        content.setOnImageClickListener(new RichTextView.ImageClickListener() {
            @Override
            public void onImageClick(String imageUrl, String[] imageUrls, int position) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.popu_image, null);
                PhotoView image = (PhotoView)inflate.findViewById(R.id.pv_popu_image);
                // Only the tapped image is loaded; Glide fills the zoomable view once the image
                // arrives.
                Glide.with(context).load(imageUrl).into(image);
                final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                image.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        popupWindow.dismiss();
                    }
                });
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                // 重要 必须设置背景，不然点击事件无法获取
                popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap)null));
                // Requires an Activity context, because the popup is anchored to that activity
                // window's decor view and centred without offset.
                popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }
}
