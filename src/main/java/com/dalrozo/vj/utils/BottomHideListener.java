/*
 * Click handler that hides the share dialog's bottom layout by setting it GONE, whatever view was
 * clicked.
 */
package com.dalrozo.vj.utils;

import android.view.View;

class BottomHideListener
  implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    this.shareDialog.bottomLayout.setVisibility(View.GONE);
  }
  
  BottomHideListener(ShareDialog shareDialog)
  {
    this.shareDialog = shareDialog;
  }
  
  final ShareDialog shareDialog;
}
