/*
 * Shows weekly or monthly practice assignments in a RecyclerView and turns a row tap into a bus
 * event. updateData swaps in a new list and redraws every row. onBindViewHolder fills each row and
 * stores its position in the row view's tag. The shared click listener reads that tag back, picks
 * the assignment and posts it through RxBus. Binding, counting and click handling all read the
 * same list field, so they all see whichever list was set last.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.looedu.homework.app.stu_homework.EventType.PeriodHomeworkEventType;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.PeriodHomeworkPojo;
import com.android.looedu.homework_lib.util.RxBus;

import java.util.List;

public class PeriodHomeworkListAdapter extends RecyclerView.Adapter<PeriodHomeworkListAdapter.PeriodHomeworkViewHolder> {

    private List<PeriodHomeworkPojo> data;

    /**
     * One listener instance serves every row and tells rows apart only by the position tag set
     * during binding.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is unboxed straight to int, so a row must have been bound through
            // onBindViewHolder before it can be clicked.
            int position = (int) v.getTag(R.id.holder_id);
            // The size check covers a tap that lands after the list has been replaced by a shorter
            // one.
            if (data != null && data.size() > position){
                PeriodHomeworkPojo periodHomeworkPojo = data.get(position);
                // The event carries code 0 together with the tapped assignment.
                PeriodHomeworkEventType event = new PeriodHomeworkEventType(0, periodHomeworkPojo);
                RxBus.getInstance().post(event);
            }
        }
    };

    public void updateData(List<PeriodHomeworkPojo> periodHomeworkList) {
        this.data = periodHomeworkList;
        notifyDataSetChanged();
    }

    public PeriodHomeworkListAdapter(List<PeriodHomeworkPojo> data) {
        this.data = data;
    }

    @Override
    public PeriodHomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.period_homework_list_item, parent, false);
        return new PeriodHomeworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PeriodHomeworkViewHolder holder, int position) {
        // For positions beyond the current list, the recycled row is left untouched, including its
        // old tag and listener.
        if (data != null && data.size() > position){
            PeriodHomeworkPojo periodHomeworkPojo = data.get(position);
            int weekOrMonthIndex = periodHomeworkPojo.getWeekOrMonthIndex();
            String subjectName = periodHomeworkPojo.getSubjectName();
            // Null and empty subjects are both normalised to an empty string before being shown.
            if (TextUtils.isEmpty(subjectName)){
                subjectName = "";
            }
            holder.mSubjectName.setText(subjectName);

            // Week and month items differ only in the tag icon and the title template. Both
            // templates insert getWeekOrMonthIndex through %d.
            if (periodHomeworkPojo.isWeekType()){
                holder.mIvTagIcon.setImageResource(R.drawable.period_week_icon);
                String weekTitle = String.format("第%d周强化练习", weekOrMonthIndex);
                holder.mTvTitle.setText(weekTitle);
            }else {
                holder.mIvTagIcon.setImageResource(R.drawable.period_month_icon);
                String monthTitle = String.format("第%d月强化练习", weekOrMonthIndex);
                holder.mTvTitle.setText(monthTitle);
            }

            String startDate = periodHomeworkPojo.getStartDate();
            String endDate = periodHomeworkPojo.getEndDate();
            // String.format prints a null start or end date as the text null.
            String duration = String.format("时间 : %s ~ %s", startDate, endDate);
            holder.mTvDuration.setText(duration);
            String creatorName = periodHomeworkPojo.getCreatorName();
            // A null or empty creator name is replaced by the fixed fallback label.
            holder.mTvCreater.setText(String.format("布置教师 : %s", TextUtils.isEmpty(creatorName) ? "系统生成" : creatorName));
            int questionNum = periodHomeworkPojo.getQuestionNum();
            holder.mTvQuestionCount.setText(String.format("题量 : %d", questionNum));

            // The tag is refreshed on every bind, since a recycled row may now stand for a
            // different position.
            holder.itemView.setTag(R.id.holder_id, position);
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class PeriodHomeworkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_duration)
        TextView mTvDuration;
        @BindView(R.id.tv_creater)
        TextView mTvCreater;
        @BindView(R.id.tv_question_count)
        TextView mTvQuestionCount;
        @BindView(R.id.tv_subject)
        TextView mSubjectName;
        @BindView(R.id.iv_tag_icon)
        ImageView mIvTagIcon;

        public PeriodHomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
