package com.elrolin.mycoinsca;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MyCoinsCA in Robolectric with a fresh data folder and prints what its screen shows.
 * Not one of the tests: run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start()
	{
		MyCoinsCA app = Robolectric.buildActivity(MyCoinsCA.class).setup().get();
		print(app.getWindow().getDecorView(), "");
	}

	private static void print(View v, String indent)
	{
		// Hidden views are skipped together with everything under them.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			System.out.println(indent + "[" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
		// List rows are asked from the adapter, as they may not be children yet. This check must
		// come before ViewGroup, since a ListView is a ViewGroup.
		if (v instanceof ListView)
		{
			ListAdapter a = ((ListView) v).getAdapter();
			System.out.println(indent + "[ListView]");
			// With a null adapter only the [ListView] header is printed.
			for (int i = 0; a != null && i < a.getCount(); i++)
				print(a.getView(i, null, (ViewGroup) v), indent + "  ");
		}
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}
}
