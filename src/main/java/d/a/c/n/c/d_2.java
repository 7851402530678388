package d.a.c.n.c;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/**
 * Penalty scores for a masked matrix.
 */
final class d_2 {

  // Sum of the run penalties over all rows and over all columns.
  static int a(ByteMatrix matrix) {
    // The row pass reads d() lines of e() cells, and the column pass swaps them.
    return b(matrix, true) + b(matrix, false);
  }

  // A run of five or more equal cells costs 3, plus 1 for every cell beyond five.
  private static int b(ByteMatrix matrix, boolean isHorizontal) {
    int lineCount = isHorizontal ? matrix.getHeight() : matrix.getWidth();
    int lineLength = isHorizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] array = matrix.getArray();
    int penalty = 0;
    for (int line = 0; line < lineCount; line++) {
      // Starting at -1 makes the first cell open a new run, unless that cell is itself -1.
      byte previous = -1;
      int runLength = 0;
      for (int position = 0; position < lineLength; position++) {
        byte cell;
        if (isHorizontal) {
          cell = array[line][position];
        } else {
          cell = array[position][line];
        }
        if (cell == previous) {
          runLength++;
        } else {
          if (runLength >= 5) {
            // For example, a run of 7 costs (7 - 5) + 3 = 5.
            penalty += (runLength - 5) + 3;
          }
          previous = cell;
          runLength = 1;
        }
      }
      // This closes a run that reaches the end of the line, which the loop never closes.
      if (runLength >= 5) {
        penalty += (runLength - 5) + 3;
      }
    }
    return penalty;
  }

  static int c(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height - 1; y++) {
      for (int x = 0; x < width - 1; x++) {
        // Did we pick up a block of black/white 2x2 tiles?
        int value = array[y][x];
        // Overlapping blocks each count, so a uniform 3x3 area holds 4 blocks and scores 12.
        if (value == array[y][x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
          penalty++;
        }
      }
    }
    return 3 * penalty;
  }

  // Counts 1-0-1-1-1-0-1 patterns in rows and columns that have no dark cell in the four cells
  // before or after them.
  static int d(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int count = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] arrayY = array[y];
        // Only one side needs to be free of dark cells. The g and h helpers clip offsets that fall
        // outside the matrix.
        if (x + 6 < width
            && arrayY[x] == 1
            && arrayY[x + 1] == 0
            && arrayY[x + 2] == 1
            && arrayY[x + 3] == 1
            && arrayY[x + 4] == 1
            && arrayY[x + 5] == 0
            && arrayY[x + 6] == 1
            && (g(arrayY, x - 4, x) || g(arrayY, x + 7, x + 11))) {
          count++;
        }
        // The vertical check is independent of the horizontal one, so a position can add 40 twice.
        if (y + 6 < height
            && array[y][x] == 1
            && array[y + 1][x] == 0
            && array[y + 2][x] == 1
            && array[y + 3][x] == 1
            && array[y + 4][x] == 1
            && array[y + 5][x] == 0
            && array[y + 6][x] == 1
            && (h(array, x, y - 4, y) || h(array, x, y + 7, y + 11))) {
          count++;
        }
      }
    }
    return count * 40;
  }

  static int e(ByteMatrix matrix) {
    byte[][] array = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int numDarkCells = 0;
    for (int y = 0; y < height; y++) {
      byte[] arrayY = array[y];
      for (int x = 0; x < width; x++) {
        if (arrayY[x] == 1) {
          numDarkCells++;
        }
      }
    }
    int numTotalCells = matrix.getHeight() * matrix.getWidth();
    int darkRatio = numDarkCells << 1;
    // This is the distance from half dark, in whole 5% steps and truncated. With 441 cells and 260
    // dark, |520 - 441| * 10 / 441 = 1, which scores 10.
    int fivePercentVariances = Math.abs(darkRatio - numTotalCells) * 10 / numTotalCells;
    return fivePercentVariances * 10;
  }

  /**
   * @param maskPattern number representing the mask to check
   * @param x column
   * @param y row
   * @return true if the condition of the given pattern holds at the position
   */
  static boolean f(int maskPattern, int x, int y) {
    int intermediate;
    int temp;
    switch (maskPattern) {
      case 0:
        intermediate = (y + x) & 0x1;
        break;
      case 1:
        intermediate = y & 0x1;
        break;
      case 2:
        intermediate = x % 3;
        break;
      case 3:
        intermediate = (y + x) % 3;
        break;
      case 4:
        // Integer division groups rows in pairs and columns in threes.
        intermediate = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        temp = y * x;
        // This is 0 only when y * x is divisible by 6.
        intermediate = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        temp = y * x;
        intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
        break;
      case 7:
        temp = y * x;
        intermediate = ((temp % 3) + ((y + x) & 0x1)) & 0x1;
        break;
      default:
        // Only patterns 0 to 7 exist.
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
    return intermediate == 0;
  }

  // True if no cell of the row in [from, to), clipped to the row, equals 1.
  private static boolean g(byte[] rowArray, int from, int to) {
    int start = Math.max(from, 0);
    int end = Math.min(to, rowArray.length);
    for (int i = start; i < end; i++) {
      if (rowArray[i] == 1) {
        return false;
      }
    }
    return true;
  }

  // True if no cell of the column in rows [from, to), clipped to the matrix, equals 1.
  private static boolean h(byte[][] array, int col, int from, int to) {
    int start = Math.max(from, 0);
    int end = Math.min(to, array.length);
    for (int i = start; i < end; i++) {
      if (array[i][col] == 1) {
        return false;
      }
    }
    return true;
  }

}
