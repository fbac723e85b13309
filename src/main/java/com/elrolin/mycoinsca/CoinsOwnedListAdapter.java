/*
 * Shows the individual owned copies of a coin, each given as a string array, as one text row per
 * copy. getView uses the owned_rowr layout when column 4 is exactly "Y" and owned_row otherwise.
 * It writes a Grade and Acquired line from columns 1 and 2, plus column 3 on a new line when that
 * column is not blank. getItem returns the whole array, so callers get every column of the
 * selected row.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CoinsOwnedListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private ArrayList<String[]> Ary2List;
	
	public CoinsOwnedListAdapter(Context context, ArrayList<String[]> Ary2List) 
	{
		//Cache the LayoutInflate for retrieving our custom layouts. 
    	mInflater = LayoutInflater.from(context);
    	this.Ary2List = Ary2List;
	}

	public int getCount()
	{
		return Ary2List.size();
	}

	public Object getItem(int position)
	{
		return Ary2List.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		String Str1;
		TextView tvOwnedCoinNum;
		
		View convertView1 = null;
		
	    if (Ary2List.get(position)[0] != "No Coins Owned") {
	    	if (Ary2List.get(position)[4].equals("Y")) {		// Check for Denomination Type
	    		convertView1 = mInflater.inflate(R.layout.owned_rowr, null);
	    		tvOwnedCoinNum = (TextView)convertView1.findViewById(R.id.OwnedCoinNumTextR);
	    		// For example, columns 1 and 2 of "F12" and "Gift" give "Grade:   F12   Acquired:
	    		// Gift".
	    		Str1 = "Grade:   " + Ary2List.get(position)[1];
	    		Str1 = Str1 + "   Acquired:   " + Ary2List.get(position)[2];
	        	// Trimming first means a note of only spaces adds no second line.
	        	if (Ary2List.get(position)[3].trim().length() > 0) {
	        		Str1 = Str1 + "\n" + Ary2List.get(position)[3];
	        	}
	        	tvOwnedCoinNum.setText(Str1);
	    		tvOwnedCoinNum.setId(position);
	    	} else {
	    		convertView1 = mInflater.inflate(R.layout.owned_row, null);
	    		tvOwnedCoinNum = (TextView)convertView1.findViewById(R.id.OwnedCoinNumText);
	    		Str1 = "Grade:   " + Ary2List.get(position)[1];
	    		Str1 = Str1 + "   Acquired:   " + Ary2List.get(position)[2];
	        	if (Ary2List.get(position)[3].trim().length() > 0) {
	        		Str1 = Str1 + "\n" + Ary2List.get(position)[3];
	        	}
	        	tvOwnedCoinNum.setText(Str1);
	    		tvOwnedCoinNum.setId(position);
	    	}
	    } else {
	    	// This branch shows fixed text and reads no column other than 0, so a row reaching it
	    	// needs only entry 0.
	    	convertView1 = mInflater.inflate(R.layout.owned_row, null);
	    	tvOwnedCoinNum = (TextView)convertView1.findViewById(R.id.OwnedCoinNumText);
	    	tvOwnedCoinNum.setText("No Coins Owned");
	    	tvOwnedCoinNum.setId(position);
	    }

		return convertView1;
	}
}
