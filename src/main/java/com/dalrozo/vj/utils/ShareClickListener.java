/*
 * Click handler for the tip's share text. It saves the inverted checkbox state as the first-share
 * flag and hides the tip. It then asks the dialog for a short link, with "wall" or "firend" chosen
 * by wallMode.
 */
package com.dalrozo.vj.utils;

import android.app.Activity;
import android.view.View;

class ShareClickListener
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
    // ShareCallback branches on these exact strings. rid and transaction are null here because
    // that path is used only for the other share type.
    if (this.shareDialog.wallMode)
    {
    	// shareInfo is set by ShareDialog.show, so show must have run before this click.
    	this.shareDialog.requestShortUrl(this.activity, this.shareDialog.shareInfo, "wall",null,null);
    }
    else
    {
    	this.shareDialog.requestShortUrl(this.activity, this.shareDialog.shareInfo, "firend",null,null);
    }
  }
  
  ShareClickListener(ShareDialog shareDialog, Activity activity)
  {
    this.shareDialog = shareDialog;
    this.activity = activity;
  }
  
  private final Activity activity;
  final ShareDialog shareDialog;
}
