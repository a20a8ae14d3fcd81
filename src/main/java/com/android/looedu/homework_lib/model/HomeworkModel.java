/*
 * Carries one assigned homework as a Serializable bean: its identity, creator, subject, textbook
 * and grade placement, target, timing, status strings, attachments and answer-sheet document
 * paths. The public String constants are codes for different fields, and several reuse the same
 * digits, so a value's meaning depends on the field it is compared with. Equality and hashing rest
 * only on homework_id. Two instances with the same id therefore count as the same homework in sets
 * and maps, whatever their other fields hold.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 老师布置作业实体
 */
public class HomeworkModel implements Serializable {
    /**
     * These codes fall into groups that share digits: 1 is CARD2CARD, E_PAPER and SUBMITTED, 2 is
     * CARD and CHANGEING, and 3 is SPOKEN and COMPLETE. Compare each only against the field it
     * belongs to. A switch using both CARD2CARD and E_PAPER as labels would not compile, because
     * duplicate case labels are rejected.
     */
    public static final String PAPER2CARD = "0";
    public static final String CARD2CARD = "1";
    public static final String CARD = "2";
    public static final String E_PAPER = "1";
    public static final String SPOKEN = "3";
    /**
     * CHANGEING, COMPLETE, CHANGED and RECORRECT form a rising sequence from 2 to 5, with no 0 or
     * 1 defined for that group in this class.
     */
    public static final String CHANGEING = "2";
    public static final String COMPLETE = "3";
    public static final String CHANGED = "4";
    public static final String RECORRECT = "5";
    /**
     * SUBMITTED and UNSUBMIT are strings, unlike the int status codes in
     * HomeworkStuSubmitStatusApp, so the two cannot be compared directly.
     */
    public static final String SUBMITTED = "1";
    public static final String UNSUBMIT = "0";

    /**
     * Fixed stream id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1940418394325010843L;
    /**
     * 作业来源类型 0.老师布置 1.自己练习 2.来自试卷 3.自定义作业单
     */
    private char self_flag = '0';
    /**
     * 单校作业标示0.非单校作业 1.单校作业，单校作业更新作业时设置为1
     */
    private char school_flag = '0';
    /**
     * 全区标示0.非全区 1.全区区两更新作业时设置为1
     */
    private char area_flag = '0';
    /**
     * 作业被校级审批 0.未通过2.待审批1.通过更新作业时传值
     */
    private int school_check = 0;
    /**
     * 作业被区县级审批 0.未通过1. 待审批2.通过更新作业时传值
     */
    private int area_check = 0;

    /** 批注类型 */
    private String comment_type;

    /**
     * @Fields homework_id 作业id
     */
    private String homework_id;

    /**
     * @Fields knowledge_point_id 知识点id
     */
    private String knowledge_point_id;

    /**
     * @Fields knowledge_point_name 知识点名字
     */
    private String knowledge_point_name;

    /**
     * @Fields create_user_id 创建用户id
     */
    private String create_user_id;

    /**
     * @Fields create_user_name 创建用户名字
     */
    private String create_user_name;

    /**
     * @Fields subject_id 学科id
     */
    private String subject_id;

    /**
     * @Fields subject 学科
     */
    private String subject;

    /**
     * @Fields homework_name 作业名字
     */
    private String homework_name;

    /**
     * @Fields homework_desc 作业描述
     */
    private String homework_desc;

    /**
     * @Fields create_dt 作业创建时间
     */
    private String create_dt;

    /**
     * 教材版本字段
     */
    private String textbook_version;

    /**
     * 教材目录字段
     */
    private String textbook_menu_id;
    private String textbook_menu_name;

    /**
     * 学期字段
     */
    private String term;

    /**
     * 年级
     */
    private String gradeId;

    private String gradeName;
    /**
     * 附件媒体
     */
    private List<MediaPojo> attachMedias;
    private String available;
    /**
     * 关联本次作业和班级之间的ID
     */
    private String homework_class_id;

    /**
     * 布置目标类型 班级 1 自己 2
     */
    private String target_type;

    /**
     * 布置目标
     */
    private String target_id;

    /**
     * 目标名字
     */
    private String target_name;

    /**
     * 作业类型 每日作业 1，周末作业 2,单元作业 3,实验作业 3,阶段作业 4
     */
    private String type;

    /**
     * 创建时间
     */
    private String create_time;

    /**
     * 完成时间
     */
    private String finish_time;

    /**
     * 作业模块标示
     */
    private String homeworkKind;

    /**
     * 作业状态 进行中 0，结束 1
     */
    private String status = "0";

    /**
     * 作业对应学生的总得分
     */
    private int stuTotalScore;

    /**
     * 使用次数
     */
    private int useCount;

    /**
     * 作业单元
     */
    private String unit;


    /**
     * 作业科目
     */
    private String course;


    /**
     * 作业提交状态
     */
    private String submitStatus;

    /**
     * 作业批改状态
     */
    private String scoreStatus;

    /**
     * 作业建议完成时间
     */
    private String requirement;

    /**
     * 答案和解析是否显示
     */
    private boolean show_answer;

    /**
     * 时间戳
     */
    private Date timeStamp;

    /**
     * 作业附件
     */
    private List<String> attaches = new ArrayList<>();

    /** 答题纸作业类别，答题卡，纸质答扫，简单文档，复杂文档，语音（01、02、03、04、05、06） */
    private String answersheetFlag;


    /** 简单文档pdf路径 */
    private String pdfPath;
    /** 复杂文档xml路径 */
    private String xmlPath;


    /**
     * Leaves every field at its declared default: the three flags '0', both check values 0, status
     * "0", attaches an empty list, and every other reference null.
     */
    public HomeworkModel() {
    }

    /**
     * These accessors for stepScore sit above its declaration; field order in a class does not
     * affect them.
     */
    public String getStepScore() {
        return stepScore;
    }

    public void setStepScore(String stepScore) {
        this.stepScore = stepScore;
    }

    /**
     * @Fields stepScore 作业分值比例
     */
    private String stepScore;

    /**
     * timeStamp is a Date, while create_time, finish_time and create_dt are plain Strings; this
     * class neither parses nor converts between them.
     */
    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public String getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public String getKnowledge_point_id() {
        return knowledge_point_id;
    }

    public void setKnowledge_point_id(String knowledge_point_id) {
        this.knowledge_point_id = knowledge_point_id;
    }

    public String getKnowledge_point_name() {
        return knowledge_point_name;
    }

    public void setKnowledge_point_name(String knowledge_point_name) {
        this.knowledge_point_name = knowledge_point_name;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    /**
     * subject and subject_id are set separately, and this class keeps no link between the id and
     * the name.
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getHomework_name() {
        return homework_name;
    }

    public void setHomework_name(String homework_name) {
        this.homework_name = homework_name;
    }

    public String getHomework_desc() {
        return homework_desc;
    }

    public void setHomework_desc(String homework_desc) {
        this.homework_desc = homework_desc;
    }

    public String getCreate_dt() {
        return create_dt;
    }

    public void setCreate_dt(String create_dt) {
        this.create_dt = create_dt;
    }

    /**
     * The origin and scope flags are chars, so compare them with the characters '0' and '1'; the
     * int 0 does not equal '0'.
     */
    public char getSelf_flag() {
        return self_flag;
    }

    public void setSelf_flag(char self_flag) {
        this.self_flag = self_flag;
    }

    public char getSchool_flag() {
        return school_flag;
    }

    public void setSchool_flag(char school_flag) {
        this.school_flag = school_flag;
    }

    public char getArea_flag() {
        return area_flag;
    }

    public void setArea_flag(char area_flag) {
        this.area_flag = area_flag;
    }

    /**
     * The check fields are ints while the flags above are chars, although both hold small codes.
     */
    public int getSchool_check() {
        return school_check;
    }

    public void setSchool_check(int school_check) {
        this.school_check = school_check;
    }

    public int getArea_check() {
        return area_check;
    }

    public void setArea_check(int area_check) {
        this.area_check = area_check;
    }

    public String getTextbook_menu_id() {
        return textbook_menu_id;
    }

    public void setTextbook_menu_id(String textbook_menu_id) {
        this.textbook_menu_id = textbook_menu_id;
    }

    public String getTextbook_menu_name() {
        return textbook_menu_name;
    }

    public void setTextbook_menu_name(String textbook_menu_name) {
        this.textbook_menu_name = textbook_menu_name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getHomework_class_id() {
        return homework_class_id;
    }

    public void setHomework_class_id(String homework_class_id) {
        this.homework_class_id = homework_class_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getHomeworkKind() {
        return homeworkKind;
    }

    public void setHomeworkKind(String homeworkKind) {
        this.homeworkKind = homeworkKind;
    }

    /**
     * A new instance starts with "0"; the setter takes any string, null included.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStuTotalScore() {
        return stuTotalScore;
    }

    /**
     * stuTotalScore is an int, while the question classes in this package keep scores as floats.
     */
    public void setStuTotalScore(int stuTotalScore) {
        this.stuTotalScore = stuTotalScore;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    public String getScoreStatus() {
        return scoreStatus;
    }

    public void setScoreStatus(String scoreStatus) {
        this.scoreStatus = scoreStatus;
    }

    /**
     * Starts as an empty list, so callers can add to it without a null check unless setAttaches
     * was given null. The returned list is the stored one, so changes made through it change this
     * model.
     */
    public List<String> getAttaches() {
        return attaches;
    }

    /**
     * Replaces the list reference; passing null makes getAttaches return null.
     */
    public void setAttaches(List<String> attaches) {
        this.attaches = attaches;
    }

    /**
     * Equality depends on homework_id alone and ignores every other field. Null, another type or a
     * null id on either side gives false, except for the same object.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof HomeworkModel && homework_id != null && homework_id.equals(((HomeworkModel) o).getHomework_id()));
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only homework_id, with 0 for a null id. If the id changes
        // while the object is in a HashSet or is a HashMap key, the object stays under its old
        // hash and lookups no longer find it.
        return homework_id == null ? 0 : homework_id.hashCode();
    }

    /**
     * show_answer has no initializer, so it reports false until set.
     */
    public boolean isShow_answer() {
        return show_answer;
    }

    public void setShow_answer(boolean show_answer) {
        this.show_answer = show_answer;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getTextbook_version() {
        return textbook_version;
    }

    public void setTextbook_version(String textbook_version) {
        this.textbook_version = textbook_version;
    }

    /**
     * answersheetFlag is stored exactly as given, with no check against the listed two-digit
     * codes.
     */
    public String getAnswersheetFlag() {
        return answersheetFlag;
    }

    public void setAnswersheetFlag(String answersheetFlag) {
        this.answersheetFlag = answersheetFlag;
    }

    /**
     * Unlike attaches, attachMedias has no initial value, so this returns null until
     * setAttachMedias is called.
     */
    public List<MediaPojo> getAttachMedias() {
        return attachMedias;
    }

    public void setAttachMedias(List<MediaPojo> attachMedias) {
        this.attachMedias = attachMedias;
    }

    /**
     * pdfPath and xmlPath are stored independently of answersheetFlag; nothing here ties a path to
     * the flag value.
     */
    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getXmlPath() {
        return xmlPath;
    }

    public void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    /**
     * comment_type has no initial value and returns null until set.
     */
    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }
}
