package com.example.hpwork;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
