/*
 * Stand-in for the cloud backend's image-code picture (see Routes, getImageCode): the digits of the
 * code drawn as a small PNG from a built-in 3x5 pixel font, so no system fonts are needed.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

final class CodeImage {

    /** Rows of each digit, 3 bits a row (bit 2 = left). */
    private static final int[][] DIGITS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};
    private static final int SCALE = 6;
    private static final int INK = 0x203060;
    private static final int PAPER = 0xF0F0F0;

    private CodeImage() {
    }

    static byte[] png(String digits) {
        int width = (digits.length() * 4 + 1) * SCALE;
        int height = 7 * SCALE;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, PAPER);
            }
        }
        for (int i = 0; i < digits.length(); i++) {
            int[] rows = DIGITS[digits.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((rows[row] >> (2 - col) & 1) != 0) {
                        fill(image, (1 + i * 4 + col) * SCALE, (1 + row) * SCALE);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage image, int x0, int y0) {
        for (int x = x0; x < x0 + SCALE; x++) {
            for (int y = y0; y < y0 + SCALE; y++) {
                image.setRGB(x, y, INK);
            }
        }
    }
}
