/*
 * Drives the student's answer-sheet homework under Robolectric from the list to the upload.
 * openFromList logs in and taps the list's third row. It then builds StuPaperHomeActivity itself
 * from the intent that tap started. photograph gives the camera fragment the UTF-8 bytes of a
 * short text such as page=1, then waits on the page counter. The tests check the counter, the
 * upload button, the objective-answer check round trip, the submission stored in the fake server's
 * data, and the error and redo paths.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.recognize.Camera2BasicFragment;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StuPaperHomeActivityTest extends AppTestSupport {

    /**
     * Kept after openFromList returns so the first test can pause and resume the same list and
     * read its refreshed rows.
     */
    private ActivityController<HomeworkListActivity> list;

    /** Opens the answer-sheet homework from the homework list, as a student would. */
    private StuPaperHomeActivity openFromList() throws Exception {
        loggedIn();
        list = Robolectric.buildActivity(HomeworkListActivity.class).setup();
        final ListView homework = (ListView) list.get().findViewById(R.id.lv_homework_list);
        // The adapter appears only once the list has loaded, so the row count below is read after
        // this wait and not before.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return homework.getAdapter() != null;
            }
        });
        assertEquals(3, homework.getAdapter().getCount());
        // Tapping row 0 only raises the toast asserted next and starts nothing; row 2 is the
        // answer-sheet homework hw3.
        shadowOf(homework).performItemClick(0);
        assertEquals("该作业请在电脑上完成", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(homework).performItemClick(2);
        Intent open = waitForStarted(StuPaperHomeActivity.class);
        assertEquals("hw3", open.getStringExtra("extra_homework_id"));

        // Robolectric records the started intent without creating the activity, so it is built
        // here from that same intent, which carries the homework id.
        final StuPaperHomeActivity activity = Robolectric.buildActivity(StuPaperHomeActivity.class, open).setup().get();
        // The page grid gets its adapter only after the answer sheet has loaded, so callers can
        // read pages and the counter as soon as this returns.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) activity.findViewById(R.id.id_page_grid)).getAdapter() != null;
            }
        });
        return activity;
    }

    private static String rowText(ListView homework, int row) {
        return ((TextView) homework.getAdapter().getView(row, null, homework).findViewById(R.id.tv_homework_score)).getText().toString();
    }

    private static String pageText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.id_paper_page_txt)).getText().toString();
    }

    /** Hands the camera fragment a picture whose "QR code" names the page, and waits for the answer. */
    private static void photograph(final Activity activity, String picture, final String pageTextAfter) throws Exception {
        Camera2BasicFragment camera = (Camera2BasicFragment) ((StuPaperHomeActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.id_camera_view);
        // The fragment gets raw bytes as if the camera had taken them; the text names the page
        // that was shot, and with error=N the error code the tests expect.
        camera.onImageCaptured(picture.getBytes("UTF-8"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null target skips the wait, for shots the counter must not count, such as a
                // failed recognition.
                return pageTextAfter == null || pageText(activity).equals(pageTextAfter);
            }
        });
    }

    @Test
    public void photographedPagesAreRecognisedCheckedAndUploaded() throws Exception {
        StuPaperHomeActivity activity = openFromList();
        assertEquals("第二单元答题卡", ((TextView) activity.findViewById(R.id.id_paper_title_txt)).getText().toString());
        assertEquals("本次作业共有答题卡2页，已经拍摄0页", pageText(activity));
        RecyclerView pages = (RecyclerView) activity.findViewById(R.id.id_page_grid);
        assertEquals(2, pages.getAdapter().getItemCount());
        waitForRows(pages, 2, R.id.tv_page_name, "答题卡第1页");
        // Tapping a page opens the camera view that photograph later sends its shot to.
        pages.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_camera_view).getVisibility());

        photograph(activity, "page=1", "本次作业共有答题卡2页，已经拍摄1页");
        // After one of two pages the camera closes and upload stays disabled; upload enables only
        // once every page is shot.
        assertEquals(View.GONE, activity.findViewById(R.id.id_camera_view).getVisibility());
        assertTrue(!activity.findViewById(R.id.id_upload_btn).isEnabled());
        photograph(activity, "page=2", "本次作业共有答题卡2页，已经拍摄2页");
        assertTrue(activity.findViewById(R.id.id_upload_btn).isEnabled());

        activity.findViewById(R.id.id_upload_btn).performClick();
        // Upload first opens ObjectiveCheckActivity for a result, passing the recognised objective
        // answers as a serializable list under model: three here, with the second read as -1.
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ObjectiveCheckActivity.class.getName(), check.intent.getComponent().getClassName());
        ArrayList<HomeworkAnswerSheetAnswerPojo> objective =
                (ArrayList<HomeworkAnswerSheetAnswerPojo>) check.intent.getSerializableExtra("model");
        assertEquals(3, objective.size());
        assertEquals("-1", objective.get(1).getContent());

        // The test corrects the second answer to B and returns the list as the check screen would;
        // the activity then submits and finishes, which the wait below watches for.
        objective.get(1).setContent("B");
        shadowOf(activity).receiveResult(check.intent, Activity.RESULT_OK, new Intent().putExtra("model", objective));
        final StuPaperHomeActivity screen = activity;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // The fake server stored the submission on homework index 2: four answers, with the
        // corrected answer at index 2 rather than 1, and a non-empty attachment that was also
        // zipped under the homework's folder.
        JsonObject submission = server.data().getAsJsonArray("homework").get(2).getAsJsonObject().getAsJsonObject("submission");
        assertEquals(4, submission.getAsJsonArray("answers").size());
        assertEquals("B", submission.getAsJsonArray("answers").get(2).getAsJsonObject().get("content").getAsString());
        assertTrue(submission.get("attachBytes").getAsInt() > 0);
        assertTrue(new File(BaseContents.getHomeworkDir() + "hw3/attach.zip").exists());

        // Back on the homework list, the uploaded homework shows as submitted.
        list.pause().resume();
        final ListView homework = (ListView) list.get().findViewById(R.id.lv_homework_list);
        // Resuming the list reloads it; row 2's score text must come to end with the submitted
        // label.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowText(homework, 2).endsWith("已提交");
            }
        });
    }

    @Test
    public void aFailedRecognitionOpensTheShootingError() throws Exception {
        StuPaperHomeActivity activity = openFromList();
        // With error=9 recognition fails, so no counter change is awaited; the error screen gets
        // code 9 and the path of a saved photo, and the counter stays at 0 of 2.
        photograph(activity, "page=1 error=9", null);
        Intent error = waitForStarted(PaperErrorActivity.class);
        assertEquals(9, error.getIntExtra("extra_error_msg", 0));
        assertTrue(new File(error.getStringExtra("extra_error_photo_path")).exists());
        assertEquals("本次作业共有答题卡2页，已经拍摄0页", pageText(activity));
    }

    @Test
    public void aRedoAsksOnlyForThePagesToCorrect() throws Exception {
        // scoreStatus 5 on hw3 puts the screen in redo mode, where it asks only for the one page
        // to correct; shooting page 2 alone then enables upload.
        server.data().getAsJsonArray("homework").get(2).getAsJsonObject().addProperty("scoreStatus", "5");
        StuPaperHomeActivity activity = openFromList();
        assertEquals("本次作业共有1页需要订正，已经拍摄0页", pageText(activity));
        photograph(activity, "page=2", "本次作业共有1页需要订正，已经拍摄1页");
        assertTrue(activity.findViewById(R.id.id_upload_btn).isEnabled());
        // Runs the main looper's pending tasks before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
