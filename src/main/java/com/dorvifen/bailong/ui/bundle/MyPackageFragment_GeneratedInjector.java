/*
 * Declares the method that injects dependencies into a MyPackageFragment.
 */
package com.dorvifen.bailong.ui.bundle;

public interface MyPackageFragment_GeneratedInjector {
  void injectMyPackageFragment(MyPackageFragment myPackageFragment);
}
