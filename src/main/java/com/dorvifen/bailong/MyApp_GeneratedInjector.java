/*
 * An interface with a single void method that accepts a MyApp.
 */
package com.dorvifen.bailong;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
