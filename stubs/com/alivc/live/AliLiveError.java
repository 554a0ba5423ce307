// Stand-in for the live push SDK's error report.
package com.alivc.live;

public class AliLiveError {
    public int errorCode;
    public String errorDescription;
}
