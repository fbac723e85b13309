/*
 * Checks the backup, about and password-change screens through their buttons, reading results from
 * status text, the owned store and the intents the activity starts. Backup cases seed one owned
 * coin, copy the store out, empty it and restore it, expecting the count to come back to one. The
 * outside-card case only succeeds once a _externalsd folder exists under external storage.
 * Password cases read the saved value straight from the store's Params rows, expecting a SHA-1
 * hash of the newest password, or no row once it is deleted.
 */
package com.elrolin.mycoinsca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;

import org.junit.Test;

import java.io.File;

public class BackupAndAboutTest extends AppDriver
{
	private int ownedCount()
	{
		ODBAdapter odb = owned();
		// The count is read before the connection is closed, and each call opens its own
		// connection, so it sees what a restore has written.
		int count = odb.getAllCoinsOwned().getCount();
		odb.close();
		return count;
	}

	private void clearOwned()
	{
		ODBAdapter odb = owned();
		odb.deleteAllCoinsOwned();
		odb.close();
	}

	@Test
	public void backupInsideIsCopiedAndRestored()
	{
		start();
		addOwned("One Cent", "Victoria Large Cent", "1858", "VF20", "N");
		click(R.id.MainBackupButton);
		click(R.id.MakeInternalBackupButton);
		assertEquals("Backup File Copied To SD Card", text(R.id.BackupStatusText));
		// The inside backup lands in a MyCoins folder under external storage, with the same file
		// name as the owned store.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "MyCoins/MyCoinsCAOwned.db").exists());

		// Emptying the store first means a restored count of one can only come from the backup
		// file.
		clearOwned();
		click(R.id.RestoreInternalBackupButton);
		assertEquals("Backup File Copied From SD Card", text(R.id.BackupStatusText));
		assertEquals(1, ownedCount());
		click(R.id.BackupHelpButton);
		assertTrue(text(R.id.BackupHelpText).startsWith("<Close>"));
		click(R.id.BackupCloseButton);
		assertNotNull(app.findViewById(R.id.CoinTypeList));
	}

	@Test
	public void backupOutsideNeedsAnSdFolderAndRestoreNeedsABackup()
	{
		start();
		addOwned("One Cent", "Victoria Large Cent", "1858", "VF20", "N");
		click(R.id.MainBackupButton);
		click(R.id.MakeExternalBackupButton);
		// Before the folder below exists, the outside backup is refused, and no inside backup was
		// made in this case, so the inside restore finds no file either.
		assertEquals("Outside SD Card Not Found", text(R.id.BackupStatusText));
		click(R.id.RestoreInternalBackupButton);
		assertEquals("SD Backup File Not Found", text(R.id.BackupStatusText));

		// The outside card is looked for as a _externalsd folder under external storage; creating
		// it lets the outside backup go ahead, while a restore still finds nothing until one is
		// written.
		File sd = new File(Environment.getExternalStorageDirectory(), "_externalsd");
		sd.mkdirs();
		click(R.id.RestoreExternalBackupButton);
		assertEquals("SD Backup File Not Found", text(R.id.BackupStatusText));
		click(R.id.MakeExternalBackupButton);
		assertEquals("Backup File Copied To SD Card", text(R.id.BackupStatusText));
		assertTrue(new File(sd, "MyCoins/MyCoinsCAOwned.db").exists());
		clearOwned();
		click(R.id.RestoreExternalBackupButton);
		assertEquals("Backup File Copied From SD Card", text(R.id.BackupStatusText));
		assertEquals(1, ownedCount());
	}

	@Test
	public void aboutShowsVersionsAndEMailsTheDeveloper()
	{
		start();
		click(R.id.MainAboutButton);
		// Only the leading version lines are checked; the rest of the about text may change.
		assertTrue(text(R.id.AboutText).startsWith("MyCoinsCA Version: 1.0\nDatabase Version: 2\n"));
		click(R.id.AboutEMailButton);
		// The e-mail button starts a chooser wrapping an ACTION_SEND intent whose body repeats the
		// versions, adds the device model and ends with an empty Issue line.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("MyCoinsCA Android Version: 1.0\nDatabase Version: 2\nDevice: " + Build.MODEL + "\nIssue: \n",
				mail.getStringExtra(Intent.EXTRA_TEXT));
		click(R.id.AboutCloseButton);
		assertNotNull(app.findViewById(R.id.CoinTypeList));
	}

	private void changePassword(String oldPassword, String newPassword1, String newPassword2)
	{
		type(R.id.PasswordChangeOldPasswordEdit, oldPassword);
		type(R.id.PasswordChangeNewPasswordEdit, newPassword1);
		type(R.id.PasswordChangeNewPassword2Edit, newPassword2);
		click(R.id.PasswordChangeChangePasswordButton);
	}

	private String savedPassword()
	{
		ODBAdapter odb = owned();
		Cursor c = odb.getParams("Password");
		// Column 2 of a Params row holds its value; with no row there is no password, so null is
		// returned.
		String saved = c.getCount() == 0 ? null : c.getString(2);
		c.close();
		odb.close();
		return saved;
	}

	@Test
	public void passwordIsCreatedChangedAndDeleted() throws Exception
	{
		start();
		click(R.id.MainAboutButton);
		click(R.id.AboutChangePasswordButton);
		// With no password stored, an empty old password is accepted and the matching new pair
		// creates one.
		changePassword("", "coins1", "coins1");
		assertEquals("New Password Created", text(R.id.PasswordChangePasswordHeader));
		changePassword("coins1", "coins2", "coins2");
		assertEquals("Password Changed", text(R.id.PasswordChangePasswordHeader));
		assertEquals(ConfigFile.ComputeSHA1Hash("coins2"), savedPassword());
		// A single space as the new password deletes the stored one instead of saving it.
		changePassword("coins2", " ", " ");
		assertEquals("Deleted Password", text(R.id.PasswordChangePasswordHeader));
		assertEquals(null, savedPassword());
		click(R.id.PasswordChangeHelpButton);
		assertTrue(text(R.id.PasswordChangeHelpText).startsWith("Enter old password"));
		click(R.id.PasswordChangeCloseButton);
		assertNotNull(app.findViewById(R.id.AboutText));
	}

	@Test
	public void wrongOldPasswordAndDifferingNewOnesAreSaid() throws Exception
	{
		start();
		click(R.id.MainAboutButton);
		click(R.id.AboutChangePasswordButton);
		// Differing new passwords are quoted back and nothing is saved, so the next attempt with
		// an empty old password still creates a password.
		changePassword("", "coins1", "coins2");
		assertEquals("New Passwords Do Not Match: 'coins1','coins2'", text(R.id.PasswordChangePasswordHeader));
		assertEquals(null, savedPassword());
		changePassword("", "coins1", "coins1");
		// A wrong old password is refused and the hash of coins1 stays in place.
		changePassword("wrong", "coins3", "coins3");
		assertEquals("Old Password Does Not Match", text(R.id.PasswordChangePasswordHeader));
		assertEquals(ConfigFile.ComputeSHA1Hash("coins1"), savedPassword());
	}
}
