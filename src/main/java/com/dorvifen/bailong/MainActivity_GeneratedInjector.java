/*
 * An interface with a single void method that accepts a MainActivity.
 */
package com.dorvifen.bailong;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
