// Stand-in for the ad service's banner view, which no registry here serves: a plain view that
// viewgrouplayout sizes and colours as a banner; loadAd loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This does nothing, while the library's AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
