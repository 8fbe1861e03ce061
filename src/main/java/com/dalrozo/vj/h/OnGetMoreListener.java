package com.dalrozo.vj.h;

public interface OnGetMoreListener {
	/** The list came to rest at its last row. */
	void onGetMore();
}
