/*
 * Walks the coin screens reached from the main list, starting from the first coin type and,
 * through openSeries, one of its series. Rows are compared as the exact strings the adapters
 * build, and row colours mark state: aqua for an ordinary row, blue for an owned year/mint in the
 * series list or for a roll in the owned lists. Edits made on the coin-info and desired screens
 * are saved, then checked on the list they return to and by reading the owned store's cursors
 * column by column.
 */
package com.elrolin.mycoinsca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;

import org.junit.Test;

import java.util.Arrays;

public class CoinScreensTest extends AppDriver
{
	@Test
	public void seriesRowsShowWhatIsOwnedAndMintsCanBeShown()
	{
		start();
		addOwned("One Cent", "Victoria Large Cent", "1859", "VF20", "N");
		// openSeries(0) lands on the Victoria Large Cent series, whose four year/mints come from
		// the catalogue, with only 1859 owned here.
		openSeries(0);
		assertEquals("Series: Victoria Large Cent", text(R.id.Series2SeriesText));
		assertEquals(Arrays.asList("1858", "1859", "1876H", "1881H"), rows(R.id.Series2List));
		assertEquals(AQUA, colour(R.id.Series2List, 0));
		assertEquals(BLUE, colour(R.id.Series2List, 1));
		click(R.id.Series2Help);
		assertTrue(text(R.id.Series2HelpText).contains("Blue row color indicates coin(s) owned."));

		click(R.id.Series2Mints);
		// Row 1 of the mints list is the H mint; its text puts mintmark, location and year range
		// on three lines, with two spaces before Last Year.
		assertEquals("Mintmark: H\nLocation: Heaton Mint, Birmingham\nFirst Year: 1871  Last Year: 1907",
				row(R.id.ShowMintsList, 1).getText().toString());
		click(R.id.ShowMintsHelp);
		assertTrue(text(R.id.ShowMintsHelpText).startsWith("<Return To Coin List>"));
		// Returning from the mints list shows the same four series rows again.
		click(R.id.ShowMintsReturnToCoinListButton);
		assertEquals(4, rows(R.id.Series2List).size());
		click(R.id.ReturnToMainButton);
		assertNotNull(app.findViewById(R.id.CoinTypeList));
	}

	@Test
	public void ownedListShowsMintageAndSingleAndRollRowsApart()
	{
		start();
		openSeries(0);
		pick(R.id.Series2List, 0);
		assertEquals("Year and Mint: 1858", text(R.id.OwnedListYearMintText));
		assertEquals("Mintage: 421,000", text(R.id.OwnedMintageText));
		// An empty owned list shows one placeholder row, not zero rows.
		assertEquals(Arrays.asList("No Coins Owned"), rows(R.id.OwnedList));

		addOwned("One Cent", "Victoria Large Cent", "1858", "VF20", "N");
		addOwned("One Cent", "Victoria Large Cent", "1858", "MS63", "Y");
		// Leaving and picking the year/mint again reloads the list, so the coins written straight
		// into the store now show.
		click(R.id.ReturnToSeriesListButton);
		pick(R.id.Series2List, 0);
		// Rows come in the order added; the second coin's roll flag Y colours its row blue.
		assertEquals(Arrays.asList("Grade:   VF20   Acquired:   2020", "Grade:   MS63   Acquired:   2020"),
				rows(R.id.OwnedList));
		assertEquals(AQUA, colour(R.id.OwnedList, 0));
		assertEquals(BLUE, colour(R.id.OwnedList, 1));
		click(R.id.OwnedListHelpButton);
		assertTrue(text(R.id.OwnedListHelpText).contains("Blue row color indicates a roll of coins."));
	}

	@Test
	public void ownedCoinIsAddedEditedAndDeleted()
	{
		start();
		openSeries(0);
		pick(R.id.Series2List, 0);
		click(R.id.OwnedListAddButton);
		// A new coin has no id until it is saved, which the id text says.
		assertEquals("Coin Id Number: Created When Added", text(R.id.CoinInfoIDNumText));
		type(R.id.CoinInfoCoinGradeEdit, "VF20");
		type(R.id.CoinInfoGradingServiceEdit, "ICCS");
		type(R.id.CoinInfoCertificationNumberEdit, "12345");
		type(R.id.CoinInfoDateAcquiredEdit, "2024-05-01");
		type(R.id.CoinInfoPurchasePriceEdit, "12.5");
		type(R.id.CoinInfoEstimatedValueEdit, "about 20");
		type(R.id.CoinInfoCommentEdit, "Nice");
		// Clicking the check box marks the coin as a roll, seen later as a blue row and a checked
		// box on reopening.
		click(R.id.OwnedRollCheckBox);
		click(R.id.CoinInfoHelpButton);
		assertTrue(text(R.id.CoinInfoHelpText).startsWith("<Return To Owned List>"));
		click(R.id.CoinInfoSaveButton);

		// The row shows grade and acquired text, then the comment on a second line.
		assertEquals(Arrays.asList("Grade:   VF20   Acquired:   2024-05-01\nNice"), rows(R.id.OwnedList));
		assertEquals(BLUE, colour(R.id.OwnedList, 0));
		Cursor c = owned().getAllCoinsOwned();
		// Column 5 holds the grading service and columns 8 and 9 the two prices; 12.5 is kept,
		// while the estimated value typed as text that is not a number is stored as 0.
		assertEquals("ICCS", c.getString(5));
		assertEquals(12.5, c.getDouble(8), 0);
		assertEquals(0, c.getDouble(9), 0);

		// Picking the row reopens the coin with its saved fields and roll state.
		pick(R.id.OwnedList, 0);
		assertEquals("12345", text(R.id.CoinInfoCertificationNumberEdit));
		assertTrue(((CheckBox) app.findViewById(R.id.OwnedRollCheckBox)).isChecked());
		type(R.id.CoinInfoCoinGradeEdit, "EF40");
		click(R.id.CoinInfoSaveButton);
		assertEquals(Arrays.asList("Grade:   EF40   Acquired:   2024-05-01\nNice"), rows(R.id.OwnedList));

		pick(R.id.OwnedList, 0);
		// Deleting the only coin brings back the placeholder row and leaves the store empty.
		click(R.id.CoinInfoDeleteButton);
		assertEquals(Arrays.asList("No Coins Owned"), rows(R.id.OwnedList));
		assertEquals(0, owned().getAllCoinsOwned().getCount());
	}

	@Test
	public void desiredCoinIsSavedChangedAndDeleted()
	{
		start();
		openSeries(0);
		pick(R.id.Series2List, 1);
		// The desired screen opens for year/mint row 1, which is 1859.
		click(R.id.ShowDesiredButton);
		assertEquals("Year and Mint: 1859", text(R.id.DesiredYearMintText));
		type(R.id.DesiredG4NormEdit, "5");
		type(R.id.DesiredPF65HighEdit, "900");
		type(R.id.DesiredCommentEdit, "Want");
		click(R.id.DesiredHelpButton);
		assertTrue(text(R.id.DesiredHelpText).startsWith("<Return To List>"));
		// Saving returns to the owned list.
		click(R.id.DesiredSaveButton);
		assertNotNull(app.findViewById(R.id.OwnedList));

		click(R.id.ShowDesiredButton);
		assertEquals("5", text(R.id.DesiredG4NormEdit));
		assertEquals("900", text(R.id.DesiredPF65HighEdit));
		type(R.id.DesiredG4NormEdit, "6");
		click(R.id.DesiredSaveButton);
		// One desired row after two saves shows the second save updated it rather than adding
		// another; column 4 holds the G4Norm value and column 42 the comment.
		Cursor c = owned().getAllCoinsDesired();
		assertEquals(1, c.getCount());
		assertEquals("6", c.getString(4));
		assertEquals("Want", c.getString(42));

		click(R.id.ShowDesiredButton);
		click(R.id.DesiredDeleteButton);
		assertEquals(0, owned().getAllCoinsDesired().getCount());
		// With nothing desired the screen still opens, and going back lands on the owned list.
		click(R.id.ShowDesiredButton);
		click(R.id.BackToListButton);
		assertNotNull(app.findViewById(R.id.OwnedList));
	}

	@Test
	public void allOwnedListEditsAndDeletesEachCoin()
	{
		start();
		addOwned("One Cent", "Victoria Large Cent", "1858", "VF20", "N");
		addOwned("Five Cents", "George V Nickel", "1922", "MS63", "Y");
		click(R.id.MainShowAllOwnedCoinsButton);
		// Five Cents comes before One Cent, the reverse of the order added; each row holds type
		// and series, year/mint, grade with a trailing space, and acquired text on four lines.
		assertEquals(Arrays.asList("Five Cents - George V Nickel\n1922\nGrade: MS63 \nAcquired: 2020",
				"One Cent - Victoria Large Cent\n1858\nGrade: VF20 \nAcquired: 2020"), rows(R.id.AllOwnedList));
		assertEquals(BLUE, colour(R.id.AllOwnedList, 0));
		assertEquals(AQUA, colour(R.id.AllOwnedList, 1));
		click(R.id.AllOwnedListHelpButton);
		assertTrue(text(R.id.OwnedListHelpText).startsWith("<Return To Main Screen>"));

		// Row 1 is the One Cent coin, and after editing it stays at position 1.
		pick(R.id.AllOwnedList, 1);
		assertEquals("Series: Victoria Large Cent", text(R.id.CoinInfoSeriesText));
		type(R.id.CoinInfoCoinGradeEdit, "EF40");
		click(R.id.CoinInfoSaveButton);
		assertEquals("One Cent - Victoria Large Cent\n1858\nGrade: EF40 \nAcquired: 2020",
				row(R.id.AllOwnedList, 1).getText().toString());

		// Deleting row 0 from the coin screen returns to the all-owned list with one row left.
		pick(R.id.AllOwnedList, 0);
		click(R.id.CoinInfoDeleteButton);
		assertEquals(1, rows(R.id.AllOwnedList).size());
		click(R.id.ReturnToMainScreenButton);
		assertNotNull(app.findViewById(R.id.CoinTypeList));
	}

	@Test
	public void allDesiredListShowsOnlyGradesWithAValue()
	{
		start();
		openSeries(0);
		pick(R.id.Series2List, 0);
		click(R.id.ShowDesiredButton);
		type(R.id.DesiredG4NormEdit, "5");
		type(R.id.DesiredMS63HighEdit, "R40");
		click(R.id.DesiredSaveButton);
		click(R.id.ReturnToSeriesListButton);
		click(R.id.ReturnToMainButton);

		click(R.id.MainShowAllDesiredCoinsButton);
		// Only grades given a value are listed, each as name--value followed by three spaces, and
		// the grade line ends with a newline.
		assertEquals(Arrays.asList("One Cent - Victoria Large Cent\n1858\nG4Norm--5   MS63High--R40   \n"),
				rows(R.id.AllDesiredList));
		click(R.id.AllDesiredListHelpButton);
		assertTrue(text(R.id.DesiredListHelpText).startsWith("<Return To Main Screen>"));
		pick(R.id.AllDesiredList, 0);
		assertEquals("R40", text(R.id.DesiredMS63HighEdit));
		// Deleting from a desired screen opened from the all-desired list returns to that list,
		// which now shows its placeholder row.
		click(R.id.DesiredDeleteButton);
		assertEquals(Arrays.asList("No Coins Desired"), rows(R.id.AllDesiredList));
		click(R.id.DesiredReturnToMainScreenButton);
		assertNotNull(app.findViewById(R.id.CoinTypeList));
	}

	private String nextLink()
	{
		// Takes the next activity the app started, which must be a view intent, and returns its
		// URL.
		Intent browse = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		return browse.getDataString();
	}

	@Test
	public void valueLinksOpenTheSeriesSitesOrSayThereIsNone()
	{
		start();
		openSeries(0);
		pick(R.id.Series2List, 0);
		click(R.id.OwnedListAddButton);
		click(R.id.CoinInfoPCGSButton);
		// The series has links for the first and third value buttons; the middle one starts
		// nothing and writes a message into the help text instead, so the next started activity is
		// the third link's.
		assertEquals("https://www.pcgs.com/prices/", nextLink());
		click(R.id.CoinInfoNGCButton);
		assertEquals("No public NGC values for this coin.", text(R.id.CoinInfoHelpText));
		click(R.id.CoinInfoCVButton);
		assertEquals("https://www.coinvaluesonline.com/", nextLink());

		click(R.id.ReturnToCoinsOwnedButton);
		click(R.id.ShowDesiredButton);
		click(R.id.DesiredPCGSButton);
		assertEquals("https://www.pcgs.com/prices/", nextLink());
		// The desired screen's no-link message is worded differently from the coin screen's.
		click(R.id.DesiredNGCButton);
		assertEquals("No public values for this coin.", text(R.id.DesiredHelpText));
	}
}
