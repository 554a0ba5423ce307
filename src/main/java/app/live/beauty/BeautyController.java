/*
 * Receives beauty panel events as a BeautyListener and forwards level changes to the
 * AliLiveBeautyManager given through setBeautyManager. Each level is stored in paramValues as it
 * is applied, so applyBeautySettings can push the stored state onto the manager again. Events that
 * arrive while no manager is set are dropped.
 */
package app.live.beauty;

import com.alivc.live.AliLiveBeautyManager;

import java.util.HashMap;
import java.util.Map;

public class BeautyController implements BeautyListener {

    private String pageName;
    private String pageTag;
    private boolean initialized = false;

    // ========== SDK 核心 ==========
    private AliLiveBeautyManager beautyManager;

    // ========== 状态管理 ==========
    private HashMap<AliLiveBeautyManager.BeautyType, Boolean> typeStates = new HashMap<>();
    /**
     * Holds the last level per parameter, written by onLevelChanged; a repeated change to the same
     * parameter overwrites the earlier level.
     */
    private HashMap<AliLiveBeautyManager.BeautyParam, Float> paramValues = new HashMap<>();

    // ========== 选项管理 ==========
    private HashMap<AliLiveBeautyManager.BeautyParam, String[]> paramOptions = new HashMap<>();

    @Override
    public void onSwitch(String subtitle, int index, boolean isCheck) {
    }

    @Override
    public void onToggle(String subtitle, int index, String container, boolean isCheck) {
        if (beautyManager == null) {
            return;
        }
    }

    @Override
    public void onLevelChanged(String subtitle, int index, String container, float progress) {
        // With no manager set, the level is neither applied nor stored, so applyBeautySettings
        // will not replay it later.
        if (beautyManager == null) {
            return;
        }
        // The container label picks the parameter: 磨皮 maps to SkinBuffing and 美白 to SkinWhiting,
        // and any other label is ignored. For example, 美白 at 0.4 stores SkinWhiting = 0.4 and
        // applies it at once.
        switch (container){
            case "磨皮" :
                paramValues.put(AliLiveBeautyManager.BeautyParam.SkinBuffing_SkinBuffing, progress);
                beautyManager.setBeautyParam(AliLiveBeautyManager.BeautyParam.SkinBuffing_SkinBuffing, progress);
                break;
            case "美白" :
                paramValues.put(AliLiveBeautyManager.BeautyParam.SkinWhiting_SkinWhiting, progress);
                beautyManager.setBeautyParam(AliLiveBeautyManager.BeautyParam.SkinWhiting_SkinWhiting, progress);
                break;


        }
    }

    @Override
    public void onIndexChanged(String subtitle, int index, String container, int position) {
        if (beautyManager == null) {
            return;
        }
    }

    public AliLiveBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /**
     * Has no null check, so a non-null manager must be set whenever either map has entries. It
     * enables the Basic set for each SkinBuffing or SkinWhiting key in typeStates, then replays
     * every stored parameter level.
     */
    public void applyBeautySettings() {
        for (Map.Entry<AliLiveBeautyManager.BeautyType, Boolean> entry : typeStates.entrySet()) {
            AliLiveBeautyManager.BeautyType type = entry.getKey();
            if (type == AliLiveBeautyManager.BeautyType.SkinBuffing || type == AliLiveBeautyManager.BeautyType.SkinWhiting) {
                beautyManager.enable(AliLiveBeautyManager.EnableType.Basic);
            }
        }
        for (Map.Entry<AliLiveBeautyManager.BeautyParam, Float> entry : paramValues.entrySet()) {
            beautyManager.setBeautyParam(entry.getKey(), entry.getValue());
        }
    }

    public void setBeautyManager(AliLiveBeautyManager beautyManager) {
        this.beautyManager = beautyManager;
    }

    private void applyFilter(boolean isCheck, String name) {
    }
}
