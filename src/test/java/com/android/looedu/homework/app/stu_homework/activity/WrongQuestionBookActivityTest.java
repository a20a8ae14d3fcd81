package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.StuContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionBookActivityTest extends AppTestSupport {

    private final File pdf = new File(StuContents.getWrongQuestionBookDir() + "/st1/2", "第50周数学错题本.pdf");

    private RecyclerView openBought() throws Exception {
        loggedIn();
        server.setWrongQuestionBookBought("st1");
        WrongQuestionBookActivity activity = Robolectric.buildActivity(WrongQuestionBookActivity.class).setup().get();
        RecyclerView books = (RecyclerView) activity.findViewById(R.id.rcv_book_list);
        waitForRows(books, 3, R.id.tv_book_name, "第50周数学错题本");
        LinearLayout subjects = (LinearLayout) activity.findViewById(R.id.ll_subject_tabs);
        assertEquals(2, subjects.getChildCount());
        subjects.getChildAt(1).performClick();
        waitForRows(books, 1, R.id.tv_book_subject, "数学");
        return books;
    }

    @Test
    public void withoutThePurchaseNothingIsListed() throws Exception {
        loggedIn();
        WrongQuestionBookActivity activity = Robolectric.buildActivity(WrongQuestionBookActivity.class).setup().get();
        waitForToast("没有购买");
        assertNull(((RecyclerView) activity.findViewById(R.id.rcv_book_list)).getAdapter());
    }

    @Test
    public void aBookDownloadsWithItsTokenAndOpensAsPdfThenOpensFromTheFile() throws Exception {
        RecyclerView books = openBought();
        books.getChildAt(0).performClick();
        Intent view = waitForStarted(Intent.ACTION_VIEW);
        assertEquals("application/pdf", view.getType());
        assertEquals("%PDF-1.4 数学错题本 第50周", new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));

        // A book already downloaded opens from its file.
        server.data().getAsJsonArray("wrongQuestionBooks").get(0).getAsJsonObject().addProperty("pdf", "changed");
        shadowOf(Looper.getMainLooper()).idle();
        books.getChildAt(0).performClick();
        waitForStarted(Intent.ACTION_VIEW);
        assertEquals("%PDF-1.4 数学错题本 第50周", new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));
    }

    @Test
    public void aFailedDownloadDeletesItsFile() throws Exception {
        RecyclerView books = openBought();
        server.data().getAsJsonArray("wrongQuestionBooks").get(0).getAsJsonObject().addProperty("id", "gone");
        books.getChildAt(0).performClick();
        waitForToast("下载失败！");
        assertFalse(pdf.exists());
    }

    @Test
    public void otherBooksShowTheBuyDialogOrTheToast() throws Exception {
        loggedIn();
        server.setWrongQuestionBookBought("st1");
        WrongQuestionBookActivity activity = Robolectric.buildActivity(WrongQuestionBookActivity.class).setup().get();
        RecyclerView books = (RecyclerView) activity.findViewById(R.id.rcv_book_list);
        waitForRows(books, 3, R.id.tv_book_name, "第50周数学错题本");
        books.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
        books.getChildAt(2).performClick();
        waitForToast("本周暂无错题本");
    }
}
