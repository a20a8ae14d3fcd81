/*
 * One student of the logged-in user, filled only by deserializing the login answer, where it sits
 * in UserInfoJson.students. There are no setters and no constructor, so the app only reads these
 * values. It is Serializable so it can travel inside the user object.
 */
package com.android.looedu.homework.app.stu_homework.model;

import java.io.Serializable;
import java.util.List;

/**
 * 学生
 */
public class StudentPojo implements Serializable {

    private String studentId;
    /** 学号 */
    private String stuNum;
    private String stuName;
    private String stuImg;
    private String schoolId;
    private String schoolName;
    private String schoolIcon;
    private String securityCode;
    private String className;
    /** 班主任 */
    private String teaName;
    /**
     * May be null when the answer carried no subjects; ScoreListPresenter.getStudentSubjects
     * checks for null before adding them.
     */
    private List<SubjectPojo> subjects;

    public String getStudentId() {
        return studentId;
    }

    public String getStuNum() {
        return stuNum;
    }

    public String getStuName() {
        return stuName;
    }

    public String getStuImg() {
        return stuImg;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolIcon() {
        return schoolIcon;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getClassName() {
        return className;
    }

    public String getTeaName() {
        return teaName;
    }

    public List<SubjectPojo> getSubjects() {
        return subjects;
    }
}
