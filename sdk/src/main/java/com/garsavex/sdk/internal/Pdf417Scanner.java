/*
 * Decodes a PDF417 symbol from a bit matrix, given four corner points and a range of accepted
 * codeword lengths. decode reads the left and right indicator columns by scanning rows outward
 * from the start points, builds a DetectionResult from their row info, and may narrow the bounding
 * box once and scan again. It then fills the data columns row by row, seeding each search from
 * neighbouring codewords and widening the length range as codewords are found. decodeMatrix
 * flattens the grid into codewords, erasures and ambiguous positions, and decodeWithRetries runs
 * Reed-Solomon correction over combinations of the ambiguous values.
 */
package com.garsavex.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Decodes a PDF417 symbol from a bit matrix and returns the decoder result
 */
public final class Pdf417Scanner {

    /**
     * Static and shared by every decode call; correctErrors is its only user.
     */
    private static final ReedSolomonDecoder reedSolomonDecoder = new ReedSolomonDecoder();

    public static ImageData decode(BitMatrix image,
                                   ResultPointUtils upperContour,
                                   ResultPointUtils lowerContour,
                                   ResultPointUtils topRight,
                                   ResultPointUtils bottomRight,
                                   int minBucketSize,
                                   int maxBucketSize) throws NotFoundException, FormatException, ChecksumException {
        // All four points shape the box, but only upperContour and topRight are used later, as
        // scan starts.
        BoundingBox boundingBox = new BoundingBox(image, upperContour, lowerContour, topRight, bottomRight);
        IndicatorColumn leftIndicator = null;
        IndicatorColumn rightIndicator = null;
        DetectionResult detectionResult = null;
        // Lets the box be replaced by the detected one at most once, so the loop body runs at most
        // twice.
        boolean considerTopContour = true;
        do {
            // Only sides with a start point are scanned; a missing point leaves that indicator
            // null, and createResult copes with one null side.
            if (upperContour != null) {
                leftIndicator = scanEdge(image, boundingBox, upperContour, true, minBucketSize, maxBucketSize);
            }
            if (topRight != null) {
                rightIndicator = scanEdge(image, boundingBox, topRight, false, minBucketSize, maxBucketSize);
            }

            detectionResult = createResult(leftIndicator, rightIndicator);
            // Null when both sides are missing, when no row info is usable, or when left and right
            // row info disagree.
            if (detectionResult == null) {
                throw NotFoundException.create();
            }

            BoundingBox resultBox = detectionResult.getBoundingBox();
            // Stops when the detected box lies vertically within the current one; if it reaches
            // above or below, the scan repeats once inside the detected box.
            if (!considerTopContour || resultBox == null || (resultBox.getMinY() >= boundingBox.getMinY() && resultBox.getMaxY() <= boundingBox.getMaxY())) {
                break;
            }
            boundingBox = resultBox;
            considerTopContour = false;
        } while (true);

        // The loop's current box replaces the one createResult stored, so every data column is
        // decoded within it.
        detectionResult.setBoundingBox(boundingBox);
        // Indicators sit at index 0 and column count + 1 with data columns between; for example 3
        // data columns give indices 0 to 4.
        int rightBarcodeColumn = detectionResult.getBarcodeColumnCount() + 1;
        detectionResult.setColumn(0, leftIndicator);
        detectionResult.setColumn(rightBarcodeColumn, rightIndicator);

        // Decoding runs left to right when a left indicator exists; otherwise i = 1..4 maps to
        // columns 3, 2, 1, 0 in the 3-column example, moving away from the right indicator.
        boolean useLeft = leftIndicator != null;
        for (int i = 1; i <= rightBarcodeColumn; i++) {
            int barcodeColumn = useLeft ? i : rightBarcodeColumn - i;
            // Indicator columns found by scanEdge are kept; a missing one is rebuilt here like any
            // other column.
            if (detectionResult.getColumn(barcodeColumn) != null) {
                continue;
            }
            DataColumn dataColumn;
            // Edge positions still get an IndicatorColumn; the flag is true for the left edge,
            // matching scanEdge.
            if (barcodeColumn == 0 || barcodeColumn == rightBarcodeColumn) {
                dataColumn = new IndicatorColumn(boundingBox, barcodeColumn == 0);
            } else {
                dataColumn = new DataColumn(boundingBox);
            }
            detectionResult.setColumn(barcodeColumn, dataColumn);

            // Start X of this column's last decoded codeword, reused when no neighbour gives a
            // usable start; -1 means none yet, so such rows are skipped.
            int lastRowOffset = -1;
            for (int row = boundingBox.getMinY(); row <= boundingBox.getMaxY(); row++) {
                int startColumn = findAdjacentValue(detectionResult, barcodeColumn, row, useLeft);
                if (startColumn < 0 || startColumn > boundingBox.getMaxX()) {
                    if (lastRowOffset == -1) {
                        continue;
                    }
                    startColumn = lastRowOffset;
                }
                Codeword codeword = decodeRowPattern(image, boundingBox.getMinX(), boundingBox.getMaxX(), useLeft, startColumn, row, minBucketSize, maxBucketSize);
                if (codeword != null) {
                    dataColumn.setCodeword(row, codeword);
                    lastRowOffset = startColumn;
                    // Each hit can widen the accepted range for later rows and columns; for
                    // example range 17 to 20 and a bucket of 22 become 17 to 22.
                    minBucketSize = Math.min(minBucketSize, codeword.getBucket());
                    maxBucketSize = Math.max(maxBucketSize, codeword.getBucket());
                }
            }
        }
        return decodeMatrix(detectionResult);
    }

    /**
     * Picks row info with selectBestInfo and merges each side's row-adjusted bounds into the box
     * of a new DetectionResult; null when both sides are missing or no row info is chosen.
     */
    private static DetectionResult createResult(IndicatorColumn left,
                                                IndicatorColumn right) throws NotFoundException {
        if (left == null && right == null) {
            return null;
        }
        RowInfo rowInfo = selectBestInfo(left, right);
        if (rowInfo == null) {
            return null;
        }
        BoundingBox leftBounding = computeBounds(left);
        BoundingBox rightBounding = computeBounds(right);
        BoundingBox merged = BoundingBox.merge(leftBounding, rightBounding);

        return new DetectionResult(rowInfo, merged);
    }

    /**
     * Returns -1 for an empty array.
     */
    private static int maxValue(final int[] values) {
        int maxValue = -1;

        for (int value : values) {
            maxValue = Math.max(maxValue, value);
        }

        return maxValue;
    }

    /**
     * Flattens the grid row by row, skipping the two indicator columns; with 3 data columns, row
     * 2, data column 1 lands at 3 * 2 + 1 = 7.
     */
    private static ImageData decodeMatrix(DetectionResult detectionResult) throws FormatException, ChecksumException, NotFoundException {
        CandidateValues[][] candidateValues = buildCodewordGrid(detectionResult);
        // Runs after the grid is built because it may add the computed count to cell [0][1], which
        // becomes codeword 0.
        adjustRowCount(detectionResult, candidateValues);
        Collection<Integer> erasures = new ArrayList<>();
        int[] codewords = new int[detectionResult.getBarcodeRowCount() * detectionResult.getBarcodeColumnCount()];
        List<int[]> ambiguousIndexValues = new ArrayList<>();
        Collection<Integer> ambiguousIndexes = new ArrayList<>();

        for (int i = 0; i < detectionResult.getBarcodeRowCount(); i++) {
            for (int j = 0; j < detectionResult.getBarcodeColumnCount(); j++) {
                int[] values = candidateValues[i][j + 1].getValues();
                int codewordIndex = detectionResult.getBarcodeColumnCount() * i + j;

                // No candidate becomes an erasure and leaves 0 in codewords; one candidate is used
                // as is; several are left for decodeWithRetries to try.
                if (values.length == 0) {
                    erasures.add(codewordIndex);
                } else if (values.length == 1) {
                    codewords[codewordIndex] = values[0];
                } else {
                    ambiguousIndexes.add(codewordIndex);
                    ambiguousIndexValues.add(values);
                }
            }
        }

        int[][] ambiguousIndexValuesArray = new int[ambiguousIndexValues.size()][];

        for (int i = 0; i < ambiguousIndexValuesArray.length; i++) {
            ambiguousIndexValuesArray[i] = ambiguousIndexValues.get(i);
        }

        return decodeWithRetries(detectionResult.getBarcodeECLevel(),
                codewords, Pdf417Tables.toIntArray(erasures), Pdf417Tables.toIntArray(ambiguousIndexes), ambiguousIndexValuesArray);
    }

    /**
     * @return the widths of the eight bar and space modules, or null if no complete pattern was found
     */
    private static int[] countBarWidths(BitMatrix image,
                                        int minX, int maxX,
                                        boolean leftToRight,
                                        int x, int y) {
        final int MODULES_IN_CODEWORD = 8;
        int[] moduleSize = new int[MODULES_IN_CODEWORD];
        int offset = leftToRight ? 1 : -1;
        // The first run counted is pixels whose value equals leftToRight; each change of value
        // moves to the next of the eight counters.
        boolean isWhite = leftToRight;
        int counterIndex = 0;
        while ((leftToRight ? x < maxX : x >= minX) && counterIndex < MODULES_IN_CODEWORD) {
            if (image.get(x, y) == isWhite) {
                moduleSize[counterIndex]++;
                x += offset;
            } else {
                counterIndex++;
                isWhite = !isWhite;
            }
        }
        // A scan that hits the edge during the eighth run also counts as complete, since that run
        // had no closing change of value.
        if (counterIndex == MODULES_IN_CODEWORD || (x == (leftToRight ? maxX : minX) && counterIndex == MODULES_IN_CODEWORD - 1)) {
            return moduleSize;
        }
        return null;
    }


    /**
     * This method converts given value to the row indicator and encodes it as number
     */
    private static int encodeValue(final int value) {
        final int[] bars = toBarCounts(value);
        return computeRowIndicator(bars);
    }

    /**
     * Widens the indicator's box by the rows its edge row groups lack, measured against the
     * tallest group, then calls adjustRows with both counts.
     */
    private static BoundingBox computeBounds(IndicatorColumn indicatorColumn) throws NotFoundException {
        if (indicatorColumn == null) {
            return null;
        }
        int[] rowHeights = indicatorColumn.getRowHeights();
        if (rowHeights == null) {
            return null;
        }
        int maxRowHeight = maxValue(rowHeights);
        // For example heights {0, 2, 3} give max 3 and 3 + 1 = 4 missing start rows: the empty
        // group and the short one both count.
        int missingStartRows = 0;
        for (int rowHeight : rowHeights) {
            missingStartRows += maxRowHeight - rowHeight;
            if (rowHeight > 0) {
                break;
            }
        }
        Codeword[] codewords = indicatorColumn.getCodewords();
        int firstCodewordIndex = 0;
        // Each leading empty codeword slot lowers the count by one, stopping at the first decoded
        // codeword.
        while (missingStartRows > 0) {
            if (codewords[firstCodewordIndex] != null) {
                break;
            }
            missingStartRows--;
            firstCodewordIndex++;
        }
        int missingEndRows = 0;
        // Same count from the bottom: trailing groups are summed up to and including the last
        // non-empty one.
        for (int i = rowHeights.length - 1; i >= 0; i--) {
            missingEndRows += maxRowHeight - rowHeights[i];
            if (rowHeights[i] > 0) {
                break;
            }
        }
        int lastCodewordIndex = codewords.length - 1;
        while (missingEndRows > 0) {
            if (codewords[lastCodewordIndex] != null) {
                break;
            }
            missingEndRows--;
            lastCodewordIndex--;
        }
        return indicatorColumn.getBoundingBox().adjustRows(missingStartRows, missingEndRows, indicatorColumn.getBarcodeColumn());
    }

    /**
     * Builds an indicator column one codeword per row, first with increasing y, then decreasing y,
     * each pass restarting at the start point, so the start row is decoded twice. Rows are bounded
     * by the box, but the whole image width is searched. After a hit, the next row starts at the
     * codeword's end X when reading left to right, or its start X otherwise, so the scan follows a
     * slanted column.
     */
    private static IndicatorColumn scanEdge(BitMatrix image, BoundingBox imageBox,
                                            ResultPointUtils startPoint,
                                            boolean leftToRight,
                                            int minBucketSize, int maxBucketSize) {
        IndicatorColumn indicatorColumn = new IndicatorColumn(imageBox, leftToRight);
        for (int i = 0; i < 2; i++) {
            int increment = i == 0 ? 1 : -1;
            int startX = (int) startPoint.getX();
            for (int y = (int) startPoint.getY(); y <= imageBox.getMaxY() && y >= imageBox.getMinY(); y += increment) {
                Codeword codeword = decodeRowPattern(image, 0, image.getWidth(), leftToRight, startX, y, minBucketSize, maxBucketSize);
                if (codeword != null) {
                    indicatorColumn.setCodeword(y, codeword);
                    if (leftToRight) {
                        startX = codeword.getEndX();
                    } else {
                        startX = codeword.getStartX();
                    }
                }
            }
        }
        return indicatorColumn;
    }

    /**
     * Cell [0][1] is the first data codeword. The expected value is columns * rows minus
     * capacityOf(level); for example 3 columns, 10 rows and level 2 give 30 - 8 = 22. With no
     * candidate, 22 is added if it lies in 1..928, else decoding fails; if the first candidate
     * differs, 22 is added as a further candidate.
     */
    private static void adjustRowCount(DetectionResult detectionResult, CandidateValues[][] candidateValues) throws NotFoundException {
        CandidateValues rowIndicatorCandidateValues = candidateValues[0][1];
        int[] values = rowIndicatorCandidateValues.getValues();
        int calculatedRowCount = detectionResult.getBarcodeColumnCount() * detectionResult.getBarcodeRowCount() -
                capacityOf(detectionResult.getBarcodeECLevel());
        if (values.length == 0) {
            if (calculatedRowCount > 0 && calculatedRowCount <= 928) {
                rowIndicatorCandidateValues.add(calculatedRowCount);
            } else {
                throw NotFoundException.create();
            }
        } else if (values[0] != calculatedRowCount) {
            rowIndicatorCandidateValues.add(calculatedRowCount);
        }
    }

    /**
     * ambiguousIndexCount works as a mixed-radix counter with the first position as the fastest
     * digit. Each try writes the selected candidate at every ambiguous position and calls
     * decodeBlock; only ChecksumException triggers the next combination, while FormatException
     * propagates at once. For example two positions with 2 and 3 candidates try (0,0), (1,0),
     * (0,1), (1,1), (0,2), (1,2), then throw when the counter wraps. At most 100 tries are made.
     */
    private static ImageData decodeWithRetries(int barcodeECLevel, int[] codewords, int[] erasures, int[] ambiguousIndexes, int[][] ambiguousIndexValues) throws FormatException, ChecksumException {
        int[] ambiguousIndexCount = new int[ambiguousIndexes.length];
        int tries = 100;
        while (tries-- > 0) {
            for (int i = 0; i < ambiguousIndexCount.length; i++) {
                codewords[ambiguousIndexes[i]] = ambiguousIndexValues[i][ambiguousIndexCount[i]];
            }
            try {
                return decodeBlock(codewords, barcodeECLevel, erasures);
            } catch (ChecksumException ignored) {
            }
            // With no ambiguous positions there is only one combination, so the first checksum
            // failure is final.
            if (ambiguousIndexCount.length == 0) {
                throw ChecksumException.create();
            }
            for (int i = 0; i < ambiguousIndexCount.length; i++) {
                if (ambiguousIndexCount[i] < ambiguousIndexValues[i].length - 1) {
                    ambiguousIndexCount[i]++;
                    break;
                } else {
                    ambiguousIndexCount[i] = 0;
                    if (i == ambiguousIndexCount.length - 1) {
                        throw ChecksumException.create();
                    }
                }
            }
        }
        throw ChecksumException.create();
    }

    /**
     * Rows are barcode rows and columns are detection columns including both indicators, so column
     * count + 2. Every cell starts as an empty CandidateValues so later reads never see null.
     * Codewords whose row falls outside 0..rowCount - 1 are dropped.
     */
    private static CandidateValues[][] buildCodewordGrid(DetectionResult detectionResult) {
        CandidateValues[][] candidateValues = new CandidateValues[detectionResult.getBarcodeRowCount()][detectionResult.getBarcodeColumnCount() + 2];
        for (int i = 0; i < candidateValues.length; i++) {
            for (int j = 0; j < candidateValues[i].length; j++) {
                candidateValues[i][j] = new CandidateValues();
            }
        }
        int barcodeColumnCount = 0;
        DataColumn[] columns = detectionResult.getColumns();
        for (DataColumn dataColumn : columns) {
            if (dataColumn != null) {
                Codeword[] codewords = dataColumn.getCodewords();
                for (Codeword codeword : codewords) {
                    if (codeword != null) {
                        int rowNumber = codeword.getRow();
                        if (rowNumber >= 0 && rowNumber < candidateValues.length) {
                            candidateValues[rowNumber][barcodeColumnCount].add(codeword.getValue());
                        }
                    }
                }
            }
            // Also advances for null columns, so the grid column always equals the detection
            // column index.
            barcodeColumnCount++;
        }
        return candidateValues;
    }

    /**
     * True when barcodeColumn lies in 0 to column count + 1, which includes both indicator
     * positions.
     */
    private static boolean isValidRow(DetectionResult detectionResult, int barcodeColumn) {
        return barcodeColumn >= 0 && barcodeColumn <= detectionResult.getBarcodeColumnCount() + 1;
    }

    /**
     * Chooses a start X for decoding row in barcodeColumn, trying in order the previous column's
     * codeword in this row, a codeword near this row in the same column, one near this row in the
     * previous column, the first codeword in any earlier column, and finally the box edge.
     * Previous means the side decoding came from, found by stepping against the direction.
     */
    private static int findAdjacentValue(DetectionResult detectionResult,
                                         int barcodeColumn, int row,
                                         boolean leftToRight) {
        int step = leftToRight ? 1 : -1;
        Codeword codeword = null;
        int nextColumnBarcodeColumn = barcodeColumn - step;
        if (isValidRow(detectionResult, nextColumnBarcodeColumn)) {
            codeword = detectionResult.getColumn(nextColumnBarcodeColumn).getCodeword(row);
        }
        if (codeword != null) {
            return leftToRight ? codeword.getStartX() : codeword.getEndX();
        }
        codeword = detectionResult.getColumn(barcodeColumn).getCodewordNear(row);
        if (codeword != null) {
            return leftToRight ? codeword.getEndX() : codeword.getStartX();
        }
        if (isValidRow(detectionResult, nextColumnBarcodeColumn)) {
            codeword = detectionResult.getColumn(nextColumnBarcodeColumn).getCodewordNear(row);
        }
        if (codeword != null) {
            return leftToRight ? codeword.getStartX() : codeword.getEndX();
        }
        int skippedColumns = 0;
        while (isValidRow(detectionResult, nextColumnBarcodeColumn)) {
            for (Codeword nextColumnCodeword : detectionResult.getColumn(nextColumnBarcodeColumn).getCodewords()) {
                if (nextColumnCodeword != null) {
                    // The first codeword found is shifted by its own width once per skipped
                    // column; left to right, a codeword from 100 to 117 with skippedColumns 1
                    // gives 100 + 1 * 1 * (100 - 117) = 83.
                    return (leftToRight ? nextColumnCodeword.getStartX() : nextColumnCodeword.getEndX()) +
                            step * skippedColumns * (nextColumnCodeword.getStartX() - nextColumnCodeword.getEndX());
                }
            }
            skippedColumns++;
            nextColumnBarcodeColumn -= step;
        }
        BoundingBox boundingBox = detectionResult.getBoundingBox();
        return leftToRight ? boundingBox.getMinX() : boundingBox.getMaxX();
    }

    /**
     * First walks against the reading direction over pixels equal to leftToRight, then reverses
     * and walks over pixels of the other value. If either walk drifts more than 2 pixels from the
     * original start, the original start is returned instead.
     */
    private static int findPatternStart(BitMatrix image, int minX, int maxX,
                                        boolean leftToRight, int startX, int y) {
        int patternStart = startX;
        int step = leftToRight ? -1 : 1;

        for (int i = 0; i < 2; i++) {
            while ((leftToRight ? startX >= minX : startX < maxX) && leftToRight == image.get(startX, y)) {
                if (Math.abs(patternStart - startX) > 2) {
                    return patternStart;
                }

                startX += step;
            }

            step = -step;
            leftToRight = !leftToRight;
        }

        return startX;
    }

    /**
     * Decodes one codeword in rowNumber near patternStart: aligns the start, measures eight run
     * widths, checks their total against the range widened by 2, and maps the widths through
     * PatternDecoder and Pdf417Tables. Returns null at any failed step, and the span runs from
     * startX up to endX in either direction.
     */
    private static Codeword decodeRowPattern(BitMatrix image,
                                            int minX, int maxX,
                                            boolean leftToRight,
                                            int patternStart, int rowNumber,
                                            int minBucketSize, int maxBucketSize) {
        patternStart = findPatternStart(image, minX, maxX, leftToRight, patternStart, rowNumber);

        int[] counters = countBarWidths(image, minX, maxX, leftToRight, patternStart, rowNumber);
        if (counters == null) {
            return null;
        }
        int decodedValue;
        final int patternLength = BarUtils.sum(counters);
        int startX = patternStart;
        int endX;
        if (leftToRight) {
            endX = patternStart + patternLength;
        } else {
            // Reverse the counters so the pattern is always read from left to right
            for (int i = 0; i < counters.length / 2; i++) {
                int temp = counters[i];
                counters[i] = counters[counters.length - 1 - i];
                counters[counters.length - 1 - i] = temp;
            }
            // Right to left, patternStart is the right end, so start 200 with length 17 gives a
            // span of 183 to 200.
            startX = patternStart - patternLength;
            endX = patternStart;
        }
        if (!isInRange(patternLength, minBucketSize, maxBucketSize)) {
            return null;
        }
        decodedValue = PatternDecoder.decode(counters);
        int codeword = Pdf417Tables.lookupCodeword(decodedValue);
        if (codeword == -1) {
            return null;
        }
        // encodeValue derives a small number from the pattern value's bar widths via toBarCounts
        // and computeRowIndicator.
        return new Codeword(startX, endX, encodeValue(decodedValue), codeword);
    }

    /**
     * The EC count is 2^(level + 1), so level 2 gives 8. Correction runs before fixRowCount so
     * codeword 0 is read after repair; setSizeHint receives the corrected count and setScale
     * receives the erasure count.
     */
    private static ImageData decodeBlock(int[] codewords, int barcodeECLevel, int[] erasures)
            throws FormatException, ChecksumException {
        if (codewords.length == 0) throw FormatException.create();

        int numECCodewords = 1 << (barcodeECLevel + 1);
        int correctedErrorsCount = correctErrors(codewords, erasures, numECCodewords);
        fixRowCount(codewords, numECCodewords);

        ImageData decoderResultData = DecoderResults.build(codewords, String.valueOf(barcodeECLevel));
        decoderResultData.setSizeHint(correctedErrorsCount);
        decoderResultData.setScale(erasures.length);
        return decoderResultData;
    }

    /**
     * Rejects when erasures exceed half the EC count plus 3 (8 EC codewords allow up to 7) or the
     * EC count is outside 0..512; && binds tighter than ||, so the null check applies only to the
     * erasure test.
     */
    private static int correctErrors(int[] codewords, int[] erasures, int numECCodewords) throws ChecksumException {
        if (erasures != null &&
                erasures.length > numECCodewords / 2 + 3 ||
                numECCodewords < 0 || numECCodewords > 512) {
            throw ChecksumException.create();
        }
        return reedSolomonDecoder.decode(codewords, numECCodewords, erasures);
    }

    /**
     * Needs at least 4 codewords, and codeword 0 may not exceed the array length. A 0 is replaced
     * by the length minus the EC count, for example 30 - 8 = 22, and fails when that would not be
     * positive.
     */
    private static void fixRowCount(int[] codewords, int numECCodewords) throws FormatException {
        if (codewords.length < 4) {
            throw FormatException.create();
        }
        int rowCount = codewords[0];
        if (rowCount > codewords.length) {
            throw FormatException.create();
        }
        if (rowCount == 0) {
            if (numECCodewords < codewords.length) {
                codewords[0] = codewords.length - numECCodewords;
            } else {
                throw FormatException.create();
            }
        }
    }

    /**
     * This method splits a pattern value into the widths of its eight alternating bit groups
     */
    private static int[] toBarCounts(int value) {
        // Reads bits from the least significant end and fills groups from index 7 down, starting
        // on a 0-bit run, and returns once a change would pass group 0. For example 0b111010101100
        // gives {3, 1, 1, 1, 1, 1, 2, 2}.
        int[] barCounts = new int[8];
        int barValue = 0;
        int currentGroup = 7;
        while (true) {
            if ((value & 0x01) != barValue) {
                currentGroup--;
                if (currentGroup < 0) {
                    return barCounts;
                }
                barValue = value & 0x01;
            }
            barCounts[currentGroup]++;
            value >>= 1;
        }
    }

    private static int computeRowIndicator(int[] values) {
        // Alternating sum of the even groups, shifted by 9 before the modulus; {3, 1, 1, 1, 1, 1,
        // 2, 2} gives (3 - 1 + 1 - 1 + 9) % 9 = 2.
        return (values[0] - values[2] + values[4] - values[6] + 9) % 9;
    }

    /**
     * Tolerates 2 beyond each bound, so range 17 to 20 accepts lengths 15 through 22.
     */
    private static boolean isInRange(int size, int rangeLow, int rangeHigh) {
        return rangeLow - 2 <= size && size <= rangeHigh + 2;
    }

    /**
     * 2 << level equals 1 << (level + 1), the same EC count decodeBlock uses; level 2 gives 8.
     */
    private static int capacityOf(int ecLevels) {
        return 2 << ecLevels;
    }

    /**
     * Prefers the left indicator's row info and falls back to the right side's when the left is
     * absent or has none. When both sides have row info, they must match on start, end or limit,
     * else null is returned.
     */
    private static RowInfo selectBestInfo(IndicatorColumn leftIndicator,
                                          IndicatorColumn rightIndicator) {
        RowInfo rowInfo = null;
        if (leftIndicator != null) {
            rowInfo = leftIndicator.getRowInfo();
            if (rowInfo != null) {
                if (rightIndicator != null) {
                    RowInfo rightRowInfo = rightIndicator.getRowInfo();
                    if (rightRowInfo != null) {
                        // A match on any one of the three fields is enough.
                        boolean validWidth = rowInfo.getStart() == rightRowInfo.getStart()
                                || rowInfo.getEnd() == rightRowInfo.getEnd()
                                || rowInfo.getLimit() == rightRowInfo.getLimit();
                        if (!validWidth) {
                            return null;
                        }
                    }
                }
                return rowInfo;
            }
        }
        if (rightIndicator == null) {
            return null;
        }
        return rightIndicator.getRowInfo();
    }
}
