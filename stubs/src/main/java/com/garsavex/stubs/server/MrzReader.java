/*
 * Stand-in for the verification server's reading of a passport's machine-readable zone (its OCR can't be had here),
 * for VerificationBackend's image uploads that ask for the MRZ. It takes the picture's lines of dark print from the
 * bottom up (the picture turned a quarter at a time until one reads; columns dark from top to bottom, a frame, left
 * out), reads each one's 44 cells against the glyphs of this machine's monospaced font (the stand-in for the MRZ's
 * OCR-B) until one is an ICAO 9303 TD3 second line, and takes its document number, birth and expiry dates, each
 * confident only when its check digit holds, and the issuing country from the first line (the line of print above it)
 * when that one reads as a passport's.
 */
package com.garsavex.stubs.server;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.time.LocalDate;

final class MrzReader {
    private static final String CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ<";
    private static final int CELLS = 44;

    private MrzReader() {}

    /**
     * The document number, birth and expiry dates (yyMMdd), whether each one's check digit holds, and the issuing
     * country (ICAO code, or null when the first line doesn't read as a passport's); null when no TD3 line reads.
     */
    static Object[] read(BufferedImage picture) {
        BufferedImage image = picture;
        for (int turn = 0; turn < 4; turn++, image = turn(image)) {
            String[] lines = td3Lines(image);
            if (lines != null) {
                String line = lines[1];
                return new Object[]{line.substring(0, 9).replace("<", ""), line.substring(13, 19), line.substring(21, 27),
                        checks(line, 0, 9), checks(line, 13, 19), checks(line, 21, 27),
                        lines[0] != null && lines[0].startsWith("P") ? lines[0].substring(2, 5).replace("<", "") : null};
            }
        }
        return null;
    }

    /** yyMMdd as an ISO date: a birth year past this year's two digits is of the last century, an expiry never. */
    static String isoDate(String yyMMdd, boolean birth) {
        int yy = Integer.parseInt(yyMMdd.substring(0, 2)), now = LocalDate.now().getYear() % 100;
        return (birth && yy > now ? "19" : "20") + yyMMdd.substring(0, 2) + "-" + yyMMdd.substring(2, 4) + "-" + yyMMdd.substring(4);
    }

    private static boolean checks(String line, int from, int to) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = from; i < to; i++) sum += CHARS.indexOf(line.charAt(i)) % 36 * weights[(i - from) % 3];
        return Character.isDigit(line.charAt(to)) && sum % 10 == line.charAt(to) - '0';
    }

    private static BufferedImage turn(BufferedImage image) {
        BufferedImage turned = new BufferedImage(image.getHeight(), image.getWidth(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) turned.setRGB(image.getHeight() - 1 - y, x, image.getRGB(x, y));
        return turned;
    }

    private static boolean[][] ink(BufferedImage image) {
        boolean[][] ink = new boolean[image.getHeight()][image.getWidth()];
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                ink[y][x] = 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255) < 128;
            }
        return ink;
    }

    /** The lowest line of print that reads as a TD3 second line (check digits in their cells) after the line above it (null if none reads), or null. */
    private static String[] td3Lines(BufferedImage image) {
        boolean[][] ink = ink(image);
        int width = ink[0].length;
        int[] column = new int[width];
        for (boolean[] row : ink) for (int x = 0; x < width; x++) if (row[x]) column[x]++;
        for (boolean[] row : ink) for (int x = 0; x < width; x++) row[x] &= column[x] < ink.length / 2;
        for (int bottom = ink.length - 1; bottom >= 0; bottom--) {
            if (!print(ink[bottom])) continue;
            int top = bottom;
            while (top > 0 && print(ink[top - 1])) top--;
            String line = bottom - top < 6 ? null : readLine(ink, top, bottom);
            if (line != null && Character.isDigit(line.charAt(9)) && Character.isDigit(line.charAt(19))
                    && Character.isDigit(line.charAt(27))) {
                int above = top - 1;
                while (above >= 0 && !print(ink[above])) above--;
                int first = above;
                while (first > 0 && print(ink[first - 1])) first--;
                return new String[]{above - first < 6 ? null : readLine(ink, first, above), line};
            }
            bottom = top;
        }
        return null;
    }

    /** Rows [top, bottom] read cell by cell: each cell the glyph that differs from it in the fewest pixels; null if not 44 cells wide. */
    private static String readLine(boolean[][] ink, int top, int bottom) {
        int left = Integer.MAX_VALUE, right = -1;
        for (int y = top; y <= bottom; y++)
            for (int x = 0; x < ink[y].length; x++) if (ink[y][x]) {
                left = Math.min(left, x);
                right = Math.max(right, x);
            }
        // The font's size from the line's height (digits and capitals are as tall as a capital 'H').
        FontRenderContext frc = new FontRenderContext(null, false, false);
        Font font = new Font(Font.MONOSPACED, Font.PLAIN, 100);
        font = font.deriveFont(100f * (bottom - top + 1) / (float) font.createGlyphVector(frc, "H").getVisualBounds().getHeight());
        double pitch = font.getStringBounds("<", frc).getWidth();
        if (right - left + 1 < pitch * (CELLS - 4) || right - left + 1 > pitch * (CELLS + 3)) return null;
        int width = (int) Math.ceil(pitch), height = bottom - top + 3;
        boolean[][][] glyphs = new boolean[CHARS.length()][][];
        for (int c = 0; c < CHARS.length(); c++) {
            BufferedImage cell = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = cell.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.setColor(java.awt.Color.BLACK);
            g.setFont(font);
            g.drawString(String.valueOf(CHARS.charAt(c)), 0, height - 1);
            g.dispose();
            glyphs[c] = ink(cell);
        }
        StringBuilder line = new StringBuilder();
        double origin = left - pitch / 2;
        for (int i = 0; i < CELLS; i++) {
            int reach = i == 0 ? (int) Math.ceil(pitch / 2) : 2, bestScore = Integer.MAX_VALUE, bestX = 0;
            char best = '<';
            for (int x = (int) Math.round(origin) - (i == 0 ? 0 : reach); x <= Math.round(origin) + reach; x++)
                for (int c = 0; c < CHARS.length(); c++) {
                    int score = 0;
                    for (int y = 0; y < height; y++)
                        for (int dx = 0; dx < width; dx++) {
                            int iy = bottom + 2 - height + y, ix = x + dx;
                            boolean seen = iy >= 0 && iy < ink.length && ix >= 0 && ix < ink[iy].length && ink[iy][ix];
                            if (seen != glyphs[c][y][dx]) score++;
                        }
                    if (score < bestScore) {
                        bestScore = score;
                        bestX = x;
                        best = CHARS.charAt(c);
                    }
                }
            line.append(best);
            origin = bestX + pitch;
        }
        return line.toString();
    }

    /** A row crossing print: some ink, not a solid band. */
    private static boolean print(boolean[] row) {
        int n = 0;
        for (boolean b : row) if (b) n++;
        return n > 0 && n < row.length * 0.6;
    }
}
