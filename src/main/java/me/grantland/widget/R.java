package me.grantland.widget;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int minTextSize = 0x7f030446;

    public static final int precision = 0x7f0304aa;

    public static final int sizeToFit = 0x7f030539;

    private attr() {
    }

  }

  public static final class styleable {
    public static final int[] AutofitTextView = {
        0x7f030446, 0x7f0304aa, 0x7f030539
    };

    public static final int AutofitTextView_minTextSize = 0;

    public static final int AutofitTextView_precision = 1;

    public static final int AutofitTextView_sizeToFit = 2;

    private styleable() {
    }

  }

}
