package com.dalrozo.vj.download;

/**
 * The progress of one range of a download: bytes done, and downFlag 1 once the range is complete.
 */
public class ThreadInfo {
	private String url;
	private int threadId;
	private int completeSize;
	private int downFlag;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public int getCompleteSize() {
		return completeSize;
	}

	public void setCompleteSize(int completeSize) {
		this.completeSize = completeSize;
	}

	public int getDownFlag() {
		return downFlag;
	}

	public void setDownFlag(int downFlag) {
		this.downFlag = downFlag;
	}
}
