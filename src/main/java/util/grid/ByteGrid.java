/*
 * Fixed-size byte grid stored row-major as cells[y][x] but addressed as (x, y), with a text dump.
 * Coordinates outside width or height throw ArrayIndexOutOfBoundsException.
 */
package util.grid;

public final class ByteGrid {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(final int width, final int height) {
        this.cells = new byte[height][width];

        this.width = width;
        this.height = height;
    }

    public final byte getCell(final int x, final int y) {
        return cells[y][x];
    }

    public final void setFlag(final int x, final int y, final boolean flag) {
        // Flags are stored as 1 or 0, the two values toString prints as digits.
        cells[y][x] = flag ? (byte) 1 : 0;
    }

    public final void setCell(final int x, final int y, final int value) {
        // The value is narrowed to its low 8 bits, so 257 stores 1 and 255 stores -1.
        cells[y][x] = (byte) value;
    }

    @Override
    public final String toString() {
        // Each cell prints as two characters: " 1", " 0", or two spaces for any other value, with
        // a newline after each row. A 2×1 grid holding 1 and 5 prints " 1  \n".
        final StringBuilder sb = new StringBuilder(2 * width * height + 2);

        int i = 0;
        int j = 0;
        byte[] row;
        byte cell;
        for (i = 0; i < height; i++) {
            row = cells[i];

            for (j = 0; j < width; j++) {
                cell = row[j];
                switch (cell) {
                    case 1:
                        sb.append(" 1");
                        break;
                    case 0:
                        sb.append(" 0");
                        break;
                    default:
                        sb.append("  ");
                        break;
                }
            }

            sb.append('\n');
        }
        return sb.toString();
    }
}
