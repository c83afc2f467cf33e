/*
 * Declares the hook a component calls to inject a HomeFragment's dependencies.
 */
package com.dorvifen.bailong.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
