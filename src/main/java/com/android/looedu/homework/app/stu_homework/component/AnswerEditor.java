/*
 * Drives the objective-answer editing panels in a view tree the host has already inflated. The
 * constructor picks the choice or the judgement panel, shows the current answer, and hides letter
 * buttons beyond the option count. The host forwards every click to onClick, which updates the
 * pending answer and returns EDITING, SAVED or CANCELLED. Only SAVED writes back, into the
 * answer's content, so cancelling leaves the answer untouched.
 */
package com.android.looedu.homework.app.stu_homework.component;

import android.view.View;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;

/**
 * The answer panels of an objective answer, shared by EditAnswerDialog and ObjectiveConfirmActivity:
 * letters A to J for a choice question (several for a multiple choice), right or wrong for a
 * judgement question; OK writes the chosen answer into the answer.
 */
public class AnswerEditor {

    /** Answer-sheet question types: judgement and multiple choice; the others pick one letter. */
    public static final int TYPE_JUDGE = 2;
    public static final int TYPE_MULTIPLE_CHOICE = 3;
    /**
     * Stored content values for a judgement answer; showChosen selects the right or wrong button
     * by comparing against them.
     */
    public static final String RIGHT = "T";
    public static final String WRONG = "F";

    /** What a click did. */
    public static final int EDITING = 0;
    public static final int SAVED = 1;
    public static final int CANCELLED = 2;

    /**
     * The button at index i stands for the letter 'A' + i, so index 0 is A and index 9 is J.
     */
    private static final int[] LETTER_IDS = {R.id.btn_result_a, R.id.btn_result_b, R.id.btn_result_c, R.id.btn_result_d,
            R.id.btn_result_e, R.id.btn_result_f, R.id.btn_result_g, R.id.btn_result_h, R.id.btn_result_i, R.id.btn_result_j};

    private final View root;
    private final HomeworkAnswerSheetAnswerPojo answer;
    private final boolean judge;
    /**
     * The pending answer, or "" when nothing is chosen; it reaches the answer only on OK.
     */
    private String chosen;

    public AnswerEditor(View root, HomeworkAnswerSheetAnswerPojo answer) {
        this.root = root;
        this.answer = answer;
        judge = answer.getType() == TYPE_JUDGE;
        String content = answer.getContent();
        // A null content, or one starting with "-" such as "-1", starts with nothing chosen, so
        // every button shows unselected.
        chosen = content == null || content.startsWith("-") ? "" : content;
        root.findViewById(R.id.layout_objective_choice_pop).setVisibility(judge ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.layout_objective_determine_pop).setVisibility(judge ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(R.id.id_title_txt)).setText("修改答案");
        String desc = "第" + answer.getOrder() + "题，识别结果：" + (chosen.isEmpty() ? "未识别" : chosen);
        ((TextView) root.findViewById(judge ? R.id.tv_determine_top_desc : R.id.tv_choice_top_desc)).setText(desc);
        // For example, optionNum 4 shows A to D, 0 or less shows all ten, and 12 is capped at ten.
        int options = answer.getOptionNum() > 0 ? Math.min(answer.getOptionNum(), LETTER_IDS.length) : LETTER_IDS.length;
        for (int i = 0; i < LETTER_IDS.length; i++) {
            root.findViewById(LETTER_IDS[i]).setVisibility(i < options ? View.VISIBLE : View.GONE);
        }
        showChosen();
    }

    private void showChosen() {
        for (int i = 0; i < LETTER_IDS.length; i++) {
            // A letter button is selected when chosen contains that letter, so "AC" selects A and
            // C.
            root.findViewById(LETTER_IDS[i]).setSelected(chosen.contains(String.valueOf((char) ('A' + i))));
        }
        root.findViewById(R.id.btn_result_right).setSelected(RIGHT.equals(chosen));
        root.findViewById(R.id.btn_result_error).setSelected(WRONG.equals(chosen));
    }

    public int onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_choice_bottom_ok || id == R.id.btn_determine_bottom_ok) {
            // OK with nothing chosen returns EDITING, so the host stays open and the answer is not
            // touched.
            if (chosen.isEmpty()) {
                return EDITING;
            }
            answer.setContent(chosen);
            return SAVED;
        }
        if (id == R.id.btn_choice_bottom_cancle || id == R.id.btn_determine_bottom_cancle || id == R.id.id_back_img) {
            return CANCELLED;
        }
        // Right and wrong replace the whole pending answer.
        if (id == R.id.btn_result_right || id == R.id.btn_result_error) {
            chosen = id == R.id.btn_result_right ? RIGHT : WRONG;
        }
        for (int i = 0; i < LETTER_IDS.length; i++) {
            if (id == LETTER_IDS[i]) {
                chosen = choose(String.valueOf((char) ('A' + i)));
            }
        }
        showChosen();
        return EDITING;
    }

    /** One letter replaces the answer; in a multiple choice it is added or taken away, in A-to-J order. */
    private String choose(String letter) {
        // Every type other than multiple choice replaces the answer with the single letter.
        if (answer.getType() != TYPE_MULTIPLE_CHOICE) {
            return letter;
        }
        StringBuilder result = new StringBuilder();
        // Walks A to J and keeps each letter whose presence differs from being the clicked one,
        // which toggles the clicked letter and leaves the rest. For example, "AC" with B gives
        // "ABC", and "AC" with C gives "A".
        for (char c = 'A'; c <= 'J'; c++) {
            String each = String.valueOf(c);
            if (each.equals(letter) != chosen.contains(each)) {
                result.append(each);
            }
        }
        return result.toString();
    }
}
