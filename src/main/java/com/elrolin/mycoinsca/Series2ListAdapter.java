/*
 * Supplies the rows of a list, showing each string of AryList in one of two layouts. The layout is
 * chosen by the AryListOwned entry at the same position, so the two lists must be the same length,
 * or getView throws IndexOutOfBoundsException.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Series2ListAdapter extends BaseAdapter
{ 
  private LayoutInflater mInflater;
  private ArrayList<String> AryList;
  private ArrayList<String> AryListOwned;
  
  public Series2ListAdapter(Context context, ArrayList<String> AryList, 
                                            ArrayList<String> AryListOwned)
  {
    mInflater = LayoutInflater.from(context);
    this.AryList = AryList;
    this.AryListOwned = AryListOwned;
  

  }

  public int getCount()
  {
    //return how many items are in the List
    return AryList.size();
  }

  public Object getItem(int position)
  {
    return AryList.get(position);
  }

  public long getItemId(int position)
  {
    //Return the position
    return position;
  }

  /**
   * Inflates a new row on every call and ignores inView. Only the exact string "Y" selects the
   * owned layout.
   */
  public View getView(int position, View inView, ViewGroup parent)
  {
  View temp;
  
    // Owned entries use the series2_rowo layout, others series2_row
    if ("Y".equals(AryListOwned.get(position)))
      temp = mInflater.inflate(R.layout.series2_rowo, null);
    else
      temp = mInflater.inflate(R.layout.series2_row, null);
    
    if ("Y".equals(AryListOwned.get(position)))
    {
      TextView tvSeries2RowO = (TextView)temp.findViewById(R.id.Series2RowO);
      tvSeries2RowO.setText((CharSequence)getItem(position));
      // Replaces the view's id with the row position, so the TextView can no longer be found by
      // R.id.Series2RowO, but its position can be read back with getId.
      tvSeries2RowO.setId(position);
    }
    else
    {
      TextView tvSeries2Row = (TextView)temp.findViewById(R.id.Series2Row);
      tvSeries2Row.setText((CharSequence)getItem(position));
      tvSeries2Row.setId(position);
    }
   
    //return the view
    return temp;
  }
}
