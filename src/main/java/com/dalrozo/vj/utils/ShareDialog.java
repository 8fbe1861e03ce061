/*
 * Drives a share panel inside an activity. initViews finds views by resource name and attaches the
 * listener classes, which read and write the package-private tip fields. show then stores the
 * content, sets icons from its channel list and reveals the bottom layout. A share click requests
 * a short link through requestShortUrl. ShareCallback then either calls the static helpers that
 * launch com.tencent.mm activities or opens the weibo share screen. initViews must run before
 * show, because show uses the looked-up views.
 */
package com.dalrozo.vj.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.dalrozo.vj.api.ApiClient;
import com.dalrozo.vj.config.WeiboConfig;
import com.dalrozo.vj.model.ShareContent;

public class ShareDialog
{
  private ImageView wallIcon;
  private ImageView friendIcon;
  private ImageView sinaWeiboIcon;
  private RelativeLayout closeLayout;
  public RelativeLayout wallLayout;
  public RelativeLayout friendLayout;
  public RelativeLayout sinaWeiboLayout;
  public TextView shareCancelText;
  /**
   * These package-private members are shared with the listener classes and ShareCallback in this
   * package.
   */
  RelativeLayout tipLayout;
  ImageView selectImage;
  private TextView shareText;
  private TextView cancelTipText;
  public RelativeLayout bottomLayout;
  private LinearLayout selectLayout;
  /**
   * Checkbox state, toggled by SelectToggleListener. The close, cancel and share handlers save its
   * inverse as the first-share flag.
   */
  boolean selected = false;
  boolean wallMode = false;
  /**
   * Whether initViews shows the tip. It starts false, and the tip handlers set it to false again.
   */
  boolean tipVisible = false;
  ShareContent shareInfo;

  /**
   * Launches ShareImgUI through an explicit component with the text extra. startActivity throws
   * ActivityNotFoundException when that activity is absent, and the caller turns this into a
   * failure toast.
   */
  public static void shareToFriend(Activity activity, File file, String text)
    throws Exception
  {
    Intent intent = new Intent();
    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    intent.setComponent(componentName);
    intent.setAction("android.intent.action.SEND");
    intent.setType("image/*");
    intent.putExtra("android.intent.extra.TEXT", text);
    activity.startActivity(intent);
  }

  /**
   * Reads the file, recompresses it and saves it as imageName + ".png" in WeiboConfig.imagePath.
   * That saved file is then sent as the STREAM Uri, so a title "Sale" yields imagePath/Sale.png.
   * If readFileBytes returns null, compressImage throws, and the exception propagates to the
   * caller.
   */
  public static void shareToTimeline(Context context, File file, String description, String imageName)
    throws Exception
  {
    Intent intent = new Intent();
    ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
    intent.setComponent(componentName);
    intent.setAction("android.intent.action.SEND");
    intent.setType("image/*");
    byte[] temp= readFileBytes(file);
    byte[] bm = compressImage(temp);
    saveBytesToFile(bm, WeiboConfig.imagePath, imageName + ".png");
    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(WeiboConfig.imagePath, imageName + ".png")));
    intent.putExtra("Kdescription", description);
    context.startActivity(intent);
  }
  
  //保存二进制流到文件  
  public static void saveBytesToFile(byte[] data,String path,String filename){  
      BufferedOutputStream bos=null;  
      FileOutputStream fos=null;  
      File file=null;  
      try {  
          file=new File(path);  
          if(!file.exists()){  
              file.mkdirs();  
          }  
          file=new File(path+File.separator+filename);  
          fos=new FileOutputStream(file);  
          bos=new BufferedOutputStream(fos);  
          bos.write(data);  
          bos.flush();  
      } catch (Exception e) {  
          e.printStackTrace();  
          throw new RuntimeException(e);  
      }finally{  
          if(bos!=null){  
              try {  
                  bos.close();  
              } catch (IOException e1) {  
                  e1.printStackTrace();  
              }  
          }  
          if(fos!=null){  
              try {  
                  fos.close();  
              } catch (IOException e1) {  
                  e1.printStackTrace();  
              }  
          }  
      }  
  }  
		    
	  /**
	   * remove is used as a membership test on the fresh list; it returns true only when
	   * "com.tencent.mm" is among the installed packages. The cast holds because
	   * getInstalledPackages2 builds an ArrayList.
	   */
	  public static boolean isWeChatInstalled(Context context) {
			ArrayList<String> installs;
			installs = (ArrayList<String>) DeviceInfo.getInstalledPackages2(context);
			return installs.remove("com.tencent.mm");
		}
 
	    /**
	     * Copies the file in 1024-byte chunks. A missing file or any read error is logged and
	     * yields null, not an empty array.
	     */
	    public static byte[] readFileBytes(File file) {  
	        FileInputStream fis = null;  
	        ByteArrayOutputStream baos = null; 
	        try {
				fis = new FileInputStream(file); 
				baos = new ByteArrayOutputStream(); 
		        byte[] buf = new byte[1024];  
		        int len;  
		        while ((len = fis.read(buf)) != -1) {  
		            baos.write(buf, 0, len);  
		        }  
		        fis.close();  
		        baos.close();  
		        return baos.toByteArray();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return null;  
	    } 
	    
   /**
    * Only the quality-20 JPEG written after the reset stays in the output, so the result is JPEG
    * data whatever the input format.
    */
   public static byte[] compressImage(byte[] image) {   
        
       Bitmap bitmap = BitmapFactory.decodeByteArray(image,0,image.length);//将byte[]转Bitmap
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       bitmap.compress( Bitmap.CompressFormat.JPEG, 100, baos); 
       baos.reset();//重置baos即清空baos
       bitmap.compress( Bitmap.CompressFormat.JPEG, 20, baos); 
                
       byte[] byteArray = baos.toByteArray();
                
        return byteArray;   
    }  
  /**
   * The activity's layout must contain every id named here, because each looked-up view gets a
   * listener at once. The shareContent parameter is not stored; show supplies the content later.
   */
  public void initViews(final Activity activity, ShareContent shareContent, String title,String content)
  {
    this.closeLayout = (RelativeLayout)activity.findViewById(ResourceIds.getViewId(activity, "sharetip_close"));
    this.selectLayout = (LinearLayout)activity.findViewById(ResourceIds.getViewId(activity, "sharetip_select"));
    this.selectImage = (ImageView)activity.findViewById(ResourceIds.getViewId(activity, "sharetip_selectimg"));
    this.shareText = (TextView)activity.findViewById(ResourceIds.getViewId(activity, "sharetip_share"));
    this.cancelTipText = ((TextView)activity.findViewById(ResourceIds.getViewId(activity, "sharetip_cancel")));
    this.tipLayout = ((RelativeLayout)activity.findViewById(ResourceIds.getViewId(activity, "sharetip")));
    this.friendLayout = ((RelativeLayout)activity.findViewById(ResourceIds.getViewId(activity, "friend")));
    this.wallLayout = ((RelativeLayout)activity.findViewById(ResourceIds.getViewId(activity, "wall")));
    this.bottomLayout = ((RelativeLayout)activity.findViewById(ResourceIds.getViewId(activity, "bottom")));
    this.sinaWeiboLayout = ((RelativeLayout)activity.findViewById(ResourceIds.getViewId(activity, "sinaweibo")));
    this.friendIcon = ((ImageView)activity.findViewById(ResourceIds.getViewId(activity, "friend_iv")));
    this.wallIcon = ((ImageView)activity.findViewById(ResourceIds.getViewId(activity, "wall_iv")));
    this.sinaWeiboIcon = ((ImageView)activity.findViewById(ResourceIds.getViewId(activity, "sinaweibo_iv")));
    this.shareCancelText = ((TextView)activity.findViewById(ResourceIds.getViewId(activity, "share_cancel")));

    this.selectLayout.setOnClickListener(new SelectToggleListener(this, activity));
    this.closeLayout.setOnClickListener(new CloseShareListener(this));
    this.cancelTipText.setOnClickListener(new CancelShareListener(this));
    this.shareText.setOnClickListener(new ShareClickListener(this, activity));

    this.bottomLayout.setOnClickListener(new BottomHideListener(this));

    this.friendLayout.setOnClickListener(new FriendShareClickListener(this, activity));

    this.wallLayout.setOnClickListener(new WallShareClickListener(this, activity));

    this.sinaWeiboLayout.setOnClickListener(new WeiboShareClickListener(this, activity, title, content));
    
    this.shareCancelText.setOnClickListener(new ShareCancelListener(this));

    // The tip is shown only when the first-share flag is set and tipVisible is true. When the flag
    // is unset, the tip's visibility is left as the layout defines it.
    if (SpfUtils.isFirstWxShare())
    {

      if (this.tipVisible)
    	  this.tipLayout.setVisibility(View.VISIBLE);
      else
    	  this.tipLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Storing shareInfo here is what lets ShareClickListener request a link later. A null channel
   * list leaves all icons as they are, but the bottom layout is still shown.
   */
  public void show(Context context, ShareContent shareContent) { 
	this.shareInfo = shareContent;
    ArrayList<Integer> shareIcons = this.shareInfo.getShareChannels();
    if (shareIcons != null)
      for (int i = 0; i < shareIcons.size(); i++)
        updateShareIcons(context, shareIcons.get(i), shareContent);
    bottomLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Channel 0 enables wall, friend and weibo. Channel 1 enables friend and channel 2 enables wall,
   * each only when the package is installed. Channel 5 enables weibo, and any other id is ignored.
   * Icons change only on enable, so a list [1, 5] on a device without the package disables friend
   * and enables weibo.
   */
  private void updateShareIcons(Context context, int shareId, ShareContent shareInfo)
  {
    switch (shareId)
    {
    default:
      break;
    case 0:
    	shareInfo.setWallEnabled(true);
        this.wallIcon.setImageResource(ResourceIds.getDrawableId(context, "vj_wxwall"));
        
    	shareInfo.setFriendEnabled(true);
        this.friendIcon.setImageResource(ResourceIds.getDrawableId(context, "vj_wx"));
        
    	shareInfo.setWeiboEnabled(true);
    	this.sinaWeiboIcon.setImageResource(ResourceIds.getDrawableId(context, "vj_sina_weibo_logo"));
    	break;
    	
    case 1:
    	if(isWeChatInstalled(context)){
      	shareInfo.setFriendEnabled(true);
          this.friendIcon.setImageResource(ResourceIds.getDrawableId(context, "vj_wx"));
    	}else{
    		shareInfo.setFriendEnabled(false);
    	}
    	break;
    	
    case 2:
      	if(isWeChatInstalled(context)){
          	shareInfo.setWallEnabled(true);
              this.wallIcon.setImageResource(ResourceIds.getDrawableId(context, "vj_wxwall"));
        	}else{
        		shareInfo.setWallEnabled(false);
        	}
      	break;
      	
    case 5:
    	shareInfo.setWeiboEnabled(true);
    	this.sinaWeiboIcon.setImageResource(ResourceIds.getDrawableId(context, "vj_sina_weibo_logo"));
    	break;
    }
  }

  /**
   * Sends the content's link URL to be shortened. ShareCallback then completes the share of the
   * given type, and rid and transaction are passed through to the weibo screen.
   */
  final void requestShortUrl(Activity context, ShareContent shareInfo, String shareType,String rid,
          String transaction) {
	  new ApiClient().shortenUrl(context, shareInfo.getLinkUrl(), new ShareCallback(this, context, shareType, shareInfo,rid,transaction));
}
}
