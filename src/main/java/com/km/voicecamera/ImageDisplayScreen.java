/*
 * Shows full screen the photo whose file path arrives in the "imgPath" extra, decoding it into a
 * bitmap inside an ImageView built in code.
 */
package com.km.voicecamera;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/*
 * Shows the photo selected in the gallery.
 */
public class ImageDisplayScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent()
				.getStringExtra("imgPath")));
		setContentView(imageView);
	}
}
