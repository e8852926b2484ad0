/*
 * Runs queued OrderThreadPoolRunnable tasks one at a time on one background worker thread, which
 * takes them from a priority queue. Tasks therefore run in the queue's natural ordering of the
 * runnables, not in the order they were added. The constructor starts the worker. addQueue called
 * from that worker thread only logs an error and drops the task. callListener posts the result to
 * the main-thread Handler and, unless the listener opts out, also hands it to a thread pool.
 */
package com.ixdenex.base.action.service;

import android.os.Handler;
import android.os.Looper;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderThreadPoolRunnable;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolProxy;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * @类名：ActionService
 * @描述：操作服务
 */
public class ActionService {

	private final BlockingQueue<OrderThreadPoolRunnable> queue;
	protected Handler handler;
	protected Thread thread;

	public ActionService() {
		//优先级队列
		this.queue = new PriorityBlockingQueue<>();
		this.handler = new Handler(android.os.Looper.getMainLooper());
		startService();
	}

	/**
	 * 添加队列
	 */
	public void addQueue(OrderThreadPoolRunnable runnable){
		// Comparing thread ids detects a call made from inside a running task; queuing from there
		// is refused rather than added.
		if (Thread.currentThread().getId() == this.thread.getId()){
			IllegalAccessException illegalAccessException = new IllegalAccessException(StringXmlUtil.getInstance().getString(R.string.string_add_queen_error));
			illegalAccessException.printStackTrace();
			NorlaRixLogger.getLogger().logCatch(illegalAccessException,StringXmlUtil.getInstance().getString(R.string.string_add_queen_error));
		}else {
			this.queue.add(runnable);
		}
	}

	/**
	 * 开启队列
	 */
	private void startService() {
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						// take() blocks until a task is available; an interrupt is printed and the
						// loop goes on, so the worker never exits.
						queue.take().run();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		this.thread.start();
	}

	protected void callListener(final IActionResultListener listener, final IActionResultListener.ActionResult actionResult) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onMainThread(actionResult);
			}
		});
		if (!listener.isNotNeedOtherThread()) {
			ThreadPoolProxy.getThreadPollProxy().execute(new ThreadPoolRunnable() {
				@Override
				public void runOnThreadPool() {
					listener.onOtherThread(actionResult);
				}
			});
		}
	}
}
