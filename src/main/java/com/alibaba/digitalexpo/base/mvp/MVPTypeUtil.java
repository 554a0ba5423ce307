/*
 * Creates a page's presenter by reflection, from the generic arguments of the page class or of its
 * ancestors.
 */
package com.alibaba.digitalexpo.base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 根据页面类的泛型参数创建控制器：取第一个是 {@link BasePresenter} 子类的类型参数，用无参构造创建。
 */
public final class MVPTypeUtil {

    private MVPTypeUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter> P createPresenter(Class<?> clazz) {
        // Walks up from the page class, so a presenter type given in any ancestor's superclass
        // declaration is found; the first match wins.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables such as an unresolved P are not Class instances and are skipped.
                // For a page extending Base<XBinding, XPresenter>, XBinding fails the test and
                // XPresenter is created.
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create presenter " + arg, e);
                    }
                }
            }
        }
        // Null when no type argument is a BasePresenter subclass.
        return null;
    }
}
