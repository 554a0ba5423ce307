// Stand-in for the live push SDK's AliLiveLocalVideoStats bean: the stand-in engine reports no statistics.
package com.alivc.live.bean;

public class AliLiveLocalVideoStats {
}
