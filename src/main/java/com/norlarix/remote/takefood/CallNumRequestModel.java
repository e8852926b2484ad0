package com.norlarix.remote.takefood;

/**
 * Body of a call-number request, with both values sent as strings.
 */
public class CallNumRequestModel {

    /**
     * callNum : string
     * cupboardNum : string
     */

    public String callNum;
    public String cupboardNum;//排队柜机号
}
