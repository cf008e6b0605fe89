package jp.co.zenvanex.gekitotsu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
