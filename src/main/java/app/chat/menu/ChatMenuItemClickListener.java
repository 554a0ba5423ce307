/*
 * Callback for menu item clicks, giving the clicked item's number and its view.
 */
package app.chat.menu;

import android.view.View;

/**
 * @features：通用菜单item点击接口
 */
public interface ChatMenuItemClickListener {

    public void onItemClick(int item, View view);

}
