/*
 * Checks PullHelper's answer-sheet XML handling on sheet.xml, a two-page sheet with five
 * questions. read maps that file into an AnswerSheet. The convert, region and by-page methods
 * regroup its sub-questions per page or per question, into answer pojos or recognition regions.
 * readXml, readQuestions and updateAnswersheet parse the files directly. main copies JSON lists
 * found in a folder tree into one folder.
 */
package com.android.looedu.homework_lib.util.xmlUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.looedu.homework_lib.model.AnswerSheet;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;
import com.android.looedu.homework_lib.model.LocationRect;
import com.android.looedu.homework_lib.model.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PullHelperTest {

    /**
     * A shared instance; each test reads a fresh sheet through sheet(), so no test sees another's
     * changes to it.
     */
    private final PullHelper helper = PullHelper.getInstance();

    private static File resource(String name) {
        // Relative to the working directory, which must be the module folder for these files to be
        // found.
        return new File("src/test/resources/answersheet/" + name);
    }

    private AnswerSheet sheet() {
        return helper.read(resource("sheet.xml"), "H1", "C1");
    }

    private static List<String> questionIds(List<HomeworkAnswerSheetAnswerPojo> pojos) {
        List<String> ids = new ArrayList<>();
        for (HomeworkAnswerSheetAnswerPojo pojo : pojos) {
            ids.add(pojo.getQuestionId());
        }
        return ids;
    }

    @Test
    public void readMapsTheSheetAndAMissingFileGivesNull() {
        AnswerSheet sheet = sheet();
        assertEquals(2, sheet.getPages());
        assertEquals(5, sheet.getQuestion().size());
        assertEquals("A", sheet.getQuestion().get(0).getSub_questions().get(0).getPredict_ans());
        assertEquals("阅读", sheet.getQuestion().get(3).getSub_title());
        // A missing file gives null rather than an exception.
        assertNull(helper.read(resource("missing.xml"), "H1", "C1"));
    }

    @Test
    public void convertFromAnswerSheetFilesSubQuestionsByTheirFirstPage() {
        Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> byPage = helper.convertFromAnswerSheet(sheet(), "H1", "C1");
        // Each sub-question is filed only under the page of its first rect, so one whose rects
        // span both pages appears once.
        assertEquals(Arrays.asList("SUB000000000000001", "SUB000000000000003"), questionIds(byPage.get(1)));
        // A short sub-question id falls back to the question's id; type 6 keeps its sub_title.
        assertEquals(Arrays.asList("Q1", "SUB000000000000004", "SUB000000000000005"), questionIds(byPage.get(2)));
        assertEquals("1", byPage.get(1).get(0).getSubTitle());
        assertEquals("作文", byPage.get(2).get(1).getSubTitle());
    }

    @Test
    public void regionsOfAPageLeaveOutCompositionsAndCarryAnswersOrRects() {
        // Page 2 gives two regions here, though transformToRegion finds four there, because
        // compositions are left out; the first region carries answer C with 4 options, the second
        // an answer rect.
        List<Region> regions = helper.getRegionFromAnswerSheetByPage(sheet(), "U1", "H1", "C1", 2);
        assertEquals(2, regions.size());
        assertEquals("Q1", regions.get(0).getQuestionId());
        assertEquals("C", regions.get(0).getContent());
        assertEquals(4, regions.get(0).getOptionNum());
        assertEquals(5f, regions.get(1).getAnswerRect().getLeft(), 0);
        assertEquals(8f, regions.get(1).getAnswerRect().getBottom(), 0);

        Map<Integer, List<Region>> all = helper.transformToRegion(sheet());
        assertEquals(2, all.get(1).size());
        // transformToRegion keeps every sub-question of each page, so page 2 has four regions
        // against the two of the per-page call.
        assertEquals(4, all.get(2).size());
        assertEquals("SUB000000000000004", all.get(2).get(2).getQuestionId());
    }

    @Test
    public void getFromAnswerSheetByPageKeepsEveryRectOfTheChosenSubQuestions() {
        List<HomeworkAnswerSheetAnswerPojo> page1 = helper.getFromAnswerSheetByPage(sheet(), "U1", "H1", "C1", 1);
        // These pojos carry question ids; Q2 keeps both of its rects, including the second, which
        // readQuestions shows lies on page 2.
        assertEquals(Arrays.asList("Q1", "Q2"), questionIds(page1));
        assertEquals("A", page1.get(0).getContent());
        assertEquals(4, page1.get(0).getOptionNum());
        assertEquals(0, page1.get(1).getOptionNum());
        assertEquals(2, page1.get(1).getLocations().size());
    }

    @Test
    public void byQuestionConversionsKeepAnIndexForEveryQuestion() {
        Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> byQuestion =
                helper.convertFromAnswerSheetByQuestion(sheet(), "U1", "H1", "C1");
        // There is one entry per question, even an empty one such as index 2. Here the short
        // sub-question id S2 stays as it is, unlike in convertFromAnswerSheet, where it becomes
        // Q1.
        assertEquals(5, byQuestion.size());
        assertEquals(Arrays.asList("SUB000000000000001", "S2"), questionIds(byQuestion.get(0)));
        assertTrue(byQuestion.get(2).isEmpty());

        Map<Integer, List<HomeworkAnswerSheetAnswerPojo>> paper =
                helper.convertFromAnswerSheetToExampaper(sheet(), "U1", "H1", "C1");
        HomeworkAnswerSheetAnswerPojo nested = paper.get(3).get(0);
        // Index 3 holds the nested question; its single pojo is both nested and the last of its
        // question.
        assertTrue(nested.isNest());
        assertTrue(nested.isLast());
        // The sheet's final question is never marked last.
        assertFalse(paper.get(4).get(0).isLast());
        assertTrue(helper.convertFromAnswerSheetToExampaper(null, "U1", "H1", "C1").isEmpty());
    }

    @Test
    public void pullParsingReadsQuestionsAndUpdatesRects() {
        List<HomeworkAnswerSheetAnswerPojo> answers = helper.readXml(resource("sheet.xml"));
        // One entry per sub-question in file order, labelled with its question's id: Q1 twice and
        // no Q3; the second entry has order 2.
        assertEquals(Arrays.asList("Q1", "Q1", "Q2", "Q4", "Q5"), questionIds(answers));
        assertEquals(2, answers.get(1).getOrder());
        assertNull(helper.readXml(resource("missing.xml")));

        AnswerSheet questions = helper.readQuestions(resource("sheet.xml"));
        assertEquals(2, questions.getPages());
        assertEquals(5, questions.getQuestion().size());
        assertEquals("2", questions.getQuestion().get(1).getSub_questions().get(0).getLocation_rect().get(1).getPage());

        // The result holds only the two questions in recognized.xml, starting with Q2, with rect
        // values read from that file, such as x1 15 on page 2; the page count stays 2.
        AnswerSheet updated = helper.updateAnswersheet(resource("recognized.xml"), sheet());
        assertEquals("Q2", updated.getQuestion().get(0).getId());
        assertEquals(2, updated.getQuestion().size());
        assertEquals(2, updated.getPages());
        LocationRect rect = updated.getQuestion().get(0).getSub_questions().get(0).getLocation_rect().get(1);
        assertEquals("15", rect.getX1());
        assertEquals("2", rect.getPage());
        assertEquals("20", updated.getQuestion().get(1).getSub_questions().get(1).getLocation_rect().get(0).getX1());
    }

    @Test
    public void mainCopiesTheJsonFilesIntoOneFolder() throws Exception {
        // main works on fixed paths under D:, so the whole tree is created here and deleted in
        // finally.
        File root = new File("D:");
        try {
            File unit = new File("D:/textbook/unit1/sub");
            assertTrue(unit.mkdirs());
            // Relative to sub, ../a.json and ../b.txt land in unit1 and jsonlist.txt in sub, so
            // the tree has files at two levels.
            for (String name : new String[]{"../a.json", "../b.txt", "jsonlist.txt"}) {
                FileWriter writer = new FileWriter(new File(unit, name));
                writer.write(name);
                writer.close();
            }
            // Only a.json and jsonlist.txt reach D:/json, each named after its parent folder
            // first: a.json from unit1 becomes unit1-a.json and jsonlist.txt from sub becomes
            // sub-jsonlist.txt; b.txt is skipped, and startsWith allows for anything main appends.
            PullHelper.main(new String[0]);
            String[] copied = new File("D:/json").list();
            Arrays.sort(copied);
            assertEquals(2, copied.length);
            assertTrue(copied[0], copied[0].startsWith("sub-jsonlist.txt"));
            assertTrue(copied[1], copied[1].startsWith("unit1-a.json"));
        } finally {
            com.android.looedu.homework_lib.util.FileUtil.deleteFile(root);
        }
    }
}
