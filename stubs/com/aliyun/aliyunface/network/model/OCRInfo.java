// Stand-in for the face verification SDK's ID card reading.
package com.aliyun.aliyunface.network.model;

public class OCRInfo {
    public String certNo;
}
