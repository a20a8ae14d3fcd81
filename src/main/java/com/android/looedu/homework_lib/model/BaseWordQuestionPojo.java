/*
 * Holds the data of one question, such as its parent, exam, media flags and scoring, as a
 * Serializable object, and turns its two-digit kind code into answer-sheet terms.
 * getAnswersheetQuestionType maps kind to a sheet type name. getScore and getTotalScore replace a
 * stored zero with a default score for the kind. All three read kind, so it must be set before
 * they are called. The fill-blank constants give the HTML span that marks a blank and a regex to
 * find such spans in question markup.
 */
package com.android.looedu.homework_lib.model;

import java.io.Serializable;

public class BaseWordQuestionPojo implements Serializable{
    protected String id;
    /** 自然数独一套试题中的id */
    protected long questionNo;
    /** 考试Id */
    protected String examination;
    /** 大题id */
    protected String parentId;
    /** 批注Id */
    protected String comment;
    /** 拖拽区域，js里面创建 */
    protected String drawZone;
    /** 描述内容 */
    protected String description;
    /** 难易，枚举类型[1,2,3,4,5]表示难易 */
    protected long difficulty;
    /** 分数 */
    protected float score;
    /** 题目种类01、02、03、04、05、06 、07、08、09、10*/
    protected String kind;
    /** 是否必答题 */
    protected boolean mustanswer;
    /** 包含音频时，音频相对路径 */
    protected String audioName;
    /** 时,视频相对路径 */
    protected String videoName;
    /** 文件路径 */
    protected String pdfName;
    /** 是否有包含音频 */
    protected boolean haveAudio;
    /** 是否有包含视频 */
    protected boolean haveVideo;
    /** 是否有包含文档 */
    protected boolean havePdf;
    /** 问题索引，老师站现上传用供排序用 */
    protected Long questionIndex;
    /** 更新时间 */
    protected String updateDate;
    /** 是否公开 */
    protected boolean isPublic=false;
    /** 子题号 */
    protected String subQuestion = "";

    /**
     * 能力Id
     */
    protected String abilityId;
    /**
     * 创建用户
     */
    protected String creatorUserId;
    /**
     * 题目归属
     */
    protected String ownerId;

    /**
     * HTML for one empty blank: an underlined span with the class name as written, holding four
     * non-breaking spaces so the underline has visible width.
     */
    public static final String FILL_BLANK_FORMAT = "<span class=\"XHLTK\" style=\"text-decoration:underline\">&nbsp;&nbsp;&nbsp;&nbsp;</span>";
    /**
     * Finds blank spans by the same opening tag. The lazy (.+?) ends each match at the first
     * closing span, so two blanks in one string give two matches, each with its inner text in
     * group 1. A span with nothing inside does not match.
     */
    public static final String FILL_BLANK_FORMAT_PATTERN = "<span class=\"XHLTK\" style=\"text-decoration:underline\">(.+?)</span>";
    /** 题型为填空题 */
    public static final String TYPE_FILL_BLANK = "04";
    /** 题型为多选题 */
    public static final String TYPE_MUTLI_CHOOCE = "03";

    /**
     * The kind codes 01 to 10 below are the values that kind is compared against in the switch and
     * in both score getters.
     */
    public static final String TYPE_SHORT_ANSWER = "05";
    public static final String TYPE_COMPOSITION_CN = "06";
    public static final String TYPE_COMPOSITION_EN = "07";
    public static final String TYPE_SINGLE_CHOOCE = "01";
    //判断题
    public static final String TYPE_JUDGE = "02";
    //章节题
    public static final String TYPE_CHAPTER = "08";
    public static final String TYPE_NEST = "09";
    /**
     * Code 10 has no case in getAnswersheetQuestionType and no default in either score getter, so
     * it maps to null there and a stored zero score stays 0.
     */
    public static final String TYPE_TITLE = "10";


    /** 题简介 */
    protected String simpleContent;
    /** 题所属知识点和教材章节 */
    protected String chapter;

    /** 满分分值*/
    protected float totalScore;

    /**
     * 获取小题目类型
     * @return
     */
    public String getAnswersheetQuestionType(){
        // Stays null for any kind outside 01 to 09, including 10 and unknown codes, because the
        // switch has no default branch.
        String sheetKind = null;
        // A switch on a String calls hashCode on kind, so a null kind throws NullPointerException
        // here instead of returning null.
        switch (this.kind) {
            case "01":
                sheetKind = "xuanze";//选择题
                break;
            case "02":
                sheetKind = "panduan";//判断题
                break;
            case "03":
                sheetKind = "duoxuan";//多选题
                break;
            case "04":
                sheetKind = "tiankong";//填空题
                break;
            case "05":
                sheetKind = "jianda";//简答题
                break;
            case "06":
                sheetKind = "zuowen_cn";//中文作文
                break;
            case "07":
                sheetKind = "zuowen_en";//英文作文
                break;
            case "08":
                sheetKind = "zhangjie";//章节题
                break;
            case "09":
                sheetKind = "qiantao";//嵌套题
                break;
        }
        return sheetKind;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public long getQuestionNo() {
        return questionNo;
    }
    public void setQuestionNo(long questionNo) {
        this.questionNo = questionNo;
    }
    public String getExamination() {
        return examination;
    }
    public void setExamination(String examination) {
        this.examination = examination;
    }
    public String getParentId() {
        return parentId;
    }
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    public String getComment() {
        return comment;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public String getDrawZone() {
        return drawZone;
    }
    public void setDrawZone(String drawZone) {
        this.drawZone = drawZone;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public long getDifficulty() {
        return difficulty;
    }
    public void setDifficulty(long difficulty) {
        this.difficulty = difficulty;
    }
    /**
     * Returns the stored score unless it is exactly 0. In that case the kind picks a default: 05
     * gives 10, 07 gives 15, 06 gives 60, 01, 02 and 03 give 1, 04 gives 3, and any other kind
     * still gives 0. For example, kind 04 with score never set returns 3. An explicit score of 0
     * therefore cannot be read back for those kinds. A null kind throws NullPointerException when
     * the score is 0.
     */
    public float getScore() {
        if (score == 0.0f) {
            if (kind.equals(TYPE_SHORT_ANSWER)){
                return 10;
            }
            if (kind.equals(TYPE_COMPOSITION_EN)){
                return 15;
            }
            if (kind.equals(TYPE_COMPOSITION_CN)){
                return 60;
            }
            if (kind.equals(TYPE_SINGLE_CHOOCE) || kind.equals(TYPE_MUTLI_CHOOCE) || kind.equals(TYPE_JUDGE)){
                return 1;
            }
            if (kind.equals(TYPE_FILL_BLANK)){
                return 3;
            }
        }
        return score;
    }
    public void setScore(float score) {
        this.score = score;
    }
    public String getKind() {
        return kind;
    }
    public void setKind(String kind) {
        this.kind = kind;
    }
    public boolean isMustanswer() {
        return mustanswer;
    }
    public void setMustanswer(boolean mustanswer) {
        this.mustanswer = mustanswer;
    }
    public String getAudioName() {
        return audioName;
    }
    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }
    public String getVideoName() {
        return videoName;
    }
    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
    public String getPdfName() {
        return pdfName;
    }
    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }
    public boolean isHaveAudio() {
        return haveAudio;
    }
    public void setHaveAudio(boolean haveAudio) {
        this.haveAudio = haveAudio;
    }
    public boolean isHaveVideo() {
        return haveVideo;
    }
    public void setHaveVideo(boolean haveVideo) {
        this.haveVideo = haveVideo;
    }
    public boolean isHavePdf() {
        return havePdf;
    }
    public void setHavePdf(boolean havePdf) {
        this.havePdf = havePdf;
    }
    /**
     * Boxed Long, so unlike questionNo it may be null when no index was set.
     */
    public Long getQuestionIndex() {
        return questionIndex;
    }
    public void setQuestionIndex(Long questionIndex) {
        this.questionIndex = questionIndex;
    }
    public String getUpdateDate() {
        return updateDate;
    }
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
    public boolean isPublic() {
        return isPublic;
    }
    /**
     * Writes the field isPublic, which starts false; the accessor pair reads as a bean property
     * named public.
     */
    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }
    public String getSubQuestion() {
        return subQuestion;
    }
    /**
     * subQuestion starts as an empty string, but this setter accepts null as well.
     */
    public void setSubQuestion(String subQuestion) {
        this.subQuestion = subQuestion;
    }

    public String getAbilityId() {
        return abilityId;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Uses the same zero-means-default table as getScore, except that fill-blank (04) has no
     * entry. Kind 04 with totalScore 0 returns 0 here, while getScore returns 3. A null kind
     * throws NullPointerException when totalScore is 0.
     */
    public float getTotalScore() {
        if (totalScore == 0f) {
            if (kind.equals(TYPE_SHORT_ANSWER)){
                return 10;
            }
            if (kind.equals(TYPE_COMPOSITION_EN)){
                return 15;
            }
            if (kind.equals(TYPE_COMPOSITION_CN)){
                return 60;
            }
            if (kind.equals(TYPE_SINGLE_CHOOCE) || kind.equals(TYPE_MUTLI_CHOOCE) || kind.equals(TYPE_JUDGE)){
                return 1;
            }
        }
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String getSimpleContent() {
        return simpleContent;
    }

    public void setSimpleContent(String simpleContent) {
        this.simpleContent = simpleContent;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }


}
