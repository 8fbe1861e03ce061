package com.dalrozo.vj.f;

/**
 * Told the task list's status: 3 when it opens, 2 when back closes it.
 */
public interface TaskListListener {
	void onStatus(int status);
}
