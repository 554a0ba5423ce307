package c.b.a;

import androidx.annotation.NonNull;

import c.b.a.t.m.g_2;
import c.b.a.t.m.j_2;

/**
 * 设置动画的选项类
 *
 * @param <TranscodeType>
 */
public final class a_2<TranscodeType> extends l_2<a_2<TranscodeType>, TranscodeType> {

    /**
     * 创建此类并设置动画
     *
     * @param transitionFactory 动画工厂
     * @param <TranscodeType>   加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> a_2<TranscodeType> j(
            @NonNull g_2<? super TranscodeType> transitionFactory) {
        // Each factory builds a fresh instance and returns it after applying exactly one option
        // setter, so callers can chain further options from the result.
        return new a_2<TranscodeType>().g(transitionFactory);
    }

    /**
     * 创建此类并设置动画
     *
     * @param viewAnimator    动画
     * @param <TranscodeType> 加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> a_2<TranscodeType> k(
            @NonNull j_2.a_2 viewAnimator) {
        return new a_2<TranscodeType>().h(viewAnimator);
    }

    /**
     * 创建此类并设置动画
     *
     * @param viewAnimationId 动画id
     * @param <TranscodeType> 加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> a_2<TranscodeType> i(int viewAnimationId) {
        return new a_2<TranscodeType>().e(viewAnimationId);
    }

    /**
     * 创建此类
     *
     * @param <TranscodeType> 加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> a_2<TranscodeType> l() {
        // This variant applies b() with no transition argument.
        return new a_2<TranscodeType>().b();
    }
}
