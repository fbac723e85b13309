/*
 * Drives MyCoinsCA through Robolectric for the test classes that extend it. start() builds the
 * activity into the shared field app, and every other helper finds views on it, so start() must
 * come first; calling it again replaces app with a new activity. Rows are read by asking a list's
 * adapter for a fresh view at each position, so their text and background are what the adapter
 * sets.
 */
package com.elrolin.mycoinsca;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Works MyCoinsCA's screens as a collector does: start it, click, type, pick list rows, read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver
{
	/**
	 * Opaque ARGB values, compared with the ColorDrawable colour of a row's background.
	 */
	static final int AQUA = 0xFF00FFFF, BLUE = 0xFF0000FF;

	MyCoinsCA app;

	void start()
	{
		app = Robolectric.buildActivity(MyCoinsCA.class).setup().get();
	}

	void click(int id)
	{
		app.findViewById(id).performClick();
	}

	void type(int id, String text)
	{
		((TextView) app.findViewById(id)).setText(text);
	}

	String text(int id)
	{
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	void pick(int listId, int position)
	{
		((ListView) app.findViewById(listId)).performItemClick(null, position, 0);
	}

	// The row that the list's adapter makes for a position
	TextView row(int listId, int position)
	{
		ListView lv = (ListView) app.findViewById(listId);
		return (TextView) lv.getAdapter().getView(position, null, lv);
	}

	int colour(int listId, int position)
	{
		return ((ColorDrawable) row(listId, position).getBackground()).getColor();
	}

	List<String> rows(int listId)
	{
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < ((ListView) app.findViewById(listId)).getAdapter().getCount(); i++)
			texts.add(row(listId, i).getText().toString());
		return texts;
	}

	// From the main screen to the year/mints of the first coin type's series
	void openSeries(int series)
	{
		pick(R.id.CoinTypeList, 0);
		pick(R.id.SeriesList, series);
		click(R.id.DisplaySeriesCoinsButton);
	}

	ODBAdapter owned()
	{
		return new ODBAdapter(app).open();
	}

	void addOwned(String coinType, String series, String yearMint, String grade, String roll)
	{
		ODBAdapter odb = owned();
		// Only type, series, year/mint, grade and roll flag vary; the other fields are fixed, so
		// every seeded coin shows the same acquired text.
		odb.insertCoinsOwned(coinType, series, yearMint, grade, "", "", "2020", 1, 2, "", roll);
		odb.close();
	}
}
