/*
 * Declares the view and presenter contracts of the project screens: a list that can act as a
 * picker, an edit form, and a detail list. Each presenter talks to its view only through these
 * methods, so a view must supply every getter the presenter reads when building a request.
 */
package app.project.contract;

import app.config.biz.contract.MvpContract;

import com.alibaba.digitalexpo.base.biz.bean.ExhibitionInfo;
import com.alibaba.digitalexpo.workspace.project.bean.ProjectInfo;

import java.util.List;

public interface ProjectContract {
  interface ProjectListView extends MvpContract.ViewContract {
    void showListProjectInfo(ProjectInfo projectInfo);
    void showProductId(String productId);
  }

  interface ProjectListPresenter extends MvpContract.PresenterContract<ProjectListView> {
    void loadItems();
    String getSource();
    boolean isPickerMode();
    void submitItems();
  }
  /**
   * The presenter reads these getters when it builds the save body, so they must return the
   * current form input at the moment saveProject is called.
   */
  interface ProjectView extends MvpContract.ViewContract {

    /**
     * 显示项目信息
     */
    void showProjectInfo(ProjectInfo projectInfo);

    /**
     * 保存成功
     */
    void onSaveSuccess();

    /**
     * 获取项目名(中文)
     */
    String getProjectNameZh();

    /**
     * 获取项目名(英文)
     */
    String getProjectNameEn();

    /**
     * 获取项目描述(富文本)
     */
    String getDesc();

    /**
     * 获取项目描述(富文本)英文
     */
    String getDescEn();

    /**
     * 获取应用类型
     */
    String getProjectType();

    /**
     * 获取应用领域
     */
    String getIndustry();

    /**
     * 获取投资类型
     */
    String getInvestmentType();

    /**
     * 获取总投资总金额
     */
    String getTotalAmount();

    /**
     * 应用城市 本地语言
     */
    String getLocaleZh();

    /**
     * 应用城市 本地语言 英文
     */
    String getLocaleEn();

    /**
     * 项目照片
     */
    List<String> getPictures();

    /**
     * 获取项目视频
     */
    List<String> getVideoUrls();

    /**
     * 参展信息
     */
    ExhibitionInfo getExhibition();
  }

  interface ProjectPresenter extends MvpContract.PresenterContract<ProjectView> {

    /**
     * 加载项目详情
     */
    void loadProject();

    /**
     * 是否编辑
     */
    boolean isEdit();

    /**
     * 保存项目
     */
    void saveProject();

    /**
     * 获取项目id
     */
    String getProductId();
  }

  /**
   * Extends the generic list view with ProjectInfo items, adding the project id, item count and
   * cover URL that the detail presenter can read.
   */
  interface ProjectDetailView extends MvpContract.ListView<ProjectInfo> {
    /**
     * 展示项目图片
     */
    void showProjectPictures(List<String> imgUrls);

    /**
     * 获取projectId
     */
    String getProjectId();

    /**
     * 获取item数量
     */
    int getCurrentSize();

    /**
     * 获取封面图url
     */
    String getCoverUrl();
  }

  /**
   * isDetailLoaded reports on the detail request separately from the list behaviour inherited from
   * ListPresenter.
   */
  interface ProjectDetailPresenter extends MvpContract.ListPresenter<ProjectDetailView> {
    /**
     * 详情是否成功加载
     */
    boolean isDetailLoaded();
  }
}
