/*
 * Shows the questions of one periodic homework, identified by the id and name passed in the
 * launching intent. setPresenter reads both extras and hands the id to the presenter. initView
 * sets the titles and prepares the list, then asks the presenter to load the detail. The result
 * comes back through showPeriodHomeworkDetail, which either fills the list and a question-count
 * summary or shows the empty view.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.PeriodQuestionContentAdapter;
import com.android.looedu.homework.app.stu_homework.presenter.PeriodQuestionPresenter;
import com.android.looedu.homework.app.stu_homework.view.PeriodQuestionViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.WordQuestionPojo;
import com.android.looedu.homework_lib.util.DensityUtils;
import com.android.looedu.homework_lib.widget.recyclerdivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 说明:周/月清试题详情
 */

public class PeriodQuestionActivity extends BaseActivity<PeriodQuestionPresenter> implements PeriodQuestionViewInterface {

    @BindView(R.id.id_back_img)
    ImageView mIdBackImg;
    @BindView(R.id.id_title_txt)
    TextView mIdTitleTxt;
    @BindView(R.id.id_title_right_desc)
    TextView mIdTitleRightDesc;
    @BindView(R.id.id_title_right_btn)
    Button mIdTitleRightBtn;
    @BindView(R.id.id_title_right_function_img)
    ImageView mIdTitleRightFunctionImg;
    @BindView(R.id.id_title_right_function_desc)
    TextView mIdTitleRightFunctionDesc;
    @BindView(R.id.ll_title_right_function)
    LinearLayout mLlTitleRightFunction;
    @BindView(R.id.ll_title_bar_content)
    LinearLayout mLlTitleBarContent;
    @BindView(R.id.tv_homework_title)
    TextView mTvHomeworkTitle;
    @BindView(R.id.tv_question_desc)
    TextView mTvQuestionDesc;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rcv_question_list)
    RecyclerView mRcvQuestionList;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Built on the first non-empty result and reused after that.
     */
    private PeriodQuestionContentAdapter mAdapter;
    /**
     * Read from the intent in setPresenter and shown in initView, so setPresenter must run first.
     * If the extra is missing, this stays null.
     */
    private String mHomeworkName;

    @Override
    public int getLayout() {
        return R.layout.activity_period_question;
    }

    @Override
    public void initTitlelBar() {
        mIdTitleTxt.setText("强化练习");
    }

    @Override
    public void showPeriodHomeworkDetail() {
        List<WordQuestionPojo> periodQuestionList = presenter.getPeriodQuestionList();
        // A null list and an empty list are handled the same way: the empty text is shown and the
        // list is hidden.
        if (periodQuestionList != null && periodQuestionList.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
            mRcvQuestionList.setVisibility(View.VISIBLE);
            // After the first build, only notifyDataSetChanged is called, and the newly returned
            // list is not handed to the adapter. Later data therefore shows only if it is in the
            // list the adapter was created with.
            if (mAdapter == null) {
                mAdapter = new PeriodQuestionContentAdapter(this,periodQuestionList);
                mRcvQuestionList.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // The counts come from the presenter separately from the list. For example, 3
            // objective and 2 subjective questions fill the two %d slots with 3 and 2.
            int objectCount = presenter.getObjectCount();
            int subjectCount = presenter.getSubjectCount();
            mTvQuestionDesc.setText(String.format("客观题：%d 题 | 主观题：%d 题", objectCount, subjectCount));

        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRcvQuestionList.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        initTitlelBar();
        mTvHomeworkTitle.setText(mHomeworkName);
        LinearLayoutManager manager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        mRcvQuestionList.setLayoutManager(manager);
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.gray))
                .size(DensityUtils.dip2px(this, 1))
                .showLastDivider()
                .build();
        // The load starts only after the layout manager and divider are in place, so the first
        // result has a configured list to fill.
        mRcvQuestionList.addItemDecoration(divider);
        //获取数据
        presenter.getPeriodQuestionDetail();
    }

    @Override
    public void setPresenter() {
        presenter = new PeriodQuestionPresenter(this);
        // These keys must match the ones PeriodHomeworkActivity.gotoHomeworkDetail puts into the
        // intent.
        String homeworkId = getIntent().getStringExtra("extra_homework_id");
        presenter.setHomeworkId(homeworkId);
        mHomeworkName = getIntent().getStringExtra("extra_homework_name");
    }

    /**
     * Only the back button is wired to this handler, so it needs no view argument.
     */
    @OnClick({R.id.id_back_img})
    public void onViewClicked() {
       onBackPressed();
    }
}
