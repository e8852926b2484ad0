/*
 * Turns raw receipt lines into TextPrintFormat rows that the preview code can draw. printformat
 * splits each non-empty line on the literal "^|" separator. A single part becomes one styled row.
 * Several parts become columns, which are sized from their width ratios and joined into one
 * left-aligned row padded with spaces. Each part's attribute and content come from getAttribute,
 * getContent and getParams, inherited from BaseFormatParse. Size, bold and alignment are found by
 * looking for the PrintStyle type codes as substrings. Widths are counted in GB2312 bytes against
 * a per-line budget taken from paperWidth.
 */
package com.ixdenex.message;

import android.text.TextUtils;

import com.norlarix.print.format.PrintStyle;
import com.norlarix.print.format.PrintStyle.ALIGN_STYLE;
import com.norlarix.print.format.PrintStyle.FONT_BOLD;
import com.norlarix.print.format.PrintStyle.FONT_SIZE;
import com.norlarix.print.format.PrintStyle.PRINT_TYPE;
import com.norlarix.print.format.TextPrintFormat;
import com.norlarix.print.format.parse.BaseFormatParse;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Describes : 格式化解析单据字符串
 */
public class ParsePrintFormartUtil extends BaseFormatParse {

    private static final char SPACE = ' ';
    /**
     * Paper width as passed in. A value of exactly 80 gives a 48-character line, and any other
     * value gives 32.
     */
    private int paperWidth;
    private PrintStyle.FONT_SIZE defaultFontSize = PrintStyle.FONT_SIZE.FONT_SIZE_1X;
    private PrintStyle.FONT_SIZE lastFontSize = defaultFontSize;
    private PrintStyle.ALIGN_STYLE defaultAlignStyle = PrintStyle.ALIGN_STYLE.ALIGN_LEFT;
    private PrintStyle.ALIGN_STYLE lastAlignStyle = defaultAlignStyle;
    private PrintStyle.FONT_BOLD defalutBold = PrintStyle.FONT_BOLD.FONT_NO_BOLD;
    private PrintStyle.FONT_BOLD lastBold = defalutBold;
    /**
     * @param paperWidth 打印纸宽度
     */
    public ParsePrintFormartUtil(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    /**
     * 格式化字符串
     */
    @Override
    public byte[] format(List<String> contents) {
        return new byte[0];
    }

    /**
     * @param contents 原始单据数据
     * @return 解析后的数据
     */
    public List<TextPrintFormat> printformat(List<String> contents) {
        // Returns null for null or empty input. If every line is blank or fails to parse, it
        // returns an empty list instead. Rows that resolve to null are dropped, so the output can
        // be shorter than the input.
        if (contents != null && contents.size() > 0) {

            List<TextPrintFormat> data = new ArrayList<>();
            for (String line : contents) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                String[] strings = split(line);
                TextPrintFormat textPrintFormat = resolveLine(strings);
                if (textPrintFormat != null) {
                    data.add(textPrintFormat);
                }
            }
            return data;
        }
        return null;
    }

    private String[] split(String line) {
        // Both characters are escaped, so only the two-character sequence "^|" splits a line. A
        // line without it gives one element. String.split drops trailing empty strings, so a line
        // made only of separators gives an empty array.
        return line.split("\\^\\|");
    }

    /**
     * 一行的具体解析
     *
     * @param content 类型和内容
     * @return 打印的数据
     */
    private TextPrintFormat resolveLine(String[] content) {
        // An empty array, from a line made only of separators, leaves the result null, and the
        // line is skipped.
        TextPrintFormat result = null;
        if (content.length > 1) {
            //多列数据
            result = resolveMoreColumn(content);
        } else if (content.length == 1) {
            result = resolveTypeSingle(content[0]);
        }
        return result;
    }

    /**
     * 多列解析
     *
     * @param content 多列数据
     */
    private TextPrintFormat resolveMoreColumn(String[] content) {
        List<TextPrintFormat> textPrintFormats = new ArrayList<>();
        for (String str : content) {
            TextPrintFormat printFormat = new TextPrintFormat();
            // Each column carries its own style. Its width ratio comes from the same attribute,
            // through getParams.
            String attribute = getAttribute(str);
            String params = getContent(str);

            printFormat.setAlignStyle(resolveAlignStyleAttribute(attribute));
            printFormat.setIsBold(resolveFontBoldAttribute(attribute));
            printFormat.setFontSize(resolveFontSizeAttribute(attribute));
            printFormat.setWidthRatio(resolveWidthRatio(attribute));
            printFormat.setContent(params);
            textPrintFormats.add(printFormat);
        }
        return printMoreColumnLine(textPrintFormats);
    }

    /**
     * 解析基础数据(第一列数据)
     *
     * @param origin 原始数据，需要清洗出具体类型
     */
    private TextPrintFormat resolveTypeSingle(String origin) {

        // With no attribute, non-empty content becomes a plain row: left-aligned, not bold, 1X. If
        // the content is also empty, the result is null.
        TextPrintFormat drawText = null;
        String attribute = getAttribute(origin);
        String params = getContent(origin);
        if (!TextUtils.isEmpty(attribute)) {
            //有打印参数
            drawText = resolvePrintTypeSingle(attribute, params);
        } else {
            //没有打印参数
            if (!TextUtils.isEmpty(params)) {
                drawText = new TextPrintFormat();
                drawText.setAlignStyle(PrintStyle.ALIGN_STYLE.ALIGN_LEFT);
                drawText.setIsBold(PrintStyle.FONT_BOLD.FONT_NO_BOLD);
                drawText.setFontSize(PrintStyle.FONT_SIZE.FONT_SIZE_1X);
                drawText.setContent(params);
            }
        }
        return drawText;
    }

    /**
     * 解析具体的参数
     *
     * @param attribute
     * @param params
     */
    private TextPrintFormat resolvePrintTypeSingle(String attribute, String params) {

        //初始化字体粗细和大小以及对齐方 的类型
        PrintStyle.FONT_BOLD boldStyle = FONT_BOLD.FONT_NO_BOLD;
        PrintStyle.FONT_SIZE fontSizeMagnification = FONT_SIZE.FONT_SIZE_1X;
        PrintStyle.ALIGN_STYLE alignStyle = PrintStyle.ALIGN_STYLE.ALIGN_LEFT;

        fontSizeMagnification = resolveFontSizeAttribute(attribute);
        boldStyle = resolveFontBoldAttribute(attribute);
        alignStyle = resolveAlignStyleAttribute(attribute);

        // A full-line attribute is checked first. Placeholder padding is used both for the replace
        // type and for any attribute containing the right-align code, so right alignment is done
        // by padding the text out to the line width.
        if (attribute.contains(PRINT_TYPE.PRINT_FULL_LINE.getPrintType())) {
            //填充整行
            return printFullLine(params, fontSizeMagnification, boldStyle, alignStyle);
        } else if (attribute.contains(PRINT_TYPE.PRINT_REPLACE_PATHC.getPrintType()) ||
                attribute.contains(ALIGN_STYLE.ALIGN_RIGHT.getAlignType())) {
            //两个一样的处理方式，用替换占位符实现
            return printReplacePatch(attribute, params, fontSizeMagnification, boldStyle, alignStyle);
        } else {
            return addText(params, fontSizeMagnification, boldStyle, alignStyle);
        }

    }

    /**
     * The sizes are tested in the order 2X, 3X, 4X, and the first code found in the attribute
     * wins. If none is present, the size is 1X.
     */
    private PrintStyle.FONT_SIZE resolveFontSizeAttribute(String attribute) {
        PrintStyle.FONT_SIZE fontSizeMagnification;
        //响应字体大小
        if (attribute.contains(FONT_SIZE.FONT_SIZE_2X.getFontSize())) {
            //判断是不是两倍的字体大小
            fontSizeMagnification = FONT_SIZE.FONT_SIZE_2X;
        } else if (attribute.contains(FONT_SIZE.FONT_SIZE_3X.getFontSize())) {
            //判断是不是三倍的字体大小
            fontSizeMagnification = FONT_SIZE.FONT_SIZE_3X;
        } else if (attribute.contains(FONT_SIZE.FONT_SIZE_4X.getFontSize())) {
            //判断是不是四倍的字体大小
            fontSizeMagnification = FONT_SIZE.FONT_SIZE_4X;
        } else {
            fontSizeMagnification = FONT_SIZE.FONT_SIZE_1X;
        }
        return fontSizeMagnification;
    }

    private PrintStyle.FONT_BOLD resolveFontBoldAttribute(String attribute) {
        PrintStyle.FONT_BOLD boldWeigh;
        //判断加不加粗
        if (attribute.contains(PrintStyle.FONT_BOLD.FONT_BOLD.getFontBold())) {
            boldWeigh = FONT_BOLD.FONT_BOLD;
        } else {
            boldWeigh = FONT_BOLD.FONT_NO_BOLD;
        }
        return boldWeigh;
    }

    /**
     * Returns 0 when the parameter is blank or not an integer. If getParams returns null, the trim
     * throws, and the broad catch also turns that into 0.
     */
    private int resolveWidthRatio(String attribute) {
        int widthRatio = 0;
        try {
            String widthRatioStr = getParams(attribute);
            if (!TextUtils.isEmpty(widthRatioStr.trim())) {
                widthRatio = Integer.valueOf(widthRatioStr.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return widthRatio;
    }

    /**
     * Center is tested before right, so an attribute containing both codes resolves to center. If
     * neither is present, the alignment is left.
     */
    private PrintStyle.ALIGN_STYLE resolveAlignStyleAttribute(String attribute) {
        PrintStyle.ALIGN_STYLE alignStyle;
        if (attribute.contains(ALIGN_STYLE.ALIGN_CENTER.getAlignType())) {
            alignStyle = ALIGN_STYLE.ALIGN_CENTER;
        } else if (attribute.contains(ALIGN_STYLE.ALIGN_RIGHT.getAlignType())) {
            alignStyle = ALIGN_STYLE.ALIGN_RIGHT;
        } else {
            alignStyle = ALIGN_STYLE.ALIGN_LEFT;
        }
        return alignStyle;
    }

    /**
     * 添加打印数据
     *
     * @param content   原始基础数据
     * @param isBold    字体是否加粗
     * @param fontSize  字体的倍数放大
     * @param alignStyle 对齐方式
     */
    private TextPrintFormat addText(String content, FONT_SIZE fontSize, FONT_BOLD isBold, ALIGN_STYLE alignStyle) {
        // Empty content yields null, so printformat drops the row.
        if (!TextUtils.isEmpty(content)) {
            TextPrintFormat drawText = new TextPrintFormat();
            drawText.setIsBold(isBold);
            drawText.setFontSize(fontSize);
            drawText.setAlignStyle(alignStyle);
            drawText.setContent(content);
            return drawText;
        }
        return null;
    }

    /**
     * 获取打印纸当前一行所能容纳的字符总数(个数)
     *
     * @param paperWidth
     * @param fontSizeMagnification
     * @return
     */
    private int getCharsCount(int paperWidth, FONT_SIZE fontSizeMagnification) {
        // The budget is counted in single-byte columns. 2X doubles it, because 2X text is drawn at
        // half width. For example, a paperWidth of 57 gives 32, or 64 at 2X. 1X, 3X and 4X keep
        // the base count.
        int charsCount = 0;
        if (80 == paperWidth) {
            charsCount = 48;
        } else {
            charsCount = 32;
        }
        if (fontSizeMagnification == FONT_SIZE.FONT_SIZE_3X
                || fontSizeMagnification == FONT_SIZE.FONT_SIZE_4X) {
            charsCount = charsCount;
        } else if (fontSizeMagnification == FONT_SIZE.FONT_SIZE_1X) {
            charsCount = charsCount;
        } else {
            charsCount = 2 * charsCount;
        }
        return charsCount;
    }

    /**
     * 打印虚线或者实线 真正的逻辑实在这里实现
     *
     * @param params
     * @param fontSizeMagnification
     * @param boldStyle
     * @param alignStyle
     * @return
     */
    private TextPrintFormat printFullLine(String params, FONT_SIZE fontSizeMagnification, FONT_BOLD boldStyle, ALIGN_STYLE alignStyle) {
        //判断params参数是不是空
        params = TextUtils.isEmpty(params) ? " " : params;
        //1.填满整行的虚线或者实线
        int charsCount = getCharsCount(paperWidth, fontSizeMagnification);//获取打印一行能够容纳的字符总数
        // The loop cycles through params and appends each character followed by a space. Only the
        // character counts toward the budget, not the space. For example, "-" with a budget of 32
        // gives 32 dashes with 31 spaces between them after the trim. Empty params fall back to a
        // space, and trimming that gives a row with empty content rather than null.
        int currentCount = 0;
        StringBuilder builder = new StringBuilder();
        char[] chars = params.toCharArray();
        int charsCountIndex = 0;

        //一次输出delim长度(包括空格)
        while (true) {
            if (currentCount >= charsCount) {
                break;
            }
            char aChar = chars[charsCountIndex % (chars.length)];
            // A char above 128 counts as two columns, in line with the double-byte GB2312 width
            // used elsewhere.
            int strLen = aChar > 128 ? 2 : 1;
            currentCount += strLen;
            // A two-column character that would overshoot the budget is not appended, so the line
            // can end one column short.
            if (currentCount > charsCount) {
                break;
            }
            builder.append(aChar);
            builder.append(" ");//这个地方还要给空格
            charsCountIndex++;//索引继续向前
        }
        String trim = builder.toString().trim();
        TextPrintFormat drawText = new TextPrintFormat();
        drawText.setContent(trim);
        drawText.setFontSize(fontSizeMagnification);
        drawText.setAlignStyle(alignStyle);
        drawText.setIsBold(boldStyle);
        return drawText;

    }

    /**
     * 打印文本占位符
     * params: >>当前数据两边的占位参数
     *
     * @param attribute
     * @param origin                原始数据
     * @param fontSizeMagnification 字体放大的倍数
     * @param boldStyle             字体加粗状态
     * @param alignStyle            字体对齐方式
     */
    private TextPrintFormat printReplacePatch(String attribute, String origin, FONT_SIZE fontSizeMagnification, FONT_BOLD boldStyle, ALIGN_STYLE alignStyle) {
        // The padding characters come from the attribute's parameter. A null or empty value falls
        // back to a single space.
        String patch = getParams(attribute);
        String result = null;
        if (TextUtils.isEmpty(patch)) {
            patch = " ";
        }
        int charsCount = getCharsCount(paperWidth, fontSizeMagnification);//获取当前打印的字体每行能容纳最大的字符数
        if (ALIGN_STYLE.ALIGN_CENTER == alignStyle) {
            //居中处理
            result = alignCenter4ReplacePatch(charsCount, origin, patch);
        } else if (ALIGN_STYLE.ALIGN_RIGHT == alignStyle) {
            //靠右处理
            result = alignRight4ReplacePatch(charsCount, origin, patch);
        } else {
            //靠左处理
            result = alignLeft4RelacePatch(charsCount, origin, patch);
        }
        // The alignment is passed as left because the padding already places the text within the
        // line.
        return addText(result, fontSizeMagnification, boldStyle, ALIGN_STYLE.ALIGN_LEFT);
    }

    /**
     * 居中处理,用占位符实现文本的居中
     *
     * @param charsCount 打印纸能容纳的字符数
     * @param origin     原始谁据
     * @param patch      两端的占位符
     */
    private String alignCenter4ReplacePatch(int charsCount, String origin, String patch) {
        StringBuilder result_stringBuilder = new StringBuilder();
        try {
            // Widths are GB2312 byte counts, so ASCII counts 1 and Chinese characters count 2.
            // Text already at or over the budget is returned unpadded.
            int originLength = origin.getBytes("GB2312").length;
            if (originLength < charsCount) {
                //左右两端的占位符来达到居中
                //获取两端占位符数量
                int patchCount = (charsCount - originLength) / 2;
                StringBuilder patchStr = new StringBuilder();
                char[] patchChars = patch.toCharArray();
                int charsCountIndex = 0;
                int currentCount = 0;

                //遍历占位符
                while (true) {
                    if (currentCount >= patchCount) {
                        break;
                    }
                    char aChar = patchChars[charsCountIndex % (patchChars.length)];
                    int strLen = aChar > 128 ? 2 : 1;
                    currentCount += strLen;
                    if (currentCount > patchCount) {
                        break;
                    }
                    patchStr.append(aChar);
                    charsCountIndex++;//索引继续向前
                }
                //左占位
                result_stringBuilder.append(patchStr);
                //中间主体
                result_stringBuilder.append(origin);
                //右占位
                result_stringBuilder.append(patchStr);
            } else {
                //直接左对齐输出
                result_stringBuilder.append(origin);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result_stringBuilder.append(origin);
        }
        return result_stringBuilder.toString();
    }

    /**
     * 居右处理
     *
     * @param charsCount        打印纸能容纳的字符数
     * @param originalData      原始谁据
     * @param patchStr          左端的占位符
     */
    private String alignRight4ReplacePatch(int charsCount, String originalData, String patchStr) {
        StringBuilder result_stringBuilder = new StringBuilder();
        try {
            int originLength = originalData.getBytes("GB2312").length;
            if (originLength < charsCount) {
                //左端的占位符来达到居右
                //获取左端占位符数量
                int patchCount = charsCount - originLength;
                StringBuilder patchStringBuilder = new StringBuilder();
                char[] patchChars = patchStr.toCharArray();
                int charsCountIndex = 0;
                int currentCount = 0;

                //遍历占位符
                while (true) {
                    if (currentCount >= patchCount) {
                        break;
                    }
                    char aChar = patchChars[charsCountIndex % (patchChars.length)];
                    int strLen = aChar > 128 ? 2 : 1;
                    currentCount += strLen;
                    if (currentCount > patchCount) {
                        break;
                    }
                    patchStringBuilder.append(aChar);
                    charsCountIndex++;//索引继续向前
                }
                //左占位
                result_stringBuilder.append(patchStringBuilder);
            }
        } catch (UnsupportedEncodingException e) {
            // If the encoding fails, the data is still appended, just without padding. The center
            // variant falls back the same way.
            e.printStackTrace();
        }
        //中间主体，右无需占位
        result_stringBuilder.append(originalData);

        return result_stringBuilder.toString();
    }

    /**
     * 中间主体，靠左显示
     *
     * @param charsCount        打印纸能容纳的字符数
     * @param originalData      原始谁据
     * @param patch             占位符
     */
    private String alignLeft4RelacePatch(int charsCount, String originalData, String patch) {
        StringBuilder result_stringBuilder = new StringBuilder();

        // The text comes first, and the padding is appended after it to fill the rest of the line.
        result_stringBuilder.append(originalData);
        try {
            int originLength = originalData.getBytes("GB2312").length;
            if (originLength < charsCount) {
                //右端的占位符来达到居左
                //获取右端占位符数量
                int patchCount = charsCount - originLength;
                char[] patchChars = patch.toCharArray();
                int charsCountIndex = 0;
                int currentCount = 0;

                //遍历占位符
                while (true) {
                    if (currentCount >= patchCount) {
                        break;
                    }
                    char aChar = patchChars[charsCountIndex % (patchChars.length)];
                    int strLen = aChar > 128 ? 2 : 1;
                    currentCount += strLen;
                    if (currentCount > patchCount) {
                        break;
                    }
                    result_stringBuilder.append(aChar);
                    charsCountIndex++;//索引继续向前
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result_stringBuilder.toString();
    }

    /**
     * 打印多列的数据
     *
     * @param datas 每一列的打印数据
     * @return
     */
    private TextPrintFormat printMoreColumnLine(List<TextPrintFormat> datas) {
        // A multi-column line is dropped unless its first column has a positive ratio. Later
        // columns with a ratio of 0 default to 20.
        if (datas == null || datas.size() <= 0 || datas.get(0).getWidthRatio() <= 0) {
            return null;
        }
        //矩阵比例之和
        int totalRatio = 0;
        for (int i = 0; i < datas.size(); i++) {

            if (datas.get(i).getWidthRatio() == 0) {
                datas.get(i).setWidthRatio(20);
            }
            totalRatio += datas.get(i).getWidthRatio();
        }

        int charsCount = getCharsCount(paperWidth, FONT_SIZE.FONT_SIZE_1X);//获取当前打印的字体能容纳的最大字符量: 包括英文字母
        int ratioTotal = 0;
        // The 1X budget is reduced by the number of columns minus one. Widths are then handed out
        // from the last column backwards. Each later column gets its share, truncated, and the
        // first column takes whatever is left, so the widths add up to exactly length. For
        // example, with a budget of 32 and ratios 50/25/25, length is 30, the shares are 7 and 7,
        // and the first column gets 16.
        int length = charsCount - datas.size() + 1;
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (i == 0) {
                datas.get(i).setWidthRatio(length - ratioTotal);
                continue;
            }
            float ratio = (float) datas.get(i).getWidthRatio() / (float) (totalRatio);
            float dis = ratio * (float) length;
            ratioTotal += (int) dis;
            //更新为递减后的比例
            datas.get(i).setWidthRatio((int) dis);
        }

        StringBuffer appendStr = new StringBuffer();
        byte[] contentBytes = null;
        //每一行的打印数据
        TextPrintFormat printText = new TextPrintFormat();
        for (int i = 0; i < datas.size(); i++) {

            TextPrintFormat tmp = datas.get(i);
            //字符串的类型
            String content = tmp.getContent();

            try {
                contentBytes = content.getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                contentBytes = null;
            }
            // A column whose content cannot be encoded is left out of the row entirely.
            if (contentBytes == null) {
                continue;
            }

            //该元素对应的矩阵比例
            int ratio = datas.get(i).getWidthRatio();

            //打印数据的字体尺寸
            FONT_SIZE fontSize = tmp.getFontSize();
            //对齐方式
            ALIGN_STYLE alignStyle = tmp.getAlignStyle();
            //打印的字体是否加粗
            FONT_BOLD bold = tmp.getIsBold();

            // These values are overwritten for each column, so the row ends up with the size and
            // bold of the last column that was encoded.
            printText.setFontSize(fontSize);
            printText.setIsBold(bold);
            //contentBytes的长度是根据GB2312编码的，3X和4X字体按两倍计算
            int contentCount = getContentCountWithFontSize(contentBytes, fontSize);

            if (i == 0) {//多列打印第一列处理
                String data = makeFirstColumn(tmp.getContent(), alignStyle, fontSize, bold, ratio, contentCount, charsCount);
                appendStr.append(data);
            } else {//第二列从左往右
                String data = makeOtherColumn(tmp.getContent(), alignStyle, fontSize, bold, ratio, contentCount);
                appendStr.append(data);
            }

        }
        printText.setContent(appendStr.toString());
        printText.setAlignStyle(PrintStyle.ALIGN_STYLE.ALIGN_LEFT);
        return printText;
    }

    /**
     * 第一列的处理
     *
     * @param content
     * @param alignStyle
     * @param fontBold
     * @param contentBytes
     * @param widthRatio
     * @return
     */
    private String makeFirstColumn(String content, ALIGN_STYLE alignStyle, FONT_SIZE fontSizeMagnification,
                                   FONT_BOLD fontBold, int widthRatio, int contentBytes, int charsCount) {
        // When the text is wider than its cell, the code assumes it wraps on full lines of
        // charsCount. Padding then fills the last wrapped line up to the cell's right edge, and
        // the text is forced left. With charsCount 32 and width 16, 40 bytes leave a remainder of
        // 8, so the padding is 8. 60 bytes leave a remainder of 28, which is past the cell, so the
        // padding is 32+16-28 = 20.
        String result = null;

        int max = 0;
        if (contentBytes > widthRatio) {
            //如果内容的长度大于单元格的宽度
            int patch = 0;
            max = charsCount;
            if (contentBytes % max == 0) {
                patch = 0;
            } else {
                if (contentBytes % max > widthRatio) {
                    patch = max + widthRatio - contentBytes % max;
                } else {
                    patch = widthRatio - contentBytes % max;
                }
            }
            result = addSpace(content, ALIGN_STYLE.ALIGN_LEFT, fontSizeMagnification, fontBold, patch);
        } else {
            //只在同行输出填充占位符
            int patch = widthRatio - contentBytes;

            result = addSpace(content, alignStyle, fontSizeMagnification, fontBold, patch);
        }
        return result;
    }

    /**
     * 第二列以后的方式，直接拼接到后面
     *
     * @param content
     * @param alignStyle
     * @param fontBold
     * @param contentBytes
     * @param widthRatio
     * @return
     */
    private String makeOtherColumn(String content, ALIGN_STYLE alignStyle, FONT_SIZE fontSizeMagnification,
                                   FONT_BOLD fontBold, int widthRatio, int contentBytes) {

        String result = null;
        //其他行不需要考虑字体换行问题
        int patch = widthRatio - contentBytes;
        //防止占位数字出现计算出现负数
        result = addSpace(content, alignStyle, fontSizeMagnification, fontBold, patch < 0 ? 0 : patch);
        return result;
    }

    /**
     * 添加占位符大小
     *
     * @param content
     * @param align
     * @param patch
     * @return
     */
    private String addSpace(String content, ALIGN_STYLE align, FONT_SIZE fontSizeMagnification, FONT_BOLD fontBold, int patch) {
        // Left alignment puts all padding after the text. Right and center both put all of it in
        // front. Each padding unit becomes two spaces for 1X and 2X and one space for 3X and 4X. A
        // patch of zero or less adds nothing.
        LinkedList<String> move_linkeList = new LinkedList<String>();
        int left = 0;
        int right = 0;
        if (align == ALIGN_STYLE.ALIGN_LEFT) {
            left = 0;
            right = patch;
        } else if (align == ALIGN_STYLE.ALIGN_RIGHT) {
            left = patch;
            right = 0;
        } else {
            left = patch;
            right = 0;
        }
        for (int i = 0; i < left; i++) {
            if (fontSizeMagnification == FONT_SIZE.FONT_SIZE_2X
                    || fontSizeMagnification == FONT_SIZE.FONT_SIZE_1X) {
                move_linkeList.addLast("  ");
            } else {
                move_linkeList.addLast(" ");
            }
        }
        move_linkeList.add(content);

        for (int i = 0; i < right; i++) {
            if (fontSizeMagnification == FONT_SIZE.FONT_SIZE_2X
                    || fontSizeMagnification == FONT_SIZE.FONT_SIZE_1X) {
                move_linkeList.addLast("  ");
            } else {
                move_linkeList.addLast(" ");
            }
        }
        StringBuffer to_string = new StringBuffer();
        for (String str : move_linkeList) {
            to_string.append(str);
        }
        return to_string.toString();
    }

    /**
     * 获取按字体大小计算的内容字符数，3X,4X按两倍计算
     *
     * @return
     */
    private int getContentCountWithFontSize(byte[] contentBytes, FONT_SIZE fontSizeMagnification) {

        // 3X and 4X text counts double its GB2312 byte length when computing cell padding.
        if (FONT_SIZE.FONT_SIZE_3X == fontSizeMagnification || FONT_SIZE.FONT_SIZE_4X == fontSizeMagnification) {
            return contentBytes.length * 2;
        } else {
            return contentBytes.length;
        }

    }

}
