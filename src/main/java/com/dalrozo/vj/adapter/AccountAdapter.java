/*
 * Backs the list of withdraw options with one centred TextView per row. The row at
 * selectedPosition is white on red and the others dark grey on light grey, and setSelectedPosition
 * redraws every row.
 */
package com.dalrozo.vj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrozo.vj.model.AccountItem;

import java.util.ArrayList;

/**
 * The withdraw options, the chosen one marked; a null list shows none.
 */
public class AccountAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<AccountItem> items;
	/**
	 * Starts at 0, so the first option is marked before any choice; a position outside the list
	 * marks no row.
	 */
	private int selectedPosition = 0;

	public AccountAdapter(Context context, ArrayList<AccountItem> items) {
		this.context = context;
		this.items = items;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and its text and both colours are set on every call, so it
		// never keeps the look of its earlier position.
		TextView label = (TextView) convertView;
		if (label == null) {
			label = new TextView(context);
			label.setGravity(Gravity.CENTER);
			// 12dp in pixels; for example, 24px at density 2.
			int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
			label.setPadding(padding, padding, padding, padding);
		}
		label.setText(items.get(position).getName());
		boolean selected = position == selectedPosition;
		label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
		label.setBackgroundColor(selected ? 0xFFE53935 : 0xFFEEEEEE);
		return label;
	}
}
