/*
 * Supplies a list view with one row per mint record, where each record is a String array whose
 * first four fields are formatted into the showmints_row text view.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ShowMintsListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private ArrayList<String[]> AryListMints;

    public ShowMintsListAdapter(Context context, ArrayList<String[]> AryListCoins) {
        this.mInflater = LayoutInflater.from(context);

        AryListMints = AryListCoins;
    }
    public int getCount() {
        return AryListMints.size();
    }

    public Object getItem(int position) {
        return AryListMints.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = mInflater.inflate(R.layout.showmints_row, null);
        TextView tvMintRow = (TextView) convertView.findViewById(R.id.ShowMintsRow);
        String Str1 = AryListMints.get(position)[0];
        // A record whose first field is "No Coins Owned" is shown as that text alone and needs no
        // other fields, while any other record must hold at least four.
        if (!"No Coins Owned".equals(Str1)) {
            Str1 = "";
            // Fields 0 to 3 build text such as "Mintmark: A\nLocation: B\nFirst Year: C  Last
            // Year: D".
            Str1 = Str1 + "Mintmark: " + AryListMints.get(position)[0] + "\n";
            Str1 = Str1 + "Location: " + AryListMints.get(position)[1] + "\n";
            Str1 = Str1 + "First Year: " + AryListMints.get(position)[2] + "  Last Year: " + AryListMints.get(position)[3];
        }
        tvMintRow.setText(Str1);
        // Replaces the view id with the row index, so R.id.ShowMintsRow no longer finds this text
        // view.
        tvMintRow.setId(position);
        return convertView;
    }
}
