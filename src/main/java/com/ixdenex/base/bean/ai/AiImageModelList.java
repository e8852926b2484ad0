/*
 * Response with a status code, message, success flag and a recognition image list.
 */
package com.ixdenex.base.bean.ai;

import calsavel.bean.AiRecognitionImageModel;

import java.util.ArrayList;

public class AiImageModelList {

    public String msg;
    public boolean success;
    public int code;
    public ArrayList<AiRecognitionImageModel> imageList;
}
