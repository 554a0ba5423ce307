/*
 * Reads, writes and invokes fields and methods by name through reflection, including non-public
 * ones. Lookups start at the given class and walk up through its superclasses, making each hit
 * accessible. The first declaring class found wins, so a subclass member hides a same-named one
 * above it.
 */
package com.alibaba.digitalexpo.base.utils.os;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具
 *
 */
public class ReflectUtil {

	private ReflectUtil() {
	}
	
	public static Object getFieldValue(Class<?> clazz, String name) throws NoSuchFieldException, IllegalAccessException {
		Field field = getDeclaredField(clazz, name);
		// A null target reads a static field.
		return field.get(null);
	}

	public static void setFieldValue(Class<?> clazz, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
		Field field = getDeclaredField(clazz, name);
		field.set(null, value);
	}
	
	public static Object getFieldValue(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
		// Lookup starts from the object's runtime class, not from a declared type.
		Field field = getDeclaredField(target.getClass(), name);
		return field.get(target);
	}

	public static void setFieldValue(Object target, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
		Field field = getDeclaredField(target.getClass(), name);
		field.set(target, value);
	}
	
	public static Field getDeclaredField(Class clazz, String name) throws NoSuchFieldException
	{
		// Interfaces are not searched; when no class in the chain declares the name, a
		// NoSuchFieldException without a message is thrown.
		for (Class<?> superClazz = clazz; superClazz != null; superClazz = superClazz.getSuperclass()) {
			try {
				Field field = superClazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (Exception e) {
				// 未找到则继续在父类中查找
			}
		}
		throw new NoSuchFieldException();
	}
	
	public static Object invokeMethod(Class<?> clazz, Object obj, String methodName, Class<?>[] parameterTypes, Object[] parameter) throws Exception {
		Method method = getDeclaredMethod(clazz, methodName, parameterTypes);
		Object value = null;
		// A null parameter array calls the method with no arguments.
		if (parameter == null) {
			value = method.invoke(obj);
		} else {
			value = method.invoke(obj, parameter);
		}
		return value;
	}
	
	public static Object invokeMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] parameter) throws Exception {
		return invokeMethod(obj.getClass(), obj, methodName, parameterTypes, parameter);
	}
	
	public static Object invokeMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] parameter) throws Exception {
		// Passes a null target, so this form is for static methods.
		return invokeMethod(clazz, null, methodName, parameterTypes, parameter);
	}

	public static Method getDeclaredMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException
	{
		for (Class<?> superClazz = clazz; superClazz != null; superClazz = superClazz.getSuperclass()) {
			try {
				// Parameter types must match the declaration exactly; a method declared with an
				// Object parameter is not found by passing String.class.
				Method method = superClazz.getDeclaredMethod(methodName, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (Exception e) {
				// 未找到则继续在父类中查找
			}
		}
		throw new NoSuchMethodException();
	}
}
