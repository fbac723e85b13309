/*
 * Reads and writes MyCoinsCAOwned.db, which holds three tables: Params, a set of named settings
 * with a type and value; CoinsOwned, one row per owned coin; and CoinsDesired, one row per wanted
 * coin with a text value for each grade in Norm and High pairs. The constructor only builds the
 * helper, and open must run before any other call, because every method uses odb, which stays null
 * until then. The schema is changed by the two UpdateAddRoll methods rather than by the helper,
 * and the CoinsOwned methods depend on the Roll column they add. Most query methods return cursors
 * already on their first row; getAllParams does not, and callers close every cursor.
 */
package com.elrolin.mycoinsca;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the owned-coins database; onCreate builds no tables, so Params, CoinsOwned and
 * CoinsDesired must already exist in the database file.
 */
public class ODBAdapter {

	/**
	 * Column names. Each must match an existing column in the file; SQLite compares these names
	 * without regard to case.
	 */
	private static final String KEY_PARAMTYPE = "ParamType";
	private static final String KEY_PARAM = "Param";
	private static final String KEY_VAL = "Val";
	private static final String KEY_COINTYPE = "CoinType";
	private static final String KEY_SERIES = "Series";
	private static final String KEY_YEARMINT = "YearMint";
	private static final String KEY_COINGRADE = "CoinGrade";
	private static final String KEY_GRADINGSERVICE = "GradingService";
	private static final String KEY_CERTIFICATIONNUMBER = "CertificationNumber";
	private static final String KEY_DATEACQUIRED = "DateAcquired";
	private static final String KEY_PURCHASEPRICE = "PurchasePrice";
	private static final String KEY_ESTIMATEDVALUE = "EstimatedValue";
	/**
	 * One Norm and one High text column per grade code, listed in the same order in
	 * insertCoinsDesired, getAllCoinsDesired, both getCoinDesired overloads and
	 * updateCoinsDesired. Adding a grade means adding its pair in all five places.
	 */
	private static final String KEY_G4NORM = "G4Norm";
	private static final String KEY_G4HIGH = "G4High";
	private static final String KEY_VG8NORM = "VG8Norm";
	private static final String KEY_VG8HIGH = "VG8High";
	private static final String KEY_F12NORM = "F12Norm";
	private static final String KEY_F12HIGH = "F12High";
	private static final String KEY_VF20NORM = "VF20Norm";
	private static final String KEY_VF20HIGH = "VF20High";
	private static final String KEY_VF30NORM = "VF30Norm";
	private static final String KEY_VF30HIGH = "VF30High";
	private static final String KEY_EF40NORM = "EF40Norm";
	private static final String KEY_EF40HIGH = "EF40High";
	private static final String KEY_EF45NORM = "EF45Norm";
	private static final String KEY_EF45HIGH = "EF45High";
	private static final String KEY_AU50NORM = "AU50Norm";
	private static final String KEY_AU50HIGH = "AU50High";
	private static final String KEY_AU55NORM = "AU55Norm";
	private static final String KEY_AU55HIGH = "AU55High";
	private static final String KEY_AU58NORM = "AU58Norm";
	private static final String KEY_AU58HIGH = "AU58High";
	private static final String KEY_MS60NORM = "MS60Norm";
	private static final String KEY_MS60HIGH = "MS60High";
	private static final String KEY_MS63NORM = "MS63Norm";
	private static final String KEY_MS63HIGH = "MS63High";
	private static final String KEY_MS65NORM = "MS65Norm";
	private static final String KEY_MS65HIGH = "MS65High";
	private static final String KEY_MS67NORM = "MS67Norm";
	private static final String KEY_MS67HIGH = "MS67High";
	private static final String KEY_BU65NORM = "BU65Norm";
	private static final String KEY_BU65HIGH = "BU65High";
	private static final String KEY_SP63NORM = "SP63Norm";
	private static final String KEY_SP63HIGH = "SP63High";
	private static final String KEY_SP65NORM = "SP65Norm";
	private static final String KEY_SP65HIGH = "SP65High";
	private static final String KEY_PL65NORM = "PL65Norm";
	private static final String KEY_PL65HIGH = "PL65High";
	private static final String KEY_PF65NORM = "PF65Norm";
	private static final String KEY_PF65HIGH = "PF65High";
	private static final String KEY_COMMENT = "Comment";
	private static final String KEY_ROWID = "_id";
	/**
	 * This column exists only after UpdateAddRollColumnToCoinsOwned has run on the file; before
	 * that, every CoinsOwned method that names it fails with a no-such-column error.
	 */
	private static final String KEY_ROLL = "Roll";

	/**
	 * With version 1 and empty onCreate and onUpgrade, the helper never creates or alters any
	 * table itself.
	 */
	private static final String DATABASE_NAME = "MyCoinsCAOwned.db";
	private static final int DATABASE_VERSION = 1;
					
	private final Context context; 

	private ODatabaseHelper ODBHelper;
	/**
	 * Set only by open. It is still null if a method is called before open, and that call throws
	 * NullPointerException.
	 */
	private SQLiteDatabase odb;

	public ODBAdapter(Context ctx) 
	{
		this.context = ctx;
		ODBHelper = new ODatabaseHelper(context);
	}
		
	private static class ODatabaseHelper extends SQLiteOpenHelper 
	{
		ODatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * SQLiteOpenHelper calls this when the file has no schema. It leaves the database empty,
		 * so the first query afterwards fails with a no-such-table error.
		 */
		@Override
		public void onCreate(SQLiteDatabase odb) 
		{
		}

		@Override
		public void onUpgrade(SQLiteDatabase odb, int oldVersion, int newVersion) 
		{
		}
	}    

	//---opens the database---
	public ODBAdapter open() throws SQLException 
	{
		// Creates or opens the file and runs onCreate on first use; throws an SQLiteException if
		// the file cannot be opened for writing.
		odb = ODBHelper.getWritableDatabase();
		return this;
	}

	//---closes the database---    
	public void close() 
	{
		// Closes the database the helper opened. odb keeps its old reference, so open must be
		// called again before any further use.
		ODBHelper.close();
	}
	
	/**
	 * Adds Roll to CoinsOwned as a non-null text column with a default. SQLite only allows adding
	 * a NOT NULL column when it has a default, and existing rows receive that default. Running it
	 * a second time on the same file throws SQLException because the column already exists, so
	 * callers run it once per file.
	 */
	public void UpdateAddRollColumnToCoinsOwned()
	{
		String UpdStr;
		UpdStr = "ALTER TABLE CoinsOwned ADD Roll text DEFAULT N NOT NULL";

		odb.execSQL(UpdStr);
	}

	/**
	 * Makes the same change to CoinsDesired. None of the CoinsDesired methods below read or write
	 * Roll, so rows they insert take the default.
	 */
	public void UpdateAddRollColumnToCoinsDesired()
	{
		String UpdStr;
		UpdStr = "ALTER TABLE CoinsDesired ADD Roll text DEFAULT N NOT NULL";

		odb.execSQL(UpdStr);
	}

//---insert a parameter into the database---
	public long insertParams(String sParamType, String sParam, String sVal) 
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_PARAMTYPE, sParamType);
		initialValues.put(KEY_PARAM, sParam);
		initialValues.put(KEY_VAL, sVal);
		// Returns the new row id, or -1 on failure. Nothing here prevents a second row with the
		// same Param, and in that case deleteParams and updateParams act on every row with that
		// name.
		return odb.insert("Params", null, initialValues);
	}

	//---insert an owned coin into the database---
	public long insertCoinsOwned(String sCoinType, String sSeries, String sYearMint,
		String sCoinGrade, String sGradingService, String sCertificationNumber, String sDateAcquired,
		float fPurchasePrice, float fEstimatedValue, String sComment, String sRoll ) 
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
		// Depends on the Roll column from UpdateAddRollColumnToCoinsOwned; without it the insert
		// fails and returns -1.
		initialValues.put(KEY_ROLL, sRoll);
		return odb.insert("CoinsOwned", null, initialValues);
	}

	/**
	 * Takes 42 positional string arguments: the coin's type, series and year/mint, a Norm and a
	 * High value for each of 19 grades, and a comment. Because all of them are strings, swapping
	 * two arguments still compiles and stores values under the wrong grade. Returns the new row
	 * id, or -1 on failure.
	 */
	public long insertCoinsDesired(String sCoinType, String sSeries, String sYearMint, 
		String sG4Norm, String sG4High, String sVG8Norm, String sVG8High, 
		String sF12Norm, String sF12High, String sVF20Norm, String sVF20High, 
		String sVF30Norm, String sVF30High, String sEF40Norm, String sEF40High, 
		String sEF45Norm, String sEF45High, String sAU50Norm, String sAU50High, 
		String sAU55Norm, String sAU55High, String sAU58Norm, String sAU58High, 
		String sMS60Norm, String sMS60High, String sMS63Norm, String sMS63High, 
		String sMS65Norm, String sMS65High, String sMS67Norm, String sMS67High, 
		String sBU65Norm, String sBU65High, String sSP63Norm, String sSP63High, 
		String sSP65Norm, String sSP65High, String sPL65Norm, String sPL65High, 
		String sPF65Norm, String sPF65High, String sComment ) 
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_COINTYPE, sCoinType);
		initialValues.put(KEY_SERIES, sSeries);
		initialValues.put(KEY_YEARMINT, sYearMint);
		initialValues.put(KEY_G4NORM, sG4Norm);
		initialValues.put(KEY_G4HIGH, sG4High);
		initialValues.put(KEY_VG8NORM, sVG8Norm);
		initialValues.put(KEY_VG8HIGH, sVG8High);
		initialValues.put(KEY_F12NORM, sF12Norm);
		initialValues.put(KEY_F12HIGH, sF12High);
		initialValues.put(KEY_VF20NORM, sVF20Norm);
		initialValues.put(KEY_VF20HIGH, sVF20High);
		initialValues.put(KEY_VF30NORM, sVF30Norm);
		initialValues.put(KEY_VF30HIGH, sVF30High);
		initialValues.put(KEY_EF40NORM, sEF40Norm);
		initialValues.put(KEY_EF40HIGH, sEF40High);
		initialValues.put(KEY_EF45NORM, sEF45Norm);
		initialValues.put(KEY_EF45HIGH, sEF45High);
		initialValues.put(KEY_AU50NORM, sAU50Norm);
		initialValues.put(KEY_AU50HIGH, sAU50High);
		initialValues.put(KEY_AU55NORM, sAU55Norm);
		initialValues.put(KEY_AU55HIGH, sAU55High);
		initialValues.put(KEY_AU58NORM, sAU58Norm);
		initialValues.put(KEY_AU58HIGH, sAU58High);
		initialValues.put(KEY_MS60NORM, sMS60Norm);
		initialValues.put(KEY_MS60HIGH, sMS60High);
		initialValues.put(KEY_MS63NORM, sMS63Norm);
		initialValues.put(KEY_MS63HIGH, sMS63High);
		initialValues.put(KEY_MS65NORM, sMS65Norm);
		initialValues.put(KEY_MS65HIGH, sMS65High);
		initialValues.put(KEY_MS67NORM, sMS67Norm);
		initialValues.put(KEY_MS67HIGH, sMS67High);
		initialValues.put(KEY_BU65NORM, sBU65Norm);
		initialValues.put(KEY_BU65HIGH, sBU65High);
		initialValues.put(KEY_SP63NORM, sSP63Norm);
		initialValues.put(KEY_SP63HIGH, sSP63High);
		initialValues.put(KEY_SP65NORM, sSP65Norm);
		initialValues.put(KEY_SP65HIGH, sSP65High);
		initialValues.put(KEY_PL65NORM, sPL65Norm);
		initialValues.put(KEY_PL65HIGH, sPL65High);
		initialValues.put(KEY_PF65NORM, sPF65Norm);
		initialValues.put(KEY_PF65HIGH, sPF65High);
		initialValues.put(KEY_COMMENT, sComment);
		return odb.insert("CoinsDesired", null, initialValues);
	}
	
	//---deletes a particular parameter---
	public boolean deleteParams(String sParam)
	{
		// Deletes every row whose Param equals sParam and returns true if any row was removed.
		return odb.delete("Params", KEY_PARAM + "=?", new String[] {String.valueOf(sParam)}) > 0;
	}

	//---deletes a particular owned coin---
	public boolean deleteCoinOwned(String sIdNum)
	{
		// The id is bound as a string parameter; String.valueOf turns a null id into the text
		// "null".
		return odb.delete("CoinsOwned", KEY_ROWID + "=?", new String[] {String.valueOf(sIdNum)}) > 0;
	}

	//---deletes a particular desired coin---
	public boolean deleteCoinDesired(String sIdNum)
	{
		// Returns true only if a CoinsDesired row with this _id existed and was removed.
		return odb.delete("CoinsDesired", KEY_ROWID + "=?", new String[] {String.valueOf(sIdNum)}) > 0;
	}

	//---delete all CoinsOwned---
	public boolean deleteAllCoinsOwned()
	{
		// A null where clause removes every row; the result is false when the table was already
		// empty.
		return odb.delete("CoinsOwned", null, null) > 0;
	}

	//---retrieves all Parameters---
	public Cursor getAllParams() 
	{
		// Unlike the other queries, this cursor is not moved to its first row, so callers call
		// moveToFirst or moveToNext before reading.
		return odb.query("Params", new String[] {
			KEY_PARAMTYPE,
			KEY_PARAM, 
			KEY_VAL}, 
			null, 
			null, 
			null, 
			null, 
			null);
	}

	//---retrieves all owned coins ordered by coin type, series, year/mint and grade---
	public Cursor getAllCoinsOwned() throws SQLException 
	{
		// The order-by string joins four columns with commas, sorting by type, then series, then
		// year/mint, then grade. Rows equal on all four come back in no defined order.
		Cursor mCursor = odb.query("CoinsOwned", new String[] {
			"_Id", 
			KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
			KEY_COINGRADE, KEY_GRADINGSERVICE, KEY_CERTIFICATIONNUMBER, 
			KEY_DATEACQUIRED, KEY_PURCHASEPRICE, KEY_ESTIMATEDVALUE,
			KEY_COMMENT, KEY_ROLL}, 
			null, 
			null, 
			null, 
			null, 
			KEY_COINTYPE + "," +
			KEY_SERIES + "," +
			KEY_YEARMINT + "," +
			KEY_COINGRADE);

		if (mCursor != null) 
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	//---retrieves all desired coins ordered by coin type, series and year/mint---
	public Cursor getAllCoinsDesired() throws SQLException 
	{
		// The projection holds 43 columns in the same grade order as insertCoinsDesired, so
		// callers that read by index depend on that order. "_Id" and "Bu65High" resolve to _id and
		// BU65High because SQLite matches column names without regard to case.
		Cursor mCursor = odb.query("CoinsDesired", new String[] {
			"_Id", 
			KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
			KEY_G4NORM, KEY_G4HIGH,
			KEY_VG8NORM, KEY_VG8HIGH,
			KEY_F12NORM, KEY_F12HIGH,
			KEY_VF20NORM, KEY_VF20HIGH,
			KEY_VF30NORM, KEY_VF30HIGH,
			KEY_EF40NORM, KEY_EF40HIGH,
			KEY_EF45NORM, KEY_EF45HIGH,
			KEY_AU50NORM, KEY_AU50HIGH, 
			KEY_AU55NORM, KEY_AU55HIGH, 
			KEY_AU58NORM, KEY_AU58HIGH, 
			KEY_MS60NORM, KEY_MS60HIGH, 
			KEY_MS63NORM, KEY_MS63HIGH, 
			KEY_MS65NORM, KEY_MS65HIGH, 
			KEY_MS67NORM, KEY_MS67HIGH, 
			KEY_BU65NORM, "Bu65High", 
			KEY_SP63NORM, KEY_SP63HIGH, 
			KEY_SP65NORM, KEY_SP65HIGH, 
			KEY_PL65NORM, KEY_PL65HIGH, 
			KEY_PF65NORM, KEY_PF65HIGH,
			KEY_COMMENT}, 
			null, 
			null, 
			null, 
			null, 
			KEY_COINTYPE + "," +
			KEY_SERIES + "," +
			KEY_YEARMINT);

		if (mCursor != null) 
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	//---retrieves the owned entries of a particular coin---
	public Cursor getOwnedList(String sCoinType, String sSeries, String sYearMint) throws SQLException 
	{
		// Returns only _id, grade, date acquired, comment and Roll for the rows matching all three
		// identity values. Each argument goes through String.valueOf, so a null becomes the text
		// "null".
		Cursor mCursor =
			odb.query(true, "CoinsOwned", new String[] 
			{
				KEY_ROWID,
				KEY_COINGRADE, KEY_DATEACQUIRED, KEY_COMMENT, KEY_ROLL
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

	//---retrieves a particular parameter---
	public Cursor getParams(String sParam) throws SQLException 
	{
		// Returns every row whose Param equals sParam. An empty cursor means no such parameter was
		// inserted; moveToFirst then returns false, so callers check getCount before reading.
		Cursor mCursor =
			odb.query(true, "Params", new String[] 
			{
				KEY_PARAMTYPE, KEY_PARAM, KEY_VAL}, 
			KEY_PARAM + "=?",
			new String[] {String.valueOf(sParam)},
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
		// Fetches one owned coin by _id with Roll included. _id itself is not in the projection,
		// so the caller must already hold it.
		Cursor mCursor =
			odb.query(true, "CoinsOwned", new String[] 
			{
				KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
				KEY_COINGRADE, KEY_GRADINGSERVICE, KEY_CERTIFICATIONNUMBER, KEY_DATEACQUIRED, 
				KEY_PURCHASEPRICE,  KEY_ESTIMATEDVALUE,
				KEY_COMMENT, KEY_ROLL}, 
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

	//---retrieves a particular desired coin---
	public Cursor getCoinDesired(String sIdNum) throws SQLException 
	{
		// Fetches one desired coin by _id and returns the same 43 columns, in the same order, as
		// getAllCoinsDesired.
		Cursor mCursor =
			odb.query(true, "CoinsDesired", new String[] 
			{
				"_Id", 
				KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
				KEY_G4NORM, KEY_G4HIGH,
				KEY_VG8NORM, KEY_VG8HIGH,
				KEY_F12NORM, KEY_F12HIGH,
				KEY_VF20NORM, KEY_VF20HIGH,
				KEY_VF30NORM, KEY_VF30HIGH,
				KEY_EF40NORM, KEY_EF40HIGH,
				KEY_EF45NORM, KEY_EF45HIGH,
				KEY_AU50NORM, KEY_AU50HIGH, 
				KEY_AU55NORM, KEY_AU55HIGH, 
				KEY_AU58NORM, KEY_AU58HIGH, 
				KEY_MS60NORM, KEY_MS60HIGH, 
				KEY_MS63NORM, KEY_MS63HIGH, 
				KEY_MS65NORM, KEY_MS65HIGH, 
				KEY_MS67NORM, KEY_MS67HIGH, 
				KEY_BU65NORM, KEY_BU65HIGH, 
				KEY_SP63NORM, KEY_SP63HIGH, 
				KEY_SP65NORM, KEY_SP65HIGH, 
				KEY_PL65NORM, KEY_PL65HIGH, 
				KEY_PF65NORM, KEY_PF65HIGH,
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

	//---retrieves a particular desired coin---
	public Cursor getCoinDesired(String sCoinType, String sSeries, String sYearMint) throws SQLException 
	{
		// This overload matches on type, series and year/mint instead of _id. Several rows can
		// match, and the cursor starts on the first of them.
		Cursor mCursor =
			odb.query(true, "CoinsDesired", new String[] 
			{
				"_Id", 
				KEY_COINTYPE, KEY_SERIES, KEY_YEARMINT,  
				KEY_G4NORM, KEY_G4HIGH,
				KEY_VG8NORM, KEY_VG8HIGH,
				KEY_F12NORM, KEY_F12HIGH,
				KEY_VF20NORM, KEY_VF20HIGH,
				KEY_VF30NORM, KEY_VF30HIGH,
				KEY_EF40NORM, KEY_EF40HIGH,
				KEY_EF45NORM, KEY_EF45HIGH,
				KEY_AU50NORM, KEY_AU50HIGH, 
				KEY_AU55NORM, KEY_AU55HIGH, 
				KEY_AU58NORM, KEY_AU58HIGH, 
				KEY_MS60NORM, KEY_MS60HIGH, 
				KEY_MS63NORM, KEY_MS63HIGH, 
				KEY_MS65NORM, KEY_MS65HIGH, 
				KEY_MS67NORM, KEY_MS67HIGH, 
				KEY_BU65NORM, KEY_BU65HIGH, 
				KEY_SP63NORM, KEY_SP63HIGH, 
				KEY_SP65NORM, KEY_SP65HIGH, 
				KEY_PL65NORM, KEY_PL65HIGH, 
				KEY_PF65NORM, KEY_PF65HIGH,
				KEY_COMMENT}, 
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

	//---updates a parameter---
	public boolean updateParams(String sParamType, String sParam, String sVal) 
	{
		ContentValues args = new ContentValues();
		args.put(KEY_PARAMTYPE, sParamType);
		args.put(KEY_PARAM, sParam);
		args.put(KEY_VAL, sVal);
		// Matches on Param and writes the same Param back, so the name acts as the key and only
		// ParamType and Val change. Returns false when no row has that name, and does not insert
		// one.
		return odb.update("Params", args, KEY_PARAM + "=?", new String[] {String.valueOf(sParam)}) > 0;
	}

	//---updates an owned coin---
	public boolean updateCoinsOwned(String sIdNum, String sCoinType, String sSeries, String sYearMint,
			String sCoinGrade, String sGradingService, String sCertificationNumber, String sDateAcquired,
			float fPurchasePrice, float fEstimatedValue, String sComment, String sRoll ) 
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
		args.put(KEY_ROLL, sRoll);
		// Overwrites all eleven data columns, Roll included, of the row with this _id; returns
		// true only if that row exists.
		return odb.update("CoinsOwned", args, KEY_ROWID + "=?", new String[] {String.valueOf(sIdNum)}) > 0;
	}

	//---updates a desired coin---
	public boolean updateCoinsDesired(String sIdNum, String sCoinType, String sSeries, String sYearMint,
			String sG4Norm, String sG4High, String sVG8Norm, String sVG8High,
			String sF12Norm, String sF12High, String sVF20Norm, String sVF20High,
			String sVF30Norm, String sVF30High, String sEF40Norm, String sEF40High,
			String sEF45Norm, String sEF45High, String sAU50Norm, String sAU50High,
			String sAU55Norm, String sAU55High, String sAU58Norm, String sAU58High,
			String sMS60Norm, String sMS60High, String sMS63Norm, String sMS63High,
			String sMS65Norm, String sMS65High, String sMS67Norm, String sMS67High,
			String sBU65Norm, String sBU65High, String sSP63Norm, String sSP63High,
			String sSP65Norm, String sSP65High, String sPL65Norm, String sPL65High,
			String sPF65Norm, String sPF65High, String sComment ) 
	{
		ContentValues args = new ContentValues();
		args.put(KEY_COINTYPE, sCoinType);
		args.put(KEY_SERIES, sSeries);
		args.put(KEY_YEARMINT, sYearMint);
		args.put(KEY_G4NORM, sG4Norm);
		args.put(KEY_G4HIGH, sG4High);
		args.put(KEY_VG8NORM, sVG8Norm);
		args.put(KEY_VG8HIGH, sVG8High);
		args.put(KEY_F12NORM, sF12Norm);
		args.put(KEY_F12HIGH, sF12High);
		args.put(KEY_VF20NORM, sVF20Norm);
		args.put(KEY_VF20HIGH, sVF20High);
		args.put(KEY_VF30NORM, sVF30Norm);
		args.put(KEY_VF30HIGH, sVF30High);
		args.put(KEY_EF40NORM, sEF40Norm);
		args.put(KEY_EF40HIGH, sEF40High);
		args.put(KEY_EF45NORM, sEF45Norm);
		args.put(KEY_EF45HIGH, sEF45High);
		args.put(KEY_AU50NORM, sAU50Norm);
		args.put(KEY_AU50HIGH, sAU50High);
		args.put(KEY_AU55NORM, sAU55Norm);
		args.put(KEY_AU55HIGH, sAU55High);
		args.put(KEY_AU58NORM, sAU58Norm);
		args.put(KEY_AU58HIGH, sAU58High);
		args.put(KEY_MS60NORM, sMS60Norm);
		args.put(KEY_MS60HIGH, sMS60High);
		args.put(KEY_MS63NORM, sMS63Norm);
		args.put(KEY_MS63HIGH, sMS63High);
		args.put(KEY_MS65NORM, sMS65Norm);
		args.put(KEY_MS65HIGH, sMS65High);
		args.put(KEY_MS67NORM, sMS67Norm);
		args.put(KEY_MS67HIGH, sMS67High);
		args.put(KEY_BU65NORM, sBU65Norm);
		args.put(KEY_BU65HIGH, sBU65High);
		args.put(KEY_SP63NORM, sSP63Norm);
		args.put(KEY_SP63HIGH, sSP63High);
		args.put(KEY_SP65NORM, sSP65Norm);
		args.put(KEY_SP65HIGH, sSP65High);
		args.put(KEY_PL65NORM, sPL65Norm);
		args.put(KEY_PL65HIGH, sPL65High);
		args.put(KEY_PF65NORM, sPF65Norm);
		args.put(KEY_PF65HIGH, sPF65High);
		args.put(KEY_COMMENT, sComment);
		// Overwrites every grade, identity and comment column of the desired row with this _id.
		// Roll is left unchanged. Returns false if no such row exists.
		return odb.update("CoinsDesired", args, KEY_ROWID + "=?", new String[] {String.valueOf(sIdNum)}) > 0;
	}
}
