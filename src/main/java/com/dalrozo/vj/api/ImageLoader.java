/*
 * Shows a remote image in an ImageView through the shared BitmapLoader from ServiceHolder. Images
 * are decoded as RGB_565, which has no alpha channel, and capped at DefaultImageOptions' size for
 * the context. One drawable resource serves as both the loading and the error placeholder.
 */
package com.dalrozo.vj.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dalrozo.vj.lib.toolkit.core.BitmapLoader;
import com.dalrozo.vj.lib.toolkit.core.bitmap.DefaultImageOptions;
import com.dalrozo.vj.lib.toolkit.core.bitmap.ImageOptions;
import com.dalrozo.vj.utils.ServiceHolder;

public class ImageLoader {
	public static void display(ImageView imageView,String url,Context cxt){
		BitmapLoader imageLoader = ServiceHolder.getInstance(cxt);	
		ImageOptions imageOptions = new ImageOptions();					
		imageOptions.setConfig(Bitmap.Config.RGB_565);
		imageOptions.setMaxSize(DefaultImageOptions.build(cxt));
		imageOptions.setLoadingDrawable(cxt.getResources().getDrawable(2130837525));
		imageOptions.setErrorDrawable(cxt.getResources().getDrawable(2130837525));
		imageLoader.display(imageView, url, imageOptions);
	}
}
