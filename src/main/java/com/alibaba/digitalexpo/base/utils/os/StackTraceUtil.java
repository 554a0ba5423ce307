/*
 * Reports stack frames relative to the caller, and renders a throwable's stack trace as a string.
 */
package com.alibaba.digitalexpo.base.utils.os;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 获取调用堆栈的工具
 *
 */
public class StackTraceUtil {
	
	private StackTraceUtil() {
		// 避免实例化
	}

	/**
	 * 返回当前方法的调用堆栈
	 * 
	 * @return 返回当前方法的调用堆栈
	 */
	public static StackTraceElement getCurrentElement() {
		// Element 0 is this method, where the Throwable is created, so element 1 is the method
		// that called it; a shorter trace falls back to the last element.
		StackTraceElement[] stList = new Throwable().getStackTrace();
		if (1 < stList.length) {
			return stList[1];
		} else {
			return stList[stList.length - 1];
		}
	}
	
	/**
	 * 返回当前方法的调用者堆栈
	 * 
	 * @return 返回当前方法的调用者堆栈
	 */
	public static StackTraceElement getCallerElement() {
		StackTraceElement[] stList = new Throwable().getStackTrace();
		// Index 2 skips this method and its direct caller.
		if (2 < stList.length) {
			return stList[2];
		} else {
			return stList[stList.length - 1];
		}
	}
	
	public static String printStackTrace(Throwable tr)
	{
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		// Writes the trace into an in-memory buffer and returns it as text.
		tr.printStackTrace(printWriter);
		printWriter.flush();
		printWriter.close();
		return stringWriter.toString();
	}
}
