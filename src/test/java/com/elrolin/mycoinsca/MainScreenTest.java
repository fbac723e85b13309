/*
 * Checks the main screen: picking a coin type fills the series list, the chosen type and series
 * are shown again after a fresh start, a series must be picked before the series screen opens, and
 * the help button toggles its text.
 */
package com.elrolin.mycoinsca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class MainScreenTest extends AppDriver
{
	@Test
	public void pickedCoinTypeAndSeriesAreShownAgainAtNextStart()
	{
		start();
		pick(R.id.CoinTypeList, 0);
		assertEquals("Coin Type: One Cent", text(R.id.CoinTypeText));
		assertEquals(Arrays.asList("Victoria Large Cent", "George V Small Cent"), rows(R.id.SeriesList));
		pick(R.id.SeriesList, 1);
		assertEquals("Coin Series: George V Small Cent", text(R.id.SeriesText));

		// A second start builds a new activity, so the earlier picks must have been stored outside
		// the first one.
		start();
		assertEquals("Coin Type: One Cent", text(R.id.CoinTypeText));
		assertEquals("Coin Series: George V Small Cent", text(R.id.SeriesText));
		assertEquals(Arrays.asList("Victoria Large Cent", "George V Small Cent"), rows(R.id.SeriesList));
	}

	@Test
	public void displaySeriesAsksForASeriesFirst()
	{
		start();
		pick(R.id.CoinTypeList, 1);
		click(R.id.DisplaySeriesCoinsButton);
		assertEquals("Please select Series from picklist before clicking button.", text(R.id.MainHelpText));
		// The series screen's list is absent, so the main screen stayed in place.
		assertNull(app.findViewById(R.id.Series2List));
	}

	@Test
	public void helpShowsAndHidesAndCloseFinishes()
	{
		start();
		click(R.id.MainHelp);
		assertTrue(text(R.id.MainHelpText).startsWith("<Display Series>"));
		// A second click clears the help text instead of showing it again.
		click(R.id.MainHelp);
		assertEquals("", text(R.id.MainHelpText));
		click(R.id.MainClose);
		assertTrue(app.isFinishing());
	}
}
