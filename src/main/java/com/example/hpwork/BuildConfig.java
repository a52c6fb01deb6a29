package com.example.hpwork;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  // hpmanager 服务端业务地址：系统属性 hp.manager，缺省为原地址
  public static final String HP_MANAGER = System.getProperty("hp.manager", "http://203.0.113.10:9080/hpmanager/business");
}
