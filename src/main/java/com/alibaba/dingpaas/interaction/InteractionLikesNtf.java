/*
 * Wraps a single like counter as a long; the no-argument constructor leaves it at 0, and a count
 * of 12 prints as InteractionLikesNtf{likeCount=12}.
 */
package com.alibaba.dingpaas.interaction;

public final class InteractionLikesNtf {
    public long likeCount = 0;


    public InteractionLikesNtf(
            long likeCount) {
        this.likeCount = likeCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("InteractionLikesNtf{");
        stringBuilder.append("likeCount=");
        stringBuilder.append(this.likeCount);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public InteractionLikesNtf() {
    }
}
