/*
 * Picks the parser for a job: a TSFormatParse built from tsConfig when isTsPrint is true,
 * otherwise a FormatParse for paperWidth.
 */
package com.norlarix.print.format.parse;

import com.norlarix.print.bean.TSConfig;

public class FormatParseFactory {
    public static BaseFormatParse getFormatParse(boolean isTsPrint, int paperWidth, TSConfig tsConfig){
        if (isTsPrint){
            return new TSFormatParse(tsConfig);
        }else{
            return new FormatParse(paperWidth);
        }
    }
}
