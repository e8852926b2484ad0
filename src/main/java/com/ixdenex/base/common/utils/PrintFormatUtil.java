/*
 * Builds fixed-width receipt lines by padding text with spaces or a fill pattern. Each public
 * method first turns the paper width and font size into a column count. It then measures the text,
 * counting any character above code 128 as two columns, and fills the gap with repeat, which never
 * goes past the requested width. Content that does not fit is returned unpadded or wrapped onto a
 * new line, never truncated.
 */
package com.ixdenex.base.common.utils;

/**
 * 小票文字排版：按纸宽算出每行列数（80mm 为 48 列，其它 32 列；倍宽字体减半），
 * 中文等宽字符 (码值 > 128) 占两列。
 */
public class PrintFormatUtil {

    private static int columns(int paperWidth, int fontSize) {
        // Only the value 80 selects 48 columns; any other width, such as 58, gets 32. Font size 2
        // halves this to 24 or 16, while sizes of 1 or less leave it unchanged.
        int count = 80 == paperWidth ? 48 : 32;
        return fontSize > 1 ? count / fontSize : count;
    }

    private static int width(String text) {
        if (text == null) return 0;
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            w += text.charAt(i) > 128 ? 2 : 1;
        }
        return w;
    }

    private static String nvl(String text) {
        return text == null ? "" : text;
    }

    private static String repeat(String patch, int count) {
        // An empty pattern would make the modulo below divide by zero, so null or empty falls back
        // to a space.
        if (patch == null || patch.isEmpty()) patch = " ";
        StringBuilder sb = new StringBuilder();
        int w = 0;
        // Cycles through the pattern by index. A two-column character that would pass count is
        // left out, and the loop after it pads the remainder with spaces, so repeat("中", 3) gives
        // "中 ".
        for (int i = 0; w < count; i++) {
            char c = patch.charAt(i % patch.length());
            int cw = c > 128 ? 2 : 1;
            if (w + cw > count) break;
            sb.append(c);
            w += cw;
        }
        while (w < count) {
            sb.append(' ');
            w++;
        }
        return sb.toString();
    }

    /** 居中，两边用 patch 补齐 */
    public static String alignCenter4PaperWidth(int paperWidth, int fontSize, String content, String patch) {
        content = nvl(content);
        int space = columns(paperWidth, fontSize) - width(content);
        // Content at least as wide as the line comes back as it is, with no padding and no
        // truncation.
        if (space <= 0) return content;
        // An odd leftover goes to the right side: 48 columns and a 9-column title leave 39, split
        // 19 left and 20 right.
        int left = space / 2;
        return repeat(patch, left) + content + repeat(patch, space - left);
    }

    /** 居右 */
    public static String alignRight4PaperWidth(int paperWidth, int fontSize, String content) {
        content = nvl(content);
        int space = columns(paperWidth, fontSize) - width(content);
        return space <= 0 ? content : repeat(" ", space) + content;
    }

    /** 左右两端对齐；放不下时右边内容另起一行 */
    public static String alignLeftAndRight4PaperWidth(int paperWidth, int fontSize, String left, String right) {
        left = nvl(left);
        right = nvl(right);
        int columns = columns(paperWidth, fontSize);
        int space = columns - width(left) - width(right);
        if (space <= 0) {
            // The right text goes on its own line, right-aligned; if it is too wide even there, it
            // is returned unpadded.
            return left + "\n" + alignRight4PaperWidth(paperWidth, fontSize, right);
        }
        return left + repeat(" ", space) + right;
    }

    /** 三列：左、中、右（普通字宽） */
    public static String alignLeftMiddleAndRight4Paper(int paperWidth, String left, String middle, String right) {
        return columnsLine(columns(paperWidth, 1), new String[]{left, middle, right});
    }

    /** 四列（普通字宽） */
    public static String alignFourth4Paper(int paperWidth, String first, String second, String third, String fourth) {
        return columnsLine(columns(paperWidth, 1), new String[]{first, second, third, fourth});
    }

    /** 整行填满 patch */
    public static String fullLine(int paperWidth, int fontSize, String patch) {
        return repeat(patch, columns(paperWidth, fontSize));
    }

    /**
     * 多列：第一列左对齐占一半宽度，其余列平分另一半并右对齐；第一列过长时其余列另起一行
     */
    private static String columnsLine(int columns, String[] texts) {
        int rest = texts.length - 1;
        // Each trailing column gets columns/2/rest columns, and the first column takes whatever is
        // left, so the widths add up exactly. With 48 columns, three texts give 24 + 12 + 12 and
        // four texts give 24 + 8 + 8 + 8; with 32 columns and four texts, the result is 17 + 5 + 5
        // + 5. At least two texts are needed, since rest is a divisor.
        int firstWidth = columns - (columns / 2 / rest) * rest;
        int colWidth = columns / 2 / rest;
        StringBuilder tail = new StringBuilder();
        for (int i = 1; i < texts.length; i++) {
            String t = nvl(texts[i]);
            int space = colWidth - width(t);
            // A text that fills or overflows its column still gets one separating space, so that
            // line runs longer than columns.
            tail.append(space > 0 ? repeat(" ", space) : " ").append(t);
        }
        String first = nvl(texts[0]);
        int space = firstWidth - width(first);
        // Only a first text wider than its share causes a wrap. The other columns then start on a
        // new line, indented by firstWidth spaces, so each stays under its own column.
        if (space < 0) {
            return first + "\n" + repeat(" ", firstWidth) + tail;
        }
        return first + repeat(" ", space) + tail;
    }
}
