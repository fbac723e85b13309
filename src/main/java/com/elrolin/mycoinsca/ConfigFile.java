/*
 * Runs the coin collection app's screens as one activity. Each screen is inflated into the shared
 * llLinLay container, and the previous view is removed first. The buttons are wired only after
 * that swap, because findViewById searches the attached hierarchy. Backup and restore copy the
 * owned-coins database file between the app's private database folder and a MyCoins folder on
 * external storage. The password screen stores an uppercase SHA-1 hex string in odb's params
 * table. The Fill methods load catalogue rows from db and owned or desired rows from odb into
 * shared ArrayLists, and each opens and closes its adapter itself. Fields such as sCoinType,
 * sSeries and sYearMint carry the current selection between these methods.
 */
package com.elrolin.mycoinsca;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Every widget and every piece of working state lives in fields, so a click handler registered in
 * one method can read values that another method set.
 */
public class ConfigFile extends Activity{



/**
 * String forms of the selected coin's record: identity fields, owned-coin details, and a Norm and
 * High value per grade. sODBUpdateNum is what ODBUpdate writes back to the params table and what
 * both About texts show.
 */
String  sSeries,sCoinType,sFirstYear,sLastYear,sYearMint,sCoinIdNum,sMintage,
sCoinGrade,sGradingService,sEstimatedValue,sPurchasePrice,sDateAcquired,sCertificationNumber,sComment,sRoll,
sVG8Norm,sVG8High,sF12Norm,sF12High,sVF20Norm,sVF20High,sVF30Norm,sVF30High,sEF40Norm,sEF40High,sEF45Norm,sEF45High,sAU50Norm,sAU50High,
sAU55Norm,sAU55High,sAU58Norm,sAU58High,sMS60Norm,sMS60High,sMS63Norm,sMS63High,sMS65Norm,sMS65High,sMS67Norm,sMS67High,
sPF65Norm,sPF65High,sSP63Norm,sSP63High,sSP65Norm,sSP65High,sPL65Norm,sPL65High,sBU65Norm,sBU65High,sG4Norm,sG4High,
sCVLink,sPCGSLink,sNGCLink,sCurrentDBVersion,sCurrentODBVersion,sDBUpdateNum,sODBUpdateNum;


float fPurchasePrice,fEstimatedValue,fOSVerNum;
String OSVerNum;

int iCoinIdNum,I,VerticalDensity,DisplayWidth,DisplayHeight,AvailableScreenHeight,LengthSeries,SeriesHeight,
CoinTypeHeight,YearMintHeight,CoinsOwnedHeight,AllOwnedHeight,AllCoinsDesiredHeight,
DBUpdateNum,ODBUpdateNum,PasswordTryCount;

/**
 * The owned database file name is also the backup file name on external storage, so a restore
 * copies it back unchanged.
 */
String DBName = "MyCoinsCA.db";
String ODBName = "MyCoinsCAOwned.db";
String ProgramName = "MyCoinsCA";
/**
 * App-private database folder; backup reads from here and restore writes ODBName into it.
 */
String DBDestination = "/data/data/com.elrolin.mycoinsca/databases/";


ArrayList <String>alSeries=new ArrayList<String>();
ArrayList <String>alCoinType=new ArrayList<String>();
/**
 * alSeries2 holds year/mint strings, and alSeries2Owned holds "Y" or "N" at the same index, as
 * filled by FillSeries2Array.
 */
ArrayList <String>alSeries2=new ArrayList<String>();
ArrayList <String>alSeries2Owned=new ArrayList<String>();
ArrayList <String[]>alOwned=new ArrayList<String[]>();
/**
 * Each row is a String[4] taken from cursor columns 0 to 3 of db.getAllMints().
 */
ArrayList <String[]>alMints=new ArrayList<String[]>();
/**
 * alAllOwned rows are String[12] and are filled by FillAllOwnedArray; alAllDesired rows are
 * String[43].
 */
ArrayList <String[]>alAllOwned=new ArrayList<String[]>();
ArrayList <String[]>alAllOwned2=new ArrayList<String[]>();
ArrayList <String[]>alAllDesired=new ArrayList<String[]>();


Cursor c1;

boolean FileNotFound=false;
boolean NewCoin=true,NewODB;
boolean FromAllOwnedList=false,FromSeriesOwnedList=false,FromAllDesiredList=false,
        OldPasswordMatch,NewPasswordMatch,PasswordFound;
boolean DBFound,ODBFound,ExtSDFound,DBFoundVersionRecord,ODBFoundVersionRecord,DBUpdateRequired,ODBUpdateRequired,ErrorCaught;

Menu mMain;

View vMain,vDBUpdate,vBackup,vAbout,vCoinType,vSeries,vShowMints,vCoinInfo,vOwnedList,vAllOwnedCoins,vAllDesiredCoins,vDesired,
        vPassword,vCheckPassword,vChangePassword;

Button bHelp,bDisplaySeriesCoins,bBackToList,bOwnedListAdd,bCV,bPCGS,bNGC,bSeries2Mints,bMakeIntBackup,bShowDesired,
bShowAllOwnedCoins,bAllOwnedListAdd,bShowMintReturn,bDesiredSave,bMakeExtBackup,bRestoreIntBackup,bRestoreExtBackup,
bUpdateDB,bShowAllDesiredCoins,bShowAllDesired,bCoinInfoDelete,bCoinInfoHelp,bCoinInfoSave,bDesiredDelete,
bDesiredHelp,bOwnedListHelp,bSeries2Help,bShowMintsHelp,bBackupHelp,bAllOwnedHelp,bAllDesiredHelp,bAbout,
bAboutHelp,bAboutChangePassword,bAboutClose,bAboutEMail,
bPasswordChangeClose,bPasswordChangeChangePassword,bPasswordChangeHelp,
bBackup,bBackupClose,bClose,bReturnToMain,bReturnToSeriesList,bReturnToOwnedList,bReturnToMainScreen,bPasswordCheck;

String Str,Str1,Str2,Str3,SavedPassword,NewPassword1,NewPassword2,OldPassword,SHA1Hash;

 
TextView tvStatus,tvDebug,tvWarning,tvHelp,tvSeries,tvCoinType,tvSeries2CoinType,tvShowMintsHelp,tvOwnedMintage,
tvCoinInfoCoinType,tvCoinInfoSeries,tvCoinInfoYearMint,tvCoinInfoIdNum,tvOwnedListCoinType,tvOwnedListSeries,tvOwnedListYearMint,
tvDesiredCoinType,tvDesiredSeries,tvDesiredYearMint,tvDesiredIdNum,tvDesiredHelp,tvUpdateMainText,tvUpdateStatusText,
tvSeries2Series,
tvPasswordHeader,tvPasswordTopText,tvPasswordBottomText,tvPasswordChangePasswordHeader;

ListView lvSeries,lvCoinType,lvCoinsOwned,lvAllCoinsOwned,lvAllCoinsDesired;

/**
 * These adapters render the matching ArrayLists, so the Fill methods must refill those same list
 * objects rather than replace them.
 */
Series2ListAdapter laSeries2Adapter;
ShowMintsListAdapter laShowMintsAdapter;
CoinsOwnedListAdapter laCoinsOwnedAdapter;
AllOwnedListAdapter laAllOwnedAdapter;
AllDesiredListAdapter laAllDesiredAdapter;
CoinsOwnedListView ctv;

LayoutInflater liInflater;
LinearLayout llLinLay;

String[]saStr;
String[] saCoinType=new String[22];
String[] saStr1=new String[22];

EditText etOldPassword,etNewPassword1,etNewPassword2,etDateAcquired;

EditText etCoinIdNum,etCoinGrade,etGradingService,etEstimatedValue,etPurchasePrice,etCertificationNumber,etComment;

EditText etVG8Norm,etVG8High,etF12Norm,etF12High,etVF20Norm,etVF20High,etVF30Norm,etVF30High,etEF40Norm,etEF40High,etEF45Norm,etEF45High,
etAU50Norm,etAU50High,etAU55Norm,etAU55High,etAU58Norm,etAU58High,etMS60Norm,etMS60High,etMS63Norm,etMS63High,etMS65Norm,etMS65High,etMS67Norm,etMS67High,
etPF65Norm,etPF65High,etSP63Norm,etSP63High,etSP65Norm,etSP65High,etPL65Norm,etPL65High,etBU65Norm,etBU65High,etG4Norm,etG4High;

CheckBox cbOwnedRoll,cbDesiredRoll;

/**
 * db serves the coin catalogue lookups (types, series, mints, mintage). odb serves owned and
 * desired coins plus the params table that holds the password and update number.
 */
DBAdapter db=new DBAdapter(this);
ODBAdapter odb=new ODBAdapter(this);

/**
 * Each help state toggles between 0 and 1, so one press of a Help button shows its text and the
 * next press clears it.
 */
int AboutHelpState=0,BackupHelpState=0,ShowMintsHelpState=0,CoinsOwnedHelpState=0,DesiredHelpState=0,AllOwnedHelpState=0,
MainHelpState=0,AllDesiredHelpState=0,Series2HelpState=0,PasswordChangeHelpState=0,CoinInfoHelpState=0,AllCoinsHelpState=0;

FirebaseAnalytics mFirebaseAnalytics;

/**
 * Target schema versions for the catalogue and owned databases.
 */
int CurrentDBVersion = 1;
int CurrentODBVersion = 2;

String sExtStorDir,sExtDir;

FileOutputStream fos;
InputStreamReader isr;
PrintWriter pw;
FileInputStream fis;

char cRoll;

boolean FirstMainView;





/**
 * Replaces the main view with the backup screen and wires six buttons: help, two backup targets,
 * two restore sources and close. The "inside" actions use the external storage root. The "outside"
 * actions append the first matching removable-card folder found by probing.
 */
public void Backup()
	{
	// The view must be attached before the findViewById calls below, or they find nothing on this
	// layout.
	llLinLay.removeView(vMain);
	vBackup = liInflater.inflate(R.layout.backuplayout, null);
	llLinLay.addView(vBackup);

	tvWarning=(TextView)findViewById(R.id.BackupWarningText);
	Str="Warning: Resoring from a backup will delete all current owned coins and replace the list of owned ";
	Str=Str+"and desired coins with the coins in the backup.";
	tvWarning.setText(Str);

	bBackupHelp=(Button)findViewById(R.id.BackupHelpButton);
		bBackupHelp.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V)
		{
		tvHelp=(TextView)findViewById(R.id.BackupHelpText);
		Str="";
		Str=Str+"<Close> Exit this screen and return to the main screen.\n";
		Str=Str+"<Help> Pressing HELP a second time will remove the help text\n";
		Str=Str+"<Backup Inside><Backup Outside> Removes old backup and creates a new backup of the owned and desired";
		Str=Str+" coins. The backup is called '"+ODBName+"' and is located in the external memory folder in the MyCoins";
		Str=Str+" subdirectory. The folder name for the external storage is different on different phones and also changes";
		Str=Str+" based on whether the external memory card is inserted on the inside or outside of the phone. The common folder names";
		Str=Str+" are assigned to the appropriate location but some phones use common folder names for the opposite location.";
		Str=Str+" Try both external and internal to see what your phone uses.  If neither works, please contact us using <EMail";
		Str=Str+" Developer> located by going to the main page and clicking on <About>.\n";
		Str=Str+"<Restore From Inside Backup> Removes all owned coins and creates a new list of owned and desired";
		Str=Str+" coins from the file in inside external memory.\n";
		Str=Str+"<Restore From Outside Backup> Removes all owned coins and creates a new list of owned and desired";
		Str=Str+" coins from the file in outside external memory.\n";

		// Help text is rebuilt on every press, but it is shown only on odd presses.
		if (BackupHelpState==0){tvHelp.setText(Str);BackupHelpState=1;}
		else {tvHelp.setText("");BackupHelpState=0;}
		}
		});



	bMakeIntBackup=(Button)findViewById(R.id.MakeInternalBackupButton);
		bMakeIntBackup.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V){
		tvStatus=(TextView)findViewById(R.id.BackupStatusText);
		tvStatus.setText("Creating Backup Of Owned Coins");

		try
		{
		// A failed writability check ends the backup before any directory or file is touched.
		File SDCard = Environment.getExternalStorageDirectory();

		if(!SDCard.canWrite()){tvStatus.setText("Cannot Write To SD Card");return;}
		sExtStorDir = Environment.getExternalStorageDirectory().toString();
	    }
	 	catch(Exception e){tvStatus.setText("No SD Card Available");return;}

		try
		{
		// The MyCoins folder is created on first use; the result of mkdirs is not checked, so a
		// failure surfaces later as a copy error.
		File SDDirectory = new File(sExtStorDir+"/MyCoins");
		if (SDDirectory.exists()){tvStatus.setText("SD Directory Found");}
		else{tvStatus.setText("SD Directory Being Created");SDDirectory.mkdirs();}
		}
		catch(Exception e){tvStatus.setText("SD Card Directory Problem");return;}

		File SDBackupFile=new File(sExtStorDir+"/MyCoins/"+ODBName);
		try
		{
		// The old backup is deleted before the live file is checked, so the delete happens even
		// when there is nothing to copy.
		if(SDBackupFile.exists()){tvStatus.setText("Deleting SD Backup File");SDBackupFile.delete();}
		else {	tvStatus.setText("SD Backup File Not Found");	}
		}
		catch(Exception e){tvStatus.setText("SD Backup File Problem");return;}

		File BackupFile=new File(DBDestination+ODBName);
		try
		{

		      // The copy runs only if the live owned database exists in the private folder.
		      if(BackupFile.exists())
		      {
		      tvStatus.setText("Backup File Found");
		      FileChannel src = new FileInputStream(BackupFile).getChannel();
		      tvStatus.setText("CurrentDB1");
		      FileChannel dst = new FileOutputStream(SDBackupFile).getChannel();
		      tvStatus.setText("BackupDB1");
		      // transferFrom copies src.size() bytes from position 0 in one call, writing the
		      // whole database file into the new backup.
		      dst.transferFrom(src, 0, src.size());
		      tvStatus.setText("BackupDB2");
		      // Both channels are closed only on the success path; an exception jumps straight to
		      // the error message.
		      src.close();
		      dst.close();
		      tvStatus.setText("Backup File Copied To SD Card");
		     }
		     else{tvStatus.setText("Backup File Not Found");	}
		}
		catch(Exception e){tvStatus.setText("Backup File Copy Error");    }


		}
		});



	bMakeExtBackup=(Button)findViewById(R.id.MakeExternalBackupButton);
		bMakeExtBackup.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V){
		tvStatus=(TextView)findViewById(R.id.BackupStatusText);
		tvStatus.setText("Creating Backup Of Owned Coins");

		try
		{
		File SDCard = Environment.getExternalStorageDirectory();
	 	if(!SDCard.canWrite()){tvStatus.setText("Cannot Write To SD Card");return;}
		sExtStorDir = Environment.getExternalStorageDirectory().toString();

		// Both values are reset on every press, so a folder found on an earlier press cannot leak
		// into this one.
		sExtDir = "";
		ExtSDFound=false;

		// Probe the folder names phones commonly use for a removable SD card
        File SDExtCheck = new File(sExtStorDir+"/sd");
		// Later checks overwrite earlier ones, so the last existing folder in this order wins. For
		// example, if both /sd and /external_sd exist, sExtDir ends as "/external_sd".
		if (SDExtCheck.exists()) {ExtSDFound = true; sExtDir = "/sd"; }

        File SDExtCheck1 = new File(sExtStorDir+"/external_sd");
		if (SDExtCheck1.exists()) {ExtSDFound = true; sExtDir = "/external_sd"; }

        File SDExtCheck2 = new File(sExtStorDir+"/sd_external");
		if (SDExtCheck2.exists()) {ExtSDFound = true; sExtDir = "/sd_external"; }

        File SDExtCheck3 = new File(sExtStorDir+"/_externalsd");
		if (SDExtCheck3.exists()) {ExtSDFound = true; sExtDir = "/_externalsd"; }

        File SDExtCheck4 = new File(sExtStorDir+"/Removable/Microsd");
		if (SDExtCheck4.exists()) {ExtSDFound = true; sExtDir = "/Removable/Microsd"; }


		if (ExtSDFound==false)
		{tvStatus.setText("Outside SD Card Not Found");return;}

		// From here on sExtStorDir points at the card folder, and every path below is built from
		// it.
		sExtStorDir = sExtStorDir+sExtDir;
		} 
	    
	 
	 	catch(Exception e){tvStatus.setText("No SD Card Available");return;}

		try
		{
		// From this point the steps match the inside backup, only under the outside card's root.
		File SDDirectory = new File(sExtStorDir+"/MyCoins");
		if (SDDirectory.exists()){tvStatus.setText("SD Directory Found");}
		else{tvStatus.setText("SD Directory Being Created");SDDirectory.mkdirs();}
		}
		catch(Exception e){tvStatus.setText("SD Card Directory Problem");return;}

		File SDBackupFile=new File(sExtStorDir+"/MyCoins/"+ODBName);
		try
		{
		if(SDBackupFile.exists()){tvStatus.setText("Deleting SD Backup File");SDBackupFile.delete();}
		else {	tvStatus.setText("SD Backup File Not Found");	}
		}
		catch(Exception e){tvStatus.setText("SD Backup File Problem");return;}

		File BackupFile=new File(DBDestination+ODBName);
		try
		{

		      if(BackupFile.exists())
		      {
		      tvStatus.setText("Backup File Found");
		      FileChannel src = new FileInputStream(BackupFile).getChannel();
		      tvStatus.setText("CurrentDB1");
		      FileChannel dst = new FileOutputStream(SDBackupFile).getChannel();
		      tvStatus.setText("BackupDB1");
		      dst.transferFrom(src, 0, src.size());
		      tvStatus.setText("BackupDB2");
		      src.close();
		      dst.close();
		      tvStatus.setText("Backup File Copied To SD Card");
		     }
		     else{tvStatus.setText("Backup File Not Found");	}
		}
		catch(Exception e){tvStatus.setText("Backup File Copy Error");    }



		}
		});



	bRestoreIntBackup=(Button)findViewById(R.id.RestoreInternalBackupButton);
		bRestoreIntBackup.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V)
		{
		tvStatus=(TextView)findViewById(R.id.BackupStatusText);
		Str="Restoring Owned Coins From Backup";
		tvStatus.setText(Str);

		// Unlike the backup handlers, restore makes no writability check, because it only reads
		// from external storage.
		try{sExtStorDir = Environment.getExternalStorageDirectory().toString();}
	 	catch(Exception e){tvStatus.setText("SD Card Not Found");return;}


		File SDBackupFile=new File(sExtStorDir+"/MyCoins/"+ODBName);
		try
		{
		// Returning here when no backup exists leaves the live owned database untouched.
		if(!SDBackupFile.exists()){tvStatus.setText("SD Backup File Not Found");return;}
		else {tvStatus.setText("Found SD Backup File");	}
		}
		catch(Exception e){tvStatus.setText("SD Backup File Problem");return;}

		File BackupFile=new File(DBDestination+ODBName);
		// The live file is deleted before the copy, so a failed copy leaves no owned database in
		// the private folder.
		try{if(BackupFile.exists()){tvStatus.setText("Deleting Backup File");BackupFile.delete();}
		else{tvStatus.setText("Backup File Not Found"); } }
		catch(Exception e){tvStatus.setText("Backup File Problem");return;}

		try
		{
		// The existence check is repeated here, and the else branch reports a missing file.
		if(SDBackupFile.exists())
		{
		FileChannel src = new FileInputStream(SDBackupFile).getChannel();
		tvStatus.setText("SDBackup DB Found");
		FileChannel dst = new FileOutputStream(BackupFile).getChannel();
		tvStatus.setText("Backup DB Found");
		// Overwrites the private owned database with the backup's full contents; the open odb
		// adapter is not involved here.
		dst.transferFrom(src, 0, src.size());
		tvStatus.setText("BackupDB2");
		src.close();
		dst.close();
		tvStatus.setText("Backup File Copied From SD Card");
		}else{tvStatus.setText("CurrentDB Not Found");}

		}
		catch(Exception e){tvStatus.setText("Backup File Copy Error");    }


		}
		});


	bRestoreExtBackup=(Button)findViewById(R.id.RestoreExternalBackupButton);
		bRestoreExtBackup.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V)
		{
		tvStatus=(TextView)findViewById(R.id.BackupStatusText);
		Str="Restoring From Outside Backup";
		tvStatus.setText(Str);

		try
		{
		 // Restore probes the same candidate folders in the same order as the outside backup, so
		 // both resolve to the same card path.
		 sExtStorDir = Environment.getExternalStorageDirectory().toString();
		
		sExtDir = "";
		ExtSDFound=false;

		// Probe the folder names phones commonly use for a removable SD card
        File SDExtCheck = new File(sExtStorDir+"/sd");
		if (SDExtCheck.exists()) {ExtSDFound = true; sExtDir = "/sd"; }

        File SDExtCheck1 = new File(sExtStorDir+"/external_sd");
		if (SDExtCheck1.exists()) {ExtSDFound = true; sExtDir = "/external_sd"; }

        File SDExtCheck2 = new File(sExtStorDir+"/sd_external");
		if (SDExtCheck2.exists()) {ExtSDFound = true; sExtDir = "/sd_external"; }

        File SDExtCheck3 = new File(sExtStorDir+"/_externalsd");
		if (SDExtCheck3.exists()) {ExtSDFound = true; sExtDir = "/_externalsd"; }

        File SDExtCheck4 = new File(sExtStorDir+"/Removable/Microsd");
		if (SDExtCheck4.exists()) {ExtSDFound = true; sExtDir = "/Removable/Microsd"; }


		if (ExtSDFound==false)
		{tvStatus.setText("Outside SD Card Not Found");return;}

		sExtStorDir = sExtStorDir+sExtDir;
		}
	 	catch(Exception e){tvStatus.setText("SD Card Not Found");return;}


		File SDBackupFile=new File(sExtStorDir+"/MyCoins/"+ODBName);
		try
		{
		// As with the inside restore, a missing backup returns before the live file is deleted.
		if(!SDBackupFile.exists()){tvStatus.setText("SD Backup File Not Found");return;}
		else {tvStatus.setText("Found SD Backup File");	}
		}
		catch(Exception e){tvStatus.setText("SD Backup File Problem");return;}

		File BackupFile=new File(DBDestination+ODBName);
		try{if(BackupFile.exists()){tvStatus.setText("Deleting Backup File");BackupFile.delete();}
		else{tvStatus.setText("Backup File Not Found"); } }
		catch(Exception e){tvStatus.setText("Backup File Problem");return;}

		try
		{
		if(SDBackupFile.exists())
		{
		FileChannel src = new FileInputStream(SDBackupFile).getChannel();
		tvStatus.setText("SDBackup DB Found");
		FileChannel dst = new FileOutputStream(BackupFile).getChannel();
		tvStatus.setText("Backup DB Found");
		dst.transferFrom(src, 0, src.size());
		tvStatus.setText("BackupDB2");
		src.close();
		dst.close();
		tvStatus.setText("Backup File Copied From SD Card");
		}else{tvStatus.setText("CurrentDB Not Found");}

		}
		catch(Exception e){tvStatus.setText("Backup File Copy Error");    }


		}
		});


	// Closing puts vMain back; its listeners were set up elsewhere and are still attached to it.
	bBackupClose=(Button)findViewById(R.id.BackupCloseButton);
		bBackupClose.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V)
		{
		llLinLay.removeView(vBackup);
		llLinLay.addView(vMain);
		}
		});

	}


/**
 * Shows the about screen with the program and database versions, and wires close, change-password
 * and email buttons.
 */
public void About()
{
llLinLay.removeView(vMain);
vAbout = liInflater.inflate(R.layout.aboutlayout, null);
llLinLay.addView(vAbout);

tvHelp=(TextView)findViewById(R.id.AboutText);
// OSVerNum and sODBUpdateNum are read from fields that must be set before this screen opens; an
// unset field prints as "null".
Str=ProgramName+" Version: "+OSVerNum+"\n";
Str=Str+"Database Version: "+sODBUpdateNum+"\n\n";
Str=Str+"This program is free to use and distribute provided no attempt is made to reverse ";
Str=Str+"engineer or decompile.\n\n";
tvHelp.setText(Str);

bAboutClose=(Button)findViewById(R.id.AboutCloseButton);
bAboutClose.setOnClickListener(new View.OnClickListener() 
{
public void onClick(View V)
{
llLinLay.removeView(vAbout);
llLinLay.addView(vMain);
}
});

bAboutChangePassword=(Button)findViewById(R.id.AboutChangePasswordButton);
bAboutChangePassword.setOnClickListener(new View.OnClickListener()
{
public void onClick(View V)
{
// ChangePassword removes vAbout, so this button works only while the about screen is attached.
ChangePassword();	
}
});

bAboutEMail=(Button)findViewById(R.id.AboutEMailButton);
bAboutEMail.setOnClickListener(new View.OnClickListener()
{
public void onClick(View V)
{
// ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick any installed mail
// app.
Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
String[] aEmailList = { "support@coinapp.example" }; //recipents
emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList); 
emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Issue With "+ProgramName); 
emailIntent.setType("text/plain");
// The body takes its version from the VerNum string resource rather than OSVerNum, and adds the
// device model from Build.MODEL.
Str=ProgramName+" Android Version: "+getString(R.string.VerNum)+"\n";
Str=Str+"Database Version: "+sODBUpdateNum+"\n";
Str=Str+"Device: "+Build.MODEL+"\n";
Str=Str+"Issue: "+"\n";
emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Str); 
startActivity(Intent.createChooser(emailIntent, "Send your Email in:"));      
}        
});



}

/**
 * Removes owned coins whose coin type, series and year/mint no longer match a catalogue entry.
 * Both databases stay open for the whole scan.
 */
public void CheckForOwnedDBErrors()
{
odb.open();
db.open();
Cursor c2=odb.getAllCoinsOwned();
if(c2.moveToFirst())
{
	do
	{
	// Owned-row columns 0 to 3 are read as the row id, coin type, series and year/mint; the id is
	// what deleteCoinOwned takes.
	String sID=c2.getString(0);
	String sCT=c2.getString(1);
	String sSR=c2.getString(2);
	String sYM=c2.getString(3);
	// Remove owned coins that no longer exist in the coin database
	Cursor c3=db.getMintage(sCT,sSR,sYM);
	// Any row returned by getMintage counts as a match, and only an empty result deletes the owned
	// coin.
	if(c3.moveToFirst()){}
	else{odb.deleteCoinOwned(sID);}
	c3.close();
	}while(c2.moveToNext());
}
c2.close();
db.close();
odb.close();
}


/**
 * Shows the password screen over the about screen and wires close, change and help buttons. The
 * result of a change is written into the header text through the shared Str field.
 */
public void ChangePassword()
{
llLinLay.removeView(vAbout);
vChangePassword = liInflater.inflate(R.layout.passwordchangelayout, null);
llLinLay.addView(vChangePassword);	

tvHelp=(TextView)findViewById(R.id.PasswordChangeHelpText);

bPasswordChangeClose=(Button)findViewById(R.id.PasswordChangeCloseButton);
bPasswordChangeClose.setOnClickListener(new View.OnClickListener() 
{
public void onClick(View V)
{
// Close goes back to vAbout, not vMain, because this screen was opened from About.
llLinLay.removeView(vChangePassword);
llLinLay.addView(vAbout);	
}
});

bPasswordChangeChangePassword=(Button)findViewById(R.id.PasswordChangeChangePasswordButton);
bPasswordChangeChangePassword.setOnClickListener(new View.OnClickListener() 
{
public void onClick(View V)
{
odb.open();

tvPasswordChangePasswordHeader=(TextView)findViewById(R.id.PasswordChangePasswordHeader);
etOldPassword=(EditText)findViewById(R.id.PasswordChangeOldPasswordEdit);
etNewPassword1=(EditText)findViewById(R.id.PasswordChangeNewPasswordEdit);
etNewPassword2=(EditText)findViewById(R.id.PasswordChangeNewPassword2Edit);

OldPassword=etOldPassword.getText().toString();
NewPassword1=etNewPassword1.getText().toString();
NewPassword2=etNewPassword2.getText().toString();

// Column 2 of the "Password" params row holds the stored hash. Any exception while reading it
// means no password is set; OldPasswordMatch is then forced true, so the old-password box is
// ignored.
try{c1=odb.getParams("Password");SavedPassword=c1.getString(2);PasswordFound=true;}
catch(Exception e){OldPasswordMatch=true;PasswordFound=false;}
finally{c1.close();}

if(PasswordFound)
{
try {
// The old entry is hashed the same way as when it was stored, then compared as an uppercase hex
// string.
Str1=ComputeSHA1Hash(OldPassword);} 
catch(Exception e){}
if(Str1.equals(SavedPassword)){OldPasswordMatch=true;}
else{OldPasswordMatch=false;Str="Old Password Does Not Match";}
}

// Reset here so that a failed old-password check skips the update below.
NewPasswordMatch=false;
if(OldPasswordMatch)
{
	// Both new boxes must match exactly, including spaces, before anything is written.
	if (NewPassword1.equals(NewPassword2)){NewPasswordMatch=true;}
	else{NewPasswordMatch=false;
		Str="New Passwords Do Not Match: '"+NewPassword1+"','"+NewPassword2+"'";
	}
}

if(NewPasswordMatch)
{
// Trimming is used only to test for blank input. For example, "  " in both boxes deletes the
// password, while "a b " is hashed untrimmed.
Str1=NewPassword1.trim();
if(Str1.equals("")){
	odb.deleteParams("Password");
	Str="Deleted Password";
	}
else
{
	// Whether the row is updated or inserted depends on whether the params row was found earlier.
	if(PasswordFound){
	try{Str=ComputeSHA1Hash(NewPassword1);}catch(Exception e){}
	// Str first holds the new hash and is then overwritten with the status message shown at the
	// end.
	odb.updateParams("P", "Password",Str);
	Str="Password Changed";
	}
	else{
	try{Str=ComputeSHA1Hash(NewPassword1);}catch(Exception e){}
	odb.insertParams("P", "Password",Str);
	Str="New Password Created";
	}
}
}

odb.close();
// Str holds whichever message the checks above set last, either a mismatch or the action taken.
tvPasswordChangePasswordHeader.setText(Str);
}
});

bPasswordChangeHelp=(Button)findViewById(R.id.PasswordChangeHelpButton);
bPasswordChangeHelp.setOnClickListener(new View.OnClickListener()
{
public void onClick(View V)
{
Str="Enter old password in the top box and the new password in the bottom two boxes.\n";
Str=Str+"If there is no current password, leave the top box blank.\n";
Str=Str+"If there is a current password and you want to eliminate the use of a password, leave the bottom two boxes blank.\n";
Str=Str+"If you have backep up your data, someone could still get your database if you leave it on the phone.\n";
if(PasswordChangeHelpState==0){tvHelp.setText(Str);PasswordChangeHelpState=1;}
else{tvHelp.setText("");PasswordChangeHelpState=0;}
}
});



}


/**
 * Shows every mint from the catalogue in a list. Returning goes to vSeries, so that view must
 * already have been inflated.
 */
public void ShowMints()
	{
	llLinLay.removeView(vMain);
	vShowMints = liInflater.inflate(R.layout.showmintslayout, null);
	llLinLay.addView(vShowMints);
	
	ListView lvShowMints=(ListView)findViewById(R.id.ShowMintsList);
	laShowMintsAdapter = new ShowMintsListAdapter(this, alMints);
	lvShowMints.setAdapter(laShowMintsAdapter);	

	// The list is filled after the adapter is attached; FillMintsArray refills alMints in place.
	FillMintsArray();

	bShowMintsHelp=(Button)findViewById(R.id.ShowMintsHelp);
	bShowMintsHelp.setOnClickListener(new View.OnClickListener()
	{
	public void onClick(View V)
	{
	tvShowMintsHelp=(TextView)findViewById(R.id.ShowMintsHelpText);
	Str="<Return To Coin List> Exit this screen and return to the list of coins.\n";
	Str=Str+"<Help> Pressing HELP a second time will remove the help text\n";
	if(ShowMintsHelpState==0){tvShowMintsHelp.setText(Str);ShowMintsHelpState=1;}
	else {tvShowMintsHelp.setText("");ShowMintsHelpState=0;}
	}
	});

	bShowMintReturn=(Button)findViewById(R.id.ShowMintsReturnToCoinListButton);
	bShowMintReturn.setOnClickListener(new View.OnClickListener()
		{
		public void onClick(View V)
		{
			llLinLay.removeView(vShowMints);
			llLinLay.addView(vSeries);
		}
		});

		}


/**
 * Applies the owned-database upgrade step. At number 1 it adds the roll column and moves to 2 if
 * that succeeds. The number held in sODBUpdateNum is then written to the "DBUpdateNum" param
 * whether or not a step ran.
 */
public void ODBUpdate()
{
odb.open();
      if(ODBUpdateNum==1)
      {

      Str="ODB Adding Roll Info To Owned Coins";
      Toast.makeText(this, Str,Toast.LENGTH_LONG).show();

      String ErrStr="OK";

      // A failure keeps ODBUpdateNum at 1, so the stored number is rewritten unchanged and a later
      // call runs this step again.
      try{odb.UpdateAddRollColumnToCoinsOwned();}catch(Exception e){ErrStr="ODB Adding Roll To ODB Failed: "+e.getMessage();}
      if(ErrStr!="OK"){
      Toast.makeText(this,ErrStr,Toast.LENGTH_LONG).show();
      }
      else{
      Toast.makeText(this,"Adding Owned Roll Info Successful",Toast.LENGTH_LONG).show();
      ODBUpdateNum=2;
      sODBUpdateNum="2";
      }

      }
      
// This write happens even when no step matched, keeping the param equal to the field.
odb.updateParams("DB", "DBUpdateNum",sODBUpdateNum);
      
      
      odb.close();
      
}




/**
 * Reloads alCoinType from column 0 of every coin-type row; an empty result leaves the list empty,
 * with no placeholder.
 */
public void FillCoinTypeArray()
{
db.open();
alCoinType.clear();
Cursor c=db.getAllCoinTypes();

if(c.moveToFirst())
{
I=0;
do
{
Str=c.getString(0);
alCoinType.add(Str);
I++;
}while(c.moveToNext());

}
c.close();


db.close();
}


/**
 * Reloads alMints with four columns per mint. When there are no rows it adds one placeholder row,
 * so the list never shows empty.
 */
public void FillMintsArray()
{
db.open();
alMints.clear();
Cursor c=db.getAllMints();
	
if(c.moveToFirst())
{
int I=0;
do
{
alMints.add(new String[4]);
alMints.get(I)[0]=c.getString(0);
alMints.get(I)[1]=c.getString(1);
alMints.get(I)[2]=c.getString(2);
alMints.get(I)[3]=c.getString(3);
I++;
}while(c.moveToNext());
}
else
{
alMints.add(new String[4]);
alMints.get(0)[0]="No Mints Found";alMints.get(0)[1]=" ";alMints.get(0)[2]=" ";alMints.get(0)[3]=" ";
}
	
c.close();
db.close();
}


/**
 * Requires sCoinType to be set. It collects column 1 of each series row for that type into
 * alSeries.
 */
public void FillSeriesArray()
{
db.open();
alSeries.clear();
Cursor c=db.getCoinSeriesGivenCoinType(sCoinType);

if(c.moveToFirst())
{
I=0;
do
{
Str=c.getString(1);
alSeries.add(Str);
I++;
}while(c.moveToNext());

}
c.close();


db.close();
}



/**
 * Requires sCoinType and sSeries to be set. For each year/mint in the series it asks odb whether
 * any coin is owned and records "Y" or "N" at the same index.
 */
public void FillSeries2Array()
{
db.open();
odb.open();
alSeries2.clear();
alSeries2Owned.clear();

Cursor c=db.getSeriesListGivenCoinSeries(sCoinType,sSeries);

if(c.moveToFirst())
{
I=0;
do
{
// sYearMint is left holding the last row's value after the loop, which changes the field the other
// Fill methods read.
sYearMint=c.getString(1);
alSeries2.add(sYearMint);
// This local cursor shadows the field c1; it is closed on every pass, so only one owned query is
// open at a time.
Cursor c1=odb.getOwnedList(sCoinType, sSeries, sYearMint);
if(c1.moveToFirst()){Str="Y";}else{Str="N";}
c1.close();
alSeries2Owned.add(Str);

I++;
}while(c.moveToNext());

}
c.close();


db.close();
odb.close();
}

/**
 * Uses the sCoinType, sSeries and sYearMint fields as the key and copies five columns per owned
 * coin. No matches give a single "No Coins Owned" row.
 */
public void FillOwnedArray()
{
odb.open();

alOwned.clear();

Cursor c=odb.getOwnedList(sCoinType,sSeries,sYearMint);
if(c.moveToFirst())
{
int I=0;
do
{
alOwned.add(new String[5]);
alOwned.get(I)[0]=c.getString(0);
alOwned.get(I)[1]=c.getString(1);
alOwned.get(I)[2]=c.getString(2);
alOwned.get(I)[3]=c.getString(3);
alOwned.get(I)[4]=c.getString(4);
I++;
}while(c.moveToNext());
}
else
{
alOwned.add(new String[5]);
alOwned.get(0)[0]="No Coins Owned";alOwned.get(0)[1]=" ";alOwned.get(0)[2]=" ";alOwned.get(0)[3]=" ";alOwned.get(0)[4]=" ";
}

	c.close();
	odb.close();

}

/**
 * Loads every owned coin with twelve columns. alAllOwned2 is cleared here as well but is not
 * refilled.
 */
public void FillAllOwnedArray()
	{
	odb.open();
	alAllOwned.clear();alAllOwned2.clear();
	Cursor c=odb.getAllCoinsOwned();	
	if(c.moveToFirst())
	{
		int I=0;
		do
		{
		alAllOwned.add(new String[12]);
		alAllOwned.get(I)[0]=c.getString(0);
		alAllOwned.get(I)[1]=c.getString(1);
		alAllOwned.get(I)[2]=c.getString(2);
		alAllOwned.get(I)[3]=c.getString(3);
		alAllOwned.get(I)[4]=c.getString(4);
		alAllOwned.get(I)[5]=c.getString(5);
		alAllOwned.get(I)[6]=c.getString(6);
		alAllOwned.get(I)[7]=c.getString(7);
		alAllOwned.get(I)[8]=c.getString(8);
		alAllOwned.get(I)[9]=c.getString(9);
		alAllOwned.get(I)[10]=c.getString(10);
		alAllOwned.get(I)[11]=c.getString(11);
		I++;
		}while(c.moveToNext());
	}
	else
	{
	alAllOwned.add(new String[12]);
	alAllOwned.get(0)[0]="No Coins Owned";alAllOwned.get(0)[1]=" ";alAllOwned.get(0)[2]=" ";alAllOwned.get(0)[3]=" ";alAllOwned.get(0)[4]=" ";alAllOwned.get(0)[5]=" ";
	// The placeholder sets index 11 to "N" and the other columns to a space, so code reading that
	// column gets a flag value instead of blank text.
	alAllOwned.get(0)[6]=" ";alAllOwned.get(0)[7]=" ";alAllOwned.get(0)[8]=" ";alAllOwned.get(0)[9]=" ";alAllOwned.get(0)[10]=" ";alAllOwned.get(0)[11]="N";
	}
	c.close();
	odb.close();
	}

/**
 * Loads every desired coin as a 43-column row in cursor order, or a single "No Coins Desired"
 * placeholder whose other 42 cells are spaces.
 */
public void FillAllDesiredArray()
	{
	odb.open();
	alAllDesired.clear();
	Cursor c=odb.getAllCoinsDesired();
	if(c.moveToFirst())
	{
		int I=0;
		do
		{
		alAllDesired.add(new String[43]);
		alAllDesired.get(I)[0]=c.getString(0);
		alAllDesired.get(I)[1]=c.getString(1);
		alAllDesired.get(I)[2]=c.getString(2);
		alAllDesired.get(I)[3]=c.getString(3);
		alAllDesired.get(I)[4]=c.getString(4);
		alAllDesired.get(I)[5]=c.getString(5);
		alAllDesired.get(I)[6]=c.getString(6);
		alAllDesired.get(I)[7]=c.getString(7);
		alAllDesired.get(I)[8]=c.getString(8);
		alAllDesired.get(I)[9]=c.getString(9);
		alAllDesired.get(I)[10]=c.getString(10);
		alAllDesired.get(I)[11]=c.getString(11);
		alAllDesired.get(I)[12]=c.getString(12);
		alAllDesired.get(I)[13]=c.getString(13);
		alAllDesired.get(I)[14]=c.getString(14);
		alAllDesired.get(I)[15]=c.getString(15);
		alAllDesired.get(I)[16]=c.getString(16);
		alAllDesired.get(I)[17]=c.getString(17);
		alAllDesired.get(I)[18]=c.getString(18);
		alAllDesired.get(I)[19]=c.getString(19);
		alAllDesired.get(I)[20]=c.getString(20);
		alAllDesired.get(I)[21]=c.getString(21);
		alAllDesired.get(I)[22]=c.getString(22);
		alAllDesired.get(I)[23]=c.getString(23);
		alAllDesired.get(I)[24]=c.getString(24);
		alAllDesired.get(I)[25]=c.getString(25);
		alAllDesired.get(I)[26]=c.getString(26);
		alAllDesired.get(I)[27]=c.getString(27);
		alAllDesired.get(I)[28]=c.getString(28);
		alAllDesired.get(I)[29]=c.getString(29);
		alAllDesired.get(I)[30]=c.getString(30);
		alAllDesired.get(I)[31]=c.getString(31);
		alAllDesired.get(I)[32]=c.getString(32);
		alAllDesired.get(I)[33]=c.getString(33);
		alAllDesired.get(I)[34]=c.getString(34);
		alAllDesired.get(I)[35]=c.getString(35);
		alAllDesired.get(I)[36]=c.getString(36);
		alAllDesired.get(I)[37]=c.getString(37);
		alAllDesired.get(I)[38]=c.getString(38);
		alAllDesired.get(I)[39]=c.getString(39);
		alAllDesired.get(I)[40]=c.getString(40);
		alAllDesired.get(I)[41]=c.getString(41);
		alAllDesired.get(I)[42]=c.getString(42);
		

		I++;
		}while(c.moveToNext());
	}
	else
	{
	alAllDesired.add(new String[43]);
	alAllDesired.get(0)[0]="No Coins Desired";alAllDesired.get(0)[1]=" ";alAllDesired.get(0)[2]=" ";alAllDesired.get(0)[3]=" ";alAllDesired.get(0)[4]=" ";alAllDesired.get(0)[5]=" ";
	alAllDesired.get(0)[6]=" ";alAllDesired.get(0)[7]=" ";alAllDesired.get(0)[8]=" ";alAllDesired.get(0)[9]=" ";alAllDesired.get(0)[10]=" ";alAllDesired.get(0)[11]=" ";
	alAllDesired.get(0)[12]=" ";alAllDesired.get(0)[13]=" ";alAllDesired.get(0)[14]=" ";alAllDesired.get(0)[15]=" ";alAllDesired.get(0)[16]=" ";alAllDesired.get(0)[17]=" ";
	alAllDesired.get(0)[18]=" ";alAllDesired.get(0)[19]=" ";alAllDesired.get(0)[20]=" ";alAllDesired.get(0)[21]=" ";alAllDesired.get(0)[22]=" ";alAllDesired.get(0)[23]=" ";
	alAllDesired.get(0)[24]=" ";alAllDesired.get(0)[25]=" ";alAllDesired.get(0)[26]=" ";alAllDesired.get(0)[27]=" ";alAllDesired.get(0)[28]=" ";alAllDesired.get(0)[29]=" ";
	alAllDesired.get(0)[30]=" ";alAllDesired.get(0)[31]=" ";alAllDesired.get(0)[32]=" ";alAllDesired.get(0)[33]=" ";alAllDesired.get(0)[34]=" ";alAllDesired.get(0)[35]=" ";
	alAllDesired.get(0)[36]=" ";alAllDesired.get(0)[37]=" ";alAllDesired.get(0)[38]=" ";alAllDesired.get(0)[39]=" ";alAllDesired.get(0)[40]=" ";alAllDesired.get(0)[41]=" ";
	alAllDesired.get(0)[42]=" ";
	}
	c.close();
	odb.close();
	}
	
/**
 * Returns SHA-1 of the string's bytes in the platform default charset as 40 uppercase hex
 * characters. Each byte is masked to 0–255 and zero-padded to two digits. For example, byte 0x0A
 * gives v=10, which becomes "0" then "a", ending as "0A". Byte -1 gives v=255, which becomes "FF".
 */
public static String ComputeSHA1Hash(String InStr) throws Exception {
    MessageDigest d = null;
    d = MessageDigest.getInstance("SHA-1");
    d.reset();
    d.update(InStr.getBytes());
    byte[]  b = d.digest();
    StringBuffer sb = new StringBuffer(b.length * 2);
    for (int i = 0; i < b.length; i++) {
        int v = b[i] & 0xff;
        if (v < 16) {
            sb.append('0');
        }
        sb.append(Integer.toHexString(v));
    }
    return sb.toString().toUpperCase();
}

/**
 * Writes into the main screen's help text view, so it only has an effect while the main layout is
 * attached.
 */
public void DisplayHelpText(String sStr)
	{
	tvDebug = (TextView) findViewById(R.id.MainHelpText);
	tvDebug.setText(sStr);

	}

protected void onListItemClick(ListView l, View v, int position, long id) 
{
    onListItemClick(l, v, position, id);
    Toast.makeText(this,"Click-"+String.valueOf(position), Toast.LENGTH_SHORT).show();
}


	
}
