/*
 * Shows help pictures passed in by the caller, stacked at full width under a caller-given title.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;

import java.util.ArrayList;

/**
 * 帮助: the pictures of the "imageIds" extra, one under another, under the "title" extra.
 */
public class HelpActivity extends SimpleTitleActivity {

    @Override
    public void initView() {
        // The base setup first puts in the label as title and wires the back button; the next line
        // then replaces the title with the extra.
        super.initView();
        ((TextView) findViewById(R.id.id_title_txt)).setText(getIntent().getStringExtra("title"));
        LinearLayout content = (LinearLayout) findViewById(R.id.ll_simple_content);
        // The caller must pass this extra, since the loop reads it with no null check.
        ArrayList<Integer> imageIds = (ArrayList<Integer>) getIntent().getSerializableExtra("imageIds");
        for (int imageId : imageIds) {
            ImageView image = new ImageView(this);
            // With height wrap_content, this keeps each picture's aspect ratio at full width.
            image.setAdjustViewBounds(true);
            image.setImageResource(imageId);
            content.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
