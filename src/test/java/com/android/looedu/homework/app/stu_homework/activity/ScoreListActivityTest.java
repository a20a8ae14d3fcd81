/*
 * Checks ScoreListActivity's sticky-header list of homework scores after loading from the test
 * server. It covers grouping by subject, the score text for each state, equality of HomeworkModel,
 * the detail toggle and the subject spinner filter. Rows are built straight from the adapter with
 * a throwaway FrameLayout parent, and text reads one TextView from such a row.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.HomeworkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

@RunWith(RobolectricTestRunner.class)
public class ScoreListActivityTest extends AppTestSupport {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheScoresBySubjectUnderHeadersWithDetailsOnDemand() throws Exception {
        loggedIn();
        final ScoreListActivity activity = Robolectric.buildActivity(ScoreListActivity.class).setup().get();
        ExpandableStickyListHeadersListView list =
                (ExpandableStickyListHeadersListView) activity.findViewById(R.id.header_exlv_score_content);
        final StickyListHeadersAdapter scores = list.getAdapter();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The load is asynchronous; waits until all three homework from the server are in
                // the adapter.
                return scores.getCount() == 3;
            }
        });
        FrameLayout parent = new FrameLayout(activity);
        // Grouped by subject: the two maths homework first, under one header.
        assertEquals("第一单元测验", text(scores.getView(0, null, parent), R.id.tv_homework_name));
        // Only a graded homework shows "score: n"; the other two show state labels (not yet
        // marked, being marked) instead of a number.
        assertEquals("得分：92", text(scores.getView(0, null, parent), R.id.tv_homework_score));
        assertEquals("未批改", text(scores.getView(1, null, parent), R.id.tv_homework_score));
        assertEquals("批改中", text(scores.getView(2, null, parent), R.id.tv_homework_score));
        // Rows 0 and 1 share one header id, so they sit under a single header. Row 2's header is a
        // separate subject.
        assertEquals(scores.getHeaderId(0), scores.getHeaderId(1));
        assertEquals("语文", ((TextView) scores.getHeaderView(2, null, parent)).getText().toString());
        // The same homework from another load is one homework, in a set too.
        HomeworkModel again = new HomeworkModel();
        again.setHomework_id("hw1");
        assertEquals(1, new HashSet<>(Arrays.asList(scores.getItem(0), again)).size());

        // Details start hidden. The toggle makes newly built rows show the teacher and completion
        // time joined by " | ".
        assertEquals(View.GONE, scores.getView(0, null, parent).findViewById(R.id.tv_homework_detail).getVisibility());
        activity.findViewById(R.id.ll_show_detail_content).performClick();
        View detail = scores.getView(0, null, parent).findViewById(R.id.tv_homework_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("布置教师：张老师 | 完成时间：2026-12-10", ((TextView) detail).getText().toString());

        ((AppCompatSpinner) activity.findViewById(R.id.sp_score_select_subject)).setSelection(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scores.getCount() == 1;
            }
        });
        assertEquals("古诗默写", text(scores.getView(0, null, parent), R.id.tv_homework_name));

        // Runs pending main-thread work before the back click, so queued tasks do not run against
        // a finishing activity.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.id_back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStudentWithoutHomeworkSeesTheEmptyText() throws Exception {
        loggedIn();
        // Removes the second homework from the server data. The load for subject index 1 is then
        // expected to find nothing and show the empty text.
        server.data().getAsJsonArray("homework").remove(1);
        final ScoreListActivity activity = Robolectric.buildActivity(ScoreListActivity.class).setup().get();
        ((AppCompatSpinner) activity.findViewById(R.id.sp_score_select_subject)).setSelection(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE;
            }
        });
    }
}
