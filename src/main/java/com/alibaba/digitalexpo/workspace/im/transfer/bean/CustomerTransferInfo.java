/*
 * Customer-service record for the transfer list: the inherited CustomerInfo fields plus an integer
 * service count.
 */
package com.alibaba.digitalexpo.workspace.im.transfer.bean;

import com.alibaba.digitalexpo.base.biz.bean.CustomerInfo;

public class CustomerTransferInfo extends CustomerInfo {
    private int serviceCountNumber;

    public int getServiceCountNumber() {
        return serviceCountNumber;
    }

    public void setServiceCountNumber(int serviceCountNumber) {
        this.serviceCountNumber = serviceCountNumber;
    }
}
