/*
 * Static factories for Glide options that set how a loaded resource is animated into its target,
 * usable with any transcode type. Each factory starts from a blank instance and delegates to a
 * setter inherited from TransitionOptions. Because the first type argument is this class itself,
 * those setters return GenericTransitionOptions, so the factories can return their result directly
 * and callers keep this type while chaining.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * 设置动画的选项类
 *
 * @param <TranscodeType>
 */
public final class GenericTransitionOptions<TranscodeType> extends TransitionOptions<GenericTransitionOptions<TranscodeType>, TranscodeType> {

    /**
     * 创建此类并设置动画
     *
     * @param transitionFactory 动画工厂
     * @param <TranscodeType>   加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(
            @NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        // Each factory builds a fresh instance and returns it after applying exactly one option
        // setter, so callers can chain further options from the result.
        return new GenericTransitionOptions<TranscodeType>().transition(transitionFactory);
    }

    /**
     * 创建此类并设置动画
     *
     * @param viewAnimator    动画
     * @param <TranscodeType> 加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(
            @NonNull ViewPropertyTransition.Animator viewAnimator) {
        // Here the caller supplies the property animation itself, and the inherited setter wraps
        // it in a transition.
        return new GenericTransitionOptions<TranscodeType>().transition(viewAnimator);
    }

    /**
     * 创建此类并设置动画
     *
     * @param viewAnimationId 动画id
     * @param <TranscodeType> 加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> with(int viewAnimationId) {
        // The int is an animation resource id, passed to the inherited setter unchanged.
        return new GenericTransitionOptions<TranscodeType>().transition(viewAnimationId);
    }

    /**
     * 创建此类
     *
     * @param <TranscodeType> 加载结果的类型
     * @return 此类
     */
    @NonNull
    public static <TranscodeType> GenericTransitionOptions<TranscodeType> withNoTransition() {
        // This variant applies dontTransition() with no transition argument.
        return new GenericTransitionOptions<TranscodeType>().dontTransition();
    }
}
