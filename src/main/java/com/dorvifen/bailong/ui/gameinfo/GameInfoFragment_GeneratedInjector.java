/*
 * Declares the hook a component calls to inject a GameInfoFragment's dependencies.
 */
package com.dorvifen.bailong.ui.gameinfo;

public interface GameInfoFragment_GeneratedInjector {
  void injectGameInfoFragment(GameInfoFragment gameInfoFragment);
}
