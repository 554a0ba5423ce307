/*
 * Tracks the chosen exhibition and pass point, and keeps the chosen point across runs in the
 * default PrefsStore under keyPassPointSelected. setExhibitionList restores a choice for a new
 * list, preferring the saved point and otherwise the first point of the first exhibition.
 * selectPoint records a choice, persists it and reports it to the PointSelectListener. Points are
 * matched with equals, so matching depends on how PassPointInfo defines equality.
 */
package app.pass;

import android.text.TextUtils;

import com.alibaba.digitalexpo.pass.bean.PassPointExhibitionInfo;
import com.alibaba.digitalexpo.pass.bean.PassPointInfo;

import java.util.List;
import java.util.Objects;

import app.common.prefs.PrefsStore;
import app.util.collection.CollectionUtils;
import app.util.json.GsonUtils;

/**
 * 管理选中的展会和通行点，并持久化选中的通行点
 */
public class PassPointManager {

    private PassPointExhibitionInfo selectedExhibition;
    private List<PassPointExhibitionInfo> exhibitionList;

    private PassPointInfo selectedPoint;
    /**
     * Holds the last point written to prefs; it is compared with equals to skip redundant writes
     * and to find the point again in a new list.
     */
    private PassPointInfo savedPoint;

    private final PointSelectListener listener;

    public PassPointManager(PointSelectListener listener) {
        super();
        this.listener = listener;
        // Reads the saved point back from JSON; an empty string means nothing was saved, which
        // leaves savedPoint null.
        String json = PrefsStore.getDefault().getString("keyPassPointSelected", "");
        if (!TextUtils.isEmpty(json)) {
            savedPoint = GsonUtils.fromJson(json, PassPointInfo.class);
        }
    }

    private void savePoint(PassPointInfo pointInfo) {
        // Writes only when the point differs from the saved one; savedPoint changes at once while
        // the prefs write runs asynchronously.
        if (Objects.equals(pointInfo, savedPoint)) {
            return;
        }
        savedPoint = pointInfo;
        String json = GsonUtils.toJson(pointInfo);
        PrefsStore.getDefault().putStringAsync("keyPassPointSelected", json);
    }

    private void restoreSelection(List<PassPointExhibitionInfo> infos) {
        // A null or empty list leaves the previous selection untouched.
        if (CollectionUtils.isEmpty(infos)) {
            return;
        }
        selectedExhibition = null;
        selectedPoint = null;
        // Each exhibition is collapsed, and any exhibition whose list holds a point equal to the
        // saved one is expanded, with that point marked and selected. If several points match, the
        // last match stays selected.
        if (savedPoint != null) {
            for (PassPointExhibitionInfo exhibitionInfo : infos) {
                exhibitionInfo.setExpanded(false);
                if (CollectionUtils.isNotEmpty(exhibitionInfo.getPointList())) {
                    for (PassPointInfo pointInfo : exhibitionInfo.getPointList()) {
                        if (Objects.equals(pointInfo, savedPoint)) {
                            exhibitionInfo.setExpanded(true);
                            pointInfo.setSelect(true);
                            selectPoint(exhibitionInfo, pointInfo);
                        }
                    }
                }
            }
        }
        // Fallback when nothing matched: expand the first exhibition and select its first point,
        // or select the exhibition alone with a null point if it has no points.
        if (selectedPoint == null) {
            PassPointExhibitionInfo exhibitionInfo = infos.get(0);
            exhibitionInfo.setExpanded(true);
            if (CollectionUtils.isNotEmpty(exhibitionInfo.getPointList())){
                PassPointInfo pointInfo = exhibitionInfo.getPointList().get(0);
                pointInfo.setSelect(true);
                selectPoint(exhibitionInfo, pointInfo);
            }else {
                selectPoint(exhibitionInfo, null);
            }
        }
    }

    public PassPointExhibitionInfo getSelectedExhibition() {
        return selectedExhibition;
    }

    public String getSelectedExhibitionId() {
        return selectedExhibition != null
                ? selectedExhibition.getExhibitionId()
                : "";
    }

    public PassPointInfo getSelectedPoint() {
        return selectedPoint;
    }

    public String getSelectedPointId() {
        return selectedPoint != null
                ? selectedPoint.getId()
                : "";
    }

    public List<PassPointExhibitionInfo> getExhibitionList() {
        return exhibitionList;
    }

    /**
     * A null point clears the point selection but keeps the old saved point, and the listener is
     * still told of the change.
     */
    public void selectPoint(PassPointExhibitionInfo exhibitionInfo, PassPointInfo pointInfo) {
        selectedExhibition = exhibitionInfo;
        selectedPoint = pointInfo;
        if (selectedPoint != null) {
            savePoint(selectedPoint);
        }
        if (listener != null) {
            listener.onPointSelected(selectedExhibition, selectedPoint);
        }
    }

    /**
     * Selection is restored before the list is stored, so the listener fires while
     * getExhibitionList still returns the previous list. An empty list is stored but keeps the old
     * selection.
     */
    public void setExhibitionList(List<PassPointExhibitionInfo> infos) {
        restoreSelection(infos);
        exhibitionList = infos;
    }

    public interface PointSelectListener {
        void onPointSelected(PassPointExhibitionInfo exhibitionInfo, PassPointInfo pointInfo);
    }

}
