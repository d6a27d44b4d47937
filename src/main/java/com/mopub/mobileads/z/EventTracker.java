/*
 * Sends analytics events through FlurryAgent and writes a matching log line through AdLog, with
 * every name, key and label built at run time by small character-table getters at the bottom of
 * the class. Each public track method builds its log text, then hands an event name and values to
 * one of three private senders, reportSimple, reportNotice or reportEvent, which differ only in
 * how many map entries they fill and which each catch every exception. Besides tracking, the class
 * checks whether the current process is the main one by reading a per-pid file, and reads a string
 * from a bound remote service on a worker thread, blocking until the main thread delivers the
 * binder through a one-slot queue.
 */
package com.mopub.mobileads.z;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 量化代码，用来跟踪一系列事件
 */
public class EventTracker {
	
	/**
	 * 记录日志并上报一个固定事件
	 */
	public static void trackStartup() {
		// Any exception thrown while the event is being reported is caught inside reportSimple, so
		// that step never reaches the caller.
		AdLog.info(startupLogMessage());
		// Both getters rebuild their text on every call, so each startup report carries the same
		// event name and value and nothing is kept between calls.
		reportSimple(startupEventName(), startupEventValue());
	}

	/**
	 * 记录日志并上报带渠道信息的事件
	 */
	public static void trackPromotion(Boolean activation, String channel, int promotionChannel) {
		// A null activation is printed as "null" by string concatenation, and promotionChannel is
		// appended in decimal form.
		AdLog.info(promotionLogPrefix() + activation + promotionLogChannelLabel() + channel + promotionLogPromotionLabel() + promotionChannel);
		// String.valueOf(Object) is chosen for a Boolean argument, so a null activation gives the
		// text "null" and the event name is never null. The literal starts with the fullwidth
		// comma U+FF0C. For channel "c" and promotionChannel 3, the value ends with "c，promotion =
		// 3".
		reportSimple(promotionEventPrefix() + String.valueOf(activation), promotionValuePrefix() + channel + "\uff0cpromotion = " + promotionChannel);
	}

	/**
	 * 统计事件的次数
	 */
	public static void trackAction(String eventName) {
		// The event name is concatenated as is, and a null name appears as "null" in this text.
		AdLog.info(actionLogPrefix() + eventName);
		// Both category values are fixed strings, so calls with the same eventName always carry
		// identical parameters and differ only in their count.
		reportNotice(eventName, actionFirstCategory(), actionSecondCategory());
	}

	/**
	 * 统计带单个值的事件信息
	 */
	public static void trackActionWithValue(String eventName, String value) {
		// A null eventName or value appears as "null" in this text.
		AdLog.info(valueLogPrefix() + eventName + valueLogSeparator() + value);
		// Only the second category depends on the caller: it is a fixed prefix followed by value.
		// The first category and the category name are fixed.
		reportEvent(eventName, valueFirstCategory(), valueSecondCategoryPrefix() + value, valueCategoryName());
	}

	/**
	 * 统计带双值的事件信息
	 */
	public static void trackActionWithTwoValues(String eventName, String value1, String value2) {
		// A null argument appears as "null" in this text.
		AdLog.info(twoValuesLogPrefix() + eventName + twoValuesLogFirstLabel() + value1 + twoValuesLogSecondLabel() + value2);
		// value1 goes into both category fields: once with a fixed suffix, and once joined to
		// value2 by twoValuesSeparator(). For value1 "a" and value2 "b", the second category is
		// "a", then the separator, then "b".
		reportEvent(eventName, value1 + twoValuesFirstCategorySuffix(), value1 + twoValuesSeparator() + value2, twoValuesCategoryName());
	}

	/**
	 * 运营事件上报
	 * @param cat1 统计内容类目1
	 * @param cat2 统计内容类目2
	 */
	private static void reportEvent(String eventName, String cat1, String cat2, String cat4) {
		// Every failure while the map is built or the event is sent is caught below, so the public
		// tracking methods that route here never throw from the reporting step.
		try {
			// A new map is built on every call, so no state is shared between events. It holds
			// four entries. If two of the key getters ever returned equal text, the later put
			// would replace the earlier value.
			Map<String, String> categories = new HashMap<String, String>();
			// The fixed type pair goes in first and is identical on every reportEvent call; only
			// the three entries after it depend on the tracker that called.
			categories.put(eventReportTypeKey(), eventReportTypeValue());
			// For the two-value trackers cat1 is value1 plus a fixed suffix, so different value1
			// texts give different first categories even under the same event name.
			categories.put(eventReportFirstKey(), cat1);
			// cat2 is the only entry that carries value2, joined after value1 and a one-character
			// separator.
			categories.put(eventReportSecondKey(), cat2);
			// Every caller in this file passes a fixed category-name getter as cat4, so this entry
			// never varies between calls from the same tracker.
			categories.put(eventReportNameKey(), cat4);
			// The map is not modified after this call.
			FlurryAgent.logEvent(eventName, categories);
		} catch (Exception e) {
			// getMessage() can be null, and in that case the text "null" is appended.
			AdLog.error(eventReportErrorPrefix() + e.getMessage());
		}
	}
	
	/**
	 * 检查当前进程是否是主进程
	 */
	public static boolean isMainProcess(Context context) {
		// TextUtils.equals returns false when exactly one side is null. A failed read of the
		// process name (null) therefore counts as not being the main process. A process whose name
		// adds anything after the package name also does not match.
		if (TextUtils.equals(context.getPackageName(), readProcessName())) {
			// Each call opens and reads the per-pid file again through readProcessName; nothing is
			// cached, so frequent callers pay one file read every time.
			return true;
		}
		// The comparison is exact and case-sensitive, so the package name of the context passed in
		// decides the result, not any stored value.
		return false;
	}
	
	/**
	 * 绑定远程服务并读取其返回的字符串.
	 * 
	 * @param context One {@link Context}
	 * 
	 * @throws Exception 所需的包不存在或远程调用失败时抛出
	 */
	public static String fetchAdvertisingId(Context context) throws Exception {
		
		// 在主线程调用时直接返回
		if (Looper.getMainLooper() == Looper.myLooper()) {
			// ServiceConnection callbacks are delivered on the main thread. A blocking take() on
			// that thread would wait for a callback that can never run, so this path returns
			// mainThreadResult() without binding.
			return mainThreadResult();
		}
		
		// 检查所需的包是否已安装
        PackageManager manager = context.getPackageManager();
        // This call only checks that the package exists. When requiredPackageName() is not
        // installed, PackageManager.NameNotFoundException propagates to the caller before any
        // binding is attempted.
        manager.getPackageInfo(requiredPackageName(), 0);
        
        // A fresh connection is created on every call, so its queue receives only the binder from
        // this one bind.
        BinderConnection connection = new BinderConnection();
        // The action must match what the target service declares, or bindService returns false.
        Intent intent = new Intent(serviceAction());
        // Setting the package restricts the intent to the service in servicePackage(), so the
        // action cannot resolve to a service in any other package.
        intent.setPackage(servicePackage());
        
        // 绑定服务
        boolean connected = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // false means no binding was made. The method then skips the block and returns
        // unboundResult() without calling unbindService.
        if (connected) {
        	// The finally block runs unbindService whether the remote read returns, throws
        	// RemoteException or is interrupted, so a successful bind is always released before
        	// this method returns.
        	try {
        		
        		// 每个连接只能取一次
        		if (connection.connected) {
        			// The flag allows one take() per connection, because the capacity-one queue
        			// receives only a single binder.
        			throw new IllegalStateException();
        		}
        		
        		// The flag is set before take(), so it stays set even if the wait is interrupted.
        		connection.connected = true;
        		
        		// take() blocks the calling thread with no time limit until onServiceConnected
        		// queues the binder. An interrupt ends the wait with InterruptedException. That
        		// exception, and any RemoteException from the remote call, propagate after the
        		// binding is released.
        		return new AdvertisingIdProxy(connection.binderQueue.take()).getAdvertisingId();
        	} finally {
        		// 解绑服务
        		context.unbindService(connection);
        	}
        }
		
		// This is reached only when bindService returned false.
		return unboundResult();
	}
	
	/**
	 * 量化统计
	 */
	public static void trackDetail(String eventName) {
		// A null eventName appears as "null" in this text.
		AdLog.info(detailLogPrefix() + eventName);
		// As in trackAction, both categories are fixed, so only the event name and the count vary.
		reportNotice(eventName, detailFirstCategory(), detailSecondCategory());
	}

	/**
	 * 量化统计
	 */
	public static void trackDetailWithValue(String eventName, String value) {
		// A null argument appears as "null" in this text.
		AdLog.info(detailValueLogPrefix() + eventName + detailValueLogSeparator() + value);
		// value with a fixed suffix forms the first category, and the second category is fixed.
		// Distinct values of the same event are kept apart by the first category.
		reportNotice(eventName, value + detailValueFirstCategorySuffix(), detailValueSecondCategory());
	}

	/**
	 * 量化统计
	 */
	public static void trackDetailWithTwoValues(String eventName, String value1, String value2) {
		// A null argument appears as "null" in this text.
		AdLog.info(detailTwoValuesLogPrefix() + eventName + detailTwoValuesLogFirstLabel() + value1 + detailTwoValuesLogSecondLabel() + value2);
		// This has the same shape as trackActionWithTwoValues but uses its own suffix, separator
		// and category name.
		reportEvent(eventName, value1 + detailTwoValuesFirstCategorySuffix(), value1 + detailTwoValuesSeparator() + value2, detailTwoValuesCategoryName());
	}

	/**
	 * This returns a new empty string. getAppPackageName returns it for a null context.
	 */
	public static String fromNull() {
		// An empty char array passed to String.valueOf(char[]) gives a zero-length String; a new
		// array and a new String are made on each call.
		char[] chars = {};
		// Each call returns a different object, so callers should test the result with isEmpty or
		// equals rather than ==.
		return String.valueOf(chars);
	}

	/**
	 * This returns a new empty string, which is the starting value and fallback of
	 * getAppPackageName.
	 */
	public static String emptyString() {
		// Same construction as fromNull; the two methods share no state, so changing one does not
		// affect the other.
		char[] chars = {};
		return String.valueOf(chars);
	}

	/**
	 * The result is never null. A null context or a failed lookup gives an empty string, and
	 * otherwise the package name from ApplicationInfo is returned.
	 */
	public static String getAppPackageName(Context context) {
		// The null check runs before the lock is taken, so a null context returns at once without
		// waiting on other callers.
		if (context == null) {
			return fromNull();
		}

		// Starting from the empty string guarantees a non-null result on every path that skips the
		// assignment below.
		String packageName = emptyString();
		// The lookup holds the lock on EventTracker.class. In this file only this method takes that lock,
		// so concurrent calls to it run one at a time.
		synchronized(EventTracker.class) {
			// The lookup result stays null until getApplicationInfo returns, and the catch sets it
			// back to null, so the check below sees null on every failure.
			ApplicationInfo applicationInfo = null;
			// The catch is for Exception, so besides NameNotFoundException it also absorbs any
			// RuntimeException from getPackageManager or the lookup.
			try {
				// Fetching the manager inside the try means a failure here also falls back to the
				// empty string.
				PackageManager packageManager = context.getPackageManager();
				// Flags 0 request no optional data. A package that cannot be found throws
				// NameNotFoundException, which is caught below.
				applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
			} catch (Exception e) {
				// Any failure, checked or runtime, leaves packageName as the empty string.
				applicationInfo = null;
			}
			
			// Only a completed lookup changes the result; every failure path keeps the starting
			// value.
			if (applicationInfo != null) {
				// packageName on ApplicationInfo is a plain field, so no further call is needed.
				packageName = applicationInfo.packageName;
			}
		}
		// The lock is released before returning; Strings are immutable, so handing the value out
		// needs no further guard.
		return packageName;
	}

	/**
	 * 量化信息
	 * @param info 想要量化的内容
	 */
	public static void trackNotice(String info) {
		// A null info appears as "null" in this text.
		AdLog.info(noticeLogPrefix() + info);
		// Unlike trackAction, info becomes the parameter value under one fixed event name rather
		// than the event name itself.
		reportSimple(noticeEventName(), info);
	}

	/**
	 * 量化信息
	 */
	public static void trackNoticeWithValue(String info, String value) {
		// A null argument appears as "null" in this text.
		AdLog.info(noticeValueLogPrefix() + info + noticeValueLogSeparator() + value);
		// Here info is the event name, and value with a fixed suffix is the first category.
		reportNotice(info, value + noticeFirstCategorySuffix(), noticeSecondCategory());
	}

	/**
	 * 运营事件通知
	 */
	private static void reportNotice(String eventName, String cat1, String cat2) {
		// Every failure is caught below, so callers never see an exception from the reporting
		// step.
		try {
			// A new map per call, as in the other senders, so reports made from different threads
			// never share one.
			Map<String, String> categories = new HashMap<String, String>();
			// This map has three entries and no category-name entry. cat2 is put before cat1, and
			// the order only matters if the two key getters returned equal text, in which case
			// cat1 would win.
			categories.put(noticeReportTypeKey(), noticeReportTypeValue());
			// Most callers pass a fixed getter here, but trackError passes its reason and
			// trackLoadFailed its error code.
			categories.put(noticeReportSecondKey(), cat2);
			// The with-value trackers put value plus a suffix here, while trackError and
			// trackLoadFailed put the slot id.
			categories.put(noticeReportFirstKey(), cat1);
			
			// The map is not modified after this call.
			FlurryAgent.logEvent(eventName, categories);
		} catch (Exception e) {
			// getMessage() can be null, and in that case the text "null" is appended.
			AdLog.error(noticeReportErrorPrefix() + e.getMessage());
		}
	}

	/**
	 * 量化信息
	 */
	public static void trackClick(String info) {
		// A null info appears as "null" in this text.
		AdLog.info(clickLogPrefix() + info);
		// This has the same shape as trackNotice but uses its own fixed event name, so clicks and
		// notices stay separate.
		reportSimple(clickEventName(), info);
	}

	/**
	 * 量化信息
	 */
	public static void trackClickWithValue(String info, String value) {
		// A null argument appears as "null" in this text.
		AdLog.info(clickValueLogPrefix() + info + clickValueLogSeparator() + value);
		// This has the same shape as trackNoticeWithValue, with the click suffix and click second
		// category.
		reportNotice(info, value + clickFirstCategorySuffix(), clickSecondCategory());
	}

	/**
	 * 量化信息
	 */
	public static void trackConversion(String info, String value) {
		// A null argument appears as "null" in this text.
		AdLog.info(conversionLogPrefix() + info + conversionLogSeparator() + value);
		// This has the same shape as trackNoticeWithValue, with the conversion suffix and second
		// category.
		reportNotice(info, value + conversionFirstCategorySuffix(), conversionSecondCategory());
	}

	/**
	 * 量化信息
	 */
	public static void trackPurchase(String info, String value) {
		// A null argument appears as "null" in this text.
		AdLog.info(purchaseLogPrefix() + info + purchaseLogSeparator() + value);
		// This has the same shape as trackNoticeWithValue, with the purchase suffix and second
		// category.
		reportNotice(info, value + purchaseFirstCategorySuffix(), purchaseSecondCategory());
	}

	/**
	 * Reports one ad request for the slot.
	 */
	public static void trackSlotRequest(String slot) {
		// The slot id is both event name and value, so each slot is counted under its own event,
		// whose only varying parameter repeats the id.
		reportSimple(slot, slot);
	}

	/**
	 * Reports an ad request that ended before a load: the slot, the event and its reason.
	 */
	public static void trackError(String slot, String event, String reason) {
		// event becomes the name; through reportNotice the slot lands under the first-category key
		// and reason under the second.
		reportNotice(event, slot, reason);
	}

	/**
	 * Reports a request handed to an ad network for the slot.
	 */
	public static void trackRequest(String slot, String event) {
		// The caller's event is the name and the slot is the value, so one event name collects
		// requests across all slots.
		reportSimple(event, slot);
	}

	/**
	 * Reports a network's failed load for the slot with the network's error code.
	 */
	public static void trackLoadFailed(String slot, String event, String code) {
		// Same shape as trackError, with the network's code in place of a reason; a null code is
		// stored as a null map value.
		reportNotice(event, slot, code);
	}

	/**
	 * Reports a network's finished load for the slot; the event is the name and the slot the
	 * value, as in trackRequest.
	 */
	public static void trackLoaded(String slot, String event) {
		reportSimple(event, slot);
	}

	/**
	 * Reports a close for the slot through the same sending path as trackLoaded, so only the event
	 * name tells the two apart.
	 */
	public static void trackClose(String slot, String event) {
		reportSimple(event, slot);
	}

	/**
	 * This two-argument overload uses the caller's event as the name and logs nothing, while
	 * trackClick(String) logs and always sends under clickEventName() with info as the value.
	 */
	public static void trackClick(String slot, String event) {
		reportSimple(event, slot);
	}

	/**
	 * 运营事件上报
	 * @param info 事件名称
	 * @param value 统计内容
	 */
	private static void reportSimple(String info, String value) {
		// Every failure is caught below, so a reporting error never reaches the public caller.
		try {
			// A fresh map per call; reportSimple fills only two entries and no category keys.
			Map<String, String> categories = new HashMap<String, String>();
			// There are two entries: a fixed type pair and the caller's value under one key.
			categories.put(simpleReportTypeKey(), simpleReportTypeValue());
			// value can be null, for example from trackNotice(null); HashMap keeps the null entry
			// and it is passed on unchanged.
			categories.put(simpleReportValueKey(), value);
			// info is used as the event name here, and the map is not modified afterwards.
			FlurryAgent.logEvent(info, categories);
		} catch (Exception e) {
			// getMessage() can be null, and in that case the text "null" is appended.
			AdLog.error(simpleReportErrorPrefix() + e.getMessage());
		}
	}
	
	/**
	 * 服务绑定队列.
	 */
	static final class BinderConnection implements ServiceConnection {
		
		/**
		 * This field is read and written only by fetchAdvertisingId on the calling thread.
		 * onServiceConnected does not touch it.
		 */
		boolean connected = false;
		
		/**
		 * With capacity one, the queue hands exactly one binder from the main-thread callback to
		 * the thread waiting in take(). A second put while a binder is still queued would block
		 * the thread that calls it.
		 */
		final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
		
		/**
		 * The constructor is private, so only the enclosing class EventTracker can create connections.
		 */
		private BinderConnection() {
		}
		
		/**
		 * The framework calls this on the main thread after a successful bind; it is the producer
		 * side of the one-binder handoff to fetchAdvertisingId.
		 */
		@Override
		public final void onServiceConnected(ComponentName name, IBinder binder) {
			// put throws InterruptedException only before enqueuing; the empty catch then leaves
			// the queue empty, and the take() in fetchAdvertisingId keeps waiting.
			try {
				// This runs on the main thread. Because the queue is new and empty, put returns at
				// once and wakes the thread blocked in take().
				binderQueue.put(binder);
			} catch (InterruptedException e) {
				
			}
		}

		/**
		 * Nothing is removed from the queue here. A binder that was already taken stays in use,
		 * and a call on it after the service has died fails with RemoteException.
		 */
		@Override
		public final void onServiceDisconnected(ComponentName name) {
			
		}
		
	}
	
	/**
	 * 远程服务代理.
	 */
	static final class AdvertisingIdProxy implements IInterface {
		
		/**
		 * This holds the binder taken from the queue. It is not null-checked, so getAdvertisingId
		 * needs a non-null binder.
		 */
		private IBinder remote;
		
		/**
		 * Package-private, so only classes in this package can build a proxy; fetchAdvertisingId
		 * passes the binder taken from the queue.
		 */
		AdvertisingIdProxy(IBinder remote) {
			// The binder is stored as given, with no query of its interface.
			this.remote = remote;
		}
		
		/**
		 * 返回远程接口的描述符
		 */
		public static String getInterfaceDescriptor() {
			// Every character of the descriptor is computed from this table. The token written in
			// getAdvertisingId is the only identity sent to the service, so changing any entry or
			// constant here makes the token no longer match.
			char[] chars = {0xC4, 0xF8, 0xB1, 0xEE, 0xB4, 0x8E, 0xB2, 0xF6, 0xC0, 0xCF, 0x8A, 0x89, 0xBA, 0xB0, 0xA3, 0xF3, 0x8C, 0xB0, 0xB6, 0xD5, 0xA4, 0xBE, 0xB3, 0xE2, 0xF0, 0xEE, 0xFF, 0xDA, 0xB1, 0xD9, 0xFE, 0xD6, 0x94, 0xEC, 0xA7, 0x7F, 0xED, 0xBA, 0xE3, 0x90, 0x89, 0x86, 0xBD, 0xEB, 0xD6, 0xB4, 0xF2, 0xE8, 0xAE, 0xD6, 0xB5, 0xF2, 0xB3, 0xDD, 0x95, 0xF8, 0xAF, 0xE9, 0xAB, 0xD6, 0xF4, 0xA9, 0xE8, 0xEC, 0xF5, 0xCE, 0xD3, 0xC4};
			// Each character uses one of three forms: the entry XOR a constant, a constant minus
			// the entry, or a constant integer-divided by the entry, with truncation. The char
			// cast keeps the low 16 bits. Entries used as divisors must stay nonzero, or the call
			// throws ArithmeticException.
			return String.valueOf(new char[] {
					(char) (19404 / chars[0x00]),
					(char) (chars[0x01] ^ 0x97),
					(char) (chars[0x02] ^ 0xDC),
					(char) (10948 / chars[0x03]),
					(char) (-chars[0x04] + 0x11B),
					(char) (chars[0x05] ^ 0xE1),
					(char) (19758 / chars[0x06]),
					(char) (-chars[0x07] + 0x15D),
					(char) (chars[0x08] ^ 0xAC),
					(char) (20907 / chars[0x09]),
					(char) (chars[0x0A] ^ 0xA4),
					(char) (chars[0x0B] ^ 0xE8),
					(char) (chars[0x0C] ^ 0xD4),
					(char) (-chars[0x0D] + 0x114),
					(char) (-chars[0x0E] + 0x115),
					(char) (26973 / chars[0x0F]),
					(char) (-chars[0x10] + 0xF5),
					(char) (chars[0x11] ^ 0xD4),
					(char) (-chars[0x12] + 0xE4),
					(char) (-chars[0x13] + 0x13C),
					(char) (chars[0x14] ^ 0xC9),
					(char) (-chars[0x15] + 0x131),
					(char) (chars[0x16] ^ 0x9D),
					(char) (21922 / chars[0x17]),
					(char) (24000 / chars[0x18]),
					(char) (-chars[0x19] + 0x161),
					(char) (chars[0x1A] ^ 0xD1),
					(char) (-chars[0x1B] + 0x143),
					(char) (-chars[0x1C] + 0x115),
					(char) (-chars[0x1D] + 0x13E),
					(char) (chars[0x1E] ^ 0x90),
					(char) (24824 / chars[0x1F]),
					(char) (15540 / chars[0x20]),
					(char) (-chars[0x21] + 0x152),
					(char) (-chars[0x22] + 0x110),
					(char) (chars[0x23] ^ 0x1A),
					(char) (chars[0x24] ^ 0x9F),
					(char) (8556 / chars[0x25]),
					(char) (chars[0x26] ^ 0x8A),
					(char) (-chars[0x27] + 0xFE),
					(char) (-chars[0x28] + 0xFD),
					(char) (chars[0x29] ^ 0xE3),
					(char) (21546 / chars[0x2A]),
					(char) (chars[0x2B] ^ 0x85),
					(char) (chars[0x2C] ^ 0xB7),
					(char) (-chars[0x2D] + 0x120),
					(char) (-chars[0x2E] + 0x120),
					(char) (-chars[0x2F] + 0x131),
					(char) (-chars[0x30] + 0xEF),
					(char) (21400 / chars[0x31]),
					(char) (chars[0x32] ^ 0xC3),
					(char) (chars[0x33] ^ 0x97),
					(char) (chars[0x34] ^ 0xC1),
					(char) (-chars[0x35] + 0x151),
					(char) (-chars[0x36] + 0xFE),
					(char) (-chars[0x37] + 0x16B),
					(char) (-chars[0x38] + 0x118),
					(char) (chars[0x39] ^ 0x87),
					(char) (17613 / chars[0x3A]),
					(char) (-chars[0x3B] + 0x11F),
					(char) (24400 / chars[0x3C]),
					(char) (chars[0x3D] ^ 0xFA),
					(char) (23432 / chars[0x3E]),
					(char) (chars[0x3F] ^ 0x9E),
					(char) (28910 / chars[0x40]),
					(char) (chars[0x41] ^ 0xA7),
					(char) (20889 / chars[0x42]),
					(char) (chars[0x43] ^ 0xA1)
			});
		}
		
		/**
		 * 返回远程服务的{@link IBinder}对象
		 */
		@Override
		public final IBinder asBinder() {
			// This returns the remote binder unchanged, as IInterface requires.
			return remote;
		}
		
		/**
		 * 调用远程服务并读取返回的字符串
		 */
		public final String getAdvertisingId() throws RemoteException {
			// Both parcels come from the shared pool, and the finally block returns them on
			// success or failure.
			Parcel data = Parcel.obtain();
			// Both parcels are obtained before the try, so the finally block only runs once both
			// exist.
			Parcel reply = Parcel.obtain();
			try {
				// The interface token must be written before any argument, because the receiving
				// side reads it first.
				data.writeInterfaceToken(getInterfaceDescriptor());
				// Code 1 equals IBinder.FIRST_CALL_TRANSACTION, the first code free for
				// user-defined calls. Flags 0 make the call synchronous, so reply is filled when
				// transact returns. A dead remote throws RemoteException here.
				remote.transact(1, data, reply, 0);
				// If the service wrote an exception into the reply, it is rethrown here, before
				// any result is read.
				reply.readException();
				// The result can be null if the service wrote a null string.
				return reply.readString();
			} finally {
				// Both parcels are recycled only after readString has copied the result out.
				// Neither parcel may be used after this point.
				reply.recycle();
				// Neither parcel is read after readString, so the order of the two recycle calls
				// does not matter.
				data.recycle();
			}
		}
		
	}
	
	/**
	 * This returns null on any failure: a missing or unreadable file, an empty file (readLine
	 * returns null and the split throws NullPointerException, which is caught), or a line that
	 * yields no parts.
	 */
	private static String readProcessName() {
		// Stays null unless the file opens, a first line is read and the split yields at least one
		// element.
		String processName = null;
		
		// Declared outside the try so the finally block can close it after a failure in reading or
		// splitting.
		BufferedReader reader = null;
		// Any exception in opening, reading or splitting goes to the empty catch and leaves
		// processName unchanged.
		try {
			// The path is processFilePrefix(), then the current pid in decimal, then
			// processFileSuffix().
			reader = new BufferedReader(new FileReader(new File(processFilePrefix() + android.os.Process.myPid() + processFileSuffix())));
			
			// Only the first line is read. It is split at every space or NUL character, and the
			// part before the first separator is the name. A line "abc\0def" gives "abc".
			String[] cmdlines = reader.readLine().split(" |\0");
			// split drops trailing empty strings, so a line made only of separators gives an empty
			// array, and this check keeps the result null. A line that starts with a separator
			// gives an empty first element, so the name becomes "".
			if (cmdlines.length > 0) {
				// Only the first element is kept; whatever follows the first space or NUL is
				// dropped.
				processName = cmdlines[0];
			}
		} catch (Exception e) {
			
		} finally {
			// Close errors are printed and otherwise ignored, so they never change the returned
			// name.
			try {
				// reader stays null when the FileReader constructor threw, for example on a
				// missing file, and then there is nothing to close.
				if (reader != null) {
					// Closing the BufferedReader also closes the FileReader it wraps.
					reader.close();
				}
			} catch (Exception e) {
				// The trace goes to standard error only; the name already read is still returned.
				e.printStackTrace();
			}
		}
		// The result can be null, and callers must handle that. isMainProcess does so through
		// TextUtils.equals.
		return processName;
	}

	/**
	 * This builds the fixed log text for trackStartup. Like every getter below, it creates a new
	 * String on each call, with characters computed as described in getInterfaceDescriptor.
	 */
	public static String startupLogMessage() {
		// The table has one entry per output character, taken in index order; the resulting text
		// goes to AdLog.info only and never reaches FlurryAgent.
		char[] chars = {0xB6, 0xFC, 0xB6, 0x80, 0xDA, 0xA9, 0xA0, 0xA6, 0xD7, 0xC2, 0x8F, 0xC8, 0xC0, 0x81, 0x9E, 0x90, 0xC8, 0xC1, 0xAF, 0xF8, 0xD7, 0xD9, 0xBD};
		// Where an entry is XORed with a constant, flipping one bit of the entry flips the same
		// bit of the character; where it is subtracted, raising the entry by one lowers the
		// character by one.
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x111),
				(char) (-chars[0x01] + 0x16C),
				(char) (20202 / chars[0x02]),
				(char) (-chars[0x03] + 0xE9),
				(char) (23980 / chars[0x04]),
				(char) (-chars[0x05] + 0x11D),
				(char) (-chars[0x06] + 0xFD),
				(char) (chars[0x07] ^ 0x86),
				(char) (-chars[0x08] + 0x146),
				(char) (21340 / chars[0x09]),
				(char) (-chars[0x0A] + 0xD6),
				(char) (chars[0x0B] ^ 0xA7),
				(char) (-chars[0x0C] + 0x110),
				(char) (13416 / chars[0x0D]),
				(char) (chars[0x0E] ^ 0xF1),
				(char) (-chars[0x0F] + 0x104),
				(char) (22200 / chars[0x10]),
				(char) (12931 / chars[0x11]),
				(char) (18200 / chars[0x12]),
				(char) (chars[0x13] ^ 0x99),
				(char) (chars[0x14] ^ 0xB9),
				(char) (chars[0x15] ^ 0xBE),
				(char) (-chars[0x16] + 0x122)
		});
	}

	/**
	 * This is the fixed event name sent by trackStartup.
	 */
	public static String startupEventName() {
		// Eleven entries give an eleven-character text, used as the FlurryAgent event name of
		// every startup report.
		char[] chars = {0x9D, 0xCF, 0xEF, 0xCC, 0x98, 0xAA, 0xF9, 0xE2, 0xBF, 0x9F, 0xA9};
		// Changing this text starts a new event name, so startup counts under the old and the new
		// name are kept apart.
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xED),
				(char) (21528 / chars[0x01]),
				(char) (-chars[0x02] + 0x15E),
				(char) (chars[0x03] ^ 0xB8),
				(char) (chars[0x04] ^ 0xF7),
				(char) (chars[0x05] ^ 0xE9),
				(char) (chars[0x06] ^ 0x91),
				(char) (21922 / chars[0x07]),
				(char) (chars[0x08] ^ 0xD1),
				(char) (16377 / chars[0x09]),
				(char) (chars[0x0A] ^ 0xCC)
		});
	}

	/**
	 * This is the fixed parameter value sent by trackStartup.
	 */
	public static String startupEventValue() {
		// Five entries give a five-character value, stored by reportSimple under
		// simpleReportValueKey().
		char[] chars = {0xCA, 0xFF, 0xFE, 0xCF, 0xB8};
		// Division entries truncate: a constant of 20000 over an entry of 200 gives 100, and over
		// 201 gives 99, so a small table edit may or may not change the character.
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xB9),
				(char) (29580 / chars[0x01]),
				(char) (24638 / chars[0x02]),
				(char) (-chars[0x03] + 0x141),
				(char) (chars[0x04] ^ 0xCC)
		});
	}

	/**
	 * This is the first part of the trackPromotion log text, placed before activation.
	 */
	public static String promotionLogPrefix() {
		// This prefix and the two labels below appear only in the log line, so editing them
		// changes log output but not what is reported.
		char[] chars = {0xD3, 0x94, 0xEE, 0xAE, 0x99, 0xEE, 0xF2, 0xE6, 0x95, 0x8F, 0xC8, 0xA0, 0xE3, 0x98, 0x87, 0xFA, 0xCB, 0xFC, 0xE5, 0xE3, 0xB9, 0xB3, 0xA6, 0xF2, 0xAC, 0x88, 0xDC, 0xCD, 0xDF, 0xBE, 0xB5, 0xDD, 0xD6, 0xFE, 0x84, 0x81, 0xC0, 0xAC};
		// The table is rebuilt on each call, so every trackPromotion call allocates the table, the
		// char array and the String again.
		return String.valueOf(new char[] {
				(char) (19201 / chars[0x00]),
				(char) (16576 / chars[0x01]),
				(char) (26418 / chars[0x02]),
				(char) (-chars[0x03] + 0x117),
				(char) (16830 / chars[0x04]),
				(char) (-chars[0x05] + 0x162),
				(char) (22506 / chars[0x06]),
				(char) (chars[0x07] ^ 0xC6),
				(char) (16986 / chars[0x08]),
				(char) (14443 / chars[0x09]),
				(char) (chars[0x0A] ^ 0xB8),
				(char) (17760 / chars[0x0B]),
				(char) (-chars[0x0C] + 0x155),
				(char) (-chars[0x0D] + 0x10C),
				(char) (9855 / chars[0x0E]),
				(char) (-chars[0x0F] + 0x168),
				(char) (-chars[0x10] + 0x13E),
				(char) (-chars[0x11] + 0x170),
				(char) (-chars[0x12] + 0x146),
				(char) (chars[0x13] ^ 0x8F),
				(char) (-chars[0x14] + 0x125),
				(char) (14141 / chars[0x15]),
				(char) (18924 / chars[0x16]),
				(char) (chars[0x17] ^ 0x9B),
				(char) (-chars[0x18] + 0x113),
				(char) (14280 / chars[0x19]),
				(char) (24200 / chars[0x1A]),
				(char) (chars[0x1B] ^ 0xE1),
				(char) (-chars[0x1C] + 0x148),
				(char) (chars[0x1D] ^ 0xD0),
				(char) (-chars[0x1E] + 0x128),
				(char) (-chars[0x1F] + 0x151),
				(char) (-chars[0x20] + 0x137),
				(char) (27432 / chars[0x21]),
				(char) (chars[0x22] ^ 0xE8),
				(char) (-chars[0x23] + 0xA1),
				(char) (11712 / chars[0x24]),
				(char) (chars[0x25] ^ 0x8C)
		});
	}

	/**
	 * This text is placed between activation and channel in the trackPromotion log line.
	 */
	public static String promotionLogChannelLabel() {
		// Concatenated right after activation, which is printed as the text null when activation
		// is null.
		char[] chars = {0xF9, 0xE8, 0xF6, 0xF1, 0xFF, 0xA7, 0x8B, 0xFF, 0xFA, 0xDA, 0xED, 0x96, 0x9E, 0xBF};
		// All three forms appear here; each character depends only on its own entry and constant,
		// so editing one entry leaves the other characters unchanged.
		return String.valueOf(new char[] {
				(char) (10956 / chars[0x00]),
				(char) (chars[0x01] ^ 0x87),
				(char) (28044 / chars[0x02]),
				(char) (-chars[0x03] + 0x15A),
				(char) (chars[0x04] ^ 0x98),
				(char) (17535 / chars[0x05]),
				(char) (-chars[0x06] + 0xF9),
				(char) (chars[0x07] ^ 0xAB),
				(char) (chars[0x08] ^ 0x83),
				(char) (24416 / chars[0x09]),
				(char) (23937 / chars[0x0A]),
				(char) (chars[0x0B] ^ 0xB6),
				(char) (-chars[0x0C] + 0xDB),
				(char) (6112 / chars[0x0D])
		});
	}

	/**
	 * This text is placed between channel and promotionChannel in the trackPromotion log line.
	 */
	public static String promotionLogPromotionLabel() {
		// Placed just before the decimal promotionChannel in the log line.
		char[] chars = {0xF3, 0xC1, 0xAC, 0x8D, 0xC0, 0xA9, 0x9F, 0xC7, 0x9F, 0xBC, 0x8F, 0xA4, 0x9F};
		// A subtraction character wraps when the constant is smaller than the entry: the negative
		// int becomes a char near 0xFFFF after the cast.
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xDF),
				(char) (-chars[0x01] + 0x131),
				(char) (chars[0x02] ^ 0xDE),
				(char) (-chars[0x03] + 0xFC),
				(char) (-chars[0x04] + 0x12D),
				(char) (chars[0x05] ^ 0xC6),
				(char) (-chars[0x06] + 0x113),
				(char) (-chars[0x07] + 0x130),
				(char) (17649 / chars[0x08]),
				(char) (-chars[0x09] + 0x12A),
				(char) (chars[0x0A] ^ 0xAF),
				(char) (10004 / chars[0x0B]),
				(char) (5088 / chars[0x0C])
		});
	}

	/**
	 * The event name of trackPromotion is this text followed by "true", "false" or "null".
	 */
	public static String promotionEventPrefix() {
		// The event name is this prefix plus String.valueOf(activation), so true, false and null
		// activations are reported as three separate event names.
		char[] chars = {0xC5, 0xE8, 0xF2, 0x92, 0x82, 0xFD, 0xE5, 0xC6, 0xDA, 0xF2, 0x83, 0xBF, 0xF5, 0xAF};
		// Nearly every character here uses the division form, and integer division by a zero entry
		// would throw ArithmeticException while the arguments are evaluated.
		return String.valueOf(new char[] {
				(char) (20685 / chars[0x00]),
				(char) (25520 / chars[0x01]),
				(char) (27830 / chars[0x02]),
				(char) (-chars[0x03] + 0x106),
				(char) (12610 / chars[0x04]),
				(char) (27324 / chars[0x05]),
				(char) (24732 / chars[0x06]),
				(char) (15642 / chars[0x07]),
				(char) (chars[0x08] ^ 0xA8),
				(char) (-chars[0x09] + 0x15B),
				(char) (13493 / chars[0x0A]),
				(char) (20055 / chars[0x0B]),
				(char) (26950 / chars[0x0C]),
				(char) (7875 / chars[0x0D])
		});
	}

	/**
	 * This is placed in front of channel in the trackPromotion parameter value.
	 */
	public static String promotionValuePrefix() {
		// Placed before channel in the reported value, which then continues with a fullwidth comma
		// and the promotion count.
		char[] chars = {0xAF, 0xFB, 0x84, 0xE5, 0x9F, 0x8B, 0x80, 0xD1, 0xE8, 0xF7, 0x8C, 0xFA, 0xCF, 0xDD, 0x89, 0xE2, 0x87};
		// Like every argument getter, this runs before reportSimple's try block, so an exception
		// thrown here reaches the trackPromotion caller.
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xCC),
				(char) (-chars[0x01] + 0x16A),
				(char) (-chars[0x02] + 0xF2),
				(char) (27022 / chars[0x03]),
				(char) (-chars[0x04] + 0x104),
				(char) (chars[0x05] ^ 0xF9),
				(char) (chars[0x06] ^ 0xF3),
				(char) (-chars[0x07] + 0x13A),
				(char) (25752 / chars[0x08]),
				(char) (27170 / chars[0x09]),
				(char) (-chars[0x0A] + 0xD0),
				(char) (-chars[0x0B] + 0x15B),
				(char) (chars[0x0C] ^ 0xBB),
				(char) (-chars[0x0D] + 0x13E),
				(char) (chars[0x0E] ^ 0xA9),
				(char) (chars[0x0F] ^ 0xDF),
				(char) (4320 / chars[0x10])
		});
	}

	/**
	 * This is the log prefix for trackAction.
	 */
	public static String actionLogPrefix() {
		// Only AdLog sees this prefix; eventName is appended directly after it with no separator
		// added.
		char[] chars = {0xC6, 0xB1, 0xD1, 0xD6, 0xBB, 0xF5, 0xB2, 0xFF, 0xFB, 0x87, 0x9E, 0xDE, 0xBA, 0xDD, 0x9B, 0xE8, 0xB0, 0xCA, 0x9D, 0xBF, 0xEA, 0x91, 0x8D, 0xD9, 0xA5, 0xE8, 0xBC, 0xA5, 0x9A, 0x9C, 0xFF, 0xE1, 0x81, 0xF9, 0xCC, 0xC7};
		// The char cast keeps the low 16 bits, which only matters for the subtraction form; XOR of
		// byte-sized values and these division quotients already fit.
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0x9D),
				(char) (chars[0x01] ^ 0xC1),
				(char) (23199 / chars[0x02]),
				(char) (chars[0x03] ^ 0xBF),
				(char) (chars[0x04] ^ 0xD5),
				(char) (chars[0x05] ^ 0x81),
				(char) (chars[0x06] ^ 0xEF),
				(char) (chars[0x07] ^ 0xDF),
				(char) (27861 / chars[0x08]),
				(char) (chars[0x09] ^ 0xE9),
				(char) (-chars[0x0A] + 0xE5),
				(char) (-chars[0x0B] + 0x14D),
				(char) (chars[0x0C] ^ 0xFB),
				(char) (-chars[0x0D] + 0x141),
				(char) (chars[0x0E] ^ 0xC9),
				(char) (-chars[0x0F] + 0x14D),
				(char) (17072 / chars[0x10]),
				(char) (20200 / chars[0x11]),
				(char) (18997 / chars[0x12]),
				(char) (15662 / chars[0x13]),
				(char) (23634 / chars[0x14]),
				(char) (-chars[0x15] + 0x102),
				(char) (16497 / chars[0x16]),
				(char) (chars[0x17] ^ 0xBC),
				(char) (18975 / chars[0x18]),
				(char) (chars[0x19] ^ 0x9C),
				(char) (8272 / chars[0x1A]),
				(char) (18975 / chars[0x1B]),
				(char) (-chars[0x1C] + 0x106),
				(char) (chars[0x1D] ^ 0xF3),
				(char) (chars[0x1E] ^ 0x8B),
				(char) (chars[0x1F] ^ 0xA8),
				(char) (chars[0x20] ^ 0xE5),
				(char) (-chars[0x21] + 0x119),
				(char) (-chars[0x22] + 0x109),
				(char) (6368 / chars[0x23])
		});
	}

	/**
	 * This is the fixed first category sent by trackAction.
	 */
	public static String actionFirstCategory() {
		// trackAction passes this as cat1 to reportNotice, so it is stored under
		// noticeReportFirstKey().
		char[] chars = {0xA1, 0xBC, 0x87, 0xB4, 0xCB, 0x83, 0x91, 0x8A, 0xE7, 0xB4, 0xF6, 0xD2};
		return String.valueOf(new char[] {
				(char) (18354 / chars[0x00]),
				(char) (18988 / chars[0x01]),
				(char) (13095 / chars[0x02]),
				(char) (chars[0x03] ^ 0xD0),
				(char) (chars[0x04] ^ 0xB2),
				(char) (-chars[0x05] + 0xD5),
				(char) (-chars[0x06] + 0xF6),
				(char) (chars[0x07] ^ 0xFB),
				(char) (27027 / chars[0x08]),
				(char) (18180 / chars[0x09]),
				(char) (chars[0x0A] ^ 0x85),
				(char) (24360 / chars[0x0B])
		});
	}

	/**
	 * This is the fixed second category sent by trackAction.
	 */
	public static String actionSecondCategory() {
		// Goes in as cat2 and is put into the map before cat1, following reportNotice's order of
		// entries.
		char[] chars = {0xDB, 0x96, 0xDF, 0x9E, 0xD3, 0x99, 0xA6, 0x9A, 0xA8, 0x99, 0xEF, 0x8F};
		return String.valueOf(new char[] {
				(char) (24966 / chars[0x00]),
				(char) (-chars[0x01] + 0xFB),
				(char) (chars[0x02] ^ 0xBE),
				(char) (15800 / chars[0x03]),
				(char) (-chars[0x04] + 0x14C),
				(char) (chars[0x05] ^ 0xCB),
				(char) (16766 / chars[0x06]),
				(char) (-chars[0x07] + 0x10B),
				(char) (-chars[0x08] + 0x11D),
				(char) (15453 / chars[0x09]),
				(char) (-chars[0x0A] + 0x162),
				(char) (16588 / chars[0x0B])
		});
	}

	/**
	 * This is the log prefix for trackActionWithValue.
	 */
	public static String valueLogPrefix() {
		// Used only in trackActionWithValue's log line, followed by eventName, valueLogSeparator()
		// and value.
		char[] chars = {0x9D, 0x9B, 0xD3, 0xC8, 0xFF, 0x7F, 0x8C, 0x88, 0xF7, 0xC4, 0xC7, 0xA1, 0xAE, 0xA4, 0xC6, 0xF0, 0x80, 0xF9, 0xE1, 0xC9, 0xCC, 0xDF, 0x8E, 0xD1, 0xDB, 0xEB, 0x94, 0x7F, 0xE1, 0xFB, 0x8A, 0xA8, 0xB8, 0xEA, 0x83, 0x95};
		// Entries are promoted from char to int before each operation, so a subtraction can go
		// below zero before the cast narrows it.
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0xF8),
				(char) (-chars[0x01] + 0x10B),
				(char) (-chars[0x02] + 0x142),
				(char) (chars[0x03] ^ 0xA1),
				(char) (28050 / chars[0x04]),
				(char) (14732 / chars[0x05]),
				(char) (13020 / chars[0x06]),
				(char) (-chars[0x07] + 0xA8),
				(char) (chars[0x08] ^ 0x98),
				(char) (chars[0x09] ^ 0xAA),
				(char) (-chars[0x0A] + 0x10E),
				(char) (chars[0x0B] ^ 0xCE),
				(char) (13746 / chars[0x0C]),
				(char) (-chars[0x0D] + 0x119),
				(char) (22968 / chars[0x0E]),
				(char) (chars[0x0F] ^ 0xB1),
				(char) (-chars[0x10] + 0xE4),
				(char) (16683 / chars[0x11]),
				(char) (-chars[0x12] + 0x149),
				(char) (chars[0x13] ^ 0xAC),
				(char) (chars[0x14] ^ 0xAF),
				(char) (-chars[0x15] + 0x14A),
				(char) (9798 / chars[0x16]),
				(char) (-chars[0x17] + 0x143),
				(char) (chars[0x18] ^ 0xA9),
				(char) (26085 / chars[0x19]),
				(char) (16872 / chars[0x1A]),
				(char) (chars[0x1B] ^ 0x53),
				(char) (chars[0x1C] ^ 0x92),
				(char) (-chars[0x1D] + 0x167),
				(char) (chars[0x1E] ^ 0xE5),
				(char) (-chars[0x1F] + 0xF1),
				(char) (chars[0x20] ^ 0xDC),
				(char) (-chars[0x21] + 0x10A),
				(char) (7991 / chars[0x22]),
				(char) (chars[0x23] ^ 0xB5)
		});
	}

	/**
	 * This text is placed between eventName and value in the trackActionWithValue log line.
	 */
	public static String valueLogSeparator() {
		// Seven entries give seven characters, inserted between eventName and value in the log
		// text only.
		char[] chars = {0xC1, 0xF0, 0xF5, 0xFC, 0xA8, 0x83, 0xE8};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xED),
				(char) (26160 / chars[0x01]),
				(char) (chars[0x02] ^ 0x86),
				(char) (-chars[0x03] + 0x163),
				(char) (-chars[0x04] + 0xC8),
				(char) (7991 / chars[0x05]),
				(char) (-chars[0x06] + 0x108)
		});
	}

	/**
	 * This is the fixed first category sent by trackActionWithValue.
	 */
	public static String valueFirstCategory() {
		// Passed as cat1 to reportEvent, so it is stored under eventReportFirstKey() for every
		// trackActionWithValue call whatever the value.
		char[] chars = {0x98, 0x8B, 0xD9, 0x86, 0xF4, 0x95, 0xF1, 0xA4, 0xA3, 0xFB, 0x9B, 0xC7, 0xB4, 0x88, 0xD5, 0xCA, 0xE1, 0x9A, 0xD8, 0xB5, 0xAB, 0x7F, 0xF0, 0x96, 0xB5, 0xFF, 0xE9, 0xE8, 0xEE};
		return String.valueOf(new char[] {
				(char) (15504 / chars[0x00]),
				(char) (-chars[0x01] + 0x100),
				(char) (-chars[0x02] + 0x147),
				(char) (13266 / chars[0x03]),
				(char) (-chars[0x04] + 0x168),
				(char) (chars[0x05] ^ 0xFC),
				(char) (chars[0x06] ^ 0x9E),
				(char) (chars[0x07] ^ 0xCA),
				(char) (chars[0x08] ^ 0x8E),
				(char) (25602 / chars[0x09]),
				(char) (18135 / chars[0x0A]),
				(char) (chars[0x0B] ^ 0xA9),
				(char) (-chars[0x0C] + 0x117),
				(char) (-chars[0x0D] + 0xFC),
				(char) (-chars[0x0E] + 0x13E),
				(char) (22422 / chars[0x0F]),
				(char) (-chars[0x10] + 0x14F),
				(char) (-chars[0x11] + 0xDB),
				(char) (chars[0x12] ^ 0xBC),
				(char) (-chars[0x13] + 0xF8),
				(char) (-chars[0x14] + 0x113),
				(char) (-chars[0x15] + 0xE4),
				(char) (chars[0x16] ^ 0x93),
				(char) (16050 / chars[0x17]),
				(char) (-chars[0x18] + 0xFA),
				(char) (29070 / chars[0x19]),
				(char) (-chars[0x1A] + 0x15B),
				(char) (chars[0x1B] ^ 0x87),
				(char) (chars[0x1C] ^ 0x9C)
		});
	}

	/**
	 * This is placed in front of value in the second category of trackActionWithValue.
	 */
	public static String valueSecondCategoryPrefix() {
		// Prefixed to value to form cat2, stored under eventReportSecondKey(); a null value
		// appends the text null after it.
		char[] chars = {0x92, 0xB9, 0xA6, 0xE5, 0xE5, 0xDB, 0xAF, 0xEB, 0xA6};
		return String.valueOf(new char[] {
				(char) (14892 / chars[0x00]),
				(char) (-chars[0x01] + 0x12E),
				(char) (18260 / chars[0x02]),
				(char) (chars[0x03] ^ 0x86),
				(char) (-chars[0x04] + 0x159),
				(char) (22995 / chars[0x05]),
				(char) (chars[0x06] ^ 0xC0),
				(char) (-chars[0x07] + 0x159),
				(char) (7470 / chars[0x08])
		});
	}

	/**
	 * This is the fixed category name sent by trackActionWithValue.
	 */
	public static String valueCategoryName() {
		// Passed as cat4 and stored under eventReportNameKey(); it is the only category-name text
		// trackActionWithValue sends.
		char[] chars = {0xE6, 0xB0, 0xAE, 0xF3, 0xF2, 0xE6, 0xF7, 0xBA, 0xE7, 0xC1, 0xA0, 0xA0, 0x86, 0xE1, 0x93, 0xB4, 0x95, 0x8B, 0xA3, 0x83};
		return String.valueOf(new char[] {
				(char) (23460 / chars[0x00]),
				(char) (20592 / chars[0x01]),
				(char) (-chars[0x02] + 0x11C),
				(char) (chars[0x03] ^ 0x90),
				(char) (28072 / chars[0x04]),
				(char) (-chars[0x05] + 0x14F),
				(char) (-chars[0x06] + 0x166),
				(char) (-chars[0x07] + 0x128),
				(char) (chars[0x08] ^ 0xA6),
				(char) (19300 / chars[0x09]),
				(char) (-chars[0x0A] + 0xE3),
				(char) (chars[0x0B] ^ 0xC8),
				(char) (chars[0x0C] ^ 0xE3),
				(char) (-chars[0x0D] + 0x144),
				(char) (15729 / chars[0x0E]),
				(char) (12420 / chars[0x0F]),
				(char) (-chars[0x10] + 0x107),
				(char) (15846 / chars[0x11]),
				(char) (chars[0x12] ^ 0xCC),
				(char) (chars[0x13] ^ 0xF1)
		});
	}

	/**
	 * This is the log prefix for trackActionWithTwoValues.
	 */
	public static String twoValuesLogPrefix() {
		// Log-only text that starts the trackActionWithTwoValues line, ahead of eventName.
		char[] chars = {0xE1, 0xA6, 0x85, 0xFA, 0x85, 0x9A, 0x97, 0x92, 0xDC, 0x9B, 0xAF, 0xB1, 0xE4, 0x90, 0xE4, 0xFA, 0xEA, 0xE8, 0xF2, 0xB3, 0xD6, 0xA5, 0xD1, 0xDB, 0x86, 0x8E, 0xB9, 0xFB, 0x88, 0xB7, 0xE5, 0xE7, 0xB7};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xBA),
				(char) (chars[0x01] ^ 0xD6),
				(char) (-chars[0x02] + 0xF4),
				(char) (26250 / chars[0x03]),
				(char) (chars[0x04] ^ 0xEB),
				(char) (17864 / chars[0x05]),
				(char) (-chars[0x06] + 0xF4),
				(char) (4672 / chars[0x07]),
				(char) (-chars[0x08] + 0x14B),
				(char) (chars[0x09] ^ 0xF5),
				(char) (12425 / chars[0x0A]),
				(char) (-chars[0x0B] + 0x120),
				(char) (14820 / chars[0x0C]),
				(char) (14400 / chars[0x0D]),
				(char) (chars[0x0E] ^ 0xA2),
				(char) (27000 / chars[0x0F]),
				(char) (chars[0x10] ^ 0x85),
				(char) (chars[0x11] ^ 0x9F),
				(char) (-chars[0x12] + 0x137),
				(char) (-chars[0x13] + 0x125),
				(char) (24396 / chars[0x14]),
				(char) (-chars[0x15] + 0x114),
				(char) (-chars[0x16] + 0x143),
				(char) (chars[0x17] ^ 0xF7),
				(char) (15410 / chars[0x18]),
				(char) (-chars[0x19] + 0xFA),
				(char) (chars[0x1A] ^ 0xD6),
				(char) (-chars[0x1B] + 0x16F),
				(char) (-chars[0x1C] + 0xD1),
				(char) (-chars[0x1D] + 0x11B),
				(char) (7328 / chars[0x1E]),
				(char) (-chars[0x1F] + 0x124),
				(char) (-chars[0x20] + 0xD7)
		});
	}

	/**
	 * This text is placed between eventName and value1 in the trackActionWithTwoValues log line.
	 */
	public static String twoValuesLogFirstLabel() {
		// Inserted between eventName and value1 in the log line.
		char[] chars = {0xA0, 0xB2, 0x8A, 0x9C, 0xB1, 0xA2, 0xDE, 0xF6, 0xFB, 0xF0};
		return String.valueOf(new char[] {
				(char) (7040 / chars[0x00]),
				(char) (chars[0x01] ^ 0xD3),
				(char) (15870 / chars[0x02]),
				(char) (-chars[0x03] + 0xF0),
				(char) (21417 / chars[0x04]),
				(char) (chars[0x05] ^ 0xD2),
				(char) (chars[0x06] ^ 0xBB),
				(char) (-chars[0x07] + 0x116),
				(char) (chars[0x08] ^ 0xC6),
				(char) (7680 / chars[0x09])
		});
	}

	/**
	 * This text is placed between value1 and value2 in the trackActionWithTwoValues log line.
	 */
	public static String twoValuesLogSecondLabel() {
		// Inserted between value1 and value2 in the log line; seven entries give seven characters.
		char[] chars = {0x8C, 0xF2, 0xD4, 0xBB, 0xED, 0x9A, 0xCF};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0xB8),
				(char) (26378 / chars[0x01]),
				(char) (-chars[0x02] + 0x147),
				(char) (chars[0x03] ^ 0xDC),
				(char) (-chars[0x04] + 0x10D),
				(char) (-chars[0x05] + 0xD7),
				(char) (6624 / chars[0x06])
		});
	}

	/**
	 * This is appended to value1 to form the first category of trackActionWithTwoValues.
	 */
	public static String twoValuesFirstCategorySuffix() {
		// Appended to value1 to form cat1, so two calls with the same value1 share a first
		// category whatever value2 is.
		char[] chars = {0xE9, 0xE0, 0xC1, 0xE4, 0xFF, 0xB2, 0x96, 0xD0, 0x8A, 0xCC};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xC4),
				(char) (chars[0x01] ^ 0x86),
				(char) (-chars[0x02] + 0x12D),
				(char) (25308 / chars[0x03]),
				(char) (-chars[0x04] + 0x176),
				(char) (chars[0x05] ^ 0xF7),
				(char) (chars[0x06] ^ 0xE4),
				(char) (23712 / chars[0x07]),
				(char) (chars[0x08] ^ 0xE5),
				(char) (-chars[0x09] + 0x13E)
		});
	}

	/**
	 * This is a single character placed between value1 and value2 in the second category. Its
	 * table has one entry.
	 */
	public static String twoValuesSeparator() {
		// A one-entry table producing a one-character separator; with the subtraction form,
		// raising that entry by one lowers the character by one.
		char[] chars = {0xA3};
		// Neither value is escaped, so if value1 or value2 contains this character, the joined
		// second category cannot be split back uniquely.
		return String.valueOf(new char[] { (char) (-chars[0x00] + 0xD0) });
	}

	/**
	 * This is the fixed category name sent by trackActionWithTwoValues.
	 */
	public static String twoValuesCategoryName() {
		// Sent as cat4 by trackActionWithTwoValues and stored under eventReportNameKey().
		char[] chars = {0xD4, 0xFA, 0x81, 0xD7, 0xC9, 0xA6, 0xF4, 0xC2, 0xB2};
		return String.valueOf(new char[] {
				(char) (21624 / chars[0x00]),
				(char) (27000 / chars[0x01]),
				(char) (-chars[0x02] + 0xF0),
				(char) (-chars[0x03] + 0x14E),
				(char) (chars[0x04] ^ 0x8C),
				(char) (-chars[0x05] + 0x118),
				(char) (-chars[0x06] + 0x166),
				(char) (-chars[0x07] + 0x131),
				(char) (-chars[0x08] + 0x124)
		});
	}

	/**
	 * This is the map key for the fixed type entry in reportEvent. It must differ from the other
	 * three reportEvent keys, or one entry would overwrite another.
	 */
	public static String eventReportTypeKey() {
		// Seven characters; this key and eventReportTypeValue() form the fixed first entry of
		// every reportEvent map.
		char[] chars = {0xFC, 0x83, 0xC7, 0xDF, 0xEE, 0x8E, 0xDA};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x16F),
				(char) (chars[0x01] ^ 0xE7),
				(char) (chars[0x02] ^ 0xAC),
				(char) (-chars[0x03] + 0x12D),
				(char) (chars[0x04] ^ 0x8F),
				(char) (15478 / chars[0x05]),
				(char) (chars[0x06] ^ 0xBF)
		});
	}

	/**
	 * This is the fixed value stored under eventReportTypeKey().
	 */
	public static String eventReportTypeValue() {
		// Fixed value under eventReportTypeKey(), the same on every reportEvent call.
		char[] chars = {0xE4, 0xA9, 0xD3, 0x87, 0xCE, 0x8F, 0xCE, 0xB7, 0xA7, 0xF1, 0xE0, 0x9E, 0x93};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x125),
				(char) (-chars[0x01] + 0x11B),
				(char) (22155 / chars[0x02]),
				(char) (chars[0x03] ^ 0xF4),
				(char) (17098 / chars[0x04]),
				(char) (14300 / chars[0x05]),
				(char) (chars[0x06] ^ 0xA5),
				(char) (chars[0x07] ^ 0x97),
				(char) (8183 / chars[0x08]),
				(char) (chars[0x09] ^ 0xDF),
				(char) (chars[0x0A] ^ 0xD0),
				(char) (chars[0x0B] ^ 0xB0),
				(char) (-chars[0x0C] + 0xC5)
		});
	}

	/**
	 * This is the map key under which reportEvent stores cat1.
	 */
	public static String eventReportFirstKey() {
		// A five-character key holding cat1; if it equalled another reportEvent key, a later put
		// would overwrite one category.
		char[] chars = {0xCA, 0xDE, 0xF2, 0xC0, 0xAF};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x140),
				(char) (21534 / chars[0x01]),
				(char) (-chars[0x02] + 0x15E),
				(char) (22464 / chars[0x03]),
				(char) (chars[0x04] ^ 0xCA)
		});
	}

	/**
	 * This is the map key under which reportEvent stores cat2.
	 */
	public static String eventReportSecondKey() {
		// Eight characters; cat2 is stored under this key, including the joined value1 and value2
		// text of the two-value trackers.
		char[] chars = {0xF1, 0x98, 0xBD, 0xFA, 0xFD, 0x83, 0x7F, 0xF0};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0x94),
				(char) (17328 / chars[0x01]),
				(char) (21546 / chars[0x02]),
				(char) (-chars[0x03] + 0x169),
				(char) (28842 / chars[0x04]),
				(char) (-chars[0x05] + 0xD0),
				(char) (-chars[0x06] + 0xF2),
				(char) (-chars[0x07] + 0x157)
		});
	}

	/**
	 * This is the map key under which reportEvent stores cat4.
	 */
	public static String eventReportNameKey() {
		// Key for cat4; it is put last in reportEvent, so on a key clash this entry is the one
		// kept.
		char[] chars = {0x88, 0xA9, 0xDA, 0xE6, 0xFF, 0xD2, 0xA1};
		return String.valueOf(new char[] {
				(char) (15232 / chars[0x00]),
				(char) (19266 / chars[0x01]),
				(char) (chars[0x02] ^ 0xB5),
				(char) (-chars[0x03] + 0x149),
				(char) (-chars[0x04] + 0x164),
				(char) (chars[0x05] ^ 0xA1),
				(char) (chars[0x06] ^ 0xD2)
		});
	}

	/**
	 * This prefix is placed before the exception message when reportEvent fails.
	 */
	public static String eventReportErrorPrefix() {
		// Used only in reportEvent's catch, followed by the exception message, which may be the
		// text null.
		char[] chars = {0xDB, 0xD0, 0x8D, 0x88, 0xE4, 0xC9, 0xEF, 0x89, 0xFC, 0xEE, 0xFA, 0xD6, 0xA3, 0xF9, 0x9C, 0xBB, 0xE6, 0x97, 0xF2};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xA8),
				(char) (21008 / chars[0x01]),
				(char) (15510 / chars[0x02]),
				(char) (-chars[0x03] + 0xEC),
				(char) (chars[0x04] ^ 0xA1),
				(char) (chars[0x05] ^ 0xBF),
				(char) (-chars[0x06] + 0x154),
				(char) (15070 / chars[0x07]),
				(char) (chars[0x08] ^ 0x88),
				(char) (15470 / chars[0x09]),
				(char) (-chars[0x0A] + 0x15E),
				(char) (-chars[0x0B] + 0xF6),
				(char) (16626 / chars[0x0C]),
				(char) (24153 / chars[0x0D]),
				(char) (16380 / chars[0x0E]),
				(char) (20196 / chars[0x0F]),
				(char) (chars[0x10] ^ 0xC6),
				(char) (-chars[0x11] + 0xC2),
				(char) (chars[0x12] ^ 0xD2)
		});
	}

	/**
	 * This is the path text placed before the pid in readProcessName.
	 */
	public static String processFilePrefix() {
		// Six entries give the part of the file path before the pid; the decimal value of
		// android.os.Process.myPid() is inserted between this and the suffix.
		char[] chars = {0x9C, 0xFF, 0x88, 0xF9, 0xB6, 0xEC};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0xCB),
				(char) (-chars[0x01] + 0x16F),
				(char) (-chars[0x02] + 0xFA),
				(char) (27639 / chars[0x03]),
				(char) (18018 / chars[0x04]),
				(char) (-chars[0x05] + 0x11B)
		});
	}

	/**
	 * This is the path text placed after the pid in readProcessName.
	 */
	public static String processFileSuffix() {
		// Eight characters appended after the pid to complete the path that readProcessName opens
		// with a FileReader.
		char[] chars = {0xC0, 0xA2, 0xDF, 0xA1, 0xAB, 0xB4, 0x8B, 0x96};
		return String.valueOf(new char[] {
				(char) (9024 / chars[0x00]),
				(char) (16038 / chars[0x01]),
				(char) (chars[0x02] ^ 0xB2),
				(char) (16100 / chars[0x03]),
				(char) (-chars[0x04] + 0x117),
				(char) (18900 / chars[0x05]),
				(char) (-chars[0x06] + 0xF9),
				(char) (chars[0x07] ^ 0xF3)
		});
	}

	/**
	 * fetchAdvertisingId returns this instead of binding when it is called on the main thread.
	 */
	public static String mainThreadResult() {
		// Returned unchanged by fetchAdvertisingId on the main thread; callers can only tell it
		// from a service reply by comparing with this getter's text.
		char[] chars = {0xF3, 0xB0, 0xFB, 0x85, 0x81, 0xC0, 0xD5, 0x8B, 0xE1, 0xEE, 0xDA, 0x9D, 0xCE, 0x86, 0xA3, 0xA3, 0xDC, 0xB6, 0xBD, 0xD5, 0xA6, 0xA7, 0xFC, 0x7F, 0x93, 0xA9, 0xB7, 0xAC, 0xD3, 0xD7, 0xA1, 0x87, 0xBB, 0xF8, 0x8D, 0x85, 0x97, 0x85, 0xF4, 0x9F, 0xBE, 0xEC, 0xEC, 0xA2, 0xBB, 0xA0, 0xA4, 0x93, 0xA9, 0xC6, 0xAA, 0x87, 0xA7, 0x7F, 0xAD, 0x94, 0x92, 0xA6, 0xEF, 0xFE, 0xAA, 0x97, 0xF5, 0xEB, 0xD8};
		// Because fetchAdvertisingId returns before the package check on that path, this text is
		// produced without any binding or remote call.
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x136),
				(char) (-chars[0x01] + 0x111),
				(char) (chars[0x02] ^ 0x95),
				(char) (14630 / chars[0x03]),
				(char) (-chars[0x04] + 0xF0),
				(char) (chars[0x05] ^ 0xB4),
				(char) (chars[0x06] ^ 0xF5),
				(char) (chars[0x07] ^ 0xE8),
				(char) (-chars[0x08] + 0x142),
				(char) (-chars[0x09] + 0x15A),
				(char) (-chars[0x0A] + 0x146),
				(char) (-chars[0x0B] + 0xBD),
				(char) (21630 / chars[0x0C]),
				(char) (14740 / chars[0x0D]),
				(char) (-chars[0x0E] + 0xC3),
				(char) (-chars[0x0F] + 0x117),
				(char) (-chars[0x10] + 0x144),
				(char) (-chars[0x11] + 0x11B),
				(char) (6048 / chars[0x12]),
				(char) (23217 / chars[0x13]),
				(char) (16102 / chars[0x14]),
				(char) (chars[0x15] ^ 0xCE),
				(char) (-chars[0x16] + 0x16A),
				(char) (4064 / chars[0x17]),
				(char) (chars[0x18] ^ 0xE7),
				(char) (17576 / chars[0x19]),
				(char) (chars[0x1A] ^ 0xC5),
				(char) (17372 / chars[0x1B]),
				(char) (chars[0x1C] ^ 0xB2),
				(char) (chars[0x1D] ^ 0xB3),
				(char) (chars[0x1E] ^ 0x8D),
				(char) (4320 / chars[0x1F]),
				(char) (16643 / chars[0x20]),
				(char) (27528 / chars[0x21]),
				(char) (chars[0x22] ^ 0xF8),
				(char) (4256 / chars[0x23]),
				(char) (-chars[0x24] + 0x104),
				(char) (15561 / chars[0x25]),
				(char) (28060 / chars[0x26]),
				(char) (chars[0x27] ^ 0xEB),
				(char) (6080 / chars[0x28]),
				(char) (-chars[0x29] + 0x14F),
				(char) (-chars[0x2A] + 0x14D),
				(char) (chars[0x2B] ^ 0xCE),
				(char) (-chars[0x2C] + 0x127),
				(char) (5120 / chars[0x2D]),
				(char) (17220 / chars[0x2E]),
				(char) (chars[0x2F] ^ 0xFD),
				(char) (chars[0x30] ^ 0x89),
				(char) (chars[0x31] ^ 0xB2),
				(char) (chars[0x32] ^ 0xC2),
				(char) (13635 / chars[0x33]),
				(char) (5344 / chars[0x34]),
				(char) (-chars[0x35] + 0xEE),
				(char) (20068 / chars[0x36]),
				(char) (-chars[0x37] + 0xFC),
				(char) (-chars[0x38] + 0xF7),
				(char) (chars[0x39] ^ 0xD4),
				(char) (chars[0x3A] ^ 0xCF),
				(char) (-chars[0x3B] + 0x172),
				(char) (17680 / chars[0x3C]),
				(char) (chars[0x3D] ^ 0xE5),
				(char) (24745 / chars[0x3E]),
				(char) (-chars[0x3F] + 0x14C),
				(char) (21600 / chars[0x40])
		});
	}

	/**
	 * This package must be installed, or fetchAdvertisingId throws NameNotFoundException before
	 * binding.
	 */
	public static String requiredPackageName() {
		// Passed to getPackageInfo with flags 0; only the presence of the package matters, and the
		// returned info is discarded.
		char[] chars = {0xA5, 0xCF, 0x96, 0x8E, 0xB4, 0xF0, 0x91, 0xE6, 0xC2, 0x93, 0xAC, 0xBD, 0xA3, 0xF0, 0xF8, 0x89, 0xEE, 0x92, 0xF6};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x108),
				(char) (chars[0x01] ^ 0xA0),
				(char) (-chars[0x02] + 0x103),
				(char) (-chars[0x03] + 0xBC),
				(char) (-chars[0x04] + 0x115),
				(char) (chars[0x05] ^ 0x9E),
				(char) (chars[0x06] ^ 0xF5),
				(char) (-chars[0x07] + 0x158),
				(char) (21534 / chars[0x08]),
				(char) (chars[0x09] ^ 0xFA),
				(char) (17200 / chars[0x0A]),
				(char) (8694 / chars[0x0B]),
				(char) (-chars[0x0C] + 0x119),
				(char) (chars[0x0D] ^ 0x95),
				(char) (-chars[0x0E] + 0x166),
				(char) (13700 / chars[0x0F]),
				(char) (-chars[0x10] + 0x157),
				(char) (chars[0x11] ^ 0xFC),
				(char) (-chars[0x12] + 0x15D)
		});
	}

	/**
	 * This is the intent action used to bind the service.
	 */
	public static String serviceAction() {
		// Used as the Intent action; bindService resolves it only within servicePackage(), so both
		// texts must match what the service declares.
		char[] chars = {0xF4, 0xAE, 0xC2, 0xC3, 0x9E, 0xA3, 0xAC, 0xAA, 0xE8, 0xF4, 0xFB, 0xCA, 0xD9, 0xCA, 0x98, 0xC4, 0x82, 0xC5, 0xA9, 0xF9, 0xEB, 0x9E, 0xF0, 0xFC, 0xEC, 0x95, 0xF9, 0x8F, 0xF7, 0x90, 0xF4, 0x8F, 0x99, 0xD1, 0xC7, 0xB9, 0xF2, 0xE2, 0xDB, 0xD9, 0xF4, 0xE1, 0xC6, 0xB4, 0xF6, 0x91, 0xF5, 0xB9, 0xAE, 0xDA, 0x93};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0x97),
				(char) (19314 / chars[0x01]),
				(char) (-chars[0x02] + 0x12F),
				(char) (-chars[0x03] + 0xF1),
				(char) (chars[0x04] ^ 0xF9),
				(char) (18093 / chars[0x05]),
				(char) (-chars[0x06] + 0x11B),
				(char) (chars[0x07] ^ 0xCD),
				(char) (chars[0x08] ^ 0x84),
				(char) (chars[0x09] ^ 0x91),
				(char) (-chars[0x0A] + 0x129),
				(char) (-chars[0x0B] + 0x12B),
				(char) (chars[0x0C] ^ 0xB7),
				(char) (-chars[0x0D] + 0x12E),
				(char) (-chars[0x0E] + 0x10A),
				(char) (-chars[0x0F] + 0x133),
				(char) (-chars[0x10] + 0xEB),
				(char) (19700 / chars[0x11]),
				(char) (7774 / chars[0x12]),
				(char) (-chars[0x13] + 0x160),
				(char) (chars[0x14] ^ 0x86),
				(char) (-chars[0x15] + 0x111),
				(char) (chars[0x16] ^ 0xDE),
				(char) (24444 / chars[0x17]),
				(char) (23600 / chars[0x18]),
				(char) (-chars[0x19] + 0x108),
				(char) (-chars[0x1A] + 0x127),
				(char) (15015 / chars[0x1B]),
				(char) (chars[0x1C] ^ 0x93),
				(char) (14544 / chars[0x1D]),
				(char) (-chars[0x1E] + 0x162),
				(char) (chars[0x1F] ^ 0xFB),
				(char) (-chars[0x20] + 0x102),
				(char) (chars[0x21] ^ 0xB7),
				(char) (20895 / chars[0x22]),
				(char) (chars[0x23] ^ 0xDC),
				(char) (27588 / chars[0x24]),
				(char) (10396 / chars[0x25]),
				(char) (chars[0x26] ^ 0xA8),
				(char) (chars[0x27] ^ 0xBC),
				(char) (27816 / chars[0x28]),
				(char) (26550 / chars[0x29]),
				(char) (20790 / chars[0x2A]),
				(char) (chars[0x2B] ^ 0xD7),
				(char) (chars[0x2C] ^ 0x93),
				(char) (6670 / chars[0x2D]),
				(char) (-chars[0x2E] + 0x148),
				(char) (15540 / chars[0x2F]),
				(char) (11310 / chars[0x30]),
				(char) (chars[0x31] ^ 0x88),
				(char) (chars[0x32] ^ 0xC7)
		});
	}

	/**
	 * The bind intent is limited to this package.
	 */
	public static String servicePackage() {
		// Restricts the bind Intent through setPackage; it is a separate getter from
		// requiredPackageName(), so the checked package and the bound one are set independently.
		char[] chars = {0x91, 0x80, 0x83, 0xC5, 0xE9, 0xD2, 0xD0, 0xFB, 0x8D, 0xD9, 0xEA, 0xB4, 0xA2, 0xB0, 0xEC, 0xA4, 0xCA, 0x8A, 0xEC, 0xF0, 0xF5, 0xAC};
		return String.valueOf(new char[] {
				(char) (14355 / chars[0x00]),
				(char) (14208 / chars[0x01]),
				(char) (14279 / chars[0x02]),
				(char) (9062 / chars[0x03]),
				(char) (23999 / chars[0x04]),
				(char) (23310 / chars[0x05]),
				(char) (chars[0x06] ^ 0xBF),
				(char) (chars[0x07] ^ 0x9C),
				(char) (15228 / chars[0x08]),
				(char) (chars[0x09] ^ 0xBC),
				(char) (-chars[0x0A] + 0x118),
				(char) (chars[0x0B] ^ 0xD5),
				(char) (chars[0x0C] ^ 0xCC),
				(char) (chars[0x0D] ^ 0xD4),
				(char) (26904 / chars[0x0E]),
				(char) (-chars[0x0F] + 0x113),
				(char) (chars[0x10] ^ 0xA3),
				(char) (13800 / chars[0x11]),
				(char) (10856 / chars[0x12]),
				(char) (24720 / chars[0x13]),
				(char) (chars[0x14] ^ 0x98),
				(char) (19780 / chars[0x15])
		});
	}

	/**
	 * This returns a new empty string, which is the result of fetchAdvertisingId when bindService
	 * returns false.
	 */
	public static String unboundResult() {
		// Returned when bindService returns false; a service that replies with an empty string
		// gives the same result, so callers cannot separate the two cases by value.
		char[] chars = {};
		return String.valueOf(chars);
	}

	/**
	 * This is the log prefix for trackDetail.
	 */
	public static String detailLogPrefix() {
		// Log-only prefix for trackDetail, with eventName appended directly after it.
		char[] chars = {0xE9, 0xF6, 0x99, 0xC6, 0x8D, 0xED, 0xF7, 0xF3, 0xF2, 0xE0, 0xF5, 0x9D, 0xF3, 0xF8, 0xC8, 0x8A, 0xD8, 0x9E, 0xB0, 0xF9, 0xC1, 0xB7, 0x84, 0xB5, 0xE1, 0xDD, 0x9F, 0x9A, 0xC8, 0xC9, 0xB3, 0xBD, 0xA7, 0x92, 0xDA, 0x97, 0xF4};
		return String.valueOf(new char[] {
				(char) (21203 / chars[0x00]),
				(char) (27552 / chars[0x01]),
				(char) (chars[0x02] ^ 0xF6),
				(char) (chars[0x03] ^ 0xAF),
				(char) (-chars[0x04] + 0xFB),
				(char) (chars[0x05] ^ 0x99),
				(char) (22971 / chars[0x06]),
				(char) (-chars[0x07] + 0x113),
				(char) (chars[0x08] ^ 0x9D),
				(char) (24640 / chars[0x09]),
				(char) (chars[0x0A] ^ 0xB2),
				(char) (chars[0x0B] ^ 0xF2),
				(char) (-chars[0x0C] + 0x142),
				(char) (29016 / chars[0x0D]),
				(char) (-chars[0x0E] + 0x13C),
				(char) (chars[0x0F] ^ 0xCB),
				(char) (chars[0x10] ^ 0xBC),
				(char) (-chars[0x11] + 0xE1),
				(char) (18304 / chars[0x12]),
				(char) (25149 / chars[0x13]),
				(char) (-chars[0x14] + 0x124),
				(char) (-chars[0x15] + 0x122),
				(char) (chars[0x16] ^ 0xD7),
				(char) (20996 / chars[0x17]),
				(char) (chars[0x18] ^ 0x80),
				(char) (25194 / chars[0x19]),
				(char) (-chars[0x1A] + 0x113),
				(char) (chars[0x1B] ^ 0xB6),
				(char) (chars[0x1C] ^ 0xBB),
				(char) (-chars[0x1D] + 0x135),
				(char) (chars[0x1E] ^ 0xDC),
				(char) (chars[0x1F] ^ 0xC9),
				(char) (-chars[0x20] + 0xF0),
				(char) (-chars[0x21] + 0xF6),
				(char) (chars[0x22] ^ 0xFA),
				(char) (9211 / chars[0x23]),
				(char) (chars[0x24] ^ 0xD4)
		});
	}

	/**
	 * This is the fixed first category sent by trackDetail.
	 */
	public static String detailFirstCategory() {
		// Sent as cat1 through reportNotice and stored under noticeReportFirstKey() on every
		// trackDetail call.
		char[] chars = {0xDA, 0xA0, 0xB7, 0xFE, 0x9C, 0xCF, 0xB6, 0xF0, 0xC7, 0xB8, 0x8A, 0x9C, 0xD2, 0x94, 0x98, 0xCE, 0x94, 0x9C, 0xAB, 0xBE, 0xD7, 0xB1, 0xAA, 0x98};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x140),
				(char) (chars[0x01] ^ 0xD5),
				(char) (-chars[0x02] + 0x125),
				(char) (25146 / chars[0x03]),
				(char) (18096 / chars[0x04]),
				(char) (chars[0x05] ^ 0xA6),
				(char) (-chars[0x06] + 0x125),
				(char) (26400 / chars[0x07]),
				(char) (8955 / chars[0x08]),
				(char) (chars[0x09] ^ 0xDE),
				(char) (16146 / chars[0x0A]),
				(char) (-chars[0x0B] + 0x10A),
				(char) (-chars[0x0C] + 0x135),
				(char) (chars[0x0D] ^ 0xE0),
				(char) (-chars[0x0E] + 0x101),
				(char) (-chars[0x0F] + 0x13D),
				(char) (chars[0x10] ^ 0xFA),
				(char) (chars[0x11] ^ 0xDD),
				(char) (-chars[0x12] + 0x10F),
				(char) (chars[0x13] ^ 0xFD),
				(char) (22360 / chars[0x14]),
				(char) (-chars[0x15] + 0x116),
				(char) (16830 / chars[0x16]),
				(char) (-chars[0x17] + 0x103)
		});
	}

	/**
	 * This is the fixed second category sent by trackDetail.
	 */
	public static String detailSecondCategory() {
		// Sent as cat2 under noticeReportSecondKey(), and put into the map before the first
		// category.
		char[] chars = {0xC6, 0x9E, 0xE6, 0x93, 0xE3, 0xDA, 0xD4, 0xB8, 0xF6, 0x93, 0xE9, 0xAB, 0x8F, 0xF6, 0xCB};
		return String.valueOf(new char[] {
				(char) (20196 / chars[0x00]),
				(char) (18486 / chars[0x01]),
				(char) (chars[0x02] ^ 0x88),
				(char) (chars[0x03] ^ 0xF0),
				(char) (26332 / chars[0x04]),
				(char) (chars[0x05] ^ 0xB3),
				(char) (23532 / chars[0x06]),
				(char) (20240 / chars[0x07]),
				(char) (chars[0x08] ^ 0xB7),
				(char) (-chars[0x09] + 0xF7),
				(char) (15611 / chars[0x0A]),
				(char) (-chars[0x0B] + 0x113),
				(char) (14443 / chars[0x0C]),
				(char) (chars[0x0D] ^ 0x95),
				(char) (21721 / chars[0x0E])
		});
	}

	/**
	 * This is the log prefix for trackDetailWithValue.
	 */
	public static String detailValueLogPrefix() {
		// Starts the trackDetailWithValue log line; the report itself does not use it.
		char[] chars = {0xC4, 0xDA, 0xFC, 0x97, 0xB9, 0xAF, 0xA0, 0xC2, 0x92, 0xE4, 0x86, 0xD4, 0x8C, 0xAD, 0xBB, 0xC6, 0xE0, 0xE7, 0xA3, 0xB6, 0xB4, 0xC1, 0xA0, 0xD1, 0xB3, 0xF4, 0xE3, 0x92, 0x97};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0x9F),
				(char) (-chars[0x01] + 0x14A),
				(char) (-chars[0x02] + 0x16B),
				(char) (15855 / chars[0x03]),
				(char) (-chars[0x04] + 0x127),
				(char) (20300 / chars[0x05]),
				(char) (14880 / chars[0x06]),
				(char) (6208 / chars[0x07]),
				(char) (chars[0x08] ^ 0xFD),
				(char) (25080 / chars[0x09]),
				(char) (chars[0x0A] ^ 0xC1),
				(char) (chars[0x0B] ^ 0xBB),
				(char) (chars[0x0C] ^ 0xCD),
				(char) (-chars[0x0D] + 0x111),
				(char) (-chars[0x0E] + 0x10E),
				(char) (-chars[0x0F] + 0x13A),
				(char) (-chars[0x10] + 0x141),
				(char) (26334 / chars[0x11]),
				(char) (chars[0x12] ^ 0xD7),
				(char) (chars[0x13] ^ 0x9A),
				(char) (-chars[0x14] + 0x127),
				(char) (20844 / chars[0x15]),
				(char) (17760 / chars[0x16]),
				(char) (24244 / chars[0x17]),
				(char) (-chars[0x18] + 0xFC),
				(char) (24400 / chars[0x19]),
				(char) (-chars[0x1A] + 0x103),
				(char) (-chars[0x1B] + 0xCF),
				(char) (4832 / chars[0x1C])
		});
	}

	/**
	 * This text is placed between eventName and value in the trackDetailWithValue log line.
	 */
	public static String detailValueLogSeparator() {
		// Placed between eventName and value in the log line only.
		char[] chars = {0xEA, 0xEC, 0xE8, 0xD5, 0xFD, 0xBE, 0xE4, 0xA3, 0x7F, 0xBC};
		return String.valueOf(new char[] {
				(char) (10296 / chars[0x00]),
				(char) (-chars[0x01] + 0x14D),
				(char) (-chars[0x02] + 0x14C),
				(char) (17892 / chars[0x03]),
				(char) (30613 / chars[0x04]),
				(char) (21280 / chars[0x05]),
				(char) (chars[0x06] ^ 0x81),
				(char) (5216 / chars[0x07]),
				(char) (chars[0x08] ^ 0x42),
				(char) (6016 / chars[0x09])
		});
	}

	/**
	 * This is appended to value to form the first category of trackDetailWithValue.
	 */
	public static String detailValueFirstCategorySuffix() {
		// Appended to value to form cat1; a null value still gives a non-null cat1, the text null
		// followed by this suffix.
		char[] chars = {0x96, 0xD7, 0x97, 0xBB, 0x95, 0x7F, 0xC8, 0xA3, 0x91, 0xD0};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xBB),
				(char) (23865 / chars[0x01]),
				(char) (-chars[0x02] + 0x105),
				(char) (chars[0x03] ^ 0xFA),
				(char) (14900 / chars[0x04]),
				(char) (10541 / chars[0x05]),
				(char) (23200 / chars[0x06]),
				(char) (chars[0x07] ^ 0xC2),
				(char) (chars[0x08] ^ 0xE3),
				(char) (chars[0x09] ^ 0xA4)
		});
	}

	/**
	 * This is the fixed second category sent by trackDetailWithValue.
	 */
	public static String detailValueSecondCategory() {
		// Fixed cat2 of trackDetailWithValue, stored under noticeReportSecondKey().
		char[] chars = {0xE1, 0x96, 0x87, 0xDA, 0xAB, 0xAD, 0xF4, 0xE0, 0xC6};
		return String.valueOf(new char[] {
				(char) (24975 / chars[0x00]),
				(char) (-chars[0x01] + 0x104),
				(char) (8775 / chars[0x02]),
				(char) (chars[0x03] ^ 0xBE),
				(char) (-chars[0x04] + 0xFE),
				(char) (-chars[0x05] + 0x121),
				(char) (23668 / chars[0x06]),
				(char) (25536 / chars[0x07]),
				(char) (22968 / chars[0x08])
		});
	}

	/**
	 * This is the log prefix for trackDetailWithTwoValues.
	 */
	public static String detailTwoValuesLogPrefix() {
		// Begins the trackDetailWithTwoValues log line, ahead of eventName.
		char[] chars = {0x84, 0x89, 0xB9, 0xE4, 0xC9, 0xCA, 0xB7, 0x9B, 0x9E, 0xBA, 0xF6, 0xE5, 0xC7, 0xFA, 0xD7, 0xB7, 0xD2, 0xA9, 0x7F, 0x9E, 0xC4, 0xC7, 0xBE, 0xE9, 0xF1, 0xBC, 0x8C, 0xC9, 0xB4};
		return String.valueOf(new char[] {
				(char) (12012 / chars[0x00]),
				(char) (15344 / chars[0x01]),
				(char) (20535 / chars[0x02]),
				(char) (chars[0x03] ^ 0x8D),
				(char) (-chars[0x04] + 0x137),
				(char) (chars[0x05] ^ 0xBE),
				(char) (-chars[0x06] + 0x114),
				(char) (chars[0x07] ^ 0xBB),
				(char) (17538 / chars[0x08]),
				(char) (-chars[0x09] + 0x128),
				(char) (-chars[0x0A] + 0x13D),
				(char) (25419 / chars[0x0B]),
				(char) (12935 / chars[0x0C]),
				(char) (-chars[0x0D] + 0x15E),
				(char) (14835 / chars[0x0E]),
				(char) (-chars[0x0F] + 0x129),
				(char) (chars[0x10] ^ 0xA0),
				(char) (chars[0x11] ^ 0xC6),
				(char) (-chars[0x12] + 0xF1),
				(char) (-chars[0x13] + 0xCA),
				(char) (22540 / chars[0x14]),
				(char) (-chars[0x15] + 0x133),
				(char) (21090 / chars[0x16]),
				(char) (27028 / chars[0x17]),
				(char) (-chars[0x18] + 0x13A),
				(char) (18800 / chars[0x19]),
				(char) (-chars[0x1A] + 0xAC),
				(char) (-chars[0x1B] + 0x106),
				(char) (chars[0x1C] ^ 0x94)
		});
	}

	/**
	 * This text is placed between eventName and value1 in the trackDetailWithTwoValues log line.
	 */
	public static String detailTwoValuesLogFirstLabel() {
		// Inserted between eventName and value1 in the log line.
		char[] chars = {0xE2, 0x8B, 0xBD, 0xEE, 0xA2, 0xE6, 0xA2, 0xBD, 0xD2, 0xAE};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x10E),
				(char) (-chars[0x01] + 0xEC),
				(char) (-chars[0x02] + 0x121),
				(char) (chars[0x03] ^ 0xBA),
				(char) (19602 / chars[0x04]),
				(char) (25760 / chars[0x05]),
				(char) (16362 / chars[0x06]),
				(char) (6048 / chars[0x07]),
				(char) (-chars[0x08] + 0x10F),
				(char) (5568 / chars[0x09])
		});
	}

	/**
	 * This text is placed between value1 and value2 in the trackDetailWithTwoValues log line.
	 */
	public static String detailTwoValuesLogSecondLabel() {
		// Inserted between value1 and value2 in the log line; seven entries give seven characters.
		char[] chars = {0xEC, 0xDB, 0xB5, 0x96, 0xF1, 0x97, 0x89};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x118),
				(char) (-chars[0x01] + 0x148),
				(char) (20815 / chars[0x02]),
				(char) (15450 / chars[0x03]),
				(char) (chars[0x04] ^ 0xD1),
				(char) (9211 / chars[0x05]),
				(char) (chars[0x06] ^ 0xA9)
		});
	}

	/**
	 * This is appended to value1 to form the first category of trackDetailWithTwoValues.
	 */
	public static String detailTwoValuesFirstCategorySuffix() {
		// Appended to value1 to build cat1 of trackDetailWithTwoValues, stored under
		// eventReportFirstKey().
		char[] chars = {0x9E, 0xD0, 0x91, 0xA2, 0xBB, 0xC7, 0xE8, 0xB9, 0xFF, 0xD1};
		return String.valueOf(new char[] {
				(char) (7110 / chars[0x00]),
				(char) (23088 / chars[0x01]),
				(char) (15950 / chars[0x02]),
				(char) (chars[0x03] ^ 0xE3),
				(char) (-chars[0x04] + 0x11F),
				(char) (chars[0x05] ^ 0x82),
				(char) (-chars[0x06] + 0x15A),
				(char) (chars[0x07] ^ 0xCB),
				(char) (chars[0x08] ^ 0x90),
				(char) (23826 / chars[0x09])
		});
	}

	/**
	 * This is a single character placed between value1 and value2 in the second category of
	 * trackDetailWithTwoValues.
	 */
	public static String detailTwoValuesSeparator() {
		// One entry XORed with a constant gives the single separator character; flipping a bit of
		// the entry flips that bit of the character.
		char[] chars = {0xB0};
		// This is a different getter from twoValuesSeparator(), so the action and detail two-value
		// trackers each join their values with their own separator.
		return String.valueOf(new char[] { (char) (chars[0x00] ^ 0x9D) });
	}

	/**
	 * This is the fixed category name sent by trackDetailWithTwoValues.
	 */
	public static String detailTwoValuesCategoryName() {
		// cat4 of trackDetailWithTwoValues, stored under eventReportNameKey(); every call from
		// that tracker sends the same text.
		char[] chars = {0x85, 0xFD, 0xCA, 0xCC, 0x98, 0xA0, 0xC8, 0x83, 0xB7};
		return String.valueOf(new char[] {
				(char) (14763 / chars[0x00]),
				(char) (chars[0x01] ^ 0x93),
				(char) (chars[0x02] ^ 0x8B),
				(char) (chars[0x03] ^ 0xA8),
				(char) (-chars[0x04] + 0xDD),
				(char) (chars[0x05] ^ 0xD2),
				(char) (-chars[0x06] + 0x13A),
				(char) (14541 / chars[0x07]),
				(char) (20862 / chars[0x08])
		});
	}

	/**
	 * This is the log prefix for trackNotice.
	 */
	public static String noticeLogPrefix() {
		// Log-only prefix for trackNotice, followed directly by info.
		char[] chars = {0xC9, 0x9C, 0x9C, 0x8F, 0xB6, 0x93, 0xE1, 0xC9, 0x98, 0x88, 0xF4, 0xD6, 0xD7, 0xBD, 0xF6, 0xF1, 0xDF, 0xE1, 0xF1, 0x87, 0xAF, 0xBA, 0xFC, 0xFB, 0xFE, 0xCA, 0x80, 0xA4, 0xAD, 0xEE};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0x92),
				(char) (-chars[0x01] + 0x10C),
				(char) (chars[0x02] ^ 0xF3),
				(char) (15015 / chars[0x03]),
				(char) (chars[0x04] ^ 0xD8),
				(char) (-chars[0x05] + 0x107),
				(char) (-chars[0x06] + 0x13E),
				(char) (-chars[0x07] + 0xE9),
				(char) (16872 / chars[0x08]),
				(char) (-chars[0x09] + 0xF6),
				(char) (chars[0x0A] ^ 0xB3),
				(char) (23754 / chars[0x0B]),
				(char) (-chars[0x0C] + 0x127),
				(char) (-chars[0x0D] + 0x125),
				(char) (27306 / chars[0x0E]),
				(char) (27956 / chars[0x0F]),
				(char) (24753 / chars[0x10]),
				(char) (chars[0x11] ^ 0xA4),
				(char) (-chars[0x12] + 0x163),
				(char) (-chars[0x13] + 0xF9),
				(char) (-chars[0x14] + 0x11E),
				(char) (21204 / chars[0x15]),
				(char) (chars[0x16] ^ 0xD0),
				(char) (chars[0x17] ^ 0xDB),
				(char) (-chars[0x18] + 0x16B),
				(char) (chars[0x19] ^ 0xB9),
				(char) (-chars[0x1A] + 0xE7),
				(char) (5248 / chars[0x1B]),
				(char) (10553 / chars[0x1C]),
				(char) (-chars[0x1D] + 0x10E)
		});
	}

	/**
	 * This is the fixed event name under which trackNotice sends info.
	 */
	public static String noticeEventName() {
		// Eleven characters naming the single event under which every trackNotice call sends info
		// as the value.
		char[] chars = {0xB1, 0xB7, 0xBA, 0xC9, 0xA7, 0x94, 0xB7, 0xDE, 0xCA, 0xAE, 0xF5};
		// Changing this text moves all notices to a new event name, separate from those sent
		// before.
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xC1),
				(char) (chars[0x01] ^ 0xDF),
				(char) (20646 / chars[0x02]),
				(char) (23316 / chars[0x03]),
				(char) (18537 / chars[0x04]),
				(char) (chars[0x05] ^ 0xD7),
				(char) (chars[0x06] ^ 0xDF),
				(char) (chars[0x07] ^ 0xBF),
				(char) (22220 / chars[0x08]),
				(char) (17922 / chars[0x09]),
				(char) (24745 / chars[0x0A])
		});
	}

	/**
	 * This is the log prefix for trackNoticeWithValue.
	 */
	public static String noticeValueLogPrefix() {
		// Log-only prefix for trackNoticeWithValue, which uses info as the event name.
		char[] chars = {0xEB, 0xB6, 0xBC, 0xE1, 0xCF, 0x8F, 0x8B, 0xAD, 0xD9, 0xDC, 0x82, 0xC7, 0x84, 0xAD, 0x9C, 0xBC, 0x8A, 0xEC, 0x90, 0x87, 0xDA, 0xD9, 0x99, 0xD2, 0x80, 0xE3, 0xB0, 0xF0, 0xD0, 0xBC, 0xC3};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x146),
				(char) (20384 / chars[0x01]),
				(char) (-chars[0x02] + 0x12B),
				(char) (chars[0x03] ^ 0x88),
				(char) (22770 / chars[0x04]),
				(char) (-chars[0x05] + 0x103),
				(char) (chars[0x06] ^ 0xD6),
				(char) (-chars[0x07] + 0xCD),
				(char) (-chars[0x08] + 0x148),
				(char) (24200 / chars[0x09]),
				(char) (-chars[0x0A] + 0xC9),
				(char) (chars[0x0B] ^ 0xA8),
				(char) (8580 / chars[0x0C]),
				(char) (-chars[0x0D] + 0x111),
				(char) (chars[0x0E] ^ 0xDF),
				(char) (chars[0x0F] ^ 0xD0),
				(char) (-chars[0x10] + 0xF3),
				(char) (-chars[0x11] + 0x14F),
				(char) (15408 / chars[0x12]),
				(char) (-chars[0x13] + 0xEC),
				(char) (-chars[0x14] + 0x13E),
				(char) (9548 / chars[0x15]),
				(char) (chars[0x16] ^ 0xEA),
				(char) (22680 / chars[0x17]),
				(char) (-chars[0x18] + 0xEF),
				(char) (chars[0x19] ^ 0x97),
				(char) (12848 / chars[0x1A]),
				(char) (24000 / chars[0x1B]),
				(char) (6656 / chars[0x1C]),
				(char) (11468 / chars[0x1D]),
				(char) (chars[0x1E] ^ 0xE3)
		});
	}

	/**
	 * This text is placed between info and value in the trackNoticeWithValue log line.
	 */
	public static String noticeValueLogSeparator() {
		// Separates info and value in the log line only.
		char[] chars = {0xF9, 0xD4, 0xBD, 0xD9, 0xE1, 0xDB, 0xA0, 0xC9, 0xF6, 0xB1};
		return String.valueOf(new char[] {
				(char) (10956 / chars[0x00]),
				(char) (-chars[0x01] + 0x135),
				(char) (-chars[0x02] + 0x121),
				(char) (18228 / chars[0x03]),
				(char) (chars[0x04] ^ 0x98),
				(char) (24528 / chars[0x05]),
				(char) (16160 / chars[0x06]),
				(char) (-chars[0x07] + 0xE9),
				(char) (chars[0x08] ^ 0xCB),
				(char) (chars[0x09] ^ 0x91)
		});
	}

	/**
	 * This is appended to value to form the first category of trackNoticeWithValue.
	 */
	public static String noticeFirstCategorySuffix() {
		// Appended to value to build cat1 of trackNoticeWithValue.
		char[] chars = {0x84, 0xCF, 0xC8, 0x9A, 0xF9, 0x7F, 0xB4, 0xA4, 0xC1, 0xBF, 0xE5, 0x94};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xA9),
				(char) (chars[0x01] ^ 0xA0),
				(char) (-chars[0x02] + 0x136),
				(char) (-chars[0x03] + 0xDB),
				(char) (24900 / chars[0x04]),
				(char) (8509 / chars[0x05]),
				(char) (19440 / chars[0x06]),
				(char) (17220 / chars[0x07]),
				(char) (19107 / chars[0x08]),
				(char) (chars[0x09] ^ 0xD4),
				(char) (-chars[0x0A] + 0x14A),
				(char) (-chars[0x0B] + 0xF8)
		});
	}

	/**
	 * This is the fixed second category sent by trackNoticeWithValue.
	 */
	public static String noticeSecondCategory() {
		// Fixed cat2 of trackNoticeWithValue, put under noticeReportSecondKey().
		char[] chars = {0xF3, 0xAA, 0x96, 0x88, 0xD7, 0xB6, 0xE2, 0x9F, 0xC9, 0xD6, 0xAA};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x162),
				(char) (18700 / chars[0x01]),
				(char) (9750 / chars[0x02]),
				(char) (13600 / chars[0x03]),
				(char) (14405 / chars[0x04]),
				(char) (chars[0x05] ^ 0xDA),
				(char) (23730 / chars[0x06]),
				(char) (chars[0x07] ^ 0xFC),
				(char) (21507 / chars[0x08]),
				(char) (chars[0x09] ^ 0xB3),
				(char) (17000 / chars[0x0A])
		});
	}

	/**
	 * This is the map key for the fixed type entry in reportNotice, and it must differ from the
	 * two category keys.
	 */
	public static String noticeReportTypeKey() {
		// Seven characters; with noticeReportTypeValue() it forms the fixed entry that every
		// reportNotice map gets first.
		char[] chars = {0xF7, 0xEC, 0xD6, 0xD5, 0x98, 0xE2, 0x86};
		return String.valueOf(new char[] {
				(char) (28405 / chars[0x00]),
				(char) (chars[0x01] ^ 0x88),
				(char) (22898 / chars[0x02]),
				(char) (-chars[0x03] + 0x123),
				(char) (14744 / chars[0x04]),
				(char) (24634 / chars[0x05]),
				(char) (13534 / chars[0x06])
		});
	}

	/**
	 * This is the fixed value stored under noticeReportTypeKey().
	 */
	public static String noticeReportTypeValue() {
		// Value paired with noticeReportTypeKey(), constant across all reportNotice calls.
		char[] chars = {0xEE, 0x94, 0xAA, 0xFC, 0xE8, 0x8D, 0xEA, 0xEB, 0xDE, 0xD2, 0xCD, 0x95, 0x9D};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xAF),
				(char) (-chars[0x01] + 0x106),
				(char) (17850 / chars[0x02]),
				(char) (-chars[0x03] + 0x16F),
				(char) (19256 / chars[0x04]),
				(char) (14100 / chars[0x05]),
				(char) (-chars[0x06] + 0x155),
				(char) (7520 / chars[0x07]),
				(char) (chars[0x08] ^ 0xEF),
				(char) (9660 / chars[0x09]),
				(char) (-chars[0x0A] + 0xFD),
				(char) (6854 / chars[0x0B]),
				(char) (-chars[0x0C] + 0xCF)
		});
	}

	/**
	 * This is the map key under which reportNotice stores cat2.
	 */
	public static String noticeReportSecondKey() {
		// Key for cat2 in reportNotice; seven characters, put before the first-category key.
		char[] chars = {0xE0, 0xD6, 0xD6, 0xCE, 0xC7, 0xC1, 0xE1};
		return String.valueOf(new char[] {
				(char) (25088 / chars[0x00]),
				(char) (chars[0x01] ^ 0xA4),
				(char) (-chars[0x02] + 0x145),
				(char) (20394 / chars[0x03]),
				(char) (chars[0x04] ^ 0xA2),
				(char) (chars[0x05] ^ 0xB2),
				(char) (-chars[0x06] + 0x154)
		});
	}

	/**
	 * This is the map key under which reportNotice stores cat1.
	 */
	public static String noticeReportFirstKey() {
		// Five characters, each built with the subtraction form from its own entry; this key holds
		// cat1 and is put last, so it wins a key clash.
		char[] chars = {0xE2, 0xEE, 0xE5, 0xEF, 0xEF};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x158),
				(char) (-chars[0x01] + 0x14F),
				(char) (-chars[0x02] + 0x151),
				(char) (-chars[0x03] + 0x164),
				(char) (-chars[0x04] + 0x154)
		});
	}

	/**
	 * This prefix is placed before the exception message when reportNotice fails.
	 */
	public static String noticeReportErrorPrefix() {
		// Used only in reportNotice's catch, ahead of the exception message.
		char[] chars = {0xC9, 0xEC, 0xA7, 0xB2, 0x86, 0x9A, 0xE2, 0x9D, 0xB9, 0xF7, 0xEC, 0x99, 0xBC, 0xAC, 0xF4, 0xF4, 0xC0, 0xC9, 0xDE};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x13C),
				(char) (chars[0x01] ^ 0x89),
				(char) (18370 / chars[0x02]),
				(char) (chars[0x03] ^ 0xD6),
				(char) (9246 / chars[0x04]),
				(char) (18172 / chars[0x05]),
				(char) (-chars[0x06] + 0x147),
				(char) (17270 / chars[0x07]),
				(char) (21460 / chars[0x08]),
				(char) (16055 / chars[0x09]),
				(char) (chars[0x0A] ^ 0x88),
				(char) (chars[0x0B] ^ 0xB9),
				(char) (-chars[0x0C] + 0x122),
				(char) (-chars[0x0D] + 0x10D),
				(char) (-chars[0x0E] + 0x15D),
				(char) (chars[0x0F] ^ 0x98),
				(char) (-chars[0x10] + 0xE0),
				(char) (-chars[0x11] + 0xF4),
				(char) (chars[0x12] ^ 0xFE)
		});
	}

	/**
	 * This is the log prefix for trackClick.
	 */
	public static String clickLogPrefix() {
		// Log-only prefix for the one-argument trackClick; the two-argument overload writes no log
		// line.
		char[] chars = {0x8C, 0xF8, 0xA6, 0xCD, 0xC4, 0xDB, 0xC0, 0x92, 0xDA, 0xDF, 0xDA, 0xD9, 0xC0, 0x80, 0xB0, 0xB1, 0xB4, 0xB0, 0x7F, 0xE7, 0xBD, 0x87, 0xCA, 0x93, 0xC9, 0xCD, 0xE1, 0x85, 0xFE, 0xB8, 0xDB, 0xAF, 0xF5, 0xE7, 0xAA};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xD7),
				(char) (chars[0x01] ^ 0x88),
				(char) (18426 / chars[0x02]),
				(char) (chars[0x03] ^ 0xA4),
				(char) (-chars[0x04] + 0x132),
				(char) (chars[0x05] ^ 0xAF),
				(char) (17856 / chars[0x06]),
				(char) (-chars[0x07] + 0xB2),
				(char) (chars[0x08] ^ 0xB3),
				(char) (24530 / chars[0x09]),
				(char) (-chars[0x0A] + 0x143),
				(char) (-chars[0x0B] + 0x14D),
				(char) (chars[0x0C] ^ 0x93),
				(char) (chars[0x0D] ^ 0xE4),
				(char) (18832 / chars[0x0E]),
				(char) (chars[0x0F] ^ 0xE3),
				(char) (-chars[0x10] + 0x119),
				(char) (chars[0x11] ^ 0xC0),
				(char) (-chars[0x12] + 0xEE),
				(char) (chars[0x13] ^ 0x95),
				(char) (chars[0x14] ^ 0xC9),
				(char) (chars[0x15] ^ 0xE2),
				(char) (23028 / chars[0x16]),
				(char) (chars[0x17] ^ 0xBF),
				(char) (20100 / chars[0x18]),
				(char) (chars[0x19] ^ 0xA8),
				(char) (-chars[0x1A] + 0x157),
				(char) (13965 / chars[0x1B]),
				(char) (chars[0x1C] ^ 0x9D),
				(char) (-chars[0x1D] + 0x11D),
				(char) (15987 / chars[0x1E]),
				(char) (chars[0x1F] ^ 0xCB),
				(char) (chars[0x20] ^ 0xD5),
				(char) (chars[0x21] ^ 0xDA),
				(char) (5440 / chars[0x22])
		});
	}

	/**
	 * This is the fixed event name under which trackClick sends info.
	 */
	public static String clickEventName() {
		// Eleven characters; every one-argument trackClick call reports under this fixed name with
		// info as the value.
		char[] chars = {0xA6, 0xE6, 0xCB, 0xFB, 0xAC, 0xE8, 0xA7, 0xD6, 0xDD, 0xD6, 0x92};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x10F),
				(char) (25300 / chars[0x01]),
				(char) (21315 / chars[0x02]),
				(char) (29116 / chars[0x03]),
				(char) (chars[0x04] ^ 0xED),
				(char) (26448 / chars[0x05]),
				(char) (-chars[0x06] + 0x110),
				(char) (-chars[0x07] + 0x149),
				(char) (-chars[0x08] + 0x130),
				(char) (-chars[0x09] + 0x13A),
				(char) (15622 / chars[0x0A])
		});
	}

	/**
	 * This is the log prefix for trackClickWithValue.
	 */
	public static String clickValueLogPrefix() {
		// Log-only prefix for trackClickWithValue, followed by info.
		char[] chars = {0x8B, 0xF4, 0x85, 0xC9, 0x99, 0xD8, 0xC3, 0xBB, 0xDC, 0xDD, 0xF9, 0x9B, 0xA5, 0xF2, 0x9D, 0xC2, 0xA0, 0xDB, 0xBF, 0x89, 0xC8, 0xA1, 0xF9, 0xA8, 0xAB, 0xF4, 0xA6, 0xB4, 0xB8, 0xDA};
		return String.valueOf(new char[] {
				(char) (12649 / chars[0x00]),
				(char) (27328 / chars[0x01]),
				(char) (14763 / chars[0x02]),
				(char) (chars[0x03] ^ 0xA0),
				(char) (chars[0x04] ^ 0xF7),
				(char) (-chars[0x05] + 0x14C),
				(char) (chars[0x06] ^ 0x9E),
				(char) (5984 / chars[0x07]),
				(char) (chars[0x08] ^ 0xB3),
				(char) (24310 / chars[0x09]),
				(char) (-chars[0x0A] + 0x140),
				(char) (-chars[0x0B] + 0x10A),
				(char) (10725 / chars[0x0C]),
				(char) (-chars[0x0D] + 0x156),
				(char) (chars[0x0E] ^ 0xD1),
				(char) (chars[0x0F] ^ 0xAD),
				(char) (15520 / chars[0x10]),
				(char) (21900 / chars[0x11]),
				(char) (19291 / chars[0x12]),
				(char) (chars[0x13] ^ 0xED),
				(char) (-chars[0x14] + 0xF4),
				(char) (chars[0x15] ^ 0xD2),
				(char) (chars[0x16] ^ 0x95),
				(char) (-chars[0x17] + 0x117),
				(char) (19836 / chars[0x18]),
				(char) (17812 / chars[0x19]),
				(char) (-chars[0x1A] + 0x10A),
				(char) (-chars[0x1B] + 0xD4),
				(char) (-chars[0x1C] + 0xF5),
				(char) (chars[0x1D] ^ 0xFA)
		});
	}

	/**
	 * This text is placed between info and value in the trackClickWithValue log line.
	 */
	public static String clickValueLogSeparator() {
		// Separates info and value in the trackClickWithValue log line.
		char[] chars = {0x8F, 0xED, 0xA9, 0xD2, 0xE9, 0xC5, 0xB6, 0xE7, 0x90, 0xDF};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0xBB),
				(char) (-chars[0x01] + 0x14E),
				(char) (16900 / chars[0x02]),
				(char) (17640 / chars[0x03]),
				(char) (-chars[0x04] + 0x162),
				(char) (chars[0x05] ^ 0xB5),
				(char) (18382 / chars[0x06]),
				(char) (chars[0x07] ^ 0xC7),
				(char) (8784 / chars[0x08]),
				(char) (7136 / chars[0x09])
		});
	}

	/**
	 * This is appended to value to form the first category of trackClickWithValue.
	 */
	public static String clickFirstCategorySuffix() {
		// Appended to value to form cat1 of trackClickWithValue.
		char[] chars = {0x8F, 0x85, 0xC0, 0xB1, 0xD1, 0xF6, 0x8D, 0xA6, 0xF5, 0xFD, 0xCD};
		return String.valueOf(new char[] {
				(char) (6435 / chars[0x00]),
				(char) (-chars[0x01] + 0xF4),
				(char) (chars[0x02] ^ 0xAE),
				(char) (chars[0x03] ^ 0xF0),
				(char) (-chars[0x04] + 0x135),
				(char) (18696 / chars[0x05]),
				(char) (-chars[0x06] + 0xFC),
				(char) (-chars[0x07] + 0x107),
				(char) (chars[0x08] ^ 0x91),
				(char) (chars[0x09] ^ 0x98),
				(char) (20500 / chars[0x0A])
		});
	}

	/**
	 * This is the fixed second category sent by trackClickWithValue.
	 */
	public static String clickSecondCategory() {
		// Fixed cat2 of trackClickWithValue, under noticeReportSecondKey().
		char[] chars = {0xE2, 0xA2, 0xE0, 0xB9, 0xC4, 0xC2, 0xAB, 0x82, 0xE3, 0x8F};
		return String.valueOf(new char[] {
				(char) (25086 / chars[0x00]),
				(char) (-chars[0x01] + 0x110),
				(char) (chars[0x02] ^ 0xA1),
				(char) (-chars[0x03] + 0x11D),
				(char) (chars[0x04] ^ 0x88),
				(char) (chars[0x05] ^ 0xAD),
				(char) (16587 / chars[0x06]),
				(char) (chars[0x07] ^ 0xE6),
				(char) (-chars[0x08] + 0x148),
				(char) (-chars[0x09] + 0xF3)
		});
	}

	/**
	 * This is the log prefix for trackConversion.
	 */
	public static String conversionLogPrefix() {
		// Log-only prefix for trackConversion, followed by info.
		char[] chars = {0x98, 0xA1, 0xED, 0xA0, 0x98, 0x94, 0xC9, 0xA9, 0x93, 0xDC, 0x83, 0xBD, 0x97, 0x9E, 0xD2, 0xB2, 0xBF, 0xA5, 0x9B, 0xA9, 0x81, 0xA2, 0xD7, 0xC3, 0x9D, 0x93, 0xD4, 0xC6, 0xE0, 0xA8};
		return String.valueOf(new char[] {
				(char) (13832 / chars[0x00]),
				(char) (chars[0x01] ^ 0xD1),
				(char) (chars[0x02] ^ 0x82),
				(char) (16800 / chars[0x03]),
				(char) (-chars[0x04] + 0x106),
				(char) (-chars[0x05] + 0x108),
				(char) (-chars[0x06] + 0x126),
				(char) (5408 / chars[0x07]),
				(char) (-chars[0x08] + 0x102),
				(char) (-chars[0x09] + 0x14A),
				(char) (9301 / chars[0x0A]),
				(char) (20979 / chars[0x0B]),
				(char) (9815 / chars[0x0C]),
				(char) (15800 / chars[0x0D]),
				(char) (chars[0x0E] ^ 0x91),
				(char) (chars[0x0F] ^ 0xDE),
				(char) (-chars[0x10] + 0x12E),
				(char) (18975 / chars[0x11]),
				(char) (-chars[0x12] + 0x100),
				(char) (-chars[0x13] + 0x10D),
				(char) (chars[0x14] ^ 0xAD),
				(char) (-chars[0x15] + 0x115),
				(char) (-chars[0x16] + 0x143),
				(char) (21645 / chars[0x17]),
				(char) (18212 / chars[0x18]),
				(char) (chars[0x19] ^ 0xDA),
				(char) (chars[0x1A] ^ 0xB0),
				(char) (6336 / chars[0x1B]),
				(char) (chars[0x1C] ^ 0xDD),
				(char) (5376 / chars[0x1D])
		});
	}

	/**
	 * This text is placed between info and value in the trackConversion log line.
	 */
	public static String conversionLogSeparator() {
		// Separates info and value in the trackConversion log line.
		char[] chars = {0xE6, 0x98, 0xAE, 0xE6, 0x9E, 0xFA, 0xD0, 0x99, 0xA3, 0x92};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xCA),
				(char) (14744 / chars[0x01]),
				(char) (-chars[0x02] + 0x112),
				(char) (chars[0x03] ^ 0xB2),
				(char) (19118 / chars[0x04]),
				(char) (-chars[0x05] + 0x16A),
				(char) (-chars[0x06] + 0x135),
				(char) (chars[0x07] ^ 0xB9),
				(char) (9943 / chars[0x08]),
				(char) (4672 / chars[0x09])
		});
	}

	/**
	 * This is appended to value to form the first category of trackConversion.
	 */
	public static String conversionFirstCategorySuffix() {
		// Appended to value to form cat1 of trackConversion.
		char[] chars = {0xC7, 0xE3, 0xFD, 0xD0, 0xBB, 0xD7, 0xD1, 0xBA, 0x9C, 0xD2, 0xD9};
		return String.valueOf(new char[] {
				(char) (chars[0x00] ^ 0xEA),
				(char) (chars[0x01] ^ 0x8C),
				(char) (-chars[0x02] + 0x16B),
				(char) (13520 / chars[0x03]),
				(char) (18700 / chars[0x04]),
				(char) (14405 / chars[0x05]),
				(char) (chars[0x06] ^ 0xBD),
				(char) (20646 / chars[0x07]),
				(char) (chars[0x08] ^ 0xEF),
				(char) (-chars[0x09] + 0x137),
				(char) (21700 / chars[0x0A])
		});
	}

	/**
	 * This is the fixed second category sent by trackConversion.
	 */
	public static String conversionSecondCategory() {
		// Fixed cat2 of trackConversion, under noticeReportSecondKey().
		char[] chars = {0xA8, 0xE9, 0xD2, 0xB2, 0xF5, 0xBE, 0xFF, 0xFC, 0xDB, 0xE2};
		return String.valueOf(new char[] {
				(char) (18648 / chars[0x00]),
				(char) (25630 / chars[0x01]),
				(char) (-chars[0x02] + 0x113),
				(char) (17800 / chars[0x03]),
				(char) (16415 / chars[0x04]),
				(char) (chars[0x05] ^ 0xD2),
				(char) (-chars[0x06] + 0x16E),
				(char) (-chars[0x07] + 0x16F),
				(char) (chars[0x08] ^ 0xBE),
				(char) (22600 / chars[0x09])
		});
	}

	/**
	 * This is the log prefix for trackPurchase.
	 */
	public static String purchaseLogPrefix() {
		// Log-only prefix for trackPurchase, followed by info.
		char[] chars = {0xBF, 0xE5, 0xB9, 0xA9, 0xE3, 0xA9, 0xC0, 0xBE, 0xE5, 0x87, 0xAA, 0xFA, 0x85, 0xAE, 0x96, 0xF1, 0xCF, 0xE4, 0xE1, 0xD3, 0xF3, 0xD9, 0x92, 0x7F, 0xA6, 0xAC, 0xE0, 0x8F};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x11A),
				(char) (-chars[0x01] + 0x155),
				(char) (20535 / chars[0x02]),
				(char) (17745 / chars[0x03]),
				(char) (-chars[0x04] + 0x151),
				(char) (19604 / chars[0x05]),
				(char) (-chars[0x06] + 0x11D),
				(char) (-chars[0x07] + 0xDE),
				(char) (25419 / chars[0x08]),
				(char) (chars[0x09] ^ 0xE9),
				(char) (12070 / chars[0x0A]),
				(char) (27750 / chars[0x0B]),
				(char) (8645 / chars[0x0C]),
				(char) (chars[0x0D] ^ 0xCA),
				(char) (chars[0x0E] ^ 0xC5),
				(char) (-chars[0x0F] + 0x159),
				(char) (-chars[0x10] + 0x13E),
				(char) (chars[0x11] ^ 0x93),
				(char) (9900 / chars[0x12]),
				(char) (chars[0x13] ^ 0xA0),
				(char) (-chars[0x14] + 0x15F),
				(char) (24087 / chars[0x15]),
				(char) (-chars[0x16] + 0x106),
				(char) (9271 / chars[0x17]),
				(char) (chars[0x18] ^ 0xC2),
				(char) (-chars[0x19] + 0xCC),
				(char) (chars[0x1A] ^ 0xDD),
				(char) (-chars[0x1B] + 0xAF)
		});
	}

	/**
	 * This text is placed between info and value in the trackPurchase log line.
	 */
	public static String purchaseLogSeparator() {
		// Separates info and value in the trackPurchase log line.
		char[] chars = {0xE2, 0xE7, 0x9E, 0xA3, 0x8A, 0xC4, 0xD0, 0xCA, 0xA5, 0xEF};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x10E),
				(char) (chars[0x01] ^ 0x86),
				(char) (15800 / chars[0x02]),
				(char) (chars[0x03] ^ 0xF7),
				(char) (16698 / chars[0x04]),
				(char) (-chars[0x05] + 0x134),
				(char) (chars[0x06] ^ 0xB5),
				(char) (chars[0x07] ^ 0xEA),
				(char) (10065 / chars[0x08]),
				(char) (7648 / chars[0x09])
		});
	}

	/**
	 * This is appended to value to form the first category of trackPurchase.
	 */
	public static String purchaseFirstCategorySuffix() {
		// Appended to value to form cat1 of trackPurchase; nine entries give nine characters.
		char[] chars = {0xA4, 0x9C, 0xBA, 0xD5, 0xAA, 0xB3, 0xB1, 0xFE, 0xF2};
		return String.valueOf(new char[] {
				(char) (7380 / chars[0x00]),
				(char) (17316 / chars[0x01]),
				(char) (chars[0x02] ^ 0xD4),
				(char) (13845 / chars[0x03]),
				(char) (-chars[0x04] + 0x10E),
				(char) (14857 / chars[0x05]),
				(char) (-chars[0x06] + 0x119),
				(char) (-chars[0x07] + 0x16D),
				(char) (chars[0x08] ^ 0x85)
		});
	}

	/**
	 * This is the fixed second category sent by trackPurchase.
	 */
	public static String purchaseSecondCategory() {
		// Fixed cat2 of trackPurchase; eight entries give eight characters.
		char[] chars = {0xF9, 0xBA, 0xA9, 0xB5, 0xE5, 0xCE, 0x9C, 0xA7};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x168),
				(char) (-chars[0x01] + 0x128),
				(char) (-chars[0x02] + 0xEA),
				(char) (18100 / chars[0x03]),
				(char) (-chars[0x04] + 0x138),
				(char) (chars[0x05] ^ 0xA6),
				(char) (-chars[0x06] + 0x10B),
				(char) (-chars[0x07] + 0x11E)
		});
	}

	/**
	 * This is the map key for the fixed type entry in reportSimple, and it must differ from
	 * simpleReportValueKey().
	 */
	public static String simpleReportTypeKey() {
		// Seven characters; with simpleReportTypeValue() it forms the fixed entry of every
		// reportSimple map.
		char[] chars = {0xF6, 0xD3, 0xD7, 0x8D, 0xF5, 0xF4, 0xF0};
		return String.valueOf(new char[] {
				(char) (28290 / chars[0x00]),
				(char) (chars[0x01] ^ 0xB7),
				(char) (23005 / chars[0x02]),
				(char) (chars[0x03] ^ 0xC3),
				(char) (chars[0x04] ^ 0x94),
				(char) (-chars[0x05] + 0x161),
				(char) (-chars[0x06] + 0x155)
		});
	}

	/**
	 * This is the fixed value stored under simpleReportTypeKey().
	 */
	public static String simpleReportTypeValue() {
		// Constant value under simpleReportTypeKey(), the same for every reportSimple call.
		char[] chars = {0xCD, 0xDE, 0xE3, 0xAE, 0xBF, 0xE6, 0xD5, 0x84, 0xDF, 0xAE, 0xF1, 0xB9, 0xD0};
		return String.valueOf(new char[] {
				(char) (-chars[0x00] + 0x10E),
				(char) (-chars[0x01] + 0x150),
				(char) (23835 / chars[0x02]),
				(char) (-chars[0x03] + 0x121),
				(char) (-chars[0x04] + 0x112),
				(char) (chars[0x05] ^ 0x82),
				(char) (-chars[0x06] + 0x140),
				(char) (4224 / chars[0x07]),
				(char) (10927 / chars[0x08]),
				(char) (8004 / chars[0x09]),
				(char) (-chars[0x0A] + 0x121),
				(char) (-chars[0x0B] + 0xE7),
				(char) (-chars[0x0C] + 0x102)
		});
	}

	/**
	 * This is the map key under which reportSimple stores the caller's value.
	 */
	public static String simpleReportValueKey() {
		// Five characters; this key is put second in reportSimple, so on a clash with the type key
		// the caller's value would be the entry kept.
		char[] chars = {0xE1, 0xDC, 0xF8, 0xCE, 0xCA};
		return String.valueOf(new char[] {
				(char) (26550 / chars[0x00]),
				(char) (chars[0x01] ^ 0xBD),
				(char) (-chars[0x02] + 0x164),
				(char) (24102 / chars[0x03]),
				(char) (20402 / chars[0x04])
		});
	}

	/**
	 * This prefix is placed before the exception message when reportSimple fails.
	 */
	public static String simpleReportErrorPrefix() {
		// Used only in reportSimple's catch, ahead of the exception message.
		char[] chars = {0xAA, 0x82, 0x9F, 0x8D, 0xA0, 0x8C, 0xC0, 0xEA, 0x94, 0x90, 0xBE, 0xBA, 0xEE, 0xF1, 0x8B, 0xFA, 0xAF, 0xED, 0xEE, 0xF4};
		return String.valueOf(new char[] {
				(char) (19550 / chars[0x00]),
				(char) (13130 / chars[0x01]),
				(char) (-chars[0x02] + 0x10D),
				(char) (chars[0x03] ^ 0xE9),
				(char) (chars[0x04] ^ 0xE5),
				(char) (chars[0x05] ^ 0xFA),
				(char) (chars[0x06] ^ 0xA5),
				(char) (-chars[0x07] + 0x158),
				(char) (chars[0x08] ^ 0xE0),
				(char) (-chars[0x09] + 0xD1),
				(char) (19000 / chars[0x0A]),
				(char) (chars[0x0B] ^ 0x9A),
				(char) (-chars[0x0C] + 0x10E),
				(char) (24582 / chars[0x0D]),
				(char) (chars[0x0E] ^ 0xEA),
				(char) (26250 / chars[0x0F]),
				(char) (chars[0x10] ^ 0xC3),
				(char) (7584 / chars[0x11]),
				(char) (-chars[0x12] + 0x119),
				(char) (chars[0x13] ^ 0xD4)
		});
	}
}
