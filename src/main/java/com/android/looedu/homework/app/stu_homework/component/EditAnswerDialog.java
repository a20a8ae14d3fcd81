/*
 * A dialog that edits one recognised objective answer on the objective-confirm layout. ButterKnife
 * binds the views and sends the listed button clicks to onClick, which hands each click to
 * AnswerEditor. The dialog closes once the editor reports a save or a cancel. The editor changes
 * the answer object in place, so an owner such as CheckAdapter refreshes its rows from the dismiss
 * listener.
 */
package com.android.looedu.homework.app.stu_homework.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.HomeworkAnswerSheetAnswerPojo;

/**
 * Edits one recognised objective answer; OK writes it into the answer and closes.
 */
public class EditAnswerDialog extends Dialog {

    @BindView(R.id.id_back_img)
    ImageView mIdBackImg;
    @BindView(R.id.id_title_txt)
    TextView mIdTitleTxt;
    @BindView(R.id.id_title_right_desc)
    TextView mIdTitleRightDesc;
    @BindView(R.id.id_title_right_btn)
    Button mIdTitleRightBtn;
    @BindView(R.id.tv_choice_top_desc)
    TextView mTvChoiceTopDesc;
    @BindView(R.id.btn_result_a)
    Button mBtnResultA;
    @BindView(R.id.btn_result_b)
    Button mBtnResultB;
    @BindView(R.id.btn_result_c)
    Button mBtnResultC;
    @BindView(R.id.btn_result_d)
    Button mBtnResultD;
    @BindView(R.id.btn_result_e)
    Button mBtnResultE;
    @BindView(R.id.ll_choice_check_first_line)
    LinearLayout mLlChoiceCheckFirstLine;
    @BindView(R.id.btn_result_f)
    Button mBtnResultF;
    @BindView(R.id.btn_result_g)
    Button mBtnResultG;
    @BindView(R.id.btn_result_h)
    Button mBtnResultH;
    @BindView(R.id.btn_result_i)
    Button mBtnResultI;
    @BindView(R.id.btn_result_j)
    Button mBtnResultJ;
    @BindView(R.id.ll_choice_check_second_line)
    LinearLayout mLlChoiceCheckSecondLine;
    @BindView(R.id.btn_choice_bottom_cancle)
    TextView mBtnChoiceBottomCancle;
    @BindView(R.id.btn_choice_bottom_ok)
    TextView mBtnChoiceBottomOk;
    @BindView(R.id.ll_choice_bottom_btn_content)
    LinearLayout mLlChoiceBottomBtnContent;
    @BindView(R.id.tv_choice_bottom_desc)
    TextView mTvChoiceBottomDesc;
    @BindView(R.id.tv_determine_top_desc)
    TextView mTvDetermineTopDesc;
    @BindView(R.id.btn_result_right)
    Button mBtnResultRight;
    @BindView(R.id.btn_result_error)
    Button mBtnResultError;
    @BindView(R.id.ll_determine_first_line)
    LinearLayout mLlDetermineFirstLine;
    @BindView(R.id.btn_determine_bottom_cancle)
    TextView mBtnDetermineBottomCancle;
    @BindView(R.id.btn_determine_bottom_ok)
    TextView mBtnDetermineBottomOk;
    @BindView(R.id.ll_determine_bottom_btn_content)
    LinearLayout mLlDetermineBottomBtnContent;
    @BindView(R.id.tv_determine_bottom_desc)
    TextView mTvDetermineBottomDesc;
    @BindView(R.id.activity_objective_confirm)
    LinearLayout mActivityObjectiveConfirm;
    @BindView(R.id.layout_objective_choice_pop)
    LinearLayout mLayoutObjectiveChoice;
    @BindView(R.id.layout_objective_determine_pop)
    LinearLayout mLayoutObjectiveDetermine;

    private final AnswerEditor mEditor;

    public EditAnswerDialog(Context context, HomeworkAnswerSheetAnswerPojo answer) {
        super(context);
        // The content must be set before binding, because ButterKnife looks the ids up in the
        // dialog's window.
        setContentView(R.layout.activity_objective_confirm);
        ButterKnife.bind(this);
        // The decor view holds the whole layout, so AnswerEditor finds the same buttons by id. It
        // is created after setContentView because its constructor already reads and sets those
        // views.
        mEditor = new AnswerEditor(getWindow().getDecorView(), answer);
    }

    /**
     * The letter, right/wrong, OK and cancel buttons of both panels come here.
     */
    @OnClick({R.id.btn_result_a, R.id.btn_result_b, R.id.btn_result_c, R.id.btn_result_d, R.id.btn_result_e,
            R.id.btn_result_f, R.id.btn_result_g, R.id.btn_result_h, R.id.btn_result_i, R.id.btn_result_j,
            R.id.btn_choice_bottom_cancle, R.id.btn_choice_bottom_ok, R.id.btn_result_right, R.id.btn_result_error,
            R.id.btn_determine_bottom_cancle, R.id.btn_determine_bottom_ok})
    public void onClick(View view) {
        // EDITING keeps the dialog open, as after a letter tap or after OK with nothing chosen.
        // SAVED and CANCELLED both close it.
        if (mEditor.onClick(view) != AnswerEditor.EDITING) {
            dismiss();
        }
    }
}
