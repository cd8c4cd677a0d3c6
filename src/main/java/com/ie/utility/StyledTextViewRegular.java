/*
 * TextView that sets the regular-weight asset font in every constructor and reads the file from
 * assets for each new instance, the same way StyledTextView sets the bold one.
 */
package com.ie.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class StyledTextViewRegular extends TextView {

	public StyledTextViewRegular(Context context) {
		super(context);
		style(context);
	}

	public StyledTextViewRegular(Context context, AttributeSet attrs) {
		super(context, attrs);
		style(context);
	}

	public StyledTextViewRegular(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		style(context);
	}

	private void style(Context c) {
		Typeface tf = Typeface.createFromAsset(c.getAssets(), "Express10C-Regular.ttf");
		setTypeface(tf);
	}

}
