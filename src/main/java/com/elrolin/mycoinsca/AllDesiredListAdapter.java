/*
 * Turns a list of string-array rows, one per desired coin, into list rows that each show one text
 * block. getView inflates a fresh alldesired_row view on every call, builds a heading from columns
 * 1 to 3, and appends a label--value pair for each non-blank column from 4 to 41. It then adds
 * column 42 when that column is not blank. getCount and getItem read the same list passed to the
 * constructor, so later changes to that list appear when the list is redrawn.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AllDesiredListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	/**
	 * Any row that is formatted into text needs at least 43 entries, because indices up to 42 are
	 * read.
	 */
	private ArrayList<String[]> Ary2List;
	
	public AllDesiredListAdapter(Context context, ArrayList<String[]> Ary2List) 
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
		String Str1;
		
		// The labels line up with columns: saGrades[I] names column I+4, so the 38 labels cover
		// columns 4 through 41.
		String[] saGrades = { "G4Norm", "G4High", "VG8Norm", "VG8High",
							  "F12Norm", "F12High", "VF20Norm", "VF20High",
							  "VF30Norm", "VF30High", "EF40Norm", "EF40High",
							  "EF45Norm", "EF45High", "AU50Norm", "AU50High",
							  "AU55Norm", "AU55High", "AU58Norm", "AU58High",
							  "MS60Norm", "MS60High", "MS63Norm", "MS63High",
							  "MS65Norm", "MS65High", "MS67Norm", "MS67High",
							  "BU65Norm", "BU65High", "SP63Norm", "SP63High",
							  "SP65Norm", "SP65High", "PL65Norm", "PL65High",
							  "PF65Norm", "PF65High"};
		
		TextView tvDesiredCoinNum;
	
		// A new row view is inflated every time
		convertView = mInflater.inflate(R.layout.alldesired_row, null);
		tvDesiredCoinNum = (TextView)convertView.findViewById(R.id.AllDesiredCoinsText);
	
		Str1 = Ary2List.get(position)[0];
		if (Str1 != "No Coins Desired")
		{
			Str1 = "";
			Str1 = Str1 + Ary2List.get(position)[1] + " - " + Ary2List.get(position)[2] + "\n"; 
			Str1 = Str1 + Ary2List.get(position)[3] + "\n";
		
			// Columns 4..41 hold the desired values for each grade
			String Str;
			int I = 0;
			do
			{
				// For example, if column 4 is " 3 " and column 5 is blank, the loop adds only
				// "G4Norm--3   ". Trimming makes a column of only spaces count as blank.
				Str = Ary2List.get(position)[I+4].trim();
				if (Str.length() != 0)
				{
					Str1 = Str1 + saGrades[I] + "--" + Str + "   ";
				}
				I++;
			} while (I < 38);
			if (Ary2List.get(position)[42].trim().length() != 0)
			{
				Str1 = Str1 + "\n" + Ary2List.get(position)[42];
			}
		
			Str1 = Str1 + "\n";
		}
		tvDesiredCoinNum.setText(Str1);
		// The id is overwritten with the position, which does not affect the lookup above because
		// the view is freshly inflated on each call.
		tvDesiredCoinNum.setId(position);

		return convertView;
	}
}
