package com.lemon.handzb.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lemon.hand.R;
import com.lemon.handzb.util2.DensityUtil;
import com.lemon.handzb.widget.DrawableCenterTextView;

/**
 * use the static functions to create a toast with specific theme <br>
 * to use the toast, you only need create the object with methods like {@link #makeBottomToast(Context, String, int)},and call the {@link Toast#show()} <br>
 * 
 */
public class ToastUtils
{
	private static Toast toast;
	private static TextView messageView;
	private static LinearLayout boxLayout;

	/**
	 * create a toast with message at the bottom of screen<br>
	 * 
	 * @param context
	 *            context
	 * @param text
	 *            the text resource of message
	 * @param duration
	 *            2000 for a short toast, any other value for a long one
	 * 
	 * @return the toast object it created
	 */
	public static Toast makeBottomToast(Context context, int text, int duration)
	{
		context = context.getApplicationContext();
		initViews(false, context);
		messageView.setText(text);
		toast = new Toast(context);
		toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dipToPx(context, 80));
		toast.setView(messageView);
		toast.setDuration(duration != 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * create a toast with message at the bottom of screen<br>
	 * 
	 * @param context
	 *            context
	 * @param text
	 *            the text string of message
	 * @param duration
	 *            2000 for a short toast, any other value for a long one
	 * 
	 * @return the toast object it created
	 */
	public static Toast makeBottomToast(Context context, String text, int duration)
	{
		context = context.getApplicationContext();
		initViews(false, context);
		messageView.setText(text);
		toast = new Toast(context);
		toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dipToPx(context, 80));
		toast.setView(messageView);
		toast.setDuration(duration != 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}

	private static void initViews(boolean showDrawable, Context context)
	{
		int tenDip = (int) (context.getResources().getDisplayMetrics().density * 10 + 0.5f);
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER_VERTICAL);
		messageView.setFocusable(false);
		messageView.setClickable(false);
		messageView.setFocusableInTouchMode(false);
		if (showDrawable)//show the center toast
		{
			boxLayout = new LinearLayout(context);
			boxLayout.setOrientation(LinearLayout.VERTICAL);
			boxLayout.setGravity(Gravity.CENTER);
			boxLayout.setBackgroundResource(R.drawable.toast_back_dark);
			boxLayout.setPadding(tenDip, tenDip, tenDip, tenDip);

			DrawableCenterTextView textView = new DrawableCenterTextView(context);
			textView.setText(R.string.uncollect_toast_title);
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(18);
			Drawable leftDrawable = context.getResources().getDrawable(R.drawable.toast_star);
			textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

			boxLayout.addView(textView);
			boxLayout.addView(messageView);
			messageView.setTextSize(16);
			messageView.setTextColor(Color.parseColor("#F8F8F8"));
		}
		else//show the bottom toast
		{
			messageView.setBackgroundResource(R.drawable.toast_back_dark);
			messageView.setPadding(tenDip * 2, tenDip, tenDip * 2, tenDip);
			messageView.setTextColor(Color.WHITE);
			messageView.setTextSize(14);
		}
	}

	/**
	 * create a toast with message at the center of screen<br>
	 * 
	 * @param context
	 *            context
	 * @param text
	 *            the text resource of message
	 * @param duration
	 *            2000 for a short toast, any other value for a long one
	 * 
	 * @return the toast object it created
	 */

	public static Toast makeCenterToast(Context context, int text, int duration)
	{
		context = context.getApplicationContext();
		initViews(true, context);
		messageView.setText(text);
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(boxLayout);
		toast.setDuration(duration != 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * create a toast with message at the center of screen<br>
	 * 
	 * @param context
	 *            context
	 * @param text
	 *            the text string of message
	 * @param duration
	 *            2000 for a short toast, any other value for a long one
	 * 
	 * @return the toast object it created
	 */
	public static Toast makeCenterToast(Context context, String text, int duration)
	{
		context = context.getApplicationContext();
		initViews(true, context);
		messageView.setText(text);
		toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(boxLayout);
		toast.setDuration(duration != 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}
}
