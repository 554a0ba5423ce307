/*
 * Menu abstraction: show, hide, and a listener that receives item clicks.
 */
package app.chat.menu;

/**
 * @features：通用菜单接口
 */
public interface ChatMenu {
    /**
     * 展示菜单
     */
    public void show();

    /**
     * 隐藏
     */
    public void hide();

    void setOnChatMenuItemClickListener(ChatMenuItemClickListener listener);
}
