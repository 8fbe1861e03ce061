package com.dalrozo.vj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of withdraw options of the withdraw screens (columns set by the layout).
 */
public class AccountListView extends GridView {
	public AccountListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
