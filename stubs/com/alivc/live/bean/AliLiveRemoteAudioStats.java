// Stand-in for the live push SDK's AliLiveRemoteAudioStats bean: the stand-in engine reports no statistics.
package com.alivc.live.bean;

public class AliLiveRemoteAudioStats {
}
