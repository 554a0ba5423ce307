/*
 * Describes a chat tab to its host: fragment, title resource, position, selection state and an
 * attachable ReceptionIndexListener.
 */
package app.chat.tab;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import app.chat.tab.presenter.ReceptionIndexListener;

public interface ChatTab {

    Fragment getFragment();

    @StringRes
    int getTitle();

    void attachPresenter(ReceptionIndexListener presenter);

    int getPosition();

    boolean isSelected();
}
