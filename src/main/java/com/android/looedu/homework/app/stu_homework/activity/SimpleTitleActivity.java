/*
 * Base for screens that have only a title bar: it shows the activity's title and a back button,
 * and takes no presenter. initTitleBar is also called by other screens whose layouts have the same
 * title bar ids.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.base.BasePresenter;

/**
 * A screen that no code says more of: its title (the activity's label) and a back button.
 */
public class SimpleTitleActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayout() {
        return R.layout.activity_simple_title;
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void initView() {
        // getTitle gives the activity's label unless it has been changed, so each subclass shows
        // its own label.
        initTitleBar(this, getTitle());
    }

    /** The title bar of a screen: its title, and a back button that closes it. */
    static void initTitleBar(final Activity activity, CharSequence title) {
        ((TextView) activity.findViewById(R.id.id_title_txt)).setText(title);
        activity.findViewById(R.id.id_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen the helper was given, not necessarily this one.
                activity.finish();
            }
        });
    }
}
