/*
 * Parses JSON text with fastjson, then rewrites object keys that contain underscores into camel
 * case in place. It recurses through nested objects and arrays so that renamed keys keep their
 * original values.
 */
package com.ixdenex.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

public class CameTools {
    /**
     * Scalars and null returned by the parser pass through convert untouched.
     */
    public static final Object convert(String json) {
        Object obj = JSON.parse(json);
        CameTools.convert(obj);
        return obj;
    }

    public static final void convert(Object obj) {
        if (obj instanceof JSONArray) {
            for (Object item : (JSONArray) obj) {
            	 convert(item);
            }
        } else if (obj instanceof JSONObject) {
            JSONObject jo = (JSONObject) obj;
            Set<String> set = jo.keySet();
            // The keys are copied into an array first, because the loop removes and adds entries.
            // Iterating the live key set while doing that would fail.
            for (String key : set.toArray(new String[set.size()])) {
                Object child = jo.get(key);
                // Keys without an underscore split into one part and keep their name. Their values
                // are still recursed into below.
                String[] keysplited=key.split("_");
                if(keysplited.length>1) {
                    StringBuilder nkey=new StringBuilder();
                    for(int i=0;i<keysplited.length;i++) {
                        String k=keysplited[i];
                        if("".equals(k)) {
                            continue;
                        }
                        // The i==0 test runs after empty parts are skipped, so "_user_name"
                        // becomes "UserName", with the first real part capitalised.
                        if(i==0) {
                            nkey.append(k);
                            continue;
                        }
                        // Only ASCII a–z (97–122) is upper-cased, by subtracting 32. "order_no"
                        // becomes "orderNo", while "item_2x" becomes "item2x".
                        int ion=k.charAt(0);
                        if(ion>=97 && ion<=122) {
                            ion-=32;
                            nkey.append((char)ion);
                            if(k.length()>1) {
                                nkey.append(k.substring(1));
                            }
                        }else {
                            nkey.append(k);
                        }
                    }
                    // If the camel-case key already exists, put replaces its value with this
                    // child.
                    jo.remove(key);
                    jo.put(nkey.toString(), child);
                }
                convert(child);
            }
        }
    }
}
