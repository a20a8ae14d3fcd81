/*
 * Holds the week and month lists of periodic homework for the current student and loads them on
 * request. getHomeworkBySubjectAndType resolves the student id from BaseContents.childIndex and
 * requests type "1" for WEEK or "2" for MONTH; the matching subscriber replaces that list and
 * tells the view to refresh, and the view then reads it through getPeriodHomeworkList. An RxBus
 * subscription made in the constructor turns item clicks of type 0 into navigation to the homework
 * detail with a built title. getStudentSubjects supplies the subject choices, headed by an
 * all-subjects entry.
 */
package com.android.looedu.homework.app.stu_homework.presenter;

import android.text.TextUtils;

import com.android.looedu.homework.app.stu_homework.App;
import com.android.looedu.homework.app.stu_homework.EventType.PeriodHomeworkEventType;
import com.android.looedu.homework.app.stu_homework.model.StudentPojo;
import com.android.looedu.homework.app.stu_homework.model.SubjectPojo;
import com.android.looedu.homework.app.stu_homework.netService.PeriodHomeworkService;
import com.android.looedu.homework.app.stu_homework.view.PeriodHomeworkViewInterface;
import com.android.looedu.homework_lib.BaseContents;
import com.android.looedu.homework_lib.base.BasePresenter;
import com.android.looedu.homework_lib.model.PeriodHomeworkPojo;
import com.android.looedu.homework_lib.util.RxBus;
import com.android.looedu.homework_lib.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class PeriodHomeworkPresenter extends BasePresenter {

    private final String TAG = "PeriodHomeworkPresenter";

    /**
     * Tab codes shared by getHomeworkBySubjectAndType, the list subscriber and
     * getPeriodHomeworkList.
     */
    private final int WEEK = 0;
    private final int MONTH = 1;


    private PeriodHomeworkViewInterface view;

    /**
     * One list per tab, created once and then cleared and refilled in place, so the object
     * getPeriodHomeworkList returns stays the same across loads.
     */
    private List<PeriodHomeworkPojo> weekHomeworkList;
    private List<PeriodHomeworkPojo> monthHomeworkList;

    public PeriodHomeworkPresenter(PeriodHomeworkViewInterface view) {
        this.view = view;
        weekHomeworkList = new ArrayList<>();
        monthHomeworkList = new ArrayList<>();

        // recyclerView item事件总线监听
        addSubscription(RxBus.getInstance().tObservable(PeriodHomeworkEventType.class)
                .compose(RxUtil.<PeriodHomeworkEventType>rxSchedulerHelper())
                .subscribe(getclickSubscriber()));
    }


    /**
     * RecyclerView中Item点击事件
     * @return
     */
    private Subscriber<? super PeriodHomeworkEventType> getclickSubscriber() {
        return new Subscriber<PeriodHomeworkEventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PeriodHomeworkEventType periodHomeworkEventType) {
                // Only event type 0 is handled; other types and a null pojo are ignored.
                if (periodHomeworkEventType != null){
                    int eventType = periodHomeworkEventType.getType();
                    switch (eventType){
                        case 0:
                            PeriodHomeworkPojo pojo = periodHomeworkEventType.getPeriodHomeworkpojo();
                            if (pojo != null){
                                String homeworkId = pojo.getPeriodHomeworkId();
                                int weekOrMonthIndex = pojo.getWeekOrMonthIndex();

                                // Builds the title from the index and period: index 3 of a week
                                // homework gives 第3周强化练习, of a month homework 第3月强化练习.
                                String title = String.format("第%d%s强化练习",
                                        weekOrMonthIndex,
                                        (pojo.isWeekType()) ? "周" : "月");

                                view.gotoHomeworkDetail(homeworkId,title);
                            }
                            break;
                    }
                }
            }
        };
    }

    /**
     * 获取总学科列表
     * @return
     */
    public List<SubjectPojo> getStudentSubjects(){
        // The first entry has an empty id, which getHomeworkBySubjectAndType turns into null, so
        // choosing it sends no subject filter; the selected student's subjects follow it when
        // there are any students.
        List<StudentPojo> students = App.userModel.getStudents();
        List<SubjectPojo> subjects = new ArrayList<>();
        List<SubjectPojo> subObj = new ArrayList<>();
        if (students != null && students.size()> 0){
            subObj = students.get(BaseContents.childIndex).getSubjects();
        }
        subjects.add(new SubjectPojo("","全部学科","",""));
        subjects.addAll(subObj);
        return subjects;
    }


    /**
     * 根据学科、类型 获取list
     */
    public void getHomeworkBySubjectAndType(String subjectId, int currentType){
        List<StudentPojo> students = App.userModel.getStudents();
        String stuId = "";
        // With no students or childIndex past the end, stuId stays an empty string.
        if (students != null && BaseContents.childIndex < students.size()){
            StudentPojo pojo = students.get(BaseContents.childIndex);
            if (pojo != null){
                stuId = students.get(BaseContents.childIndex).getStudentId();
            }
        }
        // An empty subject id, such as the all-subjects entry, is passed on as null rather than as
        // an empty string.
        if (TextUtils.isEmpty(subjectId)){
            subjectId = null;
        }
        // The dialog opens before the switch; a type other than WEEK or MONTH starts no request,
        // so nothing dismisses it.
        view.showDialog();
        switch (currentType){
            case WEEK:
                addSubscription(PeriodHomeworkService.getInstance()
                        .getPeriodHomeworkList(stuId,subjectId,"1",getPeriodListSubscriber(WEEK)));
                break;
            case MONTH:
                addSubscription(PeriodHomeworkService.getInstance()
                        .getPeriodHomeworkList(stuId,subjectId,"2",getPeriodListSubscriber(MONTH)));
                break;
        }
    }

    /**
     * type is captured so the result goes to the list of the tab that asked, even when the user
     * has switched tabs before it returns.
     */
    private Subscriber<List<PeriodHomeworkPojo>> getPeriodListSubscriber(final int type) {
        return new Subscriber<List<PeriodHomeworkPojo>>() {
            @Override
            public void onCompleted() {
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error clears the requested list only, so the view shows that tab empty.
                view.dismissDialog();
                getPeriodHomeworkList(type).clear();
                view.updateHomeworkList();
            }

            @Override
            public void onNext(List<PeriodHomeworkPojo> periodHomeworkPojos) {
                // A non-empty result replaces the whole list for its type.
                if (periodHomeworkPojos != null && periodHomeworkPojos.size()>0){
                    switch (type){
                        case WEEK:
                            weekHomeworkList.clear();
                            weekHomeworkList.addAll(periodHomeworkPojos);
                            break;
                        case MONTH:
                            monthHomeworkList.clear();
                            monthHomeworkList.addAll(periodHomeworkPojos);
                            break;
                    }

                }else {
                    // A null or empty result clears the requested list.
                    getPeriodHomeworkList(type).clear();
                }
                // The view is refreshed after both outcomes and reads the data back through
                // getPeriodHomeworkList.
                view.updateHomeworkList();
            }
        };
    }

    /**
     * 获取作业列表
     * @param currentType
     * @return
     */
    public List<PeriodHomeworkPojo> getPeriodHomeworkList(int currentType){
        // Returns the live list, not a copy; any type other than WEEK or MONTH gives null.
        if (currentType == WEEK){
            return weekHomeworkList;
        }else if (MONTH == currentType){
            return monthHomeworkList;
        }
        return null;
    }

}
