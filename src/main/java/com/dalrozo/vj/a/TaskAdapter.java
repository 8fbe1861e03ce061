/*
 * Feeds one ListView from two lists, using a single row layout for every row. Positions run first
 * through the download tasks, then one "more" row only while selectMode is true, then the share
 * tasks. getItem decides which list a position falls in, and getView binds the row by checking the
 * item's type. openSharePanel sets the share's channel flags, stores the share in
 * QdiActivity.currentShare and shows the activity's bottom panel with only the enabled buttons.
 * The setters only replace the list references, so the list is redrawn only when the caller
 * triggers it.
 */
package com.dalrozo.vj.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrozo.vj.activity.QdiActivity;
import com.dalrozo.vj.api.ImageLoader;
import com.dalrozo.vj.d.TaskItem;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.ShareDialog;

import java.util.ArrayList;

/**
 * The task list's rows: the download tasks, in select mode a "more" row after them, then the share tasks. A share
 * row's button opens the share sheet of QdiActivity for that task.
 */
public class TaskAdapter extends BaseAdapter {
	/** The item of the "more" row. */
	public static final String MORE = "more";

	private final QdiActivity activity;
	private ArrayList<ShareContent> shareContents;
	private ArrayList<TaskItem> taskItems;
	/**
	 * Public and read on every count and lookup. Flipping it moves every share row by one
	 * position, so the list has to be redrawn after a change.
	 */
	public boolean selectMode;

	public TaskAdapter(QdiActivity activity, ArrayList<ShareContent> shareContents) {
		this.activity = activity;
		this.shareContents = shareContents;
	}

	public void setShareContents(ArrayList<ShareContent> shareContents) {
		this.shareContents = shareContents;
	}

	public void setTaskItems(ArrayList<TaskItem> taskItems) {
		this.taskItems = taskItems;
	}

	private int taskCount() {
		return taskItems == null ? 0 : taskItems.size();
	}

	/**
	 * Number of rows before the first share task: the task rows plus the "more" row when it is
	 * shown.
	 */
	private int headCount() {
		return taskCount() + (selectMode ? 1 : 0);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter works before either setter has been called.
		return headCount() + (shareContents == null ? 0 : shareContents.size());
	}

	@Override
	public Object getItem(int position) {
		// Example: 3 tasks with selectMode on. Positions 0 to 2 are tasks, 3 is MORE, and 4 is
		// shareContents.get(4 - 4), the first share. With selectMode off, position 3 is already
		// the first share.
		if (position < taskCount()) {
			return taskItems.get(position);
		}
		return position < headCount() ? MORE : shareContents.get(position - headCount());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row type inflates the same layout, so any recycled row can be rebound to any item.
		// The layout and view ids are looked up by name at run time through ResourceIds.
		View row = convertView != null ? convertView : LayoutInflater.from(activity)
				.inflate(ResourceIds.getLayoutId(activity, "vj_item_task"), parent, false);
		ImageView icon = (ImageView) row.findViewById(ResourceIds.getViewId(activity, "item_icon"));
		TextView title = (TextView) row.findViewById(ResourceIds.getViewId(activity, "item_title"));
		TextView desc = (TextView) row.findViewById(ResourceIds.getViewId(activity, "item_desc"));
		TextView action = (TextView) row.findViewById(ResourceIds.getViewId(activity, "item_action"));
		Object item = getItem(position);
		// Cleared on every bind because recycled views are reused. Without this, a row that once
		// showed a share would keep its share listener after being rebound to a task or to the
		// "more" row.
		action.setOnClickListener(null);
		action.setClickable(false);
		if (item instanceof TaskItem) {
			TaskItem task = (TaskItem) item;
			icon.setVisibility(View.VISIBLE);
			ImageLoader.display(icon, task.getIcon(), activity);
			title.setText(task.getTitle());
			desc.setText("奖励 " + task.getReward() + QdiActivity.incomeText);
			action.setText("下载");
		} else if (item instanceof ShareContent) {
			// Final so the click listener below captures this row's share and not whatever the row
			// shows later.
			final ShareContent share = (ShareContent) item;
			icon.setVisibility(View.VISIBLE);
			ImageLoader.display(icon, share.getImageUrl(), activity);
			title.setText(share.getTitle());
			desc.setText("转发奖励 " + share.getShareReward() + QdiActivity.incomeText);
			action.setText("分享");
			action.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openSharePanel(share);
				}
			});
		} else {
			// Only the MORE string reaches this branch, given the three cases getItem returns. The
			// row hides its icon and blanks the description and action texts.
			icon.setVisibility(View.GONE);
			title.setText("查看更多");
			desc.setText("");
			action.setText("");
		}
		return row;
	}

	/** Enables the channels of share (as ShareDialog does) and shows the share sheet with them. */
	public void openSharePanel(ShareContent share) {
		// Channels are applied in order, so later ones override earlier ones. Example: channels
		// [0, 1] without WeChat installed first enable all three, then turn friend off again,
		// leaving wall and Weibo. Channel 0 and channel 5 enable Weibo whether or not WeChat is
		// installed. Values other than 0, 1, 2 and 5 change nothing. The flags are written onto
		// the share object itself, so they carry over to the next time this share is opened.
		boolean weChat = ShareDialog.isWeChatInstalled(activity);
		for (int channel : share.getShareChannels()) {
			if (channel == 0) {
				share.setFriendEnabled(true);
				share.setWallEnabled(true);
				share.setWeiboEnabled(true);
			} else if (channel == 1) {
				share.setFriendEnabled(weChat);
			} else if (channel == 2) {
				share.setWallEnabled(weChat);
			} else if (channel == 5) {
				share.setWeiboEnabled(true);
			}
		}
		// The share is stored on the activity before the panel is shown, and each button's
		// visibility follows the flags just computed.
		activity.currentShare = share;
		activity.friend.setVisibility(share.canShareToFriend() ? View.VISIBLE : View.GONE);
		activity.wall.setVisibility(share.canShareToWall() ? View.VISIBLE : View.GONE);
		activity.sinaWeibo.setVisibility(share.canShareToWeibo() ? View.VISIBLE : View.GONE);
		activity.bottom.setVisibility(View.VISIBLE);
	}
}
