/*
 * Checks start-up: the owned store is created on the first start with toasts saying so, kept on
 * later starts, and upgraded from update 1 by adding the roll column. Owned coins whose year/mint
 * is not in the catalogue are dropped on start. When a password hash is stored in Params, the
 * password screen comes before the main screen, and after three misses no further try is accepted.
 */
package com.elrolin.mycoinsca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StartTest extends AppDriver
{
	@Test
	public void firstStartMakesTheOwnedStoreAndShowsTheCatalogue()
	{
		start();
		assertTrue(ShadowToast.showedToast("ODB Not Found\r\n\nCreating New ODB"));
		assertTrue(ShadowToast.showedToast("New ODB Created"));
		assertTrue(app.getDatabasePath("MyCoinsCAOwned.db").exists());
		assertEquals(Arrays.asList("One Cent", "Five Cents"), rows(R.id.CoinTypeList));
	}

	@Test
	public void laterStartKeepsTheStoreAndRemovesCoinsOutsideTheCatalogue()
	{
		start();
		addOwned("One Cent", "Victoria Large Cent", "1858", "VF20", "N");
		// 1857 is not among this series' catalogue year/mints, so the next start removes that coin
		// and keeps 1858.
		addOwned("One Cent", "Victoria Large Cent", "1857", "VF20", "N");
		// Clearing the recorded toasts lets the check below show that the second start created
		// nothing.
		ShadowToast.reset();
		start();
		assertFalse(ShadowToast.showedToast("New ODB Created"));
		Cursor c = owned().getAllCoinsOwned();
		assertEquals(1, c.getCount());
		assertEquals("1858", c.getString(3));
	}

	@Test
	public void versionOneStoreGetsTheRollColumn()
	{
		start();
		// Rebuilds CoinsOwned without the roll column straight through SQLite, holding one coin
		// with only type, series and year/mint set.
		SQLiteDatabase odb = SQLiteDatabase.openDatabase(app.getDatabasePath("MyCoinsCAOwned.db").getPath(), null, 0);
		odb.execSQL("drop table CoinsOwned");
		odb.execSQL("create table CoinsOwned (_id integer primary key autoincrement, CoinType text, Series text, "
				+ "YearMint text, CoinGrade text, GradingService text, CertificationNumber text, DateAcquired text, "
				+ "PurchasePrice real, EstimatedValue real, Comment text)");
		ContentValues coin = new ContentValues();
		coin.put("CoinType", "One Cent");
		coin.put("Series", "Victoria Large Cent");
		coin.put("YearMint", "1858");
		odb.insert("CoinsOwned", null, coin);
		odb.close();
		// Marking the store as update 1 makes the next start run the upgrade to 2.
		owned().updateParams("DB", "DBUpdateNum", "1");

		start();
		assertTrue(ShadowToast.showedToast("Adding Owned Roll Info Successful"));
		Cursor c = owned().getParams("DBUpdateNum");
		assertEquals("2", c.getString(2));
		c = owned().getAllCoinsOwned();
		// Column 11 is the added roll column, filled with N for the coin that existed before.
		assertEquals("N", c.getString(11));
	}

	private void startWithPassword(String password) throws Exception
	{
		start();
		owned().insertParams("P", "Password", ConfigFile.ComputeSHA1Hash(password));
		// The second start finds the stored hash and shows the password screen instead of the main
		// list.
		start();
		assertNull(app.findViewById(R.id.CoinTypeList));
	}

	private void tryPassword(String password)
	{
		type(R.id.PasswordEdit, password);
		click(R.id.CheckPasswordButton);
	}

	@Test
	public void passwordComesFirstAndEachMissIsCounted() throws Exception
	{
		startWithPassword("secret");
		tryPassword("wrong");
		assertEquals("First Attempt Does Not Match - Please Try Again", text(R.id.PasswordHeader));
		tryPassword("secret");
		assertNotNull(app.findViewById(R.id.CoinTypeList));
	}

	@Test
	public void threeMissesLockThePassword() throws Exception
	{
		startWithPassword("secret");
		tryPassword("a");
		tryPassword("b");
		assertEquals("Second Attempt Does Not Match - Please Try Again", text(R.id.PasswordHeader));
		tryPassword("c");
		// After the third miss even the right password is refused and the main list never appears.
		tryPassword("secret");
		assertEquals("Third Attempt Does Not Match - No Further Attempts Allowed - Please Exit Program",
				text(R.id.PasswordHeader));
		assertNull(app.findViewById(R.id.CoinTypeList));
	}
}
