/*
 * An empty class visible only inside its own package, with no members.
 */
package com.dorvifen.bailong;

class MyApp_ComponentTreeDeps {
}
