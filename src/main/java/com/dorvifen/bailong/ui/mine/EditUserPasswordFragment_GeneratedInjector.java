/*
 * Declares the hook a component calls to inject an EditUserPasswordFragment's dependencies.
 */
package com.dorvifen.bailong.ui.mine;

public interface EditUserPasswordFragment_GeneratedInjector {
  void injectEditUserPasswordFragment(EditUserPasswordFragment editUserPasswordFragment);
}
