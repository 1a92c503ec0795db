package androidx.test.core.ktx;

public final class R {
  private R() {}

  public static final class style {
    public static final int WhiteBackgroundDialogTheme = 2132083646;
    public static final int WhiteBackgroundTheme = 2132083647;

    private style() {}
  }
}
