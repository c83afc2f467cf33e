/*
 * Declares the hook a component calls to inject a ProfileFragment's dependencies.
 */
package com.dorvifen.bailong.ui.mine;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
