package app.workspace.navigation;

import com.alibaba.digitalexpo.workspace.home.bean.NavigationData;

/**
 * Process-wide holder for the current navigation data, created lazily on first getInstance call.
 */
public class NavigationDataHolder {
    /**
     * Marked volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile NavigationDataHolder instance;
    private NavigationData navigationData;

    private NavigationDataHolder() {
    }

    public static NavigationDataHolder getInstance() {
        if (instance == null) {
            synchronized (NavigationDataHolder.class) {
                if (instance == null) {
                    instance = new NavigationDataHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until setNavigationData is called; reads and writes are not synchronized.
     */
    public NavigationData getNavigationData() {
        return navigationData;
    }

    public void setNavigationData(NavigationData navigationData) {
        this.navigationData = navigationData;
    }
}
