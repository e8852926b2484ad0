/*
 * Singleton that resolves string resources through BaseAppication.baseApp, returning an empty
 * string while that is not set.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.BaseAppication;

public class StringXmlUtil {

    /**
     * Holder class: the instance is created on the first getInstance call, with thread safety from
     * class loading.
     */
    private static class StringXmlInstance{
        private static final StringXmlUtil instance = new StringXmlUtil();
    }

    private StringXmlUtil() {}

    public static StringXmlUtil getInstance(){

        return StringXmlInstance.instance;
    }

    public String getString(int id){
        String result = "";
        if (BaseAppication.baseApp != null){
            result = BaseAppication.baseApp.getString(id);
        }
        return result;
    }

    public String getString(int id, Object... formatArgs){
        String result = "";
        if (BaseAppication.baseApp != null){
            result = BaseAppication.baseApp.getString(id,formatArgs);
        }
        return result;
    }
}
