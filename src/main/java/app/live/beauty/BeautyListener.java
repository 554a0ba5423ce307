/*
 * Beauty panel callbacks for switch, toggle, level and index changes, each tagged with a title and
 * an item index.
 */
package app.live.beauty;

public interface BeautyListener {
    void onSwitch(String title, int index, boolean isCheck);

    void onToggle(String title, int index, String subtitle, boolean isChecked);

    void onLevelChanged(String title, int index, String subtitle, float level);

    void onIndexChanged(String title, int index, String subtitle, int items);
}
