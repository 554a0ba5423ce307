/*
 * Creates ViewBinding instances by reflection. It reads the generic type arguments on a class's
 * superclass, takes the first argument that is a ViewBinding class, and calls that class's static
 * inflate method through ReflectUtil. Both entry points catch any exception and return null.
 */
package com.alibaba.digitalexpo.base.utils.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alibaba.digitalexpo.base.utils.log.Logs;
import com.alibaba.digitalexpo.base.utils.os.ReflectUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class ViewBindingUtil {
    public static <VB extends ViewBinding> VB inflaterViewBinding(Class baseActivity, LayoutInflater inflater) {
        try {
            // Only the direct generic superclass of baseActivity is inspected here, unlike the
            // container overload, which climbs the hierarchy.
            Class superClass = findViewBindingType(baseActivity);
            return (VB) ReflectUtil.invokeMethod(superClass, "inflate", new Class[]{LayoutInflater.class}, new Object[]{inflater});
        } catch (Exception e) {
            e.printStackTrace();
            Logs.i(e.getMessage());
        }
        return null;
    }

    public static <VB extends ViewBinding> VB inflaterViewBinding(Class baseActivity, LayoutInflater inflater, ViewGroup container, boolean attach) {
        try {
            Class superClass = null;
            // 沿父类向上查找ViewBinding类型
            while (superClass == null && baseActivity != null) {
                superClass = findViewBindingType(baseActivity);
                // A result that is not a ViewBinding is dropped so the loop keeps climbing. Take
                // Page extends BaseActivity<PageBinding> and Sub extends Page. Starting from Sub
                // yields the plain class Page, which is rejected. The next step reads Page's
                // superclass and finds PageBinding.
                if (superClass != null && !ViewBinding.class.isAssignableFrom(superClass)) {
                    superClass = null;
                }
                baseActivity = baseActivity.getSuperclass();
            }
            // Calls the binding's three-argument inflate(LayoutInflater, ViewGroup, boolean),
            // passing the container and the attach flag straight through.
            return (VB) ReflectUtil.invokeMethod(superClass, "inflate", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, new Object[]{inflater, container, attach});
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 查找类上activity的多态类型
     */
    private static <VB extends ViewBinding> Class<VB> findViewBindingType(Class tClass) {
        // Uses getGenericSuperclass, so type arguments are visible only when a subclass names them
        // in its extends clause.
        return (Class<VB>) findType(tClass.getGenericSuperclass());
    }

    private static Type findType(Type mType) {
        if (mType instanceof ParameterizedType) {
            return getGenericType((ParameterizedType) mType);
        } else if (mType instanceof TypeVariable) {
            // A type variable is replaced by its first bound and resolved again; for example, T
            // extends ViewBinding yields ViewBinding itself.
            return findType(((TypeVariable<?>) mType).getBounds()[0]);
        } else {
            return mType;
        }
    }

    private static Type getGenericType(ParameterizedType mType) {
        if (mType.getActualTypeArguments().length <= 0) {
            return mType.getRawType(); // 没有实际类型参数时返回原始类型
        }

        // Scans the arguments in declaration order and returns the first plain Class that is a
        // ViewBinding. Type variables and parameterized arguments are skipped, so the result is
        // null when none qualifies.
        for (Type genericType : mType.getActualTypeArguments()) {
            if (genericType instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) genericType)) {
                return genericType;
            }
        }
        return null;
    }
}
