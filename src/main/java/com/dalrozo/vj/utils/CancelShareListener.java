/*
 * Click handler for the tip's cancel text. It stores the inverse of the dialog's selected checkbox
 * as the first-share flag, then hides the tip and clears tipVisible.
 */
package com.dalrozo.vj.utils;

import android.view.View;

class CancelShareListener
  implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    if (this.shareDialog.selected)
    {
      SpfUtils.setFirstWxShare(Boolean.valueOf(false));
    }
    else
    {
      SpfUtils.setFirstWxShare(Boolean.valueOf(true));
    }
    this.shareDialog.tipLayout.setVisibility(View.GONE);
    this.shareDialog.tipVisible = false;
  }
  
  CancelShareListener(ShareDialog shareDialog)
  {
    this.shareDialog = shareDialog;
  }
  
  final ShareDialog shareDialog;
}
