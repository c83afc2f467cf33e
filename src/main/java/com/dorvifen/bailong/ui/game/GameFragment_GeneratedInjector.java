/*
 * Declares the hook a component calls to inject a GameFragment's dependencies.
 */
package com.dorvifen.bailong.ui.game;

public interface GameFragment_GeneratedInjector {
  void injectGameFragment(GameFragment gameFragment);
}
