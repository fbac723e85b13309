/*
 * Keeps a separate SQLite file, MCCABak.db, holding one CoinsOwned table, and offers insert,
 * delete, query and update calls on it. The constructor only builds the helper. open must run
 * first, because it fills db through getWritableDatabase and every data method dereferences db. On
 * the first open of a file that has no schema yet, the helper runs onCreate, which builds the
 * table from CreateTableCoinsOwned. Query methods return cursors already moved to their first row;
 * the caller owns those cursors and closes them. close shuts the database the helper opened.
 */
package com.elrolin.mycoinsca;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Adapter class for databases table(s)
 */

public class DBBackupAdapter {

	/**
	 * Column names used in ContentValues and projections; each must match a column in
	 * CreateTableCoinsOwned, or the insert, query or update that uses it fails with an SQL error.
	 */
	private static final String KEY_COINTYPE = "CoinType";
	private static final String KEY_SERIES = "Series";
	private static final String KEY_YEARMINT = "YearMint";
	private static final String KEY_COINGRADE = "CoinGrade";
	private static final String KEY_GRADINGSERVICE = "GradingService";
	private static final String KEY_CERTIFICATIONNUMBER = "CertificationNumber";
	private static final String KEY_DATEACQUIRED = "DateAcquired";
	private static final String KEY_PURCHASEPRICE = "PurchasePrice";
	private static final String KEY_ESTIMATEDVALUE = "EstimatedValue";
	private static final String KEY_COMMENT = "Comment";
	private static final String KEY_ROWID = "_id";

	/**
	 * onUpgrade is empty, so raising this version would run an upgrade that changes nothing; any
	 * schema change needs code there.
	 */
	private static final String DATABASE_NAME = "MCCABak.db";
	private static final int DATABASE_VERSION = 1;
	

	/**
	 * Every column except _id is declared not null, so a null string passed to insert makes it
	 * return -1, and the same null passed to update makes it throw a constraint exception.
	 */
	private static final String CreateTableCoinsOwned =
					"create table CoinsOwned (_id integer primary key autoincrement, "
					+ "CoinType text not null, Series text not null, "
					+ "YearMint text not null, CoinGrade text not null, "
					+ "GradingService text not null, CertificationNumber text not null, "
					+ "DateAcquired text not null, "
					+ "PurchasePrice real not null, EstimatedValue real not null, "
					+ "Comment text not null);";

	private final Context context; 

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DBBackupAdapter(Context ctx) 
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
		
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			// SQLiteOpenHelper calls this only when the file has no schema, on the first
			// getWritableDatabase, so later edits to the create string never reach files that
			// already exist.
			db.execSQL(CreateTableCoinsOwned);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
	}    

	//---opens the database---
	public DBBackupAdapter open() throws SQLException 
	{
		db = DBHelper.getWritableDatabase();
		return this;
	}

	//---closes the database---    
	public void close() 
	{
		DBHelper.close();
	}

	//---insert an owned coin into the database---
	public long insertCoinsOwned(String sCoinType, String sSeries, String sYearMint,
		String sCoinGrade, String sGradingService, String sCertificationNumber, String sDateAcquired,
		float fPurchasePrice, float fEstimatedValue, String sComment ) 
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_COINTYPE, sCoinType);
		initialValues.put(KEY_SERIES, sSeries);
		initialValues.put(KEY_YEARMINT, sYearMint);
		initialValues.put(KEY_COINGRADE, sCoinGrade);
		initialValues.put(KEY_GRADINGSERVICE, sGradingService);
		initialValues.put(KEY_CERTIFICATIONNUMBER, sCertificationNumber);
		initialValues.put(KEY_DATEACQUIRED, sDateAcquired);
		initialValues.put(KEY_PURCHASEPRICE, fPurchasePrice);
		initialValues.put(KEY_ESTIMATEDVALUE, fEstimatedValue );
		initialValues.put(KEY_COMMENT, sComment );
		// Returns the new row id from the autoincrement _id, or -1 when the insert fails, for
		// example when a null argument hits a not-null column.
		return db.insert("CoinsOwned", null, initialValues);
	}

	//---deletes a particular owned coin---
	public boolean deleteCoinOwned(String sIdNum)
	{
		// String.valueOf turns a null id into the text "null", which matches no integer _id, so
		// the method returns false; it returns true when at least one row was deleted.
		return db.delete("CoinsOwned", KEY_ROWID + "=?", new String[] {String.valueOf(sIdNum)}) > 0;
	}

	//---retrieves all owned coins---
	public Cursor getAllCoinsOwned() throws SQLException 
	{
		// There is no selection and no order-by, so rows come back in whatever order SQLite scans
		// them. The projection's "_Id" resolves to _id because SQLite matches column names without
		// regard to case.
		Cursor mCursor = db.query("CoinsOwned", new String[] {
			"_Id", 
			KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
			KEY_COINGRADE, KEY_GRADINGSERVICE, KEY_CERTIFICATIONNUMBER, 
			KEY_DATEACQUIRED, KEY_PURCHASEPRICE, KEY_ESTIMATEDVALUE,
			KEY_COMMENT}, 
			null, 
			null, 
			null, 
			null, 
			null, 
			null);

		if (mCursor != null) 
		{
			// On an empty table moveToFirst returns false but the cursor is still returned, so
			// callers check getCount before reading.
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//---retrieves the owned entries of a particular coin---
	public Cursor getOwnedList(String sCoinType, String sSeries, String sYearMint) throws SQLException 
	{
		// distinct=true removes no rows here, because the projection includes the unique primary
		// key _id. All three arguments must match exactly.
		Cursor mCursor =
			db.query(true, "CoinsOwned", new String[] 
			{
				KEY_ROWID,
				KEY_COINGRADE, KEY_DATEACQUIRED, KEY_COMMENT
			}, 
			KEY_COINTYPE + "=? AND " +
			KEY_SERIES + "=? AND " +
			KEY_YEARMINT + "=?",
			new String[] {String.valueOf(sCoinType), String.valueOf(sSeries), String.valueOf(sYearMint)},
			null, 
			null, 
			null, 
			null);

		if (mCursor != null) 
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//---retrieves a particular owned coin---
	public Cursor getCoinOwned(String sIdNum) throws SQLException 
	{
		Cursor mCursor =
			db.query(true, "CoinsOwned", new String[] 
			{
				KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
				KEY_COINGRADE, KEY_GRADINGSERVICE, KEY_CERTIFICATIONNUMBER, KEY_DATEACQUIRED, 
				KEY_PURCHASEPRICE,  KEY_ESTIMATEDVALUE,
				KEY_COMMENT}, 
				KEY_ROWID + "=?",
				new String[] {String.valueOf(sIdNum)},
				null, 
				null, 
				null, 
				null);

		if (mCursor != null) 
		{
			mCursor.moveToFirst();
		}
		return mCursor;

	}

	//---updates an owned coin---
	public boolean updateCoinsOwned(String sIdNum, String sCoinType, String sSeries, String sYearMint,
			String sCoinGrade, String sGradingService, String sCertificationNumber, String sDateAcquired,
			float fPurchasePrice, float fEstimatedValue, String sComment ) 
	{
		ContentValues args = new ContentValues();
		args.put(KEY_COINTYPE, sCoinType);
		args.put(KEY_SERIES, sSeries);
		args.put(KEY_YEARMINT, sYearMint);
		args.put(KEY_COINGRADE, sCoinGrade);
		args.put(KEY_GRADINGSERVICE, sGradingService);
		args.put(KEY_CERTIFICATIONNUMBER, sCertificationNumber);
		args.put(KEY_DATEACQUIRED, sDateAcquired);
		args.put(KEY_PURCHASEPRICE, fPurchasePrice);
		args.put(KEY_ESTIMATEDVALUE, fEstimatedValue );
		args.put(KEY_COMMENT, sComment );
		// Overwrites all ten data columns of the row with this _id; returns true only if such a
		// row existed.
		return db.update("CoinsOwned", args, KEY_ROWID + "=?", new String[] {String.valueOf(sIdNum)}) > 0;
	}
}
