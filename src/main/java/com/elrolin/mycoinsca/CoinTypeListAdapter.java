package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter that lists coin type names, with one TextView row per string.
 */
public class CoinTypeListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater;
	private ArrayList<String> AryList;
	
	public CoinTypeListAdapter(Context context, ArrayList<String> AryList) 
	{
		//Cache the LayoutInflate to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
    	this.AryList = AryList;
	}

	//The number of items in the list is determined by the number of coin types 
	//in the arrays list of names.
	public int getCount()
	{
		return AryList.size();
	}

	//Since the data comes from an array, just returning the string with the given 
	//position
	public Object getItem(int position)
	{
		return AryList.get(position);
	}

	//Item id is always 0
	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell rows apart. Use the position instead.
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) 
	{
		TextView tvCoinTypeRow;
		// Inflate a new View for each row.
		convertView = mInflater.inflate(R.layout.cointype_row, null);
		tvCoinTypeRow = (TextView)convertView.findViewById(R.id.CoinTypeRow);

			//Show the coin type at that position
		tvCoinTypeRow.setText(AryList.get(position));
		// The view id is set to the row position so click handling can read it back.
		tvCoinTypeRow.setId(position);

		return convertView;
	}
}
