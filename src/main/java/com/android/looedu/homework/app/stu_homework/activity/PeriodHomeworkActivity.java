/*
 * Lists a student's periodic homework, filtered by a subject picked in a spinner and by one of two
 * tabs, with WEEK on the left tab and MONTH on the right. The activity keeps the current subject
 * id and type. Both the tab-click path and the spinner-selection path send that pair to the
 * presenter to fetch. The view callback updateHomeworkList then reads the list for the current
 * type and feeds it to one reused adapter. gotoHomeworkDetail opens PeriodQuestionActivity,
 * passing the homework id and name as intent extras.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.PeriodHomeworkListAdapter;
import com.android.looedu.homework.app.stu_homework.adapter.SubjectSpinnerAdapter;
import com.android.looedu.homework.app.stu_homework.model.SubjectPojo;
import com.android.looedu.homework.app.stu_homework.presenter.PeriodHomeworkPresenter;
import com.android.looedu.homework.app.stu_homework.view.PeriodHomeworkViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.PeriodHomeworkPojo;
import com.android.looedu.homework_lib.util.DensityUtils;
import com.android.looedu.homework_lib.widget.recyclerdivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 说明:周月清
 */

public class PeriodHomeworkActivity extends BaseActivity<PeriodHomeworkPresenter> implements
        PeriodHomeworkViewInterface {

    /**
     * Type codes passed to the presenter. onViewClicked wires WEEK to the left tab and MONTH to
     * the right tab.
     */
    private final int WEEK = 0;
    private final int MONTH = 1;

    @BindView(R.id.id_back_img)
    ImageView mIdBackImg;
    @BindView(R.id.id_title_txt)
    TextView mIdTitleTxt;
    @BindView(R.id.tv_table_left)
    TextView mTvTableLeft;
    @BindView(R.id.tv_table_right)
    TextView mTvTableRight;
    @BindView(R.id.ll_table_content)
    LinearLayout mLlTableContent;
    @BindView(R.id.sp_select_subject)
    AppCompatSpinner mSpSelectSubject;
    @BindView(R.id.rl_table_title_bar_content)
    RelativeLayout mRlTableTitleBarContent;
    @BindView(R.id.rcv_content_list)
    RecyclerView mRcvContentList;

    /**
     * The screen starts on WEEK, which matches the left-tab highlight set in initView. changeType
     * compares against this value, so tapping the already active tab again does nothing.
     */
    private int currentType = WEEK;
    /**
     * Starts empty and is replaced on every spinner selection. The selection listener sends a null
     * subject id to the presenter as an empty string.
     */
    private String currentSubjectId = "";
    /**
     * Created by the first updateHomeworkList call and reused after that.
     */
    private PeriodHomeworkListAdapter mAdapter;
    /**
     * Fallback colors. initView replaces both with the color resources before any tab is styled.
     */
    private int white = 0xffffffff;
    private int green = 0xff2eb880;
    @Override
    public int getLayout() {
        return R.layout.activity_period_homework;
    }

    @Override
    public void initView() {
        white = ContextCompat.getColor(this, R.color.white);
        green = ContextCompat.getColor(this, R.color.green);
        mTvTableLeft.setText("周清");
        mTvTableRight.setText("月清");

        // Marks the left tab active. The active tab gets green text on the white-named drawable,
        // and the inactive tab gets white text on the green-named drawable. changeType uses the
        // same pairing.
        mTvTableLeft.setTextColor(green);
        mTvTableLeft.setBackgroundResource(R.drawable.left_white_radiu_bg);

        mTvTableRight.setTextColor(white);
        mTvTableRight.setBackgroundResource(R.drawable.right_green_radiu_bg);

        LinearLayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        mRcvContentList.setLayoutManager(manager);

        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray))
                .size(DensityUtils.dip2px(this, 1))
                .showLastDivider()
                .build();
        // Draws a 1dp gray line under every row, including the last one.
        mRcvContentList.addItemDecoration(divider);
        //初始化科目下拉框
        List<SubjectPojo> studentSubjects = presenter.getStudentSubjects();
        // The presenter returns the subjects synchronously. The listener is attached after the
        // adapter, and the spinner normally reports its initial selection as well. That selection
        // is what sends the first homework request, because changeType only fetches when the tab
        // changes.
        SubjectSpinnerAdapter subjectSpinnerAdapter = new SubjectSpinnerAdapter(this,
                studentSubjects);
        mSpSelectSubject.setAdapter(subjectSpinnerAdapter);
        // Moves the dropdown 26dp below the spinner, converted to pixels for this screen's
        // density.
        mSpSelectSubject.setDropDownVerticalOffset(DensityUtils.dip2px(this, 26));
        mSpSelectSubject.setOnItemSelectedListener(mOnItemSelectedListener);
    }

    @Override
    public void setPresenter() {
        presenter = new PeriodHomeworkPresenter(this);
    }


    @OnClick({R.id.id_back_img, R.id.tv_table_left, R.id.tv_table_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_back_img:
                onBackPressed();
                break;
            case R.id.tv_table_left:
                changeType(WEEK);
                break;
            case R.id.tv_table_right:
                changeType(MONTH);
                break;
        }
    }

    /**
     * 切换周清/月清
     */
    private void changeType(int type) {
        // Tapping the selected tab again neither restyles the tabs nor fetches data. A real change
        // restyles the tabs and then re-requests data using the stored subject id.
        if (currentType != type) {
            currentType = type;
            switch (type) {
                case WEEK:
                    mTvTableLeft.setTextColor(green);
                    mTvTableLeft.setBackgroundResource(R.drawable.left_white_radiu_bg);

                    mTvTableRight.setTextColor(white);
                    mTvTableRight.setBackgroundResource(R.drawable.right_green_radiu_bg);

                    break;
                case MONTH:
                    mTvTableLeft.setTextColor(white);
                    mTvTableLeft.setBackgroundResource(R.drawable.left_green_radiu_bg);

                    mTvTableRight.setTextColor(green);
                    mTvTableRight.setBackgroundResource(R.drawable.right_white_radiu_bg);

                    break;
            }
            //刷新
            presenter.getHomeworkBySubjectAndType(currentSubjectId, currentType);
        }
    }

    @Override
    public void updateHomeworkList() {
        // Only the type is passed here; the current subject id is not.
        List<PeriodHomeworkPojo> periodHomeworkList = presenter.getPeriodHomeworkList(currentType);
        // The first result builds the adapter and attaches it. Later results go through
        // updateData, so the RecyclerView keeps the same adapter instance.
        if (mAdapter == null) {
            mAdapter = new PeriodHomeworkListAdapter(periodHomeworkList);
            mRcvContentList.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(periodHomeworkList);
        }
    }

    @Override
    public void gotoHomeworkDetail(String periodHomeworkId, String homeworkName) {
        // These two extra keys must match the ones PeriodQuestionActivity.setPresenter reads.
        Intent intent = new Intent(this, PeriodQuestionActivity.class);
        intent.putExtra("extra_homework_id", periodHomeworkId);
        intent.putExtra("extra_homework_name", homeworkName);
        startActivity(intent);
    }

    private AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView
            .OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Looks up the subject by position in the adapter's own data. The spinner's adapter
            // must therefore be a SubjectSpinnerAdapter, or this cast fails.
            List<SubjectPojo> datas = ((SubjectSpinnerAdapter) parent.getAdapter()).getDatas();
            currentSubjectId = datas.get(position).getSubject_id();
            // Both branches fetch. TextUtils.isEmpty is also true for null, so when
            // getSubject_id() returns null, the request is sent with "" and the current type, not
            // with null.
            if (!TextUtils.isEmpty(currentSubjectId)) {
                presenter.getHomeworkBySubjectAndType(currentSubjectId,currentType);
            } else {
                presenter.getHomeworkBySubjectAndType("", currentType);
            }
        }

        // When nothing is selected, the current subject id and the list stay as they are.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

}
