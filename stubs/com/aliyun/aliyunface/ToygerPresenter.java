// Stand-in for the face verification SDK's session holder: keeps the ID card read by the last
// verification.
package com.aliyun.aliyunface;

import com.aliyun.aliyunface.network.model.OCRInfo;

public class ToygerPresenter {
    private static final ToygerPresenter instance = new ToygerPresenter();
    private OCRInfo ocrInfo;

    public static ToygerPresenter getInstance() {
        return instance;
    }

    public OCRInfo getOcrInfo() {
        return ocrInfo;
    }

    public void setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
    }
}
