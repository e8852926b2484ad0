/*
 * Turns a list of text lines into one printer command byte array. format resets the per-job state,
 * emits INIT, and splits each line on "^|". Single-column lines are routed by marker substrings to
 * full-line fill, padded line, barcode, image, cut, beep, QR code or plain text; multi-column
 * lines go through width-ratio layout. lastFontSize, lastAlignStyle and lastBold cache the style
 * last sent, so setFontSize, setBold and setAlign emit bytes only on a change. All bytes collect
 * in formatList, which format copies out at the end, so one job must finish before the next starts
 * on the same instance.
 */
package com.norlarix.print.format.parse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.norlarix.print.format.PrintStyle;
import com.norlarix.print.format.TextPrintFormat;
import com.norlarix.print.util.ByteUtil;
import com.norlarix.print.util.QRCodeUtil;
import com.norlarix.print.util.command.ESCCommand;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 将列表数据格式化为ESC打印指令，每一行中的多列以"^|"分隔
 */
public class FormatParse extends BaseFormatParse {
    private static final char SPACE = ' ';

    //默认字号
    private PrintStyle.FONT_SIZE defaultFontSize = PrintStyle.FONT_SIZE.FONT_SIZE_1X;
    /**
     * Must always match the size command already in formatList; if bytes change the size without
     * updating this field, later setFontSize calls skip commands they need.
     */
    private PrintStyle.FONT_SIZE lastFontSize = defaultFontSize;
    private PrintStyle.ALIGN_STYLE defaultAlignStyle = PrintStyle.ALIGN_STYLE.ALIGN_LEFT;
    private PrintStyle.ALIGN_STYLE lastAlignStyle = defaultAlignStyle;
    //默认不加粗
    private PrintStyle.FONT_BOLD defalutBold = PrintStyle.FONT_BOLD.FONT_NO_BOLD;
    private PrintStyle.FONT_BOLD lastBold = defalutBold;
    /**
     * Compared only against 80, which gives 48 single-width columns per line; any other value
     * gives 32.
     */
    private int paperWidth;
    //用于存储打印的指令集合，最终转换为byte[]返回
    private LinkedList<Byte> formatList;

    /**
     * The width is stored for getCharsCount and printMoreColumnLine; the command list is reused
     * across format calls.
     */
    public FormatParse(int width) {
        this.paperWidth = width;
        formatList = new LinkedList<>();
    }

    /**
     * 格式化列表数据用于打印
     *
     * @return
     */
    @Override
    public byte[] format(List<String> dataList) {
        // Each job starts from an empty command list and the cached state the printer has after INIT.
        formatList.clear();
        // Without this reset, style cached from a previous job on the same instance would suppress
        // commands after the new INIT.
        lastFontSize = defaultFontSize;
        lastAlignStyle = defaultAlignStyle;
        lastBold = defalutBold;
        // INIT goes first so the printer's state matches the defaults just restored in the cache
        // fields.
        ByteUtil.addByteArray2List(formatList, ESCCommand.INIT);
        String[] itemStr;
        // A null or empty list still produces INIT, four feed lines and a cut.
        if (dataList != null && dataList.size() > 0) {
            for (String line : dataList) {
                // TextUtils.isEmpty is true for null and "", so both print a blank line; a line of
                // spaces is not empty and is parsed.
                if (!TextUtils.isEmpty(line)) {
                    //解析
                    itemStr = split(line);
                    // A line of separators only, such as "^|", yields no element; resolveLine
                    // then adds nothing for it.
                    resolveLine(itemStr);
                } else {
                    //数据为空添加空行
                    ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
                }
            }
        }
        //走纸四行后切纸
        ByteUtil.addByteArray2List(formatList, ESCCommand.addEmptyLine(4));
        // The cut follows the four feed lines so the last printed line clears the cutter.
        ByteUtil.addByteArray2List(formatList, ESCCommand.CUT_PAPER);
        return ByteUtil.list2ByteArray(formatList);
    }

    /**
     * 根据指定的标识分割
     *
     * @param line
     * @return
     */
    private String[] split(String line) {
        // Both ^ and | are regex metacharacters, so they are escaped. String.split drops trailing
        // empty strings: "a^|b^|" gives two columns, but "^|b" keeps an empty first column.
        return line.split("\\^\\|");
    }

    /**
     * 解析一行数据
     *
     * @param columns
     */
    private void resolveLine(String[] columns) {
        // "a^|" splits to one element, so it is handled as a single column, not a multi-column
        // line.
        if (columns.length > 1) {
            resolveMoreColumn(columns);
        } else if (columns.length == 1) {
            resolveTypeSingle(columns[0]);
        }
    }

    /**
     * 解析多列数据
     *
     * @param columns
     */
    private void resolveMoreColumn(String[] columns) {
        // Each column resolves its own align, bold, size and ratio from its marker part; a ratio
        // of 0 means none was given.
        List<TextPrintFormat> moreColumnList = new ArrayList<>();
        for (String column : columns) {
            TextPrintFormat item = new TextPrintFormat();
            String title = getAttribute(column);
            String attr = getContent(column);
            item.setAlignStyle(resolveAlignStyleAttribute(title));
            item.setIsBold(resolveFontBoldAttribute(title));
            item.setFontSize(resolveFontSizeAttribute(title));
            item.setWidthRatio(resolveWidthRatio(title));
            item.setContent(attr);
            moreColumnList.add(item);
        }
        // The whole row is laid out and ended with one line feed by printMoreColumnLine.
        printMoreColumnLine(moreColumnList);
    }

    /**
     * 解析单列，如果没有属性标识则该列为默认打印方式
     *
     * @param dataContent
     */
    private void resolveTypeSingle(String dataContent) {
        String title = getAttribute(dataContent);
        String attr = getContent(dataContent);
        // A column with no marker part prints its content in the default size, weight and
        // alignment.
        if (!TextUtils.isEmpty(title)) {
            resolvePrintTypeSingle(title, attr);
        } else {
            //默认方式打印
            addText(attr);
        }
    }

    /**
     * 单列根据类型选择不同的打印方式
     *
     * @param title 该列的标识
     * @param attr  该列的内容
     */
    private void resolvePrintTypeSingle(String title, String attr) {
        // All three styles are resolved first, although barcode, image, QR code, cut and beep use
        // only the alignment or nothing.
        PrintStyle.FONT_SIZE fontSize = resolveFontSizeAttribute(title);
        PrintStyle.FONT_BOLD fontBold = resolveFontBoldAttribute(title);
        PrintStyle.ALIGN_STYLE alignStyle = resolveAlignStyleAttribute(title);
        // Tests are substring matches checked in this order, so a title holding several type
        // markers takes the earliest branch.
        if (title.contains(PrintStyle.PRINT_TYPE.PRINT_FULL_LINE.getPrintType())) {
            //1.整行打印(以内容中的符号填充整行，比如以*填充)
            printFullLine(attr, fontSize, fontBold, alignStyle);
        } else if (title.contains(PrintStyle.PRINT_TYPE.PRINT_REPLACE_PATHC.getPrintType())) {
            //2.替换型打印（按对齐方式，以指定或者默认的符号补齐空白处）
            printReplacePatch(title, attr, fontSize, fontBold, alignStyle);
        } else if (title.contains(PrintStyle.PRINT_TYPE.PRINT_BAR_CODE.getPrintType())) {
            //3.条形码打印
            resolveBarCodeAttribute(attr, title, alignStyle);
        } else if (title.contains(PrintStyle.PRINT_TYPE.PRINT_IMAGE.getPrintType())) {
            //4.图片打印
            resolveImageAttribute(attr, title, alignStyle);
        } else if (title.contains(PrintStyle.PRINT_TYPE.PRINT_CUT_PAPER.getPrintType())) {
            //5.切纸
            ByteUtil.addByteArray2List(formatList, ESCCommand.CUT_PAPER);
        } else if (title.contains(PrintStyle.PRINT_TYPE.PRINT_BEEP.getPrintType())) {
            //6.打印机蜂鸣器
            ByteUtil.addByteArray2List(formatList, ESCCommand.BEEP);
        } else if (title.contains(PrintStyle.PRINT_TYPE.PRINT_QRCODE.getPrintType())) {
            //7.二维码打印
            resolveQRCodeAttribute(attr, title, alignStyle);
        } else {
            //其余情况按文本打印
            addText(attr, fontSize, fontBold, alignStyle);
        }
    }

    /**
     * 打印字体解析
     *
     * @param title
     * @return
     */
    private PrintStyle.FONT_SIZE resolveFontSizeAttribute(String title) {
        //大小分为1W1H 2W1H 1W2H 2W2H
        if (title.contains(PrintStyle.FONT_SIZE.FONT_SIZE_2X.getFontSize())) {
            // 2X is tested first, so a title holding both the 2X and 3X markers resolves to 2X.
            // setFontSize maps 2X to double height only, and 3X and 4X to double width.
            return PrintStyle.FONT_SIZE.FONT_SIZE_2X;
        } else if (title.contains(PrintStyle.FONT_SIZE.FONT_SIZE_3X.getFontSize())) {
            return PrintStyle.FONT_SIZE.FONT_SIZE_3X;
        } else if (title.contains(PrintStyle.FONT_SIZE.FONT_SIZE_4X.getFontSize())) {
            return PrintStyle.FONT_SIZE.FONT_SIZE_4X;
        }
        //其他表示默认1x
        return PrintStyle.FONT_SIZE.FONT_SIZE_1X;
    }

    /**
     * 打印字体是否加粗
     *
     * @param title
     * @return
     */
    private PrintStyle.FONT_BOLD resolveFontBoldAttribute(String title) {
        // Only the bold marker being present selects bold; anything else gives no bold.
        if (title.contains(PrintStyle.FONT_BOLD.FONT_BOLD.getFontBold())) {
            return PrintStyle.FONT_BOLD.FONT_BOLD;
        }
        return PrintStyle.FONT_BOLD.FONT_NO_BOLD;
    }

    /**
     * 获取某列打印的宽度比例
     *
     * @param title
     * @return
     */
    private int resolveWidthRatio(String title) {
        // Returns 0 when the parameter is empty or not a whole number: "30" gives 30, "abc" throws
        // inside the try and gives 0. A null parameter string also ends in the catch.
        // printMoreColumnLine treats 0 as unspecified.
        int widthRatio = 0;
        try {
            String dataLine = getParams(title);
            if (!TextUtils.isEmpty(dataLine.trim())) {
                widthRatio = Integer.valueOf(dataLine.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return widthRatio;
    }


    /**
     * 打印对齐方式
     *
     * @param title
     * @return
     */
    private PrintStyle.ALIGN_STYLE resolveAlignStyleAttribute(String title) {
        // Center is tested before right; neither marker means left.
        if (title.contains(PrintStyle.ALIGN_STYLE.ALIGN_CENTER.getAlignType())) {
            return PrintStyle.ALIGN_STYLE.ALIGN_CENTER;
        } else if (title.contains(PrintStyle.ALIGN_STYLE.ALIGN_RIGHT.getAlignType())) {
            return PrintStyle.ALIGN_STYLE.ALIGN_RIGHT;
        }
        return PrintStyle.ALIGN_STYLE.ALIGN_LEFT;
    }


    private void resolveBarCodeAttribute(String dataLine, String title, PrintStyle.ALIGN_STYLE alignStyle) {
        // Height stays 0 when the parameter is missing, unparseable, or has three or more comma
        // parts. With "w,h" only h is used; a single number is the height. No width is passed on.
        int height = 0;
        try {
            String dataWidth = getParams(title);
            if (!TextUtils.isEmpty(dataWidth.trim())) {
                String[] dataWidths = dataWidth.split(",");
                if (dataWidths.length == 2) {
                    height = Integer.valueOf(dataWidths[1].trim());
                } else if (dataWidths.length == 1) {
                    height = Integer.valueOf(dataWidths[0].trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addBarCode(dataLine, height, alignStyle);
    }

    private void resolveImageAttribute(String dataLine, String title, PrintStyle.ALIGN_STYLE alignStyle) {
        // Parameters are "w,h" or one number used for both; anything else leaves both at 0 before
        // calling printImage.
        int width, height;
        width = height = 0;
        try {
            String dataWidth = getParams(title);
            if (!TextUtils.isEmpty(dataWidth.trim())) {
                String[] dataWidths = dataWidth.split(",");
                if (dataWidths.length == 2) {
                    width = Integer.valueOf(dataWidths[0].trim());
                    height = Integer.valueOf(dataWidths[1].trim());
                } else if (dataWidths.length == 1) {
                    width = height = Integer.valueOf(dataWidths[0].trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        addImage(dataLine, alignStyle, width, height);
    }

    /**
     * 解析二维码绘制
     *
     * @param content
     * @param title
     * @param alignStyle
     */
    private void resolveQRCodeAttribute(final String content, String title, PrintStyle.ALIGN_STYLE alignStyle) {
        int width;
        int height;
        // Defaults to a 250 by 250 QR image; "300" gives 300 by 300, and "200,150" gives 200 wide
        // and 150 high.
        width = height = 250;
        try {
            String dataWidth = getParams(title);
            if (!TextUtils.isEmpty(dataWidth.trim())) {
                String[] dataWidths = dataWidth.split(",");
                if (dataWidths.length == 2) {
                    width = Integer.valueOf(dataWidths[0].trim());
                    height = Integer.valueOf(dataWidths[1].trim());
                } else if (dataWidths.length == 1) {
                    width = height = Integer.valueOf(dataWidths[0].trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base-class helpers derive both the logo path and the encoded text from the same
        // content string.
        String logoPath = getQRCodeCenterLogo(content);
        addQRCode(getQRCodeContent(content), alignStyle, width, height, logoPath);
    }

    /**
     * 绘制二维码到打印机
     *
     * @param content
     * @param alignStyle
     * @param width
     * @param height
     * @param logoPath
     */
    private void addQRCode(String content, PrintStyle.ALIGN_STYLE alignStyle, int width, int height, String logoPath) {
        // Alignment is sent before the bitmap bytes so it applies to the image line.
        setAlign(alignStyle);
        Bitmap logoBitmap = null;
        if (!TextUtils.isEmpty(logoPath)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes the logo at half its width and height, a quarter of the
            // pixels.
            options.inSampleSize = 2;
            logoBitmap = BitmapFactory.decodeFile(logoPath, options);
        }
        Bitmap qrBitmap = QRCodeUtil.createQRImage(content, width, height, logoBitmap);
        // The bitmap is printed at the same width and height it was generated at.
        ByteUtil.addByteArray2List(formatList, ESCCommand.printBitmap(qrBitmap, width, height));
    }




    /**
     * 添加文本数据，使用默认的打印方式
     *
     * @param attr
     */
    private void addText(String attr) {
        // Uses the default size, weight and alignment, which can emit commands if the previous
        // line changed them.
        addText(attr, defaultFontSize, defalutBold, defaultAlignStyle);
    }

    /**
     * 添加文本数据
     *
     * @param attr
     * @param fontSize  文本字体大小
     * @param fontBold
     * @param alignType
     */
    private void addText(String attr, PrintStyle.FONT_SIZE fontSize, PrintStyle.FONT_BOLD fontBold, PrintStyle.ALIGN_STYLE alignType) {
        // Null becomes "", so an empty column still prints a blank line. GB2312 encodes ASCII as
        // one byte and Chinese characters as two, which matches the column counting elsewhere.
        String attrStr = attr;
        if (TextUtils.isEmpty(attr)) {
            attrStr = "";
        }
        try {
            // The bytes are encoded before any style command, so if the charset is missing nothing
            // at all is added for this line.
            byte[] bytes = attrStr.getBytes("GB2312");
            setFontSize(fontSize);
            setBold(fontBold);
            setAlign(alignType);
            // Style commands precede the text and a print-and-feed follows it, so each call yields
            // exactly one printed line.
            ByteUtil.addByteArray2List(formatList, bytes);
            ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加文本数据，用于多列打印，不换行
     *
     * @param attr
     */
    private void addText4MoreColumn(String attr) {
        // No line feed is added; printMoreColumnLine ends the row itself.
        String attrStr = attr;
        if (TextUtils.isEmpty(attr)) {
            attrStr = "";
        }
        try {
            addText4MoreColumn(attrStr.getBytes("GB2312"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将一行中的一列以Byte形式添加
     *
     * @param bytes 所需打印列的bytes
     */
    private void addText4MoreColumn(byte[] bytes) {
        // Null arrives only from a failed encoding and adds nothing.
        if (bytes != null) {
            ByteUtil.addByteArray2List(formatList, bytes);
        }
    }

    /**
     * 添加图片
     *
     * @param path
     * @param alignType
     * @param width
     * @param height
     */
    private void addImage(String path, PrintStyle.ALIGN_STYLE alignType, int width, int height) {
        setAlign(alignType);
        // The width and height pass to printImage as parsed, including 0 when no parameter was
        // given.
        ByteUtil.addByteArray2List(formatList, ESCCommand.printImage(path, width, height));
    }

    /**
     * 添加条形码
     *
     * @param attr
     * @param height
     * @param alignType
     */
    private void addBarCode(String attr, int height, PrintStyle.ALIGN_STYLE alignType) {
        String attrStr = attr;
        if (TextUtils.isEmpty(attr)) {
            attrStr = "";
        }
        // Alignment goes to printBarCode instead of through setAlign, so no alignment command is
        // emitted here.
        ByteUtil.addByteArray2List(formatList, ESCCommand.printBarCode(attrStr, height, alignType));
        //最后将设置恢复默认值
        lastAlignStyle = alignType;
        lastFontSize = defaultFontSize;
        lastBold = defalutBold;
    }

    private void setFontSize(PrintStyle.FONT_SIZE fontSize) {
        // After a reset lastFontSize equals the default 1X, so the first 1X text emits no size
        // command.
        if (lastFontSize != fontSize) {
            lastFontSize = fontSize;
        } else {
            return;
        }
        switch (fontSize) {
            // 2X sends 1W2H (double height only), 3X sends 2W1H and 4X sends 2W2H; the width math
            // elsewhere halves columns only for 3X and 4X to match this.
            case FONT_SIZE_2X:
                //1W2H
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_1W2H);
                break;
            case FONT_SIZE_3X:
                //2W1H
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_2W1H);
                break;
            case FONT_SIZE_4X:
                //2W2H
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_2W2H);
                break;
            default:
                //1W1H
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_SIZE_1W1H);
                break;
        }
    }

    private void setBold(PrintStyle.FONT_BOLD fontBold) {
        // Same caching rule as setFontSize: a repeated weight emits nothing.
        if (lastBold != fontBold) {
            lastBold = fontBold;
        } else {
            return;
        }
        switch (fontBold) {
            case FONT_BOLD:
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_BOLD);
                break;
            default:
                ByteUtil.addByteArray2List(formatList, ESCCommand.FONT_NO_BOLD);
                break;
        }
    }

    private void setAlign(PrintStyle.ALIGN_STYLE alignType) {
        // Same caching rule: the alignment command is sent only when it differs from the one last
        // sent.
        if (lastAlignStyle != alignType) {
            lastAlignStyle = alignType;
        } else {
            return;
        }
        switch (alignType) {
            case ALIGN_CENTER:
                ByteUtil.addByteArray2List(formatList, ESCCommand.ALIGN_CENTER);
                break;
            case ALIGN_RIGHT:
                ByteUtil.addByteArray2List(formatList, ESCCommand.ALIGN_RIGHT);
                break;
            default:
                ByteUtil.addByteArray2List(formatList, ESCCommand.ALIGN_LEFT);
                break;
        }
    }

    /**
     * 根据纸张大小以及打印方式获取每行打印的字符数（中文按两个，英文按一个计算）
     *
     * @return 每行的字符数
     */
    private int getCharsCount(int paperWidth, PrintStyle.FONT_SIZE fontSize) {
        // Paper width 80 gives 48 columns and anything else gives 32; 3X and 4X halve this to 24
        // or 16. 2X keeps the full count because it only doubles height.
        int lineCount = 32;
        if (80 == paperWidth) {
            lineCount = 48;
        } else {
            lineCount = 32;
        }
        //3X、4X字号为双倍宽度，每行字符数减半
        if (PrintStyle.FONT_SIZE.FONT_SIZE_3X == fontSize || PrintStyle.FONT_SIZE.FONT_SIZE_4X == fontSize) {
            lineCount = lineCount / 2;
        }
        return lineCount;
    }

    /**
     * 整行打印，比如每行全部以*进行打印
     *
     * @param attr
     * @param fontSize
     * @param fontBold
     * @param alignType
     */
    private void printFullLine(String attr, PrintStyle.FONT_SIZE fontSize, PrintStyle.FONT_BOLD fontBold,
                               PrintStyle.ALIGN_STYLE alignType) {
        String title = attr;
        if (TextUtils.isEmpty(title)) {
            // Empty content fills the line with spaces, which prints as a blank line of the given
            // style.
            title = " ";
        }
        //每行可打印的字符数，中文按两个计算，填充符号以传入的内容为主，没有就是空格
        int lineCount = getCharsCount(paperWidth, fontSize);

        int sbWidth = 0;
        StringBuilder sb = new StringBuilder();
        char[] titles = title.toCharArray();
        // Fill characters repeat cyclically; a char above 128 counts as two columns. The overshoot
        // check drops a wide char that would pass the limit: with fill "a" plus one wide char at
        // 32 columns, ten pairs reach 30, "a" makes 31, and the next wide char would make 33, so
        // 31 columns print.
        for (int i = 0; sbWidth < lineCount; i++) {
            char c = titles[i % titles.length];
            if (c > 128) {
                sbWidth += 2;
            } else {
                sbWidth += 1;
            }
            if (sbWidth > lineCount) {
                break;
            }
            sb.append(c);
        }
        addText(sb.toString(), fontSize, fontBold, alignType);
    }

    /**
     * 替换型打印，以属性参数中指定的符号（默认空格）按对齐方式补齐整行，整行以左对齐输出
     *
     * @param title     该列的标识，参数为补齐符号
     * @param attr      打印的内容
     * @param fontSize
     * @param fontBold
     * @param alignType
     */
    private void printReplacePatch(String title, String attr, PrintStyle.FONT_SIZE fontSize,
                                   PrintStyle.FONT_BOLD fontBold, PrintStyle.ALIGN_STYLE alignType) {
        // The fill string comes from the marker's parameter and defaults to a space.
        String original = getParams(title);
        int lineCount = getCharsCount(paperWidth, fontSize);
        if (TextUtils.isEmpty(original)) {
            original = " ";
        }
        String dataLine;
        if (PrintStyle.ALIGN_STYLE.ALIGN_CENTER == alignType) {
            //居中
            dataLine = alignCenter4ReplacePatch(lineCount, attr, original);
        } else if (PrintStyle.ALIGN_STYLE.ALIGN_RIGHT == alignType) {
            //居右
            dataLine = alignRight4ReplacePatch(lineCount, attr, original);
        } else {
            //居左
            dataLine = alignLeft4RelacePatch(lineCount, attr, original);
        }
        // The line always prints left aligned, because the fill already places the content at the
        // requested alignment.
        addText(dataLine, fontSize, fontBold, PrintStyle.ALIGN_STYLE.ALIGN_LEFT);
    }

    /**
     * 替换型补齐打印，居中方式
     */
    private String alignCenter4ReplacePatch(int lineCount, String content, String original) {
        StringBuilder sb = new StringBuilder();
        try {
            // Content width is its GB2312 byte count, while the fill counts chars above 128 as
            // two, so both use the same column measure.
            int contentByteLen = content.getBytes("GB2312").length;
            if (contentByteLen < lineCount) {
                // Example: 32 columns and "Total" (5 bytes) give 13 fill columns on each side, 31
                // in all; the odd remainder column is dropped. Content at or over the line width
                // prints unchanged.
                int patchCount = (lineCount - contentByteLen) / 2;
                StringBuilder patchSb = new StringBuilder();
                int sbWidth = 0;
                int sbTime = 0;
                char[] originals = original.toCharArray();
                while (sbWidth < patchCount) {
                    char c = originals[sbTime % originals.length];
                    if (c > 128) {
                        sbWidth += 2;
                    } else {
                        sbWidth += 1;
                    }
                    if (sbWidth > patchCount) {
                        break;
                    }
                    patchSb.append(c);
                    sbTime++;
                }
                // The same fill string goes on both sides, so the content sits in the middle.
                sb.append(patchSb);
                sb.append(content);
                sb.append(patchSb);
            } else {
                sb.append(content);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the encoding fails, the content is returned without padding.
            sb.append(content);
        }
        return sb.toString();
    }

    /**
     * 替换型补齐打印，居右方式
     */
    private String alignRight4ReplacePatch(int lineCount, String content, String original) {
        StringBuilder sb = new StringBuilder();
        try {
            int contentByteLen = content.getBytes("GB2312").length;
            if (contentByteLen < lineCount) {
                // All fill goes before the content: 32 columns and "Total" give 27 fill columns
                // and then "Total".
                int patchCount = lineCount - contentByteLen;
                int sbWidth = 0;
                int sbTime = 0;
                char[] originals = original.toCharArray();
                while (sbWidth < patchCount) {
                    char c = originals[sbTime % originals.length];
                    if (c > 128) {
                        sbWidth += 2;
                    } else {
                        sbWidth += 1;
                    }
                    if (sbWidth > patchCount) {
                        break;
                    }
                    sb.append(c);
                    sbTime++;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The content is appended whether or not padding was added.
        sb.append(content);
        return sb.toString();
    }

    /**
     * 替换型补齐打印，居左方式
     */
    private String alignLeft4RelacePatch(int lineCount, String content, String original) {
        StringBuilder sb = new StringBuilder();
        // Content comes first and the fill trails it to the line end.
        sb.append(content);
        try {
            int contentByteLen = content.getBytes("GB2312").length;
            if (contentByteLen < lineCount) {
                int patchCount = lineCount - contentByteLen;
                int sbWidth = 0;
                int sbTime = 0;
                char[] originals = original.toCharArray();
                while (sbWidth < patchCount) {
                    char c = originals[sbTime % originals.length];
                    if (c > 128) {
                        sbWidth += 2;
                    } else {
                        sbWidth += 1;
                    }
                    if (sbWidth > patchCount) {
                        break;
                    }
                    sb.append(c);
                    sbTime++;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 多列打印在一行。首列指定了宽度比例时，按比例分配每列宽度并以空格填充；
     * 否则以首列的对齐方式依次输出各列内容
     *
     * @param moreColumnList
     */
    private void printMoreColumnLine(List<TextPrintFormat> moreColumnList) {
        if (moreColumnList != null && moreColumnList.size() > 0) {
            // Ratio layout is used only when the first column has a positive ratio; otherwise
            // every column's ratio is ignored.
            if (moreColumnList.get(0).getWidthRatio() > 0) {
                int percent = 0;
                //统计占比，未指定占比的列默认为20
                for (int i = 0; i < moreColumnList.size(); i++) {
                    if (moreColumnList.get(i).getWidthRatio() == 0) {
                        // Columns without a ratio count as 20. Example: 50, none, 30 become 50,
                        // 20, 30 with a total of 100.
                        moreColumnList.get(i).setWidthRatio(20);
                    }
                    percent += moreColumnList.get(i).getWidthRatio();
                }
                // Positions come from padding spaces, so the whole row is printed left aligned.
                setAlign(PrintStyle.ALIGN_STYLE.ALIGN_LEFT);
                //总字符数，默认48
                int lineCount = 48;
                // This is the 1X count; larger sizes are accounted for per column through
                // contentLen.
                if (80 == paperWidth) {
                    lineCount = 48;
                } else {
                    lineCount = 32;
                }
                //去除列间空格后的总长度 => 总长 - (moreColumnList.size() - 1)
                int invalidLineCount = lineCount - moreColumnList.size() + 1;
                //根据现有占比分配长度，首列取剩余长度，不能超过最大的invalidLineCount
                int dispatch = 0;
                // Runs from the last column down so the first column takes whatever rounding left.
                // With 50, 20, 30 over 46: the third gets (int) 13.8 = 13, the second (int) 9.2 =
                // 9, and the first 46 - 22 = 24. From here widthRatio holds a column count, not a
                // ratio.
                for (int i = moreColumnList.size() - 1; i >= 0; i--) {
                    //按百分比分配
                    if (i == 0) {
                        moreColumnList.get(i).setWidthRatio(invalidLineCount - dispatch);
                    } else {
                        float ratio = (float) moreColumnList.get(i).getWidthRatio() / percent;
                        ratio = ratio * invalidLineCount;
                        dispatch += (int) ratio;
                        moreColumnList.get(i).setWidthRatio((int) ratio);
                    }
                }
                //循环打印列，分为第一列 与 非第一列
                for (int j = 0; j < moreColumnList.size(); j++) {
                    TextPrintFormat item = moreColumnList.get(j);
                    byte[] columnByte = null;
                    try {
                        columnByte = item.getContent().getBytes("GB2312");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // A column whose encoding failed is skipped together with its separator space.
                    if (columnByte == null) {
                        continue;
                    }
                    int width = moreColumnList.get(j).getWidthRatio();
                    PrintStyle.FONT_SIZE fontSize = item.getFontSize();
                    PrintStyle.ALIGN_STYLE alignType = item.getAlignStyle();
                    PrintStyle.FONT_BOLD isBold = item.getIsBold();
                    // contentLen is in single-width columns, doubled for 3X and 4X.
                    int contentLen = getContentCountWithFontSize(columnByte, fontSize);
                    if (j == 0) {
                        makeFirstColumn(columnByte, alignType, fontSize, isBold, width, contentLen, lineCount);

                    } else {
                        //非第一列前先添加一个空格分隔
                        setFontSize(PrintStyle.FONT_SIZE.FONT_SIZE_1X);
                        // The switch to 1X just before this keeps the separator one column wide
                        // even after a double-width column.
                        formatList.addLast((byte) 0x20);
                        makeOtherColumn(columnByte, alignType, fontSize, isBold, width, contentLen);
                    }
                }
            } else {
                // Without ratios, the first column's alignment applies to the whole row, and
                // contents are joined with no spaces, each in its own size and weight.
                setAlign(moreColumnList.get(0).getAlignStyle());
                for (TextPrintFormat item : moreColumnList) {
                    setFontSize(item.getFontSize());
                    setBold(item.getIsBold());
                    addText4MoreColumn(item.getContent());
                }
            }
            // One feed ends the row in both modes.
            ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
        }
    }

    /**
     * 创建第一列，注意数据内容有可能比指定的长度长
     *
     * @param columnByte
     * @param alignType
     * @param fontSize
     * @param isBold
     * @param width
     * @param contentLen
     * @param lineCount
     */
    private void makeFirstColumn(byte[] columnByte, PrintStyle.ALIGN_STYLE alignType, PrintStyle.FONT_SIZE fontSize,
                                 PrintStyle.FONT_BOLD isBold, int width, int contentLen, int lineCount) {
        // Example: a first column 30 columns long with 24 allotted is printed alone on its own
        // line. Right alignment is then set for the rest of the row, which is still padded to its
        // widths.
        if (contentLen > width) {
            //超过范围时，第一列单独打印一行，其余列居右打印
            setBold(isBold);
            setAlign(PrintStyle.ALIGN_STYLE.ALIGN_LEFT);
            setFontSize(fontSize);
            addText4MoreColumn(columnByte);
            //换行
            ByteUtil.addByteArray2List(formatList, ESCCommand.PRINT_AND_NEXT_LINE);
            setAlign(PrintStyle.ALIGN_STYLE.ALIGN_RIGHT);
        } else {
            // Content that fits is padded to exactly its allotted width.
            addSpace(columnByte, alignType, fontSize, isBold, width - contentLen);
        }

    }

    /**
     * 创建额外的列
     *
     * @param columnByte 原始数据的文本
     * @param alignType  对齐的样式
     * @param fontSize   字体的大小
     * @param isBold     字体是否加粗
     * @param width      该列分配的宽度，如width=20
     * @param contentLen 实际的数据占用空间，如果小于width,则填充空格，数目为width - contentLen
     */
    private void makeOtherColumn(byte[] columnByte, PrintStyle.ALIGN_STYLE alignType, PrintStyle.FONT_SIZE fontSize,
                                 PrintStyle.FONT_BOLD isBold, int width, int contentLen) {
        //需填充的空格数
        int spaceCount = width - contentLen;
        //内容超出宽度时不填充
        if (spaceCount < 0) {
            // Overlong content is not cut; it pushes the rest of the row to the right.
            spaceCount = 0;
        }
        addSpace(columnByte, alignType, fontSize, isBold, spaceCount);
    }

    /**
     * 添加空格填充打印，每一列除打印数据外，均以空格填充
     *
     * @param columnByte 原始数据的文本
     * @param alignType  对齐的样式
     * @param fontSize   字体的大小
     * @param isBold     字体是否加粗
     * @param spaceCount 需填充的空格数
     */
    private void addSpace(byte[] columnByte, PrintStyle.ALIGN_STYLE alignType, PrintStyle.FONT_SIZE fontSize,
                          PrintStyle.FONT_BOLD isBold, int spaceCount) {
        //左边填充的空格数
        int align = 0;
        LinkedList<Byte> bufferLeft = new LinkedList<>();
        LinkedList<Byte> bufferRight = new LinkedList<>();
        // Center puts the floor half of the spaces on the left and the rest on the right: 7 gives
        // 3 and 4. Right puts all on the left; left, the default, puts all on the right.
        switch (alignType) {
            case ALIGN_CENTER:
                int alignCount = spaceCount / 2;
                align = alignCount;
                spaceCount = spaceCount - alignCount;
                break;
            case ALIGN_RIGHT:
                align = spaceCount;
                spaceCount = 0;
                break;
        }
        // Bold is set before the padding, so the spaces are printed in the column's weight.
        setBold(isBold);
        for (int k = 0; k < align; k++) {
            bufferLeft.addLast((byte) 0x20);
        }
        if (bufferLeft.size() > 0) {
            // Padding is printed at 1X so each space takes one column regardless of the column's
            // size.
            setFontSize(PrintStyle.FONT_SIZE.FONT_SIZE_1X);
            formatList.addAll(bufferLeft);
        }
        // The content uses its own size, which is why contentLen doubles for 3X and 4X.
        setFontSize(fontSize);
        //添加内容到打印队列
        addText4MoreColumn(columnByte);
        for (int k = 0; k < spaceCount; k++) {
            bufferRight.add((byte) 0x20);
        }
        if (bufferRight.size() > 0) {
            //右边有空格，才需要填充
            setFontSize(PrintStyle.FONT_SIZE.FONT_SIZE_1X);
            formatList.addAll(bufferRight);
        }
    }

    /**
     * 获取当前打印的字号对应的长度
     *
     * @param byteData 原始数据
     * @param fontSize 当前字号
     * @return
     */
    private int getContentCountWithFontSize(byte[] byteData, PrintStyle.FONT_SIZE fontSize) {
        //如果字号为3X或4X时，刚好按默认字号的两倍展示
        if (PrintStyle.FONT_SIZE.FONT_SIZE_3X == fontSize || PrintStyle.FONT_SIZE.FONT_SIZE_4X == fontSize) {
            // Byte length is the 1X column count (one per ASCII byte, two per GB2312 Chinese
            // character); 3X and 4X double the width, while 2X only doubles the height and stays 1
            // per byte.
            return byteData.length * 2;
        }
        return byteData.length;
    }
}
