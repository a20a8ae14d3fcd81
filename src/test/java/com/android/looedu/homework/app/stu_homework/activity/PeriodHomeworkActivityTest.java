/*
 * Tests the practice screens after a login against the test server's data. PeriodHomeworkActivity
 * lists practice homework, filtered by the subject spinner and the right-hand type tab, and a row
 * click starts PeriodQuestionActivity with the homework id and name as extras.
 * PeriodQuestionActivity shows a section header followed by the questions, counts objective and
 * subjective ones, and makes inline pictures clickable. The waitForRows, rowText, waitFor and
 * waitForStarted helpers from AppTestSupport wait for the asynchronous loads to reach the views.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.SubjectSpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PeriodHomeworkActivityTest extends AppTestSupport {

    @Test
    public void listsThePracticeBySubjectAndTypeAndOpensOne() throws Exception {
        loggedIn();
        PeriodHomeworkActivity activity = Robolectric.buildActivity(PeriodHomeworkActivity.class).setup().get();
        AppCompatSpinner subjects = (AppCompatSpinner) activity.findViewById(R.id.sp_select_subject);
        SubjectSpinnerAdapter subjectAdapter = (SubjectSpinnerAdapter) subjects.getAdapter();
        // Three subjects: an "all subjects" entry first, then those from the server.
        assertEquals(3, subjectAdapter.getCount());
        assertEquals("全部学科", subjectAdapter.getItem(0).getSubject_name());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_content_list);
        // Waits until two rows are shown and the first has the expected title; rows 0 and 1 are
        // then read for creator and question count.
        waitForRows(list, 2, R.id.tv_title, "第3周强化练习");
        assertEquals("布置教师 : 系统生成", rowText(list, 1, R.id.tv_creater));
        assertEquals("题量 : 4", rowText(list, 0, R.id.tv_question_count));

        // Choosing the subject at index 2 reloads the list down to a single maths row.
        subjects.setSelection(2);
        waitForRows(list, 1, R.id.tv_subject, "数学");

        // The right tab switches the practice type. Together with the subject filter it leaves one
        // row, the homework with id ph3.
        activity.findViewById(R.id.tv_table_right).performClick();
        waitForRows(list, 1, R.id.tv_title, "第12月强化练习");

        list.getChildAt(0).performClick();
        Intent detail = waitForStarted(PeriodQuestionActivity.class);
        assertEquals("ph3", detail.getStringExtra("extra_homework_id"));
        assertEquals("第12月强化练习", detail.getStringExtra("extra_homework_name"));
    }

    @Test
    public void showsTheQuestionsWithTheirOptionsAndOpensAPicture() throws Exception {
        loggedIn();
        Intent intent = new Intent(app, PeriodQuestionActivity.class)
                .putExtra("extra_homework_id", "ph1").putExtra("extra_homework_name", "第3周强化练习");
        final PeriodQuestionActivity activity = Robolectric.buildActivity(PeriodQuestionActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_question_list);
        // Four rows: a section header at position 0, a choice question at 1 and a judgement at 2.
        waitForRows(list, 4, R.id.tv_content, "一、选择题");
        final TextView desc = (TextView) activity.findViewById(R.id.tv_question_desc);
        assertEquals("客观题：2 题 | 主观题：1 题", desc.getText().toString());

        ListView choices = (ListView) list.getChildAt(1).findViewById(R.id.mlv_options);
        assertEquals(2, choices.getAdapter().getCount());
        View option = choices.getAdapter().getView(1, null, choices);
        // Choice options read as letter, then content; judgement options are numbered instead.
        // trim() drops padding around the text.
        assertEquals("B. 2", ((TextView) option.findViewById(R.id.option_content)).getText().toString().trim());
        ListView judge = (ListView) list.getChildAt(2).findViewById(R.id.mlv_options);
        View right = judge.getAdapter().getView(0, null, judge);
        assertEquals("1.对", ((TextView) right.findViewById(R.id.option_content)).getText().toString().trim());

        TextView question = (TextView) list.getChildAt(1).findViewById(R.id.tv_content);
        Spannable text = (Spannable) question.getText();
        // The question text holds exactly one ClickableSpan for its picture, and clicking it shows
        // a PopupWindow.
        ClickableSpan[] pictures = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, pictures.length);
        pictures[0].onClick(question);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertEquals(true, popup.isShowing());

        // Loaded again, the questions are counted once.
        desc.setText("");
        activity.initView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return desc.getText().length() > 0;
            }
        });
        assertEquals("客观题：2 题 | 主观题：1 题", desc.getText().toString());
    }

    @Test
    public void aPracticeWithoutQuestionsShowsTheEmptyText() throws Exception {
        loggedIn();
        // ph3 has no questions and no name extra is given, so the empty text is shown and the
        // question list is hidden.
        Intent intent = new Intent(app, PeriodQuestionActivity.class).putExtra("extra_homework_id", "ph3");
        final PeriodQuestionActivity activity = Robolectric.buildActivity(PeriodQuestionActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.rcv_question_list).getVisibility());
    }
}
