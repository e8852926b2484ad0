/*
 * Turns a list of text lines into one TSC label job as bytes: an init command built from the
 * config, then text, barcode or QR commands, then a print command. Plain lines flow down the label
 * through formatLines, which wraps them by a character-width count and moves a shared
 * currentHeight cursor until maxHeight is reached. Lines starting with "^{" go through
 * formatCommand, which picks text or barcode handling from the attribute and may place items at
 * explicit coordinates. formatList and currentHeight are instance fields reset at the start of
 * each format call, so calls on one instance must not overlap.
 */
package com.norlarix.print.format.parse;

import android.text.TextUtils;

import com.norlarix.print.bean.TSConfig;
import com.norlarix.print.format.PrintStyle;
import com.norlarix.print.util.ByteUtil;
import com.norlarix.print.util.command.TSCCommand;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * TSC标签打印格式化类
 */
public class TSFormatParse extends BaseFormatParse {
    /**
     * Vertical step for one 1x text line. A 2x-tall font uses twice this, and maxHeight is counted
     * in these units.
     */
    private static final int LINE_HEIGHT_1X = 30;

    /**
     * Cleared at the start of each format call, so a job holds only its own bytes.
     */
    private LinkedList<Byte> formatList;
    /**
     * Never null after construction: a default TSConfig replaces a null argument.
     */
    private TSConfig tsConfig;

    //当前打印纸高度
    private int currentHeight = 0;
    //打印纸宽
    private int paperWidth;
    //打印纸左边偏移
    private int xOffset = 4;
    //每行最大字符数
    private int maxWidthCounts;
    //最大页高
    private int maxHeight;

    /**
     * Derives the width and height limits once from the config, so changing the config later does
     * not change them. Example: paper width 40 gives maxWidthCounts 26, because 40*2/3 is 26 in
     * integer math.
     */
    public TSFormatParse(TSConfig tsConfig) {
        if (tsConfig != null) {
            this.tsConfig = tsConfig;
        } else {
            this.tsConfig = new TSConfig();
        }
        this.paperWidth = this.tsConfig.getPaperWidth();
        //每行最大字符数按打印纸宽的2/3来算
        this.maxWidthCounts = this.tsConfig.getPaperWidth() * 2 / 3;
        // Height limit in whole lines. Paper height 40 gives (int)(8.0)+1 = 9 lines, which is 270.
        // A paper height of exactly 30 gets one extra line: (6+2)*30 = 240.
        if (this.tsConfig.getPaperHeight() != 30) {
            this.maxHeight = ((int) (this.tsConfig.getPaperHeight() * .2f) + 1) * LINE_HEIGHT_1X;
        } else {
            this.maxHeight = ((int) (this.tsConfig.getPaperHeight() * .2f) + 2) * LINE_HEIGHT_1X;
        }
        this.formatList = new LinkedList<>();
    }

    @Override
    public byte[] format(List<String> lines) {
        // Resetting here lets one instance build several jobs. Without it, bytes and the y cursor
        // would carry over from the previous label.
        formatList.clear();
        currentHeight = 0;
        //初始化打印机
        ByteUtil.addByteArray2List(formatList, TSCCommand.tsCommandInit(tsConfig));
        // Null or empty input still yields a job that holds just the init and print commands.
        if (lines != null && lines.size() > 0) {
            for (String line : lines) {
                //有控制
                if (!TextUtils.isEmpty(line) && line.startsWith("^{")) {
                    formatCommand(line);
                } else {
                    // Plain lines past the height limit are dropped silently. Command lines are
                    // still processed, because they may carry explicit coordinates.
                    if (currentHeight < maxHeight) {
                        formatLines(line, 1, 1, 0);
                    }
                }
            }
        }
        // The print command must come last, so every text and code command above is on the label
        // when it prints.
        ByteUtil.addByteArray2List(formatList, TSCCommand.addPrint(tsConfig));
        return ByteUtil.list2ByteArray(formatList);
    }


    /**
     * 带 Code码的打印
     *
     * @param lines    文本
     * @param codeType code类型（1 二维码，2 条码）
     * @param codeStr  code内容
     * @return 字节码数组
     */
    public byte[] format(List<String> lines, int codeType, String codeStr) {
        // Same flow as format(List), but one code is appended after the text. The code is only
        // added when lines is non-null and non-empty.
        formatList.clear();
        currentHeight = 0;
        //初始化打印机
        ByteUtil.addByteArray2List(formatList, TSCCommand.tsCommandInit(tsConfig));

        if (lines != null && lines.size() > 0) {
            for (String line : lines) {
                //有控制
                if (!TextUtils.isEmpty(line) && line.startsWith("^{")) {
                    formatCommand(line);
                } else {
                    if (currentHeight < maxHeight) {
                        formatLines(line, 1, 1, 0);
                    }
                }
            }

            // Code positions are fixed offsets and do not depend on currentHeight. Only paper
            // width 40 gets its own offsets; every other width uses the defaults. Any codeType
            // other than 1 or 2 adds no code.
            if (codeType == 1) {
                int barCodeX = 180;
                int barCodeY = 90;
                if (paperWidth == 40) {
                    barCodeX = 200;
                    barCodeY = 125;
                }
                ByteUtil.addByteArray2List(formatList, TSCCommand.addQRCode(codeStr, barCodeX, barCodeY, 0));
            } else if (codeType == 2) {
                int codeX = 140;
                int codeY = 90;
                if (paperWidth == 40) {
                    codeX = 160;
                    codeY = 120;
                }
                // Barcode type, height and the last two arguments are fixed here. formatBarCode
                // instead takes its type from tsConfig.
                ByteUtil.addByteArray2List(formatList, TSCCommand.addBarCode(codeStr,
                        codeX,
                        codeY,
                        "128",
                        80,
                        0,
                        0));
            }
        }

        ByteUtil.addByteArray2List(formatList, TSCCommand.addPrint(tsConfig));

        return ByteUtil.list2ByteArray(formatList);
    }

    /**
     * <p/>格式化数据行
     */
    private void formatLines(String lineStr, int fontXRate, int fontYRate, int marginLeft) {
        // Splits one string into label rows by width count, draws each row at currentHeight and
        // advances the cursor by the row height. A marginLeft of 0 means xOffset is used. An empty
        // or null string draws nothing but still moves the cursor down one 1x line, which is how
        // blank lines make vertical space.
        if (!TextUtils.isEmpty(lineStr)) {
            List<String> dstLines = new ArrayList<>();
            StringBuilder sbLine = new StringBuilder();
            int count = 0;
            //one 英文字节占 1 个字节宽,汉字占 2 个字节宽
            int maskCount = maxWidthCounts;
            //字号放大一倍，每一行的字符数减少一半
            if (2 == fontXRate) {
                // Double width halves the budget, for example from 26 to 13.
                maskCount = maskCount / 2;
            }
            int lineHeight = LINE_HEIGHT_1X;
            if (2 == fontYRate) {
                lineHeight = LINE_HEIGHT_1X * 2;
            }
            //计算行数，跟据屏宽换行
            char[] chars = lineStr.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int oneCharCount = 1;
                // Any char above 128 counts as two width units; every other char counts as one.
                if (chars[i] > 128) {
                    oneCharCount = 2;
                }
                count += oneCharCount;

                // Trace with maskCount 26: thirteen two-unit chars reach exactly 26 and stay on
                // the row. The 14th makes 28, so the first 13 become a row and the counter
                // restarts at 2 for the char that overflowed.
                if (count > maskCount) {
                    dstLines.add(sbLine.toString());
                    sbLine.delete(0, sbLine.length());
                    count = oneCharCount;
                }
                sbLine.append(chars[i]);

                // The last chunk is flushed only at the final character, so rows are added only
                // for non-empty input.
                if (i == chars.length - 1) {
                    dstLines.add(sbLine.toString());
                }
            }

            int xPos = xOffset;
            if (marginLeft > 0) {
                xPos = marginLeft;
            }
            //格式化打印
            for (int index = 0; index < dstLines.size(); index++) {
                // Rows that would start at or past maxHeight are skipped, so a long string is cut
                // off at the bottom.
                if (currentHeight < maxHeight) {
                    ByteUtil.addByteArray2List(formatList,
                            TSCCommand.addText(dstLines.get(index), xPos, currentHeight, fontXRate, fontYRate, 0));
                    currentHeight += lineHeight;
                }
            }
        } else {
            //空格
            currentHeight += LINE_HEIGHT_1X;
        }
    }

    /**
     * Routes a "^{" command line. If the attribute part contains the bar-code print type, the line
     * becomes a barcode; anything else is treated as styled text. Splitting into attribute,
     * content and parameters is done by the base class helpers.
     */
    private void formatCommand(String lineStr) {
        String lineAttribute = getAttribute(lineStr);
        String lineContent = getContent(lineStr);

        if (lineAttribute.contains(PrintStyle.PRINT_TYPE.PRINT_BAR_CODE.getPrintType())) {
            formatBarCode(lineAttribute, lineContent);
        } else {
            formatText(lineAttribute, lineContent);
        }
    }

    /**
     * 普通文字
     */
    private void formatText(String attribute, String content) {
        int xPos = xOffset;
        int yPos = currentHeight;
        //默认1倍字号
        int fontXRate, fontYRate;

        PrintStyle.FONT_SIZE fontSize = resolveFontSizeAttribute(attribute);
        //默认居左
        int setAlignPos = setAlign(content, resolveAlignStyleAttribute(attribute));

        int rotate = 0;

        // Maps the size styles to x/y scale: 2X is tall only, 3X is wide only, and 4X is both.
        // Anything else falls back to 1x.
        switch (fontSize) {
            case FONT_SIZE_1X:
                fontXRate = 1;
                fontYRate = 1;
                break;
            case FONT_SIZE_2X:
                fontXRate = 1;
                fontYRate = 2;
                break;
            case FONT_SIZE_3X:
                fontXRate = 2;
                fontYRate = 1;
                break;
            case FONT_SIZE_4X:
                fontXRate = 2;
                fontYRate = 2;
                break;
            default:
                fontXRate = 1;
                fontYRate = 1;
                break;
        }

        // With parameters, the text is placed absolutely and currentHeight is not advanced. One
        // value is a rotation, two are x,y, and three are x,y,rotation; any other count keeps the
        // defaults. Non-numeric values make Integer.valueOf throw NumberFormatException.
        String locationStr = getParams(attribute);
        if (!TextUtils.isEmpty(locationStr.trim())) {
            String[] params = locationStr.split(",");
            if (params.length == 1) {
                rotate = Integer.valueOf(params[0].trim());
            } else if (params.length == 2) {
                xPos = Integer.valueOf(params[0].trim());
                yPos = Integer.valueOf(params[1].trim());
            } else if (params.length == 3) {
                xPos = Integer.valueOf(params[0].trim());
                yPos = Integer.valueOf(params[1].trim());
                rotate = Integer.valueOf(params[2].trim());
            }
            //有了对齐属性就不以参数中的坐标为准
            if (setAlignPos > 0) {
                xPos = setAlignPos;
            }
            ByteUtil.addByteArray2List(formatList,
                    TSCCommand.addText(content, xPos, yPos, fontXRate, fontYRate, rotate));
        } else {
            // Without parameters, the text flows like a plain line and uses the alignment offset
            // as its left margin.
            formatLines(content, fontXRate, fontYRate, setAlignPos);
        }
    }

    /**
     * 条码
     */
    private void formatBarCode(String attribute, String content) {
        String locationStr = getParams(attribute);

        int xPos = xOffset;
        int yPos = currentHeight;
        int height = 40, width = 0;
        int rotate = 0;

        // Only a single value (the height) or unusable parameters move currentHeight, since those
        // cases draw at the cursor. With 2 to 5 values the barcode is positioned absolutely. yPos
        // is read before the cursor moves: height 60 at currentHeight 90 draws at y 90, and the
        // next line starts at 160.
        if (!TextUtils.isEmpty(locationStr.trim())) {
            String[] params = locationStr.split(",");
            if (params.length == 1) {
                height = Integer.valueOf(params[0].trim());
                currentHeight += (height + 10);
            } else if (params.length == 2) {
                xPos = Integer.valueOf(params[0].trim());
                yPos = Integer.valueOf(params[1].trim());
            } else if (params.length == 3) {
                xPos = Integer.valueOf(params[0].trim());
                yPos = Integer.valueOf(params[1].trim());
                height = Integer.valueOf(params[2].trim());
            } else if (params.length == 4) {
                xPos = Integer.valueOf(params[0].trim());
                yPos = Integer.valueOf(params[1].trim());
                height = Integer.valueOf(params[2].trim());
                width = Integer.valueOf(params[3].trim());
            } else if (params.length == 5) {
                xPos = Integer.valueOf(params[0].trim());
                yPos = Integer.valueOf(params[1].trim());
                height = Integer.valueOf(params[2].trim());
                width = Integer.valueOf(params[3].trim());
                rotate = Integer.valueOf(params[4].trim());
            } else {
                currentHeight += 50;
            }
        } else {
            // With no parameters, the default height 40 is drawn at the cursor and 50 is reserved
            // below it, which is 40 plus the same 10 gap as the one-value case.
            currentHeight += 50;
        }
        
        ByteUtil.addByteArray2List(formatList,
                TSCCommand.addBarCode(content, xPos, yPos, tsConfig.getBarCodeType(), height, width, rotate));
    }

    /**
     * Checks run 2X, then 3X, then 4X, and the first contained token wins. No match means 1x.
     */
    private PrintStyle.FONT_SIZE resolveFontSizeAttribute(String lineAttribute) {
        if (lineAttribute.contains(PrintStyle.FONT_SIZE.FONT_SIZE_2X.getFontSize())) {
            return PrintStyle.FONT_SIZE.FONT_SIZE_2X;
        }

        if (lineAttribute.contains(PrintStyle.FONT_SIZE.FONT_SIZE_3X.getFontSize())) {
            return PrintStyle.FONT_SIZE.FONT_SIZE_3X;
        }

        if (lineAttribute.contains(PrintStyle.FONT_SIZE.FONT_SIZE_4X.getFontSize())) {
            return PrintStyle.FONT_SIZE.FONT_SIZE_4X;
        }

        return PrintStyle.FONT_SIZE.FONT_SIZE_1X;
    }

    /**
     * 设置对齐方式
     */
    private int setAlign(String data, PrintStyle.ALIGN_STYLE alignStyle) {
        // Returns an x offset for the text, where 0 means left alignment or no offset.
        int length = 0;
        switch (alignStyle) {
            case ALIGN_LEFT:
                length = 0;
                break;
            case ALIGN_CENTER:
                length = GetCenter(paperWidth, data);
                break;
            case ALIGN_RIGHT:
                length = GetRight(paperWidth, data);
                break;
            default:
                break;
        }
        return length;
    }

    /**
     * Center is checked before right, so an attribute that holds both aligns center. If neither is
     * present, the text aligns left.
     */
    private PrintStyle.ALIGN_STYLE resolveAlignStyleAttribute(String lineAttribute) {
        if (lineAttribute.contains(PrintStyle.ALIGN_STYLE.ALIGN_CENTER.getAlignType())) {
            return PrintStyle.ALIGN_STYLE.ALIGN_CENTER;
        }

        if (lineAttribute.contains(PrintStyle.ALIGN_STYLE.ALIGN_RIGHT.getAlignType())) {
            return PrintStyle.ALIGN_STYLE.ALIGN_RIGHT;
        }

        return PrintStyle.ALIGN_STYLE.ALIGN_LEFT;
    }

    /**
     * 取居中的偏移像素
     */
    private int GetCenter(int paperWidth, String str) {
        // Width 35 is measured as 30 here; GetRight has no such case. MAX_SIZE is eight units per
        // paper-width unit.
        paperWidth = paperWidth == 35 ? 30 : paperWidth;

        final int MAX_SIZE = paperWidth * 8;
        final int CW_WIDTH = 12;

        // Width comes from the byte length of TSCCommand's encoding, not from the char count.
        byte[] arr = TSCCommand.string2ByteArray(str);

        // Each byte is taken as 12 units wide. Example: width 40 and a 10-byte string give (320 -
        // 120) / 2 = 100. Text wider than the paper gives 0.
        int size = (MAX_SIZE - (arr.length * CW_WIDTH));

        size = size > 0 ? size / 2 : 0;

        return size;
    }

    /**
     * 取居右的偏移像素
     */
    private int GetRight(int paperWidth, String str) {
        final int MAX_SIZE = paperWidth * 8;
        final int CW_WIDTH = 12;
        final int RIGHT_FLAG = 16;

        byte[] arr = TSCCommand.string2ByteArray(str);

        // Keeps RIGHT_FLAG units free at the right edge. Width 40 and 10 bytes give 320 - 120 - 16
        // = 184. Negative results become 0, which formatText treats as no alignment.
        int size = MAX_SIZE - arr.length * CW_WIDTH - RIGHT_FLAG;

        size = size > 0 ? size : 0;

        return size;
    }
}
