package com.sylarex.emojis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view that CuentaAtras counts on, placed in layouts as com.sylarex.emojis.AutoText.
 */
public class AutoText extends TextView {

	public AutoText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
