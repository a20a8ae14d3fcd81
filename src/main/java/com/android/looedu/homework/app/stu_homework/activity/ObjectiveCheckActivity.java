/*
 * Shows a list of answer entries for review and returns them to the calling screen once every
 * answer is set. initView reads the list from the launching intent's "model" extra, has the
 * presenter group it into a map keyed by integer, and hands that map to a CheckAdapter. The submit
 * button asks for confirmation first. On confirm, backClick collects the adapter's current
 * answers, checks them and sends them back as the activity result.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.adapter.CheckAdapter;
import com.android.looedu.homework.app.stu_homework.presenter.ObjectiveCheckPresenter;
import com.android.looedu.homework.app.stu_homework.view.ObjectiveCheckViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ObjectiveCheckActivity extends BaseActivity<ObjectiveCheckPresenter> implements ObjectiveCheckViewInterface {


    @BindView(R.id.id_back_img)
    ImageView mIdBackImg;
    @BindView(R.id.id_title_txt)
    TextView mIdTitleTxt;
    @BindView(R.id.id_title_right_desc)
    TextView mIdTitleRightDesc;
    @BindView(R.id.id_title_right_btn)
    Button mIdTitleRightBtn;
    @BindView(R.id.lv_objective_check_content)
    ListView mLvObjectiveCheckContent;
    @BindView(R.id.activity_objective_check)
    LinearLayout mActivityObjectiveCheck;

    private CheckAdapter mCheckAdapter;
    /**
     * The grouped map is built once in initView; submission reads the adapter's map instead, so
     * whatever the adapter holds at that point is what gets returned.
     */
    private Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> mDataListMap;
    private List<HomeworkAnswerSheetAnswerPojo> mData;

    @Override
    public int getLayout() {
        return R.layout.activity_objective_check;
    }

    @Override
    public void setPresenter() {
        presenter = new ObjectiveCheckPresenter(this);
    }

    @Override
    public void initView() {
        initTitlelBar();
        // The caller must put a serializable List of answer entries under "model"; the cast is
        // unchecked, so a different element type fails later, when entries are used.
        mData = (List<HomeworkAnswerSheetAnswerPojo>) getIntent().getSerializableExtra("model");
        mDataListMap = presenter.delwithHomeworkAnswerResult(mData);
        mCheckAdapter = new CheckAdapter(this, mDataListMap);
        mLvObjectiveCheckContent.setAdapter(mCheckAdapter);
    }

    /**
     * Replaces the adapter's data with a map that is already grouped, bypassing the presenter's
     * grouping.
     */
    public void update(Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> data) {
        mCheckAdapter.updateData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list each time the screen returns to the front, so changes made to the
        // adapter's data in the meantime show up.
        mCheckAdapter.notifyDataSetChanged();
    }

    @Override
    public void initTitlelBar() {
        mIdTitleTxt.setText("确认答卷");
        mIdTitleRightBtn.setText("提交");
        mIdTitleRightBtn.setBackgroundResource(R.drawable.upload_btn_bg);
        mIdTitleRightBtn.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.id_back_img, R.id.id_title_right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_back_img:
                finish();
                break;
            case R.id.id_title_right_btn:
                SweetAlertDialog sad = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                sad.setTitleText("提示").setContentText("提交作业后老师会查看到您拍摄的图片与识别结果，请检查答题卡的识别结果，提交后将不可修改!").setConfirmText("提交作业").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        backClick();
                    }
                }).setCancelText("再检查一遍").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                break;
        }


    }


    /*
    * 返回上一级处理事件
    * */
    private void backClick() {
        // The intent is only handed back as result data through setResult; nothing here starts
        // StuPaperHomeActivity.
        Intent intent = new Intent(this, StuPaperHomeActivity.class);
        List<HomeworkAnswerSheetAnswerPojo> allDatas = new ArrayList<>();
        Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> data = mCheckAdapter.getData();
        // Reads groups by keys 0 through size-1, so the map's keys must run from 0 without gaps;
        // the flattened list keeps that key order.
        for (int i = 0; i < data.size(); i++) {
            List<HomeworkAnswerSheetAnswerPojo> pojos = data.get(i);
            allDatas.addAll(pojos);
        }

        for (HomeworkAnswerSheetAnswerPojo item : allDatas
                ) {
            // Any answer that is empty or equal to "-1" or "-2" stops submission with a toast and
            // keeps the screen open, so nothing is returned until every entry passes.
            if (TextUtils.isEmpty(item.getContent()) || "-1".equals(item.getContent()) || "-2".equals(item.getContent())) {
                Toast.makeText(this, "设置完成所有题目的答案后，才可以提交答卷。", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Cast to Serializable because putExtra has no List overload; the ArrayList built above is
        // serializable.
        intent.putExtra("model", (Serializable) allDatas);
        // RESULT_OK followed by finish returns the answers to the activity that started this one
        // for a result.
        setResult(RESULT_OK, intent);
        finish();
    }


}
