/*
 * Response carrying a status code, message, success flag and recognized goods list.
 */
package com.ixdenex.base.bean.ai;

import java.util.ArrayList;

public class AiGoodsModelList {
    public int code;
    public ArrayList<AiRecognitionGoodsModle> goodsList;
    public String msg;
    public boolean success;
}
