package app.chat.tab.presenter;

/**
 * 接待 tab 切换的回调
 */
public interface ReceptionIndexListener {

    /**
     * 接待 tab 的 index 发生变化
     *
     * @param index tab 的 index
     */
    void onIndexChanged(int index);
}
