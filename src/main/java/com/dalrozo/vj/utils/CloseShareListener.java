/*
 * Click handler for the tip's close area that repeats the cancel handler's steps: it saves the
 * inverted selected state as the first-share flag, hides the tip and clears tipVisible.
 */
package com.dalrozo.vj.utils;

import android.view.View;

class CloseShareListener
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
  
  CloseShareListener(ShareDialog shareDialog)
  {
    this.shareDialog = shareDialog;
  }

  final ShareDialog shareDialog;
}
