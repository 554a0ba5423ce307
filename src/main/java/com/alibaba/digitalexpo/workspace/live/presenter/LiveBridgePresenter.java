package com.alibaba.digitalexpo.workspace.live.presenter;

import com.alibaba.digitalexpo.workspace.live.contract.LiveContract;

/**
 * 说明: 桥接
 */
public class LiveBridgePresenter extends BaseLivePresenter<LiveContract.IBaseLiveView> {
}
