/*
 * Tests WrongQuestionBookActivity against the fake server. Nothing is listed until student st1 has
 * bought the books. A bought book downloads to a per-student file and opens through an ACTION_VIEW
 * pdf intent, and a later tap reuses that file. A failed download removes only its own file.
 * openBought is the shared setup: it logs in, waits for three rows and switches to the second
 * subject tab, leaving one row. Every test opens the screen through open so that the @After method
 * can destroy it.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.android.looedu.homework.app.stu_homework.AppTestSupport;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.StuContents;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WrongQuestionBookActivityTest extends AppTestSupport {

    /**
     * Where the first math book lands once downloaded; the file name is the book's name plus .pdf,
     * so a second book with another name gets a separate file.
     */
    private final File pdf = new File(StuContents.getWrongQuestionBookDir() + "/st1/2", "第50周数学错题本.pdf");

    /**
     * Set by open and destroyed after each test; every test here calls open before anything can
     * fail, so it is set by then.
     */
    private ActivityController<WrongQuestionBookActivity> screen;

    /** Opens the screen; it is closed after the test, so its presenter hears no later test's clicks. */
    private WrongQuestionBookActivity open() {
        screen = Robolectric.buildActivity(WrongQuestionBookActivity.class).setup();
        return screen.get();
    }

    @After
    public void closeScreen() {
        screen.destroy();
    }

    /** Taps the subject tab at index (0 语文, 1 数学) of the screen that shows books. */
    private static void chooseSubject(RecyclerView books, int index) {
        ((LinearLayout) ((Activity) books.getContext()).findViewById(R.id.ll_subject_tabs)).getChildAt(index).performClick();
    }

    private RecyclerView openBought() throws Exception {
        loggedIn();
        server.setWrongQuestionBookBought("st1");
        WrongQuestionBookActivity activity = open();
        RecyclerView books = (RecyclerView) activity.findViewById(R.id.rcv_book_list);
        // All three books show before any tab is chosen, the first named as the math book.
        waitForRows(books, 3, R.id.tv_book_name, "第50周数学错题本");
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_subject_tabs)).getChildCount());
        // Tab 1 narrows the list to its one math book, the book the pdf field points at.
        chooseSubject(books, 1);
        waitForRows(books, 1, R.id.tv_book_subject, "数学");
        return books;
    }

    @Test
    public void withoutThePurchaseNothingIsListed() throws Exception {
        loggedIn();
        WrongQuestionBookActivity activity = open();
        waitForToast("没有购买");
        // Without the purchase the list never gets an adapter at all, not just an empty one.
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
        // The server's pdf text was just changed, so if the second tap downloaded again the
        // content asserted below would differ; it must come from the saved file.
        shadowOf(Looper.getMainLooper()).idle();
        books.getChildAt(0).performClick();
        waitForStarted(Intent.ACTION_VIEW);
        assertEquals("%PDF-1.4 数学错题本 第50周", new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));

        // Another book's download that fails after this one opened again deletes only its own file.
        JsonArray data = server.data().getAsJsonArray("wrongQuestionBooks");
        // A deep copy gives a second math book with its own id and name, so its file differs from
        // pdf; choosing tab 1 again reloads the list with both rows.
        JsonObject other = data.get(0).getAsJsonObject().deepCopy();
        other.addProperty("id", "wb4");
        other.addProperty("name", "第49周数学错题本");
        data.add(other);
        chooseSubject(books, 1);
        waitForRows(books, 2, R.id.tv_book_name, "第50周数学错题本");
        // Changing the id only after the row is listed makes that row's download fail on the
        // server.
        other.addProperty("id", "gone");
        // Row 1 starts the failing download, then row 0 reopens the saved file; the failure toast
        // arrives after that, and pdf must survive it.
        books.getChildAt(1).performClick();
        books.getChildAt(0).performClick();
        waitForToast("下载失败！");
        assertTrue(pdf.exists());
    }

    @Test
    public void aFailedDownloadDeletesItsFile() throws Exception {
        RecyclerView books = openBought();
        // With id gone the server refuses the download, so whatever was written to pdf must be
        // deleted.
        server.data().getAsJsonArray("wrongQuestionBooks").get(0).getAsJsonObject().addProperty("id", "gone");
        books.getChildAt(0).performClick();
        waitForToast("下载失败！");
        assertFalse(pdf.exists());
    }

    @Test
    public void aSubjectWithoutBooksShowsNone() throws Exception {
        final RecyclerView books = openBought();
        // Removing index 2 before index 1 keeps index 1 pointing at the book it named; only the
        // math book at index 0 remains, so tab 0 has no books.
        server.data().getAsJsonArray("wrongQuestionBooks").remove(2);
        server.data().getAsJsonArray("wrongQuestionBooks").remove(1);
        final Activity activity = (Activity) books.getContext();
        chooseSubject(books, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, books.getAdapter().getItemCount());
    }

    @Test
    public void otherBooksShowTheBuyDialogOrTheToast() throws Exception {
        loggedIn();
        server.setWrongQuestionBookBought("st1");
        WrongQuestionBookActivity activity = open();
        RecyclerView books = (RecyclerView) activity.findViewById(R.id.rcv_book_list);
        waitForRows(books, 3, R.id.tv_book_name, "第50周数学错题本");
        // With no tab chosen, row 1 shows the buy dialog and row 2 only a toast; the looper is
        // idled so the dialog is showing before it is checked.
        books.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
        books.getChildAt(2).performClick();
        waitForToast("本周暂无错题本");
    }
}
