/*
 * Exercises the catalogue store's insert, update, read and delete calls table by table, and the
 * backup store's owned-coin calls, without going through the screens. Counts are checked against
 * the rows the catalogue starts with, so each insert shows as one more row, and the deletes at the
 * end remove what was added. Update and delete calls return whether a row matched.
 */
package com.elrolin.mycoinsca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StoresTest extends AppDriver
{
	@Test
	public void catalogueRowsAreInsertedUpdatedReadAndDeleted()
	{
		start();
		DBAdapter db = new DBAdapter(app).open();
		db.insertParams("P", "Shown", "1");
		assertTrue(db.updateParams("P", "Shown", "2"));
		assertEquals("2", db.getParams("Shown").getString(2));
		assertTrue(db.deleteParams("Shown"));
		// After the added row is deleted, one Params row remains from start-up.
		assertEquals(1, db.getAllParams().getCount());

		db.insertCoinTypes("Ten Cents");
		assertTrue(db.updateCoinTypes("Ten Cents"));
		// The two starting coin types plus the added one make three.
		assertEquals(3, db.getAllCoinTypes().getCount());
		assertEquals("Circulation", db.getCoinTypes("One Cent").getString(0));

		db.insertMints("W", "Winnipeg", 1975, 2025);
		assertTrue(db.updateMints("W", "Royal Canadian Mint, Winnipeg", 1976, 2025));
		Cursor c = db.getMints("W");
		assertEquals("Royal Canadian Mint, Winnipeg", c.getString(1));
		assertEquals(1976, c.getInt(2));
		// Three mints come with the catalogue, so the added one makes four.
		assertEquals(4, db.getAllMints().getCount());

		db.insertCoinSeries("Ten Cents", "George V Silver", 1911, 1936);
		assertTrue(db.updateCoinSeries("Ten Cents", "George V Silver", 1912, 1936));
		// The update moves the series' first year to 1912, read back from column 2.
		assertEquals(1912, db.getCoinSeriesGivenCoinType("Ten Cents").getInt(2));
		assertEquals(4, db.getAllCoinSeries().getCount());
		c = db.getWebLinks("One Cent", "Victoria Large Cent");
		assertEquals("https://www.pcgs.com/prices/", c.getString(0));
		// Column 0 holds the first value link and column 1 the second, which is the word None when
		// the series has no such link.
		assertEquals("None", c.getString(1));

		db.insertSeriesList("Ten Cents", "George V Silver", "1912", "3,235,557", 0, 0, 0);
		// The update appends a star to the mintage and sets the first of the three numbers to 1;
		// the mintage read back keeps the star.
		assertTrue(db.updateSeriesList("Ten Cents", "George V Silver", "1912", "3,235,557*", 1, 0, 0));
		assertEquals("3,235,557*", db.getMintage("Ten Cents", "George V Silver", "1912").getString(0));
		assertEquals("1912", db.getSeriesListGivenCoinSeries("Ten Cents", "George V Silver").getString(1));
		assertEquals(12, db.getAllSeriesList().getCount());

		assertTrue(db.deleteSeriesList("Ten Cents", "George V Silver", "1912"));
		assertTrue(db.deleteCoinSeries("Ten Cents", "George V Silver"));
		assertTrue(db.deleteMints("W"));
		assertTrue(db.deleteCoinTypes("Ten Cents"));
		// A second delete of the same type matches no row and returns false.
		assertFalse(db.deleteCoinTypes("Ten Cents"));
		assertEquals(0, db.getMintage("Ten Cents", "George V Silver", "1912").getCount());
		db.close();
	}

	@Test
	public void backupStoreIsMadeOnFirstOpenAndKeepsOwnedCoins()
	{
		// The backup store is opened on the application context, with no activity started.
		DBBackupAdapter bak = new DBBackupAdapter(RuntimeEnvironment.getApplication()).open();
		long id = bak.insertCoinsOwned("One Cent", "Victoria Large Cent", "1858", "VF20", "ICCS", "1", "2020", 10, 12, "");
		// A null grade makes the insert fail, returning -1.
		assertEquals(-1, bak.insertCoinsOwned("One Cent", "Victoria Large Cent", "1858", null, "", "", "", 0, 0, ""));
		assertTrue(bak.updateCoinsOwned(String.valueOf(id), "One Cent", "Victoria Large Cent", "1858", "EF40", "ICCS",
				"1", "2020", 10, 15, "Better"));
		assertEquals("EF40", bak.getCoinOwned(String.valueOf(id)).getString(3));
		assertEquals("Better", bak.getOwnedList("One Cent", "Victoria Large Cent", "1858").getString(3));
		assertEquals(15, bak.getAllCoinsOwned().getDouble(9), 0);
		assertTrue(bak.deleteCoinOwned(String.valueOf(id)));
		// Deleting the same id again matches no row and returns false.
		assertFalse(bak.deleteCoinOwned(String.valueOf(id)));
		assertEquals(0, bak.getAllCoinsOwned().getCount());
		bak.close();
		// The backup store's file is left on disk after it is closed.
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("MCCABak.db").exists());
	}
}
