/*
 * Gives the rest of the app one object for reading and writing the MyCoinsCA.db SQLite database,
 * through an inner SQLiteOpenHelper that owns the connection. Callers construct it, call open() to
 * get the writable database held in db, make insert, delete, query and update calls, and then call
 * close(). Each data method runs one statement on one of five tables: Params, CoinTypes, Mints,
 * CoinSeries or SeriesList. Lookups that take arguments return cursors already moved to the first
 * row; the getAll methods return cursors positioned before it.
 */
package com.elrolin.mycoinsca;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBAdapter
{
	private static final String DATABASE_NAME = "MyCoinsCA.db";
	private static final int DATABASE_VERSION = 1;
	
	private final Context context;
	
	/**
	 * Owns the database file and its connection; db below holds whatever it returned from the last
	 * open().
	 */
	private DatabaseHelper DBHelper;
	/**
	 * Stays null until open() runs, so calling any data method first throws NullPointerException.
	 */
	private SQLiteDatabase db;
	
	private static final String TAG = "DBAdapter";
	
	//Constructor, creates the database helper
	public DBAdapter(Context ctx)
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			// A null cursor factory selects the default cursor type; version 1 is compared with
			// the version stored in the file to decide whether onUpgrade runs.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		/**
		 * Runs only when the database file does not exist yet and executes no statements, so every
		 * table used below must already be in the file.
		 */
		@Override
		public void onCreate(SQLiteDatabase db)
		{
		}

		/**
		 * Only logs a warning; no table is dropped or altered.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
		}
	}
	
	//Opens the database
	public DBAdapter open() throws SQLException
	{
		// getWritableDatabase opens the file, or creates it on first use, and returns the cached
		// connection on later calls while it stays open. Returning this lets a caller chain new
		// DBAdapter(ctx).open().
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	//Closes the database
	public void close()
	{
		// Closes the helper's connection, but the db field keeps the closed handle, so open() must
		// be called again before further use.
		DBHelper.close();
	}
	
	//Insertfunctions
	public long insertParams(String sParamType, String sParam, String sVal)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("ParamType", sParamType);
		initialValues.put("Param", sParam);
		initialValues.put("Val", sVal);
		// insert returns the new row id, or -1 if the row could not be written, for example on a
		// constraint violation.
		return db.insert("Params", null, initialValues);
	}

	public long insertCoinTypes(String sCoinType)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("CoinType", sCoinType);
		return db.insert("CoinTypes", null, initialValues);
	}

	public long insertMints(String sMintSymbol, String sMintName, int iFirstYear, int iLastYear)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("MintSymbol", sMintSymbol);
		initialValues.put("MintName", sMintName);
		initialValues.put("FirstYear", iFirstYear);
		initialValues.put("LastYear", iLastYear);
		return db.insert("Mints", null, initialValues);
	}

	public long insertCoinSeries(String sCoinType, String sSeries, int iFirstYear, int iLastYear)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("CoinType", sCoinType);
		initialValues.put("Series", sSeries);
		initialValues.put("FirstYear", iFirstYear);
		initialValues.put("LastYear", iLastYear);
		return db.insert("CoinSeries", null, initialValues);
	}

	public long insertSeriesList(String sCoinType, String sSeries, String sYearMint, String sMintage, int iOwned1, int iOwned2, int iOwned3)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put("CoinType", sCoinType);
		initialValues.put("Series", sSeries);
		initialValues.put("YearMint", sYearMint);
		initialValues.put("Mintage", sMintage);
		initialValues.put("Owned1", iOwned1);
		initialValues.put("Owned2", iOwned2);
		initialValues.put("Owned3", iOwned3);
		return db.insert("SeriesList", null, initialValues);
	}

	//Delete functions. Return true if delete was successful, false if not.
	public boolean deleteParams(String sParam)
	{
		// String.valueOf on a null argument yields the text "null", so a null key matches rows
		// holding that text instead of throwing.
		return db.delete("Params", "Param=?", new String[] {String.valueOf(sParam)}) > 0;
	}
	
	public boolean deleteCoinTypes(String sCoinType)
	{
		return db.delete("CoinTypes", "CoinType=?", new String[] {String.valueOf(sCoinType)}) > 0;
	}

	public boolean deleteMints(String sMintSymbol)
	{
		return db.delete("Mints", "MintSymbol=?", new String[] {String.valueOf(sMintSymbol)}) > 0;
	}

	public boolean deleteCoinSeries(String sCoinType, String sSeries)
	{
		// CoinType and Series must both match, so a series with the same name under another coin
		// type is kept.
		return db.delete("CoinSeries", "CoinType=?" + " AND " + "Series=?",
				new String[] {String.valueOf(sCoinType), String.valueOf(sSeries)}) > 0;
	}

	public boolean deleteSeriesList(String sCoinType, String sSeries, String sYearMint)
	{
		return db.delete("SeriesList", "CoinType=?"
								+ " AND Series=?"
								+ " AND " + "YearMint=?",
				new String[] {String.valueOf(sCoinType), String.valueOf(sSeries), String.valueOf(sYearMint)}) > 0;
	}

	//Retrieve all Parameters
	public Cursor getAllParams()
	{
		// No selection or order is given, so all rows come back in whatever order SQLite returns
		// them. The cursor starts before the first row, so callers must move it before reading.
		return db.query("Params", new String[] {"ParamType", "Param", "Val"}, 
						null, null, null, null, null);
	}
	
	public Cursor getAllCoinTypes()
	{
		return db.query("CoinTypes", new String[] {"CoinType"}, null, null, null, null, null);
	}
	
	public Cursor getAllMints()
	{
		return db.query("Mints", new String[] {"MintSymbol", "MintName", "FirstYear", "LastYear"}, 
				null, null, null, null, null);
	}
	
	public Cursor getAllCoinSeries()
	{
		return db.query("CoinSeries", new String[] {"CoinType", "Series", "FirstYear", "LastYear"}, 
				null, null, null, null, null);
	}
	
	public Cursor getAllSeriesList()
	{
		// CoinType is not among the returned columns, so rows with the same series name under
		// different coin types look alike in this cursor.
		return db.query("SeriesList", new String[] {"Series", "YearMint", "Mintage", "Owned1", "Owned2", "Owned3"}, 
				null, null, null, null, null);
	}
	
	// Return all Coin Series Given A Coin Type
	public Cursor getCoinSeriesGivenCoinType(String sCoinType) throws SQLException
	{
		Cursor mCursor =
		db.query("CoinSeries", new String[] {"CoinType", "Series", "FirstYear", "LastYear"}, "CoinType" + "=?", new String[] {String.valueOf(sCoinType)}, null, null, "FirstYear", null);
		if (mCursor != null) {
			// On an empty result moveToFirst returns false but the cursor is still returned, so
			// callers should check getCount before reading.
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	// Return all Series List Given for A Coin Type Series
	public Cursor getSeriesListGivenCoinSeries(String sCoinType, String sSeries) throws SQLException
	{
		Cursor mCursor =
		db.query(true, "SeriesList", new String[] {"Series", "YearMint", "Mintage"}, 
				   "CoinType" + "=?" + " AND " 
				   + "Series" + "=?", 
				   new String[] {String.valueOf(sCoinType), String.valueOf(sSeries)}, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//Retrieves all PROGRAM PARAMETERS based on given PARAM
	public Cursor getParams(String sParam) throws SQLException
	{
		Cursor mCursor =
		db.query(true, "Params", new String[] {"ParamType", "Param", "Val"}, 
				   "Param" + "=?", new String[] {String.valueOf(sParam)}, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	//Retrieves Mintage (Count of Coins minted) for a given Coin Type / Series / YearMint
	public Cursor getMintage(String sCoinType, String sSeries, String YearMint) throws SQLException
	{
		// A combination with no match yields an empty cursor rather than an exception.
		Cursor mCursor =
		db.query("SeriesList", new String[] {"Mintage"}, 
				   "CoinType" + "=?" + " AND " 
				   + "Series" + "=?" + " AND "
				   + "YearMint" + "=?", 
				   new String[] {String.valueOf(sCoinType), String.valueOf(sSeries), String.valueOf(YearMint)},
				   null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//Retrieves Web Links for a given Coin Type / Series for more data
	public Cursor getWebLinks(String sCoinType, String sSeries) throws SQLException
	{
		Cursor mCursor =
		db.query("CoinSeries", new String[] {"PCGSLink", "NCGLink"}, 
				   "CoinType" + "=?" + " AND " 
				   + "Series" + "=?", 
				   new String[] {String.valueOf(sCoinType), String.valueOf(sSeries)}, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//Retrieves the CoinTypeType for a given CoinType
		public Cursor getCoinTypes(String sCoinType) throws SQLException
		{
			Cursor mCursor =
			db.query(true, "CoinTypes", new String[] {"CoinTypeType"}, "CoinType" + "=?",
					new String[] {String.valueOf(sCoinType)}, null, null, null, null);
			if (mCursor != null) {
				mCursor.moveToFirst();
			}
			return mCursor;
		}

		//Retrieves the Mint for a given Mint Symbol
			public Cursor getMints(String sMintSymbol) throws SQLException
			{
				Cursor mCursor =
				db.query(true, "Mints", new String[] {"MintSymbol", "MintName", "FirstYear", "LastYear"},
						"MintSymbol" + "=?", 
						new String[] {String.valueOf(sMintSymbol)}, null, null, null, null);
				if (mCursor != null) {
					mCursor.moveToFirst();
				}
				return mCursor;
			}

	//Update a record
	public boolean updateParams(String sParamType, String sParam, String sVal)
	{
		ContentValues args = new ContentValues();
		args.put("ParamType", sParamType);
		args.put("Param", sParam);
		args.put("Val", sVal);
		// The row is found by Param alone, so ParamType and Val change while Param is written back
		// with the same value. A false result means no row with that Param existed.
		return db.update("Params", args, "Param" + "=?", new String[] {String.valueOf(sParam)}) > 0;
	}

	public boolean updateCoinTypes(String sCoinType)
	{
		ContentValues args = new ContentValues();
		args.put("CoinType", sCoinType);
		return db.update("CoinTypes", args, "CoinType" + "=?", new String[] {String.valueOf(sCoinType)}) > 0;
	}


	public boolean updateMints(String sMintSymbol, String sMintName, int iFirstYear, int iLastYear)
	{
		ContentValues args = new ContentValues();
		args.put("MintSymbol", sMintSymbol);
		args.put("MintName", sMintName);
		args.put("FirstYear", iFirstYear);
		args.put("LastYear", iLastYear);
		// Because the row is keyed on MintSymbol, this method cannot change the symbol itself.
		return db.update("Mints", args, "MintSymbol" + "=?", new String[] {String.valueOf(sMintSymbol)}) > 0;
	}

	public boolean updateCoinSeries(String sCoinType, String sSeries, int iFirstYear, int iLastYear)
	{
		ContentValues args = new ContentValues();
		args.put("CoinType", sCoinType);
		args.put("Series", sSeries);
		args.put("FirstYear", iFirstYear);
		args.put("LastYear", iLastYear);
		return db.update("CoinSeries", args, "CoinType" + "=?" 
									+ " AND " + "Series" + "=?",
				new String[] {String.valueOf(sCoinType), String.valueOf(sSeries)}) > 0;
	}

	public boolean updateSeriesList(String sCoinType, String sSeries, String sYearMint, String sMintage, int iOwned1, int iOwned2, int iOwned3)
	{
		ContentValues args = new ContentValues();
		args.put("CoinType", sCoinType);
		args.put("Series", sSeries);
		args.put("YearMint", sYearMint);
		args.put("Mintage", sMintage);
		args.put("Owned1", iOwned1);
		args.put("Owned2", iOwned2);
		args.put("Owned3", iOwned3);
		// The three key columns are written back with the same values used to find the row, so
		// only the mintage and the owned counts change.
		return db.update("SeriesList", args, "CoinType" + "=?"
									 + " AND " + "Series" + "=?"
									 + " AND " + "YearMint" + "=?",
				new String[] {String.valueOf(sCoinType), String.valueOf(sSeries), String.valueOf(sYearMint)}) > 0;
	}
}
