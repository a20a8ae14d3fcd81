/*
 * Lists the current student's homework and reloads it from HomeworkListPresenter every time the
 * screen resumes. Each row shows the name, the subject and the submit state. Tapping a row opens
 * the answer-sheet screen with the homework's ids, name, XML path and recorrect flag; homework of
 * other kinds only gets a toast.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.presenter.HomeworkListPresenter;
import com.android.looedu.homework.app.stu_homework.view.HomeworkListViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;
import com.android.looedu.homework_lib.model.HomeworkModel;

import java.util.List;

/**
 * 作业一览: the current student's homework; an answer-sheet homework opens for photographing.
 */
public class HomeworkListActivity extends BaseActivity<HomeworkListPresenter> implements HomeworkListViewInterface {

    private ListView mLvHomework;
    private TextView mTvEmpty;

    @Override
    public int getLayout() {
        return R.layout.activity_homework_list;
    }

    @Override
    public void setPresenter() {
        presenter = new HomeworkListPresenter(this);
    }

    @Override
    public void initView() {
        // Uses SimpleTitleActivity's shared helper for the title text and for a back button that
        // finishes this screen.
        SimpleTitleActivity.initTitleBar(this, "作业一览");
        mLvHomework = (ListView) findViewById(R.id.lv_homework_list);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    /** The list is loaded each time the screen shows, so an uploaded answer sheet shows 已提交. */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getHomework();
    }

    @Override
    public void showHomework(final List<HomeworkModel> homework) {
        // A null list means the load failed; the previous list and the empty label stay as they
        // were.
        if (homework == null) {
            Toast.makeText(this, "获取作业失败，请检查您的网络是否连接！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The empty label shows only for a loaded list that has no items.
        mTvEmpty.setVisibility(homework.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made on each load. The given text view id lets ArrayAdapter fill in the
        // name first, and getView then sets it again.
        mLvHomework.setAdapter(new ArrayAdapter<HomeworkModel>(this, R.layout.score_list_item, R.id.tv_homework_name, homework) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                HomeworkModel model = getItem(position);
                ((TextView) row.findViewById(R.id.tv_homework_name)).setText(model.getHomework_name());
                ((TextView) row.findViewById(R.id.tv_homework_score)).setText(model.getSubject() + " · "
                        + (HomeworkModel.SUBMITTED.equals(model.getSubmitStatus()) ? "已提交" : "未提交"));
                return row;
            }
        });
        // Set again on each load so a click reads the list shown now, not an older one.
        mLvHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                openHomework(homework.get(position));
            }
        });
    }

    private void openHomework(HomeworkModel model) {
        // Only homework whose answersheetFlag equals ANSWER_SHEET opens here; any other flag, null
        // included, only gets a toast.
        if (!HomeworkListPresenter.ANSWER_SHEET.equals(model.getAnswersheetFlag())) {
            Toast.makeText(this, "该作业请在电脑上完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // StuPaperHomeActivity receives these extras by key. need_correct is true only when
        // scoreStatus equals HomeworkModel.RECORRECT.
        startActivity(new Intent(this, StuPaperHomeActivity.class)
                .putExtra("extra_homework_xml_path", model.getXmlPath())
                .putExtra("extra_homework_id", model.getHomework_id())
                .putExtra("extra_homework_class_id", model.getHomework_class_id())
                .putExtra("extra_homework_name", model.getHomework_name())
                .putExtra("extra_homework_need_correct", HomeworkModel.RECORRECT.equals(model.getScoreStatus())));
    }
}
