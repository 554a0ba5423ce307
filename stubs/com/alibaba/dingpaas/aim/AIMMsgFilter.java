// Stand-in for the maker's AIM (IM) SDK: plain Java, in-process; state and delivery in AIMStore.
package com.alibaba.dingpaas.aim;

import java.util.ArrayList;

/** Only the content-type filters are applied by the stand-in. */
public final class AIMMsgFilter {
    public ArrayList<AIMMsgContentFilter> contentFilters;
    public boolean includeRecalled;
    public boolean includeDeleted;

    public AIMMsgFilter(ArrayList<AIMMsgContentFilter> contentFilters, boolean includeRecalled, boolean includeDeleted) {
        this.contentFilters = contentFilters;
        this.includeRecalled = includeRecalled;
        this.includeDeleted = includeDeleted;
    }
}
