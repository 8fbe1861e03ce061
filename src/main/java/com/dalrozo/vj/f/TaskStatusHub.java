package com.dalrozo.vj.f;

/**
 * Whether the module was started through ShareTaskEntry, and who is told the task list's status.
 */
public class TaskStatusHub {
	public static boolean ready = false;
	public static TaskListListener listener;
}
