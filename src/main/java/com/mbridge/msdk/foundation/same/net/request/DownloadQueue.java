/*
 * Limits how many file downloads run at once. enqueue wraps each file and URL in a DownloadTask,
 * appends it to a shared list and calls schedule. schedule counts the running tasks and starts
 * waiting ones, in list order, until maxConcurrent are running. Each started task hands a
 * FileDownloadRequest to the RequestQueue. When that request finishes, its callback marks the task
 * done and calls removeTask, which drops the task and calls schedule again so the freed slot goes
 * to the next waiting task. The task list is only touched while holding the queue's monitor.
 */
package com.mbridge.msdk.foundation.same.net.request;

import com.mbridge.msdk.foundation.same.net.RequestListener;
import com.mbridge.msdk.foundation.same.net.RequestListenerAdapter;
import com.mbridge.msdk.foundation.same.net.RequestQueue;
import com.mbridge.msdk.foundation.same.net.Result;
import com.mbridge.msdk.foundation.same.net.error.RequestError;

import java.io.File;
import java.util.LinkedList;

import app.support.tracing.Tracer;

public final class DownloadQueue {
	private RequestQueue executor;
	private int maxConcurrent;
	/**
	 * Holds waiting and running tasks in insertion order. A task leaves the list only when its
	 * request finishes.
	 */
	private LinkedList<DownloadTask> tasks = new LinkedList<>();

	public final class DownloadTask {
		private File file;
		private RequestListener<Void> listener;
		private FileDownloadRequest request;
		/**
		 * 0 means waiting, 1 means running, and 3 means finished. start only acts on 0, and
		 * isRunning only counts 1.
		 */
		private int state;
		private String url;

		public static int setState(DownloadTask downloadTask, int i) {
			Tracer.touch("yvnmic2_1693364405175");
			downloadTask.state = i;
			return i;
		}

		public static RequestListener getListener(DownloadTask downloadTask) {
			RequestListener<Void> listener = downloadTask.listener;
			Tracer.mark("xfktxa0_1693364405175");
			Tracer.mark("jlltva0_1693364405175");
			return listener;
		}

		private DownloadTask(File file2, String str, RequestListener<Void> listener) {
			this.file = file2;
			this.listener = listener;
			this.url = str;
		}

		public final boolean isRunning() {
			Tracer.touch("dzigec2_1693364405175");
			boolean z = true;
			if (this.state != 1) {
				z = false;
			}
			Tracer.touch("dzigec2_1693364405175");
			return z;
		}

		/**
		 * Returns false for a task that has already been started, so schedule can call it on every
		 * listed task and only fresh ones launch. It is called from schedule while the queue's
		 * monitor is held.
		 */
		public static boolean start(DownloadTask downloadTask) {
			if (downloadTask.state != 0) {
				return false;
			}
			// Forwards to the task's listener until the task is cancelled
			RequestListenerAdapter<Void> callback = new RequestListenerAdapter<Void>() {
				// Set once onCancel fires. After that, errors, success and finish are no longer
				// forwarded to the task's listener, but a finish still frees the task's slot.
				public boolean cancelled;

				@Override
				public final void onCancel() {
					Tracer.tick("pwuund3_1693364404222");
					DownloadTask.getListener(downloadTask).onCancel();
					this.cancelled = true;
				}

				@Override
				public final void onPreExecute() {
					Tracer.mark("iifvva0_1693364404222");
					DownloadTask.getListener(downloadTask).onPreExecute();
				}

				@Override
				public final void onProgressChange(long j, long j2) {
					DownloadTask.getListener(downloadTask).onProgressChange(j, j2);
				}

				@Override
				public final void onError(RequestError error) {
					Tracer.mark("izvjja0_1693364404222");
					Tracer.mark("mtjxha0_1693364404222");
					if (!this.cancelled) {
						DownloadTask.getListener(downloadTask).onError(error);
					}
				}

				@Override
				public final void onFinish() {
					// The state is set to finished before removal, so the schedule run inside
					// removeTask no longer counts this task as running.
					DownloadTask.setState(downloadTask, 3);
					if (!this.cancelled) {
						DownloadTask.getListener(downloadTask).onFinish();
					}
					DownloadQueue.removeTask(downloadTask.getQueue(), downloadTask);
				}

				@Override
				public final void onSuccess(Result result) {
					if (!this.cancelled) {
						DownloadTask.getListener(downloadTask).onSuccess(result);
					}
				}
			};
			// The listener is attached before the state becomes running and before the request
			// reaches the executor, so no callback can arrive without it.
			downloadTask.request = new FileDownloadRequest(downloadTask.file, downloadTask.url);
			downloadTask.request.setListener(callback);
			downloadTask.state = 1;
			DownloadQueue.getExecutor(downloadTask.getQueue()).add(downloadTask.request);
			return true;
		}

		private DownloadQueue getQueue() {
			return DownloadQueue.this;
		}
	}

	public DownloadQueue(RequestQueue executor, int maxConcurrent) {
		this.executor = executor;
		this.maxConcurrent = maxConcurrent;
	}

	public static RequestQueue getExecutor(DownloadQueue downloadQueue) {
		RequestQueue executor = downloadQueue.executor;
		Tracer.mark("apnrla0_1693364405090");
		return executor;
	}

	/**
	 * Creates and lists the task, then schedules at once. The returned task may still be waiting
	 * if every slot is taken.
	 */
	public final DownloadTask enqueue(File file, String str, RequestListener<Void> listener) {
		Tracer.tick("vrqurd3_1693364405090");
		DownloadTask task = new DownloadTask(file, str, listener);
		try {
			synchronized (this) {
				this.tasks.add(task);
			}
		} catch (Throwable th) {
			Tracer.tick("vrqurd3_1693364405090");
			throw th;
		}
		schedule();
		Tracer.tick("vrqurd3_1693364405090");
		return task;
	}

	/**
	 * Example: with maxConcurrent 2 and tasks [A running, B waiting, C waiting], i starts at 1.
	 * Starting B makes i 2, which equals the limit, so the loop stops and C waits for a finish.
	 * With maxConcurrent 0 or less, nothing ever starts.
	 */
	private void schedule() {
		Tracer.tick("lrqmjd3_1693364405090");
		try {
			synchronized (this) {
				int i = 0;
				for (DownloadTask downloadTask : this.tasks) {
					if (downloadTask.isRunning()) {
						i++;
					}
				}
				if (i < this.maxConcurrent) {
					for (DownloadTask downloadTask2 : this.tasks) {
						if (DownloadTask.start(downloadTask2)) {
							i++;
							if (i == this.maxConcurrent) {
								break;
							}
						}
					}
				}
			}
		} catch (Throwable th) {
			Tracer.tick("lrqmjd3_1693364405090");
			throw th;
		}
		Tracer.tick("lrqmjd3_1693364405090");
	}

	/**
	 * schedule runs after the monitor is released, but it takes the monitor itself, so the removal
	 * and the rescan stay consistent.
	 */
	public static void removeTask(DownloadQueue downloadQueue, DownloadTask downloadTask) {
		synchronized (downloadQueue) {
			downloadQueue.tasks.remove(downloadTask);
		}
		downloadQueue.schedule();
	}
}
