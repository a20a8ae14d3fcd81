/*
 * Drives the objective-answer screens under Robolectric: ObjectiveCheckActivity for the whole
 * list, ObjectiveConfirmActivity for a single answer, and PaperErrorActivity with the HelpActivity
 * it opens. Answers are passed in under the "model" extra, edited by tapping buttons, and read
 * back from the activity's result intent through its shadow. The answers come either from the
 * sample answer sheet stored in the test server's data, parsed by PullHelper, or from the small
 * answer builder. The tap helper, app and server come from AppTestSupport.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.component.ErrorPaperImageView;
import com.android.looedu.homework_lib.model.AnswerSheet;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;
import com.android.looedu.homework_lib.util.xmlUtil.PullHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ObjectiveCheckActivityTest extends AppTestSupport {

    /**
     * Builds one answer whose title is the id with a fixed prefix, so "Q2" becomes "题Q2". type and
     * optionNum decide which edit panel ObjectiveConfirmActivity shows and how many letter buttons
     * it offers, as the second test checks.
     */
    private static HomeworkAnswerSheetAnswerPojo answer(String questionId, int type, int optionNum, String content) {
        HomeworkAnswerSheetAnswerPojo answer = new HomeworkAnswerSheetAnswerPojo();
        answer.setQuestionId(questionId);
        answer.setTitle("题" + questionId);
        answer.setType(type);
        answer.setOptionNum(optionNum);
        answer.setContent(content);
        return answer;
    }

    /** The sample answer sheet's objective answers, made as the answer-sheet screen makes them from its pages. */
    private ArrayList<HomeworkAnswerSheetAnswerPojo> recognisedAnswers() throws Exception {
        // PullHelper.read takes a File, so the third homework's answersheet string is written to
        // the cache directory first, encoded as UTF-8.
        File xml = new File(app.getCacheDir(), "page.xml");
        String sheet = server.data().getAsJsonArray("homework").get(2).getAsJsonObject().get("answersheet").getAsString();
        Files.write(xml.toPath(), sheet.getBytes(StandardCharsets.UTF_8));
        AnswerSheet read = PullHelper.getInstance().read(xml, "hw3", "hc3");
        // Keeps every answer on page 1 but only the first answer on page 2, giving three answers
        // over two pages. The check screen is expected to show these as two list rows, while its
        // result still carries all three.
        ArrayList<HomeworkAnswerSheetAnswerPojo> answers =
                new ArrayList<>(PullHelper.getInstance().getFromAnswerSheetByPage(read, "u1", "hw3", "hc3", 1));
        answers.add(PullHelper.getInstance().getFromAnswerSheetByPage(read, "u1", "hw3", "hc3", 2).get(0));
        return answers;
    }

    @Test
    public void answersAreGroupedEditedAndReturnedOnlyWhenAllAreSet() throws Exception {
        ArrayList<HomeworkAnswerSheetAnswerPojo> answers = recognisedAnswers();
        Intent intent = new Intent(app, ObjectiveCheckActivity.class).putExtra("model", answers);
        ObjectiveCheckActivity activity = Robolectric.buildActivity(ObjectiveCheckActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_objective_check_content);
        // Two rows for three answers; the first row's cells are labelled "number. content", and an
        // answer with no content shows the unrecognised label instead.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        LinearLayout cells = (LinearLayout) row.findViewById(R.id.ll_check_answers);
        assertEquals("1. A", ((TextView) cells.getChildAt(0)).getText().toString());
        TextView unset = (TextView) cells.getChildAt(1);
        assertEquals("2. 未识别", unset.getText().toString());

        // Submitting with an unset answer stops at the toast.
        tap(activity.getWindow().getDecorView(), R.id.id_title_right_btn);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("设置完成所有题目的答案后，才可以提交答卷。", ShadowToast.getTextOfLatestToast());

        // Clicking the unset cell opens the choice panel for question 2. The E button is hidden,
        // so the answer's option count limits which letters appear.
        unset.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        View panel = edit.getWindow().getDecorView();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.layout_objective_choice_pop).getVisibility());
        assertEquals("第2题，识别结果：未识别", ((TextView) panel.findViewById(R.id.tv_choice_top_desc)).getText().toString());
        assertEquals(View.GONE, panel.findViewById(R.id.btn_result_e).getVisibility());
        tap(panel, R.id.btn_result_c);
        tap(panel, R.id.btn_choice_bottom_ok);
        // Confirming closes the dialog and writes "C" into the same object held by the local list,
        // which is why answers.get(1) changes here.
        assertTrue(!edit.isShowing());
        assertEquals("C", answers.get(1).getContent());

        // Now that every answer has content, the same two taps end with RESULT_OK and all three
        // answers returned under "model", with the edit kept.
        tap(activity.getWindow().getDecorView(), R.id.id_title_right_btn);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<HomeworkAnswerSheetAnswerPojo> returned =
                (ArrayList<HomeworkAnswerSheetAnswerPojo>) shadowOf(activity).getResultIntent().getSerializableExtra("model");
        assertEquals(3, returned.size());
        assertEquals("C", returned.get(1).getContent());
    }

    @Test
    public void theConfirmScreenEditsJudgementsAndMultipleChoices() {
        // Type 2 is a judgement: content "T" starts with the right button selected, and choosing
        // error and then OK returns "F".
        HomeworkAnswerSheetAnswerPojo judge = answer("Q2", 2, 0, "T");
        ActivityController<ObjectiveConfirmActivity> screen = Robolectric.buildActivity(ObjectiveConfirmActivity.class,
                new Intent(app, ObjectiveConfirmActivity.class).putExtra("model", judge)).setup();
        View root = screen.get().getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_objective_determine_pop).getVisibility());
        assertTrue(root.findViewById(R.id.btn_result_right).isSelected());
        tap(root, R.id.btn_result_error);
        tap(root, R.id.btn_determine_bottom_ok);
        assertEquals("F", ((HomeworkAnswerSheetAnswerPojo) shadowOf(screen.get()).getResultIntent()
                .getSerializableExtra("model")).getContent());

        // Type 3 with five options is a multiple choice. Its content "-2" matches no letter, so
        // nothing is selected and OK leaves the screen open instead of finishing.
        HomeworkAnswerSheetAnswerPojo multiple = answer("Q3", 3, 5, "-2");
        screen = Robolectric.buildActivity(ObjectiveConfirmActivity.class,
                new Intent(app, ObjectiveConfirmActivity.class).putExtra("model", multiple)).setup();
        root = screen.get().getWindow().getDecorView();
        tap(root, R.id.btn_choice_bottom_ok);
        assertTrue(!screen.get().isFinishing());
        // Each tap toggles a letter: D on, A on, D off, B on. That leaves A and B, which are
        // returned as "AB".
        tap(root, R.id.btn_result_d);
        tap(root, R.id.btn_result_a);
        tap(root, R.id.btn_result_d);
        tap(root, R.id.btn_result_b);
        tap(root, R.id.btn_choice_bottom_ok);
        assertEquals("AB", ((HomeworkAnswerSheetAnswerPojo) shadowOf(screen.get()).getResultIntent()
                .getSerializableExtra("model")).getContent());

        // A fresh screen on the same answer: the back image cancels, giving RESULT_CANCELED and
        // finishing without an edit.
        screen = Robolectric.buildActivity(ObjectiveConfirmActivity.class,
                new Intent(app, ObjectiveConfirmActivity.class).putExtra("model", multiple)).setup();
        tap(screen.get().getWindow().getDecorView(), R.id.id_back_img);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aShootingErrorShowsThePhotoItsMessagesAndTheHelp() throws Exception {
        // Writes a real 400×600 PNG so the error screen has a photo to load. The width check
        // expects it scaled to 90% of the screen width, truncated to an int the same way.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PaperErrorActivity.class).putExtra("extra_error_photo_path", photo.getPath())
                .putExtra("extra_error_msg", 1 | 8 | 32);
        PaperErrorActivity activity = Robolectric.buildActivity(PaperErrorActivity.class, intent).setup().get();
        ErrorPaperImageView image = (ErrorPaperImageView) activity.findViewById(R.id.id_error_img);
        assertTrue(image.isAnimating());
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), image.getDrawable().getIntrinsicWidth());
        assertEquals("左上角定位点未拍到", ((TextView) activity.findViewById(R.id.id_lt_txt)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_rb_txt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_blank_txt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_rt_txt).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_internal_txt).getVisibility());

        // The title's right button starts HelpActivity. That intent is used to build the help
        // screen, whose content layout should hold four entries.
        tap(activity.getWindow().getDecorView(), R.id.id_title_right_btn);
        Intent help = shadowOf(activity).getNextStartedActivity();
        HelpActivity helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertEquals("拍摄示范说明", ((TextView) helpScreen.findViewById(R.id.id_title_txt)).getText().toString());
        assertEquals(4, ((LinearLayout) helpScreen.findViewById(R.id.ll_simple_content)).getChildCount());

        // Going back finishes the error screen and also stops the image's animation.
        tap(activity.getWindow().getDecorView(), R.id.id_back_img);
        assertTrue(activity.isFinishing());
        assertTrue(!image.isAnimating());
    }
}
