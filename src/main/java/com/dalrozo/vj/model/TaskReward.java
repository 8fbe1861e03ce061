package com.dalrozo.vj.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The reward rule of a share task, read from the task's own JSON object.
 */
public class TaskReward implements Serializable {
	private String ruleType;
	private String timeAward;
	private String awardText;
	private String clickCount;
	private String maxRevenue;

	public static TaskReward parse(JSONObject json) {
		TaskReward reward = new TaskReward();
		reward.ruleType = json.optString("rule_type");
		reward.timeAward = json.optString("time_award");
		reward.awardText = json.optString("award_text");
		JSONObject option = json.optJSONObject("dtoption");
		reward.clickCount = option != null ? option.optString("ebaleTimes") : "";
		reward.maxRevenue = json.optString("max_reward");
		return reward;
	}

	/** "1" is the time rule; anything else the browse rule. */
	public String getRuleType() {
		return ruleType;
	}

	public String getTimeAward() {
		return timeAward;
	}

	public String getAwardText() {
		return awardText;
	}

	public String getClickCount() {
		return clickCount;
	}

	public String getMaxRevenue() {
		return maxRevenue;
	}
}
