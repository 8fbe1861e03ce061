/*
 * Click handler for the share cancel text that hides the dialog's bottom layout by setting it
 * GONE.
 */
package com.dalrozo.vj.utils;

import android.view.View;

class ShareCancelListener
  implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    this.shareDialog.bottomLayout.setVisibility(View.GONE);
  }
  
  ShareCancelListener(ShareDialog shareDialog)
  {
    this.shareDialog = shareDialog;
  }
  
  final ShareDialog shareDialog;
}
