package checkout;

public final class Mat4Utils {
    public static final int $stable = 0;

    // Dot product of row `row` of `left` with column `column` of `right`, both 4x4 matrices stored row by row.
    public static final float multiplyElement(int row, int column, float[] left, float[] right) {
        // Row and column must be 0 to 3, and both arrays hold 16 floats. Row 1, column 2 reads
        // left[4..7] and right[2], [6], [10] and [14].
        int rowStart = row * 4;
        return (left[rowStart + 3] * right[column + 12]) + ((left[rowStart + 2] * right[column + 8]) + ((left[rowStart + 1] * right[column + 4]) + (left[rowStart] * right[column])));
    }
}
