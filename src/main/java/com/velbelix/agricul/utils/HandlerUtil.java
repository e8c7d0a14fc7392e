/*
 * Builds SimpleHandler instances on either the main looper or one shared background looper. It
 * also offers helpers that accept a null handler and drop pending messages or callbacks before
 * posting replacements. Every background handler made here runs on the same HandlerThread, so slow
 * work in one callback delays the others. The replace helpers leave at most the newest queued
 * message of a given what from these calls, which merges repeated requests into one.
 */
package com.velbelix.agricul.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.velbelix.agricul.base.MessageCallback;
import com.velbelix.agricul.base.SimpleHandler;

import java.util.ArrayList;

public class HandlerUtil {

	/**
	 * Created on first need and never stopped or replaced here; every background and custom
	 * background handler shares it.
	 */
	private static HandlerThread handlerThread;

	/**
	 * Only the first call starts the thread, so the thread name comes from the first caller's
	 * class; later calls ignore obj and reuse it. getLooper waits until the started thread has
	 * prepared its looper.
	 */
	public static <T> Looper createBackLooper(T obj) {
		if (handlerThread == null) {
			handlerThread = new HandlerThread(obj.getClass().getSimpleName(),
					getThreadPriority());
			handlerThread.start();
		}
		return handlerThread.getLooper();
	}

	/**
	 * Passed to HandlerThread as its process-level thread priority.
	 */
	public static int getThreadPriority() {
		return 10;
	}

	public static <T extends MessageCallback> SimpleHandler<T> createUiHandler(
			T callback) {
		return new SimpleHandler<T>(callback, Looper.getMainLooper(),
				SimpleHandler.HandlerType.UI);
	}

	public static <T extends MessageCallback> SimpleHandler<T> createBackHandler(
			T callback) {
		return new SimpleHandler<T>(callback, createBackLooper(callback),
				SimpleHandler.HandlerType.BackProcess);
	}

	public static <T extends MessageCallback> SimpleHandler<T> createCustomUiHandler(
			T callback) {
		return new SimpleHandler<T>(callback, Looper.getMainLooper(),
				SimpleHandler.HandlerType.CustomUI);
	}

	public static <T extends MessageCallback> SimpleHandler<T> createCustomUiHandler(
			T callback, int uiModel) {
		return new SimpleHandler<T>(callback, Looper.getMainLooper(),
				SimpleHandler.HandlerType.CustomUI, uiModel);
	}

	public static <T extends MessageCallback> SimpleHandler<T> createCustomBackHandler(
			T callback) {
		return new SimpleHandler<T>(callback, createBackLooper(callback),
				SimpleHandler.HandlerType.CustomBackGround);
	}

	public static <T extends MessageCallback> SimpleHandler<T> createCustomBackHandler(
			T callback, int uiModel) {
		return new SimpleHandler<T>(callback, createBackLooper(callback),
				SimpleHandler.HandlerType.CustomBackGround, uiModel);
	}

	/**
	 * The message is sent as given, so it must be a fresh one that is not already queued; removal
	 * uses its what, so any earlier pending message with that code is dropped first.
	 */
	public static void replaceMessage(Handler handler, Message message) {
		if (handler != null) {
			handler.removeMessages(message.what);
			handler.sendMessage(message);
		}
	}

	/**
	 * As in every helper here, a null handler makes this a no-op; otherwise the queue ends up with
	 * exactly one new empty message of this what.
	 */
	public static void replaceEmptyMessage(Handler handler, int what) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.obtainMessage(what).sendToTarget();
		}
	}

	public static void replaceMessageWithObject(Handler handler, int what,
			Object obj) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.obtainMessage(what, obj).sendToTarget();
		}
	}

	public static void replaceMessageWithBundle(Handler handler, int what,
			Bundle bundle) {
		if (handler != null) {
			handler.removeMessages(what);
			Message message = handler.obtainMessage(what);
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}

	public static void replaceMessageWithArgs(Handler handler, int what,
			int arg1, int arg2) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.obtainMessage(what, arg1, arg2).sendToTarget();
		}
	}

	public static void replaceMessageWithArgsAndBundle(Handler handler,
			int what, int arg1, int arg2, Bundle bundle) {
		if (handler != null) {
			handler.removeMessages(what);
			Message message = handler.obtainMessage(what, arg1, arg2);
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}

	public static void replaceMessageWithArgsAndObject(Handler handler,
			int what, int arg1, int arg2, Object obj) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
		}
	}

	public static void replaceMessageDelayed(Handler handler, int what,
			long delay) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.sendMessageDelayed(handler.obtainMessage(what), delay);
		}
	}

	public static void replaceMessageWithObjectDelayed(Handler handler,
			int what, Object obj, long delay) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.sendMessageDelayed(handler.obtainMessage(what, obj), delay);
		}
	}

	/**
	 * arg2 is always -1 here; only arg1 and obj carry data.
	 */
	public static void replaceMessageWithArgsDelayed(Handler handler, int what,
			int arg1, Object obj, long delay) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.sendMessageDelayed(
					handler.obtainMessage(what, arg1, -1, obj), delay);
		}
	}

	/**
	 * Removing first means repeated calls restart the delay: two calls with 500 ms made 300 ms
	 * apart run the callback once, 500 ms after the second call.
	 */
	public static void replaceCallbackDelayed(Handler handler,
			Runnable callback, long delay) {
		if (handler != null) {
			handler.removeCallbacks(callback);
			handler.postDelayed(callback, delay);
		}
	}

	public static void removeMessages(Handler handler, int what) {
		if (handler != null) {
			handler.removeMessages(what);
		}
	}

	public static void removeCallback(Handler handler, Runnable callback) {
		if (handler != null) {
			handler.removeCallbacks(callback);
		}
	}

	/**
	 * 移除所有消息和回调
	 */
	public static void removeAllCallbacksAndMessages(Handler handler) {
		if (handler != null) {
			// A null token removes every pending callback and message on this handler, not only
			// the ones added through these helpers.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public static void removeAllHandlers(Handler... handlers) {
		for (Handler handler : handlers) {
			removeAllCallbacksAndMessages(handler);
		}
	}

	/**
	 * 从list中清除所有handler
	 */
	public static void removeAllFromList(ArrayList<? extends Handler> list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				removeAllCallbacksAndMessages(list.get(i));
			}
			// Each handler's queue is emptied before the list itself is cleared, so the caller's
			// list holds no handlers afterwards; null entries pass through the null check in
			// removeAllCallbacksAndMessages.
			list.clear();
		}
	}

}
