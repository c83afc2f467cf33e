/*
 * Declares the hook a component calls to inject a LoginFragment's dependencies.
 */
package com.dorvifen.bailong.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
