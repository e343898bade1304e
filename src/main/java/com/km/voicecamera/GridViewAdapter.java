/*
 * Binds the gallery's ImageItem list to grid cells, inflating the layout given to the constructor
 * and filling each cell's text and image views with the item's title and bitmap.
 */
package com.km.voicecamera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * Fills each cell of the gallery grid with a photo and its date.
 */
public class GridViewAdapter extends ArrayAdapter<ImageItem> {
	private int mLayoutResourceId;

	public GridViewAdapter(Context context, int layoutResourceId,
			ArrayList<ImageItem> data) {
		super(context, layoutResourceId, data);
		mLayoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused and inflation only happens when it is null. Both its text and
		// its image are overwritten below, so nothing from an earlier item stays.
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(mLayoutResourceId,
					parent, false);
		}
		ImageItem item = getItem(position);
		((TextView) row.findViewById(R.id.text)).setText(item.getTitle());
		((ImageView) row.findViewById(R.id.image)).setImageBitmap(item
				.getImage());
		return row;
	}
}
