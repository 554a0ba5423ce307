/*
 * Finds the ViewBinding class named as a type argument of a class's generic superclass, walking up
 * the superclass chain until one is found, and calls that binding's static inflate method through
 * ReflectUtil. For example, a class extending a base declared with a binding type argument
 * resolves to that binding. Any exception during lookup or invocation is printed and yields null.
 */
package app.ui.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import app.common.log.Logger;
import com.alibaba.digitalexpo.base.utils.os.ReflectUtil;

public class ViewBindingUtil {
    public ViewBindingUtil() {
    }

    private static Type resolveType(Type type) {
        if (type instanceof ParameterizedType) {
            return findBindingTypeArg((ParameterizedType) type);
        } else if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable) type).getBounds();
            // Recurses into the first bound; this gives a result only when that bound is itself a
            // parameterized type, since a plain class resolves to null.
            return resolveType(bounds[0]);
        } else {
            return null;
        }
    }

    private static <VB extends ViewBinding> Class<VB> getBindingClass(Class clazz) {
        // The unchecked cast assumes the result is a ViewBinding class, which findBindingTypeArg
        // ensures for classes found among type arguments.
        return (Class<VB>)resolveType(clazz.getGenericSuperclass());
    }

    private static Type findBindingTypeArg(ParameterizedType type) {
        if (type.getActualTypeArguments().length > 0) {
            Type[] typeArgs = type.getActualTypeArguments();
            int count = typeArgs.length;

            for (int index = 0; index < count; ++index) {
                Type t = typeArgs[index];
                // Wildcards and type variables among the arguments are skipped; the first concrete
                // class assignable to ViewBinding wins.
                if (t instanceof Class && ViewBinding.class.isAssignableFrom((Class) t)) {
                    return t;
                }
            }

            return null;
        } else {
            return type.getRawType();
        }
    }

    public static <VB extends ViewBinding> VB inflateBinding(Class clazz, LayoutInflater layoutInflater) {
        try {
            Object vbClass = null;

            // 沿父类链查找 ViewBinding 泛型参数
            while(vbClass == null && clazz != null) {
                vbClass = getBindingClass(clazz);
                clazz = clazz.getSuperclass();
            }

            VB vb = (VB) ReflectUtil.invokeMethod((Class)vbClass, "inflate", new Class[]{LayoutInflater.class}, new Object[]{layoutInflater});
            return vb;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            return null;
        }
    }

    public static <VB extends ViewBinding> VB inflateBindingInto(Class clazz, LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        try {
            Object vbClass = null;

            while(vbClass == null && clazz != null) {
                vbClass = getBindingClass(clazz);
                clazz = clazz.getSuperclass();
            }

            // Boolean.TYPE selects the primitive boolean parameter of the three-argument
            // inflate(LayoutInflater, ViewGroup, boolean).
            VB viewBinding = (VB) ReflectUtil.invokeMethod((Class)vbClass, "inflate", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, new Object[]{layoutInflater, viewGroup, attachToParent});
            return viewBinding;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
