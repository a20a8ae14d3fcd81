/*
 * Shows the current student's homework scores, filtered by a subject spinner, in a sticky-header
 * expandable list. The spinner is filled from ScoreListPresenter.getStudentSubjects. Each
 * selection, including the first one made once the spinner is laid out, asks the presenter for
 * that subject's scores, and showScores hands them to ScoreListAdapter. A detail toggle flips
 * whether the adapter shows details.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.ScoreListAdapter;
import com.android.looedu.homework.app.stu_homework.adapter.SubjectSpinnerAdapter;
import com.android.looedu.homework.app.stu_homework.presenter.ScoreListPresenter;
import com.android.looedu.homework.app.stu_homework.view.ScoreListViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * 作业成绩: the current student's homework scores by subject, under a sticky header per subject.
 */
public class ScoreListActivity extends BaseActivity<ScoreListPresenter> implements ScoreListViewInterface {

    @BindView(R.id.id_back_img)
    ImageView mIdBackImg;
    @BindView(R.id.id_title_txt)
    TextView mIdTitleTxt;
    @BindView(R.id.id_title_right_desc)
    TextView mIdTitleRightDesc;
    @BindView(R.id.id_title_right_btn)
    Button mIdTitleRightBtn;
    @BindView(R.id.explv_score_content)
    ExpandableListView mExplvScoreContent;
    @BindView(R.id.activity_score_list)
    LinearLayout mActivityScoreList;
    @BindView(R.id.iv_show_detail_img)
    ImageView mIvShowDetailImg;
    @BindView(R.id.tv_show_detail_desc)
    TextView mTvShowDetailDesc;
    @BindView(R.id.ll_show_detail_content)
    LinearLayout mLlShowDetailContent;
    @BindView(R.id.sp_score_select_subject)
    AppCompatSpinner mSpSelectSubject;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * This sticky-header list is the one given the adapter; mExplvScoreContent is bound but gets
     * no adapter here.
     */
    @BindView(R.id.header_exlv_score_content)
    ExpandableStickyListHeadersListView headerExpandableListView;

    private ScoreListAdapter mAdapter;
    /**
     * Starts false, so the first tap turns details on.
     */
    private boolean mShowDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_score_list;
    }

    @Override
    public void setPresenter() {
        presenter = new ScoreListPresenter(this);
    }

    @Override
    public void initView() {
        mIdTitleTxt.setText("作业成绩");
        // The adapter is set before any scores arrive; updateData fills it later.
        mAdapter = new ScoreListAdapter(this);
        headerExpandableListView.setAdapter(mAdapter);
        // The subject list is taken from the presenter only once, when the screen is built.
        mSpSelectSubject.setAdapter(new SubjectSpinnerAdapter(this, presenter.getStudentSubjects()));
        // The spinner reports its first selection once laid out, which loads all subjects.
        mSpSelectSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the selected item's subject_id. The adapter is read from the parent, so
                // the position maps to the same list the spinner shows.
                presenter.getScores(((SubjectSpinnerAdapter) parent.getAdapter()).getItem(position).getSubject_id());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick({R.id.id_back_img, R.id.ll_show_detail_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back_img:
                finish();
                break;
            case R.id.ll_show_detail_content:
                // Each tap flips the flag, then sets both the label and the adapter from it, so
                // the two stay in step.
                mShowDetail = !mShowDetail;
                mTvShowDetailDesc.setText(mShowDetail ? "隐藏详情" : "显示详情");
                mAdapter.setShowDetail(mShowDetail);
                break;
        }
    }

    @Override
    public void showScores(List<HomeworkModel> scores) {
        // A null list means the load failed: only a toast shows, and the old scores stay.
        if (scores == null) {
            Toast.makeText(this, "获取成绩失败，请检查您的网络是否连接！", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty list still goes to the adapter, and then the empty label shows.
        mAdapter.updateData(scores);
        mTvEmpty.setVisibility(scores.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
