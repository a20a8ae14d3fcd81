/*
 * Feeds the option rows of a question into a ListView-style list. For each row, getView strips one
 * wrapping paragraph tag from the option HTML and prefixes a letter or a number, depending on the
 * kind set through setType. It then works out an image size from the text size and screen width
 * and renders the result in a RichTextView. Rows are recycled through a holder kept in each row
 * view's tag.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.OptionPojo;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.UrlUtils;
import com.android.looedu.homework_lib.widget.richTextView.RichTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeriodQuestionOptionAdapter extends BaseAdapter {

    private final String TAG = "NewExampaperOptionAdapt";

    private Context context;
    private List<OptionPojo> datas;
    /**
     * Holds prefix labels A to M for positions 0 to 12. The map exists only when the adapter was
     * built with a non-empty list.
     */
    private Map<Integer, String> optionStrMap;
    private String type;

    public PeriodQuestionOptionAdapter(Context context, List<OptionPojo> datas) {
        this.context = context;
        this.datas = datas;
        if (null != datas && datas.size() > 0) {
            optionStrMap = new HashMap<>();
            optionStrMap.put(0, "A. ");
            optionStrMap.put(1, "B. ");
            optionStrMap.put(2, "C. ");
            optionStrMap.put(3, "D. ");
            optionStrMap.put(4, "E. ");
            optionStrMap.put(5, "F. ");
            optionStrMap.put(6, "G. ");
            optionStrMap.put(7, "H. ");
            optionStrMap.put(8, "I. ");
            optionStrMap.put(9, "J. ");
            optionStrMap.put(10, "K. ");
            optionStrMap.put(11, "L. ");
            optionStrMap.put(12, "M. ");
        }
    }

    /** The question's kind: "02" numbers the options instead of lettering them. */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is only reached while datas is non-null.
        return null == datas ? 0 : datas.size();
    }

    @Override
    public OptionPojo getItem(int position) {
        return (null != datas && datas.size() > position) ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExampaperObjectiveOptionViewHolder holder = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.exampaper_objective_result_option_item, parent, false);
            holder = new ExampaperObjectiveOptionViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled row skip the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ExampaperObjectiveOptionViewHolder) convertView.getTag();
        }

        OptionPojo optionPojo = datas.get(position);
        String content = optionPojo.getContent();
        if (TextUtils.isEmpty(content)){
            content = "";
        }
        content = UrlUtils.formateHtmlStr(content);
        // Removes one leading paragraph tag by cutting through the first '>' and one trailing tag
        // by cutting at the last '<'. For example, "<p>x</p>" becomes "x". At most one tag is
        // removed at each end.
        if (content.startsWith("</p>")){
            content = content.substring(content.indexOf(">") + 1, content.length());
        } else if (content.startsWith("<p>")){
            content = content.substring(content.indexOf(">") + 1, content.length());
        }
        if (content.endsWith("</p>")) {
            content = content.substring(0, content.lastIndexOf("<"));
        } else if (content.endsWith("<p>")) {
            content = content.substring(0, content.lastIndexOf("<"));
        }

        // Kind 02 prefixes the position counted from 1 with no space, e.g. "2." for position 1.
        // Every other kind uses the letter map, e.g. "B. ".
        if ("02".equals(type)){
            content = (position + 1) + "." + content;
        }else {
            content = optionStrMap.get(position) + content;
        }
        // This pixel text size is the threshold for small images below and also sets their target
        // height.
        float textHeight = holder.mOptionContent.getTextSize();

        int width = UrlUtils.getMaxValue(content, "width");
        int height = UrlUtils.getMaxValue(content, "height");
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Images taller than one line keep their size; only their width is capped at 70% of the
        // screen width.
        if (height > textHeight) {
            if (width > (screenWidth * 0.7)){
                width = (int) (screenWidth * 0.7);
            }
        } else {
            // Images no taller than a line are scaled to twice the text height, keeping their
            // aspect ratio. With textHeight 20, height 10 and width 30, scal is 0.25, so width
            // becomes 120 and height 40. Width is then capped at 70% of the screen, e.g. 756 on a
            // 1080-pixel screen.
            float scal = (float)(1.0 * height / (2 * textHeight));
            // A zero height gives scal 0 and skips the scaling, which avoids dividing by zero.
            if(scal != 0){
                width = (int)(1.0 * width / scal);
                height = (int)(2 * textHeight);
                if(width > (screenWidth * 0.7)){
                    width = (int)(screenWidth * 0.7);
                }
                Logger.i(TAG, "题目的图片的最宽为：" + width + "，最高为：" + height);
            }
        }
        // Non-positive sizes fall back to the bounds UrlUtils.getShowImgSize returns for empty
        // content.
        if (width <= 0 || height <= 0){
            int[] showImgSize = UrlUtils.getShowImgSize(context, "");
            width = showImgSize[0];
            height = showImgSize[1];
        }
        // Sizes are measured on the prefixed text before its image tags are rewritten.
        content = UrlUtils.dealImageHtmlWithSize(content);
        holder.mOptionContent.setHtml(content, width, height, (int) (textHeight + 0.5));

        return convertView;
    }

    static class ExampaperObjectiveOptionViewHolder {

        @BindView(R.id.exampaper_objective_result_option_item_layout)
        LinearLayout mExampaperObjectiveResultOptionItemLayout;
        @BindView(R.id.option_content)
        RichTextView mOptionContent;

        public ExampaperObjectiveOptionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
