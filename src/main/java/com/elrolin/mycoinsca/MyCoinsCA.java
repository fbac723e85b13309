/*
 * Drives a coin-collection app from one activity. At start it copies the bundled reference
 * database from assets over the device copy, and it copies the owned-coins database only when that
 * file is absent or its stored update number cannot be parsed. It then checks that update number
 * and may ask for a password. Every screen is a layout inflated into the single llLinLay
 * container, and moving between screens removes one view and re-adds or rebuilds another. The
 * selection fields (sCoinType, sSeries, sYearMint, sCoinIdNum) and the NewCoin and From... flags
 * are inherited; handlers set them, and the next screen method reads them.
 */
package com.elrolin.mycoinsca;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Extends ConfigFile, whose inherited members supply all the state used here: views, buttons,
 * adapters, list data, selection strings, screen heights, db, odb and helpers such as the
 * Fill...Array methods. This class declares only methods and listeners.
 */
public class MyCoinsCA extends ConfigFile {
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, and setContentView must come before every findViewById
        // below, or the lookups would not find the layout's views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewgrouplayout);
        
        // Every screen method in this class adds its view to llLinLay, and handlers remove it
        // again before showing the next screen.
        llLinLay = (LinearLayout) findViewById(R.id.LinearLayout01);
        
        // The inflater is kept in a field so each screen method can inflate its layout on demand
        // with a null root and then add it to llLinLay itself.
        liInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Lookup the AdView in the ViewGroup XML layout
        AdView adView = (AdView) this.findViewById(R.id.adView1);

     // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
        .addTestDevice("7366455DB55036E3D27C5F4F414296F3")
        .build();
        // loadAd starts the request; the ad is shown in adView1 when it arrives, and the rest of
        // onCreate carries on without waiting for it.
        adView.loadAd(adRequest);

		// The screen height in pixels decides the list heights chosen in the switch below.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		DisplayHeight = size.y;
        
        // OSVerNum is read once here from the VerNum string resource.
        OSVerNum = this.getString(R.string.VerNum);
        
        // DisplayHeight is assigned again from getHeight, and this later value is the one the
        // switch uses.
        DisplayHeight = display.getHeight();
    	
    	// List heights tuned for known screen heights, proportional otherwise
    	switch (DisplayHeight){
    	// Only six exact heights (480, 800, 854, 960, 1024 and 1280 pixels) get fixed list
    	// heights. Any other height, even one pixel off, falls to the proportional default.
    	case 800:
    		CoinTypeHeight = 200;
    		SeriesHeight = 200;
    		YearMintHeight = 456;
    		CoinsOwnedHeight = 320;
    		AllOwnedHeight = 494;
    		AllCoinsDesiredHeight = 494;
    		break;
    	case 854:
    		CoinTypeHeight = 235;
    		SeriesHeight = 220;
    		YearMintHeight = 513;
    		CoinsOwnedHeight = 377;
    		AllOwnedHeight = 550;
    		AllCoinsDesiredHeight = 550;
    		break;
    	case 960:
    		CoinTypeHeight = 300;
    		SeriesHeight = 260;
    		YearMintHeight = 616;
    		CoinsOwnedHeight = 480;
    		AllOwnedHeight = 653;
    		AllCoinsDesiredHeight = 653;
    		break;
    	case 1024:
    		CoinTypeHeight = 330;
    		SeriesHeight = 293;
    		YearMintHeight = 680;
    		CoinsOwnedHeight = 545;
    		AllOwnedHeight = 715;
    		AllCoinsDesiredHeight = 715;
    		break;
    	case 480:
    		CoinTypeHeight = 110;
    		SeriesHeight = 105;
    		YearMintHeight = 254;
    		CoinsOwnedHeight = 163;
    		AllOwnedHeight = 277;
    		AllCoinsDesiredHeight = 277;
    		break;
    	case 1280:
    		CoinTypeHeight = 460;
    		SeriesHeight = 420;
    		YearMintHeight = 938;
    		CoinsOwnedHeight = 802;
    		AllOwnedHeight = 975;
    		AllCoinsDesiredHeight = 975;
    		break;
    	default:
    		// The fractions are truncated by the int cast. For a 720-pixel screen: CoinTypeHeight
    		// and SeriesHeight = 201 (201.6), YearMintHeight = 446 (446.4), CoinsOwnedHeight =
    		// 396, and AllOwnedHeight and AllCoinsDesiredHeight = 475 (475.2).
    		CoinTypeHeight = (int)(DisplayHeight * 0.28);
    		SeriesHeight = (int)(DisplayHeight * 0.28);
    		YearMintHeight = (int)(DisplayHeight * 0.62);
    		CoinsOwnedHeight = (int)(DisplayHeight * 0.55);
    		AllOwnedHeight = (int)(DisplayHeight * 0.66);
    		AllCoinsDesiredHeight = (int)(DisplayHeight * 0.66);
    		break;
    	}
        
		AssetManager am = getAssets();
		// Both database copies go into this directory, the parent of getDatabasePath(DBName), so
		// DBName and ODBName end up side by side with a trailing slash ready for appending file
		// names.
		DBDestination = getDatabasePath(DBName).getParent() + "/";
		
		try {
			 
            // Str1 stays "OK" unless one of the catches below replaces it with a message, and the
            // toast after the block depends on that marker.
            Str1 = "OK";

            // The reference database is copied from assets on every start, so any earlier device
            // copy of DBName is replaced each time the activity is created.
            InputStream in = am.open(DBName);	            
            
            File DestinationDir = new File(DBDestination);
            // A failure to create the directory is ignored here. If the directory really is
            // missing, opening the FileOutputStream below throws, and the catches report it.
            try{
            	DestinationDir.mkdirs();
            }catch(Exception e) {
            }
            
            File DestinationFile = new File(DBDestination + DBName);
            // Deleting first matters because the stream below is opened in append mode (true).
            // Without the delete, the asset bytes would be added after the old file's content.
            if(DestinationFile.exists()) {
            	DestinationFile.delete();
            }
            
            OutputStream out = new FileOutputStream(DestinationFile, true);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each pass writes exactly the
            // bytes read; for example, a 2500-byte asset is written as 1024 + 1024 + 452.
            while ((length = in.read(buffer))>0){
                out.write(buffer, 0, length);
            }

            // Close the streams
            out.flush();
            out.close();
            in.close();
        } catch (FileNotFoundException ex) {
    		Str1 = "Database File Not Found: " + ex.getMessage() + "\r\n";
    		// ErrorCaught is set by any failure in this copy or in the owned-database copy below,
    		// and nothing in this class resets it.
    		ErrorCaught = true;
        } catch (IOException ioe) {
            Str1 = "Database IO Error: " + ioe.getMessage() + "\r\n";
    		ErrorCaught = true;
        } catch (Exception e) {
            Str1 = "Database Failed To Copy: " + e.getMessage() + "\r\n";
    		ErrorCaught = true;
        }

		// A toast appears only when a catch replaced the "OK" marker, so a normal start shows
		// nothing for this copy.
		if (Str1 != "OK") {
		    Toast.makeText(this, Str1, Toast.LENGTH_LONG).show();
		}
		
		// Str is reused as the message for the owned-database check. It stays "OK" only when the
		// stored update number equals CurrentODBVersion.
		Str = "OK";
		
		// Existence is tested before any copy, so an owned database already on the device keeps
		// the user's records, unlike DBName, which is overwritten on every start.
		ODBFound = (new File(DBDestination + ODBName)).exists();
		
		// Text form of the expected version, used in the mismatch message and copied into
		// sODBUpdateNum after a fresh copy.
		sCurrentODBVersion = Integer.toString(CurrentODBVersion);
		
		// Reset here so that ODBUpdate runs only when the check below finds a readable update
		// number that differs from the current one.
		ODBUpdateRequired = false;
 
        if (ODBFound)
        {
 			odb.open();
 			
 			try {
 				// The parameter's value sits in column 2 of the cursor that getParams returns. The
 				// same column is read for Password, sCoinType and sSeries further on.
 				Cursor c = odb.getParams("DBUpdateNum");
 				c.moveToFirst();
 				sODBUpdateNum = c.getString(2);
 				c.close(); 
 				// parseInt throws NumberFormatException for an empty or non-numeric value. That
 				// sends control to the catch, which marks the owned database for replacement.
 				ODBUpdateNum = Integer.parseInt(sODBUpdateNum);
 				ODBFoundVersionRecord = true;
 				
 				// Only equality counts. A stored 3 against a current 4 gives "Your Coins Owned
 				// Version = 3, Current Version = 4" and schedules ODBUpdate, and a stored number
 				// higher than the current one is handled the same way.
 				if (ODBUpdateNum == CurrentODBVersion)
 				{
 					NewODB = false;
 				}
 				else
 				{
 					Str = 	"Your Coins Owned Version = " + sODBUpdateNum + ", Current Version = " + sCurrentODBVersion + 
 							"\r\n\nODB Update Required";
 					NewODB = false;
 					ODBUpdateRequired = true;
 				}
 			} catch (NumberFormatException e) {
 				// A damaged record leads to a fresh copy from assets that replaces the user's
 				// owned data, so the message asks for a saved owned-coins file to be imported
 				// afterward.
 				Str = "ODB Damaged\r\n\nCreating New ODB\r\n\n ** Import Saved Owned Coins File **";
 				NewODB = true;
 			}

 			odb.close();     
        }
        else
        {
        	// A missing owned database is simply created from the asset copy below. There is no
        	// user data to lose, so no import is suggested.
        	NewODB = true;
			Str = "ODB Not Found\r\n\nCreating New ODB";
        }
        
		// Shown when the version differs, the record could not be parsed, or the file was missing.
		if (Str != "OK") {
		    Toast.makeText(this, Str, Toast.LENGTH_LONG).show();
		}
		
	    // Separate marker for the owned-database copy, so its result is reported apart from the
	    // reference copy.
	    Str2 = "OK";
		
	    if (NewODB)
	    {
	        try {
            
	            // Same chunked copy as above, but into ODBName, and only when the file was absent
	            // or its update number was unreadable.
	            InputStream in = am.open(ODBName);	            
	            
	            File DestinationDir = new File(DBDestination);
	            try{
	            	DestinationDir.mkdirs();
	            }catch(Exception e) {
	            }
	            
	            File DestinationFile = new File(DBDestination + ODBName);
	            if(DestinationFile.exists()) {
	            	DestinationFile.delete();
	            }
	            
	            OutputStream out = new FileOutputStream(DestinationFile, true);
	
	            // transfer bytes from the inputfile to the outputfile
	            byte[] buffer = new byte[1024];
	            int length;
	            while ((length = in.read(buffer))>0){
	                out.write(buffer, 0, length);
	            }
	
	            // Close the streams
	            out.flush();
	            out.close();
	            in.close();
	            // On success Str2 is no longer "OK", so the toast below confirms that a new owned
	            // database was created rather than staying silent.
	            Str2 = "New ODB Created";
	            // A fresh copy is taken to be at the current version, so sODBUpdateNum is set to
	            // it without reading the new file.
	            sODBUpdateNum = sCurrentODBVersion;
	        } catch (FileNotFoundException ex) {
	    		Str2 = "ODB File Not Found: " + ex.getMessage();
	    		ErrorCaught = true;
	        } catch (IOException ioe) {
	            Str2 = "ODB IO Error: " + ioe.getMessage();
	    		ErrorCaught = true;
	        } catch (Exception e) {
	            Str2 = "ODB Failed To Copy: " + e.getMessage();
	    		ErrorCaught = true;
	        }
		
		    if (Str2 != "OK") {
		    	Toast.makeText(this, Str2, Toast.LENGTH_LONG).show();
		    }
	    }
		
		// Runs after both copies and only for a readable mismatch. A database replaced because it
		// was missing or damaged never reaches ODBUpdate, since ODBUpdateRequired stays false on
		// those paths.
		if (ODBUpdateRequired)
		{
			ODBUpdate();
		}
		
		// Runs on every start, after any copy or update, so the check sees the owned database in
		// its final state.
		CheckForOwnedDBErrors();
		
        odb.open();
		// The failure counter starts at zero each time the activity is created. The password
		// screen's click handler counts failures from here.
		PasswordTryCount = 0;
        try {
			// Any exception while fetching the row, such as reading from a cursor with no row,
			// counts as no password being set.
			c1 = odb.getParams("Password");
			SavedPassword = c1.getString(2);
			PasswordFound = true;
        }
        catch (Exception e) {
        	PasswordFound = false;
        }
		finally {
			c1.close();
		}
		odb.close();
		
		// A row holding null in column 2 is also treated as no password, so the app opens straight
		// to the main screen.
		if (SavedPassword == null)
		{
			PasswordFound = false;
		}
		
		// With a stored password, the main screen is built only from inside the password handler
		// after a match.
		if (PasswordFound)
		{
			CheckPasswordOnStart();
		}
		else
		{
			MainWindow();
		}
        
    }
    
	/**
	 * Shows the password layout and waits for the check button. MainWindow is reached from the
	 * handler only when the typed text hashes to SavedPassword within the first three tries.
	 */
	public void CheckPasswordOnStart()
    {
    		vCheckPassword = liInflater.inflate(R.layout.passwordlayout, null);
        	llLinLay.addView(vCheckPassword);
        	
        	tvPasswordTopText = (TextView) findViewById(R.id.PasswordTopText);
        	// The blank lines above and below the title, together with the padding string in the
        	// bottom text, spread the password screen vertically.
        	Str = "\n\n\nCoin Collecting - My US Coins\n\n\n";
        	tvPasswordTopText.setText(Str);
        	
        	tvPasswordBottomText = (TextView) findViewById(R.id.PasswordBottomText);
        	Str = "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
        	tvPasswordBottomText.setText(Str);
        	
        	tvPasswordHeader = (TextView) findViewById(R.id.PasswordHeader);

        	bPasswordCheck = (Button) findViewById(R.id.CheckPasswordButton);
	        bPasswordCheck.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
		    		// The field is looked up on each click, and its text is read exactly as typed,
		    		// including an empty string.
		    		etOldPassword = (EditText) findViewById(R.id.PasswordEdit);		    		
		    		OldPassword = etOldPassword.getText().toString();
		    		
		    		try
		    		{
		    			// The typed text is hashed with ConfigFile.ComputeSHA1Hash, and the result
		    			// is compared with SavedPassword, the stored value read in onCreate. The
		    			// typed text itself is never compared.
		    			Str1 = ConfigFile.ComputeSHA1Hash(OldPassword);
		    		}
		    		catch (Exception e)
		    		{
		    			
		    		}
		    		
		    		if (Str1.equals(SavedPassword))
		    		{
		    			OldPasswordMatch = true;
		    		}
		    		else
		    		{
		    			OldPasswordMatch = false;
		    		}
		    		
		    		// No further attempts accepted after three failures
		    		if (PasswordTryCount > 2)
		    		{
		    			OldPasswordMatch = false;
		    		}
		    		
		    		if (OldPasswordMatch)
		    		{
		    			// The password view is removed before MainWindow adds the main view, so
		    			// only one screen is in llLinLay.
		    			llLinLay.removeView(vCheckPassword);
		    			MainWindow();
		    		}
		    		else
		    		{
		    			// Trace: three wrong entries raise the count to 1, 2 and 3 and show the
		    			// first, second and third messages. A fourth entry, even a correct one, is
		    			// forced to fail because the count is already 3; it raises the count to 4
		    			// and shows the default message again.
		    			PasswordTryCount++;
		    			switch (PasswordTryCount)
		    			{
		    			case 1:
		    				Str = "First Attempt Does Not Match - Please Try Again";
		    				break;
		    			case 2:
		    				Str = "Second Attempt Does Not Match - Please Try Again";
		    				break;
		    			default:
		    				Str = "Third Attempt Does Not Match - No Further Attempts Allowed - Please Exit Program";
		    			}
			        	tvPasswordHeader.setText(Str);
		    		}
	            }
	        });
    }

    /**
     * Builds a new main screen on each call. It restores the saved coin type and series from odb
     * parameters, fills both picklists and wires the buttons. It is called from onCreate, from the
     * password handler and from the return buttons of the two all-items screens.
     */
    public void MainWindow()
    {
    	 	
    	odb.open();
   	
    	vMain = liInflater.inflate(R.layout.mainlayout, null);
        llLinLay.addView(vMain);
        
        // If either parameter row is missing, the matching field keeps whatever value it already
        // holds.
        Cursor c = odb.getParams("sCoinType");
		
		if (c.moveToFirst()) {
			
		   	c.moveToFirst();
		    sCoinType = c.getString(2);
		}
		c.close();
		
		c = odb.getParams("sSeries");
		
		if (c.moveToFirst()) {
			
		   	c.moveToFirst();
		    sSeries = c.getString(2);
		}
		c.close();
        
        odb.close();
            
    	// The adapters are bound to alCoinType and alSeries before the Fill calls. The lists are
    	// refilled, and the notifyDataSetChanged calls below make the views show the new contents.
    	ListView lvCoinTypeList = (ListView) findViewById(R.id.CoinTypeList);
		CoinTypeListAdapter CoinTypeAdapter = new CoinTypeListAdapter(MyCoinsCA.this, alCoinType);    
		lvCoinTypeList.setAdapter(CoinTypeAdapter);
		
		ListView lvSeriesList = (ListView) findViewById(R.id.SeriesList);
		SeriesListAdapter SeriesAdapter = new SeriesListAdapter(MyCoinsCA.this, alSeries);   
		lvSeriesList.setAdapter(SeriesAdapter);

		// FillSeriesArray runs after sCoinType has been restored above, and the coin-type click
		// handler keeps the same order: it sets sCoinType, then fills the series list.
		FillCoinTypeArray();
		FillSeriesArray();
		
        tvCoinType = (TextView) findViewById(R.id.CoinTypeText);
        tvCoinType.setText("Coin Type: " + sCoinType); 
        CoinTypeAdapter.notifyDataSetChanged();
		
        tvSeries = (TextView) findViewById(R.id.SeriesText);
        tvSeries.setText("Coin Series: " + sSeries);
        SeriesAdapter.notifyDataSetChanged();

		// The heights chosen in onCreate are applied here to the two picklists, overriding the
		// layout's own heights.
		LayoutParams CoinTypeParams = lvCoinTypeList.getLayoutParams();
		CoinTypeParams.height = CoinTypeHeight;
		lvCoinTypeList.setLayoutParams(CoinTypeParams);
		
		LayoutParams SeriesParams = lvSeriesList.getLayoutParams();
		SeriesParams.height = SeriesHeight;
		lvSeriesList.setLayoutParams(SeriesParams);

		lvCoinTypeList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
				odb.open();
			    // The string of the clicked row becomes the new coin type, and the header text is
			    // updated to match.
			    sCoinType = (String) lvCoinTypeList.getItemAtPosition(position);
			    
			    tvCoinType = (TextView) findViewById(R.id.CoinTypeText);
			    tvCoinType.setText("Coin Type: " + sCoinType);
			    
			    FillSeriesArray();
			    
		        tvSeries = (TextView) findViewById(R.id.SeriesText);
		        tvSeries.setText("Coin Series: Please Select A Series");
			    
			    // Both choices are written back as parameters, so the next MainWindow call
			    // restores them. Clearing sSeries to "" also makes the Display Series button ask
			    // for a series first.
			    odb.updateParams("P", "sCoinType", sCoinType);
			    
			    // Reset sSeries as new CoinType was selected
			    sSeries = "";
			    odb.updateParams("P", "sSeries", sSeries);
			    odb.close();
			    
			    SeriesAdapter.notifyDataSetChanged();
			}
	    });
		
		lvSeriesList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
				odb.open();
				sSeries = (String) lvSeriesList.getItemAtPosition(position);
				
				tvSeries = (TextView) findViewById(R.id.SeriesText);
			    tvSeries.setText("Coin Series: " + sSeries);
		
			    // The chosen series is persisted so a later MainWindow call shows it again. The
			    // following DisplayHelpText call with an empty string goes through the same helper
			    // that shows the "please select" prompt.
			    odb.updateParams("P", "sSeries", sSeries);
			    
			    odb.close();
			    
			    DisplayHelpText("");
			}
	    });
                
        bHelp = (Button) findViewById (R.id.MainHelp);
        bHelp.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
         		tvHelp = (TextView) findViewById(R.id.MainHelpText);
        		Str = "";
        		Str = Str + "<Display Series> Display coins in the series selected by Coin Type and ";
        		Str = Str + "Series picklists.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n";
        		Str = Str + "<Show All Owned> Show all your owned coins in one list.\n";
        		Str = Str + "<Backup> Backup or restore your owned and desired coins.\n";
        		Str = Str + "<Show All Desired> Show all the desired coins in one list.\n";
        		Str = Str + "<About> Show program and database versions, change password, or email developer.\n";
        		Str = Str + "\n";
        		Str = Str + "To enter coins, select a coin from the list of minted coins.\n";
        		Str = Str + "Select a Coin Type and a Coin Series from the respective picklists below and ";
        		Str = Str + "then click on <Display Series> to bring up a screen with a list of all the coins minted ";
        		Str = Str + "in the series.\n";
        		// MainHelpState flips on each press: 0 shows the text and sets 1, and 1 clears it
        		// and sets 0. Each screen has its own state field.
        		if (MainHelpState == 0)
        		{
        			tvHelp.setText (Str);
        			MainHelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			MainHelpState = 0;
        		}
        	}
        });
        
        bAbout = (Button) findViewById (R.id.MainAboutButton);
        bAbout.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// The main view is taken down before About is called, so About only has to add its
        		// own screen.
        		llLinLay.removeView(vMain);
        		About();
        	}
        });
        
        bBackup = (Button) findViewById (R.id.MainBackupButton);
        bBackup.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vMain);
        		Backup();
        	}
        });
        
        bClose = (Button) findViewById (R.id.MainClose);
        bClose.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// finish ends this activity, which closes the app's single screen stack held in
        		// llLinLay.
        		finish();
        	}
        });
        
        bDisplaySeriesCoins = (Button) findViewById (R.id.DisplaySeriesCoinsButton);
        bDisplaySeriesCoins.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// "".equals(...) is used so that an empty series, as left by a coin-type change,
        		// shows a prompt instead of opening the series screen.
        		if ("".equals(sSeries))
        		{
        			DisplayHelpText("Please select Series from picklist before clicking button.");
        		}
        		else
        		{
                	llLinLay.removeView(vMain);
        			Show2SeriesList();
        		}
        	}
        });
        
        bShowAllOwnedCoins = (Button) findViewById (R.id.MainShowAllOwnedCoinsButton);
        bShowAllOwnedCoins.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vMain);
        		ShowAllOwnedCoins();
        	}
        });
        
        bShowAllDesiredCoins = (Button) findViewById (R.id.MainShowAllDesiredCoinsButton);
        bShowAllDesiredCoins.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vMain);
        		ShowAllDesiredCoins();
        	}
        });   
    }
    
    /**
     * Shows every year and mint of the selected series. The adapter gets both alSeries2 and
     * alSeries2Owned, which FillSeries2Array refills. Choosing a row reads its mintage and opens
     * the owned-coins screen.
     */
    public void Show2SeriesList()
    {
    	llLinLay.removeView(vMain);
    	
        vSeries = liInflater.inflate(R.layout.series2layout, null);
        llLinLay.addView(vSeries);
        	
        tvSeries2CoinType = (TextView) findViewById(R.id.Series2CoinTypeText);
        tvSeries2CoinType.setText("Coin Type: " + sCoinType);
	    
        tvSeries2Series = (TextView) findViewById(R.id.Series2SeriesText);
        tvSeries2Series.setText("Series: " + sSeries);
        
        ListView lvSeries2List = (ListView) findViewById(R.id.Series2List);
		laSeries2Adapter = new Series2ListAdapter(MyCoinsCA.this, alSeries2, alSeries2Owned);    
		lvSeries2List.setAdapter(laSeries2Adapter);

		LayoutParams YearMintParams = lvSeries2List.getLayoutParams();
		YearMintParams.height = YearMintHeight;
		lvSeries2List.setLayoutParams(YearMintParams);

		// Filled after the adapter is attached and the height set, so the list shows alSeries2 as
		// FillSeries2Array leaves it.
		FillSeries2Array();
        
		lvSeries2List.setOnItemClickListener( new OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
				db.open();

				// The clicked row's text is the year and mint, which together with sCoinType and
				// sSeries selects the mintage row in db.
				sYearMint = (String) lvSeries2List.getItemAtPosition(position);				
				
				Cursor c = db.getMintage(sCoinType, sSeries, sYearMint);
			    c.moveToFirst();
			    // Column 0 of the mintage query is kept as text in sMintage, and ShowCoinsOwned
			    // prints it in its header.
			    sMintage = c.getString(0);
			    c.close();
				db.close();
				
				
				ShowCoinsOwned();
			
			}
	    });
        
        bReturnToMain = (Button) findViewById (R.id.ReturnToMainButton);
        bReturnToMain.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// Return re-adds the same vMain object that was removed earlier, so the main
        		// screen keeps its picklists, texts and listeners instead of being rebuilt.
        		llLinLay.removeView(vSeries);
        		llLinLay.addView(vMain);    
        	}
        });
        
        bSeries2Help = (Button) findViewById (R.id.Series2Help);
        bSeries2Help.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
                tvHelp = (TextView) findViewById(R.id.Series2HelpText);
        		Str = "";
        		Str = Str + "<Return To Main Screen> Exit this screen and return to the main screen.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n";
        		Str = Str + "\n";
            	Str = Str + "Aqua row color indicates no coin owned.\n";
            	Str = Str + "Blue row color indicates coin(s) owned.\n";
        		Str = Str + "\n";
            	Str = Str + "Select an item from the list to see the coins owned in this series. From the new screen you can also add owned and desired coins.";        			
        		if (Series2HelpState == 0)
        		{
        			tvHelp.setText (Str);
        			Series2HelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			Series2HelpState = 0;
        		}
        	}
        });
        
        bSeries2Mints = (Button) findViewById (R.id.Series2Mints);
        bSeries2Mints.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// The series view is removed before ShowMints, which is expected to add its own
        		// view.
        		llLinLay.removeView(vSeries);
        		ShowMints();
        	}
        });
       
    }
    
    /**
     * Shows the coins owned for sCoinType, sSeries and sYearMint under a header with the mintage.
     * It leads to the coin editor, for a listed or a new coin, or to the desired-values screen. It
     * removes vSeries first and is re-entered from the coin editor's return and save.
     */
    public void ShowCoinsOwned()
    {
		llLinLay.removeView(vSeries);
        
        vOwnedList = liInflater.inflate(R.layout.ownedlayout, null);
        llLinLay.addView(vOwnedList);
        
        tvOwnedListCoinType = (TextView) findViewById(R.id.OwnedListCoinTypeText);
        tvOwnedListCoinType.setText("Coin Type: " + sCoinType);
        
        tvOwnedListSeries = (TextView) findViewById(R.id.OwnedListSeriesText);
        tvOwnedListSeries.setText("Series: " + sSeries);
        
        tvOwnedListYearMint = (TextView) findViewById(R.id.OwnedListYearMintText);
        tvOwnedListYearMint.setText("Year and Mint: " + sYearMint);
        
        tvOwnedMintage = (TextView) findViewById(R.id.OwnedMintageText);
        tvOwnedMintage.setText("Mintage: " + sMintage);
	    		
		ListView lvCoinsOwned = (ListView) findViewById(R.id.OwnedList);
		// A new adapter over alOwned is made on each call, and the field laCoinsOwnedAdapter keeps
		// it so the editor screens can notify it later.
		laCoinsOwnedAdapter = new CoinsOwnedListAdapter(MyCoinsCA.this, alOwned);    
		lvCoinsOwned.setAdapter(laCoinsOwnedAdapter);
		
		LayoutParams CoinsOwnedParams = lvCoinsOwned.getLayoutParams();
		CoinsOwnedParams.height = CoinsOwnedHeight;
		lvCoinsOwned.setLayoutParams(CoinsOwnedParams);
		
		FillOwnedArray();
		
		lvCoinsOwned.setOnItemClickListener( new OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {				
				// Element 0 of the row array is the record id that ShowCoinInfo loads. The
				// selection fields are left unchanged, since this screen was opened for the
				// current type, series and year.
				sCoinIdNum = alOwned.get(position)[0];
				
				// FromSeriesOwnedList tells ShowCoinInfo which list view to take down and which
				// screen its buttons return to.
				FromSeriesOwnedList = true;
				NewCoin = false;
				
				ShowCoinInfo();
			}
	    });
		
		bReturnToSeriesList = (Button) findViewById (R.id.ReturnToSeriesListButton);
		bReturnToSeriesList.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vOwnedList);
        		// A fresh series screen is built, since the earlier vSeries was removed and is
        		// replaced when Show2SeriesList inflates a new one.
        		FillSeries2Array();
        		Show2SeriesList();
        	}
        });
    
		bOwnedListHelp = (Button) findViewById (R.id.OwnedListHelpButton);
		bOwnedListHelp.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
                tvHelp = (TextView) findViewById(R.id.OwnedListHelpText);
        		Str = "";
        		Str = Str + "<Return To Series List> Exit this screen and return to the series list screen.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n";
        		Str = Str + "<Add A Coin> Brings up a window so you can add a coin to the list of owned ";
        		Str = Str + "coins.\n\n";
        		Str = Str + "Aqua row color indicates a single coin.\n";
        		Str = Str + "Blue row color indicates a roll of coins.\n";
        		Str = Str + "\n";
        		Str = Str + "An '*' at the end of the mintage number indicates that it includes more than this coin.  A Mintage number of 0 indicates that the mintage is unknown.  Mintage numbers are only ";
        		Str = Str + "estimates based on multiple sources.\n";
        		Str = Str + "\n";
        		Str = Str + "Select an item from the list to edit the information or delete the coin ";
        		Str = Str + "from the list of owned coins.\n";
        		if (CoinsOwnedHelpState == 0)
        		{
        			tvHelp.setText (Str);
        			CoinsOwnedHelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			CoinsOwnedHelpState = 0;
        		}
        	}
        });
		
		bOwnedListAdd = (Button) findViewById (R.id.OwnedListAddButton);
		bOwnedListAdd.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// NewCoin makes ShowCoinInfo leave the fields empty and show a placeholder id, and
        		// its save button then inserts instead of updating.
        		NewCoin = true;
        		FromSeriesOwnedList = true;
        		ShowCoinInfo();
        	}
        });
        
        bShowDesired = (Button) findViewById (R.id.ShowDesiredButton);
        bShowDesired.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		odb.open();
        		FromSeriesOwnedList = true;
        		// A missing desired record makes this a new desire
        		Cursor c = odb.getCoinDesired(sCoinType, sSeries, sYearMint);
        		try {
        			c.moveToFirst();
        			// Column 5 is read only as a probe: on a cursor with no row, getString throws,
        			// and that is how the catch detects absence. The value left in Str is not
        			// used.
        			Str = c.getString(5);
        			NewCoin = false;
        		}
        		catch (Exception e) {
        			NewCoin = true;
        		}   
        		c.close();
        		odb.close();
        		ShowDesired();
        	}
        });
    }
    
    /**
     * Shows the desired-values form for one year and mint: 19 grades, each with a Norm and a High
     * field, plus a comment. It removes the list it came from, fills the form by one of three
     * routes, and wires back, help, save, delete and two web-link buttons.
     */
    public void ShowDesired()
    {
    	// Both db and odb stay open until the form is filled; odb supplies the desired record and
    	// db the web links.
    	db.open();
    	odb.open();
    			
    	// Whichever origin flag is set decides which list view is taken down here and put back by
    	// the buttons below.
    	if (FromAllDesiredList)
    	{
    		llLinLay.removeView(vAllDesiredCoins);
    	}
    	if (FromSeriesOwnedList)
    	{
    		llLinLay.removeView(vOwnedList);
    	}
		vDesired = liInflater.inflate(R.layout.desiredlayout, null);
	    llLinLay.addView(vDesired);
	    		       	
	    tvDesiredCoinType = (TextView) findViewById(R.id.DesiredCoinTypeText);
	    tvDesiredSeries = (TextView) findViewById(R.id.DesiredSeriesText);
	    tvDesiredYearMint = (TextView) findViewById(R.id.DesiredYearMintText);
	    tvDesiredHelp = (TextView) findViewById(R.id.DesiredHelpText);
	    
	    etG4Norm = (EditText) findViewById(R.id.DesiredG4NormEdit);
	    etG4High = (EditText) findViewById(R.id.DesiredG4HighEdit);
	    etVG8Norm = (EditText) findViewById(R.id.DesiredVG8NormEdit);
	    etVG8High = (EditText) findViewById(R.id.DesiredVG8HighEdit);
	    etF12Norm = (EditText) findViewById(R.id.DesiredF12NormEdit);
	    etF12High = (EditText) findViewById(R.id.DesiredF12HighEdit);
	    etVF20Norm = (EditText) findViewById(R.id.DesiredVF20NormEdit);
	    etVF20High = (EditText) findViewById(R.id.DesiredVF20HighEdit);
	    etVF30Norm = (EditText) findViewById(R.id.DesiredVF30NormEdit);
	    etVF30High = (EditText) findViewById(R.id.DesiredVF30HighEdit);
	    etEF40Norm = (EditText) findViewById(R.id.DesiredEF40NormEdit);
	    etEF40High = (EditText) findViewById(R.id.DesiredEF40HighEdit);
	    etEF45Norm = (EditText) findViewById(R.id.DesiredEF45NormEdit);
	    etEF45High = (EditText) findViewById(R.id.DesiredEF45HighEdit);
	    etAU50Norm = (EditText) findViewById(R.id.DesiredAU50NormEdit);
	    etAU50High = (EditText) findViewById(R.id.DesiredAU50HighEdit);
	    etAU55Norm = (EditText) findViewById(R.id.DesiredAU55NormEdit);
	    etAU55High = (EditText) findViewById(R.id.DesiredAU55HighEdit);
	    etAU58Norm = (EditText) findViewById(R.id.DesiredAU58NormEdit);
	    etAU58High = (EditText) findViewById(R.id.DesiredAU58HighEdit);
	    etMS60Norm = (EditText) findViewById(R.id.DesiredMS60NormEdit);
	    etMS60High = (EditText) findViewById(R.id.DesiredMS60HighEdit);
	    etMS63Norm = (EditText) findViewById(R.id.DesiredMS63NormEdit);
	    etMS63High = (EditText) findViewById(R.id.DesiredMS63HighEdit);
	    etMS65Norm = (EditText) findViewById(R.id.DesiredMS65NormEdit);
	    etMS65High = (EditText) findViewById(R.id.DesiredMS65HighEdit);
	    etMS67Norm = (EditText) findViewById(R.id.DesiredMS67NormEdit);
	    etMS67High = (EditText) findViewById(R.id.DesiredMS67HighEdit);
	    etBU65Norm = (EditText) findViewById(R.id.DesiredBU65NormEdit);
	    etBU65High = (EditText) findViewById(R.id.DesiredBU65HighEdit);
	    etSP63Norm = (EditText) findViewById(R.id.DesiredSP63NormEdit);
	    etSP63High = (EditText) findViewById(R.id.DesiredSP63HighEdit);
	    etSP65Norm = (EditText) findViewById(R.id.DesiredSP65NormEdit);
	    etSP65High = (EditText) findViewById(R.id.DesiredSP65HighEdit);
	    etPL65Norm = (EditText) findViewById(R.id.DesiredPL65NormEdit);
	    etPL65High = (EditText) findViewById(R.id.DesiredPL65HighEdit);
	    etPF65Norm = (EditText) findViewById(R.id.DesiredPF65NormEdit);
	    etPF65High = (EditText) findViewById(R.id.DesiredPF65HighEdit);
	    
	    etComment = (EditText) findViewById(R.id.DesiredCommentEdit);     

	    // A new desire shows only the header and blank fields. sCoinIdNum gets placeholder text
	    // because insertCoinsDesired is called without an id.
	    if (NewCoin)
    	{
		    sCoinIdNum = "Created When Added";
	    	tvDesiredCoinType.setText("Coin Type: " + sCoinType); 
	    	tvDesiredSeries.setText("Series: " + sSeries);
	    	tvDesiredYearMint.setText("Year and Mint: " + sYearMint); 
	    }
	    else if (FromSeriesOwnedList)
	    {
	    	// Desired rows hold id in 0, type in 1, series in 2, year and mint in 3, then Norm and
	    	// High pairs from G4 to PF65, and the comment in 42. Pair k (counting G4 as 0) is Norm
	    	// at 4+2k and High at 5+2k; for example MS65, pair 12, is read from 28 and 29.
	    	Cursor c = odb.getCoinDesired(sCoinType, sSeries, sYearMint);
	    	if (c.moveToFirst()) 
		    {
	    		sCoinIdNum = c.getString(0);
	    		sCoinType = c.getString(1);
	    		tvDesiredCoinType.setText("Coin Type: " + sCoinType);
	    		sSeries = c.getString(2);
	    		tvDesiredSeries.setText("Series: " + sSeries);
	    		sYearMint = c.getString(3);
	    		tvDesiredYearMint.setText("Year and Mint: " + sYearMint);
	    		sG4Norm = c.getString(4);
	    		etG4Norm.setText(sG4Norm);
	    		sG4High = c.getString(5);
	    		etG4High.setText(sG4High);
	    		sVG8Norm = c.getString(6);
	    		etVG8Norm.setText(sVG8Norm);
	    		sVG8High = c.getString(7);
	    		etVG8High.setText(sVG8High);
	    		sF12Norm = c.getString(8);
	    		etF12Norm.setText(sF12Norm);
	    		sF12High = c.getString(9);
	    		etF12High.setText(sF12High);
	    		sVF20Norm = c.getString(10);
	    		etVF20Norm.setText(sVF20Norm);
	    		sVF20High = c.getString(11);
	    		etVF20High.setText(sVF20High);
	    		sVF30Norm = c.getString(12);
	    		etVF30Norm.setText(sVF30Norm);
	    		sVF30High = c.getString(13);
	    		etVF30High.setText(sVF30High);
	    		sEF40Norm = c.getString(14);
	    		etEF40Norm.setText(sEF40Norm);
	    		sEF40High = c.getString(15);
	    		etEF40High.setText(sEF40High);
	    		sEF45Norm = c.getString(16);
	    		etEF45Norm.setText(sEF45Norm);
	    		sEF45High = c.getString(17);
	    		etEF45High.setText(sEF45High);
	    		sAU50Norm = c.getString(18);
	    		etAU50Norm.setText(sAU50Norm);
	    		sAU50High = c.getString(19);
	    		etAU50High.setText(sAU50High);
	    		sAU55Norm = c.getString(20);
	    		etAU55Norm.setText(sAU55Norm);
	    		sAU55High = c.getString(21);
	    		etAU55High.setText(sAU55High);
	    		sAU58Norm = c.getString(22);
	    		etAU58Norm.setText(sAU58Norm);
	    		sAU58High = c.getString(23);
	    		etAU58High.setText(sAU58High);
	    		sMS60Norm = c.getString(24);
	    		etMS60Norm.setText(sMS60Norm);
	    		sMS60High = c.getString(25);
	    		etMS60High.setText(sMS60High);
	    		sMS63Norm = c.getString(26);
	    		etMS63Norm.setText(sMS63Norm);
	    		sMS63High = c.getString(27);
	    		etMS63High.setText(sMS63High);
	    		sMS65Norm = c.getString(28);
	    		etMS65Norm.setText(sMS65Norm);
	    		sMS65High = c.getString(29);
	    		etMS65High.setText(sMS65High);
	    		sMS67Norm = c.getString(30);
	    		etMS67Norm.setText(sMS67Norm);
	    		sMS67High = c.getString(31);
	    		etMS67High.setText(sMS67High);
	    		sBU65Norm = c.getString(32);
	    		etBU65Norm.setText(sBU65Norm);
	    		sBU65High = c.getString(33);
	    		etBU65High.setText(sBU65High);
	    		sSP63Norm = c.getString(34);
	    		etSP63Norm.setText(sSP63Norm);
	    		sSP63High = c.getString(35);
	    		etSP63High.setText(sSP63High);
	    		sSP65Norm = c.getString(36);
	    		etSP65Norm.setText(sSP65Norm);
	    		sSP65High = c.getString(37);
	    		etSP65High.setText(sSP65High);
	    		sPL65Norm = c.getString(38);
	    		etPL65Norm.setText(sPL65Norm);
	    		sPL65High = c.getString(39);
	    		etPL65High.setText(sPL65High);
	    		sPF65Norm = c.getString(40);
	    		etPF65Norm.setText(sPF65Norm);
	    		sPF65High = c.getString(41);
	    		etPF65High.setText(sPF65High);
	    		sComment = c.getString(42);
	    		etComment.setText(sComment);
		    }
	    	c.close();
	    }
	    else
	    {
	    	// Coming from the all-desired list, the record is found by the sCoinIdNum set in that
	    	// list's click handler, so column 0 is not read again.
	    	Cursor c = odb.getCoinDesired(sCoinIdNum);
	    	if (c.moveToFirst()) 
		    {
	    		sCoinType = c.getString(1);
	    		tvDesiredCoinType.setText("Coin Type: " + sCoinType);
	    		sSeries = c.getString(2);
	    		tvDesiredSeries.setText("Series: " + sSeries);
	    		sYearMint = c.getString(3);
	    		tvDesiredYearMint.setText("Year and Mint: " + sYearMint);
	    		sG4Norm = c.getString(4);
	    		etG4Norm.setText(sG4Norm);
	    		sG4High = c.getString(5);
	    		etG4High.setText(sG4High);
	    		sVG8Norm = c.getString(6);
	    		etVG8Norm.setText(sVG8Norm);
	    		sVG8High = c.getString(7);
	    		etVG8High.setText(sVG8High);
	    		sF12Norm = c.getString(8);
	    		etF12Norm.setText(sF12Norm);
	    		sF12High = c.getString(9);
	    		etF12High.setText(sF12High);
	    		sVF20Norm = c.getString(10);
	    		etVF20Norm.setText(sVF20Norm);
	    		sVF20High = c.getString(11);
	    		etVF20High.setText(sVF20High);
	    		sVF30Norm = c.getString(12);
	    		etVF30Norm.setText(sVF30Norm);
	    		sVF30High = c.getString(13);
	    		etVF30High.setText(sVF30High);
	    		sEF40Norm = c.getString(14);
	    		etEF40Norm.setText(sEF40Norm);
	    		sEF40High = c.getString(15);
	    		etEF40High.setText(sEF40High);
	    		sEF45Norm = c.getString(16);
	    		etEF45Norm.setText(sEF45Norm);
	    		sEF45High = c.getString(17);
	    		etEF45High.setText(sEF45High);
	    		sAU50Norm = c.getString(18);
	    		etAU50Norm.setText(sAU50Norm);
	    		sAU50High = c.getString(19);
	    		etAU50High.setText(sAU50High);
	    		sAU55Norm = c.getString(20);
	    		etAU55Norm.setText(sAU55Norm);
	    		sAU55High = c.getString(21);
	    		etAU55High.setText(sAU55High);
	    		sAU58Norm = c.getString(22);
	    		etAU58Norm.setText(sAU58Norm);
	    		sAU58High = c.getString(23);
	    		etAU58High.setText(sAU58High);
	    		sMS60Norm = c.getString(24);
	    		etMS60Norm.setText(sMS60Norm);
	    		sMS60High = c.getString(25);
	    		etMS60High.setText(sMS60High);
	    		sMS63Norm = c.getString(26);
	    		etMS63Norm.setText(sMS63Norm);
	    		sMS63High = c.getString(27);
	    		etMS63High.setText(sMS63High);
	    		sMS65Norm = c.getString(28);
	    		etMS65Norm.setText(sMS65Norm);
	    		sMS65High = c.getString(29);
	    		etMS65High.setText(sMS65High);
	    		sMS67Norm = c.getString(30);
	    		etMS67Norm.setText(sMS67Norm);
	    		sMS67High = c.getString(31);
	    		etMS67High.setText(sMS67High);
	    		sBU65Norm = c.getString(32);
	    		etBU65Norm.setText(sBU65Norm);
	    		sBU65High = c.getString(33);
	    		etBU65High.setText(sBU65High);
	    		sSP63Norm = c.getString(34);
	    		etSP63Norm.setText(sSP63Norm);
	    		sSP63High = c.getString(35);
	    		etSP63High.setText(sSP63High);
	    		sSP65Norm = c.getString(36);
	    		etSP65Norm.setText(sSP65Norm);
	    		sSP65High = c.getString(37);
	    		etSP65High.setText(sSP65High);
	    		sPL65Norm = c.getString(38);
	    		etPL65Norm.setText(sPL65Norm);
	    		sPL65High = c.getString(39);
	    		etPL65High.setText(sPL65High);
	    		sPF65Norm = c.getString(40);
	    		etPF65Norm.setText(sPF65Norm);
	    		sPF65High = c.getString(41);
	    		etPF65High.setText(sPF65High);
	    		sComment = c.getString(42);
	    		etComment.setText(sComment);
		    }
	    	c.close();
	    }
	    
	    // If no link row exists for the type and series, sPCGSLink and sNGCLink keep the values
	    // from the last coin that had one.
	    Cursor c = db.getWebLinks(sCoinType, sSeries);
	    if (c.moveToFirst()) 
		{
		    sPCGSLink = c.getString(0);
		    sNGCLink = c.getString(1);
		}
        c.close();	
		db.close();

        odb.close();
        
        bBackToList = (Button) findViewById (R.id.BackToListButton);        	
    	bBackToList.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		// Back re-adds the kept list view rather than rebuilding it, and clears the flag
        		// so the next entry sets its own origin.
        		llLinLay.removeView(vDesired);
        		if (FromAllDesiredList)
                {
        			llLinLay.addView(vAllDesiredCoins);
	                FromAllDesiredList = false;
            	}
        		if (FromSeriesOwnedList)
            	{
        			llLinLay.addView(vOwnedList);
            		FromSeriesOwnedList = false;
            	}
        	}
        });
        
        bDesiredHelp = (Button) findViewById (R.id.DesiredHelpButton);
        bDesiredHelp.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
                tvHelp = (TextView) findViewById(R.id.DesiredHelpText);
        		Str = "";
        		Str = Str + "<Return To List> Exit this screen and return to the list you came from.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n";
        		Str = Str + "<Save This Desire> Saves this new desired coin or saves the changes if this desired coin is ";
        		Str = Str + "already in the list of desired coins.\n";
        		Str = Str + "<Delete This Desire> Deletes this desired coin or saves the changes if this desired coin.\n";
        		Str = Str + "<JandM> A link to coin values located on the J&M Coin & Jewelry Ltd website.  These values are the property of J&M Coin & Jewelry Ltd and are not confirmed or endorsed in any way.\n";
        		Str = Str + "<CandC> A link to coin values located on the CoinsAndCanada.com website.  These values are the property of CoinsAndCanada.com and are not confirmed or endorsed in any way.\n";
        		Str = Str + "\n";
        		Str = Str +	"Norm is the estimate value of a coin for that grade.\n";
        		Str = Str +	"High is the maximum value you will pay for a coin for that grade.\n";
        		Str = Str +	"Roll values can be included by adding an 'R' and roll value in either Norm or High. This can be by itself or after individual coin values.\n";
        		if (DesiredHelpState == 0)
        		{
        			tvHelp.setText (Str);
        			DesiredHelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			DesiredHelpState = 0;
        		}
        	}
        });
        
        bDesiredSave = (Button) findViewById (R.id.DesiredSaveButton);
        bDesiredSave.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {

        		odb.open();
	    		// Every field is read as typed, empty strings included, and nothing is parsed.
	    		// Entries such as an "R" roll value are therefore stored as text.
	    		sG4Norm = etG4Norm.getText().toString();
	    		sG4High = etG4High.getText().toString();
	    		sVG8Norm = etVG8Norm.getText().toString();
	    		sVG8High = etVG8High.getText().toString();
	    		sF12Norm = etF12Norm.getText().toString();
	    		sF12High = etF12High.getText().toString();
	    		sVF20Norm = etVF20Norm.getText().toString();
	    		sVF20High = etVF20High.getText().toString();
	    		sVF30Norm = etVF30Norm.getText().toString();
	    		sVF30High = etVF30High.getText().toString();
	    		sEF40Norm = etEF40Norm.getText().toString();
	    		sEF40High = etEF40High.getText().toString();
	    		sEF45Norm = etEF45Norm.getText().toString();
	    		sEF45High = etEF45High.getText().toString();
	    		sAU50Norm = etAU50Norm.getText().toString();
	    		sAU50High = etAU50High.getText().toString();
	    		sAU55Norm = etAU55Norm.getText().toString();
	    		sAU55High = etAU55High.getText().toString();
	    		sAU58Norm = etAU58Norm.getText().toString();
	    		sAU58High = etAU58High.getText().toString();
	    		sMS60High = etMS60High.getText().toString();
	    		sMS60Norm = etMS60Norm.getText().toString();
	    		sMS63High = etMS63High.getText().toString();
	    		sMS63Norm = etMS63Norm.getText().toString();
	    		sMS65High = etMS65High.getText().toString();
	    		sMS65Norm = etMS65Norm.getText().toString();
	    		sMS67High = etMS67High.getText().toString();
	    		sMS67Norm = etMS67Norm.getText().toString();
	    		sBU65High = etBU65High.getText().toString();
	    		sBU65Norm = etBU65Norm.getText().toString();
	    		sSP63High = etSP63High.getText().toString();
	    		sSP63Norm = etSP63Norm.getText().toString();
	    		sSP65High = etSP65High.getText().toString();
	    		sSP65Norm = etSP65Norm.getText().toString();
	    		sPL65High = etPL65High.getText().toString();
	    		sPL65Norm = etPL65Norm.getText().toString();
	    		sPF65High = etPF65High.getText().toString();
	    		sPF65Norm = etPF65Norm.getText().toString();
	    		sComment = etComment.getText().toString();
	    		
	    		// NewCoin picks an insert keyed by type, series and year. Otherwise the row
	    		// sCoinIdNum is updated, and all fields are written, changed or not.
	    		if (NewCoin)
	    		{
					odb.insertCoinsDesired(sCoinType, sSeries, sYearMint, sG4Norm, sG4High, sVG8Norm, sVG8High,
					sF12Norm, sF12High, sVF20Norm, sVF20High, sVF30Norm, sVF30High,
					sEF40Norm, sEF40High, sEF45Norm, sEF45High, sAU50Norm, sAU50High,
					sAU55Norm, sAU55High, sAU58Norm, sAU58High, sMS60Norm, sMS60High,
					sMS63Norm, sMS63High, sMS65Norm, sMS65High, sMS67Norm, sMS67High,
					sBU65Norm, sBU65High, sSP63Norm, sSP63High, sSP65Norm, sSP65High,
					sPL65Norm, sPL65High, sPF65Norm, sPF65High, sComment);
	    		}
	    		else
				{
					odb.updateCoinsDesired(sCoinIdNum, sCoinType, sSeries, sYearMint, sG4Norm, sG4High, sVG8Norm, sVG8High,
					sF12Norm, sF12High, sVF20Norm, sVF20High, sVF30Norm, sVF30High,
					sEF40Norm, sEF40High, sEF45Norm, sEF45High, sAU50Norm, sAU50High,
					sAU55Norm, sAU55High, sAU58Norm, sAU58High, sMS60Norm, sMS60High,
					sMS63Norm, sMS63High, sMS65Norm, sMS65High, sMS67Norm, sMS67High,
					sBU65Norm, sBU65High, sSP63Norm, sSP63High, sSP65Norm, sSP65High,
					sPL65Norm, sPL65High, sPF65Norm, sPF65High, sComment);

				}
    			
    			odb.close();

        		// After saving, the origin list is refilled before its view is re-added and
        		// notified, so the edited values show. The flag is then cleared for the next
        		// visit.
        		llLinLay.removeView(vDesired);
        		if (FromAllDesiredList)
                {
	                FillAllDesiredArray();
	                llLinLay.addView(vAllDesiredCoins);
	                laAllDesiredAdapter.notifyDataSetChanged();
	                FromAllDesiredList = false;
            	}
        		if (FromSeriesOwnedList)
            	{
                    FillOwnedArray();
            		llLinLay.addView(vOwnedList);
            		laCoinsOwnedAdapter.notifyDataSetChanged();
            		FromSeriesOwnedList = false;
            	}
            }
        });
        
        bDesiredDelete = (Button) findViewById (R.id.DesiredDeleteButton);

        bDesiredDelete.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
	             	odb.open();
	                // Deletes the row whose id is in sCoinIdNum, then returns to the origin list
	                // refilled the same way as after a save.
	                odb.deleteCoinDesired(sCoinIdNum);
	                odb.close();
        	
        		llLinLay.removeView(vDesired);
        		if (FromAllDesiredList)
                {
	                FillAllDesiredArray();
	                llLinLay.addView(vAllDesiredCoins);
	                laAllDesiredAdapter.notifyDataSetChanged();
	                FromAllDesiredList = false;
            	}
        		if (FromSeriesOwnedList)
            	{
                    FillOwnedArray();
            		llLinLay.addView(vOwnedList);
            		laCoinsOwnedAdapter.notifyDataSetChanged();
            		FromSeriesOwnedList = false;
            	}
        		
        	}
        });
        
        bPCGS = (Button) findViewById (R.id.DesiredPCGSButton);
        bPCGS.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
		        // The text "None" in the link column marks a coin with no public page. A message
		        // is shown in the help area instead of opening a browser.
		        if (sPCGSLink.equals("None"))
		        {
	         		tvHelp = (TextView) findViewById(R.id.DesiredHelpText);
	         		tvHelp.setText("No public values for this coin.");
		        }
		        else
		        {
		        	// ACTION_VIEW with a web address hands the link to whatever app on the device
		        	// handles it.
		        	Uri uri = Uri.parse(sPCGSLink);
		        	startActivity(new Intent(Intent.ACTION_VIEW, uri));
		        }
        	}
        });
        
        bNGC = (Button) findViewById (R.id.DesiredNGCButton);
        bNGC.setOnClickListener (new OnClickListener() {
	      	public void onClick (View v) {
	      		if (sNGCLink.equals("None"))
	      		{
	         		tvHelp = (TextView) findViewById(R.id.DesiredHelpText);
	         		tvHelp.setText("No public values for this coin.");
	        	}
	        	else
	        	{
	        		Uri uri = Uri.parse(sNGCLink);
		        	startActivity(new Intent(Intent.ACTION_VIEW, uri));
         		}
           	}
        });

    }
    
   
    /**
     * Shows the editor for one owned coin: the header comes from the selection fields, followed by
     * editable grade, service, certification, date, prices and comment, and a roll checkbox. A new
     * coin leaves the fields empty; otherwise the row sCoinIdNum is loaded from odb. Save and
     * return rebuild the list the user came from, while delete re-adds the kept list view.
     */
    public void ShowCoinInfo()
    {
    	db.open();
    	odb.open();
    	
        if (NewCoin)
        {
        	// Placeholder shown in the id line until the insert on save creates the real record.
        	sCoinIdNum = "Created When Added";
        }
        if (FromAllOwnedList)
        {
        	llLinLay.removeView(vAllOwnedCoins);
        }
        if (FromSeriesOwnedList)
    	{
    		llLinLay.removeView(vOwnedList);
    	}
        vCoinInfo = liInflater.inflate(R.layout.coininfolayout, null);
	    llLinLay.addView(vCoinInfo);
	    		       	
	    tvCoinInfoCoinType = (TextView) findViewById(R.id.CoinInfoCoinTypeText);
	    tvCoinInfoCoinType.setText("Coin Type: " + sCoinType); 
	    
	    tvCoinInfoSeries = (TextView) findViewById(R.id.CoinInfoSeriesText);
	    tvCoinInfoSeries.setText("Series: " + sSeries);
	    
	    tvCoinInfoYearMint = (TextView) findViewById(R.id.CoinInfoYearMintText);
	    tvCoinInfoYearMint.setText("Year and Mint: " + sYearMint);

	    tvCoinInfoIdNum = (TextView) findViewById(R.id.CoinInfoIDNumText);
	    tvCoinInfoIdNum.setText("Coin Id Number: " + sCoinIdNum);

	    etCoinGrade = (EditText) findViewById(R.id.CoinInfoCoinGradeEdit);
	        
	    etGradingService = (EditText) findViewById(R.id.CoinInfoGradingServiceEdit);
	        
	    etCertificationNumber = (EditText) findViewById(R.id.CoinInfoCertificationNumberEdit);
	        
	    etDateAcquired = (EditText) findViewById(R.id.CoinInfoDateAcquiredEdit);

	    etPurchasePrice = (EditText) findViewById(R.id.CoinInfoPurchasePriceEdit);

	    etEstimatedValue = (EditText) findViewById(R.id.CoinInfoEstimatedValueEdit);

	    etComment = (EditText) findViewById(R.id.CoinInfoCommentEdit);
	    
	    cbOwnedRoll = (CheckBox) findViewById(R.id.OwnedRollCheckBox);
	    
	    
	    if (!NewCoin)
	    {
	    	Cursor c = odb.getCoinOwned(sCoinIdNum);
	    	if (c.moveToFirst()) 
		    {
	    		// Owned rows are read from column 3 onward: grade 3, grading service 4,
	    		// certification 5, date 6, purchase price 7, estimated value 8, comment 9 and roll
	    		// flag 10. Columns 0 to 2 are not read here.
	    		sCoinGrade = c.getString(3);
	    		etCoinGrade.setText(sCoinGrade);
	    		sGradingService = c.getString(4);
	    		etGradingService.setText(sGradingService);
	    		sCertificationNumber = c.getString(5);
	    		etCertificationNumber.setText(sCertificationNumber);
	    		sDateAcquired = c.getString(6);
	    		etDateAcquired.setText(sDateAcquired);
	    		sPurchasePrice = c.getString(7);
	    		etPurchasePrice.setText(sPurchasePrice);
	    		sEstimatedValue = c.getString(8);
	    		etEstimatedValue.setText(sEstimatedValue);

	    		sComment = c.getString(9);
	    		etComment.setText(sComment);
	    		sRoll = c.getString(10);
	    		// Only the exact text "Y" ticks the box, and any other stored value leaves it
	    		// unticked.
	    		if (sRoll.equals("Y"))
	    		{
	    			cbOwnedRoll.setChecked(true);
	    		}
	    		else
	    		{
	    			cbOwnedRoll.setChecked(false);
	    		}
		    }
	    	c.close();
	    }
	    
	    Cursor c = db.getWebLinks(sCoinType, sSeries);
	    if (c.moveToFirst()) 
		{
		    sPCGSLink = c.getString(0);
		    sNGCLink = c.getString(1);
		}
        c.close();	
		db.close();

        odb.close();
        
        // The CV link is a fixed address rather than a value from db, so its button has no "None"
        // check.
        sCVLink = "https://www.coinvaluesonline.com/";

        bReturnToOwnedList = (Button) findViewById (R.id.ReturnToCoinsOwnedButton);        	
    	bReturnToOwnedList.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vCoinInfo);
        		// The flag is cleared before rebuilding, and the list screen is rebuilt by calling
        		// its method rather than re-adding the kept view, so the list is reloaded from
        		// odb.
        		if (FromAllOwnedList)
                {
        			FromAllOwnedList = false;
        			ShowAllOwnedCoins();
            	}
        		if (FromSeriesOwnedList)
            	{
            		FromSeriesOwnedList = false;
            		ShowCoinsOwned();
            	}
        	}
        });
        
        bCoinInfoHelp = (Button) findViewById (R.id.CoinInfoHelpButton);
        bCoinInfoHelp.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
                tvHelp = (TextView) findViewById(R.id.CoinInfoHelpText);
        		Str = "";
        		Str = Str + "<Return To Owned List> Exit this screen and return to the list of coins owned.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n";
        		Str = Str + "<Save This Coin> Saves the new coin or saves the changes if this coin is ";
        		Str = Str + "already in the list of coins owned.\n";
        		Str = Str + "<Delete This Coin> Deletes the coin.";
        		Str = Str + "<PCGS> A link to coin values located on Professional Coin Grading Service website.  These values are the property of Professional Coin Grading Service and are not confirmed or endorsed in any way.\n";
        		Str = Str + "<NGC> A link to coin values located on the Numismatic Guaranty Corporation website.  These values are the property of Numismatic Guaranty Corporation and are not confirmed or endorsed in any way.\n";
        		Str = Str + "<CV> A link to the login located on the Coin Values website. A sign-in is required to get coin information and values. These values are the property of Coin Values and are not confirmed or endorsed in any way.\n";
        		Str = Str + "\n";
        		Str = Str + "Checking 'Roll' indictes that this is a roll of coins.\n";
        		Str = Str + "Purchase Price needs to be a real number.  It will be rounded if required.\n";
        		Str = Str + "Estimated Value needs to be a real number.  It will be rounded if required.\n";
        		if (CoinInfoHelpState == 0)
        		{
        			tvHelp.setText (Str);
        			CoinInfoHelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			CoinInfoHelpState = 0;
        		}
        	}
        });

    	bCoinInfoSave = (Button) findViewById (R.id.CoinInfoSaveButton);
        bCoinInfoSave.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {

        		odb.open();
	    		sCoinGrade = etCoinGrade.getText().toString();
	    		sGradingService = etGradingService.getText().toString();
	    		sCertificationNumber = etCertificationNumber.getText().toString();
	    		sDateAcquired = etDateAcquired.getText().toString();
	    		sPurchasePrice = etPurchasePrice.getText().toString();
	    		try {
	    			// The prices are stored as floats. For example, "12.50" becomes 12.5, while an
	    			// empty or non-numeric entry such as "abc" makes parseFloat throw and is saved
	    			// as 0.0.
	    			fPurchasePrice = Float.parseFloat(sPurchasePrice);
	    		}
	    		catch (Exception e) {
	    			fPurchasePrice = (float) 0.0;
	    		}
	    		sEstimatedValue = etEstimatedValue.getText().toString();
	    		try {
	    			fEstimatedValue = Float.parseFloat(sEstimatedValue);
	    		}
	    		catch (Exception e) {
	    			fEstimatedValue = (float) 0.0;
	    		}
	    		sComment = etComment.getText().toString();

	    		if (cbOwnedRoll.isChecked())
        		{
	    			// The checkbox is stored as "Y" or "N", matching the "Y" test used when the
	    			// record is loaded.
	    			sRoll = "Y";
        		}
        		else
        		{
        			sRoll = "N";
        		}

	    		if (NewCoin)
		        {
					// A new coin is inserted under the current type, series and year. An existing
					// one is updated in place by sCoinIdNum with the same values.
					odb.insertCoinsOwned(sCoinType, sSeries, sYearMint, sCoinGrade, sGradingService, sCertificationNumber, sDateAcquired, fPurchasePrice, fEstimatedValue, sComment, sRoll); 
		        }
				else
				{
					odb.updateCoinsOwned(sCoinIdNum, sCoinType, sSeries, sYearMint, sCoinGrade, sGradingService, sCertificationNumber, sDateAcquired, fPurchasePrice, fEstimatedValue, sComment, sRoll);
				}
    			
    			odb.close();

        		// After saving, the origin screen is rebuilt by its own method, which also refills
        		// its list, so the saved values appear.
        		llLinLay.removeView(vCoinInfo);
        		if (FromAllOwnedList)
                {
	                FillAllOwnedArray();
	                FromAllOwnedList = false;
	                ShowAllOwnedCoins();
            	}
        		if (FromSeriesOwnedList)
            	{
                    FillOwnedArray();
                    FromSeriesOwnedList = false;
                    ShowCoinsOwned();
            	}
        	}
        });
        
        bCoinInfoDelete = (Button) findViewById (R.id.CoinInfoDeleteButton);
        bCoinInfoDelete.setOnClickListener (new OnClickListener() {
	       	public void onClick (View v) {
               	odb.open();
                odb.deleteCoinOwned(sCoinIdNum);
                odb.close();  
        		llLinLay.removeView(vCoinInfo);
        		// Unlike save, delete re-adds the kept list view after refilling its data and
        		// notifying its adapter, without rebuilding the screen.
        		if (FromAllOwnedList)
                {
                    FillAllOwnedArray();
                    llLinLay.addView(vAllOwnedCoins);
    	            laAllOwnedAdapter.notifyDataSetChanged();
                    FromAllOwnedList = false;
            	}
            	if (FromSeriesOwnedList)
            	{
            		FillOwnedArray();
            		llLinLay.addView(vOwnedList);
                    laCoinsOwnedAdapter.notifyDataSetChanged();
            		FromSeriesOwnedList = false;
            	}
        	}
        });
        
        bPCGS = (Button) findViewById (R.id.CoinInfoPCGSButton);
        bPCGS.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
		        // Same "None" test as on the desired screen, but the message names the source,
		        // since this screen has a third link button.
		        if (sPCGSLink.equals("None"))
		        {
	         		tvHelp = (TextView) findViewById(R.id.CoinInfoHelpText);
	         		tvHelp.setText("No public PCGS values for this coin.");
		        }
		        else
		        {
		        	Uri uri = Uri.parse(sPCGSLink);
		        	startActivity(new Intent(Intent.ACTION_VIEW, uri));
		        }
        	}
        });
        
        bNGC = (Button) findViewById (R.id.CoinInfoNGCButton);
        bNGC.setOnClickListener (new OnClickListener() {
	      	public void onClick (View v) {
	      		if (sNGCLink.equals("None"))
	      		{
	         		tvHelp = (TextView) findViewById(R.id.CoinInfoHelpText);
	         		tvHelp.setText("No public NGC values for this coin.");
	        	}
	        	else
	        	{
	        		Uri uri = Uri.parse(sNGCLink);
		        	startActivity(new Intent(Intent.ACTION_VIEW, uri));
         		}
           	}
        });
        
        bCV = (Button) findViewById (R.id.CoinInfoCVButton);
        bCV.setOnClickListener (new OnClickListener() {
	      	public void onClick (View v) {
        		// Opens the fixed CV address in whatever app handles web links.
        		Uri uri = Uri.parse(sCVLink);
	        	startActivity(new Intent(Intent.ACTION_VIEW, uri));
           	}
        });

    }
    
    
    /**
     * Lists every owned coin from alAllOwned. It removes no earlier view itself, so each caller
     * takes its own view down before calling it.
     */
    public void ShowAllOwnedCoins()
    {
        vAllOwnedCoins = liInflater.inflate(R.layout.allownedlayout, null);
        llLinLay.addView(vAllOwnedCoins);
        	
		ListView lvAllCoinsOwned = (ListView) findViewById(R.id.AllOwnedList);
		laAllOwnedAdapter = new AllOwnedListAdapter(MyCoinsCA.this, alAllOwned);    
		lvAllCoinsOwned.setAdapter(laAllOwnedAdapter);
		
		LayoutParams AllOwnedParams = lvAllCoinsOwned.getLayoutParams();
		AllOwnedParams.height = AllOwnedHeight;
		lvAllCoinsOwned.setLayoutParams(AllOwnedParams);
		
		FillAllOwnedArray();
		
		lvAllCoinsOwned.setOnItemClickListener( new OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {				
				NewCoin = false;
				FromAllOwnedList = true;
    			// Elements 0 to 3 of the row give id, coin type, series and year and mint. They
    			// replace the current selection so ShowCoinInfo's header and later screens use
    			// this coin.
    			sCoinIdNum = alAllOwned.get(position)[0];
    			sCoinType = alAllOwned.get(position)[1];
    			sSeries = alAllOwned.get(position)[2];
    			sYearMint = alAllOwned.get(position)[3];
				
    			llLinLay.removeView(vAllOwnedCoins);
				ShowCoinInfo();
			}
	    });
		
		bReturnToMainScreen = (Button) findViewById (R.id.ReturnToMainScreenButton);
        bReturnToMainScreen.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vAllOwnedCoins);
        		// MainWindow inflates a new main view and stores it in vMain, and it restores the
        		// picklists from the saved parameters.
        		MainWindow();
        	}
        });
        
        bAllOwnedHelp = (Button) findViewById (R.id.AllOwnedListHelpButton);
		bAllOwnedHelp.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
                tvHelp = (TextView) findViewById(R.id.OwnedListHelpText);
        		Str = "";
        		Str = Str + "<Return To Main Screen> Exit this screen and return to the main screen.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n\n";
        		Str = Str + "Aqua row color indicates a single coin.\n";
        		Str = Str + "Blue row color indicates a roll of coins.\n";
        		Str = Str + "\n";
        		Str = Str + "Select an item from the list to edit the information or delete the coin ";
        		Str = Str + "from the list of owned coins.\n";
        		if (AllOwnedHelpState == 0)
        		{
        			tvHelp.setText (Str);
        			// AllOwnedHelpState flips between 0 and 1 on each press, independently of the
        			// other screens' help states.
        			AllOwnedHelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			AllOwnedHelpState = 0;
        		}
        	}
        });
		
    }

    
    /**
     * Lists every desired coin from alAllDesired. As with the owned list, callers remove their own
     * view before calling it.
     */
    public void ShowAllDesiredCoins()
    {
        vAllDesiredCoins = liInflater.inflate(R.layout.alldesiredlayout, null);
        llLinLay.addView(vAllDesiredCoins);
        	
		ListView lvAllCoinsDesired = (ListView) findViewById(R.id.AllDesiredList);
		laAllDesiredAdapter = new AllDesiredListAdapter(MyCoinsCA.this, alAllDesired);    
		lvAllCoinsDesired.setAdapter(laAllDesiredAdapter);
		
		LayoutParams AllDesiredParams = lvAllCoinsDesired.getLayoutParams();
		AllDesiredParams.height = AllCoinsDesiredHeight;
		lvAllCoinsDesired.setLayoutParams(AllDesiredParams);
		
		FillAllDesiredArray();
		
		lvAllCoinsDesired.setOnItemClickListener( new OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {				
				NewCoin = false;
				FromAllDesiredList = true;
    			// The same four elements as in the all-owned list set the selection, and
    			// ShowDesired loads the record by sCoinIdNum because neither NewCoin nor
    			// FromSeriesOwnedList is set.
    			sCoinIdNum = alAllDesired.get(position)[0];
    			sCoinType = alAllDesired.get(position)[1];
    			sSeries = alAllDesired.get(position)[2];
    			sYearMint = alAllDesired.get(position)[3];

				// This handler does not remove the list view itself. ShowDesired takes it down
				// because FromAllDesiredList is now set, and puts it back on return.
				ShowDesired();
			}
	    });
		
		bReturnToMainScreen = (Button) findViewById (R.id.DesiredReturnToMainScreenButton);
        bReturnToMainScreen.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
        		llLinLay.removeView(vAllDesiredCoins);
        		// Rebuilds the main screen with its picklists restored from the saved parameters.
        		MainWindow();
        	}
        });
        
        bAllDesiredHelp = (Button) findViewById (R.id.AllDesiredListHelpButton);
		bAllDesiredHelp.setOnClickListener (new OnClickListener() {
        	public void onClick (View v) {
                tvHelp = (TextView) findViewById(R.id.DesiredListHelpText);
        		Str = "";
        		Str = Str + "<Return To Main Screen> Exit this screen and return to the main screen.\n";
        		Str = Str + "<Help> Pressing HELP a second time will remove the help text.\n";
        		Str = Str + "\n";
        		Str = Str + "Select an item from the list to edit the information or delete the coin ";
        		Str = Str + "from the list of desired coins.\n";
        		if (AllDesiredHelpState == 0)
        		{
        			tvHelp.setText (Str);
        			AllDesiredHelpState = 1;
        		}
        		else
        		{
        			tvHelp.setText ("");
        			AllDesiredHelpState = 0;
        		}
        	}
        });
		
    }
	
	public void onDestroy(Bundle savedInstanceState) {
		// runFinalizersOnExit(true) asks the runtime to run the finalizers of remaining objects
		// when the VM exits.
		System.runFinalizersOnExit(true);
	}
}
