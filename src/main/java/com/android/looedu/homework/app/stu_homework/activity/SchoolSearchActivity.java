/*
 * Searches schools by name through SchoolSearchPresenter, which answers with showSchools or
 * showToast, and lists the matches by name. Tapping one hands that school to the presenter's
 * chooseSchool and closes the screen.
 */
package com.android.looedu.homework.app.stu_homework.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework.app.stu_homework.model.SchoolPojo;
import com.android.looedu.homework.app.stu_homework.presenter.SchoolSearchPresenter;
import com.android.looedu.homework.app.stu_homework.view.SchoolSearchViewInterface;
import com.android.looedu.homework_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校搜索: the chosen school is kept for the login screen.
 */
public class SchoolSearchActivity extends BaseActivity<SchoolSearchPresenter> implements SchoolSearchViewInterface {

    private EditText mEtSchoolName;
    private ListView mLvSchools;
    /**
     * Starts empty so the row-click handler has a list before any search. showSchools replaces it,
     * and its order matches the rows.
     */
    private List<SchoolPojo> mSchools = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_school_search;
    }

    @Override
    public void setPresenter() {
        presenter = new SchoolSearchPresenter(this);
    }

    @Override
    public void initView() {
        SimpleTitleActivity.initTitleBar(this, "选择学校");
        mEtSchoolName = (EditText) findViewById(R.id.et_school_search);
        mLvSchools = (ListView) findViewById(R.id.lv_school_list);
        findViewById(R.id.btn_school_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is trimmed, and an empty one is still sent.
                presenter.searchSchool(mEtSchoolName.getText().toString().trim());
            }
        });
        mLvSchools.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is handed to the presenter before finish is called.
                presenter.chooseSchool(mSchools.get(position));
                finish();
            }
        });
    }

    @Override
    public void showSchools(List<SchoolPojo> schools) {
        // Kept so that a row position maps back to its school; the names list is built in the same
        // order.
        mSchools = schools;
        List<String> names = new ArrayList<>();
        // schools must not be null here, since it is iterated with no check.
        for (SchoolPojo school : schools) {
            names.add(school.getSchoolName());
        }
        mLvSchools.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
