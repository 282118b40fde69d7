/*
 * Holds a generated integer resource identifier for the app name string.
 */
package com.quavatro.ingkee.guava;

public final class R$string {
  public static final int app_name = 2131886182;
  
  private R$string() {}
}
