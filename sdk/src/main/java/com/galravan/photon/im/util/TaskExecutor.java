/*
 * Runs Task objects on pools from ThreadPoolManager and keeps, for each tag, a list of the tasks
 * not yet run, so that cancelAllTasks can stop all pending tasks of a tag at once. executeDelayed
 * records the task under its tag before scheduling it; a task removes itself from that list when
 * it runs, and the tag's entry is dropped once its list is empty. Cancelling marks the tag's tasks
 * so that those not yet started skip doInBackground, then clears the list and removes the tag's
 * pool.
 */
package com.galravan.photon.im.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 异步任务执行器
 *
 */
public final class TaskExecutor {

	/**
	 * 异步任务基类
	 *
	 * @param <Params>
	 *            请求参数类型
	 * @param <Progress>
	 *            进度类型
	 * @param <Result>
	 *            结果类型
	 */
	public abstract static class Task<Params, Progress, Result> implements
			Runnable {

		/**
		 * 后台任务耗时操作
		 *
		 * @return 执行结果
		 */
		protected abstract Result doInBackground();

		private Object tag;// 为任务分类
		/**
		 * Set only by cancelAllTasks, together with finished; volatile, so the pool thread sees a
		 * value set from another thread.
		 */
		volatile boolean cancelled = false;
		volatile boolean finished = false;

		public Task() {
		}

		private void removeFromTag() {
			if (this.tag == null) {
				return;
			}
			synchronized (tasksByTag) {
				@SuppressWarnings("unchecked")
				List<Task> list = tasksByTag.get(this.tag);
				if (list == null) {
					return;
				}
				try {
					list.remove(this);
				} catch (UnsupportedOperationException e) {
					e.printStackTrace();
				}

				// The tag's entry is dropped only when its list is empty and is still the list
				// mapped to the tag.
				boolean isPending = !list.isEmpty();
				if (!isPending && tasksByTag.get(this.tag) == list) {
					tasksByTag.remove(this.tag);
				}
			}
		}

		public void run() {
			if (this.finished) {
				removeFromTag();
				return;
			}
			try {
				if (!this.cancelled) {
					// The result of doInBackground is discarded, and an exception from it is
					// printed rather than passed to the pool.
					doInBackground();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A task that has run, cancelled or not, is unregistered from its tag.
			removeFromTag();
		}
	}

	private static final Map<Object, List<Task>> tasksByTag = new ConcurrentHashMap<Object, List<Task>>();

	/**
	 * 执行异步任务
	 *
	 * @param poolType
	 *            线程池类型
	 * @param tag
	 *            任务唯一标识
	 * @param task
	 *            任务
	 */
	public static void execute(int poolType, Object tag, Task task) {
		executeDelayed(poolType, tag, task, 0, TimeUnit.NANOSECONDS);
	}

	/**
	 * 执行异步任务
	 *
	 * @param poolType
	 *            线程池类型
	 * @param tag
	 *            任务唯一标识
	 * @param task
	 *            任务
	 * @param delayTime
	 *            延时时间
	 * @param unit
	 *            时间单位
	 */
	public static void executeDelayed(int poolType, Object tag, Task task,
			long delayTime, TimeUnit unit) {
		if (tag == null) {
			throw new IllegalArgumentException(
					"TaskExecutor.excuteTask Tag Is Null");
		}
		if (task == null) {
			throw new IllegalArgumentException(
					"TaskExecutor.excuteTask Task Is Null");
		}

		task.tag = tag;

		synchronized (tasksByTag) {
			List<Task> tasks = tasksByTag.get(tag);
			if (tasks == null) {
				tasks = new CopyOnWriteArrayList<Task>();
			}
			tasks.add(task);
			tasksByTag.put(tag, tasks);
		}

		// Pool type 1 gives a pool tied to the tag; any other value uses the shared pool.
		ThreadPoolManager.schedule(poolType, tag, task, delayTime, unit);
	}

	/**
	 * 取消用tag标示的所有任务
	 *
	 * @param tag
	 */
	public static void cancelAllTasks(Object tag) {
		if (tag == null) {
			throw new IllegalArgumentException(
					"TaskExecutor.cancleAllTasksByTag Tag is Null");
		}

		List<Task> tasks = tasksByTag.get(tag);
		if (tasks != null) {
			for (Task task : tasks) {
				if (!task.cancelled) {
					task.cancelled = true;
					if (!task.finished) {
						task.finished = true;
					}
				}
			}
			tasks.clear();
		}
		tasksByTag.remove(tag);

		//移除其所属线程池
		ThreadPoolManager.removeExecutor(tag);
	}
}
