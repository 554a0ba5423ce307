// Stand-in for the object storage client's upload result.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
