package d.a.c.n.b;

// Error correction levels and their bit values.
public enum a_2 {

  /**
   * The bit values differ from declaration order, so use e() and not ordinal().
   */
  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  private final int b;

  private a_2(int bits) {
    this.b = bits;
  }

  public int e() {
    return b;
  }

}
