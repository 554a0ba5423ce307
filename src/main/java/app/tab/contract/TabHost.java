/*
 * Declares how a tab exposes its Fragment and takes a title key.
 */
package app.tab.contract;

import androidx.fragment.app.Fragment;

public interface TabHost {

  Fragment getFragment();

  void setTitle(String key);

}
