/*
 * Drives the wrong-question-book screen: it checks whether the book was bought, fetches book
 * lists, and reacts to book clicks posted on the RxBus by downloading and opening a PDF, showing a
 * buy dialog or showing a toast. The constructor subscribes to WrongQuestionBookEventType events,
 * so click handling runs for as long as that subscription, registered through addSubscription,
 * lives. checkWQBIsAvaliable leads into getWrongQuestionBooksBySubject with an empty subject id
 * when the purchase check returns true. mCurrentSubjectId, set by the view, is shared with click
 * handling, where it becomes one folder level of the local PDF path.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.EventType.WrongQuestionBookEventType;
import com.android.looedu.homework.app.stu_homework.StuContents;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.model.SubjectPojo;
import com.android.looedu.homework.app.stu_homework.netService.WrongQuestionBookService;
import com.android.looedu.homework.app.stu_homework.view.WrongQuestionBookViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;
import com.android.looedu.homework_lib.netBase.ProgressDownloadListener;
import com.android.looedu.homework_lib.netBase.ProgressDownloader;
import com.android.looedu.homework_lib.netBase.ProgressResponseBody;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.OpenFileUtils;
import com.android.looedu.homework_lib.util.RxBus;
import com.android.looedu.homework_lib.util.RxUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class WrongQuestionBookPresenter extends BasePresenter {
    private final String TAG = "WrongQuestionBookPresen";
    private WrongQuestionBookViewInterface view;
    /**
     * Refilled in place by each list response and passed to the view, so the view always receives
     * this same list instance.
     */
    private List<WrongQuestionBookPojo> wrongQuestionBooks;// 错题本

    /**
     * Set by the view through setCurrentSubjectId; if still empty when a PDF is opened, a random
     * number is stored here and used as the folder name from then on.
     */
    private String mCurrentSubjectId; // 当前所选的学科Id

    public WrongQuestionBookPresenter(WrongQuestionBookViewInterface view) {
        this.view = view;

        wrongQuestionBooks = new ArrayList<>(); // 初始化错题本

        // Subscribing in the constructor means clicks posted to RxBus reach getClickSubscriber as
        // soon as the presenter exists; the stream is composed through RxUtil's scheduler helper
        // before subscribing.
        addSubscription(RxBus.getInstance().tObservable(WrongQuestionBookEventType.class)
                .compose(RxUtil.<WrongQuestionBookEventType>rxSchedulerHelper())
                .subscribe(getClickSubscriber()));
    }

    /**
     * Dispatches on the event type: 1 opens the book's PDF, downloading it first when no non-empty
     * local copy exists; 2 shows the buy dialog; 3 shows a toast saying there is no book this
     * week. Other types and null events are ignored.
     */
    private Observer<? super WrongQuestionBookEventType> getClickSubscriber() {
        return new Subscriber<WrongQuestionBookEventType>() {
            @Override
            public void onCompleted() {
                Logger.i(TAG, "getClickSubscriber onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "getClickSubscriber onError -- MSG : " + e.getStackTrace());
                e.printStackTrace();
            }

            @Override
            public void onNext(WrongQuestionBookEventType wrongQuestionBookEventType) {
                if (wrongQuestionBookEventType != null) {
                    int type = wrongQuestionBookEventType.getType();
                    // The book is read only in case 1; cases 2 and 3 use only the type.
                    WrongQuestionBookPojo book = wrongQuestionBookEventType.getBook();
                    switch (type) {
                        // 阅读PDF
                        case 1:
                            // 下载PDF---start
                            final String pdfUrl = book.getPdfUrl();
                            String fileNmae = book.getName()+".pdf";
                            String studentId = "";
                            List<StudentPojo> students = App.userModel.getStudents();
                            // childIndex selects the active student; the size check leaves
                            // studentId empty instead of throwing when the index is out of range.
                            if (students != null && students.size() > BaseContents.childIndex) {
                                studentId = students.get(BaseContents.childIndex).getStudentId();
                            }
                            if (TextUtils.isEmpty(mCurrentSubjectId)) {
                                // Math.random() is in [0,1), so i ranges from 0 to 999999; e.g.
                                // 0.4271 gives 427100.
                                int i = (int) (Math.random()*1000000); // 随机数
                                mCurrentSubjectId = String.valueOf(i);
                            }
                            // The layout is <book dir>/<studentId>/<subjectId>/<name>.pdf. When
                            // the child index is out of range, studentId stays empty and that
                            // level collapses.
                            // Each download's progress and failure listeners keep the file it was
                            // started with, so a later click can't redirect them.
                            final File pdfFile = new File(StuContents.getWrongQuestionBookDir() + File.separator
                                    + studentId + File.separator + mCurrentSubjectId, fileNmae);
                            // Canonical paths resolve '..' segments and links in studentId, the
                            // subject id or the book name, so the target must still lie under the
                            // book directory; otherwise nothing is downloaded or opened.
                            if (!isInsideDir(new File(StuContents.getWrongQuestionBookDir()), pdfFile)) {
                                Logger.e(TAG, "getClickSubscriber pdf file path is invalid!");
                                return;
                            }
                            // mkdirs creates every missing level, student and subject folders
                            // included, before the download writes the file.
                            if (!pdfFile.getParentFile().exists()) {
                                pdfFile.getParentFile().mkdirs(); // 如果文件夹不存在，先创建文件夹
                            }
                            // A non-empty existing file counts as already downloaded and is opened
                            // directly; a zero-length leftover is downloaded again.
                            if (pdfFile.exists() && pdfFile.length() > 0) {
                                OpenFileUtils.openFileWithNoMsg((Activity) view, pdfFile);
                            }else{
                                if (TextUtils.isEmpty(pdfUrl)) {
                                    Logger.e(TAG, "getClickSubscriber pdf download url is empty!");
                                    return;
                                }else {
                                    Map<String, String> headers = new HashMap<>();
                                    // The download request carries the user's token as a header.
                                    headers.put("token", App.userModel.getToken());
                                    ProgressDownloader progressDownloader = new ProgressDownloader(headers, pdfUrl, pdfFile, getProgressListener(pdfFile));
                                    // The progress listener opens the file when done and the
                                    // failure listener removes it; both are bound to this pdfFile.
                                    progressDownloader.download(0L, getProgressDownloadListener(pdfFile));
                                }
                            }
                            // 下载PDF---end
                            break;
                        // 未购买该版本
                        case 2:
                            view.showBuyDialog();
                            break;
                        // 没有错题本
                        case 3:
                            view.showToast("本周暂无错题本", Toast.LENGTH_SHORT);
                            break;
                    }
                }
            }
        };
    }

    /**
     * Both paths are made canonical, then the file path must start with the base path plus a
     * separator; e.g. base /data/wqb and file /data/wqb2/x.pdf fail because the prefix is
     * /data/wqb/. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reports percentage progress to the view and, once done with a non-empty file on disk, opens
     * it; the opening is scheduled on Android's main thread.
     */
    private ProgressResponseBody.ProgressListener getProgressListener(final File pdfFile) {
        return new ProgressResponseBody.ProgressListener() {
        private long totalLength; // 下载的全部文件大小

        @Override
        public void onPreExecute(long contentLength) {
            // Kept so update can turn byte counts into a percentage.
            totalLength =  contentLength;
            view.preProgress(0.0F);
        }

        @Override
        public void update(long totalBytes, boolean done) {
            // A total of 0 skips percentage updates; otherwise e.g. 512000 of 2048000 bytes
            // reports 25.0.
            if (totalLength != 0) {
                view.updateProgress(((float)(totalBytes * 100.0/totalLength)), done);
            }
            if (done) {
                if (pdfFile.exists() && pdfFile.length() > 0) { // 如果文件下载成功
                    // A fresh main-thread worker runs the open, since the view's activity is used
                    // to start it.
                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                        @Override
                        public void call() {
                            OpenFileUtils.openFileWithNoMsg((Activity) view, pdfFile);
                        }
                    });
                }
            }
        }
        };
    }

    /**
     * On failure shows a toast on the view's activity and deletes any partial file, so the
     * non-empty check in click handling won't treat it as complete next time.
     */
    private ProgressDownloadListener getProgressDownloadListener(final File pdfFile) {
        return new ProgressDownloadListener() {
        @Override
        public void onFailure(IOException e) {
            Toast.makeText((Activity) view, "下载失败！", Toast.LENGTH_SHORT).show();
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
        }
        };
    }


    // 获取某个学科下的所有错题本
    public void getWrongQuestionBooksBySubject(String subjectId) {
        // The dialog is dismissed by the list subscriber's onCompleted or onError.
        view.showDialog();
        addSubscription(WrongQuestionBookService.getInstance()
                .getWrongQuestionBookList(subjectId, getWrongBookSubscriber()));
    }

    private rx.Subscriber<List<WrongQuestionBookPojo>> getWrongBookSubscriber() {
        return new Subscriber<List<WrongQuestionBookPojo>>() {
            @Override
            public void onCompleted() {
                Logger.i(TAG, "getWrongBookSubscriber onCompleted");
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "getWrongBookSubscriber onError -- MSG : " + e.getStackTrace());
                e.printStackTrace();
                view.dismissDialog();
                // Null tells the view the request failed, whereas an empty success passes an empty
                // list.
                view.showWrongQuestionBooks(null);// 返错误坐空处理
            }

            @Override
            public void onNext(List<WrongQuestionBookPojo> wrongQuestionBookPojos) {
                // An empty or null response clears the previous books and shows none.
                if (wrongQuestionBookPojos != null && wrongQuestionBookPojos.size() > 0) {
                    wrongQuestionBooks.clear();
                    wrongQuestionBooks.addAll(wrongQuestionBookPojos);
                    view.showWrongQuestionBooks(wrongQuestionBooks);
                } else {
                    wrongQuestionBooks.clear();
                    view.showWrongQuestionBooks(wrongQuestionBooks);
                }
            }
        };
    }


    // 获取一个学生有哪些学科
    public List<SubjectPojo> getStuSubjects() {
        // Returns a new list holding the active student's subjects, so callers can change the list
        // without touching the student model; with no students it is empty.
        List<StudentPojo> students = App.userModel.getStudents();
        List<SubjectPojo> stuSubjects = new ArrayList<>();
        List<SubjectPojo> subjects = new ArrayList<>();
        if (students != null && students.size() > 0) {
            subjects = students.get(BaseContents.childIndex).getSubjects();
        }

        stuSubjects.addAll(subjects);
        return stuSubjects;
    }


    // 请求是否购买了错题本
    public void checkWQBIsAvaliable() {
        view.showDialog();// 显示进度条
        addSubscription(WrongQuestionBookService.getInstance().checkIsBuyWrongQuestionBook(getIsBuyWrongQuestionBook()));
    }

    /**
     * On true it goes on to the list fetch with an empty subject id and leaves the dialog up for
     * that request to dismiss; on false it dismisses and shows a toast; on error it only
     * dismisses.
     */
    private Subscriber<Boolean> getIsBuyWrongQuestionBook() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // No dismiss here, because on true the dialog belongs to the follow-up list
                // request.
                Logger.i(TAG, "getIsBuyWrongQuestionBook onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, "getIsBuyWrongQuestionBook onError -- MSG : "+e.getStackTrace());
                e.printStackTrace();
                view.dismissDialog();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getWrongQuestionBooksBySubject(""); // 购买过
                } else {
                    view.dismissDialog();
                    view.showToast("没有购买", Toast.LENGTH_SHORT); // 没有购买
                }
            }
        };
    }


    /**
     * Changes only the folder used for later PDF clicks; it doesn't refetch the list.
     */
    public void setCurrentSubjectId(String currentSubjectId) {
        mCurrentSubjectId = currentSubjectId;
    }

    public String getCurrentSubjectId() {
        return mCurrentSubjectId;
    }

}
