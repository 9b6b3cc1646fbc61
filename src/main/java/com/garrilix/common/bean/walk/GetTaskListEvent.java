package com.garrilix.common.bean.walk;

/**
 * The header tasks changed (a task was claimed); the home page loads them again.
 */
public class GetTaskListEvent {
}
