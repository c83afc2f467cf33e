/*
 * Declares the hook a component calls to inject a MineFragment's dependencies.
 */
package com.dorvifen.bailong.ui.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
