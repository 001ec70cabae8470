/*
 * Fixed integer ids for bindable variable names; aliases reuse these values.
 */
package com.torreren.business;

public class BR {
  public static final int _all = 0;

  public static final int ALL = _all, all = _all;

  public static final int adapter = 1;

  public static final int vm = 2;

  public static final int VM = vm;
}
