/*
 * Runs the photograph-and-answer screen for one paper homework: it reads the homework from the
 * launching intent, gives it to the presenter, and swaps between a page grid and a camera view as
 * the presenter asks. The presenter drives the flow: download first, then initPaperData, then
 * updateView per captured page and enableUpload, and toJson on upload. A static block loads the
 * native recognition library before any instance exists; if loading fails the screen closes at
 * once. Cropped images live in a shared crop directory that is cleared on entry and on destroy.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.StuPageAdapter;
import com.android.looedu.homework.app.stu_homework.presenter.StuPaperHomePresenter;
import com.android.looedu.homework.app.stu_homework.recognize.Camera2BasicFragment;
import com.android.looedu.homework.app.stu_homework.recognize.paper.AnswersheetPaper;
import com.android.looedu.homework.app.stu_homework.view.StuPaperHomeViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.util.FileUtil;
import com.android.looedu.homework_lib.util.Logger;

import java.io.File;

public class StuPaperHomeActivity extends BaseActivity<StuPaperHomePresenter> implements StuPaperHomeViewInterface {

    /**
     * Routes the title-bar back icon through onBackPressed, so it gets the same
     * confirm-before-discard check as the system back key.
     */
    @OnClick(R.id.id_back_img)
    public void backClick() {
        StuPaperHomeActivity.this.onBackPressed();
    }

    @BindView(R.id.id_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_page_grid)
    RecyclerView pageGrid;

    @BindView(R.id.id_camera_view)
    FrameLayout cameraView;
    @BindView(R.id.id_upload_btn)
    TextView uploadBtn;
    @BindView(R.id.id_photo_btn)
    ImageButton photoBtn;
    @BindView(R.id.id_photo_layout)
    LinearLayout photoLayout;
    @BindView(R.id.id_page_layout)
    LinearLayout paperLayout;


    @BindView(R.id.id_paper_title_txt)
    TextView paperTitleTxt;
    @BindView(R.id.id_paper_page_txt)
    TextView paperPageTxt;

    /**
     * Built in initPaperData; updateView dereferences it, so pages can only be reported after
     * initPaperData has run.
     */
    private StuPageAdapter pageAdapter;
    private String homeworkId;
    /**
     * Static because the static initializer sets it; it stays false for the whole process once the
     * library fails to load.
     */
    private static boolean isSoAvaliable = true;


    private Camera2BasicFragment fragment;

    @Override
    public int getLayout() {
        return R.layout.stu_paper_home_layout;
    }

    /**
     * Runs before initView, which calls presenter.download(), so every setter must be applied
     * here; it also writes paperTitleTxt, so the views must already be bound.
     */
    @Override
    public void setPresenter() {
        Intent intent = getIntent();
        String xmlPath = intent.getStringExtra("extra_homework_xml_path");
        homeworkId = intent.getStringExtra("extra_homework_id");
        String homeworkClassId = intent.getStringExtra("extra_homework_class_id");
        String homewrokName = intent.getStringExtra("extra_homework_name");
        boolean needCorrect = intent.getBooleanExtra("extra_homework_need_correct", false);
        paperTitleTxt.setText(homewrokName);

        // Clears crops from any earlier session so old page images cannot mix with this run's
        // pages.
        String cropDir = BaseContents.getCropDir();
        File file = new File(cropDir);
        if (file.exists()) {
            FileUtil.deleteFile(file);
        }

        // Path is homeworkDir + id + "/attach.zip"; with a missing id extra the concatenation
        // yields ".../null/attach.zip".
        File attachFile = new File(BaseContents.getHomeworkDir() + homeworkId + "/attach.zip");
        if (attachFile.exists()) {
            attachFile.delete();
        }

        presenter = new StuPaperHomePresenter(StuPaperHomeActivity.this);
        presenter.setXmlPath(xmlPath);
        presenter.setHomeworkId(homeworkId);
        presenter.setHomeworkName(homewrokName);
        presenter.setHomeworkClassId(homeworkClassId);
        presenter.setNeedCorrect(needCorrect);

    }

    @Override
    public void initView() {
        // Bails out before touching the grid or the presenter, so no download starts on a device
        // where the native code could not load.
        if (!isSoAvaliable) {
            Toast.makeText(StuPaperHomeActivity.this, "暂不支持您的手机", Toast.LENGTH_SHORT).show();
            StuPaperHomeActivity.this.finish();
            return;
        }

        // Two columns, filled top to bottom.
        pageGrid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        titleTxt.setText("拍照答题");
        presenter.download();
    }

    @OnClick(R.id.id_upload_btn)
    public void uploadClick() {
        this.presenter.toJson();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class does.
        presenter.doActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void initPaperData() {
        // Correction mode passes the list of pages that need correcting, so the adapter can tell
        // them apart; both branches then refresh the counter text.
        if (presenter.isNeedCorrect()) {
            pageAdapter = new StuPageAdapter(StuPaperHomeActivity.this, presenter.getTotalPages(), true, presenter.getNeedCorrectPages(), presenter.getCorrectType());
            pageGrid.setAdapter(pageAdapter);
            setPageTxt();
        } else {
            pageAdapter = new StuPageAdapter(StuPaperHomeActivity.this, presenter.getTotalPages(), presenter.getCorrectType());
            pageGrid.setAdapter(pageAdapter);
            setPageTxt();
        }
    }

    @Override
    public void setPageTxt() {
        // With 4 pages in total and 2 captured this shows "...共有答题卡4页，已经拍摄2页"; in correction mode
        // the first number is the size of the pages-to-correct list, not the total.
        if (!presenter.isNeedCorrect()) {
            //just total pages;
            String tmp = "本次作业共有答题卡" + presenter.getTotalPages() + "页，已经拍摄" + presenter.getOkPagesCount() + "页";
            paperPageTxt.setText(tmp);
        } else {
            String tmp = "本次作业共有" + presenter.getNeedCorrectPages().size() + "页需要订正，已经拍摄" + presenter.getOkPagesCount() + "页";
            paperPageTxt.setText(tmp);
        }
    }

    @Override
    public void enableUpload() {
        uploadBtn.setEnabled(true);
        uploadBtn.setTextColor(getResources().getColor(R.color.orange));
    }

    /**
     * Camera view and page view are exclusive: each method shows one pair and hides the other,
     * along with the upload button.
     */
    @Override
    public void showCameraView() {
        paperLayout.setVisibility(View.GONE);
        uploadBtn.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        photoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissCameraView() {
        paperLayout.setVisibility(View.VISIBLE);
        uploadBtn.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.GONE);
        photoLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateView(int page, AnswersheetPaper paper) {
        // Fails with a NullPointerException if called before initPaperData has created the
        // adapter.
        pageAdapter.addOkPage(page, paper);
    }

    static {
        // Runs once, when the class is initialized; catching UnsatisfiedLinkError keeps the class
        // usable and lets initView finish the activity instead of crashing.
        Logger.e("jni", "load library");
        try {
            System.loadLibrary("homework_shooting_apis");
        } catch (UnsatisfiedLinkError | Exception e) {
            e.printStackTrace();
            isSoAvaliable = false;
        }
    }

    @Override
    protected void onDestroy() {
        //deleteCropDir
        String cropDir = BaseContents.getCropDir();
        File file = new File(cropDir);
        if (file.exists()) {
            FileUtil.deleteFile(file);
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A dialog appears only once at least one page has been captured; confirming dismisses it
        // and finishes, discarding the photos, while with zero pages the screen closes directly.
        if (presenter.getOkPagesCount() > 0) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StuPaperHomeActivity.this, SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.setTitleText("提示");
            sweetAlertDialog.setContentText("您尚未完成作答，退出后将不保留拍摄内容，是否退出？");
            sweetAlertDialog.setCancelText("取消");
            sweetAlertDialog.setConfirmText("退出");
            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    StuPaperHomeActivity.this.finish();
                }
            });
            sweetAlertDialog.show();
        } else {
            StuPaperHomeActivity.this.finish();
        }


    }

    /**
     * These natives bind to symbols in the loaded library; JNI symbol names encode this package
     * and class name, so moving or renaming the class breaks the lookup. The int results are
     * status codes returned by the library.
     */
    public static native int processAnswersheetPage(String image_path, String xml_path, String out_path, String crop_dir, int width_steps);

    public static native int processAnswersheetPageV2(String image_path, String xml_path, String out_path, String crop_dir, int width_steps);

    public static native int processGesture(String path);

    public static native int releaseXml();

    public static native int processQR2(String image_path, String out_path);

    public static native int processQR(String image_path, String out_path, String xml_path);
}
