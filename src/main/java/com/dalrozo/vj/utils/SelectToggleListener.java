/*
 * Click handler for the tip's checkbox row. It swaps the check image between "vj_select_no" and
 * "vj_select_ok" and flips the dialog's selected flag that the other tip handlers read.
 */
package com.dalrozo.vj.utils;

import android.app.Activity;
import android.view.View;

class SelectToggleListener
  implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    // The image is picked from the state before the flip. If selected is true, the unchecked image
    // is shown and selected then becomes false.
    if (this.shareDialog.selected)
    {
      this.shareDialog.selectImage.setImageDrawable(this.activity.getResources().getDrawable(ResourceIds.getDrawableId(this.activity, "vj_select_no")));
    }
    else
    {
      this.shareDialog.selectImage.setImageDrawable(this.activity.getResources().getDrawable(ResourceIds.getDrawableId(this.activity, "vj_select_ok")));
    }
    
    this.shareDialog.selected = (!this.shareDialog.selected);
  }
  
  SelectToggleListener(ShareDialog shareDialog, Activity activity)
  {
	this.shareDialog = shareDialog;
    this.activity = activity;
  }
  
  final ShareDialog shareDialog;
  private final Activity activity;
}
