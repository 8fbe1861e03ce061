package com.dalrozo.vj.h;

public interface OnRefreshListener {
	/** The list was pulled down at its top. */
	void onRefresh();
}
