/*
 * Searches schools by name and saves the chosen one, whose server address later becomes the base
 * URL for login. The view must be a Context, because chooseSchool casts it to open the
 * preferences.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.content.Context;

import com.android.looedu.homework.app.stu_homework.model.SchoolPojo;
import com.android.looedu.homework.app.stu_homework.netService.StuLoginService;
import com.android.looedu.homework.app.stu_homework.view.SchoolSearchViewInterface;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.util.SharedPreferencesUtil;

import java.util.List;

import rx.Subscriber;

public class SchoolSearchPresenter extends BasePresenter {

    private SchoolSearchViewInterface view;

    public SchoolSearchPresenter(SchoolSearchViewInterface view) {
        this.view = view;
    }

    public void searchSchool(String name) {
        view.showDialog();
        // The dialog closes in onNext or onError, so onCompleted has nothing left to do.
        addSubscription(StuLoginService.getInstance().searchSchool(name, new Subscriber<List<SchoolPojo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showToast("搜索学校失败，请检查您的网络是否连接！");
            }

            @Override
            public void onNext(List<SchoolPojo> schools) {
                view.dismissDialog();
                // An empty result shows the toast and is still passed to showSchools.
                if (schools.isEmpty()) {
                    view.showToast("没有找到该学校");
                }
                view.showSchools(schools);
            }
        }));
    }

    /** 保存选择的学校，登录页读取 */
    public void chooseSchool(SchoolPojo school) {
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil((Context) view);
        spUtil.putStringValue("school_name", school.getSchoolName());
        // SlapPresenter reads this base_url key on the next start to log in again.
        spUtil.putStringValue("base_url", school.getBaseUrl());
    }
}
