/*
 * Holds the relative API paths for the chat workspace's negotiation calls, plus one integer code
 * named TRANSFER_RESULT.
 */
package com.alibaba.digitalexpo.workspace.im;

public class Constants {

    public static final String FETCH_CUSTOMERS = "/api/v2/negotiation/service/list";
    public static final String FETCH_CUSTOMER_TRANSFER = "/api/v2/negotiation/service/transfer";
    public static final String FETCH_FINISH_RECEPTION = "/api/v2/app/negotiation/closeSession";
    public static final String FETCH_IM_TOKEN = "/api/v2/negotiation/token";
    /**
     * This is the only path here that ends in a slash, so anything appended to it follows directly
     * without another separator.
     */
    public static final String FETCH_IM_APP_KEY = "/api/v2/app/negotiation/key/";
    public static final String FETCH_GRAB_GUEST = "/api/v2/app/negotiation/seize";
    public static final String FETCH_SYSTEM_CONVERSATION = "/api/v2/app/negotiation/getNoticeSession";

    public final static int TRANSFER_RESULT = 0x01;

}
