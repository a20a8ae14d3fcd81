/*
 * Runs the photo-answer flow for one homework, and the setters must be called before download().
 * The sheet XML is fetched and read on the main thread. When pages are to be corrected, the list
 * of those pages is fetched before the camera fragment is installed with this presenter as its
 * listener. Each recognised photo is kept in okPages, and a retaken page replaces the earlier one.
 * toJson() runs twice: first it sends the objective answers to be checked, then doActivityResult()
 * stores them and calls it again to zip the photos and upload.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.activity.ObjectiveCheckActivity;
import com.android.looedu.homework.app.stu_homework.activity.PaperErrorActivity;
import com.android.looedu.homework.app.stu_homework.activity.StuPaperHomeActivity;
import com.android.looedu.homework.app.stu_homework.netService.HomeworkService;
import com.android.looedu.homework.app.stu_homework.recognize.Camera2BasicFragment;
import com.android.looedu.homework.app.stu_homework.recognize.paper.AnswersheetPaper;
import com.android.looedu.homework.app.stu_homework.view.StuPaperHomeViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.AnswerSheet;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;
import com.android.looedu.homework_lib.netBase.ProgressDownloadListener;
import com.android.looedu.homework_lib.netBase.ProgressDownloader;
import com.android.looedu.homework_lib.netBase.ProgressResponseBody;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.RxUtil;
import com.android.looedu.homework_lib.util.xmlUtil.PullHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 拍照答题: downloads the homework's answer sheet, recognises each photographed page with the
 * native recognition of StuPaperHomeActivity, lets the student check the objective answers and
 * uploads the answers with the photos. The view must be a FragmentActivity.
 */
public class StuPaperHomePresenter extends BasePresenter implements Camera2BasicFragment.OnPictureTakenListener {

    private static final String TAG = "StuPaperHomePresenter";
    /**
     * Request code of the check screen; doActivityResult() reacts only to this code.
     */
    public static final int REQUEST_OBJECTIVE_CHECK = 3001;
    /** getCorrectType: the whole sheet is answered, or the pages to correct are done again. */
    public static final int CORRECT_TYPE_ANSWER = 0;
    public static final int CORRECT_TYPE_REDO = 1;
    /**
     * Passed unchanged to both page processors.
     */
    private static final int WIDTH_STEPS = 10;

    private StuPaperHomeViewInterface view;
    private String xmlPath;
    private String homeworkId;
    private String homeworkName;
    private String homeworkClassId;
    private boolean needCorrect;
    private File xmlFile;
    private AnswerSheet answerSheet;
    /**
     * Filled from the server only when needCorrect is set; it stays empty otherwise.
     */
    private final List<Integer> needCorrectPages = new ArrayList<>();
    /**
     * Keyed by page number, so values come out in ascending page order for the upload and the zip,
     * with one entry per page.
     */
    private final Map<Integer, AnswersheetPaper> okPages = new TreeMap<>();
    /** The objective answers as the student checked them; null before the check. */
    private List<HomeworkAnswerSheetAnswerPojo> checkedAnswers;

    public StuPaperHomePresenter(StuPaperHomeViewInterface view) {
        this.view = view;
    }

    public void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public void setHomeworkClassId(String homeworkClassId) {
        this.homeworkClassId = homeworkClassId;
    }

    public void setNeedCorrect(boolean needCorrect) {
        this.needCorrect = needCorrect;
    }

    public boolean isNeedCorrect() {
        return needCorrect;
    }

    /**
     * Valid only after readAnswerSheet() has stored a sheet.
     */
    public int getTotalPages() {
        return answerSheet.getPages();
    }

    public List<Integer> getNeedCorrectPages() {
        return needCorrectPages;
    }

    public int getCorrectType() {
        return needCorrect ? CORRECT_TYPE_REDO : CORRECT_TYPE_ANSWER;
    }

    public int getOkPagesCount() {
        return okPages.size();
    }

    /**
     * The homework id is appended to getHomeworkDir() by plain concatenation, so any separator
     * must come from that value; the photos, page files and attach.zip all live here.
     */
    private File homeworkDir() {
        return new File(BaseContents.getHomeworkDir() + homeworkId);
    }

    /**
     * Ends a wait: every failure, and also the upload's success, closes the dialog and shows the
     * message as a toast, so the view must be an Activity.
     */
    private void stopWith(String msg) {
        view.dismissDialog();
        Toast.makeText((Activity) view, msg, Toast.LENGTH_SHORT).show();
    }

    /** Fetches the answer sheet into the homework's folder, reads it, and shows its pages. */
    public void download() {
        view.showDialog();
        // The folder must exist before the download writes answersheet.xml into it; an earlier
        // file of that name is overwritten.
        homeworkDir().mkdirs();
        xmlFile = new File(homeworkDir(), "answersheet.xml");
        // Needs a logged-in user, whose token goes in the request header.
        Map<String, String> headers = Collections.singletonMap("token", App.userModel.getToken());
        new ProgressDownloader(headers, xmlPath, xmlFile, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onPreExecute(long contentLength) {
            }

            @Override
            public void update(long totalBytes, boolean done) {
                // Reading waits for the final progress call and is posted to the main thread,
                // because it touches the view and may start a request.
                if (done) {
                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                        @Override
                        public void call() {
                            readAnswerSheet();
                        }
                    });
                }
            }
        }).download(0L, new ProgressDownloadListener() {
            @Override
            public void onFailure(IOException e) {
                stopWith("下载答题卡失败！");
            }
        });
    }

    private void readAnswerSheet() {
        answerSheet = PullHelper.getInstance().read(xmlFile, homeworkId, homeworkClassId);
        // A sheet without pages cannot be photographed, so it is treated like an unreadable one.
        if (answerSheet == null || answerSheet.getPages() == 0) {
            stopWith("答题卡有误！");
            return;
        }
        if (!needCorrect) {
            showPages();
            return;
        }
        // The pages to correct are fetched for this class and the current student; the camera
        // shows only after they arrive.
        addSubscription(HomeworkService.getInstance().getNeedCorrectPages(homeworkClassId, App.getCurrentStudentId(), new Subscriber<List<Integer>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                stopWith("获取订正页失败！");
            }

            @Override
            public void onNext(List<Integer> pages) {
                needCorrectPages.addAll(pages);
                showPages();
            }
        }));
    }

    /**
     * This can run from a network callback after the activity has saved its state, which
     * commitAllowingStateLoss permits; photos go to the photos folder of the homework.
     */
    private void showPages() {
        view.dismissDialog();
        ((FragmentActivity) view).getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_camera_view, Camera2BasicFragment.newInstance(new File(homeworkDir(), "photos"), this))
                .commitAllowingStateLoss();
        view.initPaperData();
    }

    /** A photo of a page: recognised off the main thread, then marked done or shown as an error. */
    @Override
    public void onPictureTaken(final File picture) {
        // The camera is hidden and the dialog shown until recognition ends; every outcome in the
        // subscriber closes the dialog again.
        view.dismissCameraView();
        view.showDialog();
        addSubscription(Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return recognize(picture);
            }
        }).compose(RxUtil.rxSchedulerHelper()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "recognize: " + e);
                stopWith("识别失败，请重新拍摄");
            }

            @Override
            public void onNext(Object result) {
                view.dismissDialog();
                // An Integer is a failed recognition code: the photo path and the code go to the
                // error screen and nothing is stored, so that page must be shot again.
                if (result instanceof Integer) {
                    ((Activity) view).startActivity(new Intent((Activity) view, PaperErrorActivity.class)
                            .putExtra("extra_error_photo_path", picture.getAbsolutePath())
                            .putExtra("extra_error_msg", (int) (Integer) result));
                    return;
                }
                AnswersheetPaper paper = (AnswersheetPaper) result;
                okPages.put(paper.getPage(), paper);
                // A new page makes any earlier check stale, so the next toJson() asks for the
                // check again.
                checkedAnswers = null;
                view.updateView(paper.getPage(), paper);
                view.setPageTxt();
                // Upload unlocks once the needed pages are done. When correcting pages [2, 4],
                // both must be among the keys, and an extra page 1 is ignored; an empty list is
                // met by the first page. Otherwise a 4-page sheet needs 4 distinct pages.
                if (needCorrect ? okPages.keySet().containsAll(needCorrectPages) : okPages.size() == getTotalPages()) {
                    view.enableUpload();
                }
            }
        }));
    }

    /** The page of the photo with its answers, or the failed code of the recognition. */
    private Object recognize(File picture) throws IOException {
        File pageFile = new File(homeworkDir(), "page.txt");
        boolean v2 = false;
        // The first reader writes the page number into page.txt using the sheet XML. When it
        // fails, the second reader is tried without the XML, and v2 records which reader succeeded
        // so the matching page processor runs.
        int code = StuPaperHomeActivity.processQR(picture.getPath(), pageFile.getPath(), xmlFile.getPath());
        if (code != 0) {
            v2 = true;
            code = StuPaperHomeActivity.processQR2(picture.getPath(), pageFile.getPath());
        }
        // Both readers failed, so the second reader's code is returned.
        if (code != 0) {
            return code;
        }
        // page.txt must hold only the number, apart from surrounding whitespace; anything else
        // throws and ends in onError.
        int page = Integer.parseInt(new String(readAll(pageFile), StandardCharsets.UTF_8).trim());
        // Each page gets its own result file; for example, page 3 writes page_3.xml, which is
        // overwritten on a retake.
        File out = new File(homeworkDir(), "page_" + page + ".xml");
        String cropDir = BaseContents.getCropDir();
        new File(cropDir).mkdirs();
        code = v2 ? StuPaperHomeActivity.processAnswersheetPageV2(picture.getPath(), xmlFile.getPath(), out.getPath(), cropDir, WIDTH_STEPS)
                : StuPaperHomeActivity.processAnswersheetPage(picture.getPath(), xmlFile.getPath(), out.getPath(), cropDir, WIDTH_STEPS);
        if (code != 0) {
            return code;
        }
        // The page result is read like the sheet, then reduced to this user's answers on that
        // page.
        AnswerSheet result = PullHelper.getInstance().read(out, homeworkId, homeworkClassId);
        List<HomeworkAnswerSheetAnswerPojo> answers = PullHelper.getInstance()
                .getFromAnswerSheetByPage(result, App.userModel.getUserId(), homeworkId, homeworkClassId, page);
        return new AnswersheetPaper(page, picture, answers);
    }

    /**
     * The array is sized from the file length; the loop is there because one read may return fewer
     * bytes than asked.
     */
    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return bytes;
        }
    }

    /** Objective answers have options, or are judgements. */
    private static boolean isObjective(HomeworkAnswerSheetAnswerPojo answer) {
        // A judgement (type 2) counts as objective even with no options.
        return answer.getOptionNum() > 0 || answer.getType() == 2;
    }

    /**
     * 提交: the objective answers go to ObjectiveCheckActivity first; once checked, all answers
     * and the photos (attach.zip in the homework folder) go to the server.
     */
    public void toJson() {
        // Answers are rebuilt from okPages on each call. After the check, only the non-objective
        // ones are taken from here, and the objective ones come from checkedAnswers.
        List<HomeworkAnswerSheetAnswerPojo> objective = new ArrayList<>();
        List<HomeworkAnswerSheetAnswerPojo> answers = new ArrayList<>();
        for (AnswersheetPaper paper : okPages.values()) {
            for (HomeworkAnswerSheetAnswerPojo answer : paper.getAnswers()) {
                (isObjective(answer) ? objective : answers).add(answer);
            }
        }
        // First pass: there are no checked answers yet, so the objective list goes to the check
        // screen and nothing is uploaded. The list was created as an ArrayList, so the cast for
        // the serializable extra holds.
        if (checkedAnswers == null) {
            ((Activity) view).startActivityForResult(new Intent((Activity) view, ObjectiveCheckActivity.class)
                    .putExtra("model", (ArrayList<HomeworkAnswerSheetAnswerPojo>) objective), REQUEST_OBJECTIVE_CHECK);
            return;
        }
        answers.addAll(checkedAnswers);
        File attach = new File(homeworkDir(), "attach.zip");
        // Each photo becomes a zip entry named after its page, for example page_2.jpg. The stream
        // is closed by try-with-resources even on failure, and a failed zip stops before any
        // request is sent.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(attach))) {
            for (AnswersheetPaper paper : okPages.values()) {
                zip.putNextEntry(new ZipEntry("page_" + paper.getPage() + ".jpg"));
                zip.write(readAll(paper.getPhoto()));
                zip.closeEntry();
            }
        } catch (IOException e) {
            stopWith("打包图片失败！");
            return;
        }
        view.showDialog();
        // The answers are sent as one JSON array together with the zip.
        addSubscription(HomeworkService.getInstance().submitAnswersheet(homeworkId, homeworkClassId, App.getCurrentStudentId(),
                new Gson().toJson(answers), attach, new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopWith("提交失败，请检查您的网络是否连接！");
                    }

                    @Override
                    public void onNext(Boolean ok) {
                        // A false reply means the server refused the upload; the screen stays open
                        // so the student can retry.
                        if (!ok) {
                            stopWith("提交失败！");
                            return;
                        }
                        // Only after a true reply are the sheet resources released, the success
                        // shown and the screen closed.
                        StuPaperHomeActivity.releaseXml();
                        stopWith("提交成功");
                        ((Activity) view).finish();
                    }
                }));
    }

    /** The checked objective answers come back from ObjectiveCheckActivity and are uploaded. */
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled check or missing data leaves checkedAnswers null, so the next 提交 opens the
        // check again.
        if (requestCode == REQUEST_OBJECTIVE_CHECK && resultCode == Activity.RESULT_OK && data != null) {
            // The checked list replaces any earlier one, and the second toJson() pass uploads it.
            checkedAnswers = (List<HomeworkAnswerSheetAnswerPojo>) data.getSerializableExtra("model");
            toJson();
        }
    }
}
