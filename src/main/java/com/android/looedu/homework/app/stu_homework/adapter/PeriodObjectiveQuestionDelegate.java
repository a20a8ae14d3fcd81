/*
 * Renders objective questions, kinds 01 to 03, as one row type of a multi-type question list.
 * convert formats the question HTML, sizes its images and hands it to a RichTextView. It then
 * builds a PeriodQuestionOptionAdapter from the valid options and sets it on the nested option
 * list. Tapping an image in the question opens that image full screen in a popup that closes when
 * the photo is tapped.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.component.MyListView;
import com.android.looedu.homework_lib.component.rvhelper.base.ItemViewDelegate;
import com.android.looedu.homework_lib.component.rvhelper.base.ViewHolder;
import com.android.looedu.homework_lib.model.OptionPojo;
import com.android.looedu.homework_lib.model.WordQuestionPojo;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.UrlUtils;
import com.android.looedu.homework_lib.widget.photoView.PhotoView;
import com.android.looedu.homework_lib.widget.photoView.PhotoViewAttacher;
import com.android.looedu.homework_lib.widget.richTextView.RichTextView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PeriodObjectiveQuestionDelegate implements ItemViewDelegate<WordQuestionPojo> {

    private final String TAG = "PeriodObjectiveQuestion";

    @Override
    public int getItemViewLayoutId() {
        return R.layout.period_question_objective_item;
    }

    @Override
    public boolean isForViewType(WordQuestionPojo item, int position) {
        String type = item.getKind();
        // Comparing with the constant first means a null kind simply does not match instead of
        // throwing.
        return "01".equals(type) || "02".equals(type) || "03".equals(type);
    }

    @Override
    public void convert(final Context context, ViewHolder holder, WordQuestionPojo wordQuestionPojo, int position) {
        RichTextView mTvContent = holder.getView(R.id.tv_content);
        String questionContent = wordQuestionPojo.getExamination();
        // The content is normalised and its image tags rewritten with sizes before the display
        // bounds are measured from the result.
        questionContent = UrlUtils.formateHtmlStr(questionContent);
        questionContent = UrlUtils.dealImageHtmlWithSize(questionContent);
        // Rounds the pixel text size to the nearest integer, e.g. 15.6 px becomes 16.
        int textSize = (int)(mTvContent.getTextSize() + 0.5);
        // Element 0 is the image width limit and element 1 the height limit, both passed to
        // setHtml.
        int[] showImgSize = UrlUtils.getShowImgSize(context, questionContent);
        Logger.i(TAG, "题目的图片的最宽为：" + showImgSize[0] + "，最高为：" + showImgSize[1]);
        mTvContent.setHtml(questionContent, showImgSize[0], showImgSize[1], textSize);

        List<OptionPojo> showOptions = new ArrayList<>();
        List<OptionPojo> options = wordQuestionPojo.getOptionPojoList();
        // Only options that exist and have a non-empty id are shown. A null or empty list yields
        // an empty option adapter.
        if (null != options && options.size() > 0) {
            int size = options.size();
            for (int i = 0; i < size; i++) {
                OptionPojo examPaperQuestionOption = options.get(i);
                if (examPaperQuestionOption != null && !TextUtils.isEmpty(examPaperQuestionOption.getId())) {
                    showOptions.add(examPaperQuestionOption);
                }
            }
        }

        // A new option adapter is built on every bind, so a recycled row never keeps another
        // question's options.
        PeriodQuestionOptionAdapter adapter = new PeriodQuestionOptionAdapter(context, showOptions);
        // The kind decides whether the options are lettered or numbered.
        adapter.setType(wordQuestionPojo.getKind());
        MyListView optionList = holder.getView(R.id.mlv_options);
        optionList.setAdapter(adapter);

        // The listener is replaced on each bind, so a recycled row does not keep an older
        // question's listener.
        mTvContent.setOnImageClickListener(new RichTextView.ImageClickListener() {
            @Override
            public void onImageClick(String imageUrl, String[] imageUrls, int position) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.popu_image, null);
                PhotoView image = (PhotoView)inflate.findViewById(R.id.pv_popu_image);
                // Glide loads the tapped image asynchronously into the zoomable view.
                Glide.with(context).load(imageUrl).into(image);
                // The final true makes the popup focusable, so it takes key input such as back
                // while it is shown.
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
                // The context must be an Activity, because that activity's decor view anchors the
                // popup, which is centred with no offset.
                popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }
}
