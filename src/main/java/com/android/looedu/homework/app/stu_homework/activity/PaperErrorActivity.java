/*
 * Shows a failed exam photo to the student, scaled to 90% of the screen width and animated, and
 * asks the presenter for a message for the error code passed in the Intent. The presenter reports
 * back through the six setters, and each setter makes one labelled text view visible. getLayout,
 * setPresenter and initView implement BaseActivity hooks. The fields at the end are filled by
 * PaperErrorActivity_ViewBinding. The title bar's right button opens a help screen with example
 * photos. onDestroy stops the animation and frees the scaled bitmap.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.component.ErrorPaperImageView;
import com.android.looedu.homework.app.stu_homework.presenter.PagerErrorPresenter;
import com.android.looedu.homework.app.stu_homework.view.PagerErrorViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.util.ImageFactory;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.StringUtil;

import java.util.ArrayList;

public class PaperErrorActivity extends BaseActivity<PagerErrorPresenter> implements PagerErrorViewInterface {

    private String TAG = "PaperErrorActivity";
    /**
     * Scaled copy of the photo; it stays null when no path was passed, which is why onDestroy
     * checks it before recycling.
     */
    private Bitmap mRatio;


    @Override
    public int getLayout() {
        return R.layout.pager_error_layout;
    }

    @Override
    public void setPresenter() {
        presenter = new PagerErrorPresenter(this);
    }

    @Override
    public void initView() {
        initTitlelBar();
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("extra_error_photo_path");
        // 0 is the default when the extra is missing, and it means there is no code to look up.
        int errorCode = intent.getIntExtra("extra_error_msg", 0);
        // Without a photo path nothing is shown, and the error code is not sent to the presenter
        // either, because that call is nested inside this branch.
        if (!StringUtil.isAllNullOrEmpty(filePath)) {
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels;
            int height = metric.heightPixels;

            Logger.i(TAG, "ScreenWith:" + width + ",screenHeight:" + height);
            ImageFactory imageFactory = new ImageFactory();
            // The size passed is 90% of the screen width, truncated to an int; a 1080-pixel-wide
            // screen gives 972.
            mRatio = imageFactory.ratio(filePath, (int) (width * 0.9));
            errorImg.setImageBitmap(mRatio);
            errorImg.startAnmi();
            if (errorCode != 0) {
                presenter.getErrorMsg(errorCode);
            }
        }

    }

    @Override
    public void initTitlelBar() {
        mIdTitleTxt.setText("拍摄错误");
        mIdTitleRightBtn.setVisibility(View.VISIBLE);
        mIdTitleRightBtn.setText("拍摄示例");
        mIdTitleRightBtn.setBackgroundResource(R.drawable.upload_btn_bg);

    }

    /**
     * Each setter makes its view visible and sets its text; lbTxt sets the text before showing
     * itself, which has the same result.
     */
    @Override
    public void setLtTxt(String msg) {
        ltTxt.setVisibility(View.VISIBLE);
        ltTxt.setText(msg);
    }

    @Override
    public void setRtTxt(String msg) {
        rtTxt.setVisibility(View.VISIBLE);
        rtTxt.setText(msg);
    }

    @Override
    public void setLbTxt(String msg) {
        lbTxt.setText(msg);
        lbTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRbTxt(String msg) {
        rbTxt.setVisibility(View.VISIBLE);
        rbTxt.setText(msg);
    }

    @Override
    public void setInternalTxt(String msg) {
        internalTxt.setVisibility(View.VISIBLE);
        internalTxt.setText(msg);
    }

    @Override
    public void setBlankTxt(String msg) {
        blankTxt.setVisibility(View.VISIBLE);
        blankTxt.setText(msg);
    }

    @Override
    protected void onDestroy() {
        // The animation is stopped before the bitmap is recycled and before the superclass
        // finishes destroying the activity.
        errorImg.stopAnmi();
        if (mRatio != null) {
            mRatio.recycle();
        }
        super.onDestroy();
    }

    /**
     * Also bound by hand in PaperErrorActivity_ViewBinding, which calls this method with the
     * clicked view.
     */
    @OnClick({R.id.id_back_img, R.id.id_title_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back_img:
                // finish only schedules destruction, so stopping the animation here halts it at
                // once; onDestroy stops it again later.
                finish();
                errorImg.stopAnmi();
                break;
            case R.id.id_title_right_btn:
                // Indexes 0 to 2 hold one correct example and two wrong ones, in that order. The
                // list is passed whole as the "imageIds" extra, with a title, to HelpActivity.
                ArrayList<Integer> help = new ArrayList<Integer>();
                help.add(0, R.drawable.take_photo_right_1);
                help.add(1, R.drawable.take_photo_false_1);
                help.add(2, R.drawable.take_photo_false_2);
                Intent intentHelp = new Intent(this, HelpActivity.class);
                intentHelp.putExtra("imageIds", help);
                intentHelp.putExtra("title", "拍摄示范说明");
                startActivity(intentHelp);
                break;
        }
    }

    /**
     * These fields have package visibility so the binding class can assign them and null them on
     * unbind.
     */
    @BindView(R.id.id_back_img)
    ImageView mIdBackImg;
    @BindView(R.id.id_title_txt)
    TextView mIdTitleTxt;
    @BindView(R.id.id_title_right_desc)
    TextView mIdTitleRightDesc;
    @BindView(R.id.id_title_right_btn)
    Button mIdTitleRightBtn;
    @BindView(R.id.tv_paper_error_msg)
    TextView mTvPaperErrorMsg;
    @BindView(R.id.id_error_img)
    ErrorPaperImageView errorImg;
    @BindView(R.id.id_lt_txt)
    TextView ltTxt;
    @BindView(R.id.id_rt_txt)
    TextView rtTxt;
    @BindView(R.id.id_lb_txt)
    TextView lbTxt;
    @BindView(R.id.id_rb_txt)
    TextView rbTxt;
    @BindView(R.id.id_blank_txt)
    TextView blankTxt;
    @BindView(R.id.id_internal_txt)
    TextView internalTxt;
}
