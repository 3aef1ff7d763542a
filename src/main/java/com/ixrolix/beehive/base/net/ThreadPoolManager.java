/*
 * Runs Runnables on one shared fixed-size pool, where waiting tasks are ordered by
 * RunnableComparator. After either stop method, addTask rebuilds the pool on the same queue.
 */
package com.ixrolix.beehive.base.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.RunnableComparator;

public class ThreadPoolManager {
	private ThreadPoolExecutor executor;
	private PriorityBlockingQueue<Runnable> taskQueue;
	private static ThreadPoolManager instance = new ThreadPoolManager();
	/**
	 * This is set before the constructor body runs, so it is ready when the pool is built; with 4
	 * processors the pool gets 8 threads and the queue starts with capacity 400.
	 */
	public int num = Runtime.getRuntime().availableProcessors();

	private ThreadPoolManager() {
		RunnableComparator mComparator = new RunnableComparator(this);
		// The queue is unbounded, so the thread count never goes past the core size, and rejection
		// happens only after a shutdown.
		taskQueue = new PriorityBlockingQueue<Runnable>(100 * num,
				mComparator);
		// initialCapacity - the initial capacity for this priority queue
		// comparator - the comparator that will be used to order this priority
		// queue.
		// 核心线程数、最大线程数、保持存活时长、时间单位、任务队列、拒绝策略
		executor = new ThreadPoolExecutor(2 * num, 2 * num, 8l,
				TimeUnit.SECONDS, taskQueue,
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	public static synchronized ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	/**
	 * 
	 * @param task
	 *            任务
	 */
	public void addTask(Runnable task) {
		if (executor.isShutdown()) {
			executor = new ThreadPoolExecutor(2 * num, 2 * num, 8l,
					TimeUnit.SECONDS, taskQueue,
					new ThreadPoolExecutor.CallerRunsPolicy());
		}
		executor.execute(task);
	}

	/**
	 * 
	 * @return 线程池
	 */
	public ExecutorService getService() {
		return executor;
	}

	public void stopAllTask() {
		if (!executor.isShutdown()) {
			// Interrupts running tasks and drains the shared queue.
			executor.shutdownNow();
		}
	}

	public void stopReceiveTask() {
		if (!executor.isShutdown()) {
			// Tasks already queued still run; new ones are rejected until addTask rebuilds the
			// pool.
			executor.shutdown();
		}
	}
}
