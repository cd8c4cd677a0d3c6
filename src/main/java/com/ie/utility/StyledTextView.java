/*
 * TextView that sets the bold asset font in every constructor and loads the file from assets again
 * for each instance; a missing asset makes construction throw.
 */
package com.ie.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyledTextView extends TextView {

	public StyledTextView(Context context) {
		super(context);
		style(context);
	}

	public StyledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		style(context);
	}

	public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		style(context);
	}

	private void style(Context c) {
		Typeface tf = Typeface.createFromAsset(c.getAssets(), "Express10C-Bold.ttf");
		setTypeface(tf);
	}

}
