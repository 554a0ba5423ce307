/*
 * Null-safe size, bounds-checked access and emptiness checks for lists, collections and arrays,
 * where a null argument counts as empty and any missing element comes back as null.
 */
package app.util.collection;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;

/**
 * 集合与数组的空安全工具方法，参数均可以为 null。
 */
public class CollectionUtils {

    public static  <T> int size(@Nullable List<T> list) {
        return list == null ? 0 : list.size();
    }
    // 加一个数组容量判断
    public static  <T> int arraySize(@Nullable T[] list) {
        return list == null ? 0 : list.length;
    }

    @Nullable
    public static <T> T first(@Nullable List<T> list) {
        return get(list, 0);
    }
    @Nullable
    public static <T> T firstElement(@Nullable T[] list) {
        return getElement(list, 0);
    }


    @Nullable
    public static <T> T get(@Nullable List<T> list, int index) {
        // Returns null for a null list, a negative index or an index at or past the end; a null
        // result can also mean the stored element itself is null.
        if (list != null && index >= 0 && list.size() > index ) {
            return list.get(index);
        }
        return null;
    }
    @Nullable
    public static <T> T getElement(@Nullable T[] list, int index) {
        if (list != null && index >= 0 && list.length > index ) {
            return list[index];
        }
        return null;
    }


    @Nullable
    public static <T> T last(@Nullable List<T> list) {
        // For an empty or null list, size minus one is -1, which get rejects, so the result is
        // null.
        return get(list, size(list) - 1);
    }
    @Nullable
    public static <T> T lastElement(@Nullable T[] list) {
        return getElement(list, arraySize(list) - 1);
    }


    public static boolean isEmpty(final Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }

    public static <T> boolean isArrayEmpty(@Nullable T[] imgs) {
        // An array counts as empty when it is null or has length 0.
        return imgs == null || imgs.length <= 0;
    }

    public static boolean isNotEmpty(final Collection<?> coll) {
        return !isEmpty(coll);
    }
    public static <T> boolean isArrayNotEmpty(@Nullable T[] imgs) {
        return !isArrayEmpty(imgs);
    }

}
