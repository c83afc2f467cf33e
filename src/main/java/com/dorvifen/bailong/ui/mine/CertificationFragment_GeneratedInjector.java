/*
 * Declares the hook a component calls to inject a CertificationFragment's dependencies.
 */
package com.dorvifen.bailong.ui.mine;

public interface CertificationFragment_GeneratedInjector {
  void injectCertificationFragment(CertificationFragment certificationFragment);
}
