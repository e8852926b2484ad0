/*
 * Turns Chinese text into its spelling by feeding the input to the shared ChineseSpelling
 * instance, then reading it back, and gets initial letters from FirstLetterUtil.
 */
package com.ixdenex.base.common.utils;

import com.norlarix.common.util.ChineseSpelling;
import com.norlarix.common.util.FirstLetterUtil;

public class PinyinUtil {

    public static String getPingYin(String src){
        ChineseSpelling.getInstance().setResource(src);
        return ChineseSpelling.getInstance().getSpelling();

    }
    public static String getFirstSpell(String chinese){
        return FirstLetterUtil.getFirstLetter(chinese);
    }
}
