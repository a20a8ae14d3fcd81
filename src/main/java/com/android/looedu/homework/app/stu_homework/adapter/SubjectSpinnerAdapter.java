/*
 * Feeds a spinner with subjects, each row showing the subject's name in the platform's dropdown
 * text item. The constructor's list is held as given, not copied. getDatas returns that list so
 * the owner can map a selected position back to its SubjectPojo.
 */
package com.android.looedu.homework.app.stu_homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.looedu.homework.app.stu_homework.model.SubjectPojo;

import java.util.List;

/**
 * The subjects of the subject spinner, by name.
 */
public class SubjectSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectPojo> datas;

    public SubjectSpinnerAdapter(Context context, List<SubjectPojo> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<SubjectPojo> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public SubjectPojo getItem(int position) {
        // Positions index straight into the held list, and getItemId returns the position itself.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of this platform layout is a TextView, which the cast below relies on.
            // Because getDropDownView is not overridden, BaseAdapter uses this same view for the
            // closed spinner and its dropdown.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(datas.get(position).getSubject_name());
        return convertView;
    }
}
