/*
 * Renders each owned coin, given as a string array, as one text row whose layout depends on column
 * 11. Both layouts get the same text: columns 1 and 2 joined by a dash, then column 3, a Grade
 * line from columns 4 and 5, and an Acquired line from column 7. Column 10 is added on a new line
 * when it is not blank. In the outer else branch the row shows column 0 alone. A new view is
 * inflated on every call, and the convertView argument is never reused.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AllOwnedListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private ArrayList<String[]> Ary2List;
	
	public AllOwnedListAdapter(Context context, ArrayList<String[]> Ary2List) 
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
		return Ary2List.get(position)[0];
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// Rows that take the formatted path need at least 12 entries, because index 11 is read.
		String Str1 = Ary2List.get(position)[0];

		View convertView1 = null;
		
	    if (Str1 != "No Coins Owned") {
	    	// Only the exact string "Y" selects allowned_rowr, which has its own TextView id; any
	    	// other value, including "y" or blank, uses allowned_row.
	    	if (Ary2List.get(position)[11].equals("Y")) {	// Check for Denom Type
	    		convertView1 = mInflater.inflate(R.layout.allowned_rowr, null);
	    		TextView tvOwnedCoinNum = (TextView)convertView1.findViewById(R.id.AllOwnedCoinsRowR);
	    		String Str = "";
	    		Str = Str + Ary2List.get(position)[1] + " - " + Ary2List.get(position)[2] + "\n";
	    		Str = Str + Ary2List.get(position)[3] + "\n";
	    		Str = Str + "Grade: " + Ary2List.get(position)[4] + " " + Ary2List.get(position)[5] + "\n";
	    		Str = Str + "Acquired: " + Ary2List.get(position)[7];
	        	// Because of the trim, a note of only spaces adds no extra line.
	        	if (Ary2List.get(position)[10].trim().length() > 0) {
	        		Str = Str + "\n" + Ary2List.get(position)[10];
	        	}
	        	
	    		tvOwnedCoinNum.setText(Str);
	    		tvOwnedCoinNum.setId(position);
	    	} else {
	    		convertView1 = mInflater.inflate(R.layout.allowned_row, null);
	    		TextView tvOwnedCoinNum = (TextView)convertView1.findViewById(R.id.AllOwnedCoinsRow);
	    		String Str = "";
	    		Str = Str + Ary2List.get(position)[1] + " - " + Ary2List.get(position)[2] + "\n";
	    		Str = Str + Ary2List.get(position)[3] + "\n";
	    		Str = Str + "Grade: " + Ary2List.get(position)[4] + " " + Ary2List.get(position)[5] + "\n";
	    		Str = Str + "Acquired: " + Ary2List.get(position)[7];
	        	if (Ary2List.get(position)[10].trim().length() > 0) {
	        		Str = Str + "\n" + Ary2List.get(position)[10];
	        	}
	        	tvOwnedCoinNum.setText(Str);
	    		tvOwnedCoinNum.setId(position);
	    	}
	    } else {
	    	convertView1 = mInflater.inflate(R.layout.allowned_row, null);
	    	TextView tvOwnedCoinNum = (TextView)convertView1.findViewById(R.id.AllOwnedCoinsRow);
	    	tvOwnedCoinNum.setText(Str1);
	    	tvOwnedCoinNum.setId(position);
	    }

		return convertView1;
	}
}
