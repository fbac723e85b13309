/*
 * Supplies a list view with one row per string, showing each string in the SeriesRow text view of
 * a series_row layout.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SeriesListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private ArrayList<String> AryList;

    public SeriesListAdapter(Context context, ArrayList<String> AryListCoins) {
        this.mInflater = LayoutInflater.from(context);

        // Keeps the caller's list by reference, so later changes to it show up through getCount
        // and getView.
        AryList = AryListCoins;
    }
    public int getCount() {
        return AryList.size();
    }

    public Object getItem(int position) {
        return AryList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is never reused.
        convertView = mInflater.inflate(R.layout.series_row, null);
        TextView tvSeriesRow = (TextView) convertView.findViewById(R.id.SeriesRow);
        tvSeriesRow.setText(AryList.get(position));
        // The text view's id becomes the row position, so looking up R.id.SeriesRow on this row no
        // longer finds it.
        tvSeriesRow.setId(position);
        return convertView;
    }
}
