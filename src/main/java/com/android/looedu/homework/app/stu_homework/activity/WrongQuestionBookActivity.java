/*
 * Lists the wrong-question books and shows the download progress of one of them. initView looks up
 * the views and then starts the presenter's availability check. The presenter answers through the
 * view methods below. The first non-null book list builds the subject tabs and the adapter. Later
 * lists, such as the one a tab click asks for, only replace the adapter's data. The two progress
 * methods post their view changes with runOnUiThread, so they can be called from any thread.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.WrongQuestionBookListAdapter;
import com.android.looedu.homework.app.stu_homework.model.SubjectPojo;
import com.android.looedu.homework.app.stu_homework.presenter.WrongQuestionBookPresenter;
import com.android.looedu.homework.app.stu_homework.view.WrongQuestionBookViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;

import java.util.List;

/**
 * 错题本: once the purchase check passes, the books of all subjects or of the chosen one; a book's
 * PDF downloads with its progress and opens.
 */
public class WrongQuestionBookActivity extends BaseActivity<WrongQuestionBookPresenter> implements WrongQuestionBookViewInterface {

    private RecyclerView mRcvBooks;
    private TextView mTvEmpty;
    /**
     * Shown while a download runs and hidden when updateProgress reports it done.
     */
    private ProgressBar mPbDownload;
    /**
     * Null until the first non-null book list arrives; showWrongQuestionBooks uses that null to
     * tell the first result from later ones.
     */
    private WrongQuestionBookListAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_wrong_question_book;
    }

    @Override
    public void setPresenter() {
        presenter = new WrongQuestionBookPresenter(this);
    }

    @Override
    public void initView() {
        SimpleTitleActivity.initTitleBar(this, "错题本");
        mRcvBooks = (RecyclerView) findViewById(R.id.rcv_book_list);
        mRcvBooks.setLayoutManager(new LinearLayoutManager(this));
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mPbDownload = (ProgressBar) findViewById(R.id.pb_download);
        // Must come after the lookups above, because the presenter's answer touches mRcvBooks,
        // mTvEmpty and mPbDownload.
        presenter.checkWQBIsAvaliable();
    }

    /** One tab per subject, shown once the books can be listed. */
    private void initSubjects() {
        LinearLayout tabs = (LinearLayout) findViewById(R.id.ll_subject_tabs);
        // Each tab captures its own subject. A click records it as current before asking for that
        // subject's books, and the answer comes back through showWrongQuestionBooks.
        for (final SubjectPojo subject : presenter.getStuSubjects()) {
            TextView tab = new TextView(this);
            tab.setText(subject.getSubject_name());
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.setCurrentSubjectId(subject.getSubject_id());
                    presenter.getWrongQuestionBooksBySubject(subject.getSubject_id());
                }
            });
            tabs.addView(tab);
        }
    }

    @Override
    public void showWrongQuestionBooks(List<WrongQuestionBookPojo> books) {
        // A null list means the request failed: a toast is shown, and the list and the empty text
        // keep their previous state.
        if (books == null) {
            Toast.makeText(this, "获取错题本失败，请检查您的网络是否连接！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The tabs are built only on this branch, so they are added once even though this method
        // runs again on every subject change.
        if (mAdapter == null) {
            initSubjects();
            mAdapter = new WrongQuestionBookListAdapter(books);
            mRcvBooks.setAdapter(mAdapter);
        } else {
            mAdapter.updateData(books);
        }
        // An empty but non-null list keeps the adapter and shows the empty text instead of rows.
        mTvEmpty.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBuyDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有购买该版本的错题本").setPositiveButton("知道了", null).show();
    }

    @Override
    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    @Override
    public void preProgress(final float progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPbDownload.setVisibility(View.VISIBLE);
                // The cast truncates, so a progress of 42.9 shows as 42.
                mPbDownload.setProgress((int) progress);
            }
        });
    }

    @Override
    public void updateProgress(final float progress, final boolean done) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPbDownload.setProgress((int) progress);
                // A done download hides the bar, whatever the last progress value was.
                mPbDownload.setVisibility(done ? View.GONE : View.VISIBLE);
            }
        });
    }
}
