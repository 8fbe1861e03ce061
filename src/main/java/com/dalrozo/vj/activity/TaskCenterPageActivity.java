/*
 * Shows the detail page of one share task from the ShareContent in the "qdidata" extra, along with
 * the "rid" extra. getLayoutId names the layout, initView binds every view field by resource name,
 * and initData reads the extras before setupViews fills the views. setupViews needs both done
 * first, since it writes to the view fields and dereferences qdiData. The task reward's rule type
 * picks between the time-reward rows and the browse-reward rows, and one of the two span helpers
 * builds the red-highlighted rule sentence. The share and read rows go through onClick, and a
 * configuration change re-inflates the layout and reruns binding from the data already held.
 */
package com.dalrozo.vj.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dalrozo.vj.api.ImageLoader;
import com.dalrozo.vj.model.ShareContent;
import com.dalrozo.vj.model.TaskReward;
import com.dalrozo.vj.utils.MoneyFormat;
import com.dalrozo.vj.utils.ResourceIds;
import com.dalrozo.vj.utils.ShareDialog;

public class TaskCenterPageActivity extends BaseActivity {
    private String TAG = "TaskCenterPageActivity";

    private TextView titleText;
    private RelativeLayout backLayout;
    private LinearLayout bottomLayout;
    private ImageView headImage;
    private TextView taskTitle;
    private LinearLayout timeLayout;
    private TextView timeAward;
    private LinearLayout browseLayout;
    private LinearLayout timeAwardLayout;
    private LinearLayout browseInfoLayout;
    private TextView revenue;
    private TextView timeRevenue;
    private TextView reward;
    private TextView award1;
    private TextView award2;
    private TextView browse1;
    private LinearLayout shareLayout;
    private LinearLayout readLayout;
    private LinearLayout timeRevenueLayout;
    private TextView timeRevenueTv;

    private TextView timeAwardUnit;//仅用来显示reward text
    private TextView timeRevenueUnit;//仅用来显示reward text
    private TextView revenueUnit;//仅用来显示reward text
    private TextView rewardUnit;//仅用来显示reward text

    /**
     * Taken from qdiData on each setupViews run and read by both state methods, so it must be set
     * before either of them runs.
     */
    private TaskReward taskReward;

    /**
     * Kept from initData so onClick can forward the same extras to TaskInfoActivity.
     */
    private Intent intent;
    private ShareContent qdiData;
    private String rid;


    /**
     * Rebuilt on each setupViews run, so a configuration change replaces the previous helper;
     * onClick opens it from the share row.
     */
    ShareDialog shareHelper;

    /**
     * Builds the share-rule notice with the click count ruleStr inserted. The first red span
     * covers ruleStr, at its first occurrence. The second covers all
     * seven characters of "转发后请勿删除". Both use the vj_textred color.
     */
    private SpannableString highlightShareRule(final String ruleStr) {
        final String fullStr = "此任务转发后规定好友点击满"+ruleStr+"次才能获得浏览奖励，转发后请勿删除，保留时间越长、点击越多则奖励越高";
        SpannableString spannableString = new SpannableString(fullStr);
        int conditionColor = getResources().getColor(ResourceIds.getColorId(this, "vj_textred"));
        // The bounds come from indexOf, so a null ruleStr throws NullPointerException here.
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start would be colored, but
        // text added at its end would not.
        spannableString.setSpan(new ForegroundColorSpan(conditionColor),
                fullStr.indexOf(ruleStr), fullStr.indexOf(ruleStr) + ruleStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        final String highlightStr2 = "转发后请勿删除";
        spannableString.setSpan(new ForegroundColorSpan(conditionColor),
                fullStr.indexOf(highlightStr2), fullStr.indexOf(highlightStr2) + highlightStr2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same pattern for the browse-rule notice: rules in red where it first
     * appears, then the seven characters of "转后即删无奖励".
     */
    private SpannableString highlightFirstShareRule(final String rules){
        String fullStr = "首次转发后好友点击满" + rules + "次获得转发奖励，每次点击有浏览奖励，转后即删无奖励，点击越多浏览奖励越高。";
        SpannableString spannableString = new SpannableString(fullStr);
        int conditionColor = getResources().getColor(ResourceIds.getColorId(this, "vj_textred"));
        spannableString.setSpan(new ForegroundColorSpan(conditionColor),
                fullStr.indexOf(rules), fullStr.indexOf(rules) + rules.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        final String highlightStr2 = "转后即删无奖励";
        spannableString.setSpan(new ForegroundColorSpan(conditionColor),
                fullStr.indexOf(highlightStr2), fullStr.indexOf(highlightStr2) + highlightStr2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.getLayoutId(this, "vj_activity_taskcenter_page");
    }

    @Override
    public void initView() {
        // Ids are looked up by name through ResourceIds, so each string must match an id in the
        // layout. The fields are overwritten on every call, which lets onConfigurationChanged
        // point them at the newly inflated views.
        backLayout = (RelativeLayout) findViewById(ResourceIds.getViewId(this, "back"));
        titleText = (TextView) findViewById(ResourceIds.getViewId(this, "title"));
        bottomLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "bottomlinear"));

        headImage = (ImageView) findViewById(ResourceIds.getViewId(this, "taski_headimg"));
        taskTitle = (TextView) findViewById(ResourceIds.getViewId(this, "taski_title"));
        timeLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "taski_linear_time"));
        timeAward = (TextView) findViewById(ResourceIds.getViewId(this, "taski_time_award"));
        browseLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "taski_linear_browse"));
        timeAwardLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "taskinfo_time_award"));
        browseInfoLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "taskinfo_browse"));

        revenue = (TextView) findViewById(ResourceIds.getViewId(this,"taski_reveune"));
        timeRevenue = (TextView) findViewById(ResourceIds.getViewId(this,"taski_time_reveune"));
        timeRevenueTv = (TextView) findViewById(ResourceIds.getViewId(this,"taski_time_reveune_tv"));
        reward = (TextView) findViewById(ResourceIds.getViewId(this, "taski_reward"));
        award1 = (TextView) findViewById(ResourceIds.getViewId(this, "tv_award1"));
        award2 = (TextView) findViewById(ResourceIds.getViewId(this, "tv_award2"));
        browse1 = (TextView) findViewById(ResourceIds.getViewId(this, "tv_browse1"));

        readLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "linear_read"));
        shareLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "linear_share"));
        timeRevenueLayout = (LinearLayout) findViewById(ResourceIds.getViewId(this, "linear_time_reveune"));

        timeAwardUnit = (TextView) findViewById(ResourceIds.getViewId(this, "taski_time_award_unit"));
        timeRevenueUnit = (TextView) findViewById(ResourceIds.getViewId(this, "taski_time_reveune_unit"));
        revenueUnit = (TextView) findViewById(ResourceIds.getViewId(this, "taski_reveune_unit"));
        rewardUnit = (TextView) findViewById(ResourceIds.getViewId(this, "taski_reward_unit"));
    }

    @Override
    public void initData() {
        // No null check follows: setupViews dereferences qdiData, so a caller that omits the
        // "qdidata" extra makes setupViews throw NullPointerException.
        intent = getIntent();
        qdiData = (ShareContent) intent.getSerializableExtra("qdidata");
        rid = intent.getStringExtra("rid");

        setupViews();
    }

    private void setupViews(){
        titleText.setText("任务详情");
        backLayout.setOnClickListener(new TaskCenterCloseListener(this));

        bindHeader();

        taskReward = qdiData.getTaskReward();
        // Only the exact string "1" selects the time rule and any other value shows the browse
        // rule; a null rule type throws at equals.
        if(taskReward.getRuleType().equals("1"))  // time rule
        {
            showTimeRewardState();
        }
        else// browse rule
        {
            showBrowseRewardState();
        }

        shareHelper = new ShareDialog();
        shareHelper.initViews(this, qdiData, rid, "vj_centerpage_weibo");
        // Both rows share this activity as their listener, and onClick tells them apart by view
        // id.
        shareLayout.setOnClickListener(this);
        readLayout.setOnClickListener(this);

    }

    private void bindHeader(){
        ImageLoader.display(headImage, qdiData.getImageUrl(), this);
        taskTitle.setText(qdiData.getTitle());
    }

    /**
     * Shows the time-rule rows and hides the browse-rule ones, in both the top section and the
     * info section.
     */
    private void showTimeRewardState(){
        timeLayout.setVisibility(View.VISIBLE);
        browseLayout.setVisibility(View.GONE);

        timeAwardLayout.setVisibility(View.VISIBLE);
        browseInfoLayout.setVisibility(View.GONE);

        //time rule data set-up
        timeAward.setText(taskReward.getTimeAward());
        award1.setText(taskReward.getAwardText());
        // The reward's click count goes into the share-rule sentence, e.g. "5" yields
        // "...点击满5次..." with the "5" in red.
        award2.setText(highlightShareRule(taskReward.getClickCount()));

        String strRev =  qdiData.getShareReward();
        // A share reward of exactly "0" switches the label to maximum revenue and shows
        // maxRevenue; any other value is shown as the share reward itself. For example, "0" with
        // maxRevenue "300" shows "最高收益:" and MoneyFormat's rendering of "300". A null share reward
        // throws at equals.
        if(strRev.equals("0")){
            timeRevenueTv.setText("最高收益:");
            timeRevenue.setText(MoneyFormat.format(taskReward.getMaxRevenue()));
        } else {
            timeRevenueTv.setText("转发奖励:");
            timeRevenue.setText(MoneyFormat.format(strRev));
        }

        // The income unit is a static label held by QdiActivity. The per-click award carries "/次"
        // and the revenue total does not.
        timeAwardUnit.setText(QdiActivity.incomeText + "/次");
        timeRevenueUnit.setText(QdiActivity.incomeText);
    }

    /**
     * The reverse of showTimeRewardState: the browse rows are shown, and both money values come
     * from qdiData rather than taskReward. Only the click count is taken from the reward.
     */
    private void showBrowseRewardState(){
        timeLayout.setVisibility(View.GONE);
        browseLayout.setVisibility(View.VISIBLE);

        timeAwardLayout.setVisibility(View.GONE);
        browseInfoLayout.setVisibility(View.VISIBLE);

        //browse rule data set-up
        revenue.setText(MoneyFormat.format(qdiData.getShareReward()));
        reward.setText(MoneyFormat.format(qdiData.getBrowseReward()));

        browse1.setText(highlightFirstShareRule( taskReward.getClickCount()));

        revenueUnit.setText(QdiActivity.incomeText);
        rewardUnit.setText(QdiActivity.incomeText + "/次");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 5000 is ignored; 5000 makes this page report 1000 to its own
        // caller and close.
        if (resultCode == 5000){
            setResult(1000);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids come from a name lookup and are not compile-time constants, so an if-chain is
        // used instead of a switch.
        if(id == ResourceIds.getViewId(this, "linear_read")){
            // setClass changes the stored intent in place, so TaskInfoActivity receives the same
            // "qdidata" and "rid" extras this page was opened with.
            intent.setClass(this, TaskInfoActivity.class);
            startActivity(intent);
        } else if(id == ResourceIds.getViewId(this, "linear_share")){
            shareHelper.show(this, qdiData);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The layout is re-inflated and rebound from the qdiData and rid already held, without
        // reading the extras again. initView has to run before setupViews so that the new views
        // are the ones written to.
        setContentView(ResourceIds.getLayoutId(this, "vj_activity_taskcenter_page"));

        initView();
        setupViews();
    }
}
