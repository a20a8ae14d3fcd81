/*
 * Shows the wrong-question books by name and subject, and turns a row click into an RxBus event.
 * The event carries the book's type along with the book itself, so subscribers can tell which type
 * was picked. The adapter does no other work on a click.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.EventType.WrongQuestionBookEventType;
import com.android.looedu.homework.app.stu_homework.R;
import com.android.looedu.homework_lib.model.WrongQuestionBookPojo;
import com.android.looedu.homework_lib.util.RxBus;

import java.util.List;

/**
 * Lists the wrong-question books. A click posts the book on RxBus with the book's own type.
 */
public class WrongQuestionBookListAdapter extends RecyclerView.Adapter<WrongQuestionBookListAdapter.BookViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<WrongQuestionBookPojo> data;

    public WrongQuestionBookListAdapter(List<WrongQuestionBookPojo> data) {
        this.data = data;
    }

    /**
     * Keeps the given list reference, so later changes to that list show on the next rebind.
     */
    public void updateData(List<WrongQuestionBookPojo> books) {
        data = books;
        notifyDataSetChanged();
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wrong_question_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // Final so the click listener below can capture this row's book.
        final WrongQuestionBookPojo book = data.get(position);
        holder.name.setText(book.getName());
        holder.subject.setText(book.getSubjectName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post(new WrongQuestionBookEventType(book.getType(), book));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView subject;

        BookViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_book_name);
            subject = (TextView) itemView.findViewById(R.id.tv_book_subject);
        }
    }
}
