/*
 * Turns answer-sheet XML files into model objects and reshapes a parsed AnswerSheet into per-page
 * or per-question lists of HomeworkAnswerSheetAnswerPojo or Region. A lazily created singleton
 * holds two tools: a Simple XML Persister, which read uses to bind a whole file, and one
 * XmlPullParser shared by readXml, readQuestions and updateAnswersheet. Each of those three resets
 * the parser with setInput, so their calls must not overlap. The remaining instance methods walk
 * question, then sub-question, then location rect, and mostly skip questions whose type is null or
 * "15". The static main, copy and getFile form a standalone file-copy routine that does not touch
 * the parser.
 */
package com.android.looedu.homework_lib.util.xmlUtil;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.android.looedu.homework_lib.model.AnswerSheet;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;
import com.android.looedu.homework_lib.model.Location;
import com.android.looedu.homework_lib.model.LocationRect;
import com.android.looedu.homework_lib.model.Question;
import com.android.looedu.homework_lib.model.Region;
import com.android.looedu.homework_lib.model.SubQuestion;
import com.android.looedu.homework_lib.util.Logger;
import com.android.looedu.homework_lib.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stateless apart from the parser and serializer, so every caller of getInstance shares the same
 * pull parser position between calls.
 */
public class PullHelper {

    private final static String TAG = "PullHelper";

    /**
     * Set once by getInstance; reads outside the synchronized block rely on the second null check
     * inside it.
     */
    private static PullHelper instance = null;
    /**
     * Shared by all pull-based readers; its input and event position belong to whichever reader
     * called setInput last.
     */
    private XmlPullParser parser = null;
    /**
     * Used only by read, which binds the whole document to AnswerSheet in one call.
     */
    private Serializer serializer;
    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static PullHelper getInstance() {
        if (instance == null) {
            synchronized (PullHelper.class) {
                if (instance == null) {
                    instance = new PullHelper();
                }
            }

        }
        return instance;
    }

    /**
     * Exceptions from the parser factory or the Persister are printed and swallowed, so a field
     * whose creation failed stays null and the first call that uses it throws.
     */
    private PullHelper() {
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();

            serializer = new Persister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file can't be opened or bound. Also returns null, without printing the
     * original error, when closing the stream inside the catch fails. The id parameters are not
     * applied to the result.
     */
    public AnswerSheet read(File file, String homeworkId,String homeworkClassId) {
        AnswerSheet answerSheet = null;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            // The false argument turns off strict mode, so elements and attributes that
            // AnswerSheet does not map are ignored instead of failing the read.
            answerSheet = serializer.read(AnswerSheet.class,is,false);
            Logger.e(TAG,answerSheet.toString());
            is.close();
        } catch (Exception e) {
            if(is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return null;
                }
            }
            e.printStackTrace();
            answerSheet = null;
        }
        return answerSheet;
    }

    /**
     * Groups one pojo per sub-question into lists keyed by page number from 1 to getPages(). A
     * sub-question is placed by the page of its first rect only, and any page outside that range
     * has no list, so those pojos are dropped. Example: with pages = 2, a sub-question whose first
     * rect is on page "3", or has no page and so falls to 0, appears nowhere.
     */
    public Map<Integer,List<HomeworkAnswerSheetAnswerPojo>> convertFromAnswerSheet(AnswerSheet answerSheet, String homeworkId, String homeworkClassId) {
        Map<Integer,List<HomeworkAnswerSheetAnswerPojo>> mapPojo = new HashMap<>();
        // Pre-creating a list for every page means pages without any questions still appear as
        // empty lists, and it fixes which page keys the lookup further down can hit.
        for (int i = 1; i <= answerSheet.getPages(); i ++) {
            List<HomeworkAnswerSheetAnswerPojo> list = new ArrayList<>();
            mapPojo.put(i, list);
        }
        for (Question question : answerSheet.getQuestion()) {
            // Type is compared as a string, so a question with a null type is skipped instead of
            // throwing.
            if (question.getType() != null && !question.getType().equals("15")) {
                for (SubQuestion subQuestion : question.getSub_questions()) {
                    HomeworkAnswerSheetAnswerPojo homeworkAnswerSheetAnswerPojo = new HomeworkAnswerSheetAnswerPojo();
                    homeworkAnswerSheetAnswerPojo.setQuestionType(question.getType_str());
                    homeworkAnswerSheetAnswerPojo.setHomeworkClassId(homeworkClassId);
                    homeworkAnswerSheetAnswerPojo.setHomeworkId(homeworkId);
                    homeworkAnswerSheetAnswerPojo.setParentQuestionId(question.getId());

                    // Sub-question ids shorter than 18 characters are replaced by the parent
                    // question's id; longer ones are kept. Example: a 5-character id yields the
                    // question's id, while an 18-character id stays as it is.
                    if (subQuestion.getId().length() < 18) {
                        homeworkAnswerSheetAnswerPojo.setQuestionId(question.getId());
                    } else {
                        homeworkAnswerSheetAnswerPojo.setQuestionId(subQuestion.getId());
                    }
                    // For type "6" the sub-title comes from sub_title; every other type reuses the
                    // order string as its sub-title.
                    if("6".equals(question.getType())) {
                        homeworkAnswerSheetAnswerPojo.setSubTitle(subQuestion.getSub_title());
                    } else {
                        homeworkAnswerSheetAnswerPojo.setSubTitle(subQuestion.getOrder());
                    }
                    // Integer.valueOf throws NumberFormatException on a non-numeric or null order,
                    // and that aborts the whole conversion because nothing here catches it.
                    homeworkAnswerSheetAnswerPojo.setOrder(Integer.valueOf(subQuestion.getOrder()));
                    // Requires at least one location rect per sub-question, since get(0) throws on
                    // an empty list. A rect without a page maps to 0.
                    Integer page = Integer.valueOf(subQuestion.getLocation_rect().get(0).getPage() != null ? subQuestion.getLocation_rect().get(0).getPage() : "0");
                    homeworkAnswerSheetAnswerPojo.setPage(page);

                    List<HomeworkAnswerSheetAnswerPojo> answerSheetList = mapPojo.get(page);
                    if (answerSheetList != null) {
                        answerSheetList.add(homeworkAnswerSheetAnswerPojo);
                    }
                }
            }
        }
        return mapPojo;
    }

    /**
     * Builds one Region per location rect lying on the requested page, so a sub-question with two
     * rects on that page yields two regions. Types "15" and "6" and null types are skipped; userId
     * and the homework ids are not used.
     */
    public List<Region> getRegionFromAnswerSheetByPage(AnswerSheet answerSheet, String userId, String homeworkId, String homeworkClassId, int page) {
        List<Region> regionList = new ArrayList<>();
        for (Question question : answerSheet.getQuestion()) {
            if (question.getType() != null && !question.getType().equals("15") && !question.getType().equals("6")) {
                for (SubQuestion subQuestion : question.getSub_questions()) {
                    for (LocationRect locationRect : subQuestion.getLocation_rect()) {
                        // The page match is textual: page 2 matches "2" but not "02" or " 2", and
                        // a rect with a null page throws NullPointerException here.
                        if (locationRect.getPage().equals("" + page)) {
                            Region region = new Region();
                            region.setParentQuestionId(question.getId());
                            if (subQuestion.getId().length() < 18) {
                                region.setQuestionId(question.getId());
                            } else {
                                region.setQuestionId(subQuestion.getId());
                            }
                            region.setPage(Integer.valueOf(locationRect.getPage()));
                            region.setQuestionType(question.getType_str());
                            region.setType(Integer.valueOf(question.getType()));
                            region.setLocationRect(locationRect);
                            region.setOrder(Integer.valueOf(subQuestion.getOrder()));
                            region.setLocationOrder(Integer.valueOf(locationRect.getOrder()));
                            region.setTitle(question.getTitle());
                            // Option count is set only when option_num is present; otherwise the
                            // Region keeps its default.
                            if (!StringUtil.isAllNullOrEmpty(question.getOption_num())) {
                                region.setOptionNum(Integer.valueOf(question.getOption_num()));
                            }
                            // Types "1", "3" and "5" carry the predicted answer as content. The
                            // other types reaching this point instead get an answer rectangle
                            // parsed from the rect's x1, y1, x2 and y2 strings, where a
                            // non-numeric coordinate throws NumberFormatException.
                            if (question.getType().equals("1") || question.getType().equals("3") || question.getType().equals("5")) {
                                region.setContent(subQuestion.getPredict_ans());
                            } else if (!question.getType().equals("6")) {
                                float left = Float.parseFloat(locationRect.getX1());
                                float top = Float.parseFloat(locationRect.getY1());
                                float right = Float.parseFloat(locationRect.getX2());
                                float bottom = Float.parseFloat(locationRect.getY2());
                                Location rect = new Location(left, top, right, bottom);
                                region.setAnswerRect(rect);
                            }
                            if (!StringUtil.isAllNullOrEmpty(question.getpId())) {
                                //有子题的情况
                                region.setSubTitle(question.getSub_title());
                            } else {
                                region.setSubTitle(subQuestion.getSub_title());
                            }
                            regionList.add(region);
                        }
                    }
                }
            }
        }
        return regionList;
    }

    /**
     * Returns pojos for the requested page, judged by each sub-question's first rect, yet each
     * pojo carries Locations for all of its rects. Example: a sub-question with rects on pages 2
     * and 3 is returned only for page 2, holding both locations.
     */
    public List<HomeworkAnswerSheetAnswerPojo> getFromAnswerSheetByPage(AnswerSheet answerSheet, String userId,
                                                                        String homeworkId, String homeworkClassId,int page)  {

        List<HomeworkAnswerSheetAnswerPojo> homeworkAnswerSheetAnswerPojoList = new ArrayList<>();
        for (int i= 0; i<answerSheet.getQuestion().size();i++) {
            Question question = answerSheet.getQuestion().get(i);
            // Option count stays 0 unless the type is "1", "3" or "5" and option_num is non-empty.
            // Integer.parseInt throws on a non-numeric value.
            int option_count = 0;
            if (question.getType() != null) {
                if ("1".equals(question.getType()) || "3".equals(question.getType()) || "5".equals(question.getType())) {
                    String option_num = question.getOption_num();
                    if (!TextUtils.isEmpty(option_num)) {
                        option_count = Integer.parseInt(option_num);
                    }
                }
            }
            if (question.getType() != null && !question.getType().equals("15")) {
            for (SubQuestion subQuestion : question.getSub_questions()) {
                HomeworkAnswerSheetAnswerPojo homeworkAnswerSheetAnswerPojo = new HomeworkAnswerSheetAnswerPojo();
                homeworkAnswerSheetAnswerPojo.setContent(subQuestion.getPredict_ans());
                homeworkAnswerSheetAnswerPojo.setQuestionType(question.getType_str());
                homeworkAnswerSheetAnswerPojo.setUserId(userId);
                homeworkAnswerSheetAnswerPojo.setHomeworkClassId(homeworkClassId);
                homeworkAnswerSheetAnswerPojo.setHomeworkId(homeworkId);
                homeworkAnswerSheetAnswerPojo.setQuestionId(question.getId());
                homeworkAnswerSheetAnswerPojo.setOrder(Integer.valueOf(subQuestion.getOrder()));
                // The pojo is fully built before the page check, so sub-questions on other pages
                // are still parsed; a bad order or coordinate on any page fails the call.
                Integer tmpPage = Integer.valueOf(subQuestion.getLocation_rect().get(0).getPage() != null ? subQuestion.getLocation_rect().get(0).getPage() : "0");
                homeworkAnswerSheetAnswerPojo.setPage(tmpPage);
                homeworkAnswerSheetAnswerPojo.setTitle(question.getTitle());
                homeworkAnswerSheetAnswerPojo.setOptionNum(option_count);
                homeworkAnswerSheetAnswerPojo.setType(Integer.valueOf(question.getType()));
                // The rects are added in list order, so the Locations line up index for index with
                // getLocation_rect().
                for (LocationRect locationRect : subQuestion.getLocation_rect()) {
                    float left = Float.parseFloat(locationRect.getX1());
                    float top = Float.parseFloat(locationRect.getY1());
                    float right = Float.parseFloat(locationRect.getX2());
                    float bottom = Float.parseFloat(locationRect.getY2());
                    Location rect = new Location(left,top,right,bottom);
                    homeworkAnswerSheetAnswerPojo.getLocations().add(rect);
                }


                // tmpPage is unboxed to int for the comparison, so this is a numeric equality test
                // rather than a reference test.
                if(tmpPage == page) {
                    homeworkAnswerSheetAnswerPojoList.add(homeworkAnswerSheetAnswerPojo);
                }
            }
            }
        }
        return homeworkAnswerSheetAnswerPojoList;
    }

    /**
     * Keys are zero-based positions in the question list, not page numbers. Every position gets a
     * list, so a question that is skipped for a null type or type "15" still appears as an empty
     * list under its index.
     */
    public Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> convertFromAnswerSheetByQuestion(AnswerSheet answerSheet, String userId, String homeworkId, String homeworkClassId)  {
        Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> mapPojo = new HashMap<>();
        for (int i= 0; i<answerSheet.getQuestion().size();i++) {
            List<HomeworkAnswerSheetAnswerPojo> list = new ArrayList<>();
            // The list is created before the skip check, which keeps the keys dense from 0 to size
            // minus 1.
            mapPojo.put(i, list);
            Question question = answerSheet.getQuestion().get(i);
            int option_count = 0;
            if (question.getType() != null) {
                if ("1".equals(question.getType()) || "3".equals(question.getType()) || "5".equals(question.getType())) {
                    String option_num = question.getOption_num();
                    if (!TextUtils.isEmpty(option_num)) {
                        option_count = Integer.parseInt(option_num);
                    }
                }
            }
            if (question.getType() != null && !question.getType().equals("15")) {
            for (SubQuestion subQuestion : question.getSub_questions()) {
                HomeworkAnswerSheetAnswerPojo homeworkAnswerSheetAnswerPojo = new HomeworkAnswerSheetAnswerPojo();
                homeworkAnswerSheetAnswerPojo.setQuestionType(question.getType_str());
                homeworkAnswerSheetAnswerPojo.setUserId(userId);
                homeworkAnswerSheetAnswerPojo.setHomeworkClassId(homeworkClassId);
                homeworkAnswerSheetAnswerPojo.setHomeworkId(homeworkId);
                // Unlike convertFromAnswerSheet, the sub-question's own id is always used here,
                // whatever its length.
                homeworkAnswerSheetAnswerPojo.setQuestionId(subQuestion.getId());
                homeworkAnswerSheetAnswerPojo.setOrder(Integer.valueOf(subQuestion.getOrder()));
                Integer page = Integer.valueOf(subQuestion.getLocation_rect().get(0).getPage() != null ? subQuestion.getLocation_rect().get(0).getPage() : "0");
                homeworkAnswerSheetAnswerPojo.setPage(page);
                homeworkAnswerSheetAnswerPojo.setTitle(question.getTitle());
                homeworkAnswerSheetAnswerPojo.setOptionNum(option_count);
                List<HomeworkAnswerSheetAnswerPojo> answerSheetList = mapPojo.get(i);
                if (answerSheetList != null) {
                    answerSheetList.add(homeworkAnswerSheetAnswerPojo);
                }
            }
            }
        }
        return mapPojo;
    }

    /**
     * Like convertFromAnswerSheetByQuestion, this keys lists by zero-based question index, but it
     * also records nesting under a parent pId. It sets no page or location, and a question with an
     * empty type is skipped. A null sheet or a null question list returns an empty map.
     */
    public Map<Integer,List<HomeworkAnswerSheetAnswerPojo>> convertFromAnswerSheetToExampaper(AnswerSheet answerSheet, String userId, String homeworkId, String homeworkClassId) {
        Map<Integer,List<HomeworkAnswerSheetAnswerPojo>> mapPojo = new HashMap<>();
        if (answerSheet == null || answerSheet.getQuestion() == null) {
            return mapPojo;
        }
        int questionSize = answerSheet.getQuestion().size();
        for (int i = 0; i < questionSize; i ++) {
            List<HomeworkAnswerSheetAnswerPojo> list = new ArrayList<>();
            mapPojo.put(i, list);
            Question question = answerSheet.getQuestion().get(i);
            String type = question.getType();
            if (TextUtils.isEmpty(type)) { //没有type的跳过
                continue;
            }
            int option_count = 0;
            if ("1".equals(type) || "3".equals(type) || "5".equals(type)) {
                String option_num = question.getOption_num();
                if (!TextUtils.isEmpty(option_num)) {
                    option_count = Integer.parseInt(option_num);
                }
            }

            boolean isNest = false; //是否有嵌套题
            boolean isLast = false; //是否是嵌套中的最后一个
            String pId = question.getpId();
            // The parent's sub-order and sub-title are copied unchanged onto every pojo of this
            // question.
            String pSubOrder = question.getSub_order();
            String pSubTitle = question.getSub_title();
            if (!TextUtils.isEmpty(pId)) {
                isNest = true;

                //当前题目不是最后一题，且下一题的pId与当前题目的pId不同，则当前题目是嵌套中的最后一个
                if (i < answerSheet.getQuestion().size() - 1 && pId != null && !pId.equals(answerSheet.getQuestion().get(i + 1).getpId())) {
                    // Example with pIds [A, A, B]: index 0 is followed by A, so isLast is false;
                    // index 1 is followed by B, so it is true; index 2 has no next question, so it
                    // stays false. The final question in the list therefore never gets isLast,
                    // even when it is nested.
                    isLast = true;
                }
            }

            // A null or empty sub-question list leaves this index with an empty list rather than
            // no entry.
            List<SubQuestion> subQuestions = question.getSub_questions();
            if (subQuestions != null && subQuestions.size() > 0) {
                for (int j = 0, childSize = subQuestions.size(); j < childSize; j ++) {
                    SubQuestion subQuestion = subQuestions.get(j);
                    HomeworkAnswerSheetAnswerPojo homeworkAnswerSheetAnswerPojo = new HomeworkAnswerSheetAnswerPojo();
                    homeworkAnswerSheetAnswerPojo.setNest(isNest);
                    homeworkAnswerSheetAnswerPojo.setLast(isLast);

                    homeworkAnswerSheetAnswerPojo.setpId(pId);
                    homeworkAnswerSheetAnswerPojo.setpSubOrder(pSubOrder);
                    homeworkAnswerSheetAnswerPojo.setpSubTitle(pSubTitle);

                    homeworkAnswerSheetAnswerPojo.setQuestionType(question.getType_str());
                    homeworkAnswerSheetAnswerPojo.setUserId(userId);
                    homeworkAnswerSheetAnswerPojo.setHomeworkClassId(homeworkClassId);
                    homeworkAnswerSheetAnswerPojo.setHomeworkId(homeworkId);
                    homeworkAnswerSheetAnswerPojo.setQuestionId(subQuestion.getId());

                    // A non-numeric order throws NumberFormatException out of the method, because
                    // nothing here catches it.
                    homeworkAnswerSheetAnswerPojo.setOrder(Integer.valueOf(subQuestion.getOrder()));
                    homeworkAnswerSheetAnswerPojo.setTitle(question.getTitle());
                    homeworkAnswerSheetAnswerPojo.setOptionNum(option_count);

                    // The lookup always finds the list put at the top of this loop iteration, so
                    // each pojo lands under its question's index.
                    List<HomeworkAnswerSheetAnswerPojo> answerSheetList = mapPojo.get(i);
                    if (answerSheetList != null) {
                        answerSheetList.add(homeworkAnswerSheetAnswerPojo);
                    }
                }
            }
        }

        return mapPojo;
    }

    /**
     * Buckets one Region per location rect under that rect's own page, unlike
     * convertFromAnswerSheet, which uses only the first rect. ArrayMap keeps the page keys in a
     * compact array map. Rects on pages outside 1 to getPages() are built and then dropped.
     */
    public Map<Integer, List<Region>> transformToRegion(AnswerSheet answerSheet) {
        Map<Integer, List<Region>> mPageRegion = new ArrayMap<>();
        // Seeding keys 1 to getPages() means the result has an entry for every page, and only
        // those pages can receive regions.
        for (int i = 1; i <= answerSheet.getPages(); i ++) {
            List<Region> list = new ArrayList<>();
            mPageRegion.put(i, list);
        }

        for (Question question : answerSheet.getQuestion()) {
            if (question.getType() != null && !question.getType().equals("15")) {
                String parentQuestionId = question.getId();
                for (SubQuestion subQuestion : question.getSub_questions()) {
                    for (LocationRect locationRect : subQuestion.getLocation_rect()) {
                            Region region = new Region();
                            // An empty or null parent id becomes ""; the replacement sticks for
                            // the rest of this question's loop.
                            if (TextUtils.isEmpty(parentQuestionId)) {
                                parentQuestionId = "";
                            }
                            region.setParentQuestionId(parentQuestionId);

                            region.setQuestionId(subQuestion.getId());
                            // A rect with a null or non-numeric page throws NumberFormatException,
                            // which ends the whole call.
                            region.setPage(Integer.valueOf(locationRect.getPage()));
                            region.setQuestionType(question.getType_str());
                            region.setLocationRect(locationRect);
                            region.setOrder(Integer.valueOf(subQuestion.getOrder()));
                            region.setLocationOrder(Integer.valueOf(locationRect.getOrder()));
                            region.setTitle(question.getTitle());
                            region.setSubTitle(subQuestion.getSub_title());
                            if (!StringUtil.isAllNullOrEmpty(question.getOption_num())) {
                                region.setOptionNum(Integer.valueOf(question.getOption_num()));
                            }

                            // The page is parsed again here for the lookup; the result equals the
                            // value stored on the region just above.
                            List<Region> list = mPageRegion.get(Integer.valueOf(locationRect.getPage()));
                            if (list != null) {
                                list.add(region);
                            }
                    }
                }
            }
        }
        return mPageRegion;
    }

    /**
     * Streams the file and returns a flat list with one pojo per sub_question element. Each pojo
     * holds only the id attribute of the nearest preceding question tag and its own order
     * attribute. Any exception is printed, and the list built up to that point is returned; that
     * list is null if the failure came before the start of the document.
     */
    public List<HomeworkAnswerSheetAnswerPojo> readXml(File file) {
        List<HomeworkAnswerSheetAnswerPojo> list = null;
        try {
            InputStream inputStream = new FileInputStream(file);
        parser.setInput(inputStream,"UTF-8");
        int event = parser.getEventType();
        HomeworkAnswerSheetAnswerPojo homeworkAnswerSheetAnswerPojo = null;
        String currentId = "";
        // Events arrive in document order, so currentId always holds the id of the most recent
        // question start tag when a sub_question starts.
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    String beginName = parser.getName();
                    if (beginName.equals("question")) {
                        // A question tag without an id attribute gives null, and its sub-questions
                        // then get a null question id.
                        currentId = parser.getAttributeValue(null,"id");
                    }
                    if (beginName.equals("sub_question")) {
                        homeworkAnswerSheetAnswerPojo = new HomeworkAnswerSheetAnswerPojo();
                        homeworkAnswerSheetAnswerPojo.setQuestionId(currentId);
                        // A missing or non-numeric order throws here, which stops parsing and
                        // returns the pojos collected so far.
                        homeworkAnswerSheetAnswerPojo.setOrder(Integer.valueOf(parser.getAttributeValue(null,"order")));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String endName = parser.getName();
                    // The pojo is added at the closing tag, so a sub_question that fails to parse
                    // halfway is never added.
                    if (endName.equals("sub_question")) {
                        if (homeworkAnswerSheetAnswerPojo != null) {
                            list.add(homeworkAnswerSheetAnswerPojo);
                        }
                    }
                    break;
            }
            event = parser.next();
        }
        inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only when parsing failed before START_DOCUMENT was handled; otherwise a list,
        // possibly empty.
        return list;
    }


    //只读取题目信息，省去答案信息
    public AnswerSheet readQuestions(File file) {
        // The list is created at START_DOCUMENT and attached only at the closing root tag. If
        // parsing fails earlier, the returned sheet has no question list or page count set.
        List<Question> list = null;
        AnswerSheet answerSheet = new AnswerSheet();
        try {
            InputStream inputStream = new FileInputStream(file);
            parser.setInput(inputStream,"UTF-8");
            int event = parser.getEventType();
            Question question = null;
            SubQuestion subQuestion = null;
            // Tracks the highest page seen on any location_rect; it becomes the page count, so a
            // sheet whose rects use pages 1 and 3 reports 3 pages.
            int allPage = 0 ;
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String beginName = parser.getName();
                        if (beginName.equals("question")) {
                            question = new Question();
                            String id = parser.getAttributeValue(null,"id");
                            String type = parser.getAttributeValue(null,"type");
                            String type_str = parser.getAttributeValue(null,"type_str");
                            String order = parser.getAttributeValue(null,"order");
                            question.setId(id);
                            question.setType(type);
                            question.setType_str(type_str);
                            question.setOrder(order);
                        }
                        if (beginName.equals("sub_question")) {
                            subQuestion = new SubQuestion();
                            String order = parser.getAttributeValue(null,"order");
                            // A missing or empty order defaults to "1", so later Integer.valueOf
                            // calls on the order do not fail for such sub-questions.
                            if (!StringUtil.isAllNullOrEmpty(order)) {
                                subQuestion.setOrder(order);
                            } else {
                                subQuestion.setOrder("1");
                            }
                            // Relies on the enclosing question element having started first. A
                            // sub_question outside a question throws NullPointerException, which
                            // the catch at the end swallows.
                            List<SubQuestion> subQuestionList = question.getSub_questions();
                            if (subQuestionList == null) {
                                subQuestionList = new ArrayList<>();
                                question.setSub_questions(subQuestionList);
                            }
                            subQuestionList.add(subQuestion);
                        }
                        if (beginName.equals("location_rect")) {
                            LocationRect locationRect = new LocationRect();
                            String x1 = parser.getAttributeValue(null,"x1");
                            String y1 = parser.getAttributeValue(null,"y1");
                            String x2 = parser.getAttributeValue(null,"x2");
                            String y2 = parser.getAttributeValue(null,"y2");
                            String page = parser.getAttributeValue(null,"page");
                            locationRect.setX1(x1);
                            locationRect.setX2(x2);
                            locationRect.setY1(y1);
                            locationRect.setY2(y2);
                            locationRect.setPage(page);
                            // Every location_rect must have a numeric page; a missing one throws
                            // and ends the read, leaving the sheet without questions.
                            if (Integer.valueOf(page) > allPage) {
                                allPage = Integer.valueOf(page);
                            }
                            List<LocationRect> locationRectList = subQuestion.getLocation_rect();
                            if (locationRectList == null) {
                                locationRectList = new ArrayList<>();
                                subQuestion.setLocation_rect(locationRectList);
                            }
                            locationRectList.add(locationRect);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endName = parser.getName();
                        if (endName.equals("question")) {
                            Log.d("devtag","question end");
                            list.add(question);
                        }
                        // The questions and page count are assigned only when the element named
                        // root closes; a file whose top element has another name yields an empty
                        // AnswerSheet.
                        if (endName.equals("root")) {
                            answerSheet.setQuestion(list);
                            answerSheet.setPages(allPage + "");
                        }
                        break;
                }
                event = parser.next();
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns a non-null AnswerSheet, even after a failure.
        return answerSheet;
    }

    /**
     * Updates rect coordinates of oldAnswerSheet in place, matching questions by id and
     * sub-questions by order; page attributes in the file are not read. At </root> the question
     * list is replaced by the matched questions in file order, so questions absent from the file
     * drop out, and the page count becomes the highest page of the updated rects.
     */
    public AnswerSheet updateAnswersheet(File file,AnswerSheet oldAnswerSheet) {
        List<Question> list = null;
        try {
        InputStream inputStream = new FileInputStream(file);
        parser.setInput(inputStream,"UTF-8");
        int event = parser.getEventType();
        Question question = null;
        SubQuestion subQuestion = null;
        // Positional index into the matched sub-question's existing rects. It is reset at each
        // sub_question, so the n-th location_rect in the file overwrites the n-th stored rect.
        int locationRectOrder = 0 ;
        int allPage = 0 ;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    list = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    String beginName = parser.getName();
                    if (beginName.equals("question")) {
                        String id = parser.getAttributeValue(null,"id");
                        // The scan does not stop at the first hit, so if ids repeat, the last
                        // matching question in the old sheet is used. Any old question with a null
                        // id throws here.
                        for (Question questionTmp : oldAnswerSheet.getQuestion()) {
                            if (questionTmp.getId().equals(id)) {
                                question = questionTmp;
                            }
                        }
                    }
                    if (beginName.equals("sub_question")) {
                        // Reset before the sub-question lookup so the first rect of every
                        // sub-question starts at index 0.
                        locationRectOrder = 0 ;
                        String order = parser.getAttributeValue(null,"order");
                        for (SubQuestion subQuestionTmp : question.getSub_questions()) {
                            if (subQuestionTmp.getOrder().equals(order)) {
                                subQuestion = subQuestionTmp;
                            }
                        }
                    }
                    if (beginName.equals("location_rect")) {
                        String x1 = parser.getAttributeValue(null,"x1");
                        String y1 = parser.getAttributeValue(null,"y1");
                        String x2 = parser.getAttributeValue(null,"x2");
                        String y2 = parser.getAttributeValue(null,"y2");
                        // Example: the third location_rect under a sub_question updates get(2). If
                        // the file holds more rects than the old sub-question, this throws
                        // IndexOutOfBoundsException, and the sheet is returned with only the
                        // updates made before it.
                        LocationRect locationRect = subQuestion.getLocation_rect().get(locationRectOrder);
                        locationRect.setX1(x1);
                        locationRect.setX2(x2);
                        locationRect.setY1(y1);
                        locationRect.setY2(y2);
                        // The page comes from the stored rect, not the file, so allPage reflects
                        // the old pages of the rects that were updated.
                        if (Integer.valueOf(locationRect.getPage()) > allPage) {
                            allPage = Integer.valueOf(locationRect.getPage());
                        }
                            locationRectOrder ++;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String endName = parser.getName();
                    if (endName.equals("question")) {
                        Log.d("devtag","question end");
                        list.add(question);
                    }
                    // Replaces the old list only at the closing root tag, so a failure before it
                    // leaves the old question list in place, with its rects partly updated.
                    if (endName.equals("root")) {
                        oldAnswerSheet.setQuestion(list);
                        oldAnswerSheet.setPages(allPage + "");
                    }
                    break;
            }
            event = parser.next();
        }
        inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always the same object that was passed in, changed in place rather than copied.
        return oldAnswerSheet;
    }

    /**
     * Standalone entry point: collects every file whose name contains "json" under the
     * subdirectories of a fixed source folder and copies each into a fixed target folder. The
     * target is created first if it does not exist.
     */
    public static void main(String[] args) throws  Exception {
        File dir = new File("D:/textbook");
        List<File> files = new ArrayList<>();
            for (File file : dir.listFiles()) {
                files.addAll(getFile(file));
            }
        System.out.println("size:" + files.size());
        File newDir = new File("D:/json/");
        try {
            if (!newDir.exists()) {
                newDir.mkdirs();
            }
            int i = 0;
            for (File f : files) {
                String parent = new File(f.getParent()).getName();
                // The target name joins the parent folder's name, the file name and the current
                // time in milliseconds, so files with the same name from different folders, or
                // from repeated runs, don't overwrite one another.
                File newFile = new File(newDir.getAbsolutePath(), parent + "-" + f.getName() + System.currentTimeMillis());
                copy(f, newFile.getAbsolutePath());
                i++;
            }
            System.out.println("n size:" + i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies byte for byte through a fixed buffer until read returns -1. A missing source file is
     * silently skipped, and an I/O error prints a message and its stack trace instead of throwing.
     */
    public static void copy(File oldfile, String newPath) {
        int bytesum = 0;
        try {
            if (oldfile.exists()) {
                InputStream inStream = new FileInputStream(oldfile);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                int byteread;
                // read may fill only part of the buffer, so only byteread bytes are written on
                // each pass; the last chunk is usually shorter.
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("error  ");
            e.printStackTrace();
        }
    }

    /**
     * Recurses depth-first into subdirectories and keeps plain files whose names contain "json"
     * anywhere, so both "a.json" and "json_notes.txt" match.
     */
    public static List<File> getFile(File dir) {
        List<File> files = new ArrayList<>();
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                files.addAll(getFile(file));
            } else {
                if (file.getName().contains("json")) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
