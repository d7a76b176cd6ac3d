package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** Stand-in for the old AdMob SDK's AdView: a view that the layout inflates; it takes requests and shows no ad. */
public class AdView extends View {
	public AdView(final Context pContext, final AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i("AdView", "Ad request taken: this stand-in shows no ad");
	}
}
